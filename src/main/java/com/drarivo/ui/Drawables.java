/*
 * Holds int IDs for drawable resources: add icons, lock pattern cells and indicators, tag and
 * action button backgrounds, keypad keys, browser and search bar controls, loading frames, blue
 * buttons and music controls. Many images come as a group of normal, pressed or touched, and
 * sometimes disabled entries next to an entry whose name ends in selector, and each member of such
 * a group has its own ID. The class has no methods or mutable state, and each field is a
 * compile-time constant, so code that uses it holds a copied value that changes only when that
 * code is recompiled.
 */
package com.drarivo.ui;

/**
 * Drawable resource IDs.
 */
public final class Drawables {

    /**
     * Three add_circle entries, plain, grey and white, each a separate ID.
     */
    public final static int add_circle = 2130837504;
    public final static int add_circle_grey = 2130837505;
    public final static int add_circle_white = 2130837506;

    /**
     * Default, green and red point-area states are separate IDs, so showing another state means
     * using another of these constants.
     */
    public final static int indicator_code_lock_point_area_default_holo = 2130837591;
    public final static int indicator_code_lock_point_area_green_holo = 2130837592;
    public final static int indicator_code_lock_point_area_red_holo = 2130837593;
    
    public final static int btn_code_lock_default_holo = 2130837520;
    public final static int btn_code_lock_touched_holo = 2130837521;
    public final static int btn_common_back = 2130837522;
    /**
     * Red is declared before green, yet green has the smaller ID, so declaration order does not
     * follow ID order.
     */
    public final static int indicator_code_lock_drag_direction_red_up = 2130837590;
    public final static int indicator_code_lock_drag_direction_green_up = 2130837589;

    public final static int tag_default_bg_normal = 2130837616;
    public final static int tag_default_bg_press = 2130837617;

    public final static int tag_default_bg_selector = 2130837618;
    
    public final static int button_action = 2130837523;
    
    public final static int button_action_selector = 2130837527;
    public final static int button_sub_action = 2130837529;
    public final static int button_sub_action_selector = 2130837533;  
    public final static int button_action_dark = 2130837524;  
    public final static int button_action_dark_selector = 2130837525;  
    
    public final static int button_sub_action_dark = 2130837530;  
    public final static int button_sub_action_dark_selector = 2130837531;  
    
    public final static int shadow_bottom = 2130837615;
    public final static int button_sub_action_touch = 2130837534;
    public static final int button_action_touch = 2130837528;
    public static final int button_action_dark_touch = 2130837526;
    public static final int button_sub_action_dark_touch = 2130837532;
    
   
    
    /**
     * Each keypad key has a plain and a _diy entry, each with its own ID.
     */
    public static final int keypad_back = 2130837594;
    public static final int keypad_back_diy = 2130837595;
     
    public static final int keypad_delete = 2130837596;
    public static final int keypad_delete_diy = 2130837597;

    public static final int common_icon_back_pressed = 2130837544;
    public static final int common_icon_back_normal = 2130837543;
    
    public static final int browser_back_selector = 2130837510;
    public static final int browser_back_normal = 2130837508;
    public static final int browser_back_pressed = 2130837509;
    /**
     * Back and forward each have selector, normal, pressed and disabled entries.
     */
    public static final int browser_back_disabled = 2130837507;

    public static final int browser_forward_selector = 2130837514;
    public static final int browser_forward_normal = 2130837512;
    public static final int browser_forward_pressed = 2130837513;
    public static final int browser_forward_disabled = 2130837511;

    /**
     * The browser_reflesh group has selector, normal and pressed entries but no disabled one,
     * unlike back and forward, and browser_progress sits beside it.
     */
    public static final int browser_reflesh_selector = 2130837518;
    public static final int browser_reflesh_normal = 2130837516;
    public static final int browser_reflesh_pressed = 2130837517;
    public static final int browser_progress = 2130837515;

    /**
     * The first four use the prefix seach while the selector below uses search, so each constant
     * must be referenced by its exact name.
     */
    public static final int seach_searchbar = 2130837613;
    public static final int seach_icon_seach = 2130837612;
    public static final int seach_icon_clear_normal = 2130837610;
    public static final int seach_icon_clear_pressed = 2130837611;
    
    public static final int search_icon_clear_selector = 2130837614;
    /**
     * The eight loading frames have consecutive literal values, loading_1 being 2130837599 and
     * loading_8 being 2130837606, but each is a separate hand-written literal, so frame n is taken
     * from its named field rather than computed as loading_1 plus n minus 1.
     */
    public static final int loading_1 =2130837599;
    public static final int loading_2 =2130837600;
    public static final int loading_3 =2130837601;
    public static final int loading_4 =2130837602;
    public static final int loading_5 =2130837603;
    public static final int loading_6 =2130837604;
    public static final int loading_7 =2130837605;
    public static final int loading_8 =2130837606;

    
    public static final int common_button_blue_normal = 2130837538;
    public static final int common_button_blue_pressed = 2130837539;
    public static final int common_button_blue_selector = 2130837540;

    public static final int icon_music_name = 2130837576;
    
   /**
    * Play, pause, next and previous each have selector, normal and pressed entries, declared in
    * differing orders, so go by name rather than position.
    */
   public static final int  icon_music_play_selector = 2130837585;
   public static final int  icon_music_play_normal = 2130837583;
   public static final int  icon_music_play_pressed = 2130837584;
   
   public static final int  icon_music_pause_selector = 2130837582;
   public static final int  icon_music_pause_pressed = 2130837581;
   public static final int  icon_music_pause_normal = 2130837580;

   public static final int  icon_music_next_selector = 2130837579;
   public static final int  icon_music_next_pressed = 2130837578;
   public static final int  icon_music_next_normal = 2130837577;

   public static final int  icon_music_previous_selector = 2130837588;
   public static final int  icon_music_previous_pressed = 2130837587;
   public static final int  icon_music_previous_normal = 2130837586;

   public static final int  home_pic_mask_menu = 2130837569;
   public static final int  common_actionbar_bg = 2130837537;
   
   
}
