/*
 * A horizontal row of CheckBox views used as rating stars, set up from XML attributes in the
 * constructor. buildStars throws away and recreates every star whenever the count or selection
 * changes, applying size, margins, selector and checked state. A click on a star sets the
 * selection to that star's index plus one, updates all stars and notifies the listener.
 */
package com.example.xlhratingbar_lib;

import android.content.Context;
import cn.seldenor.yueyun.ridesharing.R;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.umeng.pro.DensityUtil;

/**
 * 星级评分条
 * 1. 可调节
 * 2. 可选晴星星级
 * 3. 星的大小是否一致
 * 4. 间隔宽度
 * 5. 可指定星的选择器
 * 6. 可设置监听
 */
public class XLHRatingBar extends LinearLayout {
  /*总数量*/
  private int starCount;
  /*选中数量*/
  private int countSelected;
  /*星星是否可以点击*/
  private boolean canEdit;
  /*星星是否一致*/
  private boolean differentSize;
  /*星星的大小*/
  private float starSize;
  /*间隔宽度*/
  private float dividerWidth;
  /*选择器*/
  private int stateResId;
  /*监听器*/
  private OnRatingChangeListener listener;

  public XLHRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.XlHRatingBar);
    starCount = attributes.getInt(R.styleable.XlHRatingBar_starCount, 5);
    countSelected = attributes.getInt(R.styleable.XlHRatingBar_countSelected, 0);
    canEdit = attributes.getBoolean(R.styleable.XlHRatingBar_canEdit, false);
    differentSize = attributes.getBoolean(R.styleable.XlHRatingBar_differentSize, false);
    // A starSize of 0 makes buildStars use WRAP_CONTENT and turns off the size scaling.
    starSize = attributes.getDimension(R.styleable.XlHRatingBar_widthAndHeight, DensityUtil.dpToPx(context, 0f));
    dividerWidth = attributes.getDimension(R.styleable.XlHRatingBar_dividerWidth, DensityUtil.dpToPx(context, 0f));
    // -1 means no selector was given; buildStars then swaps in the default star drawable.
    stateResId = attributes.getResourceId(R.styleable.XlHRatingBar_stateResId, -1);
    buildStars();
  }

  public int getCountNum() {
    return starCount;
  }

  public int getCountSelected() {
    return countSelected;
  }

  public void setCountNum(int countNum) {
    // countSelected is not clamped here; if it is larger than the new count, every star is simply
    // checked.
    this.starCount = countNum;
    buildStars();
  }

  public void setCountSelected(int countSelected) {
    // Values above starCount are dropped without notice.
    if (countSelected > starCount) return;
    this.countSelected = countSelected;
    buildStars();
  }

  public OnRatingChangeListener getOnRatingChangeListener() {
    return listener;
  }

  public void setOnRatingChangeListener(final OnRatingChangeListener onRatingChangeListener) {
    this.listener = onRatingChangeListener;
  }

  private void buildStars() {
    // Removing the old children first keeps repeated rebuilds from stacking up stars.
    removeAllViews();
    for (int i = 0; i < starCount; i++) {
      CheckBox checkBox = new CheckBox(getContext());
      //总视图的属性（星的大小）
      LinearLayout.LayoutParams params;
      if (starSize == 0) {
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      } else {
        params = new LayoutParams((int) starSize, (int) starSize);
      }
      //如果大小不一样的话
      if (differentSize&&starCount % 2 != 0&&starSize != 0) {
        Log.e("xxx", params.width + "");
        // Only an odd count with differentSize and a given starSize scales the stars, growing
        // toward the middle one.
        // With 5 stars, num is 0,1,2,1,0, and proportion (num+1)/3 gives 1/3, 2/3, 1, 2/3, 1/3 of
        // starSize.
        int num = 0;
        if (i > starCount / 2) {
          num = starCount - 1 - i;
        } else {
          num = i;
        }
        float proportion = (float) (num + 1) / (float) (starCount / 2 + 1);
        params.width = (int) (params.width * proportion);
        params.height = params.width;
      }
      params.gravity = Gravity.CENTER_VERTICAL;
      //间隔宽度，第一个和最后一个
      if (i == 0 || i == starCount - 1) {
        if (i == 0) {
          params.rightMargin = (int) dividerWidth;
        } else if (i == starCount - 1) {
          params.leftMargin = (int) dividerWidth;
        }
      } else {//中间的间隔宽度
        params.leftMargin = (int) dividerWidth;
        params.rightMargin = (int) dividerWidth;
      }
      addView(checkBox, params);
      //改变checkBox原有的样式（取消背景）
      checkBox.setButtonDrawable(new ColorDrawable(getResources().getColor(
          android.R.color.transparent)));
      //添加默认的星星选择器
      if (stateResId == -1) {
        // Writes the field, so later stars and later rebuilds reuse the default selector.
        stateResId = R.drawable.comment_ratingbar_selector;
      }
      checkBox.setBackgroundResource(stateResId);
      //设置选中的选择星
      if (i + 1 <= countSelected) {
        checkBox.setChecked(true);
      }
      //设置是否可以点击
      checkBox.setEnabled(canEdit);
      checkBox.setOnClickListener(new StarClickListener(i));
    }
  }

  private class StarClickListener implements OnClickListener {
    int position;

    public StarClickListener(int i) {
      super();
      this.position = i;
    }

    @Override public void onClick(View v) {
      // The loop below checks the clicked star again, undoing the CheckBox's own toggle, so
      // clicking a star that is already checked keeps it checked.
      countSelected = (position + 1);
      //从对应的过来选中
      for (int i = 0; i < starCount; i++) {
        // Relies on the children being exactly the stars, in the order buildStars added them.
        final CheckBox childAt = (CheckBox) getChildAt(i);
        if (i <= position) {
          childAt.setChecked(true);
        } else if (i > position) {
          childAt.setChecked(false);
        }
      }
      if (null != listener) {
        listener.onRatingChanged(countSelected);
      }
    }
  }

  public interface OnRatingChangeListener {
    /**
     * Gets the new selection, from 1 to starCount.
     */
    public void onRatingChanged(int count);
  }
}
