/*
 * Stand-in for the cotton-trading platform's server, which cannot be had. A small HTTP server on
 * 127.0.0.1 that loads its records from stubs/server/data.json at start and computes every answer
 * from those records, the request and the session: filtering, paging, passwords, JSESSIONID
 * sessions, stored submissions. It is also the SMS gateway: each SMS request makes a random code,
 * printed as "SMS <mobile> <code>" and readable through smsCode(mobile).
 * Start: see README ("The server stand-in").
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlatformServer {

	/** One handler an endpoint. */
	public interface Handler {
		Reply handle(Request request) throws Exception;
	}

	/** What a client has done in one JSESSIONID session. */
	public static class Session {
		public final String id;
		/** The logged-in account, or null. */
		public JsonObject account;
		/** The mobile whose SMS code this session has verified, or null. */
		public String verifiedMobile;
		/** The last SMS code sent in this session, by mobile. */
		public final Map<String, String> smsCodes = new HashMap<String, String>();

		Session(String id) {
			this.id = id;
		}
	}

	public static class Request {
		public final String method;
		public final String path;
		public final Map<String, String> query = new HashMap<String, String>();
		public final String body;
		final PlatformServer server;
		Session session;
		boolean newSession;

		Request(PlatformServer server, HttpExchange exchange) throws IOException {
			this.server = server;
			method = exchange.getRequestMethod();
			path = exchange.getRequestURI().getPath();
			String raw = exchange.getRequestURI().getRawQuery();
			if (raw != null) {
				for (String pair : raw.split("&")) {
					int eq = pair.indexOf('=');
					String key = eq < 0 ? pair : pair.substring(0, eq);
					String value = eq < 0 ? "" : pair.substring(eq + 1);
					query.put(decode(key), decode(value).trim());
				}
			}
			body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
			String cookies = exchange.getRequestHeaders().getFirst("Cookie");
			if (cookies != null) {
				for (String cookie : cookies.split(";")) {
					String[] kv = cookie.trim().split("=", 2);
					if (kv.length == 2 && kv[0].equals("JSESSIONID") && session == null) {
						session = server.sessions.get(kv[1]);
					}
				}
			}
		}

		/** A query value, "" when absent. */
		public String param(String name) {
			String value = query.get(name);
			return value == null ? "" : value;
		}

		/** The query value as a page number counting from 1 (1 when absent or not a number). */
		public int pageNo() {
			try {
				return Math.max(1, Integer.parseInt(param("pageNo")));
			} catch (NumberFormatException e) {
				return 1;
			}
		}

		/** The body as a JSON object (empty when the body is not one). */
		public JsonObject json() {
			try {
				JsonElement element = JsonParser.parseString(body);
				return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
			} catch (RuntimeException e) {
				return new JsonObject();
			}
		}

		/** The session named by the request's JSESSIONID cookie, or null. */
		public Session session() {
			return session;
		}

		/** The logged-in account of the request's session, or null. */
		public JsonObject account() {
			return session == null ? null : session.account;
		}

		/** Starts a new session; the reply sets its JSESSIONID cookie. */
		public Session newSession() {
			String id = Long.toHexString(server.random.nextLong()) + Long.toHexString(server.random.nextLong());
			session = new Session(id);
			server.sessions.put(id, session);
			newSession = true;
			return session;
		}
	}

	public static class Reply {
		final int status;
		final String contentType;
		final byte[] body;

		public Reply(int status, String contentType, byte[] body) {
			this.status = status;
			this.contentType = contentType;
			this.body = body;
		}

		public static Reply json(int status, JsonElement body) {
			return new Reply(status, "application/json;charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
		}

		public static Reply text(int status, String body) {
			return new Reply(status, "text/plain;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
		}
	}

	/** The provinces of the area popups and their cities. */
	public static final Map<String, List<String>> PROVINCES = new HashMap<String, List<String>>();
	static {
		PROVINCES.put("新疆", Arrays.asList("巴州", "库尔勒", "喀什", "哈密", "阿克苏", "和田", "吐鲁番", "昌吉", "奎屯", "石河子", "博乐", "乌苏"));
		PROVINCES.put("山东", Arrays.asList("菏泽", "东营", "德州", "滨州", "聊城"));
		PROVINCES.put("河北", Arrays.asList("邢台", "邯郸", "衡水", "沧州"));
		PROVINCES.put("河南", Arrays.asList("南阳", "周口", "商丘", "许昌"));
		PROVINCES.put("湖北", Arrays.asList("襄阳", "荆州", "荆门", "随州", "孝感", "天门", "仙桃"));
		PROVINCES.put("湖南", Arrays.asList("常德", "岳阳"));
		PROVINCES.put("江苏", Arrays.asList("徐州", "盐城", "南通"));
		PROVINCES.put("安徽", Arrays.asList("安庆", "铜陵", "芜湖", "蚌埠", "淮北"));
		PROVINCES.put("山西", Arrays.asList("运城"));
		PROVINCES.put("陕西", Arrays.asList("渭南"));
		PROVINCES.put("甘肃", Arrays.asList("瓜州"));
	}
	/** Whether a place is the area, or one of the area's cities when the area is a province. */
	public static boolean inArea(String place, String area) {
		return place.equals(area) || (PROVINCES.containsKey(area) && PROVINCES.get(area).contains(place));
	}

	public static final Gson GSON = new Gson();

	/** The records, loaded from the data file; endpoints that store things add to them. */
	public final JsonObject data;
	final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
	final SecureRandom random = new SecureRandom();
	private final Map<String, Handler> routes = new HashMap<String, Handler>();
	private final Map<String, String> lastSms = new ConcurrentHashMap<String, String>();
	private final HttpServer http;

	public PlatformServer(int port, String dataFile) throws IOException {
		try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(reader).getAsJsonObject();
		}
		AccountApi.register(this);
		BatchApi.register(this);
		PurchaseApi.register(this);
		QuotationApi.register(this);
		HomeApi.register(this);
		LotApi.register(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		http.start();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		String dataFile = args.length > 1 ? args[1] : "stubs/server/data.json";
		PlatformServer server = new PlatformServer(port, dataFile);
		System.out.println("platform server stand-in on 127.0.0.1:" + server.port());
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** Adds an endpoint: "GET /path", or "GET /path/" for every path under it. */
	public void route(String methodAndPath, Handler handler) {
		routes.put(methodAndPath, handler);
	}

	/** The records under one key of the data file. */
	public JsonArray records(String key) {
		return data.getAsJsonArray(key);
	}

	/** The first record under key whose field has the given value, or null. */
	public JsonObject find(String key, String field, String value) {
		for (JsonElement element : records(key)) {
			JsonObject record = element.getAsJsonObject();
			if (record.has(field) && !record.get(field).isJsonNull()
					&& record.get(field).getAsString().equals(value)) {
				return record;
			}
		}
		return null;
	}

	/** The SMS gateway: a new random code for that mobile in the request's session. */
	public String sendSms(Request request, String mobile) {
		Session session = request.session() != null ? request.session() : request.newSession();
		String code = String.format("%06d", random.nextInt(1000000));
		session.smsCodes.put(mobile, code);
		lastSms.put(mobile, code);
		System.out.println("SMS " + mobile + " " + code);
		return code;
	}

	/** The last SMS code sent to a mobile, or null. */
	public String smsCode(String mobile) {
		return lastSms.get(mobile);
	}

	/**
	 * One page of items (pageNo from 1): first, limit, offset, pageNo, pageSize, totalCount,
	 * totalPages and result; a page past the end has an empty result.
	 */
	public static JsonObject page(List<JsonObject> items, int pageNo, int pageSize) {
		int total = items.size();
		int offset = (pageNo - 1) * pageSize;
		JsonArray result = new JsonArray();
		for (int i = offset; i < Math.min(total, offset + pageSize); i++) {
			result.add(items.get(i));
		}
		JsonObject page = new JsonObject();
		page.addProperty("first", offset + 1);
		page.addProperty("limit", pageSize);
		page.addProperty("offset", offset);
		page.addProperty("pageNo", pageNo);
		page.addProperty("pageSize", pageSize);
		page.addProperty("totalCount", total);
		page.addProperty("totalPages", (total + pageSize - 1) / pageSize);
		page.add("result", result);
		return page;
	}

	/** The records under key as a list, for filtering. */
	public List<JsonObject> list(String key) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement element : records(key)) {
			list.add(element.getAsJsonObject());
		}
		return list;
	}

	private void serve(HttpExchange exchange) throws IOException {
		Reply reply;
		Request request = null;
		try {
			request = new Request(this, exchange);
			Handler handler = routes.get(request.method + " " + request.path);
			if (handler == null) {
				String prefix = request.path.substring(0, request.path.lastIndexOf('/') + 1);
				handler = routes.get(request.method + " " + prefix);
			}
			reply = handler == null ? Reply.text(404, "no such endpoint: " + request.path) : handler.handle(request);
		} catch (Exception e) {
			e.printStackTrace();
			reply = Reply.text(500, e.toString());
		}
		if (request != null && request.newSession) {
			exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + request.session.id + "; Path=/");
		}
		exchange.getResponseHeaders().add("Content-Type", reply.contentType);
		exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply.body);
		}
	}

	static String decode(String value) {
		try {
			return URLDecoder.decode(value, "UTF-8");
		} catch (Exception e) {
			return value;
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
