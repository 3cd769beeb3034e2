package config;

/**
 * The settings a load task runs with.
 */
public final class CircleConfig {
}
