package media;

import com.pelvelix.newprint.camera.PerspectiveCropShadow;
import com.pelvelix.newprint.camera.PictureCameraShadow;
import com.pelvelix.newprint.camera.TextEngineShadow;
import com.pelvelix.newprint.document.PdfEngineShadow;
import com.pelvelix.newprint.export.PdfWriterShadow;
import com.pelvelix.newprint.web.PageWebViewShadow;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Base of the media job tests: the stand-ins for the devices and native engines these jobs use
 * (camera, OCR, crop library, pdfium, PDF writer, browser engine), in one configuration so the
 * tests share one Robolectric sandbox instead of one each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PictureCameraShadow.class, PerspectiveCropShadow.class, TextEngineShadow.class,
        TextEngineShadow.PlainInputImage.class, PdfEngineShadow.class, PdfWriterShadow.class, PageWebViewShadow.class},
        instrumentedPackages = {"com.cyvonor.freecrop", "com.google.mlkit.vision.text", "com.google.mlkit.vision.common",
                "com.shockwave.pdfium"})
public abstract class MediaStandIns {
}
