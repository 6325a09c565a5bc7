/*
 * Holds named int identifiers for animator and motion-spec entries as public static final fields,
 * which other code reads statically without any instance or call order. Most fields get inline
 * constant values. The last four are blank finals filled in the static block, so reads of them
 * happen at class initialization time instead of being copied into callers by the compiler.
 */
package app.ui.res;

/**
 * Final, so no subclass can add or shadow entries. Every value here lies from 2130837504 to
 * 2130837535, and each one is distinct.
 */
public final class AnimatorResources {
    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec = 2130837505;
    public static final int design_fab_show_motion_spec = 2130837506;
    public static final int linear_indeterminate_line1_head_interpolator = 2130837513;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837514;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837515;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837516;
    public static final int m3_btn_elevated_btn_state_list_anim = 2130837517;
    public static final int m3_btn_state_list_anim = 2130837518;
    public static final int m3_card_elevated_state_list_anim = 2130837519;
    public static final int m3_card_state_list_anim = 2130837520;
    public static final int m3_chip_state_list_anim = 2130837521;
    public static final int m3_elevated_chip_state_list_anim = 2130837522;
    public static final int mtrl_btn_state_list_anim = 2130837523;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837524;
    public static final int mtrl_card_state_list_anim = 2130837525;
    public static final int mtrl_chip_state_list_anim = 2130837526;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837527;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837528;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837529;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837530;
    public static final int mtrl_extended_fab_state_list_animator = 2130837531;
    /**
     * Declared without an initializer, so Java requires the static block below to assign it
     * exactly once. That also means it is not a constant variable and cannot serve as a switch
     * case label or annotation value.
     */
    public static final int mtrl_fab_hide_motion_spec;
    public static final int mtrl_fab_show_motion_spec;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // These four values, 2130837532 to 2130837535, continue the run after
        // mtrl_extended_fab_state_list_animator at 2130837531.
        mtrl_fab_hide_motion_spec = 2130837532;
        mtrl_fab_show_motion_spec = 2130837533;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837534;
        mtrl_fab_transformation_sheet_expand_spec = 2130837535;
    }
}
