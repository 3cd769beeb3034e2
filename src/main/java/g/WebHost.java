package g;

/**
 * A companion object of a bundled type: kind says whose (3 ChannelType, 4 Attribution).
 */
public final class WebHost {
    public final Object owner;
    /**
     * Set once at construction; the class comment names the values 3 and 4.
     */
    public final int kind;

    public WebHost(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
