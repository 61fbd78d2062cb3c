/*
 * Builds a wrapping row of user badges inside a FlexboxLayout. Each add method creates one child
 * view, gives it a right margin and vertical centering, appends it and returns this. Callers
 * therefore chain calls, and the call order fixes the badge order. Nothing is deduplicated, so
 * calling clearViews first is what lets the same instance be filled again with another user's
 * data. Most methods add nothing when their input is null, empty or not the expected flag value.
 */
package com.nornelio.common.views

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import app.imageloader.ImageLoader
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.R
import com.nornelio.common.bean.UserBean
import com.nornelio.common.custom.FamilyLevelView
import com.nornelio.common.custom.GradeView
import com.nornelio.common.custom.GuardView
import com.nornelio.common.utils.DensityUtils2

class UserIconInfoView : RelativeLayout {

    /**
     * Root returned by inflate; with attachToRoot true it is this view itself.
     */
    lateinit var inflate: View
    lateinit var flexboxLayout: FlexboxLayout
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate =
            LayoutInflater.from(context).inflate(R.layout.user_info_icon_view_layout, this, true)
        flexboxLayout = inflate.findViewById(R.id.flexbox_layout)
    }

    /**
     * Removes every badge added earlier and returns this, so a rebuild chain can start with it.
     */
    fun clearViews():UserIconInfoView{
        flexboxLayout.removeAllViews()
        return this
    }
    /**
     * 添加直播和用户等级
     */
    fun addGradeView(
        is_anchor: String?,
        is_radio_anchor: String?,
        levelAnchor: Int,
        level: Int
    ): UserIconInfoView {
        val gradeView = GradeView(context)
        // The anchor level is shown when either flag is exactly "1", otherwise the user level. For
        // example, is_anchor "0" with is_radio_anchor "1" still picks setLiveGrade(levelAnchor).
        if (!is_anchor.isNullOrEmpty() && is_anchor == "1" || (!is_radio_anchor.isNullOrEmpty() && is_radio_anchor == "1")) {
            gradeView.setLiveGrade(levelAnchor)
        } else {
            gradeView.setUserGrade(level)
        }
        val params =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // Every badge uses this same right margin of dp2px(5) as spacing to the next one.
        params.setMargins(0, 0, DensityUtils2.dp2px(5), 0)
        params.gravity = Gravity.CENTER_VERTICAL
        gradeView.layoutParams = params
        // This sets gravity on the outer RelativeLayout itself, as several other add methods also
        // do.
        gravity = Gravity.CENTER_VERTICAL
        flexboxLayout.addView(gradeView)
        return this
    }

    fun addAuthAnchorView(auth_anchor_msg: String?): UserIconInfoView {
        // Null or empty text returns without adding a view.
        if (auth_anchor_msg.isNullOrEmpty())
            return this
        val view = TextView(context)
        view.text = auth_anchor_msg
        view.setBackgroundResource(R.mipmap.bg_auth_gold)

        // Height is fixed at dp2px(25), while the width follows the length of the text.
        val params =LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils2.dp2px(25))
        params.setMargins(0, 0, DensityUtils2.dp2px(5), 0)
        view.setPadding(DensityUtils2.dp2px(22),0,DensityUtils2.dp2px(4),0)
        params.gravity = Gravity.CENTER_VERTICAL
        view.layoutParams = params
        view.gravity = Gravity.CENTER_VERTICAL
        view.textSize = 10f
        view.setTextColor(view.getContext().getResources().getColor(R.color.white))
        flexboxLayout.addView(view)
        return this
    }

    fun addAuthView(auth_msg: String?): UserIconInfoView {
        // Same label as addAuthAnchorView, differing only in its background; null or empty text
        // adds nothing.
        if (auth_msg.isNullOrEmpty())
            return this
        val view = TextView(context)
        view.text = auth_msg
        view.setBackgroundResource(R.mipmap.bg_auth)
        val params =LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils2.dp2px(25))
        params.setMargins(0, 0, DensityUtils2.dp2px(5), 0)
        view.setPadding(DensityUtils2.dp2px(22),0,DensityUtils2.dp2px(4),0)
        params.gravity = Gravity.CENTER_VERTICAL
        view.layoutParams = params
        view.gravity = Gravity.CENTER_VERTICAL
        view.textSize = 10f
        view.setTextColor(view.getContext().getResources().getColor(R.color.white))
        flexboxLayout.addView(view)
        return this
    }

    fun addFamilyLevelView(familyLevel: Int?, familyName: String?): UserIconInfoView {
        // Both level and name must be non-null; a level of 0 with a name is still shown.
        if (familyLevel != null && familyName != null) {
            val view = FamilyLevelView(context)
            view.setFixedSize(true);
            view.setIconSize(25, 25);
            view.setTextStyle(8, Color.WHITE);
            view.setLevelData(familyLevel, familyName);
            val params =LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils2.dp2px(25))
            params.setMargins(0, 0, DensityUtils2.dp2px(5), 0)
            params.gravity = Gravity.CENTER_VERTICAL
            view.layoutParams = params
            gravity = Gravity.CENTER_VERTICAL
            flexboxLayout.addView(view)
        }
        return this
    }

    fun addGuardView(guardLevel: Int): UserIconInfoView {
        // Always adds a view, with a fixed size of dp2px(48) by dp2px(21) whatever the level.
        val guardView = GuardView(context)
        guardView.setLevel(guardLevel)
        val params =LinearLayout.LayoutParams(DensityUtils2.dp2px(48), DensityUtils2.dp2px(21))
        params.setMargins(0, 0, DensityUtils2.dp2px(5), 0)
        params.gravity = Gravity.CENTER_VERTICAL
        guardView.layoutParams = params
        guardView.gravity = Gravity.CENTER_VERTICAL
        flexboxLayout.addView(guardView)
        return this
    }

    fun addImageView(imagUrl: String?): UserIconInfoView {
        // Only a non-empty URL adds a view; ImageLoader.loadUrl then loads the image into the
        // fixed dp2px(25) square.
        if (!imagUrl.isNullOrEmpty()) {
            val view = ImageView(context)
            val params =
                 LinearLayout.LayoutParams(
                     DensityUtils2.dp2px(25),
                     DensityUtils2.dp2px(25)
                )
            params.setMargins(0, 0, DensityUtils2.dp2px(5), 0)
            params.gravity = Gravity.CENTER_VERTICAL
            view.layoutParams = params
            gravity = Gravity.CENTER_VERTICAL
            ImageLoader.loadUrl(context, imagUrl,view)
            flexboxLayout.addView(view)
        }
        return this
    }

    fun addNewUserBadge(new_user: String?): UserIconInfoView {
        // Only the exact string "1" shows the badge; "0", "true" or null add nothing.
        if (!new_user.isNullOrEmpty() && new_user == "1") {
            //新用户 标签显示
            val view = ImageView(context)
            view.setImageResource(R.mipmap.icon_new_user_long)
            val params =
                 LinearLayout.LayoutParams(DensityUtils2.dp2px(50), DensityUtils2.dp2px(18))
            params.setMargins(0, 0, DensityUtils2.dp2px(5), 0)
            params.gravity = Gravity.CENTER_VERTICAL
            view.layoutParams = params
            gravity = Gravity.CENTER_VERTICAL
            flexboxLayout.addView(view)
        }
        return this
    }

    fun addNobleView(
        userNoble: UserBean.Noble?
    ): UserIconInfoView {
        // The noble_level string is parsed to Int, and only levels above 0 show an icon.
        if (userNoble != null && !TextUtils.isEmpty(userNoble.noble_level)) {
            val nobleLevel = userNoble.noble_level
            if (nobleLevel.toInt()>0) {
                val view = ImageView(context)
                val nobleLevelIcons: MutableMap<Int, Int> =
                    CommonAppConfig.getInstance().nobleLevelIcons
                val nobleIcon = nobleLevelIcons[nobleLevel.toInt()]
                // Levels without an entry in the nobleLevelIcons map from CommonAppConfig fall
                // back to ic_noble_level_5. If the map lacks key 7, level "7" still gets that
                // icon.
                if (nobleIcon != null) {
                    view.setBackgroundResource(nobleIcon)
                } else {
                    view.setBackgroundResource(R.mipmap.ic_noble_level_5)
                }
                val params =
                     LinearLayout.LayoutParams(DensityUtils2.dp2px(25), DensityUtils2.dp2px(25))
                params.setMargins(0, 0, DensityUtils2.dp2px(5), 0)
                params.gravity = Gravity.CENTER_VERTICAL
                view.layoutParams = params
                gravity = Gravity.CENTER_VERTICAL
                flexboxLayout.addView(view)
            }
        }
        return this
    }

    fun addPinkVipBadge(is_pink_vip: Int): UserIconInfoView {
        // Only 1 shows the badge; 0 and any other number add nothing.
        if (is_pink_vip == 1) {
            val view = ImageView(context)
            view.setImageResource(R.mipmap.ic_pink_vip_sign)
            val params =
                 LinearLayout.LayoutParams(
                    DensityUtils2.dp2px(18),
                    DensityUtils2.dp2px(18)
                )
            params.setMargins(0, 0, DensityUtils2.dp2px(5), 0)
            params.gravity = Gravity.CENTER_VERTICAL
            view.layoutParams = params
            gravity = Gravity.CENTER_VERTICAL
            flexboxLayout.addView(view)
        }
        return this
    }

    /**
     * Builds one pill holding a sex icon and an age label. Sex values 1 and 2 each choose their
     * own icon and background, and any other value gets the third pair. The age label is always
     * added but only gets text for a non-empty age above 0. So sex 2 with age "0" shows the female
     * icon and an empty label.
     */
    fun addSexAgeView(sex: Int, age: String?): UserIconInfoView {
        val linearLayout = LinearLayout(context, null)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        val params: LinearLayout.LayoutParams =
             LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                DensityUtils2.dp2px(15)
            )
        // The fixed dp2px(15) height plus dp2px(3) above and below sets the pill's share of the
        // row height.
        params.setMargins(0, DensityUtils2.dp2px(3), DensityUtils2.dp2px(5), DensityUtils2.dp2px(3))
        linearLayout.layoutParams = params
        val sexView = ImageView(context)
        val ageView = TextView(context)
        val varTp =  LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The age label's right margin and the icon's left margin, both dp2px(6), give the pill
        // matching inner spacing at both ends.
        varTp.setMargins(0, 0, DensityUtils2.dp2px(6), 0)
        ageView.layoutParams = varTp
        ageView.textSize = 12f
        ageView.setTextColor(ageView.getContext().getResources().getColor(R.color.white))

        when (sex) {
            1 -> {
                sexView.setImageResource(R.mipmap.icon_sex_near_male)
                linearLayout.setBackgroundResource(R.drawable.bg_btn_near_man)
            }
            2 -> {
                sexView.setImageResource(R.mipmap.icon_sex_near_female)
                linearLayout.setBackgroundResource(R.drawable.bg_btn_near_woman)
            }
            else -> {
                sexView.setImageResource(R.mipmap.icon_sex_near_other)
                linearLayout.setBackgroundResource(R.drawable.bg_btn_near_other)
            }
        }

        val sexLayoutParams =
             LinearLayout.LayoutParams(DensityUtils2.dp2px(15), DensityUtils2.dp2px(15))
        sexLayoutParams.setMargins(DensityUtils2.dp2px(6), 0, 0, 0)
        sexView.layoutParams = sexLayoutParams
        linearLayout.addView(sexView)

        if (!TextUtils.isEmpty(age) && age!!.toInt()>0){
            ageView.text = age
        }
        linearLayout.addView(ageView)

        flexboxLayout.addView(linearLayout);
        return this
    }

    /**
     * Unlike addGradeView, this always shows the user level and never checks the anchor flags.
     */
    fun addUserGradeView(level: Int): UserIconInfoView {
        val gradeView = GradeView(context)
            gradeView.setUserGrade(level)
        val params =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        params.setMargins(0, 0, DensityUtils2.dp2px(5), 0)
        params.gravity = Gravity.CENTER_VERTICAL
        gradeView.layoutParams = params
        gravity = Gravity.CENTER_VERTICAL
        flexboxLayout.addView(gradeView)
        return this
    }

    // Names other packages call, over the add* builders above.

    /** Removes every badge (as clearViews). */
    fun reset(): UserIconInfoView = clearViews()

    /** The noble badge (as addNobleView). */
    fun setNoble(userNoble: UserBean.Noble?): UserIconInfoView = addNobleView(userNoble)

    /** The family badge (as addFamilyLevelView). */
    fun setFamily(familyLevel: Int, familyName: String?): UserIconInfoView = addFamilyLevelView(familyLevel, familyName)

    /** The pink VIP badge (as addPinkVipBadge). */
    fun setPinkVip(is_pink_vip: Int): UserIconInfoView = addPinkVipBadge(is_pink_vip)

    /** The new-user badge (as addNewUserBadge). */
    fun setNewUser(new_user: String?): UserIconInfoView = addNewUserBadge(new_user)

    /** A medal picture (as addImageView). */
    fun setMedal(imgUrl: String?): UserIconInfoView = addImageView(imgUrl)
}
