/*
 * Checks the logging helpers' output targets, the null-parameter check's exception message, and
 * the string helpers' ignore-case flag and multi-delimiter split. Android log output is read back
 * through ShadowLog, and printed output through a PrintStream over a byte buffer.
 */
package strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import logging.LogHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import checks.KotlinChecks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void loggingHelpersWriteWhereTheyAreTold() {
        // The first two arguments are joined into the message, and the third is used as the log
        // tag.
        LogHelper.logError("got ", "link", "tag1");
        assertEquals("got link", ShadowLog.getLogsForTag("tag1").get(0).msg);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush is on, so the bytes hold everything printed by the time they are read.
        PrintStream out = new PrintStream(bytes, true);
        LogHelper.print("url is ", "x", out);
        LogHelper.printError(new IllegalStateException("boom"), JsScriptBuilder.builder("error: "), out);
        // Carriage returns are removed so that the comparison holds where the line separator is
        // CRLF.
        assertEquals("url is x\nerror: boom\n", bytes.toString().replace("\r", ""));
    }

    @Test
    public void nullChecksThrow() {
        try {
            KotlinChecks.checkNotNullParameter(null, "view");
            // Reached only if no exception was thrown, which fails the test.
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("view"));
        }
    }

    @Test
    public void stringRulesFollowTheIgnoreCaseFlag() {
        assertTrue(StringUtils.contains("https://SCONTENT.test/a.jpg", "scontent", true));
        assertFalse(StringUtils.contains("https://SCONTENT.test/a.jpg", "scontent", false));
        assertTrue(StringUtils.equals("NNN", "nnn", true));
        assertFalse(StringUtils.equals("NNN", "nnn", false));
        // Adjacent delimiters keep an empty piece: "a@_@b@_@@_@c" splits into a, b, "" and c.
        assertEquals(Arrays.asList("a", "b", "", "c"), StringUtils.split("a@_@b@_@@_@c", new String[] {"@_@"}));
        // Each delimiter in the array splits on its own, so both "," and ";" cut the string.
        assertEquals(Arrays.asList("a", "b", "c"), StringUtils.split("a,b;c", new String[] {",", ";"}));
    }
}
