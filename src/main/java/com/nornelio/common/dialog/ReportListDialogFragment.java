/*
 * Shows a full-width bottom sheet that slides up and lists report reasons by name, with divider
 * lines between rows. The constructor takes the report list. Each item's name becomes one row, and
 * the row's position indexes back into the same list, so the list's order must not change while
 * the dialog is shown. Picking a row passes the position and report to the listener, then
 * dismisses the dialog.
 */
package com.nornelio.common.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.R;
import com.nornelio.common.adapter.ItemTextAdapter;
import com.nornelio.common.bean.ReportBean;
import com.nornelio.common.custom.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

import picker.OnItemClickListener;

public class ReportListDialogFragment extends AbsDialogFragment {

    public interface OnReportSelectedListener {
        void onReportSelected(int position,ReportBean bean);
    }

    private OnReportSelectedListener listener;
    private RecyclerView recyclerView;
    private List<ReportBean> reports;

    /**
     * The list must be non-null, because onActivityCreated reads its size without a check.
     */
    public ReportListDialogFragment(List<ReportBean> reports){
        this.reports=reports;
    }

    public ReportListDialogFragment(){
        this(new ArrayList<ReportBean>());
    }

    public void setListener(OnReportSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_report;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Names are copied into a separate list for the text adapter, so the two lists share
        // indexes: a tap at position 2 maps to reports.get(2).
        ArrayList<String> nameList = new ArrayList<>();
        for (int i = 0; i<reports.size() ; i++){
            nameList.add(reports.get(i).getName());
        }
        ItemTextAdapter adapter = new ItemTextAdapter(mContext,nameList);
        ItemDecoration decoration = new ItemDecoration(mContext, 0xffe9e9e9, 0, 1);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {
                if (listener!=null){
                    listener.onReportSelected(position,reports.get(position));
                }
                // The dialog closes on every pick, whether or not a listener is set.
                dismiss();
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
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Bottom gravity with match-parent width pins the sheet to the bottom edge of the screen.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
