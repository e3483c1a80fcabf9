/*
 * Shows a privacy-policy screen. initView sets the title, reads the whole welcome.txt asset into
 * the body text view, and makes the back area close the screen. The views are looked up directly,
 * and titleTv is also bound by ButterKnife in onCreate.
 */
package com.zenvotro.ms.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotro.ms.R;
import com.zenvotro.ms.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class PrivacyActivity extends BaseActivity {
    private RelativeLayout back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private TextView tv_txt;

    @Override
    protected void initView() {
        back = findViewById(R.id.back);
        titleTv = findViewById(R.id.title_tv);
        tv_txt = findViewById(R.id.tv_txt);
        titleTv.setText("星河平台隐私政策");
        // Try-with-resources closes the asset stream even when reading fails. Any exception is
        // only printed, so a missing or unreadable asset leaves the body without the policy text.
        try (InputStream is = getAssets().open("welcome.txt")) {
            byte[] bytes = new byte[10 * 1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int temp = -1;
            // Copies chunks of up to 10 KB until read returns -1. Only the count actually read is
            // written, so a short last chunk adds no stale bytes.
            while ((temp = is.read(bytes)) != -1) {
                bos.write(bytes, 0, temp);
            }
            // decode once so multi-byte characters split across reads stay intact
            tv_txt.setText(bos.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_privacy;
    }
}
