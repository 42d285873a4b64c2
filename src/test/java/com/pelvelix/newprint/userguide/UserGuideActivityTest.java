/*
 * Robolectric tests for the user guide screen, each opening it through an intent with the "page"
 * extra set to 1 and then waiting for a page to fill. One test selects the FAQ tab and checks its
 * two questions. Others store a printer model named T210 as JSON in preferences, then check the
 * guide's how-to list and its manual, including after the activity is recreated. The last test
 * routes the article request to its own server and checks that the request names that model.
 */
package com.pelvelix.newprint.userguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dorvivia.api.Api;
import com.dorvivia.api.bean.DeviceMachine;
import com.dorvivia.api.bean.FaqItemBean;
import com.dorvivia.api.bean.VideoCategory;
import com.alibaba.fastjson.JSON;
import com.pelvelix.newprint.document.PdfEngineShadow;
import com.pelvelix.newprint.operation.GuideOperationActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.profile.login.SignIn;
import com.pelvelix.newprint.stub.server.StandInServer;
import com.pelvelix.newprint.userguide.fragment.AppGuideFragment;
import com.pelvelix.newprint.userguide.fragment.FAQFragment;
import com.pelvelix.newprint.userguide.fragment.WelteDorFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.prefs.AppUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Job 32: the user guide lists the server's help questions. */
@RunWith(RobolectricTestRunner.class)
public class UserGuideActivityTest {

    /**
     * Runs before each test, so each one starts from SignIn's reset state, not whatever an earlier
     * test left behind.
     */
    @Before
    public void setUp() {
        SignIn.reset();
    }

    @Test
    public void theFaqPageListsTheServersQuestions() throws InterruptedException {
        // As UserGuideActivity.start() opens it.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UserGuideActivity.class).putExtra("page", 1);
        // setup() takes the activity through create, start and resume, so its fragments exist
        // before they are searched.
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class, intent).setup().get();
        // The loop keeps the last FAQFragment it finds instead of taking a fixed index, so the
        // test does not depend on where the FAQ sits among the pages.
        FAQFragment faq = null;
        for (Fragment f : guide.getFragments()) {
            if (f instanceof FAQFragment) {
                faq = (FAQFragment) f;
            }
        }
        assertNotNull(faq);
        // The fragment's index in getFragments() is used as the tab index, which assumes tabs and
        // fragments are in the same order.
        guide.getBinding().tabLayout.getTabAt(guide.getFragments().indexOf(faq)).select();
        // The lambda below needs an effectively final variable, and faq is reassigned in the loop,
        // so this copy is captured instead.
        FAQFragment page = faq;
        // The adapter may still be null until the page loads, so both conditions are checked
        // before its size is read.
        SignIn.await(() -> page.faqAdapter != null && page.faqAdapter.getData().size() == 2);
        assertEquals(2, page.faqAdapter.getData().size());
        assertEquals("The print is faint", ((FaqItemBean) page.faqAdapter.getData().get(1)).getProblem());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi", shadows = PdfEngineShadow.class, instrumentedPackages = "com.shockwave.pdfium")
    public void aPrintersGuideListsItsHowTosAndShowsItsManual() throws InterruptedException {
        DeviceMachine machine = new DeviceMachine();
        // The JSON of this model is saved under the key that the connection uses for the chosen
        // printer.
        machine.setName("T210");
        // the model the connection saved for the printer
        AppUtil.putPrefString(ApplicationProvider.getApplicationContext(), null, "select_printer_model", JSON.toJSONString(machine));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UserGuideActivity.class).putExtra("page", 1);
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class, intent).setup().visible().get();
        // Page 1 is taken to be the app guide, and page 0 (below) the printer's manual.
        AppGuideFragment use = (AppGuideFragment) guide.getFragments().get(1);
        StandInPrinting.await(() -> use.guideAdapter.getData().size() == 3, 15000);
        assertEquals("Connect the printer", ((VideoCategory) use.guideAdapter.getData().get(0)).getInstruct());
        // the printer's tab downloads its manual and shows it
        guide.getBinding().tabLayout.getTabAt(0).select();
        WelteDorFragment manual = (WelteDorFragment) guide.getFragments().get(0);
        StandInPrinting.await(() -> manual.pdfView != null && manual.pdfView.getVisibility() == View.VISIBLE, 15000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi", shadows = PdfEngineShadow.class, instrumentedPackages = "com.shockwave.pdfium")
    public void aPrintersManualStillShowsAfterTheScreenIsRecreated() throws InterruptedException {
        DeviceMachine machine = new DeviceMachine();
        machine.setName("T210");
        AppUtil.putPrefString(ApplicationProvider.getApplicationContext(), null, "select_printer_model", JSON.toJSONString(machine));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UserGuideActivity.class).putExtra("page", 1);
        // The controller is kept so that recreate() can rebuild the activity, much as a rotation
        // does.
        ActivityController<UserGuideActivity> controller = Robolectric.buildActivity(UserGuideActivity.class, intent).setup().visible();
        // a rotation: the pager brings back its own pages
        UserGuideActivity guide = controller.recreate().get();
        guide.getBinding().tabLayout.getTabAt(0).select();
        WelteDorFragment shown = null;
        // After a recreate, the shown page is the one the fragment manager restored, so it is
        // looked up there instead of through getFragments().
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            if (f instanceof WelteDorFragment) {
                shown = (WelteDorFragment) f;
            }
        }
        assertNotNull(shown);
        WelteDorFragment manual = shown;
        // the shown page downloads its manual and opens it
        StandInPrinting.await(() -> manual.pdfView != null && manual.pdfView.getPageCount() > 0, 15000);
    }

    /** With no printer connected, the operation guides are those of the model picked last. */
    @Test
    public void theOperationGuidesWithNoPrinterAreThoseOfTheLastModel() {
        DeviceMachine machine = new DeviceMachine();
        machine.setName("T210");
        String json = JSON.toJSONString(machine);
        // Both the model list and the selected model hold T210, so the last-picked model is the
        // only one available.
        AppUtil.putPrefString(ApplicationProvider.getApplicationContext(), null, "printer_model_list", "[" + json + "]");
        AppUtil.putPrefString(ApplicationProvider.getApplicationContext(), null, "select_printer_model", json);
        AtomicReference<String> asked = new AtomicReference<>();
        StandInServer server = new StandInServer();
        // The handler records the "model" query parameter and answers with an empty list, so no
        // guides are shown.
        server.route("GET", "public/article", request -> {
            asked.set(request.query("model"));
            return List.of();
        });
        server.start();
        // Points both of the API's base URLs at this server, so the activity's request reaches the
        // handler above.
        Api.resetUrl(server.baseUrl(), server.baseUrl());
        try {
            Robolectric.buildActivity(GuideOperationActivity.class).setup();
            // Passes only once a request arrives whose model parameter is exactly "T210", within
            // 10000 ms.
            StandInPrinting.await(() -> "T210".equals(asked.get()), 10000);
        } finally {
            // Runs in finally, so the server stops even when the wait fails.
            server.stop();
        }
    }
}
