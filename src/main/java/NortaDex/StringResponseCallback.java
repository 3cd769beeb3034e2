/*
 * Receives a String response, or an ANError when the request fails.
 */
package NortaDex;

import com.androidnetworking.error.ANError;

public interface StringResponseCallback {
    void onResponse(String response);

    void onError(ANError anError);
}
