/*
 * Gives each mipmap image resource a fixed int identifier that Android resource lookups take in
 * place of a file name. The class holds only public static final int fields, with no methods and
 * no shared state, so other code reads the values directly and needs no setup or call order. The
 * values rise in the same order as the field names sort as text, so numbered names get contiguous
 * values only where their digits have equal width. Fields given a constant initializer are
 * compile-time constants, so Java copies their values into each class that uses them, and changing
 * one here means rebuilding those classes.
 */
package com.nornelio.live;

/**
 * Declared final so it cannot be subclassed; it still has the implicit public constructor, but an
 * instance would carry nothing because every member is static.
 */
public final class R$mipmap {
  /**
   * Values follow the text order of the names: icon_game_crazy_egg at 0x7f0e077a sorts just before
   * icon_game_dice0 at 0x7f0e077b, so each name gets the next value after the name that sorts
   * before it.
   */
  public static final int icon_game_crazy_egg = 0x7f0e077a;

  /**
   * icon_game_dice0 through icon_game_dice7 hold eight consecutive values, 0x7f0e077b to
   * 0x7f0e0782, so dice n equals icon_game_dice0 + n for n from 0 to 7; for n = 5, 0x7f0e077b + 5
   * gives 0x7f0e0780, the value of icon_game_dice5. An n outside 0 to 7 lands on a different
   * constant, such as icon_game_super_mario at 0x7f0e0783 for n = 8, so an offset lookup needs
   * that range check.
   */
  public static final int icon_game_dice0 = 0x7f0e077b;

  public static final int icon_game_dice1 = 0x7f0e077c;

  public static final int icon_game_dice2 = 0x7f0e077d;

  public static final int icon_game_dice3 = 0x7f0e077e;

  public static final int icon_game_dice4 = 0x7f0e077f;

  public static final int icon_game_dice5 = 0x7f0e0780;

  public static final int icon_game_dice6 = 0x7f0e0781;

  public static final int icon_game_dice7 = 0x7f0e0782;

  public static final int icon_game_super_mario = 0x7f0e0783;

  public static final int icon_gife_my_page = 0x7f0e0784;

  public static final int icon_gift_combin_10;

  public static final int icon_gift_combin_188;

  public static final int icon_gift_combin_99;

  public static final int icon_gift_combin_999;

  public static final int icon_gift_item_coin;

  /**
   * The grade background names sort as text, not by number, so their values do not follow the
   * numeric ranges: icon_grade_bg_100_120 is 0x7f0e078d, icon_grade_bg_10_20 is 0x7f0e078e and
   * icon_grade_bg_1_10 is 0x7f0e0793. Picking one of these for a level has to go by name or an
   * explicit table, since adding an offset to the first value does not give the next range up.
   */
  public static final int icon_grade_bg_100_120 = 0x7f0e078d;

  public static final int icon_grade_bg_10_20 = 0x7f0e078e;

  public static final int icon_grade_bg_120_140 = 0x7f0e078f;

  public static final int icon_grade_bg_140_160 = 0x7f0e0790;

  public static final int icon_grade_bg_160_180 = 0x7f0e0791;

  public static final int icon_grade_bg_180_199 = 0x7f0e0792;

  public static final int icon_grade_bg_1_10 = 0x7f0e0793;

  public static final int icon_grade_bg_200 = 0x7f0e0794;

  public static final int icon_grade_bg_20_30 = 0x7f0e0795;

  public static final int icon_grade_bg_220 = 0x7f0e0796;

  public static final int icon_grade_bg_240 = 0x7f0e0797;

  public static final int icon_grade_bg_260 = 0x7f0e0798;

  public static final int icon_grade_bg_280 = 0x7f0e0799;

  public static final int icon_grade_bg_300 = 0x7f0e079a;

  public static final int icon_grade_bg_30_40 = 0x7f0e079b;

  public static final int icon_grade_bg_40_50 = 0x7f0e079c;

  public static final int icon_grade_bg_50_60 = 0x7f0e079d;

  public static final int icon_grade_bg_60_70 = 0x7f0e079e;

  public static final int icon_grade_bg_70_80 = 0x7f0e079f;

  public static final int icon_grade_bg_80_90 = 0x7f0e07a0;

  public static final int icon_grade_bg_90_100 = 0x7f0e07a1;

  /**
   * The same text order holds here: icon_grade_live_11_15 at 0x7f0e07a5 comes before
   * icon_grade_live_1_5 at 0x7f0e07a7, and icon_grade_live_51 at 0x7f0e07ae comes before
   * icon_grade_live_6_10 at 0x7f0e07af. The bare icon_grade_live at 0x7f0e07a4 sorts ahead of all
   * its suffixed forms.
   */
  public static final int icon_grade_live = 0x7f0e07a4;

  public static final int icon_grade_live_11_15 = 0x7f0e07a5;

  public static final int icon_grade_live_16_20 = 0x7f0e07a6;

  public static final int icon_grade_live_1_5 = 0x7f0e07a7;

  public static final int icon_grade_live_21_25 = 0x7f0e07a8;

  public static final int icon_grade_live_26_30 = 0x7f0e07a9;

  public static final int icon_grade_live_31_35 = 0x7f0e07aa;

  public static final int icon_grade_live_36_40 = 0x7f0e07ab;

  public static final int icon_grade_live_41_45 = 0x7f0e07ac;

  public static final int icon_grade_live_46_50 = 0x7f0e07ad;

  public static final int icon_grade_live_51 = 0x7f0e07ae;

  public static final int icon_grade_live_6_10 = 0x7f0e07af;

  public static final int icon_grade_user = 0x7f0e07b0;

  public static final int icon_guard_barrage = 0x7f0e07b1;

  public static final int icon_guard_bg = 0x7f0e07b2;

  public static final int icon_guard_buy_top = 0x7f0e07b3;

  public static final int icon_guard_chat = 0x7f0e07b4;

  public static final int icon_guard_diamond = 0x7f0e07b5;

  public static final int icon_guard_gift = 0x7f0e07b6;

  public static final int icon_guard_gift_level;

  public static final int icon_guard_gold = 0x7f0e07b8;

  public static final int icon_guard_head;

  public static final int icon_guard_heart = 0x7f0e07ba;

  public static final int icon_guard_help = 0x7f0e07bb;

  public static final int icon_guard_identity = 0x7f0e07bc;

  public static final int icon_guard_lock = 0x7f0e07bd;

  public static final int icon_guard_one;

  public static final int icon_guard_privilege = 0x7f0e07c0;

  public static final int icon_guard_silver = 0x7f0e07c1;

  public static final int icon_guard_star;

  public static final int icon_guard_three;

  public static final int icon_guard_two;

  public static final int icon_guid_chatbean = 0x7f0e07c5;

  public static final int icon_guid_follow = 0x7f0e07c6;

  public static final int icon_guid_git_share = 0x7f0e07c7;

  public static final int icon_guid_share = 0x7f0e07c8;

  public static final int icon_guidence_2 = 0x7f0e07c9;

  public static final int icon_guidence_chat = 0x7f0e07ca;

  public static final int icon_guidence_chat_img = 0x7f0e07cb;

  public static final int icon_guidence_follow = 0x7f0e07cc;

  public static final int icon_guidence_follow_top = 0x7f0e07cd;

  public static final int icon_guidence_gift = 0x7f0e07ce;

  public static final int icon_guidence_gift_bottom = 0x7f0e07cf;

  public static final int icon_help = 0x7f0e07d0;

  /**
   * icon_hg_1 to icon_hg_3 are consecutive, 0x7f0e07d1 to 0x7f0e07d3, so icon_hg_n equals
   * 0x7f0e07d1 + (n - 1); n = 3 gives 0x7f0e07d3.
   */
  public static final int icon_hg_1 = 0x7f0e07d1;

  public static final int icon_hg_2 = 0x7f0e07d2;

  public static final int icon_hg_3 = 0x7f0e07d3;

  /**
   * icon_hour_head_new1 to icon_hour_head_new3 are likewise consecutive from 0x7f0e07e9, so suffix
   * 2 gives 0x7f0e07e9 + 1 = 0x7f0e07ea.
   */
  public static final int icon_hour_head_new1 = 0x7f0e07e9;

  public static final int icon_hour_head_new2 = 0x7f0e07ea;

  public static final int icon_hour_head_new3 = 0x7f0e07eb;

  public static final int icon_hour_list_entrance = 0x7f0e07ec;

  public static final int icon_image_small = 0x7f0e07ed;

  public static final int icon_jump = 0x7f0e07f2;

  public static final int icon_left_line = 0x7f0e07f6;

  public static final int icon_left_open_guard = 0x7f0e07f7;

  public static final int icon_level_1 = 0x7f0e07f8;

  public static final int icon_liang_bg = 0x7f0e07f9;

  public static final int icon_link_mic_request_pop_bg = 0x7f0e07fc;

  public static final int icon_link_request = 0x7f0e07fd;

  public static final int icon_live_admin_delete = 0x7f0e07ff;

  public static final int icon_live_anchor_add = 0x7f0e0800;

  public static final int icon_live_anchor_add_2 = 0x7f0e0801;

  public static final int icon_live_animation_setting;

  public static final int icon_live_announcement = 0x7f0e0803;

  public static final int icon_live_apply_video = 0x7f0e0804;

  public static final int icon_live_apply_voice = 0x7f0e0805;

  public static final int icon_live_attention = 0x7f0e0806;

  public static final int icon_live_beauty_1 = 0x7f0e0807;

  public static final int icon_live_buy_give;

  public static final int icon_live_buy_give_new;

  public static final int icon_live_chat_guard_1 = 0x7f0e080a;

  public static final int icon_live_chat_guard_2 = 0x7f0e080b;

  public static final int icon_live_chat_guid_follow;

  public static final int icon_live_chat_guid_say_hi;

  public static final int icon_live_chat_guid_send_gift;

  public static final int icon_live_chat_guid_share;

  public static final int icon_live_chat_liang = 0x7f0e0810;

  public static final int icon_live_chat_m;

  public static final int icon_live_chat_vip = 0x7f0e0812;

  public static final int icon_live_close = 0x7f0e0813;

  public static final int icon_live_close_2 = 0x7f0e0814;

  public static final int icon_live_func_0;

  public static final int icon_live_func_1;

  public static final int icon_live_func_announce;

  public static final int icon_live_func_beauty;

  public static final int icon_live_func_camera;

  public static final int icon_live_func_flash;

  public static final int icon_live_func_flash_1;

  public static final int icon_live_func_game;

  public static final int icon_live_func_jx;

  public static final int icon_live_func_jx_1;

  public static final int icon_live_func_lm = 0x7f0e081f;

  public static final int icon_live_func_pk;

  public static final int icon_live_func_rp;

  public static final int icon_live_func_share;

  public static final int icon_live_func_wish;

  public static final int icon_live_gift = 0x7f0e0824;

  /**
   * icon_live_gift at 0x7f0e0824 sorts just ahead of its numbered forms, and icon_live_gift_1 to
   * icon_live_gift_3 follow at 0x7f0e0825 to 0x7f0e0827, so the bare name behaves like index 0 in
   * this run.
   */
  public static final int icon_live_gift_1 = 0x7f0e0825;

  public static final int icon_live_gift_2 = 0x7f0e0826;

  public static final int icon_live_gift_3 = 0x7f0e0827;

  /**
   * icon_live_gift_anim_10 at 0x7f0e0828 sorts before icon_live_gift_anim_3 because the text "1"
   * precedes "3". Suffixes 3 to 9 run consecutively from 0x7f0e0829, so anim n for n from 3 to 9
   * is 0x7f0e0829 + (n - 3); n = 6 gives 0x7f0e082c. Suffix 10 does not follow suffix 9 and has to
   * be taken by name.
   */
  public static final int icon_live_gift_anim_10 = 0x7f0e0828;

  public static final int icon_live_gift_anim_3 = 0x7f0e0829;

  public static final int icon_live_gift_anim_4 = 0x7f0e082a;

  public static final int icon_live_gift_anim_5 = 0x7f0e082b;

  public static final int icon_live_gift_anim_6 = 0x7f0e082c;

  public static final int icon_live_gift_anim_7 = 0x7f0e082d;

  public static final int icon_live_gift_anim_8 = 0x7f0e082e;

  public static final int icon_live_gift_anim_9 = 0x7f0e082f;

  /**
   * icon_live_gift_count_0 to icon_live_gift_count_9 hold ten consecutive values, 0x7f0e0830 to
   * 0x7f0e0839, so digit d maps to icon_live_gift_count_0 + d; for d = 4, 0x7f0e0830 + 4 =
   * 0x7f0e0834, the value of icon_live_gift_count_4. Only d from 0 to 9 stays inside this run.
   */
  public static final int icon_live_gift_count_0 = 0x7f0e0830;

  public static final int icon_live_gift_count_1 = 0x7f0e0831;

  public static final int icon_live_gift_count_2 = 0x7f0e0832;

  public static final int icon_live_gift_count_3 = 0x7f0e0833;

  public static final int icon_live_gift_count_4 = 0x7f0e0834;

  public static final int icon_live_gift_count_5 = 0x7f0e0835;

  public static final int icon_live_gift_count_6 = 0x7f0e0836;

  public static final int icon_live_gift_count_7 = 0x7f0e0837;

  public static final int icon_live_gift_count_8 = 0x7f0e0838;

  public static final int icon_live_gift_count_9 = 0x7f0e0839;

  public static final int icon_live_gift_wall1;

  public static final int icon_live_gift_wall2;

  public static final int icon_live_gift_wall3;

  public static final int icon_live_goods = 0x7f0e083d;

  public static final int icon_live_goods_1 = 0x7f0e083e;

  public static final int icon_live_goods_add = 0x7f0e083f;

  public static final int icon_live_heart;

  public static final int icon_live_inform_sysbol = 0x7f0e0841;

  /**
   * The three-digit padding keeps text order equal to numeric order, so icon_live_light_001 to
   * icon_live_light_022 are consecutive from 0x7f0e0842 to 0x7f0e0857. Suffix n maps to 0x7f0e0842
   * + (n - 1); n = 10 gives 0x7f0e084b and n = 22 gives 0x7f0e0857.
   */
  public static final int icon_live_light_001 = 0x7f0e0842;

  public static final int icon_live_light_002 = 0x7f0e0843;

  public static final int icon_live_light_003 = 0x7f0e0844;

  public static final int icon_live_light_004 = 0x7f0e0845;

  public static final int icon_live_light_005 = 0x7f0e0846;

  public static final int icon_live_light_006 = 0x7f0e0847;

  public static final int icon_live_light_007 = 0x7f0e0848;

  public static final int icon_live_light_008 = 0x7f0e0849;

  public static final int icon_live_light_009 = 0x7f0e084a;

  public static final int icon_live_light_010 = 0x7f0e084b;

  public static final int icon_live_light_011 = 0x7f0e084c;

  public static final int icon_live_light_012 = 0x7f0e084d;

  public static final int icon_live_light_013 = 0x7f0e084e;

  public static final int icon_live_light_014 = 0x7f0e084f;

  public static final int icon_live_light_015 = 0x7f0e0850;

  public static final int icon_live_light_016 = 0x7f0e0851;

  public static final int icon_live_light_017 = 0x7f0e0852;

  public static final int icon_live_light_018 = 0x7f0e0853;

  public static final int icon_live_light_019 = 0x7f0e0854;

  public static final int icon_live_light_020 = 0x7f0e0855;

  public static final int icon_live_light_021 = 0x7f0e0856;

  public static final int icon_live_light_022 = 0x7f0e0857;

  /**
   * These unpadded names sort as text, so suffix 1 at 0x7f0e0858 is followed by 11 through 16 at
   * 0x7f0e0859 to 0x7f0e085e, and only then by 2 through 5 at 0x7f0e085f to 0x7f0e0862. No single
   * offset from icon_live_light_1 reaches them in numeric order.
   */
  public static final int icon_live_light_1 = 0x7f0e0858;

  public static final int icon_live_light_11 = 0x7f0e0859;

  public static final int icon_live_light_12 = 0x7f0e085a;

  public static final int icon_live_light_13 = 0x7f0e085b;

  public static final int icon_live_light_14 = 0x7f0e085c;

  public static final int icon_live_light_15 = 0x7f0e085d;

  public static final int icon_live_light_16 = 0x7f0e085e;

  public static final int icon_live_light_2 = 0x7f0e085f;

  public static final int icon_live_light_3 = 0x7f0e0860;

  public static final int icon_live_light_4 = 0x7f0e0861;

  public static final int icon_live_light_5 = 0x7f0e0862;

  public static final int icon_live_link_mic;

  public static final int icon_live_link_mic_1;

  public static final int icon_live_link_mic_close_video;

  public static final int icon_live_link_mic_close_voice;

  /**
   * The open_video and open_voice forms are consecutive, 0x7f0e0867 and 0x7f0e0868, because
   * "video" sorts before "voice".
   */
  public static final int icon_live_link_mic_open_video = 0x7f0e0867;

  public static final int icon_live_link_mic_open_voice = 0x7f0e0868;

  public static final int icon_live_link_phone_able;

  public static final int icon_live_location_able;

  public static final int icon_live_location_enable;

  public static final int icon_live_more = 0x7f0e086c;

  public static final int icon_live_more_game = 0x7f0e086d;

  public static final int icon_live_more_guard = 0x7f0e086e;

  public static final int icon_live_more_kingdom = 0x7f0e086f;

  public static final int icon_live_more_noble = 0x7f0e0870;

  public static final int icon_live_more_red_pack = 0x7f0e0871;

  public static final int icon_live_msg = 0x7f0e0872;

  public static final int icon_live_multi_add;

  public static final int icon_live_multi_four;

  public static final int icon_live_multi_nine;

  public static final int icon_live_multi_six;

  public static final int icon_live_multi_wait;

  public static final int icon_live_open = 0x7f0e0878;

  public static final int icon_live_pk_left = 0x7f0e0879;

  public static final int icon_live_pk_result_fail;

  public static final int icon_live_pk_result_ping;

  public static final int icon_live_pk_result_win;

  public static final int icon_live_pk_right = 0x7f0e087d;

  public static final int icon_live_ready_camera = 0x7f0e0880;

  public static final int icon_live_ready_close = 0x7f0e0881;

  public static final int icon_live_record_pause;

  public static final int icon_live_record_play;

  public static final int icon_live_remind_normal = 0x7f0e0884;

  public static final int icon_live_remind_press = 0x7f0e0885;

  public static final int icon_live_report = 0x7f0e0886;

  public static final int icon_live_room_audience = 0x7f0e0887;

  public static final int icon_live_room_close = 0x7f0e0888;

  public static final int icon_live_room_game = 0x7f0e0889;

  public static final int icon_live_room_more = 0x7f0e088a;

  public static final int icon_live_room_number = 0x7f0e088b;

  public static final int icon_live_room_share;

  public static final int icon_live_search = 0x7f0e088d;

  public static final int icon_live_search_back = 0x7f0e088e;

  public static final int icon_live_send_inform;

  public static final int icon_live_send_msg = 0x7f0e0890;

  public static final int icon_live_setting = 0x7f0e0891;

  public static final int icon_live_share = 0x7f0e0892;

  public static final int icon_live_shop = 0x7f0e0893;

  public static final int icon_live_shopping = 0x7f0e0894;

  public static final int icon_live_star;

  public static final int icon_live_title_laba = 0x7f0e0897;

  public static final int icon_live_type_normal_1;

  public static final int icon_live_type_normal_2;

  public static final int icon_live_user_5 = 0x7f0e089a;

  public static final int icon_live_user_list_1 = 0x7f0e089b;

  public static final int icon_live_user_list_2 = 0x7f0e089c;

  public static final int icon_live_user_list_3 = 0x7f0e089d;

  /**
   * icon_live_water_sprinkling_1 to _6 are consecutive from 0x7f0e089e, so suffix n maps to
   * 0x7f0e089e + (n - 1); n = 4 gives 0x7f0e08a1.
   */
  public static final int icon_live_water_sprinkling_1 = 0x7f0e089e;

  public static final int icon_live_water_sprinkling_2 = 0x7f0e089f;

  public static final int icon_live_water_sprinkling_3 = 0x7f0e08a0;

  public static final int icon_live_water_sprinkling_4 = 0x7f0e08a1;

  public static final int icon_live_water_sprinkling_5 = 0x7f0e08a2;

  public static final int icon_live_water_sprinkling_6 = 0x7f0e08a3;

  public static final int icon_login_fb = 0x7f0e08b1;

  public static final int icon_login_google = 0x7f0e08b2;

  public static final int icon_lose;

  public static final int icon_luck_bg_new = 0x7f0e08ba;

  public static final int icon_luck_record = 0x7f0e08bb;

  public static final int icon_luck_rule = 0x7f0e08bc;

  public static final int icon_main_back = 0x7f0e08bd;

  public static final int icon_main_history = 0x7f0e08c0;

  public static final int icon_main_history_bg = 0x7f0e08c1;

  public static final int icon_main_list_no_data = 0x7f0e08c2;

  public static final int icon_main_live_num = 0x7f0e08c3;

  public static final int icon_main_love = 0x7f0e08c4;

  public static final int icon_main_open_live = 0x7f0e08cb;

  public static final int icon_main_open_live_bg = 0x7f0e08cc;

  public static final int icon_main_search = 0x7f0e08cd;

  public static final int icon_main_search_2 = 0x7f0e08ce;

  public static final int icon_main_search_bg = 0x7f0e08cf;

  public static final int icon_main_sort_video = 0x7f0e08d0;

  public static final int icon_main_square_release_bg = 0x7f0e08d1;

  public static final int icon_main_video = 0x7f0e08df;

  public static final int icon_manager = 0x7f0e08e1;

  public static final int icon_manager_func;

  public static final int icon_medal_select_add;

  public static final int icon_message_red_pack;

  public static final int icon_mic_able;

  public static final int icon_mic_apply = 0x7f0e08ed;

  public static final int icon_mic_enable;

  public static final int icon_multi_voice_hang_up;

  public static final int icon_multi_voice_switch_off;

  public static final int icon_multi_voice_switch_on;

  public static final int icon_mute_voice_false;

  public static final int icon_mute_voice_true;

  public static final int icon_new_gift = 0x7f0e08f6;

  public static final int icon_new_user_long;

  /**
   * Within each noble chat prefix the level numbers have a single digit, so their values are
   * consecutive. The center_top, left_top and mask_right sets only run from level 5 to level 7, so
   * an offset from any of these starts at level 5, not level 1.
   */
  public static final int icon_noble_chat_center_top_level_5 = 0x7f0e08f8;

  public static final int icon_noble_chat_center_top_level_6 = 0x7f0e08f9;

  public static final int icon_noble_chat_center_top_level_7 = 0x7f0e08fa;

  public static final int icon_noble_chat_left_top_level_5 = 0x7f0e08fb;

  public static final int icon_noble_chat_left_top_level_6 = 0x7f0e08fc;

  public static final int icon_noble_chat_left_top_level_7 = 0x7f0e08fd;

  public static final int icon_noble_chat_mask_left = 0x7f0e08fe;

  public static final int icon_noble_chat_mask_right_level_5 = 0x7f0e08ff;

  public static final int icon_noble_chat_mask_right_level_6 = 0x7f0e0900;

  public static final int icon_noble_chat_mask_right_level_7 = 0x7f0e0901;

  /**
   * icon_noble_chat_right_bottom_level_1 to _7 run from 0x7f0e0902 to 0x7f0e0908, so level L maps
   * to 0x7f0e0902 + (L - 1); L = 6 gives 0x7f0e0907.
   */
  public static final int icon_noble_chat_right_bottom_level_1 = 0x7f0e0902;

  public static final int icon_noble_chat_right_bottom_level_2 = 0x7f0e0903;

  public static final int icon_noble_chat_right_bottom_level_3 = 0x7f0e0904;

  public static final int icon_noble_chat_right_bottom_level_4 = 0x7f0e0905;

  public static final int icon_noble_chat_right_bottom_level_5 = 0x7f0e0906;

  public static final int icon_noble_chat_right_bottom_level_6 = 0x7f0e0907;

  public static final int icon_noble_chat_right_bottom_level_7 = 0x7f0e0908;

  public static final int icon_noble_frame_level_1 = 0x7f0e0909;

  public static final int icon_noble_frame_level_2 = 0x7f0e090a;

  public static final int icon_non_human = 0x7f0e090c;

  public static final int icon_not_a_front_face = 0x7f0e090d;

  public static final int icon_open_bg = 0x7f0e090f;

  public static final int icon_package_clock = 0x7f0e0911;

  public static final int icon_party_arrow_right = 0x7f0e0912;

  public static final int icon_party_arrow_top = 0x7f0e0913;

  public static final int icon_pay_selected = 0x7f0e0914;

  public static final int icon_pink_vip = 0x7f0e0915;

  public static final int icon_pink_vip_buy = 0x7f0e0916;

  public static final int icon_pink_vip_line_left = 0x7f0e0917;

  public static final int icon_pink_vip_line_right = 0x7f0e0918;

  public static final int icon_pink_vip_right_bottom = 0x7f0e0919;

  public static final int icon_pink_vip_small;

  public static final int icon_pk = 0x7f0e091b;

  public static final int icon_pk_bg = 0x7f0e091c;

  public static final int icon_pk_blue = 0x7f0e091d;

  /**
   * Two-digit padding keeps icon_pk_center_01 to icon_pk_center_15 in numeric order at consecutive
   * values, 0x7f0e091e to 0x7f0e092c. Suffix n maps to 0x7f0e091e + (n - 1); n = 15 gives
   * 0x7f0e091e + 14 = 0x7f0e092c.
   */
  public static final int icon_pk_center_01 = 0x7f0e091e;

  public static final int icon_pk_center_02 = 0x7f0e091f;

  public static final int icon_pk_center_03 = 0x7f0e0920;

  public static final int icon_pk_center_04 = 0x7f0e0921;

  public static final int icon_pk_center_05 = 0x7f0e0922;

  public static final int icon_pk_center_06 = 0x7f0e0923;

  public static final int icon_pk_center_07 = 0x7f0e0924;

  public static final int icon_pk_center_08 = 0x7f0e0925;

  public static final int icon_pk_center_09 = 0x7f0e0926;

  public static final int icon_pk_center_10 = 0x7f0e0927;

  public static final int icon_pk_center_11 = 0x7f0e0928;

  public static final int icon_pk_center_12 = 0x7f0e0929;

  public static final int icon_pk_center_13 = 0x7f0e092a;

  public static final int icon_pk_center_14 = 0x7f0e092b;

  public static final int icon_pk_center_15 = 0x7f0e092c;

  public static final int icon_pk_circle_blue = 0x7f0e092d;

  public static final int icon_pk_circle_red = 0x7f0e092e;

  /**
   * The crown names sort by text, not by rank, giving bronze 0x7f0e092f, gold 0x7f0e0930 and
   * silver 0x7f0e0931. Gold minus bronze is 1 here, while for the seat names it is 2, so one
   * offset cannot be shared between the two sets.
   */
  public static final int icon_pk_crown_bronze = 0x7f0e092f;

  public static final int icon_pk_crown_gold = 0x7f0e0930;

  public static final int icon_pk_crown_silver = 0x7f0e0931;

  public static final int icon_pk_friend = 0x7f0e0932;

  public static final int icon_pk_lightning = 0x7f0e0933;

  public static final int icon_pk_pink = 0x7f0e0934;

  public static final int icon_pk_progress_bg = 0x7f0e0935;

  public static final int icon_pk_random = 0x7f0e0936;

  public static final int icon_pk_regular = 0x7f0e0937;

  public static final int icon_pk_request = 0x7f0e0938;

  public static final int icon_pk_seat_bronze = 0x7f0e0939;

  /**
   * icon_pk_seat_empty sorts between bronze and gold, which pushes gold to 0x7f0e093b and silver
   * to 0x7f0e093c, one step further from bronze than in the crown set.
   */
  public static final int icon_pk_seat_empty = 0x7f0e093a;

  public static final int icon_pk_seat_gold = 0x7f0e093b;

  public static final int icon_pk_seat_silver = 0x7f0e093c;

  /**
   * icon_pk_stream_center_01 to _15 mirror the icon_pk_center run at 0x7f0e093d to 0x7f0e094b, so
   * suffix n maps to 0x7f0e093d + (n - 1). In the values shown, each stream_center entry sits
   * exactly 0x1f above the pk_center entry with the same suffix; for n = 15, 0x7f0e092c + 0x1f =
   * 0x7f0e094b.
   */
  public static final int icon_pk_stream_center_01 = 0x7f0e093d;

  public static final int icon_pk_stream_center_02 = 0x7f0e093e;

  public static final int icon_pk_stream_center_03 = 0x7f0e093f;

  public static final int icon_pk_stream_center_04 = 0x7f0e0940;

  public static final int icon_pk_stream_center_05 = 0x7f0e0941;

  public static final int icon_pk_stream_center_06 = 0x7f0e0942;

  public static final int icon_pk_stream_center_07 = 0x7f0e0943;

  public static final int icon_pk_stream_center_08 = 0x7f0e0944;

  public static final int icon_pk_stream_center_09 = 0x7f0e0945;

  public static final int icon_pk_stream_center_10 = 0x7f0e0946;

  public static final int icon_pk_stream_center_11 = 0x7f0e0947;

  public static final int icon_pk_stream_center_12 = 0x7f0e0948;

  public static final int icon_pk_stream_center_13 = 0x7f0e0949;

  public static final int icon_pk_stream_center_14 = 0x7f0e094a;

  public static final int icon_pk_stream_center_15 = 0x7f0e094b;

  /**
   * icon_pk_time and icon_pk_time_flip are adjacent, 0x7f0e094c and 0x7f0e094d, because the bare
   * name sorts before its suffixed form.
   */
  public static final int icon_pk_time = 0x7f0e094c;

  public static final int icon_pk_time_flip = 0x7f0e094d;

  /**
   * The icon_pk_vs run starts at suffix 00, so suffix n maps straight to 0x7f0e094e + n with no
   * minus one. For n = 7 that gives 0x7f0e0955, the value of icon_pk_vs_07.
   */
  public static final int icon_pk_vs_00 = 0x7f0e094e;

  public static final int icon_pk_vs_01 = 0x7f0e094f;

  public static final int icon_pk_vs_02 = 0x7f0e0950;

  public static final int icon_pk_vs_03 = 0x7f0e0951;

  public static final int icon_pk_vs_04 = 0x7f0e0952;

  public static final int icon_pk_vs_05 = 0x7f0e0953;

  public static final int icon_pk_vs_06 = 0x7f0e0954;

  public static final int icon_pk_vs_07 = 0x7f0e0955;
}
