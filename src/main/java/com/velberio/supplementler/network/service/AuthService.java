/*
 * Declares the Retrofit endpoints for customer accounts: sign-in and registration, one-time-code
 * flows, profile, password and address changes, terms, loyalty, geocoding, version checks and
 * account deletion. Every method returns an unexecuted Call wrapping BaseResponse, so nothing goes
 * over the network until the caller executes or enqueues it. Relative paths resolve against the
 * Retrofit base URL, but the geocoding path starts with a slash and so resolves against the host
 * root. BootstrapService builds the implementation once, in getMobileUserService.
 */
package com.velberio.supplementler.network.service;

import com.velberio.supplementler.data.remote.model.auth.login.LoginOTPRequiredResponseModel;
import com.velberio.supplementler.data.remote.model.auth.otp.OtpValidateRequestModel;
import com.velberio.supplementler.data.remote.model.auth.otp.ResendOTPCodeRequestModel;
import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel;
import com.velberio.supplementler.data.remote.model.auth.signup.SignupRequestModel;
import com.velberio.supplementler.data.remote.model.user.password.PasswordRecoveryConfirmModel;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.AddressFromLatLangResponse;
import com.velberio.supplementler.network.coreapi.ChangePasswordObject;
import com.velberio.supplementler.network.coreapi.ForceUpdateRequest;
import com.velberio.supplementler.network.coreapi.ForceUpdateResponse;
import com.velberio.supplementler.network.coreapi.GenericValue;
import com.velberio.supplementler.network.coreapi.LoyaltyProgram;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.network.coreapi.MobileUserAddress;
import com.velberio.supplementler.network.coreapi.ValidateAddressObject;
import com.velberio.supplementler.network.coreapi.ValidationAddressDto;
import com.velberio.supplementler.network.model.AuthRequestModel;
import com.velberio.supplementler.user.mergecarts.model.MergeCartsModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthService {

    /**
     * Sends no body, query or header of its own, so nothing passed here chooses which customer
     * comes back; that rests on what the Retrofit client attaches.
     */
    @GET("Auth/GetCustomer")
    Call<BaseResponse<MobileUser>> getCustomer();

    /**
     * Takes the same body type and gives the same result type as newSignIn; the two differ only in
     * the path they post to.
     */
    @POST("Auth/GetToken")
    Call<BaseResponse<MobileUser>> authenticate(@Body AuthRequestModel authRequestModel);

    @POST("Auth/SignIn")
    Call<BaseResponse<MobileUser>> newSignIn(@Body AuthRequestModel authRequestModel);

    /**
     * All nine values travel as URL query parameters of a GET, which Retrofit URL-encodes. A null
     * String is left out of the URL, while the three primitive booleans are always sent as true or
     * false.
     */
    @GET("Auth/Register")
    Call<BaseResponse<MobileUser>> register(
            @Query("Email") String Email,
            @Query("Password") String Password,
            @Query("FirstName") String FirstName,
            @Query("LastName") String LastName,
            @Query("Gender") String Gender,
            @Query("AppSendSms") boolean AppSendSms,
            @Query("AppSendEmail") boolean AppSendEmail,
            @Query("AppColdCalling") boolean AppColdCalling,
            @Query("DateOfBirth") String DateOfBirth
    );

    /**
     * Takes the same query values in the same order as register, preceded by Cookie and
     * Authorization-Token headers set per call; Retrofit omits a header whose value is null.
     */
    @GET("Auth/Register")
    Call<BaseResponse<MobileUser>> register2(
            @Header("Cookie") String cookie,
            @Header("Authorization-Token") String token,
            @Query("Email") String Email,
            @Query("Password") String Password,
            @Query("FirstName") String FirstName,
            @Query("LastName") String LastName,
            @Query("Gender") String Gender,
            @Query("AppSendSms") boolean AppSendSms,
            @Query("AppSendEmail") boolean AppSendEmail,
            @Query("AppColdCalling") boolean AppColdCalling,
            @Query("DateOfBirth") String DateOfBirth
    );

    /**
     * The order differs from register: DateOfBirth comes before the three booleans, and the email
     * key is lower-case. Swapped String arguments still compile, so call sites must follow this
     * signature and not register's.
     */
    @GET("Auth/Update")
    Call<BaseResponse<MobileUser>> updateUser(
            @Query("FirstName") String FirstName,
            @Query("LastName") String LastName,
            @Query("Gender") String Gender,
            @Query("DateOfBirth") String DateOfBirth,
            @Query("AppSendSms") boolean AppSendSms,
            @Query("AppSendEmail") boolean AppSendEmail,
            @Query("AppColdCalling") boolean AppColdCalling,
            @Query("email") String email
    );

    @GET("Auth/RemindPassword")
    Call<BaseResponse> getPassword(@Query("Email") String email);

    /**
     * The configured converter serializes the map, so its keys become the body's field names and
     * its values may be any type that converter can write.
     */
    @POST("Auth/SendApplicationBugReport")
    Call<BaseResponse> sendApplicationBugReport(@Body HashMap<String, Object> bugObject);

    /**
     * Shares OtpValidateRequestModel with validateSignInOtp and validateEmailVerificationCode but
     * posts to the signup path; only this call and validateSignInOtp answer with a MobileUser.
     */
    @POST("Auth/ValidateOtp")
    Call<BaseResponse<MobileUser>> validateOTP(@Body OtpValidateRequestModel model);

    /**
     * This call and five others, resendOTPCode, getSignInOTP, resendSignInOtp and the two
     * email-verification code calls, all answer with SignupOTPResponseModel, so one response type
     * serves every code-issuing step.
     */
    @POST("Auth/RegisterWithOtp")
    Call<BaseResponse<SignupOTPResponseModel>> registerWithOTP(@Body SignupRequestModel model);

    @POST("Auth/ResendOtpCode")
    Call<BaseResponse<SignupOTPResponseModel>> resendOTPCode(@Body ResendOTPCodeRequestModel model);

    @POST("Auth/GetSignInOtp")
    Call<BaseResponse<SignupOTPResponseModel>> getSignInOTP(@Body AuthRequestModel authRequestModel);

    /**
     * Takes the same AuthRequestModel as authenticate, newSignIn and getSignInOTP, so one built
     * model can go to each; this call answers with LoginOTPRequiredResponseModel.
     */
    @POST("Auth/IsSignInOtpRequired")
    Call<BaseResponse<LoginOTPRequiredResponseModel>> isOTPRequired(@Body AuthRequestModel authRequestModel);

    @POST("Auth/ResendSigninOtp")
    Call<BaseResponse<SignupOTPResponseModel>> resendSignInOtp(@Body ResendOTPCodeRequestModel model);

    @POST("Auth/ValidateSigninOtp")
    Call<BaseResponse<MobileUser>> validateSignInOtp(@Body OtpValidateRequestModel model);

    @GET("Auth/Addresses")
    Call<BaseResponse<List<MobileUserAddress>>> getUserAddresses();

    @GET("Auth/GetTerms")
    Call<BaseResponse<List<GenericValue>>> getUserContract(@Query("systemName") String systemName);

    @POST("Auth/VerifyEmailSendOtp")
    Call<BaseResponse<SignupOTPResponseModel>> getEmailVerificationOTP();

    @POST("Auth/VerifyEmailResendOtp")
    Call<BaseResponse<SignupOTPResponseModel>> resendEmailVerificationOTP(@Body ResendOTPCodeRequestModel model);

    /**
     * Unlike the other two validate calls, this one yields a bare BaseResponse with no typed data.
     */
    @POST("Auth/VerifyEmailValidateOtp")
    Call<BaseResponse> validateEmailVerificationCode(@Body OtpValidateRequestModel model);
    
    @GET("Auth/GetLoyaltyProgram")
    Call<BaseResponse<LoyaltyProgram>> getLoyaltyProgram();

    /**
     * The leading slash makes Retrofit drop any path in the base URL and resolve from the host
     * root. latLng is a single String, so the caller has to format both coordinates into it.
     */
    @GET("/gw/geo/GetAddressDataFromGeoApi")
    Call<BaseResponse<AddressFromLatLangResponse>> getAddressByLatLng(@Query("latLng") String latLng);

    /**
     * Answers with an Integer, whereas resendValidateAddressCode posts the same
     * ValidationAddressDto type and gets back no typed data.
     */
    @POST("Auth/ValidateAddressCode")
    Call<BaseResponse<Integer>> validationAddressDto(@Body ValidationAddressDto validationAddressDto);

    @POST("Auth/ResendValidateAddressCode")
    Call<BaseResponse> resendValidateAddressCode(@Body ValidationAddressDto validationAddressDto);

    @GET("Auth/Validation")
    Call<BaseResponse> validatePassword(@Query("password") String password);

    /**
     * Although this is a POST, every field goes into the query string and no body is sent. The
     * four int ids are always included, even as 0, while null Strings are dropped. zipPostalCode
     * and title use lower-case keys, unlike the rest.
     */
    @POST("Auth/AddAddressValid")
    Call<BaseResponse<ValidateAddressObject>> addAddress(
            @Query("FirstName") String FirstName,
            @Query("LastName") String LastName,
            @Query("Email") String Email,
            @Query("CityId") int CityId,
            @Query("CityCountyId") int CityCountyId,
            @Query("CityCountyDistrictId") int CityCountyDistrictId,
            @Query("CountryId") int CountryId,
            @Query("Address") String Address,

            @Query("MobilePhoneCode") String MobilePhoneCode,
            @Query("MobilePhoneNumber") String MobilePhoneNumber,
            @Query("PhoneCode") String PhoneCode,
            @Query("PhoneNumber") String PhoneNumber,
            @Query("FaxCode") String FaxCode,
            @Query("FaxNumber") String FaxNumber,
            @Query("TaxOffice") String TaxOffice,
            @Query("TaxNumber") String TaxNumber,

            @Query("zipPostalCode") String zipPostalCode,
            @Query("title")  String title
    );

    /**
     * Deletion runs through a GET with the id as addressId; because it is a primitive int, the key
     * is always present.
     */
    @GET("Auth/DeleteAddress")
    Call<BaseResponse> deleteAddress(@Query("addressId") int addressId);

    /**
     * Takes the same eighteen query values in the same order as addAddress, preceded by AddressId,
     * and answers with the same ValidateAddressObject type.
     */
    @POST("Auth/UpdateAddressValid")
    Call<BaseResponse<ValidateAddressObject>> updateAddress(
            @Query("AddressId") int AddressId,
            @Query("FirstName") String FirstName,
            @Query("LastName") String LastName,
            @Query("Email") String Email,
            @Query("CityId") int CityId,
            @Query("CityCountyId") int CityCountyId,
            @Query("CityCountyDistrictId") int CityCountyDistrictId,
            @Query("CountryId") int CountryId,
            @Query("Address") String Address,

            @Query("MobilePhoneCode") String MobilePhoneCode,
            @Query("MobilePhoneNumber") String MobilePhoneNumber,
            @Query("PhoneCode") String PhoneCode,
            @Query("PhoneNumber") String PhoneNumber,
            @Query("FaxCode") String FaxCode,
            @Query("FaxNumber") String FaxNumber,
            @Query("TaxOffice") String TaxOffice,
            @Query("TaxNumber") String TaxNumber,

            @Query("zipPostalCode") String zipPostalCode,
            @Query("title") String title
    );

    /**
     * All three passwords go as query parameters of a body-less POST; nothing in this declaration
     * checks that NewPassword and ConfirmNewPassword match.
     */
    @POST("Auth/ChangePassword")
    Call<BaseResponse> changePassword(
        @Query("OldPassword") String OldPassword,
        @Query("NewPassword") String NewPassword,
        @Query("ConfirmNewPassword") String ConfirmNewPassword
    );

    @POST("Auth/MergeCarts")
    Call<BaseResponse<MobileUser>> mergeCarts(@Body MergeCartsModel model);

    /**
     * Posts a body model, while recoverPassword below sends token, cguid and newPassword as query
     * values; both answer with ChangePasswordObject.
     */
    @POST("Auth/PasswordRecoveryConfirm")
    Call<BaseResponse<ChangePasswordObject>> passwordRecoveryConfirm(@Body PasswordRecoveryConfirmModel model);

    @POST("Auth/RecoverPassword")
    Call<BaseResponse<ChangePasswordObject>> recoverPassword
            (@Query("token") String token,
            @Query("cguid") String cguid,
            @Query("newPassword") String newPassword
    );

    /**
     * All five values are Strings, so the caller formats the times and device details itself; any
     * null value is left out of the query.
     */
    @POST("Auth/updateAppFirstLoginData")
    Call<BaseResponse> updateAppFirstLoginData(
        @Query("firstAppOpenTime") String firstAppOpenTime,
        @Query("firstAppLoginTime") String firstAppLoginTime,
        @Query("firstAppDeviceId") String firstAppDeviceId,
        @Query("firstAppDeviceInfo") String firstAppDeviceInfo,
        @Query("firstAppReferral") String firstAppReferral
    );

    @POST("Sys/CheckVersion")
    Call<BaseResponse<ForceUpdateResponse>> checkAppUpdate(@Body ForceUpdateRequest model);

    /**
     * Whatever the method name says, the request only fetches the parameter named by parameterName
     * from parameter/get and returns its value as a String.
     */
    @GET("parameter/get")
    Call<BaseResponse<String>> getGoogleMapsResponse(@Query("parameterName") String parameterName);

    @POST("Auth/MembershipCancel")
    Call<BaseResponse> deleteAccount();
}
