/*
 * Wires each tile of the funds screen to another activity. The withdraw and add point tiles open
 * their own screens. The four history tiles and the passbook tab open ZENVETECHistory and differ
 * only in the title in "type" and the key in "types", with "para" "0" in every case. The bottom
 * bar matches the one on the notifications screen, except that the funds tab starts this class
 * again.
 */
package com.zenvetec.kalyanwinner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

/**
 * Funds hub. Most tiles open ZENVETECHistory with three string extras.
 */
public class activityfund extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activityfund);
        LinearLayout withdrawHistory = findViewById(R.id.with);
        withdrawHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activityfund.this, ZENVETECHistory.class);
                // "type" carries a readable title and "types" a short key: withdraw here, then
                // deposit, aadmin and wadmin below, and empty for the passbook.
                intent.putExtra("type","Withdraw History");
                intent.putExtra("types","withdraw");
                intent.putExtra("para", "0");
                // With CLEAR_TOP, if a history screen is already in the stack, everything above it
                // is removed and it is launched with this intent, so it receives these extras.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        LinearLayout withdrawFund = findViewById(R.id.withdrawfund);
        withdrawFund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The withdraw and add point screens are started with no extras.
                Intent intent = new Intent(activityfund.this, ZENVETECWithdrawPoint.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        LinearLayout addPoint = findViewById(R.id.addpoint);
        addPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activityfund.this, ZENVETECAddPoint.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        LinearLayout addFundHistory = findViewById(R.id.img8);
        addFundHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activityfund.this, ZENVETECHistory.class);
                intent.putExtra("type", "Add Fund History");
                intent.putExtra("types", "deposit");
                intent.putExtra("para", "0");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        LinearLayout adminAddHistory = findViewById(R.id.adminaddhistory);
        adminAddHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activityfund.this, ZENVETECHistory.class);
                intent.putExtra("type", "Admin Add History");
                // The admin tiles use their own keys, aadmin for additions and wadmin for
                // withdrawals, with the same para "0".
                intent.putExtra("types", "aadmin");
                intent.putExtra("para", "0");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        LinearLayout adminWithdrawHistory = findViewById(R.id.adminwithdrawhistory);
        adminWithdrawHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activityfund.this, ZENVETECHistory.class);
                intent.putExtra("type", "Admin Withdraw History");
                intent.putExtra("types", "wadmin");
                intent.putExtra("para", "0");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // Bottom bar tabs: b1 is bids, b2 passbook, b3 funds and b4 game rates, and homme is the
        // home card.
        RelativeLayout bids = findViewById(R.id.b1);
        bids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activityfund.this, bidd.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout funds = findViewById(R.id.b3);
        funds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts this same class again, from itself.
                Intent intent = new Intent(activityfund.this, activityfund.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout gameRates = findViewById(R.id.b4);
        gameRates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activityfund.this, ZENVETECGameRates.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout passbook = findViewById(R.id.b2);
        passbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other tiles, this one sets no flags, so the history screen is simply
                // started on top of this one. "types" is an empty string rather than a category
                // key.
                Intent intent = new Intent(activityfund.this, ZENVETECHistory.class);
                intent.putExtra("type", "PassBook");
                intent.putExtra("types", "");
                intent.putExtra("para", "0");
                startActivity(intent);
            }
        });
        CardView home = findViewById(R.id.homme);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TASK, which needs NEW_TASK, resets navigation back to the main screen.
                Intent intent = new Intent(activityfund.this, ZENVETECMain_Screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

    }
}
