/*
 * View binding for game_guess_size_record_dialog: the history list and its close icon.
 */
package cn.sharesdk.databinding;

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
import cn.sharesdk.R;

/**
 * Wraps the inflated record dialog layout so callers reach its close icon and history list as
 * typed fields instead of repeated view lookups. Both inflate overloads end in bind, which
 * resolves each view by id once and builds the instance; getRoot hands back the root view for the
 * dialog to show.
 */
public final class GameGuessSizeRecordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private GameGuessSizeRecordDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout without a parent. */
  @NonNull
  public static GameGuessSizeRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout, adding it to parent when attachToParent is true. */
  @NonNull
  public static GameGuessSizeRecordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only layout params here, and the add
    // happens below under the caller's own flag.
    View root = inflater.inflate(R.layout.game_guess_size_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds a view tree of this layout; throws when a view is missing. */
  @NonNull
  public static GameGuessSizeRecordDialogBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the first absent view; for
    // example, if iv_close is found but recycler_view is not, the error names recycler_view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view; the root must be this layout's
      // LinearLayout for the cast to hold.
      return new GameGuessSizeRecordDialogBinding((LinearLayout) rootView, ivClose, recyclerView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
