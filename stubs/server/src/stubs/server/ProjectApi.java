/*
 * register binds each app request name to a handler through StubServer.on, and the handlers read,
 * and sometimes write, shared tables in the in-memory store, such as areas, recommends, msgs,
 * intentions and cooperations. Most project lists go through areas, which filters the areas table
 * by city, province, keyword, isZs and the QueryCondition window. areaView then adds name aliases,
 * the caller's follow flag from intentions and counts taken from recommends. Messages are filtered
 * per user and group, and a message counts as read when the msgRead object holds a userId:BatchId
 * key. Rankings sum recommends per agent or company and sort descending by Amount times 1000 plus
 * recommendation count. The logging handlers copy chosen request parameters into a table with a
 * generated Id and CreateDate.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StubServer.on;
import static stubs.server.StubServer.store;

/**
 * 服务端替身的一部分：启动与首页（配置、轮播、菜单、外部模块、滚动播报、版本）、省市区、楼盘楼栋房间、关注、
 * 电话与分享记录、消息、排行、合作公示、课程。
 */
final class ProjectApi {

    private ProjectApi() {
    }

    /** 楼盘交给应用的样子：数据文件字段 + 各模型读的别名 + 按当前账号算出的关注、推荐数 */
    static JSONObject areaView(JSONObject a, JSONObject user) {
        JSONObject o = new JSONObject(true);
        o.putAll(a);
        String id = a.getString("Areaid");
        o.put("areaid", id);
        o.put("AreaId", id);
        o.put("areaname", a.getString("Areaname"));
        o.put("AreaName", a.getString("Areaname"));
        boolean follow = user != null && store.find("intentions", "_key", user.getString("UserID") + ":" + id) != null;
        o.put("IsIntetion", follow ? "1" : "0");
        int count = store.where("recommends", x -> id.equals(x.getString("AreaId"))).size();
        o.put("Count", String.valueOf(count));
        o.put("hejiyjd", String.valueOf(count));
        o.put("tuijieyjd", String.valueOf(store.where("recommends", x -> id.equals(x.getString("AreaId")) && "推荐".equals(x.getString("cststate"))).size()));
        o.put("weihuyjd", String.valueOf(count - o.getIntValue("tuijieyjd"))); // 已过推荐、在维护中的
        return o;
    }

    static List<JSONObject> areas(StubServer.Req r) {
        String city = r.s("City");
        String province = r.s("Province");
        String kw = r.s("Keyword", "KeyWord", "searchWord");
        JSONObject q = r.o("QueryCondition") instanceof JSONObject ? (JSONObject) r.o("QueryCondition") : null;
        JSONObject u = r.user();
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject a : store.rows("areas")) {
            if (!city.isEmpty() && !city.equals(a.getString("City")) && !city.equals(a.getString("RealCity"))) continue;
            if (!province.isEmpty() && a.getString("Province") != null && !province.equals(a.getString("Province")) && city.isEmpty()) continue;
            if (!kw.isEmpty() && !Store.like(a.getString("Areaname"), kw) && !Store.like(a.getString("ShowAreaName"), kw) && !Store.like(a.getString("Address"), kw))
                continue;
            if ("1".equals(r.s("isZs")) && !"1".equals(a.getString("IsZs"))) continue;
            if (q != null && !matches(a, q)) continue;
            l.add(areaView(a, u));
        }
        return l;
    }

    /** 筛选窗口的条件：区域、产品类型、参考总价区间（万） */
    private static boolean matches(JSONObject a, JSONObject q) {
        JSONArray region = q.getJSONArray("region");
        if (region != null && !region.isEmpty() && !region.contains(a.getString("Region"))) return false;
        JSONArray type = q.getJSONArray("productType");
        if (type != null && !type.isEmpty() && !type.contains(a.getString("productType"))) return false;
        double price = num(a.getString("consultPrice"));
        String lo = q.getString("consultPrice"), hi = q.getString("consultPriceEnd");
        if (lo != null && !lo.isEmpty() && price < num(lo)) return false;
        return hi == null || hi.isEmpty() || price <= num(hi);
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.replaceAll("[^0-9.]", ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** 账号关注的楼盘；一个都没设时为全部 */
    static List<JSONObject> intentAreas(StubServer.Req r) {
        List<JSONObject> all = areas(r);
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject a : all) if ("1".equals(a.getString("IsIntetion"))) mine.add(a);
        return mine.isEmpty() ? all : mine;
    }

    static JSONObject msgView(JSONObject m, String userId) {
        JSONObject o = Store.pick(m, "ID", "Title", "Content", "link", "CreateTime", "BatchId", "RecordId", "SkipView", "MsgGroup");
        o.put("IsView", read(m, userId) ? "1" : "0");
        return o;
    }

    static boolean read(JSONObject m, String userId) {
        return store.obj("msgRead").containsKey(userId + ":" + m.getString("BatchId"));
    }

    static List<JSONObject> msgs(String userId, String group) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject m : store.rows("msgs")) {
            String to = m.getString("UserId");
            if (to != null && !to.isEmpty() && !to.equals(userId)) continue;
            if (!group.isEmpty() && m.getString("MsgGroup") != null && !group.equals(m.getString("MsgGroup"))) continue;
            l.add(m);
        }
        l.sort((a, b) -> b.getString("CreateTime").compareTo(a.getString("CreateTime")));
        return l;
    }

    /** 发一条消息给某账号（第 1 组，人人可见的组） */
    static void notify(String userId, String title, String content) {
        notify(userId, title, content, "1");
    }

    /** 发一条消息给某账号；第 2 组只有管理员看得到 */
    static void notify(String userId, String title, String content, String group) {
        JSONObject m = new JSONObject(true);
        m.put("ID", store.id("M"));
        m.put("BatchId", m.getString("ID"));
        m.put("RecordId", m.getString("ID"));
        m.put("Title", title);
        m.put("Content", content);
        m.put("link", "");
        m.put("SkipView", "0");
        m.put("MsgGroup", group);
        m.put("UserId", userId);
        m.put("CreateTime", Store.now());
        store.add("msgs", m);
    }

    /** 排行：按账号汇总推荐数、成交数、佣金 */
    static List<JSONObject> ranking(String areaId, String companyId, boolean byCompany) {
        Map<String, JSONObject> m = new LinkedHashMap<>();
        for (JSONObject x : store.rows("recommends")) {
            if (!areaId.isEmpty() && !areaId.equals(x.getString("AreaId"))) continue;
            if (!companyId.isEmpty() && !companyId.equals(x.getString("CompanyId"))) continue;
            String key = byCompany ? x.getString("CompanyId") : x.getString("QdSalerId");
            JSONObject row = m.computeIfAbsent(key, k -> {
                JSONObject o = new JSONObject(true);
                JSONObject c = byCompany ? store.company(k) : store.account(k);
                o.put("Name", c == null ? k : c.getString(byCompany ? "CompanyName" : "Name"));
                o.put("_id", k);
                o.put("tjNum", "0");
                o.put("cjNum", "0");
                o.put("nMoney", "0");
                return o;
            });
            row.put("tjNum", String.valueOf(row.getIntValue("tjNum") + 1));
            if ("签约".equals(x.getString("cststate"))) row.put("cjNum", String.valueOf(row.getIntValue("cjNum") + 1));
            row.put("nMoney", String.valueOf(row.getDoubleValue("nMoney") + x.getDoubleValue("Amount")));
        }
        List<JSONObject> l = new ArrayList<>(m.values());
        l.sort((a, b) -> Double.compare(b.getDoubleValue("nMoney") * 1000 + b.getIntValue("tjNum"), a.getDoubleValue("nMoney") * 1000 + a.getIntValue("tjNum")));
        for (int i = 0; i < l.size(); i++) l.get(i).put("rankNum", String.valueOf(i + 1));
        return l;
    }

    static void register() {
        on("GetConfig", r -> store.obj("config"));
        // 轮播与弹屏：按 Type、Code、城市筛；Type 5 是 {content:{data:[…]}}
        on("GetSlideList", r -> {
            String type = r.s("Type");
            String code = r.s("Code");
            String city = r.s("City");
            JSONArray l = new JSONArray();
            for (JSONObject s : store.rows("slides")) {
                if (!type.isEmpty() && !type.equals(s.getString("Type"))) continue;
                if (type.isEmpty() && !"2".equals(s.getString("Type"))) continue;
                if (!code.isEmpty() && !code.equals(s.getString("Code"))) continue;
                if (!city.isEmpty() && s.getString("City") != null && !city.equals(s.getString("City"))) continue;
                JSONObject o = Store.pick(s, "RecordId", "ActivityId", "ImgUrl", "Link", "link=Link", "Title", "LinkType", "AndroidLink");
                o.put("PictureUrl", s.getString("ImgUrl"));
                o.put("RedirectUrl", s.getString("Link"));
                o.put("Times", s.getString("Times") == null ? "3" : s.getString("Times"));
                o.put("Type", s.getString("Type"));
                l.add(o);
            }
            if ("5".equals(type)) {
                JSONObject c = new JSONObject();
                c.put("data", l);
                JSONObject o = new JSONObject();
                o.put("content", c);
                return o;
            }
            return l;
        });
        on("GetPicturesUrl", r -> {
            r.p.put("Type", "1");
            return StubServer.handler("GetSlideList").run(r);
        });
        on("GetQuickLinkList", r -> {
            JSONObject m = new JSONObject(true);
            m.put("List", store.t("menus"));
            return m;
        });
        on("GetExModule", r -> store.t("exModules"));
        // 滚动播报：最近的推荐
        on("RgScrollList", r -> {
            JSONArray l = new JSONArray();
            List<JSONObject> rs = store.rows("recommends");
            for (int i = rs.size() - 1; i >= 0 && l.size() < 10; i--) {
                JSONObject x = rs.get(i);
                JSONObject a = store.account(x.getString("QdSalerId"));
                String n = a == null ? "" : a.getString("Name");
                l.add((n.isEmpty() ? "经纪人" : n.charAt(0) + "**") + " 推荐了客户到 " + x.getString("AreaName"));
            }
            return l;
        });
        on("APPEditionControl", r -> {
            JSONObject e = store.obj("appEdition");
            JSONObject o = new JSONObject(true);
            o.putAll(e);
            o.put("IsNew", compare(e.getString("APPEdition"), r.s("APPEdition")) > 0 ? "1" : "0");
            return o;
        });
        // 省市区
        on("GetProvinceCityList", r -> {
            JSONArray l = new JSONArray();
            for (JSONObject c : store.rows("pca"))
                if ("2".equals(c.getString("level"))) {
                    JSONObject p = store.find("pca", "code", c.getString("parentCode"));
                    JSONObject o = new JSONObject(true);
                    o.put("City", c.getString("name"));
                    o.put("Province", p == null ? "" : p.getString("name"));
                    o.put("Letter", c.getString("letter"));
                    o.put("NameSort", c.getString("letter"));
                    o.put("code", c.getString("code"));
                    l.add(o);
                }
            return l;
        });
        on("GetProvince", r -> store.where("pca", c -> "1".equals(c.getString("level"))));
        on("GetCity", r -> store.where("pca", c -> "2".equals(c.getString("level")) && r.s("code").equals(c.getString("parentCode"))));
        on("GetDistrict", r -> store.where("pca", c -> "3".equals(c.getString("level")) && r.s("code").equals(c.getString("parentCode"))));
        on("GetRegionListByCity", r -> {
            JSONArray l = new JSONArray();
            for (JSONObject a : store.rows("areas"))
                if (r.s("City").equals(a.getString("City")) && !l.contains(a.getString("Region"))) l.add(a.getString("Region"));
            return l;
        });
        // 楼盘列表
        on("GetIntentAreaList", r -> Store.page(areas(r), r.i("PageIndex", 1), r.i("PageSize", 10)));
        on("GetIntentArea", r -> Store.page(intentAreas(r), r.i("PageIndex", 1), r.i("PageSize", 3000)));
        on("GetAreaListByCity", r -> areas(r));
        // 榜单：1 人气（来电与推荐数）、2 推广、3 成交、4 文旅、5 佣金
        on("GetAreaListByAreaType", r -> {
            String type = r.s("AreaType");
            r.p.remove("City");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject a : areas(r)) {
                String id = a.getString("Areaid");
                if ("2".equals(type) && !"1".equals(a.getString("IsPromote"))) continue;
                if ("4".equals(type) && !"1".equals(a.getString("IsWenLv"))) continue;
                int calls = store.where("calls", c -> id.equals(c.getString("AreaId"))).size();
                int deals = store.where("recommends", x -> id.equals(x.getString("AreaId")) && !x.getString("qydate").isEmpty()).size();
                a.put("_score", "1".equals(type) ? calls + a.getIntValue("Count") : "3".equals(type) ? deals : "5".equals(type) ? num(a.getString("Commissionpoints2")) : 0);
                a.put("Rank", 0);
                l.add(a);
            }
            l.sort((a, b) -> Double.compare(b.getDoubleValue("_score"), a.getDoubleValue("_score")));
            for (int i = 0; i < l.size(); i++) l.get(i).put("Rank", i + 1);
            return l;
        });
        on("GetRecommendAreaList", r -> {
            List<JSONObject> l = areas(r);
            l.sort((a, b) -> b.getIntValue("Count") - a.getIntValue("Count"));
            return Store.page(l, 1, 6);
        });
        on("GetSpecialCarIntentAreaList", r -> Store.page(areas(r), r.i("pageIndex", 1), r.i("pageSize", 20)));
        on("GetZsRoomIndex", r -> {
            r.p.put("isZs", "1");
            return areas(r);
        });
        // 按城市分组
        on("GetClassIntentArea", r -> {
            Map<String, JSONArray> g = new LinkedHashMap<>();
            for (JSONObject a : intentAreas(r)) g.computeIfAbsent(a.getString("City"), k -> new JSONArray()).add(a);
            JSONArray l = new JSONArray();
            for (Map.Entry<String, JSONArray> e : g.entrySet()) {
                JSONObject o = new JSONObject(true);
                o.put("Title", e.getKey());
                o.put("Projects", e.getValue());
                o.put("Province", ((JSONObject) e.getValue().get(0)).getString("Province"));
                l.add(o);
            }
            return l;
        });
        // 周边热销
        on("GetAroundHotSale", r -> {
            List<JSONObject> l = areas(r);
            l.sort((a, b) -> b.getIntValue("Count") - a.getIntValue("Count"));
            JSONObject o = new JSONObject(true);
            o.put("FastArea", l.isEmpty() ? null : l.get(0));
            o.put("HostSaleArea", l.size() > 1 ? l.subList(1, l.size()) : new JSONArray());
            return o;
        });
        on("GetYiZhan", r -> store.where("posts", p -> r.s("AreaId").equals(p.getString("AreaId"))));
        on("GetAreaList", r -> {
            JSONArray l = new JSONArray();
            for (JSONObject a : store.rows("areas")) {
                JSONObject o = Store.pick(a, "AreaId=Areaid", "Areaid", "AreaName=Areaname", "Areaname", "ShowAreaName", "City");
                l.add(o);
            }
            return l;
        });
        on("GetAreanDetailInfo", r -> {
            JSONObject a = store.area(r.need("AreaId", "楼盘"));
            if (a == null) throw new StubServer.Fail(1001, "楼盘不存在");
            // AreaDetailModel：AreaInfo 与海报相册（301 远景、302 户型、303 效果、304 实景、305 风格，各取楼盘图）
            JSONObject info = Store.pick(a, "AreaId=Areaid", "AreaName=Areaname", "ShowAreaName", "City", "Address", "LpPic=lpPic",
                    "AveragePrice", "AreaIntervalJoin=AreaInterval", "HuxingType=ApartmentInterval", "Title=ShowAreaName", "Content=Description");
            info.put("AveragePriceJoin", a.getString("AveragePrice"));
            JSONArray album = new JSONArray();
            for (String t : new String[]{"301", "302", "303", "304", "305"}) {
                JSONObject pic = new JSONObject();
                pic.put("ImgRelUrl", a.getString("lpPic"));
                JSONObject g = new JSONObject(true);
                g.put("Type", t);
                g.put("Data", new JSONArray(java.util.Collections.singletonList(pic)));
                album.add(g);
            }
            JSONObject o = new JSONObject(true);
            o.put("AreaInfo", info);
            o.put("AreaAlbumInfo", album);
            return o;
        });
        // 楼盘动态：按类型名筛，空为全部，新的在前
        on("GetDynamicList", r -> {
            List<JSONObject> l = store.where("dynamics", d -> r.s("AreaId").equals(d.getString("AreaId"))
                    && (r.s("RiseTypeName").isEmpty() || r.s("RiseTypeName").equals(d.getString("Type"))));
            l.sort((a, b) -> b.getString("CreatedDate").compareTo(a.getString("CreatedDate")));
            return l;
        });
        on("GetAreaFiles", r -> store.where("areaFiles", f -> r.s("AreaId").equals(f.getString("AreaId"))));
        on("GetAreaRuleList", r -> {
            JSONObject rule = store.find("areaRules", "AreaId", r.s("AreaId"));
            if (rule == null) throw new StubServer.Fail(1001, "该楼盘暂无规则");
            return rule;
        });
        on("GetBrokenInfo", r -> {
            JSONObject a = store.area(r.s("AreaId"));
            // 楼盘对接人：姓名、电话、头像；没有对接人时为空
            return a == null || a.getJSONObject("Broker") == null ? "" : a.getJSONObject("Broker");
        });
        // 楼栋、房间
        on("GetBldNameByAreaId", r -> store.where("buildings", b -> r.s("areaId").equals(b.getString("areaId"))));
        on("GetRoomByAreaBldId", r -> floors(store.where("rooms", x -> r.s("areaId").equals(x.getString("areaId"))
                && (r.s("bldId").isEmpty() || r.s("bldId").equals(x.getString("bldId")))
                && (r.s("type").isEmpty() || "0".equals(r.s("type")) || statusMatches(x, r.s("type"))))));
        on("GetRoomByAreaBldName", r -> floors(store.where("rooms", x -> r.s("areaId").equals(x.getString("areaId")) && r.s("bldName").equals(x.getString("bldName")))));
        on("GetStairByAreaBldName", r -> floors(store.where("rooms", x -> r.s("areaId").equals(x.getString("areaId")) && r.s("bldName").equals(x.getString("bldName"))
                && (r.s("stair").isEmpty() || r.s("stair").equals(x.getString("stair"))))));
        on("GetRoomList", r -> store.where("rooms", x -> r.s("areaId").equals(x.getString("areaId")) && (r.s("roomId").isEmpty() || r.s("roomId").equals(x.getString("roomId")))
                && (r.s("bldId").isEmpty() || r.s("bldId").equals(x.getString("bldId")))));
        on("GetAllRoomMsgByAreaId", r -> {
            JSONArray l = new JSONArray();
            for (JSONObject b : store.where("buildings", b -> r.s("areaId").equals(b.getString("areaId")))) {
                List<JSONObject> rooms = store.where("rooms", x -> b.getString("bldId").equals(x.getString("bldId")));
                JSONObject a = store.area(b.getString("areaId"));
                JSONObject o = new JSONObject(true);
                o.put("BldName", b.getString("bldName"));
                o.put("AreaName", a == null ? "" : a.getString("Areaname"));
                o.put("SetTotal", rooms.size());
                o.put("BldArea", (int) rooms.stream().mapToDouble(x -> num(x.getString("bldArea"))).sum());
                o.put("Room", String.valueOf(rooms.size()));
                o.put("UseState", rooms.stream().anyMatch(x -> "可售".equals(x.getString("roomStatus"))) ? "在售" : "售罄");
                o.put("SaleSumary", store.where("rooms", x -> b.getString("bldId").equals(x.getString("bldId")) && "已售".equals(x.getString("roomStatus"))).size() + "/" + rooms.size());
                l.add(o);
            }
            return l;
        });
        on("GetRoomListClassByRoomInterval", r -> {
            Map<String, List<JSONObject>> g = new LinkedHashMap<>();
            for (JSONObject x : store.where("rooms", x -> r.s("areaId").equals(x.getString("areaId"))))
                g.computeIfAbsent(x.getString("roomInterval") == null ? "" : x.getString("roomInterval"), k -> new ArrayList<>()).add(x);
            JSONArray l = new JSONArray();
            for (Map.Entry<String, List<JSONObject>> e : g.entrySet()) {
                JSONObject o = new JSONObject(true);
                int sold = 0;
                JSONArray rooms = new JSONArray();
                for (JSONObject x : e.getValue()) {
                    if ("已售".equals(x.getString("roomStatus"))) sold++;
                    JSONObject d = Store.pick(x, "areaId", "bldId", "roomId", "roomStatus", "zqTotal", "bldArea", "roomInterval");
                    d.put("roomAddress", x.getString("bldName") + x.getString("room"));
                    d.put("isShow", "1");
                    rooms.add(d);
                }
                o.put("roomInterval", e.getKey());
                o.put("totalCount", String.valueOf(e.getValue().size()));
                o.put("saleOutCount", String.valueOf(sold));
                o.put("salesCount", String.valueOf(e.getValue().size() - sold));
                o.put("roomList", rooms);
                l.add(o);
            }
            return l;
        });
        // 路由 area/v1/getSubscriptionModule/{楼盘}：该楼盘的认购、登记、VIP卡等入口
        on("getSubscriptionModule", r -> store.where("subscriptionModules", m -> r.s("Route").endsWith("/" + m.getString("AreaId"))));
        // 关注
        on("AddOrCancelIntentionProject", r -> {
            JSONObject u = r.needUser();
            String key = u.getString("UserID") + ":" + r.need("AreaId", "楼盘");
            store.t("intentions").removeIf(x -> key.equals(((JSONObject) x).getString("_key")));
            if ("1".equals(r.s("OperateType"))) {
                JSONObject i = new JSONObject();
                i.put("_key", key);
                store.add("intentions", i);
            }
            return "";
        });
        on("SetIntetionProject", r -> {
            JSONObject u = r.needUser();
            String uid = u.getString("UserID");
            store.t("intentions").removeIf(x -> ((JSONObject) x).getString("_key").startsWith(uid + ":"));
            for (Object o : r.arr("IntetionArea")) {
                JSONObject i = new JSONObject();
                // 应用按 IntentPromoteBuildingSelect 的小写字段名（areaid）发来
                JSONObject a = (JSONObject) o;
                i.put("_key", uid + ":" + (a.getString("AreaId") != null ? a.getString("AreaId") : a.getString("areaid")));
                store.add("intentions", i);
            }
            return "";
        });
        // 记录：电话、广告、分享
        on("LogCallMsg", r -> log("calls", r, "PhoneNumber", "AreaId", "CallDate", "CallMan", "LicenseNo"));
        on("AdvertisementStatistics", r -> log("adStats", r, "Type", "RecordId", "DeviceUnique"));
        on("CaliberAppShare", r -> log("shares", r, "ShareId", "CaliberId", "UserId", "ShareType"));
        on("GetShareLink", r -> {
            JSONObject s = log("shares", r, "AreaId", "RoomId", "ShareUserId", "ShareCompanyId", "Tel", "ShowProject");
            JSONObject o = new JSONObject();
            o.put("ShareUrl", "{base}share/" + s.getString("Id"));
            return o;
        });
        on("Operate", r -> log("bringNew", r, "CompanyId", "UserId", "Number"));
        // 消息
        on("GetAppMsg", r -> {
            String uid = r.s("UserId");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject m : msgs(uid, r.s("MsgGroup"))) l.add(msgView(m, uid));
            return Store.page(l, r.i("PageIndex", 1), r.i("PageSize", 20));
        });
        on("GetAppMsgNoReadCount", r -> {
            String uid = r.s("UserId");
            List<JSONObject> l = msgs(uid, r.s("MsgGroup"));
            int unread = 0;
            for (JSONObject m : l) if (!read(m, uid)) unread++;
            JSONObject o = new JSONObject(true);
            o.put("AllCount", l.size());
            o.put("ReadCount", l.size() - unread);
            o.put("UnReadCount", unread);
            o.put("MsgCount", unread);
            return o;
        });
        on("GetAppPopupMsg", r -> {
            String uid = r.s("UserId");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject m : msgs(uid, "")) if ("1".equals(m.getString("Popup")) && !read(m, uid)) l.add(msgView(m, uid));
            return l;
        });
        on("AppMsgSetView", r -> {
            store.obj("msgRead").put(r.s("UserId") + ":" + r.need("BatchId", "消息"), Store.now());
            return "";
        });
        // 排行
        on("GetAgentRanking", r -> Store.page(ranking(r.s("AreaId"), "", false), r.i("PageIndex", 1), r.i("PageSize", 10)));
        on("GetCompanyRanking", r -> Store.page(ranking(r.s("AreaId"), "", true), r.i("PageIndex", 1), r.i("PageSize", 10)));
        on("GetMyRanking", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject x : ranking(r.s("AreaId"), "", false)) if (r.s("UserId").equals(x.getString("_id"))) l.add(x);
            return l;
        });
        // 合作公示
        on("GetPublicityAreaList", r -> publicity(r, false));
        on("GetResponseAreaList", r -> publicity(r, true));
        on("GetPublicityInfo", r -> {
            JSONObject b = store.find("publicity", "BidId", r.need("BidId", "公示"));
            if (b == null) throw new StubServer.Fail(1001, "公示不存在");
            JSONObject resp = store.find("cooperations", "_key", r.s("LicenseNo") + ":" + b.getString("BidId"));
            JSONObject o = Store.pick(b, "Contacts", "ContactsTel", "yjd", "bbtime");
            o.put("isResponse", resp == null ? "0" : "1");
            o.put("fxContacts", resp == null ? "" : resp.getString("fxContacts"));
            o.put("fxContactsTel", resp == null ? "" : resp.getString("fxContactTel"));
            return o;
        });
        on("Cooperate", r -> {
            String key = r.need("LicenseNo", "公司") + ":" + r.need("BidId", "公示");
            if (store.find("cooperations", "_key", key) != null) throw new StubServer.Fail(1001, "已响应过该公示");
            JSONObject c = log("cooperations", r, "BidId", "LicenseNo", "fxContacts", "fxContactTel", "Remark");
            c.put("_key", key);
            // ResponseStatus 3：一键拒绝（带拒绝原因 Remark），缺省为响应成功 1
            c.put("ResponseStatus", r.s("ResponseStatus").isEmpty() ? "1" : r.s("ResponseStatus"));
            return "";
        });
        // 操作指引
        on("GetGuideList", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject g : store.rows("guides"))
                if ((r.s("guidetype").isEmpty() || r.s("guidetype").equals(g.getString("GuideType"))) && Store.like(g.getString("GuideTitle"), r.s("keyword")))
                    l.add(g);
            JSONObject o = new JSONObject(true);
            o.put("Data", Store.page(l, r.i("pageIndex", 1), r.i("pageSize", 10)));
            return o;
        });
        // 课程
        on("CourseList", r -> courses(r, store.rows("courses")));
        on("UserLearnCourseList", r -> courses(r, store.where("courses", c -> store.obj("courseLearn").containsKey(r.s("userId") + ":" + c.getString("courseId")))));
        on("UserCollectCourseList", r -> courses(r, store.where("courses", c -> store.obj("courseCollect").containsKey(r.s("userId") + ":" + c.getString("courseId")))));
    }

    private static boolean statusMatches(JSONObject room, String type) {
        return ("1".equals(type) && "可售".equals(room.getString("roomStatus"))) || ("2".equals(type) && !"可售".equals(room.getString("roomStatus")));
    }

    /** 房间按楼层分组：Floor{stair, roomMsgModel} */
    static JSONArray floors(List<JSONObject> rooms) {
        Map<String, JSONArray> g = new LinkedHashMap<>();
        for (JSONObject x : rooms) g.computeIfAbsent(x.getString("stair"), k -> new JSONArray()).add(x);
        JSONArray l = new JSONArray();
        for (Map.Entry<String, JSONArray> e : g.entrySet()) {
            JSONObject o = new JSONObject(true);
            o.put("stair", e.getKey());
            o.put("roomMsgModel", e.getValue());
            o.put("isSelected", false);
            l.add(o);
        }
        return l;
    }

    private static Object publicity(StubServer.Req r, boolean responded) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject b : store.rows("publicity")) {
            JSONObject a = store.area(b.getString("Areaid"));
            if (a == null) continue;
            JSONObject resp = store.find("cooperations", "_key", r.s("LicenseNo") + ":" + b.getString("BidId"));
            if (responded != (resp != null)) continue;
            // 已回复与已驳回两页：应用送 Status 响应或拒绝，拒绝即 ResponseStatus 3
            if (responded && "拒绝".equals(r.s("Status")) != "3".equals(resp.getString("ResponseStatus"))) continue;
            if (!r.s("City").isEmpty() && !r.s("City").equals(a.getString("City"))) continue;
            if (!Store.like(a.getString("Areaname"), r.s("Keyword"))) continue;
            JSONObject o = areaView(a, r.user());
            o.putAll(b);
            o.put("ResponseStatus", resp == null ? "0" : resp.getString("ResponseStatus"));
            if (resp != null) o.put("Remark", resp.getString("Remark"));
            l.add(o);
        }
        return Store.page(l, r.i("PageIndex", 1), r.i("PageSize", 20));
    }

    private static Object courses(StubServer.Req r, List<JSONObject> all) {
        String kw = r.s("keyWord");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : all) if (Store.like(c.getString("title"), kw)) l.add(c);
        if ("2".equals(r.s("sortType"))) l.sort((a, b) -> Integer.parseInt(b.getString("learnCount")) - Integer.parseInt(a.getString("learnCount")));
        JSONObject o = new JSONObject(true);
        o.put("list", Store.page(l, r.i("pageIndex", 1), r.i("pageSize", 20)));
        return o;
    }

    static JSONObject log(String table, StubServer.Req r, String... keys) {
        JSONObject o = Store.pick(r.p, keys);
        o.put("Id", store.id("L"));
        o.put("CreateDate", Store.now());
        return store.add(table, o);
    }

    static int compare(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? (int) num(x[i]) : 0, q = i < y.length ? (int) num(y[i]) : 0;
            if (p != q) return p - q;
        }
        return 0;
    }
}
