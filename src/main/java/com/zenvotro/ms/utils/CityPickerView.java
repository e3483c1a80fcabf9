/*
 * Opens a three-column province/city/district picker preset to Beijing, Chaoyang. The choice is
 * delivered through EventBus as a CityPickerEvent instead of a return value, so callers must
 * subscribe to that event to receive it.
 */
package com.zenvotro.ms.utils;

import android.content.Context;
import android.graphics.Color;

import com.lljjcoder.citypickerview.widget.CityPicker;

import org.greenrobot.eventbus.EventBus;

public class CityPickerView {

    public static void showPickerView(Context context) {
        // The province and district wheels wrap around while the city wheel stops at its ends;
        // seven rows are visible, and the district column is shown because onlyShowProvinceAndCity
        // is false.
        CityPicker cityPicker = new CityPicker.Builder(context)
                .textSize(14)
                .title("城市选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("北京市")
                .city("北京市")
                .district("朝阳区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(true)
                .visibleItemsCount(7)
                .itemPadding(15)
                .onlyShowProvinceAndCity(false)
                .build();

        cityPicker.show();

//监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县
                String district = citySelected[2];
                // The fourth element of the selection is forwarded unchanged as the code,
                // alongside the three names.
                String code = citySelected[3];
                EventBus.getDefault().post(new CityPickerEvent(province, city, district, code));
            }
        });

    }
}
