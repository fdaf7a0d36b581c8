/*
 * Lists the user's bank cards for ride sharing, showing the bank name, a masked card number and
 * the owner's name. The caller fills records. Each bind reads one RecordsBean and connects the row
 * tap and the delete icon to OnCardActionListener. Both callbacks pass the bank name, the card id
 * and the full, unmasked card number.
 */
package cn.seldenor.lianyouclient.ridesharing.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.ridesharingbean.BankCardListBean.DataBean.RecordsBean;

/**
 * @describe：顺风车绑定银行卡
 *
 */
public class SfcBankCardAdapter extends RecyclerView.Adapter<SfcBankCardAdapter.CardViewHolder> {

    //数据源
    public List<RecordsBean> records;
    //上下文对象
    private Context context;
    //点击回调
    private OnCardActionListener listener;

    /**
     * 顺风车银行卡Adapter构造函数
     *
     * @param context  上下文对象
     * @param listener 点击回调
     */
    public SfcBankCardAdapter(Context context, OnCardActionListener listener) {
        // Starts empty, so getItemCount returns 0 until the caller adds cards.
        records = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {

        final RecordsBean recordBean = records.get(position);

        String bankName = recordBean.getBankCardType();                         //银行名称
        String bankCardNum = recordBean.getBankCard();                          //银行卡号
        // start and end select the last four characters. The number must have at least four
        // characters, as must the first substring below.
        int start = bankCardNum.length() - 4;
        int end = bankCardNum.length();
        String ownerName = recordBean.getName();                                     //卡主姓名
        int cardId = recordBean.getId();                                //卡ID

        //设置卡信息
        holder.bankNameText.setText(bankName);
        // Keeps the first four and last four characters, with a fixed run of stars between them
        // whatever the card's real length. For example, a 16-digit number shows digits 1 to 4 and
        // 13 to 16.
        holder.cardNumText.setText(bankCardNum.substring(0, 4) + "*************" + bankCardNum.substring(start, end));
        holder.ownerNameText.setText(ownerName);

        //卡信息的点击事件
        holder.cardLayout.setOnClickListener(v -> listener.onCardSelected(bankName, cardId, bankCardNum));

        //删除卡按钮的点击事件
        holder.deleteIcon.setOnClickListener(v -> listener.onCardDeleted(bankName, cardId, bankCardNum));

    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sfc_bankcard, parent, false);
        return new CardViewHolder(view);
    }

    /**
     * Each holder looks up the views of item_sfc_bankcard once. cardLayout takes the select tap
     * and deleteIcon takes the delete tap.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {

        TextView bankNameText, cardNumText, ownerNameText;
        ImageView deleteIcon;
        LinearLayout cardLayout;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            cardLayout = (LinearLayout) itemView.findViewById(R.id.ll_bankCard);                  //卡信息条目
            bankNameText = (TextView) itemView.findViewById(R.id.tv_bankName);                    //银行名称
            cardNumText = (TextView) itemView.findViewById(R.id.tv_bankCardNum);                  //银行卡号
            ownerNameText = (TextView) itemView.findViewById(R.id.tv_ownerName);                  //卡主姓名
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete);                       //删除卡

        }
    }

    //卡Item的点击回调
    public interface OnCardActionListener {
        //选择此卡
        void onCardSelected(String bankName, int id, String cardNum);
        //删除此卡
        void onCardDeleted(String bankName, int id, String cardNum);
    }

}
