/*
 * Binds BaseRequest to a Volley JsonObjectRequest for the fixed get_slogan path under the tag
 * sloganResponseObserver, so the callback receives the parsed body object. The constructor passes
 * 5 and 4 as the kinds for the failure dialog's Retry and Cancel buttons.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import api.ApiResponse;

/**
 * A GET of the slogan, whose body goes to the callback as a JSON object.
 */
public final class JsonRequest extends BaseRequest<JSONObject> {

    public interface JsonCallback extends Callback<JSONObject> {
    }

    public JsonRequest(Context context, ApiResponse apiResponse, JsonCallback callback) {
        super(context, API + "get_slogan", "sloganResponseObserver", callback, 5, 4);
    }

    @Override
    protected Request<JSONObject> request(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // With a null body, the JsonObjectRequest sends a plain GET.
        return new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener);
    }
}
