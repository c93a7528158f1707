/*
 * First screen of the launch flow. The logo fades in, the join button slides in from the left, and
 * the background pans randomly. Tapping the button opens HomeActivity. The class extends
 * MyActivity, so it also initializes the shared static preferences.
 */
package com.developer.perfect_cbt_prediction_app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;

public class SplashActivity extends MyActivity implements View.OnClickListener {
    ImageView app_logo_view, view_img;
    Button btn_serv_join;
    KenBurnsView kenBurnsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs MyActivity.onCreate, which assigns the static pref to the "details"
        // preferences. Later readers of that field depend on this screen having been created
        // first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        app_logo_view = findViewById(R.id.app_logo_view);

        btn_serv_join = findViewById(R.id.btn_serv_join);
        btn_serv_join.setOnClickListener(this);

        Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        // The two animations run at the same time on different views, with the logo fading while
        // the button slides.
        app_logo_view.startAnimation(animation1);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
        btn_serv_join.startAnimation(animation);

        kenBurnsView = findViewById(R.id.kView);
        AccelerateDecelerateInterpolator accel = new AccelerateDecelerateInterpolator();
        // Each random transition lasts 2 * 1000 ms, eased by the accelerate-decelerate
        // interpolator.
        RandomTransitionGenerator gen = new RandomTransitionGenerator(2 * 1000, accel);
        kenBurnsView.setTransitionGenerator(gen);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_serv_join){
            // The splash screen is not finished here, so pressing back from HomeActivity returns
            // to it.
            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
        }
    }
}
