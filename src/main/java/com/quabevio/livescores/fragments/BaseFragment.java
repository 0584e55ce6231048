package com.quabevio.livescores.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.api.ApiService;
import e.f.c.j_2;

import j.a0;
import j.w;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l.d0;
import l.h_2;
import l.v;
import l.z;

public class BaseFragment extends Fragment {

    public Context context;

    public d0 retrofit;
    public ProgressDialog progressDialog;

    static {

        // Runs at class load, so the library is present before any native method below is called.
        // A load failure throws UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    public native String baseURL();

    public native String teamURL();

    public native String imageURL();

    // Builds the API client for the given base URL
    public ApiService createService(String baseUrl) {

        j.l0.a logging = new j.l0.a();
        logging.b_3 = j.l0.a.a_2.BODY;

        z platform = z.c;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        w httpUrl = w.l.b(baseUrl);
        Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.g;
        // The last path segment must be empty, meaning the URL ends in "/". A URL ending in
        // "/api/" passes, and one ending in "/api" throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        j_2 gson = new j_2();
        converterFactories.add((h_2.a) Objects.requireNonNull(new l.i0.a.a(gson), "factory == null"));

        a0.a okClientBuilder = new a0.a();
        okClientBuilder.x = j.k0.c_2.a("timeout", 180L, TimeUnit.SECONDS);
        okClientBuilder.y = j.k0.c_2.a("timeout", 180L, TimeUnit.SECONDS);
        okClientBuilder.c.add(logging);
        okClientBuilder.f = true;

        j.e_2.a callFactory = Objects.requireNonNull((j.e_2.a) Objects.requireNonNull(new a0(okClientBuilder), "client == null"),
                "factory == null");
        j.e_2.a factory = callFactory == null ? new a0(new a0.a()) : callFactory;
        Executor executor = platform.a();
        List adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.a(executor));
        // Capacity fits exactly what is added below: one entry, the factories, and one more only
        // when platform.a is true. With the single factory above, that is 2 or 3.
        List converters = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        converters.add(new l.c_2());
        converters.addAll(converterFactories);
        converters.addAll(platform.a ? Collections.singletonList(v.a) : Collections.emptyList());

        retrofit = new d0(factory, httpUrl, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), executor, false);
        return retrofit.a(ApiService.class);
    }

    public void showProgressDialog(String message) {

        // context is assigned only in b(), so this must not be called before b has run.
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void dismissProgressDialog() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isNetworkAvailable() {

        boolean isConnected = false;
        // Returns false both when g() is null and when there is no connected active network.
        if (g() != null) {

            ConnectivityManager connectivityManager = (ConnectivityManager) g().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnected();

        }
        return isConnected;
    }

    public void showToast(Context context, String message) {

        // Does nothing while g() is null, but the toast uses the context passed in.
        if (g() != null) {

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        context = j();
    }

    public void startRefreshing(final SwipeRefreshLayout swipeRefreshLayout) {

        // A null layout is a no-op, and repeated calls do not restart the refresh.
        if (swipeRefreshLayout == null || swipeRefreshLayout.c()) { // if widget is already refreshing

            return;
        }
        swipeRefreshLayout.setRefreshing(true);
    }

    public void stopRefreshing(final SwipeRefreshLayout swipeRefreshLayout) {

        if (swipeRefreshLayout == null || !swipeRefreshLayout.c()) {// if widget is not refreshing.

            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }
}
