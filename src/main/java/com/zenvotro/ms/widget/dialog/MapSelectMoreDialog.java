/*
 * Bottom-sheet dialog that lists stores from a caller-supplied list, lets the user re-run the
 * search with one of four radius values, and moves on to order submission with the store marked as
 * selected. The caller fills state through setData or setFindData before the dialog's views are
 * built. onActivityCreated then binds the list to the adapter and highlights the radius button
 * that matches numRadius. Radius taps call getStore, which refills the same list object from the
 * server, so the caller's list changes too. Item taps go to OnClickItemListener, which also gets
 * the adapter so it can change selection and refresh.
 */
package com.zenvotro.ms.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.order.SubmitActivity;
import com.zenvotro.ms.adapter.MapSelectMoreAdapter;
import com.zenvotro.ms.bean.AddProjectBean;
import com.zenvotro.ms.bean.MapMasterAddressBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.event.MapSelectEvent;
import com.zenvotro.ms.event.MapSelectStoreEvent;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.DialogUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapSelectMoreDialog extends AbsDialogFragment {

    /**
     * These are the four radius buttons; style(int) gives one of them the highlighted look and the
     * other three the plain look.
     */
    private TextView tv10km, tv20km, tv50km, tv100km;

    private MapSelectMoreAdapter mAdapter;
    /**
     * This list is shared with the caller by reference: getStore clears and refills this exact
     * list, and tv_next reads the selection flags from it.
     */
    private List<MapMasterAddressBean> mList;
    private RecyclerView mRecyclerView;

    /**
     * Receives item taps; while it is null, tapping an item does nothing.
     */
    private OnClickItemListener listener;

    /**
     * Search centre sent with every getStore request.
     */
    private double longitude, latitude;
    private String abilityId;
    /**
     * Current radius: one of 10000, 20000, 50000 or 100000 after a button tap, and otherwise
     * whatever value the caller passed in.
     */
    private int numRadius;
    private String carAddress;
    private List<AddProjectBean> bean;

    /**
     * Only setFindData sets these; after setData alone they stay null and are forwarded as null to
     * SubmitActivity.
     */
    private String province, city1, district, detailedAddress;

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_map_select_more;
    }


    @Override
    protected void setWindowAttributes(Window window) {
        //添加动画
        window.setWindowAnimations(R.style.bottomToTopAnim);
        // Full width, content height, anchored to the bottom edge of the screen.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;    // 设置Dialog在屏幕底部
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, because it assigns mRecyclerView and the radius buttons that
        // the next lines and style() use.
        initView();

        mAdapter = new MapSelectMoreAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // The footer is attached before the data is set, so it sits after the list rows.
        initBottom();
        // Highlights the button for the radius the caller passed; a value outside the four cases
        // leaves every button as the layout drew it.
        style(numRadius);
        mAdapter.setNewData(mList);

        // Selection state is not changed here; the listener does that and can call change() to
        // redraw.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (listener != null) {
                    listener.onItemSuccess(mAdapter.getItem(position), position, mAdapter);
                }
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        TextView iv_close_dialog = findViewById(R.id.iv_close_dialog);
        TextView tv_car_address = findViewById(R.id.tv_car_address);
        // carAddress must already be set through setData or setFindData, because it is read only
        // once, here.
        tv_car_address.setText(carAddress);

        tv10km = findViewById(R.id.tv_10km);
        tv20km = findViewById(R.id.tv_20km);
        tv50km = findViewById(R.id.tv_50km);
        tv100km = findViewById(R.id.tv_100km);

        TextView tv_next = findViewById(R.id.tv_next);

        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the ability id together with the radius currently chosen, so the receiver
                // learns the last radius used, then closes the dialog.
                EventBus.getDefault().post(new MapSelectEvent(abilityId, numRadius));
                dismiss();
            }
        });

        // Each radius button stores its value, re-queries the server with it and restyles the
        // buttons at once; the rows change only when the request succeeds.
        tv10km.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numRadius = 10000;
                getStore(abilityId, numRadius);
                style(numRadius);
            }
        });

        tv20km.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numRadius = 20000;
                getStore(abilityId, numRadius);
                style(numRadius);
            }
        });

        tv50km.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numRadius = 50000;
                getStore(abilityId, numRadius);
                style(numRadius);
            }
        });

        tv100km.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numRadius = 100000;
                getStore(abilityId, numRadius);
                style(numRadius);
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays true only if no item in mList has isSelect() set, and that case shows the
                // "select a store" toast.
                boolean isNo = true;
                for (int i = 0; i < mList.size(); i++) {
                    // Each selected item posts the whole list and opens SubmitActivity with that
                    // item's user id and nickname plus the stored project list and address parts;
                    // with exactly one selected item this happens once.
                    if (mList.get(i).isSelect()) {
                        EventBus.getDefault().post(new MapSelectStoreEvent(mList));
                        SubmitActivity.forward(mContext,
                                mList.get(i).getUser_id(),
                                mList.get(i).getNickname(),
                                bean, province, city1, district, detailedAddress);
                        isNo = false;
                    }
                }
                if (isNo) {
                    ToastUtils.showShort("请选择门店");
                }

            }
        });
    }

    /**
     * Call this before the dialog builds its views; the list is kept by reference, not copied, and
     * the four address fields keep their earlier values.
     */
    public void setData(List<MapMasterAddressBean> mList, double longitude, double latitude, String abilityId, int numRadius, String carAddress,  List<AddProjectBean> bean ) {
        this.mList = mList;
        this.longitude = longitude;
        this.latitude = latitude;
        this.abilityId = abilityId;
        this.numRadius = numRadius;
        this.carAddress = carAddress;
        this.bean = bean;
    }

    /**
     * Same as setData, plus the four address parts that tv_next forwards to SubmitActivity.
     */
    public void setFindData(List<MapMasterAddressBean> mList, double longitude, double latitude, String abilityId, int numRadius, String carAddress,  List<AddProjectBean> bean, String province, String city1, String district, String detailedAddress ) {
        this.mList = mList;
        this.longitude = longitude;
        this.latitude = latitude;
        this.abilityId = abilityId;
        this.numRadius = numRadius;
        this.carAddress = carAddress;
        this.bean = bean;
        this.province = province;
        this.city1 = city1;
        this.district = district;
        this.detailedAddress = detailedAddress;
    }

    /**
     * Redraws the list after a listener has changed items; it needs mAdapter, which exists only
     * after onActivityCreated.
     */
    public void change() {
        mAdapter.notifyDataSetChanged();
    }

    public interface OnClickItemListener {
        /**
         * Receives the tapped store, its adapter position and the adapter, so the handler can
         * update items and refresh.
         */
        void onItemSuccess(MapMasterAddressBean store, int position, MapSelectMoreAdapter mAdapter);
    }

    private void getStore(String abilityId, int numRadius) {
        CZHttpUtil.getMerchantMasterAddress(CommonConstant.app_key, CommonConstant.app_secret, numRadius, longitude, latitude, abilityId, new HttpCallback() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public void onSuccess(int code, String msg, String[] result) {
                // Only code 20 replaces the list; any other code leaves the current rows
                // untouched.
                if (code == 20) {
                    // result holds one JSON object string per store, and Arrays.toString joins
                    // them as "[a, b]", which is a JSON array; for example
                    // {"{\"x\":1}","{\"x\":2}"} becomes "[{\"x\":1}, {\"x\":2}]" and parses into
                    // two beans.
                    List<MapMasterAddressBean> beans = JSON.parseArray(Arrays.toString(result), MapMasterAddressBean.class);
                    // Clearing and refilling keeps the same list object that the caller and
                    // tv_next hold, rather than putting a new list in its place.
                    mList.clear();
                    mList.addAll(beans);
                    mAdapter.setNewData(mList);
                    mAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public Dialog createLoadingDialog() {
                return DialogUtils.getLoadingDialog(mContext);
            }
        }, "MapActivity");
    }

    /**
     * 添加底部距离
     */
    private void initBottom() {
        // No parent is passed, so the layout_ attributes on the XML root are not applied to the
        // footer.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_project_bottom, null);

        mAdapter.addFooterView(inflate);
    }

    private void style(int numRadius) {
        // The chosen button gets white text on shape_orange_19, and the other three get #999999
        // text on shape_map_style_14. Any other value matches no case and changes nothing, so a
        // caller radius of 30000 leaves the buttons as laid out.
        switch (numRadius) {
            case 10000:
                tv10km.setTextColor(Color.parseColor("#ffffffff"));
                tv10km.setBackgroundResource(R.drawable.shape_orange_19);

                tv20km.setTextColor(Color.parseColor("#999999"));
                tv20km.setBackgroundResource(R.drawable.shape_map_style_14);

                tv50km.setTextColor(Color.parseColor("#999999"));
                tv50km.setBackgroundResource(R.drawable.shape_map_style_14);

                tv100km.setTextColor(Color.parseColor("#999999"));
                tv100km.setBackgroundResource(R.drawable.shape_map_style_14);
                break;
            case 20000:
                tv20km.setTextColor(Color.parseColor("#ffffffff"));
                tv20km.setBackgroundResource(R.drawable.shape_orange_19);

                tv10km.setTextColor(Color.parseColor("#999999"));
                tv10km.setBackgroundResource(R.drawable.shape_map_style_14);

                tv50km.setTextColor(Color.parseColor("#999999"));
                tv50km.setBackgroundResource(R.drawable.shape_map_style_14);

                tv100km.setTextColor(Color.parseColor("#999999"));
                tv100km.setBackgroundResource(R.drawable.shape_map_style_14);
                break;
            case 50000:
                tv50km.setTextColor(Color.parseColor("#ffffffff"));
                tv50km.setBackgroundResource(R.drawable.shape_orange_19);

                tv10km.setTextColor(Color.parseColor("#999999"));
                tv10km.setBackgroundResource(R.drawable.shape_map_style_14);

                tv20km.setTextColor(Color.parseColor("#999999"));
                tv20km.setBackgroundResource(R.drawable.shape_map_style_14);

                tv100km.setTextColor(Color.parseColor("#999999"));
                tv100km.setBackgroundResource(R.drawable.shape_map_style_14);
                break;
            case 100000:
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
}
