/*
 * Lets the user pick one goods item for a video from two stacked lists: a main list loaded at
 * start, and a search list shown over it while the search box holds text. Typing is debounced
 * through a Handler, so a search runs 500 ms after the last change, or at once on the keyboard
 * search action. Both adapters report taps to onItemClick, which records one shared selectedGoods
 * that each list re-applies as its checked row after every load. Pressing back returns that
 * selection, or its absence, to the caller with RESULT_OK.
 */
package com.nornelio.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.GoodsBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonUtil;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.video.R;
import com.nornelio.video.adapter.VideoGoodsAddAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import picker.OnItemClickListener;

public class VideoGoodsAddActivity extends AbsActivity implements OnItemClickListener<GoodsBean> {

    private EditText searchEdit;
    private CommonRefreshView goodsView;
    private CommonRefreshView searchView;
    private VideoGoodsAddAdapter goodsAdapter;
    private VideoGoodsAddAdapter searchAdapter;
    /**
     * Text of the last search started by search(); set to null when the box is emptied.
     */
    private String keyword = "";
    /**
     * Single selection shared by both lists; it starts from the caller's "goods" extra and is the
     * value handed back on back press.
     */
    private GoodsBean selectedGoods;

    /**
     * Arrays.toString joins the raw strings as "[a, b]", so when each element is a JSON object the
     * result parses as one JSON array; a null or empty array gives an empty list without parsing.
     */
    private List<GoodsBean> parseGoods(String[] info) {
        if (info != null && info.length > 0) {
            return JsonUtil.parseArray(Arrays.toString(info), GoodsBean.class);
        }
        return new ArrayList<>(1);
    }

    // Runs the search when the delayed message posted after a text change arrives
    private static class WeakActivityHandler extends Handler {
        private VideoGoodsAddActivity activity;

        public WeakActivityHandler(VideoGoodsAddActivity activity) {
            this.activity = (new WeakReference<VideoGoodsAddActivity>(activity)).get();
        }

        /**
         * Called from onDestroy so that a message still queued can no longer reach the activity.
         */
        public void detach() {
            this.activity = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (this.activity != null) {
                this.activity.search();
            }
        }
    }

    private WeakActivityHandler searchHandler;

    /**
     * Starts a search from the trimmed box text; blank text only shows a toast and leaves both
     * lists as they are.
     */
    private void search() {
        String content = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showResToast(R.string.content_empty);
            return;
        }
        // Drops any pending delayed search, so a search from the keyboard action is not followed
        // by a second identical one.
        if (searchHandler != null) {
            searchHandler.removeCallbacksAndMessages(null);
        }
        keyword = content;
        if (searchView.getVisibility() != View.VISIBLE) {
            searchView.setVisibility(View.VISIBLE);
        }
        // Loads the search list through the DataHelper set on searchView in afterInit.
        searchView.initData();
    }

    @Override
    public void onItemClick(GoodsBean bean, int position) {
        // Only records the tapped item; nothing reaches the caller until back is pressed.
        selectedGoods = bean;
    }

    @Override
    public void onBackPressed() {
        // The launching intent is reused as the result, so the caller's other extras come back
        // too; the goods extra is removed when nothing is selected, so an earlier value is not
        // returned.
        Intent intent = getIntent();
        if (selectedGoods != null) {
            intent.putExtra("goods", selectedGoods);
        } else {
            intent.removeExtra("goods");
        }
        // The result is RESULT_OK even when nothing was picked; the caller tells the cases apart
        // by the goods extra.
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clearing queued messages and then detaching keeps a pending search from running on a
        // destroyed activity.
        if (searchHandler != null) {
            searchHandler.removeCallbacksAndMessages(null);
            searchHandler.detach();
        }
        searchHandler = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_video_goods_add;
    }

    @Override
    protected void afterInit() {
        Intent intent = getIntent();
        // Preselects whatever goods the caller passed, which may be null.
        selectedGoods = intent.getParcelableExtra("goods");
        searchEdit = findViewById(R.id.edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false so that
                // default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change cancels the pending search, so typing "ab" quickly posts two
                // messages but only the second survives, firing 500 ms after the last key.
                if (searchHandler != null) {
                    searchHandler.removeCallbacksAndMessages(null);
                }
                if (!TextUtils.isEmpty(s)) {
                    if (searchHandler != null) {
                        searchHandler.sendEmptyMessageDelayed(0, 500);
                    }
                } else {
                    // An empty box clears the search results and hides the search list; INVISIBLE
                    // keeps its layout space instead of removing it.
                    keyword = null;
                    if (searchAdapter != null) {
                        searchAdapter.clearItems();
                    }
                    if (searchView.getVisibility() == View.VISIBLE) {
                        searchView.setVisibility(View.INVISIBLE);
                        // The main list is re-checked because the selection may have changed in
                        // the search list.
                        goodsAdapter.setCheckedGoods(selectedGoods);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        goodsView = findViewById(R.id.refreshView);
        goodsView.setEmptyLayoutId(R.layout.view_no_data_shop_add);
        goodsView.setLayoutManager(new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false));
        goodsView.setDataHelper(new CommonRefreshView.DataHelper2<GoodsBean>() {
            @Override
            public void loadData(int p, HttpCallback callback) {

            }

            @Override
            public List<GoodsBean> processData(String[] info) {
                return parseGoods(info);
            }

            @Override
            public RefreshAdapter<GoodsBean> getAdapter() {
                if (goodsAdapter == null) {
                    goodsAdapter = new VideoGoodsAddAdapter(activityContext);
                    // Both adapters use this activity as their listener, so taps in either list
                    // land in onItemClick.
                    goodsAdapter.setLoadListener(VideoGoodsAddActivity.this);
                }
                return goodsAdapter;
            }

            @Override
            public void onRefreshSuccess(List<GoodsBean> list, int p) {
                // Re-marks the shared selection after each load, so the checked row follows
                // selectedGoods even when it was chosen in the other list.
                goodsAdapter.setCheckedGoods(selectedGoods);
            }

            @Override
            public void onLoadMoreSuccess(List<GoodsBean> list, int p) {
                goodsAdapter.setCheckedGoods(selectedGoods);
            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onRefreshFailure() {

            }
        });
        searchView = findViewById(R.id.refreshView_search);
        searchView.setLayoutManager(new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false));
        searchView.setDataHelper(new CommonRefreshView.DataHelper2<GoodsBean>() {
            @Override
            public void loadData(int p, HttpCallback callback) {

            }

            @Override
            public List<GoodsBean> processData(String[] info) {
                return parseGoods(info);
            }

            @Override
            public RefreshAdapter<GoodsBean> getAdapter() {
                if (searchAdapter == null) {
                    searchAdapter = new VideoGoodsAddAdapter(activityContext);
                    searchAdapter.setLoadListener(VideoGoodsAddActivity.this);
                }
                return searchAdapter;
            }

            @Override
            public void onRefreshSuccess(List<GoodsBean> list, int p) {
                searchAdapter.setCheckedGoods(selectedGoods);
            }

            @Override
            public void onLoadMoreSuccess(List<GoodsBean> list, int p) {
                searchAdapter.setCheckedGoods(selectedGoods);
            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onRefreshFailure() {

            }
        });
        // searchHandler is null until this line, so text changes before it post no search.
        searchHandler = new WeakActivityHandler(this);
        // Only the main list loads at start; the search list first loads on a search.
        goodsView.initData();
    }
}
