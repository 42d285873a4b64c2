package com.pelvelix.newprint.camera;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import com.sun.jna.Pointer;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Collections;

/**
 * Stands in for the ML Kit recognition module (a Play services download, absent here): the
 * recognizer hands the picture to Tesseract (tess4j on the system's libtesseract, Debian's
 * tesseract-ocr and tesseract-ocr-eng) and answers what it read, as one block.
 */
@Implements(TextRecognition.class)
public class TextEngineShadow {

    @Implementation
    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return (TextRecognizer) Proxy.newProxyInstance(TextRecognizer.class.getClassLoader(),
                new Class<?>[] {TextRecognizer.class}, (proxy, method, args) -> {
                    if (method.getName().equals("process")) {
                        String text = read(((InputImage) args[0]).getBitmapInternal());
                        Text.TextBlock block = new Text.TextBlock(text, null,
                                Collections.emptyList(), "und", null, Collections.emptyList());
                        return Tasks.forResult(new Text(text, Collections.singletonList(block)));
                    }
                    return null;
                });
    }

    /** What Tesseract reads on the picture, its lines one below another. */
    public static String read(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // one grey byte a pixel, handed over as is: Debian's leptonica goes by another name than
        // tess4j's image helpers load, and the engine takes raw pixels without it
        ByteBuffer grey = ByteBuffer.allocateDirect(width * height);
        for (int pixel : pixels) {
            grey.put((byte) ((Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000));
        }
        grey.flip();
        // JNA finds libtesseract.so.N in the folder the system linker names for this machine's
        // architecture; the language data sits under Debian's versioned tesseract-ocr folder.
        if (System.getProperty("jna.library.path") == null) {
            Process ldconfig = new ProcessBuilder("/sbin/ldconfig", "-p").start();
            try (BufferedReader lines = new BufferedReader(new InputStreamReader(ldconfig.getInputStream()))) {
                for (String line; (line = lines.readLine()) != null; ) {
                    if (line.trim().startsWith("libtesseract.so")) {
                        System.setProperty("jna.library.path", new File(line.substring(line.indexOf("=> ") + 3)).getParent());
                    }
                }
            }
        }
        File[] versions = new File("/usr/share/tesseract-ocr").listFiles(f -> new File(f, "tessdata/eng.traineddata").exists());
        TessAPI api = TessAPI.INSTANCE;
        ITessAPI.TessBaseAPI engine = api.TessBaseAPICreate();
        try {
            if (api.TessBaseAPIInit3(engine, new File(versions[0], "tessdata").getPath(), "eng") != 0) {
                throw new IllegalStateException("no English data for Tesseract");
            }
            api.TessBaseAPISetImage(engine, grey, width, height, 1, width);
            api.TessBaseAPISetSourceResolution(engine, 300);
            Pointer text = api.TessBaseAPIGetUTF8Text(engine);
            String read = text.getString(0, "UTF-8");
            api.TessDeleteText(text);
            return read.trim();
        } finally {
            api.TessBaseAPIDelete(engine);
        }
    }

    /** The image wrapper without ML Kit's usage logging, which needs the absent Play services. */
    @Implements(InputImage.class)
    public static class PlainInputImage {
        @Implementation
        public static InputImage fromBitmap(Bitmap bitmap, int rotation) {
            return ReflectionHelpers.callConstructor(InputImage.class,
                    ClassParameter.from(Bitmap.class, bitmap), ClassParameter.from(int.class, rotation));
        }
    }
}
