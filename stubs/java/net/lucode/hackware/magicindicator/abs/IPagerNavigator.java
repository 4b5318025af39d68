/*
 * Stand-in for the MagicIndicator library: what MagicIndicator needs of a navigator.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);

    void notifyDataSetChanged();
}
