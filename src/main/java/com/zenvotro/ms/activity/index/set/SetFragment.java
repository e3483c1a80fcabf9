/*
 * Settings screen whose rows each open another screen or run one server call. initView shows the
 * installed version name and queries invoice information only so it can hide the invoice row when
 * the reply code is 21. Logging out goes through a confirm dialog, then finishes the host
 * activity, blanks the stored credentials and many cached preference values, and opens
 * LoginActivity. The version row and the business-need row wait for a server reply before deciding
 * what to show, while the other rows start an activity or web page directly. Views and click
 * methods are wired by SetFragment_ViewBinding.
 */
package com.zenvotro.ms.activity.index.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.bugly.beta.Beta;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.WebActivity;
import com.zenvotro.ms.activity.index.home.SuggestActivity;
import com.zenvotro.ms.activity.login.LoginActivity;
import com.zenvotro.ms.base.BaseFragment;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.DialogUtils;

public class SetFragment extends BaseFragment {
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.ll_check_version)
    LinearLayout llCheckVersion;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_shop_store)
    TextView tvShopStore;
    @BindView(R.id.tv_changePassword)
    TextView tvChangePassword;
    @BindView(R.id.tv_invoice_information)
    TextView tvInvoiceInformation;
    @BindView(R.id.tv_about_me)
    TextView tvAboutMe;
    @BindView(R.id.tv_child_account)
    TextView tvChildAccount;
    @BindView(R.id.tv_business_need)
    TextView tvBusinessNeed;
    @BindView(R.id.tv_authority)
    TextView tvAuthority;
    @BindView(R.id.tv_version_information)
    TextView tvVersionInformation;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvVersion.setText("当前版本："+ AppUtils.getAppVersionName());
        // The reply data is ignored here. Only code 21 hides the row, and every other code,
        // including errors, leaves it visible without a message.
        CZHttpUtil.GetInvoiceInformation(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 21) {
                    tvInvoiceInformation.setVisibility(View.GONE);
                }
            }
        },TAG);
    }

    @OnClick(R.id.tv_login_out)
    public void setTvLoginOut() {
        // onSuccess runs only after the user confirms in the dialog; onCancel below leaves
        // everything as it was.
        DialogUtils.SignOut(mContext, new DialogUtils.OnDialogActionListener() {
            @Override
            public void onSuccess() {
                // finish() only schedules the host's teardown, so mContext still works for the
                // startActivity call at the end of this method.
                mActivity.finish();
                CommonConstant.setToken("");
                CommonConstant.setUserName("");
                CommonConstant.setPassword("");
                CommonConstant.setUserId("");
                CommonConstant.setPhone("");
                // cacheType is the one key given a non-empty value, "2". Every other key below is
                // overwritten with an empty string, so a later SPUtils getString on it returns ""
                // rather than its default.
                SPUtils.getInstance().put("cacheType", "2");
                SPUtils.getInstance().put("tvDriverName", "");
                SPUtils.getInstance().put("tvPhone", "");
                SPUtils.getInstance().put("selectCity", "");
                SPUtils.getInstance().put("tvDetailedAddress", "");
                SPUtils.getInstance().put("tvSelectMap", "");
                SPUtils.getInstance().put("tvSelectBrand", "");
                SPUtils.getInstance().put("tvSelectCarSystem", "");
                SPUtils.getInstance().put("tvSelectCarYear", "");
                SPUtils.getInstance().put("tvAddVideo", "");
                SPUtils.getInstance().put("tvOtherSource", "");
                SPUtils.getInstance().put("tvProductOrder", "");
                SPUtils.getInstance().put("etNote", "");
                SPUtils.getInstance().put("cacheProjectData", "");
                SPUtils.getInstance().put("install_tut", "");
                SPUtils.getInstance().put("product_order_src", "");
                SPUtils.getInstance().put("classify", "");
                SPUtils.getInstance().put("user_id","");
                SPUtils.getInstance().put("province","");
                SPUtils.getInstance().put("city1","");
                SPUtils.getInstance().put("district","");
                SPUtils.getInstance().put("latitude","");
                SPUtils.getInstance().put("longitude","");
                SPUtils.getInstance().put("need_invoice","");
                // Opens the login screen last, after all the values above have been cleared.
                startActivity(new Intent(mContext, LoginActivity.class));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.ll_check_version)
    public void setLlCheckVersion() {
        // Sends the app key, the secret and a fixed platform string. Code 20 with an empty data
        // array means there is no newer build and shows a toast. A non-empty array hands over to
        // Bugly's Beta.checkUpgrade as a user-triggered, non-silent check. Any other code shows
        // the server message.
        CZHttpUtil.getVersionJudgment(CommonConstant.app_key, CommonConstant.app_secret, "ys_app_az", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    if (data.length == 0) {
                        ToastUtils.showShort("当前已经是最新版本");
                    }
                    else {
                        Beta.checkUpgrade(true, false);
                    }
                }
                else {
                    ToastUtils.showShort(msg);
                }
            }
        },TAG);

    }

    @OnClick(R.id.tv_about_me)
    public void setTvAboutMe() {
        // Opens the fixed about page in WebActivity, passing the page title first and the address
        // second.
        WebActivity.forward(mContext, "关于有马", "https://apphtml.vendor.example/app_master/protocol.html?type=ys_app_aboutus");
    }

    @OnClick(R.id.tv_shop_store)
    public void setTvShopStore() {
        startActivity(new Intent(mContext, StoreInformationActivity.class));
    }

    @OnClick(R.id.tv_changePassword)
    public void setTvChangePassword() {
        startActivity(new Intent(mContext, ChangePasswordActivity.class));
    }

    @OnClick(R.id.tv_invoice_information)
    public void setTvInvoiceInformation() {
        startActivity(new Intent(mContext, InvoiceInformationActivity.class));
    }

    @OnClick(R.id.tv_child_account)
    public void setTvChildAccount() {
        startActivity(new Intent(mContext, SubAccountManagement.class));
    }

    @OnClick(R.id.tv_business_need)
    public void setTvBusinessNeed() {
        // Routes on the reply code for the current user id: 20 opens BusinessNeedSuccessActivity
        // and 10 opens BusinessNeedsActivity. Anything else shows the server message and stays
        // here.
        CZHttpUtil.InternetDevelInfo(CommonConstant.getUserId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    startActivity(new Intent(mContext, BusinessNeedSuccessActivity.class));
                }
                else if (code == 10) {
                    startActivity(new Intent(mContext, BusinessNeedsActivity.class));
                }
                else {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);
    }

    @OnClick(R.id.tv_authority)
    public void setTvAuthority() {
        startActivity(new Intent(mContext, SystemAuthorityActivity.class));
    }

    @OnClick(R.id.tv_version_information)
    public void setTvVersionInformation() {
        startActivity(new Intent(mContext, VersionInformationActivity.class));
    }

    @OnClick(R.id.tv_complaint)
    public void setTvComplaint() {
        // The complaint row reuses SuggestActivity from the home package.
        startActivity(new Intent(mContext, SuggestActivity.class));
    }

}
