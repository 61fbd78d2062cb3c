/*
 * Backs an adapter view such as a GridView with a list of strings and keeps exactly one cell
 * selected. getView builds or reuses a cell and draws it in the selected or normal style by
 * comparing its position with selectedPoistion. It also sets a click handler that moves the
 * selection and then calls the GridItemClickListener. Every selection change calls
 * notifyDataSetChanged, so all visible cells redraw and only the new one shows the selected style.
 */
package com.nornelio.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nornelio.common.R;

import java.util.List;

public class RedSendGridAdapter extends BaseAdapter {

    private List<String> datas;
    private Context mContext;
    private GridItemClickListener listener;

    public RedSendGridAdapter(Context mContext, List<String> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    /**
     * Defaults to the first cell, and clearAdapter resets it there.
     */
    private int selectedPoistion = 0;

    public void clearAdapter() {
        selectedPoistion = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getSelected() {
        // Reads the string at the selected index, so the list must not be empty, otherwise get(0)
        // throws.
        return (String) getItem(selectedPoistion);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GridViewHolder gridViewHolder;
        // A null convertView means a new cell. Reused cells keep their GridViewHolder in the view
        // tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_chat_red_send_grid, null);
            gridViewHolder = new GridViewHolder();
            gridViewHolder.textView = convertView.findViewById(R.id.tx_item_red_send);
            convertView.setTag(gridViewHolder);
        } else {
            gridViewHolder = (GridViewHolder) convertView.getTag();
        }

        gridViewHolder.textView.setText(datas.get(position));

        if (selectedPoistion == position) {
            gridViewHolder.textView.setBackgroundResource(R.drawable.ic_red_btn_selected);
            gridViewHolder.textView.setTextColor(Color.parseColor("#FA6931"));
        } else {
            gridViewHolder.textView.setBackgroundResource(R.drawable.ic_red_btn_nomarl);
            gridViewHolder.textView.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // The handler is replaced on every getView call, so it always captures the position the
        // cell currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition(position);
                if (listener != null) {
                    listener.onItemClickListener(v, position);
                }
            }
        });
        return convertView;
    }

    public void selectedPosition(int position) {
        this.selectedPoistion = position;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(GridItemClickListener listener) {
        this.listener = listener;
    }

    public interface GridItemClickListener {
        void onItemClickListener(View view, int position);
    }

    class GridViewHolder {
        TextView textView;
    }
}
