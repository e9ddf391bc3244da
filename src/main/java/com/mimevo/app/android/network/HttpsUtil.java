/*
 * Sets up an OkHttpClient.Builder so that its TLS connections trust the X.509 certificates read
 * from the given streams. The streams are parsed in order into a fresh in-memory key store. That
 * store seeds a trust manager factory and a TLS SSLContext, whose socket factory goes to the
 * builder together with the factory's first trust manager. Any failure is logged and not rethrown.
 */
package com.mimevo.app.android.network;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * 描述：https访问证书工具
 */
public class HttpsUtil {
    /**
     * 解析证书
     */
    public static void setCertificates(OkHttpClient.Builder builder, InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) initializes an empty key store; it has to run before setCertificateEntry
            // can add anything.
            keyStore.load(null);
            //将各个证书依次解析并添加到keyStore中
            int index = 0;
            for (InputStream certificate : certificates) {
                // Aliases are the stream positions as strings, so three streams become entries
                // "0", "1" and "2".
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                // Each stream is closed right after its certificate is parsed; a failed close is
                // only logged and the loop moves on to the next stream.
                try {
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e) {
                    LogUtils.d("https证书错误1");
                }
            }
            //使用keyStore中的证书作为信任证书
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // No key managers are passed, so no client certificate is offered; only the trust side
            // of the handshake changes.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            // This uses the two-argument sslSocketFactory overload, passing the trust manager
            // explicitly.
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagerFactory.getTrustManagers()[0]);
        } catch (Exception e) {
            // Every call that can fail runs before builder.sslSocketFactory, so a failure leaves
            // the builder's socket factory as it was and the caller gets no signal beyond the log.
            e.printStackTrace();
            LogUtils.d("https证书错误2");
        }
    }
}
