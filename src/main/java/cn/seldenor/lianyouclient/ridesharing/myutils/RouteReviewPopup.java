/*
 * Bottom popup listing the stops of a shared trip, with each passenger's pickup or drop-off, in a
 * vertical RecyclerView. The route list is stored before the layout is inflated, because initViews
 * immediately builds the adapter from it. The adapter keeps the same list reference, so the list
 * must not be null and its size sets the row count. Each row's status label, colors and marker
 * depend on the point type and the stroke status, and the close icon dismisses the popup.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcRouteReviewBean;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class RouteReviewPopup extends BuilderPopupWindow implements View.OnClickListener {
    private List<SfcRouteReviewBean.DataBean> routes;
    private Context context;

    public RouteReviewPopup(Activity context, List<SfcRouteReviewBean.DataBean> routes) {
        super(context);
        this.context = context;
        this.routes = routes;

        layoutResource(R.layout.pop_win_route_review);
        animationStyle(R.style.showBottomPopAnim);
        height(ViewGroup.LayoutParams.MATCH_PARENT);
        alpha(1.0f);
        inflateFixedHeight();

        initViews();
    }

    private RecyclerView routeList;
    private ImageView closeIcon;

    /**
     * Installs a vertical LinearLayoutManager and an adapter over the routes given to the
     * constructor.
     */
    private void computeContentHeight() {
        routeList.setLayoutManager(new LinearLayoutManager(context));
        RouteAdapter2 adapter = new RouteAdapter2(context, routes);
        routeList.setAdapter(adapter);
    }

    private void initViews() {
        View contentView = getContentView();

        routeList = contentView.findViewById(R.id.rvRoute);
        closeIcon = contentView.findViewById(R.id.iv_cancel);
        closeIcon.setOnClickListener(this);

        // This runs inside the constructor, so the list is shown as it stood at construction.
        computeContentHeight();
    }

    /**
     * Only the close icon is registered, so any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }

    private class RouteAdapter2 extends RecyclerView.Adapter<RouteAdapter2.RouteViewHolder> {
        List<SfcRouteReviewBean.DataBean> items = new ArrayList<>();
        Context context;

        RouteAdapter2(Context context, List<SfcRouteReviewBean.DataBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {

            // Every row shows the user name and the origin address, whether the point is a pickup
            // or a drop-off.
            SfcRouteReviewBean.DataBean item = items.get(position);

            holder.nameText.setText(item.getUserName());
            holder.positionText.setText(item.getOriginAddress());

            int strokeStatus = item.getStrokeStatus();
            // Point type 0 labels the row as waiting for pickup; any other type labels it as
            // waiting for drop-off, and the color rules are the same for both.
            if (item.getPointType() == 0) {
                // 起点
                if (strokeStatus == 90 || strokeStatus == 95 || strokeStatus == 100) {
                    holder.statusText.setTextColor(Color.parseColor("#333333"));
                    holder.statusText.setText("待接");
                    holder.nameText.setTextColor(Color.parseColor("#333333"));
                    holder.positionText.setTextColor(Color.parseColor("#666666"));
                    // getDrawable(int) on Context needs API 21 or higher.
                    holder.circleView.setBackground(RouteReviewPopup.this.context.getDrawable(R.drawable.bg_circle_blue_route_review));
                    holder.lineView.setBackgroundColor(Color.parseColor("#418CE3"));
                } else if (strokeStatus == 105 || strokeStatus == 110 || strokeStatus == 120) {
                    holder.statusText.setText("待接");
                    holder.statusText.setTextColor(Color.parseColor("#418CE3"));
                    holder.nameText.setTextColor(Color.parseColor("#418CE3"));
                    holder.positionText.setTextColor(Color.parseColor("#666666"));
                    holder.circleView.setBackground(RouteReviewPopup.this.context.getDrawable(R.drawable.bg_circle_blue_route_review));
                    holder.lineView.setBackgroundColor(Color.parseColor("#418CE3"));
                } else if (strokeStatus == 130 || strokeStatus == 135) {
                    holder.statusText.setText("待接");
                    holder.statusText.setTextColor(Color.parseColor("#999999"));
                    holder.nameText.setTextColor(Color.parseColor("#999999"));
                    holder.positionText.setTextColor(Color.parseColor("#999999"));
                    holder.circleView.setBackground(RouteReviewPopup.this.context.getDrawable(R.drawable.bg_circle_gray_route_review));
                    holder.lineView.setBackgroundColor(Color.parseColor("#999999"));
                }
            } else {
                // 终点
                if (strokeStatus == 90 || strokeStatus == 95 || strokeStatus == 100) {
                    holder.statusText.setTextColor(Color.parseColor("#333333"));
                    holder.statusText.setText("待送");
                    holder.nameText.setTextColor(Color.parseColor("#333333"));
                    holder.positionText.setTextColor(Color.parseColor("#666666"));
                    holder.circleView.setBackground(RouteReviewPopup.this.context.getDrawable(R.drawable.bg_circle_blue_route_review));
                    holder.lineView.setBackgroundColor(Color.parseColor("#418CE3"));
                } else if (strokeStatus == 105 || strokeStatus == 110 || strokeStatus == 120) {
                    holder.statusText.setText("待送");
                    holder.statusText.setTextColor(Color.parseColor("#418CE3"));
                    holder.nameText.setTextColor(Color.parseColor("#418CE3"));
                    holder.positionText.setTextColor(Color.parseColor("#666666"));
                    holder.circleView.setBackground(RouteReviewPopup.this.context.getDrawable(R.drawable.bg_circle_blue_route_review));
                    holder.lineView.setBackgroundColor(Color.parseColor("#418CE3"));
                } else if (strokeStatus == 130 || strokeStatus == 135) {
                    holder.statusText.setText("待送");
                    holder.statusText.setTextColor(Color.parseColor("#999999"));
                    holder.nameText.setTextColor(Color.parseColor("#999999"));
                    holder.positionText.setTextColor(Color.parseColor("#999999"));
                    holder.circleView.setBackground(RouteReviewPopup.this.context.getDrawable(R.drawable.bg_circle_gray_route_review));
                    holder.lineView.setBackgroundColor(Color.parseColor("#999999"));
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent and false attaches nothing yet, so the RecyclerView can
            // apply the row layout params and add the row itself.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_route_review, parent, false);
            return new RouteViewHolder(view);
        }

        class RouteViewHolder extends RecyclerView.ViewHolder {
            View lineView;
            View circleView;
            TextView statusText;
            TextView nameText;
            TextView positionText;


            public RouteViewHolder(@NonNull View itemView) {
                super(itemView);
                circleView = itemView.findViewById(R.id.circle);
                lineView = itemView.findViewById(R.id.line);
                statusText = itemView.findViewById(R.id.status);
                nameText = itemView.findViewById(R.id.name);
                positionText = itemView.findViewById(R.id.position);
            }
        }
    }
}
