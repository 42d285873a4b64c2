package com.pelvelix.newprint;

import app.generated.LayoutIdMap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.camera.camera2.compat.quirk.c_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.pelvelix.newprint.databinding.DialogSelectLabelWidthBindingImpl;
import com.pelvelix.newprint.databinding.DialogTattooAdjustPropertyBindingImpl;
import com.pelvelix.newprint.databinding.DialogTicketMediaPickBindingImpl;
import com.pelvelix.newprint.databinding.ErrorPreviewChangeFontSizeBindingImpl;
import com.pelvelix.newprint.databinding.FragmentAi50CustomizedHomeBindingImpl;
import com.pelvelix.newprint.databinding.FragmentAi50HomeBindingImpl;
import com.pelvelix.newprint.databinding.FragmentAppGuideBindingImpl;
import com.pelvelix.newprint.databinding.FragmentFaqBindingImpl;
import com.pelvelix.newprint.databinding.FragmentLabelHomeBindingImpl;
import com.pelvelix.newprint.databinding.FragmentLabelMaterialHomeBindingImpl;
import com.pelvelix.newprint.databinding.FragmentMistakeGraphicBindingImpl;
import com.pelvelix.newprint.databinding.FragmentMistakeOcrBindingImpl;
import com.pelvelix.newprint.databinding.FragmentMistakeOriginalBindingImpl;
import com.pelvelix.newprint.databinding.FragmentMistakeRefactoringBindingImpl;
import com.pelvelix.newprint.databinding.FragmentMistakeRemoveNoteBindingImpl;
import com.pelvelix.newprint.databinding.FragmentWelteDorBindingImpl;
import com.pelvelix.newprint.databinding.FragmentPrinterModelBindingImpl;
import com.pelvelix.newprint.databinding.FragmentStudyHomeBindingImpl;
import com.pelvelix.newprint.databinding.FragmentSyzAi50HomeBindingImpl;
import com.pelvelix.newprint.databinding.FragmentTimeTemplateBindingImpl;
import com.pelvelix.newprint.databinding.FragmentEvmeVelEditorDataListBindingImpl;
import com.pelvelix.newprint.databinding.ItemAiAssistantRecordBindingImpl;
import com.pelvelix.newprint.databinding.ItemAiAssistantRecordImgBindingImpl;
import com.pelvelix.newprint.databinding.ItemMistakeBindingImpl;
import com.pelvelix.newprint.databinding.ItemMistakeLabel2BindingImpl;
import com.pelvelix.newprint.databinding.ItemMistakeLabelBindingImpl;
import com.pelvelix.newprint.databinding.ItemMistakeNotebookBindingImpl;
import com.pelvelix.newprint.databinding.ItemNorvaNexBindingImpl;
import com.pelvelix.newprint.databinding.ItemTattooSizeTemplateBindingImpl;
import com.pelvelix.newprint.databinding.ItemTimeTemplateBindingImpl;
import com.pelvelix.newprint.databinding.LayoutDeviceListEmptyResultBindingImpl;
import com.pelvelix.newprint.databinding.LayoutDeviceListHasResultBindingImpl;
import com.pelvelix.newprint.databinding.LayoutDeviceListLoadingBindingImpl;
import com.pelvelix.newprint.databinding.LayoutHeadBinding;
import com.pelvelix.newprint.databinding.LayoutHeadBindingImpl;
import com.pelvelix.newprint.databinding.LayoutPrintCategoryBindingImpl;
import com.pelvelix.newprint.databinding.LayoutPrintPaperCategoryBindingImpl;
import com.pelvelix.newprint.databinding.LayoutPrintTempViewsBindingImpl;
import com.pelvelix.newprint.databinding.LayoutPrintTempViewsContinuousLabelBindingImpl;
import com.pelvelix.newprint.databinding.LayoutPrintTempViewsLabelBindingImpl;
import com.pelvelix.newprint.databinding.LayoutEvmeVelCreateTypeBindingImpl;
import com.pelvelix.newprint.databinding.TattooActivityAdjustSizeBindingImpl;
import com.pelvelix.newprint.databinding.TattooActivityAdjustmentsBindingImpl;
import com.pelvelix.newprint.databinding.TattooActivityAiImageBindingImpl;
import com.pelvelix.newprint.databinding.TattooActivityAiPhotoGeneratorBindingImpl;
import com.pelvelix.newprint.databinding.TattooActivityAiResultBindingImpl;
import com.pelvelix.newprint.databinding.TattooActivityDraftFolderBindingImpl;
import com.pelvelix.newprint.databinding.TattooActivityEditPageBindingImpl;
import com.pelvelix.newprint.databinding.TattooActivityEraserEditBindingImpl;
import com.pelvelix.newprint.databinding.TattooActivityGalleryBindingImpl;
import com.pelvelix.newprint.databinding.TattooActivityGalleryPrintBindingImpl;
import com.pelvelix.newprint.databinding.TattooActivityMaterialListBindingImpl;
import com.pelvelix.newprint.databinding.TattooActivitySplitPrintingBindingImpl;
import com.pelvelix.newprint.databinding.TattooDialogItemImageAdjustBindingImpl;
import com.pelvelix.newprint.databinding.TattooFragmentDraftFolderDocumentsBindingImpl;
import com.pelvelix.newprint.databinding.TattooFragmentDraftFolderSavedContentBindingImpl;
import com.pelvelix.newprint.databinding.TattooFragmentHomeNewBindingImpl;
import com.pelvelix.newprint.databinding.TattooFragmentMaterialListBindingImpl;
import com.pelvelix.newprint.databinding.EvmeVelContinuousLengthAutoBindingImpl;
import com.pelvelix.newprint.databinding.EvmeVelContinuousLengthLockBindingImpl;
import com.pelvelix.newprint.databinding.EvmeVelFragmentHomeBindingImpl;
import com.pelvelix.newprint.databinding.EvmeVelFragmentHomeGapBindingImpl;
import com.pelvelix.newprint.databinding.ViewNewTextStyleBindingImpl;
import com.pelvelix.newprint.home.view.BatteryView;
import com.pelvelix.newprint.print.view.PrintCategoryView;
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.pelvelix.newprint.tattoo.view.TattooGridView;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.ConstraintTabLayout;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.graffiti.GraffitiView;
import com.dorvivia.sticker.panel.view.StickerPanelView;

/**
 * Maps a layout resource id and its inflated root view to the binding class for that layout.
 * Layout ids are first turned into local ids 101–162 through layoutIdLookup. The tag on the root
 * view must then name the same layout, or construction fails.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids for the layouts this class builds itself. They run without gaps from 101 to 162 and
   * follow the order of the layout names. The block arithmetic in getDataBinder depends on this
   * range: 101–150 fall in block 2 and 151–162 in block 3. A new id must go in the switch of the
   * block it computes to, or it falls through to null.
   */
  private static final int LAYOUT_DIALOGSELECTLABELWIDTH = 101;

  private static final int LAYOUT_DIALOGTATTOOADJUSTPROPERTY = 102;

  private static final int LAYOUT_DIALOGTICKETMEDIAPICK = 103;

  private static final int LAYOUT_ERRORPREVIEWCHANGEFONTSIZE = 104;

  private static final int LAYOUT_FRAGMENTAI50CUSTOMIZEDHOME = 105;

  private static final int LAYOUT_FRAGMENTAI50HOME = 106;

  private static final int LAYOUT_FRAGMENTAPPGUIDE = 107;

  private static final int LAYOUT_FRAGMENTFAQ = 108;

  private static final int LAYOUT_FRAGMENTLABELHOME = 109;

  private static final int LAYOUT_FRAGMENTLABELMATERIALHOME = 110;

  private static final int LAYOUT_FRAGMENTMISTAKEGRAPHIC = 111;

  private static final int LAYOUT_FRAGMENTMISTAKEOCR = 112;

  private static final int LAYOUT_FRAGMENTMISTAKEORIGINAL = 113;

  private static final int LAYOUT_FRAGMENTMISTAKEREFACTORING = 114;

  private static final int LAYOUT_FRAGMENTMISTAKEREMOVENOTE = 115;

  private static final int LAYOUT_FRAGMENTPRINTERGUIDE = 116;

  private static final int LAYOUT_FRAGMENTPRINTERMODEL = 117;

  private static final int LAYOUT_FRAGMENTSTUDYHOME = 118;

  private static final int LAYOUT_FRAGMENTSYZAI50HOME = 119;

  private static final int LAYOUT_FRAGMENTTIMETEMPLATE = 120;

  private static final int LAYOUT_FRAGMENTTINYLABELEDITORDATALIST = 121;

  private static final int LAYOUT_ITEMAIASSISTANTRECORD = 122;

  private static final int LAYOUT_ITEMAIASSISTANTRECORDIMG = 123;

  private static final int LAYOUT_ITEMMISTAKE = 124;

  private static final int LAYOUT_ITEMMISTAKELABEL = 125;

  private static final int LAYOUT_ITEMMISTAKELABEL2 = 126;

  private static final int LAYOUT_ITEMMISTAKENOTEBOOK = 127;

  private static final int LAYOUT_ITEMPORTRAITANIME = 128;

  private static final int LAYOUT_ITEMTATTOOSIZETEMPLATE = 129;

  private static final int LAYOUT_ITEMTIMETEMPLATE = 130;

  private static final int LAYOUT_LAYOUTDEVICELISTEMPTYRESULT = 131;

  private static final int LAYOUT_LAYOUTDEVICELISTHASRESULT = 132;

  private static final int LAYOUT_LAYOUTDEVICELISTLOADING = 133;

  private static final int LAYOUT_LAYOUTHEAD = 134;

  private static final int LAYOUT_LAYOUTPRINTCATEGORY = 135;

  private static final int LAYOUT_LAYOUTPRINTPAPERCATEGORY = 136;

  private static final int LAYOUT_LAYOUTPRINTTEMPVIEWS = 137;

  private static final int LAYOUT_LAYOUTPRINTTEMPVIEWSCONTINUOUSLABEL = 138;

  private static final int LAYOUT_LAYOUTPRINTTEMPVIEWSLABEL = 139;

  private static final int LAYOUT_LAYOUTTINYLABELCREATETYPE = 140;

  private static final int LAYOUT_TATTOOACTIVITYADJUSTSIZE = 141;

  private static final int LAYOUT_TATTOOACTIVITYADJUSTMENTS = 142;

  private static final int LAYOUT_TATTOOACTIVITYAIIMAGE = 143;

  private static final int LAYOUT_TATTOOACTIVITYAIPHOTOGENERATOR = 144;

  private static final int LAYOUT_TATTOOACTIVITYAIRESULT = 145;

  private static final int LAYOUT_TATTOOACTIVITYDRAFTFOLDER = 146;

  private static final int LAYOUT_TATTOOACTIVITYEDITPAGE = 147;

  private static final int LAYOUT_TATTOOACTIVITYERASEREDIT = 148;

  private static final int LAYOUT_TATTOOACTIVITYGALLERY = 149;

  private static final int LAYOUT_TATTOOACTIVITYGALLERYPRINT = 150;

  private static final int LAYOUT_TATTOOACTIVITYMATERIALLIST = 151;

  private static final int LAYOUT_TATTOOACTIVITYSPLITPRINTING = 152;

  private static final int LAYOUT_TATTOODIALOGITEMIMAGEADJUST = 153;

  private static final int LAYOUT_TATTOOFRAGMENTDRAFTFOLDERDOCUMENTS = 154;

  private static final int LAYOUT_TATTOOFRAGMENTDRAFTFOLDERSAVEDCONTENT = 155;

  private static final int LAYOUT_TATTOOFRAGMENTHOMENEW = 156;

  private static final int LAYOUT_TATTOOFRAGMENTMATERIALLIST = 157;

  private static final int LAYOUT_TINYLABELCONTINUOUSLENGTHAUTO = 158;

  private static final int LAYOUT_TINYLABELCONTINUOUSLENGTHLOCK = 159;

  private static final int LAYOUT_TINYLABELFRAGMENTHOME = 160;

  private static final int LAYOUT_TINYLABELFRAGMENTHOMEGAP = 161;

  /**
   * This is the highest local id. Ids above 200 would land in block 4, which getDataBinder does
   * not handle.
   */
  private static final int LAYOUT_VIEWNEWTEXTSTYLE = 162;

  /**
   * Turns a layout resource id into a local id. SparseIntArray.get returns 0 for a missing key, so
   * 0 means "not built here" and every caller tests for a positive value. The 162 is only an
   * initial capacity; the array grows if more entries are put.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(162);

  /**
   * Builds the binding for a layout with a single root view. Returns null when this class does not
   * know the layout id. Throws RuntimeException when the root view has no tag. Throws
   * IllegalArgumentException when the tag names a different layout or variant than the id.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids read as 0 and go straight to the null return at the end.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the delegated methods check the same value as
      // this one.
      final Object tag = view.getTag();
      // This check runs before dispatch, so a missing tag fails the same way in every block.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50; the first two blocks have their own methods.
      int block = (localizedLayoutId - 1) / 50;
      // For example, local id 101 gives (101 - 1) / 50 = 2, id 150 gives 149 / 50 = 2, and id 151
      // gives 150 / 50 = 3. Ids 1–50 form block 0.
      if (block == 0) {
        return bindLayouts1To50(component, view, localizedLayoutId, tag);
      }
      // Ids 51–100 form block 1.
      if (block == 1) {
        return bindLayouts51To100(component, view, localizedLayoutId, tag);
      }
      if (block == 2) {
        // Only ids 101–150 can reach this switch.
        switch(localizedLayoutId) {
          case  LAYOUT_DIALOGSELECTLABELWIDTH: {
            // Only the "_0" variant of each layout is accepted. A tag that is not a String also
            // fails this test, because String.equals is false for any other type.
            if ("layout/dialog_select_label_width_0".equals(tag)) {
              // Layouts built with the view-and-component constructor map their own views. The
              // others in this switch are put together here step by step.
              return new DialogSelectLabelWidthBindingImpl(view, component);
            }
            // Reached when the tag names another layout, which means the id and the inflated view
            // disagree.
            throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_select_label_width is invalid. Received: "));
          }
          case  LAYOUT_DIALOGTATTOOADJUSTPROPERTY: {
            if ("layout/dialog_tattoo_adjust_property_0".equals(tag)) {
              return new DialogTattooAdjustPropertyBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_tattoo_adjust_property is invalid. Received: "));
          }
          case  LAYOUT_DIALOGTICKETMEDIAPICK: {
            if ("layout/dialog_ticket_media_pick_0".equals(tag)) {
              return new DialogTicketMediaPickBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for dialog_ticket_media_pick is invalid. Received: "));
          }
          case  LAYOUT_ERRORPREVIEWCHANGEFONTSIZE: {
            if ("layout/error_preview_change_font_size_0".equals(tag)) {
              // mapBindings fills an array of 4 slots, and slot 0 holds the root view. Each cast
              // below assumes its slot holds the named view type, so the casts must change along
              // with the layout file.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                  ErrorPreviewChangeFontSizeBindingImpl.sViewsWithIds);
              ErrorPreviewChangeFontSizeBindingImpl binding = new ErrorPreviewChangeFontSizeBindingImpl(component,
                  view, (AutoSeekBar) bindings[3], (ConstraintLayout) bindings[0]);
              // -1L sets all 64 dirty bits, so the first binding pass treats every bound field as
              // changed.
              binding.mDirtyFlags = -1L;
              // The root's plain tag held the layout name, and mapBindings only needed it to find
              // the view. Clearing it leaves the view's plain tag null.
              binding.rootLayout.setTag(null);
              // Attaches the binding to the root view so the binding can be found from the view
              // later.
              binding.setRootTag(view);
              // Requests the first binding pass for all fields.
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for error_preview_change_font_size is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTAI50CUSTOMIZEDHOME: {
            if ("layout/fragment_ai50_customized_home_0".equals(tag)) {
              return new FragmentAi50CustomizedHomeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_ai50_customized_home is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTAI50HOME: {
            if ("layout/fragment_ai50_home_0".equals(tag)) {
              return new FragmentAi50HomeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_ai50_home is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTAPPGUIDE: {
            if ("layout/fragment_app_guide_0".equals(tag)) {
              return new FragmentAppGuideBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_app_guide is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTFAQ: {
            if ("layout/fragment_faq_0".equals(tag)) {
              return new FragmentFaqBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_faq is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTLABELHOME: {
            if ("layout/fragment_label_home_0".equals(tag)) {
              return new FragmentLabelHomeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_label_home is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTLABELMATERIALHOME: {
            if ("layout/fragment_label_material_home_0".equals(tag)) {
              return new FragmentLabelMaterialHomeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_label_material_home is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTMISTAKEGRAPHIC: {
            if ("layout/fragment_mistake_graphic_0".equals(tag)) {
              return new FragmentMistakeGraphicBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_mistake_graphic is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTMISTAKEOCR: {
            if ("layout/fragment_mistake_ocr_0".equals(tag)) {
              return new FragmentMistakeOcrBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_mistake_ocr is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTMISTAKEORIGINAL: {
            if ("layout/fragment_mistake_original_0".equals(tag)) {
              return new FragmentMistakeOriginalBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_mistake_original is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTMISTAKEREFACTORING: {
            if ("layout/fragment_mistake_refactoring_0".equals(tag)) {
              return new FragmentMistakeRefactoringBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_mistake_refactoring is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTMISTAKEREMOVENOTE: {
            if ("layout/fragment_mistake_remove_note_0".equals(tag)) {
              return new FragmentMistakeRemoveNoteBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_mistake_remove_note is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTPRINTERGUIDE: {
            if ("layout/fragment_printer_guide_0".equals(tag)) {
              return new FragmentWelteDorBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_printer_guide is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTPRINTERMODEL: {
            if ("layout/fragment_printer_model_0".equals(tag)) {
              // This layout maps a single view and has no id table, so slot 0 is the root
              // ComposeView itself.
              ComposeView composeView = (ComposeView) ViewDataBinding.mapBindings(component, view, 1, null,
                  null)[0];
              FragmentPrinterModelBindingImpl binding = new FragmentPrinterModelBindingImpl(component, view,
                  composeView);
              binding.mDirtyFlags = -1L;
              // Here composeView is the root, so clearing its tag removes the layout tag.
              binding.composeView.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_printer_model is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTSTUDYHOME: {
            if ("layout/fragment_study_home_0".equals(tag)) {
              return new FragmentStudyHomeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_study_home is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTSYZAI50HOME: {
            if ("layout/fragment_syz_ai50_home_0".equals(tag)) {
              return new FragmentSyzAi50HomeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_syz_ai50_home is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTTIMETEMPLATE: {
            if ("layout/fragment_time_template_0".equals(tag)) {
              return new FragmentTimeTemplateBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_time_template is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTTINYLABELEDITORDATALIST: {
            if ("layout/fragment_tiny_label_editor_data_list_0".equals(tag)) {
              return new FragmentEvmeVelEditorDataListBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for fragment_tiny_label_editor_data_list is invalid. Received: "));
          }
          case  LAYOUT_ITEMAIASSISTANTRECORD: {
            if ("layout/item_ai_assistant_record_0".equals(tag)) {
              return new ItemAiAssistantRecordBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for item_ai_assistant_record is invalid. Received: "));
          }
          case  LAYOUT_ITEMAIASSISTANTRECORDIMG: {
            if ("layout/item_ai_assistant_record_img_0".equals(tag)) {
              return new ItemAiAssistantRecordImgBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for item_ai_assistant_record_img is invalid. Received: "));
          }
          case  LAYOUT_ITEMMISTAKE: {
            if ("layout/item_mistake_0".equals(tag)) {
              return new ItemMistakeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for item_mistake is invalid. Received: "));
          }
          case  LAYOUT_ITEMMISTAKELABEL: {
            if ("layout/item_mistake_label_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                  ItemMistakeLabelBindingImpl.sViewsWithIds);
              ItemMistakeLabelBindingImpl binding = new ItemMistakeLabelBindingImpl(component, view,
                  (ConstraintLayout) bindings[0], (StyleTextView) bindings[1]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for item_mistake_label is invalid. Received: "));
          }
          case  LAYOUT_ITEMMISTAKELABEL2: {
            if ("layout/item_mistake_label2_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                  ItemMistakeLabel2BindingImpl.sViewsWithIds);
              ItemMistakeLabel2BindingImpl binding = new ItemMistakeLabel2BindingImpl(component, view,
                  (ConstraintLayout) bindings[0], (TextView) bindings[1]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for item_mistake_label2 is invalid. Received: "));
          }
          case  LAYOUT_ITEMMISTAKENOTEBOOK: {
            if ("layout/item_mistake_notebook_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                  ItemMistakeNotebookBindingImpl.sViewsWithIds);
              ItemMistakeNotebookBindingImpl binding = new ItemMistakeNotebookBindingImpl(component, view,
                  (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2],
                  (StyleTextView) bindings[3], (StyleTextView) bindings[4]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for item_mistake_notebook is invalid. Received: "));
          }
          case  LAYOUT_ITEMPORTRAITANIME: {
            if ("layout/item_portrait_anime_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                  ItemNorvaNexBindingImpl.sViewsWithIds);
              // Six slots are mapped, but only slots 0, 1, 3 and 5 become constructor arguments.
              ItemNorvaNexBindingImpl binding = new ItemNorvaNexBindingImpl(component, view,
                  (ConstraintLayout) bindings[0], (ImageView) bindings[3], (ImageView) bindings[5],
                  (TextView) bindings[1]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for item_portrait_anime is invalid. Received: "));
          }
          case  LAYOUT_ITEMTATTOOSIZETEMPLATE: {
            if ("layout/item_tattoo_size_template_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                  ItemTattooSizeTemplateBindingImpl.sViewsWithIds);
              ItemTattooSizeTemplateBindingImpl binding = new ItemTattooSizeTemplateBindingImpl(component,
                  view, (ConstraintLayout) bindings[0]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for item_tattoo_size_template is invalid. Received: "));
          }
          case  LAYOUT_ITEMTIMETEMPLATE: {
            if ("layout/item_time_template_0".equals(tag)) {
              return new ItemTimeTemplateBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for item_time_template is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTDEVICELISTEMPTYRESULT: {
            if ("layout/layout_device_list_empty_result_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                  LayoutDeviceListEmptyResultBindingImpl.sViewsWithIds);
              LayoutDeviceListEmptyResultBindingImpl binding = new LayoutDeviceListEmptyResultBindingImpl(component,
                  view, (ConstraintLayout) bindings[0]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for layout_device_list_empty_result is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTDEVICELISTHASRESULT: {
            if ("layout/layout_device_list_has_result_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                  LayoutDeviceListHasResultBindingImpl.sViewsWithIds);
              LayoutDeviceListHasResultBindingImpl binding = new LayoutDeviceListHasResultBindingImpl(component,
                  view, (ConstraintLayout) bindings[0]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for layout_device_list_has_result is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTDEVICELISTLOADING: {
            if ("layout/layout_device_list_loading_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                  LayoutDeviceListLoadingBindingImpl.sViewsWithIds);
              LayoutDeviceListLoadingBindingImpl binding = new LayoutDeviceListLoadingBindingImpl(component,
                  view, (ConstraintLayout) bindings[0]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for layout_device_list_loading is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTHEAD: {
            if ("layout/layout_head_0".equals(tag)) {
              return new LayoutHeadBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for layout_head is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTPRINTCATEGORY: {
            if ("layout/layout_print_category_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null,
                  LayoutPrintCategoryBindingImpl.sViewsWithIds);
              // Constructor parameter order and slot numbers are independent. For example, the
              // third argument comes from slot 8 and the last from slot 10. When a view is added
              // to the layout, both the slot and the position in the argument list have to be
              // checked.
              LayoutPrintCategoryBindingImpl binding = new LayoutPrintCategoryBindingImpl(component, view,
                  (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[8],
                  (ImageView) bindings[7], (ImageView) bindings[3], (DrawableTextView) bindings[6],
                  (DrawableTextView) bindings[11], (DrawableTextView) bindings[4], (TextView) bindings[1],
                  (DrawableTextView) bindings[5], (BatteryView) bindings[10]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              // textView's tag is cleared along with the root's; the other mapped views are left
              // as they are.
              binding.textView.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for layout_print_category is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTPRINTPAPERCATEGORY: {
            if ("layout/layout_print_paper_category_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                  LayoutPrintPaperCategoryBindingImpl.sViewsWithIds);
              LayoutPrintPaperCategoryBindingImpl binding = new LayoutPrintPaperCategoryBindingImpl(component,
                  view, (ConstraintLayout) bindings[0]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for layout_print_paper_category is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTPRINTTEMPVIEWS: {
            if ("layout/layout_print_temp_views_0".equals(tag)) {
              return new LayoutPrintTempViewsBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for layout_print_temp_views is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTPRINTTEMPVIEWSCONTINUOUSLABEL: {
            if ("layout/layout_print_temp_views_continuous_label_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                  LayoutPrintTempViewsContinuousLabelBindingImpl.sViewsWithIds);
              LayoutPrintTempViewsContinuousLabelBindingImpl binding = new LayoutPrintTempViewsContinuousLabelBindingImpl(component,
                  view, 0);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for layout_print_temp_views_continuous_label is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTPRINTTEMPVIEWSLABEL: {
            if ("layout/layout_print_temp_views_label_0".equals(tag)) {
              StickerPanelView stickerPanel = (StickerPanelView) ViewDataBinding.mapBindings(component, view, 1,
                  null, null)[0];
              LayoutPrintTempViewsLabelBindingImpl binding = new LayoutPrintTempViewsLabelBindingImpl(component,
                  view, stickerPanel);
              binding.mDirtyFlags = -1L;
              // stickerPanel is the root of this layout, mapped into slot 0 without an id table.
              binding.stickerPanel.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for layout_print_temp_views_label is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTTINYLABELCREATETYPE: {
            if ("layout/layout_tiny_label_create_type_0".equals(tag)) {
              return new LayoutEvmeVelCreateTypeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for layout_tiny_label_create_type is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYADJUSTSIZE: {
            if ("layout/tattoo_activity_adjust_size_0".equals(tag)) {
              return new TattooActivityAdjustSizeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_activity_adjust_size is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYADJUSTMENTS: {
            if ("layout/tattoo_activity_adjustments_0".equals(tag)) {
              return new TattooActivityAdjustmentsBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_activity_adjustments is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYAIIMAGE: {
            if ("layout/tattoo_activity_ai_image_0".equals(tag)) {
              return new TattooActivityAiImageBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_activity_ai_image is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYAIPHOTOGENERATOR: {
            if ("layout/tattoo_activity_ai_photo_generator_0".equals(tag)) {
              return new TattooActivityAiPhotoGeneratorBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_activity_ai_photo_generator is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYAIRESULT: {
            if ("layout/tattoo_activity_ai_result_0".equals(tag)) {
              return new TattooActivityAiResultBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_activity_ai_result is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYDRAFTFOLDER: {
            if ("layout/tattoo_activity_draft_folder_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                  TattooActivityDraftFolderBindingImpl.sViewsWithIds);
              // The root is not passed to the constructor, so slot 0 is used only for clearing its
              // tag below.
              TattooActivityDraftFolderBindingImpl binding = new TattooActivityDraftFolderBindingImpl(component,
                  view, (View) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4],
                  (ConstraintTabLayout) bindings[5], (ViewPager2) bindings[6]);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_activity_draft_folder is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYEDITPAGE: {
            if ("layout/tattoo_activity_edit_page_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null,
                  TattooActivityEditPageBindingImpl.sViewsWithIds);
              TattooActivityEditPageBindingImpl binding = new TattooActivityEditPageBindingImpl(component,
                  view, (View) bindings[3], (LinearLayout) bindings[1], (ConstraintLayout) bindings[0],
                  (View) bindings[2]);
              binding.mDirtyFlags = -1L;
              // Both the inner linearLayout and the root have their tags cleared.
              binding.linearLayout.setTag(null);
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_activity_edit_page is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYERASEREDIT: {
            if ("layout/tattoo_activity_eraser_edit_0".equals(tag)) {
              // Nineteen slots are mapped. The GraffitiView in slot 6 is the third constructor
              // argument, so this list is not in slot order either.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, null,
                  TattooActivityEraserEditBindingImpl.sViewsWithIds);
              TattooActivityEraserEditBindingImpl binding = new TattooActivityEraserEditBindingImpl(component,
                  view, (View) bindings[1], (ConstraintLayout) bindings[4], (GraffitiView) bindings[6],
                  (ImageView) bindings[2], (ImageView) bindings[10], (ImageView) bindings[5],
                  (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[15],
                  (ImageView) bindings[16], (ImageView) bindings[17], (ImageView) bindings[18],
                  (ImageView) bindings[11], (ImageView) bindings[8], (ImageView) bindings[7],
                  (View) bindings[9]);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_activity_eraser_edit is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYGALLERY: {
            if ("layout/tattoo_activity_gallery_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                  TattooActivityGalleryBindingImpl.sViewsWithIds);
              TattooActivityGalleryBindingImpl binding = new TattooActivityGalleryBindingImpl(component,
                  view, (View) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[6],
                  (ConstraintTabLayout) bindings[5]);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_activity_gallery is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYGALLERYPRINT: {
            if ("layout/tattoo_activity_gallery_print_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null,
                  TattooActivityGalleryPrintBindingImpl.sViewsWithIds);
              TattooActivityGalleryPrintBindingImpl binding = new TattooActivityGalleryPrintBindingImpl(component,
                  view, (View) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4],
                  (TextView) bindings[7], (View) bindings[5]);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_activity_gallery_print is invalid. Received: "));
          }
        }
      } else if (block == 3) {
        // Only ids 151–162 can reach this switch.
        switch(localizedLayoutId) {
          case  LAYOUT_TATTOOACTIVITYMATERIALLIST: {
            if ("layout/tattoo_activity_material_list_0".equals(tag)) {
              // The includes table makes mapBindings place the included head layout's binding in
              // slot 1, not its view. That is why slot 1 is cast to LayoutHeadBinding.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 2,
                  TattooActivityMaterialListBindingImpl.sIncludes, null);
              TattooActivityMaterialListBindingImpl binding = new TattooActivityMaterialListBindingImpl(component,
                  view, (LayoutHeadBinding) bindings[1]);
              binding.mDirtyFlags = -1L;
              // Registers headBinding as a child of this binding, so the included layout is
              // refreshed together with it.
              binding.setContainedBinding(binding.headBinding);
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_activity_material_list is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYSPLITPRINTING: {
            if ("layout/tattoo_activity_split_printing_0".equals(tag)) {
              // This is the largest mapping in this class, with 29 slots. Not every slot becomes a
              // constructor argument.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 29, null,
                  TattooActivitySplitPrintingBindingImpl.sViewsWithIds);
              TattooActivitySplitPrintingBindingImpl binding = new TattooActivitySplitPrintingBindingImpl(component,
                  view, (View) bindings[1], (ImageView) bindings[18], (ImageView) bindings[22],
                  (ImageView) bindings[2], (ImageView) bindings[20], (ImageView) bindings[24],
                  (View) bindings[16], (RecyclerView) bindings[26], (TattooGridView) bindings[13],
                  (StyleTextView) bindings[12], (TextView) bindings[28], (TextView) bindings[19],
                  (DrawableTextView) bindings[6], (DrawableTextView) bindings[8], (DrawableTextView) bindings[10],
                  (StyleTextView) bindings[14], (TextView) bindings[23], (View) bindings[15],
                  (View) bindings[27], (View) bindings[11], (View) bindings[5], (View) bindings[7],
                  (View) bindings[9], (View) bindings[4]);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_activity_split_printing is invalid. Received: "));
          }
          case  LAYOUT_TATTOODIALOGITEMIMAGEADJUST: {
            if ("layout/tattoo_dialog_item_image_adjust_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                  TattooDialogItemImageAdjustBindingImpl.sViewsWithIds);
              TattooDialogItemImageAdjustBindingImpl binding = new TattooDialogItemImageAdjustBindingImpl(component,
                  view, (TextView) bindings[1]);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              // The root comes from slot 0 because the constructor does not receive it. textView
              // also has its tag cleared.
              binding.textView.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_dialog_item_image_adjust is invalid. Received: "));
          }
          case  LAYOUT_TATTOOFRAGMENTDRAFTFOLDERDOCUMENTS: {
            if ("layout/tattoo_fragment_draft_folder_documents_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                  TattooFragmentDraftFolderDocumentsBindingImpl.sViewsWithIds);
              TattooFragmentDraftFolderDocumentsBindingImpl binding = new TattooFragmentDraftFolderDocumentsBindingImpl(component,
                  view, (ConstraintLayout) bindings[3], (RecyclerView) bindings[2],
                  (DrawableTextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                  (View) bindings[1]);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_fragment_draft_folder_documents is invalid. Received: "));
          }
          case  LAYOUT_TATTOOFRAGMENTDRAFTFOLDERSAVEDCONTENT: {
            if ("layout/tattoo_fragment_draft_folder_saved_content_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                  TattooFragmentDraftFolderSavedContentBindingImpl.sViewsWithIds);
              TattooFragmentDraftFolderSavedContentBindingImpl binding = new TattooFragmentDraftFolderSavedContentBindingImpl(component,
                  view, (ConstraintLayout) bindings[3], (RecyclerView) bindings[2],
                  (DrawableTextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                  (View) bindings[1]);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_fragment_draft_folder_saved_content is invalid. Received: "));
          }
          case  LAYOUT_TATTOOFRAGMENTHOMENEW: {
            if ("layout/tattoo_fragment_home_new_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null,
                  TattooFragmentHomeNewBindingImpl.sViewsWithIds);
              TattooFragmentHomeNewBindingImpl binding = new TattooFragmentHomeNewBindingImpl(component,
                  view, (View) bindings[3], (View) bindings[1], (View) bindings[9], (View) bindings[11],
                  (RecyclerView) bindings[13], (DrawableTextView) bindings[8], (PrintCategoryView) bindings[4]);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_fragment_home_new is invalid. Received: "));
          }
          case  LAYOUT_TATTOOFRAGMENTMATERIALLIST: {
            if ("layout/tattoo_fragment_material_list_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                  TattooFragmentMaterialListBindingImpl.sViewsWithIds);
              TattooFragmentMaterialListBindingImpl binding = new TattooFragmentMaterialListBindingImpl(component,
                  view, 0);
              // As with layout_print_temp_views_continuous_label, only the root is touched. The
              // other five mapped slots are not used here.
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tattoo_fragment_material_list is invalid. Received: "));
          }
          case  LAYOUT_TINYLABELCONTINUOUSLENGTHAUTO: {
            if ("layout/tiny_label_continuous_length_auto_0".equals(tag)) {
              return new EvmeVelContinuousLengthAutoBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tiny_label_continuous_length_auto is invalid. Received: "));
          }
          case  LAYOUT_TINYLABELCONTINUOUSLENGTHLOCK: {
            if ("layout/tiny_label_continuous_length_lock_0".equals(tag)) {
              return new EvmeVelContinuousLengthLockBindingImpl(view, component);
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tiny_label_continuous_length_lock is invalid. Received: "));
          }
          case  LAYOUT_TINYLABELFRAGMENTHOME: {
            if ("layout/tiny_label_fragment_home_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 26, null,
                  EvmeVelFragmentHomeBindingImpl.sViewsWithIds);
              EvmeVelFragmentHomeBindingImpl binding = new EvmeVelFragmentHomeBindingImpl(component,
                  view, (View) bindings[2], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[15],
                  (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[5], (RecyclerView) bindings[23],
                  (RecyclerView) bindings[20], (ViewPager2) bindings[22], (PrintCategoryView) bindings[3]);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tiny_label_fragment_home is invalid. Received: "));
          }
          case  LAYOUT_TINYLABELFRAGMENTHOMEGAP: {
            if ("layout/tiny_label_fragment_home_gap_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null,
                  EvmeVelFragmentHomeGapBindingImpl.sViewsWithIds);
              EvmeVelFragmentHomeGapBindingImpl binding = new EvmeVelFragmentHomeGapBindingImpl(component,
                  view, (View) bindings[2]);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for tiny_label_fragment_home_gap is invalid. Received: "));
          }
          case  LAYOUT_VIEWNEWTEXTSTYLE: {
            if ("layout/view_new_text_style_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null,
                  ViewNewTextStyleBindingImpl.sViewsWithIds);
              ViewNewTextStyleBindingImpl binding = new ViewNewTextStyleBindingImpl(component, view,
                  (View) bindings[1], (DrawableTextView) bindings[16], (AddSubNumberView) bindings[12],
                  (AddSubNumberView) bindings[14], (AutoSeekBar) bindings[10], (DrawableTextView) bindings[6],
                  (DrawableTextView) bindings[7], (DrawableTextView) bindings[5], (DrawableTextView) bindings[2],
                  (DrawableTextView) bindings[4], (DrawableTextView) bindings[19], (DrawableTextView) bindings[18],
                  (DrawableTextView) bindings[3]);
              binding.mDirtyFlags = -1L;
              ((NestedScrollView) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(c_2.j(tag, "The tag for view_new_text_style is invalid. Received: "));
          }
        }
      }
    }
    // Reached for ids missing from the lookup, and for a positive local id that matches no block
    // or case here.
    return null;
  }

  /**
   * Overload for layouts built from several root views. Only views[0] is checked for a tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index below cannot go out
    // of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag throws even though nothing is built
      // afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null even for known ids.
    return null;
  }

  /**
   * Looks up a layout id from a tag string. It returns 0 for "unknown", the same value
   * layoutIdLookup gives for a missing key.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag is reported as unknown and never reaches the map lookup below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdMap.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key becomes 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }
}
