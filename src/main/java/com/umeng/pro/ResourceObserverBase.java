package com.umeng.pro;

public abstract class ResourceObserverBase<T> implements Subscriber<T> {

    private Disposable upstream;

    @Override
    public final void onSubscribe(Disposable d) {
        // A second onSubscribe is reported and ignored, so onStart runs at most once.
        if (EndConsumerHelper.reportDoubleSubscription(upstream, d, getClass())) {
            upstream = d;
            onStart();
        }
    }

    /**
     * Called once the single upstream Disposable is set via {@link #onSubscribe(Disposable)}.
     */
    protected void onStart() {
    }

}
