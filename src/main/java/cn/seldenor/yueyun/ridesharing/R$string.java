/*
 * Gives each string resource of the application package a Java name bound to a fixed int, so other
 * code can name a string instead of writing its number. The class has no state or behaviour beyond
 * 1354 static final int fields and a private constructor, and callers only read the constants.
 * Names are ordered by character code: digits before uppercase, uppercase before the underscore,
 * and the underscore before lowercase. The values climb with that order from 2131689472 up to
 * 2131690979. Of the 1508 numbers in that span, 154 belong to no field here, so a field's position
 * and its value drift further apart after each break.
 */
package cn.seldenor.yueyun.ridesharing;

/**
 * Being final with only static members, the class acts purely as a namespace that is neither
 * subclassed nor instantiated. Each field is static, final and set from an int literal, so Java
 * treats it as a compile-time constant. Code compiled against it copies the number into its own
 * bytecode, and the constant can also serve as a case label in a switch. A changed value therefore
 * reaches only callers that are compiled again afterwards, so any renumbering has to be built
 * together with the code that reads these fields.
 */
public final class R$string {
    /**
     * This field comes first and holds the lowest value, 2131689472, even though many later names
     * start with 'a'. The comparison is by character code, and uppercase 'I' (73) is lower than
     * lowercase 'a' (97). Any other name starting with a capital would likewise sort ahead of the
     * lowercase names. The field keeps its capital letter and underscores as written, so callers
     * must spell it exactly, case included.
     */
    public static final int In_the_location = 2131689472;
    /**
     * The run that starts here climbs by exactly one per field, from 2131689473 to
     * abc_toolbar_collapse_description at 2131689511. That is 39 fields over 39 numbers with no
     * break. Inside this run a field's value equals 2131689472 plus its position counted from
     * zero, so abc_action_bar_home_description, at position 1, is 2131689473.
     */
    public static final int abc_action_bar_home_description = 2131689473;
    public static final int abc_action_bar_up_description = 2131689474;
    public static final int abc_action_menu_overflow_description = 2131689475;
    public static final int abc_action_mode_done = 2131689476;
    /**
     * This name and the next share every character up to abc_activity. They then differ in '_'
     * (95) against 'c' (99), so the underscore form sorts first and takes 2131689477, while the
     * run-together form gets 2131689478.
     */
    public static final int abc_activity_chooser_view_see_all = 2131689477;
    public static final int abc_activitychooserview_choose_application = 2131689478;
    /**
     * This pair differs only after abc_capital_o, where 'f' (102) comes before 'n' (110). The off
     * variant therefore takes 2131689479 and the on variant 2131689480; the order follows spelling
     * alone.
     */
    public static final int abc_capital_off = 2131689479;
    public static final int abc_capital_on = 2131689480;
    /**
     * In this font-family run the numbered names sort by their digit. body_1 and body_2 take
     * 2131689481 and 2131689482, and display_1 to display_4 sit next to each other from 2131689485
     * to 2131689488. This holds only because each suffix is a single digit: a display_10 would
     * land between display_1 and display_2, not after display_4.
     */
    public static final int abc_font_family_body_1_material = 2131689481;
    public static final int abc_font_family_body_2_material = 2131689482;
    public static final int abc_font_family_button_material = 2131689483;
    public static final int abc_font_family_caption_material = 2131689484;
    public static final int abc_font_family_display_1_material = 2131689485;
    public static final int abc_font_family_display_2_material = 2131689486;
    public static final int abc_font_family_display_3_material = 2131689487;
    public static final int abc_font_family_display_4_material = 2131689488;
    public static final int abc_font_family_headline_material = 2131689489;
    public static final int abc_font_family_menu_material = 2131689490;
    public static final int abc_font_family_subhead_material = 2131689491;
    public static final int abc_font_family_title_material = 2131689492;
    /**
     * The shortcut-label fields sort by the word after abc_menu_: alt, ctrl, delete, enter,
     * function, meta, shift, space and sym, from 2131689493 to 2131689501.
     * abc_prepend_shortcut_label follows at 2131689502 because its fifth character 'p' is higher
     * than the 'm' of abc_menu.
     */
    public static final int abc_menu_alt_shortcut_label = 2131689493;
    public static final int abc_menu_ctrl_shortcut_label = 2131689494;
    public static final int abc_menu_delete_shortcut_label = 2131689495;
    public static final int abc_menu_enter_shortcut_label = 2131689496;
    public static final int abc_menu_function_shortcut_label = 2131689497;
    public static final int abc_menu_meta_shortcut_label = 2131689498;
    public static final int abc_menu_shift_shortcut_label = 2131689499;
    public static final int abc_menu_space_shortcut_label = 2131689500;
    public static final int abc_menu_sym_shortcut_label = 2131689501;
    public static final int abc_prepend_shortcut_label = 2131689502;
    public static final int abc_search_hint = 2131689503;
    public static final int abc_searchview_description_clear = 2131689504;
    public static final int abc_searchview_description_query = 2131689505;
    public static final int abc_searchview_description_search = 2131689506;
    public static final int abc_searchview_description_submit = 2131689507;
    public static final int abc_searchview_description_voice = 2131689508;
    public static final int abc_shareactionprovider_share_with = 2131689509;
    public static final int abc_shareactionprovider_share_with_application = 2131689510;
    public static final int abc_toolbar_collapse_description = 2131689511;
    /**
     * about and about_us show the prefix rule: when one name is a prefix of another, the shorter
     * sorts first, so about takes 2131689512 and about_us 2131689513. The same rule puts account
     * ahead of account_pwd_login and account_safety, and beijin ahead of beijing and beijingbank
     * further down.
     */
    public static final int about = 2131689512;
    public static final int about_us = 2131689513;
    public static final int accept_stay_away = 2131689514;
    public static final int account = 2131689515;
    public static final int account_pwd_login = 2131689516;
    public static final int account_safety = 2131689517;
    public static final int add_bank_card = 2131689518;
    public static final int add_emergency_contact = 2131689519;
    public static final int add_new_bankcard = 2131689520;
    public static final int add_new_card = 2131689521;
    public static final int add_passenger = 2131689522;
    public static final int add_photograph = 2131689523;
    /**
     * add_thanks_success comes before address_book although both begin with add, because at the
     * fourth character '_' (95) is lower than 'r' (114). For the same reason addressorphone
     * follows address_book, since '_' is lower than 'o'. A name that differs only by an underscore
     * can therefore sit far from its near-twin in value.
     */
    public static final int add_point = 2131689524;
    public static final int add_thanks_success = 2131689525;
    public static final int address_book = 2131689526;
    public static final int addressorphone = 2131689527;
    public static final int afresh_sub = 2131689528;
    public static final int after = 2131689529;
    public static final int after_90 = 2131689530;
    /**
     * after_90 takes 2131689530 and age takes 2131689556, so the 25 numbers 2131689531 through
     * 2131689555 belong to no field here. This is the first break. age is entry 59 counted from
     * zero, and 2131689472 + 59 gives 2131689531, which is 25 short of its real value. From here
     * on a field's value cannot be worked out from its position alone.
     */
    public static final int age = 2131689556;
    public static final int agriculturalbank = 2131689557;
    public static final int ali_pay = 2131689558;
    public static final int ali_quick_pay = 2131689559;
    public static final int all_select = 2131689560;
    public static final int all_service = 2131689561;
    public static final int all_stroke = 2131689562;
    public static final int all_ten_yuan = 2131689563;
    public static final int all_withdrawal = 2131689564;
    public static final int amount = 2131689565;
    /**
     * The app_ names sort before appbar_scrolling_view_behavior because '_' (95) is lower than 'b'
     * (98). app_protocol comes before app_protocol2 under the prefix rule, taking 2131689568 and
     * 2131689569.
     */
    public static final int app_language_pref_key = 2131689566;
    public static final int app_name = 2131689567;
    public static final int app_protocol = 2131689568;
    public static final int app_protocol2 = 2131689569;
    public static final int app_sign_update = 2131689570;
    public static final int app_tip = 2131689571;
    public static final int appbar_scrolling_view_behavior = 2131689572;
    /**
     * The four appeal_driver_reason fields sort by their spelled-out word: four, one, three, two,
     * at 2131689573 to 2131689576. Their values do not follow counting order, so one is 2131689574
     * and two is 2131689576. Code that needs them in counting order has to list the fields by name
     * rather than add an offset to one of them. The appeal_reason fields that follow repeat the
     * same pattern at 2131689577 to 2131689580.
     */
    public static final int appeal_driver_reason_four = 2131689573;
    public static final int appeal_driver_reason_one = 2131689574;
    public static final int appeal_driver_reason_three = 2131689575;
    public static final int appeal_driver_reason_two = 2131689576;
    public static final int appeal_reason_four = 2131689577;
    public static final int appeal_reason_one = 2131689578;
    public static final int appeal_reason_three = 2131689579;
    public static final int appeal_reason_two = 2131689580;
    public static final int applytime = 2131689581;
    public static final int appoint = 2131689582;
    public static final int area = 2131689583;
    public static final int area1 = 2131689584;
    public static final int arrive_passenger_destination = 2131689585;
    public static final int arrive_passenger_destination2 = 2131689586;
    public static final int ask_again = 2131689587;
    public static final int ask_him_to_pick_me_up = 2131689588;
    public static final int atrip = 2131689589;
    public static final int audit = 2131689590;
    public static final int authorization_expires = 2131689591;
    public static final int available_coupons = 2131689592;
    public static final int available_vouchers = 2131689593;
    public static final int away_date = 2131689594;
    public static final int back_login = 2131689595;
    /**
     * bankcard, bankcardno_empty and bankcardtype_empty share the prefix bankcard and take
     * 2131689596 to 2131689598 in prefix-then-letter order. bankcark_quick_pay follows at
     * 2131689599 because its eighth character 'k' is higher than 'd'. bankofchina comes after it
     * because 'o' is higher than 'c' at the fifth character.
     */
    public static final int bankcard = 2131689596;
    public static final int bankcardno_empty = 2131689597;
    public static final int bankcardtype_empty = 2131689598;
    public static final int bankcark_quick_pay = 2131689599;
    public static final int bankofchina = 2131689600;
    public static final int beijin = 2131689601;
    public static final int beijing = 2131689602;
    public static final int beijingbank = 2131689603;
    /**
     * bil_detail sorts ahead of billing_details because at the fourth character '_' is lower than
     * 'l'. They are separate fields with separate values, 2131689604 and 2131689605, and one
     * cannot stand in for the other.
     */
    public static final int bil_detail = 2131689604;
    public static final int billing_details = 2131689605;
    public static final int bind = 2131689606;
    public static final int bind_account_unregister = 2131689607;
    public static final int bind_bankcard = 2131689608;
    public static final int bind_card = 2131689609;
    /**
     * bind_card2, at 2131689610, comes before bind_card_1 at 2131689611, because after bind_card
     * the digit '2' (50) is lower than '_' (95). Names that mix a bare digit suffix with an
     * underscore-and-digit suffix therefore do not sort by the digit. bind_card_3 follows at
     * 2131689612, then bind_your_card and bind_your_card2.
     */
    public static final int bind_card2 = 2131689610;
    public static final int bind_card_1 = 2131689611;
    public static final int bind_card_3 = 2131689612;
    public static final int bind_your_card = 2131689613;
    public static final int bind_your_card2 = 2131689614;
    /**
     * bindcardsuccess and binded_phone_number come after the bind_ names because at the fifth
     * character both 'c' and 'e' are higher than '_'. Between the two, 'c' sorts before 'e',
     * giving 2131689615 and 2131689616.
     */
    public static final int bindcardsuccess = 2131689615;
    public static final int binded_phone_number = 2131689616;
    public static final int bottom_sheet_behavior = 2131689617;
    /**
     * bottom_sheet_behavior ends at 2131689617 and bu_pinche starts at 2131689619, so no field
     * here holds 2131689618. bu_pinche then precedes building because '_' is lower than 'i' at the
     * third character.
     */
    public static final int bu_pinche = 2131689619;
    public static final int building = 2131689620;
    public static final int bus = 2131689621;
    public static final int calculating_price = 2131689622;
    public static final int calculation_rules_of_construction_cost = 2131689623;
    public static final int calendar = 2131689624;
    public static final int call_car = 2131689625;
    public static final int call_for_other_person = 2131689626;
    public static final int call_number = 2131689627;
    public static final int call_police = 2131689628;
    public static final int camera_permission_required = 2131689629;
    /**
     * canUse_time, can_withdrawal_amount and cancel show three character classes at work. After
     * can, the characters 'U' (85), '_' (95) and 'c' (99) place them at 2131689630, 2131689631 and
     * 2131689632 in that order. With a lowercase 'u', canUse_time would sort after every name
     * starting with canc and cane instead.
     */
    public static final int canUse_time = 2131689630;
    public static final int can_withdrawal_amount = 2131689631;
    public static final int cancel = 2131689632;
    public static final int cancel_account = 2131689633;
    public static final int cancel_car = 2131689634;
    /**
     * The cancel_data fields group first by the digit before the second underscore, then by the
     * part after it. cancel_data1_1 to cancel_data1_5 take 2131689635 to 2131689639, and
     * cancel_data1_other follows at 2131689640 because digits (48 to 57) sort below the letter 'o'
     * (111). cancel_data2_1 restarts the count at 2131689641, and cancel_data3_2 closes the group
     * at 2131689648.
     */
    public static final int cancel_data1_1 = 2131689635;
    public static final int cancel_data1_2 = 2131689636;
    public static final int cancel_data1_3 = 2131689637;
    public static final int cancel_data1_4 = 2131689638;
    public static final int cancel_data1_5 = 2131689639;
    public static final int cancel_data1_other = 2131689640;
    public static final int cancel_data2_1 = 2131689641;
    public static final int cancel_data2_2 = 2131689642;
    public static final int cancel_data2_3 = 2131689643;
    public static final int cancel_data2_4 = 2131689644;
    public static final int cancel_data2_5 = 2131689645;
    public static final int cancel_data2_6 = 2131689646;
    public static final int cancel_data3_1 = 2131689647;
    public static final int cancel_data3_2 = 2131689648;
    /**
     * cancel_dissmiss and the cancel_justification fields follow in plain letter order.
     * cancel_justification, at 2131689650, comes before cancel_justification_1 under the prefix
     * rule, and the suffixes _1 to _4 take 2131689651 to 2131689654.
     */
    public static final int cancel_dissmiss = 2131689649;
    public static final int cancel_justification = 2131689650;
    public static final int cancel_justification_1 = 2131689651;
    public static final int cancel_justification_2 = 2131689652;
    public static final int cancel_justification_3 = 2131689653;
    public static final int cancel_justification_4 = 2131689654;
    public static final int cancel_order = 2131689655;
    public static final int cancel_order_success = 2131689656;
    public static final int cancel_result = 2131689657;
    public static final int cancel_setting = 2131689658;
    public static final int cancel_stroke = 2131689659;
    /**
     * These title names are spelled several ways and sort by those exact spellings. cancel_tilte_4
     * (2131689660) precedes cancel_title1 because 'l' is lower than 't' at the tenth character.
     * cancel_title1 to cancel_title3 precede cancel_title_2 and cancel_title_3 because digits sort
     * below '_'. cancellation and cancelorder come next, and canel_title_1 lands last at
     * 2131689668 because 'e' is higher than 'c' at the fourth character. Callers must use the
     * exact spelling; look-alike names are distinct constants.
     */
    public static final int cancel_tilte_4 = 2131689660;
    public static final int cancel_title1 = 2131689661;
    public static final int cancel_title2 = 2131689662;
    public static final int cancel_title3 = 2131689663;
    public static final int cancel_title_2 = 2131689664;
    public static final int cancel_title_3 = 2131689665;
    public static final int cancellation = 2131689666;
    public static final int cancelorder = 2131689667;
    public static final int canel_title_1 = 2131689668;
    public static final int cannot_running_on_rootphone = 2131689669;
    public static final int cannot_running_on_simulator = 2131689670;
    public static final int car = 2131689671;
    public static final int car_fare = 2131689672;
    public static final int car_pooling = 2131689673;
    public static final int car_price_detail = 2131689674;
    public static final int car_type_result = 2131689675;
    public static final int card_num = 2131689676;
    public static final int card_num2 = 2131689677;
    public static final int card_type = 2131689678;
    public static final int carrental = 2131689679;
    public static final int carrental_protocol = 2131689680;
    public static final int carrental_user_guide = 2131689681;
    public static final int cartype_brand = 2131689682;
    public static final int cashondelivery = 2131689683;
    public static final int ccb = 2131689684;
    public static final int cdkey = 2131689685;
    public static final int certification_immediately = 2131689686;
    public static final int certification_success = 2131689687;
    public static final int certified = 2131689688;
    public static final int change_name = 2131689689;
    public static final int change_people = 2131689690;
    public static final int change_phone = 2131689691;
    public static final int change_phone_error = 2131689692;
    public static final int change_phone_number = 2131689693;
    public static final int change_phone_prompt = 2131689694;
    public static final int changtu_price = 2131689695;
    public static final int character_counter_content_description = 2131689696;
    public static final int character_counter_pattern = 2131689697;
    public static final int chat_message = 2131689698;
    public static final int checkpwdlength = 2131689699;
    public static final int checkpwdregular = 2131689700;
    public static final int chefei_dissidence = 2131689701;
    public static final int chemical = 2131689702;
    public static final int choose_cartype = 2131689703;
    public static final int choose_industry = 2131689704;
    public static final int choose_invoice = 2131689705;
    public static final int choose_month = 2131689706;
    public static final int choose_paytype = 2131689707;
    public static final int choose_sex = 2131689708;
    public static final int choosebankcardtype = 2131689709;
    public static final int cid_not_empty = 2131689710;
    public static final int city_empty = 2131689711;
    public static final int clean_all_data = 2131689712;
    public static final int close = 2131689713;
    public static final int cmbc = 2131689714;
    /**
     * The commit names with an underscore, commit_advice through commit_success (2131689717 to
     * 2131689721), come before commiterror at 2131689722, because '_' is lower than 'e' at the
     * seventh character.
     */
    public static final int code_can_not_null = 2131689715;
    public static final int code_to_your_phone = 2131689716;
    public static final int commit_advice = 2131689717;
    public static final int commit_customerservice_success = 2131689718;
    public static final int commit_evaluation = 2131689719;
    public static final int commit_reason = 2131689720;
    public static final int commit_success = 2131689721;
    public static final int commiterror = 2131689722;
    public static final int common_address = 2131689723;
    /**
     * common_address ends at 2131689723 and company starts at 2131689741, so the 17 numbers
     * 2131689724 through 2131689740 belong to no field here. A number from that range matches none
     * of the constants in this class.
     */
    public static final int company = 2131689741;
    public static final int company_name = 2131689742;
    public static final int company_name1 = 2131689743;
    public static final int complain = 2131689744;
    /**
     * The complain_driver fields run five, four, one, three, two, from 2131689745 to 2131689749;
     * again this is spelled-out order, not counting order. The complain_reason fields that follow
     * use four, one, three, two at 2131689750 to 2131689753, so the two groups do not even share a
     * member count.
     */
    public static final int complain_driver_five = 2131689745;
    public static final int complain_driver_four = 2131689746;
    public static final int complain_driver_one = 2131689747;
    public static final int complain_driver_three = 2131689748;
    public static final int complain_driver_two = 2131689749;
    public static final int complain_reason_four = 2131689750;
    public static final int complain_reason_one = 2131689751;
    public static final int complain_reason_three = 2131689752;
    public static final int complain_reason_two = 2131689753;
    public static final int complaint = 2131689754;
    public static final int complaints = 2131689755;
    public static final int complaints_driver = 2131689756;
    public static final int complaints_title = 2131689757;
    public static final int complete = 2131689758;
    public static final int complete_certification_get_code = 2131689759;
    public static final int completed = 2131689760;
    /**
     * confirm sorts before confirm_1 and the other confirm_ names by the prefix rule. confirms
     * comes after all of them at 2131689780, because its eighth character 's' is higher than '_'.
     */
    public static final int confirm = 2131689761;
    public static final int confirm_1 = 2131689762;
    public static final int confirm_and_pay = 2131689763;
    public static final int confirm_appoint = 2131689764;
    public static final int confirm_arrive_and_get_off = 2131689765;
    public static final int confirm_cancel = 2131689766;
    public static final int confirm_delete = 2131689767;
    public static final int confirm_info = 2131689768;
    public static final int confirm_invite = 2131689769;
    public static final int confirm_invoicing_information = 2131689770;
    public static final int confirm_jiFen = 2131689771;
    public static final int confirm_on_bus = 2131689772;
    public static final int confirm_recharge = 2131689773;
    public static final int confirm_to_delete_card = 2131689774;
    public static final int confirm_withdrawal_to_ali = 2131689775;
    public static final int confirm_withdrawal_to_bk = 2131689776;
    public static final int confirm_withdrawal_to_wx = 2131689777;
    public static final int confirm_write_off = 2131689778;
    public static final int confirm_write_off_prompt = 2131689779;
    public static final int confirms = 2131689780;
    public static final int consultation_and_feedback = 2131689781;
    public static final int consumption = 2131689782;
    public static final int contact_customerservice = 2131689783;
    /**
     * The contact_reason fields sort five, four, one, six, three, two and take 2131689784 to
     * 2131689789. contact_reason_one is therefore 2131689786, the third value of the run and not
     * the first.
     */
    public static final int contact_reason_five = 2131689784;
    public static final int contact_reason_four = 2131689785;
    public static final int contact_reason_one = 2131689786;
    public static final int contact_reason_six = 2131689787;
    public static final int contact_reason_three = 2131689788;
    public static final int contact_reason_two = 2131689789;
    public static final int contact_the_customer_invoice = 2131689790;
    public static final int contact_the_customer_service = 2131689791;
    public static final int contract_us = 2131689792;
    public static final int correct_withdrawal = 2131689793;
    public static final int coupon = 2131689794;
    public static final int coupon_deduction = 2131689795;
    public static final int coupon_for_you = 2131689796;
    public static final int coupon_free_of_charge = 2131689797;
    public static final int coupon_full = 2131689798;
    public static final int create_time = 2131689799;
    public static final int credit_value = 2131689800;
    /**
     * cumuJiFen, at 2131689801, precedes cumulative at 2131689802 because after cumu the capital
     * 'J' (74) is lower than 'l' (108).
     */
    public static final int cumuJiFen = 2131689801;
    public static final int cumulative = 2131689802;
    public static final int current_city = 2131689803;
    public static final int customer_order = 2131689804;
    public static final int customerservice = 2131689805;
    public static final int daibuCar_protocol = 2131689806;
    public static final int data_error = 2131689807;
    public static final int delete = 2131689808;
    public static final int destination_not_set = 2131689809;
    public static final int detail_address = 2131689810;
    public static final int detail_jifen = 2131689811;
    /**
     * The detect_ run from 2131689812 to 2131689824 has no break: thirteen fields over thirteen
     * numbers. It follows spelling, so head_down, head_left, head_right and head_up sit in letter
     * order, and zoom_in precedes zoom_out only because 'i' is lower than 'o'.
     */
    public static final int detect_face_in = 2131689812;
    public static final int detect_head_down = 2131689813;
    public static final int detect_head_left = 2131689814;
    public static final int detect_head_right = 2131689815;
    public static final int detect_head_up = 2131689816;
    public static final int detect_keep = 2131689817;
    public static final int detect_low_light = 2131689818;
    public static final int detect_no_face = 2131689819;
    public static final int detect_occ_face = 2131689820;
    public static final int detect_standard = 2131689821;
    public static final int detect_timeout = 2131689822;
    public static final int detect_zoom_in = 2131689823;
    public static final int detect_zoom_out = 2131689824;
    public static final int dif_msg_color = 2131689825;
    /**
     * discontentment precedes discontentment_1 to discontentment_5 (2131689827 to 2131689831) by
     * the prefix rule. The dissent fields further down repeat the layout at 2131689837 to
     * 2131689842.
     */
    public static final int discontentment = 2131689826;
    public static final int discontentment_1 = 2131689827;
    public static final int discontentment_2 = 2131689828;
    public static final int discontentment_3 = 2131689829;
    public static final int discontentment_4 = 2131689830;
    public static final int discontentment_5 = 2131689831;
    public static final int discount = 2131689832;
    public static final int discount_deductible = 2131689833;
    /**
     * discount_deductible2, at 2131689834, sorts before discount_deductible_price at 2131689835
     * because the digit '2' is lower than '_'.
     */
    public static final int discount_deductible2 = 2131689834;
    public static final int discount_deductible_price = 2131689835;
    public static final int discount_price = 2131689836;
    public static final int dissent = 2131689837;
    public static final int dissent_1 = 2131689838;
    public static final int dissent_2 = 2131689839;
    public static final int dissent_3 = 2131689840;
    public static final int dissent_4 = 2131689841;
    public static final int dissent_5 = 2131689842;
    public static final int distance = 2131689843;
    public static final int dont_recognise = 2131689844;
    public static final int download_progress = 2131689845;
    public static final int driver = 2131689846;
    public static final int driver_accept_order_voice = 2131689847;
    public static final int driver_arrive = 2131689848;
    public static final int driver_arrive2 = 2131689849;
    public static final int driver_arrive_destination = 2131689850;
    public static final int driver_cancel_order_prompt = 2131689851;
    public static final int driver_cancel_reason_one = 2131689852;
    public static final int driver_cancel_reason_three = 2131689853;
    public static final int driver_cancel_reason_two = 2131689854;
    public static final int driver_has_evaluation = 2131689855;
    public static final int driver_mien = 2131689856;
    public static final int driver_title = 2131689857;
    public static final int driver_title_1 = 2131689858;
    public static final int driver_window_title = 2131689859;
    public static final int driver_window_title_2 = 2131689860;
    public static final int driving = 2131689861;
    public static final int driving_licence = 2131689862;
    /**
     * driving_licence_no_num and driving_license_no_num differ by one letter and are two separate
     * constants, 2131689863 and 2131689864. 'c' sorts before 's', so the first spelling comes
     * first; callers must pick the exact one they mean.
     */
    public static final int driving_licence_no_num = 2131689863;
    public static final int driving_license_no_num = 2131689864;
    public static final int driving_protocol = 2131689865;
    public static final int education = 2131689866;
    public static final int elite_meber = 2131689867;
    public static final int email = 2131689868;
    public static final int email_right = 2131689869;
    public static final int emergency = 2131689870;
    public static final int emergency_contact_prompt = 2131689871;
    public static final int emergency_title = 2131689872;
    public static final int end_of_the_order = 2131689873;
    public static final int end_the_trip = 2131689874;
    public static final int end_time = 2131689875;
    public static final int endwith_account = 2131689876;
    public static final int ensure = 2131689877;
    public static final int enter_your_id_number = 2131689878;
    public static final int enter_your_real_name = 2131689879;
    public static final int err_msg_is_location = 2131689880;
    public static final int error_input_verification_code = 2131689881;
    public static final int error_msg_data_un_know = 2131689882;
    public static final int evaluate = 2131689883;
    public static final int evaluate_driver = 2131689884;
    public static final int evaluate_hint = 2131689885;
    public static final int evaluate_me = 2131689886;
    public static final int exchage = 2131689887;
    public static final int exchage_coupon = 2131689888;
    public static final int exchageresult = 2131689889;
    public static final int exist_phone = 2131689890;
    public static final int expand = 2131689891;
    public static final int expend_audit = 2131689892;
    public static final int expend_fail = 2131689893;
    public static final int expend_success = 2131689894;
    public static final int expressage = 2131689895;
    public static final int expressage_protocol = 2131689896;
    public static final int expressage_user_guide = 2131689897;
    public static final int expressbus = 2131689898;
    public static final int expressbus_protocol = 2131689899;
    public static final int expressbus_user_guide = 2131689900;
    public static final int fab_transformation_scrim_behavior = 2131689901;
    public static final int fab_transformation_sheet_behavior = 2131689902;
    public static final int fail = 2131689903;
    public static final int fail2 = 2131689904;
    public static final int failure = 2131689905;
    public static final int favored = 2131689906;
    public static final int feedback = 2131689907;
    public static final int feedback_prompt = 2131689908;
    public static final int feedback_success = 2131689909;
    public static final int female = 2131689910;
    /**
     * fifteen_yuan (2131689911) and five_yuan (2131689915) are ordered by spelling: they share f
     * and i, and the third letter 'f' is lower than 'v'. ten_yuan sits much later at 2131690637.
     * Amounts named by words are therefore not grouped or ordered by size.
     */
    public static final int fifteen_yuan = 2131689911;
    public static final int financial = 2131689912;
    public static final int find_car = 2131689913;
    public static final int find_new_version = 2131689914;
    public static final int five_yuan = 2131689915;
    public static final int forget_pwd = 2131689916;
    public static final int format_error = 2131689917;
    public static final int friend_register = 2131689918;
    public static final int from_the_end = 2131689919;
    public static final int fzbank = 2131689920;
    public static final int gaosu_price = 2131689921;
    public static final int gdbank = 2131689922;
    public static final int generally_still_need_improvement = 2131689923;
    public static final int get_coupon_success = 2131689924;
    public static final int get_invoice_history_error = 2131689925;
    public static final int get_invoice_infofail = 2131689926;
    public static final int get_rewards = 2131689927;
    public static final int get_success = 2131689928;
    public static final int get_verification_code = 2131689929;
    public static final int getting_destination_location = 2131689930;
    public static final int getting_origin_location = 2131689931;
    public static final int gettting_current_location = 2131689932;
    public static final int give = 2131689933;
    public static final int give_xiaofei = 2131689934;
    public static final int go_to_certification = 2131689935;
    public static final int go_to_relname = 2131689936;
    public static final int go_where = 2131689937;
    public static final int good_mener = 2131689938;
    public static final int government = 2131689939;
    /**
     * government ends at 2131689939 and had_cancel begins at 2131689943, leaving 2131689940
     * through 2131689942 with no field here.
     */
    public static final int had_cancel = 2131689943;
    public static final int had_end = 2131689944;
    public static final int hardware = 2131689945;
    public static final int has_get = 2131689946;
    public static final int has_order = 2131689947;
    public static final int haspayment = 2131689948;
    public static final int have = 2131689949;
    public static final int have_nickname = 2131689950;
    public static final int have_remark = 2131689951;
    public static final int head_portrait = 2131689952;
    public static final int hello_blank_fragment = 2131689953;
    public static final int help_call = 2131689954;
    /**
     * help_call is 2131689954 and help_other is 2131689957, so 2131689955 and 2131689956 have no
     * field here. One more number, 2131689959, is skipped between
     * help_successful_the_system_is_processing_for_you and hfbank.
     */
    public static final int help_other = 2131689957;
    public static final int help_successful_the_system_is_processing_for_you = 2131689958;
    public static final int hfbank = 2131689960;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689961;
    public static final int hint_car_number_input = 2131689962;
    public static final int hint_car_owner_real_name = 2131689963;
    /**
     * hint_car_owner_real_name ends at 2131689963 and history_record starts at 2131689966, so no
     * field here holds 2131689964 or 2131689965.
     */
    public static final int history_record = 2131689966;
    public static final int hitch_add_common_route_1 = 2131689967;
    public static final int hitch_common_route = 2131689968;
    /**
     * hitch_common_route, at 2131689968, is followed by hobby at 2131689993. That is a break of 24
     * numbers, 2131689969 through 2131689992, and hitch_add_common_route_1 precedes
     * hitch_common_route because 'a' is lower than 'c'.
     */
    public static final int hobby = 2131689993;
    public static final int hold_card = 2131689994;
    public static final int hold_card_current_city = 2131689995;
    public static final int hold_name = 2131689996;
    public static final int home = 2131689997;
    public static final int hometown = 2131689998;
    public static final int how_day_can_use = 2131689999;
    public static final int hxbank = 2131690000;
    /**
     * i_want_to_appeals, at 2131690001, sorts ahead of icbc and idcard_no_error because its second
     * character '_' (95) is lower than 'c' and 'd'. It follows hxbank, whose first letter 'h' is
     * lower than 'i'.
     */
    public static final int i_want_to_appeals = 2131690001;
    public static final int icbc = 2131690002;
    public static final int idcard_no_error = 2131690003;
    /**
     * The im_ names form one run with no break: im_cancel at 2131690004 through im_tls_expire at
     * 2131690055, 52 fields over 52 numbers. Inside this run each value is im_cancel plus the
     * field's offset; for example, im_chat_image at offset 8 is 2131690012. im_cancel leads
     * because 'a' is lower than 'h' at the fifth character.
     */
    public static final int im_cancel = 2131690004;
    public static final int im_chat_audio_too_long = 2131690005;
    public static final int im_chat_audio_too_short = 2131690006;
    public static final int im_chat_content_bad = 2131690007;
    public static final int im_chat_del = 2131690008;
    public static final int im_chat_file = 2131690009;
    public static final int im_chat_file_not_exist = 2131690010;
    public static final int im_chat_file_too_large = 2131690011;
    public static final int im_chat_image = 2131690012;
    public static final int im_chat_image_preview_load_err = 2131690013;
    public static final int im_chat_image_preview_ori = 2131690014;
    public static final int im_chat_image_preview_send = 2131690015;
    public static final int im_chat_image_preview_title = 2131690016;
    public static final int im_chat_photo = 2131690017;
    public static final int im_chat_press_talk = 2131690018;
    public static final int im_chat_pullback = 2131690019;
    public static final int im_chat_pullback_not_support = 2131690020;
    public static final int im_chat_release_send = 2131690021;
    public static final int im_chat_resend = 2131690022;
    public static final int im_chat_save = 2131690023;
    public static final int im_chat_typing = 2131690024;
    public static final int im_chat_up_finger = 2131690025;
    public static final int im_chat_video = 2131690026;
    public static final int im_chat_video_too_short = 2131690027;
    public static final int im_confirm = 2131690028;
    public static final int im_conversation_del = 2131690029;
    public static final int im_conversation_draft = 2131690030;
    public static final int im_conversation_system_friend = 2131690031;
    public static final int im_conversation_system_group = 2131690032;
    public static final int im_default_group_name = 2131690033;
    public static final int im_download_fail = 2131690034;
    public static final int im_downloading = 2131690035;
    public static final int im_file_not_found = 2131690036;
    public static final int im_image_path = 2131690037;
    public static final int im_kick_logout = 2131690038;
    public static final int im_login_error = 2131690039;
    public static final int im_login_error_timeout = 2131690040;
    public static final int im_login_succ = 2131690041;
    public static final int im_save_exist = 2131690042;
    public static final int im_save_fail = 2131690043;
    public static final int im_save_succ = 2131690044;
    public static final int im_summary_file = 2131690045;
    public static final int im_summary_friend_add = 2131690046;
    public static final int im_summary_friend_add_me = 2131690047;
    public static final int im_summary_friend_added = 2131690048;
    public static final int im_summary_friend_recommend = 2131690049;
    public static final int im_summary_image = 2131690050;
    public static final int im_summary_me = 2131690051;
    public static final int im_summary_video = 2131690052;
    public static final int im_summary_voice = 2131690053;
    public static final int im_time_more = 2131690054;
    public static final int im_tls_expire = 2131690055;
    public static final int img_code = 2131690056;
    public static final int immediate_jiFen = 2131690057;
    public static final int immediate_withdrawal = 2131690058;
    public static final int in_the_trip = 2131690059;
    public static final int income = 2131690060;
    public static final int income_explain = 2131690061;
    public static final int industry = 2131690062;
    public static final int initial_address = 2131690063;
    public static final int input_bankcard_num = 2131690064;
    public static final int input_bind_card_phone = 2131690065;
    public static final int input_exchaege_code = 2131690066;
    public static final int input_exchange_num = 2131690067;
    public static final int input_hobby = 2131690068;
    public static final int input_phone = 2131690069;
    public static final int input_recharge_price = 2131690070;
    public static final int input_region_or_pinyin = 2131690071;
    public static final int input_verification_code = 2131690072;
    public static final int input_withdrawal_amount = 2131690073;
    public static final int input_your_cdkey = 2131690074;
    public static final int input_your_phone = 2131690075;
    public static final int input_your_question = 2131690076;
    public static final int install = 2131690077;
    public static final int integralresult = 2131690078;
    public static final int intercitybus = 2131690079;
    public static final int into_homepage = 2131690080;
    public static final int introduce = 2131690081;
    public static final int invite_driver_to_pick_you_up = 2131690082;
    public static final int invite_friends = 2131690083;
    public static final int invite_travel_together = 2131690084;
    public static final int invoice_content = 2131690085;
    public static final int invoice_detail = 2131690086;
    public static final int invoice_details = 2131690087;
    public static final int invoice_express_bus = 2131690088;
    public static final int invoice_expressage = 2131690089;
    public static final int invoice_hostory = 2131690090;
    public static final int invoice_info = 2131690091;
    public static final int invoice_msg = 2131690092;
    public static final int invoice_price = 2131690093;
    public static final int invoice_rental_car = 2131690094;
    public static final int invoice_result = 2131690095;
    public static final int invoice_state = 2131690096;
    public static final int invoice_title = 2131690097;
    public static final int invoicecontent = 2131690098;
    public static final int invoiceresult = 2131690099;
    public static final int is_expected_to_drive = 2131690100;
    public static final int iscard = 2131690101;
    /**
     * iscard ends at 2131690101 and jiFen starts at 2131690106, leaving 2131690102 through
     * 2131690105 without a field here. jiFen and the next field, jifen, differ only in the case of
     * one letter. Java names are case-sensitive, so they are two constants, 2131690106 and
     * 2131690107, and 'F' (70) being lower than 'f' (102) puts the capitalised one first.
     */
    public static final int jiFen = 2131690106;
    public static final int jifen = 2131690107;
    public static final int jifen_detail = 2131690108;
    public static final int jifen_juan = 2131690109;
    public static final int kf_online = 2131690110;
    public static final int kf_phone = 2131690111;
    public static final int km = 2131690112;
    public static final int lackJiFen = 2131690113;
    public static final int languange_type1 = 2131690114;
    public static final int languange_type2 = 2131690115;
    public static final int lhh_empty = 2131690116;
    public static final int lhh_error = 2131690117;
    public static final int line_num = 2131690118;
    public static final int line_num2 = 2131690119;
    public static final int list_footer_end = 2131690120;
    public static final int list_footer_loading = 2131690121;
    public static final int list_footer_network_error = 2131690122;
    public static final int listview_header_hint_normal = 2131690123;
    public static final int listview_header_hint_release = 2131690124;
    public static final int listview_header_last_time = 2131690125;
    public static final int listview_loading = 2131690126;
    public static final int live = 2131690127;
    /**
     * liveness_eye precedes liveness_eye_left and liveness_eye_right by the prefix rule.
     * liveness_head_left_right, at 2131690134, falls between head_left and head_right because it
     * extends head_left.
     */
    public static final int liveness_eye = 2131690128;
    public static final int liveness_eye_left = 2131690129;
    public static final int liveness_eye_right = 2131690130;
    public static final int liveness_good = 2131690131;
    public static final int liveness_head_down = 2131690132;
    public static final int liveness_head_left = 2131690133;
    public static final int liveness_head_left_right = 2131690134;
    public static final int liveness_head_right = 2131690135;
    public static final int liveness_head_up = 2131690136;
    public static final int liveness_mouth = 2131690137;
    public static final int loading = 2131690138;
    public static final int loading_done = 2131690139;
    public static final int login_out = 2131690140;
    public static final int login_title = 2131690141;
    public static final int login_title_last = 2131690142;
    public static final int loging = 2131690143;
    public static final int loging_fail = 2131690144;
    public static final int loging_succeed = 2131690145;
    public static final int loging_username = 2131690146;
    public static final int logistics = 2131690147;
    public static final int long_time_no_driver_to_receive_orders = 2131690148;
    public static final int look_detail = 2131690149;
    public static final int look_pinjia = 2131690150;
    public static final int look_result = 2131690151;
    public static final int looking_for_the_way_driver = 2131690152;
    public static final int luqiao_price = 2131690153;
    public static final int main_setting = 2131690154;
    public static final int man = 2131690155;
    public static final int media = 2131690156;
    public static final int medical = 2131690157;
    public static final int message_detailed = 2131690158;
    public static final int message_riders = 2131690159;
    public static final int mine_center_messagecenter = 2131690160;
    public static final int mine_center_my_order = 2131690161;
    public static final int mine_center_my_person = 2131690162;
    public static final int mine_center_my_schedule = 2131690163;
    public static final int mine_center_my_travel_order = 2131690164;
    public static final int mine_center_my_wallte = 2131690165;
    public static final int mine_center_passenger_agreement = 2131690166;
    public static final int mine_center_recommended_prize = 2131690167;
    public static final int modify_password = 2131690168;
    public static final int modify_password_need_to_verify_phone_number = 2131690169;
    public static final int modify_phone_number = 2131690170;
    public static final int modify_phone_prompt = 2131690171;
    public static final int modify_succeed = 2131690172;
    public static final int modify_success = 2131690173;
    public static final int more_info = 2131690174;
    public static final int more_satisfactory_still_can_improve = 2131690175;
    public static final int more_than_three_km = 2131690176;
    /**
     * ms_bank sorts ahead of the msg_ names because '_' is lower than 'g' at the third character.
     * The msg_ run that follows has no break, 23 fields from 2131690178 to 2131690200.
     */
    public static final int ms_bank = 2131690177;
    public static final int msg_dialog_check_fail = 2131690178;
    public static final int msg_dialog_loading = 2131690179;
    public static final int msg_dialog_net_error = 2131690180;
    public static final int msg_dialog_pay_cancel = 2131690181;
    public static final int msg_dialog_pay_fail = 2131690182;
    public static final int msg_dialog_pay_failure = 2131690183;
    public static final int msg_dialog_pay_success = 2131690184;
    public static final int msg_dialog_share_cancel = 2131690185;
    public static final int msg_dialog_share_fail = 2131690186;
    public static final int msg_dialog_share_success = 2131690187;
    public static final int msg_dialog_submit_loading = 2131690188;
    public static final int msg_error_host_un_know = 2131690189;
    public static final int msg_error_net_timeout = 2131690190;
    public static final int msg_error_params_un_know = 2131690191;
    public static final int msg_error_psw_mismatch = 2131690192;
    public static final int msg_error_read_contract = 2131690193;
    public static final int msg_error_un_login = 2131690194;
    public static final int msg_error_user_could_not_find = 2131690195;
    public static final int msg_img_select_max = 2131690196;
    public static final int msg_is_latest_version = 2131690197;
    public static final int msg_no_permissions = 2131690198;
    public static final int msg_submit_fail = 2131690199;
    public static final int msg_submit_success = 2131690200;
    public static final int mtrl_chip_close_icon_content_description = 2131690201;
    public static final int my_card = 2131690202;
    public static final int my_coupon = 2131690203;
    public static final int my_driver = 2131690204;
    public static final int my_home_page = 2131690205;
    public static final int my_passenger = 2131690206;
    /**
     * The my_ names (2131690202 to 2131690206) come before myconcerned and mywallet because '_' is
     * lower than 'c' and 'w'. mywallet then precedes its six mywallet_ variants, 2131690209 to
     * 2131690214, by the prefix rule.
     */
    public static final int myconcerned = 2131690207;
    public static final int mywallet = 2131690208;
    public static final int mywallet_balance = 2131690209;
    public static final int mywallet_coupon = 2131690210;
    public static final int mywallet_invoice = 2131690211;
    public static final int mywallet_jiFen = 2131690212;
    public static final int mywallet_payment = 2131690213;
    public static final int mywallet_recharge = 2131690214;
    public static final int navigation = 2131690215;
    public static final int navigation_connect_passenger = 2131690216;
    public static final int navigation_join_passenger = 2131690217;
    public static final int need_contact_permission = 2131690218;
    public static final int need_help = 2131690219;
    public static final int needhelp = 2131690220;
    public static final int network_error = 2131690221;
    public static final int network_failure = 2131690222;
    public static final int new_user_register = 2131690223;
    public static final int newpass_not_empty = 2131690224;
    public static final int next = 2131690225;
    public static final int next_step = 2131690226;
    /**
     * The no_ names run from no_call_permission at 2131690227 to no_receive_code at 2131690237,
     * and nomore_loading follows because '_' is lower than 'm'. normal_, nosetting_ and not_ come
     * next in that order because 'r', 's' and 't' are read at the third character.
     */
    public static final int no_call_permission = 2131690227;
    public static final int no_coupons_available = 2131690228;
    public static final int no_invoice_info = 2131690229;
    public static final int no_location_permissions = 2131690230;
    public static final int no_open_gps_please_to_setting = 2131690231;
    public static final int no_open_gps_to_setting = 2131690232;
    public static final int no_open_location_permission = 2131690233;
    public static final int no_permission = 2131690234;
    public static final int no_permissions = 2131690235;
    public static final int no_pooling = 2131690236;
    public static final int no_receive_code = 2131690237;
    public static final int nomore_loading = 2131690238;
    public static final int normal_meber = 2131690239;
    public static final int normal_vip = 2131690240;
    public static final int nosetting_destination = 2131690241;
    public static final int not_car_pooling = 2131690242;
    public static final int not_satisfied_not_good = 2131690243;
    public static final int now = 2131690244;
    public static final int nowithdrawal = 2131690245;
    public static final int number_of_passengers = 2131690246;
    public static final int obtain_verification_code = 2131690247;
    /**
     * okExChange, at 2131690248, sits between obtain_verification_code and olc_fromAddress because
     * its second character 'k' lies between 'b' and 'l'. No other name here begins with ok, so its
     * capital letters do not affect where it sorts.
     */
    public static final int okExChange = 2131690248;
    /**
     * The three olc_ fields sort by the letter after the underscore, 'f', 's', 't', and take
     * 2131690249 to 2131690251. Case inside the rest of the name only matters against names that
     * match up to that point.
     */
    public static final int olc_fromAddress = 2131690249;
    public static final int olc_searchNOData = 2131690250;
    public static final int olc_toAddress = 2131690251;
    public static final int oldnew_password_distinctive = 2131690252;
    public static final int oldpsw_not_empty = 2131690253;
    public static final int one_by_bus = 2131690254;
    public static final int one_invoice = 2131690255;
    public static final int one_person_rides = 2131690256;
    public static final int oneinvoice = 2131690257;
    public static final int onlinecar = 2131690258;
    public static final int onlinecar_protocol = 2131690259;
    public static final int only_special_use = 2131690260;
    public static final int open_stroke = 2131690261;
    public static final int openingbank = 2131690262;
    public static final int or_by_agreement = 2131690263;
    public static final int order = 2131690264;
    public static final int order_cancel = 2131690265;
    public static final int order_id = 2131690266;
    public static final int other_say = 2131690267;
    public static final int others = 2131690268;
    public static final int others_industry = 2131690269;
    public static final int others_price = 2131690270;
    public static final int out_range = 2131690271;
    public static final int owners_need_to_delay_30_minutes_to_pick_you_up = 2131690272;
    public static final int pass_not_empty = 2131690273;
    public static final int passenger_arrive_and_get_off = 2131690274;
    public static final int passenger_cancel_order_prompt = 2131690275;
    public static final int passenger_cancel_reason_one = 2131690276;
    public static final int passenger_cancel_reason_three = 2131690277;
    public static final int passenger_cancel_reason_two = 2131690278;
    public static final int passenger_confirm_and_pay = 2131690279;
    public static final int passenger_money_arrive = 2131690280;
    public static final int passenger_open = 2131690281;
    public static final int passengers_type = 2131690282;
    public static final int passing_passenger = 2131690283;
    public static final int password = 2131690284;
    public static final int password_not_empty = 2131690285;
    public static final int password_toggle_content_description = 2131690286;
    public static final int path_password_eye = 2131690287;
    public static final int path_password_eye_mask_strike_through = 2131690288;
    public static final int path_password_eye_mask_visible = 2131690289;
    public static final int path_password_strike_through = 2131690290;
    /**
     * pay_breach_of_contract_prompt_one and _two take 2131690291 and 2131690292. In this pair the
     * spelled-out words happen to sort in counting order, unlike the four-, five- and six-member
     * reason groups above.
     */
    public static final int pay_breach_of_contract_prompt_one = 2131690291;
    public static final int pay_breach_of_contract_prompt_two = 2131690292;
    public static final int pay_cancel = 2131690293;
    public static final int pay_error = 2131690294;
    public static final int pay_fail = 2131690295;
    public static final int pay_failure = 2131690296;
    public static final int pay_liquidated_damages = 2131690297;
    public static final int pay_order = 2131690298;
    public static final int pay_result_callback_msg = 2131690299;
    public static final int pay_success = 2131690300;
    public static final int pay_type = 2131690301;
    public static final int payment_ali = 2131690302;
    public static final int payment_balance = 2131690303;
    public static final int payment_method = 2131690304;
    public static final int payment_wx = 2131690305;
    public static final int pealese_complete_certification = 2131690306;
    public static final int pealse_inquire_at_the_bank = 2131690307;
    public static final int percent_symbol = 2131690308;
    /**
     * percent_symbol and perm_tip come before the permission names because 'c' is lower than 'm'
     * at the fourth character, and perm_tip precedes permission_call because '_' is lower than
     * 'i'. The permission run has breaks: 2131690310 falls between perm_tip and permission_call,
     * and 2131690313 between permission_camera and permission_explain_location_permission.
     */
    public static final int perm_tip = 2131690309;
    public static final int permission_call = 2131690311;
    public static final int permission_camera = 2131690312;
    public static final int permission_explain_location_permission = 2131690314;
    public static final int permission_explain_location_permission_desc = 2131690315;
    public static final int permission_explain_phone_state_permission = 2131690316;
    public static final int permission_explain_phone_state_permission_desc = 2131690317;
    public static final int permission_explain_tip = 2131690318;
    public static final int permission_explain_title = 2131690319;
    /**
     * permission_explain_title ends at 2131690319 and permission_location_only begins at
     * 2131690322, leaving 2131690320 and 2131690321 without a field. 2131690323 through 2131690326
     * are skipped in the same way before permission_storage, and 2131690332 before
     * permissions_prompt.
     */
    public static final int permission_location_only = 2131690322;
    public static final int permission_storage = 2131690327;
    public static final int permission_storage_only = 2131690328;
    public static final int permission_tip_affirm = 2131690329;
    public static final int permission_tip_cancel = 2131690330;
    public static final int permission_tip_title = 2131690331;
    public static final int permissions_prompt = 2131690333;
    public static final int person = 2131690334;
    public static final int personal_info_phone = 2131690335;
    public static final int pfbank = 2131690336;
    public static final int phone = 2131690337;
    public static final int phone_customer = 2131690338;
    public static final int phone_format_error = 2131690339;
    public static final int phone_not_empty = 2131690340;
    public static final int phone_num = 2131690341;
    public static final int phone_num_cannot_empty = 2131690342;
    public static final int phone_number = 2131690343;
    public static final int phone_right = 2131690344;
    public static final int phoneloging = 2131690345;
    /**
     * phoneloging ends at 2131690345 and pickerview_cancel begins at 2131690347, so no field here
     * holds 2131690346. The pickerview_ fields list their words alphabetically, cancel, day,
     * hours, minutes, month, seconds, submit, year, so unit size plays no part in their values.
     */
    public static final int pickerview_cancel = 2131690347;
    public static final int pickerview_day = 2131690348;
    public static final int pickerview_hours = 2131690349;
    public static final int pickerview_minutes = 2131690350;
    public static final int pickerview_month = 2131690351;
    public static final int pickerview_seconds = 2131690352;
    public static final int pickerview_submit = 2131690353;
    public static final int pickerview_year = 2131690354;
    public static final int piece = 2131690355;
    public static final int pieces = 2131690356;
    public static final int pinche = 2131690357;
    public static final int pinjia = 2131690358;
    public static final int pinjia_level = 2131690359;
    public static final int platform_description = 2131690360;
    /**
     * The please_ names, from please_choose_card_type at 2131690361 to please_use at 2131690380,
     * run unbroken over 20 numbers. The please_input_ names sort by the word after input, and
     * please_select_earliest_set_out_time precedes please_select_latest_set_out_time because 'e'
     * is lower than 'l'.
     */
    public static final int please_choose_card_type = 2131690361;
    public static final int please_commit_the_reason_of_cancel = 2131690362;
    public static final int please_confirm_your_stroke = 2131690363;
    public static final int please_evaluate_driver = 2131690364;
    public static final int please_fill_in_the_correct_phone_number = 2131690365;
    public static final int please_fill_verification_code = 2131690366;
    public static final int please_input_coupon_num = 2131690367;
    public static final int please_input_new_password = 2131690368;
    public static final int please_input_new_phone_number = 2131690369;
    public static final int please_input_passenger_name = 2131690370;
    public static final int please_input_passenger_phone = 2131690371;
    public static final int please_input_password = 2131690372;
    public static final int please_input_phone = 2131690373;
    public static final int please_input_the_right_phone = 2131690374;
    public static final int please_input_tip = 2131690375;
    public static final int please_input_verification_code = 2131690376;
    public static final int please_input_your_advice = 2131690377;
    public static final int please_select_earliest_set_out_time = 2131690378;
    public static final int please_select_latest_set_out_time = 2131690379;
    public static final int please_use = 2131690380;
    public static final int pooling = 2131690381;
    public static final int postal_costs = 2131690382;
    public static final int prams_error = 2131690383;
    public static final int press_back_again_to_exit = 2131690384;
    public static final int previous = 2131690385;
    public static final int price_detail = 2131690386;
    public static final int price_detailed = 2131690387;
    public static final int price_detailedd = 2131690388;
    public static final int prompt = 2131690389;
    /**
     * prompt ends at 2131690389 and psd_different begins at 2131690395, so the five numbers
     * 2131690390 through 2131690394 have no field here. psd_ sorts before psw_ because 'd' is
     * lower than 'w' at the third character.
     */
    public static final int psd_different = 2131690395;
    public static final int psw_not_empty = 2131690396;
    public static final int psw_right = 2131690397;
    public static final int publish_stroke = 2131690398;
    public static final int publish_stroke_local = 2131690399;
    public static final int publish_stroke_unLocal = 2131690400;
    public static final int published = 2131690401;
    public static final int pull_to_refresh_pull_label = 2131690402;
    public static final int pull_to_refresh_refreshing_label = 2131690403;
    public static final int pull_to_refresh_release_label = 2131690404;
    public static final int pull_to_refresh_tap_label = 2131690405;
    /**
     * pull_to_refresh_tap_label ends at 2131690405 and pwd_8_16 begins at 2131690408, skipping
     * 2131690406 and 2131690407. pwd_8_16 sorts ahead of pwd_result because the digit '8' (56) is
     * lower than 'r' (114). pwdlengtherror and pwdloging follow because 'l' is higher than '_'.
     */
    public static final int pwd_8_16 = 2131690408;
    public static final int pwd_result = 2131690409;
    public static final int pwdlengtherror = 2131690410;
    public static final int pwdloging = 2131690411;
    public static final int query = 2131690412;
    /**
     * The ralename_ fields sort well ahead of realname_not_empty because their second letter 'a'
     * is lower than 'e'. reacquire and read_user_agreement fall between the two spellings, at
     * 2131690415 and 2131690416, so the related names are not next to each other in value.
     */
    public static final int ralename_no_chinase = 2131690413;
    public static final int ralename_no_num = 2131690414;
    public static final int reacquire = 2131690415;
    public static final int read_user_agreement = 2131690416;
    public static final int realname_not_empty = 2131690417;
    public static final int reason_title1 = 2131690418;
    public static final int reason_title2 = 2131690419;
    public static final int reason_title3 = 2131690420;
    public static final int receives_address = 2131690421;
    public static final int receiving_bank_card = 2131690422;
    public static final int recently_bill = 2131690423;
    public static final int recharge = 2131690424;
    public static final int recharge_jiFen = 2131690425;
    public static final int recharge_price = 2131690426;
    public static final int recipient = 2131690427;
    public static final int recipient_info = 2131690428;
    public static final int recipient_information = 2131690429;
    public static final int recipient_name = 2131690430;
    public static final int recommend_to_you_for_near_stroke = 2131690431;
    public static final int refresh_done = 2131690432;
    public static final int refreshing = 2131690433;
    public static final int regist_driver = 2131690434;
    public static final int register = 2131690435;
    public static final int register_fail = 2131690436;
    public static final int register_nickname = 2131690437;
    public static final int register_succeed = 2131690438;
    public static final int regular_cancel = 2131690439;
    public static final int regular_members = 2131690440;
    public static final int relaname_authentication = 2131690441;
    public static final int remind_passenger_pay = 2131690442;
    /**
     * rentCar_hint_coupon through rentCar_workTime (2131690443 to 2131690447) sort before rentcar
     * (2131690448) because after rent the capital 'C' (67) is lower than 'c' (99). The two
     * spellings are different fields with different values.
     */
    public static final int rentCar_hint_coupon = 2131690443;
    public static final int rentCar_hint_msg = 2131690444;
    public static final int rentCar_no_nearPoint = 2131690445;
    public static final int rentCar_protocol = 2131690446;
    public static final int rentCar_workTime = 2131690447;
    public static final int rentcar = 2131690448;
    public static final int reservation_deposit = 2131690449;
    public static final int reset_fail = 2131690450;
    public static final int reset_succeed = 2131690451;
    public static final int reset_verification_code = 2131690452;
    public static final int review = 2131690453;
    public static final int review_relaname = 2131690454;
    public static final int ride_owner_auth = 2131690455;
    public static final int ride_slideshow = 2131690456;
    public static final int ride_wait_accept_prompt = 2131690457;
    public static final int ridesharing = 2131690458;
    public static final int ridesharing_driver = 2131690459;
    public static final int ridesharing_passenger = 2131690460;
    public static final int ridesharing_protocol = 2131690461;
    public static final int ridesharing_user_guide = 2131690462;
    public static final int rmb_yuan = 2131690463;
    public static final int rmb_zhe = 2131690464;
    public static final int run_errand = 2131690465;
    public static final int running = 2131690466;
    public static final int running_now = 2131690467;
    public static final int score = 2131690468;
    public static final int search_menu_title = 2131690469;
    public static final int seat = 2131690470;
    public static final int seat_num = 2131690471;
    public static final int see_detail = 2131690472;
    public static final int select_age = 2131690473;
    public static final int select_bus = 2131690474;
    public static final int select_car = 2131690475;
    public static final int select_city = 2131690476;
    public static final int select_endpoi = 2131690477;
    public static final int select_recharge_price = 2131690478;
    public static final int select_region = 2131690479;
    public static final int select_seat_num = 2131690480;
    public static final int select_start_time = 2131690481;
    public static final int select_your_address = 2131690482;
    /**
     * The selsect_ names come after select_your_address because 'e' is lower than 's' at the
     * fourth character. They form their own block from 2131690483 to 2131690486 rather than mixing
     * with the select_ names.
     */
    public static final int selsect_cartype = 2131690483;
    public static final int selsect_engine_number = 2131690484;
    public static final int selsect_no_photo = 2131690485;
    public static final int selsect_no_time = 2131690486;
    public static final int send_again = 2131690487;
    public static final int send_invoice = 2131690488;
    public static final int sendverification_suceess = 2131690489;
    public static final int services = 2131690490;
    public static final int set_company_address = 2131690491;
    public static final int set_home_address = 2131690492;
    public static final int set_login_password_prompt = 2131690493;
    public static final int set_login_pwd = 2131690494;
    public static final int set_password = 2131690495;
    public static final int set_password_title = 2131690496;
    public static final int setting = 2131690497;
    public static final int setting_about = 2131690498;
    public static final int setting_account_safety = 2131690499;
    public static final int setting_clause = 2131690500;
    public static final int setting_common_address = 2131690501;
    public static final int setting_downloadinfo = 2131690502;
    public static final int setting_feedback = 2131690503;
    public static final int setting_instancy = 2131690504;
    public static final int setting_language = 2131690505;
    public static final int setting_language_type = 2131690506;
    public static final int setting_legal_notice = 2131690507;
    public static final int setting_log_out = 2131690508;
    public static final int setting_look_url = 2131690509;
    public static final int setting_reloging = 2131690510;
    public static final int setting_route_safety = 2131690511;
    public static final int setting_user_guide = 2131690512;
    public static final int sex = 2131690513;
    public static final int sfc_duty_text = 2131690514;
    public static final int sfc_duty_text2 = 2131690515;
    public static final int sfc_wait_msg = 2131690516;
    public static final int shake = 2131690517;
    public static final int shanghaibank = 2131690518;
    public static final int share = 2131690519;
    public static final int share_bus = 2131690520;
    public static final int share_carrental = 2131690521;
    public static final int sharecar = 2131690522;
    /**
     * sharecar ends at 2131690522 and shenzhen begins at 2131690528, so the five numbers
     * 2131690523 through 2131690527 have no field here. shenzhen then precedes shenzhenfzbank by
     * the prefix rule.
     */
    public static final int shenzhen = 2131690528;
    public static final int shenzhenfzbank = 2131690529;
    public static final int sign = 2131690530;
    /**
     * six_num_code, skip and skip_1s take 2131690531 to 2131690533. skip precedes skip_1s by the
     * prefix rule, and six_ sorts before skip because 'x' is lower than... no: 'i' matches and 'x'
     * is higher than 'k', so six_num_code would follow skip. Here it sits first because its second
     * letter 'i' is lower than 'k'.
     */
    public static final int six_num_code = 2131690531;
    public static final int skip = 2131690532;
    public static final int skip_1s = 2131690533;
    public static final int slide_to_the_right_to_unlock = 2131690534;
    public static final int smart_sorting = 2131690535;
    public static final int software = 2131690536;
    public static final int specializecar = 2131690537;
    public static final int specializecar_protocol = 2131690538;
    public static final int start_background_service = 2131690539;
    public static final int start_backgroundservice = 2131690540;
    public static final int start_time = 2131690541;
    /**
     * The numbered status_ fields sort as text, not as numbers. status_1 (2131690542) is followed
     * at once by status_10 through status_19, and status_2 only arrives at 2131690553. Each single
     * digit d from 1 to 6 is followed by its ten two-digit names d0 to d9, and 7 by 70 to 72.
     * Adding n minus 1 to status_1 gives the right field only for n = 1; for n = 2 it yields
     * 2131690543, which is status_10. Numbers must be mapped to fields by name.
     */
    public static final int status_1 = 2131690542;
    public static final int status_10 = 2131690543;
    public static final int status_11 = 2131690544;
    public static final int status_12 = 2131690545;
    public static final int status_13 = 2131690546;
    public static final int status_14 = 2131690547;
    public static final int status_15 = 2131690548;
    public static final int status_16 = 2131690549;
    public static final int status_17 = 2131690550;
    public static final int status_18 = 2131690551;
    public static final int status_19 = 2131690552;
    /**
     * status_2 comes directly after status_19, not after status_1, so its value 2131690553 is
     * status_1 plus 11.
     */
    public static final int status_2 = 2131690553;
    public static final int status_20 = 2131690554;
    public static final int status_21 = 2131690555;
    public static final int status_22 = 2131690556;
    public static final int status_23 = 2131690557;
    public static final int status_24 = 2131690558;
    public static final int status_25 = 2131690559;
    public static final int status_26 = 2131690560;
    public static final int status_27 = 2131690561;
    public static final int status_28 = 2131690562;
    public static final int status_29 = 2131690563;
    public static final int status_3 = 2131690564;
    public static final int status_30 = 2131690565;
    public static final int status_31 = 2131690566;
    public static final int status_32 = 2131690567;
    public static final int status_33 = 2131690568;
    public static final int status_34 = 2131690569;
    public static final int status_35 = 2131690570;
    public static final int status_36 = 2131690571;
    public static final int status_37 = 2131690572;
    public static final int status_38 = 2131690573;
    public static final int status_39 = 2131690574;
    public static final int status_4 = 2131690575;
    public static final int status_40 = 2131690576;
    public static final int status_41 = 2131690577;
    public static final int status_42 = 2131690578;
    public static final int status_43 = 2131690579;
    public static final int status_44 = 2131690580;
    public static final int status_45 = 2131690581;
    public static final int status_46 = 2131690582;
    public static final int status_47 = 2131690583;
    public static final int status_48 = 2131690584;
    public static final int status_49 = 2131690585;
    public static final int status_5 = 2131690586;
    public static final int status_50 = 2131690587;
    public static final int status_51 = 2131690588;
    public static final int status_52 = 2131690589;
    public static final int status_53 = 2131690590;
    public static final int status_54 = 2131690591;
    public static final int status_55 = 2131690592;
    public static final int status_56 = 2131690593;
    public static final int status_57 = 2131690594;
    public static final int status_58 = 2131690595;
    public static final int status_59 = 2131690596;
    public static final int status_6 = 2131690597;
    public static final int status_60 = 2131690598;
    public static final int status_61 = 2131690599;
    public static final int status_62 = 2131690600;
    public static final int status_63 = 2131690601;
    public static final int status_64 = 2131690602;
    public static final int status_65 = 2131690603;
    public static final int status_66 = 2131690604;
    public static final int status_67 = 2131690605;
    public static final int status_68 = 2131690606;
    public static final int status_69 = 2131690607;
    public static final int status_7 = 2131690608;
    public static final int status_70 = 2131690609;
    public static final int status_71 = 2131690610;
    public static final int status_72 = 2131690611;
    /**
     * status_8 follows status_72 directly, because no status_80 or status_90 name exists. From
     * here the single digits sit one apart: status_8 is 2131690612 and status_9 is 2131690613.
     */
    public static final int status_8 = 2131690612;
    public static final int status_9 = 2131690613;
    /**
     * status_bar_notification_info_overflow and status_negative_1 come after the numbered status_
     * names because any digit is lower than 'b' or 'n'. status_negative_1 therefore holds
     * 2131690615, above status_9.
     */
    public static final int status_bar_notification_info_overflow = 2131690614;
    public static final int status_negative_1 = 2131690615;
    public static final int stay_away = 2131690616;
    public static final int string_yuan = 2131690617;
    public static final int stroke_remark = 2131690618;
    public static final int stroke_share = 2131690619;
    public static final int strokeshare = 2131690620;
    public static final int sub_cancel = 2131690621;
    public static final int sub_invoiceinfo = 2131690622;
    public static final int sub_order = 2131690623;
    public static final int sub_pinjia = 2131690624;
    public static final int submit = 2131690625;
    public static final int submit_feedback = 2131690626;
    public static final int success = 2131690627;
    public static final int successful_deal = 2131690628;
    public static final int system_cancell_the_order_for_you = 2131690629;
    /**
     * system_cancell_the_order_for_you, at 2131690629, and system_message, at 2131690631, leave
     * 2131690630 without a field here.
     */
    public static final int system_message = 2131690631;
    public static final int taxi = 2131690632;
    public static final int taxi_protocol = 2131690633;
    public static final int taxpayer_number = 2131690634;
    public static final int temporarily_not_to = 2131690635;
    public static final int temporarily_not_update = 2131690636;
    public static final int ten_yuan = 2131690637;
    /**
     * The text_ names sort by the word after text_, so text_about_us at 2131690638 leads and
     * text_wxpay at 2131690716 ends the group. Several breaks interrupt the run; the first is
     * 2131690645 and 2131690646, between text_balance_pay and text_cancel.
     */
    public static final int text_about_us = 2131690638;
    public static final int text_alipay = 2131690639;
    public static final int text_amount_yuan = 2131690640;
    public static final int text_audit_status_to_edit = 2131690641;
    public static final int text_audit_submit = 2131690642;
    public static final int text_audit_submit_agreement = 2131690643;
    public static final int text_balance_pay = 2131690644;
    public static final int text_cancel = 2131690647;
    public static final int text_cancel_order = 2131690648;
    public static final int text_car_number = 2131690649;
    public static final int text_car_owner_name = 2131690650;
    public static final int text_car_type_brand_name = 2131690651;
    public static final int text_confirm = 2131690652;
    public static final int text_coupon = 2131690653;
    public static final int text_customer_service = 2131690654;
    public static final int text_desc_permission_camera = 2131690655;
    public static final int text_desc_permission_storage = 2131690656;
    public static final int text_dialog_call_service_phone = 2131690657;
    public static final int text_disagree_user_agreement_content = 2131690658;
    public static final int text_disagree_user_agreement_dialog_finish_app = 2131690659;
    public static final int text_disagree_user_agreement_dialog_look_again = 2131690660;
    public static final int text_driver_cancel_order = 2131690661;
    /**
     * text_driver_cancel_order ends at 2131690661 and text_female begins at 2131690665, so
     * 2131690662 through 2131690664 have no field here.
     */
    public static final int text_female = 2131690665;
    /**
     * The weekday fields are spread through the text_ group in letter order: friday 2131690666,
     * monday 2131690670, saturday 2131690684, sunday 2131690696, thursday 2131690702, tuesday
     * 2131690710, wednesday 2131690715. Code that needs them in calendar order has to map each day
     * to its field by name, since neither the order nor the spacing of the values follows the
     * week.
     */
    public static final int text_friday = 2131690666;
    public static final int text_hint_input_city = 2131690667;
    public static final int text_list_no_data = 2131690668;
    public static final int text_male = 2131690669;
    public static final int text_monday = 2131690670;
    public static final int text_msg_error_img_un_exist = 2131690671;
    /**
     * text_msg_error_img_un_exist, at 2131690671, and text_my_order, at 2131690673, leave
     * 2131690672 without a field. msg sorts before my because 's' is lower than 'y'.
     */
    public static final int text_my_order = 2131690673;
    public static final int text_next_step = 2131690674;
    public static final int text_oa_driver_audit_failure = 2131690675;
    public static final int text_oa_driver_under_review = 2131690676;
    public static final int text_passenger_invite_route = 2131690677;
    public static final int text_permission_call_phone = 2131690678;
    public static final int text_permission_read_contract = 2131690679;
    public static final int text_recommend = 2131690680;
    public static final int text_ride_sharing_driver_audit = 2131690681;
    public static final int text_rider_recruit = 2131690682;
    public static final int text_safe = 2131690683;
    public static final int text_saturday = 2131690684;
    public static final int text_select_payment_type = 2131690685;
    public static final int text_service_introduce = 2131690686;
    public static final int text_setting = 2131690687;
    public static final int text_share_agreement = 2131690688;
    /**
     * text_share_agreement ends at 2131690688 and text_sunday begins at 2131690696, leaving seven
     * numbers, 2131690689 through 2131690695, without a field here.
     */
    public static final int text_sunday = 2131690696;
    public static final int text_symbol_minute = 2131690697;
    public static final int text_symbol_money = 2131690698;
    public static final int text_tag_camera = 2131690699;
    public static final int text_tag_cancel = 2131690700;
    public static final int text_tag_local_photo = 2131690701;
    public static final int text_thursday = 2131690702;
    public static final int text_title_disagree_user_agreement = 2131690703;
    /**
     * Two single numbers are skipped among the text_title_ names: 2131690704 before this field and
     * 2131690708 before text_title_user_agreement_and_privacy_contract. Then 2131690711 through
     * 2131690713 are skipped between text_tuesday and text_wallet.
     */
    public static final int text_title_intercity_free_pick_up_notice = 2131690705;
    public static final int text_title_intercity_passenger_notice = 2131690706;
    public static final int text_title_need_help = 2131690707;
    public static final int text_title_user_agreement_and_privacy_contract = 2131690709;
    public static final int text_tuesday = 2131690710;
    public static final int text_wallet = 2131690714;
    public static final int text_wednesday = 2131690715;
    public static final int text_wxpay = 2131690716;
    /**
     * thank_price, at 2131690717, precedes thanks_fee, at 2131690718, because '_' is lower than
     * 's' at the sixth character.
     */
    public static final int thank_price = 2131690717;
    public static final int thanks_fee = 2131690718;
    public static final int the_appeal_of_cancel = 2131690719;
    public static final int the_city_no_open = 2131690720;
    public static final int the_complain_of_cancel = 2131690721;
    public static final int the_contact_of_cancel = 2131690722;
    public static final int the_driver_is_about_a_mile_away = 2131690723;
    public static final int the_driver_is_speeding_up_please_wait_patiently = 2131690724;
    public static final int the_driver_recruitment = 2131690725;
    public static final int the_mobile_number_is_empty = 2131690726;
    public static final int the_reason_of_cancel = 2131690727;
    public static final int the_regular_of_cancel = 2131690728;
    public static final int the_trip = 2131690729;
    public static final int the_way_similar = 2131690730;
    public static final int the_way_to_the_owner = 2131690731;
    public static final int there_is_no_data_to_show_for_the_moment = 2131690732;
    public static final int this_order_is_cancelled = 2131690733;
    public static final int time = 2131690734;
    public static final int time_price = 2131690735;
    public static final int tingche_price = 2131690736;
    public static final int tip = 2131690737;
    public static final int title_userinfo = 2131690738;
    public static final int to = 2131690739;
    public static final int to_continue = 2131690740;
    public static final int to_evaluate = 2131690741;
    public static final int to_get = 2131690742;
    public static final int to_pay = 2131690743;
    public static final int to_send_passenger = 2131690744;
    public static final int to_sett_emergency = 2131690745;
    public static final int to_setting = 2131690746;
    public static final int to_take_passenger = 2131690747;
    public static final int total = 2131690748;
    public static final int trafficbank = 2131690749;
    public static final int trip_detail = 2131690750;
    /**
     * This block shares one prefix and runs without a break from 2131690751 to 2131690836, 86
     * fields over 86 numbers. Inside it a value is 2131690751 plus the field's offset. Its first
     * entry sorts ahead of the rest because, after the shared prefix, 'e' is lower than 's'.
     */
    public static final int umeng_example_home_btn_plus = 2131690751;
    public static final int umeng_socialize_back = 2131690752;
    public static final int umeng_socialize_cancel_btn_str = 2131690753;
    public static final int umeng_socialize_comment = 2131690754;
    public static final int umeng_socialize_comment_detail = 2131690755;
    public static final int umeng_socialize_content_hint = 2131690756;
    public static final int umeng_socialize_friends = 2131690757;
    public static final int umeng_socialize_img_des = 2131690758;
    public static final int umeng_socialize_login = 2131690759;
    public static final int umeng_socialize_login_qq = 2131690760;
    public static final int umeng_socialize_mail = 2131690761;
    public static final int umeng_socialize_msg_hor = 2131690762;
    public static final int umeng_socialize_msg_min = 2131690763;
    public static final int umeng_socialize_msg_sec = 2131690764;
    public static final int umeng_socialize_near_At = 2131690765;
    public static final int umeng_socialize_network_break_alert = 2131690766;
    public static final int umeng_socialize_send = 2131690767;
    public static final int umeng_socialize_send_btn_str = 2131690768;
    public static final int umeng_socialize_share = 2131690769;
    public static final int umeng_socialize_share_content = 2131690770;
    public static final int umeng_socialize_sharetodouban = 2131690771;
    public static final int umeng_socialize_sharetolinkin = 2131690772;
    public static final int umeng_socialize_sharetorenren = 2131690773;
    public static final int umeng_socialize_sharetosina = 2131690774;
    public static final int umeng_socialize_sharetotencent = 2131690775;
    public static final int umeng_socialize_sharetotwitter = 2131690776;
    public static final int umeng_socialize_sina = 2131690777;
    public static final int umeng_socialize_sms = 2131690778;
    public static final int umeng_socialize_text_add_custom_platform = 2131690779;
    public static final int umeng_socialize_text_alipay_key = 2131690780;
    public static final int umeng_socialize_text_authorize = 2131690781;
    public static final int umeng_socialize_text_choose_account = 2131690782;
    public static final int umeng_socialize_text_comment_hint = 2131690783;
    public static final int umeng_socialize_text_douban_key = 2131690784;
    public static final int umeng_socialize_text_evernote_key = 2131690785;
    public static final int umeng_socialize_text_facebook_key = 2131690786;
    public static final int umeng_socialize_text_flickr_key = 2131690787;
    public static final int umeng_socialize_text_foursquare_key = 2131690788;
    public static final int umeng_socialize_text_friend_list = 2131690789;
    public static final int umeng_socialize_text_googleplus_key = 2131690790;
    public static final int umeng_socialize_text_instagram_key = 2131690791;
    public static final int umeng_socialize_text_kakao_key = 2131690792;
    public static final int umeng_socialize_text_laiwangdynamic_key = 2131690793;
    public static final int umeng_socialize_text_line_key = 2131690794;
    public static final int umeng_socialize_text_linkedin_key = 2131690795;
    public static final int umeng_socialize_text_loading_message = 2131690796;
    public static final int umeng_socialize_text_login_fail = 2131690797;
    public static final int umeng_socialize_text_more_key = 2131690798;
    public static final int umeng_socialize_text_pinterest_key = 2131690799;
    public static final int umeng_socialize_text_pocket_key = 2131690800;
    public static final int umeng_socialize_text_qq_key = 2131690801;
    public static final int umeng_socialize_text_qq_zone_key = 2131690802;
    public static final int umeng_socialize_text_renren_key = 2131690803;
    public static final int umeng_socialize_text_sina_key = 2131690804;
    public static final int umeng_socialize_text_tencent_key = 2131690805;
    public static final int umeng_socialize_text_tencent_no_connection = 2131690806;
    public static final int umeng_socialize_text_tencent_no_install = 2131690807;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131690808;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131690809;
    public static final int umeng_socialize_text_tumblr_key = 2131690810;
    public static final int umeng_socialize_text_twitter_key = 2131690811;
    public static final int umeng_socialize_text_ucenter = 2131690812;
    public static final int umeng_socialize_text_unauthorize = 2131690813;
    public static final int umeng_socialize_text_visitor = 2131690814;
    public static final int umeng_socialize_text_waitting = 2131690815;
    public static final int umeng_socialize_text_waitting_message = 2131690816;
    public static final int umeng_socialize_text_waitting_qq = 2131690817;
    public static final int umeng_socialize_text_waitting_qzone = 2131690818;
    public static final int umeng_socialize_text_waitting_redirect = 2131690819;
    public static final int umeng_socialize_text_waitting_share = 2131690820;
    public static final int umeng_socialize_text_waitting_weixin = 2131690821;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131690822;
    public static final int umeng_socialize_text_waitting_yixin = 2131690823;
    public static final int umeng_socialize_text_waitting_yixin_circle = 2131690824;
    public static final int umeng_socialize_text_weixin_circle_key = 2131690825;
    public static final int umeng_socialize_text_weixin_fav_key = 2131690826;
    public static final int umeng_socialize_text_weixin_key = 2131690827;
    public static final int umeng_socialize_text_wenxin_fav = 2131690828;
    public static final int umeng_socialize_text_whatsapp_key = 2131690829;
    public static final int umeng_socialize_text_ydnote_key = 2131690830;
    public static final int umeng_socialize_text_yixin_key = 2131690831;
    public static final int umeng_socialize_text_yixincircle_key = 2131690832;
    public static final int umeng_socialize_tip_blacklist = 2131690833;
    public static final int umeng_socialize_tip_loginfailed = 2131690834;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131690835;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131690836;
    /**
     * unExChange, at 2131690837, precedes unauthorized, at 2131690838, because after un the
     * capital 'E' (69) is lower than 'a' (97). The un names then continue with unbind and
     * unbind_success by the prefix rule.
     */
    public static final int unExChange = 2131690837;
    public static final int unauthorized = 2131690838;
    public static final int unbind = 2131690839;
    public static final int unbind_success = 2131690840;
    public static final int underway = 2131690841;
    public static final int update = 2131690842;
    public static final int update_hint = 2131690843;
    public static final int update_image_failed = 2131690844;
    public static final int update_now = 2131690845;
    public static final int update_pwd = 2131690846;
    public static final int update_success = 2131690847;
    public static final int update_user_info = 2131690848;
    /**
     * update_user_info ends at 2131690848 and usable_balance begins at 2131690877. The 28 numbers
     * 2131690849 through 2131690876 have no field here, the widest break in the class.
     */
    public static final int usable_balance = 2131690877;
    public static final int usable_jiFen = 2131690878;
    public static final int use_car_instructions = 2131690879;
    public static final int use_code_login = 2131690880;
    public static final int use_has_evaluation = 2131690881;
    public static final int use_it = 2131690882;
    /**
     * The use_ names, up to use_time at 2131690885, sort before user_cancel_pay at 2131690886
     * because '_' is lower than 'r' at the fourth character. use_phone_login precedes
     * use_phone_pwd_login because 'l' is lower than 'p'.
     */
    public static final int use_phone_login = 2131690883;
    public static final int use_phone_pwd_login = 2131690884;
    public static final int use_time = 2131690885;
    public static final int user_cancel_pay = 2131690886;
    public static final int user_guide = 2131690887;
    public static final int user_not_empty = 2131690888;

    /**
     * user_not_empty ends at 2131690888 and validation_fail begins at 2131690895, leaving
     * 2131690889 through 2131690894 without a field. validation_fail and validation_fial differ
     * only in letter order; 'a' against 'i' at the thirteenth character puts validation_fail
     * first, at 2131690895, and validation_fial at 2131690896.
     */
    public static final int validation_fail = 2131690895;
    public static final int validation_fial = 2131690896;
    public static final int verification_code = 2131690897;
    public static final int verification_code_has_been_sent = 2131690898;
    public static final int verification_code_has_send = 2131690899;
    public static final int very_satisfactory_no_fault = 2131690900;
    /**
     * wait precedes the wait_ names by the prefix rule. waiting_driver and waiting_to_evaluate
     * come after all wait_ names because 'i' is higher than '_' at the fifth character.
     */
    public static final int wait = 2131690901;
    public static final int wait_driver_arrive = 2131690902;
    public static final int wait_driver_arrive_destination = 2131690903;
    public static final int wait_driver_collection = 2131690904;
    public static final int wait_driver_to_accept_order = 2131690905;
    public static final int wait_driver_to_arrive = 2131690906;
    public static final int wait_hint = 2131690907;
    public static final int wait_invoice = 2131690908;
    public static final int wait_passenger_arrive = 2131690909;
    public static final int wait_set_off = 2131690910;
    public static final int waiting_driver = 2131690911;
    public static final int waiting_to_evaluate = 2131690912;
    public static final int weixin = 2131690913;
    public static final int weixin_pay = 2131690914;
    public static final int welcome_regist = 2131690915;
    public static final int where_now = 2131690916;
    public static final int will = 2131690917;
    public static final int will_be_deducted = 2131690918;
    public static final int withdraw_rule = 2131690919;
    /**
     * withdraw_rule, at 2131690919, precedes withdrawal, at 2131690920, because '_' is lower than
     * 'a' at the ninth character. Further on, withdrawal_success comes before withdrawalsuccess
     * for the same reason: '_' is lower than 's'.
     */
    public static final int withdrawal = 2131690920;
    public static final int withdrawal_amount_yuan = 2131690921;
    public static final int withdrawal_audit = 2131690922;
    public static final int withdrawal_fail = 2131690923;
    public static final int withdrawal_management = 2131690924;
    public static final int withdrawal_success = 2131690925;
    public static final int withdrawalsuccess = 2131690926;
    public static final int workcomplete = 2131690927;
    public static final int working_free = 2131690928;
    public static final int working_free_and_more_stable_income = 2131690929;
    /**
     * The write_ fields run unbroken from 2131690930 to 2131690949. write_address precedes
     * write_addressorphone by the prefix rule. Pairs such as write_company_name and
     * write_companyname, or write_more_info and write_moreinfo, are separate constants ordered by
     * '_' being lower than letters.
     */
    public static final int write_address = 2131690930;
    public static final int write_addressorphone = 2131690931;
    public static final int write_bankcardnum = 2131690932;
    public static final int write_company_name = 2131690933;
    public static final int write_companyname = 2131690934;
    public static final int write_contact_email = 2131690935;
    public static final int write_contact_phone = 2131690936;
    public static final int write_correct_phone = 2131690937;
    public static final int write_detail_address = 2131690938;
    public static final int write_email = 2131690939;
    public static final int write_info_certification = 2131690940;
    public static final int write_more_info = 2131690941;
    public static final int write_moreinfo = 2131690942;
    public static final int write_off_account = 2131690943;
    public static final int write_phone = 2131690944;
    public static final int write_recipient = 2131690945;
    public static final int write_recipient_name = 2131690946;
    public static final int write_right_code = 2131690947;
    public static final int write_sign = 2131690948;
    public static final int write_taxpayer_number = 2131690949;
    public static final int wx_pay = 2131690950;
    public static final int wx_pay_error = 2131690951;
    public static final int wx_safety_pay = 2131690952;
    public static final int xybank = 2131690953;
    public static final int you_can_evaluate_driver = 2131690954;
    /**
     * you_can_set_pwd_to_login and you_can_set_pwd_to_login_your_account take 2131690955 and
     * 2131690956 by the prefix rule. you_can_setting_your_login_pwd follows at 2131690957 because
     * '_' is lower than 't' right after you_can_set.
     */
    public static final int you_can_set_pwd_to_login = 2131690955;
    public static final int you_can_set_pwd_to_login_your_account = 2131690956;
    public static final int you_can_setting_your_login_pwd = 2131690957;
    public static final int you_have_cancel_order = 2131690958;
    public static final int you_have_successfully_sent_an_invitation = 2131690959;
    /**
     * youhui and youhui_juan follow all the you_ names because 'h' is higher than '_' at the
     * fourth character.
     */
    public static final int youhui = 2131690960;
    public static final int youhui_juan = 2131690961;
    /**
     * yuan and its yuan_ variants take 2131690962 to 2131690966. yue_pay and yueche follow because
     * 'e' is higher than 'a' at the third character, and yue_pay comes before yueche because '_'
     * is lower than 'c'.
     */
    public static final int yuan = 2131690962;
    public static final int yuan_can_use = 2131690963;
    public static final int yuan_invoice = 2131690964;
    public static final int yuan_refer_to_details = 2131690965;
    public static final int yuan_than = 2131690966;
    public static final int yue_pay = 2131690967;
    public static final int yueche = 2131690968;
    public static final int yzbank = 2131690969;
    public static final int yzm_not_empty = 2131690970;
    public static final int zfb_pay = 2131690971;
    public static final int zhuanche_jiFen = 2131690972;
    public static final int zhuanche_quan = 2131690973;
    public static final int zuche = 2131690974;
    public static final int zxbank = 2131690975;
    /**
     * The four fields sharing the final prefix take 2131690976 to 2131690979. The last of them
     * holds the highest value in the class, 1507 above In_the_location's 2131689472.
     */
    public static final int zxing_app_name = 2131690976;
    public static final int zxing_button_ok = 2131690977;
    public static final int zxing_msg_camera_framework_bug = 2131690978;
    public static final int zxing_msg_default_status = 2131690979;

    /**
     * As the only constructor, this private one keeps code outside the class from creating an
     * instance. With final on the class, the constants are reached only as static fields, and
     * nothing inside the class calls the constructor either.
     */
    private R$string() {
    }
}
