/*
 * Models a real-name record as an observable data-binding object: each getter is marked Bindable
 * and given a fastjson key, and six of the setters call notifyPropertyChanged so bound views
 * refresh. The submit path runs okClick, which checks the name and the ID number, then
 * showConfirmDialog, whose positive button calls userInfoComfirm and finally request.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.frame.MyApplication;
import com.evlenor.tmh.BR;
import com.evlenor.tmh.R;
import com.evlenor.view.ConfirmCardInfoDialog;

import java.io.Serializable;

import wg.lcy.http.Util;

/**
 * 实名信息
 */

public class RealNameAuthentic extends BaseObservable implements Serializable {

    /**
     * Writing these fields directly bypasses notifyPropertyChanged, so bound views only update
     * when the setters are used.
     */
    protected String UserId;
    protected String CardId;
    protected String CstName;
    protected String Tel;
    protected String CompanyID;
    protected String Password;
    protected String Legal;

    /**
     * Bindable on the getter is what gives BR the userId entry used by the setter; JSONField keeps
     * the fastjson key capitalised as UserId.
     */
    @Bindable
    @JSONField(name = "UserId")
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
        notifyPropertyChanged(BR.userId);
    }

    @Bindable
    @JSONField(name = "CardId")
    public String getCardId() {
        return CardId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
        notifyPropertyChanged(BR.cardId);
    }

    @Bindable
    @JSONField(name = "CstName")
    public String getCstName() {
        return CstName;
    }

    public void setCstName(String cstName) {
        CstName = cstName;
        notifyPropertyChanged(BR.cstName);
    }

    @Bindable
    @JSONField(name = "Tel")
    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
        notifyPropertyChanged(BR.tel);
    }

    @Bindable
    @JSONField(name = "CompanyID")
    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
        notifyPropertyChanged(BR.companyID);
    }

    @Bindable
    @JSONField(name = "Password")
    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
        notifyPropertyChanged(BR.password);
    }

    @Bindable
    @JSONField(name = "Legal")
    public String getLegal() {
        return Legal;
    }

    public void setLegal(String legal) {
        Legal = legal;
    }

    public void request(){

    }

    /**
     * Takes a View so it can serve as a layout click handler; the name is checked before the ID
     * number, and the first one StringUtil.isNotNullOrEmpty rejects shows its own toast and ends
     * the call.
     */
    public void okClick(View v) {
        if (!StringUtil.isNotNullOrEmpty(CstName)) {
            UIUtil.showToast(Util.getApplication(), Util.getApplication().getString(R.string.fill_in_client_name2));
            return;
        }
        if (!StringUtil.isNotNullOrEmpty(CardId)) {
            UIUtil.showToast(Util.getApplication(), Util.getApplication().getString(R.string.please_input_id_card));
            return;
        }

        // Reached only when both the name and the ID number passed their checks.
        showConfirmDialog();
    }

    public void showConfirmDialog() {
        // The dialog receives the current CstName and CardId with the application context; the
        // negative callback is empty, so cancelling sends nothing.
        ConfirmCardInfoDialog dialog = new ConfirmCardInfoDialog(MyApplication.ctx, CstName, CardId, new ConfirmCardInfoDialog.DiaClickListener() {

            @Override
            public void positiveButton() {

                userInfoComfirm();
            }

            @Override
            public void negativeButton() {

            }
        });
        dialog.show();
        // With cancelling turned off the back key cannot dismiss the dialog, so the user has to
        // pick one of its buttons.
        dialog.setCancelable(false);
    }

    /**
     * Invoked by the dialog's positive button; it hands off to request(), the final step of the
     * confirm chain.
     */
    public void userInfoComfirm(){
        request();
    }
}
