/*
 * Contract for a database source that exposes its name and accepts a callback.
 */
package app.database;

public interface DatabaseProvider {
	String getName();
	void setCallback(DatabaseCallback callback);
}
