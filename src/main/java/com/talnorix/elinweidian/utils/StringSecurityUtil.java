package com.talnorix.elinweidian.utils;

import java.util.Locale;

/**
 * 密码加密: 在两次 MD5 之间再做一次大写 MD5, 服务器只收到最终摘要
 */
public class StringSecurityUtil {

    /** str 的 MD5, 32 位大写 */
    public static String getMD5toString(String str) {
        return MD5Util.get32MD5Str(str).toUpperCase(Locale.US);
    }
}
