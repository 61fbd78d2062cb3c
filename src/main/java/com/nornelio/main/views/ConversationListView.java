/*
 * Shows the chat conversation list from the IM kit's view model in a refreshable RecyclerView,
 * with a header holding pinned official and secretary entries and a slot for a recommend view.
 * initViews binds the views, builds the adapter, sets up the refresh layout, adds the header and
 * only then subscribes to the view model, so the adapter and header containers exist before the
 * first list arrives. Each list update is filtered: the official system conversation is dropped,
 * the secretary one is drawn by hand into its header container, and private or group chats whose
 * latest message is a profile card are hidden. Clicks come back through the kit's behaviour
 * listener and open either the chat dialog of LiveActivity or the conversation screen, depending
 * on fromLive.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.Constants;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.views.BaseView;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.common.views.SwipeMenuLayout;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.main.R;

import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;
import io.rong.imkit.event.Event;
import io.rong.imkit.message.ProfileCardMessage;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.dialog.OptionsPopupDialog;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;
import io.rong.imkit.widget.refresh.wrapper.RongRefreshHeader;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with IMCenter as the conversation list behaviour listener, so it takes over
 * item and portrait clicks; the handlers return true to mark the event handled, except a portrait
 * long click on a non-system chat.
 */
public class ConversationListView extends BaseView implements ConversationListBehaviorListener {

    private AbsActivity activity;
    protected SmartRefreshLayout refreshLayout;
    /**
     * Set from the first constructor argument in setArgs; when true, opening a conversation
     * shows the chat dialog of LiveActivity instead of routing to a new screen.
     */
    protected boolean fromLive;
    /**
     * Header slots inside topView; the official and secretary slots hold hand-built items found
     * again by a tag equal to the target id.
     */
    private FrameLayout recommendContainer;
    private FrameLayout officialContainer;
    private FrameLayout secretaryContainer;
    protected ConversationListAdapter adapter;
    protected RecyclerView recyclerView;
    protected ConversationListViewModel viewModel;
    protected View noticeContainer;
    protected TextView noticeText;
    protected ImageView noticeIcon;
    private View topView;
    /**
     * Wait before a notice is shown while the notice bar is hidden: 4000 ms, that is 4 seconds.
     */
    protected final long noticeDelayMillis = 4000;
    /**
     * Bound to the main looper so the delayed notice runnable runs on the UI thread.
     */
    protected Handler handler;
    private final String TAG = ConversationListView.class.getSimpleName();
    /**
     * Time of the last accepted item click, used to drop a second click within 500 ms.
     */
    private long lastClickTime;
    private ConversationOpenListener openListener;
    private Observer<List<BaseUiConversation>> conversationListObserver;
    private Observer<NoticeContent> noticeContentObserver;
    private Observer<Event.RefreshEvent> refreshEventObserver;

    public ConversationListView(@NonNull Context context, ViewGroup containerView, Object... objs) {
        super(context, containerView, objs);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Calls openListener before navigating, so the listener fires even when nothing ends up
     * opening.
     */
    private void openConversation(BaseUiConversation uiConversation) {
        if(uiConversation.mCore.getTargetId().equals(Constants.OFFICIAL_ID)){

        } else if(uiConversation.mCore.getTargetId().equals(Constants.SECRETARY_ID)){

        } else if(uiConversation.mCore.getTargetId().equals(Constants.SYSTEM_ID)){

        }else{
        }
        if (openListener != null)
            openListener.onOpen();

        // In live mode the target id and the lowercased conversation type name go to
        // showChatDialog; if mContext is not a LiveActivity, nothing is opened.
        if (fromLive) {
            if (mContext instanceof LiveActivity)
                ((LiveActivity) mContext).showChatDialog(uiConversation.mCore.getTargetId(), uiConversation.mCore.getConversationType().getName().toLowerCase());
        } else
            RouteUtils.routeToConversationActivity(mContext, uiConversation.mCore.getConversationType(), uiConversation.mCore.getTargetId());
    }

    /**
     * Inflated with a null parent, so the view gets no layout params; they are set here to full
     * width and wrap height. Must run after the adapter exists, because addHeaderView hands the
     * view to the adapter.
     */
    private void initTopView(){
        topView = View.inflate(mContext, R.layout.view_conversation_list_top, null);
        topView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recommendContainer = topView.findViewById(R.id.view_conversation_recommend);
        officialContainer = topView.findViewById(R.id.view_conversation_official);
        secretaryContainer = topView.findViewById(R.id.view_conversation_secretary);
        addHeaderView(topView);
    }

    private void onConversationItemClick(BaseUiConversation conversation, View view) {
        openConversation(conversation);
    }

    /**
     * Removes only when the label at the chosen index is the remove text; with titles [remove,
     * cancel], which 0 removes the conversation and which 1 does nothing.
     */
    private static void removeConversationIfMatch(ArrayList list, String removeText, BaseUiConversation conversation, int which) {
        if (list.get(which).equals(removeText)) {
            IMCenter.getInstance().removeConversation(conversation.mCore.getConversationType(), conversation.mCore.getTargetId(), null);
        }
    }

    /**
     * The view model is scoped to the activity, so every view in the same activity shares one
     * instance; getConversationList(false, false) starts the first load before the observers are
     * attached.
     */
    protected void observeViewModel() {
        viewModel = new ViewModelProvider(activity).get(ConversationListViewModel.class);
        viewModel.getConversationList(false, false);
        viewModel
                .getConversationListLiveData()
                .observeForever(conversationListObserver =
                        new Observer<List<BaseUiConversation>>() {
                            @Override
                            public void onChanged(List<BaseUiConversation> uiConversations) {
                                // Builds a filtered copy each time; entries whose mCore is null
                                // are skipped.
                                List<BaseUiConversation> dataCollection = new ArrayList<>();
                                for (BaseUiConversation uiConversation : uiConversations) {
                                    Conversation con = uiConversation.mCore;
                                    if (con != null) {
                                        if (con.getConversationType() == Conversation.ConversationType.SYSTEM) {
                                            // The official system conversation is neither listed
                                            // nor drawn here.
                                            if (con.getTargetId().equals(Constants.OFFICIAL_ID)) {
                                                continue;
                                            }else if (con.getTargetId().equals(Constants.SECRETARY_ID)) {
                                                // The secretary conversation goes to its header item
                                                // instead of the list.
                                                updateConversationItem(uiConversation);
                                            }else {
                                                dataCollection.add(uiConversation);
                                            }
                                        }else if(con.getConversationType() == Conversation.ConversationType.PRIVATE || con.getConversationType() == Conversation.ConversationType.GROUP){
                                            // A private or group chat whose newest message is a
                                            // ProfileCardMessage is hidden; any other private or
                                            // group chat is kept.
                                            if(con.getLatestMessage() != null && con.getLatestMessage() instanceof ProfileCardMessage)
                                                continue;
                                            else
                                                dataCollection.add(uiConversation);
                                        }
                                        else {
                                            dataCollection.add(uiConversation);
                                        }
                                    }
                                }
                                RLog.d(TAG, "conversation list onChanged.");
                                // The whole filtered list replaces the adapter data on every
                                // change.
                                adapter.setDataCollection(dataCollection);
                            }
                        });

        viewModel
                .getNoticeContentLiveData()
                .observeForever(noticeContentObserver =
                        new Observer<NoticeContent>() {
                            @Override
                            public void onChanged(NoticeContent noticeContent) {
                                // While the bar is hidden, showing waits noticeDelayMillis and
                                // then reads the current live data value rather than the one
                                // passed in, so a newer notice posted within those 4 seconds wins;
                                // a visible bar is updated at once.
                                if (noticeContainer.getVisibility() == View.GONE) {
                                    if (handler == null) {
                                        return;
                                    }
                                    handler.postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    NoticeContent noticeContent = viewModel.getNoticeContentLiveData().getValue();
                                                    showNotice(noticeContent);
                                                }
                                            },
                                            noticeDelayMillis);
                                } else {
                                    showNotice(noticeContent);
                                }
                            }
                        });

        viewModel
                .getRefreshEventLiveData()
                .observeForever(refreshEventObserver =
                        new Observer<Event.RefreshEvent>() {
                            @Override
                            public void onChanged(Event.RefreshEvent refreshEvent) {
                                // LoadFinish ends the load-more footer and RefreshFinish ends the
                                // pull-to-refresh header; other states are ignored.
                                if (refreshEvent.state.equals(RefreshState.LoadFinish)) {
                                    refreshLayout.finishLoadMore();
                                } else if (refreshEvent.state.equals(RefreshState.RefreshFinish)) {
                                    refreshLayout.finishRefresh();
                                }
                            }
                        });

        // Observers follow the list's window attachment so a discarded view stops receiving updates.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                viewModel.getConversationListLiveData().observeForever(conversationListObserver);
                viewModel.getNoticeContentLiveData().observeForever(noticeContentObserver);
                viewModel.getRefreshEventLiveData().observeForever(refreshEventObserver);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                viewModel.getConversationListLiveData().removeObserver(conversationListObserver);
                viewModel.getNoticeContentLiveData().removeObserver(noticeContentObserver);
                viewModel.getRefreshEventLiveData().removeObserver(refreshEventObserver);
            }
        });
    }

    @Override
    protected int getLayoutId(){
        return R.layout.rc_conversationlist_fragment;
    }

    /**
     * A null notice is ignored; the icon is only replaced when the resource id is non-zero, so an
     * earlier icon stays otherwise.
     */
    protected void showNotice(NoticeContent noticeContent) {
        if (noticeContent == null) {
            return;
        }
        if (noticeContent.isShowNotice()) {
            noticeContainer.setVisibility(View.VISIBLE);
            noticeText.setText(noticeContent.getContent());
            if (noticeContent.getIconResId() != 0) {
                noticeIcon.setImageResource(noticeContent.getIconResId());
            }
        } else {
            noticeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when the IM SDK is not initialized, leaving every view field and the view
     * model null. The order matters: the adapter is needed by initTopView, and the observers use
     * both the adapter and the header containers.
     */
    @Override
    public void initViews() {
        if (!IMCenter.getInstance().isInitialized()) {
            RLog.e(TAG, "Please init SDK first!");
            return;
        }
        // Assumes mContext is an AbsActivity, as the view model provider needs an activity owner;
        // another context type throws here.
        activity = (AbsActivity) mContext;
        recyclerView = findViewById(R.id.rc_conversation_list);
        refreshLayout = findViewById(R.id.rc_refresh);
        noticeContainer = findViewById(R.id.rc_conversationlist_notice_container);
        noticeText = findViewById(R.id.rc_conversationlist_notice_tv);
        noticeIcon = findViewById(R.id.rc_conversationlist_notice_icon_iv);

        adapter = createAdapter();

        initRefreshLayout();
        initTopView();
        observeViewModel();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // onResume registers again, so this view keeps receiving behaviour callbacks.
        IMCenter.getInstance().setConversationListBehaviorListener(this);
    }

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        if(args != null && args.length > 0 && args[0] instanceof Boolean)
            fromLive = (boolean) args[0];
    }

    /**
     * Needs the adapter, so it works only after initViews has created it.
     */
    public void addHeaderView(View v){
        adapter.addHeaderView(v);
    }

    /**
     * Ignored until initTopView has created the recommend container.
     */
    public void addRecommendView(View v){
        if(recommendContainer != null)
            recommendContainer.addView(v);
    }

    /**
     * The same RongRefreshHeader class is used for both the pull-down header and the load-more
     * footer.
     */
    protected void initRefreshLayout() {
        refreshLayout.setNestedScrollingEnabled(false);
        refreshLayout.setRefreshHeader(new RongRefreshHeader(mContext));
        refreshLayout.setRefreshFooter(new RongRefreshHeader(mContext));
        refreshLayout.setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        refreshList(refreshLayout);
                    }
                });
        refreshLayout.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        loadMore();
                    }
                });
    }

    /**
     * Reuses the item tagged with the target id if its container already has one and inflates a
     * new one only on the first call, so repeated updates redraw one view. Only the official and
     * secretary ids have a container to look in.
     */
    public void updateConversationItem(BaseUiConversation uiConversation){
        if(uiConversation == null || uiConversation.mCore == null)
            return;
        View item = null;
        String tag = uiConversation.mCore.getTargetId();;
        if(uiConversation.mCore.getTargetId().equals(Constants.OFFICIAL_ID)){
            item = officialContainer.findViewWithTag(tag);
        }else if(uiConversation.mCore.getTargetId().equals(Constants.SECRETARY_ID)){
            item = secretaryContainer.findViewWithTag(tag);
        }
        if(item == null){
            item = View.inflate(mContext, R.layout.rc_conversationlist_item, null);
            item.setTag(tag);
            if(uiConversation.mCore.getTargetId().equals(Constants.OFFICIAL_ID)){
                officialContainer.addView(item);
            }else if(uiConversation.mCore.getTargetId().equals(Constants.SECRETARY_ID)){
                secretaryContainer.addView(item);
            }
        }
        SwipeMenuLayout swipeMenuLayout = item.findViewById(R.id.swipe);
        TextView tvTitle = item.findViewById(R.id.rc_conversation_title);
        FrameAvatar headImage = item.findViewById(R.id.rc_conversation_portrait);
        TextView tvContent = item.findViewById(R.id.rc_conversation_content);
        RelativeLayout unreadLayout = item.findViewById(R.id.rc_conversation_unread);
        ImageView unreadImage = item.findViewById(R.id.rc_conversation_unread_bg);
        TextView tvUnreadMessageCount = item.findViewById(R.id.rc_conversation_unread_count);
        TextView tvTime = item.findViewById(R.id.rc_conversation_date);
        ImageView ivUnreadMessageNotify = item.findViewById(R.id.rc_conversation_no_disturb);

        // The conversation title is set first and then replaced for the official and secretary
        // entries.
        tvTitle.setText(uiConversation.mCore.getConversationTitle());
        if(uiConversation.mCore.getTargetId().equals(Constants.OFFICIAL_ID)){
            tvTitle.setText(Constants.OFFICIAL_NAME);
            headImage.setDefault(R.mipmap.ic_launcher);
            Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_system_identityicon);
            // setCompoundDrawables uses the drawable's own bounds, so they are set explicitly to a
            // 12 dp square drawn after the title.
            rightDrawable.setBounds(0, 0, DensityUtils2.dp2px(12), DensityUtils2.dp2px(12));
            tvTitle.setCompoundDrawables(null, null, rightDrawable, null);
        }else if(uiConversation.mCore.getTargetId().equals(Constants.SECRETARY_ID)){
            tvTitle.setText(StringResources.getString(R.string.notification));
            headImage.setDefault(R.mipmap.icon_secretary);
            Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_system_identityicon);
            rightDrawable.setBounds(0, 0, DensityUtils2.dp2px(12), DensityUtils2.dp2px(12));
            tvTitle.setCompoundDrawables(null, null, rightDrawable, null);
        }else{
            // An empty portrait URL passes null to setAvatar.
            if (!TextUtils.isEmpty(uiConversation.mCore.getPortraitUrl())) {
                headImage.setAvatar(uiConversation.mCore.getPortraitUrl());
            } else {
                headImage.setAvatar(null);
            }
        }
        // Pinned header items cannot be swiped open.
        swipeMenuLayout.setSwipeEnable(false);

        tvContent.setText(uiConversation.mConversationContent, TextView.BufferType.SPANNABLE);

        int unreadCount = uiConversation.mCore.getUnreadMessageCount();
        if (unreadCount > 0) {
            unreadLayout.setVisibility(View.VISIBLE);
            // Counts above 99 use the large background and the dot string; a count of 5 shows "5"
            // on the normal background, 120 shows the rc_conversation_unread_dot text.
            if (unreadCount > 99) {
                unreadImage.setImageDrawable(
                        ContextCompat.getDrawable(
                                mContext,
                                R.drawable.rc_unread_count_bg_large));
                tvUnreadMessageCount.setText(mContext.getString(R.string.rc_conversation_unread_dot));
            } else {
                unreadImage.setImageDrawable(
                        ContextCompat.getDrawable(
                                mContext,
                                R.drawable.rc_unread_count_bg_normal));
                tvUnreadMessageCount.setText(Integer.toString(unreadCount));
            }
        } else {
            unreadLayout.setVisibility(View.GONE);
        }

        tvTime.setText(RongDateUtils.getConversationListFormatDate(uiConversation.mCore.getSentTime(), mContext));

        // The no-disturb icon shows only for DO_NOT_DISTURB.
        ivUnreadMessageNotify.setVisibility(
                uiConversation
                        .mCore
                        .getNotificationStatus()
                        .equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)
                        ? View.VISIBLE
                        : View.GONE);
        // The listener is set again on each update so it captures the newest uiConversation.
        item.findViewById(R.id.rc_conversation_item).setOnClickListener(v -> onConversationItemClick(uiConversation, v));
    }

    /**
     * Clicks within 500 ms of the last accepted one are dropped: last at 1000 ms, a click at 1300
     * is ignored, one at 1600 goes through. lastClickTime is updated before the null check, so an
     * invalid item also starts the window. Always returns true so the kit does not run its own
     * open.
     */
    @Override
    public boolean onConversationClick(
            Context context, View view, BaseUiConversation uiConversation) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        if (uiConversation == null || uiConversation.mCore == null) {
            RLog.e(TAG, "invalid conversation.");
            return true;
        }
        openConversation(uiConversation);
        return true;
    }

    @Override
    public boolean onConversationLongClick(
            Context context, View view, BaseUiConversation uiConversation) {
        // System conversations get no menu.
        if(Conversation.ConversationType.SYSTEM.equals(uiConversation.mCore.getConversationType())){
            return true;
        }
        ArrayList<String> titles = new ArrayList<>();
        String removeConversation =
                view.getContext().getResources().getString(R.string.rc_conversation_list_dialog_remove);
        String cancel = view.getContext().getResources().getString(R.string.cancel);
        titles.add(removeConversation);
        titles.add(cancel);
        // The dialog indexes match titles, which removeConversationIfMatch relies on.
        String[] items = titles.toArray(new String[titles.size()]);
        OptionsPopupDialog.newInstance(view.getContext(), items)
                .setOptionsPopupDialogListener(
                        which -> removeConversationIfMatch(titles, removeConversation, uiConversation, which))
                .show();

        return true;
    }

    @Override
    public boolean onConversationMuteDeleteClick(
            Context context, View view, BaseUiConversation uiConversation) {
        // Removes a non-system conversation at once, with no confirmation dialog.
        if(Conversation.ConversationType.SYSTEM.equals(uiConversation.mCore.getConversationType())){
            return true;
        }
        IMCenter.getInstance().removeConversation(uiConversation.mCore.getConversationType(), uiConversation.mCore.getTargetId(), null);
        return true;
    }

    @Override
    public boolean onConversationPortraitClick(
            Context context, Conversation.ConversationType conversationType, String targetId) {
        // System portraits open the conversation; other portraits open the user home page, passing
        // the anchor uid when inside a LiveActivity.
        if (Conversation.ConversationType.SYSTEM.equals(conversationType)) {
            RouteUtils.routeToConversationActivity(mContext, conversationType, targetId);
            return true;
        } else {
            if(mContext instanceof LiveActivity)
                RechargeNavigator.forwardUserHomeFromLive(mContext, targetId, true, ((LiveActivity) mContext).getAnchorUid());
            else
                RechargeNavigator.forwardUserHome(mContext, targetId);
            return true;
        }
    }

    @Override
    public boolean onConversationPortraitLongClick(
            Context context, Conversation.ConversationType conversationType, String targetId) {
        // True consumes the long click for system conversations; false leaves other types to the
        // kit.
        if (Conversation.ConversationType.SYSTEM.equals(conversationType)) {
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        IMCenter.getInstance().setConversationListBehaviorListener(this);
        // The view model is null until initViews has run, and stays null when the SDK was not
        // initialized.
        if (viewModel != null) {
            viewModel.clearAllNotification();
        }
    }

    /**
     * Like refreshList, does nothing until the view model exists; load-more calls
     * getConversationList(true, true) and refresh (false, true).
     */
    protected void loadMore() {
        if (viewModel != null) {
            viewModel.getConversationList(true, true);
        }
    }

    protected void refreshList(RefreshLayout refreshLayout) {
        if (viewModel != null) {
            viewModel.getConversationList(false, true);
        }
    }

    /**
     * Also sets the field; an override must return the adapter it wants used, as initViews assigns
     * the result.
     */
    protected ConversationListAdapter createAdapter() {
        adapter = new ConversationListAdapter();
        return adapter;
    }

    /**
     * Does nothing before initViews has bound refreshLayout.
     */
    public void autoRefresh(){
        if(refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    public void setOpenListener(ConversationOpenListener openListener) {
        this.openListener = openListener;
    }

    /**
     * Called just before every conversation is opened, in both live and normal mode.
     */
    public interface ConversationOpenListener {

        void onOpen();
    }
}
