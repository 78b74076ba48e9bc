/*
 * Shows a three-page swipeable screen of cooperation records for the logged-in user's company,
 * filtered by the city label and a keyword box. onView builds three pull-to-refresh lists, each
 * with its own backing list, adapter and empty-state layout, and places them in a ViewPager while
 * a red cursor image slides under the tab titles. getPublicityAreaList fills page 0, and
 * getResponseAreaList fills page 1 or page 2 depending on the Status string it is given.
 * Pull-to-refresh, keyword search, clearing the keyword, city changes and refresh events all
 * re-run these same requests, and their Volley callbacks update the lists and switch between each
 * list and its empty-state view.
 */
package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Matrix;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.CooperatePublicAdapter;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Constant;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.CooperatePublic;
import com.evlenor.model.MyLocation;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.LocationService;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.cloudwise.agent.app.mobile.g2.BitmapInjector;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.activity_cooperation_public)
public class CooperationPublicActivity extends BaseActivityForWhite {
	@ViewInject(R.id.toplayout)
	private LinearLayout toplayout;

	@ViewInject(R.id.vPager)
    private ViewPager vPager;

	/**
	 * Empty-state layouts and lists for pages 0, 1 and 2; they are looked up from the inflated
	 * page views in onView and stay null until then.
	 */
	private LinearLayout no_date1; 
	private LinearLayout no_date2; 
	private LinearLayout no_date3; 
	private PullListView listview1; 
	private PullListView listview2; 
	private PullListView listview3; 
    /**
     * Tab title views in the order used by onPageSelected, so that every title can be reset to the
     * normal color before one is highlighted.
     */
    private TextView[] titles;  
    
    public Area mArea;
    
    /**
     * Set by onClick to 0, 1 or 2 according to the tab title that was tapped.
     */
    private int viewType = 0;// view列表显示类型  
    /**
     * Starts LocationService before the view is built; its results come back through
     * onEventMainThread as EVENT_LOCATIONSUCCESS.
     */
    @Override
	protected boolean onViewBefore() {
		// 启动定位服务
		Intent  locationService = new Intent(ctx, LocationService.class);
		ctx.startService(locationService);
		return false;
	}
    @SuppressLint("StringFormatInvalid")
    @Override
	protected void onView() {
		// Pads the header by the top bar height so the tabs are not drawn underneath it.
		toplayout.setPadding(0, TopBarUtil.getTopBarPXHeight(ctx), 0, 0);
		// Highlights the title that onPageSelected highlights for position 0, because the pager
		// starts on that page.
		have_responsed.setTextColor(getResources().getColor(R.color.sc_red));
		
		// The requests send this label's text as City, so it must be set before they are started.
		MyLocation loc =  MyLocation.getMyLocation();
		address.setText(loc.getCity());
		
		// This must run before the page listener below is created, because that listener reads
		// offset and lineWidth once, when it is constructed.
		initImageView();
		// The callbacks of these requests use the adapters and list views that are assigned
		// further down in this method.
		getPublicityAreaList();
		getResponseAreaList("响应");
		getResponseAreaList("拒绝");
		adapter_nr = new CooperatePublicAdapter(ctx, list_nr);
		adapter_r = new CooperatePublicAdapter(ctx, list_r);
		adapter_reject = new CooperatePublicAdapter(ctx, list_reject);
		/*add menu list*/
		List<View> listView = new ArrayList<View>();
		// All three pages inflate the same layout, so no_date and listview are looked up
		// separately in each one to give every tab its own pair.
		View nr = LayoutInflater.from(ctx).inflate(R.layout.vp_cooperate_public, null);  
        View r = LayoutInflater.from(ctx).inflate(R.layout.vp_cooperate_public, null);  
        View reject = LayoutInflater.from(ctx).inflate(R.layout.vp_cooperate_public, null);  
        
        no_date1 = (LinearLayout) nr.findViewById(R.id.no_date);
        listview1 = (PullListView) nr.findViewById(R.id.listview);
        no_date2 = (LinearLayout) r.findViewById(R.id.no_date);
        listview2 = (PullListView)r.findViewById(R.id.listview);
        no_date3 = (LinearLayout) reject.findViewById(R.id.no_date);
        listview3 = (PullListView)reject.findViewById(R.id.listview);
        
        listview1.setFootTextColor(getResources().getColor(R.color.gray2));
        listview2.setFootTextColor(getResources().getColor(R.color.gray2));
        listview3.setFootTextColor(getResources().getColor(R.color.gray2));
        
        listview1.setAdapter(adapter_nr);
        listview2.setAdapter(adapter_r);
        listview3.setAdapter(adapter_reject);
        
		// The order of this list fixes the page positions: 0 is the publicity list, 1 the
		// responded list and 2 the rejected list.
		listView.add(nr);  
	    listView.add(r);  
	    listView.add(reject);  
		
		// A pull on any page re-runs only that page's request; the success or error callback then
		// ends the refresh.
		listview1.setonRefreshListener(new PullListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getPublicityAreaList();
			}
		});
		// Load-more only closes the footer; no further page is ever requested.
		listview1.setOnLoadMoreListener(new PullListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				listview1.onLoadMoreComplete();
			}
		});
		listview2.setonRefreshListener(new PullListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getResponseAreaList("响应");
			}
		});
		listview2.setOnLoadMoreListener(new PullListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				listview2.onLoadMoreComplete();
			}
		});
		listview3.setonRefreshListener(new PullListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getResponseAreaList("拒绝");
			}
		});
		listview3.setOnLoadMoreListener(new PullListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				listview3.onLoadMoreComplete();
			}
		});
		// The search key reloads all three lists only when the keyword is non-empty, and returns
		// true so the editor action counts as handled.
		keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				String value = StringUtil.getEditTextString(keyword);
				if (StringUtil.isNotNullOrEmpty(value)) {
					getPublicityAreaList();
					getResponseAreaList("响应");
					getResponseAreaList("拒绝");
				}
				return true;
			}
		});
		// Clearing the box reloads all three lists without a keyword filter, so emptying the
		// search brings back the full results.
		keyword.addTextChangedListener(new TextChanger() {
			@Override
			public void afterEditChanged(Editable s) {
				if (!StringUtil.isNotNullOrEmpty(keyword.getText().toString())) {
					getPublicityAreaList();
					getResponseAreaList("响应");
					getResponseAreaList("拒绝");
				}
			}
		});
        vPager.setAdapter(new MyPgerAdapter(listView));  
        titles = new TextView[]{have_not_responsed, have_responsed, have_rejected};  
        // With the limit equal to the page count, all three pages stay attached, so the list views
        // and empty layouts looked up earlier remain the ones on screen.
        vPager.setOffscreenPageLimit(titles.length);//设置缓存页面  
        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        	// The cursor moves by one tab width per page: with screenW 1080 and lineWidth 120,
        	// offset is (360 - 120) / 3 = 80 and one is 80 * 3 + 120 = 360, a third of the screen.
        	int one = offset * 3 + lineWidth;
        	@Override
			public void onPageSelected(int position) {  
                // Resets every title to the normal color; the branches below then color exactly
                // one title red.
                for (int i = 0; i < titles.length; i++) {  
                	LogUtils.i("zzzzzposition="+position); 
                	LogUtils.i("zzzzzi="+i+",titles[i]="+titles[i]);
                	titles[i].setTextColor(getResources().getColor(R.color.tips_color));  
                }  
                if (position == 0) {
                	have_responsed.setTextColor(getResources().getColor(R.color.sc_red));
				} else if (position == 1) {
					have_not_responsed.setTextColor(getResources().getColor(R.color.sc_red));
				} else if(position == 2){
					have_rejected.setTextColor(getResources().getColor(R.color.sc_red));
				}
                
        		// Animates from the previous page's slot to the new one; with one = 360, moving
        		// from page 0 to page 2 runs from 0 to 720 pixels.
        		float start = one * current_index;
        		float end = one * position;
        		TranslateAnimation anim = new TranslateAnimation(start, end, 0, 0);
        		anim.setFillAfter(true);// true:图片停在动画结束位置
        		anim.setDuration(200);
        		cursorIv.startAnimation(anim);
        		// Saved so that the next animation starts where this one ended, since setFillAfter
        		// leaves the cursor there.
        		current_index = position;
        		
        		// The empty-state view is shown only for the selected page when its list is empty;
        		// the other pages are reset to show their lists.
        		if (position == 0 && (list_nr.size() == 0 || list_nr ==null)) {
    				no_date1.setVisibility(View.VISIBLE);
    				listview1.setVisibility(View.GONE);
    			}else {
    				no_date1.setVisibility(View.GONE);
    				listview1.setVisibility(View.VISIBLE);
    			}
        		if (position == 1 && (list_r.size() == 0 || list_r ==null)) {
        			no_date2.setVisibility(View.VISIBLE);
        			listview2.setVisibility(View.GONE);
        		}else {
        			no_date2.setVisibility(View.GONE);
        			listview2.setVisibility(View.VISIBLE);
        		}
        		if (position == 2 && (list_reject.size() == 0 || list_reject ==null)) {
        			no_date3.setVisibility(View.VISIBLE);
        			listview3.setVisibility(View.GONE);
        		}else {
        			no_date3.setVisibility(View.GONE);
        			listview3.setVisibility(View.VISIBLE);
        		}
			}  
        	@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
        		if (arg0 == 0 && (list_nr.size() == 0 || list_nr ==null)) {
    				no_date1.setVisibility(View.VISIBLE);
    				listview1.setVisibility(View.GONE);
    			} else {
    				no_date1.setVisibility(View.GONE);
    				listview1.setVisibility(View.VISIBLE);
    			}
        		if (arg0 == 1 && (list_r.size() == 0 || list_r ==null)) {
        			no_date2.setVisibility(View.VISIBLE);
        			listview2.setVisibility(View.GONE);
        		} else {
        			no_date2.setVisibility(View.GONE);
        			listview2.setVisibility(View.VISIBLE);
        		}
        		if (arg0 == 2 && (list_reject.size() == 0 || list_reject ==null)) {
        			no_date3.setVisibility(View.VISIBLE);
        			listview3.setVisibility(View.GONE);
        		} else {
        			no_date3.setVisibility(View.GONE);
        			listview3.setVisibility(View.VISIBLE);
        		}
			}
        	
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}  
		});  
	}
	@ViewInject(R.id.address)
	private TextView address;
	@ViewInject(R.id.have_responsed)
	private TextView have_responsed;
	@ViewInject(R.id.have_not_responsed)
	private TextView have_not_responsed;
	@ViewInject(R.id.have_rejected)
	private TextView have_rejected;
	@ViewInject(R.id.keyword)
	private HEditText keyword;
	@AutoList
	private List<CooperatePublic> list = new ArrayList<CooperatePublic>();
	/**
	 * Backing lists for pages 1, 0 and 2, shared with their adapters; setFootViewContent in the
	 * callbacks fills them, and notifyDataSetChanged then redraws the list.
	 */
	@AutoList
	private List<CooperatePublic> list_r = new ArrayList<CooperatePublic>();
	@AutoList
	private List<CooperatePublic> list_nr = new ArrayList<CooperatePublic>();
	@AutoList
	private List<CooperatePublic> list_reject = new ArrayList<CooperatePublic>();
	private CooperatePublicAdapter adapter_r;
	private CooperatePublicAdapter adapter_nr;
	private CooperatePublicAdapter adapter_reject;
	/**
	 * Parsed result of the latest successful reply; every request writes it just before passing it
	 * to setFootViewContent.
	 */
	private List<CooperatePublic> listTemp;
	
	/*cursor to tab*/
	private int offset = 0;
	private static final int TAB_COUNT = 3;
	/**
	 * Page that the cursor currently sits under, used as the start point of the next animation.
	 */
	private int current_index = 0;
	/**
	 * Compared with the pager's current item in onClick, so that tapping the tab that is already
	 * open does nothing.
	 */
	private static final int TAB_0 = 0;
	private static final int TAB_1 = 1;
	private static final int TAB_2 = 2;
	@ViewInject(R.id.iv_tab_bottom_img)
	private ImageView cursorIv;
	/**
	 * Width in pixels of the ic_red_line bitmap, read in initImageView.
	 */
	private int lineWidth;
	@Override
	@OnClick({R.id.have_not_responsed, R.id.have_rejected, R.id.have_responsed, R.id.searchBtn, R.id.address})
	public void onClick(View v) {
		// Switching with setCurrentItem triggers onPageSelected, which updates the title colors,
		// the cursor and the empty-state views; the tabs do not do that here themselves.
		switch (v.getId()) {
		case R.id.have_not_responsed:
			viewType = 1;
			if (vPager.getCurrentItem() != TAB_1) {
				vPager.setCurrentItem(1);
			}
			break;
		case R.id.have_rejected:
			viewType = 2;
			if (vPager.getCurrentItem() != TAB_2) {
				vPager.setCurrentItem(2);
			}
			break;
		case R.id.have_responsed:
			viewType = 0;
			if (vPager.getCurrentItem() != TAB_0) {
				vPager.setCurrentItem(0);
			}
			break;
		// Tapping the city opens the city list, but only for a logged-in user.
		case R.id.address://城市选择
			if (User.checkLogin(ctx)) {
				startActivity(new Intent(ctx, CityListActivity.class));
			}
			break;
		// The search button has no action; searching happens through the keyword box's editor
		// action.
		case R.id.searchBtn:
			break;
		default:
			break;
		}
	}  
	 /**
	  * Decodes the red line bitmap only to read its width, then shifts the cursor image right by
	  * offset, which is a third of the space left in one tab's width.
	  */
	 private void initImageView() {
	        lineWidth = BitmapInjector.decodeResource(getResources(), R.drawable.ic_red_line,
	                "android.graphics.BitmapFactory", "decodeResource").getWidth();
	        
	        DisplayMetrics dm = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(dm);
	        int screenW = dm.widthPixels;

	        offset = (screenW / 3 - lineWidth) / 3;
	        Matrix matrix = new Matrix();
	        
	        matrix.postTranslate(offset,0);
	        cursorIv.setImageMatrix(matrix);
	    }
	/**
	 * Serves a fixed list of pre-built page views; each view is its own page key, so
	 * isViewFromObject compares by identity.
	 */
	public class MyPgerAdapter extends PagerAdapter {  
	    // 界面列表
	    public List<View> mListViews;  
	    public MyPgerAdapter(List<View> mListViews) {  
	        this.mListViews = mListViews;  
	    }  
	  
	    @Override  
	    public int getCount() {  
	        return mListViews.size();//页卡数  
	    }  
	  
	    @Override  
	    public Object instantiateItem(ViewGroup container, int position) {  
	        // The view is inserted at child index 0 and returned as the key that destroyItem and
	        // isViewFromObject later get back.
	        container.addView(mListViews.get(position), 0);// 添加页卡  
	        return mListViews.get(position);  
	    }  
	  
	    @Override  
	    public void destroyItem(ViewGroup container, int position, Object object) {  
	        container.removeView(mListViews.get(position));// 删除页卡  
	    }   
	    @Override  
	    public boolean isViewFromObject(View arg0, Object arg1) {  
	        return arg0 == arg1;
	    }  
	}  
	/**
	 * Loads the publicity list for page 0, filtered by the company ID, the city label and the
	 * keyword.
	 */
	private void getPublicityAreaList(){
		Map<String,Object> map = new HashMap<String,Object>();
		String licenseNo;
		if (User.getUser() != null) {
			licenseNo = User.getUser().getCompanyID();
		} else {
			licenseNo = "";
		}
		// Nothing is sent when there is no user or the company ID is empty.
		if (StringUtil.isNotNullOrEmpty(licenseNo)) {
			map.put("LicenseNo", licenseNo);// 经纪公司
			map.put("City", address.getText().toString());// 城市
			map.put("Keyword",keyword.getText().toString());
			// Response 是一个接口，接收从服务器端返回的数据
			Response.Listener<String> successListener =  new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					// 这里的response是从服务器上返回的json字符串，可以进行解析
					if (HouseService2.isSuccessForDialog(
							ctx, response, "")) {
						LogUtils.i("zzzzzGetPublicityAreaList="+HouseService2.getPackage(response));
						listTemp = (List<CooperatePublic>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response),CooperatePublic.class);
						// The view's state is chosen from list_nr's size after this call, so its
						// effect on list_nr decides whether the empty layout is shown.
						listview1.setFootViewContent(list_nr, listTemp, 1000,"");
						
						//更新listview , 是否有数据
						if (list_nr.size() == 0 || list_nr ==null) {
							 no_date1.setVisibility(View.VISIBLE);
							 listview1.setVisibility(View.GONE);
							} else {
							 no_date1.setVisibility(View.GONE);
							 listview1.setVisibility(View.VISIBLE);
							}
						// Without this the adapter would not redraw the changed list_nr.
						adapter_nr.notifyDataSetChanged();
					} else {
						listview1.onRefreshComplete();
						listview1.onLoadMoreComplete();
					}
				}
			};	
			// ErrorListener  是一个接口，接口回调，请求异常时才会调用
			Response.ErrorListener errorListener = new Response.ErrorListener() {  
			    @Override  
			    public void onErrorResponse(VolleyError error) {  
			        // The toast checks connectivity when the error arrives, so it can tell having
			        // no network apart from a failed request; the page then shows its empty layout
			        // even if older rows are still held.
			        if (!HouseService2.isNetworkConnected(ctx)) {
						UIUtil.showToast(ctx, getString(R.string.no_network));
					} else {
						UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
					}
			        listview1.onRefreshComplete();
					listview1.onLoadMoreComplete();
					no_date1.setVisibility(View.VISIBLE);
					listview1.setVisibility(View.GONE);
			    }  
			};  
			// Sends the filter map, passed through UtilTools.getNetMap, to the
			// GetPublicityAreaList endpoint under Url.saleInterface.
			BGYVolley.startRequest(ctx, Url.saleInterface + "/GetPublicityAreaList",UtilTools.getNetMap(ctx, map, true),successListener, errorListener);  
		}
	}
	/*
	 * Status 响应,拒绝
	 */
	private void getResponseAreaList(final String Status){
		final Map<String,Object> map = new HashMap<String,Object>();
		String licenseNo;
		if (User.getUser() != null) {
			licenseNo = User.getUser().getCompanyID();
		} else {
			licenseNo = "";
		}
		if (StringUtil.isNotNullOrEmpty(licenseNo)) {
			map.put("LicenseNo", licenseNo);// 经纪公司
			map.put("City", address.getText().toString());// 城市
			map.put("Keyword",keyword.getText().toString());
			// The only field that differs from the publicity request is Status.
			map.put("Status", Status);
			Response.Listener<String> successListener =  new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					// re is only logged; the branches below parse the package again from response.
					String re = HouseService2.getPackage(response);
					LogUtils.i("zzzzzzzGetResponseAreaList_map="+String.valueOf(map));
					LogUtils.i("zzzzzzzGetResponseAreaList_r="+re);
					
					if (HouseService2.isSuccessForDialog(
							ctx, response, "")) {
						listTemp = (List<CooperatePublic>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response),CooperatePublic.class);
						// The same Status test picks the page in the success, failure and error
						// paths, so one request never touches the other response page.
						if ("响应".equals(Status)) {
							//更新listview , 是否有数据
							listview2.setFootViewContent(list_r, listTemp, 1000,"");
							if (list_r.size() == 0 || list_r ==null) {
								 no_date2.setVisibility(View.VISIBLE);
								 listview2.setVisibility(View.GONE);
								} else {
								 no_date2.setVisibility(View.GONE);
								 listview2.setVisibility(View.VISIBLE);
								}
							adapter_r.notifyDataSetChanged();
						} else {
							//更新listview , 是否有数据
							listview3.setFootViewContent(list_reject, listTemp, 1000,"");
							if (list_reject.size() == 0 || list_r ==null) {
								 no_date3.setVisibility(View.VISIBLE);
								 listview3.setVisibility(View.GONE);
								} else {
								 no_date3.setVisibility(View.GONE);
								 listview3.setVisibility(View.VISIBLE);
								}
							adapter_reject.notifyDataSetChanged();
						}
					} else {
						if("响应".equals(Status)){
							listview2.onRefreshComplete();
							listview2.onLoadMoreComplete();
						}else{
							listview3.onRefreshComplete();
							listview3.onLoadMoreComplete();
						}
					}
				}
			};	
			// ErrorListener  是一个接口，接口回调，请求异常时才会调用
			Response.ErrorListener errorListener = new Response.ErrorListener() {  
			    @Override  
			    public void onErrorResponse(VolleyError error) {  
			        if (!HouseService2.isNetworkConnected(ctx)) {
						UIUtil.showToast(ctx, getString(R.string.no_network));
					} else {
						UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
					}
			        
			        // As in the publicity request, a network error closes the indicators and shows
			        // the empty layout for the page this Status belongs to.
			        if("响应".equals(Status)){
			        	listview2.onRefreshComplete();
						listview2.onLoadMoreComplete();
						no_date2.setVisibility(View.VISIBLE);
						listview2.setVisibility(View.GONE);
					}else{
						listview3.onRefreshComplete();
						listview3.onLoadMoreComplete();
						no_date3.setVisibility(View.VISIBLE);
						listview3.setVisibility(View.GONE);
					}
			    }  
			};  
			// Both response pages use this one endpoint; only the Status in the map tells them
			// apart.
			BGYVolley.startRequest(ctx, Url.saleInterface + "/GetResponseAreaList",UtilTools.getNetMap(ctx, map, true),successListener, errorListener);  
		}
	}
	/**
	 * Handles three kinds of events: a new location fix, a city chosen in CityListActivity, and
	 * requests to refresh the cooperation lists.
	 */
	@Override
	public void onEventMainThread(String event) {
		super.onEventMainThread(event);
		// A location fix matters only when it has a city and that city differs from the current
		// label.
		if ("EVENT_LOCATIONSUCCESS".equals(event)) {
			MyLocation m = MyLocation.getMyRealLocation();
			if (m != null && StringUtil.isNotNullOrEmpty(m.getCity())) {
				if (!address.getText().toString().equals(m.getCity())) {
					// On first open the new city is adopted silently: it is saved and the flag is
					// set so later fixes ask instead. All three lists are then reloaded for it.
					if (SharedPreferenceUtils.getPrefString(ctx, "PRE_ISFIRSTOPEN").equals("PRE_ISFIRSTOPEN_FALSE")) {
						// After the first open, a different city is offered in a dialog only when
						// the current activity is com.evlenor.tmh.MainTab; on confirm the label is
						// updated and all three lists are reloaded, but setMyLocation is not
						// called in this path.
						if (AppHelper.getCurrentActivity(ctx).equals("com.evlenor.tmh.MainTab")) {
							UIUtil.showAskDialog(ctx, String.format(getString(R.string.city_to_switch), m.getCity()), new OnDialogListener() {
								@Override
								public void onConfirmClick() {
									MyLocation m = MyLocation.getMyRealLocation();
									address.setText(m.getCity());
									// 刷新全部列表
									getPublicityAreaList();
									getResponseAreaList("响应");
									getResponseAreaList("拒绝");
								}
							});
						}
					} else {
						SharedPreferenceUtils.setPrefString(MyApplication.ctx, "PRE_ISFIRSTOPEN",
								"PRE_ISFIRSTOPEN_FALSE");
						// 保存选择的城市
						MyLocation.setMyLocation(m);
						// 设置当前城市
						address.setText(m.getCity());
						getPublicityAreaList();
						getResponseAreaList("响应");
						getResponseAreaList("拒绝");
					}
				}
			}
		} else if("EVENT_SELECTLOCATION".equals(event)){
			// The city chosen in CityListActivity is read back from the saved location, then the
			// label is updated and all three lists are reloaded for it.
			MyLocation m = MyLocation.getMyLocation();
			if (m != null && StringUtil.isNotNullOrEmpty(m.getCity())) {
				address.setText(m.getCity());
				getPublicityAreaList();
				getResponseAreaList("响应");
				getResponseAreaList("拒绝");
			}
		} else if (Constant.REFRESH_COOPERATION_LIST.equals(event)|| event.equals("FHTREFRESHLIST")) {
			// 刷新全部列表
			getPublicityAreaList();
			getResponseAreaList("响应");
			getResponseAreaList("拒绝");
		}
	}
	@Override
	protected void onViewAfter() {
				
	}
}
