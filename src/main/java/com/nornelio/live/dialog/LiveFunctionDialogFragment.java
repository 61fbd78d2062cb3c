/*
 * The anchor's function menu: a bottom sheet with two grids, the tools (red packet, PK, games,
 * wishes) and the room functions (share, announcement, beauty, camera, flash, mirror, mute,
 * manager, notice, animation settings). The arguments carry the state the icons show (flash and
 * mirror on, mic muted, camera off, whether the room has games). A tap passes the entry's function
 * id to the anchor's action listener and closes the sheet.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.adapter.LiveFunctionAdapter;
import com.nornelio.live.adapter.LiveFunctionToolAdapter;

import livelistener.LiveOperationListener;

public class LiveFunctionDialogFragment extends AbsDialogFragment {

    private LiveRoomType roomType = LiveRoomType.NORMAL;
    private LiveOperationListener listener;

    /** Sets the room type, which decides the entries offered. */
    public void setRoomType(LiveRoomType roomType) {
        this.roomType = roomType;
    }

    /** Sets the listener told which function was tapped. */
    public void setListener(LiveOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_function;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    /** Full width at the bottom, sliding up. */
    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.bottomToTopAnim;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        boolean hasGame = args != null && args.getBoolean("hasGame");
        boolean flashOpen = args != null && args.getBoolean("openFlash");
        boolean mirrorOpen = args != null && args.getBoolean("hasJX");
        boolean micMuted = args != null && args.getBoolean("hasLink");
        boolean cameraOff = args != null && args.getBoolean("hasCamera");

        RecyclerView toolList = findViewById(R.id.rv_tool);
        toolList.setLayoutManager(new GridLayoutManager(mContext, 4));
        LiveFunctionToolAdapter toolAdapter = new LiveFunctionToolAdapter(mContext, hasGame, roomType);
        toolAdapter.setItemClickListener((id, position) -> onFunctionClick(id));
        toolList.setAdapter(toolAdapter);

        RecyclerView functionList = findViewById(R.id.rv_function);
        functionList.setLayoutManager(new GridLayoutManager(mContext, 4));
        LiveFunctionAdapter functionAdapter = new LiveFunctionAdapter(mContext, mirrorOpen, flashOpen,
                micMuted, cameraOff, roomType);
        functionAdapter.setItemClickListener((id, position) -> onFunctionClick(id));
        functionList.setAdapter(functionAdapter);
    }

    /** Passes the function id on and closes the sheet. */
    private void onFunctionClick(int functionId) {
        dismiss();
        if (listener != null) {
            listener.onClick(functionId);
        }
    }
}
