/*
 * Declares a table of named int constants that identify mipmap image resources. Each image gets
 * one public static final int, and the class has no methods and no mutable state. Other code reads
 * a field by name and passes its value to whatever loads the image, so nothing here runs and no
 * call order applies. Initialized values rise in the order the names sort as strings. That
 * ordering lets a numbered series be reached by offset from its first member, as long as the
 * series is zero-padded.
 */
package com.nornelio.main;

/**
 * The class is final, so it cannot be subclassed. Every member is static, so callers use the
 * fields without creating an instance. Every value given here with an initializer is distinct, so
 * such an id maps back to exactly one field name.
 */
public final class R$mipmap {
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
  public static final int icon_play_0;
  public static final int icon_play_1;
  public static final int icon_play_center_hot=0x7f0e095e;
  public static final int icon_play_mic_play=0x7f0e095f;
  public static final int icon_play_mic_stop=0x7f0e0960;
  public static final int icon_poke_free=0x7f0e0961;
  public static final int icon_poke_hi=0x7f0e0962;
  public static final int icon_poke_rose=0x7f0e0963;
  public static final int icon_privite_chat;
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
  public static final int icon_rank_1;
  public static final int icon_rank_2;
  public static final int icon_rank_3;
  public static final int icon_rank_bg_1=0x7f0e096e;
  public static final int icon_recharge_page_money=0x7f0e096f;
  public static final int icon_recharge_top_bg=0x7f0e0970;
  public static final int icon_recommend;
  public static final int icon_recommend_0;
  public static final int icon_record_btn_bg=0x7f0e0973;
  public static final int icon_record_change=0x7f0e0974;
  public static final int icon_record_love;
  public static final int icon_record_pause=0x7f0e0976;
  public static final int icon_record_play;
  public static final int icon_record_smile;
  public static final int icon_record_stop;
  public static final int icon_record_voice_01;
  public static final int icon_record_voice_02;
  public static final int icon_record_voice_03;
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
  public static final int icon_secretary;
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
  public static final int icon_sex_near_female;
  public static final int icon_sex_near_male;
  public static final int icon_sex_near_other;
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
  public static final int icon_silver_add;
  public static final int icon_silver_add_s;
  public static final int icon_silver_bg=0x7f0e09af;
  public static final int icon_silver_sub;
  public static final int icon_silver_sub_s;
  public static final int icon_speaker=0x7f0e09b2;
  /**
   * The three strength steps are consecutive, so step n is 0x7f0e09b2 + n. Step 3 gives
   * 0x7f0e09b5.
   */
  public static final int icon_strength_1=0x7f0e09b3;
  public static final int icon_strength_2=0x7f0e09b4;
  public static final int icon_strength_3=0x7f0e09b5;
  public static final int icon_sub_lottery=0x7f0e09b6;
  public static final int icon_system_identityicon;
  public static final int icon_team;
  /**
   * The user_bottom entries with values run from chat at 0x7f0e09b9 through follow_star at
   * 0x7f0e09be. Each star variant directly follows its base name where both carry a value.
   */
  public static final int icon_user_bottom_chat=0x7f0e09b9;
  public static final int icon_user_bottom_chat_star;
  public static final int icon_user_bottom_editor_star=0x7f0e09bb;
  public static final int icon_user_bottom_editor_voice=0x7f0e09bc;
  public static final int icon_user_bottom_follow=0x7f0e09bd;
  public static final int icon_user_bottom_follow_star=0x7f0e09be;
  public static final int icon_user_bottom_msg;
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
  public static final int icon_user_home_share;
  public static final int icon_user_information_start=0x7f0e09cb;
  public static final int icon_user_instagram;
  public static final int icon_user_instagram_press;
  public static final int icon_user_medal_list=0x7f0e09ce;
  public static final int icon_user_more;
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
  public static final int icon_video_flash_0;
  public static final int icon_video_flash_1;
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
  public static final int icon_vjlabel_add;
  public static final int icon_voice;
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
  public static final int img_indicator;
  public static final int iv_vip=0x7f0e0a5e;
  public static final int kiss=0x7f0e0a5f;
  public static final int last_using=0x7f0e0a60;
  public static final int last_using_top=0x7f0e0a61;
  /**
   * The values of the level_instruct fields are set outside this class, so no offset rule from
   * their neighbours applies to them.
   */
  public static final int level_instruct1;
  public static final int level_instruct2;
  public static final int level_instruct3;
  public static final int level_instruct4;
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
}
