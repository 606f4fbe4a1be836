/*
 * Binds a list of flash-sale goods to RecyclerView cells built from item_rec_hot_new, with the
 * title as text and the pic URL loaded by Glide. The list is held by reference, and setData swaps
 * it whole and redraws every cell. A tap goes to the listener with the cell's current adapter
 * position, and getItem maps that position back to the goods.
 */
package com.dalravo.shoppingguide.page.index.ddq.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1450236.R;
import com.dalravo.shoppingguide.page.index.ddq.bean.DdqNewListBean;

import java.util.List;

/**
 * The hot goods of a flash-sale module: each item shows the goods' image and title.
 */
public class RecHotNewAdapter extends RecyclerView.Adapter<RecHotNewAdapter.ItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    /**
     * May be null, in which case getItemCount reports 0 and nothing is bound.
     */
    private List<DdqNewListBean.ListBean> list;
    private OnItemClickListener onItemClickListener;

    /**
     * @param type the module's type; every type's goods are shown alike
     */
    public RecHotNewAdapter(Context context, int type, List<DdqNewListBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list and redraws all cells; passing null empties the view.
     */
    public void setData(List<DdqNewListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * There is no range check: a position of -1 or one past the end throws, so check the position
     * the listener gets.
     */
    public DdqNewListBean.ListBean getItem(int position) {
        return list.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the cell the parent's layout
        // params, and the RecyclerView attaches it itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec_hot_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        DdqNewListBean.ListBean item = list.get(position);
        holder.title.setText(item.getTitle());
        Glide.with(context).load(item.getPic()).into(holder.image);
        // Set anew on each bind, so a recycled cell never keeps an earlier item's listener.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, so it follows any moves since binding; it is
                // RecyclerView.NO_POSITION (-1) while an update is pending.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_rec_hot_goods);
            title = itemView.findViewById(R.id.tv_rec_hot_goods_title);
        }
    }
}
