/*
 * Fetches question-bank data from a JSON HTTP server on a shared thread pool, and stores it
 * through DBUtils or hands it back as model lists. Each public method reads any selection it needs
 * on the calling thread, then queues a task that builds the URL, calls request, and unwraps the
 * response envelope in parse. Results go back as EventBus events or listener calls posted through
 * the main-thread handler, except the PDF list callback. init must run before any request, because
 * it sets the server root that every path is appended to. Network errors and server codes other
 * than 200 all arrive as IOException whose message is the text to show.
 */
package com.leon.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leon.base.R;
import com.leon.base.event.ChapterEvent;
import com.leon.base.event.LevelEvent;
import com.leon.base.event.QuestionEvent;
import com.leon.base.event.QuestionTypeEvent;
import com.leon.base.event.SubjectEvent;
import com.leon.base.event.TestPaperEvent;
import com.leon.base.listener.OnPdfHttpListener;
import com.leon.base.model.ExaminationLevel;
import com.leon.base.model.PDF;
import com.leon.base.model.Subject;
import com.leon.base.model.TestPaper;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * 题库服务器接口。请求在线程池中执行，结果以EventBus事件或回调返回。
 * 事件与结果回调在主线程发送，PDF列表回调在子线程。服务器地址是设置项：系统属性 question.bank.url，没有时取字符串资源 server_url。
 * 服务器返回 {"code":200,"msg":"...","data":...}，code不是200时msg为错误信息。
 */
public class HttpUtils {
    /**
     * Lazily created single instance returned by getInstance.
     */
    private static HttpUtils utils;
    /**
     * Server root that always ends in a slash once init has run; every request path is joined
     * directly onto it.
     */
    private String baseUrl;
    /**
     * Handler on the main looper; events and OnResultListener calls are posted through it so
     * receivers run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 结果回调，在主线程调用
     */
    public interface OnResultListener {
        void onResult(boolean success, String message);
    }

    public static HttpUtils getInstance() {
        // Created on the first call; later calls return the same object.
        if (utils == null) {
            synchronized (HttpUtils.class) {
                utils = new HttpUtils();
            }
        }
        return utils;
    }

    public void init(Context context) {
        // The system property wins, and the string resource is only the default. Example: a root
        // ending in api becomes api/ below, so the settings path joins as api/settings.
        baseUrl = System.getProperty("question.bank.url", context.getString(R.string.server_url));
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
    }

    /**
     * Example: name about.html gives the server root followed by page/about.html.
     */
    public String pageUrl(String name) {
        return baseUrl + "page/" + name;
    }

    /**
     * 应用配置：备案号、广告开关与广告id、广告间隔，存入SPUtils后在主线程调用done（成功失败都会调用）
     */
    public void appSettings(final Context context, final Runnable done) {
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // request is the only step that throws IOException, so when it fails no
                    // setting is changed and the catch only logs.
                    JsonObject s = request("settings", null).getAsJsonObject();
                    SPUtils sp = SPUtils.getInstance(context);
                    // Id texts go through str, so a missing or JSON null key stores null; flags
                    // and counts are read directly.
                    sp.setBeiAnHao(str(s, "bei_an_hao"));
                    sp.setBottomAdShow(s.get("bottom_ad_show").getAsBoolean());
                    sp.setBottomAdId(str(s, "bottom_ad_id"));
                    sp.setExamTimeAdShow(s.get("exam_time_ad_show").getAsBoolean());
                    sp.setExamTimeAdId(str(s, "exam_time_ad_id"));
                    sp.setExamTimeAdShowTime(s.get("exam_time_ad_show_time").getAsInt());
                    sp.setExamXinXiLiuAdShow(s.get("exam_xin_xi_liu_ad_show").getAsBoolean());
                    sp.setExamXinXiLiuAdId(str(s, "exam_xin_xi_liu_ad_id"));
                    sp.setPDFTimeAdShow(s.get("pdf_time_ad_show").getAsBoolean());
                    sp.setPDFTimeAdId(str(s, "pdf_time_ad_id"));
                    sp.setPDFTimeAdShowTime(s.get("pdf_time_ad_show_time").getAsInt());
                    sp.setEnterPDFAdShow(s.get("enter_pdf_ad_show").getAsBoolean());
                    sp.setEnterPDFAdId(str(s, "enter_pdf_ad_id"));
                    sp.setSubjectChangeAdShow(s.get("subject_change_ad_show").getAsBoolean());
                    sp.setSubjectChangeAdId(str(s, "subject_change_ad_id"));
                    sp.setSubjectChangeAdCount(s.get("subject_change_ad_count").getAsInt());
                    sp.setChapterQuestionTypeChangeAdShow(s.get("chapter_question_type_change_ad_show").getAsBoolean());
                    sp.setChapterQuestionTypeChangeAdId(str(s, "chapter_question_type_change_ad_id"));
                    sp.setChapterQuestionTypeChangeAdCount(s.get("chapter_question_type_change_ad_count").getAsInt());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Posted after the try block so done runs on the main thread whether the request
                // succeeded or failed.
                mainHandler.post(done);
            }
        });
    }

    /**
     * 共享题干内容
     */
    public void shareContent() {
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A failure is only logged; no event or callback reports the outcome.
                    DBUtils.getInstance().saveShareContents(request("shareContent", null).getAsJsonArray());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 考试级别列表
     */
    public void level() {
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The database is written before the event is sent, so a receiver of a
                    // successful LevelEvent can read the new levels from DBUtils.
                    DBUtils.getInstance().saveExaminationLevels(request("levels", null).getAsJsonArray());
                    post(new LevelEvent(true, null));
                } catch (IOException e) {
                    // The message is the display text built by parse.
                    post(new LevelEvent(false, e.getMessage()));
                }
            }
        });
    }

    /**
     * 考试级别下的科目列表
     */
    public void getSubject(final String levelId) {
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The list is saved under the given levelId; a null id is sent as an empty
                    // level_id value.
                    DBUtils.getInstance().saveSubjects(levelId, request("subjects", "level_id=" + encode(levelId)).getAsJsonArray());
                    post(new SubjectEvent(true, null));
                } catch (IOException e) {
                    post(new SubjectEvent(false, e.getMessage()));
                }
            }
        });
    }

    /**
     * 科目下的章节列表
     */
    public void chapter(final String subjectId) {
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DBUtils.getInstance().saveChapters(subjectId, request("chapters", "subject_id=" + encode(subjectId)).getAsJsonArray());
                    post(new ChapterEvent(true, null));
                } catch (IOException e) {
                    post(new ChapterEvent(false, e.getMessage()));
                }
            }
        });
    }

    /**
     * 当前科目的题型列表
     */
    public void questionType() {
        // The selected subject is read before the task is queued, so a later change of selection
        // does not affect this request.
        final String subjectId = selectedSubjectId();
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DBUtils.getInstance().saveQuestionTypes(subjectId, request("questionTypes", "subject_id=" + encode(subjectId)).getAsJsonArray());
                    post(new QuestionTypeEvent(true, null));
                } catch (IOException e) {
                    post(new QuestionTypeEvent(false, e.getMessage()));
                }
            }
        });
    }

    /**
     * 当前科目的模拟试卷列表
     */
    public void testPaper() {
        final String subjectId = selectedSubjectId();
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Papers are not saved to the database; they reach receivers only inside the
                    // event.
                    JsonArray array = request("testPapers", "subject_id=" + encode(subjectId)).getAsJsonArray();
                    // The array is serialised back to text because GsonUtil parses from a string.
                    List<TestPaper> list = GsonUtil.stringToListObject(array.toString(), TestPaper.class);
                    post(new TestPaperEvent(true, null, list));
                } catch (IOException e) {
                    post(new TestPaperEvent(false, e.getMessage(), null));
                }
            }
        });
    }

    /**
     * 拉取题目并存入数据库：按试卷、章节或题型（当前科目）筛选，page为页码
     */
    public void questionList(final String test_paper_id, final String chapter_id, final String question_type,
                             final int page, final int position) {
        final String subjectId = selectedSubjectId();
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // All four filters are always sent, with null ones as empty values. Example:
                    // paper null, chapter c1, type null, page 2 gives
                    // subject_id=s&test_paper_id=&chapter_id=c1&question_type=&page=2.
                    String query = "subject_id=" + encode(subjectId) + "&test_paper_id=" + encode(test_paper_id)
                            + "&chapter_id=" + encode(chapter_id) + "&question_type=" + encode(question_type) + "&page=" + page;
                    DBUtils.getInstance().saveTopics(subjectId, request("questions", query).getAsJsonArray());
                    // The filters and position are echoed back so a receiver can tell which list
                    // request finished.
                    post(new QuestionEvent(true, null, test_paper_id, chapter_id, question_type, position));
                } catch (IOException e) {
                    post(new QuestionEvent(false, e.getMessage(), test_paper_id, chapter_id, question_type, position));
                }
            }
        });
    }

    /**
     * 当前考试级别某类PDF列表：1冲刺试卷 2历年真题 3预测试卷 4考前点题
     */
    public void pdfList(final int type, final OnPdfHttpListener listener) {
        // The level is read on the calling thread; with no selected level, level_id is sent empty.
        ExaminationLevel level = DBUtils.getInstance().getExaminationLevelSelected();
        final String levelId = level == null ? null : level.getId();
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JsonArray array = request("pdfs", "level_id=" + encode(levelId) + "&type=" + type).getAsJsonArray();
                    // Unlike the other results, the listener is called directly on the worker
                    // thread, so it has to switch threads before touching views.
                    listener.onSuccess(GsonUtil.stringToListObject(array.toString(), PDF.class));
                } catch (IOException e) {
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    /**
     * 意见反馈
     */
    public void feedback(final String content, final OnResultListener listener) {
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Feedback goes out as a POST with the raw text as body rather than a query
                    // string, then passes through the same envelope parsing.
                    HttpURLConnection connection = open(baseUrl + "feedback");
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    // Encoded as UTF-8 to match the charset declared in the header.
                    out.write(content.getBytes("UTF-8"));
                    out.close();
                    // The returned data is ignored; only a network error or a code other than 200
                    // makes this fail.
                    parse(connection);
                    result(listener, true, null);
                } catch (IOException e) {
                    result(listener, false, e.getMessage());
                }
            }
        });
    }

    /**
     * 下载文件到target
     */
    public void download(final String url, final File target, final OnResultListener listener) {
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // url is used as given, not joined to baseUrl, so it can point to any host.
                    HttpURLConnection connection = open(url);
                    // Only status 200 counts, and it is checked before target is opened, so a
                    // failed status leaves the file untouched.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("文件下载失败（" + connection.getResponseCode() + "）");
                    }
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(target);
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 at end of stream, and the loop stops at the first count that
                    // is not positive.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    in.close();
                    result(listener, true, null);
                } catch (IOException e) {
                    // An exception without a message falls back to a generic download failure
                    // text.
                    result(listener, false, e.getMessage() == null ? "文件下载失败" : e.getMessage());
                }
            }
        });
    }

    /**
     * 事件交给主线程再发送：请求在页面注册EventBus之前返回时，也能在页面初始化完成后收到
     */
    private void post(final Object event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Counterpart of post for a direct listener; listener must not be null, as it is called
     * without a check.
     */
    private void result(final OnResultListener listener, final boolean success, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(success, message);
            }
        });
    }

    /**
     * Returns null when no subject is selected, and encode then sends an empty id.
     */
    private String selectedSubjectId() {
        Subject subject = DBUtils.getInstance().getSubjectSelected();
        return subject == null ? null : subject.getId();
    }

    /**
     * Every network call in this class runs here, never on the calling thread.
     */
    private void execute(Runnable runnable) {
        ThreadPoolUtils.getInstance().getExecutor().execute(runnable);
    }

    private JsonElement request(String path, String query) throws IOException {
        // Example: path chapters with query subject_id=7 gives the root plus
        // chapters?subject_id=7; a null query adds no question mark.
        return parse(open(baseUrl + path + (query == null ? "" : "?" + query)));
    }

    private HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten-second limits on connecting and on each read; inside parse a timeout becomes the
        // generic network message.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        return connection;
    }

    /**
     * 读取返回的json，网络错误与code不是200都以IOException抛出，message为提示文字
     */
    private JsonElement parse(HttpURLConnection connection) throws IOException {
        JsonObject body;
        try {
            // Status 400 and above is still read as a JSON envelope from the error stream, so the
            // server's msg can be shown.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Any read failure or a body that is not a JSON object, including a null error stream,
            // becomes the same generic message.
            body = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IOException("网络连接失败，请稍后重试");
        } finally {
            // Runs before the code check, so the connection is released on every path.
            connection.disconnect();
        }
        // Example: code 404 with a msg throws IOException carrying that msg; code 200 returns
        // data, which is null when the key is absent.
        if (body.get("code").getAsInt() != 200) {
            throw new IOException(str(body, "msg"));
        }
        return body.get("data");
    }

    /**
     * Reads an optional field: missing or JSON null gives null, and numbers come back as their
     * text.
     */
    private static String str(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * Null becomes an empty string so optional filters are still sent as empty parameters;
     * URLEncoder declares an encoding exception, which is an IOException.
     */
    private static String encode(String value) throws IOException {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }
}
