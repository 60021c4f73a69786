/* Stand-in for Alipay's ZIM face verification SDK (no registry serves it): has no camera or server, so it never passes a face. */
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
