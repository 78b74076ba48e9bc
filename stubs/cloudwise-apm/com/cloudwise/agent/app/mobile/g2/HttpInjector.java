package com.cloudwise.agent.app.mobile.g2;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stand-in for the APM agent's URLConnection wrapper (com.cloudwise.agent.app.mobile.g2.HttpInjector).
 * Opens the connection as URL.openConnection does, without timing it.
 */
public class HttpInjector {

    public static URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }
}
