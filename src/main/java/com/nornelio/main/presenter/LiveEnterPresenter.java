/*
 * Opens the audience screen for a live room. The room, password and charge are first stored in
 * fields, then passed to LiveAudienceActivity. Each public entry point overwrites those fields, so
 * a launch reflects only the latest call. price, duration and fromType are never assigned here and
 * stay at 0.
 */
package com.nornelio.main.presenter;

import android.content.Context;

import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveBean;

import api.LiveApi;
public class LiveEnterPresenter {

    private final Context context;
    private LiveBean liveBean;
    private String password;
    private int charge;
    private int price;
    private int duration;
    private int fromType;


    public LiveEnterPresenter(Context c) {
        context = c;
    }


    private void startAudienceActivity() {
        LiveAudienceActivity.launch(context, liveBean, price, duration, password, charge, fromType);
    }


    private void startEnter() {
        startAudienceActivity();
    }

    public void reportRoomCharge() {
        // Only the request tagged "roomCharge" is cancelled; nothing is reported or launched.
        LiveApi.cancel("roomCharge");
    }



    public void setRoomAndEnter(LiveBean data, String password, int price) {
        liveBean = data;
        this.password = password;
        // The price argument goes into charge, so the activity receives it in the charge slot
        // while the price slot stays 0.
        charge = price;
        startEnter();
    }


    public void enterFreeRoom(LiveBean liveBean) {
        // A free room is entered with an empty password and a charge of 0.
        enterRoomWithPassword(liveBean, "", 0);
    }


    public void enterRoomWithPassword(LiveBean bean, String password, int coin) {
        liveBean = bean;
        this.password = password;
        charge = coin;
        startEnter();
    }

    public void enterRoomWithFlag(LiveBean liveBean, String stream, int roomType, int accountState) {
        this.liveBean = liveBean;
        password = stream;
        charge = roomType;
        // Unlike the other entry points, this uses launchWithSdk. stream goes in the password
        // position, roomType goes in as charge, and accountState is added.
        LiveAudienceActivity.launchWithSdk(context, liveBean, price, duration, stream, charge, accountState, fromType);
    }
}
