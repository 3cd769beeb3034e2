package system;

/**
 * Facts of the machine that the system-property readers load with them.
 */
public final class SystemEnv {
    // The number of processors the JVM may use.
    public static final int value = Runtime.getRuntime().availableProcessors();

    private SystemEnv() {
    }
}
