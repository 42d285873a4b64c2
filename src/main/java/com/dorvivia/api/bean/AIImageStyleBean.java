/*
 * Wraps a list of image style entries, each pairing a label, a path, a prompt prefix and a tag as
 * strings. The list is null until setList runs.
 */
package com.dorvivia.api.bean;

import java.util.List;

public class AIImageStyleBean {


    private List<AIImageStyleData> list;

    public List<AIImageStyleData> getList() {
        return list;
    }

    public void setList(List<AIImageStyleData> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be created without an outer AIImageStyleBean instance; its
     * fields are independent strings with no checks on format.
     */
    public static class AIImageStyleData {

        private String label;
        private String path;
        private String promptPrefix;
        private String tag;

        public String getLabel() {
            return label;
        }

        public String getPath() {
            return path;
        }

        public String getPromptPrefix() {
            return promptPrefix;
        }

        public String getTag() {
            return tag;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPromptPrefix(String promptPrefix) {
            this.promptPrefix = promptPrefix;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
