/*
 * Binds WriteOffActivity's prompt TextView and sends debounced clicks on tv_write_off_account to
 * its no-argument onClick. unbind clears only mTvPrompt, because the button is never stored in a
 * field.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class WriteOffActivity$$ViewBinder<T extends WriteOffActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        // Fails with the quoted field name in its message if this id is missing from the layout or
        // is not a TextView.
        activity.mTvPrompt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_write_off_account_prompt, "field 'mTvPrompt'"), R.id.tv_write_off_account_prompt, "field 'mTvPrompt'");
        ((View) finder.findRequiredView(source, R.id.tv_write_off_account, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener(){
                    @Override
                    public void doClick(View p0) {
                        activity.onClick();
                    }
                });
    }

    @Override
    public void unbind(T activity) {
        activity.mTvPrompt = null;
    }
}
