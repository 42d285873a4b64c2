/*
 * Static pass-throughs to platform and collection APIs: building an OutputConfiguration for a
 * Surface, with or without a surface group id, comparing a LocaleList, clearing an EditorInfo's
 * hint locales and removing a map entry.
 */
package app.compat2;


import android.hardware.camera2.params.OutputConfiguration;
import android.os.LocaleList;
import android.view.Surface;
import android.view.inputmethod.EditorInfo;

import androidx.camera.camera2.pipe.CameraId;

import java.util.Map;

public abstract class CompatHelper {

    public static boolean localeListEquals(Object other, LocaleList localeList) {
        // Comparison is delegated to the list, so a null localeList throws while a null other simply
        // gives false.
        return localeList.equals(other);
    }

    public static void noOp() {}

    public static OutputConfiguration newOutputConfigurationWithId(int id, Surface surface) {
        return new OutputConfiguration(id, surface);
    }

    public static OutputConfiguration newOutputConfiguration(Surface surface) {
        return new OutputConfiguration(surface);
    }

    public static void noOpAlt() {}

    public static void clearHintLocales(EditorInfo attribute) {
        attribute.hintLocales = null;
    }

    /**
     * Removes the entry only while key is still mapped to exactly value; otherwise the map is left
     * as it is.
     */
    public static void removeMapping(Map map, CameraId key, Object value) {
        map.remove(key, value);
    }
}
