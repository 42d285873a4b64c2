package com.pelvelix.newprint.camera;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import com.pelvelix.newprint.stub.server.TextReader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.Collections;

/**
 * Stands in for the ML Kit recognition module (a Play services download, absent here): the
 * recognizer hands the picture to Tesseract (the stand-in server's TextReader, tess4j on the
 * system's libtesseract) and answers what it read, as one block.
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
        StringBuilder text = new StringBuilder();
        for (TextReader.Line line : TextReader.lines(pixels, width, height)) {
            text.append(text.length() > 0 ? "\n" : "").append(line.text);
        }
        return text.toString();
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
