package com.valrerel.haoniudustgov.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.i_2;
import com.scwang.smartrefresh.layout.e.b_2;
import com.scwang.smartrefresh.layout.e.d_2;
import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.model.Visitable;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;

    private List<Visitable> visitables = new ArrayList<>();
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;

    private int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void initViews() {
        initView();
    }

    private void initView() {
        mTvToolbarTitle.setText("消息中心");
        adapter = new VisitableAdapter(visitables, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        mSrlFragmentMe.l0(refreshListener);
        mSrlFragmentMe.S(loadMoreListener);

        loadData();
    }

    private d_2 refreshListener = new d_2() {
        @Override
        public void m(@NonNull i_2 refreshLayout) {
            pageNo = 1;
            loadData();
        }
    };

    private b_2 loadMoreListener = new b_2() {
        @Override
        public void g(@NonNull i_2 refreshLayout) {
            pageNo++;
            loadData();
        }
    };

    private void loadData() {

    }
}
