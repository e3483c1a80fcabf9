/*
 * Pages through a fixed list of prepared views, such as guide screens. The view itself is the key
 * returned by instantiateItem, so isViewFromObject only compares references.
 */
package com.zenvotro.ms.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    /*
     构造方法，参数是页面的集合
      */
    public GuideViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    //返回页面的个数
    @Override
    public int getCount() {
        if (views != null) {
            return views.size();
        }
        return 0;
    }

    /**
     * 判断是否由对象生成界面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Reference equality works because instantiateItem returns the same View object that it
        // added.
        return (view == object);
    }


    /**
     * 销毁position位置的界面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up again by position, so the list must not change while the pager is
        // showing it.
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page view is inserted at child index 0 of the container; the same object is then
        // returned as the page key.
        container.addView(views.get(position), 0);
        return views.get(position);
    }
}
