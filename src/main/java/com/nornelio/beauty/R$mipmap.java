/*
 * Maps image names to fixed integer IDs through public static final int fields; there are no
 * methods and no mutable state, so other code just reads a field to get the number for an image.
 * Every field is a compile-time constant, so the Java compiler copies its value into each class
 * that reads it, and a changed value only reaches those callers once they are recompiled. The
 * values also work as switch case labels. Across the whole table the numbers rise with the
 * character-code order of the names, with gaps between some of them. So numbered series follow
 * their spelled suffix, not the number written in it.
 */
package com.nornelio.beauty;

/**
 * 图片资源
 */
public final class R$mipmap {
    /**
     * ic_pk_time_star and the fields down to v_103 are declared out of numeric order, but each
     * value fills a gap in the ascending run below. 2131625531 sits between ic_pink_vip_sign
     * (2131625526) and ic_rechage_reward_bg (2131625533), which is where "ic_pk_" falls by name.
     * Where a field is declared has no effect on its value. Two fields holding the same number
     * could not be told apart by code that compares IDs, so a new entry needs a number no other
     * field uses.
     */
    public static final int ic_pk_time_star=2131625531;
    /**
     * 2131625752 lies between icon_chat_80_bottom (2131625751) and icon_chat_face (2131625753),
     * taking the one free number there. A letter sorts after every digit by character code, so
     * this letter-led suffix comes after all the digit-led icon_chat_ entries.
     */
    public static final int icon_chat_charge_pay_1=2131625752;
    /**
     * 2131625784 falls between icon_coin_wrap_1 (2131625779) and icon_copy (2131625786), matching
     * "con" sorting before "cop".
     */
    public static final int icon_contribute_votes_list=2131625784;
    /**
     * 2131625964 is one below icon_image_small (2131625965) and above icon_hg_3 (2131625939),
     * since "hg" < "ho" < "im".
     */
    public static final int icon_hour_list_entrance=2131625964;
    /**
     * icon_rank_1 to icon_rank_3 are consecutive (2131626347 to 2131626349), so icon_rank_1 + (n -
     * 1) equals icon_rank_n for n from 1 to 3. icon_rank_bg_1 comes next at 2131626350 because
     * "rank_b" sorts after "rank_3". Any arithmetic like this holds only while the values stay
     * adjacent.
     */
    public static final int icon_rank_1=2131626347;
    public static final int icon_rank_2=2131626348;
    public static final int icon_rank_3=2131626349;
    public static final int icon_rank_bg_1=2131626350;
    /**
     * 2131626379 sits between icon_search_clear (2131626378) and icon_select_0 (2131626380): "sea"
     * < "sec" < "sel".
     */
    public static final int icon_secretary=2131626379;
    /**
     * panel_beauty and panel_sticker (2131626803, 2131626804) come directly after nosepick
     * (2131626802) from the emoticon section and directly before pk01 (2131626805). Because of
     * that, the pk01 to pk19 series starts exactly one above panel_sticker.
     */
    public static final int panel_beauty=2131626803;
    public static final int panel_sticker=2131626804;
    /**
     * 2131626891 is one below selector_image_add (2131626892). Both follow pk_pink_00014
     * (2131626854) after a gap with no fields.
     */
    public static final int render_compare=2131626891;
    /**
     * v_101 to v_103 take 2131626905 to 2131626907, between toasted (2131626904) and vs
     * (2131626908), both declared in the emoticon section. Values from different sections
     * interleave, so a heading in the source says nothing about the number range of the fields
     * under it.
     */
    public static final int v_101=2131626905;
    public static final int v_102=2131626906;
    public static final int v_103=2131626907;
    /**
     * angel_center_atime holds the smallest value in the table and witty (2131626914) the largest,
     * so any two IDs here differ by at most 2978. The largest is 15856733 below Integer.MAX_VALUE,
     * so adding a small offset to any of them stays within int. The four angel_center_ entries run
     * atime, card, diamond, vtime in name order.
     */
    public static final int angel_center_atime=2131623936;
    public static final int angel_center_card=2131623937;
    public static final int angel_center_diamond=2131623938;
    public static final int angel_center_vtime=2131623939;
    /**
     * arrow_white_left is three above angel_center_vtime (2131623939), so 2131623940 and
     * 2131623941 have no field. Gaps like this recur throughout, and no name is tied to a missing
     * number.
     */
    public static final int arrow_white_left=2131623942;
    public static final int beauty_reset=2131623943;
    /**
     * bg_auth (2131623945) comes before bg_auth_gold (2131623946) because a name that is a prefix
     * of another sorts first. The same holds for icon_pk before icon_pk_bg and ic_launcher before
     * ic_launcher_center.
     */
    public static final int bg_auth=2131623945;
    public static final int bg_auth_gold=2131623946;
    /**
     * bg_blur_1 and bg_blur_2 are adjacent, so bg_blur_2 equals bg_blur_1 + 1.
     */
    public static final int bg_blur_1=2131623947;
    public static final int bg_blur_2=2131623948;
    public static final int bg_chat_system_card=2131623955;
    public static final int bg_chat_user_card=2131623956;
    public static final int bg_chat_user_con=2131623957;
    /**
     * The five family level backgrounds follow the alphabetical order of the spelled-out words:
     * five 2131623973, four 2131623974, one 2131623975, three 2131623976, two 2131623977. The
     * value order is therefore five, four, one, three, two, and the ID for a level number cannot
     * be found by adding that number to a base.
     */
    public static final int bg_family_level_five=2131623973;
    public static final int bg_family_level_four=2131623974;
    public static final int bg_family_level_one=2131623975;
    public static final int bg_family_level_three=2131623976;
    public static final int bg_family_level_two=2131623977;
    /**
     * bg_hight_id follows bg_family_level_two after a gap; 2131623978 to 2131624027 hold no field.
     */
    public static final int bg_hight_id=2131624028;
    public static final int bg_load_failure=2131624050;
    public static final int bg_main_item_bottom=2131624051;
    /**
     * Each noble frame level has 13 entries whose values follow the string order of the suffix:
     * _10 to _23 first, then _5, _7, _9. In level 1, _5 is 2131624397, ten above _10 at
     * 2131624387. Levels follow each other with no gap, so the block for level L starts at
     * 2131624387 + 13 × (L − 1). For level 4 that gives 2131624426, matching
     * bg_noble_frame_level_4_10.
     */
    public static final int bg_noble_frame_level_1_10=2131624387;
    public static final int bg_noble_frame_level_1_11=2131624388;
    public static final int bg_noble_frame_level_1_12=2131624389;
    public static final int bg_noble_frame_level_1_13=2131624390;
    public static final int bg_noble_frame_level_1_14=2131624391;
    public static final int bg_noble_frame_level_1_15=2131624392;
    public static final int bg_noble_frame_level_1_17=2131624393;
    public static final int bg_noble_frame_level_1_19=2131624394;
    public static final int bg_noble_frame_level_1_21=2131624395;
    public static final int bg_noble_frame_level_1_23=2131624396;
    public static final int bg_noble_frame_level_1_5=2131624397;
    public static final int bg_noble_frame_level_1_7=2131624398;
    public static final int bg_noble_frame_level_1_9=2131624399;
    /**
     * The suffix sets differ by level even though each holds 13 entries. Level 1 has _14 and no
     * _16, level 2 has _16 and no _14, level 3 has no _13, levels 4 to 6 have no _23, and level 7
     * matches level 1. As a result, the fifth entry of level 1 is _14 (2131624391), while the
     * fifth of level 2 is _15 (2131624404).
     */
    public static final int bg_noble_frame_level_2_10=2131624400;
    public static final int bg_noble_frame_level_2_11=2131624401;
    public static final int bg_noble_frame_level_2_12=2131624402;
    public static final int bg_noble_frame_level_2_13=2131624403;
    public static final int bg_noble_frame_level_2_15=2131624404;
    public static final int bg_noble_frame_level_2_16=2131624405;
    public static final int bg_noble_frame_level_2_17=2131624406;
    public static final int bg_noble_frame_level_2_19=2131624407;
    public static final int bg_noble_frame_level_2_21=2131624408;
    public static final int bg_noble_frame_level_2_23=2131624409;
    public static final int bg_noble_frame_level_2_5=2131624410;
    public static final int bg_noble_frame_level_2_7=2131624411;
    public static final int bg_noble_frame_level_2_9=2131624412;
    /**
     * Level 3 starts at 2131624413, which is 2131624387 + 26, in line with the 13-per-level
     * spacing. Its missing _13 moves every later entry up one slot relative to level 1's suffixes.
     */
    public static final int bg_noble_frame_level_3_10=2131624413;
    public static final int bg_noble_frame_level_3_11=2131624414;
    public static final int bg_noble_frame_level_3_12=2131624415;
    public static final int bg_noble_frame_level_3_14=2131624416;
    public static final int bg_noble_frame_level_3_15=2131624417;
    public static final int bg_noble_frame_level_3_16=2131624418;
    public static final int bg_noble_frame_level_3_17=2131624419;
    public static final int bg_noble_frame_level_3_19=2131624420;
    public static final int bg_noble_frame_level_3_21=2131624421;
    public static final int bg_noble_frame_level_3_23=2131624422;
    public static final int bg_noble_frame_level_3_5=2131624423;
    public static final int bg_noble_frame_level_3_7=2131624424;
    public static final int bg_noble_frame_level_3_9=2131624425;
    /**
     * Levels 4, 5 and 6 share the suffix set 10 to 17, 19, 21, 5, 7, 9. In these levels _21 is the
     * tenth entry and _5 the eleventh, for example 2131624435 and 2131624436 here.
     */
    public static final int bg_noble_frame_level_4_10=2131624426;
    public static final int bg_noble_frame_level_4_11=2131624427;
    public static final int bg_noble_frame_level_4_12=2131624428;
    public static final int bg_noble_frame_level_4_13=2131624429;
    public static final int bg_noble_frame_level_4_14=2131624430;
    public static final int bg_noble_frame_level_4_15=2131624431;
    public static final int bg_noble_frame_level_4_16=2131624432;
    public static final int bg_noble_frame_level_4_17=2131624433;
    public static final int bg_noble_frame_level_4_19=2131624434;
    public static final int bg_noble_frame_level_4_21=2131624435;
    public static final int bg_noble_frame_level_4_5=2131624436;
    public static final int bg_noble_frame_level_4_7=2131624437;
    public static final int bg_noble_frame_level_4_9=2131624438;
    public static final int bg_noble_frame_level_5_10=2131624439;
    public static final int bg_noble_frame_level_5_11=2131624440;
    public static final int bg_noble_frame_level_5_12=2131624441;
    public static final int bg_noble_frame_level_5_13=2131624442;
    public static final int bg_noble_frame_level_5_14=2131624443;
    public static final int bg_noble_frame_level_5_15=2131624444;
    public static final int bg_noble_frame_level_5_16=2131624445;
    public static final int bg_noble_frame_level_5_17=2131624446;
    public static final int bg_noble_frame_level_5_19=2131624447;
    public static final int bg_noble_frame_level_5_21=2131624448;
    public static final int bg_noble_frame_level_5_5=2131624449;
    public static final int bg_noble_frame_level_5_7=2131624450;
    public static final int bg_noble_frame_level_5_9=2131624451;
    public static final int bg_noble_frame_level_6_10=2131624452;
    public static final int bg_noble_frame_level_6_11=2131624453;
    public static final int bg_noble_frame_level_6_12=2131624454;
    public static final int bg_noble_frame_level_6_13=2131624455;
    public static final int bg_noble_frame_level_6_14=2131624456;
    public static final int bg_noble_frame_level_6_15=2131624457;
    public static final int bg_noble_frame_level_6_16=2131624458;
    public static final int bg_noble_frame_level_6_17=2131624459;
    public static final int bg_noble_frame_level_6_19=2131624460;
    public static final int bg_noble_frame_level_6_21=2131624461;
    public static final int bg_noble_frame_level_6_5=2131624462;
    public static final int bg_noble_frame_level_6_7=2131624463;
    public static final int bg_noble_frame_level_6_9=2131624464;
    /**
     * Level 7 ends at 2131624477 with _9. The next field, bg_pk_left, jumps to 2131624658, leaving
     * a wide range with no field.
     */
    public static final int bg_noble_frame_level_7_10=2131624465;
    public static final int bg_noble_frame_level_7_11=2131624466;
    public static final int bg_noble_frame_level_7_12=2131624467;
    public static final int bg_noble_frame_level_7_13=2131624468;
    public static final int bg_noble_frame_level_7_14=2131624469;
    public static final int bg_noble_frame_level_7_15=2131624470;
    public static final int bg_noble_frame_level_7_17=2131624471;
    public static final int bg_noble_frame_level_7_19=2131624472;
    public static final int bg_noble_frame_level_7_21=2131624473;
    public static final int bg_noble_frame_level_7_23=2131624474;
    public static final int bg_noble_frame_level_7_5=2131624475;
    public static final int bg_noble_frame_level_7_7=2131624476;
    public static final int bg_noble_frame_level_7_9=2131624477;
    /**
     * bg_pk_left, bg_pk_main and bg_pk_right are consecutive (2131624658 to 2131624660), ordered
     * left, main, right by name.
     */
    public static final int bg_pk_left=2131624658;
    public static final int bg_pk_main=2131624659;
    public static final int bg_pk_right=2131624660;
    public static final int bg_red_result=2131624664;
    public static final int bg_red_send=2131624665;
    /**
     * For both button pairs the pressed image is one above the normal one: btn_close_press =
     * btn_close_normal + 1 and btn_main_press = btn_main_normal + 1. The free number 2131624700
     * separates the two pairs.
     */
    public static final int btn_close_normal=2131624698;
    public static final int btn_close_press=2131624699;
    public static final int btn_main_normal=2131624701;
    public static final int btn_main_press=2131624702;
    /**
     * cry and curious (2131624710, 2131624711), declared far below in the emoticon section, fill
     * the space between btn_main_press (2131624702) and day_recommend_go_bg (2131624713).
     */
    public static final int day_recommend_go_bg=2131624713;
    public static final int day_recommend_id_bg=2131624714;
    public static final int default_avatar=2131624715;
    public static final int default_avatar_big_new=2131624716;
    /**
     * default_place_img (2131624718) is followed by dizzy and drowsy (2131624720, 2131624721) from
     * the emoticon section. The next field in this list, family_live_bronze_00, comes only after
     * face_001 to face_103.
     */
    public static final int default_horizontal_place_img=2131624717;
    public static final int default_place_img=2131624718;
    /**
     * Each family_live_ tier has 13 entries with suffixes 00, 02, 03, 04 and then even numbers to
     * 22, and the values are consecutive. The suffix is not the offset: bronze_06 (2131624930) is
     * 4 above bronze_00 (2131624926), and bronze_22 (2131624938) is 12 above it. Tiers follow each
     * other with no gap, so diamonds_00 is 2131624939, one above bronze_22.
     */
    public static final int family_live_bronze_00=2131624926;
    public static final int family_live_bronze_02=2131624927;
    public static final int family_live_bronze_03=2131624928;
    public static final int family_live_bronze_04=2131624929;
    public static final int family_live_bronze_06=2131624930;
    public static final int family_live_bronze_08=2131624931;
    public static final int family_live_bronze_10=2131624932;
    public static final int family_live_bronze_12=2131624933;
    public static final int family_live_bronze_14=2131624934;
    public static final int family_live_bronze_16=2131624935;
    public static final int family_live_bronze_18=2131624936;
    public static final int family_live_bronze_20=2131624937;
    public static final int family_live_bronze_22=2131624938;
    public static final int family_live_diamonds_00=2131624939;
    public static final int family_live_diamonds_02=2131624940;
    public static final int family_live_diamonds_03=2131624941;
    public static final int family_live_diamonds_04=2131624942;
    public static final int family_live_diamonds_06=2131624943;
    public static final int family_live_diamonds_08=2131624944;
    public static final int family_live_diamonds_10=2131624945;
    public static final int family_live_diamonds_12=2131624946;
    public static final int family_live_diamonds_14=2131624947;
    public static final int family_live_diamonds_16=2131624948;
    public static final int family_live_diamonds_18=2131624949;
    public static final int family_live_diamonds_20=2131624950;
    public static final int family_live_diamonds_22=2131624951;
    /**
     * gold_00 is 2131624952, which is bronze_00 + 26, two tiers of 13 later. The tiers run in
     * alphabetical order of their names (bronze, diamonds, gold, king, silver), and nothing in the
     * table ranks them.
     */
    public static final int family_live_gold_00=2131624952;
    public static final int family_live_gold_02=2131624953;
    public static final int family_live_gold_03=2131624954;
    public static final int family_live_gold_04=2131624955;
    public static final int family_live_gold_06=2131624956;
    public static final int family_live_gold_08=2131624957;
    public static final int family_live_gold_10=2131624958;
    public static final int family_live_gold_12=2131624959;
    public static final int family_live_gold_14=2131624960;
    public static final int family_live_gold_16=2131624961;
    public static final int family_live_gold_18=2131624962;
    public static final int family_live_gold_20=2131624963;
    public static final int family_live_gold_22=2131624964;
    public static final int family_live_king_00=2131624965;
    public static final int family_live_king_02=2131624966;
    public static final int family_live_king_03=2131624967;
    public static final int family_live_king_04=2131624968;
    public static final int family_live_king_06=2131624969;
    public static final int family_live_king_08=2131624970;
    public static final int family_live_king_10=2131624971;
    public static final int family_live_king_12=2131624972;
    public static final int family_live_king_14=2131624973;
    public static final int family_live_king_16=2131624974;
    public static final int family_live_king_18=2131624975;
    public static final int family_live_king_20=2131624976;
    public static final int family_live_king_22=2131624977;
    /**
     * silver comes last by name and so holds the highest family_live_ values, 2131624978 to
     * 2131624990.
     */
    public static final int family_live_silver_00=2131624978;
    public static final int family_live_silver_02=2131624979;
    public static final int family_live_silver_03=2131624980;
    public static final int family_live_silver_04=2131624981;
    public static final int family_live_silver_06=2131624982;
    public static final int family_live_silver_08=2131624983;
    public static final int family_live_silver_10=2131624984;
    public static final int family_live_silver_12=2131624985;
    public static final int family_live_silver_14=2131624986;
    public static final int family_live_silver_16=2131624987;
    public static final int family_live_silver_18=2131624988;
    public static final int family_live_silver_20=2131624989;
    public static final int family_live_silver_22=2131624990;
    /**
     * global_rea_pack_bg (2131625072) comes before global_red_pcak (2131625073) because "rea" <
     * "red". frown (2131625016) from the emoticon section lies just below them.
     */
    public static final int global_rea_pack_bg=2131625072;
    public static final int global_red_pcak=2131625073;
    /**
     * Every ic_ entry sorts before every icon_ entry, because '_' (code 95) is lower than 'o'
     * (code 111). The ic_ run goes from 2131625121 to ic_voice_type_sing at 2131625656, and
     * icon_active_add starts at 2131625658. haughty (2131625117) sits just below.
     */
    public static final int ic_arrow_down=2131625121;
    public static final int ic_arrow_right=2131625122;
    public static final int ic_bg_first_charge_pop=2131625123;
    public static final int ic_btn_charge_select=2131625138;
    public static final int ic_btn_charge_sure=2131625139;
    public static final int ic_chat_more=2131625141;
    public static final int ic_down_black=2131625151;
    public static final int ic_down_white=2131625152;
    public static final int ic_first_charge=2131625155;
    public static final int ic_first_charge_ques=2131625156;
    public static final int ic_follow_btn_bg=2131625159;
    /**
     * ic_launcher, ic_launcher_center, ic_launcher_center2 and ic_launcher_center3 are consecutive
     * from 2131625426, with the shorter name first.
     */
    public static final int ic_launcher=2131625426;
    public static final int ic_launcher_center=2131625427;
    public static final int ic_launcher_center2=2131625428;
    public static final int ic_launcher_center3=2131625429;
    public static final int ic_level_bt_bg=2131625430;
    public static final int ic_level_up_contain=2131625431;
    public static final int ic_level_up_top=2131625432;
    public static final int ic_live_audience_bottom_bg=2131625433;
    public static final int ic_live_audience_open_bg=2131625434;
    public static final int ic_live_audience_open_bg_shadow=2131625435;
    public static final int ic_live_audience_top_bg=2131625436;
    /**
     * The luck gift rank images come in pairs per rank, with _last one below _now: top1_last
     * 2131625465 and top1_now 2131625466, up to top3_now at 2131625470.
     */
    public static final int ic_luck_gift_back=2131625457;
    public static final int ic_luck_gift_content_bg1=2131625458;
    public static final int ic_luck_gift_content_bg2=2131625459;
    public static final int ic_luck_gift_content_bg3=2131625460;
    public static final int ic_luck_gift_details_bg=2131625461;
    public static final int ic_luck_gift_get_bg=2131625462;
    public static final int ic_luck_gift_ok_bg=2131625463;
    public static final int ic_luck_gift_receive_result_bg=2131625464;
    public static final int ic_luck_gift_top1_last=2131625465;
    public static final int ic_luck_gift_top1_now=2131625466;
    public static final int ic_luck_gift_top2_last=2131625467;
    public static final int ic_luck_gift_top2_now=2131625468;
    public static final int ic_luck_gift_top3_last=2131625469;
    public static final int ic_luck_gift_top3_now=2131625470;
    public static final int ic_lucky_gift_number_bg=2131625471;
    public static final int ic_lucky_gift_top_bg=2131625472;
    public static final int ic_mic_close=2131625473;
    public static final int ic_mic_open=2131625474;
    public static final int ic_new_top_bg=2131625477;
    public static final int ic_noble_dialog_close=2131625478;
    public static final int ic_noble_icon=2131625479;
    public static final int ic_noble_icon_gold=2131625480;
    public static final int ic_noble_icon_silver=2131625481;
    /**
     * ic_noble_level_n equals 2131625481 + n for n from 1 to 7. Single-digit suffixes keep numeric
     * and string order the same, unlike bg_family_level_.
     */
    public static final int ic_noble_level_1=2131625482;
    public static final int ic_noble_level_2=2131625483;
    public static final int ic_noble_level_3=2131625484;
    public static final int ic_noble_level_4=2131625485;
    public static final int ic_noble_level_5=2131625486;
    public static final int ic_noble_level_6=2131625487;
    public static final int ic_noble_level_7=2131625488;
    public static final int ic_noble_list_follow_bg=2131625498;
    public static final int ic_noble_list_follow_icon=2131625499;
    public static final int ic_noble_open_bt_bg=2131625501;
    public static final int ic_noble_privilege_bg=2131625502;
    public static final int ic_pink_vip_sign=2131625526;
    /**
     * Three similar prefixes sort by their next character. ic_rechage_reward_bg (2131625533) comes
     * before ic_recharg_table_bg (2131625534) since 'g' < 'r'. ic_recharg_table_btn (2131625535)
     * comes before ic_recharge_wheel (2131625537) since '_' < 'e'.
     */
    public static final int ic_rechage_reward_bg=2131625533;
    public static final int ic_recharg_table_bg=2131625534;
    public static final int ic_recharg_table_btn=2131625535;
    public static final int ic_recharge_wheel=2131625537;
    public static final int ic_red_bottom=2131625548;
    public static final int ic_red_follow_normal=2131625549;
    public static final int ic_red_follow_selected=2131625550;
    public static final int ic_red_ok=2131625551;
    public static final int ic_red_open=2131625552;
    public static final int ic_red_open_delay=2131625553;
    public static final int ic_red_open_result_top=2131625554;
    public static final int ic_red_top=2131625555;
    public static final int ic_red_top_send=2131625556;
    public static final int ic_ruby=2131625558;
    /**
     * ic_send_pressed equals ic_send_normal + 1.
     */
    public static final int ic_send_normal=2131625560;
    public static final int ic_send_pressed=2131625561;
    public static final int ic_simple_multi=2131625589;
    public static final int ic_three_cards_back=2131625592;
    public static final int ic_up_whilte=2131625645;
    public static final int ic_user_card_bg=2131625646;
    /**
     * The five voice type images run chat, emotion, friend, other, sing at 2131625652 to
     * 2131625656. Any index into them follows only this alphabetical order.
     */
    public static final int ic_voice_type_chat=2131625652;
    public static final int ic_voice_type_emotion=2131625653;
    public static final int ic_voice_type_friend=2131625654;
    public static final int ic_voice_type_other=2131625655;
    public static final int ic_voice_type_sing=2131625656;
    /**
     * icon_active_record_enable (2131625672), icon_active_record_voice_enable (2131625675) and
     * icon_active_recording (2131625676) are ordered this way because '_' sorts before 'i'.
     */
    public static final int icon_active_add=2131625658;
    public static final int icon_active_record_enable=2131625672;
    public static final int icon_active_record_voice_enable=2131625675;
    public static final int icon_active_recording=2131625676;
    public static final int icon_active_start_before=2131625677;
    /**
     * The voice animation frames are icon_active_voice_anim_0 + n for n from 0 to 2 (2131625678 to
     * 2131625680).
     */
    public static final int icon_active_voice_anim_0=2131625678;
    public static final int icon_active_voice_anim_1=2131625679;
    public static final int icon_active_voice_anim_2=2131625680;
    public static final int icon_active_voice_confirm=2131625681;
    public static final int icon_active_voice_delete=2131625682;
    public static final int icon_announce_close=2131625686;
    public static final int icon_arrow_right_coin=2131625691;
    public static final int icon_attention_fllow_nomarl=2131625695;
    public static final int icon_attention_fllow_selected=2131625696;
    public static final int icon_back=2131625704;
    public static final int icon_back_white=2131625707;
    public static final int icon_balance_coin=2131625709;
    public static final int icon_balance_silver=2131625710;
    public static final int icon_battle=2131625713;
    public static final int icon_bg_live_room=2131625714;
    public static final int icon_bg_manager=2131625717;
    public static final int icon_btn_accept=2131625719;
    public static final int icon_btn_follow=2131625720;
    public static final int icon_btn_video_play=2131625722;
    /**
     * For each two-state pair here the _1 image is the _0 image plus one: icon_cash_radio_1 is
     * 2131625733, and the same holds for icon_check_, icon_play_ and icon_select_.
     */
    public static final int icon_cash_radio_0=2131625732;
    public static final int icon_cash_radio_1=2131625733;
    public static final int icon_charge_bg=2131625734;
    /**
     * The icon_chat_ numbers follow string order, not numeric order. icon_chat_20_1 (2131625742)
     * comes after icon_chat_200_bottom (2131625741), and icon_chat_30 (2131625746) comes after
     * icon_chat_280_top (2131625745). A chat level therefore maps to these fields only through an
     * explicit table.
     */
    public static final int icon_chat_00_1=2131625735;
    public static final int icon_chat_120=2131625736;
    public static final int icon_chat_120_bottom=2131625737;
    public static final int icon_chat_160=2131625738;
    public static final int icon_chat_160_bottom=2131625739;
    public static final int icon_chat_200=2131625740;
    public static final int icon_chat_200_bottom=2131625741;
    public static final int icon_chat_20_1=2131625742;
    public static final int icon_chat_280=2131625743;
    public static final int icon_chat_280_center_top=2131625744;
    public static final int icon_chat_280_top=2131625745;
    public static final int icon_chat_30=2131625746;
    public static final int icon_chat_50=2131625747;
    public static final int icon_chat_50_1=2131625748;
    public static final int icon_chat_80=2131625749;
    public static final int icon_chat_80_1=2131625750;
    public static final int icon_chat_80_bottom=2131625751;
    public static final int icon_chat_face=2131625753;
    public static final int icon_chat_keyboard=2131625754;
    /**
     * icon_check_0 and _1, icon_checkbox_normal and _press, and then icon_checked run from
     * 2131625755 to 2131625764. The order check_ < checkb < checke comes from character codes,
     * with gaps in between.
     */
    public static final int icon_check_0=2131625755;
    public static final int icon_check_1=2131625756;
    public static final int icon_checkbox_normal=2131625762;
    public static final int icon_checkbox_press=2131625763;
    public static final int icon_checked=2131625764;
    public static final int icon_choose_img_camera=2131625765;
    public static final int icon_choose_video_camera=2131625766;
    public static final int icon_clear_history=2131625768;
    public static final int icon_clear_record=2131625769;
    public static final int icon_close_white_circle=2131625774;
    public static final int icon_coin_new=2131625777;
    public static final int icon_coin_wrap=2131625778;
    public static final int icon_coin_wrap_1=2131625779;
    public static final int icon_copy=2131625786;
    /**
     * The danmu values rise in the string order 149, 179, 199, 200, 29, 59, 99. As a result
     * icon_danmu_29_1 (2131625793) is larger than icon_danmu_200_1 (2131625792).
     */
    public static final int icon_danmu_149_1=2131625789;
    public static final int icon_danmu_179_1=2131625790;
    public static final int icon_danmu_199_1=2131625791;
    public static final int icon_danmu_200_1=2131625792;
    public static final int icon_danmu_29_1=2131625793;
    public static final int icon_danmu_59_1=2131625794;
    public static final int icon_danmu_99_1=2131625795;
    public static final int icon_data_not_own=2131625796;
    public static final int icon_delete_location=2131625797;
    public static final int icon_dialog_charge_close=2131625798;
    public static final int icon_dialog_close=2131625799;
    /**
     * icon_diamond_draw (2131625800) comes before icon_diamonds (2131625801) because '_' is lower
     * than 's'.
     */
    public static final int icon_diamond_draw=2131625800;
    public static final int icon_diamonds=2131625801;
    public static final int icon_down_arrow=2131625802;
    /**
     * Only the 13 listed entry numbers have a field; there is no icon_enter_room_5. The values
     * follow string order, so icon_enter_room_1 + 1 is icon_enter_room_10 (2131625810), not _2,
     * which is 2131625813. Choosing one of these from a number needs an explicit mapping.
     */
    public static final int icon_enter_room_1=2131625809;
    public static final int icon_enter_room_10=2131625810;
    public static final int icon_enter_room_100=2131625811;
    public static final int icon_enter_room_150=2131625812;
    public static final int icon_enter_room_2=2131625813;
    public static final int icon_enter_room_200=2131625814;
    public static final int icon_enter_room_250=2131625815;
    public static final int icon_enter_room_3=2131625816;
    public static final int icon_enter_room_4=2131625817;
    public static final int icon_enter_room_40=2131625818;
    public static final int icon_enter_room_6=2131625819;
    public static final int icon_enter_room_60=2131625820;
    public static final int icon_enter_room_80=2131625821;
    public static final int icon_face_delete=2131625825;
    /**
     * The five family level icons run bronze, diamond, gold, king, platinum at 2131625826 to
     * 2131625830. This set has platinum where the family_live_ frames have silver.
     */
    public static final int icon_family_level_bronze=2131625826;
    public static final int icon_family_level_diamond=2131625827;
    public static final int icon_family_level_gold=2131625828;
    public static final int icon_family_level_king=2131625829;
    public static final int icon_family_level_platinum=2131625830;
    public static final int icon_family_search=2131625831;
    /**
     * The star pieces come in groups of center, left and right. The unprefixed group (2131625835
     * to 2131625837) sits between bronze and silver because 'c' falls between 'b' and 's'.
     */
    public static final int icon_family_star_bronze_center=2131625832;
    public static final int icon_family_star_bronze_left=2131625833;
    public static final int icon_family_star_bronze_right=2131625834;
    public static final int icon_family_star_center=2131625835;
    public static final int icon_family_star_left=2131625836;
    public static final int icon_family_star_right=2131625837;
    public static final int icon_family_star_silver_center=2131625838;
    public static final int icon_family_star_silver_left=2131625839;
    public static final int icon_family_star_silver_right=2131625840;
    public static final int icon_frontal_face_photo=2131625848;
    public static final int icon_game_close=2131625849;
    public static final int icon_gift_item_coin=2131625865;
    /**
     * The grade background ranges rise in string order. icon_grade_bg_100_120 is 2131625869,
     * icon_grade_bg_1_10 is 2131625875 (after 180_199), and 90_100 ends the run at 2131625889. A
     * grade value can only be matched to its field by comparing against the ranges in the names.
     */
    public static final int icon_grade_bg_100_120=2131625869;
    public static final int icon_grade_bg_10_20=2131625870;
    public static final int icon_grade_bg_120_140=2131625871;
    public static final int icon_grade_bg_140_160=2131625872;
    public static final int icon_grade_bg_160_180=2131625873;
    public static final int icon_grade_bg_180_199=2131625874;
    public static final int icon_grade_bg_1_10=2131625875;
    public static final int icon_grade_bg_200=2131625876;
    public static final int icon_grade_bg_20_30=2131625877;
    public static final int icon_grade_bg_220=2131625878;
    public static final int icon_grade_bg_240=2131625879;
    public static final int icon_grade_bg_260=2131625880;
    public static final int icon_grade_bg_280=2131625881;
    public static final int icon_grade_bg_300=2131625882;
    public static final int icon_grade_bg_30_40=2131625883;
    public static final int icon_grade_bg_40_50=2131625884;
    public static final int icon_grade_bg_50_60=2131625885;
    public static final int icon_grade_bg_60_70=2131625886;
    public static final int icon_grade_bg_70_80=2131625887;
    public static final int icon_grade_bg_80_90=2131625888;
    public static final int icon_grade_bg_90_100=2131625889;
    /**
     * The plain icon_grade_live (2131625892) comes before its ranged forms. The names cover 1_5
     * through 46_50 plus 51, and 1_5 (2131625895) falls after 16_20 while 6_10 is last at
     * 2131625903.
     */
    public static final int icon_grade_live=2131625892;
    public static final int icon_grade_live_11_15=2131625893;
    public static final int icon_grade_live_16_20=2131625894;
    public static final int icon_grade_live_1_5=2131625895;
    public static final int icon_grade_live_21_25=2131625896;
    public static final int icon_grade_live_26_30=2131625897;
    public static final int icon_grade_live_31_35=2131625898;
    public static final int icon_grade_live_36_40=2131625899;
    public static final int icon_grade_live_41_45=2131625900;
    public static final int icon_grade_live_46_50=2131625901;
    public static final int icon_grade_live_51=2131625902;
    public static final int icon_grade_live_6_10=2131625903;
    public static final int icon_grade_user=2131625904;
    /**
     * The guard icons are not adjacent: diamond 2131625909, gold 2131625912, lock 2131625917,
     * silver 2131625921, with unused numbers in between.
     */
    public static final int icon_guard_diamond=2131625909;
    public static final int icon_guard_gold=2131625912;
    public static final int icon_guard_lock=2131625917;
    public static final int icon_guard_silver=2131625921;
    public static final int icon_hg_1=2131625937;
    public static final int icon_hg_2=2131625938;
    public static final int icon_hg_3=2131625939;
    public static final int icon_image_small=2131625965;
    public static final int icon_left_line=2131625974;
    public static final int icon_level_1=2131625976;
    public static final int icon_liang_bg=2131625977;
    public static final int icon_live_anchor_add=2131625984;
    public static final int icon_live_anchor_add_2=2131625985;
    public static final int icon_live_apply_video=2131625988;
    public static final int icon_live_apply_voice=2131625989;
    public static final int icon_live_attention=2131625990;
    public static final int icon_live_chat_guard_1=2131625994;
    public static final int icon_live_chat_guard_2=2131625995;
    public static final int icon_live_chat_liang=2131626000;
    public static final int icon_live_chat_m=2131626001;
    public static final int icon_live_chat_vip=2131626002;
    /**
     * Digit images follow icon_live_gift_count_0 + d for d from 0 to 9, from 2131626032 up to
     * 2131626041 for 9, so a single digit maps directly by addition.
     */
    public static final int icon_live_gift_anim_4=2131626026;
    public static final int icon_live_gift_count_0=2131626032;
    public static final int icon_live_gift_count_1=2131626033;
    public static final int icon_live_gift_count_2=2131626034;
    public static final int icon_live_gift_count_3=2131626035;
    public static final int icon_live_gift_count_4=2131626036;
    public static final int icon_live_gift_count_5=2131626037;
    public static final int icon_live_gift_count_6=2131626038;
    public static final int icon_live_gift_count_7=2131626039;
    public static final int icon_live_gift_count_8=2131626040;
    public static final int icon_live_gift_count_9=2131626041;
    /**
     * icon_live_light_001 to _022 equal 2131626049 + n for n from 1 to 22. A second series, _1 and
     * _11 to _16 and _2 to _5, follows in string order from 2131626072: _16 is 2131626078 and _2
     * is 2131626079. icon_live_light_001 and icon_live_light_1 are different fields with different
     * values.
     */
    public static final int icon_live_light_001=2131626050;
    public static final int icon_live_light_002=2131626051;
    public static final int icon_live_light_003=2131626052;
    public static final int icon_live_light_004=2131626053;
    public static final int icon_live_light_005=2131626054;
    public static final int icon_live_light_006=2131626055;
    public static final int icon_live_light_007=2131626056;
    public static final int icon_live_light_008=2131626057;
    public static final int icon_live_light_009=2131626058;
    public static final int icon_live_light_010=2131626059;
    public static final int icon_live_light_011=2131626060;
    public static final int icon_live_light_012=2131626061;
    public static final int icon_live_light_013=2131626062;
    public static final int icon_live_light_014=2131626063;
    public static final int icon_live_light_015=2131626064;
    public static final int icon_live_light_016=2131626065;
    public static final int icon_live_light_017=2131626066;
    public static final int icon_live_light_018=2131626067;
    public static final int icon_live_light_019=2131626068;
    public static final int icon_live_light_020=2131626069;
    public static final int icon_live_light_021=2131626070;
    public static final int icon_live_light_022=2131626071;
    public static final int icon_live_light_1=2131626072;
    public static final int icon_live_light_11=2131626073;
    public static final int icon_live_light_12=2131626074;
    public static final int icon_live_light_13=2131626075;
    public static final int icon_live_light_14=2131626076;
    public static final int icon_live_light_15=2131626077;
    public static final int icon_live_light_16=2131626078;
    public static final int icon_live_light_2=2131626079;
    public static final int icon_live_light_3=2131626080;
    public static final int icon_live_light_4=2131626081;
    public static final int icon_live_light_5=2131626082;
    public static final int icon_live_link_mic=2131626083;
    /**
     * The two location images are adjacent, able at 2131626090 and enable at 2131626091, since "a"
     * < "e".
     */
    public static final int icon_live_location_able=2131626090;
    public static final int icon_live_location_enable=2131626091;
    public static final int icon_live_open=2131626104;
    /**
     * icon_live_pk_left (2131626105) and icon_live_pk_right (2131626109) are four apart, so
     * neither can be derived from the other by a fixed step shared with other pairs.
     */
    public static final int icon_live_pk_left=2131626105;
    public static final int icon_live_pk_right=2131626109;
    public static final int icon_live_remind_normal=2131626116;
    public static final int icon_live_remind_press=2131626117;
    public static final int icon_live_report=2131626118;
    /**
     * The water sprinkling frames equal 2131626141 + n for n from 1 to 6.
     */
    public static final int icon_live_water_sprinkling_1=2131626142;
    public static final int icon_live_water_sprinkling_2=2131626143;
    public static final int icon_live_water_sprinkling_3=2131626144;
    public static final int icon_live_water_sprinkling_4=2131626145;
    public static final int icon_live_water_sprinkling_5=2131626146;
    public static final int icon_live_water_sprinkling_6=2131626147;
    public static final int icon_login_fb=2131626161;
    public static final int icon_login_google=2131626162;
    public static final int icon_lose=2131626169;
    public static final int icon_luck_bg_new=2131626170;
    public static final int icon_main_back=2131626173;
    public static final int icon_main_history=2131626176;
    public static final int icon_main_history_bg=2131626177;
    public static final int icon_main_list_no_data=2131626178;
    public static final int icon_main_live_num=2131626179;
    public static final int icon_main_love=2131626180;
    public static final int icon_main_open_live=2131626187;
    public static final int icon_main_open_live_bg=2131626188;
    public static final int icon_main_search=2131626189;
    public static final int icon_main_search_2=2131626190;
    public static final int icon_main_search_bg=2131626191;
    public static final int icon_main_sort_video=2131626192;
    public static final int icon_main_square_release_bg=2131626193;
    public static final int icon_main_video=2131626207;
    public static final int icon_manager=2131626209;
    public static final int icon_mic_apply=2131626221;
    public static final int icon_new_user_long=2131626231;
    /**
     * Only levels 1 and 2 of icon_noble_frame_level_ exist here (2131626249, 2131626250), unlike
     * the seven ic_noble_level_ entries.
     */
    public static final int icon_noble_frame_level_1=2131626249;
    public static final int icon_noble_frame_level_2=2131626250;
    public static final int icon_non_human=2131626252;
    public static final int icon_not_a_front_face=2131626253;
    public static final int icon_open_bg=2131626255;
    public static final int icon_party_arrow_right=2131626258;
    public static final int icon_party_arrow_top=2131626259;
    public static final int icon_pk=2131626267;
    public static final int icon_pk_bg=2131626268;
    public static final int icon_pk_blue=2131626269;
    /**
     * icon_pk_center_01 to _15 equal 2131626269 + n. Two-digit padding keeps string and numeric
     * order the same up to 15.
     */
    public static final int icon_pk_center_01=2131626270;
    public static final int icon_pk_center_02=2131626271;
    public static final int icon_pk_center_03=2131626272;
    public static final int icon_pk_center_04=2131626273;
    public static final int icon_pk_center_05=2131626274;
    public static final int icon_pk_center_06=2131626275;
    public static final int icon_pk_center_07=2131626276;
    public static final int icon_pk_center_08=2131626277;
    public static final int icon_pk_center_09=2131626278;
    public static final int icon_pk_center_10=2131626279;
    public static final int icon_pk_center_11=2131626280;
    public static final int icon_pk_center_12=2131626281;
    public static final int icon_pk_center_13=2131626282;
    public static final int icon_pk_center_14=2131626283;
    public static final int icon_pk_center_15=2131626284;
    public static final int icon_pk_circle_blue=2131626285;
    public static final int icon_pk_circle_red=2131626286;
    public static final int icon_pk_crown_bronze=2131626287;
    public static final int icon_pk_crown_gold=2131626288;
    public static final int icon_pk_crown_silver=2131626289;
    public static final int icon_pk_friend=2131626290;
    public static final int icon_pk_lightning=2131626291;
    public static final int icon_pk_pink=2131626292;
    public static final int icon_pk_random=2131626294;
    public static final int icon_pk_regular=2131626295;
    public static final int icon_pk_request=2131626296;
    /**
     * In the seat set, empty (2131626298) sorts between bronze (2131626297) and gold (2131626299),
     * so the metal seats are not a contiguous run.
     */
    public static final int icon_pk_seat_bronze=2131626297;
    public static final int icon_pk_seat_empty=2131626298;
    public static final int icon_pk_seat_gold=2131626299;
    public static final int icon_pk_seat_silver=2131626300;
    public static final int icon_pk_time=2131626316;
    public static final int icon_pk_time_flip=2131626317;
    public static final int icon_play_0=2131626332;
    public static final int icon_play_1=2131626333;
    public static final int icon_play_mic_play=2131626335;
    public static final int icon_play_mic_stop=2131626336;
    public static final int icon_privite_chat=2131626340;
    public static final int icon_random_pk=2131626346;
    public static final int icon_recharge_page_money=2131626351;
    public static final int icon_recharge_top_bg=2131626352;
    public static final int icon_record_play=2131626359;
    public static final int icon_record_stop=2131626361;
    public static final int icon_red_help=2131626366;
    public static final int icon_red_open_glow=2131626367;
    public static final int icon_refresh_head_2=2131626373;
    public static final int icon_right_line=2131626375;
    public static final int icon_search_clear=2131626378;
    public static final int icon_select_0=2131626380;
    public static final int icon_select_1=2131626381;
    public static final int icon_sex_female=2131626383;
    public static final int icon_sex_female_0=2131626384;
    public static final int icon_sex_male=2131626385;
    public static final int icon_sex_male_0=2131626386;
    public static final int icon_sex_near_female=2131626387;
    public static final int icon_sex_near_male=2131626388;
    public static final int icon_sex_near_other=2131626389;
    public static final int icon_sex_other=2131626390;
    public static final int icon_sex_other_0=2131626391;
    /**
     * The share sets differ: fb has _1, _3, _4 and _nomarl (2131626397 to 2131626400) with no _2,
     * while ins, line and message each have _1, _2 and _nomarl. 2131626407, between line and
     * message, has no field.
     */
    public static final int icon_share_app_facebook=2131626392;
    public static final int icon_share_app_ins=2131626393;
    public static final int icon_share_app_line=2131626394;
    public static final int icon_share_app_messager=2131626395;
    public static final int icon_share_fb_1=2131626397;
    public static final int icon_share_fb_3=2131626398;
    public static final int icon_share_fb_4=2131626399;
    public static final int icon_share_fb_nomarl=2131626400;
    public static final int icon_share_ins_1=2131626401;
    public static final int icon_share_ins_2=2131626402;
    public static final int icon_share_ins_nomarl=2131626403;
    public static final int icon_share_line_1=2131626404;
    public static final int icon_share_line_2=2131626405;
    public static final int icon_share_line_nomarl=2131626406;
    public static final int icon_share_message_1=2131626408;
    public static final int icon_share_message_2=2131626409;
    public static final int icon_share_message_nomarl=2131626410;
    /**
     * icon_strength_n equals 2131626418 + n for n from 1 to 3.
     */
    public static final int icon_strength_1=2131626419;
    public static final int icon_strength_2=2131626420;
    public static final int icon_strength_3=2131626421;
    public static final int icon_system_identityicon=2131626423;
    public static final int icon_team=2131626424;
    public static final int icon_user_bottom_chat=2131626425;
    public static final int icon_user_bottom_chat_star=2131626426;
    public static final int icon_user_card_living_top=2131626432;
    public static final int icon_user_card_top=2131626433;
    public static final int icon_user_dialog_home=2131626434;
    public static final int icon_user_home_follow_0=2131626437;
    public static final int icon_user_home_msg=2131626441;
    public static final int icon_video_able=2131626454;
    public static final int icon_video_delete=2131626465;
    public static final int icon_video_stickers=2131626492;
    public static final int icon_voice_bottom=2131626498;
    public static final int icon_voice_open=2131626503;
    /**
     * icon_voice_play_0n equals 2131626503 + n for n from 1 to 4. 2131626503 itself is
     * icon_voice_open.
     */
    public static final int icon_voice_play_01=2131626504;
    public static final int icon_voice_play_02=2131626505;
    public static final int icon_voice_play_03=2131626506;
    public static final int icon_voice_play_04=2131626507;
    public static final int icon_voice_star=2131626508;
    public static final int icon_vs=2131626518;
    public static final int icon_win=2131626520;
    /**
     * _10 sorts right after _1, so icon_win_continue_10 is 2131626522. For n from 2 to 9 the value
     * is 2131626521 + n, for example _2 is 2131626523, which makes _2 equal to _1 + 2, not + 1.
     */
    public static final int icon_win_continue_1=2131626521;
    public static final int icon_win_continue_10=2131626522;
    public static final int icon_win_continue_2=2131626523;
    public static final int icon_win_continue_3=2131626524;
    public static final int icon_win_continue_4=2131626525;
    public static final int icon_win_continue_5=2131626526;
    public static final int icon_win_continue_6=2131626527;
    public static final int icon_win_continue_7=2131626528;
    public static final int icon_win_continue_8=2131626529;
    public static final int icon_win_continue_9=2131626530;
    /**
     * The right-hand series has the same shape, starting 10 higher: right_1 is 2131626531,
     * right_10 is 2131626532, and right_n is 2131626531 + n for n from 2 to 9.
     */
    public static final int icon_win_continue_right_1=2131626531;
    public static final int icon_win_continue_right_10=2131626532;
    public static final int icon_win_continue_right_2=2131626533;
    public static final int icon_win_continue_right_3=2131626534;
    public static final int icon_win_continue_right_4=2131626535;
    public static final int icon_win_continue_right_5=2131626536;
    public static final int icon_win_continue_right_6=2131626537;
    public static final int icon_win_continue_right_7=2131626538;
    public static final int icon_win_continue_right_8=2131626539;
    public static final int icon_win_continue_right_9=2131626540;
    public static final int img_free_gift=2131626587;
    public static final int img_indicator=2131626589;
    /**
     * The guard level images alternate with their _icon forms, and each _icon is its base plus
     * one: first 2131626642 and first_icon 2131626643, through third_icon at 2131626647.
     */
    public static final int live_guard_level_first=2131626642;
    public static final int live_guard_level_first_icon=2131626643;
    public static final int live_guard_level_second=2131626644;
    public static final int live_guard_level_second_icon=2131626645;
    public static final int live_guard_level_third=2131626646;
    public static final int live_guard_level_third_icon=2131626647;
    /**
     * live_play_ frames equal 2131626657 + n for n from 0 to 23. The five-digit zero padding keeps
     * string order and frame order the same.
     */
    public static final int live_play_00000=2131626657;
    public static final int live_play_00001=2131626658;
    public static final int live_play_00002=2131626659;
    public static final int live_play_00003=2131626660;
    public static final int live_play_00004=2131626661;
    public static final int live_play_00005=2131626662;
    public static final int live_play_00006=2131626663;
    public static final int live_play_00007=2131626664;
    public static final int live_play_00008=2131626665;
    public static final int live_play_00009=2131626666;
    public static final int live_play_00010=2131626667;
    public static final int live_play_00011=2131626668;
    public static final int live_play_00012=2131626669;
    public static final int live_play_00013=2131626670;
    public static final int live_play_00014=2131626671;
    public static final int live_play_00015=2131626672;
    public static final int live_play_00016=2131626673;
    public static final int live_play_00017=2131626674;
    public static final int live_play_00018=2131626675;
    public static final int live_play_00019=2131626676;
    public static final int live_play_00020=2131626677;
    public static final int live_play_00021=2131626678;
    public static final int live_play_00022=2131626679;
    public static final int live_play_00023=2131626680;
    /**
     * living_sign_n equals 2131626680 + n for n from 1 to 22.
     */
    public static final int living_sign_01=2131626681;
    public static final int living_sign_02=2131626682;
    public static final int living_sign_03=2131626683;
    public static final int living_sign_04=2131626684;
    public static final int living_sign_05=2131626685;
    public static final int living_sign_06=2131626686;
    public static final int living_sign_07=2131626687;
    public static final int living_sign_08=2131626688;
    public static final int living_sign_09=2131626689;
    public static final int living_sign_10=2131626690;
    public static final int living_sign_11=2131626691;
    public static final int living_sign_12=2131626692;
    public static final int living_sign_13=2131626693;
    public static final int living_sign_14=2131626694;
    public static final int living_sign_15=2131626695;
    public static final int living_sign_16=2131626696;
    public static final int living_sign_17=2131626697;
    public static final int living_sign_18=2131626698;
    public static final int living_sign_19=2131626699;
    public static final int living_sign_20=2131626700;
    public static final int living_sign_21=2131626701;
    public static final int living_sign_22=2131626702;
    /**
     * load_image_n equals 2131626703 + n for n from 0 to 7, and loading follows at 2131626711
     * because '_' sorts before 'i'.
     */
    public static final int load_image_00=2131626703;
    public static final int load_image_01=2131626704;
    public static final int load_image_02=2131626705;
    public static final int load_image_03=2131626706;
    public static final int load_image_04=2131626707;
    public static final int load_image_05=2131626708;
    public static final int load_image_06=2131626709;
    public static final int load_image_07=2131626710;
    public static final int loading=2131626711;
    /**
     * Only even suffixes from 00000 to 00044 exist, 23 frames, and each value is 2131626715 +
     * suffix / 2. For example, 00020 gives 2131626715 + 10 = 2131626725. An odd suffix has no
     * field.
     */
    public static final int lucky_bg_light_00000=2131626715;
    public static final int lucky_bg_light_00002=2131626716;
    public static final int lucky_bg_light_00004=2131626717;
    public static final int lucky_bg_light_00006=2131626718;
    public static final int lucky_bg_light_00008=2131626719;
    public static final int lucky_bg_light_00010=2131626720;
    public static final int lucky_bg_light_00012=2131626721;
    public static final int lucky_bg_light_00014=2131626722;
    public static final int lucky_bg_light_00016=2131626723;
    public static final int lucky_bg_light_00018=2131626724;
    public static final int lucky_bg_light_00020=2131626725;
    public static final int lucky_bg_light_00022=2131626726;
    public static final int lucky_bg_light_00024=2131626727;
    public static final int lucky_bg_light_00026=2131626728;
    public static final int lucky_bg_light_00028=2131626729;
    public static final int lucky_bg_light_00030=2131626730;
    public static final int lucky_bg_light_00032=2131626731;
    public static final int lucky_bg_light_00034=2131626732;
    public static final int lucky_bg_light_00036=2131626733;
    public static final int lucky_bg_light_00038=2131626734;
    public static final int lucky_bg_light_00040=2131626735;
    public static final int lucky_bg_light_00042=2131626736;
    public static final int lucky_bg_light_00044=2131626737;
    /**
     * lucky_bg_normal (2131626739) is two above lucky_bg_light_00044 (2131626737), leaving
     * 2131626738 without a field.
     */
    public static final int lucky_bg_normal=2131626739;
    /**
     * This has the same halving rule as lucky_bg_light_: lucky_round_ value = 2131626742 + suffix
     * / 2, so 00044 gives 2131626764.
     */
    public static final int lucky_round_00000=2131626742;
    public static final int lucky_round_00002=2131626743;
    public static final int lucky_round_00004=2131626744;
    public static final int lucky_round_00006=2131626745;
    public static final int lucky_round_00008=2131626746;
    public static final int lucky_round_00010=2131626747;
    public static final int lucky_round_00012=2131626748;
    public static final int lucky_round_00014=2131626749;
    public static final int lucky_round_00016=2131626750;
    public static final int lucky_round_00018=2131626751;
    public static final int lucky_round_00020=2131626752;
    public static final int lucky_round_00022=2131626753;
    public static final int lucky_round_00024=2131626754;
    public static final int lucky_round_00026=2131626755;
    public static final int lucky_round_00028=2131626756;
    public static final int lucky_round_00030=2131626757;
    public static final int lucky_round_00032=2131626758;
    public static final int lucky_round_00034=2131626759;
    public static final int lucky_round_00036=2131626760;
    public static final int lucky_round_00038=2131626761;
    public static final int lucky_round_00040=2131626762;
    public static final int lucky_round_00042=2131626763;
    public static final int lucky_round_00044=2131626764;
    /**
     * micing_ frames equal 2131626768 + n for n from 0 to 29. mad (2131626767) from the emoticon
     * section sits directly below the first frame.
     */
    public static final int micing_00000=2131626768;
    public static final int micing_00001=2131626769;
    public static final int micing_00002=2131626770;
    public static final int micing_00003=2131626771;
    public static final int micing_00004=2131626772;
    public static final int micing_00005=2131626773;
    public static final int micing_00006=2131626774;
    public static final int micing_00007=2131626775;
    public static final int micing_00008=2131626776;
    public static final int micing_00009=2131626777;
    public static final int micing_00010=2131626778;
    public static final int micing_00011=2131626779;
    public static final int micing_00012=2131626780;
    public static final int micing_00013=2131626781;
    public static final int micing_00014=2131626782;
    public static final int micing_00015=2131626783;
    public static final int micing_00016=2131626784;
    public static final int micing_00017=2131626785;
    public static final int micing_00018=2131626786;
    public static final int micing_00019=2131626787;
    public static final int micing_00020=2131626788;
    public static final int micing_00021=2131626789;
    public static final int micing_00022=2131626790;
    public static final int micing_00023=2131626791;
    public static final int micing_00024=2131626792;
    public static final int micing_00025=2131626793;
    public static final int micing_00026=2131626794;
    public static final int micing_00027=2131626795;
    public static final int micing_00028=2131626796;
    public static final int micing_00029=2131626797;
    public static final int near_start_chat=2131626801;
    /**
     * pkNN equals 2131626804 + NN for NN from 1 to 19, with pk19 at 2131626823. pk01 sorts before
     * pk_blue_ because '0' is lower than '_'.
     */
    public static final int pk01=2131626805;
    public static final int pk02=2131626806;
    public static final int pk03=2131626807;
    public static final int pk04=2131626808;
    public static final int pk05=2131626809;
    public static final int pk06=2131626810;
    public static final int pk07=2131626811;
    public static final int pk08=2131626812;
    public static final int pk09=2131626813;
    public static final int pk10=2131626814;
    public static final int pk11=2131626815;
    public static final int pk12=2131626816;
    public static final int pk13=2131626817;
    public static final int pk14=2131626818;
    public static final int pk15=2131626819;
    public static final int pk16=2131626820;
    public static final int pk17=2131626821;
    public static final int pk18=2131626822;
    public static final int pk19=2131626823;
    /**
     * In value order the part after "00014" runs 1, 10 to 15, then 2 to 9, across 2131626824 to
     * 2131626838. So pk_blue_000142 (2131626831) is seven above pk_blue_000141, and
     * pk_blue_0001410 sits between them.
     */
    public static final int pk_blue_000141=2131626824;
    public static final int pk_blue_0001410=2131626825;
    public static final int pk_blue_0001411=2131626826;
    public static final int pk_blue_0001412=2131626827;
    public static final int pk_blue_0001413=2131626828;
    public static final int pk_blue_0001414=2131626829;
    public static final int pk_blue_0001415=2131626830;
    public static final int pk_blue_000142=2131626831;
    public static final int pk_blue_000143=2131626832;
    public static final int pk_blue_000144=2131626833;
    public static final int pk_blue_000145=2131626834;
    public static final int pk_blue_000146=2131626835;
    public static final int pk_blue_000147=2131626836;
    public static final int pk_blue_000148=2131626837;
    public static final int pk_blue_000149=2131626838;
    /**
     * pk_gift_icon (2131626839) sits between the pk_blue_ and pk_pink_ runs.
     */
    public static final int pk_gift_icon=2131626839;
    /**
     * pk_pink_ frames equal 2131626840 + n for n from 0 to 14.
     */
    public static final int pk_pink_00000=2131626840;
    public static final int pk_pink_00001=2131626841;
    public static final int pk_pink_00002=2131626842;
    public static final int pk_pink_00003=2131626843;
    public static final int pk_pink_00004=2131626844;
    public static final int pk_pink_00005=2131626845;
    public static final int pk_pink_00006=2131626846;
    public static final int pk_pink_00007=2131626847;
    public static final int pk_pink_00008=2131626848;
    public static final int pk_pink_00009=2131626849;
    public static final int pk_pink_00010=2131626850;
    public static final int pk_pink_00011=2131626851;
    public static final int pk_pink_00012=2131626852;
    public static final int pk_pink_00013=2131626853;
    public static final int pk_pink_00014=2131626854;
    public static final int selector_image_add=2131626892;
    public static final int selector_image_cancel=2131626893;
    public static final int small_coin_icon=2131626899;
    /**
     * tab_mian_top_bg (2131626903) is one below toasted from the emoticon section. The ascending
     * run continues there with v_101 to v_103 declared near the top.
     */
    public static final int tab_mian_top_bg=2131626903;
    // 表情资源
    public static final int cry = 2131624710;
    public static final int curious = 2131624711;
    public static final int dizzy = 2131624720;
    public static final int drowsy = 2131624721;
    /**
     * face_NNN equals 2131624809 + NNN for NNN from 1 to 103, ending at face_103 = 2131624912.
     * Three-digit padding keeps string and numeric order the same.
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
    public static final int face_100 = 2131624909;
    public static final int face_101 = 2131624910;
    public static final int face_102 = 2131624911;
    public static final int face_103 = 2131624912;
    /**
     * The named emoticons are spread widely: frown 2131625016, haughty 2131625117, kiss
     * 2131626591, mad 2131626767, nosepick 2131626802. Each value matches where its name sorts
     * among all fields.
     */
    public static final int frown = 2131625016;
    public static final int haughty = 2131625117;
    public static final int kiss = 2131626591;
    public static final int mad = 2131626767;
    public static final int nosepick = 2131626802;
    public static final int shhh = 2131626894;
    public static final int shy = 2131626896;
    public static final int silent = 2131626897;
    public static final int sleep = 2131626898;
    public static final int smile = 2131626900;
    public static final int support = 2131626901;
    public static final int sweat = 2131626902;
    public static final int toasted = 2131626904;
    /**
     * vs (2131626908) and icon_vs (2131626518) are separate fields with different values. vs sits
     * one above v_103.
     */
    public static final int vs = 2131626908;
    /**
     * what, whimper and witty are 2131626909, 2131626910 and 2131626914, so 2131626911 to
     * 2131626913 have no field.
     */
    public static final int what = 2131626909;
    public static final int whimper = 2131626910;
    public static final int witty = 2131626914;


    /**
     * The private constructor, together with final, means other code can neither create nor
     * subclass this holder, so every use goes through the static fields. No code in the class
     * calls it.
     */
    private R$mipmap() {}
}
