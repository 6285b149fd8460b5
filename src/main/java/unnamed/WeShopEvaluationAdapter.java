/*
 * Shows the evaluation photos as cells from a list of EvaluationItem. A type 3 item is the
 * add-photo cell, whose tap goes to AddPhotoClickListener. Other items show their photo, plus an
 * upload mask and percentage until progress reaches 100, and a retry button while failed is
 * non-zero. PhotoUploadTask and UploadFailedRunnable change those fields and call
 * notifyDataSetChanged to redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class WeShopEvaluationAdapter extends BaseAdapter {

  /**
   * Package-visible so the click listeners can reach the owning view.
   */
  final WeShopEvaluationView       view;
  private LayoutInflater inflater;
  /**
   * The constructor replaces this empty list with the one it is given; getItems returns that same
   * list, so changes to it show after notifyDataSetChanged.
   */
  private ArrayList      items = new ArrayList();

  public final ArrayList getItems() {
    return items;
  }

  public WeShopEvaluationAdapter(WeShopEvaluationView evaluationView, ArrayList list) {
    view = evaluationView;
    items = list;
    inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(evaluationView));
  }

  public final int getCount() {
    return items.size();
  }

  public final EvaluationItem getEvaluation(int position) {
    return (EvaluationItem) items.get(position);
  }

  public final Object getItem(int position) {
    return getEvaluation(position);
  }

  public final long getItemId(int position) {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    View row;
    EvaluationItem item = (EvaluationItem) items.get(position);
    // A null entry returns the recycled row unchanged.
    if (item == null) {
      row = convertView;
    } else if (item.type == 3) {
      // type 3 is the "add photo" cell
      row = inflater.inflate(R.layout.we_shop_evaluate_photo_item2, null);
      ImageView imageView = (ImageView) row.findViewById(R.id.baban_id);
      imageView.setImageResource(R.drawable.icon_weshop_photo_camera);
      imageView.setOnClickListener(new AddPhotoClickListener(this));
    } else {
      EvaluationViewHolder holder;
      // Only a row tagged with an EvaluationViewHolder is rebound as a photo cell.
      if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof EvaluationViewHolder)) {
        holder = (EvaluationViewHolder) convertView.getTag();
        row = convertView;
      } else {
        holder = new EvaluationViewHolder(this);
        row = inflater.inflate(R.layout.we_shop_evaluate_photo_item, null);
        holder.photo = ((ImageView) row.findViewById(R.id.avatarView));
        holder.percent = ((TextView) row.findViewById(R.id.tv_percent));
        holder.mask = row.findViewById(R.id.v_mask);
        holder.deleteButton = ((ImageView) row.findViewById(R.id.iv_delete));
        row.setTag(holder);
      }
      // Only type 1 items load a picture, keyed by imageId as a string.
      if (item.type == 1)
        WeShopEvaluationView.getActivity(view).imageLoader.display(WeShopEvaluationView.getActivity(view), item.imageId + "", holder.photo, null, 0, 0, null, 5);
      // For example, progress 30 with a 200 px photo gives a mask of 200 * 70 / 100 = 140 px.
      if (item.progress != 100) {

        holder.percent.setVisibility(View.VISIBLE);
        holder.mask.setVisibility(View.VISIBLE);
        holder.percent.setText(item.progress + "%");
        try {
          // the mask covers the part of the photo that is not uploaded yet
          holder.mask.getLayoutParams().height = (holder.photo.getLayoutParams().height * (100 - item.progress) / 100);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        holder.percent.setVisibility(View.GONE);
        holder.mask.setVisibility(View.GONE);
      }
      // UploadFailedRunnable sets failed to 1. The button then starts a new PhotoUploadTask for
      // this position through UploadPhotoClickListener.
      if (item.failed != 0) {
        holder.deleteButton.setVisibility(View.VISIBLE);
        holder.deleteButton.setOnClickListener(new UploadPhotoClickListener(this, position));
      } else {
        holder.deleteButton.setVisibility(View.GONE);
      }
    }
    return row;
  }
}
