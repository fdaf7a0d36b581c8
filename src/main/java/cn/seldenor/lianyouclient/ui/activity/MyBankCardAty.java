/*
 * Shows the user's first bank card with a masked number, lets the user delete it or add a card,
 * and hands the chosen card back to the caller as an activity result. The presenter loads cards on
 * every resume and passes them to setBankCards, and a confirmed delete goes through the
 * presenter's deleteBankCard. resetBankCard puts the screen back into the no-card state. The back
 * key, the header back button and a tap on the card row each put the same three extras
 * (bankcard_name, bankcard_id, bankcard_num), using empty strings and 0 when there is no card.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;

import com.umeng.pro.MyBankCardPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.ridesharingbean.BankCardListBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class MyBankCardAty extends OldBaseActivity<MyBankCardAty, MyBankCardPresenter> {
    @Bind(R.id.hl_head)
    HeadLayout hlHead;
    @Bind(R.id.bank_name)
    TextView bankName;
    @Bind(R.id.bankcard_num)
    TextView bankcardNum;
    @Bind(R.id.cardholder)
    TextView cardholder;
    @Bind(R.id.ll_mybankcard)
    LinearLayout llMybankcard;
    @Bind(R.id.card_detele)
    ImageView cardDetele;
    @Bind(R.id.tv_addbankcard)
    TextView tvAddbankcard;
    @Bind(R.id.dianji)
    LinearLayout dianji;
    String bankCardName;
    /**
     * Built lazily by showDeleteDialog and reused afterwards; it stays null until the first delete
     * tap.
     */
    private BuilderPopupWindow deletePopup;
    /**
     * Cards received from the presenter; only index 0 is ever displayed, returned or offered for
     * deletion.
     */
    private List<BankCardListBean.DataBean.RecordsBean> bankCards = new ArrayList<>();

    /**
     * Switches to the add-card prompt and sets a result with empty name and number and id 0.
     * deletePopup is assigned only in showDeleteDialog, so this relies on that popup having been
     * shown first.
     */
    public void resetBankCard() {
        bankCards.clear();
        tvAddbankcard.setVisibility(View.VISIBLE);
        llMybankcard.setVisibility(View.GONE);
        deletePopup.dismiss();
        // 返回结果
        Intent intent = new Intent();
        intent.putExtra("bankcard_name","");
        intent.putExtra("bankcard_id",0);
        intent.putExtra("bankcard_num","");
        setResult(RESULT_OK, intent);
    }

    // 返回结果
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Each extra falls back when the list is empty, e.g. no cards gives name "", id 0 and
        // number "". setResult runs before super.onBackPressed so the result is in place when the
        // activity finishes.
        intent.putExtra("bankcard_name",bankCards.size()>0?bankCards.get(0).getBankCardType():"");
        intent.putExtra("bankcard_id",bankCards.size()>0?bankCards.get(0).getId():0);
        intent.putExtra("bankcard_num",bankCards.size()>0?bankCards.get(0).getBankCard():"");
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected MyBankCardPresenter createPresenter() {
        return new MyBankCardPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mybankcard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reloading on each resume refreshes the card after the user comes back from the add-card or
     * real-name screens opened in onClick.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 加载数据
        presenter.loadBankCards();
    }

    @OnClick({R.id.card_detele, R.id.tv_addbankcard, R.id.dianji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_detele:
                // The delete and card-row branches read bankCards.get(0), so they rely on the list
                // holding a card whenever these views can be tapped.
                showDeleteDialog(bankCards.get(0).getBankCardType(), bankCards.get(0).getId(), bankCards.get(0).getUserId());
                break;
            case R.id.dianji:
                Intent intent = new Intent();
                intent.putExtra("bankcard_name", bankCards.get(0).getBankCardType());
                intent.putExtra("bankcard_id", bankCards.get(0).getId());
                intent.putExtra("bankcard_num", bankCards.get(0).getBankCard());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_addbankcard:
                // The stored user decides the route: getAutonym() of 0 shows a hint and opens
                // real-name verification, and any other value opens the add-card screen.
                UserEntry.DataBean.UserBean loginUser = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(MyBankCardAty.this, "user");
                if (loginUser.getAutonym() == 0) {
                    ToastUtil.showShort(this, getString(R.string.go_to_certification));
                    Intent intent2 = new Intent(MyBankCardAty.this, RelanameAuthAty.class);
                    startActivity(intent2);
                } else {
                    Intent intent1 = new Intent(MyBankCardAty.this, AddNewcradAty.class);
                    startActivity(intent1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Points the header back button at onBackPressed, so it returns the same result as the system
     * back key.
     */
    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        bankCardName = getIntent().getStringExtra("bankcard_name");
        hlHead.setBackClickListener(new HeadLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    /**
     * bankcardName fills the popup title. id and userId are captured by the commit listener and
     * passed to presenter.deleteBankCard. Cancel dismisses the popup, while commit leaves it open.
     */
    private void showDeleteDialog(String bankcardName, final int id, final String userId) {
        // The popup is built on the first call only and re-shown later; its title and button
        // listeners are set on every call, so they follow the card shown now.
        if (deletePopup == null) {
            BuilderPopupWindow popup = new BuilderPopupWindow(this);
            popup.layoutResource(R.layout.pop_mybankcard);
            popup.inflateFixedHeight();
            deletePopup = popup;
        }
        View popupView = deletePopup.getContentView();
        TextView cancel = (TextView) popupView.findViewById(R.id.detele_bankcard_cancel);//取消
        TextView commit = (TextView) popupView.findViewById(R.id.detele_bankcard_commit);//确定
        TextView tvTitle = (TextView) popupView.findViewById(R.id.detele_bankcard_title);
        tvTitle.setText(getString(R.string.confirm_delete) + bankcardName + getString(R.string.iscard));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletePopup.dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.deleteBankCard(id, userId);
            }
        });
        deletePopup.gravity(Gravity.CENTER);
        deletePopup.show();

    }

    /**
     * Appends the given cards to those already held (null adds nothing). It then shows the add
     * prompt if the list is empty, and otherwise the first card's type, masked number and holder
     * name.
     */
    public void setBankCards(List<BankCardListBean.DataBean.RecordsBean> bankCards) {
        if (bankCards != null) {
            this.bankCards.addAll(bankCards);
        }
        if (this.bankCards.size() < 1) {
            tvAddbankcard.setVisibility(View.VISIBLE);
            llMybankcard.setVisibility(View.GONE);
        } else {
            tvAddbankcard.setVisibility(View.GONE);
            llMybankcard.setVisibility(View.VISIBLE);

            bankName.setText(this.bankCards.get(0).getBankCardType());
            String bankcardNumber = this.bankCards.get(0).getBankCard();
            int length = bankcardNumber.length();
            // Keeps the first and last four digits around thirteen asterisks, e.g.
            // 6222021234567890123 becomes 6222*************0123.
            bankcardNum.setText(bankcardNumber.substring(0, 4) + "*************" +
                    bankcardNumber.substring(length - 4, length));
            cardholder.setText(this.bankCards.get(0).getName());
        }
    }

}
