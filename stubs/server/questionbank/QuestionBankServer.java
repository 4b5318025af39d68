/*
 * Stand-in for the question-bank server, which can't be had: a plain JDK HTTP server answering
 * the app's requests from its own data file (stubs/server/data.json) and PDF files
 * (stubs/server/pdf). Every answer is {"code":200,"msg":"ok","data":...}, or a code and message
 * for a request it cannot serve. Feedback posted to it is kept in memory.
 */
package questionbank;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionBankServer {
    private final File dir;
    private final JsonObject data;
    private final HttpServer server;
    private final List<String> feedback = Collections.synchronizedList(new ArrayList<String>());

    public QuestionBankServer(File dir, int port) throws IOException {
        this.dir = dir;
        this.data = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        QuestionBankServer server = new QuestionBankServer(new File(args.length > 0 ? args[0] : "stubs/server"), args.length > 1 ? Integer.parseInt(args[1]) : 8808);
        server.start();
        System.out.println("question bank stand-in on " + server.url());
    }

    public void start() {
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<String> getFeedback() {
        return feedback;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("files/")) {
                File file = new File(new File(dir, "pdf"), new File(path.substring(6)).getName());
                if (!file.isFile()) {
                    send(exchange, 404, "application/json", error(404, "文件不存在"));
                    return;
                }
                send(exchange, 200, "application/pdf", Files.readAllBytes(file.toPath()));
            } else if (path.startsWith("page/")) {
                JsonElement title = data.getAsJsonObject("pages").get(path.substring(5));
                if (title == null) {
                    send(exchange, 404, "text/html; charset=utf-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String html = "<html><head><title>" + title.getAsString() + "</title></head><body><h1>" + title.getAsString()
                        + "</h1><p>" + title.getAsString() + "的内容以本页为准。</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", ok(answer(exchange, path, query)));
            }
        } catch (RequestException e) {
            send(exchange, 200, "application/json", error(e.code, e.getMessage()));
        }
    }

    private JsonElement answer(HttpExchange exchange, String path, Map<String, String> q) throws IOException, RequestException {
        switch (path) {
            case "settings":
                return data.get("settings");
            case "levels":
                return data.get("levels");
            case "subjects":
                return select("subjects", "level_id", need(q, "level_id"), "levels");
            case "chapters": {
                JsonArray chapters = select("chapters", "subject_id", subject(q), null);
                for (JsonElement c : chapters) {
                    c.getAsJsonObject().addProperty("number", questionCount(filter(q.get("subject_id"), null, c.getAsJsonObject().get("id").getAsString(), null)));
                }
                return chapters;
            }
            case "questionTypes": {
                JsonArray types = new JsonArray();
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("question_types").entrySet()) {
                    int number = questionCount(filter(subject(q), null, null, e.getKey()));
                    if (number > 0) {
                        JsonObject type = new JsonObject();
                        type.addProperty("dictValue", e.getKey());
                        type.addProperty("dictLabel", e.getValue().getAsString());
                        type.addProperty("number", number);
                        types.add(type);
                    }
                }
                return types;
            }
            case "testPapers":
                return select("test_papers", "subject_id", subject(q), null);
            case "questions": {
                int size = q.containsKey("size") ? Integer.parseInt(q.get("size")) : 100;
                int page = q.containsKey("page") ? Math.max(1, Integer.parseInt(q.get("page"))) : 1;
                JsonArray all = filter(subject(q), q.get("test_paper_id"), q.get("chapter_id"), q.get("question_type"));
                JsonArray topics = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                    topics.add(all.get(i));
                }
                return topics;
            }
            case "shareContent": {
                JsonArray contents = new JsonArray();
                for (JsonElement t : data.getAsJsonArray("topics")) {
                    if (t.getAsJsonObject().has("shareContent")) {
                        contents.add(t.getAsJsonObject().get("shareContent"));
                    }
                }
                return contents;
            }
            case "pdfs": {
                JsonArray pdfs = new JsonArray();
                for (JsonElement e : select("pdfs", "level_id", need(q, "level_id"), "levels")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("type").getAsString().equals(need(q, "type"))) {
                        JsonObject pdf = new JsonObject();
                        pdf.addProperty("name", p.get("name").getAsString());
                        pdf.addProperty("url", url() + "files/" + p.get("file").getAsString());
                        pdfs.add(pdf);
                    }
                }
                return pdfs;
            }
            case "feedback": {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    throw new RequestException(405, "请使用POST提交反馈");
                }
                String text = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
                if (text.isEmpty()) {
                    throw new RequestException(400, "反馈内容不能为空");
                }
                feedback.add(text);
                return null;
            }
            default:
                throw new RequestException(404, "接口不存在：" + path);
        }
    }

    /** topics of a subject, narrowed by whichever of paper, chapter and type are given; practice topics have no paper */
    private JsonArray filter(String subjectId, String paperId, String chapterId, String type) {
        JsonArray topics = new JsonArray();
        JsonArray all = data.getAsJsonArray("topics");
        for (int i = 0; i < all.size(); i++) {
            JsonObject t = all.get(i).getAsJsonObject();
            String paper = t.has("test_paper_id") ? t.get("test_paper_id").getAsString() : "";
            if (t.get("subject_id").getAsString().equals(subjectId) && paper.equals(empty(paperId) ? "" : paperId)
                    && (empty(chapterId) || chapterId.equals(t.has("chapter_id") ? t.get("chapter_id").getAsString() : null))
                    && (empty(type) || type.equals(t.get("questionType").getAsString()))) {
                JsonObject copy = t.deepCopy();
                copy.addProperty("sort", i);
                topics.add(copy);
            }
        }
        return topics;
    }

    private static int questionCount(JsonArray topics) {
        int n = 0;
        for (JsonElement t : topics) {
            n += t.getAsJsonObject().has("questionList") ? t.getAsJsonObject().getAsJsonArray("questionList").size() : 1;
        }
        return n;
    }

    /** rows of a list whose field equals value; with owner given, value must name one of owner's ids */
    private JsonArray select(String list, String field, String value, String owner) throws RequestException {
        if (owner != null && select(owner, "id", value, null).size() == 0) {
            throw new RequestException(404, "考试级别不存在");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                rows.add(e);
            }
        }
        return rows;
    }

    private String subject(Map<String, String> q) throws RequestException {
        String id = need(q, "subject_id");
        if (select("subjects", "id", id, null).size() == 0) {
            throw new RequestException(404, "科目不存在");
        }
        return id;
    }

    private static String need(Map<String, String> q, String name) throws RequestException {
        if (empty(q.get(name))) {
            throw new RequestException(400, "缺少参数 " + name);
        }
        return q.get(name);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    private static byte[] ok(JsonElement body) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "ok");
        o.add("data", body);
        return new Gson().toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", message);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static class RequestException extends Exception {
        final int code;

        RequestException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
