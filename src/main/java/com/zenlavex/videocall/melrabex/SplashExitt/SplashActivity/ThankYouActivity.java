/*
 * Shows a full-screen thank-you layout whose OK button closes this activity and every activity
 * below it in the same task.
 */
package com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlavex.videocall.melrabex.R;

public class ThankYouActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.ok).setOnClickListener(new ExitClickListener());
    }

    public class ExitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // finishAffinity finishes the whole task stack, not only this screen.
            finishAffinity();
        }
    }
}
