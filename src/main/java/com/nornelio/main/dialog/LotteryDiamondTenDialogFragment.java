/*
 * Centered dialog that summarizes a multi-draw diamond lottery. It adds up the diamond values of
 * all prizes for the title and lists every prize in a two-column grid. Accept only dismisses. Next
 * calls the optional LotteryNextListener and then dismisses.
 */
package com.nornelio.main.dialog;

import lottery.LotteryNextListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.main.R;
import com.nornelio.main.adapter.DiamondRecordAdapter;
import com.nornelio.main.bean.PrizeBean;

import java.text.MessageFormat;
import java.util.List;

public class LotteryDiamondTenDialogFragment extends AbsDialogFragment {
    private List<PrizeBean> prizes;
    private RecyclerView recyclerView;
    private TextView totalText;
    private TextView acceptButton;
    private LotteryNextListener nextListener;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_diamond_lottery_ten;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = findViewById(R.id.recyclerView);
        totalText = findViewById(R.id.tv_title);
        acceptButton = findViewById(R.id.dialog_lottery_prize_accept);

        // A null or empty list leaves the title text as laid out. The grid below is still set up
        // either way.
        if (prizes != null && prizes.size() > 0) {
            int diamond = 0;
            for (int i = 0; i < prizes.size(); i++) {
                // Entries with an empty diamond string are skipped. For values "10", "" and "25",
                // the title shows 35.
                if (!TextUtils.isEmpty(prizes.get(i).getDiamond())) {
                    diamond += Integer.parseInt(prizes.get(i).getDiamond());
                }
            }
            // MessageFormat applies locale grouping, so a total of 1200 shows as "1,200" in an
            // English locale.
            totalText.setText(MessageFormat.format("{0}", diamond));
        }
        // Two spans, orientation 1 (vertical), not reversed, so prizes fill rows of two from the
        // top.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, 1, false));
        // The adapter receives the same prizes list used for the total, including when it is null.
        recyclerView.setAdapter(new DiamondRecordAdapter(prizes));
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_lottery_prize_next).setOnClickListener((v) -> onNextClick(v));
    }

    private void onNextClick(View v) {
        if (nextListener != null) {
            // The listener runs before dismiss, matching the single-prize dialog's next button.
            nextListener.onNext();
        }
        dismiss();
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // The window animation style comes from the com.nornelio.live resource class, not this
        // module's R.
        lp.windowAnimations = com.nornelio.live.R.style.dialogCenterAnim;
        window.setAttributes(lp);
    }
}
