/*
 * Runs a one-to-one chat screen on top of the IM kit's ChatLayout. Arguments supply a ChatInfo,
 * and init builds the views and then asks the server for block, follow and subtitle state. Block
 * actions call the app server first and then mirror the server's verdict into the IM SDK's
 * blacklist. Message taps go either to route-based navigation or to custom-element handlers keyed
 * by the element's extension text, and gift actions go to an optional host GiftListener. The
 * shared fields addBlack and followed are rewritten by server callbacks and read by the action
 * dialog and the toasts.
 */
package com.nornelio.tx_im.chat;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.demo.R;
import com.tencent.qcloud.tim.uikit.base.BaseFragment2;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.ActiveBean;
import com.nornelio.common.bean.CustomGiftBean;
import com.nornelio.common.bean.ReportBean;
import com.nornelio.common.custom.TitleBarLayout;
import com.nornelio.common.custom.UnreadCountTextView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.dialog.ChatActionListDialogFragment;
import com.nornelio.common.dialog.HistoryDeleteDialogFragment;
import com.nornelio.common.dialog.ReportListDialogFragment;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.StringResources;
import com.nornelio.tx_im.helper.ChatLayoutHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import picker.ResultCallback;
import profile.ProfileCardHelper;

/**
 * Hosts the chat and acts as listener for the action dialog, title bar, report list, unread
 * counter, input bar and layout helper, so each of those callbacks comes back to this one instance
 * and shares its fields.
 */
public class ChatFragment extends BaseFragment2 implements      //聊天页面
        ChatActionListDialogFragment.ChatActionListener ,
        TitleBarLayout.OnActionListener,
        ReportListDialogFragment.OnReportSelectedListener,
        ConversationManagerKit.MessageUnreadWatcher,
        InputLayout.ActionListener,
        ChatLayoutHelper.ChatHelperListener {

    private View rootView;
    private ChatLayout chatLayout;
    private TitleBarLayout titleBar;
    private ChatInfo chatInfo;
    /**
     * True when the peer is currently blocked. It is set from checkBlack, flipped by onBlack and
     * cleared by the layout's reset callback, and the input layout is told after each
     * server-driven change.
     */
    private boolean addBlack;
    private boolean followed;
    /**
     * One-shot flag taken from the "chatInfo_hi" argument. It is cleared after the first
     * successful history load, so the greeting is sent at most once per fragment.
     */
    private  boolean sayHi;
    private UnreadCountTextView unreadCountView;
    ChatActionListDialogFragment actionListDialog;
    private View containerView;
    ChatLayoutHelper layoutHelper;
    /**
     * Makes sure the latest-moment card is fetched and inserted only on the first data-provider
     * success, not on every reload.
     */
    private boolean dynamicLoaded;
    /**
     * Caches the first getUserHome response so later profile-card taps skip the request.
     */
    private String userHome;
    GiftListener giftListener;
    /**
     * Holds the peer's is_pink_vip value from checkBlack. That value is also pushed into the
     * shared MessageLayoutUI properties, so it affects message rendering beyond this fragment.
     */
    int pinkVip = 0;
    /**
     * Guards releaseResources, which can be reached from both onPause and onDestroy, so cleanup
     * runs only once.
     */
    private boolean released = false;

    private void addBlackList() {
        // The id is split on commas, so a comma-separated id blocks every listed user in one SDK
        // call, and a plain id becomes a one-element list.
        String[] split = chatInfo.getId().split(",");
        ArrayList<String> arr = new ArrayList<>(Arrays.asList(split));
        V2TIMManager.getFriendshipManager().addToBlackList(arr, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> results) {
                TUIKitLog.v("ChatFragment", "addBlackList success");
                // The toast is chosen from addBlack as it stands when the callback runs, not from
                // the value at the time of the call.
                if (addBlack) {
                    ToastUtil.showResToast(R.string.black_1);
                } else
                    ToastUtil.showResToast(R.string.black_ing_1);
            }

            @Override
            public void onError(int code, String desc) {
                // Failures are only logged; no toast is shown and addBlack is not rolled back.
                TUIKitLog.e("ChatFragment", "addBlackList err code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * Acts on a tapped custom message according to its extension text. A null message, and
     * messages with no IM message, no custom element or no extension, are ignored.
     */
    private void handleCustomMessage(MessageInfo messageInfo) {
        if (messageInfo == null || messageInfo.getTimMessage() == null) {
            return;
        }
        if (messageInfo.getTimMessage().getCustomElem() == null || messageInfo.getTimMessage().getCustomElem().getExtension() == null) {
            return;
        }

        V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
        // The extension bytes are decoded with the platform default charset. They must match what
        // sendCustomMessage and loadNewDynamic wrote, or no case will fire.
        String extension = new String(customElem.getExtension());
        // Unknown extensions fall through with no action.
        switch (extension) {
            case "NewMoment":
                // The element data is parsed as an ActiveBean and opened as a moment. Cards
                // inserted by loadNewDynamic carry this extension.
                ActiveBean activeBean = JSON.parseObject(new String(customElem.getData()), ActiveBean.class);
                RechargeNavigator.openActiveDynamic(activeBean, "activeFromChat");
                break;
            case "LuckyBag":
                ToastUtil.showToast("红包来了");
                break;
            case "Gift":
                // Gift animations play only when a host listener is attached; otherwise the tap is
                // dropped without parsing the data.
                if (giftListener != null) {
                    CustomGiftBean info = new Gson().fromJson(new String(messageInfo.getTimMessage().getCustomElem().getData()), CustomGiftBean.class);
                    giftListener.playGiftAnimation(info.getGiftAnimation());
                }
                break;
        }
    }

    /**
     * This is the counterpart of addBlackList, splitting on commas in the same way; on success it
     * always shows the unblocked toast.
     */
    private void deleteBlackList() {
        String[] split = chatInfo.getId().split(",");
        List<String> arr = new ArrayList<>(Arrays.asList(split));
        V2TIMManager.getFriendshipManager().deleteFromBlackList(arr, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                TUIKitLog.i("ChatFragment", "deleteBlackList success");
                ToastUtil.showResToast(R.string.black_ing_1);
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e("ChatFragment", "deleteBlackList err code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * The order matters: initView must create chatLayout before ChatLayoutHelper is bound to it,
     * and loadBlackState runs last because its callback writes to titleBar and the input layout.
     * With no arguments or no chatInfo it returns early, leaving every view field null.
     */
    private void init() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (chatInfo == null) {
            return;
        }

        String jstr2 = JSON.toJSONString(chatInfo);
        Logger.logError("msg--->", "聊天消息:" + jstr2);
        // When the flag is absent it defaults to false, so the greeting is sent only when a caller
        // asks for it.
        sayHi = bundle.getBoolean("chatInfo_hi",false);
        initView();
        layoutHelper = new ChatLayoutHelper(getActivity());
        layoutHelper.setChatLayout(chatLayout);
        layoutHelper.setChatHelperListener(this);

        loadBlackState();
    }

    private void initView() {
        // 从布局文件中获取聊天面板组件
        chatLayout = rootView.findViewById(R.id.chat_layout);
        // 单聊组件的默认UI和交互初始化
        chatLayout.initDefault();
        if (getContext() == null) {
            return;
        }

        chatLayout.setChatInfo(chatInfo);
        InputLayout inputLayout = chatLayout.getInputLayout();
        inputLayout.setActionListener(this);
        // Voice input is turned off for this screen.
        inputLayout.disableAudioInput(true);

        titleBar = chatLayout.getTitleBar();
        titleBar.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
        titleBar.setActionListener(this);
        // The unread badge lives in the title bar. It is stored here so updateUnread can change it
        // later.
        unreadCountView = titleBar.getConversationUnread();
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) getActivity().finish();
            }
        });
        // type 1: one-to-one chat
        if (chatInfo.getType() == 1) {
            titleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A dialog is created only when none is showing. The dismiss listener clears
                    // the field, so repeated taps cannot stack dialogs, and each new dialog takes
                    // the current addBlack and followed values.
                    if (actionListDialog == null) {
                        actionListDialog = new ChatActionListDialogFragment();
                        actionListDialog.setUserId(chatInfo.getId());
                        actionListDialog.setBlacklisted(addBlack);
                        actionListDialog.setFollowed(followed);
                        actionListDialog.setListener(ChatFragment.this);
                        actionListDialog.setDismissListener(new AbsDialogFragment.DismissListener() {
                            @Override
                            public void onDismiss() {
                                actionListDialog = null;
                            }
                        });
                        actionListDialog.show(getChildFragmentManager(), "ChatActionListDialogFragment");
                        // The follow button is hidden after show, so the dialog only offers the
                        // remaining actions.
                        actionListDialog.hideFollowButton();
                    }
                }
            });
        }
        // 设置消息长按事件监听
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) return;
                // The menu is given the adapter position minus one, not the raw position.
                chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                RechargeNavigator.openUserHome(getContext(), messageInfo.getFromUser());
            }

            @Override
            public void onMessageClick(View view, int position, MessageInfo messageInfo) {
                // Taps on messages with no data path go to the custom-extension handler.
                if (messageInfo == null || messageInfo.getDataPath() == null) {
                    handleCustomMessage(messageInfo);
                    return;
                }

                // Route navigation happens only when chatInfo is missing or marks the chat as
                // jumpable. Other chats send every tap with a path to handleCustomMessage.
                if (chatInfo == null || chatInfo.isJump()) {
                    Logger.logDebug("u2u--> chat fragment clicked:" + messageInfo.getDataPath());
                    String path = messageInfo.getDataPath();
                    // Only three path values open a screen; any other path does nothing.
                    switch (path) {
                        case "MissionPage":
                            ARouter.getInstance().build("/main/MissionCenterActivity").navigation();
                            break;
                        case "LevelPage":
                            ARouter.getInstance().build("/main/GradeActivity").navigation();
                            break;
                        case "GiftPack":
                            ARouter.getInstance().build("/main/BlankActivity").navigation();
                            break;
                    }
                } else
                    handleCustomMessage(messageInfo);
            }

        });

        chatLayout.getSendGift().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(giftListener!=null){
                    giftListener.giftClick();
                }
            }
        });

        chatLayout.getGiftViewReceiver().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(giftListener!=null){
                    giftListener.onGiftReceiverClick();
                }
            }
        });

        containerView = rootView.findViewById(R.id.ll_contain);
        // Lets the chat layout clear the local block flag without a server round trip.
        chatLayout.setResetBlackListener(new AbsChatLayout.ResetBlackListener() {
            @Override
            public void reset() {
                addBlack = false;
            }
        });

        // Registers for unread updates. releaseResources removes this registration, so the two
        // must stay paired.
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        // For these two fixed ids the right actions, subtitle, input bar and gift receiver are
        // hidden. loadBlackState checks the same ids so it does not fill in the subtitle.
        if ("99".equals(chatInfo.getId()) || "11456".equals(chatInfo.getId())) {
            titleBar.getRightGroup().setVisibility(View.GONE);
            titleBar.getLitterTitle().setVisibility(View.GONE);
            chatLayout.getInputLayout().setVisibility(View.GONE);
            if (chatLayout.getGiftViewReceiver() != null)
                chatLayout.getGiftViewReceiver().setVisibility(View.GONE);
        }

        chatLayout.setDataProviderListener(new AbsChatLayout.DataProviderListener() {
            @Override
            public void success(boolean loaded, IChatProvider provider) {
                // The greeting pair, a ProfileCard custom message and then the text greeting, goes
                // out only when the first successful load finds an empty or null history. sayHi is
                // then cleared even if history existed, so reopening the layout never sends it
                // twice.
                if (provider != null && loaded) {
                    if (sayHi) {
                        List<MessageInfo> dataSource = provider.getDataSource();
                        if (dataSource == null ||dataSource.size()==0) {
                            sendCustomMessage(new JSONObject(), "ProfileCard","");
                            sendHiMessage();
                        }
                        sayHi = false;
                    }
                }

                if(!dynamicLoaded){
                    // Pauses the calling thread for 500 ms before requesting the latest moment.
                    // dynamicLoaded then blocks any later run.
                    SystemClock.sleep(500);
                    loadNewDynamic();
                    dynamicLoaded = true;
                }
            }
        });
    }

    /**
     * Serializes obj to JSON as the message body and overwrites the element's extension with
     * customExt. The extension is the key that handleCustomMessage switches on.
     */
    public void sendCustomMessage(JSONObject obj, String customExt, String desc) {
        String jstr = obj.toJSONString();
        MessageInfo customInfo = MessageInfoUtil.buildCustomMessage(jstr, desc);
        customInfo.getTimMessage().getCustomElem().setExtension(customExt.getBytes());
        chatLayout.sendMessage(customInfo,false);
    }

    private void releaseResources() {
        if (released) {
            return;
        }
        // The flag is set before any cleanup, so a second call returns at once even if a later
        // step throws.
        released = true;
        Logger.logDebug("chat--> ChatFragment 界面要关闭,释放资源");
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        if (chatLayout != null) {
            // Ends the chat session in the layout; a null check covers the early returns in init.
            chatLayout.exitChat();
        }
        // Cancels pending requests by tag so no callback runs against this fragment after it
        // closes.
        CommonHttpUtil.cancel("setBlack");
        CommonHttpUtil.cancel("checkBlack");
        CommonHttpUtil.cancel("GetReportChat");
        CommonHttpUtil.cancel("setChatReport");
        CommonHttpUtil.cancel("getUserHome");
        CommonHttpUtil.cancel("GetNewDynamic");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // init runs here rather than in onViewCreated because initView looks up children on
        // rootView directly.
        rootView = inflater.inflate(R.layout.chat_fragment, container, false);
        init();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio playback and recording stop on every pause, not only when the screen closes.
        AudioPlayer.getInstance().stopPlay();
        AudioPlayer.getInstance().stopRecord();
        // When the activity is finishing, cleanup happens at pause time rather than waiting for
        // onDestroy; the released flag makes the later onDestroy call a no-op.
        if(getActivity()!=null&&getActivity().isFinishing()){
            releaseResources();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void followUser(){
        // The Integer passed to the callback is ignored; any callback counts as success.
        CommonHttpUtil.setAttention(chatInfo.getId(), new ResultCallback<Integer>() {
            @Override
            public void callback(Integer from) {
                ToastUtil.showResToast(R.string.im_follow_tip_2);
                followed = true;
                // After a follow, View.GONE hides the title-bar follow control.
                titleBar.setVisibleFollow(followed?View.GONE:View.VISIBLE);
            }
        });
    }

    @Override
    public void onBlack() {
        // When the peer is already blocked, the request goes out without confirmation; otherwise a
        // confirmation dialog runs the same request. Either way the SDK side and addBlack follow
        // the server's isblack value.
        if (addBlack) {
            CommonHttpUtil.setBlack(chatInfo.getId(), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {

                    if (code == 0) {
                        if (info != null && info.length > 0) {
                            if (info[0] != null) {
                                try {
                                    JSONObject obj = JSON.parseObject(info[0]);
                                    String blacklist = obj.getString("blacklist");
                                    // The server returns the user's full block list as CSV. It is
                                    // stored app-wide before the SDK list is touched.
                                    CommonAppConfig.getInstance().setBlockedIdsCsv(blacklist);
                                    int isblack = obj.getIntValue("isblack");

                                    // Example: {"isblack":1} calls addBlackList, and any other
                                    // value, including a missing key read as 0, calls
                                    // deleteBlackList.
                                    if (isblack == 1) {
                                        addBlackList();
                                    } else {
                                        deleteBlackList();
                                    }

                                    addBlack = isblack == 1;
                                    // The input layout is told the new state so it can change how
                                    // input behaves for a blocked peer.
                                    chatLayout.getInputLayout().setAddBlack(addBlack);
                                } catch (JSONException e) {
                                    JsonLog.logException("ChatF:", e);
                                }
                            }
                        }

                    }
                }
            });
        } else {
            String msg = getString(R.string.im_add_black_tip);
            String btn = getString(R.string.add_black);

            // Reuses the history-delete dialog as a generic confirm box, passing the block warning
            // text and a block button label.
            HistoryDeleteDialogFragment fragment = new HistoryDeleteDialogFragment(msg, btn);
            fragment.setDeleteListener(new HistoryDeleteDialogFragment.DeleteListener() {
                @Override
                public void delete() {
                    CommonHttpUtil.setBlack(chatInfo.getId(), new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] info) {

                            if (code == 0) {
                                if (info != null && info.length > 0) {
                                    if (info[0] != null) {
                                        try {
                                            JSONObject obj = JSON.parseObject(info[0]);
                                            String blacklist = obj.getString("blacklist");
                                            CommonAppConfig.getInstance().setBlockedIdsCsv(blacklist);
                                            int isblack = obj.getIntValue("isblack");

                                            if (isblack == 1) {
                                                addBlackList();
                                            } else {
                                                deleteBlackList();
                                            }

                                            addBlack = isblack == 1;
                                            chatLayout.getInputLayout().setAddBlack(addBlack);
                                        } catch (JSONException e) {
                                            JsonLog.logException("ChatF:", e);
                                        }
                                    }
                                }

                            }
                        }
                    });
                }
            });
            fragment.show(getChildFragmentManager(), "HistoryDeleteDialogFragment");
        }
    }

    private void loadBlackState(){
        // No lookup is made for id "0". For any other id, one checkBlack response fills block,
        // follow, pink-VIP and subtitle state.
        if(chatInfo!=null&&!chatInfo.getId().equals("0")) {
            CommonHttpUtil.checkBlack(chatInfo.getId(), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0) {
                        if (info != null && info.length > 0) {
                            if (info[0] != null) {
                                try {
                                    Log.e("msg--->", info[0]);
                                    JSONObject obj = JSON.parseObject(info[0]);
                                    int isblack = obj.getIntValue("isblack");
                                    int isattent = obj.getIntValue("isattent");
                                    // An isattent of 1 means followed, which hides the follow
                                    // control through the same GONE or VISIBLE mapping used in
                                    // followUser.
                                    followed = isattent == 1 ? true : false;
                                    pinkVip = obj.getIntValue("is_pink_vip");
                                    MessageLayoutUI.Properties.getInstance().setIsPinkVipOther(pinkVip);
                                    titleBar.setVisibleFollow(followed ? View.GONE : View.VISIBLE);
                                    JSONObject other = obj.getJSONObject("other");
                                    String distance = other.getString("distance");
                                    String timeWord = other.getString("timeword");
                                    addBlack = isblack == 1 ? true : false;
                                    chatLayout.getInputLayout().setAddBlack(addBlack);
                                    if (!"99".equals(chatInfo.getId()) && !"11456".equals(chatInfo.getId())) {
                                        String subtitle = "";
                                        // A distance that is empty or "-1" leaves only the time
                                        // word. Otherwise both are joined, so a distance "2km" and
                                        // time word "now" give "2km · now".
                                        if (!TextUtils.isEmpty(distance) && !distance.equals("-1")) {
                                            subtitle = distance + " · " + timeWord;
                                        }else{
                                            subtitle = timeWord;
                                        }
                                        titleBar.setCenterLittleTitle(subtitle);
                                    } else {
                                        titleBar.getLitterTitle().setVisibility(View.GONE);
                                    }
                                } catch (JSONException e) {
                                    JsonLog.logException("ChatF.friendInfo:", e);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    private void loadNewDynamic() {
        CommonHttpUtil.getNewDynamic(chatInfo.getId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        if (info[0] != null) {
                            try {
                                // The server JSON becomes the body of a local custom message with
                                // a bracketed label as its description. Its extension is set to
                                // "NewMoment", so tapping it opens the moment through
                                // handleCustomMessage.
                                MessageInfo newDynamicMessage = MessageInfoUtil.buildCustomMessage(info[0], "[" + StringResources.getString(R.string.active_dynamic) + "]");
                                newDynamicMessage.getTimMessage().getCustomElem().setExtension("NewMoment".getBytes());
                                // The card is added through addChatMessage rather than
                                // sendMessage.
                                chatLayout.addChatMessage(newDynamicMessage);
                            } catch (Exception e) {
                                // Any failure while building or inserting the card is only logged,
                                // and the chat goes on without it.
                                Logger.logDebug(e.getMessage());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the peer's profile card inside the tapped custom message view. It uses the cached
     * userHome when present; otherwise it fetches the data, caches it and then shows it.
     */
    private void showUserHome(ICustomMessageViewGroup group) {
        if (!TextUtils.isEmpty(userHome)) {
            ProfileCardHelper.show(getContext(), group, userHome);
        } else {
            CommonHttpUtil.getUserHome(chatInfo.getId(), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0) {
                        if (info != null && info.length > 0) {
                            if (info[0] != null) {
                                try {
                                    userHome = info[0];
                                    ProfileCardHelper.show(getContext(), group, info[0]);
                                } catch (Exception e) {
                                    Logger.logDebug(e.getMessage());
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onReportSelected(int position, ReportBean data) {
        // Sends the chosen reason's id and name with the peer id. A toast appears only when the
        // result code is 0.
        CommonHttpUtil.reportChat(chatInfo.getId(), data.getId(), data.getName(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    ToastUtil.showResToast(R.string.video_report_tip_4);
                }
            }
        });

    }

    @Override
    public void onReport() {
        CommonHttpUtil.getReportChat(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        try {
                            // Arrays.toString joins the entries as "[a, b]". When each entry is a
                            // JSON object, for example two entries {"id":1} and {"id":2}, the
                            // result is the JSON array [{"id":1}, {"id":2}] that parseArray
                            // expects.
                            List<ReportBean> beans = JSON.parseArray(Arrays.toString(info), ReportBean.class);
                            ReportListDialogFragment fragment = new ReportListDialogFragment(beans);
                            fragment.show(getChildFragmentManager(), "ReportListDialogFragment");
                            // The listener is attached after show. A selection then returns
                            // through onReportSelected.
                            fragment.setListener(ChatFragment.this);
                        } catch (JSONException e) {
                            JsonLog.logException("ChartF.report:", e);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onFollow() {
        followUser();
    }

    @Override
    public void updateUnread(int count) {
        if (unreadCountView != null) {
            if (count > 0) {
                unreadCountView.setVisibility(View.VISIBLE);
                // Counts above 99 are capped at "99", and counts of zero or less hide the badge.
                if (count > 99) {
                    unreadCountView.setText(StringUtils.formatText("99"));
                } else {
                    unreadCountView.setText(StringUtils.formatText("" + count));
                }
            } else
                unreadCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void giftClick() {
        if(giftListener!=null){
            giftListener.giftClick();
        }
    }

    @Override
    public void onCustomMessage(ICustomMessageViewGroup view, String data) {
        // Only the "ProfileCard" payload is handled, and taps on other custom views are ignored.
        switch (data) {
            case "ProfileCard":
                showUserHome(view);
                break;
        }
    }

    /**
     * Set by the host; with no listener, every gift-related tap and animation is dropped.
     */
    public void setGiftListener(GiftListener gl) {
        giftListener = gl;
    }

    @Override
    public void onActionClick() {
        followUser();
    }

    /**
     * Implemented by the host. It receives the animation resource from a tapped gift message and
     * handles the send-gift and gift-receiver taps.
     */
    public interface GiftListener {
        void playGiftAnimation(String url);
        void onGiftReceiverClick();
        void giftClick();
    }

    public void sendHiMessage() {
        // Sends a fixed greeting as a plain text message. Called only from the first-load logic,
        // after the ProfileCard message.
        MessageInfo hiInfo = MessageInfoUtil.buildTextMessage("Hi\uD83D\uDE0A");
        chatLayout.sendMessage(hiInfo,false);
    }
}
