/*
 * Presents medals in a three-column grid inside a fixed-size centred dialog and hands the picked
 * medal back through MedalSelectListener. Callers set data and listener before the views are
 * built, because onActivityCreated reads the stored list once to choose between the grid and the
 * empty text. A tap on a cell reaches onItemClick through the adapter, which reports to the
 * listener and closes the dialog. The close button only dismisses.
 */
package com.nornelio.main.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.base.BaseDialogFragment;
import com.nornelio.common.bean.BaseMedal;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.live.adapter.BaseMedalAdapter;
import com.nornelio.main.R;

import java.util.List;

import mvp.MvpPresenter;
import picker.OnItemClickListener;

public class MedalSelectDialogFragment extends BaseDialogFragment implements OnItemClickListener<BaseMedal> {
    public interface MedalSelectListener {
        void onMedalSelected(BaseMedal medal, int position);
    }

    private ImageView closeButton;
    private RecyclerView medalList;
    private TextView emptyText;

    private List<BaseMedal> medals;
    private BaseMedalAdapter adapter;
    private MedalSelectListener listener;
    /**
     * Index supplied by the caller through setMedalData. It is passed back unchanged in every
     * selection callback, whichever grid cell was tapped.
     */
    private int position;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_medal_select;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        closeButton = findViewById(R.id.dialog_medal_select_close);
        medalList = findViewById(R.id.dialog_medal_select_rv);
        emptyText = findViewById(R.id.dialog_medal_select_tv);

        medalList.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A null or empty list never creates an adapter, so onItemClick cannot fire and only the
        // empty-state text is visible.
        if (medals != null && medals.size() > 0) {
            emptyText.setVisibility(View.GONE);
            medalList.setVisibility(View.VISIBLE);

            // Grey #666666 is handed to the adapter as its colour argument, and this fragment
            // registers as the click target for every cell.
            adapter = new BaseMedalAdapter(mContext, medals, Color.parseColor("#666666"));
            adapter.setOnItemClickListener(this);
            medalList.setAdapter(adapter);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            medalList.setVisibility(View.GONE);
        }

        closeButton.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.dialogCenterAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed size of 333 by 373 dp, converted to pixels for the current screen density.
        params.width = DensityUtils2.dp2px(333);
        params.height = DensityUtils2.dp2px(373);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onItemClick(BaseMedal baseMedal, int position) {
        // Without a listener the tap is ignored and the dialog stays open. With one, the stored
        // position, not the tapped index, is reported before dismissing.
        if (listener != null) {
            listener.onMedalSelected(baseMedal, this.position);
            dismiss();
        }
    }

    public void setMedalData(List<BaseMedal> medals, int position) {
        this.medals = medals;
        this.position = position;
    }

    public void setOnMedalSelectListener(MedalSelectListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public MvpPresenter getPresenter() {
        return null;
    }
}
