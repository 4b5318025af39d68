/*
 * Shows examination levels from DBUtils in a vertical RecyclerView inside a popup 30% of the
 * screen wide. The window is the adapter's listener, so a tapped position comes back to
 * onLevelPopupSelected. That method indexes the list it gave the adapter, stores that level as
 * selected, notifies the OnLevelPopupListener and closes. The content view must be set before
 * initParams, which configures it through getContentView.
 */
package com.selmelix.szbkj.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.adapter.LevelPopupAdapter;
import com.selmelix.szbkj.listener.OnLevelPopupAdapterListener;
import com.selmelix.szbkj.listener.OnLevelPopupListener;
import com.leon.base.model.ExaminationLevel;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.ScreenUtils;

import java.util.List;

public class LevelPopupWindow extends PopupWindow implements OnLevelPopupAdapterListener {

    private Context context;

    private RecyclerView recycler_view;
    private LevelPopupAdapter adapter;
    private List<ExaminationLevel> list;

    private OnLevelPopupListener onLevelPopupListener;

    public LevelPopupWindow(Context context, OnLevelPopupListener onLevelPopupListener) {
        super(context);
        this.context = context;
        this.onLevelPopupListener = onLevelPopupListener;

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_level, null);
        setContentView(contentView);

        initParams();

        recycler_view = contentView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);

        adapter = new LevelPopupAdapter();
        adapter.setOnLevelPopupAdapterListener(this);
        recycler_view.setAdapter(adapter);

        list = DBUtils.getInstance().getExaminationLevelList();
        adapter.setList(list);
    }

    @Override
    public void onLevelPopupSelected(int position) {
        // The selection is stored before the listener fires, so a listener that reads it from
        // DBUtils sees the new level.
        DBUtils.getInstance().setExaminationLevelSelected(list.get(position));
        if (onLevelPopupListener != null) {
            onLevelPopupListener.onLevelSelected();
        }
        dismiss();
    }

    private void initParams() {
        // E.g. a 1080 px wide screen gives (int) 324.0 = 324 px.
        setWidth((int) (ScreenUtils.getInstance().getScreenWidth(context) * 0.3f));

        setFocusable(true);
        // A background, even one with no bitmap, is what lets outside taps and the back key
        // dismiss the popup on older Android releases.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

        setOutsideTouchable(true);
        // Outside touch is on, so this forwards nothing and returns false, leaving PopupWindow to
        // dismiss on an outside tap; only with outside touch off would it replay events into the
        // content view and consume them.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isOutsideTouchable()) {
                    View contentView = getContentView();
                    if (contentView != null) {
                        contentView.dispatchTouchEvent(event);
                    }
                }
                return isFocusable() && !isOutsideTouchable();
            }
        });

        // Focus in touch mode lets the view receive keys; returning false for every key leaves
        // back and the others to default handling.
        getContentView().setFocusableInTouchMode(true);
        getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
