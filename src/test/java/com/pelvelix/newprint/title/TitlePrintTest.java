package com.pelvelix.newprint.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.camera.TakePhotosActivity;
import com.pelvelix.newprint.print.PrintTitleActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.LocalFile;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import printer.standin.StandInPrinter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Job 19: an item name saved in the title list prints from the title print screen, cleaned by the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitlePrintTest {

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    public void job19_aSavedItemNamePrints() throws Exception {
        StandInServer.startForApp();
        LIDLDatabase db = StandInPrinting.freshDatabase();
        // an item name as the title screen saves it: a picture of the name, a local file of type 3
        Bitmap name = Bitmap.createBitmap(600, 160, Bitmap.Config.ARGB_8888);
        name.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(90);
        new Canvas(name).drawText("GREEN TEA", 20, 120, paint);
        File file = new File(CachePathProvider.instance.getSaveDir(), "tea.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            name.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        LocalFile saved = new LocalFile();
        saved.setType(3);
        saved.setFilePath(file.getAbsolutePath());
        saved.setFileName("Green tea");
        StandInPrinting.offMain(() -> db.localFileDao().insertFile(saved));

        StandInPrinter printer = StandInPrinting.connect();
        TitleListActivity list = Robolectric.buildActivity(TitleListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvTitleList);
        StandInPrinting.await(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.cl_item) != null, 5000);
        rv.getChildAt(0).findViewById(R.id.cl_item).performClick();
        Intent next = StandInPrinting.nextStarted(list, 3000);
        assertEquals(PrintTitleActivity.class.getName(), next.getComponent().getClassName());
        // a new item name is photographed: with the camera held, the camera opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        list.findViewById(R.id.btnDown).performClick();
        assertEquals(TakePhotosActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        PrintTitleActivity print = Robolectric.buildActivity(PrintTitleActivity.class, next).setup().get();
        // the length of paper the name takes is given in centimetres
        TextView length = print.findViewById(R.id.tv_print_length);
        StandInPrinting.await(() -> length.getText().toString().matches("Print length: [0-9.,]+ cm"), 15000);
        // text mode, tapped while the first preview is still being made: the picture goes through
        // the server's clean-up before it is shown
        print.findViewById(R.id.tv_mode_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // as a user does, print once the clean-up's loading dialog has gone
        StandInPrinting.await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing(), 15000);
        View button = print.findViewById(R.id.tv_print);
        button.performClick();
        StandInPrinting.await(() -> printer.pages.size() > 0 && button.isEnabled(), 15000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, printer.pages.size());
        assertTrue(printer.pages.get(0).blackDots() > 0);
    }
}
