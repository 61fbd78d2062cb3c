/*
 * Gives typed access to the back button, search field, search button, refresh area, top bar and
 * title of the family admin invitation layout. Both inflate overloads create the tree from
 * R.layout.activity_family_admin_invitation and pass it to bind. bind looks up six children in a
 * fixed order and throws a NullPointerException naming the first one missing.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelio.common.databinding.ViewRefreshDefaultVbBinding;
import com.nornelio.main.R;

public final class ActivityFamilyAdminInvitationBinding implements ViewBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Wraps the refresh_custom view in its nested binding instead of exposing the raw view.
     */
    @NonNull
    public final ViewRefreshDefaultVbBinding refreshLayout;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final TextView titleText;

    private ActivityFamilyAdminInvitationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull EditText searchInput, @NonNull ImageView searchButton, @NonNull ViewRefreshDefaultVbBinding refreshLayout, @NonNull RelativeLayout topBar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFamilyAdminInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyAdminInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; with attachToParent true, parent must be non-null or the
        // addView below throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_family_admin_invitation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyAdminInvitationBinding bind(@NonNull View rootView) {
        View viewFindChildViewById;
        // id tracks the current lookup, so on the first null result the fall-through code reports
        // exactly that ID. For example, a missing et_search leaves id at R.id.et_search.
        int id = R.id.btn_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.et_search;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                id = R.id.iv_search;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                // Because of short-circuit evaluation, refresh_custom is looked up only after
                // iv_search is found, so a missing iv_search is reported as iv_search.
                if (imageView2 != null && (viewFindChildViewById = ViewBindings.findChildViewById(rootView, (id = R.id.refresh_custom))) != null) {
                    ViewRefreshDefaultVbBinding viewRefreshDefaultVbBinding = ViewRefreshDefaultVbBinding.bind(viewFindChildViewById);
                    id = R.id.rl_top;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (relativeLayout != null) {
                        id = R.id.tv_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            // Casting rootView here means a root that is not a ConstraintLayout
                            // throws a ClassCastException even when all six children exist.
                            return new ActivityFamilyAdminInvitationBinding((ConstraintLayout) rootView, imageView, editText, imageView2, viewRefreshDefaultVbBinding, relativeLayout, textView);
                        }
                    }
                }
            }
        }
        // Converts the int ID still held in id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
