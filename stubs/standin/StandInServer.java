/*
 * Stand-in for the app's backend and the pay SDK's server, which can't be had here: one small
 * HTTP server on loopback with in-memory state. Every answer is computed from the request.
 * Each part of the app registers its endpoints from its own handler file in this package
 * (StartApi, AccountApi, HomeApi, PayApi, LoanApi, SdkApi, ChatApi); a part's file that is not
 * there yet is skipped.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class StandInServer {

	/** One endpoint: computes the answer body from the call. */
	public interface Route {
		Object handle(Call call) throws Exception;
	}

	/** One request as the routes see it. */
	public static final class Call {
		public final String path;
		public final Map<String, String> params;
		/** Files of a multipart request, by field name. */
		public final Map<String, byte[]> files;
		/** Session of the caller, made on first use and named by the JSESSIONID cookie. */
		public final Map<String, Object> session;
		final String sessionId;
		boolean newSession;

		Call(String path, Map<String, String> params, Map<String, byte[]> files, String sessionId, boolean newSession) {
			this.path = path;
			this.params = params;
			this.files = files;
			this.sessionId = sessionId;
			this.newSession = newSession;
			this.session = SESSIONS.computeIfAbsent(sessionId, k -> new ConcurrentHashMap<>());
		}

		public String param(String name) {
			String v = params.get(name);
			return v == null ? "" : v;
		}

		/** Ends the session: a later call with the same cookie starts from nothing. */
		public void endSession() {
			session.clear();
		}
	}

	static final String[] PARTS = { "standin.StartApi", "standin.AccountApi", "standin.HomeApi", "standin.PayApi",
			"standin.LoanApi", "standin.SdkApi", "standin.ChatApi" };
	static final Map<String, Map<String, Object>> SESSIONS = new ConcurrentHashMap<>();
	static final String DEFAULT_PORT = "18080";

	private static StandInServer running;
	/** Requests being served, and when the last one ended: a test waits for quiet so no answer outlives it. */
	private static final AtomicInteger BUSY = new AtomicInteger();
	private static volatile long lastServed;
	private final Map<String, Route> routes = new ConcurrentHashMap<>();
	private HttpServer http;

	/** Registers a route for a path, as the part's handler files do. */
	public void route(String path, Route route) {
		routes.put(path, route);
	}

	/** Starts the server once on the port of the "standin.port" setting and returns it. */
	public static synchronized StandInServer ensureStarted() throws IOException {
		if (running == null) {
			StandInServer s = new StandInServer();
			for (String part : PARTS) {
				try {
					Class.forName(part).getMethod("register", StandInServer.class).invoke(null, s);
				} catch (ClassNotFoundException absent) {
					// that part has no endpoints yet
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(part, e);
				}
			}
			int port = Integer.parseInt(System.getProperty("standin.port", DEFAULT_PORT));
			s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			s.http.createContext("/", s::serve);
			s.http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "standin");
				t.setDaemon(true);
				return t;
			}));
			s.http.start();
			running = s;
		}
		return running;
	}

	/** No request has been served for the given time. */
	public static boolean quietFor(long ms) {
		return BUSY.get() == 0 && System.currentTimeMillis() - lastServed >= ms;
	}

	private void serve(HttpExchange ex) throws IOException {
		BUSY.incrementAndGet();
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> params = new LinkedHashMap<>();
			Map<String, byte[]> files = new HashMap<>();
			parseQuery(ex.getRequestURI().getRawQuery(), params);
			byte[] body = readAll(ex.getRequestBody());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].trim();
				parseMultipart(body, boundary, params, files);
			} else if (body.length > 0) {
				parseQuery(new String(body, StandardCharsets.UTF_8), params);
			}
			String sid = cookie(ex.getRequestHeaders().getFirst("Cookie"), "JSESSIONID");
			boolean fresh = sid == null || !SESSIONS.containsKey(sid);
			if (sid == null) sid = UUID.randomUUID().toString().replace("-", "");
			Call call = new Call(path, params, files, sid, fresh);
			Route route = routes.get(path);
			Object answer;
			int status = 200;
			if (route == null) {
				status = 404;
				answer = fail("404", "no such endpoint: " + path);
			} else {
				answer = route.handle(call);
			}
			if (call.newSession) ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/");
			String contentType = answer instanceof String && ((String) answer).startsWith("<")
					? "text/html; charset=UTF-8" : "application/json; charset=UTF-8";
			byte[] out = answer instanceof byte[] ? (byte[]) answer : String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().add("Content-Type", answer instanceof byte[] ? "application/octet-stream" : contentType);
			ex.sendResponseHeaders(status, out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		} catch (Exception e) {
			byte[] out = String.valueOf(fail("9999", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(500, out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		} finally {
			ex.close();
			lastServed = System.currentTimeMillis();
			BUSY.decrementAndGet();
		}
	}

	/** The app's answer {retcode, retmsg, data}. */
	public static JSONObject answer(String retcode, String retmsg, Object data) {
		JSONObject o = new JSONObject();
		try {
			o.put("retcode", retcode);
			o.put("retmsg", retmsg);
			if (data != null) o.put("data", data);
		} catch (org.json.JSONException e) {
			throw new IllegalStateException(e);
		}
		return o;
	}

	public static JSONObject ok(Object data) {
		return answer("0000", "success", data);
	}

	public static JSONObject fail(String retcode, String retmsg) {
		return answer(retcode, retmsg, null);
	}

	static String cookie(String header, String name) {
		if (header == null) return null;
		for (String part : header.split(";")) {
			String[] kv = part.trim().split("=", 2);
			if (kv.length == 2 && kv[0].equals(name)) return kv[1];
		}
		return null;
	}

	static void parseQuery(String q, Map<String, String> into) {
		if (q == null || q.isEmpty()) return;
		for (String pair : q.split("&")) {
			String[] kv = pair.split("=", 2);
			into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
	}

	static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + boundary)) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) continue;
			String head = part.substring(0, split);
			String value = part.substring(split + 4);
			if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
			int n = head.indexOf("name=\"");
			if (n < 0) continue;
			String name = head.substring(n + 6, head.indexOf('"', n + 6));
			if (head.contains("filename=\"")) {
				files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
			} else {
				params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}
}
