/*
 * Collects a check name and a description for one device, submits them to the monitorReport
 * endpoint, and closes itself with RESULT_OK when the server answers with code 200. A caller
 * launches it through start(), which puts the device number in the intent under the deviceNo
 * extra. BaseActivity's initViews hook runs initView, which reads that extra and wires the commit
 * button, and a click there leads to monitorReport.
 */
package com.valrerel.haoniudustgov.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import com.valrerel.haoniudustgov.R
import com.valrerel.haoniudustgov.base.BaseActivity
import com.valrerel.haoniudustgov.util.ResponseParser
import com.valrerel.haoniudustgov.util.ToastUtils
import com.valrerel.haoniudustgov.model.ResultDto
import com.valrerel.haoniudustgov.net.ApiClient
import com.valrerel.haoniudustgov.net.UnifiedCallback
import com.valrerel.haoniudustgov.view.ClearEditText
import retrofit2.Call
import retrofit2.Response

class AddCheckActivity() : BaseActivity() {

    companion object {
        /**
         * Key shared by start() and initView, so the device number written into the intent is the
         * one read back.
         */
        private  val deviceNoExtra = "deviceNo"
        fun start(context: Activity, device: String) {
            val intent = Intent(context, AddCheckActivity::class.java)
            intent.putExtra(deviceNoExtra, device)
            // Launched for result with request code 1, so the calling activity learns in
            // onActivityResult whether a report was accepted.
            context.startActivityForResult(intent, 1)
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_toolbar_title)!!.text = "检测报告提交"
        val deviceNo = intent.extras?.getString(deviceNoExtra)
        findViewById<TextView>(R.id.mDeviceNoTextView)!!.text = deviceNo
        findViewById<TextView>(R.id.commitButton)!!.setOnClickListener {

            val checkName = findViewById<ClearEditText>(R.id.mCheckNameTextView)!!.text.toString().trim()
            val checkDescribe = findViewById<ClearEditText>(R.id.mCheckDescribeTextView)!!.text.toString().trim()
            // Both fields are trimmed first, so input made only of whitespace counts as empty,
            // shows the hint toast and sends no request.
            if (TextUtils.isEmpty(checkName) || TextUtils.isEmpty(checkDescribe)) {
                ToastUtils.showCenteredToast(context, "请将检测报告内容填写完整")
                return@setOnClickListener
            }
            monitorReport(deviceNo!!, checkName, checkDescribe)

        }
    }

    private fun monitorReport(deviceNo: String, name: String, describe: String) {
        ApiClient.getApiService().monitorReport(deviceNo, name, describe)
                .enqueue(object :UnifiedCallback<ResultDto<out Any?>>(context, null) {
                    override fun handleSuccess(call: Call<ResultDto<out Any?>>?, response: Response<ResultDto<out Any?>>?) {
                        // The parsed value is not kept here; only the body's code and message
                        // decide what happens next.
                        ResponseParser.parseResponse(response?.body(), "monitorReport")
                        if (response!!.body()!!.code == 200) {
                            // The result is set before finish() so the caller receives RESULT_OK.
                            // Any other code leaves this screen open with the server's message
                            // shown.
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            ToastUtils.showCenteredToast(this@AddCheckActivity.context, response.body()!!.message)
                        }

                    }
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_check
    }

    override fun initViews() {
        initView()
    }


}
