/*
 * Supplies fragments and tab titles to a ViewPager, and can build a custom tab view for each
 * title. Positions index both the fragment list and the title array.
 */
package com.belberel.specialline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belberel.specialline.R;

import java.util.List;

/**
 * viewpage适配器
 */
public class MyOrderViewpagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;
    private Context mContext;

    public MyOrderViewpagerAdapter( List<Fragment> mFragments, String[] mTitles,FragmentManager fm,Context mContext) {
        super(fm);
        this.mContext = mContext;

        this.mFragments = mFragments;
        this.mTitles = mTitles;

    }

    @Override
    public Fragment getItem(int position){
        return mFragments.get(position);
    }
    @Override
    public int getCount() {
        // The page count comes from the titles, so the fragment list needs at least as many
        // entries or getItem fails.
        return mTitles.length;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    /**
     * Inflates item_header without a parent and puts the title for that position into tv_header.
     * The caller attaches the returned view to a tab.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_header, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_header);
        tv.setText(mTitles[position]);
        return v;
    }
}
