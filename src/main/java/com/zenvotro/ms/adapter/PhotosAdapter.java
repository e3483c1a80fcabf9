/*
 * Shows up to five picked photos plus a trailing "add" cell in a RecyclerView. getItemCount adds
 * one extra slot while fewer than MAX_SELECTED_PICTURE images are held, and getItemViewType marks
 * the slot at index mData.size() as TYPE_CAMERA. onBindViewHolder gives that slot the add callback
 * and loads every other slot from its path with Glide, plus a delete button that reports the
 * position. setList swaps the list reference without notifying the adapter, so the caller must
 * refresh the view afterwards.
 */
package com.zenvotro.ms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotro.ms.R;

import java.util.ArrayList;
import java.util.List;

public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Once five images are held, the count equals the data size and the add cell disappears.
     */
    public static final int MAX_SELECTED_PICTURE = 5;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    /**
     * Holds image paths or URLs that Glide can load; setList replaces this reference directly.
     */
    private List<String> mData = new ArrayList<String>();
    private LayoutInflater mInflater;
    private String mOrderId;
    private onAddPicClickListener mOnAddPicClickListener;
    private onDelPicClickListener mOnDelPicClickListener;

    public void setList(List<String> data) {
        this.mData = data;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface onDelPicClickListener {
        void onDelPicClick(int position);
    }

    /**
     * Neither listener is checked for null; both are called directly from click handlers.
     */
    public PhotosAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, onDelPicClickListener mOnDelPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.mOnDelPicClickListener = mOnDelPicClickListener;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mPhotosImg;
        ImageView mDel;

        public ViewHolder(View view) {
            super(view);
            mPhotosImg = view.findViewById(R.id.photos_img);
            mDel = view.findViewById(R.id.tv_del);
        }
    }

    /**
     * 填充onCreateViewHolder方法返回的holder中的控件
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Derives the cell type from the position alone, so only the slot after the last image
        // becomes the add cell.
        int type = getItemViewType(position);
        if (type == TYPE_CAMERA) {//显示“添加”图片
            holder.mPhotosImg.setImageResource(R.mipmap.btn_kuang);
            holder.mPhotosImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {//显示“图片”
            // Crops to fill the cell, shows white while loading, and caches both the source and
            // the transformed image on disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.itemView.getContext())
                    .load(mData.get(position))
                    .apply(options)
                    .into(holder.mPhotosImg);
            holder.mDel.setVisibility(View.VISIBLE);
            holder.mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives the position captured at bind time. After removing an
                    // item, the host has to notify the adapter so that later clicks carry current
                    // indices.
                    mOnDelPicClickListener.onDelPicClick(position);
                }
            });
        }
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Both view types use the same layout; only the binding differs.
        View view = mInflater.inflate(R.layout.item_addvideo_photos, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 如果数据项的总数等于5，则不再显示添加图片的入口
     */
    @Override
    public int getItemCount() {
        // For example, 3 images give 4 cells (0–2 are photos, 3 is add). 5 images give 5 cells and
        // no add cell.
        if (mData.size() < MAX_SELECTED_PICTURE)
            return mData.size() + 1;
        else
            return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position))
            return TYPE_CAMERA;
        else
            return TYPE_PICTURE;
    }

    /**
     * 判断当前item是否显示为“+“图片
     */
    private boolean isShowAddItem(int position) {
        // True only for the extra trailing slot. With 5 images the highest position is 4, so this
        // never matches.
        return position == mData.size();
    }

}
