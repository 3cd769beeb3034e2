/*
 * Lists story-tray users (ModelUsrTray) with username, full name and profile picture, and supports
 * filtering through AdapterFilter. Two fields hold lists: allUsers is the list given at
 * construction, and users is what the rows show. Both start as the same list object. Binding,
 * getItemCount and the tap handler all read users, so whatever users is replaced with decides what
 * appears. A tap on a row goes through ItemClickListener kind 1 to the callback with the position
 * and the entry.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.models.storymodels.ModelUsrTray;

import java.io.PrintStream;
import java.util.ArrayList;

import app.filters.AdapterFilter;
import app.listeners.UserStoryClickListener;
import checks.KotlinChecks;
import strings.JsScriptBuilder;
import logging.LogHelper;

public final class UserTrayAdapter extends RecyclerView.Adapter
        implements Filterable {
    /**
     * Keeps the list passed to the constructor and is never reassigned.
     */
    public final ArrayList allUsers;
    /**
     * Receives row taps passed on by ItemClickListener.
     */
    public UserStoryClickListener callback;
    public final Context context;
    /**
     * Not final, so code outside this class can swap in another list. Until then it is the same
     * object as allUsers.
     */
    public ArrayList users;

    public UserTrayAdapter(Context context, ArrayList arrayList, UserStoryClickListener callback) {
        this.context = context;
        this.users = arrayList;
        this.callback = callback;
        this.allUsers = arrayList;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ModelTypeToken holder = (ModelTypeToken) viewHolder;
        try {
            // Entries with no media are left blank, with no click listener, so a recycled holder
            // keeps nothing of the previous user.
            if (((ModelUsrTray) this.users.get(position)).getMedia_count() > 0) {
                // User name, falling back to the owner's
                try {
                    // Prefixing "" turns a null username into the text "null" rather than
                    // throwing. Only a null user object throws, and that moves on to the owner's
                    // name.
                    holder.usernameText.setText("" + ((ModelUsrTray) this.users.get(position)).getUser().getUsername());
                } catch (Exception exception) {
                    System.out.println("errorisnnnnnn: " + exception.getMessage());
                    try {
                        holder.usernameText.setText("" + ((ModelUsrTray) this.users.get(position)).getOwner().getUsername());
                    } catch (Exception ownerException) {
                        System.out.println("errorisnnnnnn: " + ownerException.getMessage());
                    }
                }
                try {
                    // Full name has no fallback, so on failure the view keeps whatever text it
                    // already held, which may come from a recycled row.
                    holder.fullNameText.setText("" + ((ModelUsrTray) this.users.get(position)).getUser().getFull_name());
                } catch (Exception exception) {
                    System.out.println("errorisnnnnnn: " + exception.getMessage());
                }
                // Profile picture, falling back to the owner's
                try {
                    // Here too a null URL becomes the string "null" and is passed to the loader.
                    // The owner fallback runs only when getUser() itself is null.
                    KotlinChecks.with(this.context).load("" + ((ModelUsrTray) this.users.get(position)).getUser().getProfile_pic_url())
                            .into(holder.profileImage);
                } catch (Exception exception) {
                    System.out.println("errorisnnnnnn: " + exception.getMessage());
                    try {
                        KotlinChecks.with(this.context).load("" + ((ModelUsrTray) this.users.get(position)).getOwner().getProfile_pic_url())
                                .into(holder.profileImage);
                    } catch (Exception ownerException) {
                        System.out.println("errorisnnnnnn: " + ownerException.getMessage());
                    }
                }
                // The listener keeps the bind-time position and reads users at that index when
                // tapped.
                holder.itemLayout.setOnClickListener(new ItemClickListener(this, position, 1));
                try {
                    KotlinChecks.with(this.context).load(((ModelUsrTray) this.users.get(position)).getUser().getProfile_pic_url())
                            .into(holder.profileImage);
                } catch (Exception exception) {
                    System.out.println("errorisnnnnnn: " + exception.getMessage());
                }
            } else {
                holder.usernameText.setText("");
                holder.fullNameText.setText("");
                KotlinChecks.with(this.context).clear(holder.profileImage);
                holder.itemLayout.setOnClickListener(null);
            }
        } catch (Exception exception) {
            PrintStream out = System.out;
            // A failure outside the inner tries, such as an index out of range, is printed with a
            // prefix and the row is left as it was.
            LogHelper.printError(exception, JsScriptBuilder.builder("errorisnnnnnn: "), out);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ModelTypeToken(LayoutInflater.from(this.context).inflate(R.layout.item_userlist_placeholder, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.users;
        // A null list counts as empty.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final Filter getFilter() {
        // Builds a new filter on every call, passing this adapter and kind 1.
        return new AdapterFilter(this, 1);
    }
}
