/*
 * Shows the payment-pending screen for a course, with animated status text and payment images,
 * contact cards and a refresh button. It needs a logged-in user id from the shared user_session
 * preferences and a course id from the launching intent. Requests tagged with requestTag are
 * cancelled whenever the screen stops.
 */
package com.example.myapplication;

import app.sheet.DispatchRunnable;
import app.sheet.FormulaKeyListener;
import app.sheet.PendingClickListener;
import app.sheet.RequestQueueHolder;
import app.sheet.ThemeUtilsKt;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public final class PendingActivity extends AppCompatActivity {

    public int userId, courseId;

    public final String requestTag = "PaymentStatusRequest";

    public static final int defaultCourse = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending);

        ThemeUtilsKt.applyTheme();

        SharedPreferences sp = getSharedPreferences("user_session", MODE_PRIVATE);
        userId = sp.getInt("user_id", 0);
        // An id of 0 is the stored default and is treated as not logged in, so the screen closes
        // before any view is touched.
        if (userId == 0) {
            Toast.makeText(this, "Please login first", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // A missing course_id extra yields 0.
        courseId = getIntent().getIntExtra("course_id", 0);

        TextView statusText = findViewById(R.id.txtStatus);
        CardView btnTelegram = findViewById(R.id.btnTelegram);
        Button btnRefresh = findViewById(R.id.btnRefresh);
        ImageView imgTeleBirr = findViewById(R.id.imgTeleBirr);
        ImageView imgCBE = findViewById(R.id.imgCBE);
        ScrollView scrollView = findViewById(R.id.scrollView);
        CardView btnWhatsApp = findViewById(R.id.btnWhatsApp);
        CardView btnCall = findViewById(R.id.btnCall);

        statusText.setText("Payment Pending");

        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation scaleUp = AnimationUtils.loadAnimation(this, R.anim.scale_up);
        // The same pulse animation object drives both payment images, so they pulse in step.
        Animation pulse = AnimationUtils.loadAnimation(this, R.anim.pulse);

        statusText.startAnimation(fadeIn);
        btnTelegram.startAnimation(scaleUp);
        imgTeleBirr.startAnimation(pulse);
        imgCBE.startAnimation(pulse);

        // Posting defers this work on the scroll view until after the current layout pass.
        scrollView.post(new DispatchRunnable(15, scrollView));

        // The scaleUp animation that plays on entry is also handed to the btnTelegram card's
        // listener.
        btnTelegram.setOnClickListener(new FormulaKeyListener(4, scaleUp, this));
        btnWhatsApp.setOnClickListener(new PendingClickListener(this, 0));
        btnCall.setOnClickListener(new PendingClickListener(this, 1));
        btnRefresh.setOnClickListener(new PendingClickListener(this, 2));
    }

    @Override
    public void onStop() {
        super.onStop();
        RequestQueueHolder.Companion.getInstance(this).getRequestQueue().cancelAll(requestTag);
    }
}
