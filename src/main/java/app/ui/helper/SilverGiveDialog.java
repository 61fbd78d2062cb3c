/*
 * Builds and shows a dialog for choosing how many units to give another user, capped by a budget,
 * with a text field, minus and plus buttons and an all button. The count lives in the static
 * giveCount field, which the text watcher, the two buttons and the confirm button all read and
 * write, and which each call resets to 0. Confirming parses the field again and passes the count
 * times 100 to the listener, which also receives the dialog.
 */
package app.ui.helper;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelio.common.bean.UserBean;
import com.nornelio.common.dialog.ImmersiveDialog;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.main.R;

public class SilverGiveDialog {

    /**
     * Static, so it is shared by every dialog this class shows; each showGiveDialog call resets it
     * to 0, including for a dialog still on screen.
     */
    private static long giveCount;

    public static void showGiveDialog(Context context,
                                      int layoutRes,
                                      int budget,
                                      UserBean targetUser,
                                      GiveConfirmListener listener) {

        // 创建Dialog
        ImmersiveDialog dialog = new ImmersiveDialog(context, com.nornelio.common.R.style.dialog);
        dialog.setContentView(layoutRes);
        dialog.setCancelable(true);
        // Back dismisses the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);

        // 计算容器宽度 (屏幕宽度的75%)
        LinearLayout container = dialog.findViewById(com.nornelio.common.R.id.ll_holder);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
        // Example: on a 1080 px wide screen the holder becomes 810 px; the cast drops any
        // fraction.
        lp.width = (int) (DensityUtils2.getScreenWidth(context) * 0.75); // 宽度为屏幕的75%
        container.setLayoutParams(lp);

        // 获取输入框的InputMethodManager实例
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);

        //数据
        giveCount=0;
        //获取头像和昵称控件
        FrameAvatar avatar=dialog.findViewById(R.id.silver_give_acatar);
        TextView nickNameTv=dialog.findViewById(R.id.silver_give_name);
        //设置图标
        avatar.setAvatar(targetUser.getAvatar(),targetUser.getHeader_frame()!=null?targetUser.getHeader_frame().getThumb():"");
        avatar.setSign(targetUser.getIdentityicon());
        nickNameTv.setText(targetUser.getUserNiceName());

        //获取元素
        ImageView ivSub=dialog.findViewById(R.id.iv_sub);
        ImageView ivAdd=dialog.findViewById(R.id.iv_add);
        EditText etCoin=dialog.findViewById(R.id.et_coin);

        //全部金额
        TextView tvAll=dialog.findViewById(R.id.tv_all);
        tvAll.setOnClickListener(v -> {
            hideKeyboard(imm,etCoin);
            // Setting the text fires afterTextChanged, which parses it into giveCount and updates
            // both button icons.
            etCoin.setText(String.valueOf(budget));
        });



        etCoin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // If the text is empty or not a number, parsing throws, giveCount keeps its
                    // previous value and the icons stay as they were; the exception is only
                    // logged.
                    giveCount=Long.parseLong(s.toString());
                    // A count at or above budget shows icon_silver_add and icon_silver_sub_s, a
                    // count at or below 0 shows icon_silver_sub and icon_silver_add_s, and
                    // anything between shows both _s icons. With budget 10, typing 10 takes the
                    // first branch, 0 the second and 4 the third.
                    if(giveCount>=budget){
                        ivAdd.setImageResource(R.mipmap.icon_silver_add);
                        ivSub.setImageResource(R.mipmap.icon_silver_sub_s);
                    }else if(giveCount<=0){
                        ivSub.setImageResource(R.mipmap.icon_silver_sub);
                        ivAdd.setImageResource(R.mipmap.icon_silver_add_s);
                    }else{
                        ivSub.setImageResource(R.mipmap.icon_silver_sub_s);
                        ivAdd.setImageResource(R.mipmap.icon_silver_add_s);
                    }
                    //光标设置为文本末尾
                    etCoin.setSelection(s.toString().length());
                }catch (Exception e){
                    Logger.logDebug("输入赠送金额异常:"+e.getMessage());
                }
            }
        });
        ivSub.setOnClickListener(v -> {
            hideKeyboard(imm,etCoin);
            // Decrements by one only while above 0, then writes the value back so the text watcher
            // reparses it and refreshes the icons; with giveCount at 3 the field becomes 2.
            if(giveCount>0){
                giveCount--;
                etCoin.setText(String.valueOf(giveCount));
            }else{
                ivSub.setImageResource(R.mipmap.icon_silver_sub);
            }
            if(giveCount<budget){
                ivAdd.setImageResource(R.mipmap.icon_silver_add_s);
            }

        });

        ivAdd.setOnClickListener(v -> {
            hideKeyboard(imm,etCoin);
            // Increments only while below budget, so the buttons never move giveCount past budget;
            // with budget 5 and giveCount 5 the click only resets the add icon.
            if(giveCount<budget){
                giveCount++;
                etCoin.setText(String.valueOf(giveCount));
            }else{
                ivAdd.setImageResource(R.mipmap.icon_silver_add);
            }
            if(giveCount>0){
                ivSub.setImageResource(R.mipmap.icon_silver_sub_s);
            }

        });



        // 设置按钮
        TextView btnConfirm = dialog.findViewById(com.nornelio.common.R.id.btn_confirm);
        TextView btnCancel = dialog.findViewById(com.nornelio.common.R.id.btn_cancel);

        btnConfirm.setOnClickListener(v -> {
            if (listener == null) {
                // 如果没有监听器，直接关闭对话框
                dialog.dismiss();
                return;
            }
            String input=etCoin.getText().toString().trim();
            // An empty field shows a prompt toast and leaves the dialog open; a count of 0 or
            // less, or one above budget, checked below, gets the same toast.
            if(input==null||input.isEmpty()){
                ToastUtil.showResToast(R.string.coin_silver_give_coin);
                return;
            }

            try{
                giveCount=Long.parseLong(input);
                if(giveCount<=0||giveCount>budget){
                    ToastUtil.showResToast(R.string.coin_silver_give_coin);
                    return;
                }
                // The count is scaled by 100 before reporting, so typing 5 passes 500; the dialog
                // is not dismissed here, which is left to the listener.
                listener.onGive(dialog,giveCount*100);
            }catch (Exception e){
                Logger.logDebug("赠送金额转换异常:"+e.getMessage());
            }
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    private static void hideKeyboard(InputMethodManager imm, EditText etCoin) {
        // 当点击按钮时，隐藏键盘
        if (imm != null) {
            imm.hideSoftInputFromWindow(etCoin.getWindowToken(), 0);
        }
    }

    /**
     * 赠送确认回调接口
     */
    public interface GiveConfirmListener {
       public  void onGive(Dialog dialog,long coin);
    }



}
