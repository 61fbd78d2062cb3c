/*
 * Binds the views of the family account allocation layout to typed fields, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree from
 * R.layout.activity_family_account_allocation and hands it to bind. bind finds each required child
 * by ID, casts it, and wraps the refresh area in its own nested binding. The finished object only
 * holds references, and any view missing from the tree stops construction with an exception naming
 * its ID.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.databinding.ViewRefreshDefaultVbBinding;
import com.nornelio.main.R;

public final class ActivityFamilyAccountAllocationBinding implements ViewBinding {
    @NonNull
    public final EditText accountAllocationInput;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ConstraintLayout mainContentLayout;
    @NonNull
    public final TextView nameText;
    /**
     * Top of the inflated tree, which bind casts the passed view to, so a root of any other class
     * fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Nested binding built from the view with ID refresh_custom, so that area's own children are
     * reached through this object rather than through direct fields here.
     */
    @NonNull
    public final ViewRefreshDefaultVbBinding refreshLayout;
    @NonNull
    public final Button sureButton;
    @NonNull
    public final ConstraintLayout superAdminLayout;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind, which has already checked every argument; the
     * parameters follow bind's lookup order, not the field order.
     */
    private ActivityFamilyAccountAllocationBinding(@NonNull ConstraintLayout rootView, @NonNull Button sureButton, @NonNull ImageView backButton, @NonNull ConstraintLayout superAdminLayout, @NonNull ConstraintLayout mainContentLayout, @NonNull EditText accountAllocationInput, @NonNull RoundedImageView avatarImage, @NonNull LinearLayout contentContainer, @NonNull ViewRefreshDefaultVbBinding refreshLayout, @NonNull RelativeLayout topBar, @NonNull TextView descriptionText, @NonNull TextView nameText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.sureButton = sureButton;
        this.backButton = backButton;
        this.superAdminLayout = superAdminLayout;
        this.mainContentLayout = mainContentLayout;
        this.accountAllocationInput = accountAllocationInput;
        this.avatarImage = avatarImage;
        this.contentContainer = contentContainer;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFamilyAccountAllocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyAccountAllocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below; passing parent still
        // lets the inflater build layout params for the root from it.
        View root = inflater.inflate(R.layout.activity_family_account_allocation, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so when attaching, the returned fields refer to views
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyAccountAllocationBinding bind(@NonNull View rootView) {
        View viewFindChildViewById;
        // id always holds the ID of the latest lookup, so when a lookup returns null the chain
        // falls through with id still set to it. For example, if bt_sure exists but btn_back does
        // not, the final message names btn_back.
        int id = R.id.bt_sure;
        // findChildViewById searches below rootView; a view with the right ID but another class
        // throws a ClassCastException here instead of the missing-view error.
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.btn_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.cl_superadmin;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (constraintLayout != null) {
                    id = R.id.constraintLayout2;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (constraintLayout2 != null) {
                        id = R.id.edit_account_allocation;
                        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (editText != null) {
                            id = R.id.iv_head;
                            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                            if (roundedImageView != null) {
                                id = R.id.linearLayout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                // Short-circuit evaluation keeps id at R.id.linearLayout when that
                                // view is missing, so refresh_custom is assigned and looked up
                                // only once linearLayout is found.
                                if (linearLayout != null && (viewFindChildViewById = ViewBindings.findChildViewById(rootView, (id = R.id.refresh_custom))) != null) {
                                    ViewRefreshDefaultVbBinding viewRefreshDefaultVbBinding = ViewRefreshDefaultVbBinding.bind(viewFindChildViewById);
                                    id = R.id.rl_top;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (relativeLayout != null) {
                                        id = R.id.tv_describe;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView != null) {
                                            id = R.id.tv_name;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView2 != null) {
                                                id = R.id.tv_title;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView3 != null) {
                                                    // Reached only when all twelve children were found;
                                                    // rootView itself is cast here rather than checked
                                                    // earlier.
                                                    return new ActivityFamilyAccountAllocationBinding((ConstraintLayout) rootView, button, imageView, constraintLayout, constraintLayout2, editText, roundedImageView, linearLayout, viewRefreshDefaultVbBinding, relativeLayout, textView, textView2, textView3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int ID into a package:type/entry string, such as one ending in
        // id/btn_back, and throws Resources.NotFoundException for an unknown ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
