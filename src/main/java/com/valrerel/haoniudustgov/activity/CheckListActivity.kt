/*
 * Shows the check reports for the device number passed in the start intent, page by page, and lets
 * the user add one. initViews wires the toolbar, the RecyclerView over mList and the refresh
 * layout, then loads page 1. Pull-to-refresh resets pageNo to 1, and load-more increments it
 * before fetching. Every fetch goes through getData, whose callback replaces or extends mList
 * depending on pageNo and then ends the running refresh or load-more animation. A RESULT_OK result
 * for request 1 reloads from the first page.
 */
package com.valrerel.haoniudustgov.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valrerel.haoniudustgov.R
import com.valrerel.haoniudustgov.adapter.VisitableAdapter
import com.valrerel.haoniudustgov.base.BaseActivity
import com.valrerel.haoniudustgov.model.ItemCheck
import com.valrerel.haoniudustgov.model.ResultDto
import com.valrerel.haoniudustgov.model.Visitable
import com.valrerel.haoniudustgov.net.ApiClient
import com.valrerel.haoniudustgov.net.UnifiedCallback
import com.valrerel.haoniudustgov.util.ResponseParser
import com.valrerel.haoniudustgov.util.SmartRefreshUtils
import com.valrerel.haoniudustgov.util.ToastUtils
import retrofit2.Call
import retrofit2.Response

/**
 * 检测报告: the check reports of one device, page by page; the toolbar's right text adds one.
 */
class CheckListActivity : BaseActivity() {

    /**
     * The device number travels as the "deviceNo" extra. initViews reads it back with a non-null
     * assertion, so starting this screen without that extra throws.
     */
    companion object {
        fun start(context: Context, deviceNo: String) {
            val intent = Intent(context, CheckListActivity::class.java)
            intent.putExtra("deviceNo", deviceNo)
            context.startActivity(intent)
        }
    }

    private var deviceNo = ""
    /**
     * One-based page index. getData sends it with the request, and the callback reads it again
     * when the reply arrives.
     */
    private var pageNo = 1
    /**
     * Rows requested per page.
     */
    private val pageSize = 20
    /**
     * Handed to VisitableAdapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private val mList: MutableList<Visitable> = arrayListOf()
    private lateinit var mAdapter: VisitableAdapter
    private var refreshLayout: SmartRefreshLayout? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_check_list
    }

    override fun initViews() {
        findViewById<TextView>(R.id.tv_toolbar_title)!!.text = "检测报告"
        deviceNo = intent.getStringExtra("deviceNo")!!
        val add = findViewById<TextView>(R.id.tv_toolbar_right)!!
        add.text = "添加"
        add.setOnClickListener { AddCheckActivity.start(this, deviceNo) }
        mAdapter = VisitableAdapter(mList, this)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        refreshLayout = findViewById(R.id.srl_fragment_me)
        refreshLayout?.setOnRefreshListener { reload() }
        // The page advances before fetching, so the callback sees a pageNo above 1 and appends.
        // For example, after two load-mores the request asks for page 3.
        refreshLayout?.setOnLoadMoreListener {
            pageNo++
            getData()
        }
        getData()
    }

    private fun reload() {
        pageNo = 1
        getData()
    }

    private fun getData() {
        ApiClient.getApiService().getReportList(deviceNo, pageNo, pageSize)
                .enqueue(object : UnifiedCallback<ResultDto<out Any?>>(context, refreshLayout) {
                    override fun handleSuccess(call: Call<ResultDto<out Any?>>?, response: Response<ResultDto<out Any?>>?) {
                        // Parsed once per reply; its "data" array is read only when the code is
                        // 200.
                        val jsonObject = ResponseParser.parseResponse(response?.body(), "reportList")
                        val ok = response?.body()?.code == 200
                        if (ok) {
                            // the first page replaces the list, later pages append to it
                            if (pageNo == 1) {
                                mList.clear()
                            }
                            jsonObject.getJSONArray("data")?.let { mList.addAll(it.toJavaList(ItemCheck::class.java)) }
                            mAdapter.notifyDataSetChanged()
                        } else {
                            ToastUtils.showCenteredToast(this@CheckListActivity.context, response?.body()?.message)
                        }
                        // Both finish calls run on success and failure alike and pass ok, so
                        // whichever gesture started this fetch is ended either way.
                        SmartRefreshUtils.finishRefreshIfRefreshing(refreshLayout, ok)
                        SmartRefreshUtils.finishLoadMoreIfLoading(refreshLayout, ok)
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // AddCheckActivity answers request 1 with RESULT_OK once a report was accepted
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            reload()
        }
    }
}
