/*
 * Base for fragments that drive a presenter and borrow the loading dialog of a hosting
 * OldBaseActivity. The presenter is created in onCreateView, attached with this fragment as its
 * view in onActivityCreated just before initData, and detached in onDestroyView. ButterKnife binds
 * fields in onViewCreated before initView. hostActivity is set only in onActivityCreated, so the
 * loading helpers, back and exit fail with a null host if called before then.
 */
package vellanix.ezcx.net.apublic.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment<V, T extends BasePresenter<V>, R extends OldBaseActivity> extends Fragment {

    protected R hostActivity;
    protected T presenter;


    /**
     * 隐藏加载对话框
     */
    public void dismissHostLoading() {
        hostActivity.dismissLoading();
    }

    public void exit(){
        dismissHostLoading();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast is checked only against OldBaseActivity, the erased bound of R, so a host of
        // another subtype fails later at first typed use.
        hostActivity = (R) getActivity();

        if (presenter != null) {
            // The cast to V is unchecked, so subclasses must implement the view type their
            // presenter expects.
            presenter.attachView((V) this);
        }

        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        // A fresh presenter is created each time the view is rebuilt, replacing the one detached
        // in onDestroyView.
        presenter = createPresenter();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView(view);
    }

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 初始化视图
     */
    protected void initView(View view) {
    }

    /**
     * 创建P层
     */
    protected abstract T createPresenter();

    public void back() {
        dismissHostLoading();
    }

    public void showHostLoading() {
        // Shows the host's loading dialog with an empty message.
        hostActivity.showLoading("");
    }
}
