/*
 * Robolectric test of the document list with native graphics on a fixed 360x640 dp screen. Two
 * files are written to the cache, added through the Add document menu's Local files entry and a
 * faked picker result, then all selected and deleted. The static add(list, File) helper runs that
 * picker flow and is reused by DocumentPreviewTest, while the String overload first writes a small
 * file under the given name. StandInPrinting.freshDatabase runs before the activity is built.
 */
package com.pelvelix.newprint.docprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.docprint.adapter.DocumentListAdapter;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.room.entity.LocalPrintDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Job 9's document list: two Word files added by Local files are listed, "Select all" picks both and Delete removes them, leaving selection. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DocumentListTest {

    @Test
    public void job9_addedDocumentsAreListedSelectedAllByTheWordAndDeleted() throws Exception {
        StandInPrinting.freshDatabase();
        DocumentListActivity list = Robolectric.buildActivity(DocumentListActivity.class).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.rcy_doc);
        DocumentListAdapter adapter = (DocumentListAdapter) rows.getAdapter();
        add(list, "minutes.docx");
        // Adding is asynchronous, so the test waits for one document before adding the second;
        // that order drives the newest-first check below.
        StandInPrinting.await(() -> adapter.getData().size() == 1, 10000);
        add(list, "letter.docx");
        StandInPrinting.await(() -> adapter.getData().size() == 2, 10000);
        List<LocalPrintDocument> docs = adapter.getData();
        // Both rows are laid out as child views, which the fixed screen size has room for.
        assertEquals(2, rows.getChildCount());
        // Newest first: letter.docx, added second, is the top row.
        assertEquals("letter.docx", ((TextView) rows.getChildAt(0).findViewById(R.id.fileName)).getText().toString());
        assertEquals("minutes.docx", ((TextView) rows.getChildAt(1).findViewById(R.id.fileName)).getText().toString());

        // select all and delete show only while selecting; the word beside the box says what it does
        assertFalse(StandInPrinting.shows(list, R.string.label_doc_selection_all));
        // The settings icon puts the list into selection mode.
        list.findViewById(R.id.iv_doc_setting).performClick();
        assertTrue(StandInPrinting.shows(list, R.string.label_doc_selection_all));
        // A tap on the title, not on the box itself, must check select all.
        list.findViewById(R.id.doc_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) list.findViewById(R.id.doc_selection_all)).isChecked());
        for (int i = 0; i < 2; i++) {
            // Select all checks the box of every listed row.
            assertTrue(((CheckBox) rows.getChildAt(i).findViewById(R.id.checkbox)).isChecked());
        }
        TextView delete = list.findViewById(R.id.doc_selection_confirm);
        // The delete button shows the confirm label with the chosen count in parentheses, here
        // (2).
        assertEquals(list.getString(R.string.pos_product_selection_confirm) + "(2)", delete.getText().toString());

        // Paths are taken before the delete, because the adapter's list is emptied by it.
        File first = new File(docs.get(0).getFilePath());
        File second = new File(docs.get(1).getFilePath());
        delete.performClick();
        // Waits until the rows are gone and both files are removed from disk.
        StandInPrinting.await(() -> adapter.getData().isEmpty() && !first.exists() && !second.exists(), 10000);
        // the list leaves selection: Add document is back and nothing is counted as chosen
        assertTrue(StandInPrinting.shows(list, R.string.label_flayout_doc_normal));
        assertFalse(StandInPrinting.shows(list, R.string.label_doc_selection_all));
        // After leaving selection the count reads (0) and the button is disabled.
        assertEquals(list.getString(R.string.pos_product_selection_confirm) + "(0)", delete.getText().toString());
        assertFalse(delete.isEnabled());
    }

    private static void add(DocumentListActivity list, String name) throws Exception {
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The content is just the name's bytes; only the name is checked later.
        Files.write(doc.toPath(), name.getBytes(StandardCharsets.UTF_8));
        add(list, doc);
    }

    /** Add document, Local files, the file picked in the system picker. */
    static void add(DocumentListActivity list, File doc) throws Exception {
        // Add document opens a menu dialog, fetched as the latest dialog after idling.
        list.findViewById(R.id.flayout_doc_normal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView items = menu.findViewById(R.id.recycler_view);
        // The first menu item must be Local files.
        View local = items.getChildAt(0);
        assertEquals(list.getString(R.string.share_local_file), ((TextView) local.findViewById(R.id.tv_text)).getText().toString());
        local.findViewById(R.id.ll_menu_item).performClick();
        Intent picker = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answers the GET_CONTENT picker with RESULT_OK and a file URI, as the system picker
        // would.
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        // Picking a file closes the menu.
        assertFalse(menu.isShowing());
    }
}
