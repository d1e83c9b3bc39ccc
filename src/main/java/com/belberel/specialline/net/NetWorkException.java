/*
 * Marks a missing connection; apiCompose raises it when a subscription starts.
 */
package com.belberel.specialline.net;

public class NetWorkException extends Exception {
    public NetWorkException(String message) {
        super(message);
    }
}
