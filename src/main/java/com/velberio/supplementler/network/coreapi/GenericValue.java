package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;

/**
 * An id and a name: a city, county or district of the address forms.
 */
public class GenericValue implements Serializable {

    protected int Id;
    protected String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
