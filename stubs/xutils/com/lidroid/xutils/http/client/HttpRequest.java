/*
 * Stand-in for xUtils' com.lidroid.xutils.http.client.HttpRequest (not served by a registry):
 * only the HTTP method names that the app's requests use.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        GET, POST
    }
}
