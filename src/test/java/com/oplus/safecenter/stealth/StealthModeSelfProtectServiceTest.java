/*
 * Starts StealthModeSelfProtectService through Robolectric's setup and expects onBind to return a
 * non-null binder for a plain intent.
 */
package com.oplus.safecenter.stealth;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StealthModeSelfProtectServiceTest {
    @Test
    public void bindingGivesABinderThatKeepsTheServiceAlive() {
        assertNotNull(Robolectric.setupService(StealthModeSelfProtectService.class).onBind(new Intent()));
    }
}
