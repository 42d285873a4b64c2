/*
 * Rebuilds the home screen's pages and bottom tabs for the kind of printer given by mode, then
 * tells the pager to reload. It fills two lists owned by the activity, one of page fragments and
 * one of tab items, and clears both first so the adapter never mixes in pages from the previous
 * mode. In most modes the pages depend on whether the printer can switch paper type and, if it
 * can, on its default paper type. A profile page is appended last in every mode. The first tab is
 * selected before the adapter is notified.
 */
package app.home.tasks;

import app.device.callbacks.CustomizedPaperHelper;

import app.permission.PrinterConfigCompanion;
import app.permission.PrinterConfigHelper;
import app.permission.PrinterManager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.home.fragment.A49A4HomeFragment;
import com.pelvelix.newprint.home.fragment.A49TattooHomeFragment;
import com.pelvelix.newprint.home.fragment.A4TemplateFragment;
import com.pelvelix.newprint.home.fragment.AI50HomeFragment;
import com.pelvelix.newprint.home.fragment.C50XPocketHomeFragment;
import com.pelvelix.newprint.home.fragment.HomeFragment;
import com.pelvelix.newprint.home.fragment.LabelHomeFragment;
import com.pelvelix.newprint.home.fragment.LabelMaterialHomeFragment;
import com.pelvelix.newprint.home.fragment.MaterialFragment;
import com.pelvelix.newprint.home.fragment.NewA4HomeFragment;
import com.pelvelix.newprint.home.fragment.NewTattooHomeFragment;
import com.pelvelix.newprint.home.fragment.ProfileFragment;
import com.pelvelix.newprint.home.fragment.SheetLabelHomeFragment;
import com.pelvelix.newprint.home.fragment.StudyHomeFragment;
import com.pelvelix.newprint.home.fragment.TattooHomeFragment;
import com.pelvelix.newprint.home.fragment.TinyGapLabelHomeFragment;
import com.pelvelix.newprint.home.fragment.EvmeVelHomeFragment;
import com.pelvelix.newprint.home.paper.AI50CustomizedHomeFragment;
import com.pelvelix.newprint.home.paper.C50CustomizedLabelFragment;
import com.pelvelix.newprint.home.paper.C50CustomizedRollFragment;
import com.pelvelix.newprint.home.paper.C50CustomizedTattooFragment;
import com.pelvelix.newprint.home.paper.C50LabelFragment;
import com.pelvelix.newprint.home.paper.C50TattooFragment;
import com.pelvelix.newprint.home.paper.C50TattooRollFragment;
import com.pelvelix.newprint.home.paper.C50LannoRexFragment;
import com.pelvelix.newprint.home.paper.L12ProHomeFragment;
import com.pelvelix.newprint.home.paper.SYZAI50HomeFragment;
import com.pelvelix.newprint.language.Language;
import com.pelvelix.newprint.tattoo.TattooMaterialListFragment;
import com.dorvivia.api.Api;
import com.dorvivia.api.bean.DeviceMachine;
import com.google.android.material.tabs.TabLayout;
import com.evrivia.sdk_new.device.PrinterHelper;

import java.util.ArrayList;

import app.compat2.LanguageManager;
import app.prefs.AppUtil;
import app.imageview.TextItem;

public final class HomeTabsUpdater implements Runnable {

    /**
     * Activity whose page list, tab items, tab layout and pager adapter run rewrites; run reads
     * these without null checks.
     */
    public final HomeActivity activity;
    /**
     * When true, run compares the connected printer's MAC with the one last seen, to decide
     * whether new pages should offer the paper type dialog.
     */
    public final boolean deviceChanged;
    /**
     * Chooses the page layout. Values 1 to 8 each have their own branch, and any other value falls
     * back to the general home, material and profile pages.
     */
    public final int mode;

    public HomeTabsUpdater(HomeActivity homeActivity, boolean deviceChanged, int mode) {
        this.activity = homeActivity;
        this.deviceChanged = deviceChanged;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HomeActivity homeActivity = this.activity;
        // Stays false unless a printer change is reported, so a plain refresh never asks a
        // fragment to show the paper type dialog.
        boolean showPaperTypeDialog = false;
        if (this.deviceChanged) {
            PrinterManager.getInstance();
            String deviceMac = PrinterHelper.getInstance().getPrinter().getDeviceMac();
            // Show the paper type dialog only when a different printer is connected
            if (deviceMac == null || !deviceMac.equals(HomeActivity.pendingValue)) {
                showPaperTypeDialog = true;
            }
            // Kept in a static field, so the last MAC carries over between runs of this task and
            // between activity instances in the same process.
            HomeActivity.pendingValue = deviceMac;
        }
        // result holds the tab items and list holds the page fragments that the pager adapter
        // shows. Both are the activity's own lists and are changed in place, never replaced.
        ArrayList<TextItem> result = homeActivity.scanHistory;
        ArrayList<Fragment> list = homeActivity.scanResults;
        String language;
        switch (this.mode) {
            case 1:
                // Both lists are emptied before refilling, so each mode builds its pages from
                // scratch and old fragments are dropped.
                list.clear();
                result.clear();
                PrinterConfigCompanion.getInstance();
                // Printers that can switch paper type get pages chosen by their default paper
                // type. Other printers get a pair chosen by printing support and language.
                if (PrinterConfigHelper.isSupportChangePaperType()) {
                    PrinterConfigCompanion.getInstance();
                    String type = PrinterConfigHelper.getDefaultPaperType();
                    // A paper type not named below adds no page here, so only the profile page
                    // follows while three tab items are still added.
                    switch (type) {
                        case "normal_label":
                            // Customized printers get the customized variant of the label page.
                            // The tattoo and roll cases check the same flag.
                            if (CustomizedPaperHelper.isCustomized()) {
                                list.add(new C50CustomizedLabelFragment());
                            } else {
                                list.add(new C50LabelFragment());
                            }
                            list.add(new LabelMaterialHomeFragment());
                            break;
                        case "tattoo":
                            if (CustomizedPaperHelper.isCustomized()) {
                                list.add(new C50CustomizedTattooFragment());
                            } else {
                                list.add(new C50TattooFragment());
                            }
                            list.add(TattooMaterialListFragment.newInstance());
                            break;
                        case "roll_tattoo":
                            list.add(new C50TattooRollFragment());
                            list.add(TattooMaterialListFragment.newInstance());
                            break;
                        case "roll":
                            if (CustomizedPaperHelper.isCustomized()) {
                                list.add(new C50CustomizedRollFragment());
                            } else {
                                // Roll paper on a printer that is not customized picks the study
                                // page when the API language is "zh", and the general home page
                                // otherwise. Both pass true as their second setting, where the
                                // branch without paper type switching passes false.
                                language = Api.getLanguage();
                                Language appLanguage = LanguageManager.language;
                                if ("zh".equals(language)) {
                                    list.add(StudyHomeFragment.newInstance(true));
                                } else {
                                    // Only the general home page receives showPaperTypeDialog, so
                                    // a printer change can show the dialog there but not on the
                                    // study page.
                                    list.add(HomeFragment.newInstance(showPaperTypeDialog, true));
                                }
                            }
                            list.add(new MaterialFragment());
                            break;
                        case "water_printer":
                        // Both water printer types share the same pair of pages.
                        case "water_printer_single":
                            list.add(new C50LannoRexFragment());
                            list.add(TattooMaterialListFragment.newInstance());
                            break;
                    }
                } else {
                    PrinterConfigCompanion.getInstance();
                    // The support check is made once for the main page and again for the material
                    // page. With support, the result is the pocket home page plus the tattoo
                    // material list. Without it, the result is a home page chosen by language plus
                    // the general material page.
                    if (PrinterConfigHelper.isSupportLannoRexPrinting()) {
                        list.add(new C50XPocketHomeFragment());
                    } else {
                        language = Api.getLanguage();
                        Language appLanguage = LanguageManager.language;
                        if ("zh".equals(language)) {
                            list.add(StudyHomeFragment.newInstance(false));
                        } else {
                            list.add(HomeFragment.newInstance(showPaperTypeDialog, false));
                        }
                    }
                    PrinterConfigCompanion.getInstance();
                    if (PrinterConfigHelper.isSupportLannoRexPrinting()) {
                        list.add(TattooMaterialListFragment.newInstance());
                    } else {
                        list.add(new MaterialFragment());
                    }
                }
                // The three pages here pair with the first, third and fifth tab items.
                list.add(new ProfileFragment());
                result.add(homeActivity.firstTabItem);
                result.add(homeActivity.thirdTabItem);
                result.add(homeActivity.fifthTabItem);
                // The new tab items are applied to the tab layout before index 0 is selected, so
                // the selection lands on the rebuilt first tab.
                homeActivity.tabLayout.setTabDrawable(result.toArray(new TextItem[0]));
                TabLayout tabLayout = homeActivity.tabLayout;
                tabLayout.selectTab(tabLayout.getTabAt(0));
                break;
            case 2:
                list.clear();
                result.clear();
                PrinterConfigCompanion.getInstance();
                if (PrinterConfigHelper.isSupportChangePaperType()) {
                    PrinterConfigCompanion.getInstance();
                    String type = PrinterConfigHelper.getDefaultPaperType();
                    switch (type) {
                        case "normal_label":
                            list.add(new C50LabelFragment());
                            list.add(new LabelMaterialHomeFragment());
                            break;
                        // Fold, single A4 and roll paper share the A4 home and template pages, and
                        // only the A4 home page gets the dialog flag.
                        case "fold":
                        case "a4_single":
                        case "roll":
                            list.add(NewA4HomeFragment.newInstance(showPaperTypeDialog));
                            list.add(new A4TemplateFragment());
                            break;
                        case "tattoo":
                            list.add(new NewTattooHomeFragment());
                            list.add(TattooMaterialListFragment.newInstance());
                            break;
                    }
                } else {
                    // Without paper type switching, this mode shows the A4 pages and needs no
                    // other check.
                    list.add(NewA4HomeFragment.newInstance(showPaperTypeDialog));
                    list.add(new A4TemplateFragment());
                }
                list.add(new ProfileFragment());
                result.add(homeActivity.firstTabItem);
                result.add(homeActivity.thirdTabItem);
                result.add(homeActivity.fifthTabItem);
                homeActivity.tabLayout.setTabDrawable(result.toArray(new TextItem[0]));
                TabLayout tabLayout2 = homeActivity.tabLayout;
                tabLayout2.selectTab(tabLayout2.getTabAt(0));
                break;
            case 3:
                list.clear();
                result.clear();
                PrinterConfigCompanion.getInstance();
                if (PrinterConfigHelper.isSupportChangePaperType()) {
                    // The selected machine's name is checked first. A case-insensitive match with
                    // any of three fixed model names gives that model its own page, and the paper
                    // type is then never read.
                    DeviceMachine selectedMachine = AppState.getSelectedMachine();
                    String name = selectedMachine != null ? selectedMachine.getName() : null;
                    // Starts true and is cleared when the name is null or fails all three
                    // comparisons.
                    boolean isL12Pro = true;
                    if (name == null ||
                            (!name.equalsIgnoreCase("L12Pro") &&
                             !name.equalsIgnoreCase("L12 Pro") &&
                             !name.equalsIgnoreCase("YMP-05"))) {
                        isL12Pro = false;
                    }
                    if (isL12Pro) {
                        list.add(new L12ProHomeFragment());
                    } else {
                        PrinterConfigCompanion.getInstance();
                        String type = PrinterConfigHelper.getDefaultPaperType();
                        // Other models choose by paper type: roll gives one page, normal or black
                        // label gives the tiny-gap label page, and any other type adds no page.
                        switch (type) {
                            case "roll":
                                list.add(new EvmeVelHomeFragment());
                                break;
                            case "normal_label":
                            case "black_label":
                                list.add(new TinyGapLabelHomeFragment());
                                break;
                        }
                    }
                } else {
                    PrinterManager.getInstance();
                    DeviceMachine machine2 = AppState.getSelectedMachine();
                    // Without switching, a known machine that supports roll paper gets the roll
                    // page. A missing machine, or one without roll support, falls back to the
                    // label page.
                    if (machine2 != null && PrinterManager.supportsPaperType("roll", machine2)) {
                        list.add(new EvmeVelHomeFragment());
                    } else {
                        list.add(new TinyGapLabelHomeFragment());
                    }
                }
                // This mode has only two pages, matched by the second and fifth tab items.
                list.add(new ProfileFragment());
                result.add(homeActivity.secondTabItem);
                result.add(homeActivity.fifthTabItem);
                homeActivity.tabLayout.setTabDrawable(result.toArray(new TextItem[0]));
                TabLayout tabLayout3 = homeActivity.tabLayout;
                tabLayout3.selectTab(tabLayout3.getTabAt(0));
                break;
            case 4:
                list.clear();
                result.clear();
                PrinterConfigCompanion.getInstance();
                if (PrinterConfigHelper.isSupportChangePaperType()) {
                    PrinterConfigCompanion.getInstance();
                    String type = PrinterConfigHelper.getDefaultPaperType();
                    // Same paper type mapping as mode 1, except that no customized variants are
                    // checked and roll paper never uses the customized page.
                    switch (type) {
                        case "normal_label":
                            list.add(new C50LabelFragment());
                            list.add(new LabelMaterialHomeFragment());
                            break;
                        case "tattoo":
                            list.add(new C50TattooFragment());
                            list.add(TattooMaterialListFragment.newInstance());
                            break;
                        case "roll_tattoo":
                            list.add(new C50TattooRollFragment());
                            list.add(TattooMaterialListFragment.newInstance());
                            break;
                        case "roll":
                            String language3 = Api.getLanguage();
                            Language appLanguage3 = LanguageManager.language;
                            if ("zh".equals(language3)) {
                                list.add(StudyHomeFragment.newInstance(true));
                            } else {
                                list.add(HomeFragment.newInstance(showPaperTypeDialog, true));
                            }
                            list.add(new MaterialFragment());
                            break;
                        case "water_printer":
                        case "water_printer_single":
                            list.add(new C50LannoRexFragment());
                            list.add(TattooMaterialListFragment.newInstance());
                            break;
                    }
                } else {
                    PrinterConfigCompanion.getInstance();
                    // Without switching, tiny tattoo printers and devices that are not legacy both
                    // get the newer tattoo home page. Only legacy devices get the older one.
                    if (PrinterConfigHelper.isTinyTattooPrinter()) {
                        list.add(new NewTattooHomeFragment());
                    } else {
                        PrinterManager.getInstance();
                        if (PrinterManager.isLegacyTattooDevice()) {
                            list.add(new TattooHomeFragment());
                        } else {
                            list.add(new NewTattooHomeFragment());
                        }
                    }
                    // Each tattoo printer without paper type switching pairs its home page with
                    // the tattoo material list.
                    list.add(TattooMaterialListFragment.newInstance());
                }
                list.add(new ProfileFragment());
                result.add(homeActivity.secondTabItem);
                result.add(homeActivity.thirdTabItem);
                result.add(homeActivity.fifthTabItem);
                homeActivity.tabLayout.setTabDrawable(result.toArray(new TextItem[0]));
                TabLayout tabLayout4 = homeActivity.tabLayout;
                tabLayout4.selectTab(tabLayout4.getTabAt(0));
                break;
            case 5:
                list.clear();
                result.clear();
                PrinterConfigCompanion.getInstance();
                if (PrinterConfigHelper.isSupportChangePaperType()) {
                    PrinterConfigCompanion.getInstance();
                    String type = PrinterConfigHelper.getDefaultPaperType();
                    // The paper type mapping here is the same as in mode 4.
                    switch (type) {
                        case "normal_label":
                            list.add(new C50LabelFragment());
                            list.add(new LabelMaterialHomeFragment());
                            break;
                        case "tattoo":
                            list.add(new C50TattooFragment());
                            list.add(TattooMaterialListFragment.newInstance());
                            break;
                        case "roll_tattoo":
                            list.add(new C50TattooRollFragment());
                            list.add(TattooMaterialListFragment.newInstance());
                            break;
                        case "roll":
                            String language4 = Api.getLanguage();
                            Language appLanguage4 = LanguageManager.language;
                            if ("zh".equals(language4)) {
                                list.add(StudyHomeFragment.newInstance(true));
                            } else {
                                list.add(HomeFragment.newInstance(showPaperTypeDialog, true));
                            }
                            list.add(new MaterialFragment());
                            break;
                        case "water_printer":
                        case "water_printer_single":
                            list.add(new C50LannoRexFragment());
                            list.add(TattooMaterialListFragment.newInstance());
                            break;
                    }
                } else {
                    PrinterConfigCompanion.getInstance();
                    // Without switching, support for this printing picks the pocket home page with
                    // the tattoo material list. Otherwise the label home page is paired with the
                    // label material page.
                    if (PrinterConfigHelper.isSupportLannoRexPrinting()) {
                        list.add(new C50XPocketHomeFragment());
                    } else {
                        list.add(new LabelHomeFragment());
                    }
                    PrinterConfigCompanion.getInstance();
                    if (PrinterConfigHelper.isSupportLannoRexPrinting()) {
                        list.add(TattooMaterialListFragment.newInstance());
                    } else {
                        list.add(new LabelMaterialHomeFragment());
                    }
                }
                list.add(new ProfileFragment());
                result.add(homeActivity.secondTabItem);
                result.add(homeActivity.thirdTabItem);
                result.add(homeActivity.fifthTabItem);
                homeActivity.tabLayout.setTabDrawable(result.toArray(new TextItem[0]));
                TabLayout tabLayout5 = homeActivity.tabLayout;
                tabLayout5.selectTab(tabLayout5.getTabAt(0));
                break;
            case 6:
                list.clear();
                result.clear();
                // Mode 6 has a fixed set of pages with no printer checks, and it is the only mode
                // that uses the fourth tab item.
                list.add(new SheetLabelHomeFragment());
                list.add(new LabelMaterialHomeFragment());
                list.add(new ProfileFragment());
                result.add(homeActivity.secondTabItem);
                result.add(homeActivity.fourthTabItem);
                result.add(homeActivity.fifthTabItem);
                homeActivity.tabLayout.setTabDrawable(result.toArray(new TextItem[0]));
                TabLayout tabLayout6 = homeActivity.tabLayout;
                tabLayout6.selectTab(tabLayout6.getTabAt(0));
                break;
            case 7:
                list.clear();
                result.clear();
                PrinterConfigCompanion.getInstance();
                if (PrinterConfigHelper.isSupportChangePaperType()) {
                    PrinterConfigCompanion.getInstance();
                    String type = PrinterConfigHelper.getDefaultPaperType();
                    // The paper type mapping here is the same as in mode 2, including the A4 pages
                    // for fold, single A4 and roll.
                    switch (type) {
                        case "normal_label":
                            list.add(new C50LabelFragment());
                            list.add(new LabelMaterialHomeFragment());
                            break;
                        case "fold":
                        case "a4_single":
                        case "roll":
                            list.add(NewA4HomeFragment.newInstance(showPaperTypeDialog));
                            list.add(new A4TemplateFragment());
                            break;
                        case "tattoo":
                            list.add(new NewTattooHomeFragment());
                            list.add(TattooMaterialListFragment.newInstance());
                            break;
                    }
                } else if (AppUtil.getPrefInt(homeActivity.mActivity, 2, "tattoo_printer_paper_type") == 2) {
                    A49TattooHomeFragment fragment = new A49TattooHomeFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("show_paper_type_dialog", showPaperTypeDialog);
                    fragment.setArguments(bundle1);
                    list.add(fragment);
                    list.add(TattooMaterialListFragment.newInstance());
                } else {
                    A49A4HomeFragment fragment = new A49A4HomeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show_paper_type_dialog", showPaperTypeDialog);
                    fragment.setArguments(bundle);
                    list.add(fragment);
                    list.add(new A4TemplateFragment());
                }
                list.add(new ProfileFragment());
                result.add(homeActivity.firstTabItem);
                result.add(homeActivity.thirdTabItem);
                result.add(homeActivity.fifthTabItem);
                homeActivity.tabLayout.setTabDrawable(result.toArray(new TextItem[0]));
                TabLayout tabLayout7 = homeActivity.tabLayout;
                tabLayout7.selectTab(tabLayout7.getTabAt(0));
                break;
            case 8:
                list.clear();
                result.clear();
                String namePrefix = PrinterHelper.getInstance().getNamePrefix();
                // Two fixed name prefixes, matched case-sensitively because ignoreCase is false,
                // mark the customized printer. A null prefix never matches.
                boolean isCustomizedPrinter = namePrefix != null && (kotlin.text.StringsKt.startsWith(namePrefix, "Honor Life AI ArtPrinter_", false) || kotlin.text.StringsKt.startsWith(namePrefix, "Honor Choice AI ArtPrinter_", false));
                if (isCustomizedPrinter) {
                    list.add(new AI50CustomizedHomeFragment());
                    list.add(new MaterialFragment());
                } else {
                    // The prefix is read again for a second check. A third fixed prefix gets its
                    // own home page paired with the tattoo material list, and any other name gets
                    // the standard home and material pages.
                    String namePrefix1 = PrinterHelper.getInstance().getNamePrefix();
                    if (namePrefix1 != null && kotlin.text.StringsKt.startsWith(namePrefix1, "SYZ_AI50_", false)) {
                        list.add(new SYZAI50HomeFragment());
                        list.add(TattooMaterialListFragment.newInstance());
                    } else {
                        list.add(new AI50HomeFragment());
                        list.add(new MaterialFragment());
                    }
                }
                list.add(new ProfileFragment());
                result.add(homeActivity.firstTabItem);
                result.add(homeActivity.thirdTabItem);
                result.add(homeActivity.fifthTabItem);
                homeActivity.tabLayout.setTabDrawable(result.toArray(new TextItem[0]));
                TabLayout tabLayout8 = homeActivity.tabLayout;
                tabLayout8.selectTab(tabLayout8.getTabAt(0));
                break;
            default:
                list.clear();
                result.clear();
                // Any mode not listed above, including 0 and negative values, gets the general
                // home page with the dialog flag and false as its second setting.
                list.add(HomeFragment.newInstance(showPaperTypeDialog, false));
                list.add(new MaterialFragment());
                list.add(new ProfileFragment());
                result.add(homeActivity.firstTabItem);
                result.add(homeActivity.thirdTabItem);
                result.add(homeActivity.fifthTabItem);
                homeActivity.tabLayout.setTabDrawable(result.toArray(new TextItem[0]));
                TabLayout tabLayout9 = homeActivity.tabLayout;
                tabLayout9.selectTab(tabLayout9.getTabAt(0));
                break;
        }
        // Runs after every branch, so the pager rebuilds from the lists just filled. Without it
        // the adapter would keep showing the old pages.
        homeActivity.pagerAdapter.notifyDataSetChanged();
    }
}
