/*
 * Wires ForgetPasswordActivity to its layout. bind looks up nine views by id and assigns them to
 * the activity's fields, and for five of them it also attaches a DebouncingOnClickListener that
 * forwards to the activity's single onClick. unbind clears all nine fields but leaves the
 * listeners on the views.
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

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local view variable is reused, so each setOnClickListener applies to whatever
        // the findRequiredView just before it returned; a lookup and its listener must stay next
        // to each other.
        View view;
        view = (View) finder.findRequiredView(source, R.id.forget_phone, "field 'forgetPhone'");
        target.forgetPhone = (ClearEditText) finder.castView(view, R.id.forget_phone, "field 'forgetPhone'");
        view = (View) finder.findRequiredView(source, R.id.forget_verification, "field 'forgetVerification'");
        target.forgetVerification = (ClearEditText) finder.castView(view, R.id.forget_verification, "field 'forgetVerification'");
        // The description names both the field and the method, and ButterKnife puts it in the
        // error if this id is missing.
        view = (View) finder.findRequiredView(source, R.id.forget_obtain, "field 'forgetObtain' and method 'onClick'");
        target.forgetObtain = (TextView) finder.castView(view, R.id.forget_obtain, "field 'forgetObtain'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
        // double tap on this view reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword'");
        target.forgetPassword = (EditText) finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
        // Same pattern for the password eye icon; onClick tells the five views apart by their id.
        view = (View) finder.findRequiredView(source, R.id.forget_passwordvisible, "field 'forgetPasswordvisible' and method 'onClick'");
        target.forgetPasswordvisible = (ImageView) finder.castView(view, R.id.forget_passwordvisible, "field 'forgetPasswordvisible'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.userlogin_repassword, "field 'userloginRepassword'");
        target.userloginRepassword = (EditText) finder.castView(view, R.id.userlogin_repassword, "field 'userloginRepassword'");
        view = (View) finder.findRequiredView(source, R.id.forget_repasswordvisible, "field 'forgetRepasswordvisible' and method 'onClick'");
        target.forgetRepasswordvisible = (ImageView) finder.castView(view, R.id.forget_repasswordvisible, "field 'forgetRepasswordvisible'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The commit button is routed to the same onClick.
        view = (View) finder.findRequiredView(source, R.id.forget_commit, "field 'forgetCommit' and method 'onClick'");
        target.forgetCommit = (TextView) finder.castView(view, R.id.forget_commit, "field 'forgetCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.userforget_login, "field 'userforgetLogin' and method 'onClick'");
        target.userforgetLogin = (TextView) finder.castView(view, R.id.userforget_login, "field 'userforgetLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulling the fields drops the activity's hold on the views; the listeners set in bind stay on
     * the views.
     */
    @Override
    public void unbind(T target) {
        target.forgetPhone = null;
        target.forgetVerification = null;
        target.forgetObtain = null;
        target.forgetPassword = null;
        target.forgetPasswordvisible = null;
        target.userloginRepassword = null;
        target.forgetRepasswordvisible = null;
        target.forgetCommit = null;
        target.userforgetLogin = null;
    }

}
