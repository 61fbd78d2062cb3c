/*
 * Maps the family brief introduction layout onto typed fields: a confirm button, a back button, a
 * text input, a top bar and two text views. inflate creates the tree from
 * R.layout.activity_family_brief_introduction. bind checks each required child in order and fails
 * with a NullPointerException that names the first absent ID. Unlike the other fields,
 * contentLayout is not looked up, because it is the root view itself.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelio.main.R;

public final class ActivityFamilyBriefIntroductionBinding implements ViewBinding {
    @NonNull
    public final ImageView backButton;
    /**
     * Same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText introductionInput;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the view with ID textView3 in the layout.
     */
    @NonNull
    public final TextView sectionTitle;
    @NonNull
    public final Button sureButton;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final TextView titleText;

    private ActivityFamilyBriefIntroductionBinding(@NonNull ConstraintLayout rootView, @NonNull Button sureButton, @NonNull ImageView backButton, @NonNull ConstraintLayout contentLayout, @NonNull EditText introductionInput, @NonNull RelativeLayout topBar, @NonNull TextView sectionTitle, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.sureButton = sureButton;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.introductionInput = introductionInput;
        this.topBar = topBar;
        this.sectionTitle = sectionTitle;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFamilyBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller adds the root where
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; with attachToParent true, parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.activity_family_brief_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyBriefIntroductionBinding bind(@NonNull View rootView) {
        // id always names the latest lookup. For example, if bt_sure and btn_back exist but rl_top
        // does not, the chain stops with id at R.id.rl_top and the message names it.
        int id = R.id.bt_sure;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.btn_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                // The root is cast only after bt_sure and btn_back are found, so a root of another
                // type throws a ClassCastException even if later children are missing.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = R.id.edit_brief_introduction;
                EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (editText != null) {
                    id = R.id.rl_top;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (relativeLayout != null) {
                        id = R.id.textView3;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = R.id.tv_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView2 != null) {
                                // constraintLayout appears twice, filling both rootView and
                                // contentLayout with the same root.
                                return new ActivityFamilyBriefIntroductionBinding(constraintLayout, button, imageView, constraintLayout, editText, relativeLayout, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Turns the int ID still held in id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
