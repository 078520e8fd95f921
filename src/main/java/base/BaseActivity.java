package base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mobilaurus.wingstopandroid.R;

import loading.LoadingDialog;
import utils.AlertDialogHelper;

/**
 * The app's base screen: puts a toolbar above the content (unless {@link #showsToolbar()} says no),
 * shows the back arrow when {@link #shouldShowBackButton()} allows it, and shows loading and errors.
 */
public class BaseActivity extends AppCompatActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(View view) {
        // Screens without the toolbar get their view as it is, and toolbar stays null, so
        // setupToolbar does nothing for them.
        if (!showsToolbar()) {
            super.setContentView(view);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Built here, so layouts need not include a toolbar of their own.
        toolbar = new Toolbar(this);
        toolbar.setId(R.id.toolbar);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white, getTheme()));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the content all the space left below the toolbar.
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
        // Runs after the root is set, so the action bar takes a toolbar that is already in the
        // window.
        setupToolbar();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent so it can be wrapped; the root's layout_ attributes are
        // dropped, since the wrapper gives it params of its own.
        setContentView(getLayoutInflater().inflate(layoutResID, null, false));
    }

    /** Makes the toolbar the action bar and shows the back arrow as {@link #shouldShowBackButton()} says. */
    protected void setupToolbar() {
        // Skipped when an action bar exists already, so the toolbar becomes the action bar only
        // once.
        if (toolbar == null || getSupportActionBar() != null) return;
        setSupportActionBar(toolbar);
        setBackEnabled(shouldShowBackButton());
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /** Whether this screen has the app's toolbar above its content. */
    protected boolean showsToolbar() {
        return true;
    }

    /** Whether the toolbar shows a back arrow that closes the screen. */
    protected boolean shouldShowBackButton() {
        return true;
    }

    public void setBackEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setTitle(title);
        else setTitle(title);
    }

    public void showLoading() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
    }

    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    public void showErrorMessage(String message) {
        AlertDialogHelper.showMessage(this, message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the back dispatcher, so registered back callbacks run just
            // as for the back key.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
