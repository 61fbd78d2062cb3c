/*
 * Gives each mipmap icon a fixed int identifier that other code can pass where an icon resource is
 * expected. Each initialized field is a static final int set from a literal, which makes it a
 * compile-time constant. Java copies such values into every class that reads them when that class
 * is compiled, so a changed number here does not reach callers until they are recompiled. Because
 * they are constants, the fields can also be used as switch case labels. There is no mutable state
 * and no required call order; the class holds only these constants.
 */
package com.nornelio.main;

// Resource identifiers for mipmap icons.
public final class R$mipmap {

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

    public static final int icon_exp_50;

    public static final int icon_exp_100;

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

    public static final int icon_family_task_complete;

    public static final int icon_family_task_intergral = 2131625842;
    public static final int icon_family_task_max_award_nomarl;
    public static final int icon_family_task_max_selected;
    public static final int icon_family_task_pro_nomarl;

    public static final int icon_family_task_pro_selected;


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

    public static final int icon_grade_cop;

    public static final int icon_grade_cop_press;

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

    public static final int icon_guard_head;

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

    public static final int icon_guard_star;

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

    public static final int icon_label_delete;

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

    public static final int icon_live_remind_normal;

    public static final int icon_live_remind_press;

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

    public static final int icon_main_class_all;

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

    public static final int icon_mute;

    public static final int icon_lollipop;
    public static final int icon_lollipop_exp;
}
