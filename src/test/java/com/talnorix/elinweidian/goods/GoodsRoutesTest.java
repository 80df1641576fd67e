package com.talnorix.elinweidian.goods;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import shopserver.GoodsBook;

/** The server's goods and category rules that the goods screens rest on. */
public class GoodsRoutesTest extends GoodsTestSupport {

    @SuppressWarnings("unchecked")
    static Map<String, Object> cate(Map<String, Object> reply, int i) {
        return ((List<Map<String, Object>>) data(reply, "goodsCateArr")).get(i);
    }

    @Test
    public void categoriesAreCountedAndTheirNamesKeptApart() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = seed(owner[1], "水果", img("a"));
        GoodsBook.add(owner[1], "梨", g.cate_id, "3.00", 9).goods_status = GoodsBook.OFF_SALE;

        assertEquals("该分类已存在", post("/GoodsCate/goodCateAdd", "token", owner[0], "store_id", owner[1],
                "cate_name", "水果").get("msg"));
        assertEquals("请输入分类名称", post("/GoodsCate/goodCateAdd", "token", owner[0], "store_id", owner[1],
                "cate_name", " ").get("msg"));
        String other = newStore(newUser(newPhone(), "secret1"), "别家");
        GoodsBook.addCate(other, "水果");
        assertEquals(1, GoodsBook.cates(owner[1]).size());

        Map<String, Object> all = post("/GoodsCate/goodsCateManagerList", "token", owner[0], "store_id", owner[1]);
        assertEquals(2.0, cate(all, 0).get("count"));
        Map<String, Object> off = post("/GoodsCate/goodCateList", "token", owner[0], "store_id", owner[1], "type", "2");
        assertEquals(1.0, cate(off, 0).get("count"));
    }

    @Test
    public void onlyTheStoresMembersSeeAndChangeItsGoods() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = seed(owner[1], "水果", img("a"));
        String stranger = newUser(newPhone(), "secret1");
        String strangersStore = newStore(stranger, "别家");

        assertEquals("您不是该店铺的成员", post("/Goods/goodsEditorShow", "token", stranger,
                "store_id", owner[1], "goods_id", g.goods_id).get("msg"));
        assertEquals("商品不存在", post("/Goods/goodsEditorShow", "token", stranger,
                "store_id", strangersStore, "goods_id", g.goods_id).get("msg"));
        assertEquals("您不是该店铺的成员", post("/GoodsCate/goodCateAdd", "token", stranger,
                "store_id", owner[1], "cate_name", "零食").get("msg"));
        String foreignCate = GoodsBook.addCate(strangersStore, "零食").cate_id;
        assertEquals("商品分类不存在", post("/Goods/goodsUpdate", "token", owner[0], "store_id", owner[1],
                "goods_id", g.goods_id, "goods_name", "苹果", "goods_status", "1", "goods_is_reco", "2",
                "goods_imgs_url", img("a"), "goods_imgs_des", "", "goods_cate_id", foreignCate,
                "goods_vers", ",5.50,20," + g.types.get(0).type_id).get("msg"));
        assertEquals(GoodsBook.cates(owner[1]).get(0).cate_id, g.cate_id);
    }
}
