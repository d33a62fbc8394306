/*
 * Lists picked images in a RecyclerView and ends the list with an add cell until selectMax is
 * reached. Both kinds of cell use one layout: getItemViewType tells them apart by position, and
 * onBindViewHolder switches the picture, label and delete mark between them. A tap on the add cell
 * calls addPicClickListener, a tap on a picture calls the optional item listener, and the delete
 * mark edits the list here.
 */
package com.melsaren.core.comc.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.tool.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images, each with a delete mark, followed by an "add picture" cell while fewer
 * than selectMax are picked. The adapter works on the caller's own list, so a delete here also
 * removes the picture from the caller's list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_ADD = 1;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final BaseActivity mActivity;
    /**
     * Called with no null check when the add cell is tapped, so the constructor needs a non-null
     * listener.
     */
    private final onAddPicClickListener addPicClickListener;
    private OnItemClickListener itemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default cap of nine pictures.
     */
    private int selectMax = 9;
    private String cameraName;

    public GridImageAdapter(BaseActivity activity, onAddPicClickListener addPicClickListener) {
        this.mActivity = activity;
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Text shown under the add icon.
     */
    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four items, the last being the add cell. Nine
        // pictures give nine items and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only while the list is under selectMax, so the add cell
        // appears only then.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_grid_image_pick, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ImageView imgPick = (ImageView) holder.itemView.findViewById(R.id.img_pick);
        TextView tvCameraName = (TextView) holder.itemView.findViewById(R.id.tv_camera_name);
        ImageView imgDelete = (ImageView) holder.itemView.findViewById(R.id.img_pick_delete);
        // Holders are reused across both types, so each branch sets the scale type, the label and
        // delete mark visibility, and the click listener itself.
        if (getItemViewType(position) == TYPE_ADD) {
            imgPick.setScaleType(ImageView.ScaleType.CENTER);
            imgPick.setImageResource(R.drawable.icon_refund_img);
            tvCameraName.setVisibility(cameraName == null ? View.GONE : View.VISIBLE);
            tvCameraName.setText(cameraName);
            imgDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        imgPick.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImage(imgPick, list.get(position).getCompressPath(), mActivity);
        tvCameraName.setVisibility(View.GONE);
        imgDelete.setVisibility(View.VISIBLE);
        imgDelete.setImageResource(R.drawable.icon_refund_delete_mini);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because earlier deletes shift positions after
                // this bind. NO_POSITION means the row is being removed or laid out again.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    list.remove(index);
                    // A full refresh instead of a single-item one, because dropping from selectMax
                    // to one below also brings back the add cell.
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }
}
