/*
 * Sends a one-time registration request to the catalog server and remembers in SharedPreferences
 * that it did so. checkAndRegister reads the stored state and normalises it to 0 or 1. When the
 * state is 0 and a network is connected, it starts registerGcm in the background and immediately
 * stores 1. The preferences file and the key inside it are both named after appName.
 */
package app.maker.video.reverse.com.reversevideo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class GcmRegistrar {

    /**
     * Holds the value read by the latest checkAndRegister call; it is not updated when a new state
     * is saved.
     */
    static int registrationState;

    private static int readRegistrationState(String appName, Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(appName, Context.MODE_PRIVATE);
        // Returns 0 when nothing has been stored yet, which checkAndRegister treats as not
        // registered.
        return pref.getInt(appName, 0);
    }

    public static void checkAndRegister(Activity activity, String appName, String appId) {
        registrationState = readRegistrationState(appName, activity);
        // Any stored non-zero value is rewritten as 1. For example, a stored 5 is saved as 1 and,
        // since it is not 0, registration is skipped.
        if (registrationState == 0) {
            saveRegistrationState(appName, 0, activity);
        } else {
            saveRegistrationState(appName, 1, activity);
        }

        // Register only once, and only when online
        if (GcmRegistrar.isNetworkAvailable(activity) && registrationState == 0) {
            GcmRegistrar.registerGcm(appId);
            // 1 is written as soon as the task starts, before the request finishes, so later
            // launches do not try again whatever the request's outcome.
            saveRegistrationState(appName, 1, activity);
        }
    }

    /**
     * The value passed in, which is appId from checkAndRegister, is sent as the appname form
     * field.
     */
    private static void registerGcm(final String appName) {
        AsyncTask<String, Integer, String> registerTask = new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... strings) {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("appname", appName));
                try {
                    HttpClient httpclient = new DefaultHttpClient();
                    HttpPost httppost = new HttpPost(AppConfig.catalogUrl + "GCM/customegcmfrontgrp1.php");
                    // The request body is URL-encoded form data holding that single field.
                    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity entity = response.getEntity();
                    // Consuming the entity reads the response to its end, so the connection can be
                    // released before the manager is shut down.
                    EntityUtils.consume(entity);
                    httpclient.getConnectionManager().shutdown();
                } catch (ClientProtocolException e) {
                } catch (IOException e) {
                }
                Log.e("GCM Successfully", "GCM Successfully!");
                return "success";
            }

            @Override
            protected void onPostExecute(String resultString) {
                super.onPostExecute(resultString);
            }
        };
        registerTask.execute(appName);
    }

    private static void saveRegistrationState(String appName, int state, Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(appName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(appName, state);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    private static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }
}
