package com.pelvelix.newprint.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's server: "lucky star" credits (recharge/*). It keeps each account's
 * balance and logs, and the orders WeChat prepay opens. An order stays unpaid (its verify answers
 * so, the balance unchanged) until WeChat Pay's stand-in, told by a test's own call that the user
 * pays, reports it paid through {@link #markPaid}.
 */
public final class RechargeArea implements StandInServer.Area {

    private final AccountArea accounts;
    private final Map<Long, Integer> balances = new ConcurrentHashMap<>();
    private final Map<Long, List<Map<String, Object>>> earnLogs = new ConcurrentHashMap<>();
    private final Map<Long, List<Map<String, Object>>> usageLogs = new ConcurrentHashMap<>();
    /** Open orders by prepay id: account id, product id, paid flag. */
    private final Map<String, Object[]> orders = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> products = new ArrayList<>();
    private final Map<String, Integer> featureCosts = new HashMap<>();

    volatile int tattoo3dTrialCost = 1;
    volatile int tattoo3dBuyoutCost = 20;
    /** The AI picture features share this many free uses per account and day. */
    public volatile int aiDailyFree = 3;
    static final List<String> AI_IMAGE_FEATURES = java.util.Arrays.asList(
            "text_to_image", "sketch_to_image", "line_art", "cutout", "doodle");
    /** Free AI picture uses by account and day ("id:date"). */
    private final Map<String, Integer> aiFreeUsed = new ConcurrentHashMap<>();

    RechargeArea(AccountArea accounts) {
        this.accounts = accounts;
        addProduct("stars_60", 60, "6.00", "8.00", 1, true);
        addProduct("stars_300", 300, "28.00", "40.00", 2, false);
        addProduct("stars_980", 980, "88.00", "130.00", 3, false);
        // the codes the app asks the costs of (IxvaLiaHelper)
        for (String feature : AI_IMAGE_FEATURES) {
            featureCosts.put(feature, 2);
        }
        featureCosts.put("ai_assistant", 1);
        featureCosts.put("tattoo3d", tattoo3dBuyoutCost);
    }

    private void addProduct(String id, int beans, String price, String original, int sort, boolean recommend) {
        Map<String, Object> p = new HashMap<>();
        p.put("productId", id);
        p.put("beans", beans);
        p.put("sort", sort);
        p.put("recommend", recommend);
        p.put("displayPrice", price);
        p.put("originalPrice", original);
        p.put("currency", "CNY");
        products.add(p);
    }

    /**
     * WeChat Pay tells the server the order with this prepay id was paid. A WeChat order is
     * credited on that notice (the app only refreshes the balance afterwards), once.
     */
    public void markPaid(String prepayId) {
        Object[] order = orders.remove(prepayId);
        if (order != null) {
            Map<String, Object> p = product((String) order[1]);
            credit((Long) order[0], "Recharge " + p.get("productId"), (Integer) p.get("beans"));
        }
    }

    /** The balance the server holds for an account. */
    public int balance(long accountId) {
        return balances.getOrDefault(accountId, 0);
    }

    private Map<String, Object> balanceOf(long id) {
        Map<String, Object> b = new HashMap<>();
        b.put("balance", balance(id));
        return b;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }

    /** Takes cost from the balance, or answers that it is too low (code 402). */
    private synchronized void spend(long id, String feature, String name, int cost) throws StandInServer.ApiError {
        int balance = balance(id);
        if (balance < cost) {
            throw new StandInServer.ApiError(402, "insufficient balance");
        }
        balances.put(id, balance - cost);
        Map<String, Object> log = new HashMap<>();
        log.put("balanceAfter", balance - cost);
        log.put("costBeans", cost);
        log.put("createTime", now());
        log.put("featureCode", feature);
        log.put("featureName", name);
        usageLogs.computeIfAbsent(id, k -> new ArrayList<>()).add(0, log);
    }

    private static String today(long id) {
        return id + ":" + java.time.LocalDate.now();
    }

    /** One AI picture for the account: a free use while the day's remain, else its cost in stars. */
    synchronized void chargeAi(long id, String feature) throws StandInServer.ApiError {
        int used = aiFreeUsed.getOrDefault(today(id), 0);
        if (used < aiDailyFree) {
            aiFreeUsed.put(today(id), used + 1);
            return;
        }
        spend(id, feature, feature, featureCosts.getOrDefault(feature, 0));
    }

    private synchronized void credit(long id, String title, int beans) {
        balances.put(id, balance(id) + beans);
        Map<String, Object> log = new HashMap<>();
        log.put("title", title);
        log.put("beans", beans);
        log.put("balanceAfter", balance(id));
        log.put("createTime", now());
        earnLogs.computeIfAbsent(id, k -> new ArrayList<>()).add(0, log);
    }

    private Map<String, Object> product(String id) {
        for (Map<String, Object> p : products) {
            if (p.get("productId").equals(id)) {
                return p;
            }
        }
        return null;
    }

    private String field(Request request, String name) {
        com.google.gson.JsonElement body = request.json();
        if (body != null && body.isJsonObject() && body.getAsJsonObject().has(name)
                && !body.getAsJsonObject().get(name).isJsonNull()) {
            return body.getAsJsonObject().get(name).getAsString();
        }
        return request.query(name);
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "recharge/balance", request -> balanceOf(accounts.account(request).id));
        server.route("GET", "recharge/products", request -> products);
        server.route("GET", "recharge/ai/daily-free", request -> {
            long id = accounts.account(request).id;
            int used = Math.min(aiFreeUsed.getOrDefault(today(id), 0), aiDailyFree);
            Map<String, Object> group = new HashMap<>();
            group.put("featureCodes", AI_IMAGE_FEATURES);
            group.put("used", used);
            group.put("dailyLimit", aiDailyFree);
            group.put("remaining", aiDailyFree - used);
            List<Map<String, Object>> groups = new ArrayList<>();
            groups.add(group);
            Map<String, Object> free = new HashMap<>();
            free.put("inFreePeriod", true);
            free.put("remainDays", 1);
            free.put("groups", groups);
            return free;
        });
        server.route("GET", "recharge/feature/costs", request -> {
            String code = request.query("featureCode");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : featureCosts.entrySet()) {
                if (code == null || code.equals(e.getKey())) {
                    Map<String, Object> c = new HashMap<>();
                    c.put("featureCode", e.getKey());
                    c.put("cost", e.getValue());
                    list.add(c);
                }
            }
            return list;
        });
        server.route("GET", "recharge/logs", request -> earnLogs.getOrDefault(accounts.account(request).id, new ArrayList<>()));
        server.route("GET", "recharge/usage/logs", request -> usageLogs.getOrDefault(accounts.account(request).id, new ArrayList<>()));
        server.route("GET", "recharge/tattoo3d/status", request -> {
            long id = accounts.account(request).id;
            Map<String, Object> s = new HashMap<>();
            s.put("balance", balance(id));
            s.put("buyoutCost", tattoo3dBuyoutCost);
            s.put("trialCost", tattoo3dTrialCost);
            s.put("featureCode", "tattoo3d");
            s.put("unlocked", usageLogs.getOrDefault(id, new ArrayList<>()).stream()
                    .anyMatch(l -> "tattoo3d_buyout".equals(l.get("featureCode"))));
            return s;
        });
        server.route("POST", "recharge/tattoo3d/trial", request -> {
            long id = accounts.account(request).id;
            spend(id, "tattoo3d_trial", "3D tattoo trial", tattoo3dTrialCost);
            return balanceOf(id);
        });
        server.route("POST", "recharge/tattoo3d/buyout", request -> {
            long id = accounts.account(request).id;
            spend(id, "tattoo3d_buyout", "3D tattoo", tattoo3dBuyoutCost);
            return balanceOf(id);
        });
        // Opens an unpaid order; the answer carries what the WeChat SDK's PayReq needs.
        server.route("POST", "recharge/wechat/prepay", request -> {
            long id = accounts.account(request).id;
            String productId = field(request, "productId");
            if (product(productId) == null) {
                throw new StandInServer.ApiError(400, "no such product");
            }
            String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
            orders.put(prepayId, new Object[]{id, productId, Boolean.FALSE});
            Map<String, Object> prepay = new HashMap<>();
            prepay.put("appid", "wx0000000000000000");
            prepay.put("partnerid", "1900000000");
            prepay.put("prepayid", prepayId);
            prepay.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            prepay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            prepay.put("sign", "stand-in");
            prepay.put("packageValue", "Sign=WXPay");
            return prepay;
        });
        // Credits the product once, and only for a paid order.
        server.route("POST", "recharge/verify", request -> {
            long id = accounts.account(request).id;
            String orderId = field(request, "orderId");
            if (orderId == null || orderId.isEmpty()) {
                orderId = field(request, "purchaseToken");
            }
            Object[] order = orderId == null ? null : orders.get(orderId);
            if (order == null || (Long) order[0] != id) {
                throw new StandInServer.ApiError(400, "no such order");
            }
            if (!Boolean.TRUE.equals(order[2])) {
                throw new StandInServer.ApiError(400, "unpaid");
            }
            orders.remove(orderId);
            Map<String, Object> p = product((String) order[1]);
            credit(id, "Recharge " + p.get("productId"), (Integer) p.get("beans"));
            return balanceOf(id);
        });
    }
}
