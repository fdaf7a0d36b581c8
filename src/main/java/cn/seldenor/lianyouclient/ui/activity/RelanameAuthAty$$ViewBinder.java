/*
 * Attaches RelanameAuthAty's seven views: bind looks each one up by id in source, casts it to the
 * field type and stores it on target, and unbind nulls all seven. Only the commit button gets a
 * click listener. Its debouncing doClick calls the no-argument target.onClick, so that handler
 * receives no view and serves this single button.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RelanameAuthAty$$ViewBinder<T extends RelanameAuthAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relaname_authentication_relaname, "field 'relanameAuthenticationRelaname'");
    target.relanameAuthenticationRelaname = finder.castView(view, R.id.relaname_authentication_relaname, "field 'relanameAuthenticationRelaname'");
    view = finder.findRequiredView(source, R.id.relaname_authentication_cardid, "field 'relanameAuthenticationCardid'");
    target.relanameAuthenticationCardid = finder.castView(view, R.id.relaname_authentication_cardid, "field 'relanameAuthenticationCardid'");
    // If source lacks any of these ids, findRequiredView fails with the quoted description. Every
    // view here must therefore exist in the inflated layout, even one that is later hidden.
    view = finder.findRequiredView(source, R.id.relaname_authentication_commit, "field 'relanameAuthenticationCommit' and method 'onClick'");
    target.relanameAuthenticationCommit = finder.castView(view, R.id.relaname_authentication_commit, "field 'relanameAuthenticationCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick();
        }
      });
    // Both the verified and unverified containers are bound up front, and the activity decides
    // which one to show later, in onResume.
    view = finder.findRequiredView(source, R.id.ll_unverified, "field 'llUnverified'");
    target.llUnverified = finder.castView(view, R.id.ll_unverified, "field 'llUnverified'");
    view = finder.findRequiredView(source, R.id.auth_information, "field 'authInformation'");
    target.authInformation = finder.castView(view, R.id.auth_information, "field 'authInformation'");
    view = finder.findRequiredView(source, R.id.ll_verified, "field 'llVerified'");
    target.llVerified = finder.castView(view, R.id.ll_verified, "field 'llVerified'");
    view = finder.findRequiredView(source, R.id.tv_audit, "field 'tvAudit'");
    target.tvAudit = finder.castView(view, R.id.tv_audit, "field 'tvAudit'");
  }

  @Override
  public void unbind(T target) {
    target.relanameAuthenticationRelaname = null;
    target.relanameAuthenticationCardid = null;
    target.relanameAuthenticationCommit = null;
    target.llUnverified = null;
    target.authInformation = null;
    target.llVerified = null;
    target.tvAudit = null;
  }
}
