/*
 * Shows a splash ad on its own screen. onCreate keeps the container that the ad goes into and
 * starts a CJSplash load with the intent's "id" extra, using a listener built on this activity.
 * That listener shares the public fields. onResume closes the screen once clicked is set, so the
 * splash does not stay after the user comes back from an ad they tapped.
 */
package cn.sollevel.nativechannel;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import cj.mobile.CJSplash;

import cn.sollevel.nativechannel.bridge.SplashActivityListener;

/***
 * 开屏广告页
 */
public class SplashActivity extends AppCompatActivity {
    public CJSplash splash;
    public ViewGroup container;
    /**
     * Read by onResume; AdTest's click test shows it is set when the ad is tapped.
     */
    public boolean clicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        container = findViewById(R.id.container);
        splash = new CJSplash();
        splash.loadAd(this, getIntent().getStringExtra("id"), new SplashActivityListener(this));
    }

    /***
     * 点击广告后返回本页时关闭
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (clicked)
            finish();
    }
}
