/*
 * RecyclerView adapter for a reel that scrolls without end. getItemCount reports
 * Integer.MAX_VALUE, and onBindViewHolder maps each adapter position onto the product list by
 * modulo. The three play*Animation methods flag the product at, after or before the position set
 * by setPosition to show a frame animation, then request a rebind of that slot. Each runs at most
 * once per adapter, guarded by its boolean. Binding starts the highlight only for flagged products
 * within one slot of position.
 */
package game.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.R;

import game.bean.JackpotProduct;

import java.util.ArrayList;
import java.util.List;

public class JackpotAdapter extends RecyclerView.Adapter<JackpotAdapter.AskRequestHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * addAll copies references, so the animation flags set here change the caller's product
     * objects too.
     */
    private List<JackpotProduct> products = new ArrayList<>();

    /**
     * Centre of the highlight window, compared against raw adapter positions, not list indexes.
     */
    private int position;
    // 当前的动画
    private boolean currentAnimated = false;
    // next 动画
    private boolean nextAnimated = false;
    // 之前的动画
    private boolean previousAnimated = false;

    /**
     * products must be non-empty, since binding takes the index modulo its size.
     */
    public JackpotAdapter(Context context, List<JackpotProduct> products) {
        this.products.addAll(products);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Sets the centre of the highlight window to the adapter position the reel stops at, before
     * the play*Animation calls.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onBindViewHolder(AskRequestHolder holder, int holderPosition) {
        // With position 10, only holders 9, 10 and 11 may animate.
        boolean isDefault = (holderPosition == position || holderPosition == position - 1 || holderPosition == position + 1);
        // With 5 products, adapter position 12 shows product 2.
        JackpotProduct product = products.get(holderPosition % products.size());

        if (product == null) {
            return;
        }
        holder.iconView.setImageResource(product.getiRes());
        // Clearing the background otherwise stops a recycled view from keeping another item's
        // animation.
        if (product.isShowAnimation() && isDefault) {
            holder.animationView.setBackgroundResource(R.drawable.bg_jackpot_item_animation);
            AnimationDrawable drawable = (AnimationDrawable) holder.animationView.getBackground();
            drawable.start();
        } else {
            holder.animationView.setBackground(null);
        }
        // Product id 9 has an icon that animates by itself when its resource is an
        // AnimationDrawable.
        if (product.getId() == 9 && holder.iconView.getDrawable() != null && holder.iconView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) holder.iconView.getDrawable();
            drawable.start();
        }
    }

    @Override
    public AskRequestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.jackpot_item_scroll, parent, false);
        return new AskRequestHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull AskRequestHolder holder) {
        super.onViewRecycled(holder);

    }

    @Override
    public int getItemCount() {
        // Effectively unbounded, so the reel never reaches an end.
        return Integer.MAX_VALUE;
    }

    public void playNextAnimation() {
        if (!nextAnimated) {
            // Past the list size the index wraps. With 5 products and position 12 it flags index
            // 3, and notifying raw position 13 maps back to 3 by modulo.
            if (position > products.size()) {
                int currentPoint = position % products.size();
                products.get((currentPoint + 1) % products.size()).setShowAnimation(true);
            } else {
                products.get((position + 1) % products.size()).setShowAnimation(true);
            }
            notifyItemChanged(position + 1);
            nextAnimated = true;
        }
    }

    public void playPreviousAnimation() {
        if (!previousAnimated) {
            if (position > products.size()) {
                // With position 10 and 5 products the index wraps to 4, the last product.
                int currentPoint = (position + products.size() - 1) % products.size();
                if (currentPoint >= 0) {
                    products.get(currentPoint).setShowAnimation(true);
                }
            } else {
                if (position - 1 >= 0) {
                    products.get(position - 1).setShowAnimation(true);
                }
            }
            if (position - 1 >= 0) {
                notifyItemChanged(position - 1);
            }
            previousAnimated = true;
        }
    }

    /**
     * Uses the same wrap rule as playNextAnimation, but without an offset.
     */
    public void playCurrentAnimation() {
        if (!currentAnimated) {
            if (position >= products.size()) {
                int currentPoint = position % products.size();
                products.get(currentPoint).setShowAnimation(true);
            } else {
                products.get(position).setShowAnimation(true);
            }
            notifyItemChanged(position);
            currentAnimated = true;
        }
    }


    /**
     * Caches the icon and overlay views so binding avoids repeated lookups.
     */
    public class AskRequestHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private View animationView;


        public AskRequestHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_ico);
            animationView = itemView.findViewById(R.id.iv_animation);
        }
    }
}
