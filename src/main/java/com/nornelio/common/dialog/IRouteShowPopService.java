/*
 * ARouter provider contract for showing a popup over a given AbsActivity.
 */
package com.nornelio.common.dialog;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.nornelio.common.activity.AbsActivity;

public interface IRouteShowPopService extends IProvider {
    void showPop(AbsActivity activity);
}
