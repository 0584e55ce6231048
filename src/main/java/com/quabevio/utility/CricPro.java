/*
 * Application subclass that holds process-wide state. A socket.io client is built while the object
 * is constructed. onCreate initializes Firebase, publishes the static instance and opens a private
 * SharedPreferences file. Other code reaches these through getInstance(), getPreferences() and
 * getSocket().
 */
package com.quabevio.utility;

import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

public class CricPro extends MultiDexApplication {

    public static CricPro instance;
    public SharedPreferences preferences;
    public Socket socket;

    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseApp.initializeApp(this);

        // getInstance() returns null until this assignment has run.
        instance = this;

        // MODE_PRIVATE keeps this preferences file readable only by this app.
        preferences = getApplicationContext().getSharedPreferences("com_ipl_guru", MODE_PRIVATE);
    }

    public static synchronized CricPro getInstance() {

        return instance;
    }

    public SharedPreferences getPreferences() {

        return preferences;
    }

    {
        // An instance initializer runs during construction, before onCreate.
        try {
            // IO.socket only builds the client and does not open a connection; if the URI cannot
            // be parsed, socket stays null.
            socket = IO.socket("http://node.scores-server.example:3023/"); // get instance of socket connection inside constructor
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        try {
            IO.socket("http://scores-server.example:3001/");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public Socket getSocket() {
        // Getter
        return socket;
    }

}
