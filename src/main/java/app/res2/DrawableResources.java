/*
 * Holds 221 public static final int constants and nothing else. The values climb by one per field,
 * from 2131230727 to 2131230947, with the fields sorted by name in character-code order, so an
 * underscore sorts before any lowercase letter. No value repeats, and none falls in the animation
 * range or equals the menu constant. As compile-time constants they are inlined into the classes
 * that read them, so edits reach those callers only on recompilation. Inserting a field at its
 * sorted position while keeping the run consecutive would shift every later value by one.
 */
package app.res2;

/**
 * Final, with only the implicit public no-argument constructor and no instance fields; every
 * member is a constant read through the class name.
 */
public final class DrawableResources {
  /**
   * First value of the run: any other field's value minus 2131230727 gives its zero-based position
   * in name order, for example 2131230843 - 2131230727 = 116 for gradient_1fun.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  /**
   * The two abc_btn_check_to_on_mtrl_ fields sit side by side at 2131230732 and 2131230733
   * because, after the shared prefix, their suffixes 000 and 015 compare character by character.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  /**
   * The suffixes 00001 and 00012 sort by character, not by numeric value; here the two orders
   * agree, giving 2131230740 and 2131230741.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  /**
   * The abc_ic_ names form thirteen consecutive values, from 2131230748 here through
   * abc_ic_voice_search_api_material at 2131230760.
   */
  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_voice_search_api_material = 2131230760;

  /**
   * Each holo dark/light pair keeps dark first because d sorts before l, so the light value is the
   * dark value plus one, as with 2131230761 and 2131230762 here.
   */
  public static final int abc_item_background_holo_dark = 2131230761;

  public static final int abc_item_background_holo_light = 2131230762;

  public static final int abc_list_divider_material = 2131230763;

  public static final int abc_list_divider_mtrl_alpha = 2131230764;

  public static final int abc_list_focused_holo = 2131230765;

  public static final int abc_list_longpressed_holo = 2131230766;

  public static final int abc_list_pressed_holo_dark = 2131230767;

  public static final int abc_list_pressed_holo_light = 2131230768;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

  public static final int abc_list_selector_background_transition_holo_light = 2131230770;

  public static final int abc_list_selector_disabled_holo_dark = 2131230771;

  public static final int abc_list_selector_disabled_holo_light = 2131230772;

  public static final int abc_list_selector_holo_dark = 2131230773;

  public static final int abc_list_selector_holo_light = 2131230774;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

  public static final int abc_popup_background_mtrl_mult = 2131230776;

  /**
   * The three abc_ratingbar_ fields take 2131230777 to 2131230779 in the order indicator,
   * material, small, matching their first differing letters i, m and s.
   */
  public static final int abc_ratingbar_indicator_material = 2131230777;

  public static final int abc_ratingbar_material = 2131230778;

  public static final int abc_ratingbar_small_material = 2131230779;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

  public static final int abc_seekbar_thumb_material = 2131230785;

  public static final int abc_seekbar_tick_mark_material = 2131230786;

  public static final int abc_seekbar_track_material = 2131230787;

  public static final int abc_spinner_mtrl_am_alpha = 2131230788;

  public static final int abc_spinner_textfield_background_material = 2131230789;

  public static final int abc_star_black_48dp = 2131230790;

  public static final int abc_star_half_black_48dp = 2131230791;

  public static final int abc_switch_thumb_material = 2131230792;

  public static final int abc_switch_track_mtrl_alpha = 2131230793;

  public static final int abc_tab_indicator_material = 2131230794;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

  /**
   * abc_text_cursor_material at 2131230796 precedes the abc_textfield_ names at 2131230800 onward
   * because the underscore after text (code 95) sorts before f (code 102).
   */
  public static final int abc_text_cursor_material = 2131230796;

  public static final int abc_text_select_handle_left_mtrl = 2131230797;

  public static final int abc_text_select_handle_middle_mtrl = 2131230798;

  public static final int abc_text_select_handle_right_mtrl = 2131230799;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

  public static final int abc_textfield_default_mtrl_alpha = 2131230801;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

  public static final int abc_textfield_search_material = 2131230804;

  public static final int abc_vector_test = 2131230805;

  public static final int avd_hide_password = 2131230806;

  public static final int avd_show_password = 2131230807;

  /**
   * The btn_ group spans 2131230808 to 2131230815: each _mtrl name comes one below its matching
   * _to_ name, since m sorts before t, for example 2131230808 and 2131230809.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230808;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230809;

  public static final int btn_checkbox_unchecked_mtrl = 2131230810;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230811;

  public static final int btn_radio_off_mtrl = 2131230812;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230813;

  public static final int btn_radio_on_mtrl = 2131230814;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230815;

  public static final int common_full_open_on_phone = 2131230816;

  /**
   * The common_google_signin_btn_ block spans eighteen values, 2131230817 to 2131230834: nine
   * icon_ names, then nine text_ names with the same suffixes in the same order, so each text_
   * value is its icon_ counterpart plus nine, as 2131230817 and 2131230826.
   */
  public static final int common_google_signin_btn_icon_dark = 2131230817;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230818;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230819;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230820;

  public static final int common_google_signin_btn_icon_disabled = 2131230821;

  public static final int common_google_signin_btn_icon_light = 2131230822;

  public static final int common_google_signin_btn_icon_light_focused = 2131230823;

  public static final int common_google_signin_btn_icon_light_normal = 2131230824;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230825;

  public static final int common_google_signin_btn_text_dark = 2131230826;

  public static final int common_google_signin_btn_text_dark_focused = 2131230827;

  public static final int common_google_signin_btn_text_dark_normal = 2131230828;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230829;

  public static final int common_google_signin_btn_text_disabled = 2131230830;

  public static final int common_google_signin_btn_text_light = 2131230831;

  public static final int common_google_signin_btn_text_light_focused = 2131230832;

  public static final int common_google_signin_btn_text_light_normal = 2131230833;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230834;

  /**
   * The six design_ fields run from 2131230835 to 2131230840; design_ic_visibility_off directly
   * follows design_ic_visibility because a name that is a prefix of another sorts first.
   */
  public static final int design_bottom_navigation_item_background = 2131230835;

  public static final int design_fab_background = 2131230836;

  public static final int design_ic_visibility = 2131230837;

  public static final int design_ic_visibility_off = 2131230838;

  public static final int design_password_eye = 2131230839;

  public static final int design_snackbar_background = 2131230840;

  public static final int googleg_disabled_color_18 = 2131230841;

  public static final int googleg_standard_color_18 = 2131230842;

  /**
   * The six gradient_ fields take 2131230843 to 2131230848; the digits in the names do not equal
   * offsets, since gradient_3fun sits at 2131230844, one after gradient_1fun.
   */
  public static final int gradient_1fun = 2131230843;

  public static final int gradient_3fun = 2131230844;

  public static final int gradient_4fun = 2131230845;

  public static final int gradient_5fun = 2131230846;

  public static final int gradient_6fun = 2131230847;

  public static final int gradient_7fun = 2131230848;

  public static final int ic_clock_black_24dp = 2131230849;

  public static final int ic_dashboard = 2131230850;

  public static final int ic_keyboard_black_24dp = 2131230851;

  public static final int ic_launcher_background = 2131230852;

  public static final int ic_launcher_foreground = 2131230853;

  /**
   * ic_mtrl_checked_circle precedes the three ic_mtrl_chip_ fields because checked and chip first
   * differ at their third letter, where e sorts before i.
   */
  public static final int ic_mtrl_checked_circle = 2131230854;

  public static final int ic_mtrl_chip_checked_black = 2131230855;

  public static final int ic_mtrl_chip_checked_circle = 2131230856;

  public static final int ic_mtrl_chip_close_circle = 2131230857;

  public static final int ic_search_black_24dp = 2131230858;

  public static final int ic_share = 2131230859;

  /**
   * ico_fast_rewind at 2131230860 follows ic_share at 2131230859 because the underscore after ic
   * (code 95) sorts before o (code 111).
   */
  public static final int ico_fast_rewind = 2131230860;

  public static final int material_cursor_drawable = 2131230861;

  public static final int material_ic_calendar_black_24dp = 2131230862;

  public static final int material_ic_clear_black_24dp = 2131230863;

  public static final int material_ic_edit_black_24dp = 2131230864;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230865;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230866;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230867;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230868;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131230869;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131230870;

  /**
   * mmm falls between the material_ and mtrl_ names because its second letter m sorts after a and
   * before t.
   */
  public static final int mmm = 2131230871;

  public static final int mtrl_dialog_background = 2131230872;

  public static final int mtrl_dropdown_arrow = 2131230873;

  public static final int mtrl_ic_arrow_drop_down = 2131230874;

  public static final int mtrl_ic_arrow_drop_up = 2131230875;

  public static final int mtrl_ic_cancel = 2131230876;

  public static final int mtrl_ic_error = 2131230877;

  /**
   * mtrl_popupmenu_background_dark at 2131230879 directly follows mtrl_popupmenu_background
   * because the shorter name is a prefix of the longer.
   */
  public static final int mtrl_popupmenu_background = 2131230878;

  public static final int mtrl_popupmenu_background_dark = 2131230879;

  public static final int mtrl_tabs_default_indicator = 2131230880;

  public static final int navigation_empty_icon = 2131230881;

  /**
   * note1 and note2 (2131230882, 2131230883) precede the notification_ names because e sorts
   * before i at the fourth character; notify_panel_notification_icon_bg follows them at 2131230895
   * because y sorts after i at the sixth.
   */
  public static final int note1 = 2131230882;

  public static final int note2 = 2131230883;

  public static final int notification_action_background = 2131230884;

  public static final int notification_bg = 2131230885;

  public static final int notification_bg_low = 2131230886;

  public static final int notification_bg_low_normal = 2131230887;

  public static final int notification_bg_low_pressed = 2131230888;

  public static final int notification_bg_normal = 2131230889;

  public static final int notification_bg_normal_pressed = 2131230890;

  public static final int notification_icon_background = 2131230891;

  public static final int notification_template_icon_bg = 2131230892;

  public static final int notification_template_icon_low_bg = 2131230893;

  public static final int notification_tile_bg = 2131230894;

  public static final int notify_panel_notification_icon_bg = 2131230895;

  /**
   * The shoof_ names form the longest run, 41 fields from 2131230896 to 2131230936; the showf_
   * fields follow from 2131230937 because o sorts before w at the fourth character.
   */
  public static final int shoof_backy = 2131230896;

  public static final int shoof_bgbtn_r = 2131230897;

  public static final int shoof_big_paus = 2131230898;

  public static final int shoof_btn_circle = 2131230899;

  public static final int shoof_circl_img = 2131230900;

  public static final int shoof_circl_section = 2131230901;

  /**
   * shoof_circl_img and shoof_circl_section come before shoof_circle because the underscore sorts
   * before e; shoof_circle and its shoof_circle_ variants then fill 2131230902 to 2131230909.
   */
  public static final int shoof_circle = 2131230902;

  public static final int shoof_circle_border = 2131230903;

  public static final int shoof_circle_count_notify = 2131230904;

  public static final int shoof_circle_send = 2131230905;

  public static final int shoof_circle_them_myy = 2131230906;

  public static final int shoof_circle_theme = 2131230907;

  public static final int shoof_circle_toolbar_notify = 2131230908;

  public static final int shoof_circle_white = 2131230909;

  public static final int shoof_custom_seekbar_layout = 2131230910;

  public static final int shoof_go_back = 2131230911;

  public static final int shoof_gradient_0fun = 2131230912;

  public static final int shoof_gradient_2 = 2131230913;

  public static final int shoof_icon_bgbtn = 2131230914;

  public static final int shoof_likeicon = 2131230915;

  public static final int shoof_music_icons = 2131230916;

  public static final int shoof_mymenu = 2131230917;

  public static final int shoof_myskip_next = 2131230918;

  public static final int shoof_next_fast = 2131230919;

  public static final int shoof_notify_alarm = 2131230920;

  public static final int shoof_notify_call = 2131230921;

  /**
   * shoof_notifymsg at 2131230922 comes after shoof_notify_alarm and shoof_notify_call because the
   * underscore sorts before m.
   */
  public static final int shoof_notifymsg = 2131230922;

  public static final int shoof_pausee = 2131230923;

  public static final int shoof_pig_play = 2131230924;

  public static final int shoof_play_big = 2131230925;

  public static final int shoof_prev_icon = 2131230926;

  public static final int shoof_progress_ones = 2131230927;

  public static final int shoof_progress_twow = 2131230928;

  /**
   * shoof_progrssa follows the two shoof_progress_ fields because, after shoof_, the sixth
   * character e sorts before s.
   */
  public static final int shoof_progrssa = 2131230929;

  public static final int shoof_section_circle_them = 2131230930;

  public static final int shoof_sectionss_circle_them = 2131230931;

  public static final int shoof_seek_bar_drawable = 2131230932;

  /**
   * shoof_seek_bar_drawable at 2131230932 precedes shoof_seeka, since the underscore sorts before
   * a; shoof_seeka precedes shoof_seekab because it is a prefix of it.
   */
  public static final int shoof_seeka = 2131230933;

  public static final int shoof_seekab = 2131230934;

  public static final int shoof_share = 2131230935;

  public static final int shoof_singr = 2131230936;

  public static final int showf_bgbtn_l = 2131230937;

  public static final int showf_circl_fun = 2131230938;

  public static final int showf_default_job = 2131230939;

  public static final int skip_my_leftfun = 2131230940;

  public static final int song_name_drawable_fun = 2131230941;

  public static final int stack_over = 2131230942;

  public static final int test_custom_background = 2131230943;

  public static final int the_singer_person = 2131230944;

  public static final int thumby = 2131230945;

  public static final int tooltip_frame_dark = 2131230946;

  /**
   * Last value of the run: 2131230947 - 2131230727 = 220 steps, which together with the first
   * field gives 221 constants.
   */
  public static final int tooltip_frame_light = 2131230947;
}
