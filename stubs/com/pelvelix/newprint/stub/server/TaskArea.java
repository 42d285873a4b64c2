package com.pelvelix.newprint.stub.server;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's server: the task centre's daily print task (task-center/tasks/daily-print).
 * A signed-in account's print report completes the day's task; the answer says when the next day
 * (the next task) starts.
 */
public final class TaskArea implements StandInServer.Area {

    /** The one instance, listed in StandInServer.AREAS (it reaches the accounts when serving). */
    public static final TaskArea TASKS = new TaskArea();

    /** The report ids each account sent, by day. */
    private final Map<Long, Map<LocalDate, List<String>>> prints = new ConcurrentHashMap<>();

    private TaskArea() {
    }

    /** The print reports the account with this profile id sent today. */
    public List<String> printsToday(String accountId) {
        Map<LocalDate, List<String>> days = prints.get(Long.parseLong(accountId));
        List<String> today = days == null ? null : days.get(LocalDate.now());
        return today == null ? Collections.emptyList() : today;
    }

    @Override
    public void register(StandInServer server) {
        server.route("POST", "task-center/tasks/daily-print", request -> {
            AccountArea.Account account = StandInServer.ACCOUNTS.account(request);
            JsonElement body = request.json();
            JsonElement id = body != null && body.isJsonObject() ? body.getAsJsonObject().get("uniqueId") : null;
            if (id == null || id.isJsonNull() || id.getAsString().isEmpty()) {
                throw new StandInServer.ApiError(400, "uniqueId required");
            }
            LocalDate today = LocalDate.now();
            List<String> reports = prints.computeIfAbsent(account.id, k -> new ConcurrentHashMap<>())
                    .computeIfAbsent(today, k -> new CopyOnWriteArrayList<>());
            if (!reports.contains(id.getAsString())) {
                reports.add(id.getAsString());
            }
            Map<String, Object> result = new HashMap<>();
            result.put("completed", true);
            result.put("resetAt", today.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            return result;
        });
    }
}
