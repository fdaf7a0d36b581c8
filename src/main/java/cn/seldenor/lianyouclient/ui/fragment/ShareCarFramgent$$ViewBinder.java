/*
 * Wires the views of the share-car layout into the fragment's fields and routes two of them to its
 * click handler. bind looks up each required view by id in the source, casts it to the field's
 * type and assigns it. The text view and the network-error container both forward debounced clicks
 * to the target's onClick. unbind nulls the same five fields so the fragment holds no view
 * references afterwards.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class ShareCarFramgent$$ViewBinder<T extends ShareCarFramgent> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This view is both a field and a click source, so it is kept in a local while the cast
        // and the listener are attached.
        view = finder.findRequiredView(source, R.id.text, "field 'text' and method 'onClick'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
        // The debouncing listener collapses rapid repeat taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no listener are found and cast in one expression.
        target.web_container = finder.castView(finder.findRequiredView(source, R.id.web_container, "field 'web_container'"), R.id.web_container, "field 'web_container'");
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar_web_loading, "field 'progressBar'"), R.id.progress_bar_web_loading, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.ll_net_error_view, "field 'll_net_error' and method 'onClick'");
        target.ll_net_error = finder.castView(view, R.id.ll_net_error_view, "field 'll_net_error'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_loadHint = finder.castView(finder.findRequiredView(source, R.id.tv_loadHint, "field 'tv_loadHint'"), R.id.tv_loadHint, "field 'tv_loadHint'");
    }

    @Override
    public void unbind(T framgent) {
        // These must match the fields assigned in bind, or a stale view stays referenced.
        framgent.text = null;
        framgent.web_container = null;
        framgent.progressBar = null;
        framgent.ll_net_error = null;
        framgent.tv_loadHint = null;
    }
}
