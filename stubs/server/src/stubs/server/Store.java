package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * 服务端替身的数据：启动时读入的数据文件（楼盘、楼栋、房间、省市区、公司、账号、轮播、菜单…）
 * 加上运行中应用送来的一切（账号、验证码、客户、推荐、跟进、预约、银行卡、提现、发票、消息已读…），都在内存里。
 */
final class Store {

    final JSONObject data;
    final Map<String, byte[]> files = new HashMap<>();
    private int seq = 1000;

    private Store(JSONObject data) {
        this.data = data;
    }

    /** 数据文件：系统属性 stub.server.data，默认 stubs/server/data.json */
    static Store load() throws IOException {
        File f = new File(System.getProperty("stub.server.data", "stubs/server/data.json"));
        String s = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        return new Store(JSON.parseObject(s, Feature.OrderedField));
    }

    /** 一张表，没有就新建 */
    JSONArray t(String name) {
        JSONArray a = data.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            data.put(name, a);
        }
        return a;
    }

    JSONObject obj(String name) {
        JSONObject o = data.getJSONObject(name);
        if (o == null) {
            o = new JSONObject(true);
            data.put(name, o);
        }
        return o;
    }

    List<JSONObject> rows(String table) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : t(table)) l.add((JSONObject) o);
        return l;
    }

    List<JSONObject> where(String table, Predicate<JSONObject> p) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : rows(table)) if (p.test(o)) l.add(o);
        return l;
    }

    JSONObject find(String table, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JSONObject o : rows(table)) if (value.equals(o.getString(key))) return o;
        return null;
    }

    JSONObject add(String table, JSONObject row) {
        t(table).add(row);
        return row;
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** 账号：按 UserID、手机号或身份证号 */
    JSONObject account(String key) {
        for (JSONObject a : rows("accounts"))
            if (key.equals(a.getString("UserID")) || key.equals(a.getString("Handtel")) || key.equals(a.getString("IDCardNo")))
                return a;
        return null;
    }

    JSONObject company(String id) {
        return find("companies", "CompanyID", id);
    }

    JSONObject area(String id) {
        return find("areas", "Areaid", id);
    }

    /** 第 pageIndex 页（从 1 起） */
    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        if (pageSize <= 0) return all;
        int from = Math.max(0, (Math.max(1, pageIndex) - 1) * pageSize);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static boolean like(String text, String keyword) {
        return keyword == null || keyword.isEmpty() || (text != null && text.contains(keyword));
    }

    /** 复制一行并只留给定的字段（"新名=旧名" 可改名） */
    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            int i = k.indexOf('=');
            String to = i < 0 ? k : k.substring(0, i), from = i < 0 ? k : k.substring(i + 1);
            Object v = src.get(from);
            o.put(to, v == null ? "" : v);
        }
        return o;
    }

    /** 账号交给应用时去掉内部字段 */
    static JSONObject userView(JSONObject a) {
        JSONObject o = new JSONObject(true);
        for (Map.Entry<String, Object> e : a.entrySet()) if (!e.getKey().startsWith("_")) o.put(e.getKey(), e.getValue());
        o.put("HandTel", a.getString("Handtel"));
        return o;
    }
}
