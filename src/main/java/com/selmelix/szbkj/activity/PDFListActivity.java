/*
 * Hosts PDFFragment in container_layout, taking the page title from the title extra and passing
 * the type extra on to the fragment.
 */
package com.selmelix.szbkj.activity;

import android.os.Bundle;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.fragment.PDFFragment;
import com.leon.base.base.BaseActivity;

/**
 * PDF列表页：标题与类型（type：1冲刺试卷 2历年真题 3预测试卷 4考前点题）由入口传入，列表由PDFFragment显示
 */
public class PDFListActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_pdf_list;
    }

    @Override
    protected void initViews() {
        initTitleBar(getIntent().getStringExtra("title"));
        PDFFragment pdfFragment = new PDFFragment();
        Bundle bundle = new Bundle();
        // The key changes from type to pdf_type here, and a missing type extra becomes 0.
        bundle.putInt("pdf_type", getIntent().getIntExtra("type", 0));
        pdfFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, pdfFragment).commit();
    }
}
