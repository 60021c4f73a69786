/*
 * Puts a CJVideoContent feed into the shared container layout, for the intent's "id" extra; a
 * missing extra passes null.
 */
package cn.sollevel.nativechannel;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cj.mobile.CJVideoContent;

/***
 * 视频列表页
 */
public class VideoContentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        new CJVideoContent().show(this, findViewById(R.id.container), getIntent().getStringExtra("id"));
    }
}
