/*
 * Shows a list of drawable resource ids as images in a RecyclerView and reports which id was
 * tapped. All rows share one click listener built in the constructor. bind stores the row position
 * as the row view's tag, and that listener reads the tag back to look up the id in the same list
 * and pass it to the registered ItemClickListener.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.live.R;

import java.util.List;

public class LiveAnnounceAdapter extends RecyclerView.Adapter<LiveAnnounceAdapter.AnnounceViewHolder> {

    private LayoutInflater inflater;
    private List<Integer> imageIds;
    private ItemClickListener itemClickListener;
    /**
     * One listener is reused by every created row, so nothing is allocated per bind; it relies on
     * bind having set the position tag first.
     */
    private View.OnClickListener clickListener;

    public interface ItemClickListener{
        void onItemClick(Integer data);
    }

    public LiveAnnounceAdapter(Context context, List<Integer> imageIds){
        this.imageIds = imageIds;
        this.inflater = LayoutInflater.from(context);
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if(tag != null){
                    // The tag is the position written by bind. For example, tapping the third row
                    // gives tag 2 and reports imageIds.get(2). With no ItemClickListener set, the
                    // tap is ignored.
                    int pos = (int)tag;
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(imageIds.get(pos));
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AnnounceViewHolder holder, int position) {
        holder.bind(imageIds.get(position), position);
    }

    /**
     * The shared listener reads this field on every tap, so a later call replaces the earlier
     * listener straight away.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    @NonNull
    public AnnounceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnnounceViewHolder(inflater.inflate(R.layout.item_announce, parent, false));
    }

    class AnnounceViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public AnnounceViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            itemView.setOnClickListener(clickListener);
        }

        void bind(Integer data, int pos){
            // Rebinding a recycled holder overwrites the old position, which keeps the tag in step
            // with the row now shown.
            itemView.setTag(pos);
            image.setImageResource(data);
        }
    }
}
