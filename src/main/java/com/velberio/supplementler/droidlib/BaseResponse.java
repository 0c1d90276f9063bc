/*
 * Generic API reply wrapper: a typed payload, a status, a message list and two agreement texts,
 * all read-only through getters, plus helpers for success and first message.
 */
package com.velberio.supplementler.droidlib;

import java.io.Serializable;
import java.util.List;

public class BaseResponse<T> implements Serializable {
    private T data;
    private String status;
    private List<String> messages;
    private String UyelikSozlesmesi;
    private String SatisSozlesmesi;

    public T getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getMessages() {
        return messages;
    }

    public boolean isSuccess(){
        // Exact, case-sensitive match on "success"; a null status counts as failure.
        return status != null && status.equals("success");
    }

    public String getUyelikSozlesmesi() {
        return UyelikSozlesmesi;
    }

    public String getSatisSozlesmesi() {
        return SatisSozlesmesi;
    }

    public String getFirstMessageIfExists(){
        // Returns an empty string, not null, when messages is null or has no elements.
        return messages != null && messages.size() > 0?messages.get(0).toString():"";
    }
}
