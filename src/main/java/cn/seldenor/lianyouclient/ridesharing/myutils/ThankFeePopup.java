/*
 * Shows a bottom popup for choosing a thank-you fee, either from preset labels or as a typed
 * amount. Tapping a label empties the text field and stores that preset. Typing clears any label
 * selection, and the text watcher keeps the input within 1-300. Confirm passes the selected preset
 * string (with its "元" suffix) or else the raw input text, which may be empty, to the listener set
 * through setListener, then dismisses.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.yueyun.ridesharing.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * 选取司机感谢费
 */
public class ThankFeePopup extends BuilderPopupWindow implements View.OnClickListener {
	private List<String> presetFees;
	private LabelsView labelsView;
	private ThankFeeListener listener;
	private EditText feeInput;
	private TextView confirmView;
	private Context context;
	private String selectedFee;
	public ThankFeePopup(Activity context) {
		super(context);
		this.context = context;
		layoutResource(R.layout.dialog_thankfee);
		animationStyle(R.style.showBottomPopAnim);
		height(ViewGroup.LayoutParams.MATCH_PARENT);
		alpha(1);
		inflateFixedHeight();
		initViews();
	}
	//生成预设感谢费标签
	private List<String> computeContentHeight() {
		// The preset strings carry the unit, and that exact string is what the listener receives.
		List<String> presetLabels = new ArrayList<>();
		presetLabels.add("3元");
		presetLabels.add("5元");
		presetLabels.add("10元");
		return presetLabels;
	}

	private void initViews() {
		View view = getContentView();
		presetFees = computeContentHeight();
		labelsView = view.findViewById(R.id.labels);
		feeInput = view.findViewById(R.id.et_otherFee);
		confirmView = view.findViewById(R.id.tv_confirm);
		confirmView.setOnClickListener(this);
		//标签点击选择事件
		labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
			@Override
			public void onLabelClick(TextView label, Object data, int position) {
				// Emptying the field fires onTextChanged, which clears all label selections, so
				// setSelects must come after this line or the new selection would be wiped.
				feeInput.setText("");
				feeInput.clearFocus();
				selectedFee = presetFees.get(position);
				// Selects only the tapped label, giving single choice among the presets.
				labelsView.setSelects(new int[] {position});
			}
		});

		//输入框输入文本后取消标签选中
		feeInput.addTextChangedListener(new TextWatcher() {
			// Holds the last two-digit value of 10 or more, which is restored when the input grows
			// past 300.
			private String beforeText= "";

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				String a = s.toString();
				//当小费输入框为两位数且不小于10时，保存输入值
				if (a.length()==2 && Integer.parseInt(a)>=10){
					beforeText = a;
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				labelsView.clearAllSelect();
				String a = s.toString();
				if(!TextUtils.isEmpty(a)){
					// Accepts 1-9, 10-99, 100-299 and 300 exactly; "05", "0" and "301" do not
					// match.
					Pattern p =  Pattern.compile("^(300|[1-2]\\d\\d|[1-9]\\d|[1-9])$");
					Matcher m = p.matcher(a);
					if (!m.find()&&!"".equals(a)){
						//小费输入金额在1-300之间，判断是否大于300
						if(a.length()>3 || Integer.parseInt(a)>300){
							//大于置为原值
							feeInput.setText(beforeText);
							// setText re-enters this watcher with the restored value, which
							// matches the pattern, so there is no further revert; the cursor is
							// then moved to the end.
							feeInput.setSelection(beforeText.length());
						}
						ToastUtil.showLong(context,"请输入1-300元！");
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(!TextUtils.isEmpty(s.toString())){
					// Zero-valued input such as "0" or "00" passes the earlier check without a
					// revert, so it is emptied here.
					if(Integer.parseInt(s.toString()) <= 0){
						//避免输入为"0"以及"00"
						//输入框内容置空
						feeInput.setText("");
						ToastUtil.showLong(context, "请输入1-300元！");
					}
				}
			}
		});
	}



	@Override
	public void show() {
		super.show();
		// The presets are set again each time the popup is shown.
		labelsView.setLabels(presetFees);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			//感谢费确认点击事件
			case R.id.tv_confirm:
				//感谢费选择点击事件
				if(labelsView.getSelectLabels().size()>0){
					listener.onThankFeeSelected(selectedFee);
				}else {
					listener.onThankFeeSelected(feeInput.getText().toString());
				}

				dismiss();
				break;
		}
	}

	//感谢费选择监听
	public ThankFeePopup setListener(ThankFeeListener listener) {
		this.listener = listener;
		return this;
	}

	//外部实现此接口，获取选择到的感谢费（默认/自定义）
	public interface ThankFeeListener {
		void onThankFeeSelected(String s);
	}
}
