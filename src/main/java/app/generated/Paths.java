package app.generated;

import android.os.Bundle;

import java.io.File;
import java.util.List;

/** Small shared checks and builders: a path's file, a one-entry Bundle, a list's tail. */
public final class Paths {
    private Paths() {
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The element fromEnd places from the end (1 = the last). */
    public static Object fromEnd(List<?> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }
}
