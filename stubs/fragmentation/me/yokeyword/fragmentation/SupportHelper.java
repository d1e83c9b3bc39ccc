// Stand-in for Fragmentation's internal helpers: the fragment transactions that SupportActivity and
// SupportFragment share. Fragments are tagged with their class name, so they are found again by
// class after a restore, and transactions are committed at once so a find right after a load works.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

final class SupportHelper {

    private SupportHelper() {
    }

    static void loadMultipleRootFragment(FragmentManager fm, int containerId, int showPosition,
                                         ISupportFragment... toFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        commit(fm, ft);
    }

    static void loadRootFragment(FragmentManager fm, int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(containerId, fragment, fragment.getClass().getName());
        commit(fm, ft);
    }

    /**
     * Shows one fragment and hides another; with no fragment to hide given, every other fragment
     * of the same manager is hidden.
     */
    static void showHideFragment(FragmentManager fm, ISupportFragment showFragment, ISupportFragment hideFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentTransaction ft = fm.beginTransaction();
        ft.show(show);
        if (hideFragment == null) {
            List<Fragment> fragments = fm.getFragments();
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment != show && !fragment.isHidden()) {
                    ft.hide(fragment);
                }
            }
        } else if (hideFragment != showFragment) {
            ft.hide((Fragment) hideFragment);
        }
        commit(fm, ft);
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        Fragment byTag = fm.findFragmentByTag(fragmentClass.getName());
        if (byTag != null && fragmentClass.isInstance(byTag)) {
            return (T) byTag;
        }
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != null && fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        if (fm.isDestroyed()) {
            return;
        }
        try {
            ft.commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            // The manager is in the middle of its own transactions: queue this one instead.
            ft.commitAllowingStateLoss();
        }
    }
}
