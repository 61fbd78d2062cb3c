/*
 * Listener for the action button of a list item (for example "remove" in the block list), next to
 * the plain item click.
 */
package picker;

/**
 * Receives item clicks and item action clicks.
 *
 * @param <T> the bean type of the list
 */
public interface OnItemActionListener<T> {

    /** Called when the item is clicked. */
    void onItemClick(T bean, int position);

    /** Called when the action view of the item is clicked. */
    void onItemAction(T bean, int position);
}
