/*
 * Holds two lists of label entries, each entry a static nested class pairing a string id with one
 * text: ErrorSource with errorSource, and Proficiency with proficiencyLevel. MistakeLabel reuses
 * both nested classes.
 */
package com.dorvivia.api.bean;

import java.util.List;

public class MistakeNotebookLabel {

    /**
     * Static nested, so entries need no enclosing MistakeNotebookLabel; its id field is declared
     * after the accessors that use it.
     */
    public static class ErrorSource {
        private String errorSource;

        public String getErrorSource() {
            return errorSource;
        }

        public String getId() {
            return id;
        }

        public void setErrorSource(String errorSource) {
            this.errorSource = errorSource;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String id;
    }

    /**
     * Same id-plus-text shape as ErrorSource, with proficiencyLevel as the text.
     */
    public static class Proficiency {
        private String id;

        public String getId() {
            return id;
        }

        public String getProficiencyLevel() {
            return proficiencyLevel;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProficiencyLevel(String proficiencyLevel) {
            this.proficiencyLevel = proficiencyLevel;
        }

        private String proficiencyLevel;
    }

    /**
     * Both lists stay null until set, and the setters keep the caller's list itself.
     */
    private List<MistakeNotebookLabel.ErrorSource> errorSource;
    private List<MistakeNotebookLabel.Proficiency> proficiency;

    public List<MistakeNotebookLabel.ErrorSource> getErrorSource() {
        return errorSource;
    }

    public List<MistakeNotebookLabel.Proficiency> getProficiency() {
        return proficiency;
    }

    public void setErrorSource(List<MistakeNotebookLabel.ErrorSource> errorSource) {
        this.errorSource = errorSource;
    }

    public void setProficiency(List<MistakeNotebookLabel.Proficiency> proficiency) {
        this.proficiency = proficiency;
    }
}
