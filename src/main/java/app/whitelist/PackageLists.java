/*
 * Holds package-name lists as static fields: two fixed lists and one that starts empty and is
 * filled at run time.
 */
package app.whitelist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PackageLists {
    /**
     * Built with an anonymous ArrayList subclass whose initializer adds the entries, then wrapped
     * as unmodifiable, so add or remove calls throw UnsupportedOperationException.
     */
    public static final List<String> inputMethodPackages = Collections.unmodifiableList(new ArrayList<String>() {
        {
            add("com.jb.gokeyboard");
            add("com.cootek.smartinputv5");
            add("com.iflytek.inputmethod");
            add("com.sohu.inputmethod.sogou");
            add("com.google.android.inputmethod.pinyin");
            add("com.nuance.swype.beta");
            add("com.android.calculator2");
            add("com.nearme.feedback");
            add("com.oplus.ota");
            add("com.android.deskclock");
            add("com.oplus.safecenter");
            add("com.android.systemui");
            add("com.android.phone");
            add("com.android.stk");
        }
    });
    /**
     * Mutable and shared; WhitelistInitializer.addDefaultWhitelist appends to it without removing
     * duplicates.
     */
    public static final List<String> customWhitelist = new ArrayList<>();
    public static final List<String> cameraPackages = Collections.unmodifiableList(new ArrayList<String>() {
        {
            add("com.campmobile.snowcamera");
            add("com.meitu.wheecam");
            add("com.gorgeous.lite");
            add("com.huajiao.camera");
            add("com.ydtx.camera");
            add("com.linecorp.foodcamcn.android");
        }
    });
}
