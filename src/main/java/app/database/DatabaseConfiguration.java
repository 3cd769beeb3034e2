/*
 * Holds the settings passed to DatabaseFactory.open: context, database name, callback and whether
 * write-ahead logging is on. All fields are public and can be changed after construction.
 */
package app.database;

import android.content.Context;

import common.AppConstants;

public final class DatabaseConfiguration {
	public Context context;
	public AppConstants callback;
	public boolean writeAheadLogging;
	public String name;

	public DatabaseConfiguration(Context context, String name, AppConstants callback, boolean writeAheadLogging) {
		this.context = context;
		this.name = name;
		this.callback = callback;
		this.writeAheadLogging = writeAheadLogging;
	}
}
