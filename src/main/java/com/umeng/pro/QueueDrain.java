package com.umeng.pro;

/**
 * Hooks for draining queued values to a downstream consumer.
 */
public interface QueueDrain<T, U> {

    boolean isCancelled();

    boolean isDone();

    Throwable getError();

    /**
     * Called with a value v of type T to emit to s.
     */
    void drainTo(ht<? super U> s, T v);

    int requestFusion(int m);

}
