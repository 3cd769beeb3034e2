/*
 * Empty bodies mean a check's outcome changes nothing: allow, doNotAllow and onError return at
 * once.
 */
package app.callbacks;

import com.github.javiersantos.piracychecker.callbacks.PiracyCheckerCallback;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import com.github.javiersantos.piracychecker.enums.PirateApp;

/**
 * PiracyChecker callback that ignores every result.
 */
public final class NoOpPiracyCallback extends PiracyCheckerCallback {
    @Override
    public void allow() {
    }

    /**
     * Neither the error nor the reported app is read or stored.
     */
    @Override
    public void doNotAllow(PiracyCheckerError error, PirateApp app) {
    }

    @Override
    public void onError(PiracyCheckerError error) {
    }
}
