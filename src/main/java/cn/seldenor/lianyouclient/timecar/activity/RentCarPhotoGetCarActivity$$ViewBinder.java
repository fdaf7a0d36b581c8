/*
 * Connects the photo screen's layout to its activity: on bind, each view the activity uses is
 * looked up by resource id in the given source, cast to the field's type and stored on the target.
 * Every tappable view gets a debouncing listener that forwards to the target's single
 * onClick(View), which then branches on the view id. unbind only clears the stored field
 * references, so the activity must not touch these fields after unbinding. The set of ids here has
 * to match the @Bind fields and the @OnClick id list in the activity.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

/**
 * The type bound T lets the same binder fill fields and call onClick on this activity or any
 * subclass of it.
 */
public class RentCarPhotoGetCarActivity$$ViewBinder<T extends RentCarPhotoGetCarActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind, in the order written; a lookup failing partway leaves earlier fields
     * already assigned and later ones still null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, because each view only needs to live long
        // enough to be cast into its field and given its listener.
        View view;
        // findRequiredView throws instead of returning null when the id is missing from the
        // inflated layout. The quoted description names the field and method so the error points
        // at the binding that failed.
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_frontbumper, "field 'iv_sharecar_car_frontbumper' and method 'onClick'");
        // castView converts the found view to the declared field type (ImageView here) and fails
        // with the same description if the layout uses an incompatible widget for that id.
        target.iv_sharecar_car_frontbumper = finder.castView(view, R.id.iv_sharecar_car_frontbumper, "field 'iv_sharecar_car_frontbumper'");
        // ButterKnife's debouncing listener keeps one enabled flag shared by all its instances. A
        // click disables it and posts the re-enable to the view, so a second tap on any bound view
        // before that post runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards the clicked view itself, so the activity's onClick tells
                // the body parts apart only by view.getId().
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_thehood, "field 'iv_sharecar_car_thehood' and method 'onClick'");
        target.iv_sharecar_car_thehood = finder.castView(view, R.id.iv_sharecar_car_thehood, "field 'iv_sharecar_car_thehood'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_bootlid, "field 'iv_sharecar_car_bootlid' and method 'onClick'");
        target.iv_sharecar_car_bootlid = finder.castView(view, R.id.iv_sharecar_car_bootlid, "field 'iv_sharecar_car_bootlid'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_rearbumper, "field 'iv_sharecar_car_rearbumper' and method 'onClick'");
        target.iv_sharecar_car_rearbumper = finder.castView(view, R.id.iv_sharecar_car_rearbumper, "field 'iv_sharecar_car_rearbumper'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_frontleft, "field 'iv_sharecar_car_frontleft' and method 'onClick'");
        target.iv_sharecar_car_frontleft = finder.castView(view, R.id.iv_sharecar_car_frontleft, "field 'iv_sharecar_car_frontleft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_leftfrontwheel, "field 'iv_sharecar_car_leftfrontwheel' and method 'onClick'");
        target.iv_sharecar_car_leftfrontwheel = finder.castView(view, R.id.iv_sharecar_car_leftfrontwheel, "field 'iv_sharecar_car_leftfrontwheel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_leftmirror, "field 'iv_sharecar_car_leftmirror' and method 'onClick'");
        target.iv_sharecar_car_leftmirror = finder.castView(view, R.id.iv_sharecar_car_leftmirror, "field 'iv_sharecar_car_leftmirror'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_leftdoor, "field 'iv_sharecar_car_leftdoor' and method 'onClick'");
        target.iv_sharecar_car_leftdoor = finder.castView(view, R.id.iv_sharecar_car_leftdoor, "field 'iv_sharecar_car_leftdoor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_leftrearwheel, "field 'iv_sharecar_car_leftrearwheel' and method 'onClick'");
        target.iv_sharecar_car_leftrearwheel = finder.castView(view, R.id.iv_sharecar_car_leftrearwheel, "field 'iv_sharecar_car_leftrearwheel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_leftrear, "field 'iv_sharecar_car_leftrear' and method 'onClick'");
        target.iv_sharecar_car_leftrear = finder.castView(view, R.id.iv_sharecar_car_leftrear, "field 'iv_sharecar_car_leftrear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_frontright, "field 'iv_sharecar_car_frontright' and method 'onClick'");
        target.iv_sharecar_car_frontright = finder.castView(view, R.id.iv_sharecar_car_frontright, "field 'iv_sharecar_car_frontright'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_rightfrontwheel, "field 'iv_sharecar_car_rightfrontwheel' and method 'onClick'");
        target.iv_sharecar_car_rightfrontwheel = finder.castView(view, R.id.iv_sharecar_car_rightfrontwheel, "field 'iv_sharecar_car_rightfrontwheel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_rightmirror, "field 'iv_sharecar_car_rightmirror' and method 'onClick'");
        target.iv_sharecar_car_rightmirror = finder.castView(view, R.id.iv_sharecar_car_rightmirror, "field 'iv_sharecar_car_rightmirror'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_rightdoor, "field 'iv_sharecar_car_rightdoor' and method 'onClick'");
        target.iv_sharecar_car_rightdoor = finder.castView(view, R.id.iv_sharecar_car_rightdoor, "field 'iv_sharecar_car_rightdoor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_rightrearwheel, "field 'iv_sharecar_car_rightrearwheel' and method 'onClick'");
        target.iv_sharecar_car_rightrearwheel = finder.castView(view, R.id.iv_sharecar_car_rightrearwheel, "field 'iv_sharecar_car_rightrearwheel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_sharecar_car_rightrear, "field 'iv_sharecar_car_rightrear' and method 'onClick'");
        target.iv_sharecar_car_rightrear = finder.castView(view, R.id.iv_sharecar_car_rightrear, "field 'iv_sharecar_car_rightrear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The extra-photo button is bound both as a field and as a click source, because the
        // activity changes its background to show slot 17's photo state.
        view = (View) finder.findRequiredView(source, R.id.bt_addotherimage, "field 'bt_addotherimage' and method 'onClick'");
        target.bt_addotherimage = finder.castView(view, R.id.bt_addotherimage, "field 'bt_addotherimage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The layout, remark box, progress view, title and charge label are bound only as fields
        // with no listener, since the activity just reads or sets their content.
        view = (View) finder.findRequiredView(source, R.id.ll_main, "field 'll_main'");
        target.ll_main = finder.castView(view, R.id.ll_main, "field 'll_main'");
        view = (View) finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
        view = (View) finder.findRequiredView(source, R.id.cp_car_quantity, "field 'cp_car_quantity'");
        target.cp_car_quantity = finder.castView(view, R.id.cp_car_quantity, "field 'cp_car_quantity'");
        view = (View) finder.findRequiredView(source, R.id.tv_rentcar_title, "field 'tv_rentcar_title'");
        target.tv_rentcar_title = finder.castView(view, R.id.tv_rentcar_title, "field 'tv_rentcar_title'");
        // The submit button is debounced like the others, which keeps a quick double tap from
        // starting two submissions through the same onClick branch.
        view = (View) finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
        target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_quantity, "field 'tv_quantity'");
        target.tv_quantity = finder.castView(view, R.id.tv_quantity, "field 'tv_quantity'");
        // The back arrow has a listener but no field, so the activity never holds a reference to
        // it and unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears only the field references set in bind; the listeners stay attached to the views and
     * still point at the target.
     */
    @Override
    public void unbind(T target) {
        target.iv_sharecar_car_frontbumper = null;
        target.iv_sharecar_car_thehood = null;
        target.iv_sharecar_car_bootlid = null;
        target.iv_sharecar_car_rearbumper = null;
        target.iv_sharecar_car_frontleft = null;
        target.iv_sharecar_car_leftfrontwheel = null;
        target.iv_sharecar_car_leftmirror = null;
        target.iv_sharecar_car_leftdoor = null;
        target.iv_sharecar_car_leftrearwheel = null;
        target.iv_sharecar_car_leftrear = null;
        target.iv_sharecar_car_frontright = null;
        target.iv_sharecar_car_rightfrontwheel = null;
        target.iv_sharecar_car_rightmirror = null;
        target.iv_sharecar_car_rightdoor = null;
        target.iv_sharecar_car_rightrearwheel = null;
        target.iv_sharecar_car_rightrear = null;
        target.bt_addotherimage = null;
        target.ll_main = null;
        target.et_remark = null;
        target.cp_car_quantity = null;
        target.tv_rentcar_title = null;
        target.bt_submit = null;
        target.tv_quantity = null;
    }
}
