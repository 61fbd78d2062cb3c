/*
 * Binds the dialog_family layout to typed view references. inflate builds the view tree from the
 * layout resource and passes it to bind. bind finds each required child by id and gives them all
 * to the private constructor, so a binding exists only once every view has been found. The root
 * must be a ConstraintLayout and all eleven children must be present; otherwise bind throws rather
 * than returning a partial binding.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.custom.DrawableTextView;
import com.nornelio.main.R;

public final class DialogFamilyBinding implements ViewBinding {

    /**
     * Private and returned through getRoot, so callers get the dialog's top view as a
     * ConstraintLayout without casting.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final EditText editInput;

    @NonNull
    public final Group groupApply;

    @NonNull
    public final Guideline guidelineH;

    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final DrawableTextView tvGoldNumber;

    @NonNull
    public final TextView tvMax;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemoveLikeTitle;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTips;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private DialogFamilyBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editInput,
                                @NonNull Group groupApply, @NonNull Guideline guidelineH, @NonNull RoundedImageView ivHead,
                                @NonNull TextView tvCancel, @NonNull DrawableTextView tvGoldNumber, @NonNull TextView tvMax,
                                @NonNull TextView tvName, @NonNull TextView tvRemoveLikeTitle, @NonNull TextView tvSure,
                                @NonNull TextView tvTips) {
        this.root = rootView;
        this.editInput = editInput;
        this.groupApply = groupApply;
        this.guidelineH = guidelineH;
        this.ivHead = ivHead;
        this.tvCancel = tvCancel;
        this.tvGoldNumber = tvGoldNumber;
        this.tvMax = tvMax;
        this.tvName = tvName;
        this.tvRemoveLikeTitle = tvRemoveLikeTitle;
        this.tvSure = tvSure;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static DialogFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; the view is added by hand only when
     * attachToParent is true. A null parent with attachToParent true makes parent.addView throw a
     * NullPointerException. A non-null parent still lets the inflater build fitting layout params.
     */
    @NonNull
    public static DialogFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFamilyBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id to report it.
        int id;
        // id always holds the last id tried, so after a break it names the first view not found.
        // For example, if tv_cancel is absent, the four earlier lookups succeed and id is left as
        // R.id.tv_cancel.
        missingId: {
            id = R.id.edit_input;
            EditText editInput = ViewBindings.findChildViewById(rootView, id);
            if (editInput == null) {
                break missingId;
            }

            id = R.id.group_apply;
            Group groupApply = ViewBindings.findChildViewById(rootView, id);
            if (groupApply == null) {
                break missingId;
            }

            id = R.id.guideline_h;
            Guideline guidelineH = ViewBindings.findChildViewById(rootView, id);
            if (guidelineH == null) {
                break missingId;
            }

            id = R.id.iv_head;
            RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_gold_number;
            DrawableTextView tvGoldNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldNumber == null) {
                break missingId;
            }

            id = R.id.tv_max;
            TextView tvMax = ViewBindings.findChildViewById(rootView, id);
            if (tvMax == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_remove_like_title;
            TextView tvRemoveLikeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveLikeTitle == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new DialogFamilyBinding((ConstraintLayout) rootView, editInput, groupApply,
                    guidelineH, ivHead, tvCancel, tvGoldNumber, tvMax, tvName, tvRemoveLikeTitle,
                    tvSure, tvTips);
        }
        // getResourceName turns the numeric id into its package:id/name text, such as one ending
        // in id/tv_cancel, to name the view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
