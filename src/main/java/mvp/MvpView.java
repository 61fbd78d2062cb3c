/*
 * Marker of the views that an MvpPresenter drives (the medal and refreshable list views).
 */
package mvp;

/**
 * A view driven by an MvpPresenter.
 */
public interface MvpView {
}
