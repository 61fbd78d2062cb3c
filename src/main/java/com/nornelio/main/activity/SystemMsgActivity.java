/*
 * Shows the official-notice list: a pull-to-refresh list of system reports, headed by locally
 * built welcome entries. afterInit wires a CommonRefreshView whose data helper fetches a page with
 * getSystemMsg, turns the response into Report items and creates the shared SystemMsgAdapter on
 * first use. In parallel, loadSystemMsg fetches once more, builds the welcome entries (the page's
 * reply adds none of its own) and keeps them in cachedReports, which processData puts back at the
 * top of every first-page result. Entries built locally carry type "-1", and onItemClick uses that mark to tell them from
 * server reports.
 */
package com.nornelio.main.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.SystemMsgBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.java.JavaHttpCallback;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.main.R;
import com.nornelio.main.adapter.SystemMsgAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import picker.OnItemClickListener;

//官方聊天界面
public class SystemMsgActivity extends AbsActivity implements OnItemClickListener<SystemMsgBean.Report> {

    private CommonRefreshView refreshView;
    private SystemMsgAdapter adapter;
    private int page;
    /**
     * Welcome entries built by loadSystemMsg; page 1 of every refresh starts with them, so they
     * survive refreshes that arrive before or after that request.
     */
    private List<SystemMsgBean.Report> cachedReports = new ArrayList<>();
    /**
     * Avatar of the first message's data, handed to the adapter when it is created and again
     * whenever processData finds a new one.
     */
    private String avatar = "";

    private void loadOfficialMsg() {
        CommonHttpUtil.getOfficialMsg(new JavaHttpCallback() {
            @Override
            public void onSuccess(String url, String json){
                try {
                    JSON.parseObject(json);
                } catch (Exception e){
                    // ignored
                }
            }
        });
    }

    /**
     * Load system messages and prepend a welcome entry for each of them
     */
    private void loadSystemMsg() {
        // Runs alongside the refresh view's own paging requests, so adapter may still be null
        // here; the entries are then only cached and appear once page 1 is processed.
        CommonHttpUtil.getSystemMsg(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {

                if (info != null && info.length > 0 && info[0] != null) {
                    try {
                        // info[0] is an object whose "list" field holds the array of messages.
                        List<SystemMsgBean> list = JSON.parseArray(JSON.parseObject(info[0]).getString("list"), SystemMsgBean.class);

                        if (list != null && list.size() > 0) {

                            SystemMsgBean.InfoBean infoBean = list.get(0).getData();
                            if (infoBean != null) {
                                avatar = infoBean.getAvatar();
                            }

                            for (int i = 0; i < list.size(); i++) {


                                if (list.get(i).getData() != null) {

                                    SystemMsgBean.Report report = new SystemMsgBean.Report();

                                    // Only "sys_info" and "secretary" titles get content; any
                                    // other title still yields an entry, but with no content set.
                                    if (list.get(i).getTitle().equals("sys_info")) {

                                        // Welcome text is the localized string followed by the
                                        // preference "line", or the given default when it is
                                        // unset.
                                        String webUrl = PreferenceHelper.getInstance().getStringWithDefault("line", "@demochannel.");


                                        report.setContent(MessageFormat.format("{0}{1}", getString(R.string.welcome_live), webUrl));

                                    } else if (list.get(i).getTitle().equals("secretary")) {


                                        String mContent = getString(R.string.welcome_live_secretary);

                                        report.setContent(mContent);
                                    }

                                    // Type "-1" marks a locally built entry, which onItemClick
                                    // ignores.
                                    report.setType("-1");
                                    if (adapter != null) {
                                        // Each insert goes at index 0, so the entries end up in
                                        // reverse response order: messages A then B show as B, A.
                                        adapter.getItems().add(0, report);
                                    }
                                    cachedReports.add(report);

                                }


                            }

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }

                        }


                    } catch (JSONException e) {
                        ErrorLogHelper.logException("getSystemMsg:", e);
                    }
                }

            }
        });
    }

    @Override
    public void onItemClick(SystemMsgBean.Report bean, int position) {
        // Only server reports open the agreement page; tapping a welcome entry does nothing.
        if (!bean.getType().equals("-1")) {
            WebViewActivity.open(activityContext, "https://cdndata.example/agreements/user_agreement.html");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending requests by tag so their callbacks don't touch this activity after
        // it is gone.
        CommonHttpUtil.cancel("getSystemMsgReport");
        CommonHttpUtil.cancel("getSystemMsg");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the first one after afterInit.
        refreshView.refresh();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_live_class;
    }

    @Override
    protected void afterInit() {
        setTitleText(getString(R.string.official_notice));

        refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.activity_empty);
        refreshView.setLayoutManager(new LinearLayoutManager(activityContext, OrientationHelper.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<SystemMsgBean.Report>() {
            @Override
            public void loadData(int p, HttpCallback callback) {
                // Kept so processData, which receives no page number, knows whether this result is
                // the first page.
                page = p;

                CommonHttpUtil.getSystemMsg(p, callback);


            }

            @Override
            public List<SystemMsgBean.Report> processData(String[] info) {

                List<SystemMsgBean.Report> reports = new ArrayList<>();


                // parse result
                if (info != null && info.length > 0) {

                    try {


                        // Arrays.toString joins the elements as "[a, b]", so each element of info
                        // is parsed as one SystemMsgBean; elements that are not JSON objects make
                        // the parse fail.
                        String listStr = Arrays.toString(info);
                        List<SystemMsgBean> list = JSON.parseArray(listStr, SystemMsgBean.class);


                        if (list != null && list.size() > 0 && list.get(0).getData() != null) {
                            avatar = list.get(0).getData().getAvatar();

                            if (adapter != null) {
                                adapter.setAvatar(avatar);
                            }

                        }

                        // The server reports come only from the first bean's report list; the
                        // welcome entries are loadSystemMsg's, put before them on page 1.
                        if (list != null && !list.isEmpty() && list.get(0) != null && list.get(0).getReportList() != null && !list.get(0).getReportList().isEmpty()) {
                            reports.addAll(list.get(0).getReportList());
                        }


                    } catch (JSONException e) {
                        ErrorLogHelper.logException("LiveOpenRemindA:", e);
                    }


                }

                // On page 1 the cached welcome entries go first, e.g. two cached entries plus
                // three parsed items give five, cached ones at the top.
                if (page == 1 && !cachedReports.isEmpty()) {
                    reports.addAll(0, cachedReports);
                }

                return reports;
            }

            @Override
            public RefreshAdapter<SystemMsgBean.Report> getAdapter() {

                // Created lazily and then reused, so loadSystemMsg and processData both work on
                // this one instance.
                if (adapter == null) {

                    adapter = new SystemMsgAdapter(activityContext);

                    adapter.setAvatar(avatar);

                    adapter.setLoadListener(SystemMsgActivity.this);

                }

                return adapter;
            }

            @Override
            public void onRefreshSuccess(List<SystemMsgBean.Report> list, int dataCount) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<SystemMsgBean.Report> list, int dataCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }

        });

        // Started after setDataHelper so the refresh view is ready, though its adapter may not yet
        // exist when this response arrives.
        loadSystemMsg();

        loadOfficialMsg();
    }
}
