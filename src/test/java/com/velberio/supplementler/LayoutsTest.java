/*
 * Inflates every generated view-binding class, then every layout the main source names as
 * R.layout. Each failure is collected instead of stopping at the first, and the test fails once
 * with the whole list. Binding classes are found by listing the databinding source folder and
 * loaded by reflection; layout names come from scanning source text with a regular expression.
 * Both depend on the working directory being the module folder, since SRC is a relative path.
 */
package com.velberio.supplementler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.velberio.supplementler.helpers.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static org.junit.Assert.assertTrue;

/**
 * Every binding class inflates its layout (bind() finds each view it keeps, of the class it casts
 * to), and every layout the code inflates by name inflates, under the app's theme.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
  /**
   * Relative path to the main sources, resolved against the working directory the tests run in.
   */
  private static final Path SRC = Paths.get("src/main/java/com/velberio/supplementler");

  @Test
  public void everyBindingAndEveryLayoutInflatedByNameInflates() throws IOException {
    // An activity of the app's own kind, as the fragments that layouts hold need one.
    ActivityController<WelcomeActivity> screen = Robolectric.buildActivity(WelcomeActivity.class);
    // The theme is set on the activity before setup, so views inflated from its context resolve
    // the app's theme attributes.
    screen.get().setTheme(R.style.AppTheme);
    Context context = screen.setup().get();
    LayoutInflater inflater = LayoutInflater.from(context);
    List<String> failures = new ArrayList<>();
    for (File f : SRC.resolve("databinding").toFile().listFiles()) {
      String name = f.getName().replace(".java", "");
      // Layout name derived from the class name, used for messages. It drops Binding, puts an
      // underscore before each capital that follows a lower-case letter or digit, and lower-cases
      // the rest; for example, ItemProductRowBinding gives item_product_row.
      String layout = name.replaceAll("Binding$", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
      try {
        Class<?> c = Class.forName("com.velberio.supplementler.databinding." + name);
        try {
          // A binding without the one-argument inflate is called through the two-argument form,
          // with a throwaway FrameLayout as parent.
          c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException e) {
          c.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(context));
        }
      } catch (InvocationTargetException e) {
        // Walks to the deepest cause, so the message shows both the direct error from inflate or
        // bind and the error that started it.
        Throwable root = e;
        while (root.getCause() != null) root = root.getCause();
        failures.add(layout + ": " + e.getCause() + " (" + root + ")");
      } catch (ReflectiveOperationException e) {
        // Other reflection errors, such as a source file with no matching class or neither inflate
        // form, are reported under the layout name.
        failures.add(layout + ": " + e);
      }
    }
    for (String layout : layoutsInflatedByName()) {
      // getIdentifier returns 0 for a name with no layout resource, and such names are skipped
      // rather than reported.
      int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
      try {
        // With attachToRoot false, the parent only supplies layout params; the view is inflated
        // but not added to it.
        if (id != 0) inflater.inflate(id, new FrameLayout(context), false);
      } catch (RuntimeException e) {
        Throwable root = e;
        while (root.getCause() != null) root = root.getCause();
        failures.add(layout + ": " + e + " (" + root + ")");
      }
    }
    // The failures, one per line, form the message, so a single run shows every broken layout.
    assertTrue(String.join("\n", failures), failures.isEmpty());
  }

  /** The R.layout names in the code outside the binding classes. */
  private static TreeSet<String> layoutsInflatedByName() throws IOException {
    // The TreeSet drops duplicate names and keeps them sorted, so each layout is inflated once, in
    // name order.
    TreeSet<String> names = new TreeSet<>();
    // The look-behind skips android.R.layout, so only the app's own layouts are collected; the
    // group captures the name.
    Pattern p = Pattern.compile("(?<!android\\.)R\\.layout\\.(\\w+)");
    try (Stream<Path> files = Files.walk(SRC)) {
      // Binding sources are left out because the first loop already inflates them. The method
      // reference turns the stream into an Iterable for the loop, and try-with-resources closes
      // the walk.
      for (Path f : (Iterable<Path>) files.filter(x -> !x.startsWith(SRC.resolve("databinding")) && Files.isRegularFile(x))::iterator) {
        // Each file is read whole into a String in the platform's default charset.
        Matcher m = p.matcher(new String(Files.readAllBytes(f)));
        while (m.find()) names.add(m.group(1));
      }
    }
    return names;
  }
}
