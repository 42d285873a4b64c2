package com.pelvelix.newprint;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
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
import app.generated.DataBindingKeys;
import android.view.ViewStub;
import android.widget.Space;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewStubProxy;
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
import com.dorvivia.common.view.themeview.ImageCheckThemeView;
import com.dorvivia.common.view.themeview.StyleTextThemeView;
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
import com.pelvelix.newprint.print.view.PrintCategoryView;
import com.pelvelix.newprint.tattoo.view.TattooGridView;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.graffiti.GraffitiView;
import com.dorvivia.sticker.panel.view.StickerPanelView;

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
    // Indexes start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so a 0
    // index could not be told apart from an unmapped layout id. The values run from 1 to 162 with
    // no gaps and no repeats.
    layoutIdLookup.put(2131492903, 1);
    layoutIdLookup.put(2131492904, 2);
    layoutIdLookup.put(2131492905, 3);
    layoutIdLookup.put(2131492908, 4);
    layoutIdLookup.put(2131492910, 5);
    layoutIdLookup.put(2131492911, 6);
    layoutIdLookup.put(2131492912, 7);
    layoutIdLookup.put(2131492913, 8);
    layoutIdLookup.put(2131492914, 9);
    layoutIdLookup.put(2131492916, 10);
    layoutIdLookup.put(2131492919, 11);
    layoutIdLookup.put(2131492936, 12);
    layoutIdLookup.put(2131492941, 13);
    layoutIdLookup.put(2131492942, 14);
    layoutIdLookup.put(2131492943, 15);
    layoutIdLookup.put(2131492951, 16);
    layoutIdLookup.put(2131492954, 17);
    layoutIdLookup.put(2131492956, 18);
    layoutIdLookup.put(2131492957, 19);
    layoutIdLookup.put(2131492959, 20);
    layoutIdLookup.put(2131492960, 21);
    layoutIdLookup.put(2131492961, 22);
    layoutIdLookup.put(2131492962, 23);
    layoutIdLookup.put(2131492963, 24);
    layoutIdLookup.put(2131492964, 25);
    layoutIdLookup.put(2131492965, 26);
    layoutIdLookup.put(2131492966, 27);
    layoutIdLookup.put(2131492967, 28);
    layoutIdLookup.put(2131492968, 29);
    layoutIdLookup.put(2131492971, 30);
    layoutIdLookup.put(2131492972, 31);
    layoutIdLookup.put(2131492974, 32);
    layoutIdLookup.put(2131492975, 33);
    layoutIdLookup.put(2131492977, 34);
    layoutIdLookup.put(2131492984, 35);
    layoutIdLookup.put(2131492985, 36);
    layoutIdLookup.put(2131492986, 37);
    layoutIdLookup.put(2131492995, 38);
    layoutIdLookup.put(2131492996, 39);
    layoutIdLookup.put(2131493001, 40);
    layoutIdLookup.put(2131493002, 41);
    layoutIdLookup.put(2131493003, 42);
    layoutIdLookup.put(2131493006, 43);
    layoutIdLookup.put(2131493007, 44);
    layoutIdLookup.put(2131493008, 45);
    layoutIdLookup.put(2131493014, 46);
    layoutIdLookup.put(2131493015, 47);
    layoutIdLookup.put(2131493023, 48);
    layoutIdLookup.put(2131493027, 49);
    layoutIdLookup.put(2131493028, 50);
    layoutIdLookup.put(2131493031, 51);
    layoutIdLookup.put(2131493033, 52);
    layoutIdLookup.put(2131493034, 53);
    layoutIdLookup.put(2131493035, 54);
    layoutIdLookup.put(2131493036, 55);
    layoutIdLookup.put(2131493037, 56);
    layoutIdLookup.put(2131493038, 57);
    layoutIdLookup.put(2131493039, 58);
    layoutIdLookup.put(2131493040, 59);
    layoutIdLookup.put(2131493041, 60);
    layoutIdLookup.put(2131493042, 61);
    layoutIdLookup.put(2131493043, 62);
    layoutIdLookup.put(2131493044, 63);
    layoutIdLookup.put(2131493045, 64);
    layoutIdLookup.put(2131493046, 65);
    layoutIdLookup.put(2131493047, 66);
    layoutIdLookup.put(2131493048, 67);
    layoutIdLookup.put(2131493071, 68);
    layoutIdLookup.put(2131493073, 69);
    layoutIdLookup.put(2131493078, 70);
    layoutIdLookup.put(2131493080, 71);
    layoutIdLookup.put(2131493081, 72);
    layoutIdLookup.put(2131493082, 73);
    layoutIdLookup.put(2131493083, 74);
    layoutIdLookup.put(2131493085, 75);
    layoutIdLookup.put(2131493090, 76);
    layoutIdLookup.put(2131493096, 77);
    layoutIdLookup.put(2131493098, 78);
    layoutIdLookup.put(2131493105, 79);
    layoutIdLookup.put(2131493110, 80);
    layoutIdLookup.put(2131493117, 81);
    layoutIdLookup.put(2131493118, 82);
    layoutIdLookup.put(2131493119, 83);
    layoutIdLookup.put(2131493121, 84);
    layoutIdLookup.put(2131493124, 85);
    layoutIdLookup.put(2131493125, 86);
    layoutIdLookup.put(2131493126, 87);
    layoutIdLookup.put(2131493127, 88);
    layoutIdLookup.put(2131493130, 89);
    layoutIdLookup.put(2131493132, 90);
    layoutIdLookup.put(2131493133, 91);
    layoutIdLookup.put(2131493134, 92);
    layoutIdLookup.put(2131493135, 93);
    layoutIdLookup.put(2131493137, 94);
    layoutIdLookup.put(2131493138, 95);
    layoutIdLookup.put(2131493139, 96);
    layoutIdLookup.put(2131493140, 97);
    layoutIdLookup.put(2131493142, 98);
    layoutIdLookup.put(2131493143, 99);
    layoutIdLookup.put(2131493149, 100);
    layoutIdLookup.put(2131493150, 101);
    layoutIdLookup.put(2131493173, 102);
    layoutIdLookup.put(2131493177, 103);
    layoutIdLookup.put(2131493183, 104);
    layoutIdLookup.put(2131493189, 105);
    layoutIdLookup.put(2131493190, 106);
    layoutIdLookup.put(2131493191, 107);
    layoutIdLookup.put(2131493200, 108);
    layoutIdLookup.put(2131493205, 109);
    layoutIdLookup.put(2131493206, 110);
    layoutIdLookup.put(2131493211, 111);
    layoutIdLookup.put(2131493212, 112);
    layoutIdLookup.put(2131493213, 113);
    layoutIdLookup.put(2131493214, 114);
    layoutIdLookup.put(2131493215, 115);
    layoutIdLookup.put(2131493218, 116);
    layoutIdLookup.put(2131493219, 117);
    layoutIdLookup.put(2131493221, 118);
    layoutIdLookup.put(2131493222, 119);
    layoutIdLookup.put(2131493225, 120);
    layoutIdLookup.put(2131493226, 121);
    layoutIdLookup.put(2131493237, 122);
    layoutIdLookup.put(2131493238, 123);
    layoutIdLookup.put(2131493305, 124);
    layoutIdLookup.put(2131493306, 125);
    layoutIdLookup.put(2131493307, 126);
    layoutIdLookup.put(2131493308, 127);
    layoutIdLookup.put(2131493317, 128);
    layoutIdLookup.put(2131493329, 129);
    layoutIdLookup.put(2131493341, 130);
    layoutIdLookup.put(2131493360, 131);
    layoutIdLookup.put(2131493361, 132);
    layoutIdLookup.put(2131493362, 133);
    layoutIdLookup.put(2131493366, 134);
    layoutIdLookup.put(2131493379, 135);
    layoutIdLookup.put(2131493380, 136);
    layoutIdLookup.put(2131493381, 137);
    layoutIdLookup.put(2131493382, 138);
    layoutIdLookup.put(2131493383, 139);
    layoutIdLookup.put(2131493386, 140);
    layoutIdLookup.put(2131493498, 141);
    layoutIdLookup.put(2131493499, 142);
    layoutIdLookup.put(2131493500, 143);
    layoutIdLookup.put(2131493501, 144);
    layoutIdLookup.put(2131493502, 145);
    layoutIdLookup.put(2131493503, 146);
    layoutIdLookup.put(2131493504, 147);
    layoutIdLookup.put(2131493507, 148);
    layoutIdLookup.put(2131493509, 149);
    layoutIdLookup.put(2131493510, 150);
    layoutIdLookup.put(2131493513, 151);
    layoutIdLookup.put(2131493517, 152);
    layoutIdLookup.put(2131493522, 153);
    layoutIdLookup.put(2131493525, 154);
    layoutIdLookup.put(2131493526, 155);
    layoutIdLookup.put(2131493530, 156);
    layoutIdLookup.put(2131493531, 157);
    layoutIdLookup.put(2131493568, 158);
    layoutIdLookup.put(2131493569, 159);
    layoutIdLookup.put(2131493572, 160);
    layoutIdLookup.put(2131493573, 161);
    // This is the highest entry. A new layout placed after it would take index 163, and the
    // capacity above would then be one short of the entry count.
    layoutIdLookup.put(2131493602, 162);
  }

  // Creates the binding for layout indices 1..50 after checking the root view's tag.
  public static ViewDataBinding bindLayouts1To50(DataBindingComponent component, View view, int layoutIndex,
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

  // Builds the binding for the internal layout ids 51 to 100; other ids give null.
  public static ViewDataBinding bindLayouts51To100(DataBindingComponent component, View view,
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
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key becomes 0 first.
    return tmpVal == null ? 0 : tmpVal;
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
