package com.pelvelix.newprint.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.api.Api;
import com.dorvivia.api.bean.CloudData;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.editor.EditortListActivity;
import com.pelvelix.newprint.editor.LabelEditorActivity;
import com.pelvelix.newprint.editor.LabelEditorSizeActivity;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.label.fragment.LabelTemplateFragment;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;

import app.sticker.TextSticker3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Job 14's cloud templates: from the label size screen's Templates, a published template's page
 * shows it, a tap opens it in the label editor with its text, which prints; Search finds it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelTemplateJobTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job14_aCloudTemplateOpensInTheEditorAndPrints() throws Exception {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        // A published template: its picture, and a text in the label's right half (50*30 mm, saved at scale 0.9).
        Bitmap picture = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        StandInServer.EDITOR.uploads.put("shelf.png", png.toByteArray());
        Map<String, Object> text = new HashMap<>(Map.of("stickerType", 0, "text", "Shelf 12",
                "x", 180, "y", 40, "width", 160, "height", 60, "textSize", 40));
        Map<String, Object> scene = new HashMap<>(Map.of("name", "Shelf tag", "mm", List.of(50, 30), "scale", "0.9",
                "diagram", url + "stand-in/uploads/shelf.png", "stickers", List.of(text)));
        // Templates are keyed by the child category id 11. The category list under key 1 names
        // that child "Shelves", which becomes the first tab's text.
        StandInServer.EDITOR.templates.put(11, List.of(Map.of("id", 9001, "name", "Shelf tag", "scene", scene)));
        StandInServer.EDITOR.templateCategories.put(1, List.of(Map.of("id", 10, "name", "Office",
                "children", List.of(Map.of("id", 11, "name", "Shelves")))));

        HomeActivity home = StandInPrinting.tapLabelHomeEntry(3);
        // Each screen is built from the intent the previous one started: label list, then size
        // screen, then template home.
        EditortListActivity labels = Robolectric.buildActivity(EditortListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        labels.findViewById(R.id.icon).performClick();
        LabelEditorSizeActivity sizes = Robolectric.buildActivity(LabelEditorSizeActivity.class, shadowOf(labels).getNextStartedActivity()).setup().get();
        sizes.findViewById(R.id.connect).performClick();
        LabelTemplateHomeActivity templates = Robolectric.buildActivity(LabelTemplateHomeActivity.class,
                shadowOf(sizes).getNextStartedActivity()).setup().visible().get();
        // The category's tab, and its page with the template's name and picture.
        LabelTemplateFragment[] page = new LabelTemplateFragment[1];
        // peek stores each LabelTemplateFragment it passes into page[0]. anyMatch stops at the
        // first fragment whose adapter holds one template, so when the wait ends, page[0] is that
        // fragment.
        StandInPrinting.await(() -> templates.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LabelTemplateFragment).peek(f -> page[0] = (LabelTemplateFragment) f)
                .anyMatch(f -> ((LabelTemplateFragment) f).templateAdapter.getData().size() == 1), 10000);
        RecyclerView list = page[0].getView().findViewById(R.id.template_list);
        // Waits until the item's picture has loaded as a BitmapDrawable before the page is
        // checked.
        StandInPrinting.await(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.iv_image)).getDrawable() instanceof BitmapDrawable, 10000);
        assertEquals("Shelves", templates.tabLayout.getTabAt(0).getText());
        assertEquals("Shelf tag", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(list.getChildAt(0).isShown() && StandInPrinting.inWindow(list.getChildAt(0)));

        // Search: the typed name's result opens the template in the editor.
        templates.findViewById(R.id.bt_search).performClick();
        LabelTemplateSearchActivity search = Robolectric.buildActivity(LabelTemplateSearchActivity.class,
                shadowOf(templates).getNextStartedActivity()).setup().visible().get();
        search.searchInput.setText("Shelf");
        // The editor action with IME_ACTION_SEARCH submits the typed text, as the keyboard's
        // search key would.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv_content);
        StandInPrinting.await(() -> results.getChildCount() == 1, 10000);
        assertEquals("Shelf tag", ((TextView) results.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        results.getChildAt(0).performClick();
        Intent found = shadowOf(search).getNextStartedActivity();
        assertEquals(LabelEditorActivity.class.getName(), found.getComponent().getClassName());
        // The started intent's data extra carries the CloudData for the template, checked here by
        // its scene name.
        assertEquals("Shelf tag", ((CloudData) found.getSerializableExtra("data")).getScene().getName());

        // A tap on the template opens it in the editor, in place of the template screen.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(templates).getNextStartedActivity();
        // The template screen finishes as it starts the editor, so the editor takes its place.
        assertTrue(templates.isFinishing());
        LabelEditorActivity editor = Robolectric.buildActivity(LabelEditorActivity.class, open).setup().visible().get();
        StandInPrinting.await(() -> editor.stickerPanel.getStickers().size() == 1, 10000);
        assertEquals("Shelf 12", ((TextSticker3) editor.stickerPanel.getStickers().get(0)).getText2());
        // The sticker's mapped bounds and the label rectangle are in the same view coordinates.
        // Subtracting the label's left and top below moves the box into label-relative pixels.
        RectF where = editor.stickerPanel.getStickers().get(0).getMappedBounds();
        RectF label = editor.stickerPanel.getStickerRect();

        Bitmap printed = StandInPrinting.printLabel(editor);
        // Ink stands where the text stands on the label.
        Bitmap laid = Bitmap.createBitmap((int) label.width(), (int) label.height(), Bitmap.Config.ARGB_8888);
        laid.eraseColor(Color.WHITE);
        new Canvas(laid).drawRect(where.left - label.left, where.top - label.top, where.right - label.left, where.bottom - label.top, new Paint());
        assertTrue(StandInPrinting.printsPicture(printed, laid, 20));
    }
}
