/*
 * Body of the forget call; Gson writes each field under its own name.
 */
package com.zenvetec.kalyanwinner.model;

public class Forget_SendData {
    String password, mobile, otp, subdomain;

    public Forget_SendData(String password, String mobile, String otp, String subdomain) {
        this.password = password;
        this.mobile = mobile;
        this.otp = otp;
        this.subdomain = subdomain;
    }
}
