/*
 * Holds integer identifiers for the app's mipmap images, one public static final int per image
 * name, so other code can name an image by a checked field instead of a raw number. The class has
 * no behaviour: callers read a field and use the number it holds. Every initializer is a literal,
 * so each field is a compile-time constant that the Java compiler copies into any class reading
 * it. Changing a value here therefore does nothing for already-compiled callers until they are
 * recompiled too. The values are not contiguous, and the fields after zhb_tx are out of both name
 * and value order.
 */
package cn.seldenor.yueyun.ridesharing;

/**
 * Final, with only static fields and a private constructor, so it works purely as a namespace.
 * Because the fields are constant expressions, they can serve as case labels in a switch over an
 * int. They can also be compared with == against any int that came from the same build.
 */
public final class R$mipmap {
    /**
     * At 2131558400 this is the smallest value in the class, and zhb_tx at 2131559466 is the
     * largest. Every other field falls between the two, so all are positive ints far below
     * Integer.MAX_VALUE (2147483647). Arithmetic on two of them can still overflow, so they are
     * only ever copied or compared.
     */
    public static final int about_logo = 2131558400;
    /**
     * ad_1, ad_2 and ad_3 hold the consecutive values 2131558401 to 2131558403, so ad_1 + 2
     * currently equals ad_3. That holds only while the three stay adjacent. Listing the three
     * fields explicitly keeps working whatever numbers they carry.
     */
    public static final int ad_1 = 2131558401;
    public static final int ad_2 = 2131558402;
    public static final int ad_3 = 2131558403;
    public static final int add_cylx = 2131558404;
    public static final int add_rish = 2131558405;
    /**
     * address_company (2131558406) and address_conpany (2131558407) are two separate fields whose
     * names differ by one letter. Either compiles, so picking the wrong one still builds and
     * simply yields the other value. common_address_company (2131558486) is a third, unrelated
     * field.
     */
    public static final int address_company = 2131558406;
    public static final int address_conpany = 2131558407;
    public static final int address_home = 2131558408;
    public static final int address_nabla = 2131558409;
    /**
     * all_choice (2131558410) and all_choice_on (2131558411) form a base-plus-_on pair. The same
     * pattern recurs with go_location, icon_fuel_car, order_cancel, private_letter and others. In
     * every case the two are independent constants, and neither value is derived from the other.
     */
    public static final int all_choice = 2131558410;
    public static final int all_choice_on = 2131558411;
    /**
     * amap_alr (2131558412) and map_alr, declared near the end at 2131559168, differ only by a
     * leading letter but hold unrelated values. A text search for one name therefore does not find
     * the other.
     */
    public static final int amap_alr = 2131558412;
    public static final int amap_through = 2131558413;
    public static final int app_bar_bg = 2131558414;
    public static final int app_content_bg_top = 2131558415;
    public static final int arrow_down = 2131558416;
    public static final int arrow_r_white = 2131558417;
    public static final int avatar = 2131558418;
    public static final int back_left = 2131558419;
    public static final int back_right = 2131558420;
    public static final int backspace = 2131558421;
    public static final int bank_card_close = 2131558422;
    public static final int bank_card_pay = 2131558423;
    public static final int bank_card_pay_b = 2131558424;
    public static final int bank_card_pay_s = 2131558425;
    public static final int banner_n = 2131558426;
    public static final int banner_r = 2131558427;
    public static final int battery_bg = 2131558428;
    public static final int battery_on = 2131558429;
    public static final int bg_auth_fail = 2131558430;
    public static final int bg_authing = 2131558431;
    public static final int bg_behaviour = 2131558432;
    public static final int bg_btn = 2131558433;
    public static final int bg_cancel_stroke = 2131558434;
    public static final int bg_cancelstroke_big = 2131558435;
    /**
     * The value jumps from 2131558435 in bg_cancelstroke_big to 2131558437 here, and no field in
     * the class holds 2131558436. Stepping through the numbers one by one would therefore hit
     * values that name nothing here.
     */
    public static final int bg_driverlicence_back = 2131558437;
    public static final int bg_driverlicence_front = 2131558438;
    public static final int bg_driverule = 2131558439;
    public static final int bg_face_round = 2131558440;
    public static final int bg_idcard_back = 2131558441;
    public static final int bg_idcard_front = 2131558442;
    public static final int bg_integral_un = 2131558443;
    public static final int bg_integral_use = 2131558444;
    /**
     * bg_more is 2131558446 while bg_integral_use just above is 2131558444; 2131558445 belongs to
     * no field in this class. This is another spot where neighbouring names are not neighbouring
     * numbers.
     */
    public static final int bg_more = 2131558446;
    public static final int bg_no_message = 2131558447;
    public static final int bg_nobill = 2131558448;
    public static final int bg_nosubmit_normal = 2131558449;
    public static final int bg_notag = 2131558450;
    public static final int bg_oa_noauth = 2131558451;
    /**
     * Jumps from 2131558451 in bg_oa_noauth to 2131558454, and neither skipped value is held
     * anywhere in the class.
     */
    public static final int bg_searchic = 2131558454;
    public static final int bg_searching_passenger = 2131558455;
    public static final int bg_sfc_balance = 2131558456;
    public static final int bg_sfc_new_my = 2131558457;
    public static final int bg_shadow_rect = 2131558458;
    public static final int bg_wait_shunlu = 2131558461;
    public static final int bg_waitdriver = 2131558462;
    public static final int big_car = 2131558463;
    public static final int brand_logo = 2131558464;
    /**
     * bus sits at 2131558469, five above brand_logo's 2131558464, and the four values in between
     * are held by no field.
     */
    public static final int bus = 2131558469;
    public static final int cancellation_account = 2131558470;
    public static final int car = 2131558471;
    public static final int car_back_img = 2131558472;
    public static final int car_front_img = 2131558473;
    public static final int car_headstock = 2131558474;
    public static final int car_left_img = 2131558475;
    public static final int car_list = 2131558476;
    public static final int car_right_img = 2131558477;
    public static final int car_tailstock = 2131558478;
    public static final int carlogo = 2131558479;
    public static final int cheyou_info_bg = 2131558480;
    public static final int circle_hui = 2131558481;
    public static final int circle_orange = 2131558482;
    public static final int cjc_select = 2131558483;
    public static final int cod_s = 2131558484;
    public static final int collection_time = 2131558485;
    public static final int common_address_company = 2131558486;
    public static final int common_address_home = 2131558487;
    public static final int condition_bg = 2131558488;
    public static final int coupon_bg = 2131558489;
    public static final int coupon_img = 2131558490;
    public static final int credit_value = 2131558491;
    public static final int cstu = 2131558492;
    /**
     * delete (2131558499), ic_delete (2131558582, declared later) and selectposiont_deleticon
     * (2131559336) are three distinct constants with related names. Each must be referenced by its
     * exact name.
     */
    public static final int delete = 2131558499;
    public static final int deposit_btn_bg = 2131558500;
    public static final int deposit_btn_gray = 2131558501;
    public static final int deposit_text_wrap = 2131558502;
    public static final int direction_r = 2131558503;
    /**
     * dot1 and dot2 are consecutive, 2131558504 and 2131558505, with direction_r and
     * double_arrow_r on either side.
     */
    public static final int dot1 = 2131558504;
    public static final int dot2 = 2131558505;
    public static final int double_arrow_r = 2131558506;
    public static final int down_shrink = 2131558507;
    public static final int driver_banner = 2131558508;
    /**
     * driver_cross_city (2131558509) and driver_nearby_passenger (2131558513) sit next to each
     * other in the source, but their values are not adjacent. The three values between them belong
     * to driver_egis (2131558510), driver_img (2131558511) and driver_in_authentication
     * (2131558512), all declared near the end. driver_not_go (2131558514) likewise fills the slot
     * before driver_rzcz_png (2131558515).
     */
    public static final int driver_cross_city = 2131558509;
    public static final int driver_nearby_passenger = 2131558513;
    public static final int driver_rzcz_png = 2131558515;
    public static final int driver_sfc_firm_order_bg = 2131558516;
    public static final int emergency_contact_img = 2131558517;
    public static final int end_address = 2131558518;
    public static final int express_car = 2131558521;
    public static final int fanhuibutton = 2131558522;
    public static final int feedback_kefu = 2131558523;
    public static final int feedback_tel = 2131558524;
    /**
     * fellow_traveler_sl holds 2131558526, flanked in value by fellow_traveler_each_other
     * (2131558525) and fellow_traveler_wgzd (2131558527). Both of those are declared in the later
     * block, not beside it.
     */
    public static final int fellow_traveler_sl = 2131558526;
    public static final int flashlight_close = 2131558528;
    public static final int flashlight_open = 2131558529;
    public static final int flight_number = 2131558530;
    public static final int forget_btn = 2131558531;
    public static final int friend_reg = 2131558532;
    public static final int go_home = 2131558535;
    public static final int go_location = 2131558536;
    public static final int go_location_on = 2131558537;
    public static final int go_work = 2131558538;
    /**
     * green_carmap is 2131558540, two above go_work's 2131558538. The value in between,
     * 2131558539, belongs to grasp_trace_line1, declared later.
     */
    public static final int green_carmap = 2131558540;
    public static final int hc_photograph = 2131558541;
    public static final int hc_photograph_nearby = 2131558542;
    public static final int hc_photograph_panorama = 2131558543;
    /**
     * headimg_1 to headimg_6 run consecutively from 2131558544 to 2131558549. In the current
     * numbering, headimg_1 + (n - 1) equals headimg_n for n from 1 to 6; for example, n = 4 gives
     * 2131558547, which is headimg_4. That link breaks if the run ever splits, whereas an array of
     * the six fields does not depend on it.
     */
    public static final int headimg_1 = 2131558544;
    public static final int headimg_2 = 2131558545;
    public static final int headimg_3 = 2131558546;
    public static final int headimg_4 = 2131558547;
    public static final int headimg_5 = 2131558548;
    public static final int headimg_6 = 2131558549;
    public static final int hintinfo_bg = 2131558550;
    public static final int home_add_address = 2131558551;
    public static final int home_location = 2131558552;
    public static final int home_logo = 2131558553;
    public static final int home_mode_bg = 2131558554;
    public static final int home_runing = 2131558555;
    public static final int home_runing_location = 2131558556;
    public static final int home_runing_time = 2131558557;
    public static final int home_running_end = 2131558558;
    public static final int ic_auth_ing = 2131558560;
    public static final int ic_auth_non = 2131558561;
    public static final int ic_auth_ok = 2131558562;
    public static final int ic_back = 2131558563;
    public static final int ic_bg_bule_max_9_ = 2131558564;
    public static final int ic_bg_bule_min_9_ = 2131558565;
    public static final int ic_bg_bule_tophalf_min_9_ = 2131558566;
    /**
     * ic_cancel (2131558567) and ic_cancle (2131558568) are distinct adjacent constants whose
     * names differ by two swapped letters. icon_cancel_alert and icon_sfc_cancel are further
     * separate fields.
     */
    public static final int ic_cancel = 2131558567;
    public static final int ic_cancle = 2131558568;
    public static final int ic_car_bg = 2131558569;
    public static final int ic_car_logo = 2131558570;
    public static final int ic_car_logo2 = 2131558571;
    public static final int ic_car_point = 2131558572;
    public static final int ic_car_point_red = 2131558573;
    public static final int ic_caroneoff = 2131558574;
    /**
     * ic_check_see is 2131558577, three above ic_caroneoff's 2131558574. No field holds 2131558575
     * or 2131558576.
     */
    public static final int ic_check_see = 2131558577;
    public static final int ic_close = 2131558578;
    public static final int ic_close_ext = 2131558579;
    public static final int ic_collect_line = 2131558580;
    public static final int ic_data_direction = 2131558581;
    public static final int ic_disable_sound = 2131558583;
    public static final int ic_disable_sound_ext = 2131558584;
    public static final int ic_down = 2131558585;
    public static final int ic_down2 = 2131558586;
    public static final int ic_enable_sound = 2131558588;
    public static final int ic_enable_sound_ext = 2131558589;
    public static final int ic_go = 2131558590;
    public static final int ic_go_write = 2131558591;
    public static final int ic_indicator_default = 2131558592;
    public static final int ic_indicator_fouced = 2131558593;
    public static final int ic_launcher = 2131558594;
    public static final int ic_launcher_round = 2131558595;
    public static final int ic_line_h = 2131558596;
    /**
     * ic_line_h, ic_line_h_1 and ic_line_h_2 are consecutive (2131558596 to 2131558598), and
     * ic_line_v follows at 2131558599. The unsuffixed name comes first in value order.
     */
    public static final int ic_line_h_1 = 2131558597;
    public static final int ic_line_h_2 = 2131558598;
    public static final int ic_line_v = 2131558599;
    public static final int ic_location = 2131558600;
    /**
     * Numeric suffixes are part of the name, not positions: ic_location2 is 2131558601 and
     * ic_location4 is 2131558603. No field in the class holds 2131558602. ic_location (2131558600)
     * and ic_location5 (2131558604) complete the neighbourhood.
     */
    public static final int ic_location2 = 2131558601;
    public static final int ic_location4 = 2131558603;
    public static final int ic_location5 = 2131558604;
    public static final int ic_man = 2131558605;
    public static final int ic_marker2 = 2131558606;
    public static final int ic_msg_blue = 2131558607;
    public static final int ic_msg_write = 2131558608;
    /**
     * The eighteen ic_olc_ fields from ic_olc_cancel to ic_olc_yuer occupy exactly 2131558609 to
     * 2131558626 with no gaps. The next two values, 2131558627 and 2131558628, go to
     * ic_page_indicator and ic_page_indicator_focused, declared later, before ic_phone at
     * 2131558629.
     */
    public static final int ic_olc_cancel = 2131558609;
    public static final int ic_olc_car = 2131558610;
    public static final int ic_olc_car_logo = 2131558611;
    public static final int ic_olc_out_go = 2131558612;
    public static final int ic_olc_out_line = 2131558613;
    public static final int ic_olc_out_no = 2131558614;
    public static final int ic_olc_outed = 2131558615;
    public static final int ic_olc_outed_flag = 2131558616;
    public static final int ic_olc_outing = 2131558617;
    public static final int ic_olc_outing_flag = 2131558618;
    public static final int ic_olc_outno_cancel = 2131558619;
    public static final int ic_olc_outno_no = 2131558620;
    public static final int ic_olc_outno_out = 2131558621;
    public static final int ic_olc_recommend_msg = 2131558622;
    public static final int ic_olc_siji = 2131558623;
    public static final int ic_olc_time = 2131558624;
    public static final int ic_olc_tip = 2131558625;
    public static final int ic_olc_yuer = 2131558626;
    public static final int ic_phone = 2131558629;
    public static final int ic_poi_car = 2131558630;
    public static final int ic_rentcar_home_bg = 2131558632;
    public static final int ic_rentcar_home_cx_bg = 2131558633;
    public static final int ic_search = 2131558637;
    public static final int ic_server = 2131558638;
    public static final int ic_service_scan = 2131558639;
    public static final int ic_success = 2131558641;
    public static final int ic_time_out = 2131558642;
    public static final int ic_used = 2131558645;
    public static final int ic_warning = 2131558646;
    public static final int ic_woman = 2131558647;
    /**
     * The sixteen ic_wyc_ fields from ic_wyc_bg_yellow to ic_wyc_time2 fill 2131558648 to
     * 2131558663 without gaps. The unsuffixed icon field follows at 2131558664.
     */
    public static final int ic_wyc_bg_yellow = 2131558648;
    public static final int ic_wyc_carlogo = 2131558649;
    public static final int ic_wyc_close = 2131558650;
    public static final int ic_wyc_end = 2131558651;
    public static final int ic_wyc_friend = 2131558652;
    public static final int ic_wyc_gs = 2131558653;
    public static final int ic_wyc_home = 2131558654;
    public static final int ic_wyc_online = 2131558655;
    public static final int ic_wyc_phone = 2131558656;
    public static final int ic_wyc_refresh = 2131558657;
    public static final int ic_wyc_search_bg = 2131558658;
    public static final int ic_wyc_search_no = 2131558659;
    public static final int ic_wyc_start = 2131558660;
    public static final int ic_wyc_startfei = 2131558661;
    public static final int ic_wyc_time = 2131558662;
    public static final int ic_wyc_time2 = 2131558663;
    public static final int icon = 2131558664;
    public static final int icon_about = 2131558665;
    public static final int icon_acceptlimit = 2131558666;
    public static final int icon_add = 2131558667;
    public static final int icon_add_kpck = 2131558668;
    public static final int icon_adopt = 2131558669;
    /**
     * icon_ali__payment has a double underscore and is its own constant (2131558670). It is
     * separate from icon_alipay (2131558671) and from icon_alipay_b, icon_alipay_s and
     * icon_alipay_s1 (2131558672 to 2131558674).
     */
    public static final int icon_ali__payment = 2131558670;
    public static final int icon_alipay = 2131558671;
    public static final int icon_alipay_b = 2131558672;
    public static final int icon_alipay_s = 2131558673;
    public static final int icon_alipay_s1 = 2131558674;
    public static final int icon_arress_location = 2131558675;
    public static final int icon_arrow = 2131558676;
    public static final int icon_arrow_b_white = 2131558677;
    public static final int icon_arrow_down = 2131558678;
    public static final int icon_arrow_left = 2131558679;
    public static final int icon_arrow_r = 2131558680;
    public static final int icon_arrow_right = 2131558681;
    public static final int icon_arrow_right_blue = 2131558682;
    public static final int icon_auth_pass = 2131558683;
    public static final int icon_auth_warning = 2131558684;
    public static final int icon_avatar_sm = 2131558685;
    public static final int icon_avigation = 2131558686;
    public static final int icon_back = 2131558687;
    public static final int icon_back_comm_black = 2131558688;
    public static final int icon_back_comm_white = 2131558689;
    public static final int icon_backspace = 2131558690;
    public static final int icon_backup = 2131558691;
    public static final int icon_balancepay = 2131558692;
    public static final int icon_balancepay_b = 2131558693;
    public static final int icon_bank_payment = 2131558694;
    public static final int icon_big_star = 2131558695;
    public static final int icon_big_star_on = 2131558696;
    public static final int icon_black_back = 2131558698;
    public static final int icon_calendar = 2131558699;
    public static final int icon_callpolice = 2131558700;
    public static final int icon_cancel_alert = 2131558701;
    public static final int icon_car_door = 2131558703;
    public static final int icon_car_gou = 2131558704;
    public static final int icon_car_none = 2131558705;
    public static final int icon_certificates = 2131558707;
    public static final int icon_certification = 2131558708;
    public static final int icon_chat = 2131558709;
    public static final int icon_chat_on = 2131558712;
    /**
     * icon_check (2131558716) and icon_checked (2131558719) are different constants, each with its
     * own _on partner: icon_check_on at 2131558718 and icon_checked_on at 2131558720.
     * icon_check_all at 2131558717 sits between icon_check and its partner.
     */
    public static final int icon_check = 2131558716;
    public static final int icon_check_all = 2131558717;
    public static final int icon_check_on = 2131558718;
    public static final int icon_checked = 2131558719;
    public static final int icon_checked_on = 2131558720;
    /**
     * icon_choice/icon_choice_on (2131558721, 2131558722) and icon_choise/icon_choise_on
     * (2131558723, 2131558724) are four distinct constants. The two spellings are not aliases.
     */
    public static final int icon_choice = 2131558721;
    public static final int icon_choice_on = 2131558722;
    public static final int icon_choise = 2131558723;
    public static final int icon_choise_on = 2131558724;
    public static final int icon_close = 2131558725;
    public static final int icon_close_door = 2131558726;
    public static final int icon_closer = 2131558727;
    public static final int icon_closethelock = 2131558728;
    public static final int icon_closethelock_on = 2131558729;
    public static final int icon_complain = 2131558731;
    public static final int icon_complaint = 2131558732;
    public static final int icon_contact_cancel = 2131558733;
    public static final int icon_contact_phone = 2131558734;
    public static final int icon_contact_service = 2131558735;
    public static final int icon_cost_q = 2131558736;
    public static final int icon_coupon_choise = 2131558737;
    public static final int icon_credit = 2131558738;
    public static final int icon_cylx_direction_r = 2131558739;
    public static final int icon_cylx_qiehuan = 2131558740;
    public static final int icon_cylx_remarks = 2131558741;
    public static final int icon_cylx_tag = 2131558742;
    public static final int icon_date_selection = 2131558743;
    public static final int icon_destionation = 2131558744;
    public static final int icon_down = 2131558745;
    public static final int icon_engine = 2131558746;
    public static final int icon_enlarge = 2131558747;
    public static final int icon_enterprise_pay = 2131558748;
    /**
     * icon_fare is 2131558750, two above icon_enterprise_pay's 2131558748, and 2131558749 is held
     * by no field. icon_fellow_traveler_guanzwd, declared later, takes 2131558752 after
     * icon_fee_choise.
     */
    public static final int icon_fare = 2131558750;
    public static final int icon_fee_choise = 2131558751;
    public static final int icon_flash_off = 2131558753;
    public static final int icon_flash_on = 2131558754;
    public static final int icon_flashing_lights = 2131558755;
    public static final int icon_follow = 2131558756;
    public static final int icon_fuel_car = 2131558757;
    public static final int icon_fuel_car_on = 2131558758;
    public static final int icon_gasoline = 2131558759;
    public static final int icon_go_chat = 2131558760;
    public static final int icon_gzwd = 2131558761;
    public static final int icon_hdfk_s = 2131558762;
    public static final int icon_help = 2131558763;
    /**
     * icon_highscore (2131558764), icon_hignscore (2131558765) and icon_hignscore_small
     * (2131558766) are three separate consecutive constants despite their near-identical names.
     */
    public static final int icon_highscore = 2131558764;
    public static final int icon_hignscore = 2131558765;
    public static final int icon_hignscore_small = 2131558766;
    public static final int icon_history = 2131558767;
    public static final int icon_illustrate = 2131558768;
    public static final int icon_illustrate2 = 2131558769;
    public static final int icon_im_chat = 2131558770;
    public static final int icon_information = 2131558771;
    public static final int icon_infowindow_bg = 2131558772;
    public static final int icon_insurance = 2131558773;
    public static final int icon_insurance_hint = 2131558774;
    public static final int icon_invitationaward = 2131558776;
    public static final int icon_jiaxiaofei = 2131558777;
    public static final int icon_jinjicontact = 2131558778;
    public static final int icon_kefu = 2131558779;
    public static final int icon_loading = 2131558781;
    public static final int icon_login_code = 2131558782;
    public static final int icon_login_invisible = 2131558783;
    public static final int icon_login_logo = 2131558784;
    public static final int icon_login_passw = 2131558785;
    public static final int icon_login_password = 2131558786;
    public static final int icon_login_tel = 2131558787;
    public static final int icon_login_user = 2131558788;
    public static final int icon_login_visual = 2131558789;
    public static final int icon_m_star = 2131558790;
    public static final int icon_m_star_on = 2131558791;
    public static final int icon_models = 2131558792;
    public static final int icon_moderated = 2131558793;
    public static final int icon_more = 2131558794;
    public static final int icon_more_function = 2131558795;
    public static final int icon_more_msg = 2131558796;
    public static final int icon_more_re = 2131558797;
    public static final int icon_more_time = 2131558798;
    public static final int icon_more_white = 2131558799;
    public static final int icon_my = 2131558800;
    public static final int icon_mypage = 2131558801;
    public static final int icon_navigation = 2131558802;
    public static final int icon_navigation_cancel = 2131558803;
    public static final int icon_navigation_drive = 2131558804;
    public static final int icon_navigation_s = 2131558805;
    public static final int icon_navigation_walk = 2131558806;
    public static final int icon_new_energy_car = 2131558807;
    public static final int icon_new_energy_car_on = 2131558808;
    public static final int icon_news = 2131558809;
    public static final int icon_no_data = 2131558810;
    public static final int icon_noorder = 2131558811;
    public static final int icon_not_selected = 2131558812;
    public static final int icon_nowposition = 2131558813;
    public static final int icon_oa_driver = 2131558814;
    public static final int icon_ocation_o = 2131558815;
    public static final int icon_onepointfive = 2131558816;
    public static final int icon_open = 2131558817;
    public static final int icon_order = 2131558818;
    public static final int icon_order_popup = 2131558819;
    public static final int icon_passenger = 2131558821;
    public static final int icon_pay_closer = 2131558822;
    public static final int icon_pay_f_alipay = 2131558823;
    public static final int icon_pay_f_balance = 2131558824;
    public static final int icon_pay_f_weixin = 2131558825;
    public static final int icon_people = 2131558826;
    public static final int icon_permission_explain_location = 2131558827;
    public static final int icon_permission_explain_phone_state = 2131558828;
    public static final int icon_personal = 2131558829;
    public static final int icon_personal_certification = 2131558830;
    public static final int icon_personal_checked = 2131558831;
    public static final int icon_personal_discount = 2131558832;
    public static final int icon_personal_down = 2131558833;
    public static final int icon_personal_invite_friends = 2131558834;
    public static final int icon_personal_itinerary = 2131558835;
    public static final int icon_personal_service = 2131558836;
    public static final int icon_personal_setting = 2131558837;
    public static final int icon_personal_wallet = 2131558838;
    public static final int icon_phone = 2131558839;
    public static final int icon_phone_cancel = 2131558840;
    public static final int icon_pop_up_close = 2131558841;
    public static final int icon_positioning = 2131558842;
    public static final int icon_pre_product = 2131558843;
    public static final int icon_pre_push_trip = 2131558844;
    public static final int icon_prompt = 2131558845;
    public static final int icon_publish = 2131558846;
    public static final int icon_radar = 2131558848;
    public static final int icon_reach = 2131558849;
    public static final int icon_recommend = 2131558850;
    public static final int icon_refresh = 2131558851;
    public static final int icon_renovate = 2131558852;
    /**
     * icon_safetycenter jumps to 2131558857 from icon_renovate's 2131558852. Of the values
     * between, icon_renzheng_audit, icon_renzheng_mark and icon_rider_sharing_banner_def (declared
     * later) take 2131558853, 2131558854 and 2131558856. 2131558855 belongs to no field.
     */
    public static final int icon_safetycenter = 2131558857;
    public static final int icon_scan_it = 2131558864;
    public static final int icon_scan_white = 2131558865;
    public static final int icon_scan_yellow = 2131558866;
    public static final int icon_seat = 2131558867;
    public static final int icon_seating = 2131558868;
    public static final int icon_seats = 2131558869;
    public static final int icon_selectedway = 2131558870;
    public static final int icon_semi_circle = 2131558871;
    public static final int icon_service = 2131558872;
    public static final int icon_sfc_cancel = 2131558873;
    public static final int icon_sfc_home = 2131558874;
    public static final int icon_sfc_navigate = 2131558875;
    public static final int icon_sfc_order = 2131558876;
    public static final int icon_sfc_safeclass = 2131558877;
    public static final int icon_sfc_wait_big = 2131558878;
    public static final int icon_shake_information = 2131558879;
    public static final int icon_share = 2131558880;
    public static final int icon_shrink = 2131558881;
    public static final int icon_shut_down = 2131558882;
    public static final int icon_sms = 2131558885;
    public static final int icon_star = 2131558886;
    public static final int icon_star_evaluation = 2131558887;
    public static final int icon_star_evaluation_on = 2131558888;
    public static final int icon_starthere = 2131558889;
    public static final int icon_succeed = 2131558890;
    public static final int icon_success_cancelbg = 2131558891;
    public static final int icon_sweep_yard = 2131558892;
    /**
     * icon_switch_off and icon_switch_on (2131558893, 2131558894) are unrelated to switch_off and
     * switch_on, declared later at 2131559421 and 2131559422. The prefix decides which pair is
     * used.
     */
    public static final int icon_switch_off = 2131558893;
    public static final int icon_switch_on = 2131558894;
    public static final int icon_tel = 2131558895;
    public static final int icon_tel_on = 2131558896;
    public static final int icon_tell_police = 2131558897;
    public static final int icon_time = 2131558898;
    public static final int icon_tiny_person = 2131558899;
    public static final int icon_tips = 2131558900;
    public static final int icon_trip_time = 2131558902;
    public static final int icon_twice = 2131558903;
    public static final int icon_unfollow = 2131558904;
    public static final int icon_unlocking = 2131558905;
    public static final int icon_unlocking_on = 2131558906;
    public static final int icon_unselected = 2131558907;
    public static final int icon_up = 2131558908;
    public static final int icon_waitposition = 2131558910;
    public static final int icon_waitstart = 2131558911;
    public static final int icon_walk = 2131558912;
    public static final int icon_warning = 2131558913;
    public static final int icon_wechatpay = 2131558914;
    public static final int icon_weixin_payment = 2131558915;
    public static final int icon_weixinpay_s = 2131558916;
    /**
     * icon_wgzd (2131558917), fellow_traveler_wgzd (2131558527) and icon_fellow_traveler_guanzwd
     * (2131558752) share fragments of their names but hold three unrelated values.
     */
    public static final int icon_wgzd = 2131558917;
    public static final int icon_wxpay = 2131558920;
    public static final int icon_wxpay_b = 2131558921;
    /**
     * icon_xc_complain is 2131558924, three above icon_wxpay_b's 2131558921. The two values
     * between belong to icon_xc_cancel and icon_xc_cancel_ysuj, declared later.
     */
    public static final int icon_xc_complain = 2131558924;
    public static final int icon_xc_help = 2131558925;
    public static final int icon_xc_kpck = 2131558926;
    public static final int icon_xc_problem = 2131558927;
    public static final int icon_xc_reward = 2131558928;
    public static final int icon_xc_share = 2131558929;
    public static final int icon_yue = 2131558930;
    public static final int icon_zc_mail_list = 2131558931;
    public static final int icon_zc_phone = 2131558932;
    public static final int icon_zc_username = 2131558933;
    public static final int icon_zcrz_userid = 2131558934;
    public static final int icon_zcrz_username = 2131558935;
    public static final int image_search_clear_normal = 2131558936;
    public static final int img_backtoplan = 2131558937;
    public static final int img_car = 2131558938;
    public static final int img_carpooling = 2131558939;
    public static final int img_driverlicence = 2131558940;
    public static final int img_drivinglicence = 2131558941;
    public static final int img_identitycard = 2131558942;
    public static final int img_pass_noeffect = 2131558943;
    public static final int img_single = 2131558945;
    public static final int integration_blank_bg = 2131558947;
    /**
     * invitation_arrow is 2131558950 while integration_blank_bg above is 2131558947.
     * inverted_triangle_b and inverted_triangle_t, declared later, hold 2131558948 and 2131558949.
     */
    public static final int invitation_arrow = 2131558950;
    public static final int invitation_friend = 2131558951;
    public static final int invoice_select_all = 2131558952;
    public static final int invoice_select_all_on = 2131558953;
    public static final int invoice_select_on = 2131558954;
    public static final int invoicing_select_on = 2131558955;
    /**
     * The largest jump in the ordered run: from invoicing_select_on at 2131558955 to 2131559006
     * here. None of the fifty values between is held by any field.
     */
    public static final int iv_main_poster = 2131559006;
    public static final int iv_rentcar_idcar_negative = 2131559028;
    public static final int iv_rentcar_idcar_positive = 2131559029;
    public static final int iv_rentcardrivinglicense_negative = 2131559063;
    public static final int iv_rentcardrivinglicense_positive = 2131559064;
    public static final int iv_sharecar_review = 2131559138;
    public static final int jifen_msg = 2131559148;
    public static final int lack_round = 2131559149;
    public static final int left_car = 2131559150;
    public static final int ljyc_btn = 2131559151;
    /**
     * loading01 to loading10 are consecutive, 2131559152 to 2131559161, so loading01 + 9 currently
     * equals loading10. The next value, 2131559162, is location_marker2, declared later, and
     * login_bg follows at 2131559163.
     */
    public static final int loading01 = 2131559152;
    public static final int loading02 = 2131559153;
    public static final int loading03 = 2131559154;
    public static final int loading04 = 2131559155;
    public static final int loading05 = 2131559156;
    public static final int loading06 = 2131559157;
    public static final int loading07 = 2131559158;
    public static final int loading08 = 2131559159;
    public static final int loading09 = 2131559160;
    public static final int loading10 = 2131559161;
    public static final int login_bg = 2131559163;
    public static final int login_btn = 2131559164;
    /**
     * logo (2131559165), man (2131559167) and map_arrow (2131559169) alternate in value with
     * male_sex (2131559166) and map_alr (2131559168), both declared later.
     */
    public static final int logo = 2131559165;
    public static final int man = 2131559167;
    public static final int map_arrow = 2131559169;
    public static final int map_blue = 2131559170;
    public static final int map_green = 2131559171;
    public static final int marker_bubble_bg = 2131559174;
    public static final int models_img = 2131559175;
    public static final int motor_driven_car = 2131559176;
    public static final int my_position = 2131559177;
    public static final int my_position_triangle = 2131559178;
    public static final int my_position_user = 2131559179;
    public static final int navigation_sm = 2131559180;
    public static final int new_energy_car = 2131559181;
    public static final int no_coupon = 2131559182;
    public static final int number_people = 2131559183;
    public static final int ok_btn = 2131559184;
    public static final int okexchange2 = 2131559185;
    public static final int open_radar_btn = 2131559188;
    public static final int orde_push_bg = 2131559189;
    public static final int order_bg = 2131559190;
    public static final int order_cancel = 2131559191;
    public static final int order_cancel_on = 2131559192;
    /**
     * order_remarks_on (2131559194) is declared here, but order_remarks, one below it at
     * 2131559193, is declared near the end. The two halves of the pair are not beside each other
     * in the source.
     */
    public static final int order_remarks_on = 2131559194;
    public static final int order_share = 2131559195;
    public static final int order_share_on = 2131559196;
    public static final int order_tip = 2131559197;
    public static final int order_tip_on = 2131559198;
    public static final int orderinfo_btn_bg_white = 2131559199;
    public static final int p_progress_bar_bg = 2131559200;
    public static final int p_progress_bar_on = 2131559201;
    public static final int p_progress_btn_noselected = 2131559202;
    public static final int p_progress_btn_pitch_on = 2131559203;
    public static final int p_progress_btn_selected = 2131559204;
    public static final int parking_lot_p = 2131559205;
    public static final int parking_lot_p_on = 2131559206;
    /**
     * parking_number is 2131559207 and persona_center_bg on the next line is 2131559211. The three
     * values between belong to passenger_img, passenger_sex_female and passenger_sex_male,
     * declared later.
     */
    public static final int parking_number = 2131559207;
    public static final int persona_center_bg = 2131559211;
    public static final int persona_data_chezrz = 2131559212;
    public static final int persona_data_realname = 2131559213;
    public static final int personal_about = 2131559214;
    public static final int personal_bg2 = 2131559215;
    public static final int personal_custom_service = 2131559216;
    public static final int personal_deposit = 2131559218;
    public static final int personal_favourable = 2131559219;
    public static final int personal_help = 2131559220;
    public static final int personal_history = 2131559221;
    public static final int personal_invite = 2131559223;
    public static final int personal_member = 2131559224;
    public static final int personal_member_style = 2131559225;
    public static final int personal_myrz_adopt = 2131559226;
    public static final int personal_myrz_audit = 2131559227;
    public static final int personal_recommend = 2131559228;
    public static final int personal_recruit = 2131559229;
    public static final int personal_rz = 2131559230;
    public static final int personal_set = 2131559231;
    public static final int personal_tjyj = 2131559233;
    public static final int personal_trip = 2131559234;
    public static final int personal_wallet = 2131559236;
    public static final int phone = 2131559238;
    public static final int photograph_back = 2131559239;
    public static final int photograph_btn = 2131559240;
    public static final int photograph_car_headstock = 2131559241;
    public static final int photograph_car_tailstock = 2131559242;
    public static final int photograph_flashbulb_off = 2131559243;
    public static final int photograph_flashbulb_on = 2131559244;
    public static final int photograph_flashlamp_off = 2131559245;
    public static final int photograph_flashlamp_open = 2131559246;
    public static final int photograph_focusing = 2131559247;
    public static final int photograph_left_car = 2131559248;
    public static final int photograph_ok_btn = 2131559249;
    public static final int photograph_right_car = 2131559250;
    public static final int pop_up_closed = 2131559251;
    public static final int pop_up_confirm = 2131559252;
    public static final int popup_backgroud_pricedetails = 2131559253;
    public static final int popup_cancel = 2131559254;
    public static final int popup_close = 2131559255;
    public static final int popup_close_white = 2131559256;
    public static final int popup_confirm = 2131559257;
    public static final int popup_exclamatory_mark = 2131559258;
    public static final int popup_hand_mark = 2131559260;
    public static final int popup_immediately_button = 2131559261;
    public static final int popup_later_button = 2131559262;
    public static final int popup_prompt = 2131559263;
    /**
     * private_letter (2131559264) and private_letter_on (2131559265) are another base-plus-_on
     * pair with consecutive values.
     */
    public static final int private_letter = 2131559264;
    public static final int private_letter_on = 2131559265;
    public static final int prompt_bg = 2131559266;
    public static final int qidong = 2131559274;
    public static final int quantity = 2131559275;
    public static final int radar_location = 2131559276;
    public static final int radar_progress_bar_bg = 2131559277;
    public static final int radar_progress_bar_btn = 2131559278;
    public static final int radar_progress_bar_on = 2131559279;
    public static final int radar_time = 2131559280;
    public static final int receive_coupons = 2131559285;
    public static final int recharge_bg = 2131559286;
    public static final int recharge_bg_on = 2131559287;
    public static final int recommend_back = 2131559288;
    public static final int recommend_cont_bg = 2131559289;
    public static final int recommend_footbg = 2131559290;
    public static final int recommend_friends = 2131559291;
    public static final int recommend_invite_logo = 2131559292;
    public static final int recommend_invite_text1 = 2131559293;
    public static final int recommend_invite_text2 = 2131559294;
    public static final int recommend_qq = 2131559295;
    public static final int recommend_ticket_bg = 2131559296;
    public static final int recommend_weixin = 2131559297;
    public static final int red_pocket_bg = 2131559298;
    public static final int red_pocket_coupon_bg = 2131559299;
    public static final int red_pocket_coupon_btn_bg = 2131559300;
    public static final int red_pocket_coupon_btn_on_bg = 2131559301;
    public static final int red_pocket_coupon_name_bg = 2131559302;
    public static final int reg_btn = 2131559303;
    public static final int regular_member = 2131559304;
    public static final int release_time = 2131559305;
    public static final int remaining_battery = 2131559306;
    /**
     * ridedshare_start (2131559307) is spelled differently from the rideshare_ fields that follow
     * (2131559308 to 2131559312). It needs its exact name to be found.
     */
    public static final int ridedshare_start = 2131559307;
    public static final int rideshare_authpic = 2131559308;
    public static final int rideshare_des = 2131559309;
    public static final int rideshare_indexbg = 2131559310;
    public static final int rideshare_recommend = 2131559311;
    public static final int rideshare_safety = 2131559312;
    /**
     * The sixteen ridesharing_mypage fields from ridesharing_mypage_advise_icon to
     * ridesharing_mypagelogo_right_white fill 2131559313 to 2131559328 with no gaps. Some of the
     * names lack the underscore after mypage.
     */
    public static final int ridesharing_mypage_advise_icon = 2131559313;
    public static final int ridesharing_mypage_backey = 2131559314;
    public static final int ridesharing_mypage_carauth_icon = 2131559315;
    public static final int ridesharing_mypage_connect_icon = 2131559316;
    public static final int ridesharing_mypage_driverauth_icon = 2131559317;
    public static final int ridesharing_mypage_eva_icon = 2131559318;
    public static final int ridesharing_mypage_nice_icon = 2131559319;
    public static final int ridesharing_mypage_personauth_icon = 2131559320;
    public static final int ridesharing_mypage_portrait = 2131559321;
    public static final int ridesharing_mypage_rule_icon = 2131559322;
    public static final int ridesharing_mypage_safeclass_icon = 2131559323;
    public static final int ridesharing_mypage_trip_icon = 2131559324;
    public static final int ridesharing_mypagearrow_right = 2131559325;
    public static final int ridesharing_mypagebg = 2131559326;
    public static final int ridesharing_mypagelogo = 2131559327;
    public static final int ridesharing_mypagelogo_right_white = 2131559328;
    public static final int right_car = 2131559329;
    public static final int role_indicator = 2131559330;
    /**
     * round_border is 2131559331 and rz_audit two lines down is 2131559334. route_end_point and
     * route_staring_point, declared later, fill 2131559332 and 2131559333.
     */
    public static final int round_border = 2131559331;
    public static final int rz_audit = 2131559334;
    public static final int rzlc_btn_bg = 2131559335;
    /**
     * The selectposiont_ fields (2131559336 to 2131559339) and the selectposition_ fields
     * (2131559340 to 2131559344) are spelled differently and hold distinct values. A search on one
     * spelling misses the other group.
     */
    public static final int selectposiont_deleticon = 2131559336;
    public static final int selectposiont_editicon = 2131559337;
    public static final int selectposiont_homeicon = 2131559338;
    public static final int selectposiont_posicon = 2131559339;
    public static final int selectposition_advise = 2131559340;
    public static final int selectposition_backey = 2131559341;
    public static final int selectposition_companyicon = 2131559342;
    public static final int selectposition_expand = 2131559343;
    public static final int selectposition_historyicon = 2131559344;
    public static final int sesame_logo = 2131559345;
    public static final int sesame_nav_bg = 2131559346;
    public static final int sesame_nav_round = 2131559347;
    public static final int sesame_top_bg = 2131559348;
    public static final int sesame_value_bg = 2131559349;
    public static final int sf_beizhu = 2131559350;
    public static final int sf_end = 2131559351;
    /**
     * sf_find1 to sf_find5 run consecutively from 2131559352 to 2131559356, so sf_find1 + 4
     * currently equals sf_find5.
     */
    public static final int sf_find1 = 2131559352;
    public static final int sf_find2 = 2131559353;
    public static final int sf_find3 = 2131559354;
    public static final int sf_find4 = 2131559355;
    public static final int sf_find5 = 2131559356;
    public static final int sf_issue = 2131559357;
    public static final int sf_monmey = 2131559358;
    public static final int sf_people = 2131559359;
    public static final int sf_start = 2131559360;
    /**
     * sf_time is 2131559361 and sfc_arrow_b is 2131559363. The value between belongs to sf_un_ver,
     * declared later.
     */
    public static final int sf_time = 2131559361;
    public static final int sfc_arrow_b = 2131559363;
    public static final int sfc_arrow_t_blue = 2131559364;
    public static final int sfc_banner = 2131559365;
    public static final int sfc_czfc = 2131559366;
    public static final int sfc_firm_order_bg = 2131559367;
    public static final int sfc_home_bg = 2131559368;
    public static final int sfc_order_btn = 2131559369;
    public static final int sfc_order_btn_on = 2131559370;
    public static final int sfc_please = 2131559371;
    public static final int sfc_please_two = 2131559372;
    public static final int sfc_please_two_gray = 2131559373;
    public static final int sfc_route = 2131559374;
    public static final int sfc_service = 2131559375;
    public static final int sfc_stra_evaluate = 2131559376;
    public static final int sfc_tjyj = 2131559377;
    public static final int sfchome_authenticated = 2131559378;
    /**
     * sfchome_balance is 2131559379 and sfchome_common_route jumps to 2131559384. The four values
     * between go to sfchome_certification, sfchome_certification_on, sfchome_chezhurz and
     * sfchome_chezhurz_on, declared later.
     */
    public static final int sfchome_balance = 2131559379;
    public static final int sfchome_common_route = 2131559384;
    public static final int sfchome_not_certified = 2131559385;
    public static final int sfchome_order = 2131559386;
    /**
     * sfchome_tlr is 2131559387 and share jumps to 2131559392. The values between belong to the
     * later sfchome_wxpay_rz and sfchome_zmxy pairs, 2131559388 to 2131559391.
     */
    public static final int sfchome_tlr = 2131559387;
    public static final int share = 2131559392;
    public static final int share_btn_bg = 2131559393;
    public static final int share_car_battery = 2131559394;
    public static final int share_car_time = 2131559395;
    public static final int share_circle_friends = 2131559396;
    public static final int share_floor = 2131559397;
    public static final int share_icon_navigation = 2131559398;
    public static final int share_parking_lot_p = 2131559399;
    public static final int share_positioning = 2131559400;
    public static final int share_qq = 2131559401;
    public static final int share_sms = 2131559402;
    public static final int share_weixin = 2131559403;
    public static final int share_weixin_friends = 2131559404;
    public static final int sml_logo = 2131559405;
    public static final int special_on_bg = 2131559406;
    public static final int splash = 2131559407;
    /**
     * start1 to start3 hold 2131559408 to 2131559410, and start_lead follows at 2131559411.
     * 2131559412 belongs to no field. starting_address and starting_point, declared later, take
     * 2131559413 and 2131559414.
     */
    public static final int start1 = 2131559408;
    public static final int start2 = 2131559409;
    public static final int start3 = 2131559410;
    public static final int start_lead = 2131559411;
    /**
     * stra_evaluate and stra_evaluate_on are 2131559415 and 2131559416; tab_indicator jumps to
     * 2131559423. switch_off and switch_on take 2131559421 and 2131559422 from the later block,
     * and 2131559417 to 2131559420 belong to no field.
     */
    public static final int stra_evaluate = 2131559415;
    public static final int stra_evaluate_on = 2131559416;
    public static final int tab_indicator = 2131559423;
    public static final int tab_indicator_bg = 2131559424;
    public static final int time_arrow_r = 2131559426;
    public static final int tip_bg = 2131559427;
    public static final int tip_on_bg = 2131559428;
    public static final int tit_bg = 2131559429;
    public static final int title_picture = 2131559430;
    public static final int together = 2131559431;
    public static final int toll_fee_bg = 2131559432;
    public static final int tootip_box_bg = 2131559433;
    public static final int tootip_box_border = 2131559434;
    public static final int tootip_box_close = 2131559435;
    public static final int trave_notes_tit = 2131559436;
    public static final int travel_notes = 2131559437;
    public static final int trip_car = 2131559438;
    public static final int trip_choice = 2131559439;
    public static final int trip_choice_bg = 2131559440;
    public static final int trip_choice_on = 2131559441;
    public static final int trip_choice_on_bg = 2131559442;
    public static final int unexchange = 2131559443;
    public static final int update_banner = 2131559444;
    /**
     * upload_driving_licence (2131559445) and upload_driving_license (2131559446) differ by one
     * letter but are two adjacent, distinct constants.
     */
    public static final int upload_driving_licence = 2131559445;
    public static final int upload_driving_license = 2131559446;
    public static final int upload_image = 2131559447;
    public static final int upload_image_car = 2131559448;
    public static final int upload_image_driving_licence_back = 2131559449;
    public static final int upload_image_driving_licence_home = 2131559450;
    public static final int upload_image_id_back = 2131559451;
    public static final int upload_image_id_card_back = 2131559452;
    public static final int upload_image_id_card_main = 2131559453;
    public static final int upload_image_id_main = 2131559454;
    public static final int upload_image_xxz_back = 2131559455;
    public static final int upload_image_xxz_home = 2131559456;
    public static final int user_indicator = 2131559457;
    public static final int userheadimg = 2131559458;
    public static final int valuation_imgbg = 2131559459;
    public static final int wallet_bg = 2131559460;
    public static final int wx_tx = 2131559461;
    public static final int yellow_car = 2131559462;
    public static final int yhk_tx = 2131559463;
    public static final int yzm = 2131559464;
    public static final int zfb = 2131559465;
    /**
     * At 2131559466 this is the largest value in the class; every field declared after it holds a
     * smaller one.
     */
    public static final int zhb_tx = 2131559466;
    /**
     * The ordered run ends here. Each later field takes a value left open between neighbours
     * above; this one, 2131558512, sits between driver_cross_city (2131558509) and
     * driver_nearby_passenger (2131558513). Declaration order has no meaning for static final
     * constants, so a new field may go anywhere. Its value, though, must not repeat an existing
     * one, or the two names would compare equal.
     */
    public static final int driver_in_authentication = 2131558512;
    public static final int end_point = 2131558520;
    public static final int fellow_traveler_each_other = 2131558525;
    public static final int fellow_traveler_wgzd = 2131558527;
    public static final int girl_sex = 2131558534;
    /**
     * grasp_trace_line1 holds 2131558539, the slot between go_work (2131558538) and green_carmap
     * (2131558540) in the ordered run.
     */
    public static final int grasp_trace_line1 = 2131558539;
    public static final int icon_fellow_traveler_guanzwd = 2131558752;
    public static final int icon_renzheng_audit = 2131558853;
    public static final int icon_renzheng_mark = 2131558854;
    public static final int icon_rider_sharing_banner_def = 2131558856;
    public static final int icon_xc_cancel = 2131558922;
    public static final int icon_xc_cancel_ysuj = 2131558923;
    public static final int inverted_triangle_b = 2131558948;
    public static final int inverted_triangle_t = 2131558949;
    /**
     * ic_delete (2131558582) and ic_down_all (2131558587) fill single slots beside
     * ic_data_direction/ic_disable_sound and ic_down2/ic_enable_sound. The values stay ordered
     * only within the earlier run.
     */
    public static final int ic_delete = 2131558582;
    public static final int ic_down_all = 2131558587;
    public static final int ic_page_indicator = 2131558627;
    public static final int ic_page_indicator_focused = 2131558628;
    public static final int ic_up_all2 = 2131558644;
    public static final int location_marker2 = 2131559162;
    public static final int male_sex = 2131559166;
    public static final int map_alr = 2131559168;
    /**
     * order_remarks is 2131559193, directly below order_remarks_on (2131559194), which is declared
     * in the ordered run.
     */
    public static final int order_remarks = 2131559193;
    public static final int popup_exclamatory_marks = 2131559259;
    public static final int route_end_point = 2131559332;
    public static final int route_staring_point = 2131559333;
    public static final int starting_address = 2131559413;
    public static final int starting_point = 2131559414;
    /**
     * switch_off (2131559421) and switch_on (2131559422) are separate from icon_switch_off and
     * icon_switch_on (2131558893, 2131558894).
     */
    public static final int switch_off = 2131559421;
    public static final int switch_on = 2131559422;
    public static final int sf_un_ver = 2131559362;
    /**
     * The four sfchome_certification and sfchome_chezhurz fields take 2131559380 to 2131559383,
     * exactly the slot between sfchome_balance and sfchome_common_route in the ordered run. The
     * wxpay_rz and zmxy pairs below do the same for 2131559388 to 2131559391.
     */
    public static final int sfchome_certification = 2131559380;
    public static final int sfchome_certification_on = 2131559381;
    public static final int sfchome_chezhurz = 2131559382;
    public static final int sfchome_chezhurz_on = 2131559383;
    public static final int sfchome_wxpay_rz = 2131559388;
    public static final int sfchome_wxpay_rz_on = 2131559389;
    public static final int sfchome_zmxy = 2131559390;
    public static final int sfchome_zmxy_on = 2131559391;
    /**
     * passenger_img, passenger_sex_female and passenger_sex_male hold 2131559208 to 2131559210,
     * filling the slot between parking_number (2131559207) and persona_center_bg (2131559211).
     */
    public static final int passenger_img = 2131559208;
    public static final int passenger_sex_female = 2131559209;
    public static final int passenger_sex_male = 2131559210;
    /**
     * driver_egis and driver_img (2131558510, 2131558511) complete the run after
     * driver_cross_city, and driver_not_go (2131558514) sits just below driver_rzcz_png
     * (2131558515).
     */
    public static final int driver_egis = 2131558510;
    public static final int driver_img = 2131558511;
    public static final int driver_not_go = 2131558514;

    /**
     * Private and empty, so the class cannot be instantiated from outside. Nothing here calls it,
     * and since every member is static, an instance would add nothing.
     */
    private R$mipmap() {}
}
