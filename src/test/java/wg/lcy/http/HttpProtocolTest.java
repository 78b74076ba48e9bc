/*
 * Tests the HTTP layer offline. It covers 3DES encoding and decoding through HttpHelper with the
 * BuildConfig key and IV, and an OkHttp chain whose last interceptor captures the outgoing request
 * and answers with an empty 200. It also checks that FastJsonConverterFactory turns a {ret, err,
 * package} answer into a value or an APIException, and that the RetrofitUtils singleton puts the
 * session cookie on requests. A request's DES header names, by binary class name, the DES subclass
 * that supplies the key, IV, company id and channel id.
 */
package wg.lcy.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlenor.tmh.BuildConfig;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Headers;

import wg.lcy.http.fast.FastJsonConverterFactory;
import wg.lcy.http.fast.HttpHelper;
import wg.lcy.http.interceptor.VerifyInterceptor;

/** 请求加密、3DES 往返、{ret, err, package} 解析 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpProtocolTest {
    /**
     * Both values come from the build config. Every helper call below uses the same pair, so what
     * one call encodes the next can decode.
     */
    private static final String KEY = BuildConfig.key_app;
    private static final String IV = BuildConfig.iv_app;

    /** 按 BuildConfig 的密钥加解密的 DES 实现 */
    public static class LocalDes extends wg.lcy.http.iml.DES {
        public String desKey() { return KEY; }
        public String desId() { return IV; }
        public String companyId() { return "C1"; }
        public String channelId() { return "FX"; }
    }

    /**
     * The method exists only to carry this annotation, which answersAreParsedByRet reads by
     * reflection. The value uses "$" because LocalDes is a nested class.
     */
    @Headers("DES: wg.lcy.http.HttpProtocolTest$LocalDes")
    private void desHeader() {
    }

    @Test
    public void desRoundTrip() {
        String json = "{\"城市\":\"佛山\",\"PageIndex\":\"1\"}";
        String enc = HttpHelper.getDESedeEncode(json, KEY, IV);
        // The encoding must be non-empty and fit on a single line.
        assertTrue(enc.length() > 0 && !enc.contains("\n"));
        JSONObject answer = new JSONObject();
        answer.put("package", enc);
        assertEquals(json, HttpHelper.<String>getT(String.class, KEY, IV, answer, "package"));
    }

    @Test
    public void formFieldsAreWrappedAndEncrypted() throws Exception {
        final AtomicReference<Request> sent = new AtomicReference<>();
        OkHttpClient client = verifyingClient(sent);
        Request request = new Request.Builder().url("http://127.0.0.1:18080/tmhApi/WDTM/GetCompanyList")
                .header("DES", LocalDes.class.getName())
                .post(new FormBody.Builder().add("CompanyId", "7").add("Keyword", "a b").build()).build();
        client.newCall(request).execute();

        Request out = sent.get();
        assertEquals(null, out.header("DES"));
        Buffer buffer = new Buffer();
        out.body().writeTo(buffer);
        JSONObject body = JSON.parseObject(buffer.readUtf8());
        // The sent body is JSON holding companyid, channelid and an encrypted package. Decrypting
        // the package gives the form fields with their decoded values, so "a b" arrives as typed.
        assertEquals("C1", body.getString("companyid"));
        assertEquals("FX", body.getString("channelid"));
        JSONObject params = new JSONObject();
        params.put("package", body.getString("package"));
        JSONObject plain = JSON.parseObject(HttpHelper.<String>getT(String.class, KEY, IV, params, "package"));
        assertEquals("7", plain.getString("CompanyId"));
        assertEquals("a b", plain.getString("Keyword"));
    }

    @Test
    public void plusSignsAndQuotesReachTheServerAsTyped() throws Exception {
        final AtomicReference<Request> sent = new AtomicReference<>();
        OkHttpClient client = verifyingClient(sent);
        // 表单里带引号的备注，JSON 请求体里带 + 的手机号
        client.newCall(new Request.Builder().url("http://127.0.0.1:18080/tmhApi/WDTM/AddCustomer")
                .header("DES", LocalDes.class.getName())
                .post(new FormBody.Builder().add("Remark", "要\"南向\"的").build()).build()).execute();
        assertEquals("要\"南向\"的", sentPackage(sent.get()).getString("Remark"));

        client.newCall(new Request.Builder().url("http://127.0.0.1:18080/tmhApi/WDTM/AddCustomer")
                .header("DES", LocalDes.class.getName())
                .post(okhttp3.RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), "{\"HandTel\":\"+8613800000000\"}")).build()).execute();
        assertEquals("+8613800000000", sentPackage(sent.get()).getString("HandTel"));
    }

    /** 经 VerifyInterceptor 发出，不上网：发出的请求记进 sent，回一个空答复 */
    private static OkHttpClient verifyingClient(AtomicReference<Request> sent) {
        // 与 RetrofitUtils.getClient 一样设置版本号
        VerifyInterceptor verify = new VerifyInterceptor(null);
        verify.setVERSION_NAME(BuildConfig.VERSION_NAME);
        // Interceptors run in the order they are added. The capturing one comes after
        // VerifyInterceptor, so it records the request as VerifyInterceptor rewrote it.
        return new OkHttpClient.Builder()
                .addInterceptor(verify)
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    // No network call is made; every request gets an empty text/plain 200 reply.
                    return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(MediaType.parse("text/plain"), "")).build();
                }).build();
    }

    /**
     * Reads the captured body, takes its "package" field and decrypts it back into the original
     * JSON fields.
     */
    private static JSONObject sentPackage(Request out) throws Exception {
        Buffer buffer = new Buffer();
        out.body().writeTo(buffer);
        JSONObject params = new JSONObject();
        params.put("package", JSON.parseObject(buffer.readUtf8()).getString("package"));
        return JSON.parseObject(HttpHelper.<String>getT(String.class, KEY, IV, params, "package"));
    }

    @Test
    public void answersAreParsedByRet() throws Exception {
        // getDeclaredMethod reaches the private desHeader, and its @Headers annotation is passed
        // to the converter as the method's annotations.
        Annotation[] annotations = getClass().getDeclaredMethod("desHeader").getAnnotations();
        Converter<ResponseBody, ?> converter = FastJsonConverterFactory.create()
                .responseBodyConverter(JSONObject.class, annotations, new Retrofit.Builder().baseUrl("http://127.0.0.1/").build());

        String data = HttpHelper.getDESedeEncode("{\"Name\":\"张三\"}", KEY, IV);
        // With ret 0, the package is decrypted and parsed into the requested JSONObject.
        JSONObject ok = (JSONObject) converter.convert(body("{\"ret\":0,\"err\":\"\",\"package\":\"" + data + "\"}"));
        assertEquals("张三", ok.getString("Name"));

        try {
            // ret arrives as the string "10012" but is expected back as the int 10012, with err
            // and info copied into the exception.
            converter.convert(body("{\"ret\":\"10012\",\"err\":\"已在其他设备登录\",\"package\":\"\",\"info\":\"x\"}"));
            fail();
        } catch (APIException e) {
            assertEquals(10012, e.getRet());
            assertEquals("已在其他设备登录", e.getErr());
            assertEquals("x", e.getInfo());
        }

        try {
            // ret 0 with an empty package still throws. The exception reports success and the
            // requested type.
            converter.convert(body("{\"ret\":0,\"err\":\"\",\"package\":\"\"}"));
            fail();
        } catch (APIException e) {
            assertTrue(e.isSuccess());
            assertEquals(JSONObject.class, e.getType());
        }
    }

    /** "package":"" 时按所要的类型给默认值，不再把 Integer 交给要 Long、Double、Boolean、Character 的调用方 */
    @Test
    public void emptyPackageGivesADefaultOfTheRequestedType() {
        JSONObject empty = JSON.parseObject("{\"ret\":0,\"err\":\"\",\"package\":\"\"}");
        // With an empty package, each requested type gets its own zero value: 0L, 0.0, false and
        // '\0'.
        Long l = HttpHelper.getT(Long.class, KEY, IV, empty, "package");
        Double d = HttpHelper.getT(Double.class, KEY, IV, empty, "package");
        Boolean b = HttpHelper.getT(Boolean.class, KEY, IV, empty, "package");
        Character c = HttpHelper.getT(Character.class, KEY, IV, empty, "package");
        assertEquals(Long.valueOf(0), l);
        assertEquals(Double.valueOf(0), d);
        assertEquals(Boolean.FALSE, b);
        assertEquals(Character.valueOf('\0'), c);
        // For Integer, the test expects -8888.
        assertEquals(Integer.valueOf(-8888), HttpHelper.<Integer>getT(Integer.class, KEY, IV, empty, "package"));
    }

    /** 单例被回收后：getHost 仍答出主机；新实例沿用已建的客户端，setSessionId 仍带到请求的 Cookie 上 */
    @Test
    public void sessionIdReachesRequestsAfterTheInstanceIsCollected() throws Exception {
        WeakReference<RetrofitUtils> first = new WeakReference<>(RetrofitUtils.getInstance());
        // getClient builds the client before the instance can be collected.
        first.get().getClient();
        // Up to 50 rounds of GC with a 10 ms pause. The assert after the loop fails if anything
        // still holds the first instance strongly.
        for (int i = 0; i < 50 && first.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertEquals(null, first.get());
        assertEquals(Util.getHost(), RetrofitUtils.getHost());
        final AtomicReference<Request> sent = new AtomicReference<>();
        RetrofitUtils.getInstance().setSessionId("ASP.NET_SessionId=s1");
        try {
            // newBuilder keeps the client's own interceptors and adds this one last, so it sees
            // the request after the Cookie header is set.
            OkHttpClient client = RetrofitUtils.getInstance().getClient().newBuilder().addInterceptor(chain -> {
                sent.set(chain.request());
                return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(MediaType.parse("text/plain"), "")).build();
            }).build();
            client.newCall(new Request.Builder().url("http://127.0.0.1:18080/tmhApi/WDTM/Login").header("DES", "EMPTY").build()).execute();
            assertEquals("ASP.NET_SessionId=s1", sent.get().header("Cookie"));
        } finally {
            // The session id lives on shared singleton state, so it is cleared even when the
            // assert fails, keeping it out of later tests.
            RetrofitUtils.getInstance().setSessionId(null);
        }
    }

    private static ResponseBody body(String s) {
        return ResponseBody.create(MediaType.parse("application/json"), s);
    }
}
