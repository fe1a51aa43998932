/*
 * The history call's reply: status and message from RegistrationResponse, plus a data list that
 * Gson fills from the JSON array of that name. data stays null when the reply has no such array.
 */
package com.zenvetec.kalyanwinner.model;

import java.util.List;

public class PaymentResponse extends RegistrationResponse {
    List<Entry> data;

    public List<Entry> getData() {
        return data;
    }

    /**
     * One deposit, withdraw or admin entry of the user's.
     */
    public static class Entry {
        String amount, mode, status, date;

        public String getAmount() {
            return amount;
        }

        public String getMode() {
            return mode;
        }

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }
    }
}
