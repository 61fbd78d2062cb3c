/*
 * Lets the user pick one of three comment permission options and returns the choice to the caller.
 * Tapping a row checks its radio button and records the option's text and code. The complete
 * button hands both back with RESULT_OK, while back closes without setting a result. The all-right
 * option, with code 0, is the starting choice.
 */
package com.nornelio.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.main.R;

public class CommentTypeSelectActivity extends AbsActivity implements View.OnClickListener {
    RadioButton checkedRadio;
    RelativeLayout allRightLayout;
    RelativeLayout noneRightLayout;
    RelativeLayout halfRightLayout;
    RadioButton allRightRadio;
    RadioButton noneRightRadio;
    RadioButton halfRightRadio;
    ImageView backButton;
    TextView completeButton;
    String chosenComment;
    int chosenCommentCode;


    /**
     * Keeps a single radio checked by hand: the three buttons are tracked only through
     * checkedRadio, so the previous one is unchecked before the target is checked.
     */
    private void checkRadio(RadioButton targetRb) {
        if (checkedRadio != null) {
            checkedRadio.setChecked(false);
        }
        targetRb.setChecked(true);
        checkedRadio = targetRb;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_comment_right_all) {
            checkRadio(allRightRadio);
            chosenComment = getString(R.string.active_comment_right_all);
            // Codes are 0 for all right, 1 for half right and 2 for none. The caller receives the
            // code as "chooseCommentCode" and the text as "chooseComment".
            chosenCommentCode = 0;
        } else if (id == R.id.rl_comment_right_half) {
            checkRadio(halfRightRadio);
            chosenComment = getString(R.string.active_comment_right_half);
            chosenCommentCode = 1;
        } else if (id == R.id.rl_comment_right_none) {
            checkRadio(noneRightRadio);
            chosenComment = getString(R.string.active_comment_right_none);
            chosenCommentCode = 2;
        } else if (id == R.id.btn_back) {
            // Finishing without setResult leaves the caller with the default canceled result and
            // no extras.
            finish();
        } else if (id == R.id.btn_complete) {
            Intent intent = new Intent();
            intent.putExtra("chooseComment", chosenComment);
            intent.putExtra("chooseCommentCode", chosenCommentCode);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allRightLayout = findViewById(R.id.rl_comment_right_all);
        noneRightLayout = findViewById(R.id.rl_comment_right_none);
        halfRightLayout = findViewById(R.id.rl_comment_right_half);
        allRightRadio = findViewById(R.id.rb_comment_right_all);
        noneRightRadio = findViewById(R.id.rb_comment_right_none);
        halfRightRadio = findViewById(R.id.rb_comment_right_half);
        backButton = findViewById(R.id.btn_back);
        completeButton = findViewById(R.id.btn_complete);

        allRightLayout.setOnClickListener(this);
        noneRightLayout.setOnClickListener(this);
        halfRightLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);

        // Marks the all-right radio as the current one without changing its checked state, so the
        // first tap on another row unchecks it.
        checkedRadio = allRightRadio;

        // If complete is tapped before any row, the result is the all-right text with code 0.
        chosenComment = getString(R.string.active_comment_right_all);
        chosenCommentCode = 0;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_comment_type;
    }

}
