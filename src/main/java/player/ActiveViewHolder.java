/*
 * A cached player of the short-video pages: the URL it plays, its player and the view it renders
 * into (VideoPlayViewHolder keeps a few and reuses the one of a URL).
 */
package player;

import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A video player with its view and URL.
 */
public class ActiveViewHolder {

    /** The URL the player plays. */
    public String url;
    /** The player. */
    public TXVodPlayer player;
    /** The view the player renders into. */
    public TXCloudVideoView videoView;
}
