package com.talnorix.elinweidian.goods;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

import shopserver.GoodsBook;

/** Rules of the goods list routes that the screens rely on but cannot reach themselves. */
public class GoodsListRoutesTest extends GoodsScreensSupport {

    @Test
    public void aStoreActsOnlyOnItsOwnGoodsAndCategories() throws Exception {
        String[] owner = signedInOwner();
        String other = newUser(newPhone(), "secret1");
        String otherStore = newStore(other, "别家");
        GoodsBook.Goods mine = goods(owner[1], GoodsBook.addCate(owner[1], "水果"), "苹果", 3, GoodsBook.ON_SALE);
        GoodsBook.Cate theirs = GoodsBook.addCate(otherStore, "饮品");
        GoodsBook.Goods cola = goods(otherStore, theirs, "可乐", 3, GoodsBook.ON_SALE);

        Map<String, Object> r = post("/Goods/MoreGoodsEditor", "token", owner[0], "store_id", owner[1],
                "status", "3", "ids", mine.goods_id + "," + cola.goods_id + ",");
        assertEquals("商品不存在", r.get("msg"));
        assertEquals(mine, GoodsBook.get(mine.goods_id));
        assertEquals(cola, GoodsBook.get(cola.goods_id));

        r = post("/Goods/MoreGoodsEditor", "token", other, "store_id", owner[1], "status", "2", "goods_id", mine.goods_id);
        assertEquals("您不是该店铺的成员", r.get("msg"));
        r = post("/Goods/MoreGoodsCateEditor", "token", owner[0], "store_id", owner[1],
                "goodsIds", mine.goods_id, "newCateId", theirs.cate_id);
        assertEquals("请选择分类", r.get("msg"));
        r = post("/GoodsCate/delGoodsCate", "token", owner[0], "store_id", owner[1], "cate_id", theirs.cate_id);
        assertEquals("商品分类不存在", r.get("msg"));
        assertEquals(GoodsBook.ON_SALE, mine.goods_status);
        assertEquals(theirs, GoodsBook.cate(theirs.cate_id));
    }
}
