package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;

/**
 * The views of one user in the stories tray.
 */
public final class ModelTypeToken extends RecyclerView.ViewHolder {
    public final TextView usernameText;
    public final TextView fullNameText;
    public final ImageView profileImage;
    public final View itemLayout;

    public ModelTypeToken(View view) {
        super(view);
        usernameText = view.findViewById(R.id.trayUserName);
        fullNameText = view.findViewById(R.id.trayFullName);
        profileImage = view.findViewById(R.id.trayProfileImage);
        itemLayout = view;
    }
}
