/*
 * Stand-in for the app's chat server, written only from the app's own calls (data/api/*,
 * data/entity/*, data/api/response/*; the contract is described in the notes' api.md). It keeps
 * everything in memory while it runs: users, tokens, friendships, messages, uploaded images and
 * reports. HTTPS on port 443 answers the API for {region}.messenger.example (friends, messages,
 * app/version) and {region}.chatservice.example (users/*); plain HTTP on port 80 serves only the
 * images of {region}.imagehost.example. The Host header and the region are ignored.
 */
package chatserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ChatServer {

    /**
     * Key and certificate for *.chatservice.example and *.messenger.example; the same file is the
     * clients' trust store.
     */
    private static final String KEYSTORE = "stubs/server/chatservice.p12";
    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();
    private static final List<String> TEAMS = Arrays.asList("red", "yellow", "blue");
    /** The app's CountryRegion names. */
    private static final List<String> REGIONS = Arrays.asList(("ar au at be br ca cn cz dk fi fr de hu in id ie"
            + " il it jp my nl nz no ph pl ru sg sk kr es se ch th gb us").split(" "));
    private static final int MAX_PAGE = 100;
    private static final int RECENT_USERS = 50;

    private static ChatServer running;

    private final SecureRandom random = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Friendship> friendships = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    /** Images served on the image host, by path. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** Pairs of reporter id and reported user id. */
    private final List<int[]> reports = new ArrayList<>();
    private volatile int minimalVersion = 9;
    /** Users whose last call is older than this are no longer recent (the nearby trainers list). */
    private volatile long recentMillis = 60 * 60 * 1000;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Chat server stand-in: http on port 80, https on port 443");
    }

    /** Starts the server once per JVM (per class loader) and returns the running instance. */
    public static synchronized ChatServer start() throws Exception {
        if (running == null) {
            ChatServer server = new ChatServer();
            HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            for (HttpServer each : new HttpServer[]{http, https}) {
                each.createContext("/", server::handle);
                each.setExecutor(Executors.newCachedThreadPool());
                each.start();
            }
            running = server;
        }
        return running;
    }

    /** Requests whose App-Version number is below this get 406; /app/version answers it. */
    public void setMinimalVersion(int version) {
        minimalVersion = version;
    }

    /** How long after their last call users stay in the nearby trainers list; an hour unless set. */
    public void setRecentMillis(long millis) {
        recentMillis = millis;
    }

    /** Whether the first user has reported the second. */
    public synchronized boolean reported(int reporterId, int reportedId) {
        for (int[] report : reports) {
            if (report[0] == reporterId && report[1] == reportedId) {
                return true;
            }
        }
        return false;
    }

    /** The e-mail and password the server keeps for the user. */
    public synchronized String[] credentials(int userId) {
        User user = user(String.valueOf(userId));
        return new String[]{user.email, user.password};
    }

    /** What the server keeps of the user's device: the token and the position it last sent. */
    public synchronized Object[] device(int userId) {
        User user = user(String.valueOf(userId));
        return new Object[]{user.deviceToken, user.lat, user.lng};
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEYSTORE_PASSWORD);
        // the first provider's TLS: under Robolectric that is Conscrypt, with which the JDK's own
        // TLS fails (it looks up its EC parameters in the first provider)
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            synchronized (this) {
                reply = exchange instanceof HttpsExchange || !request.path.startsWith("/api/v1/")
                        ? route(request) : error(403, "The API answers on https only");
            }
        } catch (NumberFormatException e) {
            reply = error(400, "Not a number: " + e.getMessage());
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            exchange.getResponseBody().write(reply.body);
        }
        exchange.close();
    }

    private Reply route(Request r) throws IOException {
        if (!r.path.startsWith("/api/v1/")) {
            byte[] file = files.get(r.path);
            if (file == null) {
                return error(404, "No such file");
            }
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
            return new Reply(200, type != null ? type : "application/octet-stream", file);
        }
        // "POST friends/7/invite" becomes the route "POST friends/*/invite" with the parameter "7"
        String[] segments = r.path.substring("/api/v1/".length()).split("/");
        String parameter = segments.length == 3 ? segments[1] : null;
        if (parameter != null) {
            segments[1] = "*";
        }
        String route = r.method + " " + String.join("/", segments);

        String appVersion = r.header("App-Version");
        String versionNumber = appVersion == null ? "" : appVersion.replaceAll("\\D+", "");
        // the version question itself is answered, so that the app can tell it is outdated
        if (!route.equals("GET app/version") && !versionNumber.isEmpty()
                && Integer.parseInt(versionNumber) < minimalVersion) {
            return new Reply(406, null, null);
        }
        switch (route) {
            case "GET app/version":
                return ok(new JsonPrimitive(minimalVersion));
            case "POST users/sign-up":
                return signUp(r);
            case "POST users/sign-in":
                return signIn(r);
            case "POST users/google":
                return socialSignIn(r, "google_id");
            case "POST users/facebook":
                return socialSignIn(r, "facebook_id");
        }

        String authorization = r.header("Authorization");
        User me = authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (me == null) {
            return new Reply(401, null, null);
        }
        me.lastSeen = System.currentTimeMillis();
        switch (route) {
            case "POST users/edit":
                return edit(me, r);
            case "POST users/token":
            case "POST users/token2":
                signedIn(me, r);
                return ok(json(me, true));
            case "POST users/sign-out":
                tokens.remove(me.token);
                me.token = null;
                me.deviceToken = null;
                me.deviceType = null;
                return ok(new JsonPrimitive(true));
            case "POST users/ping":
                signedIn(me, r);
                return ok(null);
            case "POST users/*/report":
                if (user(parameter) == null) {
                    return error(400, "No such user");
                }
                reports.add(new int[]{me.id, Integer.parseInt(parameter)});
                return ok(null);
            case "GET friends":
                return ok(friendsData(me));
            case "POST friends/*/invite":
            case "POST friends/*/accept":
            case "POST friends/*/reject":
            case "POST friends/*/remove":
                return friendAction(me, user(parameter), segments[2]);
            case "POST friends/search":
                return search(me, r.fields.get("username"));
            case "POST friends/recent":
                return recent(me);
            case "POST global-messages/send":
            case "POST global-messages/send-pokemon":
                return send(me, r, "global", null, null, segments[1].equals("send-pokemon"));
            case "GET global-messages/fetch":
                return fetch(me, r, "global", null, null);
            case "POST team-messages/*/send":
            case "POST team-messages/*/send-pokemon":
            case "GET team-messages/*/fetch":
                if (!parameter.equals(me.team)) {
                    return error(403, "This is not your team's channel");
                }
                return segments[2].equals("fetch") ? fetch(me, r, "team", parameter, null)
                        : send(me, r, "team", parameter, null, segments[2].equals("send-pokemon"));
            case "POST private-messages/*/send":
            case "POST private-messages/*/send-pokemon":
            case "GET private-messages/*/fetch":
                User friend = user(parameter);
                if (friend == null || friend == me) {
                    return error(400, "No such user");
                }
                return segments[2].equals("fetch") ? fetch(me, r, "private", null, friend)
                        : send(me, r, "private", null, friend, segments[2].equals("send-pokemon"));
            default:
                return error(404, "No such call: " + route);
        }
    }

    // ---- users

    private Reply signUp(Request r) {
        if (blank(r.fields.get("username")) || blank(r.fields.get("passwd"))) {
            return error(400, "A username and a password are needed");
        }
        User user = new User();
        String problem = setProfile(user, r.fields);
        if (problem != null) {
            return error(400, problem);
        }
        user.id = users.size() + 1;
        user.password = r.fields.get("passwd");
        users.add(user);
        signedIn(user, r);
        return ok(json(user, true));
    }

    private Reply signIn(Request r) {
        String login = r.fields.get("username");
        for (User user : users) {
            if (login != null && (login.equals(user.username) || login.equalsIgnoreCase(user.email))
                    && user.password != null && user.password.equals(r.fields.get("passwd"))) {
                signedIn(user, r);
                return ok(json(user, true));
            }
        }
        return error(400, "Wrong username or password");
    }

    /** Google and Facebook ids can't be checked here: the user with that id is found or made. */
    private Reply socialSignIn(Request r, String idField) {
        String id = r.fields.get(idField);
        if (blank(id)) {
            return error(400, "The " + idField + " is missing");
        }
        for (User user : users) {
            if (id.equals(idField.equals("google_id") ? user.googleId : user.facebookId)) {
                signedIn(user, r);
                return ok(json(user, true));
            }
        }
        // a new user has no e-mail and no region yet, so the app asks for the profile
        User user = new User();
        user.id = users.size() + 1;
        if (idField.equals("google_id")) {
            user.googleId = id;
        } else {
            user.facebookId = id;
        }
        users.add(user);
        signedIn(user, r);
        return ok(json(user, true));
    }

    private Reply edit(User me, Request r) {
        String problem = setProfile(me, r.fields);
        if (problem != null) {
            return error(400, problem);
        }
        signedIn(me, r);
        return ok(json(me, true));
    }

    /** Checks the profile fields that were sent, then sets them; returns the problem, if any. */
    private String setProfile(User user, Map<String, String> fields) {
        String username = fields.get("username");
        String email = fields.get("email");
        String team = fields.get("pkmn_team");
        String region = fields.get("region");
        if (username != null && blank(username)) {
            return "The username can't be empty";
        }
        for (User other : users) {
            if (other != user && username != null && username.equalsIgnoreCase(other.username)) {
                return "This username is taken";
            }
            if (other != user && !blank(email) && email.equalsIgnoreCase(other.email)) {
                return "This e-mail is taken";
            }
        }
        if (team != null && !TEAMS.contains(team)) {
            return "Unknown team: " + team;
        }
        if (region != null && !REGIONS.contains(region)) {
            return "Unknown region: " + region;
        }
        user.username = username != null ? username : user.username;
        user.email = email != null ? email : user.email;
        user.pokemonUsername = fields.containsKey("pkmn_username") ? fields.get("pkmn_username") : user.pokemonUsername;
        user.team = team != null ? team : user.team;
        user.region = region != null ? region : user.region;
        return null;
    }

    /** Gives the user a token if it has none and keeps the device token and position sent. */
    private void signedIn(User user, Request r) {
        if (user.token == null) {
            byte[] token = new byte[16];
            random.nextBytes(token);
            user.token = String.format("%032x", new BigInteger(1, token));
            tokens.put(user.token, user);
        }
        if (r.fields.containsKey("device_token")) {
            user.deviceToken = r.fields.get("device_token");
            user.deviceType = r.fields.get("device_type");
        }
        if (r.fields.containsKey("lat") && r.fields.containsKey("lng")) {
            user.lat = Double.parseDouble(r.fields.get("lat"));
            user.lng = Double.parseDouble(r.fields.get("lng"));
        }
        user.lastSeen = System.currentTimeMillis();
    }

    private User user(String id) {
        for (User user : users) {
            if (String.valueOf(user.id).equals(id)) {
                return user;
            }
        }
        return null;
    }

    // ---- friends

    private Reply friendAction(User me, User other, String action) {
        if (other == null || other == me) {
            return error(400, "No such user");
        }
        Friendship record = null;
        for (Friendship each : friendships) {
            if ((each.requester == me && each.receiver == other) || (each.requester == other && each.receiver == me)) {
                record = each;
            }
        }
        boolean invitedByOther = record != null && !record.accepted && record.requester == other;
        switch (action) {
            case "invite":
                if (record == null) {
                    record = new Friendship();
                    record.requester = me;
                    record.receiver = other;
                    friendships.add(record);
                } else if (invitedByOther) {
                    record.accepted = true;
                }
                break;
            case "accept":
            case "reject":
                if (!invitedByOther) {
                    return error(400, "There is no invitation from this user");
                }
                if (action.equals("accept")) {
                    record.accepted = true;
                } else {
                    friendships.remove(record);
                }
                break;
            default:
                friendships.remove(record);
        }
        return ok(friendsData(me));
    }

    private JsonObject friendsData(User me) {
        JsonArray friends = new JsonArray();
        JsonArray requests = new JsonArray();
        JsonArray receivedRequests = new JsonArray();
        for (Friendship each : friendships) {
            if (each.requester != me && each.receiver != me) {
                continue;
            }
            JsonObject record = new JsonObject();
            record.add("requester", json(each.requester, false));
            record.add("receiver", json(each.receiver, false));
            (each.accepted ? friends : each.requester == me ? requests : receivedRequests).add(record);
        }
        JsonObject data = new JsonObject();
        data.add("friends", friends);
        data.add("requests", requests);
        data.add("received_requests", receivedRequests);
        return data;
    }

    private Reply search(User me, String name) {
        if (blank(name)) {
            return error(400, "A username to search for is needed");
        }
        JsonArray found = new JsonArray();
        for (User user : users) {
            if (user != me && user.username != null
                    && user.username.toLowerCase().contains(name.toLowerCase())) {
                found.add(json(user, false));
            }
        }
        return ok(found);
    }

    private Reply recent(User me) {
        List<User> others = new ArrayList<>();
        for (User user : users) {
            if (user != me && System.currentTimeMillis() - user.lastSeen < recentMillis) {
                others.add(user);
            }
        }
        others.sort(Comparator.comparingLong((User user) -> user.lastSeen).reversed());
        JsonArray recent = new JsonArray();
        for (User user : others.subList(0, Math.min(RECENT_USERS, others.size()))) {
            recent.add(json(user, false));
        }
        return ok(recent);
    }

    // ---- messages

    private Reply send(User me, Request r, String kind, String team, User receiver, boolean withPokemon)
            throws IOException {
        String text = r.fields.get("message");
        String hash = r.fields.get("hash");
        if (text == null || blank(hash)) {
            return error(400, "A message and its hash are needed");
        }
        // a resent message keeps its hash, and is stored once on its channel
        for (Message each : messages) {
            if (each.sender == me && each.hash.equals(hash) && each.kind.equals(kind) && each.receiver == receiver) {
                return ok(list(json(each)));
            }
        }
        Message message = new Message();
        message.id = messages.size() + 1;
        message.kind = kind;
        message.team = team;
        message.sender = me;
        message.receiver = receiver;
        message.text = text;
        message.hash = hash;
        message.lat = r.fields.containsKey("lat") ? Double.parseDouble(r.fields.get("lat")) : 0;
        message.lng = r.fields.containsKey("lng") ? Double.parseDouble(r.fields.get("lng")) : 0;
        message.createTime = (int) (System.currentTimeMillis() / 1000);
        if (withPokemon) {
            byte[] image = r.files.get("pokemon_file");
            if (image == null) {
                return error(400, "The pokemon image is missing");
            }
            double lat = Double.parseDouble(r.fields.get("pokemon_lat"));
            double lng = Double.parseDouble(r.fields.get("pokemon_lng"));
            String imagePath = "/images/" + message.id;
            String mapPath = "/maps/" + message.id + ".png";
            files.put(imagePath, image);
            files.put(mapPath, mapImage(lat, lng));
            message.pokemon = new JsonObject();
            message.pokemon.addProperty("lat", lat);
            message.pokemon.addProperty("lng", lng);
            message.pokemon.addProperty("image_full", imagePath);
            message.pokemon.addProperty("image_thumb", imagePath);
            message.pokemon.addProperty("map", mapPath);
        }
        messages.add(message);
        return ok(list(json(message)));
    }

    /**
     * One page, newest first. Global and team pages hold messages up to and including the
     * timestamp (the newest one shown); private pages only older ones (the oldest one shown).
     */
    private Reply fetch(User me, Request r, String kind, String team, User friend) {
        int offset = Integer.parseInt(r.fields.getOrDefault("offset", "0"));
        int limit = Math.min(MAX_PAGE, Integer.parseInt(r.fields.getOrDefault("limit", "20")));
        int timestamp = Integer.parseInt(r.fields.get("timestamp"));
        List<Message> found = new ArrayList<>();
        for (Message each : messages) {
            boolean inChannel = each.kind.equals(kind) && (team == null || team.equals(each.team))
                    && (friend == null || (each.sender == me && each.receiver == friend)
                    || (each.sender == friend && each.receiver == me));
            boolean inTime = friend == null ? each.createTime <= timestamp : each.createTime < timestamp;
            if (inChannel && inTime) {
                found.add(each);
            }
        }
        found.sort(Comparator.comparingInt((Message each) -> each.createTime).thenComparingInt(each -> each.id).reversed());
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
            page.add(json(found.get(i)));
        }
        return ok(page);
    }

    /** A small map of the spot: a plain square with a marker placed by the spot's minutes. */
    private static byte[] mapImage(double lat, double lng) throws IOException {
        int size = 64;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int markerX = (int) ((lng - Math.floor(lng)) * (size - 8)) + 4;
        int markerY = (int) ((Math.ceil(lat) - lat) * (size - 8)) + 4;
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                boolean marker = Math.abs(x - markerX) <= 3 && Math.abs(y - markerY) <= 3;
                image.setRGB(x, y, marker ? 0xD32F2F : 0xC8E6C9);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // ---- JSON

    private static JsonObject json(User user, boolean withToken) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        if (withToken) {
            json.addProperty("access_token", user.token);
        }
        json.addProperty("username", user.username);
        json.addProperty("facebook_id", user.facebookId);
        json.addProperty("google_id", user.googleId);
        json.addProperty("email", user.email);
        json.addProperty("pkmn_username", user.pokemonUsername);
        json.addProperty("pkmn_team", user.team);
        json.addProperty("region", user.region);
        return json;
    }

    private static JsonObject json(Message message) {
        JsonObject json = new JsonObject();
        json.addProperty("id", message.id);
        if (message.team != null) {
            json.addProperty("pkmn_team", message.team);
        }
        json.addProperty("username", message.sender.username);
        json.addProperty("message", message.text);
        json.addProperty("hash", message.hash);
        if (message.receiver == null) {
            json.addProperty("lat", message.lat);
            json.addProperty("lng", message.lng);
        }
        json.addProperty("create_time", message.createTime);
        json.add("user", json(message.sender, false));
        json.addProperty("type", message.pokemon == null ? "text" : "text_pokemon");
        json.add("pokemon", message.pokemon);
        return json;
    }

    private static JsonArray list(JsonElement item) {
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }

    private static Reply ok(JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.add("data", data);
        return new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** An ErrorResponse: the app shows the messages joined by new lines. */
    private static Reply error(int status, String message) {
        JsonObject item = new JsonObject();
        item.addProperty("message", message);
        JsonObject json = new JsonObject();
        json.addProperty("success", false);
        json.add("data", list(item));
        return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    // ---- HTTP

    /** One request: the query of a GET, or the form or multipart body of a POST, as fields. */
    private static class Request {
        final String method;
        final String path;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String contentType = header("Content-Type");
            if (method.equals("GET")) {
                // GETs carry a multipart content type but no body
                parseForm(exchange.getRequestURI().getRawQuery());
            } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
                Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
                if (boundary.find()) {
                    parseMultipart(body, boundary.group(1));
                }
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        private void parseForm(String form) {
            if (form == null) {
                return;
            }
            for (String pair : form.split("&")) {
                if (!pair.isEmpty()) {
                    int equals = pair.indexOf('=');
                    fields.put(decode(equals < 0 ? pair : pair.substring(0, equals)),
                            equals < 0 ? "" : decode(pair.substring(equals + 1)));
                }
            }
        }

        /**
         * Form decoding: '+' is a space and %XX a byte. The app sends most fields as they are
         * (addEncoded), so a '%' that starts no %XX is kept as it is.
         */
        private static String decode(String text) {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < bytes.length; i++) {
                if (bytes[i] == '+') {
                    out.write(' ');
                } else if (bytes[i] == '%' && i + 2 < bytes.length
                        && Character.digit(bytes[i + 1], 16) >= 0 && Character.digit(bytes[i + 2], 16) >= 0) {
                    out.write(Character.digit(bytes[i + 1], 16) * 16 + Character.digit(bytes[i + 2], 16));
                    i += 2;
                } else {
                    out.write(bytes[i]);
                }
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }

        /** Parts are text fields, or files when their Content-Disposition has a filename. */
        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] data = new byte[body.length + 2];
            data[0] = '\r';
            data[1] = '\n';
            System.arraycopy(body, 0, data, 2, body.length);
            int at = indexOf(data, delimiter, 0);
            while (at >= 0 && at + delimiter.length + 2 <= data.length && data[at + delimiter.length] != '-') {
                int headersStart = at + delimiter.length + 2;
                int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + 4);
                if (next < 0) {
                    return;
                }
                String headers = new String(data, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(headers);
                byte[] content = Arrays.copyOfRange(data, headersEnd + 4, next);
                if (name.find()) {
                    if (Pattern.compile(";\\s*filename=\"").matcher(headers).find()) {
                        files.put(name.group(1), content);
                    } else {
                        fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                at = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            for (int i = from; i + pattern.length <= data.length; i++) {
                int j = 0;
                while (j < pattern.length && data[i + j] == pattern[j]) {
                    j++;
                }
                if (j == pattern.length) {
                    return i;
                }
            }
            return -1;
        }
    }

    private static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    // ---- state

    private static class User {
        int id;
        String token;
        String username;
        String password;
        String email;
        String pokemonUsername;
        String team;
        String region;
        String googleId;
        String facebookId;
        String deviceToken;
        String deviceType;
        double lat;
        double lng;
        long lastSeen;
    }

    private static class Friendship {
        User requester;
        User receiver;
        boolean accepted;
    }

    private static class Message {
        int id;
        String kind;
        String team;
        User sender;
        User receiver;
        String text;
        String hash;
        double lat;
        double lng;
        int createTime;
        JsonObject pokemon;
    }
}
