package com.pelvelix.newprint.stub.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's server: accounts (auth/*, profile/*). It issues the verification codes
 * itself (readable with {@link #lastCode}), signs users in by email, phone, Google id token or as
 * guests, and keeps each account's profile. A token expires after {@link #tokenLifetimeMillis};
 * then every call that needs one answers 401.
 */
public final class AccountArea implements StandInServer.Area {

    /** One account the server keeps. */
    static final class Account {
        final long id;
        String email;
        String phone;
        String googleId;
        String nickname = "";
        String avatar = "";
        int gender;
        String birthday = "";
        final boolean guest;

        Account(long id, boolean guest) {
            this.id = id;
            this.guest = guest;
        }

        Map<String, Object> profile() {
            Map<String, Object> info = new HashMap<>();
            info.put("id", String.valueOf(id));
            info.put("code", String.valueOf(id));
            info.put("email", email);
            info.put("nickname", nickname);
            info.put("phonenumber", phone);
            info.put("avatar", avatar);
            info.put("gender", gender);
            info.put("birthday", birthday);
            return info;
        }
    }

    private static final class Session {
        final Account account;
        final long expiresAt;

        Session(Account account, long expiresAt) {
            this.account = account;
            this.expiresAt = expiresAt;
        }
    }

    private final AtomicLong nextId = new AtomicLong(10001);
    private final Map<Long, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Codes issued, by the address they were sent to (email or phone). */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final java.util.Random random = new java.util.Random();

    volatile long tokenLifetimeMillis = 30L * 24 * 3600 * 1000;

    /** The code the server last sent to this email address or phone number, or null. */
    public String lastCode(String address) {
        return codes.get(address);
    }

    /** Makes a token run out now (what an expired session looks like to the app). */
    public void expire(String token) {
        Session session = sessions.get(token);
        if (session != null) {
            sessions.put(token, new Session(session.account, 0));
        }
    }

    /** The account a request's bearer token belongs to; 401 when missing or expired. */
    Account account(Request request) throws StandInServer.ApiError {
        String token = request.token();
        Session session = token == null ? null : sessions.get(token);
        if (session == null || !accounts.containsKey(session.account.id)) {
            throw new StandInServer.ApiError(401, "not logged in");
        }
        if (session.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token);
            throw new StandInServer.ApiError(401, "token expired");
        }
        return session.account;
    }

    /** The account by its id, or null (the ticket and inbox hosts name users by id). */
    Account byId(String id) {
        try {
            return id == null ? null : accounts.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String issueCode(String address) throws StandInServer.ApiError {
        if (address == null || address.trim().isEmpty()) {
            throw new StandInServer.ApiError(400, "address required");
        }
        String code = String.format(java.util.Locale.US, "%06d", random.nextInt(1000000));
        codes.put(address.trim(), code);
        System.out.println("stand-in server: code " + code + " sent to " + address.trim());
        return code;
    }

    /** Checks and spends a code sent to address. */
    private void useCode(String address, String code) throws StandInServer.ApiError {
        String issued = address == null ? null : codes.get(address.trim());
        if (issued == null || !issued.equals(code)) {
            throw new StandInServer.ApiError(400, "wrong verification code");
        }
        codes.remove(address.trim());
    }

    private Map<String, Object> login(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(account, System.currentTimeMillis() + tokenLifetimeMillis));
        Map<String, Object> result = new HashMap<>();
        result.put("token", token);
        return result;
    }

    private Account find(String field, String value) {
        for (Account a : accounts.values()) {
            String v = field.equals("email") ? a.email : field.equals("phone") ? a.phone : a.googleId;
            if (value != null && value.equals(v)) {
                return a;
            }
        }
        return null;
    }

    private Account create(boolean guest) {
        Account account = new Account(nextId.getAndIncrement(), guest);
        account.nickname = (guest ? "Guest" : "User") + account.id;
        accounts.put(account.id, account);
        return account;
    }

    private Account findOrCreate(String field, String value) {
        synchronized (accounts) {
            Account account = find(field, value);
            if (account == null) {
                account = create(false);
                if (field.equals("email")) {
                    account.email = value;
                } else if (field.equals("phone")) {
                    account.phone = value;
                } else {
                    account.googleId = value;
                }
            }
            return account;
        }
    }

    @Override
    public void register(StandInServer server) {
        server.route("POST", "auth/get_email_code", request -> {
            issueCode(request.query("email"));
            return null;
        });
        server.route("POST", "auth/get_phone_code", request -> {
            issueCode(request.query("phone"));
            return null;
        });
        // Email sign-in registers the address on first use.
        server.route("POST", "auth/email_register", request -> {
            String email = request.query("email");
            useCode(email, request.query("code"));
            return login(findOrCreate("email", email.trim()));
        });
        server.route("POST", "auth/phone_login", request -> {
            String phone = request.query("phone");
            useCode(phone, request.query("code"));
            return login(findOrCreate("phone", phone.trim()));
        });
        server.route("POST", "auth/tourist_login", request -> login(create(true)));
        // The Google id token comes from the sign-in stand-in; it names the Google account.
        server.route("POST", "auth/google_login", request -> {
            String idToken = googleId(request);
            return login(findOrCreate("google", idToken));
        });
        server.route("POST", "auth/bind_google", request -> {
            Account account = account(request);
            String idToken = googleId(request);
            Account other = find("google", idToken);
            if (other != null && other != account) {
                throw new StandInServer.ApiError(400, "Google account already bound");
            }
            account.googleId = idToken;
            return null;
        });
        server.route("POST", "auth/unbind", request -> {
            account(request).googleId = null;
            return null;
        });
        server.route("GET", "profile/info", request -> account(request).profile());
        server.route("PUT", "profile/edit_info", request -> {
            Account account = account(request);
            if (request.query("nickname") != null) {
                account.nickname = request.query("nickname");
            }
            if (request.query("avatar") != null) {
                account.avatar = request.query("avatar");
            }
            if (request.query("birthday") != null) {
                account.birthday = request.query("birthday");
            }
            account.gender = request.queryInt("gender", account.gender);
            return null;
        });
        server.route("PUT", "profile/logout", request -> {
            account(request);
            sessions.remove(request.token());
            return null;
        });
        server.route("PUT", "profile/cancellation", request -> {
            Account account = account(request);
            accounts.remove(account.id);
            sessions.values().removeIf(s -> s.account == account);
            return null;
        });
        // Changing the email: a code to the old address, then one to the new.
        server.route("PUT", "profile/change_email", request -> {
            Account account = account(request);
            useCode(account.email, request.query("code"));
            return null;
        });
        server.route("PUT", "profile/change_email_end", request -> {
            Account account = account(request);
            String email = request.query("email");
            useCode(email, request.query("code"));
            Account other = find("email", email);
            if (other != null && other != account) {
                throw new StandInServer.ApiError(400, "email already in use");
            }
            account.email = email;
            return null;
        });
        server.route("PUT", "profile/binding_phone_number", request -> {
            Account account = account(request);
            String phone = request.query("phone");
            useCode(phone, request.query("code"));
            account.phone = phone;
            return null;
        });
        server.route("PUT", "profile/change_phone_number", request -> {
            Account account = account(request);
            String issued = codes.get(String.valueOf(account.phone));
            if (issued == null || !issued.equals(request.query("code"))) {
                throw new StandInServer.ApiError(400, "wrong verification code");
            }
            // The old code is checked again on the final step, so it stays until then.
            return null;
        });
        server.route("PUT", "profile/change_phone_number_end", request -> {
            Account account = account(request);
            useCode(account.phone, request.query("oldCode"));
            String phone = request.query("phone");
            useCode(phone, request.query("code"));
            account.phone = phone;
            return null;
        });
    }

    private static String googleId(Request request) throws StandInServer.ApiError {
        com.google.gson.JsonElement body = request.json();
        String idToken = body != null && body.isJsonObject() && body.getAsJsonObject().has("idToken")
                ? body.getAsJsonObject().get("idToken").getAsString() : null;
        if (idToken == null || idToken.isEmpty()) {
            throw new StandInServer.ApiError(400, "idToken required");
        }
        return idToken;
    }
}
