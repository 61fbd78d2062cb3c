/*
 * Shows a preview of a car with its price options and buys the selected option. The price list,
 * name and animation URL come in as intent extras set by start. The animation is fetched through
 * the shared GiftDownloader. It plays either at once, if the download task is already in state 3,
 * or later from the download listener, and each time playback ends it is loaded again, so it
 * loops. Buying compares the user's coin balance with the chosen price and then either confirms
 * and calls CarApi or offers recharge. onDestroy removes the listener, resets the downloader flags
 * and releases the player.
 */
package com.nornelio.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.GiftDownloader;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.custom.videoview.VideoGiftView;
import com.nornelio.main.R;
import com.nornelio.main.adapter.ShopCarPriceAdapter;
import com.nornelio.main.bean.PriceBean;

import api.CarApi;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 购买座驾界面
 */
public class ShoppingCarBuyActivity extends AbsActivity{

    private final String tag = ShoppingCarBuyActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private ShopCarPriceAdapter priceAdapter;
    private ImageView bgView;
    private TextView confirmButton;
    private List<PriceBean> prices;
    private String carName;
    private ScrollView scrollView;
    private TextView titleText;
    private VideoGiftView giftView;
    private TextView carNameView;
    private String carSwfUrl;
    /**
     * Kept in a field because the same instance that is registered with GiftDownloader must be
     * passed back to removeCarListener.
     */
    private GiftDownloader.GiftDownloadListener downloadListener;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_shopping_car_buy;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prices = new ArrayList<PriceBean>();
        bgView = findViewById(R.id.iv_bg);
        // The extra is the list put in by start as a Serializable, copied into a fresh list for
        // the adapter.
        prices.addAll((List) getIntent().getSerializableExtra("carprice"));
        carName = getIntent().getStringExtra("carname");
        carSwfUrl = getIntent().getStringExtra("carswf");

        confirmButton = findViewById(R.id.tv_confirm);
        recyclerView = findViewById(R.id.recycler);
        priceAdapter = new ShopCarPriceAdapter(ShoppingCarBuyActivity.this);
        priceAdapter.setData(prices);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityContext,LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(priceAdapter);
        titleText = findViewById(R.id.titleView);
        titleText.setText(getResources().getString(R.string.commodity_preview));
        giftView = findViewById(R.id.video_car_view);
        carNameView = findViewById(R.id.tv_carname);
        carNameView.setText(carName);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmBuy();
            }
        });
        scrollView = findViewById(R.id.scrollView);
        // Download progress is ignored. A failure is only logged, so the preview stays empty. A
        // finished download starts playback.
        downloadListener = new GiftDownloader.GiftDownloadListener() {
            @Override
            public void onProgress(String largeGifUrl, int progressInt) {

            }

            @Override
            public void onError2(String url, String errorMsg) {
                Logger.logError(tag, "onFail");
            }

            @Override
            public void onSuccess2(String url, String filePath) {
                playVideoFile(url, filePath);
                Logger.logError(tag, "onSuccess ");
            }
        };
        // The listener is registered before the player starts and before the download request, so
        // a download that finishes quickly still reaches playVideoFile.
        GiftDownloader.getInstance().addCarListener(downloadListener);
        startGiftPlayer();
        loadVideo(carSwfUrl);
    }

    /**
     * Uses the adapter's current selection. If either coin value is not a valid integer, the
     * NumberFormatException is caught and no dialog appears at all.
     */
    private void confirmBuy() {
        final PriceBean priceBean = priceAdapter.getSelected();
        try {
            // Both sides are compared as ints. For example, a balance of "500" against a price of
            // "300" opens the purchase confirmation, while "200" against "300" opens the recharge
            // tip.
            if (Integer.parseInt(CommonAppConfig.getInstance().getUserInfo().getCoin()) >= Integer.parseInt(priceBean.getCoin())) {
                DialogUtils.showStyledContentDialog(activityContext, StringResources.getString(R.string.sure_buy),
                        StringResources.getString(R.string.cancel), StringResources.getString(R.string.sure), false, new DialogUtils.OnApplyListener() {
                                    @Override
                                    public void onApply() {

                                    }
                            @Override
                            public void onConfirmClick(final Dialog dialog, String content) {
                                // The purchase sends the car id and price id of the selected
                                // option. A non-zero code shows the server message as a toast.
                                CarApi.buyCar(priceBean.getCarid(), priceBean.getId(), new HttpCallback() {
                                    @Override
                                    public void onSuccess(int code, String msg, String[] info) {
                                        if (code == 0) {
                                            ToastUtil.showResToast(R.string.buy_success);
                                            fileList();
                                        } else {
                                            ToastUtil.showToast(msg);
                                        }
                                    }
                                });
                            }
                        }
                );
            }else{
                // When the balance is too low, confirming the tip opens the recharge screen.
                DialogUtils.showConfirmTipDialog(ShoppingCarBuyActivity.this, activityContext.getString(com.nornelio.live.R.string.coin_need_to_pay), new DialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(final Dialog dialog, String content) {
                        RechargeNavigator.openRecharge(ShoppingCarBuyActivity.this);
                    }
                });
            }
            
        } catch (NumberFormatException e) {
        }
    }

    /**
     * Builds the intent read in onCreate. The price list must be Serializable, since it is cast
     * before being put in as an extra.
     */
    public static void start(Context context, List<PriceBean> mCarPriceList, String carname, String carswf) {
        Intent intent = new Intent(context, ShoppingCarBuyActivity.class);
        intent.putExtra("carprice", (Serializable) mCarPriceList);
        intent.putExtra("carname", carname);
        intent.putExtra("carswf", carswf);
        context.startActivity(intent);
    }

    /**
     * Asks the downloader for the car animation. Only state 3 plays the stored file right away.
     * Any other state relies on onSuccess2 to start playback when the download completes.
     */
    private void loadVideo(String carSwfUrl) {
        GiftDownloader.GiftDownloadTask task =   GiftDownloader.getInstance().downloadWithCar(carSwfUrl, true);
        if (task.getState() == 3) {
            playVideoFile(carSwfUrl, task.getFilePath());
        }
    }

    /**
     * Plays only when the path is a real non-empty file and the URL ends in ".mp4". Any earlier
     * run is stopped first, and the file is passed as its folder and file name.
     */
    private void playVideoFile(String url, String filePath) {
        File videoFile = new File(filePath);
        if (videoFile.exists() && videoFile.isFile() && videoFile.length() > 0 && url.endsWith(".mp4")) {
            giftView.stop();
            giftView.playFile(videoFile.getParent(), videoFile.getName());
        }
    }

    /**
     * Cancels the tagged download request, resets the downloader's car flags and clears the player
     * view.
     */
    public void releaseResources(){
        CommonHttpUtil.cancel("downloadGif");
        GiftDownloader.getInstance().resetCarFlags();
        if (giftView != null) {
            giftView.clear();
        }
    }

    /**
     * Nothing is done when playback starts except logging. endAction reloads the same URL, which
     * replays the clip and makes the preview loop while giftView is set.
     */
    public void startGiftPlayer(){
        giftView.initPlayerController(activityContext, this, new IPlayerAction() {
            @Override
            public void startAction() {
                Logger.logError(tag, "startAction");
            }

            @Override
            public void endAction() {
                Logger.logError(tag, "endAction");
                if (giftView != null) {
                    loadVideo(carSwfUrl);
                }
            }

            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight, @NotNull ScaleType scaleType) {
            }
        }, new IMonitor() {
            @Override
            public void monitor(boolean result, @NotNull String playType, int what, int extra, @NotNull String errorInfo) {

            }
        });
    }

    /**
     * Frees playback and unregisters the download listener, so later downloads no longer call into
     * this activity.
     */
    public void stopPlayback(){
        releaseResources();
        GiftDownloader.getInstance().removeCarListener(downloadListener);
    }
    
    @Override
    protected void onDestroy() {
        // Teardown runs after super.onDestroy: listener and flags first, then the tagged request
        // is cancelled, and finally the player is released.
        super.onDestroy();
        stopPlayback();
        CarApi.cancel("setCars");
        if (giftView != null) {
            giftView.release();
        }
    }

}
