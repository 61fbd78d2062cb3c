/*
 * View binding of view_no_data.xml: the "no data" line.
 */
package com.nornelio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.nornelio.common.R;

/**
 * The layout is a single TextView, so the binding is only its root and has no child ids to look
 * up.
 */
public final class ViewNoDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewNoDataBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the root is added to the parent; a null parent then throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoDataBinding bind(@NonNull View rootView) {
    // Nothing here can go missing, so the only failure is ClassCastException when the root is not
    // a TextView. The refresh binding below calls this on the view it finds under tv_no_data.
    return new ViewNoDataBinding((TextView) rootView);
  }
}
