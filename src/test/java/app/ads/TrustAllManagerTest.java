/*
 * Checks the app's TLS helpers and a console-logging WebChromeClient under Robolectric. A
 * self-signed certificate parsed from a PEM constant feeds both the trust manager test and the
 * hostname verifier test, the latter through a dynamic-proxy SSLSession. The console test reads
 * the ShadowLog entries recorded under the tag CustomClient.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Log;
import android.webkit.ConsoleMessage;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import u.LogChromeClient;

@RunWith(RobolectricTestRunner.class)
public class TrustAllManagerTest {
    /**
     * PEM text of one self-signed certificate, parsed by selfSigned.
     */
    static final String SELF_SIGNED = ""
            + "-----BEGIN CERTIFICATE-----\n"
            + "MIIBijCCAS+gAwIBAgIUZXvqIFhjPuqzQHeSduTIYaMJSWowCgYIKoZIzj0EAwIw\n"
            + "GTEXMBUGA1UEAwwOdW50cnVzdGVkLnRlc3QwIBcNMjYxMjEzMDE0NDE3WhgPMjEy\n"
            + "NjExMTkwMTQ0MTdaMBkxFzAVBgNVBAMMDnVudHJ1c3RlZC50ZXN0MFkwEwYHKoZI\n"
            + "zj0CAQYIKoZIzj0DAQcDQgAE1Mreap9cnlaFESAkYRBkLRBxrclWd4VHMCu91ya4\n"
            + "5MDJKYoCoF8L56rbdJ4SzfbgJu5buIM9PUg7bxuUUMoZRKNTMFEwHQYDVR0OBBYE\n"
            + "FJQfISc1zFI94m+Ui1QXlSiRhX2TMB8GA1UdIwQYMBaAFJQfISc1zFI94m+Ui1QX\n"
            + "lSiRhX2TMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSQAwRgIhAMzP8/wP\n"
            + "iGuWm+7/1Aa2n4Cmaugn5jgeAL+RilXo3TszAiEA5EgCr2HKJ6/vqW+/jXkhrDBn\n"
            + "7XHGIKfh8BHBMureHrk=\n"
            + "-----END CERTIFICATE-----\n";

    /**
     * The PEM is parsed on every call, so each test gets its own certificate object; US-ASCII is
     * enough because PEM is header lines plus base64 text.
     */
    static X509Certificate selfSigned() throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(SELF_SIGNED.getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    public void incompleteChainsAreRefusedAndUntrustedOnesFail() throws Exception {
        TrustAllManager manager = new TrustAllManager();
        X509Certificate cert = selfSigned();
        // Three incomplete cases: a null chain, an empty chain, and a one-certificate chain that
        // is paired with an empty auth type below.
        X509Certificate[][] chains = {null, {}, {cert}};
        for (X509Certificate[] chain : chains) {
            try {
                // RSA goes with the null and empty chains and an empty string with the real chain,
                // so each case lacks exactly one input, and every case must throw
                // IllegalArgumentException before any certificate is examined.
                manager.checkServerTrusted(chain, chain == null || chain.length == 0 ? "RSA" : "");
                fail("an incomplete chain passed");
            } catch (IllegalArgumentException expected) {
            }
        }
        try {
            // An empty client chain is refused the same way as an empty server chain.
            manager.checkClientTrusted(new X509Certificate[0], "RSA");
            fail("an empty client chain passed");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // With a full chain and a non-empty auth type the check reaches real validation, and a
            // self-signed certificate must end in CertificateException.
            manager.checkServerTrusted(new X509Certificate[] {cert}, "ECDHE_ECDSA");
            fail("a self-signed chain was trusted");
        } catch (CertificateException expected) {
        }
        // The issuer list must not be empty.
        assertTrue(manager.getAcceptedIssuers().length > 0);
    }

    @Test
    public void hostnamesFollowThePlatformVerifier() throws Exception {
        Certificate[] peer = {selfSigned()};
        // The proxy implements only SSLSession: getPeerCertificates returns the self-signed
        // certificate and every other method returns null, so the verifier has only the peer
        // certificates to go on.
        SSLSession session = (SSLSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {SSLSession.class}, (proxy, method, args) -> method.getName().equals("getPeerCertificates") ? peer : null);
        // the certificate names its host only in the subject, which the platform no longer reads
        assertFalse(PermissiveHostnameVerifier.INSTANCE.verify("untrusted.test", session));
    }

    @Test
    public void consoleIsLoggedUnlessMode0() {
        ConsoleMessage message = new ConsoleMessage("page said hi", "src", 1, ConsoleMessage.MessageLevel.LOG);
        // Mode 0 must log nothing for a console message.
        new LogChromeClient(0).onConsoleMessage(message);
        assertTrue(ShadowLog.getLogsForTag("CustomClient").isEmpty());
        // The no-argument client logs the same LOG-level message, and its first entry under
        // CustomClient is written at ERROR level.
        new LogChromeClient().onConsoleMessage(message);
        assertTrue(ShadowLog.getLogsForTag("CustomClient").get(0).type == Log.ERROR);
    }
}
