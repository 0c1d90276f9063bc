package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;

import java.io.IOException;

/** The user's steps the account tests share: start to the account tab, and log in there. */
public final class Accounts {
  private Accounts() {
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
