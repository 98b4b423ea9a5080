// Stand-in server, chat lists: each user's chat rooms (with the last message, its time and the
// unread count), a staff member's customers, and the staff contact link.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Chat {
    private final StandInServer server;
    /** Chat rooms by user index, and customers by staff user index, as the lists show them. */
    public final Map<String, List<Map<String, Object>>> rooms = new ConcurrentHashMap<>();
    public final Map<String, List<Map<String, Object>>> customers = new ConcurrentHashMap<>();

    Chat(StandInServer server) {
        this.server = server;
    }

    /** Adds a room to a user's list: the room's URL lives on this server under chat/rooms/. */
    public Map<String, Object> addRoom(String userIdx, String roomId, String name, String lastMessage, int unread) {
        Map<String, Object> room = entry(roomId, name, lastMessage, unread);
        rooms.computeIfAbsent(userIdx, k -> new CopyOnWriteArrayList<>()).add(room);
        return room;
    }

    public Map<String, Object> addCustomer(String staffIdx, String roomId, String name) {
        Map<String, Object> customer = entry(roomId, name, "", 0);
        customers.computeIfAbsent(staffIdx, k -> new CopyOnWriteArrayList<>()).add(customer);
        return customer;
    }

    private Map<String, Object> entry(String roomId, String name, String lastMessage, int unread) {
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("yusi_usrid", roomId + "-user");
        room.put("name", name);
        room.put("usrpic", "");
        room.put("roomID", roomId);
        room.put("link", server.url() + "/chat/rooms/" + roomId);
        room.put("lastuser", name);
        room.put("lasttime", "2026-12-14 09:30:00");
        room.put("lastmsg", lastMessage);
        room.put("searchKey", "");
        room.put("unread", unread);
        room.put("leave", 0);
        room.put("showallmsg", 1);
        room.put("xrmu_usrtyp", "CUS");
        room.put("searchData", name + " " + lastMessage);
        return room;
    }

    /** Handles the chat list paths; null for any other path. */
    Object handle(String path, Map<String, String> form) {
        String user = form.getOrDefault("useridx", "guest");
        switch (path) {
            case "CHAT/list/getChatList":
                return StandInServer.envelope("SUCCESS_200", "", new ArrayList<>(rooms.getOrDefault(user, List.of())));
            case "CHAT/list/getCustomerList":
                return StandInServer.envelope("SUCCESS_200", "", new ArrayList<>(customers.getOrDefault(user, List.of())));
            case "CHAT/list/getStaffLink":
                return StandInServer.envelope("SUCCESS_200", "", server.url() + "/chat/staff/" + user);
            default:
                return null;
        }
    }
}
