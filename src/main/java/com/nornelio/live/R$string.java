/*
 * Maps each string entry name to a fixed int ID, one public static final field per entry, inside a
 * final class that cannot be instantiated. Callers read a field and pass the int to a platform
 * lookup such as Context.getString(int) or Resources.getText(int), which returns the text; no text
 * is stored here. The values strictly increase from one line to the next, from 2131820544 for
 * FILE_PROVIDER to 2131823189 for you_not_noble, and skip a few values along the way. There is no
 * mutable state and no method, so no call order applies.
 */
package com.nornelio.live;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated from
 * outside and serves purely as a namespace read as R$string.name. Every field is a constant
 * variable under Java's rules: static, final, primitive and initialised by a literal. That lets
 * callers use any field as a switch case label or an annotation argument. It also makes javac copy
 * the literal into every class that reads the field, so a changed value reaches other classes only
 * when they are compiled again.
 */
public final class R$string {
    /**
     * Holds the smallest value in the class, 2131820544; every later field is larger because the
     * values strictly increase down the listing. No value is zero or negative, so an int left at
     * its default of 0, or set to -1, can never equal one of these IDs. The largest value,
     * 2131823189, lies 15,660,458 below Integer.MAX_VALUE (2147483647), so every value fits in an
     * int with no overflow.
     */
    public static final int FILE_PROVIDER = 2131820544;
    /**
     * Worked step: N_A is 2131820545, exactly FILE_PROVIDER plus one. Names that begin with a
     * capital letter come first because capital letters have smaller character codes ('N' is 78,
     * 'a' is 97) than the lowercase letters that begin the later names. The values follow that
     * same order, so all capital-led fields hold lower IDs than all lowercase-led ones.
     */
    public static final int N_A = 2131820545;
    /**
     * N_A sorts before NogiftSelected because their second characters compare as '_' (95) against
     * 'o' (111); the values 2131820545 and 2131820546 follow the names in that order. Nothing in
     * the class enforces this pairing of name order with value order. Code that needs a particular
     * entry should reference it by name rather than by position or by an offset from a neighbour.
     */
    public static final int NogiftSelected = 2131820546;

    /**
     * The six TrackType_ entries occupy 2131820547 through 2131820552, because 2131820552 −
     * 2131820547 + 1 = 6. Each holds a different int, so a switch can give each its own case label
     * without a duplicate-label compile error. The fields hold only IDs; any link between a track
     * type and one of these names must come from code that reads them, not from this class.
     */
    public static final int TrackType_audio = 2131820547;
    public static final int TrackType_metadata = 2131820548;
    public static final int TrackType_subtitle = 2131820549;
    public static final int TrackType_timedtext = 2131820550;
    public static final int TrackType_unknown = 2131820551;
    public static final int TrackType_video = 2131820552;
    /**
     * The sixteen VideoView_ entries run from 2131820553 to 2131820568 with no skipped value.
     * Within them the groups ar_, error_, player_ and render_ appear in alphabetical order. So the
     * six ar_ IDs are the lowest, 2131820553 to 2131820558, and the three render_ IDs are the
     * highest, 2131820566 to 2131820568.
     */
    public static final int VideoView_ar_16_9_fit_parent = 2131820553;
    public static final int VideoView_ar_4_3_fit_parent = 2131820554;
    public static final int VideoView_ar_aspect_fill_parent = 2131820555;
    public static final int VideoView_ar_aspect_fit_parent = 2131820556;
    public static final int VideoView_ar_aspect_wrap_content = 2131820557;
    public static final int VideoView_ar_match_parent = 2131820558;
    /**
     * VideoView_error_button (2131820559) sorts ahead of the two VideoView_error_text_ entries
     * because 'b' precedes 't'. The three error IDs are consecutive, 2131820559 to 2131820561. The
     * longer error_text_ names sort by their next part, so error_text_invalid_progressive_playback
     * takes the lower value and error_text_unknown the higher.
     */
    public static final int VideoView_error_button = 2131820559;
    public static final int VideoView_error_text_invalid_progressive_playback = 2131820560;
    public static final int VideoView_error_text_unknown = 2131820561;
    /**
     * The four VideoView_player_ entries take 2131820562 to 2131820565. VideoView_player_none is
     * one of those four, holding 2131820565, and is not a zero sentinel. Code that needs a "no
     * player" case must compare against this field, because comparing against 0 never matches any
     * field in this class.
     */
    public static final int VideoView_player_AndroidMediaPlayer = 2131820562;
    public static final int VideoView_player_IjkExoMediaPlayer = 2131820563;
    public static final int VideoView_player_IjkMediaPlayer = 2131820564;
    public static final int VideoView_player_none = 2131820565;
    /**
     * VideoView_render_none (2131820566) comes before the two render_ entries that name a view
     * type because 'n' sorts before 's' and 't'. As with the player_ group, the "none" choice is a
     * real ID here and not the absence of one. A caller that maps a render choice to text
     * therefore handles three distinct ints.
     */
    public static final int VideoView_render_none = 2131820566;
    public static final int VideoView_render_surface_view = 2131820567;
    public static final int VideoView_render_texture_view = 2131820568;
    /**
     * a_cache is the first field whose name starts with a lowercase letter. Its value 2131820569
     * directly follows VideoView_render_texture_view (2131820568), so the change from capital-led
     * to lowercase-led names skips no value. It also sorts ahead of every abc_ name because '_'
     * (95) is smaller than 'b' (98).
     */
    public static final int a_cache = 2131820569;
    /**
     * The 27 abc_ entries fill 2131820570 through 2131820596, because 2131820596 − 2131820570 + 1
     * = 27, with no skipped value. Being compile-time constants, these IDs are fixed once a
     * referencing class is compiled. A change to any value here therefore needs the callers
     * rebuilt as well.
     */
    public static final int abc_action_bar_home_description = 2131820570;
    public static final int abc_action_bar_up_description = 2131820571;
    public static final int abc_action_menu_overflow_description = 2131820572;
    public static final int abc_action_mode_done = 2131820573;
    public static final int abc_activity_chooser_view_see_all = 2131820574;
    public static final int abc_activitychooserview_choose_application = 2131820575;
    public static final int abc_capital_off = 2131820576;
    public static final int abc_capital_on = 2131820577;
    /**
     * Nine abc_menu_*_shortcut_label entries run from 2131820578 (alt) to 2131820586 (sym), sorted
     * by the key word in their middle. abc_prepend_shortcut_label follows at 2131820587 because
     * "prepend" sorts after "menu". The run is contiguous only in this listing, so code should not
     * reach one label by adding an offset to another.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820578;
    public static final int abc_menu_ctrl_shortcut_label = 2131820579;
    public static final int abc_menu_delete_shortcut_label = 2131820580;
    public static final int abc_menu_enter_shortcut_label = 2131820581;
    public static final int abc_menu_function_shortcut_label = 2131820582;
    public static final int abc_menu_meta_shortcut_label = 2131820583;
    public static final int abc_menu_shift_shortcut_label = 2131820584;
    public static final int abc_menu_space_shortcut_label = 2131820585;
    public static final int abc_menu_sym_shortcut_label = 2131820586;
    public static final int abc_prepend_shortcut_label = 2131820587;
    public static final int abc_search_hint = 2131820588;
    public static final int abc_searchview_description_clear = 2131820589;
    public static final int abc_searchview_description_query = 2131820590;
    public static final int abc_searchview_description_search = 2131820591;
    public static final int abc_searchview_description_submit = 2131820592;
    public static final int abc_searchview_description_voice = 2131820593;
    public static final int abc_shareactionprovider_share_with = 2131820594;
    public static final int abc_shareactionprovider_share_with_application = 2131820595;
    public static final int abc_toolbar_collapse_description = 2131820596;
    /**
     * about_im (2131820597) follows abc_toolbar_collapse_description (2131820596) because the
     * third character 'o' sorts after 'c'. All names that begin "ab" come before any that begin
     * "ac", which is why the "accept" entries start at the very next value, 2131820598.
     */
    public static final int about_im = 2131820597;
    public static final int accept = 2131820598;
    public static final int accept_notification = 2131820599;
    public static final int accept_prize = 2131820600;
    public static final int accepted = 2131820601;
    public static final int account = 2131820602;
    public static final int account_information = 2131820603;
    public static final int account_not_exist = 2131820604;
    public static final int action_time = 2131820605;
    public static final int activate_now = 2131820606;
    public static final int active_cancel = 2131820607;
    /**
     * The six active_comment_ entries span 2131820608 to 2131820613. active_comment_right
     * (2131820610) comes before active_comment_right_all (2131820611) because a name that is a
     * prefix of a longer one sorts first. The same prefix-first rule places right_half and
     * right_none after right_all.
     */
    public static final int active_comment_all = 2131820608;
    public static final int active_comment_no_data = 2131820609;
    public static final int active_comment_right = 2131820610;
    public static final int active_comment_right_all = 2131820611;
    public static final int active_comment_right_half = 2131820612;
    public static final int active_comment_right_none = 2131820613;
    public static final int active_detail = 2131820614;
    public static final int active_dynamic = 2131820615;
    public static final int active_input_hint = 2131820616;
    public static final int active_my_active = 2131820617;
    public static final int active_not_comment = 2131820618;
    public static final int active_say_something = 2131820619;
    public static final int active_show_your_location = 2131820620;
    /**
     * Suffix digits are not offsets: active_status_0 is 2131820621 and active_status_2 is
     * 2131820622, only one apart although the suffixes differ by two. Any code that builds an ID
     * from the digit in a name, such as 2131820621 + n, gives the wrong field for these entries.
     * Each must be referenced directly.
     */
    public static final int active_status_0 = 2131820621;
    public static final int active_status_2 = 2131820622;
    /**
     * active_voice_1 and active_voice_2 are consecutive, 2131820623 and 2131820624. They hold the
     * step from suffix 1 to suffix 2 only because nothing else sorts between them. Adding an entry
     * whose name falls between them would shift the later value, so neither should be derived from
     * the other.
     */
    public static final int active_voice_1 = 2131820623;
    public static final int active_voice_2 = 2131820624;
    public static final int activity_center = 2131820625;
    public static final int activity_end_time = 2131820626;
    public static final int activity_etc = 2131820627;
    public static final int activity_medal = 2131820628;
    /**
     * The seventeen add_ entries run from 2131820629 to 2131820645. add_beloved_anchor precedes
     * add_beloved_anchor_success by the prefix-first rule, and add_sign precedes add_sign_tip the
     * same way. Every name is unique, so each field resolves to exactly one entry with no
     * ambiguity.
     */
    public static final int add_beloved_anchor = 2131820629;
    public static final int add_beloved_anchor_success = 2131820630;
    public static final int add_black = 2131820631;
    public static final int add_custom_turntable = 2131820632;
    public static final int add_failed = 2131820633;
    public static final int add_friend = 2131820634;
    public static final int add_gift = 2131820635;
    public static final int add_group = 2131820636;
    public static final int add_group_member = 2131820637;
    public static final int add_image = 2131820638;
    public static final int add_instagram = 2131820639;
    public static final int add_label = 2131820640;
    public static final int add_rule = 2131820641;
    public static final int add_sign = 2131820642;
    public static final int add_sign_tip = 2131820643;
    public static final int add_successfully = 2131820644;
    public static final int add_wording = 2131820645;
    public static final int address_all = 2131820646;
    public static final int address_unknown = 2131820647;
    public static final int again_coin = 2131820648;
    public static final int agent_id = 2131820649;
    public static final int agree = 2131820650;
    public static final int agree_pk_next_will_come = 2131820651;
    public static final int all = 2131820652;
    public static final int all_buy = 2131820653;
    /**
     * The three allow_type_ entries are consecutive, 2131820654 to 2131820656, and sort by their
     * suffixes allow_any, deny_any and need_confirm. Since each is a compile-time constant, a
     * switch over them works directly. A value that matches none of the three simply falls to the
     * switch's default branch.
     */
    public static final int allow_type_allow_any = 2131820654;
    public static final int allow_type_deny_any = 2131820655;
    public static final int allow_type_need_confirm = 2131820656;
    public static final int already_join_kingdom = 2131820657;
    public static final int already_received = 2131820658;
    public static final int alumb = 2131820659;
    /**
     * Thirteen anchor_ entries span 2131820660 to 2131820672. Seven of them share the prefix
     * anchor_center and sit together from 2131820663 to 2131820669, with the bare anchor_center
     * first by the prefix-first rule. anchor_hang_up_title follows them because 'h' sorts after
     * 'c'.
     */
    public static final int anchor_apply_mic = 2131820660;
    public static final int anchor_apply_mic_multi = 2131820661;
    public static final int anchor_apply_video = 2131820662;
    public static final int anchor_center = 2131820663;
    public static final int anchor_center_audio = 2131820664;
    public static final int anchor_center_contract = 2131820665;
    public static final int anchor_center_data = 2131820666;
    public static final int anchor_center_income = 2131820667;
    public static final int anchor_center_info = 2131820668;
    public static final int anchor_center_video = 2131820669;
    public static final int anchor_hang_up_title = 2131820670;
    public static final int anchor_off_user_mic_title = 2131820671;
    public static final int anchor_open_user_mic_title = 2131820672;
    public static final int androidx_startup = 2131820673;
    /**
     * Seven animation_setting_ entries span 2131820674 to 2131820680. animation_setting_title
     * (2131820679) precedes animation_setting_title2 (2131820680) because the shorter name is a
     * prefix of the longer one. The trailing 2 is part of the name, not an index into the group.
     */
    public static final int animation_setting_broadcast = 2131820674;
    public static final int animation_setting_broadcast_title = 2131820675;
    public static final int animation_setting_car = 2131820676;
    public static final int animation_setting_game = 2131820677;
    public static final int animation_setting_gift = 2131820678;
    public static final int animation_setting_title = 2131820679;
    public static final int animation_setting_title2 = 2131820680;
    public static final int announcement = 2131820681;
    public static final int announcement_hint = 2131820682;
    public static final int anohor_announce = 2131820683;
    public static final int app_name = 2131820684;
    public static final int appbar_scrolling_view_behavior = 2131820685;
    /**
     * apply and its five apply_ extensions occupy 2131820686 to 2131820691. The four apply_mic
     * names (apply_mic, _success, _title, _video_limit) are consecutive inside that run,
     * 2131820687 to 2131820690. apply_or_invite_list closes the group because 'o' follows 'm'.
     */
    public static final int apply = 2131820686;
    public static final int apply_mic = 2131820687;
    public static final int apply_mic_success = 2131820688;
    public static final int apply_mic_title = 2131820689;
    public static final int apply_mic_video_limit = 2131820690;
    public static final int apply_or_invite_list = 2131820691;
    public static final int area = 2131820692;
    public static final int area_selection = 2131820693;
    public static final int assist = 2131820694;
    public static final int assist_users = 2131820695;
    public static final int attention_anchor = 2131820696;
    public static final int attention_chat_freely = 2131820697;
    public static final int attention_person = 2131820698;
    public static final int audience = 2131820699;
    public static final int audio = 2131820700;
    public static final int audio_call = 2131820701;
    public static final int auth_introduction_video = 2131820702;
    public static final int auth_invalid_id = 2131820703;
    public static final int auto_hit_egg = 2131820704;
    public static final int auto_hit_egg_description = 2131820705;
    public static final int back_to_now = 2131820706;
    public static final int back_to_room = 2131820707;
    public static final int balance_record = 2131820708;
    /**
     * The two banner_adapter_ entries are consecutive, 2131820709 (null_error) and 2131820710
     * (use_error). Like every field here they carry no text themselves. A caller needs a Context
     * or Resources object to turn either int into the words shown to a user, which means the
     * lookup cannot happen in code that has neither.
     */
    public static final int banner_adapter_null_error = 2131820709;
    public static final int banner_adapter_use_error = 2131820710;
    public static final int become_guardian_angel = 2131820711;
    public static final int become_guardian_angel_tip = 2131820712;
    public static final int beloved_anchor = 2131820713;
    public static final int bet_at_least = 2131820714;
    public static final int bet_imax_tip = 2131820715;
    public static final int betting_coin = 2131820716;
    public static final int birthday_gifts = 2131820717;
    public static final int bit_rate = 2131820718;
    /**
     * black_1 (2131820719) precedes black_ing (2131820720) because the character after the
     * underscore compares as '1' (49) against 'i' (105). black_ing_1 then follows at 2131820721 by
     * the prefix-first rule. blacklist comes last at 2131820722 because 'l' sorts after '_'.
     */
    public static final int black_1 = 2131820719;
    public static final int black_ing = 2131820720;
    public static final int black_ing_1 = 2131820721;
    public static final int blacklist = 2131820722;
    public static final int bonus_record = 2131820723;
    public static final int bottom_sheet_behavior = 2131820724;
    public static final int bottomsheet_action_expand_halfway = 2131820725;
    /**
     * Thirty-two broadcast_ entries run from 2131820726 to 2131820757 with no skipped value,
     * because 2131820757 − 2131820726 + 1 = 32. Inside the run, broadcast_live_data and its two
     * _desp forms come just before broadcast_live_duration because "data" sorts before "duration".
     */
    public static final int broadcast_academy = 2131820726;
    public static final int broadcast_center = 2131820727;
    public static final int broadcast_cumulative_income = 2131820728;
    public static final int broadcast_daily_data = 2131820729;
    public static final int broadcast_daily_income = 2131820730;
    public static final int broadcast_days = 2131820731;
    public static final int broadcast_duration = 2131820732;
    public static final int broadcast_end_time = 2131820733;
    public static final int broadcast_fame = 2131820734;
    public static final int broadcast_followers = 2131820735;
    public static final int broadcast_gifts = 2131820736;
    public static final int broadcast_guide = 2131820737;
    public static final int broadcast_honor_center = 2131820738;
    public static final int broadcast_hours = 2131820739;
    public static final int broadcast_income = 2131820740;
    public static final int broadcast_income_diamond = 2131820741;
    public static final int broadcast_information = 2131820742;
    public static final int broadcast_live_data = 2131820743;
    public static final int broadcast_live_data_daily_desp = 2131820744;
    public static final int broadcast_live_data_month_desp = 2131820745;
    public static final int broadcast_live_duration = 2131820746;
    public static final int broadcast_live_time = 2131820747;
    public static final int broadcast_month_data = 2131820748;
    public static final int broadcast_month_income = 2131820749;
    public static final int broadcast_my_income = 2131820750;
    public static final int broadcast_no_data = 2131820751;
    public static final int broadcast_not_yet = 2131820752;
    public static final int broadcast_signed = 2131820753;
    public static final int broadcast_start_time = 2131820754;
    public static final int broadcast_tips = 2131820755;
    public static final int broadcast_user_type = 2131820756;
    public static final int broadcast_viewers = 2131820757;
    public static final int bronze = 2131820758;
    /**
     * The four brvah_ entries are consecutive, 2131820759 to 2131820762. Their order, app_name,
     * load_end, load_failed, loading, comes from comparing characters: "load_" sorts before
     * "loadi" because '_' (95) is less than 'i' (105).
     */
    public static final int brvah_app_name = 2131820759;
    public static final int brvah_load_end = 2131820760;
    public static final int brvah_load_failed = 2131820761;
    public static final int brvah_loading = 2131820762;
    public static final int bullet_chat = 2131820763;
    public static final int bullet_word = 2131820764;
    public static final int button_ok = 2131820765;
    public static final int buy_success = 2131820766;
    public static final int camera = 2131820767;
    public static final int camera_is_off = 2131820768;
    /**
     * cancel and its seven cancel_ extensions fill 2131820769 to 2131820776. cancel_success
     * (2131820775) precedes cancel_successfully (2131820776) by the prefix-first rule. Both are
     * separate fields with separate IDs, so choosing one over the other changes which entry a
     * lookup returns.
     */
    public static final int cancel = 2131820769;
    public static final int cancel_apply = 2131820770;
    public static final int cancel_apply_success = 2131820771;
    public static final int cancel_failed = 2131820772;
    public static final int cancel_invitation = 2131820773;
    public static final int cancel_invitation_success = 2131820774;
    public static final int cancel_success = 2131820775;
    public static final int cancel_successfully = 2131820776;
    public static final int cannot_follow_self = 2131820777;
    public static final int cantintoyourstudio = 2131820778;
    public static final int card_dist = 2131820779;
    public static final int card_impre = 2131820780;
    public static final int card_voice = 2131820781;
    public static final int card_weight = 2131820782;
    public static final int certification_information = 2131820783;
    public static final int change_list = 2131820784;
    public static final int change_mic_site = 2131820785;
    /**
     * The three character_counter_ entries are consecutive, 2131820786 to 2131820788.
     * character_counter_content_description sorts before
     * character_counter_overflowed_content_description because 'c' precedes 'o'.
     * character_counter_pattern comes last because 'p' follows 'o'.
     */
    public static final int character_counter_content_description = 2131820786;
    public static final int character_counter_overflowed_content_description = 2131820787;
    public static final int character_counter_pattern = 2131820788;
    /**
     * charge and its five charge_ extensions occupy 2131820789 to 2131820794. The order after the
     * underscore follows the first differing character: child_protect, coin, count, google,
     * record. The IDs rise one per name in that sequence.
     */
    public static final int charge = 2131820789;
    public static final int charge_child_protect = 2131820790;
    public static final int charge_coin = 2131820791;
    public static final int charge_count = 2131820792;
    public static final int charge_google = 2131820793;
    public static final int charge_record = 2131820794;
    public static final int charmrank = 2131820795;
    /**
     * Nineteen chat entries, the bare chat plus eighteen chat_ names, run from 2131820796 to
     * 2131820814. The four chat_dynamic names sit together from 2131820802 to 2131820805, with the
     * bare chat_dynamic first. chat_to_top (2131820810) precedes chat_top (2131820811) because
     * "to_" sorts before "top" ('_' 95 against 'p' 112).
     */
    public static final int chat = 2131820796;
    public static final int chat_available = 2131820797;
    public static final int chat_charge_pay = 2131820798;
    public static final int chat_charge_pay_type = 2131820799;
    public static final int chat_close = 2131820800;
    public static final int chat_delete = 2131820801;
    public static final int chat_dynamic = 2131820802;
    public static final int chat_dynamic_picture = 2131820803;
    public static final int chat_dynamic_video = 2131820804;
    public static final int chat_dynamic_voice = 2131820805;
    public static final int chat_file = 2131820806;
    public static final int chat_open = 2131820807;
    public static final int chat_picture = 2131820808;
    public static final int chat_send_message_title = 2131820809;
    public static final int chat_to_top = 2131820810;
    public static final int chat_top = 2131820811;
    public static final int chat_up_remind = 2131820812;
    public static final int chat_video = 2131820813;
    public static final int chat_voice = 2131820814;
    public static final int chip_text = 2131820815;
    public static final int choose = 2131820816;
    public static final int choose_flie = 2131820817;
    public static final int choose_img_max = 2131820818;
    public static final int choose_title = 2131820819;
    /**
     * The four christmas_prize_ entries span 2131820820 to 2131820823. christmas_prize_sorry_title
     * (2131820821) precedes christmas_prize_sorry_title2 (2131820822) by the prefix-first rule.
     * christmas_prize_title comes last because "title" sorts after "sorry".
     */
    public static final int christmas_prize_hint = 2131820820;
    public static final int christmas_prize_sorry_title = 2131820821;
    public static final int christmas_prize_sorry_title2 = 2131820822;
    public static final int christmas_prize_title = 2131820823;
    public static final int clear = 2131820824;
    public static final int clear_text_end_icon_content_description = 2131820825;
    public static final int click_record = 2131820826;
    public static final int click_to_view = 2131820827;
    public static final int close = 2131820828;
    public static final int close_nobility_setting = 2131820829;
    /**
     * Twenty-seven entries beginning with "coin" run from 2131820830 to 2131820856, ending with
     * coins. coin_silver and the nine coin_silver_ names after it form a contiguous run from
     * 2131820843 to 2131820852. coins comes last because 's' sorts after '_'.
     */
    public static final int coin = 2131820830;
    public static final int coin_balance = 2131820831;
    public static final int coin_charge_failed = 2131820832;
    public static final int coin_exchange_record = 2131820833;
    public static final int coin_game_consume = 2131820834;
    public static final int coin_game_reword = 2131820835;
    public static final int coin_give = 2131820836;
    public static final int coin_give_more_than = 2131820837;
    public static final int coin_gold = 2131820838;
    public static final int coin_gold_exist = 2131820839;
    public static final int coin_lottery = 2131820840;
    public static final int coin_need_to_pay = 2131820841;
    public static final int coin_prize = 2131820842;
    public static final int coin_silver = 2131820843;
    public static final int coin_silver_balance = 2131820844;
    public static final int coin_silver_coin_not_enough = 2131820845;
    public static final int coin_silver_exchange = 2131820846;
    public static final int coin_silver_exchange_desp = 2131820847;
    public static final int coin_silver_give_all = 2131820848;
    public static final int coin_silver_give_coin = 2131820849;
    public static final int coin_silver_not_enough = 2131820850;
    public static final int coin_silver_record = 2131820851;
    public static final int coin_silver_use = 2131820852;
    public static final int coin_system_give = 2131820853;
    public static final int coin_time = 2131820854;
    public static final int coin_top_up = 2131820855;
    public static final int coins = 2131820856;
    /**
     * Twenty-three com_facebook_ entries fill 2131820857 to 2131820879. They appear in plain
     * alphabetical order of the part after the prefix, with the four smart_ names kept together.
     * No value in the range is skipped.
     */
    public static final int com_facebook_device_auth_instructions = 2131820857;
    public static final int com_facebook_image_download_unknown_error = 2131820858;
    public static final int com_facebook_internet_permission_error_message = 2131820859;
    public static final int com_facebook_internet_permission_error_title = 2131820860;
    public static final int com_facebook_like_button_liked = 2131820861;
    public static final int com_facebook_like_button_not_liked = 2131820862;
    public static final int com_facebook_loading = 2131820863;
    public static final int com_facebook_loginview_cancel_action = 2131820864;
    public static final int com_facebook_loginview_log_in_button = 2131820865;
    public static final int com_facebook_loginview_log_in_button_continue = 2131820866;
    public static final int com_facebook_loginview_log_in_button_long = 2131820867;
    public static final int com_facebook_loginview_log_out_action = 2131820868;
    public static final int com_facebook_loginview_log_out_button = 2131820869;
    public static final int com_facebook_loginview_logged_in_as = 2131820870;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131820871;
    public static final int com_facebook_send_button_text = 2131820872;
    public static final int com_facebook_share_button_text = 2131820873;
    public static final int com_facebook_smart_device_instructions = 2131820874;
    public static final int com_facebook_smart_device_instructions_or = 2131820875;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131820876;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131820877;
    public static final int com_facebook_smart_login_confirmation_title = 2131820878;
    public static final int com_facebook_tooltip_default = 2131820879;
    public static final int comments_in_total = 2131820880;
    public static final int commodity_preview = 2131820881;
    /**
     * Fifteen common_google_play_services_ entries occupy 2131820882 to 2131820896. They are
     * followed by common_open_on_phone (2131820897) and the two common_signin_button_text names
     * (2131820898, 2131820899), because "google" sorts before "open", which sorts before "signin".
     */
    public static final int common_google_play_services_enable_button = 2131820882;
    public static final int common_google_play_services_enable_text = 2131820883;
    public static final int common_google_play_services_enable_title = 2131820884;
    public static final int common_google_play_services_install_button = 2131820885;
    public static final int common_google_play_services_install_text = 2131820886;
    public static final int common_google_play_services_install_title = 2131820887;
    public static final int common_google_play_services_notification_channel_name = 2131820888;
    public static final int common_google_play_services_notification_ticker = 2131820889;
    public static final int common_google_play_services_unknown_issue = 2131820890;
    public static final int common_google_play_services_unsupported_text = 2131820891;
    public static final int common_google_play_services_update_button = 2131820892;
    public static final int common_google_play_services_update_text = 2131820893;
    public static final int common_google_play_services_update_title = 2131820894;
    public static final int common_google_play_services_updating_text = 2131820895;
    public static final int common_google_play_services_wear_update_text = 2131820896;
    public static final int common_open_on_phone = 2131820897;
    public static final int common_signin_button_text = 2131820898;
    public static final int common_signin_button_text_long = 2131820899;
    public static final int complete_percent = 2131820900;
    /**
     * confirm and its four extensions run from 2131820901 to 2131820905. confirm_delete
     * (2131820903) precedes confirm_delete_voice_sign (2131820904) by the prefix-first rule, and
     * confirm_the_payment closes the group because 't' follows 'd'.
     */
    public static final int confirm = 2131820901;
    public static final int confirm_default = 2131820902;
    public static final int confirm_delete = 2131820903;
    public static final int confirm_delete_voice_sign = 2131820904;
    public static final int confirm_the_payment = 2131820905;
    public static final int cong_on_bec_admin = 2131820906;
    public static final int cong_on_bec_admin_hint = 2131820907;
    public static final int congratulations = 2131820908;
    public static final int congratulations_to_obtain = 2131820909;
    public static final int constellation = 2131820910;
    public static final int consume_date = 2131820911;
    public static final int consume_month = 2131820912;
    public static final int consume_no_data = 2131820913;
    public static final int consume_record = 2131820914;
    /**
     * The five contact_ entries span 2131820915 to 2131820919. contact_function (2131820917)
     * precedes contact_function_hint (2131820918) by the prefix-first rule. The IDs follow names,
     * not any grouping by screen or purpose, so nearby values need not relate in meaning.
     */
    public static final int contact_add = 2131820915;
    public static final int contact_count = 2131820916;
    public static final int contact_function = 2131820917;
    public static final int contact_function_hint = 2131820918;
    public static final int contact_title = 2131820919;
    public static final int contain_sensitive_words = 2131820920;
    public static final int content_empty = 2131820921;
    public static final int continue_to_draw = 2131820922;
    public static final int copy = 2131820923;
    public static final int copy_link = 2131820924;
    public static final int copy_success = 2131820925;
    public static final int copy_toast_msg = 2131820926;
    public static final int count = 2131820927;
    public static final int countdown = 2131820928;
    public static final int county_title = 2131820929;
    public static final int create_a_profile = 2131820930;
    public static final int create_chat_room = 2131820931;
    public static final int create_group_chat = 2131820932;
    public static final int create_private_group = 2131820933;
    public static final int current_balance = 2131820934;
    public static final int custom_verification = 2131820935;
    /**
     * The three daily_ entries are consecutive, 2131820936 to 2131820938, and are followed
     * directly by data_card at 2131820939. "daily" sorts before "data" because 'i' (105) is less
     * than 't' (116).
     */
    public static final int daily_click_description = 2131820936;
    public static final int daily_day_title = 2131820937;
    public static final int daily_sign_baggage = 2131820938;
    public static final int data_card = 2131820939;
    public static final int day = 2131820940;
    public static final int day_d = 2131820941;
    public static final int day_recommend = 2131820942;
    /**
     * The sequence skips a value here: day_recommend is 2131820942 and define_roundedimageview is
     * 2131820944, so 2131820944 − 2131820942 = 2. Any code that reaches a field by adding 1 to its
     * neighbour's value gets a result that matches no field in this class.
     */
    public static final int define_roundedimageview = 2131820944;
    /**
     * delete and its nine delete_ extensions fill 2131820945 to 2131820954 with no further skip.
     * The bare delete takes the first value by the prefix-first rule, and the _tip names (history,
     * record, visitor) sit in alphabetical order among the others.
     */
    public static final int delete = 2131820945;
    public static final int delete_beloved_anchor_tips = 2131820946;
    public static final int delete_comment_success = 2131820947;
    public static final int delete_dynamic_tip = 2131820948;
    public static final int delete_fail = 2131820949;
    public static final int delete_history_tip = 2131820950;
    public static final int delete_record_tip = 2131820951;
    public static final int delete_tip_comment = 2131820952;
    public static final int delete_visitor_tip = 2131820953;
    public static final int delete_voice = 2131820954;
    public static final int dialog_tip = 2131820955;
    public static final int diamond = 2131820956;
    public static final int diamond_lottery_msg = 2131820957;
    public static final int diamond_ten_price = 2131820958;
    public static final int dian_zan = 2131820959;
    public static final int dissolve = 2131820960;
    public static final int distance_upgrade = 2131820961;
    public static final int distribute = 2131820962;
    public static final int done = 2131820963;
    public static final int doneWith = 2131820964;
    public static final int download = 2131820965;
    public static final int download_fail = 2131820966;
    public static final int downloaded = 2131820967;
    public static final int downloading = 2131820968;
    public static final int drawing = 2131820969;
    public static final int edit = 2131820970;
    /**
     * Fourteen edit_profile_ entries run from 2131820971 to 2131820984, straight after the bare
     * edit_profile at 2131820971 − 1 = 2131820970 being edit and edit_profile at 2131820971. The
     * three _update_ names are consecutive, 2131820982 to 2131820984, in the order avatar_success,
     * nickname, sign.
     */
    public static final int edit_profile = 2131820971;
    public static final int edit_profile_avatar = 2131820972;
    public static final int edit_profile_birthday = 2131820973;
    public static final int edit_profile_city = 2131820974;
    public static final int edit_profile_length_font = 2131820975;
    public static final int edit_profile_name_empty = 2131820976;
    public static final int edit_profile_name_hint = 2131820977;
    public static final int edit_profile_nickname = 2131820978;
    public static final int edit_profile_right_date = 2131820979;
    public static final int edit_profile_sex = 2131820980;
    public static final int edit_profile_sign_empty = 2131820981;
    public static final int edit_profile_update_avatar_success = 2131820982;
    public static final int edit_profile_update_nickname = 2131820983;
    public static final int edit_profile_update_sign = 2131820984;
    public static final int edit_record_voice = 2131820985;
    /**
     * The four egg_ entries are consecutive, 2131820986 to 2131820989. Each base name precedes its
     * _description form: egg_other (2131820986) then egg_other_description (2131820987), and
     * egg_type (2131820988) then egg_type_description (2131820989).
     */
    public static final int egg_other = 2131820986;
    public static final int egg_other_description = 2131820987;
    public static final int egg_type = 2131820988;
    public static final int egg_type_description = 2131820989;
    public static final int emoji = 2131820990;
    public static final int empty_view_hint = 2131820991;
    public static final int enable_live_stream = 2131820992;
    public static final int end = 2131820993;
    public static final int end_call_msg = 2131820994;
    /**
     * energy_bar (2131820995) precedes energy_bar_description (2131820996) and energy_bar_tip
     * (2131820997). The three IDs are consecutive, and the two suffixed names sort by 'd' before
     * 't'.
     */
    public static final int energy_bar = 2131820995;
    public static final int energy_bar_description = 2131820996;
    public static final int energy_bar_tip = 2131820997;
    public static final int enter_other_room_tip = 2131820998;
    public static final int entertainment = 2131820999;
    public static final int entry_notice = 2131821000;
    public static final int env = 2131821001;
    /**
     * Fifteen equipage_ entries fill 2131821002 to 2131821016. equipage_time (2131821013) precedes
     * equipage_time_lave (2131821014), and equipage_use (2131821015) precedes equipage_usering
     * (2131821016). This shows the prefix-first rule for both an underscore suffix and a plain
     * letter suffix.
     */
    public static final int equipage_car = 2131821002;
    public static final int equipage_center = 2131821003;
    public static final int equipage_current_title = 2131821004;
    public static final int equipage_deluxe_id = 2131821005;
    public static final int equipage_empty_title = 2131821006;
    public static final int equipage_empty_to_shop = 2131821007;
    public static final int equipage_expired = 2131821008;
    public static final int equipage_more = 2131821009;
    public static final int equipage_profile_frame = 2131821010;
    public static final int equipage_renew = 2131821011;
    public static final int equipage_stop = 2131821012;
    public static final int equipage_time = 2131821013;
    public static final int equipage_time_lave = 2131821014;
    public static final int equipage_use = 2131821015;
    public static final int equipage_usering = 2131821016;
    public static final int error_icon_content_description = 2131821017;
    public static final int error_view_hint = 2131821018;
    public static final int exchange = 2131821019;
    public static final int exclusive_gift = 2131821020;
    public static final int exit = 2131821021;
    public static final int exit_group = 2131821022;
    public static final int exit_room = 2131821023;
    public static final int expected_to_get = 2131821024;
    public static final int experience_gift_bag = 2131821025;
    public static final int expires_on = 2131821026;
    public static final int expires_time = 2131821027;
    public static final int explain = 2131821028;
    public static final int explore = 2131821029;
    public static final int exposed_dropdown_menu_content_description = 2131821030;
    public static final int f_diamond = 2131821031;
    public static final int fab_transformation_scrim_behavior = 2131821032;
    public static final int fab_transformation_sheet_behavior = 2131821033;
    public static final int face_not_front = 2131821034;
    public static final int face_photo_title = 2131821035;
    public static final int facebook = 2131821036;
    public static final int facebook_app_id = 2131821037;
    public static final int facebook_client_token = 2131821038;
    /**
     * The three fallback_menu_item_ entries are consecutive, 2131821039 to 2131821041, in the
     * order copy_link, open_in_browser, share_link. Their order follows the first word after the
     * prefix, not any order of display.
     */
    public static final int fallback_menu_item_copy_link = 2131821039;
    public static final int fallback_menu_item_open_in_browser = 2131821040;
    public static final int fallback_menu_item_share_link = 2131821041;
    public static final int fame_value = 2131821042;
    /**
     * Seven family_ entries run from 2131821043 to 2131821049. family_gift_consumption precedes
     * family_gift_user_consumption because "c" sorts before "u". The same rule orders
     * family_points_account before family_points_user.
     */
    public static final int family_gift_consumption = 2131821043;
    public static final int family_gift_user_consumption = 2131821044;
    public static final int family_month_task = 2131821045;
    public static final int family_points_account = 2131821046;
    public static final int family_points_user = 2131821047;
    public static final int family_task = 2131821048;
    public static final int family_user_task = 2131821049;
    /**
     * fans and its four fans_ extensions span 2131821050 to 2131821054. fans_no_fans (2131821053)
     * precedes fans_no_fans_2 (2131821054) by the prefix-first rule. The _2 suffix is part of a
     * separate name with its own ID.
     */
    public static final int fans = 2131821050;
    public static final int fans_add = 2131821051;
    public static final int fans_do_fans = 2131821052;
    public static final int fans_no_fans = 2131821053;
    public static final int fans_no_fans_2 = 2131821054;
    public static final int fb_login_protocol_scheme = 2131821055;
    public static final int fcm_fallback_notification_channel_label = 2131821056;
    public static final int file = 2131821057;
    public static final int finish = 2131821058;
    /**
     * The sequence skips a value: finish is 2131821058 and first_charge_describe is 2131821060, a
     * difference of 2. Together with the earlier skip, this is the second place where consecutive
     * fields differ by more than one. It is a further reason never to derive an ID from a
     * neighbour.
     */
    public static final int first_charge_describe = 2131821060;
    public static final int first_charge_msg_cancel = 2131821061;
    public static final int first_charge_msg_success = 2131821062;
    public static final int first_recharge_car_number = 2131821063;
    public static final int first_recharge_gift_number = 2131821064;
    public static final int first_recharge_rules = 2131821065;
    public static final int first_tip = 2131821066;
    public static final int flash_sale = 2131821067;
    public static final int floating_window_request_hint = 2131821068;
    public static final int focus_success = 2131821069;
    public static final int focusonsuccess = 2131821070;
    /**
     * Ten entries beginning with "follow" run from 2131821071 to 2131821080. followed (2131821078)
     * and following (2131821079) come after every follow_ name because 'e' and 'i' both sort after
     * '_'. following_2 (2131821080) then closes the run by the prefix-first rule.
     */
    public static final int follow = 2131821071;
    public static final int follow_day = 2131821072;
    public static final int follow_no_follow = 2131821073;
    public static final int follow_no_follow_2 = 2131821074;
    public static final int follow_sorry = 2131821075;
    public static final int follow_talent = 2131821076;
    public static final int follow_the_bro = 2131821077;
    public static final int followed = 2131821078;
    public static final int following = 2131821079;
    public static final int following_2 = 2131821080;
    public static final int fps = 2131821081;
    /**
     * freeGift (2131821082) sorts after fps and before free_back_success (2131821083). The
     * character after "free" compares as 'G' (71) against '_' (95), so the capital letter wins
     * even though it sits mid-name.
     */
    public static final int freeGift = 2131821082;
    public static final int free_back_success = 2131821083;
    public static final int free_egg = 2131821084;
    public static final int free_lottery = 2131821085;
    public static final int free_num_title = 2131821086;
    public static final int free_sorry_title = 2131821087;
    public static final int friend = 2131821088;
    /**
     * friend_pk (2131821089) and friend_pk_desc (2131821090) follow the bare friend (2131821088)
     * in prefix-first order. The three IDs are consecutive.
     */
    public static final int friend_pk = 2131821089;
    public static final int friend_pk_desc = 2131821090;
    public static final int from_album = 2131821091;
    public static final int from_somebody = 2131821092;
    public static final int fruit_laba = 2131821093;
    public static final int fun_camera = 2131821094;
    public static final int function_not_open = 2131821095;
    /**
     * Thirty-four game_ entries fill 2131821096 to 2131821129. game_bet_max_open (2131821097)
     * precedes game_bet_max_open_me (2131821098), and game_triple (2131821127) precedes
     * game_triple_take_all (2131821128), each by the prefix-first rule.
     */
    public static final int game_begin_in_a_minute = 2131821096;
    public static final int game_bet_max_open = 2131821097;
    public static final int game_bet_max_open_me = 2131821098;
    public static final int game_big = 2131821099;
    public static final int game_center = 2131821100;
    public static final int game_crazy_egg = 2131821101;
    public static final int game_draw_a_prize = 2131821102;
    public static final int game_flush = 2131821103;
    public static final int game_global_bottom_tips = 2131821104;
    public static final int game_global_top_tips = 2131821105;
    public static final int game_got_title = 2131821106;
    public static final int game_greedy_yaya = 2131821107;
    public static final int game_guess_size = 2131821108;
    public static final int game_high_brand = 2131821109;
    public static final int game_instructions = 2131821110;
    public static final int game_leopard = 2131821111;
    public static final int game_live = 2131821112;
    public static final int game_live_time_day = 2131821113;
    public static final int game_live_time_title = 2131821114;
    public static final int game_pair = 2131821115;
    public static final int game_record = 2131821116;
    public static final int game_repeat = 2131821117;
    public static final int game_roulette = 2131821118;
    public static final int game_same_flower = 2131821119;
    public static final int game_sealing_disk = 2131821120;
    public static final int game_shunzi = 2131821121;
    public static final int game_small = 2131821122;
    public static final int game_start = 2131821123;
    public static final int game_stop_taking = 2131821124;
    public static final int game_super_mario = 2131821125;
    public static final int game_teen_patti = 2131821126;
    public static final int game_triple = 2131821127;
    public static final int game_triple_take_all = 2131821128;
    public static final int game_winning_tips = 2131821129;
    /**
     * The sequence skips a value: game_winning_tips is 2131821129 and get_accept is 2131821131, so
     * the two differ by 2. The skip lies between two names that start with different letters after
     * "g".
     */
    public static final int get_accept = 2131821131;
    public static final int get_gift = 2131821132;
    public static final int get_gift_content = 2131821133;
    public static final int get_gift_title = 2131821134;
    public static final int get_it_right_now = 2131821135;
    public static final int get_medal_title = 2131821136;
    public static final int get_now = 2131821137;
    public static final int get_order_err = 2131821138;
    public static final int get_pack_title = 2131821139;
    public static final int get_prize = 2131821140;
    /**
     * Twenty entries beginning with "gift" fill 2131821141 to 2131821160. gift_lucky_get_coin
     * (2131821150) precedes gift_lucky_get_coin_numer (2131821151), which precedes
     * gift_lucky_get_multiple (2131821152). The last pair sorts on 'c' against 'm'.
     */
    public static final int gift = 2131821141;
    public static final int gift_bag = 2131821142;
    public static final int gift_coin_value = 2131821143;
    public static final int gift_consume = 2131821144;
    public static final int gift_global = 2131821145;
    public static final int gift_global_desp = 2131821146;
    public static final int gift_in_backpack = 2131821147;
    public static final int gift_luck = 2131821148;
    public static final int gift_luck_desp = 2131821149;
    public static final int gift_lucky_get_coin = 2131821150;
    public static final int gift_lucky_get_coin_numer = 2131821151;
    public static final int gift_lucky_get_multiple = 2131821152;
    public static final int gift_num = 2131821153;
    public static final int gift_privilege = 2131821154;
    public static final int gift_privilege_desp = 2131821155;
    public static final int gift_ready = 2131821156;
    public static final int gift_received = 2131821157;
    public static final int gift_received_num = 2131821158;
    public static final int gift_send_msg = 2131821159;
    public static final int gift_send_msg_2 = 2131821160;
    /**
     * The six giftwall_ entries are consecutive, 2131821161 to 2131821166. They sort after every
     * gift_ name because, at the fifth character, 'w' (119) is greater than '_' (95).
     */
    public static final int giftwall_lighting_number = 2131821161;
    public static final int giftwall_number = 2131821162;
    public static final int giftwall_obtained = 2131821163;
    public static final int giftwall_rule = 2131821164;
    public static final int giftwall_unobtained = 2131821165;
    public static final int giftwall_user = 2131821166;
    public static final int give_up = 2131821167;
    public static final int giveyourself = 2131821168;
    /**
     * global and its five global_ extensions span 2131821169 to 2131821174. global_noble_open
     * (2131821172) precedes global_noble_title (2131821173) because 'o' sorts before 't'.
     */
    public static final int global = 2131821169;
    public static final int global_hot = 2131821170;
    public static final int global_lucky_bag = 2131821171;
    public static final int global_noble_open = 2131821172;
    public static final int global_noble_title = 2131821173;
    public static final int global_red_pacek = 2131821174;
    public static final int go = 2131821175;
    public static final int go_open = 2131821176;
    public static final int go_see = 2131821177;
    public static final int gold = 2131821178;
    public static final int good = 2131821179;
    /**
     * The largest skip in the class: good is 2131821179 and grade is 2131821184, so 2131821184 −
     * 2131821179 = 5 and four values between them match no field. Counting every skip, the span
     * 2131820544 to 2131823189 holds 2646 values but the class declares 2638 fields, so 8 values
     * are unused.
     */
    public static final int grade = 2131821184;
    public static final int grade_gift = 2131821185;
    public static final int grade_unlock = 2131821186;
    /**
     * group and its twelve group_ extensions fill 2131821187 to 2131821199.
     * group_apply_click_handle, group_apply_members and group_apply_tips come first and sit
     * together at 2131821188 to 2131821190.
     */
    public static final int group = 2131821187;
    public static final int group_apply_click_handle = 2131821188;
    public static final int group_apply_members = 2131821189;
    public static final int group_apply_tips = 2131821190;
    public static final int group_detail = 2131821191;
    public static final int group_icon = 2131821192;
    public static final int group_id = 2131821193;
    public static final int group_join_type = 2131821194;
    public static final int group_members = 2131821195;
    public static final int group_name = 2131821196;
    public static final int group_notice = 2131821197;
    public static final int group_remove_member = 2131821198;
    public static final int group_type = 2131821199;
    /**
     * guard and its sixteen guard_ extensions run from 2131821200 to 2131821216. guard_privilege
     * (2131821207) precedes the eight guard_privilege_ names by the prefix-first rule.
     * guard_send_gift_title closes the run because 's' follows 'p'.
     */
    public static final int guard = 2131821200;
    public static final int guard_chat_title = 2131821201;
    public static final int guard_level_title = 2131821202;
    public static final int guard_live_open_title = 2131821203;
    public static final int guard_live_title = 2131821204;
    public static final int guard_num = 2131821205;
    public static final int guard_open_title = 2131821206;
    public static final int guard_privilege = 2131821207;
    /**
     * In each guard_privilege_ pair the _content name directly precedes its _tip name:
     * barrage_content is 2131821208 and barrage_tip 2131821209. In this listing tip = content + 1
     * for all four pairs. That is a coincidence of ordering, not a rule a caller can use to
     * compute one ID from the other.
     */
    public static final int guard_privilege_barrage_content = 2131821208;
    public static final int guard_privilege_barrage_tip = 2131821209;
    public static final int guard_privilege_chat_content = 2131821210;
    public static final int guard_privilege_chat_tip = 2131821211;
    public static final int guard_privilege_gift_content = 2131821212;
    public static final int guard_privilege_gift_tip = 2131821213;
    public static final int guard_privilege_identity_content = 2131821214;
    public static final int guard_privilege_identity_tip = 2131821215;
    public static final int guard_send_gift_title = 2131821216;
    public static final int guest = 2131821217;
    public static final int guest_mini_tips = 2131821218;
    public static final int hall_of_fame = 2131821219;
    public static final int hang_up_title = 2131821220;
    public static final int happy_holiday = 2131821221;
    public static final int has_read = 2131821222;
    public static final int have_cancle_manager = 2131821223;
    public static final int have_select = 2131821224;
    public static final int height_weight = 2131821225;
    public static final int hello_blank_fragment = 2131821226;
    public static final int help_portal = 2131821227;
    public static final int hers_medal = 2131821228;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821229;
    public static final int high_light_entry = 2131821230;
    public static final int hint_add_user_id = 2131821231;
    public static final int hint_add_wording = 2131821232;
    public static final int his_medal = 2131821233;
    public static final int history_record = 2131821234;
    /**
     * The nine hms_ entries are consecutive, 2131821235 to 2131821243. hms_push_channel,
     * hms_push_google and hms_push_vmall sit together at 2131821240 to 2131821242 and sort on the
     * word after "push_".
     */
    public static final int hms_apk_not_installed_hints = 2131821235;
    public static final int hms_bindfaildlg_message = 2131821236;
    public static final int hms_bindfaildlg_title = 2131821237;
    public static final int hms_confirm = 2131821238;
    public static final int hms_is_spoof = 2131821239;
    public static final int hms_push_channel = 2131821240;
    public static final int hms_push_google = 2131821241;
    public static final int hms_push_vmall = 2131821242;
    public static final int hms_spoof_hints = 2131821243;
    public static final int hold_to_speak = 2131821244;
    public static final int home_page = 2131821245;
    public static final int home_page_share_1 = 2131821246;
    public static final int home_page_share_2 = 2131821247;
    public static final int home_search_key = 2131821248;
    public static final int hot = 2131821249;
    public static final int hot_partyroom = 2131821250;
    public static final int hot_recommend = 2131821251;
    /**
     * hour_list (2131821252) is followed by eight hour_list_rule_ entries from 2131821253 to
     * 2131821260. hour_list_rule_subcontent1 and _subcontent2 precede hour_list_rule_subtitle1 and
     * _subtitle2 because 'c' sorts before 't'.
     */
    public static final int hour_list = 2131821252;
    public static final int hour_list_rule_global_broadcast = 2131821253;
    public static final int hour_list_rule_hot_pos = 2131821254;
    public static final int hour_list_rule_subcontent1 = 2131821255;
    public static final int hour_list_rule_subcontent2 = 2131821256;
    public static final int hour_list_rule_subtitle1 = 2131821257;
    public static final int hour_list_rule_subtitle2 = 2131821258;
    public static final int hour_list_rule_title = 2131821259;
    public static final int hour_list_rule_top1_title = 2131821260;
    public static final int hours = 2131821261;
    public static final int hung_up_video_mic = 2131821262;
    public static final int i_know = 2131821263;
    public static final int icon_content_description = 2131821264;
    public static final int icon_friend = 2131821265;
    public static final int id = 2131821266;
    public static final int id_card_back_photo = 2131821267;
    public static final int id_card_front_photo = 2131821268;
    public static final int id_number = 2131821269;
    public static final int idea_type_tip = 2131821270;
    public static final int ideal_type = 2131821271;
    public static final int idol = 2131821272;
    public static final int ijkplayer_dummy = 2131821273;
    /**
     * Ten im_ entries fill 2131821274 to 2131821283. The two im_gift_custom_ names are
     * consecutive, 2131821277 (from) and 2131821278 (to), and the two im_input_ names follow at
     * 2131821279 and 2131821280.
     */
    public static final int im_add_black_tip = 2131821274;
    public static final int im_disconnected = 2131821275;
    public static final int im_follow_tip_2 = 2131821276;
    public static final int im_gift_custom_from = 2131821277;
    public static final int im_gift_custom_to = 2131821278;
    public static final int im_input_camera = 2131821279;
    public static final int im_input_img = 2131821280;
    public static final int im_pri_chat = 2131821281;
    public static final int im_record_audio_too_short = 2131821282;
    public static final int im_send_msg = 2131821283;
    public static final int img_camera_cancel = 2131821284;
    public static final int img_crop_cancel = 2131821285;
    public static final int impress_please_choose = 2131821286;
    public static final int improve_information_tip = 2131821287;
    public static final int in_application = 2131821288;
    public static final int in_group_nick_name = 2131821289;
    public static final int in_mic_title = 2131821290;
    public static final int indicator_color_error = 2131821291;
    public static final int indicator_null_error = 2131821292;
    public static final int input_account = 2131821293;
    public static final int input_account_please = 2131821294;
    public static final int input_phone = 2131821295;
    public static final int input_repeat = 2131821296;
    public static final int input_request = 2131821297;
    public static final int interactive_message = 2131821298;
    public static final int interactive_notification = 2131821299;
    public static final int interactive_tool = 2131821300;
    public static final int invisible_on_list = 2131821301;
    public static final int invitation = 2131821302;
    public static final int invitation_success = 2131821303;
    public static final int invite_link_mic = 2131821304;
    public static final int invite_pk = 2131821305;
    public static final int item_view_role_description = 2131821306;
    public static final int jackpot_pop_tip = 2131821307;
    public static final int join = 2131821308;
    public static final int join_group_type = 2131821309;
    public static final int join_kingdom_success = 2131821310;
    public static final int join_now = 2131821311;
    public static final int join_quickly = 2131821312;
    public static final int joincertification = 2131821313;
    public static final int jump_live_room = 2131821314;
    public static final int keep = 2131821315;
    public static final int keep_2 = 2131821316;
    public static final int kick_out_kingdom = 2131821317;
    public static final int kick_out_kingdom_success = 2131821318;
    public static final int kick_out_member_kingdom = 2131821319;
    public static final int kick_title = 2131821320;
    public static final int king = 2131821321;
    /**
     * kingdom and its twenty-two kingdom_ extensions run from 2131821322 to 2131821344.
     * kingdom_dissolution (2131821326) precedes kingdom_dissolution_cancel and
     * kingdom_dissolution_tips. kingdom_turn (2131821343) precedes kingdom_turn_charge_tips
     * (2131821344) by the same prefix-first rule.
     */
    public static final int kingdom = 2131821322;
    public static final int kingdom_brief = 2131821323;
    public static final int kingdom_call = 2131821324;
    public static final int kingdom_data = 2131821325;
    public static final int kingdom_dissolution = 2131821326;
    public static final int kingdom_dissolution_cancel = 2131821327;
    public static final int kingdom_dissolution_tips = 2131821328;
    public static final int kingdom_distribution = 2131821329;
    public static final int kingdom_distribution_error = 2131821330;
    public static final int kingdom_function = 2131821331;
    public static final int kingdom_group_chat = 2131821332;
    public static final int kingdom_invitation = 2131821333;
    public static final int kingdom_member = 2131821334;
    public static final int kingdom_no_profile = 2131821335;
    public static final int kingdom_prestige = 2131821336;
    public static final int kingdom_ranking = 2131821337;
    public static final int kingdom_red_envelopes = 2131821338;
    public static final int kingdom_setting = 2131821339;
    public static final int kingdom_square = 2131821340;
    public static final int kingdom_task = 2131821341;
    public static final int kingdom_to_examine = 2131821342;
    public static final int kingdom_turn = 2131821343;
    public static final int kingdom_turn_charge_tips = 2131821344;
    public static final int know = 2131821345;
    public static final int know_me = 2131821346;
    public static final int later_try_again = 2131821347;
    public static final int latest_chat = 2131821348;
    public static final int latest_list = 2131821349;
    /**
     * Thirty-eight level_ entries fill 2131821350 to 2131821387 with no skipped value, because
     * 2131821387 − 2131821350 + 1 = 38. level_about precedes level_about_use, and level_use comes
     * far later at 2131821381 because "use" sorts after "u" names like "up".
     */
    public static final int level_about = 2131821350;
    public static final int level_about_use = 2131821351;
    public static final int level_accessory = 2131821352;
    public static final int level_achievement = 2131821353;
    /**
     * Each level_*_c name directly precedes its level_*_t partner: level_comment_c is 2131821354
     * and level_comment_t 2131821355. This holds for every pair here because 'c' sorts before 't'.
     * It is still not a reason to compute a _t ID by adding 1, since an entry added between them
     * would break that.
     */
    public static final int level_comment_c = 2131821354;
    public static final int level_comment_t = 2131821355;
    public static final int level_consume = 2131821356;
    public static final int level_first_recharge_c = 2131821357;
    public static final int level_first_recharge_t = 2131821358;
    public static final int level_follow_c = 2131821359;
    public static final int level_follow_t = 2131821360;
    public static final int level_how_up = 2131821361;
    public static final int level_icon = 2131821362;
    public static final int level_like_c = 2131821363;
    public static final int level_like_t = 2131821364;
    public static final int level_moment_c = 2131821365;
    public static final int level_moment_t = 2131821366;
    public static final int level_more = 2131821367;
    public static final int level_one_coin_c = 2131821368;
    public static final int level_one_coin_t = 2131821369;
    public static final int level_privilege = 2131821370;
    public static final int level_send_chat_c = 2131821371;
    public static final int level_send_chat_t = 2131821372;
    public static final int level_share_c = 2131821373;
    public static final int level_share_t = 2131821374;
    public static final int level_shop_c = 2131821375;
    public static final int level_shop_t = 2131821376;
    public static final int level_sign_in_c = 2131821377;
    public static final int level_sign_in_t = 2131821378;
    public static final int level_social = 2131821379;
    public static final int level_up_title = 2131821380;
    public static final int level_use = 2131821381;
    public static final int level_user = 2131821382;
    public static final int level_video_c = 2131821383;
    public static final int level_video_t = 2131821384;
    public static final int level_watch_video_c = 2131821385;
    public static final int level_watch_video_t = 2131821386;
    public static final int level_what = 2131821387;
    /**
     * The nine library_roundedimageview_ entries are consecutive, 2131821388 to 2131821396.
     * library_roundedimageview_author (2131821388) precedes library_roundedimageview_authorWebsite
     * (2131821389) by the prefix-first rule.
     */
    public static final int library_roundedimageview_author = 2131821388;
    public static final int library_roundedimageview_authorWebsite = 2131821389;
    public static final int library_roundedimageview_isOpenSource = 2131821390;
    public static final int library_roundedimageview_libraryDescription = 2131821391;
    public static final int library_roundedimageview_libraryName = 2131821392;
    public static final int library_roundedimageview_libraryVersion = 2131821393;
    public static final int library_roundedimageview_libraryWebsite = 2131821394;
    public static final int library_roundedimageview_licenseId = 2131821395;
    public static final int library_roundedimageview_repositoryLink = 2131821396;
    public static final int light_beauty = 2131821397;
    public static final int like_to_anchor = 2131821398;
    public static final int limit_chat = 2131821399;
    public static final int line_friend = 2131821400;
    /**
     * link_mic and its sixteen link_mic_ extensions fill 2131821401 to 2131821417.
     * link_mic_anchor_busy precedes link_mic_anchor_busy_2, and link_mic_anchor_not_response
     * precedes link_mic_anchor_not_response_2. Each suffixed form holds a separate ID exactly one
     * higher in this listing.
     */
    public static final int link_mic = 2131821401;
    public static final int link_mic_anchor_accept_pk = 2131821402;
    public static final int link_mic_anchor_busy = 2131821403;
    public static final int link_mic_anchor_busy_2 = 2131821404;
    public static final int link_mic_anchor_close = 2131821405;
    public static final int link_mic_anchor_not_response = 2131821406;
    public static final int link_mic_anchor_not_response_2 = 2131821407;
    public static final int link_mic_apply = 2131821408;
    public static final int link_mic_apply_pk = 2131821409;
    public static final int link_mic_apply_waiting = 2131821410;
    public static final int link_mic_close_bgm = 2131821411;
    public static final int link_mic_exit = 2131821412;
    public static final int link_mic_failed_2 = 2131821413;
    public static final int link_mic_pk = 2131821414;
    public static final int link_mic_pk_wait_2 = 2131821415;
    public static final int link_mic_refuse = 2131821416;
    public static final int link_mic_refuse_pk = 2131821417;
    /**
     * The bare live and its 268 live_ extensions form the largest single run, 2131821418 to
     * 2131821686 (2131821686 − 2131821418 + 1 = 269). Because every field is a constant, a long
     * switch over these IDs compiles to a table or lookup chosen by javac. The values need not be
     * contiguous for that to work.
     */
    public static final int live = 2131821418;
    public static final int live_admin = 2131821419;
    public static final int live_admin_black_cancel = 2131821420;
    public static final int live_admin_count = 2131821421;
    public static final int live_admin_list = 2131821422;
    public static final int live_admin_room = 2131821423;
    public static final int live_admin_shut_up_cancel = 2131821424;
    public static final int live_anchor = 2131821425;
    public static final int live_anchor_come_back = 2131821426;
    public static final int live_anchor_leave = 2131821427;
    public static final int live_anchor_poke_back = 2131821428;
    public static final int live_anchor_poke_back_follow = 2131821429;
    public static final int live_anchor_poke_desp = 2131821430;
    public static final int live_anchor_poke_good = 2131821431;
    public static final int live_anchor_poke_tip = 2131821432;
    public static final int live_anchor_poke_title = 2131821433;
    public static final int live_anchor_poke_user = 2131821434;
    public static final int live_anchor_poke_vj = 2131821435;
    public static final int live_announcement = 2131821436;
    public static final int live_audicnce_title = 2131821437;
    public static final int live_back = 2131821438;
    public static final int live_beauty = 2131821439;
    /**
     * The 57 live_beauty_str_ entries run from 2131821440 to 2131821496, so live_beauty_str_n
     * equals 2131821439 + n for every suffix shown. Example: str_01 gives 2131821439 + 1 =
     * 2131821440, and str_57 gives 2131821496. The two-digit padding makes text order match number
     * order here, unlike the unpadded suffixes elsewhere in the class.
     */
    public static final int live_beauty_str_01 = 2131821440;
    public static final int live_beauty_str_02 = 2131821441;
    public static final int live_beauty_str_03 = 2131821442;
    public static final int live_beauty_str_04 = 2131821443;
    public static final int live_beauty_str_05 = 2131821444;
    public static final int live_beauty_str_06 = 2131821445;
    public static final int live_beauty_str_07 = 2131821446;
    public static final int live_beauty_str_08 = 2131821447;
    public static final int live_beauty_str_09 = 2131821448;
    public static final int live_beauty_str_10 = 2131821449;
    public static final int live_beauty_str_11 = 2131821450;
    public static final int live_beauty_str_12 = 2131821451;
    public static final int live_beauty_str_13 = 2131821452;
    public static final int live_beauty_str_14 = 2131821453;
    public static final int live_beauty_str_15 = 2131821454;
    public static final int live_beauty_str_16 = 2131821455;
    public static final int live_beauty_str_17 = 2131821456;
    public static final int live_beauty_str_18 = 2131821457;
    public static final int live_beauty_str_19 = 2131821458;
    public static final int live_beauty_str_20 = 2131821459;
    public static final int live_beauty_str_21 = 2131821460;
    public static final int live_beauty_str_22 = 2131821461;
    public static final int live_beauty_str_23 = 2131821462;
    public static final int live_beauty_str_24 = 2131821463;
    public static final int live_beauty_str_25 = 2131821464;
    public static final int live_beauty_str_26 = 2131821465;
    public static final int live_beauty_str_27 = 2131821466;
    public static final int live_beauty_str_28 = 2131821467;
    public static final int live_beauty_str_29 = 2131821468;
    public static final int live_beauty_str_30 = 2131821469;
    public static final int live_beauty_str_31 = 2131821470;
    public static final int live_beauty_str_32 = 2131821471;
    public static final int live_beauty_str_33 = 2131821472;
    public static final int live_beauty_str_34 = 2131821473;
    public static final int live_beauty_str_35 = 2131821474;
    public static final int live_beauty_str_36 = 2131821475;
    public static final int live_beauty_str_37 = 2131821476;
    public static final int live_beauty_str_38 = 2131821477;
    public static final int live_beauty_str_39 = 2131821478;
    public static final int live_beauty_str_40 = 2131821479;
    public static final int live_beauty_str_41 = 2131821480;
    public static final int live_beauty_str_42 = 2131821481;
    public static final int live_beauty_str_43 = 2131821482;
    public static final int live_beauty_str_44 = 2131821483;
    public static final int live_beauty_str_45 = 2131821484;
    public static final int live_beauty_str_46 = 2131821485;
    public static final int live_beauty_str_47 = 2131821486;
    public static final int live_beauty_str_48 = 2131821487;
    public static final int live_beauty_str_49 = 2131821488;
    public static final int live_beauty_str_50 = 2131821489;
    public static final int live_beauty_str_51 = 2131821490;
    public static final int live_beauty_str_52 = 2131821491;
    public static final int live_beauty_str_53 = 2131821492;
    public static final int live_beauty_str_54 = 2131821493;
    public static final int live_beauty_str_55 = 2131821494;
    public static final int live_beauty_str_56 = 2131821495;
    public static final int live_beauty_str_57 = 2131821496;
    public static final int live_block = 2131821497;
    public static final int live_buy_coin_balance = 2131821498;
    public static final int live_buy_coin_need = 2131821499;
    public static final int live_buy_coin_title = 2131821500;
    public static final int live_camera = 2131821501;
    public static final int live_car_desc = 2131821502;
    public static final int live_center = 2131821503;
    public static final int live_charge = 2131821504;
    public static final int live_chat_guid_follow = 2131821505;
    public static final int live_chat_guid_say_hi = 2131821506;
    public static final int live_chat_guid_send_gift = 2131821507;
    public static final int live_chat_guid_share = 2131821508;
    public static final int live_choose_live_class = 2131821509;
    public static final int live_class = 2131821510;
    public static final int live_class_choose = 2131821511;
    public static final int live_close_tip = 2131821512;
    public static final int live_continue = 2131821513;
    public static final int live_contribute = 2131821514;
    public static final int live_cover = 2131821515;
    public static final int live_cover_2 = 2131821516;
    public static final int live_disable_user = 2131821517;
    public static final int live_draw = 2131821518;
    public static final int live_duration = 2131821519;
    public static final int live_end = 2131821520;
    public static final int live_end_live = 2131821521;
    public static final int live_end_title = 2131821522;
    public static final int live_enter_room = 2131821523;
    public static final int live_flash = 2131821524;
    public static final int live_follow_anchor = 2131821525;
    public static final int live_forbiddenwords = 2131821526;
    public static final int live_free_times = 2131821527;
    public static final int live_function_mute = 2131821528;
    public static final int live_game = 2131821529;
    public static final int live_game_cannot_link_mic = 2131821530;
    public static final int live_gift_dao_tip = 2131821531;
    public static final int live_gift_exp = 2131821532;
    public static final int live_gift_send_lian = 2131821533;
    public static final int live_gift_send_lian_2 = 2131821534;
    public static final int live_gift_send_lian_3 = 2131821535;
    public static final int live_guard_my = 2131821536;
    public static final int live_guard_number = 2131821537;
    public static final int live_guard_ta = 2131821538;
    public static final int live_guard_ta2 = 2131821539;
    public static final int live_guard_vj = 2131821540;
    public static final int live_hide_setting = 2131821541;
    public static final int live_hide_sub_setting = 2131821542;
    public static final int live_illegal = 2131821543;
    public static final int live_illegal_shutdown = 2131821544;
    public static final int live_info = 2131821545;
    public static final int live_inform = 2131821546;
    /**
     * live_kick_five (2131821547), live_kick_forever (2131821548), live_kick_hour (2131821549) and
     * live_kick_list (2131821550) sort by spelling, not by any length of time the words suggest. A
     * caller that maps durations to these fields needs its own explicit table.
     */
    public static final int live_kick_five = 2131821547;
    public static final int live_kick_forever = 2131821548;
    public static final int live_kick_hour = 2131821549;
    public static final int live_kick_list = 2131821550;
    public static final int live_kicked = 2131821551;
    public static final int live_kicked_2 = 2131821552;
    public static final int live_leave = 2131821553;
    public static final int live_leave_1 = 2131821554;
    public static final int live_let_talk = 2131821555;
    public static final int live_liang = 2131821556;
    public static final int live_lighted = 2131821557;
    public static final int live_link_mic = 2131821558;
    public static final int live_link_mic_cannot_game = 2131821559;
    public static final int live_link_mic_cannot_link = 2131821560;
    public static final int live_link_mic_cannot_link_2 = 2131821561;
    public static final int live_link_mic_cannot_pk = 2131821562;
    public static final int live_location_close = 2131821563;
    public static final int live_location_close_3 = 2131821564;
    public static final int live_look_no_data = 2131821565;
    public static final int live_mirror = 2131821566;
    public static final int live_mirror_0 = 2131821567;
    public static final int live_mirror_1 = 2131821568;
    public static final int live_mirror_close = 2131821569;
    public static final int live_mirror_open = 2131821570;
    public static final int live_msg_request = 2131821571;
    public static final int live_msg_request_hint = 2131821572;
    /**
     * The live_multi_people_ names sort by spelling too: four is 2131821573, nine 2131821574 and
     * six 2131821575. So the entry for "six" holds a larger ID than the one for "nine". Code that
     * picks one of these by a count must map each count to its field explicitly.
     */
    public static final int live_multi_people_four = 2131821573;
    public static final int live_multi_people_nine = 2131821574;
    public static final int live_multi_people_six = 2131821575;
    public static final int live_music = 2131821576;
    public static final int live_mute = 2131821577;
    public static final int live_mute_five = 2131821578;
    public static final int live_mute_hour = 2131821579;
    public static final int live_mute_voice_false = 2131821580;
    public static final int live_mute_voice_true = 2131821581;
    public static final int live_my_live_room = 2131821582;
    public static final int live_my_room = 2131821583;
    public static final int live_no_black = 2131821584;
    /**
     * Unpadded suffixes sort as text: live_no_data is 2131821585, then _10 through _16 take
     * 2131821586 to 2131821592, and only then do _3 (2131821593), _4, _5, _6 and _8 follow. Thus
     * live_no_data_16 is smaller than live_no_data_3. A formula based on the digit gives wrong
     * results.
     */
    public static final int live_no_data = 2131821585;
    public static final int live_no_data_10 = 2131821586;
    public static final int live_no_data_11 = 2131821587;
    public static final int live_no_data_12 = 2131821588;
    public static final int live_no_data_13 = 2131821589;
    public static final int live_no_data_14 = 2131821590;
    public static final int live_no_data_15 = 2131821591;
    public static final int live_no_data_16 = 2131821592;
    public static final int live_no_data_3 = 2131821593;
    public static final int live_no_data_4 = 2131821594;
    public static final int live_no_data_5 = 2131821595;
    public static final int live_no_data_6 = 2131821596;
    public static final int live_no_data_8 = 2131821597;
    public static final int live_no_live_pk = 2131821598;
    public static final int live_no_live_pk_2 = 2131821599;
    public static final int live_no_live_record_1 = 2131821600;
    public static final int live_no_live_record_2 = 2131821601;
    public static final int live_no_live_record_3 = 2131821602;
    public static final int live_no_shut_up = 2131821603;
    public static final int live_online_anchor = 2131821604;
    public static final int live_open_alba = 2131821605;
    public static final int live_open_flash = 2131821606;
    public static final int live_open_flash_error = 2131821607;
    /**
     * The five live_pk_ entries span 2131821608 to 2131821612. live_pk_invite and live_pk_invite_2
     * are consecutive, as are live_pk_time_1 and live_pk_time_2. live_pk_search_hint sits between
     * those two pairs because 's' falls between 'i' and 't'.
     */
    public static final int live_pk_invite = 2131821608;
    public static final int live_pk_invite_2 = 2131821609;
    public static final int live_pk_search_hint = 2131821610;
    public static final int live_pk_time_1 = 2131821611;
    public static final int live_pk_time_2 = 2131821612;
    /**
     * The three live_play_error names are consecutive, 2131821613 to 2131821615. The bare
     * live_play_error comes first, then _2 and _3. The same pattern appears in the
     * live_push_failed group directly after, at 2131821618 to 2131821620.
     */
    public static final int live_play_error = 2131821613;
    public static final int live_play_error_2 = 2131821614;
    public static final int live_play_error_3 = 2131821615;
    public static final int live_pub_close = 2131821616;
    public static final int live_pub_open = 2131821617;
    public static final int live_push_failed = 2131821618;
    public static final int live_push_failed_1 = 2131821619;
    public static final int live_push_failed_2 = 2131821620;
    public static final int live_record = 2131821621;
    public static final int live_record_no_title = 2131821622;
    public static final int live_record_watch = 2131821623;
    public static final int live_red_pack = 2131821624;
    public static final int live_removeroom = 2131821625;
    public static final int live_report = 2131821626;
    public static final int live_report_tip = 2131821627;
    public static final int live_room = 2131821628;
    public static final int live_room_last = 2131821629;
    public static final int live_room_manager = 2131821630;
    public static final int live_say_something = 2131821631;
    /**
     * Nine live_send_ entries fill 2131821632 to 2131821640. live_send_gift is followed by _1, _2,
     * _4 and _5 at 2131821635 to 2131821638. The suffix 4 field is only one above the suffix 2
     * field, so the digits are labels and not positions.
     */
    public static final int live_send_delay_red = 2131821632;
    public static final int live_send_empty = 2131821633;
    public static final int live_send_gift = 2131821634;
    public static final int live_send_gift_1 = 2131821635;
    public static final int live_send_gift_2 = 2131821636;
    public static final int live_send_gift_4 = 2131821637;
    public static final int live_send_gift_5 = 2131821638;
    public static final int live_send_inform = 2131821639;
    public static final int live_send_now_red = 2131821640;
    /**
     * live_set_admin_cancel (2131821641) sorts before every live_setting_ name because '_' (95) is
     * smaller than 't' (116). The eleven live_setting_ entries then take 2131821642 to 2131821652,
     * ending with live_setting_tip_1 to _3.
     */
    public static final int live_set_admin_cancel = 2131821641;
    public static final int live_setting_admin = 2131821642;
    public static final int live_setting_admin_cancel = 2131821643;
    public static final int live_setting_admin_list = 2131821644;
    public static final int live_setting_close_live = 2131821645;
    public static final int live_setting_close_live_2 = 2131821646;
    public static final int live_setting_forbid_account = 2131821647;
    public static final int live_setting_gap = 2131821648;
    public static final int live_setting_kick = 2131821649;
    public static final int live_setting_tip_1 = 2131821650;
    public static final int live_setting_tip_2 = 2131821651;
    public static final int live_setting_tip_3 = 2131821652;
    public static final int live_share = 2131821653;
    public static final int live_share_to = 2131821654;
    public static final int live_shop_open = 2131821655;
    public static final int live_shut = 2131821656;
    public static final int live_shut_2 = 2131821657;
    public static final int live_start = 2131821658;
    public static final int live_system = 2131821659;
    public static final int live_system_rule = 2131821660;
    public static final int live_system_welcome = 2131821661;
    public static final int live_title = 2131821662;
    public static final int live_title_hint = 2131821663;
    public static final int live_tools = 2131821664;
    /**
     * Sixteen live_user_ entries run from 2131821665 to 2131821680. live_user_level (2131821672)
     * precedes live_user_level_anchor (2131821673), and live_user_shut_up precedes
     * live_user_shut_up_list, each by the prefix-first rule.
     */
    public static final int live_user_black = 2131821665;
    public static final int live_user_black_list = 2131821666;
    public static final int live_user_city_empty = 2131821667;
    public static final int live_user_get = 2131821668;
    public static final int live_user_get_coin = 2131821669;
    public static final int live_user_home_con = 2131821670;
    public static final int live_user_home_detail = 2131821671;
    public static final int live_user_level = 2131821672;
    public static final int live_user_level_anchor = 2131821673;
    public static final int live_user_poke_back = 2131821674;
    public static final int live_user_poke_follow = 2131821675;
    public static final int live_user_poke_free = 2131821676;
    public static final int live_user_poke_normal_back = 2131821677;
    public static final int live_user_send = 2131821678;
    public static final int live_user_shut_up = 2131821679;
    public static final int live_user_shut_up_list = 2131821680;
    public static final int live_vj_title = 2131821681;
    public static final int live_votes = 2131821682;
    public static final int live_watch_num = 2131821683;
    public static final int live_wish = 2131821684;
    public static final int live_you_agree = 2131821685;
    public static final int live_you_are_shut = 2131821686;
    public static final int living_now = 2131821687;
    public static final int load_cost = 2131821688;
    public static final int load_failure = 2131821689;
    public static final int load_failure_2 = 2131821690;
    public static final int load_go_pay_tip = 2131821691;
    public static final int loading = 2131821692;
    public static final int location = 2131821693;
    public static final int location_no = 2131821694;
    /**
     * login and its fourteen login_ extensions fill 2131821695 to 2131821709. login_forbidden
     * (2131821702) is followed by login_forbidden_1 and login_forbidden_2. The three are
     * consecutive only because no other name sorts between them.
     */
    public static final int login = 2131821695;
    public static final int login_auth_cancle = 2131821696;
    public static final int login_auth_failure = 2131821697;
    public static final int login_auth_ing = 2131821698;
    public static final int login_auth_success = 2131821699;
    public static final int login_by_facebook = 2131821700;
    public static final int login_by_mobile = 2131821701;
    public static final int login_forbidden = 2131821702;
    public static final int login_forbidden_1 = 2131821703;
    public static final int login_forbidden_2 = 2131821704;
    public static final int login_input_phone = 2131821705;
    public static final int login_other_type = 2131821706;
    public static final int login_out_title = 2131821707;
    public static final int login_tip_0 = 2131821708;
    public static final int login_with_wechat = 2131821709;
    public static final int look = 2131821710;
    public static final int look_live_get_coins = 2131821711;
    public static final int look_person_homepage = 2131821712;
    public static final int look_record = 2131821713;
    /**
     * The six lottery_ entries span 2131821714 to 2131821719. lottery_title (2131821717) precedes
     * lottery_title_p (2131821718), and lottery_top_title (2131821719) follows because "to" sorts
     * after "ti".
     */
    public static final int lottery_diamonds_tips = 2131821714;
    public static final int lottery_msg_title = 2131821715;
    public static final int lottery_record = 2131821716;
    public static final int lottery_title = 2131821717;
    public static final int lottery_title_p = 2131821718;
    public static final int lottery_top_title = 2131821719;
    public static final int luck_got_title = 2131821720;
    public static final int luck_outbreak = 2131821721;
    public static final int lucky_bag = 2131821722;
    public static final int lucky_fruit = 2131821723;
    public static final int lucky_times = 2131821724;
    /**
     * Seventeen main_ entries fill 2131821725 to 2131821741. The nine main_list_ names sit
     * together after the bare main_list at 2131821728. They appear in spelling order (all,
     * contribute, day, month, no_data, no_data_2, now, profit, week), not in any order of time
     * span.
     */
    public static final int main_active = 2131821725;
    public static final int main_click_next_exit = 2131821726;
    public static final int main_home = 2131821727;
    public static final int main_list = 2131821728;
    public static final int main_list_all = 2131821729;
    public static final int main_list_contribute = 2131821730;
    public static final int main_list_day = 2131821731;
    public static final int main_list_month = 2131821732;
    public static final int main_list_no_data = 2131821733;
    public static final int main_list_no_data_2 = 2131821734;
    public static final int main_list_now = 2131821735;
    public static final int main_list_profit = 2131821736;
    public static final int main_list_week = 2131821737;
    public static final int main_me = 2131821738;
    public static final int main_near = 2131821739;
    public static final int main_start_live = 2131821740;
    public static final int main_start_video = 2131821741;
    public static final int manager = 2131821742;
    public static final int mark_wish = 2131821743;
    public static final int mars = 2131821744;
    public static final int match = 2131821745;
    /**
     * Twenty material_ entries run from 2131821746 to 2131821765. The five material_motion_easing_
     * names are consecutive, 2131821752 to 2131821756. The material_timepicker_ names close the
     * group because "timepicker" sorts after "slider".
     */
    public static final int material_clock_display_divider = 2131821746;
    public static final int material_clock_toggle_content_description = 2131821747;
    public static final int material_hour_selection = 2131821748;
    public static final int material_hour_suffix = 2131821749;
    public static final int material_minute_selection = 2131821750;
    public static final int material_minute_suffix = 2131821751;
    public static final int material_motion_easing_accelerated = 2131821752;
    public static final int material_motion_easing_decelerated = 2131821753;
    public static final int material_motion_easing_emphasized = 2131821754;
    public static final int material_motion_easing_linear = 2131821755;
    public static final int material_motion_easing_standard = 2131821756;
    public static final int material_slider_range_end = 2131821757;
    public static final int material_slider_range_start = 2131821758;
    public static final int material_timepicker_am = 2131821759;
    public static final int material_timepicker_clock_mode_description = 2131821760;
    public static final int material_timepicker_hour = 2131821761;
    public static final int material_timepicker_minute = 2131821762;
    public static final int material_timepicker_pm = 2131821763;
    public static final int material_timepicker_select_time = 2131821764;
    public static final int material_timepicker_text_input_mode_description = 2131821765;
    public static final int medal = 2131821766;
    public static final int medal_num = 2131821767;
    public static final int medal_wall = 2131821768;
    public static final int media_information = 2131821769;
    public static final int meet = 2131821770;
    public static final int member_admin = 2131821771;
    public static final int mermber = 2131821772;
    public static final int messager = 2131821773;
    public static final int messenger = 2131821774;
    public static final int messenger_send_button_text = 2131821775;
    /**
     * Seventeen mi_ entries fill 2131821776 to 2131821792. The three mi__selected_ names come
     * first because their double underscore compares '_' (95) against letters such as 'b' (98).
     * mi_stream_fmt1 precedes mi_type because 's' sorts before 't'.
     */
    public static final int mi__selected_audio_track = 2131821776;
    public static final int mi__selected_subtitle_track = 2131821777;
    public static final int mi__selected_video_track = 2131821778;
    public static final int mi_bit_rate = 2131821779;
    public static final int mi_channels = 2131821780;
    public static final int mi_codec = 2131821781;
    public static final int mi_frame_rate = 2131821782;
    public static final int mi_language = 2131821783;
    public static final int mi_length = 2131821784;
    public static final int mi_media = 2131821785;
    public static final int mi_pixel_format = 2131821786;
    public static final int mi_player = 2131821787;
    public static final int mi_profile_level = 2131821788;
    public static final int mi_resolution = 2131821789;
    public static final int mi_sample_rate = 2131821790;
    public static final int mi_stream_fmt1 = 2131821791;
    public static final int mi_type = 2131821792;
    public static final int mic_haveing = 2131821793;
    public static final int mic_haveing_to_pk = 2131821794;
    public static final int mic_not_us_guest = 2131821795;
    /**
     * min (2131821796), min_15 (2131821797) and min_5 (2131821798) show text ordering again: "15"
     * sorts before "5" because '1' is less than '5'. Any code choosing between them by a numeric
     * minute count must name each field explicitly.
     */
    public static final int min = 2131821796;
    public static final int min_15 = 2131821797;
    public static final int min_5 = 2131821798;
    public static final int mine_address = 2131821799;
    public static final int minute = 2131821800;
    public static final int minutes = 2131821801;
    /**
     * The eight mission_ entries span 2131821802 to 2131821809. mission_chat_day, mission_day and
     * mission_share_day are not adjacent, because their first words differ. Entries that look
     * related by name can therefore be far apart in value.
     */
    public static final int mission_center = 2131821802;
    public static final int mission_chat_day = 2131821803;
    public static final int mission_coin = 2131821804;
    public static final int mission_day = 2131821805;
    public static final int mission_description = 2131821806;
    public static final int mission_experience = 2131821807;
    public static final int mission_new = 2131821808;
    public static final int mission_share_day = 2131821809;
    /**
     * The six mob_ entries are consecutive, 2131821810 to 2131821815, sorted on the part after
     * "mob_". mob_messenger (2131821815) comes last because 'm' sorts after 'l' in mob_line.
     */
    public static final int mob_copy_link = 2131821810;
    public static final int mob_fb = 2131821811;
    public static final int mob_google = 2131821812;
    public static final int mob_ig = 2131821813;
    public static final int mob_line = 2131821814;
    public static final int mob_messenger = 2131821815;
    public static final int modify_group_name = 2131821816;
    public static final int modify_group_name_success = 2131821817;
    public static final int modify_group_notice = 2131821818;
    public static final int modify_group_notice_success = 2131821819;
    public static final int modify_nick_name = 2131821820;
    public static final int modify_nick_name_in_goup = 2131821821;
    public static final int modify_nickname_success = 2131821822;
    public static final int modify_pwd_confirm_2 = 2131821823;
    public static final int modify_signature = 2131821824;
    public static final int modify_user_icon = 2131821825;
    public static final int month = 2131821826;
    public static final int month_2 = 2131821827;
    public static final int more = 2131821828;
    public static final int more_options = 2131821829;
    public static final int most_label_tip = 2131821830;
    public static final int msg_black_tip = 2131821831;
    public static final int msg_chat = 2131821832;
    public static final int msg_notice = 2131821833;
    public static final int msg_say_hello = 2131821834;
    /**
     * Thirty-five mtrl_ entries fill 2131821835 to 2131821869. Thirty-one of them share
     * mtrl_picker_ and occupy 2131821839 to 2131821869. The four mtrl_picker_toggle_ names close
     * the run.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821835;
    public static final int mtrl_chip_close_icon_content_description = 2131821836;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821837;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821838;
    public static final int mtrl_picker_a11y_next_month = 2131821839;
    public static final int mtrl_picker_a11y_prev_month = 2131821840;
    public static final int mtrl_picker_announce_current_selection = 2131821841;
    public static final int mtrl_picker_cancel = 2131821842;
    public static final int mtrl_picker_confirm = 2131821843;
    public static final int mtrl_picker_date_header_selected = 2131821844;
    public static final int mtrl_picker_date_header_title = 2131821845;
    public static final int mtrl_picker_date_header_unselected = 2131821846;
    public static final int mtrl_picker_day_of_week_column_header = 2131821847;
    public static final int mtrl_picker_invalid_format = 2131821848;
    public static final int mtrl_picker_invalid_format_example = 2131821849;
    public static final int mtrl_picker_invalid_format_use = 2131821850;
    public static final int mtrl_picker_invalid_range = 2131821851;
    public static final int mtrl_picker_navigate_to_year_description = 2131821852;
    public static final int mtrl_picker_out_of_range = 2131821853;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821854;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821855;
    public static final int mtrl_picker_range_header_selected = 2131821856;
    public static final int mtrl_picker_range_header_title = 2131821857;
    public static final int mtrl_picker_range_header_unselected = 2131821858;
    public static final int mtrl_picker_save = 2131821859;
    public static final int mtrl_picker_text_input_date_hint = 2131821860;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821861;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821862;
    public static final int mtrl_picker_text_input_day_abbr = 2131821863;
    public static final int mtrl_picker_text_input_month_abbr = 2131821864;
    public static final int mtrl_picker_text_input_year_abbr = 2131821865;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821866;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821867;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821868;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821869;
    /**
     * music and its nine extensions run from 2131821870 to 2131821879. music_no_data_class_1 and
     * music_no_data_class_2 are consecutive, and music_no_local_music follows because 'l' sorts
     * after 'd'.
     */
    public static final int music = 2131821870;
    public static final int music_2 = 2131821871;
    public static final int music_lrc_not_found = 2131821872;
    public static final int music_no_data_class_1 = 2131821873;
    public static final int music_no_data_class_2 = 2131821874;
    public static final int music_no_local_music = 2131821875;
    public static final int music_not_found = 2131821876;
    public static final int music_search = 2131821877;
    public static final int music_url_empty = 2131821878;
    public static final int music_volume = 2131821879;
    /**
     * Nine my_ entries span 2131821880 to 2131821888. my_guard (2131821881) precedes my_guard2
     * (2131821882) by the prefix-first rule; the 2 is attached with no underscore, yet it still
     * sorts immediately after.
     */
    public static final int my_follow = 2131821880;
    public static final int my_guard = 2131821881;
    public static final int my_guard2 = 2131821882;
    public static final int my_icon = 2131821883;
    public static final int my_kingdom = 2131821884;
    public static final int my_medal = 2131821885;
    public static final int my_record = 2131821886;
    public static final int my_sign = 2131821887;
    public static final int my_voice = 2131821888;
    public static final int near = 2131821889;
    public static final int near_dynamic = 2131821890;
    public static final int near_person = 2131821891;
    public static final int network_error = 2131821892;
    public static final int network_off_restart_living = 2131821893;
    public static final int new_fans = 2131821894;
    public static final int new_friend = 2131821895;
    public static final int new_message = 2131821896;
    public static final int new_notification = 2131821897;
    public static final int new_notification_state = 2131821898;
    public static final int new_notification_title = 2131821899;
    public static final int new_user = 2131821900;
    public static final int new_user_title = 2131821901;
    public static final int newcomer = 2131821902;
    public static final int next = 2131821903;
    public static final int next2 = 2131821904;
    /**
     * Twenty no_ entries fill 2131821905 to 2131821924. no_data (2131821910) and the three no_fans
     * names sit in spelling order. no_visitors (2131821924) closes the run just before noble
     * because '_' (95) sorts before 'b' (98).
     */
    public static final int no_anchor_selected = 2131821905;
    public static final int no_attention_tip = 2131821906;
    public static final int no_audience = 2131821907;
    public static final int no_bonus_record = 2131821908;
    public static final int no_contacts_attention_tip = 2131821909;
    public static final int no_data = 2131821910;
    public static final int no_fans = 2131821911;
    public static final int no_fans_add = 2131821912;
    public static final int no_fans_tip = 2131821913;
    public static final int no_friend_apply = 2131821914;
    public static final int no_friend_tip = 2131821915;
    public static final int no_game_live = 2131821916;
    public static final int no_get = 2131821917;
    public static final int no_guest = 2131821918;
    public static final int no_medal = 2131821919;
    public static final int no_network_view_hint = 2131821920;
    public static final int no_next_title = 2131821921;
    public static final int no_reward = 2131821922;
    public static final int no_user_data = 2131821923;
    public static final int no_visitors = 2131821924;
    /**
     * noble and its nine noble_ extensions occupy 2131821925 to 2131821934. The three noble_open_
     * names are consecutive, 2131821932 to 2131821934, in the order confirm, explain, tips.
     */
    public static final int noble = 2131821925;
    public static final int noble_due_date = 2131821926;
    public static final int noble_free_time = 2131821927;
    public static final int noble_function = 2131821928;
    public static final int noble_lv = 2131821929;
    public static final int noble_no_data = 2131821930;
    public static final int noble_not_opened = 2131821931;
    public static final int noble_open_confirm = 2131821932;
    public static final int noble_open_explain = 2131821933;
    public static final int noble_open_tips = 2131821934;
    public static final int nomarl_medal = 2131821935;
    public static final int not_attention_auth = 2131821936;
    public static final int not_human = 2131821937;
    public static final int not_on_list = 2131821938;
    public static final int not_open = 2131821939;
    public static final int not_operator_time_left = 2131821940;
    public static final int not_received_gift_tip = 2131821941;
    public static final int not_remind_again = 2131821942;
    public static final int note = 2131821943;
    public static final int notification = 2131821944;
    public static final int now_no_anchor = 2131821945;
    public static final int now_save_to_local = 2131821946;
    public static final int office_notification = 2131821947;
    public static final int official_notice = 2131821948;
    public static final int offline_activities = 2131821949;
    public static final int okay = 2131821950;
    public static final int on_loading = 2131821951;
    public static final int only_have_one_kingdom = 2131821952;
    public static final int only_king_or_admin_pull = 2131821953;
    /**
     * Eleven open_ entries span 2131821954 to 2131821964. open_guard_title precedes
     * open_guard_title2, and open_live_remind precedes open_live_remind_push and
     * open_live_remind_tip. All three orderings follow the prefix-first rule.
     */
    public static final int open_auto_tip = 2131821954;
    public static final int open_box_tips = 2131821955;
    public static final int open_guard_title = 2131821956;
    public static final int open_guard_title2 = 2131821957;
    public static final int open_link_mic_tip = 2131821958;
    public static final int open_live_remind = 2131821959;
    public static final int open_live_remind_push = 2131821960;
    public static final int open_live_remind_tip = 2131821961;
    public static final int open_now = 2131821962;
    public static final int open_pink_vip = 2131821963;
    public static final int open_verification_tip = 2131821964;
    public static final int operation_is_too_frequent = 2131821965;
    public static final int ordinary = 2131821966;
    public static final int other = 2131821967;
    public static final int other_pay = 2131821968;
    public static final int other_send_pk = 2131821969;
    public static final int others_accept_nextpk_will_come = 2131821970;
    public static final int others_refuse_lookfor_anchor = 2131821971;
    public static final int others_send_battle_sure_face = 2131821972;
    public static final int out_room_tip = 2131821973;
    public static final int parameter_error = 2131821974;
    public static final int party = 2131821975;
    public static final int password = 2131821976;
    public static final int password_toggle_content_description = 2131821977;
    /**
     * The four path_password_ entries are consecutive, 2131821978 to 2131821981. path_password_eye
     * is followed by its two path_password_eye_mask_ forms, and path_password_strike_through comes
     * last because 's' sorts after 'e'.
     */
    public static final int path_password_eye = 2131821978;
    public static final int path_password_eye_mask_strike_through = 2131821979;
    public static final int path_password_eye_mask_visible = 2131821980;
    public static final int path_password_strike_through = 2131821981;
    public static final int pay_to_start_chatting = 2131821982;
    public static final int pay_with_coin = 2131821983;
    public static final int people = 2131821984;
    public static final int people_interested = 2131821985;
    public static final int permanently_valid = 2131821986;
    /**
     * The five permission_*_refused entries run from 2131821987 to 2131821991, in the order
     * camera, location, read_phone_state, record_audio, storage. Their order comes from spelling
     * and carries no priority among the permissions.
     */
    public static final int permission_camera_refused = 2131821987;
    public static final int permission_location_refused = 2131821988;
    public static final int permission_read_phone_state_refused = 2131821989;
    public static final int permission_record_audio_refused = 2131821990;
    public static final int permission_storage_refused = 2131821991;
    public static final int personal_information = 2131821992;
    public static final int personal_sign = 2131821993;
    public static final int photo = 2131821994;
    public static final int pic = 2131821995;
    public static final int pink_free = 2131821996;
    public static final int pink_vip_privileges = 2131821997;
    public static final int pink_vip_tip = 2131821998;
    public static final int pink_vip_title = 2131821999;
    /**
     * pk and its nine pk_ extensions fill 2131822000 to 2131822009. pk_rule (2131822005) precedes
     * pk_rule_details (2131822006). pk_time (2131822008) precedes pk_times_msg (2131822009)
     * because '_' sorts before 's'.
     */
    public static final int pk = 2131822000;
    public static final int pk_function_ban = 2131822001;
    public static final int pk_haveing = 2131822002;
    public static final int pk_random_text = 2131822003;
    public static final int pk_recommond = 2131822004;
    public static final int pk_rule = 2131822005;
    public static final int pk_rule_details = 2131822006;
    public static final int pk_star_msg = 2131822007;
    public static final int pk_time = 2131822008;
    public static final int pk_times_msg = 2131822009;
    public static final int platinum = 2131822010;
    public static final int play_center_game = 2131822011;
    public static final int play_center_hot = 2131822012;
    public static final int play_method = 2131822013;
    public static final int please_bet_first = 2131822014;
    public static final int please_certified_anchor = 2131822015;
    public static final int please_enter_comment = 2131822016;
    public static final int please_input_exchange = 2131822017;
    public static final int please_input_id = 2131822018;
    public static final int please_wait = 2131822019;
    public static final int pls_select_better_net = 2131822020;
    public static final int poor = 2131822021;
    public static final int popular_live = 2131822022;
    public static final int portal_description = 2131822023;
    public static final int portal_description_content = 2131822024;
    public static final int portal_time = 2131822025;
    public static final int portalgift = 2131822026;
    public static final int portalgift_tips = 2131822027;
    public static final int post_too_frequently = 2131822028;
    public static final int pre_hour = 2131822029;
    public static final int preferred_gift_bag = 2131822030;
    public static final int premium_id = 2131822031;
    public static final int prestige = 2131822032;
    public static final int prestige_list = 2131822033;
    public static final int preview = 2131822034;
    public static final int previous = 2131822035;
    public static final int previous_round = 2131822036;
    public static final int pri_msg = 2131822037;
    public static final int privacy_text = 2131822038;
    public static final int private_chat = 2131822039;
    /**
     * private_chat_assistant and its fourteen extensions occupy 2131822040 to 2131822054.
     * private_chat_assistant_add_pic precedes private_chat_assistant_add_pic_title, and the two
     * _help names sit together at 2131822047 and 2131822048.
     */
    public static final int private_chat_assistant = 2131822040;
    public static final int private_chat_assistant_add_pic = 2131822041;
    public static final int private_chat_assistant_add_pic_title = 2131822042;
    public static final int private_chat_assistant_audit = 2131822043;
    public static final int private_chat_assistant_fail = 2131822044;
    public static final int private_chat_assistant_file_title = 2131822045;
    public static final int private_chat_assistant_filter = 2131822046;
    public static final int private_chat_assistant_help = 2131822047;
    public static final int private_chat_assistant_help_title = 2131822048;
    public static final int private_chat_assistant_hint = 2131822049;
    public static final int private_chat_assistant_pass = 2131822050;
    public static final int private_chat_assistant_push_title = 2131822051;
    public static final int private_chat_assistant_send_gift = 2131822052;
    public static final int private_chat_assistant_share = 2131822053;
    public static final int private_chat_assistant_watch = 2131822054;
    public static final int privilege = 2131822055;
    public static final int privilege_low = 2131822056;
    public static final int privilege_setting = 2131822057;
    public static final int privileges_details = 2131822058;
    public static final int prize_congratulations = 2131822059;
    public static final int prize_day = 2131822060;
    public static final int prize_free_num = 2131822061;
    public static final int prizes_title = 2131822062;
    public static final int profession = 2131822063;
    public static final int profession_hint = 2131822064;
    /**
     * profile and its eight profile_ extensions span 2131822065 to 2131822073. profile_remark
     * (2131822072) precedes profile_remark_edit (2131822073). The run ends directly before profit
     * at 2131822074.
     */
    public static final int profile = 2131822065;
    public static final int profile_add_wording = 2131822066;
    public static final int profile_black = 2131822067;
    public static final int profile_chat = 2131822068;
    public static final int profile_del = 2131822069;
    public static final int profile_detail = 2131822070;
    public static final int profile_id = 2131822071;
    public static final int profile_remark = 2131822072;
    public static final int profile_remark_edit = 2131822073;
    public static final int profit = 2131822074;
    /**
     * The sequence skips a value again: profit is 2131822074 and public_chat is 2131822076, a
     * difference of 2. This is the last skip in the class; from here to you_not_noble each field
     * is exactly one above the line before it.
     */
    public static final int public_chat = 2131822076;
    public static final int publish = 2131822077;
    public static final int purchased = 2131822078;
    public static final int push_cat_body = 2131822079;
    public static final int push_cat_head = 2131822080;
    public static final int push_heartbeat_timer = 2131822081;
    public static final int quantity = 2131822082;
    public static final int quit = 2131822083;
    public static final int quit_chat_top = 2131822084;
    public static final int quit_kingdom = 2131822085;
    public static final int quit_kingdom_success = 2131822086;
    public static final int quit_mic = 2131822087;
    public static final int quit_time_limit = 2131822088;
    /**
     * The five names around random_pk span 2131822089 to 2131822093. random_restart (2131822092)
     * sits between random_pk_fail and randoming_pk because "random_r" sorts after "random_p".
     * randoming_pk comes last because 'i' sorts after '_'.
     */
    public static final int random_pk = 2131822089;
    public static final int random_pk_desc = 2131822090;
    public static final int random_pk_fail = 2131822091;
    public static final int random_restart = 2131822092;
    public static final int randoming_pk = 2131822093;
    public static final int rank_self = 2131822094;
    public static final int ranking_gone = 2131822095;
    public static final int ranking_gone_title = 2131822096;
    public static final int ranking_to_get = 2131822097;
    /**
     * 454 rc_ entries fill 2131822098 to 2131822551, because 2131822551 − 2131822098 + 1 = 454. It
     * is the largest block sharing one prefix. Its IDs are ordinary ints like the rest and need no
     * separate lookup path.
     */
    public static final int rc_ac_file_download_open_file_btn = 2131822098;
    public static final int rc_ac_file_download_preview = 2131822099;
    public static final int rc_ac_file_download_progress_pause = 2131822100;
    public static final int rc_ac_file_download_progress_tv = 2131822101;
    public static final int rc_ac_file_download_request_permission = 2131822102;
    public static final int rc_ac_file_preview_begin_download = 2131822103;
    public static final int rc_ac_file_preview_can_not_open_file = 2131822104;
    public static final int rc_ac_file_preview_download_cancel = 2131822105;
    public static final int rc_ac_file_preview_download_error = 2131822106;
    public static final int rc_ac_file_preview_download_resume = 2131822107;
    public static final int rc_ac_file_preview_downloaded = 2131822108;
    public static final int rc_ac_file_url_error = 2131822109;
    public static final int rc_action_bar_back = 2131822110;
    public static final int rc_action_bar_ok = 2131822111;
    public static final int rc_admin_recalled_message = 2131822112;
    public static final int rc_afternoon_format = 2131822113;
    /**
     * The nine rc_android_permission_ entries are consecutive, 2131822114 to 2131822122, but they
     * break the name-order pattern. The capital-letter suffixes run alphabetically from
     * ACCESS_BACKGROUND_LOCATION to WRITE_EXTERNAL_STORAGE, and then CAMERA and RECORD_AUDIO
     * follow with higher values. Value order is therefore not always name order.
     */
    public static final int rc_android_permission_ACCESS_BACKGROUND_LOCATION = 2131822114;
    public static final int rc_android_permission_ACCESS_COARSE_LOCATION = 2131822115;
    public static final int rc_android_permission_ACCESS_FINE_LOCATION = 2131822116;
    public static final int rc_android_permission_PROCESS_OUTGOING_CALLS = 2131822117;
    public static final int rc_android_permission_READ_EXTERNAL_STORAGE = 2131822118;
    public static final int rc_android_permission_READ_PHONE_STATE = 2131822119;
    public static final int rc_android_permission_WRITE_EXTERNAL_STORAGE = 2131822120;
    /**
     * Worked case of the order break: rc_android_permission_CAMERA is 2131822121, larger than
     * rc_android_permission_WRITE_EXTERNAL_STORAGE at 2131822120, although "CAMERA" sorts first by
     * spelling. A search that assumes sorted names, such as a binary search over this listing,
     * would miss this entry.
     */
    public static final int rc_android_permission_CAMERA = 2131822121;
    public static final int rc_android_permission_RECORD_AUDIO = 2131822122;
    public static final int rc_authorities_fileprovider = 2131822123;
    public static final int rc_blacklist_prompt = 2131822124;
    public static final int rc_cancel = 2131822125;
    public static final int rc_choose_members = 2131822126;
    public static final int rc_clear = 2131822127;
    public static final int rc_click_to_play = 2131822128;
    public static final int rc_click_to_view = 2131822129;
    public static final int rc_combine_and = 2131822130;
    public static final int rc_combine_chat_history = 2131822131;
    public static final int rc_combine_forwarding = 2131822132;
    public static final int rc_combine_group_chat = 2131822133;
    public static final int rc_combine_history_deleted = 2131822134;
    public static final int rc_combine_stepwise_forwarding = 2131822135;
    public static final int rc_combine_the_group_chat_of = 2131822136;
    public static final int rc_combine_unsupported = 2131822137;
    public static final int rc_combine_unsupported_step = 2131822138;
    public static final int rc_combine_webview_download_failed = 2131822139;
    public static final int rc_combine_webview_loading = 2131822140;
    public static final int rc_confirm = 2131822141;
    public static final int rc_conversation_list_dialog_cancel_top = 2131822142;
    public static final int rc_conversation_list_dialog_remove = 2131822143;
    public static final int rc_conversation_list_dialog_set_top = 2131822144;
    public static final int rc_conversation_list_empty_prompt = 2131822145;
    public static final int rc_conversation_list_notice_connecting = 2131822146;
    public static final int rc_conversation_list_notice_disconnect = 2131822147;
    public static final int rc_conversation_list_notice_kicked = 2131822148;
    public static final int rc_conversation_list_notice_network_unavailable = 2131822149;
    public static final int rc_conversation_list_popup_cancel_top = 2131822150;
    public static final int rc_conversation_list_popup_set_top = 2131822151;
    public static final int rc_conversation_list_title = 2131822152;
    public static final int rc_conversation_remote_side_is_typing = 2131822153;
    public static final int rc_conversation_remote_side_speaking = 2131822154;
    /**
     * The fourteen rc_conversation_summary_content_ names (2131822155 to 2131822168) share their
     * suffixes, in the same order, with the fourteen rc_message_content_ names (2131822421 to
     * 2131822434). In this listing each message_content_ ID is exactly 266 above its summary
     * partner: 2131822421 − 2131822155 = 266. That offset is a property of these values only, so
     * callers must still refer to each field by name.
     */
    public static final int rc_conversation_summary_content_burn = 2131822155;
    public static final int rc_conversation_summary_content_card = 2131822156;
    public static final int rc_conversation_summary_content_combine = 2131822157;
    public static final int rc_conversation_summary_content_draft = 2131822158;
    public static final int rc_conversation_summary_content_file = 2131822159;
    public static final int rc_conversation_summary_content_image = 2131822160;
    public static final int rc_conversation_summary_content_location = 2131822161;
    public static final int rc_conversation_summary_content_mentioned = 2131822162;
    public static final int rc_conversation_summary_content_rich_text = 2131822163;
    public static final int rc_conversation_summary_content_rp = 2131822164;
    public static final int rc_conversation_summary_content_sight = 2131822165;
    public static final int rc_conversation_summary_content_sticker = 2131822166;
    public static final int rc_conversation_summary_content_voice = 2131822167;
    public static final int rc_conversation_summary_content_vst = 2131822168;
    public static final int rc_conversation_unread_dot = 2131822169;
    public static final int rc_cs_average = 2131822170;
    public static final int rc_cs_cancel = 2131822171;
    public static final int rc_cs_evaluate = 2131822172;
    public static final int rc_cs_evaluate_human = 2131822173;
    public static final int rc_cs_evaluate_robot = 2131822174;
    public static final int rc_cs_evaluate_title = 2131822175;
    public static final int rc_cs_leave_message = 2131822176;
    public static final int rc_cs_message_submited = 2131822177;
    public static final int rc_cs_please_comment = 2131822178;
    public static final int rc_cs_please_leave_message = 2131822179;
    public static final int rc_cs_resolved_or_not = 2131822180;
    public static final int rc_cs_satisfactory = 2131822181;
    public static final int rc_cs_select_group = 2131822182;
    public static final int rc_cs_submit = 2131822183;
    public static final int rc_cs_submit_evaluate_content = 2131822184;
    public static final int rc_cs_submit_message = 2131822185;
    public static final int rc_cs_unsatisfactory = 2131822186;
    public static final int rc_cs_very_satisfactory = 2131822187;
    public static final int rc_cs_very_unsatisfactory = 2131822188;
    /**
     * Seventeen rc_date_ entries fill 2131822189 to 2131822205. They mix weekday, month, year and
     * time-of-day names in spelling order. So rc_date_month (2131822194) and rc_date_morning
     * (2131822195) sit between rc_date_monday and rc_date_night.
     */
    public static final int rc_date_am = 2131822189;
    public static final int rc_date_day = 2131822190;
    public static final int rc_date_format = 2131822191;
    /**
     * Weekday names sort by spelling, not by calendar: rc_date_friday is 2131822192, monday
     * 2131822193, saturday 2131822199, sunday 2131822200, thursday 2131822201, tuesday 2131822202,
     * wednesday 2131822203. Code that indexes by a day-of-week number needs an explicit map to
     * these seven fields.
     */
    public static final int rc_date_friday = 2131822192;
    public static final int rc_date_monday = 2131822193;
    public static final int rc_date_month = 2131822194;
    public static final int rc_date_morning = 2131822195;
    public static final int rc_date_night = 2131822196;
    public static final int rc_date_noon = 2131822197;
    public static final int rc_date_pm = 2131822198;
    public static final int rc_date_saturday = 2131822199;
    public static final int rc_date_sunday = 2131822200;
    public static final int rc_date_thursday = 2131822201;
    public static final int rc_date_tuesday = 2131822202;
    public static final int rc_date_wednesday = 2131822203;
    public static final int rc_date_year = 2131822204;
    public static final int rc_date_yesterday = 2131822205;
    public static final int rc_daybreak_format = 2131822206;
    public static final int rc_default_message = 2131822207;
    public static final int rc_dialog_destruct_hint = 2131822208;
    public static final int rc_dialog_got_it = 2131822209;
    public static final int rc_dialog_item_message_copy = 2131822210;
    public static final int rc_dialog_item_message_delete = 2131822211;
    public static final int rc_dialog_item_message_more = 2131822212;
    public static final int rc_dialog_item_message_recall = 2131822213;
    public static final int rc_dialog_item_message_reference = 2131822214;
    public static final int rc_dialog_item_select_from_album = 2131822215;
    public static final int rc_dialog_item_sight = 2131822216;
    public static final int rc_dialog_no_plugin_warning = 2131822217;
    public static final int rc_dialog_ok = 2131822218;
    /**
     * The 130 rc_emoji_ entries run from 2131822219 to 2131822348 with no skipped value, because
     * 2131822348 − 2131822219 + 1 = 130. Their order is alphabetical by the part after the prefix.
     * A numeric emoji index does not map to a field by addition.
     */
    public static final int rc_emoji_alarm_clock = 2131822219;
    public static final int rc_emoji_alien = 2131822220;
    public static final int rc_emoji_anger = 2131822221;
    public static final int rc_emoji_angry_face = 2131822222;
    public static final int rc_emoji_baby_angel = 2131822223;
    public static final int rc_emoji_barbecue = 2131822224;
    public static final int rc_emoji_basketball = 2131822225;
    public static final int rc_emoji_big_grin = 2131822226;
    public static final int rc_emoji_birthday_cake = 2131822227;
    public static final int rc_emoji_blowing_kiss = 2131822228;
    public static final int rc_emoji_bomb = 2131822229;
    public static final int rc_emoji_books = 2131822230;
    public static final int rc_emoji_broken_heart = 2131822231;
    public static final int rc_emoji_capsule = 2131822232;
    public static final int rc_emoji_cheers = 2131822233;
    public static final int rc_emoji_chocolate_bar = 2131822234;
    public static final int rc_emoji_christmas_tree = 2131822235;
    public static final int rc_emoji_clapping_hands = 2131822236;
    public static final int rc_emoji_clock = 2131822237;
    public static final int rc_emoji_cloud = 2131822238;
    public static final int rc_emoji_cloudy = 2131822239;
    public static final int rc_emoji_coffee = 2131822240;
    public static final int rc_emoji_cold_sweat = 2131822241;
    public static final int rc_emoji_confounded_face = 2131822242;
    public static final int rc_emoji_confused = 2131822243;
    public static final int rc_emoji_cooked_rice = 2131822244;
    public static final int rc_emoji_couple = 2131822245;
    public static final int rc_emoji_crazy_face = 2131822246;
    public static final int rc_emoji_crescent_moon = 2131822247;
    public static final int rc_emoji_crown = 2131822248;
    public static final int rc_emoji_crying = 2131822249;
    public static final int rc_emoji_cute = 2131822250;
    public static final int rc_emoji_devil = 2131822251;
    public static final int rc_emoji_disappointed_face = 2131822252;
    public static final int rc_emoji_dissatisfied = 2131822253;
    public static final int rc_emoji_dizzy_face = 2131822254;
    public static final int rc_emoji_dog = 2131822255;
    public static final int rc_emoji_expressionless_face = 2131822256;
    public static final int rc_emoji_family = 2131822257;
    public static final int rc_emoji_fearful_face = 2131822258;
    public static final int rc_emoji_fire = 2131822259;
    public static final int rc_emoji_flexed_biceps = 2131822260;
    public static final int rc_emoji_flushed_face = 2131822261;
    public static final int rc_emoji_folded_hands = 2131822262;
    public static final int rc_emoji_game_die = 2131822263;
    public static final int rc_emoji_ghost = 2131822264;
    public static final int rc_emoji_globe = 2131822265;
    public static final int rc_emoji_graduation_cap = 2131822266;
    public static final int rc_emoji_grimacing_face = 2131822267;
    public static final int rc_emoji_grinning_face = 2131822268;
    public static final int rc_emoji_grinning_with_smiling = 2131822269;
    public static final int rc_emoji_halo = 2131822270;
    public static final int rc_emoji_happy_sweat = 2131822271;
    public static final int rc_emoji_hear_no_monkey = 2131822272;
    public static final int rc_emoji_heart_eyes = 2131822273;
    public static final int rc_emoji_helpless_face = 2131822274;
    public static final int rc_emoji_horse = 2131822275;
    public static final int rc_emoji_hourglass = 2131822276;
    public static final int rc_emoji_house_with_garden = 2131822277;
    public static final int rc_emoji_hungry = 2131822278;
    public static final int rc_emoji_ice_cream = 2131822279;
    public static final int rc_emoji_kiss = 2131822280;
    public static final int rc_emoji_kiss_face = 2131822281;
    public static final int rc_emoji_laughing_tears = 2131822282;
    public static final int rc_emoji_light_bulb = 2131822283;
    public static final int rc_emoji_lightning_bolt = 2131822284;
    public static final int rc_emoji_lipstick = 2131822285;
    public static final int rc_emoji_loudspeaker = 2131822286;
    public static final int rc_emoji_love_heart = 2131822287;
    public static final int rc_emoji_mad_face = 2131822288;
    public static final int rc_emoji_mahjone_red_dragon = 2131822289;
    public static final int rc_emoji_mask_face = 2131822290;
    public static final int rc_emoji_microphone = 2131822291;
    public static final int rc_emoji_money_bag = 2131822292;
    public static final int rc_emoji_mouthless = 2131822293;
    public static final int rc_emoji_musical_note = 2131822294;
    public static final int rc_emoji_no_speaking = 2131822295;
    public static final int rc_emoji_ok_hand = 2131822296;
    public static final int rc_emoji_oncoming_fist = 2131822297;
    public static final int rc_emoji_party_popper = 2131822298;
    public static final int rc_emoji_pencil = 2131822299;
    public static final int rc_emoji_pensive = 2131822300;
    public static final int rc_emoji_pig = 2131822301;
    public static final int rc_emoji_pile_of_poo = 2131822302;
    public static final int rc_emoji_pine_tree = 2131822303;
    public static final int rc_emoji_pistol = 2131822304;
    public static final int rc_emoji_pleased = 2131822305;
    public static final int rc_emoji_pointing_up = 2131822306;
    public static final int rc_emoji_prohibited = 2131822307;
    public static final int rc_emoji_purple_devil = 2131822308;
    public static final int rc_emoji_raised_fist = 2131822309;
    public static final int rc_emoji_raised_hand = 2131822310;
    public static final int rc_emoji_ring = 2131822311;
    public static final int rc_emoji_rocket = 2131822312;
    public static final int rc_emoji_rose = 2131822313;
    public static final int rc_emoji_scream = 2131822314;
    public static final int rc_emoji_see_no_monkey = 2131822315;
    public static final int rc_emoji_shake_hand = 2131822316;
    public static final int rc_emoji_shocked_face = 2131822317;
    public static final int rc_emoji_shower = 2131822318;
    public static final int rc_emoji_sleeping = 2131822319;
    public static final int rc_emoji_sleepy_face = 2131822320;
    public static final int rc_emoji_smiley = 2131822321;
    public static final int rc_emoji_smiley_face = 2131822322;
    public static final int rc_emoji_smirking_face = 2131822323;
    public static final int rc_emoji_snowboarder = 2131822324;
    public static final int rc_emoji_snowflake = 2131822325;
    public static final int rc_emoji_snowman = 2131822326;
    public static final int rc_emoji_sobbing = 2131822327;
    public static final int rc_emoji_soccer_ball = 2131822328;
    public static final int rc_emoji_star = 2131822329;
    public static final int rc_emoji_sunflower = 2131822330;
    public static final int rc_emoji_sunglasses = 2131822331;
    public static final int rc_emoji_sunny = 2131822332;
    public static final int rc_emoji_surprised_face = 2131822333;
    public static final int rc_emoji_sweat = 2131822334;
    public static final int rc_emoji_telephone_receiver = 2131822335;
    public static final int rc_emoji_thumbs_down = 2131822336;
    public static final int rc_emoji_thumbs_up = 2131822337;
    public static final int rc_emoji_tired_face = 2131822338;
    public static final int rc_emoji_tongue_out = 2131822339;
    public static final int rc_emoji_umbrella = 2131822340;
    public static final int rc_emoji_victory_hand = 2131822341;
    public static final int rc_emoji_watermelon = 2131822342;
    public static final int rc_emoji_weary_face = 2131822343;
    public static final int rc_emoji_wine_glass = 2131822344;
    public static final int rc_emoji_winking_face = 2131822345;
    public static final int rc_emoji_worried_face = 2131822346;
    public static final int rc_emoji_wrapped_gift = 2131822347;
    public static final int rc_emoji_zzz = 2131822348;
    public static final int rc_exceeded_max_limit_100 = 2131822349;
    public static final int rc_ext_common_phrase = 2131822350;
    public static final int rc_ext_plugin_destruct = 2131822351;
    public static final int rc_ext_plugin_file = 2131822352;
    public static final int rc_ext_plugin_image = 2131822353;
    public static final int rc_ext_plugin_location = 2131822354;
    public static final int rc_ext_plugin_location_message = 2131822355;
    public static final int rc_ext_plugin_location_sharing = 2131822356;
    public static final int rc_ext_voice_btn_press_to_speak = 2131822357;
    public static final int rc_file_default_saved_path = 2131822358;
    public static final int rc_file_not_exist = 2131822359;
    public static final int rc_forbidden_in_chatroom = 2131822360;
    public static final int rc_gathered_conversation_chatroom_title = 2131822361;
    public static final int rc_gathered_conversation_custom_title = 2131822362;
    public static final int rc_gathered_conversation_group_title = 2131822363;
    public static final int rc_gathered_conversation_private_title = 2131822364;
    public static final int rc_gathered_conversation_system_title = 2131822365;
    public static final int rc_gathered_conversation_unkown_title = 2131822366;
    public static final int rc_heartbeat_acquire_time = 2131822367;
    public static final int rc_heartbeat_timer = 2131822368;
    public static final int rc_image_default_saved_path = 2131822369;
    public static final int rc_info_forbidden_to_talk = 2131822370;
    public static final int rc_info_not_in_chatroom = 2131822371;
    public static final int rc_info_not_in_discussion = 2131822372;
    public static final int rc_info_not_in_group = 2131822373;
    public static final int rc_init_failed = 2131822374;
    /**
     * Sixteen rc_item_ entries fill 2131822375 to 2131822390. The six rc_item_you names close the
     * run, after rc_item_remove_group_member, because 'y' sorts last. The bare rc_item_you
     * precedes the five rc_item_you_ forms.
     */
    public static final int rc_item_change_group_name = 2131822375;
    public static final int rc_item_created_group = 2131822376;
    public static final int rc_item_dismiss_groups = 2131822377;
    public static final int rc_item_divided_string = 2131822378;
    public static final int rc_item_group_notification_summary = 2131822379;
    public static final int rc_item_invitation = 2131822380;
    public static final int rc_item_join_group = 2131822381;
    public static final int rc_item_quit_groups = 2131822382;
    public static final int rc_item_remove = 2131822383;
    public static final int rc_item_remove_group_member = 2131822384;
    public static final int rc_item_you = 2131822385;
    public static final int rc_item_you_change_group_name = 2131822386;
    public static final int rc_item_you_created_group = 2131822387;
    public static final int rc_item_you_invitation = 2131822388;
    public static final int rc_item_you_remove_group_member = 2131822389;
    public static final int rc_item_you_remove_self = 2131822390;
    public static final int rc_join_chatroom_failure = 2131822391;
    public static final int rc_join_group = 2131822392;
    public static final int rc_kicked_from_chatroom = 2131822393;
    public static final int rc_load_image_failed = 2131822394;
    public static final int rc_load_local_message = 2131822395;
    public static final int rc_loadmore_loading = 2131822396;
    /**
     * Twenty rc_location_ entries span 2131822397 to 2131822416. rc_location_service_dialog_title
     * (2131822407) precedes the three rc_location_sevice_ names because "ser" sorts before "sev".
     * The names are used exactly as spelled.
     */
    public static final int rc_location_exit_location_sharing = 2131822397;
    public static final int rc_location_exit_sharing_confirm = 2131822398;
    public static final int rc_location_fail = 2131822399;
    public static final int rc_location_fetching = 2131822400;
    public static final int rc_location_other_is_sharing = 2131822401;
    public static final int rc_location_others_are_sharing = 2131822402;
    public static final int rc_location_others_sharing = 2131822403;
    public static final int rc_location_permission_failed = 2131822404;
    public static final int rc_location_real_time_exit_notification = 2131822405;
    public static final int rc_location_real_time_join_notification = 2131822406;
    public static final int rc_location_service_dialog_title = 2131822407;
    public static final int rc_location_sevice_dialog_confirm = 2131822408;
    public static final int rc_location_sevice_dialog_messgae = 2131822409;
    public static final int rc_location_sevice_dialog_title = 2131822410;
    public static final int rc_location_sharing_ended = 2131822411;
    public static final int rc_location_sharing_exceed_max = 2131822412;
    public static final int rc_location_temp_failed = 2131822413;
    public static final int rc_location_title = 2131822414;
    public static final int rc_location_warning = 2131822415;
    public static final int rc_location_you_are_sharing = 2131822416;
    public static final int rc_media_message_default_save_path = 2131822417;
    public static final int rc_media_upload_error = 2131822418;
    public static final int rc_mention_messages = 2131822419;
    public static final int rc_mention_title_choose_members = 2131822420;
    /**
     * The fourteen rc_message_content_ entries (2131822421 to 2131822434) are the partners of the
     * rc_conversation_summary_content_ group noted earlier. Swapping a field from one group for
     * its same-suffix partner compiles without complaint, since both are ints. Only the name shows
     * which entry is meant.
     */
    public static final int rc_message_content_burn = 2131822421;
    public static final int rc_message_content_card = 2131822422;
    public static final int rc_message_content_combine = 2131822423;
    public static final int rc_message_content_draft = 2131822424;
    public static final int rc_message_content_file = 2131822425;
    public static final int rc_message_content_image = 2131822426;
    public static final int rc_message_content_location = 2131822427;
    public static final int rc_message_content_mentioned = 2131822428;
    public static final int rc_message_content_rich_text = 2131822429;
    public static final int rc_message_content_rp = 2131822430;
    public static final int rc_message_content_sight = 2131822431;
    public static final int rc_message_content_sticker = 2131822432;
    public static final int rc_message_content_voice = 2131822433;
    public static final int rc_message_content_vst = 2131822434;
    public static final int rc_message_too_long = 2131822435;
    public static final int rc_message_unknown = 2131822436;
    public static final int rc_morning_format = 2131822437;
    public static final int rc_network_exception = 2131822438;
    public static final int rc_new_message_divider_content = 2131822439;
    public static final int rc_new_messages = 2131822440;
    public static final int rc_night_format = 2131822441;
    public static final int rc_noon_format = 2131822442;
    public static final int rc_not_prompt = 2131822443;
    public static final int rc_notice_network_unavailable = 2131822444;
    public static final int rc_notification_channel_name = 2131822445;
    public static final int rc_notification_error_ssl_cert_invalid = 2131822446;
    public static final int rc_notification_new_msg = 2131822447;
    public static final int rc_notification_new_plural_msg = 2131822448;
    public static final int rc_notification_ticker_text = 2131822449;
    /**
     * The six rc_permission_ entries are consecutive, 2131822450 to 2131822455.
     * rc_permission_microphone (2131822453) precedes rc_permission_microphone_and_camera
     * (2131822454) by the prefix-first rule.
     */
    public static final int rc_permission_background_location_grant_tip = 2131822450;
    public static final int rc_permission_camera = 2131822451;
    public static final int rc_permission_grant_needed = 2131822452;
    public static final int rc_permission_microphone = 2131822453;
    public static final int rc_permission_microphone_and_camera = 2131822454;
    public static final int rc_permission_request_failed = 2131822455;
    public static final int rc_picsel_selected_max_time_span_with_param = 2131822456;
    public static final int rc_picsel_video_corrupted = 2131822457;
    /**
     * Forty-six rc_picture_ entries fill 2131822458 to 2131822503. rc_picture_camera is followed
     * by rc_picture_camera_roll and rc_picture_camera_roll_num. rc_picture_done is followed by
     * rc_picture_done_front_num, again by the prefix-first rule.
     */
    public static final int rc_picture_audio = 2131822458;
    public static final int rc_picture_audio_error = 2131822459;
    public static final int rc_picture_camera = 2131822460;
    public static final int rc_picture_camera_roll = 2131822461;
    public static final int rc_picture_camera_roll_num = 2131822462;
    public static final int rc_picture_cancel = 2131822463;
    public static final int rc_picture_completed = 2131822464;
    public static final int rc_picture_confirm = 2131822465;
    public static final int rc_picture_data_exception = 2131822466;
    public static final int rc_picture_done = 2131822467;
    public static final int rc_picture_done_front_num = 2131822468;
    public static final int rc_picture_empty = 2131822469;
    public static final int rc_picture_empty_title = 2131822470;
    public static final int rc_picture_error = 2131822471;
    public static final int rc_picture_gif_tag = 2131822472;
    public static final int rc_picture_jurisdiction = 2131822473;
    public static final int rc_picture_long_chart = 2131822474;
    public static final int rc_picture_message_max_num_fir = 2131822475;
    public static final int rc_picture_message_max_num_sec = 2131822476;
    public static final int rc_picture_min_img_num = 2131822477;
    public static final int rc_picture_min_video_num = 2131822478;
    public static final int rc_picture_not_crop_data = 2131822479;
    public static final int rc_picture_original_image = 2131822480;
    public static final int rc_picture_original_image_size = 2131822481;
    public static final int rc_picture_pause_audio = 2131822482;
    public static final int rc_picture_photograph = 2131822483;
    public static final int rc_picture_play_audio = 2131822484;
    public static final int rc_picture_please = 2131822485;
    public static final int rc_picture_please_select = 2131822486;
    public static final int rc_picture_preview = 2131822487;
    public static final int rc_picture_preview_image_num = 2131822488;
    public static final int rc_picture_prompt = 2131822489;
    public static final int rc_picture_prompt_content = 2131822490;
    public static final int rc_picture_quit_audio = 2131822491;
    public static final int rc_picture_record_video = 2131822492;
    public static final int rc_picture_rule = 2131822493;
    public static final int rc_picture_save_error = 2131822494;
    public static final int rc_picture_save_success = 2131822495;
    public static final int rc_picture_select = 2131822496;
    public static final int rc_picture_send = 2131822497;
    public static final int rc_picture_send_num = 2131822498;
    public static final int rc_picture_stop_audio = 2131822499;
    public static final int rc_picture_take_picture = 2131822500;
    public static final int rc_picture_video_error = 2131822501;
    public static final int rc_picture_video_toast = 2131822502;
    public static final int rc_picture_warning = 2131822503;
    public static final int rc_plugin_location_message = 2131822504;
    public static final int rc_plugin_location_sharing = 2131822505;
    /**
     * The six rc_pub_service_ entries are consecutive, 2131822506 to 2131822511. The five
     * rc_pub_service_info_ names precede rc_pub_service_notification because 'i' sorts before 'n'.
     */
    public static final int rc_pub_service_info_account = 2131822506;
    public static final int rc_pub_service_info_description = 2131822507;
    public static final int rc_pub_service_info_enter = 2131822508;
    public static final int rc_pub_service_info_follow = 2131822509;
    public static final int rc_pub_service_info_unfollow = 2131822510;
    public static final int rc_pub_service_notification = 2131822511;
    public static final int rc_quit_custom_service = 2131822512;
    public static final int rc_read_all = 2131822513;
    public static final int rc_read_receipt = 2131822514;
    public static final int rc_read_receipt_status = 2131822515;
    public static final int rc_real_time_join_notification = 2131822516;
    public static final int rc_real_time_location_sharing = 2131822517;
    public static final int rc_real_time_location_start = 2131822518;
    /**
     * The four rc_recall_ entries span 2131822519 to 2131822522. rc_recall_failed precedes
     * rc_recall_failed_for_network_unavailable by the prefix-first rule, and rc_recall_success
     * comes last because 's' sorts after 'o'.
     */
    public static final int rc_recall_failed = 2131822519;
    public static final int rc_recall_failed_for_network_unavailable = 2131822520;
    public static final int rc_recall_overtime = 2131822521;
    public static final int rc_recall_success = 2131822522;
    public static final int rc_recalled_a_message = 2131822523;
    public static final int rc_receive_location_share_msg = 2131822524;
    public static final int rc_receive_new_message = 2131822525;
    public static final int rc_reference = 2131822526;
    public static final int rc_reference_file = 2131822527;
    public static final int rc_reference_link = 2131822528;
    public static final int rc_rejected_by_blacklist_prompt = 2131822529;
    public static final int rc_save_picture = 2131822530;
    public static final int rc_save_picture_at = 2131822531;
    public static final int rc_search = 2131822532;
    public static final int rc_search_file_prefix = 2131822533;
    public static final int rc_search_no_result = 2131822534;
    public static final int rc_send = 2131822535;
    public static final int rc_src_file_not_found = 2131822536;
    public static final int rc_unknow = 2131822537;
    public static final int rc_unread_message = 2131822538;
    public static final int rc_user_recalled_message = 2131822539;
    public static final int rc_video_default_saved_path = 2131822540;
    /**
     * The seven rc_voice_ entries fill 2131822541 to 2131822547. They end the rc_voice group,
     * after which rc_voip_occupying follows at 2131822548 because "voi" is followed by 'c', 'f',
     * 'p', 'r', 's', 't' in the voice_ names and 'p' in voip.
     */
    public static final int rc_voice_cancel = 2131822541;
    public static final int rc_voice_failure = 2131822542;
    public static final int rc_voice_press_to_input = 2131822543;
    public static final int rc_voice_rec = 2131822544;
    public static final int rc_voice_release_to_send = 2131822545;
    public static final int rc_voice_short = 2131822546;
    public static final int rc_voice_too_long = 2131822547;
    public static final int rc_voip_occupying = 2131822548;
    public static final int rc_yesterday_format = 2131822549;
    public static final int rc_you_recalled_a_message = 2131822550;
    public static final int rc_you_recalled_edit = 2131822551;
    public static final int ready_for_pk = 2131822552;
    public static final int real_name = 2131822553;
    public static final int receive = 2131822554;
    public static final int receive_award = 2131822555;
    public static final int received_success = 2131822556;
    public static final int recent = 2131822557;
    public static final int recent_dynamic = 2131822558;
    public static final int recent_visitors = 2131822559;
    public static final int recharge = 2131822560;
    public static final int recharge_amount = 2131822561;
    public static final int recharge_now = 2131822562;
    public static final int recharge_reward_tip = 2131822563;
    public static final int recharge_times = 2131822564;
    public static final int recharge_to_win_tip = 2131822565;
    /**
     * The three recode_voice_hint_ entries use zero-padded suffixes and are consecutive,
     * 2131822566 to 2131822568. Here recode_voice_hint_0n = 2131822565 + n holds for n = 1 to 3,
     * but only because no other name sorts among them.
     */
    public static final int recode_voice_hint_01 = 2131822566;
    public static final int recode_voice_hint_02 = 2131822567;
    public static final int recode_voice_hint_03 = 2131822568;
    public static final int recommend_enter = 2131822569;
    public static final int recommend_skip = 2131822570;
    public static final int recommend_video = 2131822571;
    public static final int recomment_to_you = 2131822572;
    public static final int record_cancel = 2131822573;
    public static final int record_voice = 2131822574;
    public static final int recording = 2131822575;
    public static final int red = 2131822576;
    public static final int red_coin = 2131822577;
    public static final int red_got_reciver_title = 2131822578;
    public static final int red_got_title = 2131822579;
    public static final int red_help_title = 2131822580;
    /**
     * red_pack_15 (2131822581) precedes red_pack_5 (2131822582) because text comparison puts '1'
     * before '5'. So the larger number in the name has the smaller ID. A caller choosing one by
     * amount must name the field directly.
     */
    public static final int red_pack_15 = 2131822581;
    public static final int red_pack_5 = 2131822582;
    public static final int red_rule = 2131822583;
    public static final int redemption_date = 2131822584;
    /**
     * Fourteen refresh_ entries fill 2131822585 to 2131822598: seven refresh_footer_ names, then
     * seven refresh_header_ names. refresh_footer_nothing appears only among the footers and
     * refresh_header_update only among the headers, so the two halves do not pair one to one.
     */
    public static final int refresh_footer_failed = 2131822585;
    public static final int refresh_footer_finish = 2131822586;
    public static final int refresh_footer_loading = 2131822587;
    public static final int refresh_footer_nothing = 2131822588;
    public static final int refresh_footer_pulling = 2131822589;
    public static final int refresh_footer_refreshing = 2131822590;
    public static final int refresh_footer_release = 2131822591;
    public static final int refresh_header_failed = 2131822592;
    public static final int refresh_header_finish = 2131822593;
    public static final int refresh_header_loading = 2131822594;
    public static final int refresh_header_pulling = 2131822595;
    public static final int refresh_header_refreshing = 2131822596;
    public static final int refresh_header_release = 2131822597;
    public static final int refresh_header_update = 2131822598;
    public static final int refuse = 2131822599;
    public static final int refuse_time = 2131822600;
    public static final int refuse_your_invition = 2131822601;
    public static final int refused = 2131822602;
    public static final int reg_get_code = 2131822603;
    public static final int reg_get_code_again = 2131822604;
    public static final int reg_input_code = 2131822605;
    public static final int reg_input_phone = 2131822606;
    public static final int reject_success = 2131822607;
    public static final int release_send = 2131822608;
    public static final int release_video = 2131822609;
    public static final int reload = 2131822610;
    public static final int remaining_coins = 2131822611;
    public static final int remove_group_member = 2131822612;
    public static final int renew_now = 2131822613;
    public static final int renew_now2 = 2131822614;
    /**
     * report and its six extensions span 2131822615 to 2131822621. The three report_submit_ names
     * are consecutive, 2131822616 to 2131822618. report_tip precedes report_tip_comment by the
     * prefix-first rule.
     */
    public static final int report = 2131822615;
    public static final int report_submit_hint = 2131822616;
    public static final int report_submit_tips = 2131822617;
    public static final int report_submit_title = 2131822618;
    public static final int report_tip = 2131822619;
    public static final int report_tip_comment = 2131822620;
    public static final int report_type = 2131822621;
    public static final int request_accepted = 2131822622;
    public static final int request_agree = 2131822623;
    public static final int request_waiting = 2131822624;
    public static final int resend = 2131822625;
    public static final int reset_voice = 2131822626;
    public static final int resource_is_loading = 2131822627;
    public static final int resource_not_ready = 2131822628;
    public static final int reward = 2131822629;
    public static final int roulette_black = 2131822630;
    public static final int roulette_double = 2131822631;
    public static final int round_result = 2131822632;
    public static final int rule_description = 2131822633;
    /**
     * rule_live_1 to rule_live_3 are consecutive, 2131822634 to 2131822636, after rule_description
     * at 2131822633. rule_of_activity and rule_of_first_charge follow because 'o' sorts after 'l'.
     */
    public static final int rule_live_1 = 2131822634;
    public static final int rule_live_2 = 2131822635;
    public static final int rule_live_3 = 2131822636;
    public static final int rule_of_activity = 2131822637;
    public static final int rule_of_first_charge = 2131822638;
    public static final int sale = 2131822639;
    public static final int sample = 2131822640;
    public static final int save = 2131822641;
    public static final int save_sucecess = 2131822642;
    public static final int save_to_local_fail = 2131822643;
    public static final int save_to_local_success = 2131822644;
    public static final int say_any = 2131822645;
    /**
     * search and its nine extensions fill 2131822646 to 2131822655. search_no_data,
     * search_no_data_2 and search_no_data_3 close the run in that order. The bare name's ID is one
     * below the _2 form.
     */
    public static final int search = 2131822646;
    public static final int search_attention = 2131822647;
    public static final int search_friend = 2131822648;
    public static final int search_hint = 2131822649;
    public static final int search_history = 2131822650;
    public static final int search_menu_title = 2131822651;
    public static final int search_most = 2131822652;
    public static final int search_no_data = 2131822653;
    public static final int search_no_data_2 = 2131822654;
    public static final int search_no_data_3 = 2131822655;
    public static final int seat_full = 2131822656;
    public static final int second_praise = 2131822657;
    public static final int seconds = 2131822658;
    /**
     * The six secretary_content_ entries are consecutive, 2131822659 to 2131822664, in spelling
     * order: avatar, dynamic, level, new_user, old_user, report. The new_user and old_user pair is
     * adjacent only because nothing else sorts between "new" and "old" here.
     */
    public static final int secretary_content_avatar = 2131822659;
    public static final int secretary_content_dynamic = 2131822660;
    public static final int secretary_content_level = 2131822661;
    public static final int secretary_content_new_user = 2131822662;
    public static final int secretary_content_old_user = 2131822663;
    public static final int secretary_content_report = 2131822664;
    public static final int seek_cost = 2131822665;
    public static final int seek_load_cost = 2131822666;
    public static final int select_file_tip = 2131822667;
    public static final int select_file_tip_ten = 2131822668;
    public static final int select_medal = 2131822669;
    public static final int select_vj_label = 2131822670;
    public static final int select_vj_title = 2131822671;
    public static final int selected_wish = 2131822672;
    public static final int send = 2131822673;
    public static final int send_announcement = 2131822674;
    public static final int send_dynamic_title = 2131822675;
    public static final int send_lucky_bag = 2131822676;
    public static final int send_red_pack = 2131822677;
    public static final int send_super_lucky_bag = 2131822678;
    public static final int send_to_anchor = 2131822679;
    public static final int send_too_fast = 2131822680;
    public static final int sended = 2131822681;
    /**
     * sent_luck_win and its _2 to _5 forms occupy 2131822682 to 2131822686. In this group suffix n
     * sits at 2131822680 + n for n = 2 to 5. The bare name takes the value just below _2.
     */
    public static final int sent_luck_win = 2131822682;
    public static final int sent_luck_win_2 = 2131822683;
    public static final int sent_luck_win_3 = 2131822684;
    public static final int sent_luck_win_4 = 2131822685;
    public static final int sent_luck_win_5 = 2131822686;
    public static final int sent_to = 2131822687;
    public static final int session = 2131822688;
    public static final int set_admin_tips = 2131822689;
    public static final int set_gift_contributor = 2131822690;
    public static final int set_or_cancel_admin = 2131822691;
    public static final int set_profile_picture = 2131822692;
    public static final int set_success = 2131822693;
    public static final int set_wish_success = 2131822694;
    public static final int setting = 2131822695;
    public static final int setting_admin_title = 2131822696;
    public static final int setting_admin_title_cancle = 2131822697;
    public static final int setting_clear_cache = 2131822698;
    public static final int setting_clear_cache_ing = 2131822699;
    public static final int setting_exit = 2131822700;
    public static final int settings = 2131822701;
    /**
     * The four sex_ entries are consecutive, 2131822702 to 2131822705, in the order female, male,
     * no_limit, other. Any numeric code for these choices must be mapped to the fields explicitly,
     * since their order is spelling only.
     */
    public static final int sex_female = 2131822702;
    public static final int sex_male = 2131822703;
    public static final int sex_no_limit = 2131822704;
    public static final int sex_other = 2131822705;
    public static final int shake_it = 2131822706;
    public static final int share_anchor = 2131822707;
    public static final int share_anchor_coin = 2131822708;
    public static final int share_anchor_exp = 2131822709;
    public static final int share_cancel = 2131822710;
    public static final int share_failed = 2131822711;
    public static final int share_live_fixed_copywriting = 2131822712;
    public static final int share_success = 2131822713;
    public static final int share_type_facebook = 2131822714;
    public static final int shen_mi_ren = 2131822715;
    public static final int shop = 2131822716;
    public static final int shop_avatar_buy = 2131822717;
    public static final int shop_month = 2131822718;
    public static final int show_info = 2131822719;
    public static final int show_window_guest_title = 2131822720;
    public static final int sign = 2131822721;
    public static final int sign_in = 2131822722;
    public static final int signed = 2131822723;
    public static final int single = 2131822724;
    public static final int skin_chat = 2131822725;
    public static final int sorry_title = 2131822726;
    public static final int square = 2131822727;
    /**
     * Seventeen srl_ entries fill 2131822728 to 2131822744: srl_component_falsify and
     * srl_content_empty, then seven srl_footer_ and eight srl_header_ names. srl_header_secondary
     * has no refresh_header_ counterpart, so the srl_ and refresh_ groups differ in size.
     */
    public static final int srl_component_falsify = 2131822728;
    public static final int srl_content_empty = 2131822729;
    public static final int srl_footer_failed = 2131822730;
    public static final int srl_footer_finish = 2131822731;
    public static final int srl_footer_loading = 2131822732;
    public static final int srl_footer_nothing = 2131822733;
    public static final int srl_footer_pulling = 2131822734;
    public static final int srl_footer_refreshing = 2131822735;
    public static final int srl_footer_release = 2131822736;
    public static final int srl_header_failed = 2131822737;
    public static final int srl_header_finish = 2131822738;
    public static final int srl_header_loading = 2131822739;
    public static final int srl_header_pulling = 2131822740;
    public static final int srl_header_refreshing = 2131822741;
    public static final int srl_header_release = 2131822742;
    public static final int srl_header_secondary = 2131822743;
    public static final int srl_header_update = 2131822744;
    /**
     * 165 ssdk_ entries run from 2131822745 to 2131822909, because 2131822909 − 2131822745 + 1 =
     * 165. Several names come in pairs where the bare form is followed by a _client_inavailable
     * form, which always takes the next value here.
     */
    public static final int ssdk_accountkit = 2131822745;
    public static final int ssdk_alipay = 2131822746;
    public static final int ssdk_alipay_client_inavailable = 2131822747;
    public static final int ssdk_alipaymoments = 2131822748;
    public static final int ssdk_bluetooth = 2131822749;
    /**
     * ssdk_cmcc and its sixteen ssdk_cmcc_ extensions fill 2131822750 to 2131822766. The four
     * ssdk_cmcc_login_ names are consecutive, 2131822755 to 2131822758, in the order again,
     * argree, grant, one_key.
     */
    public static final int ssdk_cmcc = 2131822750;
    public static final int ssdk_cmcc_auth = 2131822751;
    public static final int ssdk_cmcc_exchange_account = 2131822752;
    public static final int ssdk_cmcc_get_vercode = 2131822753;
    public static final int ssdk_cmcc_loading_text = 2131822754;
    public static final int ssdk_cmcc_login_again = 2131822755;
    public static final int ssdk_cmcc_login_argree = 2131822756;
    public static final int ssdk_cmcc_login_grant = 2131822757;
    public static final int ssdk_cmcc_login_one_key = 2131822758;
    public static final int ssdk_cmcc_owner_number = 2131822759;
    public static final int ssdk_cmcc_phone_number = 2131822760;
    public static final int ssdk_cmcc_quick_login = 2131822761;
    public static final int ssdk_cmcc_send_again = 2131822762;
    public static final int ssdk_cmcc_send_sms_bar = 2131822763;
    public static final int ssdk_cmcc_terms_of_service = 2131822764;
    public static final int ssdk_cmcc_title_logon = 2131822765;
    public static final int ssdk_cmcc_ver_code = 2131822766;
    public static final int ssdk_dingding = 2131822767;
    public static final int ssdk_dont_keep_activitys_client = 2131822768;
    public static final int ssdk_douban = 2131822769;
    public static final int ssdk_dropbox = 2131822770;
    public static final int ssdk_email = 2131822771;
    public static final int ssdk_evernote = 2131822772;
    public static final int ssdk_facebook = 2131822773;
    public static final int ssdk_facebookmessenger = 2131822774;
    public static final int ssdk_facebookmessenger_client_inavailable = 2131822775;
    public static final int ssdk_flickr = 2131822776;
    public static final int ssdk_foursquare = 2131822777;
    public static final int ssdk_gender_female = 2131822778;
    public static final int ssdk_gender_male = 2131822779;
    public static final int ssdk_google_plus_client_inavailable = 2131822780;
    public static final int ssdk_googleplus = 2131822781;
    public static final int ssdk_instagram = 2131822782;
    public static final int ssdk_instagram_client_inavailable = 2131822783;
    public static final int ssdk_instapager_email_or_password_incorrect = 2131822784;
    public static final int ssdk_instapaper = 2131822785;
    public static final int ssdk_instapaper_email = 2131822786;
    public static final int ssdk_instapaper_login = 2131822787;
    public static final int ssdk_instapaper_logining = 2131822788;
    public static final int ssdk_instapaper_pwd = 2131822789;
    public static final int ssdk_kaixin = 2131822790;
    public static final int ssdk_kakaostory = 2131822791;
    public static final int ssdk_kakaostory_client_inavailable = 2131822792;
    public static final int ssdk_kakaotalk = 2131822793;
    public static final int ssdk_kakaotalk_client_inavailable = 2131822794;
    public static final int ssdk_laiwang = 2131822795;
    public static final int ssdk_laiwang_client_inavailable = 2131822796;
    public static final int ssdk_laiwangmoments = 2131822797;
    public static final int ssdk_line = 2131822798;
    public static final int ssdk_line_client_inavailable = 2131822799;
    public static final int ssdk_linkedin = 2131822800;
    public static final int ssdk_meipai = 2131822801;
    public static final int ssdk_mingdao = 2131822802;
    public static final int ssdk_mingdao_share_content = 2131822803;
    public static final int ssdk_neteasemicroblog = 2131822804;
    public static final int ssdk_oks_cancel = 2131822805;
    public static final int ssdk_oks_confirm = 2131822806;
    public static final int ssdk_oks_contacts = 2131822807;
    public static final int ssdk_oks_multi_share = 2131822808;
    public static final int ssdk_oks_pull_to_refresh = 2131822809;
    public static final int ssdk_oks_refreshing = 2131822810;
    public static final int ssdk_oks_release_to_refresh = 2131822811;
    public static final int ssdk_oks_share = 2131822812;
    public static final int ssdk_oks_share_canceled = 2131822813;
    public static final int ssdk_oks_share_completed = 2131822814;
    public static final int ssdk_oks_share_failed = 2131822815;
    public static final int ssdk_oks_sharing = 2131822816;
    public static final int ssdk_pinterest = 2131822817;
    public static final int ssdk_pinterest_client_inavailable = 2131822818;
    public static final int ssdk_plurk = 2131822819;
    public static final int ssdk_pocket = 2131822820;
    public static final int ssdk_qq = 2131822821;
    public static final int ssdk_qq_client_inavailable = 2131822822;
    public static final int ssdk_qzone = 2131822823;
    public static final int ssdk_reddit = 2131822824;
    public static final int ssdk_renren = 2131822825;
    public static final int ssdk_share_to_facebook = 2131822826;
    public static final int ssdk_share_to_googleplus = 2131822827;
    public static final int ssdk_share_to_mingdao = 2131822828;
    public static final int ssdk_share_to_qq = 2131822829;
    public static final int ssdk_share_to_qzone = 2131822830;
    public static final int ssdk_share_to_qzone_default = 2131822831;
    public static final int ssdk_share_to_youtube = 2131822832;
    public static final int ssdk_shortmessage = 2131822833;
    public static final int ssdk_sina_web_close = 2131822834;
    public static final int ssdk_sina_web_login_title = 2131822835;
    public static final int ssdk_sina_web_net_error = 2131822836;
    public static final int ssdk_sina_web_refresh = 2131822837;
    public static final int ssdk_sina_web_title = 2131822838;
    public static final int ssdk_sinaweibo = 2131822839;
    /**
     * Forty-five ssdk_sms_ entries span 2131822840 to 2131822884. Of these, the twenty-nine
     * ssdk_sms_dialog_ names sit together at 2131822847 to 2131822875.
     */
    public static final int ssdk_sms_btn_next = 2131822840;
    public static final int ssdk_sms_btn_sende_voice = 2131822841;
    public static final int ssdk_sms_btn_submit = 2131822842;
    public static final int ssdk_sms_china = 2131822843;
    public static final int ssdk_sms_choose_country = 2131822844;
    public static final int ssdk_sms_code = 2131822845;
    public static final int ssdk_sms_country_search = 2131822846;
    public static final int ssdk_sms_dialog_btn_back = 2131822847;
    public static final int ssdk_sms_dialog_btn_cancel = 2131822848;
    public static final int ssdk_sms_dialog_btn_login = 2131822849;
    public static final int ssdk_sms_dialog_btn_ok = 2131822850;
    public static final int ssdk_sms_dialog_btn_sure = 2131822851;
    public static final int ssdk_sms_dialog_btn_wait = 2131822852;
    public static final int ssdk_sms_dialog_close_identify_page = 2131822853;
    public static final int ssdk_sms_dialog_confirm_des = 2131822854;
    public static final int ssdk_sms_dialog_confirm_title = 2131822855;
    public static final int ssdk_sms_dialog_error_code = 2131822856;
    public static final int ssdk_sms_dialog_error_des = 2131822857;
    /**
     * The ten ssdk_sms_dialog_error_desc_ entries run from suffix 100 at 2131822858 to suffix 109
     * at 2131822867. So desc_n = 2131822758 + n here, for example 2131822758 + 104 = 2131822862.
     * All suffixes have three digits, so text order matches number order. The formula still holds
     * only for these values.
     */
    public static final int ssdk_sms_dialog_error_desc_100 = 2131822858;
    public static final int ssdk_sms_dialog_error_desc_101 = 2131822859;
    public static final int ssdk_sms_dialog_error_desc_102 = 2131822860;
    public static final int ssdk_sms_dialog_error_desc_103 = 2131822861;
    public static final int ssdk_sms_dialog_error_desc_104 = 2131822862;
    public static final int ssdk_sms_dialog_error_desc_105 = 2131822863;
    public static final int ssdk_sms_dialog_error_desc_106 = 2131822864;
    public static final int ssdk_sms_dialog_error_desc_107 = 2131822865;
    public static final int ssdk_sms_dialog_error_desc_108 = 2131822866;
    public static final int ssdk_sms_dialog_error_desc_109 = 2131822867;
    public static final int ssdk_sms_dialog_error_title = 2131822868;
    public static final int ssdk_sms_dialog_login_success = 2131822869;
    public static final int ssdk_sms_dialog_net_error = 2131822870;
    public static final int ssdk_sms_dialog_send_success = 2131822871;
    public static final int ssdk_sms_dialog_smart_dec = 2131822872;
    public static final int ssdk_sms_dialog_smart_title = 2131822873;
    public static final int ssdk_sms_dialog_system_error = 2131822874;
    public static final int ssdk_sms_dialog_voice_text = 2131822875;
    public static final int ssdk_sms_input_code_hint = 2131822876;
    public static final int ssdk_sms_input_phone_hint = 2131822877;
    public static final int ssdk_sms_input_voice_code = 2131822878;
    public static final int ssdk_sms_login = 2131822879;
    public static final int ssdk_sms_phone = 2131822880;
    public static final int ssdk_sms_send_again = 2131822881;
    public static final int ssdk_sms_top_identify_text = 2131822882;
    public static final int ssdk_sms_top_text = 2131822883;
    public static final int ssdk_sms_zone = 2131822884;
    public static final int ssdk_sohumicroblog = 2131822885;
    public static final int ssdk_sohusuishenkan = 2131822886;
    public static final int ssdk_symbol_ellipsis = 2131822887;
    public static final int ssdk_telecom = 2131822888;
    public static final int ssdk_telegram = 2131822889;
    public static final int ssdk_telegram_client_inavailable = 2131822890;
    public static final int ssdk_tencentweibo = 2131822891;
    public static final int ssdk_tumblr = 2131822892;
    public static final int ssdk_twitter = 2131822893;
    public static final int ssdk_use_login_button = 2131822894;
    public static final int ssdk_vkontakte = 2131822895;
    public static final int ssdk_website = 2131822896;
    public static final int ssdk_wechat = 2131822897;
    public static final int ssdk_wechat_client_inavailable = 2131822898;
    public static final int ssdk_wechatfavorite = 2131822899;
    public static final int ssdk_wechatmoments = 2131822900;
    public static final int ssdk_weibo_oauth_regiseter = 2131822901;
    public static final int ssdk_weibo_upload_content = 2131822902;
    public static final int ssdk_whatsapp = 2131822903;
    public static final int ssdk_whatsapp_client_inavailable = 2131822904;
    public static final int ssdk_yixin = 2131822905;
    public static final int ssdk_yixin_client_inavailable = 2131822906;
    public static final int ssdk_yixinmoments = 2131822907;
    public static final int ssdk_youdao = 2131822908;
    public static final int ssdk_youtube = 2131822909;
    public static final int start = 2131822910;
    public static final int start_call_msg = 2131822911;
    public static final int start_chat = 2131822912;
    public static final int start_conversation = 2131822913;
    public static final int start_random_pk = 2131822914;
    public static final int start_video_live = 2131822915;
    public static final int start_video_live_multi = 2131822916;
    public static final int start_voice_live = 2131822917;
    public static final int status_bar_notification_info_overflow = 2131822918;
    /**
     * The eleven sticker_ entries are consecutive, 2131822919 to 2131822929. stickers follows at
     * 2131822930 because 's' after "sticker" sorts after '_'. sticker_gift_tips sits among the
     * others by spelling.
     */
    public static final int sticker_catglass = 2131822919;
    public static final int sticker_danshenwang = 2131822920;
    public static final int sticker_gift_tips = 2131822921;
    public static final int sticker_huahua = 2131822922;
    public static final int sticker_mengtutu = 2131822923;
    public static final int sticker_pighead = 2131822924;
    public static final int sticker_qicaimaomi = 2131822925;
    public static final int sticker_shengdangxiaonilu = 2131822926;
    public static final int sticker_shengdantiezhi = 2131822927;
    public static final int sticker_tianshi = 2131822928;
    public static final int sticker_tubaibai = 2131822929;
    public static final int stickers = 2131822930;
    public static final int stop = 2131822931;
    public static final int stop_record = 2131822932;
    public static final int string_top_up_tip = 2131822933;
    public static final int submit_success = 2131822934;
    public static final int sure = 2131822935;
    public static final int sure_buy = 2131822936;
    public static final int sure_charge = 2131822937;
    public static final int sure_leave_live_room = 2131822938;
    public static final int sure_to_use = 2131822939;
    public static final int sure_turn_off_lication = 2131822940;
    public static final int system = 2131822941;
    public static final int system_default_channel = 2131822942;
    public static final int tab_contact_tab_text = 2131822943;
    public static final int tab_conversation_tab_text = 2131822944;
    public static final int tab_profile_tab_text = 2131822945;
    public static final int take_photo = 2131822946;
    public static final int talents_verification = 2131822947;
    public static final int task = 2131822948;
    public static final int task_center = 2131822949;
    public static final int tcp_speed = 2131822950;
    public static final int terribly_sorry = 2131822951;
    public static final int test_custom_action = 2131822952;
    public static final int test_custom_message = 2131822953;
    public static final int text_close = 2131822954;
    public static final int text_expend = 2131822955;
    public static final int think_again = 2131822956;
    public static final int this_round = 2131822957;
    public static final int three_medal = 2131822958;
    public static final int time = 2131822959;
    public static final int time_end = 2131822960;
    public static final int time_reduce = 2131822961;
    public static final int time_reduce_1 = 2131822962;
    public static final int time_reset = 2131822963;
    public static final int tip_diamond_not_enough = 2131822964;
    public static final int tips_empty_group_member = 2131822965;
    public static final int tips_empty_group_type = 2131822966;
    public static final int to_change_into = 2131822967;
    public static final int tobe_fans_tip = 2131822968;
    public static final int today_again = 2131822969;
    public static final int today_contribute = 2131822970;
    public static final int toggle_player = 2131822971;
    public static final int toggle_ratio = 2131822972;
    public static final int toggle_render = 2131822973;
    public static final int tool = 2131822974;
    public static final int tool_zoom_out = 2131822975;
    public static final int top_one_prefix = 2131822976;
    public static final int total = 2131822977;
    public static final int total_receive = 2131822978;
    public static final int tracks = 2131822979;
    public static final int transfer_successfully = 2131822980;
    public static final int try_later = 2131822981;
    public static final int try_listen = 2131822982;
    /**
     * Fifteen turntable_ entries fill 2131822983 to 2131822997. The four with a capital after the
     * prefix (NoOpenTips, Paper, Rock, Scissors) come first because capitals have smaller codes
     * than lowercase letters. Then turntable_add and the rest follow.
     */
    public static final int turntable_NoOpenTips = 2131822983;
    public static final int turntable_Paper = 2131822984;
    public static final int turntable_Rock = 2131822985;
    public static final int turntable_Scissors = 2131822986;
    public static final int turntable_add = 2131822987;
    public static final int turntable_custom = 2131822988;
    public static final int turntable_default = 2131822989;
    public static final int turntable_edit = 2131822990;
    public static final int turntable_icon = 2131822991;
    public static final int turntable_limit = 2131822992;
    public static final int turntable_number = 2131822993;
    public static final int turntable_option = 2131822994;
    public static final int turntable_result = 2131822995;
    public static final int turntable_save = 2131822996;
    public static final int turntable_title = 2131822997;
    public static final int typing = 2131822998;
    /**
     * The five ucrop_ entries are consecutive, 2131822999 to 2131823003. ucrop_label_edit_photo
     * and ucrop_label_original are adjacent, and ucrop_mutate_exception_hint comes last because
     * 'u' sorts after 'e'.
     */
    public static final int ucrop_error_input_data_is_absent = 2131822999;
    public static final int ucrop_label_edit_photo = 2131823000;
    public static final int ucrop_label_original = 2131823001;
    public static final int ucrop_menu_crop = 2131823002;
    public static final int ucrop_mutate_exception_hint = 2131823003;
    public static final int un_download = 2131823004;
    public static final int un_follow = 2131823005;
    public static final int unblock_black = 2131823006;
    public static final int understand_more = 2131823007;
    public static final int unfilled = 2131823008;
    public static final int unique_nickname = 2131823009;
    public static final int unlock_item = 2131823010;
    public static final int unlock_item_to_be = 2131823011;
    public static final int unread = 2131823012;
    public static final int unsupported_message = 2131823013;
    public static final int update_immediately = 2131823014;
    public static final int upload = 2131823015;
    public static final int upload_icon_tip = 2131823016;
    /**
     * Sixteen user_ entries span 2131823017 to 2131823032. uset_info_tip follows at 2131823033
     * because "user" sorts before "uset" ('r' 114 against 't' 116). The six user_info names sit
     * together at 2131823020 to 2131823025.
     */
    public static final int user_dressing_up = 2131823017;
    public static final int user_edit_voice_signature = 2131823018;
    public static final int user_id = 2131823019;
    public static final int user_info = 2131823020;
    public static final int user_info_avater_title = 2131823021;
    public static final int user_info_cruelly = 2131823022;
    public static final int user_info_error = 2131823023;
    public static final int user_info_know = 2131823024;
    public static final int user_info_title = 2131823025;
    public static final int user_medal_all = 2131823026;
    public static final int user_medal_online = 2131823027;
    public static final int user_rank = 2131823028;
    public static final int user_rank_rich = 2131823029;
    public static final int user_rank_talent = 2131823030;
    public static final int user_sign = 2131823031;
    public static final int user_voice_room = 2131823032;
    public static final int uset_info_tip = 2131823033;
    public static final int v_cache = 2131823034;
    public static final int value_gift_bag = 2131823035;
    public static final int vdec = 2131823036;
    public static final int verification_avatar_tip = 2131823037;
    public static final int verification_code = 2131823038;
    public static final int verification_code_send = 2131823039;
    public static final int version_latest = 2131823040;
    public static final int version_update_title = 2131823041;
    /**
     * video and its 86 video_ extensions fill 2131823042 to 2131823128, because 2131823128 −
     * 2131823042 + 1 = 87. It is the largest run in the last part of the class, and no value in it
     * is skipped.
     */
    public static final int video = 2131823042;
    public static final int video_all_class = 2131823043;
    public static final int video_call = 2131823044;
    public static final int video_choose_class = 2131823045;
    public static final int video_choose_music = 2131823046;
    public static final int video_class = 2131823047;
    public static final int video_comment = 2131823048;
    public static final int video_comment_cannot_self = 2131823049;
    public static final int video_comment_collapsed = 2131823050;
    public static final int video_comment_expand = 2131823051;
    public static final int video_comment_reply = 2131823052;
    public static final int video_comment_reply_2 = 2131823053;
    public static final int video_cover_img_failed = 2131823054;
    public static final int video_cut_tip = 2131823055;
    public static final int video_delete = 2131823056;
    public static final int video_download_failed = 2131823057;
    public static final int video_download_success = 2131823058;
    public static final int video_edit_clear = 2131823059;
    public static final int video_edit_cover = 2131823060;
    public static final int video_edit_cover_tip = 2131823061;
    public static final int video_edit_cut = 2131823062;
    public static final int video_edit_cut_tip = 2131823063;
    public static final int video_edit_cut_tip_2 = 2131823064;
    public static final int video_edit_delete_music = 2131823065;
    public static final int video_edit_exit = 2131823066;
    public static final int video_edit_exit_1 = 2131823067;
    public static final int video_edit_filter = 2131823068;
    public static final int video_edit_origin = 2131823069;
    public static final int video_edit_status_error = 2131823070;
    public static final int video_exit = 2131823071;
    public static final int video_generate_failed = 2131823072;
    public static final int video_generate_success = 2131823073;
    public static final int video_give_up_pub = 2131823074;
    public static final int video_link_mic = 2131823075;
    public static final int video_live_time_day = 2131823076;
    public static final int video_live_time_title = 2131823077;
    public static final int video_local = 2131823078;
    public static final int video_music_favorite = 2131823079;
    public static final int video_music_hot = 2131823080;
    public static final int video_music_ware = 2131823081;
    public static final int video_my_video = 2131823082;
    public static final int video_no_comment = 2131823083;
    public static final int video_no_local = 2131823084;
    public static final int video_no_more_video = 2131823085;
    public static final int video_no_video_home_1 = 2131823086;
    public static final int video_no_video_home_2 = 2131823087;
    public static final int video_no_video_home_3 = 2131823088;
    public static final int video_process_1 = 2131823089;
    public static final int video_process_2 = 2131823090;
    public static final int video_process_cancel = 2131823091;
    public static final int video_process_failed = 2131823092;
    public static final int video_pub = 2131823093;
    public static final int video_pub_des_tip = 2131823094;
    public static final int video_pub_failed = 2131823095;
    public static final int video_pub_ing = 2131823096;
    public static final int video_pub_pub = 2131823097;
    public static final int video_pub_save = 2131823098;
    public static final int video_pub_success = 2131823099;
    public static final int video_pub_success_2 = 2131823100;
    public static final int video_re_record = 2131823101;
    public static final int video_record_audio_failed = 2131823102;
    public static final int video_record_camera = 2131823103;
    public static final int video_record_camera_failed = 2131823104;
    public static final int video_record_delete_last = 2131823105;
    public static final int video_record_failed = 2131823106;
    public static final int video_record_flash = 2131823107;
    /**
     * video_record_speed_1 to video_record_speed_5 are consecutive, 2131823108 to 2131823112. So
     * speed_n = 2131823107 + n holds here for n = 1 to 5. Code that selects a speed by number
     * still depends on that layout, which an added name could shift.
     */
    public static final int video_record_speed_1 = 2131823108;
    public static final int video_record_speed_2 = 2131823109;
    public static final int video_record_speed_3 = 2131823110;
    public static final int video_record_speed_4 = 2131823111;
    public static final int video_record_speed_5 = 2131823112;
    public static final int video_record_tip_2 = 2131823113;
    public static final int video_record_tip_3 = 2131823114;
    public static final int video_record_tip_4 = 2131823115;
    public static final int video_record_tip_5 = 2131823116;
    public static final int video_report_submit = 2131823117;
    public static final int video_report_tip_1 = 2131823118;
    public static final int video_report_tip_2 = 2131823119;
    public static final int video_report_tip_3 = 2131823120;
    public static final int video_report_tip_4 = 2131823121;
    public static final int video_report_tip_6 = 2131823122;
    public static final int video_say_something = 2131823123;
    public static final int video_scroll_top = 2131823124;
    public static final int video_search_music = 2131823125;
    public static final int video_success_save_to_photo = 2131823126;
    public static final int video_use = 2131823127;
    public static final int video_use_video = 2131823128;
    public static final int view_original_image = 2131823129;
    public static final int viewers = 2131823130;
    public static final int visitors_tip = 2131823131;
    public static final int visitors_title1 = 2131823132;
    public static final int visitors_title3 = 2131823133;
    public static final int vj_label = 2131823134;
    public static final int vj_wish = 2131823135;
    public static final int vj_wish_title = 2131823136;
    /**
     * Fourteen voice_ entries span 2131823137 to 2131823150. voice_invite is followed by
     * voice_invite_accepted, voice_invite_fans, voice_invite_success, voice_invite_title and
     * voice_invite_title2. voice_invited comes after all of them because 'd' sorts after '_'.
     */
    public static final int voice_call = 2131823137;
    public static final int voice_invite = 2131823138;
    public static final int voice_invite_accepted = 2131823139;
    public static final int voice_invite_fans = 2131823140;
    public static final int voice_invite_success = 2131823141;
    public static final int voice_invite_title = 2131823142;
    public static final int voice_invite_title2 = 2131823143;
    public static final int voice_invited = 2131823144;
    public static final int voice_live = 2131823145;
    public static final int voice_live_end = 2131823146;
    public static final int voice_mute_off = 2131823147;
    public static final int voice_mute_on = 2131823148;
    public static final int voice_room = 2131823149;
    public static final int voice_seat_on_fail = 2131823150;
    public static final int wait = 2131823151;
    public static final int wait_for_accept_pk = 2131823152;
    public static final int wait_please = 2131823153;
    public static final int waiting_list = 2131823154;
    /**
     * The seven wallet entries are consecutive, 2131823155 to 2131823161: wallet, wallet_income,
     * then wallet_tip_1 to wallet_tip_5. Here wallet_tip_n = 2131823156 + n, for example
     * 2131823156 + 3 = 2131823159.
     */
    public static final int wallet = 2131823155;
    public static final int wallet_income = 2131823156;
    public static final int wallet_tip_1 = 2131823157;
    public static final int wallet_tip_2 = 2131823158;
    public static final int wallet_tip_3 = 2131823159;
    public static final int wallet_tip_4 = 2131823160;
    public static final int wallet_tip_5 = 2131823161;
    public static final int want_lottery = 2131823162;
    public static final int welcome_live = 2131823163;
    public static final int welcome_live_secretary = 2131823164;
    public static final int welcome_title = 2131823165;
    public static final int win_coins = 2131823166;
    public static final int win_ruby = 2131823167;
    public static final int win_silver = 2131823168;
    public static final int win_this_round = 2131823169;
    public static final int winner_strek_record = 2131823170;
    /**
     * The six wish_ entries fill 2131823171 to 2131823176. wish_user_no and wish_user_title are
     * adjacent and close the group. withdraw then follows at 2131823177 because "wit" sorts after
     * "wis".
     */
    public static final int wish_default = 2131823171;
    public static final int wish_num_ed_hint = 2131823172;
    public static final int wish_tips = 2131823173;
    public static final int wish_title = 2131823174;
    public static final int wish_user_no = 2131823175;
    public static final int wish_user_title = 2131823176;
    public static final int withdraw = 2131823177;
    public static final int withdraw_message = 2131823178;
    public static final int withdraw_message_other = 2131823179;
    public static final int withdraw_message_you = 2131823180;
    /**
     * ya_ya_name (2131823181) precedes the five yaya_ names (2131823182 to 2131823186) because the
     * third character compares as '_' (95) against 'y' (121). Both spellings are used as they
     * stand.
     */
    public static final int ya_ya_name = 2131823181;
    public static final int yaya_noble = 2131823182;
    public static final int yaya_official_title = 2131823183;
    public static final int yaya_platform_norms = 2131823184;
    public static final int yaya_secretary = 2131823185;
    public static final int yaya_store = 2131823186;
    public static final int year = 2131823187;
    public static final int yesterday = 2131823188;
    /**
     * Holds the largest value in the class, 2131823189. Counting from FILE_PROVIDER, 2131823189 −
     * 2131820544 + 1 = 2646 values lie in the span, and 2638 fields are declared, matching the
     * eight skipped values. No field shares a value with another, because the values strictly
     * increase.
     */
    public static final int you_not_noble = 2131823189;

    /**
     * The only constructor is private and empty, so no code outside this class can create an
     * instance. Combined with final on the class, this leaves the static fields as the sole way to
     * use it.
     */
    private R$string() {
    }
}
