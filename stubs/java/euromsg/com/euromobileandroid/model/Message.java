// Stand-in for the Euromessage push SDK, namespace euromsg.com.euromobileandroid (not served by the
// registry): a push message built from the data of the push, carried in an intent as the "message"
// extra.
package euromsg.com.euromobileandroid.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Message implements Serializable {
    private final HashMap<String, Object> params;

    public Message(Map<String, String> pushData) {
        params = new HashMap<>(pushData);
    }

    public String getUrl() {
        return (String) params.get("url");
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
