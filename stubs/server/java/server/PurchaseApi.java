/*
 * Stand-in for the platform's server: purchase requests, supply offers and entrusted selling
 * (batch check, batch registration, a lot put on sale). See PlatformServer.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import server.PlatformServer.Reply;

class PurchaseApi {

	/** Purchase requests a page: the data file's fourteen make two pages. */
	static final int PAGE_SIZE = 10;

	static void register(PlatformServer server) {
		// the public purchase requests, newest first
		server.route("GET /rest/purchase/search", r -> {
			List<JsonObject> purchases = server.list("purchases");
			purchases.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
			return Reply.json(200, PlatformServer.page(purchases, r.pageNo(), PAGE_SIZE));
		});

		// 委托采购: batchNo, description, price, weight as the form shows them ("批号:…", "…元/吨", "…吨")
		server.route("POST /rest/member/purchase/save", r -> {
			JsonObject account = r.account();
			if (account == null) {
				return Reply.text(401, "未登录");
			}
			JsonObject body = r.json();
			String batchNo = strip(string(body, "batchNo"), "批号", "");
			String description = string(body, "description");
			String price = strip(string(body, "price"), "", "元/吨");
			String weight = strip(string(body, "weight"), "", "吨");
			if (batchNo.isEmpty() && description.isEmpty() || weight.isEmpty()) {
				return Reply.text(400, "请填写质量要求和吨数");
			}
			if (price.isEmpty()) {
				price = "电议";
			}
			JsonObject batch = server.find("batches", "batchNo", batchNo);
			JsonObject purchase = new JsonObject();
			purchase.addProperty("id", nextId(server, "purchases"));
			purchase.addProperty("accountId", account.get("id").getAsString());
			purchase.addProperty("description", description.isEmpty() && batch != null ? batch.get("description").getAsString() : description);
			purchase.addProperty("purchase_area", string(account, "city"));
			purchase.addProperty("producting_area", batch == null ? "" : batch.get("productingArea").getAsString());
			purchase.addProperty("color_level", batch == null ? "" : batch.get("mainColorLevelZh").getAsString());
			purchase.addProperty("avg_length", batch == null ? "" : batch.get("mainLengthLevel").getAsString());
			purchase.addProperty("avg_micronaire", batch == null ? "" : batch.get("mainMicronaireLevel").getAsString());
			purchase.addProperty("avg_pct_strength", batch == null ? "" : batch.get("pctAvgStrength").getAsString());
			purchase.addProperty("weight", weight);
			purchase.addProperty("price", price);
			purchase.addProperty("create_time", System.currentTimeMillis());
			purchase.addProperty("status", 1);
			purchase.addProperty("agent_name", "");
			purchase.addProperty("agent_fixed", "");
			purchase.addProperty("origin_message", (batchNo.isEmpty() ? "" : "批号:" + batchNo + " ") + description
					+ " " + (price.equals("电议") ? price : price + "元/吨") + " " + weight + "吨");
			server.records("purchases").add(purchase);
			return Reply.json(200, purchase);
		});

		// 我要供货: purchaseId and the user's message
		server.route("POST /rest/member/supply/save", r -> {
			JsonObject account = r.account();
			if (account == null) {
				return Reply.text(401, "未登录");
			}
			JsonObject body = r.json();
			JsonObject purchase = server.find("purchases", "id", string(body, "purchaseId"));
			String message = string(body, "message");
			if (purchase == null || message.isEmpty()) {
				return Reply.text(400, "请填写供货说明");
			}
			JsonObject supply = new JsonObject();
			supply.addProperty("id", nextId(server, "supplies"));
			supply.addProperty("accountId", account.get("id").getAsString());
			supply.addProperty("purchaseId", purchase.get("id").getAsString());
			supply.addProperty("message", message);
			supply.addProperty("create_time", System.currentTimeMillis());
			supply.addProperty("status", 1);
			supply.addProperty("agent_name", "");
			supply.addProperty("agent_fixed", "");
			server.records("supplies").add(supply);
			return Reply.json(200, supply);
		});

		// 委托卖货 batch check: a registered batch with its inspection data, else 404
		server.route("GET /rest/quotation/batch/", r -> {
			String batchNo = r.path.substring("/rest/quotation/batch/".length()).trim();
			JsonObject batch = server.find("batches", "batchNo", batchNo);
			return batch == null ? Reply.text(404, "该批号没有被注册") : Reply.json(200, batch);
		});

		// registers a batch: the app's snake_case fields become the batch record's camelCase ones
		server.route("POST /rest/member/product/addBatch", r -> {
			JsonObject account = r.account();
			if (account == null) {
				return Reply.text(401, "未登录");
			}
			JsonObject batch = new JsonObject();
			batch.addProperty("id", nextId(server, "batches"));
			for (Map.Entry<String, JsonElement> field : r.json().entrySet()) {
				batch.addProperty(camelCase(field.getKey()), field.getValue().isJsonNull() ? "" : field.getValue().getAsString().trim());
			}
			String batchNo = string(batch, "batchNo");
			if (batchNo.isEmpty() || batchNo.contains("/") || server.find("batches", "batchNo", batchNo) != null) {
				return Reply.text(400, "批号为空或已注册");
			}
			batch.addProperty("ownerId", account.get("id").getAsString());
			batch.addProperty("ownerName", string(account, "companyName"));
			// every field of the batch model, as the details screens read them all: what the form leaves out is empty
			for (String key : server.records("batches").get(0).getAsJsonObject().keySet()) {
				if (!batch.has(key)) {
					batch.addProperty(key, "");
				}
			}
			server.records("batches").add(batch);
			return Reply.json(200, batch);
		});

		// puts a lot of a registered batch on sale for the session's account
		server.route("POST /rest/member/product/saveSingle", r -> {
			JsonObject account = r.account();
			if (account == null) {
				return Reply.text(401, "未登录");
			}
			JsonObject body = r.json();
			String batchNo = string(body, "batchNo");
			if (server.find("batches", "batchNo", batchNo) == null) {
				return Reply.text(400, "该批号没有被注册");
			}
			JsonObject lot = new JsonObject();
			lot.addProperty("id", nextId(server, "lots"));
			lot.addProperty("accountId", account.get("id").getAsString());
			for (String key : new String[] { "batchNo", "price", "priceType", "paymentMethod", "deliveryPlace",
					"warehouse", "weight", "packageNum" }) {
				lot.addProperty(key, string(body, key));
			}
			for (String key : new String[] { "price", "weight", "packageNum" }) {
				try {
					Double.parseDouble(string(lot, key));
				} catch (NumberFormatException e) {
					return Reply.text(400, "价格、重量和件数须为数字");
				}
			}
			lot.addProperty("create_time", System.currentTimeMillis());
			lot.addProperty("status", 1);
			server.records("lots").add(lot);
			return Reply.json(200, lot);
		});
	}

	/** A string field of a JSON body, trimmed; "" when absent or null. */
	static String string(JsonObject body, String key) {
		JsonElement value = body.get(key);
		return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
	}

	/** The value without the given prefix (and a colon after it) and suffix, trimmed. */
	static String strip(String value, String prefix, String suffix) {
		if (!prefix.isEmpty() && value.startsWith(prefix)) {
			value = value.substring(prefix.length()).replaceFirst("^\\s*[:：]", "");
		}
		if (!suffix.isEmpty() && value.endsWith(suffix)) {
			value = value.substring(0, value.length() - suffix.length());
		}
		return value.trim();
	}

	/** batch_no -> batchNo, pct_avg_length_d -> pctAvgLengthD */
	static String camelCase(String key) {
		StringBuilder out = new StringBuilder();
		boolean upper = false;
		for (char c : key.toCharArray()) {
			if (c == '_') {
				upper = true;
			} else {
				out.append(upper ? Character.toUpperCase(c) : c);
				upper = false;
			}
		}
		return out.toString();
	}

	/** One more than the highest numeric id under key. */
	static String nextId(PlatformServer server, String key) {
		long max = 0;
		for (JsonObject record : server.list(key)) {
			max = Math.max(max, Long.parseLong(record.get("id").getAsString()));
		}
		return String.valueOf(max + 1);
	}
}
