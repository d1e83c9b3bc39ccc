/*
 * Shows one or more image URLs full screen in a centered popup, one zoomable PhotoView per URL
 * inside a ViewPager. The pager opens on mPosition. All views are built up front in onCreate and
 * handed to ShowImagesAdapter, which adds and removes them as pages. Tapping outside a photo
 * closes the popup, and the URL list is cleared when it closes.
 */
package com.belberel.specialline.view.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.belberel.specialline.R;
import com.belberel.specialline.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览
 */
public class SImageViewDialog extends CenterPopupView {
    List<String> mdata = new ArrayList<>();
    /**
     * Starting page; ViewPager clamps it into range, so for three images a value of 5 opens the
     * last one.
     */
    int mPosition = 0;

    public SImageViewDialog(@NonNull Context context, String single) {
        super(context);
        mdata.add(single);
    }

    public SImageViewDialog(@NonNull Context context, ArrayList<String> multi) {
        super(context);
        mdata.addAll(multi);
    }

    public SImageViewDialog(@NonNull Context context, ArrayList<String> multi, int position) {
        super(context);
        mdata.addAll(multi);
        mPosition = position;
    }

    @Override
    protected void onDismiss() {
        // The list is emptied before the base dismissal runs, so this instance holds no URLs after
        // closing.
        mdata.clear();
        super.onDismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ViewPager vp_banner = findViewById(R.id.vp_banner);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < mdata.size(); i++) {
            // One view per URL, all created and loaded at once rather than as pages are reached.
            PhotoView imageView = new PhotoView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A tap outside the drawn image closes the whole popup, not just the current page.
            imageView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                @Override
                public void onOutsidePhotoTap(ImageView imageView) {
                    dismiss();
                }
            });
            AppUtil.loadQiNiuImg(getContext(), mdata.get(i), imageView);
            views.add(imageView);
        }
        vp_banner.setAdapter(new ShowImagesAdapter(views));
        vp_banner.setCurrentItem(mPosition);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_s_imageview;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
        // Max size is the full app screen, so a photo can use the whole display.
        return ScreenUtils.getAppScreenWidth();
    }

    @Override
    protected int getMaxHeight() {
        return ScreenUtils.getAppScreenHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    /**
     * Pages over a fixed list of prebuilt views: instantiateItem adds the view at that index to
     * the pager and returns it as the page key. destroyItem removes that same view, and
     * isViewFromObject matches by identity.
     */
    public class ShowImagesAdapter extends PagerAdapter {

        private List<View> views;

        public ShowImagesAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size(); //数据长度
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position)); //销毁item
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position)); //添加
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
