package com.pelvelix.newprint;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.camera.camera2.compat.quirk.c_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvelix.newprint.databinding.ActivityAiAssistantBindingImpl;
import com.pelvelix.newprint.databinding.ActivityAiAssistantRecordBindingImpl;
import com.pelvelix.newprint.databinding.ActivityAiAssistantRecordDetailBindingImpl;
import com.pelvelix.newprint.databinding.ActivityCableLabelEditorBindingImpl;
import com.pelvelix.newprint.databinding.ActivityConfigureNetworkBindingImpl;
import com.pelvelix.newprint.databinding.ActivityConfigureNetworkResultBindingImpl;
import com.pelvelix.newprint.databinding.ActivityConfigureNetworkStartBindingImpl;
import com.pelvelix.newprint.databinding.ActivityConnectGuideBindingImpl;
import com.pelvelix.newprint.databinding.ActivityContinuousLabelEditBindingImpl;
import com.pelvelix.newprint.databinding.ActivityCreateNorvaNexBindingImpl;
import com.pelvelix.newprint.databinding.ActivityDeviceDetailBindingImpl;
import com.pelvelix.newprint.databinding.ActivityGraffitiEditBindingImpl;
import com.pelvelix.newprint.databinding.ActivityInboxDetailBindingImpl;
import com.pelvelix.newprint.databinding.ActivityInboxHomeBindingImpl;
import com.pelvelix.newprint.databinding.ActivityInboxListBindingImpl;
import com.pelvelix.newprint.databinding.ActivityLjLoginBindingImpl;
import com.pelvelix.newprint.databinding.ActivityLoginNewBindingImpl;
import com.pelvelix.newprint.databinding.ActivityIxvaLiaBindingImpl;
import com.pelvelix.newprint.databinding.ActivityIxvaLiaDetailBindingImpl;
import com.pelvelix.newprint.databinding.ActivityMistakeDetailBindingImpl;
import com.pelvelix.newprint.databinding.ActivityMistakeEditBindingImpl;
import com.pelvelix.newprint.databinding.ActivityMistakeListBindingImpl;
import com.pelvelix.newprint.databinding.ActivityMistakeNotebookListBindingImpl;
import com.pelvelix.newprint.databinding.ActivityMistakePhotoBindingImpl;
import com.pelvelix.newprint.databinding.ActivityMistakePhotoEditBindingImpl;
import com.pelvelix.newprint.databinding.ActivityPaperRecognitionBindingImpl;
import com.pelvelix.newprint.databinding.ActivityPaperReconstructionBindingImpl;
import com.pelvelix.newprint.databinding.ActivityPaperRestorationBindingImpl;
import com.pelvelix.newprint.databinding.ActivityPaperRestorationListBindingImpl;
import com.pelvelix.newprint.databinding.ActivityNorvaNexBindingImpl;
import com.pelvelix.newprint.databinding.ActivityNorvaNexResultBindingImpl;
import com.pelvelix.newprint.databinding.ActivityPrintCommonBindingImpl;
import com.pelvelix.newprint.databinding.ActivityPrintHistoryBindingImpl;
import com.pelvelix.newprint.databinding.ActivityPrinterModelBindingImpl;
import com.pelvelix.newprint.databinding.ActivityServiceTicketDetailBindingImpl;
import com.pelvelix.newprint.databinding.ActivityServiceTicketListBindingImpl;
import com.pelvelix.newprint.databinding.ActivityServiceTicketSubmitBindingImpl;
import com.pelvelix.newprint.databinding.ActivityTattooMenuBindingImpl;
import com.pelvelix.newprint.databinding.ActivityTattooPaperUsageTutorialBindingImpl;
import com.pelvelix.newprint.databinding.ActivityTimeStyleTemplateBindingImpl;
import com.pelvelix.newprint.databinding.ActivityEvmeVelEditBindingImpl;
import com.pelvelix.newprint.databinding.ActivityEvmeVelRecordsBindingImpl;
import com.pelvelix.newprint.databinding.ActivityUserGuideBindingImpl;
import com.pelvelix.newprint.databinding.ActivityVoiceToPatternBindingImpl;
import com.pelvelix.newprint.databinding.ActivityVoiceToPatternResultBindingImpl;
import com.pelvelix.newprint.databinding.ActivityWifiPrintHistoryBindingImpl;
import com.pelvelix.newprint.databinding.ActivityWifiPrintSettingBindingImpl;
import com.pelvelix.newprint.databinding.CommonActivityPrintParamSettingBindingImpl;
import com.pelvelix.newprint.databinding.CommonDialogPaperTypeBindingImpl;
import com.pelvelix.newprint.databinding.CommonDialogPrintModeBindingImpl;
import com.pelvelix.newprint.databinding.LayoutHeadBinding;
import com.pelvelix.newprint.databinding.LayoutPrintTempViewsBinding;
import com.pelvelix.newprint.editor.view.EditorMenuView;
import com.pelvelix.newprint.label.widget.VoiceControlView;
import com.pelvelix.newprint.print.newparam.PrintListView;
import com.pelvelix.newprint.print.newparam.PrintParamAttributeView;
import com.pelvelix.newprint.print.newparam.PrintParamView;
import com.pelvelix.newprint.evmevel.view.DrawableImageView;
import com.pelvelix.newprint.evmevel.view.EvmeVelActionView;
import com.pelvelix.newprint.evmevel.view.EvmeVelPanelLayout;
import com.pelvelix.newprint.wifi.view.IrregularCenterBarsView;
import com.dorvivia.common.view.BackPageImageView;
import com.dorvivia.common.view.ConstraintTabLayout;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.statusbar.StatusBarView;
import com.dorvivia.common.view.themeview.DrawableTextThemeView;
import com.dorvivia.sticker.panel.view.EditTextPanelView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Maps layout indices to their ViewDataBinding implementations. Every branch checks the root
 * view's tag before it builds anything, so a view is never bound with a binding class meant for
 * another layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * 162 is only the starting capacity. SparseIntArray grows when more keys are put, so this number
   * does not limit how many entries the lookup can hold.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(162);

  // Creates the binding for layout indices 1..50 after checking the root view's tag.
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutIndex,
      Object tag) {
    // Only indices 1 through 50 are handled. Any other value, including 0 and negatives, reaches
    // the default branch and returns null, so callers must handle a null binding.
    switch (layoutIndex) {
      case 1:
        // equals is called on the literal, so a null tag simply fails the check instead of
        // throwing NullPointerException. A null tag then raises the same IllegalArgumentException
        // as a wrong one. The whole string, including the "_0" suffix, must match exactly.
        if (!"layout/activity_ai_assistant_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_ai_assistant is invalid. Received: ");
          // This is thrown before any binding object or view lookup exists, so a rejected view is
          // left as it was.
          throw new IllegalArgumentException(message);
        }
        // For indices 1 to 14 and 16 to 24, view lookup and setup happen entirely inside the
        // binding's own (view, component) constructor. From index 15 on, most of that work is
        // spelled out in this method instead.
        return new ActivityAiAssistantBindingImpl(view, component);
      case 2:
        if (!"layout/activity_ai_assistant_record_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_ai_assistant_record is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityAiAssistantRecordBindingImpl(view, component);
      case 3:
        if (!"layout/activity_ai_assistant_record_detail_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_ai_assistant_record_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityAiAssistantRecordDetailBindingImpl(view, component);
      case 4:
        if (!"layout/activity_cable_label_editor_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_cable_label_editor is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityCableLabelEditorBindingImpl(view, component);
      case 5:
        if (!"layout/activity_configure_network_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_configure_network is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityConfigureNetworkBindingImpl(view, component);
      case 6:
        if (!"layout/activity_configure_network_result_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_configure_network_result is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityConfigureNetworkResultBindingImpl(view, component);
      case 7:
        if (!"layout/activity_configure_network_start_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_configure_network_start is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityConfigureNetworkStartBindingImpl(view, component);
      case 8:
        if (!"layout/activity_connect_guide_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_connect_guide is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityConnectGuideBindingImpl(view, component);
      case 9:
        if (!"layout/activity_continuous_label_edit_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_continuous_label_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityContinuousLabelEditBindingImpl(view, component);
      case 10:
        if (!"layout/activity_create_portrait_anime_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_create_portrait_anime is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityCreateNorvaNexBindingImpl(view, component);
      case 11:
        if (!"layout/activity_device_detail_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_device_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityDeviceDetailBindingImpl(view, component);
      case 12:
        if (!"layout/activity_graffiti_edit_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_graffiti_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityGraffitiEditBindingImpl(view, component);
      case 13:
        if (!"layout/activity_inbox_detail_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_inbox_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityInboxDetailBindingImpl(view, component);
      case 14:
        if (!"layout/activity_inbox_home_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_inbox_home is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityInboxHomeBindingImpl(view, component);
      case 15: {
        if (!"layout/activity_inbox_list_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_inbox_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityInboxListBindingImpl.sViewsWithIds;
        // Asks for 6 slots. Slot 0 is the root and slots 1 to 5 are the views read below. The
        // count must always be at least one more than the highest index read, or those reads throw
        // ArrayIndexOutOfBoundsException.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            ActivityInboxListBindingImpl.sViewsWithIds);
        // Each cast must match the view class the layout declares for that slot. A mismatch throws
        // ClassCastException while the screen is being created, not at build time.
        View view1 = (View) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
        SmartRefreshLayout refreshLayout4 = (SmartRefreshLayout) bindings[4];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ActivityInboxListBindingImpl impl = new ActivityInboxListBindingImpl(component, view, view1, imageView2,
            recyclerView5, refreshLayout4, styleTextView3);
        // -1L sets all 64 bits of the dirty mask, so every bound expression is treated as changed
        // before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's plain tag was cleared just above, after the tag check had already used it.
        // setRootTag then attaches this binding to the root view, so the binding can be found
        // again from that view.
        impl.setRootTag(view);
        // This runs last, after every field is assigned and the root is tagged, so the first
        // rebind sees a fully built binding.
        impl.invalidateAll();
        return impl;
      }
      case 16:
        if (!"layout/activity_lj_login_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_lj_login is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityLjLoginBindingImpl(view, component);
      case 17:
        if (!"layout/activity_login_new_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_login_new is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityLoginNewBindingImpl(view, component);
      case 18:
        if (!"layout/activity_lucky_star_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_lucky_star is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityIxvaLiaBindingImpl(view, component);
      case 19:
        if (!"layout/activity_lucky_star_detail_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_lucky_star_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityIxvaLiaDetailBindingImpl(view, component);
      case 20:
        if (!"layout/activity_mistake_detail_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_mistake_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityMistakeDetailBindingImpl(view, component);
      case 21:
        if (!"layout/activity_mistake_edit_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_mistake_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityMistakeEditBindingImpl(view, component);
      case 22:
        if (!"layout/activity_mistake_list_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_mistake_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityMistakeListBindingImpl(view, component);
      case 23:
        if (!"layout/activity_mistake_notebook_list_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_mistake_notebook_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityMistakeNotebookListBindingImpl(view, component);
      case 24:
        if (!"layout/activity_mistake_photo_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_mistake_photo is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityMistakePhotoBindingImpl(view, component);
      case 25: {
        if (!"layout/activity_mistake_photo_edit_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_mistake_photo_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityMistakePhotoEditBindingImpl.sViewsWithIds;
        // Asks for 10 slots: the root at 0 and children at 1 to 9. The highest index read below is
        // 9.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null,
            ActivityMistakePhotoEditBindingImpl.sViewsWithIds);
        BackPageImageView backImageView2 = (BackPageImageView) bindings[2];
        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        DrawableTextView drawableTextView8 = (DrawableTextView) bindings[8];
        DrawableTextView drawableTextView7 = (DrawableTextView) bindings[7];
        TextView textView4 = (TextView) bindings[4];
        DrawableTextView drawableTextView9 = (DrawableTextView) bindings[9];
        TextView textView3 = (TextView) bindings[3];
        View view1 = (View) bindings[1];
        View view6 = (View) bindings[6];
        ActivityMistakePhotoEditBindingImpl impl = new ActivityMistakePhotoEditBindingImpl(component, view,
            backImageView2, linearLayout5, drawableTextView8, drawableTextView7, textView4, drawableTextView9,
            view1, view6);
        // Every bit of the mask is set here as well, so nothing is skipped on the first pass.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        // This comes after setRootTag, in the same order as the other inline branches.
        impl.invalidateAll();
        return impl;
      }
      case 26: {
        if (!"layout/activity_paper_recognition_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_paper_recognition is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityPaperRecognitionBindingImpl.sViewsWithIds;
        // Asks for 6 slots: the root at 0 and children at 1 to 5. Slot 5 is the highest one read.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            ActivityPaperRecognitionBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        BackPageImageView backImageView2 = (BackPageImageView) bindings[2];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        View view5 = (View) bindings[5];
        View view4 = (View) bindings[4];
        ActivityPaperRecognitionBindingImpl impl = new ActivityPaperRecognitionBindingImpl(component, view,
            view1, view5, view4);
        // All bits start dirty, the same as in the other inline branches.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 27: {
        if (!"layout/activity_paper_reconstruction_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_paper_reconstruction is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityPaperReconstructionBindingImpl.sViewsWithIds;
        // Asks for 11 slots: the root at 0 and children up to index 10, which is the highest one
        // read below.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null,
            ActivityPaperReconstructionBindingImpl.sViewsWithIds);
        View view7 = (View) bindings[7];
        // A NestedScrollView sits in slot 5. The cast must follow the layout if that container is
        // ever changed.
        NestedScrollView scrollView5 = (NestedScrollView) bindings[5];
        View view1 = (View) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView4 = (ImageView) bindings[4];
        EditTextPanelView editTextPanel6 = (EditTextPanelView) bindings[6];
        DrawableTextView drawableTextView9 = (DrawableTextView) bindings[9];
        DrawableTextView drawableTextView10 = (DrawableTextView) bindings[10];
        DrawableTextView drawableTextView8 = (DrawableTextView) bindings[8];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ActivityPaperReconstructionBindingImpl impl = new ActivityPaperReconstructionBindingImpl(component,
            view, view7, view1, imageView2, imageView4, editTextPanel6, drawableTextView9, drawableTextView10,
            drawableTextView8);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 28: {
        if (!"layout/activity_paper_restoration_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_paper_restoration is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityPaperRestorationBindingImpl.sViewsWithIds;
        // Asks for 12 slots: the root at 0 and children up to index 11.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null,
            ActivityPaperRestorationBindingImpl.sViewsWithIds);
        View view6 = (View) bindings[6];
        View view1 = (View) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView4 = (ImageView) bindings[4];
        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        DrawableTextView drawableTextView7 = (DrawableTextView) bindings[7];
        DrawableTextView drawableTextView10 = (DrawableTextView) bindings[10];
        DrawableTextView drawableTextView9 = (DrawableTextView) bindings[9];
        DrawableTextView drawableTextView8 = (DrawableTextView) bindings[8];
        DrawableTextView drawableTextView11 = (DrawableTextView) bindings[11];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ActivityPaperRestorationBindingImpl impl = new ActivityPaperRestorationBindingImpl(component, view,
            view6, view1, imageView2, imageView4, linearLayout5, drawableTextView7, drawableTextView10,
            drawableTextView9, drawableTextView8, drawableTextView11);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 29: {
        if (!"layout/activity_paper_restoration_list_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_paper_restoration_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityPaperRestorationListBindingImpl.sViewsWithIds;
        // Asks for 7 slots. Slot 6 is the highest index read below.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
            ActivityPaperRestorationListBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        BackPageImageView backImageView2 = (BackPageImageView) bindings[2];
        ImageView imageView6 = (ImageView) bindings[6];
        SmartRefreshLayout refreshLayout4 = (SmartRefreshLayout) bindings[4];
        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ActivityPaperRestorationListBindingImpl impl = new ActivityPaperRestorationListBindingImpl(component,
            view, view1, imageView6, refreshLayout4, recyclerView5);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 30: {
        if (!"layout/activity_portrait_anime_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_portrait_anime is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityNorvaNexBindingImpl.sViewsWithIds;
        // Asks for 7 slots: the root at 0 and children up to 6.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
            ActivityNorvaNexBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        // Unlike most branches, the root from slot 0 is read as a local and handed to the
        // constructor.
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        BackPageImageView backImageView2 = (BackPageImageView) bindings[2];
        SmartRefreshLayout refreshLayout4 = (SmartRefreshLayout) bindings[4];
        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
        DrawableTextView drawableTextView6 = (DrawableTextView) bindings[6];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ActivityNorvaNexBindingImpl impl = new ActivityNorvaNexBindingImpl(component, view, view1,
            constraintLayout0, refreshLayout4, recyclerView5, drawableTextView6);
        impl.mDirtyFlags = -1L;
        // Here the root's tag is cleared through impl.rootLayout instead of through slot 0. That
        // field must be non-null once the constructor returns, or this line throws
        // NullPointerException.
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 31: {
        if (!"layout/activity_portrait_anime_result_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_portrait_anime_result is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityNorvaNexResultBindingImpl.sViewsWithIds;
        // Asks for 11 slots. Slot 10, a constraint Group, is the highest index read below.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null,
            ActivityNorvaNexResultBindingImpl.sViewsWithIds);
        ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
        DrawableTextView drawableTextView9 = (DrawableTextView) bindings[9];
        // Slot 10 must hold a constraintlayout Group in the layout, or the cast fails.
        Group group10 = (Group) bindings[10];
        BackPageImageView backImageView2 = (BackPageImageView) bindings[2];
        ImageView imageView7 = (ImageView) bindings[7];
        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
        TextView textView5 = (TextView) bindings[5];
        DrawableTextView drawableTextView4 = (DrawableTextView) bindings[4];
        TextView textView3 = (TextView) bindings[3];
        View view1 = (View) bindings[1];
        ActivityNorvaNexResultBindingImpl impl = new ActivityNorvaNexResultBindingImpl(component,
            view, constraintLayout8, drawableTextView9, group10, imageView7, linearLayout6, drawableTextView4,
            view1);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 32: {
        if (!"layout/activity_print_common_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_print_common is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = ActivityPrintCommonBindingImpl.sIncludes;
        // Unlike the branches around it, this call passes sIncludes. Included layouts therefore
        // come back as binding objects rather than plain views. Asks for 14 slots, up to index 13.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, ActivityPrintCommonBindingImpl.sIncludes,
            ActivityPrintCommonBindingImpl.sViewsWithIds);
        View view2 = (View) bindings[2];
        ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
        FrameLayout frameLayout5 = (FrameLayout) bindings[5];
        ImageView imageView3 = (ImageView) bindings[3];
        DrawableTextThemeView themeTextView8 = (DrawableTextThemeView) bindings[8];
        // Slot 1 holds the included layout's binding, not a View. The cast is to
        // LayoutPrintTempViewsBinding, so the include and this cast must change together.
        LayoutPrintTempViewsBinding printTempViewsBinding1 = (LayoutPrintTempViewsBinding) bindings[1];
        PrintParamView printParamView13 = (PrintParamView) bindings[13];
        PrintListView printListView10 = (PrintListView) bindings[10];
        NestedScrollView scrollView12 = (NestedScrollView) bindings[12];
        DrawableTextView drawableTextView6 = (DrawableTextView) bindings[6];
        StyleTextView styleTextView4 = (StyleTextView) bindings[4];
        View view11 = (View) bindings[11];
        View view7 = (View) bindings[7];
        ActivityPrintCommonBindingImpl impl = new ActivityPrintCommonBindingImpl(component, view, view2,
            frameLayout5, imageView3, themeTextView8, printTempViewsBinding1, printParamView13, printListView10,
            view11, view7);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        // Registers the included binding as a child of this one, so that a rebind requested from
        // the included binding is routed through this binding. This is done before invalidateAll,
        // so the child is already linked when the first evaluation runs.
        impl.setContainedBinding(impl.layoutPrintTempViews);
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 33: {
        if (!"layout/activity_print_history_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_print_history is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityPrintHistoryBindingImpl.sViewsWithIds;
        // Asks for 7 slots. Slot 6, a RecyclerView, is the highest index read.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
            ActivityPrintHistoryBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        EditText editText5 = (EditText) bindings[5];
        ImageView imageView2 = (ImageView) bindings[2];
        RecyclerView recyclerView6 = (RecyclerView) bindings[6];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        View view4 = (View) bindings[4];
        ActivityPrintHistoryBindingImpl impl = new ActivityPrintHistoryBindingImpl(component, view, view1,
            editText5, imageView2, recyclerView6, view4);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 34: {
        if (!"layout/activity_printer_model_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_printer_model is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityPrinterModelBindingImpl.sViewsWithIds;
        // Asks for 5 slots. Slot 4 holds the ComposeView and is the highest index read.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            ActivityPrinterModelBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        // The Compose content hosted in this ComposeView is not set here. Only the view reference
        // is passed to the binding.
        ComposeView composeView4 = (ComposeView) bindings[4];
        ImageView imageView2 = (ImageView) bindings[2];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ActivityPrinterModelBindingImpl impl = new ActivityPrinterModelBindingImpl(component, view, view1,
            composeView4, imageView2);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 35: {
        if (!"layout/activity_service_ticket_detail_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_service_ticket_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityServiceTicketDetailBindingImpl.sViewsWithIds;
        // Asks for 40 slots: the root at 0 and children at 1 to 39. This is the largest count in
        // this method, and index 39 is the highest one read below.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 40, null,
            ActivityServiceTicketDetailBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
        View view9 = (View) bindings[9];
        View view8 = (View) bindings[8];
        View view7 = (View) bindings[7];
        EditText editText38 = (EditText) bindings[38];
        ImageView imageView37 = (ImageView) bindings[37];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView29 = (ImageView) bindings[29];
        View view5 = (View) bindings[5];
        View view6 = (View) bindings[6];
        LinearLayout linearLayout19 = (LinearLayout) bindings[19];
        LinearLayout linearLayout33 = (LinearLayout) bindings[33];
        LinearLayout linearLayout35 = (LinearLayout) bindings[35];
        LinearLayout linearLayout25 = (LinearLayout) bindings[25];
        LinearLayout linearLayout17 = (LinearLayout) bindings[17];
        LinearLayout linearLayout27 = (LinearLayout) bindings[27];
        LinearLayout linearLayout21 = (LinearLayout) bindings[21];
        LinearLayout linearLayout36 = (LinearLayout) bindings[36];
        LinearLayout linearLayout23 = (LinearLayout) bindings[23];
        LinearLayout linearLayout15 = (LinearLayout) bindings[15];
        RecyclerView recyclerView28 = (RecyclerView) bindings[28];
        RecyclerView recyclerView34 = (RecyclerView) bindings[34];
        RecyclerView recyclerView30 = (RecyclerView) bindings[30];
        NestedScrollView scrollView13 = (NestedScrollView) bindings[13];
        TextView textView14 = (TextView) bindings[14];
        TextView textView20 = (TextView) bindings[20];
        TextView textView26 = (TextView) bindings[26];
        TextView textView18 = (TextView) bindings[18];
        TextView textView22 = (TextView) bindings[22];
        TextView textView31 = (TextView) bindings[31];
        TextView textView32 = (TextView) bindings[32];
        TextView textView39 = (TextView) bindings[39];
        TextView textView24 = (TextView) bindings[24];
        TextView textView12 = (TextView) bindings[12];
        TextView textView11 = (TextView) bindings[11];
        TextView textView10 = (TextView) bindings[10];
        TextView textView16 = (TextView) bindings[16];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ActivityServiceTicketDetailBindingImpl impl = new ActivityServiceTicketDetailBindingImpl(component,
            view, view1, view9, view8, view7, editText38, imageView37, imageView2, imageView29, view5, view6,
            linearLayout19, linearLayout33, linearLayout35, linearLayout25, linearLayout17, linearLayout27,
            linearLayout21, linearLayout23, linearLayout15, recyclerView28, recyclerView34, recyclerView30,
            scrollView13, textView14, textView20, textView26, textView18, textView22, textView31, textView32,
            textView39, textView24, textView12, textView11, textView10, textView16);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 36: {
        if (!"layout/activity_service_ticket_list_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_service_ticket_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityServiceTicketListBindingImpl.sViewsWithIds;
        // Asks for 6 slots. Slot 5 is the highest index read.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            ActivityServiceTicketListBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        ImageView imageView5 = (ImageView) bindings[5];
        ImageView imageView2 = (ImageView) bindings[2];
        RecyclerView recyclerView4 = (RecyclerView) bindings[4];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ActivityServiceTicketListBindingImpl impl = new ActivityServiceTicketListBindingImpl(component,
            view, view1, imageView5, imageView2, recyclerView4);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 37: {
        if (!"layout/activity_service_ticket_submit_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_service_ticket_submit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityServiceTicketSubmitBindingImpl.sViewsWithIds;
        // Asks for 14 slots: the root at 0 and children up to index 13.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null,
            ActivityServiceTicketSubmitBindingImpl.sViewsWithIds);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        EditText editText7 = (EditText) bindings[7];
        EditText editText10 = (EditText) bindings[10];
        EditText editText6 = (EditText) bindings[6];
        EditText editText8 = (EditText) bindings[8];
        EditText editText9 = (EditText) bindings[9];
        ImageView imageView4 = (ImageView) bindings[4];
        RecyclerView recyclerView12 = (RecyclerView) bindings[12];
        NestedScrollView scrollView5 = (NestedScrollView) bindings[5];
        TextView textView11 = (TextView) bindings[11];
        TextView textView13 = (TextView) bindings[13];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        View view1 = (View) bindings[1];
        ActivityServiceTicketSubmitBindingImpl impl = new ActivityServiceTicketSubmitBindingImpl(component,
            view, constraintLayout2, editText7, editText10, editText6, editText8, editText9, imageView4,
            recyclerView12, textView11, textView13, view1);
        // All bits start dirty. The root of this layout is a LinearLayout, so the cast on the next
        // line differs from the ConstraintLayout cast used in the other branches. Changing the
        // layout's root class means changing that cast too.
        impl.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 38: {
        if (!"layout/activity_tattoo_menu_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_tattoo_menu is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = ActivityTattooMenuBindingImpl.sIncludes;
        // sIncludes is passed here because slot 1 is an included layout. Only 3 slots are asked
        // for: the root at 0, the include at 1 and a RecyclerView at 2.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ActivityTattooMenuBindingImpl.sIncludes,
            ActivityTattooMenuBindingImpl.sViewsWithIds);
        // Slot 1 is the include's binding object, read as LayoutHeadBinding rather than as a view.
        LayoutHeadBinding headBinding1 = (LayoutHeadBinding) bindings[1];
        RecyclerView recyclerView2 = (RecyclerView) bindings[2];
        ActivityTattooMenuBindingImpl impl = new ActivityTattooMenuBindingImpl(component, view, headBinding1,
            recyclerView2);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        // Links the included head binding to this binding before the first evaluation, in the same
        // way as the print-common branch does.
        impl.setContainedBinding(impl.layoutHead);
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 39: {
        if (!"layout/activity_tattoo_paper_usage_tutorial_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_tattoo_paper_usage_tutorial is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityTattooPaperUsageTutorialBindingImpl.sViewsWithIds;
        // Asks for 17 slots: the root at 0 and children up to index 16.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null,
            ActivityTattooPaperUsageTutorialBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView9 = (ImageView) bindings[9];
        ImageView imageView12 = (ImageView) bindings[12];
        ImageView imageView15 = (ImageView) bindings[15];
        TextView textView4 = (TextView) bindings[4];
        TextView textView7 = (TextView) bindings[7];
        TextView textView10 = (TextView) bindings[10];
        TextView textView13 = (TextView) bindings[13];
        StyleTextView styleTextView16 = (StyleTextView) bindings[16];
        TextView textView5 = (TextView) bindings[5];
        TextView textView8 = (TextView) bindings[8];
        TextView textView11 = (TextView) bindings[11];
        TextView textView14 = (TextView) bindings[14];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ActivityTattooPaperUsageTutorialBindingImpl impl = new ActivityTattooPaperUsageTutorialBindingImpl(component,
            view, view1, imageView2, imageView12, styleTextView16, textView11);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 40: {
        if (!"layout/activity_time_style_template_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_time_style_template is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityTimeStyleTemplateBindingImpl.sViewsWithIds;
        // Asks for 4 slots: the root at 0, a StatusBarView at 1, an ImageView at 2 and a TextView
        // at 3.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            ActivityTimeStyleTemplateBindingImpl.sViewsWithIds);
        ImageView imageView2 = (ImageView) bindings[2];
        StatusBarView statusBar1 = (StatusBarView) bindings[1];
        TextView textView3 = (TextView) bindings[3];
        ActivityTimeStyleTemplateBindingImpl impl = new ActivityTimeStyleTemplateBindingImpl(component,
            view, imageView2);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 41: {
        if (!"layout/activity_tiny_label_edit_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_tiny_label_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityEvmeVelEditBindingImpl.sViewsWithIds;
        // Asks for 20 slots. Index 19 is the highest one read below.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null,
            ActivityEvmeVelEditBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        View view6 = (View) bindings[6];
        View view10 = (View) bindings[10];
        ImageView imageView9 = (ImageView) bindings[9];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView8 = (ImageView) bindings[8];
        ImageView imageView7 = (ImageView) bindings[7];
        // Slots 3 and 5 must be DrawableImageView in the layout, not plain ImageView, or these
        // casts fail.
        DrawableImageView drawableImageView3 = (DrawableImageView) bindings[3];
        DrawableImageView drawableImageView5 = (DrawableImageView) bindings[5];
        ImageView imageView18 = (ImageView) bindings[18];
        LinearLayout linearLayout15 = (LinearLayout) bindings[15];
        EditorMenuView menuView16 = (EditorMenuView) bindings[16];
        EvmeVelPanelLayout panelLayout13 = (EvmeVelPanelLayout) bindings[13];
        EvmeVelActionView actionView12 = (EvmeVelActionView) bindings[12];
        DrawableTextView drawableTextView11 = (DrawableTextView) bindings[11];
        StyleTextView styleTextView4 = (StyleTextView) bindings[4];
        StyleTextView styleTextView19 = (StyleTextView) bindings[19];
        StyleTextView styleTextView17 = (StyleTextView) bindings[17];
        VoiceControlView voiceControl14 = (VoiceControlView) bindings[14];
        ActivityEvmeVelEditBindingImpl impl = new ActivityEvmeVelEditBindingImpl(component, view, view1,
            view6, view10, imageView9, imageView2, imageView8, imageView7, drawableImageView3, drawableImageView5,
            imageView18, menuView16, panelLayout13, actionView12, drawableTextView11, styleTextView4,
            styleTextView19, styleTextView17, voiceControl14);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 42: {
        if (!"layout/activity_tiny_label_records_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_tiny_label_records is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityEvmeVelRecordsBindingImpl.sViewsWithIds;
        // Asks for 5 slots. Slot 4, the ConstraintTabLayout, is the highest index read.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            ActivityEvmeVelRecordsBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        ConstraintTabLayout tabLayout4 = (ConstraintTabLayout) bindings[4];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ActivityEvmeVelRecordsBindingImpl impl = new ActivityEvmeVelRecordsBindingImpl(component, view,
            view1, imageView2, tabLayout4);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 43: {
        if (!"layout/activity_user_guide_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_user_guide is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityUserGuideBindingImpl.sViewsWithIds;
        // Asks for 8 slots. Slot 7, the ViewPager2, is the highest index read.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null,
            ActivityUserGuideBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        ConstraintTabLayout tabLayout6 = (ConstraintTabLayout) bindings[6];
        TextView textView4 = (TextView) bindings[4];
        DrawableTextView drawableTextView5 = (DrawableTextView) bindings[5];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ViewPager2 viewPager7 = (ViewPager2) bindings[7];
        ActivityUserGuideBindingImpl impl = new ActivityUserGuideBindingImpl(component, view, view1, imageView2,
            tabLayout6, textView4, drawableTextView5, viewPager7);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 44: {
        if (!"layout/activity_voice_to_pattern_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_voice_to_pattern is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityVoiceToPatternBindingImpl.sViewsWithIds;
        // Asks for 34 slots: the root at 0 and children up to index 33.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 34, null,
            ActivityVoiceToPatternBindingImpl.sViewsWithIds);
        ImageView imageView10 = (ImageView) bindings[10];
        View view2 = (View) bindings[2];
        ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
        ConstraintLayout constraintLayout22 = (ConstraintLayout) bindings[22];
        ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
        EditText editText17 = (EditText) bindings[17];
        // Slot 32 must be an IrregularCenterBarsView in the layout, or this cast fails.
        IrregularCenterBarsView barsView32 = (IrregularCenterBarsView) bindings[32];
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView8 = (ImageView) bindings[8];
        ImageView imageView14 = (ImageView) bindings[14];
        ImageView imageView18 = (ImageView) bindings[18];
        ImageView imageView30 = (ImageView) bindings[30];
        ImageView imageView31 = (ImageView) bindings[31];
        ImageView imageView20 = (ImageView) bindings[20];
        ImageView imageView21 = (ImageView) bindings[21];
        ImageView imageView19 = (ImageView) bindings[19];
        RecyclerView recyclerView28 = (RecyclerView) bindings[28];
        RecyclerView recyclerView27 = (RecyclerView) bindings[27];
        NestedScrollView scrollView5 = (NestedScrollView) bindings[5];
        StatusBarView statusBar1 = (StatusBarView) bindings[1];
        StyleTextView styleTextView25 = (StyleTextView) bindings[25];
        StyleTextView styleTextView23 = (StyleTextView) bindings[23];
        TextView textView33 = (TextView) bindings[33];
        StyleTextView styleTextView9 = (StyleTextView) bindings[9];
        TextView textView11 = (TextView) bindings[11];
        TextView textView12 = (TextView) bindings[12];
        StyleTextView styleTextView15 = (StyleTextView) bindings[15];
        StyleTextView styleTextView4 = (StyleTextView) bindings[4];
        TextView textView16 = (TextView) bindings[16];
        ConstraintLayout constraintLayout29 = (ConstraintLayout) bindings[29];
        View view6 = (View) bindings[6];
        View view26 = (View) bindings[26];
        View view24 = (View) bindings[24];
        ActivityVoiceToPatternBindingImpl impl = new ActivityVoiceToPatternBindingImpl(component, view,
            view2, constraintLayout13, constraintLayout7, editText17, barsView32, imageView3, imageView18,
            imageView30, imageView31, imageView20, imageView21, imageView19, recyclerView28, recyclerView27,
            styleTextView25, styleTextView23, textView16, constraintLayout29, view6, view26, view24);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 45: {
        if (!"layout/activity_voice_to_pattern_result_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_voice_to_pattern_result is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityVoiceToPatternResultBindingImpl.sViewsWithIds;
        // Asks for 22 slots. Slot 21, a constraint Group, is the highest index read.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, null,
            ActivityVoiceToPatternResultBindingImpl.sViewsWithIds);
        View view2 = (View) bindings[2];
        Group group21 = (Group) bindings[21];
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView10 = (ImageView) bindings[10];
        // Slot 6 must be a LottieAnimationView in the layout. No animation is loaded or started in
        // this method.
        LottieAnimationView lottieView6 = (LottieAnimationView) bindings[6];
        StatusBarView statusBar1 = (StatusBarView) bindings[1];
        TextView textView11 = (TextView) bindings[11];
        TextView textView8 = (TextView) bindings[8];
        DrawableTextView drawableTextView12 = (DrawableTextView) bindings[12];
        DrawableTextView drawableTextView13 = (DrawableTextView) bindings[13];
        DrawableTextView drawableTextView14 = (DrawableTextView) bindings[14];
        DrawableTextView drawableTextView20 = (DrawableTextView) bindings[20];
        TextView textView7 = (TextView) bindings[7];
        TextView textView15 = (TextView) bindings[15];
        StyleTextView styleTextView4 = (StyleTextView) bindings[4];
        DrawableTextView drawableTextView18 = (DrawableTextView) bindings[18];
        View view16 = (View) bindings[16];
        ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
        View view19 = (View) bindings[19];
        ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
        View view17 = (View) bindings[17];
        ActivityVoiceToPatternResultBindingImpl impl = new ActivityVoiceToPatternResultBindingImpl(component,
            view, view2, group21, imageView3, imageView10, lottieView6, textView8, drawableTextView12,
            drawableTextView13, drawableTextView14, drawableTextView20, textView15, drawableTextView18, view16,
            constraintLayout5, view19, constraintLayout9, view17);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 46: {
        if (!"layout/activity_wifi_print_history_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_wifi_print_history is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityWifiPrintHistoryBindingImpl.sViewsWithIds;
        // Asks for 10 slots: the root at 0 and children up to index 9.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null,
            ActivityWifiPrintHistoryBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView4 = (ImageView) bindings[4];
        SmartRefreshLayout refreshLayout5 = (SmartRefreshLayout) bindings[5];
        RecyclerView recyclerView6 = (RecyclerView) bindings[6];
        DrawableTextView drawableTextView8 = (DrawableTextView) bindings[8];
        TextView textView9 = (TextView) bindings[9];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ActivityWifiPrintHistoryBindingImpl impl = new ActivityWifiPrintHistoryBindingImpl(component, view,
            view1, constraintLayout7, imageView2, imageView4, refreshLayout5, recyclerView6, drawableTextView8,
            textView9);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 47: {
        if (!"layout/activity_wifi_print_setting_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for activity_wifi_print_setting is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityWifiPrintSettingBindingImpl.sViewsWithIds;
        // Asks for 24 slots: the root at 0 and children at 1 to 23.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 24, null,
            ActivityWifiPrintSettingBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView22 = (ImageView) bindings[22];
        ImageView imageView10 = (ImageView) bindings[10];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView18 = (ImageView) bindings[18];
        ImageView imageView14 = (ImageView) bindings[14];
        View view8 = (View) bindings[8];
        View view12 = (View) bindings[12];
        View view16 = (View) bindings[16];
        View view20 = (View) bindings[20];
        StyleTextView styleTextView23 = (StyleTextView) bindings[23];
        StyleTextView styleTextView11 = (StyleTextView) bindings[11];
        StyleTextView styleTextView7 = (StyleTextView) bindings[7];
        StyleTextView styleTextView19 = (StyleTextView) bindings[19];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        StyleTextView styleTextView15 = (StyleTextView) bindings[15];
        View view21 = (View) bindings[21];
        View view9 = (View) bindings[9];
        View view5 = (View) bindings[5];
        View view17 = (View) bindings[17];
        View view13 = (View) bindings[13];
        ActivityWifiPrintSettingBindingImpl impl = new ActivityWifiPrintSettingBindingImpl(component, view,
            view1, imageView2, view8, view12, view16, view20, styleTextView11, styleTextView7, view21, view9,
            view5, view17, view13);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 48: {
        if (!"layout/common_activity_print_param_setting_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for common_activity_print_param_setting is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = CommonActivityPrintParamSettingBindingImpl.sViewsWithIds;
        // Asks for 6 slots. Slot 5, a DrawableTextThemeView, is the highest index read.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            CommonActivityPrintParamSettingBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        PrintParamAttributeView attributeView4 = (PrintParamAttributeView) bindings[4];
        DrawableTextThemeView themeTextView5 = (DrawableTextThemeView) bindings[5];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        CommonActivityPrintParamSettingBindingImpl impl = new CommonActivityPrintParamSettingBindingImpl(component,
            view, view1, imageView2, attributeView4, themeTextView5);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 49: {
        if (!"layout/common_dialog_paper_type_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for common_dialog_paper_type is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = CommonDialogPaperTypeBindingImpl.sViewsWithIds;
        // Asks for 6 slots. In this dialog layout, slot 1 is a TextView rather than the View found
        // there in the activity branches.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            CommonDialogPaperTypeBindingImpl.sViewsWithIds);
        ImageView imageView2 = (ImageView) bindings[2];
        RecyclerView recyclerView4 = (RecyclerView) bindings[4];
        DrawableTextThemeView themeTextView5 = (DrawableTextThemeView) bindings[5];
        TextView textView1 = (TextView) bindings[1];
        View view3 = (View) bindings[3];
        CommonDialogPaperTypeBindingImpl impl = new CommonDialogPaperTypeBindingImpl(component, view, imageView2,
            recyclerView4, themeTextView5, view3);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 50: {
        if (!"layout/common_dialog_print_mode_0".equals(tag)) {
          String message = c_2.j(tag, "The tag for common_dialog_print_mode is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = CommonDialogPrintModeBindingImpl.sViewsWithIds;
        // Asks for 6 slots. Slot 5, a RecyclerView, is the highest index read.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            CommonDialogPrintModeBindingImpl.sViewsWithIds);
        ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
        ImageView imageView2 = (ImageView) bindings[2];
        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
        TextView textView1 = (TextView) bindings[1];
        View view3 = (View) bindings[3];
        CommonDialogPrintModeBindingImpl impl = new CommonDialogPrintModeBindingImpl(component, view, imageView2,
            recyclerView5, view3);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      // No exception is thrown for an unknown index. The only signal is the null return, and no
      // tag check is done on this path.
      default:
        return null;
    }
  }
}
