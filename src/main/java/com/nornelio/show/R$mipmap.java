/*
 * Maps mipmap image names to the int ids that Android resource calls such as getDrawable or
 * setImageResource take to load those images. The class has no methods and holds no changing
 * state, so its fields can be read in any order from any thread. Every field is a static final int
 * set from a literal, which makes it a compile-time constant that the Java compiler copies into
 * each class that reads it. Changing a value here therefore has no effect on callers until they
 * are compiled again. Ids share the 0x7f0e prefix and rise by one, following the text order of the
 * names.
 */
package com.nornelio.show;

// Generated mipmap resource identifiers for noble danmu, frame, global and join backgrounds.
public final class R$mipmap {

    /**
     * Ids follow Android's packed resource format. The high byte 0x7f marks the app package, the
     * next byte 0x0e is the resource type, and the low 16 bits are the entry index. Here the entry
     * is 0x013d, which is 317, and each field below adds one to it.
     */
    public static final int bg_noble_danmu_right_bottom_level_2_19=0x7f0e013d;

    /**
     * Names are ordered as text, not as numbers. After suffix 19 come 21 (0x013e) and 23 (0x013f),
     * and only then 6, because the character '6' sorts after '2'. So the id cannot be found by
     * doing arithmetic on the numeric suffix.
     */
    public static final int bg_noble_danmu_right_bottom_level_2_21=0x7f0e013e;

    public static final int bg_noble_danmu_right_bottom_level_2_23=0x7f0e013f;

    /**
     * Worked case of the text ordering: suffix 6 gets 0x0140, which is 320. That is three above
     * suffix 19's 0x013d, even though 6 is the smaller number.
     */
    public static final int bg_noble_danmu_right_bottom_level_2_6=0x7f0e0140;

    public static final int bg_noble_danmu_right_bottom_level_2_8=0x7f0e0141;

    /**
     * This ends the level 2 run of this group. The next level starts at the very next id, with no
     * unused values between runs.
     */
    public static final int bg_noble_danmu_right_bottom_level_2_9=0x7f0e0142;

    /**
     * The level 3 run begins at 0x0143, right after level 2's last id 0x0142. It holds fourteen
     * names, with suffixes 10 to 17, 19, 21, 23, 6, 8 and 9, ending at 0x0150.
     */
    public static final int bg_noble_danmu_right_bottom_level_3_10=0x7f0e0143;

    public static final int bg_noble_danmu_right_bottom_level_3_11=0x7f0e0144;

    public static final int bg_noble_danmu_right_bottom_level_3_12=0x7f0e0145;

    public static final int bg_noble_danmu_right_bottom_level_3_13=0x7f0e0146;

    public static final int bg_noble_danmu_right_bottom_level_3_14=0x7f0e0147;

    public static final int bg_noble_danmu_right_bottom_level_3_15=0x7f0e0148;

    public static final int bg_noble_danmu_right_bottom_level_3_16=0x7f0e0149;

    public static final int bg_noble_danmu_right_bottom_level_3_17=0x7f0e014a;

    public static final int bg_noble_danmu_right_bottom_level_3_19=0x7f0e014b;

    public static final int bg_noble_danmu_right_bottom_level_3_21=0x7f0e014c;

    public static final int bg_noble_danmu_right_bottom_level_3_23=0x7f0e014d;

    public static final int bg_noble_danmu_right_bottom_level_3_6=0x7f0e014e;

    public static final int bg_noble_danmu_right_bottom_level_3_8=0x7f0e014f;

    public static final int bg_noble_danmu_right_bottom_level_3_9=0x7f0e0150;

    /**
     * Each level of this group has the same fourteen suffixes. So the level 4 run starts fourteen
     * ids after level 3: 0x0143 + 14 = 0x0151.
     */
    public static final int bg_noble_danmu_right_bottom_level_4_10=0x7f0e0151;

    public static final int bg_noble_danmu_right_bottom_level_4_11=0x7f0e0152;

    public static final int bg_noble_danmu_right_bottom_level_4_12=0x7f0e0153;

    public static final int bg_noble_danmu_right_bottom_level_4_13=0x7f0e0154;

    public static final int bg_noble_danmu_right_bottom_level_4_14=0x7f0e0155;

    public static final int bg_noble_danmu_right_bottom_level_4_15=0x7f0e0156;

    public static final int bg_noble_danmu_right_bottom_level_4_16=0x7f0e0157;

    /**
     * Suffix 18 has no field at any level of this group, so 17 is followed directly by 19 at
     * 0x0159.
     */
    public static final int bg_noble_danmu_right_bottom_level_4_17=0x7f0e0158;

    public static final int bg_noble_danmu_right_bottom_level_4_19=0x7f0e0159;

    public static final int bg_noble_danmu_right_bottom_level_4_21=0x7f0e015a;

    public static final int bg_noble_danmu_right_bottom_level_4_23=0x7f0e015b;

    public static final int bg_noble_danmu_right_bottom_level_4_6=0x7f0e015c;

    public static final int bg_noble_danmu_right_bottom_level_4_8=0x7f0e015d;

    public static final int bg_noble_danmu_right_bottom_level_4_9=0x7f0e015e;

    /**
     * The level 5 run starts at 0x0151 + 14 = 0x015f and ends at 0x016c.
     */
    public static final int bg_noble_danmu_right_bottom_level_5_10=0x7f0e015f;

    public static final int bg_noble_danmu_right_bottom_level_5_11=0x7f0e0160;

    public static final int bg_noble_danmu_right_bottom_level_5_12=0x7f0e0161;

    public static final int bg_noble_danmu_right_bottom_level_5_13=0x7f0e0162;

    public static final int bg_noble_danmu_right_bottom_level_5_14=0x7f0e0163;

    public static final int bg_noble_danmu_right_bottom_level_5_15=0x7f0e0164;

    public static final int bg_noble_danmu_right_bottom_level_5_16=0x7f0e0165;

    public static final int bg_noble_danmu_right_bottom_level_5_17=0x7f0e0166;

    public static final int bg_noble_danmu_right_bottom_level_5_19=0x7f0e0167;

    public static final int bg_noble_danmu_right_bottom_level_5_21=0x7f0e0168;

    public static final int bg_noble_danmu_right_bottom_level_5_23=0x7f0e0169;

    public static final int bg_noble_danmu_right_bottom_level_5_6=0x7f0e016a;

    public static final int bg_noble_danmu_right_bottom_level_5_8=0x7f0e016b;

    public static final int bg_noble_danmu_right_bottom_level_5_9=0x7f0e016c;

    /**
     * The level 6 run starts at 0x015f + 14 = 0x016d, keeping the fourteen-per-level stride.
     */
    public static final int bg_noble_danmu_right_bottom_level_6_10=0x7f0e016d;

    public static final int bg_noble_danmu_right_bottom_level_6_11=0x7f0e016e;

    public static final int bg_noble_danmu_right_bottom_level_6_12=0x7f0e016f;

    public static final int bg_noble_danmu_right_bottom_level_6_13=0x7f0e0170;

    public static final int bg_noble_danmu_right_bottom_level_6_14=0x7f0e0171;

    public static final int bg_noble_danmu_right_bottom_level_6_15=0x7f0e0172;

    public static final int bg_noble_danmu_right_bottom_level_6_16=0x7f0e0173;

    public static final int bg_noble_danmu_right_bottom_level_6_17=0x7f0e0174;

    public static final int bg_noble_danmu_right_bottom_level_6_19=0x7f0e0175;

    public static final int bg_noble_danmu_right_bottom_level_6_21=0x7f0e0176;

    public static final int bg_noble_danmu_right_bottom_level_6_23=0x7f0e0177;

    public static final int bg_noble_danmu_right_bottom_level_6_6=0x7f0e0178;

    public static final int bg_noble_danmu_right_bottom_level_6_8=0x7f0e0179;

    public static final int bg_noble_danmu_right_bottom_level_6_9=0x7f0e017a;

    /**
     * The level 7 run starts at 0x017b and closes this group at 0x0188. Any name sorting after
     * "right_bottom" takes the ids that follow.
     */
    public static final int bg_noble_danmu_right_bottom_level_7_10=0x7f0e017b;

    public static final int bg_noble_danmu_right_bottom_level_7_11=0x7f0e017c;

    public static final int bg_noble_danmu_right_bottom_level_7_12=0x7f0e017d;

    public static final int bg_noble_danmu_right_bottom_level_7_13=0x7f0e017e;

    public static final int bg_noble_danmu_right_bottom_level_7_14=0x7f0e017f;

    public static final int bg_noble_danmu_right_bottom_level_7_15=0x7f0e0180;

    public static final int bg_noble_danmu_right_bottom_level_7_16=0x7f0e0181;

    public static final int bg_noble_danmu_right_bottom_level_7_17=0x7f0e0182;

    public static final int bg_noble_danmu_right_bottom_level_7_19=0x7f0e0183;

    public static final int bg_noble_danmu_right_bottom_level_7_21=0x7f0e0184;

    public static final int bg_noble_danmu_right_bottom_level_7_23=0x7f0e0185;

    public static final int bg_noble_danmu_right_bottom_level_7_6=0x7f0e0186;

    public static final int bg_noble_danmu_right_bottom_level_7_8=0x7f0e0187;

    public static final int bg_noble_danmu_right_bottom_level_7_9=0x7f0e0188;

    /**
     * The right_top group sorts after right_bottom because 't' comes after 'b'. Its level 3 has
     * just this one field, 0x0189, so levels here do not all hold the same number of names.
     */
    public static final int bg_noble_danmu_right_top_level_3_0=0x7f0e0189;

    public static final int bg_noble_danmu_right_top_level_4_0=0x7f0e018a;

    /**
     * Within level 4 the order is 0, 1, 10, 12, 14, 16, 18, 2, 20, 22, 23, 4, 6, 8. That gives
     * fourteen ids, 0x018a to 0x0197, with the single-digit suffixes placed by their first
     * character.
     */
    public static final int bg_noble_danmu_right_top_level_4_1=0x7f0e018b;

    public static final int bg_noble_danmu_right_top_level_4_10=0x7f0e018c;

    public static final int bg_noble_danmu_right_top_level_4_12=0x7f0e018d;

    public static final int bg_noble_danmu_right_top_level_4_14=0x7f0e018e;

    public static final int bg_noble_danmu_right_top_level_4_16=0x7f0e018f;

    public static final int bg_noble_danmu_right_top_level_4_18=0x7f0e0190;

    /**
     * Suffix 2 sits between 18 and 20 because "2" sorts just after "18" as text. It gets 0x0191,
     * seven above suffix 0.
     */
    public static final int bg_noble_danmu_right_top_level_4_2=0x7f0e0191;

    public static final int bg_noble_danmu_right_top_level_4_20=0x7f0e0192;

    public static final int bg_noble_danmu_right_top_level_4_22=0x7f0e0193;

    public static final int bg_noble_danmu_right_top_level_4_23=0x7f0e0194;

    public static final int bg_noble_danmu_right_top_level_4_4=0x7f0e0195;

    public static final int bg_noble_danmu_right_top_level_4_6=0x7f0e0196;

    public static final int bg_noble_danmu_right_top_level_4_8=0x7f0e0197;

    /**
     * The level 5 run starts at 0x018a + 14 = 0x0198 and has the same fourteen suffixes as level
     * 4.
     */
    public static final int bg_noble_danmu_right_top_level_5_0=0x7f0e0198;

    public static final int bg_noble_danmu_right_top_level_5_1=0x7f0e0199;

    public static final int bg_noble_danmu_right_top_level_5_10=0x7f0e019a;

    public static final int bg_noble_danmu_right_top_level_5_12=0x7f0e019b;

    public static final int bg_noble_danmu_right_top_level_5_14=0x7f0e019c;

    public static final int bg_noble_danmu_right_top_level_5_16=0x7f0e019d;

    public static final int bg_noble_danmu_right_top_level_5_18=0x7f0e019e;

    public static final int bg_noble_danmu_right_top_level_5_2=0x7f0e019f;

    public static final int bg_noble_danmu_right_top_level_5_20=0x7f0e01a0;

    public static final int bg_noble_danmu_right_top_level_5_22=0x7f0e01a1;

    public static final int bg_noble_danmu_right_top_level_5_23=0x7f0e01a2;

    public static final int bg_noble_danmu_right_top_level_5_4=0x7f0e01a3;

    public static final int bg_noble_danmu_right_top_level_5_6=0x7f0e01a4;

    public static final int bg_noble_danmu_right_top_level_5_8=0x7f0e01a5;

    /**
     * The level 6 run starts at 0x0198 + 14 = 0x01a6.
     */
    public static final int bg_noble_danmu_right_top_level_6_0=0x7f0e01a6;

    public static final int bg_noble_danmu_right_top_level_6_1=0x7f0e01a7;

    public static final int bg_noble_danmu_right_top_level_6_10=0x7f0e01a8;

    public static final int bg_noble_danmu_right_top_level_6_12=0x7f0e01a9;

    public static final int bg_noble_danmu_right_top_level_6_14=0x7f0e01aa;

    public static final int bg_noble_danmu_right_top_level_6_16=0x7f0e01ab;

    public static final int bg_noble_danmu_right_top_level_6_18=0x7f0e01ac;

    public static final int bg_noble_danmu_right_top_level_6_2=0x7f0e01ad;

    public static final int bg_noble_danmu_right_top_level_6_20=0x7f0e01ae;

    public static final int bg_noble_danmu_right_top_level_6_22=0x7f0e01af;

    public static final int bg_noble_danmu_right_top_level_6_23=0x7f0e01b0;

    public static final int bg_noble_danmu_right_top_level_6_4=0x7f0e01b1;

    public static final int bg_noble_danmu_right_top_level_6_6=0x7f0e01b2;

    public static final int bg_noble_danmu_right_top_level_6_8=0x7f0e01b3;

    /**
     * The level 7 run starts at 0x01a6 + 14 = 0x01b4 and ends this group at 0x01c1.
     */
    public static final int bg_noble_danmu_right_top_level_7_0=0x7f0e01b4;

    public static final int bg_noble_danmu_right_top_level_7_1=0x7f0e01b5;

    public static final int bg_noble_danmu_right_top_level_7_10=0x7f0e01b6;

    public static final int bg_noble_danmu_right_top_level_7_12=0x7f0e01b7;

    public static final int bg_noble_danmu_right_top_level_7_14=0x7f0e01b8;

    public static final int bg_noble_danmu_right_top_level_7_16=0x7f0e01b9;

    public static final int bg_noble_danmu_right_top_level_7_18=0x7f0e01ba;

    public static final int bg_noble_danmu_right_top_level_7_2=0x7f0e01bb;

    public static final int bg_noble_danmu_right_top_level_7_20=0x7f0e01bc;

    public static final int bg_noble_danmu_right_top_level_7_22=0x7f0e01bd;

    public static final int bg_noble_danmu_right_top_level_7_23=0x7f0e01be;

    public static final int bg_noble_danmu_right_top_level_7_4=0x7f0e01bf;

    public static final int bg_noble_danmu_right_top_level_7_6=0x7f0e01c0;

    public static final int bg_noble_danmu_right_top_level_7_8=0x7f0e01c1;

    /**
     * This name has no numeric suffix. It sorts after every right_top name because "top" follows
     * "right", so it takes the next id, 0x01c2.
     */
    public static final int bg_noble_danmu_top_center_level_2=0x7f0e01c2;

    /**
     * Each frame level holds thirteen names. Level 1 spans 0x01c3 to 0x01cf, with suffixes 10 to
     * 15, 17, 19, 21, 23, 5, 7 and 9.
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
     * The level 2 run starts at 0x01c3 + 13 = 0x01d0. Its suffix set is not the same as level 1's:
     * it has 13 and 16 but not 14.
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
     * The level 3 run starts at 0x01dd. Its set has 14 but not 13, so a frame name that exists at
     * one level may have no field at another.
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
     * The level 4 run starts at 0x01ea. Its thirteen suffixes end at 21 with no 23, so 21 is
     * followed by 5 at 0x01f4.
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

    /**
     * The level 5 run starts at 0x01ea + 13 = 0x01f7 and uses the same suffixes as level 4.
     */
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

    /**
     * The level 6 run starts at 0x0204 and again stops at suffix 21, ending at 0x0210.
     */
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
     * The level 7 run starts at 0x0211. Its set includes 23 but not 16, and it ends the frame
     * group at 0x021d.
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
     * The global names carry a single-digit level, so text order matches number order here and id
     * = 0x021d + level. For example, level 5 gives 0x0222.
     */
    public static final int bg_noble_global_level_1=0x7f0e021e;

    public static final int bg_noble_global_level_2=0x7f0e021f;

    public static final int bg_noble_global_level_3=0x7f0e0220;

    public static final int bg_noble_global_level_4=0x7f0e0221;

    public static final int bg_noble_global_level_5=0x7f0e0222;

    public static final int bg_noble_global_level_6=0x7f0e0223;

    /**
     * Level 7 is the last global name at 0x0224. The join group that follows starts at the next
     * id.
     */
    public static final int bg_noble_global_level_7=0x7f0e0224;

    /**
     * Each join level holds fifteen names: suffixes 10 to 19 first, then 3, 5, 7, 8 and 9 by text
     * order. Level 1 spans 0x0225 to 0x0233.
     */
    public static final int bg_noble_join_level_1_10=0x7f0e0225;

    public static final int bg_noble_join_level_1_11=0x7f0e0226;

    public static final int bg_noble_join_level_1_12=0x7f0e0227;

    public static final int bg_noble_join_level_1_13=0x7f0e0228;

    public static final int bg_noble_join_level_1_14=0x7f0e0229;

    public static final int bg_noble_join_level_1_15=0x7f0e022a;

    public static final int bg_noble_join_level_1_16=0x7f0e022b;

    public static final int bg_noble_join_level_1_17=0x7f0e022c;

    public static final int bg_noble_join_level_1_18=0x7f0e022d;

    public static final int bg_noble_join_level_1_19=0x7f0e022e;

    /**
     * Suffix 3 comes after 19 because '3' sorts after '1'. It gets 0x022f, ten above suffix 10.
     */
    public static final int bg_noble_join_level_1_3=0x7f0e022f;

    public static final int bg_noble_join_level_1_5=0x7f0e0230;

    public static final int bg_noble_join_level_1_7=0x7f0e0231;

    public static final int bg_noble_join_level_1_8=0x7f0e0232;

    public static final int bg_noble_join_level_1_9=0x7f0e0233;

    /**
     * The level 2 run starts at 0x0225 + 15 = 0x0234.
     */
    public static final int bg_noble_join_level_2_10=0x7f0e0234;

    public static final int bg_noble_join_level_2_11=0x7f0e0235;

    public static final int bg_noble_join_level_2_12=0x7f0e0236;

    public static final int bg_noble_join_level_2_13=0x7f0e0237;

    public static final int bg_noble_join_level_2_14=0x7f0e0238;

    public static final int bg_noble_join_level_2_15=0x7f0e0239;

    public static final int bg_noble_join_level_2_16=0x7f0e023a;

    public static final int bg_noble_join_level_2_17=0x7f0e023b;

    public static final int bg_noble_join_level_2_18=0x7f0e023c;

    public static final int bg_noble_join_level_2_19=0x7f0e023d;

    public static final int bg_noble_join_level_2_3=0x7f0e023e;

    public static final int bg_noble_join_level_2_5=0x7f0e023f;

    public static final int bg_noble_join_level_2_7=0x7f0e0240;

    public static final int bg_noble_join_level_2_8=0x7f0e0241;

    public static final int bg_noble_join_level_2_9=0x7f0e0242;

    /**
     * The level 3 run starts at 0x0234 + 15 = 0x0243.
     */
    public static final int bg_noble_join_level_3_10=0x7f0e0243;

    public static final int bg_noble_join_level_3_11=0x7f0e0244;

    public static final int bg_noble_join_level_3_12=0x7f0e0245;

    public static final int bg_noble_join_level_3_13=0x7f0e0246;

    public static final int bg_noble_join_level_3_14=0x7f0e0247;

    public static final int bg_noble_join_level_3_15=0x7f0e0248;

    public static final int bg_noble_join_level_3_16=0x7f0e0249;

    public static final int bg_noble_join_level_3_17=0x7f0e024a;

    public static final int bg_noble_join_level_3_18=0x7f0e024b;

    public static final int bg_noble_join_level_3_19=0x7f0e024c;

    public static final int bg_noble_join_level_3_3=0x7f0e024d;

    public static final int bg_noble_join_level_3_5=0x7f0e024e;

    public static final int bg_noble_join_level_3_7=0x7f0e024f;

    public static final int bg_noble_join_level_3_8=0x7f0e0250;

    public static final int bg_noble_join_level_3_9=0x7f0e0251;

    /**
     * The level 4 run starts at 0x0243 + 15 = 0x0252 and ends at 0x0260.
     */
    public static final int bg_noble_join_level_4_10=0x7f0e0252;

    public static final int bg_noble_join_level_4_11=0x7f0e0253;

    public static final int bg_noble_join_level_4_12=0x7f0e0254;

    public static final int bg_noble_join_level_4_13=0x7f0e0255;

    public static final int bg_noble_join_level_4_14=0x7f0e0256;

    public static final int bg_noble_join_level_4_15=0x7f0e0257;

    public static final int bg_noble_join_level_4_16=0x7f0e0258;

    public static final int bg_noble_join_level_4_17=0x7f0e0259;

    public static final int bg_noble_join_level_4_18=0x7f0e025a;

    public static final int bg_noble_join_level_4_19=0x7f0e025b;

    public static final int bg_noble_join_level_4_3=0x7f0e025c;

    public static final int bg_noble_join_level_4_5=0x7f0e025d;

    public static final int bg_noble_join_level_4_7=0x7f0e025e;

    public static final int bg_noble_join_level_4_8=0x7f0e025f;

    public static final int bg_noble_join_level_4_9=0x7f0e0260;

    /**
     * This takes the next id after level 4's last, 0x0260, giving 0x0261, which is entry 609. As
     * suffix 10 it comes first in text order for level 5.
     */
    public static final int bg_noble_join_level_5_10=0x7f0e0261;

/*
 * Maps each bundled mipmap image name to an int resource ID, so other code can name an image by a
 * constant instead of a raw number. The values rise by exactly one from field to field, from
 * 0x7f0e0262 up to 0x7f0e03e8, and the fields run in plain character order of their names. Each
 * field is a static final int set from a literal, which makes it a compile-time constant. Java
 * copies such constants into every class that reads them, so callers hold the numbers themselves,
 * not links to this class. The class keeps no other state and has no methods, so no call order
 * applies.
 */
/**
 * Holds only constant fields and no behaviour. Being final, it cannot be subclassed. The one thing
 * a maintainer must keep is the pairing of each name with its number. Callers compile these
 * numbers into their own code, so changing a value here without rebuilding the code that uses it
 * would leave those callers pointing at the old ID.
 */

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

/*
 * Holds the integer IDs of the Android mipmap images, one public static final int per image, so
 * that code can refer to an image by a field name instead of a raw number. There are no methods,
 * instances or mutable state, so no call order matters and every field is read statically. The IDs
 * run without gaps and are handed out one per field in the character order of the names, not
 * grouped by feature or by the numbers inside the names. Each field is a compile-time constant, so
 * Java copies its value into every class that reads it, and those classes must be rebuilt together
 * with this one when the values change.
 */
/**
 * The final class holds only constants. The values shown climb by exactly one per field, from
 * 0x7f0e03e9 on the first to 0x7f0e0569 on the last. The top byte is the package part and the next
 * byte the resource type, under Android's resource ID layout, which is why all of them share the
 * prefix 0x7f0e.
 */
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
