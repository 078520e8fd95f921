/*
 * Binds a debug panel, a scroll view holding five text views for configuration values and nine
 * buttons. inflate creates the tree without a parent and bind casts the root. The private
 * constructor stores the root and then resolves all fourteen children by id, so every field is set
 * once the object exists.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/debug_panel.xml. */
public final class DebugPanelBinding {

    @NonNull
    private final ScrollView rootView;
    /**
     * The five text views show whatever the layout declares; nothing in this class fills them.
     */
    @NonNull
    public final TextView coreApiUrlText;
    @NonNull
    public final TextView oloApiUrlText;
    @NonNull
    public final TextView appIdText;
    @NonNull
    public final TextView oloVendorText;
    @NonNull
    public final TextView configText;
    /**
     * The buttons are exposed as fields only, and this class registers no click listeners, so each
     * action must be wired up by its caller.
     */
    @NonNull
    public final Button clearDataButton;
    @NonNull
    public final Button shareLogsButton;
    @NonNull
    public final Button saveRealmButton;
    @NonNull
    public final Button userDefaultsButton;
    @NonNull
    public final Button secretMenuButton;
    @NonNull
    public final Button evergagePrefsButton;
    @NonNull
    public final Button generalPrefsButton;
    @NonNull
    public final Button pilotPrefsButton;
    @NonNull
    public final Button crashButton;

    /**
     * All fourteen lookups search the same root; an id missing from the layout leaves its field
     * null, because findViewById returns null when nothing matches.
     */
    private DebugPanelBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        this.coreApiUrlText = rootView.findViewById(R.id.coreApiUrlText);
        this.oloApiUrlText = rootView.findViewById(R.id.oloApiUrlText);
        this.appIdText = rootView.findViewById(R.id.appIdText);
        this.oloVendorText = rootView.findViewById(R.id.oloVendorText);
        this.configText = rootView.findViewById(R.id.configText);
        this.clearDataButton = rootView.findViewById(R.id.clearDataButton);
        this.shareLogsButton = rootView.findViewById(R.id.shareLogsButton);
        this.saveRealmButton = rootView.findViewById(R.id.saveRealmButton);
        this.userDefaultsButton = rootView.findViewById(R.id.userDefaultsButton);
        this.secretMenuButton = rootView.findViewById(R.id.secretMenuButton);
        this.evergagePrefsButton = rootView.findViewById(R.id.evergagePrefsButton);
        this.generalPrefsButton = rootView.findViewById(R.id.generalPrefsButton);
        this.pilotPrefsButton = rootView.findViewById(R.id.pilotPrefsButton);
        this.crashButton = rootView.findViewById(R.id.crashButton);
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DebugPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.debug_panel, null, false));
    }

    @NonNull
    public static DebugPanelBinding bind(@NonNull View rootView) {
        // Casting to ScrollView ties bind to this layout's root type, and any other root type
        // throws ClassCastException.
        return new DebugPanelBinding((ScrollView) rootView);
    }
}
