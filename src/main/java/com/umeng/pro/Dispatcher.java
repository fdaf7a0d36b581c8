/*
 * Queues asynchronous calls and admits them to a shared thread pool under two limits: at most
 * maxRequests running async calls overall, and at most maxRequestsPerHost per host, with
 * web-socket calls left out of the per-host count. Synchronous calls are only recorded while they
 * run. Each enqueue and each finish calls promoteAndExecute, which moves admissible ready calls
 * into the running deque under the lock and starts them after releasing it. When a finish leaves
 * nothing running, the idle callback runs.
 */
package com.umeng.pro;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public final class Dispatcher {

    @Nullable
    private Runnable idleCallback;

    /**
     * Executes calls. Created lazily.
     */
    @Nullable
    private ExecutorService executorService;

    /**
     * Ready async calls in the order they'll be run.
     */
    private final Deque<RealCall.AsyncCall> readyAsyncCalls = new ArrayDeque<>();

    /**
     * Running asynchronous calls.
     */
    private final Deque<RealCall.AsyncCall> runningAsyncCalls = new ArrayDeque<>();

    /**
     * Running synchronous calls.
     */
    private final Deque<RealCall> runningSyncCalls = new ArrayDeque<>();

    public Dispatcher() {
    }

    /**
     * Scans the ready deque in order. At the global cap it stops with break; for a host that is
     * already full it uses continue, so later calls to other hosts can still start. Example with
     * maxRequestsPerHost 5: five calls to host A are running and ready is [A, B], so A stays
     * queued and B starts. The return value tells whether any sync or async call is running,
     * counted inside the lock.
     */
    private boolean promoteAndExecute() {
        List<RealCall.AsyncCall> executableCalls = new ArrayList<>();
        boolean isRunning;
        synchronized (this) {
            for (Iterator<RealCall.AsyncCall> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
                RealCall.AsyncCall asyncCall = i.next();

                // Max capacity.
                if (runningAsyncCalls.size() >= maxRequests) break;
                // Host max capacity.
                if (runningCallsForHost(asyncCall) >= maxRequestsPerHost) continue;

                i.remove();
                executableCalls.add(asyncCall);
                runningAsyncCalls.add(asyncCall);
            }
            isRunning = runningCallsCount() >0;
        }

        // Calls are started outside the lock, so executeOn never runs while this dispatcher's
        // monitor is held.
        for (int i = 0, size = executableCalls.size(); i <size; i++) {
            RealCall.AsyncCall asyncCall = executableCalls.get(i);
            asyncCall.executeOn(getExecutorService());
        }

        return isRunning;
    }

    private int maxRequests = 64;
    private int maxRequestsPerHost = 5;

    /**
     * Core size 0 with a SynchronousQueue hands each task straight to an idle thread or to a new
     * one, and idle threads end after 60 seconds. The pool is built once, under the lock.
     */
    public synchronized ExecutorService getExecutorService() {
        if (executorService == null) {
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), Util.threadFactory("OkHttp Dispatcher", false));
        }
        return executorService;
    }

    void finishedAsync(RealCall.AsyncCall call) {
        finish(runningAsyncCalls, call);
    }

    void finishedSync(RealCall call) {
        finish(runningSyncCalls, call);
    }

    /**
     * Returns the number of running calls.
     */
    public synchronized int runningCallsCount() {
        return runningAsyncCalls.size() + runningSyncCalls.size();
    }

    void enqueue(RealCall.AsyncCall call) {
        synchronized (this) {
            readyAsyncCalls.add(call);
        }
        promoteAndExecute();
    }

    /**
     * Synchronous calls count toward runningCallsCount, but not toward the maxRequests check,
     * which only counts runningAsyncCalls.
     */
    synchronized void executed(RealCall call) {
        runningSyncCalls.add(call);
    }

    /**
     * Removes a finished call, promotes waiting calls and runs the idle callback when nothing is running.
     */
    private <T> void finish(Deque<T> calls, T call) {
        Runnable idleCallback;
        synchronized (this) {
            // Removing a call that is not in the deque, for example finishing it twice, throws
            // AssertionError. The callback is read under the lock and runs outside it, and only
            // when promotion left nothing running.
            if (!calls.remove(call)) throw new AssertionError("Call wasn't in-flight!");
            idleCallback = this.idleCallback;
        }

        boolean isRunning = promoteAndExecute();

        if (!isRunning && idleCallback != null) {
            idleCallback.run();
        }
    }

    /**
     * Returns the number of running calls that share a host with {@code call}.
     */
    private int runningCallsForHost(RealCall.AsyncCall call) {
        // Called only from promoteAndExecute while the lock is held, so it takes no lock of its
        // own.
        int result = 0;
        for (RealCall.AsyncCall c : runningAsyncCalls) {
            if (c.get().forWebSocket)continue;
            if (c.host().equals(call.host())) result++;
        }
        return result;
    }

}
