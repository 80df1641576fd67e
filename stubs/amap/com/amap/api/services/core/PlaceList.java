/*
 * Part of the AMap stand-in (the place-search server can't be had here): the small place list
 * that PoiSearch, the reverse lookup and AMapLocationClient answer from. The places are made up
 * for the stand-in: homes (type 商务住宅) and a few other places in Linyi, Shandong, most of them
 * in the city centre (兰山区), some in 罗庄区, 河东区 and two counties.
 */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlaceList {

    public static final String PROVINCE = "山东省";
    public static final String CITY = "临沂市";
    public static final String CITY_CODE = "0539";

    private static final String HOME = "商务住宅;住宅区;住宅小区";
    private static final String SHOP = "购物服务;超级市场;超市";
    private static final String SCHOOL = "科教文化服务;学校;中学";
    private static final String FOOD = "餐饮服务;中餐厅;中餐厅";

    /** name, street address, district, latitude, longitude, type */
    private static final String[][] ROWS = {
            {"银河花园", "通达路与金雀山路交汇处东100米", "兰山区", "35.0651", "118.3432", HOME},
            {"金桂苑", "金雀山路27号", "兰山区", "35.0612", "118.3478", HOME},
            {"滨河家园", "沂蒙路北段126号", "兰山区", "35.0668", "118.3496", HOME},
            {"书香雅居", "解放路西段58号", "兰山区", "35.0595", "118.3411", HOME},
            {"和园小区", "红旗路19号", "兰山区", "35.0640", "118.3518", HOME},
            {"翠柳湾", "新华路东段88号", "兰山区", "35.0577", "118.3465", HOME},
            {"东方名苑", "通达路201号", "兰山区", "35.0689", "118.3447", HOME},
            {"青松小区", "考棚街33号", "兰山区", "35.0622", "118.3386", HOME},
            {"阳光新城", "启阳路12号", "兰山区", "35.0556", "118.3503", HOME},
            {"蒙山苑", "蒙山大道东段5号", "兰山区", "35.0702", "118.3391", HOME},
            {"丽景华庭", "涑河北街66号", "兰山区", "35.0661", "118.3372", HOME},
            {"锦绣家园", "沂州路77号", "兰山区", "35.0603", "118.3539", HOME},
            {"佳和超市(通达路店)", "通达路166号", "兰山区", "35.0635", "118.3462", SHOP},
            {"第九中学", "解放路100号", "兰山区", "35.0585", "118.3440", SCHOOL},
            {"老街饭庄", "金雀山路45号", "兰山区", "35.0618", "118.3501", FOOD},
            {"北城花园", "北京路168号", "兰山区", "35.0905", "118.3302", HOME},
            {"柳青苑", "银雀山路300号", "兰山区", "35.0820", "118.3205", HOME},
            {"枣园新村", "枣园路22号", "兰山区", "35.1102", "118.3380", HOME},
            {"半程家园", "工业大道西段9号", "兰山区", "35.1203", "118.2960", HOME},
            {"罗庄花园", "罗庄大道88号", "罗庄区", "35.0012", "118.2905", HOME},
            {"湖东小区", "湖东路15号", "罗庄区", "34.9960", "118.2850", HOME},
            {"盛庄新苑", "沂河路9号", "罗庄区", "35.0205", "118.3150", HOME},
            {"傅庄家园", "310国道北侧", "罗庄区", "35.0301", "118.2702", HOME},
            {"凤凰岭小区", "凤凰大街18号", "河东区", "35.0850", "118.4010", HOME},
            {"沂河东苑", "滨河东路66号", "河东区", "35.0720", "118.3805", HOME},
            {"九曲花园", "人民大街7号", "河东区", "35.0550", "118.3900", HOME},
            {"东城超市", "人民大街120号", "河东区", "35.0880", "118.4060", SHOP},
            {"界湖花园", "振兴路5号", "沂南县", "35.5500", "118.4650", HOME},
            {"沂南新村", "历山路20号", "沂南县", "35.5470", "118.4570", HOME},
            {"莒南家园", "人民路30号", "莒南县", "35.1750", "118.8350", HOME},
    };

    private static final Map<String, String> AD_CODES = new HashMap<String, String>();

    static {
        AD_CODES.put("兰山区", "371302");
        AD_CODES.put("罗庄区", "371311");
        AD_CODES.put("河东区", "371312");
        AD_CODES.put("沂南县", "371321");
        AD_CODES.put("莒南县", "371327");
    }

    private static List<Place> places;

    private PlaceList() {
    }

    /** A place and its type, e.g. "商务住宅;住宅区;住宅小区". */
    public static final class Place {
        public final PoiItem item;
        public final String type;

        Place(PoiItem item, String type) {
            this.item = item;
            this.type = type;
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<Place>();
            for (String[] row : ROWS) {
                PoiItem item = new PoiItem(new LatLonPoint(Double.parseDouble(row[3]),
                        Double.parseDouble(row[4])), row[0], row[1]);
                item.setProvinceName(PROVINCE);
                item.setCityName(CITY);
                item.setCityCode(CITY_CODE);
                item.setAdName(row[2]);
                item.setAdCode(AD_CODES.get(row[2]));
                list.add(new Place(item, row[5]));
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** The place closest to the point, of any type. */
    public static PoiItem nearest(LatLonPoint point) {
        PoiItem best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : all()) {
            double d = distance(point, place.item.getLatLonPoint());
            if (d < bestDistance) {
                bestDistance = d;
                best = place.item;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
