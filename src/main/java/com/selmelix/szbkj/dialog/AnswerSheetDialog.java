/*
 * Bottom-sheet dialog that shows every topic as a cell in a seven-column grid and totals how many
 * are correct, wrong and unanswered. onCreate sets the layout, sizes the window, then binds the
 * views and builds the AnswerSheetAdapter. Because of that order, setData works only after the
 * dialog has been created. Tapping a cell comes back through onAnswerSheetItemClick, which passes
 * the position to the dialog listener and closes the sheet.
 */
package com.selmelix.szbkj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.adapter.AnswerSheetAdapter;
import com.selmelix.szbkj.listener.OnAnswerSheetAdapterListener;
import com.selmelix.szbkj.listener.OnAnswerSheetDialogListener;
import com.leon.base.model.Topic;

import java.util.List;

public class AnswerSheetDialog extends Dialog implements OnAnswerSheetAdapterListener {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.correct_tv)
    TextView correct_tv;

    @BindView(R.id.error_tv)
    TextView error_tv;

    @BindView(R.id.unanswer_tv)
    TextView unanswer_tv;

    private AnswerSheetAdapter adapter;

    private List<Topic> list;

    private OnAnswerSheetDialogListener onAnswerSheetDialogListener;

    /**
     * Counts answer_status 1 as correct and 2 as wrong; any other value counts as unanswered. For
     * 10 topics with 6 at status 1 and 3 at status 2, the texts read 6, 3 and 1. The list must not
     * be null, since the loop reads it directly.
     */
    public void setData(List<Topic> list, int position) {
        this.list = list;

        Log.d("answer_sheet", "list size " + (this.list == null ? 0 : this.list.size()));

        adapter.setList(this.list);

        int correct = 0;
        int error = 0;
        int unanswer;
        for (Topic e : this.list) {
            if (e.getAnswer_status() == 1) {
                correct++;
            }

            if (e.getAnswer_status() == 2) {
                error++;
            }
        }

        unanswer = this.list.size() - correct - error;

        correct_tv.setText(String.valueOf(correct));
        error_tv.setText(String.valueOf(error));
        unanswer_tv.setText(String.valueOf(unanswer));
    }

    public AnswerSheetDialog(Context context, OnAnswerSheetDialogListener onAnswerSheetDialogListener) {
        // Uses the dialog style from the image picker library; tapping outside the sheet closes
        // it.
        super(context, com.lcw.library.imagepicker.R.style.dialog);
        this.onAnswerSheetDialogListener = onAnswerSheetDialogListener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_answer_sheet);
        initParams();
        init();
    }

    /**
     * Stretches the window to the full display width with a fixed height from answer_sheet_height.
     * It pins the window to the bottom with the sheet animation and clears the window background
     * so only the layout shows.
     */
    private void initParams() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = getScreenWidth();
        lp.height = (int) getContext().getResources().getDimension(R.dimen.answer_sheet_height);
        this.getWindow().setAttributes(lp);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setWindowAnimations(R.style.AnswerSheetAnimation);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 初始化答题卡列表
     */
    private void init() {
        // Must follow setContentView in onCreate, because binding looks up the views inside the
        // window's decor view.
        ButterKnife.bind(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        recycler_view.setLayoutManager(layoutManager);

        adapter = new AnswerSheetAdapter(getContext());
        adapter.setOnAnswerSheetAdapterListener(this);
        recycler_view.setAdapter(adapter);
    }

    @Override
    public void onAnswerSheetItemClick(int position) {
        if (onAnswerSheetDialogListener != null) {
            onAnswerSheetDialogListener.change(position);
        }

        // The dialog closes after every tap, even when no listener is set.
        dismiss();
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        return screenWidth;
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        return screenHeight;
    }
}
