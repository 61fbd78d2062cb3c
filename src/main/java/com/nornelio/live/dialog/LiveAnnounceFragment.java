/*
 * Hosts a full-screen dialog where the anchor picks one of six background images, gets a single
 * text sticker built on it, edits its text in a child input dialog, and drags or scales it on the
 * StickerView. A grid click, or a background thread 400 ms after start when setParams asked for a
 * delayed start, rebuilds the sticker through addTextSticker and opens the input dialog.
 * Confirming reports the resource id, angle, scale, text and center as screen fractions through
 * AnnounceCallback; with no background chosen or no sticker left it calls remove instead.
 * setParams and setCallback are expected before the dialog is shown.
 */
package com.nornelio.live.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.trtcaudiocalldemo.ui.audiolayout.Utils;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.ClickThrottle;
import com.nornelio.common.utils.ScreenUtils;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.adapter.LiveAnnounceAdapter;
import com.nornelio.live.views.sticker.StickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sticker.DeleteIconEvent;
import sticker.Sticker;
import sticker.StickerIcon;
import sticker.StickerOperationListener;
import sticker.TextSticker;
import sticker.ZoomIconEvent;

public class LiveAnnounceFragment extends AbsDialogFragment implements LiveAnnounceAdapter.ItemClickListener{

    private String TAG = "LiveAnnounceFragment";

    private StickerView stickerView;

    private TextSticker currentSticker;

    private RecyclerView stickerListView;

    private LiveAnnounceAdapter stickerAdapter;

    public AnnounceCallback callback;

    /**
     * -1 means no background chosen yet; onConfirmClick treats it as a request to remove the
     * announcement, and setParams or onItemClick replace it.
     */
    private Integer stickerResId = -1;
    /**
     * Text used whenever a sticker is rebuilt; edits from the input dialog change only the
     * sticker, not this field, so a rebuild returns to this value.
     */
    private String stickerText = "贴纸";


    private TextView sureButton;

    private TextView cancelButton;

    private View container;

    private Window window;

    /**
     * onAnnounceConfirmed receives the position as fractions of screen height and width, not
     * pixels; remove is called when the user confirms without a sticker.
     */
    public interface AnnounceCallback {

        void onAnnounceConfirmed(Integer stickerResId, float rotation, float scale, float yCoord,
                                 float xCoord, String text);
        void remove();
    }

    /**
     * Installs icons, a transparent background and an unlocked view so stickers can be moved, then
     * routes taps on a text sticker to the input dialog and shows the background grid again after
     * a delete.
     */
    private void setupStickerListener() {
        setupStickerIcons();
        stickerView.setBackgroundColor(Color.parseColor("#00000000"));
        stickerView.setLocked(false);
        stickerView.setOnStickerOperationListener(new StickerOperationListener() {
            @Override
            public void onStickerClicked(Sticker sticker, boolean isMoved) {
                // Both branches set the same close and scale icons, so every tap restores them on
                // the view.
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    stickerView.setIcons(Arrays.asList(
                            closeIcon, scaleIcon));
                } else {
                    stickerView.setIcons(Arrays.asList(
                            closeIcon, scaleIcon));
                }
                // The throttle check is part of the condition, so a tap it rejects still resets
                // icons and logs but opens no dialog.
                if (sticker != null && sticker instanceof TextSticker && ClickThrottle.isNotFastClick() ) {
                    // 如果当前选中的贴纸是文本贴纸，显示输入对话框
                    showStickerInputDialog(((TextSticker) sticker).getText());
                }
                Log.d(TAG, "onStickerClicked");
            }

            // Showing the grid lets another background be picked; stickerResId keeps its old
            // value, but getStickerCount is then zero, so confirming now removes.
            @Override
            public void onStickerDeleted(Sticker sticker) {
                // 更新贴纸列表视图的可见性
                stickerListView.setVisibility(View.VISIBLE);
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }
        });
    }


    private void onConfirmClick(View view) {
        // This path dismisses without reading currentSticker, which is still null when nothing was
        // picked.
        if(stickerResId==-1 || stickerView.getStickerCount()==0)
        {
            callback.remove();
            dismiss();
            return;
        }
        if (callback != null) {
            // 获取贴纸的坐标（相对屏幕的比例）
            float yCoord = currentSticker.getCenterPoint().y /  ScreenUtils.getInstance().getScreenHeight();
            float xCoord = currentSticker.getCenterPoint().x /  ScreenUtils.getInstance().getScreenWidth();

            // 获取贴纸的旋转角度
            float rotation = currentSticker.getCurrentAngle();
            float scale = currentSticker.getCurrentScale();
            // 获取贴纸的文本
            String text = currentSticker.getText();
            // The text is whatever the input dialog last applied to the sticker, not necessarily
            // stickerText.
            callback.onAnnounceConfirmed(stickerResId, rotation, scale, yCoord, xCoord, text);
            
            dismiss();
        }

    }

    private void onCancelClick(View view ) {
        dismiss();
    }


    /**
     * Runs on the UI thread after the delay; rebuilds the sticker from the values given to
     * setParams and opens the input dialog preloaded with that text. A dialog cancelled or
     * dismissed during the delay is no longer added, and then nothing is done.
     */
    private void refreshCurrentSticker() {
        if (!isAdded()) {
            return;
        }
        addTextSticker();
        Sticker sticker = stickerView.getCurrentSticker();

        // 如果当前选中的贴纸是文本贴纸，显示输入对话框
        if (sticker != null && sticker instanceof TextSticker) {
            showStickerInputDialog(((TextSticker) sticker).getText());
        }
    }

    /**
     * Set only by setParams and read once in onActivityCreated to choose between restoring a
     * sticker and showing the grid.
     */
    private boolean delayedRefresh=false;

    /**
     * Runs on a worker thread so the 400 ms sleep does not block the UI; mContext must be a
     * LiveAnchorActivity for the hand-off. An interrupt skips the refresh and leaves the grid
     * hidden.
     */
    private void delayRefreshSticker() {
        try {
            Thread.sleep(400);
            // 在UI线程执行刷新操作
            ((LiveAnchorActivity)mContext).runOnUiThread(this::refreshCurrentSticker);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }



    /**
     * The drawable must be a BitmapDrawable or the cast fails. Every background is stretched to a
     * fixed 243 by 80 dp box regardless of its aspect ratio, and filter false samples nearest
     * pixels instead of smoothing.
     */
    private Drawable createScaledDrawable(Drawable originalDrawable) {
        // 将 Drawable 转换为 Bitmap
        Bitmap originalBitmap = ((BitmapDrawable) originalDrawable).getBitmap();

        // 设置目标尺寸
        int newWidth = Utils.dip2px(mContext, 243.0F);
        int newHeight = Utils.dip2px(mContext, 80.0F);

        // 缩放 Bitmap
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, false);

        // 将 Bitmap 转换为 Drawable
        return new BitmapDrawable(getResources(), scaledBitmap);
    }

    /**
     * Clears the view first so only one sticker exists at a time and points currentSticker at the
     * new one; stickerResId must name a drawable, so this must not run while it is still -1.
     */
    public void addTextSticker() {
        stickerView.removeAllStickers();
        Drawable drawable = ContextCompat.getDrawable(mContext, stickerResId);
        currentSticker = new TextSticker(mContext, createScaledDrawable(drawable));

        currentSticker.setText(stickerText);
        currentSticker.setTextColor(Color.WHITE);
        currentSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        currentSticker.resizeText();

        stickerView.addSticker(currentSticker);
    }

    /**
     * Static, so shared by all instances; setupStickerIcons rebuilds both each time the listener
     * is installed and the click handler reuses them.
     */
    static StickerIcon closeIcon;
    static StickerIcon scaleIcon;

    public void setupStickerIcons() {

        closeIcon = new StickerIcon(ContextCompat.getDrawable(mContext,
                R.drawable.sticker_ic_close_white_18dp), 0 );
        closeIcon.setIconEvent(new DeleteIconEvent());

        scaleIcon = new StickerIcon(ContextCompat.getDrawable(mContext,
                R.drawable.sticker_ic_scale_white_18dp), 3);
        scaleIcon.setIconEvent(new ZoomIconEvent());

        stickerView.setIcons(Arrays.asList(closeIcon,
                scaleIcon));
    }


    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    /**
     * The layout must provide sticker_view, tv_cancel, tv_sure, container and recycler, which
     * onActivityCreated looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_announce;
    }

    @Override
    public void onItemClick(Integer stickerResId) {
        // Any existing sticker is replaced by one on the chosen background, and the grid stays
        // hidden until that sticker is deleted.
        stickerView.removeAllStickers();
        this.stickerResId = stickerResId;
        stickerListView.setVisibility(View.INVISIBLE);
        addTextSticker();
        Sticker sticker = stickerView.getCurrentSticker();

        // 如果当前选中的贴纸是文本贴纸，显示输入对话框
        if (sticker != null && sticker instanceof TextSticker) {
            showStickerInputDialog(((TextSticker) sticker).getText());
        }
    }

    private StickerInputDialogFragment stickerInputDialog;

    public void setCallback(AnnounceCallback callback) {
        this.callback = callback;
    }
    public void  showStickerInputDialog(String text){
        // The null check allows one input dialog at a time; the dismiss listener clears the field
        // so the next tap opens a fresh one. The text argument is read only when a new dialog is
        // created and travels in its arguments under stickerInputText.
        if(stickerInputDialog==null) {
            stickerInputDialog=new StickerInputDialogFragment();
            stickerInputDialog.setListener(new TextInputCallback() {
                @Override
                public void onTextConfirmed(String text) {
                    // 获取当前选中的贴纸
                    currentSticker = (TextSticker) stickerView.getCurrentSticker();

                    // 更新贴纸上的文字
                    if (currentSticker != null) {
                        currentSticker.setText(text);
                        currentSticker.setTextColor(Color.WHITE);
                        currentSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                        currentSticker.resizeText();
                        stickerView.replace(currentSticker);
                        stickerView.invalidate();
                    }

                }

            });
            Bundle bundle=new Bundle();
            bundle.putString("stickerInputText", text);
            stickerInputDialog.setArguments(bundle);
            stickerInputDialog.setDismissListener(new AbsDialogFragment.DismissListener() {
                @Override
                public void onDismiss() {
                    stickerInputDialog=null;
                }
            });
            // The child fragment manager ties the input dialog to this fragment's lifecycle.
            FragmentManager fragmentManager=getChildFragmentManager();
            stickerInputDialog.show(fragmentManager, "StickerInputDialogFragment");
        }
    }

    public interface TextInputCallback {
        void onTextConfirmed(String text);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up here, so the sticker methods above must not run before this point.
        stickerView = findViewById(R.id.sticker_view);
        cancelButton = findViewById(R.id.tv_cancel);
        sureButton = findViewById(R.id.tv_sure);

        container = findViewById(R.id.container);

        stickerListView = findViewById(R.id.recycler);

        // Two-column vertical grid over the six background drawables; the adapter reports clicks
        // back to onItemClick with the resource id.
        stickerListView.setLayoutManager(new GridLayoutManager(mContext, 2,  RecyclerView.VERTICAL, false));
        List<Integer> stickerResIds = new ArrayList<>();


        stickerResIds.add(R.drawable.ic_sticker_bg_1);
        stickerResIds.add(R.drawable.ic_sticker_bg_2);
        stickerResIds.add(R.drawable.ic_sticker_bg_3);
        stickerResIds.add(R.drawable.ic_sticker_bg_4);
        stickerResIds.add(R.drawable.ic_sticker_bg_5);
        stickerResIds.add(R.drawable.ic_sticker_bg_6);

        stickerAdapter = new LiveAnnounceAdapter(mContext, stickerResIds);
        stickerAdapter.setOnItemClickListener(this);

        stickerListView.setAdapter(stickerAdapter);

        setupStickerListener();

        sureButton.setOnClickListener(this::onConfirmClick);
        cancelButton.setOnClickListener(this::onCancelClick);

        // In delayed mode the grid stays hidden and the stored sticker is restored after 400 ms;
        // otherwise the user starts by picking a background.
        if(delayedRefresh) {
            stickerListView.setVisibility(View.INVISIBLE);
            new Thread(this::delayRefreshSticker).start();
        }else
        {
            stickerListView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Must run before onActivityCreated for delayed to take effect; stickerResId and text seed the
     * sticker built by addTextSticker.
     */
    public void setParams(boolean delayed,Integer stickerResId, String text) {
        delayedRefresh=delayed;
        this.stickerResId = stickerResId;
        this.stickerText = text;
    }


    @Override
    protected void setWindowAttributes(Window window) {
        // Makes the dialog fill the screen (-1 is MATCH_PARENT), slide in from the bottom and, on
        // API 28 and later, extend into short-edge display cutouts.
        this.window = window;
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // With this flag on a focusable window, the window is treated as not needing the input
        // method, so the keyboard used by the child input dialog does not attach to this
        // full-screen layer.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        attributes.gravity= Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
}
