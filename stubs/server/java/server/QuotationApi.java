/*
 * Stand-in for the platform's server: the quotations tab. The companies that quote are the accounts
 * with lots on sale; a company's quotations are its lots, each with its batch's description and
 * place of production. See PlatformServer.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.PlatformServer.Reply;

class QuotationApi {

	/** Companies and quotations a page. */
	static final int PAGE_SIZE = 5;

	/** The cotton types a company deals in, as query flags and account fields. */
	static final String[] TYPES = {"jcxrm", "pgxrm", "crm"};

	static void register(PlatformServer server) {
		// 报价单: pageNo, [city], [jcxrm=1] [pgxrm=1] [crm=1] (each flag present must hold), by id
		server.route("GET /rest/account/search", r -> {
			List<JsonObject> found = new ArrayList<JsonObject>();
			for (JsonObject account : server.list("accounts")) {
				boolean types = true;
				for (String type : TYPES) {
					types &= r.param(type).isEmpty() || AccountApi.str(account, type).equals(r.param(type));
				}
				if (types && at(AccountApi.str(account, "city"), r.param("city"))
						&& !AccountApi.own(server, "lots", AccountApi.str(account, "id")).isEmpty()) {
					JsonObject company = account.deepCopy();
					company.remove("password");
					found.add(company);
				}
			}
			found.sort(Comparator.comparingLong((JsonObject a) -> Long.parseLong(AccountApi.str(a, "id"))));
			return Reply.json(200, PlatformServer.page(found, r.pageNo(), PAGE_SIZE));
		});

		// 报价单列表: one company's lots, newest first, with their batches' description and place
		server.route("GET /rest/company/quotation", r -> {
			List<JsonObject> items = new ArrayList<JsonObject>();
			for (JsonObject lot : AccountApi.own(server, "lots", r.param("accountId"))) {
				JsonObject batch = server.find("batches", "batchNo", AccountApi.str(lot, "batchNo"));
				JsonObject item = new JsonObject();
				for (String field : new String[] {"id", "accountId", "batchNo", "weight", "price", "warehouse",
						"deliveryPlace", "priceType", "paymentMethod", "packageNum"}) {
					item.add(field, lot.get(field));
				}
				item.add("createTime", lot.get("create_time"));
				if (batch != null) {
					item.add("description", batch.get("description"));
					item.add("productingArea", batch.get("productingArea"));
				}
				items.add(item);
			}
			return Reply.json(200, PlatformServer.page(items, r.pageNo(), PAGE_SIZE));
		});
	}

	/** Whether a company's place is the asked one ("" asks for any): the city itself, or its province. */
	static boolean at(String city, String asked) {
		return asked.isEmpty() || PlatformServer.inArea(city, asked);
	}
}
