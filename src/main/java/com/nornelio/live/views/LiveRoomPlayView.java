/*
 * Abstract base for the room player view. It stores the stream addresses, stream id, quality and
 * the GuestPlayer set from outside, and builds the play URL from them. Subclasses supply playback,
 * loading, error, guest, title and volume display through the abstract methods, and react to
 * stream start and end.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.BaseView;
import com.nornelio.live.bean.RadioStationGuestBean;

import java.util.List;

import player.GuestPlayer;
import interfaces.RoomPlayCallback;

/**
 * 直播间  播放器 抽象父类
 */

public abstract class LiveRoomPlayView extends BaseView implements RoomPlayCallback {

    /**
     * flvUrl and hlsUrl are stored by their setters but not read in this class.
     */
    private String flvUrl;  //拉流使用
    private String rtmpUrl;  //拉流使用
    private String hlsUrl;  //拉流使用
    private String streamId;
    private String backupUrl;
    public int quality =0;
    protected GuestPlayer player;
    public LiveRoomPlayView(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }
    public abstract void setBackground(@DrawableRes int drawableId);

    @Override
    public abstract void release();
    public String getBackupUrl() {
        return backupUrl;
    }
    public String getPlayUrl() {
        Logger.logError("AbsLiveRoomPlayViewHolder ",rtmpUrl==null?CommonAppConfig.getInstance().getPlayServer() + getStreamId():rtmpUrl);
        // With no RTMP URL the address is the play server plus the stream id; otherwise the RTMP
        // URL is used as given.
        String playUrl = rtmpUrl==null?CommonAppConfig.getInstance().getPlayServer() + getStreamId():rtmpUrl;

        if (!playUrl.startsWith("rtmp://")) {
            return CommonAppConfig.getInstance().getPlayServer() + rtmpUrl;
        }
        return playUrl;

    }

    public String getStreamId() {
        // Logs on every call, twice per getPlayUrl call when no RTMP URL is set.
        Logger.logError("ZegoSdk streamId = ", streamId);
        return streamId;
    }
    public void setPlayer(GuestPlayer player) {
        this.player = player;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }
    public void setBackupUrl(String backupUrl) {
        this.backupUrl = backupUrl;
    }


    public void setFlvUrl(String flvUrl) {
        this.flvUrl = flvUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public abstract void updateProgress(long current, long total);
    public abstract void showLoading();
    public abstract void showError(String errorMsg);
    public abstract void stopPlayback();
    public abstract void startPlayback();
    public abstract void showPreview();
    public abstract void setCoverImage(@DrawableRes int resId);

    public abstract void updateGuests(List<RadioStationGuestBean> guests, boolean isAnchor);

    public abstract void setTitle(String publishTitle);

    /** The room whose streams the player pulls. */
    public abstract void setRoomId(String roomId);
    //更改音量
    public abstract void setVolume(int volume);

    public abstract void onStreamEnded();

    public abstract void onStreamStarted();
}
