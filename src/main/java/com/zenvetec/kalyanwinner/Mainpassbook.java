/*
 * Displays the passbook layout and nothing more: no extras are read, no listeners are set and no
 * data is loaded.
 */
package com.zenvetec.kalyanwinner;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Mainpassbook extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainpassbook);
    }
}
