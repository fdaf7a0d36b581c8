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
 * Base presenter of the Kotlin MVP stack. The screen attaches itself with a(view) and its
 * lifecycle with a(owner); b() detaches when the screen is destroyed.
 * Callers use both the short names (a/b/c/d/h) and the descriptive ones (getView/detachView/
 * lifecycleOwner).
 */
public class cn_2<V extends BaseView> {

    @Nullable
    private V view;

    @Nullable
    private LifecycleOwner owner;

    /** attach the view */
    public void a(V view) {
        this.view = view;
    }

    /** bind the lifecycle that requests are disposed with */
    public void a(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** whether a view is attached */
    public boolean a() {
        return view != null;
    }

    /** detach */
    public void b() {
        detachView();
    }

    public void detachView() {
        view = null;
        owner = null;
    }

    /** the attached view, null once detached */
    @Nullable
    public V d() {
        return view;
    }

    @Nullable
    public V getView() {
        return view;
    }

    @Nullable
    public LifecycleOwner lifecycleOwner() {
        return owner;
    }

    /** converter that disposes the subscription when the bound lifecycle is destroyed; null before a(owner) */
    @Nullable
    public <T> AutoDisposeConverter<T> c() {
        if (owner == null) {
            return null;
        }
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner));
    }

    /** work on the io scheduler, results on the main thread */
    public <T> ObservableTransformer<T, T> h() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
