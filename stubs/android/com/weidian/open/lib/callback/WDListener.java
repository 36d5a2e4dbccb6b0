/*
 * Stand-in for the Weidian cloud-mall SDK (not served; a mall service): its HTTP status callbacks.
 */
package com.weidian.open.lib.callback;

public class WDListener {
    public interface IHttpStatusListener {
        void httpStart();

        void httpSuccess();

        void httpFail(String message);

        void httpEnd();
    }
}
