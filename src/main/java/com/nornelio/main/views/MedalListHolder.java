/*
 * Shows a grid of medals whose column count and bean type depend on medalStyle, which
 * parseArguments reads from the constructor argument. Style 0 lays out MedalBaseBean items in two
 * columns; any other style lays out MedalActivityBean items in three. loadMedals builds a new
 * MedalAdapter for each list passed in, and onMedalClick opens a child screen or a details screen
 * depending on the bean's class.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.bean.BaseMedal;
import com.nornelio.common.utils.Logger;
import com.nornelio.live.bean.MedalActivityBean;
import com.nornelio.main.R;
import com.nornelio.main.activity.MedalChildActivity;
import com.nornelio.main.activity.MedalDetailsActivity;
import com.nornelio.main.adapter.MedalAdapter;
import com.nornelio.main.bean.MedalBaseBean;

import mvp.MvpHolderView;

import java.util.List;

public class MedalListHolder extends MvpHolderView implements MedalAdapter.MedalClickListener {

    private final String tag = MedalListHolder.class.getSimpleName();

    private RecyclerView medalRecyclerView;
    private MedalAdapter medalAdapter;

    /**
     * 0 selects the two-column MedalBaseBean grid; any other value selects the three-column
     * MedalActivityBean grid.
     */
    private int medalStyle;

    public MedalListHolder(Context context, ViewGroup container, int medalStyle) {
        super(context, container, medalStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_medal_holder;
    }

    @Override
    public void initViews() {
        medalRecyclerView = (RecyclerView) findView(R.id.medal_rv);
        if (medalStyle == 0) {
            medalRecyclerView.setLayoutManager(new GridLayoutManager(hostContext, 2));
        } else {
            medalRecyclerView.setLayoutManager(new GridLayoutManager(hostContext, 3));
        }
    }

    @Override
    protected void parseArguments(Object... args) {
        if (args != null && args.length > 0) {
            // The first argument is the style passed to the constructor, unboxed from Integer.
            medalStyle = (Integer) args[0];
        }
    }

    /**
     * Replaces the whole adapter on each call, while null input leaves the current list as it is.
     * The list casts are unchecked because of erasure, so element types are not verified here.
     */
    public void loadMedals(Object medals) {
        if (medals != null) {
            try {
                if (medalStyle == 0) {
                    List<MedalBaseBean> datas = (List<MedalBaseBean>) medals;
                    medalAdapter = new MedalAdapter(hostContext, medalStyle, datas);
                } else {
                    List<MedalActivityBean> datas = (List<MedalActivityBean>) medals;
                    medalAdapter = new MedalAdapter(hostContext, medalStyle, datas);
                }
                if (medalAdapter != null) {
                    medalAdapter.setMedalClickListener(this);
                    medalRecyclerView.setAdapter(medalAdapter);
                }
            } catch (Exception e) {
                // A failure while building or attaching the adapter is logged rather than thrown
                // to the caller.
                Logger.logError(tag, e.toString());
            }
        }
    }

    @Override
    public void onMedalClick(Object bean, int position) {
        // The bean's runtime class, not medalStyle, picks the target: a base medal is passed whole
        // as the nomarlBean extra, while an activity medal passes only its id and name.
        if (bean instanceof MedalBaseBean) {
            MedalBaseBean medalBean = (MedalBaseBean) bean;
            Intent intent = new Intent(hostContext, MedalChildActivity.class);
            intent.putExtra("nomarlBean", medalBean);
            hostContext.startActivity(intent);
        } else if (bean instanceof MedalActivityBean) {
            BaseMedal medalActiviyBean = (MedalActivityBean) bean;
            Intent intent = new Intent(hostContext, MedalDetailsActivity.class);
            intent.putExtra("medalId", medalActiviyBean.getId());
            intent.putExtra("medalName", medalActiviyBean.getName());
            hostContext.startActivity(intent);
        }
    }
}
