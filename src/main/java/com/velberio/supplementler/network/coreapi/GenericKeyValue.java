package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;

import org.parceler.Parcel;

/**
 * Id is 0 and ItemChecked is false until set. Key, Value and Name may be null.
 */
@Parcel
public class GenericKeyValue implements Serializable {

    protected int Id;
    protected String Name;
    protected String Key;
    protected String Value;
    protected boolean ItemChecked;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        this.Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public boolean isItemChecked() {
        return this.ItemChecked;
    }

    public void setItemChecked(boolean itemChecked) {
        this.ItemChecked = itemChecked;
    }

}
