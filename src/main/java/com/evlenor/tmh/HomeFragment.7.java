package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.model.MenuModel;
import com.evlenor.model.SlideList;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.utils.SystemUtils;
import java.util.List;

@Inflater(R.layout.activity_main)
@SuppressLint("ValidFragment")
public class HomeFragment extends BaseFragment3 implements HttpResult {

	/**
	 * The add methods take a parameter also named list, which hides this field inside them, so
	 * they append to the caller's menu list and never touch these slides.
	 */
	private List<SlideList> list;
	/**
	 * Must be set before any add method runs, since each one reads its title string through it.
	 */
	Context ctx;

	/**
	 * 我的佣金
	 * 
	 * @param list
	 */
	private void addWDYJ(List<MenuModel> list) {
		MenuModel menuModel = new MenuModel();
		menuModel.setTitle(ctx.getResources().getString(R.string.my_commission));
		// Every menu builder except addWDTJ picks its icon this way, using the _xinchun drawable
		// when the skin check is true.
		menuModel.setDrawableId(SystemUtils.isChangeSkin(getActivity())?R.drawable.jjhd_xinchun:R.drawable.jjhd);
		// Each add method appends one item, so the order of calls sets the order of the menu.
		list.add(menuModel);
	}

	/**
	 * 我的学院
	 * 
	 * @param list
	 */
	private void addWDXY(List<MenuModel> list) {
		MenuModel menuModel = new MenuModel();
		menuModel.setTitle(ctx.getResources().getString(R.string.wdxy));
		menuModel.setShowRightIcon(true);
		menuModel.setDrawableId(SystemUtils.isChangeSkin(getActivity())?R.drawable.wdxy_xinchun:R.drawable.wdxy);
		menuModel.setRightDrawableId(R.drawable.xyxs);
		list.add(menuModel);
	}

	/**
	 * 奖金活动
	 * 
	 * @param list
	 */
	private void addJJHD(List<MenuModel> list) {
		MenuModel menuModel = new MenuModel();
		menuModel.setTitle(ctx.getResources().getString(R.string.bonus_activity));
		menuModel.setDrawableId(SystemUtils.isChangeSkin(getActivity())?R.drawable.tgsy_xinchun:R.drawable.tgsy);
		menuModel.setShowRightIcon(true);
		menuModel.setRightDrawableId(R.drawable.get_bonus);
		list.add(menuModel);
	}

	/**
	 * 我的推荐
	 * 
	 * @param list
	 */
	private void addWDTJ(List<MenuModel> list) {
		MenuModel menuModel = new MenuModel();
		menuModel.setTitle(ctx.getResources().getString(R.string.my_promote));
		// This item shows the same icon under both skins.
		menuModel.setDrawableId(R.drawable.wdtj);
		list.add(menuModel);
	}

	/**
	 * 我要推荐
	 * 
	 * @param list
	 */
	private void addWYTJ(List<MenuModel> list) {
		MenuModel menuModel = new MenuModel();
		menuModel.setTitle(ctx.getResources().getString(R.string.want_promote2));
		menuModel.setDrawableId(SystemUtils.isChangeSkin(getActivity())?R.drawable.wytj_xinchun:R.drawable.wytj);
		list.add(menuModel);
	}

	/**
	 * 地图找房
	 * 
	 * @param list
	 */
	private void addDTZF(List<MenuModel> list) {
		MenuModel menuModel2 = new MenuModel();
		menuModel2.setTitle(ctx.getResources().getString(R.string.find_house_on_map));
		menuModel2.setDrawableId(SystemUtils.isChangeSkin(getActivity())?R.drawable.find_house_on_map_xinchun:R.drawable.find_house_on_map);
		list.add(menuModel2);
	}

	/**
	 * 合作楼盘
	 * 
	 * @param list
	 */
	private void addHZLP(List<MenuModel> list) {
		MenuModel menuModel = new MenuModel();
		menuModel.setTitle(ctx.getResources().getString(R.string.cooperate_project));
		menuModel.setDrawableId(SystemUtils.isChangeSkin(getActivity())?R.drawable.hzlp_xinchun:R.drawable.hzlp);
		menuModel.setShowRightIcon(true);
		menuModel.setRightDrawableId(R.drawable.splash_commision);
		list.add(menuModel);
	}

}
