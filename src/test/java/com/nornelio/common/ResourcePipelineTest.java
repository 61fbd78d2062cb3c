/*
 * Checks the resource pipeline on every run: a layout of a project widget inflates from the aapt
 * resources, and a mipmap keeps the id that the hand-written R$mipmap gives it. A plain Application
 * hosts it, so that only the resources are under test.
 */
package com.nornelio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import com.nornelio.common.views.AbsFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void layoutInflatesAndMipmapIdsStayAsWritten() {
        Context context = RuntimeEnvironment.getApplication();
        AbsFrameLayout<String> view = new AbsFrameLayout<String>(context) {
            @Override
            protected void initViews() {
            }

            @Override
            protected int getLayoutId() {
                return R.layout.view_lianghao;
            }

            @Override
            public void setData(String s) {
                this.<TextView>findView(R.id.tv_id).setText(s);
            }
        };
        view.setData("8888");
        assertEquals("8888", ((TextView) view.findViewById(R.id.tv_id)).getText().toString());

        assertEquals(R$mipmap.icon_liang_bg, R.mipmap.icon_liang_bg);
        assertEquals("icon_liang_bg", context.getResources().getResourceEntryName(R$mipmap.icon_liang_bg));
        assertNotNull(context.getDrawable(R.mipmap.icon_liang_bg));
    }
}
