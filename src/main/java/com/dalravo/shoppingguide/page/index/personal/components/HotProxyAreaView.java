/*
 * Shows a list of PersonalTkConfigBean entries as a grid with one column per entry, so every entry
 * sits in a single row. Item clicks and index lookups are passed on to the nested adapter. Updates
 * go through setNewData or setNewDataWithFlag. Each update replaces the adapter's items and then
 * resets the column count. The spanLocked flag, written only by setNewDataWithFlag, makes
 * setNewData do nothing until a call with false clears it.
 */
package com.dalravo.shoppingguide.page.index.personal.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1450236.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.utils.StringUtil;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HotProxyAreaView extends RecyclerView {
    private ScrollerGridLayoutManager layoutManager;
    private MineProxyGridAdapter adapter = new MineProxyGridAdapter(null);
    /**
     * Once true, setNewData calls are ignored; only setNewDataWithFlag changes it.
     */
    private boolean spanLocked = false;

    public HotProxyAreaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public HotProxyAreaView(Context context) {
        this(context, null);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        setBackgroundResource(R.drawable.shape_personal_list_bac);
        addItemDecoration(new SpacesItemDecoration(5, false));
        // Starts at three columns; the first data update replaces this with the item count.
        layoutManager = new ScrollerGridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        // Keeps the grid out of nested scrolling, so a scrolling parent handles the gestures.
        setNestedScrollingEnabled(false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public PersonalTkConfigBean getConfigAt(int index) {
        return adapter.getItem(index);
    }

    /**
     * 未锁定时更新数据，并按数据数量设置列数
     */
    public void setNewData(List<PersonalTkConfigBean> data) {
        if (!spanLocked) {
            adapter.setNewData(data);
            // Columns follow the item count: four entries give four columns and one row.
            setSpanCount(data.size());
        }
    }

    /**
     * 设置锁定标记后更新数据，锁定时 setNewData 不再生效
     */
    public void setNewDataWithFlag(List<PersonalTkConfigBean> data, boolean flag) {
        // The flag is stored before the update. With true, this data is still applied and later
        // setNewData calls are blocked; with false, this data is applied and setNewData works
        // again.
        this.spanLocked = flag;
        adapter.setNewData(data);
        setSpanCount(data.size());
    }

    public void setSpanCount(int spanCount) {
        // An empty list still keeps one column: the grid takes no fewer.
        layoutManager.setSpanCount(Math.max(1, spanCount));
    }

    public static class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

        @Override
        protected void convert(BaseViewHolder viewHolder, PersonalTkConfigBean item) {
            bindItem(viewHolder, item);
        }

        public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> data) {
            super(R.layout.layout_cell_mine_proxy_area, data);
        }

        /**
         * A non-empty image URL is loaded through Glide; otherwise the entry's drawable id is set
         * as the view's background. The label uses text and falls back to name when text is empty.
         */
        protected void bindItem(BaseViewHolder viewHolder, PersonalTkConfigBean item) {
            AppCompatImageView icon = viewHolder.getView(R.id.imageView);
            if (!StringUtil.isEmpty(item.getImg())) {
                // 设置图片
                Glide.with(icon.getContext()).load(item.getImg()).into(icon);
            } else {
                // 设置为 drawable 资源
                icon.setBackgroundResource(item.getImgResourceId());
            }
            if (StringUtil.isEmpty(item.getText())) {
                viewHolder.setText(R.id.tv_label, item.getName());
            } else {
                viewHolder.setText(R.id.tv_label, item.getText());
            }
        }
    }

}
