package com.velberio.supplementler.base;

/**
 * Error value handed to BaseCallback.onError, carrying a numeric code, an optional message and an
 * optional payload. Constructors that take no code keep ERROR_CODE_OTHER, and those that take no
 * message leave it null, so callers should check both.
 */
public class SupError {

    public static final int ERROR_CODE_NETWORK = 100001;
    public static final int ERROR_CODE_OTHER = 100002;
    public static final int ERROR_CODE_NO_VARIANT = 100003;
    public static final int ERROR_CODE_CART_NO_VARIANT = 100004;
    public static final int ERROR_CODE_VALIDATION = 100005;

    /**
     * Default for constructors without a code: new SupError("x").getCode() returns
     * ERROR_CODE_OTHER.
     */
    private int mCode = ERROR_CODE_OTHER;
    private String mMessage;
    private Object data;

    public SupError(String message) {
        mMessage = message;
    }

    public SupError(String message, Object data) {
        mMessage = message;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public SupError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public SupError(int code) {
        mCode = code;
    }

    public SupError(int code, Object data) {
        mCode = code;
        this.data = data;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setCode(final int code) {
        mCode = code;
    }

    public void setMessage(final String message) {
        mMessage = message;
    }
}
