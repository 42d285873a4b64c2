/*
 * Writes a three-page A4 PDF with PDFBox into the cache folder and loads it into a PDFView sized
 * 360 by 640. It then runs PdfAnimationController's vertical offset animation with a real
 * OverScroller. The main looper is advanced 600 ms so the animation can finish. Afterwards the y
 * offset should sit at the target and the x offset should be unchanged.
 */
package app.pdf.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.PDFView;
import com.pelvelix.newprint.document.PdfEngineShadow;
import com.pelvelix.newprint.print.StandInPrinting;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/** The PDF view's offset animations move the document along the axis they are named for. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-mdpi", shadows = PdfEngineShadow.class, instrumentedPackages = "com.shockwave.pdfium")
public class PdfAnimationControllerTest {

    @Test
    public void aVerticalOffsetAnimationScrollsTheDocumentDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "three-pages.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 3; i++) {
                document.addPage(new PDPage(PDRectangle.A4));
            }
            document.save(file);
        }
        PDFView view = new PDFView(app, null);
        // The view is never attached to a window, so it is measured and laid out by hand; without
        // a size it has no area to place pages in.
        view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 360, 640);
        view.fromFile(file).load();
        // Loading finishes asynchronously, so the test polls for up to 15 s until all three pages
        // are known before animating.
        StandInPrinting.await(() -> view.getPageCount() == 3, 15000);

        PdfAnimationController controller = new PdfAnimationController();
        // The controller's view and scroller are plain fields set directly, and both must be in
        // place before animateYOffset runs.
        controller.pdfView = view;
        controller.scroller = new OverScroller(app);
        float x = view.getCurrentXOffset();
        controller.animateYOffset(view.getCurrentYOffset(), -300f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // The 1-pixel tolerance absorbs the scroller's rounding. The x check shows that a vertical
        // animation leaves the horizontal offset alone.
        assertEquals(-300f, view.getCurrentYOffset(), 1f);
        assertEquals(x, view.getCurrentXOffset(), 1f);
    }
}
