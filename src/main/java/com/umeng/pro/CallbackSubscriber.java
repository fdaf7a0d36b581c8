/*
 * Wraps four callbacks into a subscriber that is also its own subscription and disposable. The
 * upstream subscription lives in the inherited atomic reference: onSubscribe stores it once,
 * request forwards to it, and cancel or dispose swap in the CANCELLED marker. The same marker
 * doubles as the terminated flag. After onComplete or onError, later completions are dropped and
 * later errors go to RxErrorHandler.
 */
package com.umeng.pro;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackSubscriber<T>  extends AtomicReference<Subscription>
        implements FlowableSubscriber<T>, Subscription, Disposable {

    private static final long serialVersionUID = -7251123623727029452L;

    final Consumer<? super T> onNext;
    final Consumer<? super Throwable> onError;
    final Action onComplete;
    final Consumer<? super Subscription> onSubscribe;

    public CallbackSubscriber(Consumer<? super T> onNext,
                          Consumer<? super Throwable> onError,
                          Action onComplete,
                          Consumer<? super Subscription> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    /**
     * Forwards demand to the subscription stored by onSubscribe; the consumer given to onSubscribe
     * reaches upstream through this method.
     */
    @Override
    public void request(long n) {
        get().request(n);
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void dispose() {
        cancel();
    }

    /**
     * @return true if this subscriber has a custom onError implementation
     * and errors should not be reported to RxErrorHandler
     */
    public boolean hasCustomOnError() {
        return onError != Functions.ON_ERROR_MISSING;
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onComplete() {
        // The state becomes CANCELLED before the callback runs, so a terminal signal arriving from
        // inside it, or later, finds the subscriber already terminated.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onComplete.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxErrorHandler.handleError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {

        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);

            try {
                onError.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The original error and the callback's own failure are reported together.
                RxErrorHandler.handleError(new CompositeException(t, e));
            }
        } else {
            // An error after termination or cancellation has no callback left to receive it, so it
            // goes to the global handler.
            RxErrorHandler.handleError(t);
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                get().cancel();
                onError(e);
            }
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Only a subscription that setOnce accepts is used, and the consumer receives this wrapper
        // rather than s.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                s.cancel();
                onError(e);
            }
        }
    }
}
