/*
 * Receives either a parsed JSONObject response or an ANError on failure.
 */
package NortaDex;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JsonResponseCallback {
    void onResponse(JSONObject response);
    void onError(ANError anError);
}
