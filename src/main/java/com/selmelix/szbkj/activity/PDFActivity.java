/*
 * Shows a PDF downloaded from the url extra. The file is written into the cache directory and
 * loaded into the viewer on success; on failure the message is shown as a toast. PDFAdUtils is
 * started in initViews and notified again in onPause and onDestroy.
 */
package com.selmelix.szbkj.activity;


import com.github.barteksc.pdfviewer.PDFView;
import com.selmelix.szbkj.R;
import com.selmelix.szbkj.utils.PDFAdUtils;
import com.leon.base.base.BaseActivity;
import com.leon.base.utils.HttpUtils;
import com.leon.base.widget.MyToast;

import java.io.File;

/**
 * PDF阅读：下载url指向的文件后在pdf_view中显示；阅读期间按间隔显示插屏广告
 */
public class PDFActivity extends BaseActivity {

    private PDFView pdf_view;

    @Override
    protected int getViewId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void initViews() {
        initTitleBar(getIntent().getStringExtra("title"));
        pdf_view = findViewById(R.id.pdf_view);
        // A fixed file name means each download overwrites the previous paper.
        final File file = new File(getCacheDir(), "paper.pdf");
        HttpUtils.getInstance().download(getIntent().getStringExtra("url"), file, new HttpUtils.OnResultListener() {
            @Override
            public void onResult(boolean success, String message) {
                // The download can finish after the screen has closed; this check keeps the
                // callback from touching a destroyed activity's views or showing a toast for it.
                if (isDestroyed()) {
                    return;
                }
                if (success) {
                    pdf_view.fromFile(file).load();
                } else {
                    MyToast.show(PDFActivity.this, message);
                }
            }
        });
        PDFAdUtils.getInstance().pdfTimeAd(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PDFAdUtils.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PDFAdUtils.getInstance().destory();
    }
}
