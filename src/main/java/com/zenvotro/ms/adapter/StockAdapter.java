/*
 * Binds stock products into item_stock rows: icon, brand, name, model, stock count and the two
 * latest outbound records. If both records are empty, a "no shipment" placeholder is shown
 * instead.
 */
package com.zenvotro.ms.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.StockBean;
import com.zenvotro.ms.utils.GlideUtils;

public class StockAdapter extends BaseQuickAdapter<StockBean, BaseViewHolder> {

    public StockAdapter() {
        super(R.layout.item_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockBean item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtils.loadClassIcon(mContext, item.getPic(), iv);
        helper.setText(R.id.tv_brand_name, "品牌：" + item.getBrand_name())
                .setText(R.id.tv_product_name, item.getProduct_name())
                .setText(R.id.tv_product_model, "型号：" + item.getProduct_model())
                .setText(R.id.tv_count, "库存：" + item.getCount())
                .setText(R.id.tv_outbound1, item.getOutbound1())
                .setText(R.id.tv_outbound2, item.getOutbound2());
        // The placeholder overwrites the tv_outbound1 text set just above. It appears only when
        // both records are null or empty, and tv_outbound2 stays blank.
        if (TextUtils.isEmpty(item.getOutbound1()) && TextUtils.isEmpty(item.getOutbound2())) {
            helper.setText(R.id.tv_outbound1, "暂无出货记录");
        }
    }

}
