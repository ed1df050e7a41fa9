// Stand-in for the app's prediction server, on this machine only: java stubs/PredictionServer.java [port]
// It serves stubs/predictions.txt (match;id;name) and keeps each user's choices in memory.
import com.sun.net.httpserver.HttpServer;

import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

public class PredictionServer {
	public static void main(String[] args) throws Exception {
		List<String> predictions = Files.readAllLines(Path.of("stubs/predictions.txt"));
		Map<String, String> choices = new HashMap<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
		server.createContext("/predictions", exchange -> {
			Properties p = new Properties();
			p.load(new StringReader((exchange.getRequestURI().getRawQuery() + "&" + new String(exchange.getRequestBody().readAllBytes())).replace('&', '\n')));
			String match = p.getProperty("matchId"), user = p.getProperty("userId"), choice = p.getProperty("choice"), body = "";
			if (choice == null) {
				for (String line : predictions) {
					String[] f = line.split(";");
					if (f[0].equals(match)) body += ",{\"id\":" + f[1] + ",\"name\":\"" + f[2] + "\",\"userPrediction\":" + choices.get(match + "/" + user) + "}";
				}
				body = "{\"data\":{\"predictions\":[" + body.replaceFirst(",", "") + "]}}";
			} else if (user == null || p.getProperty("accessToken") == null) {
				body = "{\"message\":\"Lỗi: chưa đăng nhập\"}";
			} else if (predictions.stream().noneMatch(line -> line.startsWith(match + ";" + choice + ";"))) {
				body = "{\"message\":\"Lỗi: lựa chọn không thuộc trận này\"}";
			} else {
				choices.put(match + "/" + user, choice);
				body = "{\"message\":\"Đã lưu dự đoán\"}";
			}
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
	}
}
