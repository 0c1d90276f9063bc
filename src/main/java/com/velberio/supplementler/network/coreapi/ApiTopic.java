/*
 * Holds one topic's id, menu title and body text as a Java-serializable value object.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;

public class ApiTopic implements Serializable {

    /**
     * A fixed serial version keeps serialized topics readable while this value stays the same.
     * Changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -7495897653317454506L;

    protected int Id;
    protected String MenuTitle;
    protected String Body;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getMenuTitle() {
        return MenuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        MenuTitle = menuTitle;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

}
