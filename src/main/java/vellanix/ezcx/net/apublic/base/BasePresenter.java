package vellanix.ezcx.net.apublic.base;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类
 *
 * @param <T> Target 即 View 的类型
 */
public class BasePresenter<T> {

    /**
     * This is null before attachView and after detachView, so callbacks arriving late must check
     * it.
     */
    public T view;
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * attach to a view
     *
     * @param mvpView the view.
     */
    public void attachView(T mvpView) {
        view = mvpView;
    }

    /**
     * detach from current view.
     */
    public void detachView() {
        // Called from onDestroy. The subscriptions are ended before the view is cleared.
        if (this.subscriptions != null) {
            subscriptions.unsubscribe();
        }
        this.view = null;
    }
}
