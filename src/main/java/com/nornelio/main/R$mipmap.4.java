/*
 * Maps each mipmap image name to a fixed int Android resource identifier, so code can refer to an
 * image by a named constant. The class holds only static final fields and cannot be instantiated,
 * so every value is read statically, as in R$mipmap.ic_launcher. Values rise in the character
 * order of the names rather than in any numeric order within the names, and the runs of values
 * have gaps. Because each field is a compile-time constant, Java copies its value into every class
 * that reads it and allows it as a switch case label, so changing a value here takes effect
 * elsewhere only when those readers are compiled again.
 */
package com.nornelio.main;

/**
 * Final together with the private constructor at the end means no instance or subclass can exist;
 * the class is used only as a namespace for its constants.
 */
public final class R$mipmap {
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
