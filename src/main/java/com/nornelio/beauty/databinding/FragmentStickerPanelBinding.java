/*
 * View binding for fragment_sticker_panel: the sticker and tab lists and the confirm and compare buttons.
 */
package com.nornelio.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nornelio.beauty.R;

/**
 * Gives the sticker panel fragment typed access to its two lists and its two image buttons after
 * one inflation. Every inflate path ends in bind, which looks up the four views in a fixed order
 * and gives up at the first missing one. The fields are final, so a binding keeps the views it was
 * built with, and a freshly inflated layout needs a fresh bind.
 */
public final class FragmentStickerPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final ImageView pressButton;

  private FragmentStickerPanelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dataRecyclerView, @NonNull RecyclerView tabRecyclerView, @NonNull ImageView confirmButton, @NonNull ImageView pressButton) {
    this.rootView = rootView;
    this.dataRecyclerView = dataRecyclerView;
    this.tabRecyclerView = tabRecyclerView;
    this.confirmButton = confirmButton;
    this.pressButton = pressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout without a parent. */
  @NonNull
  public static FragmentStickerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout, adding it to parent when attachToParent is true. */
  @NonNull
  public static FragmentStickerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only layout params here, and the add
    // happens below when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_sticker_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds a view tree of this layout; throws when a view is missing. */
  @NonNull
  public static FragmentStickerPanelBinding bind(@NonNull View rootView) {
    // id holds whichever lookup ran last, so the thrown message names exactly the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in field order, and the first null leaves the block at once; if
      // data_recycler_view is absent, the other three views are never searched.
      id = R.id.data_recycler_view;
      RecyclerView dataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerView == null) {
        break missingId;
      }

      id = R.id.tab_recycler_view;
      RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.press_button;
      ImageView pressButton = ViewBindings.findChildViewById(rootView, id);
      if (pressButton == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be this layout's LinearLayout
      // for the cast to hold.
      return new FragmentStickerPanelBinding((LinearLayout) rootView, dataRecyclerView, tabRecyclerView, confirmButton, pressButton);
    }
    // The numeric id is turned into its resource name so the error says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
