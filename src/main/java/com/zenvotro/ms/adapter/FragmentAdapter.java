/*
 * Supplies a fixed list of fragments and their tab titles to a ViewPager through
 * FragmentPagerAdapter.
 */
package com.zenvotro.ms.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private List<RxFragment> mFragments;
    private String[] titles;


    public FragmentAdapter(FragmentManager fm, String[] titles, List<RxFragment> mFragments) {
        super(fm);
        this.titles = titles;
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null fragment list gives no page, and getCount then reports zero, so this branch is
        // not reached during normal paging.
        return mFragments == null ? null : mFragments.get(position);
    }


    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold at least as many entries as the fragment list, since it is indexed by
        // the same position.
        return titles[position];
    }


}
