/*
 * Shows a web page in an embedded AgentWeb view under a title bar. Both the page address and the
 * title come from the launching Intent. forward builds that Intent, initView reads it and starts
 * loading, and onDestroy releases the web view.
 */
package com.zenvotro.ms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.just.agentweb.AgentWeb;
import com.zenvotro.ms.R;
import com.zenvotro.ms.base.BaseActivity;

public class WebActivity extends BaseActivity {


    @BindView(R.id.fl_web)
    FrameLayout flWeb;

    @BindView(R.id.title_tv)
    TextView titleTv;


    /**
     * Created in initView and set back to null in onDestroy. The null check there covers the case
     * where no page was ever set up.
     */
    private AgentWeb mAgentWeb;

    private String url;

    @Override
    protected void initView() {

        // Both extras are null if the activity is started without forward, since forward is the
        // only place shown that sets them.
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        titleTv.setText(title);

        LogUtils.d("webActivity-->url = " + url);

        // Builds the web view inside flWeb so that it fills the frame. It adds the default
        // progress indicator and starts loading url right away.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(flWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ,如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()//使用默认进度条
                .createAgentWeb()
                .ready()
                .go(url);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the web cache, destroys the instance and drops the reference, so a later call
        // does nothing.
        if (mAgentWeb != null) {
            mAgentWeb.clearWebCache();
            mAgentWeb.destroy();
            mAgentWeb = null;
        }
    }

    public static void forward(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after the base onCreate. initView uses flWeb and titleTv, so they must
        // be bound before it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_web;

    }

    @Override
    public boolean isNoStatusBar() {
        return false;
    }

}
