package unnamed;

/**
 * The steps of a server-side login.
 */
public enum LoginState {
    HELLO,
    KEY,
    AUTHENTICATING,
    /**
     * Set by AuthenticatorThread once the session service confirms the player.
     */
    READY_TO_ACCEPT,
    ACCEPTED
}
