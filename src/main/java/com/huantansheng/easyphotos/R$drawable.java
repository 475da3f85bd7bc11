/*
 * Holds one int constant per drawable name, so code can refer to a drawable by a named field
 * instead of a literal number. Each field is static final with a literal initializer, which makes
 * it a compile-time constant that the Java compiler copies into every class that reads it. Those
 * reading classes keep the old number until they are recompiled. The values rise strictly from the
 * first field to the last, so no two names share a value, and the class has no other state and no
 * methods to call.
 */
package com.huantansheng.easyphotos;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated, and all 162 fields are read statically as R$drawable.name.
 */
public final class R$drawable {
    /**
     * Because these are constant expressions, they can appear as case labels in a switch, and two
     * names can be compared with == on their int values; a value read from anywhere else should be
     * matched against these fields, not against copied literals.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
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
    /**
     * abc_switch_thumb_material is 2131230792, three above
     * abc_spinner_textfield_background_material at 2131230789, so names that sit next to each
     * other need not have consecutive values; never compute one field's value by adding an offset
     * to another.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * Another break in the sequence: abc_text_cursor_material above is 2131230796 and this one is
     * 2131230800, a step of four rather than one.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * avd_hide_password and avd_show_password are consecutive values, 2131230806 and 2131230807,
     * but that adjacency is not a rule to rely on when choosing between them.
     */
    public static final int avd_hide_password = 2131230806;
    public static final int avd_show_password = 2131230807;
    /**
     * The names ending in _easy_photos form their own group, 2131230809 to 2131230819 here, and
     * keep the same suffix in the later ic_ and progress_bar groups; code that lists or filters
     * them by name must match the suffix exactly.
     */
    public static final int bg_dialog_album_items_background_easy_photos = 2131230809;
    public static final int bg_dialog_loading_easy_photos = 2131230810;
    public static final int bg_menu_done_easy_photos = 2131230811;
    public static final int bg_second_level_menu_easy_photos = 2131230812;
    public static final int bg_seek_bar_alpha_easy_photos = 2131230813;
    public static final int bg_select_false_easy_photos = 2131230814;
    public static final int bg_select_false_unable_easy_photos = 2131230815;
    public static final int bg_select_true_easy_photos = 2131230816;
    public static final int bg_selected_frame_easy_photos = 2131230817;
    public static final int bg_selected_frame_puzzle_easy_photos = 2131230818;
    public static final int bg_text_sticker_editor_easy_photos = 2131230819;
    /**
     * The btn_checkbox_ and btn_radio_ fields run without gaps from 2131230820 to 2131230827,
     * pairing each steady-state name with a name ending in _animation.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230820;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230821;
    public static final int btn_checkbox_unchecked_mtrl = 2131230822;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230823;
    public static final int btn_radio_off_mtrl = 2131230824;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230825;
    public static final int btn_radio_on_mtrl = 2131230826;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230827;
    /**
     * The design_ fields end at 2131230833, and the next field, ic_album_item_choose_easy_photos,
     * jumps to 2131230919, a difference of 86, which again shows that order in this class is not a
     * count.
     */
    public static final int design_bottom_navigation_item_background = 2131230828;
    public static final int design_fab_background = 2131230829;
    public static final int design_ic_visibility = 2131230830;
    public static final int design_ic_visibility_off = 2131230831;
    public static final int design_password_eye = 2131230832;
    public static final int design_snackbar_background = 2131230833;
    /**
     * These ic_ fields mixing arrows, camera, clear and color names still ascend within
     * themselves, from 2131230919 up to 2131230964 at the end of this run.
     */
    public static final int ic_album_item_choose_easy_photos = 2131230919;
    public static final int ic_album_items_name_easy_photos = 2131230920;
    public static final int ic_arrow_back_easy_photos = 2131230921;
    public static final int ic_arrow_down_easy_photos = 2131230922;
    public static final int ic_arrow_up_easy_photos = 2131230923;
    /**
     * The color-named ic_ fields are not contiguous: ic_clear_easy_photos at 2131230935 sits
     * between ic_camera_easy_photos at 2131230934 and ic_cyan_easy_photos at 2131230937, and
     * 2131230936 has no field here.
     */
    public static final int ic_black_easy_photos = 2131230932;
    public static final int ic_blue_easy_photos = 2131230933;
    public static final int ic_camera_easy_photos = 2131230934;
    public static final int ic_clear_easy_photos = 2131230935;
    public static final int ic_cyan_easy_photos = 2131230937;
    /**
     * ic_delete_easyy_photos carries a doubled y in its name; any reference must use that exact
     * spelling, since a field named ic_delete_easy_photos does not exist in this class.
     */
    public static final int ic_delete_easyy_photos = 2131230938;
    public static final int ic_edit_easy_photos = 2131230939;
    public static final int ic_gray_easy_photos = 2131230940;
    public static final int ic_green_easy_photos = 2131230941;
    /**
     * The four ic_mtrl_ fields, 2131230945 to 2131230948, sit between the easy_photos icons rather
     * than next to the mtrl_ group lower down, because fields are ordered by name, and values rise
     * with that order.
     */
    public static final int ic_mtrl_checked_circle = 2131230945;
    public static final int ic_mtrl_chip_checked_black = 2131230946;
    public static final int ic_mtrl_chip_checked_circle = 2131230947;
    public static final int ic_mtrl_chip_close_circle = 2131230948;
    public static final int ic_notifications_easy_photos = 2131230949;
    public static final int ic_orange_easy_photos = 2131230950;
    public static final int ic_play_easy_photos = 2131230951;
    public static final int ic_purple_easy_photos = 2131230952;
    public static final int ic_puzzle_corner_easy_photos = 2131230953;
    public static final int ic_puzzle_flip_easy_photos = 2131230954;
    public static final int ic_puzzle_mirror_easy_photos = 2131230955;
    public static final int ic_puzzle_padding_easy_photos = 2131230956;
    public static final int ic_puzzle_replace_easy_photos = 2131230957;
    public static final int ic_puzzle_rotate_easy_photos = 2131230958;
    public static final int ic_red_easy_photos = 2131230959;
    public static final int ic_selector_easy_photos = 2131230960;
    public static final int ic_selector_true_easy_photos = 2131230961;
    public static final int ic_settings_easy_photos = 2131230962;
    public static final int ic_white_easy_photos = 2131230963;
    /**
     * ic_yelow_easy_photos is spelled with one l, and callers must match it exactly; at 2131230964
     * it is the highest value of the ic_ group.
     */
    public static final int ic_yelow_easy_photos = 2131230964;
    /**
     * The mtrl_ fields start at 2131231182, 218 above the previous field at 2131230964, and then
     * run without gaps through notify_panel_notification_icon_bg at 2131231203.
     */
    public static final int mtrl_dialog_background = 2131231182;
    public static final int mtrl_dropdown_arrow = 2131231183;
    public static final int mtrl_ic_arrow_drop_down = 2131231184;
    public static final int mtrl_ic_arrow_drop_up = 2131231185;
    public static final int mtrl_ic_cancel = 2131231186;
    public static final int mtrl_ic_error = 2131231187;
    public static final int mtrl_popupmenu_background = 2131231188;
    public static final int mtrl_popupmenu_background_dark = 2131231189;
    public static final int mtrl_tabs_default_indicator = 2131231190;
    public static final int navigation_empty_icon = 2131231191;
    /**
     * The notification_ fields span 2131231192 to 2131231202, with _normal, _pressed and _low
     * variants as separate constants; choosing a variant means picking the matching field, since
     * no value is derived from another.
     */
    public static final int notification_action_background = 2131231192;
    public static final int notification_bg = 2131231193;
    public static final int notification_bg_low = 2131231194;
    public static final int notification_bg_low_normal = 2131231195;
    public static final int notification_bg_low_pressed = 2131231196;
    public static final int notification_bg_normal = 2131231197;
    public static final int notification_bg_normal_pressed = 2131231198;
    public static final int notification_icon_background = 2131231199;
    public static final int notification_template_icon_bg = 2131231200;
    public static final int notification_template_icon_low_bg = 2131231201;
    public static final int notification_tile_bg = 2131231202;
    public static final int notify_panel_notification_icon_bg = 2131231203;
    /**
     * progress_bar_easy_photos is 2131231205, two above the previous field, so 2131231204 is not
     * named in this class.
     */
    public static final int progress_bar_easy_photos = 2131231205;
    /**
     * test_custom_background is the only test_ name here; at 2131231299 it is 94 above
     * progress_bar_easy_photos, and the three names after it run consecutively to 2131231302.
     */
    public static final int test_custom_background = 2131231299;
    public static final int thumb_seek_bar_alpha_easy_photos = 2131231300;
    public static final int tooltip_frame_dark = 2131231301;
    public static final int tooltip_frame_light = 2131231302;

    /**
     * Private and empty so no instance is ever made; the class only serves as a namespace for the
     * constants above.
     */
    private R$drawable() {
    }
}
