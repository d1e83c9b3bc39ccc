// Stand-in for Fragmentation's ISupportActivity: the activity side of Fragmentation.
package me.yokeyword.fragmentation;

/**
 * Unlike Fragmentation's ISupportActivity, this stub declares the load, show/hide and find
 * methods, which Fragmentation puts on SupportActivity.
 */
public interface ISupportActivity {

    void loadRootFragment(int containerId, ISupportFragment toFragment);

    void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments);

    void showHideFragment(ISupportFragment showFragment);

    void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment);

    <T extends ISupportFragment> T findFragment(Class<T> fragmentClass);
}
