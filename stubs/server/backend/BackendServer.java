// Part of the backend stand-in for the app's server: the HTTP server, the wire protocol of net/Api.java, the image host and the operator's methods.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A loopback HTTP server that speaks net/Api.java's protocol. Every call is a GET on "/" of the
 * base URL. res/get_para and res/get_cities come as plain query fields; every other call sends
 * one field rsa_para: ";"-joined Base64 chunks, each RSA/ECB/PKCS1Padding-encrypted with the
 * public key handed out by get_para; the decrypted chunks joined make Base64 text of a JSON object
 * with mod, ctr, session_id and the call's fields. Replies are {code, error_info, msg}.
 * <p>
 * Besides "/", the server hosts the uploaded images under /img/ (PUT with the sign from
 * res/get_cos_sign, GET to read back; a query string is ignored). All data is in memory and is
 * lost on stop.
 */
public final class BackendServer {

    /** An upload sign stays valid for one hour. */
    private static final long SIGN_LIFETIME = 3600;
    private static final int MAX_UPLOAD = 20 * 1024 * 1024;

    private final Store store = new Store();
    private final UserApi userApi = new UserApi(store);
    private final LineApi lineApi = new LineApi(store);
    private final CargoApi cargoApi = new CargoApi(store);
    private final KeyPair keys;
    private final byte[] signSecret;
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(int port) throws IOException {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            keys = gen.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        signSecret = store.token(32).getBytes(StandardCharsets.US_ASCII);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        System.out.println("[backend] stand-in listening on " + s.baseUrl());
        return s;
    }

    /** Runs a server until the process is killed; the port is args[0], default 8399. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8399);
        // The HTTP dispatcher thread is not a daemon, so the process keeps serving.
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The image host handed out as bucket.sunsslimg (no trailing slash). */
    public String imageHost() {
        return "http://127.0.0.1:" + port() + "/img";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- operator methods (tests and the operator call these in-process) ----

    /** The last SMS code sent to that number (also after it was used), or null. */
    public String lastSmsCode(String tel) {
        synchronized (store.lock) {
            return store.lastSms.get(tel);
        }
    }

    /** Passes the company certification that the user with this tel submitted (state "2"). */
    public void passCompany(String tel) {
        synchronized (store.lock) {
            userApi.passCompany(tel);
        }
    }

    /** Rejects that certification (state "3") with the reason the app shows as fail_reason. */
    public void rejectCompany(String tel, String reason) {
        synchronized (store.lock) {
            userApi.rejectCompany(tel, reason);
        }
    }

    /** The company_state of the user with this tel: "" none, "1" reviewing, "2" passed, "3" rejected. */
    public String companyState(String tel) {
        synchronized (store.lock) {
            Store.User u = store.usersByTel.get(tel);
            return u == null || u.company == null ? "" : u.company.state;
        }
    }

    /** Adds a notice to the ticker of sl/get_sl_notice_list (newest first). */
    public void addNotice(String content) {
        synchronized (store.lock) {
            Store.Notice n = new Store.Notice();
            n.id = store.next();
            n.content = content;
            n.time = store.now();
            store.notices.add(n);
        }
    }

    /** Adds a label to the set that sl/get_sl_marks_api offers. */
    public void addMark(String str) {
        synchronized (store.lock) {
            store.addMark(str);
        }
    }

    /** The feedback texts received, oldest first. */
    public List<String> feedbacks() {
        synchronized (store.lock) {
            List<String> out = new ArrayList<>();
            for (Map<String, String> f : store.feedbacks) {
                out.add(f.get("text"));
            }
            return out;
        }
    }

    /** The 省事宝 requests received (fields as sent: company_name, company_city, name_of_sub, ...). */
    public List<Map<String, String>> sunsRequests() {
        synchronized (store.lock) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> r : store.sunsRequests) {
                out.add(new LinkedHashMap<>(r));
            }
            return out;
        }
    }

    /** The bytes uploaded under an image key, or null. */
    public byte[] image(String key) {
        synchronized (store.lock) {
            return store.images.get(key);
        }
    }

    /** Moves the server clock forward, so that times and "N分钟前" texts can be tested. */
    public void advanceClock(long seconds) {
        synchronized (store.lock) {
            store.clockOffset += seconds;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                image(ex, path.substring(5));
            } else if ("/".equals(path)) {
                String body = JSON.toJSONString(api(query(ex.getRequestURI().getRawQuery())), SerializerFeature.DisableCircularReferenceDetect);
                send(ex, 200, "application/json;charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            q.put(k, v);
        }
        return q;
    }

    /** One API call: decode, route by mod/ctr under the store lock, wrap the reply. */
    private Obj api(Map<String, String> query) {
        JSONObject p;
        String rsa = query.get("rsa_para");
        if (rsa != null) {
            try {
                p = decrypt(rsa);
            } catch (Exception e) {
                return reply(null, "参数解密失败");
            }
        } else {
            p = new JSONObject();
            p.putAll(query);
        }
        String mod = p.getString("mod") == null ? "" : p.getString("mod");
        String ctr = p.getString("ctr") == null ? "" : p.getString("ctr");
        Obj out;
        synchronized (store.lock) {
            try {
                if (rsa == null && !("res".equals(mod) && ("get_para".equals(ctr) || "get_cities".equals(ctr)))) {
                    throw new ApiError("参数错误");
                }
                Call c = new Call(store, p, store.session(p.getString("session_id")));
                out = reply(route(mod, ctr, c), null);
            } catch (ApiError e) {
                out = reply(null, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = reply(null, "服务器繁忙，请稍后再试");
            }
        }
        System.out.println("[backend] " + mod + "/" + ctr + " -> " + out.get("code")
                + ("".equals(out.get("error_info")) ? "" : " " + out.get("error_info")));
        return out;
    }

    private static Obj reply(Object msg, String error) {
        return new Obj().with("code", error == null ? 0 : 1).with("error_info", error == null ? "" : error)
                .with("msg", msg == null ? "" : msg);
    }

    private Object route(String mod, String ctr, Call c) {
        switch (mod) {
            case "res":
                return res(ctr, c);
            case "user":
                return userApi.user(ctr, c);
            case "company":
                return userApi.company(ctr, c);
            case "sl":
                return lineApi.sl(ctr, c);
            case "tpon":
                return lineApi.tpon(ctr, c);
            case "cargo":
                return cargoApi.cargo(ctr, c);
            default:
                throw new ApiError("接口不存在");
        }
    }

    /** Reverses Api.rsaMap: split on ";", RSA-decrypt each chunk, join, Base64-decode, parse. */
    private JSONObject decrypt(String rsaPara) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        StringBuilder b64 = new StringBuilder();
        // A "+" sent unescaped arrives as a space after URL decoding; Base64 has no spaces.
        for (String chunk : rsaPara.replace(' ', '+').split(";")) {
            if (chunk.trim().isEmpty()) continue;
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(chunk.trim()));
            b64.append(new String(plain, StandardCharsets.US_ASCII));
        }
        String json = new String(Base64.getMimeDecoder().decode(b64.toString()), StandardCharsets.UTF_8);
        JSONObject p = JSON.parseObject(json);
        if (p == null) throw new GeneralSecurityException("empty payload");
        return p;
    }

    // ---- mod "res" ----

    private Object res(String ctr, Call c) {
        switch (ctr) {
            case "get_para": {
                Store.Session s = store.newSession();
                String base = "http://127.0.0.1:" + port() + "/share/";
                return new Obj().with("session_id", s.id)
                        .with("rsa_pub_key", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()))
                        .with("bucket", new Obj().with("sunsslimg", imageHost()))
                        .with("urls", new Obj().with("sl_share_url", base + "sl")
                                .with("cargo_share_url", base + "cargo").with("invite_share_url", base + "invite")
                                .with("company_share_url", base + "company"));
            }
            case "get_cities": {
                JSONObject msg = store.cities();
                return new Obj().with("max", String.valueOf(msg.getJSONArray("list").size()))
                        .with("list", msg.getJSONArray("list"));
            }
            case "get_cos_sign": {
                c.user();
                String bucket = c.s("bucket").isEmpty() ? "img" : c.s("bucket");
                String day = new SimpleDateFormat("yyyyMMdd").format(new Date(store.now() * 1000L));
                String key = bucket + "/" + day + "/" + store.token(16) + ".jpg";
                long expires = store.now() + SIGN_LIFETIME;
                return new Obj().with("key", key).with("sign", expires + ":" + hmac(key + "\n" + expires))
                        .with("expires", String.valueOf(expires)).with("host", imageHost());
            }
            default:
                throw new ApiError("接口不存在");
        }
    }

    private String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signSecret, "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether sign is what get_cos_sign issued for this key, and has not expired. */
    private boolean signValid(String key, String sign) {
        if (sign == null) return false;
        int colon = sign.indexOf(':');
        if (colon <= 0) return false;
        try {
            long expires = Long.parseLong(sign.substring(0, colon));
            synchronized (store.lock) {
                if (expires < store.now()) return false;
            }
            return hmac(key + "\n" + expires).equals(sign.substring(colon + 1));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- image host ----

    /** PUT (or POST) stores the body under the key when the Authorization header holds its sign. */
    private void image(HttpExchange ex, String key) throws IOException {
        String method = ex.getRequestMethod();
        if ("PUT".equals(method) || "POST".equals(method)) {
            if (!signValid(key, ex.getRequestHeaders().getFirst("Authorization"))) {
                send(ex, 403, "application/json;charset=utf-8",
                        JSON.toJSONString(reply(null, "上传签名无效")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            if (body == null || body.length == 0) {
                send(ex, 400, "application/json;charset=utf-8",
                        JSON.toJSONString(reply(null, "上传内容为空或过大")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (store.lock) {
                store.images.put(key, body);
            }
            System.out.println("[backend] image stored: " + key + " (" + body.length + " bytes)");
            send(ex, 200, "application/json;charset=utf-8",
                    JSON.toJSONString(reply(new Obj().with("key", key), null)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data;
        synchronized (store.lock) {
            data = store.images.get(key);
        }
        if (data == null) {
            send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, imageType(data), "HEAD".equals(method) ? new byte[0] : data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            if (out.size() > MAX_UPLOAD) return null;
        }
        return out.toByteArray();
    }

    private static String imageType(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return "image/jpeg";
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "image/png";
        if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "image/gif";
        if (d.length > 12 && d[0] == 'R' && d[8] == 'W' && d[9] == 'E' && d[10] == 'B') return "image/webp";
        return "application/octet-stream";
    }
}
