package com.umeng.pro;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 基于调度执行器的 Worker，可被 dispose
 */
public class ScheduledExecutorDisposable extends Scheduler.Worker implements Disposable {

    /**
     * Owned by this worker alone. dispose() and shutdown() stop it, so a disposed worker cannot be
     * restarted.
     */
    private final ScheduledExecutorService executor;
    /**
     * Volatile so a schedule() call on any thread sees a dispose() or shutdown() made on another
     * thread.
     */
    volatile boolean disposed;

    public ScheduledExecutorDisposable(ThreadFactory threadFactory) {
        executor = ExecutorFactory.create(threadFactory);
    }

    @Override
    public Disposable schedule(Runnable run) {
        // With a zero delay the TimeUnit is never read, so passing null is accepted.
        return schedule(run, 0L, null);
    }

    /**
     * Unlike schedule(), this does not check disposed. After dispose() the executor rejects the
     * task and EmptyDisposable is returned.
     */
    public Disposable scheduleDelayed(Runnable task, long delay, TimeUnit unit) {
        Runnable decoratedRun = RxErrorHandler.decorate(task);

        ScheduledTask st = new ScheduledTask(decoratedRun);

        try {
            Future<?> future;
            if (delay <= 0L) {
                future = executor.submit(st);
            } else {
                future = executor.schedule(st, delay, unit);
            }
            st.setFuture(future);
        } catch (RejectedExecutionException ex) {
            RxErrorHandler.onError(ex);
            return EmptyDisposable.INSTANCE;
        }

        return st;
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            // shutdownNow interrupts running tasks and drops queued ones.
            executor.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * 调度任务，已 dispose 时返回空 Disposable
     * @param run the task to run
     * @param delay the delay amount
     * @param unit the delay unit
     * @return the Disposable representing the task
     */
    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleTask(run, delay, unit, null);
    }

    /**
     * 使用 TaskTracker 调度任务
     *
     * @param run 要运行的任务
     * @param delay 延迟时间
     * @param unit 时间单位
     * @param tracker 任务追踪器（可为 null）
     * @return 表示任务的 TrackedTask 对象
     */
    public TrackedTask scheduleTask(Runnable run, long delay, TimeUnit unit, TaskTracker tracker) {
        Runnable decoratedRun = RxErrorHandler.decorate(run);
        TrackedTask task = new TrackedTask(decoratedRun, tracker);

        // 如果提供了 tracker 且未能加入，直接返回任务
        if (tracker != null && !tracker.add(task)) {
            // A tracker that refuses the task gets it back unsubmitted, and that task never runs.
            return task;
        }

        try {
            Future<?> future;
            if (delay <= 0L) {
                future = executor.submit((Callable) task);
            } else {
                future = executor.schedule((Callable) task, delay, unit);
            }
            task.setFuture(future);
        } catch (RejectedExecutionException ex) {
            // 发生拒绝异常时从跟踪器移除
            if (tracker != null) {
                // Keeps the tracker from holding a task that was never submitted. The task itself
                // is still returned here, not EmptyDisposable.
                tracker.delete(task);
            }
            RxErrorHandler.onError(ex);
        }
        return task;
    }

    /**
     * Schedules a periodic task.
     * @param run the periodic task
     * @param initialDelay the initial delay
     * @param period the period
     * @param unit the time unit
     * @return a Disposable representing the periodic task
     */
    public Disposable schedulePeriodic(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = RxErrorHandler.decorate(run);
        // A period of zero or less runs the task once, after initialDelay, and does not repeat it.
        if (period <= 0L) {
            ExecutorTask task = new ExecutorTask(decoratedRun, executor);
            try {
                Future<?> future;
                if (initialDelay <= 0L) {
                    future = executor.submit(task);
                } else {
                    future = executor.schedule(task, initialDelay, unit);
                }
                task.attachFuture(future);
            } catch (RejectedExecutionException ex) {
                RxErrorHandler.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
            return task;
        }

        PeriodicTask st = new PeriodicTask(decoratedRun);

        try {
            Future<?> future = executor.scheduleAtFixedRate(st, initialDelay, period, unit);
            st.setFuture(future);
        } catch (RejectedExecutionException ex) {
            RxErrorHandler.onError(ex);
            return EmptyDisposable.INSTANCE;
        }

        return st;
    }

    /**
     * Shuts down the underlying executor in a non-interrupting fashion.
     */
    public void shutdown() {
        if (!disposed) {
            disposed = true;
            // Sets the same flag as dispose(), so a later dispose() no longer calls shutdownNow.
            executor.shutdown();
        }
    }
}
