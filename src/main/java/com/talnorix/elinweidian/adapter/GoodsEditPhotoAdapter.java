/*
 * Binds the pictures list to RecyclerView cells and loads each image through ImageLoaderHelper. A
 * tap opens PhotoPreviewActivity through GoodsEditShowActivity.previewPhoto, with every path and
 * the tapped position. Delete taps and swipe dismissals only report the position to
 * DeletePhotoListener, which must remove the item and notify the adapter. A drag swaps neighbours
 * in the shared list one step at a time, reports each swap to RemovePhotoListener, and then calls
 * notifyItemMoved once.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GoodsEditShowActivity;
import com.talnorix.elinweidian.helper.ItemTouchHelperAdapter;
import com.talnorix.elinweidian.model.Picture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import circlelibrary.ImageLoaderHelper;
import me.iwf.photopicker.PhotoPreviewActivity;

/**
 * 编辑商品的图片列表: 每张图片一格, 点击预览并写描述, 右上角删除; 拖动可排序.
 * The list is the activity's own pictures list: a move is made here and reported step by step
 * through RemovePhotoListener, a delete is left to DeletePhotoListener.
 */
public class GoodsEditPhotoAdapter extends RecyclerView.Adapter<GoodsEditPhotoAdapter.PhotoViewHolder>
        implements ItemTouchHelperAdapter {

    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so the caller's removals show up here and swaps
     * made here change the caller's list.
     */
    private List<Picture> pictures;
    private ImageLoaderHelper imageLoader;
    private RemovePhotoListener removePhotoListener;
    private DeletePhotoListener deletePhotoListener;

    /** 拖动: 图片从 fromPosition 换到 toPosition (相邻的两格) */
    public interface RemovePhotoListener {
        void onRemovePhoto(int fromPosition, int toPosition);
    }

    /** 删除 position 处的图片 */
    public interface DeletePhotoListener {
        void onDeletePhoto(int position);
    }

    public GoodsEditPhotoAdapter(Context context, List<Picture> pictures, RecyclerView recyclerView) {
        this.mContext = context;
        this.pictures = pictures;
        // The first ImageLoaderHelper in the process initialises the global ImageLoader with the
        // default configuration.
        this.imageLoader = new ImageLoaderHelper(context);
    }

    public void setOnRemovePhotoListener(RemovePhotoListener listener) {
        this.removePhotoListener = listener;
    }

    public void setOnDeletePhotoListener(DeletePhotoListener listener) {
        this.deletePhotoListener = listener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_edit_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        Picture picture = pictures.get(position);
        // 服务器上的是网址, 新选的是本地文件
        String uri = picture.isFromServer() ? picture.getPath() : "file://" + picture.getPath();
        imageLoader.loadImage(uri, holder.imvPhoto);
        holder.imvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只带图片: 编辑界面把返回的描述都加进已有描述
                ArrayList<String> paths = new ArrayList<String>();
                for (Picture p : pictures) {
                    paths.add(p.getPath());
                }
                // The cast requires the adapter's context to be a GoodsEditShowActivity; any other
                // context throws ClassCastException on tap.
                Intent intent = new Intent(mContext, PhotoPreviewActivity.class);
                intent.putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, paths);
                // The position is read at tap time, so it reflects any moves made since the cell
                // was bound.
                intent.putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, holder.getAdapterPosition());
                ((GoodsEditShowActivity) mContext).previewPhoto(intent);
            }
        });
        holder.imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION appears while the item is being removed or laid out again; a tap at
                // that moment is ignored.
                if (pos != RecyclerView.NO_POSITION && deletePhotoListener != null) {
                    deletePhotoListener.onDeletePhoto(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // 一格一格地换, 每一步都告诉调用方
        if (fromPosition < toPosition) {
            // Example: moving 0 to 2 swaps (0,1) and then (1,2), reporting both; moving 3 to 1
            // swaps (3,2) and then (2,1). The end result equals taking the item out at from and
            // inserting it at to.
            for (int i = fromPosition; i < toPosition; i++) {
                swap(i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                swap(i, i - 1);
            }
        }
        // A single notification after all the swaps matches the net move from fromPosition to
        // toPosition.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    private void swap(int from, int to) {
        Collections.swap(pictures, from, to);
        if (removePhotoListener != null) {
            // Called after the list has already been swapped, once for each adjacent pair.
            removePhotoListener.onRemovePhoto(from, to);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // Only reports the position; removing the item and notifying the adapter are left to the
        // listener.
        if (deletePhotoListener != null) {
            deletePhotoListener.onDeletePhoto(position);
        }
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView imvPhoto;
        ImageView imvDelete;

        PhotoViewHolder(View itemView) {
            super(itemView);
            imvPhoto = (ImageView) itemView.findViewById(R.id.imv_goods_edit_photo_item);
            imvDelete = (ImageView) itemView.findViewById(R.id.imv_goods_edit_photo_item_delete);
        }
    }
}
