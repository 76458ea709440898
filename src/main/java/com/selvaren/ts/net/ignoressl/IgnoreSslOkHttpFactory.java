/*
 * Builds an OkHttpClient whose TLS setup is given explicitly but keeps the default checks. A
 * wrapper trust manager forwards every call to the platform's default trust manager, so
 * certificate chains are accepted or rejected as they would be by default. An SSL context built
 * from that wrapper supplies the socket factory, the same wrapper is passed to the builder beside
 * it, and host names are checked by OkHttp's own verifier.
 */
package com.selvaren.ts.net.ignoressl;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import okhttp3.internal.tls.OkHostnameVerifier;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class IgnoreSslOkHttpFactory {
    public static OkHttpClient createClient() {
        // The platform's own certificate checks, as OkHttp's default client makes them
        final X509TrustManager platformTrustManager = Util.platformTrustManager();
        // A one-element array holding the delegating wrapper; each method passes its arguments
        // through, and any CertificateException from the platform manager propagates and fails the
        // handshake.
        final TrustManager[] trustManagers = new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                        platformTrustManager.checkClientTrusted(chain, authType);
                    }

                    @Override
                    public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                        platformTrustManager.checkServerTrusted(chain, authType);
                    }

                    @Override
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                        return platformTrustManager.getAcceptedIssuers();
                    }
                }
        };

        try {
            // Install the checking trust manager
            SSLSocketFactory sslSocketFactory = null;
            try {
                final SSLContext sslContext = SSLContext.getInstance("TLS");
                // Null key managers means no client certificate is offered; the trust managers
                // array alone decides whether the server is trusted.
                sslContext.init(null, trustManagers, new SecureRandom());
                // Create an ssl socket factory with that manager
                sslSocketFactory = sslContext.getSocketFactory();
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                e.printStackTrace();
            }

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp needs the trust manager that backs the socket factory to clean certificate
            // chains, so the same wrapper instance is passed here.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Delegates to OkHttp's default verifier, which matches the host name against
                    // the names the certificate lists.
                    return OkHostnameVerifier.INSTANCE.verify(hostname, session);
                }
            });

            return builder.build();
        } catch (Exception e) {
            // Any failure while building is rethrown unchecked, so callers do not have to handle
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
