/*
 * Describes where and how a request class is sent. It is retained at runtime and placed on the
 * class itself, where MyHttpClient reads it.
 */
package com.talnorix.elinweidian.utils;

import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求信息: 请求方式, 回调时的请求id, 请求地址
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface URLMsg {
    /**
     * Requests use POST unless the class names another method.
     */
    HttpRequest.HttpMethod httpMethod() default HttpRequest.HttpMethod.POST;

    int id();

    String path();
}
