/*
 * Four image modes; entries holds them as a Kotlin EnumEntries list.
 */
package app.tattoo.ai;


public enum ImageGenerationMode {
    TEXT_TO_IMAGE,
    SKETCH_TO_IMAGE,
    CUTOUT,
    LINE_IMAGE;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
