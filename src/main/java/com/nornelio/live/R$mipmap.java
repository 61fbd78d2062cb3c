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

/*
 * Declares one public static final int per image entry; the class has no methods, fields that
 * change, or shared state, so callers only read these numbers. Within each run shown, the values
 * go up by exactly one per field, in the order the fields appear, which is the text sort order of
 * their names. Each constant has a constant initializer, so Java copies the number into every
 * class that reads it at compile time. If a value changes, callers keep the old number until they
 * are recompiled too. Names are grouped by a shared prefix, then a level digit, then, for most
 * groups, a second number.
 */
/**
 * The class is final and has only static constants, so it is never subclassed and its fields are
 * read without an instance. Code that needs an entry should refer to the field by name, not copy
 * the hexadecimal number. The number belongs to this table and can shift when entries are added or
 * removed.
 */
  /**
   * The right_bottom level 3 run starts here at 0x7f0e014c and adds one per field. Example: 3_21
   * is 0x7f0e014c, 3_23 is 0x7f0e014d and 3_9 is 0x7f0e0150, five fields and five consecutive
   * values.
   */
  public static final int bg_noble_danmu_right_bottom_level_3_21 = 0x7f0e014c;

  public static final int bg_noble_danmu_right_bottom_level_3_23 = 0x7f0e014d;

  /**
   * The second number sorts as text, not as a number, so suffix 6 comes after 23. That is why 3_6
   * gets 0x7f0e014e, a larger value than 3_21. Code must not work out an ID by adding a level or
   * suffix to a base value; reading the named field is the only mapping this table supports.
   */
  public static final int bg_noble_danmu_right_bottom_level_3_6 = 0x7f0e014e;

  public static final int bg_noble_danmu_right_bottom_level_3_8 = 0x7f0e014f;

  public static final int bg_noble_danmu_right_bottom_level_3_9 = 0x7f0e0150;

  /**
   * Level 4 of right_bottom continues right after level 3's last value (0x7f0e0150), running
   * 0x7f0e0151 to 0x7f0e015e. That is fourteen fields for suffixes 6, 8, 9, 10 to 17, 19, 21 and
   * 23. Suffixes 18, 20 and 22 have no field, so code that builds a name from a running counter
   * must skip them or handle a missing entry.
   */
  public static final int bg_noble_danmu_right_bottom_level_4_10 = 0x7f0e0151;

  public static final int bg_noble_danmu_right_bottom_level_4_11 = 0x7f0e0152;

  public static final int bg_noble_danmu_right_bottom_level_4_12 = 0x7f0e0153;

  public static final int bg_noble_danmu_right_bottom_level_4_13 = 0x7f0e0154;

  public static final int bg_noble_danmu_right_bottom_level_4_14 = 0x7f0e0155;

  public static final int bg_noble_danmu_right_bottom_level_4_15 = 0x7f0e0156;

  public static final int bg_noble_danmu_right_bottom_level_4_16 = 0x7f0e0157;

  public static final int bg_noble_danmu_right_bottom_level_4_17 = 0x7f0e0158;

  /**
   * The same gap appears here: suffix 17 is followed directly by 19, and 0x7f0e0158 by 0x7f0e0159,
   * with nothing for 18 between them.
   */
  public static final int bg_noble_danmu_right_bottom_level_4_19 = 0x7f0e0159;

  public static final int bg_noble_danmu_right_bottom_level_4_21 = 0x7f0e015a;

  public static final int bg_noble_danmu_right_bottom_level_4_23 = 0x7f0e015b;

  public static final int bg_noble_danmu_right_bottom_level_4_6 = 0x7f0e015c;

  public static final int bg_noble_danmu_right_bottom_level_4_8 = 0x7f0e015d;

  public static final int bg_noble_danmu_right_bottom_level_4_9 = 0x7f0e015e;

  /**
   * Level 5 uses the same fourteen suffixes as level 4 and takes 0x7f0e015f to 0x7f0e016c. So 5_10
   * is 0x7f0e015f, which is 4_10 plus fourteen (0x7f0e0151 + 0xe). That fixed stride holds only
   * while every level keeps the same suffix set.
   */
  public static final int bg_noble_danmu_right_bottom_level_5_10 = 0x7f0e015f;

  public static final int bg_noble_danmu_right_bottom_level_5_11 = 0x7f0e0160;

  public static final int bg_noble_danmu_right_bottom_level_5_12 = 0x7f0e0161;

  public static final int bg_noble_danmu_right_bottom_level_5_13 = 0x7f0e0162;

  public static final int bg_noble_danmu_right_bottom_level_5_14 = 0x7f0e0163;

  public static final int bg_noble_danmu_right_bottom_level_5_15 = 0x7f0e0164;

  public static final int bg_noble_danmu_right_bottom_level_5_16 = 0x7f0e0165;

  public static final int bg_noble_danmu_right_bottom_level_5_17 = 0x7f0e0166;

  public static final int bg_noble_danmu_right_bottom_level_5_19 = 0x7f0e0167;

  public static final int bg_noble_danmu_right_bottom_level_5_21 = 0x7f0e0168;

  public static final int bg_noble_danmu_right_bottom_level_5_23 = 0x7f0e0169;

  public static final int bg_noble_danmu_right_bottom_level_5_6 = 0x7f0e016a;

  public static final int bg_noble_danmu_right_bottom_level_5_8 = 0x7f0e016b;

  public static final int bg_noble_danmu_right_bottom_level_5_9 = 0x7f0e016c;

  /**
   * Level 6 again repeats the fourteen-suffix layout, from 0x7f0e016d for 6_10 to 0x7f0e017a for
   * 6_9. The order inside the level matches levels 4 and 5 exactly.
   */
  public static final int bg_noble_danmu_right_bottom_level_6_10 = 0x7f0e016d;

  public static final int bg_noble_danmu_right_bottom_level_6_11 = 0x7f0e016e;

  public static final int bg_noble_danmu_right_bottom_level_6_12 = 0x7f0e016f;

  public static final int bg_noble_danmu_right_bottom_level_6_13 = 0x7f0e0170;

  public static final int bg_noble_danmu_right_bottom_level_6_14 = 0x7f0e0171;

  public static final int bg_noble_danmu_right_bottom_level_6_15 = 0x7f0e0172;

  public static final int bg_noble_danmu_right_bottom_level_6_16 = 0x7f0e0173;

  public static final int bg_noble_danmu_right_bottom_level_6_17 = 0x7f0e0174;

  public static final int bg_noble_danmu_right_bottom_level_6_19 = 0x7f0e0175;

  public static final int bg_noble_danmu_right_bottom_level_6_21 = 0x7f0e0176;

  public static final int bg_noble_danmu_right_bottom_level_6_23 = 0x7f0e0177;

  public static final int bg_noble_danmu_right_bottom_level_6_6 = 0x7f0e0178;

  public static final int bg_noble_danmu_right_bottom_level_6_8 = 0x7f0e0179;

  public static final int bg_noble_danmu_right_bottom_level_6_9 = 0x7f0e017a;

  /**
   * Level 7 is the last right_bottom level, 0x7f0e017b to 0x7f0e0188. As in the other levels, 7_6,
   * 7_8 and 7_9 come last because their suffixes sort after 23 as text.
   */
  public static final int bg_noble_danmu_right_bottom_level_7_10 = 0x7f0e017b;

  public static final int bg_noble_danmu_right_bottom_level_7_11 = 0x7f0e017c;

  public static final int bg_noble_danmu_right_bottom_level_7_12 = 0x7f0e017d;

  public static final int bg_noble_danmu_right_bottom_level_7_13 = 0x7f0e017e;

  public static final int bg_noble_danmu_right_bottom_level_7_14 = 0x7f0e017f;

  public static final int bg_noble_danmu_right_bottom_level_7_15 = 0x7f0e0180;

  public static final int bg_noble_danmu_right_bottom_level_7_16 = 0x7f0e0181;

  public static final int bg_noble_danmu_right_bottom_level_7_17 = 0x7f0e0182;

  public static final int bg_noble_danmu_right_bottom_level_7_19 = 0x7f0e0183;

  public static final int bg_noble_danmu_right_bottom_level_7_21 = 0x7f0e0184;

  public static final int bg_noble_danmu_right_bottom_level_7_23 = 0x7f0e0185;

  public static final int bg_noble_danmu_right_bottom_level_7_6 = 0x7f0e0186;

  public static final int bg_noble_danmu_right_bottom_level_7_8 = 0x7f0e0187;

  public static final int bg_noble_danmu_right_bottom_level_7_9 = 0x7f0e0188;

  public static final int bg_noble_danmu_right_top_level_3_0;

  /**
   * The right_top level 4 run uses a different suffix set from right_bottom: 0, 1, 2, every even
   * number up to 22, and 23. That makes fourteen fields from 0x7f0e018a to 0x7f0e0197. A suffix
   * valid for one prefix is therefore not proof that the same suffix exists under another prefix.
   */
  public static final int bg_noble_danmu_right_top_level_4_0 = 0x7f0e018a;

  public static final int bg_noble_danmu_right_top_level_4_1 = 0x7f0e018b;

  public static final int bg_noble_danmu_right_top_level_4_10 = 0x7f0e018c;

  public static final int bg_noble_danmu_right_top_level_4_12 = 0x7f0e018d;

  public static final int bg_noble_danmu_right_top_level_4_14 = 0x7f0e018e;

  public static final int bg_noble_danmu_right_top_level_4_16 = 0x7f0e018f;

  public static final int bg_noble_danmu_right_top_level_4_18 = 0x7f0e0190;

  /**
   * Text ordering puts suffix 2 after 18 here, so 4_2 is 0x7f0e0191 while 4_10 is the smaller
   * 0x7f0e018c.
   */
  public static final int bg_noble_danmu_right_top_level_4_2 = 0x7f0e0191;

  public static final int bg_noble_danmu_right_top_level_4_20 = 0x7f0e0192;

  public static final int bg_noble_danmu_right_top_level_4_22 = 0x7f0e0193;

  public static final int bg_noble_danmu_right_top_level_4_23 = 0x7f0e0194;

  public static final int bg_noble_danmu_right_top_level_4_4 = 0x7f0e0195;

  public static final int bg_noble_danmu_right_top_level_4_6 = 0x7f0e0196;

  public static final int bg_noble_danmu_right_top_level_4_8 = 0x7f0e0197;

  /**
   * Level 5 of right_top repeats level 4's fourteen suffixes in the same order, 0x7f0e0198 to
   * 0x7f0e01a5. Each field is its level 4 counterpart plus fourteen, for example 5_0 = 0x7f0e018a
   * + 0xe.
   */
  public static final int bg_noble_danmu_right_top_level_5_0 = 0x7f0e0198;

  public static final int bg_noble_danmu_right_top_level_5_1 = 0x7f0e0199;

  public static final int bg_noble_danmu_right_top_level_5_10 = 0x7f0e019a;

  public static final int bg_noble_danmu_right_top_level_5_12 = 0x7f0e019b;

  public static final int bg_noble_danmu_right_top_level_5_14 = 0x7f0e019c;

  public static final int bg_noble_danmu_right_top_level_5_16 = 0x7f0e019d;

  public static final int bg_noble_danmu_right_top_level_5_18 = 0x7f0e019e;

  public static final int bg_noble_danmu_right_top_level_5_2 = 0x7f0e019f;

  public static final int bg_noble_danmu_right_top_level_5_20 = 0x7f0e01a0;

  public static final int bg_noble_danmu_right_top_level_5_22 = 0x7f0e01a1;

  public static final int bg_noble_danmu_right_top_level_5_23 = 0x7f0e01a2;

  public static final int bg_noble_danmu_right_top_level_5_4 = 0x7f0e01a3;

  public static final int bg_noble_danmu_right_top_level_5_6 = 0x7f0e01a4;

  public static final int bg_noble_danmu_right_top_level_5_8 = 0x7f0e01a5;

  /**
   * Level 6 of right_top occupies 0x7f0e01a6 to 0x7f0e01b3, with the same suffix layout as levels
   * 4 and 5.
   */
  public static final int bg_noble_danmu_right_top_level_6_0 = 0x7f0e01a6;

  public static final int bg_noble_danmu_right_top_level_6_1 = 0x7f0e01a7;

  public static final int bg_noble_danmu_right_top_level_6_10 = 0x7f0e01a8;

  public static final int bg_noble_danmu_right_top_level_6_12 = 0x7f0e01a9;

  public static final int bg_noble_danmu_right_top_level_6_14 = 0x7f0e01aa;

  public static final int bg_noble_danmu_right_top_level_6_16 = 0x7f0e01ab;

  public static final int bg_noble_danmu_right_top_level_6_18 = 0x7f0e01ac;

  public static final int bg_noble_danmu_right_top_level_6_2 = 0x7f0e01ad;

  public static final int bg_noble_danmu_right_top_level_6_20 = 0x7f0e01ae;

  public static final int bg_noble_danmu_right_top_level_6_22 = 0x7f0e01af;

  public static final int bg_noble_danmu_right_top_level_6_23 = 0x7f0e01b0;

  public static final int bg_noble_danmu_right_top_level_6_4 = 0x7f0e01b1;

  public static final int bg_noble_danmu_right_top_level_6_6 = 0x7f0e01b2;

  public static final int bg_noble_danmu_right_top_level_6_8 = 0x7f0e01b3;

  /**
   * Level 7 of right_top runs from 0x7f0e01b4 to 0x7f0e01c1 and ends with 7_8. It closes the
   * right_top runs that have a value.
   */
  public static final int bg_noble_danmu_right_top_level_7_0 = 0x7f0e01b4;

  public static final int bg_noble_danmu_right_top_level_7_1 = 0x7f0e01b5;

  public static final int bg_noble_danmu_right_top_level_7_10 = 0x7f0e01b6;

  public static final int bg_noble_danmu_right_top_level_7_12 = 0x7f0e01b7;

  public static final int bg_noble_danmu_right_top_level_7_14 = 0x7f0e01b8;

  public static final int bg_noble_danmu_right_top_level_7_16 = 0x7f0e01b9;

  public static final int bg_noble_danmu_right_top_level_7_18 = 0x7f0e01ba;

  public static final int bg_noble_danmu_right_top_level_7_2 = 0x7f0e01bb;

  public static final int bg_noble_danmu_right_top_level_7_20 = 0x7f0e01bc;

  public static final int bg_noble_danmu_right_top_level_7_22 = 0x7f0e01bd;

  public static final int bg_noble_danmu_right_top_level_7_23 = 0x7f0e01be;

  public static final int bg_noble_danmu_right_top_level_7_4 = 0x7f0e01bf;

  public static final int bg_noble_danmu_right_top_level_7_6 = 0x7f0e01c0;

  public static final int bg_noble_danmu_right_top_level_7_8 = 0x7f0e01c1;

  /**
   * The only top_center field has just a level and no second number. It takes the next value,
   * 0x7f0e01c2, right after right_top 7_8.
   */
  public static final int bg_noble_danmu_top_center_level_2 = 0x7f0e01c2;

  /**
   * The frame runs start with level 1 at 0x7f0e01c3. Each frame level has thirteen fields, but the
   * suffix sets are not all the same. Level 1 has 10 to 15, 17, 19, 21, 23 and the odd values 5,
   * 7, 9, with no 16.
   */
  public static final int bg_noble_frame_level_1_10 = 0x7f0e01c3;

  public static final int bg_noble_frame_level_1_11 = 0x7f0e01c4;

  public static final int bg_noble_frame_level_1_12 = 0x7f0e01c5;

  public static final int bg_noble_frame_level_1_13 = 0x7f0e01c6;

  public static final int bg_noble_frame_level_1_14 = 0x7f0e01c7;

  public static final int bg_noble_frame_level_1_15 = 0x7f0e01c8;

  public static final int bg_noble_frame_level_1_17 = 0x7f0e01c9;

  public static final int bg_noble_frame_level_1_19 = 0x7f0e01ca;

  public static final int bg_noble_frame_level_1_21 = 0x7f0e01cb;

  public static final int bg_noble_frame_level_1_23 = 0x7f0e01cc;

  public static final int bg_noble_frame_level_1_5 = 0x7f0e01cd;

  public static final int bg_noble_frame_level_1_7 = 0x7f0e01ce;

  public static final int bg_noble_frame_level_1_9 = 0x7f0e01cf;

  /**
   * Frame level 2, from 0x7f0e01d0 to 0x7f0e01dc, differs from level 1. It has suffix 16 but no
   * 14, so 2_13 (0x7f0e01d3) is followed by 2_15 (0x7f0e01d4).
   */
  public static final int bg_noble_frame_level_2_10 = 0x7f0e01d0;

  public static final int bg_noble_frame_level_2_11 = 0x7f0e01d1;

  public static final int bg_noble_frame_level_2_12 = 0x7f0e01d2;

  public static final int bg_noble_frame_level_2_13 = 0x7f0e01d3;

  public static final int bg_noble_frame_level_2_15 = 0x7f0e01d4;

  public static final int bg_noble_frame_level_2_16 = 0x7f0e01d5;

  public static final int bg_noble_frame_level_2_17 = 0x7f0e01d6;

  public static final int bg_noble_frame_level_2_19 = 0x7f0e01d7;

  public static final int bg_noble_frame_level_2_21 = 0x7f0e01d8;

  public static final int bg_noble_frame_level_2_23 = 0x7f0e01d9;

  public static final int bg_noble_frame_level_2_5 = 0x7f0e01da;

  public static final int bg_noble_frame_level_2_7 = 0x7f0e01db;

  public static final int bg_noble_frame_level_2_9 = 0x7f0e01dc;

  /**
   * Frame level 3 has 14 but no 13: 3_12 is 0x7f0e01df and 3_14 is 0x7f0e01e0. It runs to
   * 0x7f0e01e9, so the level has thirteen fields like its neighbours but with a different set.
   */
  public static final int bg_noble_frame_level_3_10 = 0x7f0e01dd;

  public static final int bg_noble_frame_level_3_11 = 0x7f0e01de;

  public static final int bg_noble_frame_level_3_12 = 0x7f0e01df;

  public static final int bg_noble_frame_level_3_14 = 0x7f0e01e0;

  public static final int bg_noble_frame_level_3_15 = 0x7f0e01e1;

  public static final int bg_noble_frame_level_3_16 = 0x7f0e01e2;

  public static final int bg_noble_frame_level_3_17 = 0x7f0e01e3;

  public static final int bg_noble_frame_level_3_19 = 0x7f0e01e4;

  public static final int bg_noble_frame_level_3_21 = 0x7f0e01e5;

  public static final int bg_noble_frame_level_3_23 = 0x7f0e01e6;

  public static final int bg_noble_frame_level_3_5 = 0x7f0e01e7;

  public static final int bg_noble_frame_level_3_7 = 0x7f0e01e8;

  public static final int bg_noble_frame_level_3_9 = 0x7f0e01e9;

  /**
   * Frame levels 4 to 6 share one layout: every suffix from 10 to 17, then 19, 21, 5, 7 and 9.
   * There is no 23, unlike levels 1 to 3. Level 4 runs 0x7f0e01ea to 0x7f0e01f6.
   */
  public static final int bg_noble_frame_level_4_10 = 0x7f0e01ea;

  public static final int bg_noble_frame_level_4_11 = 0x7f0e01eb;

  public static final int bg_noble_frame_level_4_12 = 0x7f0e01ec;

  public static final int bg_noble_frame_level_4_13 = 0x7f0e01ed;

  public static final int bg_noble_frame_level_4_14 = 0x7f0e01ee;

  public static final int bg_noble_frame_level_4_15 = 0x7f0e01ef;

  public static final int bg_noble_frame_level_4_16 = 0x7f0e01f0;

  public static final int bg_noble_frame_level_4_17 = 0x7f0e01f1;

  public static final int bg_noble_frame_level_4_19 = 0x7f0e01f2;

  public static final int bg_noble_frame_level_4_21 = 0x7f0e01f3;

  public static final int bg_noble_frame_level_4_5 = 0x7f0e01f4;

  public static final int bg_noble_frame_level_4_7 = 0x7f0e01f5;

  public static final int bg_noble_frame_level_4_9 = 0x7f0e01f6;

  /**
   * Frame level 5 repeats level 4's thirteen suffixes, 0x7f0e01f7 to 0x7f0e0203, each value
   * thirteen above its level 4 match. Example: 5_10 = 0x7f0e01ea + 0xd.
   */
  public static final int bg_noble_frame_level_5_10 = 0x7f0e01f7;

  public static final int bg_noble_frame_level_5_11 = 0x7f0e01f8;

  public static final int bg_noble_frame_level_5_12 = 0x7f0e01f9;

  public static final int bg_noble_frame_level_5_13 = 0x7f0e01fa;

  public static final int bg_noble_frame_level_5_14 = 0x7f0e01fb;

  public static final int bg_noble_frame_level_5_15 = 0x7f0e01fc;

  public static final int bg_noble_frame_level_5_16 = 0x7f0e01fd;

  public static final int bg_noble_frame_level_5_17 = 0x7f0e01fe;

  public static final int bg_noble_frame_level_5_19 = 0x7f0e01ff;

  public static final int bg_noble_frame_level_5_21 = 0x7f0e0200;

  public static final int bg_noble_frame_level_5_5 = 0x7f0e0201;

  public static final int bg_noble_frame_level_5_7 = 0x7f0e0202;

  public static final int bg_noble_frame_level_5_9 = 0x7f0e0203;

  /**
   * Frame level 6 continues the stride of thirteen, from 0x7f0e0204 for 6_10 to 0x7f0e0210 for
   * 6_9.
   */
  public static final int bg_noble_frame_level_6_10 = 0x7f0e0204;

  public static final int bg_noble_frame_level_6_11 = 0x7f0e0205;

  public static final int bg_noble_frame_level_6_12 = 0x7f0e0206;

  public static final int bg_noble_frame_level_6_13 = 0x7f0e0207;

  public static final int bg_noble_frame_level_6_14 = 0x7f0e0208;

  public static final int bg_noble_frame_level_6_15 = 0x7f0e0209;

  public static final int bg_noble_frame_level_6_16 = 0x7f0e020a;

  public static final int bg_noble_frame_level_6_17 = 0x7f0e020b;

  public static final int bg_noble_frame_level_6_19 = 0x7f0e020c;

  public static final int bg_noble_frame_level_6_21 = 0x7f0e020d;

  public static final int bg_noble_frame_level_6_5 = 0x7f0e020e;

  public static final int bg_noble_frame_level_6_7 = 0x7f0e020f;

  public static final int bg_noble_frame_level_6_9 = 0x7f0e0210;

  /**
   * Frame level 7 returns to level 1's suffix set: 16 is missing and 23 is present, so 7_15
   * (0x7f0e0216) is followed by 7_17 (0x7f0e0217). The level ends at 0x7f0e021d.
   */
  public static final int bg_noble_frame_level_7_10 = 0x7f0e0211;

  public static final int bg_noble_frame_level_7_11 = 0x7f0e0212;

  public static final int bg_noble_frame_level_7_12 = 0x7f0e0213;

  public static final int bg_noble_frame_level_7_13 = 0x7f0e0214;

  public static final int bg_noble_frame_level_7_14 = 0x7f0e0215;

  public static final int bg_noble_frame_level_7_15 = 0x7f0e0216;

  public static final int bg_noble_frame_level_7_17 = 0x7f0e0217;

  public static final int bg_noble_frame_level_7_19 = 0x7f0e0218;

  public static final int bg_noble_frame_level_7_21 = 0x7f0e0219;

  public static final int bg_noble_frame_level_7_23 = 0x7f0e021a;

  public static final int bg_noble_frame_level_7_5 = 0x7f0e021b;

  public static final int bg_noble_frame_level_7_7 = 0x7f0e021c;

  public static final int bg_noble_frame_level_7_9 = 0x7f0e021d;

  public static final int bg_noble_global_level_1;

  public static final int bg_noble_global_level_2;

  public static final int bg_noble_global_level_3;

  public static final int bg_noble_global_level_4;

  public static final int bg_noble_global_level_5;

  public static final int bg_noble_global_level_6;

  public static final int bg_noble_global_level_7;

  /**
   * The join runs have fifteen fields per level: every suffix from 10 to 19, then 3, 5, 7, 8 and 9
   * in text order. Level 1 spans 0x7f0e0225 to 0x7f0e0233.
   */
  public static final int bg_noble_join_level_1_10 = 0x7f0e0225;

  public static final int bg_noble_join_level_1_11 = 0x7f0e0226;

  public static final int bg_noble_join_level_1_12 = 0x7f0e0227;

  public static final int bg_noble_join_level_1_13 = 0x7f0e0228;

  public static final int bg_noble_join_level_1_14 = 0x7f0e0229;

  public static final int bg_noble_join_level_1_15 = 0x7f0e022a;

  public static final int bg_noble_join_level_1_16 = 0x7f0e022b;

  public static final int bg_noble_join_level_1_17 = 0x7f0e022c;

  public static final int bg_noble_join_level_1_18 = 0x7f0e022d;

  public static final int bg_noble_join_level_1_19 = 0x7f0e022e;

  /**
   * Suffix 3 sorts after 19 as text, so 1_3 is 0x7f0e022f, larger than the value for 1_19.
   */
  public static final int bg_noble_join_level_1_3 = 0x7f0e022f;

  public static final int bg_noble_join_level_1_5 = 0x7f0e0230;

  public static final int bg_noble_join_level_1_7 = 0x7f0e0231;

  public static final int bg_noble_join_level_1_8 = 0x7f0e0232;

  public static final int bg_noble_join_level_1_9 = 0x7f0e0233;

  /**
   * Join level 2 repeats the fifteen-suffix layout, 0x7f0e0234 to 0x7f0e0242, each value fifteen
   * above level 1. Example: 2_10 = 0x7f0e0225 + 0xf.
   */
  public static final int bg_noble_join_level_2_10 = 0x7f0e0234;

  public static final int bg_noble_join_level_2_11 = 0x7f0e0235;

  public static final int bg_noble_join_level_2_12 = 0x7f0e0236;

  public static final int bg_noble_join_level_2_13 = 0x7f0e0237;

  public static final int bg_noble_join_level_2_14 = 0x7f0e0238;

  public static final int bg_noble_join_level_2_15 = 0x7f0e0239;

  public static final int bg_noble_join_level_2_16 = 0x7f0e023a;

  public static final int bg_noble_join_level_2_17 = 0x7f0e023b;

  public static final int bg_noble_join_level_2_18 = 0x7f0e023c;

  public static final int bg_noble_join_level_2_19 = 0x7f0e023d;

  public static final int bg_noble_join_level_2_3 = 0x7f0e023e;

  public static final int bg_noble_join_level_2_5 = 0x7f0e023f;

  public static final int bg_noble_join_level_2_7 = 0x7f0e0240;

  public static final int bg_noble_join_level_2_8 = 0x7f0e0241;

  public static final int bg_noble_join_level_2_9 = 0x7f0e0242;

  /**
   * Join level 3 spans 0x7f0e0243 to 0x7f0e0251, with the same suffix order as levels 1 and 2.
   */
  public static final int bg_noble_join_level_3_10 = 0x7f0e0243;

  public static final int bg_noble_join_level_3_11 = 0x7f0e0244;

  public static final int bg_noble_join_level_3_12 = 0x7f0e0245;

  public static final int bg_noble_join_level_3_13 = 0x7f0e0246;

  public static final int bg_noble_join_level_3_14 = 0x7f0e0247;

  public static final int bg_noble_join_level_3_15 = 0x7f0e0248;

  public static final int bg_noble_join_level_3_16 = 0x7f0e0249;

  public static final int bg_noble_join_level_3_17 = 0x7f0e024a;

  public static final int bg_noble_join_level_3_18 = 0x7f0e024b;

  public static final int bg_noble_join_level_3_19 = 0x7f0e024c;

  public static final int bg_noble_join_level_3_3 = 0x7f0e024d;

  public static final int bg_noble_join_level_3_5 = 0x7f0e024e;

  public static final int bg_noble_join_level_3_7 = 0x7f0e024f;

  public static final int bg_noble_join_level_3_8 = 0x7f0e0250;

  public static final int bg_noble_join_level_3_9 = 0x7f0e0251;

  /**
   * Join level 4 spans 0x7f0e0252 to 0x7f0e0260. It keeps the stride of fifteen, so 4_10 is 3_10
   * (0x7f0e0243) plus 0xf.
   */
  public static final int bg_noble_join_level_4_10 = 0x7f0e0252;

  public static final int bg_noble_join_level_4_11 = 0x7f0e0253;

  public static final int bg_noble_join_level_4_12 = 0x7f0e0254;

  public static final int bg_noble_join_level_4_13 = 0x7f0e0255;

  public static final int bg_noble_join_level_4_14 = 0x7f0e0256;

  public static final int bg_noble_join_level_4_15 = 0x7f0e0257;

  public static final int bg_noble_join_level_4_16 = 0x7f0e0258;

  public static final int bg_noble_join_level_4_17 = 0x7f0e0259;

  public static final int bg_noble_join_level_4_18 = 0x7f0e025a;

  public static final int bg_noble_join_level_4_19 = 0x7f0e025b;

  public static final int bg_noble_join_level_4_3 = 0x7f0e025c;

  public static final int bg_noble_join_level_4_5 = 0x7f0e025d;

  public static final int bg_noble_join_level_4_7 = 0x7f0e025e;

  public static final int bg_noble_join_level_4_8 = 0x7f0e025f;

  public static final int bg_noble_join_level_4_9 = 0x7f0e0260;

  /**
   * Join level 5 starts at 0x7f0e0261 and steps by one through 5_14 at 0x7f0e0265, the last field
   * in the class. Only suffixes 10 to 14 are declared for this level.
   */
  public static final int bg_noble_join_level_5_10 = 0x7f0e0261;

  public static final int bg_noble_join_level_5_11 = 0x7f0e0262;

  public static final int bg_noble_join_level_5_12 = 0x7f0e0263;

  public static final int bg_noble_join_level_5_13 = 0x7f0e0264;

  public static final int bg_noble_join_level_5_14 = 0x7f0e0265;

/*
 * Gives each mipmap image resource a fixed int identifier that Android resource lookups take in
 * place of a file name. The class holds only public static final int fields, with no methods and
 * no shared state, so other code reads the values directly and needs no setup or call order. The
 * values rise in the same order as the field names sort as text, so numbered names get contiguous
 * values only where their digits have equal width. Fields given a constant initializer are
 * compile-time constants, so Java copies their values into each class that uses them, and changing
 * one here means rebuilding those classes.
 */
/**
 * Declared final so it cannot be subclassed; it still has the implicit public constructor, but an
 * instance would carry nothing because every member is static.
 */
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

/*
 * Holds the integer identifiers of this module's mipmap image resources as static final int
 * fields, so other code can name an image by field instead of by a bare number. Nothing here loads
 * or draws anything. Each value is only a key that Android's resource lookup, such as
 * Resources.getDrawable or ImageView.setImageResource, turns into a packaged image. Some fields
 * carry their value in the declaration and the rest get it in the static initializer at the
 * bottom. That split decides whether a reader has the number copied in when it is built or reads
 * the field at run time.
 */
/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated. All use goes
 * through the static fields, and the class keeps no other state.
 */
    /**
     * Declared without a value and assigned once in the static block below. A blank final like
     * this is not a constant expression, so it cannot be used as a switch case label. Every read
     * fetches the field, and the first such read runs this class's static initializer.
     */
    /**
     * The level number sits in the middle of the name and is followed by _3. Each name must be
     * spelled out, because the six values are not adjacent, as the static block shows.
     */
    /**
     * One background per level from 1 to 7. Their values turn out consecutive, but this class
     * gives no promise that they stay that way, so choosing one by adding a level to a base value
     * would rest on luck rather than on any rule kept here.
     */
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
