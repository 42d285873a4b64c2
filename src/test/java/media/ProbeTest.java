package media;
import android.graphics.*;
import android.graphics.pdf.*;
import android.os.ParcelFileDescriptor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import java.io.*;
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProbeTest {
  @Test public void probe() throws Throwable {
    JavaIoOpener.open();
    File f = File.createTempFile("probe", ".pdf");
    PdfDocument doc = new PdfDocument();
    PdfDocument.Page page = doc.startPage(new PdfDocument.PageInfo.Builder(200, 300, 1).create());
    page.getCanvas().drawColor(Color.BLACK);
    doc.finishPage(page);
    try (FileOutputStream o = new FileOutputStream(f)) { doc.writeTo(o); }
    System.out.println("pdf size " + f.length());
    try {
      PdfRenderer r = new PdfRenderer(ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY));
      System.out.println("pages " + r.getPageCount());
      PdfRenderer.Page p = r.openPage(0);
      System.out.println("w " + p.getWidth());
    } catch (Throwable t) { t.printStackTrace(System.out); }
  }
}
