/*
 * Supplies one shared RxJava transformer that subscribes upstream on the io scheduler and delivers
 * results on DefaultTransformer.mainThread().
 */
package cn.seldenor.lianyouclient.ui.tmp;

import com.umeng.pro.DefaultTransformer;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class SchedulerTransformers {

    private static Observable.Transformer<Object, Object> transformer = observable -> observable
            .subscribeOn(Schedulers.io())
            .observeOn(DefaultTransformer.mainThread());

    public static <T> Observable.Transformer<T, T> getTransformer() {
        // The unchecked cast holds because the transformer only changes schedulers and never
        // touches the item type.
        return (Observable.Transformer<T, T>) transformer;
    }

    static {
        Observable.Transformer ioTransformer = (Observable.Transformer<Object, Object>) observable -> observable
                .observeOn(Schedulers.io());
    }
}
