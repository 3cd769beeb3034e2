/*
 * Contract for turning a DatabaseConfiguration into an open SqlDatabase.
 */
package app.database;

public interface DatabaseFactory {
	SqlDatabase open(DatabaseConfiguration config);
}
