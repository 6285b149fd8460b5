/*
 * List adapter for the personal center feed. Each item is a UserInfo whose type picks the row:
 * type 3 gets an image-post row and type 4 a text-post row with an optional image strip. Rows are
 * recycled through a holder kept as the view's tag, and every bind rewrites the holder's views
 * from the current item. Taps go through the type's click listener, which dispatches the post's
 * action and flags the view for refresh.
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
import cn.zhui.client2639403.component.LayoutImageView;
import cn.zhui.client2639403.component.RoundImageView;
import cn.zhui.client2639403.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

public final class PersonalCenterListAdapter extends BaseAdapter
{
    /**
     * Handed to the holders and to the click listeners, which flag it for refresh after a tap.
     */
    final WeShopPersonalCenterView view;
    /**
     * The constructor replaces this empty list with the caller's list, kept by reference, so
     * getCount and getView read whatever that list holds.
     */
    ArrayList items = new ArrayList();
    /**
     * Supplies the image loader for avatars and post images, and is the context the click
     * listeners dispatch actions with.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    public PersonalCenterListAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items)
    {
        this.view = view;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    // The two row types recycle apart, so a recycled view's tag always matches its holder type.
    public final int getViewTypeCount()
    {
        return 2;
    }

    public final int getItemViewType(int position)
    {
        // Type 3 maps to view type 0 and every other type to 1, so type-4 rows and rows of any
        // other type share one recycling pool.
        return ((UserInfo)this.items.get(position)).type == 3 ? 0 : 1;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        PersonalCenterTypeThreeHolder threeHolder;
        PersonalCenterTypeFourHolder fourHolder;
        // Only types 3 and 4 are bound. For any other type the convertView is returned as given,
        // and a null item yields a null row.
        UserInfo userInfo = (UserInfo)this.items.get(position);
        if (userInfo == null)
            convertView = null;
        else
            switch (userInfo.type)
            {
            case 3:
                if (convertView == null)
                {
                    // The holder is built only when a row is inflated; a recycled row brings its
                    // holder in the tag and skips these lookups.
                    threeHolder = new PersonalCenterTypeThreeHolder(this.view);
                    convertView = this.inflater.inflate(R.layout.pc_post_row, null);
                    threeHolder.avatar = ((RoundImageView)convertView.findViewById(R.id.avatarView));
                    threeHolder.header = ((TextView)convertView.findViewById(R.id.header));
                    threeHolder.title = ((TextView)convertView.findViewById(R.id.nameView));
                    threeHolder.subtitle = ((TextView)convertView.findViewById(R.id.timeView));
                    threeHolder.price = ((TextView)convertView.findViewById(R.id.price));
                    threeHolder.divider = convertView.findViewById(R.id.divider);
                    threeHolder.panel = ((LinearLayout)convertView.findViewById(R.id.panel));
                    threeHolder.imageContainer = ((LinearLayout)convertView.findViewById(R.id.imageContainer));
                    threeHolder.image = ((ImageView)convertView.findViewById(R.id.image));
                    convertView.setTag(threeHolder);
                }
                else
                {
                    threeHolder = (PersonalCenterTypeThreeHolder)convertView.getTag();
                }
                // The divider, header and panel are hidden on every bind, so these rows never show
                // them, whatever state a recycled view had.
                threeHolder.divider.setVisibility(View.GONE);
                threeHolder.header.setVisibility(View.GONE);
                threeHolder.panel.setVisibility(View.GONE);
                // An empty text field is cleared, so a recycled row does not keep the previous item's
                // text.
                if ((userInfo.profile.avatarUrl != null) && (!userInfo.profile.avatarUrl.equals("")))
                    this.activity.imageLoader.display(this.activity, ApiClient.buildImageUrl(this.activity, userInfo.profile.avatarUrl, DensityUtil.dipToPx(this.activity, 50.0F)), threeHolder.avatar, DensityUtil.dipToPx(this.activity, 50.0F), DensityUtil.dipToPx(this.activity, 50.0F), null, 0);
                if ((userInfo.profile.name != null) && (!userInfo.profile.name.equals("")))
                    threeHolder.title.setText(userInfo.profile.name);
                else
                    threeHolder.title.setText("");
                if ((userInfo.content != null) && (!userInfo.content.equals("")))
                    threeHolder.subtitle.setText(userInfo.content);
                else
                    threeHolder.subtitle.setText("");
                // Only the post's first image is shown, requested at the container's current width
                // and drawn into the container's current width and height.
                if ((userInfo.imagePost.images != null) && (!userInfo.imagePost.images.isEmpty()))
                    this.activity.imageLoader.display(this.activity, ApiClient.buildImageUrl(this.activity, userInfo.imagePost.images.get(0), threeHolder.imageContainer.getWidth()), threeHolder.image, threeHolder.imageContainer.getWidth(), threeHolder.imageContainer.getHeight(), null, 0);
                if ((userInfo.imagePost.text != null) && (!userInfo.imagePost.text.equals("")))
                    threeHolder.price.setText(userInfo.imagePost.text);
                else
                    threeHolder.price.setText("");
                // A new listener is attached on each bind so a recycled row dispatches the action
                // of the item it now shows.
                threeHolder.image.setOnClickListener(new PersonalCenterTypeThreeClickListener(this, userInfo));
                break;
            case 4:
                if (convertView == null)
                {
                    fourHolder = new PersonalCenterTypeFourHolder(this.view);
                    convertView = this.inflater.inflate(R.layout.pc_text_post_row, null);
                    fourHolder.avatar = ((RoundImageView)convertView.findViewById(R.id.avatarView));
                    fourHolder.header = ((TextView)convertView.findViewById(R.id.header));
                    fourHolder.title = ((TextView)convertView.findViewById(R.id.nameView));
                    fourHolder.subtitle = ((TextView)convertView.findViewById(R.id.timeView));
                    fourHolder.price = ((TextView)convertView.findViewById(R.id.price));
                    fourHolder.divider = convertView.findViewById(R.id.divider);
                    fourHolder.tagContainer = ((LinearLayout)convertView.findViewById(R.id.tagContainer));
                    convertView.findViewById(R.id.imageContainer);
                    fourHolder.tag = ((ImageView)convertView.findViewById(R.id.tag));
                    fourHolder.images = ((LayoutImageView)convertView.findViewById(R.id.imagesView));
                    convertView.setTag(fourHolder);
                }
                else
                {
                   fourHolder = (PersonalCenterTypeFourHolder)convertView.getTag();
                }
                // Type-4 rows likewise hide the divider and header on every bind.
                fourHolder.divider.setVisibility(View.GONE);
                fourHolder.header.setVisibility(View.GONE);
                // The avatar is a 50 dp square: the same converted value is the URL size and both
                // target dimensions.
                if ((userInfo.profile.avatarUrl != null) && (!userInfo.profile.avatarUrl.equals("")))
                    this.activity.imageLoader.display(this.activity, ApiClient.buildImageUrl(this.activity, userInfo.profile.avatarUrl, DensityUtil.dipToPx(this.activity, 50.0F)), fourHolder.avatar, DensityUtil.dipToPx(this.activity, 50.0F), DensityUtil.dipToPx(this.activity, 50.0F), null, 0);
                if ((userInfo.profile.name != null) && (!userInfo.profile.name.equals("")))
                    fourHolder.title.setText(userInfo.profile.name);
                else
                    fourHolder.title.setText("");
                if ((userInfo.content != null) && (!userInfo.content.equals("")))
                    fourHolder.subtitle.setText(userInfo.content);
                else
                    fourHolder.subtitle.setText("");
                // Set without the empty check used for name and content, so whatever the text post
                // holds replaces the previous row's text.
                fourHolder.price.setText(userInfo.textPost.text);
                // Only the tag icon's visibility depends on showTag; the container gets the same
                // listener in both branches, so a tap dispatches the text post's action either
                // way.
                if (userInfo.textPost.showTag)
                {
                    fourHolder.tag.setVisibility(View.VISIBLE);
                    fourHolder.tagContainer.setOnClickListener(new PersonalCenterTypeFourClickListener(this, userInfo));
                }
                else{
                    fourHolder.tag.setVisibility(View.GONE);
                    fourHolder.tagContainer.setOnClickListener(new PersonalCenterTypeFourClickListener(this, userInfo));
                }

                // Each image source is wrapped, in list order, in a ListItem2 with sourceId set,
                // and the list goes to the image strip. A null list hides the strip, while an
                // empty list leaves it visible with no entries.
                if (userInfo.textPost.images != null)
                {
                    fourHolder.images.setVisibility(View.VISIBLE);
                    List imageItems = new ArrayList();

                    for (int i = 0;i < userInfo.textPost.images.size(); i++)
                    {
                        ListItem2 item = new ListItem2();
                        item.sourceId = userInfo.textPost.images.get(i);
                        imageItems.add(item);
                    }
                    fourHolder.images.setImageResource(this.activity, imageItems);

                }
                else {
                    fourHolder.images.setVisibility(View.GONE);
                }
                break;
            }
        return convertView;
    }
}
