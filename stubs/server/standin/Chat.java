// Stand-in server, chat: each user's chat rooms (the last message, its time and the unread count
// taken from the room's messages), a staff member's customers, the staff contact link, and the rooms themselves: members,
// messages and the room socket (a WebSocket on a second port, OkHttp's MockWebServer) that carries
// the app's JSON events both ways, plus the room calls (show all, leave, invite, pause).
package standin;

import com.google.gson.Gson;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class Chat {
    private final StandInServer server;
    /** Chat rooms by user index, and customers by staff user index, as the lists show them. */
    public final Map<String, List<Map<String, Object>>> rooms = new ConcurrentHashMap<>();
    public final Map<String, List<Map<String, Object>>> customers = new ConcurrentHashMap<>();

    /** A room: its members (user index -> type in the room), messages, open sockets and settings. */
    public static final class Room {
        public final Map<String, String> members = new ConcurrentHashMap<>();
        /** How many of the messages each member has been sent (the rest are unread). */
        public final Map<String, Integer> seen = new ConcurrentHashMap<>();
        public final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();
        public final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();
        public volatile String title;
        public volatile String showAll = "0";
        public final Map<String, String> paused = new ConcurrentHashMap<>();
    }

    public final Map<String, Room> roomsById = new ConcurrentHashMap<>();
    /** Who may be invited: user index -> name. */
    public final Map<String, String> invitable = new ConcurrentHashMap<>(Map.of("STAFF2", "Eva Lam", "STAFF3", "Ken Ho"));
    private final MockWebServer sockets = new MockWebServer();
    private final Gson gson = new Gson();
    private int nextMessage = 1;

    Chat(StandInServer server) {
        this.server = server;
        sockets.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String roomId = request.getRequestUrl().pathSegments().get(2);
                String user = request.getRequestUrl().queryParameter("useridx");
                String token = request.getRequestUrl().queryParameter("token");
                Room room = roomsById.get(roomId);
                if (room == null || !Accounts.sha256(user + "|" + request.getRequestUrl().queryParameter("timestamp")).equals(token)) {
                    return new MockResponse().setResponseCode(403);
                }
                return new MockResponse().withWebSocketUpgrade(new RoomSocket(room, user));
            }
        });
        try {
            sockets.start(java.net.InetAddress.getLoopbackAddress(), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The room's address, as the chat list links it. */
    public String roomUrl(String roomId) {
        return sockets.url("/chat/rooms/" + roomId).toString();
    }

    /** A message from another member, as if they typed it. */
    public void post(String roomId, String senderId, String senderName, String text) {
        post(roomId, senderId, senderName, text, "");
    }

    /** A message from another member with an image (its URL) and text. */
    public void post(String roomId, String senderId, String senderName, String text, String imageUrl) {
        Room room = roomsById.get(roomId);
        room.messages.add(message(senderId, senderName, imageUrl.isEmpty() ? "text" : "image", text, imageUrl,
            imageUrl.substring(imageUrl.lastIndexOf('/') + 1)));
        broadcast(room);
    }

    /** A member's name: their nickname, or the name they were invited under. */
    private String memberName(String idx) {
        Accounts.Account account = server.accounts.byIdx(idx);
        return account != null ? String.valueOf(account.profile.get("yusi_usrnicnam")) : invitable.getOrDefault(idx, idx);
    }

    private synchronized Map<String, Object> message(String senderId, String senderName, String type, String text, String url, String name) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("msgID", "M" + nextMessage++);
        message.put("type", type);
        message.put("text", text);
        message.put("url", url);
        message.put("name", name);
        message.put("sender", senderName);
        message.put("senderID", senderId);
        message.put("avatar", "");
        message.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        message.put("read", false);
        return message;
    }

    private void broadcast(Room room) {
        room.sockets.forEach((socket, user) -> send(socket, roomMessages(room, user)));
    }

    private Map<String, Object> roomMessages(Room room, String user) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event", "roomMessages");
        event.put("userType", room.members.getOrDefault(user, "CUS"));
        event.put("messages", room.messages);
        List<Map<String, Object>> members = new ArrayList<>();
        room.members.keySet().forEach(idx -> members.add(new LinkedHashMap<>(Map.of("id", idx, "name", memberName(idx), "avatar", ""))));
        event.put("members", members);
        room.seen.put(user, room.messages.size());
        return event;
    }

    private void send(WebSocket socket, Map<String, Object> event) {
        socket.send(gson.toJson(event));
    }

    private static Map<String, Object> event(String name, String errMsg) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event", name);
        event.put("errMsg", errMsg);
        return event;
    }

    /** One member's socket in a room. */
    private final class RoomSocket extends WebSocketListener {
        private final Room room;
        private final String user;

        RoomSocket(Room room, String user) {
            this.room = room;
            this.user = user;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            room.sockets.put(socket, user);
            send(socket, event("connected", ""));
            send(socket, roomMessages(room, user));
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            @SuppressWarnings("unchecked")
            Map<String, Object> event = gson.fromJson(text, Map.class);
            if (!room.members.containsKey(user)) {
                send(socket, event("sendMessageError", "You are no longer in this room."));
                return;
            }
            String name = memberName(user);
            switch (String.valueOf(event.get("event"))) {
                case "sendMessage":
                    Map<String, Object> message = message(user, name, "text", String.valueOf(event.get("text")), "", "");
                    message.put("tmpID", event.get("tmpID"));
                    room.messages.add(message);
                    break;
                case "deleteMessage":
                    room.messages.removeIf(m -> m.get("msgID").equals(event.get("msgID")) && m.get("senderID").equals(user));
                    break;
                case "uploadFile": {
                    String file = "files/chat/" + event.get("name");
                    server.accounts.files.put(file, Base64.getDecoder().decode(String.valueOf(event.get("data"))));
                    String mime = String.valueOf(event.get("mimeType"));
                    String type = mime.startsWith("image/") ? "image" : mime.startsWith("video/") ? "video" : "document";
                    room.messages.add(message(user, name, type, "", server.url() + "/" + file, String.valueOf(event.get("name"))));
                    broadcast(room);
                    send(socket, event("uploadFinished", ""));
                    return;
                }
                default:
                    return;
            }
            broadcast(room);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            room.sockets.remove(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            room.sockets.remove(socket);
        }
    }

    /** Adds a room to a user's list: the room's URL lives on this server under chat/rooms/. */
    public Map<String, Object> addRoom(String userIdx, String roomId, String name) {
        Map<String, Object> room = entry(roomId, name);
        rooms.computeIfAbsent(userIdx, k -> new CopyOnWriteArrayList<>()).add(room);
        Room state = roomsById.computeIfAbsent(roomId, k -> new Room());
        state.title = name;
        state.members.put(userIdx, "RM");
        return room;
    }

    public Map<String, Object> addCustomer(String staffIdx, String roomId, String name) {
        Map<String, Object> customer = entry(roomId, name);
        customers.computeIfAbsent(staffIdx, k -> new CopyOnWriteArrayList<>()).add(customer);
        return customer;
    }

    private Map<String, Object> entry(String roomId, String name) {
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("yusi_usrid", roomId + "-user");
        room.put("name", name);
        room.put("usrpic", "");
        room.put("roomID", roomId);
        room.put("link", roomUrl(roomId));
        room.put("lastuser", "");
        room.put("lasttime", "");
        room.put("lastmsg", "");
        room.put("searchKey", "");
        room.put("unread", 0);
        room.put("leave", 0);
        room.put("showallmsg", 1);
        room.put("xrmu_usrtyp", "CUS");
        room.put("searchData", name);
        return room;
    }

    /** A user's row of a room as the list shows it now: the room's last message, its time, and the messages of others not yet sent to the user. */
    private Map<String, Object> row(Map<String, Object> entry, String user) {
        Map<String, Object> row = new LinkedHashMap<>(entry);
        Room room = roomsById.get(String.valueOf(entry.get("roomID")));
        List<Map<String, Object>> messages = room == null ? List.of() : room.messages;
        if (messages.isEmpty()) return row;
        Map<String, Object> last = messages.get(messages.size() - 1);
        row.put("lastuser", last.get("sender"));
        row.put("lasttime", last.get("time"));
        row.put("lastmsg", last.get("text"));
        row.put("unread", messages.subList(room.seen.getOrDefault(user, 0), messages.size()).stream().filter(m -> !user.equals(m.get("senderID"))).count());
        row.put("searchData", entry.get("name") + " " + last.get("text"));
        return row;
    }

    /** Handles the chat list paths; null for any other path. */
    Object handle(String path, Map<String, String> form) {
        String user = form.getOrDefault("useridx", "guest");
        switch (path) {
            case "CHAT/list/getChatList": {
                List<Map<String, Object>> rows = new ArrayList<>();
                rooms.getOrDefault(user, List.of()).forEach(entry -> rows.add(row(entry, user)));
                return StandInServer.envelope("SUCCESS_200", "", rows);
            }
            case "CHAT/list/getCustomerList":
                return StandInServer.envelope("SUCCESS_200", "", new ArrayList<>(customers.getOrDefault(user, List.of())));
            case "CHAT/list/showallmsg":
            case "CHAT/list/leaveRoom":
            case "CHAT/list/pause":
            case "CHAT/list/postInvitePpl": {
                // The pause call names the room by its address, the others by its ID.
                String roomId = form.getOrDefault("roomID", "");
                Room room = roomsById.get(roomId.substring(roomId.lastIndexOf('/') + 1));
                return room == null ? StandInServer.envelope("ERROR_404", "No such room", null) : roomCall(path, room, user, form);
            }
            case "CHAT/list/getInviteList": {
                List<Map<String, Object>> people = new ArrayList<>();
                invitable.forEach((id, name) -> people.add(new LinkedHashMap<>(Map.of("yusi_usrid", id, "name", name, "usrpic", ""))));
                return StandInServer.envelope("SUCCESS_200", "", people);
            }
            case "CHAT/list/getStaffLink":
                return StandInServer.envelope("SUCCESS_200", "", server.url() + "/chat/staff/" + user);
            default:
                return null;
        }
    }

    /** A call on one room: show all, leave, pause, invite (the members hear of the new one). */
    private Object roomCall(String path, Room room, String user, Map<String, String> form) {
        switch (path) {
            case "CHAT/list/showallmsg":
                room.showAll = form.get("xrmu_shwallmsg");
                return StandInServer.envelope("SUCCESS_200", "", null);
            case "CHAT/list/leaveRoom":
                room.members.remove(user);
                return StandInServer.envelope("SUCCESS_200", "", null);
            case "CHAT/list/pause":
                room.paused.put(user, form.get("pausestatus"));
                return StandInServer.envelope("SUCCESS_200", "", null);
            default: {
                String invited = invitable.get(form.get("target_yusi_usrid"));
                if (invited == null) return StandInServer.envelope("ERROR_404", "No such user", null);
                room.members.put(form.get("target_yusi_usrid"), "RM");
                room.title = room.title + ", " + invited;
                broadcast(room);
                return StandInServer.envelope("SUCCESS_200", "", room.title);
            }
        }
    }
}
