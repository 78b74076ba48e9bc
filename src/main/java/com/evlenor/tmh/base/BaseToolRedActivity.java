/*
 * Red variant of the toolbar activity. The toolbar and status bar use sc_red, the title text is
 * white, and the back and close icons are white. modifyStatusBar reads toolbarColor, so changing
 * that one method recolors both bars.
 */
package com.evlenor.tmh.base;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.evlenor.service.TopBarUtil;
import com.evlenor.tmh.R;

public abstract class BaseToolRedActivity extends BaseToolbarActivity {
    public View mLogoView;

    @Override
    protected int toolbarColor() {
        return getResources().getColor(R.color.sc_red);
    }

    @Override
    protected void modifyStatusBar() {
        TopBarUtil.setStatusColor(this, toolbarColor());
    }

    @Override
    protected void realInsertBar(ViewGroup parent) {
        // super must run first, since it creates toolbar and toolbarTitle, which are restyled on
        // the next lines.
        super.realInsertBar(parent);
        toolbarTitle.setTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.back_white);
    }

    @Override
    protected int getCloseId() {
        return R.drawable.close_white;
    }
}
