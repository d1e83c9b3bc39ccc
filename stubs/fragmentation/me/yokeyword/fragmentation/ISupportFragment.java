// Stand-in for Fragmentation's ISupportFragment: what a fragment managed by Fragmentation offers.
// Every implementation must be an androidx Fragment.
package me.yokeyword.fragmentation;

public interface ISupportFragment {

    /** Called when the fragment becomes visible to the user. */
    void onSupportVisible();

    /** Called when the fragment stops being visible to the user. */
    void onSupportInvisible();

    boolean isSupportVisible();
}
