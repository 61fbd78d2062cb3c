/*
 * Callback view that receives the details of one loaded medal.
 */
package app.listview;

import com.nornelio.main.bean.MedalBean;

import mvp.MvpView;

public interface MedalDetailListener extends MvpView {
    void onMedalLoaded(MedalBean data);
}
