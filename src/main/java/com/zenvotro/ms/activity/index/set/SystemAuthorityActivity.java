/*
 * Shows whether camera and storage access are already available, and sends the user to the app's
 * system settings page from either button. showGrantedPermissions greys out and disables a button,
 * labelling it as set, once its access is present. initView runs it, and onResume runs it again on
 * each resume after the first, so the state is rechecked after returning from settings. No code
 * here turns a disabled button back on.
 */
package com.zenvotro.ms.activity.index.set;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.utils.PermissionsUtil;
import com.zenvotro.ms.utils.SystemAuthorityUtils;

/**
 * 系统权限
 */
public class SystemAuthorityActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_photo_album)
    TextView tvPhotoAlbum;


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_system_authority;
    }

    @Override
    protected void initView() {
        titleTv.setText("系统权限");
        showGrantedPermissions();
    }

    /**
     * False until the first onResume, so that first resume skips the check that initView also
     * performs.
     */
    boolean isFirst=false;
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst )
            showGrantedPermissions();
        isFirst=true;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_camera)
    public void setTvCamera() {

        goToSetting();
    }

    @OnClick(R.id.tv_photo_album)
    public void onClick() {
        goToSetting();
    }


    private void showGrantedPermissions(){
        //检测摄像头是否可用
        if (SystemAuthorityUtils.isCameraCanUse()){
            tvCamera.setBackgroundResource(R.drawable.shape_gray_19);
            tvCamera.setText("已设置");
            tvCamera.setEnabled(false);
        }
        // Below API 23 this branch is skipped, so the album button keeps its initial state there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The album button follows the external-storage write permission; while it is denied
            // the button stays enabled so the user can open settings.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                LogUtils.e("aa");
            }else {
                tvPhotoAlbum.setBackgroundResource(R.drawable.shape_gray_19);
                tvPhotoAlbum.setText("已设置");
                tvPhotoAlbum.setEnabled(false);
            }
        }


    }

    /**
     * Both buttons share this route; no permission is requested in-app, and the user grants it in
     * system settings.
     */
    private void goToSetting() {
        //发起系统设置中授予APP权限界面
        PermissionsUtil.GoToSetting(SystemAuthorityActivity.this);

    }


}
