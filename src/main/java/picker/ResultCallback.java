/*
 * Callback that receives one result (a bean, a list, a follow state, ...) from an asynchronous
 * job such as a request or a media scan; onFinish is called when the job ends, if the job calls it.
 */
package picker;

/**
 * Receives the result of an asynchronous job.
 *
 * @param <T> the result type
 */
public interface ResultCallback<T> {

    /** Called with the result. */
    void callback(T bean);

    /** Called when the job has ended, after the result if there is one. */
    default void onFinish() {
    }
}
