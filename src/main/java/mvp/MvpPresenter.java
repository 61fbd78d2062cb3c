/*
 * Base of the medal, explore and country presenters: holds the attached view, tells whether one is
 * attached and cancels the presenter's requests when the view detaches.
 */
package mvp;

/**
 * A presenter with an attachable view.
 *
 * @param <V> the view type
 */
public abstract class MvpPresenter<V> {

    private V view;

    /** Attaches {@code view}. */
    public void attachView(V view) {
        this.view = view;
    }

    /** Cancels the presenter's requests and lets go of the view. */
    public void detachView() {
        clearHttp();
        view = null;
    }

    /** Returns whether a view is attached. */
    public boolean isViewAttached() {
        return view != null;
    }

    /** Returns the attached view, or null. */
    public V getView() {
        return view;
    }

    /** Cancels the presenter's requests; by default through cancelRequests. */
    public void clearHttp() {
        cancelRequests();
    }

    /** Cancels the presenter's requests; presenters override it or clearHttp. */
    public void cancelRequests() {
    }
}
