/*
 * Shows a credit-system pager. onCreate inflates activity_credit_system through data binding, then
 * initView attaches a ViewPagerAdapterForCredit to the pager and ties a visible indicator to it.
 */
package com.evlenor.tmh;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evlenor.adapter.ViewPagerAdapterForCredit;
import com.evlenor.model.SlideList;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityCreditSystemBinding;
import com.evlenor.view.ViewPagerForCredit;
import com.lidroid.xutils.ViewUtils;

public class CreditSystemActivity extends BaseToolbarActivity {
    ActivityCreditSystemBinding binding;

    @Override
    protected void setContentView() {
        // Only injects views; the layout is actually set through DataBindingUtil in onCreate.
        ViewUtils.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, and binding is only usable from here on, so initView must
        // follow it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_system);
        initView();
    }

    private void initView() {
        ViewPagerAdapterForCredit viewPagerAdapter = new ViewPagerAdapterForCredit(this);
        binding.vp.setAdapter(viewPagerAdapter);

        binding.indicator.setVisibility(View.VISIBLE);
        // The indicator is attached after the adapter so that it reads the pager's pages.
        binding.indicator.setViewPager(binding.vp);
    }

    private ViewPagerForCredit.ImageCycleViewListener mViewPagerListener = new ViewPagerForCredit.ImageCycleViewListener() {
        @Override
        public void onImageClick(SlideList info, int position, View imageView) {
        }
    };
}
