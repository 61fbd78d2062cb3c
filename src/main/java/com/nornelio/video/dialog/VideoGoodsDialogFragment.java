/*
 * Shows one goods item in a bottom dialog 220 dp tall, with its thumbnail, name, description and
 * current price. Views are looked up once the activity is created, then filled from the goods
 * item of the arguments ("goods"). A single click listener handles both the close and buy buttons
 * by view id.
 */
package com.nornelio.video.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelio.common.bean.GoodsBean;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.video.R;

import app.imageloader.ImageLoader;

public class VideoGoodsDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private GoodsBean goods;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_goods;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_buy).setOnClickListener(this);
        thumbView = findViewById(R.id.thumb);
        titleView = findViewById(R.id.title);
        descView = findViewById(R.id.des);
        priceView = findViewById(R.id.price);
        originPriceView = findViewById(R.id.price_origin);
        Bundle args = getArguments();
        if (args != null) {
            goods = args.getParcelable("goods");
        }
        // This must come after the lookups above, since bindGoods writes to those views.
        bindGoods();
    }

    private ImageView thumbView;
    private TextView titleView;
    private TextView descView;
    private TextView priceView;
    private TextView originPriceView;

    private void bindGoods() {
        // With no goods, the views keep whatever the layout gives them.
        if (goods == null) {
            return;
        }
        ImageLoader.loadUrl(mContext, goods.getThumb(), thumbView);
        titleView.setText(goods.getName());
        descView.setText(goods.getDes());
        // getPriceNow's value is set as the price text as it is.
        priceView.setText(goods.getPriceNow());
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, so the view id selects the action.
        int id = v.getId();
        if (id == R.id.btn_close) {
            dismiss();
        } else if (id == R.id.btn_buy) {
            onBuy();
        }
    }

    private void onBuy() {
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The fixed height is converted from dp so it looks the same on every screen density.
        lp.height = DensityUtils.dpToPx(220);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

}
