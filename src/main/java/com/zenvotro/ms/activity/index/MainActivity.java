/*
 * Builds the bottom-tab shell. initView adds both fragments, or reuses them after a recreation,
 * and showTab is the one place that switches them and colours the tab labels. The selected tab is
 * kept in the static Config.homeIndex and applied again on every onResume and onNewIntent, so it
 * survives leaving the screen and coming back. Between onCreate and onDestroy the activity also
 * listens for MessageEvent to show or hide the unread dot.
 */
package com.zenvotro.ms.activity.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.home.HomeFragment;
import com.zenvotro.ms.activity.index.set.SetFragment;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.event.MessageEvent;
import com.zenvotro.ms.utils.Config;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页: hosts the 首页 and 设置 tabs. Both fragments are added once to fl_content and switched with
 * hide/show. The manifest makes it singleTask, so the bare intents other screens send bring this
 * instance back and clear the screens above it.
 */
public class MainActivity extends BaseActivity {

    /**
     * These tags are how initView finds the existing fragments after the activity is recreated.
     */
    private static final String TAG_HOME = "HomeFragment";
    private static final String TAG_SET = "SetFragment";

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_home)
    TextView tvHome;//首页
    @BindView(R.id.tv_set)
    TextView tvSet;//设置
    @BindView(R.id.v_dot)
    View vDot;//未读消息红点

    private Fragment homeFragment;
    private Fragment setFragment;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // After a recreation the fragment manager already holds both tabs; adding them again
        // would stack a second copy in fl_content.
        FragmentManager fm = getSupportFragmentManager();
        homeFragment = fm.findFragmentByTag(TAG_HOME);
        setFragment = fm.findFragmentByTag(TAG_SET);
        FragmentTransaction ft = fm.beginTransaction();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            ft.add(R.id.fl_content, homeFragment, TAG_HOME);
        }
        if (setFragment == null) {
            setFragment = new SetFragment();
            ft.add(R.id.fl_content, setFragment, TAG_SET);
        }
        // commit runs later, but transactions run in the order they are committed, so showTab's
        // show and hide act on the fragments added here.
        ft.commit();
        showTab(Config.homeIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Re-entered through singleTask: show the tab that was selected when the user left.
        showTab(Config.homeIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showTab(Config.homeIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_home)
    public void setTvHome() {
        showTab(0);
    }

    @OnClick(R.id.tv_set)
    public void setTvSet() {
        showTab(1);
    }

    /**
     * Shows tab 0 (首页) or 1 (设置), hides the other and remembers the choice in Config.homeIndex.
     */
    private void showTab(int index) {
        // Any index other than 1 falls back to the home tab; for example, 5 becomes 0.
        if (index != 1) {
            index = 0;
        }
        Config.homeIndex = index;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (index == 0) {
            ft.show(homeFragment).hide(setFragment);
        } else {
            ft.show(setFragment).hide(homeFragment);
        }
        // showTab also runs from onNewIntent and onResume, where the state may already be saved. A
        // transaction lost that way is applied again on the next resume.
        ft.commitAllowingStateLoss();
        tvHome.setTextColor(Color.parseColor(index == 0 ? "#FFB300" : "#999999"));
        tvSet.setTextColor(Color.parseColor(index == 1 ? "#FFB300" : "#999999"));
    }

    /**
     * HomeFragment posts the unread chat state every 3 s: 1 shows the red dot, 0 hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any value other than 1 hides the dot.
        vDot.setVisibility(event.getNum() == 1 ? View.VISIBLE : View.GONE);
    }
}
