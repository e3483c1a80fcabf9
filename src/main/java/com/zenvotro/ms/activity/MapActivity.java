/*
 * Shows a map centred on a point passed in the intent, draws a circle of the chosen radius and
 * marks the stores the server returns inside it. Each radius button goes through select, which
 * sets numRadius and zoom, restyles the buttons, redraws the circle and then calls getStore. The
 * reply adds store markers on top of that circle and refills list, which the 查看更多门店 dialog reads.
 * When the dialog closes it posts MapSelectEvent, and update queries again only if the radius
 * changed. The EventBus registration lasts from initView to onDestroy.
 */
package com.zenvotro.ms.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.zenvotro.ms.adapter.MapSelectMoreAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.MapMasterAddressBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.event.MapSelectEvent;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.DialogUtils;
import com.zenvotro.ms.widget.dialog.MapSelectMoreDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择门店: the stores around the car owner's address of the order being filled in SubmitActivity.
 * The sibling of FindStoreMapActivity, without its project and address pickers: the point and the
 * project ids come from the intent. The chosen store goes back to SubmitActivity through
 * MapSelectMoreDialog (MapSelectStoreEvent).
 */
public class MapActivity extends BaseActivity {

    RelativeLayout back;
    TextView titleTv;
    TextView tvAddress;
    TextView tvNumberStore;
    TextView tv20km;
    TextView tv50km;
    TextView tv100km;
    TextView tv10km;
    TextView tvMoreStore;

    /**
     * 地图相关
     */
    private MapView mapView;
    private AMap aMap;

    private double latitude;
    private double longitude;
    private String address;
    private String projectIds;
    private LatLng latlng;
    /**
     * Radius in metres of the last query: 10000, 20000, 50000 or 100000.
     */
    private int numRadius = 10000;
    /**
     * Map zoom level paired with numRadius by zoomOf; 12 matches the 10 km default.
     */
    private int zoom = 12;

    /**
     * Shared by reference with MapSelectMoreDialog, so it is refilled in place, never replaced.
     */
    List<MapMasterAddressBean> list = new ArrayList<>();

    /**
     * Starts this screen with the search centre, the address shown at the top, and the project ids
     * sent with every store query.
     */
    public static void forward(Context context, double latitude, double longitude, String address, String projectIds) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        intent.putExtra("projectIds", projectIds);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView() {
        // Both coordinates default to 0, so a missing extra centres the search at 0,0.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        address = getIntent().getStringExtra("address");
        projectIds = getIntent().getStringExtra("projectIds");
        latlng = new LatLng(latitude, longitude);

        titleTv.setText("选择门店");
        tvAddress.setText(address);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.handlerTitle gave `back` a plain finish listener; binding again routes it
        // to onClick() as the binding declares.
        ButterKnife.bind(this);
        mapView = findViewById(R.id.map);  // 获取地图控件引用
        // AMap's MapView needs every activity lifecycle event forwarded to it; this call is
        // matched by onResume, onPause, onSaveInstanceState and onDestroy below.
        mapView.onCreate(savedInstanceState); //创建地图
        if (aMap == null) {
            // The map is taken once here, and every later radius change reuses the same AMap.
            aMap = mapView.getMap();
        }
        // Opens on the smallest radius around the given point.
        setTv10km();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();  //重新绘制加载地图
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();  //暂停地图的绘制
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);   //保存地图当前的状态
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy(); //销毁地图
        // Pairs with the register in initView; without it the bus would keep delivering
        // MapSelectEvent to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public void onClick() {
        finish();
    }

    /**
     * Handlers for the four radius buttons; each one passes its radius in metres to select.
     */
    public void setTv10km() {
        select(10000);
    }

    public void setTv20km() {
        select(20000);
    }

    public void setTv50km() {
        select(50000);
    }

    public void setTv100km() {
        select(100000);
    }

    /**
     * Radius in metres paired with a zoom level, as on FindStoreMapActivity: 10 km → 12, 20 km →
     * 11, 50 km → 10, 100 km → 9. Restyles the buttons, redraws the circle and queries the stores.
     */
    private void select(int radius) {
        numRadius = radius;
        zoom = zoomOf(radius);
        style(radius);
        // Redrawing first means aMap.clear() removes the old circle and markers before getStore's
        // reply adds the new ones on top.
        addMarkersToMap(latlng, numRadius, zoom);
        getStore(projectIds, numRadius);
    }

    /**
     * Any radius other than 20000, 50000 or 100000 falls through to 12. For example, 50000 gives
     * 10 and 10000 gives 12.
     */
    private static int zoomOf(int radius) {
        switch (radius) {
            case 20000:
                return 11;
            case 50000:
                return 10;
            case 100000:
                return 9;
            default:
                return 12;
        }
    }

    /**
     * The chosen radius gets white text on the orange shape, the other three gray text.
     */
    private void style(int radius) {
        // buttons and radii are parallel arrays, so index i of one matches index i of the other. A
        // radius not found in radii leaves all four buttons gray.
        TextView[] buttons = {tv10km, tv20km, tv50km, tv100km};
        int[] radii = {10000, 20000, 50000, 100000};
        for (int i = 0; i < buttons.length; i++) {
            if (radii[i] == radius) {
                buttons[i].setTextColor(Color.parseColor("#ffffffff"));
                buttons[i].setBackgroundResource(R.drawable.shape_orange_19);
            } else {
                buttons[i].setTextColor(Color.parseColor("#999999"));
                buttons[i].setBackgroundResource(R.drawable.shape_map_style_14);
            }
        }
    }

    /**
     * 此地址的半径
     */
    private void addMarkersToMap(LatLng latlng, int numRadius, int zoom) {
        if (aMap != null) {
            // Removes the previous circle and store markers.
            aMap.clear();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, zoom));
            // The radius is in metres, so a numRadius of 20000 draws a 20 km circle. The fill uses
            // alpha 10 of 255, so the map shows through.
            aMap.addCircle(new CircleOptions()
                    .center(latlng)
                    .radius(numRadius)
                    .strokeColor(Color.parseColor("#00CCFF"))
                    .fillColor(Color.argb(10, 0, 204, 255))
                    .strokeWidth(3));
        }
    }

    /**
     * Stores within numRadius metres offering the order's projects: 20 → markers and count, 21 →
     * none.
     */
    private void getStore(String id, int numRadius) {
        // Arguments are the app key and secret, the radius in metres, longitude before latitude,
        // and then the project ids. The loading dialog stays up while the call runs.
        CZHttpUtil.getMerchantMasterAddress(CommonConstant.app_key, CommonConstant.app_secret, numRadius, longitude, latitude, id, new HttpCallback() {
            @Override
            public void onSuccess(int resultCode, String message, String[] result) {
                if (resultCode == 20) {
                    // Arrays.toString joins the items as "[a, b]", which fastjson then reads as
                    // one JSON array; each item is expected to be the text of one store object.
                    List<MapMasterAddressBean> mapMasterAddressBeans = JSON.parseArray(Arrays.toString(result), MapMasterAddressBean.class);
                    list.clear();
                    list.addAll(mapMasterAddressBeans);
                    for (int i = 0; i < mapMasterAddressBeans.size(); i++) {
                        // Each marker icon is a freshly inflated item_marker view showing the
                        // store's serial number, rendered to a bitmap.
                        View view = View.inflate(MapActivity.this, R.layout.item_marker, null);
                        TextView tvMarker = view.findViewById(R.id.tv_marker);
                        tvMarker.setText(mapMasterAddressBeans.get(i).getSerial_numb());
                        Bitmap bitmap = convertViewToBitmap(view);
                        LatLng latLngMarker = new LatLng(mapMasterAddressBeans.get(i).getLatitude(), mapMasterAddressBeans.get(i).getLongitude());
                        if (aMap != null) {
                            aMap.addMarker(new MarkerOptions()
                                    .position(latLngMarker)
                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                        }
                    }
                    // %s formats the count as decimal text; for example, 3 stores gives 附近共3家门店.
                    tvNumberStore.setText(String.format("附近共%s家门店", mapMasterAddressBeans.size()));
                    tvNumberStore.setTextColor(Color.parseColor("#FFB300"));
                } else if (resultCode == 21) {
                    // Clearing list here makes setTvMoreStore show the no-store toast instead of
                    // opening a dialog with stale rows.
                    list.clear();
                    tvNumberStore.setText("附近暂无门店");
                    tvNumberStore.setTextColor(Color.parseColor("#666666"));
                    DialogUtils.showNoStore(MapActivity.this);
                } else {
                    // Any other code only shows the server message; list and the count text keep
                    // their previous values.
                    ToastUtils.showShort(message);
                }
            }

            @Override
            public Dialog createLoadingDialog() {
                return DialogUtils.getLoadingDialog(MapActivity.this);
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        }, TAG);
    }

    public static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its natural size. A layout at 0,0 with
        // that size must come before the drawing cache holds anything, and the returned bitmap is
        // the view's own cache.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 查看更多门店: the list dialog; its next button hands the chosen store to SubmitActivity.
     */
    public void setTvMoreStore() {
        // list is filled only by a code 20 reply, so before the first reply, or after a code 21
        // reply, this stops with a toast.
        if (list.isEmpty()) {
            ToastUtils.showShort("附近暂无门店");
            return;
        }
        final MapSelectMoreDialog mapSelectMoreDialog = new MapSelectMoreDialog();
        // Passes the current point, projects, radius and address so the dialog can query again
        // with the same search; the last argument is null here.
        mapSelectMoreDialog.setData(list, longitude, latitude, projectIds, numRadius, address, null);
        mapSelectMoreDialog.show(getSupportFragmentManager(), "MapSelectMoreDialog");
        mapSelectMoreDialog.setListener(new MapSelectMoreDialog.OnClickItemListener() {
            @Override
            public void onItemSuccess(MapMasterAddressBean mapMasterAddressBean, int position, MapSelectMoreAdapter mapSelectMoreAdapter) {
                // Selection is kept on the beans themselves; after the flags are set, the dialog's
                // change() is called to show them.
                if (mapMasterAddressBean != null) {
                    // Single choice: the tapped row is selected, every other row unselected.
                    List<MapMasterAddressBean> data = mapSelectMoreAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelect(i == position);
                    }
                    mapSelectMoreDialog.change();
                }
            }
        });
    }

    /**
     * The dialog was closed: show the radius it ended on and, if it changed, redraw and query
     * again with the dialog's project ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(MapSelectEvent mapSelectEvent) {
        int radius = mapSelectEvent.getNumRadius();
        // Radii that match none of the four buttons are ignored, so such an event leaves the
        // styling and the results untouched.
        if (radius != 10000 && radius != 20000 && radius != 50000 && radius != 100000) {
            return;
        }
        // The buttons are restyled even when the radius is unchanged, but in that case no new
        // query is made.
        style(radius);
        if (numRadius != radius) {
            numRadius = radius;
            zoom = zoomOf(radius);
            addMarkersToMap(latlng, numRadius, zoom);
            // This query uses the event's ability id, while projectIds keeps the intent's value,
            // so a later radius button sends the intent's ids again.
            getStore(mapSelectEvent.getAbilityId(), numRadius);
        }
    }
}
