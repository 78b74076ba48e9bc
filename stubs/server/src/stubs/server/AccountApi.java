/*
 * Account and store-membership calls are answered from the shared store. The WeChat open-platform
 * calls access_token and userinfo are also served here from the stored weChat record, so no
 * request reaches WeChat.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import static stubs.server.StubServer.on;
import static stubs.server.StubServer.store;

/**
 * 服务端替身的一部分：账号（登录、验证码、注册、实名、改密、设备绑定、微信绑定、协议记录）与门店成员（认证、加入、审核、移出）。
 * 短信不真发：验证码记在内存里，同时作为应答的 package 返回给调用方，测试可直接读到。
 */
final class AccountApi {

    private static final Random RND = new Random();

    private AccountApi() {
    }

    /** 发验证码：按手机号与用途记下，返回验证码本身 */
    static String issue(String tel, String use) {
        if (!tel.matches("1\\d{10}")) throw new StubServer.Fail(1001, "手机号格式不正确");
        // 短信验证码六位，与应用的验证码输入框（满六位才提交）一致
        String code = String.format("%06d", RND.nextInt(1000000));
        JSONObject c = store.obj("codes");
        c.put(use + ":" + tel, code);
        store.obj("lastCodes").put(tel, code);
        return code;
    }

    /** 校验并用掉验证码 */
    static void verify(String tel, String use, String code) {
        JSONObject c = store.obj("codes");
        String k = use + ":" + tel;
        if (code.isEmpty() || !code.equals(c.getString(k))) throw new StubServer.Fail(1002, "验证码错误");
        c.remove(k);
    }

    static boolean codeOk(String tel, String use, String code) {
        return !code.isEmpty() && code.equals(store.obj("codes").getString(use + ":" + tel));
    }

    static JSONObject newAccount(String tel, boolean fx) {
        JSONObject a = new JSONObject(true);
        a.put("UserID", store.id("U"));
        a.put("ID", a.getString("UserID"));
        a.put("Name", "");
        a.put("Handtel", tel);
        a.put("IDCardNo", "");
        a.put("CompanyID", "");
        a.put("CompanyName", "");
        a.put("CompanyTel", "");
        a.put("Role", "C");
        a.put("JoinStatus", "0");
        a.put("ApproveStatus", "0");
        a.put("CurStep", "1");
        a.put("HeadImage", "");
        a.put("CreditLevel", "1");
        a.put("CreditLevelValue", "1");
        a.put("CreditPoints", "0");
        a.put("IsViewCommission", "1");
        a.put("IsNewDevice", "0");
        a.put("isTwo", "0");
        a.put("isShowPub", "1");
        a.put("Unionid", "");
        a.put("Openid", "");
        a.put("WeixinId", "");
        a.put("Password", "");
        a.put("_fx", fx);
        return store.add("accounts", a);
    }

    /** 微信开放接口的出错应答 */
    private static JSONObject wxError(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("errcode", code);
        o.put("errmsg", msg);
        return o;
    }

    /** 登录成功：记下设备，会话重新有效 */
    static JSONObject signIn(JSONObject a, StubServer.Req r) {
        String dev = r.device();
        a.put("IsNewDevice", a.containsKey("_device") && !dev.equals(a.getString("_device")) ? "1" : "0");
        if (!dev.isEmpty()) a.put("_device", dev);
        a.put("_expired", false);
        a.put("_fails", 0);
        if (r.has("Unionid")) a.put("Unionid", r.s("Unionid"));
        if (r.has("Openid")) a.put("Openid", r.s("Openid"));
        return Store.userView(a);
    }

    static void register() {
        // 登录：密码、图形码（连错 3 次后）、新设备短信、停用账号
        on("Login", r -> {
            String id = r.need("UserId", "账号");
            JSONObject a = store.account(id);
            if (a == null) throw new StubServer.Fail(1001, "账号不存在");
            if (a.getBooleanValue("_disabled")) throw new StubServer.Fail(1003, "该账号已被停用，请联系门店管理员");
            // 连错 3 次后先要图形码（按设备号发的那张），再验密码
            if (a.getIntValue("_fails") >= 3) {
                String want = store.obj("captcha").getString(r.s("DeviceUnique"));
                if (want == null) want = store.obj("captcha").getString(r.device());
                if (!r.s("VerificationCode").equalsIgnoreCase(want == null ? "" : want))
                    throw new StubServer.Fail(10010, "请输入正确的图形验证码");
            }
            if (!r.s("Password").equals(a.getString("Password"))) {
                a.put("_fails", a.getIntValue("_fails") + 1);
                throw new StubServer.Fail(1001, "账号或密码错误");
            }
            String dev = r.device().replaceAll("(tmh|WDTM)$", "");
            String known = a.getString("_device");
            if (known != null && !dev.isEmpty() && !known.replaceAll("(tmh|WDTM)$", "").equals(dev)) {
                if (!r.has("SMSCode")) throw new StubServer.Fail(10013, "当前设备为新设备，请验证手机号", a.getString("Handtel"));
                verify(a.getString("Handtel"), "device", r.s("SMSCode"));
            }
            return signIn(a, r);
        });
        // 新设备短信
        on("SendCode", r -> {
            JSONObject a = store.account(r.s("UserId", "HandTel"));
            String tel = a != null ? a.getString("Handtel") : r.s("HandTel");
            return issue(tel, "device");
        });
        // 图形验证码：PNG 的 Base64
        on("GeneratorCode", r -> {
            int len = Math.max(1, r.i("Length", 4));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < len; i++) sb.append((char) ('A' + RND.nextInt(26)));
            store.obj("captcha").put(r.s("IMEI"), sb.toString());
            return png(sb.toString());
        });
        // 分销账号短信登录
        on("SendSimpleCode", r -> issue(r.need("handTel", "手机号"), r.s("codeType").isEmpty() ? "Login" : r.s("codeType")));
        // 应用把 SmsLogin 的 1002 当作未注册、转去注册，所以这里错码回 1001
        on("SmsLogin", r -> {
            String tel = r.need("tel", "手机号");
            if (!codeOk(tel, "Login", r.s("code"))) throw new StubServer.Fail(1001, "验证码错误");
            JSONObject a = store.account(tel);
            if (a == null) throw new StubServer.Fail(1002, "该手机号未注册");
            verify(tel, "Login", r.s("code"));
            return signIn(a, r);
        });
        // 微地账号：注册/登录短信、校验、按手机号登录或新建
        on("RegistSendcode", r -> issue(r.need("HandTel", "手机号"), "regist"));
        on("GetRegistCode", r -> {
            String code = store.obj("codes").getString("regist:" + r.s("Tel"));
            return code == null ? "" : code;
        });
        on("CheckRegistCcode", r -> {
            if (!codeOk(r.s("Tel"), "regist", r.s("Code"))) throw new StubServer.Fail(1002, "验证码错误");
            return "";
        });
        on("HandTelCheck", r -> {
            String tel = r.need("Tel", "手机号");
            verify(tel, "regist", r.s("Code"));
            JSONObject a = store.account(tel);
            if (a == null) a = newAccount(tel, false);
            return signIn(a, r);
        });
        // 注册：分销表单（tel、cstName、cardID、companyID）与 RegisterModel/RegisterWDModel 体（Tel、CstName、CardId、CompanyID、Password；
        // 微地另带 CompanyName 等，连门店一并建立，注册人为管理员）。名字不分大小写，两种写法同一套取法
        on("Regist", r -> {
            String tel = r.need("Tel", "手机号");
            if (!tel.matches("1\\d{10}")) throw new StubServer.Fail(1001, "手机号格式不正确");
            if (store.account(tel) != null) throw new StubServer.Fail(1001, "该手机号已注册");
            if (r.has("Code")) verify(tel, "regist", r.s("Code"));
            String name = r.need("CstName", "姓名");
            String idNo = r.s("CardId");
            if (!idNo.isEmpty() && !idNo.matches("\\d{17}[\\dXx]")) throw new StubServer.Fail(1001, "身份证号格式不正确");
            if (!idNo.isEmpty() && store.account(idNo) != null) throw new StubServer.Fail(1001, "该身份证号已注册");
            String cid = r.s("CompanyID");
            boolean newCompany = r.has("CompanyName") && store.company(cid) == null;
            if (!newCompany && !cid.isEmpty() && store.company(cid) == null) throw new StubServer.Fail(1001, "门店不存在");
            JSONObject a = newAccount(tel, r.fx());
            a.put("Name", name);
            a.put("IDCardNo", idNo);
            a.put("Password", r.s("Password"));
            a.put("Unionid", r.s("Unionid"));
            a.put("Openid", r.s("Openid"));
            if (newCompany) {
                JSONObject c = new JSONObject(true);
                c.put("CompanyID", cid.isEmpty() ? store.id("CO") : cid);
                c.put("CompanyId", c.getString("CompanyID"));
                c.put("CompanyName", r.s("CompanyName"));
                c.put("BusinessScope", r.s("BusinessScope"));
                c.put("CompanyAddress", r.s("Address"));
                c.put("CompanyProvince", r.s("Province"));
                c.put("CompanyCity", r.s("City"));
                c.put("RecommendTel", r.s("RecommendTel"));
                c.put("CompanyTel", tel);
                c.put("ApproveStatus", "0");
                c.put("IsViewCommission", "1");
                c.put("Status", -1);
                c.put("_owner", a.getString("UserID"));
                store.add("companies", c);
                join(a, c.getString("CompanyID"), "A", "2");
            } else if (!cid.isEmpty()) {
                join(a, cid, "C", "1");
            }
            a.put("CurStep", "3");
            return signIn(a, r);
        });
        // 找回密码
        on("GetAgent", r -> {
            JSONObject a = store.account(r.need("UserId", "账号"));
            if (a == null) throw new StubServer.Fail(1001, "账号不存在");
            if (r.has("LicenseNo") && !r.s("LicenseNo").equals(a.getString("CompanyID")))
                throw new StubServer.Fail(1001, "账号与公司不符");
            JSONObject o = new JSONObject(true);
            String tel = a.getString("Handtel");
            o.put("HandTel", tel);
            o.put("HiddenTel", tel.length() == 11 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel);
            return o;
        });
        on("SendFindPswCode", r -> issue(r.need("HandTel", "手机号"), "findpsw"));
        on("ResetPswByCode", r -> {
            String tel = r.need("HandTel", "手机号");
            verify(tel, "findpsw", r.s("Code"));
            JSONObject a = store.account(tel);
            if (a == null) throw new StubServer.Fail(1001, "账号不存在");
            a.put("Password", r.need("Psw", "新密码"));
            a.put("_expired", true);
            a.put("_fails", 0);
            return "";
        });
        on("UpdatePwd", r -> {
            JSONObject a = r.needUser();
            if (!r.s("OldPwd").equals(a.getString("Password")) && !a.getString("Password").isEmpty())
                throw new StubServer.Fail(1001, "原密码错误");
            a.put("Password", r.need("Pwd", "新密码"));
            JSONObject o = new JSONObject();
            o.put("AccessToken", store.id("T"));
            return o;
        });
        // 资料与实名
        on("UpdateInfo", r -> {
            // 分销账号以身份证号为账号：包内 UserId 是新填的身份证号
            String old = r.outer.getString("UserId");
            JSONObject a = old == null ? null : store.account(old);
            if (a == null) a = r.user();
            if (a == null) throw new StubServer.Fail(101, "登录已过期，请重新登录");
            String idNo = r.s("UserId");
            if (!idNo.matches("\\d{17}[\\dXx]")) throw new StubServer.Fail(1001, "身份证号格式不正确");
            a.put("IDCardNo", idNo);
            a.put("Name", r.need("UserName", "姓名"));
            return Store.userView(a);
        });
        on("ReaLNameCofirm", r -> realName(r.needUser(), r));
        on("UserInfoComfirm", r -> realName(r.needUser(), r));
        on("CompleteComfirm", r -> realName(r.user() != null ? r.user() : store.account(r.s("Tel", "HandTel")), r));
        on("GetPrevRegistMsg", r -> {
            JSONObject a = store.account(r.need("Tel", "手机号"));
            JSONObject o = new JSONObject(true);
            o.put("UserID", a == null ? "" : a.getString("UserID"));
            o.put("Name", a == null ? "" : a.getString("Name"));
            o.put("IDCardNo", a == null ? "" : a.getString("IDCardNo"));
            o.put("CompanyID", r.s("CompanyID"));
            return o;
        });
        on("VetifyIdentityAndHandTel", r -> {
            JSONObject a = r.needUser();
            a.put("_idPhotoA", r.need("IdPhotoA", "身份证正面"));
            a.put("_idPhotoB", r.need("IdPhotoB", "身份证反面"));
            a.put("_certified", true);
            a.put("_signed", true); // 电子签约：提现前要签的协议
            return "";
        });
        on("CheckIsCompleteSign", r -> {
            JSONObject a = r.needUser();
            JSONObject o = new JSONObject(true);
            o.put("IsWXSign", a.getBooleanValue("_signed"));
            o.put("IsBankSign", !store.where("bankCards", c -> a.getString("UserID").equals(c.getString("UserId"))).isEmpty());
            o.put("IsBindCard", o.getBooleanValue("IsBankSign"));
            o.put("IsCertification", a.getBooleanValue("_certified") || !a.getString("IDCardNo").isEmpty());
            return o;
        });
        on("GetFaceVerifyCount", r -> {
            JSONObject a = r.user();
            JSONObject o = new JSONObject();
            o.put("count", a == null ? 0 : store.where("recommends", c -> a.getString("UserID").equals(c.getString("QdSalerId"))
                    && !c.getString("FaceVerifyFileId").isEmpty()).size());
            return o.toJSONString();
        });
        on("UploadUserHeadImg", r -> {
            JSONObject a = r.needUser();
            a.put("HeadImage", r.s("HeadImage"));
            return "";
        });
        // 微信
        on("BindWeiXin", r -> {
            JSONObject a = r.needUser();
            for (JSONObject o : store.rows("accounts"))
                if (o != a && r.s("Unionid").equals(o.getString("Unionid"))) throw new StubServer.Fail(1001, "该微信已绑定其他账号");
            a.put("Unionid", r.need("Unionid", "微信"));
            a.put("Openid", r.s("Openid"));
            a.put("WeixinId", r.s("Name"));
            return Store.userView(a);
        });
        // 微信登录：绑着这个 Unionid 的账号照 Login 登录；没有账号绑它时 package 为空，应用请用户去绑定
        on("wxLogin", r -> {
            JSONObject a = store.find("accounts", "Unionid", r.s("Unionid"));
            if (a == null) return "";
            if (a.getBooleanValue("_disabled")) throw new StubServer.Fail(1003, "该账号已被停用，请联系门店管理员");
            return signIn(a, r);
        });
        // 微信开放接口（WXEntryActivity 按系统属性 wx.host 找来）：授权码换 access_token 与 openid（每个码只换一次），
        // 凭换得的 access_token 取资料。本机微信登着的是数据里的 weChat
        StubServer.raw("access_token", r -> {
            JSONObject me = store.obj("weChat");
            String code = r.s("code");
            if (code.isEmpty() || store.obj("wxCodes").containsKey(code)) return wxError(40029, "invalid code");
            store.obj("wxCodes").put(code, Store.now());
            String token = store.id("WXT");
            store.obj("wxTokens").put(token, me.getString("openid"));
            JSONObject o = Store.pick(me, "openid", "unionid");
            o.put("access_token", token);
            // expires_in is reported as 7200 seconds, as WeChat does. The token kept in wxTokens
            // is never aged out, though, so userinfo goes on accepting it after that time.
            o.put("expires_in", 7200);
            o.put("refresh_token", store.id("WXR"));
            o.put("scope", "snsapi_userinfo");
            return o;
        });
        StubServer.raw("userinfo", r -> {
            JSONObject me = store.obj("weChat");
            if (!r.s("openid").equals(store.obj("wxTokens").getString(r.s("access_token"))))
                return wxError(40001, "invalid credential, access_token is invalid or not latest");
            // WeChat's userinfo reply also carries a privilege array, which is not among the
            // fields picked here.
            return Store.pick(me, "openid", "nickname", "sex", "province", "city", "country", "headimgurl", "unionid");
        });
        on("QuitWx", r -> {
            JSONObject a = r.needUser();
            a.put("Unionid", "");
            a.put("Openid", "");
            a.put("WeixinId", "");
            return "";
        });
        on("GetWxInfoByUnionId", r -> {
            JSONArray l = new JSONArray();
            for (JSONObject a : store.rows("accounts"))
                if (!r.s("Unionid").isEmpty() && r.s("Unionid").equals(a.getString("Unionid"))) {
                    JSONObject o = new JSONObject(true);
                    o.put("OpenId", a.getString("Openid"));
                    o.put("Name", a.getString("WeixinId").isEmpty() ? a.getString("Name") : a.getString("WeixinId"));
                    l.add(o);
                }
            return l;
        });
        // 隐私协议
        on("ProtocolUserRecord", r -> {
            String who = r.s("userId");
            for (Object c : r.arr("protocolCodeList")) store.obj("protocolRecords").put(who + ":" + c, Store.now());
            return "";
        });
        on("ProtocolListUserUnRead", r -> {
            String who = r.s("userId");
            JSONArray l = new JSONArray();
            for (Object c : r.arr("protocolCodeList"))
                if (!store.obj("protocolRecords").containsKey(who + ":" + c)) {
                    JSONObject p = store.find("protocols", "ProtocolCode", String.valueOf(c));
                    l.add(p != null ? p : Store.pick(new JSONObject(), "ProtocolCode"));
                }
            return l.isEmpty() ? "" : l;
        });
        // 门店
        on("CompanyComfirm", r -> {
            JSONObject a = r.needUser();
            String id = r.need("CompanyID", "营业执照号");
            JSONObject c = store.company(id);
            if (c != null && !a.getString("UserID").equals(c.getString("_owner"))) {
                // 已认证的门店：页面上是“申请加入”，记为入店申请，待店长审核
                join(a, id, "C", "1");
                ProjectApi.notify(c.getString("_owner"), "入店申请", a.getString("Name") + "申请加入门店", "2");
                return Store.userView(a);
            }
            if (c == null) c = store.add("companies", new JSONObject(true));
            c.put("CompanyID", id);
            c.put("CompanyId", id);
            c.put("CompanyName", r.need("CompanyName", "门店名称"));
            c.put("CompanyAddress", r.s("CompanyAddress"));
            c.put("CompanyProvince", r.s("CompanyProvince"));
            c.put("CompanyCity", r.s("CompanyCity"));
            c.put("CompanyArea", r.s("district"));
            c.put("CompanyTel", r.s("Tel"));
            c.put("BusinessScope", r.s("BusinessScope"));
            c.put("LicensePic", r.s("LicensePic"));
            c.put("LicensePicType", r.s("LicensePicType"));
            c.put("RecommendTel", r.s("RecommendTel"));
            c.put("MapID", r.s("MapID"));
            c.put("MapAddress", r.s("MapAddress"));
            c.put("Longitude", r.s("Longitude"));
            c.put("Latitude", r.s("Latitude"));
            c.put("ApproveStatus", "0");
            c.put("Status", -1); // 签约状态：-1 未提交签约资料，0 待终审，1 终审通过
            c.put("IsViewCommission", "1");
            c.put("_owner", a.getString("UserID"));
            join(a, id, "A", "2");
            a.put("CurStep", "3");
            return Store.userView(a);
        });
        // 平台一方审核门店（测试与数据准备用）：Pass 为 1 通过，2 不通过
        on("ApproveCompany", r -> {
            JSONObject c = store.company(r.need("CompanyID", "门店"));
            if (c == null) throw new StubServer.Fail(1001, "门店不存在");
            String st = "2".equals(r.s("Pass")) ? "2" : "1";
            c.put("ApproveStatus", st);
            // 一并审已提交的线上协议（FirstStatus 0）与签约资料（Status 0）：通过为 1，不通过退回 -1
            if ("0".equals(c.getString("FirstStatus"))) c.put("FirstStatus", "1".equals(st) ? "1" : "-1");
            if ("0".equals(c.getString("Status"))) c.put("Status", "1".equals(st) ? 1 : -1);
            for (JSONObject a : store.rows("accounts"))
                if (c.getString("CompanyID").equals(a.getString("CompanyID"))) a.put("ApproveStatus", st);
            return "";
        });
        on("ApplyCompanyInfo", r -> {
            JSONObject a = r.user();
            return a == null ? "" : Store.userView(a);
        });
        on("GetCompanyList", r -> {
            String kw = r.s("Keyword", "keyword", "a");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : store.rows("companies"))
                if (Store.like(c.getString("CompanyName"), kw) || Store.like(c.getString("CompanyID"), kw)) {
                    JSONObject o = Store.pick(c, "CompanyId=CompanyID", "CompanyID", "CompanyName", "CompanyArea", "CompanyAddress", "IsViewCommission", "CompanyStatus=ApproveStatus");
                    JSONObject owner = store.account(c.getString("_owner") == null ? "" : c.getString("_owner"));
                    o.put("Name", owner == null ? "" : owner.getString("Name"));
                    o.put("IsViewCommission", "1".equals(c.getString("IsViewCommission")));
                    l.add(o);
                }
            return Store.page(l, r.i("PageIndex", 1), r.i("PageSize", 20));
        });
        on("GetCompanyInfo", r -> {
            JSONObject c = store.company(r.need("CompanyID", "公司"));
            if (c == null) throw new StubServer.Fail(1001, "门店不存在");
            JSONObject o = new JSONObject(true);
            for (String k : c.keySet()) if (!k.startsWith("_")) o.put(k, c.get(k));
            o.put("CompanyId", c.getString("CompanyID"));
            o.putIfAbsent("FirstStatus", "-1"); // 协议补充：-1 未提交，0 已提交待审，1 已审
            // Signing 读的名字
            o.put("Province", c.getString("CompanyProvince"));
            o.put("City", c.getString("CompanyCity"));
            o.put("District", c.getString("CompanyArea"));
            o.put("Address", c.getString("CompanyAddress"));
            o.put("CompanyRecommendTel", c.getString("RecommendTel"));
            JSONObject owner = store.account(c.getString("_owner") == null ? "" : c.getString("_owner"));
            o.put("LegalMan", owner == null ? "" : owner.getString("Name"));
            // 提现人（BindBankCardActivity 选）：门店没有上级连锁，连锁经理与分店经理都是店主
            for (String m : new String[]{"LM", "PM"}) {
                o.put(m + "Name", owner == null ? "" : owner.getString("Name"));
                o.put(m + "UserId", owner == null ? "" : owner.getString("UserID"));
            }
            o.put("MemberCount", store.where("accounts", x -> c.getString("CompanyID").equals(x.getString("CompanyID")) && "2".equals(x.getString("JoinStatus"))).size());
            // 门店收款账户（AddOrUpdateReceivables 存的，否则签约时填的），SubmitComInfoActivity 读；未填为空
            JSONObject acc = store.find("receivables", "CompanyId", c.getString("CompanyID"));
            for (String k : new String[]{"AccountNumber", "AccountName", "DepositBank"})
                o.put(k, acc != null ? acc.getString(k) : o.getString(k) == null ? "" : o.getString(k));
            return o;
        });
        on("CompleteData", r -> {
            JSONObject c = store.company(r.s("CompanyId", "CompanyID"));
            if (c == null) throw new StubServer.Fail(1001, "门店不存在");
            // 签约资料；SubmitType 0 提交后待终审，-1 只保存
            for (String k : new String[]{"CooperContractPic", "CooperContractPicType", "LicensePic", "LicensePicType", "BillType", "AccountNumber", "AccountName", "DepositBank"})
                c.put(k, r.s(k));
            if ("0".equals(r.s("SubmitType"))) c.put("Status", 0);
            return "";
        });
        on("EditPromiseAndLegalManMsg", r -> {
            JSONObject c = store.company(r.s("CompanyId", "CompanyID"));
            if (c == null) throw new StubServer.Fail(1001, "门店不存在");
            for (String k : r.p.keySet()) c.put(k, r.p.get(k));
            if ("submit".equals(r.s("Mode"))) c.put("FirstStatus", "0");
            JSONObject o = new JSONObject();
            o.put("FirstStatus", c.getString("FirstStatus") == null ? "-1" : c.getString("FirstStatus"));
            return o;
        });
        on("ApplyJoinCompany", r -> {
            JSONObject c = store.company(r.need("CompanyId", "门店"));
            if (c == null) throw new StubServer.Fail(1001, "门店不存在");
            JSONObject a = store.account(r.need("HandTel", "手机号"));
            if (a == null) a = newAccount(r.s("HandTel"), r.fx());
            if ("2".equals(a.getString("JoinStatus"))) throw new StubServer.Fail(1001, "已加入门店");
            if (r.has("UserName")) a.put("Name", r.s("UserName"));
            a.put("CardPic", r.s("CardPic"));
            join(a, c.getString("CompanyID"), "C", "1");
            if (c.getString("_owner") != null)
                ProjectApi.notify(c.getString("_owner"), "入店申请", a.getString("Name") + "申请加入门店", "2");
            return Store.userView(a);
        });
        // 成员状态 JoinStatus：0 未加入，1 已申请待审核，2 已加入；Role：A 管理员，B 经纪人，C 未入店
        on("CancleJoinCompany", r -> member(r, "0", "C"));
        on("RejectJoinCompany", r -> member(r, "0", "C"));
        on("PassJoinCompany", r -> member(r, "2", "B"));
        on("GetFxList", r -> {
            String cid = r.s("LicenseNo");
            String kw = r.s("Keyword");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject a : store.rows("accounts"))
                if (cid.equals(a.getString("CompanyID")) && !"0".equals(a.getString("JoinStatus"))
                        && (Store.like(a.getString("Name"), kw) || Store.like(a.getString("Handtel"), kw))) {
                    JSONObject o = Store.pick(a, "Id=UserID", "Name", "IDCardNo", "Role", "UserId=UserID", "CardPic", "JoinStatus", "HandTel=Handtel");
                    o.put("JoinStatus", "1".equals(a.getString("JoinStatus")) ? "门店审核中" : "已审核"); // 应用按这两个字样判断能否审核
                    o.put("isSelected", "0");
                    l.add(o);
                }
            return Store.page(l, r.i("PageIndex", 1), r.i("PageSize", 10));
        });
        on("ResetPwd", r -> {
            for (String id : r.s("StrId").split(",")) {
                JSONObject a = store.account(id);
                if (a != null) {
                    String tel = a.getString("Handtel");
                    a.put("Password", tel.length() >= 6 ? tel.substring(tel.length() - 6) : tel);
                    a.put("_expired", true);
                }
            }
            return "";
        });
        // 移出门店并拉黑 / 只移出
        on("RemoveFx", r -> leave(r, false));
        on("AddBackList", r -> leave(r, true));
        on("LeaveFx", r -> {
            JSONObject a = r.needUser();
            a.put("CompanyID", "");
            a.put("CompanyName", "");
            a.put("JoinStatus", "0");
            a.put("Role", "C");
            return "";
        });
        on("QuitFx", r -> {
            JSONObject a = r.needUser();
            a.put("_disabled", true);
            a.put("_expired", true);
            return "";
        });
        on("GetBackList", r -> {
            String kw = r.s("Keyword");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject b : store.rows("backList"))
                if (r.s("LicenseNo").equals(b.getString("_company")) && Store.like(b.getString("Name"), kw))
                    l.add(Store.pick(b, "Id", "Name", "userid", "IDCardNo", "CreateBy", "CreateDate", "isSelected"));
            return Store.page(l, r.i("PageIndex", 1), r.i("PageSize", 20));
        });
        on("RemoveBackList", r -> {
            for (String id : r.s("StrId").split(",")) store.t("backList").removeIf(b -> id.equals(((JSONObject) b).getString("Id")));
            return "";
        });
        on("SetIsViewCommission", r -> {
            JSONObject c = store.company(r.need("CompanyId", "门店"));
            if (c == null) throw new StubServer.Fail(1001, "门店不存在");
            c.put("IsViewCommission", Boolean.parseBoolean(r.s("IsView")) ? "1" : "0");
            for (JSONObject a : store.rows("accounts"))
                if (c.getString("CompanyID").equals(a.getString("CompanyID"))) a.put("IsViewCommission", c.getString("IsViewCommission"));
            return "";
        });
        on("AddCreditEventRecord", r -> {
            JSONObject e = Store.pick(r.p, "EventType", "CompanyId", "UserId", "EventTimes", "IsCumulative");
            e.put("CreateDate", Store.now());
            store.add("creditEvents", e);
            JSONObject a = r.user();
            if (a != null) a.put("CreditPoints", String.valueOf(a.getIntValue("CreditPoints") + Math.max(1, r.i("EventTimes", 1))));
            return "";
        });
        on("GetRecommendMsgByTel", r -> {
            // 推荐人是楼盘的置业顾问：回他的姓名与所属楼盘
            String tel = r.need("RecommendTel", "推荐人手机号");
            for (JSONObject p : store.rows("areas")) {
                JSONObject b = p.getJSONObject("Broker");
                if (b != null && tel.equals(b.getString("Phone"))) {
                    JSONObject o = new JSONObject(true);
                    o.put("AreaId", p.getString("Areaid"));
                    o.put("AreaName", p.getString("Areaname"));
                    o.put("UserName", b.getString("Name"));
                    return o;
                }
            }
            throw new StubServer.Fail(1001, "推荐人不存在");
        });
    }

    static void join(JSONObject a, String companyId, String role, String status) {
        JSONObject c = store.company(companyId);
        if (c == null) {
            if (companyId.isEmpty()) return;
            throw new StubServer.Fail(1001, "门店不存在");
        }
        for (JSONObject b : store.rows("backList"))
            if (companyId.equals(b.getString("_company")) && a.getString("UserID").equals(b.getString("userid")))
                throw new StubServer.Fail(1001, "已被该门店拉入黑名单");
        a.put("CompanyID", companyId);
        a.put("CompanyName", c.getString("CompanyName"));
        a.put("CompanyTel", c.getString("CompanyTel"));
        a.put("Role", role);
        a.put("JoinStatus", status);
        a.remove("_removed");
        a.put("ApproveStatus", c.getString("ApproveStatus"));
        a.put("IsViewCommission", c.getString("IsViewCommission"));
    }

    private static Object member(StubServer.Req r, String status, String role) {
        String cid = r.need("CompanyId", "门店");
        for (String tel : r.need("HandTel", "手机号").split(",")) {
            JSONObject a = store.account(tel);
            if (a == null || !cid.equals(a.getString("CompanyID"))) continue;
            a.put("JoinStatus", status);
            a.put("Role", role);
            if ("0".equals(status)) {
                a.put("CompanyID", "");
                a.put("CompanyName", "");
            }
            ProjectApi.notify(a.getString("UserID"), "入店审核", "2".equals(status) ? "已加入门店" : "入店申请已撤销或未通过");
        }
        return "";
    }

    private static Object leave(StubServer.Req r, boolean black) {
        JSONObject admin = r.needUser();
        for (String id : r.s("StrId").split(",")) {
            JSONObject a = store.account(id);
            if (a == null || !admin.getString("CompanyID").equals(a.getString("CompanyID"))) continue;
            if (black) {
                JSONObject b = new JSONObject(true);
                b.put("Id", store.id("B"));
                b.put("Name", a.getString("Name"));
                b.put("userid", a.getString("UserID"));
                b.put("IDCardNo", a.getString("IDCardNo"));
                b.put("CreateBy", admin.getString("Name"));
                b.put("CreateDate", Store.now());
                b.put("isSelected", "0");
                b.put("_company", admin.getString("CompanyID"));
                store.add("backList", b);
            }
            a.put("JoinStatus", "0");
            a.put("Role", "C");
            a.put("CompanyID", "");
            a.put("CompanyName", "");
            a.put("_removed", true);
        }
        return "";
    }

    private static Object realName(JSONObject a, StubServer.Req r) {
        if (a == null) throw new StubServer.Fail(101, "登录已过期，请重新登录");
        a.put("Name", r.need("CstName", "姓名"));
        String idNo = r.s("IdCardNo", "IDCardNo", "CardId");
        if (!idNo.isEmpty()) {
            if (!idNo.matches("\\d{17}[\\dXx]")) throw new StubServer.Fail(1001, "身份证号格式不正确");
            a.put("IDCardNo", idNo);
        }
        if (r.has("CompanyID") && !"2".equals(a.getString("JoinStatus"))) join(a, r.s("CompanyID"), "C", "1");
        a.put("CurStep", "3");
        return Store.userView(a);
    }

    private static String png(String text) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.BLACK);
        g.drawString(text, 20, 25);
        g.dispose();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", bo);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(bo.toByteArray());
    }
}
