/*
 * Holds typed references to the back button, refresh area, top bar and title of the family apply
 * invitation layout. inflate builds the tree from R.layout.activity_family_apply_invitation. bind
 * then resolves four children in order, wrapping refresh_custom in its nested binding. The first
 * absent child ends construction with a NullPointerException carrying its resource name.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityFamilyApplyInvitationBinding implements ViewBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ViewRefreshDefaultVbBinding refreshLayout;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final TextView titleText;

    private ActivityFamilyApplyInvitationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull ViewRefreshDefaultVbBinding refreshLayout, @NonNull RelativeLayout topBar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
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
    public static ActivityFamilyApplyInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, leaving placement of the root to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyApplyInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets layout params come from parent, while attachment is done
        // by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_family_apply_invitation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyApplyInvitationBinding bind(@NonNull View rootView) {
        View viewFindChildViewById;
        int id = R.id.btn_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // Because of &&, id becomes R.id.refresh_custom only if btn_back was found; otherwise the
        // error names btn_back.
        if (imageView != null && (viewFindChildViewById = ViewBindings.findChildViewById(rootView, (id = R.id.refresh_custom))) != null) {
            // The refresh area becomes a nested binding rather than a plain view field.
            ViewRefreshDefaultVbBinding viewRefreshDefaultVbBinding = ViewRefreshDefaultVbBinding.bind(viewFindChildViewById);
            id = R.id.rl_top;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout != null) {
                id = R.id.tv_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // All four children exist at this point; the root itself is cast, not looked
                    // up, so a wrong root class throws a ClassCastException.
                    return new ActivityFamilyApplyInvitationBinding((ConstraintLayout) rootView, imageView, viewRefreshDefaultVbBinding, relativeLayout, textView);
                }
            }
        }
        // Reached from any failed check, with id naming the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
