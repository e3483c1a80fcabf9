/*
 * Hosts the sub-account screen: two pages, enabled and deleted accounts, in a ViewPager driven by
 * a sliding tab strip that uses the same title array. A button opens AddSubAccountActivity. A
 * SubDeleteUpdateEvent, handled on the main thread, switches to the deleted tab. The EventBus
 * registration made in initView is released in onDestroy.
 */
package com.zenvotro.ms.activity.index.set;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.FragmentAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.event.SubDeleteUpdateEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 子账号管理
 */
public class SubAccountManagement extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.stl_order)
    SlidingTabLayout stlOrder;
    @BindView(R.id.tv_add_sub)
    RelativeLayout tvAddSub;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_sub_account;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        titleTv.setText("子账号管理");
        // Titles and fragments are matched by index, so the two lists must stay in the same order.
        String[] titles = {"已启用", "已删除"};
        List<RxFragment> fragments = new ArrayList<>();
        fragments.add(AccountAvailableFragment.getInstance());
        fragments.add(DeleteAccountFragment.getInstance());
        // A limit of 2 covers both pages, so neither fragment's view is torn down when the user
        // swipes between them.
        vpOrder.setOffscreenPageLimit(2);
        vpOrder.setAdapter(new FragmentAdapter(getSupportFragmentManager(), titles, fragments));

        // This must follow setAdapter, because the tab strip reads the pager's adapter to build
        // one tab per page.
        stlOrder.setViewPager(vpOrder, titles);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_add_sub)
    public void onClick() {
        // Opens the add form; nothing here waits for a result.
        Intent intent = new Intent(mContext, AddSubAccountActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//默认为POSTING
    public void onSubDeleteUpdateEvent(SubDeleteUpdateEvent event) {
        // Index 1 is the deleted-accounts page, the second entry of titles.
        stlOrder.setCurrentTab(1);
        LogUtils.e("123");
    }


}
