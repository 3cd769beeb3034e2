/*
 * Caches the four child views of a story tray user's row, looking each up once by id when the
 * holder is made so that binding never searches the layout again. itemLayout is the container
 * found by id, which is separate from the holder's own itemView.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;

/**
 * The views of one story tray user.
 */
public final class ModelTypeToken extends RecyclerView.ViewHolder {
    public final TextView usernameText;
    public final TextView fullNameText;
    public final ImageView profileImage;
    public final View itemLayout;

    public ModelTypeToken(View view) {
        super(view);
        usernameText = view.findViewById(R.id.usernameText);
        fullNameText = view.findViewById(R.id.fullNameText);
        profileImage = view.findViewById(R.id.profileImage);
        itemLayout = view.findViewById(R.id.userItemLayout);
    }
}
