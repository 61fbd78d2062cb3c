/*
 * Pre-live screen where an anchor opens a voice room. The anchor picks a cover type from a
 * one-item-wide carousel, enters a title and taps start. The carousel fills from coverIcons, and
 * both snap-by-tap and center-change callbacks write selectedIndex and mirror the chosen icon into
 * the background image. startLive maps the selected icon to a voice type, calls createRoom and, on
 * success, hands the room JSON to LiveAnchorActivity. The start button is disabled while the
 * request is pending.
 */
package com.nornelio.live.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogHelper;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.carousellayoutmanager.CarouselLayoutManager;
import com.nornelio.common.views.carousellayoutmanager.CenterScrollListener;
import com.nornelio.common.views.carousellayoutmanager.ChildTransform;
import com.nornelio.common.views.carousellayoutmanager.ScaleTransformer;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAnchorActivity;
import app.imageloader.ImageLoader;
import app.ui.carousel.ScrollOnClickHelper;
import api.LiveApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReadyVoiceView extends LiveBeforeView implements View.OnClickListener {

    private ImageView closeButton;
    private EditText titleEdit;
    private TextView channelText;
    private TextView startButton;
    private ImageView bgImage;

    private RoundedImageView headImage;
    private TextView agreementText;
    private RelativeLayout rootLayout;


    /**
     * Horizontal carousel of cover icons. coverIcons is built in initCoverCarousel, and
     * selectedIndex indexes into it.
     */
    private RecyclerViewIntercept coverList;
    private List<Integer> coverIcons;
    /**
     * Defaults to 3, the fourth icon (ic_voice_type_friend), until the carousel reports a
     * selection.
     */
    private int selectedIndex = 3;

    public ReadyVoiceView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Disables the start button so a second tap cannot send a duplicate createRoom while one is
     * pending. Both callbacks re-enable it.
     */
    private void startLive() {
        final String title = titleEdit.getText().toString().trim();
        startButton.setEnabled(false);
        // The voice type is looked up from the selected cover's icon resource and turned into a
        // String by concatenation. The other arguments are fixed values for a voice room.
        LiveApi.createRoom(title, 0, 2, "", 0, null, false, CommonAppConfig.getInstance().getVoiceType(coverIcons.get(selectedIndex)) + "", "", new HttpCallback() {
            @Override
            public void onError() {
                super.onError();
                startButton.setEnabled(true);
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only code 0 with a non-empty info counts as success. info[0] goes to the
                // activity together with room type 2, the chosen icon and the title.
                if (code == 0 && info != null && info.length > 0) {
                    Logger.logError("开播", "createRoom------->" + info[0]);
                    ((LiveAnchorActivity) mContext).initRoomFromJson(info[0], 2,coverIcons.get(selectedIndex),title);
                } else {
                    ToastUtil.showToast(msg);
                    // For code 1002, a confirm dialog follows the toast. Confirming opens
                    // recharge, and the other button dismisses this view.
                    if (code == 1002) {
                        DialogHelper.showContentDialogWithButtons(mContext, ResourceUtils.getString(R.string.open_verification_tip), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.sure), false, new DialogHelper.OnApplyListener() {
                            @Override
                            public void onConfirmClick(Dialog dialog, String content) {
                                RechargeNavigator.openRecharge();
                            }

                            @Override
                            public void onApply() {
                                dismiss();
                            }
                        });
                    }
                }
                // Runs for success and failure alike, so the button is usable again after any
                // server reply.
                startButton.setEnabled(true);
            }
        });
    }


    /**
     * The array order fixes which index maps to which cover type. Changing it shifts the meaning
     * of selectedIndex, including its default of 3.
     */
    private void initCoverCarousel() {
        Integer[] ss = new Integer[]{
                R.mipmap.ic_voice_type_other,
                R.mipmap.ic_voice_type_sing,
                R.mipmap.ic_voice_type_chat,
                R.mipmap.ic_voice_type_friend,
                R.mipmap.ic_voice_type_emotion
        };
        coverIcons = new ArrayList<>(Arrays.asList(ss));
        VoiceCoverAdapter adapter = new VoiceCoverAdapter();
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(RecyclerView.HORIZONTAL, true);
        // Shows one item at a time with a 0.2 scale transform. The subclass returns the base
        // transform unchanged.
        layoutManager.setMaxVisibleItems(1);
        layoutManager.setChildTransformer(new ScaleTransformer(0.2f) {
            @NonNull
            @Override
            public ChildTransform transformChild(@NonNull View child, float position, int orientation) {
                return super.transformChild(child, position, orientation);
            }
        });
        coverList.setLayoutManager(layoutManager);
        coverList.setHasFixedSize(true);
        coverList.setAdapter(adapter);
        coverList.addOnScrollListener(new CenterScrollListener());
        // PagerSnapHelper makes each fling settle on exactly one cover, which is what the
        // center-change listener reports.
        new PagerSnapHelper().attachToRecyclerView(coverList);

        // Two paths update the selection: tapping an item scrolls it to the center and calls
        // onCoverSnapped, while scrolling calls onCoverPositionChanged.
        ScrollOnClickHelper.create(this::onCoverSnapped, coverList, layoutManager);
        layoutManager.setOnCenterChangedListener(this::onCoverPositionChanged);
    }

    private void onCoverSnapped(RecyclerView recyclerView, CarouselLayoutManager carouselLayoutManager, View view) {
        // The adapter position of the tapped child becomes the selection, and the background shows
        // that icon, falling back to the chat icon while loading or on error.
        selectedIndex = recyclerView.getChildLayoutPosition(view);
        Glide.with(mContext)
                .asDrawable()
                .placeholder(R.mipmap.ic_voice_type_chat)
                .load(coverIcons.get(selectedIndex))
                .error(R.mipmap.ic_voice_type_chat)
                .into(bgImage);
    }

    private void onCoverPositionChanged(int newPosition) {
        // NO_POSITION is ignored, so this path never sets selectedIndex to -1.
        if (RecyclerView.NO_POSITION != newPosition) {
            selectedIndex = newPosition;
            Glide.with(mContext)
                    .asDrawable()
                    .placeholder(R.mipmap.ic_voice_type_chat)
                    .load(coverIcons.get(selectedIndex))
                    .error(R.mipmap.ic_voice_type_chat)
                    .into(bgImage);
        }
    }


    private void onStartLiveClick() {
        startLive();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_ready_voice;
    }

    @Override
    public void initViews() {
        bgImage = (ImageView) findView(R.id.iv_all_bg);
        closeButton = (ImageView) findView(R.id.btn_close);
        rootLayout = (RelativeLayout) findView(R.id.linearlayout);
        headImage = (RoundedImageView) findView(R.id.iv_head);
        titleEdit = (EditText) findView(R.id.edit_title);
        channelText = (TextView) findView(R.id.channel_text);
        startButton = (TextView) findView(R.id.btn_start_live);
        agreementText = (TextView) findView(R.id.tv_bottom);
        // coverList must be found before initCoverCarousel, which configures it.
        coverList = (RecyclerViewIntercept) findView(R.id.rv_cover);
        initCoverCarousel();
        closeButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        ImageLoader.loadAvatar(mContext, CommonAppConfig.getInstance().getUserInfo().getAvatar(), headImage);
        CommonAppConfig.getInstance().getUserInfo();
    }


    @Override
    public void onClick(View v) {
        // Ignores clicks once the view is no longer alive.
        if (!isAlive()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.rl_holder) {
            dismissPanel();
        } else if (id == R.id.btn_close) {
            ((LiveAnchorActivity) mContext).onBackPressed();
        } else if (id == R.id.btn_start_live) {
            onStartLiveClick();
        } else if (id == R.id.tv_bottom) {
            // The agreement page opens only when liveInfo and its URL are both present.
            if (null != liveInfo) {
                if (liveInfo.getLiveGgreementUrl() != null) {
                    WebViewActivity.open(mContext, liveInfo.getLiveGgreementUrl());
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // Cancels pending createRoom and getLiveBefore requests by tag.
        LiveApi.cancel("createRoom");
        LiveApi.cancel("getLiveBefore");
    }

    /**
     * One item per coverIcons entry, and each item's id is its position.
     */
    class VoiceCoverAdapter extends RecyclerView.Adapter<VoiceCoverAdapter.VoiceCoverViewHolder> {

        @NonNull
        @Override
        public VoiceCoverViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                       int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.voice_cover_item, viewGroup, false);
            return new VoiceCoverViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final VoiceCoverViewHolder holder, final int position) {
            ImageLoader.loadResourceImage(mContext, coverIcons.get(position), holder.coverImage);
        }

        @Override
        public int getItemCount() {
            return coverIcons.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class VoiceCoverViewHolder extends RecyclerView.ViewHolder {

            private RoundedImageView coverImage;

            VoiceCoverViewHolder(View view) {
                super(view);
                coverImage = view.findViewById(R.id.iv_bg);
            }

        }
    }

}
