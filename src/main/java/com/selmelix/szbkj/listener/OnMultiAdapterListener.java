/*
 * Callback contract reporting the position of a question answered in a multi adapter.
 */
package com.selmelix.szbkj.listener;

public interface OnMultiAdapterListener {
    void onMultiAnswered(int position);
}
