package task;

import results.FormatListener;

/**
 * A request for the formats of a video, reporting to its listener.
 */
public final class FormatTask {
    /**
     * The listener stays fixed for the task's life.
     */
    public final FormatListener listener;

    public FormatTask(FormatListener listener) {
        this.listener = listener;
    }
}
