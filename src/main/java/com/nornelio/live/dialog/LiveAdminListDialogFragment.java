/*
 * Shows a bottom menu of three entries (admin, mute and kick lists) for a live room. A click
 * always dismisses the menu, then either reports the entry's index to an optional listener or,
 * with no listener set, opens the matching list dialog itself for liveUid. The setters must run
 * before the menu is shown for the listener and room id to take effect.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;

public class LiveAdminListDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private String liveUid;
    /**
     * When set, it takes over handling of every entry, and none of the list dialogs below is
     * opened.
     */
    private AdminListItemListener listener;

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public void setListener(AdminListItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_admin_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViewById(R.id.tv_admin_list).setOnClickListener(this);
        findViewById(R.id.tv_mute_list).setOnClickListener(this);
        findViewById(R.id.tv_kick_list).setOnClickListener(this);
    }

    /**
     * Indexes: 0 for tv_admin_list, 1 for tv_mute_list, 2 for tv_kick_list. Without a listener the
     * admin entry opens LiveMuteListDialogFragment and the mute entry opens
     * LiveShutUpDialogFragment.
     */
    @Override
    public void onClick(View view) {
        // Dismissed before either branch runs, so the menu closes even when the click opens
        // nothing.
        dismiss();
        if (view.getId() == R.id.tv_admin_list) {
            if(listener!=null){
                listener.onSelected(0);
            } else{
                showMuteListDialog();
            }
        } else if (view.getId() == R.id.tv_mute_list) {
            if (listener != null) {
                listener.onSelected(1);
            } else {
                showShutUpDialog();
            }
        }else if(view.getId() == R.id.tv_kick_list){
            if(listener != null){
                listener.onSelected(2);
            }else {
                showKickListDialog();
            }
        }
    }

    /**
     * Each show helper casts mContext to LiveActivity, so the host must be that activity or the
     * cast throws. liveUid is passed on as given, even if it was never set.
     */
    private void showKickListDialog(){
        LiveKickListDialogFragment fragment = new LiveKickListDialogFragment();
        fragment.setLiveId(liveUid);
        // A no-op callback, so nothing happens here when the kick list reports back.
        fragment.setCallback(()->{});
        fragment.show(((LiveActivity)mContext).getSupportFragmentManager(),"LiveShutUpDialogFragment");
    }
    private void showShutUpDialog() {
        LiveShutUpDialogFragment fragment = new LiveShutUpDialogFragment();
        fragment.setRoomId(liveUid);
        fragment.setMuteListListener(new LiveMuteListDialogFragment.BackListener() {
            @Override
            public void onBack() {
            }
        });
        fragment.show(((LiveActivity) mContext).getSupportFragmentManager(), "LiveShutUpDialogFragment");
    }
    private void showMuteListDialog() {
        LiveMuteListDialogFragment fragment = new LiveMuteListDialogFragment();
        fragment.setLiveId(liveUid);
        fragment.setListener(new LiveMuteListDialogFragment.BackListener() {
            @Override
            public void onBack() {
            }
        });
        // The host activity is also registered as the child dialog's lifecycle listener.
        fragment.setLifeCycleListener((LiveActivity) mContext);
        fragment.show(((LiveActivity) mContext).getSupportFragmentManager(), "muteListDialogFragment");
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Lets a host handle the menu choice itself; index is 0, 1 or 2 as mapped in onClick.
     */
    public interface AdminListItemListener {
        void onSelected(int index);
    }

}
