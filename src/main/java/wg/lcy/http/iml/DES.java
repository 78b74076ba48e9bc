/*
 * Abstract source of 3DES credentials and identifiers that wraps request data in the server's
 * envelope. HttpHelper.getAnalysis creates subclasses by reflection, so they need a no-argument
 * constructor. encode builds a JSON body whose package field holds the encrypted payload.
 * encodeUrl gathers the named query parameters into JSON, encrypts it, and rebuilds the URL with
 * only companyid, channelid and package as its query.
 */
package wg.lcy.http.iml;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Set;

import okhttp3.HttpUrl;

import wg.lcy.http.fast.HttpHelper;

/****************************************
 * 功能说明: 加解密请求参数
 *          子类需要默认构造方法
 ****************************************/
public abstract class DES {
    /**
     * 加密秘钥
     */
    public abstract String desKey();

    /**
     * 加密偏移向量
     */
    public abstract String desId();

    /**
     * 加密用户id
     */
    public abstract String companyId();

    /**
     * 客户端唯一id
     */
    public abstract String channelId();

    /**
     * VerifyInterceptor calls this for request bodies, so overriding it changes body encryption
     * while encode stays available.
     */
    public String encodeParam(String buffer) {
        return encode(buffer);
    }

    public String encode(String buffer) {
        StringBuilder paramBuilder = new StringBuilder("{\"companyid\":\"");
        paramBuilder.append(companyId());

        paramBuilder.append("\",\"channelid\":\"");
        paramBuilder.append(channelId());
        paramBuilder.append("\"");

        // A null buffer, as from an empty form, leaves out the package field entirely.
        if (buffer != null) {
            paramBuilder.append(",\"package\":\"");
            // Base64 output needs no JSON escaping.
            paramBuilder.append(HttpHelper.getDESedeEncode(buffer, desKey(), desId()));
            paramBuilder.append("\"");
        }
        paramBuilder.append("}");
        return paramBuilder.toString();
    }

    /**
     * 加密url中的查询参数
     *
     * @param httpUrl
     * @param params
     *            查询参数的键
     */
    public HttpUrl encodeUrl(HttpUrl httpUrl, Set<String> params) {
        StringBuilder paramBuilder = new StringBuilder();
        paramBuilder.append("{");
        final int paramsSize = params.size();
        int index = 0;
        for (String key : params) {
            paramBuilder.append("\"");
            paramBuilder.append(escapeJson(key));
            paramBuilder.append("\":\"");
            paramBuilder.append(escapeJson(httpUrl.queryParameter(key)));
            paramBuilder.append("\"");
            // Commas go only between entries, so keys a and b give {"a":"1","b":"2"}.
            if (index < paramsSize - 1) {
                paramBuilder.append(",");
            }
            index++;
        }
        paramBuilder.append("}");
        String paramString;
        try {
            paramString = "?companyid=" + URLEncoder.encode(companyId(), "utf-8") + "&channelid=" + URLEncoder.encode(channelId(), "utf-8")
                    + "&package="
                    + URLEncoder.encode(HttpHelper.getDESedeEncode(paramBuilder.toString(), desKey(), desId()), "utf-8");
        } catch (UnsupportedEncodingException e) {
            // On an encoding failure, the original query is kept as it was.
            paramString = "?" + httpUrl.query();
        }
        URL url = httpUrl.url();
        // Scheme, authority and path are kept, while the fragment and all original query
        // parameters are dropped.
        String newUrl = url.getProtocol() + "://" + url.getAuthority() + url.getPath() + paramString;
        return HttpUrl.parse(newUrl);
    }

    /**
     * Escapes quotes, backslashes and control characters below 0x20, each as a four-digit hex
     * escape; for example, tab (9) becomes backslash u0009. Null stays null, and StringBuilder
     * callers then append the text null.
     */
    public static String escapeJson(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
