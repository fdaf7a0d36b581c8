/*
 * Defines a final class whose only content is named int constants, in the form Android uses for id
 * resources. Every field is a public static final int set from a literal, so each is a
 * compile-time constant, and the compiler copies its value into any class that reads it. The names
 * run in sorted order by character code. The values climb by exactly one from each field to the
 * next, from 0x7f0901e9 to 0x7f0903bb, 467 fields in all.
 */
package net.galtenex.vellanix;

/**
 * Being final, the class cannot be extended. It declares no constructor, so Java supplies a public
 * no-argument one, but all its fields are static and none needs an instance.
 */
public final class R$id {

    /**
     * The lowest value in the class. Each later field equals this value plus its position counted
     * from zero, so et_phone, five fields on, is 0x7f0901e9 + 5 = 0x7f0901ee.
     */
    public static final int et_name = 0x7f0901e9;

    public static final int et_new_pwd = 0x7f0901ea;

    public static final int et_oa_driver_audit_car_owner_name = 0x7f0901eb;

    /**
     * Names sort by character code, so et_otherFee precedes et_ownerName because 't' comes before
     * 'w'. The values follow those positions: 0x7f0901ec, then 0x7f0901ed.
     */
    public static final int et_otherFee = 0x7f0901ec;

    public static final int et_ownerName = 0x7f0901ed;

    public static final int et_phone = 0x7f0901ee;

    public static final int et_plate = 0x7f0901ef;

    public static final int et_remark = 0x7f0901f0;

    public static final int et_search = 0x7f0901f1;

    public static final int et_search_input = 0x7f0901f2;

    public static final int et_select_region_search_input = 0x7f0901f3;

    public static final int et_startpos = 0x7f0901f4;

    public static final int et_vehicle = 0x7f0901f5;

    public static final int et_vin = 0x7f0901f6;

    public static final int evaluate_driver_remark = 0x7f0901f7;

    public static final int evaluating_passenger_remark = 0x7f0901f8;

    public static final int exitUntilCollapsed = 0x7f0901f9;

    /**
     * Upper-case letters have smaller codes than lower-case ones, so expList (0x7f0901fa) comes
     * before expand_activities_button (0x7f0901fb), since 'L' sorts ahead of 'a'.
     */
    public static final int expList = 0x7f0901fa;

    public static final int expand_activities_button = 0x7f0901fb;

    public static final int expanded_menu = 0x7f0901fc;

    public static final int fare_total = 0x7f0901fd;

    /**
     * Names made of repeated letters, such as fff, ffffff, ggg, gggg, hhhhh and idididid, still
     * each get their own value. fff is 0x7f0901fe and ffffff is one more, 0x7f0901ff.
     */
    public static final int fff = 0x7f0901fe;

    public static final int ffffff = 0x7f0901ff;

    /**
     * The low byte rolls over here: ffffff ends at 0x7f0901ff and fill continues at 0x7f090200.
     * The step of one carries into the next hex digit with no gap.
     */
    public static final int fill = 0x7f090200;

    public static final int fill_horizontal = 0x7f090201;

    public static final int fill_parent = 0x7f090202;

    public static final int fill_vertical = 0x7f090203;

    public static final int filled = 0x7f090204;

    public static final int find_passenger = 0x7f090205;

    public static final int firmuser = 0x7f090206;

    /**
     * fitCenter (0x7f090207) and fit_center (0x7f090209) are separate constants, as are fitXY
     * (0x7f090208) and fit_xy (0x7f09020c). Java names are case- and underscore-sensitive, so a
     * wrong spelling compiles and yields a different value.
     */
    public static final int fitCenter = 0x7f090207;

    public static final int fitXY = 0x7f090208;

    public static final int fit_center = 0x7f090209;

    public static final int fit_end = 0x7f09020a;

    public static final int fit_start = 0x7f09020b;

    public static final int fit_xy = 0x7f09020c;

    public static final int fixed = 0x7f09020d;

    public static final int fl_container = 0x7f09020e;

    public static final int fl_content = 0x7f09020f;

    public static final int fl_head = 0x7f090210;

    public static final int fl_head2 = 0x7f090211;

    public static final int fl_money = 0x7f090212;

    public static final int fl_phone = 0x7f090213;

    public static final int fl_published_stroke = 0x7f090214;

    public static final int flag = 0x7f090215;

    public static final int flex_end = 0x7f090216;

    public static final int flex_start = 0x7f090217;

    /**
     * Every value here is distinct and is a constant expression, so any of these fields may serve
     * as a case label in a switch over int. No two fields of this class can clash as labels.
     */
    public static final int forbidChat = 0x7f090218;

    public static final int forever = 0x7f090219;

    public static final int forget_commit = 0x7f09021a;

    public static final int forget_obtain = 0x7f09021b;

    public static final int forget_password = 0x7f09021c;

    public static final int forget_passwordvisible = 0x7f09021d;

    public static final int forget_phone = 0x7f09021e;

    public static final int forget_repasswordvisible = 0x7f09021f;

    public static final int forget_verification = 0x7f090220;

    public static final int framelayout = 0x7f090221;

    public static final int friday = 0x7f090222;

    public static final int front_layout = 0x7f090223;

    public static final int fullWebView = 0x7f090224;

    public static final int gaode = 0x7f090225;

    public static final int getRegistrationId = 0x7f090226;

    public static final int ggg = 0x7f090227;

    public static final int gggg = 0x7f090228;

    public static final int ghost_view = 0x7f090229;

    public static final int gl_bottom = 0x7f09022a;

    /**
     * As a compile-time constant, this field's value 0x7f09022b is stored directly in any class
     * compiled against it. A change here reaches other classes only when they are recompiled.
     */
    public static final int glide_custom_view_target_tag = 0x7f09022b;

    /**
     * gone (0x7f09022c) and invisible (0x7f09030c) are plain int constants like the rest, 224
     * positions apart (0x30c - 0x22c = 0xe0). In this class they carry no behaviour beyond their
     * value.
     */
    public static final int gone = 0x7f09022c;

    public static final int grid = 0x7f09022d;

    public static final int group_divider = 0x7f09022e;

    public static final int groups = 0x7f09022f;

    public static final int guideline = 0x7f090230;

    /**
     * The double underscore makes this name sort before guideline_comm_list_item_left_25, because
     * '_' has a smaller code than 'c'. It is also a different constant from
     * guideline_dialog_select_payment_type_0_18, which has a single underscore.
     */
    public static final int guideline__dialog_select_payment_type_0_75 = 0x7f090231;

    public static final int guideline__dialog_select_payment_type_0_81 = 0x7f090232;

    public static final int guideline_comm_list_item_left_25 = 0x7f090233;

    public static final int guideline_comm_list_item_top_45 = 0x7f090234;

    public static final int guideline_dialog_select_payment_type_0_18 = 0x7f090235;

    public static final int guideline_dialog_select_payment_type_0_25 = 0x7f090236;

    public static final int guideline_include_comm_title_bar_top = 0x7f090237;

    public static final int guideline_list_no_data_top = 0x7f090238;

    public static final int gv_images = 0x7f090239;

    public static final int gv_mycars_licence_cancel = 0x7f09023a;

    public static final int gv_mycars_licence_commit = 0x7f09023b;

    public static final int gv_mycars_licence_confirm = 0x7f09023c;

    public static final int gv_mycars_licence_grid = 0x7f09023d;

    public static final int gv_return_images = 0x7f09023e;

    public static final int gv_tack_images = 0x7f09023f;

    /**
     * Digits sort before '_', which is why h1_head (0x7f090240) precedes h_line1 (0x7f090241).
     */
    public static final int h1_head = 0x7f090240;

    public static final int h_line1 = 0x7f090241;

    public static final int h_line2 = 0x7f090242;

    public static final int h_line3 = 0x7f090243;

    public static final int hasRead = 0x7f090244;

    public static final int head = 0x7f090245;

    public static final int head1 = 0x7f090246;

    public static final int head2 = 0x7f090247;

    public static final int head3 = 0x7f090248;

    public static final int head4 = 0x7f090249;

    public static final int head5 = 0x7f09024a;

    public static final int head6 = 0x7f09024b;

    public static final int head_arrowImageView = 0x7f09024c;

    public static final int head_contentLayout = 0x7f09024d;

    public static final int head_lastUpdatedTextView = 0x7f09024e;

    public static final int head_progressBar = 0x7f09024f;

    public static final int head_tipsTextView = 0x7f090250;

    public static final int header_refresh_time_container = 0x7f090251;

    public static final int hecheng = 0x7f090252;

    public static final int hhhhh = 0x7f090253;

    public static final int higher = 0x7f090254;

    public static final int highscore = 0x7f090255;

    /**
     * hl_head, with a lower-case L, is a different constant from h1_head, with the digit one. It
     * holds 0x7f090256 rather than 0x7f090240, and the 22 fields from h1_head up to this one
     * account for the gap of 0x16.
     */
    public static final int hl_head = 0x7f090256;

    public static final int hms_message_text = 0x7f090257;

    public static final int hms_progress_bar = 0x7f090258;

    public static final int hms_progress_text = 0x7f090259;

    public static final int home = 0x7f09025a;

    public static final int homeAsUp = 0x7f09025b;

    public static final int home_address = 0x7f09025c;

    public static final int horizontal = 0x7f09025d;

    public static final int hour = 0x7f09025e;

    public static final int hour_pv = 0x7f09025f;

    public static final int hour_text = 0x7f090260;

    /**
     * The single-letter suffixes run ic_a to ic_f, but ic_endAddress_img sorts between ic_e and
     * ic_f. So ic_f is 0x7f090267, two above ic_e at 0x7f090265 rather than one.
     */
    public static final int ic_a = 0x7f090261;

    public static final int ic_b = 0x7f090262;

    public static final int ic_c = 0x7f090263;

    public static final int ic_d = 0x7f090264;

    public static final int ic_e = 0x7f090265;

    /**
     * A shorter name that is a prefix of a longer one sorts first. ic_e (0x7f090265) therefore
     * precedes ic_endAddress_img (0x7f090266).
     */
    public static final int ic_endAddress_img = 0x7f090266;

    public static final int ic_f = 0x7f090267;

    public static final int ic_mic = 0x7f090268;

    public static final int ic_qyMsg_close = 0x7f090269;

    public static final int ic_startAddress_img = 0x7f09026a;

    public static final int icon = 0x7f09026b;

    public static final int icon_car = 0x7f09026c;

    public static final int icon_dst = 0x7f09026d;

    public static final int icon_group = 0x7f09026e;

    public static final int icon_origin = 0x7f09026f;

    /**
     * idStatus precedes id_flowlayout because 'S' has a smaller code than '_'. Their values are
     * 0x7f090270 and 0x7f090271.
     */
    public static final int idStatus = 0x7f090270;

    public static final int id_flowlayout = 0x7f090271;

    public static final int id_title1 = 0x7f090272;

    public static final int id_title2 = 0x7f090273;

    public static final int idididid = 0x7f090274;

    public static final int ifRoom = 0x7f090275;

    public static final int image = 0x7f090276;

    public static final int img = 0x7f090277;

    public static final int imgRichpushBtnBack = 0x7f090278;

    public static final int imgView = 0x7f090279;

    /**
     * The upper-case OA puts img_OADriverarrow (0x7f09027a) and img_OADriverauth (0x7f09027b)
     * ahead of every img_ name that continues in lower case. img_address_icon follows at
     * 0x7f09027c.
     */
    public static final int img_OADriverarrow = 0x7f09027a;

    public static final int img_OADriverauth = 0x7f09027b;

    public static final int img_address_icon = 0x7f09027c;

    public static final int img_app_icon = 0x7f09027d;

    public static final int img_back = 0x7f09027e;

    public static final int img_banner = 0x7f09027f;

    public static final int img_bottom_msg_icon = 0x7f090280;

    public static final int img_cancel = 0x7f090281;

    public static final int img_cancelOrder_endAddress = 0x7f090282;

    public static final int img_cancelOrder_logo = 0x7f090283;

    public static final int img_cancelOrder_startAddress = 0x7f090284;

    public static final int img_cancelOrder_time = 0x7f090285;

    public static final int img_cancel_go = 0x7f090286;

    public static final int img_car = 0x7f090287;

    public static final int img_carLogo = 0x7f090288;

    public static final int img_carpooling = 0x7f090289;

    public static final int img_chat = 0x7f09028a;

    public static final int img_check_icon = 0x7f09028b;

    public static final int img_close = 0x7f09028c;

    public static final int img_comm_order_list_item_end_address_icon = 0x7f09028d;

    public static final int img_comm_order_list_item_price_icon = 0x7f09028e;

    public static final int img_comm_order_list_item_start_address_icon = 0x7f09028f;

    public static final int img_comm_order_list_item_start_time_icon = 0x7f090290;

    public static final int img_company = 0x7f090291;

    public static final int img_coupon_go = 0x7f090292;

    public static final int img_custom_toast_tip_icon = 0x7f090293;

    public static final int img_deletedestination = 0x7f090294;

    public static final int img_deletestartpos = 0x7f090295;

    public static final int img_device_state = 0x7f090296;

    public static final int img_dialog_order_canceled_tip_icon = 0x7f090297;

    public static final int img_dialog_permission_explain_location = 0x7f090298;

    public static final int img_dialog_permission_explain_phone_state = 0x7f090299;

    public static final int img_dialog_select_payment_type_alipay = 0x7f09029a;

    public static final int img_dialog_select_payment_type_balance = 0x7f09029b;

    public static final int img_dialog_select_payment_type_close = 0x7f09029c;

    public static final int img_dialog_select_payment_type_wxpay = 0x7f09029d;

    public static final int img_dialog_select_third_payment_type_close = 0x7f09029e;

    public static final int img_dialog_select_third_payment_type_wxpay = 0x7f09029f;

    public static final int img_dialog_single_wheel_picker_cancel = 0x7f0902a0;

    public static final int img_dialog_single_wheel_picker_confirm = 0x7f0902a1;

    public static final int img_dialog_user_agreement_close = 0x7f0902a2;

    public static final int img_down = 0x7f0902a3;

    public static final int img_driverAuth_go = 0x7f0902a4;

    public static final int img_driverAuth_state = 0x7f0902a5;

    public static final int img_driver_authentication_id_card_back_update = 0x7f0902a6;

    public static final int img_driver_authentication_id_card_home_update = 0x7f0902a7;

    public static final int img_driver_indicator = 0x7f0902a8;

    public static final int img_driverarrow = 0x7f0902a9;

    public static final int img_driverauth = 0x7f0902aa;

    public static final int img_driverule = 0x7f0902ab;

    public static final int img_editCpn = 0x7f0902ac;

    public static final int img_editHome = 0x7f0902ad;

    public static final int img_end = 0x7f0902ae;

    public static final int img_endAddress = 0x7f0902af;

    public static final int img_finds = 0x7f0902b0;

    public static final int img_firmuser_indicator = 0x7f0902b1;

    public static final int img_friend = 0x7f0902b2;

    public static final int img_go = 0x7f0902b3;

    public static final int img_goto = 0x7f0902b4;

    public static final int img_gs = 0x7f0902b5;

    public static final int img_guide_item = 0x7f0902b6;

    public static final int img_head = 0x7f0902b7;

    /**
     * img_headBg (0x7f0902b8) and img_head_bg (0x7f0902b9) are two distinct constants. Both
     * spellings compile, so code must use the one that matches the identifier it means.
     */
    public static final int img_headBg = 0x7f0902b8;

    public static final int img_head_bg = 0x7f0902b9;

    public static final int img_help_icon = 0x7f0902ba;

    public static final int img_home = 0x7f0902bb;

    public static final int img_home_go = 0x7f0902bc;

    public static final int img_include_comm_title_bar_left_back = 0x7f0902bd;

    public static final int img_include_list_no_data = 0x7f0902be;

    public static final int img_include_toolbar_app_color_left_back = 0x7f0902bf;

    public static final int img_include_toolbar_main_page_white_left = 0x7f0902c0;

    public static final int img_include_toolbar_main_page_white_right = 0x7f0902c1;

    public static final int img_include_toolbar_main_page_white_right_second = 0x7f0902c2;

    public static final int img_include_toolbar_white_left_back = 0x7f0902c3;

    public static final int img_line = 0x7f0902c4;

    public static final int img_location = 0x7f0902c5;

    public static final int img_location_icon = 0x7f0902c6;

    public static final int img_location_icon_right = 0x7f0902c7;

    public static final int img_more = 0x7f0902c8;

    public static final int img_msg = 0x7f0902c9;

    public static final int img_nameAuth_go = 0x7f0902ca;

    public static final int img_nameAuth_state = 0x7f0902cb;

    public static final int img_noData_icon = 0x7f0902cc;

    public static final int img_normaluser_indicator = 0x7f0902cd;

    public static final int img_ownerAuth_go = 0x7f0902ce;

    public static final int img_ownerAuth_state = 0x7f0902cf;

    public static final int img_passenger_indicator = 0x7f0902d0;

    public static final int img_personarrow = 0x7f0902d1;

    public static final int img_personauth = 0x7f0902d2;

    public static final int img_phone = 0x7f0902d3;

    public static final int img_phoneNumber_close = 0x7f0902d4;

    public static final int img_pingZuo = 0x7f0902d5;

    public static final int img_play_Re_left = 0x7f0902d6;

    public static final int img_qq = 0x7f0902d7;

    public static final int img_qy_carLogo = 0x7f0902d8;

    public static final int img_recomend = 0x7f0902d9;

    public static final int img_rulebackey = 0x7f0902da;

    public static final int img_safty = 0x7f0902db;

    public static final int img_scan = 0x7f0902dc;

    public static final int img_seeMore = 0x7f0902dd;

    public static final int img_seeMore_go = 0x7f0902de;

    public static final int img_sex = 0x7f0902df;

    public static final int img_show_down = 0x7f0902e0;

    public static final int img_single = 0x7f0902e1;

    public static final int img_start = 0x7f0902e2;

    public static final int img_startAddress = 0x7f0902e3;

    public static final int img_statue = 0x7f0902e4;

    public static final int img_status = 0x7f0902e5;

    public static final int img_time = 0x7f0902e6;

    public static final int img_tip = 0x7f0902e7;

    public static final int img_tocarlocation_icon = 0x7f0902e8;

    public static final int img_together = 0x7f0902e9;

    public static final int img_top_go_icon = 0x7f0902ea;

    public static final int img_top_msg_icon = 0x7f0902eb;

    public static final int img_unPingZuo = 0x7f0902ec;

    public static final int img_unTogether = 0x7f0902ed;

    public static final int img_up_down = 0x7f0902ee;

    public static final int img_userName_close = 0x7f0902ef;

    public static final int img_work = 0x7f0902f0;

    public static final int img_work_go = 0x7f0902f1;

    public static final int img_wx = 0x7f0902f2;

    public static final int img_wx_icon = 0x7f0902f3;

    public static final int img_wx_statue = 0x7f0902f4;

    public static final int img_xin = 0x7f0902f5;

    public static final int img_youHui_go = 0x7f0902f6;

    public static final int img_zfb_icon = 0x7f0902f7;

    public static final int img_zfb_statue = 0x7f0902f8;

    public static final int immediate_withdrawal = 0x7f0902f9;

    public static final int include_emergency_linkman_add_title_bar = 0x7f0902fa;

    public static final int include_emergency_linkman_list_title_bar = 0x7f0902fb;

    public static final int include_oa_driver_audit_input_title_bar = 0x7f0902fc;

    public static final int include_oa_driver_audit_status_title_bar = 0x7f0902fd;

    public static final int income_detailed_ll = 0x7f0902fe;

    public static final int income_detailed_ordeno = 0x7f0902ff;

    public static final int income_detailed_price = 0x7f090300;

    public static final int income_detailed_remark = 0x7f090301;

    public static final int income_detailed_time = 0x7f090302;

    public static final int indicatorInside = 0x7f090303;

    public static final int info = 0x7f090304;

    public static final int init = 0x7f090305;

    public static final int input = 0x7f090306;

    public static final int input_panel = 0x7f090307;

    public static final int insuranceStatus = 0x7f090308;

    public static final int insurance_title1 = 0x7f090309;

    public static final int insurance_title2 = 0x7f09030a;

    public static final int integral_text = 0x7f09030b;

    public static final int invisible = 0x7f09030c;

    public static final int invoice_amount = 0x7f09030d;

    public static final int invoice_content = 0x7f09030e;

    public static final int invoice_express_bus = 0x7f09030f;

    public static final int invoice_expressage = 0x7f090310;

    public static final int invoice_hostory = 0x7f090311;

    public static final int invoice_rental_car = 0x7f090312;

    /**
     * isOAuser sorts before isOri because 'A' comes before 'r'. The two hold 0x7f090313 and
     * 0x7f090314.
     */
    public static final int isOAuser = 0x7f090313;

    public static final int isOri = 0x7f090314;

    public static final int issue = 0x7f090315;

    public static final int issue_route = 0x7f090316;

    public static final int italic = 0x7f090317;

    public static final int item = 0x7f090318;

    /**
     * The double underscore puts item__advise_icon (0x7f090319) ahead of item_address
     * (0x7f09031a). The shorter item (0x7f090318) comes before both as their common prefix.
     */
    public static final int item__advise_icon = 0x7f090319;

    public static final int item_address = 0x7f09031a;

    public static final int item_history_icon = 0x7f09031b;

    public static final int item_home_message_tv_message = 0x7f09031c;

    public static final int item_home_message_tv_time_close = 0x7f09031d;

    public static final int item_ll_carinfo = 0x7f09031e;

    public static final int item_recent_cartype_title = 0x7f09031f;

    public static final int item_route_status = 0x7f090320;

    public static final int item_route_type = 0x7f090321;

    public static final int item_touch_helper_previous_elevation = 0x7f090322;

    public static final int item_type = 0x7f090323;

    public static final int item_view = 0x7f090324;

    /**
     * Holds 0x7f090325, distinct from ivClose (0x7f090326) and from every iv_ field that follows
     * it.
     */
    public static final int iv = 0x7f090325;

    public static final int ivClose = 0x7f090326;

    public static final int ivServiceImage = 0x7f090327;

    /**
     * iv_Cancel (0x7f090328) and iv_cancel (0x7f090348) differ only in case. The upper-case one
     * sorts first, and their values sit 32 apart, one step per field from here to iv_cancel.
     */
    public static final int iv_Cancel = 0x7f090328;

    public static final int iv_activities = 0x7f090329;

    public static final int iv_advert = 0x7f09032a;

    public static final int iv_advertisement = 0x7f09032b;

    public static final int iv_ali = 0x7f09032c;

    public static final int iv_ali_credit_icon = 0x7f09032d;

    public static final int iv_ali_icon = 0x7f09032e;

    public static final int iv_ali_select_icon = 0x7f09032f;

    public static final int iv_ali_wx_icon = 0x7f090330;

    public static final int iv_ali_zfb_icon = 0x7f090331;

    public static final int iv_alipay = 0x7f090332;

    public static final int iv_alipayCheck = 0x7f090333;

    public static final int iv_attention = 0x7f090334;

    public static final int iv_authMainBack = 0x7f090335;

    public static final int iv_avatar = 0x7f090336;

    public static final int iv_back = 0x7f090337;

    public static final int iv_backIdCard = 0x7f090338;

    public static final int iv_backKey = 0x7f090339;

    public static final int iv_backLicence = 0x7f09033a;

    public static final int iv_balanceCheck = 0x7f09033b;

    /**
     * iv_balancePay (0x7f09033c) and iv_balance_pay (0x7f09033e) are different constants, with
     * iv_balance_icon between them. 'P' sorts before '_', and '_' before 'p'.
     */
    public static final int iv_balancePay = 0x7f09033c;

    public static final int iv_balance_icon = 0x7f09033d;

    public static final int iv_balance_pay = 0x7f09033e;

    public static final int iv_balance_pay_status = 0x7f09033f;

    public static final int iv_bg = 0x7f090340;

    public static final int iv_bubble_icon = 0x7f090341;

    public static final int iv_business = 0x7f090342;

    public static final int iv_buy_alipay_select = 0x7f090343;

    public static final int iv_buy_weichat_select = 0x7f090344;

    public static final int iv_call = 0x7f090345;

    public static final int iv_callDriver = 0x7f090346;

    public static final int iv_callPsg = 0x7f090347;

    public static final int iv_cancel = 0x7f090348;

    public static final int iv_canceldialog = 0x7f090349;

    public static final int iv_carBackRight = 0x7f09034a;

    public static final int iv_carFrontLeft = 0x7f09034b;

    public static final int iv_carPass = 0x7f09034c;

    public static final int iv_carType = 0x7f09034d;

    public static final int iv_carWarn = 0x7f09034e;

    public static final int iv_centern = 0x7f09034f;

    public static final int iv_chat = 0x7f090350;

    public static final int iv_chatToDriver = 0x7f090351;

    public static final int iv_chatToPsg = 0x7f090352;

    public static final int iv_circle = 0x7f090353;

    public static final int iv_close = 0x7f090354;

    public static final int iv_code = 0x7f090355;

    public static final int iv_commit = 0x7f090356;

    public static final int iv_company = 0x7f090357;

    public static final int iv_company_logo = 0x7f090358;

    public static final int iv_credit = 0x7f090359;

    public static final int iv_delete = 0x7f09035a;

    public static final int iv_department = 0x7f09035b;

    public static final int iv_destination = 0x7f09035c;

    public static final int iv_device_state = 0x7f09035d;

    public static final int iv_device_state1 = 0x7f09035e;

    public static final int iv_dialogclose = 0x7f09035f;

    public static final int iv_driverIndicator = 0x7f090360;

    public static final int iv_dstIc = 0x7f090361;

    public static final int iv_economy = 0x7f090362;

    public static final int iv_editPortrait = 0x7f090363;

    public static final int iv_emergency_linkman_contact_select = 0x7f090364;

    public static final int iv_emergency_linkman_item_arrow = 0x7f090365;

    public static final int iv_employeeName = 0x7f090366;

    public static final int iv_end_point = 0x7f090367;

    public static final int iv_enterprise_pay = 0x7f090368;

    public static final int iv_enterprise_pay_status = 0x7f090369;

    public static final int iv_expenses = 0x7f09036a;

    public static final int iv_frontIdCard = 0x7f09036b;

    public static final int iv_frontLicence = 0x7f09036c;

    public static final int iv_function = 0x7f09036d;

    public static final int iv_gender = 0x7f09036e;

    public static final int iv_goodsNothing = 0x7f09036f;

    public static final int iv_guanzhu = 0x7f090370;

    public static final int iv_help = 0x7f090371;

    public static final int iv_home = 0x7f090372;

    public static final int iv_icon = 0x7f090373;

    public static final int iv_iconImage1 = 0x7f090374;

    public static final int iv_iconImage2 = 0x7f090375;

    public static final int iv_icon_cartype = 0x7f090376;

    public static final int iv_image = 0x7f090377;

    public static final int iv_image_botton = 0x7f090378;

    public static final int iv_img = 0x7f090379;

    public static final int iv_income = 0x7f09037a;

    public static final int iv_infoTitle = 0x7f09037b;

    public static final int iv_invoice_nobean = 0x7f09037c;

    public static final int iv_isNissanHoldUser = 0x7f09037d;

    public static final int iv_isfiveyearuser = 0x7f09037e;

    public static final int iv_item = 0x7f09037f;

    public static final int iv_iv_card_member_type = 0x7f090380;

    public static final int iv_jszPass = 0x7f090381;

    public static final int iv_jszWarn = 0x7f090382;

    public static final int iv_keyboard_backspace = 0x7f090383;

    public static final int iv_laborday = 0x7f090384;

    public static final int iv_lastDepartmentName = 0x7f090385;

    public static final int iv_licence = 0x7f090386;

    public static final int iv_licence_auth_status = 0x7f090387;

    public static final int iv_location = 0x7f090388;

    public static final int iv_login = 0x7f090389;

    public static final int iv_logo = 0x7f09038a;

    public static final int iv_luxury = 0x7f09038b;

    public static final int iv_ly = 0x7f09038c;

    public static final int iv_member = 0x7f09038d;

    public static final int iv_more = 0x7f09038e;

    public static final int iv_navigate = 0x7f09038f;

    public static final int iv_need_seat = 0x7f090390;

    public static final int iv_nouse_coupon = 0x7f090391;

    public static final int iv_oa_driver_audit_car_brand_name_arrow = 0x7f090392;

    public static final int iv_oa_driver_audit_status_icon = 0x7f090393;

    public static final int iv_obtain = 0x7f090394;

    public static final int iv_order_state_refund = 0x7f090395;

    public static final int iv_originIc = 0x7f090396;

    /**
     * iv_passenger (0x7f090397) comes directly before iv_passengerIndicator (0x7f090398) because
     * it is a prefix of that name.
     */
    public static final int iv_passenger = 0x7f090397;

    public static final int iv_passengerIndicator = 0x7f090398;

    public static final int iv_portrait = 0x7f090399;

    public static final int iv_position = 0x7f09039a;

    public static final int iv_preview_picture_back = 0x7f09039b;

    public static final int iv_preview_picture_confirm = 0x7f09039c;

    public static final int iv_preview_picture_image = 0x7f09039d;

    public static final int iv_prize = 0x7f09039e;

    public static final int iv_prompt = 0x7f09039f;

    public static final int iv_psgHighScore = 0x7f0903a0;

    public static final int iv_psgPortrait = 0x7f0903a1;

    public static final int iv_purpose = 0x7f0903a2;

    public static final int iv_pwd = 0x7f0903a3;

    public static final int iv_qs = 0x7f0903a4;

    public static final int iv_question = 0x7f0903a5;

    public static final int iv_realHqdeparmentName = 0x7f0903a6;

    public static final int iv_release_time = 0x7f0903a7;

    public static final int iv_rentcar_electricity_fees = 0x7f0903a8;

    public static final int iv_rentcar_idcar_negative = 0x7f0903a9;

    public static final int iv_rentcar_idcar_positive = 0x7f0903aa;

    public static final int iv_rentcar_img = 0x7f0903ab;

    public static final int iv_rentcar_money = 0x7f0903ac;

    public static final int iv_rentcar_money_info = 0x7f0903ad;

    public static final int iv_rentcar_most = 0x7f0903ae;

    public static final int iv_rentcar_most_share = 0x7f0903af;

    public static final int iv_rentcar_oderstates = 0x7f0903b0;

    public static final int iv_rentcar_outtime_fees = 0x7f0903b1;

    public static final int iv_rentcar_right = 0x7f0903b2;

    public static final int iv_rentcar_tips = 0x7f0903b3;

    public static final int iv_rentcar_type = 0x7f0903b4;

    public static final int iv_returnResidualBattery = 0x7f0903b5;

    public static final int iv_reviewPortrait = 0x7f0903b6;

    public static final int iv_right = 0x7f0903b7;

    public static final int iv_route_arrow = 0x7f0903b8;

    public static final int iv_search = 0x7f0903b9;

    public static final int iv_seat_number = 0x7f0903ba;

    /**
     * The highest value in the class. The span from 0x7f0901e9 is 0x1d2, or 466 steps, giving 467
     * fields. Any int between the first and last value therefore matches exactly one field here.
     */
    public static final int iv_seepwd = 0x7f0903bb;
}
