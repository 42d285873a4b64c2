/*
 * Robolectric tests of the language screen and of what leads to it. The first test finds the row
 * whose language id is 5, clicks it, and reads back the JSON saved under "language" in the "dd_db"
 * preferences. The second test goes from the last page of HomeActivity's pager to LanguageActivity
 * and compares that screen's title with the row's word. The Taiwan test swaps the JVM-wide default
 * Locale and the static LanguageManager.language, then restores both. The server is started once
 * for the whole class.
 */
package com.pelvelix.newprint.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.adapter.AdapterLanguage;
import com.pelvelix.newprint.adapter.LanguageStringAdapter;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.compat2.LanguageManager;
import app.prefs.AppUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

/** Job 32: picking a language on the language screen stores it and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {

    /**
     * Runs once before any test, so every test shares the one server that
     * StandInServer.startForApp starts.
     */
    @BeforeClass
    public static void server() {
        StandInServer.startForApp();
    }

    @Test
    public void pickingGermanStoresItAndCloses() {
        // setup() takes the activity through create, start and resume, so the adapter already
        // holds its data.
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // -1 means no row has id 5. If the id appears twice, the loop keeps the last index.
        int position = -1;
        for (int i = 0; i < activity.adapter.getData().size(); i++) {
            if (activity.adapter.getData().get(i).getId() == 5) {
                position = i;
            }
        }
        assertTrue("German is listed", position >= 0);
        // RecyclerView only creates view holders for rows it lays out. The scroll plus a
        // 20000-pixel-tall layout makes sure the target row gets one; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        row.itemView.findViewById(R.id.container).performClick();

        // Falls back to "" when nothing is stored, so a click that saved nothing makes the parse
        // or the id check fail.
        String stored = AppUtil.getPrefString(activity, "dd_db", "language", "");
        assertEquals(5, JSON.parseObject(stored, Language.class).getId());
        // isFinishing becomes true once finish() has been called, which shows that the screen
        // closed itself.
        assertTrue(activity.isFinishing());
    }

    /** From the Me tab's Language row, the screen opens under its title. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void theMeTabsLanguageRowOpensTheScreenUnderItsTitle() {
        Context app = RuntimeEnvironment.getApplication();
        // Stores the int 1 under "printer_category_value" before HomeActivity is built, so the
        // value is already there during its setup.
        AppUtil.putPrefInt(app, 1, "printer_category_value");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Index scanResults.size() - 1 is the pager's last page. Passing false switches to it
        // without a smooth scroll.
        home.viewPager.setCurrentItem(home.scanResults.size() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every activity already started, so the next getNextStartedActivity call returns
        // only the one the row click starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        ViewGroup row = home.findViewById(R.id.user_history_layout);
        // The row's first child holds the word that must reappear as the screen's title.
        String word = ((TextView) row.getChildAt(0)).getText().toString();
        row.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), open.getComponent().getClassName());
        // Building from the captured intent passes along its extras. visible() attaches the
        // window, which isShown and inWindow need.
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, open).setup().visible().get();
        TextView title = screen.findViewById(R.id.tv_title);
        assertEquals(word, title.getText().toString());
        assertTrue(title.isShown() && StandInPrinting.inWindow(title));
    }

    /** On a Taiwan device with no language stored, the screen marks Traditional Chinese. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void aTaiwanDeviceWithNothingStoredMarksTraditionalChinese() {
        // Both values are global to the test JVM. They are saved here and put back in finally so
        // later tests are unaffected.
        Locale device = Locale.getDefault();
        Language cached = LanguageManager.language;
        Locale.setDefault(Locale.TAIWAN);
        // A null cached language makes the screen work out its choice without a stored one.
        LanguageManager.language = null;
        try {
            LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
            assertEquals(1, activity.adapter.selectedLanguage.getId());
        } finally {
            Locale.setDefault(device);
            LanguageManager.language = cached;
        }
    }

    /** The plain string lists of language names show each name in its row. */
    @Test
    public void theStringListsShowEachName() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each adapter is an anonymous subclass. Both are checked the same way: one "Deutsch" item
        // must bind into tv_content.
        for (BaseQuickAdapter<String, BaseViewHolder> adapter
                : Arrays.<BaseQuickAdapter<String, BaseViewHolder>>asList(new LanguageStringAdapter() { }, new AdapterLanguage() { })) {
            adapter.setList(Collections.singletonList("Deutsch"));
            RecyclerView list = new RecyclerView(host);
            list.setLayoutManager(new LinearLayoutManager(host));
            list.setAdapter(adapter);
            list.measure(0, 0);
            // A 360x640 layout gives position 0 a view holder; without a layout the lookup would
            // return null.
            list.layout(0, 0, 360, 640);
            TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
            assertEquals("Deutsch", name.getText().toString());
        }
    }
}
