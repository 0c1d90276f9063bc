// Stand-in for the shop's backend (the app's own server cannot be had): sessions and accounts —
// guest tokens, sign-in (a new token per sign-in), registration, SMS/e-mail one-time codes (sent
// to the server's log), password reset and change, profile update, membership cancel, cart merge,
// first-login data and the membership terms.
package shopapi;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import static shopapi.Json.o;

/**
 * Registers the account routes on a Router; each handler reads a Router.Req and returns a view or
 * Router.Reply, or throws Router.Fail or Router.ApiError. A customer is found by token or e-mail,
 * or by a registered phone that is the tail of a username of at least ten digits. Sign-in, OTP
 * validation and sign-up first move a guest's cart lines into the customer through mergeGuest,
 * then issue a fresh token. One-time codes live in Store.otps under a random GUID, get a new
 * 4-digit code on each send, expire after Store.OTP_SECONDS, allow three wrong tries and three
 * resends, and are removed once matched.
 */
final class AuthRoutes {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final int MAX_RESENDS = 3;

    private final Store s;

    AuthRoutes(Store s) {
        this.s = s;
    }

    void register(Router r) {
        r.post("Auth/GetToken", this::getToken);
        r.post("Auth/SignIn", q -> signIn(q, q.body));
        r.get("Auth/GetCustomer", q -> {
            Store.Customer c = s.byToken(q.token);
            return c == null ? null : Views.mobileUser(s, c, q.token);
        });
        r.get("Auth/Register", this::registerClassic);
        r.get("Auth/Update", this::update);
        r.get("Auth/RemindPassword", this::remindPassword);
        r.post("Auth/PasswordRecoveryConfirm", q -> {
            resetCustomer(q.need("Token"), q.need("CGUID"));
            return o("PasswordHasBeenChanged", false, "Confirmed", true);
        });
        r.post("Auth/RecoverPassword", this::recoverPassword);
        r.get("Auth/Validation", q -> {
            q.member();
            if (q.need("password").length() < 6) throw new Router.Fail("Şifreniz en az 6 karakter olmalıdır.");
            return null;
        });
        r.post("Auth/ChangePassword", this::changePassword);
        r.post("Auth/MergeCarts", this::mergeCarts);
        r.post("Auth/updateAppFirstLoginData", q -> {
            Store.Customer c = q.customer();
            for (String k : new String[]{"firstAppOpenTime", "firstAppLoginTime", "firstAppDeviceId", "firstAppDeviceInfo", "firstAppReferral"}) {
                if (q.str(k) != null) c.firstLogin.putIfAbsent(k, q.str(k));
            }
            return null;
        });
        r.post("Auth/MembershipCancel", this::membershipCancel);
        r.get("Auth/GetTerms", this::terms);
        r.post("Auth/IsSignInOtpRequired", q -> o("EmailConfirmed", credentials(q.body).emailConfirmed));
        r.post("Auth/GetSignInOtp", q -> {
            Store.Customer c = credentials(q.body);
            return challenge(newOtp("signin", c.id, c.email, null));
        });
        r.post("Auth/ResendSigninOtp", q -> resend(q, "signin"));
        r.post("Auth/ValidateSigninOtp", q -> {
            Store.Otp otp = check(q, "signin");
            Store.Customer c = s.customers.get(otp.customerId);
            mergeGuest(q.token, c);
            return Views.mobileUser(s, c, s.issueToken(c));
        });
        r.post("Auth/RegisterWithOtp", this::registerWithOtp);
        r.post("Auth/ResendOtpCode", q -> resend(q, "signup"));
        r.post("Auth/ValidateOtp", this::validateSignup);
        r.post("Auth/VerifyEmailSendOtp", q -> {
            Store.Customer c = q.member();
            if (c.emailConfirmed) throw new Router.Fail("E-posta adresiniz zaten doğrulanmış.");
            return challenge(newOtp("email", c.id, c.email, null));
        });
        r.post("Auth/VerifyEmailResendOtp", q -> resend(q, "email"));
        r.post("Auth/VerifyEmailValidateOtp", q -> {
            Store.Otp otp = check(q, "email");
            Store.Customer c = s.customers.get(otp.customerId);
            c.emailConfirmed = true;
            String points = String.valueOf(s.seed.config.get("emailVerificationRewardPoints"));
            c.bonusPoints += points.matches("\\d+") ? Integer.parseInt(points) : 0;
            return new Router.Reply(null, "E-posta adresiniz doğrulandı. " + points + " puan hesabınıza eklendi.");
        });
    }

    // ---- sign-in ----

    private Object getToken(Router.Req q) {
        JsonObject b = q.body;
        if (b == null) throw new Router.ApiError(400, "Eksik istek gövdesi");
        if (!blank(Json.str(b, "FacebookAccessToken")) || !blank(Json.str(b, "AppleToken"))) {
            throw new Router.Fail("Sosyal hesapla giriş şu anda kullanılamıyor. Lütfen e-posta adresinizle giriş yapınız.");
        }
        if (blank(Json.str(b, "Username"))) {
            Store.Customer guest = s.newCustomer(true);
            return Views.mobileUser(s, guest, s.issueToken(guest));
        }
        return signIn(q, b);
    }

    private Object signIn(Router.Req q, JsonObject b) {
        Store.Customer c = credentials(b);
        String guestToken = Json.str(b, "AuthorizationToken");
        mergeGuest(blank(guestToken) ? q.token : guestToken, c);
        return Views.mobileUser(s, c, s.issueToken(c));
    }

    /** The customer whose e-mail (or mobile number) and password the body carries. */
    private Store.Customer credentials(JsonObject b) {
        String user = Json.str(b, "Username"), password = Json.str(b, "Password");
        if (blank(user) || blank(password)) throw new Router.Fail("E-posta adresinizi ve şifrenizi giriniz.");
        Store.Customer c = s.byEmail(user);
        if (c == null) {
            String digits = digits(user);
            for (Store.Customer x : s.customers.values()) {
                if (!x.guest && !x.deleted && x.phone != null && digits.length() >= 10 && digits.endsWith(x.phone)) c = x;
            }
        }
        if (c == null || !password.equals(c.password)) throw new Router.Fail("E-posta adresiniz veya şifreniz hatalı.");
        return c;
    }

    /** Moves the guest's cart lines into the customer's cart (once: the guest cart is emptied). */
    private void mergeGuest(String guestToken, Store.Customer into) {
        Store.Customer guest = s.byToken(guestToken);
        if (guest == null || guest == into || !guest.guest) return;
        for (Store.Line l : guest.cart.lines) {
            Store.Line same = null;
            for (Store.Line x : into.cart.lines) {
                if (!l.child && !l.productGift && !l.cartGift && x.variantId == l.variantId && x.parentId == 0
                        && !x.productGift && !x.cartGift && java.util.Objects.equals(x.periodId, l.periodId)) same = x;
            }
            if (same != null) same.qty = Math.min(10, same.qty + l.qty);
            else into.cart.lines.add(l);
        }
        if (into.cart.coupon == null) into.cart.coupon = guest.cart.coupon;
        guest.cart.lines.clear();
        guest.cart.coupon = null;
    }

    private Object mergeCarts(Router.Req q) {
        String customerToken = q.str("customerToken"), guestToken = q.str("guestToken");
        Store.Customer c = s.byToken(blank(customerToken) ? q.token : customerToken);
        if (c == null) throw new Router.Fail("Oturum bulunamadı.");
        mergeGuest(guestToken, c);
        return Views.mobileUser(s, c, blank(customerToken) ? q.token : customerToken);
    }

    // ---- registration ----

    private Object registerClassic(Router.Req q) {
        Store.Customer c = validNewCustomer(q.str("Email"), q.str("Password"), q.str("FirstName"), q.str("LastName"), null);
        c.gender = blank(q.str("Gender")) ? null : q.str("Gender");
        c.dob = dob(q.str("DateOfBirth"));
        c.sendSms = q.b("AppSendSms");
        c.sendEmail = q.b("AppSendEmail");
        c.coldCalling = q.b("AppColdCalling");
        mergeGuest(q.token, c);
        return new Router.Reply(Views.mobileUser(s, c, s.issueToken(c)), "Üyeliğiniz oluşturuldu.");
    }

    private Store.Customer validNewCustomer(String email, String password, String first, String last, String phone) {
        if (blank(first) || blank(last)) throw new Router.Fail("Adınızı ve soyadınızı giriniz.");
        if (blank(email) || !EMAIL.matcher(email.trim()).matches()) throw new Router.Fail("Geçerli bir e-posta adresi giriniz.");
        if (s.byEmail(email) != null) throw new Router.Fail("Bu e-posta adresiyle kayıtlı bir üyelik var.");
        if (blank(password) || password.length() < 6) throw new Router.Fail("Şifreniz en az 6 karakter olmalıdır.");
        Store.Customer c = s.newCustomer(false);
        c.email = email.trim();
        c.password = password;
        c.firstName = first.trim();
        c.lastName = last.trim();
        c.phone = phone;
        return c;
    }

    private Object registerWithOtp(Router.Req q) {
        JsonObject b = q.body;
        if (b == null) throw new Router.ApiError(400, "Eksik istek gövdesi");
        String email = Json.str(b, "Email"), phone = digits(Json.str(b, "MobilePhoneNumber"));
        if (!"true".equals(Json.str(b, "AcceptRegistrationRules"))) throw new Router.Fail("Üyelik sözleşmesini onaylamalısınız.");
        if (blank(Json.str(b, "FirstName")) || blank(Json.str(b, "LastName"))) throw new Router.Fail("Adınızı ve soyadınızı giriniz.");
        if (blank(email) || !EMAIL.matcher(email.trim()).matches()) throw new Router.Fail("Geçerli bir e-posta adresi giriniz.");
        if (s.byEmail(email) != null) throw new Router.Fail("Bu e-posta adresiyle kayıtlı bir üyelik var.");
        String pw = Json.str(b, "Password");
        if (blank(pw) || pw.length() < 6) throw new Router.Fail("Şifreniz en az 6 karakter olmalıdır.");
        String mobile = mobile(phone);
        if (mobile == null) throw new Router.Fail("Geçerli bir cep telefonu numarası giriniz.");
        return challenge(newOtp("signup", 0, mobile, b));
    }

    private Object validateSignup(Router.Req q) {
        Store.Otp otp = check(q, "signup");
        JsonObject b = otp.signup;
        Store.Customer c = validNewCustomer(Json.str(b, "Email"), Json.str(b, "Password"), Json.str(b, "FirstName"), Json.str(b, "LastName"), otp.target);
        c.dob = dob(Json.str(b, "DateOfBirth"));
        mergeGuest(q.token, c);
        return Views.mobileUser(s, c, s.issueToken(c));
    }

    // ---- one-time codes ----

    private Store.Otp newOtp(String purpose, int customerId, String target, JsonObject signup) {
        if (target == null) throw new Router.Fail("Kayıtlı bir cep telefonu numaranız bulunmuyor.");
        Store.Otp otp = new Store.Otp();
        otp.guid = UUID.randomUUID().toString();
        otp.purpose = purpose;
        otp.customerId = customerId;
        otp.target = target;
        otp.signup = signup;
        s.otps.put(otp.guid, otp);
        sendCode(otp);
        return otp;
    }

    private void sendCode(Store.Otp otp) {
        otp.code = s.code(4);
        otp.tries = 0;
        otp.expiresAt = System.currentTimeMillis() + Store.OTP_SECONDS * 1000;
        s.send(otp.purpose.equals("signup") ? "sms" : "mail", otp.target, "code=" + otp.code + " purpose=" + otp.purpose + " guid=" + otp.guid);
    }

    private Map<String, Object> challenge(Store.Otp otp) {
        long left = Math.max(0, (otp.expiresAt - System.currentTimeMillis() + 999) / 1000);
        return o("guid", otp.guid, "expiresAt", Instant.ofEpochMilli(otp.expiresAt).toString(), "remainingSeconds", (int) left);
    }

    private Object resend(Router.Req q, String purpose) {
        Store.Otp otp = s.otps.get(q.need("Guid"));
        if (otp == null || !otp.purpose.equals(purpose)) throw new Router.Fail("Doğrulama isteği bulunamadı. Lütfen yeniden deneyiniz.");
        if (otp.resends >= MAX_RESENDS) throw new Router.Fail("Çok fazla kod istediniz. Lütfen daha sonra tekrar deneyiniz.");
        otp.resends++;
        sendCode(otp);
        return challenge(otp);
    }

    /** The challenge of the body's Guid, when its Otp is right and in time (3 tries). */
    private Store.Otp check(Router.Req q, String purpose) {
        Store.Otp otp = s.otps.get(q.need("Guid"));
        if (otp == null || !otp.purpose.equals(purpose)) throw new Router.Fail("Doğrulama isteği bulunamadı. Lütfen yeniden deneyiniz.");
        if (System.currentTimeMillis() > otp.expiresAt) throw new Router.Fail("Doğrulama kodunun süresi doldu. Lütfen yeni kod isteyiniz.");
        if (otp.tries >= 3) throw new Router.Fail("Çok fazla hatalı deneme yaptınız. Lütfen yeni kod isteyiniz.");
        if (!otp.code.equals(String.valueOf(q.str("Otp")).trim())) {
            otp.tries++;
            throw new Router.Fail("Doğrulama kodu hatalı.");
        }
        s.otps.remove(otp.guid);
        return otp;
    }

    // ---- password ----

    private Object remindPassword(Router.Req q) {
        String email = q.need("Email");
        if (!EMAIL.matcher(email.trim()).matches()) throw new Router.Fail("Geçerli bir e-posta adresi giriniz.");
        Store.Customer c = s.byEmail(email);
        if (c != null) {
            String token = s.token();
            s.resetTokens.put(token, c.id);
            s.send("mail", c.email, "password-reset token=" + token + " cguid=" + cguid(c));
        }
        return new Router.Reply(null, "Şifre sıfırlama bağlantısı e-posta adresinize gönderildi.");
    }

    static String cguid(Store.Customer c) {
        return UUID.nameUUIDFromBytes(("customer-" + c.id).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString();
    }

    private Store.Customer resetCustomer(String token, String cguid) {
        Integer id = s.resetTokens.get(token);
        Store.Customer c = id == null ? null : s.customers.get(id);
        if (c == null || !cguid(c).equalsIgnoreCase(cguid)) throw new Router.Fail("Şifre sıfırlama bağlantısı geçersiz veya kullanılmış.");
        return c;
    }

    private Object recoverPassword(Router.Req q) {
        Store.Customer c = resetCustomer(q.need("token"), q.need("cguid"));
        String pw = q.need("newPassword");
        if (pw.length() < 6) throw new Router.Fail("Şifreniz en az 6 karakter olmalıdır.");
        c.password = pw;
        s.resetTokens.remove(q.str("token"));
        return new Router.Reply(o("PasswordHasBeenChanged", true, "Confirmed", true), "Şifreniz değiştirildi.");
    }

    private Object changePassword(Router.Req q) {
        Store.Customer c = q.member();
        String old = q.need("OldPassword"), pw = q.need("NewPassword");
        if (!old.equals(c.password)) throw new Router.Fail("Mevcut şifrenizi hatalı girdiniz.");
        if (!pw.equals(q.str("ConfirmNewPassword"))) throw new Router.Fail("Yeni şifreler birbiriyle uyuşmuyor.");
        if (pw.length() < 6) throw new Router.Fail("Şifreniz en az 6 karakter olmalıdır.");
        c.password = pw;
        return new Router.Reply(null, "Şifreniz değiştirildi.");
    }

    // ---- profile ----

    private Object update(Router.Req q) {
        Store.Customer c = q.member();
        String email = q.str("email");
        if (!blank(email) && !email.trim().equalsIgnoreCase(c.email)) {
            if (!EMAIL.matcher(email.trim()).matches()) throw new Router.Fail("Geçerli bir e-posta adresi giriniz.");
            if (s.byEmail(email) != null) throw new Router.Fail("Bu e-posta adresiyle kayıtlı bir üyelik var.");
            c.email = email.trim();
            c.emailConfirmed = false;
        }
        if (blank(q.str("FirstName")) || blank(q.str("LastName"))) throw new Router.Fail("Adınızı ve soyadınızı giriniz.");
        c.firstName = q.str("FirstName").trim();
        c.lastName = q.str("LastName").trim();
        // The gender is kept as the M/F code the app reads back; the payment screens' consent update sends the shown word ("Kadın").
        if (String.valueOf(q.str("Gender")).matches("[MF]")) c.gender = q.str("Gender");
        if (!blank(q.str("DateOfBirth"))) c.dob = dob(q.str("DateOfBirth"));
        c.sendSms = q.b("AppSendSms");
        c.sendEmail = q.b("AppSendEmail");
        c.coldCalling = q.b("AppColdCalling");
        return new Router.Reply(Views.mobileUser(s, c, q.token), "Bilgileriniz güncellendi.");
    }

    private Object membershipCancel(Router.Req q) {
        Store.Customer c = q.member();
        for (Store.Order o : s.orders) {
            if (o.customerId == c.id && (o.statusId == 10 || o.statusId == 20)) {
                throw new Router.Fail("Tamamlanmamış siparişiniz varken üyeliğinizi silemezsiniz.");
            }
        }
        c.deleted = true;
        s.subscriptions.stream().filter(x -> x.customerId == c.id).forEach(x -> x.enabled = false);
        s.tokens.values().removeIf(id -> id == c.id);
        return new Router.Reply(null, "Üyeliğiniz silindi.");
    }

    private Object terms(Router.Req q) {
        List<Object[]> list = new ArrayList<>();
        for (Store.Topic t : s.seed.topics) {
            if (t.menu == 2) list.add(new Object[]{t.id, t.title});
        }
        String html = Views.topicHtml(s, q.need("systemName"), s.byToken(q.token));
        return new Router.Reply(Views.genericValues(list), null).with("UyelikSozlesmesi", html);
    }

    // ---- helpers ----

    /** A birth date as the app reads it back (yyyy-MM-dd), from what it sends (dd.MM.yyyy, d/M/yyyy, the sign-up's unpadded yyyy-M-d) or ISO. */
    static String dob(String v) {
        if (blank(v)) return null;
        try {
            String t = v.trim();
            LocalDate d = t.matches("\\d{1,2}[./]\\d{1,2}[./]\\d{4}") ? LocalDate.parse(t.replace('/', '.'), java.time.format.DateTimeFormatter.ofPattern("d.M.yyyy"))
                    : LocalDate.parse(t.replaceFirst("[T ].*", ""), java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d"));
            if (d.isAfter(LocalDate.now().minusYears(13))) throw new Router.Fail("Üye olmak için 13 yaşından büyük olmalısınız.");
            return d.toString();
        } catch (java.time.format.DateTimeParseException e) {
            throw new Router.Fail("Doğum tarihi geçersiz.");
        }
    }

    static boolean blank(String v) {
        return v == null || v.isBlank();
    }

    static String digits(String v) {
        return v == null ? "" : v.replaceAll("\\D", "");
    }

    /** A Turkish mobile number as 10 digits (5xxxxxxxxx), or null. */
    static String mobile(String v) {
        String d = digits(v);
        if (d.length() > 10) d = d.substring(d.length() - 10);
        return d.length() == 10 && d.startsWith("5") ? d : null;
    }
}
