/*
 * Records a plugin jar in a PluginLoadRemote, loads it by action through a PluginLoadCore that
 * shares that same remote, and reports the outcome through a PluginLoadListener to a listener that
 * appends to events. Each jar is built during the test: p.Hello is compiled against the test
 * classpath and zipped with optional native-library entries. setUp calls Navi.init first and then
 * builds the remote and the core. connect runs the load on a worker thread while the test thread
 * keeps idling the main looper, so events grow in the order of the connect calls.
 */
package com.oplus.navi.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.oplus.navi.IPlugin;
import com.oplus.navi.IPluginListener;
import com.oplus.navi.Navi;
import com.oplus.navi.ipc.PluginInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.ToolProvider;

@RunWith(RobolectricTestRunner.class)
public class PluginLoadCoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The Robolectric application; Hello.onCreate must receive this exact object as its host
     * context.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The listener appends "connected" or "not found" here. JUnit makes a new test instance for
     * each method, so the list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();
    private PluginLoadRemote remote;
    private PluginLoadCore core;

    @Before
    public void setUp() {
        Navi.init(context);
        remote = new PluginLoadRemote(context);
        core = new PluginLoadCore(context, remote);
    }

    @Test
    public void loadsRecordedPluginByActionOffTheMainThread() throws Exception {
        record("hello", pluginFile());
        LoadResult result = connect("hello");
        Class<?> hello = result.getPluginData().getPlugin().getClass();
        // Hello keeps its contexts in static fields, so get(null) reads what onCreate received on
        // the loaded instance.
        assertSame(context, hello.getField("host").get(null));
        // The plugin context must load classes with the same loader that defined Hello, which
        // means the context is bound to the plugin jar.
        assertSame(hello.getClassLoader(), ((Context) hello.getField("plugin").get(null)).getClassLoader());
        // An action that was never recorded gives no plugin data, and connect then reports
        // onPluginNotFound.
        assertNull(connect("unknown").getPluginData());
        // One event per connect, in call order: the first load succeeds and the second finds
        // nothing.
        assertEquals(Arrays.asList("connected", "not found"), events);
    }

    @Test
    public void unpacksOnlyTheAppAbisLibraries() throws Exception {
        // Only libraries under lib/x86_64 should be unpacked for this app.
        context.getApplicationInfo().primaryCpuAbi = "x86_64";
        // "both" ships libraries for two ABIs; "arm" ships only the ABI the app does not use.
        record("both", pluginFile("lib/arm64-v8a/libnative.so", "lib/x86_64/libnative.so"));
        record("arm", pluginFile("lib/arm64-v8a/libnative.so"));
        assertNotNull(connect("both").getPluginData());
        // The libraries are expected in the device-protected "lib" directory, under "Plugin_" plus
        // the action.
        File libs = new File(context.createDeviceProtectedStorageContext().getDir("lib", 0), "Plugin_both");
        assertTrue(new File(libs, "x86_64/libnative.so").isFile());
        assertFalse(new File(libs, "arm64-v8a").exists());
        // A plugin with no library for the app's ABI does not load at all.
        assertNull(connect("arm").getPluginData());
    }

    /** A jar holding p.Hello, an IPlugin keeping the contexts it was created with, and the entries. */
    private File pluginFile(String... entries) throws Exception {
        // newFolder gives a fresh folder on every call, so several jars in one test do not
        // overwrite each other's sources.
        File src = new File(tmp.newFolder(), "Hello.java");
        Files.writeString(src.toPath(), "package p; public class Hello implements " + IPlugin.class.getName()
                + " { public static Object host, plugin; public void onDestroy() {}"
                + " public void onCreate(android.content.Context h, android.content.Context p) { host = h; plugin = p; } }");
        // Needs a JDK, because ToolProvider gives no compiler on a plain JRE. The test classpath
        // lets IPlugin and android.content.Context resolve, and run returns 0 only when
        // compilation succeeds.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-cp", System.getProperty("java.class.path"), src.getPath()));
        // No -d was passed, so javac wrote Hello.class next to the source, which is the path read
        // below.
        File apk = new File(tmp.newFolder(), "hello.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("p/Hello.class"));
            zip.write(Files.readAllBytes(new File(src.getParent(), "Hello.class").toPath()));
            // Each extra entry holds a single byte (1), enough for an unpacked file to exist.
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(1);
            }
        }
        return apk;
    }

    private void record(String action, File apk) throws Exception {
        // The jar's name and its directory are passed separately. The only dependency is a
        // compileOnly one on "navi", which matches a jar that carries p/Hello.class but not
        // IPlugin.
        remote.recordPlugin(new PluginInfo(apk.getName(), apk.getParent(), action, "p.Hello", null,
                null, null, null, Collections.singletonList(new PluginDependency("navi", "compileOnly"))));
    }

    /** Loads on a worker thread and tells the listener, as a host would, while the main looper runs. */
    private LoadResult connect(String action) throws Exception {
        // A new listener for each call, bound to the same context and remote as the core.
        PluginLoadListener listener = new PluginLoadListener(context, remote, new IPluginListener() {
            public void onPluginConnected(IPlugin plugin, Context pluginContext) {
                events.add("connected");
            }

            public void onPluginDisconnected(IPlugin plugin) {
            }

            public void onPluginNotFound() {
                events.add("not found");
            }
        });
        // Holds the worker's result for the test thread. If load throws, the worker dies, this
        // stays null and the caller fails on getPluginData.
        AtomicReference<LoadResult> result = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            result.set(core.load(action));
            if (result.get().getPluginData() != null) {
                listener.onPluginConnected(result.get());
            } else {
                listener.onPluginNotFound(result.get());
            }
        });
        worker.start();
        // If the load or the listener waits on work posted to the main looper, a plain join would
        // never return. Idling the looper and joining for 10 ms at a time lets both threads make
        // progress.
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }
        return result.get();
    }
}
