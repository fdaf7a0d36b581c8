/*
 * Shows the user's behaviour score screen. The score, its analysis text and its update time come
 * from the launching Intent. A semicircle gauge shows the score as a share of 1000, and a
 * horizontal list shows the perks or penalties for the score's tier. initView looks up and wires
 * the views, and setFirstLoadDone later fills them, so the view fields must already be set when
 * the data step runs. Clicks close the screen, open one of two sibling screens, or open a web page
 * of rules whose title depends on which link was tapped.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.adapter.SpaceItemDecoration;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.yueyun.ridesharing.widget.SemicircleView;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * Bound to BehaviourPresenter through OldBaseActivity and acts as its own click listener, so one
 * onClick serves every view wired in initListeners.
 */
public class BehaviourActivity extends OldBaseActivity<BehaviourActivity,BehaviourPresenter> implements View.OnClickListener {
// ============================== 变量

    private long updateTime;

// ============================== View声明
    private ImageView backIcon;
    private SemicircleView semicircle;                                     //半圆View
    private TextView influenceText,pointText,analyzeText,changeText,updateTimeText,moreText;    //影响行为分、行为分、行为分分析、更改上报、分更新时间、更多文本TextView
    private RecyclerView powerList;
    private TextView introduceText,countRuleText,updateRuleText;           //规则与介绍文本TextView


// ============================== 数据区
    private String pointValue;
    /**
     * Analysis text from the BEHAVIOR_TEXT extra, shown as "--" when absent.
     */
    private String textValue;

// ============================== 功能区
    @Override
    protected void initView() {
        super.initView();
        // Views must be looked up before listeners are attached, because initListeners calls
        // methods on the fields set here.
        initViews();
        initListeners();
    }

    /**
     * 初始化view
     */
    private void initViews(){
        backIcon = findViewById(R.id.iv_back);
        semicircle = findViewById(R.id.semicircleView);
        influenceText = findViewById(R.id.tv_influence);
        pointText = findViewById(R.id.tv_point);
        analyzeText = findViewById(R.id.tv_pointAnalyze);
        changeText = findViewById(R.id.tv_change);
        updateTimeText = findViewById(R.id.tv_updateTime);
        moreText = findViewById(R.id.tv_more);
        powerList = findViewById(R.id.powerRv);
        introduceText = findViewById(R.id.tv_introduce);
        countRuleText = findViewById(R.id.tv_countRule);
        updateRuleText = findViewById(R.id.tv_updateRule);
    }

    /**
     * 初始化监听
     */
    private void initListeners(){
        // Each listener is this activity, and onClick tells the views apart by id; pointText,
        // analyzeText, semicircle and powerList get no listener.
        backIcon.setOnClickListener(this);
        influenceText.setOnClickListener(this);
        changeText.setOnClickListener(this);
        moreText.setOnClickListener(this);
        introduceText.setOnClickListener(this);
        countRuleText.setOnClickListener(this);
        updateRuleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The influence label and the "more" text both open the same influence screen; ids not
        // listed here do nothing.
        switch (v.getId()){
            case R.id.iv_back :
                finish();
                break;
            case R.id.tv_influence :
            case R.id.tv_more :
                didJump2Influence();
                break;
            case R.id.tv_change :
                didJump2Report();
                break;
            case R.id.tv_introduce :
                didJump2Introduction();
                break;
            case R.id.tv_countRule :
                didJump2CountRule();
                break;
            case R.id.tv_updateRule :
                didJump2UpdateRule();
                break;
        }
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // Each extra has a fallback: missing text extras show "--" and a missing time becomes 0
        // before formatting.
        Intent intent = getIntent();
        if (intent!=null){
            pointValue = intent.getStringExtra("BEHAVIOR_POINT");
            pointText.setText(pointValue==null ?"--":pointValue);
            textValue = intent.getStringExtra("BEHAVIOR_TEXT");
            analyzeText.setText(textValue==null ?"--":textValue);
            updateTime = intent.getLongExtra("BEHAVIOR_UPDATETIME",0);
            String updateValue = DateUtils.formatDate(updateTime);
            updateTimeText.setText(updateValue);
            if (pointValue!=null){
                // Maps the score onto a 0 to 100 gauge on a 1000-point scale, so "850" gives 850 /
                // 1000 * 100 = 85.0; the string must parse as a number.
                float percent = Float.parseFloat(pointValue)/1000*100;
                semicircle.setProgress(percent);
            }
        }
        // The perk list scrolls sideways, with a SpaceItemDecoration built from 20 and true placed
        // between items.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        powerList.setLayoutManager(manager);
        powerList.addItemDecoration(new SpaceItemDecoration(20,true));
        if (pointValue!=null){
            // The adapter takes the score as an int, so pointValue must be a whole-number string
            // here; with no score the list gets no adapter and shows nothing.
            PowerAdapter adapter = new PowerAdapter(this,Integer.parseInt(pointValue));
            powerList.setAdapter(adapter);
        }
    }

    @Override
    protected BehaviourPresenter createPresenter() {
        return new BehaviourPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_behaviour;
    }

// ============================== 跳转

    private void didJump2Influence() {
        Intent intent = new Intent(this,BehaviourInfluenceActivity.class);
        startActivity(intent);
    }

    /**
     * 上报部分
     */
    private void didJump2Report() {
        Intent intent = new Intent(this, BehaviourReportActivity.class);
        startActivity(intent);
    }

    /**
     * 介绍部分
     */
    private void didJump2Introduction() {
        // All three rule links send the same URL, built from the base URL plus the current time in
        // milliseconds, along with fixed ruleType and type values; only the Title differs. The
        // timestamp makes the URL differ on every call.
        Bundle bundle = new Bundle();
        bundle.putString("Title", "行为分介绍");
        bundle.putString("URL", UrlUtils.getBaseUrl(context)+"/#/rule?"+"timestamp="+System.currentTimeMillis());
        bundle.putString("ruleType", "3");
        bundle.putString("type", "SFC");
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    /**
     * 计算规则
     */
    private void didJump2CountRule() {
        // Same bundle as the introduction link except for the title.
        Bundle bundle = new Bundle();
        bundle.putString("Title", "行为分计算规则");
        bundle.putString("URL", UrlUtils.getBaseUrl(context)+"/#/rule?"+"timestamp="+System.currentTimeMillis());
        bundle.putString("ruleType", "3");
        bundle.putString("type", "SFC");
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    /**
     * 更新机制
     */
    private void didJump2UpdateRule() {
        // Same bundle as the introduction link except for the title.
        Bundle bundle = new Bundle();
        bundle.putString("Title", "行为分更新机制");
        bundle.putString("URL", UrlUtils.getBaseUrl(context)+"/#/rule?"+"timestamp="+System.currentTimeMillis());
        bundle.putString("ruleType", "3");
        bundle.putString("type", "SFC");
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }
// ============================== 内部类
    private static class PowerAdapter extends RecyclerView.Adapter<PowerAdapter.PowerViewHolder>{

        /**
         * Used only to get a LayoutInflater in onCreateViewHolder.
         */
        Context context;
        /**
         * Filled once by the constructor and never changed afterwards, so the item count is fixed
         * for the adapter's life.
         */
        List<PowerItem> items = new ArrayList<>();

        PowerAdapter(Context context,int point){
            this.context = context;
            buildItems(point);
        }

        /**
         * 按行为分档位生成权益列表
         */
        private void buildItems(int value){

            // Tiers are tested from highest down, so a score lands in the first band it reaches.
            // 900 and above gives three perks, 800 to 899 gives two, 600 to 799 gives one, 400 to
            // 599 gives one penalty item, and anything lower, including negatives, gives two
            // penalty items. For example, 850 fails the first test, passes value>=800 and gets the
            // high-score badge and priority push items.
            if (value>=900){
                PowerItem bigMemberPower = new PowerItem();
                bigMemberPower.setIcon(R.mipmap.icon_highscore);
                bigMemberPower.setTitle("高分用户标识");
                PowerItem priority = new PowerItem();
                priority.setIcon(R.mipmap.icon_publish);
                priority.setTitle("优先推送行程");
                PowerItem kefu = new PowerItem();
                kefu.setIcon(R.mipmap.icon_kefu);
                kefu.setTitle("专线客服");
                items.add(bigMemberPower);
                items.add(priority);
                items.add(kefu);
            }else if (value>=800){
                PowerItem bigMemberPower = new PowerItem();
                bigMemberPower.setIcon(R.mipmap.icon_highscore);
                bigMemberPower.setTitle("高分用户标识");
                PowerItem priority = new PowerItem();
                priority.setIcon(R.mipmap.icon_publish);
                priority.setTitle("优先推送行程");
                items.add(bigMemberPower);
                items.add(priority);
            }else if (value>=600){
                PowerItem priority = new PowerItem();
                priority.setIcon(R.mipmap.icon_publish);
                priority.setTitle("优先推送行程");
                items.add(priority);
            }else if (value>=400){
                PowerItem powerItem = new PowerItem();
                powerItem.setIcon(R.mipmap.icon_onepointfive);
                powerItem.setTitle("1.5倍违约金");
                items.add(powerItem);
            }else {
                PowerItem twice = new PowerItem();
                twice.setIcon(R.mipmap.icon_twice);
                twice.setTitle("2.0倍违约金");
                PowerItem acceptLimit = new PowerItem();
                acceptLimit.setIcon(R.mipmap.icon_acceptlimit);
                acceptLimit.setTitle("接单次数限制");
                items.add(twice);
                items.add(acceptLimit);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public PowerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            // Inflated with attachToRoot false because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_sfc_power,viewGroup,false);
            return new PowerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PowerViewHolder powerViewHolder, int i) {

            // Binds by position straight from items; icon is the drawable resource id set in
            // buildItems.
            PowerItem powerItem = items.get(i);
            powerViewHolder.text.setText(powerItem.getTitle());
            powerViewHolder.icon.setImageResource(powerItem.getIcon());
        }

        static class PowerViewHolder extends RecyclerView.ViewHolder{

            ImageView icon;
            TextView text;

            /**
             * Looks up the two child views once per holder so binding does not search the tree
             * again.
             */
            public PowerViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.icon);
                text = itemView.findViewById(R.id.text);
            }
        }

        /**
         * Plain pair of a resource id and a title; icon stays 0 until setIcon is called.
         */
        static class PowerItem {
            int icon;
            String title;

            public int getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public void setIcon(int icon) {
                this.icon = icon;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
