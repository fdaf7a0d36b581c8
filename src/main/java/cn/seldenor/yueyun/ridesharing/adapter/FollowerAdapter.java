/*
 * Lists users in a follow relationship with avatar, gender icon, nickname and a decade and
 * profession line. relationType, fixed at construction, picks both the relation icon and the
 * action code given to that icon's click handler. The handler passes the user id and the action to
 * a method on the hosting activity. Tapping the avatar opens that user's homepage.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.FollowerBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.ConvernedAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.FollowerAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.MyHomepageAty;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class FollowerAdapter extends BaseRecyclerAdapter<FollowerBean.DataBean.ConcernsBean>{

    int relationType;
    public FollowerAdapter(Context context, List<FollowerBean.DataBean.ConcernsBean> datas, int layoutId, int relationType) {
        super(context, datas, layoutId);
        this.relationType = relationType;
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, final FollowerBean.DataBean.ConcernsBean concernsBean) {
        // Circle-cropped and skipping the memory cache, so each bind loads the avatar again
        // instead of reusing an in-memory copy.
        Glide.with(context).load(concernsBean.getAvatar()).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.skipMemoryCacheOf(true)).into((ImageView) holder.getView(R.id.iv_avatar));
        // Gender 1 shows the male icon, and any other value shows the female one.
        holder.setImageResource(R.id.iv_gender, concernsBean.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        holder.setText(R.id.tv_name, concernsBean.getNickname());
        // For example, decade 90 and profession teacher give "90", then the after string, then " ·
        // teacher".
        holder.setText(R.id.tv_credit, concernsBean.getDecade() + context.getString(R.string.after) + " · " +concernsBean.getProfession());
        if (relationType == 1){ //我关注的
            holder.setImageResource(R.id.iv_centern, R.mipmap.fellow_traveler_wgzd);
        }else if (relationType == 2){
            holder.setImageResource(R.id.iv_centern, R.mipmap.icon_fellow_traveler_guanzwd);
        }else if (relationType == 3){   //相互关注
            holder.setImageResource(R.id.iv_centern, R.mipmap.fellow_traveler_each_other);
        }

        if (relationType == 1){ //我关注的
            // Relations 1 and 3 bind action 2, and relation 2 binds action 1.
            bindActionButton(holder, concernsBean.getUser_id(), 2);
        }else if (relationType == 2) { //关注我的
            bindActionButton(holder, concernsBean.getUser_id(), 1);
        }else if (relationType == 3) {  //相互关注
            bindActionButton(holder, concernsBean.getUser_id(), 2);
        }


        holder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyHomepageAty.start(context, concernsBean.getUser_id(), 2);
            }
        });

        RecyclerView rvCommonRoute = (RecyclerView)holder.getView(R.id.rv_follower_common_route);
    }

    private void bindActionButton(RecyclerViewHolder holder, final int userId, final int actionType){
        holder.setOnClickListener(R.id.iv_centern, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 3 calls FollowerAty.loadFollowers and any other action calls
                // ConvernedAty.requestPage. Context is cast to that activity, so the adapter must
                // be hosted by it.
                if (actionType == 3){
                    ((FollowerAty)context).loadFollowers(userId, actionType);
                }else {
                    ((ConvernedAty)context).requestPage(userId, actionType);
                }
            }
        });
    }
}
