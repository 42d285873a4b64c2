package com.pelvelix.newprint.norvanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import app.norvanex.NorvaNexCropCallback;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.exampaper.AiTestSupport;
import com.pelvelix.newprint.print.StandInPrinting;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.profile.login.LJLoginActivity;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.NorvaNexEditorData;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import printer.standin.StandInPrinter;

/** Job 23: a cropped photo becomes an anime portrait through the stand-in; it is shown, its Room row saved and listed (its row opens it and deletes it), and it prints on the stand-in printer. */
@RunWith(RobolectricTestRunner.class)
public class NorvaNexTest {

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job23_photoBecomesAPortraitSavedInRoom() throws Exception {
        AiTestSupport.signIn("13800002301");
        NorvaNexListActivity list = Robolectric.buildActivity(NorvaNexListActivity.class).setup().get();
        // the list's first load has run and its refresh has settled
        AiTestSupport.await(() -> list.binding.refreshLayout.getState() == RefreshState.Refreshing);
        AiTestSupport.await(() -> list.binding.refreshLayout.getState() == RefreshState.None);
        list.binding.actionText.performClick();
        Intent create = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateNorvaNexActivity.class.getName(), create.getComponent().getClassName());

        File photo = AiTestSupport.photo("face.jpg", 120, 160);
        CreateNorvaNexActivity creating = Robolectric.buildActivity(CreateNorvaNexActivity.class, create).setup().get();
        // the crop screen hands back the cropped photo
        new NorvaNexCropCallback(creating, 1).onResultOK(new Intent().putExtra("path", photo.getPath()));
        Intent result = shadowOf(creating).getNextStartedActivity();
        assertNotNull("the result screen was not started", result);

        NorvaNexResultActivity shown = Robolectric.buildActivity(NorvaNexResultActivity.class, result).setup().get();
        AiTestSupport.await(() -> shown.resultPath != null && !rows(shown).isEmpty());
        assertEquals(1, shown.getResultState());
        List<NorvaNexEditorData> rows = rows(shown);
        assertEquals(1, rows.size());
        assertEquals(shown.resultPath, rows.get(0).getResult());
        assertTrue("the portrait file is written", new File(rows.get(0).getResult()).length() > 0);

        // the list, told of the new portrait, reloads it from Room
        AiTestSupport.await(() -> list.getAdapter().getData().size() == 1);
        assertEquals(shown.resultPath, list.getAdapter().getData().get(0).getResult());
        // its row shows the portrait as a thumbnail whole in the window, not at the window's size
        AiTestSupport.await(() -> list.binding.recyclerView.getChildCount() == 1);
        View row = list.binding.recyclerView.getChildAt(0);
        ImageView thumbnail = row.findViewById(R.id.iv_result);
        AiTestSupport.await(() -> thumbnail.getDrawable() instanceof BitmapDrawable && !row.isLayoutRequested());
        assertTrue(StandInPrinting.inWindow(row) && row.getHeight() < row.getRootView().getHeight() / 2);
        // tapping the portrait opens it
        thumbnail.performClick();
        Intent reopen = shadowOf(list).getNextStartedActivity();
        assertEquals(NorvaNexResultActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(shown.resultPath, reopen.getStringExtra("resultPath"));

        // saving copies the portrait into the gallery's printshots folder
        shown.binding.secondText.performClick();
        assertEquals(1, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "printshots").list().length);

        shown.binding.rootLayout.performClick();
        Intent print = StandInPrinting.nextStarted(shown, 10000);
        List<StandInPrinter.Page> pages = StandInPrinting.printOn(print, StandInPrinting.connect(), 1);
        assertEquals(1, pages.size());
        // the portrait reaches the head at its own proportions
        Bitmap portrait = BitmapFactory.decodeFile(shown.resultPath);
        assertEquals((float) portrait.getHeight() / portrait.getWidth(), pages.get(0).height / (pages.get(0).widthBytes * 8f), 0.05f);

        // the row's Delete asks first; OK takes the portrait off the list
        list.binding.recyclerView.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(StandInPrinting.shows(ask, R.string.norvanex_rename));
        ask.findViewById(R.id.tv_confirm).performClick();
        StandInPrinting.await(() -> list.getAdapter().getData().isEmpty(), 30000);
        assertTrue(rows(shown).isEmpty());
    }

    /** The login gate: a signed-out user asking for a portrait is sent to sign in. */
    @Test
    public void signedOutUserIsSentToLogin() {
        NorvaNexListActivity list = Robolectric.buildActivity(NorvaNexListActivity.class).setup().get();
        list.binding.actionText.performClick();
        assertEquals(LJLoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** The saved portraits, read off the main thread as Room requires. */
    private static List<NorvaNexEditorData> rows(NorvaNexResultActivity activity) {
        return CompletableFuture.supplyAsync(() -> LIDLDatabase.getInstance(activity).norvaNexDao().getList()).join();
    }
}
