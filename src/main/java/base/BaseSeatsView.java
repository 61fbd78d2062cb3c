/*
 * Base of the seat views of the voice and multi-guest rooms: a holder view (BaseView) whose seats
 * can be released, clearing the users on them.
 */
package base;

import android.content.Context;
import android.view.ViewGroup;

import com.nornelio.common.views.BaseView;

/**
 * A view of a room's seats.
 */
public abstract class BaseSeatsView extends BaseView {

    /** Creates the view in {@code parentView}; {@code args} reach onReceiveArgs. */
    public BaseSeatsView(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    /** Clears the users on the seats. */
    public abstract void releaseSeats();
}
