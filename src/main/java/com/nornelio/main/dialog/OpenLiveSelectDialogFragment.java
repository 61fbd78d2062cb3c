/*
 * Asks the user to choose between opening a voice session and a live session, and reports the
 * choice through OpenTypeListener as a boolean before closing. Both option views are wired in
 * onActivityCreated. The window is a 250 by 152 dp panel anchored to the bottom of the screen.
 */
package com.nornelio.main.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.main.R;

public class OpenLiveSelectDialogFragment extends AbsDialogFragment {
    public interface OpenTypeListener {
        /**
         * true means the voice option was tapped; false means the live option was tapped.
         */
        void onResult(boolean isOpenVoice);
    }

    private View voiceOption;
    private View liveOption;
    private OpenTypeListener listener;

    /** Sets the listener told of the picked live type. */
    public void setOpenTypeListener(OpenTypeListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_select;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        voiceOption = findViewById(R.id.voice_open);
        liveOption = findViewById(R.id.live_open);

        liveOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult(false);
                }
                // Dismisses even when no listener is set, so either tap always closes the dialog.
                dismiss();
            }
        });

        voiceOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult(true);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils2.dp2px(250);
        params.height = DensityUtils2.dp2px(152);
        params.gravity = Gravity.BOTTOM;
        // The animation style is taken from the live module's resources rather than this module's.
        params.windowAnimations = com.nornelio.live.R.style.bottomToTopAnim2;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
}
