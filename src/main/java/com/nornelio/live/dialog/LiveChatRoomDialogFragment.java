/*
 * Shows an IM conversation as a bottom-anchored dialog over LiveActivity, built on the TIM
 * ChatLayout. Each onResume reads the conversation from the arguments, rebuilds the views,
 * attaches a ChatLayoutHelper and asks the server for block and follow status. The action-list
 * menu calls back into onReport, onFollow and onBlack. These go through CommonHttpUtil and then
 * copy block changes into the IM blacklist through ConversationUtils. The isBlack and isAttention
 * flags are shared by those server callbacks and the menu. onDestroy unregisters from LiveActivity
 * and cancels the tagged requests.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.ReportBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.TitleBarLayout;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.dialog.ChatActionListDialogFragment;
import com.nornelio.common.dialog.HistoryDeleteDialogFragment;
import com.nornelio.common.dialog.ReportListDialogFragment;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.MediaPickHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.tx_im.helper.ChatLayoutHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.livechat.ConversationUtils;

import profile.ProfileCardHelper;

import keyboard.KeyboardHeightHelper;

import picker.ResultCallback;

import kotlin.Unit;

/**
 * Acts as the listener for three collaborators: the chat action menu (report, follow, block), the
 * report-reason list, and the chat helper that forwards custom message clicks.
 */
public class LiveChatRoomDialogFragment extends AbsDialogFragment implements
        ChatActionListDialogFragment.ChatActionListener, ReportListDialogFragment.OnReportSelectedListener, ChatLayoutHelper.ChatHelperListener {

    private ChatLayout chatLayout;
    private InputLayout inputLayout;
    private ChatInfo chatInfo;
    private TitleBarLayout titleBar;
    /**
     * Non-null only while the action menu is showing; its dismiss listener resets it to null, so
     * repeated taps on the title bar cannot stack a second menu.
     */
    ChatActionListDialogFragment actionListDialog;
    /**
     * Current block state, seeded by checkBlackStatus, flipped by the setBlack callbacks and
     * cleared by the ChatLayout reset listener; it chooses which branch onBlack takes and which
     * toast showBlackToast shows.
     */
    private boolean isBlack;
    /**
     * Follow state from checkBlackStatus or a successful onFollow; the action menu copies it only
     * when the menu is built.
     */
    private boolean isAttention;
    /**
     * Pixel height of the dialog window, computed in setWindowAttributes.
     */
    private int dialogHeight;
    /**
     * Cached raw profile JSON from the first getUserHome response, so later profile cards are
     * shown without another request.
     */
    private String userHomeData;

    ChatLayoutHelper chatLayoutHelper;
    /**
     * Its result callback is detached in onDestroy before the reference is dropped.
     */
    private MediaPickHelper callbackHolder;
    /**
     * Kept across resumes, so each observe in initView replaces the previous keyboard listener.
     */
    private final KeyboardHeightHelper keyboardHelper = new KeyboardHeightHelper();

    @Override
    public void onReport() {
        // The server returns each report reason as a JSON string. Arrays.toString joins them into
        // one array literal for parseArray, e.g. {"{\"id\":1}", "{\"id\":2}"} becomes
        // "[{\"id\":1}, {\"id\":2}]". The list dialog is shown only for code 0 with at least one
        // entry. A malformed entry is logged and no dialog appears.
        CommonHttpUtil.getReportChat(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0) {
                    try {
                        List<ReportBean> reportList = JSON.parseArray(Arrays.toString(info), ReportBean.class);
                        ReportListDialogFragment dialog = new ReportListDialogFragment(reportList);
                        dialog.show(getChildFragmentManager(), "ReportListDialogFragment");
                        dialog.setListener(LiveChatRoomDialogFragment.this);
                    } catch (JSONException e) {
                        JsonLog.logException("LiveCharRoomDF.reportChat:", e);
                    }
                }
            }
        });
    }

    @Override
    public void onFollow() {
        // The callback shows the follow toast and sets isAttention, so a menu opened later shows
        // the user as followed.
        CommonHttpUtil.setAttention(chatInfo.getId(), new ResultCallback<Integer>() {
            @Override
            public void callback(Integer result) {
                ToastUtil.showResToast(R.string.im_follow_tip_2);
                isAttention = true;
            }
        });
    }

    /**
     * The conversation id is split on commas so that "12,34" becomes two blacklist entries; an id
     * without commas gives a one-element list. The first lambda shows the block-state toast and
     * the second does nothing beyond returning Unit.
     */
    private void addToBlackList() {
        String ids = chatInfo.getId();
        List<String> list = new ArrayList<>();
        String[] split = ids.split(",");
        for (String id : split) {list.add(id);
    }
        ConversationUtils.addListToBlacklist(list,
                () -> showBlackToast(),
                () -> emptyAddCallback());
    }

    /**
     * Same comma split as addToBlackList, but removes the ids; the first lambda always shows the
     * black_ing_1 toast.
     */
    private void removeFromBlackList() {
        String ids = chatInfo.getId();
        List<String> list = new ArrayList<>();
        String[] split = ids.split(",");
        for (String id : split) {list.add(id);
    }
        ConversationUtils.removeListFromBlacklist(list,
                () -> showBlackingToast(),
                () -> emptyRemoveCallback());
    }

    /**
     * No-op lambda body for ConversationUtils, which expects a Unit return.
     */
    private static Unit emptyAddCallback() {
        return Unit.INSTANCE;
    }

    private static Unit showBlackingToast() {
        ToastUtil.showResToast(R.string.black_ing_1);
        return Unit.INSTANCE;
    }

    private static Unit emptyRemoveCallback() {
        return Unit.INSTANCE;
    }

    /**
     * Hook for AbsDialogFragment: the dialog theme.
     */
    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    /**
     * Layout inflated in onCreateView; it must contain chat_layout and ll_contain, which initView
     * looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_room;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = new WeakReference<>(getActivity()).get();
        // Inflated with a null parent, so the root's own layout params are not applied; size and
        // position come from setWindowAttributes instead.
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        return mRootView;
    }

    /**
     * The keyboard rose or fell while the dialog is open (LiveActivity passes the change on): the
     * message list keeps its newest message in view above it.
     */
    public void onKeyBoardChanged() {
        if (chatLayout != null && chatLayout.getMessageLayout().getAdapter() != null) {
            chatLayout.getMessageLayout().scrollToPosition(chatLayout.getMessageLayout().getAdapter().getItemCount() - 1);
        }
    }

    /**
     * Tells LiveActivity the chat room is closed before teardown, exits the TIM chat, then cancels
     * the four tagged requests so their callbacks do not run against the dismissed dialog.
     */
    @Override
    public void onDestroy() {
        if (callbackHolder != null) {
            callbackHolder.setResultCallback(null);
        }
        callbackHolder = null;
        ((LiveActivity) mContext).setChatRoomOpened(null, false);
        super.onDestroy();
        if (chatLayout != null) {
            chatLayout.exitChat();
        }
        CommonHttpUtil.cancel("setBlack");
        CommonHttpUtil.cancel("checkBlack");
        CommonHttpUtil.cancel("GetReportChat");
        CommonHttpUtil.cancel("setChatReport");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing once the dialog is no longer in the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((LiveActivity) mContext).setChatRoomOpened(this, true);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Needs either a serialized ChatInfo or a UserBean; with neither, the views are never
        // initialised.
        if (!bundle.containsKey("ChatInfo") && !bundle.containsKey("userBean")) {
            return;
        }
        UserBean userBean = bundle.getParcelable("userBean");
        // A UserBean takes precedence. It is turned into a type-1 chat (the type that gets the
        // action menu in initView), using the user's id and nickname.
        if (userBean == null) {
            chatInfo = (ChatInfo) bundle.getSerializable("ChatInfo");
        } else {
            chatInfo = new ChatInfo();
            chatInfo.setType(1);
            chatInfo.setId(userBean.getId());
            chatInfo.setChatName(userBean.getUserNiceName());
        }
        // initView must run before the helper is attached and before checkBlackStatus, because
        // both use chatLayout and titleBar, which it assigns.
        initView();

        chatLayoutHelper = new ChatLayoutHelper(getActivity());
        chatLayoutHelper.setChatLayout(chatLayout);
        chatLayoutHelper.setChatHelperListener(LiveChatRoomDialogFragment.this);
        checkBlackStatus();
    }

    /**
     * Fetches the block and follow flags and the distance/time subtitle for the conversation
     * partner.
     */
    private void checkBlackStatus() {
        // 两个官方固定的会话无需检查黑名单状态
        if (chatInfo == null ||
                chatInfo.getId().equals("secretaryMsg") ||
                chatInfo.getId().equals("yayaTeamMsg")) {
            return;
        }

        CommonHttpUtil.checkBlack(chatInfo.getId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Any non-zero code or empty payload leaves isBlack, isAttention and the subtitle
                // unchanged.
                if (code != 0 || info == null || info.length <= 0 || info[0] == null) {
                    return;
                }
                try {
                    JSONObject object = JSON.parseObject(info[0]);
                    int isBlack = object.getIntValue("isblack");
                    isAttention = object.getIntValue("isattent") == 1;
                    String distance = object.getJSONObject("other").getString("distance");
                    String time = object.getJSONObject("other").getString("timeword");
                    LiveChatRoomDialogFragment.this.isBlack = isBlack == 1;
                    // Tells the input layout the block state so it can adjust the composer.
                    LiveChatRoomDialogFragment.this.chatLayout.getInputLayout().setAddBlack(LiveChatRoomDialogFragment.this.isBlack);

                    // These two ids get no subtitle at all, matching initView, which also hides
                    // their menu and input bar.
                    if ("99".equals(chatInfo.getId()) || "11456".equals(chatInfo.getId())) {
                        titleBar.getLitterTitle().setVisibility(View.GONE);
                    } else {
                        // 设置聊天界面的标题距离信息与时间
                        String distanceText = time;
                        if (!TextUtils.isEmpty(distance) && !distance.equals("-1")) {
                            // Distance is added only when present and not "-1". For example
                            // distance "1.2km" and time "5 min" give "1.2km · 5 min"; distance
                            // "-1" gives just "5 min".
                            distanceText = distance + " · " + time;
                        }
                        titleBar.setCenterLittleTitle(distanceText);
                    }
                } catch (JSONException e) {
                    JsonLog.logException("LiveChatRoomDF:", e);
                }
            }
        });
    }

    /**
     * Uses the cached profile JSON when present. Otherwise it requests the partner's home data
     * once, caches info[0] and shows the card; any exception while showing it is only logged.
     */
    private void showUserProfileCard(ICustomMessageViewGroup viewGroup) {
        if (!TextUtils.isEmpty(userHomeData)) {
            ProfileCardHelper.show(getContext(), viewGroup, userHomeData);
        } else {
            CommonHttpUtil.getUserHome(chatInfo.getId(), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code != 0 || info == null || info.length <= 0 || info[0] == null) {
                        return;
                    }
                    try {
                        userHomeData = info[0];
                        ProfileCardHelper.show(getContext(), viewGroup, info[0]);
                    } catch (Exception e) {
                        Logger.logDebug(e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void onCustomMessage(ICustomMessageViewGroup viewGroup, String type) {
        switch (type) {
            case "ProfileCard":
                showUserProfileCard(viewGroup);
                break;
        }
    }

    /**
     * Picks the toast from the current isBlack value at the moment ConversationUtils runs the
     * lambda.
     */
    private Unit showBlackToast() {
        if (isBlack) {
            ToastUtil.showResToast(R.string.black_1);
        } else {
            ToastUtil.showResToast(R.string.black_ing_1);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onBlack() {
        if (isBlack) {
            // 已拉黑时直接取消拉黑
            CommonHttpUtil.setBlack(chatInfo.getId(), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code != 0 || info == null || info.length <= 0 || info[0] == null) {
                        return;
                    }
                    try {
                        JSONObject object = JSON.parseObject(info[0]);
                        String blacklist = object.getString("blacklist");
                        CommonAppConfig.getInstance().setBlockedIdsCsv(blacklist);
                        if (object.getIntValue("isblack") == 1) {
                            addToBlackList();
                        } else {
                            removeFromBlackList();
                        }
                        // Sets the local flag from the server reply and pushes it to the input layout.
                        LiveChatRoomDialogFragment.this.isBlack = object.getIntValue("isblack") == 1;
                        LiveChatRoomDialogFragment.this.chatLayout.getInputLayout().setAddBlack(LiveChatRoomDialogFragment.this.isBlack);
                    } catch (JSONException e) {
                        JsonLog.logException("LiveChatRoomDF:", e);
                    }
                }
            });
        } else {
            // 未拉黑时先弹窗确认再拉黑
            String dialogTitle = getString(R.string.im_add_black_tip);
            String text = getString(R.string.add_black);
            HistoryDeleteDialogFragment dialog = new HistoryDeleteDialogFragment(dialogTitle, text);
            dialog.setDeleteListener(new HistoryDeleteDialogFragment.DeleteListener() {
                @Override
                public void delete() {
                    CommonHttpUtil.setBlack(chatInfo.getId(), new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            if (code != 0 || info == null || info.length <= 0 || info[0] == null) {
                                return;
                            }
                            try {
                                JSONObject object = JSON.parseObject(info[0]);
                                String blacklist = object.getString("blacklist");
                                CommonAppConfig.getInstance().setBlockedIdsCsv(blacklist);
                                if (object.getIntValue("isblack") == 1) {
                                    addToBlackList();
                                } else {
                                    removeFromBlackList();
                                }
                                // Sets the local flag from the server reply and pushes it
                                // to the input layout.
                                LiveChatRoomDialogFragment.this.isBlack = object.getIntValue("isblack") == 1;
                                LiveChatRoomDialogFragment.this.chatLayout.getInputLayout().setAddBlack(LiveChatRoomDialogFragment.this.isBlack);
                            } catch (JSONException e) {
                                JsonLog.logException("LiveCharRoomDF:", e);
                            }
                        }
                    });
                }
            });
            dialog.show(getChildFragmentManager(), "HistoryDeleteDialogFragment");
        }
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim2);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogHeight = DensityUtils2.dpToPx(382);
        params.height = dialogHeight;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Called from onResume, so the listeners below are installed again on every resume. The popup
     * input needs the child fragment manager; audio input is switched off.
     */
    private void initView() {
        chatLayout = findViewById(R.id.chat_layout);
        inputLayout = chatLayout.getInputLayout();
        inputLayout.setFragmentManager(getChildFragmentManager());

        inputLayout.disableAudioInput(true);

        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
        // The title bar is taken from chatLayout only after initDefault and setChatInfo have run,
        // so later changes apply on top of its default set-up.
        titleBar = chatLayout.getTitleBar();
        titleBar.getLeftGroup().setVisibility(View.GONE);
        titleBar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_main_bottom));
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        titleBar.setLayoutParams(params);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity, not just this dialog, although the left group that
                // holds this button is hidden just above.
                getActivity().finish();
            }
        });
        // 单聊聊天更多选项
        if (chatInfo.getType() == 1) {
            titleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListDialog == null) {
                        actionListDialog = new ChatActionListDialogFragment();
                        actionListDialog.setUserId(chatInfo.getId());
                        // Block and follow flags are captured when the menu is built; later
                        // changes show only the next time the menu is opened.
                        actionListDialog.setBlacklisted(isBlack);
                        actionListDialog.setFollowed(isAttention);
                        actionListDialog.setListener(LiveChatRoomDialogFragment.this);
                        actionListDialog.setDismissListener(() -> {
                            actionListDialog = null;
                        });
                        actionListDialog.show(getChildFragmentManager(), "ChatActionListDialogFragment");
                    }
                }
            });
        }

        // 消息点击监听
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageClick(View view, int position, MessageInfo messageInfo) {
                // Only messages with a data path act on a tap; the three known values open their
                // ARouter pages and any other value does nothing.
                if (null == messageInfo || messageInfo.getDataPath() == null) {
                    return;
                }

                String dataPath = messageInfo.getDataPath();
                switch (dataPath) {
                    case "LevelPage":
                        ARouter.getInstance()
                                .build("/main/GradeActivity")
                                .navigation();
                        break;
                    case "MissionPage":
                        ARouter.getInstance()
                                .build("/main/MissionCenterActivity")
                                .navigation();
                        break;
                    case "GfitPack":
                        ARouter.getInstance()
                                .build("/main/BlankActivity")
                                .navigation();
                        break;
                }
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The pop-up menu is given the item index one below the adapter position that was
                // long-pressed.
                chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Always opens the conversation partner's home page (chatInfo id), whichever
                // message's avatar was tapped.
                if (null == messageInfo) {
                    return;
                }
                // 跳转主页
                RechargeNavigator.forwardUserHome(getContext(),chatInfo.getId());
            }
        });

        // 键盘弹起时调整输入面板高度的监听
        View containLayout = findViewById(R.id.ll_contain);
        // Pads the container's bottom by the keyboard height while the keyboard is up, so the
        // input bar sits above it. The padding returns to zero when the keyboard hides.
        keyboardHelper.observe(containLayout, new KeyboardHeightHelper.KeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(boolean show, int orientation, int keyboardHeight) {
                if (show) {
                    containLayout.setPadding(0, 0, 0, keyboardHeight);
                } else {
                    containLayout.setPadding(0, 0, 0, 0);
                }
            }
        });

        // 黑名单状态重置监听
        chatLayout.setResetBlackListener(new AbsChatLayout.ResetBlackListener() {
            @Override
            public void reset() {
                LiveChatRoomDialogFragment.this.isBlack = false;
            }
        });

        // Gives focus to the container, not the text field, so the keyboard does not open straight
        // away.
        containLayout.requestFocus();

        // 两个官方固定的会话
        if ("99".equals(chatInfo.getId()) || "11456".equals(chatInfo.getId())) {
            // 隐藏单聊更多菜单
            titleBar.getRightGroup().setVisibility(View.GONE);
            titleBar.getLitterTitle().setVisibility(View.GONE);
            // 隐藏聊天输入框
            chatLayout.getInputLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public void onReportSelected(int position, ReportBean item) {
        // Sends the chosen reason's id and name for this conversation; a toast appears only on
        // code 0, and failures are silent.
        CommonHttpUtil.reportChat(chatInfo.getId(), item.getId(), item.getName(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    ToastUtil.showResToast(R.string.video_report_tip_4);
                }
            }
        });
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    public void clearState() {
    }
}
