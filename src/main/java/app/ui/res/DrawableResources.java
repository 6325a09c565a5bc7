/*
 * Maps names of drawable entries to int identifiers through public static final fields that other
 * code reads directly, with no instance, shared mutable state or required call order. Most fields
 * carry inline constant values, which the compiler copies into any class that reads them. Seven
 * fields are blank finals assigned in the static block at the end, so reads of those go through
 * the field at run time and make the JVM initialize this class first. Across both kinds of field,
 * the values are distinct and grow in the order the fields are declared.
 */
package app.ui.res;

/**
 * Final, so entries cannot be added or hidden through a subclass. Values run from 2131230729 on
 * the first field to 2131234636 on the last. That range does not overlap the 2130837504 to
 * 2130837535 span used by AnimatorResources in the same package.
 */
public final class DrawableResources {
    /**
     * An inline constant like this one is embedded as a literal in compiled callers, so changing
     * its number has no effect on those callers until they are recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;
    public static final int abc_action_bar_item_background_material = 2131230730;
    public static final int abc_btn_borderless_material = 2131230731;
    public static final int abc_btn_check_material = 2131230732;
    public static final int abc_btn_check_material_anim = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;
    public static final int abc_btn_colored_material = 2131230736;
    public static final int abc_btn_default_mtrl_shape = 2131230737;
    public static final int abc_btn_radio_material = 2131230738;
    public static final int abc_btn_radio_material_anim = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;
    public static final int abc_cab_background_internal_bg = 2131230744;
    public static final int abc_cab_background_top_material = 2131230745;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230746;
    public static final int abc_control_background_material = 2131230747;
    public static final int abc_dialog_material_background = 2131230748;
    public static final int abc_edit_text_material = 2131230749;
    public static final int abc_ic_ab_back_material = 2131230750;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;
    public static final int abc_ic_clear_material = 2131230752;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;
    public static final int abc_ic_go_search_api_material = 2131230754;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;
    public static final int abc_ic_menu_overflow_material = 2131230757;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;
    public static final int abc_ic_search_api_material = 2131230761;
    public static final int abc_ic_voice_search_api_material = 2131230762;
    public static final int abc_item_background_holo_dark = 2131230763;
    public static final int abc_item_background_holo_light = 2131230764;
    public static final int abc_list_divider_material = 2131230765;
    public static final int abc_list_divider_mtrl_alpha = 2131230766;
    public static final int abc_list_focused_holo = 2131230767;
    public static final int abc_list_longpressed_holo = 2131230768;
    public static final int abc_list_pressed_holo_dark = 2131230769;
    public static final int abc_list_pressed_holo_light = 2131230770;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
    public static final int abc_list_selector_background_transition_holo_light = 2131230772;
    public static final int abc_list_selector_disabled_holo_dark = 2131230773;
    public static final int abc_list_selector_disabled_holo_light = 2131230774;
    public static final int abc_list_selector_holo_dark = 2131230775;
    public static final int abc_list_selector_holo_light = 2131230776;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
    public static final int abc_popup_background_mtrl_mult = 2131230778;
    public static final int abc_ratingbar_indicator_material = 2131230779;
    public static final int abc_ratingbar_material = 2131230780;
    public static final int abc_ratingbar_small_material = 2131230781;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
    public static final int abc_seekbar_thumb_material = 2131230787;
    public static final int abc_seekbar_tick_mark_material = 2131230788;
    public static final int abc_seekbar_track_material = 2131230789;
    public static final int abc_spinner_mtrl_am_alpha = 2131230790;
    public static final int abc_spinner_textfield_background_material = 2131230791;
    public static final int abc_switch_thumb_material = 2131230794;
    public static final int abc_switch_track_mtrl_alpha = 2131230795;
    public static final int abc_tab_indicator_material = 2131230796;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
    public static final int abc_text_cursor_material = 2131230798;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_material = 2131230806;
    public static final int abc_vector_test = 2131230807;
    /**
     * Values are not contiguous across the class: abc_vector_test ends at 2131230807 and this
     * field starts at 2131231309. No entry's number can be worked out from its neighbour's, so
     * each must be read from its own field.
     */
    public static final int avd_hide_password = 2131231309;
    public static final int avd_show_password = 2131231310;
    public static final int btn_checkbox_checked_mtrl = 2131231485;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231486;
    public static final int btn_checkbox_unchecked_mtrl = 2131231487;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231488;
    public static final int btn_radio_off_mtrl = 2131231489;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231490;
    public static final int btn_radio_on_mtrl = 2131231491;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231492;
    public static final int design_fab_background = 2131231944;
    public static final int design_ic_visibility = 2131231945;
    public static final int design_ic_visibility_off = 2131231946;
    /**
     * Blank final that the static block fills with 2131231947, which falls between
     * design_ic_visibility_off at 2131231946 and design_snackbar_background at 2131231948 and
     * keeps the ascending order. Unlike its neighbours it is not a constant variable, so it cannot
     * appear as a switch case label or annotation element value.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131231948;
    public static final int ic_clock_black_24dp = 2131232846;
    public static final int ic_keyboard_black_24dp = 2131232853;
    public static final int ic_m3_chip_check = 2131232858;
    public static final int ic_m3_chip_checked_circle = 2131232859;
    public static final int ic_m3_chip_close = 2131232860;
    public static final int ic_mtrl_checked_circle = 2131232873;
    public static final int ic_mtrl_chip_checked_black = 2131232874;
    public static final int ic_mtrl_chip_checked_circle = 2131232875;
    public static final int ic_mtrl_chip_close_circle = 2131232876;
    public static final int m3_appbar_background = 2131233194;
    public static final int m3_popupmenu_background_overlay = 2131233195;
    public static final int m3_radiobutton_ripple = 2131233196;
    public static final int m3_selection_control_ripple = 2131233197;
    public static final int m3_tabs_background = 2131233198;
    public static final int m3_tabs_line_indicator = 2131233199;
    public static final int m3_tabs_rounded_line_indicator = 2131233200;
    public static final int m3_tabs_transparent_background = 2131233201;
    public static final int material_cursor_drawable = 2131233239;
    /**
     * Assigned 2131233246 in the static block. Together with material_ic_edit_black_24dp at
     * 2131233248, it interleaves with the inline material_ic_clear_black_24dp at 2131233247, so
     * inline and blank-final fields share one numbering run.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131233247;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131233249;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131233250;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131233251;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131233252;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131233253;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131233254;
    public static final int mtrl_dialog_background = 2131233423;
    /**
     * This field and the next take 2131233424 and 2131233425 from the static block. They fill the
     * run between mtrl_dialog_background at 2131233423 and mtrl_ic_arrow_drop_up at 2131233426.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131233426;
    /**
     * Assigned 2131233427 in the static block, one below mtrl_ic_error at 2131233428.
     */
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131233428;
    public static final int mtrl_navigation_bar_item_background = 2131233429;
    public static final int mtrl_popupmenu_background = 2131233430;
    public static final int mtrl_popupmenu_background_overlay = 2131233431;
    public static final int mtrl_tabs_default_indicator = 2131233432;
    /**
     * Its static-block value, 2131233555, lies between mtrl_tabs_default_indicator at 2131233432
     * and notification_action_background at 2131233631. No other field here takes a number in that
     * interval.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 2131233631;
    public static final int notification_bg = 2131233632;
    public static final int notification_bg_low = 2131233633;
    public static final int notification_bg_low_normal = 2131233634;
    public static final int notification_bg_low_pressed = 2131233635;
    public static final int notification_bg_normal = 2131233636;
    public static final int notification_bg_normal_pressed = 2131233637;
    public static final int notification_icon_background = 2131233638;
    public static final int notification_template_icon_bg = 2131233639;
    public static final int notification_template_icon_low_bg = 2131233640;
    public static final int notification_tile_bg = 2131233641;
    public static final int notify_panel_notification_icon_bg = 2131233643;
    public static final int test_custom_background = 2131234525;
    public static final int tooltip_frame_dark = 2131234635;
    /**
     * Last and highest value in the class, one above tooltip_frame_dark. The ascending order of
     * values matches declaration order all the way down to this field.
     */
    public static final int tooltip_frame_light = 2131234636;

    static {
        // Runs once, when the JVM first initializes the class, and must assign each of the seven
        // blank finals exactly once; leaving one out or assigning it twice is a compile error.
        // Another class reading one of these seven fields sees the assigned value, because that
        // field read itself triggers this initialization.
        design_password_eye = 2131231947;
        material_ic_calendar_black_24dp = 2131233246;
        material_ic_edit_black_24dp = 2131233248;
        mtrl_dropdown_arrow = 2131233424;
        mtrl_ic_arrow_drop_down = 2131233425;
        mtrl_ic_cancel = 2131233427;
        navigation_empty_icon = 2131233555;
    }
}
