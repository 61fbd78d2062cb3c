/*
 * Inflates view_mission_sign through AbsLinearView and accepts a list of CopDayBean as its data
 * type. The three constructors cover creation from code and from XML, with or without a default
 * style attribute.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.nornelio.common.views.AbsLinearView;
import com.nornelio.main.R;
import com.nornelio.main.bean.CopDayBean;

import java.util.List;

public class MissionSignView extends AbsLinearView<List<CopDayBean>> {

    public MissionSignView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_mission_sign;
    }

    public MissionSignView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MissionSignView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void setData(List<CopDayBean> data) {

    }

}
