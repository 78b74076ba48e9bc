/*
 * OkHttp interceptor that writes each request and response to the Android log at info level under
 * the OkHttp tag. It logs the request line, headers and readable text bodies, then times the call
 * and logs the status, headers and response body. The response body is buffered fully and read
 * from a clone, so the caller still receives the complete, unconsumed body. Gzip response bodies
 * are inflated for display only, while other content encodings and binary-looking bodies are
 * summarized by size.
 */
package wg.lcy.http.interceptor;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * An OkHttp interceptor which logs request and response information.
 * <p>
 * The format of the logs created by this class should not be considered stable.
 * If you need a stable logging format, use your own interceptor.
 */
public final class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Header names whose values are masked in the log. Matching is case-sensitive because a Set
     * contains check is used, and volatile makes a replaced set visible across threads.
     */
    private volatile Set<String> headersToRedact = Collections.emptySet();

    private final Log logger = new Log();

    private static class Log {
        void log(String str) {
            android.util.Log.i("OkHttp", str);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        StringBuilder requestString = new StringBuilder();
        requestString.append("--> ");
        requestString.append(request.method());
        requestString.append(' ');
        requestString.append(request.url());
        // The connection is null when the interceptor is installed as an application interceptor,
        // and the protocol is then left out.
        requestString.append(connection != null ? " " + connection.protocol() : "");
        String requestStartMessage = requestString.toString();
        if (hasRequestBody) {
            // contentLength may be -1 for an unknown length, which is printed as it is.
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log("行数62 -> " + requestStartMessage);

        if (hasRequestBody) {
            // Request body headers are only present when installed as a
            // network interceptor. Force
            // them to be included (when available) so there values are known.
            if (requestBody.contentType() != null) {
                logger.log("行数68 -> " + "Content-Type: " + requestBody.contentType());
            }
            if (requestBody.contentLength() != -1) {
                logger.log("行数71 -> " + "Content-Length: " + requestBody.contentLength());
            }
        }

        Headers headers = request.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            // Skip headers from the request body as they are explicitly logged
            // above.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                logHeader(headers, i);
            }
        }

        if (!hasRequestBody) {
            logger.log("行数85 -> " + "--> END " + request.method());
        } else if (bodyHasUnknownEncoding(request.headers())) {
            logger.log("行数88 -> " + "--> END " + request.method() + " (encoded body omitted)");
        } else {
            Buffer buffer = new Buffer();
            // Writes the body into a separate Buffer so its text can be logged.
            requestBody.writeTo(buffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // The declared charset wins, with UTF-8 as the default.
                charset = contentType.charset(UTF8);
            }

            if (isPlaintext(buffer)) {
                logger.log("行数103 -> " + buffer.readString(charset));
                logger.log("行数105 -> " + "--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
            } else {
                logger.log("行数107 -> " + "--> END " + request.method() + " (binary " + requestBody.contentLength() + "-byte body omitted)");
            }
        }

        // Timing covers only the rest of the chain, not the logging above.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            logger.log("行数117 -> " + "<-- HTTP FAILED: " + e);
            // The failure is logged and rethrown unchanged, so callers see the same exception.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // A length of -1 means unknown and is shown as unknown-length.
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        logger.log( "行数125 -> " + "<-- " + response.code() + (response.message().isEmpty() ? "" : ' ' + response.message()) + ' '
                        + response.request().url() + " (" + tookMs + "ms" + ", " + bodySize + " body" + ')');

        headers = response.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            logHeader(headers, i);
        }

        // HttpHeaders.hasBody treats HEAD responses and bodiless status codes as having no body.
        if (!HttpHeaders.hasBody(response)) {
            logger.log("行数137" + "-> " + "<-- END HTTP");
        } else if (bodyHasUnknownEncoding(response.headers())) {
            logger.log( "行数140 -> " + "<-- END HTTP (encoded body omitted)");
        } else {
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE buffers the whole body in the source, and reading only
            // from clones later leaves that data in place for the caller.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Long gzippedLength = null;
            if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                gzippedLength = buffer.size();
                // Inflates a clone so the buffered gzip bytes stay untouched, and gzippedLength
                // keeps the compressed size for the summary line.
                GzipSource gzippedResponseBody = new GzipSource(buffer.clone());
                try {
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                } finally {
                    gzippedResponseBody.close();
                }
            }

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            if (!isPlaintext(buffer)) {
                logger.log( "行数161 -> " + "<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                // Binary responses return early without printing any content.
                return response;
            }

            // Skipped only when the server declared zero length; an unknown length of -1 still
            // prints.
            if (contentLength != 0) {
                logger.log( "行数166 -> " + buffer.clone().readString(charset));
            }

            if (gzippedLength != null) {
                logger.log("行数170 -> " + "<-- END HTTP (" + buffer.size() + "-byte, " + gzippedLength + "-gzipped-byte body)");
            } else {
                logger.log("行数173 -> " + "<-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }

        return response;
    }

    private void logHeader(Headers headers, int i) {
        // Redacted values are replaced by a fixed mask.
        String value = headersToRedact.contains(headers.name(i)) ? "██" : headers.value(i);
        logger.log("行数182 -> " + headers.name(i) + ": " + value);
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    static boolean isPlaintext(Buffer buffer) {
        // Copies at most the first 64 bytes and checks up to 16 code points. Any ISO control
        // character that is not whitespace marks the body as binary, so a NUL byte fails while tab
        // and newline pass. An empty buffer counts as text.
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private static boolean bodyHasUnknownEncoding(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // identity and gzip are the only encodings this logger can display, and a missing header
        // counts as known.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity") && !contentEncoding.equalsIgnoreCase("gzip");
    }
}
