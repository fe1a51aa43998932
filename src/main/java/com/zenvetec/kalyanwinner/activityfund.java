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
        LinearLayout withdrawh = findViewById(R.id.with);
        withdrawh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "type" carries a readable label, "types" a category string, and "para" is "0"
                // for every tile here.
                Intent intent = new Intent(activityfund.this, ZENVETECHistory.class);
                intent.putExtra("type","Withdraw History");
                intent.putExtra("types","withdraw");
                intent.putExtra("para", "0");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        LinearLayout fund = findViewById(R.id.withdrawfund);
        fund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activityfund.this, ZENVETECWithdrawPoint.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        LinearLayout addpoint = findViewById(R.id.addpoint);
        addpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activityfund.this, ZENVETECAddPoint.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        LinearLayout addhiss = findViewById(R.id.img8);
        addhiss.setOnClickListener(new View.OnClickListener() {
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
        LinearLayout addhissss = findViewById(R.id.adminaddhistory);
        addhissss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activityfund.this, ZENVETECHistory.class);
                intent.putExtra("type", "Admin Add History");
                intent.putExtra("types", "aadmin");
                intent.putExtra("para", "0");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        LinearLayout addswin = findViewById(R.id.adminwithdrawhistory);
        addswin.setOnClickListener(new View.OnClickListener() {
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
        RelativeLayout b1 = findViewById(R.id.b1);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activityfund.this, bidd.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout b3 = findViewById(R.id.b3);
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts this same screen. With the standard launch mode, CLEAR_TOP finishes the
                // current instance and creates a new one.
                Intent intent = new Intent(activityfund.this, activityfund.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout b4 = findViewById(R.id.b4);
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activityfund.this, ZENVETECGameRates.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout b2 = findViewById(R.id.b2);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passbook sends an empty "types" and no CLEAR_TOP flag. Unlike the other history
                // tiles, it always stacks a new instance.
                Intent intent = new Intent(activityfund.this, ZENVETECHistory.class);
                intent.putExtra("type", "PassBook");
                intent.putExtra("types", "");
                intent.putExtra("para", "0");
                startActivity(intent);
            }
        });
        CardView hommme = findViewById(R.id.homme);
        hommme.setOnClickListener(new View.OnClickListener() {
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
