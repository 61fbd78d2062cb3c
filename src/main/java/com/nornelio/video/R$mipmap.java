/*
 * Holds the integer ids that Android assigns to this package's mipmap images, one public static
 * final int per image, so other code can refer to an image by number. Nothing here runs logic.
 * Most fields have constant initializers that javac copies into each caller, while a few are blank
 * finals that the static block fills in when the class is first initialized. Every value shares
 * the upper half 0x7f0e and differs only in the low 16 bits. The numbers follow the text order of
 * the names rather than any numeric suffix, so callers should refer to fields by name.
 */
package com.nornelio.video;

/**
 * Declared at top level under the name R$mipmap, so Java source must spell it with the dollar
 * sign; the dotted form R.mipmap would instead name a nested class of some class R. Being final,
 * it cannot be extended. It has no instance fields or methods, so every use is a static read:
 * R$mipmap.face_001, for example, yields 0x7f0e036a.
 */
public final class R$mipmap {
	/**
	 * Under the Android id layout 0xPPTTEEEE, 0x7f0e0000 splits into package byte 0x7f, type byte
	 * 0x0e and entry 0x0000, and every field below keeps the same 0x7f0e top half. All values are
	 * therefore positive ints from 2,131,623,936 (0x7f0e0000) to 2,131,626,914 (0x7f0e0ba2, the
	 * last field), well under Integer.MAX_VALUE. None equals 0, so a caller that uses 0 to mean no
	 * image cannot collide with any entry here.
	 */
	public static final int angel_center_atime=0x7f0e0000;
	public static final int angel_center_card=0x7f0e0001;
	public static final int angel_center_diamond=0x7f0e0002;
	public static final int angel_center_vtime=0x7f0e0003;
	/**
	 * The entry jumps from 0x0003 above to 0x0006 here, and such jumps recur all through the
	 * class, so the values are not a dense range. Code must not step from one id to the next by
	 * adding 1 outside a run it has checked. A loop from 0x7f0e0000 to 0x7f0e0ba2 would visit
	 * numbers that match no field in this class.
	 */
	public static final int arrow_white_left=0x7f0e0006;
	/**
	 * The plain and _gold variants sit at adjacent entries 0x0009 and 0x000a only because their
	 * names sort next to each other. Renaming either one could move it, so code choosing between
	 * the two should return the named field rather than add 1 to bg_auth.
	 */
	public static final int bg_auth=0x7f0e0009;
	public static final int bg_auth_gold=0x7f0e000a;
	public static final int bg_blur_1=0x7f0e000b;
	public static final int bg_blur_2=0x7f0e000c;
	/**
	 * The three bg_chat_ entries hold 0x0013 to 0x0015 in name order: system before user, and card
	 * before con. The same name order decides placement in every run in this class.
	 */
	public static final int bg_chat_system_card=0x7f0e0013;
	public static final int bg_chat_user_card=0x7f0e0014;
	public static final int bg_chat_user_con=0x7f0e0015;
	/**
	 * The five bg_family_level_ names sort alphabetically as five, four, one, three, two, so the
	 * ids 0x0025 to 0x0029 run in that order: one is 0x0027, two is 0x0029 and three is 0x0028. A
	 * level number therefore cannot be turned into an id by an offset; a mapping has to name each
	 * field per level.
	 */
	public static final int bg_family_level_five=0x7f0e0025;
	public static final int bg_family_level_four=0x7f0e0026;
	public static final int bg_family_level_one=0x7f0e0027;
	public static final int bg_family_level_three=0x7f0e0028;
	public static final int bg_family_level_two=0x7f0e0029;
	/**
	 * The name is used exactly as spelled. Fields are resolved by name at build time, so a caller
	 * with a different spelling gets a compile error rather than a wrong image.
	 */
	public static final int bg_hight_id=0x7f0e005c;
	public static final int bg_load_failure=0x7f0e0072;
	public static final int bg_main_item_bottom=0x7f0e0073;
	/**
	 * Thirteen ids, 0x01c3 to 0x01cf, cover the level_1 names, and the numeric suffix sorts as
	 * text: _1_10 is 0x01c3, while _1_5 is 0x01cd and _1_9 is 0x01cf. The suffixes present are 5,
	 * 7, 9, 10 to 15, 17, 19, 21 and 23, so a value such as 6 or 16 has no field at level 1. Code
	 * that builds the choice from two numbers must decide what to do when the pair has no entry.
	 */
	public static final int bg_noble_frame_level_1_10=0x7f0e01c3;
	public static final int bg_noble_frame_level_1_11=0x7f0e01c4;
	public static final int bg_noble_frame_level_1_12=0x7f0e01c5;
	public static final int bg_noble_frame_level_1_13=0x7f0e01c6;
	public static final int bg_noble_frame_level_1_14=0x7f0e01c7;
	public static final int bg_noble_frame_level_1_15=0x7f0e01c8;
	public static final int bg_noble_frame_level_1_17=0x7f0e01c9;
	public static final int bg_noble_frame_level_1_19=0x7f0e01ca;
	public static final int bg_noble_frame_level_1_21=0x7f0e01cb;
	public static final int bg_noble_frame_level_1_23=0x7f0e01cc;
	public static final int bg_noble_frame_level_1_5=0x7f0e01cd;
	public static final int bg_noble_frame_level_1_7=0x7f0e01ce;
	public static final int bg_noble_frame_level_1_9=0x7f0e01cf;
	/**
	 * Every level block holds exactly thirteen entries, so each starts 13 after the previous one:
	 * level 2 begins at 0x01c3 + 13 = 0x01d0, and level 7 at 0x01c3 + 6 × 13 = 0x0211. The suffix
	 * sets differ between levels, though. Level 2 has _2_16 and no _2_14, so the fifth entry is
	 * _1_14 (0x01c7) at level 1 but _2_15 (0x01d4) at level 2. A position within one level does
	 * not carry over to another.
	 */
	public static final int bg_noble_frame_level_2_10=0x7f0e01d0;
	public static final int bg_noble_frame_level_2_11=0x7f0e01d1;
	public static final int bg_noble_frame_level_2_12=0x7f0e01d2;
	public static final int bg_noble_frame_level_2_13=0x7f0e01d3;
	public static final int bg_noble_frame_level_2_15=0x7f0e01d4;
	public static final int bg_noble_frame_level_2_16=0x7f0e01d5;
	public static final int bg_noble_frame_level_2_17=0x7f0e01d6;
	public static final int bg_noble_frame_level_2_19=0x7f0e01d7;
	public static final int bg_noble_frame_level_2_21=0x7f0e01d8;
	public static final int bg_noble_frame_level_2_23=0x7f0e01d9;
	public static final int bg_noble_frame_level_2_5=0x7f0e01da;
	public static final int bg_noble_frame_level_2_7=0x7f0e01db;
	public static final int bg_noble_frame_level_2_9=0x7f0e01dc;
	/**
	 * Level 3 shifts the other way, carrying _3_14 and _3_16 but no _3_13, so 0x01e0 is _3_14.
	 * Read each level's list field by field before assuming that a suffix valid at one level
	 * exists at another.
	 */
	public static final int bg_noble_frame_level_3_10=0x7f0e01dd;
	public static final int bg_noble_frame_level_3_11=0x7f0e01de;
	public static final int bg_noble_frame_level_3_12=0x7f0e01df;
	public static final int bg_noble_frame_level_3_14=0x7f0e01e0;
	public static final int bg_noble_frame_level_3_15=0x7f0e01e1;
	public static final int bg_noble_frame_level_3_16=0x7f0e01e2;
	public static final int bg_noble_frame_level_3_17=0x7f0e01e3;
	public static final int bg_noble_frame_level_3_19=0x7f0e01e4;
	public static final int bg_noble_frame_level_3_21=0x7f0e01e5;
	public static final int bg_noble_frame_level_3_23=0x7f0e01e6;
	public static final int bg_noble_frame_level_3_5=0x7f0e01e7;
	public static final int bg_noble_frame_level_3_7=0x7f0e01e8;
	public static final int bg_noble_frame_level_3_9=0x7f0e01e9;
	/**
	 * Levels 4, 5 and 6 share the suffix set 5, 7, 9, 10 to 17, 19 and 21. None of them has a _23
	 * entry, which levels 1, 2, 3 and 7 all have, so a request for level 4 with suffix 23 has no
	 * field to return.
	 */
	public static final int bg_noble_frame_level_4_10=0x7f0e01ea;
	public static final int bg_noble_frame_level_4_11=0x7f0e01eb;
	public static final int bg_noble_frame_level_4_12=0x7f0e01ec;
	public static final int bg_noble_frame_level_4_13=0x7f0e01ed;
	public static final int bg_noble_frame_level_4_14=0x7f0e01ee;
	public static final int bg_noble_frame_level_4_15=0x7f0e01ef;
	public static final int bg_noble_frame_level_4_16=0x7f0e01f0;
	public static final int bg_noble_frame_level_4_17=0x7f0e01f1;
	public static final int bg_noble_frame_level_4_19=0x7f0e01f2;
	public static final int bg_noble_frame_level_4_21=0x7f0e01f3;
	public static final int bg_noble_frame_level_4_5=0x7f0e01f4;
	public static final int bg_noble_frame_level_4_7=0x7f0e01f5;
	public static final int bg_noble_frame_level_4_9=0x7f0e01f6;
	public static final int bg_noble_frame_level_5_10=0x7f0e01f7;
	public static final int bg_noble_frame_level_5_11=0x7f0e01f8;
	public static final int bg_noble_frame_level_5_12=0x7f0e01f9;
	public static final int bg_noble_frame_level_5_13=0x7f0e01fa;
	public static final int bg_noble_frame_level_5_14=0x7f0e01fb;
	public static final int bg_noble_frame_level_5_15=0x7f0e01fc;
	public static final int bg_noble_frame_level_5_16=0x7f0e01fd;
	public static final int bg_noble_frame_level_5_17=0x7f0e01fe;
	public static final int bg_noble_frame_level_5_19=0x7f0e01ff;
	public static final int bg_noble_frame_level_5_21=0x7f0e0200;
	public static final int bg_noble_frame_level_5_5=0x7f0e0201;
	public static final int bg_noble_frame_level_5_7=0x7f0e0202;
	public static final int bg_noble_frame_level_5_9=0x7f0e0203;
	public static final int bg_noble_frame_level_6_10=0x7f0e0204;
	public static final int bg_noble_frame_level_6_11=0x7f0e0205;
	public static final int bg_noble_frame_level_6_12=0x7f0e0206;
	public static final int bg_noble_frame_level_6_13=0x7f0e0207;
	public static final int bg_noble_frame_level_6_14=0x7f0e0208;
	public static final int bg_noble_frame_level_6_15=0x7f0e0209;
	public static final int bg_noble_frame_level_6_16=0x7f0e020a;
	public static final int bg_noble_frame_level_6_17=0x7f0e020b;
	public static final int bg_noble_frame_level_6_19=0x7f0e020c;
	public static final int bg_noble_frame_level_6_21=0x7f0e020d;
	public static final int bg_noble_frame_level_6_5=0x7f0e020e;
	public static final int bg_noble_frame_level_6_7=0x7f0e020f;
	public static final int bg_noble_frame_level_6_9=0x7f0e0210;
	/**
	 * Level 7, the last block, runs 0x0211 to 0x021d. It drops _7_16 and keeps _7_23, so its
	 * suffix set matches level 1 exactly. The next field, bg_pk_left, jumps to 0x02d2.
	 */
	public static final int bg_noble_frame_level_7_10=0x7f0e0211;
	public static final int bg_noble_frame_level_7_11=0x7f0e0212;
	public static final int bg_noble_frame_level_7_12=0x7f0e0213;
	public static final int bg_noble_frame_level_7_13=0x7f0e0214;
	public static final int bg_noble_frame_level_7_14=0x7f0e0215;
	public static final int bg_noble_frame_level_7_15=0x7f0e0216;
	public static final int bg_noble_frame_level_7_17=0x7f0e0217;
	public static final int bg_noble_frame_level_7_19=0x7f0e0218;
	public static final int bg_noble_frame_level_7_21=0x7f0e0219;
	public static final int bg_noble_frame_level_7_23=0x7f0e021a;
	public static final int bg_noble_frame_level_7_5=0x7f0e021b;
	public static final int bg_noble_frame_level_7_7=0x7f0e021c;
	public static final int bg_noble_frame_level_7_9=0x7f0e021d;
	/**
	 * These three take 0x02d2 to 0x02d4 in name order, which places main between left and right;
	 * that placement comes from the alphabet alone.
	 */
	public static final int bg_pk_left=0x7f0e02d2;
	public static final int bg_pk_main=0x7f0e02d3;
	public static final int bg_pk_right=0x7f0e02d4;
	public static final int bg_red_result=0x7f0e02d8;
	public static final int bg_red_send=0x7f0e02d9;
	public static final int bg_video_bottom=0x7f0e02e5;
	/**
	 * Each button has a _normal and a _press entry at consecutive ids: 0x02fa and 0x02fb for
	 * close, 0x02fd and 0x02fe for main. The gap at 0x02fc shows that pairs for different buttons
	 * are not evenly spaced, so each pair should be taken by its field names.
	 */
	public static final int btn_close_normal=0x7f0e02fa;
	public static final int btn_close_press=0x7f0e02fb;
	public static final int btn_main_normal=0x7f0e02fd;
	public static final int btn_main_press=0x7f0e02fe;
	/**
	 * Short single-word names such as cry, curious, dizzy and drowsy are sorted among the long
	 * prefixed names, so they end up scattered: cry is 0x0306 here, frown is 0x0438, kiss is
	 * 0x0a5f and witty is 0x0ba2. No id range holds them together, so gathering them into one list
	 * means naming each field.
	 */
	public static final int cry=0x7f0e0306;
	public static final int curious=0x7f0e0307;
	public static final int day_recommend_go_bg=0x7f0e0309;
	public static final int day_recommend_id_bg=0x7f0e030a;
	/**
	 * The four default_ entries, 0x030b to 0x030e, are plain constants. Any caller that picks one
	 * as a fallback gets the number copied into its own class file at compile time.
	 */
	public static final int default_avatar=0x7f0e030b;
	public static final int default_avatar_big_new=0x7f0e030c;
	public static final int default_horizontal_place_img=0x7f0e030d;
	public static final int default_place_img=0x7f0e030e;
	public static final int dialog_game_guess_size_record_bg=0x7f0e030f;
	public static final int dizzy=0x7f0e0310;
	public static final int drowsy=0x7f0e0311;
	/**
	 * face_001 to face_103 form the longest unbroken run here: 0x036a to 0x03d0 spans 0x66 = 102,
	 * so there are 103 consecutive ids, and the zero-padded three-digit suffix makes text order
	 * equal numeric order. face_050 is 0x036a + 49 = 0x039b, as declared. That equality depends on
	 * the padding: under the name order this class follows, a name such as face_1000 would sort
	 * between face_100 and face_101 and shift every later id.
	 */
	public static final int face_001=0x7f0e036a;
	public static final int face_002=0x7f0e036b;
	public static final int face_003=0x7f0e036c;
	public static final int face_004=0x7f0e036d;
	public static final int face_005=0x7f0e036e;
	public static final int face_006=0x7f0e036f;
	public static final int face_007=0x7f0e0370;
	public static final int face_008=0x7f0e0371;
	public static final int face_009=0x7f0e0372;
	public static final int face_010=0x7f0e0373;
	public static final int face_011=0x7f0e0374;
	public static final int face_012=0x7f0e0375;
	public static final int face_013=0x7f0e0376;
	public static final int face_014=0x7f0e0377;
	public static final int face_015=0x7f0e0378;
	public static final int face_016=0x7f0e0379;
	public static final int face_017=0x7f0e037a;
	public static final int face_018=0x7f0e037b;
	public static final int face_019=0x7f0e037c;
	public static final int face_020=0x7f0e037d;
	public static final int face_021=0x7f0e037e;
	public static final int face_022=0x7f0e037f;
	public static final int face_023=0x7f0e0380;
	public static final int face_024=0x7f0e0381;
	public static final int face_025=0x7f0e0382;
	public static final int face_026=0x7f0e0383;
	public static final int face_027=0x7f0e0384;
	public static final int face_028=0x7f0e0385;
	public static final int face_029=0x7f0e0386;
	public static final int face_030=0x7f0e0387;
	public static final int face_031=0x7f0e0388;
	public static final int face_032=0x7f0e0389;
	public static final int face_033=0x7f0e038a;
	public static final int face_034=0x7f0e038b;
	public static final int face_035=0x7f0e038c;
	public static final int face_036=0x7f0e038d;
	public static final int face_037=0x7f0e038e;
	public static final int face_038=0x7f0e038f;
	public static final int face_039=0x7f0e0390;
	public static final int face_040=0x7f0e0391;
	public static final int face_041=0x7f0e0392;
	public static final int face_042=0x7f0e0393;
	public static final int face_043=0x7f0e0394;
	public static final int face_044=0x7f0e0395;
	public static final int face_045=0x7f0e0396;
	public static final int face_046=0x7f0e0397;
	public static final int face_047=0x7f0e0398;
	public static final int face_048=0x7f0e0399;
	public static final int face_049=0x7f0e039a;
	public static final int face_050=0x7f0e039b;
	public static final int face_051=0x7f0e039c;
	public static final int face_052=0x7f0e039d;
	public static final int face_053=0x7f0e039e;
	public static final int face_054=0x7f0e039f;
	public static final int face_055=0x7f0e03a0;
	public static final int face_056=0x7f0e03a1;
	public static final int face_057=0x7f0e03a2;
	public static final int face_058=0x7f0e03a3;
	public static final int face_059=0x7f0e03a4;
	public static final int face_060=0x7f0e03a5;
	public static final int face_061=0x7f0e03a6;
	public static final int face_062=0x7f0e03a7;
	public static final int face_063=0x7f0e03a8;
	public static final int face_064=0x7f0e03a9;
	public static final int face_065=0x7f0e03aa;
	public static final int face_066=0x7f0e03ab;
	public static final int face_067=0x7f0e03ac;
	public static final int face_068=0x7f0e03ad;
	public static final int face_069=0x7f0e03ae;
	public static final int face_070=0x7f0e03af;
	public static final int face_071=0x7f0e03b0;
	public static final int face_072=0x7f0e03b1;
	public static final int face_073=0x7f0e03b2;
	public static final int face_074=0x7f0e03b3;
	public static final int face_075=0x7f0e03b4;
	public static final int face_076=0x7f0e03b5;
	public static final int face_077=0x7f0e03b6;
	public static final int face_078=0x7f0e03b7;
	public static final int face_079=0x7f0e03b8;
	public static final int face_080=0x7f0e03b9;
	public static final int face_081=0x7f0e03ba;
	public static final int face_082=0x7f0e03bb;
	public static final int face_083=0x7f0e03bc;
	public static final int face_084=0x7f0e03bd;
	public static final int face_085=0x7f0e03be;
	public static final int face_086=0x7f0e03bf;
	public static final int face_087=0x7f0e03c0;
	public static final int face_088=0x7f0e03c1;
	public static final int face_089=0x7f0e03c2;
	public static final int face_090=0x7f0e03c3;
	public static final int face_091=0x7f0e03c4;
	public static final int face_092=0x7f0e03c5;
	public static final int face_093=0x7f0e03c6;
	public static final int face_094=0x7f0e03c7;
	public static final int face_095=0x7f0e03c8;
	public static final int face_096=0x7f0e03c9;
	public static final int face_097=0x7f0e03ca;
	public static final int face_098=0x7f0e03cb;
	public static final int face_099=0x7f0e03cc;
	public static final int face_100=0x7f0e03cd;
	public static final int face_101=0x7f0e03ce;
	public static final int face_102=0x7f0e03cf;
	public static final int face_103=0x7f0e03d0;
	/**
	 * Five tiers of family_live_ names, bronze, diamonds, gold, king and silver in that
	 * alphabetical order, each hold thirteen ids. Their suffixes are 00, 02, 03 and 04, then the
	 * even numbers 06 to 22. Bronze spans 0x03de to 0x03ea and each following tier starts 13
	 * later, so silver starts at 0x03de + 4 × 13 = 0x0412. Within a tier the suffix is not the
	 * offset: _10 is the seventh entry, so bronze_10 = 0x03de + 6 = 0x03e4.
	 */
	public static final int family_live_bronze_00=0x7f0e03de;
	public static final int family_live_bronze_02=0x7f0e03df;
	public static final int family_live_bronze_03=0x7f0e03e0;
	public static final int family_live_bronze_04=0x7f0e03e1;
	public static final int family_live_bronze_06=0x7f0e03e2;
	public static final int family_live_bronze_08=0x7f0e03e3;
	public static final int family_live_bronze_10=0x7f0e03e4;
	public static final int family_live_bronze_12=0x7f0e03e5;
	public static final int family_live_bronze_14=0x7f0e03e6;
	public static final int family_live_bronze_16=0x7f0e03e7;
	public static final int family_live_bronze_18=0x7f0e03e8;
	public static final int family_live_bronze_20=0x7f0e03e9;
	public static final int family_live_bronze_22=0x7f0e03ea;
	/**
	 * The diamonds tier opens at 0x03eb, exactly thirteen after bronze_00, and ends at 0x03f7. Its
	 * suffix list matches bronze entry for entry, so the same suffix sits at the same position in
	 * both tiers.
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
	public static final int frown=0x7f0e0438;
	public static final int game_fruit_no_net_bg=0x7f0e043c;
	public static final int game_guess_size_most_bets_bg=0x7f0e0440;
	public static final int game_guess_size_most_bets_bt_bg=0x7f0e0441;
	public static final int game_guess_size_record_new=0x7f0e0442;
	/**
	 * These are two separate ids, 0x0470 and 0x0471, and their names differ in more than a suffix.
	 * A text search for either spelling finds only one of them.
	 */
	public static final int global_rea_pack_bg=0x7f0e0470;
	public static final int global_red_pcak=0x7f0e0471;
	public static final int greedy_score_bg=0x7f0e0474;
	public static final int haughty=0x7f0e049d;
	public static final int ic_arrow_down=0x7f0e04a1;
	public static final int ic_arrow_right=0x7f0e04a2;
	public static final int ic_bg_first_charge_pop=0x7f0e04a3;
	/**
	 * The ic_bigwin_ run has fourteen names: the bare ic_bigwin_00000 at 0x04a4, then
	 * ic_bigwin_00000_00001 to ic_bigwin_00000_00013 at 0x04a5 to 0x04b1. Entry n of the run is
	 * 0x04a4 + n for n from 0 to 13. The first name lacks the second suffix, so code that builds
	 * names from a pattern must treat index 0 separately.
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
	public static final int ic_chat_more=0x7f0e04b5;
	public static final int ic_down_black=0x7f0e04bf;
	public static final int ic_down_white=0x7f0e04c0;
	public static final int ic_first_charge=0x7f0e04c3;
	public static final int ic_first_charge_ques=0x7f0e04c4;
	public static final int ic_follow_btn_bg=0x7f0e04c7;
	/**
	 * Fourteen fields use the prefix ic_friut_line_, 0x04c8 to 0x04d5, and sort before ic_fruit_,
	 * while most related names use ic_fruit_line_. A name-based search or rename has to cover both
	 * spellings; for example, ic_friut_line_free (0x04cd) and ic_fruit_line_free (0x0500) are
	 * distinct ids.
	 */
	public static final int ic_friut_line_avatar1=0x7f0e04c8;
	public static final int ic_friut_line_avatar2=0x7f0e04c9;
	public static final int ic_friut_line_avatar3=0x7f0e04ca;
	public static final int ic_friut_line_avatar4=0x7f0e04cb;
	public static final int ic_friut_line_colossal=0x7f0e04cc;
	public static final int ic_friut_line_free=0x7f0e04cd;
	public static final int ic_friut_line_jackpot=0x7f0e04ce;
	/**
	 * ic_friut_line_jackpot0 to jackpot4 are consecutive at 0x04cf to 0x04d3, right after the bare
	 * ic_friut_line_jackpot at 0x04ce. ic_friut_line_jackpot_normal follows at 0x04d4 because '_'
	 * sorts after the digits.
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
	/**
	 * These three names sort as text, so bar100 (0x04db) comes before bar50 (0x04dc). A mapping
	 * from the numbers 50 and 100 to ids has to name each field.
	 */
	public static final int ic_fruit_bar=0x7f0e04da;
	public static final int ic_fruit_bar100=0x7f0e04db;
	public static final int ic_fruit_bar50=0x7f0e04dc;
	/**
	 * ic_fruit_bet_00000 to _00007 are eight consecutive ids, 0x04dd to 0x04e4, so entry k of the
	 * run is 0x04dd + k for k from 0 to 7. k = 8 gives 0x04e5, which is ic_fruit_bg, not another
	 * bet entry.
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
	/**
	 * The prefixes ic_fruit_damind_ and ic_fruit_demind_ are used as they stand. They differ by
	 * one letter, so they sort apart and a search on one misses the other.
	 */
	public static final int ic_fruit_damind_down=0x7f0e04e7;
	public static final int ic_fruit_damind_up=0x7f0e04e8;
	public static final int ic_fruit_demind_bg=0x7f0e04e9;
	public static final int ic_fruit_eggplant=0x7f0e04ea;
	public static final int ic_fruit_go=0x7f0e04eb;
	public static final int ic_fruit_item_bg=0x7f0e04ec;
	public static final int ic_fruit_king=0x7f0e04ed;
	public static final int ic_fruit_lemon=0x7f0e04ee;
	/**
	 * The numbered ic_fruit_line_ entries run _10, _20, _3, _4 up to _9 at 0x04ef to 0x04f7,
	 * because text order puts '1' and '2' before '3'. So _10 is 0x04ef and _3 is 0x04f1, not the
	 * first of the set. A number-to-id table over these must be written out per entry.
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
	 * Three dice runs have different ranges: ic_game_3d_dice1 to 6 at 0x051d to 0x0522,
	 * ic_game_dice1 to 6 at 0x052f to 0x0534, and icon_game_dice0 to 7 at 0x077b to 0x0782. For
	 * the two one-based runs, a value d from 1 to 6 lands at base + d - 1, so d = 4 gives 0x0520
	 * in the 3d run. d = 0 or d = 7 falls outside the run onto unrelated fields: 0x051c is
	 * ic_fruit_x3 and 0x0523 is ic_game_add_silver_coin.
	 */
	public static final int ic_game_3d_dice1=0x7f0e051d;
	public static final int ic_game_3d_dice2=0x7f0e051e;
	public static final int ic_game_3d_dice3=0x7f0e051f;
	public static final int ic_game_3d_dice4=0x7f0e0520;
	public static final int ic_game_3d_dice5=0x7f0e0521;
	public static final int ic_game_3d_dice6=0x7f0e0522;
	public static final int ic_game_add_silver_coin=0x7f0e0523;
	/**
	 * The coin names sort as text, so the ids run coin10 (0x0528), coin100 (0x0529), coin10k
	 * (0x052a), coin1k (0x052b), with 1k after 10k. The ic_game_un_coin set repeats this order at
	 * 0x056c to 0x056f, so each plain id and its un_ partner currently differ by 0x44 = 68. That
	 * distance comes only from the current set of names; pairing by field name keeps working if
	 * either side changes.
	 */
	public static final int ic_game_coin10=0x7f0e0528;
	public static final int ic_game_coin100=0x7f0e0529;
	public static final int ic_game_coin10k=0x7f0e052a;
	public static final int ic_game_coin1k=0x7f0e052b;
	public static final int ic_game_coin_select_top=0x7f0e052c;
	public static final int ic_game_continued_investment=0x7f0e052d;
	public static final int ic_game_continued_investment_un=0x7f0e052e;
	public static final int ic_game_dice1=0x7f0e052f;
	public static final int ic_game_dice2=0x7f0e0530;
	public static final int ic_game_dice3=0x7f0e0531;
	public static final int ic_game_dice4=0x7f0e0532;
	public static final int ic_game_dice5=0x7f0e0533;
	public static final int ic_game_dice6=0x7f0e0534;
	/**
	 * The open entry (0x0535) precedes un_open (0x0536) only by name order.
	 */
	public static final int ic_game_dice_cup_open=0x7f0e0535;
	public static final int ic_game_dice_cup_un_open=0x7f0e0536;
	public static final int ic_game_guess_size_bottom_bg=0x7f0e0537;
	public static final int ic_game_guess_size_new_bg=0x7f0e0538;
	public static final int ic_game_guess_size_right_bg=0x7f0e0539;
	public static final int ic_game_guess_size_top_bg_line=0x7f0e053a;
	/**
	 * ic_game_jackpot_00000 to _00013 fill 0x053b to 0x0548, fourteen ids, with entry k at 0x053b
	 * + k. The named backgrounds that follow start at 0x0549, so k = 14 already lands on
	 * ic_game_jackpot_big_bg.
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
	 * ic_game_jackpot_ruby_0 to _8 are nine single-digit names, so text and numeric order agree:
	 * ruby_k is 0x054c + k, and ruby_8 is 0x0554. A name such as ruby_10 would sort between ruby_1
	 * and ruby_2 and break that formula.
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
	 * The three_cards names have a, b and c variants in several groups (bg_, new_, numbg_). In the
	 * new_ group the ids run a, b, new_bg, then c (0x0561 to 0x0564), because "bg" sorts between
	 * "b" and "c", so a letter-to-id step of 1 fails inside that group.
	 */
	public static final int ic_game_three_cards_bg_a=0x7f0e055d;
	public static final int ic_game_three_cards_bg_b=0x7f0e055e;
	public static final int ic_game_three_cards_bg_c=0x7f0e055f;
	public static final int ic_game_three_cards_bottom_bg=0x7f0e0560;
	public static final int ic_game_three_cards_new_a=0x7f0e0561;
	public static final int ic_game_three_cards_new_b=0x7f0e0562;
	public static final int ic_game_three_cards_new_bg=0x7f0e0563;
	public static final int ic_game_three_cards_new_c=0x7f0e0564;
	public static final int ic_game_three_cards_numbg_a=0x7f0e0565;
	public static final int ic_game_three_cards_numbg_b=0x7f0e0566;
	public static final int ic_game_three_cards_numbg_c=0x7f0e0567;
	public static final int ic_game_three_cards_right_bg=0x7f0e0568;
	public static final int ic_game_three_cards_top_bg_line=0x7f0e0569;
	public static final int ic_game_top5_icon=0x7f0e056a;
	public static final int ic_game_top5_item_bg=0x7f0e056b;
	public static final int ic_game_un_coin10=0x7f0e056c;
	public static final int ic_game_un_coin100=0x7f0e056d;
	public static final int ic_game_un_coin10k=0x7f0e056e;
	public static final int ic_game_un_coin1k=0x7f0e056f;
	/**
	 * off (0x0570) sorts before on (0x0571) by name alone. Choosing between the two named fields
	 * does not depend on that order, whereas adding a flag to the off id does.
	 */
	public static final int ic_game_volume_off=0x7f0e0570;
	public static final int ic_game_volume_on=0x7f0e0571;
	/**
	 * The ic_greedy_ set spans 0x0575 to 0x05a1 in text order, mixing its entries together. For
	 * example, ic_greedy_box, _box_ok, _box_open and _box_pop_bg sit at 0x057a to 0x057d. No
	 * sub-range of the set is kept for one kind of entry.
	 */
	public static final int ic_greedy_add=0x7f0e0575;
	public static final int ic_greedy_apple=0x7f0e0576;
	public static final int ic_greedy_banana=0x7f0e0577;
	public static final int ic_greedy_bg=0x7f0e0578;
	public static final int ic_greedy_bottom=0x7f0e0579;
	public static final int ic_greedy_box=0x7f0e057a;
	public static final int ic_greedy_box_ok=0x7f0e057b;
	public static final int ic_greedy_box_open=0x7f0e057c;
	public static final int ic_greedy_box_pop_bg=0x7f0e057d;
	public static final int ic_greedy_budding=0x7f0e057e;
	public static final int ic_greedy_cake=0x7f0e057f;
	public static final int ic_greedy_cheese=0x7f0e0580;
	public static final int ic_greedy_close=0x7f0e0581;
	public static final int ic_greedy_coin=0x7f0e0582;
	public static final int ic_greedy_coin_bg=0x7f0e0583;
	public static final int ic_greedy_coin_big=0x7f0e0584;
	public static final int ic_greedy_cut=0x7f0e0585;
	public static final int ic_greedy_detail=0x7f0e0586;
	public static final int ic_greedy_gradle_bg=0x7f0e0587;
	public static final int ic_greedy_grape=0x7f0e0588;
	public static final int ic_greedy_head_bg=0x7f0e0589;
	public static final int ic_greedy_history_bg=0x7f0e058a;
	public static final int ic_greedy_history_item_bg=0x7f0e058b;
	public static final int ic_greedy_ice=0x7f0e058c;
	public static final int ic_greedy_item_bg=0x7f0e058d;
	public static final int ic_greedy_item_normal=0x7f0e058e;
	public static final int ic_greedy_item_select=0x7f0e058f;
	public static final int ic_greedy_mango=0x7f0e0590;
	public static final int ic_greedy_music=0x7f0e0591;
	public static final int ic_greedy_music_close=0x7f0e0592;
	public static final int ic_greedy_new_bg=0x7f0e0593;
	public static final int ic_greedy_record_bg=0x7f0e0594;
	public static final int ic_greedy_result_bg=0x7f0e0595;
	/**
	 * ic_greedy_reward_1 to _3 (0x0596 to 0x0598) and ic_greedy_reward_head1 to head3 (0x059a to
	 * 0x059c) are separated by ic_greedy_reward_bg at 0x0599. So number r from 1 to 3 maps to
	 * 0x0595 + r in the first trio and 0x0599 + r in the second.
	 */
	public static final int ic_greedy_reward_1=0x7f0e0596;
	public static final int ic_greedy_reward_2=0x7f0e0597;
	public static final int ic_greedy_reward_3=0x7f0e0598;
	public static final int ic_greedy_reward_bg=0x7f0e0599;
	public static final int ic_greedy_reward_head1=0x7f0e059a;
	public static final int ic_greedy_reward_head2=0x7f0e059b;
	public static final int ic_greedy_reward_head3=0x7f0e059c;
	public static final int ic_greedy_reward_red=0x7f0e059d;
	public static final int ic_greedy_round=0x7f0e059e;
	public static final int ic_greedy_sala=0x7f0e059f;
	public static final int ic_greedy_sugar=0x7f0e05a0;
	public static final int ic_greedy_time_bg=0x7f0e05a1;
	public static final int ic_jackpot_colossal=0x7f0e05b5;
	/**
	 * ic_jackpot_item_0 to _13 show why a numeric suffix cannot be added to a base. In text order,
	 * _10 to _13 come right after _1, so item_10 is 0x05b8 and item_2 is 0x05b6 + 6 = 0x05bc, not
	 * 0x05b8. Indexing from a number k needs an explicit list of the fourteen fields in numeric
	 * order.
	 */
	public static final int ic_jackpot_item_0=0x7f0e05b6;
	public static final int ic_jackpot_item_1=0x7f0e05b7;
	public static final int ic_jackpot_item_10=0x7f0e05b8;
	public static final int ic_jackpot_item_11=0x7f0e05b9;
	public static final int ic_jackpot_item_12=0x7f0e05ba;
	public static final int ic_jackpot_item_13=0x7f0e05bb;
	public static final int ic_jackpot_item_2=0x7f0e05bc;
	public static final int ic_jackpot_item_3=0x7f0e05bd;
	public static final int ic_jackpot_item_4=0x7f0e05be;
	public static final int ic_jackpot_item_5=0x7f0e05bf;
	public static final int ic_jackpot_item_6=0x7f0e05c0;
	public static final int ic_jackpot_item_7=0x7f0e05c1;
	public static final int ic_jackpot_item_8=0x7f0e05c2;
	public static final int ic_jackpot_item_9=0x7f0e05c3;
	/**
	 * The thirteen ic_jackpot_line_ names end in three-digit numbers and sit at 0x05c4 to 0x05d0
	 * in text order. For equal-length digit strings that matches numeric order, 123 first and 783
	 * last. The suffix values are not contiguous, so a suffix outside the thirteen listed has no
	 * field.
	 */
	public static final int ic_jackpot_line_123=0x7f0e05c4;
	public static final int ic_jackpot_line_126=0x7f0e05c5;
	public static final int ic_jackpot_line_129=0x7f0e05c6;
	public static final int ic_jackpot_line_153=0x7f0e05c7;
	public static final int ic_jackpot_line_156=0x7f0e05c8;
	public static final int ic_jackpot_line_159=0x7f0e05c9;
	public static final int ic_jackpot_line_189=0x7f0e05ca;
	public static final int ic_jackpot_line_237=0x7f0e05cb;
	public static final int ic_jackpot_line_357=0x7f0e05cc;
	public static final int ic_jackpot_line_423=0x7f0e05cd;
	public static final int ic_jackpot_line_426=0x7f0e05ce;
	public static final int ic_jackpot_line_453=0x7f0e05cf;
	public static final int ic_jackpot_line_783=0x7f0e05d0;
	public static final int ic_jackpot_mini=0x7f0e05d1;
	/**
	 * ic_launcher and the _center, _center2 and _center3 names take 0x05d2 to 0x05d5, and the bare
	 * _center sorts before the numbered two.
	 */
	public static final int ic_launcher=0x7f0e05d2;
	public static final int ic_launcher_center=0x7f0e05d3;
	public static final int ic_launcher_center2=0x7f0e05d4;
	public static final int ic_launcher_center3=0x7f0e05d5;
	public static final int ic_level_bt_bg=0x7f0e05d6;
	public static final int ic_level_up_contain=0x7f0e05d7;
	public static final int ic_level_up_top=0x7f0e05d8;
	public static final int ic_live_audience_bottom_bg=0x7f0e05d9;
	public static final int ic_live_audience_open_bg=0x7f0e05da;
	public static final int ic_live_audience_open_bg_shadow=0x7f0e05db;
	public static final int ic_live_audience_top_bg=0x7f0e05dc;
	public static final int ic_luck_gift_back=0x7f0e05f1;
	public static final int ic_luck_gift_content_bg1=0x7f0e05f2;
	public static final int ic_luck_gift_content_bg2=0x7f0e05f3;
	public static final int ic_luck_gift_content_bg3=0x7f0e05f4;
	public static final int ic_luck_gift_details_bg=0x7f0e05f5;
	public static final int ic_luck_gift_get_bg=0x7f0e05f6;
	public static final int ic_luck_gift_ok_bg=0x7f0e05f7;
	public static final int ic_luck_gift_receive_result_bg=0x7f0e05f8;
	/**
	 * The top entries come as _last and _now pairs for numbers 1 to 3, at 0x05f9 to 0x05fe, and
	 * name order puts last before now within each number. So top r's _last is 0x05f9 + 2(r - 1)
	 * and its _now is one higher; r = 2 gives 0x05fb and 0x05fc.
	 */
	public static final int ic_luck_gift_top1_last=0x7f0e05f9;
	public static final int ic_luck_gift_top1_now=0x7f0e05fa;
	public static final int ic_luck_gift_top2_last=0x7f0e05fb;
	public static final int ic_luck_gift_top2_now=0x7f0e05fc;
	public static final int ic_luck_gift_top3_last=0x7f0e05fd;
	public static final int ic_luck_gift_top3_now=0x7f0e05fe;
	public static final int ic_lucky_gift_number_bg=0x7f0e05ff;
	public static final int ic_lucky_gift_top_bg=0x7f0e0600;
	public static final int ic_mic_close=0x7f0e0601;
	public static final int ic_mic_open=0x7f0e0602;
	public static final int ic_new_top_bg=0x7f0e0605;
	public static final int ic_noble_dialog_close=0x7f0e0606;
	public static final int ic_noble_icon=0x7f0e0607;
	public static final int ic_noble_icon_gold=0x7f0e0608;
	public static final int ic_noble_icon_silver=0x7f0e0609;
	/**
	 * ic_noble_level_1 to _7 are single digits, so the ids 0x060a to 0x0610 follow the number:
	 * level n is 0x0609 + n for n from 1 to 7. The icon_noble_frame_level_ set further down holds
	 * only _1 and _2, at 0x0909 and 0x090a.
	 */
	public static final int ic_noble_level_1=0x7f0e060a;
	public static final int ic_noble_level_2=0x7f0e060b;
	public static final int ic_noble_level_3=0x7f0e060c;
	public static final int ic_noble_level_4=0x7f0e060d;
	public static final int ic_noble_level_5=0x7f0e060e;
	public static final int ic_noble_level_6=0x7f0e060f;
	public static final int ic_noble_level_7=0x7f0e0610;
	public static final int ic_noble_list_follow_bg=0x7f0e061a;
	public static final int ic_noble_list_follow_icon=0x7f0e061b;
	public static final int ic_noble_open_bt_bg=0x7f0e061d;
	public static final int ic_noble_privilege_bg=0x7f0e061e;
	public static final int ic_pink_vip_sign=0x7f0e0636;
	public static final int ic_pk_time_star=0x7f0e063b;
	public static final int ic_rechage_reward_bg=0x7f0e063d;
	public static final int ic_recharg_table_bg=0x7f0e063e;
	public static final int ic_recharg_table_btn=0x7f0e063f;
	public static final int ic_recharge_wheel=0x7f0e0641;
	public static final int ic_red_bottom=0x7f0e064c;
	public static final int ic_red_follow_normal=0x7f0e064d;
	public static final int ic_red_follow_selected=0x7f0e064e;
	public static final int ic_red_ok=0x7f0e064f;
	public static final int ic_red_open=0x7f0e0650;
	public static final int ic_red_open_delay=0x7f0e0651;
	public static final int ic_red_open_result_top=0x7f0e0652;
	public static final int ic_red_top=0x7f0e0653;
	public static final int ic_red_top_send=0x7f0e0654;
	public static final int ic_ruby=0x7f0e0656;
	public static final int ic_send_normal=0x7f0e0658;
	public static final int ic_send_pressed=0x7f0e0659;
	public static final int ic_simple_multi=0x7f0e0675;
	/**
	 * ic_three_cards_back at 0x0678 is followed by four suits of thirteen ranks each, black_heart,
	 * flower, red_heart and square: 52 ids from 0x0679 to 0x06ac. With suit index s in that
	 * alphabetical order and rank n from 1 to 13, the id is 0x0679 + 13s + (n - 1). red_heart_05
	 * gives 0x0679 + 26 + 4 = 0x0697, as declared. Two-digit zero padding is what keeps rank 10
	 * after rank 09.
	 */
	public static final int ic_three_cards_back=0x7f0e0678;
	public static final int ic_three_cards_black_heart_01=0x7f0e0679;
	public static final int ic_three_cards_black_heart_02=0x7f0e067a;
	public static final int ic_three_cards_black_heart_03=0x7f0e067b;
	public static final int ic_three_cards_black_heart_04=0x7f0e067c;
	public static final int ic_three_cards_black_heart_05=0x7f0e067d;
	public static final int ic_three_cards_black_heart_06=0x7f0e067e;
	public static final int ic_three_cards_black_heart_07=0x7f0e067f;
	public static final int ic_three_cards_black_heart_08=0x7f0e0680;
	public static final int ic_three_cards_black_heart_09=0x7f0e0681;
	public static final int ic_three_cards_black_heart_10=0x7f0e0682;
	public static final int ic_three_cards_black_heart_11=0x7f0e0683;
	public static final int ic_three_cards_black_heart_12=0x7f0e0684;
	public static final int ic_three_cards_black_heart_13=0x7f0e0685;
	public static final int ic_three_cards_flower_01=0x7f0e0686;
	public static final int ic_three_cards_flower_02=0x7f0e0687;
	public static final int ic_three_cards_flower_03=0x7f0e0688;
	public static final int ic_three_cards_flower_04=0x7f0e0689;
	public static final int ic_three_cards_flower_05=0x7f0e068a;
	public static final int ic_three_cards_flower_06=0x7f0e068b;
	public static final int ic_three_cards_flower_07=0x7f0e068c;
	public static final int ic_three_cards_flower_08=0x7f0e068d;
	public static final int ic_three_cards_flower_09=0x7f0e068e;
	public static final int ic_three_cards_flower_10=0x7f0e068f;
	public static final int ic_three_cards_flower_11=0x7f0e0690;
	public static final int ic_three_cards_flower_12=0x7f0e0691;
	public static final int ic_three_cards_flower_13=0x7f0e0692;
	public static final int ic_three_cards_red_heart_01=0x7f0e0693;
	public static final int ic_three_cards_red_heart_02=0x7f0e0694;
	public static final int ic_three_cards_red_heart_03=0x7f0e0695;
	public static final int ic_three_cards_red_heart_04=0x7f0e0696;
	public static final int ic_three_cards_red_heart_05=0x7f0e0697;
	public static final int ic_three_cards_red_heart_06=0x7f0e0698;
	public static final int ic_three_cards_red_heart_07=0x7f0e0699;
	public static final int ic_three_cards_red_heart_08=0x7f0e069a;
	public static final int ic_three_cards_red_heart_09=0x7f0e069b;
	public static final int ic_three_cards_red_heart_10=0x7f0e069c;
	public static final int ic_three_cards_red_heart_11=0x7f0e069d;
	public static final int ic_three_cards_red_heart_12=0x7f0e069e;
	public static final int ic_three_cards_red_heart_13=0x7f0e069f;
	public static final int ic_three_cards_square_01=0x7f0e06a0;
	public static final int ic_three_cards_square_02=0x7f0e06a1;
	public static final int ic_three_cards_square_03=0x7f0e06a2;
	public static final int ic_three_cards_square_04=0x7f0e06a3;
	public static final int ic_three_cards_square_05=0x7f0e06a4;
	public static final int ic_three_cards_square_06=0x7f0e06a5;
	public static final int ic_three_cards_square_07=0x7f0e06a6;
	public static final int ic_three_cards_square_08=0x7f0e06a7;
	public static final int ic_three_cards_square_09=0x7f0e06a8;
	public static final int ic_three_cards_square_10=0x7f0e06a9;
	public static final int ic_three_cards_square_11=0x7f0e06aa;
	public static final int ic_three_cards_square_12=0x7f0e06ab;
	public static final int ic_three_cards_square_13=0x7f0e06ac;
	public static final int ic_up_whilte=0x7f0e06ad;
	public static final int ic_user_card_bg=0x7f0e06ae;
	/**
	 * The five ic_voice_type_ entries, chat, emotion, friend, other and sing, are consecutive at
	 * 0x06b4 to 0x06b8 in alphabetical order. A type code from elsewhere still needs a mapping
	 * that names each field, because the order comes only from the alphabet.
	 */
	public static final int ic_voice_type_chat=0x7f0e06b4;
	public static final int ic_voice_type_emotion=0x7f0e06b5;
	public static final int ic_voice_type_friend=0x7f0e06b6;
	public static final int ic_voice_type_other=0x7f0e06b7;
	public static final int ic_voice_type_sing=0x7f0e06b8;
	public static final int icon_active_add=0x7f0e06ba;
	public static final int icon_active_record_enable=0x7f0e06c8;
	public static final int icon_active_record_voice_enable=0x7f0e06cb;
	public static final int icon_active_recording=0x7f0e06cc;
	public static final int icon_active_start_before=0x7f0e06cd;
	/**
	 * icon_active_voice_anim_0 to _2 are three consecutive ids from 0x06ce, so index i from 0 to 2
	 * maps to 0x06ce + i. i = 3 would reach icon_active_voice_confirm at 0x06d1.
	 */
	public static final int icon_active_voice_anim_0=0x7f0e06ce;
	public static final int icon_active_voice_anim_1=0x7f0e06cf;
	public static final int icon_active_voice_anim_2=0x7f0e06d0;
	public static final int icon_active_voice_confirm=0x7f0e06d1;
	public static final int icon_active_voice_delete=0x7f0e06d2;
	public static final int icon_announce_close=0x7f0e06d6;
	public static final int icon_arrow_right_coin=0x7f0e06db;
	public static final int icon_arrow_video_right=0x7f0e06de;
	public static final int icon_attention_fllow_nomarl=0x7f0e06df;
	public static final int icon_attention_fllow_selected=0x7f0e06e0;
	public static final int icon_back=0x7f0e06e8;
	public static final int icon_back_white=0x7f0e06eb;
	public static final int icon_balance_coin=0x7f0e06ed;
	public static final int icon_balance_silver=0x7f0e06ee;
	public static final int icon_battle=0x7f0e06f1;
	public static final int icon_bg_live_room=0x7f0e06f2;
	public static final int icon_bg_manager=0x7f0e06f5;
	public static final int icon_btn_accept=0x7f0e06f7;
	public static final int icon_btn_follow=0x7f0e06f8;
	public static final int icon_btn_radio_1=0x7f0e06f9;
	public static final int icon_btn_video_play=0x7f0e06fa;
	/**
	 * This field has no initializer: it is a blank final that the static block sets to 0x7f0e0704.
	 * So it is not a constant variable, cannot label a switch case and is read at run time. Its
	 * neighbour icon_cash_radio_1 (0x0705) is a constant that javac copies into callers, so the
	 * adjacent pair behaves differently in switch statements.
	 */
	public static final int icon_cash_radio_0;
	public static final int icon_cash_radio_1=0x7f0e0705;
	public static final int icon_charge_bg=0x7f0e0706;
	/**
	 * The icon_chat_ sizes sort as text, so the ids run 00_1, 120, 120_bottom, 160, 160_bottom,
	 * 200, 200_bottom, 20_1, 280 and so on from 0x0707, with 30, 50 and 80 only from 0x0712
	 * onward. icon_chat_20_1 (0x070e) lands after icon_chat_200_bottom because '0' sorts before
	 * '_'.
	 */
	public static final int icon_chat_00_1=0x7f0e0707;
	public static final int icon_chat_120=0x7f0e0708;
	public static final int icon_chat_120_bottom=0x7f0e0709;
	public static final int icon_chat_160=0x7f0e070a;
	public static final int icon_chat_160_bottom=0x7f0e070b;
	public static final int icon_chat_200=0x7f0e070c;
	public static final int icon_chat_200_bottom=0x7f0e070d;
	public static final int icon_chat_20_1=0x7f0e070e;
	public static final int icon_chat_280=0x7f0e070f;
	public static final int icon_chat_280_center_top=0x7f0e0710;
	public static final int icon_chat_280_top=0x7f0e0711;
	public static final int icon_chat_30=0x7f0e0712;
	public static final int icon_chat_50=0x7f0e0713;
	public static final int icon_chat_50_1=0x7f0e0714;
	public static final int icon_chat_80=0x7f0e0715;
	public static final int icon_chat_80_1=0x7f0e0716;
	public static final int icon_chat_80_bottom=0x7f0e0717;
	public static final int icon_chat_charge_pay_1=0x7f0e0718;
	public static final int icon_chat_face=0x7f0e0719;
	public static final int icon_chat_keyboard=0x7f0e071a;
	/**
	 * icon_check_0 and icon_check_1 are both blank finals, set in the static block to 0x071b and
	 * 0x071c. Reading either one triggers initialization of this class if it has not yet run.
	 * Reading a constant such as icon_checkbox_normal does not, because javac has already copied
	 * that value into the caller.
	 */
	public static final int icon_check_0;
	public static final int icon_check_1;
	public static final int icon_checkbox_normal=0x7f0e0722;
	public static final int icon_checkbox_press=0x7f0e0723;
	public static final int icon_checked=0x7f0e0724;
	public static final int icon_choose_img_camera=0x7f0e0725;
	public static final int icon_choose_video_camera=0x7f0e0726;
	public static final int icon_clear_history=0x7f0e0728;
	public static final int icon_clear_record=0x7f0e0729;
	public static final int icon_close_white_circle=0x7f0e072e;
	public static final int icon_coin_new=0x7f0e0731;
	public static final int icon_coin_wrap=0x7f0e0732;
	public static final int icon_coin_wrap_1=0x7f0e0733;
	public static final int icon_comment_collapsed=0x7f0e0734;
	public static final int icon_comment_expand=0x7f0e0735;
	public static final int icon_contribute_votes_list=0x7f0e0738;
	/**
	 * icon_copy gets 0x7f0e073a from the static block. That value lies between
	 * icon_contribute_votes_list (0x0738) and icon_danmu_149_1 (0x073d), so the value order
	 * matches the name order even though the assignment is written elsewhere.
	 */
	public static final int icon_copy;
	/**
	 * The icon_danmu_ names order as 149, 179, 199, 200, 29, 59, 99, each with _1, at 0x073d to
	 * 0x0743. Text comparison stops at the first differing character, so 200 and 29 tie on '2' and
	 * 200 wins on '0' versus '9'.
	 */
	public static final int icon_danmu_149_1=0x7f0e073d;
	public static final int icon_danmu_179_1=0x7f0e073e;
	public static final int icon_danmu_199_1=0x7f0e073f;
	public static final int icon_danmu_200_1=0x7f0e0740;
	public static final int icon_danmu_29_1=0x7f0e0741;
	public static final int icon_danmu_59_1=0x7f0e0742;
	public static final int icon_danmu_99_1=0x7f0e0743;
	public static final int icon_data_not_own=0x7f0e0744;
	public static final int icon_delete_location=0x7f0e0745;
	public static final int icon_dialog_charge_close=0x7f0e0746;
	public static final int icon_dialog_close=0x7f0e0747;
	public static final int icon_diamond_draw=0x7f0e0748;
	public static final int icon_diamonds=0x7f0e0749;
	public static final int icon_down_arrow=0x7f0e074a;
	public static final int icon_download;
	/**
	 * The thirteen icon_enter_room_ ids run 1, 10, 100, 150, 2, 200, 250, 3, 4, 40, 6, 60, 80 from
	 * 0x0751 to 0x075d, so numeric suffix and position are unrelated: _2 is 0x0755 and _40 is
	 * 0x075a. A caller choosing by a number must compare it against these thirteen suffixes and
	 * handle numbers that have no field.
	 */
	public static final int icon_enter_room_1=0x7f0e0751;
	public static final int icon_enter_room_10=0x7f0e0752;
	public static final int icon_enter_room_100=0x7f0e0753;
	public static final int icon_enter_room_150=0x7f0e0754;
	public static final int icon_enter_room_2=0x7f0e0755;
	public static final int icon_enter_room_200=0x7f0e0756;
	public static final int icon_enter_room_250=0x7f0e0757;
	public static final int icon_enter_room_3=0x7f0e0758;
	public static final int icon_enter_room_4=0x7f0e0759;
	public static final int icon_enter_room_40=0x7f0e075a;
	public static final int icon_enter_room_6=0x7f0e075b;
	public static final int icon_enter_room_60=0x7f0e075c;
	public static final int icon_enter_room_80=0x7f0e075d;
	public static final int icon_face_delete=0x7f0e0761;
	/**
	 * icon_family_level_bronze, diamond, gold, king and platinum take 0x0762 to 0x0766. This set
	 * ends in platinum and uses the singular diamond, while the family_live_ tiers use diamonds
	 * and end in silver. So a tier word cannot be turned into a field of each set by swapping one
	 * string, and the two sets are not parallel by name.
	 */
	public static final int icon_family_level_bronze=0x7f0e0762;
	public static final int icon_family_level_diamond=0x7f0e0763;
	public static final int icon_family_level_gold=0x7f0e0764;
	public static final int icon_family_level_king=0x7f0e0765;
	public static final int icon_family_level_platinum=0x7f0e0766;
	public static final int icon_family_search=0x7f0e0767;
	/**
	 * Each icon_family_star_ group holds center, left and right in that name order: bronze at
	 * 0x0768, an unprefixed group at 0x076b and silver at 0x076e. The unprefixed group sorts
	 * between bronze and silver because "center" falls between "bronze" and "silver" as text.
	 */
	public static final int icon_family_star_bronze_center=0x7f0e0768;
	public static final int icon_family_star_bronze_left=0x7f0e0769;
	public static final int icon_family_star_bronze_right=0x7f0e076a;
	public static final int icon_family_star_center=0x7f0e076b;
	public static final int icon_family_star_left=0x7f0e076c;
	public static final int icon_family_star_right=0x7f0e076d;
	public static final int icon_family_star_silver_center=0x7f0e076e;
	public static final int icon_family_star_silver_left=0x7f0e076f;
	public static final int icon_family_star_silver_right=0x7f0e0770;
	public static final int icon_fb;
	public static final int icon_frontal_face_photo=0x7f0e0778;
	public static final int icon_game_close=0x7f0e0779;
	public static final int icon_game_dice0=0x7f0e077b;
	public static final int icon_game_dice1=0x7f0e077c;
	public static final int icon_game_dice2=0x7f0e077d;
	public static final int icon_game_dice3=0x7f0e077e;
	public static final int icon_game_dice4=0x7f0e077f;
	public static final int icon_game_dice5=0x7f0e0780;
	public static final int icon_game_dice6=0x7f0e0781;
	public static final int icon_game_dice7=0x7f0e0782;
	public static final int icon_gift_item_coin=0x7f0e0789;
	/**
	 * The icon_grade_bg_ ranges sort as text, so 100_120 (0x078d) precedes 10_20 (0x078e) because
	 * '0' sorts before '_', and 1_10 (0x0793) comes only after 180_199. Choosing a range for a
	 * given number cannot use position; each range name must be tested on its own, and a number
	 * the names do not cover has no matching field.
	 */
	public static final int icon_grade_bg_100_120=0x7f0e078d;
	public static final int icon_grade_bg_10_20=0x7f0e078e;
	public static final int icon_grade_bg_120_140=0x7f0e078f;
	public static final int icon_grade_bg_140_160=0x7f0e0790;
	public static final int icon_grade_bg_160_180=0x7f0e0791;
	public static final int icon_grade_bg_180_199=0x7f0e0792;
	public static final int icon_grade_bg_1_10=0x7f0e0793;
	public static final int icon_grade_bg_200=0x7f0e0794;
	public static final int icon_grade_bg_20_30=0x7f0e0795;
	public static final int icon_grade_bg_220=0x7f0e0796;
	public static final int icon_grade_bg_240=0x7f0e0797;
	public static final int icon_grade_bg_260=0x7f0e0798;
	public static final int icon_grade_bg_280=0x7f0e0799;
	public static final int icon_grade_bg_300=0x7f0e079a;
	public static final int icon_grade_bg_30_40=0x7f0e079b;
	public static final int icon_grade_bg_40_50=0x7f0e079c;
	public static final int icon_grade_bg_50_60=0x7f0e079d;
	public static final int icon_grade_bg_60_70=0x7f0e079e;
	public static final int icon_grade_bg_70_80=0x7f0e079f;
	public static final int icon_grade_bg_80_90=0x7f0e07a0;
	public static final int icon_grade_bg_90_100=0x7f0e07a1;
	/**
	 * icon_grade_live with no suffix is 0x07a4. Its ranged variants follow in text order: 11_15,
	 * 16_20, 1_5, 21_25 up to 46_50, then 51 and finally 6_10 at 0x07af. The 1_5 range therefore
	 * sits third, not first.
	 */
	public static final int icon_grade_live=0x7f0e07a4;
	public static final int icon_grade_live_11_15=0x7f0e07a5;
	public static final int icon_grade_live_16_20=0x7f0e07a6;
	public static final int icon_grade_live_1_5=0x7f0e07a7;
	public static final int icon_grade_live_21_25=0x7f0e07a8;
	public static final int icon_grade_live_26_30=0x7f0e07a9;
	public static final int icon_grade_live_31_35=0x7f0e07aa;
	public static final int icon_grade_live_36_40=0x7f0e07ab;
	public static final int icon_grade_live_41_45=0x7f0e07ac;
	public static final int icon_grade_live_46_50=0x7f0e07ad;
	public static final int icon_grade_live_51=0x7f0e07ae;
	public static final int icon_grade_live_6_10=0x7f0e07af;
	public static final int icon_grade_user=0x7f0e07b0;
	public static final int icon_guard_diamond=0x7f0e07b5;
	public static final int icon_guard_gold=0x7f0e07b8;
	public static final int icon_guard_lock=0x7f0e07bd;
	public static final int icon_guard_silver=0x7f0e07c1;
	public static final int icon_hg_1=0x7f0e07d1;
	public static final int icon_hg_2=0x7f0e07d2;
	public static final int icon_hg_3=0x7f0e07d3;
	public static final int icon_hour_list_entrance=0x7f0e07ec;
	public static final int icon_image_small=0x7f0e07ed;
	public static final int icon_left_line=0x7f0e07f6;
	public static final int icon_level_1=0x7f0e07f8;
	public static final int icon_liang_bg=0x7f0e07f9;
	public static final int icon_like;
	public static final int icon_line;
	public static final int icon_live_anchor_add=0x7f0e0800;
	public static final int icon_live_anchor_add_2=0x7f0e0801;
	public static final int icon_live_apply_video=0x7f0e0804;
	public static final int icon_live_apply_voice=0x7f0e0805;
	public static final int icon_live_attention=0x7f0e0806;
	public static final int icon_live_chat_guard_1=0x7f0e080a;
	public static final int icon_live_chat_guard_2=0x7f0e080b;
	public static final int icon_live_chat_liang=0x7f0e0810;
	public static final int icon_live_chat_m=0x7f0e0811;
	public static final int icon_live_chat_vip=0x7f0e0812;
	public static final int icon_live_gift_anim_4=0x7f0e082a;
	/**
	 * icon_live_gift_count_0 to _9 are ten consecutive ids from 0x0830, one per decimal digit, so
	 * digit d is 0x0830 + d. Splitting 27 into digits picks _2 (0x0832) and _7 (0x0837). A value
	 * outside 0 to 9 leaves the run at once: 10 gives 0x083a, which no field in this class holds.
	 */
	public static final int icon_live_gift_count_0=0x7f0e0830;
	public static final int icon_live_gift_count_1=0x7f0e0831;
	public static final int icon_live_gift_count_2=0x7f0e0832;
	public static final int icon_live_gift_count_3=0x7f0e0833;
	public static final int icon_live_gift_count_4=0x7f0e0834;
	public static final int icon_live_gift_count_5=0x7f0e0835;
	public static final int icon_live_gift_count_6=0x7f0e0836;
	public static final int icon_live_gift_count_7=0x7f0e0837;
	public static final int icon_live_gift_count_8=0x7f0e0838;
	public static final int icon_live_gift_count_9=0x7f0e0839;
	/**
	 * Two naming schemes share the icon_live_light_ prefix: zero-padded _001 to _022 at 0x0842 to
	 * 0x0857, then unpadded _1, _11 to _16 and _2 to _5 at 0x0858 to 0x0862. Every padded name
	 * sorts before every unpadded one because '0' is the lowest digit, so _001 and _1 are distinct
	 * ids, 0x0842 and 0x0858. The unpadded set has no _6 to _10.
	 */
	public static final int icon_live_light_001=0x7f0e0842;
	public static final int icon_live_light_002=0x7f0e0843;
	public static final int icon_live_light_003=0x7f0e0844;
	public static final int icon_live_light_004=0x7f0e0845;
	public static final int icon_live_light_005=0x7f0e0846;
	public static final int icon_live_light_006=0x7f0e0847;
	public static final int icon_live_light_007=0x7f0e0848;
	public static final int icon_live_light_008=0x7f0e0849;
	public static final int icon_live_light_009=0x7f0e084a;
	public static final int icon_live_light_010=0x7f0e084b;
	public static final int icon_live_light_011=0x7f0e084c;
	public static final int icon_live_light_012=0x7f0e084d;
	public static final int icon_live_light_013=0x7f0e084e;
	public static final int icon_live_light_014=0x7f0e084f;
	public static final int icon_live_light_015=0x7f0e0850;
	public static final int icon_live_light_016=0x7f0e0851;
	public static final int icon_live_light_017=0x7f0e0852;
	public static final int icon_live_light_018=0x7f0e0853;
	public static final int icon_live_light_019=0x7f0e0854;
	public static final int icon_live_light_020=0x7f0e0855;
	public static final int icon_live_light_021=0x7f0e0856;
	public static final int icon_live_light_022=0x7f0e0857;
	public static final int icon_live_light_1=0x7f0e0858;
	public static final int icon_live_light_11=0x7f0e0859;
	public static final int icon_live_light_12=0x7f0e085a;
	public static final int icon_live_light_13=0x7f0e085b;
	public static final int icon_live_light_14=0x7f0e085c;
	public static final int icon_live_light_15=0x7f0e085d;
	public static final int icon_live_light_16=0x7f0e085e;
	public static final int icon_live_light_2=0x7f0e085f;
	public static final int icon_live_light_3=0x7f0e0860;
	public static final int icon_live_light_4=0x7f0e0861;
	public static final int icon_live_light_5=0x7f0e0862;
	public static final int icon_live_link_mic=0x7f0e0863;
	public static final int icon_live_location_able=0x7f0e086a;
	public static final int icon_live_location_enable=0x7f0e086b;
	public static final int icon_live_open=0x7f0e0878;
	public static final int icon_live_pk_left=0x7f0e0879;
	public static final int icon_live_pk_right=0x7f0e087d;
	public static final int icon_live_remind_normal=0x7f0e0884;
	public static final int icon_live_remind_press=0x7f0e0885;
	public static final int icon_live_report=0x7f0e0886;
	/**
	 * icon_live_water_sprinkling_1 to _6 occupy 0x089e to 0x08a3, so entry i is 0x089d + i for i
	 * from 1 to 6.
	 */
	public static final int icon_live_water_sprinkling_1=0x7f0e089e;
	public static final int icon_live_water_sprinkling_2=0x7f0e089f;
	public static final int icon_live_water_sprinkling_3=0x7f0e08a0;
	public static final int icon_live_water_sprinkling_4=0x7f0e08a1;
	public static final int icon_live_water_sprinkling_5=0x7f0e08a2;
	public static final int icon_live_water_sprinkling_6=0x7f0e08a3;
	public static final int icon_login_fb=0x7f0e08b1;
	public static final int icon_login_google=0x7f0e08b2;
	public static final int icon_lose=0x7f0e08b9;
	public static final int icon_luck_bg_new=0x7f0e08ba;
	public static final int icon_main_back=0x7f0e08bd;
	public static final int icon_main_history=0x7f0e08c0;
	public static final int icon_main_history_bg=0x7f0e08c1;
	public static final int icon_main_list_no_data=0x7f0e08c2;
	public static final int icon_main_live_num=0x7f0e08c3;
	public static final int icon_main_love=0x7f0e08c4;
	public static final int icon_main_open_live=0x7f0e08cb;
	public static final int icon_main_open_live_bg=0x7f0e08cc;
	public static final int icon_main_search=0x7f0e08cd;
	public static final int icon_main_search_2=0x7f0e08ce;
	public static final int icon_main_search_bg=0x7f0e08cf;
	public static final int icon_main_sort_video=0x7f0e08d0;
	public static final int icon_main_square_release_bg=0x7f0e08d1;
	public static final int icon_main_video=0x7f0e08df;
	public static final int icon_manager=0x7f0e08e1;
	public static final int icon_messager;
	public static final int icon_mic_apply=0x7f0e08ed;
	public static final int icon_new_user_long=0x7f0e08f7;
	public static final int icon_noble_frame_level_1=0x7f0e0909;
	public static final int icon_noble_frame_level_2=0x7f0e090a;
	public static final int icon_non_human=0x7f0e090c;
	public static final int icon_not_a_front_face=0x7f0e090d;
	public static final int icon_open_bg=0x7f0e090f;
	public static final int icon_party_arrow_right=0x7f0e0912;
	public static final int icon_party_arrow_top=0x7f0e0913;
	public static final int icon_pk=0x7f0e091b;
	public static final int icon_pk_bg=0x7f0e091c;
	public static final int icon_pk_blue=0x7f0e091d;
	/**
	 * icon_pk_center_01 to _15 are fifteen consecutive ids, 0x091e to 0x092c, and the two-digit
	 * padding keeps 10 to 15 after 09. Entry n is 0x091d + n, and n = 16 would land on
	 * icon_pk_circle_blue at 0x092d.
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
	public static final int icon_pk_circle_blue=0x7f0e092d;
	public static final int icon_pk_circle_red=0x7f0e092e;
	/**
	 * The icon_pk_crown_ and icon_pk_seat_ sets order bronze, gold, silver by name, and the seat
	 * set also holds empty between bronze and gold at 0x093a. So the crown and seat ids for the
	 * same metal are not a fixed distance apart: bronze 0x092f to 0x0939 is 10, while gold and
	 * silver are 11 apart.
	 */
	public static final int icon_pk_crown_bronze=0x7f0e092f;
	public static final int icon_pk_crown_gold=0x7f0e0930;
	public static final int icon_pk_crown_silver=0x7f0e0931;
	public static final int icon_pk_friend=0x7f0e0932;
	public static final int icon_pk_lightning=0x7f0e0933;
	public static final int icon_pk_pink=0x7f0e0934;
	public static final int icon_pk_random=0x7f0e0936;
	public static final int icon_pk_regular=0x7f0e0937;
	public static final int icon_pk_request=0x7f0e0938;
	public static final int icon_pk_seat_bronze=0x7f0e0939;
	public static final int icon_pk_seat_empty=0x7f0e093a;
	public static final int icon_pk_seat_gold=0x7f0e093b;
	public static final int icon_pk_seat_silver=0x7f0e093c;
	public static final int icon_pk_time=0x7f0e094c;
	public static final int icon_pk_time_flip=0x7f0e094d;
	public static final int icon_play_0=0x7f0e095c;
	public static final int icon_play_1=0x7f0e095d;
	public static final int icon_play_mic_play=0x7f0e095f;
	public static final int icon_play_mic_stop=0x7f0e0960;
	public static final int icon_privite_chat=0x7f0e0964;
	public static final int icon_random_pk=0x7f0e096a;
	public static final int icon_rank_1=0x7f0e096b;
	public static final int icon_rank_2=0x7f0e096c;
	public static final int icon_rank_3=0x7f0e096d;
	public static final int icon_rank_bg_1=0x7f0e096e;
	public static final int icon_recharge_page_money=0x7f0e096f;
	public static final int icon_recharge_top_bg=0x7f0e0970;
	public static final int icon_record_play=0x7f0e0977;
	public static final int icon_record_stop=0x7f0e0979;
	public static final int icon_red_help=0x7f0e097e;
	public static final int icon_red_open_glow=0x7f0e097f;
	public static final int icon_refresh_head_2=0x7f0e0985;
	public static final int icon_report;
	public static final int icon_right_line=0x7f0e0987;
	public static final int icon_search_clear=0x7f0e098a;
	public static final int icon_secretary=0x7f0e098b;
	public static final int icon_select_0=0x7f0e098c;
	public static final int icon_select_1=0x7f0e098d;
	/**
	 * The icon_sex_ names mix three sets, plain, _0 variants and near_ variants, and text order
	 * interleaves them. The ids run female 0x098f, female_0 0x0990, male 0x0991, male_0 0x0992,
	 * then near_female to near_other, then other and other_0 at 0x0996 and 0x0997. A choice among
	 * female, male and other must be mapped to each set by name.
	 */
	public static final int icon_sex_female=0x7f0e098f;
	public static final int icon_sex_female_0=0x7f0e0990;
	public static final int icon_sex_male=0x7f0e0991;
	public static final int icon_sex_male_0=0x7f0e0992;
	public static final int icon_sex_near_female=0x7f0e0993;
	public static final int icon_sex_near_male=0x7f0e0994;
	public static final int icon_sex_near_other=0x7f0e0995;
	public static final int icon_sex_other=0x7f0e0996;
	public static final int icon_sex_other_0=0x7f0e0997;
	public static final int icon_share_app_facebook=0x7f0e0998;
	public static final int icon_share_app_ins=0x7f0e0999;
	public static final int icon_share_app_line=0x7f0e099a;
	public static final int icon_share_app_messager=0x7f0e099b;
	/**
	 * The icon_share_fb_ suffixes are 1, 3 and 4, while the ins, line and message prefixes have 1
	 * and 2, so a suffix valid under one prefix need not exist under another. icon_share_ins_1
	 * below is a blank final set to 0x7f0e09a1 in the static block, unlike its neighbour
	 * icon_share_ins_2.
	 */
	public static final int icon_share_fb_1=0x7f0e099d;
	public static final int icon_share_fb_3=0x7f0e099e;
	public static final int icon_share_fb_4=0x7f0e099f;
	public static final int icon_share_fb_nomarl=0x7f0e09a0;
	public static final int icon_share_ins_1;
	public static final int icon_share_ins_2=0x7f0e09a2;
	public static final int icon_share_ins_nomarl=0x7f0e09a3;
	public static final int icon_share_line_1=0x7f0e09a4;
	public static final int icon_share_line_2=0x7f0e09a5;
	public static final int icon_share_line_nomarl=0x7f0e09a6;
	public static final int icon_share_message_1=0x7f0e09a8;
	public static final int icon_share_message_2=0x7f0e09a9;
	public static final int icon_share_message_nomarl=0x7f0e09aa;
	public static final int icon_share_video_delete;
	public static final int icon_strength_1=0x7f0e09b3;
	public static final int icon_strength_2=0x7f0e09b4;
	public static final int icon_strength_3=0x7f0e09b5;
	public static final int icon_system_identityicon=0x7f0e09b7;
	public static final int icon_team=0x7f0e09b8;
	public static final int icon_user_bottom_chat=0x7f0e09b9;
	public static final int icon_user_bottom_chat_star=0x7f0e09ba;
	public static final int icon_user_card_living_top=0x7f0e09c0;
	public static final int icon_user_card_top=0x7f0e09c1;
	public static final int icon_user_dialog_home=0x7f0e09c2;
	public static final int icon_user_home_follow_0=0x7f0e09c5;
	public static final int icon_user_home_msg=0x7f0e09c9;
	public static final int icon_video_able=0x7f0e09d6;
	public static final int icon_video_beauty=0x7f0e09d7;
	public static final int icon_video_camera=0x7f0e09d8;
	public static final int icon_video_class=0x7f0e09d9;
	public static final int icon_video_close_1=0x7f0e09da;
	public static final int icon_video_comment=0x7f0e09db;
	public static final int icon_video_comment_close=0x7f0e09dc;
	/**
	 * The three icon_video_comment_like_ fields are blank finals, assigned 0x09dd to 0x09df in the
	 * static block. They form a consecutive run just as three constants would, but none of them
	 * can appear as a switch case label or in another constant expression.
	 */
	public static final int icon_video_comment_like_1;
	public static final int icon_video_comment_like_2;
	public static final int icon_video_comment_like_3;
	public static final int icon_video_cut=0x7f0e09e0;
	public static final int icon_video_delete=0x7f0e09e1;
	public static final int icon_video_edit_special_1=0x7f0e09e2;
	public static final int icon_video_edit_special_2=0x7f0e09e3;
	public static final int icon_video_edit_special_3=0x7f0e09e4;
	public static final int icon_video_edit_special_4=0x7f0e09e5;
	public static final int icon_video_edit_special_cancel=0x7f0e09e6;
	public static final int icon_video_filter=0x7f0e09e7;
	public static final int icon_video_flash_0=0x7f0e09e8;
	public static final int icon_video_flash_1=0x7f0e09e9;
	public static final int icon_video_goods=0x7f0e09ea;
	public static final int icon_video_music=0x7f0e09ec;
	public static final int icon_video_music_back=0x7f0e09ed;
	/**
	 * icon_video_music_collect_0 and _1 and icon_video_music_pause and _play are also blank
	 * finals. Constants around them, such as icon_video_music_edit_left at 0x09f0, are inlined by
	 * javac, while these four are read from this class at run time.
	 */
	public static final int icon_video_music_collect_0;
	public static final int icon_video_music_collect_1;
	public static final int icon_video_music_edit_left=0x7f0e09f0;
	public static final int icon_video_music_edit_right=0x7f0e09f1;
	public static final int icon_video_music_pause;
	public static final int icon_video_music_play;
	public static final int icon_video_music_wave=0x7f0e09f4;
	/**
	 * icon_video_next receives 0x09f5 from the last assignment in the static block, so it is the
	 * final field set during class initialization.
	 */
	public static final int icon_video_next;
	public static final int icon_video_play=0x7f0e09f6;
	public static final int icon_video_process_close=0x7f0e09f7;
	public static final int icon_video_pub_location_0=0x7f0e09f8;
	public static final int icon_video_pub_location_1=0x7f0e09f9;
	public static final int icon_video_share=0x7f0e09fa;
	public static final int icon_video_special=0x7f0e09fb;
	public static final int icon_video_stickers=0x7f0e09fc;
	public static final int icon_video_volume=0x7f0e09fd;
	public static final int icon_voice_bottom=0x7f0e0a02;
	public static final int icon_voice_open=0x7f0e0a07;
	public static final int icon_voice_play_01=0x7f0e0a08;
	public static final int icon_voice_play_02=0x7f0e0a09;
	public static final int icon_voice_play_03=0x7f0e0a0a;
	public static final int icon_voice_play_04=0x7f0e0a0b;
	public static final int icon_voice_star=0x7f0e0a0c;
	public static final int icon_vs=0x7f0e0a16;
	public static final int icon_win=0x7f0e0a18;
	/**
	 * icon_win_continue_1 to _10 sort as 1, 10, 2 to 9 from 0x0a19, and the _right_ set repeats
	 * that order from 0x0a23, exactly ten ids later. So _10 is 0x0a1a, second in the run, and for
	 * any suffix n the right partner is the plain id + 10. That relation holds only while both
	 * sets keep the same ten names.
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
	public static final int img_free_gift=0x7f0e0a5b;
	public static final int img_indicator=0x7f0e0a5d;
	public static final int kiss=0x7f0e0a5f;
	public static final int live_guard_level_first=0x7f0e0a92;
	public static final int live_guard_level_first_icon=0x7f0e0a93;
	public static final int live_guard_level_second=0x7f0e0a94;
	public static final int live_guard_level_second_icon=0x7f0e0a95;
	public static final int live_guard_level_third=0x7f0e0a96;
	public static final int live_guard_level_third_icon=0x7f0e0a97;
	/**
	 * live_play_00000 to _00023 are 24 consecutive ids from 0x0aa1, with entry k at 0x0aa1 + k.
	 * The next id, 0x0ab9, is living_sign_01, so an index of 24 yields a different image instead
	 * of failing.
	 */
	public static final int live_play_00000=0x7f0e0aa1;
	public static final int live_play_00001=0x7f0e0aa2;
	public static final int live_play_00002=0x7f0e0aa3;
	public static final int live_play_00003=0x7f0e0aa4;
	public static final int live_play_00004=0x7f0e0aa5;
	public static final int live_play_00005=0x7f0e0aa6;
	public static final int live_play_00006=0x7f0e0aa7;
	public static final int live_play_00007=0x7f0e0aa8;
	public static final int live_play_00008=0x7f0e0aa9;
	public static final int live_play_00009=0x7f0e0aaa;
	public static final int live_play_00010=0x7f0e0aab;
	public static final int live_play_00011=0x7f0e0aac;
	public static final int live_play_00012=0x7f0e0aad;
	public static final int live_play_00013=0x7f0e0aae;
	public static final int live_play_00014=0x7f0e0aaf;
	public static final int live_play_00015=0x7f0e0ab0;
	public static final int live_play_00016=0x7f0e0ab1;
	public static final int live_play_00017=0x7f0e0ab2;
	public static final int live_play_00018=0x7f0e0ab3;
	public static final int live_play_00019=0x7f0e0ab4;
	public static final int live_play_00020=0x7f0e0ab5;
	public static final int live_play_00021=0x7f0e0ab6;
	public static final int live_play_00022=0x7f0e0ab7;
	public static final int live_play_00023=0x7f0e0ab8;
	/**
	 * living_sign_01 to _22 start at 1, not 0, and occupy 0x0ab9 to 0x0ace. Index n from 1 to 22
	 * gives 0x0ab8 + n, and the load_image_00 run begins right after, at 0x0acf.
	 */
	public static final int living_sign_01=0x7f0e0ab9;
	public static final int living_sign_02=0x7f0e0aba;
	public static final int living_sign_03=0x7f0e0abb;
	public static final int living_sign_04=0x7f0e0abc;
	public static final int living_sign_05=0x7f0e0abd;
	public static final int living_sign_06=0x7f0e0abe;
	public static final int living_sign_07=0x7f0e0abf;
	public static final int living_sign_08=0x7f0e0ac0;
	public static final int living_sign_09=0x7f0e0ac1;
	public static final int living_sign_10=0x7f0e0ac2;
	public static final int living_sign_11=0x7f0e0ac3;
	public static final int living_sign_12=0x7f0e0ac4;
	public static final int living_sign_13=0x7f0e0ac5;
	public static final int living_sign_14=0x7f0e0ac6;
	public static final int living_sign_15=0x7f0e0ac7;
	public static final int living_sign_16=0x7f0e0ac8;
	public static final int living_sign_17=0x7f0e0ac9;
	public static final int living_sign_18=0x7f0e0aca;
	public static final int living_sign_19=0x7f0e0acb;
	public static final int living_sign_20=0x7f0e0acc;
	public static final int living_sign_21=0x7f0e0acd;
	public static final int living_sign_22=0x7f0e0ace;
	/**
	 * load_image_00 to _07 are eight zero-based ids, 0x0acf to 0x0ad6, and loading follows
	 * directly at 0x0ad7.
	 */
	public static final int load_image_00=0x7f0e0acf;
	public static final int load_image_01=0x7f0e0ad0;
	public static final int load_image_02=0x7f0e0ad1;
	public static final int load_image_03=0x7f0e0ad2;
	public static final int load_image_04=0x7f0e0ad3;
	public static final int load_image_05=0x7f0e0ad4;
	public static final int load_image_06=0x7f0e0ad5;
	public static final int load_image_07=0x7f0e0ad6;
	public static final int loading=0x7f0e0ad7;
	/**
	 * lucky_bg_light_ names carry only even suffixes, 00000 to 00044, yet their ids are
	 * consecutive: 23 of them, from 0x0adb to 0x0af1. The position is suffix / 2, so _00030 is
	 * 0x0adb + 15 = 0x0aea, as declared. An odd suffix has no field, and using the suffix itself
	 * as an offset runs past the end for any suffix above 22.
	 */
	public static final int lucky_bg_light_00000=0x7f0e0adb;
	public static final int lucky_bg_light_00002=0x7f0e0adc;
	public static final int lucky_bg_light_00004=0x7f0e0add;
	public static final int lucky_bg_light_00006=0x7f0e0ade;
	public static final int lucky_bg_light_00008=0x7f0e0adf;
	public static final int lucky_bg_light_00010=0x7f0e0ae0;
	public static final int lucky_bg_light_00012=0x7f0e0ae1;
	public static final int lucky_bg_light_00014=0x7f0e0ae2;
	public static final int lucky_bg_light_00016=0x7f0e0ae3;
	public static final int lucky_bg_light_00018=0x7f0e0ae4;
	public static final int lucky_bg_light_00020=0x7f0e0ae5;
	public static final int lucky_bg_light_00022=0x7f0e0ae6;
	public static final int lucky_bg_light_00024=0x7f0e0ae7;
	public static final int lucky_bg_light_00026=0x7f0e0ae8;
	public static final int lucky_bg_light_00028=0x7f0e0ae9;
	public static final int lucky_bg_light_00030=0x7f0e0aea;
	public static final int lucky_bg_light_00032=0x7f0e0aeb;
	public static final int lucky_bg_light_00034=0x7f0e0aec;
	public static final int lucky_bg_light_00036=0x7f0e0aed;
	public static final int lucky_bg_light_00038=0x7f0e0aee;
	public static final int lucky_bg_light_00040=0x7f0e0aef;
	public static final int lucky_bg_light_00042=0x7f0e0af0;
	public static final int lucky_bg_light_00044=0x7f0e0af1;
	public static final int lucky_bg_normal=0x7f0e0af3;
	/**
	 * lucky_round_ repeats the even 00000 to 00044 scheme with 23 ids from 0x0af6 to 0x0b0c, so
	 * the same suffix / 2 rule gives the position: _00044 is 0x0af6 + 22 = 0x0b0c.
	 */
	public static final int lucky_round_00000=0x7f0e0af6;
	public static final int lucky_round_00002=0x7f0e0af7;
	public static final int lucky_round_00004=0x7f0e0af8;
	public static final int lucky_round_00006=0x7f0e0af9;
	public static final int lucky_round_00008=0x7f0e0afa;
	public static final int lucky_round_00010=0x7f0e0afb;
	public static final int lucky_round_00012=0x7f0e0afc;
	public static final int lucky_round_00014=0x7f0e0afd;
	public static final int lucky_round_00016=0x7f0e0afe;
	public static final int lucky_round_00018=0x7f0e0aff;
	public static final int lucky_round_00020=0x7f0e0b00;
	public static final int lucky_round_00022=0x7f0e0b01;
	public static final int lucky_round_00024=0x7f0e0b02;
	public static final int lucky_round_00026=0x7f0e0b03;
	public static final int lucky_round_00028=0x7f0e0b04;
	public static final int lucky_round_00030=0x7f0e0b05;
	public static final int lucky_round_00032=0x7f0e0b06;
	public static final int lucky_round_00034=0x7f0e0b07;
	public static final int lucky_round_00036=0x7f0e0b08;
	public static final int lucky_round_00038=0x7f0e0b09;
	public static final int lucky_round_00040=0x7f0e0b0a;
	public static final int lucky_round_00042=0x7f0e0b0b;
	public static final int lucky_round_00044=0x7f0e0b0c;
	public static final int mad=0x7f0e0b0f;
	/**
	 * micing_00000 to _00029 are thirty consecutive ids, so entry k is 0x0b10 + k for k from 0 to
	 * 29. 0x0b2d - 0x0b10 = 0x1d = 29 confirms the count.
	 */
	public static final int micing_00000=0x7f0e0b10;
	public static final int micing_00001=0x7f0e0b11;
	public static final int micing_00002=0x7f0e0b12;
	public static final int micing_00003=0x7f0e0b13;
	public static final int micing_00004=0x7f0e0b14;
	public static final int micing_00005=0x7f0e0b15;
	public static final int micing_00006=0x7f0e0b16;
	public static final int micing_00007=0x7f0e0b17;
	public static final int micing_00008=0x7f0e0b18;
	public static final int micing_00009=0x7f0e0b19;
	public static final int micing_00010=0x7f0e0b1a;
	public static final int micing_00011=0x7f0e0b1b;
	public static final int micing_00012=0x7f0e0b1c;
	public static final int micing_00013=0x7f0e0b1d;
	public static final int micing_00014=0x7f0e0b1e;
	public static final int micing_00015=0x7f0e0b1f;
	public static final int micing_00016=0x7f0e0b20;
	public static final int micing_00017=0x7f0e0b21;
	public static final int micing_00018=0x7f0e0b22;
	public static final int micing_00019=0x7f0e0b23;
	public static final int micing_00020=0x7f0e0b24;
	public static final int micing_00021=0x7f0e0b25;
	public static final int micing_00022=0x7f0e0b26;
	public static final int micing_00023=0x7f0e0b27;
	public static final int micing_00024=0x7f0e0b28;
	public static final int micing_00025=0x7f0e0b29;
	public static final int micing_00026=0x7f0e0b2a;
	public static final int micing_00027=0x7f0e0b2b;
	public static final int micing_00028=0x7f0e0b2c;
	public static final int micing_00029=0x7f0e0b2d;
	public static final int near_start_chat=0x7f0e0b31;
	public static final int nosepick=0x7f0e0b32;
	/**
	 * pk01 to pk19 are nineteen consecutive ids from 0x0b35, with entry n at 0x0b34 + n. They sort
	 * before the pk_ names because the digits come before '_'.
	 */
	public static final int pk01=0x7f0e0b35;
	public static final int pk02=0x7f0e0b36;
	public static final int pk03=0x7f0e0b37;
	public static final int pk04=0x7f0e0b38;
	public static final int pk05=0x7f0e0b39;
	public static final int pk06=0x7f0e0b3a;
	public static final int pk07=0x7f0e0b3b;
	public static final int pk08=0x7f0e0b3c;
	public static final int pk09=0x7f0e0b3d;
	public static final int pk10=0x7f0e0b3e;
	public static final int pk11=0x7f0e0b3f;
	public static final int pk12=0x7f0e0b40;
	public static final int pk13=0x7f0e0b41;
	public static final int pk14=0x7f0e0b42;
	public static final int pk15=0x7f0e0b43;
	public static final int pk16=0x7f0e0b44;
	public static final int pk17=0x7f0e0b45;
	public static final int pk18=0x7f0e0b46;
	public static final int pk19=0x7f0e0b47;
	/**
	 * The fifteen pk_blue_ names share the stem 00014 followed by 1 to 15, and text order puts
	 * 0001410 to 0001415 right after 000141. The ids run 000141 (0x0b48), then 0001410 to 0001415
	 * (0x0b49 to 0x0b4e), then 000142 to 000149 (0x0b4f to 0x0b56). Position and trailing number
	 * therefore differ from the second entry onward.
	 */
	public static final int pk_blue_000141=0x7f0e0b48;
	public static final int pk_blue_0001410=0x7f0e0b49;
	public static final int pk_blue_0001411=0x7f0e0b4a;
	public static final int pk_blue_0001412=0x7f0e0b4b;
	public static final int pk_blue_0001413=0x7f0e0b4c;
	public static final int pk_blue_0001414=0x7f0e0b4d;
	public static final int pk_blue_0001415=0x7f0e0b4e;
	public static final int pk_blue_000142=0x7f0e0b4f;
	public static final int pk_blue_000143=0x7f0e0b50;
	public static final int pk_blue_000144=0x7f0e0b51;
	public static final int pk_blue_000145=0x7f0e0b52;
	public static final int pk_blue_000146=0x7f0e0b53;
	public static final int pk_blue_000147=0x7f0e0b54;
	public static final int pk_blue_000148=0x7f0e0b55;
	public static final int pk_blue_000149=0x7f0e0b56;
	public static final int pk_gift_icon=0x7f0e0b57;
	/**
	 * pk_pink_00000 to _00014, by contrast, are zero-padded to equal length, so their fifteen ids,
	 * 0x0b58 to 0x0b66, follow the number: entry k is 0x0b58 + k.
	 */
	public static final int pk_pink_00000=0x7f0e0b58;
	public static final int pk_pink_00001=0x7f0e0b59;
	public static final int pk_pink_00002=0x7f0e0b5a;
	public static final int pk_pink_00003=0x7f0e0b5b;
	public static final int pk_pink_00004=0x7f0e0b5c;
	public static final int pk_pink_00005=0x7f0e0b5d;
	public static final int pk_pink_00006=0x7f0e0b5e;
	public static final int pk_pink_00007=0x7f0e0b5f;
	public static final int pk_pink_00008=0x7f0e0b60;
	public static final int pk_pink_00009=0x7f0e0b61;
	public static final int pk_pink_00010=0x7f0e0b62;
	public static final int pk_pink_00011=0x7f0e0b63;
	public static final int pk_pink_00012=0x7f0e0b64;
	public static final int pk_pink_00013=0x7f0e0b65;
	public static final int pk_pink_00014=0x7f0e0b66;
	public static final int regular_blue=0x7f0e0b8a;
	public static final int selector_image_add=0x7f0e0b8c;
	public static final int selector_image_cancel=0x7f0e0b8d;
	public static final int shhh=0x7f0e0b8e;
	public static final int shy=0x7f0e0b90;
	public static final int silent=0x7f0e0b91;
	public static final int sleep=0x7f0e0b92;
	public static final int small_coin_icon=0x7f0e0b93;
	public static final int smile=0x7f0e0b94;
	public static final int support=0x7f0e0b95;
	public static final int sweat=0x7f0e0b96;
	public static final int tab_mian_top_bg=0x7f0e0b97;
	public static final int toasted=0x7f0e0b98;
	/**
	 * v_101, v_102 and v_103 are three consecutive ids ending at 0x0b9b; only name order places
	 * them here.
	 */
	public static final int v_101=0x7f0e0b99;
	public static final int v_102=0x7f0e0b9a;
	public static final int v_103=0x7f0e0b9b;
	public static final int vs=0x7f0e0b9c;
	public static final int what=0x7f0e0b9d;
	public static final int whimper=0x7f0e0b9e;
	/**
	 * witty holds 0x7f0e0ba2, the largest value in this class and the upper bound of its id range.
	 */
	public static final int witty=0x7f0e0ba2;

	// Assigned at class initialization, so these are not compile-time constants.
	static {
		// Java requires each blank final static to be definitely assigned exactly once before the
		// static initializer completes, so deleting one of these lines or assigning a field twice
		// is a compile error. The block runs once, when the class is initialized, for example on
		// the first read of a field assigned here. A read of a constant field does not trigger it.
		icon_cash_radio_0=0x7f0e0704;
		icon_check_0=0x7f0e071b;
		icon_check_1=0x7f0e071c;
		icon_copy=0x7f0e073a;
		icon_download=0x7f0e074b;
		icon_fb=0x7f0e0777;
		icon_like=0x7f0e07fa;
		icon_line=0x7f0e07fb;
		icon_messager=0x7f0e08eb;
		icon_report=0x7f0e0986;
		// These values interleave with the constant fields: icon_share_ins_1 = 0x09a1 sits between
		// icon_share_fb_nomarl (0x09a0) and icon_share_ins_2 (0x09a2). Moving a field between the
		// two forms changes how callers bind to it, but not its number.
		icon_share_ins_1=0x7f0e09a1;
		icon_share_video_delete=0x7f0e09ab;
		icon_video_comment_like_1=0x7f0e09dd;
		icon_video_comment_like_2=0x7f0e09de;
		icon_video_comment_like_3=0x7f0e09df;
		icon_video_music_collect_0=0x7f0e09ee;
		icon_video_music_collect_1=0x7f0e09ef;
		icon_video_music_pause=0x7f0e09f2;
		icon_video_music_play=0x7f0e09f3;
		icon_video_next=0x7f0e09f5;
	}

	/**
	 * The only constructor is private, so other classes can neither create instances nor extend
	 * this one. That suits a class whose every member is a static field. The constructor has an
	 * empty body.
	 */
	private R$mipmap() {}
}
