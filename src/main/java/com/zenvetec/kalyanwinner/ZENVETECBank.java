package com.zenvetec.kalyanwinner;

import android.os.Bundle;
import android.text.InputType;

/**
 * Saves the bank name that ZENVETECWithdrawPoint reads for a Bank Account withdrawal.
 */
public class ZENVETECBank extends ZENVETECPaymentPage {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Bank Details");
        detail.setHint("Bank Name");
        detail.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Replaces the appid lookup, so this page needs no "appid" extra and always stores under
     * BANKNAME.
     */
    @Override
    String key() {
        return "BANKNAME";
    }
}
