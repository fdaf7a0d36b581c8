/*
 * Maps each drawable name to a fixed int resource identifier, in the form Android's R classes use.
 * Every value is a hexadecimal literal that starts with 0x7f08, so the fields differ only in their
 * low bits. Read top to bottom, the names run in character order and the values rise strictly
 * along them, so no two fields share a value. The class keeps no state and has no methods. Every
 * field is a compile-time constant, so nothing needs to be called, set up or called in any order
 * before a value is read.
 */
package cn.seldenor.yueyun.ridesharing;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated
 * through normal code; it exists only as a namespace for its static constants.
 */
public final class R$drawable {
  /**
   * A worked number: 0x7f080006 is 0x7f000000 (2130706432) plus 0x80000 (524288) plus 6, which is
   * 2131230726 in decimal. Because the top hex digit is 7, the sign bit is clear, so this and
   * every value here is a positive int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

  /**
   * Each field is public static final int with a constant initializer, so javac copies the literal
   * into any class that reads it. A changed value here reaches a reading class only after that
   * class is recompiled; an older compiled reader keeps the old number.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080007;

  /**
   * Being final, no code can reassign these fields at run time. The value a reader sees is the one
   * written here, with no setup or load order involved.
   */
  public static final int abc_btn_borderless_material = 0x7f080008;

  /**
   * Since these are constant expressions, they can serve as case labels in a switch. That works
   * only because the values are distinct; giving two fields the same number would make such a
   * switch fail to compile with a duplicate label.
   */
  public static final int abc_btn_check_material = 0x7f080009;

  /**
   * The digit suffixes in names such as _000 and _015 are part of the identifier only. They have
   * no arithmetic tie to the values: this field is 0x7f08000a and the next is 0x7f08000b, a step
   * of one.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;

  public static final int abc_btn_colored_material = 0x7f08000c;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000d;

  public static final int abc_btn_radio_material = 0x7f08000e;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;

  /**
   * These two switch fields hold the consecutive values 0x7f080011 and 0x7f080012, although their
   * name suffixes 00001 and 00012 differ by eleven. This shows that numbers inside a name say
   * nothing about the value.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;

  public static final int abc_cab_background_internal_bg = 0x7f080013;

  public static final int abc_cab_background_top_material = 0x7f080014;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;

  public static final int abc_control_background_material = 0x7f080016;

  public static final int abc_dialog_material_background = 0x7f080017;

  public static final int abc_edit_text_material = 0x7f080018;

  public static final int abc_ic_ab_back_material = 0x7f080019;

  /**
   * From here the abc_ic_ fields run without a gap from 0x7f08001a to 0x7f08002b. That is 18
   * fields and 18 values, since 0x2b minus 0x1a plus one is 18.
   */
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;

  public static final int abc_ic_clear_material = 0x7f08001b;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;

  public static final int abc_ic_go_search_api_material = 0x7f08001d;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_menu_overflow_material = 0x7f080020;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_search_api_material = 0x7f080024;

  /**
   * Nothing in Java ties a name to its number. If the values of two neighbouring fields such as
   * these star entries were swapped, the code would still compile, but each name would then point
   * at the other's entry.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080025;

  public static final int abc_ic_star_black_36dp = 0x7f080026;

  public static final int abc_ic_star_black_48dp = 0x7f080027;

  public static final int abc_ic_star_half_black_16dp = 0x7f080028;

  public static final int abc_ic_star_half_black_36dp = 0x7f080029;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002a;

  public static final int abc_ic_voice_search_api_material = 0x7f08002b;

  public static final int abc_item_background_holo_dark = 0x7f08002c;

  public static final int abc_item_background_holo_light = 0x7f08002d;

  public static final int abc_list_divider_material = 0x7f08002e;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;

  public static final int abc_list_focused_holo = 0x7f080030;

  public static final int abc_list_longpressed_holo = 0x7f080031;

  public static final int abc_list_pressed_holo_dark = 0x7f080032;

  public static final int abc_list_pressed_holo_light = 0x7f080033;

  /**
   * The holo_dark and holo_light pairs alternate with adjacent values, for example 0x7f080034 and
   * 0x7f080035. This follows from the name ordering, where dark sorts before light.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080037;

  public static final int abc_list_selector_holo_dark = 0x7f080038;

  public static final int abc_list_selector_holo_light = 0x7f080039;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003b;

  public static final int abc_ratingbar_indicator_material = 0x7f08003c;

  public static final int abc_ratingbar_material = 0x7f08003d;

  public static final int abc_ratingbar_small_material = 0x7f08003e;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;

  /**
   * The _000 and _005 suffixes here give 0x7f080040 and 0x7f080041. As elsewhere, the step between
   * values is one and has nothing to do with the numbers in the names.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;

  public static final int abc_seekbar_thumb_material = 0x7f080044;

  public static final int abc_seekbar_tick_mark_material = 0x7f080045;

  public static final int abc_seekbar_track_material = 0x7f080046;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;

  public static final int abc_spinner_textfield_background_material = 0x7f080048;

  public static final int abc_switch_thumb_material = 0x7f080049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

  public static final int abc_tab_indicator_material = 0x7f08004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

  public static final int abc_text_cursor_material = 0x7f08004d;

  /**
   * The six text_select_handle fields take 0x7f08004e through 0x7f080053 in order: left, middle,
   * right, with dark before light in each pair.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_material = 0x7f080058;

  /**
   * This is the last abc_ field, at 0x7f080059. The abc_ block starts at 0x7f080006, so it covers
   * 84 consecutive values (0x59 minus 0x06 plus one).
   */
  public static final int abc_vector_test = 0x7f080059;

  /**
   * The next field, amap_bus, is 0x7f08005e, four above this one. Values are not always
   * consecutive, so code must never work out a neighbour's identifier by adding one to a field.
   */
  public static final int air_num = 0x7f08005a;

  /**
   * The six amap_ fields occupy 0x7f08005e through 0x7f080063 with no gaps.
   */
  public static final int amap_bus = 0x7f08005e;

  public static final int amap_car = 0x7f08005f;

  public static final int amap_end = 0x7f080060;

  public static final int amap_man = 0x7f080061;

  public static final int amap_ride = 0x7f080062;

  public static final int amap_start = 0x7f080063;

  /**
   * The three animation_voice fields sit at 0x7f080064 to 0x7f080066. The next field jumps to
   * 0x7f080068.
   */
  public static final int animation_voice = 0x7f080064;

  public static final int animation_voice_big = 0x7f080065;

  public static final int animation_voice_black = 0x7f080066;

  /**
   * avd_hide_password is 0x7f080068, so nothing in this class holds 0x7f080067. A lookup that
   * expects every number in the range to map to a field would find none for that value.
   */
  public static final int avd_hide_password = 0x7f080068;

  public static final int avd_show_password = 0x7f080069;

  /**
   * The bd_ocr_ fields form one unbroken run of 17 values, from 0x7f08006c to 0x7f08007c.
   */
  public static final int bd_ocr_cancel = 0x7f08006c;

  public static final int bd_ocr_close = 0x7f08006d;

  public static final int bd_ocr_confirm = 0x7f08006e;

  public static final int bd_ocr_gallery = 0x7f08006f;

  public static final int bd_ocr_hint_align_bank_card = 0x7f080070;

  public static final int bd_ocr_hint_align_id_card = 0x7f080071;

  public static final int bd_ocr_hint_align_id_card_back = 0x7f080072;

  public static final int bd_ocr_id_card_locator_back = 0x7f080073;

  public static final int bd_ocr_id_card_locator_front = 0x7f080074;

  public static final int bd_ocr_light_off = 0x7f080075;

  public static final int bd_ocr_light_on = 0x7f080076;

  public static final int bd_ocr_reset = 0x7f080077;

  public static final int bd_ocr_rotate = 0x7f080078;

  public static final int bd_ocr_round_corner = 0x7f080079;

  public static final int bd_ocr_take_photo_highlight = 0x7f08007a;

  public static final int bd_ocr_take_photo_normal = 0x7f08007b;

  /**
   * The last bd_ocr_ entry sorts after take_photo_highlight and take_photo_normal only because of
   * character order. Its value, 0x7f08007c, follows directly from that position.
   */
  public static final int bd_ocr_take_photo_selector = 0x7f08007c;

  /**
   * The bg_ fields begin here at 0x7f08007d and go on to bg_voice_sending at 0x7f08010f. Within
   * that span there are a few gaps, such as 0x7f080080 and 0x7f080087.
   */
  public static final int bg_bar_general = 0x7f08007d;

  public static final int bg_blue_circle_general = 0x7f08007e;

  public static final int bg_blue_circle_general_addbank = 0x7f08007f;

  /**
   * Trailing parts of names such as 4d7bbf are just identifier text. They do not appear in, or
   * relate to, the field's int value 0x7f080081.
   */
  public static final int bg_bound_4d7bbf = 0x7f080081;

  public static final int bg_bound_ededed = 0x7f080082;

  public static final int bg_bubble_blue = 0x7f080083;

  public static final int bg_bubble_gray = 0x7f080084;

  public static final int bg_cancel = 0x7f080085;

  public static final int bg_cancel_selected = 0x7f080086;

  public static final int bg_chat_half_shadow = 0x7f080088;

  public static final int bg_chat_inputbox = 0x7f080089;

  /**
   * Names are matched exactly as spelled, letters included. Code must use bg_circle_4e7bco exactly
   * as written here for the reference to compile.
   */
  public static final int bg_circle_4e7bco = 0x7f08008a;

  public static final int bg_circle_4e7bco_bound = 0x7f08008b;

  public static final int bg_circle_auth_sfc = 0x7f08008c;

  public static final int bg_circle_blue = 0x7f08008d;

  public static final int bg_circle_blue_route_review = 0x7f08008e;

  public static final int bg_circle_blue_tint = 0x7f08008f;

  public static final int bg_circle_bottomhalf = 0x7f080090;

  public static final int bg_circle_bule_bound_general = 0x7f080091;

  public static final int bg_circle_d2d2d2 = 0x7f080092;

  public static final int bg_circle_ebf3ff = 0x7f080093;

  /**
   * bg_circle_general2 (0x7f080095) and bg_circle_general_2 (0x7f080097) are separate constants
   * whose names differ only by an underscore. The digit sorts before the underscore, which is why
   * general3 at 0x7f080096 lies between them.
   */
  public static final int bg_circle_general = 0x7f080094;

  public static final int bg_circle_general2 = 0x7f080095;

  public static final int bg_circle_general3 = 0x7f080096;

  public static final int bg_circle_general_2 = 0x7f080097;

  public static final int bg_circle_general_4 = 0x7f080098;

  public static final int bg_circle_glay = 0x7f080099;

  public static final int bg_circle_glay2 = 0x7f08009a;

  public static final int bg_circle_gray_bound_general = 0x7f08009b;

  public static final int bg_circle_gray_bound_general2 = 0x7f08009c;

  public static final int bg_circle_gray_head_img = 0x7f08009d;

  public static final int bg_circle_gray_route_review = 0x7f08009e;

  public static final int bg_circle_green_bound_general = 0x7f08009f;

  public static final int bg_circle_item_driver = 0x7f0800a0;

  public static final int bg_circle_item_driver_portrait = 0x7f0800a1;

  public static final int bg_circle_item_driver_round = 0x7f0800a2;

  public static final int bg_circle_no_color_general = 0x7f0800a3;

  public static final int bg_circle_no_color_general2 = 0x7f0800a4;

  public static final int bg_circle_sfc_refuse_pay = 0x7f0800a5;

  public static final int bg_circle_tophalf = 0x7f0800a6;

  public static final int bg_circle_yellow = 0x7f0800a7;

  /**
   * bg_edit is 0x7f0800aa, three above bg_circle_yellow at 0x7f0800a7. This is another gap inside
   * the bg_ span.
   */
  public static final int bg_edit = 0x7f0800aa;

  public static final int bg_eeeeee_bound = 0x7f0800ab;

  public static final int bg_eva_tag = 0x7f0800ad;

  public static final int bg_face_round = 0x7f0800ae;

  public static final int bg_gray_circle_general = 0x7f0800af;

  public static final int bg_half_bottom_round_red = 0x7f0800b0;

  public static final int bg_half_leftbottom_round_gray = 0x7f0800b1;

  public static final int bg_half_rightbottom_round_red = 0x7f0800b2;

  public static final int bg_half_round_gray = 0x7f0800b3;

  public static final int bg_half_round_red = 0x7f0800b4;

  public static final int bg_half_selected = 0x7f0800b5;

  public static final int bg_half_selected_bottom = 0x7f0800b6;

  public static final int bg_half_top_round_white = 0x7f0800b7;

  public static final int bg_halfcircle_general = 0x7f0800b8;

  public static final int bg_inputbox = 0x7f0800b9;

  public static final int bg_inputbox_gray = 0x7f0800ba;

  public static final int bg_issuetype = 0x7f0800bb;

  public static final int bg_item_other_bl = 0x7f0800bc;

  public static final int bg_item_other_pk = 0x7f0800bd;

  public static final int bg_item_other_yl = 0x7f0800be;

  /**
   * bg_olc_rating is 0x7f0800c2 and bg_radiusred is 0x7f0800c4, so these two neighbouring names
   * sit two apart.
   */
  public static final int bg_olc_rating = 0x7f0800c2;

  public static final int bg_radiusred = 0x7f0800c4;

  /**
   * The bg_rectangle_ fields run with no gap from 0x7f0800c5 to 0x7f0800ea. That makes 38 names on
   * 38 values, since 0xea minus 0xc5 plus one is 38.
   */
  public static final int bg_rectangle_a = 0x7f0800c5;

  public static final int bg_rectangle_a2 = 0x7f0800c6;

  public static final int bg_rectangle_a4 = 0x7f0800c7;

  /**
   * bg_rectangle_a4_withdraw sorts before bg_rectangle_aa because the character 4 comes before a.
   * That puts it at 0x7f0800c8 and aa at 0x7f0800c9.
   */
  public static final int bg_rectangle_a4_withdraw = 0x7f0800c8;

  public static final int bg_rectangle_aa = 0x7f0800c9;

  public static final int bg_rectangle_b = 0x7f0800ca;

  public static final int bg_rectangle_bb = 0x7f0800cb;

  public static final int bg_rectangle_bb2 = 0x7f0800cc;

  public static final int bg_rectangle_bb3 = 0x7f0800cd;

  public static final int bg_rectangle_bbk = 0x7f0800ce;

  public static final int bg_rectangle_bk = 0x7f0800cf;

  public static final int bg_rectangle_black = 0x7f0800d0;

  public static final int bg_rectangle_black2 = 0x7f0800d1;

  public static final int bg_rectangle_black_right = 0x7f0800d2;

  public static final int bg_rectangle_cambridge_blue = 0x7f0800d3;

  public static final int bg_rectangle_drakblue = 0x7f0800d4;

  public static final int bg_rectangle_emergency_close = 0x7f0800d5;

  public static final int bg_rectangle_emergency_setting = 0x7f0800d6;

  public static final int bg_rectangle_gray = 0x7f0800d7;

  public static final int bg_rectangle_gray2 = 0x7f0800d8;

  public static final int bg_rectangle_gray3 = 0x7f0800d9;

  public static final int bg_rectangle_green = 0x7f0800da;

  public static final int bg_rectangle_k = 0x7f0800db;

  public static final int bg_rectangle_k2 = 0x7f0800dc;

  public static final int bg_rectangle_k3 = 0x7f0800dd;

  public static final int bg_rectangle_light_blue = 0x7f0800de;

  public static final int bg_rectangle_pink = 0x7f0800df;

  public static final int bg_rectangle_psgdt = 0x7f0800e0;

  public static final int bg_rectangle_recharge_blue = 0x7f0800e1;

  public static final int bg_rectangle_recharge_withe = 0x7f0800e2;

  public static final int bg_rectangle_transparent = 0x7f0800e3;

  public static final int bg_rectangle_transparent_gary = 0x7f0800e4;

  public static final int bg_rectangle_wathet_blue = 0x7f0800e5;

  public static final int bg_rectangle_white = 0x7f0800e6;

  public static final int bg_rectangle_white1 = 0x7f0800e7;

  public static final int bg_rectangle_white2 = 0x7f0800e8;

  public static final int bg_rectangle_white_r3 = 0x7f0800e9;

  public static final int bg_rectangle_withdraw = 0x7f0800ea;

  /**
   * The four bg_report_tag fields take 0x7f0800ee to 0x7f0800f1. The unsuffixed name comes first,
   * then _2, _3 and _4.
   */
  public static final int bg_report_tag = 0x7f0800ee;

  public static final int bg_report_tag_2 = 0x7f0800ef;

  public static final int bg_report_tag_3 = 0x7f0800f0;

  public static final int bg_report_tag_4 = 0x7f0800f1;

  /**
   * The bg_round_ fields span 0x7f0800f2 to 0x7f0800fe in a single run of 13 values.
   */
  public static final int bg_round_blue = 0x7f0800f2;

  public static final int bg_round_blue_empty = 0x7f0800f3;

  public static final int bg_round_blue_fill = 0x7f0800f4;

  public static final int bg_round_blue_hint = 0x7f0800f5;

  public static final int bg_round_blue_stroke_hint = 0x7f0800f6;

  public static final int bg_round_chat_blue_empty = 0x7f0800f7;

  public static final int bg_round_chat_green_empty = 0x7f0800f8;

  public static final int bg_round_gray = 0x7f0800f9;

  public static final int bg_round_gray_cancel = 0x7f0800fa;

  public static final int bg_round_gray_fill = 0x7f0800fb;

  public static final int bg_round_red = 0x7f0800fc;

  public static final int bg_round_sfcauth_status_pass = 0x7f0800fd;

  public static final int bg_round_sfcauth_status_unpass = 0x7f0800fe;

  public static final int bg_search_driver_select = 0x7f0800ff;

  public static final int bg_search_driver_unselect = 0x7f080100;

  public static final int bg_select = 0x7f080101;

  public static final int bg_select_pos_bar = 0x7f080102;

  public static final int bg_selectcity_rectangle = 0x7f080103;

  public static final int bg_selectcity_rectangle_timecar = 0x7f080104;

  public static final int bg_selectposition = 0x7f080105;

  public static final int bg_send_code = 0x7f080106;

  public static final int bg_sfc_authing = 0x7f080107;

  public static final int bg_shadowbg = 0x7f080108;

  public static final int bg_style = 0x7f080109;

  public static final int bg_tips = 0x7f08010a;

  public static final int bg_tips_no = 0x7f08010b;

  public static final int bg_toast = 0x7f08010c;

  public static final int bg_top_half = 0x7f08010d;

  /**
   * bg_voice_sending at 0x7f08010f closes the bg_ span. It directly precedes black_background at
   * 0x7f080110.
   */
  public static final int bg_voice_sending = 0x7f08010f;

  public static final int black_background = 0x7f080110;

  /**
   * btn_click is 0x7f080124, which is 0x14 (20) above black_background. This is one of the widest
   * steps between neighbouring fields in this class.
   */
  public static final int btn_click = 0x7f080124;

  public static final int btn_send = 0x7f080125;

  public static final int btn_video = 0x7f080126;

  public static final int btn_video_hover = 0x7f080127;

  public static final int btn_voice_normal = 0x7f080128;

  public static final int btn_voice_pressed = 0x7f080129;

  /**
   * The bubble_ fields skip 0x7f08012c: bubble_blue_hover is 0x7f08012b and bubble_gray is
   * 0x7f08012d.
   */
  public static final int bubble_blue = 0x7f08012a;

  public static final int bubble_blue_hover = 0x7f08012b;

  public static final int bubble_gray = 0x7f08012d;

  public static final int bubble_gray_hover = 0x7f08012e;

  /**
   * The three chat_revceive_voice fields are 0x7f080139 to 0x7f08013b. Adding one to the third
   * gives 0x7f08013c, which no field here holds; chat_send_voice1 starts at 0x7f08013d. So each
   * frame of a numbered series should be named directly rather than reached by offset.
   */
  public static final int chat_revceive_voice1 = 0x7f080139;

  public static final int chat_revceive_voice2 = 0x7f08013a;

  public static final int chat_revceive_voice3 = 0x7f08013b;

  /**
   * chat_send_voice1 to chat_send_voice5 are consecutive, from 0x7f08013d to 0x7f080141. Here, and
   * only within this run, the name digit and the offset from the first value match.
   */
  public static final int chat_send_voice1 = 0x7f08013d;

  public static final int chat_send_voice2 = 0x7f08013e;

  public static final int chat_send_voice3 = 0x7f08013f;

  public static final int chat_send_voice4 = 0x7f080140;

  public static final int chat_send_voice5 = 0x7f080141;

  /**
   * The small variants continue straight on from 0x7f080142 to 0x7f080144. They sort after the
   * plain chat_send_voice names because the underscore follows the digits.
   */
  public static final int chat_send_voice_small1 = 0x7f080142;

  public static final int chat_send_voice_small2 = 0x7f080143;

  public static final int chat_send_voice_small3 = 0x7f080144;

  public static final int check_btn_bg = 0x7f080145;

  public static final int circle_behaviour = 0x7f080148;

  public static final int city_icon_back = 0x7f080149;

  public static final int city_selector_bg_press = 0x7f08014a;

  public static final int city_shape_corn_rectangle_white = 0x7f08014b;

  public static final int comment_ratingbar_selector = 0x7f08014f;

  public static final int common_language = 0x7f080150;

  public static final int cursor_color = 0x7f080153;

  public static final int default_label_bg = 0x7f080154;

  /**
   * The design_ fields fill 0x7f080155 to 0x7f08015a with no gap.
   */
  public static final int design_bottom_navigation_item_background = 0x7f080155;

  public static final int design_fab_background = 0x7f080156;

  public static final int design_ic_visibility = 0x7f080157;

  public static final int design_ic_visibility_off = 0x7f080158;

  public static final int design_password_eye = 0x7f080159;

  public static final int design_snackbar_background = 0x7f08015a;

  /**
   * Names sort by characters, so dir10 (0x7f08015c) follows dir1 (0x7f08015b) directly. dir1 plus
   * one gives dir10's value, not dir2's; dir2 is 0x7f080163, eight above dir1.
   */
  public static final int dir1 = 0x7f08015b;

  public static final int dir10 = 0x7f08015c;

  public static final int dir11 = 0x7f08015d;

  public static final int dir12 = 0x7f08015e;

  public static final int dir13 = 0x7f08015f;

  public static final int dir14 = 0x7f080160;

  public static final int dir15 = 0x7f080161;

  public static final int dir16 = 0x7f080162;

  /**
   * dir2 to dir9 take 0x7f080163 to 0x7f08016a. Together with dir1 and dir10 to dir16, the sixteen
   * dir fields fill 16 consecutive values, but not in numeric name order.
   */
  public static final int dir2 = 0x7f080163;

  public static final int dir3 = 0x7f080164;

  public static final int dir4 = 0x7f080165;

  public static final int dir5 = 0x7f080166;

  public static final int dir6 = 0x7f080167;

  public static final int dir7 = 0x7f080168;

  public static final int dir8 = 0x7f080169;

  public static final int dir9 = 0x7f08016a;

  /**
   * dragbg is 0x7f08016e, four above dir9. The values between them belong to no field here.
   */
  public static final int dragbg = 0x7f08016e;

  public static final int et_cursor = 0x7f080170;

  public static final int et_login_code = 0x7f080171;

  public static final int evaluation_order_star = 0x7f080172;

  public static final int evaluation_order_star_press = 0x7f080173;

  public static final int gray_radius = 0x7f080176;

  public static final int half_ring = 0x7f080177;

  public static final int head_group = 0x7f080179;

  public static final int head_me = 0x7f08017a;

  public static final int head_other = 0x7f08017b;

  /**
   * The ic_ fields start here at 0x7f08017d. Their run has gaps, for example between
   * ic_keyboard_input at 0x7f08018a and ic_loading_rotate at 0x7f08018c.
   */
  public static final int ic_add_input = 0x7f08017d;

  public static final int ic_close = 0x7f08017e;

  public static final int ic_close_black = 0x7f08017f;

  public static final int ic_disable_sound = 0x7f080180;

  public static final int ic_enable_sound = 0x7f080181;

  public static final int ic_error = 0x7f080182;

  public static final int ic_expression = 0x7f080183;

  public static final int ic_expression_hover = 0x7f080184;

  public static final int ic_face_input = 0x7f080185;

  public static final int ic_file = 0x7f080186;

  public static final int ic_image = 0x7f080187;

  public static final int ic_keyboard = 0x7f080188;

  public static final int ic_keyboard_hover = 0x7f080189;

  public static final int ic_keyboard_input = 0x7f08018a;

  public static final int ic_loading_rotate = 0x7f08018c;

  public static final int ic_more = 0x7f08018f;

  public static final int ic_more_hover = 0x7f080190;

  /**
   * The three ic_mtrl_chip fields are 0x7f080191 to 0x7f080193, ordered by their last word:
   * checked_black, checked_circle, close_circle.
   */
  public static final int ic_mtrl_chip_checked_black = 0x7f080191;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080192;

  public static final int ic_mtrl_chip_close_circle = 0x7f080193;

  public static final int ic_news = 0x7f080194;

  public static final int ic_photography = 0x7f080195;

  public static final int ic_pulltorefresh_arrow = 0x7f080196;

  public static final int ic_return = 0x7f080199;

  public static final int ic_right = 0x7f08019a;

  public static final int ic_video = 0x7f08019d;

  public static final int ic_voice = 0x7f08019e;

  public static final int ic_voice_hover = 0x7f08019f;

  public static final int ic_voice_input = 0x7f0801a0;

  /**
   * icon_back (0x7f0801a1) follows ic_voice_input (0x7f0801a0) because ic_ followed by v sorts
   * before icon.
   */
  public static final int icon_back = 0x7f0801a1;

  public static final int icon_chat_album = 0x7f0801a3;

  public static final int icon_chat_camera = 0x7f0801a4;

  public static final int icon_chat_hint = 0x7f0801a6;

  public static final int icon_chat_keyboard = 0x7f0801a7;

  public static final int icon_chat_location = 0x7f0801a8;

  public static final int icon_chat_more_off = 0x7f0801a9;

  public static final int icon_chat_voice = 0x7f0801ab;

  public static final int icon_keyboard = 0x7f0801ad;

  public static final int icon_recording_mic = 0x7f0801b3;

  public static final int icon_toast_fail = 0x7f0801b4;

  public static final int icon_toast_success = 0x7f0801b5;

  public static final int icon_voice_cancel = 0x7f0801b6;

  /**
   * img_defaul is used as spelled. Its value 0x7f0801b8 is six below img_select at 0x7f0801be.
   */
  public static final int img_defaul = 0x7f0801b8;

  public static final int img_select = 0x7f0801be;

  public static final int img_selected = 0x7f0801bf;

  public static final int item_iv_rentcar_bg = 0x7f0801c1;

  public static final int iv_rentcar_head_img_bg = 0x7f0801c6;

  public static final int iv_rentcar_userimg = 0x7f0801c8;

  /**
   * left_voice and left_voice1 to left_voice3 take 0x7f0801d8 to 0x7f0801db. The matching
   * right_voice group further down uses 0x7f080250 to 0x7f080253, so the two groups are not a
   * fixed distance from their names.
   */
  public static final int left_voice = 0x7f0801d8;

  public static final int left_voice1 = 0x7f0801d9;

  public static final int left_voice2 = 0x7f0801da;

  public static final int left_voice3 = 0x7f0801db;

  public static final int line_horizontal = 0x7f0801dd;

  public static final int line_vertical = 0x7f0801de;

  /**
   * loading_01 to loading_12 use zero-padded digits, so character order equals numeric order. The
   * values run 0x7f0801e0 to 0x7f0801eb, and loading_01 plus 11 is loading_12 here, unlike the
   * unpadded dir series.
   */
  public static final int loading_01 = 0x7f0801e0;

  public static final int loading_02 = 0x7f0801e1;

  public static final int loading_03 = 0x7f0801e2;

  public static final int loading_04 = 0x7f0801e3;

  public static final int loading_05 = 0x7f0801e4;

  public static final int loading_06 = 0x7f0801e5;

  public static final int loading_07 = 0x7f0801e6;

  public static final int loading_08 = 0x7f0801e7;

  public static final int loading_09 = 0x7f0801e8;

  public static final int loading_10 = 0x7f0801e9;

  public static final int loading_11 = 0x7f0801ea;

  public static final int loading_12 = 0x7f0801eb;

  /**
   * loading_animation is 0x7f0801ec, one above loading_12. The underscore after loading puts the
   * 'a' name after every digit name.
   */
  public static final int loading_animation = 0x7f0801ec;

  public static final int login_bg = 0x7f0801ee;

  /**
   * The two mcv_action fields are adjacent values, 0x7f0801fa and 0x7f0801fb, with next sorting
   * before previous.
   */
  public static final int mcv_action_next = 0x7f0801fa;

  public static final int mcv_action_previous = 0x7f0801fb;

  /**
   * microphone1 to microphone5 run 0x7f0801fc to 0x7f080200, which in decimal is 2131231228 to
   * 2131231232. The hex value crosses 0x1ff to 0x200 without a gap.
   */
  public static final int microphone1 = 0x7f0801fc;

  public static final int microphone2 = 0x7f0801fd;

  public static final int microphone3 = 0x7f0801fe;

  public static final int microphone4 = 0x7f0801ff;

  public static final int microphone5 = 0x7f080200;

  /**
   * The two mtrl_ fields, 0x7f080201 and 0x7f080202, are the only names here with that prefix.
   */
  public static final int mtrl_snackbar_background = 0x7f080201;

  public static final int mtrl_tabs_default_indicator = 0x7f080202;

  public static final int navigation_empty_icon = 0x7f080203;

  public static final int no_banner = 0x7f080204;

  /**
   * The notification_ fields run from 0x7f080206 to 0x7f080210. The five notification_bg names
   * come in pure character order, so bg_low_pressed precedes bg_normal.
   */
  public static final int notification_action_background = 0x7f080206;

  public static final int notification_bg = 0x7f080207;

  public static final int notification_bg_low = 0x7f080208;

  public static final int notification_bg_low_normal = 0x7f080209;

  public static final int notification_bg_low_pressed = 0x7f08020a;

  public static final int notification_bg_normal = 0x7f08020b;

  public static final int notification_bg_normal_pressed = 0x7f08020c;

  public static final int notification_icon_background = 0x7f08020d;

  public static final int notification_template_icon_bg = 0x7f08020e;

  public static final int notification_template_icon_low_bg = 0x7f08020f;

  public static final int notification_tile_bg = 0x7f080210;

  public static final int notify_panel_notification_icon_bg = 0x7f080211;

  public static final int np_numberpicker_selection_divider = 0x7f080212;

  /**
   * oval_app_color and oval_red_point are 0x7f080213 and 0x7f080214. pickerview_selector_btn jumps
   * to 0x7f080219.
   */
  public static final int oval_app_color = 0x7f080213;

  public static final int oval_red_point = 0x7f080214;

  public static final int pickerview_selector_btn = 0x7f080219;

  public static final int point1 = 0x7f08021a;

  public static final int point2 = 0x7f08021b;

  /**
   * The four progress fields occupy 0x7f08021d to 0x7f080220.
   */
  public static final int progressbar = 0x7f08021d;

  public static final int progressbar_color = 0x7f08021e;

  public static final int progressbar_primary = 0x7f08021f;

  public static final int progressloading = 0x7f080220;

  public static final int rank_rating_bar = 0x7f080223;

  public static final int rank_rating_bar4 = 0x7f080224;

  public static final int ratingbar = 0x7f080225;

  /**
   * rect_app_color is 0x7f080230, eleven above ratingbar at 0x7f080225. This is another wide step
   * between neighbours.
   */
  public static final int rect_app_color = 0x7f080230;

  public static final int rect_app_color_round_15 = 0x7f080231;

  public static final int rect_app_color_round_5 = 0x7f080232;

  public static final int rect_app_color_round_bottom_5 = 0x7f080233;

  public static final int rect_black_round_5 = 0x7f080234;

  public static final int rect_gray_ed_60_round_5 = 0x7f080235;

  public static final int rect_gray_ee_e6_round_2_5 = 0x7f080236;

  public static final int rect_gray_ee_e6_round_bottom_2_5 = 0x7f080237;

  public static final int rect_gray_ee_e6_round_top_2_5 = 0x7f080238;

  public static final int rect_gray_f5_round_5 = 0x7f080239;

  public static final int rect_gray_f8_round_2_5 = 0x7f08023a;

  public static final int rect_gray_f8_round_bottom_2_5 = 0x7f08023b;

  public static final int rect_gray_f8_round_top_2_5 = 0x7f08023c;

  public static final int rect_gray_f8_stroke_gray_ed_round_2_5 = 0x7f08023d;

  public static final int rect_gray_f8_stroke_gray_ed_round_5 = 0x7f08023e;

  public static final int rect_transparent_round_top_2_5 = 0x7f080241;

  public static final int rect_transparent_stroke_app_color_round_5 = 0x7f080242;

  public static final int rect_transparent_stroke_gray_ed_round_2_5 = 0x7f080243;

  public static final int rect_transparent_stroke_gray_ed_round_5 = 0x7f080244;

  /**
   * rect_white_round_20 (0x7f080245) sorts before rect_white_round_2_5 (0x7f080246) because the
   * digit 0 precedes the underscore. Both come before rect_white_round_5.
   */
  public static final int rect_white_round_20 = 0x7f080245;

  public static final int rect_white_round_2_5 = 0x7f080246;

  public static final int rect_white_round_5 = 0x7f080247;

  public static final int rect_white_stroke_gray_ed_round_2_5 = 0x7f080249;

  public static final int rect_white_stroke_gray_ed_round_5 = 0x7f08024a;

  /**
   * The three recyclerview_footer fields are consecutive, from 0x7f08024b to 0x7f08024d.
   */
  public static final int recyclerview_footer_error = 0x7f08024b;

  public static final int recyclerview_footer_loading = 0x7f08024c;

  public static final int recyclerview_footer_loading_progress = 0x7f08024d;

  public static final int right_voice = 0x7f080250;

  public static final int right_voice1 = 0x7f080251;

  public static final int right_voice2 = 0x7f080252;

  public static final int right_voice3 = 0x7f080253;

  public static final int ring_behaviour = 0x7f080254;

  /**
   * Identifiers such as selcet_invoice must be referenced exactly as spelled. A reference written
   * with a different spelling would not compile, because Java matches names character for
   * character.
   */
  public static final int selcet_invoice = 0x7f080257;

  public static final int select_emergency = 0x7f080258;

  public static final int select_pay_choose = 0x7f080259;

  /**
   * select_swtich1 is 0x7f08025b and select_together_bg is 0x7f08025c. The selector_ run then
   * follows at once from 0x7f08025d.
   */
  public static final int select_swtich1 = 0x7f08025b;

  public static final int select_together_bg = 0x7f08025c;

  /**
   * The selector_ fields run unbroken from 0x7f08025d to 0x7f08028a, 46 names on 46 values, since
   * 0x28a minus 0x25d plus one is 46.
   */
  public static final int selector_all_invoice_selected = 0x7f08025d;

  public static final int selector_arrow_open_close = 0x7f08025e;

  public static final int selector_bg2_wyc = 0x7f08025f;

  public static final int selector_bg_press = 0x7f080260;

  public static final int selector_bg_wyc = 0x7f080261;

  public static final int selector_blue_gray666_selected = 0x7f080262;

  public static final int selector_btn_check = 0x7f080263;

  public static final int selector_cancel_order = 0x7f080264;

  public static final int selector_car_door_state = 0x7f080265;

  public static final int selector_cartype = 0x7f080266;

  public static final int selector_cb_bg = 0x7f080267;

  public static final int selector_chat_enable = 0x7f080268;

  public static final int selector_cicle_corner_btn_enable = 0x7f080269;

  public static final int selector_close_or_open = 0x7f08026a;

  public static final int selector_corner_rect_selection = 0x7f08026b;

  public static final int selector_flash = 0x7f08026c;

  public static final int selector_gender_selected = 0x7f08026d;

  public static final int selector_img_checked = 0x7f08026e;

  public static final int selector_img_selected = 0x7f08026f;

  /**
   * selector_lock_enbale and selector_unlock_enbale keep that spelling. They sit at 0x7f080270 and
   * 0x7f080289, far apart because the l and u initials sort apart.
   */
  public static final int selector_lock_enbale = 0x7f080270;

  public static final int selector_olc_dotell = 0x7f080271;

  public static final int selector_password_show_selected = 0x7f080272;

  public static final int selector_pickerview_btn = 0x7f080273;

  public static final int selector_pri_btn_enbale = 0x7f080274;

  public static final int selector_rect_gray_f8_and_gray_ee_e6_round_2_5 = 0x7f080275;

  public static final int selector_rect_gray_f8_and_gray_ee_e6_round_bottom_2_5 = 0x7f080276;

  public static final int selector_rect_gray_f8_and_gray_ee_e6_round_top_2_5 = 0x7f080277;

  public static final int selector_rect_stroke_one = 0x7f080278;

  public static final int selector_rect_transparent_and_gray_f8_round_top_2_5_bg = 0x7f080279;

  public static final int selector_rect_transparent_and_gray_f8_stroke_gray_ed_round_5_bg = 0x7f08027a;

  public static final int selector_rect_white_and_gray_f8_stroke_gray_ed_round_2_5_bg = 0x7f08027b;

  public static final int selector_rect_white_and_gray_f8_stroke_gray_ed_round_5_bg = 0x7f08027c;

  public static final int selector_red = 0x7f08027d;

  public static final int selector_search_driver_sort = 0x7f08027e;

  public static final int selector_selected_tags_bg = 0x7f08027f;

  public static final int selector_sfc_instroke_psgbg = 0x7f080280;

  public static final int selector_stroke_confirm_btn_enable = 0x7f080281;

  public static final int selector_switch_check = 0x7f080282;

  public static final int selector_tel_enable = 0x7f080283;

  public static final int selector_text_selected = 0x7f080284;

  public static final int selector_transparent_and_gray_f8_bg = 0x7f080285;

  public static final int selector_trip_select = 0x7f080286;

  public static final int selector_txt_olc_dotell = 0x7f080287;

  public static final int selector_txt_wyc = 0x7f080288;

  public static final int selector_unlock_enbale = 0x7f080289;

  public static final int selector_white_and_gray_f8_bg = 0x7f08028a;

  /**
   * send is 0x7f08028b, while send_hover is 0x7f08028f. No field here holds the three values in
   * between.
   */
  public static final int send = 0x7f08028b;

  public static final int send_hover = 0x7f08028f;

  /**
   * The shape_ fields run with no gap from 0x7f080290 to 0x7f0802ad, 30 names on 30 values.
   */
  public static final int shape_cicye_gray = 0x7f080290;

  public static final int shape_cicye_white = 0x7f080291;

  public static final int shape_circle_rect_bg = 0x7f080292;

  public static final int shape_circle_rect_primary = 0x7f080293;

  public static final int shape_circle_rect_stroke_primary = 0x7f080294;

  public static final int shape_circle_stroke_primary = 0x7f080295;

  public static final int shape_corn_rectangle_white = 0x7f080296;

  public static final int shape_corner_rect_primary = 0x7f080297;

  public static final int shape_corner_rect_white = 0x7f080298;

  public static final int shape_corner_rect_white_r3 = 0x7f080299;

  public static final int shape_half_unselected = 0x7f08029a;

  public static final int shape_half_unselected_bottom = 0x7f08029b;

  public static final int shape_left_circle_primary = 0x7f08029c;

  public static final int shape_point_primary = 0x7f08029d;

  public static final int shape_point_red = 0x7f08029e;

  public static final int shape_point_white = 0x7f08029f;

  public static final int shape_progress_bg = 0x7f0802a0;

  public static final int shape_rect_corner_bg = 0x7f0802a1;

  public static final int shape_rect_corner_gray_r2 = 0x7f0802a2;

  public static final int shape_rect_corner_pri_bottom = 0x7f0802a3;

  public static final int shape_rect_corner_primary = 0x7f0802a4;

  public static final int shape_rect_corner_primary_r2 = 0x7f0802a5;

  public static final int shape_rect_corner_white = 0x7f0802a6;

  public static final int shape_rect_stroke = 0x7f0802a7;

  public static final int shape_rect_stroke_bg = 0x7f0802a8;

  public static final int shape_rect_stroke_blue = 0x7f0802a9;

  public static final int shape_rect_stroke_cor_green = 0x7f0802aa;

  public static final int shape_rect_stroke_gray_9 = 0x7f0802ab;

  public static final int shape_stroke_rect_bg = 0x7f0802ac;

  public static final int shape_stroke_rect_primary = 0x7f0802ad;

  /**
   * switch_check is 0x7f0802b2, five above shape_stroke_rect_primary.
   */
  public static final int switch_check = 0x7f0802b2;

  /**
   * textview, textview01 and textview02 are the consecutive values 0x7f0802bc to 0x7f0802be. The
   * bare name sorts first because it is a prefix of the others.
   */
  public static final int textview = 0x7f0802bc;

  public static final int textview01 = 0x7f0802bd;

  public static final int textview02 = 0x7f0802be;

  /**
   * The tooltip_frame fields, 0x7f0802bf and 0x7f0802c0, sort dark before light.
   */
  public static final int tooltip_frame_dark = 0x7f0802bf;

  public static final int tooltip_frame_light = 0x7f0802c0;

  public static final int tv_text_color_selector = 0x7f0802c1;

  /**
   * The umeng_socialize_ fields run unbroken from 0x7f0802d5 to 0x7f0802f2, 30 names on 30 values.
   */
  public static final int umeng_socialize_alipay = 0x7f0802d5;

  public static final int umeng_socialize_back_icon = 0x7f0802d6;

  public static final int umeng_socialize_btn_bg = 0x7f0802d7;

  public static final int umeng_socialize_copy = 0x7f0802d8;

  public static final int umeng_socialize_copyurl = 0x7f0802d9;

  public static final int umeng_socialize_delete = 0x7f0802da;

  public static final int umeng_socialize_edit_bg = 0x7f0802db;

  public static final int umeng_socialize_fav = 0x7f0802dc;

  public static final int umeng_socialize_menu_default = 0x7f0802dd;

  public static final int umeng_socialize_more = 0x7f0802de;

  public static final int umeng_socialize_qq = 0x7f0802df;

  public static final int umeng_socialize_qzone = 0x7f0802e0;

  public static final int umeng_socialize_share_music = 0x7f0802e1;

  public static final int umeng_socialize_share_pic = 0x7f0802e2;

  public static final int umeng_socialize_share_video = 0x7f0802e3;

  public static final int umeng_socialize_share_web = 0x7f0802e4;

  public static final int umeng_socialize_shareboard_item_background = 0x7f0802e5;

  public static final int umeng_socialize_sina = 0x7f0802e6;

  public static final int umeng_socialize_sms = 0x7f0802e7;

  /**
   * Each title button has a base, _normal and _selected field, on three consecutive values, such
   * as 0x7f0802e8 to 0x7f0802ea here.
   */
  public static final int umeng_socialize_title_back_bt = 0x7f0802e8;

  public static final int umeng_socialize_title_back_bt_normal = 0x7f0802e9;

  public static final int umeng_socialize_title_back_bt_selected = 0x7f0802ea;

  public static final int umeng_socialize_title_right_bt = 0x7f0802eb;

  public static final int umeng_socialize_title_right_bt_normal = 0x7f0802ec;

  public static final int umeng_socialize_title_right_bt_selected = 0x7f0802ed;

  public static final int umeng_socialize_tx = 0x7f0802ee;

  public static final int umeng_socialize_wechat = 0x7f0802ef;

  public static final int umeng_socialize_window_shadow_pad = 0x7f0802f0;

  public static final int umeng_socialize_wxcircle = 0x7f0802f1;

  public static final int umeng_socialize_x_button = 0x7f0802f2;

  /**
   * voice_prompt_box is 0x7f080301, fifteen above the last umeng_socialize_ value.
   */
  public static final int voice_prompt_box = 0x7f080301;

  public static final int white_radius = 0x7f080305;

  /**
   * wwww holds the largest value here: 0x7f080306, or 2131230720 plus 774, which is 2131231494.
   * Any new field must take a number no other field uses so that switch labels stay distinct.
   */
  public static final int wwww = 0x7f080306;

  /**
   * This is the only constructor, and it is private. No code outside the class can create an
   * instance, so the fields are only ever read statically.
   */
  private R$drawable() {}
}
