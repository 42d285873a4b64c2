/*
 * Follows the device screen to the time-style template screen and checks that a picked style
 * reaches the printer's clock. A connected StandInPrinter and a DeviceDetailActivity opened from
 * the home both come from DeviceDetailActivityTest. Tapping sizeRow must start
 * TimeStyleTemplatePrintActivity, whose style list is laid out by hand so that its rows exist. The
 * printer's clockMillis is polled with the shared await helper and must fall within a minute of
 * the test's own clock.
 */
package com.pelvelix.newprint.templateprint;

import static com.pelvelix.newprint.device.DeviceListActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceDetailActivity;
import com.pelvelix.newprint.device.DeviceDetailActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import printer.standin.StandInPrinter;

/** Job 33: from the device screen the home opens, a time style picked on the template screen sets the printer's clock. */
@RunWith(RobolectricTestRunner.class)
public class TimeStyleTemplatePrintActivityTest {

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    public void job33_aPickedTimeStyleIsSetOnThePrinter() {
        StandInPrinter printer = DeviceDetailActivityTest.connected();
        DeviceDetailActivity detail = DeviceDetailActivityTest.fromHome();
        detail.vb.sizeRow.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(TimeStyleTemplatePrintActivity.class.getName(), next.getComponent().getClassName());

        TimeStyleTemplatePrintActivity activity = Robolectric.buildActivity(TimeStyleTemplatePrintActivity.class, next).setup().get();
        RecyclerView styles = activity.findViewById(R.id.rv);
        // A tall 1000x4000 layout gives child views for the rows. It is repeated after the tap so
        // that the tapped row is rebound showing its action button.
        styles.measure(1000, 4000);
        styles.layout(0, 0, 1000, 4000);
        // a tapped style shows its button, which sends it
        styles.getChildAt(1).performClick();
        styles.measure(1000, 4000);
        styles.layout(0, 0, 1000, 4000);
        View send = styles.getChildAt(1).findViewById(R.id.action_button);
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        // Once row 1's style is sent, the tip shows its pattern, yyyy-MM-dd.
        assertEquals("yyyy-MM-dd", ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString());
        await(() -> printer.clockMillis > 0, 5000);
        // The printer's clock must be within 60 seconds of the test's current time.
        assertTrue(Math.abs(printer.clockMillis - System.currentTimeMillis()) < 60_000);
    }
}
