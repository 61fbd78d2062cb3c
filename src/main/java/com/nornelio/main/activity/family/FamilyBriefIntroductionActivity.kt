/*
 * Lets the user edit a family's introduction text. The activity reads the family id and the
 * current introduction from the launching intent, fills the input with the current text, and on
 * confirm passes the typed text to the presenter. When the presenter reports success through
 * onIntroductionEdited, the activity logs the save message and posts EventFamilyDetailsRefresh
 * so family detail screens reload. It then returns RESULT_OK and closes.
 */
package com.nornelio.main.activity.family

import android.app.Activity
import android.view.View
import app.listview.FamilyEditIntroductionView
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ViewUtils
import com.nornelio.main.R
import com.nornelio.main.bean.EventFamilyDetailsRefresh
import com.nornelio.main.databinding.ActivityFamilyBriefIntroductionBinding
import com.nornelio.main.presenter.FamilyEditIntroductionPresenter
import org.greenrobot.eventbus.EventBus

class FamilyBriefIntroductionActivity : AbsActivityVB<ActivityFamilyBriefIntroductionBinding>(), FamilyEditIntroductionView {

    private val mPresenter: FamilyEditIntroductionPresenter by lazy { FamilyEditIntroductionPresenter() }
    /**
     * Both extras are read lazily, on first access, so the intent is only consulted after the
     * activity exists.
     */
    private val familyId: String? by lazy { intent.getStringExtra("familyId") }
    private val familyIntroduction: String? by lazy { intent.getStringExtra("family_introduction") }

    override fun getPresenter(): FamilyEditIntroductionPresenter = mPresenter
    override fun isTransparentStatusBar(): Boolean = true

    override fun createBinding(): ActivityFamilyBriefIntroductionBinding {
        return ActivityFamilyBriefIntroductionBinding.inflate(layoutInflater)
    }

    override fun afterInit() {
        // Only a non-empty introduction is copied in; a missing or empty extra leaves the input as
        // inflated.
        if (!familyIntroduction.isNullOrEmpty()) {
            binding.introductionInput.setText(familyIntroduction)
        }


        binding.contentLayout.setOnClickListener { view -> onCloseClick(view) }
        binding.sureButton.setOnClickListener { view -> onSaveClick(binding, view) }
    }

    private fun onCloseClick(view: View) {
        hideKeyboard()
    }

    private fun onSaveClick(binding: ActivityFamilyBriefIntroductionBinding, view: View) {
        // Without a family id the click does nothing, which is what makes the !! below hold.
        if (familyId.isNullOrEmpty()) return
        mPresenter.editIntroduction(binding.introductionInput.text.toString(), familyId!!)
    }

    /**
     * Presenter callback after a successful save; the event lets other family screens reload
     * before this one closes with RESULT_OK.
     */
    override fun onIntroductionEdited() {
        val values = StringResources.getString(R.string.save_sucecess)
        ViewUtils.logValue(values)
        EventBus.getDefault().post(EventFamilyDetailsRefresh())
        setResult(Activity.RESULT_OK)
        finish()
    }
}
