// Stand-in for the third-party payment SDKs (wallet apps) that take every payment method other than
// the shop balance. No payment service is reachable here: each request is recorded and answered
// "not paid" (the user cancelled).
package com.thirdpay;

import android.os.Handler;
import android.os.Looper;

public class ThirdPay {
    /** The last request: payment method id and order id. */
    public static String lastPaymentId;
    public static String lastOrderId;

    public interface PayListener {
        void onPayResult(boolean paid);
    }

    /** Asks the payment app to pay the order; the answer comes on the main thread. */
    public static void pay(String paymentId, String orderId, final PayListener listener) {
        lastPaymentId = paymentId;
        lastOrderId = orderId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPayResult(false);
            }
        });
    }
}
