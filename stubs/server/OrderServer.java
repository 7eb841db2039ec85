/*
 * Stand-in for the game's order server: the JDK's HttpServer on loopback. It issues order ids,
 * says whether an order was issued to a user, and answers the recharge way that it was started with.
 * Start it with: java -cp target/classes server.OrderServer PORT WAY
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class OrderServer {
	private final HttpServer http;
	private final AtomicLong lastOrderID = new AtomicLong(System.currentTimeMillis());
	// order id -> the user it was issued to
	private final Map<String, String> orders = new ConcurrentHashMap<String, String>();

	public OrderServer(int port, final String way) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/v1/user/generate_orders", exchange -> {
			String uid = query(exchange).get("uid");
			if (uid == null || uid.isEmpty()) {
				answer(exchange, "{\"ret\":102}");
				return;
			}
			String orderID = String.valueOf(lastOrderID.incrementAndGet());
			orders.put(orderID, uid);
			answer(exchange, "{\"ret\":101,\"userInfo\":{\"uid\":\"" + orderID + "\"}}");
		});
		http.createContext("/v1/user/recharge_query", exchange -> {
			Map<String, String> query = query(exchange);
			String orderID = query.get("orderID");
			answer(exchange, String.valueOf(orderID != null && query.get("uid") != null
					&& query.get("uid").equals(orders.get(orderID))));
		});
		http.createContext("/RECHARGEWAY/GETWAY.ASHX", exchange -> answer(exchange, way));
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return query;
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		new OrderServer(Integer.parseInt(args[0]), args[1]);
		System.out.println("order server on 127.0.0.1:" + args[0] + ", recharge way " + args[1]);
	}
}
