/*
 * Gives a ViewPager two fixed credit pages, both inflated once in the constructor, where six text
 * views across them each get their own click listener holding this adapter. instantiateItem
 * attaches the prebuilt page for a position and destroyItem detaches it, so pages are reused
 * rather than inflated again.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.tmh.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapterForCredit extends PagerAdapter {

    private Context ctx;
    /**
     * Position 0 holds page one and position 1 holds page two; getCount must match this size.
     */
    private List<View> gridList = new ArrayList<View>();

    public ViewPagerAdapterForCredit(Context ctx) {
        this.ctx=ctx;

        //初始化页面
        View v1=LayoutInflater.from(ctx).inflate(R.layout.credit_system_page1,null);
        TextView look_house_by_car_background=v1.findViewById(R.id.look_house_by_car_background);
        TextView exclusive_deploma_background=v1.findViewById(R.id.exclusive_deploma_background);
        TextView get_commission_fastly_background=v1.findViewById(R.id.get_commission_fastly_background);
        TextView exclusive_houses_background=v1.findViewById(R.id.exclusive_houses_background);

        // Neither inflate call passes a parent, so both pages stay detached until instantiateItem
        // adds them to the pager.
        View v2=LayoutInflater.from(ctx).inflate(R.layout.credit_system_page2,null);
        TextView fast_response_background=v2.findViewById(R.id.fast_response_background);
        TextView high_quality_courses_background=v2.findViewById(R.id.high_quality_courses_background);

        /**********************************创建事件监听*************************************/
        //专车看房
        look_house_by_car_background.setOnClickListener(new LookHouseByCarClickListener(this));
        //专属学历
        exclusive_deploma_background.setOnClickListener(new ExclusiveDiplomaClickListener(this));
        //快速结佣
        get_commission_fastly_background.setOnClickListener(new FastCommissionClickListener(this));
        //专属房源
        exclusive_houses_background.setOnClickListener(new ExclusiveHousesClickListener(this));
        //快速响应
        fast_response_background.setOnClickListener(new FastResponseClickListener(this));
        //优质课程
        high_quality_courses_background.setOnClickListener(new QualityCoursesClickListener(this));

        gridList.add(v1);
        gridList.add(v2);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The returned object is the page view itself, which the identity check in
        // isViewFromObject requires; a position beyond 1 makes get throw.
        container.addView(gridList.get(position));
        return gridList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Hard-coded to the two pages added in the constructor.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == (arg1);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead of
        // keeping them in place.
        return POSITION_NONE;
    }
}
