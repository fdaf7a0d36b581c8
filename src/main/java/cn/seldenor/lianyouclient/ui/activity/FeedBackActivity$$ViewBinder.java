/*
 * Connects FeedBackActivity to its layout: bind stores the advice field and sends debounced clicks
 * on the commit button to the activity's onClick, and unbind clears that field again.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when this id is not in the layout.
        view = (View) finder.findRequiredView(source, R.id.et_advice, "field 'mEtAdvice'");
        target.mEtAdvice = (EditText) finder.castView(view, R.id.et_advice, "field 'mEtAdvice'");
        view = (View) finder.findRequiredView(source, R.id.tv_commit_advice, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtAdvice = null;
    }

}
