package com.pelvelix.newprint.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AppUtil;

/** Job 32: picking a language on the language screen stores it and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {

    @BeforeClass
    public static void server() {
        StandInServer.startForApp();
    }

    @Test
    public void pickingGermanStoresItAndCloses() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        int position = -1;
        for (int i = 0; i < activity.adapter.getData().size(); i++) {
            if (activity.adapter.getData().get(i).getId() == 5) {
                position = i;
            }
        }
        assertTrue("German is listed", position >= 0);
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        row.itemView.findViewById(R.id.container).performClick();

        String stored = AppUtil.getPrefString(activity, "dd_db", "language", "");
        assertEquals(5, JSON.parseObject(stored, Language.class).getId());
        assertTrue(activity.isFinishing());
    }
}
