/*
 * Holds a flat table of public static final int constants, one per entry name, so other code can
 * refer to each entry by a Java name rather than a raw number. There is no mutable state, no
 * method and only a private constructor, so nothing is instantiated and no call order exists.
 * Every field is a compile-time constant, which javac copies into each class that reads it, so a
 * changed value reaches a caller only when that caller is recompiled. Within each name prefix the
 * values rise in the character order of the names, not in the numeric order of any number inside
 * them.
 */
package com.nornelio.common;

/**
 * Final with only a private constructor, so the class can be neither subclassed nor instantiated,
 * and every use goes through a static field such as R$mipmap.face_001. The declaration order below
 * is not the value order, so nothing should rely on the position of a line to infer its value.
 */
public final class R$mipmap {

    /**
     * Empty and private so Java does not add its implicit public no-argument constructor. The
     * class carries no per-object data, so an instance would serve no purpose.
     */
    private R$mipmap() {
    }

    /**
     * default_place_img (2131624718) and default_horizontal_place_img (2131624717) sit just above
     * default_avatar (2131624715) and default_avatar_big_new (2131624716), declared further down.
     * The four follow alphabetical name order, which is why the horizontal entry is one lower even
     * though it is declared second.
     */
    public static final int default_place_img = 2131624718;
    public static final int default_horizontal_place_img = 2131624717;
    public static final int icon_face_delete = 2131625825;
    /**
     * The ten icon_live_gift_count_N values run with a step of one, from 2131626032 for digit 0 to
     * 2131626041 for digit 9. The digit is therefore the offset from icon_live_gift_count_0: digit
     * 7 gives 2131626032 + 7 = 2131626039, which matches icon_live_gift_count_7. An offset outside
     * 0 to 9 leaves this run, and nothing here would stop such a sum.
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
     * The sex entries do not follow declaration order. icon_sex_female (2131626383) and
     * icon_sex_female_0 (2131626384) are below icon_sex_male (2131626385). The three
     * icon_sex_near_* values declared much later (2131626387 to 2131626389) fall between
     * icon_sex_male_0 and icon_sex_other. A fixed offset from icon_sex_male therefore cannot
     * select the other variants.
     */
    public static final int icon_sex_male = 2131626385;
    public static final int icon_sex_male_0 = 2131626386;
    public static final int icon_sex_female = 2131626383;
    public static final int icon_sex_female_0 = 2131626384;
    public static final int icon_sex_other = 2131626390;
    public static final int icon_sex_other_0 = 2131626391;
    /**
     * These are declared silver, gold, diamond, but by value diamond (2131625909) is lowest, then
     * gold (2131625912), icon_guard_lock (2131625917) and silver (2131625921), because the names
     * sort alphabetically. The values carry no ranking between the three.
     */
    public static final int icon_guard_silver = 2131625921;
    public static final int icon_guard_gold = 2131625912;
    public static final int icon_guard_diamond = 2131625909;

    public static final int icon_share_app_messager = 2131626395;
    public static final int icon_share_app_line = 2131626394;
    public static final int icon_share_app_ins = 2131626393;
    public static final int icon_share_app_facebook = 2131626392;

    /**
     * Each *_nomarl value is the last entry of its own share family and comes after that family's
     * numbered variants. For example, icon_share_fb_nomarl 2131626400 directly follows
     * icon_share_fb_4 2131626399, so the four names here are not adjacent to one another.
     */
    public static final int icon_share_message_nomarl = 2131626410;
    public static final int icon_share_line_nomarl = 2131626406;
    public static final int icon_share_fb_nomarl = 2131626400;
    public static final int icon_share_ins_nomarl = 2131626403;

    /**
     * icon_share_message_1 and _2 (2131626408 and 2131626409) are the two values directly below
     * icon_share_message_nomarl (2131626410). The line and ins pairs below have the same layout
     * relative to their own nomarl entries.
     */
    public static final int icon_share_message_1 = 2131626408;
    public static final int icon_share_message_2 = 2131626409;

    public static final int icon_share_line_1 = 2131626404;
    public static final int icon_share_line_2 = 2131626405;

    /**
     * The fb suffixes are 1, 3 and 4, but the values are consecutive: 2131626397, 2131626398,
     * 2131626399. The suffix is therefore not an offset, since icon_share_fb_3 equals
     * icon_share_fb_1 plus one, not plus two.
     */
    public static final int icon_share_fb_1 = 2131626397;
    public static final int icon_share_fb_3 = 2131626398;
    public static final int icon_share_fb_4 = 2131626399;

    public static final int icon_share_ins_1 = 2131626401;
    public static final int icon_share_ins_2 = 2131626402;

    /**
     * icon_select_0 (2131626380) and icon_select_1 (2131626381) form a two-state pair that differs
     * by one. icon_check_0/_1, icon_cash_radio_0/_1 and icon_play_0/_1 further down share this
     * shape, so the first value plus 0 or 1 reaches the pair's second member.
     */
    public static final int icon_select_0 = 2131626380;
    public static final int icon_select_1 = 2131626381;

    public static final int icon_main_back = 2131626173;

    public static final int icon_login_fb = 2131626161;
    public static final int icon_login_google = 2131626162;

    /**
     * ic_recharge_wheel (2131625537) sits two above ic_recharg_table_btn (2131625535), and
     * ic_recharg_table_bg is 2131625534. These names differ in spelling, so a text search on one
     * spelling does not find all of them.
     */
    public static final int ic_recharge_wheel = 2131625537;
    public static final int ic_recharg_table_bg = 2131625534;
    public static final int ic_recharg_table_btn = 2131625535;

    public static final int icon_video_stickers = 2131626492;
    public static final int icon_voice_bottom = 2131626498;
    public static final int icon_main_list_no_data = 2131626178;

    /**
     * ic_launcher (2131625426) is directly followed by ic_launcher_center, ic_launcher_center2 and
     * ic_launcher_center3 (2131625427 to 2131625429), which are declared further down. The plain
     * name sorts first because it is a prefix of the others.
     */
    public static final int ic_launcher = 2131625426;
    public static final int ic_ruby = 2131625558;


    /**
     * The four angel_center_* constants hold the lowest values in the table, 2131623936 to
     * 2131623939, in the name order atime, card, diamond, vtime. The declarations start from
     * vtime, so the first line of this group is not its smallest value.
     */
    public static final int angel_center_vtime = 2131623939;
    public static final int angel_center_atime = 2131623936;
    public static final int angel_center_card = 2131623937;
    public static final int angel_center_diamond = 2131623938;

    /**
     * icon_manager (2131626209) is unrelated in value to icon_bg_manager (2131625717) further
     * down. A shared word in two names tells nothing about their numbers.
     */
    public static final int icon_manager = 2131626209;
    /**
     * vs (2131626908) and icon_vs (2131626518) are separate constants with separate values. v_101
     * to v_103 (2131626905 to 2131626907) sit just below vs because the underscore character sorts
     * before the letter s.
     */
    public static final int vs = 2131626908;
    public static final int icon_user_bottom_chat = 2131626425;
    public static final int small_coin_icon = 2131626899;
    public static final int icon_charge_bg = 2131625734;


    public static final int bg_hight_id = 2131624028;
    public static final int icon_guard_lock = 2131625917;
    public static final int ic_follow_btn_bg = 2131625159;

    /**
     * icon_non_human (2131626252) and icon_not_a_front_face (2131626253) are adjacent.
     * icon_frontal_face_photo (2131625848) is declared next to them but lies far away in value, so
     * grouping by meaning does not imply grouping by number.
     */
    public static final int icon_non_human = 2131626252;
    public static final int icon_not_a_front_face = 2131626253;
    public static final int icon_frontal_face_photo = 2131625848;
    public static final int icon_contribute_votes_list = 2131625784;
    /**
     * global_rea_pack_bg (2131625072) and global_red_pcak (2131625073) are adjacent values and
     * must be referenced by exactly these names.
     */
    public static final int global_rea_pack_bg = 2131625072;
    public static final int global_red_pcak = 2131625073;
    public static final int icon_clear_record = 2131625769;

    public static final int icon_image_small = 2131625965;


    /**
     * icon_user_card_top (2131626433) is one above icon_user_card_living_top (2131626432), which
     * is declared much later. The name with the longer middle part sorts first here because "l"
     * precedes "t".
     */
    public static final int icon_user_card_top = 2131626433;
    public static final int icon_coin_new = 2131625777;
    /**
     * The face_001 to face_103 names are zero-padded to three digits, so character order and
     * numeric order agree and the values form one unbroken block. The value for face_N is
     * 2131624810 + N - 1. For face_050 that gives 2131624810 + 49 = 2131624859, which matches the
     * declaration. The largest result stays far below Integer.MAX_VALUE (2147483647), so such a
     * sum cannot overflow int.
     */
    public static final int face_001 = 2131624810;
    public static final int face_002 = 2131624811;
    public static final int face_003 = 2131624812;
    public static final int face_004 = 2131624813;
    public static final int face_005 = 2131624814;
    public static final int face_006 = 2131624815;
    public static final int face_007 = 2131624816;
    public static final int face_008 = 2131624817;
    public static final int face_009 = 2131624818;
    public static final int face_010 = 2131624819;
    public static final int face_011 = 2131624820;
    public static final int face_012 = 2131624821;
    public static final int face_013 = 2131624822;
    public static final int face_014 = 2131624823;
    public static final int face_015 = 2131624824;
    public static final int face_016 = 2131624825;
    public static final int face_017 = 2131624826;
    public static final int face_018 = 2131624827;
    public static final int face_019 = 2131624828;
    public static final int face_020 = 2131624829;
    public static final int face_021 = 2131624830;
    public static final int face_022 = 2131624831;
    public static final int face_023 = 2131624832;
    public static final int face_024 = 2131624833;
    public static final int face_025 = 2131624834;
    public static final int face_026 = 2131624835;
    public static final int face_027 = 2131624836;
    public static final int face_028 = 2131624837;
    public static final int face_029 = 2131624838;
    public static final int face_030 = 2131624839;
    public static final int face_031 = 2131624840;
    public static final int face_032 = 2131624841;
    public static final int face_033 = 2131624842;
    public static final int face_034 = 2131624843;
    public static final int face_035 = 2131624844;
    public static final int face_036 = 2131624845;
    public static final int face_037 = 2131624846;
    public static final int face_038 = 2131624847;
    public static final int face_039 = 2131624848;
    public static final int face_040 = 2131624849;
    public static final int face_041 = 2131624850;
    public static final int face_042 = 2131624851;
    public static final int face_043 = 2131624852;
    public static final int face_044 = 2131624853;
    public static final int face_045 = 2131624854;
    public static final int face_046 = 2131624855;
    public static final int face_047 = 2131624856;
    public static final int face_048 = 2131624857;
    public static final int face_049 = 2131624858;
    public static final int face_050 = 2131624859;
    public static final int face_051 = 2131624860;
    public static final int face_052 = 2131624861;
    public static final int face_053 = 2131624862;
    public static final int face_054 = 2131624863;
    public static final int face_055 = 2131624864;
    public static final int face_056 = 2131624865;
    public static final int face_057 = 2131624866;
    public static final int face_058 = 2131624867;
    public static final int face_059 = 2131624868;
    public static final int face_060 = 2131624869;
    public static final int face_061 = 2131624870;
    public static final int face_062 = 2131624871;
    public static final int face_063 = 2131624872;
    public static final int face_064 = 2131624873;
    public static final int face_065 = 2131624874;
    public static final int face_066 = 2131624875;
    public static final int face_067 = 2131624876;
    public static final int face_068 = 2131624877;
    public static final int face_069 = 2131624878;
    public static final int face_070 = 2131624879;
    public static final int face_071 = 2131624880;
    public static final int face_072 = 2131624881;
    public static final int face_073 = 2131624882;
    public static final int face_074 = 2131624883;
    public static final int face_075 = 2131624884;
    public static final int face_076 = 2131624885;
    public static final int face_077 = 2131624886;
    public static final int face_078 = 2131624887;
    public static final int face_079 = 2131624888;
    public static final int face_080 = 2131624889;
    public static final int face_081 = 2131624890;
    public static final int face_082 = 2131624891;
    public static final int face_083 = 2131624892;
    public static final int face_084 = 2131624893;
    public static final int face_085 = 2131624894;
    public static final int face_086 = 2131624895;
    public static final int face_087 = 2131624896;
    public static final int face_088 = 2131624897;
    public static final int face_089 = 2131624898;
    public static final int face_090 = 2131624899;
    public static final int face_091 = 2131624900;
    public static final int face_092 = 2131624901;
    public static final int face_093 = 2131624902;
    public static final int face_094 = 2131624903;
    public static final int face_095 = 2131624904;
    public static final int face_096 = 2131624905;
    public static final int face_097 = 2131624906;
    public static final int face_098 = 2131624907;
    public static final int face_099 = 2131624908;
    /**
     * face_103 (2131624912 = 2131624810 + 102) closes the block. Code that steps from face_001
     * must stop at offset 102, because offset 103 would fall outside the face_ run.
     */
    public static final int face_100 = 2131624909;
    public static final int face_101 = 2131624910;
    public static final int face_102 = 2131624911;
    public static final int face_103 = 2131624912;
    /**
     * The single-word names from here on (sleep, whimper, silent, frown, cry, kiss and others) are
     * scattered across the value range: frown is 2131625016 and whimper is 2131626910. Unlike the
     * face_ block, they can only be reached by name, never by offset.
     */
    public static final int sleep = 2131626898;
    public static final int icon_attention_fllow_nomarl = 2131625695;
    public static final int icon_attention_fllow_selected = 2131625696;
    public static final int whimper = 2131626910;
    public static final int silent = 2131626897;
    public static final int icon_live_attention = 2131625990;
    public static final int icon_main_history = 2131626176;
    public static final int icon_main_history_bg = 2131626177;
    public static final int icon_live_report = 2131626118;
    public static final int icon_main_sort_video = 2131626192;

    /**
     * cry (2131624710), dizzy (2131624720) and drowsy (2131624721) keep alphabetical value order
     * even though they are declared in reverse. frown (2131625016) lies far above all three.
     */
    public static final int frown = 2131625016;
    public static final int drowsy = 2131624721;
    public static final int dizzy = 2131624720;
    public static final int cry = 2131624710;

    public static final int haughty = 2131625117;

    /**
     * curious (2131624711) is just one above cry, while witty (2131626914) and kiss (2131626591)
     * sit near the top of the range. Only alphabetical order decides their positions.
     */
    public static final int curious = 2131624711;
    public static final int witty = 2131626914;
    public static final int kiss = 2131626591;

    public static final int mad = 2131626767;
    public static final int nosepick = 2131626802;

    /**
     * shhh (2131626894) sorts below shy (2131626896) because "h" precedes "y". silent (2131626897)
     * and sleep (2131626898) follow. The value 2131626895 is not among these names, so the run is
     * not strictly consecutive.
     */
    public static final int shhh = 2131626894;
    public static final int toasted = 2131626904;

    /**
     * smile (2131626900) is one above small_coin_icon (2131626899), which is declared earlier,
     * because sleep < small < smile in character order. support and sweat continue at 2131626901
     * and 2131626902.
     */
    public static final int shy = 2131626896;
    public static final int support = 2131626901;
    public static final int sweat = 2131626902;
    public static final int smile = 2131626900;
    /**
     * what (2131626909) sits between vs (2131626908) and whimper (2131626910), while witty
     * (2131626914) comes a little later. Every one of them is reached only by name.
     */
    public static final int what = 2131626909;

    public static final int icon_live_gift_anim_4 = 2131626026;
    public static final int icon_back = 2131625704;

    /**
     * selector_image_add (2131626892) sorts before selector_image_cancel (2131626893), so cancel
     * equals add plus one, although it is declared first.
     */
    public static final int selector_image_cancel = 2131626893;
    public static final int selector_image_add = 2131626892;

    /**
     * The bg_noble_frame_level_L_S constants, with L from 1 to 7, form one unbroken block of 91
     * values from 2131624387 to 2131624477. Within each level the suffix is compared as text, so
     * _10 to _23 come first and _5, _7, _9 last. For level 6: _10 is 2131624452, _21 is
     * 2131624461, then _5 2131624462, _7 2131624463 and _9 2131624464.
     */
    public static final int bg_noble_frame_level_6_7 = 2131624463;
    public static final int bg_noble_frame_level_6_9 = 2131624464;
    public static final int bg_noble_frame_level_6_10 = 2131624452;
    public static final int bg_noble_frame_level_6_11 = 2131624453;
    public static final int bg_noble_frame_level_6_12 = 2131624454;
    public static final int bg_noble_frame_level_6_13 = 2131624455;
    public static final int bg_noble_frame_level_6_14 = 2131624456;
    public static final int bg_noble_frame_level_6_15 = 2131624457;
    public static final int bg_noble_frame_level_6_16 = 2131624458;
    public static final int bg_noble_frame_level_6_17 = 2131624459;
    public static final int bg_noble_frame_level_6_19 = 2131624460;
    public static final int bg_noble_frame_level_6_21 = 2131624461;
    public static final int bg_noble_frame_level_6_5 = 2131624462;
    /**
     * Level 7 runs from 2131624465 (7_10) to 2131624477 (7_9), with two-digit suffixes 10 to 15,
     * 17, 19, 21, 23 followed by 5, 7, 9. Level 6 instead has 16 and no 23, so offsets inside one
     * level do not carry over to another.
     */
    public static final int bg_noble_frame_level_7_10 = 2131624465;
    public static final int bg_noble_frame_level_7_11 = 2131624466;
    public static final int bg_noble_frame_level_7_12 = 2131624467;
    public static final int bg_noble_frame_level_7_13 = 2131624468;
    public static final int bg_noble_frame_level_7_14 = 2131624469;
    public static final int bg_noble_frame_level_7_15 = 2131624470;
    public static final int bg_noble_frame_level_7_17 = 2131624471;
    public static final int bg_noble_frame_level_7_19 = 2131624472;
    public static final int bg_noble_frame_level_7_21 = 2131624473;
    public static final int bg_noble_frame_level_7_23 = 2131624474;
    public static final int bg_noble_frame_level_7_5 = 2131624475;
    public static final int bg_noble_frame_level_7_7 = 2131624476;
    public static final int bg_noble_frame_level_7_9 = 2131624477;

    /**
     * Each of levels 1 to 5 ends with exactly three small-suffix entries, _5, _7 and _9, placed
     * after its two-digit entries. Level 1 runs 2131624387 (1_10) to 2131624396 (1_23), then 1_5
     * is 2131624397, 1_7 is 2131624398 and 1_9 is 2131624399. Level 2 begins at 2131624400.
     */
    public static final int bg_noble_frame_level_4_5 = 2131624436;
    public static final int bg_noble_frame_level_4_7 = 2131624437;
    public static final int bg_noble_frame_level_4_9 = 2131624438;
    public static final int bg_noble_frame_level_1_5 = 2131624397;
    public static final int bg_noble_frame_level_1_7 = 2131624398;
    public static final int bg_noble_frame_level_1_9 = 2131624399;
    public static final int bg_noble_frame_level_5_5 = 2131624449;
    public static final int bg_noble_frame_level_5_7 = 2131624450;
    public static final int bg_noble_frame_level_5_9 = 2131624451;
    public static final int bg_noble_frame_level_2_5 = 2131624410;
    public static final int bg_noble_frame_level_2_7 = 2131624411;
    public static final int bg_noble_frame_level_2_9 = 2131624412;
    public static final int bg_noble_frame_level_3_5 = 2131624423;
    public static final int bg_noble_frame_level_3_7 = 2131624424;
    public static final int bg_noble_frame_level_3_9 = 2131624425;
    /**
     * Level 5's two-digit suffixes are 10 to 17, 19 and 21, at 2131624439 to 2131624448. Its _5,
     * _7 and _9 entries above follow at 2131624449 to 2131624451, which closes the level just
     * before 6_10.
     */
    public static final int bg_noble_frame_level_5_10 = 2131624439;
    public static final int bg_noble_frame_level_5_11 = 2131624440;
    public static final int bg_noble_frame_level_5_12 = 2131624441;
    public static final int bg_noble_frame_level_5_13 = 2131624442;
    public static final int bg_noble_frame_level_5_14 = 2131624443;
    public static final int bg_noble_frame_level_5_15 = 2131624444;
    public static final int bg_noble_frame_level_5_16 = 2131624445;
    public static final int bg_noble_frame_level_5_17 = 2131624446;
    public static final int bg_noble_frame_level_5_19 = 2131624447;
    public static final int bg_noble_frame_level_5_21 = 2131624448;
    /**
     * Level 2's two-digit suffixes are 10 to 13, 15 to 17, 19, 21 and 23, with no 14. So
     * bg_noble_frame_level_2_15 is 2131624404, which is 2_10 plus four, not plus five.
     */
    public static final int bg_noble_frame_level_2_10 = 2131624400;
    public static final int bg_noble_frame_level_2_11 = 2131624401;
    public static final int bg_noble_frame_level_2_12 = 2131624402;
    public static final int bg_noble_frame_level_2_13 = 2131624403;
    public static final int bg_noble_frame_level_2_15 = 2131624404;
    public static final int bg_noble_frame_level_2_16 = 2131624405;
    public static final int bg_noble_frame_level_2_17 = 2131624406;
    public static final int bg_noble_frame_level_2_19 = 2131624407;
    public static final int bg_noble_frame_level_2_21 = 2131624408;
    public static final int bg_noble_frame_level_2_23 = 2131624409;
    /**
     * Level 3's two-digit suffixes skip 13. So bg_noble_frame_level_3_14 is 2131624416, which is
     * 3_10 (2131624413) plus three.
     */
    public static final int bg_noble_frame_level_3_10 = 2131624413;
    public static final int bg_noble_frame_level_3_11 = 2131624414;
    public static final int bg_noble_frame_level_3_12 = 2131624415;
    public static final int bg_noble_frame_level_3_14 = 2131624416;
    public static final int bg_noble_frame_level_3_15 = 2131624417;
    public static final int bg_noble_frame_level_3_16 = 2131624418;
    public static final int bg_noble_frame_level_3_17 = 2131624419;
    public static final int bg_noble_frame_level_3_19 = 2131624420;
    public static final int bg_noble_frame_level_3_21 = 2131624421;
    public static final int bg_noble_frame_level_3_23 = 2131624422;
    /**
     * Level 1's two-digit suffixes skip 16. So bg_noble_frame_level_1_17 is 2131624393, which is
     * 1_10 (2131624387) plus six.
     */
    public static final int bg_noble_frame_level_1_10 = 2131624387;
    public static final int bg_noble_frame_level_1_11 = 2131624388;
    public static final int bg_noble_frame_level_1_12 = 2131624389;
    public static final int bg_noble_frame_level_1_13 = 2131624390;
    public static final int bg_noble_frame_level_1_14 = 2131624391;
    public static final int bg_noble_frame_level_1_15 = 2131624392;
    public static final int bg_noble_frame_level_1_17 = 2131624393;
    public static final int bg_noble_frame_level_1_19 = 2131624394;
    public static final int bg_noble_frame_level_1_21 = 2131624395;
    public static final int bg_noble_frame_level_1_23 = 2131624396;
    /**
     * Level 4's two-digit suffixes are 10 to 17, 19 and 21, at 2131624426 to 2131624435, with no
     * 23. 4_21 is therefore the last two-digit entry, and 4_5 follows it at 2131624436.
     */
    public static final int bg_noble_frame_level_4_10 = 2131624426;
    public static final int bg_noble_frame_level_4_11 = 2131624427;
    public static final int bg_noble_frame_level_4_12 = 2131624428;
    public static final int bg_noble_frame_level_4_13 = 2131624429;
    public static final int bg_noble_frame_level_4_14 = 2131624430;
    public static final int bg_noble_frame_level_4_15 = 2131624431;
    public static final int bg_noble_frame_level_4_16 = 2131624432;
    public static final int bg_noble_frame_level_4_17 = 2131624433;
    public static final int bg_noble_frame_level_4_19 = 2131624434;
    public static final int bg_noble_frame_level_4_21 = 2131624435;

    /**
     * icon_search_clear (2131626378) and icon_secretary (2131626379) sit directly below
     * icon_select_0 (2131626380). This keeps the alphabetical sequence search, secretary, select.
     */
    public static final int icon_search_clear = 2131626378;
    public static final int icon_recharge_top_bg = 2131626352;
    public static final int icon_coin_wrap = 2131625778;
    public static final int icon_coin_wrap_1 = 2131625779;
    public static final int icon_dialog_close = 2131625799;
    public static final int ic_up_whilte = 2131625645;
    /**
     * ic_mic_close (2131625473) sorts before ic_mic_open (2131625474), so open equals close plus
     * one, although open is declared first.
     */
    public static final int ic_mic_open = 2131625474;
    public static final int ic_mic_close = 2131625473;
    public static final int icon_voice_open = 2131626503;

    /**
     * icon_pk_blue (2131626269) lies far below icon_pk_pink (2131626292) because every icon_pk_
     * name starting with the letters c through l sorts between them. That includes the fifteen
     * icon_pk_center_ entries, the circles, the crowns, friend and lightning.
     */
    public static final int icon_pk_pink = 2131626292;
    public static final int icon_pk_random = 2131626294;
    public static final int icon_pk_blue = 2131626269;

    public static final int icon_pk_regular = 2131626295;

    /**
     * icon_pk_friend (2131626290) and icon_pk_lightning (2131626291) sit just below icon_pk_pink.
     * icon_pk_regular (2131626295) sits just above icon_pk_random (2131626294).
     */
    public static final int icon_pk_friend = 2131626290;

    public static final int icon_pk_lightning = 2131626291;
    /**
     * pk01 (2131626805) starts the pk01 to pk19 run, which continues near the end of the class at
     * pk02 (2131626806). With two-digit padding, pkNN = 2131626805 + NN - 1, so pk19 = 2131626805
     * + 18 = 2131626823.
     */
    public static final int pk01 = 2131626805;

    public static final int icon_recharge_page_money = 2131626351;
    /**
     * ic_first_charge (2131625155) and ic_first_charge_ques (2131625156) are adjacent. The longer
     * name sorts after its own prefix.
     */
    public static final int ic_first_charge = 2131625155;
    public static final int ic_first_charge_ques = 2131625156;
    public static final int icon_team = 2131626424;
    public static final int icon_secretary = 2131626379;
    /**
     * pk_gift_icon (2131626839) sits between the last pk_blue_ value (2131626838) and
     * pk_pink_00000 (2131626840), since blue < gift < pink. It must not be counted as a frame of
     * either run.
     */
    public static final int pk_gift_icon = 2131626839;
    public static final int ic_pk_time_star = 2131625531;

    /**
     * ic_level_bt_bg (2131625430), ic_level_up_contain (2131625431) and ic_level_up_top
     * (2131625432) are consecutive in name order, although they are declared in a different order.
     */
    public static final int ic_level_up_contain = 2131625431;

    public static final int icon_announce_close = 2131625686;
    public static final int ic_new_top_bg = 2131625477;
    public static final int icon_vs = 2131626518;
    public static final int icon_arrow_right_coin = 2131625691;
    public static final int ic_arrow_right = 2131625122;
    public static final int ic_level_bt_bg = 2131625430;
    public static final int ic_level_up_top = 2131625432;

    /**
     * icon_party_arrow_right (2131626258) is one below icon_party_arrow_top (2131626259), because
     * "r" precedes "t".
     */
    public static final int icon_party_arrow_top = 2131626259;
    public static final int icon_party_arrow_right = 2131626258;

    public static final int icon_family_search = 2131625831;
    public static final int ic_bg_first_charge_pop = 2131625123;

    public static final int ic_chat_more = 2131625141;

    /**
     * ic_btn_charge_sure (2131625139) is one above ic_btn_charge_select (2131625138), which is
     * declared further down.
     */
    public static final int ic_btn_charge_sure = 2131625139;
    /**
     * The ic_red_* values run contiguously in name order, from ic_red_bottom (2131625548) through
     * follow_normal, follow_selected, ok, open, open_delay, open_result_top and top to
     * ic_red_top_send (2131625556). ic_red_open (2131625552) is declared first but sits in the
     * middle.
     */
    public static final int ic_red_open = 2131625552;

    public static final int ic_red_ok = 2131625551;
    public static final int ic_red_open_delay = 2131625553;
    public static final int ic_red_open_result_top = 2131625554;
    public static final int ic_red_bottom = 2131625548;
    public static final int ic_red_top = 2131625555;
    public static final int ic_red_top_send = 2131625556;
    public static final int icon_red_help = 2131626366;
    public static final int icon_lose = 2131626169;
    public static final int bg_main_item_bottom = 2131624051;

    /**
     * For each rank N, ic_luck_gift_topN_last is one below ic_luck_gift_topN_now, because "last"
     * sorts before "now". For N from 1 to 3, the now value is 2131625464 + 2N and the last value
     * is one less. For N = 2 that gives 2131625468 and 2131625467.
     */
    public static final int ic_luck_gift_top1_now = 2131625466;

    public static final int ic_luck_gift_top1_last = 2131625465;

    public static final int ic_luck_gift_top2_now = 2131625468;

    public static final int ic_luck_gift_top2_last = 2131625467;

    public static final int ic_luck_gift_top3_now = 2131625470;

    public static final int ic_luck_gift_top3_last = 2131625469;
    public static final int ic_lucky_gift_top_bg = 2131625472;
    /**
     * ic_luck_gift_back (2131625457) directly precedes ic_luck_gift_content_bg1 (2131625458). The
     * luck_gift_ block then runs through details, get, ok and receive_result to 2131625464, just
     * before top1_last.
     */
    public static final int ic_luck_gift_back = 2131625457;

    /**
     * icon_balance_coin (2131625709) and icon_balance_silver (2131625710) are adjacent and sort
     * alphabetically.
     */
    public static final int icon_balance_coin = 2131625709;
    public static final int icon_balance_silver = 2131625710;
    /**
     * ic_red_follow_normal (2131625549) and ic_red_follow_selected (2131625550) form an
     * unselected/selected pair that differs by one, inside the ic_red_ run.
     */
    public static final int ic_red_follow_normal = 2131625549;

    public static final int ic_red_follow_selected = 2131625550;
    public static final int icon_red_open_glow = 2131626367;

    public static final int icon_live_open = 2131626104;
    public static final int ic_simple_multi = 2131625589;
    public static final int icon_delete_location = 2131625797;

    /**
     * icon_main_search_2 (2131626190) sits between icon_main_search (2131626189) and
     * icon_main_search_bg (2131626191), because the digit 2 sorts before the letter b.
     */
    public static final int icon_main_search = 2131626189;
    public static final int icon_main_search_bg = 2131626191;
    public static final int icon_main_search_2 = 2131626190;

    /**
     * icon_hg_1 to icon_hg_3 (2131625937 to 2131625939) are consecutive, so icon_hg_N = 2131625936
     * + N.
     */
    public static final int icon_user_home_follow_0 = 2131626437;
    public static final int icon_hg_1 = 2131625937;
    public static final int icon_hg_2 = 2131625938;
    public static final int icon_hg_3 = 2131625939;

    public static final int icon_bg_live_room = 2131625714;

    public static final int icon_chat_charge_pay_1 = 2131625752;
    public static final int icon_rank_bg_1 = 2131626350;
    public static final int ic_luck_gift_get_bg = 2131625462;
    public static final int icon_luck_bg_new = 2131626170;
    public static final int ic_lucky_gift_number_bg = 2131625471;

    /**
     * icon_strength_3 (2131626421) is the top of a run whose other members, icon_strength_1
     * (2131626419) and icon_strength_2 (2131626420), are declared later. So icon_strength_N =
     * 2131626418 + N.
     */
    public static final int icon_strength_3 = 2131626421;
    public static final int ic_user_card_bg = 2131625646;

    public static final int ic_luck_gift_receive_result_bg = 2131625464;

    public static final int icon_main_open_live = 2131626187;
    public static final int icon_main_open_live_bg = 2131626188;
    /**
     * Every icon_grade_live_* value lies between icon_grade_live (2131625892) and icon_grade_user
     * (2131625904), since "live" sorts before "user".
     */
    public static final int icon_grade_user = 2131625904;
    public static final int icon_grade_live = 2131625892;
    public static final int icon_open_bg = 2131626255;

    public static final int icon_pk = 2131626267;

    /**
     * ic_luck_gift_content_bg1 to bg3 are 2131625458 to 2131625460, so bgN = 2131625457 + N. N = 0
     * would land on ic_luck_gift_back rather than a content background.
     */
    public static final int ic_luck_gift_content_bg1 = 2131625458;
    public static final int ic_luck_gift_content_bg2 = 2131625459;
    public static final int ic_luck_gift_content_bg3 = 2131625460;
    public static final int ic_luck_gift_details_bg = 2131625461;
    public static final int ic_luck_gift_ok_bg = 2131625463;


    /**
     * The icon_enter_room_* suffixes are compared as text, so the values run 1, 10, 100, 150, 2,
     * 200, 250, 3, 4, 40, 6, 60, 80 from 2131625809 to 2131625821. icon_enter_room_3 (2131625816)
     * is higher than icon_enter_room_250 (2131625815), so the value says nothing about the number
     * in the name.
     */
    public static final int icon_enter_room_1 = 2131625809;
    public static final int icon_enter_room_3 = 2131625816;
    public static final int icon_enter_room_6 = 2131625819;
    public static final int icon_enter_room_80 = 2131625821;
    public static final int icon_enter_room_150 = 2131625812;
    public static final int icon_enter_room_250 = 2131625815;
    public static final int icon_enter_room_10 = 2131625810;
    public static final int icon_enter_room_40 = 2131625818;
    public static final int icon_enter_room_60 = 2131625820;
    public static final int icon_enter_room_100 = 2131625811;

    public static final int icon_enter_room_200 = 2131625814;

    /**
     * ic_down_black (2131625151) and ic_down_white (2131625152) are adjacent, with black sorting
     * first.
     */
    public static final int ic_down_black = 2131625151;
    public static final int ic_down_white = 2131625152;
    public static final int icon_main_live_num = 2131626179;

    /**
     * icon_rank_1 to icon_rank_3 are 2131626347 to 2131626349, so icon_rank_N = 2131626346 + N. N
     * = 4 reaches icon_rank_bg_1 (2131626350), and N = 0 reaches icon_random_pk (2131626346),
     * neither of which is a rank entry.
     */
    public static final int icon_rank_1 = 2131626347;
    public static final int icon_rank_2 = 2131626348;
    public static final int icon_rank_3 = 2131626349;

    public static final int ic_arrow_down = 2131625121;
    public static final int icon_pk_circle_blue = 2131626285;
    /**
     * icon_cash_radio_1 is declared first, but icon_cash_radio_0 (2131625732) is the lower value,
     * so _1 equals _0 plus one.
     */
    public static final int icon_cash_radio_1 = 2131625733;
    public static final int icon_cash_radio_0 = 2131625732;
    public static final int img_free_gift = 2131626587;

    /**
     * bg_red_result (2131624664) and bg_red_send (2131624665) are adjacent.
     */
    public static final int ic_three_cards_back = 2131625592;
    public static final int bg_red_result = 2131624664;
    public static final int bg_red_send = 2131624665;
    public static final int icon_pk_bg = 2131626268;

//    pk
    public static final int icon_pk_seat_gold =  2131626299;
    /**
     * The seat values run bronze 2131626297, empty 2131626298, gold 2131626299, silver 2131626300,
     * in alphabetical order. The empty seat therefore lies between bronze and gold, and the values
     * do not follow a medal ranking.
     */
    public static final int icon_pk_seat_empty =  2131626298;
    public static final int icon_pk_seat_bronze =  2131626297;
    public static final int icon_pk_seat_silver =  2131626300;
    /**
     * The crowns follow the same alphabetical pattern: bronze 2131626287, gold 2131626288, silver
     * 2131626289. They directly follow icon_pk_circle_red (2131626286).
     */
    public static final int icon_pk_crown_silver =  2131626289;
    public static final int icon_pk_crown_gold= 2131626288;
    public static final int icon_pk_crown_bronze = 2131626287;
    /**
     * bg_pk_left (2131624658) and bg_pk_right (2131624660) bracket bg_pk_main (2131624659), which
     * is declared later, because "main" sorts between "left" and "right".
     */
    public static final int bg_pk_left = 2131624658;
    public static final int bg_pk_right = 2131624660;
    public static final int icon_pk_circle_red = 2131626286;

    /**
     * icon_random_pk (2131626346) and icon_pk_random (2131626294) are different constants. The
     * word order in the name changes the value.
     */
    public static final int icon_random_pk = 2131626346;
    public static final int icon_pk_request = 2131626296;

    /**
     * icon_pk_time_flip (2131626317) is one above icon_pk_time (2131626316), which is declared
     * further down. The longer name sorts after its prefix.
     */
    public static final int icon_pk_time_flip = 2131626317;


//    直播间的喇叭
    public static final int icon_live_remind_press = 2131626117;
    /**
     * icon_live_remind_normal (2131626116) is one below icon_live_remind_press (2131626117),
     * although press is declared first.
     */
    public static final int icon_live_remind_normal = 2131626116;
//    直播间贵族标签
    public static final int ic_noble_level_1 = 2131625482;
    public static final int ic_noble_level_2 = 2131625483;
    public static final int ic_noble_level_3 = 2131625484;
    public static final int ic_noble_level_4 = 2131625485;
    public static final int ic_noble_level_5 = 2131625486;
    public static final int ic_noble_level_6 = 2131625487;
    public static final int ic_noble_level_7 = 2131625488;

    /**
     * bg_blur_1 (2131623947) and bg_blur_2 (2131623948) are adjacent, just below the bg_chat_
     * entries.
     */
    public static final int bg_blur_1 = 2131623947;
    public static final int bg_blur_2 = 2131623948;
    public static final int ic_noble_privilege_bg = 2131625502;
    public static final int icon_liang_bg = 2131625977;
    public static final int ic_noble_icon = 2131625479;

    public static final int icon_check_0 = 2131625755;
    public static final int icon_check_1 = 2131625756;
    /**
     * In the icon_grade_bg_* names the underscore sorts after every digit. So icon_grade_bg_1_10
     * (2131625875) comes after icon_grade_bg_180_199 (2131625874) and before icon_grade_bg_200
     * (2131625876). The 21 values span 2131625869 to 2131625889 in an order unrelated to the
     * ranges in the names, so an entry has to be chosen by name, not by offset.
     */
    public static final int icon_grade_bg_100_120 = 2131625869;
    public static final int icon_grade_bg_10_20 = 2131625870;
    public static final int icon_grade_bg_120_140 = 2131625871;
    public static final int icon_grade_bg_140_160 = 2131625872;
    public static final int icon_grade_bg_160_180 = 2131625873;
    public static final int icon_grade_bg_180_199 = 2131625874;
    public static final int icon_grade_bg_1_10 = 2131625875;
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
     * icon_grade_live_* follows the same rule: 11_15 is 2131625893, 16_20 is 2131625894, 1_5 is
     * 2131625895, and 6_10 comes last at 2131625903, after 51 at 2131625902.
     */
    public static final int icon_grade_live_11_15 = 2131625893;
    public static final int icon_grade_live_16_20 = 2131625894;
    public static final int icon_grade_live_1_5 = 2131625895;
    public static final int icon_grade_live_21_25 = 2131625896;
    public static final int icon_grade_live_26_30 = 2131625897;
    public static final int icon_grade_live_31_35 = 2131625898;
    public static final int icon_grade_live_36_40 = 2131625899;
    public static final int icon_grade_live_41_45 = 2131625900;
    public static final int icon_grade_live_46_50 = 2131625901;
    public static final int icon_grade_live_51 = 2131625902;
    public static final int icon_grade_live_6_10 = 2131625903;
    public static final int icon_user_dialog_home = 2131626434;

    public static final int bg_pk_main = 2131624659;
    /**
     * The icon_danmu_* values go by text order of the number: 149 is 2131625789, 179 is
     * 2131625790, 199 is 2131625791, 200 is 2131625792, 29 is 2131625793, 59 is 2131625794 and 99
     * is 2131625795. icon_danmu_29_1, declared first, holds the fifth value.
     */
    public static final int icon_danmu_29_1 =  2131625793;
    public static final int icon_danmu_59_1 =  2131625794;
    public static final int icon_danmu_99_1 =  2131625795;
    public static final int icon_danmu_149_1 =  2131625789;
    public static final int icon_danmu_199_1 =  2131625791;
    public static final int icon_danmu_179_1 =  2131625790;
    public static final int icon_danmu_200_1 =  2131625792;


    /**
     * icon_pk_center_01 to _15 are zero-padded and contiguous, so icon_pk_center_NN = 2131626269 +
     * NN. 2131626269 itself is icon_pk_blue, so NN = 0 would resolve to that entry, and NN = 16
     * would resolve to icon_pk_circle_blue.
     */
    public static final int icon_pk_center_01 =  2131626270;
    public static final int icon_pk_center_02 =  2131626271;
    public static final int icon_pk_center_03 =  2131626272;
    public static final int icon_pk_center_04 =  2131626273;
    public static final int icon_pk_center_05 =  2131626274;
    public static final int icon_pk_center_06 =  2131626275;
    public static final int icon_pk_center_07 =  2131626276;
    public static final int icon_pk_center_08 =  2131626277;
    public static final int icon_pk_center_09 =  2131626278;
    public static final int icon_pk_center_10 =  2131626279;
    public static final int icon_pk_center_11 =  2131626280;
    public static final int icon_pk_center_12 =  2131626281;
    public static final int icon_pk_center_13 =  2131626282;
    public static final int icon_pk_center_14 =  2131626283;
    public static final int icon_pk_center_15 =  2131626284;

    public static final int icon_strength_2 =  2131626420;
    public static final int icon_strength_1 =  2131626419;

    /**
     * icon_chat_face (2131625753) and icon_chat_keyboard (2131625754) are adjacent and directly
     * follow icon_chat_charge_pay_1 (2131625752).
     */
    public static final int icon_chat_face = 2131625753;
    public static final int icon_chat_keyboard = 2131625754;
    public static final int bg_auth = 2131623945;

    public static final int arrow_white_left = 2131623942;
    public static final int bg_auth_gold = 2131623946;
    public static final int bg_chat_system_card = 2131623955;
    public static final int bg_chat_user_card = 2131623956;
    public static final int bg_chat_user_con = 2131623957;
    /**
     * bg_family_level_* use number words, and the values follow the spelling, not the number: five
     * 2131623973, four 2131623974, one 2131623975, three 2131623976, two 2131623977. Level one is
     * therefore the middle value, and turning a level number into one of these needs an explicit
     * lookup.
     */
    public static final int bg_family_level_five = 2131623973;
    public static final int bg_family_level_four = 2131623974;
    public static final int bg_family_level_one = 2131623975;
    public static final int bg_family_level_three = 2131623976;
    public static final int bg_family_level_two = 2131623977;
    public static final int bg_load_failure = 2131624050;
    /**
     * btn_close_normal/btn_close_press (2131624698/2131624699) and btn_main_normal/btn_main_press
     * (2131624701/2131624702) are normal/pressed pairs that differ by one.
     */
    public static final int btn_close_normal = 2131624698;
    public static final int btn_close_press = 2131624699;
    public static final int btn_main_normal = 2131624701;
    public static final int btn_main_press = 2131624702;
    public static final int day_recommend_go_bg = 2131624713;
    public static final int day_recommend_id_bg = 2131624714;
    public static final int default_avatar = 2131624715;
    public static final int default_avatar_big_new = 2131624716;

    /**
     * Five family_live_* series (bronze, diamonds, gold, king, silver) of thirteen entries each
     * follow one another without a break, from 2131624926 to 2131624990. Every series uses the
     * suffixes 00, 02, 03, 04, 06, 08, 10, 12, 14, 16, 18, 20, 22, so a suffix is not an offset.
     * family_live_gold_10 is the seventh gold value: 2131624952 + 6 = 2131624958.
     */
    public static final int family_live_bronze_00 = 2131624926;
    public static final int family_live_bronze_02 = 2131624927;
    public static final int family_live_bronze_03 = 2131624928;
    public static final int family_live_bronze_04 = 2131624929;
    public static final int family_live_bronze_06 = 2131624930;
    public static final int family_live_bronze_08 = 2131624931;
    public static final int family_live_bronze_10 = 2131624932;
    public static final int family_live_bronze_12 = 2131624933;
    public static final int family_live_bronze_14 = 2131624934;
    public static final int family_live_bronze_16 = 2131624935;
    public static final int family_live_bronze_18 = 2131624936;
    public static final int family_live_bronze_20 = 2131624937;
    public static final int family_live_bronze_22 = 2131624938;
    /**
     * Each series starts 13 above the previous one. diamonds_00 is 2131624939, which is bronze_00
     * (2131624926) + 13, and gold_00 is 2131624952, which is diamonds_00 + 13.
     */
    public static final int family_live_diamonds_00 = 2131624939;
    public static final int family_live_diamonds_02 = 2131624940;
    public static final int family_live_diamonds_03 = 2131624941;
    public static final int family_live_diamonds_04 = 2131624942;
    public static final int family_live_diamonds_06 = 2131624943;
    public static final int family_live_diamonds_08 = 2131624944;
    public static final int family_live_diamonds_10 = 2131624945;
    public static final int family_live_diamonds_12 = 2131624946;
    public static final int family_live_diamonds_14 = 2131624947;
    public static final int family_live_diamonds_16 = 2131624948;
    public static final int family_live_diamonds_18 = 2131624949;
    public static final int family_live_diamonds_20 = 2131624950;
    public static final int family_live_diamonds_22 = 2131624951;
    public static final int family_live_gold_00 = 2131624952;
    public static final int family_live_gold_02 = 2131624953;
    public static final int family_live_gold_03 = 2131624954;
    public static final int family_live_gold_04 = 2131624955;
    public static final int family_live_gold_06 = 2131624956;
    public static final int family_live_gold_08 = 2131624957;
    public static final int family_live_gold_10 = 2131624958;
    public static final int family_live_gold_12 = 2131624959;
    public static final int family_live_gold_14 = 2131624960;
    public static final int family_live_gold_16 = 2131624961;
    public static final int family_live_gold_18 = 2131624962;
    public static final int family_live_gold_20 = 2131624963;
    public static final int family_live_gold_22 = 2131624964;
    /**
     * king sorts after gold and before silver, so family_live_king_00 (2131624965) starts the
     * fourth series. family_live_silver_22 (2131624990) ends the block.
     */
    public static final int family_live_king_00 = 2131624965;
    public static final int family_live_king_02 = 2131624966;
    public static final int family_live_king_03 = 2131624967;
    public static final int family_live_king_04 = 2131624968;
    public static final int family_live_king_06 = 2131624969;
    public static final int family_live_king_08 = 2131624970;
    public static final int family_live_king_10 = 2131624971;
    public static final int family_live_king_12 = 2131624972;
    public static final int family_live_king_14 = 2131624973;
    public static final int family_live_king_16 = 2131624974;
    public static final int family_live_king_18 = 2131624975;
    public static final int family_live_king_20 = 2131624976;
    public static final int family_live_king_22 = 2131624977;
    public static final int family_live_silver_00 = 2131624978;
    public static final int family_live_silver_02 = 2131624979;
    public static final int family_live_silver_03 = 2131624980;
    public static final int family_live_silver_04 = 2131624981;
    public static final int family_live_silver_06 = 2131624982;
    public static final int family_live_silver_08 = 2131624983;
    public static final int family_live_silver_10 = 2131624984;
    public static final int family_live_silver_12 = 2131624985;
    public static final int family_live_silver_14 = 2131624986;
    public static final int family_live_silver_16 = 2131624987;
    public static final int family_live_silver_18 = 2131624988;
    public static final int family_live_silver_20 = 2131624989;
    public static final int family_live_silver_22 = 2131624990;

    public static final int ic_btn_charge_select = 2131625138;
    /**
     * The three ic_launcher_center entries are 2131625427 to 2131625429. The unnumbered
     * ic_launcher_center sorts before center2 because it is a prefix of it.
     */
    public static final int ic_launcher_center = 2131625427;
    public static final int ic_launcher_center2 = 2131625428;
    public static final int ic_launcher_center3 = 2131625429;
    /**
     * The four ic_live_audience_* values are consecutive, 2131625433 to 2131625436, in the name
     * order bottom_bg, open_bg, open_bg_shadow, top_bg.
     */
    public static final int ic_live_audience_bottom_bg = 2131625433;
    public static final int ic_live_audience_open_bg = 2131625434;
    public static final int ic_live_audience_open_bg_shadow = 2131625435;
    public static final int ic_live_audience_top_bg = 2131625436;
    /**
     * ic_noble_dialog_close (2131625478), ic_noble_icon (2131625479), ic_noble_icon_gold
     * (2131625480) and ic_noble_icon_silver (2131625481) lead directly into the ic_noble_level_
     * run at 2131625482.
     */
    public static final int ic_noble_dialog_close = 2131625478;
    public static final int ic_noble_icon_gold = 2131625480;
    public static final int ic_noble_icon_silver = 2131625481;
    public static final int ic_noble_list_follow_bg = 2131625498;
    public static final int ic_noble_list_follow_icon = 2131625499;
    public static final int ic_noble_open_bt_bg = 2131625501;
    public static final int ic_pink_vip_sign = 2131625526;
    public static final int ic_rechage_reward_bg = 2131625533;
    /**
     * ic_send_normal (2131625560) and ic_send_pressed (2131625561) form a pair that differs by
     * one.
     */
    public static final int ic_send_normal = 2131625560;
    public static final int ic_send_pressed = 2131625561;
    /**
     * The five ic_voice_type_* values run 2131625652 to 2131625656 in the name order chat,
     * emotion, friend, other, sing.
     */
    public static final int ic_voice_type_chat = 2131625652;
    public static final int ic_voice_type_emotion = 2131625653;
    public static final int ic_voice_type_friend = 2131625654;
    public static final int ic_voice_type_other = 2131625655;
    public static final int ic_voice_type_sing = 2131625656;

    /**
     * The icon_active_* values are not one unbroken run: add is 2131625658, while record_enable is
     * 2131625672. Only recording (2131625676) through voice_delete (2131625682) are consecutive.
     */
    public static final int icon_active_add = 2131625658;
    public static final int icon_active_record_enable = 2131625672;
    public static final int icon_active_record_voice_enable = 2131625675;
    public static final int icon_active_recording = 2131625676;
    public static final int icon_active_start_before = 2131625677;
    /**
     * icon_active_voice_anim_0 to _2 are 2131625678 to 2131625680, so frame N is 2131625678 + N. N
     * = 3 would hit icon_active_voice_confirm (2131625681), not a fourth frame.
     */
    public static final int icon_active_voice_anim_0 = 2131625678;
    public static final int icon_active_voice_anim_1 = 2131625679;
    public static final int icon_active_voice_anim_2 = 2131625680;
    public static final int icon_active_voice_confirm = 2131625681;
    public static final int icon_active_voice_delete = 2131625682;
    public static final int icon_back_white = 2131625707;
    public static final int icon_battle = 2131625713;
    public static final int icon_bg_manager = 2131625717;
    public static final int icon_btn_accept = 2131625719;
    public static final int icon_btn_follow = 2131625720;
    public static final int icon_btn_video_play = 2131625722;
    /**
     * The icon_chat_* names mix bare numbers with _1, _bottom and _top variants, ordered as text.
     * icon_chat_00_1 (2131625735) comes first, and icon_chat_20_1 (2131625742) lands between
     * icon_chat_200_bottom (2131625741) and icon_chat_280 (2131625743). The set ends at
     * icon_chat_80_bottom (2131625751), because digits sort before the letters of
     * icon_chat_charge_pay_1.
     */
    public static final int icon_chat_00_1 = 2131625735;
    public static final int icon_chat_120 = 2131625736;
    public static final int icon_chat_120_bottom = 2131625737;
    public static final int icon_chat_160 = 2131625738;
    public static final int icon_chat_160_bottom = 2131625739;
    public static final int icon_chat_200 = 2131625740;
    public static final int icon_chat_200_bottom = 2131625741;
    public static final int icon_chat_20_1 = 2131625742;
    public static final int icon_chat_280 = 2131625743;
    public static final int icon_chat_280_center_top = 2131625744;
    public static final int icon_chat_280_top = 2131625745;
    public static final int icon_chat_30 = 2131625746;
    public static final int icon_chat_50 = 2131625747;
    public static final int icon_chat_50_1 = 2131625748;
    public static final int icon_chat_80 = 2131625749;
    public static final int icon_chat_80_1 = 2131625750;
    public static final int icon_chat_80_bottom = 2131625751;
    /**
     * icon_checkbox_normal (2131625762) and icon_checkbox_press (2131625763) are adjacent, and
     * icon_checked (2131625764) follows, since "checkbox" sorts before "checked".
     */
    public static final int icon_checkbox_normal = 2131625762;
    public static final int icon_checkbox_press = 2131625763;
    public static final int icon_checked = 2131625764;
    public static final int icon_choose_img_camera = 2131625765;
    public static final int icon_choose_video_camera = 2131625766;
    public static final int icon_clear_history = 2131625768;
    public static final int icon_close_white_circle = 2131625774;
    public static final int icon_copy = 2131625786;
    public static final int icon_data_not_own = 2131625796;
    public static final int icon_dialog_charge_close = 2131625798;
    public static final int icon_diamond_draw = 2131625800;
    public static final int icon_diamonds = 2131625801;
    public static final int icon_down_arrow = 2131625802;
    /**
     * icon_enter_room_2 (2131625813) and icon_enter_room_4 (2131625817) belong inside the
     * icon_enter_room_ run declared earlier, after _150 and after _3 respectively.
     */
    public static final int icon_enter_room_2 = 2131625813;
    public static final int icon_enter_room_4 = 2131625817;
    /**
     * The five icon_family_level_* values are consecutive, 2131625826 to 2131625830, in
     * alphabetical order: bronze, diamond, gold, king, platinum.
     */
    public static final int icon_family_level_bronze = 2131625826;
    public static final int icon_family_level_diamond = 2131625827;
    public static final int icon_family_level_gold = 2131625828;
    public static final int icon_family_level_king = 2131625829;
    public static final int icon_family_level_platinum = 2131625830;
    /**
     * The icon_family_star_* values run 2131625832 to 2131625840 in three tiers: bronze, untiered,
     * silver. Within each tier center, left and right are +0, +1 and +2. The untiered names fall
     * between bronze and silver because "b" < "c" and "r" < "s".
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
    public static final int icon_game_close = 2131625849;
    public static final int icon_gift_item_coin = 2131625865;
    public static final int icon_hour_list_entrance = 2131625964;
    public static final int icon_left_line = 2131625974;
    public static final int icon_level_1 = 2131625976;
    public static final int icon_live_anchor_add = 2131625984;
    public static final int icon_live_anchor_add_2 = 2131625985;
    public static final int icon_live_apply_video = 2131625988;
    public static final int icon_live_apply_voice = 2131625989;
    /**
     * icon_live_chat_guard_1 (2131625994) and icon_live_chat_guard_2 (2131625995) are adjacent.
     * The remaining icon_live_chat_* entries, liang, m and vip, follow at 2131626000 to
     * 2131626002.
     */
    public static final int icon_live_chat_guard_1 = 2131625994;
    public static final int icon_live_chat_guard_2 = 2131625995;
    public static final int icon_live_chat_liang = 2131626000;
    public static final int icon_live_chat_m = 2131626001;
    public static final int icon_live_chat_vip = 2131626002;
    /**
     * icon_live_light_001 to _022 run from 2131626050 to 2131626071, so frame N of the padded set
     * is 2131626049 + N. The unpadded names that follow continue from 2131626072 in text order.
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
     * Among the unpadded names, icon_live_light_1 is 2131626072, _11 to _16 are 2131626073 to
     * 2131626078, and _2 is 2131626079. So _2 is seven above _1 and is not the next value after
     * it.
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
    /**
     * icon_live_location_able (2131626090) and icon_live_location_enable (2131626091) differ by
     * one, with "able" sorting first.
     */
    public static final int icon_live_location_able = 2131626090;
    public static final int icon_live_location_enable = 2131626091;
    public static final int icon_live_pk_left = 2131626105;
    public static final int icon_live_pk_right = 2131626109;
    /**
     * icon_live_water_sprinkling_1 to _6 are 2131626142 to 2131626147, so frame N is 2131626141 +
     * N.
     */
    public static final int icon_live_water_sprinkling_1 = 2131626142;
    public static final int icon_live_water_sprinkling_2 = 2131626143;
    public static final int icon_live_water_sprinkling_3 = 2131626144;
    public static final int icon_live_water_sprinkling_4 = 2131626145;
    public static final int icon_live_water_sprinkling_5 = 2131626146;
    public static final int icon_live_water_sprinkling_6 = 2131626147;
    public static final int icon_main_love = 2131626180;
    public static final int icon_main_square_release_bg = 2131626193;
    public static final int icon_main_video = 2131626207;
    public static final int icon_mic_apply = 2131626221;
    public static final int icon_new_user_long = 2131626231;
    public static final int icon_noble_frame_level_1 = 2131626249;
    public static final int icon_noble_frame_level_2 = 2131626250;
    public static final int icon_pk_time = 2131626316;
    /**
     * icon_play_0 (2131626332) and icon_play_1 (2131626333) are a pair. icon_play_mic_play
     * (2131626335) and icon_play_mic_stop (2131626336) form a second, separate pair.
     */
    public static final int icon_play_0 = 2131626332;
    public static final int icon_play_1 = 2131626333;
    public static final int icon_play_mic_play = 2131626335;
    public static final int icon_play_mic_stop = 2131626336;
    public static final int icon_privite_chat = 2131626340;
    public static final int icon_record_play = 2131626359;
    public static final int icon_record_stop = 2131626361;
    public static final int icon_refresh_head_2 = 2131626373;
    public static final int icon_right_line = 2131626375;
    public static final int icon_sex_near_female = 2131626387;
    public static final int icon_sex_near_male = 2131626388;
    public static final int icon_sex_near_other = 2131626389;
    public static final int icon_system_identityicon = 2131626423;
    public static final int icon_user_bottom_chat_star = 2131626426;
    public static final int icon_user_card_living_top = 2131626432;
    public static final int icon_user_home_msg = 2131626441;
    public static final int icon_video_able = 2131626454;
    public static final int icon_video_delete = 2131626465;
    /**
     * icon_voice_play_01 to _04 are 2131626504 to 2131626507, and icon_voice_star (2131626508)
     * sits directly above them. So frame N is 2131626503 + N only for N from 1 to 4.
     */
    public static final int icon_voice_play_01 = 2131626504;
    public static final int icon_voice_play_02 = 2131626505;
    public static final int icon_voice_play_03 = 2131626506;
    public static final int icon_voice_play_04 = 2131626507;
    public static final int icon_voice_star = 2131626508;
    /**
     * icon_win_continue_1 is 2131626521, then _10 is 2131626522, and _2 to _9 are 2131626523 to
     * 2131626530, in text order. For N from 2 to 9 the value is 2131626521 + N. N = 1 and N = 10
     * are the exceptions, at offsets 0 and 1. icon_win (2131626520) sits just below.
     */
    public static final int icon_win = 2131626520;
    public static final int icon_win_continue_1 = 2131626521;
    public static final int icon_win_continue_10 = 2131626522;
    public static final int icon_win_continue_2 = 2131626523;
    public static final int icon_win_continue_3 = 2131626524;
    public static final int icon_win_continue_4 = 2131626525;
    public static final int icon_win_continue_5 = 2131626526;
    public static final int icon_win_continue_6 = 2131626527;
    public static final int icon_win_continue_7 = 2131626528;
    public static final int icon_win_continue_8 = 2131626529;
    public static final int icon_win_continue_9 = 2131626530;
    /**
     * The _right_ series repeats the same shape ten higher. right_1 is 2131626531 and right_10 is
     * 2131626532, and right_N = 2131626531 + N for N from 2 to 9, so right_9 = 2131626540.
     */
    public static final int icon_win_continue_right_1 = 2131626531;
    public static final int icon_win_continue_right_10 = 2131626532;
    public static final int icon_win_continue_right_2 = 2131626533;
    public static final int icon_win_continue_right_3 = 2131626534;
    public static final int icon_win_continue_right_4 = 2131626535;
    public static final int icon_win_continue_right_5 = 2131626536;
    public static final int icon_win_continue_right_6 = 2131626537;
    public static final int icon_win_continue_right_7 = 2131626538;
    public static final int icon_win_continue_right_8 = 2131626539;
    public static final int icon_win_continue_right_9 = 2131626540;
    public static final int img_indicator = 2131626589;

    /**
     * live_guard_level first, second and third each pair with an _icon variant one above. Here the
     * tier words sort in rank order, so tier T from 1 to 3 maps to 2131626640 + 2T for the plain
     * entry and one more for its icon. T = 3 gives 2131626646.
     */
    public static final int live_guard_level_first = 2131626642;
    public static final int live_guard_level_first_icon = 2131626643;
    public static final int live_guard_level_second = 2131626644;
    public static final int live_guard_level_second_icon = 2131626645;
    public static final int live_guard_level_third = 2131626646;
    public static final int live_guard_level_third_icon = 2131626647;
    /**
     * live_play_00000 to _00023 are zero-padded and contiguous, so frame N is 2131626657 + N, and
     * N = 23 gives 2131626680. The next value, 2131626681, is living_sign_01, so N = 24 would
     * leave this run.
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
     * living_sign_01 to _22 are 2131626681 to 2131626702, so sign N is 2131626680 + N. N = 0 would
     * yield live_play_00023 instead of a sign.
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
     * load_image_00 to _07 are 2131626703 to 2131626710, and loading (2131626711) comes right
     * after. So an index of 8 from load_image_00 reaches loading, not a ninth frame.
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
    /**
     * The lucky_bg_light_ names step by two (00000, 00002, and so on to 00044) while the values
     * step by one, from 2131626715 to 2131626737. For suffix S the value is 2131626715 + S / 2, so
     * 00044 gives 2131626715 + 22 = 2131626737. An odd S has no entry, and integer division would
     * round it down onto the previous frame.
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
    public static final int lucky_bg_normal = 2131626739;
    /**
     * lucky_round_ has the same shape as lucky_bg_light_: the value for suffix S is 2131626742 + S
     * / 2, so 00044 gives 2131626764.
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
    /**
     * micing_00000 to _00029 are zero-padded and contiguous, so frame N is 2131626768 + N, and N =
     * 29 gives 2131626797.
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
    public static final int near_start_chat = 2131626801;
    /**
     * pk02 to pk19 continue the run begun by pk01 above, so pk02 is 2131626806 and pk10 is
     * 2131626805 + 9 = 2131626814.
     */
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
     * The pk_blue_ names are compared as text. After pk_blue_000141 (2131626824) come
     * pk_blue_0001410 to pk_blue_0001415 (2131626825 to 2131626830), and only then pk_blue_000142
     * to pk_blue_000149 (2131626831 to 2131626838). Counted by the final digits, frame 10 has a
     * lower value than frame 2. There are fifteen values in all.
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
    /**
     * pk_pink_00000 to _00014 are zero-padded and contiguous, so frame N is 2131626840 + N, and N
     * = 14 gives 2131626854. pk_gift_icon sits directly below the run.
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
     * tab_mian_top_bg (2131626903) sits between sweat (2131626902) and toasted (2131626904), in
     * name order.
     */
    public static final int tab_mian_top_bg = 2131626903;
    /**
     * v_101 to v_103 are 2131626905 to 2131626907, so v_N is 2131626804 + N for N from 101 to 103.
     * N = 104 would reach vs (2131626908).
     */
    public static final int v_101 = 2131626905;
    public static final int v_102 = 2131626906;
    public static final int v_103 = 2131626907;
}
