// Stand-in for the order-selector module's entry (its pages are not in the app): records and logs
// the page asked for.
package com.didi.sdk.business.core.orderselector.api;

import android.app.Activity;
import android.util.Log;

public final class OrderSelectorApi {

    private static final OrderSelectorApi INSTANCE = new OrderSelectorApi();
    private volatile String lastPage;

    public static OrderSelectorApi getInstance() {
        return INSTANCE;
    }

    public void openSelector(Activity activity) {
        open("selector", activity);
    }

    public void openOrderPick(Activity activity) {
        open("orderpick", activity);
    }

    /** The last page asked for ("selector" or "orderpick"), or null. */
    public String getLastPage() {
        return lastPage;
    }

    private void open(String page, Activity activity) {
        lastPage = page;
        Log.i("OrderSelectorApi", "open " + page + " from " + activity);
    }
}
