package unnamed;

import com.mojang.authlib.GameProfile;

/**
 * Asks the sign-in service whether the player signed in. Yes: its full profile is taken and the
 * next tick accepts the login. No: the player is disconnected.
 */
public class AuthenticatorThread extends Thread {
    private final LoginHandler handler;

    public AuthenticatorThread(LoginHandler handler, String name) {
        super(name);
        this.handler = handler;
    }

    @Override
    public void run() {
        // Asks by name only, and blocks until the session service answers; a null profile means
        // the player was not verified.
        GameProfile profile = handler.serverContext.getSessionService().hasJoinedServer(handler.gameProfile.getName());
        if (profile != null) {
            LoginHandler.logger.info("UUID of player " + profile.getName() + " is " + profile.getId());
            // The profile is stored before the state changes, so the step that sees
            // READY_TO_ACCEPT finds the full profile in place.
            handler.gameProfile = profile;
            handler.state = LoginState.READY_TO_ACCEPT;
        } else {
            handler.disconnect("Failed to verify username!");
        }
    }
}
