// Stand-in server, content: the privacy and disclaimer pages (a JSON map of language -> HTML),
// the novice guide's image list and small generated placeholder images.
package standin;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class Content {
    private final StandInServer server;
    /** Editable by tests and tries: page name -> language code (en, id, sc, zh-hk) -> HTML. */
    public final Map<String, Map<String, String>> pages = new LinkedHashMap<>();
    public int noviceImages = 3;
    /** The update host: the version text ("version|release") and the APK it points at. */
    public volatile String appVersion = "2.2.14|171";
    public volatile byte[] apk = "stand-in APK of the next release".getBytes();

    /** About-us cards, products and marketing messages, as the app's lists read them. */
    public final List<Map<String, Object>> aboutUs = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> products = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> messages = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The RM's CRMS customers, as CRMS/list/getCustomerList answers them. */
    public final List<Map<String, Object>> crmsCustomers = new java.util.concurrent.CopyOnWriteArrayList<>();

    Content(StandInServer server) {
        this.server = server;
        aboutUs.add(row("pcdm_idx", 1, "pcdm_comcde", "LANTERIA", "pcdm_crdid", "AB0001", "pcdm_crdtit", "Head office",
            "pcdm_crddsc", "<p>Wealth planning since 1990.</p>", "image_path", "/files/aboutus/1.png", "address_name", "1 Harbour Road",
            "address_path", "https://maps.example/?q=1+Harbour+Road", "email_path", "service@portal.example", "tel_path", "+85221234567"));
        for (int i = 1; i <= 2; i++) {
            products.add(row("pcdm_idx", i, "pcdm_comcde", "LANTERIA", "pcdm_crdid", "PD000" + i, "pcdm_crdtit", "Product " + i,
                "pcdm_crddsc", "<p>About product " + i + ".</p>", "image_idx", i, "image_path", "/files/product/" + i + ".png",
                "prdimage_idx", 10 + i, "prdimage_path", "/files/product/" + i + "-detail.png", "trackurl", "/api/v2.1/PCCD/track/product/PD000" + i));
        }
        messages.add(row("pcmp_idx", 1, "pcmp_comcde", "LANTERIA", "pcmp_pshid", "MK0001", "pcmp_lngcde", "en", "pcmp_pshtyp", "marketing",
            "pcmp_pshtit", "New fund", "pcmp_pshdsc", "A new fund opens on Monday.", "pcmp_pstdat", "2026-12-14 09:30:00", "pcmp_ispsh", "Y"));
        crmsCustomers.add(row("customerCode", "C1001", "parentCustomerCode", null, "relationshipToParent", "", "name", "Chan Tai Man",
            "usrpic", "", "rm", "RM Wong", "searchKey", "chan tai man c1001", "mobile", "91234567", "mobileWho", "Self",
            "relatedPeople", "Chan Siu Ling", "daysBeforeInteractedWithRm", 3));
        crmsCustomers.add(row("customerCode", "C1002", "parentCustomerCode", "C1001", "relationshipToParent", "Wife", "name", "Chan Siu Ling",
            "usrpic", "", "rm", "RM Wong", "searchKey", "chan siu ling c1002", "mobile", "", "mobileWho", "",
            "relatedPeople", "", "daysBeforeInteractedWithRm", 3));
        crmsCustomers.add(row("customerCode", "C2001", "parentCustomerCode", null, "relationshipToParent", "", "name", "Lee Ka Yan",
            "usrpic", "", "rm", "RM Ho", "searchKey", "lee ka yan c2001", "mobile", "98765432", "mobileWho", "Self",
            "relatedPeople", "", "daysBeforeInteractedWithRm", 1));
        pages.put("privacy", page("Privacy policy", "We keep your data safe. Questions: <a href=\"mailto:privacy@portal.example\">privacy@portal.example</a>"));
        pages.put("disclaimer", page("Disclaimer", "Investments carry risk. Past performance is no guide to the future."));
    }

    private static Map<String, String> page(String title, String body) {
        Map<String, String> byLanguage = new LinkedHashMap<>();
        for (String language : new String[] {"en", "id", "sc", "zh-hk"}) {
            byLanguage.put(language, "<h1>" + title + " (" + language + ")</h1><p>" + body + "</p>");
        }
        return byLanguage;
    }

    static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return row;
    }

    /** A row with its server-relative paths (leading /) made absolute on this server. */
    private List<Map<String, Object>> absolute(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) out.add(absolute(row, server.url()));
        return out;
    }

    static Map<String, Object> absolute(Map<String, Object> row, String url) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.replaceAll((k, v) -> v instanceof String && ((String) v).startsWith("/") ? url + v : v);
        return copy;
    }

    /** Handles the content paths; null for any other path. */
    Object handle(String path, Map<String, String> form) {
        if (path.equals("PCCD/card/getAboutUs")) return StandInServer.envelope("SUCCESS_200", "", absolute(aboutUs));
        if (path.equals("PCCD/card/getProduct")) return StandInServer.envelope("SUCCESS_200", "", absolute(products));
        if (path.equals("PCMK/pcmk/getMessage")) return StandInServer.envelope("SUCCESS_200", "", absolute(messages));
        if (path.startsWith("PCCD/track/")) return "OK";
        if (path.equals("CRMS/list/getCustomerList")) return StandInServer.envelope("SUCCESS_200", "", crmsCustomers);
        if (path.startsWith("crms/")) {
            // The CRMS web pages: a form whose links stay under its own address, and one outside link.
            return "<html><body><h1>CRMS " + path.substring(5) + "</h1><form method=\"post\"><input name=\"note\"></form>"
                + "<a href=\"https://www.company.example/help\">Help</a></body></html>";
        }
        if (pages.containsKey(path)) return StandInServer.envelope("SUCCESS_200", "", pages.get(path));
        if (path.equals("newhand")) {
            List<String> images = new ArrayList<>();
            for (int i = 1; i <= noviceImages; i++) images.add(server.url() + "/files/novice/" + form.getOrDefault("lang", "en") + "/" + i + ".png");
            return StandInServer.envelope("SUCCESS_200", "", images);
        }
        if (path.equals("APP/THERICHLIFE_HUAWEI.txt")) return appVersion;
        if (path.equals("APP/THERICHLIFE_HUAWEI.apk")) return apk;
        if (path.startsWith("files/") && path.endsWith(".png")) {
            int hash = path.hashCode();
            return png(64, 64, (hash >> 16) & 0xff, (hash >> 8) & 0xff, hash & 0xff);
        }
        return null;
    }

    /** A solid-colour PNG. */
    public static byte[] png(int width, int height, int r, int g, int b) {
        byte[] raw = new byte[height * (width * 3 + 1)];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int at = y * (width * 3 + 1) + 1 + x * 3;
                raw[at] = (byte) r;
                raw[at + 1] = (byte) g;
                raw[at + 2] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) zipped.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes());
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
