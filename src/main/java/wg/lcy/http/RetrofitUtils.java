/*
 * Keeps one Retrofit instance, behind a weakly referenced singleton, that creates API proxies for
 * service interfaces using FastJson conversion and RxJava 2 call adapters. Each new instance
 * resolves the base URL through Util.getHost and takes its OkHttpClient from OkHttpCreate,
 * building one with a VerifyInterceptor only when none is stored. getService caches proxies by
 * class name, setSessionId forwards to the static interceptor, and getMapParameter turns
 * alternating keys and values into a map.
 */
package wg.lcy.http;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import wg.lcy.http.fast.FastJsonConverterFactory;
import wg.lcy.http.interceptor.HttpLoggingInterceptor;
import wg.lcy.http.interceptor.VerifyInterceptor;

public class RetrofitUtils {

    public static final String UPLOAD = "UPLOAD";
    public static final String DES = "DES";
    public static final String EMPTY_DES = DES + ": EMPTY";
    private Retrofit mRetrofit;
    private OkHttpClient client;
    /**
     * Static, so it outlives any one instance and stays paired with the client stored in
     * OkHttpCreate.
     */
    private static VerifyInterceptor interceptor;

    public static boolean debug = Util.DEBUG();
    public static String defaultDES;
    private String host;
    /**
     * Proxies are held through weak references, so a collected one is created again by getService.
     */
    private WeakHashMap<String, WeakReference> map = new WeakHashMap<>(1);
    /**
     * Volatile weak reference: once no caller holds the instance it may be collected, and
     * getInstance then builds a new one.
     */
    private static volatile WeakReference<RetrofitUtils> mInstance;

    private RetrofitUtils() {
        mRetrofit = createRetrofit();
    }

    public static RetrofitUtils getInstance() {
        RetrofitUtils instance = mInstance == null ? null : mInstance.get();
        // The reference is read again under the lock so that two threads cannot both construct an
        // instance.
        if (instance == null)
            synchronized (RetrofitUtils.class) {
                instance = mInstance == null ? null : mInstance.get();
                if (instance == null) {
                    instance = new RetrofitUtils();
                    mInstance = new WeakReference<>(instance);
                }
            }
        return instance;
    }

    /**
     * Goes through getInstance, so a collected instance is built again instead of being read as
     * null.
     */
    public static String getHost() {
        return getInstance().host;
    }

    private Retrofit createRetrofit() {
        // host is still null when the constructor calls this, so the lookup runs every time an
        // instance is built.
        if (TextUtils.isEmpty(host)) host = Util.getHost();
        if (host == null) host = "";
        return new Retrofit.Builder()
                .baseUrl(host)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient())
                .build();
    }

    /**
     * Reuses any client stored by OkHttpCreate; only when none exists is a new one built with a
     * VerifyInterceptor. The interceptor is kept statically with that client, so setSessionId
     * reaches it from any instance.
     */
    public OkHttpClient getClient() {
        if (client == null) {
            client = OkHttpCreate.getOkHttpClient("Retrofit");
            // Nothing stored yet, so the interceptor is created here; in debug builds the logging
            // interceptor is placed ahead of it.
            if (client == null) {
                interceptor = new VerifyInterceptor(null);
                interceptor.setVERSION_NAME(Util.VERSION_NAME());
                if (debug)
                    client = OkHttpCreate.createOkHttpClient(new HttpLoggingInterceptor(),interceptor);
                else
                    client = OkHttpCreate.createOkHttpClient(interceptor);
            }
        }
        return client;
    }

    public void setSessionId(String sessionId) {
        if (interceptor != null)
            interceptor.setSessionId(sessionId);
    }

    public static <T> T getService(Class<T> tClass) {
        RetrofitUtils retrofitUtils = getInstance();
        // A missing entry and a collected proxy both lead to a new create for the class.
        WeakReference weakReference = retrofitUtils.map.get(tClass.getCanonicalName());
        T apiService = weakReference == null ? null : (T) weakReference.get();
        if (apiService == null) {
            apiService = retrofitUtils.mRetrofit.create(tClass);
            weakReference = new WeakReference<T>(apiService);
            retrofitUtils.map.put(tClass.getCanonicalName(), weakReference);
        }
        return apiService;
    }

    public static Map<String, Object> getMapParameter(Object... args) {
        Map<String, Object> map = new HashMap<>(1);
        if (args != null) {
            // Steps through the arguments two at a time; a trailing key without a value maps to
            // null, so ("a", 1, "b") gives {a=1, b=null}. A null key becomes "null", and a
            // repeated key keeps the later value.
            for (int i = 0; i < args.length; i = i + 2) {
                CharSequence key = args[i] + "";
                int valueIndex = i + 1;
                Object value = valueIndex >= args.length ? null : args[valueIndex];
                map.put(key.toString(), value);
            }
        }
        return map;
    }
}
