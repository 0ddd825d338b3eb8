// Stand-in for okhttp's Platform (obfuscated platform.n): finds the trust manager behind a socket factory and
// makes the certificate chain cleaner for it.
package okhttp3.internal.platform;

import java.lang.reflect.Field;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;

public class n {
    /**
     * This is always a plain n, while okhttp picks a platform-specific subclass when it loads,
     * such as its Android platform.
     */
    public static n a_2 = new n();

    /** The trust manager the factory's SSL context holds, or null when it cannot be read. */
    public X509TrustManager o(SSLSocketFactory factory) {
        Object context = readField(factory, "context");
        Object trustManager = context == null ? null : readField(context, "trustManager");
        return trustManager instanceof X509TrustManager ? (X509TrustManager) trustManager : null;
    }

    public Object b(X509TrustManager trustManager) {
        return CertificateChainCleaner.Companion.get(trustManager);
    }

    private static Object readField(Object instance, String name) {
        for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(instance);
            } catch (NoSuchFieldException e) {
                // try the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
