/*
 * Shows the user's friends inside a CommonRefreshView in one of two modes fixed at construction.
 * In normal mode it loads the plain contact list into a ContactsAdapter. In chat mode it loads
 * chat contacts filtered by a keyword, wrapped in a "list" key, into a ChatContactsAdapter that
 * reports chat actions to the given listener. The search box drives the keyword: the keyboard
 * search action calls search, which stores the key and reloads, and each text change toggles the
 * clear button. Emptying the box resets the keyword and wipes both lists. The clear button empties
 * the box and reloads.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.ContactsBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.BaseListPageView;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.main.R;
import com.nornelio.main.adapter.ChatContactsAdapter;
import com.nornelio.main.adapter.ContactsAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import chat.ChatOptionListener;
import picker.OnItemClickListener;
/**
 * Contacts list of friends.
 * In chat mode it lists chat contacts, filtered by the search keyword.
 */
public class FriendsContactsView extends BaseListPageView implements View.OnClickListener, OnItemClickListener<ContactsBean> {
    private EditText searchEdit;
    private CommonRefreshView refreshView;
    private ContactsAdapter friendAdapter;
    private ChatContactsAdapter chatAdapter;
    /**
     * Set by the constructors; page requests here are made without it.
     */
    private String userId;
    /**
     * Set only in the constructor; it picks the request, the parser and the adapter. The
     * three-argument constructor leaves it false.
     */
    private boolean chatMode;
    /**
     * Handed to ChatContactsAdapter when that adapter is built in chat mode.
     */
    private ChatOptionListener chatCallback;
    /**
     * Null until a search or a text reset sets it; only chat-mode requests send it.
     */
    private String keyword;
    /**
     * Created at the end of initView; search checks it for null.
     */
    private SearchHandler searchHandler;
    /**
     * Visible while the box holds text and INVISIBLE when it is empty.
     */
    private View clearButton;

    /**
     * Normal mode, with no chat listener.
     */
    public FriendsContactsView(Context context, ViewGroup parentView, String userId) {
        super(context, parentView);
        this.userId = userId;
    }

    public FriendsContactsView(Context context, ViewGroup parentView, String userId, boolean chatMode, ChatOptionListener callback) {
        super(context, parentView);
        this.userId = userId;
        this.chatMode = chatMode;
        this.chatCallback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_contacts_friend;
    }

    @Override
    public void initView() {
        searchEdit = findViewById(R.id.edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search and is consumed; other actions
                // return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });
        clearButton = findViewById(R.id.btn_clear);
        // Clicks on the clear button go to onClick.
        clearButton.setOnClickListener(this);
        // Toggles the clear button as the text changes
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every edit goes through onSearchTextChanged; typing alone never starts a search.
                onSearchTextChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_contacts);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<ContactsBean>() {
            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onRefreshSuccess(List<ContactsBean> list, int loadItemCount) {
                // When a page loads no items outside chat mode, the empty layout shows the
                // friend-specific message; chat mode keeps the layout's own text.
                if (loadItemCount <= 0 && !chatMode) {
                    TextView tvEmpty = refreshView.getEmptyLayout().findViewById(R.id.tv_empty);
                    tvEmpty.setText(mContext.getString(R.string.no_friend_tip));
                }
            }

            @Override
            public void onLoadMoreSuccess(List<ContactsBean> elements, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }


            @Override
            public void loadData(int p, HttpCallback callback) {
                // Only chat mode sends the keyword. The normal list is never filtered.
                if (chatMode) {
                    CommonHttpUtil.getChatContacts(p, keyword, callback);
                } else {
                    CommonHttpUtil.getContacts(p, callback);
                }
            }

            @Override
            public List<ContactsBean> processData(String[] info) {
                if (info == null || info.length <= 0) {
                    return new ArrayList<>();
                }
                try {
                    // In normal mode each element is a JSON object string, joined into an array by
                    // Arrays.toString as in the other contact lists.
                    if (!chatMode) {
                        Logger.logError("contacts", "\u597d\u53cb:" + JSON.toJSONString(info));
                        return JSON.parseArray(Arrays.toString(info), ContactsBean.class);
                    }
                    // In chat mode only the first element is read, as an object whose "list" key
                    // holds the contacts. If the key is missing, the result is an empty page.
                    JSONObject jsonObject = JSON.parseObject(info[0]);
                    if (jsonObject.containsKey("list")) {
                        List<ContactsBean> list = JSON.parseArray(jsonObject.getString("list"), ContactsBean.class);
                        if (friendAdapter != null) {
                            list.removeAll(friendAdapter.getItems());
                        }
                        return list;
                    }
                } catch (JSONException e) {
                    // Malformed replies in either mode are logged and treated as an empty page.
                    JsonLog.logException("ContactsFriendVH:", e);
                }
                return new ArrayList<>();
            }

            @Override
            public RefreshAdapter<ContactsBean> getAdapter() {
                // Because chatMode never changes after construction, only one of the two adapters
                // is ever built per instance, and it is reused for later pages.
                if (chatMode) {
                    if (chatAdapter == null) {
                        chatAdapter = new ChatContactsAdapter(mContext);
                        chatAdapter.setLoadListener(FriendsContactsView.this);
                        chatAdapter.setChatListener(chatCallback);
                    }
                    return chatAdapter;
                }
                if (friendAdapter == null) {
                    friendAdapter = new ContactsAdapter(mContext);
                    friendAdapter.setLoadListener(FriendsContactsView.this);
                }
                return friendAdapter;
            }
        });

        // Initialize SearchHandler
        searchHandler = new SearchHandler(this);
    }

    @Override
    public void refreshData() {
        if (refreshView != null) {
            refreshView.refresh();
        }
    }

    /**
     * Shows the clear button for non-empty text; empty text clears the keyword and both lists.
     */
    public void onSearchTextChanged(CharSequence charSequence) {
        // Every text change cancels any pending request tagged GetFriendsList.
        CommonHttpUtil.cancel("GetFriendsList");
        if (!TextUtils.isEmpty(charSequence)) {
            if (clearButton != null && clearButton.getVisibility() != View.VISIBLE) {
                clearButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Emptying the box clears the keyword so the next chat load is unfiltered, and wipes
            // the rows of both adapters without starting a reload.
            keyword = "";
            if (friendAdapter != null) {
                friendAdapter.clearItems();
            }
            if (chatAdapter != null) {
                chatAdapter.clearItems();
            }
            if (clearButton != null && clearButton.getVisibility() == View.VISIBLE) {
                // INVISIBLE rather than GONE, so the button keeps its space in the layout.
                clearButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(ContactsBean bean, int position) {
        // Logs the tapped user id before navigating.
        Logger.logError("contacts", "\u7528\u6237ID:" + bean.getUid());
        if (mContext instanceof LiveActivity) {
            RechargeNavigator.openUserCard(mContext, bean.getUid(), true, ((LiveActivity) mContext).getAnchorUid());
        } else {
            RechargeNavigator.openUserHome(mContext, bean.getUid());
        }
    }

    @Override
    public void onClick(View v) {
        if (searchEdit != null) {
            // setText("") fires onSearchTextChanged with empty text, which resets the keyword and
            // the lists before the reload below reads keyword in loadData.
            searchEdit.setText(""); // Clear the search text
        }
        if (refreshView != null) {
            refreshView.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both tags, because this view may have sent either request depending on mode.
        CommonHttpUtil.cancel("GetFriendsList");
        CommonHttpUtil.cancel("GetChatFriendsList");
    }

    public void search(String key) {
        // An empty key shows a toast and leaves the keyword and the list unchanged.
        if (TextUtils.isEmpty(key)) {
            ToastUtil.showStringResToast(R.string.content_empty);
            return;
        }
        keyword = key;
        // Drops the pending list request and every queued handler message before the reload. For
        // example, search("ann") in chat mode ends in getChatContacts(p, "ann", callback).
        CommonHttpUtil.cancel("GetFriendsList");
        if (searchHandler != null) {
            // A null token removes all callbacks and messages on this handler.
            searchHandler.removeCallbacksAndMessages(null);
        }
        keyword = key;
        refreshView.refresh();
    }

    /**
     * Any message delivered to this handler calls search("") on the view, which takes the
     * empty-key path in search.
     */
    private static class SearchHandler extends Handler {
        private FriendsContactsView view;

        public SearchHandler(FriendsContactsView contactsView) {
            this.view = new WeakReference<>(contactsView).get();
        }

        @Override
        public void handleMessage(Message msg) {
            FriendsContactsView target = view;
            // Skips the call if no view is held.
            if (target != null) {
                target.search("");
            }
        }
    }
}
