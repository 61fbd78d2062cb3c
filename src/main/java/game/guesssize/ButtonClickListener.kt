/*
 * Routes every tap on the guess-size game screen to one action by comparing the clicked view
 * against the binding's buttons by identity. Recharge, volume and record taps act locally. The
 * three bet buttons send a betting message with the holder's game id and selected chip. The
 * continue-bet button replays the holder's previous bets after a balance check. State lives in the
 * shared GameGuessSizeBaseViewHolder, which this listener reads and flips.
 */
package game.guesssize

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.game.SoundPlayer
import app.game.res.GameResourceHelper
import cn.sharesdk.R
import cn.sharesdk.databinding.GameGuessSizeBinding
import com.alibaba.fastjson.JSONObject
import com.nornelio.common.bean.GameGuessSizeUpEnum
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ToastUtil
import com.nornelio.common.utils.ViewUtils
import game.dialog.GameGuessSizeRecordDialog

class ButtonClickListener(
    private val binding: GameGuessSizeBinding,
    private val holder: GameGuessSizeBaseViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View) {

        if (v === binding.btnRecharge) {
            RechargeNavigator.open(holder.context, "")
            return
        }
        // Flips holder.soundMuted, then shows the matching volume icon and pauses or resumes
        // every active SoundPool stream, so the icon and the audio stay in step.
        if (v === binding.ivVolume) {
            holder.soundMuted = !holder.soundMuted
            binding.ivVolume.setImageResource(
                if (holder.soundMuted) R.mipmap.ic_game_volume_off else R.mipmap.ic_game_volume_on
            )
            if (holder.soundMuted) {
                SoundPlayer.INSTANCE.soundPool.autoPause()
            } else {
                SoundPlayer.INSTANCE.soundPool.autoResume()
            }
            return
        }
        if (v === binding.ivRecord) {
            // The dialog is shown before setRecords gets the list, and recordList!! throws if the
            // holder's list is null.
            val recordDialog = GameGuessSizeRecordDialog()
            recordDialog.show(
                (holder.context as FragmentActivity).supportFragmentManager,
                "GameGuessSizeRecordDialog"
            )
            recordDialog.setRecords(holder.recordList!!)
            return
        }
        // The three bet buttons differ only in the "type" value they send: 2, 0 or 1. Each message
        // goes out only from inside holder.runIfBettingOpen and ViewUtils.debounce, and carries
        // gid and the currently selected chip as bet.
        if (v === binding.btnBetType2) {
            holder.runIfBettingOpen {
                ViewUtils.debounce {
                    GameResourceHelper.sendGameMessage(
                            "dice",
                            GameGuessSizeUpEnum.BETTING.func,
                            JSONObject().apply {
                                put(
                                    "gid",
                                    holder.gameId
                                )
                                put("bet", holder.selectedChip)
                                put("type", 2)
                            })
                }
            }
            return
        }
        if (v === binding.btnBetType0) {
            holder.runIfBettingOpen {
                ViewUtils.debounce {
                    GameResourceHelper.sendGameMessage(
                            "dice",
                            GameGuessSizeUpEnum.BETTING.func,
                            JSONObject().apply {
                                put(
                                    "gid",
                                    holder.gameId
                                )
                                put("bet", holder.selectedChip)
                                put("type", 0)
                            })
                }
            }
            return
        }
        if (v === binding.btnBetType1) {
            holder.runIfBettingOpen {
                ViewUtils.debounce {
                    GameResourceHelper.sendGameMessage(
                            "dice",
                            GameGuessSizeUpEnum.BETTING.func,
                            JSONObject().apply {
                                put(
                                    "gid",
                                    holder.gameId
                                )
                                put("bet", holder.selectedChip)
                                put("type", 1)
                            })
                }
            }
            return
        }
        if (v === binding.btnContinueBet) {
            holder.runIfPreviousBetsExist {

                // Adds up all previous bet amounts: bets of 100 and 50 need 150. With rubyBalance
                // at 120 the toast shows, and return@runIfPreviousBetsExist leaves only this
                // lambda, so no bet is placed.
                val needAmount = holder.previousBets!!.entries.sumOf { it.value };
                if (needAmount > holder.rubyBalance) {
                    ToastUtil.showToast(StringResources.getString(R.string.coin_need_to_pay))
                    return@runIfPreviousBetsExist
                }

                // Marks the round as settling and makes the button unclickable, with its disabled
                // image, before placing the bets, so later taps cannot place the same bets again.
                holder.playSoundOnce(R.raw.chip)
                holder.roundSettling = true
                binding.btnContinueBet.isClickable = false
                binding.btnContinueBet.setBackgroundResource(R.mipmap.ic_game_continued_investment_un)
                holder.placeContinuedBets()
            }
        }
    }
}
