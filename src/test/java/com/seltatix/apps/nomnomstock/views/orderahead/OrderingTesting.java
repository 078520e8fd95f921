package com.seltatix.apps.nomnomstock.views.orderahead;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Clock;
import java.util.function.Consumer;

import backend.OrderingBackend;
import m9.BasketManager;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Shared steps of the ordering screens' tests: background work in line, a host that starts screens. */
public final class OrderingTesting {

    private OrderingTesting() {
    }

    /** Background work runs at once (its result still comes through the main looper); no basket. */
    public static void setUp(Clock clock) {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        OrderingBackend.get().clock = clock;
        BasketManager.getInstance().deleteBasket();
    }

    public static void tearDown() {
        RxJavaHooks.reset();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent a screen's own start method sends from a host activity. */
    public static Intent startedBy(Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /** The first view under root (depth first) showing exactly the text. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }
}
