package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

import cn.seldenor.lianyouclient.R;

/**
 * RatingBar drawn with the star image of the comment popup: RatingBarDrawable tiles the same
 * star once per star, the empty ones tinted with colorControlHighlight and the filled ones with
 * colorControlActivated. The width follows the height so the stars keep their shape.
 */
public class MyRatingBar extends AppCompatRatingBar {

    private RatingBarDrawable starDrawable;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyle);
    }

    public MyRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starDrawable = new RatingBarDrawable(context, R.mipmap.icon_star_evaluation, R.mipmap.icon_star_evaluation, false);
        starDrawable.setProgressTint(getNumStars());
        setProgressDrawable(starDrawable);
    }

    @Override
    public synchronized void setNumStars(int numStars) {
        super.setNumStars(numStars);
        if (starDrawable != null) {
            starDrawable.setProgressTint(numStars);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (starDrawable == null) {
            return;
        }
        int height = getMeasuredHeight();
        int width = Math.round(height * starDrawable.getAspectRatio() * getNumStars());
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0), height);
    }
}
