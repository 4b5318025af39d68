/*
 * Shows one list of PDFs whose kind comes from the pdf_type argument, loads the list over HTTP,
 * and opens a tapped item in PDFActivity. The request's callbacks hand the outcome to MyHandler as
 * message 1 for success or 0 for error. The handler then updates the adapter or shows a toast.
 * Depending on a stored setting, a tap may first require an incentive ad before the preview opens.
 */
package com.selmelix.szbkj.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.activity.PDFActivity;
import com.selmelix.szbkj.adapter.PDFListAdapter;
import com.selmelix.szbkj.listener.OnPDFListAdapterListener;
import com.leon.base.ad.IncentiveAdUtils;
import com.leon.base.base.BaseFragment;
import com.leon.base.listener.OnIncentiveAdListener;
import com.leon.base.listener.OnPdfHttpListener;
import com.leon.base.model.PDF;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.MyToast;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @describe 包含历年真题、预测试卷列表Fragment
 */
public class PDFFragment extends BaseFragment implements OnPDFListAdapterListener {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Posts to the looper of the thread that built the fragment and holds the fragment weakly.
     */
    private MyHandler myHandler = new MyHandler(PDFFragment.this);
    private PDFListAdapter adapter;
    /**
     * Written by the HTTP success callback, then read by the handler and by onPDFListSelected.
     */
    private List<PDF> list;//题库列表
    private int pdf_type;//2历年真题  3预测试卷
    /**
     * title and url hold the tapped item until pdfReview runs, which may be only after the ad
     * closes.
     */
    private String title;
    private String url;

    @Override
    protected int getViewId() {
        return R.layout.fragment_pdf;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, getFragmentView());

        // Defaults to 0 when the argument is missing.
        pdf_type = getArguments().getInt("pdf_type", 0);
        Log.d("pdf_frg", "pdf_type " + pdf_type);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);

        // The fragment itself receives item taps through onPDFListSelected.
        adapter = new PDFListAdapter(getContext(), PDFFragment.this);
        recycler_view.setAdapter(adapter);

        // The callbacks only store data and post messages; the adapter update and the toast happen
        // in MyHandler.
        HttpUtils.getInstance().pdfList(pdf_type, new OnPdfHttpListener() {
            @Override
            public void onSuccess(List<PDF> l) {
                // Assigned before the message is sent, so the handler reads the new list.
                list = l;
                Log.e("pdf_frg", "list size " + (list == null ? 0 : list.size()));
                myHandler.obtainMessage(1).sendToTarget();
            }

            @Override
            public void onError(String e) {
                Message message = myHandler.obtainMessage(0);
                message.obj = e;
                message.sendToTarget();
            }
        });
    }

    @Override
    public void onPDFListSelected(int position) {
        // position indexes the list last handed to the adapter.
        title = list.get(position).getName();
        url = list.get(position).getUrl();

        // Example: with the setting on, closing the ad after a full view opens the preview,
        // closing it early shows a toast and opens nothing, and an ad error still opens the
        // preview; with the setting off, the preview opens at once.
        if (SPUtils.getInstance(getContext()).getEnterPDFAdShow()) {
            IncentiveAdUtils.getInstance().incentiveAd(getActivity(), SPUtils.getInstance(getContext()).getEnterPDFAdId(), new OnIncentiveAdListener() {
                @Override
                public void onIncentiveAdClose(boolean isFinish) {
                    if (isFinish) {
                        pdfReview();
                    } else {
                        MyToast.show(getContext(), "未完整观看激励视频，无法解锁题库");
                    }
                }

                @Override
                public void onError() {
                    pdfReview();
                }
            });
        } else {
            pdfReview();
        }
    }

    /**
     * pdf 预览
     */
    private void pdfReview() {
        Intent intent = new Intent(getContext(), PDFActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    private static class MyHandler extends Handler {
        WeakReference<PDFFragment> weakReference;

        public MyHandler(PDFFragment mFragment) {
            weakReference = new WeakReference<PDFFragment>(mFragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            PDFFragment fragment = weakReference.get();
            if (fragment == null) {
                return;
            }
            // what 0 carries the error text in obj; what 1 carries nothing, and the list is read
            // from the fragment.
            switch (msg.what) {
                case 0://error
                    MyToast.show(fragment.getContext(), (String) msg.obj);
                    break;
                case 1://success
                    fragment.adapter.setList(fragment.list);
                    break;
            }
        }
    }
}
