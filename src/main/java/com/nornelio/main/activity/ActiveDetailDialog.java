/*
 * The comments of one post of the square feed, over the feed: the post's comments listed, and a
 * comment box whose text is sent to the post's author through AnchorApi.addActiveComment; a sent
 * comment joins the list as written by the logged-in user. The post comes in the "entity" extra as
 * its JSON (start builds it).
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.main.R;
import com.nornelio.main.adapter.DynamicListItemCommentListAdapter;
import com.nornelio.main.bean.DynamicListAdapterEntity;

import java.util.ArrayList;
import java.util.List;

import api.AnchorApi;

public class ActiveDetailDialog extends AbsActivity {

    private DynamicListAdapterEntity entity;
    private DynamicListItemCommentListAdapter adapter;
    private EditText commentInput;

    /** Opens the comments of the given post; a null post opens nothing. */
    public static void start(Context context, DynamicListAdapterEntity entity) {
        if (entity == null) {
            return;
        }
        Intent intent = new Intent(context, ActiveDetailDialog.class);
        intent.putExtra("entity", JSON.toJSONString(entity));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The comments' layout. */
    @Override
    protected int getLayoutId2() {
        return R.layout.activity_active_detail_dialog;
    }

    /** Lists the post's comments and wires the box. */
    @Override
    protected void afterInit() {
        entity = JSON.parseObject(getIntent().getStringExtra("entity"), DynamicListAdapterEntity.class);
        List<DynamicListAdapterEntity.Comments.CommentListBean> comments = new ArrayList<>();
        if (entity != null && entity.getComments() != null && entity.getComments().getCommentlist() != null) {
            comments.addAll(entity.getComments().getCommentlist());
        }
        RecyclerView list = findViewById(R.id.rv_comment);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DynamicListItemCommentListAdapter(new ArrayList<>(comments), -1, null);
        list.setAdapter(adapter);
        commentInput = findViewById(R.id.et_comment);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_send).setOnClickListener(v -> sendComment());
    }

    /** Sends the typed comment; on success it joins the list. */
    private void sendComment() {
        final String content = commentInput.getText().toString().trim();
        if (entity == null || TextUtils.isEmpty(content)) {
            return;
        }
        AnchorApi.addActiveComment(entity.getId(), entity.getUid(), "0", "0", content, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                commentInput.setText("");
                DynamicListAdapterEntity.UserInfo writer = new DynamicListAdapterEntity.UserInfo();
                UserBean me = CommonAppConfig.getInstance().getUserInfo();
                writer.setId(CommonAppConfig.getInstance().getUserId());
                if (me != null) {
                    writer.setUser_nicename(me.getUserNiceName());
                    writer.setAvatar(me.getAvatar());
                }
                DynamicListAdapterEntity.Comments.CommentListBean comment = new DynamicListAdapterEntity.Comments.CommentListBean();
                comment.setContent(content);
                comment.setUserinfo(writer);
                adapter.addData(comment);
            }
        });
    }

    /** Drops the comment request. */
    @Override
    protected void onDestroy() {
        AnchorApi.cancel("addActiveComment");
        super.onDestroy();
    }
}
