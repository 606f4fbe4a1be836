/*
 * Turns a module's JSON into banner items and binds each one to a cell holding a single image.
 * setData parses moduleDataJsonStr with Gson into MTopBannerData, takes its item list and the
 * column count, and then redraws every cell. Each cell's height is fixed when the cell is created:
 * the full screen width divided by spanCount. A tap on an image gives the listener the item bound
 * at that time, together with the position read at tap time.
 */
package com.dalravo.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1450236.R;
import com.dalravo.shoppingguide.page.index.home.obj.HomePickData;
import com.dalravo.shoppingguide.page.index.home.obj.MTopBannerData;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;

import base.android.common.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner-type module's images in a grid of spanCount columns, each cell as high as
 * a column of the screen is wide.
 */
public class DetailsStillsAdapter extends RecyclerView.Adapter<DetailsStillsAdapter.StillViewHolder> {

    public interface OnBannerClickListener {
        void onBannerClick(MTopBannerData.BannerItem item, int position);
    }

    private final Context context;
    /**
     * Starts empty so that getItemCount works before setData; setData replaces it with the parsed
     * list, which must not be null.
     */
    private List<MTopBannerData.BannerItem> items = new ArrayList<>();
    /**
     * Must be at least 1, because it divides the screen width whenever a cell is created.
     */
    private int spanCount = 1;
    private OnBannerClickListener onBannerClickListener;

    public DetailsStillsAdapter(Context context) {
        this.context = context;
    }

    public void setData(HomePickData pickData, int spanCount) {
        // Gson maps the JSON keys onto MTopBannerData's field names. The JSON needs a
        // bannerItemList, or items ends up null and getItemCount throws.
        MTopBannerData bannerData = new Gson().fromJson(pickData.getModuleDataJsonStr(), MTopBannerData.class);
        this.items = bannerData.getBannerItemList();
        this.spanCount = spanCount;
        notifyDataSetChanged();
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    @Override
    public StillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_stills, parent, false);
        // Inflating against the parent gives the view layout params that can be changed. On a
        // screen 1080 px wide with spanCount 3, each cell is 360 px high.
        view.getLayoutParams().height = ScreenUtil.getScreenWidth(context) / spanCount;
        return new StillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StillViewHolder holder, int position) {
        MTopBannerData.BannerItem item = items.get(position);
        // ImageLoader keeps the application context, so the load is not tied to this screen's
        // lifecycle.
        ImageLoader.getInstance(context).loadImage(item.getBannerImgUrl(), holder.image, 0.0f);
        // item is the one bound here, while the position is read at tap time; during a pending
        // update it is RecyclerView.NO_POSITION (-1).
        holder.image.setOnClickListener(v -> {
            if (onBannerClickListener != null) {
                onBannerClickListener.onBannerClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class StillViewHolder extends RecyclerView.ViewHolder {
        final SuperDraweeView image;

        StillViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_details_stills);
        }
    }
}
