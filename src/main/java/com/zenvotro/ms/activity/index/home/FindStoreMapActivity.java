/*
 * Finds stores near an address: the user fills three project labels, types an address (optionally
 * prefixed by a province, city and district from a picker) and taps a radius button. getAddress
 * geocodes the full address into latitude, longitude and latlng, draws the radius circle, and only
 * then calls getStore, which queries stores inside that circle and drops one numbered marker per
 * store. EventBus delivers three inputs on the main thread: the chosen projects (which also build
 * projectIds), the picked region, and radius changes made inside the more-stores dialog. The last
 * store results are kept in list and handed to that dialog along with the current coordinates,
 * radius and ids.
 */
package com.zenvotro.ms.activity.index.home;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.order.AddClassActivity;
import com.zenvotro.ms.adapter.MapSelectMoreAdapter;
import com.zenvotro.ms.bean.AddProjectBean;
import com.zenvotro.ms.bean.AddressLocationBean;
import com.zenvotro.ms.bean.MapMasterAddressBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.event.FindMapProjectEvent;
import com.zenvotro.ms.event.MapSelectEvent;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.CityPickerEvent;
import com.zenvotro.ms.utils.CityPickerView;
import com.zenvotro.ms.utils.DialogUtils;
import com.zenvotro.ms.utils.SoftInputUtil;
import com.zenvotro.ms.widget.dialog.MapSelectMoreDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查找门店地图界面
 */
public class FindStoreMapActivity extends AppCompatActivity {
    /**
     * 地图相关
     */
    private MapView mapView;
    /**
     * Fetched once in init from the map view; every drawing method reads this field.
     */
    private AMap aMap;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.tv_10km)
    TextView tv10km;
    @BindView(R.id.tv_20km)
    TextView tv20km;
    @BindView(R.id.tv_50km)
    TextView tv50km;
    @BindView(R.id.tv_100km)
    TextView tv100km;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_number_store)
    TextView tvNumberStore;
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;
    /**
     * Map zoom level, written only by update(); the radius buttons pass their zoom straight to
     * getAddress and leave this field unchanged.
     */
    private int zoom;
    /**
     * Set only after a successful geocode and read by getStore, so they stay 0 until the first
     * address resolves.
     */
    private double latitude;
    private double longitude;
    private MarkerOptions markerOption;

    /**
     * Stores from the most recent successful query; it is cleared when a query finds none, and
     * passed to the more-stores dialog.
     */
    List<MapMasterAddressBean> list = new ArrayList<>();
    /**
     * Centre of the drawn circle; null until the first successful geocode, and reused by update()
     * without geocoding again.
     */
    private LatLng latlng;
    /**
     * Search radius in metres (10000 means 10 km); it is also passed to the dialog.
     */
    private int numRadius;
    /**
     * Index of the row last marked selected in the more-stores dialog. It lives on the activity,
     * so it survives between dialog openings.
     */
    private int selectedPosition = -1;
    private List<AddProjectBean> projectList;
    /**
     * Project ids joined with a trailing comma; for example, ids 5 and 8 give "5,8,".
     */
    StringBuilder projectIds = new StringBuilder();
    /**
     * These start as empty strings, so with no region picked the query address is just the typed
     * text.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    @BindView(R.id.tv_class_one)
    TextView tvClassOne;
    @BindView(R.id.tv_class_two)
    TextView tvClassTwo;
    @BindView(R.id.tv_class_three)
    TextView tvClassThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before init() touches titleTv and tvShowMore.
        setContentView(R.layout.activity_find_store_map);
        ButterKnife.bind(this);
        mapView = findViewById(R.id.map);  // 获取地图控件引用
        // The map view has to receive onCreate before init() asks it for its map.
        mapView.onCreate(savedInstanceState); //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        init();
    }

    /**
     * Registers for EventBus here; the matching unregister is in onDestroy. The show-more button
     * stays disabled until a store query succeeds.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        titleTv.setText("查找门店");
        tvShowMore.setEnabled(false);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();  //在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();  //在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);   //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy(); //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        EventBus.getDefault().unregister(this);
    }

    /**
     * 此地址的半径
     *
     * @param latlng
     * @param numRadius
     */
    private void addMarkersToMap(LatLng latlng, int numRadius, int zoom) {
        if (aMap != null) {
            aMap.clear();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, zoom));
            aMap.addCircle(new CircleOptions()
                    .center(latlng)
                    .radius(numRadius)
                    .strokeColor(Color.parseColor("#00CCFF"))
                    .fillColor(Color.argb(10, 0, 204, 255))
                    .strokeWidth(3));

        }

    }


    @OnClick(R.id.back)
    public void setBack() {
        finish();
    }

    /**
     * 按所选半径查找附近门店
     *
     * @param view
     */
    @OnClick({R.id.tv_100km, R.id.tv_10km, R.id.tv_20km, R.id.tv_50km})
    public void onClick(View view) {
        String strOne = tvClassOne.getText().toString().trim();
        String strTwo = tvClassTwo.getText().toString().trim();
        String strThree = tvClassThree.getText().toString().trim();
        String strCity = etCity.getText().toString().trim();
        if (TextUtils.isEmpty(strOne) || TextUtils.isEmpty(strTwo) || TextUtils.isEmpty(strThree)) {
            ToastUtils.showShort("请选择项目");
            return;
        }
        if (TextUtils.isEmpty(strCity)) {
            ToastUtils.showShort("请输入车主详细地址");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_10km:
                numRadius = 10000;
                // Runs the geocode and then the store query, filtered by the comma-joined ids from
                // the last project selection.
                getAddress(numRadius, 12, projectIds.toString());
                tv10km.setTextColor(Color.parseColor("#ffffffff"));
                tv10km.setBackgroundResource(R.drawable.shape_orange_19);
                tv20km.setTextColor(Color.parseColor("#999999"));
                tv20km.setBackgroundResource(R.drawable.shape_map_style_14);
                tv50km.setTextColor(Color.parseColor("#999999"));
                tv50km.setBackgroundResource(R.drawable.shape_map_style_14);
                tv100km.setTextColor(Color.parseColor("#999999"));
                tv100km.setBackgroundResource(R.drawable.shape_map_style_14);
                break;

            case R.id.tv_20km:
                numRadius = 20000;
                getAddress(numRadius, 11, projectIds.toString());

                tv20km.setTextColor(Color.parseColor("#ffffffff"));
                tv20km.setBackgroundResource(R.drawable.shape_orange_19);
                tv10km.setTextColor(Color.parseColor("#999999"));
                tv10km.setBackgroundResource(R.drawable.shape_map_style_14);
                tv50km.setTextColor(Color.parseColor("#999999"));
                tv50km.setBackgroundResource(R.drawable.shape_map_style_14);
                tv100km.setTextColor(Color.parseColor("#999999"));
                tv100km.setBackgroundResource(R.drawable.shape_map_style_14);
                break;
            case R.id.tv_50km:
                numRadius = 50000;
                getAddress(numRadius, 10, projectIds.toString());

                tv50km.setTextColor(Color.parseColor("#ffffffff"));
                tv50km.setBackgroundResource(R.drawable.shape_orange_19);
                tv10km.setTextColor(Color.parseColor("#999999"));
                tv10km.setBackgroundResource(R.drawable.shape_map_style_14);
                tv20km.setTextColor(Color.parseColor("#999999"));
                tv20km.setBackgroundResource(R.drawable.shape_map_style_14);
                tv100km.setTextColor(Color.parseColor("#999999"));
                tv100km.setBackgroundResource(R.drawable.shape_map_style_14);
                break;
            case R.id.tv_100km:
                numRadius = 100000;
                getAddress(numRadius, 9, projectIds.toString());
                tv100km.setTextColor(Color.parseColor("#ffffffff"));
                tv100km.setBackgroundResource(R.drawable.shape_orange_19);
                tv10km.setTextColor(Color.parseColor("#999999"));
                tv10km.setBackgroundResource(R.drawable.shape_map_style_14);
                tv50km.setTextColor(Color.parseColor("#999999"));
                tv50km.setBackgroundResource(R.drawable.shape_map_style_14);
                tv20km.setTextColor(Color.parseColor("#999999"));
                tv20km.setBackgroundResource(R.drawable.shape_map_style_14);
                break;
        }
    }

    @OnClick(R.id.tv_class_one)
    public void setTvClassOne() {
        // All three labels open the same screen with the same argument; a FindMapProjectEvent then
        // sets all three labels together.
        AddClassActivity.forward(this, "1");
    }

    @OnClick(R.id.tv_class_two)
    public void setTvClassTwo() {
        AddClassActivity.forward(this, "1");
    }

    @OnClick(R.id.tv_class_three)
    public void setTvClassThree() {
        AddClassActivity.forward(this, "1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFindMapProjectEvent(FindMapProjectEvent eventProject) {
        // Replaces the whole project selection. projectIds is emptied first so repeated selections
        // do not pile up ids from earlier choices.
        projectList = eventProject.getList();
        tvClassOne.setText(eventProject.getNameOne());
        tvClassTwo.setText(eventProject.getNameTwo());
        tvClassThree.setText(eventProject.getNameThree());
        projectIds.setLength(0);
        for (int i = 0; i < projectList.size(); i++) {
            projectIds.append(projectList.get(i).getProject_id()).append(",");
        }
    }

    @OnClick(R.id.iv_del)
    public void setIvDel() {
        // Clears only the typed text; the picked province, city and district remain part of the
        // next query address.
        etCity.setText("");
    }

    /**
     * 获取地址的经纬度
     *
     * @param numRadius
     */
    private void getAddress(int numRadius, int zoom, String id) {
        CZHttpUtil.getAddressLocation(CommonConstant.app_key, CommonConstant.app_secret, province + city + district + etCity.getText().toString().trim(), new HttpCallback() {
            @Override
            public void onSuccess(int resultCode, String message, String[] result) {
                if (resultCode == 20) {
                    List<AddressLocationBean> addressLocationBeans = JSON.parseArray(Arrays.toString(result), AddressLocationBean.class);
                    AddressLocationBean addressLocationBean = addressLocationBeans.get(0);
                    if (addressLocationBean != null) {
                        latitude = addressLocationBean.getLatitude();
                        longitude = addressLocationBean.getLongitude();
                        latlng = new LatLng(latitude, longitude);
                        addMarkersToMap(latlng, numRadius, zoom);
                        // Called only after the coordinates are set, because getStore reads
                        // latitude and longitude from the fields.
                        getStore(id, numRadius);
                    }
                } else if (resultCode == 21) {
                    ToastUtils.showShort("请查看输入地址是否错误");
                } else {
                    ToastUtils.showShort(message);
                }
            }
        }, "FindStoreMapActivity");
    }

    /**
     * Queries stores within numRadius metres of the stored coordinates. On code 20 it replaces
     * list and adds one marker per store, drawn from the item_marker layout with the store's
     * serial number. For example, 3 stores give "附近共3家门店" and enable the show-more button. On code
     * 21 it empties list, shows the no-store dialog and disables show-more. A loading dialog is
     * shown while the request runs.
     */
    private void getStore(String id, int numRadius) {
        CZHttpUtil.getMerchantMasterAddress(CommonConstant.app_key, CommonConstant.app_secret, numRadius, longitude, latitude, id, new HttpCallback() {
            @Override
            public void onSuccess(int resultCode, String message, String[] result) {
                if (resultCode == 20) {
                    List<MapMasterAddressBean> mapMasterAddressBeans = JSON.parseArray(Arrays.toString(result), MapMasterAddressBean.class);
                    list.clear();
                    list.addAll(mapMasterAddressBeans);
                    for (int i = 0; i < mapMasterAddressBeans.size(); i++) {
                        View view = View.inflate(FindStoreMapActivity.this, R.layout.item_marker, null);
                        TextView tvMarker = view.findViewById(R.id.tv_marker);
                        tvMarker.setText(mapMasterAddressBeans.get(i).getSerial_numb());
                        Bitmap bitmap = convertViewToBitmap(view);
                        LatLng latLngMarker = new LatLng(mapMasterAddressBeans.get(i).getLatitude(), mapMasterAddressBeans.get(i).getLongitude());
                        aMap.addMarker(new MarkerOptions()
                                .position(latLngMarker)
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                    }
                    tvNumberStore.setText(String.format("附近共%s家门店", mapMasterAddressBeans.size()));
                    tvNumberStore.setTextColor(Color.parseColor("#FFB300"));
                    tvShowMore.setEnabled(true);
                } else if (resultCode == 21) {
                    list.clear();
                    tvNumberStore.setText("附近暂无门店");
                    tvNumberStore.setTextColor(Color.parseColor("#666666"));
                    DialogUtils.showNoStore(FindStoreMapActivity.this);
                    tvShowMore.setEnabled(false);
                } else {
                    ToastUtils.showShort(message);
                }
            }

            @Override
            public Dialog createLoadingDialog() {
                return DialogUtils.getLoadingDialog(FindStoreMapActivity.this);
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        }, "FindStoreMapActivity");
    }

    /**
     * Measuring with UNSPECIFIED lets the view take its natural content size, and layout applies
     * that size. Without these steps the view would have zero width and height and nothing to draw
     * into the cache.
     */
    public static Bitmap convertViewToBitmap(View view) {
        //执行layout(...)才会真正的执行onLayout方法，才会根据MeasureSpec设置的宽高布局
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    @OnClick(R.id.tv_show_more)
    public void setTvShowMore() {
        // Builds the same full address string that getAddress geocodes, so the dialog sees the
        // same query.
        String address = province + city + district + etCity.getText().toString().trim();
        MapSelectMoreDialog mapSelectMoreDialog = new MapSelectMoreDialog();
        // Hands the dialog the current results, centre, ids, radius, projects and region, so it
        // can search again on its own.
        mapSelectMoreDialog.setFindData(list, longitude, latitude, projectIds.toString(), numRadius, address, projectList, province, city, district, etCity.getText().toString().trim());
        mapSelectMoreDialog.show(getSupportFragmentManager(), "MapSelectMoreDialog");
        mapSelectMoreDialog.setListener(new MapSelectMoreDialog.OnClickItemListener() {
            @Override
            public void onItemSuccess(MapMasterAddressBean mapMasterAddressBean, int position, MapSelectMoreAdapter mapSelectMoreAdapter) {
                // Marks the tapped store selected and unselects the previous pick; change() then
                // asks the dialog to redraw its rows.
                if (mapMasterAddressBean != null) {
                    mapMasterAddressBean.setSelect(true);
                    // A selectedPosition of -1 means no row has been picked yet, and one past the end
                    // was picked in a longer list since reloaded; the previously picked row is
                    // unselected only when a different row of this list is chosen.
                    if (selectedPosition != -1 && selectedPosition != position
                            && selectedPosition < mapSelectMoreAdapter.getData().size()) {
                        mapSelectMoreAdapter.getData().get(selectedPosition).setSelect(false);
                    }
                    selectedPosition = position;
                    mapSelectMoreDialog.change();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(MapSelectEvent mapSelectEvent) {
        if (mapSelectEvent.getNumRadius() == 10000) {
            zoom = 12;
            tv10km.setTextColor(Color.parseColor("#ffffffff"));
            tv10km.setBackgroundResource(R.drawable.shape_orange_19);
            tv20km.setTextColor(Color.parseColor("#999999"));
            tv20km.setBackgroundResource(R.drawable.shape_map_style_14);
            tv50km.setTextColor(Color.parseColor("#999999"));
            tv50km.setBackgroundResource(R.drawable.shape_map_style_14);
            tv100km.setTextColor(Color.parseColor("#999999"));
            tv100km.setBackgroundResource(R.drawable.shape_map_style_14);

        } else if (mapSelectEvent.getNumRadius() == 20000) {
            zoom = 11;

            tv20km.setTextColor(Color.parseColor("#ffffffff"));
            tv20km.setBackgroundResource(R.drawable.shape_orange_19);
            tv10km.setTextColor(Color.parseColor("#999999"));
            tv10km.setBackgroundResource(R.drawable.shape_map_style_14);
            tv50km.setTextColor(Color.parseColor("#999999"));
            tv50km.setBackgroundResource(R.drawable.shape_map_style_14);
            tv100km.setTextColor(Color.parseColor("#999999"));
            tv100km.setBackgroundResource(R.drawable.shape_map_style_14);

        } else if (mapSelectEvent.getNumRadius() == 50000) {
            zoom = 10;

            tv50km.setTextColor(Color.parseColor("#ffffffff"));
            tv50km.setBackgroundResource(R.drawable.shape_orange_19);
            tv10km.setTextColor(Color.parseColor("#999999"));
            tv10km.setBackgroundResource(R.drawable.shape_map_style_14);
            tv20km.setTextColor(Color.parseColor("#999999"));
            tv20km.setBackgroundResource(R.drawable.shape_map_style_14);
            tv100km.setTextColor(Color.parseColor("#999999"));
            tv100km.setBackgroundResource(R.drawable.shape_map_style_14);

        } else if (mapSelectEvent.getNumRadius() == 100000) {
            zoom = 9;

            tv100km.setTextColor(Color.parseColor("#ffffffff"));
            tv100km.setBackgroundResource(R.drawable.shape_orange_19);
            tv10km.setTextColor(Color.parseColor("#999999"));
            tv10km.setBackgroundResource(R.drawable.shape_map_style_14);
            tv50km.setTextColor(Color.parseColor("#999999"));
            tv50km.setBackgroundResource(R.drawable.shape_map_style_14);
            tv20km.setTextColor(Color.parseColor("#999999"));
            tv20km.setBackgroundResource(R.drawable.shape_map_style_14);

        }
        // Redraws and re-queries only when the radius actually changed, so picking the current
        // radius again does nothing. The query uses the event's ability id instead of projectIds,
        // and it is centred on the last geocoded point.
        if (numRadius != mapSelectEvent.getNumRadius()) {
            numRadius = mapSelectEvent.getNumRadius();
            addMarkersToMap(latlng, mapSelectEvent.getNumRadius(), zoom);
            getStore(mapSelectEvent.getAbilityId(), mapSelectEvent.getNumRadius());
        }

    }

    @OnClick(R.id.tv_city)
    public void setTvCity() {
        // Hides the keyboard first so it does not cover the region picker.
        SoftInputUtil.hideSoftInput(etCity);
        CityPickerView.showPickerView(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityPickerEvent(CityPickerEvent cityPickerEvent) {
        // Null or empty parts become "", because TextUtils.isEmpty is true for both, so the
        // address concatenation never contains "null". The label shows only the city.
        province = TextUtils.isEmpty(cityPickerEvent.getProvince()) ? "" : cityPickerEvent.getProvince();
        city = TextUtils.isEmpty(cityPickerEvent.getCity()) ? "" : cityPickerEvent.getCity();
        district = TextUtils.isEmpty(cityPickerEvent.getDistrict()) ? "" : cityPickerEvent.getDistrict();
        tvCity.setText(city);
    }
}
