/*
 * Creates, drops and checks the SQLite schema of one Room database: fourteen app tables plus
 * Room's room_master_table. The library's open helper calls createAllTables and then onCreate for
 * a new file. It calls onPreMigrate before migrations, and onValidateSchema and onPostMigrate
 * after them. It calls dropAllTables when it rebuilds destructively, and onOpen on every open. The
 * only shared state is the db field, through which the callback, connection and tracker hooks
 * reach the owning database. The CREATE statements and the column lists in onValidateSchema
 * describe the same tables, so a change to one has to be mirrored in the other.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelvelix.newprint.room.database.LIDLDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
	/**
	 * The owning database; dropAllTables, onCreate and onOpen pass it to static accessors on its
	 * class to fetch callback lists, attach the connection and start the invalidation tracker,
	 * while the schema and validation hooks never touch it.
	 */
	public final LIDLDatabase_Impl db;

	public DatabaseSchemaDelegate(LIDLDatabase_Impl lidlDatabase_Impl) {
		// Hands 15 to the base Delegate as its version number; the constructor does nothing else
		// apart from keeping the database reference.
		super(15);
		db = lidlDatabase_Impl;
	}

	/**
	 * Runs fifteen CREATE statements in a fixed order and opens no transaction of its own, so an
	 * exception from one execSQL call stops the statements after it.
	 */
	@Override
	public final void createAllTables(SupportSQLiteDatabase database) {
		// Every statement uses IF NOT EXISTS, so running over a file that already has the table
		// leaves that table and its rows alone instead of failing; it also means an existing table
		// with a different layout is not altered here, which onValidateSchema would catch.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS `lidl_micro_text` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `type` INTEGER NOT NULL, `bold` INTEGER NOT NULL, `underline` INTEGER NOT NULL, `skew` INTEGER NOT NULL, `gravity` INTEGER NOT NULL, `text_size` INTEGER NOT NULL, `line_size` REAL NOT NULL, `letter_size` REAL NOT NULL, `page_width` REAL NOT NULL, `page_height` REAL NOT NULL, `image` BLOB, `typeface_id` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `name` TEXT)"
		);
		// type has DEFAULT 0, so an INSERT that leaves type out stores 0; onValidateSchema expects
		// the same "0" default text for this column.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS `lidl_local_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT, `fileName` TEXT, `timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL DEFAULT 0, `images` TEXT)"
		);
		// The tattoo editor table created further down repeats these nineteen columns in the same
		// order and appends seven more with defaults.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS `lidl_editor_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `fix_height` INTEGER NOT NULL, `stickers` TEXT, `scale` REAL NOT NULL, `image` TEXT, `name` TEXT, `timestamp` INTEGER NOT NULL, `text` TEXT, `textSize` REAL NOT NULL, `gravity` INTEGER NOT NULL, `bold` INTEGER NOT NULL, `underline` INTEGER NOT NULL, `skew` INTEGER NOT NULL, `typeface` INTEGER NOT NULL, `line_spacing` REAL NOT NULL, `letter_spacing` REAL NOT NULL, `type` INTEGER NOT NULL DEFAULT 0)"
		);
		// local_document_tattoo below has exactly these eight columns; here type is nullable TEXT,
		// unlike the INTEGER NOT NULL type columns of six other tables.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS `local_document_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT, `size` INTEGER NOT NULL, `modifyTime` TEXT, `file_name` TEXT, `pdf_path` TEXT, `pdf_path0` TEXT)"
		);
		// Apart from the key, only timestamp is NOT NULL, so a row may have every text column
		// null.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS `local_text_font` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT, `url` TEXT, `filePath` TEXT, `timestamp` INTEGER NOT NULL)"
		);
		// A narrower document layout than local_document_file: it has no type, modifyTime or
		// pdf_path0 columns.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS `local_pdf_document_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `size` INTEGER NOT NULL, `file_name` TEXT, `pdf_path` TEXT)"
		);
		// The seven columns after type all carry DEFAULTs, so an INSERT naming only the first
		// nineteen columns still meets their NOT NULL rule; for example, leaving out canvasWidth
		// and paperHeight stores 210 and 297, and leaving out folderId, rowLine and columnLine
		// stores 0 each.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS `lidl_tattoo_editor_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `fix_height` INTEGER NOT NULL, `stickers` TEXT, `scale` REAL NOT NULL, `image` TEXT, `name` TEXT, `timestamp` INTEGER NOT NULL, `text` TEXT, `textSize` REAL NOT NULL, `gravity` INTEGER NOT NULL, `bold` INTEGER NOT NULL, `underline` INTEGER NOT NULL, `skew` INTEGER NOT NULL, `typeface` INTEGER NOT NULL, `line_spacing` REAL NOT NULL, `letter_spacing` REAL NOT NULL, `type` INTEGER NOT NULL DEFAULT 0, `canvasWidth` INTEGER NOT NULL DEFAULT 210, `canvasHeight` INTEGER NOT NULL DEFAULT 297, `paperWidth` INTEGER NOT NULL DEFAULT 210, `paperHeight` INTEGER NOT NULL DEFAULT 297, `folderId` INTEGER NOT NULL DEFAULT 0, `rowLine` INTEGER NOT NULL DEFAULT 0, `columnLine` INTEGER NOT NULL DEFAULT 0)"
		);
		// sort is NOT NULL with no default, so every insert must supply it, while a missing type
		// falls back to 0.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS `tattoo_local_folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `sort` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL DEFAULT 0)"
		);
		// Two nullable TEXT columns and a NOT NULL timestamp are all this table holds besides its
		// key.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS `lidl_portrait_anime_editor_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original` TEXT, `result` TEXT, `timestamp` INTEGER NOT NULL)"
		);
		// Every column except id and timestamp is nullable TEXT, so a row can be saved before its
		// image paths are known.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS `lidl_portrait_exam_paper_restoration_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT, `changeImage` TEXT, `originalPath` TEXT, `timestamp` INTEGER NOT NULL)"
		);
		// Same eight columns and types as local_document_file; onValidateSchema checks both
		// against identical lists.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS `local_document_tattoo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT, `size` INTEGER NOT NULL, `modifyTime` TEXT, `file_name` TEXT, `pdf_path` TEXT, `pdf_path0` TEXT)"
		);
		// from is an SQL keyword, so the backticks around it are required here; both type and from
		// default to 0, and path is the only nullable column.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS `lidl_tattoo_ai_save_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL DEFAULT 0, `from` INTEGER NOT NULL DEFAULT 0, `path` TEXT, `timestamp` INTEGER NOT NULL)"
		);
		// Stores its location in file_path where the other document tables use pdf_path, and has
		// no modifyTime column.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS `local_print_document` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT, `size` INTEGER NOT NULL, `file_name` TEXT, `file_path` TEXT)"
		);
		// is_top is the only column with a DEFAULT; print_type, print_time, paper_width and
		// paper_height are NOT NULL without defaults, so each insert has to give all four.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS `print_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image_path` TEXT, `image_list_json` TEXT, `thumbnail_path` TEXT, `print_type` INTEGER NOT NULL, `print_time` INTEGER NOT NULL, `print_param_json` TEXT, `file_name` TEXT, `paper_width` INTEGER NOT NULL, `paper_height` INTEGER NOT NULL, `source_entrance` TEXT, `source_data_json` TEXT, `is_top` INTEGER NOT NULL DEFAULT 0)"
		);
		// room_master_table is created last and is absent from dropAllTables, so a destructive
		// rebuild keeps it while every app table is dropped.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
		);
		// INSERT OR REPLACE on the fixed id 42 keeps a single row even when this runs again; the
		// open helper later reads identity_hash back and compares it with the hash it expects, and
		// a mismatch fails that check when the database opens.
		database.execSQL(
			"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ad05b88ea8a55aae4e0fabae6ab3b4e')"
		);
	}

	/**
	 * Drops the fourteen app tables in creation order, then notifies the destructive-migration
	 * callbacks; IF EXISTS lets it run on a file where some of the tables never existed.
	 */
	@Override
	public final void dropAllTables(SupportSQLiteDatabase database) {
		database.execSQL("DROP TABLE IF EXISTS `lidl_micro_text`");
		database.execSQL("DROP TABLE IF EXISTS `lidl_local_file`");
		database.execSQL("DROP TABLE IF EXISTS `lidl_editor_data`");
		database.execSQL("DROP TABLE IF EXISTS `local_document_file`");
		database.execSQL("DROP TABLE IF EXISTS `local_text_font`");
		database.execSQL("DROP TABLE IF EXISTS `local_pdf_document_file`");
		database.execSQL("DROP TABLE IF EXISTS `lidl_tattoo_editor_data`");
		database.execSQL("DROP TABLE IF EXISTS `tattoo_local_folder`");
		database.execSQL("DROP TABLE IF EXISTS `lidl_portrait_anime_editor_data`");
		database.execSQL("DROP TABLE IF EXISTS `lidl_portrait_exam_paper_restoration_data`");
		database.execSQL("DROP TABLE IF EXISTS `local_document_tattoo`");
		database.execSQL("DROP TABLE IF EXISTS `lidl_tattoo_ai_save_data`");
		database.execSQL("DROP TABLE IF EXISTS `local_print_document`");
		database.execSQL("DROP TABLE IF EXISTS `print_history`");
		// The accessor's result may be null, as the check below allows; when it is, no callback
		// runs and the drops above still stand.
		List list = LIDLDatabase_Impl.getDropCallbacks(db);
		if (list != null) {
			// Each callback receives the same connection after every drop has run, so it sees the
			// schema already emptied.
			for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
				callback.onDestructiveMigration(database);
			}
		}
	}

	/**
	 * Only notifies the create callbacks; the open helper runs createAllTables before this hook,
	 * so a callback already finds every table in place.
	 */
	@Override
	public final void onCreate(SupportSQLiteDatabase database) {
		// A null list means no callbacks were registered and the method returns without doing
		// anything.
		List list = LIDLDatabase_Impl.getCreateCallbacks(db);
		if (list != null) {
			for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
				callback.onCreate(database);
			}
		}
	}

	/**
	 * Runs on every open, after any create or migration work, with the order of the three steps
	 * fixed.
	 */
	@Override
	public final void onOpen(SupportSQLiteDatabase database) {
		// The connection is attached to the database first, so the tracker set up next and the
		// open callbacks after it work against a database that already holds it.
		LIDLDatabase_Impl.setDatabase(db, database);
		// Starts the invalidation tracker on this connection before any open callback runs, so the
		// callbacks see the tracker already set up.
		LIDLDatabase_Impl.initInvalidationTracker(db, database);
		// Same null handling as the other callback lists: a null result skips the loop.
		List list = LIDLDatabase_Impl.getOpenCallbacks(db);
		if (list != null) {
			for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
				callback.onOpen(database);
			}
		}
	}

	/**
	 * Does nothing after migrations; none of the tables in createAllTables is an FTS table.
	 */
	@Override
	public final void onPostMigrate(SupportSQLiteDatabase database) {
	}

	/**
	 * Runs before any migration step.
	 */
	@Override
	public final void onPreMigrate(SupportSQLiteDatabase database) {
		// Uses the library helper to remove any FTS sync triggers left in the file, so the
		// migration SQL runs without them.
		DBUtil.dropFtsSyncTriggers(database);
	}

	/**
	 * Checks the fourteen tables in createAllTables order and returns at the first mismatch, so
	 * one bad table hides any later ones; the same locals are reassigned for each table.
	 */
	@Override
	public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
		HashMap<String, TableInfo.Column> columns;
		HashSet<TableInfo.ForeignKey> foreignKeys;
		HashSet<TableInfo.Index> indices;
		TableInfo.Column idColumn;
		TableInfo.Column column;
		TableInfo expected;
		TableInfo found;

		// The capacity 17 equals this table's column count; it only sizes the map and has no
		// effect on the comparison.
		columns = new HashMap<>(17);
		// Arguments are column name, type affinity, NOT NULL flag, position in the primary key (1
		// for id, 0 elsewhere), default value text and a source marker; id is the only key column
		// in every table checked here.
		idColumn = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
		columns.put("id", idColumn);
		// false matches the plain TEXT column without NOT NULL in the CREATE statement, and null
		// means no DEFAULT clause.
		column = new TableInfo.Column("text", "TEXT", false, 0, null, 1);
		columns.put("text", column);
		column = new TableInfo.Column("type", "INTEGER", true, 0, null, 1);
		columns.put("type", column);
		column = new TableInfo.Column("bold", "INTEGER", true, 0, null, 1);
		columns.put("bold", column);
		column = new TableInfo.Column("underline", "INTEGER", true, 0, null, 1);
		columns.put("underline", column);
		column = new TableInfo.Column("skew", "INTEGER", true, 0, null, 1);
		columns.put("skew", column);
		column = new TableInfo.Column("gravity", "INTEGER", true, 0, null, 1);
		columns.put("gravity", column);
		column = new TableInfo.Column("text_size", "INTEGER", true, 0, null, 1);
		columns.put("text_size", column);
		column = new TableInfo.Column("line_size", "REAL", true, 0, null, 1);
		columns.put("line_size", column);
		column = new TableInfo.Column("letter_size", "REAL", true, 0, null, 1);
		columns.put("letter_size", column);
		column = new TableInfo.Column("page_width", "REAL", true, 0, null, 1);
		columns.put("page_width", column);
		column = new TableInfo.Column("page_height", "REAL", true, 0, null, 1);
		columns.put("page_height", column);
		// image is BLOB only in this table; both editor tables declare their image column as TEXT.
		column = new TableInfo.Column("image", "BLOB", false, 0, null, 1);
		columns.put("image", column);
		column = new TableInfo.Column("typeface_id", "INTEGER", true, 0, null, 1);
		columns.put("typeface_id", column);
		column = new TableInfo.Column("orientation", "INTEGER", true, 0, null, 1);
		columns.put("orientation", column);
		column = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1);
		columns.put("timestamp", column);
		column = new TableInfo.Column("name", "TEXT", false, 0, null, 1);
		columns.put("name", column);
		// An empty set is a real expectation: a foreign key or index present on disk but not
		// listed here makes equals fail.
		foreignKeys = new HashSet<>(0);
		indices = new HashSet<>(0);
		expected = new TableInfo("lidl_micro_text", columns, foreignKeys, indices);
		// Reads the table's current layout from the open connection so it can be compared with the
		// expected description.
		found = TableInfo.read(database, "lidl_micro_text");
		// Worked case: if the file's table lacked the name column, found would hold 16 columns
		// against 17 expected, equals would be false, and the method would return here.
		if (!expected.equals(found)) {
			// The message names the table and its entity class, then prints the expected and found
			// descriptions on separate lines; no table after this one is read.
			return new RoomOpenHelper.ValidationResult(false, "lidl_micro_text(com.pelvelix.newprint.room.entity.MicroText).\n Expected:\n" + expected + "\n Found:\n" + found);
		}
		// Six columns, one of which is a default: type's "0" mirrors DEFAULT 0 in createAllTables.
		columns = new HashMap<>(6);
		idColumn = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
		columns.put("id", idColumn);
		column = new TableInfo.Column("filePath", "TEXT", false, 0, null, 1);
		columns.put("filePath", column);
		column = new TableInfo.Column("fileName", "TEXT", false, 0, null, 1);
		columns.put("fileName", column);
		column = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1);
		columns.put("timestamp", column);
		// The default is held as the text "0", just as written in the CREATE statement.
		column = new TableInfo.Column("type", "INTEGER", true, 0, "0", 1);
		columns.put("type", column);
		column = new TableInfo.Column("images", "TEXT", false, 0, null, 1);
		columns.put("images", column);
		foreignKeys = new HashSet<>(0);
		indices = new HashSet<>(0);
		expected = new TableInfo("lidl_local_file", columns, foreignKeys, indices);
		found = TableInfo.read(database, "lidl_local_file");
		if (!expected.equals(found)) {
			return new RoomOpenHelper.ValidationResult(false, "lidl_local_file(com.pelvelix.newprint.room.entity.LocalFile).\n Expected:\n" + expected + "\n Found:\n" + found);
		}
		// Nineteen columns; they match the first nineteen entries of the tattoo editor check
		// further down.
		columns = new HashMap<>(19);
		idColumn = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
		columns.put("id", idColumn);
		column = new TableInfo.Column("width", "INTEGER", true, 0, null, 1);
		columns.put("width", column);
		column = new TableInfo.Column("height", "INTEGER", true, 0, null, 1);
		columns.put("height", column);
		column = new TableInfo.Column("fix_height", "INTEGER", true, 0, null, 1);
		columns.put("fix_height", column);
		column = new TableInfo.Column("stickers", "TEXT", false, 0, null, 1);
		columns.put("stickers", column);
		column = new TableInfo.Column("scale", "REAL", true, 0, null, 1);
		columns.put("scale", column);
		column = new TableInfo.Column("image", "TEXT", false, 0, null, 1);
		columns.put("image", column);
		column = new TableInfo.Column("name", "TEXT", false, 0, null, 1);
		columns.put("name", column);
		column = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1);
		columns.put("timestamp", column);
		column = new TableInfo.Column("text", "TEXT", false, 0, null, 1);
		columns.put("text", column);
		column = new TableInfo.Column("textSize", "REAL", true, 0, null, 1);
		columns.put("textSize", column);
		column = new TableInfo.Column("gravity", "INTEGER", true, 0, null, 1);
		columns.put("gravity", column);
		column = new TableInfo.Column("bold", "INTEGER", true, 0, null, 1);
		columns.put("bold", column);
		column = new TableInfo.Column("underline", "INTEGER", true, 0, null, 1);
		columns.put("underline", column);
		column = new TableInfo.Column("skew", "INTEGER", true, 0, null, 1);
		columns.put("skew", column);
		column = new TableInfo.Column("typeface", "INTEGER", true, 0, null, 1);
		columns.put("typeface", column);
		column = new TableInfo.Column("line_spacing", "REAL", true, 0, null, 1);
		columns.put("line_spacing", column);
		column = new TableInfo.Column("letter_spacing", "REAL", true, 0, null, 1);
		columns.put("letter_spacing", column);
		// type is the only column of this table with a default, matching its CREATE statement.
		column = new TableInfo.Column("type", "INTEGER", true, 0, "0", 1);
		columns.put("type", column);
		foreignKeys = new HashSet<>(0);
		indices = new HashSet<>(0);
		expected = new TableInfo("lidl_editor_data", columns, foreignKeys, indices);
		found = TableInfo.read(database, "lidl_editor_data");
		if (!expected.equals(found)) {
			return new RoomOpenHelper.ValidationResult(false, "lidl_editor_data(com.pelvelix.newprint.room.entity.EditorData).\n Expected:\n" + expected + "\n Found:\n" + found);
		}
		// Eight columns, the same list that the local_document_tattoo check uses.
		columns = new HashMap<>(8);
		idColumn = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
		columns.put("id", idColumn);
		column = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1);
		columns.put("timestamp", column);
		// type is nullable TEXT here, unlike the INTEGER NOT NULL type of the editor tables.
		column = new TableInfo.Column("type", "TEXT", false, 0, null, 1);
		columns.put("type", column);
		column = new TableInfo.Column("size", "INTEGER", true, 0, null, 1);
		columns.put("size", column);
		column = new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1);
		columns.put("modifyTime", column);
		column = new TableInfo.Column("file_name", "TEXT", false, 0, null, 1);
		columns.put("file_name", column);
		column = new TableInfo.Column("pdf_path", "TEXT", false, 0, null, 1);
		columns.put("pdf_path", column);
		column = new TableInfo.Column("pdf_path0", "TEXT", false, 0, null, 1);
		columns.put("pdf_path0", column);
		foreignKeys = new HashSet<>(0);
		indices = new HashSet<>(0);
		expected = new TableInfo("local_document_file", columns, foreignKeys, indices);
		found = TableInfo.read(database, "local_document_file");
		if (!expected.equals(found)) {
			return new RoomOpenHelper.ValidationResult(false, "local_document_file(com.pelvelix.newprint.room.entity.LocalDocument).\n Expected:\n" + expected + "\n Found:\n" + found);
		}
		// Six columns, of which only id and timestamp are NOT NULL.
		columns = new HashMap<>(6);
		idColumn = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
		columns.put("id", idColumn);
		column = new TableInfo.Column("name", "TEXT", false, 0, null, 1);
		columns.put("name", column);
		column = new TableInfo.Column("image", "TEXT", false, 0, null, 1);
		columns.put("image", column);
		column = new TableInfo.Column("url", "TEXT", false, 0, null, 1);
		columns.put("url", column);
		column = new TableInfo.Column("filePath", "TEXT", false, 0, null, 1);
		columns.put("filePath", column);
		column = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1);
		columns.put("timestamp", column);
		foreignKeys = new HashSet<>(0);
		indices = new HashSet<>(0);
		expected = new TableInfo("local_text_font", columns, foreignKeys, indices);
		found = TableInfo.read(database, "local_text_font");
		if (!expected.equals(found)) {
			return new RoomOpenHelper.ValidationResult(false, "local_text_font(com.pelvelix.newprint.room.entity.LocalTextFont).\n Expected:\n" + expected + "\n Found:\n" + found);
		}
		// Five columns, all shared in name and type with local_document_file.
		columns = new HashMap<>(5);
		idColumn = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
		columns.put("id", idColumn);
		column = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1);
		columns.put("timestamp", column);
		column = new TableInfo.Column("size", "INTEGER", true, 0, null, 1);
		columns.put("size", column);
		column = new TableInfo.Column("file_name", "TEXT", false, 0, null, 1);
		columns.put("file_name", column);
		column = new TableInfo.Column("pdf_path", "TEXT", false, 0, null, 1);
		columns.put("pdf_path", column);
		foreignKeys = new HashSet<>(0);
		indices = new HashSet<>(0);
		expected = new TableInfo("local_pdf_document_file", columns, foreignKeys, indices);
		found = TableInfo.read(database, "local_pdf_document_file");
		if (!expected.equals(found)) {
			return new RoomOpenHelper.ValidationResult(false, "local_pdf_document_file(com.pelvelix.newprint.room.entity.LocalPdfDocument).\n Expected:\n" + expected + "\n Found:\n" + found);
		}
		// Twenty-six columns: the nineteen of the editor check plus seven defaulted ones.
		columns = new HashMap<>(26);
		idColumn = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
		columns.put("id", idColumn);
		column = new TableInfo.Column("width", "INTEGER", true, 0, null, 1);
		columns.put("width", column);
		column = new TableInfo.Column("height", "INTEGER", true, 0, null, 1);
		columns.put("height", column);
		column = new TableInfo.Column("fix_height", "INTEGER", true, 0, null, 1);
		columns.put("fix_height", column);
		column = new TableInfo.Column("stickers", "TEXT", false, 0, null, 1);
		columns.put("stickers", column);
		column = new TableInfo.Column("scale", "REAL", true, 0, null, 1);
		columns.put("scale", column);
		column = new TableInfo.Column("image", "TEXT", false, 0, null, 1);
		columns.put("image", column);
		column = new TableInfo.Column("name", "TEXT", false, 0, null, 1);
		columns.put("name", column);
		column = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1);
		columns.put("timestamp", column);
		column = new TableInfo.Column("text", "TEXT", false, 0, null, 1);
		columns.put("text", column);
		column = new TableInfo.Column("textSize", "REAL", true, 0, null, 1);
		columns.put("textSize", column);
		column = new TableInfo.Column("gravity", "INTEGER", true, 0, null, 1);
		columns.put("gravity", column);
		column = new TableInfo.Column("bold", "INTEGER", true, 0, null, 1);
		columns.put("bold", column);
		column = new TableInfo.Column("underline", "INTEGER", true, 0, null, 1);
		columns.put("underline", column);
		column = new TableInfo.Column("skew", "INTEGER", true, 0, null, 1);
		columns.put("skew", column);
		column = new TableInfo.Column("typeface", "INTEGER", true, 0, null, 1);
		columns.put("typeface", column);
		column = new TableInfo.Column("line_spacing", "REAL", true, 0, null, 1);
		columns.put("line_spacing", column);
		column = new TableInfo.Column("letter_spacing", "REAL", true, 0, null, 1);
		columns.put("letter_spacing", column);
		column = new TableInfo.Column("type", "INTEGER", true, 0, "0", 1);
		columns.put("type", column);
		// The 210 and 297 defaults are compared as the same text used in the CREATE statement.
		column = new TableInfo.Column("canvasWidth", "INTEGER", true, 0, "210", 1);
		columns.put("canvasWidth", column);
		column = new TableInfo.Column("canvasHeight", "INTEGER", true, 0, "297", 1);
		columns.put("canvasHeight", column);
		column = new TableInfo.Column("paperWidth", "INTEGER", true, 0, "210", 1);
		columns.put("paperWidth", column);
		column = new TableInfo.Column("paperHeight", "INTEGER", true, 0, "297", 1);
		columns.put("paperHeight", column);
		// folderId, rowLine and columnLine all default to "0", as in the CREATE statement.
		column = new TableInfo.Column("folderId", "INTEGER", true, 0, "0", 1);
		columns.put("folderId", column);
		column = new TableInfo.Column("rowLine", "INTEGER", true, 0, "0", 1);
		columns.put("rowLine", column);
		column = new TableInfo.Column("columnLine", "INTEGER", true, 0, "0", 1);
		columns.put("columnLine", column);
		foreignKeys = new HashSet<>(0);
		indices = new HashSet<>(0);
		expected = new TableInfo("lidl_tattoo_editor_data", columns, foreignKeys, indices);
		found = TableInfo.read(database, "lidl_tattoo_editor_data");
		if (!expected.equals(found)) {
			return new RoomOpenHelper.ValidationResult(false, "lidl_tattoo_editor_data(com.pelvelix.newprint.room.entity.TattooEditorData).\n Expected:\n" + expected + "\n Found:\n" + found);
		}
		// Five columns; sort has no default while type defaults to "0".
		columns = new HashMap<>(5);
		idColumn = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
		columns.put("id", idColumn);
		column = new TableInfo.Column("name", "TEXT", false, 0, null, 1);
		columns.put("name", column);
		column = new TableInfo.Column("sort", "INTEGER", true, 0, null, 1);
		columns.put("sort", column);
		column = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1);
		columns.put("timestamp", column);
		column = new TableInfo.Column("type", "INTEGER", true, 0, "0", 1);
		columns.put("type", column);
		foreignKeys = new HashSet<>(0);
		indices = new HashSet<>(0);
		expected = new TableInfo("tattoo_local_folder", columns, foreignKeys, indices);
		found = TableInfo.read(database, "tattoo_local_folder");
		if (!expected.equals(found)) {
			return new RoomOpenHelper.ValidationResult(false, "tattoo_local_folder(com.pelvelix.newprint.room.entity.TattooLocalFolder).\n Expected:\n" + expected + "\n Found:\n" + found);
		}
		// Four columns, with timestamp the only NOT NULL one apart from id.
		columns = new HashMap<>(4);
		idColumn = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
		columns.put("id", idColumn);
		column = new TableInfo.Column("original", "TEXT", false, 0, null, 1);
		columns.put("original", column);
		column = new TableInfo.Column("result", "TEXT", false, 0, null, 1);
		columns.put("result", column);
		column = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1);
		columns.put("timestamp", column);
		foreignKeys = new HashSet<>(0);
		indices = new HashSet<>(0);
		expected = new TableInfo("lidl_portrait_anime_editor_data", columns, foreignKeys, indices);
		found = TableInfo.read(database, "lidl_portrait_anime_editor_data");
		if (!expected.equals(found)) {
			return new RoomOpenHelper.ValidationResult(false, "lidl_portrait_anime_editor_data(com.pelvelix.newprint.room.entity.NorvaNexEditorData).\n Expected:\n" + expected + "\n Found:\n" + found);
		}
		// Six columns; image, changeImage and originalPath are all nullable TEXT.
		columns = new HashMap<>(6);
		idColumn = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
		columns.put("id", idColumn);
		column = new TableInfo.Column("name", "TEXT", false, 0, null, 1);
		columns.put("name", column);
		column = new TableInfo.Column("image", "TEXT", false, 0, null, 1);
		columns.put("image", column);
		column = new TableInfo.Column("changeImage", "TEXT", false, 0, null, 1);
		columns.put("changeImage", column);
		column = new TableInfo.Column("originalPath", "TEXT", false, 0, null, 1);
		columns.put("originalPath", column);
		column = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1);
		columns.put("timestamp", column);
		foreignKeys = new HashSet<>(0);
		indices = new HashSet<>(0);
		expected = new TableInfo("lidl_portrait_exam_paper_restoration_data", columns, foreignKeys, indices);
		found = TableInfo.read(database, "lidl_portrait_exam_paper_restoration_data");
		if (!expected.equals(found)) {
			return new RoomOpenHelper.ValidationResult(false, "lidl_portrait_exam_paper_restoration_data(com.pelvelix.newprint.room.entity.ExamPaperRestorationData).\n Expected:\n" + expected + "\n Found:\n" + found);
		}
		// Identical column list to the local_document_file check; the two differ only in table
		// name and the entity named in the message.
		columns = new HashMap<>(8);
		idColumn = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
		columns.put("id", idColumn);
		column = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1);
		columns.put("timestamp", column);
		column = new TableInfo.Column("type", "TEXT", false, 0, null, 1);
		columns.put("type", column);
		column = new TableInfo.Column("size", "INTEGER", true, 0, null, 1);
		columns.put("size", column);
		column = new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1);
		columns.put("modifyTime", column);
		column = new TableInfo.Column("file_name", "TEXT", false, 0, null, 1);
		columns.put("file_name", column);
		column = new TableInfo.Column("pdf_path", "TEXT", false, 0, null, 1);
		columns.put("pdf_path", column);
		column = new TableInfo.Column("pdf_path0", "TEXT", false, 0, null, 1);
		columns.put("pdf_path0", column);
		foreignKeys = new HashSet<>(0);
		indices = new HashSet<>(0);
		expected = new TableInfo("local_document_tattoo", columns, foreignKeys, indices);
		found = TableInfo.read(database, "local_document_tattoo");
		if (!expected.equals(found)) {
			return new RoomOpenHelper.ValidationResult(false, "local_document_tattoo(com.pelvelix.newprint.room.entity.LocalTattooDocument).\n Expected:\n" + expected + "\n Found:\n" + found);
		}
		columns = new HashMap<>(5);
		idColumn = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
		columns.put("id", idColumn);
		column = new TableInfo.Column("type", "INTEGER", true, 0, "0", 1);
		columns.put("type", column);
		// No backticks here: from is a map key and a name string, not SQL text.
		column = new TableInfo.Column("from", "INTEGER", true, 0, "0", 1);
		columns.put("from", column);
		column = new TableInfo.Column("path", "TEXT", false, 0, null, 1);
		columns.put("path", column);
		column = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1);
		columns.put("timestamp", column);
		foreignKeys = new HashSet<>(0);
		indices = new HashSet<>(0);
		expected = new TableInfo("lidl_tattoo_ai_save_data", columns, foreignKeys, indices);
		found = TableInfo.read(database, "lidl_tattoo_ai_save_data");
		if (!expected.equals(found)) {
			return new RoomOpenHelper.ValidationResult(false, "lidl_tattoo_ai_save_data(com.pelvelix.newprint.room.entity.TattooAiSaveData).\n Expected:\n" + expected + "\n Found:\n" + found);
		}
		// Six columns; file_path takes the place of pdf_path used by the other document tables.
		columns = new HashMap<>(6);
		idColumn = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
		columns.put("id", idColumn);
		column = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1);
		columns.put("timestamp", column);
		column = new TableInfo.Column("type", "TEXT", false, 0, null, 1);
		columns.put("type", column);
		column = new TableInfo.Column("size", "INTEGER", true, 0, null, 1);
		columns.put("size", column);
		column = new TableInfo.Column("file_name", "TEXT", false, 0, null, 1);
		columns.put("file_name", column);
		column = new TableInfo.Column("file_path", "TEXT", false, 0, null, 1);
		columns.put("file_path", column);
		foreignKeys = new HashSet<>(0);
		indices = new HashSet<>(0);
		expected = new TableInfo("local_print_document", columns, foreignKeys, indices);
		found = TableInfo.read(database, "local_print_document");
		if (!expected.equals(found)) {
			return new RoomOpenHelper.ValidationResult(false, "local_print_document(com.pelvelix.newprint.room.entity.LocalPrintDocument).\n Expected:\n" + expected + "\n Found:\n" + found);
		}
		// Thirteen columns, the capacity given to the map.
		columns = new HashMap<>(13);
		idColumn = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
		columns.put("id", idColumn);
		column = new TableInfo.Column("image_path", "TEXT", false, 0, null, 1);
		columns.put("image_path", column);
		column = new TableInfo.Column("image_list_json", "TEXT", false, 0, null, 1);
		columns.put("image_list_json", column);
		column = new TableInfo.Column("thumbnail_path", "TEXT", false, 0, null, 1);
		columns.put("thumbnail_path", column);
		column = new TableInfo.Column("print_type", "INTEGER", true, 0, null, 1);
		columns.put("print_type", column);
		column = new TableInfo.Column("print_time", "INTEGER", true, 0, null, 1);
		columns.put("print_time", column);
		column = new TableInfo.Column("print_param_json", "TEXT", false, 0, null, 1);
		columns.put("print_param_json", column);
		column = new TableInfo.Column("file_name", "TEXT", false, 0, null, 1);
		columns.put("file_name", column);
		column = new TableInfo.Column("paper_width", "INTEGER", true, 0, null, 1);
		columns.put("paper_width", column);
		column = new TableInfo.Column("paper_height", "INTEGER", true, 0, null, 1);
		columns.put("paper_height", column);
		column = new TableInfo.Column("source_entrance", "TEXT", false, 0, null, 1);
		columns.put("source_entrance", column);
		column = new TableInfo.Column("source_data_json", "TEXT", false, 0, null, 1);
		columns.put("source_data_json", column);
		// is_top is the only defaulted column in this table, matching DEFAULT 0 in its CREATE
		// statement.
		column = new TableInfo.Column("is_top", "INTEGER", true, 0, "0", 1);
		columns.put("is_top", column);
		foreignKeys = new HashSet<>(0);
		indices = new HashSet<>(0);
		expected = new TableInfo("print_history", columns, foreignKeys, indices);
		found = TableInfo.read(database, "print_history");
		if (!expected.equals(found)) {
			return new RoomOpenHelper.ValidationResult(false, "print_history(com.pelvelix.newprint.room.entity.PrintHistoryItem).\n Expected:\n" + expected + "\n Found:\n" + found);
		}
		// Reached only when all fourteen tables matched; a valid result carries a null message.
		return new RoomOpenHelper.ValidationResult(true, null);
	}
}
