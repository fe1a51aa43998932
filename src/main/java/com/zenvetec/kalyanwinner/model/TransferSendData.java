/*
 * Body of the whatsapp call; Gson uses the field names as JSON keys, and the constructor order
 * differs from MembershipSendData's.
 */
package com.zenvetec.kalyanwinner.model;

public class TransferSendData {
    String token, username, subdomain, amount, mobile;

    public TransferSendData(String token, String username, String subdomain, String amount, String mobile) {
        this.token = token;
        this.username = username;
        this.subdomain = subdomain;
        this.amount = amount;
        this.mobile = mobile;
    }
}
