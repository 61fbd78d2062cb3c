/*
 * A FlexboxLayout that keeps its Context and a LayoutInflater built from it, and limits wrapping
 * to at most four lines.
 */
package com.nornelio.main.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.google.android.flexbox.FlexboxLayout;

public class LabelFlexboxLayout extends FlexboxLayout {

    private Context context;
    private LayoutInflater inflater;

    public LabelFlexboxLayout(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Both constructors apply the same cap of four lines, so instances created in code and
        // instances inflated from XML behave alike.
        setMaxLine(4);
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    public LabelFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        setMaxLine(4);
    }

    public interface ClickListener{

    }
}
