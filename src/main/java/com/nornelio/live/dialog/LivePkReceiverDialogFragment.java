/*
 * Shows an incoming PK request with both avatars and the sender's name, and counts down on the
 * refuse button before closing itself. The sender's nickname and avatar come from the arguments
 * Bundle, and the own avatar from CommonAppConfig's user info. A Handler created in the
 * constructor drives updateCountdown once per second, and onDestroy drops its queued messages.
 * Accepting calls ConfirmListener.confirm and closes; refusing only closes.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.live.R;

import app.imageloader.ImageLoader;

public class LivePkReceiverDialogFragment extends AbsDialogFragment {

    private TextView sendPkText, refuseView, confirmView;
    private RoundedImageView selfAvatar, opponentAvatar;
    /**
     * Seconds left on the refuse label, decremented after every tick.
     */
    private int countdown = 10;
    private Handler handler;
    private ConfirmListener listener;

    public LivePkReceiverDialogFragment() {
        super();
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // Message what 0 is the only tick this Handler reacts to.
                if (msg.what == 0) {
                    updateCountdown();
                }
                return false;
            }
        });
    }

    // Shows the remaining seconds once per second and closes the dialog when the time is up
    private void updateCountdown() {
        // Traced from 10: the values 10 down to 0 are each shown and rescheduled, then the call at
        // -1 dismisses, about 11 seconds after opening.
        if (countdown >= 0) {
            refuseView.setText(String.format(mContext.getString(R.string.refuse_time), countdown));
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            dismiss();
        }
        countdown--;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_request_pk;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        String name = "";
        String avatar = "";
        if(bundle != null){
            name = bundle.getString("nickname");
            avatar = bundle.getString("avatar");
        }
        // Names longer than 20 characters are cut to their first 20 plus "...", so a 25-character
        // name shows as 23 characters.
        if(name.length() > 20){
            name = name.substring(0, 20) + "...";
        }

        sendPkText = findViewById(R.id.tv_send_pk);
        selfAvatar = findViewById(R.id.avatar);
        opponentAvatar = findViewById(R.id.pk_avatar);
        confirmView = findViewById(R.id.tv_confirm);
        refuseView = findViewById(R.id.tv_refuse);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons do nothing while no ConfirmListener is set; with one set, confirm
                // runs before the dialog closes.
                if(listener != null){
                    listener.confirm();
                    dismiss();
                }
            }
        });
        refuseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    dismiss();
                }
            }
        });
        sendPkText.setText(String.format(BaseAppContext.instance.getResources().getString(R.string.other_send_pk), name));
        ImageLoader.loadSmall(mContext, CommonAppConfig.getInstance().getUserInfo().getAvatar(), selfAvatar);
        ImageLoader.loadSmall(mContext, avatar, opponentAvatar);
        // The first call paints 10 immediately and schedules the next tick one second later.
        updateCountdown();
    }

    @Override
    public void onDestroy() {
        if(handler != null){
            // Removes every queued tick so updateCountdown does not run again after the fragment
            // is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fixed 231 dp high, full-width sheet at the bottom of the screen.
        params.height = DensityUtils.dpToPx(231);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }


    public interface ConfirmListener{
        void confirm();
    }
}
