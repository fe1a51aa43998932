/*
 * Shows notification toggles and a bottom navigation bar. Each of the three switches tints its
 * thumb and track green when turned on and grey when turned off, then toasts the new state. The
 * shown handlers store and send nothing. The bar's tiles start the bids, funds and game rates
 * screens with CLEAR_TOP, and the home card restarts the task at the main screen.
 */
package com.zenvetec.kalyanwinner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

public class Notification extends AppCompatActivity {
    SwitchCompat mainSwitch,starlineSwitch,galiDesawarSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        RelativeLayout bids = findViewById(R.id.b1);
        bids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Notification.this, bidd.class);
                // With CLEAR_TOP, when a bids screen is already in the back stack, the activities
                // above it are removed instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout funds = findViewById(R.id.b3);
        funds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Notification.this, activityfund.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout gameRates = findViewById(R.id.b4);
        gameRates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Notification.this, ZENVETECGameRates.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout passbook = findViewById(R.id.b2);
        passbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        CardView home = findViewById(R.id.homme);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Notification.this, ZENVETECMain_Screen.class);
                // CLEAR_TASK together with NEW_TASK empties the current task first, so the main
                // screen is left alone in it and Back from there leaves the app.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


        mainSwitch= findViewById(R.id.switchButton);
        starlineSwitch= findViewById(R.id.switchButton2);
        galiDesawarSwitch= findViewById(R.id.switchButton3);

        // Inside a lambda, this is the activity, so it serves both as the context for colors and
        // toasts and as the owner of the switch field. The listener fires only on changes, so the
        // tint shown at start comes from the layout.
        mainSwitch.setOnCheckedChangeListener((buttonView, isChecked)->{
                if (isChecked){
                    // Thumb and track take different shades: green with green_light when on, grey
                    // with greeyy when off.
                    this.mainSwitch.setThumbTintList(ContextCompat.getColorStateList(this,R.color.green));
                    this.mainSwitch.setTrackTintList(ContextCompat.getColorStateList(this,R.color.green_light));
                    Toast.makeText(this, "Main Notification is ON", Toast.LENGTH_SHORT).show();
                }else {
                    this.mainSwitch.setThumbTintList(ContextCompat.getColorStateList(this,R.color.grey));
                    this.mainSwitch.setTrackTintList(ContextCompat.getColorStateList(this,R.color.greeyy));
                    Toast.makeText(this, "Main Notification is OFF", Toast.LENGTH_SHORT).show();
                }
        });


        // Same pattern as the main switch, with its own message. The three switches don't affect
        // one another.
        starlineSwitch.setOnCheckedChangeListener((buttonView, isChecked)->{
            if (isChecked){
                this.starlineSwitch.setThumbTintList(ContextCompat.getColorStateList(this,R.color.green));
                this.starlineSwitch.setTrackTintList(ContextCompat.getColorStateList(this,R.color.green_light));
                Toast.makeText(this, "Starline Notification is ON", Toast.LENGTH_SHORT).show();
            }else {
                this.starlineSwitch.setThumbTintList(ContextCompat.getColorStateList(this,R.color.grey));
                this.starlineSwitch.setTrackTintList(ContextCompat.getColorStateList(this,R.color.greeyy));
                Toast.makeText(this, "Starline Notification is OFF", Toast.LENGTH_SHORT).show();
            }
        });
        galiDesawarSwitch.setOnCheckedChangeListener((buttonView, isChecked)->{
            if (isChecked){
                this.galiDesawarSwitch.setThumbTintList(ContextCompat.getColorStateList(this,R.color.green));
                this.galiDesawarSwitch.setTrackTintList(ContextCompat.getColorStateList(this,R.color.green_light));
                Toast.makeText(this, "GaliDesawar Notification is ON", Toast.LENGTH_SHORT).show();
            }else {
                this.galiDesawarSwitch.setThumbTintList(ContextCompat.getColorStateList(this,R.color.grey));
                this.galiDesawarSwitch.setTrackTintList(ContextCompat.getColorStateList(this,R.color.greeyy));
                Toast.makeText(this, "GaliDesawar Notification is OFF", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
