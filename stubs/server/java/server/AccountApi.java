/*
 * Stand-in for the platform's server: account endpoints (login, registration, forgotten password,
 * version check, the account's own purchase requests and supplies). See PlatformServer.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.PlatformServer.Reply;
import server.PlatformServer.Session;

class AccountApi {

	static void register(PlatformServer server) {
		server.route("POST /rest/account/login", r -> {
			JsonObject body = r.json();
			String mobile = body.has("mobile") ? body.get("mobile").getAsString().trim() : "";
			String password = body.has("password") ? body.get("password").getAsString() : "";
			JsonObject account = server.find("accounts", "mobile", mobile);
			if (account == null || !account.has("password")
					|| !account.get("password").getAsString().equals(password)) {
				return Reply.text(401, "用户名或密码不正确");
			}
			r.newSession().account = account;
			JsonObject data = new JsonObject();
			data.addProperty("id", account.get("id").getAsString());
			data.addProperty("mobile", mobile);
			data.addProperty("companyName", account.get("companyName").getAsString());
			JsonObject reply = new JsonObject();
			reply.add("data", data);
			return Reply.json(200, reply);
		});

		// 忘记密码: SMS code to a registered mobile, verify it, set the new password
		server.route("POST /rest/register/smsSetPwd", r -> {
			String mobile = str(r.json(), "mobile");
			if (server.find("accounts", "mobile", mobile) == null) {
				return Reply.text(404, "号码有误或未被注册");
			}
			server.sendSms(r, mobile);
			return Reply.text(200, "短信已发送");
		});
		server.route("POST /rest/register/forgetPwd", r -> verify(r.json(), r.session()));
		server.route("POST /rest/register/forgetPwdNew", r -> {
			JsonObject body = r.json();
			Session session = r.session();
			String mobile = str(body, "mobile");
			if (session == null || session.verifiedMobile == null || !session.verifiedMobile.equals(mobile)) {
				return Reply.text(403, "手机号未验证");
			}
			String password = str(body, "password");
			if (password.isEmpty() || !password.equals(str(body, "querenpassword"))) {
				return Reply.text(400, "密码为空或两次输入不一致");
			}
			server.find("accounts", "mobile", mobile).addProperty("password", password);
			session.verifiedMobile = null;
			return Reply.text(200, "密码已设置");
		});

		// 注册: SMS code to a new mobile; the right code creates the account (its password is set
		// next through forgetPwdNew). A mobile whose registration stopped before the password may
		// start again.
		server.route("POST /rest/register/sms", r -> {
			String mobile = str(r.json(), "mobile");
			JsonObject account = server.find("accounts", "mobile", mobile);
			if (mobile.isEmpty() || account != null && account.has("password")) {
				return Reply.text(409, "号码有误或已被注册");
			}
			server.sendSms(r, mobile);
			return Reply.text(200, "短信已发送");
		});
		server.route("POST /rest/register/requireMobile", r -> {
			JsonObject body = r.json();
			String mobile = str(body, "mobile");
			JsonObject account = server.find("accounts", "mobile", mobile);
			if (account != null && account.has("password")) {
				return Reply.text(409, "号码已被注册");
			}
			Reply reply = verify(body, r.session());
			if (reply.status == 200 && account == null) {
				long id = 0;
				for (JsonObject a : server.list("accounts")) {
					id = Math.max(id, Long.parseLong(a.get("id").getAsString()));
				}
				account = new JsonObject();
				account.addProperty("id", String.valueOf(id + 1));
				account.addProperty("mobile", mobile);
				account.addProperty("companyName", "");
				account.addProperty("name", "");
				account.addProperty("city", "");
				account.addProperty("jcxrm", 0);
				account.addProperty("pgxrm", 0);
				account.addProperty("crm", 0);
				account.addProperty("registerTime", System.currentTimeMillis());
				server.records("accounts").add(account);
			}
			return reply;
		});

		server.route("GET /app/update.json", r -> {
			JsonObject latest = null;
			for (JsonObject v : server.list("version")) {
				if (latest == null || v.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt()) {
					latest = v;
				}
			}
			return Reply.json(200, latest);
		});

		// 我的采购 / 我的供货: the account's own records, newest first
		server.route("GET /rest/admin/purchase/getPurchaseByAccountId", r -> {
			List<JsonObject> items = new ArrayList<JsonObject>();
			for (JsonObject p : own(server, "purchases", r.param("id"))) {
				JsonObject item = p.deepCopy();
				item.addProperty("origin_message", message(p));
				items.add(item);
			}
			return Reply.json(200, PlatformServer.page(items, r.pageNo(), PAGE_SIZE));
		});
		server.route("GET /rest/member/supply/getSupplyByAccountId", r -> {
			List<JsonObject> items = new ArrayList<JsonObject>();
			for (JsonObject s : own(server, "supplies", r.param("id"))) {
				JsonObject item = s.deepCopy();
				JsonObject purchase = server.find("purchases", "id", str(s, "purchaseId"));
				item.addProperty("origin_purchase_message", purchase == null ? "" : message(purchase));
				items.add(item);
			}
			return Reply.json(200, PlatformServer.page(items, r.pageNo(), PAGE_SIZE));
		});
	}

	static final int PAGE_SIZE = 10;

	/** Checks the SMS code sent to the body's mobile in this session; the right one verifies it. */
	static Reply verify(JsonObject body, Session session) {
		String mobile = str(body, "mobile");
		String code = session == null ? null : session.smsCodes.get(mobile);
		if (code == null || !code.equals(str(body, "smsCode"))) {
			return Reply.text(400, "验证码错误");
		}
		session.smsCodes.remove(mobile);
		session.verifiedMobile = mobile;
		return Reply.text(200, "验证成功");
	}

	/** The records under key whose accountId is the given one, newest first. */
	static List<JsonObject> own(PlatformServer server, String key, String accountId) {
		List<JsonObject> items = new ArrayList<JsonObject>();
		for (JsonObject record : server.list(key)) {
			if (str(record, "accountId").equals(accountId)) {
				items.add(record);
			}
		}
		items.sort(Comparator.comparingLong((JsonObject o) -> o.has("create_time") ? o.get("create_time").getAsLong() : 0).reversed());
		return items;
	}

	/** A purchase request's own words: its origin_message when it has one, else its description. */
	static String message(JsonObject purchase) {
		String message = str(purchase, "origin_message");
		return message.isEmpty() ? str(purchase, "description") : message;
	}

	/** A field as a trimmed string, "" when absent or null. */
	static String str(JsonObject object, String key) {
		JsonElement value = object.get(key);
		return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
	}
}
