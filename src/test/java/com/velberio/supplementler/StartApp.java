package com.velberio.supplementler;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * The start command (start.sh): runs the app under Robolectric from its launcher against the
 * stand-in shop API and follows a script of user actions, one a line, printing what each did.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  public static void main(String[] args) {
    // The phone's runtime: Retrofit and OkHttp pick their Android platform (callbacks on the main
    // thread) by this name, as surefire's systemPropertyVariables set it for the tests.
    System.setProperty("java.vm.name", "Dalvik");
    // Spinners select as on the phone (Robolectric's legacy selection tells the listener twice).
    System.setProperty("robolectric.useRealSpinnerSelection", "true");
    Result result = new JUnitCore().run(StartApp.class);
    for (Failure f : result.getFailures()) {
      System.out.println(f.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void run() throws Exception {
    String file = System.getProperty("start.script", "");
    // Lines are read as they come, so that a user at standard input can answer what the app
    // showed (a code the stand-in sent by SMS or e-mail).
    try (BufferedReader in = new BufferedReader(file.isEmpty() || file.equals("-")
        ? new InputStreamReader(System.in) : new FileReader(file))) {
      AppDriver d = AppDriver.start();
      System.out.println("> (start)");
      d.settle(3000);
      try {
        for (String line; (line = in.readLine()) != null; ) {
          line = line.trim();
          if (line.isEmpty() || line.startsWith("#")) continue;
          System.out.println("> " + line);
          act(d, line);
        }
      } finally {
        d.close();
      }
    }
  }

  private static void act(AppDriver d, String line) throws Exception {
    String[] w = line.split("\\s+", 2);
    String arg = w.length > 1 ? w[1] : "";
    switch (w[0]) {
      case "screen":
        System.out.print(d.screen());
        break;
      case "tap":
        if (!d.tap(arg)) System.out.println("no view " + arg);
        break;
      case "type": {
        int q = arg.startsWith("\"") ? arg.indexOf('"', 1) + 1 : 0;
        String[] t = q > 0 ? new String[] {arg.substring(0, q), arg.substring(q).trim()} : arg.split("\\s+", 2);
        if (!d.type(t[0], t.length > 1 ? t[1] : "")) System.out.println("no field " + t[0]);
        break;
      }
      case "rate": {
        String[] t = arg.split("\\s+");
        int[] stars = new int[t.length - 1];
        for (int i = 1; i < t.length; i++) stars[i - 1] = Integer.parseInt(t[i]);
        if (d.rate(t[0], stars) == 0) System.out.println("no rating bar " + t[0]);
        break;
      }
      case "back":
        d.back();
        break;
      case "open":
        d.open(arg);
        break;
      case "restart":
        d.restart();
        break;
      case "server": {
        String[] t = arg.split("\\s+");
        if (t[0].equals("set")) d.server.config().put(t[1], t[2].matches("true|false") ? Boolean.valueOf(t[2]) : t[2]);
        else if (arg.equals("stop")) d.serverStop(); else d.serverStart();
        break;
      }
      case "wait":
        d.settle(arg.isEmpty() ? 2000 : Long.parseLong(arg));
        break;
      case "start": {
        String[] t = arg.split("\\s+");
        d.startActivity(t[0], java.util.Arrays.copyOfRange(t, 1, t.length));
        break;
      }
      case "location": {
        String[] t = arg.split("\\s+");
        d.location(Double.parseDouble(t[0]), Double.parseDouble(t[1]));
        break;
      }
      case "scan":
        if (!d.scan(arg)) System.out.println("no scanner on screen");
        break;
      case "shake":
        d.shake();
        break;
      case "shortcut":
        if (!d.shortcut(arg.replace("\"", ""))) System.out.println("no shortcut " + arg);
        break;
      case "scroll":
        if (!d.scroll(arg)) System.out.println("no view " + arg);
        break;
      case "web":
        if (!d.web(arg)) System.out.println("no web page with a form");
        break;
      case "remoteconfig": {
        String[] t = arg.split("\\s+", 2);
        d.remoteConfig(t[0], t[1]);
        break;
      }
      case "shot":
        d.shot(arg);
        break;
      default:
        System.out.println("unknown action " + w[0]);
    }
  }
}
