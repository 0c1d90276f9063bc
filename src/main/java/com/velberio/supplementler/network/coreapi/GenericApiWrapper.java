/*
 * Wraps a status string and a list of messages from an API reply.
 */
package com.velberio.supplementler.network.coreapi;

import java.util.List;

public class GenericApiWrapper {

    public String status;

    public List<String> messages;

    /**
     * Returns the messages list itself.
     */
    public List<String> getResults() {
        return messages;
    }

    public String getStatus() {
        return status;
    }
}
