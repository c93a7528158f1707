package com.developer.perfect_cbt_prediction_app;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MyActivity extends AppCompatActivity{
    /**
     * Assigned in onCreate, so it stays null until some subclass instance has been created. Mode 0
     * is Context.MODE_PRIVATE.
     */
    public static SharedPreferences pref;  // 0 - for private mode

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = getSharedPreferences("details", 0);
    }
}
