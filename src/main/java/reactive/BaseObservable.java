/*
 * Base for observable sources that adds lifecycle hook operators. Each operator wraps this source
 * in a new ObservableDoOnLifecycle passed through RxJavaPlugins.onAssembly, and leaves this
 * instance unchanged.
 */
package reactive;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.SchedulerSupport;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class BaseObservable<T> implements ObservableSource<T> {
    @CheckReturnValue
    @SchedulerSupport("none")
    public final Observable<T> doOnLifecycle(Consumer<? super Disposable> onSubscribe, final Action onDispose) {
        // Null callbacks are rejected at assembly time, so they fail here rather than at
        // subscription.
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
        ObjectHelper.requireNonNull(onDispose, "onDispose is null");
        return RxJavaPlugins.onAssembly(new ObservableDoOnLifecycle<>(Observable.wrap(this), onSubscribe, onDispose));
    }
    @CheckReturnValue
    @SchedulerSupport("none")
    public final Observable<T> doOnSubscribe(Consumer<? super Disposable> onSubscribe) {
        // Passes Functions.EMPTY_ACTION as the dispose callback, so only subscription is hooked.
        return doOnLifecycle(onSubscribe, Functions.EMPTY_ACTION);
    }
}
