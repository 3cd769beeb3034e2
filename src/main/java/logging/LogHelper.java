package logging;

import android.util.Log;

import java.io.PrintStream;


/**
 * Logging helpers the app's Kotlin code compiled to.
 */
public final class LogHelper {
    /**
     * Logs prefix plus value under the tag's text.
     */
    public static void logError(String prefix, String value, Object tag) {
        // String.valueOf turns a null tag into the tag "null" instead of throwing.
        Log.e(String.valueOf(tag), prefix + value);
    }

    public static void print(String prefix, String value, PrintStream stream) {
        stream.println(prefix + value);
    }

    /**
     * Prints the builder's text followed by the exception's message.
     */
    public static void printError(Throwable throwable, StringBuilder builder, PrintStream stream) {
        // Changes the caller's builder; a null message appends the text "null".
        builder.append(throwable.getMessage());
        stream.println(builder);
    }
}
