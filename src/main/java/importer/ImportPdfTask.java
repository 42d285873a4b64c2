/*
 * Copies the source file in 8 KB chunks to a free name, then inserts the row straight through
 * Room's writable SupportSQLiteDatabase, then reloads the list on this same thread. On an
 * IOException it deletes the partial copy, posts the failure toast to the UI thread and stops
 * before the insert, so no row ever names a missing file.
 */
package importer;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.view.SwitchTaskRunnable;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.shippingpdf.ShippingPdfActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Imports a shipping-label PDF: copies it into the app's "document_pdf" folder (a taken name
 * gets a _1, _2 ... suffix), records it in local_pdf_document_file and reloads the list
 * (SwitchTaskRunnable 8). A file that cannot be copied is reported and nothing is recorded.
 */
public final class ImportPdfTask implements Runnable {
    private final ShippingPdfActivity activity;
    private final int kind;
    private final String sourcePath;
    private final String fileName;

    public ImportPdfTask(ShippingPdfActivity activity, int kind, String sourcePath, String fileName) {
        this.activity = activity;
        this.kind = kind;
        this.sourcePath = sourcePath;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        File dir = activity.getExternalFilesDir("document_pdf");
        dir.mkdirs();
        // For example, if "label.pdf" exists, the copy becomes "label_1.pdf"; if that exists too,
        // "label_2.pdf".
        File target = freeName(dir, fileName);
        try (InputStream in = new FileInputStream(sourcePath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Removes the half-written copy so a later import can take its name.
            target.delete();
            activity.runOnUiThread(() -> activity.showToast(activity.getString(R.string.import_fail)));
            return;
        }
        SupportSQLiteDatabase db = LIDLDatabase.getInstance(activity.mContext).getOpenHelper().getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("timestamp", System.currentTimeMillis());
        values.put("size", target.length());
        values.put("file_name", target.getName());
        values.put("pdf_path", target.getAbsolutePath());
        // If the table's constraints reject the row as a duplicate, the old row is replaced
        // instead of the insert failing.
        db.insert("local_pdf_document_file", SQLiteDatabase.CONFLICT_REPLACE, values);
        // Runs after the insert so the reload sees the new row.
        new SwitchTaskRunnable(activity, 8).run();
    }

    private static File freeName(File dir, String name) {
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        // The split is at the last dot: "a.b.pdf" gives base "a.b" and ext ".pdf"; a name without
        // a dot gets the suffix at its end.
        String base = dot < 0 ? name : name.substring(0, dot);
        String ext = dot < 0 ? "" : name.substring(dot);
        // Each try is built from the base, so suffixes don't stack: label_1.pdf, then label_2.pdf,
        // never label_1_2.pdf.
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, base + "_" + i + ext);
        }
        return file;
    }
}
