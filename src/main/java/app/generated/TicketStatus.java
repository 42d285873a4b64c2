/*
 * Implements Kotlin's Function0 so one class can stand in for many no-argument functions, with the
 * index given to a constructor choosing what invoke returns. Index 6 assembles the user guide's
 * fragment list, and 7 and 8 create IndexedProvider objects. Indexes 1 and 9 through 28 return the
 * result of a static call on a library class, and any other value reaches the default branch. The
 * second constructor fixes the index at 6.
 */
package app.generated;

import kotlin.Unit;
import app.provider.IndexedProvider;
import app.evmevel.ContinuousLabelEditActivityCompanion;
import app.userguide.UserGuideCompanion;

import androidx.activity.ImmLeaksCleaner;
import androidx.activity.result.ActivityResultRegistry;
import androidx.camera.camera2.adapter.GuaranteedConfigurationsUtil;
import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;
import androidx.camera.video.internal.config.DynamicRangeFormatComboRegistry;
import androidx.camera.viewfinder.core.impl.PixelCopyCompat;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import com.pelvelix.newprint.ConnectGuideActivity;
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity;
import com.pelvelix.newprint.userguide.UserGuideActivity;
import com.pelvelix.newprint.userguide.fragment.AppGuideFragment;
import com.pelvelix.newprint.userguide.fragment.FAQFragment;
import com.pelvelix.newprint.userguide.fragment.WelteDorFragment;

import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;
import io.flutter.plugins.imagepicker.ImagePickerApi;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.urllauncher.UrlLauncherApi;

import java.util.ArrayList;

/**
 * Returns one value per index. Indexes 0 and 2 to 4 give Unit, 5 gives TRUE, and 6 builds
 * the user guide fragments.
 */
public final class TicketStatus implements kotlin.jvm.functions.Function0 {
  /**
   * Final and set only by a constructor, so a given instance takes the same switch branch on every
   * invoke.
   */
  public final int index;

  /**
   * Accepts any int with no range check; values outside 0 to 28, negatives included, end up in the
   * default branch.
   */
  public TicketStatus(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke() {
    // The declared return type is Object, so index 5 yields a Boolean and index 6 an ArrayList,
    // and a caller must know which index it built to use the result.
    switch (this.index) {
      case 0:
        int i = ConnectGuideActivity.$stable;
        return Unit.INSTANCE;
      case 1:
        return LocalSavedStateRegistryOwnerKt.a();
      case 2:
        return Unit.INSTANCE;
      case 3:
        return Unit.INSTANCE;
      case 4:
        return Unit.INSTANCE;
      case 5:
        ContinuousLabelEditActivityCompanion continuousLabelEditActivityCompanion =
            ContinuousLabelEditActivity.Companion;
        return Boolean.TRUE;
      case 6:
        UserGuideCompanion continuousLabelEditActivityCompanion2 = UserGuideActivity.Companion;
        // The fragments are added in a fixed order: AppGuideFragment, WelteDorFragment,
        // FAQFragment. Callers get exactly these three in that order.
        ArrayList arrayListOf = new ArrayList();
        arrayListOf.clear();
        arrayListOf.add(new AppGuideFragment());
        WelteDorFragment.Companion.getClass();
        arrayListOf.add(new WelteDorFragment());
        arrayListOf.add(new FAQFragment());
        // A new list holding new fragment objects is built on every invoke, so two calls never
        // share fragment instances.
        return arrayListOf;
      case 7:
        // Indexes 7 and 8 differ only in the int handed to IndexedProvider, 0 or 1, and each
        // invoke creates a new provider.
        return new IndexedProvider(0);
      case 8:
        return new IndexedProvider(1);
      case 9:
        return ImmLeaksCleaner.a();
      case 10:
        return ActivityResultRegistry.a();
      case 11:
        return GuaranteedConfigurationsUtil.b();
      case 12:
        return GuaranteedConfigurationsUtil.a();
      case 13:
        return CameraCallbackMap.j();
      case 14:
        return BackportedFixQuirk.a();
      case 15:
        return DynamicRangeFormatComboRegistry.e();
      case 16:
        return DynamicRangeFormatComboRegistry.g();
      case 17:
        return DynamicRangeFormatComboRegistry.j();
      case 18:
        return PixelCopyCompat.Companion.a();
      case 19:
        return CompositionErrorContextKt.a();
      case 20:
        return InspectionTablesKt.a();
      case 21:
        return SpanStyleKt.a();
      case 22:
        return ViewModelLazy.a();
      case 23:
        return LocalLifecycleOwnerKt.a();
      case 24:
        return LocalViewModelStoreOwner.a();
      case 25:
        return SavedStateRegistryImpl.b();
      case 26:
        return FirebaseAnalyticsHostApi.Companion.w();
      case 27:
        return ImagePickerApi.Companion.g();
      case 28:
        return SharedPreferencesAsyncApi.Companion.k();
      // Reached by index 29 and by every value not matched above, including negatives.
      default:
        return UrlLauncherApi.Companion.c();
    }
  }

  // Builds the user guide's fragment list (index 6)
  public TicketStatus(UserGuideActivity activity) {
    this.index = 6;
  }
}
