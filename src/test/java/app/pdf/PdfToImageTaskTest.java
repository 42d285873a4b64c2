package app.pdf;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * Splitting a PDF into page images: a file that cannot be read gives no pages and makes no
 * output folder, so the print screens get an empty list instead of a crash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PdfToImageTaskTest {

    @Test
    public void missingFileGivesNoPages() {
        Application app = RuntimeEnvironment.getApplication();
        File missing = new File(app.getCacheDir(), "no-such.pdf");

        PdfToImageTask task = new PdfToImageTask(app, missing.getAbsolutePath(), null, 0f, null, null);

        assertTrue(task.doInBackground().isEmpty());
        assertNull(task.targetPath);
    }
}
