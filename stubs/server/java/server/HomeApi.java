/*
 * Stand-in for the platform's server: the home tab's endpoints. Today's quotes (getMz, getPrice)
 * are computed from the "market" records and the clock; the carousel and advertisement images
 * under /app/ are rendered from the "images" records as small solid images. See PlatformServer.
 */
package server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import server.PlatformServer.Reply;

class HomeApi {

	static void register(PlatformServer server) {
		// {"mianzhi": "date name1 name2 name3 value change,..."}: the index quotes, three name parts each
		server.route("GET /rest/get/html/getMz", r -> {
			JsonObject reply = new JsonObject();
			reply.addProperty("mianzhi", quotes(server, "mz"));
			return Reply.json(200, reply);
		});

		// {"price": "date name value change,..."}: the price quotes, a one-part name each
		server.route("GET /rest/get/html/getPrice", r -> {
			JsonObject reply = new JsonObject();
			reply.addProperty("price", quotes(server, "price"));
			return Reply.json(200, reply);
		});

		// a placeholder image named by the "images" records, drawn in its colour; other names: 404
		server.route("GET /app/", r -> {
			String name = r.path.substring(r.path.lastIndexOf('/') + 1);
			JsonObject image = server.find("images", "name", name);
			if (image == null) {
				return Reply.text(404, "no such image: " + name);
			}
			BufferedImage picture = new BufferedImage(image.get("width").getAsInt(),
					image.get("height").getAsInt(), BufferedImage.TYPE_INT_RGB);
			int rgb = Color.decode("#" + image.get("color").getAsString()).getRGB();
			for (int y = 0; y < picture.getHeight(); y++) {
				for (int x = 0; x < picture.getWidth(); x++) {
					picture.setRGB(x, y, rgb);
				}
			}
			String format = name.endsWith(".png") ? "png" : "jpeg";
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(picture, format, out);
			return new Reply(200, "image/" + format, out.toByteArray());
		});
	}

	/** The feed's quotes in record order: today's date, the name's parts, value and change, tokens joined by single spaces. */
	static String quotes(PlatformServer server, String feed) {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		List<String> entries = new ArrayList<String>();
		for (JsonObject quote : server.list("market")) {
			if (quote.get("feed").getAsString().equals(feed)) {
				BigDecimal value = new BigDecimal(quote.get("value").getAsString());
				BigDecimal change = value.subtract(new BigDecimal(quote.get("previous").getAsString()));
				entries.add(String.join(" ", today, quote.get("name").getAsString().trim().replaceAll("\\s+", " "),
						value.toPlainString(), (change.signum() > 0 ? "+" : "") + change.toPlainString()));
			}
		}
		return String.join(",", entries);
	}
}
