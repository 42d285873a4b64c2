package com.dorvivia.api.bean;

/**
 * One earlier turn of the chat sent with a question: its text and who said it ("user" or
 * "assistant").
 */
public class AiHistoryMessage {

    private String content;
    private String role;

    public AiHistoryMessage(String content, String role) {
        this.content = content;
        this.role = role;
    }

    public String getContent() {
        return content;
    }

    public String getRole() {
        return role;
    }
}
