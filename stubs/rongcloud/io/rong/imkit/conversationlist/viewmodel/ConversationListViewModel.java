/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.conversationlist.viewmodel), which no registry
 * serves: the conversation list's data. It loads the open user's conversations when asked and
 * again whenever a conversation or a user's info changes, says when a manual refresh or
 * load-more is done, and shows a notice while the IM connection is down.
 */
package io.rong.imkit.conversationlist.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.event.Event;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation list data.
 */
public class ConversationListViewModel extends ViewModel {

    private final MutableLiveData<List<BaseUiConversation>> conversationList = new MutableLiveData<>();
    private final MutableLiveData<NoticeContent> noticeContent = new MutableLiveData<>();
    private final MutableLiveData<Event.RefreshEvent> refreshEvent = new MutableLiveData<>();
    private final RongCoreClient.StoreListener storeListener = (type, targetId) -> load();
    private final RongIMClient.ConnectionStatusListener statusListener = this::showConnection;
    private final RongUserInfoManager.UserDataObserver userObserver = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo info) {
            load();
        }

        @Override
        public void onGroupUpdate(Group group) {
            load();
        }

        @Override
        public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {
        }
    };

    /** Follows the IM service from now on. */
    public ConversationListViewModel() {
        RongCoreClient.getInstance().addStoreListener(storeListener);
        RongIMClient.addConnectionStatusListener(statusListener);
        RongUserInfoManager.getInstance().addUserDataObserver(userObserver);
        showConnection(RongIMClient.getInstance().getCurrentConnectionStatus());
    }

    /**
     * Loads the list (on the main thread). With isEventManual, a RefreshEvent follows:
     * LoadFinish for a load-more, else RefreshFinish.
     */
    public void getConversationList(boolean loadMore, boolean isEventManual) {
        load();
        if (isEventManual) {
            refreshEvent.setValue(new Event.RefreshEvent(loadMore ? RefreshState.LoadFinish : RefreshState.RefreshFinish));
        }
    }

    private void load() {
        Context context = IMCenter.getInstance().getContext();
        List<BaseUiConversation> list = new ArrayList<>();
        for (Conversation conversation : RongCoreClient.getInstance().getConversationList()) {
            list.add(new BaseUiConversation(context, conversation));
        }
        conversationList.setValue(list);
    }

    private void showConnection(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        NoticeContent notice = new NoticeContent();
        boolean down = status == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED
                || status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING;
        notice.setShowNotice(down);
        notice.setContent(down ? "Connection lost, reconnecting" : "");
        noticeContent.setValue(notice);
    }

    /** The listed conversations. */
    public LiveData<List<BaseUiConversation>> getConversationListLiveData() {
        return conversationList;
    }

    /** The notice above the list. */
    public LiveData<NoticeContent> getNoticeContentLiveData() {
        return noticeContent;
    }

    /** The ends of manual refreshes and load-mores. */
    public LiveData<Event.RefreshEvent> getRefreshEventLiveData() {
        return refreshEvent;
    }

    /** Clears the system notifications of new messages; this stand-in posts none. */
    public void clearAllNotification() {
    }

    @Override
    protected void onCleared() {
        RongCoreClient.getInstance().removeStoreListener(storeListener);
        RongIMClient.removeConnectionStatusListener(statusListener);
        RongUserInfoManager.getInstance().removeUserDataObserver(userObserver);
    }
}
