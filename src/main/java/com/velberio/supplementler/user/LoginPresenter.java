/*
 * Drives login, registration and one-time-code (OTP) flows: each public method sends a request
 * through the mobile user service and reports the result to a view callback. Each constructor
 * stores one of three callback kinds and leaves the other two fields null. The caller must
 * therefore build the presenter with the callback that the intended methods use. Every request
 * except updateAppFirstLoginData first calls onShowLoading, then enqueues an asynchronous call
 * whose ApiCallback gets that same callback; only success is handled here. Whenever a success
 * yields a MobileUser, its mobile token is written to mUserHelper before the view is notified.
 */
package com.velberio.supplementler.user;

import android.text.TextUtils;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.data.remote.model.auth.login.LoginOTPRequiredResponseModel;
import com.velberio.supplementler.data.remote.model.auth.otp.OtpValidateRequestModel;
import com.velberio.supplementler.data.remote.model.auth.otp.ResendOTPCodeRequestModel;
import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel;
import com.velberio.supplementler.data.remote.model.auth.signup.SignupRequestModel;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.network.model.AuthRequestModel;
import com.velberio.supplementler.user.presenter.BaseAuthorizationPresenter;

public class LoginPresenter extends BaseAuthorizationPresenter {
    /**
     * Set only by the LoginCallback constructor. It is read by authenticate, registerWithOTP,
     * register, authenticateWithFacebook and updateAppFirstLoginData, so those methods need a
     * presenter built with that constructor.
     */
    private LoginCallback mCallback;
    /**
     * Set only by the ValidateOTPCallback constructor and read by validateOTP and by the signup
     * and email-verification code methods.
     */
    private ValidateOTPCallback mValidateOTPCallback;

    /**
     * Set only by the SignInOTPCallback constructor and read by the sign-in OTP steps and by
     * signIn.
     */
    private SignInOTPCallback mSigInOTPCallback;

    /**
     * Each constructor also passes its callback to the base presenter, so BaseCallback members are
     * reachable from there whichever kind was given.
     */
    public LoginPresenter(LoginCallback callback) {
        super(callback);
        mCallback = callback;
    }

    public LoginPresenter(ValidateOTPCallback callback) {
        super(callback);
        mValidateOTPCallback = callback;
    }

    public LoginPresenter(SignInOTPCallback callback) {
        super(callback);
        mSigInOTPCallback = callback;
    }

    /**
     * Legacy authenticate
     */
    public void authenticate(String customer, String username, String password) {
        // TextUtils.isEmpty treats null and "" alike, so both take the request without customer or
        // device fields. Any other value goes to oldAuthenticate with the device type "Android".
        if (TextUtils.isEmpty(customer)) {
            authenticate2(username, password, "");
        } else {
            // Only the text before the first "&" is kept, so "abc&x=1" gives "INV.Customer=abc".
            // oldAuthenticate still receives the full customer string.
            String host = String.format("INV.Customer=%s", customer.split("&")[0]);
            oldAuthenticate("Android", customer, username, password, "");
        }
    }

    /**
     * New authenticate
     */
    private void authenticate2(String email, String password, String captcha) {
        mCallback.onShowLoading();

        // The email fills the first slot and the captcha the fifth, and every other field is an
        // empty string. oldAuthenticate also fills the device type (fourth) and the customer
        // (seventh).
        AuthRequestModel requestModel = new AuthRequestModel(email, password, "", "", captcha, "", "", "", "");

        // Only onSuccess is overridden. Other outcomes are left to ApiCallback, which holds the
        // same view callback that just received onShowLoading.
        mBootstrapService.getMobileUserService().authenticate(requestModel)
                .enqueue(new ApiCallback<BaseResponse<MobileUser>>(mCallback) {
                    @Override
                    public void onSuccess(BaseResponse<MobileUser> body) {

                        // Save the user token
                        mUserHelper.setToken(body.getData().getMobileToken());

                        // Notify the view about the login success.
                        mCallback.onLoginSuccess(body.getData());
                    }
                });
    }

    /**
     * The response handling matches authenticate2; only the fields placed in the request model
     * differ.
     */
    private void oldAuthenticate(String deviceType, String customer, String username, String password, String captcha) {
        mCallback.onShowLoading();

        AuthRequestModel requestModel = new AuthRequestModel(username, password, "", deviceType, captcha, "", customer, "", "");

        mBootstrapService.getMobileUserService().authenticate(requestModel)
                .enqueue(new ApiCallback<BaseResponse<MobileUser>>(mCallback) {
                    @Override
                    public void onSuccess(BaseResponse<MobileUser> body) {
                        // Save the user token
                        mUserHelper.setToken(body.getData().getMobileToken());

                        // Notify the view about the login success.
                        mCallback.onLoginSuccess(body.getData());
                    }
                });
    }

    /**
     * The success result is an OTP response rather than a user, so unlike the login methods no
     * token is stored here.
     */
    public void registerWithOTP(SignupRequestModel requestModel, String referral) {
        mCallback.onShowLoading();
        mBootstrapService.getMobileUserService().registerWithOTP( requestModel).enqueue(new ApiCallback<BaseResponse<SignupOTPResponseModel>>(mCallback) {
            @Override
            public void onSuccess(BaseResponse<SignupOTPResponseModel> body) {
                // A successful response can still carry no data. That case becomes ERROR_CODE_VALIDATION
                // with the server's first message.
                if (body.getData() != null) {
                    // Notify the view about the register success.
                    mCallback.onRegisterWithOTP(body.getData());
                }
                else {
                    mCallback.onError(new SupError(SupError.ERROR_CODE_VALIDATION, body.getMessages().get(0)));
                }
            }
        });

    }

    /**
     * A non-null user has its token saved before onSuccessValidate is called. Null data becomes an
     * ERROR_CODE_VALIDATION error carrying the server's first message, the same way
     * registerWithOTP handles it.
     */
    public void validateOTP(OtpValidateRequestModel requestModel) {
        mValidateOTPCallback.onShowLoading();
        mBootstrapService.getMobileUserService().validateOTP(requestModel).enqueue(new ApiCallback<BaseResponse<MobileUser>>(mValidateOTPCallback) {
            @Override
            public void onSuccess(BaseResponse<MobileUser> body) {
                if (body.getData() != null) {

                    // Save the user token
                    mUserHelper.setToken(body.getData().getMobileToken());

                    // Notify the view about the validation success.
                    mValidateOTPCallback.onSuccessValidate(body.getData());
                }
                else {
                    mValidateOTPCallback.onError(new SupError(SupError.ERROR_CODE_VALIDATION, body.getMessages().get(0)));
                }
            }
        });
    }

    /**
     * Null data produces a SupError built from a fixed message only, without the validation code
     * or the server message that validateOTP passes on.
     */
    public void resendSignupOTPCode(ResendOTPCodeRequestModel requestModel) {
        mValidateOTPCallback.onShowLoading();

        mBootstrapService.getMobileUserService().resendOTPCode(requestModel).enqueue(new ApiCallback<BaseResponse<SignupOTPResponseModel>>(mValidateOTPCallback) {
            @Override
            public void onSuccess(BaseResponse<SignupOTPResponseModel> body) {
                if (body.getData() != null) {
                    mValidateOTPCallback.onResendOTPCode(body.getData());
                }
                else {
                    mValidateOTPCallback.onError(new SupError("Bilinmeyen bir hata oluştu. Lütfen daha sonra tekrar deneyiniz!"));
                }
            }
        });
    }

    // E-posta doğrulama kodunu almak için
    public void getEmailVerificationOTP() {
        mValidateOTPCallback.onShowLoading();

        // No request model is sent. The result arrives through onResendOTPCode, the same callback
        // both resend methods use, so the view cannot tell these three requests apart by callback
        // alone.
        mBootstrapService.getMobileUserService().getEmailVerificationOTP().enqueue(new ApiCallback<BaseResponse<SignupOTPResponseModel>>(mValidateOTPCallback) {
            @Override
            public void onSuccess(BaseResponse<SignupOTPResponseModel> body) {
                if (body.getData() != null) {
                    mValidateOTPCallback.onResendOTPCode(body.getData());
                }
                else {
                    mValidateOTPCallback.onError(new SupError("Bilinmeyen bir hata oluştu. Lütfen daha sonra tekrar deneyiniz!"));
                }
            }
        });
    }

    public void validateEmailVerificationCode(OtpValidateRequestModel requestModel) {
        mValidateOTPCallback.onShowLoading();
        // The response carries no typed data, so success depends only on isSuccess. When it is
        // false, this handler makes no view call at all.
        mBootstrapService.getMobileUserService().validateEmailVerificationCode(requestModel).enqueue(new ApiCallback<BaseResponse>(mValidateOTPCallback) {
            @Override
            public void onSuccess(BaseResponse body) {
                if (body.isSuccess()) {
                    mValidateOTPCallback.onSuccessValidateEmail();
                }
            }
        });
    }

    /**
     * Follows resendSignupOTPCode step for step; only the service endpoint differs.
     */
    public void resendEmailVerificationOTPCode(ResendOTPCodeRequestModel requestModel) {
        mValidateOTPCallback.onShowLoading();

        mBootstrapService.getMobileUserService().resendEmailVerificationOTP(requestModel).enqueue(new ApiCallback<BaseResponse<SignupOTPResponseModel>>(mValidateOTPCallback) {
            @Override
            public void onSuccess(BaseResponse<SignupOTPResponseModel> body) {
                if (body.getData() != null) {
                    mValidateOTPCallback.onResendOTPCode(body.getData());
                }
                else {
                    mValidateOTPCallback.onError(new SupError("Bilinmeyen bir hata oluştu. Lütfen daha sonra tekrar deneyiniz!"));
                }
            }
        });
    }

    // Login işleminde giriş bilgilerini gönderip otp gerekli mi diye test eder.
    public void isOTPRequiredForLogin(AuthRequestModel requestModel) {
        mSigInOTPCallback.onShowLoading();
        // Asks the server whether the submitted credentials need an extra code step before sign-in
        // completes.
        mBootstrapService.getMobileUserService().isOTPRequired(requestModel).enqueue(new ApiCallback<BaseResponse<LoginOTPRequiredResponseModel>>(mSigInOTPCallback) {
            @Override
            public void onSuccess(BaseResponse<LoginOTPRequiredResponseModel> body) {
                // Unlike the signup handlers, the sign-in handlers require both isSuccess and
                // non-null data, and either failing gives the generic fixed-message error.
                if (body.isSuccess() && body.getData() != null) {
                    // A null emailConfirmed is replaced by false before unboxing, so the view gets
                    // isOTPRequired(false). A present true value gives isOTPRequired(true).
                    mSigInOTPCallback.isOTPRequired(body.getData().getEmailConfirmed() != null ?body.getData().getEmailConfirmed() : false);
                }
                else {
                    mSigInOTPCallback.onError(new SupError("Bilinmeyen bir hata oluştu. Lütfen daha sonra tekrar deneyiniz!"));
                }
            }
        });
    }

    // E-posta adresi ve şifre doğru ise OTP istemek için
    public void getSignInOTP(AuthRequestModel requestModel) {
        mSigInOTPCallback.onShowLoading();
        // On success the view gets the code response through onGetSignInOTP; the token is not
        // touched at this step.
        mBootstrapService.getMobileUserService().getSignInOTP(requestModel).enqueue(new ApiCallback<BaseResponse<SignupOTPResponseModel>>(mSigInOTPCallback) {
            @Override
            public void onSuccess(BaseResponse<SignupOTPResponseModel> body) {
                if (body.isSuccess() && body.getData() != null) {
                    mSigInOTPCallback.onGetSignInOTP(body.getData());
                }
                else {
                    mSigInOTPCallback.onError(new SupError("Bilinmeyen bir hata oluştu. Lütfen daha sonra tekrar deneyiniz!"));
                }
            }
        });
    }

    // Giriş OTP kodunu doğrulamak için
    public void validateSignInOTP(OtpValidateRequestModel requestModel) {
        mSigInOTPCallback.onShowLoading();
        // Completes the code-based sign-in. The token is saved only when both isSuccess and the
        // data check pass, before onValidateSignInOTP.
        mBootstrapService.getMobileUserService().validateSignInOtp(requestModel).enqueue(new ApiCallback<BaseResponse<MobileUser>>(mSigInOTPCallback) {
            @Override
            public void onSuccess(BaseResponse<MobileUser> body) {
                if (body.isSuccess() && body.getData() != null) {

                    // Save the user token
                    mUserHelper.setToken(body.getData().getMobileToken());

                    mSigInOTPCallback.onValidateSignInOTP(body.getData());
                }
                else {
                    mSigInOTPCallback.onError(new SupError("Bilinmeyen bir hata oluştu. Lütfen daha sonra tekrar deneyiniz!"));
                }
            }
        });
    }

    // Giriş OTP kodunu yeniden gönderir
    public void resendSignInOTP(ResendOTPCodeRequestModel requestModel) {
        mSigInOTPCallback.onShowLoading();
        // Follows the same success and failure rules as getSignInOTP but reports through
        // onResendOTP.
        mBootstrapService.getMobileUserService().resendSignInOtp(requestModel).enqueue(new ApiCallback<BaseResponse<SignupOTPResponseModel>>(mSigInOTPCallback) {
            @Override
            public void onSuccess(BaseResponse<SignupOTPResponseModel> body) {
                if (body.isSuccess() && body.getData() != null) {
                    mSigInOTPCallback.onResendOTP(body.getData());
                }
                else {
                    mSigInOTPCallback.onError(new SupError("Bilinmeyen bir hata oluştu. Lütfen daha sonra tekrar deneyiniz!"));
                }
            }
        });
    }

    public void signIn(AuthRequestModel requestModel) {
        mSigInOTPCallback.onShowLoading();
        // This direct sign-in stores the token and then calls onLogin rather than
        // onValidateSignInOTP, so the view can tell which sign-in path finished.
        mBootstrapService.getMobileUserService().newSignIn(requestModel).enqueue(new ApiCallback<BaseResponse<MobileUser>>(mSigInOTPCallback) {
            @Override
            public void onSuccess(BaseResponse<MobileUser> body) {
                if (body.isSuccess() && body.getData() != null) {

                    // Save the user token
                    mUserHelper.setToken(body.getData().getMobileToken());

                    mSigInOTPCallback.onLogin(body.getData());
                }
                else {
                    mSigInOTPCallback.onError(new SupError("Bilinmeyen bir hata oluştu. Lütfen daha sonra tekrar deneyiniz!"));
                }
            }
        });
    }

    /**
     * Registration fields travel as separate service arguments rather than a model. As in
     * authenticate, an empty or null customer selects the request without customer data.
     */
    public void register(String customer, String username, String password, String firstName, String lastName, String gender, boolean sms, boolean email, boolean informative, String dateOfBirth) {
        mCallback.onShowLoading();

        if (TextUtils.isEmpty(customer)) {
            mBootstrapService.getMobileUserService().register(username, password, firstName, lastName, gender, sms, email, informative, dateOfBirth)
                    .enqueue(new ApiCallback<BaseResponse<MobileUser>>(mCallback) {
                        @Override
                        public void onSuccess(BaseResponse<MobileUser> body) {
                            // Only this branch checks isSuccess; a failure reports
                            // ERROR_CODE_VALIDATION with the server's first message.
                            if (body.isSuccess()) {

                                // Save the user token
                                mUserHelper.setToken(body.getData().getMobileToken());

                                // Notify the view about the register success.
                                mCallback.onRegister(body.getData());
                            }else {
                                mCallback.onError(new SupError(SupError.ERROR_CODE_VALIDATION, body.getMessages().get(0)));
                            }
                        }
                    });
        }
        else {
            // The host keeps only the customer text before the first "&", so "abc&x=1" gives
            // "INV.Customer=abc". It is sent together with the full customer string.
            String host = String.format("INV.Customer=%s", customer.split("&")[0]);

            // Fire the request
            mBootstrapService.getMobileUserService().register2(host, customer, username, password, firstName, lastName, gender, sms, email, informative, dateOfBirth).enqueue(new ApiCallback<BaseResponse<MobileUser>>(mCallback) {
                // This handler has no isSuccess or data check and goes straight to saving the
                // token.
                @Override
                public void onSuccess(BaseResponse<MobileUser> body) {

                    // Save the user token
                    mUserHelper.setToken(body.getData().getMobileToken());

                    // Notify the view about the register success.
                    mCallback.onRegister(body.getData());
                }
            });
        }
    }

    /**
     * Only a null customer selects the first branch. An empty string goes to the customer branch,
     * unlike authenticate and register, which test with isEmpty.
     */
    public void authenticateWithFacebook(String customer, String facebookToken) {
        mCallback.onShowLoading();

        if (customer == null) {
            // New authenticate
            AuthRequestModel requestModel = new AuthRequestModel("", "", "", "", facebookToken, "", "", "", "");

            mBootstrapService.getMobileUserService().authenticate(requestModel)
                    .enqueue(new ApiCallback<BaseResponse<MobileUser>>(mCallback) {
                        @Override
                        public void onSuccess(BaseResponse<MobileUser> body) {
                            // Save the user token
                            mUserHelper.setToken(body.getData().getMobileToken());

                            // Notify the view about the login success.
                            mCallback.onFacebookLogin(body.getData());

                        }
                    });
        }
        else {
            // Uses the same prefix rule as the other customer branches: "abc&x=1" yields
            // "INV.Customer=abc".
            String host = String.format("INV.Customer=%s", customer.split("&")[0]);

            // Legacy authenticate
            AuthRequestModel requestModel = new AuthRequestModel("", "", "", "Android", facebookToken, "", customer, "", "");

            mBootstrapService.getMobileUserService().authenticate(requestModel)
                    .enqueue(new ApiCallback<BaseResponse<MobileUser>>(mCallback) {
                        @Override
                        public void onSuccess(BaseResponse<MobileUser> body) {
                            // Save the user token
                            mUserHelper.setToken(body.getData().getMobileToken());

                            // Notify the view about the login success.
                            mCallback.onFacebookLogin(body.getData());

                        }
                    });
        }
    }

    /**
     * It does not call onShowLoading and its success handler is empty, so the view gets no success
     * notice. The last argument is a fixed app name string. It reads mCallback, so it needs a
     * presenter built with LoginCallback.
     */
    public void updateAppFirstLoginData(String firstAppOpenTime, String firstAppLoginTime, String firstAppDeviceId, String firstAppDeviceInfo) {
        mBootstrapService.getMobileUserService().updateAppFirstLoginData(
                firstAppOpenTime, firstAppLoginTime, firstAppDeviceId, firstAppDeviceInfo, "Gymwall").enqueue(new ApiCallback<BaseResponse>(mCallback) {
            @Override
            public void onSuccess(BaseResponse body) {}
        });
    }

    ///////////////////////////////////////////////////////////////////////
    ////////////////////////////// Callbacks //////////////////////////////
    ///////////////////////////////////////////////////////////////////////
    interface ValidatePasswordCallback {
        void onValidate();
    }

    /**
     * Each method receives either a user or an OTP response, matching the presenter method that
     * succeeded.
     */
    public interface LoginCallback extends BaseCallback {
        void onLoginSuccess(MobileUser user);
        void onRegister(MobileUser user);
        void onFacebookLogin(MobileUser user);
        void onRegisterWithOTP(SignupOTPResponseModel responseModel);
    }

    /**
     * onResendOTPCode serves resendSignupOTPCode, getEmailVerificationOTP and
     * resendEmailVerificationOTPCode, while onSuccessValidateEmail takes no argument because that
     * response carries no data.
     */
    public interface ValidateOTPCallback extends BaseCallback {
        void onSuccessValidate(MobileUser user);
        void onResendOTPCode(SignupOTPResponseModel response);
        void onSuccessValidateEmail();
    }

    /**
     * There is one method per sign-in step. isOTPRequired receives the emailConfirmed flag, with
     * null mapped to false.
     */
    public interface SignInOTPCallback extends BaseCallback {
        void isOTPRequired(boolean required);
        void onGetSignInOTP(SignupOTPResponseModel response);
        void onValidateSignInOTP(MobileUser user);
        void onResendOTP(SignupOTPResponseModel response);
        void onLogin(MobileUser user);
    }
}
