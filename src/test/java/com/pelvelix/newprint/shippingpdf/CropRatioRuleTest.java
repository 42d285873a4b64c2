package com.pelvelix.newprint.shippingpdf;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.RectF;

import com.pelvelix.newprint.shippingpdf.view.croplayout.CropMaskResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The label frame on a shipping PDF page: a fixed ratio (4:6 is 1.5) keeps the frame inside the
 * page, shrinking its width when the page is too short; free crop ignores ratios; a frame set
 * past the page is clamped to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CropRatioRuleTest {

    private static void assertRect(RectF expected, RectF actual) {
        assertEquals(expected.left, actual.left, 0.01f);
        assertEquals(expected.top, actual.top, 0.01f);
        assertEquals(expected.right, actual.right, 0.01f);
        assertEquals(expected.bottom, actual.bottom, 0.01f);
    }

    private static CropMaskResolver frameOn(RectF page) {
        CropMaskResolver resolver = new CropMaskResolver(RuntimeEnvironment.getApplication());
        resolver.setCropRectRange(new RectF(page));
        return resolver;
    }

    @Test
    public void ratioThatFitsKeepsTheWidth() {
        CropMaskResolver resolver = frameOn(new RectF(0, 0, 200, 400));
        resolver.setIsFreeCrop(false);

        resolver.setCropRatio(1.5f);

        assertRect(new RectF(0, 0, 200, 300), resolver.getCropRect());
    }

    @Test
    public void ratioTallerThanThePageShrinksTheWidth() {
        CropMaskResolver resolver = frameOn(new RectF(0, 0, 200, 240));
        resolver.setIsFreeCrop(false);

        resolver.setCropRatio(1.5f);

        // 200 wide at 1.5 needs 300; the page gives 240, so the width becomes 200 * 240 / 300.
        assertRect(new RectF(0, 0, 160, 240), resolver.getCropRect());
    }

    @Test
    public void freeCropIgnoresTheRatio() {
        CropMaskResolver resolver = frameOn(new RectF(0, 0, 200, 240));

        resolver.setCropRatio(1.5f);

        assertRect(new RectF(0, 0, 200, 240), resolver.getCropRect());
    }

    @Test
    public void frameBeyondThePageIsClamped() {
        CropMaskResolver resolver = frameOn(new RectF(10, 10, 110, 210));

        resolver.setCropRect(new RectF(0, 0, 300, 300));

        assertRect(new RectF(10, 10, 110, 210), resolver.getCropRect());
    }
}
