package app.db;

/** A data access object of the app's Room database (LIDLDatabase); its queries are its own. */
public interface EntityDao {
}
