/*
 * A check button (follow buttons, gift selection) whose checked state callers set in code; the
 * state shows through the background's checked state.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class MyRadioButton extends AppCompatRadioButton {

    public MyRadioButton(Context context) {
        super(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the checked state without a click. */
    public void setCheckedState(boolean checked) {
        setChecked(checked);
    }

    @Override
    public void toggle() {
        // a click is reported to the listener; the state follows the data, set by setCheckedState
    }
}
