/*
 * Static helpers that pass straight through to one platform call each: starting a foreground
 * service from the home activity, copying a file, and walking a file tree. They add no checks, so
 * any IOException from the file calls reaches the caller unchanged.
 */
package app.home.tasks;

import android.content.Intent;

import com.pelvelix.newprint.home.HomeActivity;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;

import org.apache.commons.io.file.AccumulatorPathVisitor;

public abstract class HomeUtils {

    public static void startForeground(HomeActivity homeActivity, Intent intent) {
        homeActivity.startForegroundService(intent);
    }

    public static void copyFile(Path start, Path target, CopyOption[] copyOptions) throws IOException {
        Files.copy(start, target, copyOptions);
    }

    /**
     * maxDepth limits how many directory levels below start are visited; 0 visits only start
     * itself.
     */
    public static void walkTree(Path start, HashSet fileVisitOptions, int maxDepth, AccumulatorPathVisitor accumulatorPathVisitor) throws IOException {
        Files.walkFileTree(start, fileVisitOptions, maxDepth, accumulatorPathVisitor);
    }
}
