package com.umeng.pro;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.Nullable;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base presenter of the Kotlin MVP stack. The screen attaches itself with attachView(view) and
 * its lifecycle with bindLifecycle(owner); detachView() detaches when the screen is destroyed.
 */
public class BasePresenter<V extends BaseView> {

    @Nullable
    private V view;

    @Nullable
    private LifecycleOwner owner;

    /** attach the view */
    public void attachView(V view) {
        this.view = view;
    }

    /** bind the lifecycle that requests are disposed with */
    public void bindLifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** whether a view is attached */
    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        view = null;
        owner = null;
    }

    @Nullable
    public V getView() {
        return view;
    }

    @Nullable
    public LifecycleOwner lifecycleOwner() {
        return owner;
    }

    /** converter that disposes the subscription when the bound lifecycle is destroyed; null before bindLifecycle(owner) */
    @Nullable
    public <T> AutoDisposeConverter<T> autoDisposeConverter() {
        if (owner == null) {
            return null;
        }
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner));
    }

    /** work on the io scheduler, results on the main thread */
    public <T> ObservableTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
