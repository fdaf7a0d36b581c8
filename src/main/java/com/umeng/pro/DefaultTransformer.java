package com.umeng.pro;

import android.os.Handler;
import android.os.Looper;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the IO scheduler and delivers its results on the main thread, so a
 * subscriber can touch views. Nothing else changes.
 */
public class DefaultTransformer<T> implements Observable.Transformer<T, T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN_THREAD = Schedulers.from(command -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            MAIN.post(command);
        }
    });

    /** The scheduler that runs its work on the Android main thread. */
    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }

    @Override
    public Observable<T> call(Observable<T> source) {
        return source.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread());
    }
}
