/*
 * Result callback for the PDF list request: a list or error text.
 */
package com.leon.base.listener;

import com.leon.base.model.PDF;

import java.util.List;

/**
 * PDF列表请求回调（在子线程回调）
 */
public interface OnPdfHttpListener {
    void onSuccess(List<PDF> list);

    void onError(String e);
}
