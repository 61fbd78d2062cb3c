/*
 * Callback view that receives the medal that has just been unlocked.
 */
package app.listview;

import com.nornelio.main.bean.BaseMedalBean;

import mvp.MvpView;

public interface MedalUnlockListener extends MvpView {
    void onMedalUnlocked(BaseMedalBean data);
}
