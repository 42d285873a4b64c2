package com.pelvelix.newprint.history;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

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

import printer.standin.StandInPrinter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Job 27: a print lands in the print history, and reprinting it from there sends the same page again. */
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
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        for (int y = 40; y < 160; y++) {
            for (int x = 30 + y / 2; x < 200; x++) {
                picture.setPixel(x, y, Color.BLACK);
            }
        }
        File file = new File(CachePathProvider.instance.getPrintDir(), "shape.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // an image print, as PrintActivity.start(context, path, 0) builds it
        Intent first = new Intent(app, PrintActivity.class).putExtra("image", file.getAbsolutePath()).putExtra("printMode", 0);
        StandInPrinter printer = StandInPrinting.connect();
        List<StandInPrinter.Page> printed = StandInPrinting.printOn(first, printer, 1);

        PrintHistoryActivity history = Robolectric.buildActivity(PrintHistoryActivity.class).setup().get();
        RecyclerView list = history.binding.historyList;
        StandInPrinting.await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.cl_container) != null, 5000);
        assertEquals(1, history.allItems.size());
        list.getChildAt(0).findViewById(R.id.cl_container).performClick();
        List<StandInPrinter.Page> again = StandInPrinting.printOn(StandInPrinting.nextStarted(history, 3000), printer, 1);
        assertArrayEquals(printed.get(0).rows, again.get(0).rows);
    }
}
