/*
 * Network callback that turns a site's JSON reply into a download or a stored setting, and reports
 * the outcome to DownloadVideosMain. callbackType 0 stores the integer in code through AppHelper.
 * Values 1 to 8 and any other value each walk a different JSON path to one media URL, and name the
 * file with a site prefix and the current millisecond time. Most paths call onRequestFinished
 * whether or not parsing works, while type 4 reports onRequestFailed on a bad reply, and onError
 * chooses finished or failed by type.
 */
package app.ads;

import android.content.Context;

import com.androidnetworking.error.ANError;
import com.norbelor.socialdownloader.webservices.DownloadVideosMain;

import org.json.JSONArray;
import org.json.JSONObject;
import app.util.AppHelper;
import app.download.Downloader;
import NortaDex.JsonResponseCallback;

/**
 * Parses one site's JSON reply, chosen by callbackType, and hands the extracted media URL to
 * Downloader.download together with a file name and extension.
 */
public final class SiteDownloadCallback
        implements JsonResponseCallback
{
    /**
     * Used both for saving the config code and for every download started here.
     */
    public final Context context;
    // Selects which site's response format is parsed
    public final int callbackType;

    public SiteDownloadCallback(Context context, int callbackType)
    {
        this.callbackType = callbackType;
        this.context = context;
    }

    @Override
    public final void onResponse(JSONObject response)
    {
        // Each case returns, so values 0 to 8 never fall through; any other value skips the switch
        // and reaches the Vlipsy parser below it.
        switch (this.callbackType)
        {
            case 0:
                System.out.println("videoapptest0 yyyy " + response);
                try
                {
                    // Round-tripping through toString yields a separate JSONObject; a reply that
                    // lacks code makes getString throw and leaves the stored value unchanged.
                    JSONObject jsonObject = new JSONObject(response.toString());

                    // getString also converts a numeric value, so {"code": 3} and {"code": "3"}
                    // both set configCode to 3.
                    String code = jsonObject.getString("code");
                    // parseInt throws NumberFormatException when "code" is not an integer, so saveConfigCode
                    // is then skipped.
                    AppHelper.configCode = Integer.parseInt(code);
                    AppHelper.saveConfigCode(this.context);

                } catch (Exception e) {
                    System.out.println("videoapptest0 err " + e.getMessage());
                    e.printStackTrace();
                }
                return;
            case 1:
                // Finished is reported before parsing, so the request ends for DownloadVideosMain
                // even when the reply has no usable URL.
                DownloadVideosMain.onRequestFinished();
                try
                {
                    JSONObject data = new JSONObject(response.toString());
                    JSONObject payload = data.getJSONObject("payload");
                    // The path is payload.d.v; any missing key throws JSONException and lands in
                    // the catch.
                    JSONObject videoData = payload.getJSONObject("d");
                    String videoURL = videoData.getString("v");
                    System.out.println("wojfdjhfdjh " + videoURL);
                    // The file name is the site prefix plus the millisecond time, for example
                    // Sharechat_1234567, with the extension .mp4 passed separately to Downloader.
                    Downloader.download(this.context, videoURL, "Sharechat_" + System.currentTimeMillis(), ".mp4");

                } catch (Exception e) {
                    e.printStackTrace();
                    DownloadVideosMain.onRequestFinished();
                }
                return;
            case 2:
                DownloadVideosMain.onRequestFinished();
                try
                {
                    JSONObject data = new JSONObject(response.toString());
                    JSONArray songLinks = data.getJSONArray("songlinks");
                    // An empty songlinks array makes getJSONObject(0) throw, so no download
                    // starts; only the first link is ever used.
                    JSONObject firstSong = songLinks.getJSONObject(0);
                    String videoURL = firstSong.getString("songurl");
                    System.out.println("wojfdjhfdjh " + videoURL);
                    // Type 2 is the only one that saves .mp3, with the Gaana_ prefix.
                    Downloader.download(this.context, videoURL, "Gaana_" + System.currentTimeMillis(), ".mp3");

                } catch (Exception e) {
                    e.printStackTrace();
                    DownloadVideosMain.onRequestFinished();
                }
                return;
            case 3:
                DownloadVideosMain.onRequestFinished();
                try
                {
                    JSONObject data = new JSONObject(response.toString());
                    JSONArray itemList = data.getJSONArray("item_list");
                    // The path is item_list[0].video.play_addr.url_list[0]; an empty array at
                    // either level throws and skips the download.
                    JSONObject item = itemList.getJSONObject(0);
                    JSONObject video = item.getJSONObject("video");
                    JSONObject playAddr = video.getJSONObject("play_addr");
                    JSONArray urlList = playAddr.getJSONArray("url_list");
                    String videoURL = urlList.getString(0);
                    // replace changes every occurrence, so a URL containing /playwm/?id=1 becomes
                    // /play/?id=1.
                    videoURL = videoURL.replace("playwm", "play");
                    System.out.println("wojfdjhfdjh " + videoURL);
                    Downloader.download(this.context, videoURL, "Douyin_" + System.currentTimeMillis(), ".mp4");

                } catch (Exception e) {
                    e.printStackTrace();
                    DownloadVideosMain.onRequestFinished();
                }
                return;
            case 4:
                try
                {
                    JSONObject data = new JSONObject(response.toString());
                    String videoURL = data.getString("download_url");
                    // Only a URL containing http somewhere counts; a download_url of error, for
                    // example, reports failure without downloading.
                    if (!videoURL.contains("http")) {
                        DownloadVideosMain.onRequestFailed();
                    } else {
                        System.out.println("wojfdjhfdjh " + videoURL);
                        Downloader.download(this.context, videoURL, "Tiktok_" + System.currentTimeMillis(), ".mp4");
                        // Unlike the other types, finished is reported only after the download
                        // call, and any parse error reports failure instead.
                        DownloadVideosMain.onRequestFinished();
                    }
                } catch (Exception e) {
                    // Failure here covers a missing download_url and a reply that is not valid
                    // JSON alike.
                    DownloadVideosMain.onRequestFailed();
                }
                return;
            case 5:
                System.out.println("fjhjfhjsdfsdhf " + response);
                DownloadVideosMain.onRequestFinished();
                try
                {
                    JSONObject jsonObject = new JSONObject(response.toString());

                    // The path is the top-level url, with no check that it is an http address,
                    // unlike type 4.
                    String videoURL = jsonObject.getString("url");

                    System.out.println("wojfdjhfdjh " + videoURL);
                    Downloader.download(this.context, videoURL, "Popcornflex_" + System.currentTimeMillis(), ".mp4");

                } catch (Exception e) {
                    DownloadVideosMain.onRequestFinished();
                    e.printStackTrace();
                }
                return;
            case 6:
                System.out.println("fjhjfhjsdfsdhf " + response);
                DownloadVideosMain.onRequestFinished();
                try
                {
                    JSONObject data = new JSONObject(response.toString());
                    JSONObject video = data.getJSONObject("video");
                    JSONObject src = video.getJSONObject("src");
                    // The path is video.src.HQ, the only quality read here.
                    String videoURL = src.getString("HQ");
                    System.out.println("wojfdjhfdjh " + videoURL);
                    Downloader.download(this.context, videoURL, "Veoh_" + System.currentTimeMillis(), ".mp4");

                } catch (Exception e) {
                    DownloadVideosMain.onRequestFinished();
                    e.printStackTrace();
                }
                return;
            case 7:
                System.out.println("fjhjfhjsdfsdhf " + response);
                DownloadVideosMain.onRequestFinished();
                try
                {
                    JSONObject data = new JSONObject(response.toString());
                    JSONObject payload = data.getJSONObject("payload");
                    // Here d is an array, unlike type 1 where payload.d is an object; only its
                    // first item is read.
                    JSONArray items = payload.getJSONArray("d");
                    JSONObject firstItem = items.getJSONObject(0);
                    String videoURL = firstItem.getString("compressedVideoUrl");
                    System.out.println("wojfdjhfdjh " + videoURL);
                    Downloader.download(this.context, videoURL, "Moj_" + System.currentTimeMillis(), ".mp4");

                } catch (Exception e) {
                    DownloadVideosMain.onRequestFinished();
                    e.printStackTrace();
                }
                return;
            case 8:
                System.out.println("fjhjfhjsdfsdhf " + response);
                DownloadVideosMain.onRequestFinished();
                try
                {
                    JSONObject data = new JSONObject(response.toString());
                    String videoPath = data.getString("post_video");
                    // post_video is a relative path appended to a fixed storage base; abc.mp4, for
                    // example, becomes the base followed by abc.mp4.
                    String videoURL = "https://bucket-fairtok.s3.ap-south-1.amazonaws.com/" + videoPath;
                    System.out.println("wojfdjhfdjh " + videoURL);
                    Downloader.download(this.context, videoURL, "Fairtok_" + System.currentTimeMillis(), ".mp4");

                } catch (Exception e) {
                    DownloadVideosMain.onRequestFinished();
                    e.printStackTrace();
                }
                return;
        }
        DownloadVideosMain.onRequestFinished();
        try
        {
            // Fallback path data.media.mp4.url, used for any callbackType outside 0 to 8, such as
            // 9 or -1.
            JSONObject data = new JSONObject(response.toString());
            JSONObject dataJson = data.getJSONObject("data");
            JSONObject media = dataJson.getJSONObject("media");
            JSONObject mp4 = media.getJSONObject("mp4");
            String videoURL = mp4.getString("url");
            System.out.println("wojfdjhfdjh " + videoURL);
            Downloader.download(this.context, videoURL, "Vlipsy_" + System.currentTimeMillis(), ".mp4");

        } catch (Exception e) {
            DownloadVideosMain.onRequestFinished();
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(ANError anError)
    {
        // Type 0 only logs and reports nothing; 3 and 4 report failure; 1, 2 and every other value
        // report finished.
        switch (this.callbackType)
        {
            case 0:
                // Type 0 swallows the error, so configCode keeps whatever AppHelper held before.
                anError.printStackTrace();
                System.out.println("myresponseis111 exp " + anError.getMessage());
                break;
            case 1:
                DownloadVideosMain.onRequestFinished();
                break;
            case 2:
                System.out.println("wojfdjhfdjh error = " + anError.getMessage());
                DownloadVideosMain.onRequestFinished();
                break;
            case 3:
                // Type 3 reports failure on a network error but finished on a bad reply in
                // onResponse.
                DownloadVideosMain.onRequestFailed();
                break;
            case 4:
                System.out.println("youtube4kdownloader wojfdjhfdjhtik yyyy " + anError.getMessage());
                DownloadVideosMain.onRequestFailed();
                break;
            default:
                DownloadVideosMain.onRequestFinished();
        }
    }
}
