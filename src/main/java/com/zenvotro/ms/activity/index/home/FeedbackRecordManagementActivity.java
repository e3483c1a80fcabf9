/*
 * Hosts three feedback-record fragments in tabs and handles an image chosen with the picture
 * selector. initView sets the title, puts the all, untreated and processed fragments into a
 * ViewPager, and ties the SlidingTabLayout to it with the same title array. onActivityResult reads
 * the first chosen file into a Bitmap and encodes it as Base64 before uploading it. On code 20 it
 * posts a FeedbackRecordEvent carrying the returned "img" value over EventBus, so the result
 * reaches whichever subscriber is registered, not a particular fragment.
 */
package com.zenvotro.ms.activity.index.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.FragmentAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.event.FeedbackRecordEvent;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.DialogUtils;
import com.zenvotro.ms.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedbackRecordManagementActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.stl_order)
    SlidingTabLayout stlOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_feedback_record_management;
    }

    @Override
    protected void initView() {

        titleTv.setText("反馈记录");
        // Titles pair with pages by index, so this order must match the order of data_list below.
        String[] mTitles = {"全部", "未处理", "已处理"};

        List<RxFragment> data_list = new ArrayList<>();
        data_list.add(AllFeedbackFragment.getInstance());
        data_list.add(UntreatedFeedbackFragment.getInstance());
        data_list.add(ProcessedFeedbackFragment.getInstance());

        // A limit of 3 with three pages keeps every fragment attached, so none is torn down when
        // the user swipes to another tab.
        vpOrder.setOffscreenPageLimit(3);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mTitles, data_list);
        vpOrder.setAdapter(fragmentAdapter);
        stlOrder.setViewPager(vpOrder, mTitles);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds titleTv, stlOrder and vpOrder to views of this activity's window.
        ButterKnife.bind(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the picture selector
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only the first selected item is used, and an empty selection leaves the method
            // without uploading anything.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!selectList.isEmpty()) {
                String encodedImage = "";
                String realPath = selectList.get(0).getRealPath();
                // The real file path is turned into a file Uri so the content resolver can decode
                // it into a Bitmap.
                Uri uri = Uri.fromFile(new File(realPath));
                // If decoding fails, encodedImage stays "" and nothing is uploaded.
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
                    encodedImage = ImageUtils.bitmapToBase64NONseal(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (encodedImage.isEmpty()) {
                    ToastUtils.showShort("图片读取失败");
                    return;
                }

                // The third argument is the user id, "@" and a whole number from 0 to 99; for
                // example, id 42 with Math.random() returning 0.537 gives "42@53".
                CZHttpUtil.upload_image(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId() + "@" + (int) (Math.random() * 100), "e", encodedImage, new HttpCallback() {

                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 20) {
                            // info[0] must be a JSON object string with an "img" field; if the
                            // field is absent, getString returns null and the event carries null.
                            JSONObject jsonObject = JSON.parseObject(info[0]);
                            String img = jsonObject.getString("img");
                            EventBus.getDefault().post(new FeedbackRecordEvent(img));
                        }
                    }

                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }

                    @Override
                    public Dialog createLoadingDialog() {
                        return DialogUtils.getLoadingDialog(mContext);
                    }
                },TAG);
            }
        }

    }

}
