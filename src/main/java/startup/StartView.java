package startup;

/** The splash screen as the start presenter sees it: where the start goes. */
public interface StartView {
    void navigateToDashboard();

    void navigateToOnBoarding();

    /**
     * Ends this screen without routing anywhere.
     */
    void close();
}
