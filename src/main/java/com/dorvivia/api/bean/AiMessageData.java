/*
 * Models a chat reply: a top-level code and request_id, plus an Output that nests Choices, each
 * with a Message of role and content. isError reads the code, and getText on output returns the
 * first choice's content. Output, Choices and Message are non-static inner classes, so each
 * instance is tied to an instance of the class around it.
 */
package com.dorvivia.api.bean;

import android.text.TextUtils;

import java.util.List;

public class AiMessageData {


    /**
     * output : {"choices":[{"message":{"role":"assistant","content":"我是来自 阿里云的大规模语言模型，我叫 通义千问。"},"finish_reason":"stop"}]}
     * code : DataInspectionFailed
     * request_id : 028da104-322d-4684-b0bc-78e565435800
     */

    private Output output;
    private String code;
    private String request_id;

    public String getCode() {
        return code;
    }

    public Output getOutput() {
        return output;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOutput(Output output) {
        this.output = output;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    /**
     * True only when code is non-empty and exactly equals "DataInspectionFailed"; a null code, an
     * empty code or any other code gives false.
     */
    public boolean isError(){
        return !TextUtils.isEmpty(code)&& code.equals("DataInspectionFailed");
    }

    public class Output {


        /**
         * Cache field that getText overwrites on every call, so its earlier value is never read.
         */
        private String text;
        /**
         * choices : [{"message":{"role":"assistant","content":"我是来自 阿里云的大规模语言模型，我叫 通义千问。"},"finish_reason":"stop"}]
         */

        private List<Choices> choices;

        /**
         * Uses only the first choice and ignores the rest; a null or empty list yields "". For
         * example, two choices with contents "a" and "b" give "a". The result is also stored in
         * text.
         */
        public String getText() {
            if (choices == null || choices.isEmpty()) {
                text = "";
            } else {
                text = choices.get(0).getMessage().getContent();
            }
            return text;
        }

        public List<Choices> getChoices() {
            return choices;
        }

        public void setChoices(List<Choices> choices) {
            this.choices = choices;
        }

        /**
         * One element of choices; finish_reason is kept as received, and getText does not read it.
         */
        public class Choices {
            /**
             * message : {"role":"assistant","content":"我是来自 阿里云的大规模语言模型，我叫 通义千问。"}
             * finish_reason : stop
             */

            private Message message;
            private String finish_reason;

            public Message getMessage() {
                return message;
            }

            public String getFinish_reason() {
                return finish_reason;
            }

            public void setMessage(Message message) {
                this.message = message;
            }

            public void setFinish_reason(String finish_reason) {
                this.finish_reason = finish_reason;
            }

            public class Message {
                /**
                 * role : assistant
                 * content : 我是来自 阿里云的大规模语言模型，我叫 通义千问。
                 */

                private String role;
                private String content;

                public String getRole() {
                    return role;
                }

                public String getContent() {
                    return content;
                }

                public void setRole(String role) {
                    this.role = role;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
