/*
 * Lets the user search for users by keyword, showing a grid of live entries and saved search
 * history until a search runs. Typing schedules a search through SearchHandler 500 ms after the
 * last change, while the keyboard search action runs it at once and records the keyword in
 * history. History lives in three places that must stay in step: one string cached under
 * "searchHistory" (entries newest first, joined by "=="), historyList, and the HistoryLayout. Two
 * CommonRefreshView lists share the screen, and performSearch and the clear button swap which one
 * is visible. afterInit must run setupMostView first, because the history views come from that
 * list's header.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.custom.HistoryLayout;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.dialog.HistoryDeleteDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.CacheHelper;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.bean.SearchUserBean;
import com.nornelio.main.R;
import com.nornelio.main.adapter.SearchAdapter;
import com.nornelio.main.adapter.SearchMostAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import keyboard.KeyboardHeightHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import picker.OnItemClickListener;

import api.AnchorApi;

import app.livechat.LiveBeanCache;

import event.FollowEvent;

/**
 * Describe: 搜索用户
 */
public class SearchActivity extends AbsActivity implements OnItemClickListener<SearchUserBean>, View.OnClickListener {

    /**
     * Holds user search results; shown only after performSearch and hidden again by the clear
     * button.
     */
    private CommonRefreshView searchResultView;//搜索结果
    private CommonRefreshView mostResultView;//最热
    private SearchAdapter searchAdapter;
    private SearchMostAdapter searchMostAdapter;
    private InputMethodManager inputMethodManager;
    /**
     * The last term committed by performSearch and sent by the result list's loadData; the text
     * watcher sets it to null when the field empties, so no search request is made.
     */
    private String keyword;
    private View clearButton;
    private EditText searchEdit;
    /**
     * Queues the delayed search; created at the end of afterInit, so every use checks for null.
     */
    private SearchHandler searchHandler;
    private View historyContentView;
    private HistoryLayout historyLayout;
    /**
     * Cached history joined by "==", newest first: searching "dog" then "cat" gives "cat==dog".
     */
    private String historyText;
    /**
     * Same entries as a list, used for the duplicate check; loadSearchHistory sets it to the
     * layout's own data list.
     */
    private List<String> historyList;


    /**
     * Runs when the delete dialog is confirmed: empties history in memory, in the cache and in the
     * layout, then hides both history views.
     */
    private void clearSearchHistory() {
        this.historyText = "";
        this.historyLayout.clear();
        CacheHelper.getInstance().putString("searchHistory", this.historyText);
        this.historyContentView.setVisibility(View.GONE);
        this.historyLayout.setVisibility(View.GONE);
        if (this.historyList != null)
            this.historyList.clear();
    }



    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds the live list whose header hosts the history views, then loads history and the first
     * page; the header lookups must come before loadSearchHistory, which uses them.
     */
    private void setupMostView() {
        mostResultView = findViewById(R.id.refreshView_most);
        if (this.searchAdapter == null) {
            this.searchMostAdapter = new SearchMostAdapter(this.activityContext);
            mostResultView.setRecyclerViewAdapter(searchMostAdapter);
        }
        View headerView = searchMostAdapter.getHeaderView();
        View deleteView = headerView.findViewById(R.id.tv_history_delete);
        historyContentView = headerView.findViewById(R.id.ll_history_content);
        historyLayout = headerView.findViewById(R.id.flex_history);
        // Two columns; position 0 (the history header) spans both, every other item takes one.
        GridLayoutManager layoutManager = new GridLayoutManager(this.activityContext, 2, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        mostResultView.setLayoutManager(layoutManager);
        mostResultView.setEmptyLayoutId(R.layout.view_no_data_search);
        ((TextView) mostResultView.getEmptyLayout().findViewById(R.id.tv_empty)).setText(R.string.no_user_data);
        ItemDecoration spaceItemDecoration = new ItemDecoration(this.activityContext, 0, 5f, 0);
        spaceItemDecoration.setDrawFirst(true);
        this.mostResultView.setItemDecoration(spaceItemDecoration);
        this.mostResultView.setDataHelper(new CommonRefreshView.DataHelper2<LiveBean>() {
            @Override
            public RefreshAdapter<LiveBean> getAdapter() {
                return searchMostAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Requests page p of live entries; the second argument is passed as 0 unchanged.
                AnchorApi.getLives(p, 0, callback);
            }

            @Override
            public List<LiveBean> processData(String[] list) {
                if (list != null && list.length > 0 && null != list[0]) {
                    try {
                        JSONObject object = JSON.parseObject(list[0]);
                        List<LiveBean> beanList = JSON.parseArray(object.getString("list"), LiveBean.class);
                        if (null != beanList) {
                            Iterator<LiveBean> iterator = beanList.iterator();
                            while (iterator.hasNext()) {
                                LiveBean liveBean = iterator.next();
                                if (CommonAppConfig.getInstance().isInBlockedIds(liveBean.getUid())) {
                                    iterator.remove();
                                }
                            }
                            if (beanList.size() > 10) {
                                beanList = beanList.subList(0, 10);
                            }
                        }
                        return beanList;
                    } catch (JSONException e) {
                        ErrorLogHelper.logException("SearchA:", e);
                    }
                }
                return new ArrayList<>();
            }

            @Override
            public void onRefreshSuccess(List<LiveBean> list, int action) {
                // Refresh replaces the cached "liveSearch" list and load-more appends to it, so
                // the cache holds the refreshed page plus each later page.
                LiveBeanCache.getInstance().putLiveList("liveSearch", list);
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<LiveBean> list, int action) {
                List<LiveBean> searchlist = LiveBeanCache.getInstance().getLiveList("liveSearch");
                if (searchlist == null) {
                    searchlist = new ArrayList<>();
                }
                searchlist.addAll(list);
                LiveBeanCache.getInstance().putLiveList("liveSearch", searchlist);
            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        loadSearchHistory();
        // Deleting history goes through a confirmation dialog; clearSearchHistory runs only from
        // its listener.
        deleteView.setOnClickListener(v -> showHistoryDeleteDialog(v));
        mostResultView.refresh();
        historyLayout.setClickListener(
                text -> fillSearchText(text)
        );
    }

    private void showHistoryDeleteDialog(View v) {
        HistoryDeleteDialogFragment dialog = new HistoryDeleteDialogFragment();
        dialog.setDeleteListener(() -> clearSearchHistory());
        dialog.show(getSupportFragmentManager(), "HistoryDeleteDialogFragment");
    }

    /**
     * setText fires the text watcher, so tapping a history entry schedules a search 500 ms later;
     * history is not re-saved here, because only the keyboard action saves it.
     */
    private void fillSearchText(String text) {
        searchEdit.setText(text);
        KeyboardHeightHelper.hideKeyboard(searchEdit);
    }

    /**
     * Only the IME search action is handled, and returning true consumes it; the search runs
     * before the keyword is saved.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            saveSearchHistory();
            return true;
        }
        return false;
    }

    private void showKeyboard() {
        inputMethodManager.showSoftInput(searchEdit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Three cases: the first entry ever, a new entry prepended, or an existing entry moved to the
     * front. Example: with "b==a", saving "a" removes the entry "a" to give "b", then prepends to give
     * "a==b". The cache write is synchronous, and the layout is updated only if it reports
     * success.
     */
    private void saveSearchHistory() {
        String text = this.searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // An empty historyText means no history yet, so the list may still be null and is created
        // here.
        if (TextUtils.isEmpty(this.historyText)) {
            this.historyText = text;
            CacheHelper.getInstance().putString("searchHistory", text);
            if (this.historyList == null)
                this.historyList = new ArrayList<>();
            historyList.add(text);
            this.historyLayout.addHistory(text);
        } else {
            if (!this.historyList.contains(text)) {
                this.historyText = text + "==" + this.historyText;
                if (CacheHelper.getInstance().putStringSync("searchHistory", this.historyText)) {
                    this.historyLayout.addHistory(text);
                }
                if (this.historyList != this.historyLayout.getData())
                    historyList.add(text);
            } else {
                // Position is judged on the split entries: if the text is already the first
                // entry, nothing moves.
                String[] entries = this.historyText.split("==");
                if (!entries[0].equals(text) && Arrays.asList(entries).contains(text)) {
                    LogHelper.logDebug("history-->:存在并且不再第一个，调整到第一个:" + text);
                    List<String> rest = new ArrayList<>(Arrays.asList(entries));
                    rest.remove(text);
                    this.historyText = text + "==" + TextUtils.join("==", rest);
                    if (CacheHelper.getInstance().putStringSync("searchHistory", this.historyText)) {
                        this.historyLayout.moveToFront(text);
                    }
                }
            }
        }
        LogHelper.logDebug("history--> save:" + this.historyText);
    }

    /**
     * Empty input only shows a toast. Otherwise in-flight "search" and "getHot" requests and any
     * queued delayed search are cancelled, so a keyboard search is not followed by a second one
     * from the handler.
     */
    private void performSearch() {
        String key = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtil.showResToast(R.string.content_empty);
        } else {
            AnchorApi.cancelRequest("search");
            //取消搜索请求的热门最新的请求
            AnchorApi.cancelRequest("getHot");
            if (this.searchHandler != null)
                this.searchHandler.removeCallbacksAndMessages(null);
            // keyword must be set before refresh, because the result list's loadData reads it.
            keyword = key;
            searchResultView.refresh();
            mostResultView.setVisibility(View.GONE);
            searchResultView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the cache only when nothing is in memory. "a==b" is split into ["a","b"] for the
     * layout, and a single entry is added directly.
     */
    private void loadSearchHistory() {
        if (TextUtils.isEmpty(this.historyText)) {
            this.historyText = CacheHelper.getInstance().getString("searchHistory");
        }
        LogHelper.logError("history--> 历史数据:", this.historyText);
        if (!TextUtils.isEmpty(this.historyText)) {
            this.historyContentView.setVisibility(View.VISIBLE);
            this.historyLayout.setVisibility(View.VISIBLE);
            if (this.historyText.contains("==")) {
                String[] contents = this.historyText.split("==");
                this.historyLayout.setHistory(contents);
            } else {
                this.historyLayout.addHistory(this.historyText);
            }
            // historyList now references the layout's data, so later adds to it also change that
            // list.
            this.historyList = this.historyLayout.getData();
        } else {
            this.historyContentView.setVisibility(View.GONE);
            this.historyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(SearchUserBean bean, int position) {
        if (inputMethodManager != null && searchEdit != null) {
            inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            RechargeNavigator.openUserPage(this.activityContext, bean.getId());
        }
    }


    @Override
    protected int getLayoutId2() {
        return R.layout.activity_search;
    }

    @Override
    protected void afterInit() {
        setupMostView();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        clearButton = findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(this);
        searchEdit = findViewById(R.id.edit);
        //够获取焦点
        searchEdit.setFocusable(true);
        //设置通过触摸获取焦点
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every change cancels the running search and any queued one. Non-empty text queues a
            // new one in 500 ms, so typing "abc" quickly sends a single search for "abc". Empty
            // text clears keyword and results and hides the clear button while keeping its space.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //取消搜索进行中的任务
                AnchorApi.cancelRequest("search");
                if (searchHandler != null) {
                    searchHandler.removeCallbacksAndMessages(null);
                }
                if (!TextUtils.isEmpty(s)) {
                    //延迟搜索 防止在不断更新
                    if (searchHandler != null)
                        searchHandler.sendEmptyMessageDelayed(0, 500);
                    if (clearButton != null) {
                        if (clearButton.getVisibility() != View.VISIBLE) {
                            clearButton.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    keyword = null;
                    if (searchAdapter != null) {
                        searchAdapter.clearItems();
                    }
                    if (clearButton != null) {
                        if (clearButton.getVisibility() == View.VISIBLE) {
                            clearButton.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchResultView = findViewById(R.id.refreshView);
        searchResultView.setEmptyLayoutId(R.layout.view_no_data_search);
        ((TextView) searchResultView.getEmptyLayout().findViewById(R.id.tv_empty)).setText(R.string.no_user_data);
        searchResultView.setLayoutManager(new LinearLayoutManager(this.activityContext, LinearLayoutManager.VERTICAL, false));
        // The adapter is created on the first getAdapter call and reports item taps back to this
        // activity.
        searchResultView.setDataHelper(new CommonRefreshView.DataHelper2<SearchUserBean>() {
            @Override
            public RefreshAdapter<SearchUserBean> getAdapter() {
                if (searchAdapter == null) {
                    searchAdapter = new SearchAdapter(activityContext, 1004);
                    searchAdapter.setLoadListener(SearchActivity.this);
                }
                return searchAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // With no keyword no request is sent, so the callback is never invoked for that
                // load.
                if (!TextUtils.isEmpty(keyword)) {
                    AnchorApi.searchUsers(keyword, p, callback);
                }
            }

            @Override
            public List<SearchUserBean> processData(String[] list) {
                if (list != null && list.length > 0) {
                    try {
                        return JSON.parseArray(Arrays.toString(list), SearchUserBean.class);
                    } catch (JSONException e) {
                        ErrorLogHelper.logException("SearchA:", e);
                    }
                }
                return new ArrayList<>();
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onRefreshSuccess(List<SearchUserBean> list, int action) {

            }

            @Override
            public void onLoadMoreSuccess(List<SearchUserBean> list, int action) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        searchHandler = new SearchHandler(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Any message runs performSearch on the activity. Its looper is the one current when it is
     * constructed, here the one running afterInit. detach clears the reference, so a message
     * arriving after onDestroy does nothing.
     */
    private static class SearchHandler extends Handler {
        private SearchActivity activity;

        public SearchHandler(SearchActivity activity) {
            this.activity = new WeakReference<>(activity).get();
        }

        public void detach() {
            this.activity = null;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (activity != null)
                activity.performSearch();

        }
    }

    @Override
    public void backClick(View v) {
        if (v.getId() == com.nornelio.common.R.id.btn_back) {
            if (finishOnBack) {
                finish();
            } else {
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                onBackPressed();
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (searchEdit != null) {
            searchEdit.setText(null);
        }
        searchResultView.setVisibility(View.GONE);
        historyContentView.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.VISIBLE);
        mostResultView.setVisibility(View.VISIBLE);
        loadSearchHistory();
    }

    @Override
    protected void onDestroy() {
        Log.e("SearchActivity", "onDestroy");
        EventBus.getDefault().unregister(this);
        AnchorApi.cancelRequest("search");
        AnchorApi.cancelRequest("getHot");

        if (this.searchHandler != null) {
            this.searchHandler.removeCallbacksAndMessages(null);
            this.searchHandler.detach();
        }
        this.searchHandler = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        if (searchAdapter != null) {
            searchAdapter.updateFollow(e.getUid(), e.isFollow());
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.e("SearchActivity", "onPause");

    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置焦点获取和键盘的弹起
        if (searchEdit != null)
            this.searchHandler.postDelayed(() -> showKeyboard(), 300);
    }
}
