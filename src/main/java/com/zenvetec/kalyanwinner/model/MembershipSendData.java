/*
 * Body of the withdraw call and, through PaymentSendData, of the history call. Gson uses these
 * field names as the JSON keys, so renaming a field changes the request.
 */
package com.zenvetec.kalyanwinner.model;

public class MembershipSendData {
    String token, username, amount, mode, remark, subdomain, type;

    public MembershipSendData(String token, String username, String amount, String mode, String remark, String subdomain, String type) {
        this.token = token;
        this.username = username;
        this.amount = amount;
        this.mode = mode;
        this.remark = remark;
        this.subdomain = subdomain;
        this.type = type;
    }
}
