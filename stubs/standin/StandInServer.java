/*
 * Stand-in for the outside HTTP servers the app talks to (the IPTV panel, the speed-test sites and
 * the external-IP service), on the JDK's com.sun.net.httpserver, serving what the catalogue data
 * file stubs/standin/catalogue.json holds (another file: system property standin.catalogue).
 *
 * API (for tests and the launcher):
 *   String StandInServer.start()  starts it on a free port of 127.0.0.1 (once; later calls reuse
 *                                 it), points the app's settings at it (system properties
 *                                 meltaren.baseUrl, meltaren.ipApiUrl, meltaren.speedtestServersUrl,
 *                                 meltaren.externalIpUrl) and returns the base URL "http://127.0.0.1:PORT/"
 *   void StandInServer.stop()     stops it and clears those properties
 *   USERNAME / PASSWORD           the account: "demo" / "secret"
 *
 * Served:
 *   /player_api.php?username&password[&action=...]  account check (user_info, server_info with
 *       url 127.0.0.1 and this port; wrong credentials give {"user_info":{"auth":0}}), and the
 *       actions get_live_categories, get_vod_categories, get_series_categories, get_live_streams,
 *       get_vod_streams, get_series (each filtered by category_id when given),
 *       get_series_info&series_id=N, get_vod_info&vod_id=N
 *   /xmltv.php?username&password   XMLTV guide: a <channel> per live stream's epg_channel_id and the
 *       catalogue's "epg" programmes, placed relative to the minute the server started
 *       (start_offset_minutes, duration_minutes)
 *   /live|/movie|/series/USER/PASS/ID.EXT   stream file of "stream_bytes" bytes for an id of the
 *       catalogue (401 for wrong user or password, 404 for an unknown id)
 *   /json  location (ip-api style)   /speedtest-servers.php  server list XML (one server on this port)
 *   /speedtest/random4000x4000.jpg  download file   /ip  the external IP as text
 *
 * Catalogue: live categories 11 PPV Events, 12 Sports, 17 News; live streams 101 "News One"
 * (num 1, cat 17, epg news.one), 102 "Sports Arena" (num 2, cat 12, epg sports.arena, tv_archive 1),
 * 103 "Fight Night PPV" (num 3, cat 11, epg ppv.fight); movie categories 21 Action, 22 Comedy;
 * movies 201 "Big Heist" (cat 21, mp4), 202 "Laugh Lines" (cat 22, mkv); series category 31 Drama;
 * series 301 "Harbor Town" (cat 31) with season 1 (episodes 3011, 3012) and season 2 (3021).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final String USERNAME = "demo";
    public static final String PASSWORD = "secret";
    private static final String[] SETTINGS = {"meltaren.baseUrl", "meltaren.ipApiUrl", "meltaren.speedtestServersUrl", "meltaren.externalIpUrl"};

    private static HttpServer server;
    private static java.util.concurrent.ExecutorService threads;
    private static String baseUrl;

    private final JsonObject catalogue;
    private final int port;
    private final long startMinute = System.currentTimeMillis() / 60000L * 60000L;

    private StandInServer(JsonObject catalogue, int port) {
        this.catalogue = catalogue;
        this.port = port;
    }

    public static synchronized String start() throws IOException {
        if (server == null) {
            String file = System.getProperty("standin.catalogue", "stubs/standin/catalogue.json");
            JsonObject catalogue = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), JsonObject.class);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            StandInServer handler = new StandInServer(catalogue, http.getAddress().getPort());
            http.createContext("/", handler::handle);
            threads = Executors.newFixedThreadPool(4, task -> {
                Thread thread = new Thread(task, "stand-in server");
                thread.setDaemon(true);
                return thread;
            });
            http.setExecutor(threads);
            http.start();
            server = http;
            baseUrl = "http://127.0.0.1:" + handler.port + "/";
        }
        String[] urls = {baseUrl, baseUrl + "json", baseUrl + "speedtest-servers.php", baseUrl + "ip"};
        for (int i = 0; i < SETTINGS.length; i++) System.setProperty(SETTINGS[i], urls[i]);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            threads.shutdown();
        }
        server = null;
        for (String setting : SETTINGS) System.clearProperty(setting);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            String[] parts = path.split("/");
            if (path.equals("/player_api.php")) {
                send(exchange, 200, "application/json", playerApi(query).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/xmltv.php")) {
                if (!authorized(query.get("username"), query.get("password"))) send(exchange, 401, "text/plain", new byte[0]);
                else send(exchange, 200, "application/xml", xmltv().getBytes(StandardCharsets.UTF_8));
            } else if (parts.length == 5 && Arrays.asList("live", "movie", "series").contains(parts[1])) {
                stream(exchange, parts[1], parts[2], parts[3], parts[4]);
            } else if (path.equals("/json")) {
                send(exchange, 200, "application/json", catalogue.get("location").toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/speedtest-servers.php")) {
                JsonObject speedtestServer = catalogue.getAsJsonObject("speedtest_server");
                // The list holds a single server with lat and lon fixed at 0 and id 1 on this
                // host, whereas a real speed-test server list offers many servers, each with its
                // own coordinates.
                String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings><servers><server url=\"" + baseUrl + "speedtest/upload.php\" lat=\"0\" lon=\"0\" name=\""
                        + speedtestServer.get("name").getAsString() + "\" country=\"" + speedtestServer.get("country").getAsString() + "\" cc=\"" + speedtestServer.get("cc").getAsString()
                        + "\" sponsor=\"" + speedtestServer.get("sponsor").getAsString() + "\" id=\"1\" host=\"127.0.0.1:" + port + "\"/></servers></settings>";
                send(exchange, 200, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/speedtest/random4000x4000.jpg")) {
                // The download body is only the request path repeated up to download_bytes bytes,
                // not JPEG image data, even though it is sent as image/jpeg like the real
                // speed-test file.
                send(exchange, 200, "image/jpeg", bytes(path, catalogue.get("download_bytes").getAsInt()));
            } else if (path.equals("/ip")) {
                send(exchange, 200, "text/plain", catalogue.get("external_ip").getAsString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return query;
    }

    private static boolean authorized(String user, String password) {
        return USERNAME.equals(user) && PASSWORD.equals(password);
    }

    private JsonElement playerApi(Map<String, String> query) {
        if (!authorized(query.get("username"), query.get("password"))) {
            JsonObject denied = new JsonObject();
            JsonObject user = new JsonObject();
            user.addProperty("auth", 0);
            denied.add("user_info", user);
            return denied;
        }
        String action = query.getOrDefault("action", "");
        switch (action) {
            case "":
                JsonObject account = new JsonObject();
                JsonObject user = catalogue.getAsJsonObject("user_info").deepCopy();
                user.addProperty("username", USERNAME);
                user.addProperty("password", PASSWORD);
                account.add("user_info", user);
                JsonObject serverInfo = new JsonObject();
                serverInfo.addProperty("url", "127.0.0.1");
                serverInfo.addProperty("port", String.valueOf(port));
                serverInfo.addProperty("server_protocol", "http");
                serverInfo.addProperty("timezone", "UTC");
                serverInfo.addProperty("time_now", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                account.add("server_info", serverInfo);
                return account;
            case "get_live_categories":
            case "get_vod_categories":
            case "get_series_categories":
                return catalogue.get(action.substring(4));
            case "get_live_streams":
            case "get_vod_streams":
            case "get_series":
                return filter(catalogue.getAsJsonArray(action.substring(4)), "category_id", query.get("category_id"));
            case "get_series_info":
                return orEmpty(catalogue.getAsJsonObject("series_info").get(query.get("series_id")));
            case "get_vod_info":
                return orEmpty(catalogue.getAsJsonObject("vod_info").get(query.get("vod_id")));
            default:
                return new JsonArray();
        }
    }

    private static JsonElement orEmpty(JsonElement element) {
        return element != null ? element : new JsonArray();
    }

    private static JsonArray filter(JsonArray rows, String key, String value) {
        if (value == null) return rows;
        JsonArray kept = new JsonArray();
        for (JsonElement row : rows) {
            if (value.equals(row.getAsJsonObject().get(key).getAsString())) kept.add(row);
        }
        return kept;
    }

    /** The guide, with the catalogue's programmes placed relative to the minute the server started. */
    private String xmltv() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
        for (JsonElement element : catalogue.getAsJsonArray("live_streams")) {
            JsonObject stream = element.getAsJsonObject();
            xml.append(" <channel id=\"").append(escape(stream.get("epg_channel_id").getAsString())).append("\"><display-name>")
                    .append(escape(stream.get("name").getAsString())).append("</display-name></channel>\n");
        }
        for (JsonElement element : catalogue.getAsJsonArray("epg")) {
            JsonObject programme = element.getAsJsonObject();
            long start = startMinute + programme.get("start_offset_minutes").getAsLong() * 60000L;
            long stop = start + programme.get("duration_minutes").getAsLong() * 60000L;
            xml.append(" <programme start=\"").append(format.format(new Date(start))).append("\" stop=\"").append(format.format(new Date(stop)))
                    .append("\" channel=\"").append(escape(programme.get("channel").getAsString())).append("\"><title>").append(escape(programme.get("title").getAsString()))
                    .append("</title><desc>").append(escape(programme.get("desc").getAsString())).append("</desc></programme>\n");
        }
        return xml.append("</tv>\n").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void stream(HttpExchange exchange, String kind, String user, String password, String file) throws IOException {
        if (!authorized(user, password)) {
            send(exchange, 401, "text/plain", new byte[0]);
            return;
        }
        int dot = file.lastIndexOf('.');
        String id = dot < 0 ? file : file.substring(0, dot);
        boolean known = false;
        if (kind.equals("live")) {
            known = contains(catalogue.getAsJsonArray("live_streams"), "stream_id", id);
        } else if (kind.equals("movie")) {
            known = contains(catalogue.getAsJsonArray("vod_streams"), "stream_id", id);
        } else {
            for (Map.Entry<String, JsonElement> series : catalogue.getAsJsonObject("series_info").entrySet()) {
                for (Map.Entry<String, JsonElement> season : series.getValue().getAsJsonObject().getAsJsonObject("episodes").entrySet()) {
                    known |= contains(season.getValue().getAsJsonArray(), "id", id);
                }
            }
        }
        if (!known) send(exchange, 404, "text/plain", new byte[0]);
        else send(exchange, 200, "video/mp2t", bytes(exchange.getRequestURI().getPath(), catalogue.get("stream_bytes").getAsInt()));
    }

    private static boolean contains(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            if (value.equals(row.getAsJsonObject().get(key).getAsString())) return true;
        }
        return false;
    }

    /** Content of a media file: its path repeated up to the size. */
    private static byte[] bytes(String seed, int size) {
        byte[] pattern = (seed + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] content = new byte[size];
        for (int i = 0; i < size; i++) content[i] = pattern[i % pattern.length];
        return content;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
