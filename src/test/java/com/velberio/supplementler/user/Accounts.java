package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

/** The user's steps the account tests share: start to the account tab, and log in there. */
public final class Accounts {
  private Accounts() {
  }

  private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
  private static boolean keeping;

  /** As startAtAccountTab, keeping what the stand-in prints (the SMS, e-mails and orders it sends) for printed(). */
  public static AppDriver startKeepingOutput() throws IOException {
    // Kept once: a second copy in the chain of outputs would write every byte twice.
    if (!keeping) {
      keeping = true;
      PrintStream console = System.out;
      System.setOut(new PrintStream(new OutputStream() {
        @Override
        public void write(int b) {
          console.write(b);
          printed.write(b);
        }
      }, true));
    }
    return startAtAccountTab();
  }

  /** What the stand-in printed since the first startKeepingOutput(). */
  public static String printed() {
    return printed.toString();
  }

  /** Starts the app, passes the welcome screen and opens the account tab. */
  public static AppDriver startAtAccountTab() throws IOException {
    AppDriver d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(2000);
    d.tap("\"Hesabım\"");
    d.settle(1000);
    return d;
  }

  /** Logs in on the sign-in page shown and opens the account tab again. */
  public static void login(AppDriver d, String email, String password) {
    d.type("edt_mail", email);
    d.type("edt_pass", password);
    d.tap("btnLogin");
    d.settle(2000);
    d.tap("\"Hesabım\"");
    d.settle(1000);
  }
}
