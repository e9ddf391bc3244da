/*
 * Supplies TLS sockets for Apache HttpClient that accept a server chain when either the platform's
 * default trust store or the given keystore trusts it. The constructor builds a TLS SSLContext
 * around one combined trust manager. Both createSocket overrides take their sockets from that
 * context instead of the parent's. The layered overload also runs the parent's hostname verifier
 * on each new socket.
 */
package com.dorlavex.yaokansdk.utils;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SSLSocketFactoryEx extends SSLSocketFactory {

    public SSLContext sslContext;

    public SSLSocketFactoryEx(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        sslContext = SSLContext.getInstance("TLS");

        // Trust manager that accepts chains trusted by the system store or the given store
        TrustManager tm = new KeyStoresTrustManagerEX(truststore);

        // No key managers are given, so no client certificate is offered; the null SecureRandom
        // leaves the choice of random source to the platform.
        sslContext.init(null, new TrustManager[]{tm}, null);
    }

    private static final String TAG = SSLSocketFactoryEx.class.getName();

    /**
     * Combines several X509TrustManagers: the platform default comes first, followed by one for
     * each keystore passed in.
     */
    public static class KeyStoresTrustManagerEX implements X509TrustManager {

        // The trust managers to check
        public ArrayList<X509TrustManager> trustManagers = new ArrayList<X509TrustManager>();

        public KeyStoresTrustManagerEX(KeyStore... keyStores) {
            ArrayList<TrustManagerFactory> factories = new ArrayList<TrustManagerFactory>();
            try {
                TrustManagerFactory original = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initializing with a null keystore loads the platform's default trust store.
                original.init((KeyStore) null);
                factories.add(original);
                for (KeyStore keyStore : keyStores) {
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    tmf.init(keyStore);
                    factories.add(tmf);
                }

            } catch (Exception e) {
                // Any factory failure is rethrown unchecked, so constructing the outer factory
                // fails as well.
                throw new RuntimeException(e);
            }

            for (TrustManagerFactory tmf : factories)
                for (TrustManager tm : tmf.getTrustManagers())
                    if (tm instanceof X509TrustManager)
                        trustManagers.add((X509TrustManager) tm);

            // Guarantees at least one manager for the get(0) call and the loops below.
            if (trustManagers.size() == 0)
                throw new RuntimeException("Couldn't find any X509TrustManagers");

        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Client chains are checked only by the first manager, which is the platform default.
            trustManagers.get(0).checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // The first manager that accepts the chain ends the check. The method throws only when
            // every manager rejects it, and the individual causes are not kept.
            for (X509TrustManager tm : trustManagers) {
                try {
                    tm.checkServerTrusted(chain, authType);
                    return;
                } catch (CertificateException e) {
                    // try the next trust manager
                }
            }
            throw new CertificateException();
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Returns the union of every manager's accepted issuers, duplicates included.
            ArrayList<X509Certificate> list = new ArrayList<X509Certificate>();
            for (X509TrustManager tm : trustManagers)
                list.addAll(Arrays.asList(tm.getAcceptedIssuers()));
            return list.toArray(new X509Certificate[list.size()]);
        }
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Wraps an already connected socket. verify throws when the host name does not match the
        // certificate, so the caller gets the exception instead of the socket.
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket from the same context; no hostname check happens in this
        // method.
        return sslContext.getSocketFactory().createSocket();
    }
}
