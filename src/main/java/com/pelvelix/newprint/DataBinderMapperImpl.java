/*
 * Resolves a layout id and its inflated root view to the ViewDataBinding subclass for that layout.
 * A static SparseIntArray, filled once when the class is initialised, turns each known layout id
 * into a local number from 1 to 162. getDataBinder splits that number into blocks of 50, hands
 * blocks 0 and 1 to the two static helpers and switches on blocks 2 and 3 itself. Each branch
 * compares the root view's tag with a fixed string, then either builds the binding through a
 * constructor or a static create, or throws. getLayoutId and convertBrIdToString read two external
 * maps, and collectDependencies lists two further mappers.
 */
package com.pelvelix.newprint;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import app.generated.DataBindingKeys;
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
import java.util.ArrayList;
import java.util.List;
import app.generated.LayoutIdMap;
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

/**
 * Maps layout indices to their ViewDataBinding implementations. Every branch checks the root
 * view's tag before it builds anything, so a view is never bound with a binding class meant for
 * another layout.
 *
 * Maps layout ids to generated bindings for this module. Layouts from other modules are reached
 * through the mappers in collectDependencies, and BR field names through convertBrIdToString.
 *
 * Maps a layout resource id and its inflated root view to the binding class for that layout.
 * Layout ids are first turned into local ids 1–162 through layoutIdLookup. The tag on the root
 * view must then name the same layout, or construction fails.
 */
// Static lookup table that maps layout resource ids to their binding indexes.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Named constants begin at 101 because local ids 1 to 100 are matched with plain number literals
   * in bindLayouts1To50 and bindLayouts51To100. Each constant must equal the value put for the
   * same layout in the static block; 101 pairs with dialog_select_label_width there. Changing one
   * value without its matching put would either leave that local id unmatched, so it returns null,
   * or clash with another case label, which fails to compile.
   */
  private static final int LAYOUT_DIALOGSELECTLABELWIDTH = 101;

  /**
   * 102 lies in block 2, since (102 - 1) / 50 = 2, so only the first inline switch in
   * getDataBinder ever compares against it.
   */
  private static final int LAYOUT_DIALOGTATTOOADJUSTPROPERTY = 102;

  private static final int LAYOUT_DIALOGTICKETMEDIAPICK = 103;

  /**
   * The case for 104 is the first in block 2 that builds its binding through static create; the
   * cases for 101 to 103 use the constructor instead.
   */
  private static final int LAYOUT_ERRORPREVIEWCHANGEFONTSIZE = 104;

  /**
   * 105 and 106 are two separate layouts, fragment_ai50_customized_home and fragment_ai50_home,
   * and 119 is a third, fragment_syz_ai50_home; each has its own tag, so none can stand in for
   * another.
   */
  private static final int LAYOUT_FRAGMENTAI50CUSTOMIZEDHOME = 105;

  private static final int LAYOUT_FRAGMENTAI50HOME = 106;

  private static final int LAYOUT_FRAGMENTAPPGUIDE = 107;

  private static final int LAYOUT_FRAGMENTFAQ = 108;

  private static final int LAYOUT_FRAGMENTLABELHOME = 109;

  private static final int LAYOUT_FRAGMENTLABELMATERIALHOME = 110;

  /**
   * 111 to 115 are the five fragment_mistake_* layouts, and all five cases build their bindings
   * with the (view, component) constructor.
   */
  private static final int LAYOUT_FRAGMENTMISTAKEGRAPHIC = 111;

  private static final int LAYOUT_FRAGMENTMISTAKEOCR = 112;

  private static final int LAYOUT_FRAGMENTMISTAKEORIGINAL = 113;

  private static final int LAYOUT_FRAGMENTMISTAKEREFACTORING = 114;

  private static final int LAYOUT_FRAGMENTMISTAKEREMOVENOTE = 115;

  /**
   * The constant is named after its layout, fragment_printer_guide, while its case builds
   * FragmentWelteDorBindingImpl, so search by layout name when tracing this id.
   */
  private static final int LAYOUT_FRAGMENTPRINTERGUIDE = 116;

  private static final int LAYOUT_FRAGMENTPRINTERMODEL = 117;

  private static final int LAYOUT_FRAGMENTSTUDYHOME = 118;

  private static final int LAYOUT_FRAGMENTSYZAI50HOME = 119;

  private static final int LAYOUT_FRAGMENTTIMETEMPLATE = 120;

  /**
   * This one is also named after its layout, fragment_tiny_label_editor_data_list; its case builds
   * FragmentEvmeVelEditorDataListBindingImpl by constructor.
   */
  private static final int LAYOUT_FRAGMENTTINYLABELEDITORDATALIST = 121;

  /**
   * 122 and 123 are the two item_ai_assistant_record* layouts; both cases use the constructor, and
   * the tags differ only by the _img part, which the whole-string check keeps apart.
   */
  private static final int LAYOUT_ITEMAIASSISTANTRECORD = 122;

  private static final int LAYOUT_ITEMAIASSISTANTRECORDIMG = 123;

  /**
   * 124 is built by constructor, while 125 to 129 directly after it are built by static create, so
   * the construction style changes per layout, not per range.
   */
  private static final int LAYOUT_ITEMMISTAKE = 124;

  private static final int LAYOUT_ITEMMISTAKELABEL = 125;

  private static final int LAYOUT_ITEMMISTAKELABEL2 = 126;

  private static final int LAYOUT_ITEMMISTAKENOTEBOOK = 127;

  /**
   * Matched against the item_portrait_anime tag; the case builds ItemNorvaNexBindingImpl through
   * static create.
   */
  private static final int LAYOUT_ITEMPORTRAITANIME = 128;

  private static final int LAYOUT_ITEMTATTOOSIZETEMPLATE = 129;

  private static final int LAYOUT_ITEMTIMETEMPLATE = 130;

  /**
   * 131, 132 and 133 are the three layout_device_list_* layouts; all three cases build through
   * static create.
   */
  private static final int LAYOUT_LAYOUTDEVICELISTEMPTYRESULT = 131;

  private static final int LAYOUT_LAYOUTDEVICELISTHASRESULT = 132;

  private static final int LAYOUT_LAYOUTDEVICELISTLOADING = 133;

  /**
   * 134, layout_head, is built by constructor even though its neighbours 133 and 135 use static
   * create.
   */
  private static final int LAYOUT_LAYOUTHEAD = 134;

  private static final int LAYOUT_LAYOUTPRINTCATEGORY = 135;

  private static final int LAYOUT_LAYOUTPRINTPAPERCATEGORY = 136;

  /**
   * 137 uses the constructor; 138 and 139, the continuous_label and label variants of the same
   * layout name, use static create.
   */
  private static final int LAYOUT_LAYOUTPRINTTEMPVIEWS = 137;

  private static final int LAYOUT_LAYOUTPRINTTEMPVIEWSCONTINUOUSLABEL = 138;

  private static final int LAYOUT_LAYOUTPRINTTEMPVIEWSLABEL = 139;

  /**
   * Matched against the layout_tiny_label_create_type tag; the case builds
   * LayoutEvmeVelCreateTypeBindingImpl by constructor.
   */
  private static final int LAYOUT_LAYOUTTINYLABELCREATETYPE = 140;

  /**
   * 141 opens the tattoo_activity_* group, 141 to 152, which straddles two blocks: 141 to 150 fall
   * in block 2 and 151 and 152 in block 3.
   */
  private static final int LAYOUT_TATTOOACTIVITYADJUSTSIZE = 141;

  private static final int LAYOUT_TATTOOACTIVITYADJUSTMENTS = 142;

  private static final int LAYOUT_TATTOOACTIVITYAIIMAGE = 143;

  private static final int LAYOUT_TATTOOACTIVITYAIPHOTOGENERATOR = 144;

  private static final int LAYOUT_TATTOOACTIVITYAIRESULT = 145;

  private static final int LAYOUT_TATTOOACTIVITYDRAFTFOLDER = 146;

  /**
   * 147 is one of the block-2 cases from 146 to 150 that build by static create, after the
   * constructor cases 141 to 145.
   */
  private static final int LAYOUT_TATTOOACTIVITYEDITPAGE = 147;

  private static final int LAYOUT_TATTOOACTIVITYERASEREDIT = 148;

  private static final int LAYOUT_TATTOOACTIVITYGALLERY = 149;

  /**
   * 150 is the highest id of block 2, since (150 - 1) / 50 = 2. A case for this value belongs in
   * the first inline switch; placed in the block-3 switch it would never be reached.
   */
  private static final int LAYOUT_TATTOOACTIVITYGALLERYPRINT = 150;

  /**
   * 151 is the first id of block 3, since (151 - 1) / 50 = 3, so its case sits in the second
   * inline switch even though it belongs to the same tattoo_activity group as 141 to 150.
   */
  private static final int LAYOUT_TATTOOACTIVITYMATERIALLIST = 151;

  private static final int LAYOUT_TATTOOACTIVITYSPLITPRINTING = 152;

  private static final int LAYOUT_TATTOODIALOGITEMIMAGEADJUST = 153;

  /**
   * 154 and 155 are the two tattoo_fragment_draft_folder_* layouts; both build by static create,
   * and each compares its full tag.
   */
  private static final int LAYOUT_TATTOOFRAGMENTDRAFTFOLDERDOCUMENTS = 154;

  private static final int LAYOUT_TATTOOFRAGMENTDRAFTFOLDERSAVEDCONTENT = 155;

  /**
   * 156 and 157 are the last tattoo_* ids; both cases build by static create.
   */
  private static final int LAYOUT_TATTOOFRAGMENTHOMENEW = 156;

  private static final int LAYOUT_TATTOOFRAGMENTMATERIALLIST = 157;

  /**
   * 158 and 159 are the only block-3 cases that use the constructor; every other block-3 case
   * calls static create.
   */
  private static final int LAYOUT_TINYLABELCONTINUOUSLENGTHAUTO = 158;

  private static final int LAYOUT_TINYLABELCONTINUOUSLENGTHLOCK = 159;

  /**
   * 160 and 161 match tiny_label_fragment_home and tiny_label_fragment_home_gap; both build
   * EvmeVelFragmentHome* bindings through static create.
   */
  private static final int LAYOUT_TINYLABELFRAGMENTHOME = 160;

  private static final int LAYOUT_TINYLABELFRAGMENTHOMEGAP = 161;

  /**
   * 162 is the largest local id, and (162 - 1) / 50 = 3. A value from 163 to 200 would still
   * compute block 3 but match no case, and 201 would give block 4, which getDataBinder has no
   * branch for; both would end in null.
   */
  private static final int LAYOUT_VIEWNEWTEXTSTYLE = 162;

  /**
   * The initial capacity of 162 equals the number of put calls below, so filling the table never
   * grows the backing arrays. Each entry added beyond 162 can force a reallocation.
   *
   * 162 is only the starting capacity. SparseIntArray grows when more keys are put, so this number
   * does not limit how many entries the lookup can hold.
   *
   * Turns a layout resource id into a local id. SparseIntArray.get returns 0 for a missing key, so
   * 0 means "not built here" and every caller tests for a positive value. The 162 is only an
   * initial capacity; the array grows if more entries are put.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(162);

  static {
    // Keys are the R.layout values that callers pass in as layoutId; values are the local ids the
    // switches use. SparseIntArray.put on a key already present replaces the old value, so a
    // layout listed twice keeps only its later number. Every value must stay above 0, because
    // getDataBinder routes only positive results of get. This block runs once when the class is
    // initialised, before any of its static members can be used.
    layoutIdLookup.put(R.layout.activity_ai_assistant, 1);
    layoutIdLookup.put(R.layout.activity_ai_assistant_record, 2);
    layoutIdLookup.put(R.layout.activity_ai_assistant_record_detail, 3);
    layoutIdLookup.put(R.layout.activity_cable_label_editor, 4);
    layoutIdLookup.put(R.layout.activity_configure_network, 5);
    layoutIdLookup.put(R.layout.activity_configure_network_result, 6);
    layoutIdLookup.put(R.layout.activity_configure_network_start, 7);
    layoutIdLookup.put(R.layout.activity_connect_guide, 8);
    layoutIdLookup.put(R.layout.activity_continuous_label_edit, 9);
    // Value 10 belongs to the activity_create_portrait_anime tag, whose case builds
    // ActivityCreateNorvaNexBindingImpl; the value follows the layout, not the binding class name.
    layoutIdLookup.put(R.layout.activity_create_portrait_anime, 10);
    layoutIdLookup.put(R.layout.activity_device_detail, 11);
    layoutIdLookup.put(R.layout.activity_graffiti_edit, 12);
    layoutIdLookup.put(R.layout.activity_inbox_detail, 13);
    layoutIdLookup.put(R.layout.activity_inbox_home, 14);
    layoutIdLookup.put(R.layout.activity_inbox_list, 15);
    layoutIdLookup.put(R.layout.activity_lj_login, 16);
    layoutIdLookup.put(R.layout.activity_login_new, 17);
    // 18 and 19 go to the activity_lucky_star and activity_lucky_star_detail tags, whose cases
    // build ActivityIxvaLia* bindings.
    layoutIdLookup.put(R.layout.activity_lucky_star, 18);
    layoutIdLookup.put(R.layout.activity_lucky_star_detail, 19);
    layoutIdLookup.put(R.layout.activity_mistake_detail, 20);
    layoutIdLookup.put(R.layout.activity_mistake_edit, 21);
    layoutIdLookup.put(R.layout.activity_mistake_list, 22);
    layoutIdLookup.put(R.layout.activity_mistake_notebook_list, 23);
    layoutIdLookup.put(R.layout.activity_mistake_photo, 24);
    layoutIdLookup.put(R.layout.activity_mistake_photo_edit, 25);
    layoutIdLookup.put(R.layout.activity_paper_recognition, 26);
    layoutIdLookup.put(R.layout.activity_paper_reconstruction, 27);
    layoutIdLookup.put(R.layout.activity_paper_restoration, 28);
    layoutIdLookup.put(R.layout.activity_paper_restoration_list, 29);
    layoutIdLookup.put(R.layout.activity_portrait_anime, 30);
    layoutIdLookup.put(R.layout.activity_portrait_anime_result, 31);
    layoutIdLookup.put(R.layout.activity_print_common, 32);
    layoutIdLookup.put(R.layout.activity_print_history, 33);
    layoutIdLookup.put(R.layout.activity_printer_model, 34);
    layoutIdLookup.put(R.layout.activity_service_ticket_detail, 35);
    layoutIdLookup.put(R.layout.activity_service_ticket_list, 36);
    layoutIdLookup.put(R.layout.activity_service_ticket_submit, 37);
    layoutIdLookup.put(R.layout.activity_tattoo_menu, 38);
    layoutIdLookup.put(R.layout.activity_tattoo_paper_usage_tutorial, 39);
    layoutIdLookup.put(R.layout.activity_time_style_template, 40);
    layoutIdLookup.put(R.layout.activity_tiny_label_edit, 41);
    layoutIdLookup.put(R.layout.activity_tiny_label_records, 42);
    layoutIdLookup.put(R.layout.activity_user_guide, 43);
    layoutIdLookup.put(R.layout.activity_voice_to_pattern, 44);
    layoutIdLookup.put(R.layout.activity_voice_to_pattern_result, 45);
    layoutIdLookup.put(R.layout.activity_wifi_print_history, 46);
    layoutIdLookup.put(R.layout.activity_wifi_print_setting, 47);
    layoutIdLookup.put(R.layout.common_activity_print_param_setting, 48);
    layoutIdLookup.put(R.layout.common_dialog_paper_type, 49);
    // 50 closes block 0: (50 - 1) / 50 = 0, so common_dialog_print_mode is handled by
    // bindLayouts1To50.
    layoutIdLookup.put(R.layout.common_dialog_print_mode, 50);
    // 51 opens block 1: (51 - 1) / 50 = 1, so common_item_print_mode is handled by
    // bindLayouts51To100.
    layoutIdLookup.put(R.layout.common_item_print_mode, 51);
    layoutIdLookup.put(R.layout.common_layout_print_param, 52);
    layoutIdLookup.put(R.layout.common_layout_print_param_align, 53);
    layoutIdLookup.put(R.layout.common_layout_print_param_attribute, 54);
    layoutIdLookup.put(R.layout.common_layout_print_param_density, 55);
    layoutIdLookup.put(R.layout.common_layout_print_param_left_offset, 56);
    layoutIdLookup.put(R.layout.common_layout_print_param_page_layout, 57);
    layoutIdLookup.put(R.layout.common_layout_print_param_page_range, 58);
    layoutIdLookup.put(R.layout.common_layout_print_param_paper_feed, 59);
    layoutIdLookup.put(R.layout.common_layout_print_param_paper_size, 60);
    layoutIdLookup.put(R.layout.common_layout_print_param_paper_type, 61);
    layoutIdLookup.put(R.layout.common_layout_print_param_print_count, 62);
    layoutIdLookup.put(R.layout.common_layout_print_param_print_mode, 63);
    layoutIdLookup.put(R.layout.common_layout_print_param_rotate, 64);
    layoutIdLookup.put(R.layout.common_layout_print_param_setting, 65);
    layoutIdLookup.put(R.layout.common_layout_print_param_speed, 66);
    layoutIdLookup.put(R.layout.common_layout_print_param_top_offset, 67);
    layoutIdLookup.put(R.layout.dialog_agree_web_privacy, 68);
    layoutIdLookup.put(R.layout.dialog_ai_label_prompt, 69);
    layoutIdLookup.put(R.layout.dialog_cable_text, 70);
    layoutIdLookup.put(R.layout.dialog_change_paper_type_guide, 71);
    layoutIdLookup.put(R.layout.dialog_chat_volume, 72);
    layoutIdLookup.put(R.layout.dialog_choose_mistake_label, 73);
    layoutIdLookup.put(R.layout.dialog_choose_paper_type, 74);
    layoutIdLookup.put(R.layout.dialog_create_tiny_label, 75);
    layoutIdLookup.put(R.layout.dialog_device_list, 76);
    layoutIdLookup.put(R.layout.dialog_exam_paper_restoration, 77);
    layoutIdLookup.put(R.layout.dialog_folder_file_new, 78);
    layoutIdLookup.put(R.layout.dialog_image_mode_switch, 79);
    layoutIdLookup.put(R.layout.dialog_initialize_device, 80);
    layoutIdLookup.put(R.layout.dialog_label_paper_error, 81);
    layoutIdLookup.put(R.layout.dialog_label_paper_guide, 82);
    layoutIdLookup.put(R.layout.dialog_label_paper_use_alert, 83);
    layoutIdLookup.put(R.layout.dialog_language_switch, 84);
    layoutIdLookup.put(R.layout.dialog_lucky_star_consume, 85);
    layoutIdLookup.put(R.layout.dialog_lucky_star_insufficient, 86);
    layoutIdLookup.put(R.layout.dialog_lucky_star_tattoo_3d, 87);
    layoutIdLookup.put(R.layout.dialog_no_search_result, 88);
    layoutIdLookup.put(R.layout.dialog_paper_legend_preview, 89);
    layoutIdLookup.put(R.layout.dialog_print_history_more, 90);
    layoutIdLookup.put(R.layout.dialog_print_history_more_options, 91);
    layoutIdLookup.put(R.layout.dialog_print_paper_type, 92);
    layoutIdLookup.put(R.layout.dialog_print_paper_type_tattoo, 93);
    layoutIdLookup.put(R.layout.dialog_printer_connect_success, 94);
    layoutIdLookup.put(R.layout.dialog_printer_state, 95);
    layoutIdLookup.put(R.layout.dialog_printing_pop, 96);
    layoutIdLookup.put(R.layout.dialog_privacy, 97);
    layoutIdLookup.put(R.layout.dialog_promot, 98);
    layoutIdLookup.put(R.layout.dialog_recharge_result, 99);
    // 100 is the last id of block 1, since (100 - 1) / 50 = 1.
    layoutIdLookup.put(R.layout.dialog_select_label_length, 100);
    // 101 starts block 2 and is the first value with a named LAYOUT_ constant; the constant and
    // this value must stay equal.
    layoutIdLookup.put(R.layout.dialog_select_label_width, 101);
    layoutIdLookup.put(R.layout.dialog_tattoo_adjust_property, 102);
    layoutIdLookup.put(R.layout.dialog_ticket_media_pick, 103);
    layoutIdLookup.put(R.layout.error_preview_change_font_size, 104);
    layoutIdLookup.put(R.layout.fragment_ai50_customized_home, 105);
    layoutIdLookup.put(R.layout.fragment_ai50_home, 106);
    layoutIdLookup.put(R.layout.fragment_app_guide, 107);
    layoutIdLookup.put(R.layout.fragment_faq, 108);
    layoutIdLookup.put(R.layout.fragment_label_home, 109);
    layoutIdLookup.put(R.layout.fragment_label_material_home, 110);
    layoutIdLookup.put(R.layout.fragment_mistake_graphic, 111);
    layoutIdLookup.put(R.layout.fragment_mistake_ocr, 112);
    layoutIdLookup.put(R.layout.fragment_mistake_original, 113);
    layoutIdLookup.put(R.layout.fragment_mistake_refactoring, 114);
    layoutIdLookup.put(R.layout.fragment_mistake_remove_note, 115);
    layoutIdLookup.put(R.layout.fragment_printer_guide, 116);
    layoutIdLookup.put(R.layout.fragment_printer_model, 117);
    layoutIdLookup.put(R.layout.fragment_study_home, 118);
    layoutIdLookup.put(R.layout.fragment_syz_ai50_home, 119);
    layoutIdLookup.put(R.layout.fragment_time_template, 120);
    layoutIdLookup.put(R.layout.fragment_tiny_label_editor_data_list, 121);
    layoutIdLookup.put(R.layout.item_ai_assistant_record, 122);
    layoutIdLookup.put(R.layout.item_ai_assistant_record_img, 123);
    layoutIdLookup.put(R.layout.item_mistake, 124);
    layoutIdLookup.put(R.layout.item_mistake_label, 125);
    layoutIdLookup.put(R.layout.item_mistake_label2, 126);
    layoutIdLookup.put(R.layout.item_mistake_notebook, 127);
    layoutIdLookup.put(R.layout.item_portrait_anime, 128);
    layoutIdLookup.put(R.layout.item_tattoo_size_template, 129);
    layoutIdLookup.put(R.layout.item_time_template, 130);
    layoutIdLookup.put(R.layout.layout_device_list_empty_result, 131);
    layoutIdLookup.put(R.layout.layout_device_list_has_result, 132);
    layoutIdLookup.put(R.layout.layout_device_list_loading, 133);
    layoutIdLookup.put(R.layout.layout_head, 134);
    layoutIdLookup.put(R.layout.layout_print_category, 135);
    layoutIdLookup.put(R.layout.layout_print_paper_category, 136);
    layoutIdLookup.put(R.layout.layout_print_temp_views, 137);
    layoutIdLookup.put(R.layout.layout_print_temp_views_continuous_label, 138);
    layoutIdLookup.put(R.layout.layout_print_temp_views_label, 139);
    layoutIdLookup.put(R.layout.layout_tiny_label_create_type, 140);
    layoutIdLookup.put(R.layout.tattoo_activity_adjust_size, 141);
    layoutIdLookup.put(R.layout.tattoo_activity_adjustments, 142);
    layoutIdLookup.put(R.layout.tattoo_activity_ai_image, 143);
    layoutIdLookup.put(R.layout.tattoo_activity_ai_photo_generator, 144);
    layoutIdLookup.put(R.layout.tattoo_activity_ai_result, 145);
    layoutIdLookup.put(R.layout.tattoo_activity_draft_folder, 146);
    layoutIdLookup.put(R.layout.tattoo_activity_edit_page, 147);
    layoutIdLookup.put(R.layout.tattoo_activity_eraser_edit, 148);
    layoutIdLookup.put(R.layout.tattoo_activity_gallery, 149);
    layoutIdLookup.put(R.layout.tattoo_activity_gallery_print, 150);
    // Block 3 begins here, since (151 - 1) / 50 = 3; the case for this layout is in the second
    // inline switch of getDataBinder.
    layoutIdLookup.put(R.layout.tattoo_activity_material_list, 151);
    layoutIdLookup.put(R.layout.tattoo_activity_split_printing, 152);
    layoutIdLookup.put(R.layout.tattoo_dialog_item_image_adjust, 153);
    layoutIdLookup.put(R.layout.tattoo_fragment_draft_folder_documents, 154);
    layoutIdLookup.put(R.layout.tattoo_fragment_draft_folder_saved_content, 155);
    layoutIdLookup.put(R.layout.tattoo_fragment_home_new, 156);
    layoutIdLookup.put(R.layout.tattoo_fragment_material_list, 157);
    layoutIdLookup.put(R.layout.tiny_label_continuous_length_auto, 158);
    layoutIdLookup.put(R.layout.tiny_label_continuous_length_lock, 159);
    layoutIdLookup.put(R.layout.tiny_label_fragment_home, 160);
    layoutIdLookup.put(R.layout.tiny_label_fragment_home_gap, 161);
    // Values run from 1 to 162 with no gap or repeat, and each value has exactly one case across
    // the two helpers and the two inline switches in getDataBinder.
    layoutIdLookup.put(R.layout.view_new_text_style, 162);
  }

  // Creates the binding for layout indices 1..50 after checking the root view's tag.
  public static ViewDataBinding bindLayouts1To50(DataBindingComponent component, View view, int layoutIndex,
      Object tag) {
    // The fixed string is the receiver of equals, so even a null tag fails the check with
    // IllegalArgumentException rather than NullPointerException when this public method is called
    // directly. No case builds anything before its tag matches.
    switch (layoutIndex) {
      case 1:
        // Case 1 is reached for R.layout.activity_ai_assistant: the lookup gives 1, and (1 - 1) /
        // 50 = 0. A tag such as "layout/activity_ai_assistant_1" does not equal the expected
        // string and throws.
        if (!"layout/activity_ai_assistant_0".equals(tag)) {
          // The message hands the received tag and a fixed text naming the expected layout to
          // app.generated.StringJoins.withPrefix; the exact wording comes from there.
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_ai_assistant is invalid. Received: ");
          // IllegalArgumentException is unchecked and is not caught here or in getDataBinder, so
          // it reaches whoever asked for the binding.
          throw new IllegalArgumentException(message);
        }
        // For indices 1 to 14 and 16 to 24, view lookup and setup happen entirely inside the
        // binding's own (view, component) constructor. From index 15 on, most of that work is
        // done by the binding's static create, which alone may call ViewDataBinding's protected
        // members.
        return new ActivityAiAssistantBindingImpl(view, component);
      case 2:
        if (!"layout/activity_ai_assistant_record_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_ai_assistant_record is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityAiAssistantRecordBindingImpl(view, component);
      // activity_ai_assistant_record_detail begins with the same words as the tags of cases 1 and
      // 2. The full-string equals keeps "layout/activity_ai_assistant_record_0" from being
      // accepted here.
      case 3:
        if (!"layout/activity_ai_assistant_record_detail_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_ai_assistant_record_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityAiAssistantRecordDetailBindingImpl(view, component);
      // R.layout.activity_cable_label_editor looks up to 4. The constructor takes view first and
      // component second, the reverse of the create order used from case 15 on.
      case 4:
        if (!"layout/activity_cable_label_editor_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_cable_label_editor is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityCableLabelEditorBindingImpl(view, component);
      case 5:
        if (!"layout/activity_configure_network_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_configure_network is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityConfigureNetworkBindingImpl(view, component);
      // Cases 5, 6 and 7 all begin with activity_configure_network. Each compares the whole tag,
      // so a view inflated from activity_configure_network_result cannot pass as
      // activity_configure_network.
      case 6:
        if (!"layout/activity_configure_network_result_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_configure_network_result is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityConfigureNetworkResultBindingImpl(view, component);
      case 7:
        if (!"layout/activity_configure_network_start_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_configure_network_start is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityConfigureNetworkStartBindingImpl(view, component);
      case 8:
        if (!"layout/activity_connect_guide_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_connect_guide is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityConnectGuideBindingImpl(view, component);
      case 9:
        if (!"layout/activity_continuous_label_edit_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_continuous_label_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityContinuousLabelEditBindingImpl(view, component);
      // This case checks the activity_create_portrait_anime tag and builds
      // ActivityCreateNorvaNexBindingImpl; when tracing, search by the layout name, because the
      // binding class name differs.
      case 10:
        if (!"layout/activity_create_portrait_anime_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_create_portrait_anime is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityCreateNorvaNexBindingImpl(view, component);
      case 11:
        if (!"layout/activity_device_detail_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_device_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityDeviceDetailBindingImpl(view, component);
      // Worked route: R.layout.activity_graffiti_edit gives 12 in layoutIdLookup, then (12 - 1) /
      // 50 = 0 selects this method, and the switch lands here.
      case 12:
        if (!"layout/activity_graffiti_edit_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_graffiti_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityGraffitiEditBindingImpl(view, component);
      // Cases 13, 14 and 15 are the activity_inbox_* layouts; 13 and 14 build by constructor and
      // 15 by static create.
      case 13:
        if (!"layout/activity_inbox_detail_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_inbox_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityInboxDetailBindingImpl(view, component);
      case 14:
        if (!"layout/activity_inbox_home_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_inbox_home is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityInboxHomeBindingImpl(view, component);
      // create takes (component, view), while the constructors in this switch take (view,
      // component). Swapping the arguments fails to compile, since DataBindingComponent and View
      // are unrelated types.
      case 15: {
        if (!"layout/activity_inbox_list_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_inbox_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityInboxListBindingImpl.create(component, view);
      }
      // The braces around case 15 only add a scope and change no control flow; the message
      // variable in each other case already lives inside its own if block.
      case 16:
        if (!"layout/activity_lj_login_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_lj_login is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityLjLoginBindingImpl(view, component);
      case 17:
        if (!"layout/activity_login_new_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_login_new is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityLoginNewBindingImpl(view, component);
      // Cases 18 and 19 check the activity_lucky_star tags and build ActivityIxvaLia* bindings.
      // Although one tag begins with the other's layout name, equals compares whole strings, so
      // neither accepts the other's view.
      case 18:
        if (!"layout/activity_lucky_star_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_lucky_star is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityIxvaLiaBindingImpl(view, component);
      case 19:
        if (!"layout/activity_lucky_star_detail_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_lucky_star_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityIxvaLiaDetailBindingImpl(view, component);
      // Cases 20 to 25 are the activity_mistake_* layouts; 20 to 24 use constructors and 25 uses
      // static create.
      case 20:
        if (!"layout/activity_mistake_detail_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_mistake_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityMistakeDetailBindingImpl(view, component);
      case 21:
        if (!"layout/activity_mistake_edit_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_mistake_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityMistakeEditBindingImpl(view, component);
      case 22:
        if (!"layout/activity_mistake_list_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_mistake_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityMistakeListBindingImpl(view, component);
      case 23:
        if (!"layout/activity_mistake_notebook_list_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_mistake_notebook_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityMistakeNotebookListBindingImpl(view, component);
      case 24:
        if (!"layout/activity_mistake_photo_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_mistake_photo is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityMistakePhotoBindingImpl(view, component);
      // From here through case 50, every binding in this method is built through static create.
      case 25: {
        if (!"layout/activity_mistake_photo_edit_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_mistake_photo_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityMistakePhotoEditBindingImpl.create(component, view);
      }
      // Cases 26 to 29 are the activity_paper_* layouts, each with its own full tag and its own
      // binding class.
      case 26: {
        if (!"layout/activity_paper_recognition_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_paper_recognition is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityPaperRecognitionBindingImpl.create(component, view);
      }
      case 27: {
        if (!"layout/activity_paper_reconstruction_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_paper_reconstruction is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityPaperReconstructionBindingImpl.create(component, view);
      }
      case 28: {
        if (!"layout/activity_paper_restoration_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_paper_restoration is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityPaperRestorationBindingImpl.create(component, view);
      }
      case 29: {
        if (!"layout/activity_paper_restoration_list_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_paper_restoration_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityPaperRestorationListBindingImpl.create(component, view);
      }
      // Cases 30 and 31 check the activity_portrait_anime tags and build ActivityNorvaNex*
      // bindings by static create.
      case 30: {
        if (!"layout/activity_portrait_anime_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_portrait_anime is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityNorvaNexBindingImpl.create(component, view);
      }
      case 31: {
        if (!"layout/activity_portrait_anime_result_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_portrait_anime_result is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityNorvaNexResultBindingImpl.create(component, view);
      }
      // R.layout.activity_print_common gives 32, and (32 - 1) / 50 = 0 routes it to this method.
      case 32: {
        if (!"layout/activity_print_common_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_print_common is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityPrintCommonBindingImpl.create(component, view);
      }
      case 33: {
        if (!"layout/activity_print_history_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_print_history is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityPrintHistoryBindingImpl.create(component, view);
      }
      case 34: {
        if (!"layout/activity_printer_model_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_printer_model is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityPrinterModelBindingImpl.create(component, view);
      }
      // Cases 35 to 37 are the activity_service_ticket_* layouts; a detail view cannot be bound as
      // a list or submit view, because each tag is compared in full.
      case 35: {
        if (!"layout/activity_service_ticket_detail_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_service_ticket_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityServiceTicketDetailBindingImpl.create(component, view);
      }
      case 36: {
        if (!"layout/activity_service_ticket_list_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_service_ticket_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityServiceTicketListBindingImpl.create(component, view);
      }
      case 37: {
        if (!"layout/activity_service_ticket_submit_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_service_ticket_submit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityServiceTicketSubmitBindingImpl.create(component, view);
      }
      case 38: {
        if (!"layout/activity_tattoo_menu_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_tattoo_menu is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityTattooMenuBindingImpl.create(component, view);
      }
      case 39: {
        if (!"layout/activity_tattoo_paper_usage_tutorial_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_tattoo_paper_usage_tutorial is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityTattooPaperUsageTutorialBindingImpl.create(component, view);
      }
      case 40: {
        if (!"layout/activity_time_style_template_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_time_style_template is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityTimeStyleTemplateBindingImpl.create(component, view);
      }
      // Cases 41 and 42 check the activity_tiny_label_* tags and build ActivityEvmeVel* bindings
      // by static create.
      case 41: {
        if (!"layout/activity_tiny_label_edit_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_tiny_label_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityEvmeVelEditBindingImpl.create(component, view);
      }
      case 42: {
        if (!"layout/activity_tiny_label_records_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_tiny_label_records is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityEvmeVelRecordsBindingImpl.create(component, view);
      }
      case 43: {
        if (!"layout/activity_user_guide_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_user_guide is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityUserGuideBindingImpl.create(component, view);
      }
      // Cases 44 and 45 differ only by the _result suffix in their tags; the whole-string check
      // keeps each view with its own binding.
      case 44: {
        if (!"layout/activity_voice_to_pattern_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_voice_to_pattern is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityVoiceToPatternBindingImpl.create(component, view);
      }
      case 45: {
        if (!"layout/activity_voice_to_pattern_result_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_voice_to_pattern_result is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityVoiceToPatternResultBindingImpl.create(component, view);
      }
      case 46: {
        if (!"layout/activity_wifi_print_history_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_wifi_print_history is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityWifiPrintHistoryBindingImpl.create(component, view);
      }
      case 47: {
        if (!"layout/activity_wifi_print_setting_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for activity_wifi_print_setting is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return ActivityWifiPrintSettingBindingImpl.create(component, view);
      }
      // Case 48 is the first common_* layout; cases 48 to 50 are here and the rest of the common_*
      // layouts, up to 67, are in bindLayouts51To100.
      case 48: {
        if (!"layout/common_activity_print_param_setting_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for common_activity_print_param_setting is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return CommonActivityPrintParamSettingBindingImpl.create(component, view);
      }
      case 49: {
        if (!"layout/common_dialog_paper_type_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for common_dialog_paper_type is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return CommonDialogPaperTypeBindingImpl.create(component, view);
      }
      // Case 50 is the last in this method: (50 - 1) / 50 = 0, while 51 gives 1 and goes to
      // bindLayouts51To100.
      case 50: {
        if (!"layout/common_dialog_print_mode_0".equals(tag)) {
          String message = app.generated.StringJoins.withPrefix(tag, "The tag for common_dialog_print_mode is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return CommonDialogPrintModeBindingImpl.create(component, view);
      }
      // Reached only for ids outside 1 to 50. getDataBinder never sends such ids here, since it
      // calls this method only for block 0. A direct caller passing, say, 75 gets null, not an
      // exception, and the tag is never checked.
      default:
        return null;
    }
  }

  // Builds the binding for the internal layout ids 51 to 100; other ids give null.
  public static ViewDataBinding bindLayouts51To100(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Same contract as bindLayouts1To50, but each case tests for a match and returns, throwing
    // only after the if; the effect is identical. Cases 52 to 60 use the constructor; 51 and 61 to
    // 100 use static create.
    switch(layoutId) {
      // R.layout.common_item_print_mode gives 51, and (51 - 1) / 50 = 1 selects this method.
      case 51: {
        if ("layout/common_item_print_mode_0".equals(tag)) {
          return CommonItemPrintModeBindingImpl.create(component, view);
        }
        // The message is built inline rather than in a local variable; it still carries the
        // received tag, so a log shows what was found in place of the expected value.
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_item_print_mode is invalid. Received: "));
      }
      // This case and the eight after it, up to 60, build their bindings with the (view,
      // component) constructor.
      case 52: {
        if ("layout/common_layout_print_param_0".equals(tag)) {
          return new CommonLayoutPrintParamBindingImpl(view, component);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param is invalid. Received: "));
      }
      case 53: {
        if ("layout/common_layout_print_param_align_0".equals(tag)) {
          return new CommonLayoutPrintParamAlignBindingImpl(view, component);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param_align is invalid. Received: "));
      }
      case 54: {
        if ("layout/common_layout_print_param_attribute_0".equals(tag)) {
          return new CommonLayoutPrintParamAttributeBindingImpl(view, component);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param_attribute is invalid. Received: "));
      }
      case 55: {
        if ("layout/common_layout_print_param_density_0".equals(tag)) {
          return new CommonLayoutPrintParamDensityBindingImpl(view, component);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param_density is invalid. Received: "));
      }
      case 56: {
        if ("layout/common_layout_print_param_left_offset_0".equals(tag)) {
          return new CommonLayoutPrintParamLeftOffsetBindingImpl(view, component);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param_left_offset is invalid. Received: "));
      }
      case 57: {
        if ("layout/common_layout_print_param_page_layout_0".equals(tag)) {
          return new CommonLayoutPrintParamPageLayoutBindingImpl(view, component);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param_page_layout is invalid. Received: "));
      }
      case 58: {
        if ("layout/common_layout_print_param_page_range_0".equals(tag)) {
          return new CommonLayoutPrintParamPageRangeBindingImpl(view, component);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param_page_range is invalid. Received: "));
      }
      case 59: {
        if ("layout/common_layout_print_param_paper_feed_0".equals(tag)) {
          return new CommonLayoutPrintParamPaperFeedBindingImpl(view, component);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param_paper_feed is invalid. Received: "));
      }
      case 60: {
        if ("layout/common_layout_print_param_paper_size_0".equals(tag)) {
          return new CommonLayoutPrintParamPaperSizeBindingImpl(view, component);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param_paper_size is invalid. Received: "));
      }
      // Case 61 switches to static create, which every case after it in this method keeps up to
      // 100.
      case 61: {
        if ("layout/common_layout_print_param_paper_type_0".equals(tag)) {
          return CommonLayoutPrintParamPaperTypeBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param_paper_type is invalid. Received: "));
      }
      case 62: {
        if ("layout/common_layout_print_param_print_count_0".equals(tag)) {
          return CommonLayoutPrintParamPrintCountBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param_print_count is invalid. Received: "));
      }
      case 63: {
        if ("layout/common_layout_print_param_print_mode_0".equals(tag)) {
          return CommonLayoutPrintParamPrintModeBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param_print_mode is invalid. Received: "));
      }
      case 64: {
        if ("layout/common_layout_print_param_rotate_0".equals(tag)) {
          return CommonLayoutPrintParamRotateBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param_rotate is invalid. Received: "));
      }
      case 65: {
        if ("layout/common_layout_print_param_setting_0".equals(tag)) {
          return CommonLayoutPrintParamSettingBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param_setting is invalid. Received: "));
      }
      case 66: {
        if ("layout/common_layout_print_param_speed_0".equals(tag)) {
          return CommonLayoutPrintParamSpeedBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param_speed is invalid. Received: "));
      }
      case 67: {
        if ("layout/common_layout_print_param_top_offset_0".equals(tag)) {
          return CommonLayoutPrintParamTopOffsetBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for common_layout_print_param_top_offset is invalid. Received: "));
      }
      // Case 68 is the first dialog_* layout; dialog_* ids run from 68 to 103 and so span blocks 1
      // and 2.
      case 68: {
        if ("layout/dialog_agree_web_privacy_0".equals(tag)) {
          return DialogAgreeWebPrivacyBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_agree_web_privacy is invalid. Received: "));
      }
      case 69: {
        if ("layout/dialog_ai_label_prompt_0".equals(tag)) {
          return DialogAiLabelPromptBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_ai_label_prompt is invalid. Received: "));
      }
      case 70: {
        if ("layout/dialog_cable_text_0".equals(tag)) {
          return DialogCableTextBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_cable_text is invalid. Received: "));
      }
      case 71: {
        if ("layout/dialog_change_paper_type_guide_0".equals(tag)) {
          return DialogChangePaperTypeGuideBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_change_paper_type_guide is invalid. Received: "));
      }
      case 72: {
        if ("layout/dialog_chat_volume_0".equals(tag)) {
          return DialogChatVolumeBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_chat_volume is invalid. Received: "));
      }
      case 73: {
        if ("layout/dialog_choose_mistake_label_0".equals(tag)) {
          return DialogChooseMistakeLabelBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_choose_mistake_label is invalid. Received: "));
      }
      case 74: {
        if ("layout/dialog_choose_paper_type_0".equals(tag)) {
          return DialogChoosePaperTypeBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_choose_paper_type is invalid. Received: "));
      }
      // Checks the dialog_create_tiny_label tag and builds DialogCreateEvmeVelBindingImpl.
      case 75: {
        if ("layout/dialog_create_tiny_label_0".equals(tag)) {
          return DialogCreateEvmeVelBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_create_tiny_label is invalid. Received: "));
      }
      case 76: {
        if ("layout/dialog_device_list_0".equals(tag)) {
          return DialogDeviceListBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_device_list is invalid. Received: "));
      }
      case 77: {
        if ("layout/dialog_exam_paper_restoration_0".equals(tag)) {
          return DialogExamPaperRestorationBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_exam_paper_restoration is invalid. Received: "));
      }
      case 78: {
        if ("layout/dialog_folder_file_new_0".equals(tag)) {
          return DialogFolderFileNewBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_folder_file_new is invalid. Received: "));
      }
      case 79: {
        if ("layout/dialog_image_mode_switch_0".equals(tag)) {
          return DialogImageModeSwitchBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_image_mode_switch is invalid. Received: "));
      }
      case 80: {
        if ("layout/dialog_initialize_device_0".equals(tag)) {
          return DialogInitializeDeviceBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_initialize_device is invalid. Received: "));
      }
      // Cases 81 to 83 are the three dialog_label_paper_* layouts, each matched by its full tag.
      case 81: {
        if ("layout/dialog_label_paper_error_0".equals(tag)) {
          return DialogLabelPaperErrorBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_label_paper_error is invalid. Received: "));
      }
      case 82: {
        if ("layout/dialog_label_paper_guide_0".equals(tag)) {
          return DialogLabelPaperGuideBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_label_paper_guide is invalid. Received: "));
      }
      case 83: {
        if ("layout/dialog_label_paper_use_alert_0".equals(tag)) {
          return DialogLabelPaperUseAlertBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_label_paper_use_alert is invalid. Received: "));
      }
      case 84: {
        if ("layout/dialog_language_switch_0".equals(tag)) {
          return DialogLanguageSwitchBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_language_switch is invalid. Received: "));
      }
      // Cases 85 to 87 check the dialog_lucky_star_* tags and build DialogIxvaLia* bindings.
      case 85: {
        if ("layout/dialog_lucky_star_consume_0".equals(tag)) {
          return DialogIxvaLiaConsumeBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_lucky_star_consume is invalid. Received: "));
      }
      case 86: {
        if ("layout/dialog_lucky_star_insufficient_0".equals(tag)) {
          return DialogIxvaLiaInsufficientBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_lucky_star_insufficient is invalid. Received: "));
      }
      case 87: {
        if ("layout/dialog_lucky_star_tattoo_3d_0".equals(tag)) {
          return DialogIxvaLiaTattoo3dBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_lucky_star_tattoo_3d is invalid. Received: "));
      }
      case 88: {
        if ("layout/dialog_no_search_result_0".equals(tag)) {
          return DialogNoSearchResultBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_no_search_result is invalid. Received: "));
      }
      case 89: {
        if ("layout/dialog_paper_legend_preview_0".equals(tag)) {
          return DialogPaperLegendPreviewBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_paper_legend_preview is invalid. Received: "));
      }
      case 90: {
        if ("layout/dialog_print_history_more_0".equals(tag)) {
          return DialogPrintHistoryMoreBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_print_history_more is invalid. Received: "));
      }
      case 91: {
        if ("layout/dialog_print_history_more_options_0".equals(tag)) {
          return DialogPrintHistoryMoreOptionsBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_print_history_more_options is invalid. Received: "));
      }
      // Cases 92 and 93 differ only by the _tattoo suffix in their tags; the whole-string check
      // keeps each view with its own binding.
      case 92: {
        if ("layout/dialog_print_paper_type_0".equals(tag)) {
          return DialogPrintPaperTypeBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_print_paper_type is invalid. Received: "));
      }
      case 93: {
        if ("layout/dialog_print_paper_type_tattoo_0".equals(tag)) {
          return DialogPrintPaperTypeTattooBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_print_paper_type_tattoo is invalid. Received: "));
      }
      case 94: {
        if ("layout/dialog_printer_connect_success_0".equals(tag)) {
          return DialogPrinterConnectSuccessBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_printer_connect_success is invalid. Received: "));
      }
      case 95: {
        if ("layout/dialog_printer_state_0".equals(tag)) {
          return DialogPrinterStateBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_printer_state is invalid. Received: "));
      }
      case 96: {
        if ("layout/dialog_printing_pop_0".equals(tag)) {
          return DialogPrintingPopBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_printing_pop is invalid. Received: "));
      }
      case 97: {
        if ("layout/dialog_privacy_0".equals(tag)) {
          return DialogPrivacyBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_privacy is invalid. Received: "));
      }
      // dialog_promot is the layout name as it is spelled among the layout ids; the tag string
      // here must use exactly that spelling or every view of this layout throws.
      case 98: {
        if ("layout/dialog_promot_0".equals(tag)) {
          return DialogPromotBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_promot is invalid. Received: "));
      }
      case 99: {
        if ("layout/dialog_recharge_result_0".equals(tag)) {
          return DialogRechargeResultBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_recharge_result is invalid. Received: "));
      }
      // Case 100 is the last in block 1, since (100 - 1) / 50 = 1; 101 gives 2 and is handled
      // inside getDataBinder itself.
      case 100: {
        if ("layout/dialog_select_label_length_0".equals(tag)) {
          return DialogSelectLabelLengthBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_select_label_length is invalid. Received: "));
      }
    }
    // The switch has no default label, so ids outside 51 to 100 drop through to here. As with the
    // first helper, a direct call with such an id gets null without the tag being checked.
    return null;
  }

  /**
   * Looks up the local id for layoutId, rejects a root view that has no tag, then routes by block:
   * 1 to 50 and 51 to 100 go to the two static helpers, 101 to 150 and 151 to 162 to the two
   * inline switches. The binding comes back from whichever branch matches. An unknown layoutId
   * returns null without touching the view, and a tag mismatch throws from the branch that found
   * it.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_printing_pop becomes 96 here. Any id that the static block
    // never put, such as a layout from the com.dorvivia.common module, gives 0.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Only positive local ids are routed; with 0 the method skips straight to the final return
    // null, so the view and its tag are never read.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each helper compares the same object that was
      // tested for null.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported as a plain RuntimeException, before any routing, so it takes
        // priority over any case-level tag check.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50; the first two blocks have their own methods.
      int block = (localizedLayoutId - 1) / 50;
      // Worked examples: local id 12 gives (12 - 1) / 50 = 0, 75 gives 1, 101 and 150 give 2, 151
      // and 162 give 3. Integer division truncates, so every id from 1 to 50 lands in block 0.
      if (block == 0) {
        // The helper's result is returned as is, including null from its default, so a block-0
        // call never reaches the switches below.
        return bindLayouts1To50(component, view, localizedLayoutId, tag);
      }
      if (block == 1) {
        // Block 1 likewise returns whatever bindLayouts51To100 gives, null included.
        return bindLayouts51To100(component, view, localizedLayoutId, tag);
      }
      // Blocks 2 and 3 are switched inline on the named LAYOUT_ constants. Block 2 is tested with
      // if and block 3 with else if, so a block-2 id that matched no case would fall to the final
      // return null, not into block 3.
      if (block == 2) {
        // Every value from 101 to 150 has a case here, so inside block 2 only a tag mismatch leads
        // to anything other than a binding.
        switch(localizedLayoutId) {
          // R.layout.dialog_select_label_width looks up to 101, and (101 - 1) / 50 = 2 sends it to
          // this case.
          case  LAYOUT_DIALOGSELECTLABELWIDTH: {
            if ("layout/dialog_select_label_width_0".equals(tag)) {
              // Layouts built with the view-and-component constructor map their own views. The
              // others are put together step by step in their binding's static create.
              return new DialogSelectLabelWidthBindingImpl(view, component);
            }
            // Same message shape as in the helpers: a fixed text naming the expected layout,
            // combined with the received tag by withPrefix.
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_select_label_width is invalid. Received: "));
          }
          case  LAYOUT_DIALOGTATTOOADJUSTPROPERTY: {
            if ("layout/dialog_tattoo_adjust_property_0".equals(tag)) {
              return new DialogTattooAdjustPropertyBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_tattoo_adjust_property is invalid. Received: "));
          }
          case  LAYOUT_DIALOGTICKETMEDIAPICK: {
            if ("layout/dialog_ticket_media_pick_0".equals(tag)) {
              return new DialogTicketMediaPickBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for dialog_ticket_media_pick is invalid. Received: "));
          }
          // Case 104 is the first in block 2 to use static create; cases 101 to 103 use the
          // constructor.
          case  LAYOUT_ERRORPREVIEWCHANGEFONTSIZE: {
            if ("layout/error_preview_change_font_size_0".equals(tag)) {
              return ErrorPreviewChangeFontSizeBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for error_preview_change_font_size is invalid. Received: "));
          }
          // fragment_ai50_customized_home and fragment_ai50_home, cases 105 and 106, are separate
          // tags and separate binding classes, both built by constructor.
          case  LAYOUT_FRAGMENTAI50CUSTOMIZEDHOME: {
            if ("layout/fragment_ai50_customized_home_0".equals(tag)) {
              return new FragmentAi50CustomizedHomeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_ai50_customized_home is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTAI50HOME: {
            if ("layout/fragment_ai50_home_0".equals(tag)) {
              return new FragmentAi50HomeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_ai50_home is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTAPPGUIDE: {
            if ("layout/fragment_app_guide_0".equals(tag)) {
              return new FragmentAppGuideBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_app_guide is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTFAQ: {
            if ("layout/fragment_faq_0".equals(tag)) {
              return new FragmentFaqBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_faq is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTLABELHOME: {
            if ("layout/fragment_label_home_0".equals(tag)) {
              return new FragmentLabelHomeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_label_home is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTLABELMATERIALHOME: {
            if ("layout/fragment_label_material_home_0".equals(tag)) {
              return new FragmentLabelMaterialHomeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_label_material_home is invalid. Received: "));
          }
          // Cases 111 to 115 are the fragment_mistake_* layouts; all five build by constructor.
          case  LAYOUT_FRAGMENTMISTAKEGRAPHIC: {
            if ("layout/fragment_mistake_graphic_0".equals(tag)) {
              return new FragmentMistakeGraphicBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_mistake_graphic is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTMISTAKEOCR: {
            if ("layout/fragment_mistake_ocr_0".equals(tag)) {
              return new FragmentMistakeOcrBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_mistake_ocr is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTMISTAKEORIGINAL: {
            if ("layout/fragment_mistake_original_0".equals(tag)) {
              return new FragmentMistakeOriginalBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_mistake_original is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTMISTAKEREFACTORING: {
            if ("layout/fragment_mistake_refactoring_0".equals(tag)) {
              return new FragmentMistakeRefactoringBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_mistake_refactoring is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTMISTAKEREMOVENOTE: {
            if ("layout/fragment_mistake_remove_note_0".equals(tag)) {
              return new FragmentMistakeRemoveNoteBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_mistake_remove_note is invalid. Received: "));
          }
          // Checks the fragment_printer_guide tag but builds FragmentWelteDorBindingImpl.
          case  LAYOUT_FRAGMENTPRINTERGUIDE: {
            if ("layout/fragment_printer_guide_0".equals(tag)) {
              return new FragmentWelteDorBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_printer_guide is invalid. Received: "));
          }
          // Case 117 uses static create, between the constructor cases 116 and 118. Which form a
          // case uses is fixed per layout, so check each case before copying its pattern into a
          // new one.
          case  LAYOUT_FRAGMENTPRINTERMODEL: {
            if ("layout/fragment_printer_model_0".equals(tag)) {
              return FragmentPrinterModelBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_printer_model is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTSTUDYHOME: {
            if ("layout/fragment_study_home_0".equals(tag)) {
              return new FragmentStudyHomeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_study_home is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTSYZAI50HOME: {
            if ("layout/fragment_syz_ai50_home_0".equals(tag)) {
              return new FragmentSyzAi50HomeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_syz_ai50_home is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTTIMETEMPLATE: {
            if ("layout/fragment_time_template_0".equals(tag)) {
              return new FragmentTimeTemplateBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_time_template is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTTINYLABELEDITORDATALIST: {
            if ("layout/fragment_tiny_label_editor_data_list_0".equals(tag)) {
              return new FragmentEvmeVelEditorDataListBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for fragment_tiny_label_editor_data_list is invalid. Received: "));
          }
          // Cases 122 and 123 match the item_ai_assistant_record tags, with and without the _img
          // suffix; both build by constructor.
          case  LAYOUT_ITEMAIASSISTANTRECORD: {
            if ("layout/item_ai_assistant_record_0".equals(tag)) {
              return new ItemAiAssistantRecordBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for item_ai_assistant_record is invalid. Received: "));
          }
          case  LAYOUT_ITEMAIASSISTANTRECORDIMG: {
            if ("layout/item_ai_assistant_record_img_0".equals(tag)) {
              return new ItemAiAssistantRecordImgBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for item_ai_assistant_record_img is invalid. Received: "));
          }
          case  LAYOUT_ITEMMISTAKE: {
            if ("layout/item_mistake_0".equals(tag)) {
              return new ItemMistakeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for item_mistake is invalid. Received: "));
          }
          // Cases 125 to 129 all build by static create; 124 before them and 130 after them use
          // the constructor.
          case  LAYOUT_ITEMMISTAKELABEL: {
            if ("layout/item_mistake_label_0".equals(tag)) {
              return ItemMistakeLabelBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for item_mistake_label is invalid. Received: "));
          }
          case  LAYOUT_ITEMMISTAKELABEL2: {
            if ("layout/item_mistake_label2_0".equals(tag)) {
              return ItemMistakeLabel2BindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for item_mistake_label2 is invalid. Received: "));
          }
          case  LAYOUT_ITEMMISTAKENOTEBOOK: {
            if ("layout/item_mistake_notebook_0".equals(tag)) {
              return ItemMistakeNotebookBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for item_mistake_notebook is invalid. Received: "));
          }
          // Checks the item_portrait_anime tag and builds ItemNorvaNexBindingImpl.
          case  LAYOUT_ITEMPORTRAITANIME: {
            if ("layout/item_portrait_anime_0".equals(tag)) {
              return ItemNorvaNexBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for item_portrait_anime is invalid. Received: "));
          }
          case  LAYOUT_ITEMTATTOOSIZETEMPLATE: {
            if ("layout/item_tattoo_size_template_0".equals(tag)) {
              return ItemTattooSizeTemplateBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for item_tattoo_size_template is invalid. Received: "));
          }
          case  LAYOUT_ITEMTIMETEMPLATE: {
            if ("layout/item_time_template_0".equals(tag)) {
              return new ItemTimeTemplateBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for item_time_template is invalid. Received: "));
          }
          // Cases 131 to 133 are the layout_device_list_* layouts, each matched by its full tag
          // and built by static create.
          case  LAYOUT_LAYOUTDEVICELISTEMPTYRESULT: {
            if ("layout/layout_device_list_empty_result_0".equals(tag)) {
              return LayoutDeviceListEmptyResultBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for layout_device_list_empty_result is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTDEVICELISTHASRESULT: {
            if ("layout/layout_device_list_has_result_0".equals(tag)) {
              return LayoutDeviceListHasResultBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for layout_device_list_has_result is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTDEVICELISTLOADING: {
            if ("layout/layout_device_list_loading_0".equals(tag)) {
              return LayoutDeviceListLoadingBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for layout_device_list_loading is invalid. Received: "));
          }
          // layout_head, 134, is built by constructor, between the create cases 133 and 135.
          case  LAYOUT_LAYOUTHEAD: {
            if ("layout/layout_head_0".equals(tag)) {
              return new LayoutHeadBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for layout_head is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTPRINTCATEGORY: {
            if ("layout/layout_print_category_0".equals(tag)) {
              return LayoutPrintCategoryBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for layout_print_category is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTPRINTPAPERCATEGORY: {
            if ("layout/layout_print_paper_category_0".equals(tag)) {
              return LayoutPrintPaperCategoryBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for layout_print_paper_category is invalid. Received: "));
          }
          // 137 builds by constructor, while the continuous_label and label variants that follow,
          // 138 and 139, build by static create.
          case  LAYOUT_LAYOUTPRINTTEMPVIEWS: {
            if ("layout/layout_print_temp_views_0".equals(tag)) {
              return new LayoutPrintTempViewsBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for layout_print_temp_views is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTPRINTTEMPVIEWSCONTINUOUSLABEL: {
            if ("layout/layout_print_temp_views_continuous_label_0".equals(tag)) {
              return LayoutPrintTempViewsContinuousLabelBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for layout_print_temp_views_continuous_label is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTPRINTTEMPVIEWSLABEL: {
            if ("layout/layout_print_temp_views_label_0".equals(tag)) {
              return LayoutPrintTempViewsLabelBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for layout_print_temp_views_label is invalid. Received: "));
          }
          // Checks the layout_tiny_label_create_type tag and builds
          // LayoutEvmeVelCreateTypeBindingImpl by constructor.
          case  LAYOUT_LAYOUTTINYLABELCREATETYPE: {
            if ("layout/layout_tiny_label_create_type_0".equals(tag)) {
              return new LayoutEvmeVelCreateTypeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for layout_tiny_label_create_type is invalid. Received: "));
          }
          // Cases 141 to 145 use the constructor; 146 to 150 use static create.
          case  LAYOUT_TATTOOACTIVITYADJUSTSIZE: {
            if ("layout/tattoo_activity_adjust_size_0".equals(tag)) {
              return new TattooActivityAdjustSizeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_activity_adjust_size is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYADJUSTMENTS: {
            if ("layout/tattoo_activity_adjustments_0".equals(tag)) {
              return new TattooActivityAdjustmentsBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_activity_adjustments is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYAIIMAGE: {
            if ("layout/tattoo_activity_ai_image_0".equals(tag)) {
              return new TattooActivityAiImageBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_activity_ai_image is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYAIPHOTOGENERATOR: {
            if ("layout/tattoo_activity_ai_photo_generator_0".equals(tag)) {
              return new TattooActivityAiPhotoGeneratorBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_activity_ai_photo_generator is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYAIRESULT: {
            if ("layout/tattoo_activity_ai_result_0".equals(tag)) {
              return new TattooActivityAiResultBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_activity_ai_result is invalid. Received: "));
          }
          // Case 146 is the first tattoo_activity_* case built by static create.
          case  LAYOUT_TATTOOACTIVITYDRAFTFOLDER: {
            if ("layout/tattoo_activity_draft_folder_0".equals(tag)) {
              return TattooActivityDraftFolderBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_activity_draft_folder is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYEDITPAGE: {
            if ("layout/tattoo_activity_edit_page_0".equals(tag)) {
              return TattooActivityEditPageBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_activity_edit_page is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYERASEREDIT: {
            if ("layout/tattoo_activity_eraser_edit_0".equals(tag)) {
              return TattooActivityEraserEditBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_activity_eraser_edit is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYGALLERY: {
            if ("layout/tattoo_activity_gallery_0".equals(tag)) {
              return TattooActivityGalleryBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_activity_gallery is invalid. Received: "));
          }
          // 150 is the last case of block 2; tattoo_activity_material_list, next in the table, has
          // 151 and so sits in block 3.
          case  LAYOUT_TATTOOACTIVITYGALLERYPRINT: {
            if ("layout/tattoo_activity_gallery_print_0".equals(tag)) {
              return TattooActivityGalleryPrintBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_activity_gallery_print is invalid. Received: "));
          }
        }
      } else if (block == 3) {
        // Block 3 holds 151 to 162. Ids from 163 to 200 would also compute block 3 but match no
        // case here, so they would return null; the static block puts none of them.
        switch(localizedLayoutId) {
          // (151 - 1) / 50 = 3 routes tattoo_activity_material_list here.
          case  LAYOUT_TATTOOACTIVITYMATERIALLIST: {
            if ("layout/tattoo_activity_material_list_0".equals(tag)) {
              return TattooActivityMaterialListBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_activity_material_list is invalid. Received: "));
          }
          case  LAYOUT_TATTOOACTIVITYSPLITPRINTING: {
            if ("layout/tattoo_activity_split_printing_0".equals(tag)) {
              return TattooActivitySplitPrintingBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_activity_split_printing is invalid. Received: "));
          }
          case  LAYOUT_TATTOODIALOGITEMIMAGEADJUST: {
            if ("layout/tattoo_dialog_item_image_adjust_0".equals(tag)) {
              return TattooDialogItemImageAdjustBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_dialog_item_image_adjust is invalid. Received: "));
          }
          // Cases 154 and 155 are the two tattoo_fragment_draft_folder_* layouts, each matched by
          // its full tag.
          case  LAYOUT_TATTOOFRAGMENTDRAFTFOLDERDOCUMENTS: {
            if ("layout/tattoo_fragment_draft_folder_documents_0".equals(tag)) {
              return TattooFragmentDraftFolderDocumentsBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_fragment_draft_folder_documents is invalid. Received: "));
          }
          case  LAYOUT_TATTOOFRAGMENTDRAFTFOLDERSAVEDCONTENT: {
            if ("layout/tattoo_fragment_draft_folder_saved_content_0".equals(tag)) {
              return TattooFragmentDraftFolderSavedContentBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_fragment_draft_folder_saved_content is invalid. Received: "));
          }
          case  LAYOUT_TATTOOFRAGMENTHOMENEW: {
            if ("layout/tattoo_fragment_home_new_0".equals(tag)) {
              return TattooFragmentHomeNewBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_fragment_home_new is invalid. Received: "));
          }
          case  LAYOUT_TATTOOFRAGMENTMATERIALLIST: {
            if ("layout/tattoo_fragment_material_list_0".equals(tag)) {
              return TattooFragmentMaterialListBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tattoo_fragment_material_list is invalid. Received: "));
          }
          // Cases 158 and 159 check the tiny_label_continuous_length_* tags and build
          // EvmeVelContinuousLength* bindings; they are the only constructor cases in block 3.
          case  LAYOUT_TINYLABELCONTINUOUSLENGTHAUTO: {
            if ("layout/tiny_label_continuous_length_auto_0".equals(tag)) {
              return new EvmeVelContinuousLengthAutoBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tiny_label_continuous_length_auto is invalid. Received: "));
          }
          case  LAYOUT_TINYLABELCONTINUOUSLENGTHLOCK: {
            if ("layout/tiny_label_continuous_length_lock_0".equals(tag)) {
              return new EvmeVelContinuousLengthLockBindingImpl(view, component);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tiny_label_continuous_length_lock is invalid. Received: "));
          }
          // Cases 160 and 161 use static create for the tiny_label_fragment_home layouts, with and
          // without the _gap suffix.
          case  LAYOUT_TINYLABELFRAGMENTHOME: {
            if ("layout/tiny_label_fragment_home_0".equals(tag)) {
              return EvmeVelFragmentHomeBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tiny_label_fragment_home is invalid. Received: "));
          }
          case  LAYOUT_TINYLABELFRAGMENTHOMEGAP: {
            if ("layout/tiny_label_fragment_home_gap_0".equals(tag)) {
              return EvmeVelFragmentHomeGapBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for tiny_label_fragment_home_gap is invalid. Received: "));
          }
          // 162, the highest local id, ends block 3.
          case  LAYOUT_VIEWNEWTEXTSTYLE: {
            if ("layout/view_new_text_style_0".equals(tag)) {
              return ViewNewTextStyleBindingImpl.create(component, view);
            }
            throw new IllegalArgumentException(app.generated.StringJoins.withPrefix(tag, "The tag for view_new_text_style is invalid. Received: "));
          }
        }
      }
    }
    // Reached when layoutId is unknown to this mapper or a local id matches no case in its block.
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for a layout whose root is given as an array of views. It reads only the first view's
   * tag. Every path through it ends in return null; the only other outcome is the RuntimeException
   * for an untagged first view of a layout the table knows.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same layout id to local id lookup as the single-view overload; an unknown layout gives 0 and
    // skips the tag check.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the remaining entries of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch above builds a binding, so a known layout with a tagged first view also gets null
    // here.
    return null;
  }

  /**
   * Maps a tag string to a layout id through LayoutIdMap.layoutIds, returning 0 for a null tag or
   * for a tag the map lacks. It does not consult layoutIdLookup.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The null check comes first, so the map lookup never receives a null key.
    if (tag == null) {
      return 0;
    }
    // The cast assumes the map's values are Integers; any other value type would throw
    // ClassCastException here.
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    // Unboxing happens only on the non-null branch, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new list on every call, holding the two mappers for layouts and keys outside this
   * module. Each caller gets its own ArrayList, so changes to one result do not affect later
   * calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx.databinding.library.baseAdapters mapper is added first; the list keeps the
    // order in which the two mappers are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Layouts from the com.dorvivia.common module are resolved through that module's own mapper.
    result.add(new com.dorvivia.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the name stored in DataBindingKeys.keys for localId, or whatever get returns when that
   * id is absent; unlike getLayoutId, no default value is substituted.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The cast assumes every stored value is a String; a null value passes the cast and is
    // returned as null.
    String tmpVal = (String) DataBindingKeys.keys.get(localId);
    return tmpVal;
  }
}
