/*
 * Handle to an open database; close is redeclared so it throws no IOException.
 */
package app.database;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {
	String getDatabaseName();
	DatabaseHelper getHelper();
	void setWriteAheadLoggingEnabled(boolean enabled);
	@Override
	void close();
}
