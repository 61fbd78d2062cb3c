/*
 * Concrete click helper for the carousel: clicking a side item scrolls the list toward it, and
 * clicking the centered item is passed to a CenterClickListener supplied at creation. Instances
 * are made through the static create method, which forwards to the protected constructor. The base
 * constructor hooks the RecyclerView, so creating the helper is enough to activate it.
 */
package app.ui.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.views.carousellayoutmanager.CarouselLayoutManager;

public class ScrollOnClickHelper extends CarouselClickHelper {

    @NonNull
    private final CenterClickListener centerClickListener;

    protected ScrollOnClickHelper(@NonNull CenterClickListener centerClickListener,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull CarouselLayoutManager layoutManager) {
        super(recyclerView, layoutManager);
        this.centerClickListener = centerClickListener;
    }

    public static ScrollOnClickHelper create(@NonNull CenterClickListener centerClickListener,
                                             @NonNull RecyclerView recyclerView,
                                             @NonNull CarouselLayoutManager layoutManager) {
        return new ScrollOnClickHelper(centerClickListener, recyclerView, layoutManager);
    }

    @Override
    protected void onSideItemClick(@NonNull RecyclerView recyclerView,
                                  @NonNull CarouselLayoutManager layoutManager,
                                  @NonNull View itemView) {
        // The position comes from the layout manager for the clicked view, and
        // smoothScrollToPosition moves the list toward it; a later click, once it is the center
        // item, goes to onCenterItemClick instead.
        final int position = layoutManager.getPosition(itemView);
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    protected void onCenterItemClick(@NonNull RecyclerView recyclerView,
                                     @NonNull CarouselLayoutManager layoutManager,
                                     @NonNull View itemView) {
        centerClickListener.onCenterClick(recyclerView, layoutManager, itemView);
    }

    public interface CenterClickListener {

        void onCenterClick(@NonNull RecyclerView recyclerView,
                           @NonNull CarouselLayoutManager layoutManager,
                           @NonNull View itemView);
    }
}
