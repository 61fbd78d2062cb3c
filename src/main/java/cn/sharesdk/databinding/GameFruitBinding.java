/*
 * Holds typed references to the views of the game_fruit layout so callers avoid repeated lookups.
 * The inflate overloads turn the layout into a view tree and pass its root to bind. bind resolves
 * each required child by id in a fixed order and hands all of them to the private constructor.
 * bind also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout. Once
 * built, every field is final and points at a child of the root returned by getRoot, so the
 * binding is tied to that one view tree.
 */
package cn.sharesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.sharesdk.R;

import game.fruit.FruitDrawView;

public final class GameFruitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoView;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final ImageView checkBoxView;

  @NonNull
  public final FruitDrawView fruitView;

  @NonNull
  public final ImageView imAll;

  @NonNull
  public final ImageView imGo;

  @NonNull
  public final ImageView imUndo;

  @NonNull
  public final ImageView muteSwitch;

  @NonNull
  public final RecyclerView recyclerBet;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView noBetText;

  @NonNull
  public final AppCompatTextView rubyBalanceText;

  @NonNull
  public final ImageView rubyDown;

  @NonNull
  public final ImageView rubyUp;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches here
   * null.
   */
  private GameFruitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView autoView,
      @NonNull ImageView checkView, @NonNull ImageView checkBoxView,
      @NonNull FruitDrawView fruitView, @NonNull ImageView imAll, @NonNull ImageView imGo,
      @NonNull ImageView imUndo, @NonNull ImageView muteSwitch, @NonNull RecyclerView recyclerBet,
      @NonNull TextView loadingText, @NonNull TextView noBetText,
      @NonNull AppCompatTextView rubyBalanceText, @NonNull ImageView rubyDown,
      @NonNull ImageView rubyUp) {
    this.rootView = rootView;
    this.autoView = autoView;
    this.checkView = checkView;
    this.checkBoxView = checkBoxView;
    this.fruitView = fruitView;
    this.imAll = imAll;
    this.imGo = imGo;
    this.imUndo = imUndo;
    this.muteSwitch = muteSwitch;
    this.recyclerBet = recyclerBet;
    this.loadingText = loadingText;
    this.noBetText = noBetText;
    this.rubyBalanceText = rubyBalanceText;
    this.rubyDown = rubyDown;
    this.rubyUp = rubyUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static GameFruitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false for attaching and then adds the root by hand, because inflate with attach
   * true would return the parent rather than the layout root, and bind needs the root. The parent
   * is still given to inflate so the root gets layout params suited to it.
   */
  @NonNull
  public static GameFruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_fruit, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so the root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in declaration order and stops at the first null, so when several are
   * absent only the earliest one is reported. ViewBindings.findChildViewById searches the views
   * below rootView. A view that has a matching id but the wrong class fails with a
   * ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public static GameFruitBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id still in "id".
    int id;
    // Example: if auto and check resolve but check_box is absent, id still holds R.id.check_box
    // when the break leaves this block, and nothing after it is looked up.
    missingId: {
      id = R.id.auto;
      ImageView autoView = ViewBindings.findChildViewById(rootView, id);
      if (autoView == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.check_box;
      ImageView checkBoxView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxView == null) {
        break missingId;
      }

      id = R.id.fruit_view;
      FruitDrawView fruitView = ViewBindings.findChildViewById(rootView, id);
      if (fruitView == null) {
        break missingId;
      }

      id = R.id.im_all;
      ImageView imAll = ViewBindings.findChildViewById(rootView, id);
      if (imAll == null) {
        break missingId;
      }

      id = R.id.im_go;
      ImageView imGo = ViewBindings.findChildViewById(rootView, id);
      if (imGo == null) {
        break missingId;
      }

      id = R.id.im_undo;
      ImageView imUndo = ViewBindings.findChildViewById(rootView, id);
      if (imUndo == null) {
        break missingId;
      }

      id = R.id.iv_mute_switch;
      ImageView muteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (muteSwitch == null) {
        break missingId;
      }

      id = R.id.recycler_bet;
      RecyclerView recyclerBet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBet == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_no_bet;
      TextView noBetText = ViewBindings.findChildViewById(rootView, id);
      if (noBetText == null) {
        break missingId;
      }

      id = R.id.tv_ruby_balance;
      AppCompatTextView rubyBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (rubyBalanceText == null) {
        break missingId;
      }

      id = R.id.tv_ruby_down;
      ImageView rubyDown = ViewBindings.findChildViewById(rootView, id);
      if (rubyDown == null) {
        break missingId;
      }

      id = R.id.tv_ruby_up;
      ImageView rubyUp = ViewBindings.findChildViewById(rootView, id);
      if (rubyUp == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found. The cast assumes the layout's root is
      // a ConstraintLayout and throws ClassCastException if bind was given another root.
      return new GameFruitBinding((ConstraintLayout) rootView, autoView, checkView, checkBoxView,
          fruitView, imAll, imGo, imUndo, muteSwitch, recyclerBet, loadingText, noBetText,
          rubyBalanceText, rubyDown, rubyUp);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view the layout lacks. The NullPointerException reports that missing view to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
