/*
 * Connects SettingAty to its layout through ButterKnife. bind looks up thirteen views by resource
 * id in the given source and stores only setting_look_url in a field. It gives every one of those
 * views a click listener that forwards to the activity's single onClick(View), which then switches
 * on the view id. unbind clears just that one field, because the listeners stay attached to the
 * views. Each lookup is required, so the layout must already contain all thirteen ids when bind
 * runs.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class SettingAty$$ViewBinder<T extends SettingAty> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how views are found in source. Lookups run in the order written, and the
   * first missing id stops bind with an error that carries the description string passed alongside
   * it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, cn.seldenor.lianyouclient.R.id.setting_look_url, "field 'setting_look_url' and method 'onClick'");
    // castView turns the found View into the field's TextView type. This is the only view kept on
    // the activity; the others are reached only through their listeners.
    target.setting_look_url = finder.castView(view, cn.seldenor.lianyouclient.R.id.setting_look_url, "field 'setting_look_url'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // dispatched, so a quick double tap reaches onClick once. The clicked view is passed on so
    // onClick can branch on its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // The local view variable is reused. From here on each id only gets a listener and no field,
    // which is why the description names just the method.
    view = finder.findRequiredView(source, cn.seldenor.lianyouclient.R.id.setting_group_exit, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.seldenor.lianyouclient.R.id.setting_account_safety, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.seldenor.lianyouclient.R.id.setting_group_person_info, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.seldenor.lianyouclient.R.id.setting_group_reset_password, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.seldenor.lianyouclient.R.id.setting_emergency_contact_person, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.seldenor.lianyouclient.R.id.setting_group_send, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.seldenor.lianyouclient.R.id.setting_group_connection, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.seldenor.lianyouclient.R.id.setting_group_regulations, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.seldenor.lianyouclient.R.id.setting_group_agreement, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.seldenor.lianyouclient.R.id.setting_group_about, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.seldenor.lianyouclient.R.id.setting_group_cancellation, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // The language row is the last lookup. Like every row above, it must exist in the layout, or
    // bind fails before reaching it.
    view = finder.findRequiredView(source, cn.seldenor.lianyouclient.R.id.setting_language, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the bound field is nulled. The click listeners remain on the views and still hold
    // target.
    target.setting_look_url = null;
  }
}
