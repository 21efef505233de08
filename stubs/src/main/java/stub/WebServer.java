/*
 * Stand-in for the management server's web server: it answers the registration
 * program's path with the records of the folder's registration/*.reg files, and
 * any other path with the file at that path under the folder. Loopback only.
 */
package stub;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

public class WebServer {
  /** The path of the registration program, as RegData asks for it. */
  static final String regProg = "/OvCgi/ovlaunchreg.exe";

  /** Arguments: the server's folder and a port, 0 for any free port. */
  public static void main(String[] args) throws IOException {
    HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
    System.out.println("WebServer: port " + server.getAddress().getPort());
  }

  public static HttpServer start(File folder, int port) throws IOException {
    HttpServer server = HttpServer.create(
	new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      byte[] body;
      if (path.equals(regProg)) {
	body = registration(new File(folder, "registration"));
	exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
      } else {
	File file = new File(folder, path);
	body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
      }
      System.out.println(exchange.getRequestMethod() + " " + path + " " + (body == null ? 404 : 200));
      if (body == null) {
	exchange.sendResponseHeaders(404, -1);
      } else {
	exchange.sendResponseHeaders(200, body.length);
	exchange.getResponseBody().write(body);
      }
      exchange.close();
    });
    server.start();
    return server;
  }

  /** The records of every *.reg file, joined in file-name order; null when there is none. */
  private static byte[] registration(File folder) throws IOException {
    String[] names = folder.list((dir, name) -> name.endsWith(".reg"));
    if (names == null || names.length == 0)
      return null;
    Arrays.sort(names);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (String name : names) {
      out.write(Files.readAllBytes(new File(folder, name).toPath()));
      out.write('\n');
    }
    return out.toByteArray();
  }
}
