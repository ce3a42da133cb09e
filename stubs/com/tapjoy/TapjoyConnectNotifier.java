// Stand-in for the Tapjoy SDK (not the real SDK): the answer to a connect.
package com.tapjoy;

public interface TapjoyConnectNotifier {
    void connectSuccess();
    void connectFail();
}
