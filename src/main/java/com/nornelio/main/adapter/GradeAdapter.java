/*
 * Shows privilege items as cells with an icon, a name and the level needed to unlock them. All
 * binding happens in the payload overload of onBindViewHolder. A full bind runs only when no
 * payload is passed, while an update that carries a payload only refreshes the position tag.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.ImageLoader;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.main.R;
import com.nornelio.main.bean.PrivilegeItemBean;

import java.util.List;

public class GradeAdapter extends RefreshAdapter<PrivilegeItemBean> {
    /**
     * Attached to each cell when its holder is created; a tap hands the privilege at the cell's
     * position tag to loadListener.
     */
    private View.OnClickListener clickListener = v -> {
        int position = (int) v.getTag();
        if (loadListener != null) {
            loadListener.onItemClick(items.get(position), position);
        }
    };
    /**
     * RecyclerView calls this overload with an empty payload list for a normal bind, so item stays
     * null and bind draws everything; only the first payload is passed on.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,@NonNull List payloads) {
        Object item = null;
        if (payloads.size() > 0) item = payloads.get(0);
        ((GradeHolder) holder).bind(items.get(position), position, item);
    }

    /**
     * Left empty because RecyclerView routes binding through the payload overload above.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GradeHolder(inflater.inflate(R.layout.item_grade, parent, false));
    }

    protected GradeAdapter(Context context) {
        super(context);
    }
    class GradeHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView levelText;
        ImageView signIcon;
        public GradeHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            levelText = itemView.findViewById(R.id.tv_level);
            signIcon = itemView.findViewById(R.id.img_sign);
            itemView.setOnClickListener(clickListener);
        }
        void bind(PrivilegeItemBean item,final int position,Object payMode){
            // The tag holds the adapter position so a click handler can find the item.
            itemView.setTag(position);
            if(payMode == null){
                try{
                    // Unlocked items, where getUnlocked() is 1, use loadUrl; any other value uses
                    // loadUrlCircle. Load failures are logged and do not stop the text from being
                    // set.
                    if (item.getUnlocked() == 1){
                        ImageLoader.loadUrl(context, item.getIcon(), signIcon);
                    }else {
                        ImageLoader.loadUrlCircle(context, item.getIcon(), signIcon);
                    }
                }catch (Exception e){
                    Log.e("GradeAdapter","图片加载错误:"+e.getMessage());
                }
                nameText.setText(item.getName());
                levelText.setText(String.format(context.getString(R.string.grade_unlock),item.getNeedLevel()));
            }
        }
    }

}
