/*
 * Sends a monitor report with three empty string arguments through ApiClient.
 */
package com.valrerel.haoniudustgov.activity;

import com.valrerel.haoniudustgov.net.ApiClient;

public class RequestHelper {
    private void sendBlankRequest() {
        ApiClient.getApiService().monitorReport("", "", "");
    }
}
