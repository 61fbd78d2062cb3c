/*
 * Bottom sheet that loads the url argument into a web view and offers rule, record and back
 * buttons. The rule and record buttons close the sheet and ask the hosting LiveAudienceActivity to
 * show another panel, and the record panel receives the same url. Back only closes the sheet.
 * backPressed records which of these paths led to the dismissal.
 */
package com.nornelio.live.views;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.views.YaYaWebView;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAudienceActivity;

public class LuckyPreRuleRecordFragment extends AbsDialogFragment implements View.OnClickListener
{
    private ImageView recordButton;
    private YaYaWebView gameWebView;
    private ImageView ruleButton;
    /**
     * True by default and after back; false once the sheet has closed to open another panel.
     */
    private boolean backPressed = true;

    @Override
    protected int getDialogStyle()
    {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.view_lucky_pre_rule_record;
    }

    @Override
    protected boolean canCancel()
    {
        return true;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        ruleButton = findViewById(R.id.iv_rule);
        recordButton = findViewById(R.id.iv_record);
        gameWebView = findViewById(R.id.wv_game);
        // The arguments have to be present and hold a url; a missing bundle throws here before any
        // listener is attached.
        String url = getArguments().getString("url");
        gameWebView.openUrl(url);

        recordButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // When the host is not a LiveAudienceActivity, the tap does nothing and the sheet
                // stays open.
                if (mContext instanceof LiveAudienceActivity)
                {
                    dismiss();
                    backPressed = false;
                    ((LiveAudienceActivity) mContext).showLuckyRecord(url);
                }
            }
        });

        ruleButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mContext instanceof LiveAudienceActivity)
                {
                    dismiss();
                    backPressed = false;
                    ((LiveAudienceActivity) mContext).showLuckyRuleRecord();
                }
            }
        });

        // Only this button closes the sheet without opening another panel, so it is the path that
        // leaves backPressed true.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backPressed = true;
                dismiss();
            }
        });

    }

    @Override
    protected void setWindowAttributes(Window window)
    {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet is full width, 387dp tall and anchored to the bottom, sliding in with
        // bottomToTopAnim.
        params.height = DensityUtils2.dp(387);
        params.gravity = Gravity.BOTTOM;
    }

    /**
     * Clicks are handled by the per-button listeners set in onActivityCreated, so this interface
     * method has no work to do.
     */
    @Override
    public void onClick(View v)
    {

    }
}
