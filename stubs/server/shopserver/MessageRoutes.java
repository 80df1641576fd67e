// Stand-in for the shop server (the real one can't be had): the message routes (index, list, mark
// read, unread count) over MessageBox.
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MessageRoutes {

    /** messages per page of Noti/msgList */
    static final int PAGE_SIZE = 10;

    /** the kinds the messages tab lists; its badge counts their unread messages */
    private static final int[] TAB_TYPES = {MessageBox.SENT, MessageBox.TO_SEND,
            MessageBox.CANCELLED, MessageBox.TO_STOCK};

    private MessageRoutes() {
    }

    static void register(ShopServer s) {
        // Constant.MSG_INDEX: token, store_id. Unread messages of each kind, as text.
        s.route("/Noti/msgIndex", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                return ShopData.ok(ShopData.map("msgList", ShopData.map(
                        "postMsg", unread(st, MessageBox.SENT),
                        "arriveMsg", unread(st, MessageBox.TO_STOCK),
                        "recMsg", unread(st, MessageBox.TO_SEND),
                        "returnMsg", unread(st, MessageBox.CANCELLED),
                        "groupMsg", unread(st, MessageBox.GROUP),
                        "goodsSalesOutMsg", unread(st, MessageBox.SOLD_OUT))));
            }
        });

        // Constant.MSG_LIST: token, store_id, pageNo, read_type (the app sends 1: read and unread
        // alike), type. Newest first.
        s.route("/Noti/msgList", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                int type = ShopData.number(f.get("type"), 0);
                List<MessageBox.Note> all = MessageBox.of(st.id, type);
                List<Object> arr = new ArrayList<Object>();
                for (MessageBox.Note n : ShopData.page(all, f.get("pageNo"), PAGE_SIZE)) {
                    String time = OrderBook.timeText(n.time);
                    if (type == MessageBox.SOLD_OUT) {
                        arr.add(ShopData.map("goods_noti_id", n.id, "goods_id", n.goods_id,
                                "msg", n.msg, "add_time", time));
                    } else {
                        arr.add(ShopData.map("message_id", n.id, "order_id", n.order_id,
                                "msg", n.msg, "add_time", time));
                    }
                }
                return ShopData.ok(ShopData.map("notiList", arr));
            }
        });

        // Constant.MSG_READ: token, store_id, type, id. Reading a read message again is fine.
        s.route("/Noti/isReaded", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                MessageBox.Note n = MessageBox.find(st.id, ShopData.number(f.get("type"), 0), f.get("id"));
                if (n == null) {
                    return ShopData.fail("该消息不存在");
                }
                n.read = true;
                return ShopData.ok("已读", null);
            }
        });

        // Constant.MSG_COUNT: token, store_id
        s.route("/Noti/isReceiveNoti", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                int count = 0;
                for (int type : TAB_TYPES) {
                    count += MessageBox.unread(st.id, type);
                }
                return ShopData.ok(ShopData.map("readItem", ShopData.map("unReadCount", count)));
            }
        });
    }

    private static String unread(ShopData.Store st, int type) {
        return String.valueOf(MessageBox.unread(st.id, type));
    }
}
