/*
 * A vertical RecyclerView that shows the conversation list and passes styling and click listeners
 * on to its ConversationListAdapter2. init() runs from every constructor and sets up the layout
 * manager and caching before any adapter exists. setAdapter must be called before any item setter
 * or listener setter, because those all go through the cached adapter field, which stays null
 * until then.
 */
package com.nornelio.tx_im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;

/**
 * 会话列表布局
 * 展示会话列表
 */

public class ConversationListLayout2 extends RecyclerView {

    private ConversationListAdapter2 adapter;

    public ConversationListLayout2(Context context) {
        super(context);
        init();
    }

    public ConversationListLayout2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationListLayout2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from all three constructors. The view cache size of 0 means scrolled-off rows go back
     * to the shared pool instead of a per-view cache, and setHasFixedSize(true) tells RecyclerView
     * that adapter content changes do not change this view's own size.
     */
    public void init() {
        setLayoutFrozen(false);
        setItemViewCacheSize(0);
        setHasFixedSize(true);
        setFocusableInTouchMode(false);
        LinearLayoutManager manager = new CustomLinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(manager);
    }

    /**
     * Hands the adapter to RecyclerView and also keeps it, cast to ConversationListAdapter2, for
     * the delegating setters below. Any other IConversationAdapter implementation throws
     * ClassCastException here.
     */
    public void setAdapter(IConversationAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = (ConversationListAdapter2) adapter;
    }

    /**
     * 会话界面背景设置
     * @param background
     */
    public void setBackground(int background) {
        setBackgroundColor(background);
    }

    /**
     * Forwards to the cached adapter. Like every setter below it, this needs setAdapter to have
     * run first.
     */
    public void setItemAvatarRadius(int radius) {
        adapter.setItemAvatarRadius(radius);
    }

    /**
     * 设置item底部（未读消息内容）字体大小
     * @param size
     */
    public void setItemBottomTextSize(int size) {
        adapter.setItemBottomTextSize(size);
    }

    /**
     * 设置item时间字体大小
     * @param size
     */
    public void setItemDateTextSize(int size) {
        adapter.setItemDateTextSize(size);
    }

    /**
     * 设置item顶部(对方昵称)字体大小
     * @param size
     */
    public void setItemTopTextSize(int size) {
        adapter.setItemTopTextSize(size);
    }


    /**
     * Returns the cached, typed field instead of calling super.getAdapter(), so callers get the
     * ConversationListAdapter2 type without a cast.
     */
    @Override
    public ConversationListAdapter2 getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        adapter.setOnItemLongClickListener(listener);
    }

    /**
     * Callbacks for a tapped row; each receives the row view, its adapter position and that row's
     * ConversationInfo.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position, ConversationInfo messageInfo);

        void onItemClickCompat(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {

        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }

    public ConversationListLayout2 getListLayout() {
        return this;
    }
}
