/*
 * Imitates the server's commission, wallet, bank-card, receivable-account and express endpoints on
 * in-memory store tables, registered through StubServer.on. commissionFor creates or refreshes a
 * commission row, and the handlers then move it on: confirming sets CommissionState 2 and
 * uploading the invoice sets 3. PayCommission, which also does the developer's side, either
 * rejects back to 2 with CurState 7 or pays out at 4. Keys starting with an underscore, such as
 * _saler, are kept internal, and comView drops them. Wallet rows hold signed amounts; balance adds
 * up every row that is not rejected, and a withdrawal adds a negative row under review.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.StubServer.on;
import static stubs.server.StubServer.store;

/**
 * 服务端替身的一部分：佣金（生成、核对、申诉、确认收款信息、上传发票、结佣）、钱包与提现、银行卡、收款账户、快递。
 * 佣金状态 CommissionState：1 待核对，2 待确认（CurState 7 为被驳回），3 待结佣，4 已结佣；
 * CurState：1 待确认，2 已确认，3 申诉中，7 已驳回。结佣由开发商一方完成：PayCommission 替它完成（测试用）。
 */
final class MoneyApi {

    private MoneyApi() {
    }

    /** 客户签约并定了佣金时生成一笔佣金 */
    static void commissionFor(JSONObject rec) {
        JSONObject c = store.find("commissions", "CstId", rec.getString("Id"));
        if (c == null) {
            c = new JSONObject(true);
            c.put("RecordId", store.id("Y"));
            c.put("CstId", rec.getString("Id"));
            store.add("commissions", c);
        }
        JSONObject u = store.account(rec.getString("QdSalerId"));
        JSONObject co = store.company(rec.getString("CompanyId"));
        c.put("RoomId", rec.getString("RoomId"));
        JSONObject room = store.find("rooms", "roomId", rec.getString("RoomId"));
        c.put("HtRoomName", room == null ? rec.getString("RoomId") : room.getString("bldName") + room.getString("room"));
        c.put("BldName", room == null ? "" : room.getString("bldName"));
        c.put("Room", room == null ? "" : room.getString("room"));
        c.put("CstName", rec.getString("CstName"));
        c.put("HandTel", rec.getString("realHandTel"));
        c.put("AreaId", rec.getString("AreaId"));
        c.put("AreaName", rec.getString("AreaName"));
        c.put("CompanyId", rec.getString("CompanyId"));
        c.put("CompanyName", co == null ? "" : co.getString("CompanyName"));
        c.put("_saler", rec.getString("QdSalerId"));
        c.put("qdSales", u == null ? "" : u.getString("Name"));
        c.put("tjdate", rec.getString("createddate"));
        c.put("RgDate", rec.getString("rgdate"));
        c.put("SignDate", rec.getString("qydate"));
        c.put("Stages", "第1期");
        c.put("Total", room == null ? "" : room.getString("zqTotal"));
        c.put("CommissionAmount", rec.getDoubleValue("Amount"));
        c.put("CurState", "1");
        c.put("CommissionState", 1);
        c.put("JyType", "1");
        c.put("CreateDate", Store.now());
        c.put("PushDate", Store.now());
        for (String k : new String[]{"ConfirmDate", "GiveDate", "AppealDate", "AppealReason", "AccountName", "AccountNumber", "DepositBank",
                "BillKind", "BillType", "ExpressCompany", "ExpressNumber", "ExpressCertificate", "RejectTime", "RejectReason", "ContractMsg", "PayDate", "AnswerMeno"})
            c.putIfAbsent(k, "");
        c.put("ActualPayAmount", 0.0);
        c.put("ActualReceiveAmount", 0.0);
        rec.put("CommisstionCheckState", 1);
        rec.put("CheckAmount", rec.getDoubleValue("Amount"));
    }

    static JSONObject com(String id) {
        JSONObject c = store.find("commissions", "RecordId", id);
        if (c == null) throw new StubServer.Fail(1001, "佣金记录不存在");
        return c;
    }

    static void comLog(JSONObject c, String type, String memo, StubServer.Req r) {
        JSONObject l = new JSONObject(true);
        l.put("Id", store.id("G"));
        l.put("KeyId", c.getString("RecordId"));
        l.put("RoomId", c.getString("RoomId"));
        l.put("CstId", c.getString("CstId"));
        l.put("CstName", c.getString("CstName"));
        l.put("LogType", type);
        l.put("Memo", memo);
        l.put("CreatedBy", r.s("CreatedBy", "UserId"));
        l.put("CreatedName", r.s("CreatedName"));
        l.put("CreatedDate", Store.now());
        store.add("commissionLogs", l);
    }

    static JSONObject comView(JSONObject c) {
        JSONObject o = new JSONObject(true);
        for (String k : c.keySet()) if (!k.startsWith("_")) o.put(k, c.get(k));
        JSONArray certs = new JSONArray();
        for (String s : c.getString("ExpressCertificate").split(",")) if (!s.isEmpty()) certs.add(s);
        o.put("ExpressCertificateList", certs);
        o.put("CommissionAmount", c.getDoubleValue("CommissionAmount"));
        o.put("CommissionState", c.getIntValue("CommissionState"));
        return o;
    }

    /** 当前账号能看到的佣金：管理员看全店 */
    static List<JSONObject> mine(StubServer.Req r) {
        JSONObject u = r.member();
        boolean admin = "A".equals(u.getString("Role"));
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : store.rows("commissions"))
            if (admin ? u.getString("CompanyID").equals(c.getString("CompanyId")) : u.getString("UserID").equals(c.getString("_saler"))) l.add(c);
        return l;
    }

    static double balance(String userId) {
        double sum = 0;
        for (JSONObject w : store.rows("wallet"))
            if (userId.equals(w.getString("UserId")) && !"已驳回".equals(w.getString("Status"))) sum += w.getDoubleValue("Amount");
        return sum;
    }

    static void register() {
        on("GetCommissionsList", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : mine(r))
                if ((r.s("Cstid").isEmpty() || r.s("Cstid").equals(c.getString("CstId"))) && (r.s("RoomId").isEmpty() || r.s("RoomId").equals(c.getString("RoomId"))))
                    l.add(comView(c));
            return l;
        });
        on("GetCommissionsInfo", r -> comView(com(r.need("KeyId", "佣金"))));
        on("CommissionsConfirm", r -> {
            JSONObject c = r.has("RecordId") ? com(r.s("RecordId")) : store.find("commissions", "CstId", r.s("CstId"));
            if (c == null) throw new StubServer.Fail(1001, "佣金记录不存在");
            if ("2".equals(c.getString("CurState"))) throw new StubServer.Fail(1001, "佣金已确认");
            c.put("CurState", "2");
            c.put("CommissionState", 2);
            c.put("ConfirmDate", Store.now());
            comLog(c, "确认", "确认佣金", r);
            return "";
        });
        on("CommissionsAppeal", r -> {
            JSONObject c = r.has("RecordId") ? com(r.s("RecordId")) : store.find("commissions", "CstId", r.s("CstId"));
            if (c == null) throw new StubServer.Fail(1001, "佣金记录不存在");
            String why = r.need("AppealReason", "申诉理由");
            c.put("CurState", "3");
            c.put("AppealReason", why);
            c.put("AppealDate", Store.now());
            comLog(c, "申诉", why, r);
            return "";
        });
        // 佣金日志。分销账号（tmh：CommissionLogDialog、ComDetailsActivity、DyDetailsFragment）与 BGYVolley 的表单请求
        // （CommissionLogDialog 在 WD 账号时走 WDTM）要列表；WD 账号经 Retrofit（YjProgressActivity）要 {CommissionLog, ExpressNumber, ExpressCompany}
        on("GetCommissionsLog", r -> {
            List<JSONObject> l = store.where("commissionLogs", x -> r.s("KeyId").equals(x.getString("KeyId")));
            if (r.fx() || !r.json) return l;
            JSONObject c = com(r.s("KeyId")), o = Store.pick(c, "ExpressNumber", "ExpressCompany");
            o.put("CommissionLog", l);
            return o;
        });
        on("ComfirmBankInfo", r -> {
            JSONObject c = com(r.need("RecordId", "佣金"));
            c.put("AccountNumber", r.need("AccountNumber", "收款账号"));
            c.put("AccountName", r.need("AccountName", "收款户名"));
            c.put("DepositBank", r.need("DepositBank", "开户行"));
            return "";
        });
        on("ComfirmUploadBill", r -> {
            JSONObject c = com(r.need("RecordId", "佣金"));
            JSONArray certs = r.arr("ExpressCertificate");
            StringBuilder sb = new StringBuilder();
            for (Object s : certs) sb.append(sb.length() == 0 ? "" : ",").append(s);
            c.put("BillType", r.s("BillType"));
            c.put("BillKind", r.s("BillKind"));
            c.put("ExpressCertificate", sb.toString());
            c.put("ExpressNumber", r.s("ExpressNumber"));
            c.put("ExpressCompany", r.s("ExpressCompany"));
            c.put("CommissionState", 3);
            comLog(c, "发票", "上传发票", r);
            return "";
        });
        // 开发商一方：驳回或结佣（测试与数据准备用）
        on("PayCommission", r -> {
            JSONObject c = com(r.need("RecordId", "佣金"));
            if (r.has("RejectReason")) {
                c.put("CommissionState", 2);
                c.put("CurState", "7");
                c.put("RejectReason", r.s("RejectReason"));
                c.put("RejectTime", Store.now());
            } else {
                c.put("CommissionState", 4);
                c.put("PayDate", Store.now());
                c.put("GiveDate", Store.now());
                c.put("ActualPayAmount", c.getDoubleValue("CommissionAmount"));
                c.put("ActualReceiveAmount", c.getDoubleValue("CommissionAmount"));
            }
            ProjectApi.notify(c.getString("_saler"), "佣金", c.getString("CstName") + "的佣金" + (r.has("RejectReason") ? "被驳回" : "已结算"));
            return comView(c);
        });
        on("GetCommissionMapList", r -> {
            // 不带 CommissionState（DdyActivity 按客户与房间查）时列出各状态
            int state = r.i("CommissionState", 0);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : mine(r))
                if ((state == 0 || c.getIntValue("CommissionState") == state) && (r.s("Cstid").isEmpty() || r.s("Cstid").equals(c.getString("CstId")))
                        && (r.s("RoomId").isEmpty() || r.s("RoomId").equals(c.getString("RoomId")))) l.add(comView(c));
            return l;
        });
        on("GetCommissionMap", r -> {
            List<JSONObject> l = mine(r);
            JSONObject o = new JSONObject(true);
            String[] names = {"WaitCheck", "WaitComfirm", "WaitPay", "Payed"};
            String[] counts = {"WaitCheckCount", "WaitConfirmCount", "WaitPayCount", "PayedCount"};
            double total = 0;
            for (int s = 1; s <= 4; s++) {
                double sum = 0;
                int n = 0;
                for (JSONObject c : l)
                    if (c.getIntValue("CommissionState") == s) {
                        sum += c.getDoubleValue("CommissionAmount");
                        n++;
                    }
                o.put(names[s - 1] + "Amount", sum);
                o.put(counts[s - 1], n);
                total += sum;
            }
            o.put("TotalAmount", total);
            o.put("TotalCount", String.valueOf(l.size()));
            JSONArray d = new JSONArray();
            for (JSONObject c : l) d.add(comView(c));
            o.put("CommissionMapDetail", d);
            return o;
        });
        on("GetCommissionMsgCount", r -> {
            int n = 0;
            for (JSONObject c : mine(r)) if ("1".equals(c.getString("CurState")) || "7".equals(c.getString("CurState"))) n++;
            JSONObject o = new JSONObject();
            o.put("MsgCount", n);
            return o;
        });
        // 钱包：奖励入账与提现
        on("GetWalletList", r -> {
            JSONObject u = r.needUser();
            String year = r.s("Year");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject w : store.rows("wallet"))
                if (u.getString("UserID").equals(w.getString("UserId")) && (year.isEmpty() || w.getString("CreateDate").startsWith(year)))
                    l.add(Store.pick(w, "OrderNo", "Amount", "RecordId", "PriceName", "Status", "CreateDate"));
            java.util.Collections.reverse(l);
            JSONObject o = new JSONObject(true);
            o.put("TotalAmount", balance(u.getString("UserID")));
            o.put("WalletList", Store.page(l, r.i("PageIndex", 1), r.i("PageSize", 20)));
            return o;
        });
        // A withdrawal is only recorded as a negative wallet row with status 审核中, which counts
        // against the balance at once; no handler here moves it on from that status, and the reply
        // always reports status "1".
        on("WithdrawCash", r -> {
            JSONObject u = r.needUser();
            double amount;
            try {
                amount = Double.parseDouble(r.need("Amount", "提现金额"));
            } catch (NumberFormatException e) {
                throw new StubServer.Fail(1001, "提现金额不正确");
            }
            if (amount <= 0) throw new StubServer.Fail(1001, "提现金额必须大于0");
            if (amount > balance(u.getString("UserID"))) throw new StubServer.Fail(1001, "余额不足");
            // PayAway 0 为提现到微信，其余到门店银行卡
            boolean wx = "0".equals(r.s("PayAway"));
            JSONObject card = store.find("bankCards", "CompanyId", u.getString("CompanyID"));
            if (wx ? u.getString("Unionid").isEmpty() : card == null)
                throw new StubServer.Fail(1001, wx ? "请先绑定微信" : "请先绑定银行卡");
            JSONObject w = new JSONObject(true);
            w.put("RecordId", store.id("W"));
            w.put("OrderNo", "TX" + System.currentTimeMillis());
            w.put("UserId", u.getString("UserID"));
            w.put("CompanyId", u.getString("CompanyID"));
            w.put("Amount", String.valueOf(-amount));
            w.put("PriceName", "提现");
            w.put("Status", "审核中");
            w.put("CreateDate", Store.now());
            w.put("CreateBy", u.getString("Name"));
            w.put("PayAway", r.s("PayAway"));
            w.put("BankName", wx ? "" : card.getString("BankName"));
            w.put("AccountNo", wx ? "" : card.getString("AccountNo"));
            w.put("AccountName", wx ? "" : card.getString("AccountName"));
            w.put("wxName", wx ? u.getString("WeixinId") : "");
            store.add("wallet", w);
            // DillingResultDetailsActivity 读 status（1 为已受理）与 statusDesc
            JSONObject o = new JSONObject(true);
            o.put("status", "1");
            o.put("statusDesc", w.getString("Status"));
            o.put("RecordId", w.getString("RecordId"));
            return o;
        });
        // The log list always holds one entry built from the wallet row itself, so it repeats the
        // row's status and date.
        on("GetWithdrawCashDetail", r -> {
            JSONObject w = store.find("wallet", "RecordId", r.need("RecordId", "记录"));
            if (w == null) throw new StubServer.Fail(1001, "记录不存在");
            JSONObject o = Store.pick(w, "OrderNo", "Amount", "CreateDate", "CreateBy", "Status", "CompanyId", "RecordId", "BankName", "AccountNo", "AccountName", "wxName");
            JSONObject log = new JSONObject(true);
            log.put("LogName", "申请提现");
            log.put("LogRemark", w.getString("Status"));
            log.put("CreateDate", w.getString("CreateDate"));
            JSONArray logs = new JSONArray();
            logs.add(log);
            o.put("WithdrawCashLogs", logs);
            return o;
        });
        on("GetTotalMoney", r -> {
            double in = 0, out = 0;
            for (JSONObject w : store.rows("wallet"))
                if (r.s("CompanyId").equals(w.getString("CompanyId"))) {
                    double a = w.getDoubleValue("Amount");
                    if (a >= 0) in += a;
                    else out -= a;
                }
            JSONObject o = new JSONObject(true);
            o.put("TotalMoney", String.valueOf(in - out));
            o.put("IncomeMoney", String.valueOf(in));
            o.put("WithdrawMoney", String.valueOf(out));
            return o;
        });
        on("GetMoneyDetail", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject w : store.rows("wallet"))
                if (r.s("CompanyId").equals(w.getString("CompanyId")) && w.getString("CreateDate").startsWith(r.s("Year"))) {
                    JSONObject o = new JSONObject(true);
                    o.put("PrizeName", w.getString("PriceName"));
                    o.put("RMB", w.getString("Amount"));
                    o.put("CreateDate", w.getString("CreateDate"));
                    l.add(o);
                }
            return l;
        });
        // 银行卡
        on("BindCardSendCode", r -> AccountApi.issue(r.need("HandTel", "手机号"), "bindcard"));
        // The bank name comes only from the stored banks prefix table through FileApi.bank, so any
        // 12 to 19 digit number gives a name, falling back to the generic one.
        on("GetBankNameFromNo", r -> {
            String no = r.need("BankNo", "卡号").replace(" ", "");
            if (!no.matches("\\d{12,19}")) throw new StubServer.Fail(1001, "卡号不正确");
            return FileApi.bank(no);
        });
        on("BindBankCard", r -> {
            // The code check runs before the card number is validated, so a wrong code fails even
            // when the number is also bad.
            AccountApi.verify(r.need("HandTel", "手机号"), "bindcard", r.s("Code"));
            String no = r.need("AccountNo", "卡号").replace(" ", "");
            if (!no.matches("\\d{12,19}")) throw new StubServer.Fail(1001, "卡号不正确");
            String cid = r.s("CompanyId");
            // Each company keeps at most one card: binding replaces the old row.
            store.t("bankCards").removeIf(c -> cid.equals(((JSONObject) c).getString("CompanyId")));
            JSONObject c = new JSONObject(true);
            c.put("RecordId", store.id("K"));
            c.put("CompanyId", cid);
            c.put("UserId", r.s("UserId"));
            c.put("BankName", r.s("BankName").isEmpty() ? FileApi.bank(no) : r.s("BankName"));
            c.put("AccountName", r.need("AccountName", "户名"));
            c.put("AccountNo", no);
            c.put("CardUserId", r.s("CardUserId"));
            store.add("bankCards", c);
            return "";
        });
        on("GetWithdrawCashBank", r -> {
            JSONObject c = store.find("bankCards", "CompanyId", r.s("CompanyId"));
            return c == null ? "" : c;
        });
        // 门店收款账户（待审核 → 通过）
        on("AddOrUpdateReceivables", r -> {
            JSONObject u = r.needUser();
            String cid = r.s("CompanyId").isEmpty() ? u.getString("CompanyID") : r.s("CompanyId");
            JSONObject c = store.find("receivables", "CompanyId", cid);
            if (c == null) c = store.add("receivables", new JSONObject(true));
            c.put("Id", c.getString("Id") == null ? store.id("S") : c.getString("Id"));
            c.put("CompanyId", cid);
            c.put("AccountNumber", r.need("AccountNumber", "收款账号"));
            c.put("AccountName", r.need("AccountName", "户名"));
            c.put("DepositBank", r.need("DepositBank", "开户行"));
            c.put("Action", r.s("Action"));
            // Each save resets the account to status "0" and clears the approval fields, and no
            // handler here ever approves it.
            c.put("status", "0");
            c.put("Remarks", "");
            c.put("ApproveMan", "");
            c.put("ApproveDate", "");
            c.put("CreatedBy", u.getString("Name"));
            return "";
        });
        on("GetReceivablesList", r -> {
            JSONObject c = store.find("receivables", "CompanyId", r.s("CompanyId"));
            return c == null ? "" : c;
        });
        on("GetExpressList", r -> store.t("expressCompanies"));
        // 快递单号识别快递公司：按单号前缀
        on("AutoNumber", r -> {
            String no = r.need("num", "快递单号");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject e : store.rows("expressCompanies")) {
                String p = e.getString("Prefix");
                // InvoiceInfoActivity 按 ExpressCompanyModel {Name, Code} 读
                if (p != null && no.toUpperCase().startsWith(p)) l.add(Store.pick(e, "Name=CompanyName", "Code=CompanyCode"));
            }
            return l;
        });
    }
}
