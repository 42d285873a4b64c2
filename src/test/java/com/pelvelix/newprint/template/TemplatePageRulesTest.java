/*
 * Checks two rules of the template screens: which edit activity a tapped template starts on a
 * given page, and how StickNoteEditActivity.toNinePatchName builds a cache name from a picture
 * address. editorOpenedFrom seeds StandInServer with one template for the page and hosts a
 * TemplateFragment for that page in a bare FragmentActivity. It then waits for the adapter to
 * fill, taps the first row, and returns the class named by the started intent. The server must be
 * started and Api reset to it before editorOpenedFrom runs.
 */
package com.pelvelix.newprint.template;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.api.Api;
import com.pelvelix.newprint.stub.server.StandInServer;
import com.pelvelix.newprint.template.fragment.TemplateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Which editor a template page opens, and the cached name of a sticky note's picture. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePageRulesTest {

    private static Class<?> editorOpenedFrom(int page) throws Exception {
        // The template's id is 100 plus the page number, so the parcelable data extra can be
        // matched to the page that was tapped.
        StandInServer.EDITOR.templates.put(page, List.of(Map.of("id", 100 + page, "media", Map.of("cover", "x.png"))));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TemplateFragment fragment = TemplateFragment.newInstance(page);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The loop polls up to 200 times, 25 ms apart, idling the main looper, until the
        // fragment's adapter holds the seeded template.
        for (int i = 0; i < 200 && fragment.adapter.getData().isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = fragment.recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Child 0 exists only because the list was measured and laid out just above.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(100 + page, ((com.dorvivia.api.bean.Template) next.getParcelableExtra("data")).getId());
        return Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void eachPageOpensItsOwnEditor() throws Exception {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        assertEquals(StickNoteEditActivity.class, editorOpenedFrom(TemplateHomeActivity.TEMPLATE_TYPE_STICKYNOTE));
        assertEquals(DecorativeEditActivity.class, editorOpenedFrom(TemplateHomeActivity.TEMPLATE_TYPE_DECORATIVE));
    }

    @Test
    public void aStickyNotePictureIsCachedUnderItsNinePatchName() {
        // Worked cases: a last segment ending in .png gets .9 inserted before the extension, an
        // empty address stays empty, and a last segment with no extension comes back unchanged.
        assertEquals("bg.9.png", StickNoteEditActivity.toNinePatchName("http://host/notes/bg.png"));
        assertEquals("", StickNoteEditActivity.toNinePatchName(""));
        assertEquals("bg", StickNoteEditActivity.toNinePatchName("http://host/notes/bg"));
    }
}
