/*
 * Shows a user's medal page, either the viewer's own or another user's. afterInit reads the target
 * uid, attaches a MedalPresenter, builds three wear-slot views and asks the presenter to load
 * data. The presenter answers through showUserMedal, which fills the header, puts worn medals into
 * slots by their fit_out value and shows every medal in a three-column grid. Tapping a slot sends
 * that slot's data, the medal list and its index to the presenter, which may call back
 * showMedalSelectDialog. The chosen medal comes back in onMedalSelected, which rearranges the
 * slots and hands all three to presenter.saveMedals.
 */
package com.nornelio.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.base.BaseMvpActivity;
import com.nornelio.common.bean.BaseMedal;
import com.nornelio.common.bean.MedalWearBean;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.adapter.BaseMedalAdapter;
import com.nornelio.live.bean.UserMedalBean;
import com.nornelio.live.custom.MedalSelectView;
import com.nornelio.live.presenter.MedalPresenter;
import com.nornelio.main.R;
import com.nornelio.main.dialog.MedalSelectDialogFragment;

import live.view.UserMedalView;

import java.util.ArrayList;
import java.util.List;

import mvp.MvpPresenter;

@Route(path = "/main/UserMedalActivity")
public class UserMedalActivity extends BaseMvpActivity implements View.OnClickListener, UserMedalView, MedalSelectDialogFragment.MedalSelectListener {
    private ImageView helpButton;
    private FrameAvatar avatar;
    private TextView userName;
    private TextView titleView;
    private LinearLayout onlineLayout;
    private Group onlineGroup;
    private TextView allMedalsText;
    private RecyclerView allMedalsList;
    private MedalPresenter presenter;
    private List<BaseMedal> medalList;
    private BaseMedalAdapter adapter;
    /**
     * The three wear slots, indexed 0 to 2; they stay null until afterInit fills them, so anything
     * that reads them must run after it.
     */
    private MedalSelectView[] wearViews = new MedalSelectView[3];
    private String helpUrl;
    private MedalSelectDialogFragment selectDialog;
    private String targetUid;

    /**
     * Runs from the dialog's dismiss listener; clearing the field lets showMedalSelectDialog open
     * a new picker next time.
     */
    private void clearDialog() {
        selectDialog=null;
    }

    /**
     * The presenter decides what to do with the tapped slot, using its current medal (possibly
     * null), the full list and the 0-based slot index.
     */
    private void onWearViewClick(MedalSelectView view, int position, View v) {
        MedalWearBean data = view.getData();
        presenter.refreshMedalList(data, medalList, position);
    }


    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    /**
     * 用户选择了一个勋章
     *
     * @param medal     勋章数据
     * @param wearIndex 佩戴位
     */
    @Override
    public void onMedalSelected(BaseMedal medal, int wearIndex) {

        // When the chosen medal is already worn in another slot, the two slots swap. For example,
        // slot 0 holds A and slot 2 holds B; choosing B for slot 0 puts B in slot 0 and A in slot
        // 2. If slot wearIndex was empty, the other slot is reset and set to null instead.
        if (wearIndex < wearViews.length) {
            // Captured before setData overwrites the slot, because the swap below needs it.
            MedalWearBean oldMedal = wearViews[wearIndex].getData();//替换掉的勋章数据
            MedalWearBean data = new MedalWearBean();
            data.setFit_out(wearIndex);
            data.setId(medal.getId());
            data.setImg(medal.getImg());
            data.setName(medal.getName());
            wearViews[wearIndex].setData(data);
            if (wearViews != null) {
                for (int i = 0; i < wearViews.length; i++) {
                    if (i != wearIndex && wearViews[i].getData() != null &&
                            wearViews[i].getData().getId().equals(medal.getId())) {
                        wearViews[i].reset();
                        wearViews[i].setData(oldMedal);
                    }
                }
            }
            // All three slots are sent together, so the save covers the whole arrangement after
            // any swap.
            presenter.saveMedals(wearViews);
        }

    }

    @Override
    public void showUserMedal(UserMedalBean bean) {
        if (null != bean) {
            helpUrl = bean.getHelp_h5_url();
            avatar.loadAvatar(bean.getAvatar(), null);
            userName.setText(bean.getNickname());
            titleView.setText(String.format(ResourceUtils.getString(R.string.get_medal_title), bean.getCount()));
            // Only another user's page picks a title by the sex string "0", "1" or "2"; any other
            // value leaves both texts unchanged. The own page sets only the activity title.
            if (!CommonAppConfig.getInstance().getUserId().equals(targetUid)) {
                if ("0".equals(bean.getSex())) {
                    allMedalsText.setText(ResourceUtils.getString(R.string.three_medal));
                    setTitleText(ResourceUtils.getString(R.string.three_medal));
                } else if ("1".equals(bean.getSex())) {
                    setTitleText(ResourceUtils.getString(R.string.his_medal));
                    allMedalsText.setText(ResourceUtils.getString(R.string.his_medal));
                } else if ("2".equals(bean.getSex())) {
                    setTitleText(ResourceUtils.getString(R.string.hers_medal));
                    allMedalsText.setText(ResourceUtils.getString(R.string.hers_medal));
                }
            } else {
                setTitleText(ResourceUtils.getString(R.string.my_medal));
            }
            //佩戴的勋章
            List<MedalWearBean> wear = bean.getWear();
            if (null != wear && wear.size() > 0) {
                for (int i = 0; i < wear.size(); i++) {
                    MedalWearBean medalWearBean = wear.get(i);
                    // fit_out counts from 1: fit_out 1 goes into wearViews[0] and fit_out 3 into
                    // wearViews[2], while 4 or more is skipped.
                    if (medalWearBean.getFit_out() - 1 < wearViews.length) {
                        if (wearViews[medalWearBean.getFit_out() - 1] != null) {
                            wearViews[medalWearBean.getFit_out() - 1].setData(medalWearBean);
                        }
                    }
                }
            }
            //所有的列表
            medalList = bean.getList();
            if (null != medalList && medalList.size() > 0) {
                adapter = new BaseMedalAdapter(activityContext, medalList);
                allMedalsList.setAdapter(adapter);
            }
        }
    }


    @Override
    public void showMedalSelectDialog(List<BaseMedal> list, int wearIndex) {
        // Only one picker can be open. Further slot taps are ignored until the dialog is dismissed
        // and clearDialog runs.
        if (selectDialog == null) {
            selectDialog = new MedalSelectDialogFragment();
            selectDialog.setMedalData(list, wearIndex);
            selectDialog.setOnMedalSelectListener(this);
            selectDialog.show(getSupportFragmentManager(), "selectDialogFragment");

            selectDialog.setDismissListener(() -> clearDialog());
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.medal_user_help) {
            if (!TextUtils.isEmpty(helpUrl)) {
                WebViewActivity.open(activityContext, helpUrl);
            }
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_user_medal;
    }

    @Override
    protected void afterInit() {
        // The "toUid" extra is compared with the current user's id to tell the own page from
        // another user's.
        targetUid = getIntent().getStringExtra("toUid");

        presenter = new MedalPresenter();
        presenter.attachView(this);

        helpButton = findViewById(R.id.medal_user_help);
        avatar = findViewById(R.id.medal_user_avatar);
        userName = findViewById(R.id.medal_user_name);
        titleView = findViewById(R.id.medal_user_title);
        onlineLayout = findViewById(R.id.medal_user_online_ll);
        onlineGroup = findViewById(R.id.medal_user_online_group);
        allMedalsText = findViewById(R.id.medal_user_all_tv);
        allMedalsList = findViewById(R.id.medal_user_all_rv);
        medalList = new ArrayList<>();
        helpButton.setOnClickListener(this);

        allMedalsList.setLayoutManager(new GridLayoutManager(activityContext, 3));

        // The online wear group is shown only on the viewer's own page.
        if (CommonAppConfig.getInstance().getUserId().equals(targetUid)) {
            onlineGroup.setVisibility(View.VISIBLE);
        } else {
            onlineGroup.setVisibility(View.GONE);
        }
        // Each slot's click lambda captures its own index in finalI. Weight 1 with WRAP_CONTENT
        // spreads the three slots evenly across the horizontal row.
        for (int i = 0; i < wearViews.length; i++) {
            MedalSelectView medalSelectView = new MedalSelectView(activityContext);
            medalSelectView.setTag(i);
            int finalI = i;
            medalSelectView.setOnClickListener((v) ->
            {
                onWearViewClick(medalSelectView, finalI, v);
            });
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            onlineLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearParams.weight = 1;
            medalSelectView.setLayoutParams(linearParams);
            wearViews[i] = medalSelectView;
            onlineLayout.addView(medalSelectView);
        }
        //请求数据
        presenter.loadUserMedals(targetUid);
    }

}
