/*
 * Shows one noble level for the current user: avatar and nickname, the level's pendant and avatar
 * frame, its expiry or not-opened status, and a three-column grid of the level's privileges.
 * newInstance packs the level and user info into the arguments Bundle, and initView reads them
 * back, builds the grid and fills the header. refreshViews redraws only the level-dependent parts,
 * and setNobleData runs it again with a new level. Tapping a privilege opens a NobleDialog with
 * its show icon, or shows a toast when it has none.
 */
package com.nornelio.main.views

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.nornelio.common.base.BaseFragmentVB
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ToastUtil
import com.nornelio.live.dialog.NobleDialog
import com.nornelio.main.R
import com.nornelio.main.adapter.OpenNoblePrivilegeAdapter
import com.nornelio.main.bean.CommonInfo
import com.nornelio.main.bean.NobleLevelListBean
import com.nornelio.main.databinding.FragmentOpenNobleItemBinding
import app.imageloader.ImageLoader

class OpenNobleItemFragment : BaseFragmentVB<FragmentOpenNobleItemBinding>() {
    /**
     * Lazy, so the adapter is created the first time setupRecyclerView uses it.
     */
    private val privilegeAdapter by lazy { OpenNoblePrivilegeAdapter() }
    private var nobleData: NobleLevelListBean? = null
    private var commonInfo: CommonInfo? = null

    companion object {
        public fun newInstance(
            data: NobleLevelListBean,
            commonInfo: CommonInfo,
        ): OpenNobleItemFragment {
            val fragment = OpenNobleItemFragment()
            val args = Bundle()
            // These keys must match the ones initView reads with getSerializable.
            args.putSerializable("nobleData", data)
            args.putSerializable("commonInfo", commonInfo)
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupRecyclerView() {
        binding.rvPrivilege.run {
            // Three columns, so seven privileges lay out as rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = privilegeAdapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
        privilegeAdapter.setOnItemClickListener { adapter, view, position ->
            val privilege = adapter.data[position] as NobleLevelListBean.Privilege
            // Only privileges with a non-empty showIcon get the dialog; the rest show the
            // "function not open" toast.
            if (!TextUtils.isEmpty(privilege.showIcon)) {
                val nobleDialog = NobleDialog()
                nobleDialog.setData(privilege.showIcon, privilege.name)
                nobleDialog.show(childFragmentManager, "NobleDialog")
            } else {
                ToastUtil.showResToast(R.string.function_not_open)
            }
        }
        // Needs nobleData to be set, which is why initView calls this only after its null checks.
        privilegeAdapter.setNewData(nobleData!!.privilegeList)
    }

    private fun refreshViews() {
        // With no level data the views keep whatever they showed before.
        val data = nobleData ?: return
        ImageLoader.loadUrl(requireContext(), data.nobleAvatarPendant, binding.ivPendant)
        // The frame key is built from the level, for example level 3 gives "noble_level:3".
        binding.frameAvatar.setLogFrameTag("noble_level:${data.nobleLevel}")

        // Comparing with true makes a null status count as not opened.
        if (data.nobleOpenStatus == true) {
            // 已开通且有到期时间
            if (!data.nobleExpireTime.isNullOrEmpty()) {
                binding.tvExpireTime.text = StringResources.getFormattedString(
                    R.string.noble_due_date,
                    data.nobleExpireTime
                )
            } else {
                binding.tvExpireTime.text = ""
            }
        } else {
            // 未开通
            binding.tvExpireTime.text = StringResources.getString(R.string.noble_not_opened)
        }
    }

    override fun initView(view: View) {
        // Without arguments, the grid and the header are never set up.
        val apiData = arguments ?: return
        nobleData = apiData.getSerializable("nobleData") as NobleLevelListBean
        commonInfo = apiData.getSerializable("commonInfo") as CommonInfo
        if (nobleData == null) return
        if (commonInfo == null) return

        // The grid is filled before the header, and refreshViews runs last so the level parts use
        // the data just read.
        setupRecyclerView()
        val commonInfo = commonInfo!!
        binding.frameAvatar.setAvatar(commonInfo.avatar)
        binding.tvNickname.text = commonInfo.userNicename
        refreshViews()
    }

    override fun lazyLoad() {

    }

    override fun inflateBinding(): FragmentOpenNobleItemBinding {
        return FragmentOpenNobleItemBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.frameAvatar.release()
    }

    /**
     * Only refreshViews runs here, so the privilege grid keeps the list it was given in initView.
     */
    public fun setNobleData(data: NobleLevelListBean?) {
        nobleData = data
        refreshViews()
    }
}
