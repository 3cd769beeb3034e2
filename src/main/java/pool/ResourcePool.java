package pool;

import scheduling.TaskScheduler;

/**
 * A pool of reusable resources, cleaned up by its scheduler.
 */
public final class ResourcePool {
    public final TaskScheduler scheduler;

    /**
     * Fixed at construction; TaskScheduler.DEFAULT is the shared one.
     */
    public ResourcePool(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
