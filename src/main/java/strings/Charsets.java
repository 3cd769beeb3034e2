package strings;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset Kotlin's String.toByteArray() uses by default.
 */
public final class Charsets {
    /**
     * Always UTF-8; the platform's default charset is not consulted.
     */
    public static final Charset charset = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
