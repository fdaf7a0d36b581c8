/*
 * Base for presenter-driven fragments that keep a plain Activity reference. onCreateView inflates
 * the subclass layout, and onViewCreated binds ButterKnife fields and then calls initView.
 * onActivityCreated creates and attaches the presenter and then calls initData, and onDestroyView
 * detaches the presenter and unbinds.
 */
package vellanix.ezcx.net.apublic.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import vellanix.ezcx.net.apublic.widget.LoadingDialog;

public abstract class BasicFragment<V, T extends BasePresenter<V>> extends Fragment  {

    protected T presenter;

    protected Activity activity;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = getActivity();
        //加载对话框初始化
         new LoadingDialog(getActivity());
        //p层绑定视图
        presenter = createPresenter();
        if (presenter != null) {
            // The cast to V is unchecked, so the subclass must implement the view type its
            // presenter expects.
            presenter.attachView((V) this);
        }
        initData();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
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


}
