/*
 * Android screen whose only behavior is inflating the activity_test layout when created.
 */
package com.pelvelix.newprint.test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvelix.newprint.R;

public class TestActivity extends AppCompatActivity {

    public static final String TAG = "TestActivity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so the activity is initialized before its content view
        // is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
