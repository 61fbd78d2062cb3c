/*
 * Search page for contacts, where contactsType picks the adapter, endpoint and parser: 0 is chat
 * contacts, 1 is friends, and any other value is attentions. Typing schedules a search 500 ms
 * after the last change through SearchHandler, and each keystroke cancels the pending request and
 * message. The keyboard's search action searches at once. Clearing the text empties both adapters.
 * The CommonRefreshView's DataHelper2 supplies the adapter, loads page p with searchKeyword and
 * parses the response. A tapped result opens that user through RechargeNavigator, with a separate
 * path when hosted in LiveActivity.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.ContactsBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.BaseListPageView;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.main.R;
import com.nornelio.main.adapter.ChatContactsAdapter;
import com.nornelio.main.adapter.ContactsAdapter;
import chat.ChatOptionListener;
import picker.OnItemClickListener;
import util.KeyboardUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactsSearchView extends BaseListPageView
        implements View.OnClickListener, OnItemClickListener<ContactsBean> {

    private CommonRefreshView refreshView;
    private ContactsAdapter friendsAdapter;
    private EditText searchEdit;
    private View clearButton;
    /**
     * Holds the keyword sent with every page request; set only by doSearch and reset to an empty
     * string when the field is cleared.
     */
    private String searchKeyword;
    /**
     * Read each time the adapter, endpoint and parser are chosen, so changing it through
     * focusSearch affects later loads.
     */
    private int contactsType;
    /**
     * Supplied by the host through setDialog; the back button calls it to close the page.
     */
    private DismissListener dialog;
    private String extra;
    private ChatContactsAdapter chatAdapter;
    /**
     * Created at the end of initView; until then, onSearchTextChanged schedules nothing.
     */
    private SearchHandler searchHandler;
    private ChatOptionListener chatListener;

    public ContactsSearchView(Context context, ViewGroup parentView, String extra, int type) {
        super(context, parentView, extra, type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_contacts_friend;
    }

    @Override
    public void initView() {
        searchEdit = findViewById(R.id.edit);
        findViewById(R.id.ll_top).setVisibility(View.VISIBLE);
        // Only IME_ACTION_SEARCH is consumed; other editor actions fall through to default
        // handling.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ContactsSearchView.this.doSearch();
                    return true;
                }
                return false;
            }
        });
        clearButton = findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSearchTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        refreshView = findViewById(R.id.refreshView);
        //修改默认暂无数据布局
        refreshView.setEmptyLayoutId(R.layout.view_no_data_search);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<ContactsBean>() {
            @Override
            public RefreshAdapter<ContactsBean> getAdapter() {
                // Adapters are created lazily and kept, so each type reuses one adapter across
                // searches; the chat listener is read only when the chat adapter is first created.
                if (contactsType == 0) {
                    if (chatAdapter == null) {
                        chatAdapter = new ChatContactsAdapter(mContext);
                        chatAdapter.setLoadListener(ContactsSearchView.this);
                        chatAdapter.setChatListener(ContactsSearchView.this.chatListener);
                    }
                    return chatAdapter;
                } else {
                    if (friendsAdapter == null) {
                        friendsAdapter = new ContactsAdapter(mContext);
                        friendsAdapter.setLoadListener(ContactsSearchView.this);
                    }
                    return friendsAdapter;
                }
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                if (contactsType == 0) {
                    CommonHttpUtil.getChatContacts(p, searchKeyword, callback);
                } else if (contactsType == 1) {
                    CommonHttpUtil.searchFriends(p, searchKeyword, callback);
                } else {
                    CommonHttpUtil.searchAttentions(p, searchKeyword, callback);
                }
            }

            @Override
            public List<ContactsBean> processData(String[] info) {
                if (info != null && info.length > 0) {
                    if (contactsType == 0) {
                        JSONObject object = JSON.parseObject(info[0]);
                        if (object.containsKey("list")) {
                            return JSON.parseArray(object.getString("list"), ContactsBean.class);
                        }
                    }else {
                        try {
                            Logger.logError("contacts", "搜索结果:" + JSON.toJSONString(info));
                            return JSON.parseArray(Arrays.toString(info), ContactsBean.class);
                        } catch(JSONException e){
                            JsonLog.logException("ContactsSearchVH:", e);
                        }
                    }
                }
                return new ArrayList<>();
            }

            @Override
            public void onRefreshSuccess(List<ContactsBean> list, int listCount) {

            }

            @Override
            public void onLoadMoreSuccess(List<ContactsBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        // Touching the result list hides the keyboard.
        refreshView.setOnClickDownListener(new CommonRefreshView.OnClickDownListener() {
            @Override
            public void onClickDown(MotionEvent event) {
                ContactsSearchView.this.hideKeyboard();
            }
        });
        searchHandler = new SearchHandler(this);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtil.hide(searchEdit);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void setParams(Object... params) {
        super.setParams(params);
        extra = (String) params[0];
        contactsType = (int) params[1];
    }

    @Override
    public void refreshList() {
        if (refreshView != null) {
            refreshView.initData();
        }
    }

    /**
     * Debounces typing. Each change cancels the friends and chat list requests and drops every pending
     * handler message, then schedules one new search. Typing "abc" quickly therefore searches
     * once, 500 ms after the "c". INVISIBLE rather than GONE keeps the clear button's space in the
     * layout.
     */
    public void onSearchTextChanged(CharSequence s) {
        CommonHttpUtil.cancel("GetFriendsList");
        CommonHttpUtil.cancel("GetChatFriendsList");
        if (searchHandler != null) {
            searchHandler.removeCallbacksAndMessages(null);
        }
        if (!TextUtils.isEmpty(s)) {
            if (searchHandler != null) {
                searchHandler.sendEmptyMessageDelayed(0, 500L);
            }
            if (clearButton != null) {
                if (clearButton.getVisibility() != View.VISIBLE) {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            searchKeyword = "";
            if (friendsAdapter != null) {
                friendsAdapter.clearItems();
            }
            if (chatAdapter != null) {
                chatAdapter.clearItems();
            }
            if (clearButton != null) {
                if (clearButton.getVisibility() == View.VISIBLE) {
                    clearButton.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (searchEdit != null) {
            searchEdit.setText("");
        }
        if (refreshView != null) {
            refreshView.initData();
        }
    }


    @Override
    public void onDestroy() {
        // Cancels both list request tags so responses do not arrive after the page is gone.
        super.onDestroy();
        if (searchHandler != null) {
            searchHandler.removeCallbacksAndMessages(null);
        }
        CommonHttpUtil.cancel("GetFriendsList");
        CommonHttpUtil.cancel("GetChatFriendsList");
    }

    @Override
    public void onItemClick(ContactsBean bean, int position) {
        String uid;
        // Prefers uid and falls back to id when uid is empty.
        if (!TextUtils.isEmpty(bean.getUid())) {
            uid = bean.getUid();
        } else {
            uid = bean.getId();
        }
        Logger.logError("contacts", "搜索结果点击:" + uid);
        // Inside a live room, the target opens with the current anchor's uid passed along.
        if (mContext instanceof LiveActivity) {
            RechargeNavigator.openFromLive(mContext, uid, true,
                    ((LiveActivity) mContext).getAnchorUid());
        } else {
            RechargeNavigator.open(mContext, uid);
        }
    }

    /**
     * Runs from the search key and from SearchHandler. A field holding only spaces trims to empty,
     * so the delayed search shows the empty-content toast instead of requesting. Pending messages
     * are removed so a queued debounce does not repeat this search.
     */
    public void doSearch() {
        String key = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtil.showResToast(R.string.content_empty);
            return;
        }
        searchKeyword = key;
        CommonHttpUtil.cancel("GetFriendsList");
        if (searchHandler != null) {
            searchHandler.removeCallbacksAndMessages(null);
        }
        searchKeyword = key;
        refreshView.initData();
    }

    public void setChatListener(ChatOptionListener chatListener) {
        this.chatListener = chatListener;
    }

    public void setDialog(DismissListener dialog) {
        this.dialog = dialog;
    }

    /**
     * Has no looper argument, so it delivers on the thread that created it during initView, where
     * doSearch touches views.
     */
    private static class SearchHandler extends Handler {
        private final WeakReference<ContactsSearchView> searchViewWeak;

        public SearchHandler(ContactsSearchView searchView) {
            searchViewWeak = new WeakReference<>(searchView);
        }

        @Override
        public void handleMessage(Message msg) {
            ContactsSearchView contactsSearchView = searchViewWeak.get();
            if (contactsSearchView != null) {
                contactsSearchView.doSearch();
            }
        }
    }

    /**
     * Focuses the field and shows the keyboard, then records the type for later adapter and
     * endpoint choices.
     */
    public void focusSearch(int type) {
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        KeyboardUtil.show(searchEdit);
        this.contactsType = type;
    }

    /**
     * Lets the host close this page when back is pressed.
     */
    public interface DismissListener {
        void dismiss();
    }
}
