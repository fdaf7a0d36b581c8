/*
 * Attaches RegisterActivity's eleven form views: bind looks each one up by id in source, casts it
 * to the field's type and stores it on target. The six clickable ones (obtain, both visibility
 * icons, login, commit and protocol) also get a debouncing listener that forwards the clicked view
 * to target.onClick, which branches on its id. unbind nulls all eleven fields so the activity
 * drops its view references.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.widget.ClearEditText;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if source has no view with this id, quoting the given description in
    // the error. castView fails the same way when the view is not assignable to the field, for
    // example if the view found for userregisterPhone is not a ClearEditText.
    view = finder.findRequiredView(source, R.id.userregister_phone, "field 'userregisterPhone'");
    target.userregisterPhone = finder.castView(view, R.id.userregister_phone, "field 'userregisterPhone'");
    view = finder.findRequiredView(source, R.id.userregister_verification, "field 'userregisterVerification'");
    target.userregisterVerification = finder.castView(view, R.id.userregister_verification, "field 'userregisterVerification'");
    // The description names both the field and the method because this view serves both. Every
    // clickable entry below uses the same pattern.
    view = finder.findRequiredView(source, R.id.userregister_obtain, "field 'userregisterObtain' and method 'onClick'");
    target.userregisterObtain = finder.castView(view, R.id.userregister_obtain, "field 'userregisterObtain'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap reaches onClick once. doClick passes the real view so that
    // onClick's switch can tell the six clickable views apart.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // Reusing the single view variable works only because each listener is attached right after
    // its own lookup, before view is reassigned to the next one.
    view = finder.findRequiredView(source, R.id.userregister_nickname, "field 'userregisterNickname'");
    target.userregisterNickname = finder.castView(view, R.id.userregister_nickname, "field 'userregisterNickname'");
    view = finder.findRequiredView(source, R.id.userregister_password, "field 'userregisterPassword'");
    target.userregisterPassword = finder.castView(view, R.id.userregister_password, "field 'userregisterPassword'");
    view = finder.findRequiredView(source, R.id.userregister_passwordvisible, "field 'userregisterPasswordvisible' and method 'onClick'");
    target.userregisterPasswordvisible = finder.castView(view, R.id.userregister_passwordvisible, "field 'userregisterPasswordvisible'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.userregister_repassword, "field 'userregisterRepassword'");
    target.userregisterRepassword = finder.castView(view, R.id.userregister_repassword, "field 'userregisterRepassword'");
    view = finder.findRequiredView(source, R.id.userregister_repasswordvisible, "field 'userregisterRepasswordvisible' and method 'onClick'");
    target.userregisterRepasswordvisible = finder.castView(view, R.id.userregister_repasswordvisible, "field 'userregisterRepasswordvisible'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.userregister_login, "field 'userregisterLogin' and method 'onClick'");
    target.userregisterLogin = finder.castView(view, R.id.userregister_login, "field 'userregisterLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.userregister_commit, "field 'userregisterCommit' and method 'onClick'");
    target.userregisterCommit = finder.castView(view, R.id.userregister_commit, "field 'userregisterCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.userregister_protocol, "field 'userregisterProtocol' and method 'onClick'");
    target.userregisterProtocol = finder.castView(view, R.id.userregister_protocol, "field 'userregisterProtocol'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the views and their context be collected even if the activity
    // object itself stays referenced.
    target.userregisterPhone = null;
    target.userregisterVerification = null;
    target.userregisterObtain = null;
    target.userregisterNickname = null;
    target.userregisterPassword = null;
    target.userregisterPasswordvisible = null;
    target.userregisterRepassword = null;
    target.userregisterRepasswordvisible = null;
    target.userregisterLogin = null;
    target.userregisterCommit = null;
    target.userregisterProtocol = null;
  }
}
