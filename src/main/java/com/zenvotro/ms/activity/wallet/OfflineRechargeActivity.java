/*
 * Runs an offline recharge screen: the user picks one of six preset amounts or types one, may
 * attach a payment slip image, and submits both to the server. Two fields carry state between
 * handlers: money holds the chosen or typed amount, and img holds the uploaded image reference.
 * The text watcher, the preset clicks and the submit handler all read or write money, so the order
 * they run in decides which amount is sent. An upload goes from the picker result through base64
 * encoding to a server call. Its reply sets img and swaps the upload button for a preview with a
 * delete button, and delete reverses this.
 */
package com.zenvotro.ms.activity.wallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.common.PictureSelectorConfig;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.CashierInputFilter;
import com.zenvotro.ms.utils.DialogUtils;
import com.zenvotro.ms.utils.GlideUtils;
import com.zenvotro.ms.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 线下打款
 */

public class OfflineRechargeActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.bt_one)
    TextView btOne;
    @BindView(R.id.bt_two)
    TextView btTwo;
    @BindView(R.id.bt_three)
    TextView btThree;
    @BindView(R.id.bt_four)
    TextView btFour;
    @BindView(R.id.bt_five)
    TextView btFive;
    @BindView(R.id.bt_six)
    TextView btSix;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_can_use_money)
    TextView tvCanUseMoney;

    /**
     * money starts null and becomes empty after any edit. A preset sets it to a fixed string such
     * as "2000", and submit fills it from the text box only when it is still null or empty. img
     * stays null until an upload reply supplies its img field, and the delete button resets it to
     * null.
     */
    private String money, img;

    /**
     * Starts the screen with canUseMoney as an extra. initView reads it back under the same key
     * and shows it as given, without parsing or formatting.
     */
    public static void forward(Context context, String canUseMoney) {
        Intent intent = new Intent(context, OfflineRechargeActivity.class);
        intent.putExtra("canUseMoney", canUseMoney);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_offline_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click handlers through
        // OfflineRechargeActivity_ViewBinding, so every view field of this class stays null until
        // this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // getStringExtra gives null when the caller put no extra under this key, for example when
        // the screen is started without forward.
        String canUseMoney = getIntent().getStringExtra("canUseMoney");
        tvCanUseMoney.setText(canUseMoney);
        titleTv.setText("线下充值");
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any edit clears money, so the text as it stands is used on submit; typing an amount
            // also deselects every preset. The empty-text guard matters: the preset buttons call
            // etMoney.setText(""), which fires this watcher, and without the guard it would undo
            // the highlight just applied. The preset itself is assigned after that call.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    btOne.setBackgroundResource(R.drawable.bg_radio_button_normal);
                    btTwo.setBackgroundResource(R.drawable.bg_radio_button_normal);
                    btThree.setBackgroundResource(R.drawable.bg_radio_button_normal);
                    btFour.setBackgroundResource(R.drawable.bg_radio_button_normal);
                    btFive.setBackgroundResource(R.drawable.bg_radio_button_normal);
                    btSix.setBackgroundResource(R.drawable.bg_radio_button_normal);
                    btOne.setTextColor(Color.parseColor("#ff666666"));
                    btTwo.setTextColor(Color.parseColor("#ff666666"));
                    btThree.setTextColor(Color.parseColor("#ff666666"));
                    btFour.setTextColor(Color.parseColor("#ff666666"));
                    btFive.setTextColor(Color.parseColor("#ff666666"));
                    btSix.setTextColor(Color.parseColor("#ff666666"));
                }
                money = "";
            }
        });

        // setFilters replaces any filters declared in the layout, so after this line
        // CashierInputFilter is the only filter on the amount box.
        InputFilter[] filters = {new CashierInputFilter()};
        etMoney.setFilters(filters);
    }


    /**
     * The six buttons act as one radio group kept by hand. Each case gives its own button the
     * checked background and #FFB300 text, resets the other five to the normal look, empties the
     * text box and then stores its fixed amount. For example, tapping bt_three leaves money as
     * "2000" with an empty text box. An id outside the six matches no case and changes nothing.
     */
    @OnClick({R.id.bt_one, R.id.bt_two, R.id.bt_three, R.id.bt_four, R.id.bt_five, R.id.bt_six})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_one:
                btOne.setBackgroundResource(R.drawable.bg_radio_button_checked);
                btTwo.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btThree.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFour.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFive.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btSix.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btOne.setTextColor(Color.parseColor("#FFB300"));
                btTwo.setTextColor(Color.parseColor("#ff666666"));
                btThree.setTextColor(Color.parseColor("#ff666666"));
                btFour.setTextColor(Color.parseColor("#ff666666"));
                btFive.setTextColor(Color.parseColor("#ff666666"));
                btSix.setTextColor(Color.parseColor("#ff666666"));
                // This fires the watcher with empty text, which clears money. The preset is
                // assigned on the next line.
                etMoney.setText("");
                money = "500";
                break;
            case R.id.bt_two:
                btOne.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btTwo.setBackgroundResource(R.drawable.bg_radio_button_checked);
                btThree.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFour.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFive.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btSix.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btOne.setTextColor(Color.parseColor("#ff666666"));
                btTwo.setTextColor(Color.parseColor("#FFB300"));
                btThree.setTextColor(Color.parseColor("#ff666666"));
                btFour.setTextColor(Color.parseColor("#ff666666"));
                btFive.setTextColor(Color.parseColor("#ff666666"));
                btSix.setTextColor(Color.parseColor("#ff666666"));
                etMoney.setText("");
                money = "1000";
                break;
            case R.id.bt_three:
                btOne.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btTwo.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btThree.setBackgroundResource(R.drawable.bg_radio_button_checked);
                btFour.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFive.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btSix.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btOne.setTextColor(Color.parseColor("#ff666666"));
                btTwo.setTextColor(Color.parseColor("#ff666666"));
                btThree.setTextColor(Color.parseColor("#FFB300"));
                btFour.setTextColor(Color.parseColor("#ff666666"));
                btFive.setTextColor(Color.parseColor("#ff666666"));
                btSix.setTextColor(Color.parseColor("#ff666666"));
                etMoney.setText("");
                money = "2000";
                break;
            case R.id.bt_four:
                btOne.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btTwo.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btThree.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFour.setBackgroundResource(R.drawable.bg_radio_button_checked);
                btFive.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btSix.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btOne.setTextColor(Color.parseColor("#ff666666"));
                btTwo.setTextColor(Color.parseColor("#ff666666"));
                btThree.setTextColor(Color.parseColor("#ff666666"));
                btFour.setTextColor(Color.parseColor("#FFB300"));
                btFive.setTextColor(Color.parseColor("#ff666666"));
                btSix.setTextColor(Color.parseColor("#ff666666"));
                etMoney.setText("");
                money = "3000";
                break;
            case R.id.bt_five:
                btOne.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btTwo.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btThree.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFour.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFive.setBackgroundResource(R.drawable.bg_radio_button_checked);
                btSix.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btOne.setTextColor(Color.parseColor("#ff666666"));
                btTwo.setTextColor(Color.parseColor("#ff666666"));
                btThree.setTextColor(Color.parseColor("#ff666666"));
                btFour.setTextColor(Color.parseColor("#ff666666"));
                btFive.setTextColor(Color.parseColor("#FFB300"));
                btSix.setTextColor(Color.parseColor("#ff666666"));
                etMoney.setText("");
                money = "5000";
                break;
            case R.id.bt_six:
                btOne.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btTwo.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btThree.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFour.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFive.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btSix.setBackgroundResource(R.drawable.bg_radio_button_checked);
                btOne.setTextColor(Color.parseColor("#ff666666"));
                btTwo.setTextColor(Color.parseColor("#ff666666"));
                btThree.setTextColor(Color.parseColor("#ff666666"));
                btFour.setTextColor(Color.parseColor("#ff666666"));
                btFive.setTextColor(Color.parseColor("#ff666666"));
                btSix.setTextColor(Color.parseColor("#FFB300"));
                etMoney.setText("");
                money = "10000";
                break;
        }
    }

    /**
     * A preset takes priority. The typed text is read only when no preset is set. The trimmed text
     * is stored in money, and any later edit, erasing included, clears it again through the watcher.
     */
    @OnClick(R.id.tv_next)
    public void setTvNext() {
        // TextUtils.isEmpty is true for null, so a first submit with no preset and no edits reads
        // the box. Example: tapping preset "1000" and typing nothing keeps money at "1000". Typing
        // 250 with no preset stores "250". An empty box shows the select-amount toast and stops
        // here.
        if (TextUtils.isEmpty(money)) {
            money = etMoney.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                ToastUtils.showShort("请选择金额");
                return;
            }
        }
        // The amount is compared as a float against 1, so "0.5" is rejected with a toast while "1"
        // and "1.00" pass. The string in money is sent unchanged, not the parsed number.
        if (!TextUtils.isEmpty(money) && Float.parseFloat(money) < 1) {
            ToastUtils.showShort("支付金额不能少于1元");
            return;
        }

        // img is passed as it stands, so it is null when no slip was uploaded or the last one was
        // deleted. In the reply, a ret of 20 opens the success dialog and any other ret shows the
        // server's msg as a toast. money keeps its value either way.
        CZHttpUtil.merUploadSlip(CommonConstant.app_key, CommonConstant.app_secret, money, img,
                new HttpCallback() {

                    @Override
                    public void onSuccess(int ret, String msg, String[] data) {
                        if (ret == 20) {
                            DialogUtils.offlineSuccessDialog(mContext);
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                }, TAG);
    }

    @OnClick(R.id.iv_upload)
    public void setIvUpload() {
        // Opens the image picker set up by PictureSelectorConfig. This handler returns at once,
        // and the chosen image arrives later in onActivityResult.
        PictureSelectorConfig.initMultiConfig(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results under PictureConfig.CHOOSE_REQUEST are handled here. Other request codes
        // end after the super call.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection ends here and leaves any earlier preview and img as they were.
            if (selectList.isEmpty()) {
                return;
            }
            // Only the first selected item is used, even when the picker returns several.
            String path = selectList.get(0).getRealPath();
            Uri uri = Uri.fromFile(new File(path));
            String part = "";
            try {
                // The file is decoded into a full Bitmap and turned into a base64 string by
                // ImageUtils. A read failure shows a toast and returns before any upload, so img
                // is left unchanged.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);//显得到bitmap图片
                part = ImageUtils.bitmapToBase64NONseal(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showShort("图片读取失败");
                return;
            }

            // The third argument is the user id, an @ and a whole number from 0 to 99, because
            // Math.random() is below 1 and the cast truncates. For example, user 42 with a random
            // value of 0.537 gives "42@53". The callback asks DialogUtils for a loading dialog
            // while the request runs.
            CZHttpUtil.upload_image(CommonConstant.app_key, CommonConstant.app_secret,
                    "" + CommonConstant.getUserId() + "@" + (int) (Math.random() * 100), "e", part, new HttpCallback() {
                        @Override
                        public Dialog createLoadingDialog() {
                            return DialogUtils.getLoadingDialog(mContext);
                        }

                        @Override
                        public boolean showLoadingDialog() {
                            return true;
                        }

                        @Override
                        public void onSuccess(int ret, String msg, String[] data) {
                            // On ret 20 the first data entry is parsed as JSON. Its img string is
                            // stored for submit and loaded into the preview, which is shown with
                            // the delete button while the upload button hides. Any other ret
                            // changes nothing on screen.
                            if (ret == 20) {
                                JSONObject parse = JSON.parseObject(data[0]);
                                img = parse.getString("img");
                                GlideUtils.loadUrlWithDefault(mContext, img, ivShow);
                                ivShow.setVisibility(View.VISIBLE);
                                ivDel.setVisibility(View.VISIBLE);
                                ivUpload.setVisibility(View.GONE);
                            }
                        }
                    }, TAG);
        }
    }

    @OnClick(R.id.iv_del)
    public void setIvDel() {
        // Restores the upload button and sets img to null, so a later submit sends no image
        // reference.
        ivShow.setVisibility(View.GONE);
        ivDel.setVisibility(View.GONE);
        ivUpload.setVisibility(View.VISIBLE);
        img = null;
    }
}
