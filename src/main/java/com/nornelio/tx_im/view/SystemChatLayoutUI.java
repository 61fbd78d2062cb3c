/*
 * A chat screen for system notices that only shows messages: it reuses the chat layout, hides the
 * input area, gift view and title-bar right group, and fills the list from a paged HTTP call
 * instead of the IM message store. The constructors inflate and style the view. initMessageLayout
 * then installs the adapter, the load-more hook and the click routing, and starts the first page
 * load. The shared page counter advances only when a page has been parsed, so a failed request or
 * parse asks for the same page again on the next load-more.
 */
package com.nornelio.tx_im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.demo.R;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.bean.SystemMsgBean;
import com.nornelio.common.custom.ITitleBarLayout;
import com.nornelio.common.custom.TitleBarLayout;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 系统通知聊天界面布局
 * 只展示系统消息，输入区隐藏
 */
public class SystemChatLayoutUI extends LinearLayout {

    private TitleBarLayout titleBar;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    protected View voiceRecordingView;
    protected ImageView recordingIcon;
    protected TextView recordingTips;
    protected NoticeLayout groupApplyLayout;
    private ImageView giftReceiverView;
    private NoticeLayout noticeLayout;
    protected MessageListAdapter messageAdapter;
    /**
     * One-based page index for getSystemMsg. It is incremented only after a response has been
     * parsed.
     */
    private int page=1;

    public SystemChatLayoutUI(Context context) {
        super(context);
        initView();
    }

    public SystemChatLayoutUI(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SystemChatLayoutUI(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // 从布局文件中获取组件
        inflate(getContext(), R.layout.chat_layout, this);
        titleBar = findViewById(R.id.chat_title_bar);
        messageLayout = findViewById(R.id.chat_message_layout);
        inputLayout = findViewById(R.id.chat_input_layout);
        voiceRecordingView = findViewById(R.id.voice_recording_view);
        recordingIcon = findViewById(R.id.recording_icon);
        recordingTips = findViewById(R.id.recording_tips);
        groupApplyLayout = findViewById(R.id.chat_group_apply_layout);
        noticeLayout = findViewById(R.id.chat_notice_layout);
        giftReceiverView = findViewById(R.id.iv_gift_receiver);
        applyDefaultStyle();
    }


    /**
     * Adds one incoming (not self) text row to the list without sending anything. A non-String txt
     * adds an empty list, and nothing happens if initMessageLayout has not created messageAdapter
     * yet. msgId is kept in the message's local custom data.
     */
    public void addLocalTextMessage(ChatInfo chatInfo,Object txt, String msgId) {
        List<MessageInfo> msgs=new ArrayList<>();
        MessageInfo messageInfo=new MessageInfo();
        messageInfo.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        // The timestamp comes from CommonAppConfig.getTimeDiff() and is not read from the message
        // itself.
        messageInfo.setMsgTime(CommonAppConfig.getTimeDiff());
        messageInfo.setFromUser(chatInfo.getId());
        messageInfo.setSelf(false);
        if (txt instanceof String) {
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage((String) txt);
            v2TIMMessage.setLocalCustomData(msgId);
            v2TIMMessage.setLocalCustomInt(-200);
            messageInfo.setExtra(txt);
            messageInfo.setTimMessage(v2TIMMessage);
            msgs.add(messageInfo);
        }
        if (messageAdapter != null) {
            messageAdapter.addDataSource(msgs);
        }
    }


    /**
     * 设置默认样式
     */
    protected void applyDefaultStyle() {
        giftReceiverView.setVisibility(GONE);
        titleBar.setTitle(getContext().getString(R.string.official_notice), ITitleBarLayout.POSITION.MIDDLE);
        titleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        titleBar.getRightGroup().setVisibility(GONE);
        // The input area is hidden, so users cannot type on this screen.
        inputLayout.setVisibility(GONE);
        messageLayout.setLeftBubble(ContextCompat.getDrawable(getContext(), R.drawable.bg_chat_left));
    }

    /**
     * 初始化消息列表，加载系统消息并处理消息点击跳转
     */
    public void initMessageLayout() {
        // Clearing the custom actions keeps the hidden input layout from holding any action
        // entries.
        inputLayout.clearCustomActionList();
        // A new MessageListAdapter is created and stored only when the list has none. If an
        // adapter is already set, messageAdapter keeps its previous value.
        if (getMessageLayout().getAdapter() == null) {
            messageAdapter = new MessageListAdapter();
            getMessageLayout().setAdapter(messageAdapter);
        }
        // Scrolling to the end of the list requests the next page through the same loader, which
        // appends using the shared page counter.
        getMessageLayout().setLoadMoreMessageHandler(new MessageLayout.OnLoadMoreHandler() {
            @Override
            public void loadMore() {
                loadSystemMessages();
            }
        });
        loadSystemMessages();
        // Routes row taps by the message's data path. Rows without a data path, or with a value
        // not listed here, do nothing.
        messageAdapter.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageClick(View view, int position, MessageInfo messageInfo) {
                if(messageInfo==null||messageInfo.getDataPath()==null)
                    return;
                switch (messageInfo.getDataPath()){
                    case "GfitPack":
                        ARouter.getInstance().build("/main/BlankActivity").navigation();
                        break;
                    case "LevelPage":
                        ARouter.getInstance().build("/main/GradeActivity").navigation();
                        break;
                    case "MissionPage":
                        ARouter.getInstance().build("/main/MissionCenterActivity").navigation();
                        break;
                    // Only the report rows built in loadSystemMessages carry the "report" data
                    // path.
                    case "report":
                        WebViewActivity.open(getContext(), "https://cdn.app.example/agreements/user_agreement.html");
                        break;
                }
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });
    }



    /**
     * Requests the current page of system messages and appends the rows it builds to the adapter.
     * When called repeatedly, pages are appended in the order the responses arrive.
     */
    public void loadSystemMessages(){
        CommonHttpUtil.getSystemMsg(page, new HttpCallback() {
            @Override
            public void onError() {
                super.onError();
                if (messageAdapter != null) {
                    // Passing null tells the adapter that no more data arrived, so the list can
                    // end its loading state without adding rows.
                    messageAdapter.addDataSource(null);
                }
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Non-zero codes and empty or null info are ignored silently: nothing is appended
                // and page stays the same.
                if(code==0&&info!=null&&info.length>0) {
                    try {
                        // Arrays.toString joins the strings as "[a, b]". When each element is a
                        // JSON object text, the result is one JSON array that fastjson can parse
                        // into beans.
                        List<SystemMsgBean> value=JSON.parseArray(Arrays.toString(info),SystemMsgBean.class);
                        // The page advances as soon as parsing succeeds, even if no rows are built
                        // from this page.
                        page++;
                        List<MessageInfo> msgs=new ArrayList<>();
                        // Each bean with non-null data adds one text row, whose text its title
                        // gives as the official-notice list gives it: the welcome line and the
                        // "line" preference for "sys_info", the secretary's welcome for
                        // "secretary", and none for any other title.
                        for(int i=0;i<value.size();i++) {
                            if(value.get(i).getData()!=null) {
                                MessageInfo row=new MessageInfo();
                                row.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                                row.setTimMessage(new V2TIMMessage());
                                if ("sys_info".equals(value.get(i).getTitle())) {
                                    row.setExtra(getContext().getString(R.string.welcome_live)
                                            + PreferenceHelper.getInstance().getStringWithDefault("line", "@demochannel."));
                                } else if ("secretary".equals(value.get(i).getTitle())) {
                                    row.setExtra(getContext().getString(R.string.welcome_live_secretary));
                                }
                                row.setCustomInt(-200);
                                msgs.add(row);
                            }
                        }
                        // 举报结果只取第一条数据中的列表
                        if(value.get(0)!=null&&value.get(0).getReportList()!=null&&!value.get(0).getReportList().isEmpty()){
                            List<SystemMsgBean.Report> list=value.get(0).getReportList();
                            for(int j=0;j<list.size();j++){
                                MessageInfo row=new MessageInfo();
                                row.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                                V2TIMMessage v2TIMMessage = new V2TIMMessage();
                                row.setDataPath("report");
                                row.setTimMessage(v2TIMMessage);
                                SystemMsgBean.Report report=list.get(j);
                                // The tip text is filled in order with the reported user's name
                                // and then their number.
                                String reportTip = String.format(getMessageLayout().getContext().getString(R.string.report_tip), report.getTo_username(),report.getTo_goodnum());
                                row.setExtra(reportTip);
                                row.setCustomInt(-200);
                                msgs.add(row);
                            }
                        }
                        if (messageAdapter != null) {
                            messageAdapter.addDataSource(msgs);
                        }
                    } catch (JSONException e) {
                        JsonLog.logException("LiveOpenRemindA:", e);
                        if (messageAdapter != null) {
                            messageAdapter.addDataSource(null);
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取输入区
     *
     * @return 输入区组件
     */
    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /**
     * 获取消息列表
     *
     * @return 消息列表
     */
    public MessageLayout getMessageLayout() {
        return messageLayout;
    }


    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    /**
     * 获取标题栏
     *
     * @return 标题栏
     */
    public TitleBarLayout getTitleBar() {
        return titleBar;
    }
}
