/*
 * Second screen of the launch flow: a blinking button leads to MainActivity while the background
 * image slowly pans and zooms. The activity is its own click listener, and the only id it handles
 * is the float button.
 */
package com.developer.perfect_cbt_prediction_app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    Button float_btn;
    KenBurnsView kenBurnsView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        float_btn = findViewById(R.id.float_btn);
        float_btn.setOnClickListener(this);

        // The blink animation starts as soon as the screen is created and plays on the button
        // itself.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        float_btn.startAnimation(animation);

        kenBurnsView = findViewById(R.id.kView);
        AccelerateDecelerateInterpolator accel = new AccelerateDecelerateInterpolator();
        // 2 * 1000 ms sets each random pan-and-zoom transition to two seconds, eased at both ends
        // by the interpolator.
        RandomTransitionGenerator gen = new RandomTransitionGenerator(2 * 1000, accel);
        kenBurnsView.setTransitionGenerator(gen);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.float_btn){
            // This activity is not finished, so it stays on the back stack and a plain back press
            // from MainActivity returns here.
            startActivity(new Intent(HomeActivity.this, MainActivity.class));
        }
    }

}
