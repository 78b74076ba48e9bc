/*
 * Holds the data of a brokerage company's signing application as plain string fields, read and
 * written through getters and setters. fastjson turns the object into JSON, and the @JSONField
 * annotations on most getters fix each key to the capitalized field name. set() fills CompanyID,
 * Openid and UserId from the user cached by User.getUser(). CompanyID and Openid have no setter,
 * so they carry values only if set() has run before serialization. isNull() tests whether a
 * company name is present, and toString() lists every declared field by reflection.
 */
package com.evlenor.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.lang.reflect.Field;

public class Signing {
    /**
     * Distinct from CompanyId below: the two fields differ only in the case of the last letter and
     * are serialized under the keys "CompanyID" and "CompanyId". set() fills only this one.
     */
    private String CompanyID; // 经纪公司ID
    private String CompanyName; // 公司名称
    private String Openid; // 微信OpenId
    private String Province; // 省份
    private String City; // 城市
    private String District; // 区
    private String Address; // 地址
    private String BusinessScope; // 经营范围
    private String LMName; // 法人代表姓名
    private String LMUserId;

    private String FirstStatus;
    private String LMContractName; // 法人代表合同联系人
    private String LMTel; // 法人代表合同联系电话
    private String LMContractEmail; // 法人代表合同联系邮箱
    private String LMContractAddress; // 法人代表合同邮寄地址
    private String PMName; // 项目经理姓名
    private String PMTel; // 项目经理电话
    private String PMUserId; // 项目经理工号
    private String PMEmail; // 项目经理邮箱
    private String PMAddress; // 项目经理邮寄地址
    private String DepositBank; // 开户银行
    private String AccountName; // 银行账户名称
    private String AccountNumber; // 银行账户
    private String CooperContractPic; // 合作合同照片
    private String LicensePic; // 工商执照副本照片
    private String CooperContractPicType; // 合作合同照片类型
    private String LicensePicType; // 工商执照副本照片类型
    private String MapID;
    private String Longitude; // 经度
    private String Latitude; // 纬度
    private String MapAddress; // 实际地址
    private String BillType; // 发票类型
    private String BillTypeNo;
    /**
     * Starts at -1, so an object made with the default constructor shows -1 until setStatus
     * replaces it. As an int it can never be null.
     */
    private int Status = -1;
    private String Name; // 用户名
    private String CompanyRecommendTel; // 推荐电话
    private String UserId; // 用户id
    private String CompanyId;
    private String SignContractType; // 签约合同类型
    private String CooperContractViewUrl; // 合同查看地址
    private String CooperContractDownloadUrl; // 合同下载地址
    private String SubmitType; // 提交方式
    private String Remarks; // 备注
    private String FirstRemarks; // 首次备注
    /**
     * Serialized under "IsViewCommission" as a JSON boolean, while the User field of the same name
     * is a String.
     */
    private boolean IsViewCommission;
    /**
     * Without this name, fastjson would derive the key from the getter name; the annotation keeps
     * it as "AccountName", matching the field. Getters without the annotation, such as
     * getBillTypeNo or getProvince, get whatever key fastjson derives from their method name.
     */
    @JSONField(name = "AccountName")
    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    @JSONField(name = "AccountNumber")
    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    @JSONField(name = "CooperContractPic")
    public String getCooperContractPic() {
        return CooperContractPic;
    }

    public void setCooperContractPic(String cooperContractPic) {
        CooperContractPic = cooperContractPic;
    }

    @JSONField(name = "DepositBank")
    public String getDepositBank() {
        return DepositBank;
    }

    public void setDepositBank(String depositBank) {
        DepositBank = depositBank;
    }

    @JSONField(name = "LicensePic")
    public String getLicensePic() {
        return LicensePic;
    }

    public void setLicensePic(String licensePic) {
        LicensePic = licensePic;
    }

    @JSONField(name = "MapID")
    public String getMapID() {
        return MapID;
    }

    public void setMapID(String mapID) {
        MapID = mapID;
    }

    @JSONField(name = "Longitude")
    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    @JSONField(name = "Latitude")
    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    @JSONField(name = "MapAddress")
    public String getMapAddress() {
        return MapAddress;
    }

    public void setMapAddress(String mapAddress) {
        MapAddress = mapAddress;
    }

    @JSONField(name = "BillType")
    public String getBillType() {
        return BillType;
    }

    public void setBillType(String billType) {
        BillType = billType;
    }

    public String getBillTypeNo() {
        return BillTypeNo;
    }

    public void setBillTypeNo(String billTypeNo) {
        BillTypeNo = billTypeNo;
    }

    @JSONField(name = "Status")
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    @JSONField(name = "CooperContractPicType")
    public String getCooperContractPicType() {
        return CooperContractPicType;
    }

    public void setCooperContractPicType(String cooperContractPicType) {
        CooperContractPicType = cooperContractPicType;
    }

    @JSONField(name = "LicensePicType")
    public String getLicensePicType() {
        return LicensePicType;
    }

    public void setLicensePicType(String licensePicType) {
        LicensePicType = licensePicType;
    }

    /**
     * Returns CompanyId, not CompanyID. set() never touches this field, so it stays null unless
     * setCompanyId is called.
     */
    @JSONField(name = "CompanyId")
    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getFirstRemarks() {
        return FirstRemarks;
    }

    public void setFirstRemarks(String firstRemarks) {
        FirstRemarks = firstRemarks;
    }

    @JSONField(name = "SubmitType")
    public String getSubmitType() {
        return SubmitType;
    }

    public void setSubmitType(String submitType) {
        SubmitType = submitType;
    }

    @JSONField(name = "CompanyRecommendTel")
    public String getCompanyRecommendTel() {
        return CompanyRecommendTel;
    }

    public void setCompanyRecommendTel(String companyRecommendTel) {
        CompanyRecommendTel = companyRecommendTel;
    }

    /**
     * CompanyID has no setter; in this class only set() assigns it, from the cached User.
     */
    @JSONField(name = "CompanyID")
    public String getCompanyID() {
        return CompanyID;
    }

    /**
     * Openid likewise has no setter and is filled only by set().
     */
    @JSONField(name = "Openid")
    public String getOpenid() {
        return Openid;
    }

    @JSONField(name = "UserId")
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    @JSONField(name = "CompanyName")
    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Returns "" instead of null, so callers and JSON output never see a null business scope,
     * while the field itself may still be null.
     */
    public String getBusinessScope() {
        return BusinessScope == null ? "" : BusinessScope;
    }

    public void setBusinessScope(String businessScope) {
        BusinessScope = businessScope;
    }

    @JSONField(name = "LMName")
    public String getLMName() {
        return LMName;
    }

    public void setLMName(String lMName) {
        LMName = lMName;
    }

    @JSONField(name = "LMUserId")
    public String getLMUserId() {
        return LMUserId;
    }

    public void setLMUserId(String lMUserId) {
        LMUserId = lMUserId;
    }

    @JSONField(name = "LMContractName")
    public String getLMContractName() {
        return LMContractName;
    }

    public void setLMContractName(String lMContractName) {
        LMContractName = lMContractName;
    }

    @JSONField(name = "LMTel")
    public String getLMTel() {
        return LMTel;
    }

    public void setLMTel(String lMTel) {
        LMTel = lMTel;
    }

    @JSONField(name = "LMContractEmail")
    public String getLMContractEmail() {
        return LMContractEmail;
    }

    public void setLMContractEmail(String lMContractEmail) {
        LMContractEmail = lMContractEmail;
    }

    @JSONField(name = "LMContractAddress")
    public String getLMContractAddress() {
        return LMContractAddress;
    }

    public void setLMContractAddress(String lMContractAddress) {
        LMContractAddress = lMContractAddress;
    }

    @JSONField(name = "PMName")
    public String getPMName() {
        return PMName;
    }

    public void setPMName(String pMName) {
        PMName = pMName;
    }

    @JSONField(name = "PMTel")
    public String getPMTel() {
        return PMTel;
    }

    public void setPMTel(String pMTel) {
        PMTel = pMTel;
    }

    @JSONField(name = "PMUserId")
    public String getPMUserId() {
        return PMUserId;
    }

    public void setPMUserId(String pMUserId) {
        PMUserId = pMUserId;
    }

    @JSONField(name = "PMEmail")
    public String getPMEmail() {
        return PMEmail;
    }

    public void setPMEmail(String pMEmail) {
        PMEmail = pMEmail;
    }

    @JSONField(name = "PMAddress")
    public String getPMAddress() {
        return PMAddress;
    }

    public void setPMAddress(String pMAddress) {
        PMAddress = pMAddress;
    }

    @JSONField(name = "SignContractType")
    public String getSignContractType() {
        return SignContractType;
    }

    public void setSignContractType(String signContractType) {
        SignContractType = signContractType;
    }

    @JSONField(name = "FirstStatus")
    public String getFirstStatus() {
        return FirstStatus;
    }

    public void setFirstStatus(String firstStatus) {
        FirstStatus = firstStatus;
    }

    @JSONField(name = "CooperContractViewUrl")
    public String getCooperContractViewUrl() {
        return CooperContractViewUrl;
    }

    public void setCooperContractViewUrl(String cooperContractViewUrl) {
        CooperContractViewUrl = cooperContractViewUrl;
    }

    @JSONField(name = "CooperContractDownloadUrl")
    public String getCooperContractDownloadUrl() {
        return CooperContractDownloadUrl;
    }

    public void setCooperContractDownloadUrl(String cooperContractDownloadUrl) {
        CooperContractDownloadUrl = cooperContractDownloadUrl;
    }
    @JSONField(name = "IsViewCommission")
    public boolean getIsViewCommission() {
        return IsViewCommission;
    }

    public void setIsViewCommission(boolean isViewCommission) {
        IsViewCommission = isViewCommission;
    }
    @JSONField(name = "Name")
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * True when CompanyName is null or empty, so a Signing whose company name is "" counts as
     * empty even if other fields hold data.
     */
    public boolean isNull() {
        return TextUtils.isEmpty(getCompanyName());
    }

    /**
     * Copies company ID, Openid and user ID from User.getUser(). When no user is stored, getUser
     * returns null and all three fields keep their previous values. The UserId set here overwrites
     * any value given earlier through setUserId.
     */
    public void set() {
        User user = User.getUser();
        if (user != null) {
            CompanyID = user.getCompanyID();
            Openid = user.getOpenid();//微信ID
            UserId = user.getUserID();//用户编号
        }
    }

    @Override
    public String toString() {
        return modelToString(this);
    }

    /**
     * Builds "[name=value,...]" from the runtime class's declared fields, in the order reflection
     * returns them, which the JVM does not promise to match source order. For a Signing it gives
     * something like "[CompanyID=null,CompanyName=abc,...,Status=-1,...]", with null fields
     * printed as null.
     */
    public static <T> String modelToString(T entity) {
        StringBuilder str = new StringBuilder("[");
        Field[] fields = entity.getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                // Private fields are read without setAccessible. This works for Signing's own
                // fields because the caller is Signing itself. For another class's private fields,
                // get throws IllegalAccessException, and that field is skipped after the stack
                // trace prints.
                str.append(field.getName()).append("=").append(field.get(entity)).append(",");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Cuts the final character, which is the trailing comma whenever at least one field was
        // appended, then closes the bracket.
        return str.substring(0, str.length() - 1) + "]";
    }
}
