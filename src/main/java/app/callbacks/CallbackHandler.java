/*
 * Acts as both a network response listener and a billing setup listener for several screens, and
 * the mode number decides which screen class the shared owner is cast to. For responses, mode 0
 * appends a profile's timeline posts to BulkDownloaderProfileActivity's list and saves the page
 * cursor. Other modes turn a user search result into the list that InstagramBulkDownloaderSearch
 * shows. For billing setup, mode 0 reveals SubscriptionActivity's list and reconnects, while other
 * modes query four subscription products for MainActivity and then start a purchase-check
 * connection. If a mode is paired with the wrong owner type, the first cast throws
 * ClassCastException.
 */
package app.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.BulkDownloaderProfileActivity;
import com.norbelor.socialdownloader.activities.InstagramBulkDownloaderSearch;
import com.norbelor.socialdownloader.activities.MainActivity;
import com.norbelor.socialdownloader.activities.SubscriptionActivity;
import com.norbelor.socialdownloader.models.bulkdownloader.UserProfileDataModelBottomPart;
import com.norbelor.socialdownloader.models.bulkdownloader.UserUser;

import billing.BillingClient;
import billing.BillingListener;
import billing.BillingResponse;
import billing.BillingResult;
import billing.QueryRunnable;
import billing.SkuEntry;
import checks.KotlinChecks;
import host.BypassWebviewBase;
import app.gallery.InstagramUserAdapter;
import net.Request;
import net.Response;
import net.ResponseListener;
import strings.JsScriptBuilder;
import tasks.ActionRunnable;

import java.util.ArrayList;
import java.util.Objects;
import logging.LogHelper;
import app.ads.RewardListener;

public final class CallbackHandler implements ResponseListener, BillingListener {
    public final int mode;
    /**
     * Every branch casts this without checking, so its runtime type must match the mode given to
     * the constructor.
     */
    public final BypassWebviewBase owner;

    public CallbackHandler(BypassWebviewBase bypassWebviewBase, int mode) {
        this.mode = mode;
        this.owner = bypassWebviewBase;
    }

    @Override
    public void onError(Request request, Throwable t) {
        // Mode 0 hides the profile progress bar so the screen does not keep spinning, then logs
        // the error text; other modes only log, which leaves any search progress dialog open.
        switch (this.mode) {
            case 0:
                BulkDownloaderProfileActivity.getBinding((BulkDownloaderProfileActivity) this.owner).progressBar.setVisibility(View.GONE);
                StringBuilder builder = JsScriptBuilder.builder("hvjksdhfhdkd eeee  vv ");
                builder.append(t.getLocalizedMessage());
                System.out.println(builder.toString());
                return;
            default:
                System.out.println("response1122334455:   Failed0");
                return;
        }
    }

    @Override
    public void onResponse(Request request, Response response) {
        switch (this.mode) {
            case 0:
                // The progress bar is hidden before parsing, so it disappears even when the body
                // cannot be read.
                BulkDownloaderProfileActivity.getBinding((BulkDownloaderProfileActivity) this.owner).progressBar.setVisibility(View.GONE);
                StringBuilder builder = JsScriptBuilder.builder("hvjksdhfhdkd userpkId vv ");
                builder.append(BulkDownloaderProfileActivity.getUserPkId((BulkDownloaderProfileActivity) this.owner));
                builder.append(" username");
                System.out.println(builder.toString());
                try {
                    Gson gson = new Gson();
                    // The body is cast to JsonObject and serialized back to text so Gson can map
                    // it onto the typed model; a null or non-object body throws here and goes to
                    // the catch.
                    JsonElement jsonObject = (JsonObject) response.body;
                    Objects.requireNonNull(jsonObject);
                    UserProfileDataModelBottomPart profilePart = gson.fromJson(jsonObject.toString(), UserProfileDataModelBottomPart.class);
                    // Posts are appended rather than replacing the list, so successive pages build
                    // up one list. The page_info end cursor is kept in a static field that every
                    // instance shares.
                    BulkDownloaderProfileActivity.getPostList((BulkDownloaderProfileActivity) this.owner).addAll(profilePart.getData().getUser().getEdge_owner_to_timeline_media().getEdges());
                    BulkDownloaderProfileActivity.INSTAGRAM_END_CAROUSEL = profilePart.getData().getUser().getEdge_owner_to_timeline_media().getPage_info().getEnd_cursor();
                } catch (Exception e) {
                    LogHelper.printError(e, JsScriptBuilder.builder("hvjksdhfhdkd eeee  vv errrrrrrr"), System.out);
                }
                ((BulkDownloaderProfileActivity) this.owner).listAllProfilePostsInstagramUserAdapter.notifyDataSetChanged();
                return;
            default:
                System.out.println("response1122334455_jsomobj:   " + response);
                // The search progress dialog is closed before parsing when it exists, so it goes
                // away whether or not the body can be read.
                if (InstagramBulkDownloaderSearch.getProgressDialog((InstagramBulkDownloaderSearch) this.owner) != null) {
                    InstagramBulkDownloaderSearch.getProgressDialog((InstagramBulkDownloaderSearch) this.owner).dismiss();
                }
                ArrayList profileList = new ArrayList();
                try {
                    JsonObject body = (JsonObject) response.body;
                    Objects.requireNonNull(body);
                    // Expects a "users" array in which each item wraps a "user" object. A missing
                    // key or a different shape throws and is only printed, and the recycler is
                    // left unchanged.
                    JsonArray users = (JsonArray) body.get("users");
                    int size = users.size();
                    // Walks indexes 0 to size minus 1. For size 3 it parses items 0, 1 and 2 and
                    // stops once next reaches 3. An empty array skips the loop and shows an empty
                    // list.
                    if (size > 0) {
                        int i = 0;
                        while (true) {
                            int next = i + 1;
                            UserUser userUser = new Gson().fromJson(users.get(i).getAsJsonObject().get("user").getAsJsonObject().toString(), UserUser.class);
                            profileList.add(userUser);
                            System.out.println("hvjksdhfhdkd " + userUser.is_verified);
                            if (next >= size) {
                                break;
                            } else {
                                i = next;
                            }
                        }
                    }
                    // A new layout manager and adapter are installed on every response, so each
                    // search replaces the previous results instead of adding to them.
                    InstagramBulkDownloaderSearch.getBinding((InstagramBulkDownloaderSearch) this.owner).recyclerView.setLayoutManager(new LinearLayoutManager(this.owner, RecyclerView.VERTICAL, false));
                    InstagramBulkDownloaderSearch.setUserAdapter((InstagramBulkDownloaderSearch) this.owner, new InstagramUserAdapter(profileList, (InstagramBulkDownloaderSearch) this.owner));
                    InstagramBulkDownloaderSearch.getBinding((InstagramBulkDownloaderSearch) this.owner).recyclerView.setAdapter(InstagramBulkDownloaderSearch.getUserAdapter((InstagramBulkDownloaderSearch) this.owner));
                    InstagramBulkDownloaderSearch.getUserAdapter((InstagramBulkDownloaderSearch) this.owner).notifyDataSetChanged();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        BypassWebviewBase bypassWebviewBase = this.owner;
        switch (this.mode) {
            case 0:
                try {
                    // Hides the empty view, shows and refreshes the list, then starts another
                    // connection whose callback is an ActionRunnable in mode 12. Any exception is
                    // printed and the method returns.
                    System.out.println("mypurchase 2 = ");
                    ((SubscriptionActivity) bypassWebviewBase).binding.emptyView.setVisibility(View.GONE);
                    ((SubscriptionActivity) bypassWebviewBase).binding.recyclerView.setVisibility(View.VISIBLE);
                    ((SubscriptionActivity) bypassWebviewBase).adapter.notifyDataSetChanged();
                    ((SubscriptionActivity) bypassWebviewBase).billingClient.startConnection(new ActionRunnable(this, 12));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                KotlinChecks.checkNotNullParameter(billingResult, "billingResult");
                System.out.println((Object) "mypurchase 2 = ");
                MainActivity mainActivity = (MainActivity) bypassWebviewBase;
                BillingClient billingClient = mainActivity.billingClient;
                KotlinChecks.checkNotNull(billingClient);
                // The product query runs only when the client reports ready; otherwise the user
                // sees a short not-ready toast. The purchase-check connection at the end starts in
                // both cases.
                if (billingClient.isReady()) {
                    ArrayList skuList = new ArrayList<>();
                    // The four product ids are read from string resources in 1, 3, 6 and 12 month
                    // order, then copied into a second list that is used for the query.
                    String oneMonth = mainActivity.getString(R.string.playstoresubscription_premium1month);
                    KotlinChecks.checkNotNullExpressionValue(oneMonth, "getString(R.string.plays\u2026bscription_premium1month)");
                    skuList.add(oneMonth);
                    String threeMonths = mainActivity.getString(R.string.playstoresubscription_premium3month);
                    KotlinChecks.checkNotNullExpressionValue(threeMonths, "getString(R.string.plays\u2026bscription_premium3month)");
                    skuList.add(threeMonths);
                    String sixMonths = mainActivity.getString(R.string.playstoresubscription_premium6months);
                    KotlinChecks.checkNotNullExpressionValue(sixMonths, "getString(R.string.plays\u2026scription_premium6months)");
                    skuList.add(sixMonths);
                    String twelveMonths = mainActivity.getString(R.string.playstoresubscription_premium12months);
                    KotlinChecks.checkNotNullExpressionValue(twelveMonths, "getString(R.string.plays\u2026cription_premium12months)");
                    skuList.add(twelveMonths);
                    ArrayList inappskulist = new ArrayList<>(skuList);
                    BillingClient queryClient = mainActivity.billingClient;
                    KotlinChecks.checkNotNull(queryClient);
                    RewardListener listener = RewardListener.SUBSCRIPTIONS;
                    // Readiness is checked again on the client used for the query. If it is not
                    // ready, RewardListener.SUBSCRIPTIONS is told NOT_READY with no results.
                    if (!queryClient.isReady()) {
                        listener.Aux(BillingResponse.NOT_READY, null);
                    } else if (!TextUtils.isEmpty("subs")) {
                        ArrayList skuEntries = new ArrayList<>();
                        // Every id must be non-empty. An empty one throws IllegalArgumentException
                        // before any query is scheduled, and the others are wrapped as SkuEntry
                        // items.
                        for (String sku : (ArrayList<String>) inappskulist) {
                            if (TextUtils.isEmpty(sku)) {
                                throw new IllegalArgumentException("SKU must be set.");
                            }
                            skuEntries.add(new SkuEntry(sku));
                        }
                        // The query is scheduled asynchronously with a 30000 ms value, together
                        // with a NoResultRunnable for the same listener in mode 15 and the
                        // client's main thread handler. If scheduling returns null, the listener
                        // gets the client's current response code and no results.
                        if (queryClient.queryAsync(new QueryRunnable(queryClient, "subs", skuEntries, listener), 30000L,
                                new NoResultRunnable(listener, 15), queryClient.getMainThreadHandler()) == null) {
                            listener.Aux(queryClient.getResponseCode(), null);
                        }
                    } else {
                        zzb.zzo("BillingClient", "Please fix the input params. SKU type can't be empty.");
                        listener.Aux(BillingResponse.EMPTY_SKU_TYPE, null);
                    }
                } else {
                    Toast.makeText(mainActivity, R.string.billingnotready, Toast.LENGTH_SHORT).show();
                }
                BillingClient billingClient3 = ((MainActivity) bypassWebviewBase).billingClient;
                KotlinChecks.checkNotNull(billingClient3);
                MainActivity mainActivity3 = (MainActivity) bypassWebviewBase;
                // Starts one more connection, and its callback, PurchaseCheckRunnable, receives
                // the activity.
                billingClient3.startConnection(new PurchaseCheckRunnable(mainActivity3));
                return;
        }
    }
}
