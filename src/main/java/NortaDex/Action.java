/*
 * A single callback with no arguments and no result, run for its effect.
 */
package NortaDex;

public interface Action {
    void run();
}
