/*
 * Holds the views of one search result row, looked up by id once when the holder is built: a row
 * container, a rounded profile image, name and detail text, and icons for private and approved
 * accounts.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SearchResultHolder
extends RecyclerView.ViewHolder {
    public TextView detailText;
    public ImageView approvedIcon;
    public LinearLayout rowLayout;
    public TextView nameText;
    public ImageView privateIcon;
    /**
     * RoundedImageView is an ImageView from a widely used library that draws its picture with
     * rounded corners.
     */
    public RoundedImageView profileImage;

    public SearchResultHolder(View view) {
        super(view);
        this.rowLayout = (LinearLayout)view.findViewById(R.id.row_search_lay);
        this.profileImage = (RoundedImageView)view.findViewById(R.id.row_search_imageview);
        this.privateIcon = (ImageView)view.findViewById(R.id.row_search_private_imageview);
        this.nameText = (TextView)view.findViewById(R.id.row_search_name_textview);
        this.approvedIcon = (ImageView)view.findViewById(R.id.row_search_approved_imageview);
        this.detailText = (TextView)view.findViewById(R.id.row_search_detail_textview);
    }
}
