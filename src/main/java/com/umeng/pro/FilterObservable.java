/*
 * Drops items from the source while the predicate returns true. It then passes the first item that
 * fails the predicate and every item after it, without testing again. FilterObservable wraps each
 * subscriber in a FilterObserver, which forwards terminal signals unchanged and hands itself to
 * downstream as the disposable.
 */
package com.umeng.pro;

public final class FilterObservable<T> extends FlowableOperator<T, T> {

    final Predicate<? super T> predicate;

    public FilterObservable(Flowable<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        source.subscribe(new FilterObserver<T>(observer, predicate));
    }

    static final class FilterObserver<T> implements Subscriber<T>, Disposable {
        final Subscriber<? super T> downstream;
        final Predicate<? super T> predicate;

        Disposable upstream;

        /**
         * Set by the first item the predicate rejects; from then on, items bypass the predicate.
         */
        boolean done;

        FilterObserver(Subscriber<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                downstream.onNext(t);
            } else {
                boolean b;
                try {
                    // For example, with predicate x < 3 on 1, 2, 5, 1, the output is 5, 1.
                    b = predicate.test(t);
                } catch (Throwable e) {
                    // A throwing predicate disposes upstream and ends the stream with that error.
                    Exceptions.throwIfFatal(e);
                    upstream.dispose();
                    downstream.onError(e);
                    return;
                }

                if (!b) {
                    done = true;
                    downstream.onNext(t);
                }
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only a Disposable accepted by validate is kept, and downstream receives this wrapper
            // rather than d.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
