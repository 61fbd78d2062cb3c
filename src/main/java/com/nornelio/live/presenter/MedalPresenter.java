/*
 * Loads a user's medals, works out which medals are still free to wear and saves the chosen medal
 * slots, reporting each result to the attached UserMedalView. Every entry point and every response
 * first checks isViewAttached, so results that arrive after the view detaches are dropped. Saving
 * sends the slot ids joined by "|". On success it triggers a base-info refresh whose result is not
 * used here. cancelRequests cancels the three tags these calls use.
 */
package com.nornelio.live.presenter;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.bean.BaseMedal;
import com.nornelio.common.bean.MedalWearBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.bean.UserMedalBean;
import com.nornelio.live.custom.MedalSelectView;

import java.util.ArrayList;
import java.util.List;

import mvp.MvpPresenter;
import picker.ResultCallback;
import live.view.UserMedalView;

public class MedalPresenter extends MvpPresenter<UserMedalView> {
    private final String tag = MedalPresenter.class.getSimpleName();

    @Override
    public void cancelRequests() {
        HttpClient.getInstance().cancel("getMedalList");
        HttpClient.getInstance().cancel("setMedal");
        HttpClient.getInstance().cancel("getBaseInfo");
    }

    /**
     * Works on a copy, so goods is never modified. Removes the first medal equal to medalWear so
     * the worn medal is not offered again, and passes pos to the view unchanged.
     */
    public void refreshMedalList(MedalWearBean medalWear, List<BaseMedal> goods, int pos) {
        if (isViewAttached()) {
            List<BaseMedal> medals = new ArrayList<>();
            medals.addAll(goods);
            if (medalWear != null)
                for (int i = 0; i < medals.size(); i++) {
                    if (medalWear.equals(medals.get(i))) {
                        medals.remove(medalWear);
                        break;
                    }
                }
            getView().showMedalSelectDialog(medals, pos);
        }
    }

    public void loadUserMedals(String uid) {
        if (!isViewAttached())
            return;
        CommonHttpUtil.getUserMedal(uid, "getMedalList", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (!isViewAttached())
                    return;
                // A failed response or missing payload is ignored without notifying the view.
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    Logger.logError(tag,info[0]);
                    try {
                        UserMedalBean userMedalBean= JSON.parseObject(info[0], UserMedalBean.class);
                        if (getView() == null) {
                            return;
                        }
                         getView().showUserMedal(userMedalBean);
                    } catch (Exception e) {
                        Logger.logError(tag,e.toString());
                    }
                }
            }
        });
    }

    /**
     * An empty slot or one without data adds 0, which keeps every slot's position in the string.
     * Example: three slots holding ids 5, nothing and 7 give "5|0|7".
     */
    public void saveMedals(MedalSelectView[] medalSelectViews) {
        if (!isViewAttached())
            return;
        StringBuilder id = new StringBuilder();
        if (medalSelectViews != null) {
            for (int i = 0; i < medalSelectViews.length; i++) {
                if (medalSelectViews[i] == null || medalSelectViews[i].getData()==null) {
                    id.append(0);
                }else {
                    id.append(medalSelectViews[i].getData().getId());
                }
                id.append("|");
            }
        }
        String medalIds = id.toString();
        // Strips the trailing separator left by the loop. A null array gives an empty string,
        // which is still sent.
        if (medalIds.endsWith("|")) {
            medalIds = medalIds.substring(0, medalIds.length() - 1);
        }
        CommonHttpUtil.setUserMedal(medalIds, "setMedal", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (!isViewAttached())
                    return;
                // The server message is shown whether or not the save succeeded.
                ToastUtil.showToast(msg);
                if (code == 0) {
                    // Runs only after a successful save. The returned UserBean is ignored by this
                    // empty callback.
                    CommonHttpUtil.getBaseInfo(new ResultCallback<UserBean>() {
                        @Override
                        public void callback(UserBean userBean) {

                        }
                    });
                }
            }
        });
    }
}
