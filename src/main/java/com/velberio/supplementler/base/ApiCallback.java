package com.velberio.supplementler.base;

import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.model.BaseErrorBody;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts Retrofit callbacks to the app's BaseResponse envelope. Every outcome ends in either
 * onSuccess with the body or onFail with a SupError, and loading is hidden before either one runs.
 * An HTTP 200 with a successful envelope is the only path to onSuccess. Failed envelopes, 4xx
 * error bodies, other status codes and transport failures are turned into SupError, and several of
 * these are also recorded to Crashlytics. By default onFail forwards to the BaseCallback given at
 * construction, and subclasses may override it.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    /**
     * Despite the name, this flag controls hiding on every path, failures included; passing false
     * leaves loading visible for the caller to hide.
     */
    private boolean mHideLoadingAfterSuccess = true;

    private BaseCallback mBaseCallback;

    /**
     * With no BaseCallback, loading is never hidden and the default onFail does nothing, so a
     * subclass built this way must override onFail to see errors.
     */
    protected ApiCallback() {
    }

    protected ApiCallback(BaseCallback callback) {

        mBaseCallback = callback;
    }

    protected ApiCallback(final BaseCallback baseCallback, boolean hide) {
        mBaseCallback = baseCallback;
        mHideLoadingAfterSuccess = hide;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // Only exactly 200 counts. For example, a 201 or 204 falls to the final else branch and is
        // reported as a system error.
        if (response.code() == 200) {
            hideLoading();
            // A 200 whose body is not a BaseResponse, including a null body, is recorded and
            // failed with ERROR_CODE_OTHER.
            if (response.body() instanceof BaseResponse) {
                BaseResponse br = (BaseResponse) response.body();
                if (br.isSuccess()) {
                    onSuccess(response.body()); //success
                } else {
                    if (br.getMessages() != null && br.getMessages().size() > 0) {
                        // The first server message becomes the error text and the envelope's data
                        // is attached, so an error handler can still read data returned with a
                        // failed response.
                        onFail(new SupError(br.getMessages().get(0).toString(), br.getData()));
                    } else {
                        // With no messages, the error keeps ERROR_CODE_OTHER and a null message,
                        // and the request URL is recorded to Crashlytics.
                        onFail(new SupError(SupError.ERROR_CODE_OTHER, br.getData()));
                        FirebaseCrashlytics.getInstance().recordException(new SuppAPIException(new Exception("Hata var fakat mesaj yok! Url:" + call.request().url().toString())));
                    }

                }
            } else {
                FirebaseCrashlytics.getInstance().recordException(new SuppAPIException(new Exception("Bilinmeyen Hata! Url: " + call.request().url().toString())));
                onFail(new SupError(SupError.ERROR_CODE_OTHER));
            }
        } else if (response.code() >= 400 && response.code() < 500) {
            hideLoading();
            // Try-with-resources closes the error body once it has been read.
            try (ResponseBody responseBody = response.errorBody()) {
                BaseErrorBody baseErrorBody = new Gson().fromJson(responseBody.string(), BaseErrorBody.class);
                // Messages are joined with each one followed by a newline, so ["a","b"] becomes
                // "a\nb\n". A null error body, a null message list, an unreadable body or
                // malformed JSON throws, and the catch below turns all of these into the fixed
                // message.
                if (!baseErrorBody.getMessages().isEmpty()) {
                    StringBuilder message = new StringBuilder();
                    for (String item : baseErrorBody.getMessages()) {
                        message.append(item).append("\n");
                    }
                    onFail(new SupError(message.toString()));
                }else  {
                        onFail(new SupError("Sistemsel bir hata oluştu... Lütfen daha sonra tekrar deneyiniz." ));

                }

            } catch (IOException | NullPointerException | JsonSyntaxException exception) {
                onFail(new SupError("Sistemsel bir hata oluştu... Lütfen daha sonra tekrar deneyiniz." ));
            }

        } else {
            // Statuses other than 200 and 4xx, such as 3xx, 5xx or a 204, get the fixed message
            // with ERROR_CODE_OTHER and are recorded before loading is hidden.
            SupError error = new SupError("Sistemsel bir hata oluştu... Lütfen daha sonra tekrar deneyiniz." );
            FirebaseCrashlytics.getInstance().recordException(new SuppAPIException(new Exception("Sistemsel hata: " + error.getMessage())));

            hideLoading();
            onFail(error);

        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Every transport failure is recorded before it is classified.
        FirebaseCrashlytics.getInstance().recordException(new SuppAPIException(t));
        SupError error = new SupError(SupError.ERROR_CODE_OTHER);
        // Failed host lookups, refused connections and timeouts become ERROR_CODE_NETWORK so
        // callers can tell them from other errors; anything else stays ERROR_CODE_OTHER.
        if (t instanceof UnknownHostException || t instanceof ConnectException || t instanceof SocketTimeoutException) {
            error.setCode(SupError.ERROR_CODE_NETWORK);
        }
        // SupError(int) leaves the message null, so it is replaced here and getMessage never
        // returns null on this path.
        if (error.getMessage() == null) {
            error.setMessage("");
        }
        hideLoading();
        onFail(error);


    }

    /**
     * Callback on success
     *
     * @param data is the data as requested.
     */
    public abstract void onSuccess(T data);

    /**
     * Called when there is an error.
     *
     * @param e The {@link SupError} generated.
     */
    public void onFail(SupError e) {
        // The null check covers the no-argument constructor, where errors are dropped unless
        // onFail is overridden.
        if (mBaseCallback != null) {
            mBaseCallback.onError(e);
        }
    }

    private void hideLoading() {
        if (mBaseCallback != null && mHideLoadingAfterSuccess) {
            mBaseCallback.onHideLoading();
        }
    }
}
