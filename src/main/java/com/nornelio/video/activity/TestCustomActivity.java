/*
 * A test screen that mirrors an EditText into a TextView using uniform auto-size text. Every edit
 * replaces the TextView's text, and the platform shrinks or grows the font to fit between the
 * configured limits.
 */
package com.nornelio.video.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.nornelio.video.R;

public class TestCustomActivity extends Activity {

    TextView autoSizeText;
    /**
     * Marked for API 26 (O) because the auto-size TextView methods used here start at that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_custom);
        autoSizeText = findViewById(R.id.test);
        EditText editText = findViewById(R.id.et_test);
        autoSizeText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // This overrides the default uniform settings from the line above: sizes range from 4 sp
        // to 17 sp in 1 sp steps.
        autoSizeText.setAutoSizeTextTypeUniformWithConfiguration(4,17,1,TypedValue.COMPLEX_UNIT_SP);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each change, so the TextView always shows the whole current input.
                autoSizeText.setText(editText.getText().toString());
            }
        });
    }
}
