/*
 * Routes clicks from many unrelated screens, dialogs, popups and views through one
 * View.OnClickListener. The constructor stores a target object and an int type, and onClick casts
 * target to the class that type selects before running its action. Most types just finish an
 * activity or dismiss a dialog or popup. The home fragments first handle storage permissions, the
 * filter adapter opens an adjust dialog, the paper image view opens a crop screen, and the
 * load-more module restarts loading.
 */
package app.tattoo.ai;

import com.dorvivia.common.easypermissions.EasyPermissions;
import android.Manifest;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.home.fragment.A49TattooHomeFragment;
import com.pelvelix.newprint.home.fragment.C3TattooHomeFragment;
import com.pelvelix.newprint.home.fragment.TattooHomeFragment;
import com.pelvelix.newprint.image.FreeCropNewActivity;
import com.pelvelix.newprint.image.TakeCertPhotoActivity;
import com.pelvelix.newprint.image.view.PaperImageView;
import com.pelvelix.newprint.inbox.InboxDetailActivity;
import com.pelvelix.newprint.inbox.InboxListActivity;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.TattooEditorSizeActivity;
import com.pelvelix.newprint.tattoo.TattooGalleryActivity;
import com.pelvelix.newprint.tattoo.TattooGraffitiImgActivity;
import com.pelvelix.newprint.tattoo.TattooMaterialListActivity;
import com.pelvelix.newprint.tattoo.adapter.TattooImageFilterAdapter;
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.pelvelix.newprint.template.PdfAssetsActivity;
import com.pelvelix.newprint.template.TemplateHomeActivity;
import com.pelvelix.newprint.templateprint.TimeStyleTemplatePrintActivity;

import app.codec.TattooAdjustDialog;
import app.codec.TattooFilterDialog;
import app.device.callbacks.MultiCallback;
import app.dispatch3.C3TattooHomeCallback;
import app.dispatch3.TattooHomeCallback;
import app.dispatch3.A49TattooHomeCallback;
import app.flutter.print.MultiCallbackHandler;
import app.listeners2.FilterListDialog;
import app.listeners2.PaperImageListener;
import app.scan2.CertTextInputListener;
import canvas.ImageCanvas;
import ui.labelpopup.ScenarioPopup;
import ui.labelpopup.SizeFilterPopup;

import java.util.List;

// Click listener shared by several screens; type picks the action performed on target.
public final class TattooClickListener implements View.OnClickListener {
  /**
   * Selects the branch of onClick; any value outside 0 to 19 falls to the default branch, which
   * expects a TimeStyleTemplatePrintActivity.
   */
  public final int type;
  /**
   * Each branch casts this without a check, so a target whose class does not match type throws
   * ClassCastException on the first click.
   */
  public final Object target;

  public TattooClickListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      // TattooEditorSizeActivity
      case 0: {
        TattooEditorSizeActivity self = (TattooEditorSizeActivity) target;
        // Opens the picture picker; the chosen image, or a cancel, comes back through
        // TattooEditorSizeCallback, which fills imagePath and the preview or closes the screen.
        self.getPictureSelectionModel().pick(new TattooEditorSizeCallback(self));
        break;
      }
      // TattooGalleryActivity
      case 1: {
        TattooGalleryActivity self = (TattooGalleryActivity) target;
        int stable = TattooGalleryActivity.$stable;
        self.finish();
        break;
      }
      // TattooGraffitiImgActivity
      case 2: {
        TattooGraffitiImgActivity self = (TattooGraffitiImgActivity) target;
        self.finish();
        break;
      }
      // TattooMaterialListActivity
      case 3: {
        TattooMaterialListActivity self = (TattooMaterialListActivity) target;
        self.finish();
        break;
      }
      // A49TattooHomeFragment
      case 4: {
        A49TattooHomeFragment self = (A49TattooHomeFragment) target;
        // From Android 13 (TIRAMISU) on, the list is empty; older versions ask for read and write
        // external storage.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[0]
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The usage tip appears only while a permission is still missing, and checkPermissions
        // then runs in either case with an A49TattooHomeCallback tagged 1.
        if (!EasyPermissions.hasPermissions(self.context, permissions)) {
          self.showPermissionUsageTip(R.string.pb_permission_usage);
        }
        self.checkPermissions(new A49TattooHomeCallback(self, 1), permissions);
        break;
      }
      // C3TattooHomeFragment
      case 5: {
        C3TattooHomeFragment self = (C3TattooHomeFragment) target;
        // Same permission flow as type 4, with a C3TattooHomeCallback tagged 1.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[0]
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(self.context, permissions)) {
          self.showPermissionUsageTip(R.string.pb_permission_usage);
        }
        self.checkPermissions(new C3TattooHomeCallback(self, 1), permissions);
        break;
      }
      // TattooHomeFragment
      case 6: {
        TattooHomeFragment self = (TattooHomeFragment) target;
        // Same permission flow as type 4, with a TattooHomeCallback tagged 1.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[0]
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(self.context, permissions)) {
          self.showPermissionUsageTip(R.string.pb_permission_usage);
        }
        self.checkPermissions(new TattooHomeCallback(self, 1), permissions);
        break;
      }
      // TattooImageFilterAdapter
      case 7: {
        TattooImageFilterAdapter self = (TattooImageFilterAdapter) target;
        // The loader's first parameter is cast to EditLabelCallbacks, whose activity owns the
        // adjust dialog. Without a loader the click does nothing.
        MultiCallbackHandler finalFilterLoader2 = self.filterLoader;
        if (finalFilterLoader2 != null) {
          final TattooEditLabelNewActivity activity = ((EditLabelCallbacks) finalFilterLoader2.getParam1()).activity;
          // The TattooAdjustDialog is created once and kept in activity.auxHandler with an
          // EditLabelCallbacks tagged 1 as its callback; later clicks reuse the same dialog.
          if (activity.auxHandler == null) {
            activity.auxHandler = new TattooAdjustDialog(activity, true);
            activity.auxHandler.setCallback(new EditLabelCallbacks(activity, 1));
          }
          ImageCanvas imageCanvas = activity.frameImage.selectedItem;
          // With a selected canvas item, the dialog starts from that item's contrast, saturation
          // and layer; with none, it keeps whatever values it already had.
          if (imageCanvas != null) {
            int contrast = imageCanvas.contrast;
            int saturation = imageCanvas.saturation;
            int layer = imageCanvas.layer;
            activity.auxHandler.setProgressValues(contrast, saturation, layer);
          }
          activity.auxHandler.show();
        }
        break;
      }
      // ScenarioPopup
      case 8: {
        ScenarioPopup self = (ScenarioPopup) target;
        self.dismiss();
        break;
      }
      // SizeFilterPopup
      case 9: {
        SizeFilterPopup self = (SizeFilterPopup) target;
        self.dismiss();
        break;
      }
      // TattooAdjustDialog
      case 10: {
        TattooAdjustDialog self = (TattooAdjustDialog) target;
        self.dismiss();
        break;
      }
      // TattooFilterDialog
      case 11: {
        TattooFilterDialog self = (TattooFilterDialog) target;
        self.dismiss();
        break;
      }
      // AddSubNumberView
      case 12: {
        AddSubNumberView self = (AddSubNumberView) target;
        // Moves focus to the value's text field so the number can be typed in directly.
        self.valueText.requestFocus();
        break;
      }
      // FilterListDialog
      case 13: {
        FilterListDialog self = (FilterListDialog) target;
        self.dismiss();
        break;
      }
      // PaperImageView: only the first area containing the touch point is handled
      case 14: {
        PaperImageView self = (PaperImageView) target;
        // Areas are checked in list order, so a touch that lies inside areas 1 and 2 uses index 1.
        for (int i = 0; i < self.rects.size(); i++) {
          List<RectF> rect = self.rects;
          RectF r = rect.get(i);
          if(r.contains(self.touchPoint.x,self.touchPoint.y)){
            int index = i;
            PaperImageListener listener = self.listener;
            if(listener != null) {
              // The listener is cast to CertTextInputListener, whose activity supplies the image
              // paths and the context for starting the crop screen.
              final TakeCertPhotoActivity activity = ((CertTextInputListener) listener).activity;
              // The crop screen opens only when PrintHelpers.isRapidRepeat() returns false.
              if (!com.bumptech.glide.PrintHelpers.isRapidRepeat()) {
                List<String> imagePaths = activity.imagePaths;
                // The crop screen gets the path at the same index as the touched area, plus a
                // MultiCallback tagged 12 holding the activity and that index. imagePaths must
                // have an entry for every area index, or get throws IndexOutOfBoundsException.
                FreeCropNewActivity.start(activity.mActivity, imagePaths.get(index),
                        new MultiCallback(activity, index, 12));
              }
            }
            break;
          }
        }
        break;
      }
      // PdfAssetsActivity
      case 15: {
        PdfAssetsActivity self = (PdfAssetsActivity) target;
        self.finish();
        break;
      }
      // TemplateHomeActivity
      case 16: {
        TemplateHomeActivity self = (TemplateHomeActivity) target;
        self.finish();
        break;
      }
      // InboxDetailActivity
      case 17: {
        InboxDetailActivity self = (InboxDetailActivity) target;
        InboxDetailActivity.Companion Companion = InboxDetailActivity.Companion;
        self.finish();
        break;
      }
      // InboxListActivity
      case 18: {
        InboxListActivity self = (InboxListActivity) target;
        InboxListActivity.Companion Companion = InboxListActivity.Companion;
        self.finish();
        break;
      }
      // BaseLoadMoreModule
      case 19: {
        BaseLoadMoreModule self = (BaseLoadMoreModule) target;
        // The load-more row's own click: retry after a failure, load on after a completed page,
        // and at the end only when the end row is clickable.
        com.chad.library.adapter.base.loadmore.LoadMoreStatus status = self.getLoadMoreStatus();
        if (status == com.chad.library.adapter.base.loadmore.LoadMoreStatus.Fail
                || status == com.chad.library.adapter.base.loadmore.LoadMoreStatus.Complete
                || (self.getEnableLoadMoreEndClick() && status == com.chad.library.adapter.base.loadmore.LoadMoreStatus.End)) {
            // loadMoreToLoading puts the module back into its loading state; taps in any other
            // status, such as while already loading, do nothing.
            self.loadMoreToLoading();
        }
        break;
      }
      // TimeStyleTemplatePrintActivity
      default: {
        // Any type not matched above lands here, including unknown values.
        TimeStyleTemplatePrintActivity self = (TimeStyleTemplatePrintActivity) target;
        int stable = TimeStyleTemplatePrintActivity.$stable;
        self.finish();
        break;
      }
    }
  }
}
