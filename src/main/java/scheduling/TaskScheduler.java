package scheduling;

/**
 * Runs a pool's background tasks; DEFAULT is the shared one.
 */
public final class TaskScheduler {
    /**
     * One instance, made when the class loads and shared by every user.
     */
    public static final TaskScheduler DEFAULT = new TaskScheduler();
}
