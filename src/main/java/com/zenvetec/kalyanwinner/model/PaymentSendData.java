package com.zenvetec.kalyanwinner.model;

public class PaymentSendData {
    String token, username, amount, mode, remark, subdomain, date, type;

    public PaymentSendData(String token, String username, String amount, String mode, String remark, String subdomain, String date, String type) {
        this.token = token;
        this.username = username;
        this.amount = amount;
        this.mode = mode;
        this.remark = remark;
        this.subdomain = subdomain;
        this.date = date;
        this.type = type;
    }
}
