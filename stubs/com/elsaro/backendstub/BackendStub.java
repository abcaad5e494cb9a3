/*
 * Stands in for the app's REST backend: the server behind AppApplication.apiBaseUrl that the
 * Retrofit interfaces (the interfaces folders under viewmodel) call. It can't be had, so this is
 * a small working replacement: an HTTP server on 127.0.0.1 (the JDK's HttpServer, a free port chosen at
 * start) over an in-memory store of tables. Records are maps of field -> string; each insert gets
 * a new numeric id. Routes.TABLE says, for every path the interfaces use, which table it works on
 * and how (write, delete, read). Sign-in checks mobile and password against the "accounts" table,
 * which starts from the data file accounts.json (beside this class).
 *
 * Start: BackendStub server = BackendStub.start(); AppApplication.apiBaseUrl = server.baseUrl();
 * ... server.stop();
 */
package com.elsaro.backendstub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class BackendStub {

    /** Where the API lives under the host, as AppApplication builds apiBaseUrl. */
    public static final String API_PREFIX = "/api/v1/";
    /** The data file: JSON object of table name -> list of records (field -> string). */
    public static final String DATA_FILE = "accounts.json";
    /** Rows a paged read answers per PageNo. */
    public static final int PAGE_SIZE = 20;

    private final HttpServer server;
    private final Map<String, Route> routes = Routes.load();
    private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private long nextId = 1000;

    private BackendStub(String dataJson) throws IOException {
        if (dataJson != null) {
            Map<String, List<Map<String, String>>> seed = gson.fromJson(dataJson,
                    new TypeToken<Map<String, List<Map<String, String>>>>() { }.getType());
            for (Map.Entry<String, List<Map<String, String>>> e : seed.entrySet()) {
                List<Map<String, String>> rows = table(e.getKey());
                for (Map<String, String> r : e.getValue()) {
                    rows.add(new LinkedHashMap<>(r));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on a free loopback port with the data file found on the classpath or under stubs/. */
    public static BackendStub start() throws IOException {
        return start(readDataFile());
    }

    /** Starts on a free loopback port with the given data (JSON of table -> records; null for none). */
    public static BackendStub start(String dataJson) throws IOException {
        BackendStub stub = new BackendStub(dataJson);
        stub.server.start();
        return stub;
    }

    /** The data file: the classpath copy beside this class, else the source copy under stubs/. */
    public static String readDataFile() throws IOException {
        try (InputStream in = BackendStub.class.getResourceAsStream(DATA_FILE)) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        for (String dir : new String[]{"stubs/com/elsaro/backendstub", "../stubs/com/elsaro/backendstub"}) {
            Path p = Paths.get(dir, DATA_FILE);
            if (Files.exists(p)) {
                return Files.readString(p);
            }
        }
        throw new IOException("backend stand-in: " + DATA_FILE + " not found");
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT" — the host part AppApplication joins with "/api/v1/". */
    public String host() {
        return "http://127.0.0.1:" + port();
    }

    /** "http://127.0.0.1:PORT/api/v1/" — the value for AppApplication.apiBaseUrl. */
    public String baseUrl() {
        return host() + API_PREFIX;
    }

    /**
     * The records of a table (created empty on first use); for tests that look at the store. A
     * copy-on-write list, so a test can go through it while the server thread writes.
     */
    public synchronized List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String answer;
        String type = "application/json; charset=utf-8";
        byte[] raw = null;
        try {
            String uriPath = ex.getRequestURI().getPath();
            if (uriPath.startsWith(API_PREFIX + "files/")) {
                synchronized (this) {
                    raw = files.get(uriPath.substring((API_PREFIX + "files/").length()));
                }
                answer = raw == null ? "" : null;
                type = "application/octet-stream";
            } else {
                String path = uriPath.startsWith(API_PREFIX) ? uriPath.substring(API_PREFIX.length()) : uriPath.replaceFirst("^/", "");
                path = path.trim();
                if (!path.endsWith("/")) {
                    path = path + "/";
                }
                Map<String, String> fields = new LinkedHashMap<>();
                if (ex.getRequestURI().getRawQuery() != null) {
                    parseForm(ex.getRequestURI().getRawQuery(), fields);
                }
                byte[] body = ex.getRequestBody().readAllBytes();
                String ctype = ex.getRequestHeaders().getFirst("Content-Type");
                if (ctype != null && ctype.startsWith("multipart/")) {
                    parseMultipart(body, ctype, fields);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), fields);
                }
                answer = gson.toJson(call(path, fields));
            }
        } catch (RuntimeException e) {
            answer = gson.toJson(envelope("failure", "500", "Server error: " + e, null));
        }
        byte[] out = raw != null ? raw : answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(raw == null && answer.isEmpty() ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    /** Text parts become fields; a file part is kept and its field holds the URL it is served at. */
    private void parseMultipart(byte[] body, String ctype, Map<String, String> into) {
        String boundary = "--" + ctype.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                String key;
                synchronized (this) {
                    key = (nextId++) + "-" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                    files.put(key, bytes);
                }
                into.put(name.group(1), baseUrl() + "files/" + key);
            } else {
                into.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    // ---- the store ----

    static Map<String, Object> envelope(String status, String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("status_code", code);
        m.put("message", message);
        m.put("data", data);
        m.put("extra_param", "");
        return m;
    }

    private static Map<String, Object> ok(String message, Object data) {
        return envelope("success", "200", message, data);
    }

    private static Map<String, Object> fail(String message) {
        return envelope("failure", "400", message, null);
    }

    /** Answers one call: the route of the path decides what is done with the posted fields. */
    public synchronized Map<String, Object> call(String path, Map<String, String> posted) {
        Route found = routes.get(path);
        for (Map.Entry<String, String> f : posted.entrySet()) {
            // A line "path?Field=Value" serves the calls of the path that post that value.
            found = routes.getOrDefault(path + "?" + f.getKey() + "=" + f.getValue(), found);
        }
        Route r = found;
        if (r == null) {
            System.err.println("backend stand-in: no route for " + path + " " + posted.keySet());
            return fail("No such path: " + path);
        }
        Map<String, String> fields = r.rules.isEmpty() ? posted : new LinkedHashMap<>(posted);
        for (String name : r.rules) {
            // "!rule": the server's own work on the posted fields before the route's op.
            Rules.get(name).posted(this, fields);
        }
        switch (r.op) {
            case "login":
                return login(fields);
            case "signup":
                return signUp(fields);
            case "verify":
                return verify(fields);
            case "features":
                return features(fields);
            case "otp":
                return account(fields.get("Mobile")) == null ? fail("This mobile number is not registered.")
                        : ok("OTP sent.", Map.of("Mobile", fields.get("Mobile"), "IsRegistered", "1"));
            case "password":
                return changePassword(fields);
            case "like":
                return like(r, fields);
            case "add": {
                Map<String, String> rec = write(r, storeEncodedPictures(fields));
                Object data = lists(r, shape(r, List.of(rec), true), fields, 0);
                for (String name : r.rules) {
                    data = Rules.get(name).answer(this, rec, data, fields);
                }
                return ok(r.message.isEmpty() ? "Saved successfully." : r.message, data);
            }
            case "del": {
                // By the key field; a route without key deletes the records that hold every
                // posted (non-empty) field with the posted value.
                List<Map<String, String>> gone = r.key.equals("-") ? read(r, fields) : new ArrayList<>();
                if (r.key.equals("-")) {
                    gone.removeIf(rec -> !holdsAll(rec, fields, r));
                } else {
                    String id = fields.getOrDefault(r.key, "");
                    String stored = r.match.getOrDefault(r.key, r.key);
                    for (Map<String, String> rec : table(r.table)) {
                        if (!id.isEmpty() && id.equals(rec.get(stored))) {
                            gone.add(rec);
                        }
                    }
                }
                table(r.table).removeIf(rec -> gone.stream().anyMatch(g -> g == rec));
                return gone.isEmpty() ? fail("Nothing to delete.") : ok("Deleted successfully.", new LinkedHashMap<>(fields));
            }
            case "list": {
                Object data = lists(r, shape(r, read(r, fields), false), fields, 0);
                if (data instanceof Map && ((Map<?, ?>) data).containsKey("TotalCount") && fields.containsKey("PageNo")) {
                    // TotalCount tells a paged screen how many there are in all, not on this page.
                    Map<String, String> all = new LinkedHashMap<>(fields);
                    all.remove("PageNo");
                    @SuppressWarnings("unchecked")
                    Map<String, Object> paged = (Map<String, Object>) data;
                    paged.put("TotalCount", String.valueOf(read(r, all).size()));
                }
                if (data instanceof Map && !r.wrapFrom.isEmpty()) {
                    // "^table:Field": the answer object also carries Field from the first record
                    // of that table that agrees with the posted ids (e.g. the trainer's
                    // CanAddClient flag beside the client list).
                    @SuppressWarnings("unchecked")
                    Map<String, Object> m = (Map<String, Object>) data;
                    Map<String, String> ids = new LinkedHashMap<>(fields);
                    ids.remove("PageNo");
                    for (String[] w : r.wrapFrom) {
                        for (Map<String, String> rec : read(new Route(path, "list", w[0], "-", "rec"), ids)) {
                            if (rec.containsKey(w[1])) {
                                m.putIfAbsent(w[1], rec.get(w[1]));
                                break;
                            }
                        }
                    }
                }
                for (String name : r.rules) {
                    data = Rules.get(name).answer(this, null, data, fields);
                }
                return ok("", data);
            }
            default:
                return fail("Route of " + path + " has unknown op " + r.op);
        }
    }

    /**
     * Stores the posted fields (plus the route's copies) as a record: an update when the key
     * field names a stored record, else an insert under a new id.
     */
    /** A new record id, as the store gives them. */
    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    private Map<String, String> write(Route r, Map<String, String> fields) {
        List<Map<String, String>> rows = table(r.table);
        String posted = r.key;
        for (Map.Entry<String, String> m : r.match.entrySet()) {
            if (m.getValue().equals(r.key)) {
                posted = m.getKey();  // "~ItemId=MasterItemId": the id comes posted as ItemId
            }
        }
        String id = fields.getOrDefault(posted, "");
        Map<String, String> rec = null;
        if (!id.isEmpty() && !id.equals("0")) {
            for (Map<String, String> row : rows) {
                if (id.equals(row.get(r.key))) {
                    rec = row;
                }
            }
        }
        if (rec == null) {
            // A key posted with a value that names no record (a table keyed by another table's
            // id, e.g. one form per CustomerUserId) keeps that value; else a new id.
            rec = new LinkedHashMap<>();
            rows.add(rec);
            if (id.isEmpty() || id.equals("0") || r.key.equals("RecordId")) {
                id = String.valueOf(nextId++);
            }
        }
        rec.putAll(fields);
        rec.put(r.key, id);
        rec.put("RecordId", id);
        for (Map.Entry<String, String> j : r.joins.entrySet()) {
            // "@table:Field": the fields of the record of that table with the same Field value,
            // where this record lacks them (e.g. a plan's name on its assignment).
            String field = j.getValue();
            for (Map<String, String> other : table(j.getKey())) {
                if (rec.get(field) != null && rec.get(field).equals(other.get(field))) {
                    for (Map.Entry<String, String> o : other.entrySet()) {
                        rec.putIfAbsent(o.getKey(), o.getValue());
                    }
                }
            }
        }
        for (String name : r.rules) {
            Rules.get(name).written(this, rec, fields);
        }
        for (Map.Entry<String, String> c : r.copies.entrySet()) {
            if (c.getKey().endsWith("?")) {
                rec.putIfAbsent(c.getKey().substring(0, c.getKey().length() - 1), fill(c.getValue(), rec));
            } else {
                rec.put(c.getKey(), fill(c.getValue(), rec));
            }
        }
        return rec;
    }

    /**
     * The lists an answer carries inside it, as the route's extras say: "%Key=Posted:Field" moves
     * the listed records whose Field holds the posted value under Key; "<Key=table:Field" gives
     * each record (or the one record of a rec answer) under Key the records of that table with the
     * same Field value; "+Key=table" (or "table.Field", only that field's values) puts beside the
     * answer the records of that table that agree with the posted ids; "&Key=table:Field:Posted"
     * puts under Key, as one object, the first record of that table whose Field holds the posted
     * value of Posted; "*Key=Name:Field/Name:Field" turns the records listed under Key into one
     * series per named field, {Name, GraphValues: [{MeasurementId, RecordDate, Value}]}, with
     * each record's value of that field as a whole number. Answers are copies.
     */
    @SuppressWarnings("unchecked")
    private Object lists(Route r, Object data, Map<String, String> fields, int depth) {
        if (depth > 7 || r.splits.isEmpty() && r.nested.isEmpty() && r.beside.isEmpty() && r.objects.isEmpty() && r.series.isEmpty()
                && r.groups.isEmpty()) {
            return data;
        }
        if (data instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object rec : (List<Object>) data) {
                out.add(lists(r, rec, fields, depth + 1));
            }
            return out;
        }
        if (!(data instanceof Map)) {
            return data;
        }
        Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) data);
        String listKey = r.shape.startsWith("obj:") && depth == 0 && m.get(r.shape.substring(4)) instanceof List ? r.shape.substring(4) : null;
        if (listKey != null) {
            List<Object> recs = new ArrayList<>((List<Object>) m.get(listKey));
            for (String[] s : r.splits) {
                String v = fields.getOrDefault(s[1], "");
                List<Object> part = new ArrayList<>();
                recs.removeIf(rec -> !v.isEmpty() && v.equals(((Map<String, Object>) rec).get(s[2])) && part.add(rec));
                m.put(s[0], lists(r, part, fields, depth + 1));
            }
            for (String[] g : r.groups) {
                recs = group(recs, g);
            }
            m.put(listKey, lists(r, recs, fields, depth + 1));
        } else {
            for (String[] n : r.nested) {
                if (m.get(n[2]) != null) {
                    Map<String, String> same = new LinkedHashMap<>();
                    same.put(n[2], String.valueOf(m.get(n[2])));
                    List<Map<String, String>> rows = read(new Route(r.path, "list", n[1], "-", "list"), same);
                    rows.removeIf(row -> !same.get(n[2]).equals(row.get(n[2])));
                    m.put(n[0], lists(r, new ArrayList<Object>(rows), fields, depth + 1));
                }
            }
        }
        if (depth == 0) {
            Map<String, String> ids = new LinkedHashMap<>(fields);
            ids.remove("PageNo");
            for (String[] b : r.beside) {
                List<Object> out = new ArrayList<>();
                for (Map<String, String> rec : read(new Route(r.path, "list", b[1], "-", "list"), ids)) {
                    out.add(b[2] == null ? rec : rec.get(b[2]));
                }
                m.put(b[0], out);
            }
            for (String[] g : r.series) {
                List<Object> graphs = new ArrayList<>();
                for (String named : g[1].split("/")) {
                    String name = named.substring(0, named.lastIndexOf(':'));
                    String field = named.substring(named.lastIndexOf(':') + 1);
                    List<Object> points = new ArrayList<>();
                    for (Object o : (List<Object>) m.getOrDefault(g[0], List.of())) {
                        Map<String, Object> rec = (Map<String, Object>) o;
                        String v = String.valueOf(rec.getOrDefault(field, ""));
                        if (v.matches("-?\\d+(\\.\\d+)?")) {
                            points.add(Map.of("MeasurementId", String.valueOf(rec.get("MeasurementId")),
                                    "RecordDate", String.valueOf(rec.getOrDefault("RecordDate", "")),
                                    "Value", String.valueOf(Math.round(Double.parseDouble(v)))));
                        }
                    }
                    if (!points.isEmpty()) {
                        graphs.add(Map.of("Name", name, "GraphValues", points));
                    }
                }
                m.put(g[0], graphs);
            }
            for (String[] o : r.objects) {
                for (Map<String, String> rec : table(o[1])) {
                    if (!fields.getOrDefault(o[3], "").isEmpty() && fields.get(o[3]).equals(rec.get(o[2]))) {
                        m.putIfAbsent(o[0], new LinkedHashMap<>(rec));
                    }
                }
            }
        }
        return m;
    }

    /**
     * ">Key=Field[:Target=Source]": the records grouped by their Field value (in numeric order where
     * the values are numbers), one entry per value with the first record's fields and the group's
     * records under Key; Target, where the first record lacks it, joins the group's distinct
     * Source values with ", " (e.g. a plan day's body parts from its exercises).
     */
    @SuppressWarnings("unchecked")
    private static List<Object> group(List<Object> recs, String[] g) {
        Map<String, Map<String, Object>> byValue = new java.util.TreeMap<>((a, b) -> a.matches("\\d+") && b.matches("\\d+")
                ? Long.compare(Long.parseLong(a), Long.parseLong(b)) : a.compareTo(b));
        for (Object o : recs) {
            Map<String, Object> rec = (Map<String, Object>) o;
            String v = String.valueOf(rec.get(g[1]));
            Map<String, Object> entry = byValue.get(v);
            if (entry == null) {
                entry = new LinkedHashMap<>(rec);
                entry.put(g[0], new ArrayList<>());
                byValue.put(v, entry);
            }
            ((List<Object>) entry.get(g[0])).add(rec);
            String part = g[3] == null ? "" : String.valueOf(rec.getOrDefault(g[3], ""));
            if (g[2] != null && !part.isEmpty() && !rec.containsKey(g[2])) {
                String joined = String.valueOf(entry.getOrDefault(g[2], ""));
                if (!java.util.Arrays.asList(joined.split(", ")).contains(part)) {
                    entry.put(g[2], joined.isEmpty() ? part : joined + ", " + part);
                }
            }
        }
        return new ArrayList<>(byValue.values());
    }

    /**
     * A picture posted as Base64 text (as the app posts photos, with its Extension) is stored as a
     * file; the field then holds the URL it is served at.
     */
    private Map<String, String> storeEncodedPictures(Map<String, String> fields) {
        Map<String, String> out = new LinkedHashMap<>(fields);
        for (Map.Entry<String, String> f : out.entrySet()) {
            String v = f.getValue().replaceAll("\\s", "");
            if (v.length() < 64 || !v.matches("[A-Za-z0-9+/]+=*")) {
                continue;
            }
            byte[] bytes;
            try {
                bytes = java.util.Base64.getDecoder().decode(v);
            } catch (IllegalArgumentException notBase64) {
                continue;
            }
            boolean jpeg = (bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xD8;
            boolean png = (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P';
            if (jpeg || png) {
                String key = (nextId++) + "-" + f.getKey() + (jpeg ? ".jpg" : ".png");
                files.put(key, bytes);
                f.setValue(baseUrl() + "files/" + key);
            }
        }
        return out;
    }

    /** The record holds at least one posted field, each with the posted value. */
    private static boolean holdsAll(Map<String, String> rec, Map<String, String> fields, Route r) {
        int held = 0;
        for (Map.Entry<String, String> f : fields.entrySet()) {
            String name = r.match.getOrDefault(f.getKey(), f.getKey());
            if (f.getValue().isEmpty() || name.equals("-") || !rec.containsKey(name)) {
                continue;
            }
            if (!f.getValue().equals(rec.get(name))) {
                return false;
            }
            held++;
        }
        return held > 0;
    }

    /** "{A} {B}" with the record's values of A and B. */
    private static String fill(String template, Map<String, String> rec) {
        StringBuilder sb = new StringBuilder();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(\\w+)}").matcher(template);
        while (m.find()) {
            m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(rec.getOrDefault(m.group(1), "")));
        }
        m.appendTail(sb);
        return sb.toString().trim();
    }

    /**
     * The records of the route's table that agree with the posted id fields (names ending in "Id"
     * or listed in the route's filter; empty and "0" mean no filter; a record without the field
     * is not filtered on it), paged by PageNo.
     */
    private List<Map<String, String>> read(Route r, Map<String, String> fields) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> rec : table(r.table)) {
            boolean keep = true;
            for (Map.Entry<String, String> f : fields.entrySet()) {
                String name = r.match.getOrDefault(f.getKey(), f.getKey());
                if (name.equals("-")) {
                    continue;
                }
                boolean idField = f.getKey().endsWith("Id") || r.match.containsKey(f.getKey());
                // A value filter of the route (a search or status, not an id) also drops records without the field.
                boolean valueFilter = r.match.containsKey(f.getKey()) && !f.getKey().endsWith("Id");
                String v = f.getValue();
                if (name.endsWith("*")) {
                    // "~Posted=Field*": a search, the record's Field holds the posted text.
                    name = name.substring(0, name.length() - 1);
                    keep &= v.trim().isEmpty() || rec.getOrDefault(name, "").toLowerCase().contains(v.trim().toLowerCase());
                } else if (idField && !v.isEmpty() && !v.equals("0") && (rec.containsKey(name) || valueFilter) && !v.equals(rec.get(name))) {
                    keep = false;
                }
            }
            if (keep) {
                out.add(rec);
            }
        }
        String page = fields.get("PageNo");
        if (page != null && page.matches("\\d+") && Integer.parseInt(page) > 0) {
            int from = (Integer.parseInt(page) - 1) * PAGE_SIZE;
            out = out.subList(Math.min(from, out.size()), Math.min(from + PAGE_SIZE, out.size()));
        }
        return new ArrayList<>(out);
    }

    /**
     * Wraps records in the shape the path's DO expects: "list" a plain list, "obj:Key" an object
     * with the list under Key (and TotalCount), "rec" one record (the written one; for a read the
     * first match, or an empty object).
     */
    private static Object shape(Route r, List<Map<String, String>> recs, boolean written) {
        String s = written && r.shape.startsWith("obj:") ? "rec" : r.shape;
        if (s.equals("list")) {
            return recs;
        }
        if (s.startsWith("obj:")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put(s.substring(4), recs);
            m.put("TotalCount", String.valueOf(recs.size()));
            return m;
        }
        return recs.isEmpty() ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(recs.get(0));
    }

    // ---- accounts ----

    private Map<String, String> account(String mobile) {
        for (Map<String, String> a : table("accounts")) {
            if (mobile != null && !mobile.isEmpty() && mobile.equals(a.get("TrainerMobile"))) {
                return a;
            }
        }
        return null;
    }

    /** What the app is told about an account: the record without its password and code. */
    private static Map<String, String> publicView(Map<String, String> a) {
        Map<String, String> m = new LinkedHashMap<>(a);
        m.remove("TrainerPassword");
        m.remove("VerfiyCode");
        return m;
    }

    /** trainer-login/: TrainerMobile + TrainerPassword against the accounts. */
    private Map<String, Object> login(Map<String, String> f) {
        Map<String, String> a = account(f.get("TrainerMobile"));
        if (a == null || !a.getOrDefault("TrainerPassword", "").equals(f.get("TrainerPassword"))) {
            return fail("Invalid Mobile Number or Password.");
        }
        if ("0".equals(a.get("IsPhoneVerified"))) {
            return fail("Mobile number not verified.");
        }
        return ok("Logged in successfully.", publicView(a));
    }

    /** trainer-signup/: a new, unverified account; the answer carries the code to verify with. */
    private Map<String, Object> signUp(Map<String, String> f) {
        String mobile = f.getOrDefault("Mobile", "");
        Map<String, String> a = account(mobile);
        if (!mobile.matches("\\d+")) {
            return fail("Enter valid Mobile Number");
        }
        if (a != null && !"0".equals(a.get("IsPhoneVerified"))) {
            return fail("This mobile number is already registered.");
        }
        if (!f.getOrDefault("PassWord1", "").equals(f.getOrDefault("PassWord2", "")) || f.getOrDefault("PassWord1", "").length() < 3) {
            return fail("Passwords do not match.");
        }
        if (a == null) {
            a = new LinkedHashMap<>();
            table("accounts").add(a);
        }
        a.put("TrainerMobile", mobile);
        a.put("TrainerPassword", f.get("PassWord1"));
        a.put("TrainerFirstName", f.getOrDefault("FirstName", ""));
        a.put("TrainerLastName", f.getOrDefault("LastName", ""));
        a.put("TrainerEmailId", f.getOrDefault("Email", ""));
        a.put("IsdCode", f.getOrDefault("IsdCode", ""));
        a.put("IsPhoneVerified", "0");
        a.put("VerfiyCode", String.format("%04d", random.nextInt(10000)));
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("VerfiyCode", a.get("VerfiyCode"));
        return ok("Verification code sent.", answer);
    }

    /** verify-trainer-center/: ResendCode "1" sends the sign-up's code again; else the code must match. */
    private Map<String, Object> verify(Map<String, String> f) {
        Map<String, String> a = account(f.get("Mobile"));
        if (a == null) {
            return fail("No sign-up for this mobile number.");
        }
        if ("1".equals(f.get("ResendCode"))) {
            Map<String, String> answer = publicView(a);
            answer.put("ResendCode", "1");
            return ok("Verification code sent again.", answer);
        }
        if (!a.getOrDefault("VerfiyCode", "").equals(f.get("VerifyCode"))) {
            return fail("Invalid OTP.");
        }
        a.put("IsPhoneVerified", "1");
        if (!a.containsKey("TrainerId")) {
            a.put("TrainerId", String.valueOf(nextId++));
            a.put("TrainerUserId", String.valueOf(nextId++));
            a.put("Payload", "");
        }
        Map<String, String> answer = publicView(a);
        answer.put("ResendCode", "0");
        return ok("Mobile number verified.", answer);
    }

    /** change-password/: Mobile, Password, ConfirmPassword. */
    private Map<String, Object> changePassword(Map<String, String> f) {
        Map<String, String> a = account(f.get("Mobile"));
        String pw = f.getOrDefault("Password", "");
        if (a == null) {
            return fail("This mobile number is not registered.");
        }
        if (pw.length() < 3 || !pw.equals(f.get("ConfirmPassword"))) {
            return fail("Passwords do not match.");
        }
        a.put("TrainerPassword", pw);
        return ok("Password changed.", Map.of("is_password_changed", "1"));
    }

    /**
     * post-like/: a user's like of a post, or its removal when that user already likes the post
     * (the app posts the same call for both); the answer says whether the post is now liked and
     * its count, which the post's record keeps.
     */
    private Map<String, Object> like(Route r, Map<String, String> f) {
        String post = f.getOrDefault("PostId", "");
        String user = f.getOrDefault("CustomerUserId", "");
        if (post.isEmpty() || user.isEmpty()) {
            return fail("Post not found.");
        }
        boolean unlike = table(r.table).removeIf(l -> post.equals(l.get("PostId")) && user.equals(l.get("CustomerUserId")));
        if (!unlike) {
            write(r, f);
        }
        String count = String.valueOf(table(r.table).stream().filter(l -> post.equals(l.get("PostId"))).count());
        for (Map<String, String> p : table("posts")) {
            if (post.equals(p.get("PostId"))) {
                int before = p.getOrDefault("LikesCount", "").matches("\\d+") ? Integer.parseInt(p.get("LikesCount")) : 0;
                count = String.valueOf(Math.max(0, before + (unlike ? -1 : 1)));
                p.put("LikesCount", count);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>(f);
        answer.put("is_liked", unlike ? 0 : 1);
        answer.put("LikesCount", count);
        return ok(unlike ? "Post unliked." : "Post liked.", answer);
    }

    /** check-trainer-features/: the "features" record of the TrainerId as the CheckList. */
    private Map<String, Object> features(Map<String, String> f) {
        Map<String, String> flags = new LinkedHashMap<>();
        for (Map<String, String> rec : table("features")) {
            if (rec.getOrDefault("TrainerId", "").equals(f.getOrDefault("TrainerId", "")) || rec.get("TrainerId") == null && flags.isEmpty()) {
                flags = new LinkedHashMap<>(rec);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("CheckList", flags);
        data.put("AppUpdateMsg", "");
        data.put("isCompulsoryUpdate", "0");
        return ok("", data);
    }

    /** One line of Routes.TABLE. */
    static final class Route {
        final String path, op, table, key, shape;
        /** Fields copied at write: target -> "{Source} text {Other}". */
        final Map<String, String> copies = new LinkedHashMap<>();
        /** Joins at write: table -> field both records share. */
        final Map<String, String> joins = new LinkedHashMap<>();
        /** Fields an answer object takes from another table: {table, field}. */
        final List<String[]> wrapFrom = new ArrayList<>();
        /** Lists inside answers (see lists()): {Key, Posted, Field}, {Key, table, Field}, {Key, table, Field or null}. */
        final List<String[]> splits = new ArrayList<>();
        final List<String[]> nested = new ArrayList<>();
        final List<String[]> beside = new ArrayList<>();
        /** {Key, table, Field, Posted} for "&Key=table:Field:Posted". */
        final List<String[]> objects = new ArrayList<>();
        /** {Key, Field, Target or null, Source or null} for ">Key=Field[:Target=Source]". */
        final List<String[]> groups = new ArrayList<>();
        /** {Key, "Name:Field/Name:Field"} for "*Key=Name:Field/...". */
        final List<String[]> series = new ArrayList<>();
        /** Server rules ("!name", see Rules) run on this route's calls, in order. */
        final List<String> rules = new ArrayList<>();
        /** The message of an add's answer ("Message=text"); empty: "Saved successfully.". */
        String message = "";
        /** Extra read filters: posted field -> record field. */
        final Map<String, String> match = new LinkedHashMap<>();

        Route(String path, String op, String table, String key, String shape) {
            this.path = path;
            this.op = op;
            this.table = table;
            this.key = key;
            this.shape = shape;
        }
    }
}
