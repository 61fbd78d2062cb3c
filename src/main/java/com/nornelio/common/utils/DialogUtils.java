/*
 * Builds and shows the app's Android dialogs from static methods: confirm and tip boxes, numeric
 * input, bottom option sheets, loading indicators, date and address pickers, live-room countdown
 * prompts and reward popups. Most methods create an ImmersiveDialog with a style and layout, wire
 * clicks that dismiss it and pass the choice to one of the callback interfaces declared near the
 * end, then show it. The loading methods instead return the dialog unshown, so the caller decides
 * when to show and dismiss it. The confirm variants all end in DialogBuilder, whose build() picks
 * a layout from the title and cancel text and routes the two buttons to onConfirmClick and
 * onApply. The Handler-based countdowns and delayed dismissals use the no-argument Handler
 * constructor, so these methods must run on a thread with a Looper, normally the main thread.
 */
package com.nornelio.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.entity.Province;

import app.imageloader.ImageLoader;
import events.LevelInfo;
import cn.qqtheme.framework.picker.AddressPicker;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.R;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.bean.HomeEntranceBean;
import com.nornelio.common.dialog.ImmersiveDialog;
import com.nornelio.common.views.MaxHeightScrollView;
import com.nornelio.common.views.StrokeTextView;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Dialog工具类
 */
public class DialogUtils {

    // ==================== 基础弹窗方法 ====================

    /**
     * 显示简单确认弹窗
     */
    public static void showConfirmDialog(Context context, int layoutId, OnDialogConfirmListener listener) {
        // The layout passed in must contain views with ids btn_confirm and btn_cancel, because
        // both are cast and given listeners without a null check.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(layoutId);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        
        // Android's setCanceledOnTouchOutside(true) also turns cancelable on, so here and in the
        // other methods that call it with true after setCancelable(false), the back key can still
        // cancel.
        TextView btnConfirm = dialog.findViewById(R.id.btn_confirm);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        
        // Confirm goes through confirmWithCallback: with no listener the dialog just closes; with
        // a listener the dialog stays open and the listener decides when to dismiss it.
        btnConfirm.setOnClickListener(v -> confirmWithCallback(listener, dialog, v));
        btnCancel.setOnClickListener(v -> dismissOnCancelClick(dialog, v));
        dialog.show();
    }

    // ==================== 输入弹窗 ====================

    /**
     * 数字输入对话框
     */
    public static void showInputDialog(final Context context, int layoutId, final OnInputConfirmListener listener) {
        // Same structure as showConfirmDialog, but the layout must also hold an EditText with id
        // content whose text is handed to the listener.
        final ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(layoutId);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        EditText inputEditText = dialog.findViewById(R.id.content);
        TextView confirmButton = dialog.findViewById(R.id.btn_confirm);
        TextView cancelButton = dialog.findViewById(R.id.btn_cancel);
        // Forcing TYPE_CLASS_NUMBER here overrides whatever input type the layout declares, so the
        // soft keyboard offers digits only.
        inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast and leaves the dialog open; a non-empty one is
                // passed with the dialog itself, and the dialog is never dismissed here, so the
                // listener must dismiss it. With a null listener, confirm on non-empty text does
                // nothing visible.
                if (inputEditText.getText().length() > 0) {
                    if (listener != null) {
                        listener.onInputConfirm(inputEditText.getText().toString(), dialog);
                    }
                } else {
                    ToastUtil.showToast(StringResources.getString(R.string.input_account_please));
                }
            }
        });
        dialog.show();
    }

    // ==================== 简单内容展示弹窗 ====================

    /**
     * 简单标题和内容展示弹窗
     */
    public static void showSimpleContentDialog(Context context, String title, String content, boolean isLoose) {
        // isLoose controls both the back key and outside touches together; with false only the
        // close view can dismiss the dialog.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_simple_content);
        dialog.setCancelable(isLoose);
        dialog.setCanceledOnTouchOutside(isLoose);
        TextView tvTitle = dialog.findViewById(R.id.dialog_simple_title);
        TextView tvContent = dialog.findViewById(R.id.dialog_simple_content);
        // An empty or null title or content leaves whatever text the layout defines, rather than
        // clearing it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        // The close control is looked up as a plain View, so the layout may use any view type for
        // dialog_simple_close.
        View ivClose = dialog.findViewById(R.id.dialog_simple_close);
        ivClose.setOnClickListener(v -> dismissOnCloseClick(dialog, v));
        dialog.show();
    }

    // ==================== 确认弹窗（多种变体） ====================

    /**
     * 显示内容确认弹框，可点击外部取消
     *
     * @param context    上下文
     * @param content    弹框显示文字内容
     * @param onConfirm  确认回调
     */
    public static void showConfirmMessageDialog(Context context,
                                                String content,
                                                OnConfirmListener onConfirm) {
        // Chain: this passes isLoose=true to showCancelableMessageDialog, which calls
        // showTitledConfirmDialog with a null title, which builds through DialogBuilder with the
        // default cancel text, so build() chooses dialog_simple.
        showCancelableMessageDialog(context, content, true, onConfirm);
    }

    /**
     * 显示内容弹框，自定义按钮文字
     *
     * @param context               上下文
     * @param content               弹框显示文字内容
     * @param rightMsg              取消按钮显示内容
     * @param leftMsg               确认按钮显示内容
     * @param isLoose               背景外点击是否可以取消弹框
     * @param onConfirm             确认回调
     */
    public static void showContentDialogWithButtons(Context context,
                                                    String content,
                                                    String rightMsg,
                                                    String leftMsg,
                                                    boolean isLoose,
                                                    OnConfirmListener onConfirm) {
        // Both texts replace the builder defaults; passing a null rightMsg clears the default
        // cancel text, and with no title build() then switches to dialog_simple_3. Style stays
        // dialog2 because setUseDefaultStyle is not called.
        new DialogBuilder(context)
                .setContent(content)
                .setCancelText(rightMsg)
                .setConfirmText(leftMsg)
                .setCancelable(isLoose)
                .setListener(onConfirm)
                .build()
                .show();
    }

    /**
     * 显示带标题的内容确认弹框
     *
     * @param context       上下文
     * @param title         弹框显示标题
     * @param content       弹框显示文字内容
     * @param isLoose       背景外点击是否可以取消弹框
     * @param onConfirm     确认回调
     */
    public static void showTitledConfirmDialog(Context context,
                                               String title,
                                               String content,
                                               boolean isLoose,
                                               OnConfirmListener onConfirm) {
        // The cancel text stays at the builder default from R.string.cancel, so a non-null title
        // makes build() choose dialog_simple_2, and a null title chooses dialog_simple.
        new DialogBuilder(context)
                .setTitle(title)
                .setContent(content)
                .setCancelable(isLoose)
                .setListener(onConfirm)
                .build()
                .show();
    }

    /**
     * 显示带标题的弹框，自定义按钮文字
     *
     * @param context               上下文
     * @param title                 弹框显示标题
     * @param content               弹框显示文字内容
     * @param isLoose               背景外点击是否可以取消弹框
     * @param rightMsg              取消按钮显示内容
     * @param leftMsg               确认按钮显示内容
     * @param onApply               取消确认回调
     */
    public static void showTitledDialogWithButtons(Context context,
                                                   String title,
                                                   String content,
                                                   boolean isLoose,
                                                   String rightMsg,
                                                   String leftMsg,
                                                   OnApplyListener onApply) {
        // Passing an OnApplyListener means the cancel button, after dismissing, also calls
        // onApply; confirm still calls onConfirmClick with an empty string after dismissing.
        new DialogBuilder(context)
                .setTitle(title)
                .setContent(content)
                .setCancelText(rightMsg)
                .setConfirmText(leftMsg)
                .setCancelable(isLoose)
                .setListener(onApply)
                .build()
                .show();
    }

    /**
     * 显示无标题的内容确认弹框
     *
     * @param context   上下文
     * @param content   弹框显示文字内容
     * @param isLoose   背景外点击是否可以取消弹框
     * @param onConfirm 确认回调
     */
    public static void showCancelableMessageDialog(Context context,
                                                   String content,
                                                   boolean isLoose,
                                                   OnConfirmListener onConfirm) {
        // A null title is what lets build() skip the titled layouts; an empty string would still
        // count as a title and select dialog_simple_2.
        showTitledConfirmDialog(context, null, content, isLoose, onConfirm);
    }

    /**
     * 显示内容弹框，使用dialog样式，取消按钮颜色为color_999
     *
     * @param context       上下文
     * @param content       弹框显示文字内容
     * @param rightMsg      取消按钮显示内容
     * @param leftMsg       确认按钮显示内容
     * @param isLoose       背景外点击是否可以取消弹框
     * @param onConfirm     确认回调
     */
    public static void showStyledContentDialog(Context context,
                                               String content,
                                               String rightMsg,
                                               String leftMsg,
                                               boolean isLoose,
                                               OnConfirmListener onConfirm) {
        // Differs from showContentDialogWithButtons only in using the dialog style instead of
        // dialog2 and in setting a non-zero cancel text color, which build() passes straight to
        // setTextColor.
        new DialogBuilder(context)
                .setContent(content)
                .setUseDefaultStyle(true)
                .setCancelText(rightMsg)
                .setConfirmText(leftMsg)
                .setCancelTextColor(context.getResources().getColor(R.color.color_999))
                .setCancelable(isLoose)
                .setListener(onConfirm)
                .build()
                .show();
    }

    /**
     * 显示带标题的弹框，使用dialog样式，自定义按钮文字
     *
     * @param context       上下文
     * @param title         弹框显示标题
     * @param content       弹框显示文字内容
     * @param isLoose       背景外点击是否可以取消弹框
     * @param rightMsg      取消按钮显示内容
     * @param leftMsg       确认按钮显示内容
     * @param onApply       取消确认回调
     */
    public static void showStyledTitledDialog(Context context,
                                              String title,
                                              String content,
                                              boolean isLoose,
                                              String rightMsg,
                                              String leftMsg,
                                              OnApplyListener onApply) {
        // Same as showTitledDialogWithButtons except that setUseDefaultStyle(true) makes build()
        // use R.style.dialog.
        new DialogBuilder(context)
                .setTitle(title)
                .setContent(content)
                .setUseDefaultStyle(true)
                .setCancelText(rightMsg)
                .setConfirmText(leftMsg)
                .setCancelable(isLoose)
                .setListener(onApply)
                .build()
                .show();
    }

    /**
     * 显示内容确认弹框，使用dialog样式，可点击外部取消
     *
     * @param context   上下文
     * @param content   弹框显示文字内容
     * @param onConfirm 确认回调
     */
    public static void showDefaultStyleDialog(Context context,
                                              String content,
                                              OnConfirmListener onConfirm) {
        // No cancel text is set, so the default cancel string is used and, with no title, build()
        // picks dialog_simple; the dialog can be cancelled by back key or outside touch.
        new DialogBuilder(context)
                .setContent(content)
                .setUseDefaultStyle(true)
                .setCancelable(true)
                .setListener(onConfirm)
                .build()
                .show();
    }

    /**
     * 显示带标题的弹框，自定义按钮文字
     *
     * @param context   上下文
     * @param title     弹框显示标题
     * @param content   弹框显示文字内容
     * @param rightMsg  取消按钮显示内容
     * @param leftMsg   确认按钮显示内容
     * @param isLoose   背景外点击是否可以取消弹框
     * @param onConfirm 确认回调
     */
    public static void showTitledDialogWithAllOptions(Context context,
                                                      String title,
                                                      String content,
                                                      String rightMsg,
                                                      String leftMsg,
                                                      boolean isLoose,
                                                      OnConfirmListener onConfirm) {
        // Same builder calls as showTitledDialogWithButtons, but an OnConfirmListener gets no
        // onApply call when cancel is pressed, because build() only calls onApply after an
        // instanceof OnApplyListener check.
        new DialogBuilder(context)
                .setTitle(title)
                .setContent(content)
                .setCancelText(rightMsg)
                .setConfirmText(leftMsg)
                .setCancelable(isLoose)
                .setListener(onConfirm)
                .build()
                .show();
    }

    // ==================== 提示弹窗 ====================

    /**
     * 显示普通文字描述提示弹框
     *
     * @param context   上下文
     * @param content   弹框显示文字内容
     */
    public static void showTipDialog(Context context, String content) {
        // false here selects the dialog2 style in showSimpleTipDialog; it does not affect
        // cancelability.
        showSimpleTipDialog(context, null, content, false);
    }

    /**
     * 显示普通文字描述提示弹框
     *
     * @param context   上下文
     * @param title     弹框显示标题
     * @param content   弹框显示文字内容
     * @param isLoose   为true时使用dialog样式，否则使用dialog2样式
     */
    public static void showSimpleTipDialog(Context context, String title, String content, boolean isLoose) {
        // Despite its name, isLoose only chooses the window style here: true gives R.style.dialog,
        // false gives R.style.dialog2.
        ImmersiveDialog dialog = new ImmersiveDialog(context, isLoose ? R.style.dialog : R.style.dialog2);
        dialog.setContentView(R.layout.dialog_simple_tip);
        // Cancelability is always on, whatever isLoose is, so the tip can always be dismissed by
        // back key, outside touch or the single confirm button.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = dialog.findViewById(R.id.title);
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView tvContent = dialog.findViewById(R.id.content);
            tvContent.setText(content);
        }
        View btnConfirm = dialog.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // Names other packages call, over the dialogs above.

    /** A content dialog with cancel and confirm (as showConfirmMessageDialog). */
    public static void showConfirmDialog(Context context, String content, OnConfirmListener onConfirm) {
        showConfirmMessageDialog(context, content, onConfirm);
    }

    /** A tip with cancel and confirm (as showConfirmMessageDialog). */
    public static void showConfirmTipDialog(Context context, String content, OnConfirmListener onConfirm) {
        showConfirmMessageDialog(context, content, onConfirm);
    }

    /** A titled dialog with the two button texts (as showTitledDialogWithButtons). */
    public static void showSimpleDialog(Context context, String title, String content, boolean isLoose,
                                        String rightMsg, String leftMsg, OnApplyListener onApply) {
        showTitledDialogWithButtons(context, title, content, isLoose, rightMsg, leftMsg, onApply);
    }

    /** A confirm dialog whose text is the title (as showConfirmMessageDialog). */
    public static void showInputConfirmDialog(Context context, String title, OnConfirmListener onConfirm) {
        showConfirmMessageDialog(context, title, onConfirm);
    }

    /** Tells the user they were put out of the room; confirm leaves it. */
    public static void showKickedDialog(Context context, OnApplyListener onApply) {
        new DialogBuilder(context)
                .setContent(context.getString(R.string.dialog_kicked_out))
                .setCancelable(false)
                .setListener(onApply)
                .build()
                .show();
    }

    /** Same as showRechargeTableDialog. */
    public static void showRechargeTurntableDialog(Context context, View.OnClickListener listener) {
        showRechargeTableDialog(context, listener);
    }

    /** A one-button hint (as showTipDialog). */
    public static void showPermissionHint(Context context, String content) {
        showTipDialog(context, content);
    }

    // ==================== 列表选择弹窗 ====================

    /**
     * 显示底部选项列表弹框
     *
     * @param context   上下文
     * @param items     选项文字资源列表
     * @param listener  选项点击回调
     */
    public static void showOptionListDialog(Context context, Integer[] items, OnOptionSelectListener listener) {
        // Passing false means an empty or null items array produces a sheet with only the cancel
        // button.
        showOptionListDialogWithEmptyState(context, items, false, listener);
    }

    /**
     * 显示底部选项列表弹框
     *
     * @param context           上下文
     * @param items             选项文字资源列表
     * @param showEmptyState    列表为空时是否显示无数据图标
     * @param listener          选项点击回调
     */
    public static void showOptionListDialogWithEmptyState(Context context, Integer[] items, boolean showEmptyState, OnOptionSelectListener listener) {
        // Each entry in items is a string resource id; it is used both as the row text and as the
        // row tag, and that tag is what the listener receives.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_string_array);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The window is stretched to full width, wrapped to content height and pinned to the
        // bottom with a slide-up animation, which makes the dialog behave as a bottom sheet.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        LinearLayout llContainer = dialog.findViewById(R.id.container);
        // One listener serves every row; it reads the row text and casts the row tag back to
        // Integer, so the second callback argument is the resource id from items, not the row
        // position. Example: items {R.string.a, R.string.b}, tapping the second row passes
        // R.string.b.
        View.OnClickListener onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView textItem = (TextView) view;
                if (listener != null) {
                    listener.onOptionSelected(textItem.getText().toString(), (Integer) view.getTag());
                }
                dialog.dismiss();
            }
        };
        // Rows are 50 units high from DensityUtils2.dp2px, 16sp dark text, centered, and added to
        // the container in array order.
        if (items != null && items.length > 0) {
            int size = items.length;
            for (int i = 0; i < size; i++) {
                TextView textItem = new TextView(context);
                textItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(50)));
                textItem.setTextColor(0xFF333333);
                textItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textItem.setGravity(Gravity.CENTER);
                textItem.setText(items[i].intValue());
                textItem.setTag(items[i]);
                textItem.setOnClickListener(onItemClickListener);
                llContainer.addView(textItem);
                // A one-pixel divider goes after every row except the last, so three items give
                // three rows and two dividers.
                if (!(i == size - 1)) {
                    View viewSpace = new View(context);
                    viewSpace.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    viewSpace.setBackgroundColor(0xFFE9E9E9);
                    llContainer.addView(viewSpace);
                }
            }
        } else {
            // The empty-state view is a TextView with no text and the icon drawn as its top
            // compound drawable; setBounds with the intrinsic size is required because
            // setCompoundDrawables does not size the drawable itself.
            if (showEmptyState) {
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                textView.setLayoutParams(params);
                Drawable no_data_bottom = context.getDrawable(R.mipmap.icon_data_not_own);
                no_data_bottom.setBounds(0, 0,
                        no_data_bottom.getIntrinsicWidth(),
                        no_data_bottom.getIntrinsicHeight());
                textView.setCompoundDrawables(null, no_data_bottom, null, null);
                llContainer.addView(textView);
            }
        }
        // The cancel button only dismisses; the listener is never told that nothing was chosen.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // ==================== 加载弹窗 ====================

    /**
     * 默认加载
     */
    public static ImmersiveDialog createLoadingDialog(Context context) {
        // Passes an empty message so the layout's own text stays, and cancelable=true so an
        // outside touch can close it.
        return createLoadingDialogWithMessage(context, "");
    }

    /**
     * 加载提示
     */
    public static ImmersiveDialog createLoadingDialogWithMessage(Context context, String msg) {
        // The returned dialog is not shown; the caller must call show() and later dismiss()
        // itself.
        return createLoadingDialogFull(context, msg, true);
    }

    /**
     * 加载提示 有文字
     */
    public static ImmersiveDialog createLoadingDialogFull(Context context, String msg, boolean cancelable) {
        // setCancelable(false) comes first, then setCanceledOnTouchOutside(cancelable); when
        // cancelable is true the second call also makes the dialog cancelable again on Android, so
        // the back key works as well.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(cancelable);
        // The null check on the text view lets layouts without an id text be used; an empty
        // message keeps the layout's default text.
        if (!TextUtils.isEmpty(msg)) {
            TextView tv = dialog.findViewById(R.id.text);
            if (tv != null) {
                tv.setText(msg);
            }
        }
        return dialog;
    }

    /**
     * 加载提示 使用dialog_loading_2布局，不可取消
     */
    public static ImmersiveDialog createLoadingDialogWithText(Context context, String msg) {
        // Unlike createLoadingDialogFull, both the back key and outside touches are blocked, so
        // only code holding the returned dialog can close it.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_loading_2);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(msg)) {
            TextView tv = dialog.findViewById(R.id.text);
            if (tv != null) {
                tv.setText(msg);
            }
        }
        return dialog;
    }

    /**
     * 创建进度加载弹窗
     */
    public static ImmersiveDialog createProgressDialog(Context context) {
        // Uses the dialog2 style with no cancel path at all; the caller owns showing and
        // dismissing it.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog2);
        dialog.setContentView(R.layout.dialog_progress_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 显示登录加载中
     */
    public static ImmersiveDialog createLoginLoadingDialog(Context context) {
        // Also fully non-cancelable and returned unshown, so the caller must dismiss it when the
        // login work finishes or fails.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_login_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 申请连麦弹窗（语音或视频）
     */
    public static void showApplyMicDialog(Context context,
                                          OnApplyListener listener, int type) {
        // The listener is called without a null check, so callers must always pass one. The dialog
        // is laid out as a full-width strip at the bottom, without the slide animation the option
        // sheets use.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_apply_mic);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // The voice row reports through onApply and the video row through onConfirmClick with an
        // empty string; both then dismiss the dialog.
        dialog.findViewById(R.id.rl_apply_voice)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onApply();
                        dialog.dismiss();
                    }
                });
        dialog.findViewById(R.id.rl_apply_video)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onConfirmClick(dialog, "");
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    // ==================== 头像选择 ====================

    /**
     * 拍摄和头像选择
     */
    public static void showAvatarChooserDialog(Context context, OnAvatarSelectListener listener) {
        // Uses customDialogStyle rather than dialog, with the same bottom-sheet window setup as
        // the option list.
        final ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.customDialogStyle);
        dialog.setContentView(R.layout.dialog_choose_avatar);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        TextView tvCamera = dialog.findViewById(R.id.dialog_shoot);
        TextView tvPick = dialog.findViewById(R.id.dialog_select_album);
        TextView tvCancel = dialog.findViewById(R.id.dialog_cancel);
        // The camera row reports type 0 and the album row type 1, matching OnAvatarSelectListener;
        // the listener runs before dismiss, and cancel reports nothing.
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(0);
                }
                dialog.dismiss();
            }
        });
        tvPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(1);
                }
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // ==================== 地址及日期选择器 ====================

    /**
     * 地址选择器弹窗
     */
    public static void showAddressPickerDialog(Activity activity, ArrayList<Province> provinceData, String province, String city, String district, AddressPicker.OnAddressPickListener listener) {
        // The header view is inflated with a null parent, so its own root layout parameters are
        // not applied by the inflater.
        AddressPicker picker = new AddressPicker(activity, provinceData);
        View header = LayoutInflater.from(activity).inflate(R.layout.view_title, null);
        picker.setHeaderView(header);
        picker.setTopLineColor(0xFF323232);
        picker.setTopBackgroundColor(0xFFDCDCDC);
        picker.setAnimationStyle(R.style.bottomToTopAnim);
        picker.setCancelTextColor(0xFF969696);
        picker.setSubmitTextColor(0xFF1CCBD5);
        picker.setDividerColor(0xFFF5F5F5);
        picker.setContentBackgroundColor(0xFFFFFFFF);
        // setDividerColor is called twice; the later value, 0xFFE9E9E9, is the one left set.
        picker.setDividerColor(0xFFE9E9E9);
        picker.setCycleDisable(true);
        // Offset, padding and three equal column weights of one third each shape the wheel layout;
        // setHideCounty(true) is applied together with a district value in setSelectedItem.
        picker.setOffset(5);
        picker.setHideProvince(false);
        picker.setTextPadding(10);
        picker.setHideCounty(true);
        picker.setColumnWeight(0.33333334f, 0.33333334f, 0.33333334f);
        // Any empty or null part of the current address is replaced by a fixed default, so the
        // wheels always start on a concrete selection instead of the first entry.
        picker.setSelectedItem(TextUtils.isEmpty(province) ? "北京市" : province,
                 TextUtils.isEmpty(city) ? "北京市" : city,
                 TextUtils.isEmpty(district) ? "东城区" : district);
        picker.setOnAddressPickListener(listener);
        // The background and ten-pixel padding are set on the content view before show(), so they
        // are in place when the picker first appears.
        picker.getContentView().setBackground(activity.getDrawable(R.drawable.bg_main_bottom));
        picker.getContentView().setPadding(10, 10, 10, 10);
        picker.show();
    }

    /**
     * 日历日期选择弹框，范围为2018-01-01至今
     */
    public static void showDatePickerDialog(Context context, OnDateSelectListener listener) {
        // The maximum is the moment this method runs; the minimum is 1 January 2018, with clear()
        // first so hour, minute and second are zero instead of the current time of day.
        Calendar now = Calendar.getInstance();
        long maxDate = now.getTimeInMillis();
        Calendar minCal = Calendar.getInstance();
        minCal.clear();
        minCal.set(2018, 0, 1);
        // The GMT+07 zone is applied to the minimum calendar after its fields are set, and the
        // same zone is used for the selection calendar in showDatePickerWithRange.
        minCal.setTimeZone(TimeZone.getTimeZone("GMT+07"));
        long minDate = minCal.getTimeInMillis();
        showDatePickerWithRange(context, "", minDate, maxDate, listener);
    }

    /**
     * 显示带时间范围的日期选择器
     */
    public static void showDatePickerWithRange(Context context, String title,
                                         long minDate, long maxDate,
                                         OnDateSelectListener listener) {
        // Minimum and maximum are epoch milliseconds handed to DatePicker; the picker itself
        // limits scrolling, and the confirm handler also rejects any date later than now.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_date_picker);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        DatePicker datePicker = dialog.findViewById(R.id.datePicker);
        datePicker.setMinDate(minDate);
        datePicker.setMaxDate(maxDate);
        TextView tvTitle = dialog.findViewById(R.id.iv_title);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(title);
        }
        // The selection calendar starts at the current instant in GMT+07 and keeps that time of
        // day; onDateChanged only replaces year, month and day.
        Calendar firstDate = Calendar.getInstance();
        firstDate.setTimeZone(TimeZone.getTimeZone("GMT+07"));
        final Calendar calendar = firstDate;
        // The picker opens on today; if the user never changes it, the calendar still holds the
        // opening instant, which is earlier than now on confirm and therefore passes the future
        // check.
        datePicker.init(firstDate.get(Calendar.YEAR), firstDate.get(Calendar.MONTH),
                firstDate.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        // Months are zero-based here, as in both DatePicker and Calendar, so they
                        // pass through unchanged.
                        calendar.set(year, monthOfYear, dayOfMonth);
                    }
                });
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One listener serves both buttons: any view other than confirm just dismisses.
                if (view.getId() == R.id.btn_confirm) {
                    if (listener != null) {
                        Date selectedDate = calendar.getTime();
                        Date now = new Date();
                        // Because the time of day is kept, the check compares full instants.
                        // Example: opened at 10:00, picking tomorrow gives tomorrow 10:00, which
                        // is after now, so a toast is shown and the dialog stays open. With a null
                        // listener confirm does nothing.
                        if (selectedDate.getTime() > now.getTime()) {
                            ToastUtil.showToast(StringResources.getString(R.string.edit_profile_right_date));
                        } else {
                            listener.onDateSelected(calendar.getTimeInMillis());
                            dialog.dismiss();
                        }
                    }
                } else {
                    dialog.dismiss();
                }
            }
        };
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(l);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(l);
        dialog.show();
    }

    /**
     * 年月选择对话框，范围为2018-01-01至今
     */
    public static void showYearMonthPickerDialog(Context context, OnDateSelectListener listener) {
        // Same range as showDatePickerDialog, but the minimum is computed in the default time
        // zone.
        Calendar now = Calendar.getInstance();
        long maxDate = now.getTimeInMillis();
        Calendar minCal = Calendar.getInstance();
        minCal.clear();
        minCal.set(2018, 0, 1);
        long minDate = minCal.getTimeInMillis();
        showYearMonthPickerWithRange(context, "", minDate, maxDate, listener);
    }

    /**
     * 显示带时间范围的年月选择器
     */
    public static void showYearMonthPickerWithRange(Context context, String title,
                                                     long minDate, long maxDate,
                                                     OnDateSelectListener listener) {
        // Reuses the date-picker flow with the year-month layout; the day column is hidden, but
        // the day still takes part in the stored calendar and the future check.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_year_month_picker);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        TextView tvTitle = dialog.findViewById(R.id.iv_title);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(title);
        }
        DatePicker datePicker = dialog.findViewById(R.id.datePicker);
        // The day column is hidden before min and max are set and before init; hideDayField
        // catches its own errors, so a picker whose day view cannot be found still works with the
        // day visible.
        hideDayField(datePicker);
        datePicker.setMinDate(minDate);
        datePicker.setMaxDate(maxDate);
        Calendar firstDate = Calendar.getInstance();
        final Calendar calendar = firstDate;
        datePicker.init(firstDate.get(Calendar.YEAR), firstDate.get(Calendar.MONTH),
                firstDate.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        calendar.set(year, monthOfYear, dayOfMonth);
                    }
                });
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_confirm) {
                    if (listener != null) {
                        Date selectedDate = calendar.getTime();
                        Date now = new Date();
                        if (selectedDate.getTime() > now.getTime()) {
                            ToastUtil.showToast(StringResources.getString(R.string.edit_profile_right_date));
                        } else {
                            listener.onDateSelected(calendar.getTimeInMillis());
                            dialog.dismiss();
                        }
                    }
                } else {
                    dialog.dismiss();
                }
            }
        };
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(l);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(l);
        dialog.show();
    }

    /**
     * 管理员确认弹窗
     *
     * @param context
     */
    public static void showConfirmManagerDialog(Context context) {
        // A small centered dialog whose only action is the confirm button; it reports nothing back
        // to the caller.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_confirm_manager);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 选择器：日期 年月 格式：yyyy-MM
     *
     * @param context
     */
    public static void showYearMonthStringPicker(Context context, OnDateStringSelectListener listener) {
        // Same as the year-month range picker but with a fixed range from 2018-01-01 to now and a
        // string result.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_year_month_picker);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        DatePicker datePicker = dialog.findViewById(R.id.datePicker);
        hideDayField(datePicker);
        // One Calendar is reused for both bounds, so the order matters: the current time is read
        // for the maximum before clear() and set() turn it into 1 January 2018 for the minimum.
        Calendar now = Calendar.getInstance();
        datePicker.setMaxDate(now.getTimeInMillis());
        now.clear();
        now.set(2018, 0, 1);
        datePicker.setMinDate(now.getTimeInMillis());
        Calendar firstDate = Calendar.getInstance();
        final Calendar calendar = firstDate;
        datePicker.init(firstDate.get(Calendar.YEAR), firstDate.get(Calendar.MONTH),
                firstDate.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        calendar.set(year, monthOfYear, dayOfMonth);
                    }
                });
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On confirm the stored calendar is formatted as yyyy-MM; for example a selection
                // of March 2023 yields 2023-03, and the day and time are dropped from the result.
                if (view.getId() == R.id.btn_confirm) {
                    if (listener != null) {
                        Date selectedDate = calendar.getTime();
                        Date now = new Date();
                        if (selectedDate.getTime() > now.getTime()) {
                            ToastUtil.showToast(StringResources.getString(R.string.edit_profile_right_date));
                        } else {
                            // yyyy-MM
                            String dateString = DateFormat.format("yyyy-MM", calendar).toString();
                            listener.onDateStringSelected(dateString);
                            dialog.dismiss();
                        }
                    }
                } else {
                    dialog.dismiss();
                }
            }
        };
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(l);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(l);
        dialog.show();
    }

    /**
     * 选择器：日期 年月日 格式：yyyy-MM-dd
     *
     * @param context
     */
    public static void showDateStringPicker(Context context, OnDateStringSelectListener listener) {
        // Unlike the other pickers, no minimum or maximum is set on the DatePicker, so only the
        // confirm check keeps future dates out.
        final ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_date_picker);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        DatePicker datePicker = dialog.findViewById(R.id.datePicker);
        Calendar firstDate = Calendar.getInstance();
        final Calendar calendar = firstDate;
        // The output is yyyy-MM-dd in the device time zone, for example 2023-03-07; the time of
        // day kept in the calendar is used only for the future check.
        datePicker.init(firstDate.get(Calendar.YEAR), firstDate.get(Calendar.MONTH),
                firstDate.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        calendar.set(year, monthOfYear, dayOfMonth);
                    }
                });
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_confirm) {
                    if (listener != null) {
                        Date selectedDate = calendar.getTime();
                        Date now = new Date();
                        if (selectedDate.getTime() > now.getTime()) {
                            ToastUtil.showToast(StringResources.getString(R.string.edit_profile_right_date));
                        } else {
                            // yyyy-MM-dd
                            String dateString = DateFormat.format("yyyy-MM-dd", calendar).toString();
                            listener.onDateStringSelected(dateString);
                            dialog.dismiss();
                        }
                    }
                } else {
                    dialog.dismiss();
                }
            }
        };
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(l);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(l);
        dialog.show();
    }

    // ==================== 直播间及入口弹窗 ====================

    /**
     * 主播申请连麦弹窗，10秒倒计时结束后自动关闭
     */
    public static void showAnchorApplyDialog(final Context context,
                                             String avatar,
                                             final String type,
                                             final OnApplyListener listener) {
        // Back key is blocked, but setCanceledOnTouchOutside(true) re-enables cancel on Android,
        // so outside touches and back can still close it without calling the listener.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_anchor_apply);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        TextView tvTitle = dialog.findViewById(R.id.apply_title);
        // type chooses the title: multi and mic have their own strings, and any other value,
        // including null, shows the video string.
        if ("multi".equals(type)) {
            tvTitle.setText(StringResources.getString(R.string.anchor_apply_mic_multi));
        } else if ("mic".equals(type)) {
            tvTitle.setText(StringResources.getString(R.string.anchor_apply_mic));
        } else {
            tvTitle.setText(StringResources.getString(R.string.anchor_apply_video));
        }
        // The signed-in user's avatar goes into the receive_audience view and the applicant's
        // avatar into apply_anchor; each is loaded only when its URL is non-null.
        if (CommonAppConfig.getInstance().getUserInfo() != null && CommonAppConfig.getInstance().getUserInfo().getAvatar() != null) {
            ImageView icon = dialog.findViewById(R.id.receive_audience);
            ImageLoader.loadAvatar(context, CommonAppConfig.getInstance().getUserInfo().getAvatar(), icon);
        }
        if (avatar != null) {
            ImageView icon = dialog.findViewById(R.id.apply_anchor);
            ImageLoader.loadAvatar(context, avatar, icon);
        }
        TextView cancle = dialog.findViewById(R.id.btn_cancel);
        // The Handler, the countdown Runnable and the buttons share the same dialog; the Runnable
        // keeps its own counter in num.
        Handler handler = new Handler();
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //每隔一秒执行一次runnable.
        Runnable runnable = new Runnable() {
            //初始为10s
            int num = 10;

            @Override
            public void run() {
                //更新ui
                cancle.setText(String.format(context.getString(R.string.refuse_time), num));
                // Trace: the first run shows 10 and drops num to 9 and reposts; runs continue one
                // second apart showing 10 down to 0; the run that shows 0 drops num to -1 and
                // takes the else branch, so onApply fires about ten seconds after the dialog
                // opens.
                num--;
                if (num >= 0) {
                    handler.postDelayed(this, 1000);
                } else {
                    // Timing out is treated like a refusal: onApply is called before the dialog is
                    // dismissed, and removeCallbacks stops any further ticks.
                    listener.onApply();
                    //停止定时器
                    handler.removeCallbacks(this);
                    //倒计时结束关闭dialog
                    dialog.dismiss();
                }
            }
        };
        // Accepting reports through onConfirmClick with an empty string, then dismisses and
        // removes the pending tick so onApply cannot also fire.
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onConfirmClick(dialog, "");
                dialog.dismiss();
                handler.removeCallbacks(runnable);
            }
        });
        // Posting with zero delay runs the first tick on the next pass of the message loop, so the
        // button shows the 10-second text almost at once.
        dialog.setOnDismissListener(d -> handler.removeCallbacks(runnable));
        handler.postDelayed(runnable, 0);
        dialog.show();
    }

    /**
     * 首页入口弹窗，点击图片跳转原生页面或h5
     */
    public static ImmersiveDialog showHomeEntranceDialog(final Context context, final HomeEntranceBean item, final Class activityClass) {
        // The dialog is returned already shown so the caller can keep a reference and dismiss it
        // later.
        ImmersiveDialog baseDialog = new ImmersiveDialog(context, R.style.dialog);
        baseDialog.setContentView(R.layout.dialog_game);
        baseDialog.setCancelable(true);
        baseDialog.setCanceledOnTouchOutside(true);
        // show() is called before the window attributes are set, so the size and gravity are
        // applied to a window that is already displayed.
        baseDialog.show();
        Window window = baseDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        ImageView ivBg = baseDialog.findViewById(R.id.iv_bg);
        // The popup image URL is displayed as the whole clickable background; tapping it opens the
        // target but never dismisses the dialog.
        ImageLoader.loadUrl(context, item.getPopImg(), ivBg);
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the app type, a URL containing game opens the activity class passed in; any
                // other non-null URL is split on the equals sign.
                if ("app".equals(item.getPopUrlType())) {
                    if (item.getPopUrl() != null && item.getPopUrl().contains("game"))
                    {
                        Intent intent =new Intent(context, activityClass);
                        context.startActivity(intent);
                    } else if (item.getPopUrl() != null) {
                        // Exactly one equals sign is required. Example: page=recharge gives two
                        // parts and opens recharge through RechargeNavigator; a URL with no or
                        // with two equals signs opens nothing.
                        String[] pages = item.getPopUrl().split("=");
                        if (pages.length == 2) {
                            RechargeNavigator.openPage(context, pages[1]);
                        }
                    }
                } else {
                    // Every type other than app is treated as a web link, opened in
                    // WebViewActivity when it is non-empty.
                    String popUrl = item.getPopUrl();
                    if (!TextUtils.isEmpty(popUrl)) {
                        WebViewActivity.open(context, popUrl);
                    }

                }
            }
        });
        ImageView ivClose = baseDialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        return baseDialog;
    }

    //离开直播间弹窗，5秒倒计时结束后回调确认
    public static void showLeaveRoomDialog(Context context,
                                           OnApplyListener listener) {
        // A small centered dialog: the back key is blocked, though the outside-touch setting
        // re-enables cancel on Android, and cancelling that way sends no callback.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_leave_room);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // The tv_leave text view is both the countdown label and the button that confirms leaving
        // right away.
        TextView leaveView = dialog.findViewById(R.id.tv_leave);
        Handler handler = new Handler();
        //每隔一秒执行一次runnable.
        Runnable runnable = new Runnable() {
            //初始为5s
            int num = 5;

            @Override
            public void run() {
                //更新ui
                leaveView.setText(String.format(context.getString(R.string.live_leave), num));
                // Trace: runs show 5 down to 0, one second apart; the run that shows 0 drops num
                // to -1 and takes the else branch, so leaving is confirmed about five seconds
                // after opening.
                num--;
                if (num >= 0) {
                    handler.postDelayed(this, 1000);
                } else {
                    //停止定时器
                    handler.removeCallbacks(this);
                    //倒计时结束关闭dialog并回调确认
                    dialog.dismiss();
                    // Here the dialog is dismissed before onConfirmClick, so a listener that reads
                    // the dialog gets one that is already closed.
                    listener.onConfirmClick(dialog, "");
                }
            }
        };
        // Although the tick is posted first, it runs only on a later pass of the message loop, so
        // the plain text set on the next line appears briefly and is then replaced by the
        // formatted countdown.
        dialog.setOnDismissListener(d -> handler.removeCallbacks(runnable));
        handler.postDelayed(runnable, 0);
        leaveView.setText(context.getString(R.string.live_leave));
        // Tapping the label confirms at once and cancels the pending tick so the callback is not
        // sent a second time.
        leaveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onConfirmClick(dialog, "");
                handler.removeCallbacks(runnable);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // ==================== 事件回调接口 ====================

    /**
     * 日期选择回调（毫秒时间戳）
     */
    public interface OnDateSelectListener {
        /**
         * Receives epoch milliseconds from the stored calendar, including the time of day kept
         * from when the picker opened.
         */
        void onDateSelected(long dateTime);
    }

    /**
     * 输入确认回调
     */
    public interface OnInputConfirmListener {
        /**
         * The dialog is passed in because showInputDialog never dismisses it; the implementation
         * must.
         */
        void onInputConfirm(String text, Dialog dialog);
    }

    /**
     * 对话框确认回调
     */
    public interface OnDialogConfirmListener {
        /**
         * The implementation receives the dialog and owns closing it, because confirmWithCallback
         * dismisses only when no listener is given.
         */
        void onDialogConfirm(Dialog dialog);
    }

    /**
     * 选项选择回调
     */
    public interface OnOptionSelectListener {
        /**
         * index receives the string resource id stored as the row tag, not the row position.
         */
        void onOptionSelected(String item, int index);
    }

    /**
     * 头像选择回调，0为拍摄，1为相册
     */
    public interface OnAvatarSelectListener {
        /**
         * type is 0 for the camera row and 1 for the album row.
         */
        void onClick(int type);
    }

    /**
     * 日期字符串选择回调
     */
    public interface OnDateStringSelectListener {
        /**
         * Receives the formatted string, yyyy-MM or yyyy-MM-dd depending on which picker sent it.
         */
        void onDateStringSelected(String dateTime);
    }

    /**
     * 确认回调
     */
    public interface OnConfirmListener {
        /**
         * 点击确定按钮事件
         */
        void onConfirmClick(Dialog dialog, String content);
    }

    /**
     * 带附加回调的确认回调
     */
    public interface OnApplyListener extends OnConfirmListener {
        /**
         * 取消按钮、语音连麦或倒计时结束时回调
         */
        void onApply();
    }

    // ==================== 工具方法 ====================

    // 隐藏DatePicker中的"日"选择列
    private static void hideDayField(DatePicker datePicker) {
        // Any exception from the lookup or reflection is printed and swallowed, so the picker
        // simply keeps its day column.
        try {
            // From Lollipop on, the day column is found by the framework's public resource id day
            // inside the DatePicker; an id of 0 or a missing view leaves the picker unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
                if (daySpinnerId != 0) {
                    View daySpinner = datePicker.findViewById(daySpinnerId);
                    if (daySpinner != null) {
                        daySpinner.setVisibility(View.GONE);
                    }
                }
            } else {
                // Before Lollipop the day view is read by reflection from a private field whose
                // name depends on the platform version, so both known names are tried.
                Field[] datePickerfFields = datePicker.getClass().getDeclaredFields();
                for (Field datePickerField : datePickerfFields) {
                    if ("mDaySpinner".equals(datePickerField.getName()) || "mDayPicker".equals(datePickerField.getName())) {
                        datePickerField.setAccessible(true);
                        Object dayPicker = new Object();
                        try {
                            dayPicker = datePickerField.get(datePicker);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        ((View) dayPicker).setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception ignored) {
            // The outer catch covers everything above, including a failed cast of the field value
            // to View.
            ignored.printStackTrace();
        }
    }

    /**
     * Used by showLevelUpDialog's close view; the view argument is not used.
     */
    private static void dismissOnConfirmClick(ImmersiveDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Chooses who closes the dialog: with no listener it is dismissed here, otherwise the listener
     * receives it and must dismiss it.
     */
    private static void confirmWithCallback(OnDialogConfirmListener listener, ImmersiveDialog dialog, View view) {
        if (listener == null) {
            dialog.dismiss();
        } else {
            listener.onDialogConfirm(dialog);
        }
    }

    private static void dismissOnCancelClick(ImmersiveDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissOnCloseClick(ImmersiveDialog dialog, View view) {
        dialog.dismiss();
    }

    // ==================== 升级及其他弹窗 ====================

    public static void showLevelUpDialog(LevelInfo bean, Context context, int dialogResId) {
        // A null bean shows nothing, so callers need no check of their own.
        if (bean == null) {
            return;
        }

        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        // The caller's layout must contain image_close, tv_level_num, tv_level_title and
        // tv_level_describe, because all four are used without null checks.
        dialog.setContentView(dialogResId);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View closeView = dialog.findViewById(R.id.image_close);
        TextView levelNumber = dialog.findViewById(R.id.tv_level_num);
        TextView levelTitle = dialog.findViewById(R.id.tv_level_title);
        TextView levelDescription = dialog.findViewById(R.id.tv_level_describe);

        // The number goes through MessageFormat with a single argument, while the title formats
        // the same level into the level_up_title string.
        levelNumber.setText(MessageFormat.format("{0}", bean.getLevel()));

        // An empty description keeps the layout's default text.
        if (!TextUtils.isEmpty(bean.getDescribe())) {
            levelDescription.setText(bean.getDescribe());
        }

        levelTitle.setText(String.format(context.getString(R.string.level_up_title), bean.getLevel()));

        closeView.setOnClickListener(v -> dismissOnConfirmClick(dialog, v));

        dialog.show();
    }

    /**
     * 可滚动内容弹窗，宽度为屏幕宽度的75%
     */
    public static void showScrollContentDialog(Context context, int layoutId) {
        // The layout passed in must contain ll_holder, sv_scroll and btn_confirm, because each is
        // used without a null check.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog);
        dialog.setContentView(layoutId);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout llHolder = dialog.findViewById(R.id.ll_holder);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llHolder.getLayoutParams();
        // Width is 75% of the screen width. The scroll view's height cap is 60% of the screen
        // height minus DensityUtils2.dp2px(110); for example a 2000-pixel screen where dp2px(110)
        // gives 330 yields 1200 - 330 = 870 pixels.
        params.width = (int) (DensityUtils2.getScreenWidth(context) * 0.75);
        llHolder.setLayoutParams(params);
        ((MaxHeightScrollView) dialog.findViewById(R.id.sv_scroll)).setMaxHeight((int) (DensityUtils2.getScreenHeight(context) * 0.6) - DensityUtils2.dp2px(110));
        ((TextView) dialog.findViewById(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void showRandomPkWaitDialog(Context context) {
        // The wait dialog closes itself after 2000 ms; the delayed dismiss is posted before
        // show(), and the back key is blocked while outside touches stay enabled.
        ImmersiveDialog dialog = new ImmersiveDialog(context, R.style.dialog2);
        dialog.setContentView(R.layout.dialog_request_random_pk);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, 2000);
        dialog.show();
    }

    // ==================== 充值相关弹窗 ====================

    public static void showRechargeTableDialog(Context context, View.OnClickListener listener) {
        // The StrokeTextView outline is orange, with a width of dp2px(1) converted to float.
        ImmersiveDialog baseDialog = new ImmersiveDialog(context, R.style.dialog);
        baseDialog.setContentView(R.layout.dialog_recharge_table);
        baseDialog.setCancelable(true);
        baseDialog.setCanceledOnTouchOutside(true);
        StrokeTextView tvJoin = baseDialog.findViewById(R.id.tv_join);
        tvJoin.setOutLineColor("#FF7B11");
        tvJoin.setStrokeWidth(DensityUtils2.dp2px(1) * 1.0f);

        baseDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });

        // Joining dismisses first and then forwards the click view to the caller's listener, which
        // must not be null.
        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                listener.onClick(v);
            }
        });

        baseDialog.show();
    }

    /**
     * 充值转盘领取提醒
     * @param context 上下文
     * @param avatar  奖励图片地址
     * @param tips    文案
     */
    public static void showRechargeWheelTipDialog(Context context, String avatar, String tips) {
        // Uses the dim_amount_dialog style; the join button here only dismisses and reports
        // nothing.
        ImmersiveDialog baseDialog = new ImmersiveDialog(context, R.style.dim_amount_dialog);
        baseDialog.setContentView(R.layout.dialog_recharge_wheel_tip);
        baseDialog.setCancelable(true);
        baseDialog.setCanceledOnTouchOutside(true);
        StrokeTextView tvJoin = baseDialog.findViewById(R.id.tv_join);
        tvJoin.setOutLineColor("#FF7B11");
        tvJoin.setStrokeWidth(DensityUtils2.dp2px(1) * 1.0f);

        TextView content = baseDialog.findViewById(R.id.tv_content);
        ImageView image = baseDialog.findViewById(R.id.img_reward);
        // The reward image is loaded only for a non-empty URL, otherwise the layout's image stays.
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.loadUrl(context, avatar, image);
        }

        // tips is set without a check, so null gives an empty text view.
        content.setText(tips);

        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });

        baseDialog.show();
    }

    // ==================== 自定义Dialog Builder ====================

    /**
     * Dialog构建器类
     */
    public static class DialogBuilder {
        /**
         * Stored as OnConfirmListener; build() checks at click time whether it is also an
         * OnApplyListener to decide whether cancel calls onApply.
         */
        private OnConfirmListener listener;
        private String title;
        private String hint;
        private String content;
        private String cancelText;
        private String confirmText;
        private Context context;
        /**
         * Zero in either color field means keep the layout's color; any other value is passed
         * straight to setTextColor as a color int.
         */
        private int confirmTextColor;
        private int cancelTextColor;
        private boolean hideTitle;
        /**
         * Input mode, hint, input type, max length and hideTitle are read only by build() and have
         * no setters in this class, so they stay at their defaults false, null and 0.
         */
        private boolean inputMode;
        /**
         * Content text is centered by default; when false build() left-aligns it, but only when
         * content is non-empty.
         */
        private boolean centerText = true;
        private boolean useDefaultStyle;
        /**
         * Defaults to false, so a builder without setCancelable(true) makes a dialog that only its
         * buttons can close.
         */
        private boolean cancelable;
        private int inputType;
        private int maxLength;

        /**
         * The cancel text starts as the localized cancel string, which is what makes the default
         * layout choice dialog_simple and not dialog_simple_3.
         */
        public DialogBuilder(Context context) {
            this.context = context;
            this.cancelText = context.getString(R.string.cancel);
        }

        public ImmersiveDialog build() {
            // Layout choice: title and cancel text both set gives dialog_simple_2; both null gives
            // dialog_simple_3; exactly one set gives dialog_simple. Null counts as unset here,
            // while an empty string counts as set.
            int layoutRes = R.layout.dialog_simple;
            if (title != null && cancelText != null) {
                layoutRes = R.layout.dialog_simple_2;
            } else if (title == null && cancelText == null) {
                layoutRes = R.layout.dialog_simple_3;
            }

            // useDefaultStyle true gives R.style.dialog and false gives dialog2; the same flag
            // value drives both back-key and outside-touch cancel below.
            ImmersiveDialog dialog = new ImmersiveDialog(context,
                    useDefaultStyle ? R.style.dialog : R.style.dialog2);
            // Input mode replaces the chosen layout with dialog_input, which then supplies the
            // content field that the confirm handler reads.
            dialog.setContentView(inputMode ? R.layout.dialog_input : layoutRes);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);

            // The title view may be missing from a layout, so it is null-checked; the content and
            // button views are not, and every layout used must contain content, btn_confirm and
            // btn_cancel.
            TextView titleView = dialog.findViewById(R.id.title);
            if (titleView != null) {
                if (hideTitle) {
                    titleView.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }

            // The content view is the same id in all layouts, a TextView for messages or an
            // EditText in input mode, which is why hint, input type and filters are set through
            // the TextView type.
            TextView contentView = dialog.findViewById(R.id.content);
            if (!TextUtils.isEmpty(hint)) {
                contentView.setHint(hint);
            }
            if (!TextUtils.isEmpty(content)) {
                contentView.setText(content);
                if (!centerText) {
                    contentView.setGravity(Gravity.LEFT);
                }
            }
            // inputType 1 is plain numbers, 2 is numeric password and 3 is the text password
            // variation; 0 or any other value leaves the layout's own type.
            if (inputType == 1) {
                contentView.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (inputType == 2) {
                contentView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            } else if (inputType == 3) {
                contentView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // The length limit is applied only when the content view is really an EditText and
            // maxLength is positive, replacing any filters the layout set.
            if (maxLength > 0 && contentView instanceof EditText) {
                contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }

            // Empty texts keep the layout's button labels, so only non-empty custom labels replace
            // them.
            TextView confirmButton = dialog.findViewById(R.id.btn_confirm);
            if (!TextUtils.isEmpty(confirmText)) {
                confirmButton.setText(confirmText);
            }
            if (confirmTextColor != 0) {
                confirmButton.setTextColor(confirmTextColor);
            }

            TextView cancelButton = dialog.findViewById(R.id.btn_cancel);
            if (!TextUtils.isEmpty(cancelText)) {
                cancelButton.setText(cancelText);
            }
            if (cancelTextColor != 0) {
                cancelButton.setTextColor(cancelTextColor);
            }

            // One click listener handles both buttons by view id; its closure captures the dialog
            // and content view built here.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm with no listener just dismisses. In input mode the listener gets the
                    // typed text and the dialog stays open until the listener closes it; otherwise
                    // the dialog is dismissed first and the listener gets an empty string.
                    if (v.getId() == R.id.btn_confirm) {
                        if (DialogBuilder.this.listener != null) {
                            if (inputMode) {
                                DialogBuilder.this.listener.onConfirmClick(dialog, contentView.getText().toString());
                            } else {
                                dialog.dismiss();
                                DialogBuilder.this.listener.onConfirmClick(dialog, "");
                            }
                        } else {
                            dialog.dismiss();
                        }
                    } else {
                        // Cancel always dismisses first, then calls onApply only for an
                        // OnApplyListener; back-key or outside-touch cancels do not reach this
                        // code, so onApply is not sent then.
                        dialog.dismiss();
                        if (DialogBuilder.this.listener instanceof OnApplyListener) {
                            ((OnApplyListener) DialogBuilder.this.listener).onApply();
                        }
                    }
                }
            };
            confirmButton.setOnClickListener(listener);
            cancelButton.setOnClickListener(listener);
            // The dialog is returned unshown; every show helper above calls show() on it right
            // away.
            return dialog;
        }

        /**
         * Each setter stores one value and returns this so calls can be chained; nothing is read
         * until build().
         */
        public DialogBuilder setUseDefaultStyle(boolean useDefaultStyle) {
            this.useDefaultStyle = useDefaultStyle;
            return this;
        }

        public DialogBuilder setCancelTextColor(int color) {
            this.cancelTextColor = color;
            return this;
        }

        /**
         * Passing null clears the default cancel text, which changes the layout build() picks; an
         * empty string keeps the layout's label but still counts as set.
         */
        public DialogBuilder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Pass an OnApplyListener to also be told when cancel is pressed; a plain
         * OnConfirmListener hears only confirm.
         */
        public DialogBuilder setListener(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public DialogBuilder setConfirmText(String text) {
            this.confirmText = text;
            return this;
        }

        public DialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * A null title selects an untitled layout in build(); an empty string still selects a
         * titled one, with the layout's title text kept.
         */
        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
