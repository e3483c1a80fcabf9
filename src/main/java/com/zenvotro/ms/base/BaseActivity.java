/*
 * Abstract base for presenter-driven screens. onCreate runs a fixed order: drop the title bar, set
 * status-bar flags, inflate the subclass layout, lock portrait, bind views, create and attach the
 * presenter, register with the application's activity stack, call initView, toast when offline,
 * then wire the back button. onDestroy cancels HTTP work tagged with the class name, detaches the
 * presenter, leaves the stack and dismisses the loading dialog. Subclasses supply the layout and
 * initView, and may override initPresenter, isNoStatusBar and handlerTitle.
 */
package com.zenvotro.ms.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.villain.Villain;
import com.zenvotro.ms.MyApplication;
import com.zenvotro.ms.R;
import com.zenvotro.ms.net.cz.CZHttpClient;
import com.zenvotro.ms.utils.ProgressDialog;
import com.zenvotro.ms.utils.UtilHelpers;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observer;

public abstract class BaseActivity<P extends BaseContract.BasePresenter> extends RxAppCompatActivity implements BaseContract.BaseView, EasyPermissions.PermissionCallbacks {
    /**
     * Simple name of the concrete subclass, passed to CZHttpClient.cancel in onDestroy.
     */
    protected String TAG = getClass().getSimpleName();

    protected P mPresenter;
    /**
     * Assigned only after attachView, so it is still null inside initPresenter and attachView.
     * initView and later callbacks see it set.
     */
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
       Log.e("HHH", "onCreate: 当前进入的界面：-------->"+getClass().getSimpleName() );
        // A subclass returning true from isNoStatusBar lays content under a transparent status
        // bar. Otherwise only dark status-bar icons are requested.
        if (isNoStatusBar()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            setTransparentForWindow(this);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must precede ButterKnife.bind and initView, which both need the inflated layout.
        setContentView(getActivityLayoutID());
        // Any exception from setRequestedOrientation is printed so onCreate still completes.
        try {
            //设置竖屏显示
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mUnBinder = ButterKnife.bind(this);
        // The presenter is created and attached before initView, so initView can already call it.
        mPresenter = initPresenter();
        attachView();
        mContext = this;
        //添加到堆栈管理中
        MyApplication.getInstance().addActivity(this);
        initView();
        // Being offline only shows a toast; setup continues.
        if (!NetworkUtils.isConnected()) {
            showNoNet();
        }
        // Runs after initView. A layout with no view of id back simply gets no listener.
        handlerTitle();
    }

    protected void handlerTitle() {
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    @Override
    public Resources getResources() {
        // Every call applies a default Configuration to the resources before returning them, so
        // text is sized as if the system font scale were 1.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN hands the focused view to UtilHelpers.hideKeyboard. Every event still
        // goes on to super, so normal dispatch is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            UtilHelpers.hideKeyboard(ev, v, this);//调用方法判断是否需要隐藏键盘
        }
        return super.dispatchTouchEvent(ev);
    }

    private Unbinder mUnBinder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: cancel tagged requests, detach the presenter so it drops this view,
        // leave the application stack, then dismiss any visible dialog.
        CZHttpClient.getInstance().cancel(TAG);

        detachView();
        MyApplication.getInstance().removeActivity(this);
        hideLoading();
    }

    /**
     * 初始化内容
     */
    protected abstract void initView();

    public interface OnBooleanListener {
        void onClick(boolean isFinish);
    }

    /**
     * Created lazily on the first showLoading and reused afterwards.
     */
    private ProgressDialog mDialog;

    @Override
    public void showLoading() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setMsg("正在加载中");
        }
        mDialog.show();
    }


    @Override
    public void hideLoading() {
        // Does nothing when the dialog was never built or is already hidden, which lets onDestroy
        // call it unconditionally.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void showSuccess(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showFailed(String msg) {
        // A null or empty message shows a generic no-data toast. A message equal to the exact
        // session-timeout text also calls MyApplication.finishActivity after the toast.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShort("暂无数据");
        } else {
            ToastUtils.showShort(msg);
            if (msg.equals("登录超时，请重新登录！")) {
                MyApplication.getInstance().finishActivity();
            }
        }
    }

    @Override
    public void showNoNet() {
        ToastUtils.showShort(R.string.no_network_connection);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Delegates to RxLifecycle, which ends a composed stream at the event opposite its
        // subscription. For example, subscribing in onCreate ends the stream in onDestroy.
        return bindToLifecycle();
    }


    /**
     * Default null makes attachView and detachView skip the presenter.
     */
    protected P initPresenter() {
        return null;
    }

    private void attachView() {
        if (mPresenter != null) mPresenter.attachView(this);
    }

    private void detachView() {
        if (mPresenter != null) mPresenter.detachView();
    }

    protected abstract int getActivityLayoutID();


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    private OnBooleanListener onPermissionListener;

    //动态权限
    public void requestPermissions() {
        // Uses mContext, so it must be called after onCreate. The camera and storage request's
        // result callbacks are empty, so nothing here reacts to grant or denial.
        Villain.init(mContext);
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean granted) {

            }
        });
    }

    /**
     * Lollipop and newer set a transparent status-bar colour, KitKat uses the translucent-status
     * flag, and older versions are left as they are.
     */
    private void setTransparentForWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Read once in onCreate before setContentView, so changing it later has no effect.
     */
    public boolean isNoStatusBar() {
        return false;
    }
}
