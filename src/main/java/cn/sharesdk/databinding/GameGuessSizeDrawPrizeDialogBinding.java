/*
 * View binding for game_guess_size_draw_prize_dialog: the prize text the bettor taps to open the cup.
 */
package cn.sharesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.sharesdk.R;

public final class GameGuessSizeDrawPrizeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPrize;

  private GameGuessSizeDrawPrizeDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPrize) {
    this.rootView = rootView;
    this.tvPrize = tvPrize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout without a parent. */
  @NonNull
  public static GameGuessSizeDrawPrizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout, adding it to parent when attachToParent is true. */
  @NonNull
  public static GameGuessSizeDrawPrizeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_guess_size_draw_prize_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds a view tree of this layout; throws when a view is missing. */
  @NonNull
  public static GameGuessSizeDrawPrizeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_prize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      return new GameGuessSizeDrawPrizeDialogBinding((FrameLayout) rootView, tvPrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
