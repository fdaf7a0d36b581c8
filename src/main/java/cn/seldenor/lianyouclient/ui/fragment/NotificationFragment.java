/*
 * Shows the notification layout and binds a NotificationPresenter to itself. The presenter and the
 * inflated root view are both kept in fields and reused. A later onCreate or onCreateView on the
 * same instance therefore binds or returns the existing objects instead of creating new ones.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.fragment.timecar.BaseFragmentRentCar;

import com.umeng.pro.NotificationPresenter;

public class NotificationFragment extends BaseFragmentRentCar  {

    private NotificationPresenter presenter;
    /**
     * Host activity as a Context, refreshed on each onCreateView.
     */
    private Context activity;
    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only once, so a repeat onCreate on the same instance reuses it and only calls
        // bind(this) again.
        if (presenter == null) {
            presenter = new NotificationPresenter();
        }
        presenter.bind(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // Once inflated, the same root view is returned on later calls. attachToRoot is false
        // because the fragment framework adds the returned view to the container itself.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        }
        return rootView;
    }
}
