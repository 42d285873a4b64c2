/*
 * Models one reply chunk: code and request_id at the top, and a list of Choices whose Delta
 * carries content and role. getContent reaches into the first choice's delta, and isError applies
 * the same test as AiMessageData. Choices and Delta are non-static inner classes tied to their
 * enclosing instances.
 */
package com.dorvivia.api.bean;

import android.text.TextUtils;

import java.util.List;

public class AiOcrMessageData {

    /**
     * choices : [{"delta":{"content":"编程","role":"assistant"},"finish_reason":"null"}
     * code : DataInspectionFailed
     * request_id : 028da104-322d-4684-b0bc-78e565435800
     */

    private String code;
    private String request_id;
    private List<Choices> choices;

    public String getCode() {
        return code;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    /**
     * True only for a non-empty code equal to "DataInspectionFailed"; a null code, an empty code
     * or any other code gives false.
     */
    public boolean isError() {
        return !TextUtils.isEmpty(code) && code.equals("DataInspectionFailed");
    }

    public List<Choices> getChoices() {
        return choices;
    }

    public void setChoices(List<Choices> choices) {
        this.choices = choices;
    }

    /**
     * Returns "" when choices is null or empty. Otherwise only the first choice's delta content
     * counts, so choices holding "x" then "y" yield "x".
     */
    public String getContent(){
        if (choices == null || choices.isEmpty()) {
            return  "";
        } else {
           return choices.get(0).getDelta().getContent();
        }

    }


    /**
     * finish_reason is held as a string, and nothing here reads it.
     */
    public class Choices {
        /**
         * delta : {"content":"编程","role":"assistant"}
         * finish_reason : null
         */

        private Delta delta;
        private String finish_reason;

        public Delta getDelta() {
            return delta;
        }

        public String getFinish_reason() {
            return finish_reason;
        }

        public void setDelta(Delta delta) {
            this.delta = delta;
        }

        public void setFinish_reason(String finish_reason) {
            this.finish_reason = finish_reason;
        }

        public class Delta {
            /**
             * content : 编程
             * role : assistant
             */

            private String content;
            private String role;

            public String getContent() {
                return content;
            }

            public String getRole() {
                return role;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setRole(String role) {
                this.role = role;
            }
        }
    }
}
