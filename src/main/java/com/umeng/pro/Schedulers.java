/*
 * Holds the shared Scheduler instances: single, computation, io, new-thread and trampoline. The
 * static initializer wraps each of the first four in a Callable and passes it through an
 * RxErrorHandler init hook. Each Callable returns an instance built in its own holder class, so
 * that instance is created only when the holder class is first used. The public getters pass the
 * stored scheduler through the matching RxErrorHandler hook on each call; trampoline skips both
 * hooks.
 */
package com.umeng.pro;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Schedulers {
    static final Scheduler computationScheduler;
    static final Scheduler ioScheduler;
    static final Scheduler newThreadScheduler;
    static final Scheduler singleScheduler;
    static final Scheduler trampolineScheduler;

    static  {
        // The Callable is handed over instead of the scheduler itself, so whether and when
        // SingleScheduler is constructed depends on what initSingleScheduler does with it.
        singleScheduler = RxErrorHandler.initSingleScheduler(new SingleCallable());

        computationScheduler = RxErrorHandler.initComputationScheduler(new ComputationCallable());

        ioScheduler = RxErrorHandler.initIoScheduler(new IoCallable());

        trampolineScheduler = TrampolineScheduler.instance();

        newThreadScheduler = RxErrorHandler.initNewThreadScheduler(new NewThreadCallable());
    }

    static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.instance;
        }
    }

    static final class SingleHolder {
        static final Scheduler instance = new SingleScheduler();
    }

    static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    static final class ComputationHolder {
        static final Scheduler instance = new ComputationScheduler();
    }

    static final class IoCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.instance;
        }
    }

    static final class IoHolder {
        static final Scheduler instance = new IoScheduler();
    }

    static final class NewThreadCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.instance;
        }
    }

    static final class NewThreadHolder {
        static final Scheduler instance = new NewThreadScheduler();
    }

    public static Scheduler getComputationScheduler() {
        return RxErrorHandler.onComputationScheduler(computationScheduler);
    }

    public static Scheduler getIoScheduler() {
        return RxErrorHandler.onIoScheduler(ioScheduler);
    }

    public static Scheduler getNewThreadScheduler() {
        return RxErrorHandler.onNewThreadScheduler(newThreadScheduler);
    }

    public static Scheduler getSingleScheduler() {
        return RxErrorHandler.onSingleScheduler(singleScheduler);
    }

    public static Scheduler getTrampolineScheduler() {
        // Returned as stored, with no RxErrorHandler hook applied.
        return trampolineScheduler;
    }
    /**
     * 将Executor包装成Scheduler.
     * @param executor the executor
     * @return the new Scheduler wrapping the Executor
     */
    public static Scheduler fromExecutor(Executor executor) {
        // Each call builds a new ExecutorScheduler over the given executor; nothing is cached in
        // this class.
        return new ExecutorScheduler(executor, false);
    }

}
