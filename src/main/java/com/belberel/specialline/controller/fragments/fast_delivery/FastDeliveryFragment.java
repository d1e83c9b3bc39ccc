/*
 * Hosts two child fragments in one container and switches between them with a segment control. On
 * a fresh start it creates both children and loads them with index 0 visible. When the children
 * already exist, for example after the host is recreated, it looks them up by class instead of
 * adding duplicates. The segment listener maps index 0 and 1 to the matching child through
 * showHideFragment; any other index does nothing.
 */
package com.belberel.specialline.controller.fragments.fast_delivery;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.basic.lattercore.fragments.SunsFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.sevenheaven.segmentcontrol.SegmentControl;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.fragments.fast_delivery.child.DeliveringFragment;
import com.belberel.specialline.controller.fragments.fast_delivery.child.DeliveryHistoryFragment;

public class FastDeliveryFragment extends SunsFragment {

    @BindView(R.id.sc_control)
    SegmentControl scControl;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.fl_tab_container)
    FrameLayout flTabContainer;
    /**
     * Indexed by DELIVERING and DELIVERY_HISTORY and filled in onBindView, which must run before
     * the click listener reads it.
     */
    private SunsFragment[] mFragments = new SunsFragment[2];
    public static final int DELIVERING = 0;
    public static final int DELIVERY_HISTORY = 1;

    @Override
    public Object setLayout() {
        return R.layout.fragment_fast_delivery;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        //查找是否已有子fragment
        SunsFragment hostFragment = findChildFragment(DeliveringFragment.class);
        // A null lookup means no children are attached yet, so both are created; otherwise the
        // existing instances are reused.
        if (hostFragment == null) {
            mFragments[DELIVERING] = new DeliveringFragment();
            mFragments[DELIVERY_HISTORY] = new DeliveryHistoryFragment();
            // Both children are added to fl_tab_container, but only the DELIVERING one is shown;
            // the other stays hidden until it is selected.
            loadMultipleRootFragment(R.id.fl_tab_container, DELIVERING,//默认显示第0个
                    mFragments[DELIVERING],
                    mFragments[DELIVERY_HISTORY]);
        } else {
            // 这里我们需要拿到mFragments的引用,也可以通过getChildFragmentManager.getFragment()获取,
            mFragments[DELIVERING] = hostFragment;
            mFragments[DELIVERY_HISTORY] = findChildFragment(DeliveryHistoryFragment.class);//一个个获取
        }

        scControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                // The segment index is compared directly with the array index constants, so
                // segment order must match DELIVERING and DELIVERY_HISTORY.
                switch (index) {
                    case DELIVERING:
                        showHideFragment(mFragments[DELIVERING]);
                        break;
                    case DELIVERY_HISTORY:
                        showHideFragment(mFragments[DELIVERY_HISTORY]);
                        break;
                }
            }
        });

    }
}
