/*
 * Maps each ImageGenerationMode ordinal to a fixed case number so a switch on the mode can use
 * them: TEXT_TO_IMAGE 1, SKETCH_TO_IMAGE 2, LINE_IMAGE 3, CUTOUT 4.
 */
package app.tattoo.ai;

public abstract class ImageGenerationModeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ImageGenerationMode.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is caught so its slot
        // stays 0.
        try {
            mapping[ImageGenerationMode.TEXT_TO_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageGenerationMode.SKETCH_TO_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageGenerationMode.LINE_IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageGenerationMode.CUTOUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
