/*
 * Runs RequestQueue against a local HttpServer on a free port. The server has three paths: /echo
 * returns the method, two headers and the body; /fail answers 500; /slow holds its first request
 * for 1.5 s. Each test builds a POST StringRequest through request(), whose success and error
 * listeners store both the outcome and the delivering thread. await() then pumps the Robolectric
 * main looper until an outcome arrives or 10 s pass. The server and its pool are started and
 * stopped around every test, and the counters are instance fields, so each test starts from zero.
 */
package com.android.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.toolbox.StringRequest;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 请求队列对本机服务器的应答、错误、超时重试和取消 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestQueueTest {
	private HttpServer server;
	private String base;
	/**
	 * Server handlers run on this pool, so a /slow handler that is asleep does not hold up the
	 * retried request.
	 */
	private final ExecutorService pool = Executors.newFixedThreadPool(4);
	/**
	 * Counts /slow hits; only the first hit sleeps.
	 */
	private final AtomicInteger slowHits = new AtomicInteger();
	private final RequestQueue queue = new RequestQueue();
	/**
	 * Holds the delivered response string or the error. Null means nothing has been delivered.
	 */
	private final AtomicReference<Object> result = new AtomicReference<>();
	private final AtomicReference<Thread> deliveredOn = new AtomicReference<>();

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port; base is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// 回显方法、请求头 device 和请求体
		server.createContext("/echo", ex -> {
			InputStream in = ex.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
			String text = ex.getRequestMethod() + "|" + ex.getRequestHeaders().getFirst("device") + "|"
					+ ex.getRequestHeaders().getFirst("Content-Type") + "|" + body.toString("UTF-8") + "|好";
			reply(ex, 200, text);
		});
		server.createContext("/fail", ex -> reply(ex, 500, "{}"));
		// 第一次请求等 1.5 秒才应答，之后立即应答
		server.createContext("/slow", ex -> {
			if (slowHits.incrementAndGet() == 1) {
				sleep(1500);
			}
			// The reply carries the hit count, so the second request answers "ok2".
			reply(ex, 200, "ok" + slowHits.get());
		});
		server.setExecutor(pool);
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
		// shutdownNow interrupts a handler still sleeping; sleep() swallows the interrupt, so the
		// handler just goes on.
		pool.shutdownNow();
	}

	private static void reply(com.sun.net.httpserver.HttpExchange ex, int code, String text) throws java.io.IOException {
		byte[] data = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		// Sending the exact length gives a fixed-length response body.
		ex.sendResponseHeaders(code, data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException ignored) {
		}
	}

	/**
	 * params is returned from getParams as given, so each test controls the form body. A null
	 * cancel listener means none is set.
	 */
	private StringRequest request(String path, final Map<String, String> params, Response.CancelListener cancel) {
		StringRequest r = new StringRequest(Request.Method.POST, base + path,
				s -> { deliveredOn.set(Thread.currentThread()); result.set(s); },
				e -> { deliveredOn.set(Thread.currentThread()); result.set(e); }, cancel) {
			@Override
			protected Map<String, String> getParams() {
				return params;
			}
		};
		return r;
	}

	/** 在主线程上等待结果，最多 10 秒 */
	private Object await() {
		// Delivery is posted to the paused main looper, so it has to be idled for the listeners to
		// run. The loop polls every 20 ms.
		long end = System.currentTimeMillis() + 10000;
		while (result.get() == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			sleep(20);
		}
		return result.get();
	}

	@Test
	public void postsFormWithHeadersAndAnswersOnMainThread() {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("api", "login");
		params.put("name", "张 三");
		StringRequest r = request("/echo", params, null);
		r.getRequestHeaders().put("device", "android");
		// A header with a null value is added as well, and the request must still get the expected
		// echo.
		r.getRequestHeaders().put("Cookie", null);
		queue.add(r);
		// The form body keeps LinkedHashMap order and is UTF-8 percent-encoded with spaces as "+":
		// "张 三" becomes %E5%BC%A0+%E4%B8%89.
		assertEquals("POST|android|application/x-www-form-urlencoded; charset=UTF-8|api=login&name=%E5%BC%A0+%E4%B8%89|好", await());
		assertEquals(Looper.getMainLooper().getThread(), deliveredOn.get());
	}

	@Test
	public void serverErrorGoesToErrorListener() {
		queue.add(request("/fail", null, null));
		Object answer = await();
		assertTrue(answer instanceof VolleyError);
		assertEquals("HTTP 500", ((VolleyError) answer).getMessage());
	}

	@Test
	public void timeoutIsRetriedWithinPolicy() {
		StringRequest r = request("/slow", null, null);
		// A 500 ms timeout with one retry: the first attempt gives up before the 1.5 s reply, and
		// the retry is the second hit, which answers at once.
		r.setRetryPolicy(new DefaultRetryPolicy(500, 1, 1f));
		queue.add(r);
		assertEquals("ok2", await());
		// Exactly two hits shows that one retry was made and no more.
		assertEquals(2, slowHits.get());
	}

	@Test
	public void cancelAllByTagCallsCancelListenerOnly() {
		AtomicInteger cancels = new AtomicInteger();
		Object tag = new Object();
		StringRequest r = request("/slow", Collections.singletonMap("a", "1"), cancels::incrementAndGet);
		// No retries and a long timeout, so the only outcome that could come is the slow reply
		// after 1.5 s.
		r.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));
		r.setTag(tag);
		queue.add(r);
		// A tag that belongs to no request cancels nothing.
		queue.cancelAll(new Object());
		assertFalse(r.isCanceled());
		queue.cancelAll(tag);
		assertTrue(r.isCanceled());
		// Waits past the 1.5 s reply, then drains the main looper. The cancel listener ran once
		// and neither result listener received anything.
		sleep(2000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, cancels.get());
		assertNull(result.get());
	}
}
