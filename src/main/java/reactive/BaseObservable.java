/*
 * Base for observable sources that adds lifecycle hook operators. Each operator wraps this source
 * in a new ObservableDoOnLifecycle passed through RxJavaPlugins.onAssembly, and leaves this
 * instance unchanged.
 */
package reactive;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.SchedulerSupport;

import disposable.Disposable;
import function.Action;
import function.Consumer;
import internal.Functions;
import internal.ObjectHelper;
import operators.ObservableDoOnLifecycle;
import plugins.RxJavaPlugins;

public abstract class BaseObservable<T> implements ReactiveSource<T> {
    @CheckReturnValue
    @SchedulerSupport("none")
    public final BaseObservable<T> doOnLifecycle(Consumer<? super Disposable> onSubscribe, final Action onDispose) {
        // Null callbacks are rejected at assembly time, so they fail here rather than at
        // subscription.
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
        ObjectHelper.requireNonNull(onDispose, "onDispose is null");
        return RxJavaPlugins.onAssembly(new ObservableDoOnLifecycle<>(this, onSubscribe, onDispose));
    }
    @CheckReturnValue
    @SchedulerSupport("none")
    public final BaseObservable<T> doOnSubscribe(Consumer<? super Disposable> onSubscribe) {
        // Passes Functions.EMPTY_ACTION as the dispose callback, so only subscription is hooked.
        return doOnLifecycle(onSubscribe, Functions.EMPTY_ACTION);
    }
}
