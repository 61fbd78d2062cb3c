/*
 * Starts coroutines in cancellable mode through their context's dispatcher, for an existing
 * continuation, a plain lambda, or a lambda with a receiver. Each path obtains the continuation,
 * wraps it with intercepted(), and resumes it with Unit. Any exception thrown during startup goes
 * to the completion continuation rather than to the caller.
 */
@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * 经调度器以可取消方式恢复协程，启动失败时把异常交给 completion。
 */
fun Continuation<Unit>.startCoroutineCancellable(completion: Continuation<*>) =
        try {
            // Because the continuation is intercepted first, the resume is dispatched.
            // resumeCancellableWith checks the job for cancellation before running the body.
            intercepted().resumeCancellableWith(Result.success(Unit)) } catch (e: Throwable) {
            completion.resumeWithException(e)
        }

/**
 * 创建协程并经调度器以可取消方式启动。
 */
@InternalCoroutinesApi
@Suppress("UNCHECKED_CAST")
fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
    try {
        this.createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

/**
 * 带接收者创建协程并经调度器以可取消方式启动。
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    try {
        // onCancellation is passed through to resumeCancellableWith and receives the cause if the
        // start is cancelled.
        this.createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
