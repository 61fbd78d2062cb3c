/*
 * Collects a nickname, avatar and sex for the user's profile, pre-filled from the values passed to
 * setArgs, and hands the result to the hosting RecommendActivity. setArgs stores the starting
 * avatar URL, nickname and sex, and initViews copies them into the widgets and wires listeners.
 * The next button is made visible once the user changes the sex, edits the nickname or picks an
 * avatar file. On click, the next button submits through the activity, the avatar tap asks the
 * activity to choose an image, the skip text opens the main screen and finishes the host, and a
 * tap on the root hides the keyboard.
 */
package com.nornelio.main.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.imageloader.ImageLoader;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.BaseView;
import com.nornelio.main.R;
import com.nornelio.main.activity.MainActivity;
import com.nornelio.main.activity.RecommendActivity;

import java.io.File;

/**
 * 昵称头像性别填写
 */
public class ProfileSetupView extends BaseView implements View.OnClickListener {
    private ImageView avatarView;
    private View nextButton;
    private EditText nicknameEdit;
    /**
     * Set only through setAvatarFile; stays null until a file is picked and is submitted alongside
     * avatarUrl, so either may be null.
     */
    private File avatarFile;
    private String avatarUrl;
    private RadioGroup sexGroup;
    private RadioButton maleButton;
    private RadioButton femaleButton;
    private RadioButton otherButton;
    private String initialAvatarUrl;
    private String nickname;
    private int sex;
    /**
     * Sex received in setArgs, kept unchanged so the radio listener can tell whether the current
     * choice differs from the starting one.
     */
    private int originalSex;
    private boolean fromLogin;

    /**
     * Loads the drawable and gives it fixed 56dp by 56dp bounds before placing it above the button
     * text, since setCompoundDrawables draws nothing for a drawable with empty bounds.
     */
    private void setSexIcon(int sInt, RadioButton radioButton) {
        Drawable drawable = mContext.getResources().getDrawable(sInt);
        drawable.setBounds(0, 0, DensityUtils2.dpToPx(56), DensityUtils2.dpToPx(56));
        radioButton.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * args: the starting avatar URL, nickname, Integer sex and Boolean fromLogin, read by setArgs.
     */
    public ProfileSetupView(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_recommend_home;
    }

    @Override
    public void initViews() {
        avatarView = findView(R.id.img_camera);
        nextButton = findView(R.id.btn_next);
        nicknameEdit = findView(R.id.edit);
        sexGroup = findView(R.id.sex_group);
        maleButton = findView(R.id.btn_male);
        femaleButton = findView(R.id.btn_female);
        otherButton = findView(R.id.btn_other);

        nextButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        findView(R.id.tv_drop).setOnClickListener(this);
        findView(R.id.root).setOnClickListener(this);

        setSexIcon(R.drawable.bg_edit_sex_male, maleButton);
        setSexIcon(R.drawable.bg_edit_sex_female, femaleButton);
        setSexIcon(R.drawable.bg_edit_sex_other, otherButton);

        // These prefills read fields that setArgs fills, so they only take effect if setArgs has
        // run before initViews.
        if (!TextUtils.isEmpty(initialAvatarUrl)) {
            setAvatarUrl(initialAvatarUrl);
        }
        if (!TextUtils.isEmpty(nickname)) {
            // A nickname longer than 16 characters is cut to its first 16, the same limit the text
            // watcher enforces while typing.
            if (nickname.length() > 16) {
                nicknameEdit.setText(nickname.substring(0, 16));
            } else {
                nicknameEdit.setText(nickname);
            }
        }
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to a code: male 1, female 2, any other id 0.
                if (checkedId == R.id.btn_male) {
                    sex = 1;
                } else if (checkedId == R.id.btn_female) {
                    sex = 2;
                } else {
                    sex = 0;
                }
                // The button is only ever shown here, never hidden again, so switching back to the
                // original sex leaves it visible.
                if (!nextButton.isShown() && sex != originalSex) {
                    nextButton.setVisibility(View.VISIBLE);
                }
            }
        });
        nicknameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Compares the full edited text with the starting nickname; a 20-character
                // starting name that initViews cut to 16 already differs, so the button appears on
                // the first edit.
                if (!nextButton.isShown() && !nicknameEdit.getText().toString().equals(nickname)) {
                    nextButton.setVisibility(View.VISIBLE);
                }
                if (nicknameEdit.getText().length() > 16) {
                    // setText here fires this watcher again, but the text is then exactly 16 long,
                    // so the truncation does not repeat; setSelection(16) puts the cursor back at
                    // the end.
                    nicknameEdit.setText(nicknameEdit.getText().subSequence(0, 16));
                    nicknameEdit.setSelection(16);
                    ToastUtil.showResToast(R.string.edit_profile_length_font);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        // Expects four arguments in fixed order: avatar URL, nickname, an Integer sex and a
        // Boolean fromLogin; a wrong type throws ClassCastException and a null sex or flag throws
        // on unboxing.
        initialAvatarUrl = (String) args[0];
        nickname = (String) args[1];
        sex = (int) args[2];
        originalSex = (int) args[2];
        fromLogin = (boolean) args[3];
    }

    /**
     * Shows the chosen local image in the avatar view and keeps the file for submission; unlike
     * setAvatarUrl it also reveals the next button.
     */
    public void setAvatarFile(File avatarFile) {
        ImageLoader.loadFileImage(mContext, avatarFile, avatarView);
        this.avatarFile = avatarFile;
        if (!nextButton.isShown()) {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    public void setAvatarUrl(String avatarUrl) {
        ImageLoader.loadUrl(mContext, avatarUrl, avatarView);
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_next) {
            // Submits the picked file, the current URL, the raw edited text and the sex code; with
            // any other host context the click does nothing.
            if (mContext instanceof RecommendActivity) {
                ((RecommendActivity) mContext).submitProfile(avatarFile, avatarUrl, nicknameEdit.getText().toString(), sex);
            }
        } else if (id == R.id.img_camera) {
            if (mContext instanceof RecommendActivity) {
                ((RecommendActivity) mContext).chooseAvatar();
            }
        } else if (id == R.id.tv_drop) {
            goMain();
        } else if (id == R.id.root) {
            InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(nicknameEdit.getWindowToken(), 0);
        }
    }

    private void goMain() {
        MainActivity.startWithInvite(mContext, fromLogin);
        // Finishing the host removes it from the back stack, so back from the main screen does not
        // return to this setup step.
        if (mContext != null && mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }
}
