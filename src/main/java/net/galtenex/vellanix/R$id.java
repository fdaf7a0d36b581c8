/*
 * Holds 489 int constants, each giving one name a distinct id value, with no methods and no
 * mutable state. The values run without a gap from 0x7f090000 to 0x7f0901e8, in the order the
 * constants are declared. The names are sorted by character code, so every name that starts with a
 * capital letter comes before the lowercase ones. Each constant is a static final int set from a
 * literal, so Java treats it as a compile-time constant. Any class that refers to it has the value
 * copied in when that class is compiled.
 */
package net.galtenex.vellanix;

/**
 * Declared final, so no subclass can add entries or hide one of these names. All members are
 * static constants, so code reads them through the class name and never needs an instance.
 */
public final class R$id {
    /**
     * Each value follows the Android resource ID layout. The top byte 0x7f is the package byte
     * used for an app's own resources, the next byte (0x09 here) is the type index shared by every
     * entry in this class, and the low 16 bits are the entry index. Subtracting 0x7f090000
     * therefore gives the position counted from zero: ALT is 0 and BallBeat, at 0x7f090001, is 1.
     */
    public static final int ALT = 0x7f090000;
    public static final int BallBeat = 0x7f090001;
    public static final int BallClipRotate = 0x7f090002;
    public static final int BallClipRotateMultiple = 0x7f090003;
    public static final int BallClipRotatePulse = 0x7f090004;
    public static final int BallGridBeat = 0x7f090005;
    public static final int BallGridPulse = 0x7f090006;
    public static final int BallPulse = 0x7f090007;
    public static final int BallPulseRise = 0x7f090008;
    public static final int BallPulseSync = 0x7f090009;
    public static final int BallRotate = 0x7f09000a;
    public static final int BallScale = 0x7f09000b;
    public static final int BallScaleMultiple = 0x7f09000c;
    public static final int BallScaleRipple = 0x7f09000d;
    public static final int BallScaleRippleMultiple = 0x7f09000e;
    public static final int BallSpinFadeLoader = 0x7f09000f;
    public static final int BallTrianglePath = 0x7f090010;
    public static final int BallZigZag = 0x7f090011;
    public static final int BallZigZagDeflect = 0x7f090012;
    /**
     * CTRL sits among the Ball and Line names, not beside ALT, because placement follows byte
     * order and not meaning. 'C' (0x43) sorts after 'B' (0x42), so CTRL comes right after
     * BallZigZagDeflect and takes the next value, 0x7f090013.
     */
    public static final int CTRL = 0x7f090013;
    public static final int CubeTransition = 0x7f090014;
    public static final int FUNCTION = 0x7f090015;
    public static final int H5_Web = 0x7f090016;
    public static final int LineScale = 0x7f090017;
    public static final int LineScaleParty = 0x7f090018;
    public static final int LineScalePulseOut = 0x7f090019;
    public static final int LineScalePulseOutRapid = 0x7f09001a;
    public static final int LineSpinFadeLoader = 0x7f09001b;
    public static final int META = 0x7f09001c;
    public static final int MULTI = 0x7f09001d;
    /**
     * NONE is an ordinary int, 0x7f09001e, not zero or any kind of absent marker. Code that
     * compares against it must use this exact value; it cannot test for a default of 0.
     */
    public static final int NONE = 0x7f09001e;
    public static final int Pacman = 0x7f09001f;
    public static final int Re_left = 0x7f090020;
    public static final int SHIFT = 0x7f090021;
    public static final int SINGLE = 0x7f090022;
    /**
     * SINGLE_IRREVOCABLY follows SINGLE because a name that is a prefix of another sorts first. It
     * comes before SYM because at the second character 'I' (0x49) sorts below 'Y' (0x59).
     */
    public static final int SINGLE_IRREVOCABLY = 0x7f090023;
    public static final int SYM = 0x7f090024;
    /**
     * SemiCircleSpin comes after SYM even though both start with 'S'. At the next character,
     * lowercase 'e' (0x65) sorts above uppercase 'Y' (0x59), since all capital letters (0x41 to
     * 0x5A) sort before all lowercase letters (0x61 to 0x7A).
     */
    public static final int SemiCircleSpin = 0x7f090025;
    public static final int SquareSpin = 0x7f090026;
    public static final int TriangleSkewSpin = 0x7f090027;
    /**
     * This is the first name that starts with a lowercase letter. Its value, 0x7f090028, is 40
     * above the base, which confirms that exactly 40 capitalized names come before it.
     */
    public static final int account_balance = 0x7f090028;
    public static final int action = 0x7f090029;
    public static final int action0 = 0x7f09002a;
    public static final int action_bar = 0x7f09002b;
    public static final int action_bar_activity_content = 0x7f09002c;
    public static final int action_bar_container = 0x7f09002d;
    public static final int action_bar_root = 0x7f09002e;
    public static final int action_bar_spinner = 0x7f09002f;
    public static final int action_bar_subtitle = 0x7f090030;
    public static final int action_bar_title = 0x7f090031;
    public static final int action_container = 0x7f090032;
    public static final int action_context_bar = 0x7f090033;
    public static final int action_divider = 0x7f090034;
    public static final int action_image = 0x7f090035;
    public static final int action_loc = 0x7f090036;
    public static final int action_menu_divider = 0x7f090037;
    public static final int action_menu_presenter = 0x7f090038;
    public static final int action_mode_bar = 0x7f090039;
    public static final int action_mode_bar_stub = 0x7f09003a;
    public static final int action_mode_close_button = 0x7f09003b;
    public static final int action_text = 0x7f09003c;
    /**
     * actionbarLayoutId sorts after action_text and its relatives because '_' (0x5F) is lower than
     * 'b' (0x62). The values are plain literals, not computed from position. Adding a name between
     * two entries therefore does not renumber the entries after it; only the literals decide each
     * value.
     */
    public static final int actionbarLayoutId = 0x7f09003d;
    public static final int actions = 0x7f09003e;
    public static final int activity_add_route = 0x7f09003f;
    public static final int activity_chooser_view_content = 0x7f090040;
    public static final int activity_main = 0x7f090041;
    public static final int activity_pre_picture = 0x7f090042;
    public static final int activity_publish_stroke = 0x7f090043;
    public static final int activity_select_address = 0x7f090044;
    public static final int activity_take_picture = 0x7f090045;
    public static final int ad_pager = 0x7f090046;
    public static final int add = 0x7f090047;
    public static final int add_common_route = 0x7f090048;
    public static final int add_passenger = 0x7f090049;
    public static final int add_route_commit = 0x7f09004a;
    public static final int add_wx = 0x7f09004b;
    public static final int add_yhk = 0x7f09004c;
    public static final int add_zfb = 0x7f09004d;
    public static final int address = 0x7f09004e;
    public static final int addressName = 0x7f09004f;
    public static final int ai_loading = 0x7f090050;
    public static final int album_button = 0x7f090051;
    public static final int alertTitle = 0x7f090052;
    public static final int alipay_payment = 0x7f090053;
    public static final int all = 0x7f090054;
    public static final int allsize_textview = 0x7f090055;
    public static final int alpha = 0x7f090056;
    public static final int always = 0x7f090057;
    public static final int appsize_textview = 0x7f090058;
    public static final int async = 0x7f090059;
    public static final int auth = 0x7f09005a;
    public static final int auth_information = 0x7f09005b;
    public static final int auth_nopass = 0x7f09005c;
    public static final int auth_nopass_invisi = 0x7f09005d;
    public static final int auth_pass = 0x7f09005e;
    /**
     * Worked check of the position rule: auto holds 0x7f09005f. Subtracting 0x7f090000 leaves
     * 0x5f, which is 95, so auto is the 96th constant in the class counted from one.
     */
    public static final int auto = 0x7f09005f;
    public static final int avatar = 0x7f090060;
    public static final int avatar_iv = 0x7f090061;
    public static final int backbar = 0x7f090062;
    public static final int backkey = 0x7f090063;
    public static final int baidu = 0x7f090064;
    public static final int baiduLine = 0x7f090065;
    public static final int balance_text = 0x7f090066;
    public static final int bank_name = 0x7f090067;
    public static final int bank_payment = 0x7f090068;
    public static final int bankcardName = 0x7f090069;
    public static final int bankcard_num = 0x7f09006a;
    public static final int bankcardcity = 0x7f09006b;
    public static final int bankcardcode = 0x7f09006c;
    public static final int bankcardcommit = 0x7f09006d;
    public static final int bankcardlhh = 0x7f09006e;
    public static final int bankcardno = 0x7f09006f;
    public static final int bankcardphone = 0x7f090070;
    public static final int bankcardselect = 0x7f090071;
    public static final int bankcardtype = 0x7f090072;
    /**
     * bannerContainer comes before banner_body even though they share the prefix banner. The
     * capital 'C' (0x43) in the seventh place sorts below '_' (0x5F).
     */
    public static final int bannerContainer = 0x7f090073;
    public static final int bannerDefaultImage = 0x7f090074;
    public static final int bannerTitle = 0x7f090075;
    public static final int bannerViewPager = 0x7f090076;
    public static final int banner_body = 0x7f090077;
    public static final int banner_content_root = 0x7f090078;
    public static final int banner_image = 0x7f090079;
    public static final int banner_image_only = 0x7f09007a;
    public static final int banner_root = 0x7f09007b;
    public static final int banner_text_container = 0x7f09007c;
    public static final int banner_title = 0x7f09007d;
    /**
     * bar2 holds 0x7f09007e, position 126. A digit such as '2' (0x32) sorts below every letter, so
     * bar2 would sort before any longer name beginning with "bar" followed by a letter.
     */
    public static final int bar2 = 0x7f09007e;
    public static final int barrier = 0x7f09007f;
    public static final int baseline = 0x7f090080;
    public static final int beginning = 0x7f090081;
    public static final int behavior_text = 0x7f090082;
    public static final int bg = 0x7f090083;
    public static final int big = 0x7f090084;
    public static final int bill_list = 0x7f090085;
    public static final int blocking = 0x7f090086;
    public static final int bottom = 0x7f090087;
    public static final int bottom_sheet = 0x7f090088;
    public static final int bt_addotherimage = 0x7f090089;
    public static final int bt_applyRefund = 0x7f09008a;
    /**
     * bt_cancel (0x7f09008b), btn_cancel (0x7f0900ab), btnCancel (0x7f0900a3) and cancel
     * (0x7f0900e2) are four separate entries with four different values. Code that matches on one
     * of them will not match the others. Because the values are distinct, they can all appear as
     * case labels in the same Java switch without a duplicate-label error.
     */
    public static final int bt_cancel = 0x7f09008b;
    public static final int bt_car_recharge = 0x7f09008c;
    public static final int bt_confirm = 0x7f09008d;
    public static final int bt_create_invoice = 0x7f09008e;
    public static final int bt_get_the_car = 0x7f09008f;
    public static final int bt_getcar = 0x7f090090;
    public static final int bt_loking = 0x7f090091;
    public static final int bt_look_guide = 0x7f090092;
    public static final int bt_lookorder = 0x7f090093;
    public static final int bt_navigation = 0x7f090094;
    public static final int bt_noreturncar = 0x7f090095;
    public static final int bt_ofcourse_cancel = 0x7f090096;
    public static final int bt_payandreturncar = 0x7f090097;
    public static final int bt_renewal_car = 0x7f090098;
    public static final int bt_rent_renewal = 0x7f090099;
    public static final int bt_rentcar_car_authentication = 0x7f09009a;
    public static final int bt_rentcar_driving_authentication = 0x7f09009b;
    public static final int bt_reserve = 0x7f09009c;
    public static final int bt_return_back = 0x7f09009d;
    public static final int bt_save = 0x7f09009e;
    public static final int bt_search = 0x7f09009f;
    public static final int bt_select_data = 0x7f0900a0;
    public static final int bt_submit = 0x7f0900a1;
    public static final int bt_telephone = 0x7f0900a2;
    /**
     * btnCancel comes before every btn_ name because uppercase 'C' (0x43) sorts below '_' (0x5F).
     * In the same way, btnEmoticon and btnSubmit come next, ahead of btn_acceptInvite.
     */
    public static final int btnCancel = 0x7f0900a3;
    public static final int btnEmoticon = 0x7f0900a4;
    public static final int btnSubmit = 0x7f0900a5;
    public static final int btn_acceptInvite = 0x7f0900a6;
    public static final int btn_add = 0x7f0900a7;
    public static final int btn_arrivePsgDestination = 0x7f0900a8;
    public static final int btn_arrivePsgOrigin = 0x7f0900a9;
    public static final int btn_authorization = 0x7f0900aa;
    public static final int btn_cancel = 0x7f0900ab;
    public static final int btn_cancelDone = 0x7f0900ac;
    public static final int btn_cancelPassenger = 0x7f0900ad;
    public static final int btn_cancelPsgBfNotice = 0x7f0900ae;
    public static final int btn_cancelPsgBfPay = 0x7f0900af;
    public static final int btn_confirmArrive = 0x7f0900b0;
    public static final int btn_confirmIntoCar = 0x7f0900b1;
    public static final int btn_confirmReason = 0x7f0900b2;
    public static final int btn_convert = 0x7f0900b3;
    /**
     * Long names like this one are ordinary entries. The value depends only on the literal,
     * 0x7f0900b4, and not on the length or structure of the name.
     */
    public static final int btn_dialog_disagree_user_agreement_cancel = 0x7f0900b4;
    public static final int btn_dialog_disagree_user_agreement_confirm = 0x7f0900b5;
    public static final int btn_dialog_order_canceled_confirm = 0x7f0900b6;
    public static final int btn_dialog_permission_explain_affirm = 0x7f0900b7;
    public static final int btn_dialog_select_image_source_camera = 0x7f0900b8;
    public static final int btn_dialog_select_image_source_cancel = 0x7f0900b9;
    public static final int btn_dialog_select_image_source_local_photo = 0x7f0900ba;
    public static final int btn_dialog_user_agreement_cancel = 0x7f0900bb;
    public static final int btn_dialog_user_agreement_confirm = 0x7f0900bc;
    public static final int btn_discount = 0x7f0900bd;
    public static final int btn_evaluate_commit = 0x7f0900be;
    public static final int btn_evaluate_later = 0x7f0900bf;
    public static final int btn_exchange = 0x7f0900c0;
    public static final int btn_file = 0x7f0900c1;
    public static final int btn_go = 0x7f0900c2;
    public static final int btn_goComment = 0x7f0900c3;
    public static final int btn_goCommentPsg = 0x7f0900c4;
    public static final int btn_image = 0x7f0900c5;
    public static final int btn_inviteDriver = 0x7f0900c6;
    public static final int btn_invitePassenger = 0x7f0900c7;
    public static final int btn_keyboard = 0x7f0900c8;
    public static final int btn_location = 0x7f0900c9;
    public static final int btn_login = 0x7f0900ca;
    public static final int btn_more = 0x7f0900cb;
    public static final int btn_next = 0x7f0900cc;
    public static final int btn_noticePassenger = 0x7f0900cd;
    public static final int btn_ok = 0x7f0900ce;
    public static final int btn_pay = 0x7f0900cf;
    public static final int btn_photo = 0x7f0900d0;
    public static final int btn_psgCancelOrder = 0x7f0900d1;
    public static final int btn_refuse = 0x7f0900d2;
    public static final int btn_retry = 0x7f0900d3;
    public static final int btn_send = 0x7f0900d4;
    public static final int btn_setting = 0x7f0900d5;
    public static final int btn_sub = 0x7f0900d6;
    public static final int btn_subinfo = 0x7f0900d7;
    public static final int btn_usecar = 0x7f0900d8;
    public static final int btn_video = 0x7f0900d9;
    public static final int btn_voice = 0x7f0900da;
    public static final int btn_waitCancelPassenger = 0x7f0900db;
    public static final int btn_waitPay = 0x7f0900dc;
    public static final int btn_waitPsg = 0x7f0900dd;
    public static final int btn_withdrawal = 0x7f0900de;
    public static final int buttonPanel = 0x7f0900df;
    public static final int calendarList = 0x7f0900e0;
    public static final int camera_view = 0x7f0900e1;
    public static final int cancel = 0x7f0900e2;
    public static final int cancelLine = 0x7f0900e3;
    public static final int cancelText1 = 0x7f0900e4;
    public static final int cancelText2 = 0x7f0900e5;
    public static final int cancel_action = 0x7f0900e6;
    public static final int cancel_bg = 0x7f0900e7;
    public static final int cancel_button = 0x7f0900e8;
    public static final int cancel_commit = 0x7f0900e9;
    public static final int cancel_imageview = 0x7f0900ea;
    public static final int cancel_share = 0x7f0900eb;
    public static final int capacity_sort = 0x7f0900ec;
    public static final int car = 0x7f0900ed;
    public static final int card_detele = 0x7f0900ee;
    public static final int card_driver = 0x7f0900ef;
    public static final int card_item = 0x7f0900f0;
    public static final int cardholder = 0x7f0900f1;
    public static final int carhot_logo = 0x7f0900f2;
    public static final int carhot_name = 0x7f0900f3;
    public static final int cars_logo = 0x7f0900f4;
    public static final int cars_name = 0x7f0900f5;
    public static final int cars_possessors = 0x7f0900f6;
    public static final int cars_type = 0x7f0900f7;
    public static final int cbLoopViewPager = 0x7f0900f8;
    /**
     * cb_1, cb_2 and cb_3 come before cb_addresscheck because the digits '1' to '3' (0x31 to 0x33)
     * sort below every letter. The three hold consecutive values, 0x7f0900f9 to 0x7f0900fb.
     */
    public static final int cb_1 = 0x7f0900f9;
    public static final int cb_2 = 0x7f0900fa;
    public static final int cb_3 = 0x7f0900fb;
    public static final int cb_addresscheck = 0x7f0900fc;
    public static final int cb_agree = 0x7f0900fd;
    public static final int cb_all = 0x7f0900fe;
    public static final int cb_car = 0x7f0900ff;
    public static final int cb_check = 0x7f090100;
    public static final int cb_emailcheck = 0x7f090101;
    public static final int cb_getcardoor = 0x7f090102;
    public static final int cb_item_tag = 0x7f090103;
    public static final int cb_modecheck = 0x7f090104;
    public static final int cb_notify_passenger = 0x7f090105;
    public static final int cb_recommend = 0x7f090106;
    public static final int cb_shake = 0x7f090107;
    public static final int cb_tocardoor = 0x7f090108;
    /**
     * center, centerCrop and center_crop look alike but are three entries with the values
     * 0x7f090109, 0x7f09010a and 0x7f09010b. Which one code picks decides which value it uses.
     * center itself sits at position 265, found as 0x109 minus zero.
     */
    public static final int center = 0x7f090109;
    public static final int centerCrop = 0x7f09010a;
    public static final int center_crop = 0x7f09010b;
    public static final int center_horizontal = 0x7f09010c;
    public static final int center_inside = 0x7f09010d;
    public static final int center_vertical = 0x7f09010e;
    public static final int chains = 0x7f09010f;
    public static final int chatmessage_line = 0x7f090110;
    public static final int check = 0x7f090111;
    public static final int checkbox = 0x7f090112;
    public static final int choice = 0x7f090113;
    public static final int chronometer = 0x7f090114;
    public static final int circle = 0x7f090115;
    public static final int circleIndicator = 0x7f090116;
    public static final int city = 0x7f090117;
    public static final int cl_default = 0x7f090118;
    public static final int classLine = 0x7f090119;
    public static final int classStatus = 0x7f09011a;
    public static final int class_title1 = 0x7f09011b;
    public static final int class_title2 = 0x7f09011c;
    public static final int clip_horizontal = 0x7f09011d;
    public static final int clip_vertical = 0x7f09011e;
    public static final int close = 0x7f09011f;
    /**
     * This entry's value, 0x7f090120, gives position 288. It is a plain int like every other
     * entry, and its name is only the identifier used to read it.
     */
    public static final int cn_seldenor_lianyouclient_onlinecar_view_MyTextView = 0x7f090120;
    public static final int code_view = 0x7f090121;
    public static final int collapseActionView = 0x7f090122;
    public static final int color_color = 0x7f090123;
    public static final int color_name = 0x7f090124;
    public static final int column = 0x7f090125;
    public static final int column_line = 0x7f090126;
    public static final int column_reverse = 0x7f090127;
    public static final int common_address_company = 0x7f090128;
    public static final int common_address_home = 0x7f090129;
    public static final int common_company = 0x7f09012a;
    public static final int common_home = 0x7f09012b;
    public static final int common_route = 0x7f09012c;
    public static final int commonlyPanel = 0x7f09012d;
    public static final int company_address = 0x7f09012e;
    public static final int company_name = 0x7f09012f;
    public static final int confirm = 0x7f090130;
    public static final int confirm_button = 0x7f090131;
    public static final int confirm_result_container = 0x7f090132;
    public static final int constraint_custom_toast_background = 0x7f090133;
    public static final int constraint_emergency_linkman_item_view_group = 0x7f090134;
    public static final int constraint_include_comm_title_bar = 0x7f090135;
    public static final int constraint_include_list_no_data = 0x7f090136;
    public static final int contactStatus = 0x7f090137;
    public static final int contact_title1 = 0x7f090138;
    public static final int contact_title2 = 0x7f090139;
    public static final int container = 0x7f09013a;
    public static final int content = 0x7f09013b;
    public static final int contentPanel = 0x7f09013c;
    public static final int contentView = 0x7f09013d;
    public static final int content_container = 0x7f09013e;
    public static final int content_layout = 0x7f09013f;
    public static final int content_textview = 0x7f090140;
    public static final int convenientBanner = 0x7f090141;
    public static final int conversationmessage_line = 0x7f090142;
    public static final int coordinator = 0x7f090143;
    public static final int copy = 0x7f090144;
    public static final int count = 0x7f090145;
    public static final int couponPrice = 0x7f090146;
    public static final int coupon_deduction_price = 0x7f090147;
    public static final int coupon_name = 0x7f090148;
    public static final int coupon_num = 0x7f090149;
    public static final int coupon_price = 0x7f09014a;
    public static final int coupon_remark = 0x7f09014b;
    public static final int coupon_time = 0x7f09014c;
    public static final int cp_car_electric = 0x7f09014d;
    public static final int cp_car_quantity = 0x7f09014e;
    public static final int crop_container = 0x7f09014f;
    public static final int crop_mask_view = 0x7f090150;
    public static final int crop_view = 0x7f090151;
    public static final int crop_view_container = 0x7f090152;
    public static final int custom = 0x7f090153;
    public static final int customPanel = 0x7f090154;
    public static final int cvList = 0x7f090155;
    public static final int cv_car = 0x7f090156;
    public static final int cxBg = 0x7f090157;
    public static final int cxText = 0x7f090158;
    public static final int day = 0x7f090159;
    public static final int day_pv = 0x7f09015a;
    public static final int day_text = 0x7f09015b;
    public static final int dbvScanner = 0x7f09015c;
    public static final int decor_content_parent = 0x7f09015d;
    public static final int decorated_disabled = 0x7f09015e;
    public static final int default_activity_button = 0x7f09015f;
    public static final int defaults = 0x7f090160;
    public static final int defend = 0x7f090161;
    public static final int delete_layout = 0x7f090162;
    public static final int design_bottom_sheet = 0x7f090163;
    public static final int design_menu_item_action_area = 0x7f090164;
    public static final int design_menu_item_action_area_stub = 0x7f090165;
    public static final int design_menu_item_text = 0x7f090166;
    public static final int design_navigation_view = 0x7f090167;
    public static final int destination = 0x7f090168;
    public static final int detailed_address = 0x7f090169;
    public static final int detect_bottom_tips = 0x7f09016a;
    public static final int detect_close = 0x7f09016b;
    public static final int detect_face_round = 0x7f09016c;
    public static final int detect_result_image_layout = 0x7f09016d;
    public static final int detect_root_layout = 0x7f09016e;
    public static final int detect_sound = 0x7f09016f;
    public static final int detect_success_image = 0x7f090170;
    public static final int detect_surface_layout = 0x7f090171;
    public static final int detect_surface_overlay = 0x7f090172;
    public static final int detect_surface_overlay_image = 0x7f090173;
    public static final int detect_surface_overlay_layout = 0x7f090174;
    public static final int detect_surface_view = 0x7f090175;
    public static final int detect_tips = 0x7f090176;
    public static final int detect_top_tips = 0x7f090177;
    public static final int detele_bankcard_cancel = 0x7f090178;
    public static final int detele_bankcard_commit = 0x7f090179;
    public static final int detele_bankcard_title = 0x7f09017a;
    public static final int dianji = 0x7f09017b;
    public static final int different = 0x7f09017c;
    public static final int different_city_destination = 0x7f09017d;
    public static final int different_city_drivernum = 0x7f09017e;
    public static final int different_city_sort = 0x7f09017f;
    public static final int dimensions = 0x7f090180;
    public static final int direct = 0x7f090181;
    public static final int disableHome = 0x7f090182;
    public static final int discountPrice = 0x7f090183;
    public static final int display_image_view = 0x7f090184;
    public static final int divider = 0x7f090185;
    public static final int dl_brand = 0x7f090186;
    public static final int dl_classify = 0x7f090187;
    public static final int download_info_progress = 0x7f090188;
    public static final int driver_auth_commit = 0x7f090189;
    public static final int driver_auth_driving_licence = 0x7f09018a;
    public static final int driver_auth_driving_licence_1 = 0x7f09018b;
    /**
     * driver_auth_licence and driver_auth_license differ by one letter but hold different values,
     * 0x7f09018c and 0x7f09018d. Referring to the wrong spelling still compiles and quietly yields
     * the other entry's value.
     */
    public static final int driver_auth_licence = 0x7f09018c;
    public static final int driver_auth_license = 0x7f09018d;
    public static final int driver_auth_next = 0x7f09018e;
    public static final int driver_auth_next_ramark = 0x7f09018f;
    public static final int driver_auth_next_updatenum = 0x7f090190;
    public static final int driver_auth_next_updatequ = 0x7f090191;
    public static final int driver_auth_relaname = 0x7f090192;
    public static final int driver_auth_relaname_1 = 0x7f090193;
    public static final int driver_auth_remark = 0x7f090194;
    public static final int driver_authentication_1 = 0x7f090195;
    public static final int driver_find = 0x7f090196;
    public static final int driver_license_number = 0x7f090197;
    public static final int driver_noauth = 0x7f090198;
    public static final int driver_relaname = 0x7f090199;
    public static final int driver_renzheng = 0x7f09019a;
    public static final int driver_xin = 0x7f09019b;
    public static final int driving_licence_back = 0x7f09019c;
    public static final int driving_licence_home = 0x7f09019d;
    /**
     * driving_licence_message (0x7f09019e) and driving_license_message (0x7f09019f) are the same
     * kind of pair: neighbouring values that differ only by the c-versus-s spelling. Each name
     * maps to its own value.
     */
    public static final int driving_licence_message = 0x7f09019e;
    public static final int driving_license_message = 0x7f09019f;
    public static final int driving_xxz_back = 0x7f0901a0;
    public static final int driving_xxz_home = 0x7f0901a1;
    public static final int edText = 0x7f0901a2;
    /**
     * ed_1 to ed_4 take the consecutive values 0x7f0901a3 to 0x7f0901a6. Digits sort below
     * letters, so all four come before ed_content.
     */
    public static final int ed_1 = 0x7f0901a3;
    public static final int ed_2 = 0x7f0901a4;
    public static final int ed_3 = 0x7f0901a5;
    public static final int ed_4 = 0x7f0901a6;
    public static final int ed_content = 0x7f0901a7;
    public static final int ed_coupon = 0x7f0901a8;
    public static final int ed_exchange = 0x7f0901a9;
    public static final int ed_jiFen = 0x7f0901aa;
    public static final int ed_phone = 0x7f0901ab;
    public static final int ed_price = 0x7f0901ac;
    public static final int edit_query = 0x7f0901ad;
    /**
     * edt_CID comes before edt_address because after the shared prefix 'C' (0x43) sorts below 'a'
     * (0x61). An uppercase letter inside a name affects placement just as one at the start does.
     */
    public static final int edt_CID = 0x7f0901ae;
    public static final int edt_address = 0x7f0901af;
    public static final int edt_airfield = 0x7f0901b0;
    public static final int edt_comment = 0x7f0901b1;
    public static final int edt_name = 0x7f0901b2;
    public static final int edt_number = 0x7f0901b3;
    public static final int edt_phoneNumber = 0x7f0901b4;
    public static final int edt_time = 0x7f0901b5;
    public static final int edt_userName = 0x7f0901b6;
    public static final int email = 0x7f0901b7;
    public static final int emoticonPanel = 0x7f0901b8;
    public static final int enable_service_text = 0x7f0901b9;
    public static final int end = 0x7f0901ba;
    public static final int end_padder = 0x7f0901bb;
    public static final int end_viewstub = 0x7f0901bc;
    public static final int enhance_tab_view = 0x7f0901bd;
    /**
     * enterAlways comes before enterAlwaysCollapsed because a name that is a prefix of another
     * sorts first. The two hold adjacent values, 0x7f0901be and 0x7f0901bf.
     */
    public static final int enterAlways = 0x7f0901be;
    public static final int enterAlwaysCollapsed = 0x7f0901bf;
    public static final int et_advice = 0x7f0901c0;
    public static final int et_air_number = 0x7f0901c1;
    public static final int et_brand = 0x7f0901c2;
    public static final int et_carColor = 0x7f0901c3;
    public static final int et_carType = 0x7f0901c4;
    public static final int et_code = 0x7f0901c5;
    public static final int et_color = 0x7f0901c6;
    public static final int et_comment = 0x7f0901c7;
    public static final int et_complain_remark = 0x7f0901c8;
    public static final int et_contact_email = 0x7f0901c9;
    public static final int et_contact_name = 0x7f0901ca;
    public static final int et_contact_phone = 0x7f0901cb;
    public static final int et_contact_remark = 0x7f0901cc;
    public static final int et_destination = 0x7f0901cd;
    public static final int et_emergency_linkman_mobile_input = 0x7f0901ce;
    public static final int et_emergency_linkman_name_input = 0x7f0901cf;
    public static final int et_engineNum = 0x7f0901d0;
    public static final int et_evaluate_remark = 0x7f0901d1;
    public static final int et_evaluation = 0x7f0901d2;
    public static final int et_evaluation_driver = 0x7f0901d3;
    public static final int et_feed_content = 0x7f0901d4;
    public static final int et_fileNumber = 0x7f0901d5;
    public static final int et_frameNumber = 0x7f0901d6;
    public static final int et_invoice_address_address = 0x7f0901d7;
    public static final int et_invoice_address_area = 0x7f0901d8;
    public static final int et_invoice_address_name = 0x7f0901d9;
    public static final int et_invoice_address_phone = 0x7f0901da;
    public static final int et_invoice_address_postcode = 0x7f0901db;
    public static final int et_invoice_email = 0x7f0901dc;
    public static final int et_invoice_numberinfo = 0x7f0901dd;
    public static final int et_invoice_registeraccount = 0x7f0901de;
    public static final int et_invoice_registeraddress = 0x7f0901df;
    public static final int et_invoice_registerband = 0x7f0901e0;
    public static final int et_invoice_registerphone = 0x7f0901e1;
    public static final int et_invoice_riseinfo = 0x7f0901e2;
    public static final int et_licenceNum = 0x7f0901e3;
    public static final int et_licensePlate = 0x7f0901e4;
    public static final int et_message = 0x7f0901e5;
    public static final int et_mode = 0x7f0901e6;
    public static final int et_model = 0x7f0901e7;
    /**
     * et_money holds the highest value, 0x7f0901e8. That is 488 above the base, so the class has
     * 489 entries at positions 0 through 488. A new entry placed after it would take 0x7f0901e9 to
     * keep the run without gaps. Because these are compile-time constants copied into each
     * referencing class, changing any value here reaches that code only after it is recompiled.
     */
    public static final int et_money = 0x7f0901e8;
}
