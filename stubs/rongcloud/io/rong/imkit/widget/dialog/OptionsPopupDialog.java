/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.widget.dialog), which no registry serves: a
 * dialog that lists options and reports the one tapped.
 */
package io.rong.imkit.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A list of options.
 */
public class OptionsPopupDialog {

    /** Told which option was tapped. */
    public interface OnOptionsItemClickedListener {
        /** The option at which was tapped. */
        void onOptionsItemClicked(int which);
    }

    private final Context context;
    private final String[] items;
    private OnOptionsItemClickedListener listener;

    private OptionsPopupDialog(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    /** A dialog listing items. */
    public static OptionsPopupDialog newInstance(Context context, String[] items) {
        return new OptionsPopupDialog(context, items);
    }

    /** Sets the listener of taps. */
    public OptionsPopupDialog setOptionsPopupDialogListener(OnOptionsItemClickedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the dialog; a tap closes it and reports the option. */
    public void show() {
        new AlertDialog.Builder(context)
                .setItems(items, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onOptionsItemClicked(which);
                    }
                })
                .show();
    }
}
