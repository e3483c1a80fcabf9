/*
 * Binds map store entries into selectable rows showing the serial number, name, main business,
 * address, badges for level, an order-taking state and a select marker. The isSelect flag is read
 * here only, so the owning screen toggles it and refreshes the row.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.MapMasterAddressBean;

public class MapSelectMoreAdapter extends BaseQuickAdapter<MapMasterAddressBean, BaseViewHolder> {
    public MapSelectMoreAdapter() {
        super(R.layout.item_select_stores);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapMasterAddressBean item) {
        helper.setText(R.id.tv_number, item.getSerial_numb());
        helper.setText(R.id.tv_store_name, item.getNickname());
        helper.setText(R.id.tv_store_main, String.format("店铺主营：%s", item.getMain_item()));
        helper.setText(R.id.tv_store_address, item.getAddress());
        // Level picks which badges show: 0 shows tv_first only, 1 shows certification and
        // recommended, 2 shows recommended only, and 3 shows certification only. Any other level
        // leaves whatever visibility the recycled row last had.
        if (item.getLevel() == 0) {
            helper.setGone(R.id.tv_first, true);
            helper.setGone(R.id.tv_certification, false);
            helper.setGone(R.id.tv_recommended, false);
        }
        if (item.getLevel() == 1) {
            helper.setGone(R.id.tv_certification, true);
            helper.setGone(R.id.tv_recommended, true);
            helper.setGone(R.id.tv_first, false);
        }
        if (item.getLevel() == 2) {
            helper.setGone(R.id.tv_recommended, true);
            helper.setGone(R.id.tv_first, false);
            helper.setGone(R.id.tv_certification, false);
        }
        if (item.getLevel() == 3) {
            helper.setGone(R.id.tv_certification, true);
            helper.setGone(R.id.tv_recommended, false);
            helper.setGone(R.id.tv_first, false);
        }

        // take_orders of 1 means the store accepts orders, so the select marker shows and the stop
        // icon is hidden; any other value reverses this.
        if (item.getTake_orders() == 1) {
            helper.setGone(R.id.iv_stop, false).setGone(R.id.tv_select, true);
        } else {
            helper.setGone(R.id.iv_stop, true).setGone(R.id.tv_select, false);
        }

        // The select marker's background reflects the item's isSelect flag, so a change is only
        // seen after the row is rebound.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tv_select, R.mipmap.btn_choose);

        } else {
            helper.setBackgroundRes(R.id.tv_select, R.mipmap.btn_nochoose);

        }
    }
}
