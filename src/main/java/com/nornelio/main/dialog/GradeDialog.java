/*
 * Shows one level privilege in a centred dialog: its icon, its name and the level that unlocks it.
 * A tap on the close view dismisses it.
 */
package com.nornelio.main.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.main.R;
import com.nornelio.main.bean.PrivilegeDataInfoBean;

import app.imageloader.ImageLoader;

/**
 * Reads its Privilege only from the arguments, not from the constructor field. After the framework
 * re-creates the dialog, the stored privilege is what it shows.
 */
public class GradeDialog extends AbsDialogFragment {

    /**
     * Filled in onActivityCreated from the "privilege" argument.
     */
    private PrivilegeDataInfoBean.Privilege privilege;

    /** Shows privilege, kept in the arguments, which the system's re-creation keeps. */
    public GradeDialog(PrivilegeDataInfoBean.Privilege privilege) {
        Bundle args = new Bundle();
        // The Privilege is stored as a Serializable under "privilege", the key that
        // onActivityCreated reads back.
        args.putSerializable("privilege", privilege);
        setArguments(args);
    }

    /**
     * The framework instantiates the dialog through this constructor. It still stores a Privilege,
     * an empty one, so every instance built by either constructor has non-null arguments.
     */
    public GradeDialog() {
        this(new PrivilegeDataInfoBean.Privilege());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_grade;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // 280 dp wide, with height from the content, centred on the screen.
        params.width = DensityUtils2.dpToPx(280);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casts back the serialized privilege; both constructors have put one here.
        privilege = (PrivilegeDataInfoBean.Privilege) getArguments().getSerializable("privilege");
        // Loads the privilege's icon URL into iv_icon. The name and the level text filled from
        // grade_unlock come from the same privilege.
        ImageLoader.loadUrl(mContext, privilege.getIcon(), (ImageView) findViewById(R.id.iv_icon));
        ((TextView) findViewById(R.id.tv_name)).setText(privilege.getName());
        ((TextView) findViewById(R.id.tv_level)).setText(String.format(getString(R.string.grade_unlock), privilege.getNeedLevel()));
        // The close button dismisses the dialog, in addition to the outside touch that canCancel
        // allows.
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
