/*
 * Holds integer handles for text resources of the string type, which Android code passes to
 * lookups such as Context.getString to fetch the text for the current locale. Every field is a
 * compile-time constant, so it can serve as a switch case label and is copied into reading classes
 * when they compile. All values share the high half 0x7f0f, and none repeat.
 */
package cn.seldenor.sharecarlibrary;

/**
 * Names fall into prefix groups whose members mostly hold consecutive values, and the order of the
 * fields also follows their numeric order.
 */
public final class R$string {
  /**
   * The abc_ group runs without gaps from 0x7f0f0001 to 0x7f0f0027, 39 handles in all, before a
   * jump to app_name at 0x7f0f005f.
   */
  public static final int abc_action_bar_home_description=0x7f0f0001;

  public static final int abc_action_bar_up_description=0x7f0f0002;

  public static final int abc_action_menu_overflow_description=0x7f0f0003;

  public static final int abc_action_mode_done=0x7f0f0004;

  public static final int abc_activity_chooser_view_see_all=0x7f0f0005;

  public static final int abc_activitychooserview_choose_application=0x7f0f0006;

  public static final int abc_capital_off=0x7f0f0007;

  public static final int abc_capital_on=0x7f0f0008;

  public static final int abc_font_family_body_1_material=0x7f0f0009;

  public static final int abc_font_family_body_2_material=0x7f0f000a;

  public static final int abc_font_family_button_material=0x7f0f000b;

  public static final int abc_font_family_caption_material=0x7f0f000c;

  public static final int abc_font_family_display_1_material=0x7f0f000d;

  public static final int abc_font_family_display_2_material=0x7f0f000e;

  public static final int abc_font_family_display_3_material=0x7f0f000f;

  public static final int abc_font_family_display_4_material=0x7f0f0010;

  public static final int abc_font_family_headline_material=0x7f0f0011;

  public static final int abc_font_family_menu_material=0x7f0f0012;

  public static final int abc_font_family_subhead_material=0x7f0f0013;

  public static final int abc_font_family_title_material=0x7f0f0014;

  public static final int abc_menu_alt_shortcut_label=0x7f0f0015;

  public static final int abc_menu_ctrl_shortcut_label=0x7f0f0016;

  public static final int abc_menu_delete_shortcut_label=0x7f0f0017;

  public static final int abc_menu_enter_shortcut_label=0x7f0f0018;

  public static final int abc_menu_function_shortcut_label=0x7f0f0019;

  public static final int abc_menu_meta_shortcut_label=0x7f0f001a;

  public static final int abc_menu_shift_shortcut_label=0x7f0f001b;

  public static final int abc_menu_space_shortcut_label=0x7f0f001c;

  public static final int abc_menu_sym_shortcut_label=0x7f0f001d;

  public static final int abc_prepend_shortcut_label=0x7f0f001e;

  public static final int abc_search_hint=0x7f0f001f;

  public static final int abc_searchview_description_clear=0x7f0f0020;

  public static final int abc_searchview_description_query=0x7f0f0021;

  public static final int abc_searchview_description_search=0x7f0f0022;

  public static final int abc_searchview_description_submit=0x7f0f0023;

  public static final int abc_searchview_description_voice=0x7f0f0024;

  public static final int abc_shareactionprovider_share_with=0x7f0f0025;

  public static final int abc_shareactionprovider_share_with_application=0x7f0f0026;

  public static final int abc_toolbar_collapse_description=0x7f0f0027;

  public static final int app_name=0x7f0f005f;

  public static final int bt_confirmchoices=0x7f0f0092;

  /**
   * The 17 common_ handles are contiguous from 0x7f0f00fc to 0x7f0f010c. For example, common_pay
   * sits at 0x7f0f0107, five below common_wx_pay_context.
   */
  public static final int common_ali_pay=0x7f0f00fc;

  public static final int common_ali_pay_context=0x7f0f00fd;

  public static final int common_balance_not_enough_context=0x7f0f00fe;

  public static final int common_balance_pay=0x7f0f00ff;

  public static final int common_balance_pay_context=0x7f0f0100;

  public static final int common_cancel=0x7f0f0101;

  public static final int common_certain=0x7f0f0102;

  public static final int common_choose_month=0x7f0f0103;

  public static final int common_cn_yuan=0x7f0f0104;

  public static final int common_input_pwd_title=0x7f0f0105;

  public static final int common_need_to_pay=0x7f0f0106;

  public static final int common_pay=0x7f0f0107;

  public static final int common_pay_info=0x7f0f0108;

  public static final int common_withdraw_prompt1=0x7f0f0109;

  public static final int common_withdraw_prompt2=0x7f0f010a;

  public static final int common_wx_pay=0x7f0f010b;

  public static final int common_wx_pay_context=0x7f0f010c;

  /**
   * help_telephone is 0x7f0f01e7, three above help_look_guide, so the values 0x7f0f01e5 and
   * 0x7f0f01e6 between them belong to no field of this class.
   */
  public static final int help_cancel=0x7f0f01e3;

  public static final int help_look_guide=0x7f0f01e4;

  public static final int help_telephone=0x7f0f01e7;

  public static final int photoselectsharecar_title=0x7f0f036a;

  public static final int search_menu_title=0x7f0f03e5;

  /**
   * The sharecar_ titles and sharecaruserinfo form one run of five values, from 0x7f0f041b to
   * 0x7f0f041f.
   */
  public static final int sharecar_lookphoto_title=0x7f0f041b;

  public static final int sharecar_orderdetail_title=0x7f0f041c;

  public static final int sharecar_payDeposit_title=0x7f0f041d;

  public static final int sharecar_service_agreement=0x7f0f041e;

  public static final int sharecaruserinfo=0x7f0f041f;

  public static final int status_bar_notification_info_overflow=0x7f0f0476;

  /**
   * The seven text_sharecar_ handles are contiguous from 0x7f0f04c1 to 0x7f0f04c7.
   */
  public static final int text_sharecar_authentication_msg=0x7f0f04c1;

  public static final int text_sharecar_contact_msg=0x7f0f04c2;

  public static final int text_sharecar_damage=0x7f0f04c3;

  public static final int text_sharecar_damage_tigs=0x7f0f04c4;

  public static final int text_sharecar_msg=0x7f0f04c5;

  public static final int text_sharecar_ok=0x7f0f04c6;

  public static final int text_sharecar_reject_msg=0x7f0f04c7;

  /**
   * The four upload handles run from 0x7f0f0561 to 0x7f0f0564 in name order.
   */
  public static final int uplodecarphone=0x7f0f0561;

  public static final int uplodedrivephone=0x7f0f0562;

  public static final int uplodeidcarphoto=0x7f0f0563;

  public static final int uplodephone=0x7f0f0564;

  /**
   * Each userinfo field pairs with a _hint field one value above it, for example userinfocar at
   * 0x7f0f0589 and userinfocar_hint at 0x7f0f058a, six handles in all.
   */
  public static final int userinfocar=0x7f0f0589;

  public static final int userinfocar_hint=0x7f0f058a;

  public static final int userinfoname=0x7f0f058b;

  public static final int userinfoname_hint=0x7f0f058c;

  public static final int userinfophone=0x7f0f058d;

  public static final int userinfophone_hint=0x7f0f058e;

  /**
   * The constructor is private, so the class serves only as a holder of static constants and
   * cannot be instantiated.
   */
  private R$string() {}
}
