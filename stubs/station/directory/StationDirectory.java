/*
 * Reads the tab-separated rows of stations.tsv once in the constructor, skipping blank and
 * #-prefixed lines, then serves them on a free loopback port that url() reads back. countries()
 * groups rows by column 0 in first-seen order. stations() keeps rows whose column 0 equals cid. A
 * JSONException turns the answer into status 500.
 */
package station.directory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the station directory server, on 127.0.0.1. Each answer is computed from
 * stations.tsv beside this class:
 * <ul>
 * <li>/countries: {"countries":[{"id","name","counter","logo"}, ...]}, counter being the country's
 * station count;</li>
 * <li>/stations?cid=ID: {"yello_numbers":{"numbers":[{"id","Country","Web","station_name",
 * "Streaming_url"}, ...]}}, the stations of that country;</li>
 * <li>any other path, the validation: it stands for a licence server and always refuses (403).</li>
 * </ul>
 */
public class StationDirectory implements HttpHandler {

	private final List<String[]> stations = new ArrayList<String[]>();
	private final HttpServer server;

	public StationDirectory() throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				StationDirectory.class.getResourceAsStream("stations.tsv"), StandardCharsets.UTF_8));
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			if (!line.startsWith("#") && !line.isEmpty()) {
				stations.add(line.split("\t"));
			}
		}
		reader.close();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	/**
	 * The address of a path on this server.
	 */
	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		int status = 200;
		String body;
		try {
			if (path.equals("/countries")) {
				body = countries();
			} else if (path.equals("/stations")) {
				body = stations(query == null ? "" : query.replaceAll("(^|.*&)cid=([^&]*).*", "$2"));
			} else {
				status = 403;
				body = "not validated";
			}
		} catch (JSONException e) {
			status = 500;
			body = e.getMessage();
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private String countries() throws JSONException {
		Map<String, JSONObject> countries = new LinkedHashMap<String, JSONObject>();
		for (String[] station : stations) {
			JSONObject country = countries.get(station[0]);
			if (country == null) {
				country = new JSONObject().put("id", station[0]).put("name", station[1]).put("counter", 0).put("logo", "");
				countries.put(station[0], country);
			}
			country.put("counter", country.getInt("counter") + 1);
		}
		return new JSONObject().put("countries", new JSONArray(countries.values())).toString();
	}

	private String stations(String countryId) throws JSONException {
		JSONArray numbers = new JSONArray();
		for (String[] station : stations) {
			if (station[0].equals(countryId)) {
				numbers.put(new JSONObject().put("id", station[2]).put("Country", station[1]).put("Web", station[4])
						.put("station_name", station[3]).put("Streaming_url", station[5]));
			}
		}
		return new JSONObject().put("yello_numbers", new JSONObject().put("numbers", numbers)).toString();
	}
}
