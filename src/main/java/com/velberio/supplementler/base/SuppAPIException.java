/*
 * Exception type used for ApiCallback's Crashlytics reports. The cause is wrapped in one more
 * plain Exception, so the chain reads SuppAPIException, then Exception, then the cause.
 */
package com.velberio.supplementler.base;

class SuppAPIException extends Exception {
    SuppAPIException(Throwable cause) {
        super(new Exception(cause));
    }
}
