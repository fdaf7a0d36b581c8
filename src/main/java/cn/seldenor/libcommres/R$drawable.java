/*
 * Integer IDs for shared drawable resources, meant for Android calls that load a drawable by ID;
 * the class holds only constants.
 */
package cn.seldenor.libcommres;

/**
 * The toast icons used by the pay callback, such as icon_toast_success, come from the app's own R
 * and are not declared in this class.
 */
public final class R$drawable {
  /**
   * IDs ascend but skip values: this one is 2131231280 and the next is 2131231282. No ID here can
   * be found by adding an offset to another.
   */
  public static final int rect_app_color = 2131231280;

  public static final int rect_app_color_round_5 = 2131231282;

  public static final int rect_app_color_round_bottom_5 = 2131231283;

  public static final int rect_black_round_5 = 2131231284;

  public static final int rect_gray_ed_60_round_5 = 2131231285;

  public static final int rect_gray_ee_e6_round_2_5 = 2131231286;

  public static final int rect_gray_ee_e6_round_bottom_2_5 = 2131231287;

  public static final int rect_gray_ee_e6_round_top_2_5 = 2131231288;

  public static final int rect_gray_f8_round_2_5 = 2131231290;

  public static final int rect_gray_f8_round_bottom_2_5 = 2131231291;

  public static final int rect_gray_f8_round_top_2_5 = 2131231292;

  public static final int rect_gray_f8_stroke_gray_ed_round_2_5 = 2131231293;

  public static final int rect_gray_f8_stroke_gray_ed_round_5 = 2131231294;

  public static final int rect_transparent_round_top_2_5 = 2131231297;

  public static final int rect_transparent_stroke_gray_ed_round_2_5 = 2131231299;

  public static final int rect_transparent_stroke_gray_ed_round_5 = 2131231300;

  public static final int rect_white_round_20 = 2131231301;

  public static final int rect_white_round_2_5 = 2131231302;

  public static final int rect_white_round_5 = 2131231303;

  public static final int rect_white_stroke_gray_ed_round_2_5 = 2131231305;

  public static final int rect_white_stroke_gray_ed_round_5 = 2131231306;

  /**
   * The values jump from 2131231306 to 2131231349 at this entry, so the names on either side say
   * nothing about the numbers that lie between them.
   */
  public static final int selector_rect_gray_f8_and_gray_ee_e6_round_2_5 = 2131231349;

  public static final int selector_rect_gray_f8_and_gray_ee_e6_round_bottom_2_5 = 2131231350;

  public static final int selector_rect_gray_f8_and_gray_ee_e6_round_top_2_5 = 2131231351;

  public static final int selector_rect_transparent_and_gray_f8_round_top_2_5_bg = 2131231353;

  public static final int selector_rect_transparent_and_gray_f8_stroke_gray_ed_round_5_bg = 2131231354;

  public static final int selector_rect_white_and_gray_f8_stroke_gray_ed_round_2_5_bg = 2131231355;

  /**
   * Private constructor, so no instance can be made outside the class; only the static fields are
   * read.
   */
  private R$drawable() {}
}
