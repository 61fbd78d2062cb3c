/*
 * Holds the integer IDs of the Android mipmap images, one public static final int per image, so
 * that code can refer to an image by a field name instead of a raw number. There are no methods,
 * instances or mutable state, so no call order matters and every field is read statically. The IDs
 * run without gaps and are handed out one per field in the character order of the names, not
 * grouped by feature or by the numbers inside the names. Each field is a compile-time constant, so
 * Java copies its value into every class that reads it, and those classes must be rebuilt together
 * with this one when the values change.
 */
package com.nornelio.show;

/**
 * The final class holds only constants. The values shown climb by exactly one per field, from
 * 0x7f0e03e9 on the first to 0x7f0e0569 on the last. The top byte is the package part and the next
 * byte the resource type, under Android's resource ID layout, which is why all of them share the
 * prefix 0x7f0e.
 */
public final class R$mipmap {
	/**
	 * Only suffixes 20 and 22 of the bronze tier appear here. The four tiers below each have
	 * thirteen entries with suffixes 00, 02, 03, 04 and then even steps up to 22. Suffix and
	 * position therefore differ: diamonds_06 is the fifth diamonds entry, 0x7f0e03eb + 4 =
	 * 0x7f0e03ef.
	 */
	public static final int family_live_bronze_20=0x7f0e03e9;
	public static final int family_live_bronze_22=0x7f0e03ea;
	/**
	 * The diamonds block spans 0x7f0e03eb to 0x7f0e03f7, thirteen IDs. No field has suffix 01 or
	 * 05, so code that picks a frame from a number has to go through a table of these named fields
	 * rather than parse the suffix.
	 */
	public static final int family_live_diamonds_00=0x7f0e03eb;
	public static final int family_live_diamonds_02=0x7f0e03ec;
	public static final int family_live_diamonds_03=0x7f0e03ed;
	public static final int family_live_diamonds_04=0x7f0e03ee;
	public static final int family_live_diamonds_06=0x7f0e03ef;
	public static final int family_live_diamonds_08=0x7f0e03f0;
	public static final int family_live_diamonds_10=0x7f0e03f1;
	public static final int family_live_diamonds_12=0x7f0e03f2;
	public static final int family_live_diamonds_14=0x7f0e03f3;
	public static final int family_live_diamonds_16=0x7f0e03f4;
	public static final int family_live_diamonds_18=0x7f0e03f5;
	public static final int family_live_diamonds_20=0x7f0e03f6;
	public static final int family_live_diamonds_22=0x7f0e03f7;
	/**
	 * gold_00 at 0x7f0e03f8 directly follows diamonds_22 at 0x7f0e03f7. An offset that runs past
	 * the last frame of one tier therefore lands on the first frame of the next tier instead of
	 * failing.
	 */
	public static final int family_live_gold_00=0x7f0e03f8;
	public static final int family_live_gold_02=0x7f0e03f9;
	public static final int family_live_gold_03=0x7f0e03fa;
	public static final int family_live_gold_04=0x7f0e03fb;
	public static final int family_live_gold_06=0x7f0e03fc;
	public static final int family_live_gold_08=0x7f0e03fd;
	public static final int family_live_gold_10=0x7f0e03fe;
	public static final int family_live_gold_12=0x7f0e03ff;
	public static final int family_live_gold_14=0x7f0e0400;
	public static final int family_live_gold_16=0x7f0e0401;
	public static final int family_live_gold_18=0x7f0e0402;
	public static final int family_live_gold_20=0x7f0e0403;
	public static final int family_live_gold_22=0x7f0e0404;
	/**
	 * The king block covers 0x7f0e0405 to 0x7f0e0411. It sits between gold and silver only because
	 * of name order, so the order of the IDs says nothing about any ranking between tiers.
	 */
	public static final int family_live_king_00=0x7f0e0405;
	public static final int family_live_king_02=0x7f0e0406;
	public static final int family_live_king_03=0x7f0e0407;
	public static final int family_live_king_04=0x7f0e0408;
	public static final int family_live_king_06=0x7f0e0409;
	public static final int family_live_king_08=0x7f0e040a;
	public static final int family_live_king_10=0x7f0e040b;
	public static final int family_live_king_12=0x7f0e040c;
	public static final int family_live_king_14=0x7f0e040d;
	public static final int family_live_king_16=0x7f0e040e;
	public static final int family_live_king_18=0x7f0e040f;
	public static final int family_live_king_20=0x7f0e0410;
	public static final int family_live_king_22=0x7f0e0411;
	/**
	 * The silver block is the last tiered run, from 0x7f0e0412 to 0x7f0e041e. The family_ entries
	 * after it are single images rather than numbered sequences.
	 */
	public static final int family_live_silver_00=0x7f0e0412;
	public static final int family_live_silver_02=0x7f0e0413;
	public static final int family_live_silver_03=0x7f0e0414;
	public static final int family_live_silver_04=0x7f0e0415;
	public static final int family_live_silver_06=0x7f0e0416;
	public static final int family_live_silver_08=0x7f0e0417;
	public static final int family_live_silver_10=0x7f0e0418;
	public static final int family_live_silver_12=0x7f0e0419;
	public static final int family_live_silver_14=0x7f0e041a;
	public static final int family_live_silver_16=0x7f0e041b;
	public static final int family_live_silver_18=0x7f0e041c;
	public static final int family_live_silver_20=0x7f0e041d;
	public static final int family_live_silver_22=0x7f0e041e;
	/**
	 * Adding an image whose name sorts before any later field shifts every later ID up by one on
	 * the next build. Stored or hard-coded numbers then point at the wrong image; the field names
	 * keep resolving correctly.
	 */
	public static final int family_my_prestige=0x7f0e041f;
	public static final int family_my_top_bg=0x7f0e0420;
	public static final int family_prestige_bg=0x7f0e0421;
	public static final int family_prestige_update_icon=0x7f0e0422;
	public static final int family_prestige_user_icon=0x7f0e0423;
	public static final int family_push_check=0x7f0e0424;
	public static final int family_push_uncheck=0x7f0e0425;
	public static final int family_remove_like_anchor=0x7f0e0426;
	public static final int family_setting_bottom_bg=0x7f0e0427;
	public static final int family_setting_icon=0x7f0e0428;
	public static final int family_square_bg_banner=0x7f0e0429;
	public static final int family_square_create=0x7f0e042a;
	public static final int family_square_icon_apply=0x7f0e042b;
	public static final int family_square_icon_help=0x7f0e042c;
	public static final int family_square_item_bg=0x7f0e042d;
	public static final int family_square_item_head_apply_blue=0x7f0e042e;
	public static final int family_square_item_head_apply_yellow=0x7f0e042f;
	public static final int family_square_item_head_top1bg=0x7f0e0430;
	public static final int family_square_item_head_top2bg=0x7f0e0431;
	public static final int family_square_item_head_top3bg=0x7f0e0432;
	public static final int family_square_rank_bg=0x7f0e0433;
	public static final int family_square_rank_blue=0x7f0e0434;
	public static final int family_square_rank_bottom_bg=0x7f0e0435;
	public static final int family_super_admin=0x7f0e0436;
	public static final int family_super_admin_bg2=0x7f0e0437;
	/**
	 * frown falls between the family_ and game_ entries purely by name sorting. Neighbouring IDs
	 * here need not belong to the same screen or feature.
	 */
	public static final int frown=0x7f0e0438;
	public static final int game_back=0x7f0e0439;
	public static final int game_center_coin_bg=0x7f0e043a;
	public static final int game_center_gold=0x7f0e043b;
	public static final int game_fruit_no_net_bg=0x7f0e043c;
	public static final int game_gold_bg=0x7f0e043d;
	public static final int game_gold_icon=0x7f0e043e;
	public static final int game_gold_item_bg=0x7f0e043f;
	public static final int game_guess_size_most_bets_bg=0x7f0e0440;
	public static final int game_guess_size_most_bets_bt_bg=0x7f0e0441;
	public static final int game_guess_size_record_new=0x7f0e0442;
	public static final int game_hot_icon=0x7f0e0443;
	public static final int game_sliver_item_bg=0x7f0e0444;
	/**
	 * The three star images have separate, adjacent IDs with suffixes half, s and u. Callers pick
	 * one by field name, since the suffixes carry no numeric order.
	 */
	public static final int game_star_half=0x7f0e0445;
	public static final int game_star_s=0x7f0e0446;
	public static final int game_star_u=0x7f0e0447;
	public static final int game_wooden_recharge=0x7f0e0448;
	public static final int gift_global=0x7f0e0449;
	public static final int gift_global_tag=0x7f0e044a;
	public static final int gift_headline_gift_icon=0x7f0e044b;
	public static final int gift_luck=0x7f0e044c;
	public static final int gift_luck_tag=0x7f0e044d;
	public static final int gift_noble=0x7f0e044e;
	public static final int gift_privilege=0x7f0e044f;
	public static final int gift_privilege_lock=0x7f0e0450;
	public static final int gift_privilege_tag=0x7f0e0451;
	public static final int gift_sticker=0x7f0e0452;
	public static final int gift_wall_help_left=0x7f0e0453;
	public static final int gift_wall_help_right=0x7f0e0454;
	public static final int gift_wall_naming_left=0x7f0e0455;
	public static final int gift_wall_naming_right=0x7f0e0456;
	public static final int gift_wall_top1=0x7f0e0457;
	public static final int global_gift_anim=0x7f0e0458;
	/**
	 * The global_icon_ names sort as text, so global_icon_0 + 1 gives global_icon_10, not
	 * global_icon_2. The 23 frames 0 to 44 in steps of two occupy 0x7f0e0459 to 0x7f0e046f in the
	 * order 0, 10, 12 … 18, 2, 20 … 38, 4, 40, 42, 44, 6, 8.
	 */
	public static final int global_icon_0=0x7f0e0459;
	public static final int global_icon_10=0x7f0e045a;
	public static final int global_icon_12=0x7f0e045b;
	public static final int global_icon_14=0x7f0e045c;
	public static final int global_icon_16=0x7f0e045d;
	public static final int global_icon_18=0x7f0e045e;
	/**
	 * global_icon_2 at 0x7f0e045f sits between global_icon_18 and global_icon_20. An animation
	 * stepping through IDs by arithmetic would show the frames out of numeric order.
	 */
	public static final int global_icon_2=0x7f0e045f;
	public static final int global_icon_20=0x7f0e0460;
	public static final int global_icon_22=0x7f0e0461;
	public static final int global_icon_24=0x7f0e0462;
	public static final int global_icon_26=0x7f0e0463;
	public static final int global_icon_28=0x7f0e0464;
	public static final int global_icon_30=0x7f0e0465;
	public static final int global_icon_32=0x7f0e0466;
	public static final int global_icon_34=0x7f0e0467;
	public static final int global_icon_36=0x7f0e0468;
	public static final int global_icon_38=0x7f0e0469;
	/**
	 * global_icon_4 at 0x7f0e046a follows global_icon_38. global_icon_6 and global_icon_8 come
	 * last, after global_icon_44.
	 */
	public static final int global_icon_4=0x7f0e046a;
	public static final int global_icon_40=0x7f0e046b;
	public static final int global_icon_42=0x7f0e046c;
	public static final int global_icon_44=0x7f0e046d;
	public static final int global_icon_6=0x7f0e046e;
	public static final int global_icon_8=0x7f0e046f;
	public static final int global_rea_pack_bg=0x7f0e0470;
	public static final int global_red_pcak=0x7f0e0471;
	public static final int global_win_hour_list_bg=0x7f0e0472;
	public static final int greedy_00000=0x7f0e0473;
	public static final int greedy_score_bg=0x7f0e0474;
	/**
	 * The two-digit zero padding makes name order match number order for guard_heart_01 to
	 * guard_heart_20. In this listing heart n is therefore 0x7f0e0475 + (n − 1); for example heart
	 * 10 is 0x7f0e047e.
	 */
	public static final int guard_heart_01=0x7f0e0475;
	public static final int guard_heart_02=0x7f0e0476;
	public static final int guard_heart_03=0x7f0e0477;
	public static final int guard_heart_04=0x7f0e0478;
	public static final int guard_heart_05=0x7f0e0479;
	public static final int guard_heart_06=0x7f0e047a;
	public static final int guard_heart_07=0x7f0e047b;
	public static final int guard_heart_08=0x7f0e047c;
	public static final int guard_heart_09=0x7f0e047d;
	public static final int guard_heart_10=0x7f0e047e;
	public static final int guard_heart_11=0x7f0e047f;
	public static final int guard_heart_12=0x7f0e0480;
	public static final int guard_heart_13=0x7f0e0481;
	public static final int guard_heart_14=0x7f0e0482;
	public static final int guard_heart_15=0x7f0e0483;
	public static final int guard_heart_16=0x7f0e0484;
	public static final int guard_heart_17=0x7f0e0485;
	public static final int guard_heart_18=0x7f0e0486;
	public static final int guard_heart_19=0x7f0e0487;
	public static final int guard_heart_20=0x7f0e0488;
	/**
	 * guard_wing_01 to guard_wing_20 are padded the same way and follow the hearts directly. Wing
	 * n is 0x7f0e0489 + (n − 1), so wing 20 is 0x7f0e049c.
	 */
	public static final int guard_wing_01=0x7f0e0489;
	public static final int guard_wing_02=0x7f0e048a;
	public static final int guard_wing_03=0x7f0e048b;
	public static final int guard_wing_04=0x7f0e048c;
	public static final int guard_wing_05=0x7f0e048d;
	public static final int guard_wing_06=0x7f0e048e;
	public static final int guard_wing_07=0x7f0e048f;
	public static final int guard_wing_08=0x7f0e0490;
	public static final int guard_wing_09=0x7f0e0491;
	public static final int guard_wing_10=0x7f0e0492;
	public static final int guard_wing_11=0x7f0e0493;
	public static final int guard_wing_12=0x7f0e0494;
	public static final int guard_wing_13=0x7f0e0495;
	public static final int guard_wing_14=0x7f0e0496;
	public static final int guard_wing_15=0x7f0e0497;
	public static final int guard_wing_16=0x7f0e0498;
	public static final int guard_wing_17=0x7f0e0499;
	public static final int guard_wing_18=0x7f0e049a;
	public static final int guard_wing_19=0x7f0e049b;
	public static final int guard_wing_20=0x7f0e049c;
	public static final int haughty=0x7f0e049d;
	public static final int head1=0x7f0e049e;
	public static final int hour_list_rule_img1=0x7f0e049f;
	public static final int hour_list_rule_img2=0x7f0e04a0;
	public static final int ic_arrow_down=0x7f0e04a1;
	public static final int ic_arrow_right=0x7f0e04a2;
	public static final int ic_bg_first_charge_pop=0x7f0e04a3;
	/**
	 * ic_bigwin_00000 is followed by ic_bigwin_00000_00001 through _00013, because the longer
	 * names sort right after it. That makes fourteen IDs from 0x7f0e04a4 to 0x7f0e04b1, with frame
	 * k at 0x7f0e04a4 + k.
	 */
	public static final int ic_bigwin_00000=0x7f0e04a4;
	public static final int ic_bigwin_00000_00001=0x7f0e04a5;
	public static final int ic_bigwin_00000_00002=0x7f0e04a6;
	public static final int ic_bigwin_00000_00003=0x7f0e04a7;
	public static final int ic_bigwin_00000_00004=0x7f0e04a8;
	public static final int ic_bigwin_00000_00005=0x7f0e04a9;
	public static final int ic_bigwin_00000_00006=0x7f0e04aa;
	public static final int ic_bigwin_00000_00007=0x7f0e04ab;
	public static final int ic_bigwin_00000_00008=0x7f0e04ac;
	public static final int ic_bigwin_00000_00009=0x7f0e04ad;
	public static final int ic_bigwin_00000_00010=0x7f0e04ae;
	public static final int ic_bigwin_00000_00011=0x7f0e04af;
	public static final int ic_bigwin_00000_00012=0x7f0e04b0;
	public static final int ic_bigwin_00000_00013=0x7f0e04b1;
	public static final int ic_btn_charge_select=0x7f0e04b2;
	public static final int ic_btn_charge_sure=0x7f0e04b3;
	public static final int ic_chat_close=0x7f0e04b4;
	public static final int ic_chat_more=0x7f0e04b5;
	public static final int ic_chat_open=0x7f0e04b6;
	/**
	 * The three plain head IDs (0x7f0e04b7 to 0x7f0e04b9) and the three new ones (0x7f0e04ba to
	 * 0x7f0e04bc) are adjacent triples. Letters sort after digits, which puts the new set second.
	 */
	public static final int ic_contribute_head_1=0x7f0e04b7;
	public static final int ic_contribute_head_2=0x7f0e04b8;
	public static final int ic_contribute_head_3=0x7f0e04b9;
	public static final int ic_contribute_head_new1=0x7f0e04ba;
	public static final int ic_contribute_head_new2=0x7f0e04bb;
	public static final int ic_contribute_head_new3=0x7f0e04bc;
	public static final int ic_county_more=0x7f0e04bd;
	public static final int ic_demain_me=0x7f0e04be;
	public static final int ic_down_black=0x7f0e04bf;
	public static final int ic_down_white=0x7f0e04c0;
	public static final int ic_egg=0x7f0e04c1;
	public static final int ic_facebook_round=0x7f0e04c2;
	public static final int ic_first_charge=0x7f0e04c3;
	public static final int ic_first_charge_ques=0x7f0e04c4;
	public static final int ic_first_recharge_gift=0x7f0e04c5;
	public static final int ic_first_recharge_live=0x7f0e04c6;
	public static final int ic_follow_btn_bg=0x7f0e04c7;
	/**
	 * The ic_friut_line_ names sort before every ic_fruit_ name. These IDs therefore sit apart
	 * from the ic_fruit_line_ block further down, and the four avatars run 0x7f0e04c8 to
	 * 0x7f0e04cb.
	 */
	public static final int ic_friut_line_avatar1=0x7f0e04c8;
	public static final int ic_friut_line_avatar2=0x7f0e04c9;
	public static final int ic_friut_line_avatar3=0x7f0e04ca;
	public static final int ic_friut_line_avatar4=0x7f0e04cb;
	public static final int ic_friut_line_colossal=0x7f0e04cc;
	public static final int ic_friut_line_free=0x7f0e04cd;
	public static final int ic_friut_line_jackpot=0x7f0e04ce;
	/**
	 * The numbered jackpot0 to jackpot4 run 0x7f0e04cf to 0x7f0e04d3. The unnumbered jackpot comes
	 * just before them and jackpot_normal just after, so jackpot n is 0x7f0e04cf + n.
	 */
	public static final int ic_friut_line_jackpot0=0x7f0e04cf;
	public static final int ic_friut_line_jackpot1=0x7f0e04d0;
	public static final int ic_friut_line_jackpot2=0x7f0e04d1;
	public static final int ic_friut_line_jackpot3=0x7f0e04d2;
	public static final int ic_friut_line_jackpot4=0x7f0e04d3;
	public static final int ic_friut_line_jackpot_normal=0x7f0e04d4;
	public static final int ic_friut_line_mega=0x7f0e04d5;
	public static final int ic_fruit_all=0x7f0e04d6;
	public static final int ic_fruit_auto=0x7f0e04d7;
	public static final int ic_fruit_auto_btn=0x7f0e04d8;
	public static final int ic_fruit_auto_select=0x7f0e04d9;
	public static final int ic_fruit_bar=0x7f0e04da;
	/**
	 * bar100 comes before bar50 because the character 1 sorts before 5. The ID order here is the
	 * reverse of the numbers in the names.
	 */
	public static final int ic_fruit_bar100=0x7f0e04db;
	public static final int ic_fruit_bar50=0x7f0e04dc;
	/**
	 * The eight frames ic_fruit_bet_00000 to _00007 are zero-padded and contiguous. Frame k is
	 * 0x7f0e04dd + k, ending at 0x7f0e04e4.
	 */
	public static final int ic_fruit_bet_00000=0x7f0e04dd;
	public static final int ic_fruit_bet_00001=0x7f0e04de;
	public static final int ic_fruit_bet_00002=0x7f0e04df;
	public static final int ic_fruit_bet_00003=0x7f0e04e0;
	public static final int ic_fruit_bet_00004=0x7f0e04e1;
	public static final int ic_fruit_bet_00005=0x7f0e04e2;
	public static final int ic_fruit_bet_00006=0x7f0e04e3;
	public static final int ic_fruit_bet_00007=0x7f0e04e4;
	public static final int ic_fruit_bg=0x7f0e04e5;
	public static final int ic_fruit_cherry=0x7f0e04e6;
	public static final int ic_fruit_damind_down=0x7f0e04e7;
	public static final int ic_fruit_damind_up=0x7f0e04e8;
	public static final int ic_fruit_demind_bg=0x7f0e04e9;
	public static final int ic_fruit_eggplant=0x7f0e04ea;
	public static final int ic_fruit_go=0x7f0e04eb;
	public static final int ic_fruit_item_bg=0x7f0e04ec;
	public static final int ic_fruit_king=0x7f0e04ed;
	public static final int ic_fruit_lemon=0x7f0e04ee;
	/**
	 * Text ordering puts line_10 (0x7f0e04ef) and line_20 (0x7f0e04f0) before line_3 (0x7f0e04f1).
	 * Line_3 to line_9 then run contiguously up to 0x7f0e04f7, so a line count must be mapped to
	 * its field, not added to a base.
	 */
	public static final int ic_fruit_line_10=0x7f0e04ef;
	public static final int ic_fruit_line_20=0x7f0e04f0;
	public static final int ic_fruit_line_3=0x7f0e04f1;
	public static final int ic_fruit_line_4=0x7f0e04f2;
	public static final int ic_fruit_line_5=0x7f0e04f3;
	public static final int ic_fruit_line_6=0x7f0e04f4;
	public static final int ic_fruit_line_7=0x7f0e04f5;
	public static final int ic_fruit_line_8=0x7f0e04f6;
	public static final int ic_fruit_line_9=0x7f0e04f7;
	public static final int ic_fruit_line_add=0x7f0e04f8;
	public static final int ic_fruit_line_auto_bg=0x7f0e04f9;
	public static final int ic_fruit_line_avatar_defult=0x7f0e04fa;
	public static final int ic_fruit_line_bg=0x7f0e04fb;
	public static final int ic_fruit_line_big=0x7f0e04fc;
	public static final int ic_fruit_line_charge=0x7f0e04fd;
	public static final int ic_fruit_line_cherry=0x7f0e04fe;
	public static final int ic_fruit_line_delete=0x7f0e04ff;
	public static final int ic_fruit_line_free=0x7f0e0500;
	public static final int ic_fruit_line_grade_bg=0x7f0e0501;
	public static final int ic_fruit_line_grape=0x7f0e0502;
	public static final int ic_fruit_line_kiwi=0x7f0e0503;
	public static final int ic_fruit_line_mic=0x7f0e0504;
	public static final int ic_fruit_line_mic_off=0x7f0e0505;
	public static final int ic_fruit_line_mini=0x7f0e0506;
	public static final int ic_fruit_line_orange=0x7f0e0507;
	public static final int ic_fruit_line_request=0x7f0e0508;
	public static final int ic_fruit_line_roultte_bg=0x7f0e0509;
	public static final int ic_fruit_line_spin=0x7f0e050a;
	public static final int ic_fruit_line_stop=0x7f0e050b;
	public static final int ic_fruit_line_strawberry=0x7f0e050c;
	public static final int ic_fruit_line_waterlemon=0x7f0e050d;
	public static final int ic_fruit_line_wild=0x7f0e050e;
	public static final int ic_fruit_luck=0x7f0e050f;
	public static final int ic_fruit_mic=0x7f0e0510;
	public static final int ic_fruit_mic_close=0x7f0e0511;
	public static final int ic_fruit_result_bg=0x7f0e0512;
	public static final int ic_fruit_ring=0x7f0e0513;
	public static final int ic_fruit_score=0x7f0e0514;
	public static final int ic_fruit_score_bg=0x7f0e0515;
	public static final int ic_fruit_score_mind=0x7f0e0516;
	public static final int ic_fruit_select=0x7f0e0517;
	public static final int ic_fruit_seven=0x7f0e0518;
	public static final int ic_fruit_seven3=0x7f0e0519;
	public static final int ic_fruit_undo=0x7f0e051a;
	public static final int ic_fruit_watermelon=0x7f0e051b;
	public static final int ic_fruit_x3=0x7f0e051c;
	/**
	 * The six 3d dice faces are contiguous, with face n at 0x7f0e051d + (n − 1), so face 6 is
	 * 0x7f0e0522.
	 */
	public static final int ic_game_3d_dice1=0x7f0e051d;
	public static final int ic_game_3d_dice2=0x7f0e051e;
	public static final int ic_game_3d_dice3=0x7f0e051f;
	public static final int ic_game_3d_dice4=0x7f0e0520;
	public static final int ic_game_3d_dice5=0x7f0e0521;
	public static final int ic_game_3d_dice6=0x7f0e0522;
	public static final int ic_game_add_silver_coin=0x7f0e0523;
	public static final int ic_game_center_egg=0x7f0e0524;
	public static final int ic_game_center_fruit=0x7f0e0525;
	public static final int ic_game_center_greedy=0x7f0e0526;
	public static final int ic_game_center_size=0x7f0e0527;
	/**
	 * The coin names sort as text: 10, 100, 10k, 1k. This puts 10k at 0x7f0e052a before 1k at
	 * 0x7f0e052b, opposite to their face values.
	 */
	public static final int ic_game_coin10=0x7f0e0528;
	public static final int ic_game_coin100=0x7f0e0529;
	public static final int ic_game_coin10k=0x7f0e052a;
	public static final int ic_game_coin1k=0x7f0e052b;
	public static final int ic_game_coin_select_top=0x7f0e052c;
	public static final int ic_game_continued_investment=0x7f0e052d;
	public static final int ic_game_continued_investment_un=0x7f0e052e;
	/**
	 * The flat dice faces start at 0x7f0e052f, eighteen IDs after the 3d set. Face n of one set
	 * must never be derived from the other set's base.
	 */
	public static final int ic_game_dice1=0x7f0e052f;
	public static final int ic_game_dice2=0x7f0e0530;
	public static final int ic_game_dice3=0x7f0e0531;
	public static final int ic_game_dice4=0x7f0e0532;
	public static final int ic_game_dice5=0x7f0e0533;
	public static final int ic_game_dice6=0x7f0e0534;
	public static final int ic_game_dice_cup_open=0x7f0e0535;
	public static final int ic_game_dice_cup_un_open=0x7f0e0536;
	public static final int ic_game_guess_size_bottom_bg=0x7f0e0537;
	public static final int ic_game_guess_size_new_bg=0x7f0e0538;
	public static final int ic_game_guess_size_right_bg=0x7f0e0539;
	public static final int ic_game_guess_size_top_bg_line=0x7f0e053a;
	/**
	 * ic_game_jackpot_00000 to _00013 are fourteen contiguous frames. Frame k is 0x7f0e053b + k,
	 * so frame 13 is 0x7f0e0548.
	 */
	public static final int ic_game_jackpot_00000=0x7f0e053b;
	public static final int ic_game_jackpot_00001=0x7f0e053c;
	public static final int ic_game_jackpot_00002=0x7f0e053d;
	public static final int ic_game_jackpot_00003=0x7f0e053e;
	public static final int ic_game_jackpot_00004=0x7f0e053f;
	public static final int ic_game_jackpot_00005=0x7f0e0540;
	public static final int ic_game_jackpot_00006=0x7f0e0541;
	public static final int ic_game_jackpot_00007=0x7f0e0542;
	public static final int ic_game_jackpot_00008=0x7f0e0543;
	public static final int ic_game_jackpot_00009=0x7f0e0544;
	public static final int ic_game_jackpot_00010=0x7f0e0545;
	public static final int ic_game_jackpot_00011=0x7f0e0546;
	public static final int ic_game_jackpot_00012=0x7f0e0547;
	public static final int ic_game_jackpot_00013=0x7f0e0548;
	public static final int ic_game_jackpot_big_bg=0x7f0e0549;
	public static final int ic_game_jackpot_free_bg=0x7f0e054a;
	public static final int ic_game_jackpot_pop_bg=0x7f0e054b;
	/**
	 * The nine ruby images 0 to 8 are contiguous, with ruby n at 0x7f0e054c + n, ending at
	 * 0x7f0e0554.
	 */
	public static final int ic_game_jackpot_ruby_0=0x7f0e054c;
	public static final int ic_game_jackpot_ruby_1=0x7f0e054d;
	public static final int ic_game_jackpot_ruby_2=0x7f0e054e;
	public static final int ic_game_jackpot_ruby_3=0x7f0e054f;
	public static final int ic_game_jackpot_ruby_4=0x7f0e0550;
	public static final int ic_game_jackpot_ruby_5=0x7f0e0551;
	public static final int ic_game_jackpot_ruby_6=0x7f0e0552;
	public static final int ic_game_jackpot_ruby_7=0x7f0e0553;
	public static final int ic_game_jackpot_ruby_8=0x7f0e0554;
	public static final int ic_game_jackpot_rule_bg=0x7f0e0555;
	public static final int ic_game_jackpot_rule_close=0x7f0e0556;
	public static final int ic_game_jackpot_text=0x7f0e0557;
	public static final int ic_game_players_bg=0x7f0e0558;
	public static final int ic_game_roulette_bottom_bg=0x7f0e0559;
	public static final int ic_game_roulette_right_bg=0x7f0e055a;
	public static final int ic_game_roulette_top_bg_line=0x7f0e055b;
	public static final int ic_game_silver_coin=0x7f0e055c;
	/**
	 * The bg_a, bg_b and bg_c IDs are consecutive (0x7f0e055d to 0x7f0e055f). The bottom_bg name
	 * follows them and breaks the run.
	 */
	public static final int ic_game_three_cards_bg_a=0x7f0e055d;
	public static final int ic_game_three_cards_bg_b=0x7f0e055e;
	public static final int ic_game_three_cards_bg_c=0x7f0e055f;
	public static final int ic_game_three_cards_bottom_bg=0x7f0e0560;
	/**
	 * new_bg sorts between new_b and new_c. This gives new_a 0x7f0e0561, new_b 0x7f0e0562, new_bg
	 * 0x7f0e0563 and new_c 0x7f0e0564, so new_c is not new_a + 2.
	 */
	public static final int ic_game_three_cards_new_a=0x7f0e0561;
	public static final int ic_game_three_cards_new_b=0x7f0e0562;
	public static final int ic_game_three_cards_new_bg=0x7f0e0563;
	public static final int ic_game_three_cards_new_c=0x7f0e0564;
	/**
	 * numbg_a to numbg_c are consecutive again, at 0x7f0e0565 to 0x7f0e0567.
	 */
	public static final int ic_game_three_cards_numbg_a=0x7f0e0565;
	public static final int ic_game_three_cards_numbg_b=0x7f0e0566;
	public static final int ic_game_three_cards_numbg_c=0x7f0e0567;
	public static final int ic_game_three_cards_right_bg=0x7f0e0568;
	/**
	 * The last ID shown is 0x7f0e0569. An image added with a name sorting after this one would
	 * take the next number without moving any existing ID; any name that sorts earlier renumbers
	 * everything after it.
	 */
	public static final int ic_game_three_cards_top_bg_line=0x7f0e0569;
}
