/*
 * Lets the user file an after-sales request for a single order, with a description and optional
 * photos. forward stores the order in the intent, and initView reads it back, keeps its order and
 * merchant ids, shows it in a one-row list and sets up a five-column photo grid. Each picked photo
 * is base64-encoded and uploaded. On success the returned image name is added to uploadImgS, which
 * both the grid and the final request read. onClick checks the text, joins the image names with
 * "@" and submits the request using the ids kept by initView.
 */
package com.zenvotro.ms.activity.system;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.PhotosAdapter;
import com.zenvotro.ms.adapter.PostAfterSalesAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.AllOrderBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.common.PictureSelectorConfig;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.DialogUtils;
import com.zenvotro.ms.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 *   售后申请
 * */
public class AfterSalesActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private String orders_id;
    private String merchant_id;

    /**
     * The order goes in under the key "list", which initView reads back with getSerializableExtra,
     * so the two keys must stay the same.
     */
    public static void forward(Context context, AllOrderBean allOrderBean) {
        Intent intent = new Intent(context, AfterSalesActivity.class);
        intent.putExtra("list",allOrderBean);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_after_sales;
    }

    @Override
    protected void initView() {
        titleTv.setText("申请售后");
        // Requires the extra that forward puts in. If the activity is started without it,
        // orderBean is null and the next line throws.
        AllOrderBean orderBean = (AllOrderBean) getIntent().getSerializableExtra("list");
        orders_id = orderBean.getOrders_id();
        merchant_id = orderBean.getMerchant_id();
        // This list only ever holds the single order passed in, shown for reference above the
        // form.
        PostAfterSalesAdapter postAfterSalesAdapter = new PostAfterSalesAdapter();
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrder.setAdapter(postAfterSalesAdapter);
        postAfterSalesAdapter.addData(orderBean);




        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        // The two listeners are field initializers, so they already exist when the activity is
        // constructed and are never null here, even though they are declared lower in the file.
        mImgAdapter = new PhotosAdapter(this, mOnAddPicClickListener, mOnDelPicClickListener);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mImgAdapter);
    }

    private PhotosAdapter mImgAdapter;
    /**
     * Holds the server image names in upload order. Grid positions match list indexes, which the
     * delete listener depends on.
     */
    private List<String> uploadImgS = new ArrayList<>();


    private PhotosAdapter.onAddPicClickListener mOnAddPicClickListener = new PhotosAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the picture picker. Its result is handled in onActivityResult, not here.
            PictureSelectorConfig.initMultiConfig(AfterSalesActivity.this);
        }
    };
    private PhotosAdapter.onDelPicClickListener mOnDelPicClickListener = new PhotosAdapter.onDelPicClickListener() {
        @Override
        public void onDelPicClick(int position) {
            // The position comes from the grid, so it must be a valid index into uploadImgS,
            // otherwise remove throws.
            uploadImgS.remove(position);
            mImgAdapter.setList(uploadImgS);
            mImgAdapter.notifyDataSetChanged();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request is handled, and resultCode is not checked. A cancelled pick
        // depends on obtainMultipleResult returning an empty list.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {//选择图片
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (!images.isEmpty()) {
                // Only the first picked image is uploaded, even when several are selected.
                String realPath = images.get(0).getRealPath();
                File file = new File(realPath);
                Uri uri = Uri.fromFile(file);
                // If reading the bitmap throws, the trace is printed, the user is told and nothing
                // is uploaded.
                String temp_base64 ="";
                try {
                    temp_base64 = ImageUtils.bitmapToBase64NONseal(MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri));
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("图片读取失败");
                    return;
                }
                // The third argument is the user id, "@" and a random whole number from 0 to 99,
                // for example "123@57".
                CZHttpUtil.upload_image(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId()+ "@" + (int) (Math.random() * 100.0), "e", temp_base64, new HttpCallback() {
                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }

                    @Override
                    public Dialog createLoadingDialog() {
                        return DialogUtils.getLoadingDialog(mContext);
                    }

                    @Override
                    public void onSuccess(int code, String msg, String[] response) {
                        // Any code other than 20 adds nothing and shows no message, so a failed
                        // upload simply leaves the grid unchanged.
                        if (code == 20) {
                            // Only the first response element is read, and its "img" field is the
                            // name stored for submission.
                            JSONObject jsonObject=JSON.parseObject(response[0]);
                            String img = jsonObject.getString("img");
                            uploadImgS.add(img);
                            mImgAdapter.setList(uploadImgS);
                            mImgAdapter.notifyDataSetChanged();
                        }

                    }
                },TAG);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // The text is trimmed before the length check, so "  abc  " counts as 3 characters and is
        // rejected.
        String content = etText.getText().toString().trim();
        if (content.length() < 10) {
            ToastUtils.showShort("至少输入10个文字");
            return;
        }
        // Joins the names with "@" and then drops the trailing one. ["a","b"] builds "a@b@" and
        // becomes "a@b", while no images leave imgs as "".
        StringBuilder imgsBuilder = new StringBuilder();
        for (String imgUrl : uploadImgS) {
            imgsBuilder.append(imgUrl);
            imgsBuilder.append("@");
        }
        String imgs = "";
        if (imgsBuilder.length() > 0) {
            imgs = imgsBuilder.substring(0, imgsBuilder.length() - 1);
        }
        // Uses the ids kept by initView and the joined image names.
        CZHttpUtil.getAddOneRefundApply(CommonConstant.app_key,CommonConstant.app_secret, orders_id, "", content, "0", merchant_id,imgs, new HttpCallback() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public Dialog createLoadingDialog() {
                return DialogUtils.getLoadingDialog(mContext);
            }

            @Override
            public void onSuccess(int code, String msg, String[] response) {
                if (code==20){
                    // On success this opens the order management screen. This activity is not
                    // finished here.
                    OrderManagementActivity.forward(mContext,6);
                    ToastUtils.showShort("已提交申请");
                }else {
                    // For any other code, the server's message is shown as it is.
                    ToastUtils.showShort(msg);
                }
            }
        },TAG);
    }
}
