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

/**
 * Bottom navigation plus three notification switches. Each switch listener only changes the tint
 * and shows a toast.
 */
public class Notification extends AppCompatActivity {
    SwitchCompat switchButton,switchButton2,switchButton3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        RelativeLayout b1 = findViewById(R.id.b1);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Notification.this, bidd.class);
                // CLEAR_TOP reuses the target if it is already in the back stack and removes the
                // screens above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout b3 = findViewById(R.id.b3);
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Notification.this, activityfund.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout b4 = findViewById(R.id.b4);
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Notification.this, ZENVETECGameRates.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout b2 = findViewById(R.id.b2);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        CardView hommme = findViewById(R.id.homme);
        hommme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Notification.this, ZENVETECMain_Screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


        switchButton= findViewById(R.id.switchButton);
        switchButton2= findViewById(R.id.switchButton2);
        switchButton3= findViewById(R.id.switchButton3);

        // Runs only when the checked state changes. The starting colours come from the layout, not
        // from this code.
        switchButton.setOnCheckedChangeListener((buttonView, isChecked)->{
                if (isChecked){
                    // Inside a lambda, this is the activity, so it works as the Context for
                    // ContextCompat and Toast.
                    this.switchButton.setThumbTintList(ContextCompat.getColorStateList(this,R.color.green));
                    this.switchButton.setTrackTintList(ContextCompat.getColorStateList(this,R.color.green_light));
                    Toast.makeText(this, "Main Notification is ON", Toast.LENGTH_SHORT).show();
                }else {
                    this.switchButton.setThumbTintList(ContextCompat.getColorStateList(this,R.color.grey));
                    this.switchButton.setTrackTintList(ContextCompat.getColorStateList(this,R.color.greeyy));
                    Toast.makeText(this, "Main Notification is OFF", Toast.LENGTH_SHORT).show();
                }
        });


        // Same pattern as the main switch, for the starline alerts.
        switchButton2.setOnCheckedChangeListener((buttonView, isChecked)->{
            if (isChecked){
                this.switchButton2.setThumbTintList(ContextCompat.getColorStateList(this,R.color.green));
                this.switchButton2.setTrackTintList(ContextCompat.getColorStateList(this,R.color.green_light));
                Toast.makeText(this, "Starline Notification is ON", Toast.LENGTH_SHORT).show();
            }else {
                this.switchButton2.setThumbTintList(ContextCompat.getColorStateList(this,R.color.grey));
                this.switchButton2.setTrackTintList(ContextCompat.getColorStateList(this,R.color.greeyy));
                Toast.makeText(this, "Starline Notification is OFF", Toast.LENGTH_SHORT).show();
            }
        });
        // Same pattern again, for the GaliDesawar alerts.
        switchButton3.setOnCheckedChangeListener((buttonView, isChecked)->{
            if (isChecked){
                this.switchButton3.setThumbTintList(ContextCompat.getColorStateList(this,R.color.green));
                this.switchButton3.setTrackTintList(ContextCompat.getColorStateList(this,R.color.green_light));
                Toast.makeText(this, "GaliDesawar Notification is ON", Toast.LENGTH_SHORT).show();
            }else {
                this.switchButton3.setThumbTintList(ContextCompat.getColorStateList(this,R.color.grey));
                this.switchButton3.setTrackTintList(ContextCompat.getColorStateList(this,R.color.greeyy));
                Toast.makeText(this, "GaliDesawar Notification is OFF", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
