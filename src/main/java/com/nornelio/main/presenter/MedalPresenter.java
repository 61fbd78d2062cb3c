/*
 * Fetches medal data for the attached view and asks the server to grant a medal. loadBaseMedals
 * parses a JSON array of BaseMedalBean and hands it to the view's onMedalsLoaded. obtainMedal
 * reports success by posting a MedalObtainedEvent on the default EventBus, not through the view.
 * clearHttp cancels both request tags.
 */
package com.nornelio.main.presenter;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.utils.Logger;
import com.nornelio.main.bean.BaseMedalBean;

import app.listview.MedalListListener;
import mvp.MvpPresenter;
import event.MedalObtainedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MedalPresenter extends MvpPresenter<MedalListListener> {

    private final String tag = MedalPresenter.class.getSimpleName();


    @Override
    public void clearHttp() {
        HttpClient.getInstance().cancel("getBaseMedal");
        HttpClient.getInstance().cancel("getMedal");
    }

    /** Loads the medals of one category (type) and hands them to the view's onMedalsLoaded. */
    public void loadBaseMedals(String type) {
        if (!isViewAttached()) {
            return;
        }
        // type is forwarded unchanged, and the request carries the tag that clearHttp cancels.
        CommonHttpUtil.getBaseMedal(type, "getBaseMedal", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The response may arrive after the screen has gone, so attachment is checked
                // before any parsing. A non-zero code or an empty response leaves the view
                // untouched.
                if (!MedalPresenter.this.isViewAttached()) {
                    return;
                }
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    Logger.logError(tag,info[0]);
                    try {
                        List<BaseMedalBean> list = JSON.parseArray(info[0], BaseMedalBean.class);
                        if(MedalPresenter.this.isViewAttached()){
                            MedalPresenter.this.getView().onMedalsLoaded(list);
                        }
                    } catch (Exception e) {
                       // On a parse failure the view gets no callback; the error is only logged.
                       Logger.logError(tag,e.toString());
                    }
                }
            }
        });
    }


    public void obtainMedal(String id) {
        if (!isViewAttached()) {
            return;
        }
        CommonHttpUtil.getMedal(id, "getMedal", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // There is no attachment check here, so the event is posted even if the view has
                // detached. Any code other than 0 is ignored without notice.
                if(code == 0){
                    EventBus.getDefault().post(new MedalObtainedEvent());
                }
            }
        });
    }


}
