package com.pelvelix.newprint;

/**
 * Custom attribute IDs in the 0x7f04 range. Every value here reappears in an R$styleable array, so
 * an ID and its slot there must stay equal; for example max = 0x7f0403d6 is slot 6 of
 * ProgressWithTextView.
 */
public final class R$attr {
    public static final int add_sub_number_layout = 0x7f040029;
    public static final int add_sub_number_max = 0x7f04002a;
    public static final int add_sub_number_min = 0x7f04002b;
    public static final int add_sub_number_scale = 0x7f04002c;
    public static final int add_sub_number_step = 0x7f04002d;
    public static final int add_sub_number_value = 0x7f04002e;
    public static final int aspectRatio = 0x7f040047;
    public static final int barBackgroundColor = 0x7f04007a;
    public static final int barHeight = 0x7f04007b;
    /**
     * barHeightMax and barHeightMin appear only in StepSeekBar's array, while barHeight sits in
     * ProgressWithTextView's. The shared bar prefix does not make them one attribute.
     */
    public static final int barHeightMax = 0x7f04007c;
    public static final int barHeightMin = 0x7f04007d;
    public static final int barProgressColor = 0x7f04007f;
    public static final int barRadius = 0x7f040080;
    public static final int barTextColor = 0x7f040081;
    public static final int barTextSize = 0x7f040082;
    public static final int battery_bottom_left_radius = 0x7f040086;
    public static final int battery_max_progress = 0x7f040087;
    public static final int battery_progress = 0x7f040088;
    public static final int battery_style = 0x7f040089;
    public static final int bottomTextColor = 0x7f0400a1;
    public static final int check_drawable = 0x7f0400ed;
    public static final int columns = 0x7f04015d;
    public static final int cropBorderColor = 0x7f04018f;
    public static final int currentStep = 0x7f040192;
    public static final int edit_bottom_image = 0x7f040210;
    public static final int edit_bottom_image_foreign = 0x7f040211;
    public static final int edit_bottom_text = 0x7f040212;
    public static final int edit_bottom_text_color = 0x7f040213;
    public static final int edit_bottom_view_bg = 0x7f040214;
    public static final int gapWidth = 0x7f04028c;
    public static final int grid_item_corner_radius = 0x7f04028f;
    public static final int grid_layout = 0x7f040290;
    public static final int grid_spacing = 0x7f040291;
    public static final int grid_span_count = 0x7f040292;
    public static final int iconToBarDistance = 0x7f0402b2;
    public static final int iconVisualSize = 0x7f0402b3;
    public static final int lineColor = 0x7f04035a;
    public static final int lineWidth = 0x7f04035d;
    /**
     * max and progress belong to ProgressWithTextView's array. BatteryView reads
     * battery_max_progress and battery_progress instead, so renaming one pair leaves the other
     * untouched.
     */
    public static final int max = 0x7f0403d6;
    public static final int progress = 0x7f04046c;
    public static final int progressColor = 0x7f04046f;
    public static final int ratio_color = 0x7f040486;
    public static final int rectAspectRatio = 0x7f04048b;
    public static final int rectChildView = 0x7f04048c;
    public static final int rectCornerColor = 0x7f04048d;
    public static final int rectCornerLength = 0x7f04048e;
    public static final int rectCornerSize = 0x7f04048f;
    public static final int rectDimmedColor = 0x7f040490;
    public static final int rectHeight = 0x7f040491;
    public static final int rectLineColor = 0x7f040492;
    public static final int rectLineSize = 0x7f040493;
    public static final int rectWidth = 0x7f040494;
    public static final int rows = 0x7f0404a3;
    public static final int showDecimal = 0x7f0404c9;
    public static final int showPercentSign = 0x7f0404d1;
    public static final int show_orientation = 0x7f0404d8;
    public static final int stepCount = 0x7f04054f;
    public static final int tabs = 0x7f04059f;
    public static final int textMargin = 0x7f0405dd;
    public static final int textToIconDistance = 0x7f0405e4;
    public static final int text_layout = 0x7f0405e8;
    public static final int text_layout_mode = 0x7f0405e9;
    public static final int thumbIcon = 0x7f0405f9;
    public static final int thumbIconSize = 0x7f0405fa;
    public static final int trackColor = 0x7f04065d;

    private R$attr() {
    }
}
