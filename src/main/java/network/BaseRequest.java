package network;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.torvotor.TorvoTorApplication;

import app.ui.DialogClickHandler;
import app.ui.listener.DialogActionListener;

/**
 * Sends one request to the API through the application's queue. The callback shows its progress
 * while the request is out and hides it when the answer comes; the body goes on to onSuccess, and
 * a failure presents a dialog that retries the request or cancels it.
 */
public abstract class BaseRequest<T> {
    /** The vendor's API; the system property torvotor.api points requests elsewhere. */
    public static final String API = "https://203.0.113.10/api/v1/";

    public interface Callback<T> {
        void show();

        void hide();

        void onSuccess(T response);

        default void onFinish() {
        }

        default void onCancel() {
        }
    }

    public final Context context;
    public final String url;
    public final String tag;
    public final Callback<T> callback;
    public final int retryKind;
    public final int cancelKind;

    protected BaseRequest(Context context, String url, String tag, Callback<T> callback, int retryKind, int cancelKind) {
        this.context = context;
        this.url = url;
        this.tag = tag;
        this.callback = callback;
        this.retryKind = retryKind;
        this.cancelKind = cancelKind;
    }

    protected abstract Request<T> request(String url, Response.Listener<T> listener, Response.ErrorListener errorListener);

    public final void execute() {
        callback.show();
        String target = url.replace(API, System.getProperty("torvotor.api", API));
        TorvoTorApplication.holder.getInstance().addToRequestQueue(request(target, response -> {
            callback.hide();
            callback.onSuccess(response);
            callback.onFinish();
        }, error -> {
            callback.hide();
            new AlertDialog.Builder(context)
                    .setMessage("The server could not be reached.")
                    .setCancelable(false)
                    .setPositiveButton("Retry", new DialogActionListener(retryKind, this))
                    .setNegativeButton("Cancel", new DialogClickHandler(cancelKind, this))
                    .show();
            callback.onFinish();
        }), tag);
    }

    public final void retry() {
        execute();
    }
}
