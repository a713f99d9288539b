// Stands in for the app's backend (the /app/backend/*.php paths, the practice and word lists): a small working server on
// the JDK's com.sun.net.httpserver. Accounts, enrolments and reset tokens are kept in memory; the catalogue, course
// details, contents, practice questions and words come from data.json beside this file, and every course picture is
// image.png, a plain one-colour placeholder. Payment is never approved here: only test code marks a course paid, through
// setStatus.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Server {
    /** The data file, relative to the project's root. */
    public static final Path DATA = Path.of("stubs", "server", "data.json");
    /** The picture served for every /images/ path. */
    public static final Path IMAGE = Path.of("stubs", "server", "image.png");

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> resetTokens = new HashMap<>(); // token -> email
    private final Map<String, String> statuses = new LinkedHashMap<>(); // "userId:courseId" -> pending/approved/expired
    private boolean updateRequired;

    static final class Account {
        int id;
        String name, email, password;
    }

    private Server(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(DATA)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the port (0 takes a free one). */
    public static Server start(int port) throws IOException {
        return new Server(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Sets a user's status for a course (approved, pending, expired); for test code only. */
    public synchronized void setStatus(int userId, int courseId, String status) {
        statuses.put(userId + ":" + courseId, status);
    }

    /** Makes the update check answer that an update is required; for test code only. */
    public synchronized void setUpdateRequired(boolean required) {
        updateRequired = required;
    }

    /** The last reset token issued for the email, or null. */
    public synchronized String resetToken(String email) {
        String found = null;
        for (Map.Entry<String, String> entry : resetTokens.entrySet()) {
            if (entry.getValue().equals(email)) found = entry.getKey();
        }
        return found;
    }

    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server on http://127.0.0.1:" + server.port());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> p = params(exchange);
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.startsWith("/images/")) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                write(exchange, 200, Files.readAllBytes(IMAGE));
                return;
            }
            JsonObject reply;
            switch (name) {
                case "register.php": reply = register(p); break;
                case "login.php": reply = login(p); break;
                case "forgot_password.php": reply = forgotPassword(p); break;
                case "reset_password.php": reply = resetPassword(p); break;
                case "enroll.php": reply = enroll(p); break;
                case "checkPaymentStatus.php":
                    reply = new JsonObject();
                    reply.addProperty("status", status(num(p, "user_id"), num(p, "course_id")));
                    break;
                case "getUserSubscriptions.php": reply = subscriptions(num(p, "user_id")); break;
                case "check_update.php":
                    reply = new JsonObject();
                    reply.addProperty("update_required", updateRequired);
                    break;
                case "getDailyTip.php":
                    reply = new JsonObject();
                    reply.add("tip", data.get("tip"));
                    break;
                case "getCoursesWithOutline.php": reply = catalogue(); break;
                case "getCourseDetails.php": reply = details(num(p, "id")); break;
                case "fetch_content.php": reply = content(num(p, "id"), p); break;
                case "get_practice.php":
                    reply = new JsonObject();
                    JsonElement questions = data.getAsJsonObject("practice").get(String.valueOf(num(p, "course_id")));
                    reply.add("questions", questions == null ? new JsonArray() : questions);
                    break;
                case "get_words.php":
                    reply = new JsonObject();
                    reply.add("words", data.get("words"));
                    break;
                default: reply = null;
            }
            if (reply == null) send(exchange, 404, failure("Not found"));
            else send(exchange, reply.has("code") ? reply.remove("code").getAsInt() : 200, reply);
        } catch (RuntimeException e) {
            send(exchange, 500, failure("Server error"));
        }
    }

    private JsonObject register(Map<String, String> p) {
        String name = p.getOrDefault("name", ""), email = p.getOrDefault("email", ""), password = p.getOrDefault("password", "");
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) return failure("Please fill all fields");
        if (accounts.containsKey(email.toLowerCase())) return failure("Email already registered");
        Account account = new Account();
        account.id = accounts.size() + 1;
        account.name = name;
        account.email = email;
        account.password = password;
        accounts.put(email.toLowerCase(), account);
        JsonObject reply = success("Registration successful. Please log in.");
        reply.addProperty("user_id", account.id);
        return reply;
    }

    private JsonObject login(Map<String, String> p) {
        Account account = accounts.get(p.getOrDefault("email", "").toLowerCase());
        if (account == null || !account.password.equals(p.get("password"))) return failure("Invalid email or password");
        JsonObject reply = success("Login successful");
        reply.addProperty("user_id", account.id);
        reply.addProperty("name", account.name);
        reply.addProperty("session_token", UUID.randomUUID().toString());
        return reply;
    }

    /** Issues a reset token; a real backend would mail it, this one writes it to its log. */
    private JsonObject forgotPassword(Map<String, String> p) {
        Account account = accounts.get(p.getOrDefault("email", "").toLowerCase());
        if (account == null) return failure("No account with this email");
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, account.email.toLowerCase());
        System.out.println("Reset token for " + account.email + ": " + token);
        return success("Reset instructions sent to your email");
    }

    private JsonObject resetPassword(Map<String, String> p) {
        String email = resetTokens.remove(p.getOrDefault("token", ""));
        String password = p.getOrDefault("password", "");
        if (email == null) return failure("Invalid or expired reset link");
        if (password.isEmpty()) return failure("Enter a new password");
        accounts.get(email).password = password;
        return success("Password updated. Please log in.");
    }

    private JsonObject enroll(Map<String, String> p) {
        int userId = num(p, "user_id"), courseId = num(p, "course_id");
        if (!hasUser(userId)) return failure("Please login first");
        if (course(courseId) == null) return failure("Course not found");
        if (status(userId, courseId).equals("none") || status(userId, courseId).equals("expired")) {
            statuses.put(userId + ":" + courseId, "pending");
        }
        JsonObject reply = success("Enrollment received. Payment pending.");
        reply.addProperty("status", status(userId, courseId));
        return reply;
    }

    private JsonObject subscriptions(int userId) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> entry : statuses.entrySet()) {
            String[] key = entry.getKey().split(":");
            JsonObject course = course(Integer.parseInt(key[1]));
            if (Integer.parseInt(key[0]) != userId || course == null) continue;
            JsonObject item = new JsonObject();
            item.add("id", course.get("id"));
            item.add("title", course.get("title"));
            item.addProperty("status", entry.getValue());
            list.add(item);
        }
        JsonObject reply = success(null);
        reply.add("data", list);
        return reply;
    }

    private JsonObject catalogue() {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("courses")) {
            JsonObject course = element.getAsJsonObject(), item = new JsonObject();
            for (String key : new String[]{"id", "title", "description", "category", "outline", "is_coming_soon"}) {
                item.add(key, course.get(key));
            }
            list.add(item);
        }
        JsonObject reply = success(null);
        reply.add("data", list);
        return reply;
    }

    /** The course without its lessons' media. */
    private JsonObject details(int id) {
        JsonObject course = course(id);
        if (course == null) return notFound();
        JsonObject reply = course.deepCopy();
        for (JsonElement chapter : reply.getAsJsonArray("chapters")) chapter.getAsJsonObject().remove("media");
        return reply;
    }

    /**
     * The course's chapters with their media. A request that names a user_id is answered only when that user's
     * status for the course is approved; one that names none (the video lesson's) is answered as it is.
     */
    private JsonObject content(int id, Map<String, String> p) {
        JsonObject course = course(id);
        if (course == null) return notFound();
        if (p.containsKey("user_id") && !status(num(p, "user_id"), id).equals("approved")) {
            JsonObject refused = failure("This course is not paid for");
            refused.addProperty("code", 403);
            return refused;
        }
        JsonObject reply = course.deepCopy();
        for (JsonElement chapter : reply.getAsJsonArray("chapters")) chapter.getAsJsonObject().remove("lessons");
        return reply;
    }

    private String status(int userId, int courseId) {
        return statuses.getOrDefault(userId + ":" + courseId, "none");
    }

    private boolean hasUser(int userId) {
        for (Account account : accounts.values()) {
            if (account.id == userId) return true;
        }
        return false;
    }

    private JsonObject course(int id) {
        for (JsonElement element : data.getAsJsonArray("courses")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject success(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        if (message != null) reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject notFound() {
        JsonObject reply = failure("Course not found");
        reply.addProperty("code", 404);
        return reply;
    }

    private static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(p.getOrDefault(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The query's parameters and, for a form POST, the body's. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        return params;
    }

    private static void parse(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        write(exchange, status, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
