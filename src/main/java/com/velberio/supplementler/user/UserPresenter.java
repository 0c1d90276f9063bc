/*
 * Wraps the user-account, address, password and lookup requests of the app behind callback
 * interfaces that a screen implements. Most methods call onShowLoading on a stored callback,
 * enqueue a Retrofit request through the mobile-user or collection service of mBootstrapService,
 * and on success pass the response data to a typed method of that same callback. The callback is
 * also handed to ApiCallback, so the non-success path is left to that base class. Each constructor
 * stores only the callback kinds it receives, so a method works only on an instance built with the
 * constructor that sets the field it uses. logout is the one method that makes no request and only
 * clears stored session state.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.data.remote.model.checkout.Bank;
import com.velberio.supplementler.data.remote.model.user.password.PasswordRecoveryConfirmModel;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.AddressFromLatLangResponse;
import com.velberio.supplementler.network.coreapi.ChangePasswordObject;
import com.velberio.supplementler.network.coreapi.GenericValue;
import com.velberio.supplementler.network.coreapi.LoyaltyProgram;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.network.coreapi.MobileUserAddress;
import com.velberio.supplementler.network.coreapi.ValidateAddressObject;
import com.velberio.supplementler.network.coreapi.ValidationAddressDto;
import com.velberio.supplementler.network.model.AuthRequestModel;
import com.velberio.supplementler.util.SharedPreference;

import euromobileandroid.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UserPresenter extends BasePresenter {

    /**
     * Each of these fields is assigned only by the constructors that take its type and stays null
     * otherwise. Calling a method whose field is null fails with a NullPointerException on the
     * first onShowLoading call.
     */
    private AddressCallback mAddressCallback;
    private ResendAddressCallBack mResendAddressCallback;
    private GetAddressCallBack mGetAddressCallBack;
    private ChangePassCallback mChangePassCallback;
    private UserContractPresenter mUserContractPresenter;
    private GetPassCallback mGetPassCallback;
    private SendReportCallback mSendReportCallback;
    private GetTokenCallback mTokenCallback;
    private GetLoyaltyProgramCallback mLoyaltyProgramCallback;
    private GetBankListCallback mBankListCallback;
    private UserCallback mUserCallback;

    /**
     * Receives the profile results of getCustomer, updateUser and deleteAccount.
     */
    public interface UserCallback extends BaseCallback {
        void onGetMobileUser(MobileUser mobileUser);

        void onUpdateUser(MobileUser mobileUser);

        void onUserAccountRemoved();
    }

    /**
     * Serves the address form: add, update and delete results, the two city lookup lists, and the
     * map setting read by getGoogleMapsResponse. onAddressFromLatLang is declared here but no
     * method shown calls it.
     */
    public interface AddressCallback extends BaseCallback {
        void onAddressAddedUpdated(ValidateAddressObject address);

        void onAddressDeleted();

        void onGetCityCounties(List<GenericValue> cityCounties);

        void onGetCityCountDistrict(List<GenericValue> cityCounties);

        void onAddressFromLatLang(AddressFromLatLangResponse address);

        void onGoogleMapsResponse(String googleMaps);
    }

    public interface GetTokenCallback extends BaseCallback {
        void onGetToken(MobileUser user);
    }

    public interface GetPassCallback extends BaseCallback {
        void onGetPass(String newPass);
    }

    /**
     * Package-private, so only the matching package-private constructor and getContract can use
     * it.
     */
    interface UserContractPresenter extends BaseCallback {
        void onGetContract(String contract);
    }

    /**
     * The no-argument overload is reached from recoverPassword and changePassword. The overload
     * with the model is reached only from passwordRecoveryConfirm, which passes back the same
     * model it was given.
     */
    public interface ChangePassCallback extends BaseCallback {
        void onPassChanged();

        void onPassChanged(PasswordRecoveryConfirmModel passwordRecoveryConfirmModel);
    }

    public interface GetBankListCallback extends BaseCallback {
        void onGetBank(List<Bank> banks);
    }

    public interface GetLoyaltyProgramCallback extends BaseCallback {
        void onGetLoyalty(LoyaltyProgram program);
    }

    public interface GetAddressCallBack extends BaseCallback {
        void onGetAddresses(List<MobileUserAddress> addresses);
    }

    /**
     * onResend gets back the address id taken from the DTO that was sent, not a value from the
     * response.
     */
    public interface ResendAddressCallBack extends BaseCallback {
        void onResend(Integer addressId);
    }

    public interface SendReportCallback extends BaseCallback {
        void onReportSent();
    }

    /**
     * The single-callback constructors all share one pattern: the callback goes to BasePresenter
     * and is also kept in its own typed field for the success calls.
     */
    public UserPresenter(ChangePassCallback baseCallback) {
        super(baseCallback);
        mChangePassCallback = baseCallback;
    }

    /**
     * Package-private, matching the package-private UserContractPresenter interface it accepts.
     */
    UserPresenter(UserContractPresenter baseCallback) {
        super(baseCallback);
        mUserContractPresenter = baseCallback;
    }

    public UserPresenter(GetPassCallback baseCallback) {
        super(baseCallback);
        mGetPassCallback = baseCallback;
    }

    public UserPresenter(SendReportCallback baseCallback) {
        super(baseCallback);
        mSendReportCallback = baseCallback;
    }

    public UserPresenter(GetTokenCallback baseCallback) {
        super(baseCallback);
        mTokenCallback = baseCallback;
    }

    public UserPresenter(GetLoyaltyProgramCallback baseCallback) {
        super(baseCallback);
        mLoyaltyProgramCallback = baseCallback;
    }

    public UserPresenter(GetBankListCallback baseCallback) {
        super(baseCallback);
        mBankListCallback = baseCallback;
    }

    public UserPresenter(GetAddressCallBack callBack) {
        super(callBack);
        mGetAddressCallBack = callBack;
    }

    /**
     * Only addressCallback reaches BasePresenter. The resend and get-address callbacks are just
     * stored, for resendAddressCode and getUserAddresses.
     */
    public UserPresenter(AddressCallback addressCallback, ResendAddressCallBack callBack, GetAddressCallBack getAddressCallBack) {
        super(addressCallback);
        mAddressCallback = addressCallback;
        mResendAddressCallback = callBack;
        mGetAddressCallBack = getAddressCallBack;
    }

    public UserPresenter(UserCallback userCallback) {
        super(userCallback);
        mUserCallback = userCallback;
    }

    public UserPresenter(AddressCallback addressCallback) {
        super(addressCallback);
        mAddressCallback = addressCallback;
    }

    /**
     * Needs an instance built with the UserCallback constructor; the loaded user goes to
     * onGetMobileUser unchanged, even when the data is null.
     */
    public void getCustomer() {
        this.mUserCallback.onShowLoading();
        mBootstrapService.getMobileUserService()
                .getCustomer().enqueue(new ApiCallback<BaseResponse<MobileUser>>(mUserCallback) {
            @Override
            public void onSuccess(BaseResponse<MobileUser> response) {
                mUserCallback.onGetMobileUser(response.getData());
            }
        });
    }

    /**
     * Null data is replaced by an empty list, so onGetAddresses never receives null and a user
     * with no addresses gets an empty list.
     */
    public void getUserAddresses() {
        this.mGetAddressCallBack.onShowLoading();
        mBootstrapService.getMobileUserService()
                .getUserAddresses().enqueue(new ApiCallback<BaseResponse<List<MobileUserAddress>>>(mGetAddressCallBack) {
            @Override
            public void onSuccess(BaseResponse<List<MobileUserAddress>> response) {
                mGetAddressCallBack.onGetAddresses(response.getData() != null ? response.getData() : new ArrayList<MobileUserAddress>());
            }
        });
    }

    /**
     * The arguments are forwarded in this exact order, so reordering them here would silently swap
     * fields on the server.
     */
    public void updateUser(String name,
                           String surname,
                           String gender,
                           String dateOfBirth,
                           boolean canSms,
                           boolean canEmail,
                           boolean canCall,
                           String email) {

        this.mUserCallback.onShowLoading();
        mBootstrapService.getMobileUserService()
                .updateUser(
                        name,
                        surname,
                        gender,
                        dateOfBirth,
                        canSms,
                        canEmail,
                        canCall,
                        email).enqueue(new ApiCallback<BaseResponse<MobileUser>>(mUserCallback) {
            @Override
            public void onSuccess(BaseResponse<MobileUser> response) {
                // The returned user is stored in mUserHelper before the callback runs, so code
                // reached from onUpdateUser already reads the updated user from the helper.
                mUserHelper.setCurrentMobileUser(response.getData());
                mUserCallback.onUpdateUser(response.getData());
            }
        });
    }

    /**
     * Parameter order must match the service method exactly. The id arguments are plain ints, so
     * every call has to supply all four location ids and the country id. The validated address
     * object from the response goes to onAddressAddedUpdated.
     */
    public void addAddress(
            String firstName,
            String lastName,
            String email,
            int cityId,
            int cityCountyId,
            int cityCountyDistrictId,
            int countryId,
            String address,
            String mobilePhoneCode,
            String mobilePhoneNumber,
            String phoneCode,
            String phoneNumber,
            String faxCode,
            String faxNumber,
            String taxOffice,
            String taxNumber,
            String zipPostalCode,
            String title) {

        this.mAddressCallback.onShowLoading();
        mBootstrapService.getMobileUserService().addAddress(
                firstName,
                lastName,
                email,
                cityId,
                cityCountyId,
                cityCountyDistrictId,
                countryId,
                address,
                mobilePhoneCode,
                mobilePhoneNumber,
                phoneCode,
                phoneNumber,
                faxCode,
                faxNumber,
                taxOffice,
                taxNumber,
                zipPostalCode,
                title
        ).enqueue(new ApiCallback<BaseResponse<ValidateAddressObject>>(mAddressCallback) {
            @Override
            public void onSuccess(BaseResponse<ValidateAddressObject> response) {
                mAddressCallback.onAddressAddedUpdated(response.getData());
            }
        });
    }

    /**
     * Same field list and order as addAddress, with the id of the address to change in front. The
     * result goes through the same onAddressAddedUpdated callback, so the receiver cannot tell an
     * add from an update by the callback alone.
     */
    public void updateAddress(
            int addressId,
            String firstName,
            String lastName,
            String email,
            int cityId,
            int cityCountyId,
            int cityCountyDistrictId,
            int countryId,
            String address,
            String mobilePhoneCode,
            String mobilePhoneNumber,
            String phoneCode,
            String phoneNumber,
            String faxCode,
            String faxNumber,
            String taxOffice,
            String taxNumber,
            String zipPostalCode,
            String title) {
        this.mAddressCallback.onShowLoading();
        mBootstrapService.getMobileUserService().updateAddress(
                addressId,
                firstName,
                lastName,
                email,
                cityId,
                cityCountyId,
                cityCountyDistrictId,
                countryId,
                address,
                mobilePhoneCode,
                mobilePhoneNumber,
                phoneCode,
                phoneNumber,
                faxCode,
                faxNumber,
                taxOffice,
                taxNumber,
                zipPostalCode,
                title
        ).enqueue(new ApiCallback<BaseResponse<ValidateAddressObject>>(mAddressCallback) {
            @Override
            public void onSuccess(BaseResponse<ValidateAddressObject> response) {
                mAddressCallback.onAddressAddedUpdated(response.getData());
            }
        });
    }

    /**
     * Two requests run in sequence: the delete, and then a reload of the customer once it
     * succeeds. onAddressDeleted fires only after both succeed. If the customer reload fails, the
     * delete has already happened, but the callback is never told.
     */
    public void deleteAddress(int addressId) {
        this.mAddressCallback.onShowLoading();
        mBootstrapService.getMobileUserService()
                .deleteAddress(addressId).enqueue(new ApiCallback<BaseResponse>(mAddressCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                // The inner response parameter shadows the outer one, and the reloaded user is not
                // passed on or stored here; only the success of the reload matters.
                mBootstrapService.getMobileUserService().getCustomer().enqueue(new ApiCallback<BaseResponse<MobileUser>>(mAddressCallback) {
                    @Override
                    public void onSuccess(BaseResponse<MobileUser> response) {
                        mAddressCallback.onAddressDeleted();
                    }
                });
            }
        });
    }

    /**
     * The cityId selects which county list the collection service returns, and the list goes to
     * onGetCityCounties as received.
     */
    public void getCityCounties(int cityId) {
        this.mAddressCallback.onShowLoading();
        mBootstrapService.getCollectionService()
                .getCityCounty(cityId).enqueue(new ApiCallback<BaseResponse<List<GenericValue>>>(mAddressCallback) {
            @Override
            public void onSuccess(BaseResponse<List<GenericValue>> response) {
                mAddressCallback.onGetCityCounties(response.getData());
            }
        });
    }

    /**
     * The parameter is named cityId but is sent to the district lookup. Its result goes to
     * onGetCityCountDistrict, unlike getCityCounties, which uses onGetCityCounties.
     */
    public void getCityCountyDistrict(int cityId) {
        this.mAddressCallback.onShowLoading();
        mBootstrapService.getCollectionService().getCityCountyDistrict(cityId)
                .enqueue(new ApiCallback<BaseResponse<List<GenericValue>>>(mAddressCallback) {
                    @Override
                    public void onSuccess(BaseResponse<List<GenericValue>> response) {
                        mAddressCallback.onGetCityCountDistrict(response.getData());
                    }
                });
    }

    /**
     * Private first step of changePassword. The server checks only the new password, and the
     * caller's callback runs only when that check succeeds. Loading and failures go through
     * mChangePassCallback, so this also needs the ChangePassCallback constructor.
     */
    private void validatePassword(String newPasswordVal, final LoginPresenter.ValidatePasswordCallback validatePasswordCallback) {
        this.mChangePassCallback.onShowLoading();
        mBootstrapService.getMobileUserService()
                .validatePassword(newPasswordVal).enqueue(new ApiCallback<BaseResponse>(mChangePassCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                validatePasswordCallback.onValidate();
            }
        });
    }

    /**
     * Sends the token, cguid and new password in one request. onPassChanged fires only when the
     * response says the password was changed. Otherwise the success path calls nothing, so the
     * screen must not wait for a callback in that case.
     */
    public void recoverPassword(String token, String cguid, String newPassword) {
        this.mChangePassCallback.onShowLoading();
        mBootstrapService.getMobileUserService().recoverPassword(token, cguid, newPassword)
                .enqueue(new ApiCallback<BaseResponse<ChangePasswordObject>>(mChangePassCallback) {
                    @Override
                    public void onSuccess(BaseResponse<ChangePasswordObject> response) {
                        if (response.getData().getPasswordHasBeenChanged()) {
                            mChangePassCallback.onPassChanged();
                        }
                    }
                });
    }

    /**
     * The model is final so the inner callback can hand the same instance back through
     * onPassChanged(model).
     */
    public void passwordRecoveryConfirm(final PasswordRecoveryConfirmModel passwordRecoveryConfirmModel) {
        this.mChangePassCallback.onShowLoading();
        mBootstrapService.getMobileUserService().passwordRecoveryConfirm(passwordRecoveryConfirmModel)
                .enqueue(new ApiCallback<BaseResponse<ChangePasswordObject>>(mChangePassCallback) {
                    @Override
                    public void onSuccess(BaseResponse<ChangePasswordObject> response) {
                        // Boolean.TRUE.equals treats a null confirmed flag like false, so no
                        // callback fires unless the server confirms explicitly.
                        if (Boolean.TRUE.equals(response.getData().getConfirmed())) {
                            mChangePassCallback.onPassChanged(passwordRecoveryConfirmModel);
                        }
                    }
                });
    }

    /**
     * Two chained requests. validatePassword checks newPassword, and only on success is
     * changePassword sent with all three values. onShowLoading is called once per request, so a
     * screen sees it twice for one change. A validation failure stops the chain before the change
     * request is sent.
     */
    void changePassword(final String currentPassword, final String newPassword, final String newPasswordConfirm) {
        validatePassword(newPassword, new LoginPresenter.ValidatePasswordCallback() {
            @Override
            public void onValidate() {
                mChangePassCallback.onShowLoading();
                mBootstrapService.getMobileUserService()
                        .changePassword(currentPassword, newPassword, newPasswordConfirm).enqueue(new ApiCallback<BaseResponse>(mChangePassCallback) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mChangePassCallback.onPassChanged();
                    }
                });
            }
        });
    }

    /**
     * The response is typed as a list of GenericValue, but the contract text comes from
     * getUyelikSozlesmesi on the response itself, not from its data.
     */
    void getContract(String contractId) {
        this.mUserContractPresenter.onShowLoading();
        mBootstrapService.getMobileUserService().getUserContract(contractId)
                .enqueue(new ApiCallback<BaseResponse<List<GenericValue>>>(mUserContractPresenter) {
                    @Override
                    public void onSuccess(BaseResponse<List<GenericValue>> response) {
                        mUserContractPresenter.onGetContract(response.getUyelikSozlesmesi());
                    }
                });
    }

    /**
     * The caller receives text only when the response carries at least one message. That text is
     * the first message's toString; with null or empty messages, success calls nothing.
     */
    public void getPassword(String mail) {
        this.mGetPassCallback.onShowLoading();
        mBootstrapService.getMobileUserService().getPassword(mail)
                .enqueue(
                        new ApiCallback<BaseResponse>(mGetPassCallback) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                if (Utils.notNull(response.getMessages()) && !response.getMessages().isEmpty()) {
                                    //noinspection unchecked
                                    mGetPassCallback.onGetPass(response.getMessages().get(0).toString());
                                }
                            }
                        }

                );
    }

    /**
     * The map is sent as given to the bug-report endpoint, and onReportSent carries no data from
     * the response.
     */
    public void sendReport(HashMap<String, Object> hashMap) {
        this.mSendReportCallback.onShowLoading();
        mBootstrapService.getMobileUserService().sendApplicationBugReport(hashMap).enqueue(
                new ApiCallback<BaseResponse>(mSendReportCallback) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mSendReportCallback.onReportSent();
                    }
                }
        );
    }

    /**
     * Sends a freshly constructed AuthRequestModel with no fields set here to authenticate. The
     * returned user, which the callback name ties to the token, goes to onGetToken as is.
     */
    public void getToken() {
        this.mTokenCallback.onShowLoading();
        AuthRequestModel auth = new AuthRequestModel();
        mBootstrapService.getMobileUserService().authenticate(auth).enqueue(
                new ApiCallback<BaseResponse<MobileUser>>(mTokenCallback) {
                    @Override
                    public void onSuccess(BaseResponse<MobileUser> response) {
                        mTokenCallback.onGetToken(response.getData());
                    }
                }
        );
    }

    /**
     * Runs synchronously with no network call. It clears the saved auth token and authorization
     * flag in preferences, then nulls the token, user, mobile user, cart and the selected billing
     * address, shipping option and shipping address in mUserHelper. The caller passes in the
     * SharedPreference instance to clear.
     */
    public void logout(SharedPreference sharedPreference) {
        sharedPreference.saveAuthToken(null);
        sharedPreference.setAuthorizationStatus(false);
        mUserHelper.setToken(null);
        mUserHelper.setCurrentUser(null);
        mUserHelper.setCurrentMobileUser(null);
        mUserHelper.setShoppingCart(null);
        mUserHelper.setSelectedBillingAddress(null);
        mUserHelper.setSelectedShippingOption(null);
        mUserHelper.setSelectedShippingAddress(null);
    }

    /**
     * Requires the GetLoyaltyProgramCallback constructor; the program object goes to onGetLoyalty
     * as received.
     */
    public void getLoyaltyPrograms() {
        this.mLoyaltyProgramCallback.onShowLoading();
        mBootstrapService.getMobileUserService().getLoyaltyProgram().enqueue(new ApiCallback<BaseResponse<LoyaltyProgram>>(mLoyaltyProgramCallback) {
            @Override
            public void onSuccess(BaseResponse<LoyaltyProgram> response) {
                mLoyaltyProgramCallback.onGetLoyalty(response.getData());
            }
        });
    }

    /**
     * Reads from the collection service rather than the mobile-user service. The list is passed on
     * without the null-to-empty replacement used in getUserAddresses.
     */
    public void getBankList() {
        this.mBankListCallback.onShowLoading();
        mBootstrapService.getCollectionService().getBankList().enqueue(new ApiCallback<BaseResponse<List<Bank>>>(mBankListCallback) {
            @Override
            public void onSuccess(BaseResponse<List<Bank>> response) {
                mBankListCallback.onGetBank(response.getData());
            }
        });
    }

    /**
     * The DTO is final so the inner callback can read its address id after the request completes.
     * Needs the three-callback constructor, the only one that sets mResendAddressCallback.
     */
    public void resendAddressCode(final ValidationAddressDto validationAddressDto) {
        this.mResendAddressCallback.onShowLoading();
        mBootstrapService.getMobileUserService().resendValidateAddressCode(validationAddressDto).enqueue(new ApiCallback<BaseResponse>(mResendAddressCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                mResendAddressCallback.onResend(validationAddressDto.getAddressId());
            }
        });
    }

    /**
     * An HTTP success is not enough here: the body's isSuccess flag decides between
     * onUserAccountRemoved and onError. A false flag is reported through onError with a fixed
     * message wrapped in SupError.
     */
    public void deleteAccount() {
        this.mUserCallback.onShowLoading();
        mBootstrapService.getMobileUserService()
                .deleteAccount()
                .enqueue(new ApiCallback<BaseResponse>(mUserCallback) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.isSuccess()) {
                            mUserCallback.onUserAccountRemoved();
                        } else {
                            mUserCallback.onError(new SupError("Üyelik silinirken bir hata oluştu."));
                        }
                    }
                });
    }

    /**
     * Asks the mobile-user service for the value of the named site setting and passes the returned
     * string to onGoogleMapsResponse.
     */
    public void getGoogleMapsResponse() {
        this.mAddressCallback.onShowLoading();
        mBootstrapService.getMobileUserService()
                .getGoogleMapsResponse("sitesettings.usegooglemapsearchlocationpopup")
                .enqueue(new ApiCallback<BaseResponse<String>>(mAddressCallback) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        mAddressCallback.onGoogleMapsResponse(response.getData());
                    }

                    // Overrides onResponse to call onHideLoading after the base handling, on every
                    // response this method receives, whether or not onSuccess ran.
                    @Override
                    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                        // The base onResponse runs first, so onSuccess and any failure handling of
                        // ApiCallback happen before loading is hidden.
                        super.onResponse(call, response);
                        mAddressCallback.onHideLoading();
                    }
                });
    }
}
