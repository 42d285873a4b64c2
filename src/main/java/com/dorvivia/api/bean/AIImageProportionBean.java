package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class AIImageProportionBean implements Serializable {
    private List<AiImageProportionData> list;

    public List<AiImageProportionData> getList() {
        return list;
    }

    public void setList(List<AiImageProportionData> list) {
        this.list = list;
    }

    public static class AiImageProportionData implements Serializable {
        private String name;
        private String value;
        private String icon;
        /** The ratio as "width:height", which the proportion list draws. */
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
