/*
 * Info-window adapter that inflates one map_info_window view per map view and reuses it for every
 * marker, filling in only its title.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

// 同一视图，这将显示所选的地图位置的信息标题
public final class TitleInfoWindowAdapter  implements GoogleMap.InfoWindowAdapter
{
    private final View infoView;

    public TitleInfoWindowAdapter( CListGMapView listgmapview )
    {
        infoView	= listgmapview.getLayoutInflater().inflate( R.layout.map_info_window, null );
    }

    @Override
    public final View getInfoContents( final Marker marker )
    {
        // 整个信息窗口由 getInfoWindow 提供
        return null;
    }

    @Override
    public final View getInfoWindow( final Marker marker )
    {
        // Because a non-null view is returned here, Google Maps uses it as the whole window and
        // does not call getInfoContents.
        return infoWindowContent( marker, infoView );
    }

	private View infoWindowContent( final Marker marker, View content ) {
		//  Fill view with the title
        final String title = marker.getTitle();
        final TextView infoTitle = (TextView)content.findViewById( R.id.title_00d0 );
        // A null title clears the text, so the shared view never keeps a previous marker's title.
        if( title != null ) {
            final SpannableString titleText = new SpannableString(title);
            // White is applied as a span over the whole title, from 0 to its length, rather than
            // as the TextView's text color.
            titleText.setSpan	( new ForegroundColorSpan( Color.WHITE ), 0, titleText.length(), 0 );
            infoTitle.setText	( titleText );
        } else {
            infoTitle.setText	( "" );
        }

        return content;
	}
}
