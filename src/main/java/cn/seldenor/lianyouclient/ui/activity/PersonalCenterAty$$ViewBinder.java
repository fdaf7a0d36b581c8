/*
 * Connects PersonalCenterAty's view fields to the views in its layout and sends clicks on five of
 * those views to the activity's single onClick handler. bind looks up each view by resource id in
 * source, casts it to the field's type and stores it on the target. unbind clears the same nine
 * fields, so the activity stops holding the views. bind needs the views to exist in source before
 * it runs, and the fields are only usable between bind and unbind.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import cn.seldenor.lianyouclient.R;

public class PersonalCenterAty$$ViewBinder<T extends cn.seldenor.lianyouclient.ui.activity.PersonalCenterAty>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // The local view is reused for each view that also gets a listener, so the listener goes
        // on the same instance that is stored in the field.
        View view;
        // findRequiredView fails if the id is absent from source; the description string names the
        // field and the method for that error.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on back
        // does not run onClick twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });

        // Name, remark, avatar and payment status are bound without listeners; the activity's
        // @OnClick list leaves them out as well.
        target.mycenterName = finder.castView(
                finder.findRequiredView(source, R.id.mycenter_name, "field 'mycenterName'"),
                R.id.mycenter_name, "field 'mycenterName'");

        target.mycenterRemark = finder.castView(
                finder.findRequiredView(source, R.id.mycenter_remark, "field 'mycenterRemark'"),
                R.id.mycenter_remark, "field 'mycenterRemark'");

        view = finder.findRequiredView(source, R.id.edit_profile, "field 'editProfile' and method 'onClick'");
        target.editProfile = finder.castView(view, R.id.edit_profile, "field 'editProfile'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.mycenterAvator = finder.castView(
                finder.findRequiredView(source, R.id.mycenter_avator, "field 'mycenterAvator'"),
                R.id.mycenter_avator, "field 'mycenterAvator'");

        // Every clickable view delegates to the same target.onClick, which tells the views apart
        // by view id.
        view = finder
                .findRequiredView(source, R.id.regular_members, "field 'regularMembers' and method 'onClick'");
        target.regularMembers = finder.castView(view, R.id.regular_members, "field 'regularMembers'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.realname_authentication_status,
                "field 'realnameAuthenticationStatus' and method 'onClick'");
        target.realnameAuthenticationStatus = finder.castView(view, R.id.realname_authentication_status,
                "field 'realnameAuthenticationStatus'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = finder
                .findRequiredView(source, R.id.car_authentication_status, "field 'carAuthenticationStatus' and "
                        + "method 'onClick'");
        target.carAuthenticationStatus =
                finder.castView(view, R.id.car_authentication_status, "field 'carAuthenticationStatus'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });

        // carPaymentStatus gets no listener, so taps on it do nothing on this screen.
        target.carPaymentStatus = finder.castView(
                finder.findRequiredView(source, R.id.car_payment_status, "field 'carPaymentStatus'"),
                R.id.car_payment_status, "field 'carPaymentStatus'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is nulled here, nine in all, so any access after unbind sees
        // null.
        target.ivBack = null;
        target.mycenterName = null;
        target.mycenterRemark = null;
        target.editProfile = null;
        target.mycenterAvator = null;
        target.regularMembers = null;
        target.realnameAuthenticationStatus = null;
        target.carAuthenticationStatus = null;
        target.carPaymentStatus = null;
    }
}
