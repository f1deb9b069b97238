/*
 * Holds named int constants whose fixed positive values rise in declaration order from 2130837506
 * to 2130837534. Every field is static final with a literal initializer, so the Java compiler
 * copies its value into each class that reads it. An edited value reaches only the code that is
 * recompiled.
 */
package app.res;

public final class AnimatorRes {

    public static final int design_appbar_state_list_animator = 2130837506;
    public static final int design_fab_hide_motion_spec = 2130837507;
    public static final int design_fab_show_motion_spec = 2130837508;
    /**
     * Numbering is not contiguous: design_fab_show_motion_spec is 2130837508 and this constant is
     * 2130837517, nine higher. A value therefore cannot be worked out by counting lines from an
     * earlier one.
     */
    public static final int linear_indeterminate_line1_head_interpolator = 2130837517;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837518;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837519;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837520;
    public static final int mtrl_btn_state_list_anim = 2130837522;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837523;
    public static final int mtrl_card_state_list_anim = 2130837524;
    public static final int mtrl_chip_state_list_anim = 2130837525;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837526;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837527;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837528;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837529;
    public static final int mtrl_extended_fab_state_list_animator = 2130837530;
    public static final int mtrl_fab_hide_motion_spec = 2130837531;
    public static final int mtrl_fab_show_motion_spec = 2130837532;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837533;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837534;
}
