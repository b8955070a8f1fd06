/*
 * Stand-in for the app's backend, which can't be had: agencies, accounts and sessions.
 * Tables: "agencies" (PK_ID = MainID; CEO phone Phone, office phone AgencyPhone, UserPhone, SmsEnable,
 * Board, UseYN), "accounts" (PK_ID = ClerkID; MainID, ID, PW, PhoneNo, Name, UseYN, Device, SubDevice,
 * CertCode, Token, Agreement, basic options), "uploads", "associations" (MainID, Name) and "sms"
 * (the texts the server would send: To, Text).
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Arrays;

final class AccountApi extends Api {

    private final SecureRandom random = new SecureRandom();

    AccountApi(BackendServer s) {
        super(s);
        s.routeOpen("/Public/appAgencyRegist.php", this::registerAgency);
        s.routePlain("/Public/appAgencyImageUpload.php", this::uploadAgencyImage);
        s.routeOpen("/Public/appagencychk.php", this::agencyCheck);
        s.routeOpen("/Public/appSignUp.php", this::signUp);
        s.routeOpen("/Public/APPlogin_2.php", r -> login(r, false));
        s.routeOpen("/Public/APPloginSub.php", r -> login(r, true));
        s.routeOpen("/Public/appSubPhonechk.php", this::subPhoneCheck);
        s.routeOpen("/Public/appMembercertification.php", this::memberCertification);
        s.routeOpen("/Public/appGetAppID.php", this::findId);
        s.routeOpen("/Public/appChangePW2.php", this::resetPassword);
        s.routeOpen("/Public/appchkversion.php", this::version);
        s.routeOpen("/Public/appLogOut.php", this::logout);
        s.route("/Public/appsignmember.php", this::members);
        s.route("/Public/APPCHANGEPW.php", this::changePassword);
        s.route("/Public/APPSIGNMEMBERups.php", this::setMemberUse);
        s.route("/Push/appTokeninfo.php", this::tokenInfo);
        s.route("/Public/appGetBasicOption.php", this::basicOption);
        s.route("/Public/appBasicOptionins.php", this::saveBasicOption);
    }

    private Store.Table agencies() {
        return store.table("agencies");
    }

    private Store.Table accounts() {
        return store.table("accounts");
    }

    /** The agency whose CEO, office or registered user has this phone. */
    private JSONObject agencyKnowing(String phone) {
        return agencies().first(a -> samePhone(a.optString("Phone"), phone) || samePhone(a.optString("AgencyPhone"), phone)
                || samePhone(a.optString("UserPhone"), phone));
    }

    private JSONObject agencyOfCeo(String phone) {
        return agencies().first(a -> samePhone(a.optString("Phone"), phone));
    }

    /** The account of ClerkID within MainID. */
    private JSONObject current(Request r) {
        return accounts().first(a -> a.optLong("PK_ID") == r.clerkId() && a.optLong("MainID") == r.mainId());
    }

    private void sms(String to, String text) {
        store.table("sms").insert(obj("To", phone(to), "Text", text));
    }

    // ----- agency registration -----

    private JSONObject registerAgency(Request r) throws Exception {
        if (!r.has("AgencyName") || !r.has("Name") || phone(r.str("Phone")).isEmpty()) {
            return error(-1, "중개사무소 이름, 대표자 이름과 대표 휴대폰 번호를 입력해 주세요");
        }
        if (agencyOfCeo(r.str("Phone")) != null) {
            return error(-2, "이미 중개사무소가 등록된 대표 휴대폰 번호입니다");
        }
        JSONObject a = pick(r.body, "AgencyName", "AgencyPhone", "AgencyNum", "RegistNum", "Address", "Ucode", "Name",
                "Phone", "UserName", "UserPhone", "Photo1", "Photo2");
        // "시도 구군 [구] 법정동 나머지": the 법정동 is the first word after the 구군 ending in 동/읍/면/가
        String[] w = r.str("Address").split("\\s+");
        int b = 2;
        while (b < w.length && !w[b].matches(".+(동|읍|면|가)")) b++;
        if (b >= w.length) b = Math.min(2, w.length);
        a.put("SiDo", w[0]).put("GuGun", String.join(" ", Arrays.copyOfRange(w, Math.min(1, b), b)))
                .put("BDong", b < w.length ? w[b] : "").put("Dong", "")
                .put("CafeUrl", "").put("NaverPM", 0).put("SmsEnable", "N").put("Board", "N").put("UseYN", "Y");
        agencies().insert(a);
        // the certificate images were uploaded before the agency had a MainID
        for (String key : new String[]{"Photo1", "Photo2"}) {
            File from = new File(store.uploadDir, "0/Agency/" + new File(a.optString(key)).getName());
            if (!a.optString(key).isEmpty() && from.isFile()) {
                File to = new File(store.uploadDir, a.getLong("PK_ID") + "/Agency/" + from.getName());
                to.getParentFile().mkdirs();
                Files.move(from.toPath(), to.toPath());
            }
        }
        return ok().put("MainID", a.getLong("PK_ID"));
    }

    /** Multipart: a file part and Type (and MainID once the agency exists). */
    private JSONObject uploadAgencyImage(Request r) throws Exception {
        Request.Upload f = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (f == null || f.data.length == 0) return error(-1, "업로드할 파일이 없습니다");
        String dir = r.mainId() != 0 ? String.valueOf(r.mainId()) : "0";
        String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : ".jpg";
        JSONObject up = store.table("uploads").insert(obj("Dir", dir, "Folder", "Agency", "Type", r.str("Type")));
        String name = "agency" + up.getLong("PK_ID") + "_" + r.str("Type").replaceAll("[^A-Za-z0-9]", "") + ext;
        File out = new File(store.uploadDir, dir + "/Agency/" + name);
        out.getParentFile().mkdirs();
        Files.write(out.toPath(), f.data);
        up.put("FileName", name);
        return ok().put("FileName", name).put("Url", store.setting("ImageHost") + "/images/" + dir + "/Agency/" + name);
    }

    // ----- sign-up and login -----

    /** login 0: no agency knows the phone, 1: an agency knows it but no account has it, 2: an account has it. */
    private JSONObject agencyCheck(Request r) throws Exception {
        String p = phone(r.str("CellPhone"));
        int login;
        if (p.isEmpty()) {
            login = accounts().size() > 0 ? 2 : 0; // a device without a number logs in as a sub device
        } else if (accounts().first(a -> samePhone(a.optString("PhoneNo"), p)) != null) {
            login = 2;
        } else {
            login = agencyKnowing(p) != null ? 1 : 0;
        }
        return ok().put("login", login);
    }

    private JSONObject signUp(Request r) throws Exception {
        String id = r.str("ID");
        if (id.isEmpty() || r.str("PW").isEmpty()) return error(-1, "아이디와 비밀번호를 입력해 주세요");
        if (accounts().first("ID", id) != null) return error(-2, "이미 사용중인 아이디입니다");
        if (!r.str("PW").equals(r.str("PW_2"))) return error(-3, "비밀번호가 일치하지 않습니다");
        JSONObject ag = agencyOfCeo(r.str("Phone"));
        if (ag == null) ag = agencyKnowing(r.str("PhoneNo"));
        if (ag == null) return error(-4, "등록된 중개사무소를 찾지 못했습니다. 대표 휴대폰 번호를 확인해 주세요");
        String own = phone(r.str("PhoneNo"));
        String name = samePhone(own, ag.optString("Phone")) ? ag.optString("Name")
                : samePhone(own, ag.optString("UserPhone")) ? ag.optString("UserName") : id;
        // The CEO's account is the agency's main account: its ClerkID is the MainID (the app lets only
        // that account manage the staff accounts). Staff accounts are numbered from 100000 on.
        long pk = samePhone(own, ag.optString("Phone")) && accounts().get(ag.getLong("PK_ID")) == null
                ? ag.getLong("PK_ID") : Math.max(100000, accounts().size() + 100000);
        while (accounts().get(pk) != null) pk++;
        accounts().insert(obj("PK_ID", pk, "MainID", ag.getLong("PK_ID"), "ID", id, "PW", r.str("PW"), "PhoneNo", own, "Name", name,
                "UseYN", "Y", "Device", "", "SubDevice", ""));
        return ok();
    }

    /**
     * Main device: ID + PW. Sub device: ID + the code of appSubPhonechk, or no code from the device
     * that is already the account's sub device. The login makes this device the active one.
     */
    private JSONObject login(Request r, boolean sub) throws Exception {
        JSONObject acc = accounts().first("ID", r.str("ID"));
        if (acc == null || (!sub && !acc.optString("PW").equals(r.str("PW")))) {
            return error(-1, "아이디 또는 비밀번호가 일치하지 않습니다");
        }
        JSONObject ag = agencies().get(acc.optLong("MainID"));
        if ("N".equals(acc.optString("UseYN")) || ag == null || "N".equals(ag.optString("UseYN"))) {
            return error(-997, "현재 사용할 수 없는 계정입니다. 고객센터로 문의하신 후 안내에 따라 다시 로그인 해 주세요.");
        }
        if (!sub && r.has("Phone") && !samePhone(r.str("Phone"), ag.optString("Phone"))
                && !samePhone(r.str("Phone"), ag.optString("AgencyPhone"))) {
            return error(-1, "대표 휴대폰 번호가 일치하지 않습니다");
        }
        if (sub) {
            boolean known = r.has("DeviceID") && r.deviceId().equals(acc.optString("SubDevice")) && !r.has("CertCode");
            if (!known) {
                long age = System.currentTimeMillis() - acc.optLong("CertTime");
                if (acc.optString("CertCode").isEmpty() || age > store.settingInt("CertMinutes") * 60_000L) {
                    return error(-1, "인증 시간이 만료되었습니다. 인증번호를 다시 받아 주세요")
                            .put("ctime", store.settingInt("CertMinutes"));
                }
                if (!acc.optString("CertCode").equals(r.str("CertCode"))) return error(-1, "인증번호가 일치하지 않습니다");
            }
            acc.put("CertCode", "").put("SubDevice", r.deviceId());
        } else {
            acc.put("Device", r.deviceId());
        }
        acc.put("Model", r.str("Model")).put("AppVersion", r.str("Version")).put("LoginDate", now());
        return clerkInfo(acc, ag);
    }

    /** The keys ClerkInfo reads. */
    private JSONObject clerkInfo(JSONObject acc, JSONObject ag) throws Exception {
        JSONArray assoc = new JSONArray();
        for (JSONObject a : store.table("associations").where("MainID", ag.getLong("PK_ID"))) {
            assoc.put(pick(a, "PK_ID", "Name"));
        }
        return ok().put("MainID", ag.getLong("PK_ID")).put("ClerkID", acc.getLong("PK_ID")).put("PK_ID", acc.getLong("PK_ID"))
                .put("Name", acc.optString("Name")).put("Ucode3", ag.optString("Ucode")).put("NaverPM", ag.optInt("NaverPM"))
                .put("Phone", ag.optString("AgencyPhone")).put("CellPhone", ag.optString("Phone"))
                .put("SiDo", ag.optString("SiDo")).put("GuGun", ag.optString("GuGun")).put("BDong", ag.optString("BDong"))
                .put("Dong", ag.optString("Dong")).put("AgencyName", ag.optString("AgencyName"))
                .put("CafeUrl", ag.optString("CafeUrl")).put("Agreement", acc.optInt("Agreement")).put("Association", assoc);
    }

    /** The code is "sent" to the CEO's cell phone (table sms) and kept for APPloginSub. */
    private JSONObject subPhoneCheck(Request r) throws Exception {
        JSONObject acc = accounts().first("ID", r.str("ID"));
        JSONObject ag = acc == null ? null : agencies().get(acc.optLong("MainID"));
        if (ag == null || !samePhone(r.str("CellPhone"), ag.optString("Phone"))) {
            return error(-1, "아이디와 대표 휴대폰 번호를 확인해 주세요");
        }
        if (!r.str("CertCode").matches("\\d{6}")) return error(-1, "인증번호를 만들지 못했습니다. 다시 시도해 주세요");
        acc.put("CertCode", r.str("CertCode")).put("CertTime", System.currentTimeMillis());
        sms(r.str("CellPhone"), "인증번호 [" + r.str("CertCode") + "]");
        return ok();
    }

    // ----- finding an ID, passwords -----

    /** Name + Phone of the CEO, the registered user or an account of the agency AgencyName/AgencyPhone. */
    private JSONObject memberCertification(Request r) throws Exception {
        String name = r.str("Name");
        String ph = r.str("Phone");
        JSONObject ag = agencies().first(a -> a.optString("AgencyName").equals(r.str("AgencyName"))
                && samePhone(a.optString("AgencyPhone"), r.str("AgencyPhone")));
        boolean known = ag != null && ((ag.optString("Name").equals(name) && samePhone(ag.optString("Phone"), ph))
                || (ag.optString("UserName").equals(name) && samePhone(ag.optString("UserPhone"), ph))
                || accounts().first(a -> a.optLong("MainID") == ag.optLong("PK_ID") && a.optString("Name").equals(name)
                && samePhone(a.optString("PhoneNo"), ph)) != null);
        if (!known) return error(-1, "입력하신 정보와 일치하는 회원이 없습니다");
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms(ph, "인증번호 [" + code + "]");
        return ok().put("ReturnCode", code);
    }

    private JSONObject findId(Request r) throws Exception {
        String name = r.str("Name");
        String ph = r.str("CellPhone");
        JSONObject acc = accounts().first(a -> samePhone(a.optString("PhoneNo"), ph) && (a.optString("Name").equals(name)
                || agencies().first(g -> g.optLong("PK_ID") == a.optLong("MainID") && g.optString("Name").equals(name)
                && samePhone(g.optString("Phone"), ph)) != null));
        return acc == null ? error(-1, "일치하는 아이디가 없습니다") : ok().put("ID", acc.optString("ID"));
    }

    private JSONObject resetPassword(Request r) throws Exception {
        JSONObject acc = accounts().first("ID", r.str("ID"));
        if (acc == null) return error(-1, "아이디를 찾지 못했습니다");
        if (r.str("NEW_PW").isEmpty() || !r.str("NEW_PW").equals(r.str("NEW_PW_2"))) {
            return error(-3, "새 비밀번호가 일치하지 않습니다");
        }
        acc.put("PW", r.str("NEW_PW"));
        return ok();
    }

    private JSONObject changePassword(Request r) throws Exception {
        JSONObject acc = current(r);
        if (acc == null) return error(-1, "회원 정보를 찾지 못했습니다");
        if (!acc.optString("PW").equals(r.str("PW"))) return error(-2, "현재 비밀번호가 일치하지 않습니다");
        if (r.str("NEW_PW").isEmpty() || !r.str("NEW_PW").equals(r.str("NEW_PW_2"))) {
            return error(-3, "새 비밀번호가 일치하지 않습니다");
        }
        acc.put("PW", r.str("NEW_PW"));
        return ok();
    }

    // ----- version, logout, staff, push token, basic options -----

    private JSONObject version(Request r) throws Exception {
        if ("Y".equals(store.setting("Maintenance"))) return error(-888, "서버 점검 중입니다");
        return ok().put("Version", store.settingInt("Version")).put("MinVersion", store.settingInt("MinVersion"));
    }

    /** Ends the session of DeviceID, or of both devices when the request names none. */
    private JSONObject logout(Request r) throws Exception {
        JSONObject acc = current(r);
        if (acc == null) return error(-1, "회원 정보를 찾지 못했습니다");
        for (String slot : new String[]{"Device", "SubDevice"}) {
            if (!r.has("DeviceID") || r.deviceId().equals(acc.optString(slot))) acc.put(slot, "");
        }
        return ok();
    }

    /** MyName and the other accounts of the agency. */
    private JSONObject members(Request r) throws Exception {
        JSONObject acc = current(r);
        if (acc == null) return error(-1, "회원 정보를 찾지 못했습니다");
        JSONArray list = new JSONArray();
        for (JSONObject a : accounts().where("MainID", r.mainId())) {
            if (a != acc) list.put(pick(a, "PK_ID", "Name", "UseYN"));
        }
        return ok().put("MyName", acc.optString("Name")).put("Member", list);
    }

    private JSONObject setMemberUse(Request r) throws Exception {
        JSONObject a = accounts().first(x -> x.optLong("PK_ID") == r.num("PK_ID") && x.optLong("MainID") == r.mainId());
        if (a == null || !r.str("UseYN").matches("[YN]")) return error(-1, "설정하지 못했습니다");
        a.put("UseYN", r.str("UseYN"));
        return ok();
    }

    private JSONObject tokenInfo(Request r) throws Exception {
        JSONObject acc = current(r);
        if (acc == null) return error(-1, "회원 정보를 찾지 못했습니다");
        acc.put("Agreement", (int) r.num("Agreement")).put("Token", r.str("Token"));
        return ok();
    }

    private JSONObject basicOption(Request r) throws Exception {
        JSONObject acc = current(r);
        if (acc == null) return error(-1, "회원 정보를 찾지 못했습니다");
        return ok().put("AddrView", acc.optInt("AddrView")).put("RegisterString", acc.optString("RegisterString"))
                .put("RegisterMainString", acc.optString("RegisterMainString"))
                .put("ItemViewDay", acc.optString("ItemViewDay", "3"));
    }

    private JSONObject saveBasicOption(Request r) throws Exception {
        JSONObject acc = current(r);
        if (acc == null) return error(-1, "회원 정보를 찾지 못했습니다");
        acc.put("AddrView", (int) r.num("AddrView")).put("RegisterString", r.str("RegisterString"))
                .put("RegisterMainString", r.str("RegisterMainString")).put("ItemViewDay", r.str("ItemViewDay"));
        return ok();
    }
}
