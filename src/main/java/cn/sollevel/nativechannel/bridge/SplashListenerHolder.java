/*
 * Static slot where JsBridge registers the splash listener that SplashActivityListener forwards
 * to.
 */
package cn.sollevel.nativechannel.bridge;

import cj.mobile.listener.CJSplashListener;

/***
 * Splash 回调holder
 */
public class SplashListenerHolder {
    public static CJSplashListener splashListener;
}
