/*
 * Shows the chosen goods photos in a RecyclerView and edits the caller's list of local paths in
 * place. Tapping a photo builds a preview intent holding a copy of the paths and the tapped
 * position, and hands it to the hosting GoodsAddActivity. The delete button and ItemTouchHelper
 * drags change the list first and then notify the view, so the animations match the data. Because
 * the list is shared, any order the caller reads later matches the order on screen.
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
import com.talnorix.elinweidian.activity.GoodsAddActivity;
import com.talnorix.elinweidian.helper.ItemTouchHelperAdapter;
import com.talnorix.elinweidian.model.Picture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import circlelibrary.ImageLoaderHelper;
import me.iwf.photopicker.PhotoPreviewActivity;

/**
 * 添加商品时选好的图片: 每张一格, 点击预览并写描述, 右上角删除, 长按拖动排序 (第一张为主图).
 * 显示和改动的都是调用方的 photos (本地文件路径), 上传按它的顺序进行.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> implements ItemTouchHelperAdapter {

    private Context mContext;
    private List<String> photos;
    private ImageLoaderHelper imageLoader;

    public PhotoAdapter(Context context, List<String> photos, List<Picture> pictures, RecyclerView recyclerView) {
        this.mContext = context;
        this.photos = photos;
        this.imageLoader = new ImageLoaderHelper(context);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_add_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        // The stored values are plain file paths, so the file scheme is added before handing them
        // to the image loader.
        imageLoader.loadImage("file://" + photos.get(position), holder.imvPhoto);
        holder.imvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoPreviewActivity.class);
                // The preview gets a copy, so it works on a snapshot of the paths taken at the
                // moment of the tap.
                intent.putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, new ArrayList<String>(photos));
                // getAdapterPosition gives the row's current place, which can differ from the
                // bound position after moves or deletes.
                intent.putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, holder.getAdapterPosition());
                // Descriptions come from a static field of GoodsAddActivity, and the context is
                // then cast to that activity, so this adapter works only when hosted by it.
                intent.putExtra(PhotoPreviewActivity.KEY_DESCRIBE, GoodsAddActivity.descs_add);
                ((GoodsAddActivity) mContext).previewPhoto(intent);
            }
        });
        holder.imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the row is being removed or is not laid out yet, so a tap at
                // that moment is ignored.
                if (pos != RecyclerView.NO_POSITION) {
                    onItemDismiss(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Repeated neighbour swaps shift every item between the two positions by one step. For
        // example, moving from 0 to 2 in [a, b, c] swaps 0 with 1 and then 1 with 2, giving [b, c,
        // a].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(photos, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(photos, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        // Returning true tells the touch helper that the move has been applied.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // The list shrinks before the notify, so the RecyclerView sees the new count when it
        // animates.
        photos.remove(position);
        notifyItemRemoved(position);
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView imvPhoto;
        ImageView imvDelete;

        PhotoViewHolder(View itemView) {
            super(itemView);
            imvPhoto = (ImageView) itemView.findViewById(R.id.imv_goods_add_photo_item);
            imvDelete = (ImageView) itemView.findViewById(R.id.imv_goods_add_photo_item_delete);
        }
    }
}
