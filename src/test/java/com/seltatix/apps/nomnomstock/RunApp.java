/*
 * Starts the app's launcher activity inside Robolectric as if a user had opened it, prints the
 * resulting view hierarchy, and saves a picture of the screen. The launch method resolves the
 * activity from the manifest, builds it through setup and visible, and drains the main looper. It
 * then dumps the window's views and those of any showing dialog, and draws both into one bitmap
 * that it writes as a PNG.
 */
package com.seltatix.apps.nomnomstock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: runs the app under Robolectric: resolves the MAIN/LAUNCHER activity from the manifest, starts it,
 * dumps the view tree (and a showing dialog's) and writes a PNG with the dialog drawn over the screen. Not a regular test (excluded in surefire config).
 *   mvn -q test -Dtest=RunApp               (surefire)
 *   java ... com.seltatix.apps.nomnomstock.RunApp       (plain main(), see RECIPE.md)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
  /**
   * Runs this class through JUnit outside any build tool and turns the result into an exit code: 0
   * on success, 1 on failure.
   */
  public static void main(String[] args) {
    System.exit(JUnitCore.runClasses(RunApp.class).wasSuccessful() ? 0 : 1);
  }

  @Test public void launch() throws Exception {
    // Limits the MAIN/LAUNCHER lookup to the app's own package so that only its activities are
    // matched.
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> ris = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
    // Takes the first match; the test fails with an exception if the manifest declares no launcher
    // activity.
    String cls = ris.get(0).activityInfo.name;
    System.out.println("Launcher activity: " + cls);
    main.setClassName(RuntimeEnvironment.getApplication(), cls);
    @SuppressWarnings("unchecked")
    Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(cls), main).setup().visible().get();
    // Runs work posted during startup, such as a dialog shown from a posted task, before the views
    // are inspected.
    shadowOf(Looper.getMainLooper()).idle();
    View root = a.getWindow().getDecorView();
    dump(root, 0);
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Only the latest dialog, and only if it is still showing, is dumped and drawn.
    View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    if (dialogRoot != null) {
      System.out.println("Dialog:");
      dump(dialogRoot, 1);
    }
    // The bitmap takes the decor view's laid-out size. Bitmap.createBitmap throws if either side
    // is zero, so the activity must have been laid out first.
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    root.draw(canvas);
    if (dialogRoot != null) {
      // Moves the canvas so the dialog is centred over the screen, as a window would place it,
      // before the dialog is drawn on top.
      canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
      dialogRoot.draw(canvas);
    }
    // The output path can be set with the shot.file system property and defaults to
    // target/run-app.png.
    String out = System.getProperty("shot.file", "target/run-app.png");
    try (FileOutputStream fos = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, fos); }
    System.out.println("Screenshot: " + out);
  }

  /**
   * Prints one line per view, indented two spaces per level, with the class name, quoted text for
   * TextViews, and left,top position and size in pixels relative to the parent. It recurses into
   * every child of a ViewGroup.
   */
  private static void dump(View v, int depth) {
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + text + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1);
  }
}
