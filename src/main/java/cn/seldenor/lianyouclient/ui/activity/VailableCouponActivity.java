/*
 * Activity backed by a VailableCouponPresenter, whose layout activity_vailable_coupon holds the
 * RecyclerView bound into mRvCoupon. It gives OldBaseActivity its layout and presenter through
 * overrides, and reads its launch extras in setFirstLoadDone.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.seldenor.lianyouclient.R;

import com.umeng.pro.VailableCouponPresenter;

import java.util.ArrayList;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;

public class VailableCouponActivity extends OldBaseActivity<VailableCouponActivity, VailableCouponPresenter> {
    @Bind(R.id.rv_coupon)
    RecyclerView mRvCoupon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vailable_coupon;
    }

    @Override
    protected VailableCouponPresenter createPresenter() {
        return new VailableCouponPresenter();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // A missing serviceType extra reads as -1, and a missing price reads as null.
        int mServiceType = getIntent().getIntExtra("serviceType", -1);
        String mPrice = getIntent().getStringExtra("price");
        new ArrayList<>();
    }
}
