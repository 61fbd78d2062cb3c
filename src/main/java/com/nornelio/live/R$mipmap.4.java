/*
 * Holds the integer identifiers of this module's mipmap image resources as static final int
 * fields, so other code can name an image by field instead of by a bare number. Nothing here loads
 * or draws anything. Each value is only a key that Android's resource lookup, such as
 * Resources.getDrawable or ImageView.setImageResource, turns into a packaged image. Some fields
 * carry their value in the declaration and the rest get it in the static initializer at the
 * bottom. That split decides whether a reader has the number copied in when it is built or reads
 * the field at run time.
 */
package com.nornelio.live;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated. All use goes
 * through the static fields, and the class keeps no other state.
 */
public final class R$mipmap {
    /**
     * Declared without a value and assigned once in the static block below. A blank final like
     * this is not a constant expression, so it cannot be used as a switch case label. Every read
     * fetches the field, and the first such read runs this class's static initializer.
     */
    public static final int bg_guard_buy_top_1;
    public static final int bg_guard_buy_top_2;
    public static final int bg_item_wish;
    public static final int bg_item_wish_2;
    public static final int bg_medal_null;
    /**
     * The level number sits in the middle of the name and is followed by _3. Each name must be
     * spelled out, because the six values are not adjacent, as the static block shows.
     */
    public static final int bg_noble_danmu_center_top_level_2_3;
    public static final int bg_noble_danmu_center_top_level_3_3;
    public static final int bg_noble_danmu_center_top_level_4_3;
    public static final int bg_noble_danmu_center_top_level_5_3;
    public static final int bg_noble_danmu_center_top_level_6_3;
    public static final int bg_noble_danmu_center_top_level_7_3;
    /**
     * One background per level from 1 to 7. Their values turn out consecutive, but this class
     * gives no promise that they stay that way, so choosing one by adding a level to a base value
     * would rest on luck rather than on any rule kept here.
     */
    public static final int bg_noble_danmu_level_1;
    public static final int bg_noble_danmu_level_2;
    public static final int bg_noble_danmu_level_3;
    public static final int bg_noble_danmu_level_4;
    public static final int bg_noble_danmu_level_5;
    public static final int bg_noble_danmu_level_6;
    public static final int bg_noble_danmu_level_7;
    public static final int bg_noble_danmu_right_top_level_3_0;
    public static final int bg_noble_global_level_1;
    public static final int bg_noble_global_level_2;
    public static final int bg_noble_global_level_3;
    public static final int bg_noble_global_level_4;
    public static final int bg_noble_global_level_5;
    public static final int bg_noble_global_level_6;
    public static final int bg_noble_global_level_7;
    /**
     * Avatar and top backgrounds come in three tiers named 100, 200 and 300, not in seven steps
     * like the noble fields above. Code that maps a level to one of these must pick among exactly
     * these three names.
     */
    public static final int bg_user_avatar_level_100;
    public static final int bg_user_avatar_level_200;
    public static final int bg_user_avatar_level_300;
    public static final int bg_user_top_level_100;
    public static final int bg_user_top_level_200;
    public static final int bg_user_top_level_300;
    public static final int default_avatar;
    public static final int default_avatar_big_new;
    public static final int gift_global_tag;
    public static final int gift_luck_tag;
    public static final int gift_privilege_tag;
    public static final int ic_live_audience_bottom_bg;
    public static final int ic_live_audience_top_bg;
    public static final int ic_live_pk_blue_self;
    public static final int ic_live_pk_pink_other;
    /**
     * Each rank from 1 to 3 has a last and a now variant declared side by side. Swapping the two
     * suffixes when choosing an image shows the other state without any error, since both are
     * valid ids.
     */
    public static final int ic_luck_gift_top1_last;
    public static final int ic_luck_gift_top1_now;
    public static final int ic_luck_gift_top2_last;
    public static final int ic_luck_gift_top2_now;
    public static final int ic_luck_gift_top3_last;
    public static final int ic_luck_gift_top3_now;
    public static final int ic_mic_close;
    public static final int ic_mic_open;
    public static final int ic_mulite_mic_able;
    public static final int ic_mulite_mic_enable;
    /**
     * The small variants and the link_mic backgrounds follow ic_noble_level_7 directly in value.
     * So ic_noble_level_small_1 is the next number after level 7 but is not an eighth level, and a
     * range check on these ids would have to stop at ic_noble_level_7.
     */
    public static final int ic_noble_level_1;
    public static final int ic_noble_level_2;
    public static final int ic_noble_level_3;
    public static final int ic_noble_level_4;
    public static final int ic_noble_level_5;
    public static final int ic_noble_level_6;
    public static final int ic_noble_level_7;
    public static final int ic_noble_level_small_1;
    public static final int ic_noble_level_small_2;
    public static final int ic_noble_link_mic_bg1;
    public static final int ic_noble_link_mic_bg2;
    public static final int ic_noble_link_mic_bg3;
    public static final int ic_noble_link_mic_bg4;
    public static final int ic_noble_link_mic_bg5;
    public static final int ic_noble_link_mic_bg6;
    public static final int ic_noble_link_mic_bg7;
    public static final int ic_noble_tag;
    public static final int ic_pink_normal;
    public static final int ic_pink_presess;
    public static final int ic_portal_tag;
    public static final int ic_recharge_wheel_get;
    public static final int ic_recharge_wheel_get_un;
    public static final int ic_recharge_wheel_go;
    public static final int ic_recharge_wheel_round;
    public static final int ic_red_open;
    public static final int ic_red_open_delay;
    public static final int ic_sticker_gift_tag;
    public static final int ic_user_card_bg_100;
    public static final int ic_user_card_bg_200;
    public static final int ic_user_card_bg_300;
    /**
     * Five type images in alphabetical order of their suffixes. The static block gives them
     * consecutive values from 2131625652 for chat to 2131625656 for sing, so the value order
     * follows the names and not any numbering defined here.
     */
    public static final int ic_voice_type_chat;
    public static final int ic_voice_type_emotion;
    public static final int ic_voice_type_friend;
    public static final int ic_voice_type_other;
    public static final int ic_voice_type_sing;
    public static final int icon_balance_coin;
    public static final int icon_balance_silver;
    public static final int icon_balance_silver_low;
    public static final int icon_bg_live_room;
    public static final int icon_camera_off;
    public static final int icon_camera_on;
    public static final int icon_cash_radio_0;
    public static final int icon_cash_radio_1;
    public static final int icon_chat_00_1;
    public static final int icon_chat_120;
    public static final int icon_chat_120_bottom;
    public static final int icon_chat_160;
    public static final int icon_chat_160_bottom;
    public static final int icon_chat_200;
    public static final int icon_chat_200_bottom;
    public static final int icon_chat_280;
    public static final int icon_chat_280_center_top;
    public static final int icon_chat_280_top;
    public static final int icon_chat_30;
    public static final int icon_chat_50;
    public static final int icon_chat_80;
    public static final int icon_chat_80_bottom;
    public static final int icon_close_white_circle;
    public static final int icon_coin_new;
    public static final int icon_danmu_149_1;
    /**
     * Given its value in the declaration, so this is a constant variable and may serve as a switch
     * case label. Java copies the number into code that reads it when that code is built. If this
     * number changes and those readers are not rebuilt, they keep the old value.
     */
    public static final int pk_blue_000148 = 2131626837;
    public static final int pk_blue_000149 = 2131626838;
    public static final int pk_gift_icon = 2131626839;
    /**
     * Fifteen frames numbered 00000 to 00014, valued 2131626840 to 2131626854 in step. Because the
     * suffixes are zero-padded, sorting by name and sorting by number give the same order here,
     * unlike the poke_anim frames below.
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
     * The frames from 0 to 24 mix the two kinds of field. Those declared with a value, such as
     * poke_anim_1 and poke_anim_13, are switch-usable constants. The others get their value in the
     * static block and are not constants. Both kinds hold plain ints, so reading them at run time
     * gives the same kind of result.
     */
    public static final int poke_anim_0;
    public static final int poke_anim_1 = 2131626856;
    public static final int poke_anim_10;
    public static final int poke_anim_11;
    public static final int poke_anim_12;
    public static final int poke_anim_13 = 2131626860;
    public static final int poke_anim_14;
    public static final int poke_anim_15 = 2131626862;
    public static final int poke_anim_16;
    public static final int poke_anim_17;
    public static final int poke_anim_18;
    public static final int poke_anim_19 = 2131626866;
    public static final int poke_anim_2;
    public static final int poke_anim_20;
    public static final int poke_anim_21 = 2131626869;
    public static final int poke_anim_22;
    public static final int poke_anim_23;
    public static final int poke_anim_24;
    public static final int poke_anim_3 = 2131626873;
    public static final int poke_anim_4;
    public static final int poke_anim_5 = 2131626875;
    public static final int poke_anim_6;
    public static final int poke_anim_7 = 2131626877;
    public static final int poke_anim_8;
    public static final int poke_anim_9 = 2131626879;
    /**
     * These all carry values in the declaration and rise in name order from render_compare at
     * 2131626891 to toasted at 2131626904. The values are not strictly consecutive: shhh is
     * 2131626894 and shy is 2131626896.
     */
    public static final int render_compare = 2131626891;
    public static final int selector_image_add = 2131626892;
    public static final int selector_image_cancel = 2131626893;
    public static final int shhh = 2131626894;
    public static final int shy = 2131626896;
    public static final int silent = 2131626897;
    public static final int sleep = 2131626898;
    public static final int small_coin_icon = 2131626899;
    public static final int smile = 2131626900;
    public static final int support = 2131626901;
    public static final int sweat = 2131626902;
    public static final int tab_mian_top_bg = 2131626903;
    public static final int toasted = 2131626904;
    public static final int v_101;
    public static final int v_102;
    public static final int v_103;
    public static final int vs = 2131626908;
    /**
     * Six consecutive values from what at 2131626909 to witty at 2131626914, again rising in name
     * order.
     */
    public static final int what = 2131626909;
    public static final int whimper = 2131626910;
    public static final int wish_edit = 2131626911;
    public static final int wish_gift = 2131626912;
    public static final int wish_refresh = 2131626913;
    public static final int witty = 2131626914;

    /**
     * Empty and private, which blocks instantiation from outside the class. An instance would have
     * nothing to hold, since every field is static.
     */
    private R$mipmap() {
    }

    static {
        // Runs once, when the class is first initialized, for instance on the first read of any
        // field above that was declared without a value. Each blank final must be assigned exactly
        // once by the end of this block. The order of the lines does not matter, because every
        // assignment is an independent literal.
        bg_guard_buy_top_1 = 2131624025;
        bg_guard_buy_top_2 = 2131624026;
        bg_item_wish = 2131624033;
        bg_item_wish_2 = 2131624034;
        bg_medal_null = 2131624061;
        // Worked example of the gap: level 2 is 2131624094, level 3 is 2131624108 and level 7 is
        // 2131624164, a step of 14 each time. So adding the level to the level-2 value would give
        // a wrong id.
        bg_noble_danmu_center_top_level_2_3 = 2131624094;
        bg_noble_danmu_center_top_level_3_3 = 2131624108;
        bg_noble_danmu_center_top_level_4_3 = 2131624122;
        bg_noble_danmu_center_top_level_5_3 = 2131624136;
        bg_noble_danmu_center_top_level_6_3 = 2131624150;
        bg_noble_danmu_center_top_level_7_3 = 2131624164;
        bg_noble_danmu_level_1 = 2131624224;
        bg_noble_danmu_level_2 = 2131624225;
        bg_noble_danmu_level_3 = 2131624226;
        bg_noble_danmu_level_4 = 2131624227;
        bg_noble_danmu_level_5 = 2131624228;
        bg_noble_danmu_level_6 = 2131624229;
        bg_noble_danmu_level_7 = 2131624230;
        bg_noble_danmu_right_top_level_3_0 = 2131624329;
        bg_noble_global_level_1 = 2131624478;
        bg_noble_global_level_2 = 2131624479;
        bg_noble_global_level_3 = 2131624480;
        bg_noble_global_level_4 = 2131624481;
        bg_noble_global_level_5 = 2131624482;
        bg_noble_global_level_6 = 2131624483;
        bg_noble_global_level_7 = 2131624484;
        // The avatar tiers take 2131624667 to 2131624669 and the top tiers take 2131624674 to
        // 2131624676. A tier's avatar id and its top id are therefore 7 apart, but nothing here
        // ties the two sets together.
        bg_user_avatar_level_100 = 2131624667;
        bg_user_avatar_level_200 = 2131624668;
        bg_user_avatar_level_300 = 2131624669;
        bg_user_top_level_100 = 2131624674;
        bg_user_top_level_200 = 2131624675;
        bg_user_top_level_300 = 2131624676;
        default_avatar = 2131624715;
        default_avatar_big_new = 2131624716;
        gift_global_tag = 2131625034;
        gift_luck_tag = 2131625037;
        gift_privilege_tag = 2131625041;
        ic_live_audience_bottom_bg = 2131625433;
        ic_live_audience_top_bg = 2131625436;
        ic_live_pk_blue_self = 2131625452;
        ic_live_pk_pink_other = 2131625453;
        // The values alternate last and now per rank: top1 is 2131625465 and 2131625466, top2 is
        // 2131625467 and 2131625468, top3 is 2131625469 and 2131625470.
        ic_luck_gift_top1_last = 2131625465;
        ic_luck_gift_top1_now = 2131625466;
        ic_luck_gift_top2_last = 2131625467;
        ic_luck_gift_top2_now = 2131625468;
        ic_luck_gift_top3_last = 2131625469;
        ic_luck_gift_top3_now = 2131625470;
        ic_mic_close = 2131625473;
        ic_mic_open = 2131625474;
        ic_mulite_mic_able = 2131625475;
        ic_mulite_mic_enable = 2131625476;
        ic_noble_level_1 = 2131625482;
        ic_noble_level_2 = 2131625483;
        ic_noble_level_3 = 2131625484;
        ic_noble_level_4 = 2131625485;
        ic_noble_level_5 = 2131625486;
        ic_noble_level_6 = 2131625487;
        ic_noble_level_7 = 2131625488;
        // Worked example: ic_noble_level_7 is 2131625488, and ic_noble_level_small_1 is
        // 2131625489, right after it. So a check such as id <= ic_noble_level_7 marks the end of
        // the level set.
        ic_noble_level_small_1 = 2131625489;
        ic_noble_level_small_2 = 2131625490;
        ic_noble_link_mic_bg1 = 2131625491;
        ic_noble_link_mic_bg2 = 2131625492;
        ic_noble_link_mic_bg3 = 2131625493;
        ic_noble_link_mic_bg4 = 2131625494;
        ic_noble_link_mic_bg5 = 2131625495;
        ic_noble_link_mic_bg6 = 2131625496;
        ic_noble_link_mic_bg7 = 2131625497;
        ic_noble_tag = 2131625503;
        ic_pink_normal = 2131625519;
        ic_pink_presess = 2131625522;
        ic_portal_tag = 2131625532;
        ic_recharge_wheel_get = 2131625541;
        ic_recharge_wheel_get_un = 2131625542;
        ic_recharge_wheel_go = 2131625543;
        ic_recharge_wheel_round = 2131625546;
        ic_red_open = 2131625552;
        ic_red_open_delay = 2131625553;
        ic_sticker_gift_tag = 2131625590;
        ic_user_card_bg_100 = 2131625647;
        ic_user_card_bg_200 = 2131625648;
        ic_user_card_bg_300 = 2131625649;
        ic_voice_type_chat = 2131625652;
        ic_voice_type_emotion = 2131625653;
        ic_voice_type_friend = 2131625654;
        ic_voice_type_other = 2131625655;
        ic_voice_type_sing = 2131625656;
        // Three balance images with adjacent values 2131625709, 2131625710 and 2131625711. The
        // silver_low id sits directly after the plain silver one.
        icon_balance_coin = 2131625709;
        icon_balance_silver = 2131625710;
        icon_balance_silver_low = 2131625711;
        icon_bg_live_room = 2131625714;
        icon_camera_off = 2131625726;
        icon_camera_on = 2131625727;
        icon_cash_radio_0 = 2131625732;
        icon_cash_radio_1 = 2131625733;
        // Values follow the names as text, not their numbers. icon_chat_120 is 2131625736 and
        // icon_chat_280 is 2131625743, while icon_chat_30 comes later at 2131625746, because the
        // character 1 sorts before 3. Sorting these ids numerically therefore does not sort them
        // by their number suffix.
        icon_chat_00_1 = 2131625735;
        icon_chat_120 = 2131625736;
        icon_chat_120_bottom = 2131625737;
        icon_chat_160 = 2131625738;
        icon_chat_160_bottom = 2131625739;
        icon_chat_200 = 2131625740;
        icon_chat_200_bottom = 2131625741;
        icon_chat_280 = 2131625743;
        icon_chat_280_center_top = 2131625744;
        icon_chat_280_top = 2131625745;
        icon_chat_30 = 2131625746;
        icon_chat_50 = 2131625747;
        icon_chat_80 = 2131625749;
        icon_chat_80_bottom = 2131625751;
        icon_close_white_circle = 2131625774;
        icon_coin_new = 2131625777;
        icon_danmu_149_1 = 2131625789;
        icon_danmu_179_1 = 2131625790;
        icon_danmu_199_1 = 2131625791;
        icon_danmu_200_1 = 2131625792;
        icon_danmu_29_1 = 2131625793;
        icon_danmu_59_1 = 2131625794;
        icon_danmu_99_1 = 2131625795;
        icon_diamond_draw = 2131625800;
        icon_enter_room_1 = 2131625809;
        icon_enter_room_10 = 2131625810;
        icon_enter_room_100 = 2131625811;
        icon_enter_room_150 = 2131625812;
        icon_enter_room_200 = 2131625814;
        icon_enter_room_250 = 2131625815;
        icon_enter_room_40 = 2131625818;
        icon_enter_room_60 = 2131625820;
        icon_enter_room_80 = 2131625821;
        icon_gift_combin_10 = 2131625861;
        icon_gift_combin_188 = 2131625862;
        icon_gift_combin_99 = 2131625863;
        icon_gift_combin_999 = 2131625864;
        icon_gift_item_coin = 2131625865;
        icon_guard_gift_level = 2131625911;
        icon_guard_head = 2131625913;
        icon_guard_one = 2131625919;
        icon_guard_star = 2131625922;
        icon_guard_three = 2131625923;
        icon_guard_two = 2131625924;
        icon_live_animation_setting = 2131625986;
        icon_live_buy_give = 2131625992;
        icon_live_buy_give_new = 2131625993;
        icon_live_chat_guid_follow = 2131625996;
        icon_live_chat_guid_say_hi = 2131625997;
        icon_live_chat_guid_send_gift = 2131625998;
        icon_live_chat_guid_share = 2131625999;
        icon_live_chat_m = 2131626001;
        icon_live_func_0 = 2131626005;
        icon_live_func_1 = 2131626006;
        icon_live_func_announce = 2131626007;
        icon_live_func_beauty = 2131626008;
        icon_live_func_camera = 2131626009;
        icon_live_func_flash = 2131626010;
        icon_live_func_flash_1 = 2131626011;
        icon_live_func_game = 2131626012;
        icon_live_func_jx = 2131626013;
        icon_live_func_jx_1 = 2131626014;
        icon_live_func_pk = 2131626016;
        icon_live_func_rp = 2131626017;
        icon_live_func_share = 2131626018;
        icon_live_func_wish = 2131626019;
        icon_live_gift_wall1 = 2131626042;
        icon_live_gift_wall2 = 2131626043;
        icon_live_gift_wall3 = 2131626044;
        icon_live_heart = 2131626048;
        icon_live_link_mic = 2131626083;
        icon_live_link_mic_1 = 2131626084;
        icon_live_link_mic_close_video = 2131626085;
        icon_live_link_mic_close_voice = 2131626086;
        icon_live_link_phone_able = 2131626089;
        icon_live_location_able = 2131626090;
        icon_live_location_enable = 2131626091;
        icon_live_multi_add = 2131626099;
        icon_live_multi_four = 2131626100;
        icon_live_multi_nine = 2131626101;
        icon_live_multi_six = 2131626102;
        icon_live_multi_wait = 2131626103;
        icon_live_pk_result_fail = 2131626106;
        icon_live_pk_result_ping = 2131626107;
        icon_live_pk_result_win = 2131626108;
        icon_live_record_pause = 2131626114;
        icon_live_record_play = 2131626115;
        icon_live_room_share = 2131626124;
        icon_live_send_inform = 2131626127;
        icon_live_star = 2131626133;
        icon_live_type_normal_1 = 2131626136;
        icon_live_type_normal_2 = 2131626137;
        icon_lose = 2131626169;
        icon_manager_func = 2131626210;
        icon_medal_select_add = 2131626214;
        icon_message_red_pack = 2131626218;
        icon_mic_able = 2131626220;
        icon_mic_enable = 2131626222;
        icon_multi_voice_hang_up = 2131626223;
        icon_multi_voice_switch_off = 2131626224;
        icon_multi_voice_switch_on = 2131626225;
        icon_mute_voice_false = 2131626227;
        icon_mute_voice_true = 2131626228;
        icon_new_user_long = 2131626231;
        icon_pink_vip_small = 2131626266;
        icon_play_mic_play = 2131626335;
        icon_play_mic_stop = 2131626336;
        icon_privite_chat = 2131626340;
        icon_radio_station_add = 2131626342;
        icon_radio_station_invite = 2131626343;
        icon_radio_station_wait = 2131626344;
        icon_rank_1 = 2131626347;
        icon_rank_2 = 2131626348;
        icon_rank_3 = 2131626349;
        icon_rank_bg_1 = 2131626350;
        icon_red_help = 2131626366;
        icon_red_pack = 2131626368;
        icon_red_pack_run = 2131626372;
        icon_share_bg = 2131626396;
        icon_strength_1 = 2131626419;
        icon_strength_2 = 2131626420;
        icon_strength_3 = 2131626421;
        icon_voice_ban = 2131626497;
        icon_voice_hang_up = 2131626499;
        icon_voice_mulit_off = 2131626500;
        icon_voice_normal = 2131626501;
        icon_voice_off = 2131626502;
        icon_voice_switch_off = 2131626510;
        icon_voice_switch_off_of_au = 2131626511;
        icon_voice_switch_open = 2131626512;
        icon_win = 2131626520;
        icon_win_continue_1 = 2131626521;
        icon_win_continue_right_1 = 2131626531;
        image_ribbon_01 = 2131626580;
        image_ribbon_02 = 2131626581;
        image_ribbon_03 = 2131626582;
        image_ribbon_04 = 2131626583;
        image_ribbon_05 = 2131626584;
        image_ribbon_06 = 2131626585;
        img_free_gift = 2131626587;
        live_guard_chat_1 = 2131626631;
        live_guard_chat_2 = 2131626632;
        live_guard_chat_3 = 2131626633;
        live_guard_danmu_1 = 2131626634;
        live_guard_danmu_2 = 2131626635;
        live_guard_danmu_3 = 2131626636;
        live_guard_enter_1 = 2131626637;
        live_guard_enter_2 = 2131626638;
        live_guard_enter_3 = 2131626639;
        live_guard_level_first_icon = 2131626643;
        live_guard_level_second_icon = 2131626645;
        live_guard_level_third_icon = 2131626647;
        live_guard_sign_diamond = 2131626649;
        live_guard_sign_diamond_bg = 2131626650;
        live_guard_sign_gold = 2131626651;
        live_guard_sign_gold_bg = 2131626652;
        live_guard_sign_sliver = 2131626653;
        live_guard_sign_sliver_bg = 2131626654;
        lucky_bg_luck = 2131626738;
        lucky_bg_normal = 2131626739;
        near_start_chat = 2131626801;
        // Together with the frames declared with values, the poke_anim fields cover 0 to 24
        // without repeats, from 2131626855 to 2131626879. Their order is by name as text:
        // poke_anim_19 is 2131626866 and poke_anim_2 comes right after at 2131626867. So stepping
        // up from poke_anim_0's id would play frame 10 right after frame 1.
        poke_anim_0 = 2131626855;
        poke_anim_10 = 2131626857;
        poke_anim_11 = 2131626858;
        poke_anim_12 = 2131626859;
        poke_anim_14 = 2131626861;
        poke_anim_16 = 2131626863;
        poke_anim_17 = 2131626864;
        poke_anim_18 = 2131626865;
        poke_anim_2 = 2131626867;
        poke_anim_20 = 2131626868;
        poke_anim_22 = 2131626870;
        poke_anim_23 = 2131626871;
        poke_anim_24 = 2131626872;
        poke_anim_4 = 2131626874;
        poke_anim_6 = 2131626876;
        poke_anim_8 = 2131626878;
        // These three take 2131626905 to 2131626907, in the same name order as the declared fields
        // that follow them.
        v_101 = 2131626905;
        v_102 = 2131626906;
        v_103 = 2131626907;
    }
}
