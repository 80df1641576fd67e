/*
 * Stand-in for xUtils' com.lidroid.xutils.exception.HttpException (not served by a registry):
 * a failed request, with the HTTP status as its exception code (0 when no reply came back).
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private static final long serialVersionUID = 1L;

    private int exceptionCode;

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
