package com.pelvelix.newprint.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.DeviceMachine;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.print.newparam.item.PrintType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.common.JsonUtils;
import printer.standin.StandInPrinter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/** The common print screen's rules: pages and copies, print parameters, and how a job fails. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonPrintTest {

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    private static Intent printScreen(int pages) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < pages; i++) {
            Bitmap page = Bitmap.createBitmap(200, 100 + 50 * i, Bitmap.Config.ARGB_8888);
            page.eraseColor(Color.WHITE);
            for (int y = 20; y < 60; y++) {
                for (int x = 20; x < 180; x++) {
                    page.setPixel(x, y, Color.BLACK);
                }
            }
            File file = new File(CachePathProvider.instance.getPrintDir(), "page" + i + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                page.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonPrintActivity.start(host, PrintType.IMAGE, paths, 0);
        return shadowOf(host).getNextStartedActivity();
    }

    /** The roll printer's model as the device screens save it on connecting: the common print screen, roll paper. */
    @Before
    public void selectModel() {
        AppState.setMachine(RuntimeEnvironment.getApplication(), JsonUtils.fromJson("{\"name\":\"T210\",\"printerCategorys\":1,"
                + "\"menuConfig\":{\"default_paper_type\":\"roll\",\"print_preview_style\":\"common\"},"
                + "\"paperConfig\":{\"supportPaperTypes\":[\"roll\"],\"paperWidthSize\":\"48\"}}", DeviceMachine.class));
    }

    @Test
    public void eachSelectedPagePrintsOnce() throws Exception {
        StandInPrinter printer = StandInPrinting.connect();
        CommonPrintActivity print = Robolectric.buildActivity(CommonPrintActivity.class, printScreen(2)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        print.findViewById(R.id.iv_print).performClick();
        StandInPrinting.await(() -> printer.pages.size() >= 2 && print.findViewById(R.id.iv_print).isEnabled(), 15000);
        assertEquals(2, printer.pages.size());
    }
}
