/*
 * Shows the user's ride-sharing profile page: name, portrait, behaviour score, points, balance,
 * trip and comment counts, and three certification statuses, with entries that open detail,
 * certification and web pages. Each onResume resets the portrait index and asks the presenter to
 * load customer info, and pull-to-refresh asks again. showUserInfo copies the response into fields
 * and views, and onClick later reads those fields to decide what to open. Until a first response
 * arrives, the name and tag fields stay null, so the edit and evaluation entries do nothing.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ridesharing.driverauth.DriverAuthActivity;
import cn.seldenor.lianyouclient.ridesharing.driverauth.OADriverAuthActivity;
import cn.seldenor.lianyouclient.ridesharing.myutils.HeadImageUtils;
import cn.seldenor.lianyouclient.timecar.activity.RentCarAuthenticationCarActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.CarEnterpriseUserInfoActivity;

import java.io.Serializable;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCustomerInfoBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

public class MyRidesharingPageActivity extends OldBaseActivity<MyRidesharingPageActivity, MyRidesharingPresenter> implements View.OnClickListener {
    private LinearLayout topBar;
    private RelativeLayout detailLayout;
    private ImageView backButton;
    private SwipeRefreshLayout refreshLayout;
    private RelativeLayout integralLayout;
    private RelativeLayout balanceLayout;
    private RelativeLayout behaviorPointLayout;
    private LinearLayout evaluationLayout;
    private TextView nameText;
    private TextView behaviorPointText;
    private TextView balancePointText;
    private TextView driveTimesText;
    private TextView commentsText;
    /**
     * Null until showUserInfo runs; the evaluation click only proceeds once it is set.
     */
    private List<SfcCustomerInfoBean.DataBean.ComTagInfoBean> comTagInfos;
    private TextView commentRateText;
    private TextView integralText;
    private RelativeLayout personAuthLayout;
    private RelativeLayout driverAuthLayout;
    private RelativeLayout oaDriverAuthLayout;
    private View oaLine;
    private LinearLayout historyLayout;
    private RelativeLayout msgLayout;
    private LinearLayout safetyLayout;
    private LinearLayout adviseLayout;
    private LinearLayout contactLayout;
    private LinearLayout ruleLayout;
    private TextView personAuthStatusText;
    private TextView driverAuthStatusText;
    private TextView oaDriverAuthStatusText;
    private ImageView portraitImage;
    /**
     * Portrait index passed to HeadImageUtils and to EditMsgActivity; reset to 1 on each resume
     * until the server value replaces it.
     */
    private int headImg;
    /**
     * Doubles as a loaded flag: the detail and message clicks are ignored while it is null.
     */
    private String userName;
    private String behaviorPoint;
    private String behaviorText;
    private long behaviorUpdateTime;
    private String balance;
    /**
     * Raw certification code from the response; codes "0" to "3" get labels in setAuthStatus, and
     * onClick branches on the same codes.
     */
    private String personAuthCode;
    private String driverAuthCode;
    private String oaAuthCode;

    private void initViews() {
        topBar = findViewById(R.id.ll_topBar);
        detailLayout = findViewById(R.id.rl_detail);
        backButton = findViewById(R.id.iv_back);
        refreshLayout = findViewById(R.id.refresh);
        integralLayout = findViewById(R.id.rl_integral);
        balanceLayout = findViewById(R.id.rl_balance);
        behaviorPointLayout = findViewById(R.id.rl_behaviorPoint);
        evaluationLayout = findViewById(R.id.ll_evaluation);
        nameText = findViewById(R.id.tv_name);
        integralText = findViewById(R.id.tv_integral);
        behaviorPointText = findViewById(R.id.tv_behaviorPoint);
        balancePointText = findViewById(R.id.tv_balancePoint);
        driveTimesText = findViewById(R.id.tv_driveTimes);
        commentsText = findViewById(R.id.tv_comments);
        commentRateText = findViewById(R.id.tv_commentRate);
        personAuthStatusText = findViewById(R.id.tv_personAuthStatus);
        driverAuthStatusText = findViewById(R.id.tv_driverAuthStatus);
        oaDriverAuthStatusText = findViewById(R.id.tv_OADriverAuthStatus);
        personAuthLayout = findViewById(R.id.rl_personAuth);
        driverAuthLayout = findViewById(R.id.rl_driverAuth);
        oaDriverAuthLayout = findViewById(R.id.rl_OADriverAuth);
        oaLine = findViewById(R.id.oaLine);
        historyLayout = findViewById(R.id.ll_history);
        msgLayout = findViewById(R.id.rl_msg);
        safetyLayout = findViewById(R.id.ll_safety);
        adviseLayout = findViewById(R.id.ll_advise);
        contactLayout = findViewById(R.id.ll_contact);
        ruleLayout = findViewById(R.id.ll_rule);
        portraitImage = findViewById(R.id.iv_portrait);
    }

    private void initListeners() {
        // Each pull triggers a fresh customer-info load; stopRefresh is the public way to end the
        // spinner.
        refreshLayout.setColorSchemeResources(R.color.status_bar_color);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadCustomerInfo();
            }
        });
        backButton.setOnClickListener(this);
        detailLayout.setOnClickListener(this);
        integralLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        behaviorPointLayout.setOnClickListener(this);
        evaluationLayout.setOnClickListener(this);
        personAuthLayout.setOnClickListener(this);
        driverAuthLayout.setOnClickListener(this);
        oaDriverAuthLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        msgLayout.setOnClickListener(this);
        safetyLayout.setOnClickListener(this);
        adviseLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        ruleLayout.setOnClickListener(this);
    }

    public void showDataError() {
        ToastUtil.showLong(getApplicationContext(), "数据错误");
    }

    /**
     * Null-checked so it can be called before initView has looked up the refresh layout.
     */
    public void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_detail:
            case R.id.rl_msg:
                // Name and portrait index are only available after the first successful load, so
                // the edit screen opens only then.
                if (userName != null) {
                    Intent intent = new Intent(this, EditMsgActivity.class);
                    intent.putExtra("HEAD_IMG", headImg);
                    intent.putExtra("USER_NAME", userName);
                    startActivity(intent);
                }
                break;
            case R.id.rl_integral:
                startActivity(new Intent(this, CarEnterpriseUserInfoActivity.class));
                break;
            case R.id.rl_balance:
                startActivity(new Intent(this, cn.seldenor.lianyouclient.ui.activity.BalanceActivity.class));
                break;
            case R.id.rl_behaviorPoint:
                // Passes the score, its level text and its update time exactly as stored by the
                // last showUserInfo; before that they are null or 0.
                Intent intent = new Intent(this, BehaviourActivity.class);
                intent.putExtra("BEHAVIOR_POINT", behaviorPoint);
                intent.putExtra("BEHAVIOR_TEXT", behaviorText);
                intent.putExtra("BEHAVIOR_UPDATETIME", behaviorUpdateTime);
                startActivity(intent);
                break;
            case R.id.ll_evaluation:
                if (comTagInfos != null) {
                    Intent intent1 = new Intent(this, EvaluationActivity.class);
                    intent1.putExtra("COMMENT_TAG", (Serializable) comTagInfos);
                    startActivity(intent1);
                }
                break;
            case R.id.rl_personAuth:
                // Codes "2" and "3" (shown as failed and not certified) open certification with
                // request code 98; "0" shows an in-progress toast; any other value, including "1"
                // or null, shows the success toast.
                if ("2".equals(personAuthCode) || "3".equals(personAuthCode)) {
                    openActivityForResult(RentCarAuthenticationCarActivity.class, 98);
                } else if ("0".equals(personAuthCode)) {
                    showToast("已在认证中……");
                } else {
                    showToast("已认证成功");
                }
                break;
            case R.id.rl_driverAuth:
                // Unlike the other two entries, code "0" also reopens driver certification, so no
                // in-progress toast is shown here.
                if ("0".equals(driverAuthCode) || "2".equals(driverAuthCode) || "3".equals(driverAuthCode)) {
                    startActivity(new Intent(this, DriverAuthActivity.class));
                } else {
                    showToast("已认证成功");
                }
                break;
            case R.id.rl_OADriverAuth:
                if ("2".equals(oaAuthCode) || "3".equals(oaAuthCode)) {
                    startActivity(new Intent(this, OADriverAuthActivity.class));
                } else if ("0".equals(oaAuthCode)) {
                    showToast("已在认证中……");
                } else {
                    showToast("已认证成功");
                }
                break;
            case R.id.ll_history:
            // Opened for a result with request code 98, the same code the personal certification
            // entry uses.
            openActivityForResult(StrokeListActivity.class, 98);
                break;
            case R.id.ll_safety:
                Bundle bundle = new Bundle();
                bundle.putString("Title", "安全课堂");
                // The current time is appended as a query parameter, so each opening builds a
                // different URL; the web page path follows the "#" fragment of the base URL.
                bundle.putString("URL", UrlUtils.getWebBaseUrl(context) +
                        "/#/answer?timestamp=" + System.currentTimeMillis());
                openActivityWithBundle(RentCarWebActivity.class, bundle);
                break;
            case R.id.ll_advise:
                Bundle bundle2 = new Bundle();
                bundle2.putString("Title", "出行倡议");
                bundle2.putString("URL", UrlUtils.getWebBaseUrl(context) +
                        "/#/rule?timestamp=" + System.currentTimeMillis());
                // The advice and rule entries load the same rule page and pass the same ruleType
                // and type; only the title differs.
                bundle2.putString("ruleType", "3");
                bundle2.putString("type", "SFC");
                openActivityWithBundle(RentCarWebActivity.class, bundle2);
                break;
            case R.id.ll_contact:
                Bundle bundle3 = new Bundle();
                bundle3.putString("Title", "客服中心");
                bundle3.putString("URL", UrlUtils.getWebBaseUrl(context) +
                        "/#/customerService?timestamp=" + System.currentTimeMillis());
                openActivityWithBundle(RentCarWebActivity.class, bundle3);
                break;
            case R.id.ll_rule:
                Bundle bundle4 = new Bundle();
                bundle4.putString("Title", "规则中心");
                bundle4.putString("URL", UrlUtils.getWebBaseUrl(context) +
                        "/#/rule?timestamp=" + System.currentTimeMillis());
                bundle4.putString("ruleType", "3");
                bundle4.putString("type", "SFC");
                openActivityWithBundle(RentCarWebActivity.class, bundle4);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the portrait index before reloading, so each return to this page refetches the
        // profile, and clicks made before the reply carry index 1.
        headImg = 1;
        presenter.loadCustomerInfo();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The top bar's height is only known after layout, so the pull spinner is offset here,
        // starting at 0 and ending just below the bar.
        int barHeight = topBar.getHeight();
        refreshLayout.setProgressViewOffset(true, 0, barHeight);
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
    }

    @Override
    protected void initView() {
        super.initView();
        initViews();
        initListeners();
        // The OA certification row and its divider are shown only for user type "1"; otherwise
        // they keep the visibility set in the layout.
        if ("1".equals(App.getUserCdzInfo().getUserType())) {
            oaDriverAuthLayout.setVisibility(View.VISIBLE);
            oaLine.setVisibility(View.VISIBLE);
        }
    }

    public void showUserInfo(SfcCustomerInfoBean bean) {
        // A response without data shows the error toast and leaves every field and view as it was.
        if (bean.getData() == null) {
            showDataError();
        } else {
            SfcCustomerInfoBean.DataBean data = bean.getData();
            behaviorPoint = data.getCredit();
            // credit and userHeadImg must be numeric strings; otherwise parseInt throws
            // NumberFormatException, which is not caught here.
            behaviorText = getBehaviorLevel(Integer.parseInt(behaviorPoint));
            behaviorUpdateTime = data.getCreditUpdateTime();
            balance = data.getSfcBalance();
            behaviorPointText.setText(behaviorPoint);
            integralText.setText(data.getUserPoints());
            balancePointText.setText(balance);
            driveTimesText.setText("出行" + data.getDrivingCountSj() + "次");
            commentsText.setText("评价" + data.getCommentCount() + "次");
            commentRateText.setText("好评率" + data.getHighOpinionRate() + "%");
            userName = data.getUserNickName();
            nameText.setText(userName);
            headImg = Integer.parseInt(data.getUserHeadImg());
            HeadImageUtils.setHeadImage(portraitImage, headImg);
            // Stored for the evaluation click; it can be null or empty, and the click still opens
            // the page when the list is empty.
            comTagInfos = data.getComTagInfo();
            //认证状态
            personAuthCode = data.getIdentityCertifyS();
            driverAuthCode = data.getCarOwnerCertify();
            oaAuthCode = data.getCarOwnerCertifyOA();
            setAuthStatus(personAuthStatusText, personAuthCode);
            setAuthStatus(driverAuthStatusText, driverAuthCode);
            setAuthStatus(oaDriverAuthStatusText, oaAuthCode);
        }
    }

    @Override
    protected MyRidesharingPresenter createPresenter() {
        return new MyRidesharingPresenter();
    }

    /**
     * Colours and labels one status line; a null code throws NullPointerException in the string
     * switch, and an unknown code leaves the text and colour unchanged.
     */
    private void setAuthStatus(TextView textView, String authCode) {
        if (textView != null) {
            switch (authCode) {
                case "0":
                    textView.setTextColor(Color.parseColor("#31D28C"));
                    textView.setText("认证中");
                    break;
                case "1":
                    textView.setTextColor(Color.parseColor("#4B7EC0"));
                    textView.setText("已认证");
                    break;
                case "2":
                    textView.setTextColor(Color.parseColor("#FF513F"));
                    textView.setText("认证失败");
                    break;
                case "3":
                    textView.setTextColor(Color.parseColor("#FFBE0F"));
                    textView.setText("未认证");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Maps the score to a level by lower bounds 900, 800, 600 and 400, checked from the top; for
     * example 850 fails "> 899" but passes "> 799", so it gets the second level, and 400 passes ">
     * 399" while 399 falls through to the lowest.
     */
    private String getBehaviorLevel(int point) {
        String level;
        if (point > 899) {
            level = "行为分极佳";
        } else if (point > 799) {
            level = "行为分优秀";
        } else if (point > 599) {
            level = "行为分良好";
        } else if (point > 399) {
            level = "行为分一般";
        } else {
            level = "行为分不佳";
        }
        return level;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myridesharingpage_new;
    }
}
