/*
 * Empty interface with no methods; ExtendedBase builds on it.
 */
package app.types;

public interface Base {
}
