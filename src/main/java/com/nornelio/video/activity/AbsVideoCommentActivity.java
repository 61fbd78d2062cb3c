/*
 * A base activity for screens with video comments: it owns the emoji panel, the comment input
 * dialog and the comment list dialog. The emoji panel is built once and measured, and its height
 * goes to every new input dialog through the arguments bundle. The panel's send button, emoji text
 * and dismiss requests are all passed on to whichever input dialog is current, and nothing happens
 * if no dialog is open. release() drops the dialogs and helpers and dismisses any progress shown
 * by the presenter.
 */
package com.nornelio.video.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.ImChatFacePagerAdapter;
import com.nornelio.common.utils.ProcessFragmentHelper;
import com.nornelio.video.R;
import com.nornelio.video.bean.VideoCommentBean;
import com.nornelio.video.dialog.VideoCommentFragment;
import com.nornelio.video.dialog.VideoInputDialogFragment;

import picker.CommentSendListener;

import app.dialog.CommentController;

/**
 * 视频评论基类，提供表情面板、评论输入框和评论列表
 */

public abstract class AbsVideoCommentActivity extends AbsActivity implements View.OnClickListener, CommentSendListener  {

    protected VideoCommentFragment commentFragment;
    protected VideoInputDialogFragment inputDialog;
    private View faceView;
    /**
     * Natural height of the emoji panel, measured once in createFaceView and sent to the input
     * dialog as "videoFaceHeight".
     */
    private int faceHeight; //表情面板的高度
    protected ProcessFragmentHelper commentPresenter;
    protected CommentController chatFaceHelper;


    /**
     * Builds the emoji panel and a row of radio indicators, one per pager page, with the selected
     * page kept in sync with the checked indicator.
     */
    private View createFaceView() {
        LayoutInflater inflater = LayoutInflater.from(activityContext);
        View faceView = inflater.inflate(R.layout.view_chat_face, null);
        // measure(0, 0) passes UNSPECIFIED specs, so the panel reports its own wanted height
        // before it is attached to any parent.
        faceView.measure(0, 0);
        faceHeight = faceView.getMeasuredHeight();
        faceView.findViewById(R.id.btn_send).setOnClickListener(this);
        final RadioGroup radioGroup = faceView.findViewById(R.id.radio_group);
        final ViewPager viewPager = faceView.findViewById(R.id.viewPager);
        // With a limit of 10, up to ten pages on each side of the current one stay alive instead
        // of being rebuilt while swiping.
        viewPager.setOffscreenPageLimit(10);
        final ImChatFacePagerAdapter pageAdapter = new ImChatFacePagerAdapter(activityContext, this);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        final int count = pageAdapter.getCount();
        for (int index = 0; index < count; index++) {
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.view_chat_indicator, radioGroup, false);
            // Offsetting ids by 10000 gives each indicator a distinct id, for example 10000, 10001
            // and 10002 for three pages.
            radioButton.setId(index + 10000);
            if (index == 0) {
                radioButton.setChecked(true);
            }
            radioGroup.addView(radioButton);
        }
        return faceView;
    }


    /**
     * 获取表情面板
     */
    public View getFaceView() {
        if (faceView == null) {
            faceView = createFaceView();
        }
        return faceView;
    }


    /**
     * 刷新评论列表
     */
    public void refreshCommentList(boolean refreshList) {
        if (commentFragment != null && refreshList) {
            commentFragment.refreshComments();
        }
    }

    /**
     * 显示输入框
     */
    public void showInputDialog(boolean openFace, String commentName, String hint, VideoCommentBean commentBean) {
        // The panel is built here if needed so that faceHeight is set before it is put in the
        // bundle.
        if (faceView == null) {
            faceView = createFaceView();
        }
        // A new dialog is made for each call and replaces the reference held for onClick,
        // onSendText and dismissInputDialog.
        inputDialog = new VideoInputDialogFragment();
        inputDialog.setReplyInfo(commentName, hint);
        Bundle bundle=new Bundle();
        bundle.putBoolean("videoOpenFace",openFace);
        bundle.putInt("videoFaceHeight",faceHeight);
        bundle.putParcelable("videoCommnetBean",commentBean);
        inputDialog.setArguments(bundle);
        inputDialog.show(getSupportFragmentManager(), "VideoInputDialogFragment");
    }

    /**
     * 评论列表
     */
    public void showCommentDialog(String toUser, String uid) {
        commentFragment = new VideoCommentFragment();
        Bundle bundle=new Bundle();
        // "videoId" carries the toUser argument and "videoUser_" carries uid, so callers must pass
        // them in this order.
        bundle.putString("videoId", toUser);
        bundle.putString("videoUser_", uid);
        commentFragment.setArguments(bundle);
        commentFragment.show(((AbsActivity)activityContext).getSupportFragmentManager(), "VideoCommentFragment");

    }

    @Override
    protected void afterInit() {
        // The presenter is created here, after base initialization, and is null before afterInit
        // runs.
        commentPresenter=new ProcessFragmentHelper(this);
    }

    /**
     * Helpers are released before the references are cleared. After this, send, emoji and dismiss
     * calls do nothing until a new dialog is shown.
     */
    public void release() {
        if (chatFaceHelper != null) {
            chatFaceHelper.release();
        }
        if (commentPresenter != null) {
            commentPresenter.dismissProcess();
        }
        chatFaceHelper = null;
        inputDialog = null;
        commentFragment = null;
        commentPresenter = null;
    }

    @Override
    public void dismissInputDialog() {
        if (inputDialog != null) {
            inputDialog.dismissInput();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            if (inputDialog != null) {
                inputDialog.sendComment();
            }
        }
    }

    @Override
    public void onSendText(String content, int barrageStyle) {
        if (inputDialog != null) {
            inputDialog.sendText(content, barrageStyle);
        }
    }

}
