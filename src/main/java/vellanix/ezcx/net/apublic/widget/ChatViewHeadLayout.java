/*
 * A title bar for the chat screen that reads its images, texts and colors from the HeadLayout XML
 * attributes. It inflates a fixed layout into itself and applies those values through the same
 * public setters callers use later. Clicks on the back image, right image and right text go to
 * optional listeners, and with no back listener the back image finishes the host Activity. An
 * extra flag label can be shown and styled from an order type. The setters skip null values, so
 * text or an image that has been set can't be cleared through them.
 */
package vellanix.ezcx.net.apublic.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vellanix.ezcx.net.apublic.R;

public class ChatViewHeadLayout extends FrameLayout {

    /**
     * Kept so initView can inflate with it, and so the back image can finish it when it is an
     * Activity.
     */
    private Context context;
    private Drawable leftImg;
    private Drawable rightImg;
    private String title;
    private String rightText;

    private int titleColor;
    private int rightTextColor;
    private int bgColor;

    private ImageView ivBack;
    private ImageView ivRight;
    private TextView flagView;
    private TextView tvTitle;
    private TextView tvRight;
    private LinearLayout llTitle;

    /**
     * Each listener may be null. A null back listener falls back to finishing the Activity, and
     * the other two leave their click doing nothing.
     */
    private OnBackClickListener backClickListener;
    private OnRightImgClickListener rightImgClickListener;
    private OnRightTextClickListener rightTextClickListener;

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnRightImgClickListener {
        void onRightImgClick();
    }

    public interface OnRightTextClickListener {
        void onRightTextClick();
    }

    public ChatViewHeadLayout(Context context) {
        this(context, null);
    }

    public ChatViewHeadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatViewHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Reads the same HeadLayout attribute set that HeadLayout uses. The TypedArray is recycled
        // in finally even if a lookup throws.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.HeadLayout);
        try {
            leftImg = attributes.getDrawable(R.styleable.HeadLayout_head_left_img);
            rightImg = attributes.getDrawable(R.styleable.HeadLayout_head_right_img);
            title = attributes.getString(R.styleable.HeadLayout_head_title);
            rightText = attributes.getString(R.styleable.HeadLayout_head_right_text);
            // Colors default to 0, and initView treats 0 as unset, so a fully transparent
            // 0x00000000 color given in XML is never applied.
            bgColor = attributes.getInt(R.styleable.HeadLayout_head_bg_color, 0);
            titleColor = attributes.getInt(R.styleable.HeadLayout_head_title_color, 0);
            rightTextColor = attributes.getInt(R.styleable.HeadLayout_head_right_text_color, 0);
        } finally {
            attributes.recycle();
        }
        // Must run after the attribute fields are read, since initView applies them.
        initView();
    }

    private void initView() {
        // Passing this as root attaches the inflated views as children of this FrameLayout, so the
        // lookups below find them here.
        View view = View.inflate(context, R.layout.layout_head_chatview, this);

        FrameLayout flHead = (FrameLayout) view.findViewById(R.id.fl_head);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivRight = (ImageView) view.findViewById(R.id.iv_right);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
        flagView = (TextView) view.findViewById(R.id.flag);


        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the back image closes the host screen, but only when the
                // context is an Activity; for any other context the click does nothing.
                if (null != backClickListener) {
                    backClickListener.onBackClick();
                } else if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });

        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != rightImgClickListener) {
                    rightImgClickListener.onRightImgClick();
                }
            }
        });

        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != rightTextClickListener) {
                    rightTextClickListener.onRightTextClick();
                }
            }
        });

        if (0 != bgColor) {
            flHead.setBackgroundColor(bgColor);
        }

        if (0 != titleColor) {
            tvTitle.setTextColor(titleColor);
        }

        if (0 != rightTextColor) {
            tvRight.setTextColor(rightTextColor);
        }

        // Going through the public setters means null attributes leave the inflated layout's own
        // defaults in place.
        setLeftImg(leftImg);
        setRightImg(rightImg);
        setTitle(title);
        setRightText(rightText);
    }

    /**
     * Returns the back image view, so callers can restyle it or replace its click handling.
     */
    public ImageView getIvClose() {
        return ivBack;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setBackClickListener(OnBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setBackVisibility(boolean isShow) {
        // INVISIBLE keeps the back image's space, so the title doesn't shift when it is hidden.
        ivBack.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLeftImg(Drawable leftImg) {
        if (null != leftImg) {
            ivBack.setImageDrawable(leftImg);
        }
    }

    public void setOnRightImgClickListener(OnRightImgClickListener rightImgClickListener) {
        this.rightImgClickListener = rightImgClickListener;
    }

    public void setOnRightTextClickListener(OnRightTextClickListener rightTextClickListener) {
        this.rightTextClickListener = rightTextClickListener;
    }

    public void setRightImg(Drawable rightImg) {
        if (null != rightImg) {
            ivRight.setImageDrawable(rightImg);
            // Supplying an image also makes the right image view visible.
            ivRight.setVisibility(VISIBLE);
        }
    }

    public void setRightImgVisibility(boolean isShow) {
        // Unlike the back and right-text toggles, hiding uses GONE, so the right image gives up
        // its space.
        ivRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setRightText(String rightText) {
        if (null != rightText) {
            // Non-null text also reveals the right text view, and a null string changes nothing.
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(rightText);
        }
    }

    public void setRightTextVisibility(boolean isShow) {
        tvRight.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTitle(String title) {
        if (null != title) {
            tvTitle.setText(title);
        }
    }

    /**
     * type:0为顺风车，1为网约车
     *
     * @param type 在线聊天订单类型
     */
    public void setFlag(int type) {
        // The flag becomes visible for any type, but a type other than 0 or 1 leaves its text,
        // color and background as they were.
        flagView.setVisibility(View.VISIBLE);
        if (type == 0) {
            flagView.setText("顺风车");
            flagView.setTextColor(Color.parseColor("#39B92C"));
            flagView.setBackgroundResource(R.drawable.bg_round_chat_green_empty);
        } else if (type == 1) {
            flagView.setText("网约车");
            flagView.setTextColor(Color.parseColor("#FCBC0D"));
            flagView.setBackgroundResource(R.drawable.bg_round_chat_blue_empty);
        }
    }
}
