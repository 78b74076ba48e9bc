/*
 * Reuses HousesDetailAdapter2's rows and detail-page click, and forwards only the context and
 * list.
 */
package com.evlenor.adapter;

import android.content.Context;

import com.evlenor.model.Area;

import java.util.List;

/**
 * 推荐楼盘列表，行与HousesDetailAdapter2相同；点击交给onChildClick，可由调用方重写
 */
public class HousesDetailAdapter extends HousesDetailAdapter2 {
    public HousesDetailAdapter(Context ctx, List<Area> list, int tj_type) {
        super(ctx, list);
    }
}
