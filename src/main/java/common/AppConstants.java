package common;

/**
 * The callback an app.database.DatabaseConfiguration carries.
 */
public interface AppConstants {
}
