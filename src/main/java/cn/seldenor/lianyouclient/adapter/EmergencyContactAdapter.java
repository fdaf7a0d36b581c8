/*
 * Holds emergency contacts for a swipe-menu recycler, showing each as name plus phone with a state
 * label. Row taps are reported by position to a registered listener. Contacts are appended with
 * addContacts, removed by id with removeContactById, or all removed with clearContacts, and each
 * change notifies the RecyclerView. The click handler captures the bind-time position, so a
 * removal also rebinds the rows after it to refresh their positions.
 */
package cn.seldenor.lianyouclient.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.galtenex.baselibrary.tools.SpannableTools;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.ridesharingbean.EmergencyListBean;

/**
 * 紧急联系人适配器
 */

public class EmergencyContactAdapter extends SwipeMenuAdapter<EmergencyContactAdapter.ContactViewHolder> {

    private Context context;
    /**
     * Starts empty and is only appended to or removed from, never replaced.
     */
    private List<EmergencyListBean.DataBean.RecordsBean> contacts = new ArrayList<>();
    private OnContactClickListener contactListener;

    public interface OnContactClickListener {
        void onContactClick(int position);
    }

    public EmergencyContactAdapter(Context context) {
        this.context = context;
    }

    /**
     * Scans for the first contact whose id matches, and indexOf returns the first element equal to
     * it. When no id matches, nothing changes.
     */
    public void removeContactById(int id) {
        int needIndex = -1;
        for (EmergencyListBean.DataBean.RecordsBean contact : contacts) {
            if (contact.getId() == id) {
                needIndex = contacts.indexOf(contact);
                break;
            }
        }
        if (needIndex > -1) {
            contacts.remove(needIndex);
            notifyItemRemoved(needIndex);
            // Rebinds every row from the removed index to the end so each click listener captures
            // its new position. For example, removing index 1 of 4 rebinds the 2 rows now at 1 and
            // 2.
            notifyItemRangeChanged(needIndex, contacts.size() - needIndex);
        }
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    public void clearContacts() {
        contacts.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces; call clearContacts first to replace the list.
     */
    public void addContacts(List<EmergencyListBean.DataBean.RecordsBean> contacts) {
        this.contacts.addAll(contacts);
        notifyDataSetChanged();
    }

    public EmergencyListBean.DataBean.RecordsBean getContact(int position) {
        // Positions past the end return null instead of throwing, but a negative position still
        // reaches List.get.
        if (position > contacts.size() - 1) {
            return null;
        }
        return contacts.get(position);
    }

    @Override
    public View onCreateContentView(ViewGroup viewGroup, int i) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_emergency_linkman,
                viewGroup, false);
    }

    @Override
    public ContactViewHolder onCompatCreateViewHolder(View view, int i) {
        return new ContactViewHolder(view);
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout groupLayout;
        private TextView nameText, stateText;

        public ContactViewHolder(View itemView) {
            super(itemView);
            this.groupLayout = itemView.findViewById(R.id.constraint_emergency_linkman_item_view_group);
            this.nameText = itemView.findViewById(R.id.tv_emergency_linkman_item_name);
            this.stateText = itemView.findViewById(R.id.tv_emergency_linkman_item_enabled_state);
        }
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position) {
        String phone = contacts.get(position).getContactMobile();
        String name = contacts.get(position).getContactName();
        holder.nameText.setText(SpannableTools.applyPartStyle(
                context,
                1,
                R.color.gray_99,
                name + " " + phone,
                new String[]{phone}));
        // A checked value of 0 hides the state label; any other value shows it.
        holder.stateText.setVisibility(contacts.get(position).checked == 0 ? View.GONE : View.VISIBLE);

        holder.groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before a row is tapped, since it is called here without
                // a null check.
                contactListener.onContactClick(position);
            }
        });
    }

    public void setOnContactClickListener(OnContactClickListener listener) {
        this.contactListener = listener;
    }
}
