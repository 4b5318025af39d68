/*
 * Argument-free callback LevelPopupWindow fires after saving the chosen level, just before
 * dismissing.
 */
package com.selmelix.szbkj.listener;

public interface OnLevelPopupListener {
    void onLevelSelected();
}
