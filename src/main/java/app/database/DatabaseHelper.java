package app.database;

/**
 * The helper behind an open SqlDatabase.
 */
public interface DatabaseHelper {
}
