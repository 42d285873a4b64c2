package com.pelvelix.newprint.history;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.StandInPrinting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.callback5.FileUtils2;
import printer.standin.StandInPrinter;

import java.util.List;

/**
 * Job 27: a print lands in the print history, and reprinting it from there, after the print folder was
 * emptied, sends the same page again in its mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryReprintTest {

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    public void job27_aPrintIsInTheHistoryAndReprintsTheSamePage() throws Exception {
        StandInPrinting.freshDatabase();
        Application app = RuntimeEnvironment.getApplication();
        // an image print, as PrintActivity.start(context, path, 0) builds it
        Intent first = new Intent(app, PrintActivity.class).putExtra("image", StandInPrinting.pageFiles(1).get(0)).putExtra("printMode", 1);
        StandInPrinter printer = StandInPrinting.connect();
        List<StandInPrinter.Page> printed = StandInPrinting.printOn(first, printer, 1);

        PrintHistoryActivity history = Robolectric.buildActivity(PrintHistoryActivity.class).setup().get();
        RecyclerView list = history.binding.historyList;
        StandInPrinting.await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.cl_container) != null, 5000);
        assertEquals(1, history.allItems.size());
        // an image print is named for its kind
        assertEquals(app.getString(R.string.history_name_picture), ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // the square that opens the row's actions reads More
        assertEquals(app.getString(R.string.label_iv_more), ((TextView) list.getChildAt(0).findViewById(R.id.iv_more)).getText().toString());
        // the next print from the text editor empties the print folder first
        FileUtils2.deleteDirByPath(CachePathProvider.instance.getPrintDir());
        list.getChildAt(0).findViewById(R.id.cl_container).performClick();
        Intent reprint = StandInPrinting.nextStarted(history, 3000);
        assertEquals("printed in its mode again", 1, reprint.getIntExtra("printMode", 0));
        List<StandInPrinter.Page> again = StandInPrinting.printOn(reprint, printer, 1);
        assertArrayEquals(printed.get(0).rows, again.get(0).rows);
    }
}
