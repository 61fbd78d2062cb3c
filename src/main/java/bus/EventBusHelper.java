/*
 * Entry to the app's event bus (greenrobot EventBus's default bus): screens register and
 * unregister through it, and the application initialises it at start.
 */
package bus;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers subscribers on the default EventBus.
 */
public class EventBusHelper {

    /** The one helper (Kotlin callers read it as a field). */
    public static final EventBusHelper instance = new EventBusHelper();

    /** The same helper under the name some callers use. */
    public static final EventBusHelper bus = instance;

    private EventBusHelper() {
    }

    /** Returns the one helper. */
    public static EventBusHelper getInstance() {
        return instance;
    }

    /** Returns the one helper. */
    public static EventBusHelper getBus() {
        return instance;
    }

    /** Prepares the bus at application start; the default bus needs no setup. */
    public void init(Context context) {
        EventBus.getDefault();
    }

    /** Registers {@code subscriber} unless it is registered already. */
    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /** Unregisters {@code subscriber} if it is registered. */
    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
