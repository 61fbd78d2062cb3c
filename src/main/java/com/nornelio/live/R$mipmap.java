/*
 * Maps mipmap image names to fixed int resource ids for the com.nornelio.live package, so other code
 * can pick an image by field name instead of by a raw number. The class has no instances and no
 * mutable state, and every field is a public static final int read as a plain static field. Fields
 * with an initializer are compile-time constants, and javac copies those into each class that
 * reads them, so a changed value reaches callers only after they are recompiled too. Across the
 * class, ids increase in the text order of the field names, not in the numeric order of any
 * suffix.
 */
package com.nornelio.live;

/**
 * Declared final with only static fields, so it is never subclassed and holds no per-object data;
 * a lookup is a static field read with no call and no failure path.
 */
public final class R$mipmap {
  /**
   * 2131623952 directly follows bg_btn_wish at 2131623951, which is declared near the end of the
   * class. Where a field sits in this file has no bearing on its value.
   */
  public static final int bg_buy_pink_vip_top=2131623952; // background
  public static final int bg_chat_system_card=2131623955; // background
  public static final int bg_chat_user_card=2131623956; // background
  public static final int bg_chat_user_con=2131623957; // background
  /**
   * The five contribute item backgrounds run from 2131623961 to 2131623965 in text order of their
   * suffixes: one, three, top1, top2, two. The id after bg_contribute_item_one therefore belongs
   * to _three, not _two, so a lookup by rank must go through the names rather than add to a base.
   */
  public static final int bg_contribute_item_one=2131623961; // background
  public static final int bg_contribute_item_three=2131623962; // background
  public static final int bg_contribute_item_top1=2131623963; // background
  public static final int bg_contribute_item_top2=2131623964; // background
  public static final int bg_contribute_item_two=2131623965; // background
  /**
   * No field here is initialized to 2131623967 or 2131623968, the values between this id and
   * bg_dialog_open_tip, so a value in that range cannot be turned back into a name from this
   * class.
   */
  public static final int bg_contribute_selected=2131623966;
  public static final int bg_dialog_open_tip=2131623969;
  /**
   * Family level backgrounds keep the same word order: five is 2131623973, four 2131623974, one
   * 2131623975, three 2131623976 and two 2131623977. A numeric level must be mapped to its field
   * by name. For level 2, base plus level minus one would give the four image.
   */
  public static final int bg_family_level_five=2131623973;
  public static final int bg_family_level_four=2131623974;
  public static final int bg_family_level_one=2131623975;
  public static final int bg_family_level_three=2131623976; // background
  public static final int bg_family_level_two=2131623977; // background
  public static final int bg_game_rule_sure=2131623984;
  /**
   * The bg_global_ series sorts its numeric suffixes as text, so the ids run 0, then 10, 12 and on
   * through 38, and only then 2, 20, 22. For example, bg_global_0 is 2131623985, bg_global_10 is
   * 2131623986 and bg_global_2 is 2131623991. Adding one to bg_global_0 lands on the 10 image, not
   * the 2 image.
   */
  public static final int bg_global_0=2131623985;
  public static final int bg_global_10=2131623986;
  public static final int bg_global_12=2131623987;
  public static final int bg_global_14=2131623988;
  public static final int bg_global_16=2131623989;
  public static final int bg_global_18=2131623990;
  /**
   * Suffix 2 sits between 18 and 20 because "2" sorts before "20" as text. The series ends with
   * bg_global_8 at 2131624007, after bg_global_44 and bg_global_6.
   */
  public static final int bg_global_2=2131623991;
  public static final int bg_global_20=2131623992;
  public static final int bg_global_22=2131623993;
  public static final int bg_global_24=2131623994;
  public static final int bg_global_26=2131623995;
  public static final int bg_global_28=2131623996;
  public static final int bg_global_30=2131623997;
  public static final int bg_global_32=2131623998;
  public static final int bg_global_34=2131623999;
  public static final int bg_global_36=2131624000;
  public static final int bg_global_38=2131624001;
  public static final int bg_global_4=2131624002; // background
  public static final int bg_global_40=2131624003; // background
  public static final int bg_global_42=2131624004; // background
  public static final int bg_global_44=2131624005; // background
  public static final int bg_global_6=2131624006; // background
  public static final int bg_global_8=2131624007; // background
  /**
   * The game variants cover only the even suffixes 0 to 14, with ids 2131624008 to 2131624015 in
   * text order: 0, 10, 12, 14, 2, 4, 6, 8. A caller that indexes them by an even step must choose
   * the field by name, and there is no game field for suffix 16 or above.
   */
  public static final int bg_global_game_0=2131624008; // background
  public static final int bg_global_game_10=2131624009; // background
  public static final int bg_global_game_12=2131624010; // background
  public static final int bg_global_game_14=2131624011; // background
  public static final int bg_global_game_2=2131624012; // background
  public static final int bg_global_game_4=2131624013; // background
  public static final int bg_global_game_6=2131624014; // background
  public static final int bg_global_game_8=2131624015; // background
  /**
   * bg_global_gift at 2131624016 sorts after every bg_global_game_ name because "gi" follows "ga".
   * That is why it falls between the game series and the lucky series.
   */
  public static final int bg_global_gift=2131624016; // background
  /**
   * The lucky variants mirror the game variants, with suffixes 0 to 14 and ids 2131624017 to
   * 2131624024 in the same text order. So bg_global_lucky_2 is 2131624021, four places after
   * bg_global_lucky_0.
   */
  public static final int bg_global_lucky_0=2131624017; // background
  public static final int bg_global_lucky_10=2131624018; // background
  public static final int bg_global_lucky_12=2131624019; // background
  public static final int bg_global_lucky_14=2131624020; // background
  public static final int bg_global_lucky_2=2131624021; // background
  public static final int bg_global_lucky_4=2131624022; // background
  public static final int bg_global_lucky_6=2131624023; // background
  public static final int bg_global_lucky_8=2131624024; // background
  public static final int bg_guard_buy_top_1; // background
  public static final int bg_guard_buy_top_2; // background
  /**
   * From bg_guard_live at 2131624027, the single-image backgrounds take consecutive ids up to
   * bg_item_new_user_gift at 2131624030. No field is initialized to 2131624031.
   */
  public static final int bg_guard_live=2131624027; // background
  public static final int bg_hight_id=2131624028; // background
  public static final int bg_hour_list=2131624029; // background
  public static final int bg_item_new_user_gift=2131624030; // background
  public static final int bg_item_pink_vip_privileges=2131624032; // background
  public static final int bg_item_wish; // background
  public static final int bg_item_wish_2; // background
  /**
   * bg_live_buy_coin through bg_live_pk take 2131624035 to 2131624040 with no gaps. No field is
   * initialized to 2131624041, and bg_live_recharge takes 2131624042.
   */
  public static final int bg_live_buy_coin=2131624035; // background
  public static final int bg_live_chat_guid=2131624036; // background
  public static final int bg_live_gift_item_bg=2131624037; // background
  public static final int bg_live_gift_wall=2131624038; // background
  public static final int bg_live_pay_selected=2131624039; // background
  public static final int bg_live_pk=2131624040; // background
  public static final int bg_live_recharge=2131624042; // background
  /**
   * The seven noble user level backgrounds take 2131624043 to 2131624049 in level order, because
   * single-digit suffixes sort the same as text and as numbers. A level n from 1 to 7 pairs with
   * bg_live_user_noble_level_n, and there is no field for level 0 or 8.
   */
  public static final int bg_live_user_noble_level_1=2131624043; // background
  public static final int bg_live_user_noble_level_2=2131624044; // background
  public static final int bg_live_user_noble_level_3=2131624045; // background
  public static final int bg_live_user_noble_level_4=2131624046; // background
  public static final int bg_live_user_noble_level_5=2131624047; // background
  public static final int bg_live_user_noble_level_6=2131624048; // background
  public static final int bg_live_user_noble_level_7=2131624049; // background
  public static final int bg_load_failure=2131624050; // background
  /**
   * After 2131624051, the next initialized value in this class is 2131624074, held by
   * bg_naming_gift. No field here is initialized to any of the 22 ids in between.
   */
  public static final int bg_main_item_bottom=2131624051; // background
  public static final int bg_medal_null; // background
  public static final int bg_naming_gift=2131624074; // background
  /**
   * Chat level backgrounds for levels 1 to 7 take 2131624075 to 2131624081, one apart and in level
   * order. That is the same count as the noble user level set above.
   */
  public static final int bg_noble_chat_level_1=2131624075; // background
  public static final int bg_noble_chat_level_2=2131624076; // background
  public static final int bg_noble_chat_level_3=2131624077; // background
  public static final int bg_noble_chat_level_4=2131624078; // background
  public static final int bg_noble_chat_level_5=2131624079; // background
  public static final int bg_noble_chat_level_6=2131624080; // background
  public static final int bg_noble_chat_level_7=2131624081; // background
  /**
   * Only levels 1 and 2 have a bottom right danmu image under this short name, at 2131624082 and
   * 2131624083. The longer right_bottom names further down form a separate set with their own ids.
   */
  public static final int bg_noble_danmu_bottom_right_level_1=2131624082; // background
  public static final int bg_noble_danmu_bottom_right_level_2=2131624083; // background
  /**
   * Each center top level from 2 to 7 has fourteen suffixes: 3, 5, 7, 9, 10, 11, 12, 14, 15, 16,
   * 17, 19, 21 and 23. They are listed and numbered in text order, so each level block spans
   * fourteen ids. Suffix 10 of level n is at 2131624084 plus 14 times (n minus 2) for n from 2 to
   * 7. For example, level 4 gives 2131624112.
   */
  public static final int bg_noble_danmu_center_top_level_2_10=2131624084; // background
  public static final int bg_noble_danmu_center_top_level_2_11=2131624085; // background
  public static final int bg_noble_danmu_center_top_level_2_12=2131624086; // background
  public static final int bg_noble_danmu_center_top_level_2_14=2131624087; // background
  public static final int bg_noble_danmu_center_top_level_2_15=2131624088; // background
  public static final int bg_noble_danmu_center_top_level_2_16=2131624089; // background
  public static final int bg_noble_danmu_center_top_level_2_17=2131624090; // background
  public static final int bg_noble_danmu_center_top_level_2_19=2131624091; // background
  public static final int bg_noble_danmu_center_top_level_2_21=2131624092; // background
  public static final int bg_noble_danmu_center_top_level_2_23=2131624093; // background
  public static final int bg_noble_danmu_center_top_level_2_3; // background
  public static final int bg_noble_danmu_center_top_level_2_5=2131624095; // background
  public static final int bg_noble_danmu_center_top_level_2_7=2131624096; // background
  public static final int bg_noble_danmu_center_top_level_2_9=2131624097; // background
  /**
   * Level 3 begins exactly 14 ids after the first entry of level 2, at 2131624098 against
   * 2131624084, which keeps the fixed block size per level.
   */
  public static final int bg_noble_danmu_center_top_level_3_10=2131624098; // background
  public static final int bg_noble_danmu_center_top_level_3_11=2131624099; // background
  public static final int bg_noble_danmu_center_top_level_3_12=2131624100; // background
  public static final int bg_noble_danmu_center_top_level_3_14=2131624101; // background
  public static final int bg_noble_danmu_center_top_level_3_15=2131624102; // background
  public static final int bg_noble_danmu_center_top_level_3_16=2131624103; // background
  public static final int bg_noble_danmu_center_top_level_3_17=2131624104; // background
  public static final int bg_noble_danmu_center_top_level_3_19=2131624105; // background
  public static final int bg_noble_danmu_center_top_level_3_21=2131624106; // background
  public static final int bg_noble_danmu_center_top_level_3_23=2131624107; // background
  public static final int bg_noble_danmu_center_top_level_3_3; // background
  public static final int bg_noble_danmu_center_top_level_3_5=2131624109; // background
  public static final int bg_noble_danmu_center_top_level_3_7=2131624110; // background
  public static final int bg_noble_danmu_center_top_level_3_9=2131624111; // background
  public static final int bg_noble_danmu_center_top_level_4_10=2131624112; // background
  public static final int bg_noble_danmu_center_top_level_4_11=2131624113; // background
  public static final int bg_noble_danmu_center_top_level_4_12=2131624114; // background
  public static final int bg_noble_danmu_center_top_level_4_14=2131624115; // background
  public static final int bg_noble_danmu_center_top_level_4_15=2131624116; // background
  public static final int bg_noble_danmu_center_top_level_4_16=2131624117; // background
  public static final int bg_noble_danmu_center_top_level_4_17=2131624118; // background
  public static final int bg_noble_danmu_center_top_level_4_19=2131624119; // background
  public static final int bg_noble_danmu_center_top_level_4_21=2131624120; // background
  public static final int bg_noble_danmu_center_top_level_4_23=2131624121; // background
  public static final int bg_noble_danmu_center_top_level_4_3; // background
  public static final int bg_noble_danmu_center_top_level_4_5=2131624123; // background
  public static final int bg_noble_danmu_center_top_level_4_7=2131624124; // background
  public static final int bg_noble_danmu_center_top_level_4_9=2131624125; // background
  /**
   * The level 5 block starts at 2131624126, and _5_9 at 2131624139 is the highest id in it, 13
   * past the start.
   */
  public static final int bg_noble_danmu_center_top_level_5_10=2131624126; // background
  public static final int bg_noble_danmu_center_top_level_5_11=2131624127; // background
  public static final int bg_noble_danmu_center_top_level_5_12=2131624128; // background
  public static final int bg_noble_danmu_center_top_level_5_14=2131624129; // background
  public static final int bg_noble_danmu_center_top_level_5_15=2131624130; // background
  public static final int bg_noble_danmu_center_top_level_5_16=2131624131; // background
  public static final int bg_noble_danmu_center_top_level_5_17=2131624132; // background
  public static final int bg_noble_danmu_center_top_level_5_19=2131624133; // background
  public static final int bg_noble_danmu_center_top_level_5_21=2131624134; // background
  public static final int bg_noble_danmu_center_top_level_5_23=2131624135; // background
  public static final int bg_noble_danmu_center_top_level_5_3; // background
  public static final int bg_noble_danmu_center_top_level_5_5=2131624137; // background
  public static final int bg_noble_danmu_center_top_level_5_7=2131624138; // background
  public static final int bg_noble_danmu_center_top_level_5_9=2131624139; // background
  public static final int bg_noble_danmu_center_top_level_6_10=2131624140; // background
  public static final int bg_noble_danmu_center_top_level_6_11=2131624141; // background
  public static final int bg_noble_danmu_center_top_level_6_12=2131624142; // background
  public static final int bg_noble_danmu_center_top_level_6_14=2131624143; // background
  public static final int bg_noble_danmu_center_top_level_6_15=2131624144; // background
  public static final int bg_noble_danmu_center_top_level_6_16=2131624145; // background
  public static final int bg_noble_danmu_center_top_level_6_17=2131624146; // background
  public static final int bg_noble_danmu_center_top_level_6_19=2131624147; // background
  public static final int bg_noble_danmu_center_top_level_6_21=2131624148; // background
  public static final int bg_noble_danmu_center_top_level_6_23=2131624149; // background
  public static final int bg_noble_danmu_center_top_level_6_3; // background
  public static final int bg_noble_danmu_center_top_level_6_5=2131624151; // background
  public static final int bg_noble_danmu_center_top_level_6_7=2131624152; // background
  public static final int bg_noble_danmu_center_top_level_6_9=2131624153; // background
  /**
   * The level 7 block, 2131624154 to 2131624167, is the last center top block, and no level 1
   * center top fields appear in this class.
   */
  public static final int bg_noble_danmu_center_top_level_7_10=2131624154; // background
  public static final int bg_noble_danmu_center_top_level_7_11=2131624155; // background
  public static final int bg_noble_danmu_center_top_level_7_12=2131624156; // background
  public static final int bg_noble_danmu_center_top_level_7_14=2131624157; // background
  public static final int bg_noble_danmu_center_top_level_7_15=2131624158; // background
  public static final int bg_noble_danmu_center_top_level_7_16=2131624159; // background
  public static final int bg_noble_danmu_center_top_level_7_17=2131624160; // background
  public static final int bg_noble_danmu_center_top_level_7_19=2131624161; // background
  public static final int bg_noble_danmu_center_top_level_7_21=2131624162; // background
  public static final int bg_noble_danmu_center_top_level_7_23=2131624163; // background
  public static final int bg_noble_danmu_center_top_level_7_3; // background
  public static final int bg_noble_danmu_center_top_level_7_5=2131624165; // background
  public static final int bg_noble_danmu_center_top_level_7_7=2131624166; // background
  public static final int bg_noble_danmu_center_top_level_7_9=2131624167; // background
  /**
   * Left bottom images exist only for levels 6 and 7, each with fourteen suffixes: 3, 4, 5, 7, 8,
   * 10, 12, 14, 16, 18, 20, 21, 22 and 23. In text order, 10 comes first and the single digits
   * come last. So bg_noble_danmu_left_bottom_level_6_3 is 2131624177, nine after _6_10 at
   * 2131624168.
   */
  public static final int bg_noble_danmu_left_bottom_level_6_10=2131624168; // background
  public static final int bg_noble_danmu_left_bottom_level_6_12=2131624169; // background
  public static final int bg_noble_danmu_left_bottom_level_6_14=2131624170; // background
  public static final int bg_noble_danmu_left_bottom_level_6_16=2131624171; // background
  public static final int bg_noble_danmu_left_bottom_level_6_18=2131624172; // background
  public static final int bg_noble_danmu_left_bottom_level_6_20=2131624173; // background
  public static final int bg_noble_danmu_left_bottom_level_6_21=2131624174; // background
  public static final int bg_noble_danmu_left_bottom_level_6_22=2131624175; // background
  public static final int bg_noble_danmu_left_bottom_level_6_23=2131624176; // background
  public static final int bg_noble_danmu_left_bottom_level_6_3=2131624177; // background
  public static final int bg_noble_danmu_left_bottom_level_6_4=2131624178; // background
  public static final int bg_noble_danmu_left_bottom_level_6_5=2131624179; // background
  public static final int bg_noble_danmu_left_bottom_level_6_7=2131624180; // background
  public static final int bg_noble_danmu_left_bottom_level_6_8=2131624181; // background
  /**
   * The level 7 left bottom block starts at 2131624182, fourteen after level 6, and ends with _7_8
   * at 2131624195.
   */
  public static final int bg_noble_danmu_left_bottom_level_7_10=2131624182; // background
  public static final int bg_noble_danmu_left_bottom_level_7_12=2131624183; // background
  public static final int bg_noble_danmu_left_bottom_level_7_14=2131624184; // background
  public static final int bg_noble_danmu_left_bottom_level_7_16=2131624185; // background
  public static final int bg_noble_danmu_left_bottom_level_7_18=2131624186; // background
  public static final int bg_noble_danmu_left_bottom_level_7_20=2131624187; // background
  public static final int bg_noble_danmu_left_bottom_level_7_21=2131624188; // background
  public static final int bg_noble_danmu_left_bottom_level_7_22=2131624189; // background
  public static final int bg_noble_danmu_left_bottom_level_7_23=2131624190; // background
  public static final int bg_noble_danmu_left_bottom_level_7_3=2131624191; // background
  public static final int bg_noble_danmu_left_bottom_level_7_4=2131624192; // background
  public static final int bg_noble_danmu_left_bottom_level_7_5=2131624193; // background
  public static final int bg_noble_danmu_left_bottom_level_7_7=2131624194; // background
  public static final int bg_noble_danmu_left_bottom_level_7_8=2131624195; // background
  /**
   * Left top fields repeat the left bottom suffix set for levels 6 and 7, taking 2131624196 to
   * 2131624223. Since "top" sorts after "bottom", every left top id is higher than every left
   * bottom id.
   */
  public static final int bg_noble_danmu_left_top_level_6_10=2131624196; // background
  public static final int bg_noble_danmu_left_top_level_6_12=2131624197; // background
  public static final int bg_noble_danmu_left_top_level_6_14=2131624198; // background
  public static final int bg_noble_danmu_left_top_level_6_16=2131624199; // background
  public static final int bg_noble_danmu_left_top_level_6_18=2131624200; // background
  public static final int bg_noble_danmu_left_top_level_6_20=2131624201; // background
  public static final int bg_noble_danmu_left_top_level_6_21=2131624202; // background
  public static final int bg_noble_danmu_left_top_level_6_22=2131624203; // background
  public static final int bg_noble_danmu_left_top_level_6_23=2131624204; // background
  public static final int bg_noble_danmu_left_top_level_6_3=2131624205; // background
  public static final int bg_noble_danmu_left_top_level_6_4=2131624206; // background
  public static final int bg_noble_danmu_left_top_level_6_5=2131624207; // background
  public static final int bg_noble_danmu_left_top_level_6_7=2131624208; // background
  public static final int bg_noble_danmu_left_top_level_6_8=2131624209; // background
  public static final int bg_noble_danmu_left_top_level_7_10=2131624210; // background
  public static final int bg_noble_danmu_left_top_level_7_12=2131624211; // background
  public static final int bg_noble_danmu_left_top_level_7_14=2131624212; // background
  public static final int bg_noble_danmu_left_top_level_7_16=2131624213; // background
  public static final int bg_noble_danmu_left_top_level_7_18=2131624214; // background
  public static final int bg_noble_danmu_left_top_level_7_20=2131624215; // background
  public static final int bg_noble_danmu_left_top_level_7_21=2131624216; // background
  public static final int bg_noble_danmu_left_top_level_7_22=2131624217; // background
  public static final int bg_noble_danmu_left_top_level_7_23=2131624218; // background
  public static final int bg_noble_danmu_left_top_level_7_3=2131624219; // background
  public static final int bg_noble_danmu_left_top_level_7_4=2131624220; // background
  public static final int bg_noble_danmu_left_top_level_7_5=2131624221; // background
  public static final int bg_noble_danmu_left_top_level_7_7=2131624222; // background
  public static final int bg_noble_danmu_left_top_level_7_8=2131624223; // background
  public static final int bg_noble_danmu_level_1; // background
  public static final int bg_noble_danmu_level_2; // background
  public static final int bg_noble_danmu_level_3; // background
  public static final int bg_noble_danmu_level_4; // background
  public static final int bg_noble_danmu_level_5; // background
  public static final int bg_noble_danmu_level_6; // background
  public static final int bg_noble_danmu_level_7; // background
  /**
   * Right bottom images start at level 1 with fourteen suffixes: 6, 8, 9, 10, 11, 12, 13, 14, 15,
   * 16, 17, 19, 21 and 23. In text order, 6, 8 and 9 come last. Level 1 starts at 2131624231 and
   * level 2 at 2131624245, and _1_6 is 2131624242, eleven after _1_10.
   */
  public static final int bg_noble_danmu_right_bottom_level_1_10=2131624231; // background
  public static final int bg_noble_danmu_right_bottom_level_1_11=2131624232; // background
  public static final int bg_noble_danmu_right_bottom_level_1_12=2131624233; // background
  public static final int bg_noble_danmu_right_bottom_level_1_13=2131624234; // background
  public static final int bg_noble_danmu_right_bottom_level_1_14=2131624235; // background
  public static final int bg_noble_danmu_right_bottom_level_1_15=2131624236; // background
  public static final int bg_noble_danmu_right_bottom_level_1_16=2131624237; // background
  public static final int bg_noble_danmu_right_bottom_level_1_17=2131624238; // background
  public static final int bg_noble_danmu_right_bottom_level_1_19=2131624239; // background
  public static final int bg_noble_danmu_right_bottom_level_1_21=2131624240; // background
  public static final int bg_noble_danmu_right_bottom_level_1_23=2131624241; // background
  public static final int bg_noble_danmu_right_bottom_level_1_6=2131624242; // background
  public static final int bg_noble_danmu_right_bottom_level_1_8=2131624243; // background
  public static final int bg_noble_danmu_right_bottom_level_1_9=2131624244; // background
  /**
   * The level 2 right bottom block spans 2131624245 to 2131624258 with the same suffix order as
   * level 1.
   */
  public static final int bg_noble_danmu_right_bottom_level_2_10=2131624245; // background
  public static final int bg_noble_danmu_right_bottom_level_2_11=2131624246; // background
  public static final int bg_noble_danmu_right_bottom_level_2_12=2131624247; // background
  public static final int bg_noble_danmu_right_bottom_level_2_13=2131624248; // background
  public static final int bg_noble_danmu_right_bottom_level_2_14=2131624249; // background
  public static final int bg_noble_danmu_right_bottom_level_2_15=2131624250; // background
  public static final int bg_noble_danmu_right_bottom_level_2_16=2131624251; // background
  public static final int bg_noble_danmu_right_bottom_level_2_17=2131624252; // background
  public static final int bg_noble_danmu_right_bottom_level_2_19=2131624253; // background
  public static final int bg_noble_danmu_right_bottom_level_2_21=2131624254; // background
  public static final int bg_noble_danmu_right_bottom_level_2_23=2131624255; // background
  public static final int bg_noble_danmu_right_bottom_level_2_6=2131624256; // background
  public static final int bg_noble_danmu_right_bottom_level_2_8=2131624257; // background
  public static final int bg_noble_danmu_right_bottom_level_2_9=2131624258; // background
  /**
   * The level 3 right bottom block begins at 2131624259 in the same order and reaches _3_19 at
   * 2131624267.
   */
  public static final int bg_noble_danmu_right_bottom_level_3_10=2131624259; // background
  public static final int bg_noble_danmu_right_bottom_level_3_11=2131624260; // background
  public static final int bg_noble_danmu_right_bottom_level_3_12=2131624261; // background
  public static final int bg_noble_danmu_right_bottom_level_3_13=2131624262; // background
  public static final int bg_noble_danmu_right_bottom_level_3_14=2131624263; // background
  public static final int bg_noble_danmu_right_bottom_level_3_15=2131624264; // background
  public static final int bg_noble_danmu_right_bottom_level_3_16=2131624265; // background
  public static final int bg_noble_danmu_right_bottom_level_3_17=2131624266; // background
  public static final int bg_noble_danmu_right_bottom_level_3_19=2131624267; // background
  /**
   * These last declarations hold the lowest ids in the class, below every bg_ name above. Values
   * depend on the names alone, so moving declarations within the class leaves every id unchanged.
   * arrow_bottom, arrow_right_white and arrow_white_left take 2131623940 to 2131623942 in text
   * order.
   */
  public static final int arrow_bottom=2131623940;
  public static final int arrow_right_white=2131623941;
  public static final int arrow_white_left=2131623942;
  /**
   * beauty_reset takes 2131623943. The next id initialized here is bg_auth at 2131623945, so no
   * field holds 2131623944.
   */
  public static final int beauty_reset=2131623943;
  public static final int bg_auth=2131623945; // background
  public static final int bg_auth_gold=2131623946; // background
  /**
   * bg_blur_1 and bg_blur_2, at 2131623947 and 2131623948, are followed by the three bg_btn_ ids
   * up to 2131623951. That run leads straight into bg_buy_pink_vip_top at the head of the class.
   */
  public static final int bg_blur_1=2131623947;
  public static final int bg_blur_2=2131623948;
  public static final int bg_btn_cancel=2131623949;
  public static final int bg_btn_more=2131623950;
  public static final int bg_btn_wish=2131623951;
  /**
   * The four angel_center ids, 2131623936 to 2131623939, are the smallest in this class. Their
   * suffixes atime, card, diamond and vtime are numbered in that text order.
   */
  public static final int angel_center_atime=2131623936;
  public static final int angel_center_card=2131623937;
  public static final int angel_center_diamond=2131623938;
  public static final int angel_center_vtime=2131623939;
}
