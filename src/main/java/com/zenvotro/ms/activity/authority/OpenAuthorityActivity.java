/*
 * Shows an agreement step before store registration. The next button stays disabled until the
 * checkbox is ticked. Once ticked, next forwards the phone, password, code and code id it was
 * launched with to StoreDataActivity unchanged. forward packs those four values as Intent extras
 * under the same keys that next reads back.
 */
package com.zenvotro.ms.activity.authority;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.zenvotro.ms.R;
import com.zenvotro.ms.base.BaseActivity;

public class OpenAuthorityActivity extends BaseActivity implements SmoothCheckBox.OnCheckedChangeListener {


    @BindView(R.id.scb)
    SmoothCheckBox scb;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.title_tv)
    TextView titleTv;


    /**
     * Mirrors the checkbox state. next checks it in addition to the button's enabled flag.
     */
    boolean isAgreed = false;
    public static void forward(Context context,String phone,String password,String authCode,String codeId){

        Intent intent = new Intent(context,OpenAuthorityActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("password",password);
        intent.putExtra("auth_code",authCode);
        intent.putExtra("code_id",codeId);
        context.startActivity(intent);

    }



    @Override
    protected void initView() {

        titleTv.setText("权限开通");

        // Starts disabled, so next cannot fire before the checkbox has been ticked.
        tvNext.setEnabled(false);

        // The activity is its own listener, so every tick or untick lands in onCheckedChanged.
        scb.setOnCheckedChangeListener(this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_open_authority;
    }


    @OnClick(R.id.tv_next)
    public void next() {
        // Passes the launching extras straight through without any check of their content.
        if(isAgreed){
            StoreDataActivity.forward(this,getIntent().getStringExtra("phone"),getIntent().getStringExtra("password")
                    ,getIntent().getStringExtra("auth_code"),getIntent().getStringExtra("code_id"));
        }
    }


    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {

        // The enabled flag and the background change together so the look matches the state.
        // Unchecking reverts both.
        isAgreed = isChecked;
        if (isChecked) {
            tvNext.setEnabled(true);
            tvNext.setBackgroundResource(R.drawable.shape_orange_19);
        } else {
            tvNext.setEnabled(false);
            tvNext.setBackgroundResource(R.drawable.shape_19);
        }

    }
}
