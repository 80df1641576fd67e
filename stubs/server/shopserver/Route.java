// Stand-in for the shop server (the real one can't be had): one route's handler.
package shopserver;

import java.util.Map;

/**
 * Gets the request's form fields (POST body and GET query together) and returns the reply,
 * which the server turns into JSON with Gson.
 */
public interface Route {
    Object handle(Map<String, String> form);
}
