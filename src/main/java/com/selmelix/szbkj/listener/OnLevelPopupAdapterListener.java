/*
 * Callback LevelPopupWindow implements to receive the adapter position of the tapped level.
 */
package com.selmelix.szbkj.listener;

public interface OnLevelPopupAdapterListener {
    void onLevelPopupSelected(int position);
}
