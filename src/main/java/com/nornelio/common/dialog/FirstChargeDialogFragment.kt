/*
 * Shows a first-recharge offer dialog with up to three charge amounts and the gift bag tied to
 * each, then runs the purchase for the chosen bag. On creation it loads the bags from the server,
 * places each amount in the first empty amount view, and keeps the bag JSON in coinOptions keyed
 * by amount. Selecting an amount shows that bag's gifts and stores its pay_info. Confirming parses
 * pay_info, creates a server order, starts Google Play billing, and reports the result to the
 * server. A success then refreshes the coin balance and dismisses the dialog, and the host hears
 * about each outcome through OnDialogActionListener.
 */
package com.nornelio.common.dialog

import com.lzy.okgo.model.Response
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.imageloader.ImageLoader
import app.payment.GooglePayHelper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.nornelio.common.BaseAppContext
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.R
import com.nornelio.common.bean.PayItemCoin
import com.nornelio.common.http.CommonHttpUtil
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.http.JsonBean
import com.nornelio.common.utils.BuriedPointUtils
import com.nornelio.common.utils.DialogUtils
import com.nornelio.common.utils.JsonLog
import com.nornelio.common.utils.PreferenceHelper
import com.nornelio.common.utils.ToastUtil
import com.nornelio.common.views.StrokeTextView
import event.CoinChangeEvent
import org.greenrobot.eventbus.EventBus

/**
 * mContext, findViewById and canClick are inherited from AbsDialogFragment. The style, layout,
 * window and cancel hooks below are overrides of that base class.
 */
class FirstChargeDialogFragment : AbsDialogFragment() {

    /**
     * Every call goes through ?., so when no listener is set, dismiss requests, rule taps and pay
     * errors are dropped silently.
     */
    var callback: OnDialogActionListener? = null
    private var tvMoney1: TextView? = null
    private var tvMoney2: TextView? = null
    private var tvMoney3: TextView? = null

    private var imgGift1: ImageView? = null
    private var imgGift2: ImageView? = null
    private var imgGift3: ImageView? = null
    private var imgGift4: ImageView? = null

    private var strokeTv1: StrokeTextView? = null
    private var strokeTv2: StrokeTextView? = null
    private var strokeTv3: StrokeTextView? = null
    private var strokeTv4: StrokeTextView? = null

    private var loadingDialog: Dialog? = null
    var views: MutableMap<Int, View> = mutableMapOf()

    /**
     * Maps each amount text plus "--" to its whole bag JSON. For example, the amount "4.99" is
     * stored under "4.99--". The three selection handlers read it back the same way, by taking the
     * amount view's current text.
     */
    private val coinOptions: MutableMap<String, JSONObject> = mutableMapOf()
    /**
     * Holds the pay_info string of the bag shown last. It starts empty and only applyBagDetails
     * replaces it, so the pay button always acts on the bag that was displayed most recently.
     */
    private var payInfo = ""
    /**
     * Appended to the load event name once the bags arrive. For example, page 2 reports
     * "Firstcharge2".
     */
    var page: Int = 1

    /**
     * View and close events pass an empty order id. Purchase events pass the server order id or
     * another identifier.
     */
    private fun reportEvent(orderId: String, button: String) {
        BuriedPointUtils.instance.sendOrderEvent(orderId, button, mContext);
    }

    /**
     * Puts the amount into the first empty slot and remembers its bag under "amount--".
     */
    private fun addCoinOption(money: String, coinData: JSONObject) {

        // Add to available slots
        if (tvMoney1!!.getText().toString().length == 0) {
            // A slot counts as free while its text is empty, so bags fill slots 1, 2, 3 in call
            // order and a fourth bag is ignored. If two bags share an amount, they take two slots
            // but the later one replaces the map entry, so both slots then show the later bag.
            tvMoney1!!.setText(money)
            coinOptions.put(tvMoney1?.getText().toString() + "--", coinData)
            return
        }

        if (tvMoney2!!.getText().toString().length == 0) {
            tvMoney2!!.setText(money)
            coinOptions.put(tvMoney2?.getText().toString() + "--", coinData)
            return
        }

        if (tvMoney3!!.getText().toString().length == 0) {
            tvMoney3!!.setText(money)
            coinOptions.put(tvMoney3?.getText().toString() + "--", coinData)
            return
        }

    }

    /**
     * Shares selectMoney1 with the automatic selection made after loading, so a tap and the
     * initial state look the same.
     */
    private fun onMoney1Click(v: View) {
        selectMoney1()
    }

    private fun onCloseClick(v: View) {
        reportEvent("", "CloseFirstChargePopup")
        dismiss()
    }

    private fun onRuleClick(v: View) {
        callback?.onRuleClick()
    }

    private fun onMoney2Click(v: View) {
        // An empty slot means no bag was loaded into it, so the tap does nothing and the current
        // selection stays.
        val money: String = tvMoney2?.getText().toString()
        if (money.length == 0) {
            return
        }
        // Only the tapped slot gets the selected background and the contrasting text colour. The
        // other two are reset, which keeps exactly one slot highlighted.
        tvMoney2?.setBackgroundResource(R.mipmap.ic_btn_charge_select)
        tvMoney1?.setBackground(null)
        tvMoney3?.setBackground(null)
        tvMoney1?.setTextColor(Color.parseColor("#B473E4"));
        tvMoney2?.setTextColor(Color.parseColor("#ffffff"));
        tvMoney3?.setTextColor(Color.parseColor("#B473E4"));
        // The lookup uses the same "--" suffix as addCoinOption. A missing entry leaves the
        // previously shown gifts in place.
        val firstOption: JSONObject? = coinOptions.get(money + "--")
        if (firstOption != null) {
            applyBagDetails(firstOption)
        }

    }

    private fun onMoney3Click(v: View) {
        // Mirrors onMoney2Click with the roles of the slots swapped.
        val money: String = tvMoney3?.getText().toString()
        if (money.length == 0) {
            return
        }
        tvMoney3?.setBackgroundResource(R.mipmap.ic_btn_charge_select)
        tvMoney2?.setBackground(null)
        tvMoney1?.setBackground(null)
        tvMoney2?.setTextColor(Color.parseColor("#B473E4"));
        tvMoney3?.setTextColor(Color.parseColor("#ffffff"));
        tvMoney1?.setTextColor(Color.parseColor("#B473E4"));
        val firstOption: JSONObject? = coinOptions.get(money + "--")
        if (firstOption != null) {
            applyBagDetails(firstOption)
        }

    }

    private fun onPaySureClick(v: View) {
        // Rebuilds the bean from the selected bag's pay_info. An order is only created when that
        // bean has a non-empty product id.
        val coinBean: PayItemCoin? = JSON.parseObject(payInfo, PayItemCoin::class.java)
        if (coinBean != null && !TextUtils.isEmpty(coinBean.getProductId())
        ) {
            createOrder(coinBean)
        }
    }


    /**
     * 创建订单
     */
    private fun createOrder(coinBean: PayItemCoin) {
        // When the base class's canClick() returns false, the method returns before any loading
        // dialog is created.
        if (!canClick()) {
            return
        }
        // The loading dialog stays up until an order, billing or notify callback dismisses it.
        loadingDialog = DialogUtils.createLoadingDialog(mContext)
        loadingDialog!!.show()
        // Cancels any earlier order request under the same tag, so at most one getOrder call from
        // here is in flight.
        CommonHttpUtil.cancel("getOrder")
        // Sends the change id as a string, plus the coin and money taken from the bean. The last
        // three arguments are fixed literals passed exactly as written.
        CommonHttpUtil.getOrder(
            "${coinBean.getChangeId()}",
            coinBean.getCoin(),
            coinBean.getMoney(),
            "4",
            "android",
            "0",
            CreateOrderCallback(coinBean, this@FirstChargeDialogFragment)
        )
    }

    /**
     * Shows the gift images and texts of the selected bag and keeps its pay info.
     */
    private fun applyBagDetails(data: JSONObject) {
        // Any exception while reading the bag stops the update partway through, so some gift slots
        // may already show the new bag while others still show the old one.
        try {
            // Update payInfo
            if (data.containsKey("product_id")) {
                // pay_info is only taken when the bag has a product_id, so a bag without one
                // leaves payInfo unchanged.
                payInfo = data.getString("pay_info")
                // Load gift data
                if (data.containsKey("img1")) {
                    // A gift slot is refreshed only when its imgN key is present. Slots without
                    // one keep the image and text of the bag shown before.
                    val img: String? = data.getString("img1")
                    ImageLoader.loadUrl(mContext, img, imgGift1)
                    val text1: String? = data.getString("desc1")
                    strokeTv1?.let {
                        // The outline colour, stroke width and font are applied again on every
                        // selection, together with the new description.
                        it.setOutLineColor("#b716a3")
                        it.setStrokeWidth(6f)
                        it.setOutLineTextViewFont(typeface)
                        it.setText(text1)
                    }
                }
                if (data.containsKey("img2")) {
                    val img: String? = data.getString("img2")
                    ImageLoader.loadUrl(mContext, img, imgGift2)
                    val text2: String? = data.getString("desc2")
                    strokeTv2?.let {
                        it.setOutLineColor("#b716a3")
                        it.setStrokeWidth(6f)
                        it.setOutLineTextViewFont(typeface)
                        it.setText(text2)
                    }
                }
                if (data.containsKey("img3")) {
                    val img: String? = data.getString("img3")
                    ImageLoader.loadUrl(mContext, img, imgGift3)
                    val text3: String? = data.getString("desc3")
                    strokeTv3?.let {
                        it.setOutLineColor("#b716a3")
                        it.setStrokeWidth(6f)
                        it.setOutLineTextViewFont(typeface)
                        it.setText(text3)
                    }
                }
                if (data.containsKey("img4")) {
                    val img: String? = data.getString("img4")
                    ImageLoader.loadUrl(mContext, img, imgGift4)
                    val text4: String? = data.getString("desc4")
                    strokeTv4?.let {
                        it.setOutLineColor("#b716a3")
                        it.setStrokeWidth(6f)
                        it.setOutLineTextViewFont(typeface)
                        it.setText(text4)
                    }
                }

            }
        } catch (e: Exception) {
            ToastUtil.showToast(" Gift Err")
        }
    }


    /**
     * Loaded when the fragment is constructed, so BaseAppContext.instance must already be
     * initialised at that point. The same instance serves both setTypeface and
     * setOutLineTextViewFont.
     */
    private val typeface: Typeface = Typeface.createFromAsset(
        BaseAppContext.instance.getAssets(),
        "Ubuntu-BI.ttf"
    )

    override fun getDialogStyle(): Int {
        return R.style.dialog
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_first_recharge
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Initialize UI
        tvMoney1 = findViewById<TextView>(R.id.tv_money_1)
        tvMoney2 = findViewById<TextView>(R.id.tv_money_2)
        tvMoney3 = findViewById<TextView>(R.id.tv_money_3)

        imgGift1 = findViewById<ImageView>(R.id.img_gift_1)
        imgGift2 = findViewById<ImageView>(R.id.img_gift_2)
        imgGift3 = findViewById<ImageView>(R.id.img_gift_3)
        imgGift4 = findViewById<ImageView>(R.id.img_gift_4)

        strokeTv1 = findViewById<StrokeTextView>(R.id.stroke_tv_1)
        strokeTv2 = findViewById<StrokeTextView>(R.id.stroke_tv_2)
        strokeTv3 = findViewById<StrokeTextView>(R.id.stroke_tv_3)
        strokeTv4 = findViewById<StrokeTextView>(R.id.stroke_tv_4)


        // Set typeface for stroke text views
        strokeTv1?.setTypeface(typeface)
        strokeTv2?.setTypeface(typeface)
        strokeTv3?.setTypeface(typeface)
        strokeTv4?.setTypeface(typeface)

        // Load initial data
        CommonHttpUtil.getChargeBag(object : HttpCallback() {
            // This is the bag list result. Only code 0 with at least one element fills the slots,
            // and code 1001 closes the dialog. Any other result leaves the dialog open with empty
            // amounts.
            override fun onSuccess(code: Int, msg: String?, info: Array<String>?) {
                if (code == 0 && info != null && info.isNotEmpty()) {
                    // The load event is reported only after a usable response has arrived.
                    reportEvent("", "Firstcharge$page")
                    // Only the first element is read, as a JSON object holding keys bag_1 to
                    // bag_3.
                    val firstData: JSONObject? = JSON.parseObject(info[0])
                    if (firstData != null) {
                        // Bags are added in the fixed order bag_1, bag_2, bag_3, so this order
                        // decides which amount view each bag lands in. A bag without "money" is
                        // skipped, and the next bag moves up a slot.
                        if (firstData.containsKey("bag_1")){
                            val dataJson = firstData.getJSONObject("bag_1")
                            if (dataJson.containsKey("money")) {
                                val money = dataJson.getString("money")
                                addCoinOption(money, dataJson)
                            }
                        }

                        if (firstData.containsKey("bag_2")){
                            val dataJson = firstData.getJSONObject("bag_2")
                            if (dataJson.containsKey("money")) {
                                val money = dataJson.getString("money")
                                addCoinOption(money, dataJson)
                            }
                        }

                        if (firstData.containsKey("bag_3")){
                            val dataJson = firstData.getJSONObject("bag_3")
                            if (dataJson.containsKey("money")) {
                                val money = dataJson.getString("money")
                                addCoinOption(money, dataJson)
                            }
                        }
                        // Runs after all bags are placed, so the first filled slot is selected and
                        // its gifts and pay info are shown. If no bag was added, it returns
                        // without doing anything.
                        selectMoney1()
                    }
                } else if (code == 1001) {
                    // The host is notified before the dialog dismisses itself.
                    this@FirstChargeDialogFragment.callback?.onDismissRequest()
                    this@FirstChargeDialogFragment.dismiss()
                }
            }
        })

        // Click handlers are registered here, after the bag request has been issued.
        tvMoney1?.setOnClickListener(this@FirstChargeDialogFragment::onMoney1Click)
        findViewById<View>(R.id.iv_close).setOnClickListener(this@FirstChargeDialogFragment::onCloseClick)
        findViewById<View>(R.id.view_rule).setOnClickListener(this@FirstChargeDialogFragment::onRuleClick)
        tvMoney2?.setOnClickListener(this@FirstChargeDialogFragment::onMoney2Click)
        tvMoney3?.setOnClickListener(this@FirstChargeDialogFragment::onMoney3Click)
        findViewById<View>(R.id.tv_pay_sure).setOnClickListener(this@FirstChargeDialogFragment::onPaySureClick)


    }

    /**
     * Highlights the first amount and shows its bag.
     */
    private fun selectMoney1() {
        // Shares its early return and its highlighting with the slot 2 and slot 3 handlers, but it
        // is also called directly after loading.
        val money: String = tvMoney1?.getText().toString()
        if (money.length == 0) {
            return
        }
        tvMoney1?.setBackgroundResource(R.mipmap.ic_btn_charge_select)
        tvMoney2?.setBackground(null)
        tvMoney2?.setTextColor(
            Color.parseColor(
                "#B473E4"
            )
        )
        tvMoney1?.setTextColor(Color.parseColor("#ffffff"));
        tvMoney3?.setTextColor(
            Color.parseColor(
                "#B473E4"
            )
        )
        tvMoney3?.setBackground(null)

        // Looks up the bag for the first slot and shows it. This is also where payInfo gets its
        // first value.
        val firstOption: JSONObject? = coinOptions.get(money + "--")
        if (firstOption != null) {
            applyBagDetails(firstOption)
        }

    }


    /**
     * Reloads the user's coin balance after a purchase succeeds, updates the stored user info,
     * broadcasts the change, then hands control back to the host and closes.
     */
    fun fetchBalance(isPurchase: Boolean) {
        CommonHttpUtil.getBalance(object : HttpCallback() {

            // Runs when the request finishes, so the host is told and the dialog closes even if
            // the balance request fails.
            override fun onFinish() {
                super.onFinish()
                callback?.onDismissRequest()
                this@FirstChargeDialogFragment.dismiss()
            }

            // On code 0 the first element is parsed for "coin". Parse failures are only logged,
            // and the dismissal below still runs.
            override fun onSuccess(code: Int, msg: String, info: Array<String>) {
                if (code == 0 && info.isNotEmpty()) {
                    try {
                        val obj = JSON.parseObject(info[0])
                        if (obj != null && obj.containsKey("coin")) {
                            val coin = obj.getString("coin")
                            // The coin is set only when getUserInfo() returns a user.
                            // CoinChangeEvent is posted on the default EventBus so other screens
                            // can update their balance.
                            CommonAppConfig.getInstance().getUserInfo()?.setCoin(coin)
                            EventBus.getDefault()
                                .post(CoinChangeEvent(coin, true, true))
                        }
                    } catch (e: JSONException) {
                        JsonLog.logException("PayPresenter.checkPay:", e)
                    }
                }
                callback?.onDismissRequest()
                this@FirstChargeDialogFragment.dismiss()
            }
        })
    }

    /**
     * Cancels all three request tags used by this dialog, so those requests stop when the fragment
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        CommonHttpUtil.cancel("GetChargeBag")
        CommonHttpUtil.cancel("getBalance")
        CommonHttpUtil.cancel("getOrder")
    }


    /**
     * Makes the window full width with content height and centres it, using the centre enter and
     * exit animation style.
     */
    override fun setWindowAttributes(window: Window?) { //设置弹窗的进入和退出动画
        window?.setWindowAnimations(R.style.dialogCenterAnim);
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
    }


    fun clearViews() {
        views.clear()
    }

    /**
     * 返回是否可以点击背景取消
     */
    override fun canCancel(): Boolean {
        // Always false, so the background cannot cancel this dialog. It closes only through the
        // close button or the code paths that call dismiss.
        return false
    }

    /**
     * Empties the views map together with the view teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Nested and not inner, so it holds the fragment through an explicit field and can still call
     * the fragment's private members after an async reply.
     */
    private class CreateOrderCallback(
        private val coinBean: PayItemCoin,
        private val fragment: FirstChargeDialogFragment
    ) : HttpCallback() {

        /**
         * Billing starts only when the reply is code 0, has data, and contains a non-empty
         * "orderid". Other codes dismiss the loader and show the server message.
         */
        override fun onSuccess(code: Int, msg: String, info: Array<String>) {
            if (code == 0 && info.isNotEmpty()) {
                try {
                    val obj: JSONObject = JSON.parseObject(info[0])
                    val orderId = obj.getString("orderid")
                    if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(coinBean.getProductId())
                    ) {
                        fragment.reportEvent(orderId, "ClickFirstChargePopup")
                        // The order id is saved under "purchaseOrder" before billing starts. The
                        // notify callbacks remove it again once the server has answered.
                        PreferenceHelper.getInstance().putString("purchaseOrder", orderId)
                        // The purchase is started as a one-time "inapp" product, using the bag's
                        // product id and the new order id.
                        val mHelper = GooglePayHelper(
                            fragment.mContext,
                            PurchaseListener(orderId, fragment),
                            orderId,
                            coinBean.getProductId(),
                            "inapp"
                        )
                        mHelper.setOrderNum(orderId)
                        mHelper.start()
                    } else {
                        fragment.loadingDialog?.dismiss()
                        ToastUtil.showResToast(R.string.get_order_err)
                    }
                } catch (e: JSONException) {
                    JsonLog.logException("MyCreditA:", e)
                    fragment.loadingDialog?.dismiss()
                    ToastUtil.showResToast(R.string.get_order_err)
                }
            } else {
                fragment.loadingDialog?.dismiss()
                ToastUtil.showToast(msg)
            }
        }


        /**
         * A transport failure closes the loader and shows the fixed order error text.
         */
        override fun onError() {
            super.onError()
            fragment.loadingDialog?.dismiss()
            ToastUtil.showResToast(R.string.get_order_err)
        }

        /**
         * 查询google购买结果回调
         */
        private class PurchaseListener(
            private val orderId: String,
            private val fragment: FirstChargeDialogFragment
        ) : GooglePayHelper.PayListener {

            /**
             * A completed purchase first sets "change_coin" synchronously, then reports the
             * billing JSON, the purchase token and the order id to the server.
             */
            override fun onPurchased(json: String, purchaseToken: String) {
                PreferenceHelper.getInstance().putBooleanSync(
                    "change_coin",
                    true
                )
                CommonHttpUtil.payNotify(
                    json,
                    purchaseToken,
                    orderId,
                    PurchaseNotifyCallback(fragment, orderId)
                )
            }

            /**
             * The failure JSON is logged and reported to the server only when non-empty. The
             * loader is dismissed right away, without waiting for that report to answer.
             */
            override fun onConsumed(json: String) {
                Log.e("charge_fail: ", json)
                if (!TextUtils.isEmpty(json)) {
                    CommonHttpUtil.payFailNotify(
                        json,
                        PayFailNotifyCallback(fragment, json)
                    )
                }
                fragment.loadingDialog?.dismiss()

            }

            // The purchase token is also sent in place of the order id here.
            override fun onProfileMismatch(json: String, purchaseToken: String) {
                PreferenceHelper.getInstance().putBooleanSync(
                    "change_coin",
                    true
                )
                CommonHttpUtil.payNotify(
                    json,
                    purchaseToken,
                    purchaseToken,
                    PurchaseSuccessCallback(fragment, orderId)
                )
            }

            /**
             * Billing errors close the loader, show a non-empty message, and tell the host through
             * onPayError.
             */
            override fun onError(msg: String) {
                fragment.loadingDialog?.dismiss()
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg)
                }
                fragment.callback?.onPayError()
            }

            /***
             * 支付失败上传信息
             */
            private class PayFailNotifyCallback(
                private val fragment: FirstChargeDialogFragment,
                private val json: String
            ) : HttpCallback() {
                /**
                 * Reports the event with the failure JSON as its identifier. Codes 0 and 1013 are
                 * both treated as a purchase success and trigger the balance refresh.
                 */
                override fun onSuccess(code: Int, msg: String, info: Array<String>) {
                    fragment.reportEvent(json, "FirstChargehavepay")
                    // Clears the stored purchase keys whatever code comes back, before that code
                    // is checked.
                    PreferenceHelper.getInstance().removeKeysAsync("purchaseJson")
                    PreferenceHelper.getInstance().removeKeysAsync("purchaseOrder")
                    fragment.loadingDialog?.dismiss()
                    if (code == 0 || code == 1013) {
                        fragment.fetchBalance(true)
                        ToastUtil.showResToast(R.string.buy_success)
                    }
                }

                override fun onError() {
                    super.onError()
                    fragment.loadingDialog?.dismiss()
                }

                /**
                 * A server-side error shows the message from the response wrapper.
                 */
                override fun onError(responseWrapper: Response<JsonBean>) {
                    super.onError(responseWrapper)
                    fragment.loadingDialog?.dismiss()
                    ToastUtil.showToast(responseWrapper.getMessage())
                }
            }


            /**
             * Server result of the purchase reported with the purchase token as order id.
             */
            private class PurchaseSuccessCallback(
                private val fragment: FirstChargeDialogFragment,
                private val orderId: String
            ) : HttpCallback() {

                /**
                 * Only code 0 counts as success here. The event is reported for every code.
                 */
                override fun onSuccess(code: Int, msg: String, info: Array<String>) {
                    fragment.reportEvent(orderId, "FirstChargehavepay")
                    if (code == 0) {
                        fragment.fetchBalance(true)
                        ToastUtil.showResToast(R.string.buy_success)
                    }
                }

                override fun onError() {
                    super.onError()
                }

                override fun onError(responseWrapper: Response<JsonBean>) {
                    super.onError(responseWrapper)
                    fragment.loadingDialog?.dismiss()
                    ToastUtil.showToast(responseWrapper.getMessage())
                }
            }

            /**
             * Server result of the purchase reported with its order id.
             */
            private class PurchaseNotifyCallback(
                private val fragment: FirstChargeDialogFragment,
                private val orderId: String
            ) : HttpCallback() {

                /**
                 * The saved purchase keys are cleared and the loader closed for every reply. Codes
                 * 0 and 1013 refresh the balance, and any other code logs and shows the server
                 * message.
                 */
                override fun onSuccess(code: Int, msg: String, info: Array<String>) {
                    PreferenceHelper.getInstance().removeKeysAsync("purchaseJson")
                    PreferenceHelper.getInstance().removeKeysAsync("purchaseOrder")
                    fragment.reportEvent(orderId, "FirstChargehavepay")
                    fragment.loadingDialog?.dismiss()
                    if (code == 0 || code == 1013) {
                        fragment.fetchBalance(true)
                        ToastUtil.showResToast(R.string.buy_success)
                    } else {
                        Log.e("payNotify  :  ", msg)
                        ToastUtil.showToast(msg)
                    }
                }

                /**
                 * Both error paths close the loader. Only the one with a response wrapper also
                 * shows a message.
                 */
                override fun onError() {
                    super.onError()
                    fragment.loadingDialog?.dismiss()
                }

                override fun onError(responseWrapper: Response<JsonBean>) {
                    super.onError(responseWrapper)
                    fragment.loadingDialog?.dismiss()
                    ToastUtil.showToast(responseWrapper.getMessage())
                }
            }
        }
    }

    /**
     * The host implements this to close or replace the dialog, show the rules, and react to
     * billing errors.
     */
    interface OnDialogActionListener {
        fun onDismissRequest()
        fun onRuleClick()
        fun onPayError()
    }
}
