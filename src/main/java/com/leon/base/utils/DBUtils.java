/*
 * Single SQLite store behind a lazy singleton; init(context) must run before any other call,
 * because db() uses the helper that init creates. Save methods turn server JSON into rows with
 * update-then-insert, so re-downloading content keeps the per-mode selection and answer columns.
 * Read methods rebuild ExaminationLevel, Subject, Chapter, QuestionType, Topic, Question and
 * Option objects through nested queries. Answer methods write one mode's columns, whose names come
 * from MODES. Level and subject selection and the collect flag live in the same tables as the
 * content.
 */
package com.leon.base.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.leon.base.model.Chapter;
import com.leon.base.model.ExaminationLevel;
import com.leon.base.model.Option;
import com.leon.base.model.Question;
import com.leon.base.model.QuestionType;
import com.leon.base.model.ShareContent;
import com.leon.base.model.Subject;
import com.leon.base.model.Topic;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 本地数据库：服务器拉取的级别、科目、章节、题型、题目，以及用户的选择、作答与收藏。
 * 作答按练习模式（topic_type）分开保存：1章节练习 2题型练习 3模拟试卷 4收藏，
 * 每种模式各有小题的答题状态（0未答 1正确 2错误）、作答内容，以及选项的选中状态和答题状态。
 */
public class DBUtils {
    private static DBUtils utils;
    /**
     * MODES maps topic_type 1 to 4 onto column prefixes; index 0 is a placeholder so topic_type
     * can index the array directly, and only 1 to 4 name real columns.
     */
    private static final String[] MODES = {"", "chapter", "question_type", "test_paper", "collect"};
    /**
     * Created in init and null until then.
     */
    private SQLiteOpenHelper helper;

    public static DBUtils getInstance() {
        if (utils == null) {
            synchronized (DBUtils.class) {
                utils = new DBUtils();
            }
        }
        return utils;
    }

    /**
     * Only builds the helper; the database file is opened lazily on the first db() call.
     */
    public void init(Context context) {
        // Version 1 database; onCreate runs only when the file does not exist yet.
        helper = new SQLiteOpenHelper(context, "szbkj.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // selected defaults to 0, so freshly saved levels and subjects start unselected.
                db.execSQL("CREATE TABLE level (id TEXT PRIMARY KEY, name TEXT, sort INTEGER, selected INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE subject (id TEXT PRIMARY KEY, level_id TEXT, name TEXT, sort INTEGER, selected INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE chapter (id TEXT PRIMARY KEY, subject_id TEXT, name TEXT, number INTEGER, sort INTEGER)");
                // Question types are keyed by subject and value together, so the same value can
                // exist under several subjects.
                db.execSQL("CREATE TABLE question_type (subject_id TEXT, dict_value TEXT, dict_label TEXT, number INTEGER, sort INTEGER, PRIMARY KEY (subject_id, dict_value))");
                db.execSQL("CREATE TABLE share_content (id TEXT PRIMARY KEY, content TEXT)");
                // test_paper_id separates paper topics from the practice bank; the queries treat
                // NULL as practice.
                db.execSQL("CREATE TABLE topic (id TEXT PRIMARY KEY, subject_id TEXT, chapter_id TEXT, test_paper_id TEXT, question_type INTEGER, share_content_id TEXT, sort INTEGER)");
                // The question and options tables get their per-mode columns generated from MODES,
                // so each reader below must list those same names.
                StringBuilder question = new StringBuilder("CREATE TABLE question (id TEXT PRIMARY KEY, topic_id TEXT, question_type INTEGER, content TEXT, answer TEXT, analyze TEXT, mark INTEGER, sort INTEGER, collect INTEGER DEFAULT 0, collect_date TEXT");
                StringBuilder option = new StringBuilder("CREATE TABLE options (option_id TEXT PRIMARY KEY, question_id TEXT, option_name TEXT, content TEXT, sort INTEGER");
                for (int i = 1; i < MODES.length; i++) {
                    // For i = 1 this appends "chapter_answer_status INTEGER DEFAULT 0,
                    // chapter_exam_answer TEXT" to question, and chapter_select_status and
                    // chapter_answer_status to options.
                    question.append(", ").append(MODES[i]).append("_answer_status INTEGER DEFAULT 0, ").append(MODES[i]).append("_exam_answer TEXT");
                    option.append(", ").append(MODES[i]).append("_select_status INTEGER DEFAULT 0, ").append(MODES[i]).append("_answer_status INTEGER DEFAULT 0");
                }
                // The closing parenthesis is appended only after the loop, so the generated
                // columns land inside the table definition.
                db.execSQL(question.append(")").toString());
                db.execSQL(option.append(")").toString());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Every call asks the helper for the writable database; SQLiteOpenHelper caches the open
     * instance, so the file is not reopened each time.
     */
    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    /* ---------------- 服务器数据保存：已有的行只更新内容，保留用户的选择与作答 ---------------- */

    private void upsert(SQLiteDatabase db, String table, String key, String id, ContentValues values) {
        // update returns the number of rows changed, and zero means the id is new, so the key is
        // added and the row is inserted. Columns missing from values, such as selected, collect or
        // the per-mode answers, are left alone on update and take their defaults on insert.
        if (db.update(table, values, key + " = ?", new String[]{id}) == 0) {
            values.put(key, id);
            db.insert(table, null, values);
        }
    }

    /**
     * Returns null for a missing or JSON null member instead of throwing; a number comes back in
     * string form through getAsString.
     */
    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * Levels are upserted in array order, with sort set to the index so reads return the server
     * order; levels missing from a new download are not removed.
     */
    public synchronized void saveExaminationLevels(JsonArray array) {
        SQLiteDatabase db = db();
        for (int i = 0; i < array.size(); i++) {
            JsonObject o = array.get(i).getAsJsonObject();
            ContentValues values = new ContentValues();
            values.put("name", str(o, "name"));
            values.put("sort", i);
            upsert(db, "level", "id", str(o, "id"), values);
        }
    }

    /**
     * Every subject in the array is tied to levelId; sort restarts at 0 on each call, so the
     * ordering is per level.
     */
    public synchronized void saveSubjects(String levelId, JsonArray array) {
        SQLiteDatabase db = db();
        for (int i = 0; i < array.size(); i++) {
            JsonObject o = array.get(i).getAsJsonObject();
            ContentValues values = new ContentValues();
            values.put("level_id", levelId);
            values.put("name", str(o, "name"));
            values.put("sort", i);
            upsert(db, "subject", "id", str(o, "id"), values);
        }
    }

    public synchronized void saveChapters(String subjectId, JsonArray array) {
        SQLiteDatabase db = db();
        for (int i = 0; i < array.size(); i++) {
            JsonObject o = array.get(i).getAsJsonObject();
            ContentValues values = new ContentValues();
            values.put("subject_id", subjectId);
            values.put("name", str(o, "name"));
            // number must be present and numeric; getAsInt on a missing member fails with a
            // NullPointerException, which aborts the remaining items.
            values.put("number", o.get("number").getAsInt());
            values.put("sort", i);
            upsert(db, "chapter", "id", str(o, "id"), values);
        }
    }

    public synchronized void saveQuestionTypes(String subjectId, JsonArray array) {
        SQLiteDatabase db = db();
        // Unlike the other savers, this deletes the subject's question types and reinserts them;
        // these rows hold no user columns, so nothing is lost.
        db.delete("question_type", "subject_id = ?", new String[]{subjectId});
        for (int i = 0; i < array.size(); i++) {
            JsonObject o = array.get(i).getAsJsonObject();
            ContentValues values = new ContentValues();
            values.put("subject_id", subjectId);
            values.put("dict_value", str(o, "dictValue"));
            values.put("dict_label", str(o, "dictLabel"));
            values.put("number", o.get("number").getAsInt());
            values.put("sort", i);
            db.insert("question_type", null, values);
        }
    }

    /**
     * The upsert keeps an existing stem row and only refreshes its content.
     */
    public synchronized void saveShareContents(JsonArray array) {
        SQLiteDatabase db = db();
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            ContentValues values = new ContentValues();
            values.put("content", str(o, "content"));
            upsert(db, "share_content", "id", str(o, "id"), values);
        }
    }

    /**
     * 题目：共享题干题（questionType 6）带shareContent与questionList，其余带question
     */
    public synchronized void saveTopics(String subjectId, JsonArray array) {
        SQLiteDatabase db = db();
        // One transaction covers all topics, stems, questions and options. An exception from any
        // malformed item rolls back the whole batch, and the single commit avoids a separate
        // commit per row.
        db.beginTransaction();
        try {
            for (JsonElement e : array) {
                JsonObject o = e.getAsJsonObject();
                String topicId = str(o, "id");
                ContentValues values = new ContentValues();
                values.put("subject_id", subjectId);
                values.put("chapter_id", str(o, "chapter_id"));
                values.put("test_paper_id", str(o, "test_paper_id"));
                values.put("question_type", o.get("questionType").getAsInt());
                values.put("sort", o.get("sort").getAsInt());
                // Type 6 topics carry a shareContent object. It is wrapped in a one-element array
                // to reuse saveShareContents, which runs inside this same transaction because the
                // database instance is shared and the method lock is re-entrant.
                if (o.has("shareContent")) {
                    JsonObject share = o.getAsJsonObject("shareContent");
                    values.put("share_content_id", str(share, "id"));
                    JsonArray shares = new JsonArray();
                    shares.add(share);
                    saveShareContents(shares);
                }
                upsert(db, "topic", "id", topicId, values);
                // Sub-questions come from questionList, and a single question member is appended
                // to the same array, so both shapes go through one loop. sort is the position, so
                // a stem with three sub-questions stores sorts 0, 1 and 2.
                JsonArray questions = o.has("questionList") ? o.getAsJsonArray("questionList") : new JsonArray();
                if (o.has("question")) {
                    questions.add(o.get("question"));
                }
                for (int i = 0; i < questions.size(); i++) {
                    saveQuestion(db, topicId, i, questions.get(i).getAsJsonObject());
                }
            }
            // Reached only when every item has saved; endTransaction in finally then commits, and
            // otherwise rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The question's position inside its topic becomes sort, which topics() uses to order the
     * sub-questions and to pick the first one for a non-shared topic.
     */
    private void saveQuestion(SQLiteDatabase db, String topicId, int sort, JsonObject o) {
        String questionId = str(o, "id");
        ContentValues values = new ContentValues();
        values.put("topic_id", topicId);
        values.put("question_type", o.get("questionType").getAsInt());
        values.put("content", str(o, "questionContent"));
        values.put("answer", str(o, "answer"));
        values.put("analyze", str(o, "analyzeAnswer"));
        values.put("mark", o.get("mark").getAsInt());
        values.put("sort", sort);
        upsert(db, "question", "id", questionId, values);
        // Without option_list only the question row is written; any stored options for it are left
        // untouched.
        if (!o.has("option_list")) {
            return;
        }
        JsonArray options = o.getAsJsonArray("option_list");
        for (int i = 0; i < options.size(); i++) {
            JsonObject option = options.get(i).getAsJsonObject();
            ContentValues optionValues = new ContentValues();
            optionValues.put("question_id", questionId);
            optionValues.put("option_name", str(option, "option"));
            optionValues.put("content", str(option, "content"));
            optionValues.put("sort", i);
            // Options are upserted by option_id, so the user's per-mode select and answer states
            // survive a re-download; options the server drops stay in the table.
            upsert(db, "options", "option_id", str(option, "option_id"), optionValues);
        }
    }

    /* ---------------- 考试级别与科目 ---------------- */

    public List<ExaminationLevel> getExaminationLevelList() {
        List<ExaminationLevel> list = new ArrayList<>();
        // Cursor columns are read by position, matching the SELECT order of id, name and selected.
        Cursor c = db().rawQuery("SELECT id, name, selected FROM level ORDER BY sort", null);
        while (c.moveToNext()) {
            ExaminationLevel level = new ExaminationLevel();
            level.setId(c.getString(0));
            level.setName(c.getString(1));
            level.setSelected(c.getInt(2));
            list.add(level);
        }
        c.close();
        return list;
    }

    public ExaminationLevel getExaminationLevelSelected() {
        // Scans the whole list and returns the first row with selected 1, or null before any level
        // has been chosen.
        for (ExaminationLevel level : getExaminationLevelList()) {
            if (level.getSelected() == 1) {
                return level;
            }
        }
        return null;
    }

    public void setExaminationLevelSelected(ExaminationLevel level) {
        // One statement sets the chosen id to 1 and every other level to 0, so at most one level
        // is selected afterwards; an unknown id clears them all.
        db().execSQL("UPDATE level SET selected = CASE WHEN id = ? THEN 1 ELSE 0 END", new Object[]{level.getId()});
    }

    /**
     * 当前考试级别下的科目
     */
    public List<Subject> getSubjectList() {
        List<Subject> list = new ArrayList<>();
        // The join keeps only the subjects of the selected level; with no level selected the list
        // is empty.
        Cursor c = db().rawQuery("SELECT s.id, s.name, s.selected FROM subject s JOIN level l ON s.level_id = l.id"
                + " WHERE l.selected = 1 ORDER BY s.sort", null);
        while (c.moveToNext()) {
            Subject subject = new Subject();
            subject.setId(c.getString(0));
            subject.setName(c.getString(1));
            subject.setSelected(c.getInt(2));
            list.add(subject);
        }
        c.close();
        return list;
    }

    /**
     * 当前考试级别下选中的科目，没有选过时为第一个科目
     */
    public Subject getSubjectSelected() {
        List<Subject> list = getSubjectList();
        for (Subject subject : list) {
            if (subject.getSelected() == 1) {
                return subject;
            }
        }
        // The fallback to the first subject is not written back, so selected stays 0 in the table
        // until setSubjectSelected is called.
        return list.isEmpty() ? null : list.get(0);
    }

    public void setSubjectSelected(Subject subject) {
        // Only subjects sharing the chosen subject's level are touched, so each level keeps its
        // own selection; the id is bound twice, once for the CASE and once for the subquery.
        db().execSQL("UPDATE subject SET selected = CASE WHEN id = ? THEN 1 ELSE 0 END"
                + " WHERE level_id = (SELECT level_id FROM subject WHERE id = ?)", new Object[]{subject.getId(), subject.getId()});
    }

    /* ---------------- 章节与题型：已答数量按各自的练习模式统计 ---------------- */

    private static final String CHAPTER_SQL = "SELECT c.id, c.name, c.number, (SELECT COUNT(*) FROM question q JOIN topic t ON q.topic_id = t.id"
            + " WHERE t.chapter_id = c.id AND q.chapter_answer_status > 0) FROM chapter c ";

    /**
     * Appends a WHERE clause with exactly one placeholder to CHAPTER_SQL. Its correlated subquery
     * counts the chapter's sub-questions answered in chapter practice (status 1 or 2), while
     * number is the server total rather than a count of stored rows.
     */
    private List<Chapter> chapters(String where, String arg) {
        List<Chapter> list = new ArrayList<>();
        Cursor c = db().rawQuery(CHAPTER_SQL + where + " ORDER BY c.sort", new String[]{arg});
        while (c.moveToNext()) {
            Chapter chapter = new Chapter();
            chapter.setId(c.getString(0));
            chapter.setName(c.getString(1));
            chapter.setNumber(String.valueOf(c.getInt(2)));
            chapter.setAnswered_count(String.valueOf(c.getInt(3)));
            // Integer division truncates: 5 answered of 12 gives 500/12 = 41, shown as "41%"; a
            // total of zero gives "0%" instead of dividing by zero.
            chapter.setPercent((c.getInt(2) == 0 ? 0 : c.getInt(3) * 100 / c.getInt(2)) + "%");
            list.add(chapter);
        }
        c.close();
        return list;
    }

    public List<Chapter> getChapterList(String subjectId) {
        return chapters("WHERE c.subject_id = ?", subjectId);
    }

    public Chapter getChapterById(String id) {
        // Same query filtered by id; returns null when no chapter has that id.
        List<Chapter> list = chapters("WHERE c.id = ?", id);
        return list.isEmpty() ? null : list.get(0);
    }

    private List<QuestionType> questionTypes(String where, String... args) {
        List<QuestionType> list = new ArrayList<>();
        // The subquery counts answered sub-questions in the subject's practice bank (test_paper_id
        // IS NULL) whose topic type equals dict_value, in question-type mode only; args must match
        // the placeholders in where. SQLite applies numeric affinity to the text dict_value when
        // comparing it with the integer question_type, so "3" matches 3.
        Cursor c = db().rawQuery("SELECT y.dict_label, y.dict_value, y.number, (SELECT COUNT(*) FROM question q JOIN topic t ON q.topic_id = t.id"
                + " WHERE t.subject_id = y.subject_id AND t.test_paper_id IS NULL AND t.question_type = y.dict_value"
                + " AND q.question_type_answer_status > 0) FROM question_type y " + where + " ORDER BY y.sort", args);
        while (c.moveToNext()) {
            QuestionType type = new QuestionType();
            type.setDictLabel(c.getString(0));
            type.setDictValue(c.getString(1));
            type.setNumber(String.valueOf(c.getInt(2)));
            type.setAnswered_count(String.valueOf(c.getInt(3)));
            list.add(type);
        }
        c.close();
        return list;
    }

    public List<QuestionType> getQuestionTypeList(String subjectId) {
        return questionTypes("WHERE y.subject_id = ?", subjectId);
    }

    /**
     * 当前科目下的题型
     */
    public QuestionType getQuestionTypeByValue(String value) {
        Subject subject = getSubjectSelected();
        // Looks up within the selected subject only, so the same value under another subject is
        // never returned.
        List<QuestionType> list = questionTypes("WHERE y.subject_id = ? AND y.dict_value = ?", subject == null ? "" : subject.getId(), value);
        return list.isEmpty() ? null : list.get(0);
    }

    /* ---------------- 题目 ---------------- */

    /**
     * 组装题目；answer_status为topic_type模式下的状态：全部小题正确为1，有错误为2，否则0
     */
    private List<Topic> topics(int topic_type, String where, String... args) {
        // Runs one query for the topics, then for each row loads its sub-questions, each
        // sub-question's options and the collect date, so n topics cost about 1 + n*(2 +
        // sub-questions) queries.
        List<Topic> list = new ArrayList<>();
        // The LEFT JOIN keeps topics without a stem; their s columns come back null.
        Cursor c = db().rawQuery("SELECT t.id, t.question_type, s.id, s.content FROM topic t LEFT JOIN share_content s"
                + " ON t.share_content_id = s.id " + where, args);
        while (c.moveToNext()) {
            Topic topic = new Topic();
            topic.setId(c.getString(0));
            topic.setQuestionType(c.getInt(1));
            // Sub-questions are ordered by sort, the index that saveQuestion stored.
            List<Question> questions = questions("WHERE topic_id = ? ORDER BY sort", c.getString(0));
            // Type 6 gets the stem and the full list; any other type keeps only the first
            // sub-question and leaves question null when there is none.
            if (topic.getQuestionType() == 6) {
                ShareContent shareContent = new ShareContent();
                shareContent.setId(c.getString(2));
                shareContent.setContent(c.getString(3));
                topic.setShareContent(shareContent);
                topic.setQuestionList(questions);
            } else if (!questions.isEmpty()) {
                topic.setQuestion(questions.get(0));
            }
            // Status walk, starting at 1 for a non-empty list: a wrong sub-question forces 2 for
            // good, and an unanswered one drops 1 to 0 but cannot undo a 2. Example: statuses 1,
            // 0, 2 go 1, 1, 0, 2; statuses 1, 1 stay at 1; statuses 2, 0 stay at 2.
            int status = questions.isEmpty() ? 0 : 1;
            for (Question question : questions) {
                int s = answerStatus(question, topic_type);
                if (s == 2) {
                    status = 2;
                } else if (s == 0 && status == 1) {
                    status = 0;
                }
            }
            topic.setAnswer_status(status);
            // collect_date is filled in every mode, not only in collect practice.
            topic.setCollect_date(collectDate(c.getString(0)));
            list.add(topic);
        }
        c.close();
        return list;
    }

    private String collectDate(String topicId) {
        // Takes the date from the first collected sub-question by sort; null when none of the
        // topic's sub-questions is collected.
        Cursor c = db().rawQuery("SELECT collect_date FROM question WHERE topic_id = ? AND collect = 1 ORDER BY sort LIMIT 1", new String[]{topicId});
        String date = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return date;
    }

    /**
     * Unknown topic_type values read as 0, unanswered.
     */
    private static int answerStatus(Question q, int topic_type) {
        switch (topic_type) {
            case 1:
                return q.getChapter_answer_status();
            case 2:
                return q.getQuestion_type_answer_status();
            case 3:
                return q.getTest_paper_answer_status();
            case 4:
                return q.getCollect_answer_status();
        }
        return 0;
    }

    public List<Topic> getTopicsByChapterId(String chapterId) {
        // Mode 1; no test_paper_id filter is applied here, unlike question-type practice.
        return topics(1, "WHERE t.chapter_id = ? ORDER BY t.sort", chapterId);
    }

    /**
     * 当前科目练习题库（不含试卷题目）中某题型的题目
     */
    public List<Topic> getTopicsByQuestionType(String questionType) {
        Subject subject = getSubjectSelected();
        // Mode 2, limited to the selected subject's practice topics, which matches the count built
        // in questionTypes.
        return topics(2, "WHERE t.subject_id = ? AND t.test_paper_id IS NULL AND t.question_type = ? ORDER BY t.sort",
                subject == null ? "" : subject.getId(), questionType);
    }

    public List<Topic> getTopicsByTestPaperId(String testPaperId) {
        // Mode 3 over one paper's topics in server sort order.
        return topics(3, "WHERE t.test_paper_id = ? ORDER BY t.sort", testPaperId);
    }

    /**
     * 收藏的题目，收藏列表与收藏练习使用同一顺序
     */
    public List<Topic> getTopicsByCollect() {
        // Mode 4 lists a topic once if any of its sub-questions is collected; rowid order is the
        // insertion order of the topic row, not the collect time.
        return topics(4, "WHERE t.id IN (SELECT topic_id FROM question WHERE collect = 1) ORDER BY t.rowid");
    }

    private List<Question> questions(String where, String... args) {
        List<Question> list = new ArrayList<>();
        // SELECT * with lookup by column name, so the column order in the table does not matter,
        // but a missing column makes getColumnIndexOrThrow throw.
        Cursor c = db().rawQuery("SELECT * FROM question " + where, args);
        while (c.moveToNext()) {
            Question q = new Question();
            q.setId(c.getString(c.getColumnIndexOrThrow("id")));
            q.setQuestionType(c.getInt(c.getColumnIndexOrThrow("question_type")));
            q.setQuestionContent(c.getString(c.getColumnIndexOrThrow("content")));
            q.setAnswer(c.getString(c.getColumnIndexOrThrow("answer")));
            q.setAnalyzeAnswer(c.getString(c.getColumnIndexOrThrow("analyze")));
            q.setMark(c.getInt(c.getColumnIndexOrThrow("mark")));
            q.setChapter_answer_status(c.getInt(c.getColumnIndexOrThrow("chapter_answer_status")));
            q.setChapter_exam_answer(c.getString(c.getColumnIndexOrThrow("chapter_exam_answer")));
            q.setQuestion_type_answer_status(c.getInt(c.getColumnIndexOrThrow("question_type_answer_status")));
            q.setQuestion_type_exam_answer(c.getString(c.getColumnIndexOrThrow("question_type_exam_answer")));
            q.setTest_paper_answer_status(c.getInt(c.getColumnIndexOrThrow("test_paper_answer_status")));
            q.setTest_paper_exam_answer(c.getString(c.getColumnIndexOrThrow("test_paper_exam_answer")));
            q.setCollect_answer_status(c.getInt(c.getColumnIndexOrThrow("collect_answer_status")));
            q.setCollect_exam_answer(c.getString(c.getColumnIndexOrThrow("collect_exam_answer")));
            q.setOption_list(options("WHERE question_id = ? ORDER BY sort", q.getId()));
            list.add(q);
        }
        c.close();
        return list;
    }

    private List<Option> options(String where, String... args) {
        List<Option> list = new ArrayList<>();
        Cursor c = db().rawQuery("SELECT * FROM options " + where, args);
        while (c.moveToNext()) {
            Option o = new Option();
            o.setOption_id(c.getString(c.getColumnIndexOrThrow("option_id")));
            // The table column option_name is read into the model's option field.
            o.setOption(c.getString(c.getColumnIndexOrThrow("option_name")));
            o.setContent(c.getString(c.getColumnIndexOrThrow("content")));
            o.setChapter_select_status(c.getInt(c.getColumnIndexOrThrow("chapter_select_status")));
            o.setChapter_answer_status(c.getInt(c.getColumnIndexOrThrow("chapter_answer_status")));
            o.setQuestion_type_select_status(c.getInt(c.getColumnIndexOrThrow("question_type_select_status")));
            o.setQuestion_type_answer_status(c.getInt(c.getColumnIndexOrThrow("question_type_answer_status")));
            o.setTest_paper_select_status(c.getInt(c.getColumnIndexOrThrow("test_paper_select_status")));
            o.setTest_paper_answer_status(c.getInt(c.getColumnIndexOrThrow("test_paper_answer_status")));
            o.setCollect_select_status(c.getInt(c.getColumnIndexOrThrow("collect_select_status")));
            o.setCollect_answer_status(c.getInt(c.getColumnIndexOrThrow("collect_answer_status")));
            list.add(o);
        }
        c.close();
        return list;
    }

    public Question getQuestionById(String id) {
        // Returns null for an unknown id; the question comes back with its options loaded.
        List<Question> list = questions("WHERE id = ?", id);
        return list.isEmpty() ? null : list.get(0);
    }

    public Option getOptionById(String optionId) {
        List<Option> list = options("WHERE option_id = ?", optionId);
        return list.isEmpty() ? null : list.get(0);
    }

    /* ---------------- 作答 ---------------- */

    private void saveQuestionAnswer(String questionId, int topic_type, int status, String examAnswer) {
        // Writes the mode's status and answer text for one question; for example, topic_type 3
        // sets test_paper_answer_status and test_paper_exam_answer, and the other modes' columns
        // are untouched.
        ContentValues values = new ContentValues();
        values.put(MODES[topic_type] + "_answer_status", status);
        values.put(MODES[topic_type] + "_exam_answer", examAnswer);
        db().update("question", values, "id = ?", new String[]{questionId});
    }

    /**
     * Same per-mode pattern, applied to an option's select and answer columns.
     */
    private void saveOption(String optionId, int topic_type, int selectStatus, int answerStatus) {
        ContentValues values = new ContentValues();
        values.put(MODES[topic_type] + "_select_status", selectStatus);
        values.put(MODES[topic_type] + "_answer_status", answerStatus);
        db().update("options", values, "option_id = ?", new String[]{optionId});
    }

    /**
     * Resolves the owning question from the stored option row, so the caller only has to pass an
     * option with its id; returns null when the option is unknown.
     */
    private Question questionOfOption(String optionId) {
        Cursor c = db().rawQuery("SELECT question_id FROM options WHERE option_id = ?", new String[]{optionId});
        String questionId = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return questionId == null ? null : getQuestionById(questionId);
    }

    /**
     * 选项是否正确：选项字母包含在答案中
     */
    private static boolean isRight(Question question, Option option) {
        // Substring test: with answer "ABD", option "B" is right and "C" is not; a null answer or
        // label counts as not right.
        return question.getAnswer() != null && option.getOption() != null && question.getAnswer().contains(option.getOption());
    }

    /**
     * 单选题、判断题：点击一个选项即作答。所选选项标记正确或错误，正确选项同时标出；
     * 小题在该模式下记为正确(1)或错误(2)，作答内容为所选选项字母
     */
    public void questionAnswer(Option option, int topic_type) {
        Question question = questionOfOption(option.getOption_id());
        // Nothing is written when the option has no stored question.
        if (question == null) {
            return;
        }
        boolean right = isRight(question, option);
        // Only the tapped option and the right options are written, and the others keep their
        // stored states. With answer "A" and a tap on "B", B gets select 1 and answer 2, and A
        // gets select 1 and answer 1.
        for (Option o : question.getOption_list()) {
            if (o.getOption_id().equals(option.getOption_id())) {
                saveOption(o.getOption_id(), topic_type, 1, right ? 1 : 2);
            } else if (isRight(question, o)) {
                saveOption(o.getOption_id(), topic_type, 1, 1);
            }
        }
        // The question gets status 1 or 2, and the tapped letter becomes its recorded answer.
        saveQuestionAnswer(question.getId(), topic_type, right ? 1 : 2, option.getOption());
    }

    /**
     * 多选题、不定项选择题：保存选项的选中状态（未提交，答题状态清零）
     */
    public void optionUpdate(Option option, int topic_type) {
        // Writes back whatever select status the passed object holds for that mode, so the toggle
        // happens on the object beforehand; the answer status is reset to 0.
        saveOption(option.getOption_id(), topic_type, selectStatus(option, topic_type), 0);
    }

    /**
     * 多选题、不定项选择题提交：所选选项与正确选项完全一致才算正确。
     * 选对的选项标记正确，选错的与漏选的正确选项标记错误
     */
    public void questionAnswerSubmit(String questionId, int topic_type) {
        // Reloads the question so the selection reflects what optionUpdate stored, not an object
        // the caller holds.
        Question question = getQuestionById(questionId);
        if (question == null) {
            return;
        }
        boolean allRight = true;
        StringBuilder answer = new StringBuilder();
        for (Option o : question.getOption_list()) {
            boolean selected = selectStatus(o, topic_type) == 1;
            boolean right = isRight(question, o);
            if (selected) {
                answer.append(o.getOption());
            }
            // Any option that is selected but wrong, or right but missed, makes the whole question
            // wrong.
            if (selected != right) {
                allRight = false;
            }
            // Per option: selected and right gives 1, selected and wrong gives 2, right but
            // unselected gives 2, otherwise 0. With answer "AC" and A, B selected: A 1, B 2, C 2,
            // D 0; the question status is 2 and the recorded answer is "AB".
            saveOption(o.getOption_id(), topic_type, selected ? 1 : 0, selected && right ? 1 : (selected || right ? 2 : 0));
        }
        saveQuestionAnswer(questionId, topic_type, allRight ? 1 : 2, answer.toString());
    }

    /**
     * Returns 0 for a topic_type outside 1 to 4.
     */
    private static int selectStatus(Option o, int topic_type) {
        switch (topic_type) {
            case 1:
                return o.getChapter_select_status();
            case 2:
                return o.getQuestion_type_select_status();
            case 3:
                return o.getTest_paper_select_status();
            case 4:
                return o.getCollect_select_status();
        }
        return 0;
    }

    /**
     * 简答题：保存小题上该模式的作答内容，掌握记为正确(1)，不了解记为错误(2)；状态同时写回question
     */
    public void questionAnswerMastery(Question question, boolean isMaster, int topic_type) {
        // Besides writing the database, this updates the passed Question object in place for that
        // mode, so the caller's copy shows the new status without a reload.
        int status = isMaster ? 1 : 2;
        String answer = null;
        switch (topic_type) {
            case 1:
                question.setChapter_answer_status(status);
                // The stored answer text is re-saved unchanged; only the status changes.
                answer = question.getChapter_exam_answer();
                break;
            case 2:
                question.setQuestion_type_answer_status(status);
                answer = question.getQuestion_type_exam_answer();
                break;
            case 3:
                question.setTest_paper_answer_status(status);
                answer = question.getTest_paper_exam_answer();
                break;
            case 4:
                question.setCollect_answer_status(status);
                answer = question.getCollect_exam_answer();
                break;
        }
        saveQuestionAnswer(question.getId(), topic_type, status, answer);
    }

    /**
     * 清除所有试卷题目的作答
     */
    public void resetAllTestPaperData() {
        // Clears the paper mode for every question and option in the database, not just one
        // paper's; the other modes keep their data.
        db().execSQL("UPDATE question SET test_paper_answer_status = 0, test_paper_exam_answer = NULL");
        db().execSQL("UPDATE options SET test_paper_select_status = 0, test_paper_answer_status = 0");
    }

    /* ---------------- 收藏 ---------------- */

    /**
     * 收藏或取消收藏，收藏时记录当天日期
     */
    public void questionCollect(Question question) {
        // Toggles: reads the current flag, writes the opposite, and clears the date when
        // uncollecting.
        boolean collect = isTopicCollect(question.getId());
        ContentValues values = new ContentValues();
        values.put("collect", collect ? 0 : 1);
        // The date is the device's current day in yyyy-MM-dd form.
        values.put("collect_date", collect ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        db().update("question", values, "id = ?", new String[]{question.getId()});
    }

    /**
     * Checks the collect flag of the question row with this id; an unknown id reads as not
     * collected.
     */
    public boolean isTopicCollect(String questionId) {
        Cursor c = db().rawQuery("SELECT collect FROM question WHERE id = ?", new String[]{questionId});
        boolean collect = c.moveToFirst() && c.getInt(0) == 1;
        c.close();
        return collect;
    }
}
