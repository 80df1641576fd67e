/*
 * Marks a field of a request object as a form parameter. It is kept at runtime so MyHttpClient can
 * read it by reflection.
 */
package com.talnorix.elinweidian.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求参数名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ParamsField {
    String pName();
}
