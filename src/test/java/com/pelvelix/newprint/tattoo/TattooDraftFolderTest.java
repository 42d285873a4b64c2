/*
 * Robolectric tests of the tattoo drafts screens, each building activities over the shared Room
 * database. Rows are written on a plain thread joined before any activity is built, and the
 * screens then load them asynchronously, so the tests poll adapters with await until the expected
 * rows appear. One test walks from the drafts folder to the per-folder record screen and on to the
 * folder list. Another checks what Select shows, and the last deletes picked rows on both tabs and
 * then queries both tables directly.
 */
package com.pelvelix.newprint.tattoo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.room.entity.TattooLocalFolder;
import com.pelvelix.newprint.tattoo.fragment.DraftFolderDocumentsFragment;
import com.pelvelix.newprint.tattoo.fragment.DraftFolderSavedCountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The label-draft record screen (the drafts folder's Drafts by folder) and its folder rules: the
 * first tab lists every label draft of this printer kind, a folder's tab only the drafts filed in
 * it; page drafts (the split editor's) never.
 * Its Manage folders opens the folder list, where folders are made and renamed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class TattooDraftFolderTest {

    /**
     * Gives the main looper 100 ms of idle time and sleeps 20 ms per round so background loads can
     * post their results; after 10 s it returns quietly, leaving the caller's next assertion to
     * report the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * The tests use type 0 for a label draft and type 2 for a page draft, and folder id 0 for a
     * draft filed in no folder; the timestamp is the current time and no id is set.
     */
    private static TattooEditorData draft(String name, int type, int folderId) {
        TattooEditorData data = new TattooEditorData();
        data.setName(name);
        data.setType(type);
        data.setFolderId(folderId);
        data.setTimestamp(System.currentTimeMillis());
        return data;
    }

    /**
     * Reads the adapter's current data each call, so repeated calls inside await see the list as
     * it changes; every item is cast to TattooEditorData.
     */
    private static List<String> names(TattooEditorDataRecordActivity activity) {
        List<String> names = new ArrayList<>();
        for (Object item : activity.recordAdapter.getData()) {
            names.add(((TattooEditorData) item).getName());
        }
        return names;
    }

    @Test
    public void eachTabListsItsFolderOfLabelDrafts() throws InterruptedException {
        LIDLDatabase db = LIDLDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The nanoTime suffix keeps the folder name unique, so the lookup by name below finds this
        // test's folder even if the database already holds others.
        String flowers = "Flowers " + System.nanoTime();
        // Room refuses the main thread; the drafts are filed as the editors would have left them
        Thread filing = new Thread(() -> {
            TattooLocalFolder folder = new TattooLocalFolder();
            folder.setName(flowers);
            db.tattooLocalFolderDao().insert(folder);
            // The folder's id is found by scanning the type-0 folders for the unique name; if none
            // matched it would stay 0 and rose would count as unfiled.
            int folderId = 0;
            for (TattooLocalFolder f : db.tattooLocalFolderDao().queryByType(0)) {
                if (f.getName().equals(flowers)) {
                    folderId = f.getId();
                }
            }
            db.tattooEditorDataDao().insert(draft("rose", 0, folderId));
            db.tattooEditorDataDao().insert(draft("anchor", 0, 0));
            db.tattooEditorDataDao().insert(draft("koi page", 2, folderId));
        });
        // Joining before the activities are built ensures all three rows are in the database when
        // the screens first query it.
        filing.start();
        filing.join();

        // reached from the drafts folder (tattoo home item 6) by its Drafts by folder
        TattooDraftFolderActivity drafts = Robolectric.buildActivity(TattooDraftFolderActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, StandInPrinting.shows(drafts, R.string.sweep3_drafts_by_folder));
        drafts.getDocumentsFragment().getView().findViewById(R.id.view_old).performClick();
        TattooEditorDataRecordActivity activity = Robolectric.buildActivity(TattooEditorDataRecordActivity.class,
                shadowOf(drafts).getNextStartedActivity()).setup().get();
        // Waits for both the folder list and the first tab's drafts, since each arrives
        // asynchronously.
        await(() -> activity.folderLoaded && names(activity).contains("anchor"));
        List<String> all = names(activity);
        assertEquals(true, all.contains("rose") && all.contains("anchor"));
        assertEquals(false, all.contains("koi page"));

        // Tab 0 is the all-drafts tab and folder tabs follow in folderList order, so a folder at
        // index 2 sits on tab 3; a missing folder leaves 0, the all tab.
        int flowersTab = 0;
        for (int i = 0; i < activity.folderList.size(); i++) {
            if (activity.folderList.get(i).getName().equals(flowers)) {
                flowersTab = i + 1;
            }
        }
        activity.tabLayout.getTabAt(flowersTab).select();
        // Waits for the swap to finish: the list is refilled and no longer holds the unfiled
        // anchor.
        await(() -> !names(activity).isEmpty() && !names(activity).contains("anchor"));
        assertEquals(List.of("rose"), names(activity));

        // Manage folders opens the folder list; a folder made there, then renamed, shows in it
        activity.findViewById(R.id.iv_create_folder).performClick();
        TattooLocalFolderListActivity folders = Robolectric.buildActivity(TattooLocalFolderListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        folders.findViewById(R.id.layout_bottom).performClick();
        folders.editDialog.inputView.setText("Koi");
        folders.editDialog.findViewById(R.id.ok).performClick();
        await(() -> folderNames(folders).contains("Koi"));
        // The position in the adapter data doubles as the RecyclerView adapter position for
        // finding the row's view holder.
        int koi = folderNames(folders).indexOf("Koi");
        folders.folderList.findViewHolderForAdapterPosition(koi).itemView.findViewById(R.id.tattoo_template_select).performClick();
        folders.editDialog.inputView.setText("Koi fish");
        folders.editDialog.findViewById(R.id.ok).performClick();
        await(() -> folderNames(folders).contains("Koi fish"));
        assertEquals(true, folderNames(folders).contains("Koi fish") && !folderNames(folders).contains("Koi"));
    }

    /** All, Delete and Rename stand in the bar Select shows: none of them before Select, All and Delete after it. */
    @Test
    public void selectShowsTheDraftsActionBar() {
        TattooDraftFolderActivity drafts = Robolectric.buildActivity(TattooDraftFolderActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, StandInPrinting.shows(drafts, R.string.label_tv_all) || StandInPrinting.shows(drafts, R.string.label_tv_delete)
                || StandInPrinting.shows(drafts, R.string.label_tv_rename));
        drafts.viewBinding.moreImage.performClick();
        assertEquals(true, StandInPrinting.shows(drafts, R.string.label_tv_all) && StandInPrinting.shows(drafts, R.string.label_tv_delete));
    }

    /** Select, All, Delete on each tab removes every picked draft, from the list and from the database. */
    @Test
    public void deleteRemovesEveryPickedDraft() throws InterruptedException {
        LIDLDatabase db = LIDLDatabase.getInstance(RuntimeEnvironment.getApplication());
        String heart = "heart " + System.nanoTime();
        // Four label-editor rows and four document rows all carry the same unique name, so the
        // final query counts only this test's rows.
        Thread filing = new Thread(() -> {
            for (int i = 0; i < 4; i++) {
                db.tattooEditorDataDao().insert(draft(heart, 2, 0));
                // The document rows go in with raw SQL on the open helper rather than through a
                // DAO; the name is bound as a parameter.
                db.getOpenHelper().getWritableDatabase().execSQL(
                        "INSERT INTO local_document_tattoo (timestamp, type, size, file_name) VALUES (0, 'pdf', 0, ?)", new Object[] {heart});
            }
        });
        filing.start();
        filing.join();
        TattooDraftFolderActivity drafts = Robolectric.buildActivity(TattooDraftFolderActivity.class).setup().visible().get();
        DraftFolderSavedCountFragment saved = drafts.getSavedCountFragment();
        DraftFolderDocumentsFragment documents = drafts.getDocumentsFragment();
        // At least four, since rows left by earlier tests in the shared database may also be
        // listed.
        await(() -> saved.getAdapter().getData().size() >= 4 && documents.getAdapter().getData().size() >= 4);
        // Select on the activity, then each fragment's action text (All) picks every row on that
        // tab.
        drafts.viewBinding.moreImage.performClick();
        saved.viewBinding.actionText.performClick();
        documents.viewBinding.actionText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        delete(documents.viewBinding.titleText, documents.getAdapter().getData());
        delete(saved.viewBinding.titleText, saved.getAdapter().getData());
        // UNION ALL counts matches from both tables together, so zero means both deletes reached
        // the database.
        try (Cursor left = db.getOpenHelper().getReadableDatabase().query(
                "SELECT name FROM lidl_tattoo_editor_data WHERE name = ? UNION ALL SELECT file_name FROM local_document_tattoo WHERE file_name = ?",
                new Object[] {heart, heart})) {
            assertEquals(0, left.getCount());
        }
        // Both adapters must also be empty, not only the tables.
        assertEquals(0, saved.getAdapter().getData().size() + documents.getAdapter().getData().size());
    }

    /** Taps Delete and keeps the main thread turning, as a device does, while the rows go one by one. */
    private static void delete(View delete, List<?> rows) {
        // The caller's rows must be the adapter's live list, since this loop only ends when that
        // list empties or 10 s pass; it asserts nothing itself.
        delete.performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!rows.isEmpty() && System.currentTimeMillis() < end) {
            // Runs everything queued on the main looper each round so row removals posted one at a
            // time are carried out.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Reads the folder adapter's current data each call, so await sees folders added or renamed by
     * the edit dialog.
     */
    private static List<String> folderNames(TattooLocalFolderListActivity activity) {
        List<String> names = new ArrayList<>();
        for (TattooLocalFolder folder : activity.folderAdapter.getData()) {
            names.add(folder.getName());
        }
        return names;
    }
}
