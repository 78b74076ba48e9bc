/*
 * Lets the user pick a store location on a Tencent map and hands it back to the calling activity
 * as a SearchLoctionModel under the DATA extra. onCreate binds the layout and wires the result
 * list, scroll paging, keyword box and map, then initLocation starts continuous location updates.
 * Each location fix resets paging and calls searchPoi around that fix. searchPoi's callback fills
 * the adapter; while isfirstMark is set, the first result also moves the camera, places the marker
 * and fills lat, lon and currentData. The page counter index, the marking flag and the province,
 * city and area fields are shared by the fix handler, the text watcher, the scroll listener and
 * the search callback.
 */
package com.evlenor.tmh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.android.util.LogUtil;
import com.android.util.StringUtil;
import com.evlenor.adapter.SearchLocationListRVAdapter;
import com.evlenor.model.SearchLoctionModel;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityStoreLocationBinding;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class StoreLocationActivity extends BaseToolbarActivity implements TencentLocationListener,LocationSource {

    /**
     * Generated binding for activity_store_location; every view used here (map, list, keyword box,
     * bottom sheet, root and map container) is reached through it.
     */
    ActivityStoreLocationBinding binding;

    private TencentMap tencentMap;


    private TencentLocationRequest locationRequest;
    private TencentLocationManager locationManager;

    /**
     * Interval in milliseconds between continuous location updates, passed to setInterval: 300000
     * ms is five minutes.
     */
    private final long interval_start = 300000;

    private MyLocationStyle locationStyle;//定位小蓝点的显示样式

    private LocationSource.OnLocationChangedListener locationChangedListener;

    private Marker marker;

    /**
     * Both start at 0.0, so any paging or keyword search that runs before a marked search succeeds
     * is centred on (0, 0).
     */
    private double lon, lat;//经度，纬度

    /**
     * keywrod is the fallback search text used when the keyword box is blank. city is the region
     * searchPoi searches in. All of the last three are first set from a fix, then overwritten by
     * each search result that carries ad_info.
     */
    private String keywrod = "", province = "", city = "", area = "";

    private BottomSheetBehavior behavior;

    private SearchLocationListRVAdapter adapter;

    /**
     * One-based page number sent to pageIndex. It is reset to 1 on each fix and each text change,
     * and incremented only after a page that yields at least one model.
     */
    private int index = 1;

    /**
     * While true, the next non-empty search result places the marker and moves the camera; it is
     * cleared after that and set back to true by every successful fix.
     */
    private boolean isfirstMark = true; //用来判断是不是第一次定位

    /**
     * Fallback result filled from the first result of a marked search; comfirn returns it when no
     * list row was tapped.
     */
    private SearchLoctionModel currentData;//当前点击位置

    /**
     * Row last tapped in the list; comfirn prefers it over currentData.
     */
    private SearchLoctionModel selectData;

    /**
     * Intent extra key under which comfirn returns the chosen SearchLoctionModel.
     */
    public static String DATA = "data";

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException; the
     * caller gets the pick in onActivityResult with reqeustCode.
     */
    public static void lauchSLActivity(Context context,int reqeustCode) {
        Intent intent = new Intent(context, StoreLocationActivity.class);
        ((Activity)context).startActivityForResult(intent,reqeustCode);
    }

    /**
     * Click handler object handed to the layout through binding.setClick; its methods are the
     * targets of the bound views' click handlers.
     */
    public class Click {
        public void comfirn(View view) {
            Intent intent = new Intent();
            // If neither a row was tapped nor a marked search has succeeded, both are null and the
            // extra is null, yet RESULT_OK is still returned.
            if (selectData == null) {
                intent.putExtra(DATA,currentData);
            } else {
                intent.putExtra(DATA, selectData);
            }
            setResult(android.app.Activity.RESULT_OK, intent);
            finish();
        }

        public void back(View view) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_location);
        binding.setClick(new Click());
        TopBarUtil.setTopStyle(this, R.color.color_4477bc, false);

        setTitle(getResources().getString(R.string.storeLocation));//标题设置
        setTitleColor(getResources().getColor(R.color.white));
        setNagiveItem(R.drawable.white_arrow_back);


        adapter = new SearchLocationListRVAdapter(this);
        adapter.setItemClickListener(new SearchLocationListRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SearchLoctionModel model) {
                selectData = model;
            }
        });
       final LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rv.setLayoutManager(manager);
        binding.rv.setAdapter(adapter);

        // Loads the next page when scrolling stops with the last item fully visible after a
        // downward scroll. For example, with 20 items, position 19 fully visible and the last dy
        // >= 0, it requests page index (2 after the first page).
        binding.rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();

                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        // The query is the trimmed keyword box text if it is not blank, else
                        // keywrod. The centre is the stored lat and lon, not the latest fix.
                        searchPoi(lat,lon,binding.keyEdit.getText().toString().trim().length()>0?binding.keyEdit.getText().toString().trim():keywrod);
                    }
                }


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of zero also counts as downward, so a layout pass without movement keeps
                // paging enabled.
                if (dy >= 0) {
                    //向下滚动
                    isSlidingToLast = true;
                } else {
                    //向上滚动
                    isSlidingToLast = false;
                }
            }
        });



        // The map comes from the bound map view. initLocation repeats setLocationSource and
        // setMyLocationEnabled after building the marker style.
        tencentMap = binding.mapLinear.getMap();
        //定位显示当前位置的小蓝标
        tencentMap.setMyLocationEnabled(true);
        //获取本地位置
        tencentMap.setLocationSource(this);


        initLocation();

        // Bottom sheet holding the result list; its callback only logs state changes.
        behavior = BottomSheetBehavior.from(binding.bottomLinear);

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                LogUtils.d("拖拽的状态:"+newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        binding.keyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Every edit starts the search over at page 1 with an emptied list. A blank box
                // (for example "  ") falls back to keywrod; otherwise the untrimmed text is sent.
                index = 1;
                adapter.clearData();
                if (edit.toString().trim().length()>0){
                    searchPoi(lat,lon,edit.toString());
                }else {
                    searchPoi(lat,lon,keywrod);
                }
            }
        });


        // One-shot layout listener: it unregisters itself first so the resize runs only once, once
        // the root has a real height. The map container gets the root height minus
        // UtilTools.dip2px(300). If that returns 900 and the root is 1920 px, the map is 1020 px
        // tall.
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                binding.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int hei = binding.rootLayout.getHeight();

                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,hei-UtilTools.dip2px(300));

                binding.mapCon.setLayoutParams(params);

            }
        });

    }


    /**
     * Each activity lifecycle callback is forwarded to the bound map view so the map starts,
     * pauses and is released along with the activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        binding.mapLinear.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        binding.mapLinear.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.mapLinear.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapLinear.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapLinear.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapLinear.onPause();
    }

    /**
     * 设置地图的定位信息
     * @param location
     */
    @Override
    public void onLocationChanged(final TencentLocation location, int error, String reason) {
        LogUtil.i("地图信息:"+error);
        // Only ERROR_OK fixes act; any other error code is logged and ignored.
        if (error == TencentLocation.ERROR_OK) {


           Location myLocation = new Location(location.getProvider());

            myLocation.setLatitude(location.getLatitude());//设置纬度
            myLocation.setLongitude(location.getLongitude());//设置经度
            myLocation.setAccuracy(location.getAccuracy()); //设置精度信息

            if (currentData==null){
                currentData = new SearchLoctionModel();
            }

            // A new fix discards earlier pages, so the search for it starts from page 1 with an
            // empty list.
            index = 1;
            adapter.clearData();
            // The keyword box text, untrimmed, wins when it is not blank; otherwise the fix's
            // address becomes the fallback keyword.
            keywrod = binding.keyEdit.getText().toString().trim().length()>0?binding.keyEdit.getText().toString():location.getAddress();

            // Re-arms marking so the search for this fix places a fresh marker and refreshes lat,
            // lon and currentData.
            if (!isfirstMark){
                isfirstMark = true;
            }
            //获取省市区
            province = location.getProvince();//省
            // This city becomes the search region until a result's ad_info replaces it.
            city = location.getCity();//市
            area = location.getDistrict();//地区
            // The search centers on this fix. The stored lat and lon, used by paging and edits,
            // are set only from the first result of a marked search.
            searchPoi(location.getLatitude(),location.getLongitude(),location.getAddress());//搜索地址周围信息

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("地图信息:"+location.getLatitude()+location.getLongitude()+location.getProvince()+location.getCity()+location.getAddress());
                }
            });

        }
    }


    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    /**
     * Stops location updates for this listener and drops the manager and request; any later use of
     * locationManager would hit null.
     */
    @Override
    public void deactivate() {
        //移除本页面定位监听
        locationManager.removeUpdates(this);
        locationManager = null;
        locationRequest = null;
        locationChangedListener = null;
    }

    @Override
    protected int toolbarColor() {
        return Color.parseColor("#4477bc");
    }

    /**
     * 初始化精度当前位置信息
     */
    private void initLocation() {



        //初始化定位管理器
        locationManager = TencentLocationManager.getInstance(this);
        //坐标系为国测局坐标
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);

        // Continuous request: updates every interval_start ms, with GPS allowed.
        locationRequest = TencentLocationRequest.create();
        //连续定位间隔
        locationRequest.setInterval(interval_start);

        locationRequest.setRequestLevel(3);
        locationRequest.setAllowGPS(true);//允许使用GPS定位

        //初始化精度
        tencentMap.setLocationSource(this);//获取本地位置
        tencentMap.setMyLocationEnabled(true);

        //设置定位数据
        setLocMarkerStyle();
        tencentMap.setMyLocationStyle(locationStyle);
        tencentMap.setMapType(TencentMap.MAP_TYPE_NORMAL);


        //本地定位
        locationManager.requestLocationUpdates(locationRequest, this);

    }

    //定位小蓝点样式风格
    private void setLocMarkerStyle() {

        // Builds the style for the own-location dot: the marker image scaled by getBitMap, a
        // stroke width of 3 and a fill of color_4477bc.
        locationStyle = new MyLocationStyle();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getBitMap(R.mipmap.marker));
       //设置蓝点的图标
        locationStyle.icon(bitmapDescriptor);

        //设置我的位置精度圆圈框边缘的宽度
        locationStyle.strokeWidth(3);

        //设置我的精度圆圈的填充颜色
        locationStyle.fillColor(getResources().getColor(R.color.color_4477bc));
    }


    /**
     * Decodes the resource and scales it to exactly 100 by 100 px, ignoring aspect ratio. A 50 by
     * 80 image gets scale factors 2.0 and 1.25. The filter flag passed to createBitmap smooths the
     * scaling.
     */
    private Bitmap getBitMap(int small) {
        Bitmap map = BitmapFactory.decodeResource(getResources(), small);
        int h = map.getHeight(), w = map.getWidth();
        float scaleWidth = (float) 100 / w, scrollHeight = (float) 100 / h;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scrollHeight);
        return Bitmap.createBitmap(map, 0, 0, w, h, matrix, true);
    }





    /**
     * 获取位置周边信息
     * @param lt
     * @param lg
     * @param address
     */
    protected void searchPoi(double lt, double lg, final String address) {
        // Nearby search centred on (lt, lg) within the current city, auto-extending when the city
        // has no match, 20 results per page at page index. Failures only show the error message in
        // a toast.
        TencentSearch mSearch = new TencentSearch(this);

        LatLng location = new LatLng(lt, lg);

        SearchParam.Region region = new SearchParam.Region(city); // 以当前城市范围搜索
        region.autoExtend(true); // 本市范围搜不到结果时自动扩大范围
        region.center(location); // 设置中心点后，将进行周边搜索


        SearchParam searchParam = new SearchParam(address, region).pageIndex(index).pageSize(20);


        mSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                Toast.makeText(getApplicationContext(), arg1, Toast.LENGTH_LONG).show();

            }

            @Override
            public void onSuccess(int arg0, BaseObject arg1) {


                // A null response or null data returns early, leaving the adapter and index
                // untouched.
                if (arg1 == null) return;
                SearchResultObject poi = (SearchResultObject) arg1;//转换为SearchResultObject
                if (poi.data == null) return;


                List<SearchLoctionModel> models = new ArrayList<>();
                for (SearchResultObject.SearchResultData searchResultData : poi.data) {

                    if (searchResultData == null) {
                        continue;


                    }else {
                        SearchLoctionModel model = new SearchLoctionModel();

                        //去除返回信息中为null的值
                        if (!StringUtil.isNotNullOrEmpty(searchResultData.id) || searchResultData.id.equals("null")) {
                                continue;
                        }

                        LogUtils.d("id=="+searchResultData.id);

                        // The shared fields take each result's ad_info, so entries without ad_info
                        // inherit the previous entry's values. The next searchPoi call also uses
                        // this city as its region.
                        if (searchResultData.ad_info != null) {
                            province = searchResultData.ad_info.province;
                            city = searchResultData.ad_info.city;
                            area = searchResultData.ad_info.district;
                        }

                        model.setTitle(searchResultData.title);//设置主题
                        model.setAddress(searchResultData.address);
                        model.setLon(searchResultData.latLng.longitude);
                        model.setLat(searchResultData.latLng.latitude);
                        model.setProvince(province);
                        model.setArea(area);
                        model.setId(searchResultData.id);
                        model.setCity(city);

                        models.add(model);
                    }

                }

                // Only a non-empty page advances index; an empty page leaves it, so the next
                // scroll asks for the same page again.
                if (models.size() > 0) {

                    //在第一次定位到位置后添加地图标注
                    if (isfirstMark){

                        // The marked position, the stored lat and lon, and currentData all come
                        // from the first surviving entry of this page.
                        LatLng latLng = new LatLng(models.get(0).getLat(), models.get(0).getLon());
                       String address = models.get(0).getAddress();
                       String info = "地址:"+address;
                       String mark = cutString(info);
                        //中心位置移动到当前位置
                        tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));

                        MarkerOptions options = new MarkerOptions(latLng);

                        options.infoWindowEnable(true);
                        //设置mark 点的位置为底部
                        options.anchor(0.5f, 1f).snippet(cutString(models.get(0).getTitle())+"\n"+mark)
                                .icon(BitmapDescriptorFactory.fromBitmap(getBitMap(R.mipmap.marker)));

                        // The previous marker is removed so at most one marker stays on the map.
                        if (marker != null) {
                            marker.remove();

                        }


                        lat = models.get(0).getLat();
                        lon = models.get(0).getLon();

                        // 搜索可能先于首次定位返回
                        if (currentData == null) {
                            currentData = new SearchLoctionModel();
                        }
                        currentData.setLat(lat);
                        currentData.setLon(lon);
                        currentData.setAddress(models.get(0).getAddress());
                        currentData.setCity(city);
                        currentData.setArea(area);
                        currentData.setTitle(models.get(0).getTitle());
                        currentData.setProvince(province);
                        currentData.setId(models.get(0).getId());


                        marker = tencentMap.addMarker(options);

                        marker.showInfoWindow();
                        // The info window is shown at once and the marker does not react to taps.
                        marker.setClickable(false);

                        // Cleared so later pages and keyword searches neither move the camera nor
                        // replace currentData until the next fix.
                        isfirstMark = false;
                    }

                        index+=1;
                }

                // Each page's models go to the adapter, even when the list is empty.
                adapter.setData(models);

            }
        });


    }

    /**
     * 截取字符串
     * @param str 源字符串
     * @return 每16个字符换行后的字符串
     */
    private String cutString(String str) {
        // Wraps text for the marker info window by inserting a newline after every 16 characters.
        // A null input returns null, and text of 16 characters or fewer is returned unchanged.
        if (str == null) {
            return null;
        }
        int strLength = str.length();

        if (strLength <= 16) {
            return str;
        }
        // count is the number of full 16-character chunks. For 40 characters, count is 2: chunks 0
        // to 16 and 16 to 32 are joined by a newline, then the last 8 characters follow after one
        // more newline. For exactly 32 characters, no trailing newline is added.
        int  count = strLength / 16;

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < count; i++) {
            sb.append(str.substring(i * 16, (i + 1) * 16));
            if (i != count - 1) {
                sb.append("\n");
            }

        }

        if ((16 * count) < strLength) {
            sb.append("\n").append(str.substring(16 * count, str.length()));
        }

        return sb.toString();
    }
}
