/*
 * Robolectric test of the material tab against StandInServer's EDITOR data. It seeds one label
 * tree, with child id 31, and one material, id 501, whose covers point at an uploaded file. It
 * then hosts MaterialFragment in a bare FragmentActivity and polls until the nested
 * MaterialListFragment holds that item. Tapping the tile must start MaterialDetailActivity, and
 * its complete button must start a print screen whose extras name a non-empty file. The two
 * helpers supply the polling and the nested fragment lookup.
 */
package com.pelvelix.newprint.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.api.Api;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.home.fragment.MaterialFragment;
import com.pelvelix.newprint.material.fragment.MaterialListFragment;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Job 18: the material tab lists the server's materials; one opens in detail and prints. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MaterialPrintTest {

    /**
     * Polls at most 400 times with 25 ms sleeps, about 10 s in all, idling the main looper each
     * round so posted results get delivered. On timeout it returns silently, so callers assert
     * afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Looks only one level down, at the children of each top-level fragment. It returns null until
     * the list page is attached, which is why await's condition calls it again on each round.
     */
    private static MaterialListFragment page(FragmentActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof MaterialListFragment) {
                    return (MaterialListFragment) child;
                }
            }
        }
        return null;
    }

    @Test
    public void job18_aMaterialOpensInDetailAndPrints() throws Exception {
        // The returned base URL serves as both Api addresses and as the prefix of the cover links
        // below.
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        StandInServer.EDITOR.uploads.put("cat.png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        Map<String, Object> child = Map.of("id", 31, "name", "Animals");
        // Clearing first leaves this label as the only one. Its child id 31 is the key under which
        // the materials are stored.
        StandInServer.EDITOR.materialLabels.clear();
        StandInServer.EDITOR.materialLabels.add(Map.of("id", 3, "name", "Stickers", "children", List.of(child)));
        Map<String, Object> media = new HashMap<>();
        media.put("cover", url + "stand-in/uploads/cat.png");
        media.put("min_cover", url + "stand-in/uploads/cat.png");
        StandInServer.EDITOR.materials.put(31, List.of(Map.of("id", 501, "media", media)));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        // commitNow attaches the fragment synchronously, so the polling can start at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MaterialFragment()).commitNow();
        // Waits for exactly one item, matching the single material seeded for label 31.
        await(() -> page(host) != null && page(host).materialAdapter.getData().size() == 1);
        MaterialListFragment page = page(host);
        assertNotNull("the material page is shown", page);
        assertEquals(501, page.materialAdapter.getItem(0).getId());

        RecyclerView grid = page.contentView;
        // the grid is what the refresh layout pulls down (an empty one shows its own message)
        assertSame(page.refreshLayout.getLayout(), grid.getParent());
        // A zero-height or hidden tile would mean the grid laid out nothing visible.
        assertTrue("a material tile can be seen", grid.getChildAt(0).getHeight() > 0 && grid.getChildAt(0).isShown());
        grid.getChildAt(0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(MaterialDetailActivity.class.getName(), detail.getComponent().getClassName());

        MaterialDetailActivity activity = Robolectric.buildActivity(MaterialDetailActivity.class, detail).setup().get();
        // its two picture buttons say what they do (they were bare placeholder squares)
        assertTrue(StandInPrinting.shows(activity, R.string.label_back) && StandInPrinting.shows(activity, R.string.label_save));
        activity.findViewById(R.id.tv_complete).performClick();
        // A one-element array lets the lambda store the intent it polled while the array reference
        // stays effectively final.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull("the print screen was not started", next[0]);
        String screen = next[0].getComponent().getClassName();
        // Either print screen is accepted; the check is the file handed over.
        assertTrue(screen, screen.endsWith("print.CommonPrintActivity") || screen.endsWith("print.PrintActivity"));
        boolean picture = false;
        for (String key : next[0].getExtras().keySet()) {
            Object value = next[0].getExtras().get(key);
            // File.length() is 0 for a missing file, so only a String extra naming an existing,
            // non-empty file counts.
            picture |= value instanceof String && new File((String) value).length() > 0;
        }
        assertTrue("the print screen got the material's picture file", picture);
    }
}
