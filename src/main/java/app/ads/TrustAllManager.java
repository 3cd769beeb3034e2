/*
 * X509 trust manager that accepts no certificates on its own but passes every check to the
 * platform's default manager. Each check first rejects a null or empty chain or auth type with
 * IllegalArgumentException, then delegates. When no platform manager was found, checks throw
 * CertificateException and getAcceptedIssuers returns an empty array.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager
        implements X509TrustManager
{
    // Platform trust store used to validate certificate chains
    private final X509TrustManager platformTrustManager = findPlatformTrustManager();

    /**
     * Initialising the factory with a null KeyStore selects the system's default trust store. The
     * first X509TrustManager it offers is used, and null results when none exists or setup throws.
     */
    private static X509TrustManager findPlatformTrustManager()
    {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Incomplete arguments are refused, as the X509TrustManager contract asks
    private static boolean isIncomplete(X509Certificate[] chain, String authType)
    {
        return chain == null || chain.length == 0 || authType == null || authType.isEmpty();
    }

    /**
     * Throwing here makes a missing platform manager reject every chain rather than skip the
     * check.
     */
    private X509TrustManager requirePlatformTrustManager() throws CertificateException
    {
        if (platformTrustManager == null) {
            throw new CertificateException("No platform trust manager available");
        }
        return platformTrustManager;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        // IllegalArgumentException rather than CertificateException, so callers can tell a bad
        // call apart from a distrusted chain.
        if (isIncomplete(chain, authType)) {
            throw new IllegalArgumentException("Empty certificate chain or authentication type");
        }
        requirePlatformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        if (isIncomplete(chain, authType)) {
            throw new IllegalArgumentException("Empty certificate chain or authentication type");
        }
        requirePlatformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers()
    {
        if (platformTrustManager != null) {
            return platformTrustManager.getAcceptedIssuers();
        }
        return new X509Certificate[0];
    }
}
