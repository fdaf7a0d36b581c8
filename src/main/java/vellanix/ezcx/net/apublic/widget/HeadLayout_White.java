/*
 * A lighter title bar with only a back image, a title and right text, configured from its own
 * HeadLayout_White attributes, which add a title text size. Construction reads the attributes and
 * inflates a fixed layout into this FrameLayout. It then applies the non-zero colors and size,
 * followed by the initial content through the public setters. Back clicks go to a listener or else
 * finish the host Activity, and right-text clicks go to an optional listener.
 */
package vellanix.ezcx.net.apublic.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import vellanix.ezcx.net.apublic.R;

public class HeadLayout_White extends FrameLayout {

    private Context context;
    private Drawable leftImg;
    private String title;
    private String rightText;

    private int bgColor;
    private int titleColor;
    private int rightTextColor;
    private float titleSize;        //标题字体大小

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;

    private OnBackClickListener backClickListener;
    private OnRightTextClickListener rightTextClickListener;

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnRightTextClickListener {
        void onRightTextClick();
    }

    public HeadLayout_White(Context context) {
        this(context, null);
    }

    public HeadLayout_White(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadLayout_White(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.HeadLayout_White);
        try {
            leftImg = attributes.getDrawable(R.styleable.HeadLayout_White_head_white_left_img);
            title = attributes.getString(R.styleable.HeadLayout_White_head_white_title);
            titleColor = attributes.getInt(R.styleable.HeadLayout_White_head_white_title_color, 0);
            // Read as a plain float where 0 means unset. initView applies it in sp units, so a
            // value of 18 gives 18sp text.
            titleSize = attributes.getFloat(R.styleable.HeadLayout_White_head_white_title_size,0);
            rightText = attributes.getString(R.styleable.HeadLayout_White_head_white_right_text);
            rightTextColor = attributes.getInt(R.styleable.HeadLayout_White_head_white_right_text_color, 0);
            // Colors use 0 as "not set", so a fully transparent color from XML is skipped rather
            // than applied.
            bgColor = attributes.getInt(R.styleable.HeadLayout_White_head_white_bg_color, 0);
        } finally {
            attributes.recycle();
        }
        initView();
    }

    private void initView() {
        // With this as root, the inflated views become children of this FrameLayout and are found
        // below by id.
        View view = View.inflate(context, R.layout.layout_head_white, this);
        FrameLayout flHead = (FrameLayout) view.findViewById(R.id.fl_head);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvRight = (TextView) view.findViewById(R.id.tv_right);

        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A back listener overrides the default. Without one, only an Activity context is
                // finished.
                if (null != backClickListener) {
                    backClickListener.onBackClick();
                } else if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });

        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the right text are ignored while no listener is registered.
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

        if (0 != titleSize) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,titleSize);
        }

        if (0 != rightTextColor) {
            tvRight.setTextColor(rightTextColor);
        }

        // Null attributes leave the inflated layout's image and texts as they are, since each
        // setter ignores null.
        setLeftImg(leftImg);
        setTitle(title);
        setRightText(rightText);
    }

    public ImageView getIvClose() {
        return ivBack;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    /**
     * Returns whatever the title TextView currently shows.
     */
    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setBackClickListener(OnBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setBackVisibility(boolean isShow) {
        // INVISIBLE keeps the back image's space, so the title stays in place.
        ivBack.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLeftImg(Drawable leftImg) {
        if (null != leftImg) {
            ivBack.setImageDrawable(leftImg);
        }
    }

    public void setOnRightTextClickListener(OnRightTextClickListener rightTextClickListener) {
        this.rightTextClickListener = rightTextClickListener;
    }

    public void setRightText(String rightText) {
        if (null != rightText) {
            // Non-null text also reveals the right text view. Hiding it later with
            // setRightTextVisibility keeps its space.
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

}
