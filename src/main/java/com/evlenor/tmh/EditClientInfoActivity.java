/*
 * Edits an intent customer's name, ID card and phone number. onView binds the layout and fills a
 * fresh IntentClient from the intent extras and the current user's id, so the form edits that
 * bound object. Eclick.ok checks that the three fields are non-empty, then updateCustomer sends
 * the bound IntentClient through Api.updateIntentCustomer and, in the request callback, returns
 * result code 1 and finishes. idCardUpload parses an ID-card response and fills the name and
 * ID-card fields.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.model.IDCardModel;
import com.evlenor.model.IntentClient;
import com.evlenor.model.User;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.EditClientInfoActivityBinding;
import com.evlenor.tmh.net.service.Api;
import com.lidroid.xutils.ViewUtils;

public class EditClientInfoActivity extends BaseToolbarActivity {

    private EditClientInfoActivityBinding binding;
    /**
     * Set at construction and used as the context for toasts raised from Eclick.
     */
    private Context ctx = this;

    @Override
    protected void setContentView() {
        ViewUtils.inject(this);
    }

    @Override
    protected void onView() {
        binding = DataBindingUtil.setContentView(this, R.layout.edit_client_info_activity);
        binding.setEclick(new Eclick());
        // Must be set before the getIClient1 calls below, which otherwise have no object to fill.
        binding.setIClient1(new IntentClient());
        binding.vTitle.setText(getResources().getString(R.string.edit_info));
        String IntentCstId = getIntent().getStringExtra("IntentCstId");
        String Name = getIntent().getStringExtra("Name");
        String CstUserId = getIntent().getStringExtra("CstUserId");
        String HandTel = getIntent().getStringExtra("HandTel");
        // Sends an empty user id when no user is signed in.
        binding.getIClient1().setUserId(User.getUser() != null ? User.getUser().getUserID() : "");
        binding.getIClient1().setIntentCstId(IntentCstId);
        binding.getIClient1().setName(Name);
        binding.getIClient1().setCstUserId(CstUserId);
        binding.getIClient1().setHandTel(HandTel);

    }


    public class Eclick {
        public void ok(View v) {
            // Fields are checked in order name, ID card, phone, and only the first empty one is
            // reported; with name and phone both empty, only the name toast appears.
            if (!StringUtil.isNotNullOrEmpty(StringUtil.getEditTextString(binding.nameEd))) {
                UIUtil.showToast(ctx, getString(R.string.fill_in_client_name2));
            } else if (!StringUtil.isNotNullOrEmpty(StringUtil.getEditTextString(binding.idCardEd))) {
                UIUtil.showToast(ctx, getString(R.string.please_input_id_card));
            } else if (!StringUtil.isNotNullOrEmpty(StringUtil.getEditTextString(binding.telEd))) {
                UIUtil.showToast(ctx, getString(R.string.fill_in_phone_number2));
            } else {
                updateCustomer();
            }
        }


        public void vBack(View v) {
            finish();
        }
    }

    public void updateCustomer() {
        // In the callback, result code 1 and the starting intent go back to the caller before the
        // screen closes.
        request(getService(Api.class).updateIntentCustomer(binding.getIClient1()), true, null, (url, data) -> {
            setResult(1, getIntent());
            finish();
        });
    }

    @Override
    protected boolean isInsertToolBar() {
        // Returns false because this layout supplies its own title and back control (vTitle,
        // Eclick.vBack).
        return false;
    }

    private void idCardUpload(String json, Object data) {
        // The response must carry its ID-card data as a "package" string, which is parsed a second
        // time into IDCardModel.
        String data2 = JSON.parseObject(json).getString("package");
        IDCardModel model = JSON.parseObject(data2, IDCardModel.class);
        person1(model);
    }

    private void person1(IDCardModel model) {
        // Only name and ID number are filled; the phone field is left as it is.
        binding.nameEd.setText(model.getName());
        binding.idCardEd.setText(model.getId_number());
    }
}
