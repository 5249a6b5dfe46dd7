/*
 * A test screen that drives TransferService. onCreate inflates the layout and registers an
 * ActivityMsgReceiver for the shared message action, so broadcasts with that action show up as
 * toasts and log lines. It then gives each of ten buttons its own click listener. Every listener
 * holds this activity and reads context, logView or nextRequestOrder from it. onDestroy
 * unregisters the receiver registered in onCreate.
 */
package com.tencent.photocraft.services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.photocraft.R;

public class ServicesActivity extends Activity {
    /**
     * Set to this in onCreate; the listeners pass it as the Context to TransferTool and
     * AlbumDbHelper.
     */
    Activity context;
    TextView logView;
    /**
     * Static, so numbering continues across activity instances in the same process instead of
     * restarting with each onCreate.
     */
    private static int requestCounter = 0;

    /**
     * Increments before returning, so the first call returns 1 and later calls return 2, 3 and so
     * on.
     */
    final int nextRequestOrder() {
        requestCounter++;
        return requestCounter;
    }

    private BroadcastReceiver msgReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);
        context = this;
        logView = (TextView) findViewById(R.id.tv_log);

        // Kept in a field because onDestroy must unregister this same instance.
        msgReceiver = new ActivityMsgReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.photocraft.MSG");
        registerReceiver(msgReceiver, filter);

        {
            Button button = (Button) findViewById(R.id.button_clean);

            button.setOnClickListener(new ClearClickListener(this));
        }
        {
            Button button = (Button) findViewById(R.id.button_start_services);

            button.setOnClickListener(new StartServicesClickListener(this));
        }
        {
            Button button = (Button) findViewById(R.id.button_bind);

            button.setOnClickListener(new BindClickListener(this));
        }
        {
            Button button = (Button) findViewById(R.id.button_finish_bind);

            button.setOnClickListener(new FinishBindClickListener(this));
        }
        {
            Button button = (Button) findViewById(R.id.button_set_auto_true);

            button.setOnClickListener(new SetAutoBackupTrueClickListener(this));
        }
        {
            Button button = (Button) findViewById(R.id.button_set_auto_false);

            button.setOnClickListener(new SetAutoBackupFalseClickListener(this));
        }
        {
            Button button = (Button) findViewById(R.id.button_feedback);

            button.setOnClickListener(new FeedbackClickListener(this));
        }
        {
            Button button = (Button) findViewById(R.id.button_set_same_true);

            button.setOnClickListener(new SetLanOnlyTrueClickListener(this));
        }
        {
            Button button = (Button) findViewById(R.id.button_set_same_false);

            button.setOnClickListener(new SetLanOnlyFalseClickListener(this));
        }
        {
            Button button = (Button) findViewById(R.id.button_get_conf);

            button.setOnClickListener(new ConfigInfoClickListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        // This matches registerReceiver in onCreate. Without it, Android reports the receiver as
        // leaked by the destroyed activity.
        unregisterReceiver(msgReceiver);
        super.onDestroy();
    }

}
