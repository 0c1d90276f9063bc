// Stand-in for the Euromessage SDK, older namespace euromobileandroid (not served by the registry):
// the push message read from the intent that delivered it.
package euromobileandroid.model;

import android.content.Intent;

public class Message {
    private final String pushId;

    public Message(Intent intent) {
        pushId = intent.getStringExtra("pushId");
    }

    public String getPushId() {
        return pushId;
    }
}
