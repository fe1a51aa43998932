package com.zenvetec.kalyanwinner.model;

/**
 * The server's answer: a status flag and a message to show.
 */
public class RegistrationResponse {
    /**
     * False when the reply lacks the key, since Gson leaves the default.
     */
    boolean status;
    String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
