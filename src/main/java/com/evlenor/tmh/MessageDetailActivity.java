/*
 * Displays a message's title, date and content, taken straight from the launching intent's extras,
 * with a back control bound to the layout.
 */
package com.evlenor.tmh;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityMessageDetailBinding;

/**
 * 消息详情：显示消息列表传来的标题、时间和内容（没有链接的消息）。
 */
public class MessageDetailActivity extends BaseToolbarActivity {

    ActivityMessageDetailBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail);
        // The Click instance is bound as the layout's vclick variable, so the layout's back
        // control calls Click.back, which finishes the activity.
        binding.setVclick(new Click());
        // The extras are shown as given; a missing extra gives null text.
        binding.title.setText(getIntent().getStringExtra("title"));
        binding.date.setText(getIntent().getStringExtra("date"));
        binding.content.setText(getIntent().getStringExtra("content"));
    }

    public class Click {
        public void back(View v) {
            finish();
        }
    }
}
