/*
 * Builds a RelativeLayout from the my_view layout, keeps handles to its icon, tip text and
 * rl_login child, and passes taps on that child to a ClickCallBack the caller sets.
 */
package cn.seldenor.lianyouclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

/**
 * 登陆view
 */
public class MyView extends RelativeLayout {
    private  ImageView ivIcon;
    private  TextView tvTip;
    private  RelativeLayout rlLogin;
    public MyView(Context context) {
        super(context);
        // All three constructors end in init, so the child references are set however the view is
        // created.
        init(context);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public void setIvIcon(int resid){
        // Takes a drawable resource id.
        ivIcon.setImageResource(resid);
    }
    public void setTvTip(String tip){
        tvTip.setText(tip);
    }

    private void init(Context context){
        // attachToRoot true adds the inflated children to this view, which is why the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.my_view,this,true);
        ivIcon=(ImageView)findViewById(R.id.iv_icon);
        tvTip=(TextView)findViewById(R.id.tv_tip);
        rlLogin=(RelativeLayout) findViewById(R.id.rl_login);
        rlLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so setCustomCallBack must be called before the
                // first tap on rl_login.
                customCallBack.onViewClick(v);
            }
        });
    }

    private ClickCallBack customCallBack;

    public void setCustomCallBack(ClickCallBack customCallBack) {
        this.customCallBack = customCallBack;
    }

    /**
     * 监听回调
     */
    public interface ClickCallBack {
        void onViewClick(View v);
    }
}
