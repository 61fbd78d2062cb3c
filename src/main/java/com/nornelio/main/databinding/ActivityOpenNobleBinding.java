/*
 * View binding of activity_open_noble.xml: the root FrameLayout and the views its screen reads, looked up by id in bind.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.nornelio.live.custom.videoview.VideoGiftView;
import com.nornelio.main.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of one inflated activity_open_noble tree. Every field is final and set only by
 * bind, so a binding keeps pointing at the same views. A new tree needs a new inflate or bind
 * call.
 */
public final class ActivityOpenNobleBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed as the FrameLayout that bind casts its argument to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvNeedCoin;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenTips;

  @NonNull
  public final TextView tvOpenUnit;

  @NonNull
  public final VideoGiftView videoGiftView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityOpenNobleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout layoutContent, @NonNull MagicIndicator magicIndicator, @NonNull TextView tvNeedCoin, @NonNull TextView tvOpen, @NonNull TextView tvOpenTips, @NonNull TextView tvOpenUnit, @NonNull VideoGiftView videoGiftView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutContent = layoutContent;
    this.magicIndicator = magicIndicator;
    this.tvNeedCoin = tvNeedCoin;
    this.tvOpen = tvOpen;
    this.tvOpenTips = tvOpenTips;
    this.tvOpenUnit = tvOpenUnit;
    this.videoGiftView = videoGiftView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same FrameLayout that bind received, the view to pass to setContentView or add to
   * a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout without a parent. */
  @NonNull
  public static ActivityOpenNobleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to resolve the root's layout_ attributes
    // against.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout, adding it to parent when attachToParent. */
  @NonNull
  public static ActivityOpenNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so parent only supplies layout params. The
    // addView below attaches the view, so the returned root is the inflated FrameLayout and not
    // parent.
    View root = inflater.inflate(R.layout.activity_open_noble, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated layout; throws when a view is missing. */
  @NonNull
  public static ActivityOpenNobleBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the first view that
    // was not found.
    int id;
    // Every null lookup breaks out of this labelled block and skips the return, so control reaches
    // the throw with id still set. For example, if iv_back is found but layout_content is not, the
    // break leaves id at R.id.layout_content and the later views are never looked up.
    missingId: {
      id = R.id.iv_back;
      // Searches the views under rootView by id and returns null when none matches.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_need_coin;
      TextView tvNeedCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedCoin == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_open_tips;
      TextView tvOpenTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTips == null) {
        break missingId;
      }

      id = R.id.tv_open_unit;
      TextView tvOpenUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenUnit == null) {
        break missingId;
      }

      id = R.id.video_gift_view;
      VideoGiftView videoGiftView = ViewBindings.findChildViewById(rootView, id);
      if (videoGiftView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other view type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityOpenNobleBinding((FrameLayout) rootView, ivBack, layoutContent, magicIndicator, tvNeedCoin, tvOpen, tvOpenTips, tvOpenUnit, videoGiftView, viewPager);
    }
    // Turns the numeric id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with that name, not as a null field used
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
