/*
 * Hosts two tab pages, call records and browsing history, in one frame and switches between them
 * from a segment control. onBindView sets up the toolbar, then either creates both fragments and
 * loads them as roots, or picks up the instances the fragment manager already holds after the
 * activity was recreated. Both paths fill mFragments before the click listener can read it.
 */
package com.belberel.specialline.controller.activity.good_list_call_records;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.basic.lattercore.fragments.SunsFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.sevenheaven.segmentcontrol.SegmentControl;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.fragments.good_list_call_record.BrowseRecordsFragment;
import com.belberel.specialline.controller.fragments.good_list_call_record.GoodListCallRecordsFragment;

import me.yokeyword.fragmentation.ISupportFragment;

public class GoodsListCallRecordsActivity extends LineBaseActivity {
    /**
     * These values are both the segment indices the control reports and the slots in mFragments,
     * so the segment order in the layout must match them.
     */
    public final static int CALL_RECORDS = 0;
    public final static int BROWSING_HISTORY = 1;

    /**
     * Indexed by CALL_RECORDS and BROWSING_HISTORY and filled in onBindView before any segment
     * click can read it.
     */
    private SunsFragment[] mFragments = new SunsFragment[2];
    @BindView(R.id.sc_control)
    SegmentControl scControl;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.fl_goods_list_tab_switch)
    FrameLayout flGoodsListTabSwitch;


    @Override
    public int setLayout() {
        return R.layout.activity_goods_list_call_records;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        // A non-null result means the fragments were restored, and creating new ones here would
        // put a second copy of each into the container.
        SunsFragment firstFragment = findFragment(GoodListCallRecordsFragment.class);
        if (firstFragment == null) {
            mFragments[CALL_RECORDS] = new GoodListCallRecordsFragment();
            mFragments[BROWSING_HISTORY] = new BrowseRecordsFragment();
            ISupportFragment[] fragments = new ISupportFragment[2];
            fragments[CALL_RECORDS] = mFragments[CALL_RECORDS];
            fragments[BROWSING_HISTORY] = mFragments[BROWSING_HISTORY];
            // Both fragments are added to the frame in one call, and the call records page (index
            // 0) is the one shown at start.
            loadMultipleRootFragment(R.id.fl_goods_list_tab_switch, CALL_RECORDS, fragments);
        } else {
            mFragments[CALL_RECORDS] = firstFragment;
            mFragments[BROWSING_HISTORY] = findFragment(BrowseRecordsFragment.class);
        }
        scControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                // An index other than 0 or 1 matches no case and leaves the visible page
                // unchanged.
                switch (index) {
                    case CALL_RECORDS:
                        showHideFragment(mFragments[CALL_RECORDS]);
                        break;
                    case BROWSING_HISTORY:
                        showHideFragment(mFragments[BROWSING_HISTORY]);
                        break;
                }
            }
        });
    }
}
