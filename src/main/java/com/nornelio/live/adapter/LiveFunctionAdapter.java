/*
 * Builds a fixed list of live-room function entries in the constructor, chosen by room type, and
 * reports taps by each entry's function id. Each LiveFunctionBean carries an id, an icon and a
 * name. bind stores the id as the row tag, and the shared click listener reads it back and passes
 * it to the listener set through setItemClickListener. The boolean arguments choose icons and
 * labels only at construction; no shown method changes the list afterwards, so a new state needs a
 * new adapter.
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

public class LiveFunctionAdapter extends RecyclerView.Adapter<LiveFunctionAdapter.FunctionViewHolder> {

    /**
     * Insertion order here is the display order.
     */
    private List<LiveFunctionBean> items=new ArrayList<>();
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private OnItemClickListener<Integer> itemClickListener;

    public LiveFunctionAdapter(Context context, boolean mirrorOpen, boolean flashOpen,
                               boolean audienceListClickable,boolean manageEnable,
                               LiveRoomType liveRoomType) {
        //第一个参数为功能ID，点击时回传给监听器
        if (liveRoomType==LiveRoomType.MULTI){
            // Multi-person rooms get nine entries, with no mute entry 2012, and share placed after
            // flash.
            items.add(new LiveFunctionBean(2011, R.mipmap.icon_live_func_announce, R.string.live_announcement));
            items.add(new LiveFunctionBean(2001, R.mipmap.icon_live_func_beauty, R.string.live_beauty));
            items.add(new LiveFunctionBean(2002, R.mipmap.icon_live_func_camera, R.string.live_camera));
            // flashOpen picks the flash icon variant. On the next entry, mirrorOpen picks both the
            // icon and the label.
            items.add(new LiveFunctionBean(2003, flashOpen ? R.mipmap.icon_live_func_flash : R.mipmap.icon_live_func_flash_1, R.string.live_flash));
            items.add(new LiveFunctionBean(2005, R.mipmap.icon_live_func_share, R.string.live_share));
            items.add(new LiveFunctionBean(2009, mirrorOpen ? R.mipmap.icon_live_func_jx : R.mipmap.icon_live_func_jx_1, mirrorOpen ? R.string.live_mirror_open : R.string.live_mirror_close));
            items.add(new LiveFunctionBean(2013, R.mipmap.icon_manager_func, R.string.live_room_manager));
            items.add(new LiveFunctionBean(2019, R.mipmap.icon_live_send_inform, R.string.live_send_inform));
            items.add(new LiveFunctionBean(2021, R.mipmap.icon_live_animation_setting, R.string.animation_setting_title));
        }else {
            //广播没有美颜、摄像头、闪光灯、镜像和静音
            items.add(new LiveFunctionBean(2005, R.mipmap.icon_live_func_share, R.string.live_share));
            // Radio station rooms get five entries: share, announcement, manager, inform and
            // animation settings. Other non-multi rooms get ten, including mute 2012, whose icon
            // follows audienceListClickable.
            if (liveRoomType== LiveRoomType.RADIO_STATION){
                items.add(new LiveFunctionBean(2011, R.mipmap.icon_live_func_announce, R.string.live_announcement));
            }else {
                items.add(new LiveFunctionBean(2011, R.mipmap.icon_live_func_announce, R.string.live_announcement));
                items.add(new LiveFunctionBean(2001, R.mipmap.icon_live_func_beauty, R.string.live_beauty));
                items.add(new LiveFunctionBean(2002, R.mipmap.icon_live_func_camera, R.string.live_camera));
                items.add(new LiveFunctionBean(2003, flashOpen ? R.mipmap.icon_live_func_flash : R.mipmap.icon_live_func_flash_1, R.string.live_flash));
                items.add(new LiveFunctionBean(2009, mirrorOpen ? R.mipmap.icon_live_func_jx : R.mipmap.icon_live_func_jx_1, mirrorOpen ? R.string.live_mirror_open : R.string.live_mirror_close));
                items.add(new LiveFunctionBean(2012, audienceListClickable ? R.mipmap.icon_mute_voice_true : R.mipmap.icon_mute_voice_false, R.string.live_function_mute));
            }
            // These three close the list for every non-multi room, in the same order as the end of
            // the multi branch.
            items.add(new LiveFunctionBean(2013, R.mipmap.icon_manager_func, R.string.live_room_manager));
            items.add(new LiveFunctionBean(2019, R.mipmap.icon_live_send_inform, R.string.live_send_inform));
            items.add(new LiveFunctionBean(2021, R.mipmap.icon_live_animation_setting, R.string.animation_setting_title));
        }

        inflater = LayoutInflater.from(context);
        // One listener serves all rows. It needs the tag set in bind and drops taps while no item
        // listener is set. The second argument is always 0, so receivers must act on the id, not
        // on a position.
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
    public void onBindViewHolder(@NonNull FunctionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public FunctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FunctionViewHolder(inflater.inflate(R.layout.item_live_function, parent, false));
    }

    class FunctionViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;

        public FunctionViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            // The listener is attached once per holder; bind only updates the tag it reads.
            itemView.setOnClickListener(clickListener);
        }

        void bind(LiveFunctionBean bean) {
            // The tag is the function id, not the position; the click listener reports this id.
            itemView.setTag(bean.getID());
            iconView.setImageResource(bean.getIcon());
            nameView.setText(bean.getName());
        }
    }


    /**
     * Can be set or replaced at any time, because the click listener checks the field on every
     * tap.
     */
    public void setItemClickListener(OnItemClickListener<Integer> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
