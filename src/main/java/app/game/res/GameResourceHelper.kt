/*
 * Central lookup for game image and string resource ids, plus the MQTT messaging for games. The
 * when-based lookups map a game value straight to a resource id and fall back to a fixed default
 * on unknown input, except dispatchByResult. Topic names depend on CommonAppConfig.isFormalEnv(),
 * which adds a _pro or _test marker. sendGameMessage builds a signed JSON envelope and publishes
 * it on the upstream topic from getTopicSuffix. The object holds no mutable state.
 */
package app.game.res

import cn.sharesdk.R
import com.alibaba.fastjson.JSONObject
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.utils.LogHelper
import com.nornelio.common.utils.ResourceUtils
import com.nornelio.common.utils.SignUtils
import com.nornelio.common.utils.mqtt.MqttTopics
import com.nornelio.common.utils.mqtt.MyMqttClient

/**
 * 游戏相关的共享资源查询与消息发送工具。
 */
object GameResourceHelper {

    /**
     * Card rank to face image: A, 2 to 10, J, Q and K map to resources numbered 01 to 13, so J is
     * 11 and K is 13. The three maps below use the same keys and numbering for their suits. Keys
     * are exact strings, so looking up "1" or "j" returns null.
     */
    private val redHeartCards = mapOf(
        "A" to R.mipmap.ic_three_cards_red_heart_01,
        "2" to R.mipmap.ic_three_cards_red_heart_02,
        "3" to R.mipmap.ic_three_cards_red_heart_03,
        "4" to R.mipmap.ic_three_cards_red_heart_04,
        "5" to R.mipmap.ic_three_cards_red_heart_05,
        "6" to R.mipmap.ic_three_cards_red_heart_06,
        "7" to R.mipmap.ic_three_cards_red_heart_07,
        "8" to R.mipmap.ic_three_cards_red_heart_08,
        "9" to R.mipmap.ic_three_cards_red_heart_09,
        "10" to R.mipmap.ic_three_cards_red_heart_10,
        "J" to R.mipmap.ic_three_cards_red_heart_11,
        "Q" to R.mipmap.ic_three_cards_red_heart_12,
        "K" to R.mipmap.ic_three_cards_red_heart_13
    )

    private val squareCards = mapOf(
        "A" to R.mipmap.ic_three_cards_square_01,
        "2" to R.mipmap.ic_three_cards_square_02,
        "3" to R.mipmap.ic_three_cards_square_03,
        "4" to R.mipmap.ic_three_cards_square_04,
        "5" to R.mipmap.ic_three_cards_square_05,
        "6" to R.mipmap.ic_three_cards_square_06,
        "7" to R.mipmap.ic_three_cards_square_07,
        "8" to R.mipmap.ic_three_cards_square_08,
        "9" to R.mipmap.ic_three_cards_square_09,
        "10" to R.mipmap.ic_three_cards_square_10,
        "J" to R.mipmap.ic_three_cards_square_11,
        "Q" to R.mipmap.ic_three_cards_square_12,
        "K" to R.mipmap.ic_three_cards_square_13
    )

    private val blackHeartCards = mapOf(
        "A" to R.mipmap.ic_three_cards_black_heart_01,
        "2" to R.mipmap.ic_three_cards_black_heart_02,
        "3" to R.mipmap.ic_three_cards_black_heart_03,
        "4" to R.mipmap.ic_three_cards_black_heart_04,
        "5" to R.mipmap.ic_three_cards_black_heart_05,
        "6" to R.mipmap.ic_three_cards_black_heart_06,
        "7" to R.mipmap.ic_three_cards_black_heart_07,
        "8" to R.mipmap.ic_three_cards_black_heart_08,
        "9" to R.mipmap.ic_three_cards_black_heart_09,
        "10" to R.mipmap.ic_three_cards_black_heart_10,
        "J" to R.mipmap.ic_three_cards_black_heart_11,
        "Q" to R.mipmap.ic_three_cards_black_heart_12,
        "K" to R.mipmap.ic_three_cards_black_heart_13
    )

    private val flowerCards = mapOf(
        "A" to R.mipmap.ic_three_cards_flower_01,
        "2" to R.mipmap.ic_three_cards_flower_02,
        "3" to R.mipmap.ic_three_cards_flower_03,
        "4" to R.mipmap.ic_three_cards_flower_04,
        "5" to R.mipmap.ic_three_cards_flower_05,
        "6" to R.mipmap.ic_three_cards_flower_06,
        "7" to R.mipmap.ic_three_cards_flower_07,
        "8" to R.mipmap.ic_three_cards_flower_08,
        "9" to R.mipmap.ic_three_cards_flower_09,
        "10" to R.mipmap.ic_three_cards_flower_10,
        "J" to R.mipmap.ic_three_cards_flower_11,
        "Q" to R.mipmap.ic_three_cards_flower_12,
        "K" to R.mipmap.ic_three_cards_flower_13
    )

    /**
     * Values 1 to 6 pick the matching 3D die face. Any other value, such as 0 or 7, shows face 1
     * instead of failing.
     */
    fun get3dDiceIcon(number: Int): Int = when (number) {
        1 -> R.mipmap.ic_game_3d_dice1
        2 -> R.mipmap.ic_game_3d_dice2
        3 -> R.mipmap.ic_game_3d_dice3
        4 -> R.mipmap.ic_game_3d_dice4
        5 -> R.mipmap.ic_game_3d_dice5
        6 -> R.mipmap.ic_game_3d_dice6
        else -> R.mipmap.ic_game_3d_dice1
    }

    /**
     * Same 1 to 6 mapping as get3dDiceIcon, but for the flat die images, with the same fallback to
     * face 1.
     */
    fun getDiceIcon(number: Int): Int = when (number) {
        1 -> R.mipmap.ic_game_dice1
        2 -> R.mipmap.ic_game_dice2
        3 -> R.mipmap.ic_game_dice3
        4 -> R.mipmap.ic_game_dice4
        5 -> R.mipmap.ic_game_dice5
        6 -> R.mipmap.ic_game_dice6
        else -> R.mipmap.ic_game_dice1
    }

    /**
     * Returns a new list of 24 icons in a fixed order. Cherry, lemon, watermelon, eggplant, ring,
     * king and luck each appear more than once, so callers must tell entries apart by position,
     * not by icon. Reordering the adds changes what each index shows.
     */
    fun getFruitIcons(): List<Int> {
        val dataList = mutableListOf<Int>()
        dataList.add(R.mipmap.ic_fruit_eggplant)
        dataList.add(R.mipmap.ic_fruit_ring)
        dataList.add(R.mipmap.ic_fruit_bar50)
        dataList.add(R.mipmap.ic_fruit_bar100)
        dataList.add(R.mipmap.ic_fruit_cherry)
        dataList.add(R.mipmap.ic_fruit_cherry)
        dataList.add(R.mipmap.ic_fruit_lemon)
        dataList.add(R.mipmap.ic_fruit_watermelon)
        dataList.add(R.mipmap.ic_fruit_watermelon)
        dataList.add(R.mipmap.ic_fruit_cherry)
        dataList.add(R.mipmap.ic_fruit_luck)
        dataList.add(R.mipmap.ic_fruit_eggplant)
        dataList.add(R.mipmap.ic_fruit_eggplant)
        dataList.add(R.mipmap.ic_fruit_ring)
        dataList.add(R.mipmap.ic_fruit_seven)
        dataList.add(R.mipmap.ic_fruit_seven3)
        dataList.add(R.mipmap.ic_fruit_cherry)
        dataList.add(R.mipmap.ic_fruit_lemon)
        dataList.add(R.mipmap.ic_fruit_lemon)
        dataList.add(R.mipmap.ic_fruit_king)
        dataList.add(R.mipmap.ic_fruit_king)
        dataList.add(R.mipmap.ic_fruit_luck)
        dataList.add(R.mipmap.ic_fruit_cherry)
        dataList.add(R.mipmap.ic_fruit_ring)
        return dataList
    }

    /**
     * 取结果是 Int 类型：
     *  -Small ： 0 ，Big ： 1， Leopard ： 2
     */
    fun getGameName(type: Int): String {
        // Unknown types fall back to the small label, so 5 reads as small. Type 2 resolves to the
        // game_triple string.
        return when (type) {
            0 -> ResourceUtils.getString(R.string.game_small)
            1 -> ResourceUtils.getString(R.string.game_big)
            2 -> ResourceUtils.getString(R.string.game_triple)
            else -> ResourceUtils.getString(R.string.game_small)
        }
    }

    /**
     * 获取游戏 TOPIC
     */
    fun getGameTopic(gameName: String): String {
        // Downstream topic for each game: with gameDownTopic T, formal builds get T_pro/<gameName>
        // and other builds get T_test/<gameName>.
        return if (CommonAppConfig.isFormalEnv()) {
            MqttTopics.gameDownTopic + "_pro/" + gameName
        } else {
            MqttTopics.gameDownTopic + "_test/" + gameName
        }
    }

    /**
     * 获取向服务器发送消息的 TOPIC
     */
    fun getTopicSuffix(): String {
        // The upstream topic carries no game name, only the _pro or _test marker, so
        // sendGameMessage publishes every game's messages on it.
        return if (CommonAppConfig.isFormalEnv()) {
            MqttTopics.gameUpTopic + "_pro"
        } else {
            MqttTopics.gameUpTopic + "_test"
        }
    }

    /**
     * Only the exact amounts 10, 100, 1000 and 10000 have their own chip. Any other amount, such
     * as 500, shows the 10 chip.
     */
    fun getCoinIcon(number: Long): Int {
        return when (number) {
            10L -> R.mipmap.ic_game_coin10
            100L -> R.mipmap.ic_game_coin100
            1000L -> R.mipmap.ic_game_coin1k
            10000L -> R.mipmap.ic_game_coin10k
            else -> R.mipmap.ic_game_coin10
        }
    }

    /**
     * 向服务器发送游戏消息（MQTT）。
     */
    fun sendGameMessage(gameName: String, func: String, payload: JSONObject? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("name", gameName)
        jsonObject.put("uid", CommonAppConfig.getInstance().getUserId())
        jsonObject.put("func", func)
        // The timestamp is in whole seconds and is read once, so ts and the signature hold the
        // same value.
        val currentTime = System.currentTimeMillis() / 1000
        jsonObject.put("ts", currentTime)
        // The MD5 signature covers name, uid, func and ts, joined in that order, followed by a
        // fixed trailing string. msg is not part of it. Changing these fields, their order or the
        // trailing string changes every signature.
        val sign = SignUtils.md5(gameName + CommonAppConfig.getInstance().getUserId() + func + currentTime + "SIGN_SALT_PLACEHOLDER")
        jsonObject.put("sign", sign)
        // Without a payload, the msg key is left out entirely rather than sent as null.
        if (payload != null) {
            jsonObject.put("msg", payload)
        }
        LogHelper.logDebug("processMessage GameUP-> topic= ${getTopicSuffix()} msg=" + jsonObject.toJSONString())
        MyMqttClient.instance.publishJson(jsonObject, getTopicSuffix())
    }

    fun dispatchByResult(
        result: Int,
        onSmall: () -> Unit,
        onBig: () -> Unit,
        onLeopard: () -> Unit
    ) {
        // Unlike getGameName, values outside 0 to 2 call none of the callbacks.
        when (result) {
            0 -> onSmall()
            1 -> onBig()
            2 -> onLeopard()
        }
    }

}
