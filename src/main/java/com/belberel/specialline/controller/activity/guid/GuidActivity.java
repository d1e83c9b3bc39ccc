/*
 * Shows the first-launch guide: three full-screen image pages in a ViewPager, with a start button
 * that appears only on the last page. onBindView hides the system bars, builds three ImageViews
 * and hands them to the inner adapter, which loads each guide drawable into its view when the page
 * is created. Tapping start opens the home screen, records the first-open flag in shared
 * preferences and closes this screen.
 */
package com.belberel.specialline.controller.activity.guid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.home.HomeActivity;

import java.util.ArrayList;

/**
 * 第一次使用该APP引导页面
 */
public class GuidActivity extends LineBaseActivity {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_start)
    TextView tvStart;
    /**
     * Holds one ImageView per page, and the adapter is given this same list.
     */
    private ArrayList<ImageView> mViewList;

    @Override
    public int setLayout() {
        return R.layout.activity_guid;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        mViewList = new ArrayList<>();
        // Makes three views to match the three drawables in the adapter's imgs array.
        for(int i=0;i<3;i++){
            ImageView iv =new ImageView(mContext);
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            mViewList.add(iv);
        }
        vp.setAdapter(new ImageViewPagerAdapter(mViewList));

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 2 is the last of three (indices 0 to 2), so the start button shows only
                // there. Swiping back to page 0 or 1 hides it again.
                if(position == 2){
                    tvStart.setVisibility(View.VISIBLE);
                }else{
                    tvStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.tv_start)
    void gotoHome(){
        startActivity(new Intent(mContext, HomeActivity.class));
        // Stores "1" under the FIRST_OPEN_APP name after starting home. finish then takes the
        // guide off the back stack.
        SPUtils.getInstance().put(SunsType.FIRST_OPEN_APP.name(),"1");
        finish();
    }

    class ImageViewPagerAdapter extends PagerAdapter {
        /**
         * The constructor replaces this list, so the page count follows the activity's list.
         */
        private ArrayList<ImageView> mViewList = new ArrayList<>();
        /**
         * Indexed by page position, so it needs an entry for every view in mViewList.
         */
        private Integer[] imgs = { R.drawable.guid1,R.drawable.guid2, R.drawable.guid3};

        public ImageViewPagerAdapter(ArrayList<ImageView> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Removes the same ImageView that instantiateItem added, so that view can be added again
         * when the page is recreated.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(mViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView img = mViewList.get(position);
            Glide.with(mContext).load(imgs[position]).into(img);
            ((ViewPager) container).addView(img);
            return img;
        }
    }

}
