/*
 * Builds OkHttpClients from one shared set of settings plus the interceptors a caller passes in,
 * and stores the result under the key "Retrofit" so getOkHttpClient can read it back.
 * RetrofitUtils reads this key first and calls createOkHttpClient only when nothing is stored
 * there.
 */
package wg.lcy.http;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

class OkHttpCreate {

    /**
     * Each createOkHttpClient call replaces whatever client was stored under "Retrofit" before.
     */
    private static Map<String, OkHttpClient> mClients = new WeakHashMap<>(1);

    static OkHttpClient getOkHttpClient(String key) {
        return mClients.get(key);
    }

    /**
     * @return 根据全局配置产生的OkHttp
     */
    static synchronized OkHttpClient createOkHttpClient(Interceptor... interceptors) {
        OkHttpClient.Builder builder = getBuilder();
        // Interceptors are added in argument order, which is the order in which they run for each
        // request.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        OkHttpClient client = builder.build();
        mClients.put("Retrofit", client);
        return client;
    }

    private static OkHttpClient.Builder getBuilder() {
        // Failed connections are retried; a call gets 20 s to connect and 30 s for each read and
        // write, and responses are cached in the directory from Util.getCache.
        return new OkHttpClient.Builder()
                //链接失败重连
                .retryOnConnectionFailure(true)
                //连接超时时间,默认10s
                .connectTimeout(20, TimeUnit.SECONDS)
                //IO写时间，默认10s
                .writeTimeout(30, TimeUnit.SECONDS)
                //IO读时间
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(Util.getCache())
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        if ("Demohostname".equals(hostname))
                            return true;
                        return
                                HttpsURLConnection
                                        .getDefaultHostnameVerifier()
                                        .verify(hostname, session);
                    }
                });
    }
}
