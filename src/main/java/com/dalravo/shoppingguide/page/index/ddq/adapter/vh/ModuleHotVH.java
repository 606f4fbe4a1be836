/*
 * Holds one row of the hot-goods module: a title area and a nested three-column grid of goods. The
 * constructor binds the views through ButterKnife. bindData then stores the DdqNewListBean and its
 * item list, turns off nested scrolling and builds or refreshes the grid. The grid adapter is
 * created once per holder and reused with setData on later binds, so a recycled holder keeps its
 * adapter, item click listener and touch listener. Tapping a grid item opens the goods detail
 * screen for that item.
 */
package com.dalravo.shoppingguide.page.index.ddq.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1450236.R;
import com.dalravo.shoppingguide.model.IntentGoodsDetailBean;
import com.dalravo.shoppingguide.page.index.ddq.adapter.RecHotNewAdapter;
import com.dalravo.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.dalravo.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.dalravo.shoppingguide.util.recycler.SpaceItemDecoration;
import com.dtk.lib_base.log.LogUtil;

import java.util.List;

/**
 * 模板类：热卖好货
 */
public final class ModuleHotVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    // ButterKnife
    @Bind(R.id.linear_recycler_module_title_base)
    LinearLayout linear_recycler_module_title_base;
    @Bind(R.id.img_recycler_module_title)
    ImageView img_recycler_module_title;
    @Bind(R.id.tv_recycler_module_title)
    TextView tv_recycler_module_title;

    @Bind(R.id.item_recycler_ddq_module)
    RecyclerView mRecyclerViewHot;

    // Context
    private Context context;
    private Activity activity;

    // Recycled Params
    private DdqNewListBean data;
    private List<DdqNewListBean.ListBean> list;

    // Adapter Params
    private RecHotNewAdapter adapter;

    // Recycled Params
    private GridLayoutManager layoutManager;
    private SpaceItemDecoration spaceDecoration;

    public ModuleHotVH(View itemView, Activity mActivity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The application context goes to the decoration and the adapter, while the activity is
        // kept for the grid layout manager and for launching the detail screen.
        this.context = mActivity.getApplicationContext();
        this.activity = mActivity;
        // One decoration instance is made per holder, so the removeItemDecoration call in
        // setupRecycler finds and removes this same object.
        spaceDecoration = new SpaceItemDecoration(context, 10017, 7);
    }

    /**
     * mData and its getList() must not be null, because setupRecycler calls list.size().
     */
    public void bindData(DdqNewListBean mData) {
        this.data = mData;
        this.list = mData.getList();
        mRecyclerViewHot.setNestedScrollingEnabled(false);
        onBindHeader();
        setupRecycler();
    }

    private void onBindHeader() {
    }

    private void setupRecycler() {
        // An empty list only empties an adapter that an earlier bind set up.
        if (list.size() > 0) {
            // A fresh three-column layout manager is set on every non-empty bind; for example,
            // seven items fill three rows of 3, 3 and 1.
            layoutManager = new GridLayoutManager(activity, 3);
            mRecyclerViewHot.setLayoutManager(layoutManager);
            // Remove the decoration before adding it again so it is not applied twice
            mRecyclerViewHot.removeItemDecoration(spaceDecoration);
            mRecyclerViewHot.addItemDecoration(spaceDecoration);
            // The adapter field decides the path: a holder that has already built its grid only
            // swaps in the new list.
            if (adapter != null) {
                LogUtil.log("HomeModuleHotNewVH_setHotNewData---->mHotGoodsAdapter!=null");
                adapter.setData(list);
            } else {
                LogUtil.log("HomeModuleHotNewVH_setHotNewData---->mHotGoodsAdapter==null");
                // data.getType() is read only when the adapter is created, so later binds through
                // setData keep the type from the first bind.
                adapter = new RecHotNewAdapter(context, data.getType(), list);
                adapter.setOnItemClickListener(new RecHotNewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                        // The item is looked up from the adapter at click time, so a list swapped
                        // in by a later setData is the one that is read.
                        intentGoodsDetailBean.setId(adapter.getItem(position).getId());
                        intentGoodsDetailBean.setFromType(20011);
                        intentGoodsDetailBean.setGoodsName(adapter.getItem(position).getTitle());
                        GoodsDetailLauncher.launch(activity, intentGoodsDetailBean);
                    }
                });
                mRecyclerViewHot.setAdapter(adapter);
                // The touch listener is added only when the adapter is first created, so a holder
                // registers it once.
                setupTouchListener();
            }
        } else if (adapter != null) {
            adapter.setData(list);
        }
    }

    /**
     * The listener's onInterceptTouchEvent always returns false, and its other two callbacks do
     * nothing, so touches reach the grid items as usual.
     */
    public void setupTouchListener() {
        mRecyclerViewHot.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

}
