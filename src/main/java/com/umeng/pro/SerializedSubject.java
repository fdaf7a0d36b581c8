/*
 * Lets signals from several threads reach downstream one at a time. The emitting flag, guarded by
 * this object's lock, marks whichever thread is currently delivering. Threads that arrive during
 * delivery put their signal in the queue and return. The delivering thread then calls drainQueue
 * and replays the queued signals until none are left. done is set once by the first terminal
 * signal; after that, onNext and onComplete are dropped, subscriptions are disposed and errors go
 * to RxErrorHandler.
 */
package com.umeng.pro;

/**
 * 将并发到达的事件串行化后再发给下游
 */
final class SerializedSubject<T> extends WrapperBase<T> implements NotificationQueue.QueueConsumer<Object> {
    final WrapperBase<T> downstream;
    /**
     * True while some thread holds the right to call downstream; only read or written under the
     * lock.
     */
    boolean emitting;
    /**
     * Volatile so the fast-path checks outside the lock see a terminal signal from another thread.
     */
    volatile boolean done;
    /**
     * Created lazily with capacity 4 by the first caller that finds emitting set; drainQueue takes
     * it and sets it to null.
     */
    NotificationQueue<Object> queue;

    SerializedSubject(WrapperBase<T> downstream) {
        this.downstream = downstream;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> observer) {
        // Subscribers attach straight to downstream; this object only feeds it signals.
        this.downstream.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Starts true so that a subscription arriving after done is disposed instead of being
        // passed on.
        boolean cancel = true;
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        NotificationQueue q = this.queue;
                        if (q == null) {
                            q = new NotificationQueue(4);
                            this.queue = q;
                        }
                        q.add(NotificationLite.disposable(d));
                        return;
                    }
                    this.emitting = true;
                    cancel = false;
                }
            }
        }
        if (cancel) {
            d.dispose();
            return;
        }
        this.downstream.onSubscribe(d);
        drainQueue();
    }

    @Override
    public void onNext(T t) {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                // 正在发送时先排队，由发送方统一补发
                if (this.emitting) {
                    NotificationQueue q = this.queue;
                    if (q == null) {
                        q = new NotificationQueue(4);
                        this.queue = q;
                    }
                    q.add(NotificationLite.next(t));
                    return;
                }
                this.emitting = true;
            }
            // Delivery happens outside the lock, so other threads can enqueue in the meantime
            // rather than block.
            this.downstream.onNext(t);
            drainQueue();
        }
    }

    @Override
    public void onError(Throwable t) {
        boolean reportError;
        // A second terminal signal is not delivered; the error is handed to the global handler.
        if (this.done) {
            RxErrorHandler.handle(t);
            return;
        }
        synchronized (this) {
            if (this.done) {
                reportError = true;
            } else {
                // done is set before queueing, so once the drain runs, later onNext calls return
                // without touching the queue.
                this.done = true;
                if (this.emitting) {
                    NotificationQueue q = this.queue;
                    if (q == null) {
                        q = new NotificationQueue(4);
                        this.queue = q;
                    }
                    // The error is stored with setFirst, while other signals use add.
                    q.setFirst(NotificationLite.error(t));
                    return;
                }
                this.emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            RxErrorHandler.handle(t);
        } else {
            this.downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                this.done = true;
                if (this.emitting) {
                    NotificationQueue q = this.queue;
                    if (q == null) {
                        q = new NotificationQueue(4);
                        this.queue = q;
                    }
                    q.add(NotificationLite.complete());
                    return;
                }
                this.emitting = true;
            }
            this.downstream.onComplete();
        }
    }

    /**
     * Each pass swaps out the whole queue under the lock and replays it outside the lock. emitting
     * is cleared only in the same locked block that finds no queue, so a signal enqueued during a
     * replay is always picked up by another pass.
     */
    void drainQueue() {
        while (true) {
            NotificationQueue<Object> q;
            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            q.forEach(this);
        }
    }

    @Override
    public boolean test(Object o) {
        return NotificationLite.acceptFull(o, this.downstream);
    }
}
