/*
 * Bottom sheet of share and action items for one VideoBean passed as the "videoBean" argument.
 * onActivityCreated reads the bean, sets up the grid and the permission helper, then
 * initShareItems fills the grid. onItemClick dismisses the sheet and dispatches on the item type
 * to link sharing, clipboard copy, delete confirmation, the report dialog or a download. A
 * download runs through FileDownloader, shows a progress dialog updated on the main thread through
 * handler, and registers the saved file with VideoLoader. shareToPlatform records pendingVideo so
 * its lazily built MobCallback can raise the share count and post an event after a successful
 * share.
 */
package com.nornelio.video.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.login.share.mob.MobBean;
import cn.login.share.mob.MobCallback;
import cn.login.share.mob.MobShareUtil;
import cn.login.share.mob.ShareData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.ConfigBean;
import com.nornelio.common.custom.CircleProgress;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.DialogHelper;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.FileDownloader;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ProcessFragmentHelper;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.video.R;
import com.nornelio.video.adapter.VideoShareAdapter;
import com.nornelio.video.bean.VideoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.VideoLoader;
import event.GiftSendListener;
import api.VideoHttpApi;
import picker.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

public class VideoShareDialogFragment extends AbsDialogFragment implements OnItemClickListener<MobBean> {

    private RecyclerView shareListView;
    /**
     * A five-column grid that receives every item built in initShareItems.
     */
    private RecyclerView gridListView;
    private TextView cancelButton;
    private VideoBean video;
    /**
     * The last video handed to shareToPlatform; shareCallback reads it when a share succeeds.
     */
    private VideoBean pendingVideo;
    private MobCallback shareCallback;
    private MobShareUtil shareUtil = new MobShareUtil();
    /**
     * Read once at construction; shareToPlatform returns early while it is null.
     */
    private ConfigBean appConfig = CommonAppConfig.getInstance().getConfig();
    /**
     * Fetched on the first copy and reused afterwards.
     */
    private ClipboardManager clipboardManager;
    /**
     * Created in onActivityCreated only after a video is found; saveVideo does nothing while it is
     * null.
     */
    protected ProcessFragmentHelper permissionHelper;
    @Override
    protected boolean canCancel() {
        return true;
    }

    private String logTag = "VideoSharDialogFragment";

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, a fixed height of 270dp converted to pixels, anchored to the bottom.
        params.height = DensityUtils.dpToPx(270);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_share;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // Either early return leaves the views unbound and permissionHelper null, so nothing below
        // runs without a video.
        if (arguments == null) {
            return;
        }
        video = arguments.getParcelable("videoBean");
        if (video == null) {
            return;
        }
        shareListView = findViewById(R.id.recyclerView);
        shareListView.setHasFixedSize(true);
        shareListView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        gridListView = findViewById(R.id.recyclerView_2);
        gridListView.setHasFixedSize(true);
        gridListView.setLayoutManager(new GridLayoutManager(mContext, 5));
        cancelButton = findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The cast requires the host context to be an AbsActivity.
        permissionHelper = new ProcessFragmentHelper((AbsActivity) getContext());
        initShareItems();
    }

    /**
     * List order fixes grid order: four social items, copy link, then delete or report, then
     * download. That is seven items, so the five-column grid holds two rows.
     */
    private void initShareItems() {
        List<MobBean> socialList = new ArrayList<>();
        socialList.add(createShareBean("facebook_share", R.string.facebook, R.mipmap.icon_fb));
        socialList.add(createShareBean("facebookMessenger", R.string.messager, R.mipmap.icon_messager));
        socialList.add(createShareBean("line_share", R.string.line_friend, R.mipmap.icon_line));
        socialList.add(createShareBean("instagram", R.string.mob_ig, R.mipmap.icon_share_ins_1));

        MobBean copyLink = new MobBean();
        copyLink.setType("copy_link");
        copyLink.setName(R.string.copy_link);
        copyLink.setIcon1(R.mipmap.icon_copy);
        socialList.add(copyLink);

        MobBean actionBean = new MobBean();
        // The uploader, whose uid equals the current user id, gets delete; everyone else gets
        // report. getUid() must not be null.
        if (video.getUid().equals(CommonAppConfig.getInstance().getUserId())) {
            actionBean.setType("delete");
            actionBean.setName(R.string.delete);
            actionBean.setIcon1(R.mipmap.icon_share_video_delete);
        } else {
            actionBean.setType("report");
            actionBean.setName(R.string.report);
            actionBean.setIcon1(R.mipmap.icon_report);
        }
        socialList.add(actionBean);


        MobBean saveItem = new MobBean();
        saveItem.setType("save");
        saveItem.setName(R.string.download);
        saveItem.setIcon1(R.mipmap.icon_download);
        socialList.add(saveItem);

        VideoShareAdapter adapter = new VideoShareAdapter(mContext, socialList);
        adapter.setOnItemClickListener(this);
        gridListView.setAdapter(adapter);
    }

    private MobBean createShareBean(String type, int nameRes, int iconRes) {
        MobBean bean = new MobBean();
        bean.setType(type);
        bean.setName(nameRes);
        bean.setIcon1(iconRes);
        return bean;
    }
    @Override
    public void onItemClick(MobBean bean, int position) {
        // Taps that canClick() rejects are ignored.
        if (!canClick()) {
            return;
        }
        // The sheet closes before any action; every branch still uses this instance's video and
        // mContext.
        dismiss();

        switch (bean.getType()) {
            case "delete":
                confirmDeleteVideo(video);
                break;
            // Item types differ from the platform names passed on, for example "facebook_share"
            // becomes "facebook" and "line_share" becomes "line".
            case "facebook_share":
                shareVideoLink("facebook", video.getId(), video.getTitle(), video.getHrefW());
                break;
            case "facebookMessenger":
                shareVideoLink("facebookMessenger", video.getId(), video.getTitle(), video.getHrefW());
                break;
            case "line_share":
                shareVideoLink("line", video.getId(), video.getTitle(), video.getHrefW());
                break;
            case "instagram":
                shareVideoLink("instagram", video.getId(), video.getTitle(), video.getHrefW());
                break;
            case "copy_link":
                copyVideoLink(video);
                break;
            case "report":
                // Passes the id under "videoId", the key VideoReportFragment reads in its
                // onActivityCreated.
                VideoReportFragment videoReportFragment = new VideoReportFragment();
                Bundle bundle = new Bundle();
                bundle.putString("videoId", video.getId());
                videoReportFragment.setArguments(bundle);
                videoReportFragment.show(((AbsActivity)mContext).getSupportFragmentManager(), "VideoReportFragment");
                break;
            case "save":
                saveVideo(video);
                break;
            // Reached only for types without their own case above; shareToPlatform also counts the
            // share on success.
            default:
                shareToPlatform(bean.getType(), video);

                break;
        }
    }

    public void copyVideoLink(VideoBean video){
        if (video == null) {
            return;
        }
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // The link is the web URL followed directly by the id, with no separator added here,
        // whereas shareToPlatform joins them with StringUtils.buildUrl.
        ClipData clip = ClipData.newPlainText("text", CommonAppConfig.getInstance().getWebUrl() + video.getId());
        clipboardManager.setPrimaryClip(clip);
        ToastUtil.showResToast(R.string.copy_success);
    }

    public void confirmDeleteVideo(VideoBean videoBean){
        DialogHelper.showConfirmMessageDialog(mContext, StringResources.getString(R.string.confirm_delete), new DialogHelper.OnConfirmListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                // Deletion is sent only after the user confirms. The server message is shown
                // whatever the code, and nothing local is refreshed here.
                VideoHttpApi.deleteVideo(videoBean.getId(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        ToastUtil.showToast(msg);
                    }
                });
            }
        });
    }

    private Dialog progressDialog;
    private FileDownloader videoDownloader;
    /**
     * Returns silently when the helper is missing or the video has no hrefW to download from.
     */
    public void saveVideo(VideoBean videoBean){
        if (permissionHelper == null) {
            return;
        }
        if (videoBean == null || TextUtils.isEmpty(videoBean.getHrefW())) {
            return;
        }

        String[] permissions;
        // On API 33 and later, broad storage reads are replaced by the separate READ_MEDIA_*
        // permissions, so the set requested depends on the SDK level.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }


        // The download is started from the Runnable handed to requestPermissions, not directly.
        permissionHelper.requestPermissions(permissions, new Runnable() {
            @Override
            public void run() {
                progressDialog = DialogHelper.createProgressDialog(mContext);
                TextView textView = progressDialog.findViewById(R.id.textView);
                CircleProgress progress = progressDialog.findViewById(R.id.progress);
                // A maximum of 100 matches the percentage values delivered to onProgress.
                progress.setMaxProgress(100.f);
                progressDialog.show();
                // One downloader is created lazily and reused for later saves from this sheet.
                if (videoDownloader == null) {
                    videoDownloader = new FileDownloader();
                }
                // String.valueOf turns a null title into "null", and both slash kinds become "_"
                // so the title cannot add path levels. For example, title "a/b" gives
                // "YB_VIDEO_a_b_<timestamp>.mp4".
                String titlePart = String.valueOf(videoBean.getTitle()).replace('/', '_').replace('\\', '_');
                String fileName = "YB_VIDEO_" + titlePart + "_" + DateUtils.getTimestamp() + ".mp4";
                videoDownloader.download(videoBean.getTag(), new File(CommonAppConfig.videoPath), fileName, videoBean.getHrefW(), new FileDownloader.DownloadListener() {
                    @Override
                    public void onSuccess(File file) {
                        // The toast appears before the file is registered with the media store
                        // below.
                        ToastUtil.showResToast(R.string.video_success_save_to_photo);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Cleared so the next save builds a fresh dialog.
                        progressDialog = null;
                        String filePath = file.getAbsolutePath();
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(filePath);

                            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); // 时长
                            // The duration string is in milliseconds. The file is registered only
                            // when that string is numeric; any failure while reading metadata is
                            // printed, and the file stays saved but unregistered.
                            if (StringUtils.isNumeric(duration)) {
                                long size = Long.parseLong(duration);
                                VideoLoader.insertVideo(mContext, filePath, size);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                retriever.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showResToast(R.string.video_download_failed);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                    }
                    @Override
                    public void onProgress(int progressPercent) {
                        Logger.logError(logTag, "progress = " + progressPercent);
                        if (textView != null) {
                            // View updates are posted to the main-looper handler, so progress
                            // reported from another thread still reaches the UI thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    textView.setText(progressPercent + "%");
                                    progress.setCurProgress(progressPercent);
                                }
                            });
                        }
                    }
                });
            }
        });
    }
    /**
     * Bound to the main looper; onProgress uses it to update the progress views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    public void shareToPlatform(String platformName, VideoBean video){
        if (video == null || appConfig == null) {
            return;
        }

        // The callback is built once and reused. It reads pendingVideo when a share finishes, so
        // the most recent shareToPlatform call decides which video's count is raised.
        if (shareCallback == null) {
            shareCallback = new MobCallback() {
                @Override
                public void onGetShareUrlSuccess(String shareUrl) {

                }

                @Override
                public void onSuccess(Object data) {
                    if (pendingVideo == null) {
                        return;
                    }
                    VideoHttpApi.addShareCount(pendingVideo.getId(), new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            // info[0] is parsed as a JSON object whose "shares" value is posted
                            // with the video id as a GiftSendListener event. A parse failure is
                            // only logged; a non-zero code shows the server message.
                            if (code == 0 && info != null && info.length > 0
                                    && info[0] != null && pendingVideo != null) {
                                try {
                                    JSONObject obj = JSON.parseObject(info[0]);
                                    EventBus.getDefault().post(new GiftSendListener(pendingVideo.getId(), obj.getString("shares")));
                                } catch (JSONException e) {
                                    JsonLog.logException("VideoShareDF:", e);
                                }
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        }
                    });
                }
                @Override
                public void onError() {

                }
                @Override
                public void onCancel() {

                }

                @Override
                public void onFinish() {

                }
            };
        }
        // Set before execute so the callback sees this video.
        pendingVideo = video;


        ShareData shareData = new ShareData();
        shareData.setImgUrl(video.getThumbs());
        // The thumbnail becomes the share image, and the page URL joins the web URL and id through
        // buildUrl.
        shareData.setWebUrl(StringUtils.buildUrl(CommonAppConfig.getInstance().getWebUrl(), video.getId()));
        if (shareUtil == null) {
            shareUtil = new MobShareUtil();
        }
        shareUtil.execute((AbsActivity) this.getContext(), platformName, shareData, shareCallback);
    }

    /**
     * Shares with a null callback, so unlike shareToPlatform no share count is sent. The image URL
     * is the hrefW argument, the web URL is the base followed directly by videoId, and the avatar
     * comes from the fragment's own video field.
     */
    public void shareVideoLink(String platformName, String videoId, String title, String hrefW) {
        ShareData shareData = new ShareData();
        shareData.setImgUrl(hrefW);
        shareData.setWebUrl(CommonAppConfig.getInstance().getWebUrl() + videoId );
        if (video != null && video.getUserBean()!= null) {
            shareData.setAvatar(video.getUserBean().getAvatar());
        }
        if(shareUtil==null) shareUtil = new MobShareUtil();
        shareUtil.execute((AbsActivity)getActivity(), platformName, shareData, null);
    }

}
