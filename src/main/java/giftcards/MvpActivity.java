package giftcards;
import android.os.Bundle;

import java.util.UUID;

import base.BaseActivity;

/**
 * A screen with a presenter: the presenter is created in onCreate, before the screen's own setup,
 * under a key that the screen keeps when it is recreated.
 */
public abstract class MvpActivity extends BaseActivity {

    private static final String PRESENTER_KEY = "MvpActivity.presenter_key";

    protected CardContract.Presenter presenter;
    protected String presenterKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key survives recreation through the saved state; a fresh launch gets a new random
        // key.
        presenterKey = savedInstanceState != null ? savedInstanceState.getString(PRESENTER_KEY) : null;
        if (presenterKey == null) {
            presenterKey = UUID.randomUUID().toString();
        }
        // Runs after super.onCreate and before the subclass's own onCreate code continues, so the
        // subclass can use presenter from there on.
        createPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PRESENTER_KEY, presenterKey);
    }

    protected abstract void createPresenter();
}
