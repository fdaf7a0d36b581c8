/*
 * Runs scheduled work on one shared executor held in an AtomicReference. All workers from
 * createWorker submit to that executor and track their tasks in a CompositeDisposable, so
 * disposing a worker disposes its pending tasks; scheduleDirect and schedulePeriodicallyDirect
 * skip the workers. Each runnable is wrapped by RxErrorHandler first, and a rejected submission is
 * reported to RxErrorHandler and answered with EmptyDisposable.
 */
package com.umeng.pro;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {
    static final ScheduledExecutorService SHUTDOWN;
    static final RxThreadFactory SINGLE_THREAD_FACTORY;
    final AtomicReference<ScheduledExecutorService> executor;

    static final class SingleWorker extends Worker {
        /**
         * Set by dispose; volatile so that schedule calls on other threads see it.
         */
        volatile boolean disposed;

        final ScheduledExecutorService executor;
        final CompositeDisposable tasks = new CompositeDisposable();

        SingleWorker(ScheduledExecutorService scheduledExecutorService) {
            this.executor = scheduledExecutorService;
        }

        @Override
        public void dispose() {
            if (!this.disposed) {
                this.disposed = true;
                this.tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
            // After dispose nothing is queued, and callers get a no-op disposable.
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            Runnable wrap = RxErrorHandler.wrap(runnable);
            TrackedTask task = new TrackedTask(wrap, this.tasks);
            // Added to tasks so that disposing the worker also disposes this task.
            this.tasks.add(task);
            try {
                // A delay of zero or less is submitted to run as soon as the executor is free; a
                // positive one waits, e.g. 200 with MILLISECONDS.
                task.setFuture(delay <= 0 ? this.executor.submit((Callable) task) : this.executor.schedule((Callable) task, delay, timeUnit));
                return task;
            } catch (RejectedExecutionException e) {
                // A rejection disposes the whole worker, so later schedule calls on it return
                // EmptyDisposable at once.
                dispose();
                RxErrorHandler.onError(e);
                return EmptyDisposable.INSTANCE;
            }
        }
    }

    public SingleScheduler() {
        this(SINGLE_THREAD_FACTORY);
    }

    static {
        SHUTDOWN = Executors.newScheduledThreadPool(0);
        SHUTDOWN.shutdown();
        // Thread priority comes from the rx2.single-priority system property, default 5, clamped
        // to 1–10: 15 becomes 10 and 0 becomes 1.
        SINGLE_THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue())), true);
    }

    static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return ExecutorFactory.newExecutor(threadFactory);
    }

    public SingleScheduler(ThreadFactory threadFactory) {
        this.executor = new AtomicReference<>();
        this.executor.lazySet(createExecutor(threadFactory));
    }

    @Override
    public Worker createWorker() {
        // Every worker shares the same executor, so work from different workers lands on it too.
        return new SingleWorker(this.executor.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        ScheduledTask task = new ScheduledTask(RxErrorHandler.wrap(runnable));
        try {
            task.setFuture(delay <= 0 ? this.executor.get().submit(task) : this.executor.get().schedule(task, delay, timeUnit));
            return task;
        } catch (RejectedExecutionException e) {
            RxErrorHandler.onError(e);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable runnable, long delay, long period, TimeUnit timeUnit) {
        Runnable wrap = RxErrorHandler.wrap(runnable);
        // A period of zero or less gives a single run, where delay 0 submits at once; a positive
        // period runs at a fixed rate, so delay 100 and period 50 run at 100, 150, 200 in the
        // given unit.
        if (period <= 0) {
            ScheduledExecutorService service = this.executor.get();
            ExecutorTask task = new ExecutorTask(wrap, service);
            try {
                task.setFuture(delay <= 0 ? service.submit(task) : service.schedule(task, delay, timeUnit));
                return task;
            } catch (RejectedExecutionException e) {
                RxErrorHandler.onError(e);
                return EmptyDisposable.INSTANCE;
            }
        } else {
            PeriodicTask periodicTask = new PeriodicTask(wrap);
            try {
                periodicTask.setFuture(this.executor.get().scheduleAtFixedRate(periodicTask, delay, period, timeUnit));
                return periodicTask;
            } catch (RejectedExecutionException e2) {
                RxErrorHandler.onError(e2);
                return EmptyDisposable.INSTANCE;
            }
        }
    }
}
