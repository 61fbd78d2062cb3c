/*
 * Maps each mipmap image name in com.nornelio.main to a fixed int resource identifier that Android's
 * resource APIs accept when loading that image. Every field is a static final int, so callers read
 * the constants directly and never create an instance. The names are sorted as plain strings, and
 * where a value is shown it is exactly one above the value of the field before it. Code that picks
 * an image from a number, such as a level, has to choose the field by name. The value is
 * string-ordered, so it cannot be worked out from the number.
 */
package com.nornelio.main;

/**
 * The class is final and holds only static constants. Its job is done at compile time, when
 * callers read these fields.
 */
public final class R$mipmap {
  /**
   * Each field here has a constant initializer, so it is a compile-time constant and javac copies
   * its value into the code that reads it. If a value changes, every user must be recompiled, or
   * that user keeps the old number. The table starts at 0x7f0e0000 and counts up by one per field,
   * so angel_center_card is 0x7f0e0001.
   */
  public static final int angel_center_atime=0x7f0e0000;
  public static final int angel_center_card=0x7f0e0001;
  public static final int angel_center_diamond=0x7f0e0002;
  public static final int angel_center_vtime=0x7f0e0003;
  /**
   * The arrow images follow the angel_center group in string order: "angel" sorts before "arrow".
   * Their values carry on the count from 0x7f0e0004 to 0x7f0e0006.
   */
  public static final int arrow_bottom=0x7f0e0004;
  public static final int arrow_right_white=0x7f0e0005;
  public static final int arrow_white_left=0x7f0e0006;
  /**
   * beauty_reset sorts between the arrow and bg_ names, so it takes 0x7f0e0007, and the long bg_
   * run starts right after it.
   */
  public static final int beauty_reset=0x7f0e0007;
  /**
   * The bg_ names sort character by character, and '_' comes after the lowercase letters. That is
   * why bg_aperture, with 0x7f0e0008, comes before the bg_a… and bg_b… entries that follow.
   */
  public static final int bg_aperture=0x7f0e0008;
  /**
   * The three bg_btn_ entries sort by their last word (cancel, more, wish), which gives
   * 0x7f0e000d, 0x7f0e000e and 0x7f0e000f.
   */
  public static final int bg_btn_cancel=0x7f0e000d;
  public static final int bg_btn_more=0x7f0e000e;
  public static final int bg_btn_wish=0x7f0e000f;
  public static final int bg_buy_pink_vip_top=0x7f0e0010;
  /**
   * The chat card backgrounds take consecutive values. bg_chat_system_card is 0x7f0e0013 and the
   * two bg_chat_user_ entries follow at 0x7f0e0014 and 0x7f0e0015.
   */
  public static final int bg_chat_system_card=0x7f0e0013;
  public static final int bg_chat_user_card=0x7f0e0014;
  public static final int bg_chat_user_con=0x7f0e0015;
  /**
   * The normal and selected check-user images are adjacent, at 0x7f0e0016 and 0x7f0e0017, so they
   * are easy to pair by value.
   */
  public static final int bg_check_user_nomarl=0x7f0e0016;
  public static final int bg_check_user_selected=0x7f0e0017;
  public static final int bg_contacts_notice_bg=0x7f0e0018;
  /**
   * The contribute item suffixes sort as words, not as ranks: one (0x7f0e0019), three
   * (0x7f0e001a), top1, top2, two (0x7f0e001d). Picking by position would give the wrong image.
   */
  public static final int bg_contribute_item_one=0x7f0e0019;
  public static final int bg_contribute_item_three=0x7f0e001a;
  public static final int bg_contribute_item_top1=0x7f0e001b;
  public static final int bg_contribute_item_top2=0x7f0e001c;
  public static final int bg_contribute_item_two=0x7f0e001d;
  public static final int bg_contribute_selected=0x7f0e001e;
  /**
   * The daily bonus images sort "get" before "top", at 0x7f0e001f and 0x7f0e0020.
   */
  public static final int bg_daily_bonus_get=0x7f0e001f;
  public static final int bg_daily_bonus_top=0x7f0e0020;
  public static final int bg_dialog_open_tip=0x7f0e0021;
  public static final int bg_dynamic_state_live=0x7f0e0022;
  public static final int bg_family_consumption=0x7f0e0023;
  public static final int bg_family_label=0x7f0e0024;
  /**
   * The family level suffixes are English words, so string order is five, four, one, three, two.
   * For example, bg_family_level_one is 0x7f0e0027, two entries after bg_family_level_five at
   * 0x7f0e0025.
   */
  public static final int bg_family_level_five=0x7f0e0025;
  public static final int bg_family_level_four=0x7f0e0026;
  public static final int bg_family_level_one=0x7f0e0027;
  public static final int bg_family_level_three=0x7f0e0028;
  public static final int bg_family_level_two=0x7f0e0029;
  public static final int bg_family_task_pro=0x7f0e002a;
  public static final int bg_free_lottery=0x7f0e002c;
  public static final int bg_game_center=0x7f0e002d;
  public static final int bg_game_center2=0x7f0e002e;
  public static final int bg_game_contain=0x7f0e002f;
  public static final int bg_game_rule_sure=0x7f0e0030;
  /**
   * The bg_global_ number suffixes sort as text, not as numbers. The list runs 0, 10, 12 … 18,
   * then 2. So bg_global_0 is 0x7f0e0031, bg_global_10 is 0x7f0e0032 and bg_global_2 is
   * 0x7f0e0037. The 23 entries end with bg_global_8 at 0x7f0e0047.
   */
  public static final int bg_global_0=0x7f0e0031;
  public static final int bg_global_10=0x7f0e0032;
  public static final int bg_global_12=0x7f0e0033;
  public static final int bg_global_14=0x7f0e0034;
  public static final int bg_global_16=0x7f0e0035;
  public static final int bg_global_18=0x7f0e0036;
  public static final int bg_global_2=0x7f0e0037;
  public static final int bg_global_20=0x7f0e0038;
  public static final int bg_global_22=0x7f0e0039;
  public static final int bg_global_24=0x7f0e003a;
  public static final int bg_global_26=0x7f0e003b;
  public static final int bg_global_28=0x7f0e003c;
  public static final int bg_global_30=0x7f0e003d;
  public static final int bg_global_32=0x7f0e003e;
  public static final int bg_global_34=0x7f0e003f;
  public static final int bg_global_36=0x7f0e0040;
  public static final int bg_global_38=0x7f0e0041;
  public static final int bg_global_4=0x7f0e0042;
  public static final int bg_global_40=0x7f0e0043;
  public static final int bg_global_42=0x7f0e0044;
  public static final int bg_global_44=0x7f0e0045;
  public static final int bg_global_6=0x7f0e0046;
  public static final int bg_global_8=0x7f0e0047;
  /**
   * The eight bg_global_game_ entries use the same text order (0, 10, 12, 14, 2, 4, 6, 8) and fill
   * 0x7f0e0048 to 0x7f0e004f.
   */
  public static final int bg_global_game_0=0x7f0e0048;
  public static final int bg_global_game_10=0x7f0e0049;
  public static final int bg_global_game_12=0x7f0e004a;
  public static final int bg_global_game_14=0x7f0e004b;
  public static final int bg_global_game_2=0x7f0e004c;
  public static final int bg_global_game_4=0x7f0e004d;
  public static final int bg_global_game_6=0x7f0e004e;
  public static final int bg_global_game_8=0x7f0e004f;
  /**
   * bg_global_gift comes between the game and lucky groups because "gift" sorts after "game" and
   * before "lucky". It takes 0x7f0e0050 and pushes the lucky group to start at 0x7f0e0051.
   */
  public static final int bg_global_gift=0x7f0e0050;
  /**
   * The lucky group reuses the game group's suffix set and order, so bg_global_lucky_N is always
   * 0x7f0e0009 above bg_global_game_N. For example, lucky_4 is 0x7f0e0056 and game_4 is
   * 0x7f0e004d.
   */
  public static final int bg_global_lucky_0=0x7f0e0051;
  public static final int bg_global_lucky_10=0x7f0e0052;
  public static final int bg_global_lucky_12=0x7f0e0053;
  public static final int bg_global_lucky_14=0x7f0e0054;
  public static final int bg_global_lucky_2=0x7f0e0055;
  public static final int bg_global_lucky_4=0x7f0e0056;
  public static final int bg_global_lucky_6=0x7f0e0057;
  public static final int bg_global_lucky_8=0x7f0e0058;
  /**
   * The guard backgrounds and the entries that follow, through bg_live_recharge, each take the
   * next value up in name order.
   */
  public static final int bg_guard_buy_top_1=0x7f0e0059;
  public static final int bg_guard_buy_top_2=0x7f0e005a;
  public static final int bg_guard_live=0x7f0e005b;
  public static final int bg_hight_id=0x7f0e005c;
  public static final int bg_hour_list=0x7f0e005d;
  public static final int bg_item_new_user_gift=0x7f0e005e;
  public static final int bg_item_new_user_name=0x7f0e005f;
  public static final int bg_item_pink_vip_privileges=0x7f0e0060;
  public static final int bg_item_wish=0x7f0e0061;
  public static final int bg_item_wish_2=0x7f0e0062;
  public static final int bg_live_buy_coin=0x7f0e0063;
  public static final int bg_live_chat_guid=0x7f0e0064;
  public static final int bg_live_gift_item_bg=0x7f0e0065;
  public static final int bg_live_gift_wall=0x7f0e0066;
  public static final int bg_live_pay_selected=0x7f0e0067;
  public static final int bg_live_pk=0x7f0e0068;
  public static final int bg_live_play_main=0x7f0e0069;
  public static final int bg_live_recharge=0x7f0e006a;
  /**
   * All seven level suffixes here are single digits, so text order matches number order. For level
   * n the value is 0x7f0e006a + n; level 1 is 0x7f0e006b and level 7 is 0x7f0e0071. This only
   * holds while no level has two digits.
   */
  public static final int bg_live_user_noble_level_1=0x7f0e006b;
  public static final int bg_live_user_noble_level_2=0x7f0e006c;
  public static final int bg_live_user_noble_level_3=0x7f0e006d;
  public static final int bg_live_user_noble_level_4=0x7f0e006e;
  public static final int bg_live_user_noble_level_5=0x7f0e006f;
  public static final int bg_live_user_noble_level_6=0x7f0e0070;
  public static final int bg_live_user_noble_level_7=0x7f0e0071;
  /**
   * bg_load_failure and the bg_main_ entries continue the sequence from 0x7f0e0072. In string
   * order "load" comes before "main", and "main" before "medal".
   */
  public static final int bg_load_failure=0x7f0e0072;
  public static final int bg_main_item_bottom=0x7f0e0073;
  public static final int bg_main_me_mall=0x7f0e0074;
  public static final int bg_main_me_task=0x7f0e0075;
  /**
   * The medal images sort by suffix from bg_medal at 0x7f0e0076 to bg_medal_user_right at
   * 0x7f0e0081. The shorter name sorts first, so bg_medal comes before bg_medal_card.
   */
  public static final int bg_medal=0x7f0e0076;
  public static final int bg_medal_card=0x7f0e0077;
  public static final int bg_medal_details=0x7f0e0078;
  public static final int bg_medal_flash=0x7f0e0079;
  public static final int bg_medal_line_left=0x7f0e007a;
  public static final int bg_medal_line_right=0x7f0e007b;
  public static final int bg_medal_list_entrance=0x7f0e007c;
  public static final int bg_medal_null=0x7f0e007d;
  public static final int bg_medal_top=0x7f0e007f;
  public static final int bg_medal_user_left=0x7f0e0080;
  public static final int bg_medal_user_right=0x7f0e0081;
  /**
   * bg_mission_center (0x7f0e0082) sorts before its own _indicator and _small variants because a
   * prefix comes before any longer name that begins with it.
   */
  public static final int bg_mission_center=0x7f0e0082;
  public static final int bg_mission_center_indicator=0x7f0e0083;
  public static final int bg_mission_center_small=0x7f0e0087;
  public static final int bg_mission_item=0x7f0e0088;
  public static final int bg_mission_sign=0x7f0e0089;
  public static final int bg_naming_gift=0x7f0e008a;
  /**
   * As with the live noble levels, single-digit suffixes keep number order. bg_noble_chat_level_n
   * is 0x7f0e008a + n, so level 4 is 0x7f0e008e.
   */
  public static final int bg_noble_chat_level_1=0x7f0e008b;
  public static final int bg_noble_chat_level_2=0x7f0e008c;
  public static final int bg_noble_chat_level_3=0x7f0e008d;
  public static final int bg_noble_chat_level_4=0x7f0e008e;
  public static final int bg_noble_chat_level_5=0x7f0e008f;
  public static final int bg_noble_chat_level_6=0x7f0e0090;
  public static final int bg_noble_chat_level_7=0x7f0e0091;
  /**
   * Only levels 1 and 2 have bottom-right danmu images of this form, at 0x7f0e0092 and 0x7f0e0093.
   */
  public static final int bg_noble_danmu_bottom_right_level_1=0x7f0e0092;
  public static final int bg_noble_danmu_bottom_right_level_2=0x7f0e0093;
  /**
   * Each center-top level block holds the same 14 suffixes in text order: 10, 11, 12, 14, 15, 16,
   * 17, 19, 21, 23, 3, 5, 7, 9. A block for level k therefore starts at 0x7f0e0094 + 14 × (k − 2).
   * Level 2 starts at 0x7f0e0094, and level 7 at 0x7f0e0094 + 70 = 0x7f0e00da.
   */
  public static final int bg_noble_danmu_center_top_level_2_10=0x7f0e0094;
  public static final int bg_noble_danmu_center_top_level_2_11=0x7f0e0095;
  public static final int bg_noble_danmu_center_top_level_2_12=0x7f0e0096;
  public static final int bg_noble_danmu_center_top_level_2_14=0x7f0e0097;
  public static final int bg_noble_danmu_center_top_level_2_15=0x7f0e0098;
  public static final int bg_noble_danmu_center_top_level_2_16=0x7f0e0099;
  public static final int bg_noble_danmu_center_top_level_2_17=0x7f0e009a;
  public static final int bg_noble_danmu_center_top_level_2_19=0x7f0e009b;
  public static final int bg_noble_danmu_center_top_level_2_21=0x7f0e009c;
  public static final int bg_noble_danmu_center_top_level_2_23=0x7f0e009d;
  public static final int bg_noble_danmu_center_top_level_2_3=0x7f0e009e;
  public static final int bg_noble_danmu_center_top_level_2_5=0x7f0e009f;
  public static final int bg_noble_danmu_center_top_level_2_7=0x7f0e00a0;
  public static final int bg_noble_danmu_center_top_level_2_9=0x7f0e00a1;
  /**
   * Level 3 begins 14 after level 2, at 0x7f0e00a2. Its suffix _3 is 0x7f0e00ac, the eleventh
   * slot, because "3" sorts after "23".
   */
  public static final int bg_noble_danmu_center_top_level_3_10=0x7f0e00a2;
  public static final int bg_noble_danmu_center_top_level_3_11=0x7f0e00a3;
  public static final int bg_noble_danmu_center_top_level_3_12=0x7f0e00a4;
  public static final int bg_noble_danmu_center_top_level_3_14=0x7f0e00a5;
  public static final int bg_noble_danmu_center_top_level_3_15=0x7f0e00a6;
  public static final int bg_noble_danmu_center_top_level_3_16=0x7f0e00a7;
  public static final int bg_noble_danmu_center_top_level_3_17=0x7f0e00a8;
  public static final int bg_noble_danmu_center_top_level_3_19=0x7f0e00a9;
  public static final int bg_noble_danmu_center_top_level_3_21=0x7f0e00aa;
  public static final int bg_noble_danmu_center_top_level_3_23=0x7f0e00ab;
  public static final int bg_noble_danmu_center_top_level_3_3=0x7f0e00ac;
  public static final int bg_noble_danmu_center_top_level_3_5=0x7f0e00ad;
  public static final int bg_noble_danmu_center_top_level_3_7=0x7f0e00ae;
  public static final int bg_noble_danmu_center_top_level_3_9=0x7f0e00af;
  /**
   * Level 4 follows at 0x7f0e00b0, with the same 14-slot layout, so suffix 9 is the last entry, at
   * 0x7f0e00bd.
   */
  public static final int bg_noble_danmu_center_top_level_4_10=0x7f0e00b0;
  public static final int bg_noble_danmu_center_top_level_4_11=0x7f0e00b1;
  public static final int bg_noble_danmu_center_top_level_4_12=0x7f0e00b2;
  public static final int bg_noble_danmu_center_top_level_4_14=0x7f0e00b3;
  public static final int bg_noble_danmu_center_top_level_4_15=0x7f0e00b4;
  public static final int bg_noble_danmu_center_top_level_4_16=0x7f0e00b5;
  public static final int bg_noble_danmu_center_top_level_4_17=0x7f0e00b6;
  public static final int bg_noble_danmu_center_top_level_4_19=0x7f0e00b7;
  public static final int bg_noble_danmu_center_top_level_4_21=0x7f0e00b8;
  public static final int bg_noble_danmu_center_top_level_4_23=0x7f0e00b9;
  public static final int bg_noble_danmu_center_top_level_4_3=0x7f0e00ba;
  public static final int bg_noble_danmu_center_top_level_4_5=0x7f0e00bb;
  public static final int bg_noble_danmu_center_top_level_4_7=0x7f0e00bc;
  public static final int bg_noble_danmu_center_top_level_4_9=0x7f0e00bd;
  /**
   * Level 5 starts at 0x7f0e00be. A given suffix sits at the same offset in every block, for
   * example _14 at +3, giving 0x7f0e00c1.
   */
  public static final int bg_noble_danmu_center_top_level_5_10=0x7f0e00be;
  public static final int bg_noble_danmu_center_top_level_5_11=0x7f0e00bf;
  public static final int bg_noble_danmu_center_top_level_5_12=0x7f0e00c0;
  public static final int bg_noble_danmu_center_top_level_5_14=0x7f0e00c1;
  public static final int bg_noble_danmu_center_top_level_5_15=0x7f0e00c2;
  public static final int bg_noble_danmu_center_top_level_5_16=0x7f0e00c3;
  public static final int bg_noble_danmu_center_top_level_5_17=0x7f0e00c4;
  public static final int bg_noble_danmu_center_top_level_5_19=0x7f0e00c5;
  public static final int bg_noble_danmu_center_top_level_5_21=0x7f0e00c6;
  public static final int bg_noble_danmu_center_top_level_5_23=0x7f0e00c7;
  public static final int bg_noble_danmu_center_top_level_5_3=0x7f0e00c8;
  public static final int bg_noble_danmu_center_top_level_5_5=0x7f0e00c9;
  public static final int bg_noble_danmu_center_top_level_5_7=0x7f0e00ca;
  public static final int bg_noble_danmu_center_top_level_5_9=0x7f0e00cb;
  /**
   * Level 6 occupies 0x7f0e00cc to 0x7f0e00d9. This fits the formula: 0x7f0e0094 + 14 × 4 =
   * 0x7f0e00cc.
   */
  public static final int bg_noble_danmu_center_top_level_6_10=0x7f0e00cc;
  public static final int bg_noble_danmu_center_top_level_6_11=0x7f0e00cd;
  public static final int bg_noble_danmu_center_top_level_6_12=0x7f0e00ce;
  public static final int bg_noble_danmu_center_top_level_6_14=0x7f0e00cf;
  public static final int bg_noble_danmu_center_top_level_6_15=0x7f0e00d0;
  public static final int bg_noble_danmu_center_top_level_6_16=0x7f0e00d1;
  public static final int bg_noble_danmu_center_top_level_6_17=0x7f0e00d2;
  public static final int bg_noble_danmu_center_top_level_6_19=0x7f0e00d3;
  public static final int bg_noble_danmu_center_top_level_6_21=0x7f0e00d4;
  public static final int bg_noble_danmu_center_top_level_6_23=0x7f0e00d5;
  public static final int bg_noble_danmu_center_top_level_6_3=0x7f0e00d6;
  public static final int bg_noble_danmu_center_top_level_6_5=0x7f0e00d7;
  public static final int bg_noble_danmu_center_top_level_6_7=0x7f0e00d8;
  public static final int bg_noble_danmu_center_top_level_6_9=0x7f0e00d9;
  /**
   * Level 7 is the last center-top block, 0x7f0e00da to 0x7f0e00e7. It is followed directly by the
   * left-bottom images, since "left" sorts after "center".
   */
  public static final int bg_noble_danmu_center_top_level_7_10=0x7f0e00da;
  public static final int bg_noble_danmu_center_top_level_7_11=0x7f0e00db;
  public static final int bg_noble_danmu_center_top_level_7_12=0x7f0e00dc;
  public static final int bg_noble_danmu_center_top_level_7_14=0x7f0e00dd;
  public static final int bg_noble_danmu_center_top_level_7_15=0x7f0e00de;
  public static final int bg_noble_danmu_center_top_level_7_16=0x7f0e00df;
  public static final int bg_noble_danmu_center_top_level_7_17=0x7f0e00e0;
  public static final int bg_noble_danmu_center_top_level_7_19=0x7f0e00e1;
  public static final int bg_noble_danmu_center_top_level_7_21=0x7f0e00e2;
  public static final int bg_noble_danmu_center_top_level_7_23=0x7f0e00e3;
  public static final int bg_noble_danmu_center_top_level_7_3=0x7f0e00e4;
  public static final int bg_noble_danmu_center_top_level_7_5=0x7f0e00e5;
  public static final int bg_noble_danmu_center_top_level_7_7=0x7f0e00e6;
  public static final int bg_noble_danmu_center_top_level_7_9=0x7f0e00e7;
  /**
   * The left-bottom images exist only for levels 6 and 7. Each has 14 suffixes in text order: 10,
   * 12, 14, 16, 18, 20, 21, 22, 23, 3, 4, 5, 7, 8. Level 6 starts at 0x7f0e00e8 and level 7 at
   * 0x7f0e00e8 + 14 = 0x7f0e00f6.
   */
  public static final int bg_noble_danmu_left_bottom_level_6_10=0x7f0e00e8;
  public static final int bg_noble_danmu_left_bottom_level_6_12=0x7f0e00e9;
  public static final int bg_noble_danmu_left_bottom_level_6_14=0x7f0e00ea;
  public static final int bg_noble_danmu_left_bottom_level_6_16=0x7f0e00eb;
  public static final int bg_noble_danmu_left_bottom_level_6_18=0x7f0e00ec;
  public static final int bg_noble_danmu_left_bottom_level_6_20=0x7f0e00ed;
  public static final int bg_noble_danmu_left_bottom_level_6_21=0x7f0e00ee;
  public static final int bg_noble_danmu_left_bottom_level_6_22=0x7f0e00ef;
  public static final int bg_noble_danmu_left_bottom_level_6_23=0x7f0e00f0;
  public static final int bg_noble_danmu_left_bottom_level_6_3=0x7f0e00f1;
  public static final int bg_noble_danmu_left_bottom_level_6_4=0x7f0e00f2;
  public static final int bg_noble_danmu_left_bottom_level_6_5=0x7f0e00f3;
  public static final int bg_noble_danmu_left_bottom_level_6_7=0x7f0e00f4;
  public static final int bg_noble_danmu_left_bottom_level_6_8=0x7f0e00f5;
  /**
   * Level 7's left-bottom block matches level 6 slot for slot, so each entry is 14 above its level
   * 6 twin. For example, _7_3 is 0x7f0e00ff and _6_3 is 0x7f0e00f1.
   */
  public static final int bg_noble_danmu_left_bottom_level_7_10=0x7f0e00f6;
  public static final int bg_noble_danmu_left_bottom_level_7_12=0x7f0e00f7;
  public static final int bg_noble_danmu_left_bottom_level_7_14=0x7f0e00f8;
  public static final int bg_noble_danmu_left_bottom_level_7_16=0x7f0e00f9;
  public static final int bg_noble_danmu_left_bottom_level_7_18=0x7f0e00fa;
  public static final int bg_noble_danmu_left_bottom_level_7_20=0x7f0e00fb;
  public static final int bg_noble_danmu_left_bottom_level_7_21=0x7f0e00fc;
  public static final int bg_noble_danmu_left_bottom_level_7_22=0x7f0e00fd;
  public static final int bg_noble_danmu_left_bottom_level_7_23=0x7f0e00fe;
  public static final int bg_noble_danmu_left_bottom_level_7_3=0x7f0e00ff;
  public static final int bg_noble_danmu_left_bottom_level_7_4=0x7f0e0100;
  public static final int bg_noble_danmu_left_bottom_level_7_5=0x7f0e0101;
  public static final int bg_noble_danmu_left_bottom_level_7_7=0x7f0e0102;
  public static final int bg_noble_danmu_left_bottom_level_7_8=0x7f0e0103;
  /**
   * The left-top images use the same two levels and suffix set as left-bottom ("bottom" sorts
   * first). They start at 0x7f0e0104, exactly 28 after the first left-bottom entry.
   */
  public static final int bg_noble_danmu_left_top_level_6_10=0x7f0e0104;
  public static final int bg_noble_danmu_left_top_level_6_12=0x7f0e0105;
  public static final int bg_noble_danmu_left_top_level_6_14=0x7f0e0106;
  public static final int bg_noble_danmu_left_top_level_6_16=0x7f0e0107;
  public static final int bg_noble_danmu_left_top_level_6_18=0x7f0e0108;
  public static final int bg_noble_danmu_left_top_level_6_20=0x7f0e0109;
  public static final int bg_noble_danmu_left_top_level_6_21=0x7f0e010a;
  public static final int bg_noble_danmu_left_top_level_6_22=0x7f0e010b;
  public static final int bg_noble_danmu_left_top_level_6_23=0x7f0e010c;
  public static final int bg_noble_danmu_left_top_level_6_3=0x7f0e010d;
  public static final int bg_noble_danmu_left_top_level_6_4=0x7f0e010e;
  public static final int bg_noble_danmu_left_top_level_6_5=0x7f0e010f;
  public static final int bg_noble_danmu_left_top_level_6_7=0x7f0e0110;
  public static final int bg_noble_danmu_left_top_level_6_8=0x7f0e0111;
  /**
   * Level 7 left-top runs from 0x7f0e0112 to 0x7f0e011f, again 14 above the level 6 block.
   */
  public static final int bg_noble_danmu_left_top_level_7_10=0x7f0e0112;
  public static final int bg_noble_danmu_left_top_level_7_12=0x7f0e0113;
  public static final int bg_noble_danmu_left_top_level_7_14=0x7f0e0114;
  public static final int bg_noble_danmu_left_top_level_7_16=0x7f0e0115;
  public static final int bg_noble_danmu_left_top_level_7_18=0x7f0e0116;
  public static final int bg_noble_danmu_left_top_level_7_20=0x7f0e0117;
  public static final int bg_noble_danmu_left_top_level_7_21=0x7f0e0118;
  public static final int bg_noble_danmu_left_top_level_7_22=0x7f0e0119;
  public static final int bg_noble_danmu_left_top_level_7_23=0x7f0e011a;
  public static final int bg_noble_danmu_left_top_level_7_3=0x7f0e011b;
  public static final int bg_noble_danmu_left_top_level_7_4=0x7f0e011c;
  public static final int bg_noble_danmu_left_top_level_7_5=0x7f0e011d;
  public static final int bg_noble_danmu_left_top_level_7_7=0x7f0e011e;
  public static final int bg_noble_danmu_left_top_level_7_8=0x7f0e011f;
  /**
   * bg_noble_danmu_level_n has single-digit levels, so its value is 0x7f0e011f + n. Level 1 is
   * 0x7f0e0120 and level 7 is 0x7f0e0126. This group sits after the "left_" names because "level"
   * sorts after "left".
   */
  public static final int bg_noble_danmu_level_1=0x7f0e0120;
  public static final int bg_noble_danmu_level_2=0x7f0e0121;
  public static final int bg_noble_danmu_level_3=0x7f0e0122;
  public static final int bg_noble_danmu_level_4=0x7f0e0123;
  public static final int bg_noble_danmu_level_5=0x7f0e0124;
  public static final int bg_noble_danmu_level_6=0x7f0e0125;
  public static final int bg_noble_danmu_level_7=0x7f0e0126;
  /**
   * The right-bottom blocks use 14 suffixes in text order: 10–17, 19, 21, 23, 6, 8, 9. Level k
   * starts at 0x7f0e0127 + 14 × (k − 1), so level 2 starts at 0x7f0e0135 and level 3 at
   * 0x7f0e0143.
   */
  public static final int bg_noble_danmu_right_bottom_level_1_10=0x7f0e0127;
  public static final int bg_noble_danmu_right_bottom_level_1_11=0x7f0e0128;
  public static final int bg_noble_danmu_right_bottom_level_1_12=0x7f0e0129;
  public static final int bg_noble_danmu_right_bottom_level_1_13=0x7f0e012a;
  public static final int bg_noble_danmu_right_bottom_level_1_14=0x7f0e012b;
  public static final int bg_noble_danmu_right_bottom_level_1_15=0x7f0e012c;
  public static final int bg_noble_danmu_right_bottom_level_1_16=0x7f0e012d;
  public static final int bg_noble_danmu_right_bottom_level_1_17=0x7f0e012e;
  public static final int bg_noble_danmu_right_bottom_level_1_19=0x7f0e012f;
  public static final int bg_noble_danmu_right_bottom_level_1_21=0x7f0e0130;
  public static final int bg_noble_danmu_right_bottom_level_1_23=0x7f0e0131;
  public static final int bg_noble_danmu_right_bottom_level_1_6=0x7f0e0132;
  public static final int bg_noble_danmu_right_bottom_level_1_8=0x7f0e0133;
  public static final int bg_noble_danmu_right_bottom_level_1_9=0x7f0e0134;
  /**
   * In level 2's block, suffix _6 is the twelfth slot, at 0x7f0e0140, because "6" sorts after
   * "23".
   */
  public static final int bg_noble_danmu_right_bottom_level_2_10=0x7f0e0135;
  public static final int bg_noble_danmu_right_bottom_level_2_11=0x7f0e0136;
  public static final int bg_noble_danmu_right_bottom_level_2_12=0x7f0e0137;
  public static final int bg_noble_danmu_right_bottom_level_2_13=0x7f0e0138;
  public static final int bg_noble_danmu_right_bottom_level_2_14=0x7f0e0139;
  public static final int bg_noble_danmu_right_bottom_level_2_15=0x7f0e013a;
  public static final int bg_noble_danmu_right_bottom_level_2_16=0x7f0e013b;
  public static final int bg_noble_danmu_right_bottom_level_2_17=0x7f0e013c;
  public static final int bg_noble_danmu_right_bottom_level_2_19=0x7f0e013d;
  public static final int bg_noble_danmu_right_bottom_level_2_21=0x7f0e013e;
  public static final int bg_noble_danmu_right_bottom_level_2_23=0x7f0e013f;
  public static final int bg_noble_danmu_right_bottom_level_2_6=0x7f0e0140;
  public static final int bg_noble_danmu_right_bottom_level_2_8=0x7f0e0141;
  public static final int bg_noble_danmu_right_bottom_level_2_9=0x7f0e0142;
  /**
   * Level 3 follows the same layout from 0x7f0e0143, so suffix _13 lands at offset 3, giving
   * 0x7f0e0146.
   */
  public static final int bg_noble_danmu_right_bottom_level_3_10=0x7f0e0143;
  public static final int bg_noble_danmu_right_bottom_level_3_11=0x7f0e0144;
  public static final int bg_noble_danmu_right_bottom_level_3_12=0x7f0e0145;
  public static final int bg_noble_danmu_right_bottom_level_3_13=0x7f0e0146;
  public static final int bg_noble_danmu_right_bottom_level_3_14=0x7f0e0147;
  public static final int bg_noble_danmu_right_bottom_level_3_15=0x7f0e0148;
  /**
   * This is the last field in the class and has the highest value shown, 0x7f0e0149. It is the
   * seventh level 3 right-bottom slot, suffix 16.
   */
  public static final int bg_noble_danmu_right_bottom_level_3_16=0x7f0e0149;

/*
 * Gives each mipmap icon a fixed int identifier that other code can pass where an icon resource is
 * expected. Each initialized field is a static final int set from a literal, which makes it a
 * compile-time constant. Java copies such values into every class that reads them when that class
 * is compiled, so a changed number here does not reach callers until they are recompiled. Because
 * they are constants, the fields can also be used as switch case labels. There is no mutable state
 * and no required call order; the class holds only these constants.
 */
// Resource identifiers for mipmap icons.

    /**
     * The file is not in value order. This field holds 2131625847, but icon_explore_area_more
     * further down holds 2131625824 and icon_enter_room_100 holds 2131625811. Anything that scans
     * or sorts these icons should go by field name, not by where a field sits in the file.
     */
    public static final int icon_fb = 2131625847;

    public static final int icon_frontal_face_photo = 2131625848;

    public static final int icon_game_close = 2131625849;

    /**
     * These names run in plain character order. crazy_egg sorts before dice, and dice before
     * super_mario, and the values climb by one in that same order.
     */
    public static final int icon_game_crazy_egg = 2131625850;
    /**
     * The dice fields dice0 through dice7 hold consecutive values. Dice n equals icon_game_dice0 +
     * n for n from 0 to 7. For example, n = 5 gives 2131625851 + 5 = 2131625856, which is
     * icon_game_dice5. Any arithmetic on these values relies on that run staying unbroken.
     */
    public static final int icon_game_dice0 = 2131625851;
    public static final int icon_game_dice1 = 2131625852;
    public static final int icon_game_dice2 = 2131625853;
    public static final int icon_game_dice3 = 2131625854;
    public static final int icon_game_dice4 = 2131625855;

    public static final int icon_game_dice5 = 2131625856;

    public static final int icon_game_dice6 = 2131625857;

    public static final int icon_game_dice7 = 2131625858;

    /**
     * Holds 2131625859, one past icon_game_dice7 (2131625858). The dice run and the names around
     * it therefore share a single ascending sequence.
     */
    public static final int icon_game_super_mario = 2131625859;

    public static final int icon_gife_my_page = 2131625860;

    /**
     * The suffixes 10, 188, 99 and 999 are ordered as text, not as numbers. "188" sorts before
     * "99" because '1' comes before '9', so icon_gift_combin_188 (2131625862) is lower than
     * icon_gift_combin_99 (2131625863).
     */
    public static final int icon_gift_combin_10 = 2131625861;

    public static final int icon_gift_combin_188 = 2131625862;

    public static final int icon_gift_combin_99 = 2131625863;

    public static final int icon_gift_combin_999 = 2131625864;

    public static final int icon_gift_item_coin = 2131625865;

    public static final int icon_goods_img_add = 2131625866;

    public static final int icon_goods_img_del = 2131625867;



    /**
     * This block starts a lower value range than the fields above it. 2131625824 here is below
     * icon_fb's 2131625847, another case where file position and value order differ.
     */
    public static final int icon_explore_area_more = 2131625824;

    public static final int icon_face_delete = 2131625825;

    /**
     * The five family_level names are alphabetical: bronze, diamond, gold, king, platinum. The
     * values follow that order, so adding an offset to icon_family_level_bronze cannot step
     * through any ranking the names might suggest. Each tier has to be picked by name.
     */
    public static final int icon_family_level_bronze = 2131625826;

    public static final int icon_family_level_diamond = 2131625827;

    public static final int icon_family_level_gold = 2131625828;

    public static final int icon_family_level_king = 2131625829;

    public static final int icon_family_level_platinum = 2131625830;

    public static final int icon_family_search = 2131625831;

    /**
     * The family star fields come in triples of center, left and right, and each triple is
     * consecutive. Left is center + 1 and right is center + 2. For example, silver center
     * 2131625838 gives left 2131625839 and right 2131625840.
     */
    public static final int icon_family_star_bronze_center = 2131625832;

    public static final int icon_family_star_bronze_left = 2131625833;

    public static final int icon_family_star_bronze_right = 2131625834;

    public static final int icon_family_star_center = 2131625835;

    public static final int icon_family_star_left = 2131625836;

    public static final int icon_family_star_right = 2131625837;

    public static final int icon_family_star_silver_center = 2131625838;
    public static final int icon_family_star_silver_left = 2131625839;

    public static final int icon_family_star_silver_right = 2131625840;


    public static final int icon_family_task_intergral = 2131625842;



    /**
     * These suffixes are ordered as text too. "2" falls between "150" and "200", and "40" between
     * "4" and "6". So icon_enter_room_2 holds 2131625813, between icon_enter_room_150 (2131625812)
     * and icon_enter_room_200 (2131625814).
     */
    public static final int icon_enter_room_100 = 2131625811;
    public static final int icon_enter_room_150 = 2131625812;
    public static final int icon_enter_room_2 = 2131625813;
    public static final int icon_enter_room_200 = 2131625814;
    public static final int icon_enter_room_250 = 2131625815;
    public static final int icon_enter_room_3 = 2131625816;
    public static final int icon_enter_room_4 = 2131625817;
    public static final int icon_enter_room_40 = 2131625818;
    public static final int icon_enter_room_6 = 2131625819;
    public static final int icon_enter_room_60 = 2131625820;
    public static final int icon_enter_room_80 = 2131625821;



    /**
     * Holds 2131625868, which comes right after icon_goods_img_del's 2131625867 near the top of
     * the file, although many fields sit between them here.
     */
    public static final int icon_grade_5 = 2131625868;
    /**
     * The grade_bg suffixes are ordered character by character. "100_120" sorts before "10_20"
     * because '0' (code 48) is below '_' (code 95). That is why 100_120 gets 2131625869 and 10_20
     * gets 2131625870, and why 1_10 does not appear until 2131625875.
     */
    public static final int icon_grade_bg_100_120 = 2131625869;
    public static final int icon_grade_bg_10_20 = 2131625870;
    public static final int icon_grade_bg_120_140 = 2131625871;
    public static final int icon_grade_bg_140_160 = 2131625872;
    public static final int icon_grade_bg_160_180 = 2131625873;
    public static final int icon_grade_bg_180_199 = 2131625874;
    public static final int icon_grade_bg_1_10 = 2131625875;

    /**
     * The suffixes 200 through 300 are single numbers, not pairs. They sort before "20_30" and the
     * other two-part names only where the text comparison puts them, such as 200 (2131625876)
     * ahead of 20_30 (2131625877).
     */
    public static final int icon_grade_bg_200 = 2131625876;
    public static final int icon_grade_bg_20_30 = 2131625877;

    public static final int icon_grade_bg_220 = 2131625878;

    public static final int icon_grade_bg_240 = 2131625879;

    public static final int icon_grade_bg_260 = 2131625880;

    public static final int icon_grade_bg_280 = 2131625881;

    public static final int icon_grade_bg_300 = 2131625882;

    public static final int icon_grade_bg_30_40 = 2131625883;

    public static final int icon_grade_bg_40_50 = 2131625884;

    public static final int icon_grade_bg_50_60 = 2131625885;

    public static final int icon_grade_bg_60_70 = 2131625886;

    public static final int icon_grade_bg_70_80 = 2131625887;

    public static final int icon_grade_bg_80_90 = 2131625888;

    public static final int icon_grade_bg_90_100 = 2131625889;



    /**
     * icon_grade_live sorts ahead of its suffixed forms because a name that is a prefix of another
     * comes first.
     */
    public static final int icon_grade_live = 2131625892;

    public static final int icon_grade_live_11_15 = 2131625893;

    public static final int icon_grade_live_16_20 = 2131625894;

    /**
     * The grade_live suffixes are also in text order, not numeric order. 1_5 (2131625895) lands
     * after 11_15 and 16_20, and 6_10 (2131625903) is last in the run. Any mapping from a number
     * to one of these icons has to list each field rather than add to a base value.
     */
    public static final int icon_grade_live_1_5 = 2131625895;

    public static final int icon_grade_live_21_25 = 2131625896;

    public static final int icon_grade_live_26_30 = 2131625897;

    public static final int icon_grade_live_31_35 = 2131625898;

    public static final int icon_grade_live_36_40 = 2131625899;

    public static final int icon_grade_live_41_45 = 2131625900;

    public static final int icon_grade_live_46_50 = 2131625901;

    public static final int icon_grade_live_51 = 2131625902;

    public static final int icon_grade_live_6_10 = 2131625903;

    public static final int icon_grade_user = 2131625904;

    /**
     * The guard icons form one alphabetical run from barrage (2131625905) to two (2131625924).
     * Each name is one higher than the name before it in that order.
     */
    public static final int icon_guard_barrage = 2131625905;

    public static final int icon_guard_bg = 2131625906;

    public static final int icon_guard_buy_top = 2131625907;

    public static final int icon_guard_chat = 2131625908;

    public static final int icon_guard_diamond = 2131625909;

    public static final int icon_guard_gift = 2131625910;

    public static final int icon_guard_gift_level = 2131625911;

    public static final int icon_guard_gold = 2131625912;


    public static final int icon_guard_heart = 2131625914;

    public static final int icon_guard_help = 2131625915;

    public static final int icon_guard_identity = 2131625916;

    public static final int icon_guard_lock = 2131625917;

    public static final int icon_guard_mine = 2131625918;

    /**
     * one, three and two are in text order. So icon_guard_one (2131625919), icon_guard_three
     * (2131625923) and icon_guard_two (2131625924) do not ascend in the order one, two, three.
     */
    public static final int icon_guard_one = 2131625919;

    public static final int icon_guard_privilege = 2131625920;

    public static final int icon_guard_silver = 2131625921;


    public static final int icon_guard_three = 2131625923;
    public static final int icon_guard_two = 2131625924;
    /**
     * guid and guidence are separate prefixes. All guid fields sort before guidence because 'e'
     * follows the end of "guid_" only after '_' comparisons. Here "guid_" and "guide" differ at
     * '_' (95) versus 'e' (101), so guid_ comes first.
     */
    public static final int icon_guid_chatbean = 2131625925;
    public static final int icon_guid_follow = 2131625926;
    public static final int icon_guid_git_share = 2131625927;
    public static final int icon_guid_share = 2131625928;
    public static final int icon_guidence_2 = 2131625929;
    public static final int icon_guidence_chat = 2131625930;
    public static final int icon_guidence_chat_img = 2131625931;
    public static final int icon_guidence_follow = 2131625932;
    public static final int icon_guidence_follow_top = 2131625933;
    public static final int icon_guidence_gift = 2131625934;
    public static final int icon_guidence_gift_bottom = 2131625935;
    public static final int icon_help = 2131625936;

    public static final int icon_hg_1 = 2131625937;

    public static final int icon_hg_2 = 2131625938;

    public static final int icon_hg_3 = 2131625939;

    /**
     * The home_game suffixes are zero-padded, so text order and numeric order agree. Game n equals
     * icon_home_game01 + (n − 1) for n from 1 to 20. For example, n = 20 gives 2131625940 + 19 =
     * 2131625959.
     */
    public static final int icon_home_game01 = 2131625940;

    public static final int icon_home_game02 = 2131625941;

    public static final int icon_home_game03 = 2131625942;

    public static final int icon_home_game04 = 2131625943;

    public static final int icon_home_game05 = 2131625944;

    public static final int icon_home_game06 = 2131625945;

    public static final int icon_home_game07 = 2131625946;

    public static final int icon_home_game08 = 2131625947;

    public static final int icon_home_game09 = 2131625948;

    public static final int icon_home_game10 = 2131625949;

    public static final int icon_home_game11 = 2131625950;

    public static final int icon_home_game12 = 2131625951;

    public static final int icon_home_game13 = 2131625952;

    public static final int icon_home_game14 = 2131625953;

    public static final int icon_home_game15 = 2131625954;

    public static final int icon_home_game16 = 2131625955;

    public static final int icon_home_game17 = 2131625956;

    public static final int icon_home_game18 = 2131625957;

    public static final int icon_home_game19 = 2131625958;

    public static final int icon_home_game20 = 2131625959;

    public static final int icon_home_text_bg = 2131625960;

    /**
     * The three hour_head_new fields are consecutive, 2131625961 to 2131625963. Entry k equals
     * icon_hour_head_new1 + (k − 1).
     */
    public static final int icon_hour_head_new1 = 2131625961;

    public static final int icon_hour_head_new2 = 2131625962;

    public static final int icon_hour_head_new3 = 2131625963;

    public static final int icon_hour_list_entrance = 2131625964;

    public static final int icon_image_small = 2131625965;

    public static final int icon_img_close = 2131625966;

    public static final int icon_input_delete = 2131625967;

    public static final int icon_invite_share_icon = 2131625968;

    public static final int icon_item_new_user = 2131625969;

    public static final int icon_jump = 2131625970;

    public static final int icon_label_add = 2131625971;


    public static final int icon_label_have_add = 2131625973;

    /**
     * Holds 2131625975. The value just below it, 2131625974, belongs to icon_left_line, which is
     * declared near the end of the file rather than here.
     */
    public static final int icon_left_open_guard = 2131625975;

    public static final int icon_level_1 = 2131625976;

    public static final int icon_liang_bg = 2131625977;

    public static final int icon_like = 2131625978;

    public static final int icon_line = 2131625979;

    public static final int icon_link_mic_request_pop_bg = 2131625980;

    public static final int icon_link_request = 2131625981;

    public static final int icon_live_add = 2131625982;

    public static final int icon_live_admin_delete = 2131625983;

    public static final int icon_live_anchor_add = 2131625984;

    public static final int icon_live_anchor_add_2 = 2131625985;

    public static final int icon_live_animation_setting = 2131625986;

    public static final int icon_live_announcement = 2131625987;

    public static final int icon_live_apply_video = 2131625988;

    public static final int icon_live_apply_voice = 2131625989;

    public static final int icon_live_attention = 2131625990;

    /**
     * Holds 2131625991, and icon_live_buy_give below holds 2131625992, so the spacing in the file
     * does not mean a gap in values.
     */
    public static final int icon_live_beauty_1 = 2131625991;


    public static final int icon_live_buy_give = 2131625992;

    public static final int icon_live_buy_give_new = 2131625993;

    public static final int icon_live_chat_guard_1 = 2131625994;
    public static final int icon_live_chat_guard_2 = 2131625995;
    public static final int icon_live_chat_guid_follow = 2131625996;
    public static final int icon_live_chat_guid_say_hi = 2131625997;
    public static final int icon_live_chat_guid_send_gift = 2131625998;
    public static final int icon_live_chat_guid_share = 2131625999;
    public static final int icon_live_chat_liang = 2131626000;
    public static final int icon_live_chat_m = 2131626001;

    public static final int icon_live_chat_vip = 2131626002;

    public static final int icon_live_close = 2131626003;

    public static final int icon_live_close_2 = 2131626004;

    /**
     * icon_live_func_0 and _1 are adjacent (2131626005, 2131626006). After them, the named func
     * icons continue alphabetically from announce to wish.
     */
    public static final int icon_live_func_0 = 2131626005;

    public static final int icon_live_func_1 = 2131626006;

    public static final int icon_live_func_announce = 2131626007;

    public static final int icon_live_func_beauty = 2131626008;

    public static final int icon_live_func_camera = 2131626009;

    public static final int icon_live_func_flash = 2131626010;

    public static final int icon_live_func_flash_1 = 2131626011;

    public static final int icon_live_func_game = 2131626012;

    public static final int icon_live_func_jx = 2131626013;

    public static final int icon_live_func_jx_1 = 2131626014;

    public static final int icon_live_func_lm = 2131626015;

    public static final int icon_live_func_pk = 2131626016;

    public static final int icon_live_func_rp = 2131626017;

    public static final int icon_live_func_share = 2131626018;

    public static final int icon_live_func_wish = 2131626019;

    public static final int icon_live_gift = 2131626020;

    public static final int icon_live_gift_1 = 2131626021;
    public static final int icon_live_gift_2 = 2131626022;
    public static final int icon_live_gift_3 = 2131626023;
    /**
     * anim_10 sorts before anim_3 as text, so it gets the lowest value in the run, 2131626024.
     * Frames 3 through 9 then run 2131626025 to 2131626031. Frame n for n from 3 to 9 equals
     * icon_live_gift_anim_3 + (n − 3).
     */
    public static final int icon_live_gift_anim_10 = 2131626024;
    public static final int icon_live_gift_anim_3 = 2131626025;
    public static final int icon_live_gift_anim_4 = 2131626026;
    public static final int icon_live_gift_anim_5 = 2131626027;
    public static final int icon_live_gift_anim_6 = 2131626028;
    public static final int icon_live_gift_anim_7 = 2131626029;
    public static final int icon_live_gift_anim_8 = 2131626030;
    public static final int icon_live_gift_anim_9 = 2131626031;
    /**
     * The ten count digits are consecutive. Digit d equals icon_live_gift_count_0 + d, so d = 7
     * gives 2131626032 + 7 = 2131626039, which is icon_live_gift_count_7. Drawing a number digit
     * by digit with this offset depends on all ten staying in one run.
     */
    public static final int icon_live_gift_count_0 = 2131626032;

    public static final int icon_live_gift_count_1 = 2131626033;

    public static final int icon_live_gift_count_2 = 2131626034;

    public static final int icon_live_gift_count_3 = 2131626035;

    public static final int icon_live_gift_count_4 = 2131626036;

    public static final int icon_live_gift_count_5 = 2131626037;

    public static final int icon_live_gift_count_6 = 2131626038;

    public static final int icon_live_gift_count_7 = 2131626039;

    public static final int icon_live_gift_count_8 = 2131626040;

    public static final int icon_live_gift_count_9 = 2131626041;

    /**
     * The three gift_wall fields run 2131626042 to 2131626044. wall k equals icon_live_gift_wall1
     * + (k − 1).
     */
    public static final int icon_live_gift_wall1 = 2131626042;

    public static final int icon_live_gift_wall2 = 2131626043;

    public static final int icon_live_gift_wall3 = 2131626044;

    public static final int icon_live_goods = 2131626045;

    public static final int icon_live_goods_1 = 2131626046;

    public static final int icon_live_goods_add = 2131626047;

    public static final int icon_live_heart = 2131626048;

    public static final int icon_live_inform_sysbol = 2131626049;
    /**
     * The three-digit light frames are zero-padded and consecutive. Frame nnn equals 2131626049 +
     * nnn for nnn from 001 to 022. For example, 001 is 2131626050 and 022 is 2131626071.
     */
    public static final int icon_live_light_001 = 2131626050;
    public static final int icon_live_light_002 = 2131626051;
    public static final int icon_live_light_003 = 2131626052;
    public static final int icon_live_light_004 = 2131626053;
    public static final int icon_live_light_005 = 2131626054;

    public static final int icon_live_light_006 = 2131626055;

    public static final int icon_live_light_007 = 2131626056;

    public static final int icon_live_light_008 = 2131626057;

    public static final int icon_live_light_009 = 2131626058;

    public static final int icon_live_light_010 = 2131626059;

    public static final int icon_live_light_011 = 2131626060;

    public static final int icon_live_light_012 = 2131626061;

    public static final int icon_live_light_013 = 2131626062;

    public static final int icon_live_light_014 = 2131626063;

    public static final int icon_live_light_015 = 2131626064;

    public static final int icon_live_light_016 = 2131626065;

    public static final int icon_live_light_017 = 2131626066;

    public static final int icon_live_light_018 = 2131626067;

    public static final int icon_live_light_019 = 2131626068;

    public static final int icon_live_light_020 = 2131626069;

    public static final int icon_live_light_021 = 2131626070;

    public static final int icon_live_light_022 = 2131626071;

    /**
     * The unpadded light names follow text order: 1, 11 to 16, then 2 to 5. So icon_live_light_2
     * (2131626079) comes after icon_live_light_16 (2131626078), and no offset from
     * icon_live_light_1 maps a plain number to its frame.
     */
    public static final int icon_live_light_1 = 2131626072;
    public static final int icon_live_light_11 = 2131626073;

    public static final int icon_live_light_12 = 2131626074;

    public static final int icon_live_light_13 = 2131626075;

    public static final int icon_live_light_14 = 2131626076;

    public static final int icon_live_light_15 = 2131626077;

    public static final int icon_live_light_16 = 2131626078;

    public static final int icon_live_light_2 = 2131626079;

    public static final int icon_live_light_3 = 2131626080;

    public static final int icon_live_light_4 = 2131626081;

    public static final int icon_live_light_5 = 2131626082;

    public static final int icon_live_link_mic = 2131626083;

    public static final int icon_live_link_mic_1 = 2131626084;

    public static final int icon_live_link_mic_close_video = 2131626085;

    public static final int icon_live_link_mic_close_voice = 2131626086;

    public static final int icon_live_link_mic_open_video = 2131626087;

    public static final int icon_live_link_mic_open_voice = 2131626088;

    public static final int icon_live_link_phone_able = 2131626089;

    public static final int icon_live_location_able = 2131626090;


    /**
     * location_able (2131626090) and location_enable (2131626091) are adjacent because "able"
     * sorts before "enable".
     */
    public static final int icon_live_location_enable = 2131626091;
    public static final int icon_live_more = 2131626092;
    public static final int icon_live_more_game = 2131626093;
    public static final int icon_live_more_guard = 2131626094;
    public static final int icon_live_more_kingdom = 2131626095;
    public static final int icon_live_more_noble = 2131626096;
    public static final int icon_live_more_red_pack = 2131626097;
    public static final int icon_live_msg = 2131626098;
    /**
     * The multi layout names are alphabetical: add, four, nine, six, wait. Their values do not
     * follow the counts the words name, so four, nine and six must each be chosen by field.
     */
    public static final int icon_live_multi_add = 2131626099;
    public static final int icon_live_multi_four = 2131626100;
    public static final int icon_live_multi_nine = 2131626101;
    public static final int icon_live_multi_six = 2131626102;
    public static final int icon_live_multi_wait = 2131626103;
    public static final int icon_live_open = 2131626104;
    /**
     * The pk names sort as left, result_fail, result_ping, result_win, right. The result fields
     * therefore sit between the two side icons, at 2131626106 to 2131626108.
     */
    public static final int icon_live_pk_left = 2131626105;
    public static final int icon_live_pk_result_fail = 2131626106;
    public static final int icon_live_pk_result_ping = 2131626107;
    public static final int icon_live_pk_result_win = 2131626108;
    public static final int icon_live_pk_right = 2131626109;
    public static final int icon_live_play_video = 2131626110;
    public static final int icon_live_play_voice = 2131626111;
    public static final int icon_live_ready_camera = 2131626112;

    public static final int icon_live_ready_close = 2131626113;

    public static final int icon_live_record_pause = 2131626114;

    public static final int icon_live_record_play = 2131626115;



    public static final int icon_live_report = 2131626118;

    public static final int icon_live_room_audience = 2131626119;

    public static final int icon_live_room_close = 2131626120;

    public static final int icon_live_room_game = 2131626121;

    public static final int icon_live_room_more = 2131626122;

    public static final int icon_live_room_number = 2131626123;

    public static final int icon_live_room_share = 2131626124;

    public static final int icon_live_search = 2131626125;

    public static final int icon_live_search_back = 2131626126;

    public static final int icon_live_send_inform = 2131626127;

    public static final int icon_live_send_msg = 2131626128;

    public static final int icon_live_setting = 2131626129;

    public static final int icon_live_share = 2131626130;

    public static final int icon_live_shop = 2131626131;

    public static final int icon_live_shopping = 2131626132;

    public static final int icon_live_star = 2131626133;

    public static final int icon_live_symbol = 2131626134;

    public static final int icon_live_title_laba = 2131626135;

    public static final int icon_live_type_normal_1 = 2131626136;

    public static final int icon_live_type_normal_2 = 2131626137;

    public static final int icon_live_user_5 = 2131626138;

    public static final int icon_live_user_list_1 = 2131626139;
    public static final int icon_live_user_list_2 = 2131626140;
    public static final int icon_live_user_list_3 = 2131626141;
    /**
     * The six water_sprinkling frames run 2131626142 to 2131626147 without a break. Frame k equals
     * icon_live_water_sprinkling_1 + (k − 1), so k = 6 gives 2131626147.
     */
    public static final int icon_live_water_sprinkling_1 = 2131626142;
    public static final int icon_live_water_sprinkling_2 = 2131626143;

    public static final int icon_live_water_sprinkling_3 = 2131626144;

    public static final int icon_live_water_sprinkling_4 = 2131626145;

    public static final int icon_live_water_sprinkling_5 = 2131626146;

    public static final int icon_live_water_sprinkling_6 = 2131626147;

    /**
     * The liveing suffixes jump 00, 01, 03, 05 and onward by two, but the values rise by one. For
     * an odd suffix s, the value is icon_liveing_00 + (s + 1) / 2. So 05 gives 2131626148 + 3 =
     * 2131626151, and 23 gives 2131626148 + 12 = 2131626160.
     */
    public static final int icon_liveing_00 = 2131626148;
    public static final int icon_liveing_01 = 2131626149;
    public static final int icon_liveing_03 = 2131626150;
    public static final int icon_liveing_05 = 2131626151;
    public static final int icon_liveing_07 = 2131626152;
    public static final int icon_liveing_09 = 2131626153;
    public static final int icon_liveing_11 = 2131626154;


    public static final int icon_liveing_13 = 2131626155;
    public static final int icon_liveing_15 = 2131626156;
    public static final int icon_liveing_17 = 2131626157;
    public static final int icon_liveing_19 = 2131626158;

    public static final int icon_liveing_21 = 2131626159;

    public static final int icon_liveing_23 = 2131626160;

    /**
     * The login icons are alphabetical from fb to verification, 2131626161 to 2131626166.
     */
    public static final int icon_login_fb = 2131626161;

    public static final int icon_login_google = 2131626162;

    public static final int icon_login_mobile = 2131626163;

    public static final int icon_login_more = 2131626164;

    public static final int icon_login_phone = 2131626165;

    public static final int icon_login_verification = 2131626166;

    public static final int icon_lose = 2131626169;

    public static final int icon_luck_bg_new = 2131626170;

    public static final int icon_luck_record = 2131626171;

    public static final int icon_luck_rule = 2131626172;

    public static final int icon_main_back = 2131626173;


    public static final int icon_main_game_center = 2131626175;

    public static final int icon_main_history = 2131626176;

    public static final int icon_main_history_bg = 2131626177;

    public static final int icon_main_list_no_data = 2131626178;

    public static final int icon_main_live_num = 2131626179;

    public static final int icon_main_love = 2131626180;

    public static final int icon_main_me_game = 2131626181;

    public static final int icon_main_me_grade = 2131626182;

    public static final int icon_main_me_king = 2131626183;

    public static final int icon_main_me_noble = 2131626184;

    public static final int icon_main_me_ranking = 2131626185;

    public static final int icon_main_me_shop = 2131626186;

    public static final int icon_main_open_live = 2131626187;

    public static final int icon_main_open_live_bg = 2131626188;

    public static final int icon_main_search = 2131626189;

    public static final int icon_main_search_2 = 2131626190;

    public static final int icon_main_search_bg = 2131626191;

    public static final int icon_main_sort_video = 2131626192;

    public static final int icon_main_square_release_bg = 2131626193;

    /**
     * For center, home, mine, msg and square, each unselected field is its selected field + 1. For
     * example, home is 2131626197 and 2131626198, and mine is 2131626199 and 2131626200.
     * icon_main_tab_attention and the two bg fields have no such pair.
     */
    public static final int icon_main_tab_attention = 2131626194;

    public static final int icon_main_tab_center_selected = 2131626195;

    public static final int icon_main_tab_center_unselected = 2131626196;

    public static final int icon_main_tab_home_selected = 2131626197;

    public static final int icon_main_tab_home_unselected = 2131626198;
    public static final int icon_main_tab_mine_selected = 2131626199;
    public static final int icon_main_tab_mine_unselected = 2131626200;
    public static final int icon_main_tab_msg_selected = 2131626201;

    public static final int icon_main_tab_msg_unselected = 2131626202;

    public static final int icon_main_tab_selected_bg = 2131626203;

    public static final int icon_main_tab_square_selected = 2131626204;

    public static final int icon_main_tab_square_unselected = 2131626205;

    public static final int icon_main_tab_unselected_bg = 2131626206;

    public static final int icon_main_video = 2131626207;

    public static final int icon_main_video_num = 2131626208;

    public static final int icon_manager = 2131626209;

    public static final int icon_manager_func = 2131626210;

    public static final int icon_me_edit = 2131626211;

    public static final int icon_medal_help = 2131626212;

    public static final int icon_medal_new = 2131626213;

    public static final int icon_medal_select_add = 2131626214;

    public static final int icon_medal_select_close = 2131626215;

    public static final int icon_medal_star_big = 2131626216;

    public static final int icon_medal_star_small = 2131626217;

    public static final int icon_message_red_pack = 2131626218;

    public static final int icon_messager = 2131626219;

    public static final int icon_mic_able = 2131626220;

    public static final int icon_mic_apply = 2131626221;

    public static final int icon_mic_enable = 2131626222;

    /**
     * hang_up, switch_off and switch_on sort alphabetically, so the off icon (2131626224) sits one
     * below the on icon (2131626225).
     */
    public static final int icon_multi_voice_hang_up = 2131626223;

    public static final int icon_multi_voice_switch_off = 2131626224;

    public static final int icon_multi_voice_switch_on = 2131626225;

    /**
     * The false and true variants are adjacent, 2131626227 and 2131626228, with false first
     * because "false" sorts before "true".
     */
    public static final int icon_mute_voice_false = 2131626227;

    public static final int icon_mute_voice_true = 2131626228;

    /**
     * 2131626229 is the highest value shown. Adding small offsets to any of these ids stays well
     * inside int range: Integer.MAX_VALUE is 2147483647, leaving 15857417 of headroom.
     */
    public static final int icon_near_location = 2131626229;
    /**
     * Declared after the other named icons, but its value 2131625974 sits between
     * icon_label_have_add (2131625973) and icon_left_open_guard (2131625975). The same value order
     * holds wherever the field appears in the file.
     */
    public static final int icon_left_line = 2131625974;



/*
 * Declares a table of named int constants that identify mipmap image resources. Each image gets
 * one public static final int, and the class has no methods and no mutable state. Other code reads
 * a field by name and passes its value to whatever loads the image, so nothing here runs and no
 * call order applies. Initialized values rise in the order the names sort as strings. That
 * ordering lets a numbered series be reached by offset from its first member, as long as the
 * series is zero-padded.
 */
/**
 * The class is final, so it cannot be subclassed. Every member is static, so callers use the
 * fields without creating an instance. Every value given here with an initializer is distinct, so
 * such an id maps back to exactly one field name.
 */
  /**
   * Where two consecutive lines both carry a value, the second is exactly one more than the first;
   * icon_new_user_long below, for example, is 0x7f0e08f7. Each initialized field is a compile-time
   * constant, so Java copies its value into every class that reads it when that class is compiled.
   * A changed number reaches those classes only after they are compiled again.
   */
  public static final int icon_new_gift=0x7f0e08f6;
  public static final int icon_new_user_long=0x7f0e08f7;
  /**
   * The three variants take consecutive values 0x7f0e08f8, 0x7f0e08f9 and 0x7f0e08fa, so level n
   * maps to 0x7f0e08f8 + (n - 5). No level below 5 exists in this series, so a lookup for levels 1
   * to 4 finds no field here. The left_top series after it follows the same rule from 0x7f0e08fb.
   */
  public static final int icon_noble_chat_center_top_level_5=0x7f0e08f8;
  public static final int icon_noble_chat_center_top_level_6=0x7f0e08f9;
  public static final int icon_noble_chat_center_top_level_7=0x7f0e08fa;
  public static final int icon_noble_chat_left_top_level_5=0x7f0e08fb;
  public static final int icon_noble_chat_left_top_level_6=0x7f0e08fc;
  public static final int icon_noble_chat_left_top_level_7=0x7f0e08fd;
  /**
   * One mask_left entry at 0x7f0e08fe is followed by right-hand masks for levels 5 to 7 at
   * 0x7f0e08ff through 0x7f0e0901. A left and right lookup for the same level therefore cannot
   * share an offset.
   */
  public static final int icon_noble_chat_mask_left=0x7f0e08fe;
  public static final int icon_noble_chat_mask_right_level_5=0x7f0e08ff;
  public static final int icon_noble_chat_mask_right_level_6=0x7f0e0900;
  public static final int icon_noble_chat_mask_right_level_7=0x7f0e0901;
  /**
   * The levels run 1 to 7 with no gaps, so level n is 0x7f0e0901 + n. For example, level 7 gives
   * 0x7f0e0901 + 7 = 0x7f0e0908, which matches the last line of the block. This is the only chat
   * series here that covers all seven levels.
   */
  public static final int icon_noble_chat_right_bottom_level_1=0x7f0e0902;
  public static final int icon_noble_chat_right_bottom_level_2=0x7f0e0903;
  public static final int icon_noble_chat_right_bottom_level_3=0x7f0e0904;
  public static final int icon_noble_chat_right_bottom_level_4=0x7f0e0905;
  public static final int icon_noble_chat_right_bottom_level_5=0x7f0e0906;
  public static final int icon_noble_chat_right_bottom_level_6=0x7f0e0907;
  public static final int icon_noble_chat_right_bottom_level_7=0x7f0e0908;
  /**
   * Only levels 1 and 2 exist for this frame series, at 0x7f0e0909 and 0x7f0e090a. Any level above
   * 2 has no field to resolve to.
   */
  public static final int icon_noble_frame_level_1=0x7f0e0909;
  public static final int icon_noble_frame_level_2=0x7f0e090a;
  public static final int icon_noble_mine=0x7f0e090b;
  public static final int icon_non_human=0x7f0e090c;
  public static final int icon_not_a_front_face=0x7f0e090d;
  public static final int icon_number_of_people=0x7f0e090e;
  public static final int icon_open_bg=0x7f0e090f;
  public static final int icon_open_noble_select=0x7f0e0910;
  public static final int icon_package_clock=0x7f0e0911;
  public static final int icon_party_arrow_right=0x7f0e0912;
  public static final int icon_party_arrow_top=0x7f0e0913;
  public static final int icon_pay_selected=0x7f0e0914;
  public static final int icon_pink_vip=0x7f0e0915;
  public static final int icon_pink_vip_buy=0x7f0e0916;
  public static final int icon_pink_vip_line_left=0x7f0e0917;
  public static final int icon_pink_vip_line_right=0x7f0e0918;
  public static final int icon_pink_vip_right_bottom=0x7f0e0919;
  public static final int icon_pink_vip_small=0x7f0e091a;
  public static final int icon_pk=0x7f0e091b;
  public static final int icon_pk_bg=0x7f0e091c;
  public static final int icon_pk_blue=0x7f0e091d;
  /**
   * The fifteen frames are zero-padded, so string order equals numeric order and frame n is
   * 0x7f0e091d + n. For example, frame 15 gives 0x7f0e091d + 0xf = 0x7f0e092c, matching
   * icon_pk_center_15.
   */
  public static final int icon_pk_center_01=0x7f0e091e;
  public static final int icon_pk_center_02=0x7f0e091f;
  public static final int icon_pk_center_03=0x7f0e0920;
  public static final int icon_pk_center_04=0x7f0e0921;
  public static final int icon_pk_center_05=0x7f0e0922;
  public static final int icon_pk_center_06=0x7f0e0923;
  public static final int icon_pk_center_07=0x7f0e0924;
  public static final int icon_pk_center_08=0x7f0e0925;
  public static final int icon_pk_center_09=0x7f0e0926;
  public static final int icon_pk_center_10=0x7f0e0927;
  public static final int icon_pk_center_11=0x7f0e0928;
  public static final int icon_pk_center_12=0x7f0e0929;
  public static final int icon_pk_center_13=0x7f0e092a;
  public static final int icon_pk_center_14=0x7f0e092b;
  public static final int icon_pk_center_15=0x7f0e092c;
  /**
   * The blue and red circles sit next to each other at 0x7f0e092d and 0x7f0e092e. Blue comes first
   * only because it sorts first alphabetically.
   */
  public static final int icon_pk_circle_blue=0x7f0e092d;
  public static final int icon_pk_circle_red=0x7f0e092e;
  /**
   * The crowns are ordered bronze, gold, silver because that is their alphabetical order, not any
   * ranking. Code that indexes them by rank therefore cannot use the offset from
   * icon_pk_crown_bronze as the rank.
   */
  public static final int icon_pk_crown_bronze=0x7f0e092f;
  public static final int icon_pk_crown_gold=0x7f0e0930;
  public static final int icon_pk_crown_silver=0x7f0e0931;
  public static final int icon_pk_friend=0x7f0e0932;
  public static final int icon_pk_lightning=0x7f0e0933;
  public static final int icon_pk_pink=0x7f0e0934;
  public static final int icon_pk_progress_bg=0x7f0e0935;
  public static final int icon_pk_random=0x7f0e0936;
  public static final int icon_pk_regular=0x7f0e0937;
  public static final int icon_pk_request=0x7f0e0938;
  /**
   * The seats again run bronze, empty, gold, silver at 0x7f0e0939 to 0x7f0e093c. Because
   * icon_pk_seat_empty sorts between them, gold is two past bronze rather than one, and the seats
   * do not mirror the crown offsets.
   */
  public static final int icon_pk_seat_bronze=0x7f0e0939;
  public static final int icon_pk_seat_empty=0x7f0e093a;
  public static final int icon_pk_seat_gold=0x7f0e093b;
  public static final int icon_pk_seat_silver=0x7f0e093c;
  /**
   * These are fifteen zero-padded frames in the same shape as the pk_center series, so frame n is
   * 0x7f0e093c + n; frame 15 gives 0x7f0e094b. Matching frames of the two series are always 0x1f
   * apart: 0x7f0e093d - 0x7f0e091e = 0x1f.
   */
  public static final int icon_pk_stream_center_01=0x7f0e093d;
  public static final int icon_pk_stream_center_02=0x7f0e093e;
  public static final int icon_pk_stream_center_03=0x7f0e093f;
  public static final int icon_pk_stream_center_04=0x7f0e0940;
  public static final int icon_pk_stream_center_05=0x7f0e0941;
  public static final int icon_pk_stream_center_06=0x7f0e0942;
  public static final int icon_pk_stream_center_07=0x7f0e0943;
  public static final int icon_pk_stream_center_08=0x7f0e0944;
  public static final int icon_pk_stream_center_09=0x7f0e0945;
  public static final int icon_pk_stream_center_10=0x7f0e0946;
  public static final int icon_pk_stream_center_11=0x7f0e0947;
  public static final int icon_pk_stream_center_12=0x7f0e0948;
  public static final int icon_pk_stream_center_13=0x7f0e0949;
  public static final int icon_pk_stream_center_14=0x7f0e094a;
  public static final int icon_pk_stream_center_15=0x7f0e094b;
  /**
   * The plain and flipped time images are adjacent at 0x7f0e094c and 0x7f0e094d.
   */
  public static final int icon_pk_time=0x7f0e094c;
  public static final int icon_pk_time_flip=0x7f0e094d;
  /**
   * Unlike the center series, this one starts at 00, so frame n is 0x7f0e094e + n with no minus
   * one. Frame 13 gives 0x7f0e094e + 0xd = 0x7f0e095b, which is the last frame.
   */
  public static final int icon_pk_vs_00=0x7f0e094e;
  public static final int icon_pk_vs_01=0x7f0e094f;
  public static final int icon_pk_vs_02=0x7f0e0950;
  public static final int icon_pk_vs_03=0x7f0e0951;
  public static final int icon_pk_vs_04=0x7f0e0952;
  public static final int icon_pk_vs_05=0x7f0e0953;
  public static final int icon_pk_vs_06=0x7f0e0954;
  public static final int icon_pk_vs_07=0x7f0e0955;
  public static final int icon_pk_vs_08=0x7f0e0956;
  public static final int icon_pk_vs_09=0x7f0e0957;
  public static final int icon_pk_vs_10=0x7f0e0958;
  public static final int icon_pk_vs_11=0x7f0e0959;
  public static final int icon_pk_vs_12=0x7f0e095a;
  public static final int icon_pk_vs_13=0x7f0e095b;
  public static final int icon_play_center_hot=0x7f0e095e;
  public static final int icon_play_mic_play=0x7f0e095f;
  public static final int icon_play_mic_stop=0x7f0e0960;
  public static final int icon_poke_free=0x7f0e0961;
  public static final int icon_poke_hi=0x7f0e0962;
  public static final int icon_poke_rose=0x7f0e0963;
  public static final int icon_question=0x7f0e0965;
  /**
   * The three radio_station entries are consecutive, 0x7f0e0966 to 0x7f0e0968, in alphabetical
   * order add, invite, wait.
   */
  public static final int icon_radio_station_add=0x7f0e0966;
  public static final int icon_radio_station_invite=0x7f0e0967;
  public static final int icon_radio_station_wait=0x7f0e0968;
  public static final int icon_rain=0x7f0e0969;
  public static final int icon_random_pk=0x7f0e096a;
  public static final int icon_rank_bg_1=0x7f0e096e;
  public static final int icon_recharge_page_money=0x7f0e096f;
  public static final int icon_recharge_top_bg=0x7f0e0970;
  public static final int icon_record_btn_bg=0x7f0e0973;
  public static final int icon_record_change=0x7f0e0974;
  public static final int icon_record_pause=0x7f0e0976;
  /**
   * From icon_red_grabbed to icon_red_pack_run the values form one unbroken run of eight,
   * 0x7f0e097d to 0x7f0e0984. A field added to this run would shift every later value in it.
   */
  public static final int icon_red_grabbed=0x7f0e097d;
  public static final int icon_red_help=0x7f0e097e;
  public static final int icon_red_open_glow=0x7f0e097f;
  public static final int icon_red_pack=0x7f0e0980;
  /**
   * The two button states take suffixes 0 and 1, so state b maps to 0x7f0e0981 + b. Any b other
   * than 0 or 1 lands on a different field.
   */
  public static final int icon_red_pack_btn_0=0x7f0e0981;
  public static final int icon_red_pack_btn_1=0x7f0e0982;
  public static final int icon_red_pack_have=0x7f0e0983;
  public static final int icon_red_pack_run=0x7f0e0984;
  public static final int icon_refresh_head_2=0x7f0e0985;
  public static final int icon_report=0x7f0e0986;
  public static final int icon_right_line=0x7f0e0987;
  public static final int icon_right_open_guard=0x7f0e0988;
  public static final int icon_save_label=0x7f0e0989;
  public static final int icon_search_clear=0x7f0e098a;
  /**
   * The two select states follow the same pattern: state s is 0x7f0e098c + s for s equal to 0 or
   * 1.
   */
  public static final int icon_select_0=0x7f0e098c;
  public static final int icon_select_1=0x7f0e098d;
  public static final int icon_send_dynamic_white=0x7f0e098e;
  /**
   * Each plain sex entry is followed directly by its _0 variant, because the suffix sorts after
   * the bare name: female 0x7f0e098f, female_0 0x7f0e0990, male 0x7f0e0991, male_0 0x7f0e0992. The
   * other and other_0 pair comes later, at 0x7f0e0996 and 0x7f0e0997, after the near entries.
   */
  public static final int icon_sex_female=0x7f0e098f;
  public static final int icon_sex_female_0=0x7f0e0990;
  public static final int icon_sex_male=0x7f0e0991;
  public static final int icon_sex_male_0=0x7f0e0992;
  public static final int icon_sex_other=0x7f0e0996;
  public static final int icon_sex_other_0=0x7f0e0997;
  /**
   * The four share_app entries are consecutive, 0x7f0e0998 to 0x7f0e099b, in the alphabetical
   * order of their suffixes.
   */
  public static final int icon_share_app_facebook=0x7f0e0998;
  public static final int icon_share_app_ins=0x7f0e0999;
  public static final int icon_share_app_line=0x7f0e099a;
  public static final int icon_share_app_messager=0x7f0e099b;
  public static final int icon_share_bg=0x7f0e099c;
  /**
   * The suffixes 1, 3 and 4 skip 2, so they are not offsets. icon_share_fb_3 is 0x7f0e099e, only
   * one past icon_share_fb_1 at 0x7f0e099d. Each numbered group is followed by its nomarl entry,
   * because digits sort before letters.
   */
  public static final int icon_share_fb_1=0x7f0e099d;
  public static final int icon_share_fb_3=0x7f0e099e;
  public static final int icon_share_fb_4=0x7f0e099f;
  public static final int icon_share_fb_nomarl=0x7f0e09a0;
  public static final int icon_share_ins_1=0x7f0e09a1;
  public static final int icon_share_ins_2=0x7f0e09a2;
  public static final int icon_share_ins_nomarl=0x7f0e09a3;
  public static final int icon_share_line_1=0x7f0e09a4;
  public static final int icon_share_line_2=0x7f0e09a5;
  public static final int icon_share_line_nomarl=0x7f0e09a6;
  public static final int icon_share_link=0x7f0e09a7;
  public static final int icon_share_message_1=0x7f0e09a8;
  public static final int icon_share_message_2=0x7f0e09a9;
  public static final int icon_share_message_nomarl=0x7f0e09aa;
  public static final int icon_share_video_delete=0x7f0e09ab;
  public static final int icon_shopping_car_buy=0x7f0e09ac;
  public static final int icon_silver_bg=0x7f0e09af;
  public static final int icon_speaker=0x7f0e09b2;
  /**
   * The three strength steps are consecutive, so step n is 0x7f0e09b2 + n. Step 3 gives
   * 0x7f0e09b5.
   */
  public static final int icon_strength_1=0x7f0e09b3;
  public static final int icon_strength_2=0x7f0e09b4;
  public static final int icon_strength_3=0x7f0e09b5;
  public static final int icon_sub_lottery=0x7f0e09b6;
  /**
   * The user_bottom entries with values run from chat at 0x7f0e09b9 through follow_star at
   * 0x7f0e09be. Each star variant directly follows its base name where both carry a value.
   */
  public static final int icon_user_bottom_chat=0x7f0e09b9;
  public static final int icon_user_bottom_editor_star=0x7f0e09bb;
  public static final int icon_user_bottom_editor_voice=0x7f0e09bc;
  public static final int icon_user_bottom_follow=0x7f0e09bd;
  public static final int icon_user_bottom_follow_star=0x7f0e09be;
  /**
   * In the card entries, living_top sorts before top, so the living card image is 0x7f0e09c0 and
   * the plain one is 0x7f0e09c1.
   */
  public static final int icon_user_card_living_top=0x7f0e09c0;
  public static final int icon_user_card_top=0x7f0e09c1;
  public static final int icon_user_dialog_home=0x7f0e09c2;
  public static final int icon_user_editor_progress_middle=0x7f0e09c3;
  public static final int icon_user_grade_top_bg=0x7f0e09c4;
  public static final int icon_user_home_follow_0=0x7f0e09c5;
  public static final int icon_user_home_info_marks=0x7f0e09c6;
  public static final int icon_user_home_info_marks2=0x7f0e09c7;
  public static final int icon_user_home_information_bg=0x7f0e09c8;
  public static final int icon_user_home_msg=0x7f0e09c9;
  public static final int icon_user_information_start=0x7f0e09cb;
  public static final int icon_user_medal_list=0x7f0e09ce;
  public static final int icon_user_poke=0x7f0e09d0;
  public static final int icon_user_poke_coin=0x7f0e09d1;
  public static final int icon_user_poke_tip=0x7f0e09d2;
  public static final int icon_user_sign_bg=0x7f0e09d3;
  public static final int icon_user_sign_contain_bg=0x7f0e09d4;
  public static final int icon_user_today_contribute_list=0x7f0e09d5;
  /**
   * The icon_video entries with values span 0x7f0e09d6 to 0x7f0e09fd in pure alphabetical order.
   * Related images, such as music play and pause, therefore sit next to each other only when their
   * names happen to sort together.
   */
  public static final int icon_video_able=0x7f0e09d6;
  public static final int icon_video_beauty=0x7f0e09d7;
  public static final int icon_video_camera=0x7f0e09d8;
  public static final int icon_video_class=0x7f0e09d9;
  public static final int icon_video_close_1=0x7f0e09da;
  public static final int icon_video_comment=0x7f0e09db;
  public static final int icon_video_comment_close=0x7f0e09dc;
  /**
   * The three like steps are consecutive, so step n is 0x7f0e09dc + n; step 3 gives 0x7f0e09df.
   */
  public static final int icon_video_comment_like_1=0x7f0e09dd;
  public static final int icon_video_comment_like_2=0x7f0e09de;
  public static final int icon_video_comment_like_3=0x7f0e09df;
  public static final int icon_video_cut=0x7f0e09e0;
  public static final int icon_video_delete=0x7f0e09e1;
  /**
   * Specials 1 to 4 map to 0x7f0e09e1 + n. The cancel entry sorts after the digits and takes the
   * next value, 0x7f0e09e6, so an offset of 5 from the base reaches cancel, not a fifth special.
   */
  public static final int icon_video_edit_special_1=0x7f0e09e2;
  public static final int icon_video_edit_special_2=0x7f0e09e3;
  public static final int icon_video_edit_special_3=0x7f0e09e4;
  public static final int icon_video_edit_special_4=0x7f0e09e5;
  public static final int icon_video_edit_special_cancel=0x7f0e09e6;
  public static final int icon_video_filter=0x7f0e09e7;
  public static final int icon_video_goods=0x7f0e09ea;
  public static final int icon_video_home_bottom=0x7f0e09eb;
  public static final int icon_video_music=0x7f0e09ec;
  public static final int icon_video_music_back=0x7f0e09ed;
  /**
   * The collect states 0 and 1 are 0x7f0e09ee and 0x7f0e09ef, so state c is 0x7f0e09ee + c.
   */
  public static final int icon_video_music_collect_0=0x7f0e09ee;
  public static final int icon_video_music_collect_1=0x7f0e09ef;
  public static final int icon_video_music_edit_left=0x7f0e09f0;
  public static final int icon_video_music_edit_right=0x7f0e09f1;
  public static final int icon_video_music_pause=0x7f0e09f2;
  public static final int icon_video_music_play=0x7f0e09f3;
  public static final int icon_video_music_wave=0x7f0e09f4;
  public static final int icon_video_next=0x7f0e09f5;
  public static final int icon_video_play=0x7f0e09f6;
  public static final int icon_video_process_close=0x7f0e09f7;
  /**
   * The location states work the same way: state s is 0x7f0e09f8 + s for s equal to 0 or 1.
   */
  public static final int icon_video_pub_location_0=0x7f0e09f8;
  public static final int icon_video_pub_location_1=0x7f0e09f9;
  public static final int icon_video_share=0x7f0e09fa;
  public static final int icon_video_special=0x7f0e09fb;
  public static final int icon_video_stickers=0x7f0e09fc;
  public static final int icon_video_volume=0x7f0e09fd;
  public static final int icon_vj_sign=0x7f0e09fe;
  public static final int icon_voice_ban=0x7f0e0a01;
  public static final int icon_voice_bottom=0x7f0e0a02;
  public static final int icon_voice_hang_up=0x7f0e0a03;
  public static final int icon_voice_mulit_off=0x7f0e0a04;
  public static final int icon_voice_normal=0x7f0e0a05;
  public static final int icon_voice_off=0x7f0e0a06;
  public static final int icon_voice_open=0x7f0e0a07;
  /**
   * There are four zero-padded play frames, so frame n is 0x7f0e0a07 + n. Frame 4 gives
   * 0x7f0e0a0b.
   */
  public static final int icon_voice_play_01=0x7f0e0a08;
  public static final int icon_voice_play_02=0x7f0e0a09;
  public static final int icon_voice_play_03=0x7f0e0a0a;
  public static final int icon_voice_play_04=0x7f0e0a0b;
  public static final int icon_voice_star=0x7f0e0a0c;
  public static final int icon_voice_stop=0x7f0e0a0d;
  /**
   * The longer name switch_off_of_au sorts between switch_off and switch_open. As a result, off
   * and open are 0x7f0e0a0e and 0x7f0e0a10, two apart, not adjacent.
   */
  public static final int icon_voice_switch_off=0x7f0e0a0e;
  public static final int icon_voice_switch_off_of_au=0x7f0e0a0f;
  public static final int icon_voice_switch_open=0x7f0e0a10;
  /**
   * The five volume steps are consecutive, so step n is 0x7f0e0a10 + n. Step 5 gives 0x7f0e0a15.
   */
  public static final int icon_voice_volume_1=0x7f0e0a11;
  public static final int icon_voice_volume_2=0x7f0e0a12;
  public static final int icon_voice_volume_3=0x7f0e0a13;
  public static final int icon_voice_volume_4=0x7f0e0a14;
  public static final int icon_voice_volume_5=0x7f0e0a15;
  public static final int icon_vs=0x7f0e0a16;
  public static final int icon_water_gun_smail=0x7f0e0a17;
  public static final int icon_win=0x7f0e0a18;
  /**
   * These numbers are not zero-padded, so 10 sorts right after 1. The order is _1 0x7f0e0a19, _10
   * 0x7f0e0a1a, _2 0x7f0e0a1b through _9 0x7f0e0a22. The formula first + (n - 1) therefore fails:
   * for n = 2 it yields 0x7f0e0a1a, which is _10. For n from 2 to 9 the value is 0x7f0e0a19 + n.
   */
  public static final int icon_win_continue_1=0x7f0e0a19;
  public static final int icon_win_continue_10=0x7f0e0a1a;
  public static final int icon_win_continue_2=0x7f0e0a1b;
  public static final int icon_win_continue_3=0x7f0e0a1c;
  public static final int icon_win_continue_4=0x7f0e0a1d;
  public static final int icon_win_continue_5=0x7f0e0a1e;
  public static final int icon_win_continue_6=0x7f0e0a1f;
  public static final int icon_win_continue_7=0x7f0e0a20;
  public static final int icon_win_continue_8=0x7f0e0a21;
  public static final int icon_win_continue_9=0x7f0e0a22;
  /**
   * The right-hand series has the same string order, starting at 0x7f0e0a23. For n from 2 to 9 the
   * value is 0x7f0e0a23 + n; for example, 9 gives 0x7f0e0a2c. Each entry is 10 above the
   * same-numbered entry of the left series.
   */
  public static final int icon_win_continue_right_1=0x7f0e0a23;
  public static final int icon_win_continue_right_10=0x7f0e0a24;
  public static final int icon_win_continue_right_2=0x7f0e0a25;
  public static final int icon_win_continue_right_3=0x7f0e0a26;
  public static final int icon_win_continue_right_4=0x7f0e0a27;
  public static final int icon_win_continue_right_5=0x7f0e0a28;
  public static final int icon_win_continue_right_6=0x7f0e0a29;
  public static final int icon_win_continue_right_7=0x7f0e0a2a;
  public static final int icon_win_continue_right_8=0x7f0e0a2b;
  public static final int icon_win_continue_right_9=0x7f0e0a2c;
  public static final int icon_wish_close=0x7f0e0a2d;
  public static final int icon_yaya_top=0x7f0e0a2e;
  public static final int icon_yellow_sign_in_bg=0x7f0e0a2f;
  public static final int image_accept=0x7f0e0a30;
  public static final int image_balloon=0x7f0e0a31;
  public static final int image_balloon_bg=0x7f0e0a32;
  /**
   * There are fifteen zero-padded frames from 00, so frame n is 0x7f0e0a33 + n. Frame 14 gives
   * 0x7f0e0a33 + 0xe = 0x7f0e0a41, the last boom frame.
   */
  public static final int image_balloon_boom_00=0x7f0e0a33;
  public static final int image_balloon_boom_01=0x7f0e0a34;
  public static final int image_balloon_boom_02=0x7f0e0a35;
  public static final int image_balloon_boom_03=0x7f0e0a36;
  public static final int image_balloon_boom_04=0x7f0e0a37;
  public static final int image_balloon_boom_05=0x7f0e0a38;
  public static final int image_balloon_boom_06=0x7f0e0a39;
  public static final int image_balloon_boom_07=0x7f0e0a3a;
  public static final int image_balloon_boom_08=0x7f0e0a3b;
  public static final int image_balloon_boom_09=0x7f0e0a3c;
  public static final int image_balloon_boom_10=0x7f0e0a3d;
  public static final int image_balloon_boom_11=0x7f0e0a3e;
  public static final int image_balloon_boom_12=0x7f0e0a3f;
  public static final int image_balloon_boom_13=0x7f0e0a40;
  public static final int image_balloon_boom_14=0x7f0e0a41;
  public static final int image_family_task_left=0x7f0e0a42;
  public static final int image_family_taskl_right=0x7f0e0a43;
  public static final int image_main_pk=0x7f0e0a44;
  public static final int image_open_guard=0x7f0e0a45;
  public static final int image_party_arrow_light=0x7f0e0a46;
  public static final int image_party_arrow_nomarl=0x7f0e0a47;
  /**
   * Each party item is a pair of a light entry and a nomarl entry, and the light entry sorts
   * first: arrow 0x7f0e0a46 and 0x7f0e0a47, beer 0x7f0e0a48 and 0x7f0e0a49, cub 0x7f0e0a4a and
   * 0x7f0e0a4b. So nomarl is always the light value plus one.
   */
  public static final int image_party_beer_light=0x7f0e0a48;
  public static final int image_party_beer_nomarl=0x7f0e0a49;
  public static final int image_party_cub_light=0x7f0e0a4a;
  public static final int image_party_cub_nomarl=0x7f0e0a4b;
  public static final int image_party_desk=0x7f0e0a4c;
  /**
   * Off sorts before on, so the off image is 0x7f0e0a4d and the on image is 0x7f0e0a4e.
   */
  public static final int image_party_light_off=0x7f0e0a4d;
  public static final int image_party_light_on=0x7f0e0a4e;
  public static final int image_party_room_title=0x7f0e0a4f;
  public static final int image_party_seat=0x7f0e0a50;
  public static final int image_party_sofa_left=0x7f0e0a51;
  public static final int image_party_sofa_right=0x7f0e0a52;
  public static final int image_party_stage=0x7f0e0a53;
  /**
   * The six zero-padded ribbons start at 01, so ribbon n is 0x7f0e0a53 + n. Ribbon 6 gives
   * 0x7f0e0a59.
   */
  public static final int image_ribbon_01=0x7f0e0a54;
  public static final int image_ribbon_02=0x7f0e0a55;
  public static final int image_ribbon_03=0x7f0e0a56;
  public static final int image_ribbon_04=0x7f0e0a57;
  public static final int image_ribbon_05=0x7f0e0a58;
  public static final int image_ribbon_06=0x7f0e0a59;
  public static final int image_rope=0x7f0e0a5a;
  public static final int img_free_gift=0x7f0e0a5b;
  public static final int img_gift_lian=0x7f0e0a5c;
  public static final int iv_vip=0x7f0e0a5e;
  public static final int kiss=0x7f0e0a5f;
  public static final int last_using=0x7f0e0a60;
  public static final int last_using_top=0x7f0e0a61;
  /**
   * The values of the level_instruct fields are set outside this class, so no offset rule from
   * their neighbours applies to them.
   */
  /**
   * The five announce entries are consecutive, so entry n is 0x7f0e0a65 + n. Entry 5 gives
   * 0x7f0e0a6a.
   */
  public static final int live_announce_1=0x7f0e0a66;
  public static final int live_announce_2=0x7f0e0a67;
  public static final int live_announce_3=0x7f0e0a68;
  public static final int live_announce_4=0x7f0e0a69;
  public static final int live_announce_5=0x7f0e0a6a;
  /**
   * Twenty-six frames are padded to five digits, so string order matches numeric order and frame n
   * is 0x7f0e0a6b + n. Frame 25 gives 0x7f0e0a6b + 0x19 = 0x7f0e0a84. icon_live_gift_bg then
   * follows at 0x7f0e0a85, because letters sort after digits.
   */
  public static final int live_gift_00000=0x7f0e0a6b;
  public static final int live_gift_00001=0x7f0e0a6c;
  public static final int live_gift_00002=0x7f0e0a6d;
  public static final int live_gift_00003=0x7f0e0a6e;
  public static final int live_gift_00004=0x7f0e0a6f;
  public static final int live_gift_00005=0x7f0e0a70;
  public static final int live_gift_00006=0x7f0e0a71;
  public static final int live_gift_00007=0x7f0e0a72;
  public static final int live_gift_00008=0x7f0e0a73;
  public static final int live_gift_00009=0x7f0e0a74;
  public static final int live_gift_00010=0x7f0e0a75;
  public static final int live_gift_00011=0x7f0e0a76;
  public static final int live_gift_00012=0x7f0e0a77;
  public static final int live_gift_00013=0x7f0e0a78;
  public static final int live_gift_00014=0x7f0e0a79;
  public static final int live_gift_00015=0x7f0e0a7a;
  public static final int live_gift_00016=0x7f0e0a7b;
  public static final int live_gift_00017=0x7f0e0a7c;
  public static final int live_gift_00018=0x7f0e0a7d;
  public static final int live_gift_00019=0x7f0e0a7e;
  public static final int live_gift_00020=0x7f0e0a7f;
  public static final int live_gift_00021=0x7f0e0a80;
  public static final int live_gift_00022=0x7f0e0a81;
  public static final int live_gift_00023=0x7f0e0a82;
  public static final int live_gift_00024=0x7f0e0a83;
  public static final int live_gift_00025=0x7f0e0a84;
  public static final int live_gift_bg=0x7f0e0a85;
  public static final int live_guard_bg=0x7f0e0a86;
  /**
   * The chat, danmu and enter groups each hold suffixes 1 to 3 in a row. The same suffix in the
   * next group is 3 higher: chat_1 is 0x7f0e0a87, danmu_1 is 0x7f0e0a8a and enter_1 is 0x7f0e0a8d.
   */
  public static final int live_guard_chat_1=0x7f0e0a87;
  public static final int live_guard_chat_2=0x7f0e0a88;
  public static final int live_guard_chat_3=0x7f0e0a89;
  public static final int live_guard_danmu_1=0x7f0e0a8a;
  public static final int live_guard_danmu_2=0x7f0e0a8b;
  public static final int live_guard_danmu_3=0x7f0e0a8c;
  public static final int live_guard_enter_1=0x7f0e0a8d;
  public static final int live_guard_enter_2=0x7f0e0a8e;
  public static final int live_guard_enter_3=0x7f0e0a8f;
  public static final int live_guard_first=0x7f0e0a90;
  public static final int live_guard_help=0x7f0e0a91;
  /**
   * Each level word is followed directly by its _icon variant: first 0x7f0e0a92 and 0x7f0e0a93,
   * second 0x7f0e0a94 and 0x7f0e0a95, third 0x7f0e0a96 and 0x7f0e0a97. The words first, second and
   * third happen to sort in their spoken order, so the groups also run in that order.
   */
  public static final int live_guard_level_first=0x7f0e0a92;
  public static final int live_guard_level_first_icon=0x7f0e0a93;
  public static final int live_guard_level_second=0x7f0e0a94;
  public static final int live_guard_level_second_icon=0x7f0e0a95;
  public static final int live_guard_level_third=0x7f0e0a96;
  public static final int live_guard_level_third_icon=0x7f0e0a97;
  public static final int live_guard_second=0x7f0e0a98;
  /**
   * The sign entries come in pairs, where the _bg value is always the plain value plus one:
   * diamond 0x7f0e0a99 and 0x7f0e0a9a, gold 0x7f0e0a9b and 0x7f0e0a9c, sliver 0x7f0e0a9d and
   * 0x7f0e0a9e. 0x7f0e0a9e is the highest value in the table.
   */
  public static final int live_guard_sign_diamond=0x7f0e0a99;
  public static final int live_guard_sign_diamond_bg=0x7f0e0a9a;
  public static final int live_guard_sign_gold=0x7f0e0a9b;
  public static final int live_guard_sign_gold_bg=0x7f0e0a9c;
  public static final int live_guard_sign_sliver=0x7f0e0a9d;
  public static final int live_guard_sign_sliver_bg=0x7f0e0a9e;

/*
 * Maps each mipmap image name to a fixed int Android resource identifier, so code can refer to an
 * image by a named constant. The class holds only static final fields and cannot be instantiated,
 * so every value is read statically, as in R$mipmap.ic_launcher. Values rise in the character
 * order of the names rather than in any numeric order within the names, and the runs of values
 * have gaps. Because each field is a compile-time constant, Java copies its value into every class
 * that reads it and allows it as a switch case label, so changing a value here takes effect
 * elsewhere only when those readers are compiled again.
 */
/**
 * Final together with the private constructor at the end means no instance or subclass can exist;
 * the class is used only as a namespace for its constants.
 */
  /**
   * Values follow character order of the names, which puts bg_auth (2131623945) one below
   * bg_auth_gold (2131623946) because a name sorts before any longer name it is a prefix of.
   */
  public static final int bg_auth = 2131623945;

  public static final int bg_auth_gold = 2131623946;

  /**
   * The two blur values are consecutive, 2131623947 and 2131623948, but the next constant jumps to
   * 2131623953, a step of 5, so no value can be found by adding one to the one declared above it.
   */
  public static final int bg_blur_1 = 2131623947;

  public static final int bg_blur_2 = 2131623948;

  public static final int bg_chat_assistant_save = 2131623953;

  public static final int bg_chat_assistant_save_nomarl = 2131623954;

  public static final int bg_family_user_consumption = 2131623979;

  public static final int bg_medal_slider = 2131624062;

  /**
   * The three indicator values run center, left, right (2131624068, 2131624069, 2131624070)
   * because of name order. Code that steps from left through center to right must therefore pick
   * each constant by name, not add an offset to the left value.
   */
  public static final int bg_mission_center_indicator_center = 2131624068;

  public static final int bg_mission_center_indicator_left = 2131624069;

  public static final int bg_mission_center_indicator_right = 2131624070;

  public static final int bg_user_details_noble = 2131624670;

  public static final int default_place_img = 2131624718;

  public static final int family_admin_bg = 2131624913;

  /**
   * The five family_function values are consecutive, 2131624918 through 2131624922, in the order
   * group_chat, rank, red_envelopes, setting, task.
   */
  public static final int family_function_group_chat = 2131624918;

  public static final int family_function_rank = 2131624919;

  public static final int family_function_red_envelopes = 2131624920;

  public static final int family_function_setting = 2131624921;

  public static final int family_function_task = 2131624922;

  public static final int family_king_bg = 2131624924;

  public static final int family_square_bg_banner = 2131625001;

  public static final int family_square_item_head_apply_blue = 2131625006;

  public static final int family_square_item_head_apply_yellow = 2131625007;

  public static final int family_square_rank_blue = 2131625012;

  public static final int ic_chat_more = 2131625141;

  public static final int ic_first_charge = 2131625155;

  /**
   * The four game center icons run 2131625252 to 2131625255 in the order egg, fruit, greedy, size.
   */
  public static final int ic_game_center_egg = 2131625252;

  public static final int ic_game_center_fruit = 2131625253;

  public static final int ic_game_center_greedy = 2131625254;

  public static final int ic_game_center_size = 2131625255;

  public static final int ic_home_game = 2131625384;

  public static final int ic_home_gloabl = 2131625385;

  public static final int ic_home_hot = 2131625386;

  public static final int ic_home_voice = 2131625395;

  public static final int ic_launcher = 2131625426;

  /**
   * Noble levels 1 to 5 are consecutive, so for n from 1 to 5 the value equals ic_noble_level_1 +
   * (n - 1); n = 3 gives 2131625484, which is ic_noble_level_3.
   */
  public static final int ic_noble_level_1 = 2131625482;

  public static final int ic_noble_level_2 = 2131625483;

  public static final int ic_noble_level_3 = 2131625484;

  public static final int ic_noble_level_4 = 2131625485;

  public static final int ic_noble_level_5 = 2131625486;

  public static final int ic_recharge_wheel = 2131625537;

  /**
   * The ic_sign values are not one unbroken run: box is 2131625581 and btn is 2131625583, and no
   * name here holds 2131625582, so ic_sign_box + 1 names no constant in this class.
   */
  public static final int ic_sign_bg = 2131625579;

  public static final int ic_sign_bg_round = 2131625580;

  public static final int ic_sign_box = 2131625581;

  public static final int ic_sign_btn = 2131625583;

  public static final int ic_sign_coin = 2131625584;

  public static final int ic_sign_select = 2131625585;

  public static final int ic_sign_sign = 2131625586;

  public static final int ic_sign_suger = 2131625587;

  public static final int ic_sign_unsign = 2131625588;

  /**
   * Only the _0, _5 and _6 like icons are declared here. icon_active_like_0 + 5 equals
   * icon_active_like_5 (2131625667), yet no constant here holds the values between 2131625662 and
   * 2131625667.
   */
  public static final int icon_active_like_0 = 2131625662;

  public static final int icon_active_like_5 = 2131625667;

  public static final int icon_active_like_6 = 2131625668;

  public static final int icon_active_record_enable = 2131625672;

  public static final int icon_active_record_voice = 2131625674;

  public static final int icon_active_record_voice_enable = 2131625675;

  public static final int icon_active_recording = 2131625676;

  public static final int icon_active_start_before = 2131625677;

  public static final int icon_auth_state_pending = 2131625699;

  public static final int icon_auth_state_resubmit = 2131625700;

  public static final int icon_balance_coin = 2131625709;

  public static final int icon_balance_silver = 2131625710;

  public static final int icon_coin_1 = 2131625775;

  public static final int icon_coin_2 = 2131625776;

  public static final int icon_diamonds = 2131625801;

  /**
   * Name order puts exp_100 (2131625822) below exp_50 (2131625823), because the character 1 sorts
   * before 5; the values do not grow with the number in the name.
   */
  public static final int icon_exp_100 = 2131625822;

  public static final int icon_exp_50 = 2131625823;

  public static final int icon_family_task_complete = 2131625841;

  public static final int icon_family_task_max_award_nomarl = 2131625843;

  public static final int icon_family_task_max_selected = 2131625844;

  public static final int icon_family_task_pro_nomarl = 2131625845;

  public static final int icon_family_task_pro_selected = 2131625846;

  public static final int icon_grade_cop = 2131625890;

  public static final int icon_grade_cop_press = 2131625891;

  public static final int icon_guard_head = 2131625913;

  public static final int icon_guard_star = 2131625922;

  public static final int icon_label_delete = 2131625972;

  public static final int icon_live_remind_normal = 2131626116;

  public static final int icon_live_remind_press = 2131626117;

  public static final int icon_lollipop = 2131626167;

  public static final int icon_lollipop_exp = 2131626168;

  public static final int icon_main_class_all = 2131626174;

  public static final int icon_mute = 2131626226;

  /**
   * The two play icons are consecutive, 2131626332 and 2131626333, so icon_play_0 + i covers i of
   * 0 or 1 only.
   */
  public static final int icon_play_0 = 2131626332;

  public static final int icon_play_1 = 2131626333;

  public static final int icon_privite_chat = 2131626340;

  /**
   * Rank icons 1 to 3 run 2131626347 to 2131626349; icon_rank_1 + (n - 1) gives the icon for rank
   * n when n is 1, 2 or 3.
   */
  public static final int icon_rank_1 = 2131626347;

  public static final int icon_rank_2 = 2131626348;

  public static final int icon_rank_3 = 2131626349;

  public static final int icon_recommend = 2131626353;

  public static final int icon_recommend_0 = 2131626354;

  public static final int icon_record_love = 2131626357;

  public static final int icon_record_play = 2131626359;

  public static final int icon_record_smile = 2131626360;

  public static final int icon_record_stop = 2131626361;

  /**
   * The three record voice values are consecutive, 2131626362 to 2131626364, so a three-step cycle
   * can add 0, 1 or 2 to icon_record_voice_01.
   */
  public static final int icon_record_voice_01 = 2131626362;

  public static final int icon_record_voice_02 = 2131626363;

  public static final int icon_record_voice_03 = 2131626364;

  public static final int icon_secretary = 2131626379;

  public static final int icon_sex_near_female = 2131626387;

  public static final int icon_sex_near_male = 2131626388;

  public static final int icon_sex_near_other = 2131626389;

  /**
   * The silver icons skip a value: add_s is 2131626414 and sub is 2131626416, so sub and sub_s
   * cannot be reached by adding to the add values in one unbroken step.
   */
  public static final int icon_silver_add = 2131626413;

  public static final int icon_silver_add_s = 2131626414;

  public static final int icon_silver_sub = 2131626416;

  public static final int icon_silver_sub_s = 2131626417;

  public static final int icon_system_identityicon = 2131626423;

  public static final int icon_team = 2131626424;

  public static final int icon_user_bottom_chat_star = 2131626426;

  public static final int icon_user_bottom_msg = 2131626431;

  public static final int icon_user_home_share = 2131626442;

  public static final int icon_user_instagram = 2131626444;

  public static final int icon_user_instagram_press = 2131626445;

  public static final int icon_user_more = 2131626447;

  public static final int icon_video_flash_0 = 2131626472;

  public static final int icon_video_flash_1 = 2131626473;

  public static final int icon_vjlabel_add = 2131626495;

  public static final int icon_voice = 2131626496;

  public static final int img_indicator = 2131626589;

  /**
   * The four level_instruct values are consecutive, 2131626594 to 2131626597.
   */
  public static final int level_instruct1 = 2131626594;

  public static final int level_instruct2 = 2131626595;

  public static final int level_instruct3 = 2131626596;

  public static final int level_instruct4 = 2131626597;

  /**
   * From here to the last constant every value is exactly one above the one before it: 260 names
   * cover 2131626655 through 2131626914, since 2131626914 - 2131626655 = 259.
   */
  public static final int live_guard_star = 2131626655;

  public static final int live_guard_third = 2131626656;

  /**
   * The 24 live_play frames run 2131626657 to 2131626680, so frame n for n from 0 to 23 is
   * live_play_00000 + n; n = 10 gives 2131626667, which is live_play_00010.
   */
  public static final int live_play_00000 = 2131626657;

  public static final int live_play_00001 = 2131626658;

  public static final int live_play_00002 = 2131626659;

  public static final int live_play_00003 = 2131626660;

  public static final int live_play_00004 = 2131626661;

  public static final int live_play_00005 = 2131626662;

  public static final int live_play_00006 = 2131626663;

  public static final int live_play_00007 = 2131626664;

  public static final int live_play_00008 = 2131626665;

  public static final int live_play_00009 = 2131626666;

  public static final int live_play_00010 = 2131626667;

  public static final int live_play_00011 = 2131626668;

  public static final int live_play_00012 = 2131626669;

  public static final int live_play_00013 = 2131626670;

  public static final int live_play_00014 = 2131626671;

  public static final int live_play_00015 = 2131626672;

  public static final int live_play_00016 = 2131626673;

  public static final int live_play_00017 = 2131626674;

  public static final int live_play_00018 = 2131626675;

  public static final int live_play_00019 = 2131626676;

  public static final int live_play_00020 = 2131626677;

  public static final int live_play_00021 = 2131626678;

  public static final int live_play_00022 = 2131626679;

  public static final int live_play_00023 = 2131626680;

  /**
   * The living_sign run starts at 01, not 00: for n from 1 to 22 the value is living_sign_01 + (n
   * - 1), and n = 22 gives 2131626702, which is living_sign_22.
   */
  public static final int living_sign_01 = 2131626681;

  public static final int living_sign_02 = 2131626682;

  public static final int living_sign_03 = 2131626683;

  public static final int living_sign_04 = 2131626684;

  public static final int living_sign_05 = 2131626685;

  public static final int living_sign_06 = 2131626686;

  public static final int living_sign_07 = 2131626687;

  public static final int living_sign_08 = 2131626688;

  public static final int living_sign_09 = 2131626689;

  public static final int living_sign_10 = 2131626690;

  public static final int living_sign_11 = 2131626691;

  public static final int living_sign_12 = 2131626692;

  public static final int living_sign_13 = 2131626693;

  public static final int living_sign_14 = 2131626694;

  public static final int living_sign_15 = 2131626695;

  public static final int living_sign_16 = 2131626696;

  public static final int living_sign_17 = 2131626697;

  public static final int living_sign_18 = 2131626698;

  public static final int living_sign_19 = 2131626699;

  public static final int living_sign_20 = 2131626700;

  public static final int living_sign_21 = 2131626701;

  public static final int living_sign_22 = 2131626702;

  /**
   * Eight load_image frames, 00 to 07, cover 2131626703 to 2131626710; the five-digit zero padding
   * used elsewhere is not used here.
   */
  public static final int load_image_00 = 2131626703;

  public static final int load_image_01 = 2131626704;

  public static final int load_image_02 = 2131626705;

  public static final int load_image_03 = 2131626706;

  public static final int load_image_04 = 2131626707;

  public static final int load_image_05 = 2131626708;

  public static final int load_image_06 = 2131626709;

  public static final int load_image_07 = 2131626710;

  public static final int loading = 2131626711;

  public static final int login_btn_normal = 2131626712;

  public static final int login_facebook = 2131626713;

  public static final int login_google = 2131626714;

  /**
   * The name suffix steps by 2 while the value steps by 1, so the frame with suffix s has value
   * 2131626715 + s / 2; s = 44 gives 2131626737, which is lucky_bg_light_00044, the 23rd and last
   * frame.
   */
  public static final int lucky_bg_light_00000 = 2131626715;

  public static final int lucky_bg_light_00002 = 2131626716;

  public static final int lucky_bg_light_00004 = 2131626717;

  public static final int lucky_bg_light_00006 = 2131626718;

  public static final int lucky_bg_light_00008 = 2131626719;

  public static final int lucky_bg_light_00010 = 2131626720;

  public static final int lucky_bg_light_00012 = 2131626721;

  public static final int lucky_bg_light_00014 = 2131626722;

  public static final int lucky_bg_light_00016 = 2131626723;

  public static final int lucky_bg_light_00018 = 2131626724;

  public static final int lucky_bg_light_00020 = 2131626725;

  public static final int lucky_bg_light_00022 = 2131626726;

  public static final int lucky_bg_light_00024 = 2131626727;

  public static final int lucky_bg_light_00026 = 2131626728;

  public static final int lucky_bg_light_00028 = 2131626729;

  public static final int lucky_bg_light_00030 = 2131626730;

  public static final int lucky_bg_light_00032 = 2131626731;

  public static final int lucky_bg_light_00034 = 2131626732;

  public static final int lucky_bg_light_00036 = 2131626733;

  public static final int lucky_bg_light_00038 = 2131626734;

  public static final int lucky_bg_light_00040 = 2131626735;

  public static final int lucky_bg_light_00042 = 2131626736;

  public static final int lucky_bg_light_00044 = 2131626737;

  public static final int lucky_bg_luck = 2131626738;

  public static final int lucky_bg_normal = 2131626739;

  public static final int lucky_number_bg = 2131626740;

  public static final int lucky_red_pack_bg = 2131626741;

  /**
   * Suffixes again step by 2 over 23 frames, so the value for suffix s is 2131626742 + s / 2; s =
   * 20 gives 2131626752, which is lucky_round_00020.
   */
  public static final int lucky_round_00000 = 2131626742;

  public static final int lucky_round_00002 = 2131626743;

  public static final int lucky_round_00004 = 2131626744;

  public static final int lucky_round_00006 = 2131626745;

  public static final int lucky_round_00008 = 2131626746;

  public static final int lucky_round_00010 = 2131626747;

  public static final int lucky_round_00012 = 2131626748;

  public static final int lucky_round_00014 = 2131626749;

  public static final int lucky_round_00016 = 2131626750;

  public static final int lucky_round_00018 = 2131626751;

  public static final int lucky_round_00020 = 2131626752;

  public static final int lucky_round_00022 = 2131626753;

  public static final int lucky_round_00024 = 2131626754;

  public static final int lucky_round_00026 = 2131626755;

  public static final int lucky_round_00028 = 2131626756;

  public static final int lucky_round_00030 = 2131626757;

  public static final int lucky_round_00032 = 2131626758;

  public static final int lucky_round_00034 = 2131626759;

  public static final int lucky_round_00036 = 2131626760;

  public static final int lucky_round_00038 = 2131626761;

  public static final int lucky_round_00040 = 2131626762;

  public static final int lucky_round_00042 = 2131626763;

  public static final int lucky_round_00044 = 2131626764;

  public static final int lucky_rule = 2131626765;

  public static final int lucky_rule_back = 2131626766;

  public static final int mad = 2131626767;

  /**
   * Thirty micing frames, 00000 to 00029, cover 2131626768 to 2131626797, so micing_00000 + n is
   * frame n for n from 0 to 29.
   */
  public static final int micing_00000 = 2131626768;

  public static final int micing_00001 = 2131626769;

  public static final int micing_00002 = 2131626770;

  public static final int micing_00003 = 2131626771;

  public static final int micing_00004 = 2131626772;

  public static final int micing_00005 = 2131626773;

  public static final int micing_00006 = 2131626774;

  public static final int micing_00007 = 2131626775;

  public static final int micing_00008 = 2131626776;

  public static final int micing_00009 = 2131626777;

  public static final int micing_00010 = 2131626778;

  public static final int micing_00011 = 2131626779;

  public static final int micing_00012 = 2131626780;

  public static final int micing_00013 = 2131626781;

  public static final int micing_00014 = 2131626782;

  public static final int micing_00015 = 2131626783;

  public static final int micing_00016 = 2131626784;

  public static final int micing_00017 = 2131626785;

  public static final int micing_00018 = 2131626786;

  public static final int micing_00019 = 2131626787;

  public static final int micing_00020 = 2131626788;

  public static final int micing_00021 = 2131626789;

  public static final int micing_00022 = 2131626790;

  public static final int micing_00023 = 2131626791;

  public static final int micing_00024 = 2131626792;

  public static final int micing_00025 = 2131626793;

  public static final int micing_00026 = 2131626794;

  public static final int micing_00027 = 2131626795;

  public static final int micing_00028 = 2131626796;

  public static final int micing_00029 = 2131626797;

  public static final int mission_center_chat = 2131626798;

  public static final int my_guard = 2131626799;

  public static final int my_guard_bg = 2131626800;

  public static final int near_start_chat = 2131626801;

  public static final int nosepick = 2131626802;

  public static final int panel_beauty = 2131626803;

  public static final int panel_sticker = 2131626804;

  /**
   * Nineteen pk frames run 2131626805 to 2131626823; pk01 + (n - 1) gives frame n, and n = 19
   * gives pk19.
   */
  public static final int pk01 = 2131626805;

  public static final int pk02 = 2131626806;

  public static final int pk03 = 2131626807;

  public static final int pk04 = 2131626808;

  public static final int pk05 = 2131626809;

  public static final int pk06 = 2131626810;

  public static final int pk07 = 2131626811;

  public static final int pk08 = 2131626812;

  public static final int pk09 = 2131626813;

  public static final int pk10 = 2131626814;

  public static final int pk11 = 2131626815;

  public static final int pk12 = 2131626816;

  public static final int pk13 = 2131626817;

  public static final int pk14 = 2131626818;

  public static final int pk15 = 2131626819;

  public static final int pk16 = 2131626820;

  public static final int pk17 = 2131626821;

  public static final int pk18 = 2131626822;

  public static final int pk19 = 2131626823;

  /**
   * These names sort as text, so 0001410 through 0001415 sit between 000141 and 000142:
   * pk_blue_000141 + 1 is pk_blue_0001410 (2131626825), while pk_blue_000142 is 2131626831. Adding
   * a frame number to the first value therefore gives frames in this text order, not in the order
   * of the number at the end of the name.
   */
  public static final int pk_blue_000141 = 2131626824;

  public static final int pk_blue_0001410 = 2131626825;

  public static final int pk_blue_0001411 = 2131626826;

  public static final int pk_blue_0001412 = 2131626827;

  public static final int pk_blue_0001413 = 2131626828;

  public static final int pk_blue_0001414 = 2131626829;

  public static final int pk_blue_0001415 = 2131626830;

  public static final int pk_blue_000142 = 2131626831;

  public static final int pk_blue_000143 = 2131626832;

  public static final int pk_blue_000144 = 2131626833;

  public static final int pk_blue_000145 = 2131626834;

  public static final int pk_blue_000146 = 2131626835;

  public static final int pk_blue_000147 = 2131626836;

  public static final int pk_blue_000148 = 2131626837;

  public static final int pk_blue_000149 = 2131626838;

  public static final int pk_gift_icon = 2131626839;

  /**
   * Fifteen pk_pink frames, 00000 to 00014, run 2131626840 to 2131626854 without gaps, so
   * pk_pink_00000 + n works for n from 0 to 14.
   */
  public static final int pk_pink_00000 = 2131626840;

  public static final int pk_pink_00001 = 2131626841;

  public static final int pk_pink_00002 = 2131626842;

  public static final int pk_pink_00003 = 2131626843;

  public static final int pk_pink_00004 = 2131626844;

  public static final int pk_pink_00005 = 2131626845;

  public static final int pk_pink_00006 = 2131626846;

  public static final int pk_pink_00007 = 2131626847;

  public static final int pk_pink_00008 = 2131626848;

  public static final int pk_pink_00009 = 2131626849;

  public static final int pk_pink_00010 = 2131626850;

  public static final int pk_pink_00011 = 2131626851;

  public static final int pk_pink_00012 = 2131626852;

  public static final int pk_pink_00013 = 2131626853;

  public static final int pk_pink_00014 = 2131626854;

  /**
   * Unpadded numbers sort as text, so after _0 (2131626855) and _1 (2131626856) come _10 to _19,
   * then _2 at 2131626867. poke_anim_0 + 2 is therefore poke_anim_10, and frame n must be chosen
   * by name to play in numeric order.
   */
  public static final int poke_anim_0 = 2131626855;

  public static final int poke_anim_1 = 2131626856;

  public static final int poke_anim_10 = 2131626857;

  public static final int poke_anim_11 = 2131626858;

  public static final int poke_anim_12 = 2131626859;

  public static final int poke_anim_13 = 2131626860;

  public static final int poke_anim_14 = 2131626861;

  public static final int poke_anim_15 = 2131626862;

  public static final int poke_anim_16 = 2131626863;

  public static final int poke_anim_17 = 2131626864;

  public static final int poke_anim_18 = 2131626865;

  public static final int poke_anim_19 = 2131626866;

  public static final int poke_anim_2 = 2131626867;

  public static final int poke_anim_20 = 2131626868;

  public static final int poke_anim_21 = 2131626869;

  public static final int poke_anim_22 = 2131626870;

  public static final int poke_anim_23 = 2131626871;

  public static final int poke_anim_24 = 2131626872;

  public static final int poke_anim_3 = 2131626873;

  public static final int poke_anim_4 = 2131626874;

  public static final int poke_anim_5 = 2131626875;

  public static final int poke_anim_6 = 2131626876;

  public static final int poke_anim_7 = 2131626877;

  public static final int poke_anim_8 = 2131626878;

  public static final int poke_anim_9 = 2131626879;

  /**
   * Ten red frames, 00000 to 00009, run 2131626880 to 2131626889, so red_00000 + n is frame n for
   * n from 0 to 9.
   */
  public static final int red_00000 = 2131626880;

  public static final int red_00001 = 2131626881;

  public static final int red_00002 = 2131626882;

  public static final int red_00003 = 2131626883;

  public static final int red_00004 = 2131626884;

  public static final int red_00005 = 2131626885;

  public static final int red_00006 = 2131626886;

  public static final int red_00007 = 2131626887;

  public static final int red_00008 = 2131626888;

  public static final int red_00009 = 2131626889;

  public static final int regular_blue = 2131626890;

  public static final int render_compare = 2131626891;

  public static final int selector_image_add = 2131626892;

  public static final int selector_image_cancel = 2131626893;

  public static final int shhh = 2131626894;

  public static final int shop_avatar_bg = 2131626895;

  public static final int shy = 2131626896;

  public static final int silent = 2131626897;

  public static final int sleep = 2131626898;

  public static final int small_coin_icon = 2131626899;

  public static final int smile = 2131626900;

  public static final int support = 2131626901;

  public static final int sweat = 2131626902;

  public static final int tab_mian_top_bg = 2131626903;

  public static final int toasted = 2131626904;

  /**
   * The three v_ values run 2131626905 to 2131626907; v_101 + (k - 101) gives v_k for k from 101
   * to 103.
   */
  public static final int v_101 = 2131626905;

  public static final int v_102 = 2131626906;

  public static final int v_103 = 2131626907;

  public static final int vs = 2131626908;

  public static final int what = 2131626909;

  public static final int whimper = 2131626910;

  public static final int wish_edit = 2131626911;

  public static final int wish_gift = 2131626912;

  public static final int wish_refresh = 2131626913;

  /**
   * The last name in character order holds the highest value here, 2131626914, closing the
   * unbroken run that begins at live_guard_star.
   */
  public static final int witty = 2131626914;

  /**
   * Declaring this constructor stops Java from supplying a public default one, so only code inside
   * the class could create an instance, and none does.
   */
  private R$mipmap() {}
}
