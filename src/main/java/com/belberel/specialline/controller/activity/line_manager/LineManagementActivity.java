/*
 * Hosts two tab fragments in one container and switches between them either from the segment
 * control or from EventBus messages. initView runs from onBindView after the base class has bound
 * the views. It reuses fragments already attached to the activity or else creates both and loads
 * them together, then wires segment clicks to showHideFragment. The mFragments array is the shared
 * state: its indexes MY_LINE and RELEASE_LINE equal the segment indexes, so the click listener and
 * the event handler look up the fragment to show by the same number. onGetMessage only receives
 * events because isRegisteredEventBus returns true.
 */
package com.belberel.specialline.controller.activity.line_manager;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.event.EventMessage;
import com.google.android.material.appbar.MaterialToolbar;
import com.sevenheaven.segmentcontrol.SegmentControl;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.fragments.myline.MyLineFragment;
import com.belberel.specialline.controller.fragments.release_line.ReleaseLineFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LineManagementActivity extends LineBaseActivity {
    @BindView(R.id.sc_control)
    SegmentControl scControl;
    public static final int MY_LINE = 0;
    public static final int RELEASE_LINE = 1;
    /**
     * Indexed by MY_LINE and RELEASE_LINE; initView fills both slots before any click or event
     * handler can read them.
     */
    private SunsFragment[] mFragments = new SunsFragment[2];
    @BindView(R.id.fl_tab_container)
    FrameLayout flTabContainer;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;


    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
    }

    private void initView() {
        initToolbarNav(toolbar);

        // A MyLineFragment already in the fragment manager, for example one restored with the
        // activity state, means the fragments are looked up instead of created, so the container
        // does not get a second copy of each; the ReleaseLineFragment is assumed to be there too.
        SunsFragment myLineFragment = findFragment(MyLineFragment.class);
        if (myLineFragment == null) {
            mFragments[MY_LINE] = new MyLineFragment();
            mFragments[RELEASE_LINE] = new ReleaseLineFragment();
            // The MY_LINE argument chooses which of the two loaded fragments starts visible; the
            // other is added hidden, ready for showHideFragment.
            loadMultipleRootFragment(R.id.fl_tab_container, MY_LINE, mFragments[MY_LINE], mFragments[RELEASE_LINE]);
        } else {
            mFragments[MY_LINE] = myLineFragment;
            mFragments[RELEASE_LINE] = findFragment(ReleaseLineFragment.class);
        }

        scControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                // Indexes other than 0 and 1 match no case and change nothing.
                switch (index) {
                    case MY_LINE: {
                        showHideFragment(mFragments[MY_LINE]);
                        break;
                    }
                    case RELEASE_LINE: {
                        showHideFragment(mFragments[RELEASE_LINE]);
                        break;
                    }

                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            // switch to the release line tab
            case 17: {
                // Setting the segment index first keeps the control's highlighted segment in step
                // with the fragment that showHideFragment makes visible.
                scControl.setSelectedIndex(RELEASE_LINE);
                showHideFragment(mFragments[RELEASE_LINE]);
                break;
            }
            // switch back to the my line tab
            case 25: {
                scControl.setSelectedIndex(MY_LINE);
                showHideFragment(mFragments[MY_LINE]);
                break;
            }
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_line_management;
    }
}
