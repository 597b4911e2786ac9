package tv.aniu.dzlc.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Decimal arithmetic on the numbers the backend sends as text (yields, ratios, prices). Values may
 * arrive as strings or boxed numbers; text that is not a number (null, "", "--") counts as 0, as in
 * StringUtil.twoDecimalFormat. Results are plain decimal strings.
 */
public class Tools {

    private static BigDecimal decimal(Object value) {
        try {
            return new BigDecimal(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * -1, 0 or 1 as a is less than, equal to or greater than b ("1.50" equals "1.5").
     */
    public static int compare(Object a, Object b) {
        return decimal(a).compareTo(decimal(b));
    }

    public static String add(Object a, Object b) {
        return decimal(a).add(decimal(b)).toPlainString();
    }

    /**
     * a - b rounded half up to two decimals, for amounts and percentages shown as they are.
     */
    public static String sub(Object a, Object b) {
        return decimal(a).subtract(decimal(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * a - b exactly, for intermediate results.
     */
    public static String sub1(Object a, Object b) {
        return decimal(a).subtract(decimal(b)).toPlainString();
    }

    public static String mul(Object a, Object b) {
        return decimal(a).multiply(decimal(b)).toPlainString();
    }

    /**
     * a × b rounded half up to scale decimals.
     */
    public static String mul(Object a, Object b, int scale) {
        return decimal(a).multiply(decimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * a ÷ b rounded half up to two decimals.
     */
    public static String div(Object a, Object b) {
        return div(a, b, 2);
    }

    /**
     * a ÷ b rounded half up to scale decimals; a divisor of 0 gives 0.
     */
    public static String div(Object a, Object b, int scale) {
        BigDecimal divisor = decimal(b);
        if (divisor.signum() == 0) {
            return BigDecimal.ZERO.setScale(scale).toPlainString();
        }
        return decimal(a).divide(divisor, scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Two decimals rounded half up, "0.00" for anything that is not a number.
     */
    public static String twoDecimalFormat(Object value) {
        return decimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Installs default SSL settings for HttpsURLConnection that keep the platform's certificate and
     * host-name checks. OkHttp clients are not affected.
     */
    public static void handleSSLHandshake() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            final X509TrustManager platform = (X509TrustManager) factory.getTrustManagers()[0];
            final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platform.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platform.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return platform.getAcceptedIssuers();
                }
            }};
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier((hostname, session) -> platformVerifier.verify(hostname, session));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Tools() {
    }
}
