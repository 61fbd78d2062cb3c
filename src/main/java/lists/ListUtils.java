/*
 * Small null-safe helpers for lists.
 */
package lists;

import java.util.List;

/**
 * Null-safe list helpers.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** Returns the size of {@code list}, 0 for null. */
    public static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
