/*
 * Turns clicks on RecyclerView children into two callbacks, one for the item at the carousel's
 * center and one for any other item. The constructor registers a child attach listener that gives
 * each attached child the one shared click listener and takes it away on detach. The click
 * listener then compares the child's adapter position with the layout manager's center position to
 * pick the callback. Subclasses only supply the two handlers.
 */
package app.ui.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.views.carousellayoutmanager.CarouselLayoutManager;

public abstract class CarouselClickHelper {

    @NonNull
    private final RecyclerView recyclerView;

    @NonNull
    private final CarouselLayoutManager layoutManager;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(@NonNull View view) {
            final RecyclerView.ViewHolder viewHolder =
                    CarouselClickHelper.this.recyclerView.getChildViewHolder(view);

            if (viewHolder.getAdapterPosition() ==
                    CarouselClickHelper.this.layoutManager.getCenterItemPosition()) {
                CarouselClickHelper.this.onCenterItemClick(
                        CarouselClickHelper.this.recyclerView,
                        CarouselClickHelper.this.layoutManager,
                        view
                );
            } else {
                CarouselClickHelper.this.onSideItemClick(
                        CarouselClickHelper.this.recyclerView,
                        CarouselClickHelper.this.layoutManager,
                        view
                );
            }
        }
    };

    protected CarouselClickHelper(@NonNull final RecyclerView recyclerView,
                                  @NonNull final CarouselLayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;

        // Only children attached after this point get the listener, so the helper must be created
        // before the carousel lays out items for them to be clickable without a re-attach.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(CarouselClickHelper.this.clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Clearing on detach keeps recycled views from holding this helper's listener.
                view.setOnClickListener(null);
            }
        });
    }

    protected abstract void onSideItemClick(@NonNull RecyclerView recyclerView,
                                            @NonNull CarouselLayoutManager layoutManager,
                                            @NonNull View itemView);

    protected abstract void onCenterItemClick(@NonNull RecyclerView recyclerView,
                                              @NonNull CarouselLayoutManager layoutManager,
                                              @NonNull View itemView);
}
