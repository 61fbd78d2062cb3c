/*
 * Full-screen host for the egg game dialog. start puts the game's JSON text in the "egg_data"
 * extra; onCreate parses it and shows CrazyEggDialogFullFragment with game type "0". The dialog is
 * not cancelable, so leaving goes through its back listener or the activity's back-key handler,
 * and both finish the activity. onDestroy cancels any "getEggInfo" request by tag.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.utils.Logger;
import com.nornelio.live.dialog.CrazyEggDialogFullFragment;
import com.nornelio.main.R;

import api.LiveApi;
public class PlayEggGameFullActivity extends AbsActivity {
    private CrazyEggDialogFullFragment eggDialog;
    private String gameType = "0";
    /**
     * data should be the text of a JSON object; anything else leaves the activity without a
     * dialog.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent(context, PlayEggGameFullActivity.class);
        intent.putExtra("egg_data", data);
        context.startActivity(intent);
    }
    public void showEggGame() {
        String eggData = getIntent().getStringExtra("egg_data");
        JSONObject egg = null;
        try {
            egg = JSON.parseObject(eggData);
            // When parsing yields null the method returns without a dialog, and the activity stays
            // open.
            if (egg == null) {
                return;
            }
            eggDialog = new CrazyEggDialogFullFragment();
            eggDialog.setCancelable(false);
            eggDialog.setBackListener(this::finish);
            eggDialog.setEggData(gameType, egg);
            eggDialog.show(getSupportFragmentManager(), "CrazyEggDialogFragment");
        } catch (Exception e) {
            Logger.logDebug("egg json转换错误:" + e.getMessage());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the fragment manager is ready for show.
        showEggGame();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_play_egggame_full;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LiveApi.cancel("getEggInfo");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so it always finishes the activity instead of taking the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
