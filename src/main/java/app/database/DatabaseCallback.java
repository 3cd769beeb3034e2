package app.database;

/**
 * Callback handed to a DatabaseProvider.
 */
public interface DatabaseCallback {
}
