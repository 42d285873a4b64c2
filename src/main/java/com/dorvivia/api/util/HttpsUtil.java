/*
 * Supplies the TLS pieces an HTTPS client needs: one trust manager read from the platform's
 * default trust store when the class loads, a new socket factory on each call that uses that same
 * manager, and the platform's default host-name verifier; everything is static.
 */
package com.dorvivia.api.util;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** The TLS set-up of the API client (Api): it checks server certificates and host names against the platform defaults. */
public final class HttpsUtil {

    /**
     * Built once during class initialisation; if it throws, the class fails to initialise and none
     * of its methods can be used.
     */
    private static final X509TrustManager PLATFORM = platformTrustManager();

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    private HttpsUtil() {
    }

    public static X509TrustManager initTrustManager() {
        return PLATFORM;
    }

    public static SSLSocketFactory initSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered.
            context.init(null, new TrustManager[]{PLATFORM}, new SecureRandom());
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
