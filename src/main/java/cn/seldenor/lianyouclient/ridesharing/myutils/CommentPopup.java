/*
 * Shows a bottom popup for rating a trip, and can also show a past rating read-only. The
 * constructor inflates the layout, finds the views and hooks the listeners. Each star change sets
 * a phrase and a score, then refilters the selectable tags from the list given to setCommentTags.
 * show() lists the tags for the current score. Confirm needs at least one tag and passes the
 * phrase, the comma-joined tags and the star string to the callback. setCommentTags must be called
 * before show() or any rating change, because the tag filter iterates that list.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.yueyun.ridesharing.widget.LabelsView;

import com.galtenex.baselibrary.tools.DensityUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vellanix.ezcx.net.apublic.model.ridesharingbean.CommentTagsBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * 行程评价页
 */
public class CommentPopup extends BuilderPopupWindow implements View.OnClickListener{
	private Context context;
	private ImageView cancelIcon;
	private LabelsView labelsView;
	private Button submitButton;
	private MyRatingBar ratingBar;
	private List<CommentTagsBean.DataBean> commentTags;
	private CommentSubmitListener callback;
	private TextView ratingText;
	private String scoreText;
	private int score;
	private LinearLayout submitLayout;
	private LinearLayout starContainer;
	public CommentPopup(Activity context) {
		super(context);
		this.context = context;
		layoutResource(R.layout.pop_win_strokecomment);
		animationStyle(R.style.showBottomPopAnim);
		height(ViewGroup.LayoutParams.MATCH_PARENT);
		alpha(1);
		inflateFixedHeight();
		initViews();
	}

	//加载相关控件
	private void initViews() {
		View view = getContentView();
		cancelIcon = view.findViewById(R.id.iv_cancel);
		labelsView = view.findViewById(R.id.labels);
		submitButton = view.findViewById(R.id.bt_confirm);
		ratingBar = view.findViewById(R.id.ratingBar);
		ratingText = view.findViewById(R.id.tv_ratingText);
		submitLayout = view.findViewById(R.id.ll_submit);
		starContainer = view.findViewById(R.id.ll_rankStar);
		cancelIcon.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// Both defaults start at 5 so that the first show() lists the five-star tags; scoreText is
		// the string form handed to the callback.
		scoreText = "5";
		score = 5;
		labelsView.setSelectType(LabelsView.SelectType.MULTI);
		//标签选择点击事件
		labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
			@Override
			public void onLabelClick(TextView label, Object data, int position) {
				//空函数
			}
		});

		//starScore:
		//5 - 非常满意，无可挑剔
		//4 - 比较满意，仍可改善
		//3 - 一般，还需改善
		//2 - 不满意，比较差
		//1 - 非常不满意，各方面都很差
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// The float rating is truncated, e.g. 4.5 becomes 4; a value outside 1-5 matches
				// no case and leaves ratingText and score as they were, while scoreText still
				// takes the truncated value.
				int star = (int) rating;
				switch (star) {
					case 1:
						ratingText.setText("非常不满意，各方面都很差");
						score = 1;
						break;
					case 2:
						ratingText.setText("不满意，比较差");
						score = 2;
						break;
					case 3:
						ratingText.setText("一般，还需改善");
						score = 3;
						break;
					case 4:
						ratingText.setText("比较满意，仍可改善");
						score = 4;
						break;
					case 5:
						ratingText.setText("非常满意，无可挑剔");
						score = 5;
						break;
				}
				scoreText = String.valueOf(star);
				// The tag list is rebuilt for the new score on every rating change, so the tags
				// offered always match the star level shown.
				List<String> labelsByScore = getLabelsByScore(score);
				labelsView.setLabels(labelsByScore);
			}
		});
	}


	//获取标签文字
	private String getSelectedLabelsText(){
		// Joins the selected label data with commas and no trailing comma, e.g. ["准时","礼貌"] gives
		// "准时,礼貌"; no selection gives "", which onClick treats as not yet chosen.
		StringBuilder labelsId = new StringBuilder();
		List<String> labelsText = labelsView.getSelectLabelDatas();
		if(labelsText.size()>0){
			for (int i = 0; i < labelsText.size(); i++) {
				if (i == labelsText.size() - 1) {
					labelsId.append(labelsText.get(i));
				} else {
					labelsId.append(labelsText.get(i));
					labelsId.append(",");
				}
			}
		}
		return labelsId.toString();
	}


	@Override
	public void show() {
		super.show();
		// The labels are filled after the popup is shown, so they reflect the score at display
		// time.
		List<String> labelsByScore = getLabelsByScore(score);
		labelsView.setLabels(labelsByScore);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_cancel:
				dismiss();
				break;
			case R.id.bt_confirm:
				//提交服务评价
				if(getSelectedLabelsText().isEmpty()){
					ToastUtil.showShort(context, "请至少选择一个标签");
					break;
				}
				callback.onSubmit(ratingText.getText().toString(), getSelectedLabelsText(), scoreText);
				dismiss();
				break;
		}

	}

	/**
	 * Reverses the comma join used on submit; wrapping in an ArrayList gives a list whose size can
	 * change.
	 */
	private List<String> splitLabels(String commentText){
		String[] split = commentText.split(",");
		return new ArrayList<String>(Arrays.asList(split));
	}

	public CommentPopup setCommentTags(List<CommentTagsBean.DataBean> commentTags){
		this.commentTags = commentTags;
		return this;
	}

	public CommentPopup setCallback(CommentSubmitListener listener){
		callback = listener;
		return this;
	}

	//展示乘客评价
	public void showComment(String strLabels, String commentText,int commentScore){
		super.show();
		ratingBar.setVisibility(View.GONE);
		submitLayout.setVisibility(View.GONE);
		ratingText.setText(commentText);
		starContainer.setVisibility(View.VISIBLE);
		// Each call appends commentScore more stars without removing earlier ones; a score of 0 or
		// less adds none.
		for(int i =0;i<commentScore;i++){
			//加入星星图标
			starContainer.addView(computeContentHeight());
		}
		if(strLabels == null || strLabels.isEmpty()){
			//没有评价标签
			return;
		}
		// Stored tags are split on commas and selection is turned off, so the tags are display
		// only.
		labelsView.setLabels(splitLabels(strLabels));
		labelsView.setSelectType(LabelsView.SelectType.NONE);
	}

	//创建一个星星图标
	private ImageView computeContentHeight() {
		// Builds one star icon with a 5dp margin on each side, converted to pixels for this
		// context.
		ImageView starImage = new ImageView(context);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT , LinearLayout.LayoutParams.WRAP_CONTENT);
		starImage.setImageResource(R.mipmap.icon_star_evaluation);
		// The value from DensityUtils2.dpToPx is used as both the left and the right margin of each star.
		int temp = DensityUtils2.dpToPx(context, 5.0F);
		linearParams.setMargins(temp, 0, temp, 0);
		starImage.setLayoutParams(linearParams);
		return starImage;
	}

	//筛选对应星级的可选标签
	private List<String> getLabelsByScore(int score){
		// Keeps the tags whose score equals the given score, in the order of commentTags; for
		// example, tags scored 5 and 3 with score 5 give only the first.
		List<String> labels = new ArrayList<String>();
		for (int i = 0;i<commentTags.size();i++){
			if(score == commentTags.get(i).getScore()){
				labels.add(commentTags.get(i).getTagName());
			}
		}
		return labels;
	}

	/**
	 * Receives the rating phrase, the comma-joined tags and the star count as a string.
	 */
	public interface CommentSubmitListener{
		void onSubmit(String comment,String tagsText,String star);
	}
}
