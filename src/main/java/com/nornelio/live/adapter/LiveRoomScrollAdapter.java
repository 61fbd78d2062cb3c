/*
 * Drives a paged list of live rooms, with a MyPagerSnapHelper attached, where one page is current
 * at a time. Bound holders are recorded by position in holders, and currentPosition follows the
 * first completely visible item as the user scrolls, firing PageListener.onPageSelected for the
 * new page. A page leaving the window shows its loading cover again and reports its uid, while
 * playCurrentItem animates the current page's cover out. release() drops the listener, clears
 * pending messages and cancels the animation.
 */
package com.nornelio.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.utils.MyPagerSnapHelper;
import com.nornelio.common.utils.Logger;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveBean;

import java.util.List;

import app.imageloader.ImageLoader;

public class LiveRoomScrollAdapter extends RecyclerView.Adapter<LiveRoomScrollAdapter.RoomViewHolder> {

    private final String TAG = "LiveRoomScrollAdapter";
    private List<LiveBean> beans;
    private Context context;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Index of the page treated as current; it is set by the constructor and afterwards changed
     * only by the scroll listener.
     */
    private int currentPosition;
    /**
     * True until the first bind; that first holder is reported with isFirstPull true and skips
     * loading its cover.
     */
    private boolean firstBind;
    /**
     * Maps each adapter position to the last holder bound there; entries are added in bind and
     * never removed.
     */
    private SparseArray<RoomViewHolder> holders;
    /**
     * Shared by all holders: each new RoomViewHolder loads a fresh animation into this field, so
     * only the latest one is referenced here.
     */
    private Animation slideAnimation;
    /**
     * Holder whose loading cover slideAnimation was last started on.
     */
    private RoomViewHolder animatingHolder;

    @SuppressLint("HandlerLeak")
    public LiveRoomScrollAdapter(Context context, List<LiveBean> beans, int currentPosition) {
        this.context = context;
        this.beans = beans;
        inflater = LayoutInflater.from(context);
        this.currentPosition = currentPosition;
        firstBind = true;
        holders = new SparseArray<>();
        // Any message re-reports the current page as selected, with isFirstPull false.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                RoomViewHolder holder = holders.get(LiveRoomScrollAdapter.this.currentPosition);
                if (holder != null) {
                    holder.notifySelected(false);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        if (beans != null) {
            return beans.size();
        }
        return 0;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The RecyclerView must already have a LinearLayoutManager when the adapter is attached,
        // or this cast fails.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setInitialPrefetchItemCount(4);
        // Opens on the page passed to the constructor.
        recyclerView.scrollToPosition(currentPosition);
        MyPagerSnapHelper pagerSnapHelper = new MyPagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        // setOnScrollListener replaces any listener set earlier through the same method.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Example: scrolling from page 2 to 3 makes position 3 completely visible, so
                // currentPosition becomes 3 and page 3's holder, if recorded, is reported. Partial
                // scrolls return -1 or the same position and do nothing.
                if (firstCompletelyVisiblePosition >= 0 && currentPosition!=firstCompletelyVisiblePosition) {
                    RoomViewHolder holder = holders.get(firstCompletelyVisiblePosition);
                    // currentPosition moves even when no holder is recorded for the page, and in
                    // that case no selection is reported.
                    currentPosition = firstCompletelyVisiblePosition;
                    if (holder!=null) {
                        holder.notifySelected(false);
                    }
                }
            }
        });
    }

    /**
     * Starts the out animation only if the current page's loading cover is still visible.
     */
    public void playCurrentItem() {
        RoomViewHolder holder = holders.get(currentPosition);
        if (holder!=null) {
            holder.animateOut();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RoomViewHolder holder, int position) {
        if (beans != null) {
            Logger.logError(TAG, "position = " + position);
            holder.bind(beans.get(position), position);
            if (firstBind) {
                firstBind = false;
                holder.notifySelected(true);
            }
        } else {
            Logger.logError(TAG, "list = null");
        }
    }

    @NonNull
    @Override
    public RoomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new RoomViewHolder(inflater.inflate(R.layout.item_live_room, viewGroup, false));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RoomViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RoomViewHolder holder) {
        // Leaving the window shows the loading cover again and reports the page's uid, so a page
        // scrolled back into view starts covered.
        holder.onItemClick();
    }

    /**
     * Drops pageListener so that later detach and selection callbacks reach nobody, and empties
     * the handler queue before discarding the handler.
     */
    public void release() {
        pageListener = null;
        if (handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        if (slideAnimation != null) {
            slideAnimation.setAnimationListener(null);
            slideAnimation.cancel();
        }
    }

    class RoomViewHolder extends RecyclerView.ViewHolder {

        ViewGroup container;
        ImageView coverView;
        ImageView gifView;
        TextView titleView;
        LiveBean bean;
        ConstraintLayout loadView;


        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            coverView = itemView.findViewById(R.id.cover);
            gifView = itemView.findViewById(R.id.cover_gif);
            titleView = itemView.findViewById(R.id.cover_title);
            loadView = itemView.findViewById(R.id.load_view);
            slideAnimation = AnimationUtils.loadAnimation(context, R.anim.image_animal_out);

            // Returning false lets touches on the cover pass on to other handlers.
            coverView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    return false;
                }
            });
            // Hide the loading cover of the current page once the out animation ends
            if (slideAnimation != null) {
                slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Uses the holder the animation was started on, so that page gets its
                        // cover hidden and its gif cleared when the animation ends.
                        RoomViewHolder animated = animatingHolder;
                        if (animated != null) {
                            animated.loadView.setVisibility(View.INVISIBLE);
                            animated.gifView.setImageDrawable(null);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }

        void animateOut() {
            if (loadView != null && loadView.getVisibility() == View.VISIBLE) {
                animatingHolder = this;
                loadView.startAnimation(slideAnimation);
            }
        }

        void onItemClick() {
            if (loadView != null) {
                if (loadView.getVisibility() != View.VISIBLE)
                    loadView.setVisibility(View.VISIBLE);
            }
            if (pageListener != null) {
                pageListener.onUidSelected(bean.getUid());
            }
        }

        void notifySelected(boolean isFirstPull) {
            if (pageListener != null) {
                pageListener.onPageSelected(bean, container, isFirstPull);
            }
        }


        void bind(LiveBean liveBean, int position) {
            bean = liveBean;
            // Registers this holder under its new position; a recycled holder may also remain
            // under its old key.
            holders.put(position, this);
            // The first page bound skips cover loading and hides its loading view, while every
            // later bind loads the avatar as the cover.
            if (!firstBind) {
                loadCover();
            } else {
                loadView.setVisibility(View.INVISIBLE);
            }
            titleView.setText("");
            Logger.logError(TAG, "setCover position = " + position);
        }

        void loadCover() {
            // Tagging the cover with the avatar URL records which image the view was asked to
            // show.
            coverView.setTag(bean.getAvatar());
            String url = bean.getAvatar();
            ImageLoader.loadUrlWithPlaceholder(context, url, coverView, R.mipmap.icon_bg_live_room);
        }
    }







    private Handler handler;

    private PageListener pageListener;

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public interface PageListener {
        void onPageSelected(LiveBean liveBean, ViewGroup container, boolean isFirstPull);
        void onUidSelected(String uid);
    }
}
