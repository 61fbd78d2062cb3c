/*
 * The input of an SMS code: a row of boxes, one a digit, over a hidden number field. Each edit is
 * reported to onCodeChanged; a full code (six digits unless setCodeLength says otherwise) to
 * onComplete.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelio.common.utils.DensityUtils2;

/**
 * The boxes only mirror the EditText's text; the EditText holds the real code.
 */
public class VerificationCodeView extends FrameLayout {

    /** Hears the code as it is typed. */
    public interface OnVerificationCodeCompleteListener {
        /** The code changed (every edit, the one that fills it too). */
        void onCodeChanged(String inputCode);

        /** The code is full (after onCodeChanged of the same edit). */
        void onComplete(String code);
    }

    private final LinearLayout boxes;
    private final EditText input;
    private int codeLength = 6;
    private OnVerificationCodeCompleteListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        // The boxes go in first and the input second, so the input lies on top of them with the
        // same size and receives the taps.
        addView(boxes, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setBackground(null);
        // Transparent text, no background and no cursor leave the input invisible, so only the
        // boxes show the digits.
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, including the resets from clear and setCodeLength, goes
                // through onInput, so the boxes and the listener see those resets too.
                onInput(s.toString());
            }
        });
        buildBoxes();
    }

    /** How many digits a full code has. */
    public void setCodeLength(int codeLength) {
        // Any length below 1 becomes 1, so there is always at least one box.
        this.codeLength = Math.max(1, codeLength);
        buildBoxes();
        // The filter only limits new input, so clearing the text drops any digits beyond a shorter
        // new length.
        input.setText("");
    }

    public void setOnVerificationCodeCompleteListener(OnVerificationCodeCompleteListener listener) {
        this.listener = listener;
    }

    /** The digits typed so far. */
    public String getText() {
        return input.getText().toString();
    }

    /** Empties the input. */
    public void clear() {
        input.setText("");
    }

    private void buildBoxes() {
        // LengthFilter cuts typed or pasted text at codeLength, so the text never grows past the
        // number of boxes.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        boxes.removeAllViews();
        int gap = DensityUtils2.dp2px(8);
        for (int i = 0; i < codeLength; i++) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.BLACK);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(DensityUtils2.dp2px(6));
            bg.setStroke(DensityUtils2.dp2px(1), Color.parseColor("#FFDDDDDD"));
            box.setBackground(bg);
            // A width of 0 with weight 1 shares the row equally among the boxes; only boxes after
            // the first get the left gap, so there is no gap at the outer edges.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            if (i > 0) {
                lp.leftMargin = gap;
            }
            boxes.addView(box, lp);
        }
    }

    private void onInput(String code) {
        // Box i shows character i or nothing: "12" with six boxes fills two and empties the other
        // four.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((TextView) boxes.getChildAt(i)).setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        // The boxes are updated even when no listener is set.
        if (listener == null) {
            return;
        }
        listener.onCodeChanged(code);
        // onComplete fires for each edit that leaves exactly codeLength digits, right after
        // onCodeChanged for that same edit.
        if (code.length() == codeLength) {
            listener.onComplete(code);
        }
    }
}
