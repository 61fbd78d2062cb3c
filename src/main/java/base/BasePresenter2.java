/*
 * The presenter side that a screen attaches itself to (AbsActivityVB attaches itself to the
 * presenter it returns; BasePresenter implements it).
 */
package base;

/**
 * A presenter that a view attaches to.
 *
 * @param <V> the view type
 */
public interface BasePresenter2<V> {

    /** Attaches {@code view}; the presenter drives it from now on. */
    void attachView(V view);
}
