/*
 * Clicks each entry of the first home page's menu in adapter order and records the short class
 * name of the activity each click starts. It then compares that list with a fixed list of nine
 * screens and checks the first and last entry labels. The camera permission is granted before
 * setup so the last entry starts its screen directly.
 */
package com.pelvelix.newprint.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each entry of the default home opens the screen its code names. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentEntriesTest {

    @Test
    public void eachMenuEntryOpensItsScreen() {
        StandInServer.startForApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment fragment = (HomeFragment) home.scanResults.get(0);
        RecyclerView menu = fragment.requireView().findViewById(R.id.rv_recycler_view);
        // The list is measured and laid out exactly at 1080 by 4000 so the RecyclerView binds
        // every entry. Otherwise findViewHolderForAdapterPosition would return null for an entry
        // that was not bound.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 4000);
        List<String> opened = new ArrayList<>();
        List<String> words = new ArrayList<>();
        // the OCR entry (last) goes through the camera permission, held here
        for (int i = 0; i < fragment.menuAdapter.getItemCount(); i++) {
            while (shadowOf(home).getNextStartedActivity() != null) {
                // drops what the home itself started
            }
            View entry = menu.findViewHolderForAdapterPosition(i).itemView;
            words.add(((TextView) entry.findViewById(R.id.tv_text)).getText().toString());
            entry.findViewById(R.id.ll_menu_item).performClick();
            // Because the queue was drained at the top of each pass, this intent belongs to the
            // click just made.
            Intent next = shadowOf(home).getNextStartedActivity();
            // getShortClassName drops the package prefix the intent's component shares with the
            // app, which is why the expected names start with a dot.
            opened.add(next.getComponent().getShortClassName());
        }
        // The expected names follow adapter order, so entry 0 opens NorvaNexListActivity and the
        // last entry opens TakePhotosActivity.
        assertEquals(Arrays.asList(".norvanex.NorvaNexListActivity", ".editor.EditortListActivity",
            ".image.LocalFileListActivity", ".web.WebHomeActivity", ".text.TextListActivity",
            ".home.FlutterLabelEditorActivity", ".text.BannerTextListActivity", ".title.TitleListActivity",
            ".camera.TakePhotosActivity"), opened);
        // the AI avatar and OCR entries spell their initials as such
        assertEquals("AI avatar", words.get(0));
        assertEquals("OCR", words.get(words.size() - 1));
    }
}
