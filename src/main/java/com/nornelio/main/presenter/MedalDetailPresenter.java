/*
 * Loads one medal's details by id and passes the parsed BaseMedalBean to the attached view through
 * onMedalUnlocked. The first response string must be a JSON object. A non-zero code or missing
 * data is ignored, and a parse error is only logged. clearHttp cancels the request by its
 * "getMedalDetails" tag.
 */
package com.nornelio.main.presenter;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.utils.Logger;
import com.nornelio.main.bean.BaseMedalBean;

import app.listview.MedalUnlockListener;
import mvp.MvpPresenter;

public class MedalDetailPresenter extends MvpPresenter<MedalUnlockListener> {

    private final String tag = MedalDetailPresenter.class.getSimpleName();

    @Override
    public void clearHttp() {
        HttpClient.getInstance().cancel("getMedalDetails");
    }

    public void loadMedalDetails(String id) {
        if (!isViewAttached()) {
            return;
        }
        CommonHttpUtil.getMedalDetails(id, "getMedalDetails", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The response can arrive after the view has detached; nothing is parsed in that
                // case.
                if (!MedalDetailPresenter.this.isViewAttached()) {
                    return;
                }
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    Logger.logError(tag,info[0]);
                    try {
                        // If parsing throws, the catch below logs the error and onMedalUnlocked is
                        // never called.
                        BaseMedalBean bean = JSON.parseObject(info[0],BaseMedalBean.class);
                        if(MedalDetailPresenter.this.isViewAttached()){
                            MedalDetailPresenter.this.getView().onMedalUnlocked(bean);
                        }
                    } catch (Exception e) {
                       Logger.logError(tag,e.toString());
                    }
                }
            }
        });
    }


}
