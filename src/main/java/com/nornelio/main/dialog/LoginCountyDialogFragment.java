/*
 * Bottom sheet that lists LoginCounty entries in a RecyclerView, with a letter SideBar for
 * jumping. counties goes to the adapter and is read again on each click, so it must be set before
 * onActivityCreated and keep the same order. Tapping a row reports its position and entry to
 * selectListener, if one is set, then dismisses. Touching a letter scrolls smoothly to the
 * adapter's position for that letter.
 */
package com.nornelio.main.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.views.SideBar;
import com.nornelio.main.R;
import com.nornelio.main.adapter.LoginCountyAdapter;
import com.nornelio.main.bean.LoginCounty;

import java.util.List;

import picker.OnItemClickListener;
public class LoginCountyDialogFragment extends AbsDialogFragment {
    private List<LoginCounty> counties;
    private RecyclerView recyclerView;
    private SideBar sideBar;
    private CountySelectListener selectListener;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_county;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sideBar = findViewById(R.id.side_bar);
        recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final LoginCountyAdapter adapter = new LoginCountyAdapter(mContext, counties);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener<LoginCounty>() {
            @Override
            public void onItemClick(LoginCounty county, int position) {
                if (selectListener != null) {
                    // Reads the entry as counties.get(position) rather than the county argument.
                    // Both come from the list given to the adapter.
                    selectListener.onCountySelected(position, counties.get(position));
                }
                // Dismisses on every row tap, even when no selectListener is set.
                dismiss();
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                if (adapter == null) {
                    return;
                }
                // Only the first character of the touched string is looked up. A result of -1
                // leaves the list where it is.
                int position = adapter.indexOfLetter(letter.charAt(0));
                if (position != -1) {
                    recyclerView.smoothScrollToPosition(position);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, content height, anchored to the bottom and animated in from below.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    /** Sets the countries the picker lists. */
    public void setCounties(List<LoginCounty> counties) {
        this.counties = counties;
    }

    /** Sets the listener told of the picked country. */
    public void setSelectListener(CountySelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Receives the adapter position and the entry at that index in counties.
     */
    public interface CountySelectListener {
        void onCountySelected(int position, LoginCounty county);
    }
}
