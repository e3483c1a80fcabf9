/*
 * Collects a new installation order in a form (owner name and phone, region and street address,
 * car brand, series and year, service projects with quantities, tutorial, order source, store and
 * note) and posts it through CZHttpUtil.getAddOneOrder. Launch data arrives as intent extras set
 * by forward. Picker and selection screens report back through EventBus events handled on the main
 * thread, which is why initView registers and onDestroy unregisters. getPrice recomputes the total
 * from the adapter rows and the car class in classify, and the fast-service checkbox adds 3
 * percent. Leaving a filled form can save a draft into SPUtils under cacheType "1", which initView
 * restores; clearCache writes cacheType "2" and blanks every draft key.
 */
package com.zenvotro.ms.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.MapActivity;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.system.OrderManagementActivity;
import com.zenvotro.ms.adapter.AddNoteAdapter;
import com.zenvotro.ms.adapter.AddProjectNoPriceAdapter;
import com.zenvotro.ms.adapter.AddVideoAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.AddNoteBean;
import com.zenvotro.ms.bean.AddProjectBean;
import com.zenvotro.ms.bean.AddVideoBean;
import com.zenvotro.ms.bean.AddressBean;
import com.zenvotro.ms.bean.AddressLocationBean;
import com.zenvotro.ms.bean.MapMasterAddressBean;
import com.zenvotro.ms.bean.ProjectJsonBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.event.AddProjectEvent;
import com.zenvotro.ms.event.MapSelectStoreEvent;
import com.zenvotro.ms.event.OptionsSelectEvent;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.CityPickerEvent;
import com.zenvotro.ms.utils.CityPickerView;
import com.zenvotro.ms.utils.DialogUtils;
import com.zenvotro.ms.utils.FileUtils;
import com.zenvotro.ms.widget.dialog.AddNoteDialog;
import com.zenvotro.ms.widget.dialog.AddVideoDialog;
import com.zenvotro.ms.widget.dialog.CostDialog;
import com.zenvotro.ms.widget.dialog.OrderDetailDialog;
import com.zenvotro.ms.widget.dialog.ShowFormatDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitActivity extends BaseActivity implements SmoothCheckBox.OnCheckedChangeListener {
    /**
     * Every view field below is bound by ButterKnife.bind in onCreate; they are null until then.
     */
    @BindView(R.id.phone)
    EditText tvPhone;
    @BindView(R.id.tv_driver_name)
    EditText tvDriverName;
    @BindView(R.id.select_city)
    TextView selectCity;
    @BindView(R.id.tv_detailed_address)
    EditText tvDetailedAddress;
    @BindView(R.id.new_back)
    RelativeLayout newBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.scb)
    SmoothCheckBox scb;
    @BindView(R.id.show_ll_money)
    LinearLayout showLlMoney;
    @BindView(R.id.no_useless)
    TextView noUseless;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.show_fast_dialog)
    TextView showFastDialog;
    @BindView(R.id.tv_select_map)
    TextView tvSelectMap;
    @BindView(R.id.tv_select_car_system)
    TextView tvSelectCarSystem;
    @BindView(R.id.tv_select_brand)
    TextView tvSelectBrand;
    @BindView(R.id.tv_select_car_year)
    TextView tvSelectCarYear;
    @BindView(R.id.tv_add_video)
    TextView tvAddVideo;
    @BindView(R.id.tv_other_source)
    TextView tvOtherSource;
    /**
     * Free text pasted by the user; setAuto sends it for recognition and spreads the parsed parts
     * over the other fields.
     */
    @BindView(R.id.tv_baidu_address)
    EditText tvBaiduAddress;
    @BindView(R.id.tv_product_order)
    EditText tvProductOrder;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_add_project)
    TextView tvAddProject;
    @BindView(R.id.show_add_note)
    TextView showAddNote;
    @BindView(R.id.tv_extension)
    TextView tvExtension;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_all)
    LinearLayout tvAll;
    @BindView(R.id.tv_show_tip)
    ImageView tvShowTip;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    /**
     * The adapter's data list is the one source of project rows for pricing, the detail dialog,
     * store lookup, submission and the saved draft.
     */
    private AddProjectNoPriceAdapter mAdapter;
    /**
     * Scratch list refilled on each detail request; it holds the same row objects as the adapter,
     * not copies.
     */
    List<AddProjectBean> mList = new ArrayList<>();
    /**
     * province, city1 and district can be set from intent extras, the saved draft, the city
     * picker, the geocoder in setTvSelectMap or address recognition in setAuto, whichever ran
     * last.
     */
    private String province;
    private String city1;
    private String district;
    private String detailedAddress;
    /**
     * Holds the chosen tutorial id followed by "@", for example id 12 gives "12@"; it is restored
     * from and saved to the draft and sent unchanged on submit.
     */
    String install_tut;
    private String nickname;
    /**
     * Integer total of unit price times quantity over all rows, rebuilt from zero by getPrice.
     */
    int price;
    /**
     * The fast-service surcharge, 3 percent of price while the checkbox is checked and 0.00 after
     * an uncheck or a reset.
     */
    private float fastPrice;
    /**
     * Both coordinates stay 0 until setTvSelectMap geocodes the address or a draft restores them,
     * and they are submitted as they are.
     */
    private double latitude;
    private double longitude;
    /**
     * Labels for the order-source picker; the picked label is posted as an OptionsSelectEvent and
     * mapped to a numeric code in onOptionsSelectEvent.
     */
    String[] resources = {"其他来源", "京东商城", "天猫旗舰店", "天猫专卖店", "淘宝店", "拼多多", "途虎", "唯品会", "批量导入"};
    /**
     * Id of the selected store's user; it comes from the extras, the draft or the store picked on
     * the map, and is sent with the order.
     */
    String user_id;

    /**
     * The list is cast to Serializable so it can ride in the intent, so the caller must pass a
     * Serializable list such as ArrayList or the cast throws ClassCastException.
     */
    public static void forward(Context context, String userId, String nickname, List<AddProjectBean> list, String province, String city1, String district, String detailedAddress) {
        Intent intent = new Intent(context, SubmitActivity.class);
        intent.putExtra("beans", (Serializable) list);
        intent.putExtra("userId", userId);
        intent.putExtra("nickname", nickname);
        intent.putExtra("province", province);
        intent.putExtra("city1", city1);
        intent.putExtra("district", district);
        intent.putExtra("detailedAddress", detailedAddress);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Registered first so the picker, car, project and store events are delivered to this
        // instance; onDestroy unregisters it.
        EventBus.getDefault().register(SubmitActivity.this);
        user_id = getIntent().getStringExtra("userId");

        province = getIntent().getStringExtra("province");
        city1 = getIntent().getStringExtra("city1");
        district = getIntent().getStringExtra("district");
        detailedAddress = getIntent().getStringExtra("detailedAddress");

        // The region text is filled from the extras only when a district was passed; otherwise the
        // hint stays and the draft branch below may fill it.
        if (district != null) {
            selectCity.setText(province + city1 + district);
            selectCity.setTextColor(Color.BLACK);
        }

        tvDetailedAddress.setText(detailedAddress);

        nickname = getIntent().getStringExtra("nickname");
        if (!TextUtils.isEmpty(nickname)) {
            tvSelectMap.setText(nickname);
            tvSelectMap.setTextColor(Color.BLACK);
        }

        // Unchecked cast of the serializable extra; it is null when the screen is started without
        // extras, as after a clear or a finished submit.
        List<AddProjectBean> addProjectBeans = (List<AddProjectBean>) getIntent().getSerializableExtra("beans");
        titleTv.setText("提交订单");

        //  设置项目列表
        mAdapter = new AddProjectNoPriceAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(SubmitActivity.this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        scb.setOnCheckedChangeListener(SubmitActivity.this);

        // The draft is restored only when cacheType is "1", which handleBack writes on save;
        // clearCache writes "2", so a cleared draft is skipped.
        if (SPUtils.getInstance().getString("cacheType") != null && SPUtils.getInstance().getString("cacheType").equals("1")) {
            LogUtils.e("进入缓存信息");
            String cacheProjectData = SPUtils.getInstance().getString("cacheProjectData");
            // The anonymous TypeToken subclass carries the generic List<AddProjectBean> type to
            // Gson so that each element becomes an AddProjectBean rather than a map.
            List<AddProjectBean> list = new Gson().fromJson(cacheProjectData, new TypeToken<List<AddProjectBean>>() {
            }.getType());
            tvDriverName.setText(SPUtils.getInstance().getString("tvDriverName"));
            tvPhone.setText(SPUtils.getInstance().getString("tvPhone"));

            // Values passed in the intent win over the draft: the saved region text, address and
            // store name are used only where the matching extra was null.
            if (district == null) {
                selectCity.setText(SPUtils.getInstance().getString("selectCity"));
                selectCity.setTextColor(Color.BLACK);
            }
            if (detailedAddress == null) {
                tvDetailedAddress.setText(SPUtils.getInstance().getString("tvDetailedAddress"));
                tvDetailedAddress.setTextColor(Color.BLACK);
            }

            if (list.size() != 0)
                mAdapter.setNewData(list);

            if (nickname == null) {
                tvSelectMap.setText(SPUtils.getInstance().getString("tvSelectMap"));
                tvSelectMap.setTextColor(Color.BLACK);

            }
            tvSelectBrand.setText(SPUtils.getInstance().getString("tvSelectBrand"));
            tvSelectCarSystem.setText(SPUtils.getInstance().getString("tvSelectCarSystem"));
            tvSelectCarYear.setText(SPUtils.getInstance().getString("tvSelectCarYear"));
            tvAddVideo.setText(SPUtils.getInstance().getString("tvAddVideo"));
            tvOtherSource.setText(SPUtils.getInstance().getString("tvOtherSource"));
            tvProductOrder.setText(SPUtils.getInstance().getString("tvProductOrder"));
            etNote.setText(SPUtils.getInstance().getString("etNote"));

            // Non-view state is restored as well so that pricing and the submitted order agree
            // with the restored form.
            install_tut = SPUtils.getInstance().getString("install_tut");
            product_order_src = SPUtils.getInstance().getString("product_order_src");
            classify = SPUtils.getInstance().getString("classify");

            // classify must be restored before getPrice runs below, since it picks which base
            // price each row contributes.
            if (!TextUtils.isEmpty(classify))
                tvCarType.setText("车型识别：" + classify);

            if (user_id == null)
                user_id = SPUtils.getInstance().getString("user_id");

            if (province == null)
                province = SPUtils.getInstance().getString("province");
            if (city1 == null)
                city1 = SPUtils.getInstance().getString("city1");
            if (district == null)
                district = SPUtils.getInstance().getString("district");

            // Coordinates are saved as strings; an empty string leaves the field at 0 instead of
            // passing it to parseDouble.
            String latitudeStr = SPUtils.getInstance().getString("latitude");

            if (!TextUtils.isEmpty(latitudeStr))
                latitude = Double.parseDouble(latitudeStr);

            String longitudeStr = SPUtils.getInstance().getString("longitude");

            if (!TextUtils.isEmpty(longitudeStr))
                longitude = Double.parseDouble(longitudeStr);
        }


        // Incoming rows are merged into restored draft rows by project name. A match adds its
        // quantity to the existing row and drops the incoming bean, and i-- keeps the next bean,
        // which shifted into slot i, from being skipped. Example: draft A×2 and incoming A×1 and
        // B×1 give A×3, then B×1 is appended by addData.
        if (addProjectBeans != null) {

            if (mAdapter.getData().size() != 0) {
                List<AddProjectBean> cacheData = mAdapter.getData();
                for (int i = 0; i < addProjectBeans.size(); i++) {
                    // Each incoming project id is added to the shared projectIds builder, whether
                    // or not it merges.
                    projectIds.append(addProjectBeans.get(i).getProject_id()).append(",");
                    for (int j = 0; j < cacheData.size(); j++) {
                        if (addProjectBeans.get(i).getProject_name().equals(cacheData.get(j).getProject_name())) {
                            mAdapter.getData().get(j).setNumber(cacheData.get(j).getNumber() + addProjectBeans.get(i).getNumber());
                            addProjectBeans.remove(i);
                            i--;
                            break;
                        }
                    }
                }
            }
            mAdapter.addData(addProjectBeans);
            mAdapter.notifyDataSetChanged();
        }
        // Runs after the list is final so that the shown total covers both restored and passed
        // rows.
        getPrice();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Activates a row with type 1 and a quantity of exactly 1, overwriting any earlier
                // count.
                if (view.getId() == R.id.tv_show_add) { //添加该项目
                    AddProjectBean bean = mAdapter.getData().get(position);
                    bean.setType(1);
                    bean.setNumber(1);
                    getPrice();
                    mAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_jiang) { // 减
                    AddProjectBean bean = mAdapter.getData().get(position);
                    int number = bean.getNumber();
                    bean.setNumber(number - 1);
                    if (number == 1) {
                        mAdapter.getData().remove(position);
                    }
                    getPrice();
                    mAdapter.notifyDataSetChanged();

                } else if (view.getId() == R.id.tv_add) { // 加
                    AddProjectBean bean = mAdapter.getData().get(position);
                    int number = bean.getNumber();
                    bean.setNumber(number + 1);
                    getPrice();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * The brand, series and year fields all open the same SelectCarActivity; the choice returns as
     * a SelectCarEvent handled in onSelectCarEvent.
     */
    @OnClick(R.id.tv_select_brand)
    public void onClick() {
        startActivity(new Intent(mContext, SelectCarActivity.class));
    }

    @OnClick(R.id.select_city)
    public void city() {
        // The picker's choice comes back as a CityPickerEvent handled below, not as a return
        // value.
        CityPickerView.showPickerView(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityPickerEvent(CityPickerEvent event) {
        // An empty or null part becomes "", so the joined text never shows "null"; the parts are
        // trimmed only for display, and the fields keep them untrimmed.
        province = TextUtils.isEmpty(event.getProvince()) ? "" : event.getProvince();
        city1 = TextUtils.isEmpty(event.getCity()) ? "" : event.getCity();
        district = TextUtils.isEmpty(event.getDistrict()) ? "" : event.getDistrict();
        selectCity.setTextColor(Color.BLACK);
        selectCity.setText(province.trim() + city1.trim() + district.trim());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so events are no longer delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(SubmitActivity.this);
    }

    @OnClick(R.id.tv_show_tip)
    public void setTvShowTip() {// 地址格式提示
        // Only shows the dialog; nothing in the form changes.
        new ShowFormatDialog().show(getSupportFragmentManager(), "ShowFormatDialog");
    }


    @OnClick(R.id.tv_select_car_system)
    public void setTvSelectCarSystem() {
        startActivity(new Intent(mContext, SelectCarActivity.class));
    }

    @OnClick(R.id.tv_add_video)
    public void setTvAddVideo() {
        // 获取安装教程
        CZHttpUtil.getUserGetTutorial(CommonConstant.app_key, CommonConstant.app_secret, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] results) {
                if (code == 20 || code == 21) {
                    // Arrays.toString joins the result strings as "[a, b]", which parses as a JSON
                    // array when each element is a JSON object string.
                    List<AddVideoBean> videoList = JSON.parseArray(Arrays.toString(results), AddVideoBean.class);
                    AddVideoDialog dialog = new AddVideoDialog();
                    dialog.setData(videoList);
                    dialog.show(getSupportFragmentManager(), "AddVideoDialog");
                    dialog.setListener(new AddVideoDialog.OnClickItemListener() {
                        @Override
                        public void onItemSuccess(AddVideoBean bean, int position, AddVideoAdapter adapter) {
                            // Replaces any earlier choice, so only one tutorial id with its "@"
                            // suffix is kept.
                            install_tut = "";
                            tvAddVideo.setText(bean.getL_title());
                            install_tut = bean.getL_id() + "@";
                            dialog.dismiss();
                        }

                        @Override
                        public void onItemEdit(AddVideoBean bean) {
                            // Opens the editor for the tapped tutorial with mode "1" and its id as
                            // a string; the dialog is closed either way.
                            AddVideoActivity.forward(mContext, bean, "1", bean.getL_id() + "");
                            dialog.dismiss();
                        }
                    });
                }
            }
        }, "SubmitActivity");
    }

    @OnClick(R.id.tv_select_car_year)
    public void setTvSelectCarYear() {
        startActivity(new Intent(mContext, SelectCarActivity.class));
    }

    /**
     * Sets the three car fields from the event and, like onAddProjectEvent, silently unchecks fast
     * service, resets the surcharge and shows the current price. It then asks the server for the
     * series' class and, on code 20, stores the first result's classify and reprices, so the shown
     * total can change a moment later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCarEvent(SelectCarEvent event) {
        String carBrand = event.getCarBrand();
        String carSystem = event.getCarSystem();
        String carYear = event.getCarYear();
        tvSelectBrand.setText(carBrand);
        tvSelectCarSystem.setText(carSystem);
        tvSelectCarYear.setText(carYear);

        // Silent uncheck skips onCheckedChanged, so the surcharge reset and price text are written
        // by hand on the next two lines.
        scb.setCheckedSilent(false);
        tvPrice.setText(price + "");
        fastPrice = 0.00f;

        CZHttpUtil.getCarType(CommonConstant.app_key, CommonConstant.app_secret, carSystem, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] results) {
                if (code == 20) {
                    JSONObject jsonObject = JSON.parseObject(results[0]);
                    classify = jsonObject.getString("classify");
                    tvCarType.setText("车型识别：" + classify);
                    tvCarType.setTextColor(Color.parseColor("#999999"));
                    getPrice();

                }
            }
        }, TAG);
    }

    /**
     * Toggles the extra section. isOpen records the current state, and the label and arrow icon
     * are swapped to match.
     */
    @OnClick(R.id.tv_extension)
    public void setTvExtension() {
        if (!isOpen) {
            tvAll.setVisibility(View.VISIBLE);
            isOpen = true;
            tvExtension.setText("点击收起");
            Drawable drawable = getResources().getDrawable(R.mipmap.order_btn_shou);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so its own
            // minimum size is set first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvExtension.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvAll.setVisibility(View.GONE);
            isOpen = false;
            tvExtension.setText("点击展开");
            Drawable drawable = getResources().getDrawable(R.mipmap.order_btn_kai);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvExtension.setCompoundDrawables(null, null, drawable, null);
        }
    }

    boolean isOpen = false;
    /**
     * "" and "常规车" use price3b_base in getPrice, and "高端车" uses price3b2_base; any other value
     * leaves getPrice's total at 0, while submission still uses price3b_base for it.
     */
    String classify = "";


    @OnClick(R.id.tv_other_source)
    public void setTvOtherSource() {
        showSourcePickerView();
    }

    private void showSourcePickerView() {
        // The selection is posted as an OptionsSelectEvent instead of setting fields here, so it
        // is handled in onOptionsSelectEvent on the main thread.
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                EventBus.getDefault().post(new OptionsSelectEvent(resources[options1]));
                return false;
            }
        }).setTitleText("订单来源").setSelectOptions(0).build();
        pickerView.setPicker(resources);
        pickerView.show();
    }

    /**
     * Maps the picked label to the code sent as product_order_src, for example "拼多多" gives "5" and
     * "其他来源" gives "0". A label not in the switch leaves the code unchanged but is still shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOptionsSelectEvent(OptionsSelectEvent event) {
        String value = TextUtils.isEmpty(event.getValue()) ? "" : event.getValue();
        switch (value) {
            case "京东商城":
                product_order_src = "1";
                break;
            case "天猫旗舰店":
                product_order_src = "2";
                break;
            case "天猫专卖店":
                product_order_src = "3";
                break;
            case "淘宝店":
                product_order_src = "4";
                break;
            case "拼多多":
                product_order_src = "5";
                break;
            case "途虎":
                product_order_src = "6";
                break;
            case "唯品会":
                product_order_src = "7";
                break;
            case "批量导入":
                product_order_src = "8";
                break;
            case "其他来源":
                product_order_src = "0";
                break;
        }
        tvOtherSource.setText(value);
    }

    /**
     * Collects project ids, each followed by a comma, as rows are added; setTvSelectMap rebuilds
     * it from the current rows before use.
     */
    StringBuilder projectIds = new StringBuilder();

    @OnClick(R.id.tv_add_project)
    public void setTvAddProject() {//  添加项目
        // The chosen projects come back as an AddProjectEvent handled in onAddProjectEvent.
        startActivity(new Intent(mContext, AddClassActivity.class));
    }

    /**
     * Merges the event's rows into the list with the same rule as initView: a matching name adds
     * to the existing quantity and drops the incoming bean, with i-- so the shifted next bean is
     * not skipped. The event's own list is changed in place, and the rest is appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProjectEvent(AddProjectEvent event) {

        List<AddProjectBean> cacheData = mAdapter.getData();
        List<AddProjectBean> addProjectBeans = event.getList();

        for (int i = 0; i < addProjectBeans.size(); i++) {
            projectIds.append(addProjectBeans.get(i).getProject_id()).append(",");
            for (int j = 0; j < cacheData.size(); j++) {
                if (addProjectBeans.get(i).getProject_name().equals(cacheData.get(j).getProject_name())) {
                    mAdapter.getData().get(j).setNumber(cacheData.get(j).getNumber() + addProjectBeans.get(i).getNumber());
                    addProjectBeans.remove(i);
                    i--;
                    break;
                }
            }
        }
        mAdapter.addData(addProjectBeans);
        mAdapter.notifyDataSetChanged();

        getPrice();

        // Adding projects drops the fast-service option; setCheckedSilent unchecks without calling
        // onCheckedChanged, so the surcharge is reset and the base price written here by hand.
        scb.setCheckedSilent(false);
        tvPrice.setText(price + "");
        fastPrice = 0.00f;
    }


    @OnClick(R.id.show_add_note)
    public void setShowAddNote() {
        // Fetches saved remarks; codes 20 and 21 show the picker dialog.
        CZHttpUtil.getRemarkList(CommonConstant.app_key, CommonConstant.app_secret, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] results) {
                if (code == 20 || code == 21) {
                    // 备注列表
                    List<AddNoteBean> noteBeans = JSON.parseArray(Arrays.toString(results), AddNoteBean.class);
                    AddNoteDialog dialog = new AddNoteDialog();
                    dialog.setData(noteBeans);
                    dialog.show(getSupportFragmentManager(), "AddVideoDialog");
                    dialog.setListener(new AddNoteDialog.OnClickItemListener() {
                        @Override
                        public void onItemSuccess(AddNoteBean bean, int position, AddNoteAdapter adapter) {
                            // The chosen remark replaces the whole note text rather than being
                            // appended to it.
                            etNote.setText("");
                            etNote.setText(bean.getK_remark());
                            dialog.dismiss();
                        }
                    });
                }
            }
        }, "SubmitActivity");
    }

    /**
     * Example: price 200 gives fastPrice 6.0, and int plus float is a float, so the text becomes
     * "206.0"; unchecking shows "200" and sets the surcharge back to 0.
     */
    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        if (isChecked) {
            fastPrice = (float) (price * 0.03);
            tvPrice.setText(price + fastPrice + "");
        } else {
            fastPrice = 0.00f;
            tvPrice.setText(price + "");
        }
    }

    /**
     * Needs a region, an address and at least one project. It geocodes the joined region and
     * address text, takes the first hit's coordinates and region parts into the fields, then opens
     * the map with the project ids. A code other than 20 shows a toast.
     */
    @OnClick(R.id.tv_select_map)
    public void setTvSelectMap() {// 选择门店

        String city = selectCity.getText().toString().trim();
        String address = tvDetailedAddress.getText().toString().trim();
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请输入车主详细地址");
            return;
        }

        if (mAdapter.getData().size() == 0) {
            ToastUtils.showShort("请选择项目");
            return;
        }

        CZHttpUtil.getAddressLocation(CommonConstant.app_key, CommonConstant.app_secret, city + address, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] results) {
                if (code == 20) {
                    List<AddressLocationBean> list = JSON.parseArray(Arrays.toString(results), AddressLocationBean.class);
                    if (list.get(0) != null) {
                        AddressLocationBean bean = list.get(0);
                        latitude = bean.getLatitude();
                        longitude = bean.getLongitude();
                        // The geocoder's region parts overwrite those from the picker or the
                        // extras, so the submitted region matches the coordinates.
                        province = bean.getProvince();
                        city1 = bean.getCity();
                        district = bean.getDistrict();
                        // projectIds is rebuilt from the listed rows, comma-joined with a
                        // trailing comma, e.g. ids 3 and 7 give "3,7,".
                        projectIds.setLength(0);
                        for (AddProjectBean row : mAdapter.getData()) {
                            projectIds.append(row.getProject_id()).append(",");
                        }
                        MapActivity.forward(SubmitActivity.this, latitude, longitude, city + address, projectIds.toString());

                    }
                } else {
                    ToastUtils.showShort("请输入正确地址");
                }
            }
        }, "SubmitActivity");
    }

    /**
     * Takes the first store marked as selected and stops there. When no store is marked, the
     * current store and user_id are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapSelectStoreEvent(MapSelectStoreEvent event) {
        List<MapMasterAddressBean> list = event.getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                tvSelectMap.setText(list.get(i).getNickname());
                user_id = list.get(i).getUser_id();
                tvSelectMap.setTextColor(Color.BLACK);
                return;
            }
        }
    }

    @OnClick(R.id.tv_detail)
    public void setTvDetail() {//  查看详情
        // mList gets the adapter's row references, so setCost below also marks the rows the
        // adapter shows.
        mList.clear();
        List<AddProjectBean> data = mAdapter.getData();
        mList.addAll(data);
        // The cost flag follows the same class test as getPrice: true for "" or "常规车", false for
        // anything else.
        if (classify.equals("常规车") || TextUtils.isEmpty(classify)) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCost(true);
            }
        } else {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCost(false);
            }
        }

        OrderDetailDialog dialog = new OrderDetailDialog();
        // The dialog gets the total with surcharge and the surcharge on its own, for example 206.0
        // and 6.0.
        dialog.setData(mList, price + fastPrice, fastPrice);
        dialog.show(getSupportFragmentManager(), "OrderDetailDialog");
    }

    /**
     * Example: classify "" with rows at price3b_base 100×2 and 50×1 gives price 250; when checked,
     * fastPrice becomes 7.5 and "257.5" is shown. The money layout is shown only if at least one
     * row was priced in a matching branch. When unchecked, fastPrice is left as it is, so callers
     * reset it themselves.
     */
    private void getPrice() {// 获取总价
        price = 0;
        List<AddProjectBean> data = mAdapter.getData();
        if (classify.equals("常规车") || TextUtils.isEmpty(classify)) {
            for (AddProjectBean bean : data) {
                price += bean.getPrice3b_base() * bean.getNumber();
                showLlMoney.setVisibility(View.VISIBLE);
                noUseless.setVisibility(View.GONE);
            }
        } else if (classify.equals("高端车")) {

            for (AddProjectBean bean : data) {
                price += bean.getPrice3b2_base() * bean.getNumber();
                showLlMoney.setVisibility(View.VISIBLE);
                noUseless.setVisibility(View.GONE);
            }
        }

        if (scb.isChecked()) {
            fastPrice = (float) (price * 0.03);
            tvPrice.setText(price + fastPrice + "");
        } else {
            tvPrice.setText(price + "");
        }
    }

    /**
     * Order source code as a string; "" until a source is picked or a draft restores one.
     */
    private String product_order_src = "";
    /**
     * Reused between submissions and cleared at the start of each, so entries from a failed
     * attempt are not sent twice.
     */
    List<ProjectJsonBean> projectJson = new ArrayList<>();


    @OnClick(R.id.tv_next)
    public void setTvNext() {//提交订单

        // A second tap within the double-click window returns before any check or request.
        if (FileUtils.isFastDoubleClick())
            return;

        projectJson.clear();

        List<AddProjectBean> data = mAdapter.getData();
        String product_order = tvProductOrder.getText().toString().trim();
        String name = tvDriverName.getText().toString().trim();
        String phone = tvPhone.getText().toString().trim();
        String brand = tvSelectBrand.getText().toString().trim();
        String system = tvSelectCarSystem.getText().toString().trim();
        String addr = tvDetailedAddress.getText().toString().trim();
        String carYear = tvSelectCarYear.getText().toString().trim();
        String cityAddress = selectCity.getText().toString().trim();

        // The phone format check runs before the other checks, so its toast is the first one a
        // user sees.
        if (!checkPhone())
            return;

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入车主姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入车主电话");
            return;
        }

        if (TextUtils.isEmpty(addr)) {
            ToastUtils.showShort("请输入详细地址");
            return;
        }

        if (TextUtils.isEmpty(cityAddress)) {
            ToastUtils.showShort("请选择所在城市");
            return;
        }

        if (data.size() == 0) {
            ToastUtils.showShort("请选择项目");
            return;
        }

        // The placeholder year label is sent as an empty year.
        if (carYear.equals("暂无年份款型")) {
            carYear = "";
        }

        StringBuilder project = new StringBuilder();
        StringBuilder project_id = new StringBuilder();

        // Rows with quantity 0 are skipped. Each unit repeats the name and id, so a row "X" with
        // id 5 and quantity 2 adds "X;X;" and "5,5,". Each row also adds one JSON entry with its
        // quantity and the unit price: price3b2_base for "高端车" and price3b_base for anything else.
        for (AddProjectBean bean : data) {
            if (bean.getNumber() == 0)
                continue;
            for (int i = 0; i < bean.getNumber(); i++) {
                project.append(bean.getProject_name()).append(";");
                project_id.append(bean.getProject_id()).append(",");
            }

            ProjectJsonBean jsonBean = new ProjectJsonBean();
            jsonBean.setProject_id(bean.getProject_id());
            jsonBean.setDetails_name(bean.getDetails_name());
            jsonBean.setNumber(bean.getNumber());
            if (classify.equals("高端车")) {
                jsonBean.setPrice(bean.getPrice3b2_base());
            } else {
                jsonBean.setPrice(bean.getPrice3b_base());
            }
            projectJson.add(jsonBean);
        }

        String json = JSON.toJSONString(projectJson);
        String ids = "";
        // Cuts the last comma, so "5,5," becomes "5,5"; with no counted rows ids stays "".
        if (project_id.length() > 0) {
            ids = project_id.substring(0, project_id.length() - 1);
            LogUtils.e(ids);
        }
        String remark = etNote.getText().toString().trim();

        // The arguments are positional and must keep this order. addr is passed twice, and price
        // and fastPrice go as strings.
        CZHttpUtil.getAddOneOrder(CommonConstant.app_key, CommonConstant.app_secret,
                product_order, name,
                phone, CommonConstant.getPhone(),
                "", CommonConstant.getUser_name(), CommonConstant.getUserId()
                , "0", brand, system,
                addr, remark, "商家支付安装费", "已预约",
                province, city1, district,
                latitude, longitude, addr,
                2, "", price + "",
                project.toString(),
                ids,
                json,
                install_tut, carYear, "3", product_order_src, user_id, "", fastPrice + "", "", "2"
                , new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] results) {
                        // On code 20 the draft is cleared before the dialog. Confirming restarts a
                        // blank form and cancelling opens order management, and both finish this
                        // screen. Any other code shows the server's message.
                        if (code == 20) {
                            clearCache();
                            DialogUtils.showOrderOver(mContext, new DialogUtils.OnDialogActionListener() {
                                @Override
                                public void onSuccess() {
                                    finish();
                                    startActivity(new Intent(SubmitActivity.this, SubmitActivity.class));
                                }

                                @Override
                                public void onCancel() {
                                    finish();
                                    startActivity(new Intent(mContext, OrderManagementActivity.class));

                                }
                            });
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                }, "SubmitActivity");
    }


    @OnClick(R.id.tv_clear)
    public void setTvClear() {//  清空页面
        // Restarts without extras; the draft is cleared first, so a saved one is not restored.
        clearCache();
        finish();
        startActivity(new Intent(this, SubmitActivity.class));
    }

    @OnClick(R.id.show_fast_dialog)
    public void setShowFastDialog() {
        CostDialog costDialog = new CostDialog();
        // Only shows the dialog; prices are not changed by it.
        costDialog.show(getSupportFragmentManager(), "CostDialog");
    }

    /**
     * Sends the pasted text for recognition and reads the first result on code 20. Each region
     * part replaces the stored one only when it is non-empty, so missing parts keep earlier
     * values, and the region text is redrawn if any part came back. Address, name and phone are
     * filled only when present.
     */
    @OnClick(R.id.bt_auto_recognize)
    public void setAuto() {
        String address = tvBaiduAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("粘贴地址信息不能为空");
            return;
        }

        CZHttpUtil.getBaiduAddress(CommonConstant.app_key, CommonConstant.app_secret, address, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] results) {
                if (code == 20) {
                    AddressBean bean = JSON.parseObject(results[0], AddressBean.class);
                    if (!TextUtils.isEmpty(bean.getProvince())) {
                        province = bean.getProvince();
                    }
                    if (!TextUtils.isEmpty(bean.getCity())) {
                        city1 = bean.getCity();
                    }
                    if (!TextUtils.isEmpty(bean.getCounty())) {
                        district = bean.getCounty();
                    }
                    String detailed_address = bean.getDetail();
                    String user_name = bean.getPerson();
                    String user_phone = bean.getPhonenum();
                    if (!TextUtils.isEmpty(bean.getProvince()) || !TextUtils.isEmpty(bean.getCity()) || !TextUtils.isEmpty(bean.getCounty())) {
                        selectCity.setText(province + city1 + district);
                        selectCity.setTextColor(Color.BLACK);
                    }
                    if (!TextUtils.isEmpty(detailed_address)) {
                        tvDetailedAddress.setText(detailed_address);
                    }
                    if (!TextUtils.isEmpty(user_name)) {
                        tvDriverName.setText(user_name);
                    }
                    if (!TextUtils.isEmpty(user_phone)) {
                        tvPhone.setText(bean.getPhonenum());
                    }
                    ToastUtils.showShort("已识别");
                } else {
                    ToastUtils.showShort(msg);
                }

            }
        }, TAG);
    }

    /**
     * The pattern needs "1" followed by exactly ten digits, eleven in all: "13800000000" passes
     * and a ten-digit number fails. The text is not trimmed here, so surrounding spaces also fail,
     * and empty input gets its own toast first.
     */
    private boolean checkPhone() {
        String phone = tvPhone.getText().toString();
        String reg = "^1[0-9]{10}$";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(phone);
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        } else if (!(matcher.matches())) {
            ToastUtils.showShort("手机号码输入不正确，请重新输入！");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_submit;
    }


    /**
     * Back is routed to handleBack; this returns false for every key and does not call super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return false;
    }

    @OnClick(R.id.new_back)
    public void setNewBack() {
        handleBack();
    }

    /**
     * The form counts as empty only when all twelve texts are empty and there are no rows. getText
     * returns the typed or set text, never the hint, so an untouched field counts as empty. An
     * empty form goes straight to the main screen. Otherwise the dialog either saves a draft and
     * leaves, or clears the draft and leaves.
     */
    private void handleBack() {
        String name = tvDriverName.getText().toString().trim();
        String phone = tvPhone.getText().toString().trim();
        String city = selectCity.getText().toString().trim();
        String address = tvDetailedAddress.getText().toString().trim();
        List<AddProjectBean> data = mAdapter.getData();
        String shopName = tvSelectMap.getText().toString().trim();
        String tvBrand = tvSelectBrand.getText().toString().trim();
        String carSystem = tvSelectCarSystem.getText().toString().trim();
        String carYear = tvSelectCarYear.getText().toString().trim();
        String addVideo = tvAddVideo.getText().toString().trim();
        String otherSource = tvOtherSource.getText().toString().trim();
        String product = tvProductOrder.getText().toString().trim();
        String note = etNote.getText().toString().trim();

        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(city)
                && TextUtils.isEmpty(address) && TextUtils.isEmpty(shopName) && TextUtils.isEmpty(tvBrand)
                && TextUtils.isEmpty(carSystem) && TextUtils.isEmpty(carYear) && TextUtils.isEmpty(addVideo)
                && TextUtils.isEmpty(otherSource) && TextUtils.isEmpty(product) && TextUtils.isEmpty(note) && data.size() == 0) {
            startActivity(new Intent(mContext, MainActivity.class));
        } else {
            DialogUtils.showOrderCache(mContext, new DialogUtils.OnDialogActionListener() {
                @Override
                public void onSuccess() {
                    // The texts were read when back was pressed, while data, install_tut,
                    // classify, user_id and the region and coordinate fields are read now;
                    // cacheType "1" lets initView restore it all.
                    SPUtils.getInstance().put("cacheType", "1");
                    SPUtils.getInstance().put("tvDriverName", name);
                    SPUtils.getInstance().put("tvPhone", phone);
                    SPUtils.getInstance().put("selectCity", city);
                    SPUtils.getInstance().put("tvDetailedAddress", address);
                    SPUtils.getInstance().put("tvSelectMap", shopName);
                    SPUtils.getInstance().put("tvSelectBrand", tvBrand);
                    SPUtils.getInstance().put("tvSelectCarSystem", carSystem);
                    SPUtils.getInstance().put("tvSelectCarYear", carYear);
                    SPUtils.getInstance().put("tvAddVideo", addVideo);
                    SPUtils.getInstance().put("install_tut", install_tut);
                    SPUtils.getInstance().put("tvOtherSource", otherSource);
                    SPUtils.getInstance().put("tvProductOrder", product);
                    SPUtils.getInstance().put("etNote", note);

                    Gson gson = new Gson();
                    String listJson = gson.toJson(data);
                    SPUtils.getInstance().put("cacheProjectData", listJson);
                    SPUtils.getInstance().put("product_order_src", product_order_src);
                    SPUtils.getInstance().put("classify", classify);
                    SPUtils.getInstance().put("user_id", user_id);

                    SPUtils.getInstance().put("province", province);
                    SPUtils.getInstance().put("city1", city1);
                    SPUtils.getInstance().put("district", district);
                    // Coordinates are saved as text; 0.0 when never geocoded becomes "0.0", which
                    // initView parses back to 0.0.
                    SPUtils.getInstance().put("latitude", Double.toString(latitude));
                    SPUtils.getInstance().put("longitude", Double.toString(longitude));

                    startActivity(new Intent(mContext, MainActivity.class));
                }

                @Override
                public void onCancel() {
                    clearCache();
                    startActivity(new Intent(mContext, MainActivity.class));
                }
            });
        }
    }

    /**
     * Writes "2" so initView skips restoring, and blanks every key handleBack writes, including
     * the project JSON and coordinates.
     */
    private void clearCache() {
        SPUtils.getInstance().put("cacheType", "2");
        SPUtils.getInstance().put("tvDriverName", "");
        SPUtils.getInstance().put("tvPhone", "");
        SPUtils.getInstance().put("selectCity", "");
        SPUtils.getInstance().put("tvDetailedAddress", "");
        SPUtils.getInstance().put("tvSelectMap", "");
        SPUtils.getInstance().put("tvSelectBrand", "");
        SPUtils.getInstance().put("tvSelectCarSystem", "");
        SPUtils.getInstance().put("tvSelectCarYear", "");
        SPUtils.getInstance().put("tvAddVideo", "");
        SPUtils.getInstance().put("tvOtherSource", "");
        SPUtils.getInstance().put("tvProductOrder", "");
        SPUtils.getInstance().put("etNote", "");
        SPUtils.getInstance().put("cacheProjectData", "");
        SPUtils.getInstance().put("install_tut", "");
        SPUtils.getInstance().put("product_order_src", "");
        SPUtils.getInstance().put("classify", "");
        SPUtils.getInstance().put("user_id", "");
        SPUtils.getInstance().put("province", "");
        SPUtils.getInstance().put("city1", "");
        SPUtils.getInstance().put("district", "");
        SPUtils.getInstance().put("latitude", "");
        SPUtils.getInstance().put("longitude", "");
    }
}
