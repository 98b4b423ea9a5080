// Stand-in server, the Discovery cards: cards with media, tags, authors, views, likes per user and
// threaded comments; the banner and tag JSON per language; a page with og tags for link previews.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Cards {
    private final StandInServer server;
    /** The cards, newest last; values as the app reads them (strings), media and comments as lists. */
    public final List<Map<String, Object>> cards = new CopyOnWriteArrayList<>();
    /** Card id -> the users who like it. */
    public final Map<String, Set<String>> likes = new ConcurrentHashMap<>();
    /** Users who already earned the game point for their first like. */
    public final Set<String> pointsEarned = ConcurrentHashMap.newKeySet();
    private int nextCommentId = 1;

    Cards(StandInServer server) {
        this.server = server;
        for (int i = 1; i <= 14; i++) {
            String id = String.format("CD%04d", i);
            String author = i % 2 == 0 ? "AUTHOR2" : "AUTHOR1";
            List<Map<String, Object>> media = new ArrayList<>();
            if (i % 3 == 1) media.add(media(i, "image", "/files/card/" + id + "-1.png"));
            if (i == 4) media.add(media(i, "image", "/files/card/" + id + "-2.png"));
            if (i == 3) {
                media.add(media(i, "video", "/files/card/" + id + ".mp4"));
                media.add(media(i, "videoimage", "/files/card/" + id + "-preview.png"));
            }
            Map<String, Object> card = Content.row("pcdm_idx", String.valueOf(i), "pcdm_comcde", "LANTERIA", "pcdm_crdsts", "published",
                "pcdm_crdid", id, "pcdm_usrid", author, "yusi_usrnicnam", author.equals("AUTHOR1") ? "Ann Analyst" : "Ben Broker",
                "yusi_usrpic", "/files/avatar/" + author + ".png", "pcdm_crdpstdat", String.format("2026-12-%02d 09:00:00", i),
                "pcdm_crdtit", "Market note " + i, "pcdm_crddsc", "Note " + i + " on the markets. More at https://portal.example/notes",
                "pcdm_crdshrlnk", "/share/" + id, "pcdm_crdlnkurl", i == 2 ? "/pages/fund.html" : "",
                "pcdt_tagcde", i % 2 == 0 ? "TG00011" : "TG00001", "pctd_tagdsc", i % 2 == 0 ? "Funds" : "Stocks",
                "viewcount", "0", "likecount", "0", "trackurl", "/api/v2.1/PCCD/track/card/" + id);
            card.put("media", media);
            List<Map<String, Object>> threads = new CopyOnWriteArrayList<>();
            if (i == 4) {
                Map<String, Object> thread = comment(id, "AUTHOR1", "Ann Analyst", "", "Which funds?");
                thread.put("slave", new CopyOnWriteArrayList<>(List.of(comment(id, "AUTHOR2", "Ben Broker", (String) thread.get("pcdc_cmtid"), "The global ones."))));
                threads.add(thread);
            }
            card.put("comment", threads);
            cards.add(card);
        }
    }

    private Map<String, Object> comment(String cardId, String user, String nickname, String parent, String message) {
        return Content.row("pcdc_idx", String.valueOf(nextCommentId), "pcdc_comcde", "LANTERIA", "pcdc_crdid", cardId,
            "pcdc_cmtid", "CM" + nextCommentId++, "pcdc_usrid", user, "pcdc_parcmtid", parent.isEmpty() ? null : parent,
            "pcdc_cmtsts", "published", "pcdc_msg", message, "pcdc_orimsg", message,
            "pcdc_credat", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()),
            "yusi_usrnicnam", nickname, "yusi_usrpic", "");
    }

    private static Map<String, Object> media(int card, String type, String path) {
        return Content.row("pcdi_idx", String.valueOf(card), "pcdi_mdityp", type, "pcdi_mdipth", path, "video_width", "640", "video_height", "360");
    }

    public Map<String, Object> byId(String cardId) {
        for (Map<String, Object> card : cards) if (card.get("pcdm_crdid").equals(cardId)) return card;
        return null;
    }

    public int likeCount(String cardId) {
        return likes.getOrDefault(cardId, Set.of()).size();
    }

    /** A copy for one user: server-relative paths made absolute, userlike and likecount filled in. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> forUser(Map<String, Object> card, String user) {
        String url = server.url();
        Map<String, Object> copy = Content.absolute(card, url);
        String id = (String) card.get("pcdm_crdid");
        copy.put("likecount", String.valueOf(likeCount(id)));
        copy.put("userlike", likes.getOrDefault(id, Set.of()).contains(user) ? "1" : "0");
        List<Map<String, Object>> media = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) card.get("media")) media.add(Content.absolute(item, url));
        copy.put("media", media);
        return copy;
    }

    @SuppressWarnings("unchecked")
    synchronized Object handle(String path, Map<String, String> form) {
        String user = form.getOrDefault("useridx", "guest");
        String lang = path.replaceAll(".*_(.*)\\.json$", "$1");
        if (path.startsWith("content/banner/banner_")) {
            return Map.of("header", List.of(banner("TOP1", lang), banner("TOP2", lang)), "inner", List.of(banner("AD1", lang)));
        }
        if (path.startsWith("content/tag/tag_")) {
            return List.of(tag("TG00001", "Stocks"), tag("TG00011", "Funds"));
        }
        if (path.equals("pages/fund.html")) {
            return "<html><head><title>Global Fund</title><meta property=\"og:title\" content=\"Global Fund\">"
                + "<meta property=\"og:image\" content=\"" + server.url() + "/files/pages/fund.png\"></head><body>Fund</body></html>";
        }
        if (path.startsWith("files/") && path.endsWith(".mp4")) return new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        if (path.startsWith("PCCD/track/card/") || path.startsWith("share/")) return "OK";
        if (path.equals("PCCD/card/getCards")) {
            // The tag field filters by tag code, or by author when it names one (an author's past posts).
            String tag = form.getOrDefault("tag", "");
            List<Map<String, Object>> found = new ArrayList<>();
            for (int i = cards.size() - 1; i >= 0; i--) {
                Map<String, Object> card = cards.get(i);
                if (tag.isEmpty() || tag.equals(card.get("pcdt_tagcde")) || tag.equals(card.get("pcdm_usrid"))) found.add(forUser(card, user));
            }
            int rows = Integer.parseInt(form.getOrDefault("pagerow", "10"));
            int from = Math.min(found.size(), (Integer.parseInt(form.getOrDefault("page", "1")) - 1) * rows);
            return StandInServer.envelope("SUCCESS_200", "", found.subList(from, Math.min(found.size(), from + rows)));
        }
        if (path.equals("PCCD/card/putCardContent")) {
            Accounts.Account account = server.accounts.byIdx(user);
            if (account == null) return StandInServer.envelope("ERROR_401", "Sign in to post", null);
            String id = String.format("CD%04d", cards.size() + 1);
            List<Map<String, Object>> media = new ArrayList<>();
            for (int slot = 1; slot <= 9; slot++) {
                String item = form.getOrDefault("pcdm_media" + slot, "");
                if (item.isEmpty()) continue;
                boolean video = item.endsWith(".mp4");
                media.add(media(cards.size() + 1, video ? "video" : "image", item));
                if (video) media.add(media(cards.size() + 1, "videoimage", "/files/card/" + id + "-preview.png"));
            }
            Map<String, Object> posted = Content.row("pcdm_idx", String.valueOf(cards.size() + 1), "pcdm_comcde", "LANTERIA", "pcdm_crdsts", "published",
                "pcdm_crdid", id, "pcdm_usrid", user, "yusi_usrnicnam", account.profile.get("yusi_usrnicnam"), "yusi_usrpic", "",
                "pcdm_crdpstdat", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()),
                "pcdm_crdtit", form.get("pcdm_crdtit"), "pcdm_crddsc", form.get("pcdm_crddsc"), "pcdm_crdshrlnk", "/share/" + id,
                "pcdm_crdlnkurl", form.getOrDefault("pcdm_crdlnkurl", ""), "pcdt_tagcde", "", "pctd_tagdsc", "",
                "viewcount", "0", "likecount", "0", "trackurl", "/api/v2.1/PCCD/track/card/" + id);
            posted.put("media", media);
            posted.put("comment", new CopyOnWriteArrayList<Map<String, Object>>());
            cards.add(posted);
            return StandInServer.envelope("SUCCESS_200", "", Map.of("pcdm_crdid", id));
        }
        Map<String, Object> card = byId(form.getOrDefault("pcdm_crdid", ""));
        if (!path.startsWith("PCCD/card/") || card == null) return null;
        String id = (String) card.get("pcdm_crdid");
        List<Map<String, Object>> threads = (List<Map<String, Object>>) card.get("comment");
        switch (path) {
            case "PCCD/card/getSingleCard":
                return StandInServer.envelope("SUCCESS_200", "", List.of(forUser(card, user)));
            case "PCCD/card/putCardView":
                card.put("viewcount", String.valueOf(Integer.parseInt((String) card.get("viewcount")) + 1));
                return StandInServer.envelope("SUCCESS_200", "", Map.of("viewcount", card.get("viewcount")));
            case "PCCD/card/putCardLike": {
                // A like from a user who already likes the card takes it back; the first like earns a point.
                Set<String> users = likes.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
                if (!users.remove(user)) users.add(user);
                String point = users.contains(user) && pointsEarned.add(user) ? "1" : "0";
                return StandInServer.envelope("SUCCESS_200", "", Map.of("likecount", String.valueOf(users.size()), "getPoint", point));
            }
            case "PCCD/card/putCardComment": {
                if (form.getOrDefault("pcdc_msg", "").isBlank()) return StandInServer.envelope("ERROR_400", "Empty comment", null);
                Accounts.Account account = server.accounts.byIdx(user);
                String parent = form.getOrDefault("pcdc_parcmtid", "");
                Map<String, Object> comment = comment(id, user, account == null ? user : (String) account.profile.get("yusi_usrnicnam"),
                    parent, form.get("pcdc_msg"));
                if (parent.isEmpty()) {
                    comment.put("slave", new CopyOnWriteArrayList<Map<String, Object>>());
                    threads.add(comment);
                    return StandInServer.envelope("SUCCESS_200", "", null);
                }
                for (Map<String, Object> thread : threads) {
                    if (thread.get("pcdc_cmtid").equals(parent)) {
                        ((List<Map<String, Object>>) thread.get("slave")).add(comment);
                        return StandInServer.envelope("SUCCESS_200", "", null);
                    }
                }
                return StandInServer.envelope("ERROR_404", "No such comment", null);
            }
            case "PCCD/card/deleteCardComment": {
                String commentId = form.getOrDefault("pcdc_cmtid", "");
                for (Map<String, Object> thread : threads) {
                    List<Map<String, Object>> replies = (List<Map<String, Object>>) thread.get("slave");
                    for (Map<String, Object> comment : concat(thread, replies)) {
                        if (!comment.get("pcdc_cmtid").equals(commentId)) continue;
                        if (!comment.get("pcdc_usrid").equals(user)) return StandInServer.envelope("ERROR_403", "Not your comment", null);
                        if (comment == thread) threads.remove(thread);
                        else replies.remove(comment);
                        return StandInServer.envelope("SUCCESS_200", "", null);
                    }
                }
                return StandInServer.envelope("ERROR_404", "No such comment", null);
            }
            default:
                return null;
        }
    }

    private static List<Map<String, Object>> concat(Map<String, Object> thread, List<Map<String, Object>> replies) {
        List<Map<String, Object>> all = new ArrayList<>();
        all.add(thread);
        all.addAll(replies);
        return all;
    }

    private Map<String, Object> banner(String id, String lang) {
        return Content.row("pcmb_idx", 1, "pcmb_comcde", "LANTERIA", "pcmb_banid", id, "pcmb_banseq", "1", "pcmb_bantyp", id.startsWith("AD") ? "inner" : "header",
            "pcmb_banimg", server.url() + "/files/banner/" + id + "_" + lang + ".png", "pcmb_banurl", server.url() + "/pages/" + id + ".html",
            "pcmb_trcid", server.url() + "/api/v2.1/PCCD/track/banner/" + id);
    }

    private Map<String, Object> tag(String code, String description) {
        return Content.row("pctm_tagcde", code, "pctm_tagimg", server.url() + "/files/tag/" + code + ".png", "pctd_tagdsc", description);
    }
}
