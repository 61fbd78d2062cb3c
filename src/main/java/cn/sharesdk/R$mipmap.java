/*
 * Holds a fixed table of named int constants, one per image name, which other code reads as
 * R$mipmap.name and passes on wherever an int id is expected. No method runs and no state changes:
 * every field is a public static final int set by a constant expression, so the Java compiler
 * copies each value into any class that reads it and never needs to load this class for that.
 * Field names follow string order and the values rise strictly from the first field to the last,
 * so numeric neighbours are alphabetical neighbours rather than related ones. The private
 * constructor and the final modifier keep the class a holder of statics only.
 */
package cn.sharesdk;

/**
 * Editing rules for this class: because every field is a compile-time constant, code compiled
 * earlier keeps the old number even if a value here changes, so callers must be rebuilt together
 * with it. Renaming or removing a field breaks every source file that names it, and since the
 * values are distinct and ascending, any new field must fit the sort order without reusing a
 * number. The constants can also serve as switch case labels, which is only legal because they are
 * constant expressions.
 */
public final class R$mipmap {
    /**
     * The four angel_center fields form an unbroken run from 2131623936 to 2131623939 in name
     * order (atime, card, diamond, vtime). The next field, arrow_white_left, jumps to 2131623942,
     * which shows that runs are not joined to one another. Arithmetic on ids is therefore only
     * sound inside a run whose values have been checked to be consecutive, never across the
     * boundary between two name groups.
     */
    public static final int angel_center_atime = 2131623936;
    public static final int angel_center_card = 2131623937;
    public static final int angel_center_diamond = 2131623938;
    public static final int angel_center_vtime = 2131623939;
    /**
     * Stands alone at 2131623942, with no neighbouring value on either side in this class, so no
     * other id can be reached from it by adding or subtracting.
     */
    public static final int arrow_white_left = 2131623942;
    /**
     * bg_auth and bg_auth_gold are consecutive (2131623945 and 2131623946), and the two blur
     * entries continue the run at 2131623947 and 2131623948. The blur pair's suffixes 1 and 2
     * match their value order, so bg_blur_1 + 1 equals bg_blur_2. That holds only while no name
     * sorting between them is inserted.
     */
    public static final int bg_auth = 2131623945;
    public static final int bg_auth_gold = 2131623946;
    public static final int bg_blur_1 = 2131623947;
    public static final int bg_blur_2 = 2131623948;
    /**
     * The three chat card and content fields run from 2131623955 to 2131623957. system sorts
     * before user, so bg_chat_system_card has the smallest value even though it appears unrelated
     * to the two user entries that follow it.
     */
    public static final int bg_chat_system_card = 2131623955;
    public static final int bg_chat_user_card = 2131623956;
    public static final int bg_chat_user_con = 2131623957;
    /**
     * The five family level backgrounds are sorted by the spelling of their word, not by the level
     * they name. The order is five (2131623973), four, one (2131623975), three, two (2131623977).
     * Code that maps a level number to one of these must list the fields by name, because adding
     * the level to a base value would pick, for example, bg_family_level_three for level four.
     */
    public static final int bg_family_level_five = 2131623973;
    public static final int bg_family_level_four = 2131623974;
    public static final int bg_family_level_one = 2131623975;
    public static final int bg_family_level_three = 2131623976;
    public static final int bg_family_level_two = 2131623977;
    /**
     * These three values are not one run: bg_hight_id is 2131624028, then bg_load_failure is
     * 2131624050 and bg_main_item_bottom is 2131624051. Only the last two are adjacent, so nothing
     * links them to the family block above or the noble frame block below.
     */
    public static final int bg_hight_id = 2131624028;
    public static final int bg_load_failure = 2131624050;
    public static final int bg_main_item_bottom = 2131624051;
    /**
     * The bg_noble_frame_level block covers seven levels with thirteen entries each, 91 values
     * with no break from 2131624387 to 2131624477. Each level's first entry is therefore
     * 2131624387 + 13 × (level − 1). For example, level 4 gives 2131624387 + 39 = 2131624426,
     * which matches bg_noble_frame_level_4_10. The second number in each name does not advance in
     * step with the value, as the comments below show.
     */
    public static final int bg_noble_frame_level_1_10 = 2131624387;
    public static final int bg_noble_frame_level_1_11 = 2131624388;
    public static final int bg_noble_frame_level_1_12 = 2131624389;
    public static final int bg_noble_frame_level_1_13 = 2131624390;
    public static final int bg_noble_frame_level_1_14 = 2131624391;
    public static final int bg_noble_frame_level_1_15 = 2131624392;
    public static final int bg_noble_frame_level_1_17 = 2131624393;
    public static final int bg_noble_frame_level_1_19 = 2131624394;
    public static final int bg_noble_frame_level_1_21 = 2131624395;
    public static final int bg_noble_frame_level_1_23 = 2131624396;
    /**
     * Suffixes compare as strings, so _5, _7 and _9 sort after _23. This gives
     * bg_noble_frame_level_1_5 the value 2131624397, one more than bg_noble_frame_level_1_23 at
     * 2131624396. A loop that walks values upward within a level therefore meets 10, 11 and so on
     * through 23 first, and only then 5, 7 and 9.
     */
    public static final int bg_noble_frame_level_1_5 = 2131624397;
    public static final int bg_noble_frame_level_1_7 = 2131624398;
    public static final int bg_noble_frame_level_1_9 = 2131624399;
    /**
     * Level 2 has no _14 entry but has _16, so the same offset from a level's first entry names
     * different suffixes in different levels. Offset 4 is _15 here (2131624400 + 4 = 2131624404),
     * while in level 1 offset 4 is _14 (2131624391). A shared offset table across levels would
     * pick the wrong frame.
     */
    public static final int bg_noble_frame_level_2_10 = 2131624400;
    public static final int bg_noble_frame_level_2_11 = 2131624401;
    public static final int bg_noble_frame_level_2_12 = 2131624402;
    public static final int bg_noble_frame_level_2_13 = 2131624403;
    public static final int bg_noble_frame_level_2_15 = 2131624404;
    public static final int bg_noble_frame_level_2_16 = 2131624405;
    public static final int bg_noble_frame_level_2_17 = 2131624406;
    public static final int bg_noble_frame_level_2_19 = 2131624407;
    public static final int bg_noble_frame_level_2_21 = 2131624408;
    public static final int bg_noble_frame_level_2_23 = 2131624409;
    public static final int bg_noble_frame_level_2_5 = 2131624410;
    public static final int bg_noble_frame_level_2_7 = 2131624411;
    public static final int bg_noble_frame_level_2_9 = 2131624412;
    /**
     * Level 3 keeps _14 but has no _13, so offset 3 from its first entry, 2131624413 + 3 =
     * 2131624416, lands on bg_noble_frame_level_3_14 rather than a _13 entry. Each level's suffix
     * list has to be read from its own field names.
     */
    public static final int bg_noble_frame_level_3_10 = 2131624413;
    public static final int bg_noble_frame_level_3_11 = 2131624414;
    public static final int bg_noble_frame_level_3_12 = 2131624415;
    public static final int bg_noble_frame_level_3_14 = 2131624416;
    public static final int bg_noble_frame_level_3_15 = 2131624417;
    public static final int bg_noble_frame_level_3_16 = 2131624418;
    public static final int bg_noble_frame_level_3_17 = 2131624419;
    public static final int bg_noble_frame_level_3_19 = 2131624420;
    public static final int bg_noble_frame_level_3_21 = 2131624421;
    public static final int bg_noble_frame_level_3_23 = 2131624422;
    public static final int bg_noble_frame_level_3_5 = 2131624423;
    public static final int bg_noble_frame_level_3_7 = 2131624424;
    public static final int bg_noble_frame_level_3_9 = 2131624425;
    /**
     * Level 4 has _13, _14 and _16 but no _23, so its run of two-digit suffixes ends at
     * bg_noble_frame_level_4_21 (2131624435) before the _5, _7 and _9 entries. It still has
     * thirteen entries, which keeps the 13-per-level base formula valid.
     */
    public static final int bg_noble_frame_level_4_10 = 2131624426;
    public static final int bg_noble_frame_level_4_11 = 2131624427;
    public static final int bg_noble_frame_level_4_12 = 2131624428;
    public static final int bg_noble_frame_level_4_13 = 2131624429;
    public static final int bg_noble_frame_level_4_14 = 2131624430;
    public static final int bg_noble_frame_level_4_15 = 2131624431;
    public static final int bg_noble_frame_level_4_16 = 2131624432;
    public static final int bg_noble_frame_level_4_17 = 2131624433;
    public static final int bg_noble_frame_level_4_19 = 2131624434;
    public static final int bg_noble_frame_level_4_21 = 2131624435;
    public static final int bg_noble_frame_level_4_5 = 2131624436;
    public static final int bg_noble_frame_level_4_7 = 2131624437;
    public static final int bg_noble_frame_level_4_9 = 2131624438;
    /**
     * Levels 5 and 6 use the same thirteen suffixes as level 4: 10 to 17, then 19, 21, 5, 7 and 9.
     * Level 5 starts at 2131624439 and level 6 at 2131624452, each thirteen above the level
     * before.
     */
    public static final int bg_noble_frame_level_5_10 = 2131624439;
    public static final int bg_noble_frame_level_5_11 = 2131624440;
    public static final int bg_noble_frame_level_5_12 = 2131624441;
    public static final int bg_noble_frame_level_5_13 = 2131624442;
    public static final int bg_noble_frame_level_5_14 = 2131624443;
    public static final int bg_noble_frame_level_5_15 = 2131624444;
    public static final int bg_noble_frame_level_5_16 = 2131624445;
    public static final int bg_noble_frame_level_5_17 = 2131624446;
    public static final int bg_noble_frame_level_5_19 = 2131624447;
    public static final int bg_noble_frame_level_5_21 = 2131624448;
    public static final int bg_noble_frame_level_5_5 = 2131624449;
    public static final int bg_noble_frame_level_5_7 = 2131624450;
    public static final int bg_noble_frame_level_5_9 = 2131624451;
    public static final int bg_noble_frame_level_6_10 = 2131624452;
    public static final int bg_noble_frame_level_6_11 = 2131624453;
    public static final int bg_noble_frame_level_6_12 = 2131624454;
    public static final int bg_noble_frame_level_6_13 = 2131624455;
    public static final int bg_noble_frame_level_6_14 = 2131624456;
    public static final int bg_noble_frame_level_6_15 = 2131624457;
    public static final int bg_noble_frame_level_6_16 = 2131624458;
    public static final int bg_noble_frame_level_6_17 = 2131624459;
    public static final int bg_noble_frame_level_6_19 = 2131624460;
    public static final int bg_noble_frame_level_6_21 = 2131624461;
    public static final int bg_noble_frame_level_6_5 = 2131624462;
    public static final int bg_noble_frame_level_6_7 = 2131624463;
    public static final int bg_noble_frame_level_6_9 = 2131624464;
    /**
     * Level 7 uses the same suffix set as level 1, including _23 and without _16. Its last entry,
     * bg_noble_frame_level_7_9 at 2131624477, closes the 91-value run. The next field, bg_pk_left,
     * jumps to 2131624658.
     */
    public static final int bg_noble_frame_level_7_10 = 2131624465;
    public static final int bg_noble_frame_level_7_11 = 2131624466;
    public static final int bg_noble_frame_level_7_12 = 2131624467;
    public static final int bg_noble_frame_level_7_13 = 2131624468;
    public static final int bg_noble_frame_level_7_14 = 2131624469;
    public static final int bg_noble_frame_level_7_15 = 2131624470;
    public static final int bg_noble_frame_level_7_17 = 2131624471;
    public static final int bg_noble_frame_level_7_19 = 2131624472;
    public static final int bg_noble_frame_level_7_21 = 2131624473;
    public static final int bg_noble_frame_level_7_23 = 2131624474;
    public static final int bg_noble_frame_level_7_5 = 2131624475;
    public static final int bg_noble_frame_level_7_7 = 2131624476;
    public static final int bg_noble_frame_level_7_9 = 2131624477;
    /**
     * The three bg_pk fields run from 2131624658 to 2131624660 in the order left, main, right,
     * because main sorts between the other two. The bg_red pair that follows sits at 2131624664
     * and 2131624665, with result before send.
     */
    public static final int bg_pk_left = 2131624658;
    public static final int bg_pk_main = 2131624659;
    public static final int bg_pk_right = 2131624660;
    public static final int bg_red_result = 2131624664;
    public static final int bg_red_send = 2131624665;
    /**
     * In both button pairs the press entry is one above its normal entry: close is 2131624698 and
     * 2131624699, main is 2131624701 and 2131624702. The value 2131624700 is not used here, so
     * btn_main_normal cannot be reached from btn_close_press by adding one.
     */
    public static final int btn_close_normal = 2131624698;
    public static final int btn_close_press = 2131624699;
    public static final int btn_main_normal = 2131624701;
    public static final int btn_main_press = 2131624702;
    /**
     * Short one-word names such as cry, curious, dizzy, drowsy, frown, haughty, kiss, mad and
     * witty are not kept together. Each takes its place in the overall alphabetical order, so cry
     * (2131624710) and witty (2131626914) lie 2204 apart with hundreds of unrelated fields between
     * them. Any list of these must name each field on its own.
     */
    public static final int cry = 2131624710;
    public static final int curious = 2131624711;
    /**
     * The two day_recommend fields and the four default fields form one unbroken run from
     * 2131624713 to 2131624718. dialog_game_guess_size_record_bg follows at 2131624719 only
     * because of where its name sorts.
     */
    public static final int day_recommend_go_bg = 2131624713;
    public static final int day_recommend_id_bg = 2131624714;
    public static final int default_avatar = 2131624715;
    public static final int default_avatar_big_new = 2131624716;
    public static final int default_horizontal_place_img = 2131624717;
    public static final int default_place_img = 2131624718;
    public static final int dialog_game_guess_size_record_bg = 2131624719;
    public static final int dizzy = 2131624720;
    public static final int drowsy = 2131624721;
    /**
     * face_001 through face_103 are 103 consecutive values, so face_N = 2131624809 + N. For
     * example, face_050 is 2131624859. The three-digit zero padding keeps string order equal to
     * numeric order, which is why this block can be indexed by number while the noble frame block
     * cannot.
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
    /**
     * Padding also holds across the hundreds: face_099 is 2131624908 and face_100 is 2131624909.
     * The block ends at face_103 = 2131624912, and the next field, family_live_bronze_00, starts
     * at 2131624926, so N greater than 103 in the formula reaches no field of this class.
     */
    public static final int face_100 = 2131624909;
    public static final int face_101 = 2131624910;
    public static final int face_102 = 2131624911;
    public static final int face_103 = 2131624912;
    /**
     * The family_live block holds five tiers of thirteen entries each, sixty-five values from
     * 2131624926 to 2131624990. The tiers come in name order: bronze, diamonds, gold, king,
     * silver. Within a tier the suffixes are 00, 02, 03, 04, then every even number up to 22, and
     * this class has no _01 or _05 entry. For example, gold_10 is the seventh entry of gold, so it
     * equals 2131624952 + 6 = 2131624958.
     */
    public static final int family_live_bronze_00 = 2131624926;
    public static final int family_live_bronze_02 = 2131624927;
    public static final int family_live_bronze_03 = 2131624928;
    public static final int family_live_bronze_04 = 2131624929;
    public static final int family_live_bronze_06 = 2131624930;
    public static final int family_live_bronze_08 = 2131624931;
    public static final int family_live_bronze_10 = 2131624932;
    public static final int family_live_bronze_12 = 2131624933;
    public static final int family_live_bronze_14 = 2131624934;
    public static final int family_live_bronze_16 = 2131624935;
    public static final int family_live_bronze_18 = 2131624936;
    public static final int family_live_bronze_20 = 2131624937;
    public static final int family_live_bronze_22 = 2131624938;
    /**
     * Diamonds starts thirteen above bronze, at 2131624939. A suffix maps to the same position in
     * every tier, so family_live_diamonds_06 (2131624943) and family_live_bronze_06 (2131624930)
     * differ by exactly 13.
     */
    public static final int family_live_diamonds_00 = 2131624939;
    public static final int family_live_diamonds_02 = 2131624940;
    public static final int family_live_diamonds_03 = 2131624941;
    public static final int family_live_diamonds_04 = 2131624942;
    public static final int family_live_diamonds_06 = 2131624943;
    public static final int family_live_diamonds_08 = 2131624944;
    public static final int family_live_diamonds_10 = 2131624945;
    public static final int family_live_diamonds_12 = 2131624946;
    public static final int family_live_diamonds_14 = 2131624947;
    public static final int family_live_diamonds_16 = 2131624948;
    public static final int family_live_diamonds_18 = 2131624949;
    public static final int family_live_diamonds_20 = 2131624950;
    public static final int family_live_diamonds_22 = 2131624951;
    /**
     * Gold starts at 2131624952 and king at 2131624965, each a further thirteen up. A tier base
     * can therefore be written as 2131624926 + 13 × tierIndex, where tierIndex counts 0 to 4 in
     * the alphabetical order above.
     */
    public static final int family_live_gold_00 = 2131624952;
    public static final int family_live_gold_02 = 2131624953;
    public static final int family_live_gold_03 = 2131624954;
    public static final int family_live_gold_04 = 2131624955;
    public static final int family_live_gold_06 = 2131624956;
    public static final int family_live_gold_08 = 2131624957;
    public static final int family_live_gold_10 = 2131624958;
    public static final int family_live_gold_12 = 2131624959;
    public static final int family_live_gold_14 = 2131624960;
    public static final int family_live_gold_16 = 2131624961;
    public static final int family_live_gold_18 = 2131624962;
    public static final int family_live_gold_20 = 2131624963;
    public static final int family_live_gold_22 = 2131624964;
    public static final int family_live_king_00 = 2131624965;
    public static final int family_live_king_02 = 2131624966;
    public static final int family_live_king_03 = 2131624967;
    public static final int family_live_king_04 = 2131624968;
    public static final int family_live_king_06 = 2131624969;
    public static final int family_live_king_08 = 2131624970;
    public static final int family_live_king_10 = 2131624971;
    public static final int family_live_king_12 = 2131624972;
    public static final int family_live_king_14 = 2131624973;
    public static final int family_live_king_16 = 2131624974;
    public static final int family_live_king_18 = 2131624975;
    public static final int family_live_king_20 = 2131624976;
    public static final int family_live_king_22 = 2131624977;
    /**
     * Silver is the last tier, from 2131624978 to 2131624990. Despite its name it sorts after
     * king, so a ranking by tier cannot follow value order.
     */
    public static final int family_live_silver_00 = 2131624978;
    public static final int family_live_silver_02 = 2131624979;
    public static final int family_live_silver_03 = 2131624980;
    public static final int family_live_silver_04 = 2131624981;
    public static final int family_live_silver_06 = 2131624982;
    public static final int family_live_silver_08 = 2131624983;
    public static final int family_live_silver_10 = 2131624984;
    public static final int family_live_silver_12 = 2131624985;
    public static final int family_live_silver_14 = 2131624986;
    public static final int family_live_silver_16 = 2131624987;
    public static final int family_live_silver_18 = 2131624988;
    public static final int family_live_silver_20 = 2131624989;
    public static final int family_live_silver_22 = 2131624990;
    /**
     * frown (2131625016) and the three game_guess_size fields (2131625024 to 2131625026) are not
     * adjacent. game_fruit_no_net_bg at 2131625020 sits between them with gaps on both sides.
     */
    public static final int frown = 2131625016;
    public static final int game_fruit_no_net_bg = 2131625020;
    public static final int game_guess_size_most_bets_bg = 2131625024;
    public static final int game_guess_size_most_bets_bt_bg = 2131625025;
    public static final int game_guess_size_record_new = 2131625026;
    /**
     * global_rea_pack_bg (2131625072) and global_red_pcak (2131625073) are adjacent in value
     * because their spellings sort next to each other. Code must use the names exactly as written
     * here, because a respelled reference would not compile.
     */
    public static final int global_rea_pack_bg = 2131625072;
    public static final int global_red_pcak = 2131625073;
    public static final int greedy_score_bg = 2131625076;
    public static final int haughty = 2131625117;
    public static final int ic_arrow_down = 2131625121;
    public static final int ic_arrow_right = 2131625122;
    public static final int ic_bg_first_charge_pop = 2131625123;
    /**
     * The bigwin series has fourteen entries. The first is named ic_bigwin_00000 alone, and the
     * other thirteen add a second five-digit counter from 00001 to 00013. Entry k is 2131625124 +
     * k, so k = 13 gives 2131625137. Counter 00000 appears only in the first name.
     */
    public static final int ic_bigwin_00000 = 2131625124;
    public static final int ic_bigwin_00000_00001 = 2131625125;
    public static final int ic_bigwin_00000_00002 = 2131625126;
    public static final int ic_bigwin_00000_00003 = 2131625127;
    public static final int ic_bigwin_00000_00004 = 2131625128;
    public static final int ic_bigwin_00000_00005 = 2131625129;
    public static final int ic_bigwin_00000_00006 = 2131625130;
    public static final int ic_bigwin_00000_00007 = 2131625131;
    public static final int ic_bigwin_00000_00008 = 2131625132;
    public static final int ic_bigwin_00000_00009 = 2131625133;
    public static final int ic_bigwin_00000_00010 = 2131625134;
    public static final int ic_bigwin_00000_00011 = 2131625135;
    public static final int ic_bigwin_00000_00012 = 2131625136;
    public static final int ic_bigwin_00000_00013 = 2131625137;
    public static final int ic_btn_charge_select = 2131625138;
    public static final int ic_btn_charge_sure = 2131625139;
    public static final int ic_chat_more = 2131625141;
    public static final int ic_down_black = 2131625151;
    public static final int ic_down_white = 2131625152;
    public static final int ic_first_charge = 2131625155;
    public static final int ic_first_charge_ques = 2131625156;
    public static final int ic_follow_btn_bg = 2131625159;
    /**
     * ic_friut_line_avatar1 to avatar4 are 2131625160 to 2131625163, so avatarN = 2131625159 + N.
     * The jackpot0 to jackpot4 entries run from 2131625167 to 2131625171, and jackpot_normal
     * follows at 2131625172 because an underscore sorts after every digit.
     */
    public static final int ic_friut_line_avatar1 = 2131625160;
    public static final int ic_friut_line_avatar2 = 2131625161;
    public static final int ic_friut_line_avatar3 = 2131625162;
    public static final int ic_friut_line_avatar4 = 2131625163;
    public static final int ic_friut_line_colossal = 2131625164;
    public static final int ic_friut_line_free = 2131625165;
    public static final int ic_friut_line_jackpot = 2131625166;
    public static final int ic_friut_line_jackpot0 = 2131625167;
    public static final int ic_friut_line_jackpot1 = 2131625168;
    public static final int ic_friut_line_jackpot2 = 2131625169;
    public static final int ic_friut_line_jackpot3 = 2131625170;
    public static final int ic_friut_line_jackpot4 = 2131625171;
    public static final int ic_friut_line_jackpot_normal = 2131625172;
    public static final int ic_friut_line_mega = 2131625173;
    public static final int ic_fruit_all = 2131625174;
    public static final int ic_fruit_auto = 2131625175;
    public static final int ic_fruit_auto_btn = 2131625176;
    public static final int ic_fruit_auto_select = 2131625177;
    public static final int ic_fruit_bar = 2131625178;
    /**
     * ic_fruit_bar is 2131625178, then bar100 at 2131625179 and bar50 at 2131625180. Because the
     * names compare as strings, the 100 entry sits below the 50 entry.
     */
    public static final int ic_fruit_bar100 = 2131625179;
    public static final int ic_fruit_bar50 = 2131625180;
    /**
     * ic_fruit_bet_00000 to 00007 are eight consecutive values, so entry k is 2131625181 + k and k
     * = 7 gives 2131625188. The five-digit padding keeps numeric and string order the same.
     */
    public static final int ic_fruit_bet_00000 = 2131625181;
    public static final int ic_fruit_bet_00001 = 2131625182;
    public static final int ic_fruit_bet_00002 = 2131625183;
    public static final int ic_fruit_bet_00003 = 2131625184;
    public static final int ic_fruit_bet_00004 = 2131625185;
    public static final int ic_fruit_bet_00005 = 2131625186;
    public static final int ic_fruit_bet_00006 = 2131625187;
    public static final int ic_fruit_bet_00007 = 2131625188;
    public static final int ic_fruit_bg = 2131625189;
    public static final int ic_fruit_cherry = 2131625190;
    public static final int ic_fruit_damind_down = 2131625191;
    public static final int ic_fruit_damind_up = 2131625192;
    public static final int ic_fruit_demind_bg = 2131625193;
    public static final int ic_fruit_eggplant = 2131625194;
    public static final int ic_fruit_go = 2131625195;
    public static final int ic_fruit_item_bg = 2131625196;
    public static final int ic_fruit_king = 2131625197;
    public static final int ic_fruit_lemon = 2131625198;
    /**
     * The fruit line entries are ordered 10, 20, then 3 to 9, because "1" and "2" sort before "3".
     * For N from 3 to 9, ic_fruit_line_N = 2131625198 + N, so line_3 is 2131625201. Entries 10 and
     * 20 sit just below at 2131625199 and 2131625200, which is why no single formula covers all
     * nine.
     */
    public static final int ic_fruit_line_10 = 2131625199;
    public static final int ic_fruit_line_20 = 2131625200;
    public static final int ic_fruit_line_3 = 2131625201;
    public static final int ic_fruit_line_4 = 2131625202;
    public static final int ic_fruit_line_5 = 2131625203;
    public static final int ic_fruit_line_6 = 2131625204;
    public static final int ic_fruit_line_7 = 2131625205;
    public static final int ic_fruit_line_8 = 2131625206;
    public static final int ic_fruit_line_9 = 2131625207;
    public static final int ic_fruit_line_add = 2131625208;
    public static final int ic_fruit_line_auto_bg = 2131625209;
    public static final int ic_fruit_line_avatar_defult = 2131625210;
    public static final int ic_fruit_line_bg = 2131625211;
    public static final int ic_fruit_line_big = 2131625212;
    public static final int ic_fruit_line_charge = 2131625213;
    public static final int ic_fruit_line_cherry = 2131625214;
    public static final int ic_fruit_line_delete = 2131625215;
    public static final int ic_fruit_line_free = 2131625216;
    public static final int ic_fruit_line_grade_bg = 2131625217;
    public static final int ic_fruit_line_grape = 2131625218;
    public static final int ic_fruit_line_kiwi = 2131625219;
    public static final int ic_fruit_line_mic = 2131625220;
    public static final int ic_fruit_line_mic_off = 2131625221;
    public static final int ic_fruit_line_mini = 2131625222;
    public static final int ic_fruit_line_orange = 2131625223;
    public static final int ic_fruit_line_request = 2131625224;
    public static final int ic_fruit_line_roultte_bg = 2131625225;
    public static final int ic_fruit_line_spin = 2131625226;
    public static final int ic_fruit_line_stop = 2131625227;
    public static final int ic_fruit_line_strawberry = 2131625228;
    public static final int ic_fruit_line_waterlemon = 2131625229;
    public static final int ic_fruit_line_wild = 2131625230;
    public static final int ic_fruit_luck = 2131625231;
    public static final int ic_fruit_mic = 2131625232;
    public static final int ic_fruit_mic_close = 2131625233;
    public static final int ic_fruit_result_bg = 2131625234;
    public static final int ic_fruit_ring = 2131625235;
    public static final int ic_fruit_score = 2131625236;
    public static final int ic_fruit_score_bg = 2131625237;
    public static final int ic_fruit_score_mind = 2131625238;
    public static final int ic_fruit_select = 2131625239;
    public static final int ic_fruit_seven = 2131625240;
    public static final int ic_fruit_seven3 = 2131625241;
    public static final int ic_fruit_undo = 2131625242;
    public static final int ic_fruit_watermelon = 2131625243;
    public static final int ic_fruit_x3 = 2131625244;
    /**
     * ic_game_3d_diceN is 2131625244 + N for N from 1 to 6, and ic_game_diceN is 2131625262 + N.
     * Each 3d entry is therefore exactly 18 below the matching plain entry, for example 2131625245
     * against 2131625263 for face 1.
     */
    public static final int ic_game_3d_dice1 = 2131625245;
    public static final int ic_game_3d_dice2 = 2131625246;
    public static final int ic_game_3d_dice3 = 2131625247;
    public static final int ic_game_3d_dice4 = 2131625248;
    public static final int ic_game_3d_dice5 = 2131625249;
    public static final int ic_game_3d_dice6 = 2131625250;
    public static final int ic_game_add_silver_coin = 2131625251;
    /**
     * The coin names sort as 10, 100, 10k, 1k, so their values (2131625256 to 2131625259) do not
     * rise with the amount in the name. ic_game_coin_select_top follows at 2131625260. Any mapping
     * from a bet size to one of these must name the field and not compute it.
     */
    public static final int ic_game_coin10 = 2131625256;
    public static final int ic_game_coin100 = 2131625257;
    public static final int ic_game_coin10k = 2131625258;
    public static final int ic_game_coin1k = 2131625259;
    public static final int ic_game_coin_select_top = 2131625260;
    public static final int ic_game_continued_investment = 2131625261;
    public static final int ic_game_continued_investment_un = 2131625262;
    public static final int ic_game_dice1 = 2131625263;
    public static final int ic_game_dice2 = 2131625264;
    public static final int ic_game_dice3 = 2131625265;
    public static final int ic_game_dice4 = 2131625266;
    public static final int ic_game_dice5 = 2131625267;
    public static final int ic_game_dice6 = 2131625268;
    /**
     * The two dice cup fields are adjacent, with open at 2131625269 before un_open at 2131625270,
     * because the name ending in o sorts before the one ending in u.
     */
    public static final int ic_game_dice_cup_open = 2131625269;
    public static final int ic_game_dice_cup_un_open = 2131625270;
    public static final int ic_game_guess_size_bottom_bg = 2131625271;
    public static final int ic_game_guess_size_new_bg = 2131625272;
    public static final int ic_game_guess_size_right_bg = 2131625273;
    public static final int ic_game_guess_size_top_bg_line = 2131625274;
    /**
     * ic_game_jackpot_00000 to 00013 are fourteen consecutive values, so entry k is 2131625275 + k
     * and k = 13 gives 2131625288. The named backgrounds big, free and pop follow directly at
     * 2131625289 to 2131625291.
     */
    public static final int ic_game_jackpot_00000 = 2131625275;
    public static final int ic_game_jackpot_00001 = 2131625276;
    public static final int ic_game_jackpot_00002 = 2131625277;
    public static final int ic_game_jackpot_00003 = 2131625278;
    public static final int ic_game_jackpot_00004 = 2131625279;
    public static final int ic_game_jackpot_00005 = 2131625280;
    public static final int ic_game_jackpot_00006 = 2131625281;
    public static final int ic_game_jackpot_00007 = 2131625282;
    public static final int ic_game_jackpot_00008 = 2131625283;
    public static final int ic_game_jackpot_00009 = 2131625284;
    public static final int ic_game_jackpot_00010 = 2131625285;
    public static final int ic_game_jackpot_00011 = 2131625286;
    public static final int ic_game_jackpot_00012 = 2131625287;
    public static final int ic_game_jackpot_00013 = 2131625288;
    public static final int ic_game_jackpot_big_bg = 2131625289;
    public static final int ic_game_jackpot_free_bg = 2131625290;
    public static final int ic_game_jackpot_pop_bg = 2131625291;
    /**
     * The ruby entries 0 to 8 are single digits, so string and numeric order agree and
     * ic_game_jackpot_ruby_k = 2131625292 + k, which makes k = 8 equal to 2131625300. A k of 9 or
     * more would land on ic_game_jackpot_rule_bg and the fields after it.
     */
    public static final int ic_game_jackpot_ruby_0 = 2131625292;
    public static final int ic_game_jackpot_ruby_1 = 2131625293;
    public static final int ic_game_jackpot_ruby_2 = 2131625294;
    public static final int ic_game_jackpot_ruby_3 = 2131625295;
    public static final int ic_game_jackpot_ruby_4 = 2131625296;
    public static final int ic_game_jackpot_ruby_5 = 2131625297;
    public static final int ic_game_jackpot_ruby_6 = 2131625298;
    public static final int ic_game_jackpot_ruby_7 = 2131625299;
    public static final int ic_game_jackpot_ruby_8 = 2131625300;
    public static final int ic_game_jackpot_rule_bg = 2131625301;
    public static final int ic_game_jackpot_rule_close = 2131625302;
    public static final int ic_game_jackpot_text = 2131625303;
    public static final int ic_game_players_bg = 2131625304;
    public static final int ic_game_roulette_bottom_bg = 2131625305;
    public static final int ic_game_roulette_right_bg = 2131625306;
    public static final int ic_game_roulette_top_bg_line = 2131625307;
    public static final int ic_game_silver_coin = 2131625308;
    /**
     * The three cards entries do not stay together by letter. new_a is 2131625313 and new_b is
     * 2131625314, but new_bg takes 2131625315, so new_c is 2131625316 and not new_a + 2. The bg_a
     * to bg_c and numbg_a to numbg_c trios are each consecutive, at 2131625309 and 2131625317.
     */
    public static final int ic_game_three_cards_bg_a = 2131625309;
    public static final int ic_game_three_cards_bg_b = 2131625310;
    public static final int ic_game_three_cards_bg_c = 2131625311;
    public static final int ic_game_three_cards_bottom_bg = 2131625312;
    public static final int ic_game_three_cards_new_a = 2131625313;
    public static final int ic_game_three_cards_new_b = 2131625314;
    public static final int ic_game_three_cards_new_bg = 2131625315;
    public static final int ic_game_three_cards_new_c = 2131625316;
    public static final int ic_game_three_cards_numbg_a = 2131625317;
    public static final int ic_game_three_cards_numbg_b = 2131625318;
    public static final int ic_game_three_cards_numbg_c = 2131625319;
    public static final int ic_game_three_cards_right_bg = 2131625320;
    public static final int ic_game_three_cards_top_bg_line = 2131625321;
    public static final int ic_game_top5_icon = 2131625322;
    public static final int ic_game_top5_item_bg = 2131625323;
    /**
     * The un_coin fields keep the same 10, 100, 10k, 1k order as the coin fields. Each is exactly
     * 68 above its partner, so ic_game_un_coin10 (2131625324) = ic_game_coin10 (2131625256) + 68,
     * and the same gap holds for 1k (2131625259 and 2131625327).
     */
    public static final int ic_game_un_coin10 = 2131625324;
    public static final int ic_game_un_coin100 = 2131625325;
    public static final int ic_game_un_coin10k = 2131625326;
    public static final int ic_game_un_coin1k = 2131625327;
    /**
     * volume_off (2131625328) and volume_on (2131625329) are adjacent, with off first by name
     * order. The greedy block starts after a gap, at 2131625333.
     */
    public static final int ic_game_volume_off = 2131625328;
    public static final int ic_game_volume_on = 2131625329;
    /**
     * The ic_greedy block is one unbroken run of forty-five values from 2131625333 to 2131625377,
     * in plain alphabetical order. Its numbered entries, reward_1 to reward_3 and reward_head1 to
     * reward_head3, are covered below.
     */
    public static final int ic_greedy_add = 2131625333;
    public static final int ic_greedy_apple = 2131625334;
    public static final int ic_greedy_banana = 2131625335;
    public static final int ic_greedy_bg = 2131625336;
    public static final int ic_greedy_bottom = 2131625337;
    public static final int ic_greedy_box = 2131625338;
    public static final int ic_greedy_box_ok = 2131625339;
    public static final int ic_greedy_box_open = 2131625340;
    public static final int ic_greedy_box_pop_bg = 2131625341;
    public static final int ic_greedy_budding = 2131625342;
    public static final int ic_greedy_cake = 2131625343;
    public static final int ic_greedy_cheese = 2131625344;
    public static final int ic_greedy_close = 2131625345;
    public static final int ic_greedy_coin = 2131625346;
    public static final int ic_greedy_coin_bg = 2131625347;
    public static final int ic_greedy_coin_big = 2131625348;
    public static final int ic_greedy_cut = 2131625349;
    public static final int ic_greedy_detail = 2131625350;
    public static final int ic_greedy_gradle_bg = 2131625351;
    public static final int ic_greedy_grape = 2131625352;
    public static final int ic_greedy_head_bg = 2131625353;
    public static final int ic_greedy_history_bg = 2131625354;
    public static final int ic_greedy_history_item_bg = 2131625355;
    public static final int ic_greedy_ice = 2131625356;
    public static final int ic_greedy_item_bg = 2131625357;
    public static final int ic_greedy_item_normal = 2131625358;
    public static final int ic_greedy_item_select = 2131625359;
    public static final int ic_greedy_mango = 2131625360;
    public static final int ic_greedy_music = 2131625361;
    public static final int ic_greedy_music_close = 2131625362;
    public static final int ic_greedy_new_bg = 2131625363;
    public static final int ic_greedy_record_bg = 2131625364;
    public static final int ic_greedy_result_bg = 2131625365;
    /**
     * reward_1 to reward_3 are 2131625366 to 2131625368, then reward_bg takes 2131625369, so
     * reward_head1 to reward_head3 are 2131625370 to 2131625372. Each head entry is four above the
     * reward entry with the same number, for example 2131625366 + 4 = 2131625370.
     */
    public static final int ic_greedy_reward_1 = 2131625366;
    public static final int ic_greedy_reward_2 = 2131625367;
    public static final int ic_greedy_reward_3 = 2131625368;
    public static final int ic_greedy_reward_bg = 2131625369;
    public static final int ic_greedy_reward_head1 = 2131625370;
    public static final int ic_greedy_reward_head2 = 2131625371;
    public static final int ic_greedy_reward_head3 = 2131625372;
    public static final int ic_greedy_reward_red = 2131625373;
    public static final int ic_greedy_round = 2131625374;
    public static final int ic_greedy_sala = 2131625375;
    public static final int ic_greedy_sugar = 2131625376;
    public static final int ic_greedy_time_bg = 2131625377;
    /**
     * The jackpot item names sort as 0, 1, 10 to 13, then 2 to 9. For k from 2 to 9,
     * ic_jackpot_item_k = 2131625402 + k, so item_2 is 2131625404. For k from 10 to 13 it is
     * 2131625390 + k, and item_0 and item_1 are 2131625398 and 2131625399. The value item_0 + 2 is
     * item_10, not item_2.
     */
    public static final int ic_jackpot_colossal = 2131625397;
    public static final int ic_jackpot_item_0 = 2131625398;
    public static final int ic_jackpot_item_1 = 2131625399;
    public static final int ic_jackpot_item_10 = 2131625400;
    public static final int ic_jackpot_item_11 = 2131625401;
    public static final int ic_jackpot_item_12 = 2131625402;
    public static final int ic_jackpot_item_13 = 2131625403;
    public static final int ic_jackpot_item_2 = 2131625404;
    public static final int ic_jackpot_item_3 = 2131625405;
    public static final int ic_jackpot_item_4 = 2131625406;
    public static final int ic_jackpot_item_5 = 2131625407;
    public static final int ic_jackpot_item_6 = 2131625408;
    public static final int ic_jackpot_item_7 = 2131625409;
    public static final int ic_jackpot_item_8 = 2131625410;
    public static final int ic_jackpot_item_9 = 2131625411;
    /**
     * All thirteen jackpot line suffixes have three digits, so string and numeric order agree:
     * 123, 126, 129, 153 and so on up to 783. They take 2131625412 to 2131625424 in that order,
     * but because the suffixes are not evenly spaced, the value cannot be computed from the
     * suffix.
     */
    public static final int ic_jackpot_line_123 = 2131625412;
    public static final int ic_jackpot_line_126 = 2131625413;
    public static final int ic_jackpot_line_129 = 2131625414;
    public static final int ic_jackpot_line_153 = 2131625415;
    public static final int ic_jackpot_line_156 = 2131625416;
    public static final int ic_jackpot_line_159 = 2131625417;
    public static final int ic_jackpot_line_189 = 2131625418;
    public static final int ic_jackpot_line_237 = 2131625419;
    public static final int ic_jackpot_line_357 = 2131625420;
    public static final int ic_jackpot_line_423 = 2131625421;
    public static final int ic_jackpot_line_426 = 2131625422;
    public static final int ic_jackpot_line_453 = 2131625423;
    public static final int ic_jackpot_line_783 = 2131625424;
    public static final int ic_jackpot_mini = 2131625425;
    /**
     * ic_launcher (2131625426) sorts before its center variants, and center is followed by center2
     * and center3 at 2131625427 to 2131625429. The first variant has no digit, so centerN =
     * 2131625426 + N holds only for N of 2 and 3.
     */
    public static final int ic_launcher = 2131625426;
    public static final int ic_launcher_center = 2131625427;
    public static final int ic_launcher_center2 = 2131625428;
    public static final int ic_launcher_center3 = 2131625429;
    public static final int ic_level_bt_bg = 2131625430;
    public static final int ic_level_up_contain = 2131625431;
    public static final int ic_level_up_top = 2131625432;
    /**
     * The four live audience fields run from 2131625433 to 2131625436. The shadow variant follows
     * its base open_bg because a longer name sharing the same start sorts after it.
     */
    public static final int ic_live_audience_bottom_bg = 2131625433;
    public static final int ic_live_audience_open_bg = 2131625434;
    public static final int ic_live_audience_open_bg_shadow = 2131625435;
    public static final int ic_live_audience_top_bg = 2131625436;
    /**
     * For each rank N from 1 to 3, ic_luck_gift_topN_last = 2131625463 + 2N and topN_now is one
     * more. For example, rank 3 gives 2131625469 and 2131625470. In every pair last comes before
     * now because of name order.
     */
    public static final int ic_luck_gift_back = 2131625457;
    public static final int ic_luck_gift_content_bg1 = 2131625458;
    public static final int ic_luck_gift_content_bg2 = 2131625459;
    public static final int ic_luck_gift_content_bg3 = 2131625460;
    public static final int ic_luck_gift_details_bg = 2131625461;
    public static final int ic_luck_gift_get_bg = 2131625462;
    public static final int ic_luck_gift_ok_bg = 2131625463;
    public static final int ic_luck_gift_receive_result_bg = 2131625464;
    public static final int ic_luck_gift_top1_last = 2131625465;
    public static final int ic_luck_gift_top1_now = 2131625466;
    public static final int ic_luck_gift_top2_last = 2131625467;
    public static final int ic_luck_gift_top2_now = 2131625468;
    public static final int ic_luck_gift_top3_last = 2131625469;
    public static final int ic_luck_gift_top3_now = 2131625470;
    public static final int ic_lucky_gift_number_bg = 2131625471;
    public static final int ic_lucky_gift_top_bg = 2131625472;
    /**
     * ic_mic_close (2131625473) and ic_mic_open (2131625474) are adjacent. There is a gap before
     * ic_new_top_bg at 2131625477.
     */
    public static final int ic_mic_close = 2131625473;
    public static final int ic_mic_open = 2131625474;
    public static final int ic_new_top_bg = 2131625477;
    public static final int ic_noble_dialog_close = 2131625478;
    /**
     * ic_noble_icon and its gold and silver variants are 2131625479 to 2131625481, and
     * ic_noble_level_n = 2131625481 + n for n from 1 to 7. Levels 1 and 7 give 2131625482 and
     * 2131625488, and there is no field between 2131625489 and 2131625497.
     */
    public static final int ic_noble_icon = 2131625479;
    public static final int ic_noble_icon_gold = 2131625480;
    public static final int ic_noble_icon_silver = 2131625481;
    public static final int ic_noble_level_1 = 2131625482;
    public static final int ic_noble_level_2 = 2131625483;
    public static final int ic_noble_level_3 = 2131625484;
    public static final int ic_noble_level_4 = 2131625485;
    public static final int ic_noble_level_5 = 2131625486;
    public static final int ic_noble_level_6 = 2131625487;
    public static final int ic_noble_level_7 = 2131625488;
    public static final int ic_noble_list_follow_bg = 2131625498;
    public static final int ic_noble_list_follow_icon = 2131625499;
    public static final int ic_noble_open_bt_bg = 2131625501;
    public static final int ic_noble_privilege_bg = 2131625502;
    public static final int ic_pink_vip_sign = 2131625526;
    public static final int ic_pk_time_star = 2131625531;
    public static final int ic_rechage_reward_bg = 2131625533;
    public static final int ic_recharg_table_bg = 2131625534;
    public static final int ic_recharg_table_btn = 2131625535;
    public static final int ic_recharge_wheel = 2131625537;
    /**
     * The ic_red fields from bottom to top_send form an unbroken run of nine values, 2131625548 to
     * 2131625556, in name order. ic_ruby follows after a gap at 2131625558.
     */
    public static final int ic_red_bottom = 2131625548;
    public static final int ic_red_follow_normal = 2131625549;
    public static final int ic_red_follow_selected = 2131625550;
    public static final int ic_red_ok = 2131625551;
    public static final int ic_red_open = 2131625552;
    public static final int ic_red_open_delay = 2131625553;
    public static final int ic_red_open_result_top = 2131625554;
    public static final int ic_red_top = 2131625555;
    public static final int ic_red_top_send = 2131625556;
    public static final int ic_ruby = 2131625558;
    /**
     * ic_send_pressed is one above ic_send_normal (2131625560 and 2131625561), the same
     * press-after-normal pattern as the btn pairs.
     */
    public static final int ic_send_normal = 2131625560;
    public static final int ic_send_pressed = 2131625561;
    public static final int ic_simple_multi = 2131625589;
    /**
     * ic_three_cards_back (2131625592) is followed by fifty-two entries with no break. Suits sort
     * as black_heart, flower, red_heart, square, and ranks go from 01 to 13. Entry (s, r) =
     * 2131625593 + 13 × s + (r − 1), with s from 0 to 3. For example, red_heart_05 gives
     * 2131625593 + 26 + 4 = 2131625623.
     */
    public static final int ic_three_cards_back = 2131625592;
    public static final int ic_three_cards_black_heart_01 = 2131625593;
    public static final int ic_three_cards_black_heart_02 = 2131625594;
    public static final int ic_three_cards_black_heart_03 = 2131625595;
    public static final int ic_three_cards_black_heart_04 = 2131625596;
    public static final int ic_three_cards_black_heart_05 = 2131625597;
    public static final int ic_three_cards_black_heart_06 = 2131625598;
    public static final int ic_three_cards_black_heart_07 = 2131625599;
    public static final int ic_three_cards_black_heart_08 = 2131625600;
    public static final int ic_three_cards_black_heart_09 = 2131625601;
    public static final int ic_three_cards_black_heart_10 = 2131625602;
    public static final int ic_three_cards_black_heart_11 = 2131625603;
    public static final int ic_three_cards_black_heart_12 = 2131625604;
    public static final int ic_three_cards_black_heart_13 = 2131625605;
    /**
     * The flower suit starts 13 above black_heart, at 2131625606, and its two-digit ranks keep
     * numeric order. So ic_three_cards_flower_13 is 2131625618, one below red_heart_01.
     */
    public static final int ic_three_cards_flower_01 = 2131625606;
    public static final int ic_three_cards_flower_02 = 2131625607;
    public static final int ic_three_cards_flower_03 = 2131625608;
    public static final int ic_three_cards_flower_04 = 2131625609;
    public static final int ic_three_cards_flower_05 = 2131625610;
    public static final int ic_three_cards_flower_06 = 2131625611;
    public static final int ic_three_cards_flower_07 = 2131625612;
    public static final int ic_three_cards_flower_08 = 2131625613;
    public static final int ic_three_cards_flower_09 = 2131625614;
    public static final int ic_three_cards_flower_10 = 2131625615;
    public static final int ic_three_cards_flower_11 = 2131625616;
    public static final int ic_three_cards_flower_12 = 2131625617;
    public static final int ic_three_cards_flower_13 = 2131625618;
    /**
     * The red_heart suit occupies 2131625619 to 2131625631. The same rank in the next suit is
     * always 13 higher, for example square_01 at 2131625632.
     */
    public static final int ic_three_cards_red_heart_01 = 2131625619;
    public static final int ic_three_cards_red_heart_02 = 2131625620;
    public static final int ic_three_cards_red_heart_03 = 2131625621;
    public static final int ic_three_cards_red_heart_04 = 2131625622;
    public static final int ic_three_cards_red_heart_05 = 2131625623;
    public static final int ic_three_cards_red_heart_06 = 2131625624;
    public static final int ic_three_cards_red_heart_07 = 2131625625;
    public static final int ic_three_cards_red_heart_08 = 2131625626;
    public static final int ic_three_cards_red_heart_09 = 2131625627;
    public static final int ic_three_cards_red_heart_10 = 2131625628;
    public static final int ic_three_cards_red_heart_11 = 2131625629;
    public static final int ic_three_cards_red_heart_12 = 2131625630;
    public static final int ic_three_cards_red_heart_13 = 2131625631;
    /**
     * The square suit ends the deck at 2131625644, and ic_up_whilte follows at 2131625645. That
     * means rank 14 in the formula would return this unrelated field, so r must stay within 1 to
     * 13.
     */
    public static final int ic_three_cards_square_01 = 2131625632;
    public static final int ic_three_cards_square_02 = 2131625633;
    public static final int ic_three_cards_square_03 = 2131625634;
    public static final int ic_three_cards_square_04 = 2131625635;
    public static final int ic_three_cards_square_05 = 2131625636;
    public static final int ic_three_cards_square_06 = 2131625637;
    public static final int ic_three_cards_square_07 = 2131625638;
    public static final int ic_three_cards_square_08 = 2131625639;
    public static final int ic_three_cards_square_09 = 2131625640;
    public static final int ic_three_cards_square_10 = 2131625641;
    public static final int ic_three_cards_square_11 = 2131625642;
    public static final int ic_three_cards_square_12 = 2131625643;
    public static final int ic_three_cards_square_13 = 2131625644;
    public static final int ic_up_whilte = 2131625645;
    public static final int ic_user_card_bg = 2131625646;
    /**
     * The five ic_voice_type fields run from 2131625652 to 2131625656 in name order: chat,
     * emotion, friend, other, sing. Their order does not encode any ranking.
     */
    public static final int ic_voice_type_chat = 2131625652;
    public static final int ic_voice_type_emotion = 2131625653;
    public static final int ic_voice_type_friend = 2131625654;
    public static final int ic_voice_type_other = 2131625655;
    public static final int ic_voice_type_sing = 2131625656;
    /**
     * Within the icon_active group only the voice_anim entries are numbered, with voice_anim_k =
     * 2131625678 + k for k from 0 to 2. The surrounding active fields have gaps, such as
     * 2131625658 and then 2131625672.
     */
    public static final int icon_active_add = 2131625658;
    public static final int icon_active_record_enable = 2131625672;
    public static final int icon_active_record_voice_enable = 2131625675;
    public static final int icon_active_recording = 2131625676;
    public static final int icon_active_start_before = 2131625677;
    public static final int icon_active_voice_anim_0 = 2131625678;
    public static final int icon_active_voice_anim_1 = 2131625679;
    public static final int icon_active_voice_anim_2 = 2131625680;
    public static final int icon_active_voice_confirm = 2131625681;
    public static final int icon_active_voice_delete = 2131625682;
    public static final int icon_announce_close = 2131625686;
    public static final int icon_arrow_right_coin = 2131625691;
    public static final int icon_attention_fllow_nomarl = 2131625695;
    public static final int icon_attention_fllow_selected = 2131625696;
    public static final int icon_back = 2131625704;
    public static final int icon_back_white = 2131625707;
    public static final int icon_balance_coin = 2131625709;
    public static final int icon_balance_silver = 2131625710;
    public static final int icon_battle = 2131625713;
    public static final int icon_bg_live_room = 2131625714;
    public static final int icon_bg_manager = 2131625717;
    public static final int icon_btn_accept = 2131625719;
    public static final int icon_btn_follow = 2131625720;
    public static final int icon_btn_video_play = 2131625722;
    /**
     * The two-state pairs use suffixes 0 and 1, so the second is always the first plus one:
     * cash_radio is 2131625732 and 2131625733, and check is 2131625755 and 2131625756. The
     * icon_select pair at 2131626380 follows the same rule.
     */
    public static final int icon_cash_radio_0 = 2131625732;
    public static final int icon_cash_radio_1 = 2131625733;
    public static final int icon_charge_bg = 2131625734;
    /**
     * The seventeen icon_chat fields form one run from 2131625735 to 2131625751, ordered as
     * strings. That places icon_chat_20_1 (2131625742) after icon_chat_200_bottom and before
     * icon_chat_280, and icon_chat_30 after the three 280 entries.
     */
    public static final int icon_chat_00_1 = 2131625735;
    public static final int icon_chat_120 = 2131625736;
    public static final int icon_chat_120_bottom = 2131625737;
    public static final int icon_chat_160 = 2131625738;
    public static final int icon_chat_160_bottom = 2131625739;
    public static final int icon_chat_200 = 2131625740;
    public static final int icon_chat_200_bottom = 2131625741;
    public static final int icon_chat_20_1 = 2131625742;
    public static final int icon_chat_280 = 2131625743;
    public static final int icon_chat_280_center_top = 2131625744;
    public static final int icon_chat_280_top = 2131625745;
    public static final int icon_chat_30 = 2131625746;
    public static final int icon_chat_50 = 2131625747;
    public static final int icon_chat_50_1 = 2131625748;
    public static final int icon_chat_80 = 2131625749;
    public static final int icon_chat_80_1 = 2131625750;
    public static final int icon_chat_80_bottom = 2131625751;
    public static final int icon_chat_charge_pay_1 = 2131625752;
    public static final int icon_chat_face = 2131625753;
    public static final int icon_chat_keyboard = 2131625754;
    public static final int icon_check_0 = 2131625755;
    public static final int icon_check_1 = 2131625756;
    public static final int icon_checkbox_normal = 2131625762;
    public static final int icon_checkbox_press = 2131625763;
    public static final int icon_checked = 2131625764;
    public static final int icon_choose_img_camera = 2131625765;
    public static final int icon_choose_video_camera = 2131625766;
    public static final int icon_clear_history = 2131625768;
    public static final int icon_clear_record = 2131625769;
    public static final int icon_close_white_circle = 2131625774;
    public static final int icon_coin_new = 2131625777;
    public static final int icon_coin_wrap = 2131625778;
    public static final int icon_coin_wrap_1 = 2131625779;
    public static final int icon_contribute_votes_list = 2131625784;
    public static final int icon_copy = 2131625786;
    /**
     * The danmu names sort as 149, 179, 199, 200, 29, 59, 99, so icon_danmu_29_1 is 2131625793 and
     * comes after the 200 entry at 2131625792. All seven lie in the run 2131625789 to 2131625795.
     */
    public static final int icon_danmu_149_1 = 2131625789;
    public static final int icon_danmu_179_1 = 2131625790;
    public static final int icon_danmu_199_1 = 2131625791;
    public static final int icon_danmu_200_1 = 2131625792;
    public static final int icon_danmu_29_1 = 2131625793;
    public static final int icon_danmu_59_1 = 2131625794;
    public static final int icon_danmu_99_1 = 2131625795;
    public static final int icon_data_not_own = 2131625796;
    public static final int icon_delete_location = 2131625797;
    public static final int icon_dialog_charge_close = 2131625798;
    public static final int icon_dialog_close = 2131625799;
    public static final int icon_diamond_draw = 2131625800;
    public static final int icon_diamonds = 2131625801;
    public static final int icon_down_arrow = 2131625802;
    /**
     * The thirteen enter_room entries fill 2131625809 to 2131625821 in string order: 1, 10, 100,
     * 150, 2, 200, 250, 3, 4, 40, 6, 60, 80. For example, icon_enter_room_2 is 2131625813.
     * Selecting one by its number needs an explicit mapping, not base plus index.
     */
    public static final int icon_enter_room_1 = 2131625809;
    public static final int icon_enter_room_10 = 2131625810;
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
    public static final int icon_face_delete = 2131625825;
    /**
     * The five icon_family_level fields (2131625826 to 2131625830) are bronze, diamond, gold,
     * king, platinum. This set differs from the family_live tiers above, which use diamonds and
     * silver, so one tier index cannot address both groups.
     */
    public static final int icon_family_level_bronze = 2131625826;
    public static final int icon_family_level_diamond = 2131625827;
    public static final int icon_family_level_gold = 2131625828;
    public static final int icon_family_level_king = 2131625829;
    public static final int icon_family_level_platinum = 2131625830;
    public static final int icon_family_search = 2131625831;
    /**
     * The nine icon_family_star fields run from 2131625832 to 2131625840 in three trios: bronze,
     * unprefixed, silver. Each trio is ordered center, left, right, so a position is trioBase + 0,
     * 1 or 2. For example, silver left is 2131625838 + 1 = 2131625839.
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
    public static final int icon_frontal_face_photo = 2131625848;
    public static final int icon_game_close = 2131625849;
    /**
     * icon_game_dice0 to dice7 are eight consecutive values, so icon_game_diceK = 2131625851 + K.
     * This series is separate from the two dice series above and starts at 0, not 1.
     */
    public static final int icon_game_dice0 = 2131625851;
    public static final int icon_game_dice1 = 2131625852;
    public static final int icon_game_dice2 = 2131625853;
    public static final int icon_game_dice3 = 2131625854;
    public static final int icon_game_dice4 = 2131625855;
    public static final int icon_game_dice5 = 2131625856;
    public static final int icon_game_dice6 = 2131625857;
    public static final int icon_game_dice7 = 2131625858;
    public static final int icon_gift_item_coin = 2131625865;
    /**
     * In the grade_bg names an underscore sorts after every digit, so 100_120 comes before 10_20,
     * and the 1_10 entry sits at 2131625875, after 180_199. All twenty-one entries lie between
     * 2131625869 and 2131625889, so picking one from a grade number requires explicit range
     * checks.
     */
    public static final int icon_grade_bg_100_120 = 2131625869;
    public static final int icon_grade_bg_10_20 = 2131625870;
    public static final int icon_grade_bg_120_140 = 2131625871;
    public static final int icon_grade_bg_140_160 = 2131625872;
    public static final int icon_grade_bg_160_180 = 2131625873;
    public static final int icon_grade_bg_180_199 = 2131625874;
    public static final int icon_grade_bg_1_10 = 2131625875;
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
    /**
     * Plain icon_grade_live (2131625892) comes first, then the ranged entries in string order:
     * 11_15, 16_20, 1_5 at 2131625895, and so on to 51 and 6_10 at 2131625903. icon_grade_user
     * follows directly at 2131625904.
     */
    public static final int icon_grade_live = 2131625892;
    public static final int icon_grade_live_11_15 = 2131625893;
    public static final int icon_grade_live_16_20 = 2131625894;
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
     * The four guard fields have gaps between them (2131625909, 2131625912, 2131625917,
     * 2131625921), so no guard id can be derived from another.
     */
    public static final int icon_guard_diamond = 2131625909;
    public static final int icon_guard_gold = 2131625912;
    public static final int icon_guard_lock = 2131625917;
    public static final int icon_guard_silver = 2131625921;
    /**
     * icon_hg_N = 2131625936 + N for N from 1 to 3. Nothing sorts between them, so the formula
     * holds only for this range.
     */
    public static final int icon_hg_1 = 2131625937;
    public static final int icon_hg_2 = 2131625938;
    public static final int icon_hg_3 = 2131625939;
    public static final int icon_hour_list_entrance = 2131625964;
    public static final int icon_image_small = 2131625965;
    public static final int icon_left_line = 2131625974;
    public static final int icon_level_1 = 2131625976;
    public static final int icon_liang_bg = 2131625977;
    public static final int icon_live_anchor_add = 2131625984;
    public static final int icon_live_anchor_add_2 = 2131625985;
    public static final int icon_live_apply_video = 2131625988;
    public static final int icon_live_apply_voice = 2131625989;
    public static final int icon_live_attention = 2131625990;
    public static final int icon_live_chat_guard_1 = 2131625994;
    public static final int icon_live_chat_guard_2 = 2131625995;
    public static final int icon_live_chat_liang = 2131626000;
    public static final int icon_live_chat_m = 2131626001;
    public static final int icon_live_chat_vip = 2131626002;
    public static final int icon_live_gift_anim_4 = 2131626026;
    /**
     * icon_live_gift_count_d = 2131626032 + d for each single digit d, so a count can be drawn
     * digit by digit. For example, 7 maps to 2131626039.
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
     * Two separately named series share the live_light prefix. The padded 001 to 022 entries give
     * 2131626049 + n, so 022 is 2131626071. The unpadded 1, 11 to 16 and 2 to 5 entries follow
     * from 2131626072 in string order. icon_live_light_1 and icon_live_light_001 are therefore
     * different fields.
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
    public static final int icon_live_location_able = 2131626090;
    public static final int icon_live_location_enable = 2131626091;
    public static final int icon_live_open = 2131626104;
    public static final int icon_live_pk_left = 2131626105;
    public static final int icon_live_pk_right = 2131626109;
    public static final int icon_live_remind_normal = 2131626116;
    public static final int icon_live_remind_press = 2131626117;
    public static final int icon_live_report = 2131626118;
    /**
     * icon_live_water_sprinkling_N = 2131626141 + N for N from 1 to 6, so entry 6 is 2131626147.
     */
    public static final int icon_live_water_sprinkling_1 = 2131626142;
    public static final int icon_live_water_sprinkling_2 = 2131626143;
    public static final int icon_live_water_sprinkling_3 = 2131626144;
    public static final int icon_live_water_sprinkling_4 = 2131626145;
    public static final int icon_live_water_sprinkling_5 = 2131626146;
    public static final int icon_live_water_sprinkling_6 = 2131626147;
    public static final int icon_login_fb = 2131626161;
    public static final int icon_login_google = 2131626162;
    public static final int icon_lose = 2131626169;
    public static final int icon_luck_bg_new = 2131626170;
    public static final int icon_main_back = 2131626173;
    public static final int icon_main_history = 2131626176;
    public static final int icon_main_history_bg = 2131626177;
    public static final int icon_main_list_no_data = 2131626178;
    public static final int icon_main_live_num = 2131626179;
    public static final int icon_main_love = 2131626180;
    public static final int icon_main_open_live = 2131626187;
    public static final int icon_main_open_live_bg = 2131626188;
    public static final int icon_main_search = 2131626189;
    public static final int icon_main_search_2 = 2131626190;
    public static final int icon_main_search_bg = 2131626191;
    public static final int icon_main_sort_video = 2131626192;
    public static final int icon_main_square_release_bg = 2131626193;
    public static final int icon_main_video = 2131626207;
    public static final int icon_manager = 2131626209;
    public static final int icon_mic_apply = 2131626221;
    public static final int icon_new_user_long = 2131626231;
    /**
     * These two icon_noble_frame_level fields (2131626249 and 2131626250) are not part of the
     * 91-value bg_noble_frame_level block and cannot be reached from it.
     */
    public static final int icon_noble_frame_level_1 = 2131626249;
    public static final int icon_noble_frame_level_2 = 2131626250;
    public static final int icon_non_human = 2131626252;
    public static final int icon_not_a_front_face = 2131626253;
    public static final int icon_open_bg = 2131626255;
    public static final int icon_party_arrow_right = 2131626258;
    public static final int icon_party_arrow_top = 2131626259;
    /**
     * The icon_pk fields run from 2131626267 to 2131626300 with one gap at 2131626293, between
     * icon_pk_pink and icon_pk_random. The centre series is two-digit padded, so icon_pk_center_NN
     * = 2131626269 + NN, and 15 gives 2131626284.
     */
    public static final int icon_pk = 2131626267;
    public static final int icon_pk_bg = 2131626268;
    public static final int icon_pk_blue = 2131626269;
    public static final int icon_pk_center_01 = 2131626270;
    public static final int icon_pk_center_02 = 2131626271;
    public static final int icon_pk_center_03 = 2131626272;
    public static final int icon_pk_center_04 = 2131626273;
    public static final int icon_pk_center_05 = 2131626274;
    public static final int icon_pk_center_06 = 2131626275;
    public static final int icon_pk_center_07 = 2131626276;
    public static final int icon_pk_center_08 = 2131626277;
    public static final int icon_pk_center_09 = 2131626278;
    public static final int icon_pk_center_10 = 2131626279;
    public static final int icon_pk_center_11 = 2131626280;
    public static final int icon_pk_center_12 = 2131626281;
    public static final int icon_pk_center_13 = 2131626282;
    public static final int icon_pk_center_14 = 2131626283;
    public static final int icon_pk_center_15 = 2131626284;
    public static final int icon_pk_circle_blue = 2131626285;
    public static final int icon_pk_circle_red = 2131626286;
    /**
     * The crown trio is bronze, gold, silver (2131626287 to 2131626289). The seat group inserts
     * empty after bronze (2131626297 to 2131626300), so seat gold is seat bronze + 2, not + 1 as
     * with the crowns.
     */
    public static final int icon_pk_crown_bronze = 2131626287;
    public static final int icon_pk_crown_gold = 2131626288;
    public static final int icon_pk_crown_silver = 2131626289;
    public static final int icon_pk_friend = 2131626290;
    public static final int icon_pk_lightning = 2131626291;
    public static final int icon_pk_pink = 2131626292;
    public static final int icon_pk_random = 2131626294;
    public static final int icon_pk_regular = 2131626295;
    public static final int icon_pk_request = 2131626296;
    public static final int icon_pk_seat_bronze = 2131626297;
    public static final int icon_pk_seat_empty = 2131626298;
    public static final int icon_pk_seat_gold = 2131626299;
    public static final int icon_pk_seat_silver = 2131626300;
    /**
     * icon_pk_time and icon_pk_time_flip are adjacent at 2131626316 and 2131626317, well after the
     * seat group.
     */
    public static final int icon_pk_time = 2131626316;
    public static final int icon_pk_time_flip = 2131626317;
    /**
     * icon_play_0 and icon_play_1 are adjacent (2131626332 and 2131626333). The mic play and stop
     * pair sits at 2131626335 and 2131626336, after a gap at 2131626334.
     */
    public static final int icon_play_0 = 2131626332;
    public static final int icon_play_1 = 2131626333;
    public static final int icon_play_mic_play = 2131626335;
    public static final int icon_play_mic_stop = 2131626336;
    public static final int icon_privite_chat = 2131626340;
    public static final int icon_random_pk = 2131626346;
    /**
     * icon_rank_N = 2131626346 + N for N from 1 to 3, and icon_rank_bg_1 follows directly at
     * 2131626350.
     */
    public static final int icon_rank_1 = 2131626347;
    public static final int icon_rank_2 = 2131626348;
    public static final int icon_rank_3 = 2131626349;
    public static final int icon_rank_bg_1 = 2131626350;
    public static final int icon_recharge_page_money = 2131626351;
    public static final int icon_recharge_top_bg = 2131626352;
    public static final int icon_record_play = 2131626359;
    public static final int icon_record_stop = 2131626361;
    public static final int icon_red_help = 2131626366;
    public static final int icon_red_open_glow = 2131626367;
    public static final int icon_refresh_head_2 = 2131626373;
    public static final int icon_right_line = 2131626375;
    public static final int icon_search_clear = 2131626378;
    public static final int icon_secretary = 2131626379;
    public static final int icon_select_0 = 2131626380;
    public static final int icon_select_1 = 2131626381;
    /**
     * The sex icons run from 2131626383 to 2131626391 in name order, so each base name comes just
     * before its _0 variant. For example, icon_sex_male is 2131626385 and icon_sex_male_0 is
     * 2131626386.
     */
    public static final int icon_sex_female = 2131626383;
    public static final int icon_sex_female_0 = 2131626384;
    public static final int icon_sex_male = 2131626385;
    public static final int icon_sex_male_0 = 2131626386;
    public static final int icon_sex_near_female = 2131626387;
    public static final int icon_sex_near_male = 2131626388;
    public static final int icon_sex_near_other = 2131626389;
    public static final int icon_sex_other = 2131626390;
    public static final int icon_sex_other_0 = 2131626391;
    /**
     * Among the share fields there is no fb_2, so icon_share_fb_3 (2131626398) is fb_1 + 1. The
     * ins, line and message families each have _1, _2 and _nomarl in that order. The message
     * family starts at 2131626408, after an unused 2131626407.
     */
    public static final int icon_share_app_facebook = 2131626392;
    public static final int icon_share_app_ins = 2131626393;
    public static final int icon_share_app_line = 2131626394;
    public static final int icon_share_app_messager = 2131626395;
    public static final int icon_share_fb_1 = 2131626397;
    public static final int icon_share_fb_3 = 2131626398;
    public static final int icon_share_fb_4 = 2131626399;
    public static final int icon_share_fb_nomarl = 2131626400;
    public static final int icon_share_ins_1 = 2131626401;
    public static final int icon_share_ins_2 = 2131626402;
    public static final int icon_share_ins_nomarl = 2131626403;
    public static final int icon_share_line_1 = 2131626404;
    public static final int icon_share_line_2 = 2131626405;
    public static final int icon_share_line_nomarl = 2131626406;
    public static final int icon_share_message_1 = 2131626408;
    public static final int icon_share_message_2 = 2131626409;
    public static final int icon_share_message_nomarl = 2131626410;
    /**
     * icon_strength_N = 2131626418 + N for N from 1 to 3. The fields that follow,
     * icon_system_identityicon and icon_team, continue the run unbroken.
     */
    public static final int icon_strength_1 = 2131626419;
    public static final int icon_strength_2 = 2131626420;
    public static final int icon_strength_3 = 2131626421;
    public static final int icon_system_identityicon = 2131626423;
    public static final int icon_team = 2131626424;
    public static final int icon_user_bottom_chat = 2131626425;
    public static final int icon_user_bottom_chat_star = 2131626426;
    public static final int icon_user_card_living_top = 2131626432;
    public static final int icon_user_card_top = 2131626433;
    public static final int icon_user_dialog_home = 2131626434;
    public static final int icon_user_home_follow_0 = 2131626437;
    public static final int icon_user_home_msg = 2131626441;
    public static final int icon_video_able = 2131626454;
    public static final int icon_video_delete = 2131626465;
    public static final int icon_video_stickers = 2131626492;
    public static final int icon_voice_bottom = 2131626498;
    public static final int icon_voice_open = 2131626503;
    /**
     * icon_voice_play_NN = 2131626503 + NN for NN from 01 to 04, and the run continues directly
     * into icon_voice_star at 2131626508.
     */
    public static final int icon_voice_play_01 = 2131626504;
    public static final int icon_voice_play_02 = 2131626505;
    public static final int icon_voice_play_03 = 2131626506;
    public static final int icon_voice_play_04 = 2131626507;
    public static final int icon_voice_star = 2131626508;
    public static final int icon_vs = 2131626518;
    public static final int icon_win = 2131626520;
    /**
     * Both win_continue series sort as 1, 10, 2 to 9. The _right series starts exactly 10 above
     * the plain series, so icon_win_continue_right_N = icon_win_continue_N + 10 for every N. For
     * example, 2131626522 + 10 = 2131626532 for N = 10.
     */
    public static final int icon_win_continue_1 = 2131626521;
    public static final int icon_win_continue_10 = 2131626522;
    public static final int icon_win_continue_2 = 2131626523;
    public static final int icon_win_continue_3 = 2131626524;
    public static final int icon_win_continue_4 = 2131626525;
    public static final int icon_win_continue_5 = 2131626526;
    public static final int icon_win_continue_6 = 2131626527;
    public static final int icon_win_continue_7 = 2131626528;
    public static final int icon_win_continue_8 = 2131626529;
    public static final int icon_win_continue_9 = 2131626530;
    public static final int icon_win_continue_right_1 = 2131626531;
    public static final int icon_win_continue_right_10 = 2131626532;
    public static final int icon_win_continue_right_2 = 2131626533;
    public static final int icon_win_continue_right_3 = 2131626534;
    public static final int icon_win_continue_right_4 = 2131626535;
    public static final int icon_win_continue_right_5 = 2131626536;
    public static final int icon_win_continue_right_6 = 2131626537;
    public static final int icon_win_continue_right_7 = 2131626538;
    public static final int icon_win_continue_right_8 = 2131626539;
    public static final int icon_win_continue_right_9 = 2131626540;
    public static final int img_free_gift = 2131626587;
    public static final int img_indicator = 2131626589;
    public static final int kiss = 2131626591;
    /**
     * Each guard level has a base field and an _icon field one above it. first, second and third
     * each take two values, from 2131626642 to 2131626647, and happen to sort in that order.
     */
    public static final int live_guard_level_first = 2131626642;
    public static final int live_guard_level_first_icon = 2131626643;
    public static final int live_guard_level_second = 2131626644;
    public static final int live_guard_level_second_icon = 2131626645;
    public static final int live_guard_level_third = 2131626646;
    public static final int live_guard_level_third_icon = 2131626647;
    /**
     * live_play_00000 to 00023 are twenty-four consecutive values, so entry k is 2131626657 + k.
     * The living_sign series continues directly after the last one, at 2131626680.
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
     * living_sign_NN = 2131626680 + NN for NN from 01 to 22, so living_sign_22 is 2131626702,
     * directly followed by load_image_00.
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
     * load_image_k = 2131626703 + k for k from 00 to 07. loading follows at 2131626711 and is not
     * part of the numbered series.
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
    /**
     * lucky_bg_light has only even suffixes from 00000 to 00044, twenty-three entries with no
     * break. Suffix n maps to 2131626715 + n / 2, so 00020 gives 2131626725. Odd suffixes have no
     * field here.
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
    /**
     * lucky_bg_normal is at 2131626739, two past the last light entry. There is no field at
     * 2131626738, so lucky_bg_light_00044 + 1 is not lucky_bg_normal.
     */
    public static final int lucky_bg_normal = 2131626739;
    /**
     * lucky_round uses the same even suffixes as lucky_bg_light, so suffix n maps to 2131626742 +
     * n / 2 and 00044 gives 2131626764. Each round entry is exactly 27 above the light entry with
     * the same suffix.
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
    public static final int mad = 2131626767;
    /**
     * micing_00000 to 00029 are thirty consecutive values, so entry k is 2131626768 + k and the
     * last is 2131626797.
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
    public static final int near_start_chat = 2131626801;
    public static final int nosepick = 2131626802;
    /**
     * pk01 to pk19 are two-digit padded, so pkNN = 2131626804 + NN, which gives pk19 = 2131626823.
     * pk_blue_000141 follows at 2131626824.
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
     * The fifteen pk_blue names sort as strings: 000141, then 0001410 to 0001415, then 000142 to
     * 000149. So pk_blue_000141 + 1 (2131626825) is pk_blue_0001410, and pk_blue_000142 is
     * 2131626831.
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
    /**
     * pk_gift_icon sits between the blue and pink series at 2131626839, so pk_pink_00000 is 16
     * above pk_blue_000141, not 15.
     */
    public static final int pk_gift_icon = 2131626839;
    /**
     * pk_pink_00000 to 00014 are fifteen consecutive values in numeric order, so entry k is
     * 2131626840 + k. The series has as many entries as pk_blue, but unlike pk_blue it can be
     * indexed directly.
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
     * selector_image_add and selector_image_cancel are adjacent, at 2131626892 and 2131626893.
     */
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
    /**
     * v_101 to v_103 give v_N = 2131626804 + N, so v_103 is 2131626907. Only these three values of
     * N have fields.
     */
    public static final int v_101 = 2131626905;
    public static final int v_102 = 2131626906;
    public static final int v_103 = 2131626907;
    public static final int vs = 2131626908;
    public static final int what = 2131626909;
    public static final int whimper = 2131626910;
    public static final int witty = 2131626914;

    /**
     * The private constructor, together with final on the class, means no instance or subclass can
     * exist. Callers only read the static fields, which need no object.
     */
    private R$mipmap() {
    }
}
