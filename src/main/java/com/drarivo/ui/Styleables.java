/*
 * Pairs int arrays of attribute IDs with int index constants for the custom attributes of several
 * views. Such an array suits Android's obtainStyledAttributes, whose returned TypedArray is
 * indexed by position in the array it was given, and each index constant is one such position:
 * LockPatternView_cellSize is 3, so it picks the fourth ID, 2130772027. Every index must therefore
 * equal its attribute's place in its array, and inserting, removing or reordering an entry means
 * renumbering every index after it. Each array lists its IDs in ascending order.
 */
package com.drarivo.ui;

/**
 * Styleable attribute arrays and the indices of the attributes within them.
 */
public final class Styleables { 
    
    /**
     * Four attributes, read through indices 0 to 3 declared just below.
     */
    public static final int[] LockPatternView = {
        2130772024, 2130772025, 2130772026, 2130772027
    };
    
    public static final int LockPatternView_aspect = 0;
    public static final int LockPatternView_cancelDrawable = 1;
    public static final int LockPatternView_deleteDrawable = 2;
    public static final int LockPatternView_cellSize = 3;

    /**
     * Attributes that can be used with a FlowLayout.
     */
    public static final int[] FlowLayout = {
            2130772014,
            2130772015,
            2130772016,
            2130772017
    };
    /**
     * Indices 0 to 3 line up with FlowLayout's four entries; an index of 4 or more would fall
     * outside the array.
     */
    public static final int FlowLayout_horizontalSpacing = 0;
    public static final int FlowLayout_verticalSpacing = 1;
    public static final int FlowLayout_flowOrientation = 2;
    public static final int FlowLayout_debugDraw = 3;

    /**
     * Per-child attributes that can be used with a FlowLayout.
     */
    public static final int[] FlowLayout_LayoutParams = {
            2130772018,
            2130772019,
            2130772020
    };
    /**
     * These index FlowLayout_LayoutParams, not FlowLayout, so index 1 here reads 2130772019 while
     * FlowLayout_verticalSpacing, also 1, reads 2130772015 from the other array.
     */
    public static final int FlowLayout_LayoutParams_layout_newLine = 0;
    public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
    public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
    
    /**
     * Ten entries, indexed 0 to 9 by the RippleView_ constants declared after FlipImageView; only
     * their values matter, not where they sit in the file.
     */
    public static final int[] RippleView = {
    	2130772044,
 		2130772045,
 		2130772046,
 		2130772047,
 		2130772048,
 		2130772049,
 		2130772050,
 		2130772051,
 		2130772052,
 		2130772053,
    };
    
    /**
     * Seven entries, indexed 0 to 6 by the FlipImageView_ constants just below.
     */
    public static final int[] FlipImageView = {
    	2130772007,
    	2130772008, 
    	2130772009,
    	2130772010,
    	2130772011,
    	2130772012,
    	2130772013
    };
    
    public static final int FlipImageView_isAnimated = 0;
    public static final int FlipImageView_isFlipped = 1;
    public static final int FlipImageView_flipDrawable = 2;
    public static final int FlipImageView_flipDuration = 3;
    public static final int FlipImageView_flipInterpolator = 4;
    public static final int FlipImageView_flipRotations = 5;
    public static final int FlipImageView_reverseRotation = 6;
    
    public static final int RippleView_rv_alpha = 0;
    public static final int RippleView_rv_framerate = 1;
    public static final int RippleView_rv_rippleDuration = 2;
    public static final int RippleView_rv_zoomDuration = 3;
    public static final int RippleView_rv_color = 4;
    public static final int RippleView_rv_centered = 5;
    public static final int RippleView_rv_type = 6;
    public static final int RippleView_rv_ripplePadding = 7;
    public static final int RippleView_rv_zoom = 8;
    public static final int RippleView_rv_zoomScale = 9;

    /**
     * The first entry is the framework attribute android.R.attr.gravity rather than an app
     * attribute, so the gravity index is 0 and the eight app attributes take indices 1 to 8.
     */
    public static final int[] CircularProgressBar = {
    	android.R.attr.gravity,
        2130771999,
        2130772000,
        2130772001,
        2130772002,
        2130772003,
        2130772004,
        2130772005,
        2130772006
    };
    
    public static final int CircularProgressBar_android_gravity = 0;
    public static final int CircularProgressBar_stroke_width = 1;
    public static final int CircularProgressBar_progress = 2;
    public static final int CircularProgressBar_marker_progress = 3;
    public static final int CircularProgressBar_progress_color = 4;
    public static final int CircularProgressBar_progress_background_color = 5;
    public static final int CircularProgressBar_thumb_visible = 6;
    public static final int CircularProgressBar_marker_visible = 7;
    public static final int CircularProgressBar_circular_round = 8;
    
    /**
     * A one-entry array, so TagView_background at index 0 is its only valid index.
     */
    public static final int[] TagView = {
    	2130772077
    };
    
    public static final int TagView_background = 0;
    
    /**
     * Twelve entries matched by indices 0 to 11 below; TagEnhance_tag_view_tag_disable_text_color
     * at 11 reads the last ID, 2130772076.
     */
    public static final int[] TagEnhance = {
    	2130772065,
         2130772066, 
         2130772067,
         2130772068,
         2130772069,
         2130772070,
         2130772071,
         2130772072,
         2130772073,
         2130772074,
         2130772075,
         2130772076
    };
    
    public static final int TagEnhance_tag_view_gravity = 0;
    public static final int TagEnhance_tag_view_line_space = 1;
    public static final int TagEnhance_tag_view_tag_space = 2;
    public static final int TagEnhance_tag_view_tag_height = 3;
    public static final int TagEnhance_tag_view_tag_padding_left = 4;
    public static final int TagEnhance_tag_view_tag_padding_right = 5;
    public static final int TagEnhance_tag_view_tag_padding_top = 6;
    public static final int TagEnhance_tag_view_tag_padding_bottom = 7;
    public static final int TagEnhance_tag_view_tag_background = 8;
    public static final int TagEnhance_tag_view_tag_text_size = 9;
    public static final int TagEnhance_tag_view_tag_text_color = 10;
    public static final int TagEnhance_tag_view_tag_disable_text_color = 11;
   
     
    /**
     * The trailing comma after the last ID is allowed in a Java array initializer and adds no
     * entry, so this array has two elements.
     */
    public static final int[] CircleImageView = {
    	2130771988,
        2130771989,
    };
    
    public static final int CircleImageView_border_width = 0;
    public static final int CircleImageView_border_color = 1;
    

    /**
     * Six entries for indices 0 to 5; the trailing comma adds no element.
     */
    public static final int[] CircleProgress = {
    	 2130771990,
         2130771991,
         2130771992,
         2130771993,
         2130771994,
         2130771995,
    };
    
    public static final int CircleProgress_textColor = 0;
    public static final int CircleProgress_textSize = 1;
    public static final int CircleProgress_circleColor = 2;
    public static final int CircleProgress_barColor = 3;
    public static final int CircleProgress_rimColor = 4;
    public static final int CircleProgress_barRimWidth = 5;
    
    /**
     * Three entries for indices 0 to 2.
     */
    public static final int[] CircleRippleView = {
    	2130771996,
    	2130771997,
    	2130771998,
    };
    
    public static final int CircleRippleView_cr_color = 0;
    public static final int CircleRippleView_cr_scale = 1;
    public static final int CircleRippleView_cr_pressedDuration = 2;
    
    /**
     * Four entries, 0 to 3, read by the ZMRippleView_ indices.
     */
    public static final int[] ZMRippleView = {
    	2130772093,
    	2130772094,
    	2130772095,
    	2130772096,
    };
    
    public static final int ZMRippleView_ripple_view_color = 0;
    public static final int ZMRippleView_ripple_view_alpha = 1;
    public static final int ZMRippleView_ripple_view_min_radius = 2;
    public static final int ZMRippleView_ripple_view_max_radius = 3;

    /**
     * Seven entries, from SlidingDrawer_handle at 0 through SlidingDrawer_animateOnClick at 6.
     */
    public static final int[] SlidingDrawer = {
        2130772058,
        2130772059,
        2130772060,
        2130772061,
        2130772062,
        2130772063,
        2130772064,
    };
    
    public static final int SlidingDrawer_handle = 0;
	public static final int SlidingDrawer_content = 1;
	public static final int SlidingDrawer_orientation_drawer = 2;
	public static final int SlidingDrawer_collapsedOffset = 3;
	public static final int SlidingDrawer_expandedOffset = 4;
	public static final int SlidingDrawer_allowSingleTap = 5;
	public static final int SlidingDrawer_animateOnClick = 6;
	
	/**
	 * Four entries indexed 0 to 3 by the ArcFullView_ constants.
	 */
	public static final int[] ArcFullView = {
		2130771973,
		2130771974,
		2130771975,
		2130771976,
    };

    public static final int ArcFullView_arc_full_view_stroke_width = 0;
    public static final int ArcFullView_arc_full_view_width = 1;
    public static final int ArcFullView_arc_full_view_progress_color = 2;
    public static final int ArcFullView_arc_full_view_progress_shader_color = 3;

    public static final int[] RoundImage = {
        2130772054,
        2130772055,
        2130772056,
        2130772057
    };
    
    /**
     * RoundImage_radius and RoundImage_round_image_radius are separate attributes at positions 0
     * and 1, reading 2130772054 and 2130772055.
     */
    public static final int RoundImage_radius = 0;
    public static final int RoundImage_round_image_radius = 1;
    public static final int RoundImage_round_image_border_width = 2;
    public static final int RoundImage_round_image_border_color = 3;
};
