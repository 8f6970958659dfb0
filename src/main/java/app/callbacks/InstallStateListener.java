package app.callbacks;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final InstallStateListener INSTANCE = new InstallStateListener();

    // The state update is ignored.
    @Override
    public void onStateUpdate(InstallState state) {
    }
}
