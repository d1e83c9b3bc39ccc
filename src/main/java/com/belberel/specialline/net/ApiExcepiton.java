/*
 * Carries a server error message that apiCompose raises for nonzero response codes.
 */
package com.belberel.specialline.net;

public class ApiExcepiton extends Exception {
    public ApiExcepiton(String message) {
        super(message);
    }
}
