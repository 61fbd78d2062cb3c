/*
 * Binds the dialog_family_setting layout to typed view references. inflate creates the view tree
 * from the layout resource and passes it to bind. bind looks up six required children by id in a
 * fixed order and passes them to the private constructor, so a binding is only built when every
 * child exists. The root must be a ConstraintLayout; a missing child makes bind throw, naming that
 * child's resource id.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelio.main.R;

public final class DialogFamilySettingBinding implements ViewBinding {

    /**
     * Private and returned by getRoot as a ConstraintLayout, so callers reach the dialog's top
     * view without a cast.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Group groupLine;

    @NonNull
    public final TextView tvFamilyTurn;

    @NonNull
    public final TextView tvQuitFamily;

    @NonNull
    public final TextView tvSettingAdmin;

    /**
     * viewLine1 and viewLine2 are typed as plain View, so only generic View operations are
     * available on them without a cast.
     */
    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    /**
     * Private, so instances are created only by bind once every child has been found non-null.
     */
    private DialogFamilySettingBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLine,
                                       @NonNull TextView tvFamilyTurn, @NonNull TextView tvQuitFamily,
                                       @NonNull TextView tvSettingAdmin, @NonNull View viewLine1, @NonNull View viewLine2) {
        this.root = rootView;
        this.groupLine = groupLine;
        this.tvFamilyTurn = tvFamilyTurn;
        this.tvQuitFamily = tvQuitFamily;
        this.tvSettingAdmin = tvSettingAdmin;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root stays detached and gets no container layout params.
     */
    @NonNull
    public static DialogFamilySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; the view is added manually only when attachToParent is true.
     * That branch needs a non-null parent, or addView throws a NullPointerException.
     */
    @NonNull
    public static DialogFamilySettingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_family_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFamilySettingBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id to report it.
        int id;
        // Lookups run in field order and each overwrites id first. If view_line1 is missing, the
        // four earlier views are found, the break leaves id as R.id.view_line1, and the exception
        // names that id.
        missingId: {
            id = R.id.group_line;
            Group groupLine = ViewBindings.findChildViewById(rootView, id);
            if (groupLine == null) {
                break missingId;
            }

            id = R.id.tv_family_turn;
            TextView tvFamilyTurn = ViewBindings.findChildViewById(rootView, id);
            if (tvFamilyTurn == null) {
                break missingId;
            }

            id = R.id.tv_quit_family;
            TextView tvQuitFamily = ViewBindings.findChildViewById(rootView, id);
            if (tvQuitFamily == null) {
                break missingId;
            }

            id = R.id.tv_setting_admin;
            TextView tvSettingAdmin = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingAdmin == null) {
                break missingId;
            }

            id = R.id.view_line1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.view_line2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            // The cast needs the inflated layout's top element to be a ConstraintLayout; any other
            // type throws ClassCastException.
            return new DialogFamilySettingBinding((ConstraintLayout) rootView, groupLine, tvFamilyTurn,
                    tvQuitFamily, tvSettingAdmin, viewLine1, viewLine2);
        }
        // getResourceName turns the int id into readable package:id/name text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
