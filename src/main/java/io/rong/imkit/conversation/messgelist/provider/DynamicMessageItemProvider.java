/*
 * Shows a shared feed post as a centered card with no portrait or bubble. On bind, the message
 * content JSON is parsed into an ActiveBean whose active type picks one of four sub-layouts: text,
 * picture, video or voice. The chosen view gets a formatted timestamp and is then added to the
 * frame in the row layout. Voice cards play through one VoiceManager and one WinAnimator kept on
 * the provider, and isPlay tracks playback for every row this instance binds. A tap opens the
 * poster's profile, and long presses are consumed.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.bean.ActiveBean;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ResourceArrayUtil;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.VoiceManager;

import io.rong.imkit.R;
import io.rong.imkit.message.DynamicMessage;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import app.imageloader.ImageLoader;
import anim.WinAnimator;
import anim.WinAnimatorFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DynamicMessageItemProvider extends BaseMessageItemProvider<DynamicMessage> {
    /**
     * True from onPlay until playEnd or a second tap stops playback. It lives on the provider, so
     * it is shared by every voice card this instance binds.
     */
    private boolean isPlay;
    /**
     * Created lazily on the first tap, using the context of the holder that was tapped, and reused
     * for later taps.
     */
    private VoiceManager voiceUtils;
    /**
     * Built again on every onPlay against the play icon of the card being played; the previous one
     * is stopped first.
     */
    private WinAnimator animation;

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof DynamicMessage;
    }

    /**
     * Turns off the portrait and the bubble and centers the row, so the card sits in the middle of
     * the list rather than on a sender's side.
     */
    public DynamicMessageItemProvider() {
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_dynamic, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, DynamicMessage dynamicMessage, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Container that receives whichever sub-layout the switch below inflates.
        FrameLayout frameLayout = holder.getView(R.id.chat_dynamic_fl);
        frameLayout.removeAllViews();
        try {
            // Any exception from parsing or from reading the bean below jumps to the catch at the
            // end, which only logs it.
            ActiveBean activeBean = JSON.parseObject(dynamicMessage.getContent(), ActiveBean.class);
            View view = null;
            // Active type 0 is text, 1 picture, 2 video and 3 voice. Any other value leaves view
            // null, so nothing is added to the frame.
            switch (activeBean.getActiveType()) {
                case 0:
                    // Inflated with no parent because it is attached to the frame by hand only
                    // after the time has been filled in.
                    view = holder.getInflater().inflate(R.layout.item_chat_dynamic_text, null, false);
                    TextView tvText = view.findViewById(R.id.chat_dynamic_title);
                    tvText.setText(activeBean.getText());
                    break;
                case 1:
                    view = holder.getInflater().inflate(R.layout.item_chat_dynamic_picture, null, false);
                    TextView tvPicture = view.findViewById(R.id.chat_dynamic_title);
                    // An empty caption is replaced by a localized placeholder. The video and voice
                    // branches follow the same rule.
                    if(TextUtils.isEmpty(activeBean.getText())){
                        tvPicture.setText(ResourceUtils.getString(R.string.chat_dynamic_picture));
                    }else{
                        tvPicture.setText(activeBean.getText());
                    }
                    TextView tvPictureNum = view.findViewById(R.id.chat_dynamic_picture_num);
                    RoundedImageView imgPicture = view.findViewById(R.id.chat_dynamic_picture_iv);
                    List<String> stringList = activeBean.getImageList();
                    // The badge shows the total image count, while only the first image is loaded
                    // as the thumbnail. For example, three URLs give "3" and load the first one.
                    // With a null or empty list, both views keep their layout defaults.
                    if (stringList != null && stringList.size() > 0) {
                        tvPictureNum.setText(String.valueOf(stringList.size()));
                        ImageLoader.loadUrl(holder.getContext(), stringList.get(0), imgPicture);
                    }
                    break;
                case 2:
                    view = holder.getInflater().inflate(R.layout.item_chat_dynamic_video, null, false);
                    TextView tvVideo = view.findViewById(R.id.chat_dynamic_title);
                    if(TextUtils.isEmpty(activeBean.getText())){
                        tvVideo.setText(ResourceUtils.getString(R.string.chat_dynamic_video));
                    }else{
                        tvVideo.setText(activeBean.getText());
                    }
                    RoundedImageView imgVideo = view.findViewById(R.id.chat_dynamic_video_iv);
                    ImageLoader.loadUrl(holder.getContext(), activeBean.getVideoImage(), imgVideo);
                    break;
                case 3:
                    view = holder.getInflater().inflate(R.layout.item_chat_dynamic_voice, null, false);
                    TextView tvVoice = view.findViewById(R.id.chat_dynamic_title);
                    if(TextUtils.isEmpty(activeBean.getText())){
                        tvVoice.setText(ResourceUtils.getString(R.string.chat_dynamic_voice));
                    }else{
                        tvVoice.setText(activeBean.getText());
                    }
                    TextView timeVoice = view.findViewById(R.id.chat_dynamic_voice_tv);
                    // The duration gets a trailing apostrophe, so 15 is shown as "15'".
                    timeVoice.setText(activeBean.getVoiceDuration() + "'");
                    ImageView chat_dynamic_play = view.findViewById(R.id.chat_dynamic_voice_iv);
                    // Each tap toggles playback: it starts when isPlay is false and stops when it
                    // is true. When the voice URL is null, the tap does nothing.
                    view.findViewById(R.id.chat_dynamic_voice_bg).setOnClickListener(v -> {
                        if (voiceUtils == null) {
                            voiceUtils = new VoiceManager(holder.getContext());
                        }
                        if (activeBean.getVoiceUrl() != null) {
                            if (!isPlay) {
                                // 播放
                                voiceUtils.playMusic(activeBean.getVoiceUrl(), new VoiceManager.PlayCallback() {
                                    @Override
                                    public void onPlay() {
                                        timeVoice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.getContext(), R.mipmap.icon_record_stop), null, null, null);
                                        isPlay = true;
                                        // The animator is made for each playback, using the frames
                                        // from the user_voice_play array and bound to the icon of
                                        // the card being played.
                                        if (animation != null) {
                                            animation.stop();
                                        }
                                        WinAnimatorFactory animatorFactory = WinAnimatorFactory.getInstance();
                                        animation = animatorFactory.create(chat_dynamic_play, ResourceArrayUtil.getArray(holder.getContext(), R.array.user_voice_play), 200);
                                        animation.start();
                                    }

                                    @Override
                                    public void playEnd() {
                                        timeVoice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.getContext(), R.mipmap.icon_record_play), null, null, null);
                                        if (voiceUtils != null) {
                                            voiceUtils.stop();
                                        }
                                        if (animation != null) {
                                            animation.stop();
                                        }
                                        isPlay = false;
                                    }
                                });
                            } else {
                                // 暂停
                                timeVoice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.getContext(), R.mipmap.icon_record_play), null, null, null);
                                if (voiceUtils != null) {
                                    voiceUtils.stop();
                                }
                                if (animation != null) {
                                    animation.stop();
                                }
                                isPlay = false;
                            }
                        }
                    });
                    break;
            }
            if (view != null) {
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
                TextView tvTime = view.findViewById(R.id.chat_dynamic_time);
                // addtime is a seconds string scaled to milliseconds, so "60" becomes 60000. A
                // non-numeric value throws NumberFormatException, which is caught below, and the
                // card is then never attached.
                long addTime = Long.parseLong(activeBean.getAddtime()) * 1000;
                tvTime.setText(formatter.format(new Date(addTime)));
                // Attaching is the last step, so a failure at any earlier point leaves this card
                // out of the frame.
                frameLayout.addView(view);
            }
        } catch (Exception e) {
            Logger.logError("DynamicMessageItemProvider", e.toString());
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, DynamicMessage dynamicMessage) {
        // The preview is the localized active_dynamic label in brackets and never reads the
        // message content.
        return new SpannableString("[" + ResourceUtils.getString(R.string.active_dynamic) + "]");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, DynamicMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Parses the content again only to get the poster uid for the profile screen. Any failure
        // is swallowed, and the method still returns true, so the click always counts as handled.
        try {
            ActiveBean activeBean = JSON.parseObject(data.getContent(), ActiveBean.class);
            RechargeNavigator.openUserDetail(activeBean.getUid(), true, false, "");
        } catch (Exception ignored) {
        }
        return true;
    }

    @Override
    protected boolean onItemLongClick(ViewHolder holder, DynamicMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returns true so the long press counts as handled while no action is taken.
        return true;
    }
}
