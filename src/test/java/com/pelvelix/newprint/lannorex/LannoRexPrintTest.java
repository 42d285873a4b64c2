package com.pelvelix.newprint.lannorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/** Job 26: a water-printer design, on print, is rendered to a page the print screen gets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LannoRexPrintTest {

    @Test
    public void job26_waterPrinterDesignGoesToThePrintScreen() throws Exception {
        StandInServer.startForApp();
        // as the water-printer home's "new" entry opens it (EditorEntryClickListener)
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LannoRexEditorActivity.class)
                .putExtra("fileName", "koi").putExtra("height", 50).putExtra("fixHeight", false)
                .putExtra(LannoRexEditorActivity.EXTRA_EDITOR_TYPE, 2);
        LannoRexEditorActivity editor = Robolectric.buildActivity(LannoRexEditorActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.tv_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, editor.panel.getStickers().size());

        editor.findViewById(R.id.tv_printer_carving).performClick();
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            next = shadowOf(editor).getNextStartedActivity();
        }
        assertNotNull("the print screen was not started", next);
        String screen = next.getComponent().getClassName();
        assertTrue(screen, screen.endsWith("print.CommonPrintActivity") || screen.endsWith("print.PrintActivity"));
        File[] pages = new File(CachePathProvider.instance.getPrintDir()).listFiles();
        assertEquals(1, pages.length);
        assertTrue(pages[0].length() > 0);
    }
}
