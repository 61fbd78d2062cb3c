/*
 * The new-user flow after registration. It first shows ProfileSetupView, where the user sets a
 * nickname, avatar and sex (pre-filled from the sign-in account); submitProfile uploads a picked
 * avatar and saves the fields through AnchorApi.updateFields. It then shows RecommendLivesView,
 * where the user follows recommended anchors before entering MainActivity. Skipping either step
 * goes to MainActivity at once.
 */
package com.nornelio.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.LiveListTab;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.main.R;
import com.nornelio.main.views.ProfileSetupView;
import com.nornelio.main.views.RecommendLivesView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.AnchorApi;
import app.upload2.UploadCallback;
import app.upload2.UploadItem;
import app.upload2.UploadManager;
import app.upload2.Uploader;
import picker.ImageSelectCallback;

public class RecommendActivity extends AbsActivity {

    private ViewGroup container;
    private ProfileSetupView profileView;
    private RecommendLivesView livesView;
    /** True when the user was an agent's invitee; MainActivity then shows the invite. */
    private boolean fromLogin;
    private LiveListTab imageSelector;
    private Uploader uploader;
    private Dialog loadingDialog;

    /**
     * Opens the flow for a user who has just registered.
     *
     * @param agent    whether MainActivity should show the agent invite afterwards
     * @param avatar   avatar URL of the sign-in account, may be empty
     * @param nickName nickname of the sign-in account, may be empty
     * @param type     0 starts with the profile step, any other value with the recommended anchors
     */
    public static void start(Context context, boolean agent, String avatar, String nickName, int type) {
        Intent intent = new Intent(context, RecommendActivity.class);
        intent.putExtra("agent", agent);
        intent.putExtra("avatar", avatar);
        intent.putExtra("nickName", nickName);
        intent.putExtra("type", type);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void afterInit() {
        container = findViewById(R.id.container);
        Intent intent = getIntent();
        fromLogin = intent.getBooleanExtra("agent", false);
        if (intent.getIntExtra("type", 0) == 0) {
            showProfileStep(intent.getStringExtra("avatar"), intent.getStringExtra("nickName"));
        } else {
            showLivesStep();
        }
    }

    private void showProfileStep(String avatar, String nickName) {
        UserBean user = CommonAppConfig.getInstance().getUserInfo();
        int sex = user == null ? 0 : user.getSex();
        if (TextUtils.isEmpty(avatar) && user != null) {
            avatar = user.getAvatar();
        }
        if (TextUtils.isEmpty(nickName) && user != null) {
            nickName = user.getUserNiceName();
        }
        profileView = new ProfileSetupView(activityContext, container, avatar, nickName, sex, fromLogin);
        profileView.addToParent();
        imageSelector = new LiveListTab(this);
        imageSelector.setResultCallback(new ImageSelectCallback() {
            @Override
            public void onImageSelected(File file) {
                if (file != null && file.exists() && profileView != null) {
                    profileView.setAvatarFile(file);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void showLivesStep() {
        if (profileView != null) {
            profileView.removeFromParent();
            profileView.onDestroy();
            profileView = null;
        }
        livesView = new RecommendLivesView(activityContext, container, fromLogin);
        livesView.addToParent();
    }

    /** Lets the user take a photo or pick one from the album for the avatar. */
    public void chooseAvatar() {
        DialogUtils.showOptionListDialog(activityContext, new Integer[]{R.string.take_photo, R.string.from_album}, new DialogUtils.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(String optionLabel, int stringRes) {
                if (imageSelector == null) {
                    return;
                }
                if (stringRes == R.string.take_photo) {
                    imageSelector.takePhoto();
                } else {
                    imageSelector.pickCroppedImage();
                }
            }
        });
    }

    /**
     * Saves the profile step. A picked file is uploaded first and its remote name becomes the
     * avatar; otherwise avatarUrl (the sign-in account's picture) is kept. An empty nickname is
     * refused with a toast.
     */
    public void submitProfile(File avatarFile, String avatarUrl, String nickName, int sex) {
        final String name = nickName == null ? "" : nickName.trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showResToast(R.string.edit_profile_name_empty);
            return;
        }
        showLoading();
        if (avatarFile == null) {
            saveProfile(avatarUrl, name, sex);
            return;
        }
        if (uploader == null) {
            uploader = new UploadManager(activityContext);
        }
        List<UploadItem> items = new ArrayList<>();
        items.add(new UploadItem(avatarFile, 0));
        uploader.upload(items, false, new UploadCallback() {
            @Override
            public void onResult(List<UploadItem> result, boolean isDone) {
                String remote = null;
                if (result != null) {
                    for (UploadItem item : result) {
                        if (item.isSuccess() && !TextUtils.isEmpty(item.getRemoteName())) {
                            remote = item.getRemoteName();
                        }
                    }
                }
                if (remote == null) {
                    hideLoading();
                    ToastUtil.showResToast(R.string.video_pub_failed);
                    return;
                }
                saveProfile(remote, name, sex);
            }
        });
    }

    private void saveProfile(String avatar, String name, int sex) {
        JSONObject fields = new JSONObject();
        fields.put("user_nicename", name);
        fields.put("sex", String.valueOf(sex));
        if (!TextUtils.isEmpty(avatar)) {
            fields.put("avatar", avatar);
        }
        AnchorApi.updateFields(fields.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                hideLoading();
                if (code != 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                UserBean user = CommonAppConfig.getInstance().getUserInfo();
                if (user != null) {
                    user.setUserNiceName(name);
                    user.setSex(sex);
                    if (!TextUtils.isEmpty(avatar)) {
                        user.setAvatar(avatar);
                    }
                }
                showLivesStep();
            }

            @Override
            public void onError() {
                hideLoading();
            }
        });
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(activityContext);
        }
        loadingDialog.show();
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        AnchorApi.cancel("updateFields");
        hideLoading();
        if (profileView != null) {
            profileView.onDestroy();
        }
        if (livesView != null) {
            livesView.onDestroy();
        }
        imageSelector = null;
        super.onDestroy();
    }
}
