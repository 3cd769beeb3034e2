package loading;

import host.LoadRequest;

import config.CircleConfig;

/**
 * A load to run: the request and the settings it runs with.
 */
public final class LoadTask {
    /**
     * This CircleConfig comes from package config, not options.
     */
    public final CircleConfig config;
    public final LoadRequest request;

    public LoadTask(CircleConfig config, LoadRequest request) {
        this.config = config;
        this.request = request;
    }
}
