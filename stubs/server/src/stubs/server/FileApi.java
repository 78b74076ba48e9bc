/*
 * Imitates the server's upload, recognition and file-serving endpoints by registering handlers
 * with StubServer.plain and keeping uploaded bytes in the shared store.files map under generated
 * ids. Recognition reads no image: it parses the first uploaded file as JSON, fails when that
 * yields nothing, and for Type 3 adds a bank name found by card prefix. serveFile looks for a
 * stored file first. If none is found, it treats a share id as a visitor record plus a title page.
 * Otherwise, judged by the requested name, it makes an update-package text, a title-only HTML
 * page, a one-page PDF or a solid-colour PNG.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static stubs.server.StubServer.plain;
import static stubs.server.StubServer.store;

/**
 * 服务端替身的一部分：上传（资料、身份证照、票据照）、证件识别、文件预览下载与更新包。
 * 识别不是真的 OCR：上传的文件若是 JSON 就答其中字段（银行卡补上按卡号查出的银行），否则答识别失败。
 */
final class FileApi {

    private FileApi() {
    }

    static void register() {
        for (String n : new String[]{"UploadDocument", "UploadIdCard", "UpLoadBillPic", "UploadFile", "UploadDocument.ashx", "UploadIdCard.ashx", "UploadBillPic.ashx"}) {
            plain(n, r -> {
                if (r.files.isEmpty()) throw new StubServer.Fail(1001, "没有收到文件");
                String id = null;
                for (Map.Entry<String, byte[]> e : r.files.entrySet()) {
                    id = store.id("F") + suffix(r.fileNames.get(e.getKey()));
                    store.files.put(id, e.getValue());
                }
                JSONObject o = new JSONObject(true);
                o.put("info", id);
                return o;
            });
        }
        // 证件识别：Type 1 营业执照，2 身份证（IdCardType 1 正面 2 反面），3 银行卡
        plain("Distinguish", FileApi::recognize);
        plain("RecognizeLicense.ashx", FileApi::recognize);
        plain("OCR.ashx", FileApi::recognize);
        // 房贷计算器的利率方案（明文）
        plain("Count.ashx", r -> {
            if (!"bankrate".equals(r.s("api"))) throw new StubServer.Fail(1001, "api 不正确");
            return store.t("rates");
        });
        // 行为埋点上报：记下即可
        plain("action", r -> ProjectApi.log("reports", r, "event", "source"));
    }

    private static Object recognize(StubServer.Req r) {
        if (r.files.isEmpty()) throw new StubServer.Fail(1001, "没有收到文件");
        byte[] b = r.files.values().iterator().next();
        JSONObject o = new JSONObject(true);
        String text = new String(b, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                o.putAll(JSON.parseObject(text));
            } catch (RuntimeException e) {
                // 不是 JSON 就认不出
            }
        }
        // 认不出：应用按失败处理，不填表单
        if (o.isEmpty()) throw new StubServer.Fail(1001, "识别失败，请上传清晰的证件照片");
        if ("3".equals(r.s("Type"))) o.putIfAbsent("issuer", bank(o.getString("card_number")));
        return o;
    }

    /** 银行卡前缀对应的银行，数据文件的 banks 表 */
    static String bank(String no) {
        // The longest matching bin wins, and a null or unmatched number keeps the generic name;
        // with bins 62 and 6222, number 622212… gives the 6222 row's name.
        String best = "";
        String name = "银行";
        for (JSONObject b : store.rows("banks")) {
            String bin = b.getString("bin");
            if (no != null && no.startsWith(bin) && bin.length() > best.length()) {
                best = bin;
                name = b.getString("name");
            }
        }
        return name;
    }

    private static byte[] pdf(String title) {
        String text = "BT /F1 16 Tf 20 50 Td (" + title.replaceAll("[^\\w .-]", "") + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>stream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = sb.length();
        sb.append(xref).append("trailer\n<</Size ").append(objs.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] solid(int seed) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (seed & 0xBFBFBF);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", bo);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bo.toByteArray();
    }

    private static String suffix(String name) {
        int i = name == null ? -1 : name.lastIndexOf('.');
        return i < 0 ? "" : name.substring(i);
    }

    /** GET：预览/下载上传的文件与更新包 */
    static boolean isFileGet(HttpExchange ex, String[] seg) {
        // Every GET counts as a file request here; the path segments are not looked at.
        return "GET".equalsIgnoreCase(ex.getRequestMethod());
    }

    static void serveFile(HttpExchange ex, String[] seg) throws IOException {
        // 预览/下载地址形如 …/file/view?fileId=F1001.png，其余取路径最后一段
        String q = ex.getRequestURI().getQuery();
        String id = seg[seg.length - 1];
        if (q != null) for (String kv : q.split("&")) if (kv.startsWith("fileId=")) id = kv.substring(7);
        byte[] b;
        String type = "application/octet-stream";
        synchronized (store) {
            b = store.files.get(id);
        }
        if (b == null && seg.length > 1 && "share".equals(seg[seg.length - 2])) {
            // 分享出去的链接被打开：记一位访客（查询参数 tel、name 可带上访客的号码与昵称）
            String page;
            synchronized (store) {
                JSONObject sh = store.find("shares", "Id", id);
                if (sh == null) {
                    page = null;
                } else {
                    JSONObject a = store.area(sh.getString("AreaId"));
                    Map<String, String> qs = new java.util.HashMap<>();
                    if (q != null) for (String kv : q.split("&")) {
                        int i = kv.indexOf('=');
                        if (i > 0) qs.put(kv.substring(0, i), java.net.URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                    }
                    JSONObject v = new JSONObject(true);
                    v.put("RecordId", store.id("V"));
                    v.put("ACRecordId", id);
                    v.put("NickName", qs.getOrDefault("name", "访客" + store.t("visitors").size()));
                    v.put("HeadImgUrl", "");
                    v.put("ViewTime", Store.now());
                    v.put("Province", a == null ? "" : a.getString("Province"));
                    v.put("City", a == null ? "" : a.getString("City"));
                    v.put("Tel", qs.getOrDefault("tel", ""));
                    v.put("AveragePrice", a == null ? "" : a.getString("AveragePrice"));
                    v.put("AreaId", sh.getString("AreaId"));
                    v.put("AreaName", a == null ? "" : a.getString("Areaname"));
                    v.put("AreanCover", a == null ? "" : a.getString("lpPic"));
                    v.put("IsRemind", 0);
                    v.put("ShareUserId", sh.getString("ShareUserId"));
                    store.add("visitors", v);
                    page = a == null ? id : a.getString("Areaname");
                }
            }
            if (page != null) {
                b = ("<html><head><meta charset=\"utf-8\"><title>" + page + "</title></head><body><h1>" + page + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
        }
        if (b == null && (id.endsWith(".apk") || id.equals("AppDownLoad"))) {
            // The package body is only a line of text naming the stored version.
            b = ("update package " + store.obj("appEdition").getString("APPEdition")).getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.android.package-archive";
        } else if (b == null && id.endsWith(".html")) {
            // 数据文件里的网页地址：一页只有标题的 HTML
            String t = id.substring(0, id.length() - 5);
            b = ("<html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (b == null && id.endsWith(".pdf")) {
            // 数据文件里的 PDF 地址（函件、资料）：一页只写文件名的 PDF
            b = pdf(id.substring(0, id.length() - 4));
        } else if (b == null && (id.endsWith(".png") || id.endsWith(".jpg"))) {
            // 数据文件里的图片地址：按名字取色的纯色图
            b = solid(id.hashCode());
        }
        if (b == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        if (id.endsWith(".png") || type.startsWith("application/octet") && b.length > 4 && b[1] == 'P' && b[2] == 'N') type = "image/png";
        else if (id.endsWith(".jpg") || id.endsWith(".jpeg")) type = "image/jpeg";
        else if (id.endsWith(".pdf")) type = "application/pdf";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
