package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cashwin.backend.Backend;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Points the app at the local backend of stubs/ (one per JVM) and waits for its replies as a device would. */
public final class TestBackend {

    private TestBackend() {
    }

    /** Call from each Robolectric test before the app makes a request. */
    public static void start() throws Exception {
        if (System.getProperty("cashwin.api.url") == null) {
            Backend backend = Backend.start(0);
            System.setProperty("cashwin.api.url", "http://127.0.0.1:" + backend.port() + "/index.php/Json/");
            System.setProperty("cashwin.payout.url", "http://127.0.0.1:" + backend.port() + "/");
        }
        // Retrofit hands its callbacks to the main thread, as on a device, only when it sees Android's VM.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Runs the main looper until done holds (10 s at most); true when it does. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }
}
