/*
 * Checks the first launch of StartActivity: the privacy dialog shows, agreeing stores the consent,
 * /sys/startApp is called once more and the bottom layout appears without another activity
 * starting. A second launch in the same test shows no new dialog and still reaches the bottom
 * layout, with the "times" pref reading 2. The call count is taken before launching, so earlier
 * calls on the server do not matter.
 */
package com.teltevik.jgkz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.teltevik.jgkz.ui.StartActivity;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.ShareDataStore;
import com.teltevik.jgkz.widget.dialog.PrivacyTipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** J01: accept privacy and launch. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void j01_firstStartAsksConsentThenCallsStartAppAndOffersTheRoles() {
        // Counted before launching, so the +1 check ignores calls made earlier.
        int before = Collections.frequency(AppDriver.server().calls(), "/sys/startApp");
        Activity start = AppDriver.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyTipDialog && dialog.isShowing());

        AppDriver.tap(start, "tv_privacy_agree");
        // Agreeing stores 1 under the privacy key at once, before the settle.
        assertEquals(1, ShareDataStore.getIntPref(Constants.isPrivateKey, 0));
        AppDriver.settle(6000);

        assertEquals(before + 1, Collections.frequency(AppDriver.server().calls(), "/sys/startApp"));
        assertEquals(View.VISIBLE, AppDriver.find(start.getWindow().getDecorView(), "ll_bottom").getVisibility());
        // null: the start screen stays open for the role choice instead of moving on.
        assertNull(AppDriver.next(start));

        // A second start, with the consent stored, goes straight on.
        Activity again = AppDriver.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN));
        // The same dialog instance means the second launch showed no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        AppDriver.settle(6000);
        assertEquals(2, ShareDataStore.getIntPref("times", 0));
        assertEquals(View.VISIBLE, AppDriver.find(again.getWindow().getDecorView(), "ll_bottom").getVisibility());
    }
}
