/*
 * Callback view that receives a loaded list of medals.
 */
package app.listview;

import com.nornelio.main.bean.BaseMedalBean;

import java.util.List;

import mvp.MvpView;

public interface MedalListListener extends MvpView {
    void onMedalsLoaded(List<BaseMedalBean> data);
}
