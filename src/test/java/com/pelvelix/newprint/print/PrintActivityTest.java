package com.pelvelix.newprint.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import printer.standin.StandInPrinter;

import java.time.Duration;

/** How a job on the image print screen fails: no printer, and a printer running out of paper mid-job. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintActivityTest {

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    /** Two pages, as PrintActivity.start(context, list, 0) builds the intent. */
    private static PrintActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintActivity.class)
                .putStringArrayListExtra("images", StandInPrinting.pageFiles(2)).putExtra("printMode", 0);
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, intent).setup().get();
        // One second of looper time lets the screen's posted setup work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return print;
    }

    @Test
    public void withoutAPrinterThePrintButtonOpensTheDeviceList() throws Exception {
        PrintActivity print = open();
        // With no printer connected, print opens the device list.
        print.findViewById(R.id.tv_print).performClick();
        assertEquals(DeviceListActivity.class.getName(), shadowOf(print).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void runningOutOfPaperMidJobEndsTheJob() throws Exception {
        StandInPrinter printer = StandInPrinting.connect();
        printer.paperOutAfter = 1;
        PrintActivity print = open();
        // the length of paper the job takes is given in centimetres
        String length = ((TextView) print.findViewById(R.id.tv_print_length)).getText().toString();
        // The matcher allows digits with a dot or a comma, so either decimal mark passes.
        assertTrue(length, length.matches("Print length: [0-9.,]+ cm"));
        print.findViewById(R.id.tv_print).performClick();
        // The job counts as over once one page is printed and print is enabled again.
        StandInPrinting.await(() -> printer.pages.size() == 1 && print.findViewById(R.id.tv_print).isEnabled(), 15000);
        // Two more seconds would let a second page through if the job went on after the paper ran
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, printer.pages.size());
    }
}
