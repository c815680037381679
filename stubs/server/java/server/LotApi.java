/*
 * Stand-in for the platform's server: the spot lots on sale (GET /rest/quotation/search), each lot
 * joined with its batch's inspection data and its seller, filtered and paged. See PlatformServer.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.PlatformServer.Reply;

class LotApi {

	/** Lots a page: the data file's 13 make three pages. */
	static final int PAGE_SIZE = 5;


	/** The text fields a keyword is looked for in. */
	static final String[] SEARCHED = {"batch_no", "description", "b_producting_area", "producting_area",
			"company_name", "company_produce_zh", "delivery_place", "warehouse", "main_color_level_zh"};

	static void register(PlatformServer server) {
		// The lots on sale, newest first. An empty value is no filter. area (or city): the batch's
		// producing area is that city or lies in that province; colorLevel, micronaireLevel,
		// cottonType, lengthLevel: equal; sX/mX: from/to; pctAvgStrengthLevel/pctAvgLengthLevel: from.
		// keyword: in the text fields, an exact batch number first.
		server.route("GET /rest/quotation/search", r -> {
			String area = r.param("area").isEmpty() ? r.param("city") : r.param("area");
			String keyword = r.param("keyword");
			List<JsonObject> found = new ArrayList<JsonObject>();
			for (JsonObject lot : server.list("lots")) {
				JsonObject batch = server.find("batches", "batchNo", AccountApi.str(lot, "batchNo"));
				JsonObject item = item(server, lot, batch);
				String cottonType = batch == null ? "" : AccountApi.str(batch, "cottonTypeZh");
				if ((area.isEmpty() || PlatformServer.inArea(str(item, "b_producting_area"), area))
						&& equal(r.param("colorLevel"), str(item, "main_color_level_zh"))
						&& equal(r.param("micronaireLevel"), str(item, "main_micronaire_level"))
						&& equal(r.param("cottonType"), cottonType)
						&& within(r.param("lengthLevel"), r.param("lengthLevel"), str(item, "main_length_level"))
						&& within(r.param("sLensgthLevel"), r.param("mLensgthLevel"), str(item, "main_length_level"))
						&& within(r.param("sPctAvgStrengthLevel"), r.param("mPctAvgStrengthLevel"), str(item, "pct_avg_strength"))
						&& within(r.param("pctAvgStrengthLevel"), "", str(item, "pct_avg_strength"))
						&& within(r.param("sPctAvgLengthLevel"), r.param("mPctAvgLengthLevel"), str(item, "pct_avg_length_d"))
						&& within(r.param("pctAvgLengthLevel"), "", str(item, "pct_avg_length_d"))
						&& (keyword.isEmpty() || contains(item, keyword))) {
					found.add(item);
				}
			}
			found.sort(Comparator.comparing((JsonObject o) -> !str(o, "batch_no").equals(keyword))
					.thenComparing(Comparator.comparingLong((JsonObject o) -> o.get("create_time").getAsLong()).reversed()));
			return Reply.json(200, PlatformServer.page(found, r.pageNo(), PAGE_SIZE));
		});
	}

	/** A lot as XianhuoziyuanBean names it: every value a string but create_time and status. */
	static JsonObject item(PlatformServer server, JsonObject lot, JsonObject batch) {
		JsonObject seller = server.find("accounts", "id", AccountApi.str(lot, "accountId"));
		JsonObject item = new JsonObject();
		item.addProperty("create_time", lot.has("create_time") ? lot.get("create_time").getAsLong() : 0);
		item.addProperty("status", lot.has("status") ? lot.get("status").getAsInt() : 0);
		copy(lot, item, "id", "id", "accountId", "account_id", "batchNo", "batch_no", "price", "price",
				"priceType", "price_type", "paymentMethod", "payment_method", "deliveryPlace", "delivery_place",
				"warehouse", "warehouse", "weight", "weight", "packageNum", "package_num");
		copy(seller, item, "companyName", "company_name", "name", "account_name", "mobile", "account_fixed",
				"city", "producting_area");
		copy(batch, item, "productingArea", "b_producting_area", "companyProduceZh", "company_produce_zh",
				"description", "description", "mainColorLevelZh", "main_color_level_zh",
				"mainLengthLevel", "main_length_level", "mainMicronaireLevel", "main_micronaire_level",
				"pctAvgLengthD", "pct_avg_length_d", "pctAvgStrength", "pct_avg_strength",
				"percentDust", "percent_dust", "percentWet", "percent_wet", "weightGross", "weight_gross",
				"weightNetPackageD", "weight_net_package_d", "weightPublic", "weight_public");
		return item;
	}

	/** Copies the record's fields (pairs: its name, the item's name) as strings; absent ones stay absent. */
	static void copy(JsonObject record, JsonObject item, String... names) {
		for (int i = 0; record != null && i < names.length; i += 2) {
			JsonElement value = record.get(names[i]);
			if (value != null && !value.isJsonNull()) {
				item.addProperty(names[i + 1], value.getAsString());
			}
		}
	}


	static boolean equal(String wanted, String value) {
		return wanted.isEmpty() || wanted.equals(value);
	}

	/** Whether the number lies within from..to (either empty: unbounded on that side). */
	static boolean within(String from, String to, String value) {
		try {
			double v = Double.parseDouble(value);
			return (from.isEmpty() || v >= Double.parseDouble(from)) && (to.isEmpty() || v <= Double.parseDouble(to));
		} catch (NumberFormatException e) {
			return from.isEmpty() && to.isEmpty();
		}
	}

	static boolean contains(JsonObject item, String keyword) {
		for (String field : SEARCHED) {
			if (str(item, field).contains(keyword)) {
				return true;
			}
		}
		return false;
	}

	static String str(JsonObject item, String key) {
		return AccountApi.str(item, key);
	}
}
