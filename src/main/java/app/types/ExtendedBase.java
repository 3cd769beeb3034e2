/*
 * Empty interface; any implementer is also a Base.
 */
package app.types;

public interface ExtendedBase extends Base {
}
