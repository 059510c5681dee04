/*
 * Binds BaseRequest to a Volley StringRequest, so the callback receives the raw body text. The
 * constructor passes 6 and 5 as the kinds for the failure dialog's Retry and Cancel buttons.
 * BaseRequest.execute calls request with the URL after the torvotor.api property has replaced its
 * API prefix.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import api.ApiResponse;

/**
 * A GET of url whose body goes to the callback as text.
 */
public final class ApiRequest extends BaseRequest<String> {

    public interface RequestCallback extends Callback<String> {
    }

    public ApiRequest(Context context, String url, ApiResponse apiResponse, String tag, RequestCallback callback) {
        super(context, url, tag, callback, 6, 5);
    }

    @Override
    protected Request<String> request(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return new StringRequest(Request.Method.GET, url, listener, errorListener);
    }
}
