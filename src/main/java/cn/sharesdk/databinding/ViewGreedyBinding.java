/*
 * Gives typed, final references to the 70 child views of the R.layout.view_greedy layout, whose
 * root must be a LinearLayout. Both inflate overloads lead to the three-argument inflate, which
 * inflates the layout, optionally attaches it to a parent, and passes the root to bind. bind can
 * also be called directly on a tree inflated elsewhere. bind looks up every child by resource id
 * in a fixed order, and only when all 70 are found does it call the private constructor, which
 * just stores them. A binding is therefore never partly filled: after construction every public
 * field is non-null and never changes. The layout and the lookups in bind must list the same ids.
 */
package cn.sharesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.sharesdk.R;

import com.nornelio.common.custom.AnimationImageView;
import com.nornelio.common.custom.DrawableTextView;

import game.view.JackpotRecyclerView;

public final class ViewGreedyBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to LinearLayout in bind. It is the only non-public field
   * and is exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * box1 to box5 hold the views with ids box_1 to box_5. Each is typed AnimationImageView, so the
   * layout must declare that class or a subclass for those ids, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AnimationImageView box1;

  @NonNull
  public final AnimationImageView box2;

  @NonNull
  public final AnimationImageView box3;

  @NonNull
  public final AnimationImageView box4;

  @NonNull
  public final AnimationImageView box5;

  /**
   * Typed only as View, so the layout may use any view class for center and callers get only the
   * base View API.
   */
  @NonNull
  public final View center;

  /**
   * image1 to image8 form one of several eight-member sets (image, item, tvCoin, timesText, viewItem)
   * whose field and id names share the suffixes 1 to 8. The five-member sets box and tvBox follow
   * the same pattern with 1 to 5.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  /**
   * item1 to item8 are looked up by ids item1 to item8 with no underscore, unlike img_1 or
   * tv_coin_1, so a new member of this set must follow that id spelling.
   */
  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final ConstraintLayout item3;

  @NonNull
  public final ConstraintLayout item4;

  @NonNull
  public final ConstraintLayout item5;

  @NonNull
  public final ConstraintLayout item6;

  @NonNull
  public final ConstraintLayout item7;

  @NonNull
  public final ConstraintLayout item8;

  /**
   * The ll prefix covers mixed types: llCoin, llGame and llTime are ConstraintLayout, while
   * llDetail, llHistory and llTop are LinearLayout. The prefix does not tell a caller which layout
   * class to expect.
   */
  @NonNull
  public final ConstraintLayout llCoin;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final ConstraintLayout llGame;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final ConstraintLayout llTime;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar progress;

  /**
   * Plain RecyclerView for id recycler_history, separate from the JackpotRecyclerView field below.
   * Nothing in this class configures either list.
   */
  @NonNull
  public final RecyclerView recyclerHistory;

  /**
   * Looked up by the camelCase id recyclerView, the only id here not written in snake_case.
   */
  @NonNull
  public final JackpotRecyclerView recyclerView;

  @NonNull
  public final TextView tvBox1;

  @NonNull
  public final TextView tvBox2;

  @NonNull
  public final TextView tvBox3;

  @NonNull
  public final TextView tvBox4;

  @NonNull
  public final TextView tvBox5;

  /**
   * tvCoin1 to tvCoin8 are DrawableTextView, while the neighbouring timesText and tvBox sets are
   * plain TextView.
   */
  @NonNull
  public final DrawableTextView tvCoin1;

  @NonNull
  public final DrawableTextView tvCoin2;

  @NonNull
  public final DrawableTextView tvCoin3;

  @NonNull
  public final DrawableTextView tvCoin4;

  @NonNull
  public final DrawableTextView tvCoin5;

  @NonNull
  public final DrawableTextView tvCoin6;

  @NonNull
  public final DrawableTextView tvCoin7;

  @NonNull
  public final DrawableTextView tvCoin8;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView levelCoinText;

  @NonNull
  public final TextView scoreText;

  /**
   * The only field typed as AppCompatTextView; every other text field uses TextView or
   * DrawableTextView.
   */
  @NonNull
  public final AppCompatTextView timeNumText;

  @NonNull
  public final TextView timeTitleText;

  @NonNull
  public final TextView timesText1;

  @NonNull
  public final TextView timesText2;

  @NonNull
  public final TextView timesText3;

  @NonNull
  public final TextView timesText4;

  @NonNull
  public final TextView timesText5;

  @NonNull
  public final TextView timesText6;

  @NonNull
  public final TextView timesText7;

  @NonNull
  public final TextView timesText8;

  @NonNull
  public final TextView winCoinText;

  /**
   * viewAdd, viewClose, viewCut, viewItem1 to viewItem8 and viewMusic are all typed as plain View,
   * so the binding assumes nothing about their concrete class.
   */
  @NonNull
  public final View viewAdd;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewCut;

  @NonNull
  public final View viewItem1;

  @NonNull
  public final View viewItem2;

  @NonNull
  public final View viewItem3;

  @NonNull
  public final View viewItem4;

  @NonNull
  public final View viewItem5;

  @NonNull
  public final View viewItem6;

  @NonNull
  public final View viewItem7;

  @NonNull
  public final View viewItem8;

  /**
   * This is the last field, matching the last lookup in bind. Keeping the declaration, parameter
   * and lookup order aligned makes a missing or misplaced entry easy to spot.
   */
  @NonNull
  public final View viewMusic;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument. The constructor itself checks nothing and takes the 71 views by position.
   */
  private ViewGreedyBinding(@NonNull LinearLayout rootView, @NonNull AnimationImageView box1,
      @NonNull AnimationImageView box2, @NonNull AnimationImageView box3,
      @NonNull AnimationImageView box4, @NonNull AnimationImageView box5, @NonNull View center,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull ImageView image7, @NonNull ImageView image8, @NonNull ConstraintLayout item1,
      @NonNull ConstraintLayout item2, @NonNull ConstraintLayout item3,
      @NonNull ConstraintLayout item4, @NonNull ConstraintLayout item5,
      @NonNull ConstraintLayout item6, @NonNull ConstraintLayout item7,
      @NonNull ConstraintLayout item8, @NonNull ConstraintLayout llCoin,
      @NonNull LinearLayout llDetail, @NonNull ConstraintLayout llGame,
      @NonNull LinearLayout llHistory, @NonNull ConstraintLayout llTime,
      @NonNull LinearLayout llTop, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerHistory, @NonNull JackpotRecyclerView recyclerView,
      @NonNull TextView tvBox1, @NonNull TextView tvBox2, @NonNull TextView tvBox3,
      @NonNull TextView tvBox4, @NonNull TextView tvBox5, @NonNull DrawableTextView tvCoin1,
      @NonNull DrawableTextView tvCoin2, @NonNull DrawableTextView tvCoin3,
      @NonNull DrawableTextView tvCoin4, @NonNull DrawableTextView tvCoin5,
      @NonNull DrawableTextView tvCoin6, @NonNull DrawableTextView tvCoin7,
      @NonNull DrawableTextView tvCoin8, @NonNull TextView gradeText, @NonNull TextView levelCoinText,
      @NonNull TextView scoreText, @NonNull AppCompatTextView timeNumText, @NonNull TextView timeTitleText,
      @NonNull TextView timesText1, @NonNull TextView timesText2, @NonNull TextView timesText3,
      @NonNull TextView timesText4, @NonNull TextView timesText5, @NonNull TextView timesText6,
      @NonNull TextView timesText7, @NonNull TextView timesText8, @NonNull TextView winCoinText,
      @NonNull View viewAdd, @NonNull View viewClose, @NonNull View viewCut,
      @NonNull View viewItem1, @NonNull View viewItem2, @NonNull View viewItem3,
      @NonNull View viewItem4, @NonNull View viewItem5, @NonNull View viewItem6,
      @NonNull View viewItem7, @NonNull View viewItem8, @NonNull View viewMusic) {
    // One-to-one assignments in parameter order. Many neighbouring parameters share a type (image1
    // to image8 are all ImageView), so swapping two of them in the call inside bind would compile
    // but bind the wrong views. Edits here must stay in step with the parameter list and that
    // call.
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.box4 = box4;
    this.box5 = box5;
    this.center = center;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.llCoin = llCoin;
    this.llDetail = llDetail;
    this.llGame = llGame;
    this.llHistory = llHistory;
    this.llTime = llTime;
    this.llTop = llTop;
    this.progress = progress;
    this.recyclerHistory = recyclerHistory;
    this.recyclerView = recyclerView;
    this.tvBox1 = tvBox1;
    this.tvBox2 = tvBox2;
    this.tvBox3 = tvBox3;
    this.tvBox4 = tvBox4;
    this.tvBox5 = tvBox5;
    this.tvCoin1 = tvCoin1;
    this.tvCoin2 = tvCoin2;
    this.tvCoin3 = tvCoin3;
    this.tvCoin4 = tvCoin4;
    this.tvCoin5 = tvCoin5;
    this.tvCoin6 = tvCoin6;
    this.tvCoin7 = tvCoin7;
    this.tvCoin8 = tvCoin8;
    this.gradeText = gradeText;
    this.levelCoinText = levelCoinText;
    this.scoreText = scoreText;
    this.timeNumText = timeNumText;
    this.timeTitleText = timeTitleText;
    this.timesText1 = timesText1;
    this.timesText2 = timesText2;
    this.timesText3 = timesText3;
    this.timesText4 = timesText4;
    this.timesText5 = timesText5;
    this.timesText6 = timesText6;
    this.timesText7 = timesText7;
    this.timesText8 = timesText8;
    this.winCoinText = winCoinText;
    this.viewAdd = viewAdd;
    this.viewClose = viewClose;
    this.viewCut = viewCut;
    this.viewItem1 = viewItem1;
    this.viewItem2 = viewItem2;
    this.viewItem3 = viewItem3;
    this.viewItem4 = viewItem4;
    this.viewItem5 = viewItem5;
    this.viewItem6 = viewItem6;
    this.viewItem7 = viewItem7;
    this.viewItem8 = viewItem8;
    this.viewMusic = viewMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, narrowing the View return type declared by ViewBinding so
    // callers need no cast.
    return rootView;
  }

  /**
   * Convenience overload for a root that will have no parent during inflation.
   */
  @NonNull
  public static ViewGreedyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. With no parent, LayoutInflater builds no layout params for
    // the root, so the root's layout_ attributes from the XML are dropped, and whichever container
    // later adds it supplies the params.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false. With a null parent and
   * true, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ViewGreedyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent still
    // supplies layout params for the root, and the inflater returns the layout's own root rather
    // than the parent, so bind receives the LinearLayout it expects.
    View root = inflater.inflate(R.layout.view_greedy, parent, false);
    // Attaching is done by hand after inflation, adding the root as the last child of parent with
    // the params generated during inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root is already a child of
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate here. The argument must be a LinearLayout
   * that contains all 70 ids, or bind throws.
   */
  @NonNull
  public static ViewGreedyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block holds every lookup. Each failed check leaves it by break, skipping the
    // return and landing on the error path after the block, so reaching the end of the block means
    // all views were found.
    missingId: {
      // id is updated before each lookup, so when a break fires it still holds the id that was not
      // found, and the error path reports it.
      id = R.id.box_1;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when rootView is not a ViewGroup. In that case this
      // first lookup fails and box_1 is reported.
      AnimationImageView box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box_2;
      AnimationImageView box2 = ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box_3;
      AnimationImageView box3 = ViewBindings.findChildViewById(rootView, id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.box_4;
      AnimationImageView box4 = ViewBindings.findChildViewById(rootView, id);
      if (box4 == null) {
        break missingId;
      }

      id = R.id.box_5;
      AnimationImageView box5 = ViewBindings.findChildViewById(rootView, id);
      if (box5 == null) {
        break missingId;
      }

      // Worked example: if box_1 to box_5 are present but center is absent, the break here leaves
      // id equal to R.id.center. The lookups from img_1 onward never run, and the message ends in
      // id/center.
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.img_6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.img_7;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.img_8;
      ImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.item1;
      ConstraintLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ConstraintLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      ConstraintLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      ConstraintLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      ConstraintLayout item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      ConstraintLayout item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      ConstraintLayout item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.item8;
      ConstraintLayout item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      ConstraintLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_game;
      ConstraintLayout llGame = ViewBindings.findChildViewById(rootView, id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_time;
      ConstraintLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      // The result is cast to JackpotRecyclerView on assignment. A plain RecyclerView with this id
      // throws ClassCastException here instead of taking the missing-view path.
      id = R.id.recyclerView;
      JackpotRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_box_1;
      TextView tvBox1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBox1 == null) {
        break missingId;
      }

      id = R.id.tv_box_2;
      TextView tvBox2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBox2 == null) {
        break missingId;
      }

      id = R.id.tv_box_3;
      TextView tvBox3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBox3 == null) {
        break missingId;
      }

      id = R.id.tv_box_4;
      TextView tvBox4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBox4 == null) {
        break missingId;
      }

      id = R.id.tv_box_5;
      TextView tvBox5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBox5 == null) {
        break missingId;
      }

      id = R.id.tv_coin_1;
      DrawableTextView tvCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin1 == null) {
        break missingId;
      }

      id = R.id.tv_coin_2;
      DrawableTextView tvCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin2 == null) {
        break missingId;
      }

      id = R.id.tv_coin_3;
      DrawableTextView tvCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin3 == null) {
        break missingId;
      }

      id = R.id.tv_coin_4;
      DrawableTextView tvCoin4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin4 == null) {
        break missingId;
      }

      id = R.id.tv_coin_5;
      DrawableTextView tvCoin5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin5 == null) {
        break missingId;
      }

      id = R.id.tv_coin_6;
      DrawableTextView tvCoin6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin6 == null) {
        break missingId;
      }

      id = R.id.tv_coin_7;
      DrawableTextView tvCoin7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin7 == null) {
        break missingId;
      }

      id = R.id.tv_coin_8;
      DrawableTextView tvCoin8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin8 == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.tv_level_coin;
      TextView levelCoinText = ViewBindings.findChildViewById(rootView, id);
      if (levelCoinText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_time_num;
      // Needs an AppCompatTextView or subclass at tv_time_num. A plain TextView there fails with
      // ClassCastException, not with the missing-view message.
      AppCompatTextView timeNumText = ViewBindings.findChildViewById(rootView, id);
      if (timeNumText == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView timeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_times_1;
      TextView timesText1 = ViewBindings.findChildViewById(rootView, id);
      if (timesText1 == null) {
        break missingId;
      }

      id = R.id.tv_times_2;
      TextView timesText2 = ViewBindings.findChildViewById(rootView, id);
      if (timesText2 == null) {
        break missingId;
      }

      id = R.id.tv_times_3;
      TextView timesText3 = ViewBindings.findChildViewById(rootView, id);
      if (timesText3 == null) {
        break missingId;
      }

      id = R.id.tv_times_4;
      TextView timesText4 = ViewBindings.findChildViewById(rootView, id);
      if (timesText4 == null) {
        break missingId;
      }

      id = R.id.tv_times_5;
      TextView timesText5 = ViewBindings.findChildViewById(rootView, id);
      if (timesText5 == null) {
        break missingId;
      }

      id = R.id.tv_times_6;
      TextView timesText6 = ViewBindings.findChildViewById(rootView, id);
      if (timesText6 == null) {
        break missingId;
      }

      id = R.id.tv_times_7;
      TextView timesText7 = ViewBindings.findChildViewById(rootView, id);
      if (timesText7 == null) {
        break missingId;
      }

      id = R.id.tv_times_8;
      TextView timesText8 = ViewBindings.findChildViewById(rootView, id);
      if (timesText8 == null) {
        break missingId;
      }

      id = R.id.tv_win_coin;
      TextView winCoinText = ViewBindings.findChildViewById(rootView, id);
      if (winCoinText == null) {
        break missingId;
      }

      id = R.id.view_add;
      View viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_cut;
      View viewCut = ViewBindings.findChildViewById(rootView, id);
      if (viewCut == null) {
        break missingId;
      }

      id = R.id.view_item1;
      View viewItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem1 == null) {
        break missingId;
      }

      id = R.id.view_item2;
      View viewItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem2 == null) {
        break missingId;
      }

      id = R.id.view_item3;
      View viewItem3 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem3 == null) {
        break missingId;
      }

      id = R.id.view_item4;
      View viewItem4 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem4 == null) {
        break missingId;
      }

      id = R.id.view_item5;
      View viewItem5 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem5 == null) {
        break missingId;
      }

      id = R.id.view_item6;
      View viewItem6 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem6 == null) {
        break missingId;
      }

      id = R.id.view_item7;
      View viewItem7 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem7 == null) {
        break missingId;
      }

      id = R.id.view_item8;
      View viewItem8 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem8 == null) {
        break missingId;
      }

      // This is the last of the 70 checks. A view added to the layout and to this class needs its
      // own null check inside the block before the return, or a null could reach the constructor
      // unchecked.
      id = R.id.view_music;
      View viewMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewMusic == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds, so a root that is
      // another ViewGroup type fails here with ClassCastException even when all ids exist. The
      // argument order must match the constructor exactly.
      return new ViewGreedyBinding((LinearLayout) rootView, box1, box2, box3, box4, box5, center,
          image1, image2, image3, image4, image5, image6, image7, image8, item1, item2, item3, item4, item5, item6,
          item7, item8, llCoin, llDetail, llGame, llHistory, llTime, llTop, progress, recyclerHistory,
          recyclerView, tvBox1, tvBox2, tvBox3, tvBox4, tvBox5, tvCoin1, tvCoin2, tvCoin3, tvCoin4,
          tvCoin5, tvCoin6, tvCoin7, tvCoin8, gradeText, levelCoinText, scoreText, timeNumText, timeTitleText,
          timesText1, timesText2, timesText3, timesText4, timesText5, timesText6, timesText7, timesText8, winCoinText,
          viewAdd, viewClose, viewCut, viewItem1, viewItem2, viewItem3, viewItem4, viewItem5,
          viewItem6, viewItem7, viewItem8, viewMusic);
    }
    // Reached only through a break. getResourceName turns the numeric id back into a name of the
    // form package:type/entry, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: bind either returns a fully filled binding or
    // fails, and never returns null or a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
