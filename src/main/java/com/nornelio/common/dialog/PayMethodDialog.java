/*
 * The choice of how to pay, shown at the bottom of a room when the first-recharge offer asks for
 * it: paying goes to the recharge screen (the store's purchase flow runs there), cancel closes.
 */
package com.nornelio.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelio.common.R;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.RechargeNavigator;

/**
 * Builds its views in code rather than from a layout: a white vertical strip holding a pay row and
 * a gray cancel row.
 */
public class PayMethodDialog extends ImmersiveDialog {

    /**
     * Holds the context as it was passed in, which the pay click hands to RechargeNavigator after
     * the dialog is gone.
     */
    private final Context context;

    public PayMethodDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView pay = row(context.getString(R.string.charge_pay_now));
        pay.setOnClickListener(v -> {
            // The sheet is dismissed before the recharge screen opens, so it is not left showing
            // behind that screen.
            dismiss();
            RechargeNavigator.openRecharge(this.context);
        });
        root.addView(pay);
        TextView cancel = row(context.getString(android.R.string.cancel));
        cancel.setTextColor(Color.GRAY);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
        // A touch outside the strip closes it just like cancel does.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // If there is no window, the sheet keeps the size and position set by the dialog style.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full width, as tall as its content (two rows of 52, so 104 before
            // DensityUtils2.dp2px scaling) and pinned to the bottom edge.
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    /**
     * Every row is centered 16sp black text, full width and 52 high; callers restyle a row after
     * it is built, as cancel does with gray.
     */
    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.BLACK);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(52)));
        return view;
    }
}
