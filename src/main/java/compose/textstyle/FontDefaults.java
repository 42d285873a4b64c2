/*
 * Holds one shared FontSpec whose five font-file arguments are all FontFile.DEFAULT_FILE and whose
 * flag is false.
 */
package compose.textstyle;

import app.callbacks.FontFile;

public abstract class FontDefaults {
    public static final FontSpec DEFAULT_FONT_SPEC = new FontSpec(FontFile.DEFAULT_FILE, FontFile.DEFAULT_FILE, FontFile.DEFAULT_FILE, FontFile.DEFAULT_FILE, FontFile.DEFAULT_FILE, false);
}
