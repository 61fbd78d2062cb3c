/*
 * Binds the report submission layout to typed fields: a LinearLayout root with a back button, a
 * text input, an image RecyclerView and five TextViews. inflate inflates the layout without
 * attaching, adds the root to the parent only when asked, and passes it to bind. bind resolves the
 * eight children by id in a fixed order and builds the binding through the private constructor.
 * The first child not found stops the lookup, and bind throws a NullPointerException naming that
 * id, so an instance never has null fields.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelio.main.R;

public final class ActivityReportSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTextNumber;

  @NonNull
  public final TextView tvTips;

  /**
   * Reachable only from bind, after every argument has been found non-null; it stores the
   * references without validating them again.
   */
  private ActivityReportSubmitBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull EditText etContent, @NonNull RecyclerView rvImage, @NonNull TextView titleView,
      @NonNull TextView tvReason, @NonNull TextView tvSubmit, @NonNull TextView tvTextNumber,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etContent = etContent;
    this.rvImage = rvImage;
    this.titleView = titleView;
    this.tvReason = tvReason;
    this.tvSubmit = tvSubmit;
    this.tvTextNumber = tvTextNumber;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no LayoutParams derived from a parent
   * and stays detached.
   */
  @NonNull
  public static ActivityReportSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_submit, parent, false);
    // Passing true with a null parent fails at addView, so callers that pass true must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSubmitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookup order matches field order. For example, if both et_content and tv_tips are absent,
    // the error names et_content, because it is checked first.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_text_number;
      TextView tvTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumber == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is not searched for: it is the passed view cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityReportSubmitBinding((LinearLayout) rootView, btnBack, etContent, rvImage,
          titleView, tvReason, tvSubmit, tvTextNumber, tvTips);
    }
    // id still holds the failed lookup, since each step assigns it before searching;
    // getResourceName turns it into the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
