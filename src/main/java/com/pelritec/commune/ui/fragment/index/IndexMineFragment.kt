/*
 * Shows the personal tab as a list of MineItemModel rows and routes taps on them to other screens,
 * a share dialog or a QR scanner. setData builds the list adapter, asks IndexMineViewModel for its
 * rows and appends each emitted list, then registers the scan result callback. A scan tap checks
 * camera permission and starts the capture activity through the launcher only once permission is
 * held. The scan text is parsed into a CodeModel that either posts a commune id on the LiveDataBus
 * or opens a personal page, and a parsing failure falls back to a raw result screen.
 */
package com.pelritec.commune.ui.fragment.index

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBindingFragment
import com.pelritec.commune.databinding.RecyclerLayoutBinding
import com.pelritec.commune.expand.dp
import com.pelritec.commune.model.CodeModel
import com.pelritec.commune.model.MineItemModel
import com.pelritec.commune.model.ShareAppModel
import com.pelritec.commune.ui.activity.AccountSecurityActivity
import com.pelritec.commune.ui.activity.MemberCarActivity
import com.pelritec.commune.ui.activity.MyCollectedActivity
import com.pelritec.commune.ui.activity.PersonalPageActivity
import com.pelritec.commune.ui.activity.ScanResultActivity
import com.pelritec.commune.ui.activity.SettingsActivity
import com.pelritec.commune.ui.activity.WebViewActivity
import com.pelritec.commune.ui.dialog.ShareDialogFragment
import com.pelritec.commune.utils.LiveDataBus
import com.pelritec.commune.utils.permission.LivePermissions
import com.pelritec.commune.utils.permission.PermissionResult
import com.pelritec.commune.viewmodel.IndexMineViewModel
import com.pelritec.commune.UserDataModel
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.skateboard.zxinglib.CaptureActivity

class IndexMineFragment : BaseBindingFragment<RecyclerLayoutBinding>() {

    /**
     * Assigned in registerScanCodeResult, which setData calls, so startScanCode is only usable
     * after setData has run.
     */
    private lateinit var startScanCodeLauncher: ActivityResultLauncher<Intent>

    private val viewModel by viewModels<IndexMineViewModel>()

    private fun fetchData() {
        viewModel.fetchData()
        // Each emission is appended through addModels rather than replacing the list, so rows from
        // an earlier emission stay in the adapter.
        viewModel.itemListData.observe(this) { list ->
            binding.rv.addModels(list)
        }
    }

    private fun initList() {
        binding.run {
            // The 80dp bottom padding lets the last row scroll clear of whatever covers the bottom
            // of the screen.
            rv.setPadding(0, 0, 0, 80.dp)
            rv.linear().divider {
                setDivider(10.dp)
                // The 10dp gap appears only after rows marked BOTTOM, which visually closes each
                // TOP…BOTTOM group of rows.
                onEnabled { getModel<MineItemModel>().position == MineItemModel.POSITION.BOTTOM }
            }.setup {
                addType<MineItemModel>(R.layout.item_mine)
                onBind {
                    setItemStyle(this)
                }
                onClick(R.id.cl) {
                    // The clicked row's model is looked up in the adapter's models by its adapter
                    // position.
                    val item = this@setup.models?.getOrNull(modelPosition) as MineItemModel
                    val communeUser = UserDataModel.userData?.communeUser
                    // Dispatch is by the model's type string, and a type matching no branch does
                    // nothing.
                    when (item.type) {
                        "mine_type_scan" -> {
                            // If the fragment has no activity, the result is null, which is not
                            // PERMISSION_GRANTED, so the permission request path is taken.
                            val checkSelfPermission = activity?.checkSelfPermission(Manifest.permission.CAMERA)
                            if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
                                startScanCode()
                            } else {
                                requestPermission()
                            }
                        }
                        "mine_type_collection" -> {
                            MyCollectedActivity.startInstance(context)
                        }
                        "mine_type_member_card" -> {
                            MemberCarActivity.startInstance(context)
                        }
                        "mine_type_share_friend" -> {
                            val title = resources.getString(R.string.share_app_title)
                            val content = resources.getString(R.string.share_app_des)
                            val shareAppModel = ShareAppModel(
                                title,
                                content,
                                R.mipmap.app_icon_logo,
                                "https://share.example/h5/#/download_guide?key="
                            )
                            val shareDialog = ShareDialogFragment.getInstance(shareAppModel)
                            shareDialog.setWechatVisible(true)
                                .setWechatGuardVisible(true)
                                .setCopyUrlVisible(true)
                                .show(
                                    parentFragmentManager,
                                    TAG_SHARE_APP_DIALOG,
                                )
                        }
                        "mine_type_settings" -> {
                            SettingsActivity.startInstance(context)
                        }
                        "mine_type_posts" -> {
                            // Posts and comments open only when a user is loaded, and a missing
                            // user id is passed as an empty string.
                            if (communeUser != null) {
                                PersonalPageActivity.startInstance(context, communeUser.id ?: "", PersonalPageActivity.VALUE_PAGE_POST)
                            }
                        }
                        "mine_type_comment" -> {
                            if (communeUser != null) {
                                PersonalPageActivity.startInstance(context, communeUser.id ?: "", PersonalPageActivity.VALUE_PAGE_COMMENT)
                            }
                        }
                        "mine_type_propose" -> {
                        }
                        "mine_type_treaty" -> {
                            WebViewActivity.startInstance(
                                requireContext(),
                                "https://share.example/h5/#/convention"
                            )
                        }
                        "mine_type_security" -> {
                            AccountSecurityActivity.startInstance(context)
                        }
                    }
                }
            }
        }
    }

    /**
     * 注册系统界面结果回调
     */
    private fun registerScanCodeResult() {
        startScanCodeLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A successful result without a data intent is dropped silently.
                    val intent: Intent = result.data ?: return@registerForActivityResult
                    val scanResult = intent.getStringExtra("key_data")
                    when {
                        // A missing or empty "key_data" extra is treated as an unrecognised code
                        // and only shows a toast.
                        scanResult.isNullOrEmpty() -> {
                            ToastUtils.show("非官方二维码，无法识别")
                        }
                        // This fixed text opens the member card screen instead of being parsed.
                        scanResult == "to_my_code" -> {
                            MemberCarActivity.startInstance(requireContext())
                        }
                        else -> {
                            try {
                                // Only the text after the last "=" is treated as JSON, so "a?c=X"
                                // yields "X", and a string without "=" gives -1 + 1 = 0, which
                                // keeps the whole string.
                                val lastIndex = scanResult.lastIndexOf("=")
                                val json = scanResult.substring(lastIndex + 1, scanResult.length)
                                Log.e("Kim", "json数据: ${json}")

                                // Gson returns null for empty input such as text ending in "=",
                                // which leads to no action, while malformed JSON throws and
                                // reaches the catch below.
                                val scanResultModel: CodeModel? =
                                    Gson().fromJson(json, CodeModel::class.java)
                                if (scanResultModel != null) {
                                    // Code types other than commune and user codes are ignored.
                                    when (scanResultModel.type) {
                                        CodeModel.CodeType.COMMUNE_CODE -> {
                                            val bundle = Bundle()
                                            bundle.putString("key_commune_id", scanResultModel.id)
                                            // The commune id travels in a Bundle on the
                                            // "event_open_commune_main" channel, so whatever
                                            // observes that channel handles the navigation.
                                            LiveDataBus.with("event_open_commune_main").value = bundle
                                        }
                                        CodeModel.CodeType.USER_CODE -> {
                                            PersonalPageActivity.startInstance(
                                                requireContext(),
                                                scanResultModel.id,
                                            )
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception while parsing or dispatching shows the raw scanned
                                // text on the result screen.
                                ScanResultActivity.startActivity(requireContext(), scanResult)
                            }
                        }
                    }
                }
            }
    }

    private fun setItemStyle(itemHolder: BindingAdapter.BindingViewHolder) {
        val item = itemHolder.getModel<MineItemModel>()
        val tv_title = itemHolder.findView<TextView>(R.id.tv_title)
        tv_title.text = item.title

        // Bold only when the model asks for it, and it is set explicitly both ways because
        // recycled holders may keep a previous row's typeface.
        tv_title.typeface = if (item.isTitleBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        setTextDrawable(tv_title, item.imRes)

        val explain = itemHolder.findView<TextView>(R.id.explain)
        // Visibility is decided by null only, so an empty explain string still shows an empty
        // view, and the text is written only while visible.
        explain.visibility = if (item.explain != null) View.VISIBLE else View.GONE
        if (explain.isVisible) {
            explain.text = item.explain
        }

        val textSizeRes = if (item.isExplainBig) {
            R.dimen.len_text_medium   // 自定义大字体
        } else {
            R.dimen.len_text_regular  // 常规字体大小
        }

        // getDimension already returns pixels, so the PX unit stops the size from being scaled a
        // second time.
        explain.setTextSize(TypedValue.COMPLEX_UNIT_PX, explain.resources.getDimension(textSizeRes))

        val cl = itemHolder.findView<ConstraintLayout>(R.id.cl)
        // Top rows get one rounded shape, bottom rows another, and every other position gets a
        // plain colour so that stacked rows read as one card.
        val backgroundRes = when (item.position) {
            MineItemModel.POSITION.TOP -> {   // 居顶
                R.drawable.item_shape_white10
            }
            MineItemModel.POSITION.BOTTOM -> { // 居底
                R.drawable.item_shape_light10
            }
            else -> {  // 中间
                R.color.write
            }
        }
        cl.setBackgroundResource(backgroundRes)
    }

    /**
     * 请求权限
     */
    private fun requestPermission() {
        // The storage permissions are requested together with the camera permission, and only a
        // full grant starts the scanner.
        LivePermissions(this)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .observe(this) { result ->
                when (result) {
                    is PermissionResult.Grant -> {
                        startScanCode()
                    }
                    is PermissionResult.Rationale, is PermissionResult.Deny -> { // 无权限
                        // Both rationale and denial end in the same toast asking the user to
                        // enable the camera, and nothing is retried.
                        ToastUtils.show("请开启相机权限")
                    }
                }
            }
    }

    /**
     * The item icon goes on the left and a fixed arrow on the right, while 0 leaves the top and
     * bottom slots empty.
     */
    private fun setTextDrawable(textView: TextView, id: Int) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            id,
            0,
            R.drawable.right_arrows,
            0,
        )
    }

    /**
     * 开启扫码二维码
     */
    private fun startScanCode() {
        startScanCodeLauncher.launch(Intent(context, CaptureActivity::class.java))
    }

    /**
     * The adapter is set up before data is fetched so that addModels has a configured list to
     * append to, and the scan launcher is registered last.
     */
    override fun setData() {
        initList()
        fetchData()
        registerScanCodeResult()
    }

    companion object {
        /**
         * Fragment-manager tag under which the share dialog is shown.
         */
        const val TAG_SHARE_APP_DIALOG: String = "share_app_dialog"

        fun getInstance(): IndexMineFragment {
            return IndexMineFragment()
        }
    }
}
