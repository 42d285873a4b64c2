package app.tattoo.ai;

import app.codec.PrintUtils;
import collection.list.NodeList;

/**
 * Declaration order sets the ordinals that ImageGenerationModeWhenMappings uses as indices.
 */
public enum ImageGenerationMode {
    TEXT_TO_IMAGE,
    SKETCH_TO_IMAGE,
    CUTOUT,
    LINE_IMAGE;

    private static final NodeList entries = PrintUtils.enumEntries(values());
}
