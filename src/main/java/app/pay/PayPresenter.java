/*
 * Fetches the user's balance and, when it has risen above the last value seen, updates the cached
 * user coin and broadcasts the change on the default EventBus. checkPay reads only lastCoin and
 * showResult from this object; the setters just store values, and release drops the activity and
 * listener.
 */
package app.pay;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.ToastUtil;

import java.lang.ref.WeakReference;

import event.CoinChangeEvent;
import org.greenrobot.eventbus.EventBus;

public class PayPresenter {
    private Activity activity;
    /**
     * Highest balance seen so far; it starts at 0, so the first positive balance counts as a rise.
     */
    private long lastCoin;
    private String orderId;
    private PayListener listener;
    private String payType;
    private String remark;
    private boolean showResult;

    public PayPresenter(Activity activity) {
        this.activity = new WeakReference<>(activity).get();
    }

    public void checkPay() {
        CommonHttpUtil.getBalance(new HttpCallback() {
            @Override
            public void onSuccess(int i, String str, String[] strArr) {
                // Only a zero code with a non-null first data element is parsed; every other reply
                // is ignored without notice.
                if (i == 0 && strArr != null && strArr.length > 0 && strArr[0] != null) {
                    try {
                        JSONObject parseObject = JSON.parseObject(strArr[0]);
                        if (parseObject != null && parseObject.containsKey("coin")) {
                            String string = parseObject.getString("coin");
                            long parseLong = Long.parseLong(string);
                            // The test is strictly greater: with lastCoin 100, a reply of 100
                            // posts nothing, while 150 sets lastCoin to 150, shows the server
                            // message and posts the new coin with showResult.
                            if (parseLong > PayPresenter.this.lastCoin) {
                                PayPresenter.this.lastCoin = parseLong;
                                ToastUtil.showToast(str);
                                UserBean userInfo = CommonAppConfig.getInstance().getUserInfo();
                                if (userInfo != null) {
                                    // The coin is stored as the string received, not as the parsed
                                    // number.
                                    userInfo.setCoin(string);
                                }
                                EventBus.getDefault().post(new CoinChangeEvent(string, true, PayPresenter.this.showResult));
                            }
                        }
                    } catch (JSONException e) {
                        JsonLog.logException("PayPresenter.checkPay:", e);
                    }
                }
            }
        });
    }

    public void release() {
        this.activity = null;
        this.listener = null;
    }

    public void setListener(PayListener payListener) {
        this.listener = payListener;
    }

    public void setOrderId(String str) {
        this.orderId = str;
    }

    public void setPayType(String str) {
        this.payType = str;
    }

    public void setRemark(String str) {
        this.remark = str;
    }

    public void setShowResult(boolean z) {
        this.showResult = z;
    }
}
