/*
 * Builds the tool-function entries for a live room once in the constructor and reports taps by
 * function id, using the same item layout and tag-plus-listener scheme as the main function list.
 * Red packet 2007 is always first, music 2004 and the turntable 2020 come in every room, and wish
 * 2018 is always last; the room type and the game flag decide what else lies between them.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveFunctionBean;

import java.util.ArrayList;
import java.util.List;

import picker.OnItemClickListener;

public class LiveFunctionToolAdapter extends RecyclerView.Adapter<LiveFunctionToolAdapter.FunctionToolViewHolder> {


    private List<LiveFunctionBean> items =new ArrayList<>();
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private OnItemClickListener<Integer> itemClickListener;

    public LiveFunctionToolAdapter(Context context, boolean game,LiveRoomType liveRoomType) {
        //第一个参数为功能ID，点击时回传给监听器
        items.add(new LiveFunctionBean(2007, R.mipmap.icon_live_func_rp, R.string.live_red_pack));
        // Party rooms skip both PK and game.
        if (liveRoomType==LiveRoomType.PARTY){
            //派对直播间 没有PK和游戏
        }else {
            // Radio and multi rooms skip PK but can still show the game entry.
            if (liveRoomType==LiveRoomType.RADIO_STATION || liveRoomType==LiveRoomType.MULTI){
                //广播 多人直播 都没有这玩意
            }else{
                items.add(new LiveFunctionBean(2010, R.mipmap.icon_live_func_pk, R.string.pk));
            }
            // For example, a regular room with game true yields 2007, 2010, 2006, 2004, 2020 and 2018
            // in that order.
            if(game){
                items.add(new LiveFunctionBean(2006, R.mipmap.icon_live_func_game, R.string.live_game));
            }
        }
        items.add(new LiveFunctionBean(2004, R.mipmap.icon_live_func_music, R.string.live_music));
        items.add(new LiveFunctionBean(2020, R.mipmap.icon_live_func_turntable, R.string.turntable_default));
        items.add(new LiveFunctionBean(2018, R.mipmap.icon_live_func_wish, R.string.live_wish));
        inflater = LayoutInflater.from(context);
        // Forwards the tagged id with a fixed 0 as the second argument. Taps are ignored until
        // setItemClickListener has been called.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null) {
                    int id = (int) tag;
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(id, 0);
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionToolViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public FunctionToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FunctionToolViewHolder(inflater.inflate(R.layout.item_live_function, parent, false));
    }

    class FunctionToolViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;

        public FunctionToolViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(clickListener);
        }

        void bind(LiveFunctionBean bean) {
            // The row tag is the function id that clickListener reads back.
            itemView.setTag(bean.getID());
            iconView.setImageResource(bean.getIcon());
            nameView.setText(bean.getName());
        }
    }


    public void setItemClickListener(OnItemClickListener<Integer> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
