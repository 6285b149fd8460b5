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

/**
 * Backs the photo grid of the evaluation screen; each row is an EvaluationItem whose type picks
 * the cell layout.
 */
public final class WeShopEvaluationAdapter extends BaseAdapter {

  final WeShopEvaluationView       view;
  private LayoutInflater inflater;
  private ArrayList      items = new ArrayList();

  public final ArrayList getItems() {
    return items;
  }

  public WeShopEvaluationAdapter(WeShopEvaluationView paramWeShopEvaluationView, ArrayList paramArrayList) {
    view = paramWeShopEvaluationView;
    // The passed list replaces the default empty one and is shared, so upload tasks change items
    // in place and then call notifyDataSetChanged.
    items = paramArrayList;
    inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(paramWeShopEvaluationView));
  }

  public final int getCount() {
    return items.size();
  }

  public final EvaluationItem getEvaluation(int paramInt) {
    return (EvaluationItem) items.get(paramInt);
  }

  public final Object getItem(int paramInt) {
    return getEvaluation(paramInt);
  }

  public final long getItemId(int paramInt) {
    return paramInt;
  }

  /**
   * Type 3 rows are inflated fresh every time; other rows reuse the recycled view only when its
   * tag is an EvaluationViewHolder, so an add-photo cell is never reused as a photo cell.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    View localView1;
    EvaluationItem localEvaluationItem = (EvaluationItem) items.get(paramInt);
    // A null item hands back the recycled view unchanged, which may itself be null.
    if (localEvaluationItem == null) {
      localView1 = paramView;
    } else if (localEvaluationItem.type == 3) {
      // type 3 is the "add photo" cell
      localView1 = inflater.inflate(R.layout.we_shop_evaluate_photo_item2, null);
      ImageView localImageView = (ImageView) localView1.findViewById(R.id.baban_id);
      localImageView.setImageResource(R.drawable.icon_weshop_photo_camera);
      localImageView.setOnClickListener(new AddPhotoClickListener(this));
    } else {
      EvaluationViewHolder holder;
      if (paramView != null && paramView.getTag() != null && (paramView.getTag() instanceof EvaluationViewHolder)) {
        holder = (EvaluationViewHolder) paramView.getTag();
        localView1 = paramView;
      } else {
        holder = new EvaluationViewHolder(this);
        localView1 = inflater.inflate(R.layout.we_shop_evaluate_photo_item, null);
        holder.photo = ((ImageView) localView1.findViewById(R.id.avatarView));
        holder.percent = ((TextView) localView1.findViewById(R.id.tv_percent));
        holder.mask = localView1.findViewById(R.id.v_mask);
        holder.deleteButton = ((ImageView) localView1.findViewById(R.id.iv_delete));
        localView1.setTag(holder);
      }
      // Only type 1 items load an image; other types keep whatever the holder's photo view already
      // showed.
      if (localEvaluationItem.type == 1)
        WeShopEvaluationView.getActivity(view).imageLoader.display(WeShopEvaluationView.getActivity(view), localEvaluationItem.imageId + "", holder.photo, null, 0, 0, null, 5);
      // Any progress other than 100 shows the percentage and mask; a fresh retry starts at 0.
      if (localEvaluationItem.progress != 100) {

        holder.percent.setVisibility(View.VISIBLE);
        holder.mask.setVisibility(View.VISIBLE);
        holder.percent.setText(localEvaluationItem.progress + "%");
        try {
          // the mask covers the part of the photo that is not uploaded yet
          holder.mask.getLayoutParams().height = (holder.photo.getLayoutParams().height * (100 - localEvaluationItem.progress) / 100);
        } catch (Exception localException) {
          localException.printStackTrace();
        }
      } else {
        holder.percent.setVisibility(View.GONE);
        holder.mask.setVisibility(View.GONE);
      }
      // A nonzero failed flag shows the button that restarts the upload for this position.
      if (localEvaluationItem.failed != 0) {
        holder.deleteButton.setVisibility(View.VISIBLE);
        holder.deleteButton.setOnClickListener(new UploadPhotoClickListener(this, paramInt));
      } else {
        holder.deleteButton.setVisibility(View.GONE);
      }
    }
    return localView1;
  }
}
