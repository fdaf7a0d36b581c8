/*
 * A general title bar with a back image, a title, and an optional right image and right text,
 * configured from the HeadLayout XML attributes. The constructor reads those attributes. initView
 * then inflates a fixed layout into this FrameLayout, wires the click forwarding, and applies the
 * colors and initial content through the public setters. Clicks go to optional listeners, and the
 * back image finishes the host Activity when no back listener is set. Passing null to a setter
 * leaves the current content untouched.
 */
package vellanix.ezcx.net.apublic.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import vellanix.ezcx.net.apublic.R;

public class HeadLayout extends FrameLayout {

    private Context context;
    private Drawable leftImg;
    private Drawable rightImg;
    private String title;
    private String rightText;

    private int bgColor;
    private int titleColor;
    private int rightTextColor;

    private ImageView ivBack;
    private ImageView ivRight;
    private TextView tvTitle;
    private TextView tvRight;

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

    public HeadLayout(Context context) {
        this(context, null);
    }

    public HeadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The attribute reads are wrapped so the TypedArray is recycled even if one of them
        // throws.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.HeadLayout);
        try {
            leftImg = attributes.getDrawable(R.styleable.HeadLayout_head_left_img);
            rightImg = attributes.getDrawable(R.styleable.HeadLayout_head_right_img);
            title = attributes.getString(R.styleable.HeadLayout_head_title);
            rightText = attributes.getString(R.styleable.HeadLayout_head_right_text);
            // A color of 0 doubles as "not set", so when an attribute is absent initView keeps the
            // layout's own colors.
            bgColor = attributes.getInt(R.styleable.HeadLayout_head_bg_color, 0);
            titleColor = attributes.getInt(R.styleable.HeadLayout_head_title_color, 0);
            rightTextColor = attributes.getInt(R.styleable.HeadLayout_head_right_text_color, 0);
        } finally {
            attributes.recycle();
        }
        initView();
    }

    private void initView() {
        // Inflating with this view as root makes the layout's views children of HeadLayout. The
        // explicit HeadLayout.this only names the same context and instance.
        View view = View.inflate(HeadLayout.this.context, R.layout.layout_head, HeadLayout.this);

        FrameLayout flHead = (FrameLayout) view.findViewById(R.id.fl_head);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivRight = (ImageView) view.findViewById(R.id.iv_right);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvRight = (TextView) view.findViewById(R.id.tv_right);

        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a back click the registered listener wins. Otherwise the host is finished
                // when the context is an Activity, and nothing happens for other contexts.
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
                // With no listener registered, a click on the right image is ignored.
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

        // These run last so they see the views found above. Each setter skips null, which keeps
        // the inflated defaults when an attribute is missing.
        setLeftImg(leftImg);
        setRightImg(rightImg);
        setTitle(title);
        setRightText(rightText);
    }

    public void setRightImgResource(Context context, int resourceId) {
        // Resolves the drawable with the given context's resources rather than this view's own. It
        // then hands it to setRightImg, which also makes the image visible.
        Drawable drawable = context.getResources().getDrawable(resourceId);
        setRightImg(drawable);
    }

    public ImageView getIvClose() {
        return ivBack;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public String getTitle() {
        // Reads the title back from the TextView, so it reflects setTitle calls as well as the XML
        // attribute.
        return tvTitle.getText().toString();
    }

    public void setBackClickListener(OnBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setBackVisibility(boolean isShow) {
        // INVISIBLE still reserves the back image's space in the layout.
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
            ivRight.setVisibility(VISIBLE);
        }
    }

    public void setRightImgVisibility(boolean isShow) {
        // This toggle uses GONE, so a hidden right image takes no space, unlike the back image and
        // right text, which become INVISIBLE.
        ivRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setRightText(String rightText) {
        if (null != rightText) {
            // Non-null text both shows the right text view and sets its content.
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
