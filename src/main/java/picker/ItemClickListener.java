/*
 * Listener for clicks and long clicks on one item of a list.
 */
package picker;

/**
 * Receives item clicks and long clicks.
 *
 * @param <T> the bean type of the list
 */
public interface ItemClickListener<T> {

    /** Called when the item is clicked. */
    void onItemClick(T bean, int position);

    /** Called when the item is long-clicked. */
    void onItemLongClick(T bean, int position);
}
