/*
 * Maps each bundled mipmap image name to an int resource ID, so other code can name an image by a
 * constant instead of a raw number. The values rise by exactly one from field to field, from
 * 0x7f0e0262 up to 0x7f0e03e8, and the fields run in plain character order of their names. Each
 * field is a static final int set from a literal, which makes it a compile-time constant. Java
 * copies such constants into every class that reads them, so callers hold the numbers themselves,
 * not links to this class. The class keeps no other state and has no methods, so no call order
 * applies.
 */
package com.nornelio.show;

/**
 * Holds only constant fields and no behaviour. Being final, it cannot be subclassed. The one thing
 * a maintainer must keep is the pairing of each name with its number. Callers compile these
 * numbers into their own code, so changing a value here without rebuilding the code that uses it
 * would leave those callers pointing at the old ID.
 */
public final class R$mipmap {

    /**
     * Names are ordered character by character, not numerically, so the two-digit suffixes 11 to
     * 19 come before 3. For example, 5_19 gets 0x7f0e026a and 5_3 gets the next value, 0x7f0e026b.
     * Code that walks a level's images by adding one to an ID would visit 11 through 19 first,
     * then 3, 5, 7, 8 and 9. It would not get rising suffix order.
     */
    public static final int bg_noble_join_level_5_11 = 0x7f0e0262;
    public static final int bg_noble_join_level_5_12 = 0x7f0e0263;
    public static final int bg_noble_join_level_5_13 = 0x7f0e0264;
    public static final int bg_noble_join_level_5_14 = 0x7f0e0265;
    public static final int bg_noble_join_level_5_15 = 0x7f0e0266;
    public static final int bg_noble_join_level_5_16 = 0x7f0e0267;
    public static final int bg_noble_join_level_5_17 = 0x7f0e0268;
    public static final int bg_noble_join_level_5_18 = 0x7f0e0269;
    public static final int bg_noble_join_level_5_19 = 0x7f0e026a;
    public static final int bg_noble_join_level_5_3 = 0x7f0e026b;
    public static final int bg_noble_join_level_5_5 = 0x7f0e026c;
    public static final int bg_noble_join_level_5_7 = 0x7f0e026d;
    public static final int bg_noble_join_level_5_8 = 0x7f0e026e;
    public static final int bg_noble_join_level_5_9 = 0x7f0e026f;
    /**
     * Level 6 starts at 0x7f0e0270, one past 5_9 at 0x7f0e026f. Its fifteen entries are suffixes
     * 10 to 19 plus 3, 5, 7, 8 and 9. They fill 0x270 through 0x27e, so the first level 7 entry
     * lands at 0x270 + 15 = 0x27f.
     */
    public static final int bg_noble_join_level_6_10 = 0x7f0e0270;
    public static final int bg_noble_join_level_6_11 = 0x7f0e0271;
    public static final int bg_noble_join_level_6_12 = 0x7f0e0272;
    public static final int bg_noble_join_level_6_13 = 0x7f0e0273;
    public static final int bg_noble_join_level_6_14 = 0x7f0e0274;
    public static final int bg_noble_join_level_6_15 = 0x7f0e0275;
    public static final int bg_noble_join_level_6_16 = 0x7f0e0276;
    public static final int bg_noble_join_level_6_17 = 0x7f0e0277;
    public static final int bg_noble_join_level_6_18 = 0x7f0e0278;
    public static final int bg_noble_join_level_6_19 = 0x7f0e0279;
    public static final int bg_noble_join_level_6_3 = 0x7f0e027a;
    public static final int bg_noble_join_level_6_5 = 0x7f0e027b;
    public static final int bg_noble_join_level_6_7 = 0x7f0e027c;
    public static final int bg_noble_join_level_6_8 = 0x7f0e027d;
    public static final int bg_noble_join_level_6_9 = 0x7f0e027e;
    /**
     * Level 7 uses the same fifteen suffixes as level 6, from 7_10 at 0x7f0e027f to 7_9 at
     * 0x7f0e028d. A lookup that picks an image by level and suffix can share one suffix list
     * between levels 6 and 7. Each level still needs its own starting ID.
     */
    public static final int bg_noble_join_level_7_10 = 0x7f0e027f;
    public static final int bg_noble_join_level_7_11 = 0x7f0e0280;
    public static final int bg_noble_join_level_7_12 = 0x7f0e0281;
    public static final int bg_noble_join_level_7_13 = 0x7f0e0282;
    public static final int bg_noble_join_level_7_14 = 0x7f0e0283;
    public static final int bg_noble_join_level_7_15 = 0x7f0e0284;
    public static final int bg_noble_join_level_7_16 = 0x7f0e0285;
    public static final int bg_noble_join_level_7_17 = 0x7f0e0286;
    public static final int bg_noble_join_level_7_18 = 0x7f0e0287;
    public static final int bg_noble_join_level_7_19 = 0x7f0e0288;
    public static final int bg_noble_join_level_7_3 = 0x7f0e0289;
    public static final int bg_noble_join_level_7_5 = 0x7f0e028a;
    public static final int bg_noble_join_level_7_7 = 0x7f0e028b;
    public static final int bg_noble_join_level_7_8 = 0x7f0e028c;
    public static final int bg_noble_join_level_7_9 = 0x7f0e028d;
    /**
     * The level 6 animation set has fourteen names: 0, 1, the even numbers 2 to 22, and 23. In
     * character order they run 0, 1, 10, 12, 14, 16, 18, 2, 20, 22, 23, 4, 6, 8, which spans
     * 0x7f0e028e to 0x7f0e029b. Frame 4 therefore has a higher ID than frame 23. Playing these in
     * ID order does not give rising frame numbers.
     */
    public static final int bg_noble_live_user_ani_level_6_0 = 0x7f0e028e;
    public static final int bg_noble_live_user_ani_level_6_1 = 0x7f0e028f;
    public static final int bg_noble_live_user_ani_level_6_10 = 0x7f0e0290;
    public static final int bg_noble_live_user_ani_level_6_12 = 0x7f0e0291;
    public static final int bg_noble_live_user_ani_level_6_14 = 0x7f0e0292;
    public static final int bg_noble_live_user_ani_level_6_16 = 0x7f0e0293;
    public static final int bg_noble_live_user_ani_level_6_18 = 0x7f0e0294;
    public static final int bg_noble_live_user_ani_level_6_2 = 0x7f0e0295;
    public static final int bg_noble_live_user_ani_level_6_20 = 0x7f0e0296;
    public static final int bg_noble_live_user_ani_level_6_22 = 0x7f0e0297;
    public static final int bg_noble_live_user_ani_level_6_23 = 0x7f0e0298;
    public static final int bg_noble_live_user_ani_level_6_4 = 0x7f0e0299;
    public static final int bg_noble_live_user_ani_level_6_6 = 0x7f0e029a;
    public static final int bg_noble_live_user_ani_level_6_8 = 0x7f0e029b;
    /**
     * The level 7 animation set starts at 7_10 and has ten names: 6, 8, and the even numbers 10 to
     * 22, plus 23. It has no 0, 1, 2 or 4 entries, so code must not assume it holds the same frame
     * numbers as the level 6 set above. The set fills 0x7f0e029c to 0x7f0e02a5.
     */
    public static final int bg_noble_live_user_ani_level_7_10 = 0x7f0e029c;
    public static final int bg_noble_live_user_ani_level_7_12 = 0x7f0e029d;
    public static final int bg_noble_live_user_ani_level_7_14 = 0x7f0e029e;
    public static final int bg_noble_live_user_ani_level_7_16 = 0x7f0e029f;
    public static final int bg_noble_live_user_ani_level_7_18 = 0x7f0e02a0;
    public static final int bg_noble_live_user_ani_level_7_20 = 0x7f0e02a1;
    public static final int bg_noble_live_user_ani_level_7_22 = 0x7f0e02a2;
    public static final int bg_noble_live_user_ani_level_7_23 = 0x7f0e02a3;
    public static final int bg_noble_live_user_ani_level_7_6 = 0x7f0e02a4;
    public static final int bg_noble_live_user_ani_level_7_8 = 0x7f0e02a5;
    /**
     * The suffixes 1 to 7 are single digits, so here character order matches numeric order. Each
     * ID equals 0x7f0e02a5 plus the suffix; for example, small_4 is 0x7f0e02a9. This relation
     * holds only for this set as it is listed here.
     */
    public static final int bg_noble_live_user_level_small_1 = 0x7f0e02a6;
    public static final int bg_noble_live_user_level_small_2 = 0x7f0e02a7;
    public static final int bg_noble_live_user_level_small_3 = 0x7f0e02a8;
    public static final int bg_noble_live_user_level_small_4 = 0x7f0e02a9;
    public static final int bg_noble_live_user_level_small_5 = 0x7f0e02aa;
    public static final int bg_noble_live_user_level_small_6 = 0x7f0e02ab;
    public static final int bg_noble_live_user_level_small_7 = 0x7f0e02ac;
    /**
     * Levels 1 to 5 have one plain entry each. Levels 6 and 7 each have fourteen entries with
     * suffixes 11 to 24. Because every one of those suffixes has two digits, their order matches
     * numeric order, running from 6_11 at 0x7f0e02b2 to 6_24 at 0x7f0e02bf.
     */
    public static final int bg_noble_user_top_level_1 = 0x7f0e02ad;
    public static final int bg_noble_user_top_level_2 = 0x7f0e02ae;
    public static final int bg_noble_user_top_level_3 = 0x7f0e02af;
    public static final int bg_noble_user_top_level_4 = 0x7f0e02b0;
    public static final int bg_noble_user_top_level_5 = 0x7f0e02b1;
    public static final int bg_noble_user_top_level_6_11 = 0x7f0e02b2;
    public static final int bg_noble_user_top_level_6_12 = 0x7f0e02b3;
    public static final int bg_noble_user_top_level_6_13 = 0x7f0e02b4;
    public static final int bg_noble_user_top_level_6_14 = 0x7f0e02b5;
    public static final int bg_noble_user_top_level_6_15 = 0x7f0e02b6;
    public static final int bg_noble_user_top_level_6_16 = 0x7f0e02b7;
    public static final int bg_noble_user_top_level_6_17 = 0x7f0e02b8;
    public static final int bg_noble_user_top_level_6_18 = 0x7f0e02b9;
    public static final int bg_noble_user_top_level_6_19 = 0x7f0e02ba;
    public static final int bg_noble_user_top_level_6_20 = 0x7f0e02bb;
    public static final int bg_noble_user_top_level_6_21 = 0x7f0e02bc;
    public static final int bg_noble_user_top_level_6_22 = 0x7f0e02bd;
    public static final int bg_noble_user_top_level_6_23 = 0x7f0e02be;
    public static final int bg_noble_user_top_level_6_24 = 0x7f0e02bf;
    /**
     * The level 7 entries start at 0x7f0e02c0, which is 0x7f0e02b2 plus 14, one step past the
     * fourteen level 6 entries. They end at 7_24 with 0x7f0e02cd.
     */
    public static final int bg_noble_user_top_level_7_11 = 0x7f0e02c0;
    public static final int bg_noble_user_top_level_7_12 = 0x7f0e02c1;
    public static final int bg_noble_user_top_level_7_13 = 0x7f0e02c2;
    public static final int bg_noble_user_top_level_7_14 = 0x7f0e02c3;
    public static final int bg_noble_user_top_level_7_15 = 0x7f0e02c4;
    public static final int bg_noble_user_top_level_7_16 = 0x7f0e02c5;
    public static final int bg_noble_user_top_level_7_17 = 0x7f0e02c6;
    public static final int bg_noble_user_top_level_7_18 = 0x7f0e02c7;
    public static final int bg_noble_user_top_level_7_19 = 0x7f0e02c8;
    public static final int bg_noble_user_top_level_7_20 = 0x7f0e02c9;
    public static final int bg_noble_user_top_level_7_21 = 0x7f0e02ca;
    public static final int bg_noble_user_top_level_7_22 = 0x7f0e02cb;
    public static final int bg_noble_user_top_level_7_23 = 0x7f0e02cc;
    public static final int bg_noble_user_top_level_7_24 = 0x7f0e02cd;
    /**
     * From here the names change prefix, but the numbering continues without a break. A name
     * beginning bg_o follows the last bg_n name, so bg_open_guard_top takes 0x7f0e02ce, right
     * after bg_noble_user_top_level_7_24.
     */
    public static final int bg_open_guard_top = 0x7f0e02ce;
    public static final int bg_party_open_chat = 0x7f0e02cf;
    public static final int bg_pink_vip = 0x7f0e02d0;
    public static final int bg_pink_vip_buy = 0x7f0e02d1;
    public static final int bg_pk_left = 0x7f0e02d2;
    public static final int bg_pk_main = 0x7f0e02d3;
    public static final int bg_pk_right = 0x7f0e02d4;
    public static final int bg_pk_sign = 0x7f0e02d5;
    public static final int bg_prize_halo = 0x7f0e02d6;
    public static final int bg_prize_nomarl = 0x7f0e02d7;
    public static final int bg_red_result = 0x7f0e02d8;
    public static final int bg_red_send = 0x7f0e02d9;
    public static final int bg_red_title = 0x7f0e02da;
    /**
     * The suffixes 100, 200 and 300 appear both here and in the bg_user_top_level set below. The
     * two sets are kept apart by names that sort between them, so their IDs are not next to each
     * other: 0x7f0e02db to 0x7f0e02dd here, and 0x7f0e02e2 to 0x7f0e02e4 below.
     */
    public static final int bg_user_avatar_level_100 = 0x7f0e02db;
    public static final int bg_user_avatar_level_200 = 0x7f0e02dc;
    public static final int bg_user_avatar_level_300 = 0x7f0e02dd;
    public static final int bg_user_details_noble = 0x7f0e02de;
    public static final int bg_user_home_guardian_me = 0x7f0e02df;
    public static final int bg_user_home_my_guardian = 0x7f0e02e0;
    public static final int bg_user_medal_top = 0x7f0e02e1;
    public static final int bg_user_top_level_100 = 0x7f0e02e2;
    public static final int bg_user_top_level_200 = 0x7f0e02e3;
    public static final int bg_user_top_level_300 = 0x7f0e02e4;
    public static final int bg_video_bottom = 0x7f0e02e5;
    public static final int bg_vj_wish = 0x7f0e02e6;
    public static final int bg_wish = 0x7f0e02e7;
    /**
     * The three coin images take consecutive IDs 0x7f0e02e8 to 0x7f0e02ea. They sit between
     * bg_wish and bg_wish_user, because a shorter name that is a prefix of a longer one sorts
     * first.
     */
    public static final int bg_wish_coin_1 = 0x7f0e02e8;
    public static final int bg_wish_coin_2 = 0x7f0e02e9;
    public static final int bg_wish_coin_3 = 0x7f0e02ea;
    public static final int bg_wish_user = 0x7f0e02eb;
    /**
     * The broadcast names follow character order too. broadcast_data comes before
     * broadcast_date_down because the letter a sorts before e at the fifth letter after the
     * prefix. The income entries sort as plain, then video, then voice.
     */
    public static final int broadcast_center_bg = 0x7f0e02ec;
    public static final int broadcast_center_next = 0x7f0e02ed;
    public static final int broadcast_center_user = 0x7f0e02ee;
    public static final int broadcast_data = 0x7f0e02ef;
    public static final int broadcast_date_down = 0x7f0e02f0;
    public static final int broadcast_diamond = 0x7f0e02f1;
    public static final int broadcast_help = 0x7f0e02f2;
    public static final int broadcast_honor = 0x7f0e02f3;
    public static final int broadcast_income = 0x7f0e02f4;
    public static final int broadcast_income_video = 0x7f0e02f5;
    public static final int broadcast_income_voice = 0x7f0e02f6;
    public static final int broadcast_play = 0x7f0e02f7;
    public static final int broadcast_school = 0x7f0e02f8;
    public static final int broadcast_tips = 0x7f0e02f9;
    /**
     * Each close button has a normal entry and a press entry that differ by one, 0x7f0e02fa and
     * 0x7f0e02fb, followed by the shadow entry. The main button likewise has normal then press.
     */
    public static final int btn_close_normal = 0x7f0e02fa;
    public static final int btn_close_press = 0x7f0e02fb;
    public static final int btn_close_shadow = 0x7f0e02fc;
    public static final int btn_main_normal = 0x7f0e02fd;
    public static final int btn_main_press = 0x7f0e02fe;
    public static final int btn_mobile = 0x7f0e02ff;
    public static final int btn_user = 0x7f0e0300;
    public static final int consume_pop_arrow = 0x7f0e0301;
    public static final int consume_record_date = 0x7f0e0302;
    public static final int credit_right_icon = 0x7f0e0303;
    public static final int credit_type_icon = 0x7f0e0304;
    public static final int credit_up_icon = 0x7f0e0305;
    /**
     * Single-word names sit among the prefixed groups purely by spelling. For example, dizzy at
     * 0x7f0e0310 comes right after dialog_game_guess_size_record_bg at 0x7f0e030f, because a sorts
     * before z at the third letter.
     */
    public static final int cry = 0x7f0e0306;
    public static final int curious = 0x7f0e0307;
    public static final int day_recommend_bottom_bg = 0x7f0e0308;
    public static final int day_recommend_go_bg = 0x7f0e0309;
    public static final int day_recommend_id_bg = 0x7f0e030a;
    public static final int default_avatar = 0x7f0e030b;
    public static final int default_avatar_big_new = 0x7f0e030c;
    public static final int default_horizontal_place_img = 0x7f0e030d;
    public static final int default_place_img = 0x7f0e030e;
    public static final int dialog_game_guess_size_record_bg = 0x7f0e030f;
    public static final int dizzy = 0x7f0e0310;
    public static final int drowsy = 0x7f0e0311;
    public static final int dynamic_list_item_comment_icon = 0x7f0e0312;
    public static final int dynamic_list_item_edit_bg = 0x7f0e0313;
    /**
     * The frame numbers are zero-padded to five digits, so character order matches numeric order.
     * Some numbers, such as 00003 and 00006, have no entry. The 28 diamond frames fill 0x7f0e0314
     * to 0x7f0e032f, so code that builds a name from a frame counter must allow for numbers that
     * do not exist.
     */
    public static final int egg_diamond_1_00000 = 0x7f0e0314;
    public static final int egg_diamond_1_00001 = 0x7f0e0315;
    public static final int egg_diamond_1_00002 = 0x7f0e0316;
    public static final int egg_diamond_1_00004 = 0x7f0e0317;
    public static final int egg_diamond_1_00005 = 0x7f0e0318;
    public static final int egg_diamond_1_00007 = 0x7f0e0319;
    public static final int egg_diamond_1_00009 = 0x7f0e031a;
    public static final int egg_diamond_1_00011 = 0x7f0e031b;
    public static final int egg_diamond_1_00012 = 0x7f0e031c;
    public static final int egg_diamond_1_00014 = 0x7f0e031d;
    public static final int egg_diamond_1_00015 = 0x7f0e031e;
    public static final int egg_diamond_1_00017 = 0x7f0e031f;
    public static final int egg_diamond_1_00018 = 0x7f0e0320;
    public static final int egg_diamond_1_00019 = 0x7f0e0321;
    public static final int egg_diamond_1_00020 = 0x7f0e0322;
    public static final int egg_diamond_1_00022 = 0x7f0e0323;
    public static final int egg_diamond_1_00023 = 0x7f0e0324;
    public static final int egg_diamond_1_00024 = 0x7f0e0325;
    public static final int egg_diamond_1_00025 = 0x7f0e0326;
    public static final int egg_diamond_1_00026 = 0x7f0e0327;
    public static final int egg_diamond_1_00028 = 0x7f0e0328;
    public static final int egg_diamond_1_00029 = 0x7f0e0329;
    public static final int egg_diamond_1_00031 = 0x7f0e032a;
    public static final int egg_diamond_1_00032 = 0x7f0e032b;
    public static final int egg_diamond_1_00033 = 0x7f0e032c;
    public static final int egg_diamond_1_00034 = 0x7f0e032d;
    public static final int egg_diamond_1_00035 = 0x7f0e032e;
    public static final int egg_diamond_1_00036 = 0x7f0e032f;
    /**
     * The gold frames are 29 entries from 0x7f0e0330 to 0x7f0e034c. Their gaps fall at different
     * numbers than the diamond set's, for example 00003, 00007, 00010 and 00011 here. A frame
     * count or skip list taken from one egg set does not fit another.
     */
    public static final int egg_gold_1_00000 = 0x7f0e0330;
    public static final int egg_gold_1_00001 = 0x7f0e0331;
    public static final int egg_gold_1_00002 = 0x7f0e0332;
    public static final int egg_gold_1_00004 = 0x7f0e0333;
    public static final int egg_gold_1_00005 = 0x7f0e0334;
    public static final int egg_gold_1_00006 = 0x7f0e0335;
    public static final int egg_gold_1_00008 = 0x7f0e0336;
    public static final int egg_gold_1_00009 = 0x7f0e0337;
    public static final int egg_gold_1_00012 = 0x7f0e0338;
    public static final int egg_gold_1_00013 = 0x7f0e0339;
    public static final int egg_gold_1_00014 = 0x7f0e033a;
    public static final int egg_gold_1_00015 = 0x7f0e033b;
    public static final int egg_gold_1_00017 = 0x7f0e033c;
    public static final int egg_gold_1_00018 = 0x7f0e033d;
    public static final int egg_gold_1_00020 = 0x7f0e033e;
    public static final int egg_gold_1_00021 = 0x7f0e033f;
    public static final int egg_gold_1_00022 = 0x7f0e0340;
    public static final int egg_gold_1_00023 = 0x7f0e0341;
    public static final int egg_gold_1_00025 = 0x7f0e0342;
    public static final int egg_gold_1_00026 = 0x7f0e0343;
    public static final int egg_gold_1_00027 = 0x7f0e0344;
    public static final int egg_gold_1_00028 = 0x7f0e0345;
    public static final int egg_gold_1_00030 = 0x7f0e0346;
    public static final int egg_gold_1_00031 = 0x7f0e0347;
    public static final int egg_gold_1_00032 = 0x7f0e0348;
    public static final int egg_gold_1_00033 = 0x7f0e0349;
    public static final int egg_gold_1_00034 = 0x7f0e034a;
    public static final int egg_gold_1_00035 = 0x7f0e034b;
    public static final int egg_gold_1_00036 = 0x7f0e034c;
    /**
     * The silver frames are 25 entries from 0x7f0e034d to 0x7f0e0365. Among the first frames only
     * 00000 is present, with 00001 absent. This set is the shortest of the three egg sequences.
     */
    public static final int egg_silver_1_00000 = 0x7f0e034d;
    public static final int egg_silver_1_00002 = 0x7f0e034e;
    public static final int egg_silver_1_00003 = 0x7f0e034f;
    public static final int egg_silver_1_00005 = 0x7f0e0350;
    public static final int egg_silver_1_00007 = 0x7f0e0351;
    public static final int egg_silver_1_00008 = 0x7f0e0352;
    public static final int egg_silver_1_00010 = 0x7f0e0353;
    public static final int egg_silver_1_00011 = 0x7f0e0354;
    public static final int egg_silver_1_00013 = 0x7f0e0355;
    public static final int egg_silver_1_00014 = 0x7f0e0356;
    public static final int egg_silver_1_00015 = 0x7f0e0357;
    public static final int egg_silver_1_00017 = 0x7f0e0358;
    public static final int egg_silver_1_00018 = 0x7f0e0359;
    public static final int egg_silver_1_00019 = 0x7f0e035a;
    public static final int egg_silver_1_00020 = 0x7f0e035b;
    public static final int egg_silver_1_00022 = 0x7f0e035c;
    public static final int egg_silver_1_00023 = 0x7f0e035d;
    public static final int egg_silver_1_00024 = 0x7f0e035e;
    public static final int egg_silver_1_00027 = 0x7f0e035f;
    public static final int egg_silver_1_00029 = 0x7f0e0360;
    public static final int egg_silver_1_00030 = 0x7f0e0361;
    public static final int egg_silver_1_00032 = 0x7f0e0362;
    public static final int egg_silver_1_00033 = 0x7f0e0363;
    public static final int egg_silver_1_00034 = 0x7f0e0364;
    public static final int egg_silver_1_00035 = 0x7f0e0365;
    /**
     * The four equipage backgrounds sort by the word after the prefix: bottom, expired, inactive,
     * renew. They take 0x7f0e0366 to 0x7f0e0369, so face_001 starts at the next value.
     */
    public static final int equipage_bottom_bg = 0x7f0e0366;
    public static final int equipage_expired_bg = 0x7f0e0367;
    public static final int equipage_inactive_bg = 0x7f0e0368;
    public static final int equipage_renew_bg = 0x7f0e0369;
    /**
     * The faces run from 001 to 103 with no missing number. Their three-digit padding keeps
     * face_100 after face_099. Any face's ID equals 0x7f0e0369 plus its number; for example,
     * face_103 is 0x7f0e0369 + 0x67 = 0x7f0e03d0, which matches the last face entry.
     */
    public static final int face_001 = 0x7f0e036a;
    public static final int face_002 = 0x7f0e036b;
    public static final int face_003 = 0x7f0e036c;
    public static final int face_004 = 0x7f0e036d;
    public static final int face_005 = 0x7f0e036e;
    public static final int face_006 = 0x7f0e036f;
    public static final int face_007 = 0x7f0e0370;
    public static final int face_008 = 0x7f0e0371;
    public static final int face_009 = 0x7f0e0372;
    public static final int face_010 = 0x7f0e0373;
    public static final int face_011 = 0x7f0e0374;
    public static final int face_012 = 0x7f0e0375;
    public static final int face_013 = 0x7f0e0376;
    public static final int face_014 = 0x7f0e0377;
    public static final int face_015 = 0x7f0e0378;
    public static final int face_016 = 0x7f0e0379;
    public static final int face_017 = 0x7f0e037a;
    public static final int face_018 = 0x7f0e037b;
    public static final int face_019 = 0x7f0e037c;
    public static final int face_020 = 0x7f0e037d;
    public static final int face_021 = 0x7f0e037e;
    public static final int face_022 = 0x7f0e037f;
    public static final int face_023 = 0x7f0e0380;
    public static final int face_024 = 0x7f0e0381;
    public static final int face_025 = 0x7f0e0382;
    public static final int face_026 = 0x7f0e0383;
    public static final int face_027 = 0x7f0e0384;
    public static final int face_028 = 0x7f0e0385;
    public static final int face_029 = 0x7f0e0386;
    public static final int face_030 = 0x7f0e0387;
    public static final int face_031 = 0x7f0e0388;
    public static final int face_032 = 0x7f0e0389;
    public static final int face_033 = 0x7f0e038a;
    public static final int face_034 = 0x7f0e038b;
    public static final int face_035 = 0x7f0e038c;
    public static final int face_036 = 0x7f0e038d;
    public static final int face_037 = 0x7f0e038e;
    public static final int face_038 = 0x7f0e038f;
    public static final int face_039 = 0x7f0e0390;
    public static final int face_040 = 0x7f0e0391;
    public static final int face_041 = 0x7f0e0392;
    public static final int face_042 = 0x7f0e0393;
    public static final int face_043 = 0x7f0e0394;
    public static final int face_044 = 0x7f0e0395;
    public static final int face_045 = 0x7f0e0396;
    public static final int face_046 = 0x7f0e0397;
    public static final int face_047 = 0x7f0e0398;
    public static final int face_048 = 0x7f0e0399;
    public static final int face_049 = 0x7f0e039a;
    public static final int face_050 = 0x7f0e039b;
    public static final int face_051 = 0x7f0e039c;
    public static final int face_052 = 0x7f0e039d;
    public static final int face_053 = 0x7f0e039e;
    public static final int face_054 = 0x7f0e039f;
    public static final int face_055 = 0x7f0e03a0;
    public static final int face_056 = 0x7f0e03a1;
    public static final int face_057 = 0x7f0e03a2;
    public static final int face_058 = 0x7f0e03a3;
    public static final int face_059 = 0x7f0e03a4;
    public static final int face_060 = 0x7f0e03a5;
    public static final int face_061 = 0x7f0e03a6;
    public static final int face_062 = 0x7f0e03a7;
    public static final int face_063 = 0x7f0e03a8;
    public static final int face_064 = 0x7f0e03a9;
    public static final int face_065 = 0x7f0e03aa;
    public static final int face_066 = 0x7f0e03ab;
    public static final int face_067 = 0x7f0e03ac;
    public static final int face_068 = 0x7f0e03ad;
    public static final int face_069 = 0x7f0e03ae;
    public static final int face_070 = 0x7f0e03af;
    public static final int face_071 = 0x7f0e03b0;
    public static final int face_072 = 0x7f0e03b1;
    public static final int face_073 = 0x7f0e03b2;
    public static final int face_074 = 0x7f0e03b3;
    public static final int face_075 = 0x7f0e03b4;
    public static final int face_076 = 0x7f0e03b5;
    public static final int face_077 = 0x7f0e03b6;
    public static final int face_078 = 0x7f0e03b7;
    public static final int face_079 = 0x7f0e03b8;
    public static final int face_080 = 0x7f0e03b9;
    public static final int face_081 = 0x7f0e03ba;
    public static final int face_082 = 0x7f0e03bb;
    public static final int face_083 = 0x7f0e03bc;
    public static final int face_084 = 0x7f0e03bd;
    public static final int face_085 = 0x7f0e03be;
    public static final int face_086 = 0x7f0e03bf;
    public static final int face_087 = 0x7f0e03c0;
    public static final int face_088 = 0x7f0e03c1;
    public static final int face_089 = 0x7f0e03c2;
    public static final int face_090 = 0x7f0e03c3;
    public static final int face_091 = 0x7f0e03c4;
    public static final int face_092 = 0x7f0e03c5;
    public static final int face_093 = 0x7f0e03c6;
    public static final int face_094 = 0x7f0e03c7;
    public static final int face_095 = 0x7f0e03c8;
    public static final int face_096 = 0x7f0e03c9;
    public static final int face_097 = 0x7f0e03ca;
    public static final int face_098 = 0x7f0e03cb;
    public static final int face_099 = 0x7f0e03cc;
    public static final int face_100 = 0x7f0e03cd;
    public static final int face_101 = 0x7f0e03ce;
    public static final int face_102 = 0x7f0e03cf;
    public static final int face_103 = 0x7f0e03d0;
    /**
     * The family names sort by the word after the prefix, so the six family_function entries sit
     * together from call to task. They take 0x7f0e03d5 to 0x7f0e03da, in the order call,
     * group_chat, rank, red_envelopes, setting, task.
     */
    public static final int family_admin_bg = 0x7f0e03d1;
    public static final int family_apply_list_item_right = 0x7f0e03d2;
    public static final int family_btn_sure = 0x7f0e03d3;
    public static final int family_dialog_bg = 0x7f0e03d4;
    public static final int family_function_call = 0x7f0e03d5;
    public static final int family_function_group_chat = 0x7f0e03d6;
    public static final int family_function_rank = 0x7f0e03d7;
    public static final int family_function_red_envelopes = 0x7f0e03d8;
    public static final int family_function_setting = 0x7f0e03d9;
    public static final int family_function_task = 0x7f0e03da;
    public static final int family_home_icon = 0x7f0e03db;
    public static final int family_king_bg = 0x7f0e03dc;
    public static final int family_like_anchor_add = 0x7f0e03dd;
    /**
     * The bronze frames use two-digit numbers: 00, 02, 03, 04, and then the even numbers 06 to 18.
     * That is eleven entries from 0x7f0e03de to 0x7f0e03e8, and numbers such as 01 and 05 have no
     * entry.
     */
    public static final int family_live_bronze_00 = 0x7f0e03de;
    public static final int family_live_bronze_02 = 0x7f0e03df;
    public static final int family_live_bronze_03 = 0x7f0e03e0;
    public static final int family_live_bronze_04 = 0x7f0e03e1;
    public static final int family_live_bronze_06 = 0x7f0e03e2;
    public static final int family_live_bronze_08 = 0x7f0e03e3;
    public static final int family_live_bronze_10 = 0x7f0e03e4;
    public static final int family_live_bronze_12 = 0x7f0e03e5;
    public static final int family_live_bronze_14 = 0x7f0e03e6;
    public static final int family_live_bronze_16 = 0x7f0e03e7;
    /**
     * This is the highest value listed, 0x7f0e03e8. Because each number follows a name's place in
     * character order, adding a name that sorts anywhere earlier would move every later value up
     * by one. Code should refer to these constants rather than store the raw numbers.
     */
    public static final int family_live_bronze_18 = 0x7f0e03e8;
}
