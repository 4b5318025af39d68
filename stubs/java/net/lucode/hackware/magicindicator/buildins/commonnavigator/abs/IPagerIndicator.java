/*
 * Stand-in for the MagicIndicator library: a mark drawn under the selected title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * MagicIndicator's own interface has no onTargetChanged; it is given scroll offsets and title
 * positions instead.
 */
public interface IPagerIndicator {
    /** left and right are the selected title's edges in the navigator's coordinates */
    void onTargetChanged(int left, int right);
}
