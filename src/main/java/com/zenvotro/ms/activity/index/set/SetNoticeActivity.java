/*
 * Supplies a layout resource to BaseActivity and does nothing in initView, so the screen shows
 * only its static layout.
 */
package com.zenvotro.ms.activity.index.set;

import com.zenvotro.ms.R;
import com.zenvotro.ms.base.BaseActivity;

public class SetNoticeActivity extends BaseActivity {

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_set_notice;
    }

    @Override
    protected void initView() {

    }

}
