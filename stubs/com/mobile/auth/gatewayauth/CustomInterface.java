// Stand-in for the one-key number login SDK (com.mobile.auth.gatewayauth), which needs a mobile network: the click handler of a view added to the login page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
