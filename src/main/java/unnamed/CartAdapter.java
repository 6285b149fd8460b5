/*
 * Feeds the cart list, where each CartItem is either a product row (non-null product) or a group
 * header (null product), and each kind has its own layout and holder. Clicks on a row go to small
 * listener objects that keep this adapter and reach shared edit state, namely the edit position,
 * old and new quantity, total and dialog, through the cart view's static accessors. The
 * constructor resets the cart view's checked map to one false entry per position before any row is
 * bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

public final class CartAdapter extends BaseAdapter {

    BaseActivity activity;
    /**
     * Cart view whose static accessors hold the state that the row listeners read and write.
     */
    final WeShopCartView cartView;
    ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public CartAdapter(WeShopCartView cartView, BaseActivity activity, ArrayList items) {
        this.cartView = cartView;
        this.activity = activity;
        // The caller's list object is kept as is, so changes made through it show in this adapter.
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
        // Keys are positions 0 to size-1, all false; e.g. three items give {0=false, 1=false,
        // 2=false}.
        cartView.checkedMap = new HashMap();
        for (int k = 0; k < items.size(); ++k) {
            cartView.checkedMap.put(k, false);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int k) {
        // The position doubles as the id, so ids only hold while the list order is unchanged.
        return k;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CartViewHolder holder;
        // A fresh view is inflated for the row's kind, and its holder caches the child views so
        // later binds skip findViewById.
        if (view == null) {
            holder = new CartViewHolder(cartView);
            if (((CartItem)items.get(position)).product != null) {
                view = inflater.inflate(R.layout.weshop_cart_item, null);
                // Product rows fill every product field, including deleteView, which the reuse
                // check below uses to recognise a product holder.
                holder.countView = (TextView)view.findViewById(R.id.wesale_rang_layout_count);
                holder.checkView = (ImageView)view.findViewById(R.id.iv_item_group_have);
                holder.itemLayout = (LinearLayout)view.findViewById(R.id.ll_weshop_cart_item);
                holder.detailLayout = (LinearLayout)view.findViewById(R.id.ll_cart_detail);
                holder.logoView = (ImageView)view.findViewById(R.id.iv_cart_logo);
                holder.nameView = (TextView)view.findViewById(R.id.tv_cart_name);
                holder.sizeView = (TextView)view.findViewById(R.id.tv_cart_size);
                holder.priceView = (TextView)view.findViewById(R.id.tv_cart_price);
                holder.stockView = (TextView)view.findViewById(R.id.tv_stock_quantity);
                holder.priceView = (TextView)view.findViewById(R.id.tv_cart_price);
                holder.deleteView = (TextView)view.findViewById(R.id.btn_delete);
            } else {
                // Header holders get only the check icon and group name, so their deleteView stays
                // null and groupNameView is set.
                view = inflater.inflate(R.layout.weshop_cart_group, null);
                holder.checkView = (ImageView)view.findViewById(R.id.iv_cart_isgroup);
                holder.groupNameView = (TextView)view.findViewById(R.id.tv_group_name);
            }
            view.setTag(holder);
        } else {
            /*
            判断复用的view是否也是item，以及holder是否与之匹配
             */
            holder = (CartViewHolder)view.getTag();
            // A recycled view of the other kind can't be reused: a product row needs a holder with
            // deleteView, a header one with groupNameView, otherwise a new view and holder are
            // made.
            if (((CartItem)items.get(position)).product != null && holder.deleteView == null) {
                holder = new CartViewHolder(cartView);
                view = inflater.inflate(R.layout.weshop_cart_item, null);
                holder.countView = (TextView)view.findViewById(R.id.wesale_rang_layout_count);
                holder.checkView = (ImageView)view.findViewById(R.id.iv_item_group_have);
                holder.itemLayout = (LinearLayout)view.findViewById(R.id.ll_weshop_cart_item);
                holder.detailLayout = (LinearLayout)view.findViewById(R.id.ll_cart_detail);
                holder.logoView = (ImageView)view.findViewById(R.id.iv_cart_logo);
                holder.nameView = (TextView)view.findViewById(R.id.tv_cart_name);
                holder.sizeView = (TextView)view.findViewById(R.id.tv_cart_size);
                holder.priceView = (TextView)view.findViewById(R.id.tv_cart_price);
                holder.stockView = (TextView)view.findViewById(R.id.tv_stock_quantity);
                holder.priceView = (TextView)view.findViewById(R.id.tv_cart_price);
                holder.deleteView = (TextView)view.findViewById(R.id.btn_delete);
                view.setTag(holder);
            } else if (((CartItem)items.get(position)).product == null && holder.groupNameView == null) {
                holder = new CartViewHolder(cartView);
                view = inflater.inflate(R.layout.weshop_cart_group, null);
                holder.checkView = (ImageView)view.findViewById(R.id.iv_cart_isgroup);
                holder.groupNameView = (TextView)view.findViewById(R.id.tv_group_name);
                view.setTag(holder);
            }
        }
        CartItem item = (CartItem)items.get(position);
        if (((CartItem)items.get(position)).product != null) {
            // The check image follows the item's checked flag, which CartCheckListener changes
            // before it redraws the list.
            if (item.checked) {
                holder.checkView.setImageDrawable(activity.getResources().getDrawable(R.drawable.checkbox_select));
            } else {
                holder.checkView.setImageDrawable(activity.getResources().getDrawable(R.drawable.checkbox));
            }
            holder.countView.setText(item.quantity + "");
            holder.nameView.setText(item.name);
            // The spec line is hidden when spec is null or empty, so rows without a spec take no
            // extra height.
            if (item.spec != null && !"".equals(item.spec)) {
                holder.sizeView.setText(item.spec);
                holder.sizeView.setVisibility(View.VISIBLE);
            } else {
                holder.sizeView.setVisibility(View.GONE);
            }
            holder.priceView.setText(item.product.getPriceText());
            // Asks for a 96 dp image, converted to pixels for the URL and for both target sizes.
            activity.imageLoader.display(activity, ApiClient.buildImageUrl(activity, item.imageUrl, DensityUtil.dipToPx(activity, 96F)),
                    holder.logoView, DensityUtil.dipToPx(activity, 96F), DensityUtil.dipToPx(activity, 96F), null, 0);
            // The stock label stays hidden in the list; stock is shown in the quantity dialog
            // instead.
            holder.stockView.setVisibility(View.GONE);
            // The touch listener runs before the click, so it records this position and quantities
            // before CartQuantityClickListener opens the dialog that reads them.
            holder.countView.setOnTouchListener(new CartItemTouchListener(this, position));
            holder.countView.setOnClickListener(new CartQuantityClickListener(this));
            // Focus is cleared on every bind so a recycled count view does not keep focus from
            // another row.
            holder.countView.clearFocus();
            // 正在编辑数量的条目重新获取焦点
            if (WeShopCartView.getEditPosition(cartView) != -1 && WeShopCartView.getEditPosition(cartView) == position) {
                holder.countView.requestFocus();
            }
            // New listeners are made on each bind so they hold this bind's item and position
            // rather than those of an earlier row.
            holder.itemLayout.setOnClickListener(new CartCheckListener(this, item, position));
            holder.deleteView.setOnClickListener(new CartDeleteClickListener(this, item, position));
            holder.detailLayout.setOnClickListener(new CartDetailClickListener(this, item));
        } else {
            if (item.checked) {
                holder.checkView.setImageDrawable(activity.getResources().getDrawable(R.drawable.checkbox_select));
            } else {
                holder.checkView.setImageDrawable(activity.getResources().getDrawable(R.drawable.checkbox));
            }
            holder.groupNameView.setText(item.groupName);
            // On a header only the check icon takes clicks, whereas on a product row the whole
            // item layout toggles the check.
            holder.checkView.setOnClickListener(new CartGroupClickListener(this, position));
        }
        return view;
    }
}
