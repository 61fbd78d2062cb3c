/*
 * Base of the app's dialogs. A subclass names its layout (or builds its root view in setRootView),
 * its style, whether a touch outside or back cancels it, and its window settings; this class
 * shows the layout in a dialog with those settings, tells a LifeCycleListener when the dialog is
 * shown and hidden, and a DismissListener when it is dismissed.
 */
package com.nornelio.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nornelio.common.utils.ClickThrottle;

public abstract class AbsDialogFragment extends DialogFragment {

    /** The activity the dialog is attached to. */
    protected Context mContext;
    /** The dialog's content, made from getLayoutId() or by setRootView(). */
    protected View mRootView;

    private LifeCycleListener mLifeCycleListener;
    private DismissListener mDismissListener;

    /** Layout of the dialog's content; 0 when setRootView builds it. */
    protected abstract int getLayoutId();

    /** Style of the dialog window (R.style.dialog, dialog2, ...). */
    protected abstract int getDialogStyle();

    /** Whether a touch outside and the back key close the dialog. */
    protected abstract boolean canCancel();

    /** Sets size, gravity and animation of the dialog window. */
    protected abstract void setWindowAttributes(Window window);

    /** Builds mRootView; by default it inflates getLayoutId(). */
    protected void setRootView() {
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
    }

    /** Keeps the activity the dialog is attached to, which its subclasses read as mContext from now on. */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        setRootView();
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        Window window = dialog.getWindow();
        if (window != null) {
            setWindowAttributes(window);
        }
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mLifeCycleListener != null) {
            mLifeCycleListener.onDialogFragmentShow(this);
        }
    }

    /** The view of the dialog's content with the given id. */
    protected <T extends View> T findViewById(int id) {
        if (mRootView != null) {
            return mRootView.findViewById(id);
        }
        return null;
    }

    /** False for a click that follows the last accepted click too closely. */
    protected boolean canClick() {
        return ClickThrottle.isNotFastClick();
    }

    /** Hides the views (GONE) or shows them. */
    protected void hideView(boolean hide, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(hide ? View.GONE : View.VISIBLE);
            }
        }
    }

    /** Hides the views keeping their room (INVISIBLE) or shows them. */
    protected void hideInView(boolean hide, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /** True while the dialog is added and showing. */
    public boolean isShow() {
        return isAdded() && getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    @Override
    public void onDestroy() {
        if (mLifeCycleListener != null) {
            mLifeCycleListener.onDialogFragmentHide(this);
        }
        super.onDestroy();
    }

    /** Sets the listener told when this dialog is shown and hidden. */
    public void setLifeCycleListener(LifeCycleListener lifeCycleListener) {
        mLifeCycleListener = lifeCycleListener;
    }

    /** Sets the listener told when this dialog is dismissed. */
    public void setDismissListener(DismissListener dismissListener) {
        mDismissListener = dismissListener;
    }

    /** Told when a dialog of the host is shown and hidden. */
    public interface LifeCycleListener {
        /** The dialog was shown. */
        void onDialogFragmentShow(AbsDialogFragment fragment);

        /** The dialog was hidden (destroyed). */
        void onDialogFragmentHide(AbsDialogFragment fragment);
    }

    /** Told when the dialog is dismissed. */
    public interface DismissListener {
        /** The dialog was dismissed. */
        void onDismiss();
    }
}
