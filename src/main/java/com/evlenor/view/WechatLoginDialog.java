/*
 * Builds a dialog that shows a message and three choices: bind an existing account, register a new
 * account and bind it, or skip binding. Each choice gets its own listener object that holds this
 * dialog and the same DiaClickListener. A tap passes through the monitoring agent and the
 * AopClickEvent aspect, then dismisses the dialog and calls the matching callback.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlenor.tmh.R;

public class WechatLoginDialog extends Dialog {

    /**
     * 弹窗点击事件
     */
    public interface DiaClickListener {
        void bind_account();

        void regist_new_account_and_bind();

        void not_bind();
    }

    private TextView content;
    private TextView bind_account;
    private TextView regist_new_account_and_bind;
    private TextView not_bind;

    public WechatLoginDialog(Context context, String info, DiaClickListener listener) {
        super(context, R.style.mdialog);
        // The layout is inflated with a null parent, so layout attributes on the layout's root
        // element are not applied.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_wechat_login, null);
        super.setContentView(mView);

        content = mView.findViewById(R.id.content);

        bind_account = (TextView) mView.findViewById(R.id.bind_account);
        regist_new_account_and_bind = (TextView) mView.findViewById(R.id.regist_new_account_and_bind);
        not_bind = (TextView) mView.findViewById(R.id.not_bind);

        content.setText(info);

        bind_account.setOnClickListener(new BindAccountClickListener(this, listener));

        regist_new_account_and_bind.setOnClickListener(new RegisterAndBindClickListener(this, listener));

        not_bind.setOnClickListener(new NotBindClickListener(this, listener));

    }
}
