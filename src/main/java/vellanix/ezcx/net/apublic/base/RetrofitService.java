/*
 * Builds one process-wide Retrofit instance the first time any subclass is constructed, and gives
 * each instance a service proxy of the type returned by getServiceClass. The OkHttp client has
 * 20-second connect, read and write timeouts and runs HeaderInterceptor first. A second
 * interceptor adds app version, platform, device model and OS version headers, and a logger last
 * records full bodies only in debuggable builds. Below API 20 the client gets a socket factory
 * that enables only TLSv1.2. Responses go through a lenient Gson converter and can be adapted to
 * RxJava observables.
 */
package vellanix.ezcx.net.apublic.base;

import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.gson.GsonBuilder;
import com.umeng.pro.ApiCallAdapterFactory;
import com.umeng.pro.ServerUrls;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import vellanix.ezcx.net.apublic.utils.ApkInstaller;
import vellanix.ezcx.net.apublic.utils.HeaderInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 的基类
 *
 * @param <T> Service 的类型
 *            【注意】 子类必须实现 getServiceClass 方法以返回 Service 的真实类型
 */
public abstract class RetrofitService<T, R extends RetrofitService> {
    /**
     * volatile makes the double-checked locking below sound, so a thread that sees a non-null
     * value sees a fully built instance; every subclass shares it, along with its base URL and
     * client.
     */
    private static volatile Retrofit retrofit;
    private T service;

    /**
     * getServiceClass is called from this constructor, before the subclass's own fields are set,
     * so it must return its class without depending on them.
     */
    public RetrofitService() {
        if (retrofit == null) {
            synchronized (RetrofitService.class) {
                // Second check under the lock stops two threads that both passed the first check
                // from building two clients.
                if (retrofit == null) {
                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                    //设置超时
                    builder.connectTimeout(20, TimeUnit.SECONDS);
                    builder.readTimeout(20, TimeUnit.SECONDS);
                    builder.writeTimeout(20, TimeUnit.SECONDS);
                    //添加Interceptor
                    builder.addInterceptor(new HeaderInterceptor());
                    //添加公共请求头
                    builder.addInterceptor(createHeaderInterceptor());
                    // Added last among the interceptors, so the log includes the headers the two
                    // before it added.
                    builder.addInterceptor(createLoggingInterceptor());
                    // Below API 20 the system default trust managers are wrapped in
                    // TlsSocketFactory; if setup throws, the error is printed and the client keeps
                    // OkHttp's default factory.
                    if (Build.VERSION.SDK_INT < 20) {
                        try {
                            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                            trustManagerFactory.init((KeyStore) null);
                            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                            // The first trust manager is cast to X509TrustManager for OkHttp's
                            // certificate checks, which requires the default factory to return
                            // that type first.
                            builder.sslSocketFactory(new TlsSocketFactory(null, trustManagers, new SecureRandom()), (X509TrustManager) trustManagers[0]);
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (KeyManagementException e) {
                            e.printStackTrace();
                        } catch (KeyStoreException e) {
                            e.printStackTrace();
                        }
                    }
                    OkHttpClient okHttpClient = builder.build();
                    //支持RxJava
                    retrofit = new Retrofit.Builder().baseUrl(ServerUrls.sfcBaseUrl).client(okHttpClient).addCallAdapterFactory(ApiCallAdapterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                            .build();
                }

            }
        }

        // Each instance makes its own proxy from the shared Retrofit.
        service = retrofit.create(getServiceClass());

    }

    private static Interceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // The level is NONE when AppContext.appContext is not yet set or the app is not
        // debuggable.
        boolean isDebug = AppContext.appContext != null
                && (AppContext.appContext.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        interceptor.setLevel(isDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    private Interceptor createHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                // Read on every request, so AppContext.appContext must be set before the first
                // call is sent.
                requestBuilder.header("versionName", ApkInstaller.getVersionName(AppContext.appContext.getApplicationContext()));
                requestBuilder.header("platform", "android");
                // Brand and model are joined without a separator; e.g. brand X and model Y50 give
                // XY50.
                requestBuilder.header("model", Build.BRAND + Build.MODEL);
                requestBuilder.header("systemVersion", Build.VERSION.RELEASE);
                return chain.proceed(requestBuilder.build());
            }
        };
    }

    /**
     * 获取Retrofit Service 的类型
     *
     * @return Service 的类型
     */
    protected abstract Class<T> getServiceClass();

    public T getService() {
        return service;
    }

    public class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    //自定义TlsSocketFactory须继承SSLSocketFactory
    public class TlsSocketFactory extends SSLSocketFactory {

        /**
         * The field initializer runs before the constructor body, so the context is fixed to
         * TLSv1.2 before init is called.
         */
        private SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        private SSLSocketFactory socketFactory;

        public TlsSocketFactory(KeyManager[] km, TrustManager[] tm, SecureRandom random) throws KeyManagementException, NoSuchAlgorithmException {
            sslContext.init(km, tm, random);
            // socketFactory answers only the cipher-suite queries; each createSocket asks the
            // context for its factory again.
            socketFactory = sslContext.getSocketFactory();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            SSLSocket ssl = (SSLSocket) sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
            // Enabling only TLSv1.2 limits the handshake to that protocol, so a server without it
            // fails to connect.
            ssl.setEnabledProtocols(new String[]{"TLSv1.2"});
            return ssl;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return socketFactory.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return socketFactory.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
            // Same TLSv1.2-only restriction as the layered createSocket.
            SSLSocket ssl = (SSLSocket) sslContext.getSocketFactory().createSocket(host, port);
            ssl.setEnabledProtocols(new String[]{"TLSv1.2"});
            return ssl;
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
            // Same restriction, with a chosen local address and port.
            SSLSocket ssl = (SSLSocket) sslContext.getSocketFactory().createSocket(host, port, localHost, localPort);
            ssl.setEnabledProtocols(new String[]{"TLSv1.2"});
            return ssl;
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            // Same restriction for an address given as InetAddress.
            SSLSocket ssl = (SSLSocket) sslContext.getSocketFactory().createSocket(host, port);
            ssl.setEnabledProtocols(new String[]{"TLSv1.2"});
            return ssl;
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            // Same restriction, covering the last of the socket-creation overloads.
            SSLSocket ssl = (SSLSocket) sslContext.getSocketFactory().createSocket(address, port, localAddress, localPort);
            ssl.setEnabledProtocols(new String[]{"TLSv1.2"});
            return ssl;
        }

    }
}
