/*
 * Calls the app's AuthService against the server the driver starts, reaching it through a
 * BasePresenter built with a null argument. Each test checks what reaches the app's ApiCallback:
 * the guest token stored at start comes back from getCustomer, a business error arrives as a
 * SupError carrying the server's message, and a stopped server gives the network code. The call
 * helper enqueues a request, settles the driver and returns whatever the callback stored.
 */
package com.velberio.supplementler;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.ForceUpdateRequest;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.network.service.AuthService;
import com.velberio.supplementler.util.SharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The rules the start rests on, through the app's own network code against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopApiRulesTest {
  private AppDriver d;
  private AuthService auth;

  @Before
  public void start() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    auth = new BasePresenter(null).mBootstrapService.getMobileUserService();
  }

  @After
  public void close() {
    d.close();
  }

  /** What the app's callback got: the response on success, the SupError on failure. */
  private <T> Object call(Call<T> call) {
    // A one-element array lets the anonymous callback hand out its result, because a local
    // captured by it must be effectively final.
    Object[] out = new Object[1];
    call.enqueue(new ApiCallback<T>() {
      @Override
      public void onSuccess(T data) {
        out[0] = data;
      }

      @Override
      public void onFail(SupError e) {
        out[0] = e;
      }
    });
    // Settling gives the enqueued call time to reach a callback. If neither callback has run,
    // out[0] is still null and the tests' casts receive null.
    d.settle(500);
    return out[0];
  }

  @Test
  @SuppressWarnings("unchecked")
  public void theGuestTokenIssuedAtTheStartIsSentBackOnLaterCalls() {
    // This is the token the app saved while the start settled in start().
    String token = SharedPreference.getInstance(RuntimeEnvironment.getApplication()).getAuthToken();
    assertNotNull(token);
    MobileUser guest = ((BaseResponse<MobileUser>) call(auth.getCustomer())).getData();
    // Equal tokens show that the later call carried the stored token and that the server matched
    // it to the same guest.
    assertEquals(token, guest.getMobileToken());
  }

  @Test
  public void aBusinessErrorReachesTheCallbackAsItsMessage() {
    // Version "1.0" on platform "ios" is answered with a business error, and what is checked is
    // its message, not a code.
    SupError e = (SupError) call(auth.checkAppUpdate(new ForceUpdateRequest("1.0", "ios")));
    assertEquals("Platform desteklenmiyor.", e.getMessage());
  }

  @Test
  public void anUnreachableServerGivesTheNoNetworkError() {
    // With the server stopped, the next request fails at the connection, and the callback reports
    // this as ERROR_CODE_NETWORK.
    d.serverStop();
    SupError e = (SupError) call(auth.getCustomer());
    assertEquals(SupError.ERROR_CODE_NETWORK, e.getCode());
  }
}
