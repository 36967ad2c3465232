/*
 * Stand-in for the game's score server (the real one is not available here). A small server that
 * records each GET /backend/scoresubmission.asp?game=&name=&email=&score= over HTTPS on port 443
 * and answers GET /backend/globalhighscore1.asp?game=&name=&email= over HTTP on port 80 with that
 * game's best ten submissions, best first, each row ("1. Ann 98290") followed by "~~". The hosts
 * file next to this folder (stubs/hosts) points the views' score hosts at it. For HTTPS it makes
 * a key pair and a self-signed certificate for those hosts with the JDK's keytool, and has this
 * JVM trust it. Requests are answered one at a time, each holding the class's lock.
 */
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ScoreServer
{
	private static HttpServer server;
	private static HttpsServer secure;
	private static SSLContext tls;
	private static boolean hooked;
	/** The submissions in the order they came: game, name, email, score. */
	private static final List<String[]> scores = new ArrayList<String[]>();

	/** Starts the server with no submissions unless it runs already; it stops when the JVM exits. */
	public static synchronized void start() throws IOException
	{
		if (server != null)
			return;
		scores.clear();
		if (tls == null)
			tls = tls();
		server = HttpServer.create(new InetSocketAddress(80), 0);
		secure = HttpsServer.create(new InetSocketAddress(443), 0);
		secure.setHttpsConfigurator(new HttpsConfigurator(tls));
		secure.createContext("/backend/scoresubmission.asp", ScoreServer::submit);
		server.createContext("/backend/globalhighscore1.asp", ScoreServer::best);
		secure.start();
		server.start();
		if (!hooked)
			Runtime.getRuntime().addShutdownHook(new Thread(ScoreServer::stop));
		hooked = true;
	}

	/** Stops the server (outside the lock, so that a request waiting for it can end first). */
	public static void stop()
	{
		HttpServer s, t;
		synchronized (ScoreServer.class) {
			s = server;
			t = secure;
			server = null;
			secure = null;
		}
		if (s != null) {
			s.stop(0);
			t.stop(0);
		}
	}

	/** A key pair and a certificate for the score hosts, made by keytool, which this JVM then trusts. */
	private static SSLContext tls() throws IOException
	{
		File store = File.createTempFile("scoreserver", ".p12");
		store.delete();
		store.deleteOnExit();
		String password = "scoreserver";
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-alias", "scores", "-keyalg", "RSA", "-validity", "2", "-dname", "CN=scores.example", "-ext",
				"SAN=dns:www.highscores.example,dns:scores.example,dns:www.game-backend.example,dns:www.scores.example",
				"-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", password).inheritIO().start();
		try {
			if (keytool.waitFor() != 0)
				throw new IOException("keytool failed");
			KeyStore keys = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(store)) {
				keys.load(in, password.toCharArray());
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keys, password.toCharArray());
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(kmf.getKeyManagers(), null, null);
			System.setProperty("javax.net.ssl.trustStore", store.getPath());
			System.setProperty("javax.net.ssl.trustStorePassword", password);
			return context;
		} catch (InterruptedException | GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	private static synchronized void submit(HttpExchange ex) throws IOException
	{
		Map<String, String> q = query(ex);
		try {
			Long.parseLong(q.get("score"));
		} catch (NumberFormatException e) {
			reply(ex, 400, "");
			return;
		}
		scores.add(new String[] { q.get("game"), q.get("name"), q.get("email"), q.get("score") });
		reply(ex, 200, "");
	}

	private static synchronized void best(HttpExchange ex) throws IOException
	{
		String game = query(ex).get("game");
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] s : scores)
			if (s[0].equals(game))
				rows.add(s);
		// A stable sort: equal scores keep the order they came in.
		rows.sort((a, b) -> Long.compare(Long.parseLong(b[3]), Long.parseLong(a[3])));
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < rows.size() && i < 10; i++)
			out.append(i + 1).append(". ").append(rows.get(i)[1]).append(' ').append(rows.get(i)[3]).append("~~");
		reply(ex, 200, out.toString());
	}

	/** The query's parameters, decoded; a missing one reads as "". */
	private static Map<String, String> query(HttpExchange ex)
	{
		Map<String, String> q = new HashMap<String, String>();
		for (String k : new String[] { "game", "name", "email", "score" })
			q.put(k, "");
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null)
			for (String p : raw.split("&")) {
				int eq = p.indexOf('=');
				if (eq > 0)
					q.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return q;
	}

	private static void reply(HttpExchange ex, int status, String body) throws IOException
	{
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(status, b.length > 0 ? b.length : -1);
		OutputStream out = ex.getResponseBody();
		out.write(b);
		out.close();
	}
}
