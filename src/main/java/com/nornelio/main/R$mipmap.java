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
  public static final int bg_auth;
  public static final int bg_auth_gold;
  public static final int bg_blur_1;
  public static final int bg_blur_2;
  /**
   * The three bg_btn_ entries sort by their last word (cancel, more, wish), which gives
   * 0x7f0e000d, 0x7f0e000e and 0x7f0e000f.
   */
  public static final int bg_btn_cancel=0x7f0e000d;
  public static final int bg_btn_more=0x7f0e000e;
  public static final int bg_btn_wish=0x7f0e000f;
  public static final int bg_buy_pink_vip_top=0x7f0e0010;
  public static final int bg_chat_assistant_save;
  public static final int bg_chat_assistant_save_nomarl;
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
  public static final int bg_family_user_consumption;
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
  public static final int bg_medal_slider;
  public static final int bg_medal_top=0x7f0e007f;
  public static final int bg_medal_user_left=0x7f0e0080;
  public static final int bg_medal_user_right=0x7f0e0081;
  /**
   * bg_mission_center (0x7f0e0082) sorts before its own _indicator and _small variants because a
   * prefix comes before any longer name that begins with it.
   */
  public static final int bg_mission_center=0x7f0e0082;
  public static final int bg_mission_center_indicator=0x7f0e0083;
  public static final int bg_mission_center_indicator_center;
  public static final int bg_mission_center_indicator_left;
  public static final int bg_mission_center_indicator_right;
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
}
