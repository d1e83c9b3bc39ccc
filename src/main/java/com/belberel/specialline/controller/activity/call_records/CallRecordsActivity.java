/*
 * Hosts two switchable child fragments, a call-records list and a browsing-history list, in one
 * frame container, and a segment control chooses which one is visible. The first time through, it
 * builds both fragments and loads them together into the container, with the call-records one
 * shown. If the fragment manager already holds them, it looks them up instead, so the array points
 * at the live instances. The segment click handler then shows the chosen entry of that array and
 * hides the other.
 */
package com.belberel.specialline.controller.activity.call_records;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.basic.lattercore.fragments.SunsFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.sevenheaven.segmentcontrol.SegmentControl;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.fragments.browsing_history.BrowsingHistoryFragment;
import com.belberel.specialline.controller.fragments.call_records.CallRecordsFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 通话记录
 */
public class CallRecordsActivity extends LineBaseActivity {
    /**
     * These two constants are both the slots in mFragments and the segment indexes the click
     * listener compares against, so segment 0 always shows call records and segment 1 shows
     * browsing history.
     */
    public static final int CALL_RECORDS = 0;//通话记录
    public static final int BROWSING_HISTORY = 1;//浏览记录
    @BindView(R.id.sc_control)
    SegmentControl scControl;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.fl_tab_switch)
    FrameLayout flTabSwitch;
    private SunsFragment[] mFragments = new SunsFragment[2];

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        SunsFragment fragment = findFragment(CallRecordsFragment.class);
        if (fragment == null) {
            mFragments[CALL_RECORDS] = new CallRecordsFragment();
            mFragments[BROWSING_HISTORY] = new BrowsingHistoryFragment();
            loadMultipleRootFragment(R.id.fl_tab_switch, CALL_RECORDS,
                    new ISupportFragment[]{mFragments[CALL_RECORDS],
                            mFragments[BROWSING_HISTORY]});
        } else {
            // 这里我们需要拿到mFragments的引用
            mFragments[CALL_RECORDS] = fragment;
            mFragments[BROWSING_HISTORY] = findFragment(BrowsingHistoryFragment.class);
        }
        scControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                // An index other than 0 or 1 matches no case and leaves the current fragment
                // visible.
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

    @Override
    public int setLayout() {
        return R.layout.activity_call_records;
    }
}
