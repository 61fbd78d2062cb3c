/*
 * Bounded frame queue using two locks: takeLock with notEmpty guards the consumer side, putLock
 * with notFull the producer side, and an atomic count lets each side see the other's changes
 * without holding both. take blocks until count is non-zero or the queue is closed, then wakes the
 * next consumer or a waiting producer as needed. close sets closed and wakes every waiter under
 * both locks, and take returns null once closed is set.
 */
package com.nornelio.common.frame_animation.frameview;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class FrameQueue {
    private final int capacity;
    private final AtomicInteger count = new AtomicInteger();
    private final ReentrantLock takeLock = new ReentrantLock();
    private final Condition notEmpty = takeLock.newCondition();
    private final ReentrantLock putLock = new ReentrantLock();
    private final Condition notFull = putLock.newCondition();
    private final AtomicBoolean closed = new AtomicBoolean(false);

    public FrameQueue(int frameSize) {
        // Capacity must be positive; zero or negative throws IllegalArgumentException.
        if (frameSize <= 0) {
            throw new IllegalArgumentException();
        }
        capacity = frameSize;
    }

    /**
     * 清理所有位图
     */
    @SuppressLint("LongLogTag")
    private void releaseAll() {
        fullyLock();
        try {
            signalAll();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            fullyUnlock();
            Log.i("CustomLinkedBlockingQueue", "clean all bitmap, finished.");
        }
    }

    private Frame pollFrame() {
        if (closed.get()) {
            return null;
        }
        return null;
    }

    private void signalNotFull() {
        final ReentrantLock putLock = this.putLock;
        putLock.lock();
        try {
            notFull.signal();
        } finally {
            putLock.unlock();
        }
    }

    public void close() {
        closed.set(true);
        releaseAll();
    }

    /**
     * Always put-then-take, released in reverse by fullyUnlock; keeping one order prevents two
     * threads each holding one lock while waiting for the other.
     */
    void fullyLock() {
        putLock.lock();
        takeLock.lock();
    }

    void fullyUnlock() {
        takeLock.unlock();
        putLock.unlock();
    }

    /**
     * The caller must hold both locks, since signalling a Condition requires owning its lock;
     * fullyLock provides that.
     */
    void signalAll() {
        notEmpty.signalAll();
        notFull.signalAll();
    }

    public Frame take() throws InterruptedException {
        if (closed.get()) {
            return null;
        }
        Frame x = null;
        int c = -1;
        final AtomicInteger count = this.count;
        final ReentrantLock takeLock = this.takeLock;
        takeLock.lockInterruptibly();
        try {
            // A loop rather than a single await guards against spurious wakeups, and the closed
            // check lets close() release a blocked consumer.
            while (count.get() == 0 && !closed.get()) {
                notEmpty.await();
            }
            x = pollFrame();
            c = count.getAndDecrement();
            // c is the count before the decrement, so c > 1 means items remain and another waiting
            // consumer is woken.
            if (c > 1) {
                notEmpty.signal();
            }
        } finally {
            takeLock.unlock();
        }
        // c == capacity means the queue was full before this take, the only case a producer can be
        // waiting on notFull; signalNotFull takes putLock because the signal needs it.
        if (c == capacity) {
            signalNotFull();
        }
        return x;
    }
}
