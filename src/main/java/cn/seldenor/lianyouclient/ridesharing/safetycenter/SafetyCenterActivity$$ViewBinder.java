/*
 * Wires SafetyCenterActivity to its layout. bind looks up each required view by id in source,
 * casts it into the matching target field, and puts click listeners on six rows and the back icon.
 * Every listener forwards to the one target.onClick, which tells the sources apart by view id.
 * unbind clears the eight view fields that bind filled, so it belongs after bind, once the
 * activity is done with its views.
 */
package cn.seldenor.lianyouclient.ridesharing.safetycenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class SafetyCenterActivity$$ViewBinder<T extends cn.seldenor.lianyouclient.ridesharing.safetycenter.SafetyCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field in that error. A layout edit that drops one of these ids therefore fails at bind time
    // rather than later as a null field.
    target.idStatus = finder.castView((View) finder.findRequiredView(source, R.id.idStatus, "field 'idStatus'"), R.id.idStatus, "field 'idStatus'");
    target.classStatus = finder.castView((View) finder.findRequiredView(source, R.id.classStatus, "field 'classStatus'"), R.id.classStatus, "field 'classStatus'");
    target.protectStatus = finder.castView((View) finder.findRequiredView(source, R.id.protectStatus, "field 'protectStatus'"), R.id.protectStatus, "field 'protectStatus'");
    target.contactStatus = finder.castView((View) finder.findRequiredView(source, R.id.contactStatus, "field 'contactStatus'"), R.id.contactStatus, "field 'contactStatus'");
    target.phoneStatus = finder.castView((View) finder.findRequiredView(source, R.id.phoneStatus, "field 'phoneStatus'"), R.id.phoneStatus, "field 'phoneStatus'");
    target.insuranceStatus = finder.castView((View) finder.findRequiredView(source, R.id.insuranceStatus, "field 'insuranceStatus'"), R.id.insuranceStatus, "field 'insuranceStatus'");
    // rl_class is both stored in rlClass and made clickable, so one lookup serves both uses and
    // the description string names both.
    view = finder.<View>findRequiredView(source, R.id.rl_class, "field 'rlClass' and method 'onClick'");
    target.rlClass = finder.castView(view, R.id.rl_class, "field 'rlClass'");
    // The debouncing listener drops repeat clicks that land before the main thread's next frame,
    // so a double tap does not start the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.classLine = finder.<View>findRequiredView(source, R.id.classLine, "field 'classLine'");
    // The back icon and the remaining rows have no field. Their views are used only to attach
    // listeners, so unbind has nothing to clear for them.
    view = finder.<View>findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.rl_identity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.rl_contact, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.rl_protect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.rl_insurance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.idStatus = null;
    target.classStatus = null;
    target.protectStatus = null;
    target.contactStatus = null;
    target.phoneStatus = null;
    target.insuranceStatus = null;
    target.rlClass = null;
    target.classLine = null;
  }
}
