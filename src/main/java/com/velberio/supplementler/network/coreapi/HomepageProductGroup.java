/*
 * A named group of full products for the homepage. Its name and item list are mutable, and the
 * class is processed by Parceler.
 */
package com.velberio.supplementler.network.coreapi;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HomepageProductGroup {

    protected String Name;

    protected List<Product> Items;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public List<Product> getItems() {
        return Items;
    }

    public void setItems(List<Product> items) {
        this.Items = items;
    }

}
