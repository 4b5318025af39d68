/*
 * Callback contract passing the position of the selected entry in a PDF list.
 */
package com.selmelix.szbkj.listener;

public interface OnPDFListAdapterListener {
    void onPDFListSelected(int position);
}
