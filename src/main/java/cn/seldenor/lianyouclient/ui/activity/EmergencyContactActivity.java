/*
 * Lists the user's emergency contacts and lets the user add one from the address book.
 * setFirstLoadDone creates the contacts list and asks EmergencyContactPresenter to load.
 * updateContacts copies each non-empty result into that list, and refreshContacts shows it in a
 * swipe-menu RecyclerView. Tapping the add view asks for READ_CONTACTS and opens the system
 * contact picker. onActivityResult reads the chosen contact's name and phone number and passes
 * them to presenter.addContact.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.EmergencyContactAdapter;

import com.umeng.pro.EmergencyContactPresenter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import ezcx.seldenor.thirdlibrary.permissionlib.PermissionActivity;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.EmergencyListBean;
import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

@Deprecated
public class EmergencyContactActivity extends OldBaseActivity<EmergencyContactActivity, EmergencyContactPresenter> implements View.OnClickListener, EmergencyContactAdapter.OnContactClickListener {
    private SwipeMenuRecyclerView contactRecyclerView;
    private TextView addContactView;
    private EmergencyContactAdapter contactAdapter;
    /**
     * Refilled in place by updateContacts. The adapter receives it once through addContacts, and
     * later changes lead only to notifyDataSetChanged.
     */
    private List<EmergencyListBean.DataBean.RecordsBean> contacts;
    /**
     * Set to the adapter position of the row whose swipe-menu delete button was pressed.
     */
    private int selectedItemPosition;
    /**
     * phoneNumber and contactName hold the last picked contact. contactName keeps its earlier
     * value when the newly picked contact has an empty name.
     */
    private String phoneNumber;
    private String contactName;

    @Override
    public void onContactClick(int position) {
    }

    /**
     * 1、申请并确保拥有读取联系人授权
     * 2、打开联系人获取界面
     */
    private void requestContactPermission() {
        // The picker opens only inside onGranted, so it runs only once READ_CONTACTS is held.
        // onActivityResult checks the result code, not this request code 0.
        requestPermission(new PermissionActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 0);
            }
        }, R.string.need_contact_permission, new String[]{Manifest.permission.READ_CONTACTS});
    }

    private void refreshContacts() {
        // An empty list hides the RecyclerView instead of showing it without rows.
        if (contacts.size() > 0) {
            contactRecyclerView.setVisibility(View.VISIBLE);
            // The menu creator, click listener, layout manager and adapter are set up only on the
            // first non-empty refresh. Later refreshes just notify the adapter.
            if (contactAdapter == null) {
                /**
                 * MenuItem Creator
                 */
                SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
                    @Override
                    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int
                            position) {
                        // Each row gets one right-side delete item, 50 by 45 dp converted to
                        // pixels.
                        SwipeMenuItem deleteItem = new SwipeMenuItem(EmergencyContactActivity.this);
                        deleteItem.setText(getString(R.string.delete));
                        deleteItem.setTextColor(Color.WHITE);
                        deleteItem.setBackgroundColor(R.color.colorPrimary);
                        deleteItem.setTextSize(16);
                        deleteItem.setWidth(DensityUtils2.dp2px(getApplicationContext(), 50.0F));
                        deleteItem.setHeight(DensityUtils2.dp2px(getApplicationContext(), 45.0F));
                        rightMenu.addMenuItem(deleteItem);
                    }
                };
                contactRecyclerView.setSwipeMenuCreator(swipeMenuCreator);

                /**
                 * MenuItem Click Listener
                 */
                SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
                    /**
                     * SwipeMenu Item 删除按钮点击事件。
                     */
                    @Override
                    public void onItemClick(com.yanzhenjie.recyclerview.swipe.Closeable menuBridge, int adapterPosition, int
                            menuPosition, int direction) {
                        // The menu is closed and the row's position is stored in
                        // selectedItemPosition.
                        menuBridge.smoothCloseRightMenu();
                        selectedItemPosition = adapterPosition;
                    }
                };
                contactRecyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
                contactRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                contactAdapter = new EmergencyContactAdapter(this);
                contactRecyclerView.setAdapter(contactAdapter);
                contactAdapter.addContacts(contacts);
                contactAdapter.setOnContactClickListener(this);
            } else {
                contactAdapter.notifyDataSetChanged();
            }
        } else {
            contactRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list is ignored and the shown rows stay as they are. contacts must already
     * exist, which setFirstLoadDone ensures before presenter.loadContacts() runs.
     */
    public void updateContacts(List<EmergencyListBean.DataBean.RecordsBean> contactList) {
        if (contactList != null) {
            if (contactList.size() > 0) {
                contacts.clear();
                contacts.addAll(contactList);
                refreshContacts();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // data carries the picked contact's Uri. The first cursor row gives its display
                // name and _ID, and the _ID is used to select that contact's phone rows.
                ContentResolver cr = getContentResolver();
                //设置处理联系人的Uri
                Uri contactData = data.getData();
                //创建Cursor对象
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                //将Cursor移动到第一行
                cursor.moveToFirst();
                //获取指定列的索引值
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                //获取联系人ID
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Phone rows are matched on CONTACT_ID, with the id passed as a selection argument
                // instead of being pasted into the query.
                Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                if (phones != null) {
                    // The first non-empty number is used with its spaces removed, e.g. "123 4567"
                    // becomes "1234567", and is sent with the name through presenter.addContact.
                    // Each empty number shows a toast and the loop moves on. A contact with no
                    // phone rows does nothing.
                    while (phones.moveToNext()) {
                        String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                        if (!TextUtils.isEmpty(number)) {
                            phoneNumber = number.replace(" ", "");
                            if (!TextUtils.isEmpty(name)) {
                                contactName = name;
                            }
                            presenter.addContact(phoneNumber, contactName);
                            return;
                        } else {
                            ToastUtil.showShort(getApplicationContext(), getString(R.string.the_mobile_number_is_empty));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_contact:
                requestContactPermission();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // contacts is created here, before presenter.loadContacts(), because updateContacts and
        // refreshContacts need it to be non-null.
        contacts = new ArrayList<>();
        // Loads the list from the presenter after contacts exists.
        presenter.loadContacts();
    }

    @Override
    protected void initView() {
        super.initView();

        // These views must be found here before refreshContacts or onClick use them.
        contactRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.rv_contact);
        addContactView = (TextView) findViewById(R.id.tv_add_contact);
        // Only the add view is routed to onClick, which opens the contact permission request.
        addContactView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emergency_contact;
    }

    @Override
    protected EmergencyContactPresenter createPresenter() {
        return new EmergencyContactPresenter();
    }
}
