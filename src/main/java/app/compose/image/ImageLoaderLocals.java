/*
 * Resolves the value of a composition local for the current composer, falling back to one
 * process-wide instance held in ActivityLifecycleTracker.instance when nothing is provided. That
 * instance is built from the local Context the first time it is needed and reused afterwards.
 */
package app.compose.image;

import android.content.Context;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.codec.PrintUtils;
import imaging.ActivityLifecycleTracker;
import imaging.PrinterConfig;

public abstract class ImageLoaderLocals {
   @Composable
   @ReadOnlyComposable
   public static final J.j getCurrent(ProvidableCompositionLocal<J.j> local, Composer composer, int changed) {
      // The trace started here is closed by traceEventEnd before the return, and both are guarded
      // by the same check so tracing stays balanced.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-617597678, changed, -1, "coil.compose.ImageLoaderProvidableCompositionLocal.<get-current> (LocalImageLoader.kt:49)");
      }

      J.j loader = composer.consume(local);
      // A null here means the local yielded no value, so the shared fallback is used instead.
      if (loader == null) {
         Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         PrinterConfig config = ActivityLifecycleTracker.instance;
         if (config == null) {
            // Lazily create the shared instance once, guarded by the holder's lock.
            synchronized (ActivityLifecycleTracker.INSTANCE) {
               // Read again under the lock because another thread may have built the instance
               // between the first check and taking the lock.
               config = ActivityLifecycleTracker.instance;
               if (config == null) {
                  context.getApplicationContext();
                  config = PrintUtils.buildPrinterConfig(context);
                  ActivityLifecycleTracker.instance = config;
               }
            }
         }
         loader = config;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return loader;
   }
}
