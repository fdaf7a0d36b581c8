package com.umeng.pro;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An observer that keeps its upstream {@link Disposable} and can itself be disposed.
 *
 * @param <T> the received value type
 */
public abstract class DisposableObserverBase2<T> implements ValueObserver<T>, Disposable {

    /**
     * Holds the upstream Disposable. It is set to DisposableHelper.DISPOSED on dispose, which is
     * exactly what isDisposed tests for.
     */
    final AtomicReference<Disposable> upstream = new AtomicReference<>();

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(Disposable s) {
        // onStart runs only when setOnce reports that this upstream was stored.
        if (EndConsumerHelper.setOnce(upstream, s, getClass())) {
            onStart();
        }
    }

    /**
     * Called once the upstream has been set on this observer.
     */
    protected void onStart() {
        // no-op by default
    }
}
