/*
 * Declares one public static final int per image entry; the class has no methods, fields that
 * change, or shared state, so callers only read these numbers. Within each run shown, the values
 * go up by exactly one per field, in the order the fields appear, which is the text sort order of
 * their names. Each constant has a constant initializer, so Java copies the number into every
 * class that reads it at compile time. If a value changes, callers keep the old number until they
 * are recompiled too. Names are grouped by a shared prefix, then a level digit, then, for most
 * groups, a second number.
 */
package com.nornelio.live;

/**
 * The class is final and has only static constants, so it is never subclassed and its fields are
 * read without an instance. Code that needs an entry should refer to the field by name, not copy
 * the hexadecimal number. The number belongs to this table and can shift when entries are added or
 * removed.
 */
public final class R$mipmap {
  /**
   * The right_bottom level 3 run starts here at 0x7f0e014c and adds one per field. Example: 3_21
   * is 0x7f0e014c, 3_23 is 0x7f0e014d and 3_9 is 0x7f0e0150, five fields and five consecutive
   * values.
   */
  public static final int bg_noble_danmu_right_bottom_level_3_21 = 0x7f0e014c;

  public static final int bg_noble_danmu_right_bottom_level_3_23 = 0x7f0e014d;

  /**
   * The second number sorts as text, not as a number, so suffix 6 comes after 23. That is why 3_6
   * gets 0x7f0e014e, a larger value than 3_21. Code must not work out an ID by adding a level or
   * suffix to a base value; reading the named field is the only mapping this table supports.
   */
  public static final int bg_noble_danmu_right_bottom_level_3_6 = 0x7f0e014e;

  public static final int bg_noble_danmu_right_bottom_level_3_8 = 0x7f0e014f;

  public static final int bg_noble_danmu_right_bottom_level_3_9 = 0x7f0e0150;

  /**
   * Level 4 of right_bottom continues right after level 3's last value (0x7f0e0150), running
   * 0x7f0e0151 to 0x7f0e015e. That is fourteen fields for suffixes 6, 8, 9, 10 to 17, 19, 21 and
   * 23. Suffixes 18, 20 and 22 have no field, so code that builds a name from a running counter
   * must skip them or handle a missing entry.
   */
  public static final int bg_noble_danmu_right_bottom_level_4_10 = 0x7f0e0151;

  public static final int bg_noble_danmu_right_bottom_level_4_11 = 0x7f0e0152;

  public static final int bg_noble_danmu_right_bottom_level_4_12 = 0x7f0e0153;

  public static final int bg_noble_danmu_right_bottom_level_4_13 = 0x7f0e0154;

  public static final int bg_noble_danmu_right_bottom_level_4_14 = 0x7f0e0155;

  public static final int bg_noble_danmu_right_bottom_level_4_15 = 0x7f0e0156;

  public static final int bg_noble_danmu_right_bottom_level_4_16 = 0x7f0e0157;

  public static final int bg_noble_danmu_right_bottom_level_4_17 = 0x7f0e0158;

  /**
   * The same gap appears here: suffix 17 is followed directly by 19, and 0x7f0e0158 by 0x7f0e0159,
   * with nothing for 18 between them.
   */
  public static final int bg_noble_danmu_right_bottom_level_4_19 = 0x7f0e0159;

  public static final int bg_noble_danmu_right_bottom_level_4_21 = 0x7f0e015a;

  public static final int bg_noble_danmu_right_bottom_level_4_23 = 0x7f0e015b;

  public static final int bg_noble_danmu_right_bottom_level_4_6 = 0x7f0e015c;

  public static final int bg_noble_danmu_right_bottom_level_4_8 = 0x7f0e015d;

  public static final int bg_noble_danmu_right_bottom_level_4_9 = 0x7f0e015e;

  /**
   * Level 5 uses the same fourteen suffixes as level 4 and takes 0x7f0e015f to 0x7f0e016c. So 5_10
   * is 0x7f0e015f, which is 4_10 plus fourteen (0x7f0e0151 + 0xe). That fixed stride holds only
   * while every level keeps the same suffix set.
   */
  public static final int bg_noble_danmu_right_bottom_level_5_10 = 0x7f0e015f;

  public static final int bg_noble_danmu_right_bottom_level_5_11 = 0x7f0e0160;

  public static final int bg_noble_danmu_right_bottom_level_5_12 = 0x7f0e0161;

  public static final int bg_noble_danmu_right_bottom_level_5_13 = 0x7f0e0162;

  public static final int bg_noble_danmu_right_bottom_level_5_14 = 0x7f0e0163;

  public static final int bg_noble_danmu_right_bottom_level_5_15 = 0x7f0e0164;

  public static final int bg_noble_danmu_right_bottom_level_5_16 = 0x7f0e0165;

  public static final int bg_noble_danmu_right_bottom_level_5_17 = 0x7f0e0166;

  public static final int bg_noble_danmu_right_bottom_level_5_19 = 0x7f0e0167;

  public static final int bg_noble_danmu_right_bottom_level_5_21 = 0x7f0e0168;

  public static final int bg_noble_danmu_right_bottom_level_5_23 = 0x7f0e0169;

  public static final int bg_noble_danmu_right_bottom_level_5_6 = 0x7f0e016a;

  public static final int bg_noble_danmu_right_bottom_level_5_8 = 0x7f0e016b;

  public static final int bg_noble_danmu_right_bottom_level_5_9 = 0x7f0e016c;

  /**
   * Level 6 again repeats the fourteen-suffix layout, from 0x7f0e016d for 6_10 to 0x7f0e017a for
   * 6_9. The order inside the level matches levels 4 and 5 exactly.
   */
  public static final int bg_noble_danmu_right_bottom_level_6_10 = 0x7f0e016d;

  public static final int bg_noble_danmu_right_bottom_level_6_11 = 0x7f0e016e;

  public static final int bg_noble_danmu_right_bottom_level_6_12 = 0x7f0e016f;

  public static final int bg_noble_danmu_right_bottom_level_6_13 = 0x7f0e0170;

  public static final int bg_noble_danmu_right_bottom_level_6_14 = 0x7f0e0171;

  public static final int bg_noble_danmu_right_bottom_level_6_15 = 0x7f0e0172;

  public static final int bg_noble_danmu_right_bottom_level_6_16 = 0x7f0e0173;

  public static final int bg_noble_danmu_right_bottom_level_6_17 = 0x7f0e0174;

  public static final int bg_noble_danmu_right_bottom_level_6_19 = 0x7f0e0175;

  public static final int bg_noble_danmu_right_bottom_level_6_21 = 0x7f0e0176;

  public static final int bg_noble_danmu_right_bottom_level_6_23 = 0x7f0e0177;

  public static final int bg_noble_danmu_right_bottom_level_6_6 = 0x7f0e0178;

  public static final int bg_noble_danmu_right_bottom_level_6_8 = 0x7f0e0179;

  public static final int bg_noble_danmu_right_bottom_level_6_9 = 0x7f0e017a;

  /**
   * Level 7 is the last right_bottom level, 0x7f0e017b to 0x7f0e0188. As in the other levels, 7_6,
   * 7_8 and 7_9 come last because their suffixes sort after 23 as text.
   */
  public static final int bg_noble_danmu_right_bottom_level_7_10 = 0x7f0e017b;

  public static final int bg_noble_danmu_right_bottom_level_7_11 = 0x7f0e017c;

  public static final int bg_noble_danmu_right_bottom_level_7_12 = 0x7f0e017d;

  public static final int bg_noble_danmu_right_bottom_level_7_13 = 0x7f0e017e;

  public static final int bg_noble_danmu_right_bottom_level_7_14 = 0x7f0e017f;

  public static final int bg_noble_danmu_right_bottom_level_7_15 = 0x7f0e0180;

  public static final int bg_noble_danmu_right_bottom_level_7_16 = 0x7f0e0181;

  public static final int bg_noble_danmu_right_bottom_level_7_17 = 0x7f0e0182;

  public static final int bg_noble_danmu_right_bottom_level_7_19 = 0x7f0e0183;

  public static final int bg_noble_danmu_right_bottom_level_7_21 = 0x7f0e0184;

  public static final int bg_noble_danmu_right_bottom_level_7_23 = 0x7f0e0185;

  public static final int bg_noble_danmu_right_bottom_level_7_6 = 0x7f0e0186;

  public static final int bg_noble_danmu_right_bottom_level_7_8 = 0x7f0e0187;

  public static final int bg_noble_danmu_right_bottom_level_7_9 = 0x7f0e0188;

  public static final int bg_noble_danmu_right_top_level_3_0;

  /**
   * The right_top level 4 run uses a different suffix set from right_bottom: 0, 1, 2, every even
   * number up to 22, and 23. That makes fourteen fields from 0x7f0e018a to 0x7f0e0197. A suffix
   * valid for one prefix is therefore not proof that the same suffix exists under another prefix.
   */
  public static final int bg_noble_danmu_right_top_level_4_0 = 0x7f0e018a;

  public static final int bg_noble_danmu_right_top_level_4_1 = 0x7f0e018b;

  public static final int bg_noble_danmu_right_top_level_4_10 = 0x7f0e018c;

  public static final int bg_noble_danmu_right_top_level_4_12 = 0x7f0e018d;

  public static final int bg_noble_danmu_right_top_level_4_14 = 0x7f0e018e;

  public static final int bg_noble_danmu_right_top_level_4_16 = 0x7f0e018f;

  public static final int bg_noble_danmu_right_top_level_4_18 = 0x7f0e0190;

  /**
   * Text ordering puts suffix 2 after 18 here, so 4_2 is 0x7f0e0191 while 4_10 is the smaller
   * 0x7f0e018c.
   */
  public static final int bg_noble_danmu_right_top_level_4_2 = 0x7f0e0191;

  public static final int bg_noble_danmu_right_top_level_4_20 = 0x7f0e0192;

  public static final int bg_noble_danmu_right_top_level_4_22 = 0x7f0e0193;

  public static final int bg_noble_danmu_right_top_level_4_23 = 0x7f0e0194;

  public static final int bg_noble_danmu_right_top_level_4_4 = 0x7f0e0195;

  public static final int bg_noble_danmu_right_top_level_4_6 = 0x7f0e0196;

  public static final int bg_noble_danmu_right_top_level_4_8 = 0x7f0e0197;

  /**
   * Level 5 of right_top repeats level 4's fourteen suffixes in the same order, 0x7f0e0198 to
   * 0x7f0e01a5. Each field is its level 4 counterpart plus fourteen, for example 5_0 = 0x7f0e018a
   * + 0xe.
   */
  public static final int bg_noble_danmu_right_top_level_5_0 = 0x7f0e0198;

  public static final int bg_noble_danmu_right_top_level_5_1 = 0x7f0e0199;

  public static final int bg_noble_danmu_right_top_level_5_10 = 0x7f0e019a;

  public static final int bg_noble_danmu_right_top_level_5_12 = 0x7f0e019b;

  public static final int bg_noble_danmu_right_top_level_5_14 = 0x7f0e019c;

  public static final int bg_noble_danmu_right_top_level_5_16 = 0x7f0e019d;

  public static final int bg_noble_danmu_right_top_level_5_18 = 0x7f0e019e;

  public static final int bg_noble_danmu_right_top_level_5_2 = 0x7f0e019f;

  public static final int bg_noble_danmu_right_top_level_5_20 = 0x7f0e01a0;

  public static final int bg_noble_danmu_right_top_level_5_22 = 0x7f0e01a1;

  public static final int bg_noble_danmu_right_top_level_5_23 = 0x7f0e01a2;

  public static final int bg_noble_danmu_right_top_level_5_4 = 0x7f0e01a3;

  public static final int bg_noble_danmu_right_top_level_5_6 = 0x7f0e01a4;

  public static final int bg_noble_danmu_right_top_level_5_8 = 0x7f0e01a5;

  /**
   * Level 6 of right_top occupies 0x7f0e01a6 to 0x7f0e01b3, with the same suffix layout as levels
   * 4 and 5.
   */
  public static final int bg_noble_danmu_right_top_level_6_0 = 0x7f0e01a6;

  public static final int bg_noble_danmu_right_top_level_6_1 = 0x7f0e01a7;

  public static final int bg_noble_danmu_right_top_level_6_10 = 0x7f0e01a8;

  public static final int bg_noble_danmu_right_top_level_6_12 = 0x7f0e01a9;

  public static final int bg_noble_danmu_right_top_level_6_14 = 0x7f0e01aa;

  public static final int bg_noble_danmu_right_top_level_6_16 = 0x7f0e01ab;

  public static final int bg_noble_danmu_right_top_level_6_18 = 0x7f0e01ac;

  public static final int bg_noble_danmu_right_top_level_6_2 = 0x7f0e01ad;

  public static final int bg_noble_danmu_right_top_level_6_20 = 0x7f0e01ae;

  public static final int bg_noble_danmu_right_top_level_6_22 = 0x7f0e01af;

  public static final int bg_noble_danmu_right_top_level_6_23 = 0x7f0e01b0;

  public static final int bg_noble_danmu_right_top_level_6_4 = 0x7f0e01b1;

  public static final int bg_noble_danmu_right_top_level_6_6 = 0x7f0e01b2;

  public static final int bg_noble_danmu_right_top_level_6_8 = 0x7f0e01b3;

  /**
   * Level 7 of right_top runs from 0x7f0e01b4 to 0x7f0e01c1 and ends with 7_8. It closes the
   * right_top runs that have a value.
   */
  public static final int bg_noble_danmu_right_top_level_7_0 = 0x7f0e01b4;

  public static final int bg_noble_danmu_right_top_level_7_1 = 0x7f0e01b5;

  public static final int bg_noble_danmu_right_top_level_7_10 = 0x7f0e01b6;

  public static final int bg_noble_danmu_right_top_level_7_12 = 0x7f0e01b7;

  public static final int bg_noble_danmu_right_top_level_7_14 = 0x7f0e01b8;

  public static final int bg_noble_danmu_right_top_level_7_16 = 0x7f0e01b9;

  public static final int bg_noble_danmu_right_top_level_7_18 = 0x7f0e01ba;

  public static final int bg_noble_danmu_right_top_level_7_2 = 0x7f0e01bb;

  public static final int bg_noble_danmu_right_top_level_7_20 = 0x7f0e01bc;

  public static final int bg_noble_danmu_right_top_level_7_22 = 0x7f0e01bd;

  public static final int bg_noble_danmu_right_top_level_7_23 = 0x7f0e01be;

  public static final int bg_noble_danmu_right_top_level_7_4 = 0x7f0e01bf;

  public static final int bg_noble_danmu_right_top_level_7_6 = 0x7f0e01c0;

  public static final int bg_noble_danmu_right_top_level_7_8 = 0x7f0e01c1;

  /**
   * The only top_center field has just a level and no second number. It takes the next value,
   * 0x7f0e01c2, right after right_top 7_8.
   */
  public static final int bg_noble_danmu_top_center_level_2 = 0x7f0e01c2;

  /**
   * The frame runs start with level 1 at 0x7f0e01c3. Each frame level has thirteen fields, but the
   * suffix sets are not all the same. Level 1 has 10 to 15, 17, 19, 21, 23 and the odd values 5,
   * 7, 9, with no 16.
   */
  public static final int bg_noble_frame_level_1_10 = 0x7f0e01c3;

  public static final int bg_noble_frame_level_1_11 = 0x7f0e01c4;

  public static final int bg_noble_frame_level_1_12 = 0x7f0e01c5;

  public static final int bg_noble_frame_level_1_13 = 0x7f0e01c6;

  public static final int bg_noble_frame_level_1_14 = 0x7f0e01c7;

  public static final int bg_noble_frame_level_1_15 = 0x7f0e01c8;

  public static final int bg_noble_frame_level_1_17 = 0x7f0e01c9;

  public static final int bg_noble_frame_level_1_19 = 0x7f0e01ca;

  public static final int bg_noble_frame_level_1_21 = 0x7f0e01cb;

  public static final int bg_noble_frame_level_1_23 = 0x7f0e01cc;

  public static final int bg_noble_frame_level_1_5 = 0x7f0e01cd;

  public static final int bg_noble_frame_level_1_7 = 0x7f0e01ce;

  public static final int bg_noble_frame_level_1_9 = 0x7f0e01cf;

  /**
   * Frame level 2, from 0x7f0e01d0 to 0x7f0e01dc, differs from level 1. It has suffix 16 but no
   * 14, so 2_13 (0x7f0e01d3) is followed by 2_15 (0x7f0e01d4).
   */
  public static final int bg_noble_frame_level_2_10 = 0x7f0e01d0;

  public static final int bg_noble_frame_level_2_11 = 0x7f0e01d1;

  public static final int bg_noble_frame_level_2_12 = 0x7f0e01d2;

  public static final int bg_noble_frame_level_2_13 = 0x7f0e01d3;

  public static final int bg_noble_frame_level_2_15 = 0x7f0e01d4;

  public static final int bg_noble_frame_level_2_16 = 0x7f0e01d5;

  public static final int bg_noble_frame_level_2_17 = 0x7f0e01d6;

  public static final int bg_noble_frame_level_2_19 = 0x7f0e01d7;

  public static final int bg_noble_frame_level_2_21 = 0x7f0e01d8;

  public static final int bg_noble_frame_level_2_23 = 0x7f0e01d9;

  public static final int bg_noble_frame_level_2_5 = 0x7f0e01da;

  public static final int bg_noble_frame_level_2_7 = 0x7f0e01db;

  public static final int bg_noble_frame_level_2_9 = 0x7f0e01dc;

  /**
   * Frame level 3 has 14 but no 13: 3_12 is 0x7f0e01df and 3_14 is 0x7f0e01e0. It runs to
   * 0x7f0e01e9, so the level has thirteen fields like its neighbours but with a different set.
   */
  public static final int bg_noble_frame_level_3_10 = 0x7f0e01dd;

  public static final int bg_noble_frame_level_3_11 = 0x7f0e01de;

  public static final int bg_noble_frame_level_3_12 = 0x7f0e01df;

  public static final int bg_noble_frame_level_3_14 = 0x7f0e01e0;

  public static final int bg_noble_frame_level_3_15 = 0x7f0e01e1;

  public static final int bg_noble_frame_level_3_16 = 0x7f0e01e2;

  public static final int bg_noble_frame_level_3_17 = 0x7f0e01e3;

  public static final int bg_noble_frame_level_3_19 = 0x7f0e01e4;

  public static final int bg_noble_frame_level_3_21 = 0x7f0e01e5;

  public static final int bg_noble_frame_level_3_23 = 0x7f0e01e6;

  public static final int bg_noble_frame_level_3_5 = 0x7f0e01e7;

  public static final int bg_noble_frame_level_3_7 = 0x7f0e01e8;

  public static final int bg_noble_frame_level_3_9 = 0x7f0e01e9;

  /**
   * Frame levels 4 to 6 share one layout: every suffix from 10 to 17, then 19, 21, 5, 7 and 9.
   * There is no 23, unlike levels 1 to 3. Level 4 runs 0x7f0e01ea to 0x7f0e01f6.
   */
  public static final int bg_noble_frame_level_4_10 = 0x7f0e01ea;

  public static final int bg_noble_frame_level_4_11 = 0x7f0e01eb;

  public static final int bg_noble_frame_level_4_12 = 0x7f0e01ec;

  public static final int bg_noble_frame_level_4_13 = 0x7f0e01ed;

  public static final int bg_noble_frame_level_4_14 = 0x7f0e01ee;

  public static final int bg_noble_frame_level_4_15 = 0x7f0e01ef;

  public static final int bg_noble_frame_level_4_16 = 0x7f0e01f0;

  public static final int bg_noble_frame_level_4_17 = 0x7f0e01f1;

  public static final int bg_noble_frame_level_4_19 = 0x7f0e01f2;

  public static final int bg_noble_frame_level_4_21 = 0x7f0e01f3;

  public static final int bg_noble_frame_level_4_5 = 0x7f0e01f4;

  public static final int bg_noble_frame_level_4_7 = 0x7f0e01f5;

  public static final int bg_noble_frame_level_4_9 = 0x7f0e01f6;

  /**
   * Frame level 5 repeats level 4's thirteen suffixes, 0x7f0e01f7 to 0x7f0e0203, each value
   * thirteen above its level 4 match. Example: 5_10 = 0x7f0e01ea + 0xd.
   */
  public static final int bg_noble_frame_level_5_10 = 0x7f0e01f7;

  public static final int bg_noble_frame_level_5_11 = 0x7f0e01f8;

  public static final int bg_noble_frame_level_5_12 = 0x7f0e01f9;

  public static final int bg_noble_frame_level_5_13 = 0x7f0e01fa;

  public static final int bg_noble_frame_level_5_14 = 0x7f0e01fb;

  public static final int bg_noble_frame_level_5_15 = 0x7f0e01fc;

  public static final int bg_noble_frame_level_5_16 = 0x7f0e01fd;

  public static final int bg_noble_frame_level_5_17 = 0x7f0e01fe;

  public static final int bg_noble_frame_level_5_19 = 0x7f0e01ff;

  public static final int bg_noble_frame_level_5_21 = 0x7f0e0200;

  public static final int bg_noble_frame_level_5_5 = 0x7f0e0201;

  public static final int bg_noble_frame_level_5_7 = 0x7f0e0202;

  public static final int bg_noble_frame_level_5_9 = 0x7f0e0203;

  /**
   * Frame level 6 continues the stride of thirteen, from 0x7f0e0204 for 6_10 to 0x7f0e0210 for
   * 6_9.
   */
  public static final int bg_noble_frame_level_6_10 = 0x7f0e0204;

  public static final int bg_noble_frame_level_6_11 = 0x7f0e0205;

  public static final int bg_noble_frame_level_6_12 = 0x7f0e0206;

  public static final int bg_noble_frame_level_6_13 = 0x7f0e0207;

  public static final int bg_noble_frame_level_6_14 = 0x7f0e0208;

  public static final int bg_noble_frame_level_6_15 = 0x7f0e0209;

  public static final int bg_noble_frame_level_6_16 = 0x7f0e020a;

  public static final int bg_noble_frame_level_6_17 = 0x7f0e020b;

  public static final int bg_noble_frame_level_6_19 = 0x7f0e020c;

  public static final int bg_noble_frame_level_6_21 = 0x7f0e020d;

  public static final int bg_noble_frame_level_6_5 = 0x7f0e020e;

  public static final int bg_noble_frame_level_6_7 = 0x7f0e020f;

  public static final int bg_noble_frame_level_6_9 = 0x7f0e0210;

  /**
   * Frame level 7 returns to level 1's suffix set: 16 is missing and 23 is present, so 7_15
   * (0x7f0e0216) is followed by 7_17 (0x7f0e0217). The level ends at 0x7f0e021d.
   */
  public static final int bg_noble_frame_level_7_10 = 0x7f0e0211;

  public static final int bg_noble_frame_level_7_11 = 0x7f0e0212;

  public static final int bg_noble_frame_level_7_12 = 0x7f0e0213;

  public static final int bg_noble_frame_level_7_13 = 0x7f0e0214;

  public static final int bg_noble_frame_level_7_14 = 0x7f0e0215;

  public static final int bg_noble_frame_level_7_15 = 0x7f0e0216;

  public static final int bg_noble_frame_level_7_17 = 0x7f0e0217;

  public static final int bg_noble_frame_level_7_19 = 0x7f0e0218;

  public static final int bg_noble_frame_level_7_21 = 0x7f0e0219;

  public static final int bg_noble_frame_level_7_23 = 0x7f0e021a;

  public static final int bg_noble_frame_level_7_5 = 0x7f0e021b;

  public static final int bg_noble_frame_level_7_7 = 0x7f0e021c;

  public static final int bg_noble_frame_level_7_9 = 0x7f0e021d;

  public static final int bg_noble_global_level_1;

  public static final int bg_noble_global_level_2;

  public static final int bg_noble_global_level_3;

  public static final int bg_noble_global_level_4;

  public static final int bg_noble_global_level_5;

  public static final int bg_noble_global_level_6;

  public static final int bg_noble_global_level_7;

  /**
   * The join runs have fifteen fields per level: every suffix from 10 to 19, then 3, 5, 7, 8 and 9
   * in text order. Level 1 spans 0x7f0e0225 to 0x7f0e0233.
   */
  public static final int bg_noble_join_level_1_10 = 0x7f0e0225;

  public static final int bg_noble_join_level_1_11 = 0x7f0e0226;

  public static final int bg_noble_join_level_1_12 = 0x7f0e0227;

  public static final int bg_noble_join_level_1_13 = 0x7f0e0228;

  public static final int bg_noble_join_level_1_14 = 0x7f0e0229;

  public static final int bg_noble_join_level_1_15 = 0x7f0e022a;

  public static final int bg_noble_join_level_1_16 = 0x7f0e022b;

  public static final int bg_noble_join_level_1_17 = 0x7f0e022c;

  public static final int bg_noble_join_level_1_18 = 0x7f0e022d;

  public static final int bg_noble_join_level_1_19 = 0x7f0e022e;

  /**
   * Suffix 3 sorts after 19 as text, so 1_3 is 0x7f0e022f, larger than the value for 1_19.
   */
  public static final int bg_noble_join_level_1_3 = 0x7f0e022f;

  public static final int bg_noble_join_level_1_5 = 0x7f0e0230;

  public static final int bg_noble_join_level_1_7 = 0x7f0e0231;

  public static final int bg_noble_join_level_1_8 = 0x7f0e0232;

  public static final int bg_noble_join_level_1_9 = 0x7f0e0233;

  /**
   * Join level 2 repeats the fifteen-suffix layout, 0x7f0e0234 to 0x7f0e0242, each value fifteen
   * above level 1. Example: 2_10 = 0x7f0e0225 + 0xf.
   */
  public static final int bg_noble_join_level_2_10 = 0x7f0e0234;

  public static final int bg_noble_join_level_2_11 = 0x7f0e0235;

  public static final int bg_noble_join_level_2_12 = 0x7f0e0236;

  public static final int bg_noble_join_level_2_13 = 0x7f0e0237;

  public static final int bg_noble_join_level_2_14 = 0x7f0e0238;

  public static final int bg_noble_join_level_2_15 = 0x7f0e0239;

  public static final int bg_noble_join_level_2_16 = 0x7f0e023a;

  public static final int bg_noble_join_level_2_17 = 0x7f0e023b;

  public static final int bg_noble_join_level_2_18 = 0x7f0e023c;

  public static final int bg_noble_join_level_2_19 = 0x7f0e023d;

  public static final int bg_noble_join_level_2_3 = 0x7f0e023e;

  public static final int bg_noble_join_level_2_5 = 0x7f0e023f;

  public static final int bg_noble_join_level_2_7 = 0x7f0e0240;

  public static final int bg_noble_join_level_2_8 = 0x7f0e0241;

  public static final int bg_noble_join_level_2_9 = 0x7f0e0242;

  /**
   * Join level 3 spans 0x7f0e0243 to 0x7f0e0251, with the same suffix order as levels 1 and 2.
   */
  public static final int bg_noble_join_level_3_10 = 0x7f0e0243;

  public static final int bg_noble_join_level_3_11 = 0x7f0e0244;

  public static final int bg_noble_join_level_3_12 = 0x7f0e0245;

  public static final int bg_noble_join_level_3_13 = 0x7f0e0246;

  public static final int bg_noble_join_level_3_14 = 0x7f0e0247;

  public static final int bg_noble_join_level_3_15 = 0x7f0e0248;

  public static final int bg_noble_join_level_3_16 = 0x7f0e0249;

  public static final int bg_noble_join_level_3_17 = 0x7f0e024a;

  public static final int bg_noble_join_level_3_18 = 0x7f0e024b;

  public static final int bg_noble_join_level_3_19 = 0x7f0e024c;

  public static final int bg_noble_join_level_3_3 = 0x7f0e024d;

  public static final int bg_noble_join_level_3_5 = 0x7f0e024e;

  public static final int bg_noble_join_level_3_7 = 0x7f0e024f;

  public static final int bg_noble_join_level_3_8 = 0x7f0e0250;

  public static final int bg_noble_join_level_3_9 = 0x7f0e0251;

  /**
   * Join level 4 spans 0x7f0e0252 to 0x7f0e0260. It keeps the stride of fifteen, so 4_10 is 3_10
   * (0x7f0e0243) plus 0xf.
   */
  public static final int bg_noble_join_level_4_10 = 0x7f0e0252;

  public static final int bg_noble_join_level_4_11 = 0x7f0e0253;

  public static final int bg_noble_join_level_4_12 = 0x7f0e0254;

  public static final int bg_noble_join_level_4_13 = 0x7f0e0255;

  public static final int bg_noble_join_level_4_14 = 0x7f0e0256;

  public static final int bg_noble_join_level_4_15 = 0x7f0e0257;

  public static final int bg_noble_join_level_4_16 = 0x7f0e0258;

  public static final int bg_noble_join_level_4_17 = 0x7f0e0259;

  public static final int bg_noble_join_level_4_18 = 0x7f0e025a;

  public static final int bg_noble_join_level_4_19 = 0x7f0e025b;

  public static final int bg_noble_join_level_4_3 = 0x7f0e025c;

  public static final int bg_noble_join_level_4_5 = 0x7f0e025d;

  public static final int bg_noble_join_level_4_7 = 0x7f0e025e;

  public static final int bg_noble_join_level_4_8 = 0x7f0e025f;

  public static final int bg_noble_join_level_4_9 = 0x7f0e0260;

  /**
   * Join level 5 starts at 0x7f0e0261 and steps by one through 5_14 at 0x7f0e0265, the last field
   * in the class. Only suffixes 10 to 14 are declared for this level.
   */
  public static final int bg_noble_join_level_5_10 = 0x7f0e0261;

  public static final int bg_noble_join_level_5_11 = 0x7f0e0262;

  public static final int bg_noble_join_level_5_12 = 0x7f0e0263;

  public static final int bg_noble_join_level_5_13 = 0x7f0e0264;

  public static final int bg_noble_join_level_5_14 = 0x7f0e0265;
}
