package com.teltevik.jgkz;

import android.app.Activity;
import android.content.Intent;

import com.teltevik.jgkz.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README), not a test: starts the backend stand-in, then the app's own
 * TmlApplication and StartActivity under Robolectric, and prints what each screen shows. -Dtap=a,b
 * taps views by id name one after another; -Drestart=true starts the app a second time afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() {
        AppDriver.server();
        Activity screen = start();
        String taps = System.getProperty("tap", "");
        for (String id : taps.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            System.out.println("== tap " + id.trim());
            AppDriver.tap(screen, id.trim());
            AppDriver.settle(6000);
            screen = follow(screen);
        }
        if (Boolean.getBoolean("restart")) {
            System.out.println("== start again");
            start();
        }
    }

    private Activity start() {
        Activity a = AppDriver.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN));
        AppDriver.settle(6000);
        return follow(a);
    }

    private Activity follow(Activity a) {
        print(a);
        Activity next;
        while ((next = AppDriver.next(a)) != null) {
            AppDriver.settle(3000);
            a = next;
            print(a);
        }
        return a;
    }

    private void print(Activity a) {
        System.out.println("== screen " + a.getClass().getSimpleName() + (a.isFinishing() ? " (finishing)" : ""));
        for (String t : AppDriver.texts(a)) {
            System.out.println("   " + t);
        }
    }
}
