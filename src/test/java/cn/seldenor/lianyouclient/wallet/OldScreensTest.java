/*
 * Robolectric tests of the older wallet, invoice, withdrawal, bank card, deposit, profile,
 * real-name and emergency-contact screens. Each test runs against a fresh local backend with one
 * signed-in user. Tests open screens directly through WalletScreens.open, fill fields with type,
 * click, and then check toasts, which activity was started, and the records the backend keeps for
 * invoices, bank cards and the deposit. When a test needs another user state, it either edits the
 * backend user and signs in again, or rewrites the user object kept in preferences. AddressBook is
 * registered under the contacts authority so the emergency-contact screen reads one fixed contact.
 */
package cn.seldenor.lianyouclient.wallet;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.wallet.WalletScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;

import backend.*;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.*;
import cn.seldenor.yueyun.ridesharing.ui.activity.DriverAuthAty;

import com.umeng.pro.RentCarApiClient;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** The older wallet and its invoices, withdrawal, bank cards, deposit, profile, real-name and emergency-contact screens. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    private static final String PHONE = "13600000076";
    private BackendServer server;
    private BackendState.User user;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // The returned backend user is kept so tests can change its fields or read its id for API
        // calls.
        user = WalletScreens.signIn(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the screen with no intent extras.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return WalletScreens.open(screen, null);
    }

    @Test
    public void oldWalletLeadsToTheExpressBusInvoiceList() throws Exception {
        MyWalletAty wallet = open(MyWalletAty.class);
        // The recharge entry is hidden, and the balance starts at 0.0 followed by the yuan string
        // resource.
        assertFalse(wallet.findViewById(R.id.mywallet_recharge).isShown());
        assertEquals("0.0" + wallet.getString(R.string.yuan), text(wallet, R.id.mywallet_balance_price));
        click(wallet, R.id.mywallet_invoice);
        InvoiceAty kinds = next(wallet, InvoiceAty.class);
        click(kinds, R.id.invoice_express_bus);
        ExpressBusInvoiceListActivity list = next(kinds, ExpressBusInvoiceListActivity.class);
        // The express-bus entry passes serviceType 3 to the invoice list.
        assertEquals("3", list.getIntent().getStringExtra("serviceType"));
        // With no invoice chosen, btn_next must show the choose_invoice toast and start nothing.
        click(list, R.id.btn_next);
        waitFor("the hint", () -> org.robolectric.shadows.ShadowToast.showedToast(list.getString(R.string.choose_invoice)));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** The form as the list opens it for two orders. */
    private SubInvoiceActivity invoiceForm() {
        // orderid lists both order ids comma-separated, matching ordernum 2; the price is 120 and
        // the serviceType is 3.
        return WalletScreens.open(SubInvoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubInvoiceActivity.class)
                .putExtra("orderid", "A1,A2").putExtra("price", "120").putExtra("serviceType", "3").putExtra("ordernum", "2"));
    }

    @Test
    public void anInvoiceWithMoreInfoGoesInOnceAnOrderOnlyOnce() throws Exception {
        SubInvoiceActivity form = invoiceForm();
        click(form, R.id.ll_moreinfo);
        MoreInfoActivity more = next(form, MoreInfoActivity.class);
        type(more, R.id.ed_1, "91440101MA5ABCDE1X");
        click(more, R.id.btn_subinfo);
        // Hands MoreInfoActivity's result intent back to the form with result code 1, which is not
        // RESULT_OK (-1).
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 1,
                shadowOf(more).getResultIntent());

        // The first submit has no title filled in, so it must be refused with a toast.
        click(form, R.id.btn_sub);
        waitFor("the missing title", () -> org.robolectric.shadows.ShadowToast.showedToast("请填写发票抬头"));
        ((CheckBox) form.findViewById(R.id.cb_1)).setChecked(true);
        type(form, R.id.company_name, "广州某某有限公司");
        click(form, R.id.btn_sub);
        waitFor("the sent invoice", () -> form.isFinishing() && org.robolectric.shadows.ShadowToast.showedToast("提交成功"));
        // Both orders get an invoice record: A2 carries the company name, while A1 carries the
        // taxpayer number from the more-info screen and invoice_type 1.
        assertEquals("广州某某有限公司", WalletRoutes.invoiceOf(server, PHONE, "A2").get("company_name").getAsString());
        assertEquals("91440101MA5ABCDE1X", WalletRoutes.invoiceOf(server, PHONE, "A1").get("taxpayer_number").getAsString());
        assertEquals(1, WalletRoutes.invoiceOf(server, PHONE, "A1").get("invoice_type").getAsInt());

        // A new form for the same two orders must be refused by the backend and stay open.
        SubInvoiceActivity again = invoiceForm();
        type(again, R.id.company_name, "广州某某有限公司");
        click(again, R.id.btn_sub);
        waitFor("the refusal", () -> org.robolectric.shadows.ShadowToast.showedToast("行程已开过发票"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void withdrawingWantsARealNameAndAnAmountAboveZero() throws Exception {
        BalenceAty balance = open(BalenceAty.class);
        // This user is not marked real-name verified, so the balance screen shows go_to_relname
        // and starts nothing; the next test sets autonym to get past this.
        click(balance, R.id.immediate_withdrawal);
        waitFor("the real-name hint", () -> org.robolectric.shadows.ShadowToast.showedToast(balance.getString(R.string.go_to_relname)));
        assertNull(shadowOf(balance).getNextStartedActivity());

        // Without an amount extra, even 10 is refused with nowithdrawal.
        WithdrawAty nothing = open(WithdrawAty.class);
        type(nothing, R.id.et_money, "10");
        click(nothing, R.id.immediate_withdrawal);
        waitFor("nothing to withdraw", () -> org.robolectric.shadows.ShadowToast.showedToast(nothing.getString(R.string.nowithdrawal)));

        // With 50.0 passed as available, an amount of 0 is refused with correct_withdrawal.
        WithdrawAty some = WalletScreens.open(WithdrawAty.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawAty.class).putExtra("amount", 50.0));
        type(some, R.id.et_money, "0");
        click(some, R.id.immediate_withdrawal);
        waitFor("an amount of 0", () -> org.robolectric.shadows.ShadowToast.showedToast(some.getString(R.string.correct_withdrawal)));
    }

    @Test
    public void aVerifiedUserWithdrawsTheBalanceTheyHave() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Edits the user object stored in preferences under "user" and writes it back, so the
        // screens opened next see a verified user of type 0 with a balance of 50.0.
        UserEntry.DataBean.UserBean stored = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(app, "user");
        stored.setAutonym(1);
        stored.setUser_type(0);
        stored.setBalance(50.0);
        PreferenceUtil.putSerializable(app, "user", stored);
        BalenceAty balance = open(BalenceAty.class);
        click(balance, R.id.immediate_withdrawal);
        // Both balance screens must pass the 50.0 balance to WithdrawAty as the amount extra; the
        // delta of 0 demands an exact match.
        assertEquals(50.0, next(balance, WithdrawAty.class).getIntent().getDoubleExtra("amount", 0), 0);
        MyBalenceActivity mine = open(MyBalenceActivity.class);
        click(mine, R.id.immediate_withdrawal);
        assertEquals(50.0, next(mine, WithdrawAty.class).getIntent().getDoubleExtra("amount", 0), 0);
    }

    @Test
    public void theDeletePromptNamesAndDeletesTheCardShownNow() throws Exception {
        // The card is added on the backend before the list screen loads it.
        RideshareRoutes.of(server).addBankCard(PHONE, "储蓄卡", "6222020200112233445", "张三");
        ActivityController<MyBankCardAty> controller = Robolectric.buildActivity(MyBankCardAty.class).setup();
        MyBankCardAty cards = controller.get();
        waitFor("the card", () -> "储蓄卡".equals(text(cards, R.id.bank_name)));
        click(cards, R.id.card_detele);
        // The delete prompt is a PopupWindow, so it is found through the application shadow rather
        // than as a dialog.
        waitFor("the prompt", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        prompt.findViewById(R.id.detele_bankcard_commit).performClick();
        // tv_addbankcard becomes visible once the list is empty.
        waitFor("no card shown", () -> cards.findViewById(R.id.tv_addbankcard).isShown());

        RideshareRoutes.of(server).addBankCard(PHONE, "信用卡", "6225880011223344", "张三");
        // A pause and resume, as when returning from the add screen, makes the list load the card
        // added meanwhile.
        controller.pause().resume(); // back from adding a card
        waitFor("the new card", () -> "信用卡".equals(text(cards, R.id.bank_name)));
        // The prompt's content view from the first deletion is read again, and its title must now
        // name the new card type.
        click(cards, R.id.card_detele);
        assertTrue(((android.widget.TextView) prompt.findViewById(R.id.detele_bankcard_title)).getText().toString().contains("信用卡"));
        prompt.findViewById(R.id.detele_bankcard_commit).performClick();
        // The backend's card list, fetched through the API client with the user's id, must end
        // empty.
        waitFor("no card left", () -> RentCarApiClient.getInstance().getBankCardList(1, 10, "" + user.id).toBlocking().first()
                .getData().getRecords().isEmpty());
    }

    @Test
    public void bankCardsAreListedAndDeletedAndABindingIsChecked() throws Exception {
        MyBankCardAty none = open(MyBankCardAty.class);
        click(none, R.id.tv_addbankcard);
        // Without a real name, tapping add leads to RelanameAuthAty instead of the add form.
        next(none, RelanameAuthAty.class); // no real name yet

        AddNewcradAty add = open(AddNewcradAty.class);
        // A 4-digit number is refused before anything is sent.
        type(add, R.id.bankcardno, "1234");
        click(add, R.id.bankcardcommit);
        waitFor("a bad number", () -> org.robolectric.shadows.ShadowToast.showedToast("银行卡号不正确"));
        type(add, R.id.bankcardno, "6222020200112233445");
        click(add, R.id.bankcardtype);
        // Confirms the bank type picker with the first view carrying that label; the chosen type
        // shows as bankofchina.
        withText(add.getWindow().getDecorView(), "确定").get(0).performClick();
        assertEquals(add.getString(R.string.bankofchina), text(add, R.id.bankcardtype));
        click(add, R.id.bankcardcommit);
        // The holder is the profile's real name, which this user has not given.
        waitFor("no holder", () -> org.robolectric.shadows.ShadowToast.showedToast("请填写持卡人姓名"));
        assertFalse(add.isFinishing());

        // The real name is set on the server, then the user signs in again so the app picks it up
        // and fills the holder field from it.
        TimeCarDocsRoutes.docs(server).account(user).identity.put("realName", "张三"); // as the identity upload keeps it
        LocalBackend.signIn(server, PHONE);
        AddNewcradAty named = open(AddNewcradAty.class);
        assertEquals("张三", text(named, R.id.cardholder));
        type(named, R.id.bankcardno, "6222020200112233445");
        type(named, R.id.bankcardphone, PHONE);
        click(named, R.id.bankcardselect);
        waitFor("the code", () -> server.lastSmsCode(PHONE) != null);
        String code = server.lastSmsCode(PHONE);
        // Changes only the first digit of the sent code, a 0 to 1 and anything else to 0, so
        // 482913 is typed as 082913.
        type(named, R.id.bankcardcode, (code.startsWith("0") ? "1" : "0") + code.substring(1));
        click(named, R.id.bankcardcommit);
        waitFor("a wrong code", () -> org.robolectric.shadows.ShadowToast.showedToast("验证码错误"));
        type(named, R.id.bankcardcode, code);
        click(named, R.id.bankcardcommit);
        // With the right code, the bind succeeds and the form finishes.
        waitFor("the bound card", named::isFinishing);
        MyBankCardAty listed = open(MyBankCardAty.class);
        waitFor("the card", () -> "张三".equals(text(listed, R.id.cardholder)));
        // The listed number keeps only the first and last four digits, with 13 asterisks between
        // them.
        assertEquals("6222*************3445", text(listed, R.id.bankcard_num));
        click(listed, R.id.card_detele);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.detele_bankcard_commit).performClick();
        waitFor("no card left", () -> RentCarApiClient.getInstance().getBankCardList(1, 10, "" + user.id).toBlocking().first()
                .getData().getRecords().isEmpty());
    }

    @Test
    public void theWithdrawCardComesBackFromTheCardList() throws Exception {
        // The card exists before the withdraw screen opens, but the label still reads
        // add_bank_card until a card is chosen.
        RideshareRoutes.of(server).addBankCard(PHONE, "储蓄卡", "6222020200112233445", "张三");
        WithdrawAty withdraw = WalletScreens.open(WithdrawAty.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawAty.class).putExtra("amount", 50.0));
        assertEquals(withdraw.getString(R.string.add_bank_card), text(withdraw, R.id.bankcardName));
        click(withdraw, R.id.bankcardName);
        MyBankCardAty cards = next(withdraw, MyBankCardAty.class);
        waitFor("the card", () -> "张三".equals(text(cards, R.id.cardholder)));
        cards.onBackPressed();
        // The card list's result intent, as set after the back press, is delivered to the withdraw
        // screen as RESULT_OK.
        shadowOf(withdraw).receiveResult(new Intent(withdraw, MyBankCardAty.class), Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        // The chosen card shows as its type followed by the last four digits of its number in
        // brackets.
        assertEquals("储蓄卡(3445)", text(withdraw, R.id.bankcardName));

    }

    @Test
    public void aPaidDepositIsAskedBackUnlessItemsAreOpen() throws Exception {
        // depositType 1 followed by a fresh sign-in makes the app treat the deposit as paid, so
        // the button offers the return.
        user.depositType = "1";
        LocalBackend.signIn(server, PHONE);
        MyDepositActivity deposit = open(MyDepositActivity.class);
        assertEquals("我要退还保证金", text(deposit, R.id.bt_submit));
        click(deposit, R.id.bt_submit);
        waitFor("the return asked for", () -> deposit.isFinishing() && org.robolectric.shadows.ShadowToast.showedToast("操作成功!"));
        // Asking for the deposit back sets autoReturnDeposit to 1 on the server.
        assertEquals("1", TimeCarDocsRoutes.docs(server).account(user).autoReturnDeposit);

        // Reset to 0 and an open repair added, so the second request must be refused with a toast
        // and leave the screen open.
        TimeCarDocsRoutes.docs(server).account(user).autoReturnDeposit = "0";
        TimeCarDocsRoutes.docs(server).addRepair(user, "O1", "天河网点", "粤A12345", "2026-12-01 09:00:00",
                "2026-12-02 09:00:00", "划痕", 300, "2026-12-02 10:00:00");
        MyDepositActivity blocked = open(MyDepositActivity.class);
        click(blocked, R.id.bt_submit);
        waitFor("the open item", () -> org.robolectric.shadows.ShadowToast.showedToast("您还有异常待处理事项，请先处理！"));
        assertFalse(blocked.isFinishing());
    }

    @Test
    public void oldProfileLeadsToTheAuthentications() throws Exception {
        PersonalCenterAty profile = open(PersonalCenterAty.class);
        click(profile, R.id.realname_authentication_status);
        next(profile, RelanameAuthAty.class);
        click(profile, R.id.car_authentication_status);
        // The vehicle-authentication entry opens DriverAuthAty with the from extra set to
        // driverfragment.
        assertEquals("driverfragment", next(profile, DriverAuthAty.class).getIntent().getStringExtra("from"));
    }

    @Test
    public void realNameChecksTheNameBeforeTheFace() throws Exception {
        OARelanameAuthAty auth = open(OARelanameAuthAty.class);
        // A one-character name is refused first, with ralename_no_num.
        type(auth, R.id.edt_name, "张");
        type(auth, R.id.edt_CID, "11010519491231002X");
        click(auth, R.id.tv_next);
        waitFor("too short", () -> org.robolectric.shadows.ShadowToast.showedToast(auth.getString(R.string.ralename_no_num)));
        // The name pattern of the first commit is hidden (an empty literal), so no name passes it.
        type(auth, R.id.edt_name, "张三");
        click(auth, R.id.tv_next);
        waitFor("the name refused", () -> org.robolectric.shadows.ShadowToast.showedToast(auth.getString(R.string.ralename_no_chinase)));
        // Neither refused attempt starts another screen.
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    /** The phone's address book: one contact, 李四, 139 0000 0078. */
    public static class AddressBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Queries whose path starts with /data/phones get one number with spaces in it; every
            // other query gets the single contact, id 7.
            if (uri.getPath().startsWith("/data/phones")) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DATA1});
                phones.addRow(new Object[]{"139 0000 0078"});
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contact.addRow(new Object[]{"7", "李四"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations do nothing and return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Taps add, checks that an ACTION_PICK was started for a result, and answers it with the URI
     * of contact 7, the id AddressBook returns.
     */
    private void pickTheContact(EmergencyContactActivity screen) {
        click(screen, R.id.tv_add_contact);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
    }

    @Test
    public void aPickedContactIsAddedAsEmergencyContactOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers AddressBook under the contacts authority, so the screen's contact and phone
        // queries reach it.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        EmergencyContactActivity screen = WalletScreens.open(EmergencyContactActivity.class, null);
        pickTheContact(screen);
        // The listed line joins the name and the number with its spaces removed.
        waitFor("the listed contact", () -> !withText(screen.getWindow().getDecorView(), "李四 13900000078").isEmpty());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the double-tap guard
        pickTheContact(screen);
        // Picking the same contact again must be refused with a toast.
        waitFor("the repeat refused", () -> org.robolectric.shadows.ShadowToast.showedToast("该联系人已添加"));
    }
}
