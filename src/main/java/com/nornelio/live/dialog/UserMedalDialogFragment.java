/*
 * Shows a fixed-size centered dialog with a user's avatar, name, medal count, fame value and a
 * three-column grid of medals. onActivityCreated creates a MedalPresenter, attaches this view,
 * binds the widgets and asks the presenter to load the medals for userId. The presenter then calls
 * back into showUserMedal, which fills the header and installs a BaseMedalAdapter. setUserId has to
 * run before the dialog is shown, because userId is read once in onActivityCreated, both to pick
 * the title and for the load request.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.base.BaseDialogFragment;
import com.nornelio.common.bean.BaseMedal;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.adapter.BaseMedalAdapter;
import com.nornelio.live.bean.UserMedalBean;
import com.nornelio.live.presenter.MedalPresenter;

import mvp.MvpPresenter;
import live.view.UserMedalView;

import java.text.MessageFormat;
import java.util.List;

public class UserMedalDialogFragment extends BaseDialogFragment implements UserMedalView {


    @Override
    public void showUserMedal(UserMedalBean userMedalBean) {
        if (userMedalBean != null) {
            avatar.setAvatar(userMedalBean.getAvatar(),null);
            nameView.setText(userMedalBean.getNickname());
            // Each line is a label and a value joined by a colon, so the count line reads the
            // medal_num text, then ":", then the count.
            numView.setText(MessageFormat.format("{0}:{1}",
                    StringResources.getString(R.string.medal_num),
                    userMedalBean.getCount()));
            valueView.setText(MessageFormat.format("{0}:{1}",
                    StringResources.getString(R.string.fame_value),
                    userMedalBean.getFame()));
            // For another user, the title is chosen by the sex code: "0" and "2" give the hers
            // title, "1" gives the his title, and any other value leaves the title from the
            // layout. The own-user title is set in onActivityCreated instead.
            if (!CommonAppConfig.getInstance().getUserId().equals(userId)) {
                if ("0".equals(userMedalBean.getSex())){
                    titleView.setText(StringResources.getString(R.string.hers_medal));
                }else if ("1".equals(userMedalBean.getSex())){
                    titleView.setText(StringResources.getString(R.string.his_medal));
                }else if ("2".equals(userMedalBean.getSex())){
                    titleView.setText(StringResources.getString(R.string.hers_medal));
                }
            }
            List<BaseMedal> list = userMedalBean.getList();
            // A new adapter is created only for a non-empty list; a null or empty list leaves the
            // grid with its previous adapter, or with none.
            if (list!=null&&list.size()>0){
                adapter=new BaseMedalAdapter(mContext,list);
                medalList.setAdapter(adapter);
            }
        }
    }

    private ImageView closeButton;
    private FrameAvatar avatar;
    private TextView nameView;
    private TextView numView;
    private TextView valueView;
    private RecyclerView medalList;

    private TextView titleView;

    private BaseMedalAdapter adapter;
    private MedalPresenter presenter;
    /**
     * Whose medals are shown; it is compared with the signed-in user's id to choose between the
     * own-user and other-user titles.
     */
    private String userId;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog4;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_medal;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is attached before the load request at the end of this method, so its
        // callbacks have a view to deliver to.
        presenter = new MedalPresenter();
        presenter.attachView(this);
        closeButton = findViewById(R.id.dialog_user_medal_close);
        avatar = findViewById(R.id.dailog_user_medal_avatar);
        nameView = findViewById(R.id.dialog_user_medal_name);
        numView = findViewById(R.id.dialog_user_medal_num);
        valueView = findViewById(R.id.dialog_user_medal_value);
        medalList = findViewById(R.id.dialog_user_medal_rv);
        titleView = findViewById(R.id.dialog_user_medal_title);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        medalList.setLayoutManager(layoutManager);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With a null userId this comparison is false, so the dialog is treated as showing another
        // user.
        if (CommonAppConfig.getInstance().getUserId().equals(userId)) {
            titleView.setText(StringResources.getString(R.string.my_medal));
        }
        presenter.loadUserMedals(userId);

    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.dialogCenterAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // The size is given in dp and converted to pixels: 333 by 519 dp, centered on screen.
        params.width = DensityUtils2.dpToPx(333);
        params.height = DensityUtils2.dpToPx(519);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void showMedalSelectDialog(List<BaseMedal> list, int nums) {

    }

    @Override
    public MvpPresenter getPresenter() {
        // Returns the presenter created in onActivityCreated; before that call it is null.
        return presenter;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
