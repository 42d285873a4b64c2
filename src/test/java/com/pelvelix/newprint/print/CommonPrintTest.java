package com.pelvelix.newprint.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.print.adapter.PrintPreviewAutoHeightAdapter;
import com.dorvivia.common.view.themeview.ImageCheckThemeView;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.DeviceMachine;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.print.newparam.bean.PaperSizeData;
import com.pelvelix.newprint.print.newparam.bean.PrinterPaperConfigWrap;
import com.pelvelix.newprint.print.newparam.item.DensityParamView;
import com.pelvelix.newprint.print.newparam.item.PaperSizeParamView;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.zyyoona7.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.codec.PrintUtils;
import app.common.JsonUtils;
import printer.standin.StandInPrinter;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** The common print screen's rules: pages and copies, print parameters, and how a job fails. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonPrintTest {

    @After
    public void disconnect() {
        // PrinterHelper is one instance shared by every test, so a connection left open would
        // reach the next test, for example the one that expects no printer.
        PrinterHelper.getInstance().disconnectLuck();
    }

    private static Intent printScreen(int pages) throws Exception {
        // The paper type stays null here, so the screen uses its own choice;
        // thePaperTypeGoesWithTheJob uses this as its roll job.
        return printScreen(pages, null);
    }

    private static Intent printScreen(int pages, String paperType) throws Exception {
        // Each generated page has a black bar of a different height, so printed pages can be told
        // apart.
        ArrayList<String> paths = StandInPrinting.pageFiles(pages);
        // The bare activity only serves as the caller of start; Robolectric records the intent it
        // starts instead of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonPrintActivity.start(host, PrintType.IMAGE, paths, 0, paperType, null, null, null, 2, 0, null, null);
        // The recorded intent is read back from the host's shadow and handed to open.
        return shadowOf(host).getNextStartedActivity();
    }

    /** The roll printer's model as the device screens save it on connecting: the common print screen, roll paper. */
    @Before
    public void selectModel() {
        // The JSON gives category 1, roll as the default paper, the common preview style and a 48
        // width, and lists normal_label as supported so the label job below is allowed.
        AppState.setMachine(RuntimeEnvironment.getApplication(), JsonUtils.fromJson("{\"name\":\"T210\",\"printerCategorys\":1,"
                + "\"menuConfig\":{\"default_paper_type\":\"roll\",\"print_preview_style\":\"common\"},"
                + "\"paperConfig\":{\"supportPaperTypes\":[\"roll\",\"normal_label\"],\"paperWidthSize\":\"48\"}}", DeviceMachine.class));
    }

    private static CommonPrintActivity open(Intent intent) {
        CommonPrintActivity print = Robolectric.buildActivity(CommonPrintActivity.class, intent).setup().get();
        // One second of main looper time lets the screen's posted setup finish before a test
        // clicks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return print;
    }

    @Test
    public void copiesRepeatTheSelectedPagesInTurnAtTheChosenDensity() throws Exception {
        StandInPrinter printer = StandInPrinting.connect();
        CommonPrintActivity print = open(printScreen(2));
        // After one tap on the count's add button the assertions expect 4 pages from the 2 pages.
        print.findViewById(R.id.param_count).findViewById(R.id.add).performClick();
        ((DensityParamView) print.findViewById(R.id.param_density)).setDensity(2, true);
        print.findViewById(R.id.iv_print).performClick();
        // The wait ends at 4 or more pages with print enabled again, so any extra page would fail
        // the exact count below.
        StandInPrinting.await(() -> printer.pages.size() >= 4 && print.findViewById(R.id.iv_print).isEnabled(), 20000);
        // 2 pages x 2 copies, page after page, at the third density level
        assertEquals(4, printer.pages.size());
        // Page 0 equals page 2 and page 1 equals page 3, so copies come out in order A, B, A, B
        // and not A, A, B, B.
        assertArrayEquals(printer.pages.get(0).rows, printer.pages.get(2).rows);
        assertArrayEquals(printer.pages.get(1).rows, printer.pages.get(3).rows);
        // The two sources have bars 40 and 80 rows tall, so unequal black dot counts prove the two
        // equality checks above compare different pictures.
        assertNotEquals(printer.pages.get(0).blackDots(), printer.pages.get(1).blackDots());
        assertEquals(PrintUtils.getDensityValue(2), printer.density);
        assertNotEquals(1, printer.density);
    }

    @Test
    public void theDensityWheelOpensAgainOnTheCurrentLevel() throws Exception {
        StandInPrinting.connect();
        CommonPrintActivity print = open(printScreen(1));
        DensityParamView density = print.findViewById(R.id.param_density);
        // Level 0 is set and its wheel opened and cancelled first, so the second opening must
        // follow the later level 2 and not the first level shown.
        density.setDensity(0, true);
        density.findViewById(R.id.tv_value).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        density.setDensity(2, true);
        density.findViewById(R.id.tv_value).performClick();
        WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view);
        assertEquals(2, wheel.getSelectedPosition());
    }

    @Test
    public void thePaperTypeGoesWithTheJob() throws Exception {
        StandInPrinter printer = StandInPrinting.connect();
        CommonPrintActivity roll = open(printScreen(1));
        roll.findViewById(R.id.iv_print).performClick();
        StandInPrinting.await(() -> printer.pages.size() == 1 && roll.findViewById(R.id.iv_print).isEnabled(), 15000);
        // The roll job's paper type code is kept to compare with the label job's.
        int rollPaper = printer.paperType;
        CommonPrintActivity label = open(printScreen(1, "normal_label"));
        label.findViewById(R.id.iv_print).performClick();
        StandInPrinting.await(() -> printer.pages.size() == 2 && label.findViewById(R.id.iv_print).isEnabled(), 15000);
        assertNotEquals(rollPaper, printer.paperType);
    }

    @Test
    public void withoutAPrinterThePrintButtonOpensTheDeviceList() throws Exception {
        CommonPrintActivity print = open(printScreen(1));
        print.findViewById(R.id.iv_print).performClick();
        assertEquals(DeviceListActivity.class.getName(), shadowOf(print).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void runningOutOfPaperMidJobEndsTheJob() throws Exception {
        StandInPrinter printer = StandInPrinting.connect();
        printer.paperOutAfter = 1;
        CommonPrintActivity print = open(printScreen(3));
        print.findViewById(R.id.iv_print).performClick();
        StandInPrinting.await(() -> printer.pages.size() == 1 && print.findViewById(R.id.iv_print).isEnabled(), 15000);
        // Two more seconds of looper time give a job that kept going the chance to send more pages
        // before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, printer.pages.size());
    }

    /** In a multi-page preview, tapping a page's check area selects that page and tells the listener. */
    @Test
    public void tappingAPagesCheckInThePreviewSelectsIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PrintPreviewAutoHeightAdapter adapter = new PrintPreviewAutoHeightAdapter();
        // The counter is an array so the callback lambda can change it.
        int[] changes = {0};
        adapter.setPageChangeCallback(() -> changes[0]++);
        ArrayList<String> pages = StandInPrinting.pageFiles(2);
        adapter.setList(pages);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Outside a window the list is measured and laid out by hand; a 4000 high layout lets both
        // page items get view holders.
        list.measure(0, 0);
        list.layout(0, 0, 360, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llayout_check).performClick();
        // Idling runs the work the click posted; the second layout rebinds the item so the check
        // view shows the new state.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 360, 4000);
        assertEquals(Collections.singletonList(pages.get(1)), adapter.getSelectedImages());
        assertEquals(1, changes[0]);
        ImageCheckThemeView check = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_check);
        assertTrue(check.checked);
    }

    /** The paper size row shows the width in the width counter and the height in the height counter. */
    @Test
    public void thePaperSizeCountersHoldWidthAndHeight() {
        PaperSizeParamView size = new PaperSizeParamView(Robolectric.buildActivity(Activity.class).setup().get());
        // The first value goes to the width counter and the second to the height counter, as the
        // assertions check.
        size.setDefaultValue(8, 5, false, false);
        assertEquals(8f, ((AddSubNumberView) size.findViewById(R.id.number_width)).getCurrentValue(), 0f);
        assertEquals(5f, ((AddSubNumberView) size.findViewById(R.id.number_height)).getCurrentValue(), 0f);
    }

    /** A printer's paper config with its size lists set can be serialized. */
    @Test
    public void aPaperConfigWithSizesSerializes() throws Exception {
        PrinterPaperConfigWrap config = new PrinterPaperConfigWrap();
        config.setA4PageSize(Collections.singletonList(new PaperSizeData(210, 297)));
        // writeObject throws if any field reached from the config can't be serialized, so the test
        // passes just by completing.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(config);
    }
}
