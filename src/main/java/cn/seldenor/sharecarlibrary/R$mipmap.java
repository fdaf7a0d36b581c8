/*
 * Holds integer handles for image resources of the mipmap type, which Android code passes to
 * resource lookups to load the matching picture. Each field is a static final int with a constant
 * initializer, so the Java compiler copies its value into every class that reads it, and a changed
 * value reaches those classes only when they are recompiled. All values share the high half
 * 0x7f0d, and no two fields hold the same value.
 */
package cn.seldenor.sharecarlibrary;

/**
 * Fields appear in alphabetical order of name, and their values rise in the same order from
 * 0x7f0d00f0 to 0x7f0d0401. Some neighbours have gaps between them, such as 0x7f0d00f0 followed by
 * 0x7f0d022c.
 */
public final class R$mipmap {
  public static final int ic_sharecar_location=0x7f0d00f0;

  public static final int item_iv_navigation=0x7f0d022c;

  public static final int item_iv_sharecar_bg=0x7f0d022d;

  public static final int item_rentcar_coupon_icon_sfc=0x7f0d0236;

  public static final int iv_item_down=0x7f0d0257;

  public static final int iv_locatiom_tip=0x7f0d0259;

  public static final int iv_location=0x7f0d025a;

  public static final int iv_logo=0x7f0d025b;

  /**
   * Car-part images come in triples with consecutive values: the plain name, then _blue one
   * higher, then _red two higher, for example 0x7f0d02ab, 0x7f0d02ac and 0x7f0d02ad for bootlid.
   * The 17 triples fill 0x7f0d02a8 through 0x7f0d02da with no gaps, 51 values in all.
   */
  public static final int iv_sharecar_car_addphoto=0x7f0d02a8;

  public static final int iv_sharecar_car_addphoto_blue=0x7f0d02a9;

  public static final int iv_sharecar_car_addphoto_red=0x7f0d02aa;

  public static final int iv_sharecar_car_bootlid=0x7f0d02ab;

  public static final int iv_sharecar_car_bootlid_blue=0x7f0d02ac;

  public static final int iv_sharecar_car_bootlid_red=0x7f0d02ad;

  public static final int iv_sharecar_car_frontbumper=0x7f0d02ae;

  public static final int iv_sharecar_car_frontbumper_blue=0x7f0d02af;

  public static final int iv_sharecar_car_frontbumper_red=0x7f0d02b0;

  public static final int iv_sharecar_car_frontleft=0x7f0d02b1;

  public static final int iv_sharecar_car_frontleft_blue=0x7f0d02b2;

  public static final int iv_sharecar_car_frontleft_red=0x7f0d02b3;

  public static final int iv_sharecar_car_frontright=0x7f0d02b4;

  public static final int iv_sharecar_car_frontright_blue=0x7f0d02b5;

  public static final int iv_sharecar_car_frontright_red=0x7f0d02b6;

  public static final int iv_sharecar_car_leftdoor=0x7f0d02b7;

  public static final int iv_sharecar_car_leftdoor_blue=0x7f0d02b8;

  public static final int iv_sharecar_car_leftdoor_red=0x7f0d02b9;

  public static final int iv_sharecar_car_leftfrontwheel=0x7f0d02ba;

  public static final int iv_sharecar_car_leftfrontwheel_blue=0x7f0d02bb;

  public static final int iv_sharecar_car_leftfrontwheel_red=0x7f0d02bc;

  public static final int iv_sharecar_car_leftmirror=0x7f0d02bd;

  public static final int iv_sharecar_car_leftmirror_blue=0x7f0d02be;

  public static final int iv_sharecar_car_leftmirror_red=0x7f0d02bf;

  public static final int iv_sharecar_car_leftrear=0x7f0d02c0;

  public static final int iv_sharecar_car_leftrear_blue=0x7f0d02c1;

  public static final int iv_sharecar_car_leftrear_red=0x7f0d02c2;

  public static final int iv_sharecar_car_leftrearwheel=0x7f0d02c3;

  public static final int iv_sharecar_car_leftrearwheel_blue=0x7f0d02c4;

  public static final int iv_sharecar_car_leftrearwheel_red=0x7f0d02c5;

  public static final int iv_sharecar_car_rearbumper=0x7f0d02c6;

  public static final int iv_sharecar_car_rearbumper_blue=0x7f0d02c7;

  public static final int iv_sharecar_car_rearbumper_red=0x7f0d02c8;

  public static final int iv_sharecar_car_rightdoor=0x7f0d02c9;

  public static final int iv_sharecar_car_rightdoor_blue=0x7f0d02ca;

  public static final int iv_sharecar_car_rightdoor_red=0x7f0d02cb;

  public static final int iv_sharecar_car_rightfrontwheel=0x7f0d02cc;

  public static final int iv_sharecar_car_rightfrontwheel_blue=0x7f0d02cd;

  public static final int iv_sharecar_car_rightfrontwheel_red=0x7f0d02ce;

  public static final int iv_sharecar_car_rightmirror=0x7f0d02cf;

  public static final int iv_sharecar_car_rightmirror_blue=0x7f0d02d0;

  public static final int iv_sharecar_car_rightmirror_red=0x7f0d02d1;

  public static final int iv_sharecar_car_rightrear=0x7f0d02d2;

  public static final int iv_sharecar_car_rightrear_blue=0x7f0d02d3;

  public static final int iv_sharecar_car_rightrear_red=0x7f0d02d4;

  public static final int iv_sharecar_car_rightrearwheel=0x7f0d02d5;

  public static final int iv_sharecar_car_rightrearwheel_blue=0x7f0d02d6;

  public static final int iv_sharecar_car_rightrearwheel_red=0x7f0d02d7;

  public static final int iv_sharecar_car_thehood=0x7f0d02d8;

  public static final int iv_sharecar_car_thehood_blue=0x7f0d02d9;

  public static final int iv_sharecar_car_thehood_red=0x7f0d02da;

  /**
   * Single icons start directly after the last triple at 0x7f0d02db, and each value is one higher
   * than the one before, up to 0x7f0d02e8.
   */
  public static final int iv_sharecar_carcheck=0x7f0d02db;

  public static final int iv_sharecar_doubt=0x7f0d02dc;

  public static final int iv_sharecar_lockcar=0x7f0d02dd;

  public static final int iv_sharecar_mileage=0x7f0d02de;

  public static final int iv_sharecar_next=0x7f0d02df;

  public static final int iv_sharecar_openlock=0x7f0d02e0;

  public static final int iv_sharecar_refresh_coupon=0x7f0d02e1;

  public static final int iv_sharecar_review=0x7f0d02e2;

  public static final int iv_sharecar_review_bg=0x7f0d02e3;

  public static final int iv_sharecar_time=0x7f0d02e4;

  public static final int iv_sharecar_tips=0x7f0d02e5;

  public static final int iv_sharecar_usecar=0x7f0d02e6;

  public static final int iv_sharecar_userguide=0x7f0d02e7;

  public static final int iv_sharecar_whistle=0x7f0d02e8;

  /**
   * This is the largest value in the class. Because every handle here is distinct and constant,
   * code can use them as switch case labels without clashes.
   */
  public static final int test=0x7f0d0401;

  /**
   * The constructor is private, so no instance can be created, and the members are read through
   * the class name only.
   */
  private R$mipmap() {}
}
