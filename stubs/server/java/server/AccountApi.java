/* Stand-in for the platform's server: account endpoints (login). See PlatformServer. */
package server;

import com.google.gson.JsonObject;

import server.PlatformServer.Reply;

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
	}
}
