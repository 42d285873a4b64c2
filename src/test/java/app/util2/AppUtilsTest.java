package app.util2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilsTest {

    /** The table check says yes for a table the open database holds, and no for a missing one or a closed database. */
    @Test
    public void isTableExistsAnswersForTheNamedTable() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE history (id INTEGER)");
        assertTrue(AppUtils.isTableExists(db, "history"));
        assertFalse(AppUtils.isTableExists(db, "drafts"));
        db.close();
        assertFalse(AppUtils.isTableExists(db, "history"));
    }
}
