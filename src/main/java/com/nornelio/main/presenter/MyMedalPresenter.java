/*
 * Loads the current user's medals as one MedalBean and delivers it to the attached view through
 * onMedalLoaded. Only a code 0 response with a non-null first string is parsed. Parse errors are
 * logged, and the view gets no callback then. clearHttp logs the call and cancels the "getMyMedal"
 * request.
 */
package com.nornelio.main.presenter;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.utils.Logger;
import com.nornelio.main.bean.MedalBean;

import app.listview.MedalDetailListener;
import mvp.MvpPresenter;

public class MyMedalPresenter extends MvpPresenter<MedalDetailListener> {

    private final String tag = MyMedalPresenter.class.getSimpleName();

    @Override
    public void clearHttp() {
        Logger.logError(tag,"clearHttp");
        HttpClient.getInstance().cancel("getMyMedal");
    }

    public void loadMyMedals() {
        if (!isViewAttached()) {
            return;
        }
        CommonHttpUtil.getMyMedal("getMyMedal", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The response can arrive after the view has detached; nothing is parsed in that
                // case.
                if (!MyMedalPresenter.this.isViewAttached()) {
                    return;
                }
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    Logger.logError(tag,info[0]);
                    try {
                        // The first response string is read as one JSON object, not an array.
                        MedalBean obj = JSON.parseObject(info[0],MedalBean.class);
                        if(MyMedalPresenter.this.isViewAttached()){
                            MyMedalPresenter.this.getView().onMedalLoaded(obj);
                        }
                    } catch (Exception e) {
                       Logger.logError(tag,e.toString());
                    }
                }
            }
        });
    }


}
