package storage;

/**
 * The per-instance type store of app.binding.AppRegistry.
 */
public final class TypeStore {
}
