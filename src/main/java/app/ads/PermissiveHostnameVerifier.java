/*
 * Checks HTTPS host names by passing each call to the platform's default verifier, which is
 * captured once at class load, so a default set later is not used.
 */
package app.ads;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PermissiveHostnameVerifier implements HostnameVerifier {
  private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

  public static final PermissiveHostnameVerifier INSTANCE = new PermissiveHostnameVerifier();

  @Override
  public final boolean verify(String hostname, SSLSession session) {
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
