/*
 * Holds the integer ids for the app's views, one public static final int per name, for code to
 * pass wherever an id is needed. It has no methods or state, and nothing here reads these fields.
 * The values form one unbroken run that rises by one per entry in ASCII order of the field names,
 * but the declarations do not follow that order: the block of names from loPageTurningPoint to
 * more comes first, and the block from iv_select to ll_zfb_credit, which sits just below it in
 * value, comes after.
 */
package net.galtenex.vellanix;

// View resource id constants.
public final class R$id {
	/**
	 * First declared block: 52 ids from 2131297630 here to 2131297681 at more. Each field adds
	 * exactly one to the one above it, so the count is 2131297681 - 2131297630 + 1 = 52. Because
	 * each field is static, final and set from a constant, Java treats it as a compile-time
	 * constant and copies the number into any class that reads it. If a value here changes, every
	 * class that uses it must be recompiled, or it keeps the old number.
	 */
	public static final int loPageTurningPoint = 2131297630;
	public static final int loading_progress = 2131297631;
	public static final int loading_text = 2131297632;
	public static final int loading_view = 2131297633;
	public static final int loading_viewstub = 2131297634;
	public static final int local_passenger = 2131297635;
	public static final int locate = 2131297636;
	public static final int locateHint = 2131297637;
	public static final int location = 2131297638;
	public static final int login_commit = 2131297639;
	public static final int login_register = 2131297640;
	public static final int lv_carclassify = 2131297641;
	public static final int lv_carcolor = 2131297642;
	public static final int lv_cartype = 2131297643;
	public static final int lv_city = 2131297644;
	public static final int lv_letter = 2131297645;
	public static final int lv_search_result = 2131297646;
	/**
	 * The m prefix is part of the field name only. It is a static constant like every other entry,
	 * not per-instance state.
	 */
	public static final int mWebView = 2131297647;
	public static final int main_chatmassage = 2131297648;
	public static final int main_conversationmassage = 2131297649;
	public static final int main_ridesharing_driver = 2131297650;
	public static final int main_ridesharing_passenger = 2131297651;
	public static final int main_systemmessage = 2131297652;
	/**
	 * The four names map, mapView, map_view and mapview differ only in case and underscores. Java
	 * treats them as four separate fields with four different ids (2131297653 to 2131297656). Code
	 * that looks up a view must use the exact name that matches the view's id, or the lookup finds
	 * another view or none.
	 */
	public static final int map = 2131297653;
	public static final int mapView = 2131297654;
	public static final int map_view = 2131297655;
	public static final int mapview = 2131297656;
	public static final int marked_status_remark = 2131297657;
	public static final int marked_status_remark2 = 2131297658;
	public static final int marked_status_remark_bottom = 2131297659;
	public static final int marqueeview = 2131297660;
	public static final int masked = 2131297661;
	/**
	 * Here match_parent is only a field name in this id table, holding 2131297662 like any
	 * neighbour. Nothing in this class links it to any other constant of the same name.
	 */
	public static final int match_parent = 2131297662;
	public static final int materialRefreshLayout = 2131297663;
	public static final int matrix = 2131297664;
	public static final int mcv_pager = 2131297665;
	public static final int media_actions = 2131297666;
	public static final int message = 2131297667;
	public static final int message_time = 2131297668;
	public static final int microphone = 2131297669;
	/**
	 * middle comes before min because the names are compared character by character: "mid" and
	 * "min" first differ at 'd' versus 'n', and 'd' is lower. So middle gets 2131297670 and min
	 * gets 2131297671.
	 */
	public static final int middle = 2131297670;
	public static final int min = 2131297671;
	public static final int mini = 2131297672;
	public static final int minute_pv = 2131297673;
	public static final int minute_text = 2131297674;
	public static final int mode_fixed = 2131297675;
	public static final int mode_scrollable = 2131297676;
	/**
	 * Names sort by character codes, not by meaning. So monday (2131297677) falls between
	 * mode_scrollable and moneyDefend, and month follows moneyDefend because 'e' < 't' at the
	 * fifth character.
	 */
	public static final int monday = 2131297677;
	public static final int moneyDefend = 2131297678;
	public static final int month = 2131297679;
	public static final int month_pv = 2131297680;
	/**
	 * Last id of the first block. The next higher id, 2131297682, does not appear among these
	 * fields. The value just below this block's start, 2131297629, is held by ll_zfb_credit at the
	 * end of the class.
	 */
	public static final int more = 2131297681;
	/**
	 * Second declared block: 418 ids from 2131297212 here to 2131297629 at ll_zfb_credit. That is
	 * 2131297629 - 2131297212 + 1 = 418, one per field. Although it is declared after the first
	 * block, every value in it is lower. Code must not assume that a later field holds a larger
	 * id.
	 */
	public static final int iv_select = 2131297212;
	public static final int iv_select_image = 2131297213;
	public static final int iv_sfzPass = 2131297214;
	public static final int iv_sfzWarn = 2131297215;
	public static final int iv_sharecar_car = 2131297216;
	/**
	 * The iv_sharecar_car_* names run in ASCII order: bootlid, frontbumper, frontleft, frontright,
	 * leftdoor and so on to thehood. Each holds the next integer (2131297217 to 2131297232).
	 * Adding or removing one name in the middle would shift the number of every name after it by
	 * one.
	 */
	public static final int iv_sharecar_car_bootlid = 2131297217;
	public static final int iv_sharecar_car_frontbumper = 2131297218;
	public static final int iv_sharecar_car_frontleft = 2131297219;
	public static final int iv_sharecar_car_frontright = 2131297220;
	public static final int iv_sharecar_car_leftdoor = 2131297221;
	public static final int iv_sharecar_car_leftfrontwheel = 2131297222;
	public static final int iv_sharecar_car_leftmirror = 2131297223;
	public static final int iv_sharecar_car_leftrear = 2131297224;
	public static final int iv_sharecar_car_leftrearwheel = 2131297225;
	public static final int iv_sharecar_car_rearbumper = 2131297226;
	public static final int iv_sharecar_car_rightdoor = 2131297227;
	public static final int iv_sharecar_car_rightfrontwheel = 2131297228;
	public static final int iv_sharecar_car_rightmirror = 2131297229;
	public static final int iv_sharecar_car_rightrear = 2131297230;
	public static final int iv_sharecar_car_rightrearwheel = 2131297231;
	public static final int iv_sharecar_car_thehood = 2131297232;
	public static final int iv_show = 2131297233;
	public static final int iv_star = 2131297234;
	public static final int iv_start = 2131297235;
	public static final int iv_start_point = 2131297236;
	public static final int iv_stateBack = 2131297237;
	public static final int iv_swich = 2131297238;
	public static final int iv_takeResidualBattery = 2131297239;
	public static final int iv_take_picture_back = 2131297240;
	public static final int iv_take_picture_example = 2131297241;
	public static final int iv_take_picture_flash = 2131297242;
	public static final int iv_take_picture_focus = 2131297243;
	public static final int iv_take_picture_take = 2131297244;
	public static final int iv_tel = 2131297245;
	public static final int iv_time = 2131297246;
	public static final int iv_time2 = 2131297247;
	public static final int iv_time_point = 2131297248;
	public static final int iv_tip = 2131297249;
	public static final int iv_title_type = 2131297250;
	public static final int iv_voice = 2131297251;
	public static final int iv_wechatCheck = 2131297252;
	public static final int iv_wechatPay = 2131297253;
	public static final int iv_weixin = 2131297254;
	public static final int iv_weixin_select_icon = 2131297255;
	public static final int iv_wx = 2131297256;
	public static final int iv_wx_icon = 2131297257;
	public static final int iv_xing = 2131297258;
	public static final int iv_zfb = 2131297259;
	/**
	 * The names jjjj and kkkk (next two lines) are ordinary ids like the rest, 2131297261 and
	 * 2131297262. They stay in place only because 'i' < 'j' < 'k' < 'l' in the sort.
	 */
	public static final int jieSongJiTabLayout = 2131297260;
	public static final int jjjj = 2131297261;
	public static final int kkkk = 2131297262;
	public static final int labeled = 2131297263;
	public static final int labels = 2131297264;
	/**
	 * largeLabel sorts after labels because 'a' (second character) is lower than nothing else
	 * here. "la" then 'b' versus 'r' puts labeled and labels first, giving 2131297263, 2131297264
	 * and then 2131297265.
	 */
	public static final int largeLabel = 2131297265;
	public static final int last_message = 2131297266;
	public static final int last_refresh_time = 2131297267;
	public static final int layout_version_2 = 2131297268;
	public static final int lead_item = 2131297269;
	public static final int lead_viewPager = 2131297270;
	/**
	 * left sorts before leftAvatar (2131297271 vs 2131297272) because a name that is a prefix of
	 * another comes first. leftAvatar, leftMessage and leftPanel all come before left_aboutus
	 * because uppercase letters (0x41 to 0x5A) are below '_' (0x5F).
	 */
	public static final int left = 2131297271;
	public static final int leftAvatar = 2131297272;
	public static final int leftMessage = 2131297273;
	public static final int leftPanel = 2131297274;
	public static final int left_aboutus = 2131297275;
	/**
	 * left_avatar and leftAvatar at 2131297272 are two separate fields with different values. They
	 * differ only by the underscore and the case of one letter, so a typo silently picks the other
	 * view.
	 */
	public static final int left_avatar = 2131297276;
	public static final int left_car_owner_points = 2131297277;
	public static final int left_enterprise_user = 2131297278;
	public static final int left_invoice = 2131297279;
	public static final int left_level = 2131297280;
	public static final int left_name3 = 2131297281;
	public static final int left_order = 2131297282;
	public static final int left_person = 2131297283;
	public static final int left_recommend = 2131297284;
	public static final int left_recruitment = 2131297285;
	public static final int left_safety = 2131297286;
	public static final int left_service = 2131297287;
	public static final int left_setting = 2131297288;
	public static final int left_travel_order = 2131297289;
	public static final int left_violation = 2131297290;
	public static final int left_wallet = 2131297291;
	public static final int license = 2131297292;
	public static final int license_plate_number = 2131297293;
	public static final int light_button = 2131297294;
	public static final int lin_account_balance = 2131297295;
	public static final int lin_dialog_select_image_source = 2131297296;
	public static final int lin_dialog_user_agreement_bottom = 2131297297;
	public static final int lin_ride_driver_info_bg = 2131297298;
	public static final int lin_withdraw_bankcard = 2131297299;
	public static final int lin_withdrawal_rules = 2131297300;
	/**
	 * line is a prefix of line1 to line8, so it takes the lowest value, 2131297301. line1 to line8
	 * follow as 2131297302 to 2131297309; for example line5 = 2131297301 + 5 = 2131297306.
	 */
	public static final int line = 2131297301;
	public static final int line1 = 2131297302;
	public static final int line2 = 2131297303;
	public static final int line3 = 2131297304;
	public static final int line4 = 2131297305;
	public static final int line5 = 2131297306;
	public static final int line6 = 2131297307;
	public static final int line7 = 2131297308;
	public static final int line8 = 2131297309;
	/**
	 * lineInvite, lineOthPsg and lineTop come after line8 because uppercase letters sort above
	 * digits. They still come before line_h_1 because uppercase sorts below '_'.
	 */
	public static final int lineInvite = 2131297310;
	public static final int lineOthPsg = 2131297311;
	public static final int lineTop = 2131297312;
	public static final int line_h_1 = 2131297313;
	public static final int line_h_2 = 2131297314;
	public static final int line_v = 2131297315;
	public static final int linear_horizontal = 2131297316;
	public static final int linear_vertical = 2131297317;
	/**
	 * list (2131297318), list_view (2131297322) and listview (2131297323) are three separate ids.
	 * list_view comes before listview because '_' (0x5F) is lower than 'v' (0x76).
	 */
	public static final int list = 2131297318;
	public static final int listMode = 2131297319;
	public static final int list_item = 2131297320;
	public static final int list_layout = 2131297321;
	public static final int list_view = 2131297322;
	public static final int listview = 2131297323;
	public static final int listview_foot_more = 2131297324;
	public static final int listview_foot_progress = 2131297325;
	public static final int listview_header_arrow = 2131297326;
	public static final int listview_header_content = 2131297327;
	public static final int listview_header_progressbar = 2131297328;
	public static final int listview_header_text = 2131297329;
	public static final int listview_ride_color = 2131297330;
	public static final int listview_ride_type = 2131297331;
	/**
	 * The liveness_* names run from 2131297332 to 2131297345 in strict ASCII order. For example
	 * liveness_surface_overlay comes before liveness_surface_overlay_image, which comes before
	 * liveness_surface_overlay_layout, because a prefix comes first and then 'i' < 'l'.
	 */
	public static final int liveness_bottom_tips = 2131297332;
	public static final int liveness_close = 2131297333;
	public static final int liveness_face_round = 2131297334;
	public static final int liveness_result_image_layout = 2131297335;
	public static final int liveness_root_layout = 2131297336;
	public static final int liveness_sound = 2131297337;
	public static final int liveness_success_image = 2131297338;
	public static final int liveness_surface_layout = 2131297339;
	public static final int liveness_surface_overlay = 2131297340;
	public static final int liveness_surface_overlay_image = 2131297341;
	public static final int liveness_surface_overlay_layout = 2131297342;
	public static final int liveness_surface_view = 2131297343;
	public static final int liveness_tips = 2131297344;
	public static final int liveness_top_tips = 2131297345;
	/**
	 * ll_ is the bare prefix shared by every ll_ name after it, so it sorts first and takes
	 * 2131297346. The ll_ group then runs without gaps to ll_zfb_credit at 2131297629, which is
	 * 284 ids.
	 */
	public static final int ll_ = 2131297346;
	public static final int ll_accept = 2131297347;
	public static final int ll_account = 2131297348;
	/**
	 * Three names show how the sort handles case and underscores. ll_addCard (2131297349) comes
	 * before ll_add_tip (2131297350) because 'C' is 0x43 and '_' is 0x5F. ll_address (2131297351)
	 * comes last because 'r' is 0x72.
	 */
	public static final int ll_addCard = 2131297349;
	public static final int ll_add_tip = 2131297350;
	public static final int ll_address = 2131297351;
	public static final int ll_advise = 2131297352;
	public static final int ll_afterNotice = 2131297353;
	public static final int ll_agree = 2131297354;
	public static final int ll_all = 2131297355;
	public static final int ll_all_car = 2131297356;
	public static final int ll_appeals = 2131297357;
	public static final int ll_attention = 2131297358;
	public static final int ll_authFail = 2131297359;
	public static final int ll_authState = 2131297360;
	public static final int ll_authentication = 2131297361;
	public static final int ll_authing = 2131297362;
	public static final int ll_balance = 2131297363;
	public static final int ll_bankCard = 2131297364;
	public static final int ll_beforeIntoCar = 2131297365;
	public static final int ll_bg = 2131297366;
	public static final int ll_bindVinError = 2131297367;
	public static final int ll_bottom = 2131297368;
	public static final int ll_bottomBar = 2131297369;
	public static final int ll_bottom_invite = 2131297370;
	/**
	 * ll_btBar (2131297371) and ll_btbar (2131297372) differ only in the case of one letter. Java
	 * keeps them as separate fields, and 'B' sorts before 'b', so the uppercase spelling gets the
	 * lower value.
	 */
	public static final int ll_btBar = 2131297371;
	public static final int ll_btbar = 2131297372;
	public static final int ll_business = 2131297373;
	public static final int ll_callPolice = 2131297374;
	public static final int ll_cancel = 2131297375;
	public static final int ll_cancelRule2 = 2131297376;
	public static final int ll_cancel_order = 2131297377;
	public static final int ll_carName = 2131297378;
	public static final int ll_car_coupon = 2131297379;
	public static final int ll_car_deposit = 2131297380;
	/**
	 * ll_car_phone comes before ll_carpooling because '_' (0x5F) is lower than 'p' (0x70) at the
	 * seventh character, even though "carp" and "car_" look alike.
	 */
	public static final int ll_car_phone = 2131297381;
	public static final int ll_carpooling = 2131297382;
	public static final int ll_check = 2131297383;
	public static final int ll_checkBox = 2131297384;
	public static final int ll_cid = 2131297385;
	public static final int ll_city = 2131297386;
	public static final int ll_commentResult = 2131297387;
	public static final int ll_commentToPsg = 2131297388;
	public static final int ll_confirmIntoCar = 2131297389;
	public static final int ll_contact = 2131297390;
	public static final int ll_contactmanager = 2131297391;
	public static final int ll_container = 2131297392;
	public static final int ll_content = 2131297393;
	public static final int ll_coupon = 2131297394;
	public static final int ll_coupon_cx = 2131297395;
	public static final int ll_coupon_dbc = 2131297396;
	public static final int ll_create_invoice = 2131297397;
	public static final int ll_credit = 2131297398;
	public static final int ll_data = 2131297399;
	public static final int ll_deadline = 2131297400;
	public static final int ll_delete_ll_right = 2131297401;
	public static final int ll_deposit_titp = 2131297402;
	public static final int ll_destination = 2131297403;
	public static final int ll_dialog_user_agreement_bottom_tip = 2131297404;
	public static final int ll_driveTime = 2131297405;
	public static final int ll_driverCommentResult = 2131297406;
	public static final int ll_driverDetail = 2131297407;
	public static final int ll_driverHighScore = 2131297408;
	public static final int ll_driverRankStar = 2131297409;
	public static final int ll_driverResultDetail = 2131297410;
	public static final int ll_driver_auth = 2131297411;
	public static final int ll_driverlist = 2131297412;
	public static final int ll_drivermsg = 2131297413;
	public static final int ll_economy = 2131297414;
	public static final int ll_edit = 2131297415;
	public static final int ll_editMsg = 2131297416;
	public static final int ll_empty = 2131297417;
	public static final int ll_end = 2131297418;
	public static final int ll_enddata = 2131297419;
	public static final int ll_evaluate = 2131297420;
	public static final int ll_evaluation = 2131297421;
	public static final int ll_expend = 2131297422;
	public static final int ll_expenses = 2131297423;
	public static final int ll_fareItem = 2131297424;
	public static final int ll_fd = 2131297425;
	public static final int ll_ff = 2131297426;
	public static final int ll_function = 2131297427;
	public static final int ll_getcarinfolayout = 2131297428;
	public static final int ll_getcarlayout = 2131297429;
	public static final int ll_getselect_car = 2131297430;
	public static final int ll_givecartype = 2131297431;
	public static final int ll_goodsConver = 2131297432;
	public static final int ll_guanzhu = 2131297433;
	public static final int ll_hasEffective = 2131297434;
	public static final int ll_he_comment = 2131297435;
	public static final int ll_head = 2131297436;
	public static final int ll_highScore = 2131297437;
	public static final int ll_history = 2131297438;
	public static final int ll_holder_view = 2131297439;
	public static final int ll_home_company_address = 2131297440;
	public static final int ll_icon = 2131297441;
	public static final int ll_income = 2131297442;
	public static final int ll_incomplete = 2131297443;
	public static final int ll_indicator = 2131297444;
	public static final int ll_info = 2131297445;
	public static final int ll_input = 2131297446;
	public static final int ll_insurance = 2131297447;
	public static final int ll_inviteSuccess = 2131297448;
	public static final int ll_invoice_info_box = 2131297449;
	public static final int ll_invoice_nobean = 2131297450;
	public static final int ll_invoice_otherinfo = 2131297451;
	public static final int ll_invoice_service = 2131297452;
	public static final int ll_item = 2131297453;
	public static final int ll_itemStrokeList = 2131297454;
	public static final int ll_item_bg = 2131297455;
	public static final int ll_iv = 2131297456;
	public static final int ll_jiFen_detail = 2131297457;
	public static final int ll_layout_Location = 2131297458;
	public static final int ll_layout_invoice_address = 2131297459;
	public static final int ll_layout_invoice_email = 2131297460;
	public static final int ll_layout_invoice_mode = 2131297461;
	public static final int ll_left_bottom = 2131297462;
	public static final int ll_left_bottom_poster = 2131297463;
	public static final int ll_lineDriveTime = 2131297464;
	public static final int ll_luxury = 2131297465;
	public static final int ll_main = 2131297466;
	public static final int ll_main_right = 2131297467;
	public static final int ll_main_view = 2131297468;
	public static final int ll_map = 2131297469;
	public static final int ll_map_nail_top = 2131297470;
	public static final int ll_mapselect = 2131297471;
	public static final int ll_marqueeView = 2131297472;
	public static final int ll_money = 2131297473;
	public static final int ll_moreinfo = 2131297474;
	public static final int ll_msg = 2131297475;
	public static final int ll_mybankcard = 2131297476;
	public static final int ll_name = 2131297477;
	public static final int ll_nav = 2131297478;
	public static final int ll_net_error_view = 2131297479;
	/**
	 * Within the ll_no names, every name with an uppercase letter after "no" comes before every
	 * lowercase one: ll_noBill up to ll_noTag run 2131297480 to 2131297484, then ll_nocar at
	 * 2131297485. ll_noTag (2131297484) and ll_notag (2131297486) are therefore two ids, not one.
	 */
	public static final int ll_noBill = 2131297480;
	public static final int ll_noData = 2131297481;
	public static final int ll_noDriverAuth = 2131297482;
	public static final int ll_noSubmit = 2131297483;
	public static final int ll_noTag = 2131297484;
	public static final int ll_nocar = 2131297485;
	public static final int ll_notag = 2131297486;
	public static final int ll_noticePsg = 2131297487;
	/**
	 * ll_onLineCar, ll_onLine_phone and ll_onLine_server take 2131297488 to 2131297490. After the
	 * common "ll_onLine", 'C' is lower than '_', which puts the Car name first.
	 */
	public static final int ll_onLineCar = 2131297488;
	public static final int ll_onLine_phone = 2131297489;
	public static final int ll_onLine_server = 2131297490;
	public static final int ll_operation = 2131297491;
	public static final int ll_orderInfo = 2131297492;
	public static final int ll_order_address = 2131297493;
	public static final int ll_order_carServiceFees = 2131297494;
	public static final int ll_order_deductionFees = 2131297495;
	public static final int ll_order_invoice = 2131297496;
	public static final int ll_order_invoiceinfo = 2131297497;
	public static final int ll_order_maintenanceCosts = 2131297498;
	public static final int ll_order_money = 2131297499;
	public static final int ll_order_otherFees = 2131297500;
	public static final int ll_org = 2131297501;
	public static final int ll_origin = 2131297502;
	public static final int ll_other = 2131297503;
	public static final int ll_otherFee = 2131297504;
	public static final int ll_other_money = 2131297505;
	public static final int ll_outer_order = 2131297506;
	public static final int ll_overtime = 2131297507;
	public static final int ll_passDriverAuth = 2131297508;
	public static final int ll_passengerMsg = 2131297509;
	public static final int ll_passengerWait = 2131297510;
	public static final int ll_passing_driver_list = 2131297511;
	public static final int ll_pay = 2131297512;
	public static final int ll_payReview = 2131297513;
	public static final int ll_payWay = 2131297514;
	/**
	 * ll_pay_ali and ll_pay_weichat come after ll_payWay, because 'W' (0x57) is lower than '_'
	 * (0x5F). They also come before ll_payitem, because '_' is lower than 'i'.
	 */
	public static final int ll_pay_ali = 2131297515;
	public static final int ll_pay_weichat = 2131297516;
	public static final int ll_payitem = 2131297517;
	public static final int ll_pc = 2131297518;
	public static final int ll_person = 2131297519;
	public static final int ll_phone = 2131297520;
	public static final int ll_poolingNum = 2131297521;
	public static final int ll_poolingType = 2131297522;
	public static final int ll_position = 2131297523;
	public static final int ll_preProduct = 2131297524;
	public static final int ll_price = 2131297525;
	public static final int ll_price_detail = 2131297526;
	public static final int ll_psgDestination = 2131297527;
	public static final int ll_psgHighScore = 2131297528;
	public static final int ll_psgMsg = 2131297529;
	public static final int ll_psgOrigin = 2131297530;
	public static final int ll_psgRankStar = 2131297531;
	public static final int ll_psgResultDetail = 2131297532;
	public static final int ll_publish = 2131297533;
	public static final int ll_pz_unPz = 2131297534;
	public static final int ll_qy_self_useCar = 2131297535;
	public static final int ll_rankStar = 2131297536;
	public static final int ll_recMsg = 2131297537;
	public static final int ll_recharge = 2131297538;
	/**
	 * The ll_rentcar_* entries (2131297540 to 2131297552) are followed by ll_rentcarcloselock and
	 * ll_rentcaropenlock, because '_' is lower than every lowercase letter. ll_rentcars comes last
	 * in that run at 2131297555.
	 */
	public static final int ll_rent_renewal = 2131297539;
	public static final int ll_rentcar_bill = 2131297540;
	public static final int ll_rentcar_bottom = 2131297541;
	public static final int ll_rentcar_check_bottom = 2131297542;
	public static final int ll_rentcar_check_left = 2131297543;
	public static final int ll_rentcar_check_right = 2131297544;
	public static final int ll_rentcar_check_top = 2131297545;
	public static final int ll_rentcar_electricity_fees = 2131297546;
	public static final int ll_rentcar_evaluate = 2131297547;
	public static final int ll_rentcar_order_mmoney = 2131297548;
	public static final int ll_rentcar_outtime_fees = 2131297549;
	public static final int ll_rentcar_refund = 2131297550;
	public static final int ll_rentcar_tips = 2131297551;
	public static final int ll_rentcar_violation = 2131297552;
	public static final int ll_rentcarcloselock = 2131297553;
	public static final int ll_rentcaropenlock = 2131297554;
	public static final int ll_rentcars = 2131297555;
	public static final int ll_repairAddress = 2131297556;
	public static final int ll_repairBehavior = 2131297557;
	public static final int ll_repairCode = 2131297558;
	public static final int ll_repairMechanism = 2131297559;
	public static final int ll_repairNum = 2131297560;
	public static final int ll_repairTime = 2131297561;
	public static final int ll_returnResidualMiles = 2131297562;
	public static final int ll_returnTimeOut = 2131297563;
	public static final int ll_reviewAccept = 2131297564;
	public static final int ll_reviewMsg = 2131297565;
	public static final int ll_rideShareCar = 2131297566;
	public static final int ll_right = 2131297567;
	public static final int ll_root = 2131297568;
	public static final int ll_rule = 2131297569;
	public static final int ll_safety = 2131297570;
	public static final int ll_search = 2131297571;
	public static final int ll_seatAndPooling = 2131297572;
	public static final int ll_select_car = 2131297573;
	public static final int ll_select_cartype = 2131297574;
	public static final int ll_select_data = 2131297575;
	/**
	 * ll_setTop_edit and ll_setTop_ll_right come before ll_setpos (2131297578) because 'T' is
	 * lower than 'p'. That is why they hold 2131297576 and 2131297577.
	 */
	public static final int ll_setTop_edit = 2131297576;
	public static final int ll_setTop_ll_right = 2131297577;
	public static final int ll_setpos = 2131297578;
	public static final int ll_show = 2131297579;
	public static final int ll_showExamine = 2131297580;
	public static final int ll_show_minute = 2131297581;
	public static final int ll_showslect = 2131297582;
	public static final int ll_single = 2131297583;
	public static final int ll_start = 2131297584;
	public static final int ll_startdata = 2131297585;
	public static final int ll_step1 = 2131297586;
	public static final int ll_step2 = 2131297587;
	public static final int ll_strokePerson = 2131297588;
	public static final int ll_strokeRemark = 2131297589;
	public static final int ll_stroke_cancel = 2131297590;
	public static final int ll_stroke_remark = 2131297591;
	public static final int ll_stroke_share = 2131297592;
	public static final int ll_stroke_tip = 2131297593;
	public static final int ll_submit = 2131297594;
	public static final int ll_successTitle = 2131297595;
	public static final int ll_sum = 2131297596;
	public static final int ll_takeResidualMiles = 2131297597;
	public static final int ll_telephone_list = 2131297598;
	public static final int ll_tellPhone = 2131297599;
	public static final int ll_textBar = 2131297600;
	public static final int ll_time = 2131297601;
	public static final int ll_timeBar = 2131297602;
	public static final int ll_timeCar = 2131297603;
	public static final int ll_title = 2131297604;
	public static final int ll_toCarlayout = 2131297605;
	public static final int ll_top = 2131297606;
	public static final int ll_topBar = 2131297607;
	/**
	 * ll_topMsg (2131297608) and ll_top_msg (2131297609) are two more near-identical names with
	 * distinct ids. The one with the uppercase letter comes first.
	 */
	public static final int ll_topMsg = 2131297608;
	public static final int ll_top_msg = 2131297609;
	public static final int ll_trip = 2131297610;
	public static final int ll_type = 2131297611;
	public static final int ll_unverified = 2131297612;
	public static final int ll_updateTime = 2131297613;
	public static final int ll_usecar = 2131297614;
	public static final int ll_userinfoview = 2131297615;
	public static final int ll_verified = 2131297616;
	public static final int ll_violationInfo = 2131297617;
	public static final int ll_violationNumAndMoney = 2131297618;
	/**
	 * ll_viviv is an ordinary id, 2131297619. Its value follows only from its place in the sort,
	 * after ll_violationNumAndMoney and before ll_waitPsg.
	 */
	public static final int ll_viviv = 2131297619;
	public static final int ll_waitPsg = 2131297620;
	public static final int ll_waitPsgPay = 2131297621;
	public static final int ll_window = 2131297622;
	public static final int ll_winterTips = 2131297623;
	public static final int ll_wx = 2131297624;
	public static final int ll_xxz = 2131297625;
	public static final int ll_yhk = 2131297626;
	public static final int ll_yuYue = 2131297627;
	public static final int ll_zfb = 2131297628;
	/**
	 * Last declared field and highest value in the second block. Adding one gives 2131297630, the
	 * value of loPageTurningPoint at the top of the class. The two blocks together therefore cover
	 * 470 consecutive ids with no gap and no value repeated.
	 */
	public static final int ll_zfb_credit = 2131297629;
}
