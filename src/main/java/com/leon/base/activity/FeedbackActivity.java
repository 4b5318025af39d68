/*
 * Feedback screen: tapping the submit view trims the typed text and rejects empty input with a
 * toast. Otherwise it sends the text through HttpUtils.feedback, and the result callback shows
 * either a thanks message or the returned message. The screen closes only when the result is a
 * success.
 */
package com.leon.base.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.leon.base.R;
import com.leon.base.base.BaseActivity;
import com.leon.base.utils.HttpUtils;
import com.leon.base.widget.MyToast;

/**
 * 意见反馈：提交到服务器，成功后提示并关闭
 */
public class FeedbackActivity extends BaseActivity {

    private EditText feedback_et;

    @Override
    protected int getViewId() {
        return R.layout.base_activity_feedback;
    }

    @Override
    protected void initViews() {
        feedback_et = findViewById(R.id.feedback_et);
        initTitleBar("意见反馈");
        findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimming first means input made only of spaces counts as empty and is never sent.
        String content = feedback_et.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MyToast.show(this, "请输入反馈内容");
            return;
        }
        HttpUtils.getInstance().feedback(content, new HttpUtils.OnResultListener() {
            @Override
            public void onResult(boolean success, String message) {
                MyToast.show(FeedbackActivity.this, success ? "反馈已提交，感谢您的建议" : message);
                // On failure the activity stays open with the text still in the field, so the user
                // can submit again.
                if (success) {
                    finish();
                }
            }
        });
    }
}
