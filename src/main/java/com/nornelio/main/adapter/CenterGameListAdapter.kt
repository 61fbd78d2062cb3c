/*
 * Shows game tiles and launches the tapped game. Games whose type is null or not 1 open through a
 * signed start URL built from the game id, language and user id. Type-1 games follow their own url
 * instead: either a web page, or the egg game, whose info is fetched from the server before its
 * full-screen activity opens. convert only binds views and passes the bean to openGame on click.
 */
package com.nornelio.main.adapter

import android.app.Dialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.imageloader.ImageLoader
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.activity.WebViewActivity
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.http.HttpClient
import com.nornelio.common.utils.DialogUtils
import com.nornelio.common.utils.Logger
import com.nornelio.common.utils.RsaUtils
import com.nornelio.common.utils.SignUtils
import com.nornelio.common.utils.ToastUtil
import com.nornelio.main.R
import com.nornelio.main.activity.PlayEggGameFullActivity
import com.nornelio.main.bean.ECGameBean
import api.LiveApi
import transform.ImageSizeConfig
import java.net.URLEncoder
import java.util.TreeMap

//游戏
class CenterGameListAdapter : BaseQuickAdapter<ECGameBean, BaseViewHolder>(R.layout.item_center_game_item) {

    private fun openGame(bean: ECGameBean?) {
        if (bean != null) {
            // Only type 1 uses the bean's own url; null and every other type take the signed-URL
            // path.
            if (bean.type == null || bean.type != 1) {
                try {
                    var gameUrl: String = HttpClient.getInstance().getGameUrl()
                    // A TreeMap keeps the keys in sorted order (gameId, lang, uid), so signFromMap
                    // always receives them in the same order.
                    val map = TreeMap<String, String>()
                    val gameId = bean.id.toString()
                    val lang: String = HttpClient.getInstance().getLanguage()
                    val uid: String = CommonAppConfig.getInstance().getUserId()
                    map["gameId"] = gameId
                    map["lang"] = lang
                    map["uid"] = uid

                    //获取有效时间戳
                    val tamp: String = CommonAppConfig.getTimeDiffString()
                    val sign: String = SignUtils.signFromMap(map, tamp)
                    val token: String = CommonAppConfig.getInstance().getToken()
                    // The token, timestamp and signature are joined with "|", and the whole string
                    // is RSA-encrypted with the configured public key, then URL-encoded as UTF-8
                    // to travel as the sign parameter.
                    var codeUrl = token + "|" + tamp + "|" + sign
                    val rsa: String = CommonAppConfig.getPublicKey()
                    codeUrl = RsaUtils.encryptByPublicKey(codeUrl, rsa)
                    Logger.logDebug("game sign = $codeUrl")
                    codeUrl = URLEncoder.encode(codeUrl, "utf-8")
                    gameUrl += "/yayalive/api/gameApp/start?gameId=$gameId&lang=$lang&token=$token&uid=$uid&sign=$codeUrl"
                    WebViewActivity.openGame(mContext, gameUrl, bean.id!!)
                } catch (e: Exception) {
                    Logger.logDebug("银币游戏跳转异常:" + e.message)
                }
            } else {
                if (bean.url != null) {
                    if (bean.url!!.contains("http")) {
                        WebViewActivity.open(mContext, bean.url)
                    } else if ("yaya://egg" == bean.url) {
                        LiveApi.getEggGameInfo(object : HttpCallback() {
                            override fun showLoadingDialog(): Boolean {
                                return true
                            }

                            override fun createLoadingDialog(): Dialog {
                                return DialogUtils.createLoadingDialogFull(mContext, null, false)
                            }

                            override fun onError() {
                                super.onError()
                                ToastUtil.showResToast(R.string.network_error)
                            }

                            override fun onSuccess(code: Int, msg: String, info: Array<String?>) {
                                // A nonzero code, an empty info array or a null first element
                                // shows the server message instead of opening the game.
                                if (code != 0 || info.isEmpty() || info[0] == null) {
                                    ToastUtil.showToast(msg)
                                } else {
                                    // The first element is parsed only as a check: a null result
                                    // stops here. Otherwise the raw string, not the parsed object,
                                    // is passed to the activity.
                                    JSON.parseObject(info[0])
                                            ?: return

                                    PlayEggGameFullActivity.start(mContext, info[0])
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: ECGameBean) {
        helper.setText(R.id.tv_name, item.gameName)
        ImageLoader.loadUrl(mContext, item.gameImage, helper.getView(R.id.iv_image_center))
        // The same image is loaded twice: as-is into the center view, and through
        // ImageSizeConfig(80) into iv_image.
        ImageLoader.loadUrlTransformed(mContext, item.gameImage, helper.getView(R.id.iv_image), ImageSizeConfig(80))
        // hot_value is converted to a string first, because passing an Int to setText would be
        // read as a string resource id.
        helper.setText(R.id.tv_number, item.hot_value.toString())

        helper.getView<ConstraintLayout>(R.id.cl_all).setOnClickListener {
            openGame(item)
        }

    }
}
