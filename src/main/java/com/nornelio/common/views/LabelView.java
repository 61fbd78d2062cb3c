/*
 * A compound label that shows a name followed by a count such as " x3", built by inflating
 * view_label_child into this RelativeLayout. The constructor looks up the inner root, name and
 * count views once. The setters then style or fill those views directly, so all of them rely on
 * that layout containing those ids.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornelio.common.R;
import com.nornelio.common.utils.DensityUtils2;

public class LabelView extends RelativeLayout {
    private RelativeLayout rootLayout;
    private TextView nameView;
    private TextView numView;
    private Context context;
    private View contentView;
    private int nameColor;

    public LabelView(@NonNull Context context) {
        this(context, null);
    }

    public LabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated with no parent, so the layout's own root layout_ attributes are ignored, and
        // addView gives the content this container's default params.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_label_child, null, false);
        rootLayout = contentView.findViewById(R.id.view_label_rl_main);
        nameView = contentView.findViewById(R.id.view_label_name);
        numView = contentView.findViewById(R.id.view_label_num);
        addView(contentView);
    }

    /**
     * Arguments are in dp, and each is converted to pixels before it is applied to the inner root
     * rather than to this outer view.
     */
    public void setRootPadding(int left, int top, int right, int bottom) {
        rootLayout.setPadding(
                DensityUtils2.dp2px(left),
                DensityUtils2.dp2px(top),
                DensityUtils2.dp2px(right),
                DensityUtils2.dp2px(bottom));
    }

    /**
     * A null or empty argument leaves the current text unchanged rather than clearing it. A count
     * of "5" shows as " x5".
     */
    public void setNameAndNum(String name, String num) {
        if (nameView != null) {
            if (!TextUtils.isEmpty(name)) {
                nameView.setText(name);
            }
        }
        if (numView != null) {
            if (!TextUtils.isEmpty(num)) {
                numView.setText(" x" + num);
            }
        }
    }

    public void setNameTVColor(int color) {
        nameColor = color;
        nameView.setTextColor(color);
    }

    public void setNumTVColor(int color) {
        numView.setTextColor(color);
    }

    public void setRootBackground(int res) {
        rootLayout.setBackgroundResource(res);
    }

    /**
     * One size is applied to both texts, and TextView reads it in sp.
     */
    public void setTextSize(int size) {
        nameView.setTextSize(size);
        numView.setTextSize(size);
    }
}
