/*
 * Starts coroutines on the calling thread without a dispatcher and runs the body until its first
 * suspension or until it ends. Both start helpers apply the completion's thread-context elements
 * around that first run. They then deliver an immediate result or a thrown exception to the
 * completion themselves. callUndispatchedWithResult does the same inside a ScopeCoroutine but
 * returns the value to its caller.
 */
@file:OptIn(InternalCoroutinesApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverFromStackFrame
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * 不经调度器，在当前线程直接启动协程，直到第一个挂起点。
 */
fun<T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    val c = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // Thread-context elements are applied only for the synchronous part and are restored in
        // finally, even when the body throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(c)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        c.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the body will resume the completion later; any other value is an
    // immediate result and is delivered here once.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        c.resume(value as T)
    }
}

/**
 * 带接收者，不经调度器在当前线程直接启动协程，直到第一个挂起点。
 */
fun <R, T> (suspend R.() -> T).startCoroutineUndispatchedWithReceiver(receiver: R, completion: Continuation<T>) {
    val c = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, c)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        c.resumeWithException(e)
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        c.resume(value as T)
    }
}

/**
 * 在当前线程直接执行 block；已完成时返回结果，挂起或等待子协程时返回 COROUTINE_SUSPENDED，异常完成时抛出。
 */
fun <T, R> ScopeCoroutine<T>.callUndispatchedWithResult(receiver: R, block: suspend R.() -> T): Any? {
    initParentJob()
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A thrown exception becomes a completion state instead of being rethrown at once, so it
        // passes through makeCompletingOnce like a normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // If children are still active, the state is COMPLETING_WAITING_CHILDREN and the caller
    // receives COROUTINE_SUSPENDED. Otherwise an exceptional state is thrown and a normal state is
    // unboxed.
    val state = makeCompletingOnce(result)
    return when (state) {
        COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        is CompletedExceptionally -> {
            val callerFrame = uCont
            if (RECOVER_STACK_TRACES && callerFrame is CoroutineStackFrame) {
                throw recoverFromStackFrame(state.cause, callerFrame)
            } else {
                throw state.cause
            }
        }
        else -> state.unboxState()
    }
}
