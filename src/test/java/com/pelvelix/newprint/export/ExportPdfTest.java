/*
 * Drives the document-scan flow end to end under Robolectric. scanCamera starts the app's server
 * and grants the camera. It loads a white 300 x 400 JPEG as the picture the camera returns, then
 * opens the camera screen from the scan home. The first test follows the shot through the scan
 * editor, the fix screen and its free crop, the export chooser and the PDF writer, then reads the
 * written file back by the path its toast shows. The second shoots two card sides and prints the
 * cert sheet, and the third checks that an unreadable image leaves no file and no toast.
 */
package com.pelvelix.newprint.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.pelvelix.newprint.print.StandInPrinting.await;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.camera.PictureCameraShadow;
import com.pelvelix.newprint.camera.TakePhotosTypeActivity;
import com.pelvelix.newprint.exampaper.AiTestSupport;
import com.pelvelix.newprint.image.A4ScanEditActivity;
import com.pelvelix.newprint.image.A4ScanFixActivity;
import com.pelvelix.newprint.image.A4ScanHomeActivity;
import com.pelvelix.newprint.image.FreeCropActivity;
import com.pelvelix.newprint.image.TakeCertPhotoActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.MediaStandIns;
import printer.standin.StandInPrinter;

/** Job 8: a page shot from the scan home is cropped on the fix screen and written as a PDF. */
public class ExportPdfTest extends MediaStandIns {

    /** The scan home opened on a scan type, its camera button tapped, a white page before the camera. */
    private static TakePhotosTypeActivity scanCamera(int type) {
        // Started before any screen is built, so the server is already up when the activities
        // below run.
        StandInServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Registers camera 0 so the camera screen finds a camera; Robolectric reports only the
        // cameras added this way.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // A white 300 x 400 page encoded as JPEG at quality 90 becomes the bytes
        // PictureCameraShadow returns for each shot. Its 300-pixel width is the height the square
        // crop later keeps.
        Bitmap shot = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.WHITE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureCameraShadow.picture = jpeg.toByteArray();

        // The type extra picks the scan mode; the document and cert types lead the camera to
        // different next screens, as the tests check.
        A4ScanHomeActivity home = Robolectric.buildActivity(A4ScanHomeActivity.class,
                new Intent(app, A4ScanHomeActivity.class).putExtra("type", type)).setup().get();
        // The click on iv_logo starts the camera screen, which is then built from that recorded
        // intent.
        home.findViewById(R.id.iv_logo).performClick();
        TakePhotosTypeActivity camera = Robolectric.buildActivity(TakePhotosTypeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Robolectric's surface holder never calls back on its own, so each registered callback is
        // told the surface was created before any photo is taken.
        for (SurfaceHolder.Callback callback : shadowOf(camera.cameraPreview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(camera.cameraPreview.getHolder());
        }
        return camera;
    }

    @Test
    public void job8_aScannedPageIsFixedAndWrittenAsAPdf() throws Exception {
        TakePhotosTypeActivity camera = scanCamera(A4ScanHomeActivity.DOCUMENT_SCAN_TYPE);
        camera.findViewById(R.id.iv_take_photo).performClick();
        Intent[] started = new Intent[1];
        // The shot is handled asynchronously, so the test polls for up to 10 seconds until the
        // camera starts its next screen. The one-element array carries the intent out of the
        // lambda.
        await(() -> (started[0] = shadowOf(camera).getNextStartedActivity()) != null, 10000);
        // the documents tab's page goes to the scan editor, which thresholds it once OpenCV loads
        assertEquals(A4ScanEditActivity.class.getName(), started[0].getComponent().getClassName());
        A4ScanEditActivity edit = Robolectric.buildActivity(A4ScanEditActivity.class, started[0]).setup().visible().get();
        // Polls until the first page's path lies under a threshold folder, the sign that the
        // editor has processed the shot.
        await(() -> edit.images.get(0).toString().contains("/threshold/"), 10000);
        RecyclerView pages = edit.findViewById(R.id.recycler_view);
        // A RecyclerView creates no child views until it is measured and laid out, so this 1080 x
        // 1920 pass makes the first row exist to tap.
        pages.measure(1080, 1920);
        pages.layout(0, 0, 1080, 1920);
        pages.getChildAt(0).findViewById(R.id.iv_image_img).performClick();
        // The page tap starts the fix screen for a result; its request is kept so the fix screen's
        // result can be delivered back to the editor later.
        ShadowActivity.IntentForResult toFix = shadowOf(edit).getNextStartedActivityForResult();

        A4ScanFixActivity fix = Robolectric.buildActivity(A4ScanFixActivity.class, toFix.intent).setup().get();
        // doodleView is set only after the fix screen loads the page, so the crop button is tapped
        // only after this wait.
        await(() -> fix.doodleView != null, 10000);
        fix.findViewById(R.id.tv_crop).performClick();
        ShadowActivity.IntentForResult toCrop = shadowOf(fix).getNextStartedActivityForResult();
        FreeCropActivity crop = Robolectric.buildActivity(FreeCropActivity.class, toCrop.intent).setup().get();
        // tv_ratio_11 is chosen before confirming. The fix screen's bitmap then reaching a height
        // of 300 (the shot's width) shows the crop came out square.
        crop.findViewById(R.id.tv_ratio_11).performClick();
        crop.findViewById(R.id.iv_sure).performClick();
        // Robolectric does not route results between separately built activities, so the crop's
        // result code and intent are handed to the fix screen by hand. The fix screen's result
        // goes to the editor the same way below.
        shadowOf(fix).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        await(() -> fix.doodleView.getDoodleBitmap().getHeight() == 300, 10000);
        fix.findViewById(R.id.tv_done).performClick();
        // The result code and intent are read only after the fix screen is finishing, when its
        // done handling is complete.
        await(fix::isFinishing, 10000);
        shadowOf(edit).receiveResult(toFix.intent, shadowOf(fix).getResultCode(), shadowOf(fix).getResultIntent());

        edit.findViewById(R.id.tv_export).performClick();
        Intent select = shadowOf(edit).getNextStartedActivity();
        SelectToExportActivity chooser = Robolectric.buildActivity(SelectToExportActivity.class, select).setup().get();
        // every page starts ticked; a tap on the page unticks it and a second tap ticks it again
        RecyclerView chosen = chooser.findViewById(R.id.recycler_view);
        chosen.measure(1080, 1920);
        chosen.layout(0, 0, 1080, 1920);
        chosen.getChildAt(0).findViewById(R.id.iv_image_img).performClick();
        assertTrue(chooser.adapter.checkedPaths.isEmpty());
        // Unticking the only page also clears the select-all toggle.
        assertFalse(chooser.selectAllButton.checked);
        chosen.getChildAt(0).findViewById(R.id.iv_image_img).performClick();
        assertEquals(1, chooser.adapter.checkedPaths.size());
        chooser.findViewById(R.id.export).performClick();
        Intent export = shadowOf(chooser).getNextStartedActivity();
        ExportImageToPdfActivity writer = Robolectric.buildActivity(ExportImageToPdfActivity.class, export).setup().get();
        writer.findViewById(R.id.export).performClick();
        // The writer reports the saved file's path in a toast, so the toast's text is used as the
        // PDF's path.
        await(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        // ISO-8859-1 maps each byte to exactly one char, so the binary JPEG data inside cannot
        // disturb the text match below.
        String pdf = new String(Files.readAllBytes(new File(ShadowToast.getTextOfLatestToast()).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        // one page, square as the fix screen cropped it
        Matcher page = Pattern.compile("/Type /Page /Parent 2 0 R /MediaBox \\[0 0 (\\d+) (\\d+)\\]").matcher(pdf);
        // Matches page dictionaries in the layout PdfWriterShadow writes. Equal MediaBox width and
        // height prove the square crop, and the second find failing proves there is exactly one
        // page.
        assertTrue(page.find());
        assertEquals(page.group(1), page.group(2));
        assertFalse(page.find());
    }

    /** The ID-card scan: both sides of a card shot, laid on the ID-photo sheet, which prints. */
    @Test
    public void job8_bothCardSidesAreLaidOnTheSheetAndPrinted() throws Exception {
        TakePhotosTypeActivity camera = scanCamera(A4ScanHomeActivity.CERT_SCAN_TYPE);
        // the A49 (a roll-protocol A4 printer, whose home's rows lead here) on its own link
        StandInPrinter printer = StandInPrinting.connect("APA49_5A3C");
        camera.findViewById(R.id.iv_take_photo).performClick();
        // The first tap only stores one side; waiting for one stored path keeps the second tap
        // from racing the first.
        await(() -> camera.photoPaths.size() == 1, 10000);
        // The second side completes the pair, after which the camera starts the cert sheet with
        // both paths in its images extra.
        camera.findViewById(R.id.iv_take_photo).performClick();
        Intent[] sheet = new Intent[1];
        await(() -> (sheet[0] = shadowOf(camera).getNextStartedActivity()) != null, 10000);
        assertEquals(TakeCertPhotoActivity.class.getName(), sheet[0].getComponent().getClassName());
        assertEquals(2, sheet[0].getStringArrayListExtra("images").size());
        TakeCertPhotoActivity cert = Robolectric.buildActivity(TakeCertPhotoActivity.class, sheet[0]).setup().get();
        cert.findViewById(R.id.iv_print).performClick();
        // Peeked rather than taken, so the same intent is still there to read on the next line.
        await(() -> shadowOf(cert).peekNextStartedActivity() != null, 10000);
        Intent print = shadowOf(cert).peekNextStartedActivity();
        assertTrue(AiTestSupport.printedPage(cert).length() > 0);
        // the sheet reaches the A49 at its head's width
        assertEquals(1616, StandInPrinting.printOn(print, printer, 1).get(0).widthBytes * 8);
    }

    @Test
    public void noReadablePageWritesNoPdf() throws Exception {
        StandInServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        // The file has a .jpg name but text content, so decoding it as an image yields no bitmap.
        File broken = new File(app.getCacheDir(), "broken.jpg");
        Files.write(broken.toPath(), "not an image".getBytes(StandardCharsets.ISO_8859_1));
        ExportImageToPdfActivity writer = Robolectric.buildActivity(ExportImageToPdfActivity.class,
                new Intent(app, ExportImageToPdfActivity.class).putExtra("image", broken.getPath())).setup().get();

        // SwitchTaskRunnable is run directly with the writer and 3, in place of a tap. The main
        // looper is then idled so anything it posted, a toast or a file write, takes effect before
        // the checks.
        new com.pelvelix.newprint.print.view.SwitchTaskRunnable(writer, 3).run();
        shadowOf(Looper.getMainLooper()).idle();

        File[] written = writer.getExternalFilesDir("pdf").listFiles();
        // listFiles returns null when the pdf folder does not exist, so both null and an empty
        // array mean nothing was written.
        assertTrue(written == null || written.length == 0);
        // A null latest toast shows that no path was reported, unlike the successful export in the
        // first test.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
