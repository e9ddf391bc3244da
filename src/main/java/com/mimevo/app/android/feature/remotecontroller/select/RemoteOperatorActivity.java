/*
 * Activity that only inflates activity_remote_operator and holds no logic of its own.
 */
package com.mimevo.app.android.feature.remotecontroller.select;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mimevo.app.android.R;

public class RemoteOperatorActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_operator);
    }
}
