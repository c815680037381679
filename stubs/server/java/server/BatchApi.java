/*
 * Stand-in for the platform's server: batch-number endpoints (count, search, one batch's inspection
 * data) and the comparison of named batches with their quotations. See PlatformServer.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import server.PlatformServer.Reply;

class BatchApi {

	/** Batches a page of the lookup: 14 records make two pages. */
	static final int PAGE_SIZE = 10;

	/** The text fields a keyword is looked for in. */
	static final String[] SEARCHED = {"batchNo", "productingArea", "description", "cottonTypeZh", "companyProduceZh"};

	static void register(PlatformServer server) {
		server.route("GET /rest/batch/totalcount", r -> {
			JsonObject reply = new JsonObject();
			reply.addProperty("totalCount", String.valueOf(server.records("batches").size()));
			return Reply.json(200, reply);
		});

		server.route("GET /rest/batch/search", r -> {
			String keyword = r.param("keyword");
			List<JsonObject> found = new ArrayList<JsonObject>();
			for (JsonObject batch : server.list("batches")) {
				if (matches(batch, keyword)) {
					found.add(batch);
				}
			}
			return Reply.json(200, PlatformServer.page(found, r.pageNo(), PAGE_SIZE));
		});

		server.route("GET /rest/batch/fetch", r -> {
			JsonObject batch = server.find("batches", "batchNo", r.param("batchNo"));
			return batch == null ? Reply.text(404, "no such batch: " + r.param("batchNo")) : Reply.json(200, batch);
		});

		// {"ids":"a,b,c"}: each named batch beside the others, with its quotation (lot) and seller
		server.route("POST /rest/quotation/comparison", r -> {
			JsonObject body = r.json();
			String ids = body.has("ids") ? body.get("ids").getAsString() : "";
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (String id : ids.split(",")) {
				JsonObject batch = server.find("batches", "batchNo", id.trim());
				if (batch != null) {
					rows.add(compared(server, batch));
				}
			}
			return Reply.json(200, PlatformServer.page(rows, 1, Math.max(1, rows.size())));
		});
	}

	static boolean matches(JsonObject batch, String keyword) {
		for (String field : SEARCHED) {
			if (batch.has(field) && !batch.get(field).isJsonNull() && batch.get(field).getAsString().contains(keyword)) {
				return true;
			}
		}
		return false;
	}

	/** One row of the comparison, named as PihaoduibiBean names them. */
	static JsonObject compared(PlatformServer server, JsonObject batch) {
		JsonObject lot = server.find("lots", "batchNo", batch.get("batchNo").getAsString());
		JsonObject seller = lot == null ? null : server.find("accounts", "id", lot.get("accountId").getAsString());
		JsonObject row = new JsonObject();
		if (lot != null) {
			row.add("id", number(lot.get("id")));
			row.add("create_time", lot.get("create_time"));
			row.add("status", lot.get("status"));
			row.add("price", number(lot.get("price")));
			row.add("warehouse", lot.get("warehouse"));
			row.add("delivery_place", lot.get("deliveryPlace"));
			row.add("payment_method", lot.get("paymentMethod"));
			row.add("price_type", lot.get("priceType"));
			row.add("account_id", number(lot.get("accountId")));
			row.add("weight", number(lot.get("weight")));
			row.add("package_num", number(lot.get("packageNum")));
		}
		if (seller != null) {
			row.add("company_name", seller.get("companyName"));
			row.add("account_name", seller.get("name"));
			row.add("account_fixed", seller.get("mobile"));
			row.add("producting_area", seller.get("city"));
		}
		row.add("company_produce_zh", batch.get("companyProduceZh"));
		row.add("default_price", batch.get("defaultPrice"));
		row.add("description", batch.get("description"));
		row.add("batch_no", batch.get("batchNo"));
		row.add("main_micronaire_level", batch.get("mainMicronaireLevel"));
		row.add("cotton_type_zh", batch.get("cottonTypeZh"));
		row.add("avg_micronaire_value", number(batch.get("avgMicronaireValue")));
		row.add("b_producting_area", batch.get("productingArea"));
		row.add("percent_wet", number(batch.get("percentWet")));
		row.add("percent_dust", number(batch.get("percentDust")));
		row.add("pct_avg_length_d", number(batch.get("pctAvgLengthD")));
		row.add("pct_avg_strength", number(batch.get("pctAvgStrength")));
		row.add("main_length_level", number(batch.get("mainLengthLevel")));
		row.add("main_color_level_zh", batch.get("mainColorLevelZh"));
		row.add("weight_gross", number(batch.get("weightGross")));
		row.add("weight_public", number(batch.get("weightPublic")));
		row.add("weight_net_package_d", number(batch.get("weightNetPackageD")));
		return row;
	}

	/** A record's numeric text as a JSON number, as PihaoduibiBean types it (other values as they are). */
	static JsonElement number(JsonElement value) {
		try {
			return new JsonPrimitive(new BigDecimal(value.getAsString()));
		} catch (RuntimeException e) {
			return value;
		}
	}
}
