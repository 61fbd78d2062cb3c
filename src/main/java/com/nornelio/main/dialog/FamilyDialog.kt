/*
 * A fixed 252×153 dp dialog that cannot be cancelled, shared by four family actions: removing a
 * liked anchor, searching an anchor by id, applying to an anchor and exchanging gold. The
 * Context/type constructor inflates the binding, sizes the window and calls applyDialogType, which
 * shows the views for the chosen type and adds input listeners. Callers then fill it through
 * bindUser, setMaxGold and setClickCallbacks. In exchange mode any typed amount above maxGold is
 * replaced by maxGold.
 */
package com.nornelio.main.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import app.imageloader.ImageLoader
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.StringUtils
import com.nornelio.main.R
import com.nornelio.main.bean.FamilyLikeAnchorBean
import com.nornelio.main.databinding.DialogFamilyBinding

class FamilyDialog : Dialog {
  /**
   * This constructor does not inflate the binding; every member below relies on the other
   * constructor having done so.
   */
  constructor(context: Context, themeResId: Int) : super(context, themeResId)

  private var dialogType = FamilyDialogType.REMOVE_LIKE
  /**
   * Cap for the exchange amount; it stays 0 until setMaxGold, so before then any positive amount
   * typed in exchange mode is reset to "0".
   */
  private var maxGold = 0L

  enum class FamilyDialogType(){
    REMOVE_LIKE,SEARCH_ANCHOR,APPLY_ANCHOR,EXCHANGE_GOLD
  }

  lateinit var dialogFamilyBinding: DialogFamilyBinding

  /**
   * type must be non-null. The binding must exist before applyDialogType runs, and the window is
   * sized only after setContentView.
   */
  constructor(context: Context, type: FamilyDialogType?=FamilyDialogType.REMOVE_LIKE):this(context,R.style.dialog) {
    dialogType = type!!
    dialogFamilyBinding = DialogFamilyBinding.inflate(layoutInflater)
    setContentView(dialogFamilyBinding.root)
    applyDialogType()
    val lp = window!!.attributes
    lp.width = DensityUtils2.dpToPx(252)
    lp.height = DensityUtils2.dpToPx(153)
    lp.gravity = Gravity.CENTER
    window!!.attributes = lp
    setCancelable(false)
  }

  private fun applyDialogType() {
    when (dialogType) {
      FamilyDialogType.REMOVE_LIKE -> {
        dialogFamilyBinding.apply {
          tvRemoveLikeTitle.visibility = View.VISIBLE
          editInput.visibility = View.GONE
          tvMax.visibility=View.GONE
          groupApply.visibility = View.GONE
          tvGoldNumber.visibility = View.GONE
        }
      }
      FamilyDialogType.SEARCH_ANCHOR -> {
        dialogFamilyBinding.apply {
          tvRemoveLikeTitle.visibility = View.GONE
          tvMax.visibility = View.GONE
          groupApply.visibility = View.GONE
          tvGoldNumber.visibility = View.GONE
          editInput.hint = StringResources.getString(R.string.please_input_id)
          editInput.visibility = View.VISIBLE
        }
      }
      FamilyDialogType.APPLY_ANCHOR -> {
        dialogFamilyBinding.apply {
          tvMax.visibility=View.GONE
          groupApply.visibility = View.GONE
          tvGoldNumber.visibility = View.GONE
          editInput.visibility = View.GONE
          tvRemoveLikeTitle.visibility = View.GONE
          // groupApply is hidden and then shown again; the final VISIBLE wins, so apply mode shows
          // only the apply group.
          groupApply.visibility = View.VISIBLE
        }
      }
      FamilyDialogType.EXCHANGE_GOLD -> {
        dialogFamilyBinding.apply {
          groupApply.visibility = View.GONE
          tvRemoveLikeTitle.visibility = View.GONE
          editInput.hint = StringResources.getString(R.string.please_input_exchange)
          tvGoldNumber.visibility = View.VISIBLE
          editInput.visibility = View.VISIBLE
          tvMax.visibility = View.VISIBLE
          tvGoldNumber.inputType = InputType.TYPE_CLASS_NUMBER
        }
      }
    }

    dialogFamilyBinding.apply {
      // Each applyDialogType call adds one more watcher, but every watcher checks the current
      // dialogType when it fires, so the stacked ones act the same.
      editInput.addTextChangedListener(object :TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          if (dialogType== FamilyDialogType.EXCHANGE_GOLD){
            // Example: with maxGold 500, typing 1200 sets the text to "500" and moves the cursor
            // to the end; setText fires this again, but 500 is not above the cap, so it stops
            // there.
            if (s!!.isNotEmpty() && StringUtils.isNumeric(s.toString())){
              //兑换金币不能多于最大值
              if ((s.toString().toLongOrNull() ?: Long.MAX_VALUE) > maxGold){
                editInput.setText(maxGold.toString())
                editInput.setSelection(editInput.text.length)
              }

            }
          }
        }

        override fun afterTextChanged(s: Editable?) {
        }

      })
      // Fills in the whole cap in one tap, in exchange mode only; in any other mode the tap does
      // nothing.
      tvMax.setOnClickListener{
        if (dialogType== FamilyDialogType.EXCHANGE_GOLD){
          editInput.setText(maxGold.toString())
          editInput.setSelection(editInput.text.length)
        }
      }
    }
  }

  fun bindUser(userBean: FamilyLikeAnchorBean){
    ImageLoader.loadAvatar(context, userBean.avatar,dialogFamilyBinding.ivHead)
    dialogFamilyBinding.tvName.text = userBean.user_nicename
  }

  /**
   * The buttons never close the dialog themselves, so the callbacks must. sureBlock gets the raw
   * input text, which is empty when nothing was typed, in every mode.
   */
  fun setClickCallbacks(cancelBlock: () -> Unit, sureBlock: (String?) -> Unit){
    dialogFamilyBinding.tvCancel.setOnClickListener {
      cancelBlock()
    }
    dialogFamilyBinding.tvSure.setOnClickListener {
     sureBlock(dialogFamilyBinding.editInput.text.toString())
    }
  }

  /**
   * Also sets the bound that the watcher checks; an amount already typed is not checked again
   * until the text changes.
   */
  fun setMaxGold(gold:Long){
    maxGold = gold
    dialogFamilyBinding.tvGoldNumber.text =gold.toString()
  }

  /**
   * Runs the view toggling again for the new type; the hint is only set in search and exchange
   * modes, so an earlier hint stays in place.
   */
  fun setDialogType(type: FamilyDialogType){
    dialogType = type
    applyDialogType()
  }
}
