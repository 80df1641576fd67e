// Stand-in for the shop server (the real one can't be had): buyers' comments on finished orders and
// the store's comment list by grade.
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Comments are kept per server through ShopData.area(CommentRoutes.class). Buyers comment in
 * their own app, which this server does not serve: tests add a comment with comment(...).
 */
public final class CommentRoutes {

    /** comment_grade: 1 good, 2 middle, 3 bad */
    public static final int GOOD = 1;
    public static final int MIDDLE = 2;
    public static final int BAD = 3;

    /** The list screens take a page shorter than this as the last one. */
    static final int PAGE_SIZE = 10;

    static class Comment {
        String orderId;
        String storeId;
        int grade;
        String text;
        /** seconds */
        long time;
    }

    /** oldest first */
    final List<Comment> comments = new ArrayList<Comment>();

    /**
     * The buyer of a finished order (delivered or picked up) comments on it once; marks the
     * order as commented. Throws for an unknown, unfinished or already commented order.
     */
    public static void comment(String orderId, int grade, String text) {
        synchronized (ShopData.class) {
            OrderBook.Order o = OrderBook.get(orderId);
            if (o == null) {
                throw new IllegalArgumentException("no order " + orderId);
            }
            if (o.status != OrderBook.DONE && o.status != OrderBook.PICKED) {
                throw new IllegalStateException("order " + orderId + " is not finished");
            }
            if ("1".equals(o.isComment)) {
                throw new IllegalStateException("order " + orderId + " is commented already");
            }
            if (grade < GOOD || grade > BAD) {
                throw new IllegalArgumentException("grade " + grade);
            }
            Comment c = new Comment();
            c.orderId = orderId;
            c.storeId = o.store_id;
            c.grade = grade;
            c.text = text;
            c.time = System.currentTimeMillis() / 1000;
            ShopData.area(CommentRoutes.class).comments.add(c);
            o.isComment = "1";
        }
    }

    static void register(ShopServer s) {
        // Constant.COMMENT_LIST: token, store_id, comment_grade, pageNo (from 1). Newest first.
        s.route("/orderComment/CommentShow", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                int grade = ShopData.number(f.get("comment_grade"), 0);
                int page = Math.max(1, ShopData.number(f.get("pageNo"), 1));
                List<Comment> all = ShopData.area(CommentRoutes.class).comments;
                List<Object> arr = new ArrayList<Object>();
                int skip = (page - 1) * PAGE_SIZE;
                for (int i = all.size() - 1; i >= 0 && arr.size() < PAGE_SIZE; i--) {
                    Comment c = all.get(i);
                    if (!c.storeId.equals(st.id) || c.grade != grade) {
                        continue;
                    }
                    if (skip > 0) {
                        skip--;
                        continue;
                    }
                    OrderBook.Order o = OrderBook.get(c.orderId);
                    arr.add(ShopData.map("order_id", o.order_id, "order_number", o.order_number,
                            "comment_time", OrderBook.timeText(c.time), "headpic", o.headpic,
                            "user_name", o.place_order_name, "comment_des", c.text));
                }
                return ShopData.ok(ShopData.map("commArr", arr));
            }
        });
    }
}
