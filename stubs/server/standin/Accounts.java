// Stand-in server, accounts: registration with a 4-digit OTP (logged to the console in place of the
// SMS/e-mail), password sign-in, sign-out, password change and the account status check.
package standin;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Accounts {
    /** One account; profile holds the editable fields by their field ids. */
    public static final class Account {
        public final String idx;
        public final String email;
        public String tel;
        public String passwordCipher;
        public String device = "";
        public String deviceToken = "";
        public String token = "";
        public final Map<String, Object> profile = new ConcurrentHashMap<>();
        /** The open-backend-service (CG) application, once submitted, and its ID image. */
        public Map<String, Object> cgRegistration;
        public byte[] cgImage;

        Account(String idx, String email) {
            this.idx = idx;
            this.email = email;
        }

        boolean signedIn() {
            return !token.isEmpty();
        }
    }

    private static final class Pending {
        String tel;
        String otp;
        boolean verified;
    }

    private final Map<String, Account> byEmail = new ConcurrentHashMap<>();
    /** Uploaded files by path (files/...), which the server serves as they are. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final java.util.function.Supplier<String> baseUrl;

    Accounts(java.util.function.Supplier<String> baseUrl) {
        this.baseUrl = baseUrl;
    }
    private final Map<String, Pending> pending = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextIdx = 1000;

    public Account byEmail(String email) {
        return byEmail.get(email);
    }

    public Account byIdx(String idx) {
        for (Account account : byEmail.values()) {
            if (account.idx.equals(idx)) return account;
        }
        return null;
    }

    /** The OTP last sent for a registration, as the SMS would show it. */
    public String otpFor(String email) {
        Pending p = pending.get(email);
        return p == null ? null : p.otp;
    }

    /** Creates a signed-out account directly (tests and tries start from it). */
    public synchronized Account create(String email, String tel, String passwordCipher) {
        Account account = new Account(String.valueOf(nextIdx++), email);
        account.tel = tel;
        account.passwordCipher = passwordCipher;
        account.profile.put("eml", email);
        account.profile.put("yusi_usrnicnam", email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')));
        byEmail.put(email, account);
        return account;
    }

    /** The hex SHA-256 the app's RequestSigner and PasswordCipher use. */
    public static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void sendOtp(String email, Pending p) {
        p.otp = String.format("%04d", random.nextInt(10000));
        p.verified = false;
        System.out.println("[stand-in SMS] OTP for " + email + ": " + p.otp);
    }

    private Map<String, Object> signIn(Account account, String device, String deviceToken) {
        account.token = sha256(account.idx + "|" + System.nanoTime() + "|" + random.nextLong());
        account.device = device == null ? "" : device;
        if (deviceToken != null) account.deviceToken = deviceToken;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("useridx", account.idx);
        data.put("token", account.token);
        data.put("pc_account", account.email);
        return StandInServer.envelope("SUCCESS_200", "", data);
    }

    /** Handles the account paths; null for any other path. */
    Map<String, Object> handle(String path, Map<String, String> form) {
        String email = form.get("pc_account");
        switch (path) {
            case "SYSM/pclogin/checkpcaccount": {
                if (byEmail.containsKey(email)) return StandInServer.envelope("ERROR_409", "Account already exists", null);
                Pending p = new Pending();
                p.tel = form.get("pc_tel");
                sendOtp(email, p);
                pending.put(email, p);
                return StandInServer.envelope("SUCCESS_200", "", new LinkedHashMap<>());
            }
            case "SYSM/pclogin/resendOTP": {
                Pending p = pending.get(email);
                if (p == null) return StandInServer.envelope("ERROR_404", "No registration for " + email, null);
                if (!form.getOrDefault("pc_tel", "").isEmpty()) p.tel = form.get("pc_tel");
                sendOtp(email, p);
                return StandInServer.envelope("SUCCESS_200", "", new LinkedHashMap<>());
            }
            case "SYSM/pclogin/checkOTP": {
                Pending p = pending.get(email);
                if (p == null || !p.otp.equals(form.get("OTP"))) return StandInServer.envelope("ERROR_802", "Invalid verification code", null);
                p.verified = true;
                return StandInServer.envelope("SUCCESS_200", "", new LinkedHashMap<>());
            }
            case "SYSM/pclogin/registerpcaccount": {
                Pending p = pending.get(email);
                if (p == null || !p.verified) return StandInServer.envelope("ERROR_802", "Verification code not checked", null);
                pending.remove(email);
                Account account = create(email, form.getOrDefault("pc_tel", p.tel), form.get("pc_pwd"));
                account.profile.put("yusi_usrnicnam", form.getOrDefault("pc_nicnam", ""));
                return signIn(account, form.get("yusd_dvcid"), form.get("yusd_dvcnotid"));
            }
            case "SYSM/pclogin/signinOTP": {
                Account account = byEmail.get(email);
                if (account == null || !account.passwordCipher.equals(form.get("pc_pwd"))) {
                    return StandInServer.envelope("ERROR_803", "Incorrect account or password", null);
                }
                return signIn(account, null, null);
            }
            case "SYSM/pclogin/signoutDevice": {
                Account account = byIdx(email);
                if (account == null || !account.signedIn()) return StandInServer.envelope("ERROR_404", "Not signed in", null);
                account.token = "";
                account.device = "";
                return StandInServer.envelope("SUCCESS_200", "", new LinkedHashMap<>());
            }
            case "SYSM/pcaccount/updpwd": {
                Account account = byIdx(email);
                if (account == null) return StandInServer.envelope("ERROR_404", "No such account", null);
                if (!account.passwordCipher.equals(form.get("pc_pwd_old"))) return StandInServer.envelope("ERROR_803", "Incorrect password", null);
                account.passwordCipher = form.get("pc_pwd_new");
                return StandInServer.envelope("SUCCESS_200", "", new LinkedHashMap<>());
            }
            case "SYSM/pcaccount/checkstatus": {
                Account account = byIdx(email);
                Map<String, Object> data = new LinkedHashMap<>();
                boolean online = account != null && account.signedIn();
                data.put("status", online ? "online" : "offline");
                if (account != null) {
                    data.put("openMeeting", Boolean.TRUE.equals(account.profile.get("openMeeting")));
                    data.put("cuscde", account.profile.getOrDefault("cuscde", "CUS" + account.idx));
                    data.put("yusi_usrnicnam", account.profile.get("yusi_usrnicnam"));
                    data.put("unread", account.profile.getOrDefault("unread", 0));
                }
                return StandInServer.envelope("SUCCESS_200", "", data);
            }
            case "SYSM/pcaccount/getprofile": {
                Account account = byIdx(form.get("useridx"));
                if (account == null) return StandInServer.envelope("ERROR_404", "No such account", null);
                Map<String, Object> data = new LinkedHashMap<>(account.profile);
                data.put("mbltel", account.tel);
                return StandInServer.envelope("SUCCESS_200", "", data);
            }
            case "SYSM/pcaccount/updprofile": {
                Account account = byIdx(form.get("useridx"));
                String field = form.get("fieldID");
                if (account == null) return StandInServer.envelope("ERROR_404", "No such account", null);
                if (field == null || field.isEmpty()) return StandInServer.envelope("ERROR_400", "No field", null);
                String value = form.getOrDefault("fieldvalue", "");
                if (field.equals("yusi_usrpic")) {
                    // The picture comes as Base64; it is kept as a file the profile then points at.
                    String name = "files/userpic/" + account.idx + "/" + System.nanoTime() + ".jpg";
                    files.put(name, Base64.getMimeDecoder().decode(value));
                    value = baseUrl.get() + "/" + name;
                }
                account.profile.put(field, value);
                return StandInServer.envelope("SUCCESS_200", "", new LinkedHashMap<>());
            }
            case "SYSM/pcaccount/getCGRegistration": {
                Account account = byIdx(form.get("useridx"));
                if (account == null) return StandInServer.envelope("ERROR_404", "No such account", null);
                Map<String, Object> data = new LinkedHashMap<>();
                if (account.cgRegistration != null) {
                    data.putAll(account.cgRegistration);
                } else {
                    data.put("firstname", account.profile.getOrDefault("firstname", ""));
                    data.put("lastname", account.profile.getOrDefault("lastname", ""));
                    data.put("eml", account.email);
                    data.put("mbltel", account.tel);
                }
                return StandInServer.envelope("SUCCESS_200", "", data);
            }
            case "SYSM/pcaccount/putCGRequest": {
                Account account = byIdx(form.get("useridx"));
                if (account == null) return StandInServer.envelope("ERROR_404", "No such account", null);
                for (String field : new String[] {"yurc_usrpspnam", "yurc_usrdob", "yurc_usrtel1", "yurc_usreml1", "yurc_usrimg"}) {
                    if (form.getOrDefault(field, "").isEmpty()) return StandInServer.envelope("ERROR_400", "Missing " + field, null);
                }
                Map<String, Object> registration = new LinkedHashMap<>();
                registration.put("yurc_usrpspnam", form.get("yurc_usrpspnam"));
                registration.put("yurc_usrdob", form.get("yurc_usrdob"));
                registration.put("yurc_usrtel1", form.getOrDefault("yurc_countrycode1", "") + form.get("yurc_usrtel1"));
                registration.put("yurc_usrtel2", form.getOrDefault("yurc_countrycode2", "") + form.getOrDefault("yurc_usrtel2", ""));
                registration.put("yurc_usreml1", form.get("yurc_usreml1"));
                registration.put("yurc_usreml2", form.getOrDefault("yurc_usreml2", ""));
                registration.put("yurc_credat", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                registration.put("yurc_usrid", account.idx);
                account.cgImage = Base64.getMimeDecoder().decode(form.get("yurc_usrimg"));
                account.cgRegistration = registration;
                return StandInServer.envelope("SUCCESS_200", "", new LinkedHashMap<>());
            }
            default:
                return null;
        }
    }
}
