/*
 * Holds int constants that identify dimension resources, grouped by comments into global, title,
 * bottom button, list, dialog, popup window, action bar, sub menu and tag sections. The values are
 * resource IDs, not sizes, so a size only comes from resolving an ID through a resource lookup. No
 * method reads or changes them and there is no mutable state. Each field is a static final int
 * with a constant initializer, so the Java compiler copies the value into every class that uses
 * it, and a changed value here takes effect in those classes only after they are recompiled.
 */
package com.drarivo.ui;

/**
 * Dimension resource IDs.
 */
public final class Dimens {

    //global
    public final static int activity_horizontal_margin = 2131361796;
    public final static int activity_vertical_margin = 2131361797;
    /**
     * The value is an ID, not the 14 in the field name; the actual size comes from resolving it.
     */
    public final static int sp14 = 2131361834;
    /**
     * Likewise an ID rather than the number 2 from the name.
     */
    public final static int dp2 = 2131361815;
    public final static int number_width = 2131361829;
    public final static int number_text_size = 2131361828;
    public final static int ad_height = 2131361798;
    public final static int list_margin_height = 2131361825;
    public final static int lock_security_number_text_size = 2131361827;

    public final static int shadow_width = 2131361832;
    public final static int icon_width_small = 2131361822;
    public final static int icon_height_small = 2131361821;
    //title
    public final static int title_button_height = 2131361862;
    public final static int title_rightButton_padding = 2131361864;
    public final static int text_size_large_button = 2131361851;
    
    //bottom button
    public final static int bottom_button_height = 2131361801;
   
    //listview 
    public final static int list_padding = 2131361826;
    public static final int list_item_sub_title = 2131361823;
    public static final int list_item_title = 2131361824;

    
    //dialog
    public static final int dialog_top_margin = 2131361814;
    /**
     * The four dialog margins have separate IDs, so each side resolves to its own value.
     */
    public static final int dialog_bottom_margin = 2131361807;
    public static final int dialog_left_margin = 2131361810;
    public static final int dialog_right_margin = 2131361811;
    public final static int dialog_title_height = 2131361812;
    public final static int dialog_btn_close_top_margin = 2131361809;
    public final static int dialog_btn_close_right_margin = 2131361808;
    public final static int dialog_title_logo_left_margin = 2131361813;

    //popup window
    public final static int popupWindow_width = 2131361831;
    public final static int popupWindow_margin = 2131361830;
    
    /**
     * A different ID from title_button_height and title_size, so the three resolve independently.
     */
    public static final int title_height = 2131361863;
    public static final int title_text_size = 2131361866;
    
    public static final int behind_list_height = 2131361799;
    public static final int behind_list_text_size = 2131361800;
    public static final int details_bottom_height = 2131361806; 

    //font size
    public static final int font_size_extra_small = 2131361817;
    public static final int font_size_small = 2131361820;
    public static final int font_size_middle = 2131361819;
    public static final int font_size_large = 2131361818;
    public static final int font_size_extra_large = 2131361816;
    
    //actionbar
    public static final int title_size = 2131361865;
    public static final int user_title_size = 2131361871;
    public static final int user_icon_height = 2131361869;
    public static final int user_linear_height = 2131361870;
    public static final int user_bind_height = 2131361868;
    public static final int user_alert_size = 2131361867;
    public static final int detail_toolbar_height = 2131361805;
    public static final int slidingmenu_offset = 2131361833;
    
    
    //sub menu
    public static final int sub_action_button_size = 2131361836;
    public static final int sub_action_button_content_margin = 2131361835;
    public static final int action_button_size = 2131361794;
    public static final int action_button_content_margin = 2131361792;
    public static final int action_button_margin = 2131361793;
    public static final int action_menu_radius = 2131361795;
    
       
    //edge padding
    public static final int tag_default_edge_padding = 2131361837;
    public static final int tag_default_padding_left = 2131361840;
    public static final int tag_default_padding_top = 2131361842;       
    public static final int tag_default_padding_right = 2131361841;
    public static final int tag_default_padding_bottom = 2131361839;
    public static final int tag_default_tag_height = 2131361843;
    
    //text size
    public static final int tag_default_text_size = 2131361845;
    
    public static final int tag_default_tag_space = 2131361844;
    public static final int tag_default_line_space = 2131361838;
    
    //padding
    public static final int tag_padding_left = 2131361847;
    public static final int tag_padding_top = 2131361850;       
    public static final int tag_padding_right = 2131361848;
    /**
     * Has its own ID apart from tag_padding_right, so the two right paddings resolve separately.
     */
    public static final int tag_padding_right_candeleted = 2131361849;
    public static final int tag_padding_bottom = 2131361846;

}
