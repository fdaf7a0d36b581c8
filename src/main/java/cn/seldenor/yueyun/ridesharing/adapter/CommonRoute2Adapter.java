/*
 * Shows saved common routes in a swipe-menu RecyclerView and turns row taps into activity
 * launches. The swipe-menu base asks for the bare content view, which is inflated here and then
 * wrapped in a RouteViewHolder. Binding fills the texts and installs two index listeners on the
 * holder. The holder's click handler finds the row's current adapter position and passes it to the
 * edit listener or the row listener, depending on which view was tapped. Those listeners read the
 * route at that index from the shared routes list, and driverMode, fixed at construction, picks
 * which search screen a row tap opens.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.CommonrouteBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.AddCommonRouteAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.CommonRouteAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.SearchCommonDriverRouteAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.SearchCommonRouteAty;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

import vellanix.ezcx.net.apublic.common.listener.OnIndexListener;
import vellanix.ezcx.net.apublic.utils.DateUtils;

public class CommonRoute2Adapter extends SwipeMenuAdapter<CommonRoute2Adapter.RouteViewHolder> {

    protected Context       context;
    /**
     * Held by reference from the constructor. Listeners index into it at click time, so it must
     * still hold the tapped row when a click arrives.
     */
    List<CommonrouteBean.DataBean.RouteBean> routes;
    /**
     * Sent as the is_driver extra when editing. On a row tap, 0 selects the driver-route search
     * screen and any other value selects the other search screen.
     */
    int                                      driverMode = 0;

    public CommonRoute2Adapter(Context context, List<CommonrouteBean.DataBean.RouteBean> routes, int driverMode) {
        this.context = context;
        this.routes = routes;
        this.driverMode = driverMode;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound and routes.get is never reached.
        return routes == null ? 0 : routes.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the view comes back unattached and the caller
        // decides where it goes.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_route2, parent, false);
    }

    @Override
    public CommonRoute2Adapter.RouteViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new RouteViewHolder(realContentView);
    }


    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        // New listener objects are installed on every bind, replacing those left from the holder's
        // previous row. They use the index the holder passes at click time, not this bind-time
        // position, so a row that moves after binding still resolves to the right route.
        holder.bind(routes.get(position));

        /**
         * 编辑按钮设置监听
         */
        holder.setOnItemClickListener(new OnIndexListener() {
            @Override
            public void onIndexChanged(int index) {
                // Edit path: opens the route editor with the mode and the tapped route.
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run even when context is not an
                // activity.
                Intent intent = new Intent(context, AddCommonRouteAty.class);
                intent.putExtra("is_driver", driverMode);
                intent.putExtra("routeBean", routes.get(index));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        /**
         * 列表item设置点击事件
         */
        holder.setOnItemClickListener2(new OnIndexListener() {
            @Override
            public void onIndexChanged(int index) {
                Intent intent;
                // Row path: driverMode 0 opens SearchCommonDriverRouteAty and anything else opens
                // SearchCommonRouteAty, both with the tapped route. The launch casts context to
                // CommonRouteAty, so this branch needs the adapter to be built with that activity.
                if (driverMode == 0){
                    intent = new Intent(context, SearchCommonDriverRouteAty.class);
                    intent.putExtra("routeBean", routes.get(index));
                }else {
                    intent = new Intent(context, SearchCommonRouteAty.class);
                    intent.putExtra("routeBean", routes.get(index));
                }
                ((CommonRouteAty) context).startActivity(intent);
            }
        });
    }

    /**
     * Serves as its own click listener, so one handler covers the root view, the update text and
     * the row layout, and it dispatches on the tapped view's id.
     */
    static class RouteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        OnIndexListener         onItemClickListener;
        OnIndexListener         onItemClickListener2;
        TextView                tagView;
        TextView                timeView;
        TextView                updateView;
        TextView                startAddressView;
        TextView                endAddressView;
        RelativeLayout          clickLayout;
        LinearLayout            routeLayout;

        public RouteViewHolder(View realContentView) {
            super(realContentView);
            realContentView.setOnClickListener(this);
            routeLayout = (LinearLayout) realContentView.findViewById(R.id.ll_root);
            tagView = (TextView) realContentView.findViewById(R.id.route_tag);
            timeView = (TextView) realContentView.findViewById(R.id.route_time);
            updateView = (TextView) realContentView.findViewById(R.id.route_update);
            startAddressView = (TextView) realContentView.findViewById(R.id.route_startaddress);
            endAddressView = (TextView) realContentView.findViewById(R.id.route_endaddress);
            clickLayout = (RelativeLayout) realContentView.findViewById(R.id.rl_click);
            updateView.setOnClickListener(this);
            routeLayout.setOnClickListener(this);
        }

        /**
         * Sets only the label, the formatted start time and both addresses. The update and click
         * views keep their layout content.
         */
        public void bind(CommonrouteBean.DataBean.RouteBean routeBean){
            tagView.setText(routeBean.getLabel());
            timeView.setText(DateUtils.formatTime(routeBean.getStart_time()));
            startAddressView.setText(routeBean.getOrigin());
            endAddressView.setText(routeBean.getDestination());
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the row is being removed or its position is not yet known. The tap
            // is dropped instead of sending -1 into routes.get.
            if (getAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }
            // A tap on route_update goes to the edit listener and a tap on ll_root goes to the row
            // listener. A tap on any other view, including the root unless it carries one of these
            // ids, does nothing.
            if (view.getId() == R.id.route_update){
                if (onItemClickListener != null){
                    onItemClickListener.onIndexChanged(getAdapterPosition());
                }
            }else if(view.getId() == R.id.ll_root){
                if (onItemClickListener2 != null){
                    onItemClickListener2.onIndexChanged(getAdapterPosition());
                }
            }
        }

        public void setOnItemClickListener(OnIndexListener onItemClickListener){
            this.onItemClickListener = onItemClickListener;
        }

        public void setOnItemClickListener2(OnIndexListener onItemClickListener){
            this.onItemClickListener2 = onItemClickListener;
        }
    }
}
