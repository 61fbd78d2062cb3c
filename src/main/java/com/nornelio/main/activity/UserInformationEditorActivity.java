/*
 * Loads the signed-in user's profile from the server, shows it, and lets the user edit nickname,
 * signature, sex and birthday, and manage an image grid whose first cell is the avatar and whose
 * other cells are background images. Field edits send small JSON strings through
 * AnchorApi.updateUserFields. New images go through an Uploader, and uploadFile then folds the
 * returned remote name into an avatar or background update. userDetails must be loaded before any
 * editor acts, and selectedPath records which grid image an action targets. postUpdate sends grid
 * changes and rebuilds the grid from the server reply. Successful edits post UserInfoUpdateEvent,
 * and an incoming UserUpdateEvent reloads everything.
 */
package com.nornelio.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.bean.UserDetailsBean;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.LiveListTab;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.main.R;
import com.nornelio.main.adapter.AvatarImageAdapter;
import com.nornelio.main.bean.UserBackgrandBean;
import com.nornelio.main.dialog.AvatarImagePreviewDialog;
import com.nornelio.main.dialog.UserAddInformationDialogFragment;
import com.nornelio.main.interfaces.OnRecyclerItemClickListener;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import event.UserInfoUpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.AnchorApi;
import app.imageloader.ImageLoader;
import app.upload2.UploadCallback;
import app.upload2.UploadItem;
import app.upload2.UploadManager;
import app.upload2.Uploader;
import event.UserUpdateEvent;
import callback.ResultHandler;
import picker.ImageSelectCallback;

/**
 * 主页_用户信息编辑页面
 */
@Route(path = "/main/activity/UserInformationEditorActivity")
public class UserInformationEditorActivity extends AbsActivity implements View.OnClickListener {

    private RelativeLayout progressLayout;
    /**
     * progressBar and completeView both show the profile completion value (data_point) and are
     * only written through updateProgress.
     */
    private ProgressBar progressBar;
    private RecyclerView iconRecycler;
    private TextView nicknameView, genderView, birthdayView, signView,
            completeView, identityView;


    /**
     * Serves two roles: it takes or picks photos, delivering them to the ImageSelectCallback
     * below, and it launches EditNameActivity and EditSignActivity with result callbacks. It is
     * nulled in onDestroy.
     */
    private LiveListTab imageSelector;
    /**
     * A loading dialog created lazily and shared by uploads and drag reordering. Failure paths in
     * uploadFile dismiss it, and both postUpdate callbacks dismiss it.
     */
    private Dialog uploadDialog;
    /**
     * The id of the signed-in user, read once in afterInit and reused for every reload.
     */
    private String userId;
    /**
     * Rebuilt by setupBackgroundList on each refresh. Position 0 holds the avatar and the later
     * positions hold background images.
     */
    private AvatarImageAdapter avatarAdapter;
    /**
     * Non-null only while a preview is open, because its dismiss listener clears it. That null
     * check stops a second preview from opening on top.
     */
    private AvatarImagePreviewDialog previewDialog;

    /**
     * Stays null until loadUserInfo parses a reply, so every editor method returns early until
     * then.
     */
    private UserDetailsBean userDetails;
    /**
     * Created on the first upload and reused, then cancelled and nulled in onDestroy.
     */
    private Uploader uploader;

    private final int requestCode = 1000;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_user_information_editor;
    }

    @Override
    protected void afterInit() {
        // Registration here is paired with unregister in onDestroy, so the activity only receives
        // UserUpdateEvent while it is alive.
        EventBus.getDefault().register(this);
        // startWithUser sets "normal" to true and also adds "user". A launch with "normal" true
        // but no "user" extra closes the activity, while start() sets "normal" to false and passes
        // this check.
        if (getIntent().getBooleanExtra("normal",false) && !getIntent().hasExtra("user")){
            finish();
        }
        progressBar = findViewById(R.id.progressBar);
        progressLayout = findViewById(R.id.rl_progress);
        iconRecycler = findViewById(R.id.recycler_icon);
        nicknameView = findViewById(R.id.tv_nickname);
        genderView = findViewById(R.id.tv_gender);
        birthdayView = findViewById(R.id.tv_birthday);
        signView = findViewById(R.id.sign);
        completeView = findViewById(R.id.tv_complete);
        identityView = findViewById(R.id.tv_identity);
        findViewById(R.id.ll_nickname).setOnClickListener(this);
        findViewById(R.id.ll_sex).setOnClickListener(this);
        findViewById(R.id.ll_birthday).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.name).setOnClickListener(this);
        findViewById(R.id.ll_certification_information).setOnClickListener(this);
        signView.setOnClickListener(this);
        imageSelector = new LiveListTab(this);
        imageSelector.setResultCallback(new ImageSelectCallback() {
            @Override
            public void onImageSelected(File file) {
                // The selector can report a null or missing file. Nothing is uploaded then, and
                // selectedPath keeps whatever value the menu set.
                if (file == null || !file.exists()) {
                    return;
                }
                uploadFile(file);
            }

            @Override
            public void onCancel() {

            }
        });
        //加载用户信息
        userId = CommonAppConfig.getInstance().getUserId();
        // An empty id means no signed-in user, so the activity closes before sending any request.
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }

        // The load is asynchronous. Until it succeeds, userDetails is null and taps on the
        // editable rows do nothing.
        loadUserInfo(userId);
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * Uploads one image, then decides which field changes by reading selectedPath. If it equals
     * the current avatar, the avatar is replaced. A non-empty other path is replaced inside the
     * background list. An empty path, set by the add cell or the source dialog, appends the image
     * as a new background.
     */
    private void uploadFile(File file) {
        // Closes the preview so the loading dialog is not hidden behind it.
        if (previewDialog != null && previewDialog.isVisible()) {
            previewDialog.dismiss();
        }
        // The path is checked by its suffix only. A GIF is refused with a toast before any dialog
        // opens or any upload starts.
        if (file.getAbsolutePath().endsWith("gif")) {
            ToastUtil.showResToast(R.string.live_play_error_3);
            return;
        }
        if (uploadDialog == null) {
            uploadDialog = DialogUtils.createLoadingDialogWithMessage(activityContext,
                    getString(R.string.upload) + "...");
        }
        uploadDialog.show();
        if (uploader == null) {
            uploader = new UploadManager(activityContext);
        }
        List<UploadItem> uploadItems = new ArrayList<>();
        uploadItems.add(new UploadItem(file, 0));
        uploader.upload(uploadItems, false, new UploadCallback() {
            @Override
            public void onResult(List<UploadItem> items, boolean isDone) {
                // An empty result counts as failure. The dialog has to be closed here because
                // postUpdate, which normally closes it, is never reached.
                if (items == null || items.size() == 0) {
                    if (uploadDialog != null && uploadDialog.isShowing()) {
                        uploadDialog.dismiss();
                    }
                    ToastUtil.showResToast(R.string.video_pub_failed);
                    return;
                }
                // Joins the remote names of successful items with ";" and then drops the trailing
                // separator. For example, "a.jpg" and "b.jpg" become "a.jpg;b.jpg;" and then
                // "a.jpg;b.jpg". A single item gives just its name.
                StringBuilder builder = new StringBuilder();
                for (UploadItem item : items) {
                    Log.e("fields:---", "onFinish: " + item.toString());
                    if (item.isSuccess() && !TextUtils.isEmpty(item.getRemoteName())) {
                        builder.append(item.getRemoteName()).append(";");
                    }
                }
                String targetUrlStr = builder.toString();
                if (targetUrlStr.length() > 0) {
                    targetUrlStr = targetUrlStr.substring(0, targetUrlStr.length() - 1);
                }
                // If no item succeeded, the joined string is empty, so the dialog is closed and a
                // failure toast is shown.
                if (TextUtils.isEmpty(targetUrlStr)) {
                    if (uploadDialog != null && uploadDialog.isShowing()) {
                        uploadDialog.dismiss();
                    }
                    ToastUtil.showResToast(R.string.video_pub_failed);
                    return;
                }
                Log.e("fields:---", "onFinish: " + targetUrlStr + " --- " + (selectedPath == null ? "null" : selectedPath));
                //选择的是设置头像
                String updateData = "";
                // Reads userDetails.getAvatar(). This path is only reachable from the grid, which
                // exists only after userDetails has loaded.
                if (selectedPath != null && selectedPath.equals(userDetails.getAvatar())) {
                    updateData = "{\"avatar\":\"" + targetUrlStr + "\"}";
                } else if (avatarAdapter != null && !TextUtils.isEmpty(selectedPath)) {
                    // replaceItem takes the new remote name and the old path and returns the
                    // background string that is sent as the new background value.
                    String backgroundValue = avatarAdapter.replaceItem(targetUrlStr, selectedPath);
                    updateData = "{\"background\":\"" + backgroundValue + "\"}";
                } else if (avatarAdapter != null) {
                    // When selectedPath is empty, getBackgroundWith builds the background string
                    // with the uploaded name included.
                    updateData = "{\"background\":\"" + avatarAdapter.getBackgroundWith(targetUrlStr) + "\"}";
                } else {
                    updateData = "{\"background\":\"" + targetUrlStr + "\"}";
                }
                //执行请求
                updateInfo(updateData, targetUrlStr, false);
            }
        });
    }

    /**
     * 更新用户信息
     */
    private void updateBirthday() {
        if (!isStatusBarAllowed()) {
            return;
        }
        if (userDetails == null) {
            return;
        }
        // The picker supplies the date as a string, and it is sent unchanged as the birthday
        // value.
        DialogUtils.showDateStringPicker(activityContext, new DialogUtils.OnDateStringSelectListener() {
            @Override
            public void onDateStringSelected(String dateStr) {
                String updateData = "{\"birthday\":\"" + dateStr + "\"}";
                AnchorApi.updateUserFields(updateData, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Local state changes only when the code is 0 and info has at least one
                        // element. Any other code shows the server message instead.
                        if (code == 0) {
                            if (info != null) {
                                if (info.length > 0) {
                                    try {
                                        if (info[0] != null) {
                                            JSONObject obj = JSON.parseObject(info[0]);
                                            ToastUtil.showToast(obj.getString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        JsonLog.logException("UserInformationEditorA:", e);
                                    }
                                    // This runs even when parsing info[0] failed, because the
                                    // catch only logs. The view then shows the new date without
                                    // the server's message toast.
                                    userDetails.setBirthday(dateStr);
                                    birthdayView.setText(dateStr);
                                    EventBus.getDefault().post(new UserInfoUpdateEvent());
                                }
                            }
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Starts the editor for a result. finish() always sets RESULT_OK, so the caller gets OK
     * however the editor closes.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UserInformationEditorActivity.class);
        intent.putExtra("normal", false);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 更新用户信息
     */
    private void editNickname() {
        if (!isStatusBarAllowed()) {
            return;
        }
        if (userDetails == null) {
            return;
        }
        // The current nickname is passed in, and the edited one comes back in the "nickname"
        // extra. This activity sends no update request for it; it only updates its local copy, the
        // label and the event.
        Intent intent = new Intent(activityContext, EditNameActivity.class);
        intent.putExtra("nickname", userDetails.getUserNiceName());
        imageSelector.startActivityForResult(intent, new ResultHandler() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onResult(Intent data) {
                // data is null when the editor returns nothing, and then the nickname stays as it
                // was.
                if (data != null) {
                    String nicknameString = data.getStringExtra("nickname");
                    userDetails.setUserNiceName(nicknameString);
                    nicknameView.setText(nicknameString);
                    EventBus.getDefault().post(new UserInfoUpdateEvent());
                }
            }
        });
    }

    /**
     * 更新用户信息
     */
    private void editSex() {
        if (!isStatusBarAllowed()) {
            return;
        }
        if (userDetails == null) {
            return;
        }
        UserAddInformationDialogFragment fragment = new UserAddInformationDialogFragment();
        // The list order matches the sex codes: male is 1, female is 2 and other is 0.
        final List<String> sexs = new ArrayList<>();
        sexs.add(getString(R.string.sex_male));
        sexs.add(getString(R.string.sex_female));
        sexs.add(getString(R.string.other));

        // The label currently shown is passed as the preselected choice.
        fragment.setData(sexs, genderView.getText().toString());
        fragment.setCallback(new UserAddInformationDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm(List<String> data) {
                if (data != null) {
                    String oldSex = genderView.getText().toString();
                    // Compares labels, not codes, so confirming the same choice sends no request.
                    // Choosing female when male is shown sets sex to 2 and sends {"sex":"2"}, with
                    // the code as a string.
                    if (!oldSex.equals(data.get(0))) {
                        int sex = 0;
                        if (data.get(0).equals(getString(R.string.sex_male))) {
                            sex = 1;
                        } else if (data.get(0).equals(getString(R.string.sex_female))) {
                            sex = 2;
                        }
                        // The anonymous callback needs an effectively final copy of the code.
                        int finalSex = sex;
                        String updateData = "{\"sex\":\"" + sex + "\"}";
                        AnchorApi.updateUserFields(updateData, new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] info) {
                                if (code == 0) {
                                    // The label is rebuilt from the code rather than from the
                                    // chosen text, using the same 1, 2 and other mapping as
                                    // refreshUserInfo.
                                    userDetails.setSex(finalSex);
                                    if (finalSex == 1) {
                                        genderView.setText(R.string.sex_male);
                                    } else if (finalSex == 2) {
                                        genderView.setText(R.string.sex_female);
                                    } else {
                                        genderView.setText(R.string.other);
                                    }
                                    EventBus.getDefault().post(new UserInfoUpdateEvent());
                                }
                                // The server message is shown whether or not the code was 0.
                                ToastUtil.showToast(msg);
                            }
                        });
                    }
                }
            }
        });
        fragment.show(getSupportFragmentManager(), "forwardSex");
    }

    /**
     * 修改个性签名
     */
    private void editSign() {
        if (!isStatusBarAllowed()) {
            return;
        }
        if (userDetails == null) {
            return;
        }
        // Works like editNickname but uses the "sign" extra. onClick routes both the signature
        // view and the name view here.
        Intent intent = new Intent(activityContext, EditSignActivity.class);
        intent.putExtra("sign", userDetails.getSignature());
        imageSelector.startActivityForResult(intent, new ResultHandler() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onResult(Intent data) {
                if (data != null) {
                    String signatureString = data.getStringExtra("sign");
                    userDetails.setSignature(signatureString);
                    signView.setText(signatureString);
                    EventBus.getDefault().post(new UserInfoUpdateEvent());
                }
            }
        });
    }

    /**
     * Called from afterInit, after a code 1000 activity result, and on every UserUpdateEvent. Each
     * call replaces userDetails wholesale and redraws through refreshUserInfo.
     */
    private void loadUserInfo(String id) {
        AnchorApi.getUserDetails(id, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        // A parse that yields null reaches refreshUserInfo, which then closes the
                        // activity.
                        userDetails = JSON.toJavaObject(obj, UserDetailsBean.class);
                        refreshUserInfo();
                    } catch (JSONException e) {
                        // Only a malformed reply reaches this branch. A non-zero code instead
                        // shows the server message in the else branch.
                        JsonLog.logException("UserHomeVH:", e);
                        ToastUtil.showResToast(R.string.load_failure);
                    }
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    private void updateProgress(int data_point) {
        // The same data_point value is used as the displayed number and as the bar's progress. For
        // example, 60 gives the completion label followed by "60%".
        completeView.setText(MessageFormat.format("{0}{1}%", getString(R.string.complete_percent), data_point));
        progressBar.setProgress(data_point);
    }

    private void refreshUserInfo() {
        // Without details there is nothing to edit, so the activity closes.
        if (userDetails == null) {
            finish();
            return;
        }
        // An empty auth type leaves the label's existing text in place.
        if (!TextUtils.isEmpty(userDetails.getAuth_type())) {
            identityView.setText(userDetails.getAuth_type());
        }
        updateProgress(userDetails.getData_point());
        // Builds a new adapter from userDetails on every refresh, so the grid always reflects the
        // latest load.
        setupBackgroundList();
        if (!TextUtils.isEmpty(userDetails.getUserNiceName())) {
            nicknameView.setText(userDetails.getUserNiceName());
        }
        // Any code other than 1 or 2, including 0, shows the "other" label.
        int sex = userDetails.getSex();
        if (sex == 1) {
            genderView.setText(getString(R.string.sex_male));
        } else if (sex == 2) {
            genderView.setText(getString(R.string.sex_female));
        } else {
            genderView.setText(getString(R.string.other));
        }
        birthdayView.setText(userDetails.getBirthday());
        signView.setText(userDetails.getSignature());
    }

    /**
     * Opened from the grid's add cell, this offers taking a photo or picking from the album. The
     * chosen image reaches uploadFile through the ImageSelectCallback.
     */
    private void showAvatarSourceDialog() {
        DialogUtils.showOptionListDialog(activityContext, new Integer[]{R.string.take_photo, R.string.from_album}, new DialogUtils.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(String optionLabel, int stringRes) {
                //设置头像
                UserInformationEditorActivity.this.selectedPath = "";
                // Any option other than taking a photo picks a cropped image.
                if (stringRes == R.string.take_photo) {
                    if (imageSelector != null) {
                        imageSelector.takePhoto();
                    }
                } else {
                    if (imageSelector != null) {
                        imageSelector.pickCroppedImage();
                    }
                }
            }
        });
    }

    /**
     * Holds the net path of the image whose menu was opened, "" when adding a new image, and null
     * before any choice. It is read by the upload callback and by postUpdate when it removes a
     * deleted background.
     */
    private String selectedPath;
    private ItemTouchHelper dragHelper;

    /**
     * Builds the grid list with the avatar first, followed by the backgrounds, dropping empty
     * entries as the loop finds them. For example, avatar "a" with backgrounds ["b",""] becomes
     * ["a","b",""] and then ["a","b"]. It also sets up previews, the add action and long-press
     * drag reordering.
     */
    private void setupBackgroundList() {
        if (userDetails == null) {
            return;
        }
        List<String> backgroundList = userDetails.getBackground();
        // With no background list, the grid holds the avatar alone.
        if (backgroundList == null) {
            backgroundList = new ArrayList<>();
            backgroundList.add(userDetails.getAvatar());
        } else {
            backgroundList = new ArrayList<>(backgroundList);
            backgroundList.add(0, userDetails.getAvatar());
            for (int i = backgroundList.size() - 1; i >= 0; i--) {
                if(TextUtils.isEmpty(backgroundList.get(i))){
                    backgroundList.remove(backgroundList.get(i));
                }
            }
        }
        // The grid has three columns and scrolls vertically.
        iconRecycler.setLayoutManager(new GridLayoutManager(activityContext, 3, RecyclerView.VERTICAL, false));
        if (dragHelper == null) {
            ItemDecoration itemDecoration = new ItemDecoration(activityContext, 0, 6, 6);
            itemDecoration.setIncludeEdge(true);
            iconRecycler.addItemDecoration(itemDecoration);
        }
        avatarAdapter = new AvatarImageAdapter(activityContext);
        avatarAdapter.setItemClickListener(new AvatarImageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (avatarAdapter == null) {
                    return;
                }
                List<UserBackgrandBean> items = avatarAdapter.getItems();
                // Opens a preview only when there are items and no preview is already showing.
                if (items != null && items.size() != 0 && previewDialog == null) {
                    previewDialog = new AvatarImagePreviewDialog();
                    // The preview indexes into the items list captured here, so its positions
                    // match the adapter's item order at the time it opened.
                    previewDialog.setPreviewData(items.size(), position, new AvatarImagePreviewDialog.PreviewListener() {
                        @Override
                        public void onMoreClick(int position) {
                            //菜单
                            UserInformationEditorActivity.this.showImageMenu(items.get(position).getNetPath());
                        }

                        @Override
                        public void loadImage(ImageView view, int position) {
                            // An item with no net path has not been uploaded yet, so it is loaded
                            // from its local file.
                            if (TextUtils.isEmpty(items.get(position).getNetPath())) {
                                ImageLoader.loadFileImage(activityContext, items.get(position).getImageFile(), view);
                            } else {
                                String bgStringUrl = items.get(position).getNetPath();
                                DensityUtils.init(activityContext);
                                String disPlayUrl = ImageLoader.withWidthSuffix(bgStringUrl, 600);
                                ImageLoader.loadUrl(activityContext, disPlayUrl, view);
                            }
                        }
                    });
                    previewDialog.setDismissListener(new AbsDialogFragment.DismissListener() {
                        @Override
                        public void onDismiss() {
                            // Clearing the reference lets the next tap open a new preview and
                            // stops other code from dismissing a closed dialog.
                            previewDialog = null;
                        }
                    });
                    previewDialog.show(getSupportFragmentManager(), "ImagePreviewDialog");
                }
            }

            @Override
            public void onAddClick() {
                //添加背景或替换背景
                UserInformationEditorActivity.this.selectedPath = "";
                showAvatarSourceDialog();
            }
        });
        iconRecycler.setAdapter(avatarAdapter);
        // The data is set after the adapter is attached to the RecyclerView.
        avatarAdapter.setData(backgroundList);

        // The drag helper and the long-press listener are attached once and read the current
        // adapter through the field.
        if (dragHelper != null) {
            return;
        }
        //滑动拖动
        dragHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public boolean isLongPressDragEnabled()
            {
                //不要在这启动拖动。
                //滑动拖放功能由自定义的OnRecyclerItemClickListener的onItemLongPress（）处理。
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // No swipe flags are set, so swiping never removes items. Dragging uses four
                // directions in a grid and two in a list.
                int dragFlags = 0;
                if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
                    int gridMoveFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    dragFlags = gridMoveFlags;
                }else {
                    int linearMoveFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    dragFlags = linearMoveFlags;
                }
                return makeMovementFlags(dragFlags, 0); // 拖动标志，侧滑标志
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//拖动初始位置
                int toPosition = target.getAdapterPosition();//拖动目标位置
                final List<String> data = avatarAdapter.getItemList();
                //交换数据，并更新adapter
                if (toPosition < avatarAdapter.getItemCount() - 1) {
                    avatarAdapter.notifyItemMoved(fromPosition, toPosition);
                }
                Logger.logError("UserInformationEditorActivity", "拖动:" + fromPosition + "-->" + toPosition);
                //取消预览弹窗
                if (previewDialog != null && previewDialog.isVisible()) {
                    previewDialog.dismiss();
                }
                // The loading dialog opens on every move step and is closed by postUpdate's
                // callbacks once the server responds.
                if (uploadDialog == null) {
                    uploadDialog = DialogUtils.createLoadingDialogWithMessage(activityContext,
                            getString(R.string.upload) + "...");
                }
                uploadDialog.show();
                // With no backing list, the move is reported as handled and no request is sent.
                if (data == null || data.isEmpty()) {
                    return true;
                }
                // Swaps the two entries in the adapter's own list, guarded by its size. For
                // example, ["a","b","c"] dragged from 2 to 0 becomes ["c","b","a"], so "c" is sent
                // as the avatar and "b;a" as the background.
                if(data.size() > fromPosition && data.size() > toPosition) {
                    String temp = data.get(fromPosition);
                    data.set(fromPosition, data.get(toPosition));
                    data.set(toPosition, temp);
                }
                String avatar = data.get(0);
                String postContent;
                // A one-image grid sends only the avatar field.
                if(data.size() == 1){
                    postContent = "{\"avatar\":\"" + avatar + "\"}";
                }else {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 1; i < data.size(); i++) {
                        builder.append(data.get(i)).append(";");
                    }
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    postContent = "{\"avatar\":\"" + avatar + "\",\"background\":\"" + builder.toString() + "\"}";
                }
                //执行请求
                postUpdate(postContent, "", false, new UpdateCallback() {

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail() {
                        if (data.size() > fromPosition && data.size() > toPosition) {
                            String back = data.get(fromPosition);
                            data.set(fromPosition, data.get(toPosition));
                            data.set(toPosition, back);
                        }
                        avatarAdapter.notifyItemMoved(toPosition, fromPosition);
                    }
                });
                // ItemTouchHelper calls onMove for each position the dragged item crosses, so one
                // long drag can send several update requests.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });

        iconRecycler.addOnItemTouchListener(new OnRecyclerItemClickListener(iconRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongPress(RecyclerView.ViewHolder vh) {
                // A long press starts a drag for every cell except the last one.
                if (vh.getLayoutPosition() < avatarAdapter.getItemCount() - 1) {
                    dragHelper.startDrag(vh);
                }
            }
        });
        // The helper is attached after the long-press listener, which is the only place that calls
        // startDrag.
        dragHelper.attachToRecyclerView(iconRecycler);

    }

    /**
     * Offers actions for one grid image. Delete appears only when the grid holds more than one
     * image, and "set as profile picture" appears only for non-avatar images. For example, the
     * avatar in a three-image grid gets delete, take photo and album.
     */
    private void showImageMenu(String path) {
        // The path is stored in the shared field so that a later upload replaces this image, and a
        // later delete removes it locally.
        selectedPath = path;
        Log.e("fields:---", "changePath init : " + selectedPath);
        ArrayList<Integer> items = new ArrayList<>();
        List<UserBackgrandBean> urls = avatarAdapter.getItems();
        int length;
        if (urls != null) {
            length = urls.size();
        } else {
            length = 0;
        }
        if (path.equals(userDetails.getAvatar())) {
            if (length > 1) {
                items.add(R.string.delete);
            }
            items.add(R.string.take_photo);
            items.add(R.string.from_album);
        } else {
            if (length > 1) {
                items.add(R.string.delete);
            }
            items.add(R.string.set_profile_picture);
            items.add(R.string.take_photo);
            items.add(R.string.from_album);
        }
        Integer[] array = items.toArray(new Integer[items.size()]);
        DialogUtils.showOptionListDialog(activityContext, array, new DialogUtils.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(String optionLabel, int optionId) {
                //设置头像
                if (optionId == R.string.take_photo) {
                    // The photo reaches uploadFile with selectedPath still set to this path, so
                    // the upload replaces this image.
                    imageSelector.takePhoto();
                } else if (optionId == R.string.delete) {
                    //删除
                    if (avatarAdapter != null) {
                        // Deleting the avatar promotes the first non-null background to avatar and
                        // sends the rest as the background list. For example, backgrounds
                        // ["b","c"] give avatar "b" and background "c". Any other entries equal to
                        // the promoted URL are left out too.
                        if (path.equals(userDetails.getAvatar())) {
                            //删除的是头像，需要背景中取一张设置为头像
                            try {
                                List<String> backUrls = userDetails.getBackground();
                                if (backUrls == null || backUrls.isEmpty()) {
                                    ToastUtil.showResToast(R.string.load_failure);
                                    return;
                                }
                                String setAvatarUrl = null;
                                for (String s : backUrls) {
                                    if (s != null) {
                                        setAvatarUrl = s;
                                        break;
                                    }
                                }
                                if (setAvatarUrl == null) {
                                    ToastUtil.showResToast(R.string.load_failure);
                                    return;
                                }
                                StringBuilder builder = new StringBuilder();
                                for (String s : backUrls) {
                                    if (s != null && !s.equals(setAvatarUrl)) {
                                        builder.append(s).append(";");
                                    }
                                }
                                if (builder.length() > 0) {
                                    builder.deleteCharAt(builder.length() - 1);
                                }
                                String data = "{\"avatar\":\"" + setAvatarUrl + "\",\"background\":\"" + builder.toString() + "\"}";
                                updateInfo(data, setAvatarUrl, false);
                                Logger.logError("UserInformationEditorActivity", "删除头像：" + data);
                            } catch (JSONException e) {
                                JsonLog.logException("UserInformationEditorA:", e);
                            }
                        } else {
                            // Deleting a background sends the list without selectedPath.
                            // fromBackground set to true makes postUpdate remove that one item
                            // locally instead of rebuilding the grid.
                            String data = "{\"background\":\"" + avatarAdapter.getBackgroundExcluding(selectedPath) + "\"}";
                            updateInfo(data, selectedPath, true);
                            Logger.logError("UserInformationEditorActivity", "删除图片：" + data);
                        }
                    }
                } else if (optionId == R.string.set_profile_picture) {
                    //选中的图片转为头像
                    String data = "{\"avatar\":\"" + selectedPath + "\",\"background\":\"" + avatarAdapter.getBackgroundWithAvatar(selectedPath) + "\"}";
                    // getBackgroundWithAvatar supplies the new background string for the promoted
                    // image. fromBackground is false, so the grid is rebuilt from the reply.
                    updateInfo(data, selectedPath, false);
                    Logger.logError("UserInformationEditorActivity", "重新设置头像后:" + data);
                } else {
                    // The only remaining option is picking from the album, which again replaces
                    // the selected image.
                    imageSelector.pickCroppedImage();
                }
            }
        });
    }

    /**
     * Starts the editor without expecting a result, with "normal" set to false so afterInit does
     * not close it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserInformationEditorActivity.class);
        intent.putExtra("normal", false);
        context.startActivity(intent);
    }

    /**
     * The bean is only checked for presence in afterInit. The displayed details still come from
     * the server through userId.
     */
    public static void startWithUser(Context context,UserDetailsBean userDetailsBean){
        Intent intent = new Intent(context, UserInformationEditorActivity.class);
        intent.putExtra("user",userDetailsBean);
        intent.putExtra("normal",true);
        context.startActivity(intent);
    }

    /**
     * This is postUpdate with no callback, which every path except drag reordering uses.
     */
    private void updateInfo(String data, String targetPath, boolean fromBackground) {
        postUpdate(data, targetPath, fromBackground, null);
    }

    /**
     * Turns the JSON string into an object, adjusts it in one case, and sends it. Any response
     * closes the preview and the loading dialog. Only code 0 with a non-null info[0] updates the
     * grid, userDetails and the progress. The callback gets onSuccess for any response and onFail
     * for a network error. The parse at the top expects data to be valid JSON.
     */
    private void postUpdate(String data, String targetPath, boolean fromBackground, UpdateCallback callback) {
        //检测是否是默认头像，如果是默认头像，则判断是否是替换掉头像，修改为替换头像。
        JSONObject jsonObject = JSON.parseObject(data);
        // When the grid holds a single image whose path contains "yaya.png" or "default.png", an
        // update carrying only a background is sent as an avatar update instead. For example,
        // {"background":"x.jpg"} becomes {"avatar":"x.jpg"}.
        if (avatarAdapter.getItemList() != null && avatarAdapter.getItemList().size() == 1
                && (avatarAdapter.getItemList().get(0).contains("yaya.png") || avatarAdapter.getItemList().get(0).contains("default.png"))) {
            if (!jsonObject.containsKey("avatar")) {
                if (jsonObject.containsKey("background")) {
                    jsonObject.put("avatar", jsonObject.getString("background"));
                    jsonObject.remove("background");
                }
            }
        }
        AnchorApi.updateUserFields(jsonObject.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The preview is closed only while the activity is still alive, so the dismiss
                // never runs against a finishing activity.
                if (previewDialog != null && !UserInformationEditorActivity.this.isFinishing() && !isDestroyed()) {
                    previewDialog.dismiss();
                }
                // A non-zero code skips the local update, the event and the toast. The dialog is
                // still closed below.
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        if (info[0] != null) {
                            try {
                                JSONObject obj = JSON.parseObject(info[0]);
                                if (avatarAdapter != null) {
                                    if (fromBackground) {
                                        //从背景中移除
                                        avatarAdapter.removeItem(selectedPath);
                                    } else {
                                        Logger.logError("UserInformationEditorActivity", "更新后，服务器返回的数据:" + info[0]);
                                        // Rebuilds the grid from the reply: the background array
                                        // is parsed and the avatar is put in front. For example,
                                        // avatar "a" with background ["b","c"] gives the grid
                                        // ["a","b","c"]. A missing background gives an empty list.
                                        List<String> allUrls = JSON.parseArray(obj.getString("background"), String.class);
                                        if (allUrls == null) {
                                            allUrls = new ArrayList<>();
                                        }
                                        if (userDetails != null) {
                                            userDetails.setBackground(new ArrayList<>(allUrls));
                                        }
                                        String avatar = obj.getString("avatar");
                                        if (!TextUtils.isEmpty(avatar)) {
                                            allUrls.add(0, avatar);
                                            if (userDetails != null) {
                                                userDetails.setAvatar(avatar);
                                            }
                                        }
                                        //全部更新
                                        avatarAdapter.setItems(allUrls);
                                        // fastjson's getIntValue returns 0 when data_point is
                                        // absent, so the bar then shows 0.
                                        int data_point = obj.getIntValue("data_point");
                                        updateProgress(data_point);
                                    }
                                }
                            } catch (JSONException e) {
                                JsonLog.logException("UserInformationEditorA:", e);
                            }
                            // The event and the toast follow any code 0 reply with info[0], even
                            // when parsing it failed.
                            EventBus.getDefault().post(new UserInfoUpdateEvent());
                            ToastUtil.showToast(msg);
                        }
                    }
                }
                // This runs for every server response, whatever the code.
                if (uploadDialog != null && uploadDialog.isShowing()) {
                    uploadDialog.dismiss();
                }
                if(callback != null){
                    callback.onSuccess();
                }
            }

            @Override
            public void onError() {
                // A network error leaves the grid and userDetails unchanged, and the drag callback
                // can then undo its visual move.
                super.onError();
                if (uploadDialog != null && uploadDialog.isShowing()) {
                    uploadDialog.dismiss();
                }
                if(callback != null){
                    callback.onFail();
                }
            }
        });
    }

    @Override
    public void finish() {
        // The result is always RESULT_OK, including when afterInit or refreshUserInfo closes the
        // activity.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with an OK result reloads the profile. Other codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    loadUserInfo(userId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every editor method returns early while userDetails is null, so taps made before the
        // load finishes do nothing.
        if (v.getId() == R.id.ll_nickname) {
            editNickname();
        } else if (v.getId() == R.id.sign || v.getId() == R.id.name) {
            editSign();
        } else if (v.getId() == R.id.ll_birthday) {
            updateBirthday();
        } else if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.ll_certification_information) {
            if (userDetails == null) {
                return;
            }
            //实名认证
            String url = userDetails.getCert_url();
            // An empty certification URL means the feature is not available, so only a toast is
            // shown.
            if (TextUtils.isEmpty(url)) {
                ToastUtil.showResToast(R.string.function_not_open);
            } else {
                // The separator depends on whether the URL already has a query. A result ending in
                // "?&" loses its last character before goodnum is appended.
                if (!url.contains("?")) {
                    url = StringUtils.appendQuery(url, "?");
                } else {
                    url = StringUtils.appendQuery(url, "&");
                }
                if (url.endsWith("?&")) {
                    url = url.substring(0, url.length() - 1);
                }
                String urls = StringUtils.appendQuery(url, "goodnum=", userDetails.getGoodnum());
                WebViewActivity.open(activityContext, urls);
            }
        } else if (v.getId() == R.id.ll_sex) {
            editSex();
        }
    }

    @Override
    protected void onDestroy() {
        // Lets the selector close any processing UI before the reference is dropped, so later
        // callbacks find imageSelector null.
        if (imageSelector != null) {
            imageSelector.dismissProcess();
        }
        imageSelector = null;

        //关闭网络请求
        AnchorApi.cancelRequest("GetDefaultMessage");
        AnchorApi.cancelRequest("updateAvatar");
        AnchorApi.cancelRequest("updateFields");
        if (uploader != null) {
            // Calls cancel() on the uploader created by uploadFile, if there is one.
            uploader.cancel();
        }
        if(EventBus.getDefault() != null){
            EventBus.getDefault().unregister(this);
        }
        uploader = null;
        super.onDestroy();
    }

    /**
     * The reload runs on the main thread because it updates views through refreshUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(UserUpdateEvent event) {
        loadUserInfo(userId);
    }

    /**
     * Used only by drag reordering. onSuccess follows any server response and onFail follows a
     * network error.
     */
    private interface UpdateCallback{
        void onSuccess();
        void onFail();
    }

}
