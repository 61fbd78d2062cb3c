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
}
