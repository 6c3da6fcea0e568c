// Stand-in for the app's results servers (results.example, lottery-apps.example,
// api.lotto-stats.example, apps.example, api.draws.example): serves the latest draw, the draw
// history, hot/cool and odd/even statistics computed from a CSV data file, and records device
// registrations.
//
// Run: java stubs/server/ResultsServer.java <keystore.p12> <storepass> <draws.csv> <registrations file> [port]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Holds the draw list and the registrations path in static fields that main sets before the server
 * starts; every request then goes through handle, which sends each request to the registration log
 * or to the XML builders that read the draw list.
 */
public class ResultsServer {
    /**
     * HMAC key that authorized checks against; a client must sign its x-date header with these
     * same bytes or every RestController call gets 401.
     */
    static final String API_KEY = "YOUR_API_KEY";

    // The CSV columns, in order; they are also the XML element names of a draw.
    static final List<String> COLUMNS = List.of("drawDate", "ballSet", "machineUsed",
            "ball1", "ball2", "ball3", "ball4", "ball5", "thunderball", "prizeStatus",
            "prizeAmount1", "prizeAmount2", "prizeAmount3", "prizeAmount4", "prizeAmount5",
            "prizeAmount6", "prizeAmount7", "prizeAmount8", "prizeAmount9",
            "winners1", "winners2", "winners3", "winners4", "winners5",
            "winners6", "winners7", "winners8", "winners9");

    // Which xmlfile values each RestController path answers.
    static final Map<String, Set<String>> ROUTES = Map.of(
            "/android/DrawRest/RestController.php", Set.of("latest", "hotcool"),
            "/android/AppRest/RestController.php", Set.of("history100", "history200"),
            "/android/StatsRest/RestController.php", Set.of("hotcool"),
            "/android/ApiRest/RestController.php", Set.of("oddeven"));

    /**
     * cells keeps every CSV cell in COLUMNS order for drawsXml, while balls holds only the five
     * main balls (the thunderball is left out), which the statistics use.
     */
    record Draw(LocalDate date, String[] cells, int[] balls) {
    }

    /**
     * Filled once in main with an unmodifiable list before the server starts, so request handlers
     * only read it.
     */
    static List<Draw> draws;  // newest first
    static Path registrations;

    /**
     * Arguments go keystore, password, draws CSV, registrations file, then an optional port that
     * defaults to 443.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 4) {
            System.err.println("usage: java ResultsServer.java <keystore.p12> <storepass> <draws.csv> <registrations file> [port]");
            System.exit(2);
        }
        char[] pass = args[1].toCharArray();
        draws = loadDraws(Path.of(args[2]));
        registrations = Path.of(args[3]);
        int port = args.length > 4 ? Integer.parseInt(args[4]) : 443;

        // The one password opens the PKCS12 store and also unlocks its key; passing null trust
        // managers to ssl.init means no client certificate is asked for.
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[0])) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        // Bound to the loopback address only, so just clients on this machine can connect; no
        // executor is set, so requests run on the server's own dispatch thread.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", ResultsServer::handle);
        server.start();
        System.out.println("listening on 127.0.0.1:" + port);
    }

    /**
     * Skips the first line as a header and skips blank lines, so the file needs at least that
     * header line.
     */
    static List<Draw> loadDraws(Path file) throws IOException {
        List<Draw> result = new ArrayList<>();
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) {
                continue;
            }
            // The -1 limit keeps trailing empty cells, so cell indexes keep matching COLUMNS; a
            // row with too few cells, or a ball that is not an integer, throws and stops the load.
            String[] cells = line.trim().split(",", -1);
            int[] balls = new int[5];
            for (int i = 0; i < 5; i++) {
                balls[i] = Integer.parseInt(cells[COLUMNS.indexOf("ball" + (i + 1))]);
            }
            result.add(new Draw(LocalDate.parse(cells[0]), cells, balls));
        }
        // The stable sort on the reversed date order keeps draws that share a date in file order.
        result.sort(Comparator.comparing(Draw::date).reversed());
        return List.copyOf(result);
    }

    /**
     * Any exception while routing becomes a 500, and each request is logged with its final status.
     */
    static void handle(HttpExchange ex) throws IOException {
        int status;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            // Registration needs this exact path; any other path ending in RestController.php goes
            // to rest, which then checks it against ROUTES.
            if (path.equals("/android/thunderball/admin/regAndroid.php")) {
                status = register(ex, query);
            } else if (path.endsWith("/RestController.php")) {
                status = rest(ex, path, query.get("xmlfile"));
            } else {
                status = send(ex, 404, "text/plain", "not found\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = send(ex, 500, "text/plain", "server error\n");
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + status);
    }

    static int rest(HttpExchange ex, String path, String xmlfile) throws IOException {
        // Authorization is checked before the route, so a bad signature gives 401 even for an
        // unknown path or xmlfile.
        if (!authorized(ex.getRequestHeaders().getFirst("x-date"), ex.getRequestHeaders().getFirst("Authorization"))) {
            return send(ex, 401, "text/plain", "unauthorized\n");
        }
        // A path that is not in ROUTES gets an empty set, so it is a 404; for example
        // xmlfile=latest on the AppRest path is refused, since that path allows only the two
        // history values.
        if (xmlfile == null || !ROUTES.getOrDefault(path, Set.of()).contains(xmlfile)) {
            return send(ex, 404, "text/plain", "unknown xmlfile\n");
        }
        String xml = switch (xmlfile) {
            case "latest" -> drawsXml(1);
            case "history100" -> drawsXml(100);
            case "history200" -> drawsXml(200);
            case "hotcool" -> hotCoolXml();
            // ROUTES lets only five values reach here, so the one left for default is oddeven.
            default -> oddEvenXml();
        };
        return send(ex, 200, "application/xml; charset=utf-8", xml);
    }

    /** Authorization must be Base64(HmacSHA256(key = API_KEY, data = x-date)). */
    static boolean authorized(String date, String auth) {
        // Missing either header counts as unauthorized rather than as an error.
        if (date == null || auth == null) {
            return false;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(API_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(date.getBytes(StandardCharsets.UTF_8)));
            return expected.equals(auth);
        } catch (Exception e) {
            // Wrapped exceptions reach handle's catch and become a 500.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Absent parameters are written as empty strings, and the request method is not checked.
     */
    static int register(HttpExchange ex, Map<String, String> query) throws IOException {
        String line = String.format("%s regid=%s lang=%s user=%s", LocalDateTime.now().withNano(0),
                query.getOrDefault("regid", ""), query.getOrDefault("lang", ""), query.getOrDefault("user", ""));
        System.out.println("registration: " + line);
        // Locking on the class keeps appends from two requests from interleaving in the file.
        synchronized (ResultsServer.class) {
            Files.writeString(registrations, line + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        return send(ex, 200, "text/plain; charset=utf-8", "registered\n");
    }

    /** The newest {@code limit} draws, newest first. */
    static String drawsXml(int limit) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<draws>\n");
        // A limit above the number of draws is capped, and with no draws the reply is an empty
        // draws element.
        for (Draw d : draws.subList(0, Math.min(limit, draws.size()))) {
            xml.append("  <draw>\n");
            for (int i = 0; i < COLUMNS.size(); i++) {
                String name = COLUMNS.get(i);
                String value = d.cells()[i].trim();
                // Whole-pound amounts go out as e.g. "£500,000"; anything else is sent as written.
                if (name.startsWith("prizeAmount") && value.matches("\\d+")) {
                    // For example "500000" becomes "£500,000" with UK grouping, while "500000.50"
                    // does not match the digit pattern and is sent unchanged.
                    value = String.format(Locale.UK, "£%,d", Long.parseLong(value));
                }
                element(xml, "    ", name, value);
            }
            xml.append("  </draw>\n");
        }
        return xml.append("</draws>\n").toString();
    }

    /**
     * Arrays are indexed by ball number 1 to 39 and slot 0 is unused; since holds the list index
     * of the newest draw that has the ball (0 is the latest), or n when the ball never came up.
     * Example: a ball in draws 3 and 10 ends with count 2 and since 3.
     */
    static String hotCoolXml() {
        int n = draws.size();
        int[] count = new int[40];
        int[] since = new int[40];
        Arrays.fill(since, n);
        for (int i = n - 1; i >= 0; i--) {  // oldest to newest, so since ends at the newest hit
            for (int b : draws.get(i).balls()) {
                count[b]++;
                since[b] = i;
            }
        }
        // Hot marks the five most frequent balls, and cool marks the five that have been missing
        // longest.
        Set<Integer> hot = topFive(count);
        Set<Integer> cool = topFive(since);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ballstats>\n");
        for (int b = 1; b <= 39; b++) {
            String isHot = hot.contains(b) ? "Yes" : "No";
            String isCool = cool.contains(b) ? "Yes" : "No";
            xml.append("  <ballstat>\n");
            element(xml, "    ", "ballNumber", String.valueOf(b));
            // firstValue and count carry the same number, as do firstHighlight with hot and
            // secondHighlight with cool.
            element(xml, "    ", "firstValue", String.valueOf(count[b]));
            element(xml, "    ", "secondValue", String.valueOf(since[b]));
            element(xml, "    ", "firstHighlight", isHot);
            element(xml, "    ", "secondHighlight", isCool);
            element(xml, "    ", "count", String.valueOf(count[b]));
            element(xml, "    ", "hot", isHot);
            element(xml, "    ", "cool", isCool);
            // The n > 0 test matters because with no draws every since is 0, and without it every
            // ball would be marked current.
            element(xml, "    ", "current", since[b] == 0 && n > 0 ? "Yes" : "No");
            xml.append("  </ballstat>\n");
        }
        return xml.append("</ballstats>\n").toString();
    }

    /** Balls 1-39 with the five highest values; ties go to the lower ball number. */
    static Set<Integer> topFive(int[] value) {
        List<Integer> balls = new ArrayList<>();
        for (int b = 1; b <= 39; b++) {
            balls.add(b);
        }
        // Negating the value sorts highest first; if balls 12 and 4 both have 9, ball 4 comes
        // first. The returned set has no order.
        balls.sort(Comparator.comparingInt((Integer b) -> -value[b]).thenComparingInt(b -> b));
        return Set.copyOf(balls.subList(0, 5));
    }

    /**
     * Each draw has 0 to 5 odd balls; because the list runs newest first, putIfAbsent keeps the
     * newest index for each count, and a count never seen reports -1.
     */
    static String oddEvenXml() {
        Map<Integer, Integer> actual = new HashMap<>();
        Map<Integer, Integer> last = new HashMap<>();
        for (int i = 0; i < draws.size(); i++) {
            int odd = 0;
            for (int b : draws.get(i).balls()) {
                odd += b % 2;
            }
            actual.merge(odd, 1, Integer::sum);
            last.putIfAbsent(odd, i);
        }
        double all = choose(39, 5);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<oddeven>\n");
        for (int odd = 5; odd >= 0; odd--) {
            // 20 odd and 19 even numbers in 1-39.
            double chance = choose(20, odd) * choose(19, 5 - odd) / all;
            xml.append("  <stat>\n");
            element(xml, "    ", "oddEvenCount", odd + "|" + (5 - odd));
            element(xml, "    ", "drawProportion", String.format(Locale.ROOT, "%.2f%%", chance * 100));
            element(xml, "    ", "drawFrequency", String.format(Locale.ROOT, "1 in %.2f", 1 / chance));
            element(xml, "    ", "actualFrequency", String.valueOf(actual.getOrDefault(odd, 0)));
            element(xml, "    ", "lastOccurrence", String.valueOf(last.getOrDefault(odd, -1)));
            xml.append("  </stat>\n");
        }
        return xml.append("</oddeven>\n").toString();
    }

    /**
     * Multiplies in one factor at a time, r = r·(n−k+i)/i, so choose(5,2) goes 1 → 4 → 10; k = 0
     * gives 1.
     */
    static double choose(int n, int k) {
        double r = 1;
        for (int i = 1; i <= k; i++) {
            r = r * (n - k + i) / i;
        }
        return r;
    }

    static void element(StringBuilder xml, String indent, String name, String value) {
        xml.append(indent).append('<').append(name).append('>').append(escape(value))
                .append("</").append(name).append(">\n");
    }

    static String escape(String s) {
        // The ampersand is replaced first so the entities added later are not escaped again;
        // quotes are left as they are, which is enough for element text.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * A pair without '=' gets an empty value, a repeated key keeps its last value, and URLDecoder
     * turns '+' into a space.
     */
    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static int send(HttpExchange ex, int status, String type, String body) throws IOException {
        // The content length counts UTF-8 bytes, not characters, because "£" takes two bytes;
        // closing the body stream ends the exchange.
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return status;
    }
}
