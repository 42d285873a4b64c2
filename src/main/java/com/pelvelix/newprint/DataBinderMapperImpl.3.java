package com.pelvelix.newprint;

import app.generated.DataBindingKeys;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.camera2.compat.quirk.c_2;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.pelvelix.newprint.databinding.CommonItemPrintModeBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamAlignBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamAttributeBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamDensityBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamLeftOffsetBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamPageLayoutBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamPageRangeBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamPaperFeedBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamPaperSizeBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamPaperTypeBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamPrintCountBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamPrintModeBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamRotateBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamSettingBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamSpeedBindingImpl;
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamTopOffsetBindingImpl;
import com.pelvelix.newprint.databinding.DialogAgreeWebPrivacyBindingImpl;
import com.pelvelix.newprint.databinding.DialogAiLabelPromptBindingImpl;
import com.pelvelix.newprint.databinding.DialogCableTextBindingImpl;
import com.pelvelix.newprint.databinding.DialogChangePaperTypeGuideBindingImpl;
import com.pelvelix.newprint.databinding.DialogChatVolumeBindingImpl;
import com.pelvelix.newprint.databinding.DialogChooseMistakeLabelBindingImpl;
import com.pelvelix.newprint.databinding.DialogChoosePaperTypeBindingImpl;
import com.pelvelix.newprint.databinding.DialogCreateEvmeVelBindingImpl;
import com.pelvelix.newprint.databinding.DialogDeviceListBindingImpl;
import com.pelvelix.newprint.databinding.DialogExamPaperRestorationBindingImpl;
import com.pelvelix.newprint.databinding.DialogFolderFileNewBindingImpl;
import com.pelvelix.newprint.databinding.DialogImageModeSwitchBindingImpl;
import com.pelvelix.newprint.databinding.DialogInitializeDeviceBindingImpl;
import com.pelvelix.newprint.databinding.DialogLabelPaperErrorBindingImpl;
import com.pelvelix.newprint.databinding.DialogLabelPaperGuideBindingImpl;
import com.pelvelix.newprint.databinding.DialogLabelPaperUseAlertBindingImpl;
import com.pelvelix.newprint.databinding.DialogLanguageSwitchBindingImpl;
import com.pelvelix.newprint.databinding.DialogIxvaLiaConsumeBindingImpl;
import com.pelvelix.newprint.databinding.DialogIxvaLiaInsufficientBindingImpl;
import com.pelvelix.newprint.databinding.DialogIxvaLiaTattoo3dBindingImpl;
import com.pelvelix.newprint.databinding.DialogNoSearchResultBindingImpl;
import com.pelvelix.newprint.databinding.DialogPaperLegendPreviewBindingImpl;
import com.pelvelix.newprint.databinding.DialogPrintHistoryMoreBindingImpl;
import com.pelvelix.newprint.databinding.DialogPrintHistoryMoreOptionsBindingImpl;
import com.pelvelix.newprint.databinding.DialogPrintPaperTypeBindingImpl;
import com.pelvelix.newprint.databinding.DialogPrintPaperTypeTattooBindingImpl;
import com.pelvelix.newprint.databinding.DialogPrinterConnectSuccessBindingImpl;
import com.pelvelix.newprint.databinding.DialogPrinterStateBindingImpl;
import com.pelvelix.newprint.databinding.DialogPrintingPopBindingImpl;
import com.pelvelix.newprint.databinding.DialogPrivacyBindingImpl;
import com.pelvelix.newprint.databinding.DialogPromotBindingImpl;
import com.pelvelix.newprint.databinding.DialogRechargeResultBindingImpl;
import com.pelvelix.newprint.databinding.DialogSelectLabelLengthBindingImpl;
import com.pelvelix.newprint.databinding.LayoutEvmeVelCreateTypeBinding;
import com.pelvelix.newprint.databinding.EvmeVelContinuousLengthAutoBinding;
import com.pelvelix.newprint.databinding.EvmeVelContinuousLengthLockBinding;
import com.pelvelix.newprint.home.view.BatteryView;
import com.pelvelix.newprint.print.view.ChangePaperTypeGuideMaskView;
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.pelvelix.newprint.wifi.view.StepSeekBar;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.themeview.DrawableTextThemeView;
import com.dorvivia.common.view.themeview.ImageCheckThemeView;
import com.dorvivia.common.view.themeview.StyleTextThemeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout ids to generated bindings for this module. Layouts from other modules are reached
 * through the mappers in collectDependencies, and BR field names through convertBrIdToString.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for the internal layout ids 51 to 100; other ids give null.
  public static ViewDataBinding createBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case accepts only the exact "layout/<name>_0" tag for its id. Any other tag, including
    // null, throws IllegalArgumentException instead of returning null.
    switch(layoutId) {
      case 51: {
        if ("layout/common_item_print_mode_0".equals(tag)) {
          // The count given to mapBindings sets the array length, so every os[i] read below must
          // stay under it. Here 4 slots give indices 0 to 3, with index 0 the root view.
          Object[] os = ViewDataBinding.mapBindings(component, view, 4, null,
              CommonItemPrintModeBindingImpl.viewsWithIds);
          // The root is passed in as layout and kept by the binding, so its tag is cleared below
          // through impl.rootLayout rather than through os[0].
          ConstraintLayout layout = (ConstraintLayout) os[0];
          ImageCheckThemeView view1 = (ImageCheckThemeView) os[3];
          ImageView view2 = (ImageView) os[1];
          TextView view3 = (TextView) os[2];
          CommonItemPrintModeBindingImpl impl = new CommonItemPrintModeBindingImpl(component, view, layout);
          // -1L sets all 64 dirty bits, so every bound expression counts as changed on the first
          // pass. It is set before invalidateAll, so that first rebind sees everything as dirty.
          impl.dirtyFlags = -1L;
          // The root still carries its "layout/..._0" tag. Clearing it here keeps that lookup
          // string from staying on the view once the binding exists.
          impl.rootLayout.setTag(null);
          // setRootTag records this binding on the root view, which lets the binding be found from
          // the view later.
          impl.setRootTag(view);
          // invalidateAll runs last in each case, so the flags, the cleared tag and the root tag
          // are already in place when the first rebind is requested.
          impl.invalidateAll();
          return impl;
        }
        // A known id paired with any other tag is an error, not a fall-through to null, so callers
        // can tell a bad tag apart from an unknown id.
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_item_print_mode is invalid. Received: "));
      }
      case 52: {
        if ("layout/common_layout_print_param_0".equals(tag)) {
          return new CommonLayoutPrintParamBindingImpl(view, component);
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param is invalid. Received: "));
      }
      case 53: {
        if ("layout/common_layout_print_param_align_0".equals(tag)) {
          return new CommonLayoutPrintParamAlignBindingImpl(view, component);
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param_align is invalid. Received: "));
      }
      case 54: {
        if ("layout/common_layout_print_param_attribute_0".equals(tag)) {
          return new CommonLayoutPrintParamAttributeBindingImpl(view, component);
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param_attribute is invalid. Received: "));
      }
      case 55: {
        if ("layout/common_layout_print_param_density_0".equals(tag)) {
          return new CommonLayoutPrintParamDensityBindingImpl(view, component);
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param_density is invalid. Received: "));
      }
      case 56: {
        if ("layout/common_layout_print_param_left_offset_0".equals(tag)) {
          return new CommonLayoutPrintParamLeftOffsetBindingImpl(view, component);
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param_left_offset is invalid. Received: "));
      }
      case 57: {
        if ("layout/common_layout_print_param_page_layout_0".equals(tag)) {
          return new CommonLayoutPrintParamPageLayoutBindingImpl(view, component);
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param_page_layout is invalid. Received: "));
      }
      case 58: {
        if ("layout/common_layout_print_param_page_range_0".equals(tag)) {
          return new CommonLayoutPrintParamPageRangeBindingImpl(view, component);
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param_page_range is invalid. Received: "));
      }
      case 59: {
        if ("layout/common_layout_print_param_paper_feed_0".equals(tag)) {
          return new CommonLayoutPrintParamPaperFeedBindingImpl(view, component);
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param_paper_feed is invalid. Received: "));
      }
      case 60: {
        if ("layout/common_layout_print_param_paper_size_0".equals(tag)) {
          return new CommonLayoutPrintParamPaperSizeBindingImpl(view, component);
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param_paper_size is invalid. Received: "));
      }
      case 61: {
        if ("layout/common_layout_print_param_paper_type_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 3, null,
              CommonLayoutPrintParamPaperTypeBindingImpl.viewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) os[0];
          ImageView view1 = (ImageView) os[2];
          DrawableTextThemeView view2 = (DrawableTextThemeView) os[1];
          // The root from os[0] goes in as layout, which is why the tag is cleared through
          // impl.rootLayout two lines down.
          CommonLayoutPrintParamPaperTypeBindingImpl impl = new CommonLayoutPrintParamPaperTypeBindingImpl(component,
              view, layout, view2);
          impl.dirtyFlags = -1L;
          impl.rootLayout.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param_paper_type is invalid. Received: "));
      }
      case 62: {
        if ("layout/common_layout_print_param_print_count_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 2, null,
              CommonLayoutPrintParamPrintCountBindingImpl.viewsWithIds);
          AddSubNumberView view1 = (AddSubNumberView) os[1];
          CommonLayoutPrintParamPrintCountBindingImpl impl = new CommonLayoutPrintParamPrintCountBindingImpl(component,
              view, view1);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param_print_count is invalid. Received: "));
      }
      case 63: {
        if ("layout/common_layout_print_param_print_mode_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 2, null,
              CommonLayoutPrintParamPrintModeBindingImpl.viewsWithIds);
          StyleTextThemeView view1 = (StyleTextThemeView) os[1];
          CommonLayoutPrintParamPrintModeBindingImpl impl = new CommonLayoutPrintParamPrintModeBindingImpl(component,
              view, view1);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param_print_mode is invalid. Received: "));
      }
      case 64: {
        if ("layout/common_layout_print_param_rotate_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 5, null,
              CommonLayoutPrintParamRotateBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[2];
          ImageView view2 = (ImageView) os[3];
          ImageView view3 = (ImageView) os[1];
          ImageView view4 = (ImageView) os[4];
          CommonLayoutPrintParamRotateBindingImpl impl = new CommonLayoutPrintParamRotateBindingImpl(component,
              view, 0);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param_rotate is invalid. Received: "));
      }
      case 65: {
        if ("layout/common_layout_print_param_setting_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 4, null,
              CommonLayoutPrintParamSettingBindingImpl.viewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) os[0];
          ImageView view1 = (ImageView) os[2];
          DrawableTextThemeView view2 = (DrawableTextThemeView) os[3];
          TextView view3 = (TextView) os[1];
          CommonLayoutPrintParamSettingBindingImpl impl = new CommonLayoutPrintParamSettingBindingImpl(component,
              view, layout, view2);
          impl.dirtyFlags = -1L;
          impl.rootLayout.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param_setting is invalid. Received: "));
      }
      case 66: {
        if ("layout/common_layout_print_param_speed_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 2, null,
              CommonLayoutPrintParamSpeedBindingImpl.viewsWithIds);
          StyleTextThemeView view1 = (StyleTextThemeView) os[1];
          CommonLayoutPrintParamSpeedBindingImpl impl = new CommonLayoutPrintParamSpeedBindingImpl(component,
              view, view1);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param_speed is invalid. Received: "));
      }
      case 67: {
        if ("layout/common_layout_print_param_top_offset_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 2, null,
              CommonLayoutPrintParamTopOffsetBindingImpl.viewsWithIds);
          AddSubNumberView view1 = (AddSubNumberView) os[1];
          CommonLayoutPrintParamTopOffsetBindingImpl impl = new CommonLayoutPrintParamTopOffsetBindingImpl(component,
              view, view1);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for common_layout_print_param_top_offset is invalid. Received: "));
      }
      case 68: {
        if ("layout/dialog_agree_web_privacy_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 7, null,
              DialogAgreeWebPrivacyBindingImpl.viewsWithIds);
          // os[1] is an inner ConstraintLayout. The root whose tag is cleared is still os[0].
          ConstraintLayout layout = (ConstraintLayout) os[1];
          DrawableTextView view1 = (DrawableTextView) os[5];
          DrawableTextView view2 = (DrawableTextView) os[4];
          DrawableTextView view3 = (DrawableTextView) os[3];
          DrawableTextView view4 = (DrawableTextView) os[6];
          DrawableTextView view5 = (DrawableTextView) os[2];
          DialogAgreeWebPrivacyBindingImpl impl = new DialogAgreeWebPrivacyBindingImpl(component, view, 0);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_agree_web_privacy is invalid. Received: "));
      }
      case 69: {
        if ("layout/dialog_ai_label_prompt_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 7, null,
              DialogAiLabelPromptBindingImpl.viewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) os[1];
          DrawableTextView view1 = (DrawableTextView) os[5];
          DrawableTextView view2 = (DrawableTextView) os[4];
          DrawableTextView view3 = (DrawableTextView) os[3];
          DrawableTextView view4 = (DrawableTextView) os[6];
          DrawableTextView view5 = (DrawableTextView) os[2];
          DialogAiLabelPromptBindingImpl impl = new DialogAiLabelPromptBindingImpl(component, view, 0);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_ai_label_prompt is invalid. Received: "));
      }
      case 70: {
        if ("layout/dialog_cable_text_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 6, null, DialogCableTextBindingImpl.viewsWithIds);
          DrawableEditTextView view1 = (DrawableEditTextView) os[5];
          ImageView view2 = (ImageView) os[3];
          DrawableTextView view3 = (DrawableTextView) os[1];
          DrawableTextView view4 = (DrawableTextView) os[2];
          StyleTextView view5 = (StyleTextView) os[4];
          DialogCableTextBindingImpl impl = new DialogCableTextBindingImpl(component, view, view1, view2,
              view3, view4, view5);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_cable_text is invalid. Received: "));
      }
      case 71: {
        if ("layout/dialog_change_paper_type_guide_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 8, null,
              DialogChangePaperTypeGuideBindingImpl.viewsWithIds);
          LinearLayout layout = (LinearLayout) os[3];
          LinearLayout layout1 = (LinearLayout) os[4];
          LinearLayout layout2 = (LinearLayout) os[2];
          TextView view1 = (TextView) os[6];
          TextView view2 = (TextView) os[7];
          TextView view3 = (TextView) os[5];
          ChangePaperTypeGuideMaskView view4 = (ChangePaperTypeGuideMaskView) os[1];
          DialogChangePaperTypeGuideBindingImpl impl = new DialogChangePaperTypeGuideBindingImpl(component,
              view, layout, layout2, view2, view4);
          impl.dirtyFlags = -1L;
          ((FrameLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_change_paper_type_guide is invalid. Received: "));
      }
      case 72: {
        if ("layout/dialog_chat_volume_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 7, null, DialogChatVolumeBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[6];
          ImageView view2 = (ImageView) os[2];
          ImageView view3 = (ImageView) os[4];
          StepSeekBar bar = (StepSeekBar) os[5];
          TextView view4 = (TextView) os[3];
          StyleTextView view5 = (StyleTextView) os[1];
          DialogChatVolumeBindingImpl impl = new DialogChatVolumeBindingImpl(component, view, view1, view2,
              view3, bar);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_chat_volume is invalid. Received: "));
      }
      case 73: {
        if ("layout/dialog_choose_mistake_label_0".equals(tag)) {
          // 16 slots give indices 0 to 15. os[14] is cast only to View, so any view type in that
          // slot of the layout fits.
          Object[] os = ViewDataBinding.mapBindings(component, view, 16, null,
              DialogChooseMistakeLabelBindingImpl.viewsWithIds);
          EditText text = (EditText) os[13];
          ImageView view1 = (ImageView) os[2];
          RecyclerView view2 = (RecyclerView) os[11];
          RecyclerView view3 = (RecyclerView) os[7];
          RecyclerView view4 = (RecyclerView) os[4];
          RecyclerView view5 = (RecyclerView) os[9];
          StyleTextView view6 = (StyleTextView) os[15];
          TextView view7 = (TextView) os[5];
          StyleTextView view8 = (StyleTextView) os[10];
          StyleTextView view9 = (StyleTextView) os[8];
          StyleTextView view10 = (StyleTextView) os[12];
          StyleTextView view11 = (StyleTextView) os[6];
          StyleTextView view12 = (StyleTextView) os[3];
          TextView view13 = (TextView) os[1];
          View view14 = (View) os[14];
          DialogChooseMistakeLabelBindingImpl impl = new DialogChooseMistakeLabelBindingImpl(component, view,
              text, view1, view2, view3, view4, view5, view6, view7, view14);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_choose_mistake_label is invalid. Received: "));
      }
      case 74: {
        if ("layout/dialog_choose_paper_type_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 5, null,
              DialogChoosePaperTypeBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[1];
          RecyclerView view2 = (RecyclerView) os[3];
          DrawableTextThemeView view3 = (DrawableTextThemeView) os[4];
          TextView view4 = (TextView) os[2];
          DialogChoosePaperTypeBindingImpl impl = new DialogChoosePaperTypeBindingImpl(component, view, view1,
              view2, view3);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_choose_paper_type is invalid. Received: "));
      }
      case 75: {
        if ("layout/dialog_create_tiny_label_0".equals(tag)) {
          // Passing the includes table makes mapBindings put the included layouts' bindings into
          // os[1] and os[2] instead of plain views, which is why those slots are cast to
          // LayoutEvmeVelCreateTypeBinding.
          Object[] os = ViewDataBinding.mapBindings(component, view, 6, DialogCreateEvmeVelBindingImpl.includes,
              DialogCreateEvmeVelBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[4];
          LayoutEvmeVelCreateTypeBinding binding = (LayoutEvmeVelCreateTypeBinding) os[1];
          LayoutEvmeVelCreateTypeBinding binding1 = (LayoutEvmeVelCreateTypeBinding) os[2];
          StyleTextView view2 = (StyleTextView) os[5];
          TextView view3 = (TextView) os[3];
          DialogCreateEvmeVelBindingImpl impl = new DialogCreateEvmeVelBindingImpl(component, view, view1,
              binding, binding1, view2);
          impl.dirtyFlags = -1L;
          // Both included bindings are registered as children of this one before invalidateAll, so
          // they have their parent set when the first rebind is requested.
          impl.setContainedBinding(impl.firstCreateType);
          impl.setContainedBinding(impl.secondCreateType);
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_create_tiny_label is invalid. Received: "));
      }
      case 76: {
        if ("layout/dialog_device_list_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 5, null, DialogDeviceListBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[4];
          ViewStub stub = (ViewStub) os[2];
          // A ViewStub is replaced by its layout when inflated, so each stub is held through a
          // ViewStubProxy that keeps track of what it inflates.
          ViewStubProxy proxy = new ViewStubProxy(stub);
          ViewStub stub1 = (ViewStub) os[3];
          ViewStubProxy proxy1 = new ViewStubProxy(stub1);
          ViewStub stub2 = (ViewStub) os[1];
          ViewStubProxy proxy2 = new ViewStubProxy(stub2);
          DialogDeviceListBindingImpl impl = new DialogDeviceListBindingImpl(component, view, view1, proxy,
              proxy1, proxy2);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          // Each proxy gets this binding as its containing binding before invalidateAll and before
          // any stub is inflated, so a binding made from a stub is linked back here.
          impl.firstStubProxy.setContainingBinding(impl);
          impl.secondStubProxy.setContainingBinding(impl);
          impl.thirdStubProxy.setContainingBinding(impl);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_device_list is invalid. Received: "));
      }
      case 77: {
        if ("layout/dialog_exam_paper_restoration_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 8, null,
              DialogExamPaperRestorationBindingImpl.viewsWithIds);
          View view1 = (View) os[2];
          ConstraintLayout layout = (ConstraintLayout) os[1];
          ImageView view2 = (ImageView) os[3];
          ImageView view3 = (ImageView) os[4];
          TextView view4 = (TextView) os[7];
          TextView view5 = (TextView) os[6];
          DrawableTextView view6 = (DrawableTextView) os[5];
          DialogExamPaperRestorationBindingImpl impl = new DialogExamPaperRestorationBindingImpl(component,
              view, view1);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_exam_paper_restoration is invalid. Received: "));
      }
      case 78: {
        if ("layout/dialog_folder_file_new_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 12, null,
              DialogFolderFileNewBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[11];
          ImageView view2 = (ImageView) os[4];
          ImageView view3 = (ImageView) os[1];
          DrawableTextView view4 = (DrawableTextView) os[8];
          DrawableTextView view5 = (DrawableTextView) os[10];
          DrawableTextView view6 = (DrawableTextView) os[5];
          DrawableTextView view7 = (DrawableTextView) os[7];
          DrawableTextView view8 = (DrawableTextView) os[2];
          DrawableTextView view9 = (DrawableTextView) os[6];
          DrawableTextView view10 = (DrawableTextView) os[9];
          DrawableTextView view11 = (DrawableTextView) os[3];
          DialogFolderFileNewBindingImpl impl = new DialogFolderFileNewBindingImpl(component, view, 0);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_folder_file_new is invalid. Received: "));
      }
      case 79: {
        if ("layout/dialog_image_mode_switch_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 4, null,
              DialogImageModeSwitchBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[2];
          RecyclerView view2 = (RecyclerView) os[3];
          StyleTextView view3 = (StyleTextView) os[1];
          DialogImageModeSwitchBindingImpl impl = new DialogImageModeSwitchBindingImpl(component, view, view1,
              view2);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_image_mode_switch is invalid. Received: "));
      }
      case 80: {
        if ("layout/dialog_initialize_device_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 6, null,
              DialogInitializeDeviceBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[2];
          TextView view2 = (TextView) os[4];
          TextView view3 = (TextView) os[5];
          TextView view4 = (TextView) os[3];
          StyleTextView view5 = (StyleTextView) os[1];
          DialogInitializeDeviceBindingImpl impl = new DialogInitializeDeviceBindingImpl(component, view,
              view1, view2, view3);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_initialize_device is invalid. Received: "));
      }
      case 81: {
        if ("layout/dialog_label_paper_error_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 5, null,
              DialogLabelPaperErrorBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[3];
          TextView view2 = (TextView) os[4];
          TextView view3 = (TextView) os[2];
          TextView view4 = (TextView) os[1];
          DialogLabelPaperErrorBindingImpl impl = new DialogLabelPaperErrorBindingImpl(component, view, view1,
              view2);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_label_paper_error is invalid. Received: "));
      }
      case 82: {
        if ("layout/dialog_label_paper_guide_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 6, null,
              DialogLabelPaperGuideBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[2];
          DrawableTextView view2 = (DrawableTextView) os[4];
          TextView view3 = (TextView) os[3];
          DrawableTextView view4 = (DrawableTextView) os[5];
          TextView view5 = (TextView) os[1];
          DialogLabelPaperGuideBindingImpl impl = new DialogLabelPaperGuideBindingImpl(component, view, view2,
              view4);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_label_paper_guide is invalid. Received: "));
      }
      case 83: {
        if ("layout/dialog_label_paper_use_alert_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 6, null,
              DialogLabelPaperUseAlertBindingImpl.viewsWithIds);
          DrawableTextView view1 = (DrawableTextView) os[4];
          ImageView view2 = (ImageView) os[3];
          TextView view3 = (TextView) os[5];
          TextView view4 = (TextView) os[2];
          TextView view5 = (TextView) os[1];
          DialogLabelPaperUseAlertBindingImpl impl = new DialogLabelPaperUseAlertBindingImpl(component, view,
              view1, view3);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_label_paper_use_alert is invalid. Received: "));
      }
      case 84: {
        if ("layout/dialog_language_switch_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 9, null,
              DialogLanguageSwitchBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[6];
          ImageView view2 = (ImageView) os[2];
          TextView view3 = (TextView) os[7];
          TextView view4 = (TextView) os[8];
          TextView view5 = (TextView) os[5];
          TextView view6 = (TextView) os[3];
          StyleTextView view7 = (StyleTextView) os[1];
          View view8 = (View) os[4];
          DialogLanguageSwitchBindingImpl impl = new DialogLanguageSwitchBindingImpl(component, view, view1,
              view2, view3, view4, view5, view8);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_language_switch is invalid. Received: "));
      }
      case 85: {
        if ("layout/dialog_lucky_star_consume_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 8, null,
              DialogIxvaLiaConsumeBindingImpl.viewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) os[1];
          ImageView view1 = (ImageView) os[2];
          ImageView view2 = (ImageView) os[7];
          TextView view3 = (TextView) os[5];
          DrawableTextView view4 = (DrawableTextView) os[4];
          StyleTextView view5 = (StyleTextView) os[3];
          TextView view6 = (TextView) os[6];
          DialogIxvaLiaConsumeBindingImpl impl = new DialogIxvaLiaConsumeBindingImpl(component, view,
              view3, view4, view5, view6);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_lucky_star_consume is invalid. Received: "));
      }
      case 86: {
        if ("layout/dialog_lucky_star_insufficient_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 7, null,
              DialogIxvaLiaInsufficientBindingImpl.viewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) os[1];
          ImageView view1 = (ImageView) os[2];
          ImageView view2 = (ImageView) os[6];
          TextView view3 = (TextView) os[5];
          StyleTextView view4 = (StyleTextView) os[4];
          StyleTextView view5 = (StyleTextView) os[3];
          DialogIxvaLiaInsufficientBindingImpl impl = new DialogIxvaLiaInsufficientBindingImpl(component,
              view, view3, view5);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_lucky_star_insufficient is invalid. Received: "));
      }
      case 87: {
        if ("layout/dialog_lucky_star_tattoo_3d_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 10, null,
              DialogIxvaLiaTattoo3dBindingImpl.viewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) os[1];
          ImageView view1 = (ImageView) os[2];
          ImageView view2 = (ImageView) os[9];
          ImageView view3 = (ImageView) os[8];
          LinearLayout layout1 = (LinearLayout) os[4];
          StyleTextView view4 = (StyleTextView) os[3];
          TextView view5 = (TextView) os[7];
          TextView view6 = (TextView) os[6];
          TextView view7 = (TextView) os[5];
          DialogIxvaLiaTattoo3dBindingImpl impl = new DialogIxvaLiaTattoo3dBindingImpl(component, view, 0);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_lucky_star_tattoo_3d is invalid. Received: "));
      }
      case 88: {
        if ("layout/dialog_no_search_result_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 9, null,
              DialogNoSearchResultBindingImpl.viewsWithIds);
          DrawableTextView view1 = (DrawableTextView) os[8];
          ImageView view2 = (ImageView) os[2];
          DrawableTextView view3 = (DrawableTextView) os[3];
          DrawableTextView view4 = (DrawableTextView) os[4];
          DrawableTextView view5 = (DrawableTextView) os[5];
          DrawableTextView view6 = (DrawableTextView) os[6];
          DrawableTextView view7 = (DrawableTextView) os[7];
          DrawableTextView view8 = (DrawableTextView) os[1];
          DialogNoSearchResultBindingImpl impl = new DialogNoSearchResultBindingImpl(component, view, 0);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_no_search_result is invalid. Received: "));
      }
      case 89: {
        if ("layout/dialog_paper_legend_preview_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 6, null,
              DialogPaperLegendPreviewBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[4];
          ImageView view2 = (ImageView) os[3];
          TextView view3 = (TextView) os[5];
          View view4 = (View) os[1];
          ViewPager2 pager = (ViewPager2) os[2];
          DialogPaperLegendPreviewBindingImpl impl = new DialogPaperLegendPreviewBindingImpl(component, view,
              view1, view2, view3, view4, pager);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_paper_legend_preview is invalid. Received: "));
      }
      case 90: {
        if ("layout/dialog_print_history_more_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 7, null,
              DialogPrintHistoryMoreBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[2];
          DrawableTextView view2 = (DrawableTextView) os[6];
          DrawableTextView view3 = (DrawableTextView) os[5];
          DrawableTextView view4 = (DrawableTextView) os[3];
          DrawableTextView view5 = (DrawableTextView) os[4];
          StyleTextView view6 = (StyleTextView) os[1];
          DialogPrintHistoryMoreBindingImpl impl = new DialogPrintHistoryMoreBindingImpl(component, view, 0);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_print_history_more is invalid. Received: "));
      }
      case 91: {
        if ("layout/dialog_print_history_more_options_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 6, null,
              DialogPrintHistoryMoreOptionsBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[2];
          DrawableTextView view2 = (DrawableTextView) os[5];
          DrawableTextView view3 = (DrawableTextView) os[3];
          DrawableTextView view4 = (DrawableTextView) os[4];
          StyleTextView view5 = (StyleTextView) os[1];
          DialogPrintHistoryMoreOptionsBindingImpl impl = new DialogPrintHistoryMoreOptionsBindingImpl(component,
              view, view1, view2, view3, view4);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_print_history_more_options is invalid. Received: "));
      }
      case 92: {
        if ("layout/dialog_print_paper_type_0".equals(tag)) {
          // 18 slots, the most of any case here, give indices 0 to 17. os[17] is the highest index
          // read.
          Object[] os = ViewDataBinding.mapBindings(component, view, 18, null,
              DialogPrintPaperTypeBindingImpl.viewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) os[15];
          ConstraintLayout layout1 = (ConstraintLayout) os[8];
          ImageView view1 = (ImageView) os[2];
          ImageView view2 = (ImageView) os[4];
          ImageView view3 = (ImageView) os[5];
          RecyclerView view4 = (RecyclerView) os[16];
          TextView view5 = (TextView) os[11];
          TextView view6 = (TextView) os[12];
          TextView view7 = (TextView) os[13];
          TextView view8 = (TextView) os[14];
          TextView view9 = (TextView) os[9];
          TextView view10 = (TextView) os[10];
          TextView view11 = (TextView) os[3];
          TextView view12 = (TextView) os[17];
          TextView view13 = (TextView) os[7];
          TextView view14 = (TextView) os[6];
          TextView view15 = (TextView) os[1];
          DialogPrintPaperTypeBindingImpl impl = new DialogPrintPaperTypeBindingImpl(component, view, layout,
              layout1, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11,
              view12, view13);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_print_paper_type is invalid. Received: "));
      }
      case 93: {
        if ("layout/dialog_print_paper_type_tattoo_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 14, null,
              DialogPrintPaperTypeTattooBindingImpl.viewsWithIds);
          Barrier barrier = (Barrier) os[12];
          ConstraintLayout layout = (ConstraintLayout) os[10];
          ConstraintLayout layout1 = (ConstraintLayout) os[8];
          ImageView view1 = (ImageView) os[2];
          ImageView view2 = (ImageView) os[4];
          ImageView view3 = (ImageView) os[5];
          RecyclerView view4 = (RecyclerView) os[11];
          RecyclerView view5 = (RecyclerView) os[9];
          TextView view6 = (TextView) os[3];
          TextView view7 = (TextView) os[13];
          TextView view8 = (TextView) os[7];
          TextView view9 = (TextView) os[6];
          TextView view10 = (TextView) os[1];
          DialogPrintPaperTypeTattooBindingImpl impl = new DialogPrintPaperTypeTattooBindingImpl(component,
              view, layout, layout1, view1, view2, view3, view4, view5, view6, view7, view8);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_print_paper_type_tattoo is invalid. Received: "));
      }
      case 94: {
        if ("layout/dialog_printer_connect_success_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 9, null,
              DialogPrinterConnectSuccessBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[4];
          TextView view2 = (TextView) os[6];
          BatteryView view3 = (BatteryView) os[5];
          ImageView view4 = (ImageView) os[1];
          AppCompatTextView view5 = (AppCompatTextView) os[7];
          TextView view6 = (TextView) os[8];
          ImageView view7 = (ImageView) os[3];
          TextView view8 = (TextView) os[2];
          DialogPrinterConnectSuccessBindingImpl impl = new DialogPrinterConnectSuccessBindingImpl(component,
              view, view2, view3, view4, view5, view6, view7, view8);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_printer_connect_success is invalid. Received: "));
      }
      case 95: {
        if ("layout/dialog_printer_state_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 6, null, DialogPrinterStateBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[4];
          ImageView view2 = (ImageView) os[5];
          TextView view3 = (TextView) os[3];
          TextView view4 = (TextView) os[2];
          StyleTextView view5 = (StyleTextView) os[1];
          // This constructor takes the root view first and component in sixth place, so the
          // argument order follows its own signature rather than the pattern of the other cases.
          DialogPrinterStateBindingImpl impl = new DialogPrinterStateBindingImpl(view, view1, view2, view3,
              view4, component, view5);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_printer_state is invalid. Received: "));
      }
      case 96: {
        if ("layout/dialog_printing_pop_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 8, null, DialogPrintingPopBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) os[1];
          // Slots 1 to 7 are all read, so the count of 8 is the smallest that fits: 7 children
          // plus the root at 0.
          ImageView view2 = (ImageView) os[2];
          LinearLayout layout = (LinearLayout) os[5];
          TextView view3 = (TextView) os[6];
          TextView view4 = (TextView) os[7];
          TextView view5 = (TextView) os[4];
          TextView view6 = (TextView) os[3];
          DialogPrintingPopBindingImpl impl = new DialogPrintingPopBindingImpl(component, view, view3, view4,
              view5, view6);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_printing_pop is invalid. Received: "));
      }
      case 97: {
        if ("layout/dialog_privacy_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 5, null, DialogPrivacyBindingImpl.viewsWithIds);
          TextView view1 = (TextView) os[3];
          TextView view2 = (TextView) os[2];
          TextView view3 = (TextView) os[4];
          TextView view4 = (TextView) os[1];
          DialogPrivacyBindingImpl impl = new DialogPrivacyBindingImpl(component, view, 0);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_privacy is invalid. Received: "));
      }
      case 98: {
        if ("layout/dialog_promot_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 5, null, DialogPromotBindingImpl.viewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) os[1];
          DrawableTextView view1 = (DrawableTextView) os[3];
          DrawableTextView view2 = (DrawableTextView) os[4];
          DrawableTextView view3 = (DrawableTextView) os[2];
          DialogPromotBindingImpl impl = new DialogPromotBindingImpl(component, view, 0);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_promot is invalid. Received: "));
      }
      case 99: {
        if ("layout/dialog_recharge_result_0".equals(tag)) {
          Object[] os = ViewDataBinding.mapBindings(component, view, 7, null,
              DialogRechargeResultBindingImpl.viewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) os[1];
          ImageView view1 = (ImageView) os[2];
          ImageView view2 = (ImageView) os[3];
          Space space = (Space) os[6];
          StyleTextView view3 = (StyleTextView) os[4];
          TextView view4 = (TextView) os[5];
          DialogRechargeResultBindingImpl impl = new DialogRechargeResultBindingImpl(component, view, layout,
              view1, view2, view3, view4);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_recharge_result is invalid. Received: "));
      }
      case 100: {
        if ("layout/dialog_select_label_length_0".equals(tag)) {
          // As in the tiny-label dialog, the includes table makes os[1] and os[2] hold the
          // included bindings, not views, so their casts must match those binding types.
          Object[] os = ViewDataBinding.mapBindings(component, view, 6, DialogSelectLabelLengthBindingImpl.includes,
              DialogSelectLabelLengthBindingImpl.viewsWithIds);
          EvmeVelContinuousLengthAutoBinding binding = (EvmeVelContinuousLengthAutoBinding) os[1];
          EvmeVelContinuousLengthLockBinding binding1 = (EvmeVelContinuousLengthLockBinding) os[2];
          ImageView view1 = (ImageView) os[4];
          StyleTextView view2 = (StyleTextView) os[5];
          StyleTextView view3 = (StyleTextView) os[3];
          DialogSelectLabelLengthBindingImpl impl = new DialogSelectLabelLengthBindingImpl(component, view,
              binding, binding1, view1, view2);
          impl.dirtyFlags = -1L;
          // The two included bindings take this one as parent before the first rebind is
          // requested; dropping these calls leaves them unlinked from it.
          impl.setContainedBinding(impl.lengthAuto);
          impl.setContainedBinding(impl.lengthLock);
          ((ConstraintLayout) os[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_select_label_length is invalid. Received: "));
      }
    }
    // A null here means the id is not in this table. A known id with a wrong tag never reaches
    // this line, because its case throws first.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Layouts and BR ids owned by the base adapters library are resolved through this mapper
    // rather than by this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Layouts from the com.dorvivia.common module are resolved through that module's own mapper.
    result.add(new com.dorvivia.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The id is looked up in DataBindingKeys.keys. The cast assumes every stored value is a
    // String, and the result for an id with no entry is whatever that table's get returns.
    String tmpVal = (String) DataBindingKeys.keys.get(localId);
    return tmpVal;
  }
}
