/*
 * Lists the countries or regions passed in by the caller and returns the tapped one. The list
 * arrives as the serializable "beans" extra and goes straight into the adapter. A tap puts that
 * item in the "bean" extra with RESULT_OK and finishes. Touching a letter on the side bar smoothly
 * scrolls to the position the adapter reports for that letter.
 */
package com.nornelio.main.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.SideBar;
import com.nornelio.main.R;
import com.nornelio.main.adapter.LoginCountyAdapter;
import com.nornelio.main.bean.LoginCounty;

import java.util.List;

import picker.OnItemClickListener;

/**
 * 国家(地区)
 */
public class CountyActivity extends AbsActivity {

    private List<LoginCounty> counties;
    private SideBar sideBar;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_county;
    }


    @Override
    protected void afterInit() {
        setTitleText(StringResources.getString(R.string.county_title));
        // Unchecked cast: the caller must put a List of LoginCounty under "beans".
        counties = (List<LoginCounty>) getIntent().getSerializableExtra("beans");

        sideBar = findViewById(R.id.side_bar);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityContext));

        LoginCountyAdapter adapter = new LoginCountyAdapter(activityContext, counties);
        recyclerView.setAdapter(adapter);


        adapter.setItemClickListener(new OnItemClickListener<LoginCounty>() {
            @Override
            public void onItemClick(LoginCounty county, int position) {
                Intent intent = new Intent();
                intent.putExtra("bean", county);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String where) {
                if (adapter == null) return;
                // Only the first character of the touched letter string is used. A result of -1
                // from indexOfLetter means there is no entry for that letter, and the list does
                // not move.
                int position = adapter.indexOfLetter(where.charAt(0));
                if (position != -1) {

                    recyclerView.smoothScrollToPosition(position);
                }
            }
        });


    }
}
