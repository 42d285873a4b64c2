package com.dorvivia.api.bean;

import java.util.List;

/**
 * The picture proportions the AI image service offers: code is the ratio as shown ("3:4") and
 * value what the request sends.
 */
public class AIImageProportionBean {

    private List<AiImageProportionData> list;

    public List<AiImageProportionData> getList() {
        return list;
    }

    public void setList(List<AiImageProportionData> list) {
        this.list = list;
    }

    public static class AiImageProportionData {
        private String code;
        private String value;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
