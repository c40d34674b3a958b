/*
 * Shows the community discovery list as a two-column grid and reports taps on an item's join area
 * to the host through the fragment result API. A pull refresh asks CommuneViewModel to fetch the
 * list. The fragment observes the LiveData and, by request status, either fills the adapter or
 * shows the empty or error layout. A fragment result under "event_update_discovery_list" starts
 * the same refresh, so other screens can ask for a reload.
 */
package com.pelritec.commune.ui.fragment.index

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBindingFragment
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.FragmentCommuneDiscoveryBinding
import com.pelritec.commune.databinding.ItemIndexCommuneFindBinding
import com.pelritec.commune.expand.dp
import com.pelritec.commune.model.CommuneModel
import com.pelritec.commune.utils.image.ImageLoader
import com.pelritec.commune.viewmodel.CommuneViewModel
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup

/**
 * Describe: 社区发现模块
 */
class IndexCommuneDiscoveryFragment : BaseBindingFragment<FragmentCommuneDiscoveryBinding>() {

    companion object {
        fun getInstance() = IndexCommuneDiscoveryFragment()
    }

    /**
     * Scoped to this fragment, so the list data lives only as long as this fragment does.
     */
    private val viewModel: CommuneViewModel by viewModels()

    override fun setData() {
        initRefresh()
        initRvList()
        bindData()
        setResultListener()
    }

    /**
     * 社区发现列表
     */
    private fun bindData() {
        // On SUCCESS a null data list is bound as an empty list.
        viewModel.communeList.observe(this) { response ->
            when (response.requestStatus) {
                RequestState.SUCCESS -> {
                    binding.freshLayout.showContent(false)
                    binding.rv.bindingAdapter.models = response.data ?: emptyList()
                }

                // Every status other than SUCCESS and EMPTY shows the error layout.
                RequestState.EMPTY -> binding.freshLayout.showEmpty()
                else -> binding.freshLayout.showError()
            }
        }
    }

    private fun initRefresh() {
        binding.freshLayout.autoRefresh()
        // Each refresh calls fetchCommuneListData, and the result comes back through the
        // communeList observer.
        binding.freshLayout.onRefresh { viewModel.fetchCommuneListData() }
    }

    private fun initRvList() {
        // Draws 10dp gaps between cells, and startVisible adds them on the outer edges too.
        binding.rv.grid(2).divider {
            setDivider(10.dp)
            orientation = DividerOrientation.GRID
            startVisible = true
        }.setup {
            addType<CommuneModel>(R.layout.item_index_commune_find)
            onBind {
                ItemIndexCommuneFindBinding.bind(itemView).run {
                    val item = getModel<CommuneModel>()
                    tvTitle.text = item.name
                    tvExplain.text = item.introduce
                    tvJoin.isVisible = item.joined
                    ImageLoader.loadImage(ivPoster, item.cover)
                    ImageLoader.loadImage(ivCommune, item.logo)
                }
            }
            // A listener must use the same "type_discovery" key to read the Triple of id, logo and
            // joined flag.
            onClick(R.id.ll_join) {
                val item = getModel<CommuneModel>()
                setFragmentResult("type_discovery", Bundle().apply {
                    putSerializable("type_discovery", Triple(item.id, item.logo, item.joined))
                })
            }
        }
    }

    /**
     * 设置事件回调
     */
    private fun setResultListener() {
        // A result under this key refreshes the layout again, which fetches the list anew.
        setFragmentResultListener("event_update_discovery_list") { _: String, _: Bundle -> binding.freshLayout.refresh()
        }
    }

}
