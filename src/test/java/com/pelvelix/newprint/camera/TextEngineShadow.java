package com.pelvelix.newprint.camera;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.Collections;

/**
 * Stands in for the ML Kit recognition module (a Play services download, absent here): the
 * recognizer reads back the text the test says is on the picture, as one block.
 */
@Implements(TextRecognition.class)
public class TextEngineShadow {
    public static String textOnPicture;

    @Implementation
    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return (TextRecognizer) Proxy.newProxyInstance(TextRecognizer.class.getClassLoader(),
                new Class<?>[] {TextRecognizer.class}, (proxy, method, args) -> {
                    if (method.getName().equals("process")) {
                        Text.TextBlock block = new Text.TextBlock(textOnPicture, null,
                                Collections.emptyList(), "und", null, Collections.emptyList());
                        return Tasks.forResult(new Text(textOnPicture, Collections.singletonList(block)));
                    }
                    return null;
                });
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
