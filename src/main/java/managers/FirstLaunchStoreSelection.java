package managers;
import common.PreferenceStore;

/** The store choice offered once, on the first launch; pending until the home screen clears it. */
public final class FirstLaunchStoreSelection {

    private static final String KEY = "first_launch_store_selection_pending";

    private FirstLaunchStoreSelection() {
    }

    public static boolean isPending() {
        // Defaults to true, so a fresh install counts as pending until it is set to false.
        return PreferenceStore.getBoolean(KEY, true);
    }

    public static void setPending(boolean pending) {
        PreferenceStore.putBoolean(KEY, pending);
    }
}
