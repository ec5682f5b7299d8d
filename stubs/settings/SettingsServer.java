// Stand-in for the notice/ad-settings web server: serves the files of a folder over HTTP on 127.0.0.1.
package settings;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class SettingsServer {
	// GET /site/827/notice -> <folder>/site/827/notice; 404 when missing. Port 0 = any free port.
	public static HttpServer start(int port, final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				File f = new File(folder, ex.getRequestURI().getPath());
				if(!f.isFile()) {
					ex.sendResponseHeaders(404, -1);
					ex.close();
					return;
				}
				byte[] body = Files.readAllBytes(f.toPath());
				ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
				ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
				OutputStream os = ex.getResponseBody();
				os.write(body);
				os.close();
			}
		});
		server.start();
		return server;
	}

	// args: folder [port]
	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 1 ? Integer.parseInt(args[1]) : 8765, new File(args[0]));
		System.out.println("Serving " + args[0] + " at http://127.0.0.1:" + server.getAddress().getPort());
	}
}
