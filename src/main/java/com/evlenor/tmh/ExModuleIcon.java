/*
 * Abstract entry holding a title id, an icon and an optional tag, which stays null with the
 * two-argument constructor. The default onClick only writes a log line, so subclasses override it
 * to act.
 */
package com.evlenor.tmh;

import android.view.View;

import com.lidroid.xutils.util.LogUtils;

public abstract class ExModuleIcon {
    private String titleId;
    private Object tagId;
    private Object iconId;

    public ExModuleIcon(String titleId, Object iconId) {
        this.titleId = titleId;
        this.iconId = iconId;
    }

    public ExModuleIcon(String titleId, Object iconId, Object tagId) {
        this.titleId = titleId;
        this.iconId = iconId;
        this.tagId = tagId;
    }

    public String getTitleId() {
        return titleId;
    }

    public Object getIconId() {
        return iconId;
    }

    public Object getTagId() {
        return tagId;
    }

    public void onClick(View v) {
        LogUtils.i("zzzzzzTestClick");
    }
}
