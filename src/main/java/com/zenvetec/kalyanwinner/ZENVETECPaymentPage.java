/*
 * A one-field form. The save button refuses an empty field with a toast naming the field's hint;
 * otherwise it stores the text under key() and closes the screen. ZENVETECBank reuses the layout
 * and button by overriding key() and the hint.
 */
package com.zenvetec.kalyanwinner;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvetec.kalyanwinner.storage.ShareprefManager;

/**
 * Saves the payout number of the app named by "appid" ("1" Paytm, "2" PhonePe, "3" Google Pay)
 * under the key ZENVETECWithdrawPoint reads for it.
 */
public class ZENVETECPaymentPage extends AppCompatActivity {
    /**
     * Package-visible so the subclass can set the hint and input type after super.onCreate has
     * found the field.
     */
    EditText detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_page);
        setTitle(getIntent().getStringExtra("nameapp"));
        detail = findViewById(R.id.detail);
        findViewById(R.id.save).setOnClickListener(v -> {
            if (detail.getText().toString().isEmpty()) {
                Toast.makeText(this, "Fill " + detail.getHint(), Toast.LENGTH_SHORT).show();
            } else {
                ShareprefManager.setData(key(), detail.getText().toString(), this);
                finish();
            }
        });
    }

    String key() {
        // appid "3" gives index 2, so GPAY; a value outside 1 to 3 throws.
        return new String[]{"PAYTM", "PHONEPE", "GPAY"}[Integer.parseInt(getIntent().getStringExtra("appid")) - 1];
    }
}
