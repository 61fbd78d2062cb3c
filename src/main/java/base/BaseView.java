/*
 * The view side of the app's presenters (BasePresenter): the feedback a presenter can ask any
 * screen for. Screens override what they show; the rest does nothing.
 */
package base;

/**
 * A screen or view that a presenter drives.
 */
public interface BaseView {

    /** Shows a short message. */
    default void toast(String message) {
    }

    /** Shows that work is in progress. */
    default void showLoading() {
    }

    /** Hides the progress shown by showLoading. */
    default void hideLoading() {
    }

    /** Shows an error message. */
    default void showError(String error) {
    }
}
