package com.pelvelix.newprint;

/**
 * Index constants and attribute arrays for reading custom view attributes. Each int[] lists
 * attribute IDs in ascending order. A Name_attr constant gives that attribute's position in its
 * array, which is the index to read from the TypedArray obtained with that array. Example:
 * StepSeekBar_progressColor = 7, and StepSeekBar[7] = 0x7f04046f = R$attr.progressColor.
 */
public final class R$styleable {
    /**
     * Indexes restart at 0 for every view, so an index is valid only with its own array.
     * BatteryView_battery_style = 3 read against AddSubNumberView's array would fetch
     * add_sub_number_scale.
     */
    public static final int AddSubNumberView_add_sub_number_layout = 0x00000000;
    public static final int AddSubNumberView_add_sub_number_max = 0x00000001;
    public static final int AddSubNumberView_add_sub_number_min = 0x00000002;
    public static final int AddSubNumberView_add_sub_number_scale = 0x00000003;
    public static final int AddSubNumberView_add_sub_number_step = 0x00000004;
    public static final int AddSubNumberView_add_sub_number_value = 0x00000005;
    public static final int BatteryView_battery_bottom_left_radius = 0x00000000;
    public static final int BatteryView_battery_max_progress = 0x00000001;
    public static final int BatteryView_battery_progress = 0x00000002;
    public static final int BatteryView_battery_style = 0x00000003;
    public static final int DialogTabLayout_tabs = 0x00000000;
    /**
     * The android_ prefix marks a framework attribute. Its slot 0 holds 0x01010199 from the 0x01
     * framework range, which comes before the app's 0x7f IDs in ascending order.
     */
    public static final int DrawableImageView_android_drawable = 0x00000000;
    public static final int DrawableImageView_check_drawable = 0x00000001;
    public static final int GridButtonView_grid_item_corner_radius = 0x00000000;
    public static final int GridButtonView_grid_layout = 0x00000001;
    public static final int GridButtonView_grid_spacing = 0x00000002;
    public static final int GridButtonView_grid_span_count = 0x00000003;
    public static final int ItemEditBottom_edit_bottom_image = 0x00000000;
    public static final int ItemEditBottom_edit_bottom_image_foreign = 0x00000001;
    public static final int ItemEditBottom_edit_bottom_text = 0x00000002;
    public static final int ItemEditBottom_edit_bottom_text_color = 0x00000003;
    public static final int ItemEditBottom_edit_bottom_view_bg = 0x00000004;
    public static final int ProgressWithTextView_barBackgroundColor = 0x00000000;
    public static final int ProgressWithTextView_barHeight = 0x00000001;
    public static final int ProgressWithTextView_barProgressColor = 0x00000002;
    public static final int ProgressWithTextView_barRadius = 0x00000003;
    public static final int ProgressWithTextView_barTextColor = 0x00000004;
    public static final int ProgressWithTextView_barTextSize = 0x00000005;
    public static final int ProgressWithTextView_max = 0x00000006;
    public static final int ProgressWithTextView_progress = 0x00000007;
    public static final int ProgressWithTextView_showDecimal = 0x00000008;
    public static final int ProgressWithTextView_showPercentSign = 0x00000009;
    public static final int ProgressWithTextView_textMargin = 0x0000000a;
    public static final int RatioView_ratio_color = 0x00000000;
    public static final int RulerImageView_show_orientation = 0x00000000;
    public static final int SimpleCropImageLayout_cropBorderColor = 0x00000000;
    public static final int StepSeekBar_barHeightMax = 0x00000000;
    public static final int StepSeekBar_barHeightMin = 0x00000001;
    public static final int StepSeekBar_bottomTextColor = 0x00000002;
    public static final int StepSeekBar_currentStep = 0x00000003;
    public static final int StepSeekBar_gapWidth = 0x00000004;
    public static final int StepSeekBar_iconToBarDistance = 0x00000005;
    public static final int StepSeekBar_iconVisualSize = 0x00000006;
    public static final int StepSeekBar_progressColor = 0x00000007;
    public static final int StepSeekBar_stepCount = 0x00000008;
    public static final int StepSeekBar_textToIconDistance = 0x00000009;
    public static final int StepSeekBar_thumbIcon = 0x0000000a;
    public static final int StepSeekBar_thumbIconSize = 0x0000000b;
    public static final int StepSeekBar_trackColor = 0x0000000c;
    public static final int TakePhotoRectView_rectAspectRatio = 0x00000000;
    public static final int TakePhotoRectView_rectChildView = 0x00000001;
    public static final int TakePhotoRectView_rectCornerColor = 0x00000002;
    public static final int TakePhotoRectView_rectCornerLength = 0x00000003;
    public static final int TakePhotoRectView_rectCornerSize = 0x00000004;
    public static final int TakePhotoRectView_rectDimmedColor = 0x00000005;
    public static final int TakePhotoRectView_rectHeight = 0x00000006;
    public static final int TakePhotoRectView_rectLineColor = 0x00000007;
    public static final int TakePhotoRectView_rectLineSize = 0x00000008;
    public static final int TakePhotoRectView_rectWidth = 0x00000009;
    public static final int TattooGridView_aspectRatio = 0x00000000;
    public static final int TattooGridView_columns = 0x00000001;
    public static final int TattooGridView_lineColor = 0x00000002;
    public static final int TattooGridView_lineWidth = 0x00000003;
    public static final int TattooGridView_rows = 0x00000004;
    public static final int TextButtonListView_text_layout = 0x00000000;
    public static final int TextButtonListView_text_layout_mode = 0x00000001;

    /**
     * Adding, removing or reordering an ID in any array shifts every later slot. The index
     * constants for that view must then change in step.
     */
    public static final int[] AddSubNumberView = {
        0x7f040029, 0x7f04002a, 0x7f04002b, 0x7f04002c,
        0x7f04002d, 0x7f04002e
    };
    public static final int[] BatteryView = {
        0x7f040086, 0x7f040087, 0x7f040088, 0x7f040089
    };
    public static final int[] DialogTabLayout = {
        0x7f04059f
    };
    public static final int[] DrawableImageView = {
        0x01010199, 0x7f0400ed
    };
    public static final int[] GridButtonView = {
        0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292
    };
    public static final int[] ItemEditBottom = {
        0x7f040210, 0x7f040211, 0x7f040212, 0x7f040213,
        0x7f040214
    };
    /**
     * ProgressWithTextView has 11 slots, numbered 0 to 10, with textMargin = 0x0a last. Slots
     * 0x7f04007c and 0x7f04007d are skipped here because they are StepSeekBar's.
     */
    public static final int[] ProgressWithTextView = {
        0x7f04007a, 0x7f04007b, 0x7f04007f, 0x7f040080,
        0x7f040081, 0x7f040082, 0x7f0403d6, 0x7f04046c,
        0x7f0404c9, 0x7f0404d1, 0x7f0405dd
    };
    public static final int[] RatioView = {
        0x7f040486
    };
    public static final int[] RulerImageView = {
        0x7f0404d8
    };
    public static final int[] SimpleCropImageLayout = {
        0x7f04018f
    };
    /**
     * StepSeekBar has 13 slots, numbered 0 to 12, with trackColor = 0x0c last.
     */
    public static final int[] StepSeekBar = {
        0x7f04007c, 0x7f04007d, 0x7f0400a1, 0x7f040192,
        0x7f04028c, 0x7f0402b2, 0x7f0402b3, 0x7f04046f,
        0x7f04054f, 0x7f0405e4, 0x7f0405f9, 0x7f0405fa,
        0x7f04065d
    };
    public static final int[] TakePhotoRectView = {
        0x7f04048b, 0x7f04048c, 0x7f04048d, 0x7f04048e,
        0x7f04048f, 0x7f040490, 0x7f040491, 0x7f040492,
        0x7f040493, 0x7f040494
    };
    public static final int[] TattooGridView = {
        0x7f040047, 0x7f04015d, 0x7f04035a, 0x7f04035d,
        0x7f0404a3
    };
    public static final int[] TextButtonListView = {
        0x7f0405e8, 0x7f0405e9
    };

    private R$styleable() {
    }
}
