/*
 * Extends the withdraw body with a date field for the history call; the constructor takes date
 * before type.
 */
package com.zenvetec.kalyanwinner.model;

public class PaymentSendData extends MembershipSendData {
    String date;

    public PaymentSendData(String token, String username, String amount, String mode, String remark, String subdomain, String date, String type) {
        super(token, username, amount, mode, remark, subdomain, type);
        this.date = date;
    }
}
