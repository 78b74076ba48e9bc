/*
 * Registers handlers via StubServer.on that keep recommendations, the customer pool, intent
 * customers, visitors and car bookings as JSON rows in the shared store. A recommendation's
 * progress is read from which of VisitDate, rgdate and qydate are non-empty. view reshapes a row
 * for lists and details, masking an 11-digit number to its first three and last four digits when
 * isHideNum is 1. visible gives an admin the company's rows and anyone else their own.
 * CompletionTel on a visited customer needs VerSmsCode to run first for that number, because it
 * consumes the ok marker that VerSmsCode leaves in codes.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.StubServer.on;
import static stubs.server.StubServer.store;

/**
 * 服务端替身的一部分：客户池、推荐（报备）与其进度、补全号码、跟进记录、预约到访、专房意向客户、访客提醒、专车看房。
 * 到访、认购、签约由售楼处一方完成，应用不调：AdvanceRecommend 替售楼处推进（测试用），数据文件也可预置进度。
 */
final class ClientApi {

    private ClientApi() {
    }

    static final String[] STATES = {"推荐", "到访", "认购", "签约"};

    static void followLog(String cstId, String type, String msg, String by) {
        JSONObject l = new JSONObject(true);
        l.put("CstId", cstId);
        l.put("LogType", type);
        l.put("Msg", msg);
        l.put("CreateBy", by);
        l.put("CreateDate", Store.now());
        l.put("YuYueAdd", "");
        store.add("followLogs", l);
    }

    static String mask(String tel) {
        return tel != null && tel.length() == 11 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel;
    }

    /** 推荐记录在列表（Client）与详情（Progress）里的样子 */
    static JSONObject view(JSONObject x) {
        JSONObject o = new JSONObject(true);
        for (String k : x.keySet()) if (!k.startsWith("_")) o.put(k, x.get(k));
        String id = x.getString("Id");
        o.put("id", id);
        o.put("Cstid", id);
        o.put("areaname", x.getString("AreaName"));
        o.put("realAreaName", x.getString("AreaName"));
        o.put("roomid", x.getString("RoomId"));
        String tel = x.getString("realHandTel");
        boolean hide = "1".equals(x.getString("isHideNum"));
        o.put("HandTel", hide ? mask(tel) : tel);
        o.put("realHandTel", tel); // 隐号推介的记的就是前三后四，应用据此补全
        o.put("TjTimes", String.valueOf(store.where("recommends", y -> tel.equals(y.getString("realHandTel"))).size()));
        o.put("Amount", x.getDoubleValue("Amount"));
        o.put("CheckAmount", x.getDoubleValue("CheckAmount"));
        o.put("CommisstionCheckState", x.getIntValue("CommisstionCheckState"));
        o.put("isSelected", "0");
        o.put("isHw", "0");
        // 到访后不再预约
        o.put("IsShowYuYue", x.getString("VisitDate").isEmpty() ? "1" : "0");
        return o;
    }

    /** 列表可见的推荐：管理员看全店，经纪人看自己的 */
    static List<JSONObject> visible(StubServer.Req r) {
        JSONObject u = r.member();
        boolean admin = "1".equals(r.s("isAdmin")) || "A".equals(u.getString("Role"));
        String uid = u.getString("UserID");
        String cid = u.getString("CompanyID");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject x : store.rows("recommends"))
            if (admin ? cid.equals(x.getString("CompanyId")) : uid.equals(x.getString("QdSalerId"))) l.add(x);
        return l;
    }

    static boolean inState(JSONObject x, String rq) {
        switch (rq) {
            case "visit":
                return !x.getString("VisitDate").isEmpty();
            case "buy":
                return !x.getString("rgdate").isEmpty();
            case "sign":
                return !x.getString("qydate").isEmpty();
            default:
                return true;
        }
    }

    static JSONObject rec(String id) {
        JSONObject x = store.find("recommends", "Id", id);
        if (x == null) throw new StubServer.Fail(1001, "客户不存在");
        return x;
    }

    static void register() {
        // 推荐前查重：同一项目里已有别家在保护期内的有效推荐则不能再报
        on("CheckTel", r -> {
            String tel = r.need("CstTel", "客户手机号");
            String area = r.s("AreaId");
            JSONObject u = r.user();
            JSONObject o = new JSONObject();
            o.put("isVisit", "0");
            for (JSONObject x : store.rows("recommends")) {
                if (!area.isEmpty() && !area.equals(x.getString("AreaId"))) continue;
                String real = x.getString("realHandTel");
                // 隐号推介记的是前三后四：两边有一边隐号就按前三后四比
                boolean same = tel.contains("*") || real.contains("*") ? mask(real).equals(mask(tel)) : real.equals(tel);
                if (!same) continue;
                // 补全号码时查的是这位客户自己：已到访的要先回访（给客户发码）
                if (!x.getString("VisitDate").isEmpty()) o.put("isVisit", "1");
                if (x.getString("Id").equals(r.s("CstId"))) continue;
                if (u == null || !u.getString("UserID").equals(x.getString("QdSalerId")))
                    throw new StubServer.Fail(1001, "该客户已在" + x.getString("AreaName") + "被报备，处于保护期内");
            }
            return o;
        });
        on("TuiJie", r -> {
            JSONObject u = r.member();
            JSONObject a = store.area(r.need("AreaId", "意向楼盘"));
            if (a == null) throw new StubServer.Fail(1001, "楼盘不存在");
            String tel = r.need("CstTel", "客户手机号");
            if (!tel.matches("1\\d{10}") && !tel.matches("1\\d{2}\\*{4}\\d{4}")) throw new StubServer.Fail(1001, "手机号格式不正确");
            String name = r.need("CstName", "客户姓名");
            for (JSONObject x : store.rows("recommends"))
                if (a.getString("Areaid").equals(x.getString("AreaId")) && (x.getString("realHandTel").equals(tel) || mask(x.getString("realHandTel")).equals(tel)))
                    throw new StubServer.Fail(1001, "该客户已在" + a.getString("Areaname") + "被报备，处于保护期内");
            JSONObject x = new JSONObject(true);
            x.put("Id", store.id("C"));
            x.put("CstName", name);
            x.put("realHandTel", tel);
            x.put("isHideNum", tel.contains("*") ? "1" : "0");
            x.put("AreaId", a.getString("Areaid"));
            x.put("AreaName", a.getString("Areaname"));
            x.put("ShowAreaName", a.getString("ShowAreaName"));
            x.put("QdSalerId", u.getString("UserID"));
            x.put("qdSales", u.getString("Name"));
            x.put("sales", u.getString("Name"));
            x.put("tel", u.getString("Handtel"));
            x.put("CompanyId", u.getString("CompanyID"));
            x.put("TjrId", r.s("TjrId"));
            x.put("FaceVerifyFileId", r.s("FaceVerifyFileId"));
            x.put("headImgFileId", r.s("FaceVerifyFileId"));
            x.put("CstCardId", r.s("CstCardId"));
            x.put("TjMemo", r.s("TjMemo"));
            x.put("BaoTuanAreaName", r.s("BaoTuanAreaName"));
            x.put("Addr", r.s("Addr"));
            x.put("cststate", STATES[0]);
            x.put("createddate", Store.now());
            x.put("VisitDate", "");
            x.put("jsdate", "");
            x.put("rgdate", "");
            x.put("qydate", "");
            x.put("RoomId", "");
            x.put("isRisk", "0");
            x.put("isLeave", "0");
            x.put("IsShowYuYue", "1");
            x.put("Amount", 0.0);
            x.put("CheckAmount", 0.0);
            x.put("CommisstionCheckState", 0);
            x.put("LastConfirmDate", "");
            store.add("recommends", x);
            followLog(x.getString("Id"), "推荐", "推荐客户到" + a.getString("Areaname"), u.getString("Name"));
            // 从客户池推荐的，池里的客户记下意向楼盘
            JSONObject pool = store.find("customers", "id", r.s("CstId"));
            if (pool != null) pool.put("areaid", a.getString("Areaid"));
            JSONObject done = new JSONObject();
            done.put("customerid", x.getString("Id"));
            return done;
        });
        // 售楼处一方：推进到访/认购/签约（测试与数据准备用）
        on("AdvanceRecommend", r -> {
            JSONObject x = rec(r.need("Id", "客户"));
            String to = r.need("State", "状态");
            String now = Store.now();
            int idx = java.util.Arrays.asList(STATES).indexOf(to);
            if (idx < 0) throw new StubServer.Fail(1001, "状态不正确");
            if (idx >= 1 && x.getString("VisitDate").isEmpty()) x.put("VisitDate", now);
            if (idx >= 2 && x.getString("rgdate").isEmpty()) x.put("rgdate", now);
            if (idx >= 3 && x.getString("qydate").isEmpty()) x.put("qydate", now);
            x.put("cststate", to);
            if (r.has("RoomId")) x.put("RoomId", r.s("RoomId"));
            if (r.has("Amount")) {
                x.put("Amount", Double.parseDouble(r.s("Amount")));
                MoneyApi.commissionFor(x);
            }
            followLog(x.getString("Id"), to, "客户已" + to, "售楼处");
            ProjectApi.notify(x.getString("QdSalerId"), "客户进度", x.getString("CstName") + "已" + to);
            return view(x);
        });
        on("GetCustomerList", r -> {
            String rq = r.s("rqType");
            String kw = r.s("Keyword");
            String area = r.s("AreaId");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject x : visible(r)) {
                if (!inState(x, rq)) continue;
                if (!area.isEmpty() && !area.equals(x.getString("AreaId"))) continue;
                if (!Store.like(x.getString("CstName"), kw) && !Store.like(x.getString("realHandTel"), kw)) continue;
                l.add(view(x));
            }
            java.util.Collections.reverse(l);
            return Store.page(l, r.i("PageIndex", 1), r.i("PageSize", 20));
        });
        on("GetCustomerCount", r -> {
            List<JSONObject> l = visible(r);
            JSONObject o = new JSONObject(true);
            o.put("RecommendCount", String.valueOf(l.size()));
            o.put("Visit", String.valueOf(l.stream().filter(x -> inState(x, "visit")).count()));
            o.put("BuyCount", String.valueOf(l.stream().filter(x -> inState(x, "buy")).count()));
            o.put("SignCount", String.valueOf(l.stream().filter(x -> inState(x, "sign")).count()));
            return o;
        });
        on("GetCustomerInfo", r -> view(rec(r.need("CstId", "客户"))));
        on("GetFollowLog", r -> {
            List<JSONObject> l = store.where("followLogs", f -> r.s("CstId").equals(f.getString("CstId")));
            java.util.Collections.reverse(l);
            JSONArray out = new JSONArray();
            for (JSONObject f : l) out.add(Store.pick(f, "LogType", "Msg", "CreateBy", "CreateDate", "YuYueAdd"));
            return out;
        });
        // 补全隐藏号码：给客户发码、验码、补全
        on("SendSmsCode", r -> {
            JSONObject x = rec(r.need("CstId", "客户"));
            String tel = r.need("CstTel", "客户手机号");
            if (!tel.matches("1\\d{10}")) throw new StubServer.Fail(1001, "请输入完整的手机号");
            if (!mask(x.getString("realHandTel")).equals(mask(tel))) throw new StubServer.Fail(1001, "号码与报备号码不符");
            return AccountApi.issue(tel, r.s("CodeType"));
        });
        on("VerSmsCode", r -> {
            String tel = r.need("HandTel", "手机号");
            AccountApi.verify(tel, r.s("CodeType"), r.s("Code"));
            store.obj("codes").put("ok:" + tel, "1");
            return "";
        });
        on("CompletionTel", r -> {
            JSONObject x = rec(r.need("CstId", "客户"));
            String tel = r.need("CstTel", "客户手机号");
            // 已到访的客户要先验过客户收到的码（应用按 CheckTel 的 isVisit 决定是否发码）
            if (store.obj("codes").remove("ok:" + tel) == null && !x.getString("VisitDate").isEmpty()) throw new StubServer.Fail(1001, "请先验证客户手机号");
            x.put("realHandTel", tel);
            x.put("isHideNum", "0");
            followLog(x.getString("Id"), "补全号码", "补全了客户手机号", r.s("CreatedBy"));
            return "";
        });
        // 预约到访与到访码
        on("YuYue", r -> {
            JSONObject x = rec(r.need("CstId", "客户"));
            String date = r.need("YuYueDate", "预约时间");
            x.put("_yuyue", date);
            x.put("_qr", "VISIT-" + x.getString("Id") + "-" + date.replaceAll("\\D", ""));
            JSONObject l = new JSONObject(true);
            l.put("CstId", x.getString("Id"));
            l.put("LogType", "预约到访");
            l.put("Msg", "预约" + date + "到访");
            l.put("CreateBy", r.s("UserName"));
            l.put("CreateDate", Store.now());
            l.put("YuYueAdd", x.getString("AreaName"));
            store.add("followLogs", l);
            JSONObject o = new JSONObject();
            o.put("QrCode", x.getString("_qr"));
            return o;
        });
        on("GetYuYueCode", r -> {
            JSONObject x = rec(r.need("CstId", "客户"));
            if (x.getString("_qr") == null) throw new StubServer.Fail(1001, "该客户还没有预约到访");
            JSONObject o = new JSONObject();
            o.put("QrCode", x.getString("_qr"));
            o.put("YuYueDate", x.getString("_yuyue"));
            return o;
        });
        // 客户池
        on("AddOrUpdateCustomers", r -> {
            JSONObject u = r.needUser();
            String tel = r.need("CstHandTel", "客户手机号");
            String name = r.need("CstName", "客户姓名");
            JSONObject c;
            if ("Edit".equals(r.s("Action"))) {
                c = store.find("customers", "id", r.need("Id", "客户"));
                if (c == null) throw new StubServer.Fail(1001, "客户不存在");
            } else {
                for (JSONObject o : store.rows("customers"))
                    if (tel.equals(o.getString("csthandtel")) && u.getString("UserID").equals(o.getString("SalerId")))
                        throw new StubServer.Fail(1001, "客户池里已有该号码");
                c = new JSONObject(true);
                c.put("id", String.valueOf(store.t("customers").size() + 1));
                c.put("ReadStatus", "0");
                c.put("SalerId", u.getString("UserID"));
                c.put("CompanyId", u.getString("CompanyID"));
                store.add("customers", c);
            }
            JSONObject a = store.area(r.s("areaid"));
            c.put("cstname", name);
            c.put("csthandtel", tel);
            c.put("IdCard", r.s("IdCard"));
            c.put("remark", r.s("Remark"));
            c.put("Saler", r.s("Saler"));
            c.put("areaid", r.s("areaid"));
            c.put("areaName", a == null ? "" : a.getString("Areaname"));
            c.put("ShowAreaName", a == null ? "" : a.getString("ShowAreaName"));
            c.put("YiZhan", a == null ? "" : a.getString("YiZhan"));
            c.put("File", r.s("File"));
            c.put("FileID", r.s("FileID"));
            return "";
        });
        on("GetCustomersList", r -> {
            JSONObject u = r.needUser();
            boolean admin = "1".equals(r.s("isAdmin"));
            String kw = r.s("Keyword");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : store.rows("customers")) {
                if (admin ? !u.getString("CompanyID").equals(c.getString("CompanyId")) : !u.getString("UserID").equals(c.getString("SalerId")))
                    continue;
                if (!Store.like(c.getString("cstname"), kw) && !Store.like(c.getString("csthandtel"), kw)) continue;
                JSONObject o = new JSONObject(true);
                for (String k : c.keySet()) o.put(k, c.get(k));
                o.put("id", Integer.parseInt(c.getString("id")));
                l.add(o);
            }
            java.util.Collections.reverse(l);
            return Store.page(l, r.i("PageIndex", 1), r.i("PageSize", 20));
        });
        // 专房意向客户
        on("AddIntentCustomerList", r -> {
            JSONObject u = r.needUser();
            for (Object o : r.arr("intentionalCustomerList")) {
                JSONObject c = (JSONObject) o;
                JSONObject x = new JSONObject(true);
                x.put("IntentCstId", store.id("I"));
                x.put("UserId", u.getString("UserID"));
                x.put("Name", c.getString("Name"));
                x.put("HandTel", c.getString("HandTel"));
                x.put("CstUserId", c.getString("CstUserId") == null ? "" : c.getString("CstUserId"));
                x.put("HideCstUserId", mask(c.getString("CstUserId")));
                x.put("ZsRoomRecordId", c.getString("ZsRoomRecordId") == null ? "" : c.getString("ZsRoomRecordId"));
                x.put("CreatedDate", Store.now());
                store.add("intentCustomers", x);
            }
            return "";
        });
        on("UpdateIntentCustomer", r -> {
            JSONObject x = store.find("intentCustomers", "IntentCstId", r.need("IntentCstId", "客户"));
            if (x == null) throw new StubServer.Fail(1001, "客户不存在");
            for (String k : new String[]{"Name", "HandTel", "CstUserId"}) if (r.has(k)) x.put(k, r.s(k));
            x.put("HideCstUserId", mask(x.getString("CstUserId")));
            return "";
        });
        on("BindCustomerToZsRoom", r -> {
            String room = r.need("ZsRoomRecordId", "专房");
            for (Object id : r.arr("IntentCstIdLsit")) {
                JSONObject x = store.find("intentCustomers", "IntentCstId", String.valueOf(id));
                if (x != null) x.put("ZsRoomRecordId", room);
            }
            return "";
        });
        on("GetIntentCustomers", r -> intentList(r, r.s("zsRoomRecordId"), false));
        on("GetBindZsRoomCustomers", r -> intentList(r, r.s("RecordId"), true));
        // 访客（看过分享的人）
        on("GetUnRemindVisitorCount", r -> {
            JSONObject o = new JSONObject();
            o.put("NewVisitor", String.valueOf(visitors(r, true).size()));
            return o;
        });
        on("GetUnRemindVisitorList", r -> Store.page(visitors(r, true), r.i("PageIndex", 1), r.i("PageSize", 20)));
        on("SetVisitorRemind", r -> {
            for (Object id : r.arr("RecordList")) {
                JSONObject v = store.find("visitors", "RecordId", String.valueOf(id));
                if (v != null) v.put("IsRemind", 1);
            }
            return "";
        });
        on("GetAgentCustomersTrendsList", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject v : visitors(r, false)) {
                JSONObject o = Store.pick(v, "NickName", "Tel", "AreaName", "ViewTime", "HeadImgUrl", "AreaId");
                o.put("HideTel", mask(v.getString("Tel")));
                o.put("ViewTimes", String.valueOf(store.where("visitors", w -> v.getString("Tel").equals(w.getString("Tel"))).size()));
                // 找房天数：这位访客看过分享的不同日子；咨询次数：经纪人与这个号码的通话记录
                o.put("FindDays", String.valueOf(store.where("visitors", w -> v.getString("Tel").equals(w.getString("Tel"))).stream().map(w -> w.getString("ViewTime").substring(0, 10)).distinct().count()));
                o.put("AdviceTimes", String.valueOf(store.where("calls", c -> v.getString("Tel").equals(c.getString("PhoneNumber"))).size()));
                if (Store.like(v.getString("NickName"), r.s("KeyWord"))) l.add(o);
            }
            return Store.page(l, r.i("PageIndex", 1), r.i("PageSize", 20));
        });
        // 专车看房
        on("CheckCarService", r -> {
            JSONObject a = store.area(r.s("projectId"));
            if (a == null || !"1".equals(a.getString("SpecialCar"))) throw new StubServer.Fail(1001, "该楼盘暂未开通专车服务");
            // code 0：可约专车，应用弹出“推荐成功，去预约/不用”
            JSONObject ok = new JSONObject();
            ok.put("code", "0");
            return ok;
        });
        on("AddRoom", r -> {
            JSONObject u = r.needUser();
            JSONObject a = store.area(r.need("projectId", "楼盘"));
            if (a == null) throw new StubServer.Fail(1001, "楼盘不存在");
            JSONObject x = rec(r.need("cstId", "客户"));
            JSONObject c = new JSONObject(true);
            c.put("RecordId", r.has("recordId") ? r.s("recordId") : store.id("R"));
            c.put("Status", "0");
            c.put("StatusText", "待审核");
            c.put("Remark", "");
            c.put("ProjectId", a.getString("Areaid"));
            c.put("ProjectName", a.getString("Areaname"));
            c.put("ProjectAddress", a.getString("Address"));
            c.put("FzsAddr", a.getString("FzsAddr"));
            c.put("CstName", x.getString("CstName"));
            c.put("CstId", x.getString("Id"));
            c.put("HandTel", x.getString("realHandTel"));
            c.put("BoardingLocation", r.need("boardingLocation", "上车地点"));
            c.put("BoardingNumber", r.s("boardingNumber"));
            c.put("BoardingTime", r.need("boardingTime", "上车时间"));
            c.put("QdSales", u.getString("Name"));
            c.put("QdSalesTel", u.getString("Handtel"));
            c.put("CompanyName", u.getString("CompanyName"));
            c.put("CreateBy", u.getString("UserID"));
            c.put("CreateTime", Store.now());
            c.put("Approver", "");
            c.put("ApproveTime", "");
            c.put("StoreMaintainer", "");
            c.put("StoreMaintainerTel", "");
            c.put("_company", u.getString("CompanyID"));
            store.t("carRooms").removeIf(o -> c.getString("RecordId").equals(((JSONObject) o).getString("RecordId")));
            store.add("carRooms", c);
            return "";
        });
        on("SetRoomStatus", r -> {
            for (String id : r.need("recordIds", "记录").split(",")) {
                JSONObject c = store.find("carRooms", "RecordId", id);
                if (c == null) continue;
                c.put("Status", r.s("status"));
                c.put("StatusText", "1".equals(r.s("status")) ? "已通过" : "2".equals(r.s("status")) ? "已驳回" : "3".equals(r.s("status")) ? "已取消" : "待审核");
                c.put("Remark", r.s("remark"));
                c.put("ApproveTime", Store.now());
            }
            return "";
        });
        on("GetSpecialCarRoom", r -> {
            if (r.has("recordId")) {
                JSONObject c = store.find("carRooms", "RecordId", r.s("recordId"));
                if (c == null) throw new StubServer.Fail(1001, "记录不存在");
                return c;
            }
            boolean admin = "1".equals(r.s("isAdmin"));
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : store.rows("carRooms")) {
                if (admin ? !r.s("companyId").equals(c.getString("_company")) : !r.s("userid").equals(c.getString("CreateBy"))) continue;
                if (r.has("status") && !r.s("status").equals(c.getString("Status"))) continue;
                if (r.has("handtel") && !Store.like(c.getString("HandTel"), r.s("handtel")) && !Store.like(c.getString("CstName"), r.s("handtel"))) continue;
                l.add(c);
            }
            java.util.Collections.reverse(l);
            return Store.page(l, r.i("pageIndex", 1), r.i("pageSize", 20));
        });
    }

    private static Object intentList(StubServer.Req r, String room, boolean boundOnly) {
        String uid = r.s("userId");
        String kw = r.s("searchWord");
        JSONObject a = store.area(r.s("areaId"));
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject x : store.rows("intentCustomers")) {
            if (!uid.isEmpty() && !uid.equals(x.getString("UserId"))) continue;
            boolean bound = !room.isEmpty() && room.equals(x.getString("ZsRoomRecordId"));
            if (boundOnly && !bound) continue;
            if (!Store.like(x.getString("Name"), kw) && !Store.like(x.getString("HandTel"), kw)) continue;
            JSONObject o = Store.pick(x, "UserId", "Name", "CstUserId", "HandTel", "IntentCstId", "HideCstUserId", "CreatedDate");
            o.put("IsBind", bound ? "1" : "0");
            o.put("realHandTel", x.getString("HandTel"));
            o.put("HideNumws", mask(x.getString("HandTel")));
            o.put("realAreaName", a == null ? "" : a.getString("Areaname"));
            l.add(o);
        }
        return boundOnly ? l : Store.page(l, r.i("pageIndex", 1), r.i("pageSize", 20));
    }

    private static List<JSONObject> visitors(StubServer.Req r, boolean unremindedOnly) {
        String uid = r.s("UserId");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject v : store.rows("visitors")) {
            if (!uid.isEmpty() && v.getString("ShareUserId") != null && !uid.equals(v.getString("ShareUserId"))) continue;
            if (unremindedOnly && v.getIntValue("IsRemind") == 1) continue;
            l.add(v);
        }
        return l;
    }
}
