/*
 * Collects a reply text and returns it with result code 100, together with the "position" extra it
 * was started with (or -1 when absent), then finishes.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.util.UIUtil;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.Inflater;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@Inflater(R.layout.activity_reply)
public class VisitorReplyActivity extends BaseToolbarActivity {
    @ViewInject(R.id.reply)
    private TextView reply;

    @OnClick(R.id.tv_send)
    public void onClick(View v) {
        // Empty input shows the field's hint as a toast and keeps the screen open.
        if (TextUtils.isEmpty(reply.getText())) {
            UIUtil.showToast(getApplication(), reply.getHint().toString());
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("reply", reply.getText());
        intent.putExtra("position", getIntent().getIntExtra("position", -1));
        this.setResult(100, intent);
        this.finish();
    }
}
