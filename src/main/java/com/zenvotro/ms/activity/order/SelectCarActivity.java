/*
 * Shows every car brand in a list indexed by letter. initView asks queryCarBrand for the brands.
 * On code 20, group turns them into title rows and brand rows for SelectCarAdapter; code 21 is
 * passed over silently, and any other code shows its message. Taps on brand rows forward the brand
 * name to SelectCarSystemActivity.
 */
package com.zenvotro.ms.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.SelectCarAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.SelectCarBean;
import com.zenvotro.ms.bean.SelectCarListBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * First step of the car choice: all brands grouped under their initial letter. Tapping a brand
 * opens SelectCarSystemActivity for it.
 */
public class SelectCarActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private SelectCarAdapter mAdapter;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_select_car;
    }

    @Override
    protected void initView() {
        titleTv.setText("选择品牌");
        mAdapter = new SelectCarAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // The reply reaches this callback with its code, message and raw strings; there is no
        // separate failure path here.
        CZHttpUtil.queryCarBrand(CommonConstant.app_key, CommonConstant.app_secret, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    // As in the other list screens, Arrays.toString joins the strings into one
                    // JSON array, so each string must be one brand object.
                    List<SelectCarBean> brands = JSON.parseArray(Arrays.toString(data), SelectCarBean.class);
                    mAdapter.setNewData(group(brands));
                } else if (code != 21) {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectCarListBean item = mAdapter.getItem(position);
                // Title rows (type 1) are only headers.
                if (item != null && item.getItemType() == 2) {
                    // Only the brand name is passed on; the letter group is not.
                    SelectCarSystemActivity.forward(mContext, item.getContent().getCar_brand());
                }
            }
        });
    }

    /**
     * Sorts the brands by their alphabet letter and puts a title row before each letter's brands,
     * e.g. A, 奥迪, B, 宝马, 奔驰. A brand without a letter goes under "#", after Z.
     */
    private List<SelectCarListBean> group(List<SelectCarBean> brands) {
        // The TreeMap keeps the letter groups in comparator order, so the list comes out sorted
        // without a separate sort step.
        Map<String, List<SelectCarBean>> letters = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Equal keys must return 0 here, so that the same letter maps to a single group
                // and is not split into two.
                if (o1.equals(o2)) return 0;
                // "#" sorts before "A" by character code, so without these two checks it would
                // come first instead of last.
                if (o1.equals("#")) return 1;
                if (o2.equals("#")) return -1;
                return o1.compareTo(o2);
            }
        });
        for (SelectCarBean brand : brands) {
            // trim and toUpperCase merge "a", " A" and "A" into one group. A value of only spaces
            // is not empty, so it trims to "" and gets its own untitled group ahead of A.
            String letter = TextUtils.isEmpty(brand.getAlphabet()) ? "#" : brand.getAlphabet().trim().toUpperCase();
            if (!letters.containsKey(letter)) {
                letters.put(letter, new ArrayList<>());
            }
            // Within a letter, brands keep the order the server sent them in.
            letters.get(letter).add(brand);
        }

        List<SelectCarListBean> list = new ArrayList<>();
        for (Map.Entry<String, List<SelectCarBean>> entry : letters.entrySet()) {
            SelectCarListBean title = new SelectCarListBean();
            // Type 1 rows carry only the letter. For example, alphabets b, A and null give the
            // rows A, A-brand, B, b-brand, #, null-brand.
            title.setItemType(1);
            title.setTitle(entry.getKey());
            list.add(title);
            for (SelectCarBean brand : entry.getValue()) {
                SelectCarListBean row = new SelectCarListBean();
                row.setItemType(2);
                row.setContent(brand);
                list.add(row);
            }
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the title and list fields before they are used.
        ButterKnife.bind(this);
    }
}
