package com.talnorix.elinweidian.utils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * 汉字拼音首字母: GB2312 一级汉字按拼音排序, 由区位码落在哪个字母的区间得出首字母
 */
public class CharLetrterUtils {

    /** 各字母第一个一级汉字的 GB2312 编码 (啊 芭 擦 搭 蛾 发 噶 哈 击 喀 垃 妈 拿 哦 啪 期 然 撒 塌 挖 昔 压 匝) */
    private static final int[] LETTER_START = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC,
            0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1};
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();
    /** 一级汉字之后的第一个编码 */
    private static final int LEVEL1_END = 0xD7FA;

    /**
     * 取字符串第一个字符的首字母 (大写); 英文字母原样大写, 其他字符返回 "#"
     */
    public static String getFirstLetter(String str) {
        if (str == null || str.length() == 0) {
            return "#";
        }
        char c = str.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(c).toUpperCase(Locale.US);
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return "#";
        }
        if (bytes.length < 2) {
            return "#";
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < LETTER_START[0] || code >= LEVEL1_END) {
            return "#";
        }
        for (int i = LETTER_START.length - 1; i >= 0; i--) {
            if (code >= LETTER_START[i]) {
                return String.valueOf(LETTERS[i]);
            }
        }
        return "#";
    }
}
