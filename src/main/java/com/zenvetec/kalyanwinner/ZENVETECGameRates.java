package com.zenvetec.kalyanwinner;

import androidx.appcompat.app.AppCompatActivity;

// A screen of the larger app that this part only opens.
public class ZENVETECGameRates extends AppCompatActivity {
}
