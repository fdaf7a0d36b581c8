package com.umeng.pro;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 观察者基类实现 Disposable 接口.
 *
 * @param <T> the value type received
 */
public abstract class DisposableObserverBase<T> implements MaybeObserver<T>, Disposable {

    final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();

    @Override
    public final void onSubscribe(Disposable s) {
        // setOnce accepts only the first Disposable, so onStart runs at most once.
        if (EndConsumerHelper.setOnce(upstream, s, getClass())) {
            onStart();
        }
    }

    /**
     * Called once the single upstream Disposable is set via onSubscribe.
     */
    protected void onStart() {
    }

    @Override
    public final boolean isDisposed() {
        // True only after dispose, not after a terminal signal.
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }
}
