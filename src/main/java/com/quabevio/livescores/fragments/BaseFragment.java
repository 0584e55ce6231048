/*
 * Base fragment with shared helpers for network screens: Retrofit client setup, a progress dialog,
 * connectivity and toast checks, and SwipeRefreshLayout toggling. Endpoint strings come from
 * native methods in a library loaded when the class is initialized. The context used by the dialog
 * is captured in onCreate, so dialog helpers depend on that lifecycle step having run.
 */
package com.quabevio.livescores.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiService;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseFragment extends Fragment {

    public Context context;

    public Retrofit retrofit;
    public ProgressDialog progressDialog;

    static {

        // Runs once when the class is initialized, before any of the native methods below can be
        // called; if the library cannot be loaded, class initialization fails.
        System.loadLibrary("native-lib");
    }

    /**
     * Implemented in the native library; the Java side only declares the signature.
     */
    public native String baseURL();

    public native String teamURL();

    public native String imageURL();

    // Builds the API client for the given base URL, which must end in "/".
    public ApiService createService(String baseUrl) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, headers included.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Connect and read each allow up to 180 seconds, and failed connections are retried by
        // OkHttp.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(180L, TimeUnit.SECONDS)
                .readTimeout(180L, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .retryOnConnectionFailure(true)
                .build();

        // Each call replaces the retrofit field, so it holds the client built for the most recent
        // base URL.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(client)
                .build();
        // Retrofit generates the ApiService implementation from the interface's annotations.
        return retrofit.create(ApiService.class);
    }

    public void showProgressDialog(String message) {

        // context is assigned only in onCreate(), so this must not be called before onCreate has run.
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(message);
        // Touches outside do not close the dialog, but the back key still can, since setCancelable
        // is left at its default.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void dismissProgressDialog() {

        // Safe to call repeatedly or before any dialog exists; it does nothing in those cases.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isNetworkAvailable() {

        boolean isConnected = false;
        // Returns false both when getActivity() is null and when there is no connected active network.
        if (getActivity() != null) {

            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnected();

        }
        return isConnected;
    }

    public void showToast(Context context, String message) {

        // Does nothing while getActivity() is null, but the toast uses the context passed in.
        if (getActivity() != null) {

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fragment.onCreate runs after the fragment is attached, so getContext() returns the host
        // context at this point.
        context = getContext();
    }

    public void startRefreshing(final SwipeRefreshLayout swipeRefreshLayout) {

        if (swipeRefreshLayout == null || swipeRefreshLayout.isRefreshing()) { // if widget is already refreshing

            return;
        }
        // Only switches the spinner on if it is off, so repeated calls do not restart it.
        swipeRefreshLayout.setRefreshing(true);
    }

    public void stopRefreshing(final SwipeRefreshLayout swipeRefreshLayout) {

        if (swipeRefreshLayout == null || !swipeRefreshLayout.isRefreshing()) {// if widget is not refreshing.

            return;
        }
        // Mirrors startRefreshing: a null layout or an idle spinner is left alone.
        swipeRefreshLayout.setRefreshing(false);
    }
}
