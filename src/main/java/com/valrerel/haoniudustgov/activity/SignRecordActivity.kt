/*
 * Lists the logged-in user's device sign-in records and lets the user sign in at a device by
 * scanning its QR code. Tapping the sign button first asks for camera permission, and the scanner
 * opens only after every requested permission is granted. onActivityResult takes the scanned text,
 * strips a fixed device-detail URL prefix to get the device number, and passes it to sign. A
 * successful sign clears mList and reloads it through getData, which fills the same list the
 * adapter was built over. Request code 1 serves both the permission request and the scanner
 * launch, and each result arrives through its own callback.
 */
package com.valrerel.haoniudustgov.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrerel.haoniudustgov.R
import com.valrerel.haoniudustgov.base.BaseActivity
import com.valrerel.haoniudustgov.config.MyApplication
import com.valrerel.haoniudustgov.util.ResponseParser
import com.valrerel.haoniudustgov.util.ToastUtils
import com.valrerel.haoniudustgov.model.ItemSignRecord
import com.valrerel.haoniudustgov.model.ResultDto
import com.valrerel.haoniudustgov.net.ApiClient
import com.valrerel.haoniudustgov.net.UnifiedCallback
import com.yzq.zxinglibrary.android.CaptureActivity
import com.yzq.zxinglibrary.bean.ZxingConfig
import retrofit2.Call
import retrofit2.Response

class SignRecordActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SignRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Backing list handed to the adapter in initViews, so it is changed in place; assigning a new
     * list would leave the adapter drawing the old one.
     */
    private var mList: MutableList<ItemSignRecord> = arrayListOf()
    private var mAdapter: BaseQuickAdapter<ItemSignRecord, BaseViewHolder>? = null
    /**
     * Appends to mList without clearing it, so a caller that reloads must clear the list first or
     * rows are duplicated; sign does this.
     */
    private fun getData() {
        ApiClient.getApiService().getSignRecord(MyApplication.getLoginUserId())
                .enqueue(object : UnifiedCallback<ResultDto<out Any?>>(context, null) {
                    override fun handleSuccess(call: Call<ResultDto<out Any?>>?, response: Response<ResultDto<out Any?>>?) {
                        if (response != null) {
                            val jsonObject = ResponseParser.parseResponse(response.body(), "getSignRecord")
                            if (response.body()?.code == 200) {
                                // Each element of the "data" array is copied field by field into a
                                // new ItemSignRecord; for example, three elements append three
                                // rows before a single notify.
                                val jsonArray = jsonObject.getJSONArray("data")
                                val size = jsonArray.size
                                for (i in 0 until size) {
                                    val record = jsonArray.getJSONObject(i)
                                    val itemSignRecord = ItemSignRecord()
                                    itemSignRecord.deviceNo = record.getString("deviceNo")
                                    itemSignRecord.createTime = record.getString("createTime")
                                    itemSignRecord.govName = record.getString("govName")
                                    itemSignRecord.merchants = record.getString("merchants")
                                    mList.add(itemSignRecord)
                                }
                                // A single notify after the loop redraws the whole list once,
                                // whatever the number of records added.
                                mAdapter?.notifyDataSetChanged()
                            } else {
                                ToastUtils.showCenteredToast(this@SignRecordActivity.context, response.body()?.message)
                            }
                        }

                    }
                })
    }

    private fun sign(deviceNo: String) {
        ApiClient.getApiService().signDevice(deviceNo, MyApplication.getLoginUserId())
                .enqueue(object : UnifiedCallback<ResultDto<out Any?>>(context, null) {
                    override fun handleSuccess(call: Call<ResultDto<out Any?>>?, response: Response<ResultDto<out Any?>>?) {
                        ResponseParser.parseResponse(response?.body(), "deviceSign")
                        if (response?.body()!!.code == 200) {
                            ToastUtils.showCenteredToast(this@SignRecordActivity.context, "签到成功")
                            // Clearing and notifying before the reload removes the old rows at
                            // once and keeps getData's appends from duplicating them.
                            mList.clear()
                            mAdapter?.notifyDataSetChanged()
                            getData()
                        } else {
                            ToastUtils.showCenteredToast(this@SignRecordActivity.context, response!!.body()!!.message)
                        }

                    }
                })
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_sign_record
    }

    override fun initViews() {
        findViewById<TextView>(R.id.tv_toolbar_title)!!.text = "签到记录"
        findViewById<TextView>(R.id.sign)!!.setOnClickListener {
            // No scanner is started here; startScanActivity runs from onRequestPermissionsResult
            // once the camera is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)

        }
        findViewById<RecyclerView>(R.id.mRecyclerView)!!.layoutManager = LinearLayoutManager(this)
        // The adapter is created over mList before the first getData call, so records that arrive
        // later show up through notifyDataSetChanged.
        mAdapter = object : BaseQuickAdapter<ItemSignRecord, BaseViewHolder>(R.layout.item_sign_record, mList) {
            override fun convert(helper: BaseViewHolder?, item: ItemSignRecord?) {
                helper?.setText(R.id.name, item?.merchants)
                helper?.setText(R.id.no, item?.deviceNo)
                helper?.setText(R.id.govName, item?.govName)
                helper?.setText(R.id.time, item?.createTime)
            }

        }
        findViewById<RecyclerView>(R.id.mRecyclerView)!!.adapter = mAdapter
        getData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //处理扫描结果
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val content = data.getStringExtra("codedContent")!!
                Log.i("devtag", "扫描结果为：$content")
                // Only text starting with the device-detail URL prefix is accepted. Removing that
                // prefix leaves the rest as the device number; for example, the prefix followed by
                // "A01" yields "A01".
                if (content.startsWith("https://scan.example/deviceDetail.html?deviceNo=")) {
                    val deviceNo = content.replace("https://scan.example/deviceDetail.html?deviceNo=", "")
                    sign(deviceNo)
                } else {
                    ToastUtils.showCenteredToast(context, "非设备二维码，无法签到")
                }


            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // A denial shows a toast and opens no scanner; an empty result array counts as an
                // unknown error.
                if (grantResults.isNotEmpty()) {
                    // A single non-granted entry is enough to stop here with a toast.
                    for (result in grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            ToastUtils.showCenteredToast(this, "您拒绝了相机权限")
                            return
                        }
                    }
                    startScanActivity()
                } else {
                    ToastUtils.showCenteredToast(this, "发生未知错误")
                }
            }
        }
    }

    private fun startScanActivity() {
        val intent = Intent(context, CaptureActivity::class.java)
        //扫码界面配置
        val config = ZxingConfig()
        config.setPlayBeep(true)
        // The album option is turned off, so a code can only come from the camera.
        config.setShowAlbum(false)
        config.setShowFlashLight(true)
        config.setShake(true)
        config.setDecodeBarCode(false)
        config.setReactColor(R.color.white)
        config.setFrameLineColor(R.color.white)
        config.setScanLineColor(R.color.colorPrimary)
        config.setFullScreenScan(false)
        intent.putExtra("zxingConfig", config)
        // The result comes back to onActivityResult with request code 1, and the scanned text is
        // read there from the "codedContent" extra.
        startActivityForResult(intent, 1)
    }
}
