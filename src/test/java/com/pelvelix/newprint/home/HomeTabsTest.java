package com.pelvelix.newprint.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.dialog.TattooPrinterTypeDialog;
import com.pelvelix.newprint.language.Language;
import com.pelvelix.newprint.history.PrintHistoryActivity;
import com.pelvelix.newprint.setting.SettingActivity;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.compat2.LanguageManager;
import app.prefs.AppUtil;
import com.dorvivia.api.Api;
import com.dorvivia.common.base.BaseActivity;
import com.pelvelix.newprint.print.StandInPrinting;

/** The saved printer category (1-8) picks the home tabs; the first tab's page is shown. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * The row for a category is at index category - 1, so category 1 uses row 0 and category 8
     * uses row 7. Each row lists the expected page class names before ProfileFragment, which the
     * test appends itself. That makes category 3 a two-page pager.
     */
    private static final String[][] TABS = {
        {"HomeFragment", "MaterialFragment"},
        {"NewA4HomeFragment", "A4TemplateFragment"},
        {"TinyGapLabelHomeFragment"},
        {"NewTattooHomeFragment", "TattooMaterialListFragment"},
        {"LabelHomeFragment", "LabelMaterialHomeFragment"},
        {"SheetLabelHomeFragment", "LabelMaterialHomeFragment"},
        {"A49TattooHomeFragment", "TattooMaterialListFragment"},
        {"AI50HomeFragment", "MaterialFragment"},
    };

    @Test
    public void eachPrinterCategoryGetsItsTabs() {
        StandInServer.startForApp();
        Context app = RuntimeEnvironment.getApplication();
        for (int category = 1; category <= 8; category++) {
            // Written before the activity is built, because setup reads it. Each pass overwrites
            // the last value. For example, category 4 expects NewTattooHomeFragment,
            // TattooMaterialListFragment, ProfileFragment.
            AppUtil.putPrefInt(app, category, "printer_category_value");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
            // add below would throw UnsupportedOperationException.
            List<String> tabs = new ArrayList<>(Arrays.asList(TABS[category - 1]));
            tabs.add("ProfileFragment");
            List<String> pages = new ArrayList<>();
            // The pages are read in pager order, so the equality check below tests both the count
            // and the order.
            for (Object page : home.scanResults) {
                pages.add(page.getClass().getSimpleName());
            }
            assertEquals("category " + category, tabs, pages);
            // Index 0 of the fragment manager's list must be the first tab's page. For category 1
            // that is HomeFragment.
            Fragment shown = home.getSupportFragmentManager().getFragments().get(0);
            assertEquals("category " + category, tabs.get(0), shown.getClass().getSimpleName());
            // the home's header names the kind of printer
            String kind = ((TextView) home.findViewById(R.id.layout_print_category_part1)).getText().toString();
            // Only the suffix is checked, so any printer kind passes as long as the header ends
            // with " printer".
            assertTrue("category " + category + ": " + kind, kind.endsWith(" printer"));
            // The empty loop drains intents the home started during setup, so the next
            // getNextStartedActivity returns only what the click starts.
            if (category == 2) {
                // the A4 home's rows read what they open
                while (shadowOf(home).getNextStartedActivity() != null) {
                }
                // The view with id main_setting must read "Print history" and start
                // PrintHistoryActivity.
                TextView history = home.findViewById(R.id.main_setting);
                assertEquals("Print history", history.getText().toString());
                history.performClick();
                assertEquals(PrintHistoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
                assertEquals("Picture print", ((TextView) home.findViewById(R.id.main_file)).getText().toString());
            }
            if (category == 7) {
                // the A4/tattoo home's buttons read what they do: camera, album, a PDF file
                assertEquals("Take photo", ((TextView) home.findViewById(R.id.layout_text)).getText().toString());
                // Drained again, so the album click's intent is the first one read.
                while (shadowOf(home).getNextStartedActivity() != null) {
                }
                TextView album = home.findViewById(R.id.layout_title);
                assertEquals("Album", album.getText().toString());
                album.performClick();
                // The album button is checked only by its intent action, the system photo picker's
                // ACTION_PICK_IMAGES.
                assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(home).getNextStartedActivity().getAction());
                TextView pdf = home.findViewById(R.id.layout_quick);
                assertEquals("Print a PDF", pdf.getText().toString());
                pdf.performClick();
                // The PDF button is checked only by the MIME type of the intent it starts.
                assertEquals("application/pdf", shadowOf(home).getNextStartedActivity().getType());
                // the button that offers the paper types says so
                TextView paper = home.findViewById(R.id.tv_change_printer);
                assertEquals("Change paper", paper.getText().toString());
                paper.performClick();
                // getLatestDialog returns the most recent dialog shown, so this checks what the
                // paper click opened.
                assertTrue(ShadowDialog.getLatestDialog() instanceof TattooPrinterTypeDialog);
            }
            if (category == 8) {
                // the Me tab's row that opens Settings reads Settings
                home.viewPager.setCurrentItem(tabs.size() - 1, false);
                shadowOf(Looper.getMainLooper()).idle();
                while (shadowOf(home).getNextStartedActivity() != null) {
                }
                ViewGroup row = home.findViewById(R.id.modify_avatar_layout);
                // Compared with the string resource rather than a literal, so the check holds in
                // whatever language the resources resolve to.
                assertEquals(home.getString(R.string.mine_setting), ((TextView) row.getChildAt(0)).getText().toString());
                row.performClick();
                assertEquals(SettingActivity.class.getName(),
                        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    /** The first start asks for notifications; a grant refreshes the chosen printer's model list. */
    @Test
    public void aGrantedNotificationRequestLoadsThePrinterModels() {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        Context app = RuntimeEnvironment.getApplication();
        // A chosen printer model is saved before setup so that a grant has a model whose list it
        // can load.
        AppUtil.putPrefString(app, null, "select_printer_model", "{\"name\":\"T210\",\"printerCategorys\":1}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The permission result is delivered directly, as if the user granted POST_NOTIFICATIONS
        // to the request made with BaseActivity.REQUEST_CODE.
        home.onRequestPermissionsResult(BaseActivity.REQUEST_CODE, new String[] {Manifest.permission.POST_NOTIFICATIONS},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Polls until the printer_model_list preference is no longer null, with 10000 as the
        // limit.
        StandInPrinting.await(() -> AppUtil.getPrefString(app, null, "printer_model_list", null) != null, 10000);
    }

    /** The notification tip lies over the top of the Me tab until a tap slides it away. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void aTapOnTheNotificationTipUncoversTheMeTab() {
        StandInServer.startForApp();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs main-looper work scheduled up to two seconds ahead, so delayed posts from startup
        // have run before the tip is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.viewPager.setCurrentItem(home.scanResults.size() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        TextView tip = home.findViewById(R.id.banner_msg_txt);
        assertEquals(home.getString(R.string.permission_tip_notification), tip.getText().toString());
        ((View) tip.getParent()).performClick();
        // One more second of looper time lets the slide-away finish. After that the tip's view is
        // gone from the hierarchy, so findViewById returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(home.findViewById(R.id.banner_msg_txt));
        // The nickname reading "Log in" shows the signed-out profile header is now uncovered.
        assertEquals("Log in", ((TextView) home.findViewById(R.id.profile_nickname)).getText().toString());
    }

    /** With Arabic chosen, the Me tab's Settings row shows its icon at its start, on the right. */
    @Test
    public void theSettingsIconStandsAtTheStartOfAnArabicRow() {
        StandInServer.startForApp();
        // Android applies right-to-left layout only when the app declares RTL support. Without
        // this flag, the row would stay left-to-right whatever the language.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        // LanguageManager.language is a static field that later tests in the same JVM also read.
        // It is saved here and restored in the finally block.
        Language cached = LanguageManager.language;
        LanguageManager.language = LanguageManager.findLanguageById(17);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.viewPager.setCurrentItem(home.scanResults.size() - 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            TextView settings = home.findViewById(R.id.settings);
            // getCompoundDrawables returns left, top, right, bottom in that order. In a
            // right-to-left row the start is the right side, so index 0 must be empty and index 2
            // must hold the icon.
            assertNull(settings.getCompoundDrawables()[0]);
            assertNotNull(settings.getCompoundDrawables()[2]);
        } finally {
            LanguageManager.language = cached;
        }
    }
}
