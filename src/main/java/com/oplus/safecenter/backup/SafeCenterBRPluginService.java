/*
 * Uses the backup SDK's plugin service as is, adding no members.
 */
package com.oplus.safecenter.backup;

import com.oplus.backup.sdk.component.BRPluginService;

public class SafeCenterBRPluginService extends BRPluginService {
}
