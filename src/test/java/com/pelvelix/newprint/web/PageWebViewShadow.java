package com.pelvelix.newprint.web;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;

/**
 * Stands in for the browser engine Robolectric lacks: the view takes the size its parent offers
 * and draws the local page it last loaded as a browser does, its text on a white page, so a
 * snapshot has the page on it.
 */
@Implements(WebView.class)
public class PageWebViewShadow extends ShadowWebView {
    @RealObject
    WebView real;

    /** The engine's view draws the page itself, so a snapshot of it (a drawing cache too) holds the page. */
    @Implementation
    @Override
    public void ensureProviderCreated() {
        super.ensureProviderCreated();
        real.setWillNotDraw(false);
    }

    @Implementation
    protected void onMeasure(int widthSpec, int heightSpec) {
        ReflectionHelpers.callInstanceMethod(View.class, real, "setMeasuredDimension",
                ClassParameter.from(int.class, View.MeasureSpec.getSize(widthSpec)),
                ClassParameter.from(int.class, View.MeasureSpec.getSize(heightSpec)));
    }

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewFrame.class, real).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    @Implementation
    protected void onDraw(Canvas canvas) throws Exception {
        String url = getLastLoadedUrl();
        if (url == null || !url.startsWith("file:")) {
            return;
        }
        String text = new String(Files.readAllBytes(new File(Uri.parse(url).getPath()).toPath()), "UTF-8")
                .replaceAll("<[^>]*>", " ").trim();
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(24f);
        canvas.drawText(text, 8f, 32f, paint);
    }
}
