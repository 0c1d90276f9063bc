/*
 * Holds a status, a data list and messages, but exposes only the data list, through getResults.
 */
package com.velberio.supplementler.network.coreapi;

import java.util.List;

public class GenericValueWrapper {

    private String status;
    private List<GenericValue> data;
    private List<String> messages;


    public List<GenericValue> getResults() {
        return data;
    }
}
