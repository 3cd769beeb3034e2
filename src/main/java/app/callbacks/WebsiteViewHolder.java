package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;

/**
 * The views of one supported website's row: its logo, its name and its "not working" mark.
 */
public final class WebsiteViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView nameText;
    public final View statusView;

    public WebsiteViewHolder(View view) {
        super(view);
        // The views are looked up once per row view. The ids must exist in the row layout, or
        // these fields are null.
        imageView = view.findViewById(R.id.websiteLogo);
        nameText = view.findViewById(R.id.websiteName);
        statusView = view.findViewById(R.id.websiteStatus);
    }
}
