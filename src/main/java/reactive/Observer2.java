/*
 * Callback set for a push source: subscription handle, items, and error or completion signals.
 */
package reactive;

import io.reactivex.annotations.NonNull;

import io.reactivex.disposables.Disposable;

public interface Observer2<T> {
    void onSubscribe(@NonNull Disposable s);

    void onNext(@NonNull T t);

    void onError(@NonNull Throwable t);

    void onComplete();
}
