/*
 * Runs one HTTP request to a configured URL on a background thread and hands the response body, or
 * null, to a WebServiceResponseListener on the main thread. Callers set the URL and the listener
 * before execute, and the execute arguments themselves are ignored. doInBackground skips the
 * request when no network is connected, then picks postRequest or getRequest based on usePost.
 * Both methods read the full body into a string, and any failure ends as a null response rather
 * than an exception.
 */
package com.velberio.supplementler.webutils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import com.velberio.supplementler.dagger.NetModule;
import com.velberio.supplementler.droidlib.security.UserHelper;

import euromobileandroid.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebServiceJSONReader extends AsyncTask<String, String, String> {

    private String url;
    /**
     * POST is used unless the constructor or setUsePost(false) switches to GET.
     */
    private boolean usePost = true;
    /**
     * Sent as the POST body and used for the Content-Length header. It must be set before a POST
     * runs, because a null body throws inside postRequest and the response becomes null.
     */
    byte[] requestBody;
    private WebServiceResponseListener responseListener;
    protected UserHelper userHelper;
    private Activity activity;


    public WebServiceJSONReader(Activity activity, boolean usePost, UserHelper userHelper) {
        this.activity = activity;
        this.usePost = usePost;
        this.userHelper = userHelper;
    }

    @Override
    protected void onPreExecute() {

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or an active network that is not yet connected, counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private String postRequest(String pUrl){
        HttpURLConnection urlc = null;
        try {
            urlc = (HttpURLConnection) new URL(pUrl).openConnection();
            urlc.setRequestMethod("POST");
            // The token header is sent only when a token exists, so requests without a token still
            // go out.
            if (userHelper.getToken() != null)
                urlc.setRequestProperty("authorization-token", userHelper.getToken());
            urlc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlc.setRequestProperty("Content-Length", String.valueOf(requestBody.length));
            urlc.setRequestProperty("DeviceId", Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            urlc.setRequestProperty("AppVersion", Utils.getAppVersion(activity));
            if (NetModule.customerIp != null)
                urlc.setRequestProperty("CustomerIp", NetModule.customerIp);
            urlc.setRequestProperty("DeviceOSVersion", Utils.getDeviceOSVersion());
            urlc.setRequestProperty("DeviceName", Utils.getDeviceName());

            urlc.setDoOutput(true);
            OutputStream out = urlc.getOutputStream();
            out.write(requestBody);
            out.close();

            Reader in = new BufferedReader(new InputStreamReader(urlc.getInputStream(), "UTF-8"));
            StringBuilder responseBuilder = new StringBuilder();
            // Reads one UTF-8 decoded char at a time until the end of the stream, so line breaks
            // in the body are kept.
            for (int c; (c = in.read()) >= 0; )
                responseBuilder.append((char)c);
            in.close();

            return (responseBuilder.toString());
        } catch (Exception e) {
            Log.e("WEB_SERVICE_REQUEST", "POST request failed", e);
            // Errors are logged and turned into null, so the listener sees the same result it
            // would get on an offline device.
            return null;
        } finally {
            if (urlc != null)
                urlc.disconnect();
        }
    }

    private String getRequest(String pUrl) throws Exception {
        URL myUrl = new URL(pUrl);
        HttpURLConnection conn = (HttpURLConnection) myUrl.openConnection();
        conn.setRequestMethod("GET");
        // Both timeouts are in milliseconds, so a slow server fails the GET after two seconds of
        // connecting or of waiting for data.
        conn.setConnectTimeout(2000);
        conn.setReadTimeout(2000);
        BufferedReader in = new BufferedReader(
                new InputStreamReader(conn.getInputStream()));
        String inputLine;
        StringBuffer content = new StringBuffer();
        // readLine drops line terminators, so a multi-line response is joined without newlines.
        while ((inputLine = in.readLine()) != null) {
            content.append(inputLine);
        }
        in.close();
        return content.toString();
    }

    @Override
    protected String doInBackground(String... params) {
        String result = null;
        if(isNetworkAvailable()) {
            try {
                if(usePost)
                    result = postRequest(url);
                else
                    result = getRequest(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setUsePost(boolean value){
        usePost = value;
    }

    /**
     * Called with null when the device is offline or the request fails, so listeners must handle a
     * null response.
     */
    @Override
    protected void onPostExecute(String result) {
        // traitement du resultat
        responseListener.onResponse(result);
    }

    public void setResponseListener(WebServiceResponseListener webServiceResponseListener){
        this.responseListener = webServiceResponseListener;
    }


    public void setUrl(String url){
        this.url = url;
        Log.i("WEB_SERVICE_REQUEST",url);

    }


}
