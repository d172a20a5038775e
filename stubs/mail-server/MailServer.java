// Stand-in for the registration server that MailAddressTask posts to (outside code, not had here).
// It prints each e-mail address it receives and answers 200.
// Start: java stubs/mail-server/MailServer.java [port]  (default 8765, as in url_registrazione)

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class MailServer {
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/registrazione", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String field : body.split("&")) {
				if (field.startsWith("mail=")) {
					System.out.println(URLDecoder.decode(field.substring(5), StandardCharsets.UTF_8));
				}
			}
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		System.out.println("Registration server stand-in on port " + port);
	}
}
