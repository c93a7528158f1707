package com.developer.perfect_cbt_prediction_app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MyActivity extends AppCompatActivity{
    /**
     * Assigned in onCreate, so it stays null until some subclass instance has been created.
     */
    public static SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = getSharedPreferences("details", Context.MODE_PRIVATE);
    }
}
