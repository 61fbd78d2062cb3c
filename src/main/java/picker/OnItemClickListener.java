/*
 * Listener for a click on one item of a list: hands on the item's bean and its position.
 * Adapters and list views across the app call it; screens and dialogs implement it.
 */
package picker;

/**
 * Receives item clicks from a list.
 *
 * @param <T> the bean type of the list
 */
public interface OnItemClickListener<T> {

    /** Called when the item {@code bean} at {@code position} is clicked. */
    void onItemClick(T bean, int position);
}
